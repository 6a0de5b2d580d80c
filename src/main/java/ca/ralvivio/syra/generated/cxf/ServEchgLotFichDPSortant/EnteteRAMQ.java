package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Entête.
 * 
 * <p>Java class for EnteteRAMQ complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
     * &lt;complexType name="EnteteRAMQ">
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="IdEntIntvnEchg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="NoEchgFich" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="TypEntIntvnEchg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="EtatEchgFich" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnteteRAMQ", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", propOrder = { "idEntIntvnEchg", "noEchgFich", "typEntIntvnEchg", "etatEchgFich" })
public class EnteteRAMQ {

    // This type and all four of its elements are in the same namespace as the InitierEnvoi
    // elements. That differs from the namespace of this package's operation elements, and a move
    // must keep it.
    @XmlElementRef(name = "IdEntIntvnEchg", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> idEntIntvnEchg;
    // Every element is optional (minOccurs 0). A null field omits it, and the order follows
    // propOrder, which matches the schema sequence above.
    @XmlElementRef(name = "NoEchgFich", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> noEchgFich;
    @XmlElementRef(name = "TypEntIntvnEchg", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> typEntIntvnEchg;
    @XmlElementRef(name = "EtatEchgFich", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> etatEchgFich;

    // Returns null when IdEntIntvnEchg was absent. The string itself is in getValue(). With no
    // root element, this type is only ever marshalled wrapped in a JAXBElement.
    public JAXBElement<String> getIdEntIntvnEchg() {
        return idEntIntvnEchg;
    }

    /**
     * Sets the value of the idEntIntvnEchg property.
     * 
     * @param value a {@link JAXBElement} holding a {@link String}
     */
    public void setIdEntIntvnEchg(JAXBElement<String> value) {
        this.idEntIntvnEchg = ((JAXBElement<String> ) value);
    }

    public JAXBElement<String> getNoEchgFich() {
        return noEchgFich;
    }

    /**
     * Sets the value of the noEchgFich property.
     * 
     * @param value a {@link JAXBElement} holding a {@link String}
     */
    public void setNoEchgFich(JAXBElement<String> value) {
        this.noEchgFich = ((JAXBElement<String> ) value);
    }

    public JAXBElement<String> getTypEntIntvnEchg() {
        return typEntIntvnEchg;
    }

    /**
     * Sets the value of the typEntIntvnEchg property.
     * 
     * @param value a {@link JAXBElement} holding a {@link String}
     */
    public void setTypEntIntvnEchg(JAXBElement<String> value) {
        this.typEntIntvnEchg = ((JAXBElement<String> ) value);
    }

    public JAXBElement<String> getEtatEchgFich() {
        return etatEchgFich;
    }

    /**
     * Sets the value of the etatEchgFich property.
     * 
     * @param value a {@link JAXBElement} holding a {@link String}
     */
    public void setEtatEchgFich(JAXBElement<String> value) {
        this.etatEchgFich = ((JAXBElement<String> ) value);
    }

}
