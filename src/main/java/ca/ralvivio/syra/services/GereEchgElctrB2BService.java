/*
 * Sends a payment, modification or cancellation request as XML to a SOAP service through an Apache
 * CXF JAX-WS proxy and reports the outcome as a Transaction. The constructor builds the proxy
 * once. It chooses the endpoint and turns on HTTP session upkeep. Each envoyer call then puts the
 * caller's credentials on that same proxy, marshals the criteria, sends the XML and gathers every
 * problem as a RequestFault. Because the proxy and its request context are instance fields, the
 * credentials from one call stay in place until the next call replaces them.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.util.DsMessageParser;
import ca.ralvivio.syra.util.Helper;
import ca.ralvivio.syra.util.RamqUrl;
import ca.ralvivio.syra.util.JoinList;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.IServGereEchgElctrB2B;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ObjectFactory;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ParamTrnsmElctrDemEntre;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ParamTrnsmElctrDemSorti;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ServGereEchgElctrB2B;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.TransmettreElctrDem;
import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.TransmettreElctrDemResponse;

import telletia._1.ArrayOfMsgTrait;
import telletia._1.MsgTrait;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;

public class GereEchgElctrB2BService {

	public static final String ENDPOINT_ADDRESS_PROPERTY_PROD = "https://www4.prod.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
	/**
	 * Default address used when the constructor gets a null endpoint; it goes through RamqUrl.of
	 * before being stored.
	 */
	public static final String ENDPOINT_ADDRESS_PROPERTY_PARTE = "https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc";
	/**
	 * Event type stamped on every Transaction that envoyer builds.
	 */
	public static final String EVENT_TYPE = "GereEchgElctrB2B";
	private ObjectFactory objectFactory;
	private IServGereEchgElctrB2B proxy;
	private Map<String, Object> requestContext;
	private String endpointAddress;
	private DsMessageParser dsMessageParser;
	
	public final String pathRecevabiliteXsd = "xsd/valid/XML_RFP_Recevabilite.xsd";

	public GereEchgElctrB2BService() throws Exception {
		this(new ArrayList<Handler>(), null);
	}

	/**
	 * A null handlers collection throws at once. A null endpoint selects the default address.
	 */
	public GereEchgElctrB2BService(Collection<Handler> handlers, String endpoint) throws Exception {

		if (handlers == null) {
			throw new NullPointerException("customsHandlers");
		}

    if (endpoint == null) {
        endpointAddress = RamqUrl.of(ENDPOINT_ADDRESS_PROPERTY_PARTE);
    } else {
      endpointAddress = endpoint;
    }
		// ClassLoader.getResource returns null if the WSDL is not on the classpath. The location
		// is written to a static field of the generated service class, so it applies to every user
		// of that class in the process.
		URL resource = Thread.currentThread().getContextClassLoader()
				.getResource("wsdl/ServGereEchgElctrB2B.wsdl");
		ServGereEchgElctrB2B.WSDL_LOCATION = resource;

		objectFactory = new ObjectFactory();

		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(IServGereEchgElctrB2B.class); // Interface service class
		factory.setAddress(endpointAddress);  // WS Uri
		proxy = (IServGereEchgElctrB2B) factory.create();

    final BindingProvider bindingProvider = ((BindingProvider) proxy);

		final SOAPBinding binding = (SOAPBinding) bindingProvider.getBinding();
		// With MTOM off, no content is split into separate MIME attachments; everything travels
		// inside the SOAP envelope.
		binding.setMTOMEnabled(false);
		requestContext = bindingProvider.getRequestContext();
        // Keep the HTTP session between calls
		requestContext.put("javax.xml.ws.session.maintain", Boolean.TRUE);
		dsMessageParser = new DsMessageParser(
				JAXBContext.newInstance("org.tempuri.erreurs_ds"));
	}

	public Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> envoyer(
			GereEchgElctrB2BCriteria criteria) {
		// A null criteria throws at once, before any credentials or transaction are set up.
		if (criteria == null) {
			throw new NullPointerException("criteria");
		}

		// Set authorization accordingly.
		final Client client = ClientProxy.getClient(proxy);
		final HTTPConduit http = (HTTPConduit) client.getConduit();
		
		http.getAuthorization().setUserName(criteria.getUserId());
		http.getAuthorization().setPassword(criteria.getUserPswd());
		
		// The same credentials also go into the JAX-WS request context under the standard username
		// and password keys.
		requestContext.put("javax.xml.ws.security.auth.username", criteria.getUserId());
		 requestContext.put("javax.xml.ws.security.auth.password", criteria.getUserPswd());
		 

		// The result always carries the request number, even when the transaction ends with
		// faults.
		GereEchgElctrB2BResult gereEchgElctrB2BResult = new GereEchgElctrB2BResult(
				criteria.getDpNoInterne());

		final Transaction.TransactionBuilder<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> builder = new Transaction.TransactionBuilder<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult>();

		builder.setEventType(EVENT_TYPE);
		builder.setCriteria(criteria);
		builder.setEndpointAddress(endpointAddress);
		// Each call gets a fresh random UUID as its event id.
		builder.setEventId(UUID.randomUUID().toString());
		builder.setResult(gereEchgElctrB2BResult);

		String	xmlPmt = null;
		try {
			xmlPmt = criteria.getXmlDem();

		} catch (Exception marshallException) {
			// When the exception has no message, the message of its direct cause is used instead,
			// if there is one.
			String msg = marshallException.getMessage();
			if (StringUtils.isEmpty(msg)){
			      final Throwable cause = marshallException.getCause();
			      if (cause != null) {
			    	  msg = cause.getMessage();
			      }
			}
			builder.getFaults().add(
					new RequestFault("XML_MARSHALL_FAULT", msg,
							marshallException));
		}
		// The early return covers two cases: a marshalling fault, or criteria that held no
		// request. In the second case the transaction has no faults and its result has no
		// response.
		if (xmlPmt == null) {
			return builder.build();
		}
		System.out.println(xmlPmt);
		try {
				TransmettreElctrDem transmettreElctrDem = objectFactory
						.createTransmettreElctrDem();
				ParamTrnsmElctrDemEntre paramTrnsmElctrDemEntre = objectFactory
						.createParamTrnsmElctrDemEntre();
				// The marshalled XML is sent as a string value inside the request parameter.
				paramTrnsmElctrDemEntre.setValContXmlDemRecu(xmlPmt);

				transmettreElctrDem
						.setObjParamEntre(objectFactory
								.createTransmettreElctrDemObjParamEntre(paramTrnsmElctrDemEntre));
				final TransmettreElctrDemResponse transmettreElctrDemResponse = proxy
						.transmettreElctrDem(transmettreElctrDem);
				// If the response holds no result element, getValue throws a NullPointerException,
				// and the catch below records it as a processing fault.
				final JAXBElement<ParamTrnsmElctrDemSorti> transmettreElctrDemResult = transmettreElctrDemResponse.getTransmettreElctrDemResult();
				final ParamTrnsmElctrDemSorti demSorti = transmettreElctrDemResult.getValue();

				// The response is attached to the result only when checking it added no fault.
				if (isResponseOK(demSorti, builder)) {
					builder.getResult().setDemPaimtRecev(
							demSorti);
				}
			} catch (Exception e) {
				// Transport errors, SOAP faults and runtime errors from building or reading the
				// call all become a single REQUEST_PROCESSING_FAULT carrying the exception
				// message.
				builder.getFaults().add(
						new RequestFault("REQUEST_PROCESSING_FAULT", e
								.getMessage(), e));
			}
		
		final Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> r = builder.build();
		return r;

	}
	
	/**
	 * A null response adds a technical fault. A non-empty message list adds one fault holding all
	 * of its messages. The method returns true only when the builder holds no faults at all, so
	 * any message returned by the service, whatever its kind, marks the response as not OK.
	 */
	private boolean isResponseOK(final ParamTrnsmElctrDemSorti result,
			final Transaction.TransactionBuilder<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> builder) {

		if (result == null) {
			builder.getFaults().add(
					new RequestFault("RESPONSE_PROCESSING_FAULT",
							"Une erreur technique est arrivée lors de l'envoi d'une dp"));
		} else {
			ArrayOfMsgTrait infoMsgTrait = result.getInfoMsgTrait();
			// A missing or empty message list is treated as success and adds nothing.
			if (infoMsgTrait != null && !infoMsgTrait.getMsgTrait().isEmpty())
			{
    				  List<String> lstMsgs = new ArrayList<String>();
	
				for (MsgTrait mt : infoMsgTrait.getMsgTrait())
				{
					// Each message becomes four labelled parts, for example "codAppl:A",
					// "codServer:B", "Msg Fr:…" and "Msg An:…", which JoinList receives with ", "
					// as separator. The per-message strings are then given to JoinList with a
					// newline separator.
					List<String> lstMsg = new ArrayList<String>();
					lstMsg.add(new StringBuilder("codAppl:")
					.append(mt.getCodAppli()).toString());
					lstMsg.add(new StringBuilder("codServer:")
					.append(mt.getCodSever()).toString());
					lstMsg.add(new StringBuilder("Msg Fr:")
					.append(mt.getTxtMsgFran()).toString());
					lstMsg.add(new StringBuilder("Msg An:")
					.append(mt.getTxtMsgAngl()).toString());
					
					lstMsgs.add(new JoinList(", ", lstMsg)
					.toString());

				}
				
				processStrMessage(builder, new JoinList("\n", lstMsgs)
				.toString());				
		
			}

		}

		return builder.getFaults().isEmpty();
	}

	/**
	 * Adds an "ERREUR RAMQ" fault only when Helper.isNotBlank accepts the text.
	 */
	private void processStrMessage(Transaction.TransactionBuilder<?, ?> builder,
			String strMessage) {
		if (Helper.isNotBlank(strMessage)) {
			builder.getFaults().add(
					new RequestFault("ERREUR RAMQ", strMessage));
		}
	}

	protected void setCookie(final BindingProvider provider) {
	}

	
}
