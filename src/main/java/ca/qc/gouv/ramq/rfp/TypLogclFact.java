package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de logiciel impliqué dans la génération d'une facture.
 *
 * <p>
 * Classe Java pour typ_logcl_fact complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_logcl_fact">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="no_devpr_logcl" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nom_devpr_logcl" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="nom_logcl_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="no_versi_logcl_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="no_versi_xml_dem" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_logcl_fact",
    propOrder = {"noDevprLogcl", "nomDevprLogcl", "nomLogclFact", "noVersiLogclFact", "noVersiXmlDem"})
public class TypLogclFact {

  // This is a primitive int, so it is always written and is 0 when unset. Every other field here
  // is a required string. The annotation only marks the schema, so a null string is left out when
  // marshalled.
  @XmlElement(name = "no_devpr_logcl")
  protected int noDevprLogcl;
  @XmlElement(name = "nom_devpr_logcl", required = true)
  protected String nomDevprLogcl;
  @XmlElement(name = "nom_logcl_fact", required = true)
  protected String nomLogclFact;
  // The version values are plain xs:string, written exactly as set. Nothing here parses or
  // compares them as numbers.
  @XmlElement(name = "no_versi_logcl_fact", required = true)
  protected String noVersiLogclFact;
  // propOrder must follow the schema sequence. A field missing from it, or a listed name with no
  // matching field, makes JAXB reject the class when the context is built.
  @XmlElement(name = "no_versi_xml_dem", required = true)
  protected String noVersiXmlDem;

  /**
   * Obtient la valeur de la propriété noDevprLogcl.
   *
   */
  public int getNoDevprLogcl() {
    return this.noDevprLogcl;
  }

  /**
   * Définit la valeur de la propriété noDevprLogcl.
   *
   */
  public void setNoDevprLogcl(final int value) {
    this.noDevprLogcl = value;
  }

  /**
   * Obtient la valeur de la propriété nomDevprLogcl.
   *
   * @return possible object is {@link String }
   */
  public String getNomDevprLogcl() {
    return this.nomDevprLogcl;
  }

  /**
   * Définit la valeur de la propriété nomDevprLogcl.
   *
   * @param value allowed object is {@link String }
   */
  public void setNomDevprLogcl(final String value) {
    this.nomDevprLogcl = value;
  }

  /**
   * Obtient la valeur de la propriété nomLogclFact.
   *
   * @return possible object is {@link String }
   */
  public String getNomLogclFact() {
    return this.nomLogclFact;
  }

  /**
   * Définit la valeur de la propriété nomLogclFact.
   *
   * @param value allowed object is {@link String }
   */
  public void setNomLogclFact(final String value) {
    this.nomLogclFact = value;
  }

  /**
   * Obtient la valeur de la propriété noVersiLogclFact.
   *
   * @return possible object is {@link String }
   */
  public String getNoVersiLogclFact() {
    return this.noVersiLogclFact;
  }

  /**
   * Définit la valeur de la propriété noVersiLogclFact.
   *
   * @param value allowed object is {@link String }
   */
  public void setNoVersiLogclFact(final String value) {
    this.noVersiLogclFact = value;
  }

  /**
   * Obtient la valeur de la propriété noVersiXmlDem.
   *
   * @return possible object is {@link String }
   */
  public String getNoVersiXmlDem() {
    return this.noVersiXmlDem;
  }

  /**
   * Définit la valeur de la propriété noVersiXmlDem.
   *
   * @param value allowed object is {@link String }
   */
  public void setNoVersiXmlDem(final String value) {
    this.noVersiXmlDem = value;
  }

}
