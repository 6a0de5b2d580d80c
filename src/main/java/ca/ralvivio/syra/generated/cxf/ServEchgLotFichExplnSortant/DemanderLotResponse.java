package ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply to DemanderLot. It returns the lot as bytes beside the output XML and the header. Field
 * names and order match DemanderLot, so both can be read the same way.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "strXmlSortie",
    "objEnteteRamq",
    "bytContFich"
})
@XmlRootElement(name = "DemanderLotResponse")
public class DemanderLotResponse {

    // All three elements are optional. Any field may be null when the reply leaves that element
    // out, so check each one before unwrapping.
    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    @XmlElementRef(name = "_objEnteteRamq", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEnteteRamq;
    // The base64 text is decoded into one array on read, so the whole lot sits in memory at once.
    // Size limits therefore apply to the entire reply.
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
