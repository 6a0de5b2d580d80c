package ca.ralvivio.syra.xsd.valid.spec;

import ca.ralvivio.syra.xsd.valid.IElmMesur;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java pour anonymous complex type.
 * 
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cod_fich_ext_aide_sais" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="no_versi_fich" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="dat_extr" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="no_enten" type="{http://www.w3.org/2001/XMLSchema}byte"/>
 *         &lt;element name="val_cod_fact" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="cod_fact" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *                   &lt;element name="des_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="typ_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="dd_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;element name="df_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                   &lt;element name="liste_attri">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;choice maxOccurs="unbounded" minOccurs="0">
 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}med_admn_csst" minOccurs="0"/>
 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}no_autor" minOccurs="0"/>
 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_per_age" minOccurs="0"/>
 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_elm_mesur" minOccurs="0"/>
 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}en_cab_seulm" minOccurs="0"/>
 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_role_spec" minOccurs="0"/>
 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}en_etab_seulm" minOccurs="0"/>
 *                           &lt;/choice>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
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
@XmlType(name = "", propOrder = { "codFichExtAideSais", "noVersiFich", "datExtr", "noEnten", "valCodFact" })
@XmlRootElement(name = "cod_fact")
public class CodFact {

	// Fields map straight to XML because access is FIELD. JAXB reads and writes them directly and
	// bypasses the setters, so logic added to a setter does not run while unmarshalling. propOrder
	// sets the order of the child elements on output and must name each mapped field exactly once.
	// If a field is renamed without updating it, creating the JAXBContext fails. The root element
	// is cod_fact, and val_cod_fact children carry a child element with that same local name,
	// mapped separately.
	@XmlElement(name = "cod_fich_ext_aide_sais", required = true)
	protected BigInteger codFichExtAideSais;
	// required = true only describes the schema. Without schema validation, a missing
	// no_versi_fich unmarshals silently and leaves this field null.
	@XmlElement(name = "no_versi_fich", required = true)
	protected BigInteger noVersiFich;
	// Because of @XmlSchemaType date, the value is written in xs:date form (year-month-day,
	// followed by a zone offset when one is set). Time-of-day fields on the calendar are not
	// written.
	@XmlElement(name = "dat_extr", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar datExtr;
	// noEnten is a primitive byte. A missing no_enten leaves 0, indistinguishable from an explicit
	// 0, and the element is always written on marshal because a primitive cannot be null. xs:byte
	// limits it to -128 through 127.
	@XmlElement(name = "no_enten")
	protected byte noEnten;
	// One entry per val_cod_fact, in document order. The schema requires at least one, but an
	// empty list is accepted here.
	@XmlElement(name = "val_cod_fact", required = true)
	protected List<ValCodFact> valCodFact;

	/**
	 * Obtient la valeur de la propriété codFichExtAideSais.
	 * 
	 * @return possible object is {@link BigInteger }
	 */
	public BigInteger getCodFichExtAideSais() {
		return codFichExtAideSais;
	}

	/**
	 * Définit la valeur de la propriété codFichExtAideSais.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 */
	public void setCodFichExtAideSais(BigInteger value) {
		this.codFichExtAideSais = value;
	}

	/**
	 * Obtient la valeur de la propriété noVersiFich.
	 * 
	 * @return possible object is {@link BigInteger }
	 */
	public BigInteger getNoVersiFich() {
		return noVersiFich;
	}

	/**
	 * Définit la valeur de la propriété noVersiFich.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 */
	public void setNoVersiFich(BigInteger value) {
		this.noVersiFich = value;
	}

	/**
	 * Obtient la valeur de la propriété datExtr.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getDatExtr() {
		return datExtr;
	}

	/**
	 * Définit la valeur de la propriété datExtr.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 */
	public void setDatExtr(XMLGregorianCalendar value) {
		this.datExtr = value;
	}

	/**
	 * Obtient la valeur de la propriété noEnten.
	 * 
	 */
	public byte getNoEnten() {
		return noEnten;
	}

	/**
	 * Définit la valeur de la propriété noEnten.
	 * 
	 */
	public void setNoEnten(byte value) {
		this.noEnten = value;
	}

	/**
	 * Gets the value of the valCodFact property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
	 * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the valCodFact property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getValCodFact().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CodFact.ValCodFact }
	 * 
	 * 
	 */
	public List<ValCodFact> getValCodFact() {
		// Created on first access so callers never see null. The returned list is the live field,
		// not a copy.
		if (valCodFact == null) {
			valCodFact = new ArrayList<ValCodFact>();
		}
		return this.valCodFact;
	}

	/**
	 * <p>
	 * Classe Java pour anonymous complex type.
	 * 
	 * <p>
	 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="cod_fact" type="{http://www.w3.org/2001/XMLSchema}float"/>
	 *         &lt;element name="des_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="typ_cod_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="dd_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *         &lt;element name="df_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 *         &lt;element name="liste_attri">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                 &lt;choice maxOccurs="unbounded" minOccurs="0">
	 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}med_admn_csst" minOccurs="0"/>
	 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}no_autor" minOccurs="0"/>
	 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_per_age" minOccurs="0"/>
	 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_elm_mesur" minOccurs="0"/>
	 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}en_cab_seulm" minOccurs="0"/>
	 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_role_spec" minOccurs="0"/>
	 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}en_etab_seulm" minOccurs="0"/>
	 *                 &lt;/choice>
	 *               &lt;/restriction>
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
	@XmlType(name = "", propOrder = { "codFact", "desCodFact", "typCodFact", "ddEffecCodFact", "dfEffecCodFact", "listeAttri" })
	public static class ValCodFact
			implements Serializable {

		// codFact is a primitive long, so an absent cod_fact reads as 0 and the element is always
		// written on output.
		@XmlElement(name = "cod_fact")
		protected long codFact;
		@XmlElement(name = "des_cod_fact", required = true)
		protected String desCodFact;
		@XmlElement(name = "typ_cod_fact", required = true)
		protected String typCodFact;
		@XmlElement(name = "dd_effec_cod_fact", required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar ddEffecCodFact;
		// Optional: null when df_effec_cod_fact is absent, and then left out on marshal.
		// ddEffecCodFact above is marked required, but it is not checked without validation.
		@XmlElement(name = "df_effec_cod_fact")
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar dfEffecCodFact;

		// Not marked required here, so it is null when liste_attri is absent and the element is
		// omitted on output when it stays null.
		@XmlElement(name = "liste_attri")
		protected ListeAttri listeAttri;

		// JAXB instantiates this class through this no-argument constructor. It has to stay public
		// and argument-free if other constructors are added.
		public ValCodFact() {

		}

		/**
		 * Obtient la valeur de la propriété codFact.
		 * 
		 */
		public long getCodFact() {
			return codFact;
		}

		/**
		 * Définit la valeur de la propriété codFact.
		 * 
		 */
		public void setCodFact(long value) {
			this.codFact = value;
		}

		/**
		 * Obtient la valeur de la propriété desCodFact.
		 * 
		 * @return possible object is {@link String }
		 */
		public String getDesCodFact() {
			return desCodFact;
		}

		/**
		 * Définit la valeur de la propriété desCodFact.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 */
		public void setDesCodFact(String value) {
			this.desCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété typCodFact.
		 * 
		 * @return possible object is {@link String }
		 */
		public String getTypCodFact() {
			return typCodFact;
		}

		/**
		 * Définit la valeur de la propriété typCodFact.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 */
		public void setTypCodFact(String value) {
			this.typCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété ddEffecCodFact.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 */
		public XMLGregorianCalendar getDdEffecCodFact() {
			return ddEffecCodFact;
		}

		/**
		 * Définit la valeur de la propriété ddEffecCodFact.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 */
		public void setDdEffecCodFact(XMLGregorianCalendar value) {
			this.ddEffecCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété dfEffecCodFact.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 */
		public XMLGregorianCalendar getDfEffecCodFact() {
			return dfEffecCodFact;
		}

		/**
		 * Définit la valeur de la propriété dfEffecCodFact.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 */
		public void setDfEffecCodFact(XMLGregorianCalendar value) {
			this.dfEffecCodFact = value;
		}

		/**
		 * Obtient la valeur de la propriété listeAttri.
		 * 
		 * @return possible object is {@link ListeAttri }
		 * 
		 */
		public ListeAttri getListeAttri() {
			return listeAttri;
		}

		/**
		 * Définit la valeur de la propriété listeAttri.
		 * 
		 * @param value
		 *            allowed object is {@link ListeAttri }
		 * 
		 */
		public void setListeAttri(ListeAttri value) {
			this.listeAttri = value;
		}

		/**
		 * <p>
		 * Classe Java pour anonymous complex type.
		 * 
		 * <p>
		 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
		 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}med_admn_csst" minOccurs="0"/>
		 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}no_autor" minOccurs="0"/>
		 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_per_age" minOccurs="0"/>
		 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_elm_mesur" minOccurs="0"/>
		 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}en_cab_seulm" minOccurs="0"/>
		 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_role_spec" minOccurs="0"/>
		 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}en_etab_seulm" minOccurs="0"/>
		 *       &lt;/choice>
		 *     &lt;/restriction>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "content" })
		public static class ListeAttri
				implements Serializable {

			// Holds the repeated choice of seven attribute elements as one list in document order,
			// and marshalling writes it back in list order. Because the field is also @XmlMixed,
			// text between elements, including indentation whitespace, lands in the list as plain
			// String entries beside the JAXBElement entries. Code reading the list must test each
			// entry with instanceof JAXBElement before casting. Since two of the allowed value
			// types are String, the element is identified by getName(), not by the value's class.
			// Elements are matched by local name in the urn:ramq-gouv-qc-ca:RFP namespace, and the
			// order of the references here has no effect on matching.
			@XmlElementRefs({ @XmlElementRef(name = "en_etab_seulm", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "liste_per_age", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "en_cab_seulm", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "med_admn_csst", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "liste_elm_mesur", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "liste_role_spec", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false),
					@XmlElementRef(name = "no_autor", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class, required = false) })
			@XmlMixed
			protected List<Serializable> content;

			/**
			 * Gets the value of the content property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you
			 * make to the returned list will be present inside the JAXB object. This is why there is not a
			 * <CODE>set</CODE> method for the content property.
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
			 * Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}{@link ListeElmMesur }
			 * {@code >} {@link String } {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }{@code <}
			 * {@link Object }{@code >} {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }{@code <}
			 * {@link ListeRoleSpec }{@code >} {@link JAXBElement }{@code <}{@link BigInteger }{@code >} {@link JAXBElement
			 * }{@code <}{@link ListePerAge }{@code >}
			 * 
			 * 
			 */
			public List<Serializable> getContent() {
				// Never returns null, because the list is created on first call. A liste_attri
				// with no children and one never read look the same to callers. Entries added to
				// the returned list are the ones marshalled.
				if (content == null) {
					content = new ArrayList<Serializable>();
				}
				return this.content;
			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 * <p>
			 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;sequence>
			 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}elm_mesur" maxOccurs="unbounded"/>
			 *       &lt;/sequence>
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "content" })
			public static class ListeElmMesur
					implements Serializable {

				// Entries of interest are JAXBElement values wrapping ElmMesur, reached through
				// getValue(). Because of @XmlMixed, whitespace between elm_mesur elements also
				// appears as String entries and must be skipped. The schema asks for at least one
				// elm_mesur, but an empty list is accepted here and marshals to an empty
				// liste_elm_mesur element.
				@XmlElementRef(name = "elm_mesur", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				@XmlMixed
				protected List<Serializable> content;

				/**
				 * Gets the value of the content property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
				 * modification you make to the returned list will be present inside the JAXB object. This is why
				 * there is not a <CODE>set</CODE> method for the content property.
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
				 * Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}
				 * {@link ElmMesur }{@code >}
				 * 
				 * 
				 */
				public List<Serializable> getContent() {
					// Lazily created and never null. Additions appear in the marshalled
					// liste_elm_mesur.
					if (content == null) {
						content = new ArrayList<Serializable>();
					}
					return this.content;
				}

				/**
				 * <p>
				 * Classe Java pour anonymous complex type.
				 * 
				 * <p>
				 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
				 * 
				 * <pre>
				 * &lt;complexType>
				 *   &lt;complexContent>
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
				 *       &lt;sequence>
				 *         &lt;element name="cod_elm_mesur" type="{http://www.w3.org/2001/XMLSchema}int"/>
				 *         &lt;element name="nom_elm_mesur" type="{http://www.w3.org/2001/XMLSchema}string"/>
				 *         &lt;element name="typ_unit_mes" type="{http://www.w3.org/2001/XMLSchema}string"/>
				 *         &lt;element name="dd_effec_elm_mesur" type="{http://www.w3.org/2001/XMLSchema}date"/>
				 *         &lt;element name="df_effec_elm_mesur" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
				 *       &lt;/sequence>
				 *     &lt;/restriction>
				 *   &lt;/complexContent>
				 * &lt;/complexType>
				 * </pre>
				 * 
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "codElmMesur", "nomElmMesur", "typUnitMes", "ddEffecElmMesur", "dfEffecElmMesur" })
				public static class ElmMesur
						implements IElmMesur {

					// The accessors below carry @Override, so they implement IElmMesur. Changing
					// their names or types breaks that contract even though the XML mapping, taken
					// from the fields, would still work. codElmMesur is a primitive int: an absent
					// cod_elm_mesur leaves 0, and a value outside the int range of -2147483648 to
					// 2147483647 cannot be held.
					@XmlElement(name = "cod_elm_mesur")
					protected int codElmMesur;
					@XmlElement(name = "nom_elm_mesur", required = true)
					protected String nomElmMesur;
					@XmlElement(name = "typ_unit_mes", required = true)
					protected String typUnitMes;
					@XmlElement(name = "dd_effec_elm_mesur", required = true)
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar ddEffecElmMesur;
					// Optional: null when df_effec_elm_mesur is absent, and not written while
					// null.
					@XmlElement(name = "df_effec_elm_mesur")
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar dfEffecElmMesur;

					/**
					 * Obtient la valeur de la propriété codElmMesur.
					 * 
					 */
					@Override
					public int getCodElmMesur() {
						return codElmMesur;
					}

					/**
					 * Définit la valeur de la propriété codElmMesur.
					 * 
					 */
					@Override
					public void setCodElmMesur(int value) {
						this.codElmMesur = value;
					}

					/**
					 * Obtient la valeur de la propriété nomElmMesur.
					 * 
					 * @return possible object is {@link String }
					 */
					@Override
					public String getNomElmMesur() {
						return nomElmMesur;
					}

					/**
					 * Définit la valeur de la propriété nomElmMesur.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 */
					@Override
					public void setNomElmMesur(String value) {
						this.nomElmMesur = value;
					}

					/**
					 * Obtient la valeur de la propriété typUnitMes.
					 * 
					 * @return possible object is {@link String }
					 */
					@Override
					public String getTypUnitMes() {
						return typUnitMes;
					}

					/**
					 * Définit la valeur de la propriété typUnitMes.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 */
					@Override
					public void setTypUnitMes(String value) {
						this.typUnitMes = value;
					}

					/**
					 * Obtient la valeur de la propriété ddEffecElmMesur.
					 * 
					 * @return possible object is {@link XMLGregorianCalendar }
					 */
					@Override
					public XMLGregorianCalendar getDdEffecElmMesur() {
						return ddEffecElmMesur;
					}

					/**
					 * Définit la valeur de la propriété ddEffecElmMesur.
					 * 
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 */
					@Override
					public void setDdEffecElmMesur(XMLGregorianCalendar value) {
						this.ddEffecElmMesur = value;
					}

					/**
					 * Obtient la valeur de la propriété dfEffecElmMesur.
					 * 
					 * @return possible object is {@link XMLGregorianCalendar }
					 */
					@Override
					public XMLGregorianCalendar getDfEffecElmMesur() {
						return dfEffecElmMesur;
					}

					/**
					 * Définit la valeur de la propriété dfEffecElmMesur.
					 * 
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 */
					@Override
					public void setDfEffecElmMesur(XMLGregorianCalendar value) {
						this.dfEffecElmMesur = value;
					}

				}

			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 * <p>
			 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;sequence>
			 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}per_age" maxOccurs="unbounded" minOccurs="0"/>
			 *       &lt;/sequence>
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "content" })
			public static class ListePerAge
					implements Serializable {

				// Holds JAXBElement values wrapping PerAge, plus String entries for whitespace
				// because of @XmlMixed. per_age may occur zero times, so an empty list is a normal
				// result.
				@XmlElementRef(name = "per_age", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				@XmlMixed
				protected List<Serializable> content;

				/**
				 * Gets the value of the content property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
				 * modification you make to the returned list will be present inside the JAXB object. This is why
				 * there is not a <CODE>set</CODE> method for the content property.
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
				 * Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}{@link PerAge }
				 * {@code >}
				 * 
				 * 
				 */
				public List<Serializable> getContent() {
					// Lazily created and never null. Additions go straight into what is
					// marshalled.
					if (content == null) {
						content = new ArrayList<Serializable>();
					}
					return this.content;
				}

				/**
				 * <p>
				 * Classe Java pour anonymous complex type.
				 * 
				 * <p>
				 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
				 * 
				 * <pre>
				 * &lt;complexType>
				 *   &lt;complexContent>
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
				 *       &lt;sequence>
				 *         &lt;element name="typ_unit_mes_age" type="{http://www.w3.org/2001/XMLSchema}string"/>
				 *         &lt;element name="age_limit_infe" type="{http://www.w3.org/2001/XMLSchema}short"/>
				 *         &lt;element name="age_limit_sup" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
				 *         &lt;element name="dd_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date"/>
				 *         &lt;element name="df_effec_per_age" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
				 *       &lt;/sequence>
				 *     &lt;/restriction>
				 *   &lt;/complexContent>
				 * &lt;/complexType>
				 * </pre>
				 * 
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "typUnitMesAge", "ageLimitInfe", "ageLimitSup", "ddEffecPerAge", "dfEffecPerAge" })
				public static class PerAge
						implements Serializable {

					// typUnitMesAge is marked required but still unmarshals as null when
					// typ_unit_mes_age is missing and no validation is done.
					@XmlElement(name = "typ_unit_mes_age", required = true)
					protected String typUnitMesAge;
					// ageLimitInfe is a primitive short, so a missing age_limit_infe reads as 0
					// and it is always written on output. The range is -32768 to 32767.
					@XmlElement(name = "age_limit_infe")
					protected short ageLimitInfe;
					// ageLimitSup is a Short wrapper because the element is optional. It is null
					// when absent and then omitted on output, which keeps a missing limit
					// distinguishable from a limit of 0.
					@XmlElement(name = "age_limit_sup")
					protected Short ageLimitSup;
					@XmlElement(name = "dd_effec_per_age", required = true)
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar ddEffecPerAge;
					// Optional: null when df_effec_per_age is absent, and omitted on marshal while
					// null.
					@XmlElement(name = "df_effec_per_age")
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar dfEffecPerAge;

					/**
					 * Obtient la valeur de la propriété typUnitMesAge.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getTypUnitMesAge() {
						return typUnitMesAge;
					}

					/**
					 * Définit la valeur de la propriété typUnitMesAge.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 */
					public void setTypUnitMesAge(String value) {
						this.typUnitMesAge = value;
					}

					/**
					 * Obtient la valeur de la propriété ageLimitInfe.
					 * 
					 */
					public short getAgeLimitInfe() {
						return ageLimitInfe;
					}

					/**
					 * Définit la valeur de la propriété ageLimitInfe.
					 * 
					 */
					public void setAgeLimitInfe(short value) {
						this.ageLimitInfe = value;
					}

					/**
					 * Obtient la valeur de la propriété ageLimitSup.
					 * 
					 * @return possible object is {@link Short }
					 * 
					 */
					public Short getAgeLimitSup() {
						return ageLimitSup;
					}

					/**
					 * Définit la valeur de la propriété ageLimitSup.
					 * 
					 * @param value
					 *            allowed object is {@link Short }
					 * 
					 */
					public void setAgeLimitSup(Short value) {
						this.ageLimitSup = value;
					}

					/**
					 * Obtient la valeur de la propriété ddEffecPerAge.
					 * 
					 * @return possible object is {@link XMLGregorianCalendar }
					 */
					public XMLGregorianCalendar getDdEffecPerAge() {
						return ddEffecPerAge;
					}

					/**
					 * Définit la valeur de la propriété ddEffecPerAge.
					 * 
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 */
					public void setDdEffecPerAge(XMLGregorianCalendar value) {
						this.ddEffecPerAge = value;
					}

					/**
					 * Obtient la valeur de la propriété dfEffecPerAge.
					 * 
					 * @return possible object is {@link XMLGregorianCalendar }
					 */
					public XMLGregorianCalendar getDfEffecPerAge() {
						return dfEffecPerAge;
					}

					/**
					 * Définit la valeur de la propriété dfEffecPerAge.
					 * 
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 */
					public void setDfEffecPerAge(XMLGregorianCalendar value) {
						this.dfEffecPerAge = value;
					}

				}

			}

