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
 * Facturer la prise en charge de services médicaux.
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lieuConsi", "listePersObjetFact", "noAutor", "dhdPerTravProf", "dhdInterAutreMd",
        "listeElmContx", "indFactAssocDr", "listeLigneFactServMdcalOmni" })
public class FactServMdcalOmni extends TypFact {

    // Fields are read and written directly because of FIELD access, so logic added to a getter or
    // setter never changes what is marshalled or unmarshalled. Elements come out in propOrder
    // order, not field order, and the content inherited from TypFact comes before all of them.
    // Reordering propOrder changes the element sequence that receivers validate against.
    @XmlElement(name = "lieu_consi", required = true)
    protected FactServMdcalOmni.LieuConsi lieuConsi;
    // The same null check applies to every wrapper property: a null field omits the element. A
    // non-null wrapper with an empty list still writes an empty element.
    @XmlElement(name = "liste_pers_objet_fact")
    protected FactServMdcalOmni.ListePersObjetFact listePersObjetFact;
    // A null field leaves no_autor out of the document. A JAXBElement writes the element under its
    // own QName, so the wrapper must carry the local name no_autor in the urn:ramq-gouv-qc-ca:RFP
    // namespace, or it will not map to this property. A wrapper marked nil writes the element with
    // xsi:nil instead of a value, so "absent" and "nil" stay distinct here.
    @XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<String> noAutor;
    // Only the fields that are set on the calendar are written. A value with no time fields comes
    // out as a date, and one with no timezone carries no offset. Set exactly the fields the
    // receiver expects.
    @XmlElementRef(name = "dhd_per_trav_prof", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> dhdPerTravProf;
    @XmlElementRef(name = "dhd_inter_autre_md", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> dhdInterAutreMd;
    @XmlElement(name = "liste_elm_contx")
    protected FactServMdcalOmni.ListeElmContx listeElmContx;
    // Like the other JAXBElement properties, null omits the element, and a wrapped Boolean is
    // written as true or false.
    @XmlElementRef(name = "ind_fact_assoc_dr", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<Boolean> indFactAssocDr;
    // The required flag only describes the schema rule. A null here is omitted, not rejected,
    // unless a schema is set on the marshaller, and the same holds for lieu_consi.
    @XmlElement(name = "liste_ligne_fact_serv_mdcal_omni", required = true)
    protected FactServMdcalOmni.ListeLigneFactServMdcalOmni listeLigneFactServMdcalOmni;

    /**
     * Gets the value of the lieuConsi property.
     * 
     * @return possible object is {@link FactServMdcalOmni.LieuConsi }
     * 
     */
    public FactServMdcalOmni.LieuConsi getLieuConsi() {
        return lieuConsi;
    }

    /**
     * Sets the value of the lieuConsi property.
     * 
     * @param value allowed object is {@link FactServMdcalOmni.LieuConsi }
     * 
     */
    public void setLieuConsi(FactServMdcalOmni.LieuConsi value) {
        this.lieuConsi = value;
    }

    /**
     * Gets the value of the listePersObjetFact property.
     * 
     * @return possible object is {@link FactServMdcalOmni.ListePersObjetFact }
     * 
     */
    public FactServMdcalOmni.ListePersObjetFact getListePersObjetFact() {
        return listePersObjetFact;
    }

    /**
     * Sets the value of the listePersObjetFact property.
     * 
     * @param value allowed object is {@link FactServMdcalOmni.ListePersObjetFact }
     * 
     */
    public void setListePersObjetFact(FactServMdcalOmni.ListePersObjetFact value) {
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
     * @return possible object is {@link FactServMdcalOmni.ListeElmContx }
     * 
     */
    public FactServMdcalOmni.ListeElmContx getListeElmContx() {
        return listeElmContx;
    }

    /**
     * Sets the value of the listeElmContx property.
     * 
     * @param value allowed object is {@link FactServMdcalOmni.ListeElmContx }
     * 
     */
    public void setListeElmContx(FactServMdcalOmni.ListeElmContx value) {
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
     * @return possible object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni }
     * 
     */
    public FactServMdcalOmni.ListeLigneFactServMdcalOmni getListeLigneFactServMdcalOmni() {
        return listeLigneFactServMdcalOmni;
    }

    /**
     * Sets the value of the listeLigneFactServMdcalOmni property.
     * 
     * @param value allowed object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni }
     * 
     */
    public void setListeLigneFactServMdcalOmni(FactServMdcalOmni.ListeLigneFactServMdcalOmni value) {
        this.listeLigneFactServMdcalOmni = value;
    }

    /**
     * Informations sur le lieu physique ou le lieu géographique où ce sont déroulés les services médicaux facturés.
     * 
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "lieuPhys", "lieuGeo" })
    public static class LieuConsi {

        // Both places are optional, and nothing here stops both being set or both being null. Each
        // non-null one is written, physical place first.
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

    /**
     * Liste d'éléments de contexte de type couple "attribut:valeur".
     * 
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "elmContx" })
    public static class ListeElmContx {

        // Items here are the outer ElmContx type, which adds cod_fact_lie_elm_contx. The
        // line-level ListeElmContx is a separate class, so the two cannot be swapped even though
        // they share element names.
        @XmlElement(name = "elm_contx")
        protected List<FactServMdcalOmni.ListeElmContx.ElmContx> elmContx;

        /**
         * Gets the value of the elmContx property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the elmContx property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getElmContx().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list {@link FactServMdcalOmni.ListeElmContx.ElmContx }
         * 
         * 
         */
        public List<FactServMdcalOmni.ListeElmContx.ElmContx> getElmContx() {
            // The list is created on first access. Merely calling this getter leaves a non-null
            // empty list, which writes no elm_contx items. The wrapper itself is still written
            // once it is set on the parent.
            if (elmContx == null) {
                elmContx = new ArrayList<FactServMdcalOmni.ListeElmContx.ElmContx>();
            }
            // This is the live list: adding, removing or clearing here changes what gets
            // marshalled. There is no setter, so replace contents through this list. Order in the
            // list is the order in the output.
            return this.elmContx;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
         *       &lt;sequence>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}cod_fact_lie_elm_contx" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/extension>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "codFactLieElmContx" })
        public static class ElmContx extends TypElmContx {

            // The content of TypElmContx is written before this element, because extension content
            // follows base content. A null wrapper omits the code, and a BigInteger keeps any
            // number of digits.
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

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "ligneFactServMdcalOmni" })
    public static class ListeLigneFactServMdcalOmni {

        // Each invoice line is written in list order, so the position of a line in this list is
        // its position in the document.
        @XmlElement(name = "ligne_fact_serv_mdcal_omni")
        protected List<FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni> ligneFactServMdcalOmni;

        /**
         * Gets the value of the ligneFactServMdcalOmni property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ligneFactServMdcalOmni property.
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni }
         * 
         */
        public List<FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni> getLigneFactServMdcalOmni() {
            // Lazily created like the other list getters, so a freshly built wrapper serializes
            // with no lines until items are added here.
            if (ligneFactServMdcalOmni == null) {
                ligneFactServMdcalOmni = new ArrayList<FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni>();
            }
            return this.ligneFactServMdcalOmni;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "codRole", "dhdElmFact", "dhfElmFact", "codRefreSituSpeci", "listeElmMesur",
                "listeElmContx", "lieuEnRefre", "refreAutreProf", "mntPrcuPatnt" })
        public static class LigneFactServMdcalOmni extends TypLigneServMdcal {

            // A plain String, not a JAXBElement, so this element cannot be written as nil. Null
            // omits it, and an empty string writes an empty element. It is written after the
            // content inherited from TypLigneServMdcal.
            @XmlElement(name = "cod_role", required = true)
            protected String codRole;
            // The start and end values are stored independently. Nothing here checks that one
            // precedes the other, or that both are present.
            @XmlElementRef(name = "dhd_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<XMLGregorianCalendar> dhdElmFact;
            @XmlElementRef(name = "dhf_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<XMLGregorianCalendar> dhfElmFact;
            // A wrapped Integer. Null omits the element, and there is no range check on the value.
            @XmlElementRef(name = "cod_refre_situ_speci", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<Integer> codRefreSituSpeci;
            // The wrapper holds TypElmMesur items directly. Setting a wrapper whose list is empty
            // still writes an empty liste_elm_mesur element.
            @XmlElement(name = "liste_elm_mesur")
            protected FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur listeElmMesur;
            // This is the line-level context list, not FactServMdcalOmni.ListeElmContx. Its items
            // carry no cod_fact_lie_elm_contx element.
            @XmlElement(name = "liste_elm_contx")
            protected FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx listeElmContx;
            @XmlElement(name = "lieu_en_refre")
            protected TypLieuRefreOmni lieuEnRefre;
            @XmlElement(name = "refre_autre_prof")
            protected FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf refreAutreProf;
            // A BigDecimal is written in plain notation with its scale kept. For example, 12.50 is
            // written as 12.50, not 12.5, and 1E+2 is written as 100.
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
             * @return possible object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur }
             * 
             */
            public FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur getListeElmMesur() {
                return listeElmMesur;
            }

            /**
             * Sets the value of the listeElmMesur property.
             * 
             * @param value allowed object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur }
             * 
             */
            public void setListeElmMesur(FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur value) {
                this.listeElmMesur = value;
            }

            /**
             * Gets the value of the listeElmContx property.
             * 
             * @return possible object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx }
             * 
             */
            public FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx getListeElmContx() {
                return listeElmContx;
            }

            /**
             * Sets the value of the listeElmContx property.
             * 
             * @param value allowed object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx }
             * 
             */
            public void setListeElmContx(FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx value) {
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
             * @return possible object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf }
             * 
             */
            public FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf getRefreAutreProf() {
                return refreAutreProf;
            }

            /**
             * Sets the value of the refreAutreProf property.
             * 
             * @param value allowed object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf }
             * 
             */
            public void setRefreAutreProf(FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf value) {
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

            /**
             * <p>
             * Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "elmContx" })
            public static class ListeElmContx {

                // The line-level ElmContx adds no fields, so its output is exactly the content of
                // TypElmContx under the name elm_contx.
                @XmlElement(name = "elm_contx")
                protected List<FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx> elmContx;

                /**
                 * Gets the value of the elmContx property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the elmContx property.
                 * 
                 */
                public List<FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx> getElmContx() {
                    // First access creates an empty list. An empty list writes no elm_contx
                    // children under this line's context wrapper.
                    if (elmContx == null) {
                        elmContx = new ArrayList<FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx>();
                    }
                    return this.elmContx;
                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class ElmContx extends TypElmContx {

                }

            }

            /**
             * <p>
             * Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "elmMesur" })
            public static class ListeElmMesur {

                // Lazily created; items are TypElmMesur written as elm_mesur, in list order.
                @XmlElement(name = "elm_mesur")
                protected List<TypElmMesur> elmMesur;

                /**
                 * Gets the value of the elmMesur property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the elmMesur property.
                 * 
                 */
                public List<TypElmMesur> getElmMesur() {
                    if (elmMesur == null) {
                        elmMesur = new ArrayList<TypElmMesur>();
                    }
                    return this.elmMesur;
                }

            }

            /**
             * <p>
             * Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "typRefreAutreProf", "infoProfRefre" })
            public static class RefreAutreProf {

                // A primitive int cannot be absent. The element is always written, and an unset
                // value goes out as 0.
                @XmlElement(name = "typ_refre_autre_prof")
                protected int typRefreAutreProf;
                // Required in the schema only. When the parent refre_autre_prof is present and
                // this is null, the element is silently omitted unless a schema is set on the
                // marshaller.
                @XmlElement(name = "info_prof_refre", required = true)
                protected FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre;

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
                 * @return possible object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre }
                 * 
                 */
                public FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre getInfoProfRefre() {
                    return infoProfRefre;
                }

                /**
                 * Sets the value of the infoProfRefre property.
                 * 
                 * @param value allowed object is {@link FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre }
                 * 
                 */
                public void setInfoProfRefre(FactServMdcalOmni.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre value) {
                    this.infoProfRefre = value;
                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "profRefreConnu", "profRefreNonConnu" })
                public static class InfoProfRefre {

                    // The known and unknown referrer fields are independent. Nothing here keeps
                    // exactly one set. Each non-null one is written, known first.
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

    /**
     * Information sur les participants reliés à la facturation.
     * 
     * <p>
     * Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt" })
    public static class ListePersObjetFact {

        // The element name of each item is chosen from its runtime class: PersPatntAvecIdt writes
        // pers_patnt_avec_idt, and so on for the other three. An item of any other class cannot be
        // mapped when marshalling. The four kinds may be mixed and repeated, and are written in
        // list order.
        @XmlElements({ @XmlElement(name = "pers_patnt_avec_idt", type = FactServMdcalOmni.ListePersObjetFact.PersPatntAvecIdt.class), @XmlElement(name = "pers_patnt_sans_idt", type = FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.class), @XmlElement(name = "pers_autre_avec_idt", type = FactServMdcalOmni.ListePersObjetFact.PersAutreAvecIdt.class), @XmlElement(name = "pers_autre_sans_idt", type = FactServMdcalOmni.ListePersObjetFact.PersAutreSansIdt.class) })
        protected List<Object> persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;

        /**
         * Gets the rest of the content model.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the rest of the content model property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list {@link FactServMdcalOmni.ListePersObjetFact.PersPatntAvecIdt } {@link FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt } {@link FactServMdcalOmni.ListePersObjetFact.PersAutreAvecIdt } {@link FactServMdcalOmni.ListePersObjetFact.PersAutreSansIdt }
         * 
         * 
         */
        public List<Object> getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt() {
            // A live list created on first access. It is typed List<Object>, so the compiler
            // accepts any item, and only the four nested person classes are valid.
            if (persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt == null) {
                persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt = new ArrayList<Object>();
            }
            return this.persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_pers_autre">
         *       &lt;sequence>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}typ_pers_autre" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/extension>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "typPersAutre" })
        public static class PersAutreAvecIdt extends TypIdPersAutre {

            // This element follows the content inherited from TypIdPersAutre. PersAutreSansIdt
            // declares the same typ_pers_autre element over a different base, so the two person
            // kinds differ only in their inherited content.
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

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
         *       &lt;sequence>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}typ_pers_autre" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/extension>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "typPersAutre" })
        public static class PersAutreSansIdt extends TypInfoPers {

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

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers">
         *       &lt;sequence>
         *         &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/extension>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "infoMdcalPers" })
        public static class PersPatntAvecIdt extends TypPers {

            // Written after the content inherited from TypPers. A null value omits
            // info_mdcal_pers.
            @XmlElement(name = "info_mdcal_pers")
            protected TypInfoMdcalPers infoMdcalPers;

            /**
             * Gets the value of the infoMdcalPers property.
             * 
             * @return possible object is {@link TypInfoMdcalPers }
             * 
             */
            public TypInfoMdcalPers getInfoMdcalPers() {
                return infoMdcalPers;
            }

            /**
             * Sets the value of the infoMdcalPers property.
             * 
             * @param value allowed object is {@link TypInfoMdcalPers }
             * 
             */
            public void setInfoMdcalPers(TypInfoMdcalPers value) {
                this.infoMdcalPers = value;
            }

        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "infoMdcalPers", "persRepdn" })
        public static class PersPatntSansIdt extends TypPersPatntSansIdt {

            // Medical info is written before pers_repdn. Each is optional, and null omits it.
            @XmlElement(name = "info_mdcal_pers")
            protected TypInfoMdcalPers infoMdcalPers;
            @XmlElement(name = "pers_repdn")
            protected FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn;

            /**
             * Gets the value of the infoMdcalPers property.
             * 
             * @return possible object is {@link TypInfoMdcalPers }
             * 
             */
            public TypInfoMdcalPers getInfoMdcalPers() {
                return infoMdcalPers;
            }

            /**
             * Sets the value of the infoMdcalPers property.
             * 
             * @param value allowed object is {@link TypInfoMdcalPers }
             * 
             */
            public void setInfoMdcalPers(TypInfoMdcalPers value) {
                this.infoMdcalPers = value;
            }

            /**
             * Gets the value of the persRepdn property.
             * 
             * @return possible object is {@link FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
             * 
             */
            public FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn getPersRepdn() {
                return persRepdn;
            }

            /**
             * Sets the value of the persRepdn property.
             * 
             * @param value allowed object is {@link FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn }
             * 
             */
            public void setPersRepdn(FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn value) {
                this.persRepdn = value;
            }

            /**
             * <p>
             * Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "repdnAvecIdt", "repdnSansIdt" })
            public static class PersRepdn {

                // The identified and unidentified representative fields are independent. Both may
                // be set, and each non-null one is written, repdn_avec_idt first.
                @XmlElement(name = "repdn_avec_idt")
                protected TypPersRepdn repdnAvecIdt;
                @XmlElement(name = "repdn_sans_idt")
                protected FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt repdnSansIdt;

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
                 * @return possible object is {@link FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
                 * 
                 */
                public FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt getRepdnSansIdt() {
                    return repdnSansIdt;
                }

                /**
                 * Sets the value of the repdnSansIdt property.
                 * 
                 * @param value allowed object is {@link FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt }
                 * 
                 */
                public void setRepdnSansIdt(FactServMdcalOmni.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt value) {
                    this.repdnSansIdt = value;
                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 * <p>The following schema fragment specifies the expected content contained within this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
                 *     &lt;/extension>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class RepdnSansIdt extends TypInfoPers {

                }

            }

        }

    }

}
