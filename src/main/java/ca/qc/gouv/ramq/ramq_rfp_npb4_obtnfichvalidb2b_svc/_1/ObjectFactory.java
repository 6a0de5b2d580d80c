package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1 package. 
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
     * Element names used by the wrappers below. ParamObtnFichValidEntre and objParamEntre carry
     * the same type but are distinct elements. The name written to XML is the one in the QName, so
     * swapping factory methods changes the XML produced.
     */
    private final static QName _ParamObtnFichValidEntre_QNAME = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "ParamObtnFichValidEntre");
    private final static QName _ParamObtnFichValidSorti_QNAME = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "ParamObtnFichValidSorti");
    private final static QName _ObtnFichValidObjParamEntre_QNAME = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "objParamEntre");
    private final static QName _ObtnFichValidResponseObtnFichValidResult_QNAME = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "ObtnFichValidResult");
    private final static QName _ParamObtnFichValidSortiDonnees_QNAME = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "Donnees");
    private final static QName _ParamObtnFichValidSortiNomFichier_QNAME = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "NomFichier");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ObtnFichValid }
     * 
     */
    public ObtnFichValid createObtnFichValid() {
        return new ObtnFichValid();
    }

    /**
     * Create an instance of {@link ParamObtnFichValidEntre }
     * 
     */
    public ParamObtnFichValidEntre createParamObtnFichValidEntre() {
        return new ParamObtnFichValidEntre();
    }

    /**
     * Create an instance of {@link ObtnFichValidResponse }
     * 
     */
    public ObtnFichValidResponse createObtnFichValidResponse() {
        return new ObtnFichValidResponse();
    }

    /**
     * Create an instance of {@link ParamObtnFichValidSorti }
     * 
     */
    public ParamObtnFichValidSorti createParamObtnFichValidSorti() {
        return new ParamObtnFichValidSorti();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParamObtnFichValidEntre }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", name = "ParamObtnFichValidEntre")
    public JAXBElement<ParamObtnFichValidEntre> createParamObtnFichValidEntre(ParamObtnFichValidEntre value) {
        // Global element with a null scope, so it can stand on its own as a document root.
        return new JAXBElement<ParamObtnFichValidEntre>(_ParamObtnFichValidEntre_QNAME, ParamObtnFichValidEntre.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParamObtnFichValidSorti }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", name = "ParamObtnFichValidSorti")
    public JAXBElement<ParamObtnFichValidSorti> createParamObtnFichValidSorti(ParamObtnFichValidSorti value) {
        return new JAXBElement<ParamObtnFichValidSorti>(_ParamObtnFichValidSorti_QNAME, ParamObtnFichValidSorti.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParamObtnFichValidEntre }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", name = "objParamEntre", scope = ObtnFichValid.class)
    public JAXBElement<ParamObtnFichValidEntre> createObtnFichValidObjParamEntre(ParamObtnFichValidEntre value) {
        // Scoped to ObtnFichValid. This is the only wrapper whose name matches that class's
        // objParamEntre reference, so use it to fill setObjParamEntre.
        return new JAXBElement<ParamObtnFichValidEntre>(_ObtnFichValidObjParamEntre_QNAME, ParamObtnFichValidEntre.class, ObtnFichValid.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParamObtnFichValidSorti }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", name = "ObtnFichValidResult", scope = ObtnFichValidResponse.class)
    public JAXBElement<ParamObtnFichValidSorti> createObtnFichValidResponseObtnFichValidResult(ParamObtnFichValidSorti value) {
        // Scoped to ObtnFichValidResponse. Build the value for setObtnFichValidResult with this
        // method.
        return new JAXBElement<ParamObtnFichValidSorti>(_ObtnFichValidResponseObtnFichValidResult_QNAME, ParamObtnFichValidSorti.class, ObtnFichValidResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", name = "Donnees", scope = ParamObtnFichValidSorti.class)
    public JAXBElement<byte[]> createParamObtnFichValidSortiDonnees(byte[] value) {
        // JAXB writes byte[] as base64Binary text unless the binding sends it as an attachment.
        // The cast does nothing. A null array still gives a non-null wrapper, unlike leaving the
        // field itself null.
        return new JAXBElement<byte[]>(_ParamObtnFichValidSortiDonnees_QNAME, byte[].class, ParamObtnFichValidSorti.class, ((byte[]) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", name = "NomFichier", scope = ParamObtnFichValidSorti.class)
    public JAXBElement<String> createParamObtnFichValidSortiNomFichier(String value) {
        // Same scope rule as Donnees: only meant for ParamObtnFichValidSorti.nomFichier.
        return new JAXBElement<String>(_ParamObtnFichValidSortiNomFichier_QNAME, String.class, ParamObtnFichValidSorti.class, value);
    }

}
