package ca.ralvivio.syra.xsd.valid;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cod_fich_ext_aide_sais" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="no_versi_fich" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="dat_extr" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="val_cod_local" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="cod_local" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="nom_local" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="liste_munic" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="munic" maxOccurs="unbounded"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                   &lt;element name="dd_effec_cod_local" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;element name="df_effec_cod_local" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *                   &lt;element name="cod_local_nouv" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "", propOrder = { "codFichExtAideSais", "noVersiFich",
		"datExtr", "valCodLocal" })
@XmlRootElement(name = "cod_local")
public class CodLocal implements Serializable {

	// With field access, JAXB binds these fields directly and writes them in propOrder sequence.
	// Renaming a field needs the same change in propOrder.
	@XmlElement(name = "cod_fich_ext_aide_sais", required = true)
	protected BigInteger codFichExtAideSais;
	// BigInteger matches xs:integer, which has no size bound.
	@XmlElement(name = "no_versi_fich", required = true)
	protected BigInteger noVersiFich;
	// This is marshalled as xs:date, so only the date part and any timezone of the calendar are
	// written.
	@XmlElement(name = "dat_extr", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar datExtr;
	// Holds one item per val_cod_local element, in document order. It stays null until the getter
	// or unmarshalling fills it.
	@XmlElement(name = "val_cod_local", required = true)
	protected List<ValCodLocal> valCodLocal;

	/**
	 * Gets the value of the codFichExtAideSais property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCodFichExtAideSais() {
		return codFichExtAideSais;
	}

	/**
	 * Sets the value of the codFichExtAideSais property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setCodFichExtAideSais(BigInteger value) {
		this.codFichExtAideSais = value;
	}

	/**
	 * Gets the value of the noVersiFich property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getNoVersiFich() {
		return noVersiFich;
	}

	/**
	 * Sets the value of the noVersiFich property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setNoVersiFich(BigInteger value) {
		this.noVersiFich = value;
	}

	/**
	 * Gets the value of the datExtr property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDatExtr() {
		return datExtr;
	}

	/**
	 * Sets the value of the datExtr property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDatExtr(XMLGregorianCalendar value) {
		this.datExtr = value;
	}

	/**
	 * Gets the value of the valCodLocal property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the valCodLocal property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getValCodLocal().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CodLocal.ValCodLocal }
	 * 
	 * 
	 */
	public List<ValCodLocal> getValCodLocal() {
		// The list is created on first access, so this getter never returns null and callers add
		// to the list it returns.
		if (valCodLocal == null) {
			valCodLocal = new ArrayList<ValCodLocal>();
		}
		return this.valCodLocal;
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
	 *         &lt;element name="cod_local" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="nom_local" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="liste_munic" minOccurs="0">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                 &lt;sequence>
	 *                   &lt;element name="munic" maxOccurs="unbounded"/>
	 *                 &lt;/sequence>
	 *               &lt;/restriction>
	 *             &lt;/complexContent>
	 *           &lt;/complexType>
	 *         &lt;/element>
	 *         &lt;element name="dd_effec_cod_local" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *         &lt;element name="df_effec_cod_local" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 *         &lt;element name="cod_local_nouv" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "codLocal", "nomLocal", "listeMunic",
			"ddEffecCodLocal", "dfEffecCodLocal", "codLocalNouv" })
	public static class ValCodLocal implements Serializable {

