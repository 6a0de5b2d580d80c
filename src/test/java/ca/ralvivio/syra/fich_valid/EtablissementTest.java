/*
 * Runs establishment-related queries through InfoEtablissement, SecteurActivite and the etabl
 * route of SyraController, printing what comes back. Only queryEtablNodeAllTest is marked @Test;
 * the others run only when called.
 */
package ca.ralvivio.syra.fich_valid;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.InfoEtablissement;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.query.SecteurActivite;
import ca.ralvivio.syra.util.ValidRamq;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.junit.Test;

public class EtablissementTest extends BaseTest {

	/**
	 * Checked query exceptions are printed rather than rethrown, so only an unchecked exception
	 * fails this test; each pair prints as code, colon, description.
	 */
	@Test
	public void queryEtablNodeAllTest() {
		callPrimeService();
		IBaseXQuery dx = new InfoEtablissement();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.INFO_ETAB,
			new Integer(1), null, null, null, null, null, null, null, QueryCriteria.EtablType.SO);
		try {
			List<String[]> l = dx.getCodeDescription(criteria);
			for (String[] s : l) {
				System.out.println(s[0] + ":" + s[1]);
			}
		} catch (QueryException | IOException e) {
			e.printStackTrace();
		}
	}

	public void queryEtablAllTest() {
		callPrimeService();
		long t0 = System.currentTimeMillis();

		SyraController controller = new SyraController();
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", "1");
		controller.getAction("/syra/pref/etabl", params);

		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- String " +(t1-t0)+"ms");
	}

	/**
	 * Passes the text "hotel" where other criteria pass a code list, then reads cod_fact and
	 * des_cod_fact by appending each path to the returned node string and running it against the
	 * ValidRamq context.
	 */
	public void queryByNameTest() throws QueryException, IOException {
		SecteurActivite dx = new SecteurActivite();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.INFO_ETAB,
				new Integer(1), new Integer(1), null, "hotel", null,
				"2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			String code = new XQuery(s + "/cod_fact/text()").execute(contexte).toString();
			String desc = new XQuery(s + "/des_cod_fact/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}

	}

	/**
	 * Most criteria fields are null here, including the date and level, leaving only the model
	 * type, the number 1 and EtablType.SO to select results.
	 */
	public void queryElementContextTest() throws QueryException, IOException {
		SecteurActivite dx = new SecteurActivite();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.INFO_ETAB,
				new Integer(1), null, null, null, null, null, null, null, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}
	}

	/**
	 * Warm-up query for one code through SecteurActivite with model type SECT_ACTIV. Checked
	 * exceptions are caught because the overriding method declares none, and each result prints
	 * one dot.
	 */
	@Override
	public void primeService() {
		IBaseXQuery dx = new SecteurActivite();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.SECT_ACTIV, new Integer(1), new Integer(1), new String[]{"190"}, null, null,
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
}
