package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de lieu référencé avec une code d'un lieu physique livré à l'externe (spécifique).
 *
 * <p>
 * Classe Java pour typ_lieu_refre_phys_spec complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_lieu_refre_phys_spec">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_lieu_phys">
 *       &lt;sequence>
 *         &lt;element name="no_sect_activ" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="cod_preci_sect_activ" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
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
@XmlType(name = "typ_lieu_refre_phys_spec", propOrder = {"noSectActiv", "codPreciSectActiv", "codPreciLieu"})
public class TypLieuRefrePhysSpec
    extends TypIdLieuPhys {

  // This class has the same layout as TypLieuRefrePhysOmni but is a separate class. Only this one
  // maps to lieu_refre_phys inside TypLieuRefreSpec. A null wrapper omits no_sect_activ, and the
  // wrapper's name, in the RFP namespace, is the one written.
  @XmlElementRef(name = "no_sect_activ", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
  protected JAXBElement<Integer> noSectActiv;
  // The same rule applies with the name cod_preci_sect_activ; the Integer inside holds the xs:int
  // value.
  @XmlElementRef(name = "cod_preci_sect_activ", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
  protected JAXBElement<Integer> codPreciSectActiv;
  // The same rule applies with the name cod_preci_lieu. These three follow the inherited
  // TypIdLieuPhys elements, in propOrder.
  @XmlElementRef(name = "cod_preci_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
  protected JAXBElement<String> codPreciLieu;

  /**
   * Obtient la valeur de la propriété noSectActiv.
   *
   * @return possible object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
   */
  public JAXBElement<Integer> getNoSectActiv() {
    // This returns the wrapper, which is null when the element was absent, so check it before
    // calling getValue().
    return this.noSectActiv;
  }

  /**
   * Définit la valeur de la propriété noSectActiv.
   *
   * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
   */
  public void setNoSectActiv(final JAXBElement<Integer> value) {
    this.noSectActiv = value;
  }

  /**
   * Obtient la valeur de la propriété codPreciSectActiv.
   *
   * @return possible object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
   */
  public JAXBElement<Integer> getCodPreciSectActiv() {
    return this.codPreciSectActiv;
  }

  /**
   * Définit la valeur de la propriété codPreciSectActiv.
   *
   * @param value allowed object is {@link JAXBElement }{@code <}{@link Integer }{@code >}
   */
  public void setCodPreciSectActiv(final JAXBElement<Integer> value) {
    this.codPreciSectActiv = value;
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
