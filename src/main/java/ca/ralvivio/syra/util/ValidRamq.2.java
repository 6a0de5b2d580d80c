/*
 * Connects the application to a set of remote JAX-WS services and keeps a local BaseX database of
 * validation files, all through one lazily created instance that owns the BaseX Context. Machine
 * identity generation and renewal write the returned values into the global settings. The three
 * request senders post a request, validate the XML reply against a bundled schema, unmarshal it
 * with JAXB and hand its string form to the CDemForListe. Each remote call turns the Transaction's
 * faults into an ERROR Status; otherwise it returns an OK Status whose data is the result or an
 * object built from it. updateFichierAideSaisie fetches the file list, keeps the names matching
 * fileAideToAdd, then drops and rebuilds the database from them.
 */
package ca.ralvivio.syra.util;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.models.CDemAnnuRecev;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemModifRecev;
import ca.ralvivio.syra.models.CDemPaimtRecev;
import ca.ralvivio.syra.models.IdentSyra;
import ca.ralvivio.syra.services.ActiverIdMachineCriteria;
import ca.ralvivio.syra.services.ActiverIdMachineService;
import ca.ralvivio.syra.services.GenererIdMachineCriteria;
import ca.ralvivio.syra.services.GenererIdMachineResult;
import ca.ralvivio.syra.services.GenererIdMachineService;
import ca.ralvivio.syra.services.GereEchgElctrB2BCriteria;
import ca.ralvivio.syra.services.GereEchgElctrB2BResult;
import ca.ralvivio.syra.services.GereEchgElctrB2BService;
import ca.ralvivio.syra.services.ObtenirFichValidCriteria;
import ca.ralvivio.syra.services.ObtenirFichValidResult;
import ca.ralvivio.syra.services.ObtenirFichValidService;
import ca.ralvivio.syra.services.RequestFault;
import ca.ralvivio.syra.services.Transaction;
import ca.ralvivio.util1.date.LocalDate;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.ws.handler.Handler;

import org.basex.core.BaseXException;
import org.basex.core.Context;
import org.basex.core.cmd.Add;
import org.basex.core.cmd.Close;
import org.basex.core.cmd.CreateDB;
import org.basex.core.cmd.CreateIndex;
import org.basex.core.cmd.DropDB;
import org.basex.core.cmd.InfoDB;
import org.basex.core.cmd.Open;
import org.basex.core.parse.Commands;
import org.eclipse.core.runtime.Platform;

public class ValidRamq
{
	/**
	 * When true, updateFichierAideSaisie skips the remote call and loads every .xml file from a
	 * fixed local directory instead.
	 */
	boolean runTest = false;
	static boolean isDebug = false;
	/**
	 * When true, every remote call uses its alternative host instead of the production one, and
	 * gener, renew and obtenir attach log handlers; the static block sets it from
	 * Platform.inDebugMode.
	 */
	static boolean isParte = false;
	/**
	 * While true, gener, renew and obtenir attach PrefixFileLogHandler handlers writing under the
	 * logb2b folder of userHomeBaseX; the three sendDP overloads always pass an empty handler list
	 * whatever this flag holds.
	 */
	static boolean showLogs = true;
	/**
	 * Read only by getInstance, which pauses once for ten seconds while it is set.
	 */
	public static boolean isUpdating = false;
	/**
	 * Assigned by obtenir to the last ObtenirFichValidService it built.
	 */
	private ObtenirFichValidService service;
	/**
	 * Name of the BaseX database opened by getInstance, then dropped and recreated by
	 * updateFichierAideSaisie.
	 */
	private final static String dbname = "ramq_valid";
 	/**
 	 * Classpath resource name for the stop-word list; setContextOptions assigns STOPWORDS only
 	 * when this resource is found.
 	 */
 	public static String stopWords = "stop_words.fr";
	private static ValidRamq instance = null;
	/**
	 * @return the instance
	 */
	public static ValidRamq getInstance() throws IOException
	{
		// The wait is a single ten-second sleep, not a loop. An InterruptedException only ends it
		// early. The caller then proceeds whether or not the update has finished.
		if (isUpdating)
		{
			try
			{
				Thread.sleep(10000);
			}
			catch (InterruptedException  e)
			{
			}
		}
		// The first call creates the instance, sets javax.net.debug to none and opens the
		// database. An IOException from Open propagates to the caller.
		if (instance == null)
		{
			System.setProperty("javax.net.debug","none");
			instance = new ValidRamq();
			instance.openRamqValid();
		}
		return instance;
	}
	/**
	 * BaseX Context shared by every database command in this class and handed out by getContext.
	 * setContextOptions assigns its options before the database is opened.
	 */
	private Context context = null;

	/**
	 * Private so that instances come only from getInstance; the Context must exist before
	 * openRamqValid runs commands on it.
	 */
	private ValidRamq()
	{
		if (context == null)
			context = new Context();
	}

	private void openRamqValid() throws IOException
	{
		dbOpen(dbname);
	}

	
	
	
	/**
	 * Both flags follow Platform.inDebugMode. Any exception thrown here is swallowed and leaves
	 * both flags at false.
	 */
	static 
	{
		try
		{
			isDebug = Platform.inDebugMode();
			isParte = Platform.inDebugMode();
		}
		catch (Exception e)
		{}
	}

	/**
	 * When true, the identity and send methods skip the network, wait five seconds and return
	 * canned results, and each sendDP overload prints a round-trip check of the reply.
	 */
	private boolean test = false;
	
