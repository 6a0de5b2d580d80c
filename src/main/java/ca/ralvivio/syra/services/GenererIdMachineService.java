/*
 * Obtains a new machine identifier and password from a SOAP service in two calls and wraps the
 * outcome in a Transaction. The constructor builds one CXF proxy, puts a last-call logging handler
 * at the head of the handler chain and turns on session maintenance. generer puts the caller's
 * credentials on the shared conduit and request context and sends the generation request. Only
 * when that reply carries no error does it send a confirmation built from the returned id and
 * password, and it sets a result only when both replies are fault-free. Faults from either reply,
 * or any exception, accumulate in the builder, and the handler's raw request and response are
 * attached before build.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.ConfirmerGenerationIDMachine;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.ConfirmerGenerationIDMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.GenererIDMachine;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.GenererIDMachineResponse;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.IServGenerIdMachn;
import ca.ralvivio.syra.generated.cxf.ServGenerIdMachn.ObjectFactory;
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

public class GenererIdMachineService  {

    public static final String ENDPOINT_ADDRESS_PROPERTY_PROD = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServGenerIdMachn_svc/ServGenerIdMachn.svc";
    public static final String ENDPOINT_ADDRESS_PROPERTY_PARTE = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPY_InscSuspAgenc/OPY1_ServGenerIdMachn_svc/ServGenerIdMachn.svc";
    /**
     * Event type recorded on every Transaction built by generer.
     */
    public static final String EVENT_TYPE = "GenererIdMachine";
    
    private final ObjectFactory objectFactory;
    private final IServGenerIdMachn proxy;
    /**
     * Request context of the single proxy; generer writes credentials here on each call, so all
     * calls on one instance share it and the last caller's values stay in place.
     */
    private Map<String, Object> requestContext;
    private final String endpointAddress;
    private final ThreadSafeLastCallLogHandler threadSafeLastCallLogHandler;
    private final DsMessageParser dsMessageParser;
    
    public GenererIdMachineService() throws Exception {
        this(new ArrayList<Handler>(), null);
    }
   
    /**
     * A null handlers collection is rejected; a null endpoint falls back to the address that
     * RamqUrl derives from the PARTE constant.
     */
    public GenererIdMachineService(Collection<Handler> handlers , String endpoint) throws Exception {
        if (handlers == null) {
            throw new NullPointerException("customsHandlers");
        }
        if (endpoint == null  )
            this.endpointAddress = RamqUrl.of(ENDPOINT_ADDRESS_PROPERTY_PARTE);
        else 
            this.endpointAddress =   endpoint;
        
        // The caller's collection is copied so that inserting the log handler leaves it unchanged.
        List<Handler> handlerChain = new ArrayList<Handler>(handlers);
        this.threadSafeLastCallLogHandler = new ThreadSafeLastCallLogHandler();
        // Index 0 puts the log handler ahead of every caller-supplied handler; generer later reads
        // the raw messages from it.
        handlerChain.add(0, this.threadSafeLastCallLogHandler);
        this.objectFactory = new ObjectFactory();
        
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(IServGenerIdMachn.class);
        factory.setAddress(this.endpointAddress);
        this.proxy = (IServGenerIdMachn)factory.create();

        BindingProvider bindingProvider = (BindingProvider) this.proxy;
        SOAPBinding binding = (SOAPBinding) bindingProvider.getBinding();
        binding.setHandlerChain(handlerChain);
        binding.setMTOMEnabled(true);
        this.requestContext = bindingProvider.getRequestContext();
        // Session maintenance makes the proxy keep HTTP session state, such as cookies, across the
        // generation and confirmation calls.
        this.requestContext.put("javax.xml.ws.session.maintain", Boolean.TRUE);
        // The parser is bound to the JAXB package of the service's error documents, which
        // processStrMessage uses to read error codes.
        this.dsMessageParser = new DsMessageParser(JAXBContext.newInstance("org.tempuri.erreurs_ds"));
    }

    public Transaction<GenererIdMachineCriteria, GenererIdMachineResult> generer(GenererIdMachineCriteria criteria) 
    {
        if(criteria == null)
        {
            throw new NullPointerException("criteria");
        }

        // HTTP basic credentials come from the criteria on every call, because the conduit belongs
        // to the shared proxy.
        Client client = ClientProxy.getClient(this.proxy);
        HTTPConduit http = (HTTPConduit) client.getConduit();
        http.getAuthorization().setUserName(criteria.getUserId());
        http.getAuthorization().setPassword(criteria.getUserPswd());
        
        this.requestContext.put("javax.xml.ws.security.auth.username", criteria.getUserId());
        this.requestContext.put("javax.xml.ws.security.auth.password", criteria.getUserPswd());


        Transaction.TransactionBuilder<GenererIdMachineCriteria, GenererIdMachineResult> builder
            = new Transaction.TransactionBuilder<GenererIdMachineCriteria, GenererIdMachineResult>();
        builder.setEventType(EVENT_TYPE);
        builder.setCriteria(criteria);
        builder.setEndpointAddress(this.endpointAddress);
        // A random UUID gives each transaction its own event id.
        builder.setEventId(UUID.randomUUID().toString());
        try
        {
            GenererIDMachine genererParam = this.objectFactory.createGenererIDMachine();
            genererParam.setStrIDUtilisateur(this.objectFactory.createGenererIDMachineStrIDUtilisateur(criteria.getUserId()));
            genererParam.setStrMotDePasse(this.objectFactory.createGenererIDMachineStrMotDePasse(criteria.getUserPswd()));
            genererParam.setStrNoIntervenant(this.objectFactory.createGenererIDMachineStrNoIntervenant(criteria.getNoIntervenant()));
            
            // Any exception thrown from here to the confirmation, including one raised while
            // reading a reply, is caught below and recorded as a fault rather than thrown to the
            // caller.
            GenererIDMachineResponse renewResponse = this.proxy.genererIDMachine(genererParam);
            
            // isResponseOK returns true only when the builder holds no faults at all, so a blank
            // error code is required to go on to confirmation.
            if (isResponseOK(renewResponse, builder))
            {
                String strMachineId = renewResponse.getStrIDMachine().getValue();
                String strMachinePswd = renewResponse.getStrMotDePasseMachine().getValue();
                
                ConfirmerGenerationIDMachine confirmParam = objectFactory.createConfirmerGenerationIDMachine();
                // The confirmation is identified by the newly issued machine id and password, not
                // by the caller's userId; the HTTP credentials set above stay those of the caller.
                confirmParam.setStrIDUtilisateur(objectFactory.createConfirmerGenerationIDMachineStrIDUtilisateur(strMachineId));
                confirmParam.setStrMotDePasse(objectFactory.createConfirmerGenerationIDMachineStrMotDePasse(strMachinePswd));
                confirmParam.setStrNoIntervenant(objectFactory.createConfirmerGenerationIDMachineStrNoIntervenant(criteria.getNoIntervenant()));
                ConfirmerGenerationIDMachineResponse confirmerGenerationIdMachine = this.proxy.confirmerGenerationIDMachine(confirmParam );
                // The result is set only when confirmation also adds no fault; otherwise the
                // Transaction is built with faults and no result.
                if (isResponseOK(confirmerGenerationIdMachine, builder) )
                    builder.setResult(new GenererIdMachineResult(strMachineId, strMachinePswd));
                
            }
        }
        catch(Exception e)
        {
            // The exception message and the exception itself are kept in the fault.
            builder.getFaults().add(new RequestFault("REQUEST_PROCESSING_FAULT", e.getMessage(), e));
        }
        // The log handler is read after both calls, so the raw request and response are whatever
        // it held last, or the generation exchange if confirmation never ran.
        builder.setRawRequest(this.threadSafeLastCallLogHandler.getRequest());
        builder.setRawResponse(this.threadSafeLastCallLogHandler.getResponse());

        Transaction<GenererIdMachineCriteria, GenererIdMachineResult> r = builder.build();
        return r;
    }

    /**
     * A null reply adds a fault; otherwise the error code goes to processStrMessage. The return
     * value reflects every fault gathered so far, not only this reply's.
     */
    private boolean isResponseOK(GenererIDMachineResponse result, Transaction.TransactionBuilder<GenererIdMachineCriteria, GenererIdMachineResult> builder) {
        if (result == null)
        {
            builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est arrivé lors de la confirmation"));
        }
        else
        {
            String strMessage = result.getCodeErreur().getValue();
            processStrMessage(builder, strMessage);
        }
        return builder.getFaults().isEmpty();
    }
    
    private boolean isResponseOK(ConfirmerGenerationIDMachineResponse result, Transaction.TransactionBuilder<GenererIdMachineCriteria, GenererIdMachineResult> builder) {
        if (result == null)
        {
            builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Une erreur technique est survenue lors de la demande"));
        }
        else
        {
            String strMessage = result.getCodeErreur().getValue();
            processStrMessage(builder, strMessage);
        }
        return builder.getFaults().isEmpty();
    }

    /**
     * A blank error code means success and adds nothing. Otherwise the parsed text becomes a
     * fault, and if parsing fails a generic fault carrying the exception is added instead.
     */
    private void processStrMessage(Transaction.TransactionBuilder<?, GenererIdMachineResult> builder, String strMessage) {
        if (Helper.isNotBlank(strMessage))
        {
            try {
                String message = this.dsMessageParser.parse(strMessage, DsMessageParser.TYPE.NO_AND_TEXT_FICHIER);
                builder.getFaults().add(new RequestFault("ERREUR RAMQ", message));
                
            } catch (Exception e) {
                builder.getFaults().add(new RequestFault("RESPONSE_PROCESSING_FAULT", "Erreur", e));
            }
            
        }
    }

    protected void setCookie(BindingProvider provider) {
        
    }

}
