/*
 * Queries locality codes through CodeLocalite and repeats the establishment and sector queries
 * used in EtablissementTest, printing the results. Only queryEtablNodeAllTest is marked @Test, and
 * it catches checked exceptions, so only an unchecked one fails it.
 */
package ca.ralvivio.syra.fich_valid;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.query.CodeLocalite;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.query.SecteurActivite;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.CodLocal;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.junit.Test;

public class LocalTest extends BaseTest {

	@Test
	public void queryEtablNodeAllTest() {
		callPrimeService();
		CodeLocalite dx = new CodeLocalite();
		CProfessionnal.Entente entente = CProfessionnal.Entente.OMNI;
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_LOCAL,
			new Integer(entente.value), null, null, null, null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		try {
			// getNode returns XML node strings, and getJavaObjectFromNode on CodeLocalite returns
			// ValCodLocal directly, so no cast is needed; it gets null in the place where
			// ElementContext takes the agreement.
			List<String> l = dx.getNode(criteria);
			XStream xs = dx.getXstream();
			for (String s : l) {
				CodLocal.ValCodLocal act = dx.getJavaObjectFromNode(null, s, xs);
				System.out.println(act.getCodLocal() + ": " + act.getNomLocal());
			}
		} catch (QueryException | IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends id "1" to the etabl path of SyraController, the same route EtablissementTest times;
	 * callPrimeService runs before t0.
	 */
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
	 * Filters by the text "hotel" and reads cod_fact and des_cod_fact with one XQuery each,
	 * appending the path to the node string and running it on the ValidRamq context.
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
	 * Leaves most criteria fields null, including the date, and prints the CODE_DESCR strings as
	 * returned.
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
	 * Warm-up lookup of code "190" through SecteurActivite; checked exceptions are caught because
	 * the overriding method declares none, and a dot prints per result.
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
