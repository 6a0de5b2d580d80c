/*
 * Calls ObtenirFichValidService against the remote validation-file service, then loads the
 * unzipped XML files it returns into a BaseX database and runs sample path and full-text queries
 * over it. Every BaseX command shares one Context field, which is closed after each test. dbOpen
 * assigns the full-text options before opening, and createDb builds the database from a file list.
 * testObtenir is the only method marked @Test; the other public methods run only when called and
 * expect the database to exist. The query helpers print each match as code:description.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.SyraTestHost;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.util.JoinList;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.basex.core.BaseXException;
import org.basex.core.Context;
import org.basex.core.cmd.Add;
import org.basex.core.cmd.CreateDB;
import org.basex.core.cmd.CreateIndex;
import org.basex.core.cmd.DropDB;
import org.basex.core.cmd.InfoDB;
import org.basex.core.cmd.Open;
import org.basex.core.cmd.OptimizeAll;
import org.basex.core.cmd.XQuery;
import org.basex.core.parse.Commands;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

public class ObtenirFichValidServiceTest
{
	private ObtenirFichValidService service;
	private final String dbname = "ramq_valid";
	/**
	 * Resource name looked up on the context class loader in setContextOptions; when it is not
	 * found, STOPWORDS is simply left unset.
	 */
	public static String stopWords = "stop_words.fr";

	/**
	 * Single BaseX context used by every command here, so a database opened or created in one
	 * method stays current for the next one in the same test.
	 */
	private final Context context = new Context();

	/** Lets the program's own context (ValidRamq) open ramq_valid after this test. */
	@After
	public void closeContext() {
		context.close();
	}


	/**
	 * Drops ramq_valid through deleteDb; it carries no annotation, so it runs only when called.
	 */
	public void deleteDatabase() {
	   deleteDb(dbname);
	}
	/**
	 * Test sans recréer la db
	 * @throws Exception
	 */
	public void test() throws Exception
	{
		// Queries only when the existing database opens; case 1 does a full-text search for the
		// words of t.
		if (dbOpen(dbname))
		{
			String t = "doul abdo";

			
			testRequests(1, t); 
		}
	}

	@Test
	public void testObtenir() throws Exception
	{
		
		String noInterv = "00000";
		String userId = "<USER_ID>";
		String userPswd = "<PASSWORD>";
		// a machine id the insurer stand-in issued
		String[] machine = SyraTestHost.machineId();
		// Credentials from SyraTestHost.machineId replace the placeholders: element 0 is the user
		// id and element 1 the password.
		userId = machine[0];
		userPswd = machine[1];
		
		// PrefixFileLogHandler logs the calls to files under the temp directory, and the null
		// endpoint makes the service pick its default address.
		service = new ObtenirFichValidService(PrefixFileLogHandler.create(System.getProperty("java.io.tmpdir") + "/DSQTEST", "ObtenirFichValid", true), null);
		ObtenirFichValidResult result = obtenir(userId, userPswd, noInterv);
		
		System.out.println("Version des fichiers:" + result.getVersion() + "\nNom du fichier:" + result.getNomFichier());
		
		// Rebuild happens only when files were unzipped: the old database is dropped first, and
		// createDb runs only when the drop succeeded and the name no longer opens.
		if (result.getFiles().size() > 0)
		{
			for (String f : result.getFiles()) 
			{
				System.out.println(f);
			}
			
			if (deleteDb(dbname))
			{
				if (!dbOpen(dbname)) {
					createDb(dbname, result.getFiles());
				} 
			}
			
			testRequests(0, null);
		}
		
	}

	/**
	 * Returns true only when DropDB runs without an IOException; otherwise it prints the message
	 * and returns false.
	 */
	private boolean deleteDb(String dbName) {
		boolean ok = false;
		try {
			new DropDB(dbName).execute(context);
			ok = true;
		} catch (IOException e) {
			System.out.println(e.getMessage());
		}
		return ok;
	}
	private ObtenirFichValidResult obtenir(String userId, String userPswd, String noInterv)
	{

		ObtenirFichValidCriteria criteria = new ObtenirFichValidCriteria(userId, userPswd, noInterv);
		Transaction<ObtenirFichValidCriteria, ObtenirFichValidResult> call = service.obtenir(criteria);
		// The faults, joined by newlines, are the assertion message, so a null result fails the
		// test with the service's faults shown.
		String faults = new JoinList("\n", call.getFaults()).toString();
		if (call.getFaults().size() > 0)
		{
			System.out.println(faults);
		}
		Assert.assertNotNull(faults, call.getResult());

		return call.getResult();
	}

	/**
	 * deprecated: use
	 * testRequests(int caseId, String name)
	 * @param caseId
	 */
	@Deprecated
	public void testRequests(int caseId)
	{
		testRequests(caseId, null);
	}
	/**
	 * Effectue différentes requêtes sur BaseX
	 * @param caseId
	 */
	public void testRequests(int caseId, String name)
	{
		try
		{
			// Each case catches its own query errors; a BaseXException that escapes them is
			// printed by the outer catch.
			switch (caseId)
			{
				case 0:
				try
				{
					process("/cod_fact[no_enten=1]/val_cod_fact[cod_fact=5 and dd_effec_cod_fact<'2016-01-31' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')]", context);
					process("/cod_fact[no_enten=2]/val_cod_fact[des_cod_fact contains text {'endosco.*', 'gastro.*'} all using wildcards and dd_effec_cod_fact<='2016-02-01' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')]", context);
					process("/cod_fact[no_enten=1]/val_cod_fact[cod_fact=8875 and dd_effec_cod_fact<'2016-01-31' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')]", context);
					process("/cod_fact[no_enten=2]/val_cod_fact[cod_fact=20030 and dd_effec_cod_fact<'2016-01-31' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')]", context);
					process("/cod_fact[no_enten=1]/val_cod_fact[cod_fact=16158 and dd_effec_cod_fact<'2016-01-31' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')]", context);
					process("/cod_fact[no_enten=1]/val_cod_fact[cod_fact=56 and dd_effec_cod_fact<'2016-01-31' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')]", context);
				}
				catch (QueryException e)
				{
					e.printStackTrace();
				}
				break;
	
				case 1:
				try
				{
					String names = "";
					String query = "";
					if (name != null)
					{
						// Splits on space, comma or apostrophe and keeps words longer than two
						// characters. For "doul abdo" both words are kept and names becomes
						// 'doul.*','abdo.*', so with "all using wildcards" a description must
						// match both prefixes. If no word is kept, names becomes '.*'.
						String[] words = name.split("[ ,']");
						List<String> l = new ArrayList<>();
	
						for (String item : words)
						{
							if (item.length() > 2)
							{
								l.add(item);
							}
						}
										
						names = "'" + new JoinList(".*','", l) + ".*'";

						query = "/cod_diagn_mdcal/val_cod_diagn_mdcal[des_long_diagn_mdcal contains text {"
								+ names + "} all using wildcards]";
					}
					else
					{
						// Without a name, every val_cod_diagn_mdcal entry is listed.
						query = "/cod_diagn_mdcal/val_cod_diagn_mdcal";
					}
	
					System.out.println(query);
					try (QueryProcessor proc = new QueryProcessor(query, context))
					{
						Iter iter = proc.iter();
						Item item;
						String node;
						while ((item = iter.next()) != null)
						{
							// The item's string form is run as a query of its own, and that result
							// is the base of the two child-path queries.
							node = new XQuery(item.toString()).execute(context).toString();
							String code = new XQuery(node + "/cod_diagn_mdcal/text()").execute(context).toString();
							String desc = new XQuery(node + "/des_abr_diagn_mdcal/text()").execute(context).toString();
							System.out.println(code + ":" + desc);
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;

	
				default:
				break;
			}
		}
		catch (BaseXException e)
		{
			e.printStackTrace();
		}
	}

	//Reads the dictionary as XML and optimizes the dictionary. 
	public void testImportFichiersInNew()
	{
		//open BaseX ramq_valid if exists. 
		if (!dbOpen(dbname))
		{
			// Builds from the fixed list in getFiles only when the database does not already open.
			createDb(dbname, getFiles());
		}

		testRequests(1, "doul abdo"); 
	}

	private boolean dbOpen(String dbname)
	{
		boolean success = false;

		try
		{
			// The options are assigned before Open, so they are also in place when createDb
			// follows a failed open.
			setContextOptions();
			new Open(dbname).execute(context); 
			System.out.print(new InfoDB().execute(context));
			success = true;
		}
		catch (IOException e)
		{
			System.out.println(e.getMessage());
		}

		return success;
	}
	
	/**
	 * Options du contexte BaseX (racinisation, langue, mots vides, etc.).
	 * @throws BaseXException
	 */
	public void setContextOptions() throws BaseXException
	{
		// Stemming with the French language changes how full-text indexing and contains text
		// matching treat words. CHOP drops whitespace-only text, STRIPNS removes namespaces, and
		// INTPARSE selects BaseX's internal XML parser.
		context.options.assign("STEMMING", "true");
		context.options.assign("LANGUAGE", "fr");
		URL urlStopWords = Thread.currentThread().getContextClassLoader().getResource(stopWords);
		if (urlStopWords != null) context.options.assign("STOPWORDS", urlStopWords.getFile());
		context.options.assign("INTPARSE", "true");
		context.options.assign("XINCLUDE", "true");
		context.options.assign("STRIPNS", "true");
		context.options.assign("CHOP", "true");
		context.options.assign("QUERYINFO", "true");
	}
	/**
	 * Retourne tous les dictionnaires valides dans le dossier 
	 * 	/ BaseXData/valid_xml/
	 * @return
	 */
	private List<String> getFiles()
	{
		List<String> lstFiles = new ArrayList<>();
		// Fixed absolute paths under one user's home, not the user.home-based folder the service
		// unzips into.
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

	/**
	 * Creates the BaseX dicitonnary. Must have opened the context. 
	 * @param dbName
	 */
	private void createDb(String dbName, List<String> lstFiles)
	{
		// An empty or null list creates nothing. It relies on the options that dbOpen assigns,
		// which runs before this in both callers.
		if (lstFiles != null && lstFiles.size() > 0)
		{
			try
			{
				// CreateDB creates and opens an empty database, and each Add with an empty target
				// puts its file at the database root. The text and full-text indexes then support
				// the value and contains text queries, and OptimizeAll refreshes the database
				// structures.
				new CreateDB(dbName).execute(context);

				for (String dataFile : lstFiles)
				{
					new Add("", dataFile).execute(context);
				}

				new CreateIndex(Commands.CmdIndex.TEXT).execute(context);
				new CreateIndex(Commands.CmdIndex.FULLTEXT).execute(context);

				new OptimizeAll().execute(context);

				System.out.print(new InfoDB().execute(context));

			}
			catch (BaseXException e)
			{
					e.printStackTrace();
			}
		}
	}
	
	
	static void process(String query, Context context) throws QueryException, BaseXException
	{
	    // t1 starts before the query is compiled and becomes the elapsed milliseconds for
	    // iterating and printing every match.
	    long t1 = System.currentTimeMillis();
	    try (QueryProcessor proc = new QueryProcessor(query, context))
	    {
	      Iter iter = proc.iter();
	      Item item;
	      String code, desc, node;
	      long t2, t3;
	      while((item = iter.next()) != null)
	      {
	         t2= System.currentTimeMillis();
	         node = new XQuery(item.toString()).execute(context).toString();
	         t3=System.currentTimeMillis();
	         // The code and description are read as child text of each matched node, each one
	         // through a separate query.
	         code = new XQuery(node + "/cod_fact/text()").execute(context).toString();
	         desc = new XQuery(node + "/des_cod_fact/text()").execute(context).toString();
	         System.out.println(code + ":"+ desc);
	      }
	      t1 = System.currentTimeMillis() - t1;
	      System.out.println("t1_1-t1= " + t1 + "ms");
	    }
	 }
	
}
