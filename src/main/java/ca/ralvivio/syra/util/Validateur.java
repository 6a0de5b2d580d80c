/*
 * Abstract base for update checks that fetch version properties from a server URL and compare them
 * with a local copy. Subclasses implement doIt; the static helpers download a URL to a file or
 * into a string, load the properties, compare server and local values key by key, and copy or
 * delete files and directories. The static internetOk flag is reset and set by the file download
 * and then read by getVersionPropertiesFromServer, so it reflects only the latest download in the
 * process.
 */
package ca.ralvivio.syra.util;

import ca.ralvivio.dossier.lib.LibPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;

public abstract class Validateur {
	public static final String separator = System.getProperty("file.separator");
	public static final boolean onMac = System.getProperty("os.name").toLowerCase().indexOf("mac") > -1;
	public static final boolean onWin = System.getProperty("os.name").toLowerCase().indexOf("windows") > -1;
	public static final boolean onLin = System.getProperty("os.name").toLowerCase().indexOf("linux") > -1;
	/**
	 * Ends with the separator so a file name can be appended directly.
	 */
	public static String USER_HOME = System.getProperty("user.home") + separator;
	public static String HOME_OF_MEDO = LibPlugin.MEDOFFICE_HOME;
	public static int ACTUAL_LANGUE = 0;
	protected Properties propServeur;
	protected Properties propLocal;
	protected String pathValidFromServer = USER_HOME;
	/**
	 * Shared by every instance; reset to true at the start of each file download and cleared when
	 * the URL is null or cannot be opened.
	 */
	protected static boolean internetOk = true;

	public abstract int doIt();

