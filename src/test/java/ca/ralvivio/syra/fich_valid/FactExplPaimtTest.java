/*
 * Reads payment-explanation data from one XML file under src/test/resources through FactExplPaimt,
 * which takes an identifier and the file list when it is built. Each method asks for a different
 * DataType and maps the results with the query's XStream. Only queryBaseDataExplPaimtTest is
 * marked @Test.
 */
package ca.ralvivio.syra.fich_valid;

import ca.ralvivio.syra.models.CExplPaimt;
import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CProfExplPmt;
import ca.ralvivio.syra.query.FactExplPaimt;
import ca.ralvivio.syra.query.IBaseXExplPaimtQuery;
import ca.ralvivio.syra.query.QueryCriteria;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.List;

import org.basex.query.QueryException;
import org.junit.Test;

public class FactExplPaimtTest extends BaseTest {

	public void queryAllListeFactPaimtTest() throws QueryException, IOException {
		String[] files = new String[]{"src/test/resources/expl_xml/EX20161020127215.xml"};
		String uid = "uid12234";
		FactExplPaimt dx = new FactExplPaimt(uid, files);

		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.EXPL_PAIMT, null);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXExplPaimtQuery.DataType.ALL_NODE);
		XStream xs = dx.getXstream();
		for (String s : l) {
			Object act = dx.geProfExplPmtFromNode(s, xs);
			CProfExplPmt msg = (CProfExplPmt) act;
			System.out.println(msg.toString());
		}
	}

	public void queryOneFactPaimtTest() throws QueryException, IOException {
		String[] files = new String[]{"src/test/resources/expl_xml/EX20161020127215.xml"};
		String uid = "uid12234";
		FactExplPaimt dx = new FactExplPaimt(uid, files);

		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.EXPL_PAIMT, null);
		// noRfp is a public field, set after construction and before the FACT_PAIMT query receives
		// the criteria.
		criteria.noRfp = 10007624942L;

		List<String> l = dx.getDataByCriteria(criteria, IBaseXExplPaimtQuery.DataType.FACT_PAIMT);
		XStream xs = dx.getXstream();
		for (String s : l) {
			Object act = dx.getFactExplPmtFromNode(s, xs);
			CFactExplPmt msg = (CFactExplPmt) act;
			System.out.println(msg.toString());
		}
	}

	@Test
	public void queryBaseDataExplPaimtTest() throws QueryException, IOException {
		String[] files = new String[]{"src/test/resources/expl_xml/EX20161020127215.xml"};
		String uid = "uid12234";
		FactExplPaimt dx = new FactExplPaimt(uid, files);

		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.EXPL_PAIMT, null);

		List<String> l = dx.getDataByCriteria(criteria, IBaseXExplPaimtQuery.DataType.BASE_DATA);

		CExplPaimt explPaimt = new CExplPaimt();
		for (String s : l) {
			// Each BASE_DATA string is split on ':' and read as four parts in this order, so fewer
			// parts throw ArrayIndexOutOfBoundsException. The break keeps only the first string,
			// and an empty list leaves the fields unset.
			String [] b = s.split(":");
			explPaimt.datCoupPer = b[0];
			explPaimt.datEtatCpt = b[1];
			explPaimt.ddPerFact = b[2];
			explPaimt.dfPerFact = b[3];
			break;
		}

		System.out.println(explPaimt.toString());
	}

	/**
	 * The hook runs no query here; it only prints a message.
	 */
	@Override
	public void primeService() {
		System.out.println("nothing to prime...");
	}
}
