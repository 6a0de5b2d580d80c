package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de personne en lien avec une facture.
 *
 * <p>
 * Classe Java pour typ_pers complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_pers">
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
@XmlType(name = "typ_pers", propOrder = {"typSituConsi", "typIdPers", "idPers"})
@XmlSeeAlso({FactServMdcalOmni200.ListePersObjetFact.PersPatntAvecIdt.class,
    FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.class,
    FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt.class,
    FactServMdcalSpec200.ListePersObjetFact.PersPatntAvecIdt.class})
public class TypPers {

  // Both codes are primitive ints, so they are always written and read 0 when unset or absent. 0
  // cannot signal a missing value.
  @XmlElement(name = "typ_situ_consi")
  protected int typSituConsi;
  @XmlElement(name = "typ_id_pers")
  protected int typIdPers;
  // id_pers is text, so leading zeros in the identifier are kept. required only marks the schema,
  // so a null idPers is left out. These elements are written before any added by the
  // PersPatntAvecIdt subclasses in XmlSeeAlso.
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
