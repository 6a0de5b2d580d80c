/*
 * Exercises an outgoing explanation-file service and queries local BaseX databases of XML
 * reference files. Only testObtenir is a JUnit test: it builds the service with a file log
 * handler, calls demander with test host credentials and asserts that a result came back. The
 * other public methods are helpers run by hand. They drop, open or create a database in the shared
 * BaseX context, then run XQuery through testRequests. Database options are assigned in dbOpen, so
 * opening must come before createDb for those options to apply to a new database.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.SyraTestHost;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.util.JoinList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.basex.core.BaseXException;
import org.basex.core.Context;
import org.basex.core.cmd.Add;
import org.basex.core.cmd.CreateDB;
import org.basex.core.cmd.CreateIndex;
import org.basex.core.cmd.DropDB;
import org.basex.core.cmd.InfoDB;
import org.basex.core.cmd.Open;
import org.basex.core.cmd.XQuery;
import org.basex.core.parse.Commands;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.junit.Assert;
import org.junit.Test;

public class EchgLotFichExplnSortantServiceTest {
	private EchgLotFichExplnSortantService service;

	/**
	 * Database name used by every helper; all of them act on the same field context.
	 */
	final private String dbname = "expl_valid";
	final private Context context = new Context();
	public void deleteDatabase() {
				deleteDb(dbname);
	}
	public void test() throws Exception {
		if (dbOpen(dbname))
		{
			// Runs only when the database opened, using the full-text name search.
			testRequests(1, "doul abdo");
		} 
	}
	public void testOpenDb() throws Exception {
		final String fichier = "EX20161006127215.xml";
		final String folderXml = "/Users/jdoe/.fmedx_63724/clientramq/expl_xml";
		
		System.out.println("Nom du fichier:" + fichier+ ", dossier:" +folderXml );

		
		// A new database is created only when dropping succeeded and the later open failed; the
		// query then runs even if nothing was created.
		if ( deleteDb(dbname)) {
			if( !dbOpen(dbname))
			createDb(dbname, Arrays.asList(folderXml+"/"+fichier));
			
		}
		testRequests(0, null);
	}
	@Test	
	public void testObtenir() throws Exception {
		final String noInterv = "00000";
		// a machine id the insurer stand-in issued
		final String[] machine = SyraTestHost.machineId();
		// SyraTestHost.machineId returns the id at index 0 and the password at index 1.
		final String userId = machine[0];
		final String userPswd = machine[1];
		

		service = new EchgLotFichExplnSortantService(
				PrefixFileLogHandler.create(System.getProperty("java.io.tmpdir") + "/DSQTEST", "EchgLotFichExplnSortant", true), 
				null);
		
		
        // demander fails the test when no result comes back, so the print below always has a
        // result.
        EchgLotFichExplnSortantResult result = demander(userId, userPswd, noInterv);
		System.out.println("Nom du fichier:" + result.getNomFichierZip() + ", dossier:" +result.getFolder() );

	}
	
	private  boolean deleteDb(String dbname2){
		try {
			new DropDB(dbname2).execute(context);
			// Returns false, printing the message, when the drop throws, for example if the
			// database does not exist.
			return true;
		} catch (IOException e) {
			System.out.println( e.getMessage());
			return false;
		}
	}
	private EchgLotFichExplnSortantResult demander(final String userId, final String uPswd, final String noInterv) {
		EchgLotFichExplnSortantCriteria criteria = new  EchgLotFichExplnSortantCriteria(userId, uPswd, noInterv);
		final Transaction<EchgLotFichExplnSortantCriteria, EchgLotFichExplnSortantResult>
		call = service.demander(criteria);
		final String faults = new JoinList("\n", call.getFaults()).toString();
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
		}
		// The joined fault text becomes the assertion message, so a failure shows why the service
		// returned no result.
		Assert.assertNotNull(faults, call.getResult());
		return call.getResult();
	}

	
	@Deprecated
	public void testRequests(int i ) {
		// Delegates with a null name, which in case 1 selects all diagnostic codes.
		testRequests(i, null);
	}
	public void testRequests(int i , String name) {
		try {
			switch (i)
			{
			case 0:
				try {
					// Case 0 joins five period and transmission fields of the calculation document
					// with colons and prints each match.
					process( "/expl_calculs/fn:string-join((dat_coup_per/text(),dat_etat_cpt/text(),dd_per_fact/text(),df_per_fact/text(),no_trnsm/text()),':')", context);
					} catch (QueryException e) {
					e.printStackTrace();
				}
				break;
			case 1:
				try {
					String names = "";
					String queryText = "";
				if (name != null)
				{
						// every word longer than two characters becomes a wildcard full-text term
						final String[] n = name.split("[ ,\']");
						final List<String> l = new ArrayList<String>();
						for(String s : n)
						{
							// Words of one or two characters are dropped, so "doul abdo" keeps
							// both words and asks for matches of doul.* and abdo.*, all terms
							// required by the "all" mode.
							if (s.length() > 2)
								l.add(s);
						}
						names = "'" + new JoinList(".*','",l).toString() + ".*'"  ;
						queryText = "/cod_diagn_mdcal/val_cod_diagn_mdcal[des_long_diagn_mdcal contains text {" + names + "} all using wildcards]";
					}
				else {
					queryText = "/cod_diagn_mdcal/val_cod_diagn_mdcal" ;
				}
					System.out.println(queryText);
					
					final QueryProcessor xq = new QueryProcessor(queryText, context);
					try {
						Iter iter = xq.iter();
						Item item;
						while ((item = iter.next()) != null) {
							// Each match's string form is run again as a query to get the node
							// text, and child paths are appended to it to read the code and short
							// description.
							String node = new XQuery(item.toString()).execute(context).toString() ;

							String code = new XQuery(node +  "/cod_diagn_mdcal/text()").execute(context).toString() ;
							
							String desc = new XQuery(node +  "/des_abr_diagn_mdcal/text()").execute(context).toString() ;
							
							System.out.println(code +  ":" + desc);
							
						}
					} finally {
						// Closing in finally releases the query processor even when iteration
						// throws.
						if (xq != null)
							 xq.close();
					}

				} catch (Exception e) {
					e.printStackTrace();

				}
				break;
			}
		} catch (BaseXException e) {
			e.printStackTrace();
		}
	}
	public void testOpenExplXml() {

		if ( !dbOpen(dbname)) {
			createDb(dbname, getFiles());
		}
		testRequests(1, "doul abdo");
	}

	private  boolean dbOpen(String name){
		try {
			setContextOptions();
			// BaseXException extends IOException, so any open failure is caught and reported as
			// false.
			new Open(name).execute(context);
			System.out.print(new InfoDB().execute(context));
			return true;
		} catch (IOException e) {
			System.out.println( e.getMessage());
			return false;
		}
	}
	public  void setContextOptions() throws BaseXException {
		// The database is held in memory, full-text uses French stemming, and namespaces are
		// stripped so unprefixed paths in the queries match; whitespace-only text is chopped.
		context.options.assign("MAINMEM", "true");
		context.options.assign("STEMMING", "true");
		context.options.assign("LANGUAGE", "fr");
		context.options.assign("INTPARSE", "true");
		context.options.assign("XINCLUDE", "true");
		context.options.assign("STRIPNS", "true");
		context.options.assign("CHOP", "true");
		context.options.assign("QUERYINFO", "true");
	}

	private List<String> getFiles() {
		List<String> lstFiles = new ArrayList<String>();
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/secteurActivite_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/infoEtablissement_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/codeDiagnostic_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/codeFacturation_Omnipraticien_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/codeFacturation_Specialiste_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/codeLocalite_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/elementContexte_Omnipraticien_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/elementContexte_Specialiste_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/messageExplicatif_Omnipraticien_V2_20160429.xml");
		lstFiles.add("/Users/jdoe/BaseXData/valid_xml/messageExplicatif_Specialiste_V2_20160429.xml");
		return lstFiles;
	}

	private void createDb(String dbname2,List<String>  lstFiles) {
		// A null or empty list creates no database at all.
		if (lstFiles == null || lstFiles.size() <= 0)
		{
			return;
		}
		try {
			new CreateDB(dbname2).execute(context);
			for (String dataFile : lstFiles) {

				// An empty target path adds each file at the database root under its own name.
				new Add("", dataFile).execute(context);
			}

			// The text index is built once, after all files are added.
			new CreateIndex(Commands.CmdIndex.TEXT).execute(context);
		} catch (BaseXException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints each result item and the result of running its string form as a query, then the total
	 * elapsed milliseconds; try-with-resources closes the processor.
	 */
	static void process(String query, Context context) throws QueryException, BaseXException {
		long t1 = System.currentTimeMillis();
		try (final QueryProcessor proc = new QueryProcessor(query, context)) {
			Iter iter = proc.iter();
			Item ir;
			while ((ir = iter.next()) != null) {
				System.out.println(ir);
				long t3 = System.currentTimeMillis();
				String s = new XQuery(ir.toString()).execute(context).toString();
				long t2 = System.currentTimeMillis();
				System.out.println(s);
			}
			long t1_1 = System.currentTimeMillis();
			System.out.println("t1_1-t1= " + (t1_1 - t1) + "ms");
		}
	}
}
