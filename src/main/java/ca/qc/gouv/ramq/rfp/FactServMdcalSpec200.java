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
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_fact">
 *       &lt;sequence>
 *         &lt;element name="lieu_consi">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;choice>
 *                   &lt;element name="lieu_phys" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_phys_spec"/>
 *                   &lt;element name="lieu_geo" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_geo_spec"/>
 *                 &lt;/choice>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="liste_pers_objet_fact" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;choice maxOccurs="unbounded">
 *                   &lt;element name="pers_patnt_avec_idt">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers">
 *                           &lt;sequence>
 *                             &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/>
 *                             &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="pers_patnt_sans_idt">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers_patnt_sans_idt">
 *                           &lt;sequence>
 *                             &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/>
 *                             &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *                             &lt;element name="pers_repdn" minOccurs="0">
 *                               &lt;complexType>
 *                                 &lt;complexContent>
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                     &lt;choice>
 *                                       &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/>
 *                                       &lt;element name="repdn_sans_idt">
 *                                         &lt;complexType>
 *                                           &lt;complexContent>
 *                                             &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
 *                                             &lt;/extension>
 *                                           &lt;/complexContent>
 *                                         &lt;/complexType>
 *                                       &lt;/element>
 *                                     &lt;/choice>
 *                                   &lt;/restriction>
 *                                 &lt;/complexContent>
 *                               &lt;/complexType>
 *                             &lt;/element>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="pers_autre_avec_idt">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_pers_autre">
 *                           &lt;sequence>
 *                             &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="pers_autre_sans_idt">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
 *                           &lt;sequence>
 *                             &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/choice>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="no_autor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dhd_per_trav_prof" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dhd_inter_autre_md" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="liste_elm_contx" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="elm_contx" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
 *                           &lt;sequence>
 *                             &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="ind_fact_assoc_dr" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="liste_ligne_fact_serv_mdcal_spec">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="ligne_fact_serv_mdcal_spec" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne">
 *                           &lt;sequence>
 *                             &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="dhd_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *                             &lt;element name="dhf_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *                             &lt;element name="cod_refre_situ_speci" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *                             &lt;element name="liste_elm_mesur" minOccurs="0">
 *                               &lt;complexType>
 *                                 &lt;complexContent>
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                     &lt;sequence>
 *                                       &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded"/>
 *                                     &lt;/sequence>
 *                                   &lt;/restriction>
 *                                 &lt;/complexContent>
 *                               &lt;/complexType>
 *                             &lt;/element>
 *                             &lt;element name="liste_elm_contx" minOccurs="0">
 *                               &lt;complexType>
 *                                 &lt;complexContent>
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                     &lt;sequence>
 *                                       &lt;element name="elm_contx" maxOccurs="unbounded">
 *                                         &lt;complexType>
 *                                           &lt;complexContent>
 *                                             &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
 *                                             &lt;/extension>
 *                                           &lt;/complexContent>
 *                                         &lt;/complexType>
 *                                       &lt;/element>
 *                                     &lt;/sequence>
 *                                   &lt;/restriction>
 *                                 &lt;/complexContent>
 *                               &lt;/complexType>
 *                             &lt;/element>
 *                             &lt;element name="lieu_en_refre" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_spec" minOccurs="0"/>
 *                             &lt;element name="refre_autre_prof" minOccurs="0">
 *                               &lt;complexType>
 *                                 &lt;complexContent>
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                     &lt;sequence>
 *                                       &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *                                       &lt;element name="info_prof_refre">
 *                                         &lt;complexType>
 *                                           &lt;complexContent>
 *                                             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                               &lt;choice>
 *                                                 &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/>
 *                                                 &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/>
 *                                               &lt;/choice>
 *                                             &lt;/restriction>
 *                                           &lt;/complexContent>
 *                                         &lt;/complexType>
 *                                       &lt;/element>
 *                                       &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *                                     &lt;/sequence>
 *                                   &lt;/restriction>
 *                                 &lt;/complexContent>
 *                               &lt;/complexType>
 *                             &lt;/element>
 *                             &lt;element name="mnt_prcu_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *                             &lt;element name="cod_omim" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lieuConsi", "listePersObjetFact", "noAutor", "dhdPerTravProf",
		"dhdInterAutreMd", "listeElmContx", "indFactAssocDr",
		"listeLigneFactServMdcalSpec" })
public class FactServMdcalSpec200 extends TypFact {

