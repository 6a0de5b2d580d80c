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
 * Informations médicales complémentaires.
 * 
 * <p>Classe Java pour typ_info_mdcal_pers_1_1_0 complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_info_mdcal_pers_1_1_0"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_diagn_mdcal" minOccurs="0"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}evene_pers_objet_fact" minOccurs="0"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}per_sej_pers_lieu" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_info_mdcal_pers_1_1_0", propOrder = {"listeDiagnMdcal", "evenePersObjetFact", "perSejPersLieu"})
@XmlSeeAlso({ FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers.class })
public class TypInfoMdcalPers110 {

    // With FIELD access JAXB reads and writes these fields directly and bypasses the accessors
    // below. Any check added to a setter will not run on parsed input. The field names must stay
    // equal to the propOrder entries. propOrder fixes the output order as liste_diagn_mdcal,
    // evene_pers_objet_fact, per_sej_pers_lieu.
    @XmlElement(name = "liste_diagn_mdcal")
    protected ListeDiagnMdcal listeDiagnMdcal;
    // All three elements are optional. A null field writes no element, and an absent element
    // leaves the field null after unmarshalling.
    @XmlElement(name = "evene_pers_objet_fact")
    protected EvenePersObjetFact evenePersObjetFact;
    @XmlElement(name = "per_sej_pers_lieu")
    protected PerSejPersLieu perSejPersLieu;

    /**
     * Obtient la valeur de la propriété listeDiagnMdcal.
     * 
     * @return
     *     possible object is
     *     {@link ListeDiagnMdcal }
     *     
     */
    public ListeDiagnMdcal getListeDiagnMdcal() {
        // Null when liste_diagn_mdcal was absent, so check it before reaching into the diagnosis
        // list.
        return listeDiagnMdcal;
    }

    /**
     * Définit la valeur de la propriété listeDiagnMdcal.
     * 
     * @param value
     *     allowed object is
     *     {@link ListeDiagnMdcal }
     *     
     */
    public void setListeDiagnMdcal(ListeDiagnMdcal value) {
        this.listeDiagnMdcal = value;
    }

    /**
     * Obtient la valeur de la propriété evenePersObjetFact.
     * 
     * @return
     *     possible object is
     *     {@link EvenePersObjetFact }
     *     
     */
    public EvenePersObjetFact getEvenePersObjetFact() {
        return evenePersObjetFact;
    }

    /**
     * Définit la valeur de la propriété evenePersObjetFact.
     * 
     * @param value
     *     allowed object is
     *     {@link EvenePersObjetFact }
     *     
     */
    public void setEvenePersObjetFact(EvenePersObjetFact value) {
        this.evenePersObjetFact = value;
    }

    /**
     * Obtient la valeur de la propriété perSejPersLieu.
     * 
     * @return
     *     possible object is
     *     {@link PerSejPersLieu }
     *     
     */
    public PerSejPersLieu getPerSejPersLieu() {
        return perSejPersLieu;
    }

    /**
     * Définit la valeur de la propriété perSejPersLieu.
     * 
     * @param value
     *     allowed object is
     *     {@link PerSejPersLieu }
     *     
     */
    public void setPerSejPersLieu(PerSejPersLieu value) {
        this.perSejPersLieu = value;
    }


