/*
 * Declares the client-side contract for one SOAP operation, obtnFichValid. It sends an
 * ObtnFichValid request wrapper and returns an ObtnFichValidResponse, or throws the fault
 * exception that carries ExceptionRamq detail. Bare parameter style makes the whole wrapper object
 * the single body part named "parameters". Callers do not implement this interface; they get a
 * proxy for it from the port getters of ServObtnFichValidB2B.
 */
package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;

/**
 * XmlSeeAlso registers the listed ObjectFactory classes with the JAXB context built for this port.
 * The base types ParamEntre and ParamSorti come from one of those packages, so dropping a factory
 * would leave that package's types unknown during marshalling.
 */
@WebService(targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", name = "IServObtnFichValidB2B")
@XmlSeeAlso({veldavo.rfp.ramq._1.ObjectFactory.class, com.microsoft.schemas._2003._10.serialization.ObjectFactory.class, telletia._1.ObjectFactory.class, ObjectFactory.class})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServObtnFichValidB2B {

    /**
     * @param parameters
     * @throws IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage
     */
    @WebMethod(operationName = "ObtnFichValid", action = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1/IServObtnFichValidB2B/ObtnFichValid")
    @WebResult(name = "ObtnFichValidResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1/IServObtnFichValidB2B/ObtnFichValid", output = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1/IServObtnFichValidB2B/ObtnFichValidResponse", fault = {@FaultAction(className = IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage.class, value = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1/IServObtnFichValidB2B/ObtnFichValidExceptionRamqFault")})
    public ObtnFichValidResponse obtnFichValid(
        @WebParam(partName = "parameters", name = "ObtnFichValid", targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1")
        ObtnFichValid parameters
    ) throws IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage;
}
