package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de lieu référencé avec une code d'un lieu géographique livré à l'externe (spécifique).
 *
 * <p>
 * Classe Java pour typ_lieu_refre_geo_spec complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_lieu_refre_geo_spec">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_lieu_geo">
 *       &lt;sequence>
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}typ_id_lieu_geo"/>
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}id_lieu_geo"/>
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
@XmlType(name = "typ_lieu_refre_geo_spec",
    propOrder = {"typIdLieuGeo", "idLieuGeo", "typLieuGeo", "codPreciLieu"})
@XmlSeeAlso({TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo.class})
public class TypLieuRefreGeoSpec
    extends TypIdLieuGeo {

  // This type repeats typ_id_lieu_geo and id_lieu_geo in its own sequence, so it keeps its own
  // fields for them. propOrder puts them first, in schema order, ahead of typ_lieu_geo.
  @XmlElement(name = "typ_id_lieu_geo", required = true)
  protected String typIdLieuGeo;
  @XmlElement(name = "id_lieu_geo", required = true)
  protected String idLieuGeo;
  @XmlElement(name = "typ_lieu_geo", required = true)
  protected String typLieuGeo;
  // A null wrapper leaves cod_preci_lieu out. The name written comes from the wrapper, so it must
  // be cod_preci_lieu in the RFP namespace.
  @XmlElementRef(name = "cod_preci_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
  protected JAXBElement<String> codPreciLieu;

  /**
   * Obtient la valeur de la propriété typIdLieuGeo.
   *
   * @return possible object is {@link String }
   */
  @Override
  public String getTypIdLieuGeo() {
    // Overridden so that a read through a TypIdLieuGeo reference returns this class's field.
    return this.typIdLieuGeo;
  }

  /**
   * Définit la valeur de la propriété typIdLieuGeo.
   *
   * @param value allowed object is {@link String }
   */
  @Override
  public void setTypIdLieuGeo(final String value) {
    // Paired with the getter, so a write through a TypIdLieuGeo reference lands in the field that
    // getTypIdLieuGeo reads and that is marshalled as typ_id_lieu_geo.
    this.typIdLieuGeo = value;
  }

  /**
   * Obtient la valeur de la propriété idLieuGeo.
   *
   * @return possible object is {@link String }
   */
  @Override
  public String getIdLieuGeo() {
    // Overridden so that a read through a TypIdLieuGeo reference returns this class's idLieuGeo.
    return this.idLieuGeo;
  }

  /**
   * Définit la valeur de la propriété idLieuGeo.
   *
   * @param value allowed object is {@link String }
   */
  @Override
  public void setIdLieuGeo(final String value) {
    // Paired with getIdLieuGeo, so both the base and subclass views use the same field.
    this.idLieuGeo = value;
  }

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
