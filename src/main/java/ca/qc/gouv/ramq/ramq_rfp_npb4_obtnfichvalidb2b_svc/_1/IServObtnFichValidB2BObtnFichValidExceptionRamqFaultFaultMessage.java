/*
 * Checked exception that JAX-WS uses for the SOAP fault named ExceptionRamq. A fault returned by
 * obtnFichValid is raised as this type, and getFaultInfo gives access to the fault detail bean.
 */
package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import javax.xml.ws.WebFault;

@WebFault(name = "ExceptionRamq", targetNamespace = "http://TelleTia/1")
public class IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage extends Exception {
    
    /**
     * Holds the fault detail. It stays null when one of the constructors without an ExceptionRamq
     * argument is used.
     */
    private telletia._1.ExceptionRamq exceptionRamq;

    public IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage() {
        super();
    }
    
    public IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage(String message) {
        super(message);
    }
    
    public IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage(String message, telletia._1.ExceptionRamq exceptionRamq) {
        super(message);
        this.exceptionRamq = exceptionRamq;
    }

    public IServObtnFichValidB2BObtnFichValidExceptionRamqFaultFaultMessage(String message, telletia._1.ExceptionRamq exceptionRamq, Throwable cause) {
        super(message, cause);
        this.exceptionRamq = exceptionRamq;
    }

    /**
     * Returns the stored detail reference as is. JAX-WS finds the fault bean through this method
     * name.
     */
    public telletia._1.ExceptionRamq getFaultInfo() {
        return this.exceptionRamq;
    }
}
