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
    "codeErreur"
})
@XmlRootElement(name = "ConfirmerGenerationIDMachineResponse")
public class ConfirmerGenerationIDMachineResponse {

    // The error code is the only content. An absent element leaves this null, and a nil one gives
    // a wrapper whose value is null, so check both before reading it.
    @XmlElementRef(name = "_CodeErreur", namespace = "http://OPY1_ServGenerIdMachn_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codeErreur;

    /**
     * Obtient la valeur de la propriété codeErreur.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodeErreur() {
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
        // Null omits the element entirely, as minOccurs is 0.
        this.codeErreur = value;
    }

}
