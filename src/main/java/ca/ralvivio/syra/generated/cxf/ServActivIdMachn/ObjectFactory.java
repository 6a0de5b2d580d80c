package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ca.ralvivio.syra.generated.cxf.ServActivIdMachn package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ActiverIDMachineCodeErreur_QNAME = new QName("http://OPY1_ServActivIdMachn_svc/1", "_CodeErreur");
    private final static QName _ActiverIDMachineStrNoIntervenant_QNAME = new QName("http://OPY1_ServActivIdMachn_svc/1", "_strNoIntervenant");
    private final static QName _ActiverIDMachineStrIDMachine_QNAME = new QName("http://OPY1_ServActivIdMachn_svc/1", "_strIDMachine");
    private final static QName _ActiverIDMachineStrAncienMotDePasse_QNAME = new QName("http://OPY1_ServActivIdMachn_svc/1", "_strAncienMotDePasse");
    private final static QName _ActiverIDMachineStrMotDePasseMachine_QNAME = new QName("http://OPY1_ServActivIdMachn_svc/1", "_strMotDePasseMachine");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ca.ralvivio.syra.generated.cxf.ServActivIdMachn
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ActiverIDMachine }
     * 
     */
    public ActiverIDMachine createActiverIDMachine() {
        return new ActiverIDMachine();
    }

    /**
     * Create an instance of {@link ActiverIDMachineResponse }
     * 
     */
    public ActiverIDMachineResponse createActiverIDMachineResponse() {
        return new ActiverIDMachineResponse();
    }

    /**
     * Create an instance of {@link ArrayOfInnerExceptionRamq }
     * 
     */
    public ArrayOfInnerExceptionRamq createArrayOfInnerExceptionRamq() {
        return new ArrayOfInnerExceptionRamq();
    }

    /**
     * Create an instance of {@link ConfirmerActivationIdMachine }
     * 
     */
    public ConfirmerActivationIdMachine createConfirmerActivationIdMachine() {
        return new ConfirmerActivationIdMachine();
    }

    /**
     * Create an instance of {@link ConfirmerActivationIdMachineResponse }
     * 
     */
    public ConfirmerActivationIdMachineResponse createConfirmerActivationIdMachineResponse() {
        return new ConfirmerActivationIdMachineResponse();
    }

    /**
     * Create an instance of {@link ExceptionRamqIntrn }
     * 
     */
    public ExceptionRamqIntrn createExceptionRamqIntrn() {
        return new ExceptionRamqIntrn();
    }

    /**
     * Create an instance of {@link InnerExceptionRamq }
     * 
     */
    public InnerExceptionRamq createInnerExceptionRamq() {
        return new InnerExceptionRamq();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_CodeErreur", scope = ActiverIDMachine.class)
    public JAXBElement<String> createActiverIDMachineCodeErreur(String value) {
        return new JAXBElement<String>(_ActiverIDMachineCodeErreur_QNAME, String.class, ActiverIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strNoIntervenant", scope = ActiverIDMachine.class)
    public JAXBElement<String> createActiverIDMachineStrNoIntervenant(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrNoIntervenant_QNAME, String.class, ActiverIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strIDMachine", scope = ActiverIDMachine.class)
    public JAXBElement<String> createActiverIDMachineStrIDMachine(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrIDMachine_QNAME, String.class, ActiverIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strAncienMotDePasse", scope = ActiverIDMachine.class)
    public JAXBElement<String> createActiverIDMachineStrAncienMotDePasse(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrAncienMotDePasse_QNAME, String.class, ActiverIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strMotDePasseMachine", scope = ActiverIDMachine.class)
    public JAXBElement<String> createActiverIDMachineStrMotDePasseMachine(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrMotDePasseMachine_QNAME, String.class, ActiverIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_CodeErreur", scope = ActiverIDMachineResponse.class)
    public JAXBElement<String> createActiverIDMachineResponseCodeErreur(String value) {
        return new JAXBElement<String>(_ActiverIDMachineCodeErreur_QNAME, String.class, ActiverIDMachineResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strMotDePasseMachine", scope = ActiverIDMachineResponse.class)
    public JAXBElement<String> createActiverIDMachineResponseStrMotDePasseMachine(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrMotDePasseMachine_QNAME, String.class, ActiverIDMachineResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_CodeErreur", scope = ConfirmerActivationIdMachine.class)
    public JAXBElement<String> createConfirmerActivationIdMachineCodeErreur(String value) {
        return new JAXBElement<String>(_ActiverIDMachineCodeErreur_QNAME, String.class, ConfirmerActivationIdMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strNoIntervenant", scope = ConfirmerActivationIdMachine.class)
    public JAXBElement<String> createConfirmerActivationIdMachineStrNoIntervenant(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrNoIntervenant_QNAME, String.class, ConfirmerActivationIdMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strIDMachine", scope = ConfirmerActivationIdMachine.class)
    public JAXBElement<String> createConfirmerActivationIdMachineStrIDMachine(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrIDMachine_QNAME, String.class, ConfirmerActivationIdMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strAncienMotDePasse", scope = ConfirmerActivationIdMachine.class)
    public JAXBElement<String> createConfirmerActivationIdMachineStrAncienMotDePasse(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrAncienMotDePasse_QNAME, String.class, ConfirmerActivationIdMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_strMotDePasseMachine", scope = ConfirmerActivationIdMachine.class)
    public JAXBElement<String> createConfirmerActivationIdMachineStrMotDePasseMachine(String value) {
        return new JAXBElement<String>(_ActiverIDMachineStrMotDePasseMachine_QNAME, String.class, ConfirmerActivationIdMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServActivIdMachn_svc/1", name = "_CodeErreur", scope = ConfirmerActivationIdMachineResponse.class)
    public JAXBElement<String> createConfirmerActivationIdMachineResponseCodeErreur(String value) {
        return new JAXBElement<String>(_ActiverIDMachineCodeErreur_QNAME, String.class, ConfirmerActivationIdMachineResponse.class, value);
    }

}
