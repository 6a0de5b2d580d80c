/*
 * Declares the SOAP contract for a single operation, transmettreElctrDem. The caller sends a
 * TransmettreElctrDem wrapper and receives a TransmettreElctrDemResponse. A service-side
 * ExceptionRamq fault arrives instead as the checked
 * IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage. Proxies that implement
 * this interface come from ServGereEchgElctrB2B.
 */
package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.FaultAction;

/**
 * The namespace must match the WSDL target namespace and the action URIs. With the bare parameter
 * style below, each wrapper object is the whole SOAP body and is not wrapped again.
 */
@WebService(targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", name = "IServGereEchgElctrB2B")
@XmlSeeAlso({
    // Listing these factories makes JAXB also load the other schema packages, such as the
    // ParamEntre base and the ExceptionRamq fault bean.
    veldavo.rfp.ramq._1.ObjectFactory.class,
    com.microsoft.schemas._2003._10.serialization.ObjectFactory.class,
    ObjectFactory.class,
    telletia._1.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServGereEchgElctrB2B {


    /**
     * 
     * @return
     *     returns ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.TransmettreElctrDemResponse
     * @throws IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage
     */
    @WebMethod(operationName = "TransmettreElctrDem", action = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1/IServGereEchgElctrB2B/TransmettreElctrDem")
    @WebResult(name = "TransmettreElctrDemResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1/IServGereEchgElctrB2B/TransmettreElctrDem", output = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1/IServGereEchgElctrB2B/TransmettreElctrDemResponse", fault = {
        @FaultAction(className = IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage.class, value = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1/IServGereEchgElctrB2B/TransmettreElctrDemExceptionRamqFault")
    })
    public TransmettreElctrDemResponse transmettreElctrDem(
        @WebParam(name = "TransmettreElctrDem", targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", partName = "parameters")
        TransmettreElctrDem parameters)
        throws IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage
    ;

}
