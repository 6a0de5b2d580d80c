/*
 * Declares the two SOAP operations of the service, each taking one request object and returning
 * one response object from this package; a JAX-WS runtime builds the client or endpoint from these
 * annotations. With BARE parameter style, the request object is the whole SOAP body element, so
 * ActiverIDMachine and ConfirmerActivationIdMachine are marshalled as root elements and carry
 * @XmlRootElement for that. @XmlSeeAlso adds ObjectFactory to the JAXB context, so the classes it
 * refers to are bound along with the messages.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;

@WebService(targetNamespace = "http://OPY1_ServActivIdMachn_svc/1", name = "IServActivIdMachn")
@XmlSeeAlso({ ObjectFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServActivIdMachn {

	// The action URIs set the SOAP action and the WS-Addressing input, output and fault actions. A
	// fault the service sends under the listed fault action reaches the caller as the checked
	// exception named in the throws clause.
	@WebMethod(operationName = "ActiverIDMachine", action = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ActiverIDMachine")
	@WebResult(name = "ActiverIDMachineResponse", targetNamespace = "http://OPY1_ServActivIdMachn_svc/1", partName = "parameters")
	@Action(input = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ActiverIDMachine", output = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ActiverIDMachineResponse", fault = {
			@FaultAction(className = IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage.class, value = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ActiverIDMachineExceptionRamqIntrnFault") })
	public ActiverIDMachineResponse activerIDMachine(
			@WebParam(name = "ActiverIDMachine", targetNamespace = "http://OPY1_ServActivIdMachn_svc/1", partName = "parameters") ActiverIDMachine parameters)
			throws IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage;

	// Follows the same pattern as activerIDMachine, with its own action URIs and its own fault
	// exception class. The request type has the same fields as ActiverIDMachine but a different
	// root element.
	@WebMethod(operationName = "ConfirmerActivationIdMachine", action = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ConfirmerActivationIdMachine")
	@WebResult(name = "ConfirmerActivationIdMachineResponse", targetNamespace = "http://OPY1_ServActivIdMachn_svc/1", partName = "parameters")
	@Action(input = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ConfirmerActivationIdMachine", output = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ConfirmerActivationIdMachineResponse", fault = {
			@FaultAction(className = IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage.class, value = "http://OPY1_ServActivIdMachn_svc/1/IServActivIdMachn/ConfirmerActivationIdMachineExceptionRamqIntrnFault") })
	public ConfirmerActivationIdMachineResponse confirmerActivationIdMachine(
			@WebParam(name = "ConfirmerActivationIdMachine", targetNamespace = "http://OPY1_ServActivIdMachn_svc/1", partName = "parameters") ConfirmerActivationIdMachine parameters)
			throws IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage;

}
