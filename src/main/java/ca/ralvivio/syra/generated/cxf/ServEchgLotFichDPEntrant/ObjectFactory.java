package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant package. 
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

    private final static QName _CorrellerEnvoyerStrXmlEntree_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "_strXmlEntree");
    private final static QName _CorrellerEnvoyerStrXmlSortie_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "_strXmlSortie");
    private final static QName _CorrellerEnvoyerObjEntete_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "_objEntete");
    private final static QName _EnteteRAMQIdEntIntvnEchg_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "IdEntIntvnEchg");
    private final static QName _EnteteRAMQNoEchgFich_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "NoEchgFich");
    private final static QName _EnteteRAMQTypEntIntvnEchg_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "TypEntIntvnEchg");
    private final static QName _EnteteRAMQEtatEchgFich_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "EtatEchgFich");
    private final static QName _EnvoyerLotFichierBytContFich_QNAME = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "_bytContFich");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CorrellerEnvoyer }
     * 
     */
    public CorrellerEnvoyer createCorrellerEnvoyer() {
        return new CorrellerEnvoyer();
    }

    /**
     * Create an instance of {@link CorrellerEnvoyerResponse }
     * 
     */
    public CorrellerEnvoyerResponse createCorrellerEnvoyerResponse() {
        return new CorrellerEnvoyerResponse();
    }

    /**
     * Create an instance of {@link EnteteRAMQ }
     * 
     */
    public EnteteRAMQ createEnteteRAMQ() {
        return new EnteteRAMQ();
    }

    /**
     * Create an instance of {@link EnvoyerLotFichier }
     * 
     */
    public EnvoyerLotFichier createEnvoyerLotFichier() {
        return new EnvoyerLotFichier();
    }

    /**
     * Create an instance of {@link EnvoyerLotFichierResponse }
     * 
     */
    public EnvoyerLotFichierResponse createEnvoyerLotFichierResponse() {
        return new EnvoyerLotFichierResponse();
    }

    /**
     * Create an instance of {@link InitierEnvoi }
     * 
     */
    public InitierEnvoi createInitierEnvoi() {
        return new InitierEnvoi();
    }

    /**
     * Create an instance of {@link InitierEnvoiResponse }
     * 
     */
    public InitierEnvoiResponse createInitierEnvoiResponse() {
        return new InitierEnvoiResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlEntree", scope = CorrellerEnvoyer.class)
    public JAXBElement<String> createCorrellerEnvoyerStrXmlEntree(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlEntree_QNAME, String.class, CorrellerEnvoyer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlSortie", scope = CorrellerEnvoyer.class)
    public JAXBElement<String> createCorrellerEnvoyerStrXmlSortie(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlSortie_QNAME, String.class, CorrellerEnvoyer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_objEntete", scope = CorrellerEnvoyer.class)
    public JAXBElement<EnteteRAMQ> createCorrellerEnvoyerObjEntete(EnteteRAMQ value) {
        return new JAXBElement<EnteteRAMQ>(_CorrellerEnvoyerObjEntete_QNAME, EnteteRAMQ.class, CorrellerEnvoyer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlSortie", scope = CorrellerEnvoyerResponse.class)
    public JAXBElement<String> createCorrellerEnvoyerResponseStrXmlSortie(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlSortie_QNAME, String.class, CorrellerEnvoyerResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_objEntete", scope = CorrellerEnvoyerResponse.class)
    public JAXBElement<EnteteRAMQ> createCorrellerEnvoyerResponseObjEntete(EnteteRAMQ value) {
        return new JAXBElement<EnteteRAMQ>(_CorrellerEnvoyerObjEntete_QNAME, EnteteRAMQ.class, CorrellerEnvoyerResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "IdEntIntvnEchg", scope = EnteteRAMQ.class)
    public JAXBElement<String> createEnteteRAMQIdEntIntvnEchg(String value) {
        return new JAXBElement<String>(_EnteteRAMQIdEntIntvnEchg_QNAME, String.class, EnteteRAMQ.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "NoEchgFich", scope = EnteteRAMQ.class)
    public JAXBElement<String> createEnteteRAMQNoEchgFich(String value) {
        return new JAXBElement<String>(_EnteteRAMQNoEchgFich_QNAME, String.class, EnteteRAMQ.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "TypEntIntvnEchg", scope = EnteteRAMQ.class)
    public JAXBElement<String> createEnteteRAMQTypEntIntvnEchg(String value) {
        return new JAXBElement<String>(_EnteteRAMQTypEntIntvnEchg_QNAME, String.class, EnteteRAMQ.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "EtatEchgFich", scope = EnteteRAMQ.class)
    public JAXBElement<String> createEnteteRAMQEtatEchgFich(String value) {
        return new JAXBElement<String>(_EnteteRAMQEtatEchgFich_QNAME, String.class, EnteteRAMQ.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlEntree", scope = EnvoyerLotFichier.class)
    public JAXBElement<String> createEnvoyerLotFichierStrXmlEntree(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlEntree_QNAME, String.class, EnvoyerLotFichier.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]}{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_bytContFich", scope = EnvoyerLotFichier.class)
    public JAXBElement<byte[]> createEnvoyerLotFichierBytContFich(byte[] value) {
        return new JAXBElement<byte[]>(_EnvoyerLotFichierBytContFich_QNAME, byte[].class, EnvoyerLotFichier.class, ((byte[]) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlSortie", scope = EnvoyerLotFichier.class)
    public JAXBElement<String> createEnvoyerLotFichierStrXmlSortie(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlSortie_QNAME, String.class, EnvoyerLotFichier.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_objEntete", scope = EnvoyerLotFichier.class)
    public JAXBElement<EnteteRAMQ> createEnvoyerLotFichierObjEntete(EnteteRAMQ value) {
        return new JAXBElement<EnteteRAMQ>(_CorrellerEnvoyerObjEntete_QNAME, EnteteRAMQ.class, EnvoyerLotFichier.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlSortie", scope = EnvoyerLotFichierResponse.class)
    public JAXBElement<String> createEnvoyerLotFichierResponseStrXmlSortie(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlSortie_QNAME, String.class, EnvoyerLotFichierResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_objEntete", scope = EnvoyerLotFichierResponse.class)
    public JAXBElement<EnteteRAMQ> createEnvoyerLotFichierResponseObjEntete(EnteteRAMQ value) {
        return new JAXBElement<EnteteRAMQ>(_CorrellerEnvoyerObjEntete_QNAME, EnteteRAMQ.class, EnvoyerLotFichierResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlSortie", scope = InitierEnvoi.class)
    public JAXBElement<String> createInitierEnvoiStrXmlSortie(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlSortie_QNAME, String.class, InitierEnvoi.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_objEntete", scope = InitierEnvoi.class)
    public JAXBElement<EnteteRAMQ> createInitierEnvoiObjEntete(EnteteRAMQ value) {
        return new JAXBElement<EnteteRAMQ>(_CorrellerEnvoyerObjEntete_QNAME, EnteteRAMQ.class, InitierEnvoi.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_strXmlSortie", scope = InitierEnvoiResponse.class)
    public JAXBElement<String> createInitierEnvoiResponseStrXmlSortie(String value) {
        return new JAXBElement<String>(_CorrellerEnvoyerStrXmlSortie_QNAME, String.class, InitierEnvoiResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", name = "_objEntete", scope = InitierEnvoiResponse.class)
    public JAXBElement<EnteteRAMQ> createInitierEnvoiResponseObjEntete(EnteteRAMQ value) {
        return new JAXBElement<EnteteRAMQ>(_CorrellerEnvoyerObjEntete_QNAME, EnteteRAMQ.class, InitierEnvoiResponse.class, value);
    }

}