	// Access is FIELD, so JAXB reads and writes these fields directly and never calls the getters
	// or setters below. Any logic added to an accessor will not run during marshalling or
	// unmarshalling. Elements are written in propOrder order, after those inherited from TypFact,
	// which matches how a schema extension appends its sequence to the base content. Renaming a
	// field without also updating propOrder makes JAXBContext creation fail. lieu_consi is
	// required by the schema, but a null value here is not rejected by this class.
	@XmlElement(name = "lieu_consi", required = true)
	protected FactServMdcalSpec200.LieuConsi lieuConsi;
	// Leaving this null omits liste_pers_objet_fact entirely. A non-null wrapper whose list is
	// empty is still written, as an element with no children. The schema choice inside it has the
	// default minOccurs of 1, so an empty wrapper does not meet the schema; drop the wrapper
	// rather than leave it empty.
	@XmlElement(name = "liste_pers_objet_fact")
	protected FactServMdcalSpec200.ListePersObjetFact listePersObjetFact;
	// @XmlElementRef takes the element name from the QName held inside the JAXBElement, not from
	// this annotation. The wrapper must therefore be built with {urn:ramq-gouv-qc-ca:RFP}no_autor,
	// or the element written will be a different one. A null field means the element is absent and
	// nothing is written. A JAXBElement whose value is null is instead written as an element with
	// xsi:nil="true". The other JAXBElement fields in this file follow the same rule, each with
	// its own element name.
	@XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<String> noAutor;
	// XMLGregorianCalendar writes its time zone only when one is set. A value whose time zone is
	// undefined is written as a dateTime with no offset.
	@XmlElementRef(name = "dhd_per_trav_prof", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<XMLGregorianCalendar> dhdPerTravProf;
	// Build this wrapper with the QName {urn:ramq-gouv-qc-ca:RFP}dhd_inter_autre_md. A null field
	// omits the element.
	@XmlElementRef(name = "dhd_inter_autre_md", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<XMLGregorianCalendar> dhdInterAutreMd;
	// This is the invoice-level list type. It is distinct from
	// LigneFactServMdcalSpec.ListeElmContx: the ElmContx here adds cod_fact_lie_elm_contx, and
	// items of one list type cannot be added to the other. A non-null wrapper with an empty list
	// writes liste_elm_contx with no elm_contx, while the schema needs at least one.
	@XmlElement(name = "liste_elm_contx")
	protected FactServMdcalSpec200.ListeElmContx listeElmContx;
	// This Boolean is wrapped like no_autor. A non-null value is written as true or false, and a
	// null field writes nothing.
	@XmlElementRef(name = "ind_fact_assoc_dr", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<Boolean> indFactAssocDr;
	// The schema requires liste_liste_fact element here as well as at least one
	// ligne_fact_serv_mdcal_spec inside it, because maxOccurs="unbounded" keeps the default
	// minOccurs of 1. required = true only records the schema rule. A null field is simply not
	// written, and a wrapper whose line list is empty is written with no children. Neither result
	// meets the schema.
	@XmlElement(name = "liste_ligne_fact_serv_mdcal_spec", required = true)
	protected FactServMdcalSpec200.ListeLigneFactServMdcalSpec listeLigneFactServMdcalSpec;

	/**
	 * 
	 * 
	 * Gets the value of the lieuConsi property.
	 * 
	 * 
	 */
	public FactServMdcalSpec200.LieuConsi getLieuConsi() {
		return lieuConsi;
	}

	/**
	 * 
	 * 
	 * Sets the value of the lieuConsi property.
	 * 
	 * 
	 */
	public void setLieuConsi(FactServMdcalSpec200.LieuConsi value) {
		this.lieuConsi = value;
	}

	/**
	 * 
	 * 
	 * Gets the value of the listePersObjetFact property.
	 * 
	 * 
	 */
	public FactServMdcalSpec200.ListePersObjetFact getListePersObjetFact() {
		return listePersObjetFact;
	}

	/**
	 * 
	 * 
	 * Sets the value of the listePersObjetFact property.
	 * 
	 * 
	 */
	public void setListePersObjetFact(
			FactServMdcalSpec200.ListePersObjetFact value) {
		this.listePersObjetFact = value;
	}

	/**
	 * 
	 * 
	 * Gets the value of the noAutor property.
	 * 
	 * 
	 */
	public JAXBElement<String> getNoAutor() {
		// A null return means no_autor was absent from the unmarshalled document. A non-null
		// return can still carry a null getValue() when the element was sent as nil, so check both
		// before using the string.
		return noAutor;
	}

	/**
	 * 
	 * 
	 * Sets the value of the noAutor property.
	 * 
	 * 
	 */
	public void setNoAutor(JAXBElement<String> value) {
		this.noAutor = value;
	}

	/**
	 * 
	 * 
	 * Gets the value of the dhdPerTravProf property.
	 * 
	 * 
	 */
	public JAXBElement<XMLGregorianCalendar> getDhdPerTravProf() {
		return dhdPerTravProf;
	}

	/**
	 * 
	 * 
	 * Sets the value of the dhdPerTravProf property.
	 * 
	 * 
	 */
	public void setDhdPerTravProf(JAXBElement<XMLGregorianCalendar> value) {
		this.dhdPerTravProf = value;
	}

	/**
	 * 
	 * 
	 * Gets the value of the dhdInterAutreMd property.
	 * 
	 * 
	 */
	public JAXBElement<XMLGregorianCalendar> getDhdInterAutreMd() {
		return dhdInterAutreMd;
	}

	/**
	 * 
	 * 
	 * Sets the value of the dhdInterAutreMd property.
	 * 
	 * 
	 */
	public void setDhdInterAutreMd(JAXBElement<XMLGregorianCalendar> value) {
		this.dhdInterAutreMd = value;
	}

	/**
	 * 
	 * 
	 * Gets the value of the listeElmContx property.
	 * 
	 * 
	 */
	public FactServMdcalSpec200.ListeElmContx getListeElmContx() {
		return listeElmContx;
	}

	/**
	 * 
	 * 
	 * Sets the value of the listeElmContx property.
	 * 
	 * 
	 */
	public void setListeElmContx(FactServMdcalSpec200.ListeElmContx value) {
		this.listeElmContx = value;
	}

	/**
	 * 
	 * 
	 * Gets the value of the indFactAssocDr property.
	 * 
	 * 
	 */
	public JAXBElement<Boolean> getIndFactAssocDr() {
		return indFactAssocDr;
	}

	/**
	 * 
	 * 
	 * Sets the value of the indFactAssocDr property.
	 * 
	 * 
	 */
	public void setIndFactAssocDr(JAXBElement<Boolean> value) {
		this.indFactAssocDr = value;
	}

	/**
	 * 
	 * 
	 * Gets the value of the listeLigneFactServMdcalSpec property.
	 * 
	 * 
	 */
	public FactServMdcalSpec200.ListeLigneFactServMdcalSpec getListeLigneFactServMdcalSpec() {
		return listeLigneFactServMdcalSpec;
	}

	/**
	 * 
	 * 
	 * Sets the value of the listeLigneFactServMdcalSpec property.
	 * 
	 * 
	 */
	public void setListeLigneFactServMdcalSpec(
			FactServMdcalSpec200.ListeLigneFactServMdcalSpec value) {
		this.listeLigneFactServMdcalSpec = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="elm_contx" maxOccurs="unbounded">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
	 *                 &lt;sequence>
	 *                   &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
	 *                 &lt;/sequence>
	 *               &lt;/extension>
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
	@XmlType(name = "", propOrder = { "elmContx" })
	public static class ListeElmContx {

		// Items keep document order on unmarshalling and are written in list order.
		@XmlElement(name = "elm_contx")
		protected List<FactServMdcalSpec200.ListeElmContx.ElmContx> elmContx;

		/**
		 * Gets the value of the elmContx property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the elmContx property.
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
		 * Objects of the following type(s) are allowed in the list
		 * {@link FactServMdcalSpec200.ListeElmContx.ElmContx }
		 * 
		 * 
		 */
		public List<FactServMdcalSpec200.ListeElmContx.ElmContx> getElmContx() {
			// The list is created on the first call and kept, so this getter never returns null.
			// After any call the field stays non-null. Since access is FIELD, a null list and an
			// empty list both marshal to zero elm_contx children inside the wrapper.
			if (elmContx == null) {
				// The caller receives this same list object, not a copy. Items added, removed or
				// reordered through it are exactly what gets marshalled, in list order.
				elmContx = new ArrayList<FactServMdcalSpec200.ListeElmContx.ElmContx>();
			}
			return this.elmContx;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
		 *       &lt;sequence>
		 *         &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
		 *       &lt;/sequence>
		 *     &lt;/extension>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "codFactLieElmContx" })
		public static class ElmContx extends TypElmContx {

			// This element is what sets the invoice-level ElmContx apart from the line-level one.
			// xs:integer is unbounded, hence BigInteger. A null field omits the element.
			@XmlElementRef(name = "cod_fact_lie_elm_contx", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigInteger> codFactLieElmContx;

			/**
			 * 
			 * 
			 * Gets the value of the codFactLieElmContx property.
			 * 
			 * 
			 */
			public JAXBElement<BigInteger> getCodFactLieElmContx() {
				return codFactLieElmContx;
			}

			/**
			 * 
			 * 
			 * Sets the value of the codFactLieElmContx property.
			 * 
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
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="ligne_fact_serv_mdcal_spec" maxOccurs="unbounded">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne">
	 *                 &lt;sequence>
	 *                   &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *                   &lt;element name="dhd_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
	 *                   &lt;element name="dhf_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
	 *                   &lt;element name="cod_refre_situ_speci" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
	 *                   &lt;element name="liste_elm_mesur" minOccurs="0">
	 *                     &lt;complexType>
	 *                       &lt;complexContent>
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                           &lt;sequence>
	 *                             &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded"/>
	 *                           &lt;/sequence>
	 *                         &lt;/restriction>
	 *                       &lt;/complexContent>
	 *                     &lt;/complexType>
	 *                   &lt;/element>
	 *                   &lt;element name="liste_elm_contx" minOccurs="0">
	 *                     &lt;complexType>
	 *                       &lt;complexContent>
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                           &lt;sequence>
	 *                             &lt;element name="elm_contx" maxOccurs="unbounded">
	 *                               &lt;complexType>
	 *                                 &lt;complexContent>
	 *                                   &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
	 *                                   &lt;/extension>
	 *                                 &lt;/complexContent>
	 *                               &lt;/complexType>
	 *                             &lt;/element>
	 *                           &lt;/sequence>
	 *                         &lt;/restriction>
	 *                       &lt;/complexContent>
	 *                     &lt;/complexType>
	 *                   &lt;/element>
	 *                   &lt;element name="lieu_en_refre" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_spec" minOccurs="0"/>
	 *                   &lt;element name="refre_autre_prof" minOccurs="0">
	 *                     &lt;complexType>
	 *                       &lt;complexContent>
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                           &lt;sequence>
	 *                             &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/>
	 *                             &lt;element name="info_prof_refre">
	 *                               &lt;complexType>
	 *                                 &lt;complexContent>
	 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                                     &lt;choice>
	 *                                       &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/>
	 *                                       &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/>
	 *                                     &lt;/choice>
	 *                                   &lt;/restriction>
	 *                                 &lt;/complexContent>
	 *                               &lt;/complexType>
	 *                             &lt;/element>
	 *                             &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
	 *                           &lt;/sequence>
	 *                         &lt;/restriction>
	 *                       &lt;/complexContent>
	 *                     &lt;/complexType>
	 *                   &lt;/element>
	 *                   &lt;element name="mnt_prcu_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
	 *                   &lt;element name="cod_omim" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
	 *                 &lt;/sequence>
	 *               &lt;/extension>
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
	@XmlType(name = "", propOrder = { "ligneFactServMdcalSpec" })
	public static class ListeLigneFactServMdcalSpec {

		// Lines keep document order on unmarshalling and are written in list order.
		@XmlElement(name = "ligne_fact_serv_mdcal_spec")
		protected List<FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec> ligneFactServMdcalSpec;

		/**
		 * Gets the value of the ligneFactServMdcalSpec property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the ligneFactServMdcalSpec property.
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
		 * Objects of the following type(s) are allowed in the list
		 * {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec }
		 * 
		 * 
		 */
		public List<FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec> getLigneFactServMdcalSpec() {
			// This getter never returns null, because the first call stores an empty list. A null
			// list and an empty list both write no ligne_fact_serv_mdcal_spec. The schema needs at
			// least one, so fill the list before marshalling.
			if (ligneFactServMdcalSpec == null) {
				ligneFactServMdcalSpec = new ArrayList<FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec>();
			}
			return this.ligneFactServMdcalSpec;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne">
		 *       &lt;sequence>
		 *         &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 *         &lt;element name="dhd_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
		 *         &lt;element name="dhf_elm_fact" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
		 *         &lt;element name="cod_refre_situ_speci" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
		 *         &lt;element name="liste_elm_mesur" minOccurs="0">
		 *           &lt;complexType>
		 *             &lt;complexContent>
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                 &lt;sequence>
		 *                   &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded"/>
		 *                 &lt;/sequence>
		 *               &lt;/restriction>
		 *             &lt;/complexContent>
		 *           &lt;/complexType>
		 *         &lt;/element>
		 *         &lt;element name="liste_elm_contx" minOccurs="0">
		 *           &lt;complexType>
		 *             &lt;complexContent>
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                 &lt;sequence>
		 *                   &lt;element name="elm_contx" maxOccurs="unbounded">
		 *                     &lt;complexType>
		 *                       &lt;complexContent>
		 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
		 *                         &lt;/extension>
		 *                       &lt;/complexContent>
		 *                     &lt;/complexType>
		 *                   &lt;/element>
		 *                 &lt;/sequence>
		 *               &lt;/restriction>
		 *             &lt;/complexContent>
		 *           &lt;/complexType>
		 *         &lt;/element>
		 *         &lt;element name="lieu_en_refre" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_spec" minOccurs="0"/>
		 *         &lt;element name="refre_autre_prof" minOccurs="0">
		 *           &lt;complexType>
		 *             &lt;complexContent>
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                 &lt;sequence>
		 *                   &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/>
		 *                   &lt;element name="info_prof_refre">
		 *                     &lt;complexType>
		 *                       &lt;complexContent>
		 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                           &lt;choice>
		 *                             &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/>
		 *                             &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/>
		 *                           &lt;/choice>
		 *                         &lt;/restriction>
		 *                       &lt;/complexContent>
		 *                     &lt;/complexType>
		 *                   &lt;/element>
		 *                   &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
		 *                 &lt;/sequence>
		 *               &lt;/restriction>
		 *             &lt;/complexContent>
		 *           &lt;/complexType>
		 *         &lt;/element>
		 *         &lt;element name="mnt_prcu_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
		 *         &lt;element name="cod_omim" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
		 *       &lt;/sequence>
		 *     &lt;/extension>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "codRole", "dhdElmFact",
				"dhfElmFact", "codRefreSituSpeci", "listeElmMesur",
				"listeElmContx", "lieuEnRefre", "refreAutreProf",
				"mntPrcuPatnt", "codOmim" })
		public static class LigneFactServMdcalSpec extends TypLigne {

			// cod_role is the only plain required field of a line. Left null, the element is not
			// written, and the line no longer meets the schema. It is written before every other
			// line-level element here, after those inherited from TypLigne.
			@XmlElement(name = "cod_role", required = true)
			protected String codRole;
			// dhd_elm_fact and dhf_elm_fact are set and written independently. Either may be
			// present without the other, and this class does not compare them.
			@XmlElementRef(name = "dhd_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<XMLGregorianCalendar> dhdElmFact;
			@XmlElementRef(name = "dhf_elm_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<XMLGregorianCalendar> dhfElmFact;
			// xs:int maps to Integer, so the value is limited to the 32-bit signed range. This
			// field uses the JAXBElement wrapper, so the same rules for absent versus nil apply as
			// elsewhere in this file.
			@XmlElementRef(name = "cod_refre_situ_speci", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> codRefreSituSpeci;
			@XmlElement(name = "liste_elm_mesur")
			protected FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur listeElmMesur;
			// This line-level type is separate from the invoice-level
			// FactServMdcalSpec200.ListeElmContx. Its ElmContx carries only what TypElmContx
			// holds, with no cod_fact_lie_elm_contx. The generic list type keeps invoice-level
			// items out of it. An empty list still writes a childless liste_elm_contx, which the
			// schema rejects.
			@XmlElement(name = "liste_elm_contx")
			protected FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx listeElmContx;
			// This is a plain element field, not a JAXBElement, so it can only be absent (null) or
			// present. It cannot be written as nil.
			@XmlElement(name = "lieu_en_refre")
			protected TypLieuRefreSpec lieuEnRefre;
			// When set, the nested object always writes typ_refre_autre_prof because that field is
			// a primitive. It also needs a non-null info_prof_refre holding exactly one of its two
			// alternatives.
			@XmlElement(name = "refre_autre_prof")
			protected FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf;
			// The amount is a BigDecimal, so no binary rounding happens. A value built from
			// "12.50" is written as 12.50, with its scale kept. Absent (null field) and nil (null
			// value inside the wrapper) are two different outputs.
			@XmlElementRef(name = "mnt_prcu_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigDecimal> mntPrcuPatnt;
			// xs:integer has no upper bound, which is why this is a BigInteger rather than an int
			// or a long. Values beyond Long.MAX_VALUE round-trip unchanged.
			@XmlElementRef(name = "cod_omim", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigInteger> codOmim;

			/**
			 * 
			 * 
			 * Gets the value of the codRole property.
			 * 
			 * 
			 */
			public String getCodRole() {
				return codRole;
			}

			/**
			 * 
			 * 
			 * Sets the value of the codRole property.
			 * 
			 * 
			 */
			public void setCodRole(String value) {
				this.codRole = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the dhdElmFact property.
			 * 
			 * 
			 */
			public JAXBElement<XMLGregorianCalendar> getDhdElmFact() {
				return dhdElmFact;
			}

			/**
			 * 
			 * 
			 * Sets the value of the dhdElmFact property.
			 * 
			 * 
			 */
			public void setDhdElmFact(JAXBElement<XMLGregorianCalendar> value) {
				this.dhdElmFact = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the dhfElmFact property.
			 * 
			 * 
			 */
			public JAXBElement<XMLGregorianCalendar> getDhfElmFact() {
				return dhfElmFact;
			}

			/**
			 * 
			 * 
			 * Sets the value of the dhfElmFact property.
			 * 
			 * 
			 */
			public void setDhfElmFact(JAXBElement<XMLGregorianCalendar> value) {
				this.dhfElmFact = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the codRefreSituSpeci property.
			 * 
			 * 
			 */
			public JAXBElement<Integer> getCodRefreSituSpeci() {
				return codRefreSituSpeci;
			}

			/**
			 * 
			 * 
			 * Sets the value of the codRefreSituSpeci property.
			 * 
			 * 
			 */
			public void setCodRefreSituSpeci(JAXBElement<Integer> value) {
				this.codRefreSituSpeci = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the listeElmMesur property.
			 * 
			 * 
			 */
			public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur getListeElmMesur() {
				return listeElmMesur;
			}

			/**
			 * 
			 * 
			 * Sets the value of the listeElmMesur property.
			 * 
			 * 
			 */
			public void setListeElmMesur(
					FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur value) {
				this.listeElmMesur = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the listeElmContx property.
			 * 
			 * 
			 */
			public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx getListeElmContx() {
				return listeElmContx;
			}

			/**
			 * 
			 * 
			 * Sets the value of the listeElmContx property.
			 * 
			 * 
			 */
			public void setListeElmContx(
					FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx value) {
				this.listeElmContx = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the lieuEnRefre property.
			 * 
			 * 
			 */
			public TypLieuRefreSpec getLieuEnRefre() {
				return lieuEnRefre;
			}

			/**
			 * 
			 * 
			 * Sets the value of the lieuEnRefre property.
			 * 
			 * 
			 */
			public void setLieuEnRefre(TypLieuRefreSpec value) {
				this.lieuEnRefre = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the refreAutreProf property.
			 * 
			 * 
			 */
			public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf getRefreAutreProf() {
				return refreAutreProf;
			}

			/**
			 * 
			 * 
			 * Sets the value of the refreAutreProf property.
			 * 
			 * 
			 */
			public void setRefreAutreProf(
					FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf value) {
				this.refreAutreProf = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the mntPrcuPatnt property.
			 * 
			 * 
			 */
			public JAXBElement<BigDecimal> getMntPrcuPatnt() {
				return mntPrcuPatnt;
			}

			/**
			 * 
			 * 
			 * Sets the value of the mntPrcuPatnt property.
			 * 
			 * 
			 */
			public void setMntPrcuPatnt(JAXBElement<BigDecimal> value) {
				this.mntPrcuPatnt = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the codOmim property.
			 * 
			 * 
			 */
			public JAXBElement<BigInteger> getCodOmim() {
				return codOmim;
			}

			/**
			 * 
			 * 
			 * Sets the value of the codOmim property.
			 * 
			 * 
			 */
			public void setCodOmim(JAXBElement<BigInteger> value) {
				this.codOmim = value;
			}

			/**
			 * <p>
			 * Java class for anonymous complex type.
			 * 
			 * <p>
			 * The following schema fragment specifies the expected content
			 * contained within this class.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;sequence>
			 *         &lt;element name="elm_contx" maxOccurs="unbounded">
			 *           &lt;complexType>
			 *             &lt;complexContent>
			 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
			 *               &lt;/extension>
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
			@XmlType(name = "", propOrder = { "elmContx" })
			public static class ListeElmContx {

				// Items keep document order in both directions.
				@XmlElement(name = "elm_contx")
				protected List<FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx> elmContx;

				/**
				 * Gets the value of the elmContx property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list,
				 * not a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object. This is
				 * why there is not a <CODE>set</CODE> method for the elmContx
				 * property.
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
				 * Objects of the following type(s) are allowed in the list
				 * {@link FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx }
				 * 
				 * 
				 */
				public List<FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx> getElmContx() {
					// The list is created lazily and returned live, so the same rules as the
					// invoice-level getter apply. This getter never returns null, and an empty
					// list writes no elm_contx children.
					if (elmContx == null) {
						elmContx = new ArrayList<FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx>();
					}
					return this.elmContx;
				}

				/**
				 * <p>
				 * Java class for anonymous complex type.
				 * 
				 * <p>
				 * The following schema fragment specifies the expected content
				 * contained within this class.
				 * 
				 * <pre>
				 * &lt;complexType>
				 *   &lt;complexContent>
				 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
				 *     &lt;/extension>
				 *   &lt;/complexContent>
				 * &lt;/complexType>
				 * </pre>
				 * 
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
			 * <p>
			 * The following schema fragment specifies the expected content
			 * contained within this class.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;sequence>
			 *         &lt;element name="elm_mesur" type="{urn:ramq-gouv-qc-ca:RFP}typ_elm_mesur" maxOccurs="unbounded"/>
			 *       &lt;/sequence>
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "elmMesur" })
			public static class ListeElmMesur {

				// The items are TypElmMesur instances in document order. Null means the wrapper
				// was present with no items only if the list was never touched; after
				// unmarshalling, an absent liste_elm_mesur shows up as a null listeElmMesur field
				// on the line, not here.
				@XmlElement(name = "elm_mesur")
				protected List<TypElmMesur> elmMesur;

				/**
				 * Gets the value of the elmMesur property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list,
				 * not a snapshot. Therefore any modification you make to the
				 * returned list will be present inside the JAXB object. This is
				 * why there is not a <CODE>set</CODE> method for the elmMesur
				 * property.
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
				 * Objects of the following type(s) are allowed in the list
				 * {@link TypElmMesur }
				 * 
				 * 
				 */
				public List<TypElmMesur> getElmMesur() {
					// The list is created on first access and handed back by reference. An empty
					// list writes liste_elm_mesur with no elm_mesur, while the schema requires at
					// least one.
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
			 * <p>
			 * The following schema fragment specifies the expected content
			 * contained within this class.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;sequence>
			 *         &lt;element name="typ_refre_autre_prof" type="{http://www.w3.org/2001/XMLSchema}int"/>
			 *         &lt;element name="info_prof_refre">
			 *           &lt;complexType>
			 *             &lt;complexContent>
			 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *                 &lt;choice>
			 *                   &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/>
			 *                   &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/>
			 *                 &lt;/choice>
			 *               &lt;/restriction>
			 *             &lt;/complexContent>
			 *           &lt;/complexType>
			 *         &lt;/element>
			 *         &lt;element name="dh_dem_cnsul" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
			 *       &lt;/sequence>
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "typRefreAutreProf",
					"infoProfRefre", "dhDemCnsul" })
			public static class RefreAutreProf {

				// This field is a primitive int, so typ_refre_autre_prof is always written
				// whenever a RefreAutreProf is marshalled. A fresh instance writes 0 unless
				// setTypRefreAutreProf is called first. A 0 read back cannot tell an explicit 0
				// apart from a value that was never set. xs:int limits the value to -2147483648
				// through 2147483647, the same range as a Java int.
				@XmlElement(name = "typ_refre_autre_prof")
				protected int typRefreAutreProf;
				// This element is required by the schema, but a null value here is not refused.
				// Marshalling then writes no info_prof_refre, and the result does not meet the
				// schema.
				@XmlElement(name = "info_prof_refre", required = true)
				protected FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre;
				// dh_dem_cnsul is optional and comes last in this sequence. Leaving the field null
				// omits it.
				@XmlElementRef(name = "dh_dem_cnsul", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				protected JAXBElement<XMLGregorianCalendar> dhDemCnsul;

				/**
				 * 
				 * 
				 * Gets the value of the typRefreAutreProf property.
				 * 
				 * 
				 */
				public int getTypRefreAutreProf() {
					// Returns 0 for an instance on which the setter was never called, as well as
					// for a document that carried 0.
					return typRefreAutreProf;
				}

				/**
				 * 
				 * 
				 * Sets the value of the typRefreAutreProf property.
				 * 
				 * 
				 */
				public void setTypRefreAutreProf(int value) {
					this.typRefreAutreProf = value;
				}

				/**
				 * 
				 * 
				 * Gets the value of the infoProfRefre property.
				 * 
				 * 
				 */
				public FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre getInfoProfRefre() {
					return infoProfRefre;
				}

				/**
				 * 
				 * 
				 * Sets the value of the infoProfRefre property.
				 * 
				 * 
				 */
				public void setInfoProfRefre(
						FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre value) {
					this.infoProfRefre = value;
				}

				/**
				 * 
				 * 
				 * Gets the value of the dhDemCnsul property.
				 * 
				 * 
				 */
				public JAXBElement<XMLGregorianCalendar> getDhDemCnsul() {
					return dhDemCnsul;
				}

				/**
				 * 
				 * 
				 * Sets the value of the dhDemCnsul property.
				 * 
				 * 
				 */
				public void setDhDemCnsul(JAXBElement<XMLGregorianCalendar> value) {
					this.dhDemCnsul = value;
				}

				/**
				 * <p>
				 * Java class for anonymous complex type.
				 * 
				 * <p>
				 * The following schema fragment specifies the expected content
				 * contained within this class.
				 * 
				 * <pre>
				 * &lt;complexType>
				 *   &lt;complexContent>
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
				 *       &lt;choice>
				 *         &lt;element name="prof_refre_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof"/>
				 *         &lt;element name="prof_refre_non_connu" type="{urn:ramq-gouv-qc-ca:RFP}typ_prof_non_connu"/>
				 *       &lt;/choice>
				 *     &lt;/restriction>
				 *   &lt;/complexContent>
				 * &lt;/complexType>
				 * </pre>
				 * 
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "profRefreConnu",
						"profRefreNonConnu" })
				public static class InfoProfRefre {

					// The schema makes info_prof_refre a choice, so exactly one of profRefreConnu
					// and profRefreNonConnu should be non-null. Nothing in this class enforces
					// that. If both are set, both elements are written, in propOrder order. If
					// neither is set, an empty info_prof_refre is written. The schema allows
					// neither result. On unmarshalling a document that meets the schema, exactly
					// one of the two fields is non-null.
					@XmlElement(name = "prof_refre_connu")
					protected TypProf profRefreConnu;
					// This is the alternative to profRefreConnu. Set it only when profRefreConnu
					// is null.
					@XmlElement(name = "prof_refre_non_connu")
					protected TypProfNonConnu profRefreNonConnu;

					/**
					 * 
					 * 
					 * Gets the value of the profRefreConnu property.
					 * 
					 * 
					 */
					public TypProf getProfRefreConnu() {
						return profRefreConnu;
					}

					/**
					 * 
					 * 
					 * Sets the value of the profRefreConnu property.
					 * 
					 * 
					 */
					public void setProfRefreConnu(TypProf value) {
						this.profRefreConnu = value;
					}

					/**
					 * 
					 * 
					 * Gets the value of the profRefreNonConnu property.
					 * 
					 * 
					 */
					public TypProfNonConnu getProfRefreNonConnu() {
						return profRefreNonConnu;
					}

					/**
					 * 
					 * 
					 * Sets the value of the profRefreNonConnu property.
					 * 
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
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;choice>
	 *         &lt;element name="lieu_phys" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_phys_spec"/>
	 *         &lt;element name="lieu_geo" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_geo_spec"/>
	 *       &lt;/choice>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "lieuPhys", "lieuGeo" })
	public static class LieuConsi {

		// The schema makes lieu_consi a choice, so exactly one of lieuPhys and lieuGeo should be
		// non-null. Setting one does not clear the other. With both set, lieu_phys and then
		// lieu_geo are written. With neither set, an empty lieu_consi is written. Code reading an
		// unmarshalled instance checks both fields to find which kind of place was sent.
		@XmlElement(name = "lieu_phys")
		protected TypLieuPhysSpec lieuPhys;
		// This is the alternative to lieuPhys. Keep it null whenever lieuPhys is set.
		@XmlElement(name = "lieu_geo")
		protected TypLieuGeoSpec lieuGeo;

		/**
		 * 
		 * 
		 * Gets the value of the lieuPhys property.
		 * 
		 * 
		 */
		public TypLieuPhysSpec getLieuPhys() {
			return lieuPhys;
		}

		/**
		 * 
		 * 
		 * Sets the value of the lieuPhys property.
		 * 
		 * 
		 */
		public void setLieuPhys(TypLieuPhysSpec value) {
			this.lieuPhys = value;
		}

		/**
		 * 
		 * 
		 * Gets the value of the lieuGeo property.
		 * 
		 * 
		 */
		public TypLieuGeoSpec getLieuGeo() {
			return lieuGeo;
		}

		/**
		 * 
		 * 
		 * Sets the value of the lieuGeo property.
		 * 
		 * 
		 */
		public void setLieuGeo(TypLieuGeoSpec value) {
			this.lieuGeo = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;choice maxOccurs="unbounded">
	 *         &lt;element name="pers_patnt_avec_idt">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers">
	 *                 &lt;sequence>
	 *                   &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/>
	 *                   &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
	 *                 &lt;/sequence>
	 *               &lt;/extension>
	 *             &lt;/complexContent>
	 *           &lt;/complexType>
	 *         &lt;/element>
	 *         &lt;element name="pers_patnt_sans_idt">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers_patnt_sans_idt">
	 *                 &lt;sequence>
	 *                   &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/>
	 *                   &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
	 *                   &lt;element name="pers_repdn" minOccurs="0">
	 *                     &lt;complexType>
	 *                       &lt;complexContent>
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                           &lt;choice>
	 *                             &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/>
	 *                             &lt;element name="repdn_sans_idt">
	 *                               &lt;complexType>
	 *                                 &lt;complexContent>
	 *                                   &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
	 *                                   &lt;/extension>
	 *                                 &lt;/complexContent>
	 *                               &lt;/complexType>
	 *                             &lt;/element>
	 *                           &lt;/choice>
	 *                         &lt;/restriction>
	 *                       &lt;/complexContent>
	 *                     &lt;/complexType>
	 *                   &lt;/element>
	 *                 &lt;/sequence>
	 *               &lt;/extension>
	 *             &lt;/complexContent>
	 *           &lt;/complexType>
	 *         &lt;/element>
	 *         &lt;element name="pers_autre_avec_idt">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_pers_autre">
	 *                 &lt;sequence>
	 *                   &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
	 *                 &lt;/sequence>
	 *               &lt;/extension>
	 *             &lt;/complexContent>
	 *           &lt;/complexType>
	 *         &lt;/element>
	 *         &lt;element name="pers_autre_sans_idt">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
	 *                 &lt;sequence>
	 *                   &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
	 *                 &lt;/sequence>
	 *               &lt;/extension>
	 *             &lt;/complexContent>
	 *           &lt;/complexType>
	 *         &lt;/element>
	 *       &lt;/choice>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt" })
	public static class ListePersObjetFact {

		// Each item's element name is picked from its runtime class: a PersPatntAvecIdt item is
		// written as pers_patnt_avec_idt, and so on for the other three. Because the schema choice
		// repeats without bound, the four kinds may be mixed in any order, and list order is
		// document order in both directions. The property name lists only three kinds, but
		// PersAutreSansIdt items are accepted and produced as well. Code reading an unmarshalled
		// list has to test each item with instanceof, since the list is typed as Object.
		@XmlElements({
				// Only instances of the four nested classes named here belong in the list. A plain
				// TypPers, TypInfoPers or TypIdPersAutre is not one of them, even though each
				// nested class extends one of those types.
				@XmlElement(name = "pers_patnt_avec_idt", type = FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt.class),
				@XmlElement(name = "pers_patnt_sans_idt", type = FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.class),
				@XmlElement(name = "pers_autre_avec_idt", type = FactServMdcalSpec200.ListePersObjetFact.PersAutreAvecIdt.class),
				@XmlElement(name = "pers_autre_sans_idt", type = FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt.class) })
		protected List<Object> persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;

		/**
		 * Gets the value of the
		 * persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the
		 * persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt property.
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
		 * Objects of the following type(s) are allowed in the list
		 * {@link FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt }
		 * {@link FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt }
		 * {@link FactServMdcalSpec200.ListePersObjetFact.PersAutreSansIdt }
		 * {@link FactServMdcalSpec200.ListePersObjetFact.PersAutreAvecIdt }
		 * 
		 * 
		 */
		public List<Object> getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt() {
			// The list is created lazily and this getter never returns null. The returned list is
			// the one that is marshalled, so add items of the four accepted classes straight to
			// it.
			if (persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt == null) {
				persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt = new ArrayList<Object>();
			}
			return this.persPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_pers_autre">
		 *       &lt;sequence>
		 *         &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
		 *       &lt;/sequence>
		 *     &lt;/extension>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "typPersAutre" })
		public static class PersAutreAvecIdt extends TypIdPersAutre {

			// This property has the same name and type as the one in PersAutreSansIdt, but the two
			// classes share no common type. Code that handles both has to branch on the class.
			@XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> typPersAutre;

			/**
			 * 
			 * 
			 * Gets the value of the typPersAutre property.
			 * 
			 * 
			 */
			public JAXBElement<Integer> getTypPersAutre() {
				return typPersAutre;
			}

			/**
			 * 
			 * 
			 * Sets the value of the typPersAutre property.
			 * 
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
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
		 *       &lt;sequence>
		 *         &lt;element name="typ_pers_autre" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
		 *       &lt;/sequence>
		 *     &lt;/extension>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "typPersAutre" })
		public static class PersAutreSansIdt extends TypInfoPers {

			// This class extends TypInfoPers, as RepdnSansIdt does, but the two are separate types
			// and cannot be used in place of each other.
			@XmlElementRef(name = "typ_pers_autre", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<Integer> typPersAutre;

			/**
			 * 
			 * 
			 * Gets the value of the typPersAutre property.
			 * 
			 * 
			 */
			public JAXBElement<Integer> getTypPersAutre() {
				return typPersAutre;
			}

			/**
			 * 
			 * 
			 * Sets the value of the typPersAutre property.
			 * 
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
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers">
		 *       &lt;sequence>
		 *         &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/>
		 *         &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
		 *       &lt;/sequence>
		 *     &lt;/extension>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "infoMdcalPers", "valImcPatnt" })
		public static class PersPatntAvecIdt extends TypPers {

			// These fields repeat the ones in PersPatntSansIdt, but this class extends TypPers
			// instead. The two kinds cannot share handling code through a common type here.
			@XmlElement(name = "info_mdcal_pers")
			protected TypInfoMdcalPers infoMdcalPers;
			// xs:decimal maps to BigDecimal, which keeps its scale. For example, a value built
			// from "72.50" is written with two decimals, not as 72.5. The value is held in a
			// JAXBElement, so absent and nil stay distinguishable, as with no_autor.
			@XmlElementRef(name = "val_imc_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigDecimal> valImcPatnt;

			/**
			 * 
			 * 
			 * Gets the value of the infoMdcalPers property.
			 * 
			 * 
			 */
			public TypInfoMdcalPers getInfoMdcalPers() {
				return infoMdcalPers;
			}

			/**
			 * 
			 * 
			 * Sets the value of the infoMdcalPers property.
			 * 
			 * 
			 */
			public void setInfoMdcalPers(TypInfoMdcalPers value) {
				this.infoMdcalPers = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the valImcPatnt property.
			 * 
			 * 
			 */
			public JAXBElement<BigDecimal> getValImcPatnt() {
				return valImcPatnt;
			}

			/**
			 * 
			 * 
			 * Sets the value of the valImcPatnt property.
			 * 
			 * 
			 */
			public void setValImcPatnt(JAXBElement<BigDecimal> value) {
				this.valImcPatnt = value;
			}

		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_pers_patnt_sans_idt">
		 *       &lt;sequence>
		 *         &lt;element name="info_mdcal_pers" type="{urn:ramq-gouv-qc-ca:RFP}typ_info_mdcal_pers" minOccurs="0"/>
		 *         &lt;element name="val_imc_patnt" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
		 *         &lt;element name="pers_repdn" minOccurs="0">
		 *           &lt;complexType>
		 *             &lt;complexContent>
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                 &lt;choice>
		 *                   &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/>
		 *                   &lt;element name="repdn_sans_idt">
		 *                     &lt;complexType>
		 *                       &lt;complexContent>
		 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
		 *                         &lt;/extension>
		 *                       &lt;/complexContent>
		 *                     &lt;/complexType>
		 *                   &lt;/element>
		 *                 &lt;/choice>
		 *               &lt;/restriction>
		 *             &lt;/complexContent>
		 *           &lt;/complexType>
		 *         &lt;/element>
		 *       &lt;/sequence>
		 *     &lt;/extension>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "infoMdcalPers", "valImcPatnt",
				"persRepdn" })
		public static class PersPatntSansIdt extends TypPersPatntSansIdt {

			// The elements written follow those of TypPersPatntSansIdt, in the order
			// info_mdcal_pers, val_imc_patnt, then pers_repdn. info_mdcal_pers is a plain element,
			// so null simply omits it.
			@XmlElement(name = "info_mdcal_pers")
			protected TypInfoMdcalPers infoMdcalPers;
			@XmlElementRef(name = "val_imc_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
			protected JAXBElement<BigDecimal> valImcPatnt;
			// This element is optional. When present, it must hold exactly one of its two
			// alternatives.
			@XmlElement(name = "pers_repdn")
			protected FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn;

			/**
			 * 
			 * 
			 * Gets the value of the infoMdcalPers property.
			 * 
			 * 
			 */
			public TypInfoMdcalPers getInfoMdcalPers() {
				return infoMdcalPers;
			}

			/**
			 * 
			 * 
			 * Sets the value of the infoMdcalPers property.
			 * 
			 * 
			 */
			public void setInfoMdcalPers(TypInfoMdcalPers value) {
				this.infoMdcalPers = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the valImcPatnt property.
			 * 
			 * 
			 */
			public JAXBElement<BigDecimal> getValImcPatnt() {
				return valImcPatnt;
			}

			/**
			 * 
			 * 
			 * Sets the value of the valImcPatnt property.
			 * 
			 * 
			 */
			public void setValImcPatnt(JAXBElement<BigDecimal> value) {
				this.valImcPatnt = value;
			}

			/**
			 * 
			 * 
			 * Gets the value of the persRepdn property.
			 * 
			 * 
			 */
			public FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn getPersRepdn() {
				return persRepdn;
			}

			/**
			 * 
			 * 
			 * Sets the value of the persRepdn property.
			 * 
			 * 
			 */
			public void setPersRepdn(
					FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn value) {
				this.persRepdn = value;
			}

			/**
			 * <p>
			 * Java class for anonymous complex type.
			 * 
			 * <p>
			 * The following schema fragment specifies the expected content
			 * contained within this class.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;choice>
			 *         &lt;element name="repdn_avec_idt" type="{urn:ramq-gouv-qc-ca:RFP}typ_pers_repdn"/>
			 *         &lt;element name="repdn_sans_idt">
			 *           &lt;complexType>
			 *             &lt;complexContent>
			 *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_info_pers">
			 *               &lt;/extension>
			 *             &lt;/complexContent>
			 *           &lt;/complexType>
			 *         &lt;/element>
			 *       &lt;/choice>
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "repdnAvecIdt", "repdnSansIdt" })
			public static class PersRepdn {

				// pers_repdn is a choice as well, so exactly one of repdnAvecIdt and repdnSansIdt
				// should be non-null. The two setters are independent: setting one leaves the
				// other as it was. The caller keeps the one-of rule.
				@XmlElement(name = "repdn_avec_idt")
				protected TypPersRepdn repdnAvecIdt;
				// RepdnSansIdt adds nothing to TypInfoPers; it only binds the anonymous type of
				// repdn_sans_idt. A plain TypInfoPers instance cannot be assigned here.
				@XmlElement(name = "repdn_sans_idt")
				protected FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt repdnSansIdt;

				/**
				 * 
				 * 
				 * Gets the value of the repdnAvecIdt property.
				 * 
				 * 
				 */
				public TypPersRepdn getRepdnAvecIdt() {
					return repdnAvecIdt;
				}

				/**
				 * 
				 * 
				 * Sets the value of the repdnAvecIdt property.
				 * 
				 * 
				 */
				public void setRepdnAvecIdt(TypPersRepdn value) {
					this.repdnAvecIdt = value;
				}

				/**
				 * 
				 * 
				 * Gets the value of the repdnSansIdt property.
				 * 
				 * 
				 */
				public FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt getRepdnSansIdt() {
					return repdnSansIdt;
				}

				/**
				 * 
				 * 
				 * Sets the value of the repdnSansIdt property.
				 * 
				 * 
				 */
				public void setRepdnSansIdt(
						FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt value) {
					this.repdnSansIdt = value;
				}

				/**
				 * <p>
				 * Java class for anonymous complex type.
				 * 
				 * <p>
				 * The following schema fragment specifies the expected content
				 * contained within this class.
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
