package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 *
 *                 Element Facture de frais de déplacement.
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}Typ_Fact">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla" minOccurs="0"/>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}liste_elm_contx" minOccurs="0"/>
 *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}liste_ligne_frais_forfa"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lieuDepla",
    "listeElmContx",
    "listeLigneFraisForfa"
})
public class FactFraisDepla
    extends TypFact
{

    // JAXB reads and writes these fields directly because of FIELD access, so logic added to a
    // setter does not run while unmarshalling. Elements inherited from TypFact are written before
    // these three. These three are then written in propOrder order. Renaming a field without
    // changing propOrder makes JAXB context creation fail.
    @XmlElement(name = "lieu_depla")
    protected LieuDepla lieuDepla;
    // Optional. Null leaves liste_elm_contx out entirely, which differs from a wrapper element
    // that is present but holds no elm_contx children.
    @XmlElement(name = "liste_elm_contx")
    protected ListeElmContx listeElmContx;
    // required = true records that the schema demands this element, but JAXB still marshals a null
    // value without complaint by leaving the element out. Only schema validation set on the
    // marshaller would reject such a document.
    @XmlElement(name = "liste_ligne_frais_forfa", required = true)
    protected ListeLigneFraisForfa listeLigneFraisForfa;

    /**
     * Gets the value of the lieuDepla property.
     * 
     * @return
     *     possible object is
     *     {@link LieuDepla }
     *     
     */
    public LieuDepla getLieuDepla() {
        // Returns the stored object itself, so changes made through it change this invoice. Null
        // means lieu_depla was absent or never set.
        return lieuDepla;
    }

    /**
     * Sets the value of the lieuDepla property.
     * 
     * @param value
     *     allowed object is
     *     {@link LieuDepla }
     *     
     */
    public void setLieuDepla(LieuDepla value) {
        // Replaces the whole trip block. Passing null drops lieu_depla from the next marshal,
        // which the schema allows.
        this.lieuDepla = value;
    }

    /**
     * Gets the value of the listeElmContx property.
     * 
     * @return
     *     possible object is
     *     {@link ListeElmContx }
     *     
     */
    public ListeElmContx getListeElmContx() {
        return listeElmContx;
    }

    /**
     * Sets the value of the listeElmContx property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListeElmContx }
     *     
     */
    public void setListeElmContx(ListeElmContx value) {
        // Null drops the wrapper element. An empty ListeElmContx instead writes liste_elm_contx
        // with no children.
        this.listeElmContx = value;
    }

    /**
     * Gets the value of the listeLigneFraisForfa property.
     * 
     * @return
     *     possible object is
     *     {@link ListeLigneFraisForfa }
     *     
     */
    public ListeLigneFraisForfa getListeLigneFraisForfa() {
        // Can be null on an instance built in code even though the element is mandatory, so check
        // before reading the lines.
        return listeLigneFraisForfa;
    }

    /**
     * Sets the value of the listeLigneFraisForfa property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListeLigneFraisForfa }
     *     
     */
    public void setListeLigneFraisForfa(ListeLigneFraisForfa value) {
        // Setting null here yields a document without the mandatory line list, and marshalling
        // does not stop it.
        this.listeLigneFraisForfa = value;
    }


    /**
     * Election lieu de déplacement.
     * 
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="dh_depar_depla" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
     *         &lt;element name="lieu_depar_depla">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_phys" minOccurs="0"/>
     *                   &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_geo" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element name="dh_arriv_depla" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
     *         &lt;element name="lieu_arriv_depla">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_phys" minOccurs="0"/>
     *                   &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_geo" minOccurs="0"/>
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
        "dhDeparDepla",
        "lieuDeparDepla",
        "dhArrivDepla",
        "lieuArrivDepla"
    })
    public static class LieuDepla {

        // All four elements are mandatory in the schema and are written in propOrder order:
        // departure time, departure place, arrival time, arrival place. Nothing here checks their
        // values against each other.
        @XmlElement(name = "dh_depar_depla", required = true)
        protected XMLGregorianCalendar dhDeparDepla;
        // Mandatory even though both of its children are optional, so an empty lieu_depar_depla is
        // still valid.
        @XmlElement(name = "lieu_depar_depla", required = true)
        protected LieuDeparDepla lieuDeparDepla;
        // Separate calendar from the departure. An arrival earlier than the departure is
        // marshalled unchanged.
        @XmlElement(name = "dh_arriv_depla", required = true)
        protected XMLGregorianCalendar dhArrivDepla;
        @XmlElement(name = "lieu_arriv_depla", required = true)
        protected LieuArrivDepla lieuArrivDepla;

        /**
         * Date et heure départ.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDhDeparDepla() {
            // Written as xs:dateTime. A calendar with no timezone set is written without an
            // offset, so the receiver only sees a local time.
            return dhDeparDepla;
        }

        /**
         * Sets the value of the dhDeparDepla property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDhDeparDepla(XMLGregorianCalendar value) {
            // Keeps the caller's calendar by reference. XMLGregorianCalendar is mutable, so
            // changing it later also changes this trip.
            this.dhDeparDepla = value;
        }

        /**
         * Gets the value of the lieuDeparDepla property.
         * 
         * @return
         *     possible object is
         *     {@link LieuDeparDepla }
         *     
         */
        public LieuDeparDepla getLieuDeparDepla() {
            return lieuDeparDepla;
        }

        /**
         * Sets the value of the lieuDeparDepla property.
         * 
         * @param value
         *     allowed object is
         *     {@link LieuDeparDepla }
         *     
         */
        public void setLieuDeparDepla(LieuDeparDepla value) {
            this.lieuDeparDepla = value;
        }

        /**
         * Date et heure arrivée.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDhArrivDepla() {
            return dhArrivDepla;
        }

        /**
         * Sets the value of the dhArrivDepla property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDhArrivDepla(XMLGregorianCalendar value) {
            this.dhArrivDepla = value;
        }

        /**
         * Gets the value of the lieuArrivDepla property.
         * 
         * @return
         *     possible object is
         *     {@link LieuArrivDepla }
         *     
         */
        public LieuArrivDepla getLieuArrivDepla() {
            return lieuArrivDepla;
        }

        /**
         * Sets the value of the lieuArrivDepla property.
         * 
         * @param value
         *     allowed object is
         *     {@link LieuArrivDepla }
         *     
         */
        public void setLieuArrivDepla(LieuArrivDepla value) {
            this.lieuArrivDepla = value;
        }


        /**
         * Election lieu de déplacement.
         * 
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_phys" minOccurs="0"/>
         *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_geo" minOccurs="0"/>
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
            "lieuDeplaPhys",
            "lieuDeplaGeo"
        })
        public static class LieuArrivDepla {

            // Both children are independent and optional: either, both or neither may be set. When
            // both are set, lieu_depla_phys is always written before lieu_depla_geo.
            @XmlElement(name = "lieu_depla_phys")
            protected TypIdLieuPhys lieuDeplaPhys;
            @XmlElement(name = "lieu_depla_geo")
            protected TypIdLieuGeo lieuDeplaGeo;

            /**
             * Gets the value of the lieuDeplaPhys property.
             * 
             * @return
             *     possible object is
             *     {@link TypIdLieuPhys }
             *     
             */
            public TypIdLieuPhys getLieuDeplaPhys() {
                return lieuDeplaPhys;
            }

            /**
             * Sets the value of the lieuDeplaPhys property.
             * 
             * @param value
             *     allowed object is
             *     {@link TypIdLieuPhys }
             *     
             */
            public void setLieuDeplaPhys(TypIdLieuPhys value) {
                this.lieuDeplaPhys = value;
            }

            /**
             * Gets the value of the lieuDeplaGeo property.
             * 
             * @return
             *     possible object is
             *     {@link TypIdLieuGeo }
             *     
             */
            public TypIdLieuGeo getLieuDeplaGeo() {
                return lieuDeplaGeo;
            }

            /**
             * Sets the value of the lieuDeplaGeo property.
             * 
             * @param value
             *     allowed object is
             *     {@link TypIdLieuGeo }
             *     
             */
            public void setLieuDeplaGeo(TypIdLieuGeo value) {
                this.lieuDeplaGeo = value;
            }

        }


        /**
         * Election lieu de déplacement.
         * 
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_phys" minOccurs="0"/>
         *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}lieu_depla_geo" minOccurs="0"/>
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
            "lieuDeplaPhys",
            "lieuDeplaGeo"
        })
        public static class LieuDeparDepla {

            // Same fields as LieuArrivDepla, but a distinct type, so an arrival object cannot be
            // passed where a departure is expected; copy the values across instead.
            @XmlElement(name = "lieu_depla_phys")
            protected TypIdLieuPhys lieuDeplaPhys;
            @XmlElement(name = "lieu_depla_geo")
            protected TypIdLieuGeo lieuDeplaGeo;

            /**
             * Gets the value of the lieuDeplaPhys property.
             * 
             * @return
             *     possible object is
             *     {@link TypIdLieuPhys }
             *     
             */
            public TypIdLieuPhys getLieuDeplaPhys() {
                return lieuDeplaPhys;
            }

            /**
             * Sets the value of the lieuDeplaPhys property.
             * 
             * @param value
             *     allowed object is
             *     {@link TypIdLieuPhys }
             *     
             */
            public void setLieuDeplaPhys(TypIdLieuPhys value) {
                this.lieuDeplaPhys = value;
            }

            /**
             * Gets the value of the lieuDeplaGeo property.
             * 
             * @return
             *     possible object is
             *     {@link TypIdLieuGeo }
             *     
             */
            public TypIdLieuGeo getLieuDeplaGeo() {
                return lieuDeplaGeo;
            }

            /**
             * Sets the value of the lieuDeplaGeo property.
             * 
             * @param value
             *     allowed object is
             *     {@link TypIdLieuGeo }
             *     
             */
            public void setLieuDeplaGeo(TypIdLieuGeo value) {
                this.lieuDeplaGeo = value;
            }

        }

    }


    /**
     * Liste des éléments de contexte.
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}elm_contx" maxOccurs="unbounded" minOccurs="0"/>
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
        "elmContx"
    })
    public static class ListeElmContx {

        // Holds ElmContx, not plain TypElmContx, because elm_contx is bound to its own subtype.
        // Create ElmContx instances before adding them.
        @XmlElement(name = "elm_contx")
        protected List<FactFraisDepla.ListeElmContx.ElmContx> elmContx;

        /**
         * Gets the value of the elmContx property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the elmContx property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getElmContx().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link FactFraisDepla.ListeElmContx.ElmContx }
         * 
         * 
         */
        public List<FactFraisDepla.ListeElmContx.ElmContx> getElmContx() {
            // Creates the list on first call, so this getter never returns null. An empty list
            // writes no elm_contx children, which the schema accepts since minOccurs is 0.
            if (elmContx == null) {
                elmContx = new ArrayList<FactFraisDepla.ListeElmContx.ElmContx>();
            }
            return this.elmContx;
        }


        /**
         * Eléments de contexte.
         * 
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}Typ_Elm_Contx"/>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ElmContx
            extends TypElmContx
        {


        }

    }


    /**
     * Liste des lignes de facture.
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;group ref="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}Choix_Ligne_Depla_Depla" maxOccurs="unbounded"/>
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
        "ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej"
    })
    public static class ListeLigneFraisForfa {

        // One list carries a choice of four elements. On unmarshal the element name decides the
        // class created. On marshal each item's class decides the element name. Items are written
        // in list order, so the kinds can be interleaved. Despite the field name, LigneForfaDepla
        // items (ligne_forfa_depla) also go here.
        @XmlElements({
            @XmlElement(name = "ligne_frais_tranp", type = LigneFraisTranp.class),
            @XmlElement(name = "ligne_temps_depla", type = LigneTempsDepla.class),
            @XmlElement(name = "ligne_frais_sej", type = LigneFraisSej.class),
            @XmlElement(name = "ligne_forfa_depla", type = LigneForfaDepla.class)
        })
        protected List<TypLigneDepla> ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej;

        /**
         * Gets the value of the ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link LigneFraisTranp }
         * {@link LigneTempsDepla }
         * {@link LigneForfaDepla }
         * {@link LigneFraisSej }
         * 
         * 
         */
        public List<TypLigneDepla> getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej() {
            // The schema group has no minOccurs of 0, so at least one line is expected. The empty
            // list created here marshals to a liste_ligne_frais_forfa with no children, which
            // fails schema validation.
            if (ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej == null) {
                ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej = new ArrayList<TypLigneDepla>();
            }
            return this.ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej;
        }

    }

}
