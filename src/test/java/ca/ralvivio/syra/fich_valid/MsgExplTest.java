/*
 * Runs MsgExpl and ElementContext queries against the BaseX data reached through ValidRamq. Most
 * methods print results without asserting them. Each method builds a QueryCriteria and passes it
 * to getDataByCriteria with a DataType. It then prints the returned strings, turns NODE strings
 * into objects through XStream, or feeds them into further XQuery calls on the shared ValidRamq
 * context. Only codesAndTextsAskedAfterTheNodesAreCodesAndTexts checks a result, and primeService
 * overrides a BaseTest hook with one query.
 */
package ca.ralvivio.syra.fich_valid;

import static org.junit.Assert.assertEquals;

import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.query.ElementContext;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.MsgExpl;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ValidRamq;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.junit.Test;

public class MsgExplTest extends BaseTest{

	public void  queryByNameTest() throws QueryException, IOException {		
		MsgExpl dx = new MsgExpl();
		CProfessionnal.Entente entente = CProfessionnal.Entente.OMNI;
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL, new Integer(entente.value), null, null, null, null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);		
		XStream xs = dx.getXstream();		
		for (String s : l) {
			// The cast below is chosen by the same entente value. With entente fixed to OMNI, only
			// the omni ValMsgExpl branch runs; the SPEC branch is reached only if that assignment
			// changes.
			Object act = dx.getJavaObjectFromNode(entente, s, xs);
			if (CProfessionnal.Entente.OMNI.equals(entente)){
				ca.ralvivio.syra.xsd.valid.omni.MsgExpl.ValMsgExpl msg = (ca.ralvivio.syra.xsd.valid.omni.MsgExpl.ValMsgExpl)act;
				System.out.println(msg.getCodMsgExpl() + ": " + msg.getTxtMsgExpl());								
			} else if (CProfessionnal.Entente.SPEC.equals(entente)){
				ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl msg = (ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl)act;
				System.out.println(msg.getCodMsgExpl() + ": " + msg.getTxtMsgExpl());								
			}
		}
	}
	
	@Test
	public void  queryByCodesTest() throws QueryException, IOException {		
		MsgExpl dx = new MsgExpl();
		CProfessionnal.Entente entente = CProfessionnal.Entente.SPEC;
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL, new Integer(entente.value), null, new String[]{"1175"}, null, null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
		for (String s : l) {
			System.out.println(s);
		}
	}
	
	public void  queryElementContextTest() throws QueryException, IOException {		
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL, new Integer(1), new Integer(1), new String[]{"210"}, null, null, "2016-03-01", null, null, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			// Each NODE string becomes the start of a new XQuery: appending /cod_elm_contx/text()
			// reads that child's text. The returned strings must therefore be expressions that
			// BaseX can extend with a path step and evaluate on the ValidRamq context.
			String code = new XQuery(s + "/cod_elm_contx/text()").execute(contexte).toString();
			String desc = new XQuery(s + "/txt_elm_contx/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}
	}
	
	public void  queryElementContextForCodeFactTest() throws QueryException, IOException {		
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL, new Integer(2), new Integer(1), null, null, null, "2016-03-01", new Integer(2619), null, QueryCriteria.EtablType.SO);
		List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		Context contexte = ValidRamq.getInstance().getContext();
		for (String s : l) {
			String code = new XQuery(s + "/cod_elm_contx/text()").execute(contexte).toString();
			String desc = new XQuery(s + "/txt_elm_contx/text()").execute(contexte).toString();
			System.out.println(code + ":" + desc);
		}
	}

	@Override
	public void primeService(){
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL, new Integer(1), new Integer(1), new String[]{"190"}, null, null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		// Exceptions are printed and swallowed, so a failing priming query does not propagate to
		// the caller. One dot is printed per CODE_DESCR result, then a space.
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

	@Test
	public void codesAndTextsAskedAfterTheNodesAreCodesAndTexts() throws QueryException, IOException {
		// The entente is passed here as an autoboxed int, and the string array holds the single
		// value 102, which the expected result starts with.
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL, 1, null, new String[] { "102" }, null,
				null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		// The NODE result is discarded. The assertion then checks that a CODE_DESCR query run
		// afterwards, on a new MsgExpl, still returns exactly one string in code:text form.
		new MsgExpl().getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
		assertEquals(Arrays.asList("102:La date du service est postérieure à la date de réception de la demande."),
				new MsgExpl().getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR));
	}
}
