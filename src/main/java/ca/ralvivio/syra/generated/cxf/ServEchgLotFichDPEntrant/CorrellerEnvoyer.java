package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="_strXmlEntree" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="_strXmlSortie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="_objEntete" type="{http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1}EnteteRAMQ" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "strXmlEntree",
    "strXmlSortie",
    "objEntete"
})
@XmlRootElement(name = "CorrellerEnvoyer")
public class CorrellerEnvoyer {

    // XmlElementRef with JAXBElement keeps an absent element (null field) distinct from a present
    // one. A matching element declaration must be registered through ObjectFactory, or JAXB
    // rejects the reference.
    @XmlElementRef(name = "_strXmlEntree", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlEntree;
    // The XML name keeps the leading underscore but the field drops it. propOrder lists field
    // names, not element names.
    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    // The header is wrapped like the strings, so a null field means no _objEntete element is sent.
    @XmlElementRef(name = "_objEntete", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEntete;

    /**
     * Gets the value of the strXmlEntree property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrXmlEntree() {
        // Null means the element was absent. The string itself is reached through getValue().
        return strXmlEntree;
    }

    /**
     * Sets the value of the strXmlEntree property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrXmlEntree(JAXBElement<String> value) {
        // Passing null omits the element. A value must be wrapped in a JAXBElement that carries
        // the _strXmlEntree name and this namespace.
        this.strXmlEntree = value;
    }

    /**
     * Gets the value of the strXmlSortie property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrXmlSortie() {
        // Null when _strXmlSortie was absent from the message.
        return strXmlSortie;
    }

    /**
     * Sets the value of the strXmlSortie property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrXmlSortie(JAXBElement<String> value) {
        // The wrapper's element name must be _strXmlSortie. A different name would marshal under
        // that other name.
        this.strXmlSortie = value;
    }

    /**
     * Gets the value of the objEntete property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}
     *     
     */
    public JAXBElement<EnteteRAMQ> getObjEntete() {
        // Unwrap with getValue() to reach the EnteteRAMQ header.
        return objEntete;
    }

    /**
     * Sets the value of the objEntete property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}
     *     
     */
    public void setObjEntete(JAXBElement<EnteteRAMQ> value) {
        // Null leaves the header out of the request entirely.
        this.objEntete = value;
    }

}
