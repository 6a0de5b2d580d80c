package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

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
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://OPY1_ServGenerIdMachn_svc/1}_CodeErreur" minOccurs="0"/&gt;
 *         &lt;element ref="{http://OPY1_ServGenerIdMachn_svc/1}_strNoIntervenant" minOccurs="0"/&gt;
 *         &lt;element ref="{http://OPY1_ServGenerIdMachn_svc/1}_strIDUtilisateur" minOccurs="0"/&gt;
 *         &lt;element ref="{http://OPY1_ServGenerIdMachn_svc/1}_strMotDePasse" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codeErreur",
    "strNoIntervenant",
    "strIDUtilisateur",
    "strMotDePasse"
})
@XmlRootElement(name = "ConfirmerGenerationIDMachine")
public class ConfirmerGenerationIDMachine {

    // Each field is a JAXBElement rather than a String so that three cases stay distinct: null
    // means the element is absent, a wrapper marked nil means it was sent as xsi:nil, and
    // otherwise the wrapper's value holds the text. The wrapper must carry the underscore-prefixed
    // name in the service namespace to bind to this field.
    @XmlElementRef(name = "_CodeErreur", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codeErreur;
    @XmlElementRef(name = "_strNoIntervenant", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strNoIntervenant;
    @XmlElementRef(name = "_strIDUtilisateur", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strIDUtilisateur;
    // The password is carried as ordinary element text in the request body. Its place after the
    // user ID is fixed by propOrder.
    @XmlElementRef(name = "_strMotDePasse", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strMotDePasse;

    /**
     * Obtient la valeur de la propriété codeErreur.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodeErreur() {
        // Null when the element was absent. Check isNil before using getValue, which is null for a
        // nil element.
        return codeErreur;
    }

    /**
     * Définit la valeur de la propriété codeErreur.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodeErreur(JAXBElement<String> value) {
        // Passing null leaves the element out of the request. The schema allows this because every
        // element here has minOccurs 0.
        this.codeErreur = value;
    }

    /**
     * Obtient la valeur de la propriété strNoIntervenant.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrNoIntervenant() {
        return strNoIntervenant;
    }

    /**
     * Définit la valeur de la propriété strNoIntervenant.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrNoIntervenant(JAXBElement<String> value) {
        this.strNoIntervenant = value;
    }

    /**
     * Obtient la valeur de la propriété strIDUtilisateur.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrIDUtilisateur() {
        return strIDUtilisateur;
    }

    /**
     * Définit la valeur de la propriété strIDUtilisateur.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrIDUtilisateur(JAXBElement<String> value) {
        this.strIDUtilisateur = value;
    }

    /**
     * Obtient la valeur de la propriété strMotDePasse.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrMotDePasse() {
        return strMotDePasse;
    }

    /**
     * Définit la valeur de la propriété strMotDePasse.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrMotDePasse(JAXBElement<String> value) {
        this.strMotDePasse = value;
    }

}
