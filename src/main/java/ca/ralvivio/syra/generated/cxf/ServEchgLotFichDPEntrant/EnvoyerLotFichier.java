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
 *         &lt;element name="_bytContFich" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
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
    "bytContFich",
    "strXmlSortie",
    "objEntete"
})
@XmlRootElement(name = "EnvoyerLotFichier")
public class EnvoyerLotFichier {

    // Same underscore naming as CorrellerEnvoyer. The field name drops the underscore, and
    // propOrder uses the field name.
    @XmlElementRef(name = "_strXmlEntree", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlEntree;
    // Maps to base64Binary, so the file bytes travel as base64 text inside the message. That is
    // about 4/3 of the raw size: 3,000 bytes become 4,000 characters.
    @XmlElementRef(name = "_bytContFich", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> bytContFich;
    // The request also carries _strXmlSortie, placed after the file content as propOrder requires.
    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    // Header element, last in the sequence.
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
        this.strXmlEntree = value;
    }

    /**
     * Gets the value of the bytContFich property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public JAXBElement<byte[]> getBytContFich() {
        // Null means no file content element. Otherwise getValue() gives the decoded bytes.
        return bytContFich;
    }

    /**
     * Sets the value of the bytContFich property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public void setBytContFich(JAXBElement<byte[]> value) {
        // Null omits the file content. The wrapper must carry the _bytContFich name.
        this.bytContFich = value;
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
        // Null when _strXmlSortie was absent.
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
        // Wrapped with the _strXmlSortie name, or it marshals under another name.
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
        // Unwrap to reach the EnteteRAMQ header.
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
        // Null sends the request with no header.
        this.objEntete = value;
    }

}