	/**
	 * Asks the remote service for a new machine identity. On success it writes the machine id, its
	 * password and a timestamp into the global settings of the current connection, then replaces
	 * the status data with an IdentSyra holding the same three values. The timestamp is today's
	 * date from formatHyphen followed by a fixed T12:00:00, so two calls on the same day store the
	 * same value. An OK status whose result is null becomes an ERROR and nothing is stored.
	 */
	public Status generIdMach(String userId, String password, String noInterv) throws Exception
	{
		if (test)
		{
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			IdentSyra identB2b = new IdentSyra();
			identB2b.syra_idMach = "MACHINE_ID_PLACEHOLDER";
			identB2b.syra_idMachPswd = "MACHINE_PASSWORD_PLACEHOLDER";  
			identB2b.syra_idMachPswdDate = LocalDate.today().formatHyphen() + "T12:00:00";
			status.setData(identB2b);
			SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
			globalSettings.set("syra_idMach",identB2b.syra_idMach);
			globalSettings.set("syra_idMachPswd",identB2b.syra_idMachPswd);
			globalSettings.set("syra_idMachPswdDate",identB2b.syra_idMachPswdDate);
			return status;
		}
		
		Status status = gener(userId, password, noInterv);
		if (status.isOK())
		{
			GenererIdMachineResult result = (GenererIdMachineResult)status.getData();
			if (result == null)
				status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
			else 
			{
				SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
				System.out.println("new idMach " + result.getMachineId());
				String now = LocalDate.today().formatHyphen() + "T12:00:00";
				globalSettings.set("syra_idMach",result.getMachineId());
				globalSettings.set("syra_idMachPswd",result.getMachinePswd());
				globalSettings.set("syra_idMachPswdDate",now);
				IdentSyra identB2b = new IdentSyra();
				identB2b.syra_idMach =result.getMachineId();
				identB2b.syra_idMachPswd = result.getMachinePswd();
				identB2b.syra_idMachPswdDate = now;
				status.setData(identB2b);
			}
		}
		return status;
	}