		// This child has the same element name as the root element, and JAXB tells them apart only
		// by nesting. It is required, unlike cod_local_nouv further down.
		@XmlElement(name = "cod_local", required = true)
		protected String codLocal;
		@XmlElement(name = "nom_local", required = true)
		protected String nomLocal;
		// This wrapper is optional, and null leaves out liste_munic entirely. When the wrapper is
		// present, the schema asks for at least one munic inside it.
		@XmlElement(name = "liste_munic")
		protected ListeMunic listeMunic;
		// This is the required start date, written as xs:date, so the time of day is dropped.
		@XmlElement(name = "dd_effec_cod_local", required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar ddEffecCodLocal;
		// This end date is optional. When null, the element is left out on marshalling, and an
		// absent element unmarshals to null.
		@XmlElement(name = "df_effec_cod_local")
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar dfEffecCodLocal;
		// This string is optional. When null, the element is omitted on marshalling, and an absent
		// element gives null.
		@XmlElement(name = "cod_local_nouv")
		protected String codLocalNouv;

		/**
		 * Gets the value of the codLocal property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCodLocal() {
			return codLocal;
		}

		/**
		 * Sets the value of the codLocal property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCodLocal(String value) {
			this.codLocal = value;
		}

		/**
		 * Gets the value of the nomLocal property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getNomLocal() {
			return nomLocal;
		}

		/**
		 * Sets the value of the nomLocal property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setNomLocal(String value) {
			this.nomLocal = value;
		}

		/**
		 * Gets the value of the listeMunic property.
		 * 
		 * @return possible object is {@link ListeMunic }
		 * 
		 */
		public ListeMunic getListeMunic() {
			return listeMunic;
		}

		/**
		 * Sets the value of the listeMunic property.
		 * 
		 * @param value
		 *            allowed object is {@link ListeMunic }
		 * 
		 */
		public void setListeMunic(ListeMunic value) {
			this.listeMunic = value;
		}

		/**
		 * Gets the value of the ddEffecCodLocal property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDdEffecCodLocal() {
			return ddEffecCodLocal;
		}

		/**
		 * Sets the value of the ddEffecCodLocal property.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDdEffecCodLocal(XMLGregorianCalendar value) {
			this.ddEffecCodLocal = value;
		}

		/**
		 * Gets the value of the dfEffecCodLocal property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDfEffecCodLocal() {
			return dfEffecCodLocal;
		}

		/**
		 * Sets the value of the dfEffecCodLocal property.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDfEffecCodLocal(XMLGregorianCalendar value) {
			this.dfEffecCodLocal = value;
		}

		/**
		 * Gets the value of the codLocalNouv property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCodLocalNouv() {
			return codLocalNouv;
		}

		/**
		 * Sets the value of the codLocalNouv property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCodLocalNouv(String value) {
			this.codLocalNouv = value;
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
		 *         &lt;element name="munic" maxOccurs="unbounded">
		 *           &lt;complexType>
		 *             &lt;complexContent>
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                 &lt;sequence>
		 *                   &lt;element name="cod_munic" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 *                   &lt;element name="nom_munic" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 *                   &lt;element name="no_regn" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 *                   &lt;element name="nom_regn" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
		@XmlType(name = "", propOrder = { "munic" })
		public static class ListeMunic implements Serializable {

			// No name is given, so the element name defaults to the field name, munic, which
			// matches the schema.
			@XmlElement(required = true)
			protected List<Munic> munic;

			/**
			 * Gets the value of the munic property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the munic property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 *    getMunic().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list {@link ListeMunic.Munic }
			 * 
			 * 
			 */
			public List<Munic> getMunic() {
				// The list is created on first access, so this getter never returns null. A set
				// ListeMunic with an empty list marshals as an empty liste_munic element, which
				// schema validation rejects because munic must occur at least once.
				if (munic == null) {
					munic = new ArrayList<Munic>();
				}
				return this.munic;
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
			 *         &lt;element name="cod_munic" type="{http://www.w3.org/2001/XMLSchema}string"/>
			 *         &lt;element name="nom_munic" type="{http://www.w3.org/2001/XMLSchema}string"/>
			 *         &lt;element name="no_regn" type="{http://www.w3.org/2001/XMLSchema}string"/>
			 *         &lt;element name="nom_regn" type="{http://www.w3.org/2001/XMLSchema}string"/>
			 *       &lt;/sequence>
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "codMunic", "nomMunic", "noRegn",
					"nomRegn" })
			public static class Munic implements Serializable {

				// All four values are required strings. no_regn is kept as a string, so leading
				// zeros survive as written.
				@XmlElement(name = "cod_munic", required = true)
				protected String codMunic;
				@XmlElement(name = "nom_munic", required = true)
				protected String nomMunic;
				@XmlElement(name = "no_regn", required = true)
				protected String noRegn;
				@XmlElement(name = "nom_regn", required = true)
				protected String nomRegn;

				/**
				 * Gets the value of the codMunic property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getCodMunic() {
					return codMunic;
				}

				/**
				 * Sets the value of the codMunic property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setCodMunic(String value) {
					this.codMunic = value;
				}

				/**
				 * Gets the value of the nomMunic property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getNomMunic() {
					return nomMunic;
				}

				/**
				 * Sets the value of the nomMunic property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setNomMunic(String value) {
					this.nomMunic = value;
				}

				/**
				 * Gets the value of the noRegn property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getNoRegn() {
					return noRegn;
				}

				/**
				 * Sets the value of the noRegn property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setNoRegn(String value) {
					this.noRegn = value;
				}

				/**
				 * Gets the value of the nomRegn property.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getNomRegn() {
					return nomRegn;
				}

				/**
				 * Sets the value of the nomRegn property.
				 * 
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setNomRegn(String value) {
					this.nomRegn = value;
				}

			}

		}

	}

}
