/*
 * Looks up cod_fact entries in an XML database by building XQuery path expressions from a
 * QueryCriteria and running them through the ValidRamq context. getQueryString is the one place
 * where criteria become a query. getDescription, getDataByCriteria and getCodeDescription run that
 * query and map its results to strings. getJavaObjects fetches whole val_cod_fact nodes through
 * getDataByCriteria and converts each one with getJavaObjectFromNode, which binds the XML to the
 * OMNI or SPEC generated classes with XStream. Most lookups first check the shared
 * CODE_FACTURATION cache under a key built from the criteria plus a per-method suffix, and store
 * their result there afterwards, so repeated identical criteria skip the database.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.CacheService;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.omni.CodFact;
import ca.ralvivio.syra.xsd.valid.omni.TypDatAttr;
import ca.ralvivio.syra.xsd.valid.spec.ObjectFactory;
import ca.ralvivio.util1.StringUtils;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.eclipse.core.runtime.Platform;

public class CodeFacturation extends IBaseXQuery {
	private static final Logger logger = Logger.getLogger(CodeFacturation.class.getName());

	@Override
	public String getDescription(QueryCriteria criteria) {
		String desc = "";
		try {
			if (criteria.node == null) {
				// The key joins the criteria's hash string with the data type ordinal.
				// getDataByCriteria uses a DBCDT marker instead, so a DESCRIPTION string cached
				// here never collides with a DESCRIPTION list cached there.
				String forHash = criteria.getStringForHashcode() + "DT" + DataType.DESCRIPTION.ordinal();
				Object fromCache = CacheService.getServiceInstance().getValue(CacheService.CODE_FACTURATION, forHash,
						true);
				// An empty description is cached too, so an earlier miss comes back from the cache
				// as an empty string. If the cached value is not a String, the cast fails, is
				// printed, and the query runs again.
				if (fromCache != null) {
					try {
						desc = (String) fromCache;
						return desc;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				// Reached only when criteria carries no node; the query selects the des_cod_fact
				// text of entries matching the criteria.
				Context contexte = ValidRamq.getInstance().getContext();
				String query = getQueryString(criteria, DataType.DESCRIPTION);
				try (QueryProcessor proc = new QueryProcessor(query, contexte);) {
					Iter iter = proc.iter();
					Item item;
					// only the first result is used
					if ((item = iter.next()) != null) {
						// The item's string form is run as a second XQuery against the same
						// context, and the serialized result of that run is the description.
						desc = new XQuery(item.toString()).execute(contexte).toString();
					}
					// Stored even when no item matched, which caches the empty string for these
					// criteria.
					CacheService.getServiceInstance().put(CacheService.CODE_FACTURATION, forHash, desc);
				} catch (QueryException v_ex) {
					// A query error is logged with the query text and the result stays empty;
					// nothing is cached in that case.
					logger.log(Level.SEVERE, "getDescription - " + "Query=" + query + "\n + criteria=" + criteria,
							v_ex);
				}
			} else {
				// With a node given, its text is used as an XQuery expression with the path
				// appended, bypassing both the criteria-based query and the cache.
				desc = new XQuery(criteria.node + "/des_cod_fact/text()").execute(ValidRamq.getInstance().getContext())
						.toString();
			}
		} catch (IOException e) {
			// An I/O failure from either branch is only printed, and the description gathered so
			// far, usually empty, is returned.
			e.printStackTrace();
		}
		return desc;
	}

	@Override
	public String getDescriptionLong(QueryCriteria criteria) {
		// Long and short descriptions both come from the same des_cod_fact text.
		return getDescription(criteria);
	}

	@Override
	public List<String> getDataByCriteria(QueryCriteria criteria, DataType dataType) throws QueryException, IOException {
		ArrayList<String> lstNode = new ArrayList<String>();
		// This checks only that criteria exists; getCodeDescription also requires an entente and
		// uses the same message.
		if (criteria == null) {
			throw new NullPointerException("entente");
		}
		if (criteria.names == null) {
			criteria.codes.size();
		}

		// The DBCDT marker keeps this list-valued entry apart from the DT entries of
		// getDescription and getCodeDescription, which use the same ordinals.
		String forHash = criteria.getStringForHashcode() + "DBCDT" + dataType.ordinal();
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.CODE_FACTURATION, forHash, true);
		if (fromCache != null) {
			try {
				return (List<String>) fromCache;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// For DataType.NODE the query ends at val_cod_fact itself, so each result is a whole
		// serialized node, which is what getJavaObjects converts.
		String query = getQueryString(criteria, dataType);
		Context contexte = ValidRamq.getInstance().getContext();
		try (QueryProcessor proc = new QueryProcessor(query, contexte);) {
			// using iterator of query processor
			Iter iter = proc.iter();
			Item item;
			// Unlike getDescription, every result is kept, in query order.
			while ((item = iter.next()) != null) {
				String node = new XQuery(item.toString()).execute(contexte).toString();
				lstNode.add(node);
			}
			// Only a query that runs to completion is cached; a QueryException or IOException
			// propagates to the caller and leaves the cache untouched.
			CacheService.getServiceInstance().put(CacheService.CODE_FACTURATION, forHash, lstNode);
		}
		return lstNode;
	}

	@Override
	public List<String[]> getCodeDescription(final QueryCriteria criteria) throws QueryException, IOException {
		ArrayList<String[]> lstNode = new ArrayList<String[]>();
		// The entente is required because getQueryString puts it into the no_enten filter.
		if (criteria.getEntente() == null) {
			throw new NullPointerException("entente");
		}
		String query = getQueryString(criteria, DataType.CODE_DESCR);
		Platform.inDebugMode();
		// Same DT key form as getDescription, told apart by the CODE_DESCR ordinal.
		String forHash = criteria.getStringForHashcode() + "DT" + DataType.CODE_DESCR.ordinal();
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.CODE_FACTURATION, forHash, true);
		if (fromCache != null) {
			try {
				return (List<String[]>) fromCache;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		Context contexte = ValidRamq.getInstance().getContext();
		try (QueryProcessor proc = new QueryProcessor(query, contexte);) {
			// using iterator of query processor
			Iter iter = proc.iter();
			Item item;
			while ((item = iter.next()) != null) {
				String node = new XQuery(item.toString()).execute(contexte).toString();
				// each result is "code:description"
				int i = node.indexOf(':');
				// The split is at the first colon, so a description may itself contain colons:
				// 123:Visite:suivi gives 123 and Visite:suivi. A result with no colon makes
				// indexOf return -1, and substring throws.
				String code = node.substring(0, i);
				String desc = node.substring(i + 1, node.length());
				lstNode.add(new String[] { code, desc });
			}
		}
		// Sorted numerically rather than as text, so 9 comes before 10; every code must parse as
		// an Integer or the sort throws NumberFormatException.
		Collections.sort(lstNode, new Comparator<String[]>()

		{

			public int compare(final String[] a, String[] b) {
				Integer cod1 = Integer.valueOf(a[0]);
				Integer cod2 = Integer.valueOf(b[0]);
				return cod1.compareTo(cod2);
			}
		});
		// The sorted list is what gets cached, so later hits come back already ordered.
		CacheService.getServiceInstance().put(CacheService.CODE_FACTURATION, forHash, lstNode);
		return lstNode;
	}

	/**
	 * The templates below hold placeholders that getQueryString replaces. _DATE_ is compared as a
	 * string, so the date must use a fixed-width format whose string order matches date order.
	 * This one is used for ETABLISSEMENT searches. An entry passes when it has no en_cab_seulm, or
	 * one whose dd_effec_attri is after _DATE_ or whose df_effec_attri is before
	 * _DATE_.
	 */
	static String queryListNotCabSlm = "(not(en_cab_seulm) or (en_cab_seulm[dd_effec_attri>'_DATE_' or df_effec_attri<'_DATE_']))";
	/**
	 * Counterpart used for CABINET searches, testing en_etab_seulm in the same way.
	 */
	static String queryListNotEtaSlm = "(not(en_etab_seulm) or (en_etab_seulm[dd_effec_attri>'_DATE_' or df_effec_attri<'_DATE_']))";
	/**
	 * Role template. _SPEC_ becomes _spec for entente 2 and is empty otherwise, which chooses
	 * between liste_role/role and liste_role_spec/role_spec. A role entry passes when its cod_role
	 * is absent or equal to _ROLE_, it began on or before _DATE_, and it had not ended by then.
	 * _CODSPEC_ may add a specialty test.
	 */
	static String queryListRole = "(fn:empty(liste_role_SPEC_) or (liste_role_SPEC_/role_SPEC_[(not(cod_role) or cod_role=_ROLE_) and dd_effec_role<='_DATE_' and (not(df_effec_role) or df_effec_role>'_DATE_')_CODSPEC_]))";
	/**
	 * Age template. A per_age entry passes when its unit J, M or A selects the age in days, months
	 * or years, that age lies within the inclusive limits, and _DATE_ falls in the entry's
	 * effective period. Entries with no liste_per_age pass.
	 */
	static String queryListAge = "(not(fn:exists(liste_per_age)) or (liste_per_age/per_age["
			+ "( (typ_unit_mes_age='J' and age_limit_infe<=_AGEJR_ and age_limit_sup>=_AGEJR_) "
			+ "or (typ_unit_mes_age='M' and age_limit_infe<=_AGEMS_ and age_limit_sup>=_AGEMS_) "
			+ "or (typ_unit_mes_age='A' and age_limit_infe<=_AGEAN_ and age_limit_sup>=_AGEAN_) "
			+ ") and dd_effec_per_age<='_DATE_' and (not(df_effec_per_age) or df_effec_per_age > '_DATE_')]))";

	/**
	 * Builds /cod_fact[no_enten=N]/val_cod_fact, optionally narrowed by a description or code
	 * match, then by one liste_attri predicate joining the site, role and age tests, and finally
	 * ended by the data type suffix.
	 */
	@Override
	protected String getQueryString(final QueryCriteria criteria, final DataType dataType) {
		String nn = "";
		String query = "";
		String type = "";
		// CODE and DESCRIPTION return one text node per match; any other data type leaves the
		// suffix empty.
		if (DataType.CODE.equals(dataType)) {
			type = "/cod_fact/text()";
		} else if (DataType.DESCRIPTION.equals(dataType)) {
			type = "/des_cod_fact/text()";
		} else if (DataType.CODE_DESCR.equals(dataType)) {
			// Joins code and description with a colon, the form getCodeDescription splits apart.
			type = "/fn:string-join((cod_fact/text(),des_cod_fact/text()),':')";
		} else if (DataType.NODE.equals(dataType)) {
			type = "";
		}

		// A codePlusLibre search drops the site, specialty, role and age restrictions and keeps
		// only the entente, the name or code match and the description filter.
		boolean normalSearch = (criteria.getCodePlusLibre() == null ? true : !criteria.getCodePlusLibre());
		boolean cab = normalSearch && QueryCriteria.EtablType.CABINET.equals(criteria.etablType);
		boolean etabl = normalSearch && QueryCriteria.EtablType.ETABLISSEMENT.equals(criteria.etablType);

		String site_restriction = "";
		if (cab) {
			// A cabinet search excludes entries limited to establishments at the date, and an
			// establishment search does the reverse; any other etablType adds no site test.
			site_restriction = queryListNotEtaSlm;
		} else if (etabl) {
			site_restriction = queryListNotCabSlm;
		}
		// The same date fills every _DATE_ placeholder.
		String date = criteria.getDate();
		String spec = "";
		String codeSpec = "";
		// Entente 2 switches the role template to the _spec element names.
		if (normalSearch && new Integer(2).equals(criteria.getEntente())) {
			spec = "_spec";
			if (StringUtils.isNotEmpty(criteria.getCodeSpec())) {
				// The code is left-padded to three characters with zeros, so 7 becomes 007 before
				// it is compared with cod_spec. This test goes only into the role restriction, so
				// it takes effect only when a role is given.
				String cs = StringUtils.leftPad(criteria.getCodeSpec(), 3, '0');
				codeSpec = " and (not(cod_spec) or cod_spec='" + cs + "')";
			}
		}
		String role_restriction = "";
		if (normalSearch && (criteria.getRole() != null)) {
			role_restriction = queryListRole;
		}
		String per_age = "";
		String ageJr = null;
		String ageMs = null;
		String ageAn = null;
		// Ages are read only for a normal search, so a codePlusLibre search never adds the age
		// test.
		if (normalSearch) {
			if (criteria.getAgeJours() != null) {
				ageJr = String.valueOf(criteria.getAgeJours());
			}
			if (criteria.getAgeMonths() != null) {
				ageMs = String.valueOf(criteria.getAgeMonths());
			}
			if (criteria.getAgeYears() != null) {
				ageAn = String.valueOf(criteria.getAgeYears());
			}
		}

		site_restriction = StringUtils.replace(site_restriction, "_DATE_", date);
		if (role_restriction.length() > 0) {
			role_restriction = StringUtils.replace(role_restriction, "_DATE_", date);
			role_restriction = StringUtils.replace(role_restriction, "_SPEC_", spec);
			// The role is inserted as is, without quotes around it.
			role_restriction = StringUtils.replace(role_restriction, "_ROLE_", criteria.getRole().toString());
			role_restriction = StringUtils.replace(role_restriction, "_CODSPEC_", codeSpec);
		}
		// The age test is added as soon as at least one of the three ages is known.
		if ((ageJr != null) || (ageMs != null) || (ageAn != null)) {
			per_age = StringUtils.replace(queryListAge, "_DATE_", date);
			per_age = StringUtils.replace(per_age, "_AGEJR_", ageJr);
			per_age = StringUtils.replace(per_age, "_AGEMS_", ageMs);
			per_age = StringUtils.replace(per_age, "_AGEAN_", ageAn);
		}

		boolean hasSite = site_restriction.length() > 0;
		boolean hasRole = role_restriction.trim().length() > 0;
		boolean hasAge = per_age.trim().length() > 0;
		String site_role_and = "";
		// Worked case: site and age without a role gives site, an empty join, then " and " before
		// age, so the predicate reads site and age. Role and age alone reads role and age, and all
		// three read site and role and age.
		if (hasSite && hasRole) {
			site_role_and = " and ";
		}
		
		String role_age_and = "";
		if ((hasSite || hasRole) && hasAge) {
			role_age_and = " and ";
		}

		// When any test exists, the tests are wrapped as /liste_attri[...]/.., which keeps only
		// val_cod_fact entries having a passing liste_attri and then steps back up to the entry.
		// An entry with no liste_attri is then excluded.
		String liste_attr_criteria_open = "";
		String liste_attr_criteria_close = "";
		if (hasSite || hasRole || hasAge) {
			liste_attr_criteria_open = "/liste_attri[";
			liste_attr_criteria_close = "]/..";
		}
		String filterDescr = "";
		// The exclusion drops entries whose description contains the filter text. It takes effect
		// only when names or codes are given, because the third query form leaves it out.
		if (StringUtils.isNotEmpty(criteria.filterDescr)) {
			// escape for an XQuery string literal
			String escapedFilter = criteria.filterDescr.replace("&", "&amp;").replace("'", "''");
			filterDescr = " and not(contains(des_cod_fact/text(),'" + escapedFilter + "'))";
		}
		// Names take precedence over codes. Names use a full-text match requiring all terms, with
		// wildcards; codes match any of the quoted values.
		if (criteria.names != null) {
			nn = getNamesWithWildcards(criteria.names);
			query = "/cod_fact" + "[no_enten=" + criteria.getEntente() + "]/" + "val_cod_fact"
					+ "[des_cod_fact contains text {" + nn + "} all using wildcards" + filterDescr + "]"
					+ liste_attr_criteria_open + site_restriction + site_role_and + role_restriction
					+ role_age_and + per_age
					+ liste_attr_criteria_close + type;
		} else if (criteria.codes.size() > 0) {
			// With codes 101 and 102 the list becomes '101','102', one quoted string per code.
			String names = "'" + new JoinList("','", criteria.codes).toString() + "'";
			query = "/cod_fact" + "[no_enten=" + criteria.getEntente() + "]/" + "val_cod_fact"
					+ "[cod_fact contains text {" + names + "} any" + filterDescr + "]" + liste_attr_criteria_open
					+ site_restriction + site_role_and + role_restriction + role_age_and
					+ per_age + liste_attr_criteria_close + type;
		} else {
			// With neither names nor codes, every entry of the entente is returned, narrowed only
			// by the attribute tests. codes must not be null when names is null, or the size()
			// check throws first.
			query = "/cod_fact" + "[no_enten=" + criteria.getEntente() + "]/" + "val_cod_fact"
					+ liste_attr_criteria_open + site_restriction + site_role_and 
					+ role_restriction + role_age_and + per_age + liste_attr_criteria_close + type;
		}
		return query;
	}

	@Override
	public Object[] getJavaObjects(final QueryCriteria criteria) {
		Object[] jos = {};
		// A missing criteria or entente gives an empty array rather than an exception.
		if (criteria == null || criteria.getEntente() == null) {
			return jos;
		}
		// The JO suffix separates the converted objects from the string results for the same
		// criteria.
		String forHash = criteria.getStringForHashcode() + "JO";
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.CODE_FACTURATION, forHash, false);
		if (fromCache != null) {
			// Read with the false flag, the cached value is handled as bytes and turned back into
			// the array by deserialize.
			return (Object[]) deserialize((byte[]) fromCache, true);
		}
		// The entente number picks the OMNI or SPEC class set used in getJavaObjectFromNode.
		CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(criteria.entente.intValue());
		try {
			List<String> dataByCriteria = getDataByCriteria(criteria, DataType.NODE);
			// One XStream serves all nodes of this call; getJavaObjectFromNode registers its
			// aliases on it again for each node.
			XStream xs = getXstream();
			jos = new Object[dataByCriteria.size()];
			int i = 0;
			for (String node : dataByCriteria) {
				// An element is null when its node's conversion fails or its entente is neither
				// OMNI nor SPEC, so the array can hold nulls at those positions.
				Object act = getJavaObjectFromNode(entente, node, xs);
				jos[i++] = act;
			}
			CacheService.getServiceInstance().put(CacheService.CODE_FACTURATION, forHash, jos);
			return jos;
		} catch (Exception e) {
			// If getDataByCriteria throws, the empty array is returned; after allocation, a
			// failure returns the partly filled array, uncached.
			logger.log(Level.SEVERE, "getJavaObjects " + criteria, e);
		}
		return jos;
	}

	/**
	 * Generated factories used after binding to add the attribute elements: ofspec for SPEC,
	 * ofomni for OMNI.
	 */
	ObjectFactory ofspec = new ObjectFactory();
	ca.ralvivio.syra.xsd.valid.omni.ObjectFactory ofomni = new ca.ralvivio.syra.xsd.valid.omni.ObjectFactory();

	/**
	 * Turns one serialized val_cod_fact node into an instance of the entente's generated class, or
	 * returns null when conversion fails.
	 */
	@Override
	public Object getJavaObjectFromNode(CProfessionnal.Entente entente, String node, XStream xs) {
		Object jo = null;
		// The entente and the node string form the key.
		String forHash = entente + ":" + node;
		// The node text can be long; identical node text under the same entente hits the same
		// entry.
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.CODE_FACTURATION, forHash, false);
		if (fromCache != null) {
			try {
				jo = deserialize((byte[]) fromCache, true);
				return jo;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		String[] role;
		String[] listRole;
		String[] nomSpec;
		String[] codSpec;
		Class<?> clazzValCod;
		Class<?> clazzListeAttr;
		Class<?> clazzListeElmMes;
		Class<?> clazzElmMes;
		Class<?> clazzListePerAge;
		Class<?> clazzPerAge;
		Class<?> clazzListeRole;
		Class<?> clazzRole;
		Class<?> clazzTypDatAttr;
		
		try {
			boolean hasMedAdmCsst = false;
			boolean hasNoAutor = false;
			boolean hasEnCabSeulm = false;
			boolean hasEnEtabSeul = false;
			String csst = null;
			// Four separate queries read the start dates of med_admn_csst, no_autor, en_cab_seulm
			// and en_etab_seulm by appending a path to the node text, which XQuery evaluates as an
			// element. A failed query is only logged and leaves its flag false.
			try {
				csst = new XQuery(node + "/liste_attri/med_admn_csst/dd_effec_attri/text()")
						.execute(ValidRamq.getInstance().getContext()).toString();
				hasMedAdmCsst = StringUtils.isNotEmpty(csst);
			} catch (IOException e) {
				logger.log(Level.INFO, "Erreur hasMedAdmCsse ", e);
			}

			String autor = null;
			try {
				autor = new XQuery(node + "/liste_attri/no_autor/dd_effec_attri/text()")
						.execute(ValidRamq.getInstance().getContext()).toString();
				hasNoAutor = StringUtils.isNotEmpty(autor);
			} catch (IOException e) {
				logger.log(Level.INFO, "Erreur hasMedAdmCsse ", e);
			}

			String enCab = null;
			try {
				enCab = new XQuery(node + "/liste_attri/en_cab_seulm/dd_effec_attri/text()")
						.execute(ValidRamq.getInstance().getContext()).toString();
				hasEnCabSeulm = StringUtils.isNotEmpty(enCab);
			} catch (IOException e) {
				logger.log(Level.INFO, "Erreur hasMedAdmCsse ", e);
			}

			String enEtab = null;
			try {
				enEtab = new XQuery(node + "/liste_attri/en_etab_seulm/dd_effec_attri/text()")
						.execute(ValidRamq.getInstance().getContext()).toString();
				hasEnEtabSeul = StringUtils.isNotEmpty(enEtab);
			} catch (IOException e) {
				logger.log(Level.INFO, "Erreur hasMedAdmCsse ", e);
			}
			Platform.inDebugMode();
			// A caller may pass null to get a fresh XStream from getXstream.
			if (xs == null) {
				xs = getXstream();
			}
			xs.autodetectAnnotations(true);

			clazzValCod = null;
			clazzListeAttr = null;
			clazzListeElmMes = null;
			clazzElmMes = null;
			clazzListePerAge = null;
			clazzPerAge = null;
			clazzListeRole = null;
			clazzRole = null;
			clazzTypDatAttr = null;

			role = null;
			listRole = null;
			nomSpec = null;
			codSpec = null;

			// Each of role, listRole, nomSpec and codSpec holds the XML element name first and the
			// Java field name second; only SPEC sets codSpec.
			if (CProfessionnal.Entente.OMNI.equals(entente)) {
				role = new String[] { "role", "role" };
				listRole = new String[] { "liste_role", "listeRole" };
				nomSpec = new String[] { "nom", "nom" };
				clazzValCod = CodFact.ValCodFact.class;
				clazzListeAttr = CodFact.ValCodFact.ListeAttri.class;
				clazzListeElmMes = CodFact.ValCodFact.ListeAttri.ListeElmMesur.class;
				clazzElmMes = CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur.class;
				clazzListePerAge = CodFact.ValCodFact.ListeAttri.ListePerAge.class;
				clazzPerAge = CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge.class;
				clazzListeRole = CodFact.ValCodFact.ListeAttri.ListeRole.class;
				clazzRole = CodFact.ValCodFact.ListeAttri.ListeRole.Role.class;
				clazzTypDatAttr = ca.ralvivio.syra.xsd.valid.omni.TypDatAttr.class;
			} else if (CProfessionnal.Entente.SPEC.equals(entente)) {
				role = new String[] { "role_spec", "roleSpec" };
				listRole = new String[] { "liste_role_spec", "listeRoleSpec" };
				nomSpec = new String[] { "nom_spec", "nomSpec" };
				codSpec = new String[] { "cod_spec", "codSpec" };
				clazzValCod = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.class;
				clazzListeAttr = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.class;
				clazzListeElmMes = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur.class;
				clazzElmMes = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur.ElmMesur.class;
				clazzListeRole = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec.class;
				clazzRole = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec.class;
				clazzListePerAge = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListePerAge.class;
				clazzPerAge = ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListePerAge.PerAge.class;
				clazzTypDatAttr = ca.ralvivio.syra.xsd.valid.spec.TypDatAttr.class;
			} else {
				// entente non reconnue
				return jo;
			}
			// Elements without a mapping are skipped rather than failing the whole bind.
			xs.ignoreUnknownElements();
			// The root val_cod_fact maps to the entente's ValCodFact class; each pair of calls
			// below names an element's type and binds it to a field.
			xs.alias("val_cod_fact", clazzValCod);

			xs.alias("cod_fact", String.class);
			xs.aliasField("cod_fact", clazzValCod, "codFact");

			xs.alias("des_cod_fact", String.class);
			xs.aliasField("des_cod_fact", clazzValCod, "desCodFact");

			xs.alias("typ_cod_fact", String.class);
			xs.aliasField("typ_cod_fact", clazzValCod, "typCodFact");

			xs.alias("dd_effec_cod_fact", Date.class);
			xs.aliasField("dd_effec_cod_fact", clazzValCod, "ddEffecCodFact");

			xs.alias("df_effec_cod_fact", Date.class);
			xs.aliasField("df_effec_cod_fact", clazzValCod, "dfEffecCodFact");

			xs.aliasField("liste_attri", clazzValCod, "listeAttri");
			// listeAttri's content list collects its children directly, without a wrapper element;
			// the calls below name which children go into it and as which class.
			xs.addImplicitCollection(clazzListeAttr, "content");

			xs.alias("dd_effec_attri", Date.class);
			xs.aliasField("dd_effec_attri", clazzTypDatAttr, "ddEffecAttri");

			xs.alias("df_effec_attri", Date.class);
			xs.aliasField("df_effec_attri", clazzTypDatAttr, "dfEffecAttri");

			xs.addImplicitCollection(clazzListeAttr, "content", "liste_elm_mesur", clazzListeElmMes);
			xs.addImplicitCollection(clazzListeElmMes, "content", "elm_mesur", clazzElmMes);

			xs.aliasField("elm_mesur", clazzListeElmMes, "elmMesur");
			xs.alias("elm_mesur", clazzElmMes);

			xs.alias("cod_elm_mesur", Integer.class);
			xs.aliasField("cod_elm_mesur", clazzElmMes, "codElmMesur");

			xs.alias("nom_elm_mesur", String.class);
			xs.aliasField("nom_elm_mesur", clazzElmMes, "nomElmMesur");

			xs.alias("typ_unit_mes", String.class);
			xs.aliasField("typ_unit_mes", clazzElmMes, "typUnitMes");

			xs.alias("dd_effec_elm_mesur", Date.class);
			xs.aliasField("dd_effec_elm_mesur", clazzElmMes, "ddEffecElmMesur");

			xs.alias("df_effec_elm_mesur", Date.class);
			xs.aliasField("df_effec_elm_mesur", clazzElmMes, "dfEffecElmMesur");

			// The role list element names differ by entente and come from listRole[0] and role[0].
			xs.addImplicitCollection(clazzListeAttr, "content", listRole[0], clazzListeRole);
			xs.addImplicitCollection(clazzListeRole, "content", role[0], clazzRole);

			xs.aliasField(role[0], clazzListeRole, "content");
			xs.alias("cod_role", BigInteger.class);
			xs.aliasField("cod_role", clazzRole, "codRole");

			xs.alias("nom_role", String.class);
			xs.aliasField("nom_role", clazzRole, "nomRole");

			xs.alias("cod_fact_lie_elm_contx", String.class);
			xs.aliasField("cod_fact_lie_elm_contx", clazzRole, "codFactLieElmContx");

			xs.alias("dd_effec_role", Date.class);
			xs.aliasField("dd_effec_role", clazzRole, "ddEffecRole");

			xs.alias("df_effec_role", Date.class);
			xs.aliasField("df_effec_role", clazzRole, "dfEffecRole");

			// Only SPEC roles carry a specialty code and name.
			if (CProfessionnal.Entente.SPEC.equals(entente)) {
				xs.alias(codSpec[0], BigInteger.class);
				xs.aliasField(codSpec[0], clazzRole, codSpec[1]);

				xs.alias(nomSpec[0], String.class);
				xs.aliasField(nomSpec[0], clazzRole, nomSpec[1]);
			}

			xs.addImplicitCollection(clazzListeAttr, "content", "liste_per_age", clazzListePerAge);
			xs.addImplicitCollection(clazzListePerAge, "content", "per_age", clazzPerAge);
			xs.aliasField("per_age", clazzListePerAge, "content");
			xs.alias("typ_unit_mes_age", String.class);
			xs.aliasField("typ_unit_mes_age", clazzPerAge, "typUnitMesAge");

			xs.alias("age_limit_infe", Integer.class);
			xs.aliasField("age_limit_infe", clazzPerAge, "ageLimitInfe");

			xs.alias("age_limit_sup", Integer.class);
			xs.aliasField("age_limit_sup", clazzPerAge, "ageLimitSup");

			xs.alias("dd_effec_per_age", Date.class);
			xs.aliasField("dd_effec_per_age", clazzPerAge, "ddEffecPerAge");

			xs.alias("df_effec_per_age", Date.class);
			xs.aliasField("df_effec_per_age", clazzPerAge, "dfEffecPerAge");

			// fromXML builds the object graph from the node text; a mapping or parse failure is
			// caught below and yields null.
			jo = xs.fromXML(node);
			
			// The four start dates read before binding are added to listeAttri's content as typed
			// attribute elements, and listeAttri is created first when the node had none. Only
			// each attribute's start date is carried over.
			boolean hasAttr = hasMedAdmCsst || hasNoAutor || hasEnCabSeulm || hasEnEtabSeul;
			if (hasAttr) {
				if (CProfessionnal.Entente.OMNI.equals(entente)) {
					if (((CodFact.ValCodFact) jo).getListeAttri() == null) {
						CodFact.ValCodFact.ListeAttri listeAttri = ofomni.createCodFactValCodFactListeAttri();
						((CodFact.ValCodFact) jo).setListeAttri(listeAttri);
					}
					TypDatAttr typDat;
					if (hasMedAdmCsst) {
						typDat = ofomni.createTypDatAttr();
						// The date text must be in a form the calendar factory can parse;
						// otherwise it throws and the outer catch returns null.
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(csst));
						((CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofomni.createCodFactValCodFactListeAttriMedAdmnCsst(typDat));
					}
					if (hasNoAutor) {
						typDat = ofomni.createTypDatAttr();
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(autor));
						((CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofomni.createCodFactValCodFactListeAttriNoAutor(typDat));
					}
					if (hasEnCabSeulm) {
						typDat = ofomni.createTypDatAttr();
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(enCab));
						((CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofomni.createCodFactValCodFactListeAttriEnCabSeulm(typDat));
					}
					if (hasEnEtabSeul) {
						typDat = ofomni.createTypDatAttr();
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(enEtab));
						((CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofomni.createCodFactValCodFactListeAttriEnEtabSeulm(typDat));
					}
				} else if (CProfessionnal.Entente.SPEC.equals(entente)) {
					// Same steps with the SPEC classes and factory.
					if (((ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) jo).getListeAttri() == null) {
						ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri listeAttri = ofspec
								.createCodFactValCodFactListeAttri();
						((ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) jo).setListeAttri(listeAttri);
					}
					ca.ralvivio.syra.xsd.valid.spec.TypDatAttr typDat;
					if (hasMedAdmCsst) {
						typDat = ofspec.createTypDatAttr();
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(csst));
						((ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofspec.createCodFactValCodFactListeAttriMedAdmnCsst(typDat));
					}
					if (hasNoAutor) {
						typDat = ofspec.createTypDatAttr();
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(autor));
						((ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofspec.createCodFactValCodFactListeAttriNoAutor(typDat));
					}
					if (hasEnCabSeulm) {
						typDat = ofspec.createTypDatAttr();
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(enCab));
						((ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofspec.createCodFactValCodFactListeAttriEnCabSeulm(typDat));
					}
					if (hasEnEtabSeul) {
						typDat = ofspec.createTypDatAttr();
						typDat.setDdEffecAttri(dataFactory.newXMLGregorianCalendar(enEtab));
						((ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) jo).getListeAttri().getContent()
								.add(ofspec.createCodFactValCodFactListeAttriEnEtabSeulm(typDat));
					}
				}
			}

			// The object is cached after the attributes are added, so hits return the completed
			// object. An unknown entente returned earlier and is never cached.
			CacheService.getServiceInstance().put(CacheService.CODE_FACTURATION, forHash, jo);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "getJavaObjectFromNode " + node, e);
			// Any failure yields null and caches nothing for this node.
			jo = null;
		}
		return jo;
	}
}
