package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour typ_dem_recev complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="typ_dem_recev">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="no_dem_ext" type="{urn:ramq-gouv-qc-ca:RFP}no_dem_ext"/>
 *         &lt;element name="sta_recev" type="{urn:ramq-gouv-qc-ca:RFP}sta_dem"/>
 *         &lt;element name="liste_msg_expl_recev" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}msg_expl_recev" maxOccurs="unbounded"/>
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
@XmlType(name = "typ_dem_recev", propOrder = { "noDemExt", "staRecev", "listeMsgExplRecev" })
@XmlSeeAlso({
    // These are the three classes FichRecev.ListeDemRecev maps to element names. Registering them
    // here lets a context built from TypDemRecev bind them too.
    DemAnnuRecev.class,
    DemPaimtRecev.class,
    DemModifRecev.class
})
public class TypDemRecev {

	// Required; null drops no_dem_ext from the output. It uses the same no_dem_ext type as TypDem.
	@XmlElement(name = "no_dem_ext", required = true)
	protected String noDemExt;
	// Primitive int for a sta_dem status: always written, and a missing element reads as 0, the
	// same as a transmitted 0.
	@XmlElement(name = "sta_recev")
	protected int staRecev;
	// Optional; null means no explanatory messages. A non-null wrapper needs at least one
	// msg_expl_recev.
	@XmlElement(name = "liste_msg_expl_recev")
	protected TypDemRecev.ListeMsgExplRecev listeMsgExplRecev;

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
	 * Obtient la valeur de la propriété staRecev.
	 *
	 */
	public int getStaRecev() {
		// Compare against the sta_dem codes directly; this class adds no enum or validation.
		return staRecev;
	}

	/**
	 * Définit la valeur de la propriété staRecev.
	 *
	 */
	public void setStaRecev(int value) {
		this.staRecev = value;
	}

	/**
	 * Obtient la valeur de la propriété listeMsgExplRecev.
	 *
	 * @return
	 *     possible object is
	 *     {@link TypDemRecev.ListeMsgExplRecev }
	 *
	 */
	public TypDemRecev.ListeMsgExplRecev getListeMsgExplRecev() {
		// Null when the request came back with no messages; check for null before calling
		// getMsgExplRecev.
		return listeMsgExplRecev;
	}

	/**
	 * Définit la valeur de la propriété listeMsgExplRecev.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TypDemRecev.ListeMsgExplRecev }
	 *
	 */
	public void setListeMsgExplRecev(TypDemRecev.ListeMsgExplRecev value) {
		this.listeMsgExplRecev = value;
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
	 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}msg_expl_recev" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "msgExplRecev" })
	public static class ListeMsgExplRecev {

		/**
		 * Communication supplémentaire jointe au statut d'une demande reçue.

		 */
		@XmlElement(name = "msg_expl_recev")
		protected List<TypMsgExplRecev> msgExplRecev;

		/**
		 * Gets the value of the msgExplRecev property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the msgExplRecev property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getMsgExplRecev().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link TypMsgExplRecev }
		 *
		 *
		 */
		public List<TypMsgExplRecev> getMsgExplRecev() {
			// Created on first access, so callers never get null; items keep document order.
			if (msgExplRecev == null) {
				msgExplRecev = new ArrayList<>();
			}
			return this.msgExplRecev;
		}

	}

}
