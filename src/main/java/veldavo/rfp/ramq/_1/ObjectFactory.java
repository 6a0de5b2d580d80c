package veldavo.rfp.ramq._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the veldavo.rfp.ramq._1 package.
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

    /**
     * These names live in a different namespace from the base package's ParamSorti, so the two
     * ParamSorti elements remain distinct even though they share a local name.
     */
    private final static QName _ParamEntre_QNAME = new QName("http://RAMQ.RFP.VeldaVo/1", "ParamEntre");
    private final static QName _ParamSorti_QNAME = new QName("http://RAMQ.RFP.VeldaVo/1", "ParamSorti");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: veldavo.rfp.ramq._1
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ParamEntre }
     *
     */
    public ParamEntre createParamEntre() {
        return new ParamEntre();
    }

    /**
     * Create an instance of {@link ParamSorti }
     *
     */
    public ParamSorti createParamSorti() {
        return new ParamSorti();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParamEntre }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://RAMQ.RFP.VeldaVo/1", name = "ParamEntre")
    public JAXBElement<ParamEntre> createParamEntre(ParamEntre value) {
        // ParamEntre has no elements of its own. The wrapped element is empty unless the value is
        // a subclass that has fields.
        return new JAXBElement<ParamEntre>(_ParamEntre_QNAME, ParamEntre.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParamSorti }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://RAMQ.RFP.VeldaVo/1", name = "ParamSorti")
    public JAXBElement<ParamSorti> createParamSorti(ParamSorti value) {
        // The declared type is this package's ParamSorti, so an element read under this name
        // yields the subclass. That subclass still carries InfoMsgTrait from its base class.
        return new JAXBElement<ParamSorti>(_ParamSorti_QNAME, ParamSorti.class, null, value);
    }

}
