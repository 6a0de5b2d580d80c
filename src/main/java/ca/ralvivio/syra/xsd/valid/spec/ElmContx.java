package ca.ralvivio.syra.xsd.valid.spec;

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
 *         &lt;element name="val_elm_contx" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="cod_elm_contx" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *                   &lt;element name="txt_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="cod_niv" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="dd_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;element name="df_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                   &lt;element name="liste_util_elm_contx">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="util_elm_contx" maxOccurs="unbounded">
 *                               &lt;complexType>
 *                                 &lt;complexContent>
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                     &lt;sequence>
 *                                       &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
 *                                       &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                                       &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                                       &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                                       &lt;element name="liste_cod_fact">
 *                                         &lt;complexType>
 *                                           &lt;complexContent>
 *                                             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                               &lt;choice maxOccurs="unbounded" minOccurs="0">
 *                                                 &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}val_cod_fact" minOccurs="0"/>
 *                                               &lt;/choice>
 *                                             &lt;/restriction>
 *                                           &lt;/complexContent>
 *                                         &lt;/complexType>
 *                                       &lt;/element>
 *                                     &lt;/sequence>
 *                                   &lt;/restriction>
 *                                 &lt;/complexContent>
 *                               &lt;/complexType>
 *                             &lt;/element>
 *                           &lt;/sequence>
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
@XmlType(name = "", propOrder = { "codFichExtAideSais", "noVersiFich", "datExtr", "noEnten", "valElmContx" })
@XmlRootElement(name = "elm_contx")
public class ElmContx {

