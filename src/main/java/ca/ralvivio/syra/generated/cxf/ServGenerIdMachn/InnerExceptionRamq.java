package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour InnerExceptionRamq complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="InnerExceptionRamq"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="InnerMessage" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *         &lt;element name="InnerPileAppel" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *         &lt;element name="InnerType" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InnerExceptionRamq", namespace = "http://TelleTia/1", propOrder = {
    "innerMessage",
    "innerPileAppel",
    "innerType"
})
public class InnerExceptionRamq {

    // All three elements are required and nillable, so a null field is written as an xsi:nil
    // element and never left out. A nil element reads back as null.
    @XmlElement(name = "InnerMessage", required = true, nillable = true)
    protected String innerMessage;
    @XmlElement(name = "InnerPileAppel", required = true, nillable = true)
    protected String innerPileAppel;
    // Entries carry no list of their own, so the chain below ExceptionRamqIntrn is only one level
    // deep.
    @XmlElement(name = "InnerType", required = true, nillable = true)
    protected String innerType;

    /**
     * Obtient la valeur de la propriété innerMessage.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInnerMessage() {
        // Null both when the message was sent as nil and when the object was built in code and
        // never set.
        return innerMessage;
    }

    /**
     * Définit la valeur de la propriété innerMessage.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInnerMessage(String value) {
        this.innerMessage = value;
    }

    /**
     * Obtient la valeur de la propriété innerPileAppel.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInnerPileAppel() {
        return innerPileAppel;
    }

    /**
     * Définit la valeur de la propriété innerPileAppel.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInnerPileAppel(String value) {
        this.innerPileAppel = value;
    }

    /**
     * Obtient la valeur de la propriété innerType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInnerType() {
        // Plain text, not a Java class; nothing here maps it to one.
        return innerType;
    }

    /**
     * Définit la valeur de la propriété innerType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInnerType(String value) {
        this.innerType = value;
    }

}
