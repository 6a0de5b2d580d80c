/*
 * Downloads a batch file from a remote SOAP service and then confirms its receipt. The constructor
 * builds a CXF proxy with MTOM and a kept HTTP session, and places a logging handler at the head
 * of the handler chain. demander sets the caller's credentials and calls demanderLot. It writes
 * the returned ZIP under the client folder, unzips it into the XML folder and, only if no fault
 * has been recorded, sends correllerDemander with the receipt number. Both responses go through
 * isResponseOK and processStrMessage, which copy the error text, receipt number and ZIP name into
 * a shared transaction builder. Faults collect in that builder instead of being thrown; apart from
 * a null criteria, demander always returns a built Transaction.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.CorrellerDemander;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.CorrellerDemanderResponse;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.DemanderLot;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.DemanderLotResponse;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.EnteteRAMQ;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.IServEchgLotFichExplnSortant;
import ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant.ObjectFactory;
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

/**
 * Le service pour la classe EchgLotFichExplnSortant.
 */
public class EchgLotFichExplnSortantService {

    /** The Constant ENDPOINT_ADDRESS_PROPERTY_PROD, le endpoint de production */
    public static final String ENDPOINT_ADDRESS_PROPERTY_PROD = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichExplnSortant.svc"; 
        
    /** The Constant ENDPOINT_ADDRESS_PROPERTY_PARTE, le endpoint de test (utilise par defaut) */
    public static final String ENDPOINT_ADDRESS_PROPERTY_PARTE = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichExplnSortant.svc";
    /** Le nom de l'evenement */
    public static final String EVENT_TYPE = "EchgLotFichExplnSortant";
    /** Le chemin vers le dossier ou le fichier ZIP recu est ecrit. */
    public static String fmedxHomeClientRamq = null;
    /** Le chemin vers le dossier ou les fichiers XML sont decompresses. */
    public static String fmedxHomeExplXml = null;
    static {
    	// Runs once at class load, so every instance shares these folders. Both fields are public
    	// and non-final, so they can be reassigned at run time.
    	try {
			fmedxHomeClientRamq = LibPlugin.getFMEDX_HOME() + "clientramq/";
			fmedxHomeExplXml = LibPlugin.getFMEDX_HOME() + "clientramq/expl_xml/";
		} catch (Exception e) {
			// If the home lookup throws, the paths become relative, so files land under the
			// process working directory.
			fmedxHomeClientRamq = "clientramq/";
			fmedxHomeExplXml = "clientramq/expl_xml/";
			e.printStackTrace();
		}
    }

    /** The object factory, la fabrique */
    private ObjectFactory objectFactory;

    /** Le proxy */
    private IServEchgLotFichExplnSortant proxy;
    
    /** Le contexte de requete (session et identifiants) */
    private Map<String, Object> requestContext;

    /** The address */
    private String endpointAddress;

    /**
     * Placed first in the proxy's handler chain; demander reads its request and response text for
     * printing and for the raw fields of the transaction.
     */
    private ThreadSafeLastCallLogHandler threadSafeLastCallLogHandler;

    /**
     * Stays null if its JAXB context cannot be built; processStrMessage then reports the raw error
     * text with a prefix.
     */
    private DsMessageParser dsMessageParser;

    /**
     * Instantiates a new EChg lot fich expln sortant service.
     */
    public EchgLotFichExplnSortantService() throws Exception {
        // Uses no extra handlers and the default endpoint derived from the test address.
        this(new ArrayList<Handler>(), null);
    }

