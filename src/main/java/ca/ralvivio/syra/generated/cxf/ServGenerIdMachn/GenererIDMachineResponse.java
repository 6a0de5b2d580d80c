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
    "strIDMachine",
    "strMotDePasseMachine"
})
@XmlRootElement(name = "GenererIDMachineResponse")
public class GenererIDMachineResponse {

    // The reply carries an error code, a machine ID and a machine password, each optional. Any of
    // them may be absent, so each field can be null independently.
    @XmlElementRef(name = "_CodeErreur", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codeErreur;
    // Uses the same element name as the request field of this name, so the wrapper binds to either
    // class.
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
        // Null when no error code element came back. A nil code gives a wrapper with a null value.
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
        this.codeErreur = value;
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
        // Null when the element is absent. Check for null and isNil before using the ID.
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
        // Returned as ordinary element text. Null and nil follow the same rules as for the ID.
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
