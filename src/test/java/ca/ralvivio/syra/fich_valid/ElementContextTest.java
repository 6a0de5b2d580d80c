/*
 * Exercises the ElementContext query against element-context reference data, either directly
 * through the IBaseXQuery interface or through a SyraController route. Each method builds a
 * QueryCriteria, asks for results as XML node strings, "code:text" strings, code/description pairs
 * or Java objects, and prints them, often with the elapsed milliseconds. Node strings are turned
 * into values by appending a path and running the result as an XQuery against the context of the
 * ValidRamq singleton. Only the three methods marked @Test run under JUnit, and only the last two
 * check results with assertions.
 */
package ca.ralvivio.syra.fich_valid;

import static org.junit.Assert.assertEquals;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.query.ElementContext;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.omni.ElmContx;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.junit.Test;

public class ElementContextTest extends BaseTest {

	/**
	 * Sends a request with id "1" to the element-context path of SyraController and times it;
	 * callPrimeService runs before t0, so its cost stays out of the printed time.
	 */
	public void queryElementContextAllTest() {
		callPrimeService();
		long t0 = System.currentTimeMillis();

		SyraController controller = new SyraController();
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", "1");
		controller.getAction("/syra/pref/elmcontx", params);

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- String " +(t1-t0)+"ms");
	}

	public void queryElementContextTest1() throws QueryException, IOException {
		long t0 = System.currentTimeMillis();

		IBaseXQuery dx = new ElementContext();
		CProfessionnal.Entente entente = CProfessionnal.Entente.OMNI;
		// The agreement's value becomes the criteria's agreement number, so one variable drives
		// both the query and the choice of target class below.
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX,
				new Integer(entente.value), null, null, null, null, "2016-03-01", null, null, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		XStream xs = dx.getXstream();
		// With DataType.NODE each string is one XML node, which the XStream from the same query
		// object maps to a Java object.
		for (String s : l) {
			Object act = dx.getJavaObjectFromNode(entente, s, xs);
			// Each agreement has its own generated ValElmContx class, so the cast must match the
			// agreement; with entente fixed to OMNI only the first branch runs, and an agreement
			// other than these two prints nothing.
			if (CProfessionnal.Entente.OMNI.equals(entente)) {
				ElmContx.ValElmContx msg = (ElmContx.ValElmContx) act;
				System.out.println(msg.getCodElmContx() + ": " + msg.getTxtElmContx());
			} else if (CProfessionnal.Entente.SPEC.equals(entente)){
				ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx msg = (ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx) act;
				System.out.println(msg.getCodElmContx() + ": " + msg.getTxtElmContx());
			}
		}

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- String " +(t1-t0)+"ms");
	}

