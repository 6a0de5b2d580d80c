/*
 * Reads payment-explanation XML under /expl_calculs from a database context that OpenXmlDb opens
 * for a uid and a list of files, and turns the matching nodes into model objects with XStream and
 * the converters from the parent class. getJavaObjects picks the path. With no noRfp it reads
 * every prof node as CProfExplPmt, and otherwise it reads the fact_paimt nodes whose no_fact_ramq
 * equals noRfp as CFactExplPmt. Nothing here is cached.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CProfExplPmt;
import ca.ralvivio.syra.util.OpenXmlDb;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;

public class FactExplPaimt extends IBaseXExplPaimtQuery {

	protected static final Logger logger = Logger.getLogger(FactExplPaimt.class
			.getName());

	public FactExplPaimt(String uid, String[] files) {
		setContext(uid, files);
	}

	/**
	 * The context stays unset when OpenXmlDb returns no instance for this uid and file list.
	 */
	private void setContext(String uid, String[] files) {
		List<String> lstFile = new ArrayList<String>(1);

		for (String string : files) {
			lstFile.add(string);
		}
		OpenXmlDb openXmlDb = OpenXmlDb.getInstance(uid, lstFile);
		if (openXmlDb != null) {
			context = openXmlDb.getContext();
		}

	}

	@Override
	public List<String> getDataByCriteria(QueryCriteria criteria,
			DataType dataType) throws QueryException, IOException {

		List<String> lstNode = new ArrayList<String>();
		String query = getQueryString(criteria, dataType);

		try (QueryProcessor proc = new QueryProcessor(query, context)) {
			Iter iter = proc.iter();
			Item item;

			// Each item is an XQuery expression, and running it against the same context gives the
			// node's XML text.
			while ((item = iter.next()) != null) {
				String node = new XQuery(item.toString())
						.execute(context);
				lstNode.add(node);

			}

		}

		return lstNode;
	}

	@Override
	protected String getQueryString(QueryCriteria criteria, DataType dataType) {
		String type = "";

		if (DataType.FACT_PAIMT.equals(dataType)) {
			// The invoice number is compared as text through no_fact_ramq/text().
			type = "liste_profs/prof/liste_fact_paimt/fact_paimt[no_fact_ramq/text()="
					+ criteria.noRfp + "]";
		} else if (DataType.BASE_DATA.equals(dataType)) {
			// Joins five header values with ':' in this order: cut-off date, statement date,
			// period start, period end, transmission number.
			type = "fn:string-join((dat_coup_per/text(),dat_etat_cpt/text(),dd_per_fact/text(),df_per_fact/text(),no_trnsm/text()),':')";
		} else if (DataType.ALL_NODE.equals(dataType)) {
			type = "liste_profs/prof";
		}

		// A data type not listed above leaves type empty, so the query becomes just
		// "/expl_calculs/".
		String query = "/expl_calculs/" + type;
		return query;
	}

	@Override
	public CFactExplPmt getFactExplPmtFromNode(String node,
			XStream xs) {

		CFactExplPmt explPmt = null;

		try {
			if (xs == null) {
				xs = getXstream();
			}

			xs.alias("fact_paimt", CFactExplPmt.class);

			// The converter is registered on the given instance, so it stays active for every node
			// later read with it.
			xs.registerConverter(new IBaseXExplPaimtQuery.FactExplPmtConverter());

			explPmt = (CFactExplPmt) xs.fromXML(node);

		} catch (Exception e) {

			logger.log(Level.SEVERE, "getJavaObjectFromNode " + node, e);
		}
		return explPmt;
	}

	@Override
	public CProfExplPmt geProfExplPmtFromNode(String node,
			XStream xs) {

		CProfExplPmt explPmt = null;

		try {
			if (xs == null) {
				xs = getXstream();
			}

			xs.alias("prof", CProfExplPmt.class);

			xs.registerConverter(new IBaseXExplPaimtQuery.FactProfConverter());

			explPmt = (CProfExplPmt) xs.fromXML(node);

		} catch (Exception e) {

			logger.log(Level.SEVERE, "getJavaObjectFromNode " + node, e);
		}
		return explPmt;
	}

	@Override
	public Object[] getJavaObjects(QueryCriteria criteria) {
		Object[] jos = new Object[] {};

		try {
			// noRfp picks both the query and the converter, so a null noRfp gives prof objects and
			// a set one gives invoice objects.
			List<String> dataByCriteria = getDataByCriteria(criteria,
					criteria.noRfp == null ? DataType.ALL_NODE
							: DataType.FACT_PAIMT);

			XStream xs = getXstream();

			jos = new Object[dataByCriteria.size()];

			int i = 0;
			for (String node : dataByCriteria) {
				jos[i++] = criteria.noRfp == null ? geProfExplPmtFromNode(node,
						xs) : getFactExplPmtFromNode(node, xs);
			}

		} catch (Exception e) {
			logger.log(Level.SEVERE, "getJavaObjects " + criteria, e);
		}

		return jos;
	}
}
