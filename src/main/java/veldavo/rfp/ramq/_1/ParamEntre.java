package veldavo.rfp.ramq._1;

import ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1.ParamTrnsmElctrDemEntre;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ParamEntre complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ParamEntre">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamEntre")
@XmlSeeAlso({
    // This lets a context built from ParamEntre also bind ParamTrnsmElctrDemEntre, so that
    // subclass can be written with xsi:type wherever ParamEntre is expected.
    ParamTrnsmElctrDemEntre.class
})
public class ParamEntre {


}
