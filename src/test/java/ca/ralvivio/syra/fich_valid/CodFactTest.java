/*
 * Exercises billing-code lookups through CodeFacturation, plus one controller route, and prints
 * what comes back from the validation database reached through ValidRamq. Only the two @Test
 * methods run under JUnit; the others are plain methods that call callPrimeService themselves.
 * Priming runs once per JVM, because BaseTest keeps its alreadyRun flag static and every subclass
 * shares it. NODE results are extended with a child path and run as new XQuery commands on the
 * same context, while CODE_DESCR results are printed as they are.
 */
package ca.ralvivio.syra.fich_valid;

import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.query.CodeFacturation;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.omni.CodFact;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.junit.Test;

public class CodFactTest extends BaseTest 
{
	public void queryByNameTest () throws QueryException, IOException { 
		callPrimeService();
		CodeFacturation dx = new CodeFacturation(); 
		// Asks for COD_FACT rows in a cabinet setting dated 2016-03-01, with 'hotel' as the only
		// text argument, no code list and no level.
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_FACT,1,1,null,"hotel",null,"2016-03-01",null,QueryCriteria.CodNiveau.NONE,QueryCriteria.EtablType.CABINET);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			// Each returned string is used as an expression selecting one node, so appending a
			// child step and text() reads that field from the shared context.
			String code = new XQuery (s + "/cod_fact/text()").execute(contexte).toString();
			String desc = new XQuery (s + "/des_cod_fact/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}
	}
	
	public void queryFacturationAllTest ()
	{
			callPrimeService();
		long t0 = System.currentTimeMillis();
		SyraController controller = new SyraController ();
		Map <String, String> params = new HashMap <> ();
		params.put("id", "1");
		// The route result must hold an Object[] under "data"; any other type there fails the
		// cast, and a missing key makes the loop throw a NullPointerException.
		ActionResult action = controller.getAction("/syra/pref/fact", params);
		Object [] data = (Object []) action.getResponse().get("data");
		for (Object d : data)
		{
			System.out.println (d);
		}
		long t1 = System.currentTimeMillis();
		System.out.println ( "--------------------------- String " + (t1-t0)+ "ms");
	}
		
	@Test
	public void aCabinetSearchWithAnAgeAndNoRoleFindsCodes() throws QueryException, IOException {
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_FACT, 1, null, null, "visite", null, "2024-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.CABINET);
		// GregorianCalendar months count from zero, so (1970, 2, 15) is 15 March 1970; the second
		// age bound is left null.
		criteria.setAges(new CPatient.Ages(ca.ralvivio.util1.date.LocalDate.fromCalendar(new java.util.GregorianCalendar(1970, 2, 15)), null));
		// Passes when at least one code/description pair comes back; no particular code is
		// checked.
		org.junit.Assert.assertFalse(new CodeFacturation().getCodeDescription(criteria).isEmpty());
	}

	@Test
	public void queryElementContextTest0() throws QueryException, IOException {
		long t0 = System.currentTimeMillis();
		IBaseXQuery dx = new CodeFacturation(); ;
		CProfessionnal.Entente entente = CProfessionnal.Entente.OMNI;
		// The first number comes from the OMNI agreement value, the fifth argument is the text
		// 'vis', and the establishment type is SO.
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_FACT, new Integer (entente.value), new Integer (1),null, "vis",null,"2016-03-01",null,QueryCriteria.CodNiveau.NONE,QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		XStream xs = dx.getXstream();
		for (String s : l) {
			// entente is fixed to OMNI, so only the first branch runs; the SPEC branch casts to
			// the class from the spec schema package, and a result of any other class throws
			// ClassCastException.
			Object act = dx.getJavaObjectFromNode(entente,s,xs);
			if (CProfessionnal.Entente.OMNI.equals(entente)) {
				CodFact.ValCodFact msg = (CodFact.ValCodFact) act;
				System.out.println (msg.getCodFact() + ": " + msg.getDesCodFact());
			} else if (CProfessionnal.Entente.SPEC.equals(entente)) {
				ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact msg = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) act;
				System.out.println (msg.getCodFact() + ": " + msg.getDesCodFact());
			}
		}
		long t1 = System.currentTimeMillis();
		System.out.println ( "--------------------------- String " + (t1-t0)+ "ms");

	}
	
	public void queryElementContextTest1() throws QueryException, IOException {
		callPrimeService();
		long t0 = System.currentTimeMillis();
		IBaseXQuery dx = new CodeFacturation(); 
		// A four-code list and the LIGNE_SERV_MDCAL level take the place of the text argument, in
		// an ETABLISSEMENT setting.
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_FACT,1,1,new String [] { "56", "9116", "97", "9119"},null,null,"2016-03-01",null,QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL,QueryCriteria.EtablType.ETABLISSEMENT);
		// Adds an age of 20 years to the criteria before the query runs.
		criteria.setAgeYears(20);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}
		long t1 = System.currentTimeMillis();
		System.out.println ( "--------------------------- String " + (t1-t0)+ "ms");
}
	
	public void queryElementContextTest2() throws QueryException, IOException {
		callPrimeService();
		long t0 = System.currentTimeMillis();
		IBaseXQuery dx = new CodeFacturation(); 
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_FACT,1,1,new String [] { "210" },null,null,"2016-03-01",null,QueryCriteria.CodNiveau.NONE,QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			// Reads cod_elm_contx and txt_elm_contx, not cod_fact, from each node returned for
			// code 210.
			String code = new XQuery (s + "/cod_elm_contx/text()").execute(contexte).toString();
			String desc = new XQuery (s + "/txt_elm_contx/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}
		long t1 = System.currentTimeMillis();
		System.out.println ( "--------------------------- Node " + (t1-t0)+ "ms");
	}
	
	public void queryElementContextForCodeFactTest () throws QueryException, IOException {
		callPrimeService();
		IBaseXQuery dx = new CodeFacturation(); 
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_FACT,2,1,null,null,null,"2016-03-01",2619,QueryCriteria.CodNiveau.NONE,QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			String code = new XQuery (s + "/cod_elm_contx/text()").execute(contexte).toString();
			String desc = new XQuery (s + "/txt_elm_contx/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}
	}

	@Override
	public void primeService() {
		IBaseXQuery dx = new CodeFacturation(); 
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_FACT,1,1,new String [] { "190" },null,null,"2016-03-01",null,QueryCriteria.CodNiveau.NONE,QueryCriteria.EtablType.ETABLISSEMENT);
		try {
			// Each result prints one dot and the list ends with a space; exceptions are printed
			// rather than thrown, so a failed priming does not fail the test that triggered it.
			List<String> dataByCriteria = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
			for(String s : dataByCriteria)
				System.out.print(".");
			System.out.print(" ");
		} catch (QueryException | IOException e) {
			e.printStackTrace();
		}
	}
}
