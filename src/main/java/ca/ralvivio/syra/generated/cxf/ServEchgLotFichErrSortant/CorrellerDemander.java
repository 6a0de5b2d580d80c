package ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant;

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
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1}_strXmlEntre" minOccurs="0"/>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1}_strXmlSorti" minOccurs="0"/>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1}_objEnteteRamq" minOccurs="0"/>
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
    "strXmlEntre",
    "strXmlSorti",
    "objEnteteRamq"
})
@XmlRootElement(name = "CorrellerDemander")
public class CorrellerDemander {

    @XmlElementRef(name = "_strXmlEntre", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlEntre;
    @XmlElementRef(name = "_strXmlSorti", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSorti;
    @XmlElementRef(name = "_objEnteteRamq", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEnteteRamq;

    /**
     * Gets the value of the strXmlEntre property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrXmlEntre() {
        return strXmlEntre;
    }

    /**
     * Sets the value of the strXmlEntre property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrXmlEntre(JAXBElement<String> value) {
        this.strXmlEntre = value;
    }

    /**
     * Gets the value of the strXmlSorti property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrXmlSorti() {
        return strXmlSorti;
    }

    /**
     * Sets the value of the strXmlSorti property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrXmlSorti(JAXBElement<String> value) {
        this.strXmlSorti = value;
    }

    /**
     * Gets the value of the objEnteteRamq property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}
     *     
     */
    public JAXBElement<EnteteRAMQ> getObjEnteteRamq() {
        return objEnteteRamq;
    }

    /**
     * Sets the value of the objEnteteRamq property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link EnteteRAMQ }{@code >}
     *     
     */
    public void setObjEnteteRamq(JAXBElement<EnteteRAMQ> value) {
        this.objEnteteRamq = value;
    }

}
