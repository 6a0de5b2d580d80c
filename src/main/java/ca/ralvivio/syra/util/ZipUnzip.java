/*
 * Packs a list of files into a flat ZIP archive and extracts a ZIP archive into a directory, using
 * java.util.zip with Commons IO for quiet deletes and closes. zip finishes and closes the archive
 * before it touches the sources, then deletes them while the static clean flag is set, and it
 * reports failure by returning false instead of throwing. unZip checks each entry path with
 * checkEntryInside before writing it, creates parent directories as needed and returns the written
 * paths in archive order.
 */
package ca.ralvivio.syra.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public final class ZipUnzip {
    /**
     * Nothing in this class changes the flag, so a successful zip call deletes its source files.
     */
    private static boolean clean = true;

    public static boolean zip(String zipfile, String[] filesToZip) {
        ZipOutputStream zip = null;
        try {
            String zipName = zipfile;
            // Removing any existing archive first means the output holds only the files from this
            // call.
            FileUtils.deleteQuietly(new File(zipfile));
            zip = new ZipOutputStream(new FileOutputStream(
                    zipName));
            // Method 8 is ZipOutputStream.DEFLATED, and 8 is the compression level on the 0 to 9
            // scale.
            zip.setMethod(8);
            zip.setLevel(8);
            for (String element : filesToZip) {
                File file = new File(element);

                FileInputStream in = new FileInputStream(file);

                byte[] bytes = new byte[in.available()];
                in.read(bytes);
                in.close();

                // Only the file name is kept, so "a/x.txt" and "b/x.txt" would give duplicate
                // entries; putNextEntry then throws ZipException and the method returns false.
                ZipEntry entry = new ZipEntry(file.getName());
                entry.setTime(file.lastModified());
                zip.putNextEntry(entry);
                zip.write(bytes);
                zip.closeEntry();
            }

            zip.close();
            // Source files are removed once they are in the archive
            for (String element : filesToZip) {
                if (clean) {
                    FileUtils.deleteQuietly(new File(element));
                }
            }
            return true;
        } catch (Exception e) {
            // On failure the partial archive is deleted, and the sources survive because deletion
            // only happens after a successful close.
            if (zip != null) {
                IOUtils.closeQuietly(zip);
                FileUtils.deleteQuietly(new File(zipfile));
            }
        }
        return false;
    }

	public static List<String> unZip(String zipFile, String destination, boolean returnOnlyFileName) throws Exception {
		int BUFFER = 8192;
		BufferedOutputStream dest = null;
		BufferedInputStream is = null;
		ZipEntry entry;
		File f = new File(zipFile);
		if (! f.exists())
			throw new Exception("Can't open "+zipFile);
		List<String> lstFile = new ArrayList<String>();
		ZipFile zf = null;
		try {
			zf = new ZipFile(zipFile);
		} catch (IOException e1) {
			// An unreadable archive returns null, while a missing file throws instead, so callers
			// must handle both outcomes.
			return null;
		}
		try {
			String dir = destination;
			// An empty destination makes charAt throw StringIndexOutOfBoundsException, which is
			// reported and rethrown by the catch below.
			if (dir.charAt(dir.length()-1) != '/')
				dir += "/";
			Enumeration zipEnum = zf.entries();
			while (zipEnum.hasMoreElements()) {
				entry = ((ZipEntry) zipEnum.nextElement());
				// The check runs before anything is written, so an entry such as "../x" aborts the
				// loop with IOException, and entries already extracted stay on disk.
				checkEntryInside(dir, entry.getName());
				if (entry.isDirectory()) {
					File newdir = new File(dir + entry.getName());		
					System.out.print( "Creating directory "+newdir+"... ");
					newdir.mkdirs();
					System.out.println("Done!");
					continue;
				} else if ( entry.getSize() ==0 ) {
					System.out.println(entry.getName()+" = 0 ");
					continue;
				}
		        String filename = entry.getName();
		        filename = filename.replace('/', File.separatorChar);
		        File destFile = new File(dir+filename);

		        if (destFile.exists()) {
		        	System.out.println("..overwriting "+dir+filename);
		        	destFile.delete();
		        }
		        System.out.println("..writing "+dir+filename);

		        String parent = destFile.getParent();
		        if (parent != null) {
		            File newdir = new File(parent);
					if (! newdir.exists()) {
						newdir.mkdirs();
					}
		        }
				String newfile = dir + entry.getName();
				System.out.print("Writing "+newfile+"... ");
				is = new BufferedInputStream(zf.getInputStream(entry));
				int j = (int) entry.getSize();
				int k = 0;
				byte[] data = new byte[BUFFER];
				FileOutputStream fos = new FileOutputStream(dir+entry.getName());
				dest = new BufferedOutputStream(fos, Math.min(BUFFER,j));
				// Copying stops after the declared entry size: for example, 20000 bytes are read
				// as 8192, 8192 and then 3616.
				while (j > 0 && (k = is.read(data, 0, Math.min(BUFFER,j))) != -1) {
					dest.write(data, 0, k);
					j -= k;
				}
				dest.flush();
				dest.close();
				is.close();
				fos.close();
				// With returnOnlyFileName true this adds "a/b.txt" instead of "out/a/b.txt".
				lstFile.add((returnOnlyFileName ? "" : dir) + entry.getName());
				System.out.println("Done!");
			}
			zf.close();
		} catch (Exception e) {
			System.err.println("ERREUR: "+zipFile+" -> "+destination);
			System.err.println(e);
			throw e;
		} finally {
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(dest);
			try {
				zf.close();
			} catch (IOException e) {
			}
		}
		return lstFile;
	}

	private static void checkEntryInside(String dir, String name) throws IOException {
		File base = new File(dir).getCanonicalFile();
		File target = new File(dir + name).getCanonicalFile();
		// Path.startsWith compares whole name elements, so "/out2/f" does not count as inside
		// "/out".
		if (!target.toPath().startsWith(base.toPath())) {
			throw new IOException("Entry outside destination: " + name);
		}
	}

	public static boolean ZipIt(String zipfile, String[] filesToZip) {
		// Level 9 with nowrap true gives raw deflate output with no zlib header.
		Deflater compressor = new Deflater(9, true);
		try {
			for (String element : filesToZip) {
				File file = new File(element);

				FileInputStream in = new FileInputStream(file);

				byte[] bytes = new byte[in.available()];
				in.read(bytes);
				in.close();
				compressor.setInput(bytes);
				compressor.finish();

				ZipEntry entry = new ZipEntry(file.getName());
				entry.setTime(file.lastModified());
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// end() frees the compressor's native memory whether or not the loop failed.
			compressor.end();
		}
		return true;
	}
}
