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
@XmlType(name = "", propOrder = { "listeElmContx" })
@XmlRootElement(name = "ligne_forfa_depla")
public class LigneForfaDepla
    extends TypLigneDepla
{

	// Optional wrapper: null leaves out liste_elm_contx entirely. Set it only when there is at
	// least one item, because the schema requires one or more elm_contx inside the wrapper and an
	// empty wrapper does not satisfy it.
	@XmlElement(name = "liste_elm_contx")
	protected LigneForfaDepla.ListeElmContx listeElmContx;

	/**
	 * Obtient la valeur de la propriété listeElmContx.
	 *
	 * @return
	 *     possible object is
	 *     {@link LigneForfaDepla.ListeElmContx }
	 *
	 */
	public LigneForfaDepla.ListeElmContx getListeElmContx() {
		return listeElmContx;
	}

	/**
	 * Définit la valeur de la propriété listeElmContx.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LigneForfaDepla.ListeElmContx }
	 *
	 */
	public void setListeElmContx(LigneForfaDepla.ListeElmContx value) {
		// Replaces the whole wrapper; passing null removes the element from the output.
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
			// Created on first access, so callers always receive a non-null list and add items to
			// it directly; there is no setter to replace it.
			if (elmContx == null) {
				// Each Ligne class declares its own nested ElmContx, so items for this list are a
				// different class from those of the other line types, even though all extend
				// TypElmContx.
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

}
