package ca.qc.gouv.ramq.rfp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Type de structure de ligne d'un élément à la facturation.
 *
 * <p>
 * Classe Java pour typ_ligne complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_ligne">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="no_ligne_fact" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="typ_id_elm_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="id_elm_fact" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="dat_serv_elm_fact" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_ligne", propOrder = {"noLigneFact", "typIdElmFact", "idElmFact", "datServElmFact"})
@XmlSeeAlso({FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class,
    FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.class,
    FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class,
    FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.class, TypLigneDepla.class})
public class TypLigne {

  // This is a primitive int, so it is always written and is 0 when unset or absent. As the base of
  // the line types in XmlSeeAlso, these four elements are written before any a subclass adds, in
  // propOrder.
  @XmlElement(name = "no_ligne_fact")
  protected int noLigneFact;
  @XmlElement(name = "typ_id_elm_fact", required = true)
  protected String typIdElmFact;
  // xs:integer has no upper bound, hence BigInteger rather than long. required only marks the
  // schema, so a null value is left out when marshalled.
  @XmlElement(name = "id_elm_fact", required = true)
  protected BigInteger idElmFact;
  // For xs:date, only year, month, day and optionally the time zone should be set. With no
  // XmlSchemaType on the field, the written text follows whichever fields are set, so a calendar
  // carrying a time is not a valid xs:date.
  @XmlElement(name = "dat_serv_elm_fact", required = true)
  protected XMLGregorianCalendar datServElmFact;

  /**
   * Obtient la valeur de la propriété noLigneFact.
   * 
   */
  public int getNoLigneFact() {
    return this.noLigneFact;
  }

  /**
   * Définit la valeur de la propriété noLigneFact.
   * 
   */
  public void setNoLigneFact(final int value) {
    this.noLigneFact = value;
  }

  /**
   * Obtient la valeur de la propriété typIdElmFact.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTypIdElmFact() {
    return this.typIdElmFact;
  }

  /**
   * Définit la valeur de la propriété typIdElmFact.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setTypIdElmFact(final String value) {
    this.typIdElmFact = value;
  }

  /**
   * Obtient la valeur de la propriété idElmFact.
   * 
   * @return possible object is {@link BigInteger }
   * 
   */
  public BigInteger getIdElmFact() {
    return this.idElmFact;
  }

  /**
   * Définit la valeur de la propriété idElmFact.
   * 
   * @param value allowed object is {@link BigInteger }
   * 
   */
  public void setIdElmFact(final BigInteger value) {
    this.idElmFact = value;
  }

  /**
   * Obtient la valeur de la propriété datServElmFact.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getDatServElmFact() {
    return this.datServElmFact;
  }

  /**
   * Définit la valeur de la propriété datServElmFact.
   * 
   * @param value allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setDatServElmFact(final XMLGregorianCalendar value) {
    this.datServElmFact = value;
  }

}