    /**
     * Instantiates a new EChg lot fich expln sortant service.
     *
     * @param customsHandlers le handler local si necessaire
     * @param endpoint le endpoint (null pour par defaut)
     */
    public EchgLotFichExplnSortantService(Collection<javax.xml.ws.handler.Handler> customsHandlers, String endpoint) {

        // An empty collection is accepted and only null is rejected, since the chain is copied
        // from it below.
        if (customsHandlers == null)
            throw new NullPointerException("customsHandlers");

        // A null endpoint selects the test address, passed through RamqUrl.of; any other value is
        // used as given.
        if (endpoint == null)
            this.endpointAddress = RamqUrl.of(EchgLotFichExplnSortantService.ENDPOINT_ADDRESS_PROPERTY_PARTE);
        else
            this.endpointAddress = endpoint;

        // Ajoute le handler

        List<javax.xml.ws.handler.Handler> handlerChain = new ArrayList<Handler>(customsHandlers);

        // Index 0 puts this handler ahead of every caller-supplied handler in the list.
        this.threadSafeLastCallLogHandler = new ThreadSafeLastCallLogHandler();
        handlerChain.add(0, this.threadSafeLastCallLogHandler);

        // La fabrique pour les objets de JAXB

        this.objectFactory = new ObjectFactory();

        // Le proxy
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setHandlers(handlerChain);
        factory.setServiceClass(IServEchgLotFichExplnSortant.class);
        factory.setAddress(this.endpointAddress);
        // The address and handlers are fixed when the proxy is created, so changing
        // endpointAddress later has no effect on calls.
        this.proxy =(IServEchgLotFichExplnSortant)factory.create();
        BindingProvider bindingProvider = (BindingProvider) this.proxy;
        SOAPBinding binding = (SOAPBinding) bindingProvider.getBinding();
        // MTOM lets the binary ZIP content of the response travel as an attachment instead of
        // inline base64.
        binding.setMTOMEnabled(true);
        // This map belongs to the proxy, so values put here apply to every later call made through
        // it.
        this.requestContext = bindingProvider.getRequestContext();
        // Maintient la session entre les appels
        this.requestContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
        
        try {
            // On failure the exception is only printed and construction continues with a null
            // parser.
            this.dsMessageParser = new DsMessageParser(javax.xml.bind.JAXBContext.newInstance("org.tempuri.erreurs_ds"));
        } catch (javax.xml.bind.JAXBException e) {
            e.printStackTrace();
        }
    }

