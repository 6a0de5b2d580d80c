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
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1}_strXmlSortie" minOccurs="0"/>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1}_objEnteteRamq" minOccurs="0"/>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1}_bytContFich" minOccurs="0"/>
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
    "objEnteteRamq",
    "bytContFich"
})
@XmlRootElement(name = "DemanderLot")
public class DemanderLot {

    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    @XmlElementRef(name = "_objEnteteRamq", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEnteteRamq;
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
