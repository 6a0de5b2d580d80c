package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import veldavo.rfp.ramq._1.ParamEntre;

/**
 * <p>Classe Java pour ParamObtnFichValidEntre complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="ParamObtnFichValidEntre">
 *   &lt;complexContent>
 *     &lt;extension base="{http://rfp.ramq.veldavo/1}ParamEntre">
 *       &lt;sequence>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParamObtnFichValidEntre", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1")
public class ParamObtnFichValidEntre
    extends ParamEntre
{


}
