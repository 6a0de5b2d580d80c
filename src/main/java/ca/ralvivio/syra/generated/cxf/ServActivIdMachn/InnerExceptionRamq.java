package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InnerExceptionRamq complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="InnerExceptionRamq">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InnerMessage" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="InnerPileAppel" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="InnerType" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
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

    // Both required and nillable are set, so the element is always written when marshalling. A
    // null field goes out as an element marked xsi:nil instead of being left out.
    @XmlElement(name = "InnerMessage", required = true, nillable = true)
    protected String innerMessage;
    // Same rule as InnerMessage. The propOrder on the class fixes the element order, so renaming
    // this field means updating propOrder as well.
    @XmlElement(name = "InnerPileAppel", required = true, nillable = true)
    protected String innerPileAppel;
    // Last of the three elements in propOrder. It is also always written, and a null value is
    // marked nil.
    @XmlElement(name = "InnerType", required = true, nillable = true)
    protected String innerType;

    /**
     * Gets the value of the innerMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInnerMessage() {
        // After unmarshalling, null means the element arrived marked nil, since the schema never
        // lets it be absent.
        return innerMessage;
    }

    /**
     * Sets the value of the innerMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInnerMessage(String value) {
        // Null is accepted and becomes a nil element on the wire.
        this.innerMessage = value;
    }

    /**
     * Gets the value of the innerPileAppel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInnerPileAppel() {
        // Null here also comes from a nil element.
        return innerPileAppel;
    }

    /**
     * Sets the value of the innerPileAppel property.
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
     * Gets the value of the innerType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInnerType() {
        return innerType;
    }

    /**
     * Sets the value of the innerType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInnerType(String value) {
        // Null is allowed and serialises as xsi:nil.
        this.innerType = value;
    }

}
