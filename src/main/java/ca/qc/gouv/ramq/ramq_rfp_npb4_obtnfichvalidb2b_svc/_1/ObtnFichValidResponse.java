package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour anonymous complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1}ObtnFichValidResult" minOccurs="0"/>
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
    "obtnFichValidResult"
})
@XmlRootElement(name = "ObtnFichValidResponse", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1")
public class ObtnFichValidResponse {

    // Null when the response has no ObtnFichValidResult element (minOccurs 0), so check it before
    // calling getValue(). A present element may still wrap a null value.
    @XmlElementRef(name = "ObtnFichValidResult", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<ParamObtnFichValidSorti> obtnFichValidResult;

    /**
     * Obtient la valeur de la propriété obtnFichValidResult.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ParamObtnFichValidSorti }{@code >}
     *     
     */
    public JAXBElement<ParamObtnFichValidSorti> getObtnFichValidResult() {
        return obtnFichValidResult;
    }

    /**
     * Définit la valeur de la propriété obtnFichValidResult.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ParamObtnFichValidSorti }{@code >}
     *     
     */
    public void setObtnFichValidResult(JAXBElement<ParamObtnFichValidSorti> value) {
        // Build the value with ObjectFactory.createObtnFichValidResponseObtnFichValidResult so its
        // name matches this reference.
        this.obtnFichValidResult = ((JAXBElement<ParamObtnFichValidSorti> ) value);
    }

}
