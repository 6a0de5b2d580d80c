/*
 * Keeps one shared BaseX context over a local database of reference files, and wraps the
 * web-service calls that manage the machine identity, send modification, cancellation and payment
 * requests, and download those reference files. Each remote call follows the same path: it builds
 * a service with optional log handlers and an endpoint chosen by isParte, runs one transaction,
 * and folds the transaction's faults into an ERROR Status. When there are no faults, the result is
 * placed in the Status data. The send paths then unmarshal the returned receivability XML against
 * a schema, store it in the CDemForListe as an array string, and return a wrapper object. The
 * identity paths write the new values into global settings, and updateFichierAideSaisie drops the
 * database and rebuilds it from the downloaded files.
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

/**
 * A single instance per JVM is handed out by getInstance. All database commands in the class run
 * against its one BaseX Context.
 */
public class ValidRamq {

	/**
	 * When true, updateFichierAideSaisie skips the web call. It builds the database from files in
	 * a fixed local directory whose names start with one of the fileAideToAdd prefixes.
	 */
	boolean runTest = false;
	
	/**
	 * Both flags take the same Platform.inDebugMode value in the static block. isParte switches
	 * every endpoint to its alternate host and also turns on log handlers in gener, renew and
	 * obtenir.
	 */
	static boolean isDebug = false;
	static boolean isParte = false;
	// enables the B2B web service log handlers
	static boolean showLogs = true;
	
	static {
		// Any exception from the platform query is swallowed, and both flags keep their default of
		// false.
		try {		
			isDebug = Platform.inDebugMode();
			isParte = Platform.inDebugMode();
		} catch (Exception exc) {			
		}
	}
	
	/**
	 * Read only by getInstance. When it is true, a caller sleeps ten seconds once and then
	 * continues, whether or not the flag has been cleared meanwhile.
	 */
	public static boolean isUpdating = false; 
	/**
	 * Replaced by obtenir on every call, so it holds the service from the latest download request.
	 */
	private ObtenirFichValidService service;
	/**
	 * Name of the BaseX database that the constructor path opens and that updateFichierAideSaisie
	 * drops and recreates.
	 */
	private static final String dbname = "ramq_valid";
	/**
	 * Classpath resource name that setContextOptions looks up. When the resource is not found, the
	 * STOPWORDS option is left unset.
	 */
	public static String stopWords = "stop_words.fr";
	private static ValidRamq instance;
	
    private Context   context   = null;

    /**
     * The ten-second pause happens before the class lock is taken, so a waiting thread does not
     * block others. Creation and the first open happen under the lock, so only one instance is
     * built. An IOException from opening the database propagates to the first caller.
     */
    public static ValidRamq getInstance() throws IOException {
    	// blocage si occupé par une mise à jour de la DB
    	if (isUpdating) {
    		try {
				// An interrupt only ends the pause early. It is neither rethrown nor restored.
				Thread.sleep(10000);
			} catch (InterruptedException e) {
			}
    	}
    	synchronized (ValidRamq.class) {
    	if (instance == null) {
    		// Set once, just before the first instance is created, so the JSSE debug property is
    		// fixed before any service call is made from this class.
    		System.setProperty("javax.net.debug", "none");
    		instance = new ValidRamq();
    		instance.openRamqValid ();
    	}
    	return instance;
    	}
    }
    
	/**
	 * Only builds the BaseX Context. The database is opened afterwards by openRamqValid, called
	 * from getInstance.
	 */
	private ValidRamq() {
		if (context == null) {
	        context = new Context();
		}
	}

	private void openRamqValid() throws IOException {
		dbOpen(dbname);
	}

	/**
	 * When true, the identity and send methods skip the network, sleep five seconds and return
	 * canned results. The parsing blocks in sendDP also print round-trip checks.
	 */
	private boolean test = false;
	
