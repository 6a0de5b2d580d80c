package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Frais de séjour.
 * 
 * <p>Java class for typ_frais_sej complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_frais_sej", propOrder = {
    "typFraisSej",
    "mntFrais"
})
public class TypFraisSej {

    // Both fields are required only in the schema. Either stays null until set, and a null one is
    // left out when marshalling.
    @XmlElement(name = "typ_frais_sej", required = true)
    protected String typFraisSej;
    // BigDecimal holds the amount with no binary rounding. For example, 0.10 plus 0.20 gives 0.30,
    // whereas double gives 0.30000000000000004.
    @XmlElement(name = "mnt_frais", required = true)
    protected BigDecimal mntFrais;

    /**
     * Gets the value of the typFraisSej property.
     * 
     * @return possible object is {@link String }
     */
    public String getTypFraisSej() {
        return typFraisSej;
    }

    /**
     * Sets the value of the typFraisSej property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setTypFraisSej(String value) {
        this.typFraisSej = value;
    }

    /**
     * Gets the value of the mntFrais property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getMntFrais() {
        return mntFrais;
    }

    /**
     * Sets the value of the mntFrais property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setMntFrais(BigDecimal value) {
        this.mntFrais = value;
    }

}
