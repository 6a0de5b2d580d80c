package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Informations propres aux services de dentisterie.
 * 
 * <p>Classe Java pour typ_info_serv_denta complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_info_serv_denta"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="no_dent" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="liste_surf_dent_trait" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="surf_dent" maxOccurs="unbounded" minOccurs="0"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="cod_surf_dent" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}rais_trait_denta" minOccurs="0"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}site_trait_denta" minOccurs="0"/&gt;
 *         &lt;element name="info_med_consm" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="typ_med_consm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                   &lt;element name="liste_med_consm"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="med_consm" maxOccurs="unbounded"&gt;
 *                               &lt;complexType&gt;
 *                                 &lt;complexContent&gt;
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                     &lt;sequence&gt;
 *                                       &lt;element name="typ_id_med_consm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                                       &lt;element name="id_med_consm" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                                     &lt;/sequence&gt;
 *                                   &lt;/restriction&gt;
 *                                 &lt;/complexContent&gt;
 *                               &lt;/complexType&gt;
 *                             &lt;/element&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_info_serv_denta", propOrder = { "noDent", "listeSurfDentTrait", "raisTraitDenta", "siteTraitDenta", "infoMedConsm" })
public class TypInfoServDenta {

    // FIELD access with propOrder fixes the output order: no_dent, liste_surf_dent_trait,
    // rais_trait_denta, site_trait_denta, info_med_consm. All five are optional and a null field
    // omits its element. noDent is an Integer rather than int, so that an absent tooth number is
    // possible; a primitive would always write 0.
    @XmlElement(name = "no_dent")
    protected Integer noDent;
    // A non-null wrapper with an empty list still writes an empty liste_surf_dent_trait element.
    // To write nothing at all, leave this field null.
    @XmlElement(name = "liste_surf_dent_trait")
    protected ListeSurfDentTrait listeSurfDentTrait;
    // Bound with plain @XmlElement, not JAXBElement. Null omits the element and there is no nil
    // form.
    @XmlElement(name = "rais_trait_denta")
    protected RaisTraitDenta raisTraitDenta;
    // Same binding as raisTraitDenta: null omits site_trait_denta.
    @XmlElement(name = "site_trait_denta")
    protected SiteTraitDenta siteTraitDenta;
    // The schema expects typ_med_consm and a liste_med_consm holding at least one med_consm
    // whenever info_med_consm is present. None of that is checked in this class.
    @XmlElement(name = "info_med_consm")
    protected InfoMedConsm infoMedConsm;

    /**
     * Obtient la valeur de la propriété noDent.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNoDent() {
        // Null when no_dent was absent. Unboxing directly to int would throw.
        return noDent;
    }

    /**
     * Définit la valeur de la propriété noDent.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNoDent(Integer value) {
        this.noDent = value;
    }

    /**
     * Obtient la valeur de la propriété listeSurfDentTrait.
     * 
     * @return
     *     possible object is
     *     {@link ListeSurfDentTrait }
     *     
     */
    public ListeSurfDentTrait getListeSurfDentTrait() {
        return listeSurfDentTrait;
    }

    /**
     * Définit la valeur de la propriété listeSurfDentTrait.
     * 
     * @param value
     *     allowed object is
     *     {@link ListeSurfDentTrait }
     *     
     */
    public void setListeSurfDentTrait(ListeSurfDentTrait value) {
        this.listeSurfDentTrait = value;
    }

    /**
     * Obtient la valeur de la propriété raisTraitDenta.
     * 
     * @return
     *     possible object is
     *     {@link RaisTraitDenta }
     *     
     */
    public RaisTraitDenta getRaisTraitDenta() {
        return raisTraitDenta;
    }

    /**
     * Définit la valeur de la propriété raisTraitDenta.
     * 
     * @param value
     *     allowed object is
     *     {@link RaisTraitDenta }
     *     
     */
    public void setRaisTraitDenta(RaisTraitDenta value) {
        this.raisTraitDenta = value;
    }

    /**
     * Obtient la valeur de la propriété siteTraitDenta.
     * 
     * @return
     *     possible object is
     *     {@link SiteTraitDenta }
     *     
     */
    public SiteTraitDenta getSiteTraitDenta() {
        return siteTraitDenta;
    }

    /**
     * Définit la valeur de la propriété siteTraitDenta.
     * 
     * @param value
     *     allowed object is
     *     {@link SiteTraitDenta }
     *     
     */
    public void setSiteTraitDenta(SiteTraitDenta value) {
        this.siteTraitDenta = value;
    }

    /**
     * Obtient la valeur de la propriété infoMedConsm.
     * 
     * @return
     *     possible object is
     *     {@link InfoMedConsm }
     *     
     */
    public InfoMedConsm getInfoMedConsm() {
        return infoMedConsm;
    }

