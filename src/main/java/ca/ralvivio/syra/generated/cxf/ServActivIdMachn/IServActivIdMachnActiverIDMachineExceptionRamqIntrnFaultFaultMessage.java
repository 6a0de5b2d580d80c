package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.ws.WebFault;

@WebFault(name = "ExceptionRamqIntrn", targetNamespace = "http://TelleTia/1")
public class IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage extends Exception {
    
    /**
     * Fault detail, left null by the three constructors that don't take one, so getFaultInfo
     * callers must allow for null.
     */
    private ExceptionRamqIntrn exceptionRamqIntrn;

    public IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage() {
        super();
    }
    
    public IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage(String message) {
        super(message);
    }
    
    public IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage(String message, Throwable cause) {
        super(message, cause);
    }

    public IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn) {
        super(message);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    public IServActivIdMachnActiverIDMachineExceptionRamqIntrnFaultFaultMessage(String message, ExceptionRamqIntrn exceptionRamqIntrn, Throwable cause) {
        super(message, cause);
        this.exceptionRamqIntrn = exceptionRamqIntrn;
    }

    public ExceptionRamqIntrn getFaultInfo() {
        return this.exceptionRamqIntrn;
    }
}
