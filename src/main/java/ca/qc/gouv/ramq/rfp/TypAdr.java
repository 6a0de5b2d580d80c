package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour typ_adr complex type.
 *
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 * <pre>
 * &lt;complexType name="typ_adr">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="adr_ligne_1" type="{urn:ramq-gouv-qc-ca:RFP}adr_ligne"/>
 *         &lt;element name="adr_ligne_2" type="{urn:ramq-gouv-qc-ca:RFP}adr_ligne" minOccurs="0"/>
 *         &lt;element name="adr_ligne_3" type="{urn:ramq-gouv-qc-ca:RFP}adr_ligne" minOccurs="0"/>
 *         &lt;element name="cod_postl" type="{urn:ramq-gouv-qc-ca:RFP}cod_postl"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_adr", propOrder = { "adrLigne1", "adrLigne2", "adrLigne3", "codPostl" })
public class TypAdr {

	// Required: null drops adr_ligne_1 from the output although the schema needs it.
	@XmlElement(name = "adr_ligne_1", required = true)
	protected String adrLigne1;
	// JAXBElement separates an omitted second line (null) from a present one, even one holding an
	// empty string.
	@XmlElementRef(name = "adr_ligne_2", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<String> adrLigne2;
	// Same rule as adr_ligne_2; the third line can be set while the second is null.
	@XmlElementRef(name = "adr_ligne_3", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
	protected JAXBElement<String> adrLigne3;
	// Required, and written last, after the optional lines, as fixed by propOrder; the cod_postl
	// format is not checked here.
	@XmlElement(name = "cod_postl", required = true)
	protected String codPostl;

	/**
	 * Obtient la valeur de la propriété adrLigne1.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getAdrLigne1() {
		return adrLigne1;
	}

	/**
	 * Définit la valeur de la propriété adrLigne1.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setAdrLigne1(String value) {
		this.adrLigne1 = value;
	}

	/**
	 * Obtient la valeur de la propriété adrLigne2.
	 *
	 * @return
	 *     possible object is
	 *     {@link JAXBElement }{@code <}{@link String }{@code >}
	 *
	 */
	public JAXBElement<String> getAdrLigne2() {
		// Returns null when adr_ligne_2 was absent; the text is in getValue of the returned
		// element.
		return adrLigne2;
	}

	/**
	 * Définit la valeur de la propriété adrLigne2.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link JAXBElement }{@code <}{@link String }{@code >}
	 *
	 */
	public void setAdrLigne2(JAXBElement<String> value) {
		// Pass a JAXBElement named adr_ligne_2 in the RFP namespace; null leaves the line out.
		this.adrLigne2 = value;
	}

	/**
	 * Obtient la valeur de la propriété adrLigne3.
	 *
	 * @return
	 *     possible object is
	 *     {@link JAXBElement }{@code <}{@link String }{@code >}
	 *
	 */
	public JAXBElement<String> getAdrLigne3() {
		return adrLigne3;
	}

	/**
	 * Définit la valeur de la propriété adrLigne3.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link JAXBElement }{@code <}{@link String }{@code >}
	 *
	 */
	public void setAdrLigne3(JAXBElement<String> value) {
		this.adrLigne3 = value;
	}

	/**
	 * Obtient la valeur de la propriété codPostl.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getCodPostl() {
		return codPostl;
	}

	/**
	 * Définit la valeur de la propriété codPostl.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setCodPostl(String value) {
		this.codPostl = value;
	}

}