	// Root element elm_contx. It shares its four header fields with CodFact but is an unrelated
	// class. Access is FIELD, so JAXB uses these fields directly and skips the setters. propOrder
	// fixes the output order and must list each field name exactly once, or creating the
	// JAXBContext fails.
	@XmlElement(name = "cod_fich_ext_aide_sais", required = true)
	protected BigInteger codFichExtAideSais;
	// required = true only shapes the schema view. Without validation, a missing element leaves
	// this field, and the other required reference fields here, null.
	@XmlElement(name = "no_versi_fich", required = true)
	protected BigInteger noVersiFich;
	// Written in xs:date form because of @XmlSchemaType date (year-month-day plus an optional zone
	// offset). Time fields set on the calendar are not written.
	@XmlElement(name = "dat_extr", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar datExtr;
	// noEnten is a primitive byte (-128 to 127). A missing no_enten reads as 0, and the element is
	// always written on output.
	@XmlElement(name = "no_enten")
	protected byte noEnten;
	// One entry per val_elm_contx in document order. The schema asks for at least one, but an
	// empty list is not rejected here.
	@XmlElement(name = "val_elm_contx", required = true)
	protected List<ValElmContx> valElmContx;

	/**
	 * Obtient la valeur de la propriété codFichExtAideSais.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCodFichExtAideSais() {
		return codFichExtAideSais;
	}

	/**
	 * Définit la valeur de la propriété codFichExtAideSais.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setCodFichExtAideSais(BigInteger value) {
		this.codFichExtAideSais = value;
	}

	/**
	 * Obtient la valeur de la propriété noVersiFich.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getNoVersiFich() {
		return noVersiFich;
	}

	/**
	 * Définit la valeur de la propriété noVersiFich.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setNoVersiFich(BigInteger value) {
		this.noVersiFich = value;
	}

	/**
	 * Obtient la valeur de la propriété datExtr.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDatExtr() {
		return datExtr;
	}

	/**
	 * Définit la valeur de la propriété datExtr.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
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
	 * Gets the value of the valElmContx property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the valElmContx property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getValElmContx().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ElmContx.ValElmContx }
	 * 
	 * 
	 */
	public List<ValElmContx> getValElmContx() {
		// Created on first call and never null. The returned list is the live field that gets
		// marshalled.
		if (valElmContx == null) {
			valElmContx = new ArrayList<ValElmContx>();
		}
		return this.valElmContx;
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
	 *         &lt;element name="cod_elm_contx" type="{http://www.w3.org/2001/XMLSchema}short"/>
	 *         &lt;element name="txt_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="cod_niv" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="dd_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *         &lt;element name="df_effec_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 *         &lt;element name="liste_util_elm_contx">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                 &lt;sequence>
	 *                   &lt;element name="util_elm_contx" maxOccurs="unbounded">
	 *                     &lt;complexType>
	 *                       &lt;complexContent>
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                           &lt;sequence>
	 *                             &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
	 *                             &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *                             &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 *                             &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
	 *                             &lt;element name="liste_cod_fact">
	 *                               &lt;complexType>
	 *                                 &lt;complexContent>
	 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                                     &lt;choice maxOccurs="unbounded" minOccurs="0">
	 *                                       &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}val_cod_fact" minOccurs="0"/>
	 *                                     &lt;/choice>
	 *                                   &lt;/restriction>
	 *                                 &lt;/complexContent>
	 *                               &lt;/complexType>
	 *                             &lt;/element>
	 *                           &lt;/sequence>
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
	@XmlType(name = "", propOrder = { "codElmContx", "txtElmContx", "codNiv", "ddEffecElmContx", "dfEffecElmContx", "listeUtilElmContx" })
	public static class ValElmContx
			implements Serializable {

		// This class and the ones nested in it rely on the implicit public no-argument
		// constructor, which JAXB uses to instantiate them. A constructor with arguments must be
		// paired with an explicit no-argument one. codElmContx is a primitive short (-32768 to
		// 32767): an absent cod_elm_contx reads as 0 and it is always written.
		@XmlElement(name = "cod_elm_contx")
		protected short codElmContx;
		@XmlElement(name = "txt_elm_contx", required = true)
		protected String txtElmContx;
		@XmlElement(name = "cod_niv", required = true)
		protected String codNiv;
		@XmlElement(name = "dd_effec_elm_contx", required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar ddEffecElmContx;
		// Optional: null when df_effec_elm_contx is absent, and then omitted on output.
		@XmlElement(name = "df_effec_elm_contx")
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar dfEffecElmContx;
		// Marked required, but still null after unmarshalling when liste_util_elm_contx is missing
		// and nothing validates. Callers should check for null before descending.
		@XmlElement(name = "liste_util_elm_contx", required = true)
		protected ListeUtilElmContx listeUtilElmContx;

		/**
		 * Obtient la valeur de la propriété codElmContx.
		 * 
		 */
		public short getCodElmContx() {
			return codElmContx;
		}

		/**
		 * Définit la valeur de la propriété codElmContx.
		 * 
		 */
		public void setCodElmContx(short value) {
			this.codElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété txtElmContx.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getTxtElmContx() {
			return txtElmContx;
		}

		/**
		 * Définit la valeur de la propriété txtElmContx.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setTxtElmContx(String value) {
			this.txtElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété codNiv.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCodNiv() {
			return codNiv;
		}

		/**
		 * Définit la valeur de la propriété codNiv.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCodNiv(String value) {
			this.codNiv = value;
		}

		/**
		 * Obtient la valeur de la propriété ddEffecElmContx.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDdEffecElmContx() {
			return ddEffecElmContx;
		}

		/**
		 * Définit la valeur de la propriété ddEffecElmContx.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDdEffecElmContx(XMLGregorianCalendar value) {
			this.ddEffecElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété dfEffecElmContx.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDfEffecElmContx() {
			return dfEffecElmContx;
		}

		/**
		 * Définit la valeur de la propriété dfEffecElmContx.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDfEffecElmContx(XMLGregorianCalendar value) {
			this.dfEffecElmContx = value;
		}

		/**
		 * Obtient la valeur de la propriété listeUtilElmContx.
		 * 
		 * @return possible object is {@link ElmContx.ValElmContx.ListeUtilElmContx }
		 * 
		 */
		public ListeUtilElmContx getListeUtilElmContx() {
			return listeUtilElmContx;
		}

		/**
		 * Définit la valeur de la propriété listeUtilElmContx.
		 * 
		 * @param value
		 *            allowed object is {@link ElmContx.ValElmContx.ListeUtilElmContx }
		 * 
		 */
		public void setListeUtilElmContx(ListeUtilElmContx value) {
			this.listeUtilElmContx = value;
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
		 *         &lt;element name="util_elm_contx" maxOccurs="unbounded">
		 *           &lt;complexType>
		 *             &lt;complexContent>
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                 &lt;sequence>
		 *                   &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
		 *                   &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
		 *                   &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
		 *                   &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
		 *                   &lt;element name="liste_cod_fact">
		 *                     &lt;complexType>
		 *                       &lt;complexContent>
		 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                           &lt;choice maxOccurs="unbounded" minOccurs="0">
		 *                             &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}val_cod_fact" minOccurs="0"/>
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
		@XmlType(name = "", propOrder = { "utilElmContx" })
		public static class ListeUtilElmContx
				implements Serializable {

			// Unlike the mixed lists elsewhere, this is a plain element list. Entries are
			// UtilElmContx objects directly, with no JAXBElement wrapping and no text entries. The
			// schema wants at least one util_elm_contx, but an empty list is accepted and marshals
			// to an empty liste_util_elm_contx.
			@XmlElement(name = "util_elm_contx", required = true)
			protected List<UtilElmContx> utilElmContx;

			/**
			 * Gets the value of the utilElmContx property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you
			 * make to the returned list will be present inside the JAXB object. This is why there is not a
			 * <CODE>set</CODE> method for the utilElmContx property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getUtilElmContx().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx }
			 * 
			 * 
			 */
			public List<UtilElmContx> getUtilElmContx() {
				// Created on first access and never null. Items added here are the ones
				// marshalled.
				if (utilElmContx == null) {
					utilElmContx = new ArrayList<UtilElmContx>();
				}
				return this.utilElmContx;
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
			 *         &lt;element name="typ_fact" type="{http://www.w3.org/2001/XMLSchema}byte"/>
			 *         &lt;element name="dd_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date"/>
			 *         &lt;element name="df_util_elm_contx" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
			 *         &lt;element name="cod_fact_lie_elm_contx" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
			 *         &lt;element name="liste_cod_fact">
			 *           &lt;complexType>
			 *             &lt;complexContent>
			 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *                 &lt;choice maxOccurs="unbounded" minOccurs="0">
			 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}val_cod_fact" minOccurs="0"/>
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
			@XmlType(name = "", propOrder = { "typFact", "ddUtilElmContx", "dfUtilElmContx", "codFactLieElmContx", "listeCodFact" })
			public static class UtilElmContx
					implements Serializable {

				// typFact is a primitive byte (-128 to 127), so an absent typ_fact reads as 0 and
				// it is always written on marshal.
				@XmlElement(name = "typ_fact")
				protected byte typFact;
				@XmlElement(name = "dd_util_elm_contx", required = true)
				@XmlSchemaType(name = "date")
				protected XMLGregorianCalendar ddUtilElmContx;
				// Optional: null when df_util_elm_contx is absent.
				@XmlElement(name = "df_util_elm_contx")
				@XmlSchemaType(name = "date")
				protected XMLGregorianCalendar dfUtilElmContx;
				// Optional: null when cod_fact_lie_elm_contx is absent, and not written while
				// null. An empty element gives an empty string rather than null.
				@XmlElement(name = "cod_fact_lie_elm_contx")
				protected String codFactLieElmContx;
				// Not marked required, so it is null when liste_cod_fact is absent and omitted on
				// output while null. When present, its content can still be empty, because the
				// choice inside allows zero occurrences.
				@XmlElement(name = "liste_cod_fact")
				protected ListeCodFact listeCodFact;

				/**
				 * Obtient la valeur de la propriété typFact.
				 * 
				 */
				public byte getTypFact() {
					return typFact;
				}

				/**
				 * Définit la valeur de la propriété typFact.
				 * 
				 */
				public void setTypFact(byte value) {
					this.typFact = value;
				}

				/**
				 * Obtient la valeur de la propriété ddUtilElmContx.
				 * 
				 * @return possible object is {@link XMLGregorianCalendar }
				 * 
				 */
				public XMLGregorianCalendar getDdUtilElmContx() {
					return ddUtilElmContx;
				}

				/**
				 * Définit la valeur de la propriété ddUtilElmContx.
				 * 
				 * @param value
				 *            allowed object is {@link XMLGregorianCalendar }
				 * 
				 */
				public void setDdUtilElmContx(XMLGregorianCalendar value) {
					this.ddUtilElmContx = value;
				}

				/**
				 * Obtient la valeur de la propriété dfUtilElmContx.
				 * 
				 * @return possible object is {@link XMLGregorianCalendar }
				 * 
				 */
				public XMLGregorianCalendar getDfUtilElmContx() {
					return dfUtilElmContx;
				}

				/**
				 * Définit la valeur de la propriété dfUtilElmContx.
				 * 
				 * @param value
				 *            allowed object is {@link XMLGregorianCalendar }
				 * 
				 */
				public void setDfUtilElmContx(XMLGregorianCalendar value) {
					this.dfUtilElmContx = value;
				}

				/**
				 * Obtient la valeur de la propriété codFactLieElmContx.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getCodFactLieElmContx() {
					return codFactLieElmContx;
				}

				/**
				 * Définit la valeur de la propriété codFactLieElmContx.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setCodFactLieElmContx(String value) {
					this.codFactLieElmContx = value;
				}

				/**
				 * Obtient la valeur de la propriété listeCodFact.
				 * 
				 * @return possible object is {@link ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.ListeCodFact }
				 * 
				 */
				public ListeCodFact getListeCodFact() {
					return listeCodFact;
				}

				/**
				 * Définit la valeur de la propriété listeCodFact.
				 * 
				 * @param value
				 *            allowed object is {@link ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx.ListeCodFact }
				 * 
				 */
				public void setListeCodFact(ListeCodFact value) {
					this.listeCodFact = value;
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
				 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}val_cod_fact" minOccurs="0"/>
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
				public static class ListeCodFact
						implements Serializable {

					// Holds JAXBElement values whose getValue() is the ValCodFact nested just
					// below, not CodFact.ValCodFact. Casting to the wrong one of the two
					// same-named classes fails at run time. Because of @XmlMixed, whitespace
					// between val_cod_fact elements also arrives as String entries, so each entry
					// needs an instanceof JAXBElement test. The list keeps document order and is
					// written back in that order.
					@XmlElementRef(name = "val_cod_fact", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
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
					 * {@link ValCodFact }{@code >}
					 * 
					 * 
					 */
					public List<Serializable> getContent() {
						// Lazily created and never null. The returned list is the live content
						// that gets marshalled.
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
					 *         &lt;element name="cod_fact" type="{http://www.w3.org/2001/XMLSchema}float"/>
					 *         &lt;element name="dd_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date"/>
					 *         &lt;element name="df_effec_cod_fact" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
					 *       &lt;/sequence>
					 *     &lt;/restriction>
					 *   &lt;/complexContent>
					 * &lt;/complexType>
					 * </pre>
					 * 
					 * 
					 */
					@XmlAccessorType(XmlAccessType.FIELD)
					@XmlType(name = "", propOrder = { "codFact", "ddEffecCodFact", "dfEffecCodFact" })
					public static class ValCodFact
							implements Serializable {

						// This ValCodFact holds only a code and two dates and is a separate type
						// from CodFact.ValCodFact. Both share the simple name, so an import of one
						// hides the other, and code using both needs qualified names. codFact is a
						// primitive long: absent reads as 0 and it is always written.
						@XmlElement(name = "cod_fact")
						protected long codFact;
						@XmlElement(name = "dd_effec_cod_fact", required = true)
						@XmlSchemaType(name = "date")
						protected XMLGregorianCalendar ddEffecCodFact;
						// Optional: null when df_effec_cod_fact is absent, and left out on output
						// while null.
						@XmlElement(name = "df_effec_cod_fact")
						@XmlSchemaType(name = "date")
						protected XMLGregorianCalendar dfEffecCodFact;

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
						 * Obtient la valeur de la propriété ddEffecCodFact.
						 * 
						 * @return possible object is {@link XMLGregorianCalendar }
						 * 
						 */
						public XMLGregorianCalendar getDdEffecCodFact() {
							return ddEffecCodFact;
						}

						/**
						 * Définit la valeur de la propriété ddEffecCodFact.
						 * 
						 * @param value
						 *            allowed object is {@link XMLGregorianCalendar }
						 * 
						 */
						public void setDdEffecCodFact(XMLGregorianCalendar value) {
							this.ddEffecCodFact = value;
						}

						/**
						 * Obtient la valeur de la propriété dfEffecCodFact.
						 * 
						 * @return possible object is {@link XMLGregorianCalendar }
						 * 
						 */
						public XMLGregorianCalendar getDfEffecCodFact() {
							return dfEffecCodFact;
						}

						/**
						 * Définit la valeur de la propriété dfEffecCodFact.
						 * 
						 * @param value
						 *            allowed object is {@link XMLGregorianCalendar }
						 * 
						 */
						public void setDfEffecCodFact(XMLGregorianCalendar value) {
							this.dfEffecCodFact = value;
						}

					}

				}

			}

		}

	}

}