	/**
	 * Walks the server keys and returns true on the first key whose local value is missing or
	 * outdated; an empty server set gives false.
	 */
	protected boolean getNeedsToUpdate(Properties server, Properties local) {
		String dateServer = "";
		String dateLocal = "";
		// A null local set forces an update, while an empty but non-null set triggers one only if
		// the server has at least one key.
		if (local == null) {
			return true;
		} else {
			List<Object> keys = Collections.list(server.keys());
			for (Object k : keys) {
				dateServer = server.getProperty(((String) k));
				if (dateServer == null)
					return false;
				dateServer = dateServer.trim();
				dateLocal = local.getProperty(((String) k));
				if (dateLocal == null) {
					return true;
				}
				dateLocal = dateLocal.trim();
				// Values are compared as trimmed strings, lexicographically: server "10" against
				// local "9" is negative, so outside Infodata mode it does not trigger an update.
				if (LibPlugin.isInfodata) {
					// seulement update si les dates sont differentes
					if (dateServer.compareTo(dateLocal) != 0) {
						return true;
					}
				} else {
					if (dateServer.compareTo(dateLocal) > 0) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * A missing or unreadable file yields an empty Properties, never null.
	 */
	protected static Properties getPropertiesFromFile(File f) {
		Properties prop = new Properties();
		FileInputStream fin = null;
		if (f.exists()) {
			try {
				fin = new FileInputStream(f);
				prop.load(fin);
				fin.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IOUtils.closeQuietly(fin);
			}
		}
		return prop;
	}

	protected static Properties getVersionPropertiesFromServer(String filepath, URL urlFileVersion) {
		boolean ok = false;
		Properties serverProp = new Properties();
		FileInputStream fin = null;
		try {
			// The download also sets internetOk, which the test below depends on.
			ok = Validateur.getFileFromServer(urlFileVersion, filepath);
			File versionLocalTxt = new File(filepath);
			// On any failed step the returned Properties stays empty.
			if (internetOk && ok && versionLocalTxt.exists()) {
				System.out.println(urlFileVersion + " : " + versionLocalTxt.getAbsolutePath());
				
				fin = new FileInputStream(versionLocalTxt);
				serverProp.load(fin);

				fin.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(fin);
		}
		return serverProp;
	}

	/**
	 * Loads properties straight from the downloaded text without writing a file; a null reply
	 * gives an empty set.
	 */
	static protected Properties getfavModelFromServer(URL urlFileVersion) {
		Properties serverProp = new Properties();
		String r = null;

		try {
			r = Validateur.getFileFromServer(urlFileVersion);
			if (r != null) {
				serverProp.load(new StringReader(r));
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return serverProp;
	}

	/**
	 * If the server copy is missing, the local file is still deleted and nothing replaces it.
	 */
	public static void copyVersionFileToMedo(File versionLocalFromServeur, File versionFileLocal) {

		// on supprime le fichier de version local s'il existe

		if (versionFileLocal.exists()) {
			versionFileLocal.delete();
		}

		// on copie la version temporaire du serveur
		// dans le fichier de version local

		if (versionLocalFromServeur.exists()) {
			copyFile(versionLocalFromServeur, versionFileLocal);
		}
	}

	/**
	 * Returns whether dstPath exists after the attempt; a null URL or a failure to open it also
	 * clears internetOk.
	 */
	protected static boolean getFileFromServer(URL url, String dstPath) {
		boolean ok = false;
		internetOk = true;
		byte[] buffer = new byte[16384];
		int count;

		InputStream in = null;
		if (url == null) {
			internetOk = false;
			return ok;
		}
		try {
			in = (InputStream) url.getContent();
		} catch (IOException e) {
			internetOk = false;
		}
		if (in != null) {
			OutputStream out = null;
			try {
				out = new FileOutputStream(dstPath);
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				in.close();
				out.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				IOUtils.closeQuietly(out);
				// A read or write error removes the partial file so the exists check below reports
				// false.
				new File(dstPath).delete();
			} finally {
				IOUtils.closeQuietly(in);
				IOUtils.closeQuietly(out);
			}
			File dest = new File(dstPath);
			ok = dest.exists();
		}
		return ok;
	}

	/**
	 * Reads the whole response and decodes it as UTF-8; returns null for a null URL or a failed
	 * connection, and leaves internetOk untouched.
	 */
	protected static String getFileFromServer(URL url) {
		String rep = null;
		InputStream in = null;
		if (url == null) {
			return rep;
		}

		try {
			URLConnection connection = url.openConnection();
			in = connection.getInputStream();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		if (in != null) {

			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				while (true) {
					int nread = in.read(buf, 0, buf.length);
					// Stops on end of stream (-1) and also on a zero-length read.
					if (nread <= 0) {
						break;
					}
					baos.write(buf, 0, nread);
				}
				in.close();
				baos.close();
				byte[] bytes = baos.toByteArray();
				rep = new String(bytes, StandardCharsets.UTF_8);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IOUtils.closeQuietly(in);
			}

		}
		return rep;
	}

	/**
	 * Pairs a match flag with the matched entry in lower case.
	 */
	public static class InArrayFile {
		boolean rep = false;
		String s = "";

		public final boolean isRep() {
			return rep;
		}

		public final void setRep(boolean rep) {
			this.rep = rep;
		}

		public final String getS() {
			return s;
		}

		public final void setS(String s) {
			this.s = s;
		}

	}

	/**
	 * Case-insensitive prefix test where the first matching entry wins, so "Config.txt" against
	 * {"conf"} gives true and "conf"; no match or a null array gives false and "_____".
	 */
	private static InArrayFile isInTheArray(String s, String[] a) {
		InArrayFile inArrayResp = new InArrayFile();
		inArrayResp.setRep(false);
		inArrayResp.setS("_____");

		if (a != null) {
			for (int i = 0; i < a.length; i++) {
				if (s.toLowerCase().startsWith(a[i].toLowerCase())) {
					inArrayResp.setRep(true);
					inArrayResp.setS(a[i].toLowerCase());
					return inArrayResp;
				}
			}
			return inArrayResp;
		}
		return inArrayResp;
	}

	private static void copyFile(File in, File out) {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(in);
			fos = new FileOutputStream(out);
			byte[] buf = new byte[1024];
			int i = 0;
			while ((i = fis.read(buf)) != -1) {
				fos.write(buf, 0, i);
			}
			fis.close();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(fis);
			IOUtils.closeQuietly(fos);
		}
	}

	/**
	 * Recursively deletes path, keeping any entry whose name starts with an excluded prefix at
	 * every level; returns the result of deleting path itself, or true if path did not exist.
	 */
	protected static boolean deleteDirectory(File path, String[] filesToExclude) {
		boolean result = true;
		if (path.exists()) {
			File[] files = path.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isDirectory()) {
						InArrayFile in = Validateur.isInTheArray(file.getName(), filesToExclude);
						if (filesToExclude == null || !in.isRep()) {
							Validateur.deleteDirectory(file, filesToExclude);
						}
					} else {
						InArrayFile in = Validateur.isInTheArray(file.getName(), filesToExclude);
						if (filesToExclude == null || !in.isRep()) {
							file.delete();
						}
					}
				}
			}
			// If an excluded entry remains inside, this delete fails and the result is false; a
			// plain file has no listing and is deleted here directly.
			result = path.delete();
		}
		return result;
	}

	/**
	 * Copies a file or a whole tree recursively, skipping entries whose names start with a dot.
	 */
	public static void copyFiles(String strPath, String dstPath) throws IOException {
		File src = new File(strPath);
		File dest = new File(dstPath);
		if (dest.exists()) {
			dest.delete();
		}
		if (src.isDirectory()) {
			dest.mkdirs();
			String list[] = src.list();
			for (String element : list) {
				if (element.startsWith(".")) {
					continue;
				}
				String dest1 = dest.getAbsolutePath() + separator + element;
				String src1 = src.getAbsolutePath() + separator + element;
				copyFiles(src1, dest1);
			}
		} else {
			// A missing source reaches this branch and makes copy throw.
			copy(src, dest);
		}
	}

	public static void copy(File source, File target) throws IOException {
		// the channels are closed, target first, however the copy ends
		try (FileChannel sourceChannel = new FileInputStream(source).getChannel();
				FileChannel targetChannel = new FileOutputStream(target).getChannel()) {
			// copy file contents from source to target
			targetChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
		}
	}

	/**
	 * Replaces every occurrence of o with n, scanning on from after each replacement. For example,
	 * ("a-b-c", "-", "+") gives "a+b+c".
	 */
	protected static String strTran(String ps, String o, String n) {
		String s = ps;
		int i = s.indexOf(o);
		// An empty o is replaced once, at the start.
		while (i > -1) {
			s = s.substring(0, i) + n + s.substring(i + o.length());
			i = o.isEmpty() ? -1 : s.indexOf(o, i + n.length());
		}
		return s;
	}
}
