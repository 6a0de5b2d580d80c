/*
 * Renews a machine id's password through a SOAP service in two steps. An activation call sent with
 * the current password returns a new one, and a confirmation call then sends both passwords back.
 * The constructor builds one CXF proxy with a log handler and the caller's handlers, and every
 * renew call reuses its request context, conduit and log handler. Error codes in each response
 * become faults on a transaction builder, and the new password is the transaction result only when
 * neither step left a fault.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ActiverIDMachine;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ActiverIDMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ConfirmerActivationIdMachine;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ConfirmerActivationIdMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.IServActivIdMachn;
import ca.ralvivio.syra.generated.cxf.ServActivIdMachn.ObjectFactory;
import ca.ralvivio.syra.handlers.ThreadSafeLastCallLogHandler;
import ca.ralvivio.syra.util.DsMessageParser;
import ca.ralvivio.syra.util.Helper;
import ca.ralvivio.syra.util.RamqUrl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.soap.SOAPBinding;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.http.HTTPConduit;

public class ActiverIdMachineService {

	/**
	 * Service addresses; when the constructor gets no endpoint, it resolves the PARTE one through
	 * RamqUrl.of.
	 */
	public static final String ENDPOINT_ADDRESS_PROPERTY_PROD = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServActivIdMachn_svc/ServActivIdMachn.svc";
	public static final String ENDPOINT_ADDRESS_PROPERTY_PARTE = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServActivIdMachn_svc/ServActivIdMachn.svc";
	

	public static final String EVENT_TYPE = "ActiverIdMachine";

	private ObjectFactory objectFactory;

	private IServActivIdMachn proxy;

	private Map<String, Object> requestContext;
	
	private String endpointAddress;
	
	
	/**
	 * Created per service and placed ahead of the caller's handlers; renew copies its raw request
	 * and response into the transaction after the calls.
	 */
	private ThreadSafeLastCallLogHandler threadSafeLastCallLogHandler;
	
	private DsMessageParser dsMessageParser;

	public ActiverIdMachineService() throws Exception {
		this(new ArrayList<Handler>(), null);
	}

	/**
	 * A null handler collection throws NullPointerException, while an empty one leaves only the
	 * log handler; a null endpoint falls back to the PARTE address.
	 */
	public ActiverIdMachineService(Collection<Handler> customsHandlers, String endpoint) throws Exception {

		if (customsHandlers == null) {
			throw new NullPointerException("customsHandlers");
		}
		
		if ( endpoint == null ) {
			endpointAddress = RamqUrl.of(ENDPOINT_ADDRESS_PROPERTY_PARTE);
		} else {
			endpointAddress = endpoint;
		}
		
		// Copying leaves the caller's collection unchanged when the log handler goes in at index
		// 0, e.g. handlers [A, B] become [log, A, B].
		List<Handler> handlerChain = new ArrayList<Handler>(customsHandlers);
		this.threadSafeLastCallLogHandler = new ThreadSafeLastCallLogHandler();
		handlerChain.add(0, this.threadSafeLastCallLogHandler);

		this.objectFactory = new ObjectFactory();
		
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(IServActivIdMachn.class);
		factory.setAddress(endpointAddress);
		
		

		this.proxy = (IServActivIdMachn) factory.create();

		BindingProvider bindingProvider = (BindingProvider) proxy;
		SOAPBinding binding = (SOAPBinding) bindingProvider.getBinding();
		binding.setMTOMEnabled(true);
		// install the log handler and the custom handlers on the binding
		binding.setHandlerChain(handlerChain);

		// keep session active
		this.requestContext = bindingProvider.getRequestContext();
		// With this set, the proxy keeps the HTTP session between calls, so the confirmation call
		// runs in the same session as the activation call before it.
		requestContext.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
		
		dsMessageParser = new DsMessageParser(JAXBContext.newInstance("org.tempuri.erreurs_ds"));
	}

	/**
	 * A null criteria throws NullPointerException; any other outcome, including exceptions from
	 * the calls, comes back as a transaction whose faults explain a null result.
	 */
	public Transaction<ActiverIdMachineCriteria, String> renew(ActiverIdMachineCriteria criteria) {

		if (criteria == null) {
			throw new NullPointerException("criteria");
		}

		// Credentials go both to the conduit's HTTP authorization and to the request context, and
		// both stay set on the shared proxy until the next renew call replaces them.
		Client client = ClientProxy.getClient(proxy);
		HTTPConduit http = (HTTPConduit) client.getConduit();
		http.getAuthorization().setUserName(criteria.getMachineId());
		http.getAuthorization().setPassword(criteria.getPassword());

		requestContext.put(BindingProvider.USERNAME_PROPERTY, criteria.getMachineId());
		requestContext.put(BindingProvider.PASSWORD_PROPERTY, criteria.getPassword());


		
		Transaction.TransactionBuilder<ActiverIdMachineCriteria, String> builder = new Transaction.TransactionBuilder<ActiverIdMachineCriteria, String>();

		builder.setEventType(EVENT_TYPE);
		builder.setCriteria(criteria);
		builder.setEndpointAddress(endpointAddress);
		builder.setEventId(UUID.randomUUID().toString());
		
		try
		{
			ActiverIDMachine renewParam = objectFactory.createActiverIDMachine();
			renewParam.setStrIDMachine(objectFactory.createActiverIDMachineStrIDMachine(criteria.getMachineId()));
			renewParam.setStrAncienMotDePasse(objectFactory.createActiverIDMachineStrAncienMotDePasse(criteria.getPassword()));
			renewParam.setStrNoIntervenant(objectFactory.createActiverIDMachineStrNoIntervenant(criteria.getNoIntervenant()));
			
			ActiverIDMachineResponse renewResponse = proxy.activerIDMachine(renewParam);
			
			// The confirmation is sent only if the activation left no fault; it carries the new
			// password from the activation response together with the old password.
			if ( isResponseOK(renewResponse, builder) ) {
				String strMotDePasseMachine = renewResponse.getStrMotDePasseMachine().getValue();
				ConfirmerActivationIdMachine confirmParam = objectFactory.createConfirmerActivationIdMachine();
				confirmParam.setStrMotDePasseMachine(objectFactory.createConfirmerActivationIdMachineStrMotDePasseMachine(strMotDePasseMachine));
				confirmParam.setStrAncienMotDePasse(objectFactory.createConfirmerActivationIdMachineStrAncienMotDePasse(criteria.getPassword()));
				confirmParam.setStrIDMachine(objectFactory.createConfirmerActivationIdMachineStrIDMachine(criteria.getMachineId()));
				confirmParam.setStrNoIntervenant(objectFactory.createConfirmerActivationIdMachineStrNoIntervenant(criteria.getNoIntervenant()));
				
				ConfirmerActivationIdMachineResponse confirmerActivationIdMachine = proxy.confirmerActivationIdMachine(confirmParam);
				if ( isResponseOK(confirmerActivationIdMachine, builder)) {
					builder.setResult(strMotDePasseMachine);
				}
			}
		
		}
		catch(Exception e)
		{
			// Any exception, such as a transport failure or a missing response element, becomes
			// one processing fault, and the result stays unset.
			builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e.getMessage(),e));
		}

		// Raw messages are taken from the log handler on success and failure alike, so a faulted
		// transaction still carries what the handler recorded.
		builder.setRawRequest(this.threadSafeLastCallLogHandler.getRequest());
		builder.setRawResponse(this.threadSafeLastCallLogHandler.getResponse());

		Transaction<ActiverIdMachineCriteria, String> r = builder.build();
		return r;
	}

	/**
	 * Returns true only when the builder holds no fault at all, so faults added earlier count as
	 * well. A null response adds a technical fault; otherwise the error code goes to
	 * processStrMessage.
	 */
	private boolean isResponseOK(ActiverIDMachineResponse result, Transaction.TransactionBuilder<ActiverIdMachineCriteria, String> builder) {
		
		if ( result == null ) {
			builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est survenue lors de la demande"));
		} else {
			String strMessage = result.getCodeErreur().getValue();
			processStrMessage(builder, strMessage);
		}
		return builder.getFaults().isEmpty();		
	}

	/**
	 * Same check for the confirmation response, with its own message when the response is null.
	 */
	private boolean isResponseOK(ConfirmerActivationIdMachineResponse result, Transaction.TransactionBuilder<ActiverIdMachineCriteria, String> builder) {
		if ( result == null ) {
			builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est arrivé lors du renouvellement"));
		} else {
			String strMessage = result.getCodeErreur().getValue();
			processStrMessage(builder, strMessage);
		}
		
		return builder.getFaults().isEmpty();		
	}

	/**
	 * A null or blank code means success and adds nothing. Any other code is parsed into one fault
	 * holding the parsed message, and a parse failure adds a processing fault carrying the
	 * exception instead.
	 */
	private void processStrMessage(Transaction.TransactionBuilder<?, String> builder, String strMessage) {
		if ( Helper.isNotBlank(strMessage) ) {
			try
			{
				
					String message = this.dsMessageParser.parse(strMessage, DsMessageParser.TYPE.NO_AND_TEXT_FICHIER);
					builder.getFaults().add(new RequestFault("ERREUR RAMQ", message));
			}
			catch(Exception e) {
				builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Erreur", e));
			}
		}
	}



}
