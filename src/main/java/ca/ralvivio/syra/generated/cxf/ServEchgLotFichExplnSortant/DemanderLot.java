package ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request body for the DemanderLot call. It has the same shape as DemanderLotResponse: output XML,
 * header, then file content, in that order on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "strXmlSortie",
    "objEnteteRamq",
    "bytContFich"
})
@XmlRootElement(name = "DemanderLot")
public class DemanderLot {

    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    @XmlElementRef(name = "_objEnteteRamq", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEnteteRamq;
    // The file content is a byte array, which JAXB writes as base64 text by default. The payload
    // grows by about a third, so 3000 bytes become 4000 characters. A null field leaves the
    // element out, while a wrapped empty array sends an empty element.
    @XmlElementRef(name = "_bytContFich", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> bytContFich;

    /**
     * Gets the value of the strXmlSortie property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrXmlSortie() {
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
        this.strXmlSortie = value;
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

    /**
     * Gets the value of the bytContFich property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public JAXBElement<byte[]> getBytContFich() {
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
        this.bytContFich = value;
    }

}
