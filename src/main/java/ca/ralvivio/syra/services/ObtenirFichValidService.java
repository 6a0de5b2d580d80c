package ca.ralvivio.syra.services;

import ca.ralvivio.syra.handlers.ThreadSafeLastCallLogHandler;
import ca.ralvivio.syra.util.DsMessageParser;
import ca.ralvivio.syra.util.Helper;
import ca.ralvivio.syra.util.RamqUrl;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ZipUnzip;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.IServObtnFichValidB2B;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ObjectFactory;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ObtnFichValid;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ObtnFichValidResponse;
import ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1.ParamObtnFichValidSorti;

import telletia._1.ArrayOfMsgTrait;
import telletia._1.MsgTrait;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.commons.io.FileUtils;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;

/**
 * Use this to load the tables: obtention du dictionnaire validation
 */
public class ObtenirFichValidService
{
	/**
	 * Used only when a caller passes it explicitly; a null endpoint selects the PARTE address.
	 */
	public static final String ENDPOINT_ADDRESS_PROPERTY_PROD	= "https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NP/NPB_GereEchgOrga/NPB4_ObtnFichValidB2B_svc/ServObtnFichValidB2B.svc";
	public static final String ENDPOINT_ADDRESS_PROPERTY_PARTE = "https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NP/NPB_GereEchgOrga/NPB4_ObtnFichValidB2B_svc/ServObtnFichValidB2B.svc";
	public static final String EVENT_TYPE						= "ObtenirFichierValid";

	private ObjectFactory				objectFactory;
	private IServObtnFichValidB2B		proxy;
	private Map<String, Object>			requestContext;
	private String						endpointAddress;
	private ThreadSafeLastCallLogHandler threadSafeLastCallLogHandler;
	
	private DsMessageParser dsMessageParser;

	public final static String userHomeBaseX = System.getProperty("user.home") + "/BaseXData/";
	public final static String userHomeBaseXValidXml = System.getProperty("user.home") + "/BaseXData/valid_xml/";
	
	/**
	 * Using the default endpoint and no custom handler
	 * @throws Exception
	 */
	public ObtenirFichValidService() throws Exception
	{
		this(new ArrayList<Handler>(), null);
	}
	
	/**
	 * @param customsHandlers list of custom inbound handlers. 
	 * @param endpoint a specific endpoint. Use specific constants. NULL for the default endpoint. 
	 * @throws Exception
	 */
	public ObtenirFichValidService(Collection<Handler> customsHandlers, String endpoint) throws Exception
	{
		if (customsHandlers == null)
		{
			throw new NullPointerException("customsHandlers");
		}

		if (endpoint == null)
		{
			this.endpointAddress = RamqUrl.of(ENDPOINT_ADDRESS_PROPERTY_PARTE);
		}
		else
		{
			this.endpointAddress = endpoint;
		}
		
		File baseXml = new File(userHomeBaseXValidXml);
		if (!baseXml.exists())
		{
			// Creates BaseXData and valid_xml at construction, so obtenir can write the archive
			// into BaseXData and list valid_xml.
			FileUtils.forceMkdir(baseXml);
		}

		//The last call must be the first element of the handler chain. 
		List<Handler> handlerChain = new ArrayList<>(customsHandlers);
		
		threadSafeLastCallLogHandler = new ThreadSafeLastCallLogHandler();
		// Index 0 puts this handler ahead of every custom handler; obtenir reads its raw request
		// and response after each call.
		handlerChain.add(0, threadSafeLastCallLogHandler);

		//Setup of the service
		objectFactory = new ObjectFactory();
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(IServObtnFichValidB2B.class);

		factory.setHandlers(handlerChain);
		factory.setAddress(endpointAddress);

		proxy = (IServObtnFichValidB2B) factory.create(IServObtnFichValidB2B.class);

		//Disable MTOM
		BindingProvider provider = (BindingProvider) proxy;
		SOAPBinding soapBinding = (SOAPBinding) provider.getBinding();
		soapBinding.setMTOMEnabled(false);
		
		// Get the request context of the proxy
		requestContext = provider.getRequestContext();
		// Keeps the HTTP session across calls made through this proxy instance.
		requestContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
		dsMessageParser = new DsMessageParser(JAXBContext.newInstance("org.tempuri.erreurs_ds"));
	}

