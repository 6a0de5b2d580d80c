/*
 * Service endpoint interface for three SOAP operations: CorrellerEnvoyer, InitierEnvoi and
 * EnvoyerLotFichier. With the BARE parameter style, each method takes one request bean as the
 * whole body element and returns one response bean. @XmlSeeAlso pulls in ObjectFactory so that
 * JAXB can create the JAXBElement-typed optional fields of those beans. Each @Action pair fixes
 * the request and reply action URIs.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

@WebService(targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", 
                  name = "IDestinataireEntrant")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IDestinataireEntrant {

    // Sends input XML text, output XML text and a header, and gets back output XML text and a
    // header.
    @WebMethod(operationName = "CorrellerEnvoyer", action = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/CorrellerEnvoyer")
    @WebResult(name = "CorrellerEnvoyerResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/CorrellerEnvoyer", output = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/CorrellerEnvoyerResponse")
    public CorrellerEnvoyerResponse correllerEnvoyer(
        @WebParam(partName = "parameters", name = "CorrellerEnvoyer", targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1")
        CorrellerEnvoyer parameters
    );

    // Operation name, SOAP action and element names must stay in step with the WSDL for the call
    // to be dispatched.
    @WebMethod(operationName = "InitierEnvoi", action = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/InitierEnvoi")
    @WebResult(name = "InitierEnvoiResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/InitierEnvoi", output = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/InitierEnvoiResponse")
    public InitierEnvoiResponse initierEnvoi(
        @WebParam(partName = "parameters", name = "InitierEnvoi", targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1")
        InitierEnvoi parameters
    );

    // Besides input XML, output XML and the header, the request carries the file content as
    // base64Binary in bytContFich. The response returns only output XML and the header.
    @WebMethod(operationName = "EnvoyerLotFichier", action = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/EnvoyerLotFichier")
    @WebResult(name = "EnvoyerLotFichierResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/EnvoyerLotFichier", output = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1/IDestinataireEntrant/EnvoyerLotFichierResponse")
    public EnvoyerLotFichierResponse envoyerLotFichier(
        @WebParam(partName = "parameters", name = "EnvoyerLotFichier", targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1")
        EnvoyerLotFichier parameters
    );
}