    /**
     * Définit la valeur de la propriété infoMedConsm.
     * 
     * @param value
     *     allowed object is
     *     {@link InfoMedConsm }
     *     
     */
    public void setInfoMedConsm(InfoMedConsm value) {
        this.infoMedConsm = value;
    }


    /**
     * Type de médicament.
     * 
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
     * classe.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="typ_med_consm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="liste_med_consm"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="med_consm" maxOccurs="unbounded"&gt;
     *                     &lt;complexType&gt;
     *                       &lt;complexContent&gt;
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                           &lt;sequence&gt;
     *                             &lt;element name="typ_id_med_consm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *                             &lt;element name="id_med_consm" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                           &lt;/sequence&gt;
     *                         &lt;/restriction&gt;
     *                       &lt;/complexContent&gt;
     *                     &lt;/complexType&gt;
     *                   &lt;/element&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/restriction&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "typMedConsm", "listeMedConsm" })
    public static class InfoMedConsm {

        // Primitive int, so typ_med_consm is always written, as 0 if never set.
        @XmlElement(name = "typ_med_consm")
        protected int typMedConsm;
        // required=true is not enforced on marshal. A null value writes info_med_consm without any
        // liste_med_consm child.
        @XmlElement(name = "liste_med_consm", required = true)
        protected ListeMedConsm listeMedConsm;

        /**
         * Obtient la valeur de la propriété typMedConsm.
         * 
         */
        public int getTypMedConsm() {
            return typMedConsm;
        }

        /**
         * Définit la valeur de la propriété typMedConsm.
         * 
         */
        public void setTypMedConsm(int value) {
            this.typMedConsm = value;
        }

        /**
         * Obtient la valeur de la propriété listeMedConsm.
         * 
         * @return
         *     possible object is
         *     {@link ListeMedConsm }
         *     
         */
        public ListeMedConsm getListeMedConsm() {
            // Null when liste_med_consm was absent on input.
            return listeMedConsm;
        }

        /**
         * Définit la valeur de la propriété listeMedConsm.
         * 
         * @param value
         *     allowed object is
         *     {@link ListeMedConsm }
         *     
         */
        public void setListeMedConsm(ListeMedConsm value) {
            this.listeMedConsm = value;
        }


        /**
         * Liste des médicaments prescrits et non consommés au moment du traitement.
         * 
         * <p>Classe Java pour anonymous complex type.
         * 
         * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
         * classe.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="med_consm" maxOccurs="unbounded"&gt;
         *           &lt;complexType&gt;
         *             &lt;complexContent&gt;
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                 &lt;sequence&gt;
         *                   &lt;element name="typ_id_med_consm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
         *                   &lt;element name="id_med_consm" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *                 &lt;/sequence&gt;
         *               &lt;/restriction&gt;
         *             &lt;/complexContent&gt;
         *           &lt;/complexType&gt;
         *         &lt;/element&gt;
         *       &lt;/sequence&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "medConsm" })
        public static class ListeMedConsm {

            // med_consm has no minOccurs, so the schema expects one or more entries. An empty list
            // writes none, and nothing here prevents that.
            @XmlElement(name = "med_consm", required = true)
            protected List<MedConsm> medConsm;

            /**
             * Gets the value of the medConsm property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the medConsm property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getMedConsm().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link MedConsm }
             * 
             * 
             */
            public List<MedConsm> getMedConsm() {
                // Lazy creation means the getter never returns null. Entries are written in list
                // order, and duplicates are kept.
                if (medConsm == null) {
                    medConsm = new ArrayList<MedConsm>();
                }
                return this.medConsm;
            }


            /**
             * Médicament.
             * 
             * <p>Classe Java pour anonymous complex type.
             * 
             * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
             * classe.
             * 
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;sequence&gt;
             *         &lt;element name="typ_id_med_consm" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
             *         &lt;element name="id_med_consm" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
             *       &lt;/sequence&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "typIdMedConsm", "idMedConsm" })
            public static class MedConsm {

                // Primitive int, so typ_id_med_consm is always written and defaults to 0. The id
                // is a String, so its text is kept exactly, leading zeros included.
                @XmlElement(name = "typ_id_med_consm")
                protected int typIdMedConsm;
                // A null id drops id_med_consm instead of failing, despite required=true.
                @XmlElement(name = "id_med_consm", required = true)
                protected String idMedConsm;

                /**
                 * Obtient la valeur de la propriété typIdMedConsm.
                 * 
                 */
                public int getTypIdMedConsm() {
                    return typIdMedConsm;
                }

                /**
                 * Définit la valeur de la propriété typIdMedConsm.
                 * 
                 */
                public void setTypIdMedConsm(int value) {
                    this.typIdMedConsm = value;
                }

