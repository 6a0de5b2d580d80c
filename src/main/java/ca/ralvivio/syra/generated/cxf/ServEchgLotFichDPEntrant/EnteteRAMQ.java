package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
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
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnteteRAMQ", propOrder = {
    "idEntIntvnEchg",
    "noEchgFich",
    "typEntIntvnEchg",
    "etatEchgFich"
})
public class EnteteRAMQ {

    // Header fields have no leading underscore, unlike the message wrappers. All four are
    // optional, and null fields are left out.
    @XmlElementRef(name = "IdEntIntvnEchg", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> idEntIntvnEchg;
    // Second in propOrder, so reordering the fields alone does not change the XML order.
    @XmlElementRef(name = "NoEchgFich", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> noEchgFich;
    // Wrapped like the other header fields, so absence and presence stay distinguishable.
    @XmlElementRef(name = "TypEntIntvnEchg", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> typEntIntvnEchg;
    // Last element in the sequence. Adding an element means updating propOrder, or JAXB reports a
    // mismatch.
    @XmlElementRef(name = "EtatEchgFich", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> etatEchgFich;

    /**
     * Gets the value of the idEntIntvnEchg property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getIdEntIntvnEchg() {
        // This type has no XmlRootElement, so it is only (un)marshalled nested inside another
        // element such as _objEntete.
        return idEntIntvnEchg;
    }

    /**
     * Sets the value of the idEntIntvnEchg property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setIdEntIntvnEchg(JAXBElement<String> value) {
        // Null drops IdEntIntvnEchg from the header.
        this.idEntIntvnEchg = value;
    }

    /**
     * Gets the value of the noEchgFich property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getNoEchgFich() {
        // Null when NoEchgFich was absent from the header.
        return noEchgFich;
    }

    /**
     * Sets the value of the noEchgFich property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setNoEchgFich(JAXBElement<String> value) {
        // The wrapper must be named NoEchgFich in this namespace.
        this.noEchgFich = value;
    }

    /**
     * Gets the value of the typEntIntvnEchg property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getTypEntIntvnEchg() {
        // Unwrap with getValue(). Null means the element was missing.
        return typEntIntvnEchg;
    }

    /**
     * Sets the value of the typEntIntvnEchg property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setTypEntIntvnEchg(JAXBElement<String> value) {
        this.typEntIntvnEchg = value;
    }

    /**
     * Gets the value of the etatEchgFich property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getEtatEchgFich() {
        // Null means no EtatEchgFich element was present.
        return etatEchgFich;
    }

    /**
     * Sets the value of the etatEchgFich property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setEtatEchgFich(JAXBElement<String> value) {
        // Null omits the element when marshalling.
        this.etatEchgFich = value;
    }

}