	/**
	 * Calls gener, and on success writes the machine id, password and password date into global
	 * settings. It then replaces the Status data, which was a GenererIdMachineResult, with an
	 * IdentSyra holding the same three values. An error Status from gener is returned unchanged.
	 */
	public Status generIdMach (String userId, String password, String noInterv) throws Exception {
		if (test) {
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			IdentSyra identB2b = new IdentSyra();
			identB2b.syra_idMach = "<machine-id>";
			identB2b.syra_idMachPswd = "<machine-password>";
			// The date is today's date in hyphenated form with a fixed T12:00:00 time, matching
			// the format of the real path below.
			identB2b.syra_idMachPswdDate = LocalDate.today().formatHyphen() + "T12:00:00";
			status.setData(identB2b);
	    	SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
			globalSettings.set("syra_idMach", identB2b.syra_idMach);
			globalSettings.set("syra_idMachPswd", identB2b.syra_idMachPswd);
			globalSettings.set("syra_idMachPswdDate", identB2b.syra_idMachPswdDate);
			return status;
		} 
		
		// The returned Status is either an ERROR built from the faults, or an OK whose data is the
		// raw result, which may be null.
		Status status = gener(userId, password, noInterv);
		if (status.isOK()) {
			GenererIdMachineResult result = (GenererIdMachineResult) status.getData();
			// A successful call that carries no result is still turned into an error, so callers
			// can rely on OK meaning the data is an IdentSyra.
			if (result == null)
				status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
			else {
		    	SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
				System.out.println("new idMach " + result.getMachineId());
				// One timestamp is computed and used for both the settings and the returned
				// IdentSyra, so the two always agree.
				String now = LocalDate.today().formatHyphen() + "T12:00:00";
				globalSettings.set("syra_idMach", result.getMachineId());
				globalSettings.set("syra_idMachPswd", result.getMachinePswd());
				globalSettings.set("syra_idMachPswdDate", now);
				IdentSyra identB2b = new IdentSyra();
				identB2b.syra_idMach = result.getMachineId();
				identB2b.syra_idMachPswd = result.getMachinePswd();
				identB2b.syra_idMachPswdDate = now;
				status.setData(identB2b);
			}
		}
		return status;
	}
	
	
	/**
	 * Performs the machine-id generation call. Every fault becomes part of an ERROR message.
	 * Without faults, the OK Status carries call.getResult() as its data.
	 */
	private Status gener(String userId, String password, String noInterv) throws Exception {
		Status returnStatus = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler= new ArrayList<Handler>();
		// Handlers write to the logb2b folder under userHomeBaseX with the GenererIdMachine
		// prefix. While showLogs keeps its initial true, they are created whether or not isParte
		// is set.
		if (isParte || showLogs) {
			lstHandler = PrefixFileLogHandler.create(ObtenirFichValidService.userHomeBaseX + "/logb2b", "GenererIdMachine", true);
		}
		String endpointAddress = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServGenerIdMachn_svc/ServGenerIdMachn.svc";

		
		// The alternate host replaces the default endpoint only when isParte is true.
		if (isParte) {
			endpointAddress = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServGenerIdMachn_svc/ServGenerIdMachn.svc";
		}

		GenererIdMachineService service = new GenererIdMachineService (lstHandler, RamqUrl.of(endpointAddress));
		GenererIdMachineCriteria criteria = new GenererIdMachineCriteria(userId, password, noInterv);

		Transaction<GenererIdMachineCriteria, GenererIdMachineResult> call = service.generer(criteria);

		// The joined fault text is only printed. The returned message is assembled separately
		// below.
		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
			// Each fault adds its message, then ": " and the cause's message when its throwable
			// has a cause, then a newline. For example, faults "A" and "B", where B's cause says
			// "C", give "A\nB: C\n".
			for (RequestFault flts : call.getFaults()) {
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null) {
					errMsg += ": " + flts.getThrowable().getCause().getMessage();
				}
				errMsg += "\n";
			}
		} 
		// Each fault appends at least a newline, so errMsg is non-empty exactly when there was at
		// least one fault.
		if (errMsg.length() > 0) {
			returnStatus = new Status(IStatus.Severity.ERROR, errMsg);
		} else {
			returnStatus.setData(call.getResult());
		}
		return returnStatus;
	}
	
	/**
	 * Renews only the machine password. The settings and the returned IdentSyra receive the new
	 * password and date, and the machine id is left untouched. An error Status from renew passes
	 * through unchanged.
	 */
	public Status renewIdMach (String machineId, String password, String noInterv) throws Exception {
		if (test) {
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			IdentSyra identB2b = new IdentSyra();
			identB2b.syra_idMachPswd = "<machine-password>";
			identB2b.syra_idMachPswdDate = LocalDate.today().formatHyphen() + "T12:00:00";
			status.setData(identB2b);
	    	SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
			globalSettings.set("syra_idMachPswd", identB2b.syra_idMachPswd);
			globalSettings.set("syra_idMachPswdDate", identB2b.syra_idMachPswdDate);
			return status;
		} 
		// On success, the Status data is the new password as a String, not a result object.
		Status status = renew(machineId, password, noInterv);
		if (status.isOK()) {
			String newPswd = (String) status.getData();
			// An OK with no password is reported as an error before any setting is written.
			if (newPswd == null)
				return new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
			System.out.println("new password received");
	    	SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
			globalSettings.set("syra_idMachPswd", newPswd);
			String now = LocalDate.today().formatHyphen() + "T12:00:00";
			globalSettings.set("syra_idMachPswdDate", now);
			IdentSyra identB2b = new IdentSyra();
			identB2b.syra_idMachPswd = newPswd;
			identB2b.syra_idMachPswdDate = now;
			status.setData(identB2b);
		}
		return status;
	}
	

	/**
	 * Same fault handling as gener, but it calls the activation service with the existing machine
	 * id and logs under the ActiverIdMachine prefix.
	 */
	private Status renew(String machineId, String password, String noInterv) throws Exception {
		Status returnStatus = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler= new ArrayList<Handler>();
		if (isParte || showLogs) {
			lstHandler = PrefixFileLogHandler.create(ObtenirFichValidService.userHomeBaseX + "/logb2b", "ActiverIdMachine", true);
		}
		String endpointAddress = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServActivIdMachn_svc/ServActivIdMachn.svc";

		
		if (isParte) {
			endpointAddress = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServActivIdMachn_svc/ServActivIdMachn.svc";
		}

		ActiverIdMachineService service = new ActiverIdMachineService (lstHandler, RamqUrl.of(endpointAddress));
		ActiverIdMachineCriteria criteria = new ActiverIdMachineCriteria(machineId, password, noInterv);

		// The transaction result here is the new password itself.
		Transaction<ActiverIdMachineCriteria, String> call = service.renew(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
			for (RequestFault flts : call.getFaults()) {
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null) {
					errMsg += ": " + flts.getThrowable().getCause().getMessage();
				}
				errMsg += "\n";
			}
		} 
		if (errMsg.length() > 0) {
			returnStatus = new Status(IStatus.Severity.ERROR, errMsg);
		} else {
			returnStatus.setData(call.getResult());
		}
		return returnStatus;
	}
	
	/**
	 * Overload resolution on the DemModif type selects the matching sendDP. An OK Status without
	 * data, which happens when the response has no DemSorti or the parsed object is null, is
	 * converted into an error.
	 */
	public Status sendDemModi(String userId, String password, CDemForListe dfl, DemModif pmt) throws Exception {
		if (test) {
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			return status;
		} 
		
		Status status = sendDP(userId, password, dfl, pmt);
		if (status.isOK() && status.getData() == null) {
			status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
		}
		return status;
	}

	/**
	 * Same wrapping as sendDemModi, dispatching to the DemAnnu overload of sendDP.
	 */
	public Status sendDemAnnu(String userId, String password, CDemForListe dfl, DemAnnu pmt) throws Exception {
		if (test) {
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			return status;
		} 
		
		Status status = sendDP(userId, password, dfl, pmt);
		if (status.isOK() && status.getData() == null) {
			status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
		}
		return status;
	}

	/**
	 * Same wrapping as sendDemModi, dispatching to the DemPaimt overload of sendDP.
	 */
	public Status sendDemPaimt(String userId, String password, CDemForListe dfl, DemPaimt pmt) throws Exception {
		if (test) {
			Thread.sleep(5000);
			Status status = new Status(IStatus.Severity.OK, "");
			return status;
		} 
		
		Status status = sendDP(userId, password, dfl, pmt);
		if (status.isOK() && status.getData() == null) {
			status = new Status(IStatus.Severity.ERROR, "Résultat null retourné sans message d'erreur");
		}
		return status;
	}
	
	/**
	 * Sends a modification request and turns the faults into an ERROR Status. On success, it
	 * parses the returned receivability XML into a DemModifRecev, records it in dfl and saves the
	 * list. The returned Status carries a CDemModifRecev as its data and the raw XML as its
	 * message.
	 */
	private Status sendDP(String userId, String password, CDemForListe dfl, DemModif pmt) throws Exception {
		Status returnStatus = new Status(IStatus.Severity.OK, "");

		// No log handlers are passed to the service for this exchange.
		List<Handler> lstHandler= new ArrayList<Handler>();
		if (!isParte) {
		}
		String endpointAddress = "https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";

		
		if (isParte) {
			endpointAddress = "https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		}

		GereEchgElctrB2BService service = new GereEchgElctrB2BService (lstHandler, RamqUrl.of(endpointAddress));
		// dfl.getTag() must be non-null, since its int value is part of the request criteria.
		GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(userId, password, dfl.getTag().intValue(), pmt);

		Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service.envoyer(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
			for (RequestFault flts : call.getFaults()) {
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null) {
					String causeMsg = flts.getThrowable().getCause().getMessage();
					// The cause is appended only when its text does not already contain everything
					// accumulated in errMsg, across all earlier faults. For example, a fault "X"
					// whose cause reads "failed: X" yields just "X\n".
					if (causeMsg != null && causeMsg.indexOf(errMsg) == -1 ) {
						errMsg += ": " + causeMsg;
					}
				}
				errMsg += "\n";
			}
		} 
		if (errMsg.length() > 0) {
			returnStatus = new Status(IStatus.Severity.ERROR, errMsg);
		} else if (call.getResult().getDemSorti() != null) {
			// The raw receivability XML becomes the Status message, before it is parsed below.
			returnStatus.setMessage(call.getResult().getDemSorti().getResulRecev());
			{
				ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

				// The schema is loaded from the classpath and attached to the unmarshaller. A
				// response that does not validate therefore makes unmarshalling throw, and the
				// exception leaves this method.
				URL xsdValid = contextClassLoader.getResource("xsd/valid/XML_RFP_Recevabilite.xsd");
				SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
				Schema schema = sf.newSchema(xsdValid);
				JAXBContext context = JAXBContext.newInstance(DemModifRecev.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				unmarshaller.setSchema(schema);

				XMLInputFactory inputFactory = XMLInputFactory.newInstance();
				// no DTD or external entities in the service response
				inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
				inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				// The response string is re-encoded as UTF-8 bytes so the stream reader can parse
				// it.
				InputStream inputStream = new ByteArrayInputStream(call.getResult().getDemSorti().getResulRecev().getBytes(StandardCharsets.UTF_8));
				XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);

				DemModifRecev demRecev = null;
				// Unmarshalling with an explicit declared type returns a JAXBElement, whatever the
				// response's root element name.
				JAXBElement<DemModifRecev> unmarshal = unmarshaller
						.unmarshal(reader, DemModifRecev.class);
				demRecev = unmarshal.getValue();
				String arrayString = null;
				CDemModifRecev cDpr = null;
				// Only a non-null parse result is stored and returned. Otherwise the data stays
				// null.
				if (demRecev != null) {
					// mise à jour (ou ajout) et sauvegarde de la demandeRecevabilité dans la listeDems 
					arrayString = ConvertJavaToFromArray.ConvertDemModifRecev.toArrayString(demRecev);
					// modification des informations du CDemForListe
					List<String> list = dfl.addOrSetDemModifRecev(arrayString);
					// mise à jour et sauvegarde du DemForListe dans les listeDems
					dfl.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV, list, null, null);
					// mise à jour de l'objet retourné dans le Status
					cDpr =  new CDemModifRecev(demRecev);
					returnStatus.setData(cDpr);
				}
				
				// Round-trips the array string back into an object and prints whether both the
				// strings and the wrapper objects match, then dumps the parsed fields.
				if (test) {
					System.out.println(arrayString);
					DemModifRecev demPaimtRecev2 = ConvertJavaToFromArray.ConvertDemModifRecev.fromArrayString(arrayString, ConvertJavaToFromArray.of.createDemModifRecev(), null);
					CDemModifRecev cDpr2 =  new CDemModifRecev(demPaimtRecev2);
					String arrayString2 = ConvertJavaToFromArray.ConvertDemModifRecev.toArrayString(demPaimtRecev2);
					System.out.println(arrayString2);
					System.out.println("comparaison des arrays 1 et 2: " + (arrayString.equals(arrayString2)));
					if (!cDpr.equals(cDpr2)) {
						System.out.println("comparaison des cDpr 1 et 2: " + (cDpr.equals(cDpr2)));
						System.out.println("cDpr1:" + cDpr.toString());
						System.out.println("cDpr2:" + cDpr2.toString());
					}
					
					String noDemExt = demRecev.getNoDemExt();
					TypDemRecev.ListeMsgExplRecev listeMsgExplRecev = demRecev.getListeMsgExplRecev();
					System.out.println("Statno=" + demRecev.getStaRecev() + ", noDemExt=" + noDemExt);
					if (listeMsgExplRecev != null && listeMsgExplRecev.getMsgExplRecev() != null) {
						for (TypMsgExplRecev msgExpl : listeMsgExplRecev.getMsgExplRecev()) {
							System.out.println("msgExpl:" + msgExpl.getCodMsgExplRecev() + ":" + msgExpl.getTxtMsgExplRecev());
						}
					}
					System.out.println("* * * factRecev * * *");
					if (demRecev.getFactVersiCourn() != null) {
						// The current-version invoice is wrapped in a JAXBElement, so its value is
						// unwrapped before its id and base invoice are read.
						DemModifRecev.FactVersiCourn factVersiCourn = demRecev.getFactVersiCourn().getValue();
						IdFactRamqRecev idFactRamqRecev = factVersiCourn.getIdFactRamqRecev();
						if (idFactRamqRecev != null) {
							System.out.println("NoFactRamq:" + idFactRamqRecev.getNoFactRamq() + ", idJeton:" + idFactRamqRecev.getJetonComm());
						}
						if (factVersiCourn.getFactBase() != null) {
							Object value = factVersiCourn.getFactBase().getValue();
							// The base invoice value is cast to TypFact so that its concrete class
							// name can be printed.
							TypFact typFact = (TypFact) value;
							System.out.println("typFact : " + typFact.getClass().getName());
						}
					}
					
					DemModifRecev.FactRecev factRecev = demRecev.getFactRecev();
					System.out.println("Statno=" + factRecev.getStaRecev());
					if (factRecev.getIdFactRamqRecev() != null)
						System.out.println("IdFactRamq:" + factRecev.getIdFactRamqRecev().getNoFactRamq() + ", idJeton:" + factRecev.getIdFactRamqRecev().getJetonComm() );
					{
						DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecevLigne = factRecev.getListeMsgExplRecev();

						if (listeMsgExplRecevLigne != null && listeMsgExplRecevLigne.getMsgExplRecev() != null) {
							List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecevLigne.getMsgExplRecev();
							System.out.println("   *** listeMsgExplRecevLigne");
							for (TypMsgExplRecev typMsgExplRecev : msgExplRecev) {
								System.out.println(typMsgExplRecev.getCodMsgExplRecev() + ":" + typMsgExplRecev.getTxtMsgExplRecev());
							}
						}
					}
					{
						DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
						if (listeLigneFactRecev != null && listeLigneFactRecev.getLigneFactRecev() != null) {
							List<TypLigneFactRecev> lstLigneFactRecev = listeLigneFactRecev.getLigneFactRecev();
							System.out.println("   *** typLigneFactRecev");
							for (TypLigneFactRecev ligneRactRev : lstLigneFactRecev) {
								System.out.println(ligneRactRev.getNoLigneFact() + ":" + ligneRactRev.getFormuExpl() + ", " + ligneRactRev.getMntPrel());
							}
						}
					}
				}
				
			}
		}
		return returnStatus;
	}

	/**
	 * Cancellation counterpart of the modification overload. The fault text puts a duplicate-free
	 * cause on a new line after " \n" rather than after ": ". On success the Status message is
	 * left empty, and the data is a CDemAnnuRecev.
	 */
	private Status sendDP(String userId, String password, CDemForListe dfl, DemAnnu pmt) throws Exception {
		Status returnStatus = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler= new ArrayList<Handler>();
		if (!isParte) {
		}
		String endpointAddress = "https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";

		
		if (isParte) {
			endpointAddress = "https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		}

		GereEchgElctrB2BService service = new GereEchgElctrB2BService (lstHandler, RamqUrl.of(endpointAddress));
		// As in the other overloads, dfl.getTag() must be non-null.
		GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(userId, password, dfl.getTag().intValue(), pmt);

		Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service.envoyer(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
			for (RequestFault flts : call.getFaults()) {
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null) {
					String causeMsg = flts.getThrowable().getCause().getMessage();
					// Same containment test as the modification overload: a cause already holding
					// the whole accumulated text is skipped.
					if (causeMsg != null && causeMsg.indexOf(errMsg) == -1 ) {
						errMsg += " \n" + causeMsg;
					}
				}
				errMsg += "\n";
			}
		} 
		
		if (errMsg.length() > 0) {
			returnStatus = new Status(IStatus.Severity.ERROR, errMsg);
		} else if (call.getResult().getDemSorti() != null) {
			ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
			URL xsdValid = contextClassLoader.getResource("xsd/valid/XML_RFP_Recevabilite.xsd");
			SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			Schema schema = sf.newSchema(xsdValid);
			JAXBContext context = JAXBContext.newInstance(DemAnnuRecev.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			unmarshaller.setSchema(schema);

			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// no DTD or external entities in the service response
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			InputStream inputStream = new ByteArrayInputStream(call.getResult().getDemSorti().getResulRecev().getBytes(StandardCharsets.UTF_8));
			XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);

			// The parsed value is used directly, so the save and wrapper steps below run on
			// whatever the unmarshaller returns.
			DemAnnuRecev demRecev = (DemAnnuRecev) unmarshaller.unmarshal(reader, DemAnnuRecev.class).getValue();
			// mise à jour (ou ajout) et sauvegarde de la demandeRecevabilité dans la listeDems 
			String arrayString = ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(demRecev);
			// modification des informations du CDemForListe
			List<String> list = dfl.addOrSetDemAnnuRecev(arrayString);
			// mise à jour et sauvegarde du DemForListe dans les listeDems
			dfl.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_ANNU_RECEV, list, null, null);
			// mise à jour de l'objet retourné dans le Status
			CDemAnnuRecev cDpr =  new CDemAnnuRecev(demRecev);
			returnStatus.setData(cDpr);

			// Prints a round-trip comparison and then walks the list of invoice results.
			if (test) {
				System.out.println(arrayString);
				DemAnnuRecev demPaimtRecev2 = ConvertJavaToFromArray.ConvertDemAnnuRecev.fromArrayString(arrayString, ConvertJavaToFromArray.of.createDemAnnuRecev());
				CDemAnnuRecev cDpr2 =  new CDemAnnuRecev(demPaimtRecev2);
				String arrayString2 = ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(demPaimtRecev2);
				System.out.println(arrayString2);
				System.out.println("comparaison des arrays 1 et 2: " + (arrayString.equals(arrayString2)));
				if (!cDpr.equals(cDpr2)) {
					System.out.println("comparaison des cDpr 1 et 2: " + (cDpr.equals(cDpr2)));
					System.out.println("cDpr1:" + cDpr.toString());
					System.out.println("cDpr2:" + cDpr2.toString());
				}
				
				String noDemExt = demRecev.getNoDemExt();
				int staRecev = demRecev.getStaRecev();
				TypDemRecev.ListeMsgExplRecev listeMsgExplRecev = demRecev.getListeMsgExplRecev();
				System.out.println("Statno=" + demRecev.getStaRecev() + ", noDemExt=" + noDemExt);
				if (listeMsgExplRecev != null && listeMsgExplRecev.getMsgExplRecev() != null) {
					for (TypMsgExplRecev msgExpl : listeMsgExplRecev.getMsgExplRecev()) {
						System.out.println("msgExpl:" + msgExpl.getCodMsgExplRecev() + ":" + msgExpl.getTxtMsgExplRecev());
					}
				}
				{
					DemAnnuRecev.ListeFactRecev listeFactRecev = demRecev.getListeFactRecev();
					System.out.println("* * * factRecev * * *");
					if (listeFactRecev != null && listeFactRecev.getFactRecev() != null) {
						// Each invoice result in the cancellation response carries its own
						// explanatory messages, which are printed per invoice.
						for (DemAnnuRecev.ListeFactRecev.FactRecev factRecev : listeFactRecev.getFactRecev()) {
							{
								DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecevLigne = factRecev.getListeMsgExplRecev();

								if (listeMsgExplRecevLigne != null && listeMsgExplRecevLigne.getMsgExplRecev() != null) {
									List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecevLigne.getMsgExplRecev();
									System.out.println("   *** listeMsgExplRecevLigne");
									for (TypMsgExplRecev typMsgExplRecev : msgExplRecev) {
										System.out.println(typMsgExplRecev.getCodMsgExplRecev() + ":" + typMsgExplRecev.getTxtMsgExplRecev());
									}
								}
							}
							IdFactRamqRecev idFactRamqRecev = factRecev.getIdFactRamqRecev();
							int codEtaTraitFact = factRecev.getCodEtaTraitFact();
							
						}
					}
				}
			}
		}
		return returnStatus;
	}

	

	/**
	 * Payment counterpart. It builds the fault text from each throwable's full cause chain rather
	 * than one cause, and attaches the first fault's throwable to the ERROR Status. On success,
	 * the data is a CDemPaimtRecev and the message stays empty.
	 */
	private Status sendDP(String userId, String password, CDemForListe dfl, DemPaimt pmt) throws Exception {
		Status returnStatus = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler= new ArrayList<Handler>();
		if (!isParte) {
		}
		String endpointAddress = "https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		
		if (isParte) {
			endpointAddress = "https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
		}

		GereEchgElctrB2BService service = new GereEchgElctrB2BService (lstHandler, RamqUrl.of(endpointAddress));
		// As in the other overloads, dfl.getTag() must be non-null.
		GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(userId, password, dfl.getTag().intValue(), pmt);

		Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service.envoyer(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		// Each fault's cause chain has its own counter, so at most seven cause levels are appended
		// per fault.
		Throwable t = null;
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
			for (RequestFault flts : call.getFaults()) {
				int compteur = 0;
				// Only the first fault that carries a throwable sets t. Later faults add text but
				// do not replace it.
				if (t == null)
					t = flts.getThrowable();
				errMsg += (flts.getMessage());
				Throwable th = flts.getThrowable();
				while (th != null) {
					if (th.getCause() != null) {
						// Each cause adds its toString, meaning class name plus message, directly
						// after the fault message. For example, fault "F" whose throwable's cause
						// is an IOException with message "m" adds "Fjava.io.IOException: m\n".
						errMsg += th.getCause() + "\n";
					}
					th = th.getCause();
					compteur++;
					if (compteur > 6)
						break;
				}
			}
		} 
		// The size test catches a fault whose message and cause chain add no text, which would
		// otherwise slip through as OK.
		if (errMsg.length() > 0 || call.getFaults().size() > 0) {
			returnStatus = new Status(IStatus.Severity.ERROR, errMsg, t);
		} else if (call.getResult().getDemSorti() != null) {
			{
				ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
				// Validation and parsing follow the same schema-backed steps as the other
				// overloads, bound to DemPaimtRecev.
				URL xsdValid = contextClassLoader.getResource("xsd/valid/XML_RFP_Recevabilite.xsd");
				SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
				Schema schema = sf.newSchema(xsdValid);
				JAXBContext context = JAXBContext.newInstance(DemPaimtRecev.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				unmarshaller.setSchema(schema);

				XMLInputFactory inputFactory = XMLInputFactory.newInstance();
				// no DTD or external entities in the service response
				inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
				inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				InputStream inputStream = new ByteArrayInputStream(call.getResult().getDemSorti().getResulRecev().getBytes(StandardCharsets.UTF_8));
				XMLStreamReader reader = inputFactory.createXMLStreamReader(inputStream);

				DemPaimtRecev demPaimtRecev = (DemPaimtRecev) unmarshaller.unmarshal(reader, DemPaimtRecev.class).getValue();
				// mise à jour (ou ajout) et sauvegarde de la demandeRecevabilité dans la listeDems 
				String arrayString = ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(demPaimtRecev);
				// modification des informations du CDemForListe
				List<String> list = dfl.addOrSetDemPaimtRecev(arrayString);
				// mise à jour et sauvegarde du DemForListe dans les listeDems
				dfl.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV, list, null, null);
				// mise à jour de l'objet retourné dans le Status
				CDemPaimtRecev cDpr =  new CDemPaimtRecev(demPaimtRecev);
				returnStatus.setData(cDpr);
				
				// Prints the round-trip comparison, then each invoice with its status, RAMQ id,
				// messages and line results.
				if (test) {
					System.out.println(arrayString);
					DemPaimtRecev demPaimtRecev2 = ConvertJavaToFromArray.ConvertDemPaimtRecev.fromArrayString(arrayString, ConvertJavaToFromArray.of.createDemPaimtRecev());
					CDemPaimtRecev cDpr2 =  new CDemPaimtRecev(demPaimtRecev2);
					String arrayString2 = ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(demPaimtRecev2);
					System.out.println(arrayString2);
					System.out.println("comparaison des arrays 1 et 2: " + (arrayString.equals(arrayString2)));
					if (!cDpr.equals(cDpr2)) {
						System.out.println("comparaison des cDpr 1 et 2: " + (cDpr.equals(cDpr2)));
						System.out.println("cDpr1:" + cDpr.toString());
						System.out.println("cDpr2:" + cDpr2.toString());
					}
					String noDemExt = demPaimtRecev.getNoDemExt();
					TypDemRecev.ListeMsgExplRecev listeMsgExplRecev = demPaimtRecev.getListeMsgExplRecev();
					System.out.println("Statno=" + demPaimtRecev.getStaRecev() + ", noDemExt=" + noDemExt);
					if (listeMsgExplRecev != null && listeMsgExplRecev.getMsgExplRecev() != null) {
						for (TypMsgExplRecev msgExpl : listeMsgExplRecev.getMsgExplRecev()) {
							System.out.println("msgExpl:" + msgExpl.getCodMsgExplRecev() + ":" + msgExpl.getTxtMsgExplRecev());
						}
					}
					{
						DemPaimtRecev.ListeFactRecev listeFactRecev = demPaimtRecev.getListeFactRecev();
						System.out.println("* * * factRecev * * *");
						if (listeFactRecev != null && listeFactRecev.getFactRecev() != null) {
							for (DemPaimtRecev.ListeFactRecev.FactRecev factRecev : listeFactRecev.getFactRecev()) {
								String noFactExt = factRecev.getNoFactExt();
								System.out.println("Statno=" + factRecev.getStaRecev() + ", noFactExt=" + noFactExt);
								if (factRecev.getIdFactRamqRecev() != null)
									System.out.println("IdFactRamq:" + factRecev.getIdFactRamqRecev().getNoFactRamq() + ", idJeton:" + factRecev.getIdFactRamqRecev().getJetonComm() );
								{
									DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecevLigne = factRecev.getListeMsgExplRecev();

									if (listeMsgExplRecevLigne != null && listeMsgExplRecevLigne.getMsgExplRecev() != null) {
										List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecevLigne.getMsgExplRecev();
										System.out.println("   *** listeMsgExplRecevLigne");
										for (TypMsgExplRecev typMsgExplRecev : msgExplRecev) {
											System.out.println(typMsgExplRecev.getCodMsgExplRecev() + ":" + typMsgExplRecev.getTxtMsgExplRecev());
										}
									}
								}
								{
									DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
									if (listeLigneFactRecev != null && listeLigneFactRecev.getLigneFactRecev() != null) {
										List<TypLigneFactRecev> lstLigneFactRecev = listeLigneFactRecev.getLigneFactRecev();
										System.out.println("   *** typLigneFactRecev");
										for (TypLigneFactRecev ligneRactRev : lstLigneFactRecev) {
											System.out.println(ligneRactRev.getNoLigneFact() + ":" + ligneRactRev.getFormuExpl() + ", " + ligneRactRev.getMntPrel());
										}
									}
								}
								
							}
						}
					}
				}
			}
		}
		return returnStatus;
	}

	/**
	 * Fetches the reference-file list, keeps the entries whose names match fileAideToAdd, then
	 * drops the local database and recreates it from those files. If nothing matches, the database
	 * is untouched and obtenir's Status, including its result data, is returned as is. Errors from
	 * dropping or creating are returned as an ERROR Status with a description.
	 */
	public Status updateFichierAideSaisie(String userId, String userPswd, String noInterv) throws Exception {
		Status returnStatus;
		if (runTest) {
			returnStatus = new Status(IStatus.Severity.OK, "");
		} else {
			returnStatus = obtenir(userId, userPswd, noInterv);
		}
		if (returnStatus.isOK()) {
			ObtenirFichValidResult result = null;
			List<String> lstFiles = new ArrayList<String>();
			if (runTest) {
				String dir = "/Users/jdoe/BaseXData/valid_xml/";
				File xmlDir = new File(dir);
				// The filter keeps a file when its lower-cased name starts with any prefix in
				// fileAideToAdd.
				String[] files = xmlDir.list(new FilenameFilter() {

					@Override
					public boolean accept(File dir, String name) {
						for (String s : fileAideToAdd) {
							if (name.toLowerCase().startsWith(s))
								return true;
						}
						return false;
					}
				});
				for (String file : files) {
					lstFiles.add(dir + file);
				}
			} else {
				result = (ObtenirFichValidResult) returnStatus.getData();
				// Remote entries are matched with contains rather than startsWith, so a prefix
				// anywhere in the name, such as after a directory part, still counts.
				if (result != null && result.getFiles() != null && result.getFiles().size() > 0) {

					List<String> list = result.getFiles();
					for (String l : list) {
						for (String s : fileAideToAdd) {
							if (l.toLowerCase().contains(s))
								lstFiles.add(l);
						}
					}
				}
			}
			if (lstFiles.size() > 0) {
				// The version and file name are printed only on the remote path, since the test
				// path has no result.
				if (result != null) {
					System.out.println("Version des fichiers:" + result.getVersion() + "\nNom du fichier:" + result.getNomFichier());
				}
				try {
					// The old database is dropped before anything is created. If the drop fails,
					// the method returns at once and createDb never runs.
					deleteDatabase();
				} catch (IOException e) {
					e.printStackTrace();
					String cause = e.getMessage();
					// The cause's message is appended only when both the cause and its message
					// exist. For example, "x" with cause message "y" becomes "x. Cause: y".
					if (e.getCause() != null && e.getCause().getMessage() != null) {
						cause += ". Cause: " + e.getCause().getMessage();
					}
					returnStatus = new Status(IStatus.Severity.ERROR, "Erreur lors de la suppression de la base de données périmées [" + ObtenirFichValidService.userHomeBaseX + "]. " + cause);
					return returnStatus;
				}
				try {
					createDb(dbname, lstFiles);
					// A successful rebuild replaces the Status with a fresh OK, so the download
					// result is no longer attached.
					returnStatus = new Status(IStatus.Severity.OK, "");
				} catch (BaseXException e) {
					e.printStackTrace();
					String cause = e.getMessage();
					if (e.getCause() != null && e.getCause().getMessage() != null) {
						cause += ". Cause: " + e.getCause().getMessage();
					}
					returnStatus = new Status(IStatus.Severity.ERROR, "Erreur lors de la création de la nouvelle base de données [" + ObtenirFichValidService.userHomeBaseX + "]. " + cause);
					return returnStatus;
				}
			}
		}
		return returnStatus;
	}

	/**
	 * Lower-case prefixes, compared against lower-cased file names in both branches of
	 * updateFichierAideSaisie.
	 */
	protected static String[] fileAideToAdd = {"codediagnostic", "codefacturation_omnipraticien", "codefacturation_specialiste", "codelocalite", "elementcontexte_omnipraticien", "elementcontexte_specialiste", 
			"infoetablissement", "messageexplicatif_omnipraticien", "messageexplicatif_specialiste", "secteuractivite_omnipraticien", "secteuractivite_specialiste"};
	
	/**
	 * Requests the reference files with the same fault-to-message rules as gener. It stores the
	 * created service in the service field before calling it.
	 */
	private Status obtenir(String userId, String uPswd, String noInterv) throws Exception {
		Status returnStatus = new Status(IStatus.Severity.OK, "");

		List<Handler> lstHandler= new ArrayList<Handler>();
		if (isParte || showLogs) {
			// Logs go under the ObtenirFichierValid prefix, with the same showLogs and isParte
			// condition as gener.
			lstHandler = PrefixFileLogHandler.create(ObtenirFichValidService.userHomeBaseX + "/logb2b", "ObtenirFichierValid", true);
		}
		String endpointAddress = "https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NP/NPB_GereEchgOrga/NPB4_ObtnFichValidB2B_svc/ServObtnFichValidB2B.svc";

		
		if (isParte) {
			endpointAddress = "https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NP/NPB_GereEchgOrga/NPB4_ObtnFichValidB2B_svc/ServObtnFichValidB2B.svc";
		}

		service = new ObtenirFichValidService (lstHandler, RamqUrl.of(endpointAddress));

		ObtenirFichValidCriteria criteria = new ObtenirFichValidCriteria(userId, uPswd, noInterv);

		Transaction<ObtenirFichValidCriteria, ObtenirFichValidResult> call = service.obtenir(criteria);

		String faults = new JoinList("\n", call.getFaults()).toString();
		String errMsg = "";
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
			for (RequestFault flts : call.getFaults()) {
				errMsg += flts.getMessage();
				if (flts.getThrowable() != null && flts.getThrowable().getCause() != null) {
					errMsg += ": " + flts.getThrowable().getCause().getMessage();
				}
				errMsg += "\n";
			}
		} 
		if (errMsg.length() > 0) {
			returnStatus = new Status(IStatus.Severity.ERROR, errMsg);
		} else {
			// Without faults, the result, which may be null, becomes the data that
			// updateFichierAideSaisie reads.
			returnStatus.setData(call.getResult());
		}
		
		return returnStatus;
	}

    /**
     * Options are assigned on the shared context before opening, and they stay set for later
     * CreateDB and index commands on the same context. An open failure propagates to getInstance.
     */
    private void dbOpen(String dbname2) throws IOException
    {
    	setContextOptions ();
    	System.out.print("Will try to open database " + dbname2);
        new Open(dbname2).execute(context);
        System.out.println(" -> opened");
    }

    /**
     * Close takes no name and closes whatever database the context currently has open. The
     * argument is only printed.
     */
    private void dbClose(String dbname) throws IOException
    {
    	System.out.print("Will try to close database " + dbname);
		new Close().execute(context);
        System.out.println(" -> closed");
    }

    /**
     * Configures full-text indexing with stemming and French as the language, and stop words when
     * the resource exists. It also sets the parse options: the internal parser, XInclude,
     * namespace stripping and whitespace chopping. These apply to databases created and indexed
     * later through this context.
     */
    public void setContextOptions() throws BaseXException {
    	context.options.assign("STEMMING", "true");
    	context.options.assign("FTINDEX", "true");
    	context.options.assign("LANGUAGE", "fr");
        URL urlStopWords = Thread.currentThread().getContextClassLoader().getResource(stopWords);
        if (urlStopWords != null) {
        	context.options.assign("STOPWORDS", urlStopWords.toExternalForm());
        }
        context.options.assign("INTPARSE", "true");
        context.options.assign("XINCLUDE", "true");
        context.options.assign("STRIPNS", "true");
        context.options.assign("CHOP", "true");
        context.options.assign("QUERYINFO", "false");
        context.options.assign("AUTOOPTIMIZE", "true");
    }

    /**
     * Creates the database, adds every file, then builds the text, attribute, token and full-text
     * indexes in that order, so the indexes cover all added documents. Returns true on success.
     * Returns false without creating anything when no file is available.
     */
    private boolean createDb(String dbname, List<String> lstFiles) throws BaseXException {
    	boolean ok = false;
    	if (lstFiles == null || lstFiles.isEmpty()) {
    		// Used only when no list is passed. File names are appended directly to
    		// userHomeBaseXValidXml, so that path must end with a separator to produce valid
    		// paths.
    		File dir = new File(ObtenirFichValidService.userHomeBaseXValidXml);
    		if (dir.exists()) {
    			String[] files = dir.list();
    			lstFiles = new ArrayList<String>(files.length);
    			for (String ff : files) {
    				lstFiles.add(ObtenirFichValidService.userHomeBaseXValidXml + ff);
    			}
    		}
    	}
    	if (lstFiles != null && lstFiles.size() > 0) {
    		try {
	    		new CreateDB(dbname).execute(context);
	    		for (String dataFile : lstFiles) {
	    			// The empty target path adds each document at the database root, under its own
	    			// file name.
	    			new Add("", dataFile).execute(context);
	    		}
	    		// Indexes are built only after all documents are added, so no add runs against a
	    		// stale index.
	    		new CreateIndex(Commands.CmdIndex.TEXT).execute(context);
	    		new CreateIndex(Commands.CmdIndex.ATTRIBUTE).execute(context);
	    		new CreateIndex(Commands.CmdIndex.TOKEN).execute(context);
	    		try {
	    			new CreateIndex(Commands.CmdIndex.FULLTEXT).execute(context);
	    		} catch (BaseXException e) {
	    			e.printStackTrace();
	    			// the full-text index may be unavailable when the database runs in main-memory mode
	    			System.out.println("Continue quand même car peut être est MAINMEM");
	    		}
	    		// Reached even when the full-text index failed, since that failure is only
	    		// printed.
	    		ok = true;
	            System.out.print(new InfoDB().execute(context));
        		return ok;
    		} catch (BaseXException e) {
    			// Any other BaseX failure, whether creating, adding or a non-full-text index, goes
    			// back to updateFichierAideSaisie, which turns it into an ERROR Status.
    			throw e;
    		}
    	}
		return ok;
    }



	/**
	 * Drops the database named by dbname, and is public so it can be called outside the rebuild
	 * path.
	 */
	public void deleteDatabase() throws IOException {
		deleteDb(dbname);
	}

	private void deleteDb(String dbname2) throws IOException {
		{
			try {
				// A close failure is printed and ignored so the drop is still attempted. A DropDB
				// failure propagates as an IOException.
				dbClose(dbname2);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			new DropDB(dbname2).execute(context);
		}
	}

	/**
	 * Exposes the shared context. Queries run through it see whichever database is currently open,
	 * including one just rebuilt.
	 */
	public final Context getContext() {
		return context;
	}

	/**
	 * Returns an empty string.
	 */
	public String getDbLocation() {
		return "";
	}


}
