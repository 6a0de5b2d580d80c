package ca.ralvivio.syra.xsd.valid.spec;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cod_fich_ext_aide_sais" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="no_versi_fich" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="dat_extr" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="no_enten" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="val_msg_expl" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="cod_msg_expl" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *                   &lt;element name="txt_msg_expl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="catg_msg_expl" type="{http://www.w3.org/2001/XMLSchema}byte"/>
 *                   &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *                   &lt;element name="dd_txt_msg_expl" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;element name="df_txt_msg_expl" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codFichExtAideSais",
    "noVersiFich",
    "datExtr",
    "noEnten",
    "valMsgExpl"
})
@XmlRootElement(name = "msg_expl")
public class MsgExpl
    implements Serializable
    {

    // With FIELD access JAXB reads and writes these fields directly, so getters and setters never
    // run during marshalling or unmarshalling. Every field must be listed in propOrder, which
    // fixes the output element order to the schema sequence. Renaming a field without updating
    // propOrder makes JAXBContext creation fail.
    @XmlElement(name = "cod_fich_ext_aide_sais", required = true)
    protected BigInteger codFichExtAideSais;
    @XmlElement(name = "no_versi_fich", required = true)
    protected BigInteger noVersiFich;
    // This is exchanged as an xs:date rather than a dateTime, so set it from a date-only calendar.
    @XmlElement(name = "dat_extr", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datExtr;
    // no_enten is optional in the schema but is held in a primitive byte. A missing element
    // unmarshals as 0, the field is always written on output, and values are limited to the
    // xs:byte range of -128 to 127.
    @XmlElement(name = "no_enten")
    protected byte noEnten;
    // The schema requires at least one val_msg_expl. JAXB fills this list in document order, one
    // entry per repeated element.
    @XmlElement(name = "val_msg_expl", required = true)
    protected List<ValMsgExpl> valMsgExpl;

    /**
     * Gets the value of the codFichExtAideSais property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCodFichExtAideSais()
        {
        return codFichExtAideSais;
        }

    /**
     * Sets the value of the codFichExtAideSais property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCodFichExtAideSais(BigInteger value)
        {
        this.codFichExtAideSais = value;
        }

    /**
     * Gets the value of the noVersiFich property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNoVersiFich()
        {
        return noVersiFich;
        }

    /**
     * Sets the value of the noVersiFich property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNoVersiFich(BigInteger value)
        {
        this.noVersiFich = value;
        }

    /**
     * Gets the value of the datExtr property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatExtr()
        {
        return datExtr;
        }

    /**
     * Sets the value of the datExtr property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatExtr(XMLGregorianCalendar value)
        {
        this.datExtr = value;
        }

    /**
     * Gets the value of the noEnten property.
     * 
     */
    public byte getNoEnten()
        {
        // This returns 0 both when no_enten was 0 and when it was absent, and the two cannot be
        // told apart here.
        return noEnten;
        }

    /**
     * Sets the value of the noEnten property.
     * 
     */
    public void setNoEnten(byte value)
        {
        this.noEnten = value;
        }

    /**
     * Gets the value of the valMsgExpl property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the valMsgExpl property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getValMsgExpl().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MsgExpl.ValMsgExpl }
     * 
     * 
     */
    public List<ValMsgExpl> getValMsgExpl()
        {
        // The list is created on first use, so this never returns null, even for an object built
        // with new.
        if (valMsgExpl == null)
            {
            valMsgExpl = new ArrayList<ValMsgExpl>();
            }
        // An empty list marshals to no val_msg_expl elements, which breaks the schema's
        // at-least-one rule. Add an entry before writing.
        return this.valMsgExpl;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="cod_msg_expl" type="{http://www.w3.org/2001/XMLSchema}short"/>
     *         &lt;element name="txt_msg_expl" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="catg_msg_expl" type="{http://www.w3.org/2001/XMLSchema}byte"/>
     *         &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
     *         &lt;element name="dd_txt_msg_expl" type="{http://www.w3.org/2001/XMLSchema}date"/>
     *         &lt;element name="df_txt_msg_expl" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "codMsgExpl",
        "txtMsgExpl",
        "catgMsgExpl",
        "typFact",
        "ddTxtMsgExpl",
        "dfTxtMsgExpl"
    })
    public static class ValMsgExpl
        implements Serializable
        {
    
        // Each instance is one val_msg_expl entry. cod_msg_expl and catg_msg_expl are primitives,
        // so they are always written, default to 0 when unset, and are limited to the short and
        // byte ranges.
        @XmlElement(name = "cod_msg_expl")
        protected short codMsgExpl;
        @XmlElement(name = "txt_msg_expl", required = true)
        protected String txtMsgExpl;
        @XmlElement(name = "catg_msg_expl")
        protected byte catgMsgExpl;
        // typ_fact is optional, so it uses the Byte wrapper. Null means the element is absent and
        // it is omitted on output, unlike the primitive fields above.
        @XmlElement(name = "typ_fact")
        protected Byte typFact;
        // This start date is required by the schema, so keep it set before marshalling.
        @XmlElement(name = "dd_txt_msg_expl", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar ddTxtMsgExpl;
        // This end date is optional; null leaves the element out, which the schema allows.
        @XmlElement(name = "df_txt_msg_expl")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dfTxtMsgExpl;
    
        /**
         * Gets the value of the codMsgExpl property.
         * 
         */
        public short getCodMsgExpl()
            {
            return codMsgExpl;
            }
    
        /**
         * Sets the value of the codMsgExpl property.
         * 
         */
        public void setCodMsgExpl(short value)
            {
            this.codMsgExpl = value;
            }
    
        /**
         * Gets the value of the txtMsgExpl property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTxtMsgExpl()
            {
            return txtMsgExpl;
            }
    
        /**
         * Sets the value of the txtMsgExpl property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTxtMsgExpl(String value)
            {
            this.txtMsgExpl = value;
            }
    
        /**
         * Gets the value of the catgMsgExpl property.
         * 
         */
        public byte getCatgMsgExpl()
            {
            return catgMsgExpl;
            }
    
        /**
         * Sets the value of the catgMsgExpl property.
         * 
         */
        public void setCatgMsgExpl(byte value)
            {
            this.catgMsgExpl = value;
            }
    
        /**
         * Gets the value of the typFact property.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getTypFact()
            {
            // This may return null when typ_fact was absent, so unboxing it without a check throws
            // NullPointerException.
            return typFact;
            }
    
        /**
         * Sets the value of the typFact property.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setTypFact(Byte value)
            {
            this.typFact = value;
            }
    
        /**
         * Gets the value of the ddTxtMsgExpl property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDdTxtMsgExpl()
            {
            return ddTxtMsgExpl;
            }
    
        /**
         * Sets the value of the ddTxtMsgExpl property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDdTxtMsgExpl(XMLGregorianCalendar value)
            {
            this.ddTxtMsgExpl = value;
            }
    
        /**
         * Gets the value of the dfTxtMsgExpl property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDfTxtMsgExpl()
            {
            return dfTxtMsgExpl;
            }
    
        /**
         * Sets the value of the dfTxtMsgExpl property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDfTxtMsgExpl(XMLGregorianCalendar value)
            {
            this.dfTxtMsgExpl = value;
            }
        }

    }
