package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB fills these fields directly through field access, so the setters are never called while
 * unmarshalling and a check added to a setter will not run for documents read from XML. propOrder
 * fixes the order in which the child elements are written. Elements inherited from TypFact come
 * first. Every field must be listed exactly once, or the JAXB context cannot be built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lieuConsi",
    "listePersObjetFact",
    "noAutor",
    "dhdPerTravProf",
    "dhdInterAutreMd",
    "listeElmContx",
    "indFactAssocDr",
    "listeLigneFactServMdcalOmni"
})
public class FactServMdcalOmni210
    extends TypFact
{

    // required = true only shapes a generated schema. Unless a schema is set on the marshaller, a
    // null here is not rejected, and the element is silently left out of the output.
    @XmlElement(name = "lieu_consi", required = true)
    protected LieuConsi lieuConsi;
    @XmlElement(name = "liste_pers_objet_fact")
    protected ListePersObjetFact listePersObjetFact;
    // The JAXBElement wrapper lets three states be told apart. A null field leaves the element
    // out, a JAXBElement marked nil is written with xsi:nil, and otherwise the wrapped value is
    // written. The name and namespace here must match an element declaration known to the JAXB
    // context, or this field cannot be mapped.
    @XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<String> noAutor;
    // The same three-state rule applies to this date-time and to every other JAXBElement field. A
    // bare XMLGregorianCalendar cannot be assigned; it has to be wrapped under this element name.
    @XmlElementRef(name = "dhd_per_trav_prof", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> dhdPerTravProf;
    @XmlElementRef(name = "dhd_inter_autre_md", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> dhdInterAutreMd;
    @XmlElement(name = "liste_elm_contx")
    protected ListeElmContx listeElmContx;
    // A present false, a nil and an absent element are three distinct outcomes for this indicator.
    @XmlElementRef(name = "ind_fact_assoc_dr", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<Boolean> indFactAssocDr;
    // This is required only in the schema sense; see lieuConsi. The getter returns null until a
    // list object is set, unlike the lists held inside it, which are created on first access.
    @XmlElement(name = "liste_ligne_fact_serv_mdcal_omni", required = true)
    protected ListeLigneFactServMdcalOmni listeLigneFactServMdcalOmni;

    /**
     * Gets the value of the lieuConsi property.
     *
     * @return possible object is {@link LieuConsi }
     *
     */
    public LieuConsi getLieuConsi() {
        return lieuConsi;
    }

    /**
     * Sets the value of the lieuConsi property.
     *
     * @param value allowed object is {@link LieuConsi }
     *
     */
    public void setLieuConsi(LieuConsi value) {
        this.lieuConsi = value;
    }

    /**
     * Gets the value of the listePersObjetFact property.
     *
     * @return possible object is {@link ListePersObjetFact }
     *
     */
    public ListePersObjetFact getListePersObjetFact() {
        return listePersObjetFact;
    }

    /**
     * Sets the value of the listePersObjetFact property.
     *
     * @param value allowed object is {@link ListePersObjetFact }
     *
     */
    public void setListePersObjetFact(ListePersObjetFact value) {
        this.listePersObjetFact = value;
    }

    /**
     * Gets the value of the noAutor property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getNoAutor() {
        return noAutor;
    }

    /**
     * Sets the value of the noAutor property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setNoAutor(JAXBElement<String> value) {
        this.noAutor = value;
    }

    /**
     * Gets the value of the dhdPerTravProf property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public JAXBElement<XMLGregorianCalendar> getDhdPerTravProf() {
        return dhdPerTravProf;
    }

    /**
     * Sets the value of the dhdPerTravProf property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public void setDhdPerTravProf(JAXBElement<XMLGregorianCalendar> value) {
        this.dhdPerTravProf = value;
    }

    /**
     * Gets the value of the dhdInterAutreMd property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public JAXBElement<XMLGregorianCalendar> getDhdInterAutreMd() {
        return dhdInterAutreMd;
    }

    /**
     * Sets the value of the dhdInterAutreMd property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public void setDhdInterAutreMd(JAXBElement<XMLGregorianCalendar> value) {
        this.dhdInterAutreMd = value;
    }

    /**
     * Gets the value of the listeElmContx property.
     *
     * @return possible object is {@link ListeElmContx }
     *
     */
    public ListeElmContx getListeElmContx() {
        return listeElmContx;
    }

    /**
     * Sets the value of the listeElmContx property.
     *
     * @param value allowed object is {@link ListeElmContx }
     *
     */
    public void setListeElmContx(ListeElmContx value) {
        this.listeElmContx = value;
    }

    /**
     * Gets the value of the indFactAssocDr property.
     *
     * @return possible object is {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     *
     */
    public JAXBElement<Boolean> getIndFactAssocDr() {
        return indFactAssocDr;
    }

    /**
     * Sets the value of the indFactAssocDr property.
     *
     * @param value allowed object is {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     *
     */
    public void setIndFactAssocDr(JAXBElement<Boolean> value) {
        this.indFactAssocDr = value;
    }

    /**
     * Gets the value of the listeLigneFactServMdcalOmni property.
     *
     * @return possible object is {@link ListeLigneFactServMdcalOmni }
     *
     */
    public ListeLigneFactServMdcalOmni getListeLigneFactServMdcalOmni() {
        return listeLigneFactServMdcalOmni;
    }

    /**
     * Sets the value of the listeLigneFactServMdcalOmni property.
     *
     * @param value allowed object is {@link ListeLigneFactServMdcalOmni }
     *
     */
    public void setListeLigneFactServMdcalOmni(ListeLigneFactServMdcalOmni value) {
        this.listeLigneFactServMdcalOmni = value;
    }


    // Both places are optional, and nothing here stops both or neither from being set. Whatever is
    // non-null is written, lieu_phys before lieu_geo.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "lieuPhys",
        "lieuGeo"
    })
    public static class LieuConsi {

        @XmlElement(name = "lieu_phys")
        protected TypLieuPhysOmni lieuPhys;
        @XmlElement(name = "lieu_geo")
        protected TypLieuGeoOmni lieuGeo;

        /**
         * Gets the value of the lieuPhys property.
         *
         * @return possible object is {@link TypLieuPhysOmni }
         *
         */
        public TypLieuPhysOmni getLieuPhys() {
            return lieuPhys;
        }

        /**
         * Sets the value of the lieuPhys property.
         *
         * @param value allowed object is {@link TypLieuPhysOmni }
         *
         */
        public void setLieuPhys(TypLieuPhysOmni value) {
            this.lieuPhys = value;
        }

        /**
         * Gets the value of the lieuGeo property.
         *
         * @return possible object is {@link TypLieuGeoOmni }
         *
         */
        public TypLieuGeoOmni getLieuGeo() {
            return lieuGeo;
        }

        /**
         * Sets the value of the lieuGeo property.
         *
         * @param value allowed object is {@link TypLieuGeoOmni }
         *
         */
        public void setLieuGeo(TypLieuGeoOmni value) {
            this.lieuGeo = value;
        }

    }


    // This is the invoice-level context list. Each line uses its own nested ListeElmContx, a
    // different class whose items carry no codFactLieElmContx, so items of one list cannot be put
    // in the other.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "elmContx"
    })
    public static class ListeElmContx {

        @XmlElement(name = "elm_contx")
        protected List<ElmContx> elmContx;

        /**
         * Gets the value of the elmContx property.
         *
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
         * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
         * for the elmContx property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getElmContx().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list {@link ElmContx }
         *
         *
         * @return The list of elmContx
         */
        public List<ElmContx> getElmContx() {
            // The list is created on first access so callers can add items without a null check;
            // this getter never returns null. An empty list writes no elm_contx, but a non-null
            // ListeElmContx still writes an empty liste_elm_contx wrapper. To leave the wrapper
            // out, the parent must hold null.
            if (elmContx == null) {
                elmContx = new ArrayList<>();
            }
            return this.elmContx;
        }


        // TypElmContx's inherited elements are written before cod_fact_lie_elm_contx.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "codFactLieElmContx"
        })
        public static class ElmContx
            extends TypElmContx
        {

            // The three-state rule applies here: null omits the element and nil writes xsi:nil.
            // BigInteger places no bound on the number of digits.
            @XmlElementRef(name = "cod_fact_lie_elm_contx", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<BigInteger> codFactLieElmContx;

            /**
             * Gets the value of the codFactLieElmContx property.
             *
             * @return possible object is {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
             *
             */
            public JAXBElement<BigInteger> getCodFactLieElmContx() {
                return codFactLieElmContx;
            }

            /**
             * Sets the value of the codFactLieElmContx property.
             *
             * @param value allowed object is {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
             *
             */
            public void setCodFactLieElmContx(JAXBElement<BigInteger> value) {
                this.codFactLieElmContx = value;
            }

        }

    }


    // An instance with an empty list still writes the liste_ligne_fact_serv_mdcal_omni wrapper,
    // with no line inside it.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ligneFactServMdcalOmni"
    })
    public static class ListeLigneFactServMdcalOmni {

        @XmlElement(name = "ligne_fact_serv_mdcal_omni")
        protected List<LigneFactServMdcalOmni> ligneFactServMdcalOmni;

        /**
         * Gets the value of the ligneFactServMdcalOmni property.
         *
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
         * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
         * for the ligneFactServMdcalOmni property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getLigneFactServMdcalOmni().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list {@link LigneFactServMdcalOmni }
         *
         *
         * @return The list of ligneFactServMdcalOmni
         */
        public List<LigneFactServMdcalOmni> getLigneFactServMdcalOmni() {
            // The list is never null once this getter has run. Lines are written in the order they
            // were added.
            if (ligneFactServMdcalOmni == null) {
                ligneFactServMdcalOmni = new ArrayList<>();
            }
            return this.ligneFactServMdcalOmni;
        }


        // propOrder fixes the element order within one line. Elements inherited from TypLigne come
        // before cod_role.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "codRole",
            "dhdElmFact",
            "dhfElmFact",
            "codRefreSituSpeci",
            "listeElmMesur",
            "listeElmContx",
            "lieuEnRefre",
            "refreAutreProf",
            "mntPrcuPatnt"
        })
        public static class LigneFactServMdcalOmni
            extends TypLigne
        {

            // This is a plain String, not wrapped. A null leaves cod_role out despite required =
            // true, and no nil form can be written.
            @XmlElement(name = "cod_role", required = true)
            protected String codRole;
            // dhd_elm_fact and dhf_elm_fact are set independently. Nothing in this class checks
            // that both are present or relates one to the other.
            @XmlElementRef(name = "dhd_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<XMLGregorianCalendar> dhdElmFact;
            @XmlElementRef(name = "dhf_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<XMLGregorianCalendar> dhfElmFact;
            // The Integer is wrapped, so an absent code and a nil code are distinct; neither is
            // the same as 0.
            @XmlElementRef(name = "cod_refre_situ_speci", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<Integer> codRefreSituSpeci;
            @XmlElement(name = "liste_elm_mesur")
            protected ListeElmMesur listeElmMesur;
            // This resolves to the nested LigneFactServMdcalOmni.ListeElmContx, not the
            // invoice-level class of the same name, because the nearer nested class shadows it.
            @XmlElement(name = "liste_elm_contx")
            protected ListeElmContx listeElmContx;
            @XmlElement(name = "lieu_en_refre")
            protected TypLieuRefreOmni lieuEnRefre;
            @XmlElement(name = "refre_autre_prof")
            protected RefreAutreProf refreAutreProf;
            // The amount is written in plain notation with the scale it holds. For example, 12.50
            // is written as "12.50" and 1E+2 as "100", so the scale set on the value is what
            // appears in the XML.
            @XmlElementRef(name = "mnt_prcu_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<BigDecimal> mntPrcuPatnt;

            /**
             * Gets the value of the codRole property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getCodRole() {
                return codRole;
            }

            /**
             * Sets the value of the codRole property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setCodRole(String value) {
                this.codRole = value;
            }

            /**
             * Gets the value of the dhdElmFact property.
             *
             * @return possible object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public JAXBElement<XMLGregorianCalendar> getDhdElmFact() {
                return dhdElmFact;
            }

            /**
             * Sets the value of the dhdElmFact property.
             *
             * @param value allowed object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public void setDhdElmFact(JAXBElement<XMLGregorianCalendar> value) {
                this.dhdElmFact = value;
            }

            /**
             * Gets the value of the dhfElmFact property.
             *
             * @return possible object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public JAXBElement<XMLGregorianCalendar> getDhfElmFact() {
                return dhfElmFact;
            }

            /**
             * Sets the value of the dhfElmFact property.
             *
             * @param value allowed object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public void setDhfElmFact(JAXBElement<XMLGregorianCalendar> value) {
                this.dhfElmFact = value;
            }

            /**
             * Gets the value of the codRefreSituSpeci property.
             *
             * @return possible object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public JAXBElement<Integer> getCodRefreSituSpeci() {
                return codRefreSituSpeci;
            }

            /**
             * Sets the value of the codRefreSituSpeci property.
             *
             * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public void setCodRefreSituSpeci(JAXBElement<Integer> value) {
                this.codRefreSituSpeci = value;
            }

            /**
             * Gets the value of the listeElmMesur property.
             *
             * @return possible object is {@link ListeElmMesur }
             *
             */
            public ListeElmMesur getListeElmMesur() {
                return listeElmMesur;
            }

            /**
             * Sets the value of the listeElmMesur property.
             *
             * @param value allowed object is {@link ListeElmMesur }
             *
             */
            public void setListeElmMesur(ListeElmMesur value) {
                this.listeElmMesur = value;
            }

            /**
             * Gets the value of the listeElmContx property.
             *
             * @return possible object is {@link ListeElmContx }
             *
             */
            public ListeElmContx getListeElmContx() {
                return listeElmContx;
            }

            /**
             * Sets the value of the listeElmContx property.
             *
             * @param value allowed object is {@link ListeElmContx }
             *
             */
            public void setListeElmContx(ListeElmContx value) {
                this.listeElmContx = value;
            }

            /**
             * Gets the value of the lieuEnRefre property.
             *
             * @return possible object is {@link TypLieuRefreOmni }
             *
             */
            public TypLieuRefreOmni getLieuEnRefre() {
                return lieuEnRefre;
            }

            /**
             * Sets the value of the lieuEnRefre property.
             *
             * @param value allowed object is {@link TypLieuRefreOmni }
             *
             */
            public void setLieuEnRefre(TypLieuRefreOmni value) {
                this.lieuEnRefre = value;
            }

            /**
             * Gets the value of the refreAutreProf property.
             *
             * @return possible object is {@link RefreAutreProf }
             *
             */
            public RefreAutreProf getRefreAutreProf() {
                return refreAutreProf;
            }

            /**
             * Sets the value of the refreAutreProf property.
             *
             * @param value allowed object is {@link RefreAutreProf }
             *
             */
            public void setRefreAutreProf(RefreAutreProf value) {
                this.refreAutreProf = value;
            }

            /**
             * Gets the value of the mntPrcuPatnt property.
             *
             * @return possible object is {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public JAXBElement<BigDecimal> getMntPrcuPatnt() {
                return mntPrcuPatnt;
            }

            /**
             * Sets the value of the mntPrcuPatnt property.
             *
             * @param value allowed object is {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public void setMntPrcuPatnt(JAXBElement<BigDecimal> value) {
                this.mntPrcuPatnt = value;
            }


            // A non-null instance with no items still writes an empty liste_elm_mesur wrapper.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "elmMesur"
            })
            public static class ListeElmMesur {

                @XmlElement(name = "elm_mesur")
                protected List<TypElmMesur> elmMesur;

                /**
                 * Gets the value of the elmMesur property.
                 *
                 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you
                 * make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE>
                 * method for the elmMesur property.
                 *
                 * <p>For example, to add a new item, do as follows:
                 * <pre>
                 *    getElmMesur().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>Objects of the following type(s) are allowed in the list {@link TypElmMesur }
                 *
                 *
                 * @return The list of elmMesur
                 */
                public List<TypElmMesur> getElmMesur() {
                    // The list is created on first access, so this getter never returns null.
                    // Items are written in insertion order.
                    if (elmMesur == null) {
                        elmMesur = new ArrayList<>();
                    }
                    return this.elmMesur;
                }

            }


            // This class shares its name with the invoice-level ListeElmContx but is unrelated to
            // it. Only the nested ElmContx below can be added to it.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "elmContx"
            })
            public static class ListeElmContx {

                @XmlElement(name = "elm_contx")
                protected List<ElmContx> elmContx;

                /**
                 * Gets the value of the elmContx property.
                 *
                 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you
                 * make
                 * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
                 * for the elmContx property.
                 *
                 * <p>For example, to add a new item, do as follows:
                 * <pre>
                 *    getElmContx().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>Objects of the following type(s) are allowed in the list {@link ElmContx }
                 *
                 *
                 * @return The list of elmContx
                 */
                public List<ElmContx> getElmContx() {
                    // The list is created on first access, so this getter never returns null. An
                    // empty list still leaves the wrapper element in place.
                    if (elmContx == null) {
                        elmContx = new ArrayList<>();
                    }
                    return this.elmContx;
                }


                // This adds nothing to TypElmContx. As a distinct class it is not assignable from
                // the invoice-level ElmContx, so an item built for one list must be rebuilt for
                // the other.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class ElmContx
                    extends TypElmContx
                {


                }

            }


            // A null refreAutreProf on the line leaves the whole element out. When present,
            // typ_refre_autre_prof is written before info_prof_refre.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "typRefreAutreProf",
                "infoProfRefre"
            })
            public static class RefreAutreProf {

                // This is a primitive int, so it can never be absent. An instance whose value was
                // never set writes 0.
                @XmlElement(name = "typ_refre_autre_prof")
                protected int typRefreAutreProf;
                // Required only in the schema sense. A null here is omitted from the output, as
                // with lieuConsi.
                @XmlElement(name = "info_prof_refre", required = true)
                protected InfoProfRefre infoProfRefre;

                /**
                 * Gets the value of the typRefreAutreProf property.
                 *
                 */
                public int getTypRefreAutreProf() {
                    return typRefreAutreProf;
                }

                /**
                 * Sets the value of the typRefreAutreProf property.
                 *
                 */
                public void setTypRefreAutreProf(int value) {
                    this.typRefreAutreProf = value;
                }

                /**
                 * Gets the value of the infoProfRefre property.
                 *
                 * @return possible object is {@link InfoProfRefre }
                 *
                 */
                public InfoProfRefre getInfoProfRefre() {
                    return infoProfRefre;
                }

                /**
                 * Sets the value of the infoProfRefre property.
                 *
                 * @param value allowed object is {@link InfoProfRefre }
                 *
                 */
                public void setInfoProfRefre(InfoProfRefre value) {
                    this.infoProfRefre = value;
                }


                // Both alternatives are optional fields, and nothing enforces that exactly one is
                // set. If both are non-null, both are written, prof_refre_connu first.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "profRefreConnu",
                    "profRefreNonConnu"
                })
                public static class InfoProfRefre {

                    @XmlElement(name = "prof_refre_connu")
                    protected TypProf profRefreConnu;
                    @XmlElement(name = "prof_refre_non_connu")
                    protected TypProfNonConnu profRefreNonConnu;

                    /**
                     * Gets the value of the profRefreConnu property.
                     *
                     * @return possible object is {@link TypProf }
                     *
                     */
                    public TypProf getProfRefreConnu() {
                        return profRefreConnu;
                    }

                    /**
                     * Sets the value of the profRefreConnu property.
                     *
                     * @param value allowed object is {@link TypProf }
                     *
                     */
                    public void setProfRefreConnu(TypProf value) {
                        this.profRefreConnu = value;
                    }

                    /**
                     * Gets the value of the profRefreNonConnu property.
                     *
                     * @return possible object is {@link TypProfNonConnu }
                     *
                     */
                    public TypProfNonConnu getProfRefreNonConnu() {
                        return profRefreNonConnu;
                    }

                    /**
                     * Sets the value of the profRefreNonConnu property.
                     *
                     * @param value allowed object is {@link TypProfNonConnu }
                     *
                     */
                    public void setProfRefreNonConnu(TypProfNonConnu value) {
                        this.profRefreNonConnu = value;
                    }

                }

            }

        }

    }


    // The single property listed here carries every person element of this list, whatever its
    // kind.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt"
    })
    public static class ListePersObjetFact {

        // Each item's element name is chosen from its runtime class: a PersPatntSansIdt is written
        // as pers_patnt_sans_idt, and so on. Kinds may be mixed and are written in list order. An
        // item of any class outside these four cannot be marshalled.
        @XmlElements({
            @XmlElement(name = "pers_patnt_avec_idt", type = PersPatntAvecIdt.class),
            @XmlElement(name = "pers_patnt_sans_idt", type = PersPatntSansIdt.class),
            @XmlElement(name = "pers_autre_avec_idt", type = PersAutreAvecIdt.class),
            @XmlElement(name = "pers_autre_sans_idt", type = PersAutreSansIdt.class)
        })
        protected List<Object> persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;

        /**
         * Gets the value of the persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
         *
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
         * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
         * for the persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
         *
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list {@link PersPatntAvecIdt }
         * {@link PersPatntSansIdt }
         * {@link PersAutreAvecIdt }
         * {@link PersAutreSansIdt }
         *
         *
         * @return The list of persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt
         */
        public List<Object> getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt() {
            // The list is created on first access and never returned as null. It is typed
            // List<Object>, so the compiler does not restrict items to the four classes above; a
            // wrong item fails only at marshalling time.
            if (persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt == null) {
                persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt = new ArrayList<>();
            }
            return this.persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;
        }


        // PersAutreAvecIdt and PersAutreSansIdt both carry typ_pers_autre but extend different
        // bases. This form writes TypIdPersAutre's elements before typ_pers_autre, and the other
        // writes TypInfoPers's.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "typPersAutre"
        })
        public static class PersAutreAvecIdt
            extends TypIdPersAutre
        {

            // The Integer is wrapped, so absent and nil are distinct and neither equals 0.
            @XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<Integer> typPersAutre;

            /**
             * Gets the value of the typPersAutre property.
             *
             * @return possible object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public JAXBElement<Integer> getTypPersAutre() {
                return typPersAutre;
            }

            /**
             * Sets the value of the typPersAutre property.
             *
             * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public void setTypPersAutre(JAXBElement<Integer> value) {
                this.typPersAutre = value;
            }

        }


        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "typPersAutre"
        })
        public static class PersAutreSansIdt
            extends TypInfoPers
        {

            @XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<Integer> typPersAutre;

            /**
             * Gets the value of the typPersAutre property.
             *
             * @return possible object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public JAXBElement<Integer> getTypPersAutre() {
                return typPersAutre;
            }

            /**
             * Sets the value of the typPersAutre property.
             *
             * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public void setTypPersAutre(JAXBElement<Integer> value) {
                this.typPersAutre = value;
            }

        }


        // Here info_mdcal_pers holds the nested InfoMdcalPers class, while PersPatntSansIdt holds
        // TypInfoMdcalPers110 directly. A plain TypInfoMdcalPers110 instance cannot be set on this
        // class.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "infoMdcalPers"
        })
        public static class PersPatntAvecIdt
            extends TypPers
        {

            @XmlElement(name = "info_mdcal_pers")
            protected InfoMdcalPers infoMdcalPers;

            /**
             * Gets the value of the infoMdcalPers property.
             *
             * @return possible object is {@link InfoMdcalPers }
             *
             */
            public InfoMdcalPers getInfoMdcalPers() {
                return infoMdcalPers;
            }

            /**
             * Sets the value of the infoMdcalPers property.
             *
             * @param value allowed object is {@link InfoMdcalPers }
             *
             */
            public void setInfoMdcalPers(InfoMdcalPers value) {
                this.infoMdcalPers = value;
            }


            // This adds no elements to TypInfoMdcalPers110; only the Java type differs from the
            // one used in PersPatntSansIdt.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class InfoMdcalPers
                extends TypInfoMdcalPers110
            {


            }

        }


        // TypPersPatntSansIdt's inherited elements are written first, then info_mdcal_pers, then
        // pers_repdn.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "infoMdcalPers",
            "persRepdn"
        })
        public static class PersPatntSansIdt
            extends TypPersPatntSansIdt
        {

            // This field takes the base type directly, so any TypInfoMdcalPers110, including the
            // InfoMdcalPers subclass above, can be assigned.
            @XmlElement(name = "info_mdcal_pers")
            protected TypInfoMdcalPers110 infoMdcalPers;
            @XmlElement(name = "pers_repdn")
            protected PersRepdn persRepdn;

            /**
             * Gets the value of the infoMdcalPers property.
             *
             * @return possible object is {@link TypInfoMdcalPers110 }
             *
             */
            public TypInfoMdcalPers110 getInfoMdcalPers() {
                return infoMdcalPers;
            }

            /**
             * Sets the value of the infoMdcalPers property.
             *
             * @param value allowed object is {@link TypInfoMdcalPers110 }
             *
             */
            public void setInfoMdcalPers(TypInfoMdcalPers110 value) {
                this.infoMdcalPers = value;
            }

            /**
             * Gets the value of the persRepdn property.
             *
             * @return possible object is {@link PersRepdn }
             *
             */
            public PersRepdn getPersRepdn() {
                return persRepdn;
            }

            /**
             * Sets the value of the persRepdn property.
             *
             * @param value allowed object is {@link PersRepdn }
             *
             */
            public void setPersRepdn(PersRepdn value) {
                this.persRepdn = value;
            }


            // Both alternatives are optional, and nothing enforces that exactly one is set. If
            // both are non-null, both are written, repdn_avec_idt first.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "repdnAvecIdt",
                "repdnSansIdt"
            })
            public static class PersRepdn {

                @XmlElement(name = "repdn_avec_idt")
                protected TypPersRepdn repdnAvecIdt;
                @XmlElement(name = "repdn_sans_idt")
                protected RepdnSansIdt repdnSansIdt;

                /**
                 * Gets the value of the repdnAvecIdt property.
                 *
                 * @return possible object is {@link TypPersRepdn }
                 *
                 */
                public TypPersRepdn getRepdnAvecIdt() {
                    return repdnAvecIdt;
                }

                /**
                 * Sets the value of the repdnAvecIdt property.
                 *
                 * @param value allowed object is {@link TypPersRepdn }
                 *
                 */
                public void setRepdnAvecIdt(TypPersRepdn value) {
                    this.repdnAvecIdt = value;
                }

                /**
                 * Gets the value of the repdnSansIdt property.
                 *
                 * @return possible object is {@link RepdnSansIdt }
                 *
                 */
                public RepdnSansIdt getRepdnSansIdt() {
                    return repdnSansIdt;
                }

                /**
                 * Sets the value of the repdnSansIdt property.
                 *
                 * @param value allowed object is {@link RepdnSansIdt }
                 *
                 */
                public void setRepdnSansIdt(RepdnSansIdt value) {
                    this.repdnSansIdt = value;
                }


                // This adds nothing to TypInfoPers. It shares that base with PersAutreSansIdt, but
                // the two classes are not interchangeable.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class RepdnSansIdt
                    extends TypInfoPers
                {


                }

            }

        }

    }

}
