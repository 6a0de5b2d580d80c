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
public class FactFraisDepla200
    extends TypFact
{

    // JAXB reads and writes these fields directly because of FIELD access, so logic added to a
    // setter does not run while unmarshalling. Elements inherited from TypFact come first, then
    // these three in propOrder order. A field renamed without changing propOrder makes JAXB
    // context creation fail.
    @XmlElement(name = "lieu_depla")
    protected LieuDepla lieuDepla;
    // Optional. Null omits liste_elm_contx; an empty ListeElmContx writes the wrapper with no
    // children.
    @XmlElement(name = "liste_elm_contx")
    protected ListeElmContx listeElmContx;
    // required = true does not make JAXB refuse a null value. The element is simply left out, and
    // only schema validation on the marshaller would reject the document.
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
        // Returns the stored object itself, so edits made through it change this invoice.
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
        // Passing null removes lieu_depla from the next marshal, which the schema allows.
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
        // Null here produces a document without the mandatory line list, and marshalling does not
        // stop it.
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
     *                   &lt;element name="lieu_depla_phys" minOccurs="0">
     *                     &lt;complexType>
     *                       &lt;complexContent>
     *                         &lt;extension base="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}Typ_Id_Lieu_Phys">
     *                         &lt;/extension>
     *                       &lt;/complexContent>
     *                     &lt;/complexType>
     *                   &lt;/element>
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

        // The four trip elements are mandatory and written in propOrder order: departure time,
        // departure place, arrival time, arrival place. No check relates the times or places to
        // each other.
        @XmlElement(name = "dh_depar_depla", required = true)
        protected XMLGregorianCalendar dhDeparDepla;
        // Mandatory even though both of its children are optional, so an empty lieu_depar_depla is
        // valid.
        @XmlElement(name = "lieu_depar_depla", required = true)
        protected LieuDeparDepla lieuDeparDepla;
        // Independent of the departure time. An arrival before the departure is marshalled as
        // given.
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
            // Written as xs:dateTime. A calendar without a timezone is written without an offset.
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
            // Stores the caller's mutable calendar by reference, so later changes to it also
            // change this trip.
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

            // Both children are optional and independent. When both are set, lieu_depla_phys is
            // always written before lieu_depla_geo. The physical place here takes TypIdLieuPhys
            // directly, unlike the departure side.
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
         *         &lt;element name="lieu_depla_phys" minOccurs="0">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;extension base="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}Typ_Id_Lieu_Phys">
         *               &lt;/extension>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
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

            // Typed as the nested LieuDeplaPhys rather than TypIdLieuPhys, because the departure
            // lieu_depla_phys is declared inline with its own anonymous subtype. A plain
            // TypIdLieuPhys, such as one read from an arrival place, does not fit the setter, so
            // build a LieuDeplaPhys and fill its inherited fields.
            @XmlElement(name = "lieu_depla_phys")
            protected LieuDeplaPhys lieuDeplaPhys;
            // Optional and independent of lieu_depla_phys. When both are set, the geographic place
            // is written second.
            @XmlElement(name = "lieu_depla_geo")
            protected TypIdLieuGeo lieuDeplaGeo;

            /**
             * Gets the value of the lieuDeplaPhys property.
             * 
             * @return
             *     possible object is
             *     {@link LieuDeplaPhys }
             *     
             */
            public LieuDeplaPhys getLieuDeplaPhys() {
                // The returned LieuDeplaPhys extends TypIdLieuPhys, so it can be passed to
                // LieuArrivDepla.setLieuDeplaPhys, but not the other way round.
                return lieuDeplaPhys;
            }

            /**
             * Sets the value of the lieuDeplaPhys property.
             * 
             * @param value
             *     allowed object is
             *     {@link LieuDeplaPhys }
             *     
             */
            public void setLieuDeplaPhys(LieuDeplaPhys value) {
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


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;extension base="{http://www.ramq.gouv.qc.ca/RFP/SchemasXML/RFP_Schema_Fact}Typ_Id_Lieu_Phys"/>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class LieuDeplaPhys
                extends TypIdLieuPhys
            {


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

        // Holds ElmContx, not plain TypElmContx, because elm_contx has its own subtype. Create
        // ElmContx instances before adding them.
        @XmlElement(name = "elm_contx")
        protected List<FactFraisDepla200.ListeElmContx.ElmContx> elmContx;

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
         * {@link FactFraisDepla200.ListeElmContx.ElmContx }
         * 
         * 
         */
        public List<FactFraisDepla200.ListeElmContx.ElmContx> getElmContx() {
            // Creates the list on first call, so this getter never returns null. An empty list
            // writes no elm_contx children, which the schema allows.
            if (elmContx == null) {
                elmContx = new ArrayList<FactFraisDepla200.ListeElmContx.ElmContx>();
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

        // One list carries a choice of four elements. The element name picks the class on
        // unmarshal, and each item's class picks the element name on marshal. Order in the list is
        // the order in the document. LigneForfaDepla items also belong here, despite the field
        // name.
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
            // At least one line is expected by the schema, since the group has no minOccurs of 0.
            // The empty list created here marshals to a liste_ligne_frais_forfa with no children,
            // which fails schema validation.
            if (ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej == null) {
                ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej = new ArrayList<TypLigneDepla>();
            }
            return this.ligneFraisTranpOrLigneTempsDeplaOrLigneFraisSej;
        }

    }

}
