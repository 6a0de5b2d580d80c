package ca.ralvivio.syra.xsd.valid.spec;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for typ_dat_attr complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="typ_dat_attr">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dd_effec_attri" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="df_effec_attri" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_dat_attr", propOrder = {
    "ddEffecAttri",
    "dfEffecAttri"
})
public class TypDatAttr
    implements Serializable
    {

    // This is a named schema type with no @XmlRootElement, so it is written only as the content of
    // an enclosing element. The ObjectFactory JAXBElement wrappers supply that element's name.
    // dd_effec_attri is required by the schema.
    @XmlElement(name = "dd_effec_attri", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar ddEffecAttri;
    // This end date is optional; null leaves the element out on output.
    @XmlElement(name = "df_effec_attri")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dfEffecAttri;

    /**
     * Gets the value of the ddEffecAttri property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDdEffecAttri()
        {
        return ddEffecAttri;
        }

    /**
     * Sets the value of the ddEffecAttri property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDdEffecAttri(XMLGregorianCalendar value)
        {
        this.ddEffecAttri = value;
        }

    /**
     * Gets the value of the dfEffecAttri property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDfEffecAttri()
        {
        // This returns null when df_effec_attri was absent.
        return dfEffecAttri;
        }

    /**
     * Sets the value of the dfEffecAttri property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDfEffecAttri(XMLGregorianCalendar value)
        {
        this.dfEffecAttri = value;
        }

    }
