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
 *         &lt;element name="val_no_sect_activ" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="no_sect_activ" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="des_sect_activ" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="dd_effec_sect_activ" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;element name="df_effec_sect_activ" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                   &lt;element name="liste_catg_etab" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="catg_etab" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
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
    "valNoSectActiv"
})
@XmlRootElement(name = "sect_activ")
public class SectActiv
    implements Serializable
    {

    // With FIELD access JAXB binds these fields directly and never calls the accessors. propOrder
    // must name every field and fixes the output order to the schema sequence. A field renamed
    // without updating propOrder makes JAXBContext creation fail.
    @XmlElement(name = "cod_fich_ext_aide_sais", required = true)
    protected BigInteger codFichExtAideSais;
    @XmlElement(name = "no_versi_fich", required = true)
    protected BigInteger noVersiFich;
    // This is exchanged as an xs:date rather than a dateTime, so set it from a date-only calendar.
    @XmlElement(name = "dat_extr", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datExtr;
    // no_enten is optional in the schema but is held in a primitive byte. A missing element
    // unmarshals as 0, the field is always written on output, and values must fit -128 to 127.
    @XmlElement(name = "no_enten")
    protected byte noEnten;
    // The schema requires at least one val_no_sect_activ. Entries are kept in document order.
    @XmlElement(name = "val_no_sect_activ", required = true)
    protected List<ValNoSectActiv> valNoSectActiv;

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
     * Gets the value of the valNoSectActiv property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the valNoSectActiv property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getValNoSectActiv().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SectActiv.ValNoSectActiv }
     * 
     * 
     */
    public List<ValNoSectActiv> getValNoSectActiv()
        {
        // The list is created on first use, so this never returns null, even for an object built
        // with new.
        if (valNoSectActiv == null)
            {
            valNoSectActiv = new ArrayList<ValNoSectActiv>();
            }
        // An empty list marshals to no val_no_sect_activ elements, which breaks the schema's
        // at-least-one rule. Add an entry before writing.
        return this.valNoSectActiv;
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
     *         &lt;element name="no_sect_activ" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="des_sect_activ" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="dd_effec_sect_activ" type="{http://www.w3.org/2001/XMLSchema}date"/>
     *         &lt;element name="df_effec_sect_activ" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
     *         &lt;element name="liste_catg_etab" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="catg_etab" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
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
        "noSectActiv",
        "desSectActiv",
        "ddEffecSectActiv",
        "dfEffecSectActiv",
        "listeCatgEtab"
    })
    public static class ValNoSectActiv
        implements Serializable
        {
    
        // Each instance is one val_no_sect_activ entry. no_sect_activ is an xs:string, so leading
        // zeros and any other characters are kept exactly as written in the XML.
        @XmlElement(name = "no_sect_activ", required = true)
        protected String noSectActiv;
        @XmlElement(name = "des_sect_activ", required = true)
        protected String desSectActiv;
        // This start date is required by the schema, so keep it set before marshalling.
        @XmlElement(name = "dd_effec_sect_activ", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar ddEffecSectActiv;
        // This end date is optional; null leaves the element out, which the schema allows.
        @XmlElement(name = "df_effec_sect_activ")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dfEffecSectActiv;
        // liste_catg_etab may be absent or repeated, and each entry is its own group. This is
        // therefore a list of groups, not a flat list of categories. An empty list writes nothing,
        // which the schema allows.
        @XmlElement(name = "liste_catg_etab")
        protected List<ListeCatgEtab> listeCatgEtab;
    
        /**
         * Gets the value of the noSectActiv property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNoSectActiv()
            {
            return noSectActiv;
            }
    
        /**
         * Sets the value of the noSectActiv property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNoSectActiv(String value)
            {
            this.noSectActiv = value;
            }
    
        /**
         * Gets the value of the desSectActiv property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDesSectActiv()
            {
            return desSectActiv;
            }
    
        /**
         * Sets the value of the desSectActiv property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDesSectActiv(String value)
            {
            this.desSectActiv = value;
            }
    
        /**
         * Gets the value of the ddEffecSectActiv property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDdEffecSectActiv()
            {
            return ddEffecSectActiv;
            }
    
        /**
         * Sets the value of the ddEffecSectActiv property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDdEffecSectActiv(XMLGregorianCalendar value)
            {
            this.ddEffecSectActiv = value;
            }
    
        /**
         * Gets the value of the dfEffecSectActiv property.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDfEffecSectActiv()
            {
            // This returns null when df_effec_sect_activ was absent from the document.
            return dfEffecSectActiv;
            }
    
        /**
         * Sets the value of the dfEffecSectActiv property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDfEffecSectActiv(XMLGregorianCalendar value)
            {
            this.dfEffecSectActiv = value;
            }
    
        /**
         * Gets the value of the listeCatgEtab property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the listeCatgEtab property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getListeCatgEtab().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link SectActiv.ValNoSectActiv.ListeCatgEtab }
         * 
         * 
         */
        public List<ListeCatgEtab> getListeCatgEtab()
            {
            // The list is created on first use, so a null field and an empty list marshal the same
            // way: no liste_catg_etab elements.
            if (listeCatgEtab == null)
                {
                listeCatgEtab = new ArrayList<ListeCatgEtab>();
                }
            return this.listeCatgEtab;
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
         *         &lt;element name="catg_etab" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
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
            "catgEtab"
        })
        public static class ListeCatgEtab
            implements Serializable
            {
        
            // Each group must hold at least one catg_etab string. Order follows the document, and
            // duplicates are kept because the list does no checking.
            @XmlElement(name = "catg_etab", required = true)
            protected List<String> catgEtab;
        
            /**
             * Gets the value of the catgEtab property.
             * 
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the catgEtab property.
             * 
             * <p>For example, to add a new item, do as follows:
             * <pre>
             *    getCatgEtab().add(newItem);
             * </pre>
             * 
             * 
             * <p>Objects of the following type(s) are allowed in the list
             * {@link String }
             * 
             * 
             */
            public List<String> getCatgEtab()
                {
                if (catgEtab == null)
                    {
                    catgEtab = new ArrayList<String>();
                    }
                // A group whose list is empty still writes an empty liste_catg_etab element, which
                // the schema's at-least-one rule for catg_etab rejects.
                return this.catgEtab;
                }

            }

        }

    }
