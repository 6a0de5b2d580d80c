/*
 * Checked exception mapped by @WebFault to the same ExceptionRamqIntrn fault element as its
 * sibling fault class. It carries the parsed detail object, which the caller reads through
 * getFaultInfo. Only the two constructors that take an ExceptionRamqIntrn set it.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.ws.WebFault;

@WebFault(name = "ExceptionRamqIntrn", targetNamespace = "http://TelleTia/1")
public class IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage extends Exception {
    
    /**
     * Stays null when the exception is built without a detail, for example from a plain message or
     * cause.
     */
    private ExceptionRamqIntrn exceptionRamqIntrn;

    public IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage() {
        super();
    }
    
    public IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage(String message) {
        super(message);
    }
    
    public IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn) {
        super(message);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    public IServActivIdMachnConfirmerActivationIdMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn, Throwable cause) {
        super(message, cause);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    public ExceptionRamqIntrn getFaultInfo() {
        return this.exceptionRamqIntrn;
    }
}
