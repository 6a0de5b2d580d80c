/*
 * Activates the Syra bundle and ties it to the rest of the desktop application. On start it
 * registers the Syra web controller with the embedded browser dispatcher. It then pulls validation
 * data from a remote server into local database tables and loads those tables into in-memory
 * stores. It also refreshes a local version marker that raises the show_news setting. Finally it
 * schedules two background checks, one for the input-help files and one for the machine password
 * age, which prompt the user through UI dialogs. Separately, Hazelcast listeners copy the shared
 * ofys map into an OfysProp and push JSON connection status to a web client. The static
 * syraController must exist before the data sync runs, and internetOk is shared between fetches.
 */
package ca.ralvivio.syra;

import ca.ralvivio.CacheService;
import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.fmedx.dao.FmedxBaseDAO;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.ui.browser.sonar.Controller;
import ca.ralvivio.ofys.ui.browser.sonar.SonarDispatcher;
import ca.ralvivio.ofys.ui.controls.windows.Dialog;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.controller.SyraPrefAndXmlDataController;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CLigneTypServMdcal;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.IdentSyra;
import ca.ralvivio.syra.services.EchgLotFichDPEntrantCriteria;
import ca.ralvivio.syra.services.EchgLotFichDPEntrantResult;
import ca.ralvivio.syra.services.EchgLotFichECSortantCriteria;
import ca.ralvivio.syra.services.EchgLotFichErrSortantCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.DownloadValideur;
import ca.ralvivio.syra.util.ValidRamq;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hazelcast.core.EntryEvent;
import com.hazelcast.core.IQueue;
import com.hazelcast.core.ItemEvent;
import com.hazelcast.core.ItemListener;
import com.hazelcast.core.MapEvent;
import com.hazelcast.map.listener.EntryAddedListener;
import com.hazelcast.map.listener.EntryEvictedListener;
import com.hazelcast.map.listener.EntryRemovedListener;
import com.hazelcast.map.listener.EntryUpdatedListener;
import com.hazelcast.map.listener.MapClearedListener;
import com.hazelcast.map.listener.MapEvictedListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.type.IntegerType;
import org.hibernate.type.StringType;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class SyraPlugin extends AbstractUIPlugin {

	/**
	 * Tags each listener with the side it serves; activateSharing builds every listener with OFYS,
	 * and only setOfysProp in MyEntryListener tests the tag.
	 */
	enum EntryListenerType {
		OSCAR, OFYS
	};
	
	// The plug-in ID
	public static final String PLUGIN_ID = "ca.ralvivio.syra";

	// The shared instance
	private static SyraPlugin plugin;
	
	public static String version = "6.6.0";
	public static String nomLogiciel = "MED-Office";
	public static String noVersiXmlDem = "ACTE";
	

	/**
	 * Set by startSyraController and read through the class name by the majoration_dx branch of
	 * checkFichierSyraValidVersion and by the timer tasks.
	 */
	public static SyraController syraController;
	/**
	 * The constructor
	 */
	public SyraPlugin() {
	}

	/**
	 * Order matters: the controller must exist before the validation sync, and the last two checks
	 * only schedule timer tasks, so start returns without waiting on the network or on dialogs.
	 */
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		System.out.println("SyraPlugin.start()");

		// From here on getDefault returns this instance.
		plugin = this;

		// Must come before checkFichierSyraValidVersion, whose majoration_dx branch reads
		// professionals and Dx codes through the static controller.
		syraController = startSyraController();

		// ici un test pour voir et maj version fichier syra valide sur le serveur
		checkFichierSyraValidVersion();
		
		checkIfNewInstalledVersion();
		checkFichiersAideSaisieVersion(context, syraController);
		checkLastModDateIdMachine(context, syraController);
	}

	/**
	 * Registers one entry listener on the ofys map and item listeners on the billadd and mdadd
	 * queues, all asking for values. The null check on entryListenerKeyOfys keeps repeated calls
	 * from stacking listeners. Nothing happens when no cache instance exists.
	 */
	public void activateSharing() {
		if (CacheService.getInstance() != null && entryListenerKeyOfys == null) {
			entryListenerKeyOfys = CacheService.getInstance().getMap("ofys")
					.addEntryListener(new MyEntryListener(EntryListenerType.OFYS), true);

			billItemListenerOfysKey = CacheService.getInstance().getQueue("billadd")
					.addItemListener(new BillItemListener(EntryListenerType.OFYS), true);

			mdItemListenerOfysKey = CacheService.getInstance().getQueue("mdadd")
					.addItemListener(new MdItemListener(EntryListenerType.OFYS), true);

		}

	}

	public void stopSharing(String version) {
		if (CacheService.getInstance() != null) {
			// The uid entry is removed while the listeners are still attached, so this plugin's
			// own entry listener still receives that removal event.
			CacheService.getInstance().getMap("ofys").remove("uid");

			removeSharingListeners();
		}

	}

	/**
	 * A null key means that listener was never added, so it is not detached.
	 */
	private void removeSharingListeners() {
		if (entryListenerKeyOfys != null) {
			CacheService.getInstance().getMap("ofys").removeEntryListener(entryListenerKeyOfys);
		}
		if (billItemListenerOfysKey != null) {
			CacheService.getInstance().getQueue("billadd").removeItemListener(billItemListenerOfysKey);
		}
		if (mdItemListenerOfysKey != null) {
			CacheService.getInstance().getQueue("mdadd").removeItemListener(mdItemListenerOfysKey);
		}
	}

	/**
	 * Builds a fresh controller, stores it in the static field, and maps every /syra/ request of
	 * the browser dispatcher to it.
	 */
	public SyraController startSyraController() {
		final BundleContext context = this.getBundle().getBundleContext();
		syraController = new SyraController();
		try {
			// Exposes the bundle resources under /syra/Resources to the embedded browser's
			// classpath handler.
			HtmlBrowserTools.getClasspathHandler().addClassLoader("/syra/Resources/*", context);
			Map<String, Controller> controllers = new HashMap<String, Controller>();
			controllers.put("/syra/*", syraController);
			SonarDispatcher.getInstance().addControllers(controllers, context, "/syra");
		} catch (IllegalArgumentException e) {
			System.out.println("ajout d'un path existant - exception sans importance: " + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return syraController;
	}

	public void stopSyraController() {
		if (syraController != null) {
			syraController.dispose();
		}
	}

	/**
	 * Base address of the validation files. Type file names are appended directly, so it must end
	 * with a slash. The contents of syravalid.info replace it at startup when that file exists.
	 */
	private static String urlValidAddress = "http://validation.example/ftp/valid/syratest/";
	/**
	 * Rewritten by each getFileFromServer call, so it reflects only the latest fetch.
	 */
	private static boolean internetOk = false;

	/**
	 * Compares the version file shipped in the application folder with the copy kept beside it. It
	 * raises show_news when no copy exists yet or when the shipped version is newer. The copy is
	 * then refreshed, so the flag is raised once per upgrade. Nothing happens when the shipped
	 * file is missing, and I/O errors are only printed.
	 */
	private void checkIfNewInstalledVersion() {
		try {
			File file = new File(LibPlugin.MEDO_PATH + "/medoffice.version");
			File fileV = new File(LibPlugin.MEDO_PATH + "/application/medoffice.version");
			if (fileV.exists()) {
				if (!file.exists()) {
					FileUtils.copyFile(fileV, file);
					CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).set("show_news",
							Boolean.TRUE);
				} else {
					String version = FileUtils.readFileToString(file);
					String appVersion = FileUtils.readFileToString(fileV);
					if (compareVersions(appVersion, version) > 0) {
						CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).set("show_news",
								Boolean.TRUE);
					}
					// Delete then copy replaces the local marker even when the versions are equal,
					// keeping it identical to the shipped file.
					file.delete();
					FileUtils.copyFile(fileV, file);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares dot-separated versions part by part and returns the first nonzero difference:
	 * positive when a is newer, negative when older, zero when equal. Surrounding whitespace, such
	 * as a trailing newline read from a file, is trimmed first.
	 */
	private static int compareVersions(String a, String b) {
		String[] pa = a.trim().split("\\.");
		String[] pb = b.trim().split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			// Missing parts count as 0, so '6.2' and '6.2.0' compare equal, while '6.2' against
			// '6.2.1' compares '0' with '1' and is negative.
			String x = i < pa.length ? pa[i] : "0";
			String y = i < pb.length ? pb[i] : "0";
			int c;
			// Numeric parts compare as numbers and anything else as strings. For example, '6.10'
			// against '6.9' gives 10 > 9, positive, where a text compare would put '10' first. An
			// empty part, as in '6..1', falls to the string branch.
			if (x.length() > 0 && y.length() > 0 && StringUtils.isNumeric(x) && StringUtils.isNumeric(y)) {
				c = Long.valueOf(x).compareTo(Long.valueOf(y));
			} else {
				c = x.compareTo(y);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * Runs in two passes. The first downloads the server's list of type versions and, for each
	 * type whose stored version differs, replaces that type's rows in syra_needs or in the
	 * syra_cod_plaf table. The second always reads syra_needs back and hands each row to its
	 * in-memory store, so data saved earlier still loads when offline.
	 */
	private void checkFichierSyraValidVersion() {
		File file = new File(LibPlugin.MEDO_PATH + "/syravalid.info");
		if (file.exists()) {
			urlValidAddress = LibPlugin.fileToStr(file.getPath());
		}
		System.out.println(urlValidAddress);
		Properties propServeur = new Properties();
		URL urlDuValidServeur = null;
		try {
			urlDuValidServeur = new URL(urlValidAddress + "syra_valid.txt");
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		// Returns an empty Properties on any failure, never null. Each key is a type name and each
		// value that type's version number.
		propServeur = getVersionPropertiesFromServer(urlDuValidServeur);
		Session session = null;
		// Offline or with an empty list, the download pass is skipped but the loading pass below
		// still runs.
		if (internetOk && !propServeur.isEmpty()) {

			Set<Map.Entry<Object, Object>> props = propServeur.entrySet();
			for (Map.Entry<Object, Object> p : props) {
				String type = (String) p.getKey();
				// Each value must be an integer string; the parse comes before the per-type try,
				// so that block's catch does not cover it.
				Integer vers = Integer.valueOf((String) p.getValue());
				try {
					// Each type gets its own session, closed in the finally, so a failure on one
					// type does not stop the next.
					session = FmedxBaseDAO.getInstance().getSession();
					String sql = "select aversion from public.syra_valid_version where atype=:atype";
					SQLQuery query = session.createSQLQuery(sql).addScalar("aversion", IntegerType.INSTANCE);
					query.setParameter("atype", type);
					List<Integer> list = query.list();
					boolean hasData = list.size() > 0;

					// A type seen for the first time gets its version row immediately; if the
					// update below fails, that row is deleted again so the next start retries.
					if (!hasData) {
						sql = "insert into public.syra_valid_version (atype, aversion) values (:atype,:aversion)";
						SQLQuery queryUpdate = session.createSQLQuery(sql);
						queryUpdate.setParameter("atype", type);
						queryUpdate.setParameter("aversion", vers);
						queryUpdate.executeUpdate();
					}

					// The short-circuit keeps list.get(0) from running on an empty result. A
					// download happens when the type is new or the stored version differs in
					// either direction.
					if (!hasData || !vers.equals(list.get(0))) {
						URL urlValidType = null;
						String validType = type + ".txt";
						try {
							urlValidType = new URL(urlValidAddress + validType);
						} catch (MalformedURLException e1) {
							e1.printStackTrace();
						}
						String valTxt = getFileFromServer(urlValidType);
						// ICI ON LIT LE FICHIER validType et on traite les données
						if (StringUtils.isNotEmpty(valTxt)) {
							Scanner scanner = null;
							boolean traite = false;
							try {
								// Lines of syra_needs are key=value pairs and each becomes its own
								// row; for example 'needInfSpec=XYZ' gives atype needInfSpec and
								// avalue XYZ. The delete first clears every row whose type starts
								// with need. A line without '=' throws on the second field and
								// counts as a failed update.
								if ("syra_needs".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'need%'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values (:atype,:avalue)";

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										// Comment lines and lines of two characters or fewer are
										// skipped, which drops blank lines.
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										String[] needs = line.split("=");
										SQLQuery update = session.createSQLQuery(sql);
										update.setParameter("atype", needs[0]);
										update.setParameter("avalue", needs[1]);
										update.executeUpdate();
									}
								} else if ("syra_add_code".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'add_code'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values ('add_code',:avalue)";
									StringBuffer sb = new StringBuffer();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										sb.append(line).append("~");
									}
									// Drops the final '~'. If every line was skipped the buffer is
									// empty and this throws, which the catch below turns into a
									// failed update.
									sb.deleteCharAt(sb.length() - 1);
									SQLQuery update = session.createSQLQuery(sql);
									update.setParameter("avalue", sb.toString());
									update.executeUpdate();
								} else if ("syra_sect_only_in".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'sect_only%'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values ('sect_only_in',:avalue)";
									StringBuffer sb = new StringBuffer();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										sb.append(line).append("~");
									}
									sb.deleteCharAt(sb.length() - 1);
									SQLQuery update = session.createSQLQuery(sql);
									update.setParameter("avalue", sb.toString());
									update.executeUpdate();
								} else if ("syra_sect_not_in".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'sect_not%'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values ('sect_not_in',:avalue)";
									StringBuffer sb = new StringBuffer();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										sb.append(line).append("~");
									}
									sb.deleteCharAt(sb.length() - 1);
									SQLQuery update = session.createSQLQuery(sql);
									update.setParameter("avalue", sb.toString());
									update.executeUpdate();
								} else if ("majoration_dx".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'majoration_dx'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values ('majoration_dx',:avalue)";
									StringBuffer sb = new StringBuffer();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										sb.append(line).append("~");
									}
									sb.deleteCharAt(sb.length() - 1);
									SQLQuery update = session.createSQLQuery(sql);
									update.setParameter("avalue", sb.toString());
									update.executeUpdate();
								} else if ("syra_fs_fer".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'syra_fs_fer'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values ('syra_fs_fer',:avalue)";
									StringBuffer sb = new StringBuffer();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										sb.append(line).append("~");
									}
									sb.deleteCharAt(sb.length() - 1);
									SQLQuery update = session.createSQLQuery(sql);
									update.setParameter("avalue", sb.toString());
									update.executeUpdate();
								} else if ("syra_not_fs_fer".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'syra_not_fs_fer'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values ('syra_not_fs_fer',:avalue)";
									StringBuffer sb = new StringBuffer();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										sb.append(line).append("~");
									}
									sb.deleteCharAt(sb.length() - 1);
									SQLQuery update = session.createSQLQuery(sql);
									update.setParameter("avalue", sb.toString());
									update.executeUpdate();
								} else if ("syra_new_cod_plaf".equals(type)) {
									sql = "delete from public.syra_needs where atype like 'syra_new_cod_plaf'";
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();
									sql = "insert into public.syra_needs (atype, avalue) values ('syra_new_cod_plaf',:avalue)";
									StringBuffer sb = new StringBuffer();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										if (line.startsWith("#") || line.length() <= 2) {
											continue;
										}
										sb.append(line).append("~");
									}
									sb.deleteCharAt(sb.length() - 1);
									SQLQuery update = session.createSQLQuery(sql);
									update.setParameter("avalue", sb.toString());
									update.executeUpdate();
								} else if ("syra_cod_plaf".equals(type)) {
									// syra_cod_plaf fills its own table, one row per CSV line,
									// after emptying it.
									sql = "delete from public." + type;
									SQLQuery queryUpdate = session.createSQLQuery(sql);
									queryUpdate.executeUpdate();

									scanner = new Scanner(valTxt);
									while (scanner.hasNextLine()) {
										String line = scanner.nextLine();
										// The header row starts with NO_ENTEN and is skipped.
										// Unlike the other types, only lines shorter than two
										// characters are ignored here.
										if (line.startsWith("NO_ENTEN") || line.length() < 2) // ejecter l'entête
											continue;

										// Integer columns are spliced into the SQL text after
										// parseInt, while LIEU and PLAFDIFF (fields 2 and 6) are
										// bound as parameters. Each line needs at least eleven
										// comma-separated fields, or indexing throws.
										sql = "insert into public." + type + " "
												+ "(NO_ENTEN,COD_SPEC,LIEU,COD_ACTE,MOIS,MOIS003,PLAFDIFF,CODERECH,PLAF_ACT,PLAF_NB,PLAF_INT) "
												+ "values (_NE_,_CS_,:lieu,_CA_,_MS_,_MS3_,:plafdiff,_CR_,_PA_,_PN_,_PI_)";
										String[] c = line.split(",");
										sql = sql.replace("_NE_", String.valueOf(ConvertJavaToFromArray.parseInt(c[0])));
										sql = sql.replace("_CS_", String.valueOf(ConvertJavaToFromArray.parseInt(c[1])));
										sql = sql.replace("_CA_", String.valueOf(ConvertJavaToFromArray.parseInt(c[3])));
										sql = sql.replace("_MS_", String.valueOf(ConvertJavaToFromArray.parseInt(c[4])));
										sql = sql.replace("_MS3_", String.valueOf(ConvertJavaToFromArray.parseInt(c[5])));
										sql = sql.replace("_CR_", String.valueOf(ConvertJavaToFromArray.parseInt(c[7])));
										sql = sql.replace("_PA_", String.valueOf(ConvertJavaToFromArray.parseInt(c[8])));
										sql = sql.replace("_PN_", String.valueOf(ConvertJavaToFromArray.parseInt(c[9])));
										sql = sql.replace("_PI_", String.valueOf(ConvertJavaToFromArray.parseInt(c[10])));

										SQLQuery update = session.createSQLQuery(sql);
										update.setParameter("lieu", c[2]);
										update.setParameter("plafdiff", c[6]);
										update.executeUpdate();

									}
								}

								// Reached only when the branch completed; a type name matching no
								// branch also lands here without any data change, so its version
								// is still recorded.
								traite = true;
							} catch (Exception e) {
								LibPlugin.log("Erreur", e);
							} finally {
								try {
									if (scanner != null) {
										scanner.close();
									}
								} catch (Exception e) {
									LibPlugin.log("Erreur", e);
								}
							}

							// Success stores the server version; failure removes the row, so the
							// type counts as new on the next start.
							if (traite) {
								sql = "update public.syra_valid_version set aversion=:aversion where atype=:atype";
								SQLQuery update = session.createSQLQuery(sql);
								update.setParameter("aversion", vers);
								update.setParameter("atype", (String) p.getKey());
								update.executeUpdate();
							} else {
								sql = "delete from public.syra_valid_version where atype=:atype";
								SQLQuery suppr = session.createSQLQuery(sql);
								suppr.setParameter("atype", (String) p.getKey());
								suppr.executeUpdate();
							}
						}
					}
				} catch (Exception e) {
					LibPlugin.log("SQL Erreur", e);
				} finally {
					FmedxBaseDAO.getInstance().closeSession(session);
				}
			}
		}

		// Travail sur les needs
		// On va chercher toutes les données dans la table
		session = null;
		// Loading pass: each stored row is dispatched on its atype to the matching static setter,
		// and unknown types are ignored.
		try {
			session = FmedxBaseDAO.getInstance().getSession();
			String sql = "select atype, avalue from public.syra_needs";
			SQLQuery query = session.createSQLQuery(sql).addScalar("atype", StringType.INSTANCE)
					.addScalar("avalue", StringType.INSTANCE);
			List<Object[]> list = query.list();
			for (Object[] oo : list) {
				String t = (String) oo[0];
				String val = (String) oo[1];
				if ("needMdRefSpec".equals(t)) {
					CLigneTypServMdcal.needMdRefSpec(val);
				} else if ("needInfSpec".equals(t)) {
					CLigneTypServMdcal.needInfSpec(val);
				} else if ("needSagFSpec".equals(t)) {
					CLigneTypServMdcal.needSagFSpec(val);
				} else if ("needPharmSpec".equals(t)) {
					CLigneTypServMdcal.needPharmSpec(val);
				} else if ("needIntSpec".equals(t)) {
					CLigneTypServMdcal.needIntSpec(val);
				} else if ("needAudioSpec".equals(t)) {
					CLigneTypServMdcal.needAudioSpec(val);

				} else if ("needMdRefOmni".equals(t)) {
					CLigneTypServMdcal.needMdRefOmni(val);
				} else if ("needInfOmni".equals(t)) {
					CLigneTypServMdcal.needInfOmni(val);
				} else if ("needSagFOmni".equals(t)) {
					CLigneTypServMdcal.needSagFOmni(val);
				} else if ("needPharmOmni".equals(t)) {
					CLigneTypServMdcal.needPharmOmni(val);
				} else if ("needIntOmni".equals(t)) {
					CLigneTypServMdcal.needIntOmni(val);

				} else if ("needLieuRef".equals(t)) {
					CLigneTypServMdcal.needLieuRef(val);

				} else if ("needDDM".equals(t)) {
					CLigneTypServMdcal.needDDM(val);

				} else if ("needDPA".equals(t)) {
					CLigneTypServMdcal.needDPA(val);

				} else if ("add_code".equals(t)) {
					CLigneTypServMdcal.putAddCode(val);
				} else if ("sect_not_in".equals(t)) {
					SyraPrefAndXmlDataController.putCodNotInSect(val);
				} else if ("sect_only_in".equals(t)) {
					SyraPrefAndXmlDataController.putCodOnlyInSect(val);
				} else if ("majoration_dx".equals(t)) {
					// majoration_dx is loaded only when at least one '~'-separated entry has,
					// before its first ':', a specialty code held by some professional. For
					// example, '01:A~05:B' with one professional of specialty 05 matches on the
					// second entry and loads the whole value.
					Collection<CProfessionnal> profs = SyraPlugin.syraController.getAllCProfessionnal();
					Set<String> noSpecActive = new HashSet<String>();
					for (CProfessionnal cProf : profs) {
						noSpecActive.add(cProf.getCodSpec());
					}
					boolean hasASpec = false;

					if (StringUtils.isNotEmpty(val)) {
						String[] majDx = val.split("~");
						for (String c : majDx) {
							String[] cd = c.split(":");
							if (noSpecActive.contains(cd[0])) {
								hasASpec = true;
								break;
							}
						}
						if (hasASpec) {
							Set<String> lstAllCodeDx = syraController.getAllCodeDx();
							SyraPrefAndXmlDataController.putMajorationDx(val, lstAllCodeDx);
						}
					}
				} else if ("syra_fs_fer".equals(t)) {
					SyraPrefAndXmlDataController.putCodFsFer(val);
				} else if ("syra_not_fs_fer".equals(t)) {
					SyraPrefAndXmlDataController.putCodNotFsFer(val);
				} else if ("syra_new_cod_plaf".equals(t)) {
					SyraPrefAndXmlDataController.putCodNewCodPlaf(val);
				}
			}
		} catch (Exception e) {
			LibPlugin.log("SQL Erreur", e);
		} finally {
			FmedxBaseDAO.getInstance().closeSession(session);
		}

	}

	/**
	 * lit les propriétés de version du fichier situé à l'adresse donnée sur le
	 * serveur
	 */
	protected static Properties getVersionPropertiesFromServer(URL urlFileVersion) {
		// Parses the downloaded text as a properties file; any failure to download, including a
		// null URL, gives an empty result.
		Properties serverProp = new Properties();
		InputStream stream;
		try {
			String r = getFileFromServer(urlFileVersion);
			if (internetOk && r != null) {
				stream = new ByteArrayInputStream(r.getBytes(StandardCharsets.UTF_8));
				serverProp.load(stream);
				stream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return serverProp;
	}

	/**
	 * Reads the whole resource into memory in 16 KiB chunks and decodes it as UTF-8. When the URL
	 * is null or opening it throws, it returns null and clears internetOk. A read error after
	 * opening is printed, leaves internetOk true and also returns null.
	 */
	protected static String getFileFromServer(URL url) {
		String rep = null;
		internetOk = true;
		byte[] buffer = new byte[16 * 1024];
		InputStream in = null;
		if (url == null) {
			internetOk = false;
			return rep;
		}
		try {
			in = (InputStream) url.getContent();
		} catch (IOException e) {
			internetOk = false;
		}
		if (in != null) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				in.close();
				out.close();
				rep = new String(out.toByteArray(), StandardCharsets.UTF_8);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closes the stream again when a read failed partway; on success the second close
				// is ignored.
				IOUtils.closeQuietly(in);
			}
		}
		return rep;
	}

	/**
	 * permet de lancer la procedure pour télécharger et mettre à jour les date de
	 * la table des fichiers d'aide à la saisie
	 *
	 */
	private void checkFichiersAideSaisieVersion(final BundleContext context, final SyraController syraController) {
		if (LibPlugin.isInfodata) {
			return;
		}
		// Runs once on a Timer thread 100 ms later, so start is not held up by the comm check or
		// the version query.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				if (DownloadValideur.getInstance().checkParamComm()) {
					Object res = syraController.newAvailVersionFichiersVersions();
					// Only a result equal to Integer 1 triggers the update; any other value, null
					// included, does nothing.
					if (new Integer(1).equals(res)) {
						// syncExec blocks the timer thread until the alert is dismissed, so the
						// download starts only afterwards.
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								Dialog.infoAlert(LibPlugin.getDefault().getShell(), "Fichiers d'aide à la saisie",
										"Une nouvelle version est disponible et doit être installée immédiatement. "
												+ "Veuillez attendre le message suivant avant d'utiliser MED-Office.");
							}
						});

						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								try {
									// The arguments fork the operation off the UI thread and show
									// no cancel button.
									new ProgressMonitorDialog(LibPlugin.getDefault().getShell()).run(true, false,
											new NewFichierAideSaisieOperation());
								} catch (InvocationTargetException e) {
									MessageDialog.openError(LibPlugin.getDefault().getShell(), "Error", e.getMessage());
								} catch (InterruptedException e) {
									MessageDialog.openInformation(LibPlugin.getDefault().getShell(), "Cancelled",
											e.getMessage());
								} finally {
									// The cache maps are cleared on every outcome: success, error
									// or interruption.
									if (CacheService.getServiceInstance() != null) {
										CacheService.getServiceInstance().clearAllMap();
									}
								}
							}
						});

					}
				}
			}
		};
		Timer time = new Timer();
		time.schedule(task, 100);
	}

	/**
	 * vérifie la date du mot de passe machine Syra et lance la demande d'un
	 * nouveau mot de passe s'il date de plus d'un mois
	 *
	 */
	private void checkLastModDateIdMachine(final BundleContext context, final SyraController syraController) {
		// Runs once on a Timer thread 100 ms later. It reads the machine credentials and the
		// password date from the global settings and asks for renewal when the date is missing or
		// older than a month.
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				if (DownloadValideur.getInstance().checkParamComm()) {
					SyraGlobalSettings globalSettings = CDemContainer
							.getSyraglobalsettings(ConnectionFactory.connectionLabel);
					final String agence = globalSettings.get("syra_noAgence");
					final String userId = globalSettings.get("syra_idMach");
					final String userPswd = globalSettings.get("syra_idMachPswd");
					String userPswdDate = globalSettings.get("syra_idMachPswdDate");
					// Only the first ten characters are parsed, dropping anything after them; a
					// shorter string is passed whole.
					if (userPswdDate != null && userPswdDate.length() >= 10) {
						userPswdDate = userPswdDate.substring(0, 10);
					}
					// If ctod returns null, lastDate stays null and renewal is requested.
					Calendar cal = DateUtil.ctod(userPswdDate);
					LocalDate lastDate = null;
					if (cal != null) {
						lastDate = LocalDate.fromCalendar(cal);
					}
					LocalDate lastMonth = LocalDate.today().plusMonth(-1);
					// For example, a password dated 40 days back is before today minus one month,
					// so the prompt and the renewal run; one dated 20 days back is not.
					if (lastDate == null || lastDate.before(lastMonth)) {
						// ALERT MESSAGE + NOUVEAU MdP
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								Dialog.infoAlert(LibPlugin.getDefault().getShell(), "Mot de passe machine",
										"Il est temps de demander un nouveau mot de passe machine Syra!");
							}
						});

						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								try {
									new ProgressMonitorDialog(LibPlugin.getDefault().getShell()).run(true, false,
											new NewIdMachineOperation(agence, userId, userPswd, syraController));
								} catch (InvocationTargetException e) {
									MessageDialog.openError(LibPlugin.getDefault().getShell(), "Error", e.getMessage());
								} catch (InterruptedException e) {
									MessageDialog.openInformation(LibPlugin.getDefault().getShell(), "Cancelled",
											e.getMessage());
								}
							}
						});
					}

				}
			}
		};
		Timer time = new Timer();
		time.schedule(task, 100);
	}

	/**
	 * Clears the shared instance, detaches the cache listeners if a cache exists, disposes the
	 * controller, and only then lets the base class stop.
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		if (CacheService.getInstance() != null) {
			removeSharingListeners();
		}
		stopSyraController();
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static SyraPlugin getDefault() {
		return plugin;
	}

	/**
	 * Progress task for the input-help update. It runs doUpdate of DownloadValideur under an
	 * indeterminate monitor, then reports the resulting status in a dialog on the UI thread.
	 */
	class NewFichierAideSaisieOperation implements IRunnableWithProgress {
		public NewFichierAideSaisieOperation() {
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// -1 is IProgressMonitor.UNKNOWN, which shows an indeterminate bar.
			monitor.beginTask("Téléchargement et intégration des fichiers...", -1);
			final Status status = DownloadValideur.getInstance().doUpdate(null);
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					if (status.isOK()) {
						Dialog.infoAlert(LibPlugin.getDefault().getShell(), "Fichiers d'aide à la saisie",
								"Procédure terminée avec succès.");
					} else {
						Dialog.warningAlert(LibPlugin.getDefault().getShell(), "Fichiers d'aide à la saisie",
								"Erreur lors de la procédure:\n" + status.getMessage());
					}
				}
			});
			monitor.done();
			// Cancellation is checked only after the work has finished and been reported.
			if (monitor.isCanceled())
				throw new InterruptedException("La procédure a été annulée");
		}
	}

	/**
	 * Holds the credentials captured by the timer task and renews the machine password through
	 * ValidRamq. On success it stores the new password in the controller's IdentSyra and shows the
	 * outcome in a dialog.
	 */
	class NewIdMachineOperation implements IRunnableWithProgress {
		final String agence;
		final String userId;
		final String userPswd;
		final SyraController sc;
		Status status;

		public NewIdMachineOperation(String agence, String userId, String userPswd, SyraController syraController) {
			this.agence = agence;
			this.userId = userId;
			this.userPswd = userPswd;
			sc = syraController;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.beginTask("Demande d'un nouveau mot de passe...", -1);
			// Placeholder status, replaced by one of the two branches below before the dialog
			// reads it.
			status = new Status(IStatus.Severity.OK, "");
			try {
				status = ValidRamq.getInstance().renewIdMach(userId, userPswd, agence);
			} catch (Exception e) {
				// Builds the message from the exception and, when present, its cause; for example
				// 'timeout' with cause 'refused' gives 'timeout. Cause: refused'.
				String cause = e.getMessage();
				if (e.getCause() != null && e.getCause().getMessage() != null) {
					cause += ". Cause: " + e.getCause().getMessage();
				}
				status = new Status(IStatus.Severity.ERROR,
						"Erreur lors du renouvellement du mot de passe pour [" + userId + "]. " + cause);
			}
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					if (status.isOK()) {
						// On OK the status data is cast to IdentSyra, and only the password is
						// copied into the controller's identity.
						IdentSyra data = (IdentSyra) status.getData();
						sc.getIdentSyra().syra_idMachPswd = data.syra_idMachPswd;
						Dialog.infoAlert(LibPlugin.getDefault().getShell(), "Nouveau mot de passe machine",
								"Procédure terminée avec succès.");

					} else {
						Dialog.warningAlert(LibPlugin.getDefault().getShell(), "Nouveau mot de passe machine",
								"Erreur lors de la procédure:\n" + status.getMessage());
					}
				}
			});
			monitor.done();
			if (monitor.isCanceled())
				throw new InterruptedException("La procédure a été annulée");
		}
	}

	/**
	 * Each of these getters returns null unless the comm parameters of DownloadValideur pass, so
	 * callers must handle null. Each one copies the user id and password of that singleton, and
	 * the criteria also copy its agency.
	 */
	public EchgLotFichDPEntrantCriteria getEchgLotFichDPEntrantCriteria() {
		EchgLotFichDPEntrantCriteria criteria = null;
		DownloadValideur valideur = DownloadValideur.getInstance();
		if (valideur.checkParamComm()) {
			criteria = new EchgLotFichDPEntrantCriteria(valideur.userId, valideur.userPswd, valideur.agence);
		}

		return criteria;
	}

	public EchgLotFichECSortantCriteria getEchgLotFichECSortanttCriteria() {
		EchgLotFichECSortantCriteria criteria = null;
		DownloadValideur valideur = DownloadValideur.getInstance();
		if (valideur.checkParamComm()) {
			criteria = new EchgLotFichECSortantCriteria(valideur.userId, valideur.userPswd, valideur.agence);
		}

		return criteria;
	}

	public EchgLotFichErrSortantCriteria getEchgLotFichErrSortantCriteria() {
		EchgLotFichErrSortantCriteria criteria = null;
		DownloadValideur valideur = DownloadValideur.getInstance();
		if (valideur.checkParamComm()) {
			criteria = new EchgLotFichErrSortantCriteria(valideur.userId, valideur.userPswd, valideur.agence);
		}

		return criteria;
	}

	/**
	 * Unlike the criteria, the result is built without the agency.
	 */
	public EchgLotFichDPEntrantResult getEchgLotFichDPEntrantResult() {
		DownloadValideur valideur = DownloadValideur.getInstance();
		EchgLotFichDPEntrantResult result = null;
		if (valideur.checkParamComm()) {
			result = new EchgLotFichDPEntrantResult(valideur.userId, valideur.userPswd);
		}

		return result;
	}

	// *****HAZELCAST ***********************//

	public void sendBillQueueCount() {
		// Sends the size of the bill queue as a JSON CTypeObject tagged billQueueCountType to the
		// web client named by the shared uid. ofysProp must already exist, which happens only
		// after an event on the ofys map.
		IQueue<Object> queue = CacheService.getInstance().getQueue("bill");
		if (queue != null) {
			CTypeObject to = new CTypeObject("billQueueCountType", new Integer(queue.size()));
			Gson gson = new GsonBuilder().create();
			String message = gson.toJson(to);
			HtmlBrowserTools.sendMessageToWebClient(ofysProp.getUid(), message);
		}
	}

	/**
	 * Copy of the shared ofys map entries; null until the first entry event and reset to null when
	 * that map is cleared.
	 */
	OfysProp ofysProp = null;

	/**
	 * Holds the connection fields pushed through the ofys map, plus the uid of the web client that
	 * receives messages.
	 */
	class OfysProp {

		private String url = null;
		private String identifiant = null;
		private String password = null;
		private String codeClient = null;
		private String uid = null;

		public final String getUrl() {
			return url;
		}

		public final void setUrl(String url) {
			this.url = url;
		}

		public final String getIdentifiant() {
			return identifiant;
		}

		public final void setIdentifiant(String identifiant) {
			this.identifiant = identifiant;
		}

		public final String getPassword() {
			return password;
		}

		public final void setPassword(String password) {
			this.password = password;
		}

		public final String getCodeClient() {
			return codeClient;
		}

		public final void setCodeClient(String pin) {
			this.codeClient = pin;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		/**
		 * Connected means identifiant, url, password and codeClient are all set; uid is not part
		 * of the test.
		 */
		public boolean isDmeConnected() {
			if (getIdentifiant() != null && getUrl() != null && getPassword() != null && getCodeClient() != null) {
				return true;
			}
			return false;
		}
	}

	// QUE SE PASSE-T-IL lorsque le navigateur n'existe plus ?
	// QUE SE PASSE-T-IL lorsque le navigateur est mis à jour ?
	String entryListenerKeyOfys = null;

	/**
	 * Turns ofys map events into OfysProp updates and connection messages to the web client.
	 * Added, removed and updated entries go through setOfysPropValues, a cleared map drops the
	 * whole OfysProp, and evictions are only printed.
	 */
	class MyEntryListener implements EntryAddedListener<String, String>, EntryRemovedListener<String, String>,
			EntryUpdatedListener<String, String>, EntryEvictedListener<String, String>, MapEvictedListener,
			MapClearedListener {

		final EntryListenerType type;

		public MyEntryListener(EntryListenerType type) {
			this.type = type;
		}

		public void entryAdded(EntryEvent<String, String> event) {
			System.out.println("Entry Added:" + event);
			setOfysProp(event);

		}

		// Hazelcast hands the entries of different keys to several threads at once: one at a time here, so that
		// they all go into the same OfysProp.
		private synchronized void setOfysProp(EntryEvent<String, String> event) {
			// Only an OFYS-tagged listener applies additions; removals and updates below apply
			// whatever the tag.
			if (EntryListenerType.OFYS.equals(type)) {
				if (ofysProp == null) {
					ofysProp = new OfysProp();
				}

				setOfysPropValues(event);
			}
		}

		public void entryRemoved(EntryEvent<String, String> event) {
			System.out.println("Entry Removed:" + event);
			setOfysPropValues(event);
		}

		public void entryUpdated(EntryEvent<String, String> event) {
			System.out.println("Entry Updated:" + event);
			setOfysPropValues(event);
		}

		public void entryEvicted(EntryEvent<String, String> event) {
			System.out.println("Entry Evicted:" + event);
		}

		public void mapEvicted(MapEvent event) {
			System.out.println("Map Evicted:" + event);
		}

		/**
		 * Sends the disconnected message only when an identifiant was set, then drops every field,
		 * so the next event starts a fresh OfysProp.
		 */
		public synchronized void mapCleared(MapEvent event) {
			System.out.println("Map Cleared:" + event);
			if (ofysProp != null) {
				if (ofysProp.getIdentifiant() != null) {
					sendDisconnectedFromDme();
				}

				ofysProp = null;
			}
		}

		// TODO: gérer le browser qui se connecte et déconnecte..., aussi prendre en
		// compte le fait que si le serveur
		// OEC se déconnecte, que le browser veut savoir aussi.....

		public synchronized void setOfysPropValues(EntryEvent<String, String> event) {
			// Each event carries one key, so at most one setter below fires; an unknown key only
			// leads to the connected check.
			OfysProp prop = ofysProp;
			if (prop == null) {
				prop = ofysProp = new OfysProp();
			}

			if ("uid".equals(event.getKey())) {
				prop.setUid(event.getValue());
			}

			if ("identifiant".equals(event.getKey())) {
				// A null identifiant value sends the disconnect message before the field is
				// cleared, while the uid to address is still known.
				if (event.getValue() == null) {
					sendDisconnectedFromDme();
				}
				prop.setIdentifiant(event.getValue());

			}

			if ("url".equals(event.getKey())) {
				prop.setUrl(event.getValue());

			}

			if ("password".equals(event.getKey())) {
				prop.setPassword(event.getValue());

			}

			if ("codeClient".equals(event.getKey())) {
				prop.setCodeClient(event.getValue());
			}

			// Sent again after every event while all four fields are set; for example, a url
			// update on a connected client sends '1' once more.
			if (prop.isDmeConnected()) {
					CTypeObject to = new CTypeObject("shareDmeType", "1");
					Gson gson = new GsonBuilder().create();
					String message = gson.toJson(to);
					HtmlBrowserTools.sendMessageToWebClient(prop.getUid(), message);
			}

		}

		/**
		 * Addressed through the uid held by ofysProp, which must be non-null; both callers in this
		 * class ensure that.
		 */
		public void sendDisconnectedFromDme() {
			CTypeObject to = new CTypeObject("shareDmeType", "0");
			Gson gson = new GsonBuilder().create();
			String message = gson.toJson(to);
			HtmlBrowserTools.sendMessageToWebClient(ofysProp.getUid(), message);
		}

	}

	/**
	 * Registration ids of the billadd and mdadd queue listeners, set by activateSharing and used
	 * by removeSharingListeners.
	 */
	String billItemListenerOfysKey = null;
	String mdItemListenerOfysKey = null;

	/**
	 * Only prints the items added to or removed from the billadd queue.
	 */
	class BillItemListener implements ItemListener<Object> {

		final EntryListenerType type;

		public BillItemListener(EntryListenerType type) {
			this.type = type;
		}

		@Override
		public void itemAdded(ItemEvent<Object> item) {
			System.out.println("BillItemListener Item added = " + item);
		}

		@Override
		public void itemRemoved(ItemEvent<Object> item) {
			System.out.println("BillItemListener Item removed = " + item);
		}

	}

	/**
	 * Only prints the items added to or removed from the mdadd queue.
	 */
	class MdItemListener implements ItemListener<Object> {

		final EntryListenerType type;

		public MdItemListener(EntryListenerType type) {
			this.type = type;
		}

		@Override
		public void itemAdded(ItemEvent<Object> item) {
			System.out.println("MdItemListener Item added = " + item);
		}

		@Override
		public void itemRemoved(ItemEvent<Object> item) {
			System.out.println("MdItemListener Item removed = " + item);
		}

	}

}
