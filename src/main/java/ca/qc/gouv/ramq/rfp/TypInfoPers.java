package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Informations sommaires sur la personne sans identifiant dont la date de naissance est une estimation.
 * 
 * <p>Classe Java pour typ_info_pers complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_info_pers"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="nom_pers" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="pre_pers" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}dat_naiss_pers" minOccurs="0"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}cod_sexe_pers" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_info_pers", propOrder = { "nomPers", "prePers", "datNaissPers", "codSexePers" })
@XmlSeeAlso({ FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt.class, FactServMdcalOmni200.ListePersObjetFact.PersAutreSansIdt.class, FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt.class, FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt.class, FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt.class, FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt.class, FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt.class, FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt.class })
public class TypInfoPers {

    // FIELD access with propOrder fixes the output order: nom_pers, pre_pers, dat_naiss_pers,
    // cod_sexe_pers. @XmlSeeAlso adds the listed nested classes to any JAXBContext built from this
    // class, so they are bound without being named elsewhere.
    @XmlElement(name = "nom_pers", required = true)
    protected String nomPers;
    // Name and first name are required plain Strings. JAXB does not check required=true on
    // marshal, so a null value just drops the element.
    @XmlElement(name = "pre_pers", required = true)
    protected String prePers;
    // Birth date and sex code go through JAXBElement. A null field omits the element, while a
    // wrapper with nil set writes it as xsi:nil="true".
    @XmlElementRef(name = "dat_naiss_pers", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> datNaissPers;
    // The wrapped Integer can be null for a nil element. Unboxing getValue() straight into an int
    // would then throw NullPointerException.
    @XmlElementRef(name = "cod_sexe_pers", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<Integer> codSexePers;

    /**
     * Obtient la valeur de la propriété nomPers.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomPers() {
        return nomPers;
    }

    /**
     * Définit la valeur de la propriété nomPers.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomPers(String value) {
        this.nomPers = value;
    }

    /**
     * Obtient la valeur de la propriété prePers.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrePers() {
        return prePers;
    }

    /**
     * Définit la valeur de la propriété prePers.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrePers(String value) {
        this.prePers = value;
    }

    /**
     * Obtient la valeur de la propriété datNaissPers.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public JAXBElement<XMLGregorianCalendar> getDatNaissPers() {
        // Returns the wrapper as stored. The calendar inside is shared with this object.
        return datNaissPers;
    }

    /**
     * Définit la valeur de la propriété datNaissPers.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *     
     */
    public void setDatNaissPers(JAXBElement<XMLGregorianCalendar> value) {
        this.datNaissPers = value;
    }

    /**
     * Obtient la valeur de la propriété codSexePers.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public JAXBElement<Integer> getCodSexePers() {
        return codSexePers;
    }

    /**
     * Définit la valeur de la propriété codSexePers.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public void setCodSexePers(JAXBElement<Integer> value) {
        this.codSexePers = value;
    }

}
