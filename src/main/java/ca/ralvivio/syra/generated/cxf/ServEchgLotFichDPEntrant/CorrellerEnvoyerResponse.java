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
    "strXmlSortie",
    "objEntete"
})
@XmlRootElement(name = "CorrellerEnvoyerResponse")
public class CorrellerEnvoyerResponse {

    // The response carries only output XML and the header, with no _strXmlEntree. Its element
    // names match the request's so the same ObjectFactory declarations apply.
    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    // Optional. A null field means the service sent no header.
    @XmlElementRef(name = "_objEntete", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEntete;

    /**
     * Gets the value of the strXmlSortie property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrXmlSortie() {
        // Null when the reply omitted _strXmlSortie. Check for null before calling getValue().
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
        // Null removes the element when marshalling.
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
        // Null if no header came back.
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
        // The wrapper must carry the _objEntete name in this namespace.
        this.objEntete = value;
    }

}
