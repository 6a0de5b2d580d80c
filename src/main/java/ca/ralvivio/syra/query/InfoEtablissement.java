/*
 * Answers lookups on the establishment records (val_etab under /info_etab) in the XML database
 * reached through the ValidRamq BaseX context. It can return codes, descriptions, code/description
 * pairs, holiday entries or ValEtab objects built with XStream. getQueryString turns the criteria
 * into a path or full-text query over /info_etab/val_etab/liste_no_etab/no_etab. The list methods
 * run that query with a QueryProcessor and evaluate each item's string form again as its own
 * XQuery, keeping the serialized result. Most lookups first check the shared ETABLISSEMENT cache
 * region under a key made from the criteria plus a method-specific tag, and store their result
 * there once the query succeeds. getJavaObjects chains getDataByCriteria with the NODE type into
 * getJavaObjectFromNode.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.CacheService;
import ca.ralvivio.syra.models.CProfessionnal.Entente;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.InfoEtab.ValEtab;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;

public class InfoEtablissement extends IBaseXQuery {

	protected final static Logger logger = Logger.getLogger(InfoEtablissement.class.getName());

	/**
	 * Retourne la description « code:nom » de l'établissement désigné par le noeud des critères
	 * 
	 * @param criteria
	 * @return
	 */
	@Override
	public String getDescription(final QueryCriteria criteria) {
		String description = "";
		try {
			// The "DT" tag plus the ordinal keeps this entry apart from the results other methods
			// cache for the same criteria under "DBCDT", "DTA", "DTAS" and "JO".
			final String forHash = criteria.getStringForHashcode() + "DT" + DataType.DESCRIPTION.ordinal();
			final Object fromCache = CacheService.getServiceInstance().getValue(CacheService.ETABLISSEMENT, forHash, true);
			if (fromCache != null) {
				try {
					// If the cached value has another type, the cast throws, the exception is
					// printed and the method falls through to a fresh query.
					return (String) fromCache;
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}

			final Context contexte = ValidRamq.getInstance().getContext();
			// criteria.node must denote a no_etab element: its own id_lieu_phys gives the code,
			// and two levels up the enclosing val_etab gives the name, so the result reads like
			// "123:Hopital A".
			final String code = new XQuery(criteria.node + "/id_lieu_phys/text()").execute(contexte).toString();
			final String desc = new XQuery(criteria.node + "/../../nom_etab/text()").execute(contexte).toString();

			description = code + ":" + desc;
			// Only a completed lookup is cached; on IOException nothing is stored and the empty
			// string is returned.
			CacheService.getServiceInstance().put(CacheService.ETABLISSEMENT, forHash, description);
			return description;
		} catch (final IOException e) {
			logger.log(Level.SEVERE, "getDescription " + criteria, e);
		}
		return description;

	}

	/**
	 * Retourne la même description que getDescription
	 * 
	 * @param criteria
	 * @return
	 */
	@Override
	public String getDescriptionLong(final QueryCriteria criteria) {
		return getDescription(criteria);
	}

	/**
	 * Retourne une liste de codes ou noms d'établissements dans la base de données valide selon les critères de recherche
	 * 
	 * @param criteria
	 * @param dataType
	 * @return
	 * @throws QueryException
	 * @throws IOException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<String> getDataByCriteria(final QueryCriteria criteria, final DataType dataType) throws QueryException,
			IOException {
		final List<String> lstNode = new ArrayList<String>();
		// The dataType ordinal is part of the key, so CODE, DESCRIPTION and NODE results for the
		// same criteria never overwrite each other.
		final String forHash = criteria.getStringForHashcode() + "DBCDT" + dataType.ordinal();
		final Object fromCache = CacheService.getServiceInstance()
				.getValue(CacheService.ETABLISSEMENT, forHash, true);
		if (fromCache != null) {
			try {
				return (List<String>) fromCache;
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		final String query = getQueryString(criteria, dataType);
		final Context contexte = ValidRamq.getInstance().getContext();

		// try-with-resources closes the processor, and the cache put inside the block runs only if
		// the whole iteration finished without an exception.
		try (QueryProcessor proc = new QueryProcessor(query, contexte)) {
			final Iter iter = proc.iter();
			for (Item item; (item = iter.next()) != null;) {
				// Each item's string form is evaluated again against the same context, and the
				// serialized result of that second query is stored, one entry per item in query
				// order.
				final String node = new XQuery(item.toString()).execute(contexte).toString();
				lstNode.add(node);
			}
			CacheService.getServiceInstance().put(CacheService.ETABLISSEMENT, forHash, lstNode);
		}
		return lstNode;
	}

	/**
	 * Retourne une liste de listes de chaines contenant le code et la description d'établissements dans la base de données valide
	 * selon les critères de recherche
	 * 
	 * @param criteria
	 * @return
	 * @throws QueryException
	 * @throws IOException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<String[]> getCodeDescription(final QueryCriteria criteria) throws QueryException, IOException {
		final List<String[]> lstNode = new ArrayList<String[]>();
		final String forHash = criteria.getStringForHashcode() + "DTA" + DataType.CODE_DESCR.ordinal();
		final Object fromCache = CacheService.getServiceInstance()
				.getValue(CacheService.ETABLISSEMENT, forHash, true);
		if (fromCache != null) {
			try {
				return (List<String[]>) fromCache;
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		final String codeQuery = getQueryString(criteria, DataType.CODE);
		// getQueryString appends the type suffix last in every branch, so the CODE query always
		// ends with "/id_lieu_phys/text()". Cutting at its last occurrence leaves the path to the
		// matching no_etab elements, and the join is then evaluated relative to each one. For
		// example, codes {'A1'} give ".../no_etab[id_lieu_phys contains text {'A1'} any using
		// wildcards]/fn:string-join(...)".
		final String query = codeQuery.substring(0, codeQuery.lastIndexOf("/id_lieu_phys/text()"))
				+ "/fn:string-join((fn:encode-for-uri(fn:string-join(id_lieu_phys/text(), '')),"
				+ "fn:encode-for-uri(fn:string-join(../../nom_etab/text(), '')),"
				+ "fn:encode-for-uri(fn:string-join(../../typ_etab/text(), '')),"
				+ "fn:encode-for-uri(fn:string-join(../../catg_etab/text(), '')),"
				+ "fn:encode-for-uri(fn:string-join(../../adresse/text(), '')),"
				+ "fn:encode-for-uri(fn:string-join(../../municipalite/text(), ''))), ':')";
		final Context contexte = ValidRamq.getInstance().getContext();

		try (QueryProcessor proc = new QueryProcessor(query, contexte)) {
			final Iter iter = proc.iter();
			for (Item item; (item = iter.next()) != null;) {
				final String node = new XQuery(item.toString()).execute(contexte).toString();
				// Parts are, in order: code, name, type, category, address, municipality. Each part
				// is percent-encoded and always present, possibly empty. For example,
				// "123:Hopital%20A:X:Y:1%20rue%20B:Ville" gives {"123",
				// "Hopital A (X-Y) , 1 rue B, Ville"}.
				final String[] data = node.split("\\:", -1);
				for (int i = 0; i < data.length; i++) {
					// URLDecoder turns '+' into a space, but fn:encode-for-uri writes '+' as %2B
					// and spaces as %20 in UTF-8, so decoding with "UTF-8" restores the original
					// text, including any ':' inside a field.
					data[i] = URLDecoder.decode(data[i], "UTF-8");
				}

				// Every joined string has six parts.
				final String code = data[0];
				final String nom = data[1];
				final String typ = data[2];
				final String catg = data[3];
				String adrCity = "";
				// Address and municipality each add ", value" only when non-empty, so a record
				// with neither yields "Nom (X-Y) " with its trailing space.
				if (data[4].length() > 0) {
					adrCity = ", " + data[4];
				}
				if (data[5].length() > 0) {
					adrCity += ", " + data[5];
				}

				lstNode.add(new String[] { code, nom + " (" + typ + "-" + catg + ") " + adrCity });

			}
			CacheService.getServiceInstance().put(CacheService.ETABLISSEMENT, forHash, lstNode);
		}
		return lstNode;
	}

	/**
	 * Retourne une liste de listes de chaines contenant le code et la description d'établissements dans la base de données valide
	 * selon les critères de recherche
	 * 
	 * @param criteria
	 * @return
	 * @throws QueryException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public List<String[]> getCodesDescription(final QueryCriteria criteria) throws QueryException, IOException {
		final List<String[]> lstNode = new ArrayList<String[]>();
		// "DTAS" differs from getCodeDescription's "DTA" although both use the CODE_DESCR ordinal,
		// so the two output formats never share a cache entry.
		final String forHash = criteria.getStringForHashcode() + "DTAS" + DataType.CODE_DESCR.ordinal();
		final Object fromCache = CacheService.getServiceInstance()
				.getValue(CacheService.ETABLISSEMENT, forHash, true);
		if (fromCache != null) {
			try {
				return (List<String[]>) fromCache;
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		// The NODE query ends in "/../..", which climbs from each matching no_etab to its
		// val_etab. Path steps return distinct nodes, so an establishment with several no_etab
		// entries appears once.
		final String query = getQueryString(criteria, DataType.NODE);
		final Context contexte = ValidRamq.getInstance().getContext();

		try (QueryProcessor proc = new QueryProcessor(query, contexte)) {
			final Iter iter = proc.iter();
			for (Item item; (item = iter.next()) != null;) {
				final String node = new XQuery(item.toString()).execute(contexte).toString();

				// node is the serialized val_etab element, so appending a path builds an XQuery
				// that constructs that element and reads the field from the copy.
				final String code = new XQuery(node + "/liste_no_etab/no_etab/id_lieu_phys/text()").execute(contexte).toString();
				final String nom = new XQuery(node + "/nom_etab/text()").execute(contexte).toString();
				final String typ = new XQuery(node + "/typ_etab/text()").execute(contexte).toString();
				final String catg = new XQuery(node + "/catg_etab/text()").execute(contexte).toString();
				final String adrs = new XQuery(node + "/adresse/text()").execute(contexte).toString();
				final String city = new XQuery(node + "/municipalite/text()").execute(contexte).toString();
				final String desc = new JoinList(", ", nom, adrs, city).toString();
				lstNode.add(new String[] { code, "[" + typ + "-" + catg + "] " + desc });
			}
			CacheService.getServiceInstance().put(CacheService.ETABLISSEMENT, forHash, lstNode);
		}
		return lstNode;
	}

	/**
	 * Interroge le calendrier des jours fériés de l'établissement pour la date donnée
	 * 
	 * @param entente
	 * @param node
	 * @param date
	 * @return
	 * @throws QueryException
	 * @throws IOException
	 */
	public String getJourFerie(final Integer entente, final String node, final String date) throws QueryException, IOException {
		String description = "";
		try {

			// The node climbs two levels to val_etab, where calen_jour_ferie lives; a jr_ferie
			// matches only when dt_jr_ferie equals date as text, so the date must use the stored
			// format.
			final Context contexte = ValidRamq.getInstance().getContext();
			// les apostrophes sont doublées pour rester dans le littéral XQuery
			description = new XQuery(node + "/../../calen_jour_ferie/liste_jour_ferie/jr_ferie[dt_jr_ferie='"
					+ String.valueOf(date).replace("'", "''") + "']").execute(contexte).toString();
		} catch (final IOException e) {
			// Logged failures leave description empty, which the caller receives instead of an
			// exception.
			logger.log(Level.SEVERE, "getJourFerie " + entente + ", " + node + ", " + date, e);
		}
		return description;

	}

	/*
	 * (non-Javadoc)
	 * @see ca.ralvivio.syra.query.IBaseXQuery#getQueryString(ca.ralvivio.syra.query.QueryCriteria,
	 * ca.ralvivio.syra.query.IBaseXQuery.DataType)
	 */
	@Override
	protected String getQueryString(final QueryCriteria criteria, final DataType dataType) {
		String nn = "";
		String type = "";
		// Any other dataType leaves type empty. The names and default branches then return
		// val_etab elements, while the codes branch returns no_etab elements.
		if (DataType.CODE.equals(dataType)) {
			type = "/id_lieu_phys/text()";
		} else if (DataType.DESCRIPTION.equals(dataType)) {
			type = "/nom_etab/text()";
		} else if (DataType.CODE_DESCR.equals(dataType)) {
			type = "/fn:string-join((id_lieu_phys/text(),../../nom_etab/text(),../../typ_etab/text(),../../catg_etab/text(),../../adresse/text(),../../municipalite/text()), ':')";
		} else if (DataType.NODE.equals(dataType)) {
			type = "/../..";
		}

		if (criteria.names != null) {
			nn = getNamesWithWildcards(criteria.names);
			// nn comes from getNamesWithWildcards; "all using wildcards" requires every term to
			// match nom_etab.
			final String q = "/info_etab/val_etab[nom_etab contains text {" + nn + "} all using wildcards]";
			if (type.length() == 0) {
				return q;
			} else {
				return q + "/liste_no_etab/no_etab" + type;
			}
		} else if (criteria.codes.size() > 0) {
			final StringBuilder names = new StringBuilder();
			// Each code becomes a quoted literal and the list is comma-separated: {"A1", "B'2"}
			// gives 'A1','B''2', and "any" lets one match suffice.
			for (final Object code : criteria.codes) {
				if (names.length() > 0) {
					names.append(',');
				}
				names.append('\'').append(toXQueryLiteralContent(String.valueOf(code))).append('\'');
			}
			return "/info_etab/val_etab/liste_no_etab/no_etab[id_lieu_phys contains text {" + names
					+ "} any using wildcards]" + type;

		} else {
			if (type.length() == 0) {
				return "/info_etab/val_etab";
			} else {
				return "/info_etab/val_etab/liste_no_etab/no_etab" + type;
			}
		}

	}

	/**
	 * Prépare une valeur pour un littéral XQuery délimité par des apostrophes
	 * 
	 * @param value
	 * @return
	 */
	private static String toXQueryLiteralContent(final String value) {
		// Inside an XQuery string literal, & starts a character or entity reference and a lone
		// apostrophe ends the literal, so "O'Brien & Co" becomes "O''Brien &amp; Co".
		return value.replace("&", "&amp;").replace("'", "''");
	}

	/*
	 * (non-Javadoc)
	 * @see ca.ralvivio.syra.query.IBaseXQuery#getJavaObjects(ca.ralvivio.syra.query.QueryCriteria)
	 */
	@Override
	public ValEtab[] getJavaObjects(final QueryCriteria criteria) {
		ValEtab[] jos = new ValEtab[0];

		final String forHash = criteria.getStringForHashcode() + "JO";
		final Object fromCache = CacheService.getServiceInstance()
				.getValue(CacheService.ETABLISSEMENT, forHash, false);
		if (fromCache != null) {
			try {
				// The stored entry is read back as a byte array and passed to deserialize; any
				// failure falls through to rebuilding the array.
				return (ValEtab[]) deserialize((byte[]) fromCache, true);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// récupère tous les objets XML de la base de données Valid
			final List<String> dataByCriteria = getDataByCriteria(criteria, DataType.NODE);
			final XStream xs = getXstream();
			// crée autant d'établissements que XML :
			jos = new ValEtab[dataByCriteria.size()];
			int i = 0;
			for (final String node : dataByCriteria) {
				final ValEtab act = getJavaObjectFromNode(null, node, xs);
				jos[i++] = act;
			}

			CacheService.getServiceInstance().put(CacheService.ETABLISSEMENT, forHash, jos);
			return jos;
		} catch (final Exception e) {
			logger.log(Level.SEVERE, "getJavaObjects " + criteria, e);
			return jos;
		}
	}

	/**
	 * Construit un établissement à partir de l'information Valid
	 * 
	 * @param entente
	 *            : entente courante pour l'application
	 * @param node
	 *            : l'information Valid
	 * @return
	 */
	@Override
	public ValEtab getJavaObjectFromNode(final Entente entente, final String node, XStream xs) {
		ValEtab valEtab = null;
		// The XML text itself is the key, so identical serialized records map to one cached
		// ValEtab.
		final String forHash = node;
		final Object fromCache = CacheService.getServiceInstance().getValue(CacheService.ETABLISSEMENT, forHash, false);
		if (fromCache != null) {
			try {
				return (ValEtab) deserialize((byte[]) fromCache, true);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// Called alone, the method gets a fresh instance from getXstream; getJavaObjects
			// passes one instance for its whole loop, and the aliases below are registered on it
			// again at each call.
			if (xs == null) {
				xs = getXstream();
			}

			// Met à jour le xstream avec les mapping entités/Objets Java et les classes concernée.
			xs.alias("val_etab", ValEtab.class);

			xs.alias("liste_no_etab", ValEtab.ListeNoEtab.class);

			xs.aliasField("liste_no_etab", ValEtab.class, "listeNoEtab");
			xs.addImplicitCollection(ValEtab.ListeNoEtab.class, "content", "no_etab", ValEtab.ListeNoEtab.NoEtab.class);

			xs.alias("calen_jour_ferie", ValEtab.CalenJourFerie.class);
			xs.aliasField("calen_jour_ferie", ValEtab.class, "calenJourFerie");

			xs.aliasField("liste_jour_ferie", ValEtab.CalenJourFerie.class, "listeJourFerie");

			xs.addImplicitCollection(ValEtab.CalenJourFerie.ListeJourFerie.class, "content", "jr_ferie",
					ValEtab.CalenJourFerie.ListeJourFerie.JrFerie.class);

			xs.alias("nom_etab", String.class);
			xs.aliasField("nom_etab", ValEtab.class, "nomEtab");

			xs.alias("catg_etab", String.class);
			xs.aliasField("catg_etab", ValEtab.class, "catgEtab");

			xs.alias("typ_etab", String.class);
			xs.aliasField("typ_etab", ValEtab.class, "typEtab");

			xs.alias("cod_rss", String.class);
			xs.aliasField("cod_rss", ValEtab.class, "codRss");

			xs.alias("nom_rss", String.class);
			xs.aliasField("nom_rss", ValEtab.class, "nomRss");

			xs.alias("adresse", String.class);
			xs.aliasField("adresse", ValEtab.class, "adresse");

			xs.alias("municipalite", String.class);
			xs.aliasField("municipalite", ValEtab.class, "municipalite");

			xs.alias("cod_pos", String.class);
			xs.aliasField("cod_pos", ValEtab.class, "codPos");

			// Jour férié

			xs.alias("dt_jr_ferie", Date.class);
			// dt_jr_ferie, typ_jr_ferie and dat_creat_calen are read through XStream's converters
			// for Date, BigInteger and XMLGregorianCalendar, so their text must follow the formats
			// those converters accept.
			xs.aliasField("dt_jr_ferie", ValEtab.CalenJourFerie.ListeJourFerie.JrFerie.class, "dtJrFerie");

			xs.alias("typ_jr_ferie", BigInteger.class);
			xs.aliasField("typ_jr_ferie", ValEtab.CalenJourFerie.ListeJourFerie.JrFerie.class, "typJrFerie");

			xs.alias("dat_creat_calen", XMLGregorianCalendar.class);
			xs.aliasField("dat_creat_calen", ValEtab.CalenJourFerie.class, "datCreatCalen");

			xs.alias("id_lieu_phys", String.class);

			xs.aliasField("id_lieu_phys", ValEtab.ListeNoEtab.NoEtab.class, "idLieuPhys");

			// Conversion de XML vers Java.
			valEtab = (ValEtab) xs.fromXML(node);

			// Only a successful conversion is cached; any exception is logged and null is
			// returned.
			CacheService.getServiceInstance().put(CacheService.ETABLISSEMENT, forHash, valEtab);
		} catch (final Exception e) {
			logger.log(Level.SEVERE, "getJavaObjectFromNode " + node, e);
		}
		return valEtab;
	}

}
