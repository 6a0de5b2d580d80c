package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Global element names. Their local names are the same as the type names.
     */
    private final static QName _ParamTrnsmElctrDemEntre_QNAME = new QName(
            "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1",
            "ParamTrnsmElctrDemEntre");
    private final static QName _ParamTrnsmElctrDemSorti_QNAME = new QName(
            "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1",
            "ParamTrnsmElctrDemSorti");
    /**
     * Local names of the scoped child elements. They differ from the global names even though the
     * Java types are the same.
     */
    private final static QName _TransmettreElctrDemObjParamEntre_QNAME = new QName(
            "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1",
            "objParamEntre");
    private final static QName _TransmettreElctrDemResponseTransmettreElctrDemResult_QNAME = new QName(
            "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1",
            "TransmettreElctrDemResult");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TransmettreElctrDem }
     * 
     */
    public TransmettreElctrDem createTransmettreElctrDem() {
        return new TransmettreElctrDem();
    }

    /**
     * Create an instance of {@link ParamTrnsmElctrDemEntre }
     * 
     */
    public ParamTrnsmElctrDemEntre createParamTrnsmElctrDemEntre() {
        // Each no-argument create method has a JAXBElement overload of the same name. The argument
        // type decides which one is called.
        return new ParamTrnsmElctrDemEntre();
    }

    /**
     * Create an instance of {@link TransmettreElctrDemResponse }
     * 
     */
    public TransmettreElctrDemResponse createTransmettreElctrDemResponse() {
        return new TransmettreElctrDemResponse();
    }

    /**
     * Create an instance of {@link ParamTrnsmElctrDemSorti }
     * 
     */
    public ParamTrnsmElctrDemSorti createParamTrnsmElctrDemSorti() {
        return new ParamTrnsmElctrDemSorti();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ParamTrnsmElctrDemEntre }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", name = "ParamTrnsmElctrDemEntre")
    public JAXBElement<ParamTrnsmElctrDemEntre> createParamTrnsmElctrDemEntre(
            ParamTrnsmElctrDemEntre value) {
        // A null scope makes this the global declaration, usable as a top-level element.
        return new JAXBElement<ParamTrnsmElctrDemEntre>(
                _ParamTrnsmElctrDemEntre_QNAME, ParamTrnsmElctrDemEntre.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ParamTrnsmElctrDemSorti }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", name = "ParamTrnsmElctrDemSorti")
    public JAXBElement<ParamTrnsmElctrDemSorti> createParamTrnsmElctrDemSorti(
            ParamTrnsmElctrDemSorti value) {
        return new JAXBElement<ParamTrnsmElctrDemSorti>(
                _ParamTrnsmElctrDemSorti_QNAME, ParamTrnsmElctrDemSorti.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ParamTrnsmElctrDemEntre }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", name = "objParamEntre", scope = TransmettreElctrDem.class)
    public JAXBElement<ParamTrnsmElctrDemEntre> createTransmettreElctrDemObjParamEntre(
            ParamTrnsmElctrDemEntre value) {
        // The TransmettreElctrDem scope ties this declaration to the objParamEntre child. Wrap
        // request content with this method, not with the global createParamTrnsmElctrDemEntre, or
        // the element name will not match the field.
        return new JAXBElement<ParamTrnsmElctrDemEntre>(
                _TransmettreElctrDemObjParamEntre_QNAME,
                ParamTrnsmElctrDemEntre.class, TransmettreElctrDem.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ParamTrnsmElctrDemSorti }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", name = "TransmettreElctrDemResult", scope = TransmettreElctrDemResponse.class)
    public JAXBElement<ParamTrnsmElctrDemSorti> createTransmettreElctrDemResponseTransmettreElctrDemResult(
            ParamTrnsmElctrDemSorti value) {
        // The TransmettreElctrDemResponse scope ties this declaration to the result child. The
        // wrapped value has the same Java type as the global ParamTrnsmElctrDemSorti element.
        return new JAXBElement<ParamTrnsmElctrDemSorti>(
                _TransmettreElctrDemResponseTransmettreElctrDemResult_QNAME,
                ParamTrnsmElctrDemSorti.class,
                TransmettreElctrDemResponse.class, value);
    }

}
