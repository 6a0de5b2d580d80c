package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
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
 *       &lt;element name="cod_moyen_tranp_util" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *       &lt;element name="nbr_km_aller" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" default="0" minOccurs="0"/>
 *       &lt;element name="liste_frais_tranp" minOccurs="0">
 *         &lt;complexType>
 *           &lt;complexContent>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *               &lt;sequence>
 *                 &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}frais_tranp" maxOccurs="unbounded"/>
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
@XmlType(name = "", propOrder = { "codMoyenTranpUtil", "nbrKmAller", "listeFraisTranp", "listeElmContx" })
@XmlRootElement(name = "ligne_frais_tranp")
public class LigneFraisTranp
    extends TypLigneDepla
{

	// unsignedByte held in an int: the schema allows 0 to 255, but the setter accepts any int
	// without checking. As a primitive it is always written, and a missing element reads as 0.
	@XmlElement(name = "cod_moyen_tranp_util")
	protected int codMoyenTranpUtil;
	// Wrapped in JAXBElement so an absent element (null) stays distinct from an explicit value,
	// including 0. The schema default of 0 is not applied by this class, so callers must read null
	// as 0. The name and namespace must match an element declaration known to the JAXB context, or
	// the field cannot be bound.
	@XmlElementRef(name = "nbr_km_aller", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<Integer> nbrKmAller;
	// Optional; null leaves it out. A non-null wrapper needs at least one frais_tranp.
	@XmlElement(name = "liste_frais_tranp")
	protected LigneFraisTranp.ListeFraisTranp listeFraisTranp;
	// Optional, and written last, after liste_frais_tranp, as fixed by propOrder.
	@XmlElement(name = "liste_elm_contx")
	protected LigneFraisTranp.ListeElmContx listeElmContx;

	/**
	 * Obtient la valeur de la propriété codMoyenTranpUtil.
	 *
	 */
	public int getCodMoyenTranpUtil() {
		return codMoyenTranpUtil;
	}

	/**
	 * Définit la valeur de la propriété codMoyenTranpUtil.
	 *
	 */
	public void setCodMoyenTranpUtil(int value) {
		this.codMoyenTranpUtil = value;
	}

	/**
	 * Obtient la valeur de la propriété nbrKmAller.
	 *
	 * @return
	 *     possible object is
	 *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 *
	 */
	public JAXBElement<Integer> getNbrKmAller() {
		// Null means nbr_km_aller was absent. unsignedShort allows 0 to 65535; the Integer inside
		// is not range-checked.
		return nbrKmAller;
	}

	/**
	 * Définit la valeur de la propriété nbrKmAller.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 *
	 */
	public void setNbrKmAller(JAXBElement<Integer> value) {
		// To emit the element, pass a JAXBElement carrying the nbr_km_aller name in the RFP
		// namespace; null leaves it out.
		this.nbrKmAller = value;
	}

	/**
	 * Obtient la valeur de la propriété listeFraisTranp.
	 *
	 * @return
	 *     possible object is
	 *     {@link LigneFraisTranp.ListeFraisTranp }
	 *
	 */
	public LigneFraisTranp.ListeFraisTranp getListeFraisTranp() {
		return listeFraisTranp;
	}

	/**
	 * Définit la valeur de la propriété listeFraisTranp.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LigneFraisTranp.ListeFraisTranp }
	 *
	 */
	public void setListeFraisTranp(LigneFraisTranp.ListeFraisTranp value) {
		this.listeFraisTranp = value;
	}

	/**
	 * Obtient la valeur de la propriété listeElmContx.
	 *
	 * @return
	 *     possible object is
	 *     {@link LigneFraisTranp.ListeElmContx }
	 *
	 */
	public LigneFraisTranp.ListeElmContx getListeElmContx() {
		return listeElmContx;
	}

	/**
	 * Définit la valeur de la propriété listeElmContx.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LigneFraisTranp.ListeElmContx }
	 *
	 */
	public void setListeElmContx(LigneFraisTranp.ListeElmContx value) {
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
			// Created on first access, so callers never get null and add straight to the live
			// list.
			if (elmContx == null) {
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
	 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}frais_tranp" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "fraisTranp" })
	public static class ListeFraisTranp {

		// Unlike in LigneFraisSej, this wrapper holds any number of frais_tranp entries, kept in
		// document order.
		@XmlElement(name = "frais_tranp")
		protected List<FraisTranp> fraisTranp;

		/**
		 * Gets the value of the fraisTranp property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the fraisTranp property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getFraisTranp().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link FraisTranp }
		 *
		 *
		 */
		public List<FraisTranp> getFraisTranp() {
			// Created on first access; callers never get null and add to the live list directly.
			if (fraisTranp == null) {
				fraisTranp = new ArrayList<>();
			}
			return this.fraisTranp;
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
		 *         &lt;element name="typ_frais_tranp" type="{urn:ramq-gouv-qc-ca:RFP}typ_frais_tranp_eplp"/>
		 *         &lt;element name="mnt_frais" type="{urn:ramq-gouv-qc-ca:RFP}mnt_dolr"/>
		 *       &lt;/sequence>
		 *     &lt;/restriction>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 *
		 *
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "typFraisTranp", "mntFrais" })
		public static class FraisTranp {

			// Both fields are required: a null in either drops that element from the output. The
			// codes allowed by typ_frais_tranp_eplp are not checked here.
			@XmlElement(name = "typ_frais_tranp", required = true)
			protected String typFraisTranp;
			// BigDecimal keeps the dollar amount exact; any limits of mnt_dolr are not enforced by
			// the setter.
			@XmlElement(name = "mnt_frais", required = true)
			protected BigDecimal mntFrais;

			/**
			 * Obtient la valeur de la propriété typFraisTranp.
			 *
			 * @return
			 *     possible object is
			 *     {@link String }
			 *
			 */
			public String getTypFraisTranp() {
				return typFraisTranp;
			}

			/**
			 * Définit la valeur de la propriété typFraisTranp.
			 *
			 * @param value
			 *     allowed object is
			 *     {@link String }
			 *
			 */
			public void setTypFraisTranp(String value) {
				this.typFraisTranp = value;
			}

			/**
			 * Obtient la valeur de la propriété mntFrais.
			 *
			 * @return
			 *     possible object is
			 *     {@link BigDecimal }
			 *
			 */
			public BigDecimal getMntFrais() {
				return mntFrais;
			}

			/**
			 * Définit la valeur de la propriété mntFrais.
			 *
			 * @param value
			 *     allowed object is
			 *     {@link BigDecimal }
			 *
			 */
			public void setMntFrais(BigDecimal value) {
				// Stored as given, with no rounding or change of scale.
				this.mntFrais = value;
			}

		}

	}

}
