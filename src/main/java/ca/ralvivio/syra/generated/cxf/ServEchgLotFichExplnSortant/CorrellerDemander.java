package ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request body for the CorrellerDemander call. Field access means JAXB reads and writes the fields
 * directly, so the getters and setters play no part in marshalling. propOrder fixes the element
 * order on the wire: strXmlEntre, strXmlSorti, then objEnteteRamq.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "strXmlEntre",
    "strXmlSorti",
    "objEnteteRamq"
})
@XmlRootElement(name = "CorrellerDemander")
public class CorrellerDemander {

    // Each property is wrapped in a JAXBElement so that a missing element (null field) differs
    // from one sent empty or nil. With required = false the element may be left out entirely. The
    // leading underscore is part of the XML name.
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
