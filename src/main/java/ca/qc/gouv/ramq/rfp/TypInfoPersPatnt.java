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
 * Informations sommaires sur la personne sans identifiant.
 * La date de naissance est une estimation (ou exacte) et obligatoire contrairement à typ_info_pers.
 * 
 * <p>Classe Java pour typ_info_pers_patnt complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_info_pers_patnt"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="nom_pers" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}pre_pers" minOccurs="0"/&gt;
 *         &lt;element name="dat_naiss_pers" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *         &lt;element name="cod_sexe_pers" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_info_pers_patnt", propOrder = { "nomPers", "prePers", "datNaissPers", "codSexePers" })
@XmlSeeAlso({ TypPersPatntSansIdt.InfoPersPatnt.class, TypPersPatntSansIdtDenta.InfoPersPatnt.class })
public class TypInfoPersPatnt {

    // The optional/required split is the reverse of TypInfoPers. Here only pre_pers is a
    // JAXBElement (optional or nil), while the birth date and sex code are mandatory plain fields.
    @XmlElement(name = "nom_pers", required = true)
    protected String nomPers;
    @XmlElementRef(name = "pre_pers", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<String> prePers;
    // A null birth date is dropped on marshal rather than rejected, even though required=true.
    @XmlElement(name = "dat_naiss_pers", required = true)
    protected XMLGregorianCalendar datNaissPers;
    // As a primitive int it defaults to 0 and is always written. A missing cod_sexe_pers on input
    // therefore reads back as 0, indistinguishable from an explicit 0.
    @XmlElement(name = "cod_sexe_pers")
    protected int codSexePers;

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
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPrePers() {
        // Null means pre_pers was absent. A nil wrapper means it was present but empty.
        return prePers;
    }

    /**
     * Définit la valeur de la propriété prePers.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPrePers(JAXBElement<String> value) {
        this.prePers = value;
    }

    /**
     * Obtient la valeur de la propriété datNaissPers.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDatNaissPers() {
        // Returns the stored calendar reference; mutating it changes this object.
        return datNaissPers;
    }

    /**
     * Définit la valeur de la propriété datNaissPers.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDatNaissPers(XMLGregorianCalendar value) {
        this.datNaissPers = value;
    }

    /**
     * Obtient la valeur de la propriété codSexePers.
     * 
     */
    public int getCodSexePers() {
        return codSexePers;
    }

    /**
     * Définit la valeur de la propriété codSexePers.
     * 
     */
    public void setCodSexePers(int value) {
        this.codSexePers = value;
    }

}
