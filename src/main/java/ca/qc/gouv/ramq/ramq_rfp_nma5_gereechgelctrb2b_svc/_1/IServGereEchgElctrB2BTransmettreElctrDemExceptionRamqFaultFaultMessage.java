/*
 * Turns an ExceptionRamq SOAP fault into a checked exception for callers of transmettreElctrDem.
 * The runtime builds it from the fault string and the detail bean, and getFaultInfo returns that
 * bean.
 */
package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import telletia._1.ExceptionRamq;

import javax.xml.ws.WebFault;

/**
 * The name and namespace must match the fault detail element, so that the runtime maps that detail
 * to this class.
 */
@WebFault(name = "ExceptionRamq", targetNamespace = "http://TelleTia/1")
public class IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private ExceptionRamq exceptionRamq;

    /**
     * 
     * @param exceptionRamq
     * @param message
     */
    public IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage(String message, ExceptionRamq exceptionRamq) {
        super(message);
        this.exceptionRamq = exceptionRamq;
    }

    /**
     * 
     * @param cause
     *     optional cause may be modeled here
     * @param message
     * @param exceptionRamq
     */
    public IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage(String message, ExceptionRamq exceptionRamq, Throwable cause) {
        super(message, cause);
        this.exceptionRamq = exceptionRamq;
    }

    /**
     * This constructor and the two string-only constructors leave exceptionRamq null, so
     * getFaultInfo returns null for them.
     */
    public IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage() {
        super();
    }

    public IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage(String s) {
        super(s);
    }

    public IServGereEchgElctrB2BTransmettreElctrDemExceptionRamqFaultFaultMessage(String s, Throwable ex) {
        super(s, ex);
    }

    /**
     * 
     * @return
     *     returns fault bean: telletia._1.ExceptionRamq
     */
    public ExceptionRamq getFaultInfo() {
        return exceptionRamq;
    }

}
