package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Enveloppe technique d'un flux en provenance de la RAMQ
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "noTrnsm", "noAttes", "listeDemRecev" })
@XmlRootElement(name = "fich_recev")
public class FichRecev {

	/**
	 * Numéro de transmission associé à un fichier de demande de paiement
	 */
	@XmlElement(name = "no_trnsm")
	protected int noTrnsm;
	/**
	 * Numéro d'attestation associé à un fichier de demande de paiement reçu
	 */
	@XmlElement(name = "no_attes")
	protected int noAttes;
	/**
	 * Groupe de demandes et de réponses associées reçues
	 */
	@XmlElement(name = "liste_dem_recev", required = true)
	protected FichRecev.ListeDemRecev listeDemRecev;

	/**
	 * Obtient la valeur de la propriété noTrnsm.
	 *
	 */
	public int getNoTrnsm() {
		// The element is read into a primitive int, so a file that omits no_trnsm yields 0 here,
		// indistinguishable from a transmitted 0. On output the value is always written.
		return noTrnsm;
	}

	/**
	 * Définit la valeur de la propriété noTrnsm.
	 *
	 */
	public void setNoTrnsm(int value) {
		this.noTrnsm = value;
	}

	/**
	 * Obtient la valeur de la propriété noAttes.
	 *
	 */
	public int getNoAttes() {
		// Same rule as noTrnsm: a missing no_attes reads as 0, and the value is always written.
		return noAttes;
	}

	/**
	 * Définit la valeur de la propriété noAttes.
	 *
	 */
	public void setNoAttes(int value) {
		this.noAttes = value;
	}

	/**
	 * Obtient la valeur de la propriété listeDemRecev.
	 *
	 * @return
	 *     possible object is
	 *     {@link FichRecev.ListeDemRecev }
	 *
	 */
	public FichRecev.ListeDemRecev getListeDemRecev() {
		return listeDemRecev;
	}

	/**
	 * Définit la valeur de la propriété listeDemRecev.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link FichRecev.ListeDemRecev }
	 *
	 */
	public void setListeDemRecev(FichRecev.ListeDemRecev value) {
		// liste_dem_recev is required; a null value drops it from the output.
		this.listeDemRecev = value;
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
	 *       &lt;choice maxOccurs="unbounded">
	 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}dem_paimt_recev"/>
	 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}dem_modif_recev"/>
	 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}dem_annu_recev"/>
	 *       &lt;/choice>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "demPaimtRecevOrDemModifRecevOrDemAnnuRecev" })
	public static class ListeDemRecev {

		// Each item's runtime class picks its element name, so the list can mix the three request
		// kinds in document order. An item that is a plain TypDemRecev, or any other subclass, has
		// no element name here and cannot be written.
		@XmlElements({
			@XmlElement(name = "dem_paimt_recev", type = DemPaimtRecev.class),
			@XmlElement(name = "dem_modif_recev", type = DemModifRecev.class),
			@XmlElement(name = "dem_annu_recev", type = DemAnnuRecev.class)
		})
		protected List<TypDemRecev> demPaimtRecevOrDemModifRecevOrDemAnnuRecev;

		/**
		 * Gets the value of the demPaimtRecevOrDemModifRecevOrDemAnnuRecev property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the demPaimtRecevOrDemModifRecevOrDemAnnuRecev property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getDemPaimtRecevOrDemModifRecevOrDemAnnuRecev().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link DemPaimtRecev }
		 * {@link DemModifRecev }
		 * {@link DemAnnuRecev }
		 *
		 *
		 */
		public List<TypDemRecev> getDemPaimtRecevOrDemModifRecevOrDemAnnuRecev() {
			// Created on first access, so callers never get null and add items straight to the
			// live list.
			if (demPaimtRecevOrDemModifRecevOrDemAnnuRecev == null) {
				demPaimtRecevOrDemModifRecevOrDemAnnuRecev = new ArrayList<>();
			}
			return this.demPaimtRecevOrDemModifRecevOrDemAnnuRecev;
		}

	}

}
