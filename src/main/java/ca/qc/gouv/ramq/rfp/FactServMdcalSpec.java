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
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_fact"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="lieu_consi"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;choice&gt;
 *                     &lt;element name="lieu_phys" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_phys_spec"/&gt;
 *                     &lt;element name="lieu_geo" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_geo_spec"/&gt;
 *                   &lt;/choice&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="liste_pers_objet_fact" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;sequence&gt;
 *                     &lt;sequence&gt;
 *                       &lt;sequence&gt;
 *                         &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
 *                           &lt;element name="pers_patnt_avec_idt"&gt;
 *                             &lt;complexType&gt;
 *                               &lt;complexContent&gt;
 *                                 &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers"&gt;
 *                                   &lt;sequence&gt;
 *                                     &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/&gt;
 *                                     &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *                                   &lt;/sequence&gt;
 *                                 &lt;/extension&gt;
 *                               &lt;/complexContent&gt;
 *                             &lt;/complexType&gt;
 *                           &lt;/element&gt;
 *                           &lt;element name="pers_patnt_sans_idt"&gt;
 *                             &lt;complexType&gt;
 *                               &lt;complexContent&gt;
 *                                 &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers_patnt_sans_idt"&gt;
 *                                   &lt;sequence&gt;
 *                                     &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/&gt;
 *                                     &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *                                     &lt;element name="pers_repdn" minOccurs="0"&gt;
 *                                       &lt;complexType&gt;
 *                                         &lt;complexContent&gt;
 *                                           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                             &lt;choice&gt;
 *                                               &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/&gt;
 *                                               &lt;element name="repdn_sans_idt"&gt;
 *                                                 &lt;complexType&gt;
 *                                                   &lt;complexContent&gt;
 *                                                     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
 *                                                     &lt;/extension&gt;
 *                                                   &lt;/complexContent&gt;
 *                                                 &lt;/complexType&gt;
 *                                               &lt;/element&gt;
 *                                             &lt;/choice&gt;
 *                                           &lt;/restriction&gt;
 *                                         &lt;/complexContent&gt;
 *                                       &lt;/complexType&gt;
 *                                     &lt;/element&gt;
 *                                   &lt;/sequence&gt;
 *                                 &lt;/extension&gt;
 *                               &lt;/complexContent&gt;
 *                             &lt;/complexType&gt;
 *                           &lt;/element&gt;
 *                           &lt;element name="pers_autre_avec_idt"&gt;
 *                             &lt;complexType&gt;
 *                               &lt;complexContent&gt;
 *                                 &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_pers_autre"&gt;
 *                                   &lt;sequence&gt;
 *                                     &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                                   &lt;/sequence&gt;
 *                                 &lt;/extension&gt;
 *                               &lt;/complexContent&gt;
 *                             &lt;/complexType&gt;
 *                           &lt;/element&gt;
 *                           &lt;element name="pers_autre_sans_idt"&gt;
 *                             &lt;complexType&gt;
 *                               &lt;complexContent&gt;
 *                                 &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
 *                                   &lt;sequence&gt;
 *                                     &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                                   &lt;/sequence&gt;
 *                                 &lt;/extension&gt;
 *                               &lt;/complexContent&gt;
 *                             &lt;/complexType&gt;
 *                           &lt;/element&gt;
 *                         &lt;/choice&gt;
 *                       &lt;/sequence&gt;
 *                     &lt;/sequence&gt;
 *                   &lt;/sequence&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="no_autor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="dhd_per_trav_prof" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="dhd_inter_autre_md" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="liste_elm_contx" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="elm_contx" maxOccurs="unbounded" minOccurs="0"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/extension&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="ind_fact_assoc_dr" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="liste_ligne_fact_serv_mdcal_spec"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="ligne_fact_serv_mdcal_spec" maxOccurs="unbounded" minOccurs="0"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                             &lt;element name="dhd_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *                             &lt;element name="dhf_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *                             &lt;element name="cod_refre_situ_speci" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *                             &lt;element name="liste_elm_mesur" minOccurs="0"&gt;
 *                               &lt;complexType&gt;
 *                                 &lt;complexContent&gt;
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                     &lt;sequence&gt;
 *                                       &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded" minOccurs="0"/&gt;
 *                                     &lt;/sequence&gt;
 *                                   &lt;/restriction&gt;
 *                                 &lt;/complexContent&gt;
 *                               &lt;/complexType&gt;
 *                             &lt;/element&gt;
 *                             &lt;element name="liste_elm_contx" minOccurs="0"&gt;
 *                               &lt;complexType&gt;
 *                                 &lt;complexContent&gt;
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                     &lt;sequence&gt;
 *                                       &lt;element name="elm_contx" maxOccurs="unbounded" minOccurs="0"&gt;
 *                                         &lt;complexType&gt;
 *                                           &lt;complexContent&gt;
 *                                             &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
 *                                             &lt;/extension&gt;
 *                                           &lt;/complexContent&gt;
 *                                         &lt;/complexType&gt;
 *                                       &lt;/element&gt;
 *                                     &lt;/sequence&gt;
 *                                   &lt;/restriction&gt;
 *                                 &lt;/complexContent&gt;
 *                               &lt;/complexType&gt;
 *                             &lt;/element&gt;
 *                             &lt;element name="lieu_en_refre" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_spec" minOccurs="0"/&gt;
 *                             &lt;element name="refre_autre_prof" minOccurs="0"&gt;
 *                               &lt;complexType&gt;
 *                                 &lt;complexContent&gt;
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                     &lt;sequence&gt;
 *                                       &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *                                       &lt;element name="info_prof_refre"&gt;
 *                                         &lt;complexType&gt;
 *                                           &lt;complexContent&gt;
 *                                             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                               &lt;choice&gt;
 *                                                 &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/&gt;
 *                                                 &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/&gt;
 *                                               &lt;/choice&gt;
 *                                             &lt;/restriction&gt;
 *                                           &lt;/complexContent&gt;
 *                                         &lt;/complexType&gt;
 *                                       &lt;/element&gt;
 *                                       &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *                                     &lt;/sequence&gt;
 *                                   &lt;/restriction&gt;
 *                                 &lt;/complexContent&gt;
 *                               &lt;/complexType&gt;
 *                             &lt;/element&gt;
 *                             &lt;element name="mnt_prcu_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *                             &lt;element name="cod_omim" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/extension&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lieuConsi", "listePersObjetFact", "noAutor", "dhdPerTravProf", "dhdInterAutreMd", "listeElmContx", "indFactAssocDr", "listeLigneFactServMdcalSpec" })
