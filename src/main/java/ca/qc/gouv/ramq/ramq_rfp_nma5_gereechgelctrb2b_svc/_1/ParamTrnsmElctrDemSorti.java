package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import veldavo.rfp.ramq._1.ParamSorti;

/**
 * <p>
 * Java class for ParamTrnsmElctrDemSorti complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ParamTrnsmElctrDemSorti"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://veldavo.RFP.RAMQ/1}ParamSorti"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ResulRecev" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamTrnsmElctrDemSorti", propOrder = { "resulRecev" })
public class ParamTrnsmElctrDemSorti extends ParamSorti {

    // Required and nillable, so a nil element arrives as null, and the getter can return null even
    // when the element was present. The inherited ParamSorti fields come before this element.
    @XmlElement(name = "ResulRecev", required = true, nillable = true)
    protected String resulRecev;

    /**
     * Gets the value of the resulRecev property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getResulRecev() {
        return resulRecev;
    }

    /**
     * Sets the value of the resulRecev property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setResulRecev(String value) {
        this.resulRecev = value;
    }

}
