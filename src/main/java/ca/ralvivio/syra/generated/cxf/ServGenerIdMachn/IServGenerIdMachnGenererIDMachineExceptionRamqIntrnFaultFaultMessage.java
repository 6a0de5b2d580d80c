/*
 * Same shape as the confirmation fault, but declared by the generation operation; it carries the
 * ExceptionRamqIntrn element of a fault response.
 */
package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import javax.xml.ws.WebFault;

@WebFault(name = "ExceptionRamqIntrn", targetNamespace = "http://TelleTia/1")
public class IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage extends Exception {
    
    private ExceptionRamqIntrn exceptionRamqIntrn;

    public IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage() {
        super();
    }
    
    public IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage(String message) {
        super(message);
    }
    
    public IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Only this constructor and the next one set the fault detail; the others leave it null.
     */
    public IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn) {
        super(message);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    public IServGenerIdMachnGenererIDMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn, Throwable cause) {
        super(message, cause);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    /**
     * Null-check the result before reading its message or inner exceptions.
     */
    public ExceptionRamqIntrn getFaultInfo() {
        return this.exceptionRamqIntrn;
    }
}
