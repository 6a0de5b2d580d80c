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
 *         &lt;element name="val_cod_diagn_mdcal" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="cod_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="no_seq_sys_cla" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *                   &lt;element name="des_long_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="des_abr_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="dd_effec_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;element name="df_effec_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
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
@XmlType(name = "", propOrder = {
		"codFichExtAideSais", "noVersiFich", "datExtr", "valCodDiagnMdcal" })
@XmlRootElement(name = "cod_diagn_mdcal")
public class CodDiagnMdcal implements Serializable {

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
	// Holds one item per val_cod_diagn_mdcal element, in document order. It stays null until the
	// getter or unmarshalling fills it.
	@XmlElement(name = "val_cod_diagn_mdcal", required = true)
	protected List<ValCodDiagnMdcal> valCodDiagnMdcal;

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
	 * Gets the value of the valCodDiagnMdcal property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the valCodDiagnMdcal property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *    getValCodDiagnMdcal().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link CodDiagnMdcal.ValCodDiagnMdcal }
	 * 
	 * 
	 */
	public List<ValCodDiagnMdcal> getValCodDiagnMdcal() {
		// The list is created on first access, so this getter never returns null and callers add
		// to the list it returns.
		if (valCodDiagnMdcal == null) {
			valCodDiagnMdcal = new ArrayList<ValCodDiagnMdcal>();
		}
		return this.valCodDiagnMdcal;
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
	 *         &lt;element name="cod_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="no_seq_sys_cla" type="{http://www.w3.org/2001/XMLSchema}int"/>
	 *         &lt;element name="des_long_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="des_abr_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="dd_effec_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *         &lt;element name="df_effec_diagn_mdcal" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "codDiagnMdcal", "noSeqSysCla",
			"desLongDiagnMdcal", "desAbrDiagnMdcal", "ddEffecDiagnMdcal",
			"dfEffecDiagnMdcal" })
	public static class ValCodDiagnMdcal implements Serializable {

		// This child has the same element name as the root element, and JAXB tells them apart only
		// by nesting.
		@XmlElement(name = "cod_diagn_mdcal", required = true)
		protected String codDiagnMdcal;
		// A primitive int cannot be null. An absent element leaves 0, and marshalling always
		// writes the element.
		@XmlElement(name = "no_seq_sys_cla")
		protected int noSeqSysCla;
		// Both descriptions are required. The required flag is only enforced when a schema is set
		// on the marshaller or unmarshaller.
		@XmlElement(name = "des_long_diagn_mdcal", required = true)
		protected String desLongDiagnMdcal;
		@XmlElement(name = "des_abr_diagn_mdcal", required = true)
		protected String desAbrDiagnMdcal;
		// This is the required start date, written as xs:date, so the time of day is dropped.
		@XmlElement(name = "dd_effec_diagn_mdcal", required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar ddEffecDiagnMdcal;
		// This end date is optional. When null, the element is left out on marshalling, and an
		// absent element unmarshals to null.
		@XmlElement(name = "df_effec_diagn_mdcal")
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar dfEffecDiagnMdcal;

		/**
		 * Gets the value of the codDiagnMdcal property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getCodDiagnMdcal() {
			return codDiagnMdcal;
		}

		/**
		 * Sets the value of the codDiagnMdcal property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCodDiagnMdcal(String value) {
			this.codDiagnMdcal = value;
		}

		/**
		 * Gets the value of the noSeqSysCla property.
		 * 
		 */
		public int getNoSeqSysCla() {
			return noSeqSysCla;
		}

		/**
		 * Sets the value of the noSeqSysCla property.
		 * 
		 */
		public void setNoSeqSysCla(int value) {
			this.noSeqSysCla = value;
		}

		/**
		 * Gets the value of the desLongDiagnMdcal property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDesLongDiagnMdcal() {
			return desLongDiagnMdcal;
		}

		/**
		 * Sets the value of the desLongDiagnMdcal property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDesLongDiagnMdcal(String value) {
			this.desLongDiagnMdcal = value;
		}

		/**
		 * Gets the value of the desAbrDiagnMdcal property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getDesAbrDiagnMdcal() {
			return desAbrDiagnMdcal;
		}

		/**
		 * Sets the value of the desAbrDiagnMdcal property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setDesAbrDiagnMdcal(String value) {
			this.desAbrDiagnMdcal = value;
		}

		/**
		 * Gets the value of the ddEffecDiagnMdcal property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDdEffecDiagnMdcal() {
			return ddEffecDiagnMdcal;
		}

		/**
		 * Sets the value of the ddEffecDiagnMdcal property.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDdEffecDiagnMdcal(XMLGregorianCalendar value) {
			this.ddEffecDiagnMdcal = value;
		}

		/**
		 * Gets the value of the dfEffecDiagnMdcal property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDfEffecDiagnMdcal() {
			return dfEffecDiagnMdcal;
		}

		/**
		 * Sets the value of the dfEffecDiagnMdcal property.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDfEffecDiagnMdcal(XMLGregorianCalendar value) {
			this.dfEffecDiagnMdcal = value;
		}

	}

}
