package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de personne en lien avec une facture dentaire.
 *
 * <p>
 * Classe Java pour typ_pers_denta complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_pers_denta">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="typ_situ_consi" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="typ_id_pers" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="id_pers" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_pers_denta", propOrder = {"typSituConsi", "typIdPers", "idPers"})
public class TypPersDenta {

  // This class has the same elements as TypPers but no shared base. A value of one cannot be
  // passed where the other is expected, and copying needs all three fields set one by one.
  @XmlElement(name = "typ_situ_consi")
  protected int typSituConsi;
  // This is a primitive int, so it is always written and is 0 when unset or absent.
  @XmlElement(name = "typ_id_pers")
  protected int typIdPers;
  // required only marks the schema, so a null idPers is left out when marshalled.
  @XmlElement(name = "id_pers", required = true)
  protected String idPers;

  /**
   * Obtient la valeur de la propriété typSituConsi.
   * 
   */
  public int getTypSituConsi() {
    return this.typSituConsi;
  }

  /**
   * Définit la valeur de la propriété typSituConsi.
   * 
   */
  public void setTypSituConsi(final int value) {
    this.typSituConsi = value;
  }

  /**
   * Obtient la valeur de la propriété typIdPers.
   * 
   */
  public int getTypIdPers() {
    return this.typIdPers;
  }

  /**
   * Définit la valeur de la propriété typIdPers.
   * 
   */
  public void setTypIdPers(final int value) {
    this.typIdPers = value;
  }

  /**
   * Obtient la valeur de la propriété idPers.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getIdPers() {
    return this.idPers;
  }

  /**
   * Définit la valeur de la propriété idPers.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setIdPers(final String value) {
    this.idPers = value;
  }

}
