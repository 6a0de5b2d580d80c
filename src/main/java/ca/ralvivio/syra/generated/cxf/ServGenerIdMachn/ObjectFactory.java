package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ca.ralvivio.syra.generated.cxf.ServGenerIdMachn package. 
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

    private final static QName _ConfirmerGenerationIDMachineCodeErreur_QNAME = new QName("http://OPY1_ServGenerIdMachn_svc/1", "_CodeErreur");
    private final static QName _ConfirmerGenerationIDMachineStrNoIntervenant_QNAME = new QName("http://OPY1_ServGenerIdMachn_svc/1", "_strNoIntervenant");
    private final static QName _ConfirmerGenerationIDMachineStrIDUtilisateur_QNAME = new QName("http://OPY1_ServGenerIdMachn_svc/1", "_strIDUtilisateur");
    private final static QName _ConfirmerGenerationIDMachineStrMotDePasse_QNAME = new QName("http://OPY1_ServGenerIdMachn_svc/1", "_strMotDePasse");
    private final static QName _GenererIDMachineStrIDMachine_QNAME = new QName("http://OPY1_ServGenerIdMachn_svc/1", "_strIDMachine");
    private final static QName _GenererIDMachineStrMotDePasseMachine_QNAME = new QName("http://OPY1_ServGenerIdMachn_svc/1", "_strMotDePasseMachine");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ca.ralvivio.syra.generated.cxf.ServGenerIdMachn
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ArrayOfInnerExceptionRamq }
     * 
     */
    public ArrayOfInnerExceptionRamq createArrayOfInnerExceptionRamq() {
        return new ArrayOfInnerExceptionRamq();
    }

    /**
     * Create an instance of {@link ConfirmerGenerationIDMachine }
     * 
     */
    public ConfirmerGenerationIDMachine createConfirmerGenerationIDMachine() {
        return new ConfirmerGenerationIDMachine();
    }

    /**
     * Create an instance of {@link ConfirmerGenerationIDMachineResponse }
     * 
     */
    public ConfirmerGenerationIDMachineResponse createConfirmerGenerationIDMachineResponse() {
        return new ConfirmerGenerationIDMachineResponse();
    }

    /**
     * Create an instance of {@link ExceptionRamqIntrn }
     * 
     */
    public ExceptionRamqIntrn createExceptionRamqIntrn() {
        return new ExceptionRamqIntrn();
    }

    /**
     * Create an instance of {@link GenererIDMachine }
     * 
     */
    public GenererIDMachine createGenererIDMachine() {
        return new GenererIDMachine();
    }

    /**
     * Create an instance of {@link GenererIDMachineResponse }
     * 
     */
    public GenererIDMachineResponse createGenererIDMachineResponse() {
        return new GenererIDMachineResponse();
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
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_CodeErreur", scope = ConfirmerGenerationIDMachine.class)
    public JAXBElement<String> createConfirmerGenerationIDMachineCodeErreur(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineCodeErreur_QNAME, String.class, ConfirmerGenerationIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strNoIntervenant", scope = ConfirmerGenerationIDMachine.class)
    public JAXBElement<String> createConfirmerGenerationIDMachineStrNoIntervenant(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineStrNoIntervenant_QNAME, String.class, ConfirmerGenerationIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strIDUtilisateur", scope = ConfirmerGenerationIDMachine.class)
    public JAXBElement<String> createConfirmerGenerationIDMachineStrIDUtilisateur(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineStrIDUtilisateur_QNAME, String.class, ConfirmerGenerationIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strMotDePasse", scope = ConfirmerGenerationIDMachine.class)
    public JAXBElement<String> createConfirmerGenerationIDMachineStrMotDePasse(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineStrMotDePasse_QNAME, String.class, ConfirmerGenerationIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_CodeErreur", scope = ConfirmerGenerationIDMachineResponse.class)
    public JAXBElement<String> createConfirmerGenerationIDMachineResponseCodeErreur(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineCodeErreur_QNAME, String.class, ConfirmerGenerationIDMachineResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_CodeErreur", scope = GenererIDMachine.class)
    public JAXBElement<String> createGenererIDMachineCodeErreur(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineCodeErreur_QNAME, String.class, GenererIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strNoIntervenant", scope = GenererIDMachine.class)
    public JAXBElement<String> createGenererIDMachineStrNoIntervenant(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineStrNoIntervenant_QNAME, String.class, GenererIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strIDUtilisateur", scope = GenererIDMachine.class)
    public JAXBElement<String> createGenererIDMachineStrIDUtilisateur(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineStrIDUtilisateur_QNAME, String.class, GenererIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strMotDePasse", scope = GenererIDMachine.class)
    public JAXBElement<String> createGenererIDMachineStrMotDePasse(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineStrMotDePasse_QNAME, String.class, GenererIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strIDMachine", scope = GenererIDMachine.class)
    public JAXBElement<String> createGenererIDMachineStrIDMachine(String value) {
        return new JAXBElement<String>(_GenererIDMachineStrIDMachine_QNAME, String.class, GenererIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strMotDePasseMachine", scope = GenererIDMachine.class)
    public JAXBElement<String> createGenererIDMachineStrMotDePasseMachine(String value) {
        return new JAXBElement<String>(_GenererIDMachineStrMotDePasseMachine_QNAME, String.class, GenererIDMachine.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_CodeErreur", scope = GenererIDMachineResponse.class)
    public JAXBElement<String> createGenererIDMachineResponseCodeErreur(String value) {
        return new JAXBElement<String>(_ConfirmerGenerationIDMachineCodeErreur_QNAME, String.class, GenererIDMachineResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strIDMachine", scope = GenererIDMachineResponse.class)
    public JAXBElement<String> createGenererIDMachineResponseStrIDMachine(String value) {
        return new JAXBElement<String>(_GenererIDMachineStrIDMachine_QNAME, String.class, GenererIDMachineResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://OPY1_ServGenerIdMachn_svc/1", name = "_strMotDePasseMachine", scope = GenererIDMachineResponse.class)
    public JAXBElement<String> createGenererIDMachineResponseStrMotDePasseMachine(String value) {
        return new JAXBElement<String>(_GenererIDMachineStrMotDePasseMachine_QNAME, String.class, GenererIDMachineResponse.class, value);
    }

}
