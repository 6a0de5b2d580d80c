package ca.qc.gouv.ramq.rfp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de message explicatif d'une ligne de facture.
 *
 * <p>
 * Classe Java pour typ_msg_expl_recev complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_msg_expl_recev">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}cod_msg_expl_recev"/>
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}txt_msg_expl_recev"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_msg_expl_recev", propOrder = {"codMsgExplRecev", "txtMsgExplRecev"})
public class TypMsgExplRecev {

  // The code is an xs:integer held as BigInteger, so compare codes with equals or compareTo, not
  // ==.
  @XmlElement(name = "cod_msg_expl_recev", required = true)
  protected BigInteger codMsgExplRecev;
  // Both elements are required globals of the RFP namespace, referenced by ref in the schema.
  // Since required only marks the schema, a null field is still left out when marshalled.
  @XmlElement(name = "txt_msg_expl_recev", required = true)
  protected String txtMsgExplRecev;

  /**
   * Obtient la valeur de la propriété codMsgExplRecev.
   *
   * @return possible object is {@link BigInteger }
   */
  public BigInteger getCodMsgExplRecev() {
    return this.codMsgExplRecev;
  }

  /**
   * Définit la valeur de la propriété codMsgExplRecev.
   *
   * @param value allowed object is {@link BigInteger }
   */
  public void setCodMsgExplRecev(final BigInteger value) {
    this.codMsgExplRecev = value;
  }

  /**
   * Obtient la valeur de la propriété txtMsgExplRecev.
   *
   * @return possible object is {@link String }
   */
  public String getTxtMsgExplRecev() {
    return this.txtMsgExplRecev;
  }

  /**
   * Définit la valeur de la propriété txtMsgExplRecev.
   *
   * @param value allowed object is {@link String }
   */
  public void setTxtMsgExplRecev(final String value) {
    this.txtMsgExplRecev = value;
  }

}
