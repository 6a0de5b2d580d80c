package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identification de l'intervenant.
 * 
 * <p>Classe Java pour typ_intervenant complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_intervenant"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="typ_id_intvn" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="id_intvn" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_intervenant", propOrder = { "typIdIntvn", "idIntvn" })
public class TypIntervenant {

    // Both identifiers are Strings written in the order typ_id_intvn then id_intvn. Their text is
    // kept exactly, so an identifier like 0042 stays 0042. required=true is not checked on
    // marshal, and a null value leaves the element out instead of failing.
    @XmlElement(name = "typ_id_intvn", required = true)
    protected String typIdIntvn;
    // Null id_intvn is dropped silently. An empty string is still written as an empty element.
    @XmlElement(name = "id_intvn", required = true)
    protected String idIntvn;

    /**
     * Obtient la valeur de la propriété typIdIntvn.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTypIdIntvn() {
        return typIdIntvn;
    }

    /**
     * Définit la valeur de la propriété typIdIntvn.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTypIdIntvn(String value) {
        this.typIdIntvn = value;
    }

    /**
     * Obtient la valeur de la propriété idIntvn.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdIntvn() {
        return idIntvn;
    }

    /**
     * Définit la valeur de la propriété idIntvn.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdIntvn(String value) {
        this.idIntvn = value;
    }

}
