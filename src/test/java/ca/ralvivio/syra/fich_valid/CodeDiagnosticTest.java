/*
 * Exercises diagnosis-code lookups: a controller search by fragment, CodeDxQuery node retrieval
 * turned into Java objects, and a hand-built BaseX full-text query over the cod_diagn_mdcal data.
 * Only queryByNameTest carries @Test; the other methods do nothing unless called. All queries go
 * through the BaseX context from ValidRamq.
 */
package ca.ralvivio.syra.fich_valid;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.models.CodeDescDx;
import ca.ralvivio.syra.query.CodeDxQuery;
import ca.ralvivio.syra.query.ElementContext;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.CodDiagnMdcal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.junit.Test;

public class CodeDiagnosticTest extends BaseTest 
{
	public void queryByPrefOfWordTest() {
		SyraController controller = new SyraController ();
		System.out.println("---- N");
		// Each search passes 1 and a fragment (a letter, a number or a word) and prints every
		// match through its toString.
		CodeDescDx [] dx = controller.searchDiagnostic(new Integer (1), "N");
		Gson gs = new GsonBuilder().create();
		for (CodeDescDx s : dx)
		{
			System.out.println (s);
		}
		System.out.println("---- I");
		dx = controller.searchDiagnostic(new Integer (1), "I");
		gs = new GsonBuilder().create();
		for (CodeDescDx s : dx)
		{
			System.out.println (s);
		}
		System.out.println("---- 4119");
		dx = controller.searchDiagnostic(new Integer (1), "4119");
		gs = new GsonBuilder().create();
		for (CodeDescDx s : dx)
		{
			System.out.println (s);
		}
		System.out.println("---- doul abdo");
		dx = controller.searchDiagnostic(new Integer (1), "doul");
		gs = new GsonBuilder().create();
		for (CodeDescDx s : dx)
		{
			System.out.println (s);
		}
	}
	
		@Test
		public void queryByNameTest () throws QueryException, IOException { 
			CodeDxQuery dx = new CodeDxQuery(); 
			// Calls primeService directly, on top of the @Before hook, so priming runs here even
			// when the static flag in BaseTest shows it has already run.
			primeService();
			// The four-argument criteria set only the model type and leave the other three null.
			QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_DIAGN_MDCAL,null,null,null);
			List<String> l = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.NODE);
			XStream xs = dx.getXstream();
			for (String s : l) {
				// The result is assigned to ValCodDiagnMdcal without a cast, and no agreement is
				// passed.
				CodDiagnMdcal.ValCodDiagnMdcal act = dx.getJavaObjectFromNode(null,s,xs);
				System.out.println(act.getCodDiagnMdcal() + ": " + act.getDesAbrDiagnMdcal());
			}
		}

		public void queryByCodeTest () throws QueryException, IOException { 
			IBaseXQuery dx = new CodeDxQuery(); 
			List<String> l = dx.getDataByCriteria(null, IBaseXQuery.DataType.NODE);
			Context contexte = ValidRamq.getInstance().getContext();
			for (String s : l) {
				String cim = new XQuery (s + "/no_seq_sys_cla/text()").execute(contexte).toString();
				String code = new XQuery (s + "/cod_diagn_mdcal/text()").execute(contexte).toString();
				String desc = new XQuery (s + "/des_abr_diagn_mdcal/text()").execute(contexte).toString();
				System.out.println(cim + ":" + code + ":" + desc);
			}
		}
		
		public List<String> queryByCode (String[] codes) throws QueryException, IOException { 
			ArrayList <String> lstNode = new ArrayList <> ();
			String query,names = "";
			if (codes != null)
			{
				List<String> l = Arrays.asList(codes);
				// The codes are joined and wrapped in single quotes to form the term list; with
				// 'any', a record matches when its cod_diagn_mdcal contains any one of the terms,
				// and a null array selects every record.
				names = "'" + new JoinList("','", l).toString() + "'";
				query = "/cod_diagn_mdcal/val_cod_diagn_mdcal[cod_diagn_mdcal contains text {" + names + "} any]";
			}
			else
				query = "/cod_diagn_mdcal/val_cod_diagn_mdcal";
			System.out.println(query);
			Context contexte = ValidRamq.getInstance().getContext();
			// try-with-resources closes the processor even if the iteration or a nested query
			// throws.
			try (QueryProcessor proc = new QueryProcessor(query, contexte)) 
			{
				Iter iter = proc.iter();
				Item item;
				while ((item = iter.next()) != null) {
					// Each item's string form is run again as its own XQuery, and that output is
					// what the list keeps.
					String node = new XQuery(item.toString()).execute(contexte).toString();
					lstNode.add(node);
				}
			}
			return lstNode;
		}
		
		@Override
		public void primeService() {
			IBaseXQuery dx = new ElementContext();	// parce que ce n'est pas la requete qui est importante mais le fait de charger
													// la base de données.
			QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_DIAGN_MDCAL,1,1,new String [] { "190" },null,null,"2016-03-01",null,QueryCriteria.CodNiveau.NONE,QueryCriteria.EtablType.SO);
			try {
				// The result is discarded and errors are printed, not thrown, so priming never
				// fails a test; an ElementContext query is used even though the model type is
				// COD_DIAGN_MDCAL.
				dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
			} catch (QueryException | IOException e) {
				e.printStackTrace();
			}
		}
}
