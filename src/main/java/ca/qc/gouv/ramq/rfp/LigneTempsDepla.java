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
 *       &lt;element name="nbr_km_retou" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" default="0" minOccurs="0"/>
 *       &lt;element name="nbr_hre_depla" type="{urn:ramq-gouv-qc-ca:RFP}nbr_hre_decim" default="0" minOccurs="0"/>
 *       &lt;element name="nbr_hre_atten" type="{urn:ramq-gouv-qc-ca:RFP}nbr_hre_decim" default="0" minOccurs="0"/>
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
@XmlType(name = "", propOrder = { "codMoyenTranpUtil", "nbrKmAller", "nbrKmRetou", "nbrHreDepla", "nbrHreAtten", "listeElmContx" })
@XmlRootElement(name = "ligne_temps_depla")
public class LigneTempsDepla
    extends TypLigneDepla
{

	// Primitive int for an unsignedByte: always written, reads as 0 when absent, and values
	// outside 0 to 255 are not rejected here.
	@XmlElement(name = "cod_moyen_tranp_util")
	protected int codMoyenTranpUtil;
	// Each optional element with a schema default is a JAXBElement, so absence (null) stays
	// distinct from an explicit 0. This class does not fill in the default, so callers must treat
	// null as 0.
	@XmlElementRef(name = "nbr_km_aller", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<Integer> nbrKmAller;
	// Order matters: nbr_km_retou follows nbr_km_aller, as fixed by propOrder. The range 0 to
	// 65535 is not checked.
	@XmlElementRef(name = "nbr_km_retou", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<Integer> nbrKmRetou;
	// BigDecimal keeps fractional values exact, e.g. 1.5 stays 1.5 rather than a binary
	// approximation; any limits of nbr_hre_decim are not enforced here.
	@XmlElementRef(name = "nbr_hre_depla", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<BigDecimal> nbrHreDepla;
	// Same rules as nbr_hre_depla: null leaves the element out, and no default is filled in.
	@XmlElementRef(name = "nbr_hre_atten", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<BigDecimal> nbrHreAtten;
	// Optional; a non-null wrapper needs at least one elm_contx.
	@XmlElement(name = "liste_elm_contx")
	protected LigneTempsDepla.ListeElmContx listeElmContx;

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
		// Null when nbr_km_aller was absent; check for null before calling getValue.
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
		this.nbrKmAller = value;
	}

	/**
	 * Obtient la valeur de la propriété nbrKmRetou.
	 *
	 * @return
	 *     possible object is
	 *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 *
	 */
	public JAXBElement<Integer> getNbrKmRetou() {
		return nbrKmRetou;
	}

	/**
	 * Définit la valeur de la propriété nbrKmRetou.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
	 *
	 */
	public void setNbrKmRetou(JAXBElement<Integer> value) {
		this.nbrKmRetou = value;
	}

	/**
	 * Obtient la valeur de la propriété nbrHreDepla.
	 *
	 * @return
	 *     possible object is
	 *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 *
	 */
	public JAXBElement<BigDecimal> getNbrHreDepla() {
		// Null when absent; callers applying the schema default should use BigDecimal.ZERO.
		return nbrHreDepla;
	}

	/**
	 * Définit la valeur de la propriété nbrHreDepla.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 *
	 */
	public void setNbrHreDepla(JAXBElement<BigDecimal> value) {
		// To emit the element, the JAXBElement must carry the nbr_hre_depla name in the RFP
		// namespace.
		this.nbrHreDepla = value;
	}

	/**
	 * Obtient la valeur de la propriété nbrHreAtten.
	 *
	 * @return
	 *     possible object is
	 *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 *
	 */
	public JAXBElement<BigDecimal> getNbrHreAtten() {
		return nbrHreAtten;
	}

	/**
	 * Définit la valeur de la propriété nbrHreAtten.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link JAXBElement }{@code <}{@link BigDecimal }{@code >}
	 *
	 */
	public void setNbrHreAtten(JAXBElement<BigDecimal> value) {
		this.nbrHreAtten = value;
	}

	/**
	 * Obtient la valeur de la propriété listeElmContx.
	 *
	 * @return
	 *     possible object is
	 *     {@link LigneTempsDepla.ListeElmContx }
	 *
	 */
	public LigneTempsDepla.ListeElmContx getListeElmContx() {
		return listeElmContx;
	}

	/**
	 * Définit la valeur de la propriété listeElmContx.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LigneTempsDepla.ListeElmContx }
	 *
	 */
	public void setListeElmContx(LigneTempsDepla.ListeElmContx value) {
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
			// Created on first access, so the getter never returns null; items added to it are
			// written on output.
			if (elmContx == null) {
				// This ElmContx is its own nested class, distinct from the same-named classes in
				// the other Ligne types.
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
