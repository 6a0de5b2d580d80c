package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Information médicale reliée à la personne.
 * 
 * <p>Java class for typ_info_mdcal_pers complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_info_mdcal_pers", propOrder = {
    "listeDiagnMdcal",
    "evenePersObjetFact",
    "perSejPersLieu"
})
@XmlSeeAlso({
    // The nested InfoMdcalPers class is registered here so that a context built from this type can
    // bind it.
    FactServMdcalOmni200 .ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers.class
})
public class TypInfoMdcalPers {

    // None of the three elements is required. Each field stays null until set, and a null one is
    // left out when marshalling.
    @XmlElement(name = "liste_diagn_mdcal")
    protected TypInfoMdcalPers.ListeDiagnMdcal listeDiagnMdcal;
    @XmlElement(name = "evene_pers_objet_fact")
    protected TypInfoMdcalPers.EvenePersObjetFact evenePersObjetFact;
    @XmlElement(name = "per_sej_pers_lieu")
    protected TypInfoMdcalPers.PerSejPersLieu perSejPersLieu;

    /**
     * Gets the value of the listeDiagnMdcal property.
     * 
     * @return possible object is {@link TypInfoMdcalPers.ListeDiagnMdcal }
     */
    public TypInfoMdcalPers.ListeDiagnMdcal getListeDiagnMdcal() {
        return listeDiagnMdcal;
    }

    /**
     * Sets the value of the listeDiagnMdcal property.
     * 
     * @param value allowed object is {@link TypInfoMdcalPers.ListeDiagnMdcal }
     */
    public void setListeDiagnMdcal(TypInfoMdcalPers.ListeDiagnMdcal value) {
        this.listeDiagnMdcal = value;
    }

    /**
     * Gets the value of the evenePersObjetFact property.
     * 
     * @return possible object is {@link TypInfoMdcalPers.EvenePersObjetFact }
     */
    public TypInfoMdcalPers.EvenePersObjetFact getEvenePersObjetFact() {
        return evenePersObjetFact;
    }

    /**
     * Sets the value of the evenePersObjetFact property.
     * 
     * @param value allowed object is {@link TypInfoMdcalPers.EvenePersObjetFact }
     */
    public void setEvenePersObjetFact(TypInfoMdcalPers.EvenePersObjetFact value) {
        this.evenePersObjetFact = value;
    }

    /**
     * Gets the value of the perSejPersLieu property.
     * 
     * @return possible object is {@link TypInfoMdcalPers.PerSejPersLieu }
     */
    public TypInfoMdcalPers.PerSejPersLieu getPerSejPersLieu() {
        return perSejPersLieu;
    }

    /**
     * Sets the value of the perSejPersLieu property.
     * 
     * @param value allowed object is {@link TypInfoMdcalPers.PerSejPersLieu }
     */
    public void setPerSejPersLieu(TypInfoMdcalPers.PerSejPersLieu value) {
        this.perSejPersLieu = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "typEvenePers",
        "datEvenePers"
    })
    public static class EvenePersObjetFact {

        // This has the same two elements as TypEvenePersObjetFact, but it is a separate nested
        // class with no schema name of its own. A TypEvenePersObjetFact instance cannot be stored
        // in evenePersObjetFact.
        @XmlElement(name = "typ_evene_pers", required = true)
        protected String typEvenePers;
        @XmlElement(name = "dat_evene_pers", required = true)
        protected XMLGregorianCalendar datEvenePers;

        /**
         * Gets the value of the typEvenePers property.
         * 
         * @return possible object is {@link String }
         */
        public String getTypEvenePers() {
            return typEvenePers;
        }

        /**
         * Sets the value of the typEvenePers property.
         * 
         * @param value allowed object is {@link String }
         */
        public void setTypEvenePers(String value) {
            this.typEvenePers = value;
        }

        /**
         * Gets the value of the datEvenePers property.
         * 
         * @return possible object is {@link XMLGregorianCalendar }
         */
        public XMLGregorianCalendar getDatEvenePers() {
            // This returns the stored mutable calendar, not a copy.
            return datEvenePers;
        }

        /**
         * Sets the value of the datEvenePers property.
         * 
         * @param value allowed object is {@link XMLGregorianCalendar }
         */
        public void setDatEvenePers(XMLGregorianCalendar value) {
            this.datEvenePers = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "diagnMdcal"
    })
    public static class ListeDiagnMdcal {

        // Each item is written as one diagn_mdcal element inside liste_diagn_mdcal, in list order.
        @XmlElement(name = "diagn_mdcal")
        protected List<TypDiagnMdcal> diagnMdcal;

        /**
         * Gets the value of the diagnMdcal property.
         * 
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present in the JAXB object. This is why there is not a <CODE>set</CODE> method for the diagnMdcal property.
         * 
         * <p>For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getDiagnMdcal().add(newItem);
         * </pre>
         * 
         * <p>Objects of the following type(s) are allowed in the list {@link TypDiagnMdcal }
         * 
         */
        public List<TypDiagnMdcal> getDiagnMdcal() {
            // The list is created on first access, so this getter never returns null. An empty
            // list writes no diagn_mdcal elements, but the wrapper is still written if
            // listeDiagnMdcal is set.
            if (diagnMdcal == null) {
                diagnMdcal = new ArrayList<TypDiagnMdcal>();
            }
            // The live list is returned. There is no setter, so items are added or removed through
            // this list.
            return this.diagnMdcal;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "datEntrePersLieu",
        "datSortiPersLieu"
    })
    public static class PerSejPersLieu {

        // The value is held as a JAXBElement so that an absent element, shown by a null field, can
        // be told apart from one that is present but nil, whose JAXBElement reports isNil. The
        // reference resolves through an element declaration for this name and namespace, which the
        // context must know.
        @XmlElementRef(name = "dat_entre_pers_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<XMLGregorianCalendar> datEntrePersLieu;
        // This is set independently of datEntrePersLieu and follows the same rules for absent and
        // nil values.
        @XmlElementRef(name = "dat_sorti_pers_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<XMLGregorianCalendar> datSortiPersLieu;

        /**
         * Gets the value of the datEntrePersLieu property.
         * 
         * @return possible object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         */
        public JAXBElement<XMLGregorianCalendar> getDatEntrePersLieu() {
            return datEntrePersLieu;
        }

        /**
         * Sets the value of the datEntrePersLieu property.
         * 
         * @param value allowed object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         */
        public void setDatEntrePersLieu(JAXBElement<XMLGregorianCalendar> value) {
            // Passing null removes the element. To send it as nil, pass a JAXBElement whose nil
            // flag is set.
            this.datEntrePersLieu = value;
        }

        /**
         * Gets the value of the datSortiPersLieu property.
         * 
         * @return possible object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         */
        public JAXBElement<XMLGregorianCalendar> getDatSortiPersLieu() {
            return datSortiPersLieu;
        }

        /**
         * Sets the value of the datSortiPersLieu property.
         * 
         * @param value allowed object is {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         */
        public void setDatSortiPersLieu(JAXBElement<XMLGregorianCalendar> value) {
            this.datSortiPersLieu = value;
        }

    }

}
