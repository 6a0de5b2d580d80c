package telletia._1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MsgTrait complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="MsgTrait">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodAppli" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="IdMsg" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="CodSever" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="TxtMsgFran" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="TxtMsgAngl" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MsgTrait", propOrder = {
    "codAppli",
    "idMsg",
    "codSever",
    "txtMsgFran",
    "txtMsgAngl"
})
public class MsgTrait {

    // Because every field is nillable, a null value is written as an empty element marked xsi:nil
    // and is never omitted. The propOrder above sets the order in which the five elements are
    // written and read.
    @XmlElement(name = "CodAppli", required = true, nillable = true)
    protected String codAppli;
    @XmlElement(name = "IdMsg", required = true, nillable = true)
    protected String idMsg;
    @XmlElement(name = "CodSever", required = true, nillable = true)
    protected String codSever;
    @XmlElement(name = "TxtMsgFran", required = true, nillable = true)
    protected String txtMsgFran;
    @XmlElement(name = "TxtMsgAngl", required = true, nillable = true)
    protected String txtMsgAngl;

    /**
     * Gets the value of the codAppli property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodAppli() {
        // Returns null both when the element was absent and when it was sent as nil, so callers
        // cannot tell these two cases apart here.
        return codAppli;
    }

    /**
     * Sets the value of the codAppli property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodAppli(String value) {
        // The value is stored as given, with no trimming or length check. Null is accepted and
        // becomes a nil element when written.
        this.codAppli = value;
    }

    /**
     * Gets the value of the idMsg property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIdMsg() {
        return idMsg;
    }

    /**
     * Sets the value of the idMsg property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIdMsg(String value) {
        this.idMsg = value;
    }

    /**
     * Gets the value of the codSever property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodSever() {
        return codSever;
    }

    /**
     * Sets the value of the codSever property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodSever(String value) {
        this.codSever = value;
    }

    /**
     * Gets the value of the txtMsgFran property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTxtMsgFran() {
        return txtMsgFran;
    }

    /**
     * Sets the value of the txtMsgFran property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTxtMsgFran(String value) {
        this.txtMsgFran = value;
    }

    /**
     * Gets the value of the txtMsgAngl property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getTxtMsgAngl() {
        return txtMsgAngl;
    }

    /**
     * Sets the value of the txtMsgAngl property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setTxtMsgAngl(String value) {
        this.txtMsgAngl = value;
    }

}
