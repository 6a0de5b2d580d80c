package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import veldavo.rfp.ramq._1.ParamEntre;

/**
 * <p>
 * Java class for ParamTrnsmElctrDemEntre complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ParamTrnsmElctrDemEntre"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://veldavo.RFP.RAMQ/1}ParamEntre"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ValContXmlDemRecu" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamTrnsmElctrDemEntre", propOrder = { "valContXmlDemRecu" })
public class ParamTrnsmElctrDemEntre extends ParamEntre {

    // Required and nillable, so the element is always written and a null value goes out as nil
    // rather than being left out. Markup in the string is escaped as character data, and the
    // inherited ParamEntre fields come before it.
    @XmlElement(name = "ValContXmlDemRecu", required = true, nillable = true)
    protected String valContXmlDemRecu;

    /**
     * Gets the value of the valContXmlDemRecu property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValContXmlDemRecu() {
        return valContXmlDemRecu;
    }

    /**
     * Sets the value of the valContXmlDemRecu property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValContXmlDemRecu(String value) {
        this.valContXmlDemRecu = value;
    }

}
