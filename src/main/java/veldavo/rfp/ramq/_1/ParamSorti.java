package veldavo.rfp.ramq._1;

import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ParamTrnsmElctrDemSorti;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ParamSorti complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ParamSorti">
 *   &lt;complexContent>
 *     &lt;extension base="{http://TelleTia/1}ParamSorti">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamSorti")
@XmlSeeAlso({
    // The chain runs from the base ParamSorti to this ParamSorti to ParamTrnsmElctrDemSorti. Each
    // parent lists its child so that one context reaches all three.
    ParamTrnsmElctrDemSorti.class
})
public class ParamSorti
    extends telletia._1.ParamSorti
{


}
