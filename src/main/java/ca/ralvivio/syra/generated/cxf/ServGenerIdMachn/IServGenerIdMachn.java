/*
 * Declares the SOAP contract of a service with two operations, each taking one request object and
 * returning one response object. The generation call sends codeErreur, strNoIntervenant,
 * strIDUtilisateur, strMotDePasse, strIDMachine and strMotDePasseMachine, and gets back
 * codeErreur, strIDMachine and strMotDePasseMachine. The confirmation call sends the first four of
 * those fields and gets back only codeErreur. A service-side failure reaches the caller as a
 * checked exception holding an ExceptionRamqIntrn fault detail. Callers get an implementation of
 * this interface as a proxy from ServGenerIdMachn.
 */
package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;

/**
 * Bare parameter style makes each request object the whole SOAP body element, not a wrapper built
 * from separate arguments; XmlSeeAlso adds ObjectFactory to the JAXB context built for this
 * interface.
 */
@WebService(targetNamespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "IServGenerIdMachn")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServGenerIdMachn {

    // @Action ties the input, output and fault messages to these WS-Addressing action values; a
    // fault carrying ExceptionRamqIntrn detail surfaces as the declared checked exception, not as
    // a response.
    @WebMethod(operationName = "ConfirmerGenerationIDMachine", action = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/ConfirmerGenerationIDMachine")
    @WebResult(name = "ConfirmerGenerationIDMachineResponse", targetNamespace = "http://OPY1_ServGenerIdMachn_svc/1", partName = "parameters")
    @Action(input = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/ConfirmerGenerationIDMachine", output = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/ConfirmerGenerationIDMachineResponse", fault = {@FaultAction(className = IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage.class, value = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/ConfirmerGenerationIDMachineExceptionRamqIntrnFault")})
    public ConfirmerGenerationIDMachineResponse confirmerGenerationIDMachine(
        @WebParam(partName = "parameters", name = "ConfirmerGenerationIDMachine", targetNamespace = "http://OPY1_ServGenerIdMachn_svc/1")
        ConfirmerGenerationIDMachine parameters
    ) throws IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage;

    // Every field of the request and response is a JAXBElement that may be null when its element
    // is absent, so read codeErreur and the machine fields with null checks.
    @WebMethod(operationName = "GenererIDMachine", action = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/GenererIDMachine")
    @WebResult(name = "GenererIDMachineResponse", targetNamespace = "http://OPY1_ServGenerIdMachn_svc/1", partName = "parameters")
    @Action(input = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/GenererIDMachine", output = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/GenererIDMachineResponse", fault = {@FaultAction(className = IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage.class, value = "http://OPY1_ServGenerIdMachn_svc/1/IServGenerIdMachn/GenererIDMachineExceptionRamqIntrnFault")})
    public GenererIDMachineResponse genererIDMachine(
        @WebParam(partName = "parameters", name = "GenererIDMachine", targetNamespace = "http://OPY1_ServGenerIdMachn_svc/1")
        GenererIDMachine parameters
    ) throws IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage;
}
