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
 *         &lt;element name="objParamEntre" type="{http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1}ParamTrnsmElctrDemEntre" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "objParamEntre" })
@XmlRootElement(name = "TransmettreElctrDem")
public class TransmettreElctrDem {

    // The JAXBElement wrapper carries the element name, so it must be built with
    // ObjectFactory.createTransmettreElctrDemObjParamEntre. A null field means the optional
    // objParamEntre element is left out of the request.
    @XmlElementRef(name = "objParamEntre", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<ParamTrnsmElctrDemEntre> objParamEntre;

    /**
     * Gets the value of the objParamEntre property.
     * 
     * @return possible object is {@link JAXBElement }{@code <}
     *         {@link ParamTrnsmElctrDemEntre }{@code >}
     * 
     */
    public JAXBElement<ParamTrnsmElctrDemEntre> getObjParamEntre() {
        return objParamEntre;
    }

    /**
     * Sets the value of the objParamEntre property.
     * 
     * @param value
     *            allowed object is {@link JAXBElement }{@code <}
     *            {@link ParamTrnsmElctrDemEntre }{@code >}
     * 
     */
    public void setObjParamEntre(JAXBElement<ParamTrnsmElctrDemEntre> value) {
        this.objParamEntre = value;
    }

}
