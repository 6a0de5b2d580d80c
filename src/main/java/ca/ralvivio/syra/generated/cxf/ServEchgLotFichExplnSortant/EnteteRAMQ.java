package ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Header carried in every request and reply of this service. Unlike the body types, it is a named
 * type in its own namespace, so its child elements are qualified with that namespace, not the
 * package default. Changing the namespace breaks matching against the service's schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnteteRAMQ", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", propOrder = {
    "idEntIntvnEchg",
    "noEchgFich",
    "typEntIntvnEchg",
    "etatEchgFich"
})
public class EnteteRAMQ {

    // These child names start with a capital letter and have no underscore, unlike the body
    // elements. The XML name comes from the annotation, so renaming a Java field leaves the wire
    // format unchanged. A rename still requires updating propOrder, or JAXB rejects the class when
    // the context is built.
    @XmlElementRef(name = "IdEntIntvnEchg", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> idEntIntvnEchg;
    @XmlElementRef(name = "NoEchgFich", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> noEchgFich;
    @XmlElementRef(name = "TypEntIntvnEchg", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> typEntIntvnEchg;
    // All four values are plain strings. Any of them may be null when the element is absent, and
    // nothing here checks their content or format.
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
        this.etatEchgFich = value;
    }

}