    /**
     * Date et type de l'événement vécu par la personne.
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
     *         &lt;element name="typ_evene_pers" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *         &lt;element name="dat_evene_pers" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "typEvenePers", "datEvenePers" })
    public static class EvenePersObjetFact {

        // required=true is not enforced when marshalling without a schema. A null value here is
        // simply left out of the output instead of raising an error.
        @XmlElement(name = "typ_evene_pers", required = true)
        protected String typEvenePers;
        // Both elements are plain fields, not JAXBElement. Null means the element is omitted, and
        // there is no way to write an explicit nil date.
        @XmlElement(name = "dat_evene_pers", required = true)
        protected XMLGregorianCalendar datEvenePers;

        /**
         * Obtient la valeur de la propriété typEvenePers.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getTypEvenePers() {
            return typEvenePers;
        }

        /**
         * Définit la valeur de la propriété typEvenePers.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setTypEvenePers(String value) {
            this.typEvenePers = value;
        }

        /**
         * Obtient la valeur de la propriété datEvenePers.
         * 
         * @return
         *     possible object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public XMLGregorianCalendar getDatEvenePers() {
            // Returns the stored calendar itself, not a copy. Changing the returned object changes
            // this instance.
            return datEvenePers;
        }

        /**
         * Définit la valeur de la propriété datEvenePers.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLGregorianCalendar }
         *     
         */
        public void setDatEvenePers(XMLGregorianCalendar value) {
            this.datEvenePers = value;
        }

    }


    /**
     * Liste des diagnostics médicaux.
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
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}diagn_mdcal" maxOccurs="unbounded" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "diagnMdcal" })
    public static class ListeDiagnMdcal {

        // The field stays null until the getter is first called. There is no setter, so the
        // content changes only through the returned list. Entries are written in list order, and
        // duplicates are kept and written twice.
        @XmlElement(name = "diagn_mdcal")
        protected List<TypDiagnMdcal110> diagnMdcal;

        /**
         * Gets the value of the diagnMdcal property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the diagnMdcal property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDiagnMdcal().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link TypDiagnMdcal110 }
         * 
         * 
         */
        public List<TypDiagnMdcal110> getDiagnMdcal() {
            // Creating the list lazily means the getter never returns null, even after
            // unmarshalling a liste_diagn_mdcal with no diagn_mdcal children. With an empty list
            // the wrapper element is still written, just with no children.
            if (diagnMdcal == null) {
                diagnMdcal = new ArrayList<TypDiagnMdcal110>();
            }
            return this.diagnMdcal;
        }

    }


    /**
     * Dates d'entrée et de sortie de la personne au lieu où sont
     *                     dispensés les services médicaux.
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
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}dat_entre_pers_lieu" minOccurs="0"/&gt;
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}dat_sorti_pers_lieu" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "datEntrePersLieu", "datSortiPersLieu" })
    public static class PerSejPersLieu {

        // JAXBElement lets a caller tell two cases apart: a date that is absent (null field) and
        // one that is present but nil (a wrapper whose isNil() is true, written as
        // xsi:nil="true"). The wrapper's own QName is what gets written, so build it with
        // dat_entre_pers_lieu in urn:ramq-gouv-qc-ca:RFP.
        @XmlElementRef(name = "dat_entre_pers_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<XMLGregorianCalendar> datEntrePersLieu;
        // Same rules as the entry date. Nothing here checks that the exit date follows the entry
        // date, or that one is set when the other is.
        @XmlElementRef(name = "dat_sorti_pers_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<XMLGregorianCalendar> datSortiPersLieu;

        /**
         * Obtient la valeur de la propriété datEntrePersLieu.
         * 
         * @return
         *     possible object is
         *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         *     
         */
        public JAXBElement<XMLGregorianCalendar> getDatEntrePersLieu() {
            // Returns null when the element was absent. Call getValue() only after checking the
            // wrapper, since a nil wrapper holds a null value.
            return datEntrePersLieu;
        }

        /**
         * Définit la valeur de la propriété datEntrePersLieu.
         * 
         * @param value
         *     allowed object is
         *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         *     
         */
        public void setDatEntrePersLieu(JAXBElement<XMLGregorianCalendar> value) {
            this.datEntrePersLieu = value;
        }

        /**
         * Obtient la valeur de la propriété datSortiPersLieu.
         * 
         * @return
         *     possible object is
         *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         *     
         */
        public JAXBElement<XMLGregorianCalendar> getDatSortiPersLieu() {
            return datSortiPersLieu;
        }

        /**
         * Définit la valeur de la propriété datSortiPersLieu.
         * 
         * @param value
         *     allowed object is
         *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
         *     
         */
        public void setDatSortiPersLieu(JAXBElement<XMLGregorianCalendar> value) {
            this.datSortiPersLieu = value;
        }

    }

}
