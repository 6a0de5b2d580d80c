package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour anonymous complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexContent>
 *   &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_ligne_depla">
 *     &lt;sequence>
 *       &lt;element name="liste_frais_sej">
 *         &lt;complexType>
 *           &lt;complexContent>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *               &lt;sequence>
 *                 &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}frais_sej"/>
 *               &lt;/sequence>
 *             &lt;/restriction>
 *           &lt;/complexContent>
 *         &lt;/complexType>
 *       &lt;/element>
 *       &lt;element name="liste_elm_contx" minOccurs="0">
 *         &lt;complexType>
 *           &lt;complexContent>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *               &lt;sequence>
 *                 &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}elm_contx" maxOccurs="unbounded"/>
 *               &lt;/sequence>
 *             &lt;/restriction>
 *           &lt;/complexContent>
 *         &lt;/complexType>
 *       &lt;/element>
 *     &lt;/sequence>
 *   &lt;/extension>
 * &lt;/complexContent>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listeFraisSej", "listeElmContx" })
@XmlRootElement(name = "ligne_frais_sej")
public class LigneFraisSej
    extends TypLigneDepla
{

	// Required: a null wrapper drops liste_frais_sej from the output although the schema demands
	// it. Despite its name, the wrapper holds exactly one frais_sej, not a list.
	@XmlElement(name = "liste_frais_sej", required = true)
	protected LigneFraisSej.ListeFraisSej listeFraisSej;
	// Optional, and written after liste_frais_sej as fixed by propOrder; null leaves it out. A
	// non-null wrapper needs at least one elm_contx to satisfy the schema.
	@XmlElement(name = "liste_elm_contx")
	protected LigneFraisSej.ListeElmContx listeElmContx;

	/**
	 * Obtient la valeur de la propriété listeFraisSej.
	 *
	 * @return
	 *     possible object is
	 *     {@link LigneFraisSej.ListeFraisSej }
	 *
	 */
	public LigneFraisSej.ListeFraisSej getListeFraisSej() {
		// Returns null when the element was absent from the document that was read; no default is
		// created.
		return listeFraisSej;
	}

	/**
	 * Définit la valeur de la propriété listeFraisSej.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LigneFraisSej.ListeFraisSej }
	 *
	 */
	public void setListeFraisSej(LigneFraisSej.ListeFraisSej value) {
		// The wrapper is stored by reference, so later changes to that object show up here.
		this.listeFraisSej = value;
	}

	/**
	 * Obtient la valeur de la propriété listeElmContx.
	 *
	 * @return
	 *     possible object is
	 *     {@link LigneFraisSej.ListeElmContx }
	 *
	 */
	public LigneFraisSej.ListeElmContx getListeElmContx() {
		return listeElmContx;
	}

	/**
	 * Définit la valeur de la propriété listeElmContx.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LigneFraisSej.ListeElmContx }
	 *
	 */
	public void setListeElmContx(LigneFraisSej.ListeElmContx value) {
		// Null removes liste_elm_contx from the output.
		this.listeElmContx = value;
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
	 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}elm_contx" maxOccurs="unbounded"/>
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

		/**
		 * Représente un élément de contexte utilisé dans le cadre d'une demande de paiement.

		 */
		@XmlElement(name = "elm_contx")
		protected List<ElmContx> elmContx;

		/**
		 * Gets the value of the elmContx property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the elmContx property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getElmContx().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link ElmContx }
		 *
		 *
		 */
		public List<ElmContx> getElmContx() {
			// Created on first access, so callers always get a non-null live list to add to.
			if (elmContx == null) {
				// This nested ElmContx is a separate class from the ElmContx of the other Ligne
				// classes, although all extend TypElmContx.
				elmContx = new ArrayList<>();
			}
			return this.elmContx;
		}


		/**
		 * <p>Classe Java pour anonymous complex type.
		 *
		 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
		 *
		 * <pre>
		 * &lt;complexContent>
		 *   &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_elm_contx">
		 *   &lt;/extension>
		 * &lt;/complexContent>
		 * </pre>
		 *
		 *
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class ElmContx
		    extends TypElmContx
		{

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
	 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}frais_sej"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "fraisSej" })
	public static class ListeFraisSej {

		/**
		 * Représente la dépense d'un praticien pour une location de chambre
		dans le cadre d'une prestation spécialisée en milieu isolé.

		 */
		@XmlElement(name = "frais_sej", required = true)
		protected TypFraisSej fraisSej;

		/**
		 * Obtient la valeur de la propriété fraisSej.
		 *
		 * @return
		 *     possible object is
		 *     {@link TypFraisSej }
		 *
		 */
		public TypFraisSej getFraisSej() {
			// Single value, not a collection: setting it again replaces the previous frais_sej.
			return fraisSej;
		}

		/**
		 * Définit la valeur de la propriété fraisSej.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link TypFraisSej }
		 *
		 */
		public void setFraisSej(TypFraisSej value) {
			// frais_sej is required; null drops it from inside a present wrapper.
			this.fraisSej = value;
		}

	}

}
