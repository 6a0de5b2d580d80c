/*
 * Fetches a batch file from a SOAP service through a CXF proxy in two calls. demanderLot comes
 * first: its XML reply names a zip file, and its byte content is written under fmedxHomeClientRamq
 * and unzipped. correllerDemander comes second and sends back the reply header's state and number
 * together with noAccuRecept. The constructor builds the proxy once, with a log handler first in
 * the chain and MTOM and session keeping on, and demander sets per-call credentials on that shared
 * proxy. After the null check, errors go into the transaction builder's fault list rather than
 * being thrown, the second call is sent only while that list is empty, and processStrMessage turns
 * either reply's XML string into faults or result fields.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.CorrellerDemander;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.CorrellerDemanderResponse;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.DemanderLot;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.DemanderLotResponse;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.EnteteRAMQ;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.IServEchgLotFichErrSortant;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.ObjectFactory;
import ca.ralvivio.syra.handlers.ThreadSafeLastCallLogHandler;
import ca.ralvivio.syra.util.DsMessageParser;
import ca.ralvivio.syra.util.Helper;
import ca.ralvivio.syra.util.RamqUrl;
import ca.ralvivio.syra.util.ZipUnzip;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class EchgLotFichErrSortantService {

	public static final String ENDPOINT_ADDRESS_PROPERTY_PROD = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichErrSortant.svc";
	public static final String ENDPOINT_ADDRESS_PROPERTY_PARTE = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichErrSortant.svc";

	public static final String EVENT_TYPE = "EchgLotFichErrSortant";
	/**
	 * Target folder for received zips, set once by the static block and shared by every instance;
	 * the unzip call joins it to the file name by plain string concatenation, so it has to end
	 * with a separator.
	 */
	public static String fmedxHomeClientRamq;

	private ObjectFactory objectFactory;
	private IServEchgLotFichErrSortant proxy;
	private Map<String, Object> requestContext;
	private String endpointAddress;
	private ThreadSafeLastCallLogHandler threadSafeLastCallLogHandler;
	private DsMessageParser dsMessageParser;
	
	static {
		try {
			// If the home lookup throws, the folder falls back to a relative clientramq/ resolved
			// against the working directory.
			fmedxHomeClientRamq = LibPlugin.getFMEDX_HOME() + "clientramq/";
		}
		catch (Exception e) {
			fmedxHomeClientRamq = "clientramq/";
			e.printStackTrace();
		}
	}

	public EchgLotFichErrSortantService() throws Exception {
		this(new ArrayList<Handler>(), null);
	}

	/**
	 * A null handlers collection throws at once; a null endpoint selects the _PARTE constant
	 * passed through RamqUrl.of.
	 */
	public EchgLotFichErrSortantService(Collection<Handler> handlers, String endpoint) {
		super();
		if(handlers == null) {
			throw new NullPointerException("customsHandlers");
		}
		
		if (endpoint == null)
		{
			// par defaut: parte
			this.endpointAddress = RamqUrl.of(ENDPOINT_ADDRESS_PROPERTY_PARTE);
		}
		else {
			this.endpointAddress = endpoint;
		}
	
		// Copied so that inserting the log handler leaves the caller's collection unchanged; index
		// 0 puts that handler first in the chain.
		List<Handler> handlerChain = new ArrayList<Handler>(handlers);
		this.threadSafeLastCallLogHandler = new ThreadSafeLastCallLogHandler();
		handlerChain.add(0, this.threadSafeLastCallLogHandler);
		
		this.objectFactory = new ObjectFactory();
		
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setHandlers(handlerChain);
		factory.setServiceClass(IServEchgLotFichErrSortant.class);
		factory.setAddress(this.endpointAddress);
		
		this.proxy = (IServEchgLotFichErrSortant) factory.create();
		BindingProvider bindingProvider = (BindingProvider) this.proxy;
		SOAPBinding binding = (SOAPBinding) bindingProvider.getBinding();
		// MTOM lets the binary zip content travel as an attachment rather than as inline base64.
		binding.setMTOMEnabled(true);
		this.requestContext = bindingProvider.getRequestContext();
		
		this.requestContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
		
		try {
			// If the JAXB context cannot be built, dsMessageParser stays null and
			// processStrMessage reports info_err unparsed with a prefix.
			this.dsMessageParser = new DsMessageParser(JAXBContext.newInstance("org.tempuri.erreurs_ds"));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Transaction<EchgLotFichErrSortantCriteria, EchgLotFichErrSortantResult> demander(EchgLotFichErrSortantCriteria criteria) {
		
		if(criteria == null) {
			throw new NullPointerException("criteria");
		}
		
		// Credentials go both to the HTTP conduit's authorization and to the request context, and
		// both belong to this instance, so each call overwrites the values of the previous one.
		Client client = ClientProxy.getClient(this.proxy);
		HTTPConduit http = (HTTPConduit) client.getConduit();
		http.getAuthorization().setUserName(criteria.getUserId());
		http.getAuthorization().setPassword(criteria.getUserPswd());
		this.requestContext.put(BindingProvider.USERNAME_PROPERTY, criteria.getUserId());
		this.requestContext.put(BindingProvider.PASSWORD_PROPERTY, criteria.getUserPswd());
		
		Transaction.TransactionBuilder<EchgLotFichErrSortantCriteria, EchgLotFichErrSortantResult> builder = new Transaction.TransactionBuilder<EchgLotFichErrSortantCriteria, EchgLotFichErrSortantResult>();
		builder.setEventType(EVENT_TYPE);
		builder.setCriteria(criteria);
		builder.setEndpointAddress(this.endpointAddress);
		// Each call gets a fresh random id; the result starts empty and is filled by
		// processStrMessage and the unzip step.
		builder.setEventId(UUID.randomUUID().toString());
		builder.setResult(new EchgLotFichErrSortantResult());
		
		try {
			// The first call sends an empty state and number with type NT; the reply header
			// supplies the values reused in the second call.
			EnteteRAMQ enteteRAMQ = this.objectFactory.createEnteteRAMQ();
			enteteRAMQ.setIdEntIntvnEchg(this.objectFactory.createEnteteRAMQIdEntIntvnEchg(criteria.getNoIntervenant()));
			enteteRAMQ.setEtatEchgFich(this.objectFactory.createEnteteRAMQEtatEchgFich(""));
			enteteRAMQ.setNoEchgFich(this.objectFactory.createEnteteRAMQNoEchgFich(""));
			enteteRAMQ.setTypEntIntvnEchg(this.objectFactory.createEnteteRAMQTypEntIntvnEchg("NT"));
			
			JAXBElement<EnteteRAMQ> jaxEnteteRAMQ = this.objectFactory.createDemanderLotObjEnteteRamq(enteteRAMQ);
			
			DemanderLot demanderLot = this.objectFactory.createDemanderLot();
			demanderLot.setStrXmlSortie(this.objectFactory.createDemanderLotStrXmlSortie(""));
			demanderLot.setObjEnteteRamq(jaxEnteteRAMQ);
			demanderLot.setBytContFich(this.objectFactory.createDemanderLotBytContFich(new byte[]{}));

			DemanderLotResponse demanderLotResponse = this.proxy.demanderLot(demanderLot);	
			
			System.out.println(this.threadSafeLastCallLogHandler.getRequest());
			System.out.println(this.threadSafeLastCallLogHandler.getResponse());
			
			// This parses strXmlSortie: an info_err becomes a fault, otherwise no_accu_recept and
			// nom_fich are stored in the result, which is where strFile below is read from.
			if (this.isResponseOK(demanderLotResponse, builder)) {
				String etatEchgFich = null;
				String noEchgFich = null;
				if (demanderLotResponse.getObjEnteteRamq() != null) {
					if (demanderLotResponse.getObjEnteteRamq().getValue().getEtatEchgFich() != null)
						etatEchgFich = demanderLotResponse.getObjEnteteRamq().getValue().getEtatEchgFich().getValue();
					if (demanderLotResponse.getObjEnteteRamq().getValue().getNoEchgFich() != null)
						noEchgFich = demanderLotResponse.getObjEnteteRamq().getValue().getNoEchgFich().getValue();
				}

				// Null when the reply had no nom_fich; new File(parent, null) then throws
				// NullPointerException, which the catch below records as a fault.
				String strFile =  builder.getResult().getNomFichierZip();
				System.out.println("Décompression du contenu de <" + strFile + "> ... dans le dossier <" + fmedxHomeClientRamq + ">");
				// try to unzip received archive 
				try {
					byte[] attObj = (demanderLotResponse.getBytContFich() == null ? null : demanderLotResponse.getBytContFich().getValue());
					if (attObj != null && attObj.length > 0) {
						File zipFile = new File(fmedxHomeClientRamq, strFile);
						// Rejects a name such as ../x.zip that would resolve outside the target
						// folder, before anything is written.
						if (!isInsideFolder(new File(fmedxHomeClientRamq), zipFile)) {
							throw new IOException("Nom de fichier invalide: " + strFile);
						}
						FileUtils.writeByteArrayToFile(zipFile, attObj);
		
						// unzip
						List<String> files = ZipUnzip.unZip(fmedxHomeClientRamq + strFile, fmedxHomeClientRamq, true);
						// A null or empty list from unZip is recorded as an unzip fault, which
						// also keeps the second call from being sent.
						if (files != null && !files.isEmpty()) {
							builder.getResult().setFiles(files);
							builder.getResult().setFolder(fmedxHomeClientRamq);
						}
						else {
							builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", "Erreur unzip", new Exception(fmedxHomeClientRamq + strFile)));
						}
					}
					else {
						builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", "Erreur - Pas de donnees recues de la RAMQ.", new Exception()));						
					}
				}
				catch (Exception e) {
					// Any I/O or path error becomes a fault here instead of aborting, so the raw
					// request and response are still attached below.
					builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e.getMessage(), e));
				}
				
				// Deuxieme appel
				EnteteRAMQ enteteRAMQRep = this.objectFactory.createEnteteRAMQ();
				enteteRAMQRep.setIdEntIntvnEchg(this.objectFactory.createEnteteRAMQIdEntIntvnEchg(criteria.getNoIntervenant()));
				// State and number come from the first reply's header and stay null if that header
				// or field was absent.
				enteteRAMQRep.setEtatEchgFich(this.objectFactory.createEnteteRAMQEtatEchgFich(etatEchgFich));
				enteteRAMQRep.setNoEchgFich(this.objectFactory.createEnteteRAMQNoEchgFich(noEchgFich));
				enteteRAMQRep.setTypEntIntvnEchg(this.objectFactory.createEnteteRAMQTypEntIntvnEchg("NT"));
			
				CorrellerDemander correllerDemander = this.objectFactory.createCorrellerDemander();
				JAXBElement<String> correllerDemanderStrXmlEntre = this.objectFactory.createCorrellerDemanderStrXmlEntre("<param><no_accu_recept>" + builder.getResult().getNoAccuRecept() + "</no_accu_recept></param>");
				correllerDemander.setStrXmlEntre(correllerDemanderStrXmlEntre);
				JAXBElement<EnteteRAMQ> correllerDemanderObjEnteteRamq = this.objectFactory.createCorrellerDemanderObjEnteteRamq(enteteRAMQRep);
				correllerDemander.setObjEnteteRamq(correllerDemanderObjEnteteRamq);
				JAXBElement<String> correllerDemanderStrXmlSorti = this.objectFactory.createCorrellerDemanderStrXmlSorti("");
				correllerDemander.setStrXmlSorti(correllerDemanderStrXmlSorti);
				// The batch is acknowledged only once it has been saved and unzipped.
				if (builder.getFaults().isEmpty()) {
					// isResponseOK checks the whole fault list, which is empty at this point, so
					// confirmation depends only on this reply's parse.
					CorrellerDemanderResponse correllerDemanderResponse = this.proxy.correllerDemander(correllerDemander);
					if (this.isResponseOK(correllerDemanderResponse, builder)) {
						builder.getResult().setConfirmedCorrellerDemander(true);
					}
				}
			}
		}
		catch (Exception e) {
			// Catches transport or unexpected errors from either call; the transaction is still
			// built with whatever result and faults exist so far.
			builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e.getMessage(), e));
		}
		
		// Read after both calls, so these hold what the log handler last recorded.
		builder.setRawRequest(this.threadSafeLastCallLogHandler.getRequest());
		builder.setRawResponse(this.threadSafeLastCallLogHandler.getResponse());
		
		Transaction<EchgLotFichErrSortantCriteria, EchgLotFichErrSortantResult> r = builder.build();
		return r;
	}
	
	/**
	 * Compares canonical paths, so .. segments and symbolic links are resolved first, and
	 * canonicalization failure throws IOException. The separator is appended so a sibling cannot
	 * match by prefix: with base /h/clientramq, /h/clientramq2/a.zip fails because /h/clientramq/
	 * is not its prefix, while /h/clientramq/a.zip passes.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String base = folder.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}
	
	/**
	 * Returns true only when the builder holds no fault at all, including any added by earlier
	 * steps; a null reply adds one.
	 */
	private boolean isResponseOK(CorrellerDemanderResponse result, Transaction.TransactionBuilder<EchgLotFichErrSortantCriteria, EchgLotFichErrSortantResult> builder) {
		if (result == null) {
			builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est arrivé lors de " + "CorrellerDemander"));
		}
		else {
			String strMessage = (String)result.getStrXmlSorti().getValue();
			this.processStrMessage(builder, strMessage);
		}
		return builder.getFaults().isEmpty();
	}
	
	/**
	 * Same check for the first call, reading strXmlSortie instead of strXmlSorti.
	 */
	private boolean isResponseOK(DemanderLotResponse result, Transaction.TransactionBuilder<EchgLotFichErrSortantCriteria, EchgLotFichErrSortantResult> builder) {
		if (result == null) {
			builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est arrivé lors de " + "CorrellerDemander"));
		}
		else {
			String strMessage = (String)result.getStrXmlSortie().getValue();
			this.processStrMessage(builder, strMessage);
		}
		return builder.getFaults().isEmpty();
	}
	
	private void processStrMessage(Transaction.TransactionBuilder<?, EchgLotFichErrSortantResult> builder, String strMessage) {
		// A blank message adds nothing, so the caller sees success with the result left unfilled.
		if (Helper.isNotBlank(strMessage)) {
			try {
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				// no external entities in server responses
				dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbFactory.setXIncludeAware(false);
				dbFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				Document doc = dBuilder.parse(new InputSource(new ByteArrayInputStream(strMessage.getBytes("utf-8"))));
				
				// Only the first info_err counts; with no such element item(0) yields null and the
				// exception becomes the generic fault in the catch.
				String info_err = doc.getElementsByTagName("info_err").item(0).getTextContent();
				if (StringUtils.isNotEmpty(info_err)) {
					// Any non-empty info_err is a service error; its text is turned into a
					// readable message when the parser exists.
					String message = (this.dsMessageParser == null ? "dsMessageParser est null: " + info_err : this.dsMessageParser.parse(info_err, DsMessageParser.TYPE.TEXT));
					builder.getFaults().add(new RequestFault("ERREUR RAMQ", message));
				}
				else {
					String no_accu_recept = null;
					String nom_fich = null;
					
					// For each tag only the first occurrence is read; an absent tag leaves that
					// result field unset.
					if (doc.getElementsByTagName("no_accu_recept") != null && doc.getElementsByTagName("no_accu_recept").getLength() > 0) {
						no_accu_recept = doc.getElementsByTagName("no_accu_recept").item(0).getTextContent();
						builder.getResult().setNoAccuRecept(no_accu_recept);
					}
					
					if (doc.getElementsByTagName("nom_fich") != null && doc.getElementsByTagName("nom_fich").getLength() > 0) {
						nom_fich = doc.getElementsByTagName("nom_fich").item(0).getTextContent();
						builder.getResult().setNomFichierZip(nom_fich);
					}
				}
			}
			catch(Exception e) {
				// Malformed XML, encoding and parser errors all end here as one generic fault.
				builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Erreur", e));			
			}
		}
	}
}
