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
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1}objParamEntre" minOccurs="0"/>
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
    "objParamEntre"
})
@XmlRootElement(name = "ObtnFichValid", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1")
public class ObtnFichValid {

    // Held as a JAXBElement so that an absent element (a null field) stays distinct from a wrapper
    // holding null. Set it with ObjectFactory.createObtnFichValidObjParamEntre so the element name
    // matches this reference. A wrapper from createParamObtnFichValidEntre carries a different
    // name.
    @XmlElementRef(name = "objParamEntre", namespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<ParamObtnFichValidEntre> objParamEntre;

    /**
     * Obtient la valeur de la propriété objParamEntre.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ParamObtnFichValidEntre }{@code >}
     *     
     */
    public JAXBElement<ParamObtnFichValidEntre> getObjParamEntre() {
        return objParamEntre;
    }

    /**
     * Définit la valeur de la propriété objParamEntre.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ParamObtnFichValidEntre }{@code >}
     *     
     */
    public void setObjParamEntre(JAXBElement<ParamObtnFichValidEntre> value) {
        // The cast changes nothing. Passing null removes the element from the request.
        this.objParamEntre = ((JAXBElement<ParamObtnFichValidEntre> ) value);
    }

}
