package ca.ralvivio.syra.xsd.valid;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codFichExtAideSais", "noVersiFich", "datExtr", "valEtab" })
@XmlRootElement(name = "info_etab")
public class InfoEtab {

    // Root element info_etab. With field access, JAXB reads and writes these fields directly and
    // never calls the setters, so logic added to a setter is skipped during unmarshalling. Every
    // mapped field must appear in propOrder, and elements are written in that order. Renaming a
    // field without updating propOrder makes JAXBContext creation fail. required = true only marks
    // the element as mandatory. A null value is not rejected here and is simply left out when
    // marshalling.
    @XmlElement(name = "cod_fich_ext_aide_sais", required = true)
    protected BigInteger codFichExtAideSais;
    @XmlElement(name = "no_versi_fich", required = true)
    protected BigInteger noVersiFich;
    // Bound as xs:date, so it is written as year-month-day plus any zone offset. Time-of-day
    // fields set on the calendar are not written.
    @XmlElement(name = "dat_extr", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datExtr;
    // Unmarshalling appends one ValEtab per val_etab element, in document order. The field stays
    // null until the first one is read or getValEtab is called.
    @XmlElement(name = "val_etab", required = true)
    protected List<ValEtab> valEtab;

    /**
     * Gets the value of the codFichExtAideSais property.
     *
     * @return possible object is
     *         {@link BigInteger }
     *
     */
    public BigInteger getCodFichExtAideSais() {
        return codFichExtAideSais;
    }

    /**
     * Sets the value of the codFichExtAideSais property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     *
     */
    public void setCodFichExtAideSais(BigInteger value) {
        this.codFichExtAideSais = value;
    }

    /**
     * Gets the value of the noVersiFich property.
     *
     * @return possible object is
     *         {@link BigInteger }
     *
     */
    public BigInteger getNoVersiFich() {
        return noVersiFich;
    }

    /**
     * Sets the value of the noVersiFich property.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     *
     */
    public void setNoVersiFich(BigInteger value) {
        this.noVersiFich = value;
    }

    /**
     * Gets the value of the datExtr property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDatExtr() {
        return datExtr;
    }

    /**
     * Sets the value of the datExtr property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setDatExtr(XMLGregorianCalendar value) {
        this.datExtr = value;
    }

    /**
     * Gets the value of the valEtab property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the valEtab property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getValEtab().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ValEtab }
     *
     *
     */
    public List<ValEtab> getValEtab() {
        // Created lazily so callers never get null. While the list is empty, no val_etab element
        // is marshalled at all, even though the element is marked required.
        if (valEtab == null) {
            valEtab = new ArrayList<ValEtab>();
        }
        return this.valEtab;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "listeNoEtab", "nomEtab", "catgEtab", "typEtab", "codRss", "nomRss", "adresse",
            "municipalite", "codPos", "calenJourFerie" })
    public static class ValEtab implements Serializable {

        // One val_etab entry. This class and every class nested in it declare Serializable, so a
        // whole ValEtab tree can go through Java serialization. The outer InfoEtab does not
        // declare it.
        @XmlElement(name = "liste_no_etab", required = true)
        protected ListeNoEtab listeNoEtab;
        @XmlElement(name = "nom_etab", required = true)
        protected String nomEtab;
        // catg_etab, typ_etab, cod_rss and nom_rss are optional, so each of them is null after
        // unmarshalling when its element is absent.
        @XmlElement(name = "catg_etab")
        protected String catgEtab;
        @XmlElement(name = "typ_etab")
        protected String typEtab;
        @XmlElement(name = "cod_rss")
        protected String codRss;
        @XmlElement(name = "nom_rss")
        protected String nomRss;
        // With no @XmlElement, the element name defaults to the field name adresse and the element
        // is optional, so this may be null.
        protected String adresse;
        // The element name defaults to the field name municipalite; only the required flag is set
        // here.
        @XmlElement(required = true)
        protected String municipalite;
        @XmlElement(name = "cod_pos", required = true)
        protected String codPos;
        @XmlElement(name = "calen_jour_ferie", required = true)
        protected CalenJourFerie calenJourFerie;

        /**
         * Gets the value of the listeNoEtab property.
         *
         * @return possible object is
         *         {@link ListeNoEtab }
         *
         */
        public ListeNoEtab getListeNoEtab() {
            return listeNoEtab;
        }