	/**
	 * Builds the service with the production endpoint, or the alternative one when isParte is set,
	 * and folds the Transaction's faults into one message. Each fault adds its message, then a
	 * colon and the message of its throwable's cause when there is one, then a newline. For
	 * example, fault A with cause B followed by fault C gives "A: B", newline, "C", newline.
	 * Because a newline is always appended, any fault makes errMsg non-empty and the status ERROR.
	 */
	private Status gener(String userId, String password, String noInterv) throws Exception
	{
		Status status = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler = new ArrayList<Handler>();
		if (isParte || showLogs)
			lstHandler = PrefixFileLogHandler.create(ObtenirFichValidService.userHomeBaseX + "/logb2b", "GenererIdMachine", true);
		String endpointAddress = 
				"https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServGenerIdMachn_svc/ServGenerIdMachn.svc"; 
		if (isParte)
		{
			endpointAddress = 
					"https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServGenerIdMachn_svc/ServGenerIdMachn.svc";
		}
		GenererIdMachineService service = new GenererIdMachineService(lstHandler, endpointAddress);
		GenererIdMachineCriteria criteria = new GenererIdMachineCriteria(userId, password, noInterv);
		Transaction<GenererIdMachineCriteria, GenererIdMachineResult> call = service.generer(criteria);

		// The joined list is only printed; errMsg is built separately in the loop below.
		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0)
		{
			System.out.println(faults);
			for (RequestFault flts : call.getFaults())
			{
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null)
					errMsg += ": " + flts.getThrowable().getCause().getMessage();
				errMsg += "\n";

			}
		}
		if (errMsg.length() > 0)
		{
			status = new Status(IStatus.Severity.ERROR, errMsg);
		}
		else
		{
			// The data is the GenererIdMachineResult, which may be null; generIdMach checks for
			// that.
			status.setData(call.getResult());
		}
		return status;

	}

	/**
	 * Renews the password of an existing machine id. On success only the password and its date are
	 * written, both to the global settings and to the returned IdentSyra, so syra_idMach keeps its
	 * stored value. A null password in an OK status returns an ERROR at once, before any setting
	 * is written.
	 */
	public Status renewIdMach(String machineId, String password, String noInterv) throws Exception
	{
		if (test)
		{
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			IdentSyra identB2b = new IdentSyra();
			identB2b.syra_idMachPswd = "MACHINE_PASSWORD_PLACEHOLDER";  
			identB2b.syra_idMachPswdDate = LocalDate.today().formatHyphen() + "T12:00:00";
			status.setData(identB2b);
			SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
			globalSettings.set("syra_idMachPswd",identB2b.syra_idMachPswd);
			globalSettings.set("syra_idMachPswdDate",identB2b.syra_idMachPswdDate);
			return status;
		}

		Status status = renew(machineId, password, noInterv);
		if (status.isOK())
		{
			String newPswd = (String)status.getData();
			if (newPswd == null)
				return new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
			System.out.println("new password received");
			SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
			globalSettings.set("syra_idMachPswd",newPswd);
			String now = LocalDate.today().formatHyphen() + "T12:00:00";
			globalSettings.set("syra_idMachPswdDate",now);
			IdentSyra identB2b = new IdentSyra();
			identB2b.syra_idMachPswd = newPswd;
			identB2b.syra_idMachPswdDate = now;
			status.setData(identB2b);
		}
		return status;
	}

	/**
	 * Uses the same endpoint switch and fault folding as gener. The data of an OK status is the
	 * new password as a String, which renewIdMach casts.
	 */
	private Status renew(String machineId, String password, String noInterv) throws Exception
	{
		Status status = new Status(IStatus.Severity.OK, "");
		List<Handler> lstHandler = new ArrayList<Handler>();
		if (isParte || showLogs)
			lstHandler = PrefixFileLogHandler.create(ObtenirFichValidService.userHomeBaseX + "/logb2b", "ActiverIdMachine", true);
		String endpointAddress = 
				"https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServActivIdMachn_svc/ServActivIdMachn.svc";
		if (isParte)
			endpointAddress = 
			"https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServActivIdMachn_svc/ServActivIdMachn.svc";
		
		ActiverIdMachineService service = new ActiverIdMachineService(lstHandler, endpointAddress);
		ActiverIdMachineCriteria criteria = 
				new ActiverIdMachineCriteria(machineId, password, noInterv);
		Transaction<ActiverIdMachineCriteria, String> call = service.renew(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0)
		{
			System.out.println(faults);
			for (RequestFault flts : call.getFaults())
			{
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null)
					errMsg += ": " + flts.getThrowable().getCause().getMessage();
				errMsg += "\n";
			}
		}
		if (errMsg.length() > 0)
		{
			status = new Status(IStatus.Severity.ERROR, errMsg);
		}
		else
		{
			status.setData(call.getResult());
		}
		return status;
	}

	/**
	 * The static type DemModif selects the matching sendDP overload. An OK status with no data,
	 * which happens for instance when the reply has no DemSorti, is turned into an ERROR.
	 */
	public Status sendDemModi(String userId, String password, CDemForListe dfl, DemModif pmt) throws Exception
	{
		if (test) 
		{
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			return status;
		}
		Status status = sendDP(userId, password, dfl, pmt);
		if (status.isOK() && status.getData() == null)
			status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
		return status;
	}

	/**
	 * Same wrapper as sendDemModi; the DemAnnu type selects the cancellation overload of sendDP.
	 */
	public Status sendDemAnnu(String userId, String password, CDemForListe dfl, DemAnnu pmt) throws Exception
	{
		if (test) 
		{
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			return status;
		}
		Status status = sendDP(userId, password, dfl, pmt);
		if (status.isOK() && status.getData() == null)
			status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
		return status;
	}

	/**
	 * Same wrapper as sendDemModi; the DemPaimt type selects the payment overload of sendDP, which
	 * also passes the first fault throwable into its ERROR status.
	 */
	public Status sendDemPaimt(String userId, String password, CDemForListe dfl, DemPaimt pmt) throws Exception
	{
		if (test) 
		{
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			return status;
		}
		Status status = sendDP(userId, password, dfl, pmt);
		if (status.isOK() && status.getData() == null)
			status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
		return status;
	}

	/**
	 * Sends the request tagged with dfl.getTag(). When there was no fault and the reply carries a
	 * DemSorti, it puts the raw reply XML in the status message and unmarshals it as DemModifRecev
	 * with schema validation. It then stores the reply's string form through dfl and sets a
	 * CDemModifRecev as data. Unlike the other two overloads, a null unmarshalled value leaves the
	 * status OK without data.
	 */
	private Status sendDP(String userId, String password, CDemForListe dfl, DemModif pmt) 
	throws Exception
	{
		Status status = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler = new ArrayList<Handler>();
		if (!isParte) {}
		String endpointAddress = 
				"https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		if (isParte)
			endpointAddress = 
			"https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";			
		GereEchgElctrB2BService service = new GereEchgElctrB2BService(lstHandler, endpointAddress);
		GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(userId, password, dfl.getTag(), pmt);
		Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service.envoyer(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0)
		{
			System.out.println(faults);
			for (RequestFault flts : call.getFaults())
			{
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null)
				{
					String causeMsg = flts.getThrowable().getCause().getMessage();
					// The cause message is appended only when it does not contain the whole errMsg
					// built so far, earlier faults included. For example, a single fault "Timeout"
					// whose cause reads "Timeout after 30s" appends nothing beyond the newline.
					if (causeMsg != null && causeMsg.indexOf(errMsg) == -1)
						errMsg += ": " + causeMsg;
				}
				errMsg += "\n";

			}
		}
		if (errMsg.length() > 0)
		{
			status = new Status(IStatus.Severity.ERROR, errMsg);
		}
		else if (call.getResult().getDemSorti() != null)
		{
			// Parsing errors below are not caught here; they propagate as exceptions instead of
			// becoming an ERROR status.
			status.setMessage(call.getResult().getDemSorti().getResulRecev());

			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
			// The schema is loaded from the classpath through the context class loader. Set on the
			// unmarshaller, it makes JAXB validate the reply while reading it, so a reply that
			// breaks the schema throws.
			URL xsdValid = contextClassLoader.getResource("xsd/valid/XML_RFP_Recevabilite.xsd");
			SchemaFactory sf1 = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Schema schema = sf1.newSchema(xsdValid);

			JAXBContext context = JAXBContext.newInstance(ca.qc.gouv.ramq.rfp.DemModifRecev.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			unmarshaller.setSchema(schema);
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD support and external entities are turned off on the StAX factory before the
			// reply is read.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			// The reply string is re-encoded as UTF-8 bytes for the stream reader.
			InputStream inputStream = new ByteArrayInputStream(call.getResult().getDemSorti().getResulRecev().getBytes(StandardCharsets.UTF_8));

			XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);
			DemModifRecev demRecev = null;
			// Unmarshalling with a declared type binds the root element to DemModifRecev without
			// checking its element name.
			JAXBElement<DemModifRecev> unmarshal = unmarshaller.unmarshal(reader, DemModifRecev.class);
			demRecev = unmarshal.getValue();
			
			String arrayString = null;
			CDemModifRecev cDpr = null;
			if (demRecev !=  null)
			{
				// The reply is flattened to a string by ConvertDemModifRecev and passed to
				// dfl.addOrSetDemModifRecev. The list that call returns then goes with the
				// DEM_MODIF_RECEV type to getDemForListeAndSave, all before the wrapper is built.
				arrayString = ConvertJavaToFromArray.ConvertDemModifRecev.toArrayString(demRecev);
				List<String> list = dfl.addOrSetDemModifRecev(arrayString);
				dfl.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV, list, null, null);

				cDpr = new CDemModifRecev(demRecev);
				status.setData(cDpr);
			}
			
			// Diagnostic path: converts the string back to an object, compares both strings and
			// both wrappers, and prints fields and messages of the reply.
			if (test)
			{
				System.out.println (arrayString);
				DemModifRecev demPaimtRecev2 = 
					ConvertJavaToFromArray.ConvertDemModifRecev.fromArrayString(arrayString, ConvertJavaToFromArray.of.createDemModifRecev(), null);
				CDemModifRecev cDpr2 = new CDemModifRecev(demPaimtRecev2);
	
				String arrayString2 = ConvertJavaToFromArray.ConvertDemModifRecev.toArrayString(demPaimtRecev2);
				System.out.println (arrayString2);
				System.out.println("comparaison des arrays 1 et 2: " + arrayString.equals(arrayString2));
	
				if (!cDpr.equals(cDpr2))
				{
					System.out.println("comparaison des cDpr 1 et 2: " + cDpr.equals(cDpr2));
					System.out.println("cDpr1:" + cDpr.toString());
					System.out.println("cDpr2:" + cDpr2.toString());
				}
	
				String noDemExt = demRecev.getNoDemExt();
				TypDemRecev.ListeMsgExplRecev listeMsgExplRecev = demRecev.getListeMsgExplRecev();

				System.out.println("Statno=" + demRecev.getStaRecev() + ", noDemExt=" + noDemExt);

				if (listeMsgExplRecev != null && listeMsgExplRecev.getMsgExplRecev() != null)
				{
					for (TypMsgExplRecev msgExpl : listeMsgExplRecev.getMsgExplRecev())
					{
						System.out.println("msgExpl:" + msgExpl.getCodMsgExplRecev() + ":" + msgExpl.getTxtMsgExplRecev());
					}
				}
				System.out.println("* * * factRecev * * *");
				if (demRecev.getFactVersiCourn() != null)
				{
					DemModifRecev.FactVersiCourn factVersiCourn = (DemModifRecev.FactVersiCourn)demRecev.getFactVersiCourn().getValue();
					IdFactRamqRecev idFactRamqRecev = factVersiCourn.getIdFactRamqRecev();
					if (idFactRamqRecev != null)
					{
						System.out.println("NoFactRamq:" + idFactRamqRecev.getNoFactRamq() + ", idJeton:" +idFactRamqRecev.getJetonComm()); 
					}
					if (factVersiCourn.getFactBase() != null)
					{
						TypFact typFact = (TypFact)factVersiCourn.getFactBase().getValue();
						System.out.println("typFact : " + typFact.getClass().getName()); 
					}
				}
	
				DemModifRecev.FactRecev factRecev = demRecev.getFactRecev();
				System.out.println("Statno=" + factRecev.getStaRecev());
				if (factRecev.getIdFactRamqRecev() != null)
				{
					System.out.println("IdFactRamq:" + factRecev.getIdFactRamqRecev().getNoFactRamq() + ", idJeton:" +factRecev.getIdFactRamqRecev().getJetonComm()); 
				}
	
				DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecevLigne = factRecev.getListeMsgExplRecev();
				if (listeMsgExplRecevLigne != null && listeMsgExplRecevLigne.getMsgExplRecev() != null)
				{
					List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecevLigne.getMsgExplRecev();
					System.out.println("   *** listeMsgExplRecevLigne");
					for (TypMsgExplRecev  typMsgExplRecev : msgExplRecev)
					{
						System.out.println(typMsgExplRecev.getCodMsgExplRecev() + ":" + typMsgExplRecev.getTxtMsgExplRecev());		
					}
				}
	
				DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
				if (listeLigneFactRecev != null && listeLigneFactRecev.getLigneFactRecev() != null)
				{
					List<TypLigneFactRecev> lstLigneFactRecev = listeLigneFactRecev.getLigneFactRecev();
					System.out.println("   *** typLigneFactRecev");
					for (TypLigneFactRecev  ligneRactRev : lstLigneFactRecev)
					{
						System.out.println(ligneRactRev.getNoLigneFact() + ":" + ligneRactRev.getFormuExpl() + ", " + ligneRactRev.getMntPrel());		
					}
				}
			}
		}			
		return status;

	}

	/**
	 * Same flow as the DemModif overload but with DemAnnuRecev. Here the status message is not
	 * set, the cause goes on its own line after a space, and the string form is stored through
	 * addOrSetDemAnnuRecev with DEM_ANNU_RECEV.
	 */
	private Status sendDP(String userId, String password, CDemForListe dfl, DemAnnu pmt) 
	throws Exception
	{
		Status status = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler = new ArrayList<Handler>();
		if (!isParte) {}
		String endpointAddress = 
				"https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		if (isParte)
			endpointAddress = 
			"https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		GereEchgElctrB2BService service = new GereEchgElctrB2BService(lstHandler, endpointAddress);
		GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(userId, password, dfl.getTag(), pmt);
		Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service.envoyer(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0)
		{
			System.out.println(faults);
			for (RequestFault flts : call.getFaults())
			{
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null)
				{
					String causeMsg = flts.getThrowable().getCause().getMessage();
					// Same containment test as the DemModif overload, but the cause text is placed
					// on a new line instead of after a colon.
					if (causeMsg != null && causeMsg.indexOf(errMsg) == -1)
						errMsg += " \n" + causeMsg;
				}
				errMsg += "\n";

			}
		}
		if (errMsg.length() > 0)
		{
			status = new Status(IStatus.Severity.ERROR, errMsg);
		}
		else if (call.getResult().getDemSorti() != null)
		{
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

			URL xsdValid = contextClassLoader.getResource("xsd/valid/XML_RFP_Recevabilite.xsd");
			SchemaFactory sf1 = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Schema schema = sf1.newSchema(xsdValid);

			JAXBContext context = JAXBContext.newInstance(ca.qc.gouv.ramq.rfp.DemAnnuRecev.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			unmarshaller.setSchema(schema);
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			InputStream inputStream = new ByteArrayInputStream(call.getResult().getDemSorti().getResulRecev().getBytes(StandardCharsets.UTF_8));

			XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);
			DemAnnuRecev demRecev = (DemAnnuRecev) unmarshaller.unmarshal(reader, DemAnnuRecev.class).getValue();

			String arrayString = ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(demRecev);
			List<String> list = dfl.addOrSetDemAnnuRecev(arrayString);
			dfl.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_ANNU_RECEV, list, null, null);
			
			CDemAnnuRecev cDpr = new CDemAnnuRecev(demRecev);
			status.setData(cDpr);
			// Prints the round-trip comparison, then the explanatory messages of the request and
			// of each entry in ListeFactRecev.
			if (test)
			{
				System.out.println (arrayString);
				DemAnnuRecev demPaimtRecev2 = ConvertJavaToFromArray.ConvertDemAnnuRecev.fromArrayString(arrayString, ConvertJavaToFromArray.of.createDemAnnuRecev());
				CDemAnnuRecev cDpr2 = new CDemAnnuRecev(demPaimtRecev2);
	
				String arrayString2 = ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(demPaimtRecev2);
				System.out.println (arrayString2);
				System.out.println("comparaison des arrays 1 et 2: " + arrayString.equals(arrayString2));
	
				if (!cDpr.equals(cDpr2))
				{
					System.out.println("comparaison des cDpr 1 et 2: " + cDpr.equals(cDpr2));
					System.out.println("cDpr1:" + cDpr.toString());
					System.out.println("cDpr2:" + cDpr2.toString());
				}
	
				String noDemExt = demRecev.getNoDemExt();
				demRecev.getStaRecev();
				TypDemRecev.ListeMsgExplRecev listeMsgExplRecev = demRecev.getListeMsgExplRecev();

				System.out.println("Statno=" + demRecev.getStaRecev() + ", noDemExt=" + noDemExt);

				if (listeMsgExplRecev != null && listeMsgExplRecev.getMsgExplRecev() != null)
				{
					for (TypMsgExplRecev msgExpl : listeMsgExplRecev.getMsgExplRecev())
					{
						System.out.println("msgExpl:" + msgExpl.getCodMsgExplRecev() + ":" + msgExpl.getTxtMsgExplRecev());
					}
				}
	
				DemAnnuRecev.ListeFactRecev listeFactRecev = demRecev.getListeFactRecev();
				System.out.println("* * * factRecev * * *");
				if (listeFactRecev != null && listeFactRecev.getFactRecev() != null)
				{
					for (ca.qc.gouv.ramq.rfp.DemAnnuRecev.ListeFactRecev.FactRecev factRecev : listeFactRecev.getFactRecev())
					{
						ca.qc.gouv.ramq.rfp.DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecevLigne = factRecev.getListeMsgExplRecev();
						if (listeMsgExplRecevLigne != null && listeMsgExplRecevLigne.getMsgExplRecev() != null)
						{
							List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecevLigne.getMsgExplRecev();
							System.out.println("   *** listeMsgExplRecevLigne");
							for (TypMsgExplRecev  typMsgExplRecev : msgExplRecev)
							{
								System.out.println(typMsgExplRecev.getCodMsgExplRecev() + ":" + typMsgExplRecev.getTxtMsgExplRecev());		
							}
						}
						factRecev.getIdFactRamqRecev();
						factRecev.getCodEtaTraitFact();
					}
				}
			}
		}			
		return status;
	}


	/**
	 * Same flow as the other overloads but with DemPaimtRecev, and with different fault handling.
	 * It keeps the first non-null throwable and passes it to the ERROR status. It also appends the
	 * chain of causes in their toString() form rather than only the first cause's message.
	 */
	private Status sendDP(String userId, String password, CDemForListe dfl, DemPaimt pmt) 
	throws Exception
	{
		Status status = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler = new ArrayList<Handler>();
		if (!isParte) {}
		String endpointAddress = 
				"https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		if (isParte)
			endpointAddress = 
			"https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		GereEchgElctrB2BService service = new GereEchgElctrB2BService(lstHandler, endpointAddress);
		GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(userId, password, dfl.getTag(), pmt);
		Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service.envoyer(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		// Holds the first non-null throwable among the faults; later faults do not replace it.
		Throwable t = null;
		if (call.getFaults().size() > 0)
		{
			System.out.println(faults);
			for (RequestFault flts : call.getFaults())
			{
				// compteur restarts at zero for each fault. With the post-increment test
				// compteur++ <= 5, the loop body runs for compteur 0 through 6, so at most seven
				// causes are appended per fault, each followed by a newline.
				int compteur = 0;
				if (t == null)
				{
					t = flts.getThrowable();
				}
				
				// No separator follows the fault message, so it runs straight into the first
				// cause's toString(). For example, fault "X" with cause java.io.IOException: y
				// gives "Xjava.io.IOException: y" and a newline.
				errMsg += flts.getMessage();
				Throwable th = flts.getThrowable();
				// Walk the cause chain, a few levels at most
				do
				{
					if (th == null)
						break;
						
					if (th.getCause() != null)
						errMsg += th.getCause() + "\n";
					
					th = th.getCause();
				}
				while (compteur++ <= 5);
			}
		}
		// In this overload, a fault with an empty message and no throwable adds nothing to errMsg.
		// Any fault still gives an ERROR status, even when errMsg stays empty.
		if (errMsg.length() > 0 || call.getFaults().size() > 0)
		{
			status = new Status(IStatus.Severity.ERROR, errMsg, t);
		}
		else if (call.getResult().getDemSorti() != null)
		{
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

			URL xsdValid = contextClassLoader.getResource("xsd/valid/XML_RFP_Recevabilite.xsd");
			SchemaFactory sf1 = SchemaFactory.newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Schema schema = sf1.newSchema(xsdValid);

			JAXBContext context = JAXBContext.newInstance(ca.qc.gouv.ramq.rfp.DemPaimtRecev.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			unmarshaller.setSchema(schema);
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			InputStream inputStream = new ByteArrayInputStream(call.getResult().getDemSorti().getResulRecev().getBytes(StandardCharsets.UTF_8));

			XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);
			DemPaimtRecev demPaimtRecev = (DemPaimtRecev) unmarshaller.unmarshal(reader, DemPaimtRecev.class).getValue();

			String arrayString = ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(demPaimtRecev);
			List<String> list = dfl.addOrSetDemPaimtRecev(arrayString);
			dfl.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV, list, null, null);

			CDemPaimtRecev cDpr = new CDemPaimtRecev(demPaimtRecev);
			status.setData(cDpr);

			// Also prints, for each FactRecev, its status, external number, identifier, messages
			// and lines.
			if (test)
			{

				System.out.println (arrayString);
				DemPaimtRecev demPaimtRecev2 = ConvertJavaToFromArray.ConvertDemPaimtRecev.fromArrayString(arrayString, ConvertJavaToFromArray.of.createDemPaimtRecev());
				CDemPaimtRecev cDpr2 = new CDemPaimtRecev(demPaimtRecev2);
				String arrayString2 = ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(demPaimtRecev2);
				System.out.println (arrayString2);
				System.out.println("comparaison des arrays 1 et 2: " + arrayString.equals(arrayString2));
				if (!cDpr.equals(cDpr2))
				{
					System.out.println("comparaison des cDpr 1 et 2: " + cDpr.equals(cDpr2));
					System.out.println("cDpr1:" + cDpr.toString());
					System.out.println("cDpr2:" + cDpr2.toString());
				}


				String noDemExt = demPaimtRecev.getNoDemExt();
				TypDemRecev.ListeMsgExplRecev listeMsgExplRecev = demPaimtRecev.getListeMsgExplRecev();

				System.out.println("Statno=" + demPaimtRecev.getStaRecev() + ", noDemExt=" + noDemExt);

				if (listeMsgExplRecev != null && listeMsgExplRecev.getMsgExplRecev() != null)
				{
					for (TypMsgExplRecev msgExpl : listeMsgExplRecev.getMsgExplRecev())
					{
						System.out.println("msgExpl:" + msgExpl.getCodMsgExplRecev() + ":" + msgExpl.getTxtMsgExplRecev());
					}
				}

				DemPaimtRecev.ListeFactRecev listeFactRecev = demPaimtRecev.getListeFactRecev();
				System.out.println("* * * factRecev * * *");
				if (listeFactRecev != null && listeFactRecev.getFactRecev() != null)
				{
					for (ca.qc.gouv.ramq.rfp.DemPaimtRecev.ListeFactRecev.FactRecev factRecev : listeFactRecev.getFactRecev())
					{
						System.out.println("Statno=" + factRecev.getStaRecev() + ", noFactExt=" + factRecev.getNoFactExt());
						if (factRecev.getIdFactRamqRecev() != null)
						{
							System.out.println("IdFactRamq:" + factRecev.getIdFactRamqRecev().getNoFactRamq() + ", idJeton:" +factRecev.getIdFactRamqRecev().getJetonComm()); 
						}
						ca.qc.gouv.ramq.rfp.DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecevLigne = factRecev.getListeMsgExplRecev();
						if (listeMsgExplRecevLigne != null && listeMsgExplRecevLigne.getMsgExplRecev() != null)
						{
							List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecevLigne.getMsgExplRecev();
							System.out.println("   *** listeMsgExplRecevLigne");
							for (TypMsgExplRecev  typMsgExplRecev : msgExplRecev)
							{
								System.out.println(typMsgExplRecev.getCodMsgExplRecev() + ":" + typMsgExplRecev.getTxtMsgExplRecev());		
							}
						}

						ca.qc.gouv.ramq.rfp.DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
						if (listeLigneFactRecev != null && listeLigneFactRecev.getLigneFactRecev() != null)
						{
							List<TypLigneFactRecev> lstLigneFactRecev = listeLigneFactRecev.getLigneFactRecev();
							System.out.println("   *** typLigneFactRecev");
							for (TypLigneFactRecev  ligneRactRev : lstLigneFactRecev)
							{
								System.out.println(ligneRactRev.getNoLigneFact() + ":" + ligneRactRev.getFormuExpl() + ", " + ligneRactRev.getMntPrel());		
							}
						}
					}
				}
			}
		}
		return status;
	}

	/**
	 * Name fragments of the validation files kept in the database.
     */
	protected static String[] fileAideToAdd = {
		"codediagnostic",
		"codefacturation_omnipraticien",
		"codefacturation_specialiste",
		"codelocalite",
		"elementcontexte_omnipraticien",
		"elementcontexte_specialiste",
		"infoetablissement",
		"messageexplicatif_omnipraticien",
		"messageexplicatif_specialiste",
		"secteuractivite_omnipraticien",
		"secteuractivite_specialiste"
	};
	public Status updateFichierAideSaisie(String userId, String userPswd, String noInterv) throws Exception
	{
		Status status;
		// With runTest set, the status starts OK with no data and the file list comes from the
		// local directory below.
		if (runTest)
			status = new Status(IStatus.Severity.OK, "");
		else
			status = obtenir(userId, userPswd, noInterv);
		if (status.isOK())
		{
			ObtenirFichValidResult result = null;
			List<String> lstFiles = new ArrayList<String>();
			
			if (runTest)
			{
				String dir = "/Users/demo/BaseXData/valid_xml/";
				File xmlDir = new File(dir);
				String files[] = xmlDir.list(new FilenameFilter(){

					@Override
					public boolean accept(File dir, String name)
					{
						return name != null && name.endsWith(".xml");
					}});
				for (String file : files)
				{
					// Paths are built by plain concatenation, which relies on dir ending with a
					// slash.
					lstFiles.add(dir + file);
				}
			}
			else
			{
				result = (ObtenirFichValidResult)status.getData();
				// Keeps each name whose lowercase form contains any fragment of fileAideToAdd. A
				// name is added once for each fragment it contains, and names matching none are
				// dropped. For example, "CodeLocalite.xml" lowercases to "codelocalite.xml" and
				// matches "codelocalite".
				if (result != null && result.getFiles() != null && result.getFiles().size() > 0)
				{
					List<String> list = result.getFiles();
					for (String l : list){
						for (String s : fileAideToAdd){
							if (l.toLowerCase().contains(s)) {
								lstFiles.add(l);
							}
						}
					}
				}
			}
			// With no matching file, the database is left as it was and the status from obtenir,
			// with its result as data, is returned.
			if (lstFiles.size() > 0)
			{
				if (result != null)
				System.out.println("Version des fichiers:" + result.getVersion() + "\n" +
					"Nom du fichier:" + result.getNomFichier());
				try
				{
					// The old database is closed and dropped before createDb builds its
					// replacement. If dropping fails, the method returns an ERROR naming
					// userHomeBaseX and createDb is not attempted.
					deleteDatabase();
				}
				catch (IOException e)
				{
					e.printStackTrace();
					String cause = e.getMessage();
					if (e.getCause() != null && e.getCause().getMessage() != null)
					{
						cause += ". Cause: " + e.getCause().getMessage();
					}
					status = new Status(IStatus.Severity.ERROR, "Erreur lors de la suppression de la base de données périmées [" + ObtenirFichValidService.userHomeBaseX + "]. " + cause);
					return status;
				}
				try
				{
					createDb(dbname, lstFiles);
					// On success the status is replaced by a fresh OK without data, so callers do
					// not get the ObtenirFichValidResult back after a rebuild.
					status = new Status(IStatus.Severity.OK, "");
				}
				catch (BaseXException e)
				{
					e.printStackTrace();
					// The error text carries the exception message plus its cause's message when
					// one exists, after the userHomeBaseX path.
					String cause = e.getMessage();
					if (e.getCause() != null && e.getCause().getMessage() != null)
					{
						cause += ". Cause: " + e.getCause().getMessage();
					}
					status = new Status(IStatus.Severity.ERROR, "Erreur lors de la création de la nouvelle base de données [" + ObtenirFichValidService.userHomeBaseX + "]. " + cause);
					return status;
				}
			}
		}
		return status;
	}

	/** Obtenir les fichiers de validation
	 * @return le statut, avec le résultat en données ou le message d'erreur
	 * @throws Exception 
	 */
	private Status obtenir(String userId, String uPswd, String noInterv) throws Exception
	{
		// Uses the same endpoint switch and fault folding as gener. The data of an OK status is
		// the ObtenirFichValidResult, which updateFichierAideSaisie filters.
		Status status = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler = new ArrayList<Handler>();
		if (isParte || showLogs)
			lstHandler = PrefixFileLogHandler.create(ObtenirFichValidService.userHomeBaseX + "/logb2b", "ObtenirFichierValid", true);
		String endpointAddress = 
				"https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NP/NPB_GereEchgOrga/NPB4_ObtnFichValidB2B_svc/ServObtnFichValidB2B.svc";
		if (isParte)
			endpointAddress = 
			"https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NP/NPB_GereEchgOrga/NPB4_ObtnFichValidB2B_svc/ServObtnFichValidB2B.svc";
		service = new ObtenirFichValidService(lstHandler, endpointAddress);
		ObtenirFichValidCriteria criteria = new ObtenirFichValidCriteria(userId, uPswd, noInterv);
		Transaction<ObtenirFichValidCriteria, ObtenirFichValidResult> call = service.obtenir(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0)
		{
			System.out.println(faults);
			for (RequestFault flts : call.getFaults())
			{
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null)
					errMsg += ": " + flts.getThrowable().getCause().getMessage();
				errMsg += "\n";

			}
		}
		if (errMsg.length() > 0)
		{
			status = new Status(IStatus.Severity.ERROR, errMsg);
		}
		else
		{
			status.setData(call.getResult());
		}
		return status;
	}




	/**
	 * 
	 * @param dbname
	 * @throws IOException
	 */
	private void dbOpen(String dbname) throws IOException
	{
		// The shared options are assigned first, so they are in place for this database and for
		// later commands on the same context.
		setContextOptions();
		System.out.print("Will try to open database " + dbname);
		new Open(dbname).execute(context);
		System.out.println(" -> opened");
	}

	private void dbClose(String dbname) throws IOException
	{
		System.out.print("Will try to close database " + dbname);
		// Close acts on whatever database is open in the context; dbname is used only in the
		// printed message.
		new Close().execute(context);
		System.out.println(" -> closed");
	}   

	/**
	 * 
	 * @throws BaseXException
	 */
	public void setContextOptions() throws BaseXException
	{
		// These options enable full-text indexing with stemming in French, namespace stripping,
		// whitespace chopping, XInclude and the internal parser.
		context.options.assign("STEMMING", "true");
		context.options.assign("FTINDEX", "true");
		context.options.assign("LANGUAGE", "fr");
		// When the stop-word resource is missing from the classpath, STOPWORDS is left at its
		// current value.
		URL urlStopWords = Thread.currentThread().getContextClassLoader().getResource(stopWords);
		if (urlStopWords != null)
			context.options.assign("STOPWORDS", urlStopWords.toExternalForm());
		context.options.assign("INTPARSE", "true");
		context.options.assign("XINCLUDE", "true");
		context.options.assign("STRIPNS", "true");
		context.options.assign("CHOP", "true");
		context.options.assign("QUERYINFO", "false");
		context.options.assign("AUTOOPTIMIZE", "true");
	}

	/**
	 * 
	 * @return
	 * @throws BaseXException
	 */
	private boolean createDb(String dbname, List<String> lstFiles) throws BaseXException
	{
		// Returns true only when the database was created and the text, attribute and token
		// indexes were built.
		boolean ok = false;
		if (lstFiles == null || lstFiles.isEmpty())
		{
			// A null or empty list falls back to every entry of userHomeBaseXValidXml. Entries are
			// joined to that path by plain concatenation, so the path must end with a separator.
			File dir = new File(ObtenirFichValidService.userHomeBaseXValidXml);
			if (dir.exists())
			{
				String [] files = dir.list();
				lstFiles = new ArrayList<String>(files.length);
				for (String ff : files)
				{
					lstFiles.add(ObtenirFichValidService.userHomeBaseXValidXml + ff);
				}
			}
		}
		if (lstFiles != null && lstFiles.size() > 0)
		{
			try
			{
				// CreateDB makes an empty database named dbname; each Add then inserts one file
				// into it, in list order.
				new CreateDB(dbname).execute(context);
				for (String dataFile : lstFiles)
				{
					new Add("", dataFile).execute(context);
				}

				// A failure in the text, attribute or token index propagates, leaving ok false. A
				// failure in the full-text index is only printed, and creation still counts as
				// done.
				new CreateIndex(Commands.CmdIndex.TEXT).execute(context);
				new CreateIndex(Commands.CmdIndex.ATTRIBUTE).execute(context);
				new CreateIndex(Commands.CmdIndex.TOKEN).execute(context);
				try
				{
					new CreateIndex(Commands.CmdIndex.FULLTEXT).execute(context);
				}
				catch (BaseXException e)	
				{
					e.printStackTrace(); 
					System.out.println("Continue quand même car peut être est MAINMEM");
				}

				ok = true;
				// Prints the database information returned by InfoDB once the build is complete.
				System.out.print(new InfoDB().execute(context));
			}
			catch (BaseXException e)
			{
				throw e;
			}
		}
		return ok;
	}
	/**
	 * Closes and drops the database named dbname; the shared context then has no database open
	 * until one is created or opened again.
	 */
	public void deleteDatabase() throws IOException
	{
		deleteDb(dbname);
	}

	/**
	 * 
	 * @param dbname
	 * @throws IOException
	 */
	private void deleteDb(String dbname) throws IOException
	{
		// A failure to close is printed and ignored so that DropDB still runs; errors from DropDB
		// propagate as IOException.
		try
		{
			dbClose(dbname);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		new DropDB(dbname).execute(context);
	}

	/**
	 * Returns the shared Context itself, so callers running commands on it act on the same opened
	 * database as this class.
	 */
	public final Context getContext()
	{
		return context;
	}
	public String getDbLocation()
	{
		return "";
	}



}