public class FactServMdcalSpec
    extends TypFact {

    // JAXB binds fields directly here (XmlAccessType.FIELD), so logic added to any getter or
    // setter is bypassed during marshalling and unmarshalling. The propOrder entries are field
    // names: renaming a field without updating propOrder makes the JAXBContext fail to build.
    // Elements inherited from TypFact are written before all of these, then lieu_consi first. The
    // setter takes null and nothing in this class checks required = true, so callers must set a
    // LieuConsi before marshalling.
    @XmlElement(name = "lieu_consi", required = true)
    protected LieuConsi lieuConsi;
    // A null field omits liste_pers_objet_fact altogether. A non-null wrapper with an empty list
    // writes an empty element. The two give different documents even though both carry no person.
    @XmlElement(name = "liste_pers_objet_fact")
    protected ListePersObjetFact listePersObjetFact;
    // Optional elements held as JAXBElement have three states. A null field omits the element. A
    // JAXBElement with a value writes it. A JAXBElement marked nil writes an empty element flagged
    // xsi:nil. The name and namespace given here must match an element declaration registered with
    // the JAXBContext, or the context cannot be built.
    @XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<String> noAutor;
    // XMLGregorianCalendar keeps only the fields that were set. A value without a timezone is
    // written without one, and comparing it with a value that has one can yield INDETERMINATE
    // rather than an order.
    @XmlElementRef(name = "dhd_per_trav_prof", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> dhdPerTravProf;
    // A null field omits dhd_inter_autre_md. As with dhd_per_trav_prof, the timezone part is
    // written only when it was set on the value.
    @XmlElementRef(name = "dhd_inter_autre_md", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<XMLGregorianCalendar> dhdInterAutreMd;
    // This refers to FactServMdcalSpec.ListeElmContx, whose ElmContx items add codFactLieElmContx.
    // The same simple name inside LigneFactServMdcalSpec is a different class without that field,
    // and the two are not assignable to each other.
    @XmlElement(name = "liste_elm_contx")
    protected ListeElmContx listeElmContx;
    // The flag is a Boolean wrapped in a JAXBElement rather than a primitive, so absent, nil, true
    // and false stay distinct. Do not read an absent element as false.
    @XmlElementRef(name = "ind_fact_assoc_dr", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<Boolean> indFactAssocDr;
    // The wrapper is required, but its list may be empty because ligne_fact_serv_mdcal_spec has
    // minOccurs 0. An empty wrapper marshals as an empty element, while a null field drops the
    // element entirely, which the schema does not allow. This is the last element in propOrder,
    // after ind_fact_assoc_dr.
    @XmlElement(name = "liste_ligne_fact_serv_mdcal_spec", required = true)
    protected ListeLigneFactServMdcalSpec listeLigneFactServMdcalSpec;

    /**
     * Gets the value of the lieuConsi property.
     *
     * @return
     *     possible object is
     *     {@link LieuConsi }
     *
     */
    public LieuConsi getLieuConsi() {
        // Returns the field itself, which is null until set or unmarshalled. The schema requires
        // this value, but a new instance still starts out null.
        return lieuConsi;
    }

    /**
     * Sets the value of the lieuConsi property.
     *
     * @param value
     *     allowed object is
     *     {@link LieuConsi }
     *
     */
    public void setLieuConsi(LieuConsi value) {
        // Stores the given reference without copying, so later changes to the passed object show
        // up here. Null is accepted.
        this.lieuConsi = value;
    }

    /**
     * Gets the value of the listePersObjetFact property.
     *
     * @return
     *     possible object is
     *     {@link ListePersObjetFact }
     *
     */
    public ListePersObjetFact getListePersObjetFact() {
        // Null when liste_pers_objet_fact was absent from the input or never set.
        return listePersObjetFact;
    }

    /**
     * Sets the value of the listePersObjetFact property.
     *
     * @param value
     *     allowed object is
     *     {@link ListePersObjetFact }
     *
     */
    public void setListePersObjetFact(ListePersObjetFact value) {
        // Keeps the reference as given. Passing null removes liste_pers_objet_fact from the
        // output.
        this.listePersObjetFact = value;
    }

    /**
     * Gets the value of the noAutor property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getNoAutor() {
        // Null means the element was absent. A non-null JAXBElement may still be nil, so check
        // isNil before using getValue.
        return noAutor;
    }

    /**
     * Sets the value of the noAutor property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setNoAutor(JAXBElement<String> value) {
        // Passing null omits no_autor. To send it as nil, pass a JAXBElement marked nil instead.
        this.noAutor = value;
    }

    /**
     * Gets the value of the dhdPerTravProf property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public JAXBElement<XMLGregorianCalendar> getDhdPerTravProf() {
        // Null means absent. A returned JAXBElement may be nil, with no calendar inside.
        return dhdPerTravProf;
    }

    /**
     * Sets the value of the dhdPerTravProf property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public void setDhdPerTravProf(JAXBElement<XMLGregorianCalendar> value) {
        // The calendar is stored by reference inside the JAXBElement, so changing it afterwards
        // changes what is marshalled.
        this.dhdPerTravProf = value;
    }

    /**
     * Gets the value of the dhdInterAutreMd property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public JAXBElement<XMLGregorianCalendar> getDhdInterAutreMd() {
        // Null when dhd_inter_autre_md was absent. Check isNil before reading the value.
        return dhdInterAutreMd;
    }

    /**
     * Sets the value of the dhdInterAutreMd property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
     *
     */
    public void setDhdInterAutreMd(JAXBElement<XMLGregorianCalendar> value) {
        // Passing null drops the element. A nil JAXBElement keeps it, flagged xsi:nil.
        this.dhdInterAutreMd = value;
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
        // Null when liste_elm_contx was absent at the invoice level.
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
        // Stores the reference. Null removes the invoice-level liste_elm_contx.
        this.listeElmContx = value;
    }

    /**
     * Gets the value of the indFactAssocDr property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     *
     */
    public JAXBElement<Boolean> getIndFactAssocDr() {
        // Null means the element was absent, which is not the same as false.
        return indFactAssocDr;
    }

    /**
     * Sets the value of the indFactAssocDr property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Boolean }{@code >}
     *
     */
    public void setIndFactAssocDr(JAXBElement<Boolean> value) {
        // Passing null omits ind_fact_assoc_dr. Wrap the value in a JAXBElement to send true,
        // false or nil.
        this.indFactAssocDr = value;
    }

    /**
     * Gets the value of the listeLigneFactServMdcalSpec property.
     *
     * @return
     *     possible object is
     *     {@link ListeLigneFactServMdcalSpec }
     *
     */
    public ListeLigneFactServMdcalSpec getListeLigneFactServMdcalSpec() {
        // Returns null until set, even though the schema requires the element.
        return listeLigneFactServMdcalSpec;
    }

    /**
     * Sets the value of the listeLigneFactServMdcalSpec property.
     *
     * @param value
     *     allowed object is
     *     {@link ListeLigneFactServMdcalSpec }
     *
     */
    public void setListeLigneFactServMdcalSpec(ListeLigneFactServMdcalSpec value) {
        // Stores the reference. Null removes a required element from the output.
        this.listeLigneFactServMdcalSpec = value;
    }


    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;choice&gt;
     *           &lt;element name="lieu_phys" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_phys_spec"/&gt;
     *           &lt;element name="lieu_geo" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_geo_spec"/&gt;
     *         &lt;/choice&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "lieuPhys", "lieuGeo" })
    public static class LieuConsi {

        // The schema choice allows exactly one of lieu_phys and lieu_geo, but the two fields are
        // independent and setting one never clears the other. If both are set, both elements are
        // written, lieu_phys first per propOrder. If neither is set, an empty lieu_consi is
        // written. Callers must keep exactly one of them non-null.
        @XmlElement(name = "lieu_phys")
        protected TypLieuPhysSpec lieuPhys;
        // This is the second option of the lieu_consi choice. It should stay null whenever
        // lieuPhys is set.
        @XmlElement(name = "lieu_geo")
        protected TypLieuGeoSpec lieuGeo;

        /**
         * Gets the value of the lieuPhys property.
         *
         * @return
         *     possible object is
         *     {@link TypLieuPhysSpec }
         *
         */
        public TypLieuPhysSpec getLieuPhys() {
            // Null when the location came as lieu_geo or was never set.
            return lieuPhys;
        }

        /**
         * Sets the value of the lieuPhys property.
         *
         * @param value
         *     allowed object is
         *     {@link TypLieuPhysSpec }
         *
         */
        public void setLieuPhys(TypLieuPhysSpec value) {
            // This does not clear lieuGeo. Callers keep the choice exclusive.
            this.lieuPhys = value;
        }

        /**
         * Gets the value of the lieuGeo property.
         *
         * @return
         *     possible object is
         *     {@link TypLieuGeoSpec }
         *
         */
        public TypLieuGeoSpec getLieuGeo() {
            // Null when the location came as lieu_phys or was never set.
            return lieuGeo;
        }

        /**
         * Sets the value of the lieuGeo property.
         *
         * @param value
         *     allowed object is
         *     {@link TypLieuGeoSpec }
         *
         */
        public void setLieuGeo(TypLieuGeoSpec value) {
            // This does not clear lieuPhys. Set that one to null when switching to lieuGeo.
            this.lieuGeo = value;
        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="elm_contx" maxOccurs="unbounded" minOccurs="0"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/extension&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "elmContx" })
    public static class ListeElmContx {

        // The items are FactServMdcalSpec.ListeElmContx.ElmContx, which add codFactLieElmContx to
        // TypElmContx. The list is read and written in document order.
        @XmlElement(name = "elm_contx")
        protected List<ElmContx> elmContx;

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
         * Objects of the following type(s) are allowed in the list {@link ElmContx }
         *
         *
         */
        public List<ElmContx> getElmContx() {
            // Created lazily: the first call allocates, and every later call returns the same
            // list. A null field and an empty list marshal the same way, with liste_elm_contx
            // present and no elm_contx children.
            if (elmContx == null) {
                // This branch runs once per instance, and the list is then shared with every
                // caller.
                elmContx = new ArrayList<>();
            }
            return this.elmContx;
        }


        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/extension&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "codFactLieElmContx" })
        public static class ElmContx
            extends TypElmContx {

            // xs:integer has no bounds, which is why BigInteger is used. A value such as
            // 12345678901234567890 exceeds the range of long yet round-trips unchanged. A null
            // field omits cod_fact_lie_elm_contx; a nil JAXBElement writes it with xsi:nil.
            @XmlElementRef(name = "cod_fact_lie_elm_contx", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<BigInteger> codFactLieElmContx;

            /**
             * Gets the value of the codFactLieElmContx property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
             *
             */
            public JAXBElement<BigInteger> getCodFactLieElmContx() {
                // Null means absent. A nil JAXBElement means present without a value.
                return codFactLieElmContx;
            }

            /**
             * Sets the value of the codFactLieElmContx property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
             *
             */
            public void setCodFactLieElmContx(JAXBElement<BigInteger> value) {
                // Passing null omits cod_fact_lie_elm_contx for this item only.
                this.codFactLieElmContx = value;
            }

        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="ligne_fact_serv_mdcal_spec" maxOccurs="unbounded" minOccurs="0"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *                   &lt;element name="dhd_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
     *                   &lt;element name="dhf_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
     *                   &lt;element name="cod_refre_situ_speci" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
     *                   &lt;element name="liste_elm_mesur" minOccurs="0"&gt;
     *                     &lt;complexType&gt;
     *                       &lt;complexContent&gt;
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                           &lt;sequence&gt;
     *                             &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded" minOccurs="0"/&gt;
     *                           &lt;/sequence&gt;
     *                         &lt;/restriction&gt;
     *                       &lt;/complexContent&gt;
     *                     &lt;/complexType&gt;
     *                   &lt;/element&gt;
     *                   &lt;element name="liste_elm_contx" minOccurs="0"&gt;
     *                     &lt;complexType&gt;
     *                       &lt;complexContent&gt;
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                           &lt;sequence&gt;
     *                             &lt;element name="elm_contx" maxOccurs="unbounded" minOccurs="0"&gt;
     *                               &lt;complexType&gt;
     *                                 &lt;complexContent&gt;
     *                                   &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
     *                                   &lt;/extension&gt;
     *                                 &lt;/complexContent&gt;
     *                               &lt;/complexType&gt;
     *                             &lt;/element&gt;
     *                           &lt;/sequence&gt;
     *                         &lt;/restriction&gt;
     *                       &lt;/complexContent&gt;
     *                     &lt;/complexType&gt;
     *                   &lt;/element&gt;
     *                   &lt;element name="lieu_en_refre" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_spec" minOccurs="0"/&gt;
     *                   &lt;element name="refre_autre_prof" minOccurs="0"&gt;
     *                     &lt;complexType&gt;
     *                       &lt;complexContent&gt;
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                           &lt;sequence&gt;
     *                             &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *                             &lt;element name="info_prof_refre"&gt;
     *                               &lt;complexType&gt;
     *                                 &lt;complexContent&gt;
     *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                                     &lt;choice&gt;
     *                                       &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/&gt;
     *                                       &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/&gt;
     *                                     &lt;/choice&gt;
     *                                   &lt;/restriction&gt;
     *                                 &lt;/complexContent&gt;
     *                               &lt;/complexType&gt;
     *                             &lt;/element&gt;
     *                             &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
     *                           &lt;/sequence&gt;
     *                         &lt;/restriction&gt;
     *                       &lt;/complexContent&gt;
     *                     &lt;/complexType&gt;
     *                   &lt;/element&gt;
     *                   &lt;element name="mnt_prcu_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
     *                   &lt;element name="cod_omim" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/extension&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "ligneFactServMdcalSpec" })
    public static class ListeLigneFactServMdcalSpec {

        // Lines are kept in document order. The field stays null until the getter is first called
        // or unmarshalling fills it.
        @XmlElement(name = "ligne_fact_serv_mdcal_spec")
        protected List<LigneFactServMdcalSpec> ligneFactServMdcalSpec;

        /**
         * Gets the value of the ligneFactServMdcalSpec property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the ligneFactServMdcalSpec property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getLigneFactServMdcalSpec().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list {@link LigneFactServMdcalSpec }
         *
         *
         */
        public List<LigneFactServMdcalSpec> getLigneFactServMdcalSpec() {
            // The first call allocates the list, and later calls return that same instance. With
            // no items, the required wrapper is still written, as an empty element.
            if (ligneFactServMdcalSpec == null) {
                // This branch runs once per instance. Items added later are marshalled in
                // insertion order.
                ligneFactServMdcalSpec = new ArrayList<>();
            }
            return this.ligneFactServMdcalSpec;
        }


        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
         *         &lt;element name="dhd_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
         *         &lt;element name="dhf_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
         *         &lt;element name="cod_refre_situ_speci" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
         *         &lt;element name="liste_elm_mesur" minOccurs="0"&gt;
         *           &lt;complexType&gt;
         *             &lt;complexContent&gt;
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                 &lt;sequence&gt;
         *                   &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded" minOccurs="0"/&gt;
         *                 &lt;/sequence&gt;
         *               &lt;/restriction&gt;
         *             &lt;/complexContent&gt;
         *           &lt;/complexType&gt;
         *         &lt;/element&gt;
         *         &lt;element name="liste_elm_contx" minOccurs="0"&gt;
         *           &lt;complexType&gt;
         *             &lt;complexContent&gt;
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                 &lt;sequence&gt;
         *                   &lt;element name="elm_contx" maxOccurs="unbounded" minOccurs="0"&gt;
         *                     &lt;complexType&gt;
         *                       &lt;complexContent&gt;
         *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
         *                         &lt;/extension&gt;
         *                       &lt;/complexContent&gt;
         *                     &lt;/complexType&gt;
         *                   &lt;/element&gt;
         *                 &lt;/sequence&gt;
         *               &lt;/restriction&gt;
         *             &lt;/complexContent&gt;
         *           &lt;/complexType&gt;
         *         &lt;/element&gt;
         *         &lt;element name="lieu_en_refre" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_spec" minOccurs="0"/&gt;
         *         &lt;element name="refre_autre_prof" minOccurs="0"&gt;
         *           &lt;complexType&gt;
         *             &lt;complexContent&gt;
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                 &lt;sequence&gt;
         *                   &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
         *                   &lt;element name="info_prof_refre"&gt;
         *                     &lt;complexType&gt;
         *                       &lt;complexContent&gt;
         *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                           &lt;choice&gt;
         *                             &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/&gt;
         *                             &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/&gt;
         *                           &lt;/choice&gt;
         *                         &lt;/restriction&gt;
         *                       &lt;/complexContent&gt;
         *                     &lt;/complexType&gt;
         *                   &lt;/element&gt;
         *                   &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
         *                 &lt;/sequence&gt;
         *               &lt;/restriction&gt;
         *             &lt;/complexContent&gt;
         *           &lt;/complexType&gt;
         *         &lt;/element&gt;
         *         &lt;element name="mnt_prcu_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
         *         &lt;element name="cod_omim" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/extension&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "codRole", "dhdElmFact", "dhfElmFact", "codRefreSituSpeci", "listeElmMesur", "listeElmContx", "lieuEnRefre", "refreAutreProf", "mntPrcuPatnt", "codOmim" })
        public static class LigneFactServMdcalSpec
            extends TypLigne {

            // This is a plain String without a JAXBElement wrapper, so there is no nil state: null
            // omits cod_role. It is required, so callers must set it. It is written right after
            // the TypLigne content, first in this type's propOrder.
            @XmlElement(name = "cod_role", required = true)
            protected String codRole;
            // dhd_elm_fact and dhf_elm_fact are independent optional values. Nothing here checks
            // that both are present or that one precedes the other.
            @XmlElementRef(name = "dhd_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<XMLGregorianCalendar> dhdElmFact;
            // A null field omits dhf_elm_fact whether or not dhd_elm_fact is set. It is written
            // after dhd_elm_fact per propOrder.
            @XmlElementRef(name = "dhf_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<XMLGregorianCalendar> dhfElmFact;
            // An Integer in a JAXBElement, so absent and nil are kept apart from 0. A null field
            // omits cod_refre_situ_speci.
            @XmlElementRef(name = "cod_refre_situ_speci", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<Integer> codRefreSituSpeci;
            // A null field omits liste_elm_mesur. A set wrapper with no items writes an empty
            // element.
            @XmlElement(name = "liste_elm_mesur")
            protected ListeElmMesur listeElmMesur;
            // Inside LigneFactServMdcalSpec this ListeElmContx resolves to the nested
            // LigneFactServMdcalSpec.ListeElmContx, because the inner declaration shadows
            // FactServMdcalSpec.ListeElmContx. The two classes share a simple name but differ:
            // only the invoice-level one has items that carry codFactLieElmContx. Code outside
            // this file must use the qualified name to get the right one.
            @XmlElement(name = "liste_elm_contx")
            protected ListeElmContx listeElmContx;
            // A plain optional element: null omits lieu_en_refre and there is no nil state for it.
            // It comes after liste_elm_contx per propOrder.
            @XmlElement(name = "lieu_en_refre")
            protected TypLieuRefreSpec lieuEnRefre;
            // Optional as a whole. When present, its typ_refre_autre_prof is always written,
            // because that field is primitive.
            @XmlElement(name = "refre_autre_prof")
            protected RefreAutreProf refreAutreProf;
            // BigDecimal keeps the scale read from the document. A value of 10.5 and one of 10.50
            // are unequal under equals but equal under compareTo, so compare amounts with
            // compareTo. The scale is also written back as read, so 10.50 round-trips as 10.50.
            @XmlElementRef(name = "mnt_prcu_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<BigDecimal> mntPrcuPatnt;
            // cod_omim is xs:integer, so any size of whole number fits. For example,
            // 12345678901234567890 is kept exactly where an int or long would overflow. A null
            // field leaves the element out.
            @XmlElementRef(name = "cod_omim", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<BigInteger> codOmim;

            /**
             * Gets the value of the codRole property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getCodRole() {
                // Null when never set. There is no nil form for this element.
                return codRole;
            }

            /**
             * Sets the value of the codRole property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setCodRole(String value) {
                // Required by the schema. Null is accepted here but omits cod_role.
                this.codRole = value;
            }

            /**
             * Gets the value of the dhdElmFact property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public JAXBElement<XMLGregorianCalendar> getDhdElmFact() {
                // Null means absent. Check isNil before reading the calendar.
                return dhdElmFact;
            }

            /**
             * Sets the value of the dhdElmFact property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public void setDhdElmFact(JAXBElement<XMLGregorianCalendar> value) {
                // Null omits dhd_elm_fact. The calendar is held by reference.
                this.dhdElmFact = value;
            }

            /**
             * Gets the value of the dhfElmFact property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public JAXBElement<XMLGregorianCalendar> getDhfElmFact() {
                // Null means absent. Check isNil before reading the calendar.
                return dhfElmFact;
            }

            /**
             * Sets the value of the dhfElmFact property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
             *
             */
            public void setDhfElmFact(JAXBElement<XMLGregorianCalendar> value) {
                // Null omits dhf_elm_fact. The calendar is held by reference.
                this.dhfElmFact = value;
            }

            /**
             * Gets the value of the codRefreSituSpeci property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public JAXBElement<Integer> getCodRefreSituSpeci() {
                // Null means absent, which is distinct from a nil or a 0 value.
                return codRefreSituSpeci;
            }

            /**
             * Sets the value of the codRefreSituSpeci property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public void setCodRefreSituSpeci(JAXBElement<Integer> value) {
                // Null omits cod_refre_situ_speci.
                this.codRefreSituSpeci = value;
            }

            /**
             * Gets the value of the listeElmMesur property.
             *
             * @return
             *     possible object is
             *     {@link ListeElmMesur }
             *
             */
            public ListeElmMesur getListeElmMesur() {
                // Null when liste_elm_mesur was absent on this line.
                return listeElmMesur;
            }

            /**
             * Sets the value of the listeElmMesur property.
             *
             * @param value
             *     allowed object is
             *     {@link ListeElmMesur }
             *
             */
            public void setListeElmMesur(ListeElmMesur value) {
                // Stores the reference. Null removes liste_elm_mesur from this line.
                this.listeElmMesur = value;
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
                // Returns the line-level list wrapper, not the invoice-level one.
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
                // Accepts only the nested LigneFactServMdcalSpec.ListeElmContx.
                this.listeElmContx = value;
            }

            /**
             * Gets the value of the lieuEnRefre property.
             *
             * @return
             *     possible object is
             *     {@link TypLieuRefreSpec }
             *
             */
            public TypLieuRefreSpec getLieuEnRefre() {
                // Null when lieu_en_refre was absent.
                return lieuEnRefre;
            }

            /**
             * Sets the value of the lieuEnRefre property.
             *
             * @param value
             *     allowed object is
             *     {@link TypLieuRefreSpec }
             *
             */
            public void setLieuEnRefre(TypLieuRefreSpec value) {
                // Stores the reference. Null omits lieu_en_refre.
                this.lieuEnRefre = value;
            }

            /**
             * Gets the value of the refreAutreProf property.
             *
             * @return
             *     possible object is
             *     {@link RefreAutreProf }
             *
             */
            public RefreAutreProf getRefreAutreProf() {
                // Null when refre_autre_prof was absent.
                return refreAutreProf;
            }

            /**
             * Sets the value of the refreAutreProf property.
             *
             * @param value
             *     allowed object is
             *     {@link RefreAutreProf }
             *
             */
            public void setRefreAutreProf(RefreAutreProf value) {
                // Stores the reference. Null omits the whole refre_autre_prof block.
                this.refreAutreProf = value;
            }

            /**
             * Gets the value of the mntPrcuPatnt property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public JAXBElement<BigDecimal> getMntPrcuPatnt() {
                // Null means absent. A nil JAXBElement carries no amount.
                return mntPrcuPatnt;
            }

            /**
             * Sets the value of the mntPrcuPatnt property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public void setMntPrcuPatnt(JAXBElement<BigDecimal> value) {
                // The BigDecimal scale passed in is the scale written out.
                this.mntPrcuPatnt = value;
            }

            /**
             * Gets the value of the codOmim property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
             *
             */
            public JAXBElement<BigInteger> getCodOmim() {
                // Null means absent. Check isNil before reading the value.
                return codOmim;
            }

            /**
             * Sets the value of the codOmim property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
             *
             */
            public void setCodOmim(JAXBElement<BigInteger> value) {
                // Null omits cod_omim.
                this.codOmim = value;
            }


            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content contained within this class.
             *
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;sequence&gt;
             *         &lt;element name="elm_contx" maxOccurs="unbounded" minOccurs="0"&gt;
             *           &lt;complexType&gt;
             *             &lt;complexContent&gt;
             *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
             *               &lt;/extension&gt;
             *             &lt;/complexContent&gt;
             *           &lt;/complexType&gt;
             *         &lt;/element&gt;
             *       &lt;/sequence&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "elmContx" })
            public static class ListeElmContx {

                // The items are the nested ElmContx that adds nothing to TypElmContx, a different
                // class from the invoice-level ElmContx of the same simple name.
                @XmlElement(name = "elm_contx")
                protected List<ElmContx> elmContx;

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
                 * Objects of the following type(s) are allowed in the list {@link ElmContx }
                 *
                 *
                 */
                public List<ElmContx> getElmContx() {
                    // Allocated on first call only. Before that the field may be null, for example
                    // after unmarshalling a liste_elm_contx that has no elm_contx children.
                    if (elmContx == null) {
                        // This branch runs only while the field is null, so it allocates at most
                        // once per instance.
                        elmContx = new ArrayList<>();
                    }
                    return this.elmContx;
                }


                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content contained within this class.
                 *
                 * <pre>
                 * &lt;complexType&gt;
                 *   &lt;complexContent&gt;
                 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx"&gt;
                 *     &lt;/extension&gt;
                 *   &lt;/complexContent&gt;
                 * &lt;/complexType&gt;
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class ElmContx
                    extends TypElmContx {


                }

            }


            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content contained within this class.
             *
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;sequence&gt;
             *         &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded" minOccurs="0"/&gt;
             *       &lt;/sequence&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "elmMesur" })
            public static class ListeElmMesur {

                // Items are TypElmMesur instances, written in list order as repeated elm_mesur
                // elements.
                @XmlElement(name = "elm_mesur")
                protected List<TypElmMesur> elmMesur;

                /**
                 * Gets the value of the elmMesur property.
                 *
                 * <p>
                 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the elmMesur property.
                 *
                 * <p>
                 * For example, to add a new item, do as follows:
                 *
                 * <pre>
                 * getElmMesur().add(newItem);
                 * </pre>
                 *
                 *
                 * <p>
                 * Objects of the following type(s) are allowed in the list {@link TypElmMesur }
                 *
                 *
                 */
                public List<TypElmMesur> getElmMesur() {
                    // Allocated on first call and reused afterwards. An empty list writes
                    // liste_elm_mesur with no elm_mesur children, as long as the wrapper itself
                    // was set on the line.
                    if (elmMesur == null) {
                        // This branch runs only on the first call, or after the field was left
                        // null by unmarshalling.
                        elmMesur = new ArrayList<>();
                    }
                    return this.elmMesur;
                }

            }


            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content contained within this class.
             *
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;sequence&gt;
             *         &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
             *         &lt;element name="info_prof_refre"&gt;
             *           &lt;complexType&gt;
             *             &lt;complexContent&gt;
             *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *                 &lt;choice&gt;
             *                   &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/&gt;
             *                   &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/&gt;
             *                 &lt;/choice&gt;
             *               &lt;/restriction&gt;
             *             &lt;/complexContent&gt;
             *           &lt;/complexType&gt;
             *         &lt;/element&gt;
             *         &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
             *       &lt;/sequence&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "typRefreAutreProf", "infoProfRefre", "dhDemCnsul" })
            public static class RefreAutreProf {

                // This field is a primitive int, so it is never null. A new RefreAutreProf holds 0
                // and marshals typ_refre_autre_prof as 0 even if nothing set it. An unset value
                // cannot be told apart from an explicit 0, unlike the JAXBElement fields beside
                // it, so callers must always set it before marshalling.
                @XmlElement(name = "typ_refre_autre_prof")
                protected int typRefreAutreProf;
                // Required by the schema, but the setter takes null and nothing here checks it. A
                // null value drops info_prof_refre from the output. Callers must set it whenever a
                // RefreAutreProf is attached to a line.
                @XmlElement(name = "info_prof_refre", required = true)
                protected InfoProfRefre infoProfRefre;
                // Optional. A null field omits dh_dem_cnsul, which is written last in this type
                // after info_prof_refre. The timezone is carried only if set on the calendar.
                @XmlElementRef(name = "dh_dem_cnsul", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
                protected JAXBElement<XMLGregorianCalendar> dhDemCnsul;

                /**
                 * Gets the value of the typRefreAutreProf property.
                 *
                 */
                public int getTypRefreAutreProf() {
                    // Returns 0 when never set, the same as an explicit 0.
                    return typRefreAutreProf;
                }

                /**
                 * Sets the value of the typRefreAutreProf property.
                 *
                 */
                public void setTypRefreAutreProf(int value) {
                    // No range check is made here. Any int is written as given.
                    this.typRefreAutreProf = value;
                }

                /**
                 * Gets the value of the infoProfRefre property.
                 *
                 * @return
                 *     possible object is
                 *     {@link InfoProfRefre }
                 *
                 */
                public InfoProfRefre getInfoProfRefre() {
                    // Null until set, although the schema requires info_prof_refre.
                    return infoProfRefre;
                }

                /**
                 * Sets the value of the infoProfRefre property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link InfoProfRefre }
                 *
                 */
                public void setInfoProfRefre(InfoProfRefre value) {
                    // Stores the reference. Null drops a required element.
                    this.infoProfRefre = value;
                }

                /**
                 * Gets the value of the dhDemCnsul property.
                 *
                 * @return
                 *     possible object is
                 *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
                 *
                 */
                public JAXBElement<XMLGregorianCalendar> getDhDemCnsul() {
                    // Null means absent. Check isNil before reading the calendar.
                    return dhDemCnsul;
                }

                /**
                 * Sets the value of the dhDemCnsul property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}
                 *
                 */
                public void setDhDemCnsul(JAXBElement<XMLGregorianCalendar> value) {
                    // Null omits dh_dem_cnsul.
                    this.dhDemCnsul = value;
                }


                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content contained within this class.
                 *
                 * <pre>
                 * &lt;complexType&gt;
                 *   &lt;complexContent&gt;
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
                 *       &lt;choice&gt;
                 *         &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/&gt;
                 *         &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/&gt;
                 *       &lt;/choice&gt;
                 *     &lt;/restriction&gt;
                 *   &lt;/complexContent&gt;
                 * &lt;/complexType&gt;
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "profRefreConnu", "profRefreNonConnu" })
                public static class InfoProfRefre {

                    // The two fields stand for a schema choice of one element, but nothing here
                    // enforces that. Setting profRefreConnu does not clear profRefreNonConnu, and
                    // if both are non-null both are written, prof_refre_connu first. Callers must
                    // set exactly one.
                    @XmlElement(name = "prof_refre_connu")
                    protected TypProf profRefreConnu;
                    // The alternative to profRefreConnu. It should stay null whenever the other
                    // one is set.
                    @XmlElement(name = "prof_refre_non_connu")
                    protected TypProfNonConnu profRefreNonConnu;

                    /**
                     * Gets the value of the profRefreConnu property.
                     *
                     * @return
                     *     possible object is
                     *     {@link TypProf }
                     *
                     */
                    public TypProf getProfRefreConnu() {
                        // Null when the referrer came as prof_refre_non_connu or was never set.
                        return profRefreConnu;
                    }

                    /**
                     * Sets the value of the profRefreConnu property.
                     *
                     * @param value
                     *     allowed object is
                     *     {@link TypProf }
                     *
                     */
                    public void setProfRefreConnu(TypProf value) {
                        // This does not clear profRefreNonConnu.
                        this.profRefreConnu = value;
                    }

                    /**
                     * Gets the value of the profRefreNonConnu property.
                     *
                     * @return
                     *     possible object is
                     *     {@link TypProfNonConnu }
                     *
                     */
                    public TypProfNonConnu getProfRefreNonConnu() {
                        // Null when the referrer came as prof_refre_connu or was never set.
                        return profRefreNonConnu;
                    }

                    /**
                     * Sets the value of the profRefreNonConnu property.
                     *
                     * @param value
                     *     allowed object is
                     *     {@link TypProfNonConnu }
                     *
                     */
                    public void setProfRefreNonConnu(TypProfNonConnu value) {
                        // This does not clear profRefreConnu.
                        this.profRefreNonConnu = value;
                    }

                }

            }

        }

    }


    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;sequence&gt;
     *           &lt;sequence&gt;
     *             &lt;sequence&gt;
     *               &lt;choice maxOccurs="unbounded" minOccurs="0"&gt;
     *                 &lt;element name="pers_patnt_avec_idt"&gt;
     *                   &lt;complexType&gt;
     *                     &lt;complexContent&gt;
     *                       &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers"&gt;
     *                         &lt;sequence&gt;
     *                           &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/&gt;
     *                           &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
     *                         &lt;/sequence&gt;
     *                       &lt;/extension&gt;
     *                     &lt;/complexContent&gt;
     *                   &lt;/complexType&gt;
     *                 &lt;/element&gt;
     *                 &lt;element name="pers_patnt_sans_idt"&gt;
     *                   &lt;complexType&gt;
     *                     &lt;complexContent&gt;
     *                       &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers_patnt_sans_idt"&gt;
     *                         &lt;sequence&gt;
     *                           &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/&gt;
     *                           &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
     *                           &lt;element name="pers_repdn" minOccurs="0"&gt;
     *                             &lt;complexType&gt;
     *                               &lt;complexContent&gt;
     *                                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                                   &lt;choice&gt;
     *                                     &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/&gt;
     *                                     &lt;element name="repdn_sans_idt"&gt;
     *                                       &lt;complexType&gt;
     *                                         &lt;complexContent&gt;
     *                                           &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
     *                                           &lt;/extension&gt;
     *                                         &lt;/complexContent&gt;
     *                                       &lt;/complexType&gt;
     *                                     &lt;/element&gt;
     *                                   &lt;/choice&gt;
     *                                 &lt;/restriction&gt;
     *                               &lt;/complexContent&gt;
     *                             &lt;/complexType&gt;
     *                           &lt;/element&gt;
     *                         &lt;/sequence&gt;
     *                       &lt;/extension&gt;
     *                     &lt;/complexContent&gt;
     *                   &lt;/complexType&gt;
     *                 &lt;/element&gt;
     *                 &lt;element name="pers_autre_avec_idt"&gt;
     *                   &lt;complexType&gt;
     *                     &lt;complexContent&gt;
     *                       &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_pers_autre"&gt;
     *                         &lt;sequence&gt;
     *                           &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *                         &lt;/sequence&gt;
     *                       &lt;/extension&gt;
     *                     &lt;/complexContent&gt;
     *                   &lt;/complexType&gt;
     *                 &lt;/element&gt;
     *                 &lt;element name="pers_autre_sans_idt"&gt;
     *                   &lt;complexType&gt;
     *                     &lt;complexContent&gt;
     *                       &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
     *                         &lt;sequence&gt;
     *                           &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
     *                         &lt;/sequence&gt;
     *                       &lt;/extension&gt;
     *                     &lt;/complexContent&gt;
     *                   &lt;/complexType&gt;
     *                 &lt;/element&gt;
     *               &lt;/choice&gt;
     *             &lt;/sequence&gt;
     *           &lt;/sequence&gt;
     *         &lt;/sequence&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt" })
    public static class ListePersObjetFact {

        // The runtime class of each item picks its element name when marshalling, and the element
        // name picks the class when unmarshalling. Each of the four classes therefore maps to
        // exactly one name, and an item of any other class has no name to be written under.
        // PersAutreSansIdt items are accepted as well, even though the field name lists only three
        // kinds. Items are written in list order, and the four kinds may be mixed and repeated in
        // any order, as the unbounded choice allows.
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
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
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
         * Objects of the following type(s) are allowed in the list {@link PersPatntAvecIdt } {@link PersPatntSansIdt } {@link PersAutreAvecIdt } {@link PersAutreSansIdt }
         *
         *
         */
        public List<Object> getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt() {
            // The list is created on first access, so a plain read through this getter turns a
            // null field into an empty list. A null list and an empty list both marshal with no
            // child elements, so the first call allocates but does not change the output.
            if (persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt == null) {
                // This branch runs once per instance. The same list is returned and mutated from
                // then on.
                persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt = new ArrayList<>();
            }
            return this.persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;
        }


        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_pers_autre"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/extension&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "typPersAutre" })
        public static class PersAutreAvecIdt
            extends TypIdPersAutre {

            // The schema lists typ_pers_autre without minOccurs 0, so a null field leaves out an
            // element that the content model expects. Callers must set it. The JAXBElement wrapper
            // still lets the value be sent as nil.
            @XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<Integer> typPersAutre;

            /**
             * Gets the value of the typPersAutre property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public JAXBElement<Integer> getTypPersAutre() {
                // Null means absent. A nil JAXBElement means present without a value.
                return typPersAutre;
            }

            /**
             * Sets the value of the typPersAutre property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public void setTypPersAutre(JAXBElement<Integer> value) {
                // Null omits typ_pers_autre, which the schema expects.
                this.typPersAutre = value;
            }

        }


        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/extension&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "typPersAutre" })
        public static class PersAutreSansIdt
            extends TypInfoPers {

            // Same rule as in PersAutreAvecIdt: the schema gives typ_pers_autre no minOccurs 0, so
            // this must be set. A null field simply omits the element on output.
            @XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<Integer> typPersAutre;

            /**
             * Gets the value of the typPersAutre property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public JAXBElement<Integer> getTypPersAutre() {
                // Null means absent. Check isNil before reading the value.
                return typPersAutre;
            }

            /**
             * Sets the value of the typPersAutre property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
             *
             */
            public void setTypPersAutre(JAXBElement<Integer> value) {
                // Null omits typ_pers_autre, which the schema expects.
                this.typPersAutre = value;
            }

        }


        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/&gt;
         *         &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/extension&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "infoMdcalPers", "valImcPatnt" })
        public static class PersPatntAvecIdt
            extends TypPers {

            // A plain element with no nil state: null omits info_mdcal_pers. It is written after
            // the TypPers content.
            @XmlElement(name = "info_mdcal_pers")
            protected TypInfoMdcalPers infoMdcalPers;
            // Decimal kept as BigDecimal, so the scale read is the scale written: 24.0 stays 24.0
            // and is not equal to 24 under equals. A null field omits val_imc_patnt.
            @XmlElementRef(name = "val_imc_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<BigDecimal> valImcPatnt;

            /**
             * Gets the value of the infoMdcalPers property.
             *
             * @return
             *     possible object is
             *     {@link TypInfoMdcalPers }
             *
             */
            public TypInfoMdcalPers getInfoMdcalPers() {
                // Null when info_mdcal_pers was absent.
                return infoMdcalPers;
            }

            /**
             * Sets the value of the infoMdcalPers property.
             *
             * @param value
             *     allowed object is
             *     {@link TypInfoMdcalPers }
             *
             */
            public void setInfoMdcalPers(TypInfoMdcalPers value) {
                // Stores the reference. Null omits info_mdcal_pers.
                this.infoMdcalPers = value;
            }

            /**
             * Gets the value of the valImcPatnt property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public JAXBElement<BigDecimal> getValImcPatnt() {
                // Null means absent. Check isNil before reading the value.
                return valImcPatnt;
            }

            /**
             * Sets the value of the valImcPatnt property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public void setValImcPatnt(JAXBElement<BigDecimal> value) {
                // Null omits val_imc_patnt. The scale of the value is kept as given.
                this.valImcPatnt = value;
            }

        }


        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content contained within this class.
         *
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers_patnt_sans_idt"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/&gt;
         *         &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
         *         &lt;element name="pers_repdn" minOccurs="0"&gt;
         *           &lt;complexType&gt;
         *             &lt;complexContent&gt;
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *                 &lt;choice&gt;
         *                   &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/&gt;
         *                   &lt;element name="repdn_sans_idt"&gt;
         *                     &lt;complexType&gt;
         *                       &lt;complexContent&gt;
         *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
         *                         &lt;/extension&gt;
         *                       &lt;/complexContent&gt;
         *                     &lt;/complexType&gt;
         *                   &lt;/element&gt;
         *                 &lt;/choice&gt;
         *               &lt;/restriction&gt;
         *             &lt;/complexContent&gt;
         *           &lt;/complexType&gt;
         *         &lt;/element&gt;
         *       &lt;/sequence&gt;
         *     &lt;/extension&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "infoMdcalPers", "valImcPatnt", "persRepdn" })
        public static class PersPatntSansIdt
            extends TypPersPatntSansIdt {

            // Null omits info_mdcal_pers. It comes after the content inherited from
            // TypPersPatntSansIdt.
            @XmlElement(name = "info_mdcal_pers")
            protected TypInfoMdcalPers infoMdcalPers;
            // BigDecimal keeps the scale of the input, so compare values with compareTo rather
            // than equals. A null field omits the element.
            @XmlElementRef(name = "val_imc_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
            protected JAXBElement<BigDecimal> valImcPatnt;
            // Optional. When set, it must hold exactly one of its two choices, which callers
            // enforce, not this class.
            @XmlElement(name = "pers_repdn")
            protected PersRepdn persRepdn;

            /**
             * Gets the value of the infoMdcalPers property.
             *
             * @return
             *     possible object is
             *     {@link TypInfoMdcalPers }
             *
             */
            public TypInfoMdcalPers getInfoMdcalPers() {
                // Null when info_mdcal_pers was absent.
                return infoMdcalPers;
            }

            /**
             * Sets the value of the infoMdcalPers property.
             *
             * @param value
             *     allowed object is
             *     {@link TypInfoMdcalPers }
             *
             */
            public void setInfoMdcalPers(TypInfoMdcalPers value) {
                // Stores the reference. Null omits info_mdcal_pers.
                this.infoMdcalPers = value;
            }

            /**
             * Gets the value of the valImcPatnt property.
             *
             * @return
             *     possible object is
             *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public JAXBElement<BigDecimal> getValImcPatnt() {
                // Null means absent. Check isNil before reading the value.
                return valImcPatnt;
            }

            /**
             * Sets the value of the valImcPatnt property.
             *
             * @param value
             *     allowed object is
             *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
             *
             */
            public void setValImcPatnt(JAXBElement<BigDecimal> value) {
                // Null omits val_imc_patnt.
                this.valImcPatnt = value;
            }

            /**
             * Gets the value of the persRepdn property.
             *
             * @return
             *     possible object is
             *     {@link PersRepdn }
             *
             */
            public PersRepdn getPersRepdn() {
                // Null when pers_repdn was absent.
                return persRepdn;
            }

            /**
             * Sets the value of the persRepdn property.
             *
             * @param value
             *     allowed object is
             *     {@link PersRepdn }
             *
             */
            public void setPersRepdn(PersRepdn value) {
                // Stores the reference. Null omits pers_repdn.
                this.persRepdn = value;
            }


            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content contained within this class.
             *
             * <pre>
             * &lt;complexType&gt;
             *   &lt;complexContent&gt;
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
             *       &lt;choice&gt;
             *         &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/&gt;
             *         &lt;element name="repdn_sans_idt"&gt;
             *           &lt;complexType&gt;
             *             &lt;complexContent&gt;
             *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
             *               &lt;/extension&gt;
             *             &lt;/complexContent&gt;
             *           &lt;/complexType&gt;
             *         &lt;/element&gt;
             *       &lt;/choice&gt;
             *     &lt;/restriction&gt;
             *   &lt;/complexContent&gt;
             * &lt;/complexType&gt;
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "repdnAvecIdt", "repdnSansIdt" })
            public static class PersRepdn {

                // The two fields form a one-of choice in the schema, but they are independent
                // here. If both are set, both elements are marshalled, repdn_avec_idt first. If
                // neither is set, pers_repdn is written empty. Callers must keep exactly one
                // non-null.
                @XmlElement(name = "repdn_avec_idt")
                protected TypPersRepdn repdnAvecIdt;
                // RepdnSansIdt adds no fields to TypInfoPers. It exists so the anonymous type
                // under repdn_sans_idt has a class of its own to bind to.
                @XmlElement(name = "repdn_sans_idt")
                protected RepdnSansIdt repdnSansIdt;

                /**
                 * Gets the value of the repdnAvecIdt property.
                 *
                 * @return
                 *     possible object is
                 *     {@link TypPersRepdn }
                 *
                 */
                public TypPersRepdn getRepdnAvecIdt() {
                    // Null when the other choice was used or nothing was set.
                    return repdnAvecIdt;
                }

                /**
                 * Sets the value of the repdnAvecIdt property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link TypPersRepdn }
                 *
                 */
                public void setRepdnAvecIdt(TypPersRepdn value) {
                    // This does not clear repdnSansIdt.
                    this.repdnAvecIdt = value;
                }

                /**
                 * Gets the value of the repdnSansIdt property.
                 *
                 * @return
                 *     possible object is
                 *     {@link RepdnSansIdt }
                 *
                 */
                public RepdnSansIdt getRepdnSansIdt() {
                    // Null when the other choice was used or nothing was set.
                    return repdnSansIdt;
                }

                /**
                 * Sets the value of the repdnSansIdt property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link RepdnSansIdt }
                 *
                 */
                public void setRepdnSansIdt(RepdnSansIdt value) {
                    // This does not clear repdnAvecIdt.
                    this.repdnSansIdt = value;
                }


                /**
                 * <p>
                 * Java class for anonymous complex type.
                 *
                 * <p>
                 * The following schema fragment specifies the expected content contained within this class.
                 *
                 * <pre>
                 * &lt;complexType&gt;
                 *   &lt;complexContent&gt;
                 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers"&gt;
                 *     &lt;/extension&gt;
                 *   &lt;/complexContent&gt;
                 * &lt;/complexType&gt;
                 * </pre>
                 *
                 *
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class RepdnSansIdt
                    extends TypInfoPers {


                }

            }

        }

    }

}