    /**
     * Demander.
     *
     * @param criteria les criteres
     * @return la transaction
     */
    public Transaction<EchgLotFichExplnSortantCriteria,EchgLotFichExplnSortantResult> demander(EchgLotFichExplnSortantCriteria criteria) {

        // Credentials and the intervenant number come from criteria, so it is required before any
        // remote call.
        if (criteria == null)
            throw new NullPointerException("criteria");

        // Binding le client HTTP
        Client client = ClientProxy.getClient(this.proxy);
        // The same user and password go both to the HTTP conduit and to the JAX-WS context. They
        // stay on this shared proxy after the call, so one instance carries the credentials of its
        // most recent criteria.
        HTTPConduit http = (HTTPConduit) client.getConduit();
        http.getAuthorization().setUserName(criteria.getUserId());
        http.getAuthorization().setPassword(criteria.getUserPswd());
        
        // Identifiants dans le contexte de requete
        this.requestContext.put(BindingProvider.USERNAME_PROPERTY, criteria.getUserId());
        this.requestContext.put(BindingProvider.PASSWORD_PROPERTY, criteria.getUserPswd());

        Transaction.TransactionBuilder<EchgLotFichExplnSortantCriteria,EchgLotFichExplnSortantResult> builder = new Transaction.TransactionBuilder<EchgLotFichExplnSortantCriteria,EchgLotFichExplnSortantResult>();
        builder.setEventType(EchgLotFichExplnSortantService.EVENT_TYPE);
        builder.setCriteria(criteria);
        builder.setEndpointAddress(this.endpointAddress);
        // A new random identifier is generated for each demander call.
        builder.setEventId(UUID.randomUUID().toString());
        
        // The result is created before any call so that processStrMessage can fill in the receipt
        // number and ZIP name while checking responses.
        builder.setResult(new EchgLotFichExplnSortantResult());

        try {

            /* ----------------------------------------------------------- */
            /* Demander Lot */
            /* ----------------------------------------------------------- */

            // Cree demanderLot
            // EnteteRAMQ
            EnteteRAMQ enteteRAMQ = this.objectFactory.createEnteteRAMQ();
            // The first request sends empty exchange state and number; the values the service
            // returns are echoed back in the correlation header.
            enteteRAMQ.setIdEntIntvnEchg(this.objectFactory.createEnteteRAMQIdEntIntvnEchg(criteria.getNoIntervenant()));
            enteteRAMQ.setEtatEchgFich(this.objectFactory.createEnteteRAMQEtatEchgFich(""));
            enteteRAMQ.setNoEchgFich(this.objectFactory.createEnteteRAMQNoEchgFich(""));
            enteteRAMQ.setTypEntIntvnEchg(this.objectFactory.createEnteteRAMQTypEntIntvnEchg("NT"));
            JAXBElement<EnteteRAMQ> jaxEnteteRAMQ = this.objectFactory.createDemanderLotObjEnteteRamq(enteteRAMQ);
            // DemanderLot
            DemanderLot demanderLot = this.objectFactory.createDemanderLot();
            JAXBElement<String> demanderLotStrXmlSortie = this.objectFactory.createDemanderLotStrXmlSortie("");
            demanderLot.setStrXmlSortie(demanderLotStrXmlSortie);
            demanderLot.setObjEnteteRamq(jaxEnteteRAMQ);          
          
            // The request carries no file content, only an empty byte array.
            JAXBElement<byte[]> demanderLotBytContFich = this.objectFactory.createDemanderLotBytContFich(new byte[0]);
            demanderLot.setBytContFich(demanderLotBytContFich);
         
            // Envoit la demande
            DemanderLotResponse demanderLotResponse = this.proxy.demanderLot(demanderLot);
            System.out.println(this.threadSafeLastCallLogHandler.getRequest());


            System.out.println(this.threadSafeLastCallLogHandler.getResponse());


            // Verifie la reponse
            if (this.isResponseOK(demanderLotResponse, builder)) {
            	// Both stay null if the response header or its fields are missing, and are then
            	// sent as null in the correlation header.
            	String etatEchgFich = null;
            	String noEchgFich = null;
            	if (demanderLotResponse.getObjEnteteRamq() != null ){
	            	if (demanderLotResponse.getObjEnteteRamq().getValue().getEtatEchgFich() != null ) {
	            		etatEchgFich = demanderLotResponse.getObjEnteteRamq().getValue().getEtatEchgFich().getValue();
	            	}
	            	if (demanderLotResponse.getObjEnteteRamq().getValue().getNoEchgFich()!= null ){
	            		noEchgFich = demanderLotResponse.getObjEnteteRamq().getValue().getNoEchgFich().getValue();
	            	}
            	}
                // The ZIP name was set by processStrMessage from the nom_fich element during
                // isResponseOK just above, so that check must come first.
                String strFile = builder.getResult().getNomFichierZip();
            	System.out.println("Décompression du contenu de <" + strFile + "> ... dans le dossier <" + fmedxHomeClientRamq + ">");
            	
               try {
	            	// A missing element and an empty array are both treated as no data received.
	            	byte[] attObj = demanderLotResponse.getBytContFich()==null? null:demanderLotResponse.getBytContFich().getValue();
	            	if (attObj != null && attObj.length > 0) {
	            		File zipFile = new File(fmedxHomeClientRamq, strFile);
	            		// Rejects names that resolve outside the client folder. For example,
	            		// "../x.zip" canonicalises to the parent folder and fails the prefix test.
	            		if (!isInsideFolder(new File(fmedxHomeClientRamq), zipFile)) {
	            			throw new IOException("Nom de fichier invalide: " + strFile);
	            		}
	            		FileUtils.writeByteArrayToFile(zipFile, attObj);
	            		// Reads the ZIP back from the path it was just written to and extracts its
	            		// entries into the XML folder.
	            		List<String> files = ZipUnzip.unZip(fmedxHomeClientRamq+strFile, fmedxHomeExplXml, true);
	            		// A null or empty entry list is recorded as an unzip fault, which also
	            		// blocks the confirmation.
	            		if (files != null && !files.isEmpty()) {
	            			builder.getResult().setFiles(files);
	            			builder.getResult().setFolder(fmedxHomeExplXml);
	            		}
	            		else {
	            			// The exception message holds the target folder joined with the ZIP
	            			// name, to help locate the failed extraction.
	            			builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", "Erreur unzip", new Exception(fmedxHomeExplXml + strFile)));
	            		}
	            	} else {
	                    builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", "Erreur - Pas de donnees recues de la RAMQ.", new Exception()));
	            	}
                } catch (Exception e) {
                    // File errors are recorded, and the correlation call below is then skipped.
                    builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e.getMessage(), e));
                }
               
                // CorrellerDemander
               
               // EnteteRAMQ
               EnteteRAMQ enteteRAMQRep = this.objectFactory.createEnteteRAMQ();
               // Built after the file step so that the state and number captured from the first
               // response are echoed back.
               enteteRAMQRep.setIdEntIntvnEchg(this.objectFactory.createEnteteRAMQIdEntIntvnEchg(criteria.getNoIntervenant()));
               enteteRAMQRep.setEtatEchgFich(this.objectFactory.createEnteteRAMQEtatEchgFich(etatEchgFich));
               enteteRAMQRep.setNoEchgFich(this.objectFactory.createEnteteRAMQNoEchgFich(noEchgFich));
               enteteRAMQRep.setTypEntIntvnEchg(this.objectFactory.createEnteteRAMQTypEntIntvnEchg("NT"));
               
               // Cree correllerDemander 
               CorrellerDemander correllerDemander = this.objectFactory.createCorrellerDemander();
               // Embeds the receipt number parsed from the first response; if none was found, the
               // concatenation inserts the text "null".
               JAXBElement<String> correllerDemanderStrXmlEntre = this.objectFactory.createCorrellerDemanderStrXmlEntre("<param><no_accu_recept>"+builder.getResult().getNoAccuRecept()+"</no_accu_recept></param>");
               correllerDemander.setStrXmlEntre(correllerDemanderStrXmlEntre);
               // De nouveau un EnteteRAMQ
               JAXBElement<EnteteRAMQ> correllerDemanderObjEnteteRamq = this.objectFactory.createCorrellerDemanderObjEnteteRamq(enteteRAMQRep);
               correllerDemander.setObjEnteteRamq(correllerDemanderObjEnteteRamq);
               
               JAXBElement<String> correllerDemanderStrXmlSorti = this.objectFactory.createCorrellerDemanderStrXmlSorti("");
               correllerDemander.setStrXmlSorti(correllerDemanderStrXmlSorti);

               // Le lot n'est confirme que s'il a ete sauvegarde et decompresse
               if (builder.getFaults().isEmpty()) {
                   // Envoit la demande
                   CorrellerDemanderResponse correllerDemanderResponse = this.proxy.correllerDemander(correllerDemander);

                   // Verifie la reponse
                   if (this.isResponseOK(correllerDemanderResponse, builder))
                       builder.getResult().setConfirmedCorrellerDemander(true);
               }
            }
        } catch (Exception e) {
            // Catches SOAP or transport exceptions from either remote call, so they become faults
            // instead of propagating.
            builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e.getMessage(), e));
        }
        // Read once at the end, after up to two remote calls, so these hold whatever the handler
        // has captured at this point.
        builder.setRawRequest(this.threadSafeLastCallLogHandler.getRequest());
        builder.setRawResponse(this.threadSafeLastCallLogHandler.getResponse());

        System.out.println(builder.getRawRequest());
        System.out.println(builder.getRawResponse());
        
        // Built whether or not faults exist; callers check the faults to tell success from
        // failure.
        Transaction<EchgLotFichExplnSortantCriteria,EchgLotFichExplnSortantResult> r = builder.build();

        return r;
    }

    /**
     * Traite les reponse pour CorrellerDemander.
     *
     * @param result le result de l appel
     * @param builder le constructeur de la transaction
     * @return true, si c'est OK, false sinon
     */
    private boolean isResponseOK(CorrellerDemanderResponse result, Transaction.TransactionBuilder<EchgLotFichExplnSortantCriteria,EchgLotFichExplnSortantResult> builder) {

        // The return value reflects every fault in the builder, not only this response, so an
        // earlier fault also makes it false.
        if (result == null)
            builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est arrivé lors de CorrellerDemander"));
        else {
            // The service's answer is an XML string carried in strXmlSorti; all error and data
            // extraction is done on it.
            final String strMessage = result.getStrXmlSorti().getValue();
            processStrMessage(builder, strMessage);
        }
        return builder.getFaults().isEmpty();
    }
    
    /**
     * Traite les reponse pour DemanderLot.
     *
     * @param result le result de l appel
     * @param builder le constructeur de la transaction
     * @return true, si c'est OK, false sinon
     */
    private boolean isResponseOK(DemanderLotResponse result, Transaction.TransactionBuilder<EchgLotFichExplnSortantCriteria,EchgLotFichExplnSortantResult> builder) {

        // Same rule as the other overload: any earlier fault in the builder makes the result
        // false.
        if (result == null)
            builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est arrivé lors de CorrellerDemander"));
        else {
            final String strMessage = result.getStrXmlSortie().getValue();
            processStrMessage(builder, strMessage);
        }
        return builder.getFaults().isEmpty();
    }
    
    
    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        // The trailing separator stops a sibling such as "/a/clientramq2/f.zip" from passing as
        // inside "/a/clientramq".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Turns a response XML string into either a fault or result fields. A non-empty info_err
     * element means an error; otherwise no_accu_recept and nom_fich are copied into the result.
     */
    private void processStrMessage(Transaction.TransactionBuilder<?, EchgLotFichExplnSortantResult> builder, String strMessage) {
    	
        // A blank message adds neither a fault nor data, so the response counts as OK.
        if (Helper.isNotBlank(strMessage)) {
        	 try {
        		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        		// Pas d'entites externes dans la reponse
        		dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        		dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        		dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        		dbFactory.setExpandEntityReferences(false);
        	    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        	    // The string is encoded to UTF-8 bytes and parsed from a stream, so the parser
        	    // decodes those bytes itself.
        	    Document doc = dBuilder.parse(new InputSource(new ByteArrayInputStream(strMessage.getBytes("utf-8"))));
        	    
        	    // Only the first info_err element is read. If there is none, item(0) returns null,
        	    // and the resulting exception is caught below as a generic fault.
        	    String info_err = doc.getElementsByTagName("info_err").item(0).getTextContent();
        	    
        	    if (StringUtils.isNotEmpty(info_err)) {
        	    	// Without a parser the raw error text is kept behind a fixed prefix, so the
        	    	// error is still reported.
        	    	String message = this.dsMessageParser==null? "dsMessageParser est null: " + info_err : this.dsMessageParser.parse(info_err, DsMessageParser.TYPE.TEXT);
            	    builder.getFaults().add(new RequestFault("ERREUR RAMQ", message));
        	    	
        	    } else {
        	        String no_accu_recept = null;
        	        String nom_fich = null;
        	        
        	    	// Only the first matching element is used, and an absent element leaves the
        	    	// result field unchanged.
        	    	if (doc.getElementsByTagName("no_accu_recept")!=null && doc.getElementsByTagName("no_accu_recept").getLength() > 0) {
            	        no_accu_recept = doc.getElementsByTagName("no_accu_recept").item(0).getTextContent();
            	        builder.getResult().setNoAccuRecept(no_accu_recept);
            	    }
        	    	if (doc.getElementsByTagName("nom_fich")!=null && doc.getElementsByTagName("nom_fich").getLength() > 0) {
        	        	nom_fich = doc.getElementsByTagName("nom_fich").item(0).getTextContent();
            	        builder.getResult().setNomFichierZip(nom_fich);
        	    	}
        	    }
        	 }
        	catch (Exception e){
        	    // Any parse failure or missing element becomes a fault here, which makes
        	    // isResponseOK return false.
        	    builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Erreur", e));
        	}
        }

    	
    }
}
