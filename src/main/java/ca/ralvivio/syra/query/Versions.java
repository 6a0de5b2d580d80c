/*
 * Reads version data for the help files loaded in the BaseX context and exposes it as
 * FichierAideData records plus a shared Properties that maps each file key to its extraction date.
 * mapFichierNom drives getFichierVersion: each entry supplies the agreement number, model type and
 * display name used to build a query that getFichierData runs. getVersionProp fills propVersion
 * lazily through getFichierVersion. The QueryCriteria overrides build and run locality (cod_local)
 * queries with an optional effective-date filter, and several of them return null. loadProperties
 * and loadPropertiesFromString parse properties text from a file or from a string.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.FichierAideData;
import ca.ralvivio.syra.util.DownloadValideur;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.util1.StringUtils;

import com.thoughtworks.xstream.XStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.eclipse.core.runtime.Platform;

public class Versions extends IBaseXQuery {

	/**
	 * Joins the file code, version number and extraction date with ':' so getFichierVersion can
	 * split them into three parts.
	 */
	protected static String fileInfoVersion = "fn:string-join((cod_fich_ext_aide_sais/text(),"
			+ "no_versi_fich/text(),dat_extr/text()),':')";
	/**
	 * Each value is {agreement number or empty, model type, display name}; an empty agreement
	 * means the query has no no_enten filter.
	 */
	public static Map<String, Object[]> mapFichierNom = new HashMap<String, Object[]>();
	/**
	 * Static and shared by every instance, and cleared and refilled on each getFichierVersion
	 * call.
	 */
	public static Properties propVersion = new Properties();
	static {
		mapFichierNom.put("1", new Object[] {"1", QueryCriteria.ModelType.COD_FACT, "Code Facturation Omnipraticien"});
		mapFichierNom.put("2", new Object[] {"2", QueryCriteria.ModelType.COD_FACT, "Code Facturation Specialiste"});
		mapFichierNom.put("3", new Object[] {"", QueryCriteria.ModelType.COD_DIAGN_MDCAL, "Code Diagnostic"});
		mapFichierNom.put("4", new Object[] {"", QueryCriteria.ModelType.COD_LOCAL, "Code Localite"});
		mapFichierNom.put("5", new Object[] {"1", QueryCriteria.ModelType.SECT_ACTIV, "Secteur Activite Omnipraticien"});
		mapFichierNom.put("6", new Object[] {"2", QueryCriteria.ModelType.SECT_ACTIV, "Secteur Activite Specialiste"});
		mapFichierNom.put("7", new Object[] {"", QueryCriteria.ModelType.INFO_ETAB, "Info Etablissement"});
		mapFichierNom.put("8", new Object[] {"1", QueryCriteria.ModelType.MSG_EXPL, "Message Explicatif Omnipraticien"});
		mapFichierNom.put("9", new Object[] {"2", QueryCriteria.ModelType.MSG_EXPL, "Message Explicatif Specialiste"});
		mapFichierNom.put("10", new Object[] {"1", QueryCriteria.ModelType.ELM_CONTX, "Element Contexte Omnipraticien"});
		mapFichierNom.put("11", new Object[] {"2", QueryCriteria.ModelType.ELM_CONTX, "Element Contexte Specialiste"});
	}

	public Properties getVersionProp() {
		if (propVersion.isEmpty()) {
			getFichierVersion();}
		// Returns null rather than an empty Properties when even a reload found nothing.
		if (propVersion.isEmpty()) {
			return null;}
		return propVersion;
	}

	public List<FichierAideData> getFichierVersion() {
		// Cleared first so that keys from an earlier call cannot linger.
		propVersion.clear();
		List<FichierAideData> lstVersion = new ArrayList<FichierAideData>();
		String fichiersAide = "";
		boolean hasErrInGetData = false;

		for (String k : mapFichierNom.keySet()) {
			Object[] v = mapFichierNom.get(k);
			String entente = "";
			String ent = (String) v[0];
			QueryCriteria.ModelType mt = (QueryCriteria.ModelType) v[1];
			String nom = (String) v[2];
			String entNo = "";
			// For entry "5", ent "1" gives the query /sect_activ[no_enten=1]/ followed by
			// fileInfoVersion, and the property key sect_activ_1.
			if (!ent.isEmpty()) {
				entente = "[no_enten=" + ent + "]";
				entNo = "_" + ent;
			}
			String query = "/" + mt.name().toLowerCase() + entente + "/" + fileInfoVersion;
			// After one empty result, the remaining entries skip the query and get placeholders.
			String fichierData = hasErrInGetData ? "" : getFichierData(query);
			if (StringUtils.isEmpty(fichierData)) {
				// error connexion base
				hasErrInGetData = true;
				// The placeholder keeps one record per file, with version 0 and the fixed default
				// date also written to propVersion.
				lstVersion.add(new FichierAideData(nom, new Integer(0), "0", "2000-01-01"));
				propVersion.put(mt.name().toLowerCase() + entNo, "2000-01-01");
				continue;
			}

			String[] data = fichierData.split(":");
			// A result that does not split into exactly three parts is dropped from both the list
			// and the properties; a non-numeric first part throws NumberFormatException.
			if (data.length == 3) {
				lstVersion.add(new FichierAideData(nom, new Integer(data[0]), data[1], data[2]));
				propVersion.put(mt.name().toLowerCase() + entNo, data[2]);
				String version = mt.name().toLowerCase() + entNo + "=" + data[2];
				// Lines accumulate in HashMap iteration order, as key=extractionDate.
				fichiersAide += version + "\n";
				System.out.println(version);
			}
		}

		// Écriture des versions des fichiers d'aide dans le répertoire de l'utilisateur
		if (LibPlugin.isInfodata && DownloadValideur.getInstance().checkIfNewValid()) {
			// The file is written to the user's home directory, with a debug_ prefix in debug
			// mode, and only when isInfodata is set and checkIfNewValid returns true.
			String fichierAideTxt = (Platform.inDebugMode() ? "debug_" : "") + "fichieraides.txt";
			String userDir = System.getProperty("user.home") + "/";
			File fileLocalFromServeur = new File(userDir + fichierAideTxt);
			if (fileLocalFromServeur.exists())
				fileLocalFromServeur.delete();
			// The PrintWriter constructor can throw FileNotFoundException, which the IOException
			// handler catches.
			try (PrintWriter out = new PrintWriter(fileLocalFromServeur)) {
				out.write(fichiersAide);
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return lstVersion;
	}

	public String getFichierData(String query) {

		String desc = "";
		try {
			// The query runs only when a context exists and root() is true; otherwise the empty
			// string is returned, which getFichierVersion treats as a failed read.
			if (ValidRamq.getInstance().getContext() != null && ValidRamq.getInstance().getContext().root())
				desc = new XQuery(query).execute(ValidRamq.getInstance().getContext()).toString();
			return desc;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// null is returned only after an IOException.
		return null;
	}

	@Override
	public String getDescription(QueryCriteria criteria) {

		String desc = "";
		try {
			// Reads des_cod_fact under criteria.node; an IOException yields an empty string.
			desc = new XQuery(criteria.node + "/des_cod_fact/text()").execute(ValidRamq.getInstance().getContext()).toString();
			return desc;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return desc;
	}

	@Override
	public String getDescriptionLong(QueryCriteria criteria) {
		// Callers must handle null from this method and from the other null-returning overrides.
		return null;
	}

	@Override
	public List<String> getDataByCriteria(QueryCriteria criteria, DataType dataType) throws QueryException, IOException {
		return null;
	}

	@Override
	public List<String[]> getCodeDescription(QueryCriteria criteria) throws QueryException, IOException {

		ArrayList<String[]> lstNode = new ArrayList<String[]>();
		int i = 0;
		String code, desc;
		String query = "";

		query = getQueryString(criteria, DataType.CODE_DESCR);
		Context contexte = ValidRamq.getInstance().getContext();
		try (QueryProcessor proc = new QueryProcessor(query, contexte)) {
			Iter iter = proc.iter();
			for (Item item; (item = iter.next()) != null;) {
				String node = new XQuery(item.toString()).execute(contexte).toString();
				// The result is split at the first colon, as in the CODE_DESCR join built by
				// getQueryString.
				i = node.indexOf(':');
				code = node.substring(0, i);
				desc = node.substring(i + 1, node.length());
				String[] codeDesc = { code, desc };
				lstNode.add(codeDesc);
			}
		}
		return lstNode;
	}

	@Override
	protected String getQueryString(QueryCriteria criteria, DataType dataType) {

		String nn = "";
		String type = "";
		// The escaped date is used both in dateFilter and in the date-only branch.
		String date = escapeXQueryString(criteria.date);
		// dateFilter starts with " and " so it can be appended to the names or codes predicate,
		// and it is empty when the date is null.
		String dateFilter = date == null ? "" : " and dd_effec_cod_local<='" + date + "' and "
				+ "(not(df_effec_cod_local) or df_effec_cod_local > '" + date + "')";

		if (DataType.CODE.equals(dataType)) {
			type = "/cod_local/text()";
		} else if (DataType.DESCRIPTION.equals(dataType)) {
			type = "/nom_local/text()";
		} else if (DataType.CODE_DESCR.equals(dataType)) {
			type = "/fn:string-join((cod_local/text(),nom_local/text()),':')";
		} else if (DataType.NODE.equals(dataType)) {
			type = "";
		}

		// Names match with wildcards in nom_local, no_regn or nom_munic, and any one of the three
		// fields suffices.
		if (criteria.names != null) {
			nn = getNamesWithWildcards(criteria.names);
			return "/cod_local/val_cod_local[" + "(nom_local contains text {" + nn + "} all using wildcards or "
					+ "no_regn contains text {" + nn + "} all using wildcards or " + "nom_munic contains text {" + nn
					+ "} all using wildcards)" + dateFilter + "]" + type;
		} else if (criteria.codes.size() > 0) {
			String names = quoteXQueryStrings(criteria.codes);
			return "/cod_local/val_cod_local[" + "cod_local contains text {" + names + "} any"
					+ dateFilter + "]" + type;
		} else if (criteria.date != null && criteria.date.trim().length() == 10) {
			return "/cod_local/val_cod_local[dd_effec_cod_local<='" + date + "' and "
					+ "(not(df_effec_cod_local) or df_effec_cod_local > '" + date + "')]" + type;
		} else {
			return "/cod_local/val_cod_local" + type;
		}
	}

	private static String escapeXQueryString(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("'", "''");
	}

	private static String quoteXQueryStrings(Iterable<?> values) {
		StringBuilder sb = new StringBuilder();
		for (Object value : values) {
			if (sb.length() > 0) sb.append(',');
			sb.append('\'').append(escapeXQueryString(String.valueOf(value))).append('\'');
		}
		return sb.toString();
	}

	@Override
	public Object[] getJavaObjects(QueryCriteria criteria) {
		return null;
	}

	@Override
	public Object getJavaObjectFromNode(CProfessionnal.Entente entente, String node, XStream xs) {
		return null;
	}

	public static Properties loadProperties(String file) {
		// A missing file gives null, while read errors are swallowed and return whatever was
		// loaded.
		if (!new File(file).exists()) {
			System.out.println("Fichier non trouvé : " + file);
			return null;
		}

		Properties props = new Properties();
		File propsFile = new File(file);
		try (FileInputStream in = new FileInputStream(propsFile)) {
			props.load(in);
		} catch (Exception e) {
		}

		return props;
	}

	public static Properties loadPropertiesFromString(String text) {
		Properties props = new Properties();
		try {
			// Errors, including a NullPointerException from null text, are swallowed and yield an
			// empty or partial Properties.
			props.load(new ByteArrayInputStream(text.getBytes("UTF-8")));
		} catch (Exception e) {
		}

		return props;
	}

}
