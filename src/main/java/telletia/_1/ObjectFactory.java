package telletia._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the telletia._1 package.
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
     * All four element names share one namespace. It must stay equal to the namespace in the
     * XmlElementDecl annotations below, or the wrapped element will not match the declared one.
     */
    private final static QName _ParamSorti_QNAME = new QName("http://TelleTia/1", "ParamSorti");
    private final static QName _ArrayOfMsgTrait_QNAME = new QName("http://TelleTia/1", "ArrayOfMsgTrait");
    private final static QName _MsgTrait_QNAME = new QName("http://TelleTia/1", "MsgTrait");
    private final static QName _ExceptionRamq_QNAME = new QName("http://TelleTia/1", "ExceptionRamq");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: telletia._1
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ParamSorti }
     *
     */
    public ParamSorti createParamSorti() {
        // The no-argument create methods return plain instances. JAXB finds the classes of this
        // package through this XmlRegistry.
        return new ParamSorti();
    }

    /**
     * Create an instance of {@link ArrayOfMsgTrait }
     *
     */
    public ArrayOfMsgTrait createArrayOfMsgTrait() {
        return new ArrayOfMsgTrait();
    }

    /**
     * Create an instance of {@link MsgTrait }
     *
     */
    public MsgTrait createMsgTrait() {
        return new MsgTrait();
    }

    /**
     * Create an instance of {@link ExceptionRamq }
     *
     */
    public ExceptionRamq createExceptionRamq() {
        return new ExceptionRamq();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParamSorti }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://TelleTia/1", name = "ParamSorti")
    public JAXBElement<ParamSorti> createParamSorti(ParamSorti value) {
        // This wraps a value so it can be written as a top-level element, since ParamSorti has no
        // XmlRootElement. A null scope makes it a global element. A null value gives an element
        // marked nil.
        return new JAXBElement<ParamSorti>(_ParamSorti_QNAME, ParamSorti.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfMsgTrait }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://TelleTia/1", name = "ArrayOfMsgTrait")
    public JAXBElement<ArrayOfMsgTrait> createArrayOfMsgTrait(ArrayOfMsgTrait value) {
        return new JAXBElement<ArrayOfMsgTrait>(_ArrayOfMsgTrait_QNAME, ArrayOfMsgTrait.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MsgTrait }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://TelleTia/1", name = "MsgTrait")
    public JAXBElement<MsgTrait> createMsgTrait(MsgTrait value) {
        return new JAXBElement<MsgTrait>(_MsgTrait_QNAME, MsgTrait.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExceptionRamq }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "http://TelleTia/1", name = "ExceptionRamq")
    public JAXBElement<ExceptionRamq> createExceptionRamq(ExceptionRamq value) {
        return new JAXBElement<ExceptionRamq>(_ExceptionRamq_QNAME, ExceptionRamq.class, null, value);
    }

}
