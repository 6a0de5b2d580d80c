/*
 * Looks up contextual elements (val_elm_contx entries under an elm_contx for one entente) in the
 * shared BaseX context and returns them as descriptions, node XML, "code:description" strings or
 * code/description pairs, or as XStream-built Java objects. Each public lookup first checks
 * CacheService under ELEMENT_CONTEXT with a key made from the criteria plus a suffix, and stores
 * its result there afterwards. On a miss, getQueryString builds an XQuery from the criteria. Each
 * item that query yields is itself run as a second XQuery to get the final text or node XML.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.CacheService;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.omni.ElmContx;
import ca.ralvivio.util1.StringUtils;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;

public class ElementContext extends IBaseXQuery {

	@Override
	public String getDescription(QueryCriteria criteria) {
		// Stays empty if the lookup finds nothing or an IOException occurs, and an empty result is
		// still cached.
		String desc = "";

		try {
			// The "DT" plus data-type ordinal suffix keeps this key apart from the other lookups
			// on the same criteria.
			String forHash = criteria.getStringForHashcode() + "DT"
					+ DataType.DESCRIPTION.ordinal();

			Object fromCache = CacheService.getServiceInstance().getValue(
					CacheService.ELEMENT_CONTEXT, forHash, true);

			if (fromCache != null) {
				try {
					desc = (String) fromCache;
					return desc;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Without a node, only the first item of the DESCRIPTION query is used, and the text
			// it returns when run as an XQuery becomes the description.
			if (criteria.node == null) {
				Context contexte = ValidRamq.getInstance().getContext();

				String query = getQueryString(criteria,
						DataType.DESCRIPTION);

				try (QueryProcessor proc = new QueryProcessor(query, contexte)) {
					Iter iter = proc.iter();
					Item item;

					if ((item = iter.next()) != null) {

						desc = new XQuery(item.toString()).execute(contexte);
					}
				} catch (QueryException e) {
					logger.log(Level.SEVERE,
							"getDescription - Query=" + query + "\n + criteria=" + criteria, e);
				}
			} else {
				// With a node already known, its txt_elm_contx text is read directly and no
				// criteria query is built.
				desc = new XQuery(
						criteria.node
								+ "/txt_elm_contx/text()").execute(
						ValidRamq.getInstance().getContext());

			}

			CacheService.getServiceInstance().put(CacheService.ELEMENT_CONTEXT, forHash, desc);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return desc;
	}

	@Override
	public String getDescriptionLong(QueryCriteria criteria) {

		// Same value and cache entry as getDescription, with no longer text kept separately.
		return getDescription(criteria);
	}

	@Override
	public List<String> getDataByCriteria(
			QueryCriteria criteria, DataType dataType) throws QueryException,
			IOException {

		List<String> lstNode = new ArrayList<String>();

		if (criteria == null) {
			throw new NullPointerException("entente");
		}
		// The "DBCDT" suffix separates this cache entry from the "DT" entries of getDescription
		// and getCodeDescription, so one criteria value can hold both kinds.
		String forHash = criteria.getStringForHashcode() + "DBCDT"
				+ dataType.ordinal();

		Object fromCache = CacheService.getServiceInstance().getValue(
				CacheService.ELEMENT_CONTEXT, forHash, true);

		if (fromCache != null) {
			try {
				lstNode = (List<String>) fromCache;
				return lstNode;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (criteria.names == null && criteria.codes.size() == 0
				&& criteria.getCodeFact() == null && criteria.getCodNiv() != null) {
			if (QueryCriteria.CodNiveau.NONE.equals(criteria.getCodNiv())) {

			}
		}

		// The query always selects whole nodes, whatever dataType asks for, and the requested
		// shape is built per node below.
		String query = getQueryString(criteria, DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();

		try (QueryProcessor proc = new QueryProcessor(query, contexte)) {
			Iter iter = proc.iter();
			Item item;

			while ((item = iter.next()) != null) {
				// Each item is an XQuery expression, and running it gives the element's XML text.
				String node = new XQuery(item.toString()).execute(contexte);

				if (DataType.NODE.equals(dataType)) {
					lstNode.add(node);
				} else {
					// For any type other than NODE, the code and text children are read and
					// joined, so code 12 with text "Urgence" gives "12:Urgence".
					String code = new XQuery(node + "/cod_elm_contx/text()")
							.execute(contexte);
					String desc = new XQuery(node + "/txt_elm_contx/text()")
							.execute(contexte);

					lstNode.add(code + ":" + desc);
				}

			}

			CacheService.getServiceInstance().put(CacheService.ELEMENT_CONTEXT, forHash, lstNode);

		}
		return (lstNode);
	}

	@Override
	public List<String[]> getCodeDescription(
			QueryCriteria criteria) throws QueryException, IOException {

		List<String[]> lstNode = new ArrayList<String[]>();

		// The entente is required because getQueryString puts it in the elm_contx[no_enten=...]
		// predicate.
		if (criteria.getEntente() == null) {
			throw new NullPointerException("entente");
		}
		String forHash = criteria.getStringForHashcode() + "DT"
				+ DataType.CODE_DESCR.ordinal();

		Object fromCache = CacheService.getServiceInstance().getValue(
				CacheService.ELEMENT_CONTEXT, forHash, true);

		if (fromCache != null) {
			try {
				lstNode = (List<String[]>) fromCache;
				return lstNode;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String query = getQueryString(criteria, DataType.CODE_DESCR);
		Context contexte = ValidRamq.getInstance().getContext();

		try (QueryProcessor proc = new QueryProcessor(query, contexte)) {
			Iter iter = proc.iter();
			Item item;

			while ((item = iter.next()) != null) {
				String node = new XQuery(item.toString())
						.execute(contexte).toString();
				// The split is at the first colon, so a description may itself contain colons, and
				// each result needs at least one colon.
				int i = node.indexOf(':');
				String code = node.substring(0, i);
				String desc = node.substring(i + 1, node.length());

				lstNode.add(new String[] { code, desc });

			}

		}

		// Codes are compared as integers, so "9" sorts before "10". A code that is not a number
		// throws NumberFormatException.
		Collections.sort(lstNode, new Comparator<String[]>() {
			@Override
			public int compare(String[] o1, String[] o2) {
				Integer i1 = Integer.valueOf(o1[0]);
				Integer i2 = Integer.valueOf(o2[0]);
				return i1.compareTo(i2);
			}
		});
		CacheService.getServiceInstance().put(CacheService.ELEMENT_CONTEXT, forHash, lstNode);
		return (lstNode);
	}

	/**
	 * Selects every usage entry when no date is given. The path is appended after a val_elm_contx
	 * step, and "/../.." then climbs back to it.
	 */
	static String queryListElementContextNoDate = "/liste_util_elm_contx/util_elm_contx";

	/**
	 * Keeps usage entries whose start is on or before _DATE_ and whose end is missing or after it.
	 * The dates are compared as text, so the criteria date must use the stored date format.
	 */
	static String queryListElementContextDate = "/liste_util_elm_contx/util_elm_contx[dd_util_elm_contx<='_DATE_' and "
			+ "(not(df_util_elm_contx) or df_util_elm_contx>'_DATE_')]";

	static String queryContextNoDateEffect = "";

	/**
	 * Effective-period test for val_elm_contx itself, with the same open-ended end rule as the
	 * usage filter.
	 */
	static String queryContextDateEffect = "dd_effec_elm_contx<='_DATE_' and "
			+ "(not(df_effec_elm_contx) or df_effec_elm_contx>'_DATE_')";

	static String queryListElementContextCodeFact = "/liste_util_elm_contx/util_elm_contx[dd_util_elm_contx<='_DATE_' and "
			+ "(not(df_util_elm_contx) or df_util_elm_contx>'_DATE_')]";

	@Override
	protected String getQueryString(QueryCriteria criteria,
			DataType dataType) {
		// Returns the XQuery that selects val_elm_contx nodes of criteria.getEntente(), and
		// appends the projection picked by dataType.
		String nn = "";
		String query = "";
		String codNiv = "";
		String date = criteria.getDate();

		// CodNiveau.NONE counts the same as no level, and neither adds a cod_niv test.
		if (criteria.getCodNiv() != null
				&& !QueryCriteria.CodNiveau.NONE.equals(criteria.getCodNiv())) {
			codNiv = "cod_niv='" + criteria.getCodNiv().getCode() + "'";
		}

		// The separator strings below let the optional predicate parts join without a leading or
		// doubled " and ".
		boolean hasCodeNiv = codNiv.length() > 0;
		String postCodNivAnd = "";
		if (hasCodeNiv) {
			postCodNivAnd = " and ";
		}
		String type = "";

		// CODE_DESCR joins the code and text with ':' inside the query, which is the form
		// getCodeDescription splits. NODE adds no suffix, so whole elements come back.
		if (DataType.CODE.equals(dataType)) {
			type = "/cod_elm_contx/text()";

		} else if (DataType.DESCRIPTION.equals(dataType)) {

			type = "/txt_elm_contx/text()";

		} else if (DataType.CODE_DESCR.equals(dataType)) {
			type = "/fn:string-join((cod_elm_contx/text(),txt_elm_contx/text()),':')";
		} else if (DataType.NODE.equals(dataType)) {

			type = "";
		}

		String elm_context;
		String elm_list_context;
		// A date turns on both the effective-period test and the usage-period path, and without
		// one the usage path has no predicate.
		if (date != null) {
			elm_context = StringUtils.replace(queryContextDateEffect, "_DATE_",
					date);
			elm_list_context = StringUtils.replace(
					queryListElementContextDate, "_DATE_", date);
		} else {
			elm_context = queryContextNoDateEffect;
			elm_list_context = queryListElementContextNoDate;
		}

		boolean hasElmContx = elm_context.length() > 0;

		String codNiv_contx_and = "";

		if (hasCodeNiv && hasElmContx) {
			codNiv_contx_and = " and ";
		}
		String elm_contx_and = "";
		if (hasElmContx) {
			elm_contx_and = " and ";
		}

		String sCodFact = "";
		// Keeps values that have no billing-code list or that list this billing code with an
		// effective period covering criteria.date. The clause opens with " and ", so it needs some
		// condition before it.
		if (criteria.codeFact != null) {
			sCodFact = " and (not(liste_cod_fact) or (./liste_cod_fact/val_cod_fact[cod_fact="
					+ criteria.getCodeFact()
					+ " and "
					+ "dd_effec_cod_fact<='"
					+ criteria.date
					+ "' and "
					+ "(not(df_effec_cod_fact) or df_effec_cod_fact > '"
					+ criteria.date + "')]))";
		}

		// Names use full-text search with "all using wildcards", so every word must match. This
		// branch does not append the usage-list path.
		if (criteria.names != null) {
			nn = getNamesWithWildcards(criteria.names);

			query = "/elm_contx[no_enten=" + criteria.getEntente() + "]/"
					+ "val_elm_contx[" + codNiv + postCodNivAnd
					+ "txt_elm_contx contains text {" + nn + "} "
					+ "all using wildcards " + elm_contx_and + elm_context
					+ sCodFact + "]" + type;

		} else if (criteria.codes.size() > 0) {
			// Codes become a quoted list such as '1','2', and "any" keeps a value whose code
			// matches one of them.
			String names = "'" + new JoinList("','", criteria.codes).toString()
					+ "'";
			query = "/elm_contx[no_enten=" + criteria.getEntente() + "]/"
					+ "val_elm_contx[" + codNiv + postCodNivAnd
					+ "cod_elm_contx contains text {" + names + "} " + "any "
					+ elm_contx_and + elm_context + sCodFact + "]"
					+ elm_list_context + "/../.." + type;
		} else if (!hasCodeNiv && !hasElmContx) {
			query = "/elm_contx[no_enten=" + criteria.getEntente()
					+ "]/val_elm_contx" + elm_list_context + "/../.." + type;
		} else {
			// For example, a level and date D with no names or codes give
			// val_elm_contx[cod_niv='x' and dd_effec_elm_contx<='D' and ...] followed by the dated
			// usage path and "/../..".
			query = "/elm_contx[no_enten=" + criteria.getEntente()
					+ "]/val_elm_contx[" + codNiv + codNiv_contx_and
					+ elm_context + sCodFact + "]" + elm_list_context
					+ "/../.." + type;
		}

		return query;
	}

	@Override
	public Object[] getJavaObjects(QueryCriteria criteria) {

		Object[] jos = new Object[] {};

		// A missing criteria or entente returns an empty array without a query or cache access.
		if (criteria == null || (criteria.getEntente() == null)) {
		} else {

			String forHash = criteria.getStringForHashcode() + "JO";

			Object fromCache = CacheService.getServiceInstance().getValue(
					CacheService.ELEMENT_CONTEXT, forHash, false);

			if (fromCache != null) {
				try {
					jos = (Object[]) deserialize(
							(byte[]) fromCache, true);
					return jos;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(criteria.entente.intValue());

			try {
				List<String> dataByCriteria = getDataByCriteria(criteria,
						DataType.NODE);

				XStream xs = getXstream();

				// The array is sized before conversion, so an exception partway through returns it
				// partly filled with nulls.
				jos = new Object[dataByCriteria.size()];

				int i = 0;
				// One XStream instance is shared, so the aliases getJavaObjectFromNode registers
				// on it hold for every node.
				for (String node : dataByCriteria) {
					Object act = getJavaObjectFromNode(entente, node, xs);
					jos[i++] = act;
				}

				CacheService.getServiceInstance().put(CacheService.ELEMENT_CONTEXT, forHash, jos);

			} catch (Exception e) {
				logger.log(Level.SEVERE, "getJavaObjects " + criteria, e);
			}
		}

		return jos;
	}

	@Override
	public Object getJavaObjectFromNode(
			CProfessionnal.Entente entente, String node, XStream xs) {
		Object jo = null;
		// The entente and the element XML text form the cache key.
		String forHash = entente + ":" + node;

		Object fromCache = CacheService.getServiceInstance().getValue(
				CacheService.ELEMENT_CONTEXT, forHash, false);

		if (fromCache != null) {
			try {
				jo = deserialize((byte[]) fromCache, true);
				return jo;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			// Aliases are added to the given instance on every call, which changes how that
			// instance reads later XML.
			if (xs == null) {
				xs = getXstream();
			}

			Class clazzValElm = null;
			Class clazzListeUtil = null;
			Class clazzUtilElm = null;
			Class clazzListeCode = null;
			Class clazzValCod = null;

			// Picks the generated OMNI or SPEC class tree. For any other entente the classes stay
			// null, and the alias calls then fail into the catch below.
			if (CProfessionnal.Entente.OMNI.equals(entente)) {

				clazzValElm = ElmContx.ValElmContx.class;
				clazzListeUtil = ElmContx.ValElmContx.ListeUtilElmContx.class;
				clazzUtilElm = ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.class;
				clazzListeCode = ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.ListeCodFact.class;
				clazzValCod = ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.ListeCodFact.ValCodFact.class;

			} else if (CProfessionnal.Entente.SPEC.equals(entente)) {

				clazzValElm = ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.class;
				clazzListeUtil = ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.class;
				clazzUtilElm = ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.class;
				clazzListeCode = ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.ListeCodFact.class;
				clazzValCod = ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.ListeCodFact.ValCodFact.class;

			}

			// Maps the XML element names to fields of the chosen classes, so fromXML can build the
			// whole val_elm_contx tree.
			xs.alias("val_elm_contx", clazzValElm);

			xs.alias("cod_elm_contx", String.class);
			xs.aliasField("cod_elm_contx", clazzValElm, "codElmContx");

			xs.alias("txt_elm_contx", String.class);
			xs.aliasField("txt_elm_contx", clazzValElm, "txtElmContx");

			xs.alias("cod_niv", String.class);
			xs.aliasField("cod_niv", clazzValElm, "codNiv");

			xs.alias("dd_effec_elm_contx", Date.class);
			xs.aliasField("dd_effec_elm_contx", clazzValElm, "ddEffecElmContx");

			xs.alias("df_effec_elm_contx", Date.class);
			xs.aliasField("df_effec_elm_contx", clazzValElm, "dfEffecElmContx");

			xs.aliasField("liste_util_elm_contx", clazzValElm,
					"listeUtilElmContx");
			// Implicit collections let repeated util_elm_contx and val_cod_fact elements sit
			// directly under their list elements without a wrapper field.
			xs.addImplicitCollection(clazzListeUtil, "utilElmContx",
					"util_elm_contx", clazzUtilElm);

			xs.alias("typ_fact", Byte.class);
			xs.aliasField("typ_fact", clazzUtilElm, "typFact");

			xs.alias("cod_fact_lie_elm_contx", String.class);
			xs.aliasField("cod_fact_lie_elm_contx", clazzUtilElm,
					"codFactLieElmContx");

			xs.alias("dd_util_elm_contx", Date.class);
			xs.aliasField("dd_util_elm_contx", clazzUtilElm, "ddUtilElmContx");

			xs.alias("df_util_elm_contx", Date.class);
			xs.aliasField("df_util_elm_contx", clazzUtilElm, "dfUtilElmContx");

			xs.aliasField("liste_cod_fact", clazzUtilElm, "listeCodFact");
			xs.addImplicitCollection(clazzListeCode,
					"content", "val_cod_fact", clazzValCod);

			xs.alias("cod_fact", Long.class);
			xs.aliasField("cod_fact", clazzValCod, "codFact");

			xs.alias("dd_effec_cod_fact", Date.class);
			xs.aliasField("dd_effec_cod_fact", clazzValCod, "ddEffecCodFact");

			xs.alias("df_effec_cod_fact", Date.class);
			xs.aliasField("df_effec_cod_fact", clazzValCod, "dfEffecCodFact");

			// A conversion failure is logged and returns null, and only successful objects reach
			// the cache.
			jo = xs.fromXML(node);

			CacheService.getServiceInstance().put(CacheService.ELEMENT_CONTEXT, forHash, jo);

		} catch (Exception e) {

			logger.log(Level.SEVERE, "getJavaObjectFromNode " + node, e);
		}
		return jo;

	}

}