        /**
         * Sets the value of the listeNoEtab property.
         *
         * @param value allowed object is
         *              {@link ListeNoEtab }
         *
         */
        public void setListeNoEtab(ListeNoEtab value) {
            this.listeNoEtab = value;
        }

        /**
         * Gets the value of the nomEtab property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getNomEtab() {
            return nomEtab;
        }

        /**
         * Sets the value of the nomEtab property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setNomEtab(String value) {
            this.nomEtab = value;
        }

        /**
         * Gets the value of the catgEtab property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getCatgEtab() {
            return catgEtab;
        }

        /**
         * Sets the value of the catgEtab property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setCatgEtab(String value) {
            this.catgEtab = value;
        }

        /**
         * Gets the value of the typEtab property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getTypEtab() {
            return typEtab;
        }

        /**
         * Sets the value of the typEtab property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setTypEtab(String value) {
            this.typEtab = value;
        }

        /**
         * Gets the value of the codRss property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getCodRss() {
            return codRss;
        }

        /**
         * Sets the value of the codRss property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setCodRss(String value) {
            this.codRss = value;
        }

        /**
         * Gets the value of the nomRss property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getNomRss() {
            return nomRss;
        }

        /**
         * Sets the value of the nomRss property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setNomRss(String value) {
            this.nomRss = value;
        }

        /**
         * Gets the value of the adresse property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getAdresse() {
            return adresse;
        }

        /**
         * Sets the value of the adresse property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setAdresse(String value) {
            this.adresse = value;
        }

        /**
         * Gets the value of the municipalite property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getMunicipalite() {
            return municipalite;
        }

        /**
         * Sets the value of the municipalite property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setMunicipalite(String value) {
            this.municipalite = value;
        }

        /**
         * Gets the value of the codPos property.
         *
         * @return possible object is
         *         {@link String }
         *
         */
        public String getCodPos() {
            return codPos;
        }

        /**
         * Sets the value of the codPos property.
         *
         * @param value allowed object is
         *              {@link String }
         *
         */
        public void setCodPos(String value) {
            this.codPos = value;
        }

        /**
         * Gets the value of the calenJourFerie property.
         *
         * @return possible object is
         *         {@link CalenJourFerie }
         *
         */
        public CalenJourFerie getCalenJourFerie() {
            return calenJourFerie;
        }

        /**
         * Sets the value of the calenJourFerie property.
         *
         * @param value allowed object is
         *              {@link CalenJourFerie }
         *
         */
        public void setCalenJourFerie(CalenJourFerie value) {
            this.calenJourFerie = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "listeJourFerie", "datCreatCalen" })
        public static class CalenJourFerie implements Serializable {

            // Its children liste_jour_ferie and dat_creat_calen are written in that order.
            @XmlElement(name = "liste_jour_ferie", required = true)
            protected ListeJourFerie listeJourFerie;
            // Same xs:date binding as datExtr, so time-of-day fields are not written.
            @XmlElement(name = "dat_creat_calen", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar datCreatCalen;

            /**
             * Gets the value of the listeJourFerie property.
             *
             * @return possible object is
             *         {@link ListeJourFerie }
             *
             */
            public ListeJourFerie getListeJourFerie() {
                return listeJourFerie;
            }

            /**
             * Sets the value of the listeJourFerie property.
             *
             * @param value allowed object is
             *              {@link ListeJourFerie }
             *
             */
            public void setListeJourFerie(ListeJourFerie value) {
                this.listeJourFerie = value;
            }

            /**
             * Gets the value of the datCreatCalen property.
             *
             * @return possible object is
             *         {@link XMLGregorianCalendar }
             *
             */
            public XMLGregorianCalendar getDatCreatCalen() {
                return datCreatCalen;
            }

            /**
             * Sets the value of the datCreatCalen property.
             *
             * @param value allowed object is
             *              {@link XMLGregorianCalendar }
             *
             */
            public void setDatCreatCalen(XMLGregorianCalendar value) {
                this.datCreatCalen = value;
            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "content" })
            public static class ListeJourFerie implements Serializable {