                /**
                 * Obtient la valeur de la propriété idMedConsm.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getIdMedConsm() {
                    return idMedConsm;
                }

                /**
                 * Définit la valeur de la propriété idMedConsm.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setIdMedConsm(String value) {
                    this.idMedConsm = value;
                }

            }

        }

    }


    /**
     * Surfaces dentaires traitées.
     * 
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
     * classe.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="surf_dent" maxOccurs="unbounded" minOccurs="0"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="cod_surf_dent" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/restriction&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "surfDent" })
    public static class ListeSurfDentTrait {

        // surf_dent has minOccurs=0, so an empty list is valid and writes an empty
        // liste_surf_dent_trait. Surfaces are written in list order, and the same code added twice
        // appears twice.
        @XmlElement(name = "surf_dent")
        protected List<SurfDent> surfDent;

        /**
         * Gets the value of the surfDent property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the surfDent property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getSurfDent().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link SurfDent }
         * 
         * 
         */
        public List<SurfDent> getSurfDent() {
            // Creating the list lazily keeps the getter non-null even after unmarshalling a
            // wrapper with no surf_dent children.
            if (surfDent == null) {
                surfDent = new ArrayList<SurfDent>();
            }
            return this.surfDent;
        }


        /**
         * Surface dentaire traitée.
         * 
         * <p>Classe Java pour anonymous complex type.
         * 
         * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
         * classe.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="cod_surf_dent" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "codSurfDent" })
        public static class SurfDent {

            // cod_surf_dent is a required String. Null is omitted on marshal rather than rejected.
            @XmlElement(name = "cod_surf_dent", required = true)
            protected String codSurfDent;

            /**
             * Obtient la valeur de la propriété codSurfDent.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCodSurfDent() {
                return codSurfDent;
            }

            /**
             * Définit la valeur de la propriété codSurfDent.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCodSurfDent(String value) {
                this.codSurfDent = value;
            }

        }

    }


    /**
     * Raison du traitement ou du diagnostic.
     * 
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
     * classe.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="typ_id_rais_trait_denta" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="id_rais_trait_denta" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "typIdRaisTraitDenta", "idRaisTraitDenta" })
    public static class RaisTraitDenta {

        // Both fields are primitive ints, so both elements are always written. A fresh instance
        // writes 0 for each, and a missing element on input also reads as 0.
        @XmlElement(name = "typ_id_rais_trait_denta")
        protected int typIdRaisTraitDenta;
        // The type and the id are independent ints. Nothing here checks that they are consistent
        // with each other.
        @XmlElement(name = "id_rais_trait_denta")
        protected int idRaisTraitDenta;

        /**
         * Obtient la valeur de la propriété typIdRaisTraitDenta.
         * 
         */
        public int getTypIdRaisTraitDenta() {
            return typIdRaisTraitDenta;
        }

        /**
         * Définit la valeur de la propriété typIdRaisTraitDenta.
         * 
         */
        public void setTypIdRaisTraitDenta(int value) {
            this.typIdRaisTraitDenta = value;
        }

        /**
         * Obtient la valeur de la propriété idRaisTraitDenta.
         * 
         */
        public int getIdRaisTraitDenta() {
            return idRaisTraitDenta;
        }

        /**
         * Définit la valeur de la propriété idRaisTraitDenta.
         * 
         */
        public void setIdRaisTraitDenta(int value) {
            this.idRaisTraitDenta = value;
        }

    }


    /**
     * Site ou zone traitée.
     * 
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
     * classe.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="typ_id_site_trait_denta" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *         &lt;element name="id_site_trait_denta" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "typIdSiteTraitDenta", "idSiteTraitDenta" })
    public static class SiteTraitDenta {

        // Same layout as RaisTraitDenta. Both ints are always written and default to 0 when unset
        // or missing on input.
        @XmlElement(name = "typ_id_site_trait_denta")
        protected int typIdSiteTraitDenta;
        // No check ties this id to typIdSiteTraitDenta.
        @XmlElement(name = "id_site_trait_denta")
        protected int idSiteTraitDenta;

        /**
         * Obtient la valeur de la propriété typIdSiteTraitDenta.
         * 
         */
        public int getTypIdSiteTraitDenta() {
            return typIdSiteTraitDenta;
        }

        /**
         * Définit la valeur de la propriété typIdSiteTraitDenta.
         * 
         */
        public void setTypIdSiteTraitDenta(int value) {
            this.typIdSiteTraitDenta = value;
        }

        /**
         * Obtient la valeur de la propriété idSiteTraitDenta.
         * 
         */
        public int getIdSiteTraitDenta() {
            return idSiteTraitDenta;
        }

        /**
         * Définit la valeur de la propriété idSiteTraitDenta.
         * 
         */
        public void setIdSiteTraitDenta(int value) {
            this.idSiteTraitDenta = value;
        }

    }

}
