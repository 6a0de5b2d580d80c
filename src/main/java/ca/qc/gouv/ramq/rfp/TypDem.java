package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour typ_dem complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="typ_dem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="no_dem_ext" type="{urn:ramq-gouv-qc-ca:RFP}no_dem_ext"/>
 *         &lt;element name="logcl_fact" type="{urn:ramq-gouv-qc-ca:RFP}typ_logcl_fact"/>
 *         &lt;element name="demdr">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="typ_id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}typ_id_intvn"/>
 *                   &lt;element name="id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}id_intvn"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="exped_difrn_demdr" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="typ_id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}typ_id_intvn"/>
 *                   &lt;element name="id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}id_intvn"/>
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
@XmlType(name = "typ_dem", propOrder = { "noDemExt", "logclFact", "demdr", "expedDifrnDemdr" })
@XmlSeeAlso({
    // These subclasses are registered so that a JAXB context built from TypDem also knows them and
    // can read and write a subclass where a typ_dem is expected. Removing one leaves that subclass
    // unknown unless it is bound elsewhere.
    DemAnnu.class,
    DemModif.class,
    TypDemPaimt.class
})
public class TypDem {

	// Required; null drops no_dem_ext from the output. Fields are written in propOrder, which must
	// follow the schema sequence.
	@XmlElement(name = "no_dem_ext", required = true)
	protected String noDemExt;
	// Required; a null value drops logcl_fact from the output, and the result no longer matches
	// the schema.
	@XmlElement(name = "logcl_fact", required = true)
	protected TypLogclFact logclFact;
	// No name is given, so the element name comes from the field name, demdr; renaming the field
	// renames the XML element.
	@XmlElement(required = true)
	protected TypDem.Demdr demdr;
	// Optional; null leaves out exped_difrn_demdr. It has the same shape as Demdr but is a
	// separate class, so an instance of one cannot be assigned to the other.
	@XmlElement(name = "exped_difrn_demdr")
	protected TypDem.ExpedDifrnDemdr expedDifrnDemdr;

	/**
	 * Obtient la valeur de la propriété noDemExt.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getNoDemExt() {
		return noDemExt;
	}

	/**
	 * Définit la valeur de la propriété noDemExt.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setNoDemExt(String value) {
		this.noDemExt = value;
	}

	/**
	 * Obtient la valeur de la propriété logclFact.
	 *
	 * @return
	 *     possible object is
	 *     {@link TypLogclFact }
	 *
	 */
	public TypLogclFact getLogclFact() {
		return logclFact;
	}

	/**
	 * Définit la valeur de la propriété logclFact.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TypLogclFact }
	 *
	 */
	public void setLogclFact(TypLogclFact value) {
		this.logclFact = value;
	}

	/**
	 * Obtient la valeur de la propriété demdr.
	 *
	 * @return
	 *     possible object is
	 *     {@link TypDem.Demdr }
	 *
	 */
	public TypDem.Demdr getDemdr() {
		// Returns null if the document that was read lacked demdr.
		return demdr;
	}

	/**
	 * Définit la valeur de la propriété demdr.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TypDem.Demdr }
	 *
	 */
	public void setDemdr(TypDem.Demdr value) {
		// Stored by reference, so later changes to the Demdr object show up in this request.
		this.demdr = value;
	}

	/**
	 * Obtient la valeur de la propriété expedDifrnDemdr.
	 *
	 * @return
	 *     possible object is
	 *     {@link TypDem.ExpedDifrnDemdr }
	 *
	 */
	public TypDem.ExpedDifrnDemdr getExpedDifrnDemdr() {
		return expedDifrnDemdr;
	}

	/**
	 * Définit la valeur de la propriété expedDifrnDemdr.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TypDem.ExpedDifrnDemdr }
	 *
	 */
	public void setExpedDifrnDemdr(TypDem.ExpedDifrnDemdr value) {
		// Null removes the optional exped_difrn_demdr element from the output.
		this.expedDifrnDemdr = value;
	}


	/**
	 * <p>Classe Java pour anonymous complex type.
	 *
	 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="typ_id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}typ_id_intvn"/>
	 *         &lt;element name="id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}id_intvn"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "typIdIntvn", "idIntvn" })
	public static class Demdr {

		// Both identifier parts are required; a null in either drops that element. Values are
		// plain strings here, with no check of the typ_id_intvn or id_intvn formats.
		@XmlElement(name = "typ_id_intvn", required = true)
		protected String typIdIntvn;
		@XmlElement(name = "id_intvn", required = true)
		protected String idIntvn;

		/**
		 * Obtient la valeur de la propriété typIdIntvn.
		 *
		 * @return
		 *     possible object is
		 *     {@link String }
		 *
		 */
		public String getTypIdIntvn() {
			return typIdIntvn;
		}

		/**
		 * Définit la valeur de la propriété typIdIntvn.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *
		 */
		public void setTypIdIntvn(String value) {
			this.typIdIntvn = value;
		}

		/**
		 * Obtient la valeur de la propriété idIntvn.
		 *
		 * @return
		 *     possible object is
		 *     {@link String }
		 *
		 */
		public String getIdIntvn() {
			return idIntvn;
		}

		/**
		 * Définit la valeur de la propriété idIntvn.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *
		 */
		public void setIdIntvn(String value) {
			this.idIntvn = value;
		}

	}


	/**
	 * <p>Classe Java pour anonymous complex type.
	 *
	 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="typ_id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}typ_id_intvn"/>
	 *         &lt;element name="id_intvn" type="{urn:ramq-gouv-qc-ca:RFP}id_intvn"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "typIdIntvn", "idIntvn" })
	public static class ExpedDifrnDemdr {

		// Same fields and rules as Demdr: both elements are required and written in this order.
		@XmlElement(name = "typ_id_intvn", required = true)
		protected String typIdIntvn;
		@XmlElement(name = "id_intvn", required = true)
		protected String idIntvn;

		/**
		 * Obtient la valeur de la propriété typIdIntvn.
		 *
		 * @return
		 *     possible object is
		 *     {@link String }
		 *
		 */
		public String getTypIdIntvn() {
			return typIdIntvn;
		}

		/**
		 * Définit la valeur de la propriété typIdIntvn.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *
		 */
		public void setTypIdIntvn(String value) {
			this.typIdIntvn = value;
		}

		/**
		 * Obtient la valeur de la propriété idIntvn.
		 *
		 * @return
		 *     possible object is
		 *     {@link String }
		 *
		 */
		public String getIdIntvn() {
			return idIntvn;
		}

		/**
		 * Définit la valeur de la propriété idIntvn.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *
		 */
		public void setIdIntvn(String value) {
			this.idIntvn = value;
		}

	}

}
