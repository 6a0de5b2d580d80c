package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type de structure de ligne d'une facture reçue par l'émetteur relié à une ligne de la facture contenue dans la
 * transaction de réponse d'une facturation.
 *
 * <p>
 * Classe Java pour typ_ligne_fact_recev complex type
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 *
 *
 * <pre>
 * &lt;complexType name="typ_ligne_fact_recev">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="no_ligne_fact" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="sta_recev" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="liste_msg_expl_recev" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}msg_expl_recev" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="mnt_prel" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="formu_expl" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_ligne_fact_recev",
    propOrder = {"noLigneFact", "staRecev", "listeMsgExplRecev", "mntPrel", "formuExpl"})
public class TypLigneFactRecev {

  // Here no_ligne_fact is a string, while TypLigne holds the same element name as an int. Relating
  // a received line to a sent one needs a conversion between the two.
  @XmlElement(name = "no_ligne_fact", required = true)
  protected String noLigneFact;
  // This is an xs:integer held as BigInteger, so compare values with equals or compareTo, not ==.
  @XmlElement(name = "sta_recev", required = true)
  protected BigInteger staRecev;
  // This element is optional, and null leaves liste_msg_expl_recev out. An empty ListeMsgExplRecev
  // is still written as an empty element, which the schema allows since msg_expl_recev has
  // minOccurs 0.
  @XmlElement(name = "liste_msg_expl_recev")
  protected ListeMsgExplRecev listeMsgExplRecev;
  // This is an optional xs:decimal. Null means the amount is absent, which is not the same as
  // zero. BigDecimal keeps scale, so 12.5 and 12.50 are unequal under equals; compare amounts with
  // compareTo.
  @XmlElement(name = "mnt_prel")
  protected BigDecimal mntPrel;
  // This element is optional, and null leaves formu_expl out.
  @XmlElement(name = "formu_expl")
  protected String formuExpl;

  /**
   * Obtient la valeur de la propriété noLigneFact.
   *
   * @return possible object is {@link String }
   */
  public String getNoLigneFact() {
    return this.noLigneFact;
  }

  /**
   * Définit la valeur de la propriété noLigneFact.
   *
   * @param value allowed object is {@link String }
   */
  public void setNoLigneFact(final String value) {
    this.noLigneFact = value;
  }

  /**
   * Obtient la valeur de la propriété staRecev.
   *
   * @return possible object is {@link BigInteger }
   */
  public BigInteger getStaRecev() {
    return this.staRecev;
  }

  /**
   * Définit la valeur de la propriété staRecev.
   *
   * @param value allowed object is {@link BigInteger }
   */
  public void setStaRecev(final BigInteger value) {
    this.staRecev = value;
  }

  /**
   * Obtient la valeur de la propriété listeMsgExplRecev.
   *
   * @return possible object is {@link ListeMsgExplRecev }
   */
  public ListeMsgExplRecev getListeMsgExplRecev() {
    return this.listeMsgExplRecev;
  }

  /**
   * Définit la valeur de la propriété listeMsgExplRecev.
   *
   * @param value allowed object is {@link ListeMsgExplRecev }
   */
  public void setListeMsgExplRecev(final ListeMsgExplRecev value) {
    this.listeMsgExplRecev = value;
  }

  /**
   * Obtient la valeur de la propriété mntPrel.
   *
   * @return possible object is {@link BigDecimal }
   */
  public BigDecimal getMntPrel() {
    return this.mntPrel;
  }

  /**
   * Définit la valeur de la propriété mntPrel.
   *
   * @param value allowed object is {@link BigDecimal }
   */
  public void setMntPrel(final BigDecimal value) {
    this.mntPrel = value;
  }

  /**
   * Obtient la valeur de la propriété formuExpl.
   *
   * @return possible object is {@link String }
   */
  public String getFormuExpl() {
    return this.formuExpl;
  }

  /**
   * Définit la valeur de la propriété formuExpl.
   *
   * @param value allowed object is {@link String }
   */
  public void setFormuExpl(final String value) {
    this.formuExpl = value;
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
   *       &lt;sequence>
   *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}msg_expl_recev" maxOccurs="unbounded" minOccurs="0"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   *
   *
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"msgExplRecev"})
  public static class ListeMsgExplRecev {

    // Each item is written as its own msg_expl_recev element, in list order, with no further
    // wrapper inside liste_msg_expl_recev.
    @XmlElement(name = "msg_expl_recev")
    protected List<TypMsgExplRecev> msgExplRecev;

    /**
     * Gets the value of the msgExplRecev property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the msgExplRecev property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getMsgExplRecev().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TypMsgExplRecev }
     *
     *
     */
    public List<TypMsgExplRecev> getMsgExplRecev() {
      // The list is created on first access, so this getter never returns null. On an unmarshalled
      // object with no messages it gives an empty list, not an error.
      if (this.msgExplRecev == null) {
        this.msgExplRecev = new ArrayList<>();
      }
      return this.msgExplRecev;
    }

  }

}