	/**
	 * Appel de l'opération ObtnFichValid
	 * EventType: ObtenirFichierValid
	 *
	 * @param criteria
	 * @return
	 */
	public Transaction<ObtenirFichValidCriteria, ObtenirFichValidResult> obtenir(ObtenirFichValidCriteria criteria)
	{
		if (criteria == null)
		{
			throw new NullPointerException("criteria");
		}
		
		//Set basic authentication
		Client client = ClientProxy.getClient(proxy);
		HTTPConduit http = (HTTPConduit) client.getConduit();
		// Set on every call because the conduit and request context belong to this instance; the
		// credentials from the latest criteria stay in place for later calls.
		http.getAuthorization().setUserName(criteria.getUserId());
		http.getAuthorization().setPassword(criteria.getUserPswd());
		requestContext.put("javax.xml.ws.security.auth.username", criteria.getUserId());
		requestContext.put("javax.xml.ws.security.auth.password", criteria.getUserPswd());
		
		
		Transaction.TransactionBuilder<ObtenirFichValidCriteria, ObtenirFichValidResult> builder = new Transaction.TransactionBuilder<>();
		builder.setEventType(EVENT_TYPE);
		builder.setCriteria(criteria);
		builder.setEndpointAddress(endpointAddress);
		//Assigner un ID d'evenement pour debug
		builder.setEventId(UUID.randomUUID().toString());

		try
		{
		    ObtnFichValidResponse dtoObtnFichValidResponse;
		    ObtnFichValid obtnFichValid = this.objectFactory.createObtnFichValid();

		    dtoObtnFichValidResponse = proxy.obtnFichValid(obtnFichValid);

			// Any fault here, including a mere informational message from the service, skips the
			// file handling, so the transaction carries no result.
			if (isResponseOK(dtoObtnFichValidResponse, builder))
			{
				String strFile = ((ParamObtnFichValidSorti) dtoObtnFichValidResponse.getObtnFichValidResult().getValue()).getNomFichier().getValue();
				GregorianCalendar version = ((ParamObtnFichValidSorti) dtoObtnFichValidResponse.getObtnFichValidResult().getValue()).getVersion().toGregorianCalendar();
				
				// A dot anywhere keeps the name: "dict.zip" gives "dict", and ".zip" gives "",
				// both differ from the name. Only "dict" with no dot becomes "dict" plus the
				// millisecond clock, with no separator.
				int dotIndex = strFile.lastIndexOf('.');
				String baseName = dotIndex < 0 ? strFile : strFile.substring(0, dotIndex);
				if (strFile.equals(baseName))
				{
					//No extension: append a timestamp to the file name
					strFile += System.currentTimeMillis();
				}

				//result to be added to builder 
				ObtenirFichValidResult result = new ObtenirFichValidResult(version, strFile, userHomeBaseX);
				// Set before unzipping, so the transaction holds a result even when a fault is
				// added below; its file list is then left unset.
				builder.setResult(result);

				System.out.println("Décompression du contenu de <" + strFile + "> ... dans le dossier <" + userHomeBaseX +">");
				try
				{
					byte[] attObj = (byte[]) ((ParamObtnFichValidSorti) dtoObtnFichValidResponse.getObtnFichValidResult().getValue()).getDonnees().getValue();

					// Null or empty data adds a fault and leaves both the archive folder and
					// valid_xml untouched.
					if (attObj != null && attObj.length > 0)
					{
						// Throws IOException for names that leave BaseXData; the catch below turns
						// it into a fault.
						File targetFile = resolveInBaseX(strFile);
						FileUtils.writeByteArrayToFile(targetFile, attObj);
						//Delete the previous contents of the valid_xml directory
						for (File f : new File(userHomeBaseXValidXml).listFiles()) 
						{
							FileUtils.deleteQuietly(f);
						}
						List<String> unzipped = ZipUnzip.unZip(targetFile.getPath(), userHomeBaseXValidXml, false);
						// A null or empty list of extracted files counts as a failure.
						if (unzipped == null || unzipped.isEmpty())
						{

							builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", "Erreur unzip", new Exception(userHomeBaseXValidXml + strFile)));
						}
						else
						{
							builder.getResult().setFiles(unzipped);
						}
					}
					else
					{
						builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", "Erreur - Pas de donnees recues de la RAMQ.", new Exception()));
					}
				}
				catch (Exception e1)
				{
					builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e1.getMessage(), e1));
				}
			}
		}
		catch (Exception e)
		{
			// Also catches failures of the remote call and of the casts on the response.
			builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e.getMessage(), e));
		}

		//Requête et réponse brutes du dernier appel
		builder.setRawRequest(threadSafeLastCallLogHandler.getRequest());
		builder.setRawResponse(threadSafeLastCallLogHandler.getResponse());

		Transaction<ObtenirFichValidCriteria, ObtenirFichValidResult> transaction = builder.build();

		return transaction;
	}

	/**
	 * Adds a fault for a missing response or for the processing messages returned.
	 * @param dtoSortiResponse the service response
	 * @param builder the transaction builder
	 * @return true if no fault was recorded
	 */
	private boolean isResponseOK(ObtnFichValidResponse dtoSortiResponse, Transaction.TransactionBuilder<ObtenirFichValidCriteria, ObtenirFichValidResult> builder)
	{
		// The builder is fresh for each call, so the return value reflects only the faults added
		// in this method.
		if (dtoSortiResponse == null)
		{
			builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est arrivé lors de InitierEnvoi"));
		}
		else
		{
			ParamObtnFichValidSorti sortie = (ParamObtnFichValidSorti) dtoSortiResponse.getObtnFichValidResult().getValue();

			ArrayOfMsgTrait infoMsgTrait = sortie.getInfoMsgTrait();

			// Each message becomes one line, for example "codAppl:A, codServer:B, Msg Fr:..., Msg
			// An:...". The lines are joined with newlines into a single fault.
			if (infoMsgTrait != null && !infoMsgTrait.getMsgTrait().isEmpty())
			{
				//Processing info messages
				List<String> lstMsgs = new ArrayList<>();
				List<String> lstMsg;
				for (MsgTrait mt: infoMsgTrait.getMsgTrait())
				{
					lstMsg = new ArrayList<>();
					lstMsg.add("codAppl:" + mt.getCodAppli());
					lstMsg.add("codServer:" + mt.getCodSever());
					lstMsg.add("Msg Fr:" + mt.getTxtMsgFran());
					lstMsg.add("Msg An:" + mt.getTxtMsgAngl());
					lstMsgs.add(new JoinList(", ", lstMsg).toString());
				}
				processStrMessage(builder, new JoinList("\n", lstMsgs).toString());
			}

		}

		return builder.getFaults().isEmpty();
	}

	/**
	 * Resolves a file name received from the service inside the BaseXData folder.
	 * @param name the file name
	 * @return the file inside the BaseXData folder
	 * @throws IOException if the name resolves outside of the folder
	 */
	private static File resolveInBaseX(String name) throws IOException
	{
		// Both paths are made canonical so that "..", "." and symbolic links are resolved before
		// comparing.
		File base = new File(userHomeBaseX).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		// Rejects an empty name or "." because it resolves to the folder itself. Rejects
		// "../x.zip" because it lands outside. Path.startsWith compares whole name elements, so
		// "BaseXData2" is not taken as inside "BaseXData".
		if (target.equals(base) || !target.toPath().startsWith(base.toPath()))
		{
			throw new IOException("Nom de fichier invalide: " + name);
		}
		return target;
	}

	/**
	 * @param builder the transaction builder
	 * @param strMessage message added as a fault when not blank
	 */
	private void processStrMessage(Transaction.TransactionBuilder<?, ObtenirFichValidResult> builder, String strMessage)
	{
		// Blank text adds no fault, so isResponseOK still reports success.
		if (Helper.isNotBlank(strMessage))
		{
			builder.getFaults().add(new RequestFault("ERREUR RAMQ", strMessage));
		}
	}



}
