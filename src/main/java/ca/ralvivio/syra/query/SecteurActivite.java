/*
 * Answers activity-sector lookups against the BaseX context held by ValidRamq, filtered by
 * agreement number and optionally by effective date, names or codes. getQueryString builds the
 * XQuery path that getDataByCriteria and getCodeDescription run. Each result item's string form is
 * then run again as an XQuery, and that output is kept. Each public lookup first checks
 * CacheService under the SECTEUR region, using the criteria hash plus a per-method suffix as the
 * key, and stores its result there afterward. getJavaObjects feeds NODE results from
 * getDataByCriteria into getJavaObjectFromNode, which sets XStream aliases for the OMNI or SPEC
 * schema classes and converts each node's XML.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.CacheService;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.omni.SectActiv;
import ca.ralvivio.util1.StringUtils;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;

public class SecteurActivite extends IBaseXQuery {

	@Override
	public String getDescription(QueryCriteria criteria) {
		String desc = "";
		try {
			// The suffix "DT" plus the CODE_DESCR ordinal keeps this key apart from the "DBCDT"
			// and "DTA" keys that getDataByCriteria and getCodeDescription build from the same
			// criteria.
			String forHash = criteria.getStringForHashcode()+"DT"+DataType.CODE_DESCR.ordinal();
			Object fromCache = CacheService.getServiceInstance().getValue(CacheService.SECTEUR, forHash, true);
			if (fromCache != null) 
				try {
					// If the cached value is not a String, the cast fails, the trace is printed
					// and the description is queried again.
					return (String) fromCache;
	
				} catch (Exception e) {

					e.printStackTrace();
				}
			// criteria.node is used as a path prefix. The result is cached even when it is empty,
			// and an empty string is not null, so a later call with the same criteria skips the
			// query.
			desc = new XQuery(criteria.node+"/des_sect_activ/text()").execute(ValidRamq.getInstance().getContext()).toString();
			CacheService.getServiceInstance().put(CacheService.SECTEUR, forHash, desc);
			return desc;
		} catch (IOException e) {
			// On an IOException desc stays empty and nothing is cached.
			e.printStackTrace();
		}
		return desc;
	}

	@Override
	public String getDescriptionLong(QueryCriteria criteria) {
		// The long description is the same text as the short one.
		return getDescription(criteria);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String> getDataByCriteria(QueryCriteria criteria, DataType dataType) throws QueryException, IOException {
		ArrayList<String> lstNode = new ArrayList<String>();
		// The DataType ordinal is part of the key, so CODE, DESCRIPTION, CODE_DESCR and NODE each
		// get their own cached list for the same criteria.
		String forHash = criteria.getStringForHashcode()+"DBCDT"+dataType.ordinal();
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.SECTEUR, forHash, true);
		if (fromCache != null) 
			try {
				return (List<String>) fromCache;

			} catch (Exception e) {

				e.printStackTrace();
			}

		String query = getQueryString(criteria, dataType);
		Context contexte = ValidRamq.getInstance().getContext();
		// Try-with-resources closes the processor once iteration ends. Each item's string form is
		// evaluated as a second XQuery in the same context, and that output's string is the stored
		// entry.
		try (QueryProcessor proc = new QueryProcessor(query,contexte)) {
			Iter iter = proc.iter();
			for(Item item; (item = iter.next()) != null;) {
				String node = new XQuery(item.toString()).execute(contexte).toString();
				lstNode.add(node);
			}
		}
		CacheService.getServiceInstance().put(CacheService.SECTEUR, forHash, lstNode);
		return lstNode;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<String[]> getCodeDescription(QueryCriteria criteria) throws QueryException, IOException {
		ArrayList<String[]> lstNode = new ArrayList<String[]>();
		// The "DTA" suffix separates this list of pairs from the getDataByCriteria entry for
		// CODE_DESCR.
		String forHash = criteria.getStringForHashcode()+"DTA"+DataType.CODE_DESCR.ordinal();
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.SECTEUR, forHash, true);
		if (fromCache != null) 
			try {
				return (List<String[]>) fromCache;
	
			} catch (Exception e) {

				e.printStackTrace();
			}
	
		int i=0;
		String code, desc;
		String query= "";

		query = getQueryString(criteria, DataType.CODE_DESCR);
		Context contexte = ValidRamq.getInstance().getContext();
		try (QueryProcessor proc = new QueryProcessor(query,contexte)) {
			Iter iter = proc.iter();
			for(Item item; (item = iter.next()) != null;) {
				String node = new XQuery(item.toString()).execute(contexte).toString();
				// CODE_DESCR results are "code:description", so the split is at the first colon
				// and later colons stay in the description, e.g. "12:Urgence: nuit" gives {"12",
				// "Urgence: nuit"}.
				i = node.indexOf(':');
				code = node.substring(0,i);
				desc = node.substring(i+1, node.length());
				String[] codeDesc = {code, desc};
				lstNode.add(codeDesc);
			}
		}
		CacheService.getServiceInstance().put(CacheService.SECTEUR, forHash, lstNode);
		return lstNode;
	}

	/**
	 * A sector matches when its start date is on or before _DATE_ and it has no end date or its
	 * end date is after _DATE_, so a sector ending exactly on _DATE_ is excluded.
	 */
	static String querySectDateEffect 		= "dd_effec_sect_activ<='_DATE_' and (not(df_effec_sect_activ) or df_effec_sect_activ>'_DATE_')";
	/**
	 * Empty means no date filter; getQueryString then adds no " and " joiner.
	 */
	static String querySectNoDateEffect 	= "";
	/**
	 * This is used only when neither names nor codes are given: it keeps sectors with no end date
	 * and ignores the criteria date.
	 */
	static String querySectNoDateFinEffect 	= "not(df_effec_sect_activ)";
		
	@Override
	protected String getQueryString(QueryCriteria criteria,DataType dataType) {
		String nn = "";
		String type = "";
		String date = criteria.getDate();

		// The suffix picks what each matching val_no_sect_activ yields; NODE, or any other
		// DataType, leaves it empty, so the whole element is returned.
		if (DataType.CODE.equals(dataType)) {
			type = "/no_sect_activ/text()";
		} else if (DataType.DESCRIPTION.equals(dataType)) {
			type = "/des_sect_activ/text()";
		} else if (DataType.CODE_DESCR.equals(dataType)) {
			type = "/fn:string-join((no_sect_activ/text(),des_sect_activ/text()),':')";
		} else if (DataType.NODE.equals(dataType)) {
			type = "";
		}
		
		String secteurActiv="",  sectAct_and = "";

		if (date != null) {
			// The date is escaped first, so an apostrophe is doubled and stays inside the quoted
			// literal.
			secteurActiv = StringUtils.replace(querySectDateEffect, "_DATE_", escapeXQueryString(date));
		} else {
			secteurActiv = querySectNoDateEffect;
		}

		boolean hasSecteurActiv = secteurActiv.length() > 0;
		// " and " is added only when a date filter exists, so the predicate never has a dangling
		// joiner.
		if (hasSecteurActiv) sectAct_and = " and ";

		// Names take precedence over codes; "all using wildcards" requires every term from
		// getNamesWithWildcards to match in des_sect_activ.
		if (criteria.names != null){
			nn = getNamesWithWildcards(criteria.names);
			return "/sect_activ[no_enten=" + criteria.getEntente() + "]/val_no_sect_activ[" +
				"des_sect_activ contains text {"+nn+"} all using wildcards" + 
				sectAct_and + secteurActiv + "]" + type;
		} else if (criteria.codes.size()>0){
			// Codes are quoted and comma-joined, e.g. [A, B'] gives 'A','B''', and "any" accepts a
			// match on any one of them.
			String names  = quoteXQueryStrings(criteria.codes);
			return "/sect_activ[no_enten=" + criteria.getEntente() + 
				"]/val_no_sect_activ[" +
				"no_sect_activ contains text {"+names+"} any" + 
				sectAct_and + secteurActiv + "]"+type;
		} else {
			// The agreement value is inserted as is, without quotes.
			return "/sect_activ[no_enten=" + criteria.getEntente() + "]/val_no_sect_activ[" + querySectNoDateFinEffect + "]"+type;
		}
	}

	private static String escapeXQueryString(String value) {
		return value == null ? null : value.replace("&", "&amp;").replace("'", "''");
	}

	private static String quoteXQueryStrings(Iterable<?> values) {
		StringBuilder sb = new StringBuilder();
		for (Object value : values) {
			if (sb.length() > 0) sb.append(',');
			// String.valueOf turns a null element into the text null.
			sb.append('\'').append(escapeXQueryString(String.valueOf(value))).append('\'');
		}
		return sb.toString();
	}
	
	@Override
	public Object[] getJavaObjects(QueryCriteria criteria){
		Object[] jos = {};
		String forHash = criteria.getStringForHashcode()+"JO";
		// This entry is read with false and is expected to hold bytes that deserialize turns back
		// into the object array.
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.SECTEUR, forHash, false);
		if (fromCache != null) 
			try {
				return (Object[]) deserialize((byte[])fromCache, true);
	
			} catch (Exception e) {

				e.printStackTrace();
			}

		// valueOf throws IllegalArgumentException for an unknown agreement name, and that
		// exception propagates because it is outside the try.
		CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(criteria.entente);
		try {
			List<String> dataByCriteria = getDataByCriteria(criteria, DataType.NODE);
			// One XStream serves every node; getJavaObjectFromNode registers its aliases again on
			// each call.
			XStream xs = getXstream();
			jos = new Object[dataByCriteria.size()];
			int i = 0;
			for (String node:dataByCriteria){
				Object act = getJavaObjectFromNode(entente, node, xs);
				// A node that fails conversion leaves null in its slot.
				jos[i++] = act;
			}		
			CacheService.getServiceInstance().put(CacheService.SECTEUR, forHash, jos);
		} catch (Exception e) {
			// On any failure the array may be partly filled or empty, and it is not cached.
			logger.log(Level.SEVERE, "getJavaObjects "+criteria, e);
		}
		return jos;
	}
	
	@Override
	public Object getJavaObjectFromNode(CProfessionnal.Entente entente, String node, XStream xs) {
		Object jo = null;
		// The agreement and the node's XML text form the cache key, so identical nodes of one
		// agreement share one converted object.
		String forHash = entente + ":" + node;
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.SECTEUR, forHash, false);
		if (fromCache != null) 
			try {
				return deserialize((byte[])fromCache, true);
	
			} catch (Exception e) {

				e.printStackTrace();
			}

		try {
			// A null xs lets a caller convert a single node without supplying an instance.
			if (xs == null) xs = getXstream();
			Class<?> clazzValNoSectActiv = null;
			Class<?> clazzListeCatgEtab = null;
			if (CProfessionnal.Entente.OMNI.equals(entente)){
				clazzValNoSectActiv = SectActiv.ValNoSectActiv.class;
				clazzListeCatgEtab = SectActiv.ValNoSectActiv.ListeCatgEtab.class;
			} else if (CProfessionnal.Entente.SPEC.equals(entente)){
				clazzValNoSectActiv = ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv.class;
				clazzListeCatgEtab = ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv.ListeCatgEtab.class;
			} else return jo;
			// The aliases map each element name onto the chosen schema class and its camel-case
			// fields, with both effective dates read as Date.
			xs.alias("val_no_sect_activ", clazzValNoSectActiv);
			xs.alias("no_sect_activ", String.class);
			xs.aliasField("no_sect_activ",clazzValNoSectActiv, "noSectActiv");
			xs.alias("des_sect_activ",  String.class);
			xs.aliasField("des_sect_activ",clazzValNoSectActiv, "desSectActiv");
			xs.alias("dd_effec_sect_activ", Date.class);
			xs.aliasField("dd_effec_sect_activ",clazzValNoSectActiv, "ddEffecSectActiv");
			xs.alias("df_effec_sect_activ", Date.class);
			xs.aliasField("df_effec_sect_activ",clazzValNoSectActiv, "dfEffecSectActiv");
	
			xs.alias("catg_etab", String.class);
			xs.alias("liste_catg_etab", clazzListeCatgEtab);
			xs.aliasField("liste_catg_etab", clazzValNoSectActiv, "listeCatgEtab");
			// Repeated catg_etab children of liste_catg_etab are collected into the catgEtab field
			// of the list class.
			xs.addImplicitCollection(clazzListeCatgEtab,"catgEtab", "catg_etab", String.class);
	
			jo = xs.fromXML(node);
			CacheService.getServiceInstance().put(CacheService.SECTEUR, forHash, jo);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "getJavaObjectFromNode "+node, e);
		}
		return jo;
	}

}
