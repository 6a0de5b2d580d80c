package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour typ_dem_paimt complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="typ_dem_paimt">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_dem">
 *       &lt;sequence>
 *         &lt;element name="moda_paimt">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="typ_moda_paimt" type="{urn:ramq-gouv-qc-ca:RFP}typ_moda_paimt_ramq"/>
 *                   &lt;element name="no_cpte_admin" type="{urn:ramq-gouv-qc-ca:RFP}no_cpte_admin" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_dem_paimt", propOrder = { "modaPaimt" })
@XmlSeeAlso({
    // Registers these subclasses with the JAXB context so they are known wherever a typ_dem_paimt
    // is bound. FichDem.ListeDem.DemPaimt and DemPaimt are distinct classes sharing this base.
    FichDem.ListeDem.DemPaimt.class,
    DemPaimt.class
})
public class TypDemPaimt
    extends TypDem
{

	// Required, and written after the inherited typ_dem elements, since an extension's sequence
	// follows its base.
	@XmlElement(name = "moda_paimt", required = true)
	protected TypDemPaimt.ModaPaimt modaPaimt;

	/**
	 * Obtient la valeur de la propriété modaPaimt.
	 *
	 * @return
	 *     possible object is
	 *     {@link TypDemPaimt.ModaPaimt }
	 *
	 */
	public TypDemPaimt.ModaPaimt getModaPaimt() {
		return modaPaimt;
	}

	/**
	 * Définit la valeur de la propriété modaPaimt.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TypDemPaimt.ModaPaimt }
	 *
	 */
	public void setModaPaimt(TypDemPaimt.ModaPaimt value) {
		// Null drops the required moda_paimt.
		this.modaPaimt = value;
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
	 *         &lt;element name="typ_moda_paimt" type="{urn:ramq-gouv-qc-ca:RFP}typ_moda_paimt_ramq"/>
	 *         &lt;element name="no_cpte_admin" type="{urn:ramq-gouv-qc-ca:RFP}no_cpte_admin" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "typModaPaimt", "noCpteAdmin" })
	public static class ModaPaimt {

		// Primitive int: always written, and reads as 0 when absent. The codes allowed by
		// typ_moda_paimt_ramq are not checked here.
		@XmlElement(name = "typ_moda_paimt")
		protected int typModaPaimt;
		// Optional account number as a JAXBElement: null leaves out no_cpte_admin, and a present
		// element must carry that name in the RFP namespace.
		@XmlElementRef(name = "no_cpte_admin", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
		protected JAXBElement<Integer> noCpteAdmin;

		/**
		 * Obtient la valeur de la propriété typModaPaimt.
		 *
		 */
		public int getTypModaPaimt() {
			return typModaPaimt;
		}

		/**
		 * Définit la valeur de la propriété typModaPaimt.
		 *
		 */
		public void setTypModaPaimt(int value) {
			this.typModaPaimt = value;
		}

		/**
		 * Obtient la valeur de la propriété noCpteAdmin.
		 *
		 * @return
		 *     possible object is
		 *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
		 *
		 */
		public JAXBElement<Integer> getNoCpteAdmin() {
			// Null when no_cpte_admin was absent; check for null before calling getValue.
			return noCpteAdmin;
		}

		/**
		 * Définit la valeur de la propriété noCpteAdmin.
		 *
		 * @param value
		 *     allowed object is
		 *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
		 *
		 */
		public void setNoCpteAdmin(JAXBElement<Integer> value) {
			this.noCpteAdmin = value;
		}

	}

}
