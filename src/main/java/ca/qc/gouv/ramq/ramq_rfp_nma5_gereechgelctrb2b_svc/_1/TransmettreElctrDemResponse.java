package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TransmettreElctrDemResult" type="{http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1}ParamTrnsmElctrDemSorti" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "transmettreElctrDemResult" })
@XmlRootElement(name = "TransmettreElctrDemResponse")
public class TransmettreElctrDemResponse {

    // A null field means the response had no TransmettreElctrDemResult element, which the schema
    // allows. Callers must check both the wrapper and its value before reading ResulRecev.
    @XmlElementRef(name = "TransmettreElctrDemResult", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<ParamTrnsmElctrDemSorti> transmettreElctrDemResult;

    /**
     * Gets the value of the transmettreElctrDemResult property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link ParamTrnsmElctrDemSorti }{@code >}
     * 
     */
    public JAXBElement<ParamTrnsmElctrDemSorti> getTransmettreElctrDemResult() {
        return transmettreElctrDemResult;
    }

    /**
     * Sets the value of the transmettreElctrDemResult property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link ParamTrnsmElctrDemSorti }{@code >}
     * 
     */
    public void setTransmettreElctrDemResult(
            JAXBElement<ParamTrnsmElctrDemSorti> value) {
        this.transmettreElctrDemResult = value;
    }

}