			/**
			 * <p>
			 * Classe Java pour anonymous complex type.
			 * 
			 * <p>
			 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;sequence>
			 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}role_spec" maxOccurs="unbounded" minOccurs="0"/>
			 *       &lt;/sequence>
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "content" })
			public static class ListeRoleSpec
					implements Serializable {

				// Holds JAXBElement values wrapping RoleSpec, with whitespace text as String
				// entries because of @XmlMixed. role_spec may occur zero times.
				@XmlElementRef(name = "role_spec", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
				@XmlMixed
				protected List<Serializable> content;

				/**
				 * Gets the value of the content property.
				 * 
				 * <p>
				 * This accessor method returns a reference to the live list, not a snapshot. Therefore any
				 * modification you make to the returned list will be present inside the JAXB object. This is why
				 * there is not a <CODE>set</CODE> method for the content property.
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
				 * Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}
				 * {@link RoleSpec }{@code >}
				 * 
				 * 
				 */
				public List<Serializable> getContent() {
					// Lazily created and never null. The returned list is the one marshalled.
					if (content == null) {
						content = new ArrayList<Serializable>();
					}
					return this.content;
				}

				/**
				 * <p>
				 * Classe Java pour anonymous complex type.
				 * 
				 * <p>
				 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
				 * 
				 * <pre>
				 * &lt;complexType>
				 *   &lt;complexContent>
				 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
				 *       &lt;sequence>
				 *         &lt;element name="cod_role" type="{http://www.w3.org/2001/XMLSchema}integer"/>
				 *         &lt;element name="nom_role" type="{http://www.w3.org/2001/XMLSchema}string"/>
				 *         &lt;element name="cod_spec" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
				 *         &lt;element name="nom_spec" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
				 *         &lt;element name="dd_effec_role" type="{http://www.w3.org/2001/XMLSchema}date"/>
				 *         &lt;element name="df_effec_role" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
				 *       &lt;/sequence>
				 *     &lt;/restriction>
				 *   &lt;/complexContent>
				 * &lt;/complexType>
				 * </pre>
				 * 
				 * 
				 */
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "codRole", "nomRole", "codSpec", "nomSpec", "ddEffecRole", "dfEffecRole" })
				public static class RoleSpec
						implements Serializable {

					// codRole is a BigInteger because xs:integer has no size limit. It is marked
					// required, yet it is null when cod_role is missing and no validation is done.
					@XmlElement(name = "cod_role", required = true)
					protected BigInteger codRole;
					@XmlElement(name = "nom_role", required = true)
					protected String nomRole;
					// Optional: codSpec and nomSpec below are null when their elements are absent,
					// and are left out of the output while null.
					@XmlElement(name = "cod_spec")
					protected BigInteger codSpec;
					@XmlElement(name = "nom_spec")
					protected String nomSpec;
					@XmlElement(name = "dd_effec_role", required = true)
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar ddEffecRole;
					// Optional: null when df_effec_role is absent.
					@XmlElement(name = "df_effec_role")
					@XmlSchemaType(name = "date")
					protected XMLGregorianCalendar dfEffecRole;

					/**
					 * Obtient la valeur de la propriété codRole.
					 * 
					 * @return possible object is {@link BigInteger }
					 */
					public BigInteger getCodRole() {
						return codRole;
					}

					/**
					 * Définit la valeur de la propriété codRole.
					 * 
					 * @param value
					 *            allowed object is {@link BigInteger }
					 */
					public void setCodRole(BigInteger value) {
						this.codRole = value;
					}

					/**
					 * Obtient la valeur de la propriété nomRole.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getNomRole() {
						return nomRole;
					}

					/**
					 * Définit la valeur de la propriété nomRole.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 */
					public void setNomRole(String value) {
						this.nomRole = value;
					}

					/**
					 * Obtient la valeur de la propriété codSpec.
					 * 
					 * @return possible object is {@link BigInteger }
					 */
					public BigInteger getCodSpec() {
						return codSpec;
					}

					/**
					 * Définit la valeur de la propriété codSpec.
					 * 
					 * @param value
					 *            allowed object is {@link BigInteger }
					 */
					public void setCodSpec(BigInteger value) {
						this.codSpec = value;
					}

					/**
					 * Obtient la valeur de la propriété nomSpec.
					 * 
					 * @return possible object is {@link String }
					 */
					public String getNomSpec() {
						return nomSpec;
					}

					/**
					 * Définit la valeur de la propriété nomSpec.
					 * 
					 * @param value
					 *            allowed object is {@link String }
					 */
					public void setNomSpec(String value) {
						this.nomSpec = value;
					}

					/**
					 * Obtient la valeur de la propriété ddEffecRole.
					 * 
					 * @return possible object is {@link XMLGregorianCalendar }
					 */
					public XMLGregorianCalendar getDdEffecRole() {
						return ddEffecRole;
					}

					/**
					 * Définit la valeur de la propriété ddEffecRole.
					 * 
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 */
					public void setDdEffecRole(XMLGregorianCalendar value) {
						this.ddEffecRole = value;
					}

					/**
					 * Obtient la valeur de la propriété dfEffecRole.
					 * 
					 * @return possible object is {@link XMLGregorianCalendar }
					 */
					public XMLGregorianCalendar getDfEffecRole() {
						return dfEffecRole;
					}

					/**
					 * Définit la valeur de la propriété dfEffecRole.
					 * 
					 * @param value
					 *            allowed object is {@link XMLGregorianCalendar }
					 */
					public void setDfEffecRole(XMLGregorianCalendar value) {
						this.dfEffecRole = value;
					}

				}

			}

		}

	}

}
