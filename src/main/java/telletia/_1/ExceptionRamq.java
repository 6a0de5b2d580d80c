package telletia._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExceptionRamq complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ExceptionRamq">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Message" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="PileAppel" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="InnerException" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionRamq", propOrder = {
    "message",
    "pileAppel",
    "innerException",
    "type"
})
public class ExceptionRamq {

    @XmlElement(name = "Message", required = true, nillable = true)
    protected String message;
    @XmlElement(name = "PileAppel", required = true, nillable = true)
    protected String pileAppel;
    @XmlElement(name = "InnerException", required = true, nillable = true)
    protected String innerException;
    @XmlElement(name = "Type", required = true, nillable = true)
    protected String type;

    /**
     * Gets the value of the message property.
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
     * Sets the value of the message property.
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
     * Gets the value of the pileAppel property.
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
     * Sets the value of the pileAppel property.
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
     * Gets the value of the innerException property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInnerException() {
        return innerException;
    }

    /**
     * Sets the value of the innerException property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInnerException(String value) {
        this.innerException = value;
    }

    /**
     * Gets the value of the type property.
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
     * Sets the value of the type property.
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