                // Mixed content. The list holds String items for any text between child elements,
                // including whitespace and line breaks, interleaved with one JAXBElement<JrFerie>
                // per jr_ferie element, in document order. Check each item's type before casting.
                // New entries must be wrapped through ObjectFactory so their name and namespace
                // match the declaration there. A bare JrFerie has no element name of its own and
                // cannot be marshalled from this list.
                @XmlElementRef(name = "jr_ferie", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
                @XmlMixed
                protected List<Serializable> content;

                /**
                 * Gets the value of the content property.
                 *
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the content property.
                 *
                 * <p>
                 * For example, to add a new item, do as follows:
                 *
                 * <pre>
                 * getContent().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link String }
                 * {@link JAXBElement }{@code <}{@link JrFerie }{@code >}
                 *
                 *
                 */
                public List<Serializable> getContent() {
                    // Created on first access so callers can add items without a null check. If
                    // the list is empty, liste_jour_ferie is written with no children.
                    if (content == null) {
                        content = new ArrayList<Serializable>();
                    }
                    return this.content;
                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "dtJrFerie", "typJrFerie" })
                public static class JrFerie implements Serializable {

                    // One jr_ferie entry. It is reached only as the value of a JAXBElement in
                    // ListeJourFerie content.
                    @XmlElement(name = "dt_jr_ferie", required = true)
                    @XmlSchemaType(name = "date")
                    protected XMLGregorianCalendar dtJrFerie;
                    // BigInteger has no size limit, so large typ_jr_ferie values do not overflow.
                    @XmlElement(name = "typ_jr_ferie", required = true)
                    protected BigInteger typJrFerie;

                    /**
                     * Gets the value of the dtJrFerie property.
                     *
                     * @return possible object is
                     *         {@link XMLGregorianCalendar }
                     *
                     */
                    public XMLGregorianCalendar getDtJrFerie() {
                        return dtJrFerie;
                    }

                    /**
                     * Sets the value of the dtJrFerie property.
                     *
                     * @param value allowed object is
                     *              {@link XMLGregorianCalendar }
                     *
                     */
                    public void setDtJrFerie(XMLGregorianCalendar value) {
                        this.dtJrFerie = value;
                    }

                    /**
                     * Gets the value of the typJrFerie property.
                     *
                     * @return possible object is
                     *         {@link BigInteger }
                     *
                     */
                    public BigInteger getTypJrFerie() {
                        return typJrFerie;
                    }

                    /**
                     * Sets the value of the typJrFerie property.
                     *
                     * @param value allowed object is
                     *              {@link BigInteger }
                     *
                     */
                    public void setTypJrFerie(BigInteger value) {
                        this.typJrFerie = value;
                    }

                }

            }

        }

        /**
         * <p>
         * Java class for anonymous complex type.
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "content" })
        public static class ListeNoEtab implements Serializable {

            // Same mixed layout as ListeJourFerie: String text items are interleaved with one
            // JAXBElement<NoEtab> per no_etab element. Filter by type before casting, and wrap new
            // NoEtab values through ObjectFactory before adding them.
            @XmlElementRef(name = "no_etab", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            @XmlMixed
            protected List<Serializable> content;

            /**
             * Gets the value of the content property.
             *
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the content property.
             *
             * <p>
             * For example, to add a new item, do as follows:
             *
             * <pre>
             * getContent().add(newItem);
             * </pre>
             *
             *
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link String }
             * {@link JAXBElement }{@code <}{@link NoEtab }{@code >}
             *
             *
             */
            public List<Serializable> getContent() {
                // Created on first access so callers never receive null.
                if (content == null) {
                    content = new ArrayList<Serializable>();
                }
                return this.content;
            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "idLieuPhys" })
            public static class NoEtab implements Serializable {

                // Kept as text, so leading zeros and non-digit characters in id_lieu_phys are
                // preserved exactly.
                @XmlElement(name = "id_lieu_phys", required = true)
                protected String idLieuPhys;

                /**
                 * Gets the value of the idLieuPhys property.
                 *
                 * @return possible object is
                 *         {@link String }
                 *
                 */
                public String getIdLieuPhys() {
                    return idLieuPhys;
                }

                /**
                 * Sets the value of the idLieuPhys property.
                 *
                 * @param value allowed object is
                 *              {@link String }
                 *
                 */
                public void setIdLieuPhys(String value) {
                    this.idLieuPhys = value;
                }

            }

        }

    }

}