	public void queryElementContextTest2() throws QueryException, IOException {
		long t0 = System.currentTimeMillis();

		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX,
				new Integer(1), new Integer(1), new String[]{"210"}, null, null,
				"2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			// The code treats the node string as an XQuery expression, so appending a child path
			// and text() and running it on the shared context yields one field; code and text take
			// two separate queries per node.
			String code = new XQuery(s + "/cod_elm_contx/text()").execute(contexte).toString();
			String desc = new XQuery(s + "/txt_elm_contx/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}
		
		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- Node " +(t1-t0)+"ms");
	}

	public void queryElementContextTestNames() throws QueryException, IOException {
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX,
			new Integer(1), null, null, "est", null, "2016-03-01",
				null, QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		// getCodeDescription returns one array per element, read as code at index 0 and
		// description at index 1; this criteria passes the text "est" where other tests pass a
		// code list.
		List<String[]> codeDescription = dx.getCodeDescription(criteria);
		for (String[] s : codeDescription) {
			System.out.println(s[0] + ":" + s[1]);
		}
	}

	/**
	 * Asks for six codes at once and prints each node; with no assertion, this test fails only if
	 * the query throws.
	 */
	@Test
	public void queryElementContextTest() throws QueryException, IOException {
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX,
				new Integer(1), new Integer(1), new String[]{"210", "75", "230", "1115", "1690", "480"}, null, null,
				"2016-03-01", null, QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		for (String s : l) {
			System.out.println(s);
		}
	}

	public void queryElementContextForCodeFactTest1() throws QueryException, IOException {
		long t0 = System.currentTimeMillis();

		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, new Integer(2), new Integer(1), null, null, null,
				"2016-03-01", new Integer(2619), QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		// CODE_DESCR returns ready-made strings, so unlike NODE no second query per result is
		// needed.
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- " +(t1-t0)+"ms");
	}

	public void queryElementContextForFactTest1() throws QueryException, IOException {
		long t0 = System.currentTimeMillis();

		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, new Integer(2), new Integer(1), null, null, null,
				"2016-03-01", null, QueryCriteria.CodNiveau.FACTURE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- " +(t1-t0)+"ms");
	}

	public void queryElementContextForCodeFactTest() throws QueryException, IOException {
		long t0 = System.currentTimeMillis();

		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, new Integer(2), new Integer(1), null, null, null,
				"2016-03-01", new Integer(2619), QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);

		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			// string-join builds "code:text" in one query per node, the same shape CODE_DESCR
			// returns, as in "190:Patient inscrit auprès du médecin" asserted below.
			String description = new XQuery(s + "/fn:string-join((cod_elm_contx/text(),txt_elm_contx/text()),':')").execute(contexte).toString();
			System.out.println(description);
		}

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- " +(t1-t0)+"ms");
	}

	/**
	 * Overload for a caller-built criteria; the criteria must carry a code fact, because
	 * getCodeFact() is dereferenced for the heading line.
	 */
	public void queryElementContextForCodeFactTest(QueryCriteria criteria) throws QueryException, IOException {
		long t0 = System.currentTimeMillis();
		IBaseXQuery dx = new ElementContext();
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		System.out.println("------ " + criteria.getCodeFact().toString());
		for (String s : l) {
			System.out.println(s);
		}

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- " +(t1-t0)+"ms");
	}

	public void queryElementContextAllTest2() throws QueryException, IOException {
		IBaseXQuery dx = new ElementContext();

		// Priming runs before t0, so the printed time covers only the query below, which leaves
		// the second integer null and so is broader than the queries above.
		primeService();

		long t0 = System.currentTimeMillis();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, new Integer(2), null, null, null, null,
				"2016-03-01", null, QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}
		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- " +(t1-t0)+"ms");

	}

	public void queryElementContextForFactTest() throws QueryException, IOException {
		long t0 = System.currentTimeMillis();

		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, new Integer(2), new Integer(1), null, null, null,
				"2016-03-01", null, QueryCriteria.CodNiveau.FACTURE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- " + (t1 - t0) + "ms");
	}

	/**
	 * Warms up the element-context query with a one-code lookup. The overriding method declares no
	 * checked exceptions, so QueryException and IOException are caught and printed here. Each
	 * result prints a dot, and a space ends the row.
	 */
	@Override
	public void primeService() {
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, new Integer(1), new Integer(1), new String[]{"190"}, null, null,
				"2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		try {
			List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
			for (String s : l) {
				System.out.print(".");
			}
			System.out.print(" ");
		} catch (QueryException | IOException e) {
			e.printStackTrace();
		}
	}

	@Test
	public void anElementsCodeAndTextAreReadByItsCode() throws QueryException, IOException {
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX, 1, null, new String[] { "190" }, null,
				null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		// List equality needs exactly one result equal to this string, so an extra match or
		// different text fails the test.
		assertEquals(Arrays.asList("190:Patient inscrit auprès du médecin"),
				new ElementContext().getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR));
	}

	@Test
	public void anElementFoundByItsCodeBecomesItsObject() {
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX, 1, null, new String[] { "210" }, null,
				null, "2016-03-01", null, QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, QueryCriteria.EtablType.SO);
		// getJavaObjects returns an untyped array; the cast to the OMNI ValElmContx class requires
		// the object found for agreement number 1 to be of that class, and its code is compared as
		// the number 210.
		Object[] found = new ElementContext().getJavaObjects(criteria);
		assertEquals(1, found.length);
		assertEquals(210, ((ElmContx.ValElmContx) found[0]).getCodElmContx());
	}
}
