package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Montant reçu personnellement ou par un autre moyen que le programme pour le même service.
 * 
 * <p>Classe Java pour typ_info_remb_pers complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_info_remb_pers"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="typ_mnt_percu" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="mnt_percu" type="{http://www.w3.org/2001/XMLSchema}decimal" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_info_remb_pers", propOrder = { "typMntPercu", "mntPercu" })
public class TypInfoRembPers {

    // As a primitive int this is always written. It is 0 when never set, with no way to leave it
    // out.
    @XmlElement(name = "typ_mnt_percu")
    protected int typMntPercu;
    // nillable=true means a null amount is still written, as mnt_percu with xsi:nil="true", so the
    // element appears in every output. The BigDecimal scale carries into the text: 12.50 is
    // written as 12.50, not 12.5.
    @XmlElement(name = "mnt_percu", required = true, nillable = true)
    protected BigDecimal mntPercu;

    /**
     * Obtient la valeur de la propriété typMntPercu.
     * 
     */
    public int getTypMntPercu() {
        return typMntPercu;
    }

    /**
     * Définit la valeur de la propriété typMntPercu.
     * 
     */
    public void setTypMntPercu(int value) {
        this.typMntPercu = value;
    }

    /**
     * Obtient la valeur de la propriété mntPercu.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMntPercu() {
        return mntPercu;
    }

    /**
     * Définit la valeur de la propriété mntPercu.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMntPercu(BigDecimal value) {
        this.mntPercu = value;
    }

}
