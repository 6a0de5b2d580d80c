/*
 * Checked exception thrown by the confirmation call when the service answers with an
 * ExceptionRamqIntrn fault; the fault detail is kept in a field and returned by getFaultInfo.
 */
package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import javax.xml.ws.WebFault;

@WebFault(name = "ExceptionRamqIntrn", targetNamespace = "http://TelleTia/1")
public class IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage extends Exception {
    
    /**
     * Stays null when the instance is built with the first three constructors, so getFaultInfo may
     * return null.
     */
    private ExceptionRamqIntrn exceptionRamqIntrn;

    public IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage() {
        super();
    }
    
    public IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage(String message) {
        super(message);
    }
    
    public IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn) {
        super(message);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    public IServGenerIdMachnConfirmerGenerationIDMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn, Throwable cause) {
        super(message, cause);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    /**
     * Returns the fault detail, whose Message, PileAppel, Type and nested InnerException list
     * describe the service-side error.
     */
    public ExceptionRamqIntrn getFaultInfo() {
        return this.exceptionRamqIntrn;
    }
}
