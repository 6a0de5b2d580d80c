package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour ExceptionRamqIntrn complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="ExceptionRamqIntrn"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Message" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *         &lt;element name="PileAppel" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *         &lt;element name="InnerException" type="{http://TelleTia/1}ArrayOfInnerExceptionRamq" nillable="true"/&gt;
 *         &lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionRamqIntrn", namespace = "http://TelleTia/1", propOrder = {
    "message",
    "pileAppel",
    "innerException",
    "type"
})
public class ExceptionRamqIntrn {

    // All four elements are required and nillable, so each is always written. A null field goes
    // out as an xsi:nil element and is never omitted, and a nil element reads back as null.
    @XmlElement(name = "Message", required = true, nillable = true)
    protected String message;
    @XmlElement(name = "PileAppel", required = true, nillable = true)
    protected String pileAppel;
    // Null writes a nil InnerException element. An empty ArrayOfInnerExceptionRamq writes an empty
    // element instead, and the two read back differently.
    @XmlElement(name = "InnerException", required = true, nillable = true)
    protected ArrayOfInnerExceptionRamq innerException;
    // Holds the type as plain text from a schema string. Nothing here maps it to a Java class.
    @XmlElement(name = "Type", required = true, nillable = true)
    protected String type;

    /**
     * Obtient la valeur de la propriété message.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Définit la valeur de la propriété message.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Obtient la valeur de la propriété pileAppel.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPileAppel() {
        return pileAppel;
    }

    /**
     * Définit la valeur de la propriété pileAppel.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPileAppel(String value) {
        this.pileAppel = value;
    }

    /**
     * Obtient la valeur de la propriété innerException.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInnerExceptionRamq }
     *     
     */
    public ArrayOfInnerExceptionRamq getInnerException() {
        // May return null when the element was nil, so guard before calling getInnerExceptionRamq.
        return innerException;
    }

    /**
     * Définit la valeur de la propriété innerException.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInnerExceptionRamq }
     *     
     */
    public void setInnerException(ArrayOfInnerExceptionRamq value) {
        // Stores the given object itself, so later changes to its list show in this fault detail.
        this.innerException = value;
    }

    /**
     * Obtient la valeur de la propriété type.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Définit la valeur de la propriété type.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

}
