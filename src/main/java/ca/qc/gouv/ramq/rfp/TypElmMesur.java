package ca.qc.gouv.ramq.rfp;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Élément de mesure.
 * 
 * <p>Java class for typ_elm_mesur complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_elm_mesur", propOrder = {
    "codElmMesur",
    "valMes"
})
public class TypElmMesur {

    // As an int, this is always written. A missing element reads back as 0.
    @XmlElement(name = "cod_elm_mesur")
    protected int codElmMesur;
    // BigDecimal keeps the value exactly as written, so 12.50 stays 12.50 with scale 2. A null
    // value leaves the element out despite required.
    @XmlElement(name = "val_mes", required = true)
    protected BigDecimal valMes;

    /**
     * Gets the value of the codElmMesur property.
     * 
     */
    public int getCodElmMesur() {
        return codElmMesur;
    }

    /**
     * Sets the value of the codElmMesur property.
     * 
     */
    public void setCodElmMesur(int value) {
        this.codElmMesur = value;
    }

    /**
     * Gets the value of the valMes property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getValMes() {
        return valMes;
    }

    /**
     * Sets the value of the valMes property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setValMes(BigDecimal value) {
        this.valMes = value;
    }

}
