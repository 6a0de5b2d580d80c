package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de lieu référencé avec une code d'un lieu géographique livré à l'externe (régime général).
 *
 * <p>
 * Classe Java pour typ_lieu_refre_geo_omni complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_lieu_refre_geo_omni">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_lieu_geo">
 *       &lt;sequence>
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_geo"/>
 *         &lt;element name="cod_preci_lieu" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_lieu_refre_geo_omni", propOrder = {"typLieuGeo", "codPreciLieu"})
@XmlSeeAlso({TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo.class})
public class TypLieuRefreGeoOmni
    extends TypIdLieuGeo {

  // JAXB reads and writes these fields directly (XmlAccessType.FIELD), bypassing the accessors
  // below. propOrder must keep typ_lieu_geo before cod_preci_lieu, as in the schema sequence.
  // required only marks the schema, so a null typLieuGeo is simply left out when marshalled.
  @XmlElement(name = "typ_lieu_geo", required = true)
  protected String typLieuGeo;
  // A null wrapper leaves cod_preci_lieu out of the XML. The element name written comes from the
  // wrapper itself, so it must be cod_preci_lieu in the urn:ramq-gouv-qc-ca:RFP namespace.
  @XmlElementRef(name = "cod_preci_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
  protected JAXBElement<String> codPreciLieu;

  /**
   * Obtient la valeur de la propriété typLieuGeo.
   *
   * @return possible object is {@link String }
   */
  public String getTypLieuGeo() {
    return this.typLieuGeo;
  }

  /**
   * Définit la valeur de la propriété typLieuGeo.
   *
   * @param value allowed object is {@link String }
   */
  public void setTypLieuGeo(final String value) {
    this.typLieuGeo = value;
  }

  /**
   * Obtient la valeur de la propriété codPreciLieu.
   *
   * @return possible object is {@link JAXBElement }{@code <}{@link String }{@code >}
   */
  public JAXBElement<String> getCodPreciLieu() {
    return this.codPreciLieu;
  }

  /**
   * Définit la valeur de la propriété codPreciLieu.
   *
   * @param value allowed object is {@link JAXBElement }{@code <}{@link String }{@code >}
   */
  public void setCodPreciLieu(final JAXBElement<String> value) {
    this.codPreciLieu = value;
  }

}
