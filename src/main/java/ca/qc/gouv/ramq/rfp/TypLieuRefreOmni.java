package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de lieux référencés (permet d'identifier un lieu physique ou géographique du régime général).
 *
 * <p>
 * Classe Java pour typ_lieu_refre_omni complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_lieu_refre_omni">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="typ_refre_lieu" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="liste_lieu_refre">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;choice maxOccurs="unbounded">
 *                   &lt;element name="lieu_refre_phys" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_phys_omni"/>
 *                   &lt;element name="lieu_refre_geo">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_geo_omni">
 *                         &lt;/extension>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/choice>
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
@XmlType(name = "typ_lieu_refre_omni", propOrder = {"typRefreLieu", "listeLieuRefre"})
public class TypLieuRefreOmni {

  // This is a primitive int, so it is always written. It reads 0 both when never set and when
  // absent from the input, so 0 cannot mean "missing".
  @XmlElement(name = "typ_refre_lieu")
  protected int typRefreLieu;
  // required only marks the schema, so a null value is left out when marshalled. The schema's
  // choice also needs at least one entry, so an empty ListeLieuRefre gives XML the schema rejects.
  @XmlElement(name = "liste_lieu_refre", required = true)
  protected ListeLieuRefre listeLieuRefre;

  /**
   * Obtient la valeur de la propriété typRefreLieu.
   *
   */
  public int getTypRefreLieu() {
    return this.typRefreLieu;
  }

  /**
   * Définit la valeur de la propriété typRefreLieu.
   *
   */
  public void setTypRefreLieu(final int value) {
    this.typRefreLieu = value;
  }

  /**
   * Obtient la valeur de la propriété listeLieuRefre.
   *
   * @return possible object is {@link ListeLieuRefre }
   */
  public ListeLieuRefre getListeLieuRefre() {
    return this.listeLieuRefre;
  }

  /**
   * Définit la valeur de la propriété listeLieuRefre.
   *
   * @param value allowed object is {@link ListeLieuRefre }
   */
  public void setListeLieuRefre(final ListeLieuRefre value) {
    this.listeLieuRefre = value;
  }

  /**
   * <p>
   * Classe Java pour anonymous complex type
   * <p>
   * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
   *
   *
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;choice maxOccurs="unbounded">
   *         &lt;element name="lieu_refre_phys" type="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_phys_omni"/>
   *         &lt;element name="lieu_refre_geo">
   *           &lt;complexType>
   *             &lt;complexContent>
   *               &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_geo_omni">
   *               &lt;/extension>
   *             &lt;/complexContent>
   *           &lt;/complexType>
   *         &lt;/element>
   *       &lt;/choice>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"lieuRefrePhysOrLieuRefreGeo"})
  public static class ListeLieuRefre {

    // The runtime class of each item picks its element name: TypLieuRefrePhysOmni is written as
    // lieu_refre_phys and the nested LieuRefreGeo as lieu_refre_geo. Geographic entries are
    // therefore built as LieuRefreGeo. Both kinds may be mixed, and list order is the XML order.
    @XmlElements({@XmlElement(name = "lieu_refre_phys", type = TypLieuRefrePhysOmni.class),
        @XmlElement(name = "lieu_refre_geo", type = ListeLieuRefre.LieuRefreGeo.class)})
    protected List<TypIdLieu> lieuRefrePhysOrLieuRefreGeo;

    /**
     * Gets the value of the lieuRefrePhysOrLieuRefreGeo property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the lieuRefrePhysOrLieuRefreGeo property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getLieuRefrePhysOrLieuRefreGeo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TypLieuRefrePhysOmni } {@link ListeLieuRefre.LieuRefreGeo }
     *
     *
     */
    public List<TypIdLieu> getLieuRefrePhysOrLieuRefreGeo() {
      // The list is created on first access, so this getter never returns null, even after
      // unmarshalling input with no entries. An empty list marshals the same as a null one.
      if (this.lieuRefrePhysOrLieuRefreGeo == null) {
        this.lieuRefrePhysOrLieuRefreGeo = new ArrayList<>();
      }
      return this.lieuRefrePhysOrLieuRefreGeo;
    }


    /**
     * <p>
     * Classe Java pour anonymous complex type
     * <p>
     * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
     *
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_lieu_refre_geo_omni">
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LieuRefreGeo
        extends TypLieuRefreGeoOmni {

    }

  }

}
