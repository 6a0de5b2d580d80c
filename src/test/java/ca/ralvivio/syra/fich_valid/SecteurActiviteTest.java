/*
 * Runs SecteurActivite queries and one SyraController request, printing timings or results. The
 * query methods follow the MsgExplTest pattern: build a QueryCriteria, call getDataByCriteria with
 * a DataType, then print or re-query the returned strings on the ValidRamq context. primeService
 * overrides the BaseTest hook with a SECT_ACTIV query. querySecteurActiviteAllTest calls
 * callPrimeService from BaseTest before timing the controller.
 */
package ca.ralvivio.syra.fich_valid;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.query.IBaseXQuery;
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

public class SecteurActiviteTest extends BaseTest{
	
	public void querySecteurActiviteAllTest(){
		// Priming runs before t0 is read, so its cost is left out of the printed time. The
		// measured time still includes building the SyraController.
		callPrimeService();
		long t0 = System.currentTimeMillis();
		SyraController controller = new SyraController();
		Map<String, String> params = new HashMap<>();
		params.put("id", "1");
		// Only the elapsed milliseconds for this /syra/pref/sect call with id=1 are reported;
		// nothing checks what the call produced.
		controller.getAction("/syra/pref/sect", params);
		long t1 = System.currentTimeMillis();
		System.out.println("--------------------------- String " + (t1-t0) + "ms");
	}

	
	
	@Test
	public void  queryByNameTest() throws QueryException, IOException {		
		SecteurActivite dx = new SecteurActivite();
	
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.SECT_ACTIV, new Integer(1)
								, null, null, null, null, null, null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		// The test asserts nothing. It passes as long as the NODE query and getXstream() run
		// without throwing.
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);		
		dx.getXstream();
		for (String s : l) {
		}
	}
	
	public void  queryElementContextTest() throws QueryException, IOException {		
		SecteurActivite dx = new SecteurActivite();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.SECT_ACTIV, new Integer(1), null, null, null, null, null, null, null, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}
	}
	
	public void  queryElementContextForCodeFactTest() throws QueryException, IOException {		
		SecteurActivite dx = new SecteurActivite();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL, new Integer(2), new Integer(1), null, null, null, "2016-03-01", new Integer(2619), null, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			// Each result string is extended with the no_sect_activ and des_sect_activ paths and
			// evaluated on the shared ValidRamq context, as in MsgExplTest.
			String code = new XQuery(s + "/no_sect_activ/text()").execute(contexte).toString();
			String desc = new XQuery(s + "/des_sect_activ/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}
	}

	@Override
	public void primeService(){
		IBaseXQuery dx = new SecteurActivite();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.SECT_ACTIV, new Integer(1), new Integer(1), new String[]{"190"}, null, null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		// Exceptions are printed rather than thrown. One dot is printed per CODE_DESCR result,
		// followed by a space.
		try {
			List<String> dataByCriteria = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
			for (String s : dataByCriteria){
				System.out.print(".");
			}
			System.out.print(" ");
		} catch (QueryException | IOException e) {
			e.printStackTrace();
		}
	}
}
