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
 *         &lt;element ref="{http://OPY1_ServGenerIdMachn_svc/1}_strIDMachine" minOccurs="0"/&gt;
 *         &lt;element ref="{http://OPY1_ServGenerIdMachn_svc/1}_strMotDePasseMachine" minOccurs="0"/&gt;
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
    "strMotDePasse",
    "strIDMachine",
    "strMotDePasseMachine"
})
@XmlRootElement(name = "GenererIDMachine")
public class GenererIDMachine {

    // As in the confirmation request, JAXBElement keeps absent, nil and valued elements apart, and
    // a null field means absent. All six elements are optional, so any mix may be sent. The
    // propOrder list fixes their order on the wire and must follow the schema sequence.
    @XmlElementRef(name = "_CodeErreur", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codeErreur;
    @XmlElementRef(name = "_strNoIntervenant", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strNoIntervenant;
    @XmlElementRef(name = "_strIDUtilisateur", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strIDUtilisateur;
    // The user password is carried as ordinary element text in the request body.
    @XmlElementRef(name = "_strMotDePasse", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strMotDePasse;
    // strIDMachine and strMotDePasseMachine share element names and namespace with the same-named
    // fields of GenererIDMachineResponse, so a wrapper from one binds to the other.
    @XmlElementRef(name = "_strIDMachine", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strIDMachine;
    @XmlElementRef(name = "_strMotDePasseMachine", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strMotDePasseMachine;

    /**
     * Obtient la valeur de la propriété codeErreur.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodeErreur() {
        // Null means the element was absent. A nil element gives a wrapper whose getValue is null.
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
        // Null leaves the element out. The wrapper passed in is stored as is, not copied.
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

    /**
     * Obtient la valeur de la propriété strIDMachine.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrIDMachine() {
        // Null when absent. The machine ID and machine password are independent fields, so one may
        // be set without the other.
        return strIDMachine;
    }

    /**
     * Définit la valeur de la propriété strIDMachine.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrIDMachine(JAXBElement<String> value) {
        // The wrapper must carry the _strIDMachine name in the service namespace to bind to this
        // field.
        this.strIDMachine = value;
    }

    /**
     * Obtient la valeur de la propriété strMotDePasseMachine.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getStrMotDePasseMachine() {
        return strMotDePasseMachine;
    }

    /**
     * Définit la valeur de la propriété strMotDePasseMachine.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setStrMotDePasseMachine(JAXBElement<String> value) {
        this.strMotDePasseMachine = value;
    }

}
