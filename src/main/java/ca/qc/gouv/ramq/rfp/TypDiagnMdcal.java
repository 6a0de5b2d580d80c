package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Diagnostic médical.
 * 
 * <p>Java class for typ_diagn_mdcal complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_diagn_mdcal", propOrder = {
    "noSeqSysCla",
    "codDiagnMdcal"
})
public class TypDiagnMdcal {

    // Although it is not marked required, the int is always written, even when never set. A
    // missing no_seq_sys_cla reads back as 0, so 0 cannot be told apart from an absent value.
    @XmlElement(name = "no_seq_sys_cla")
    protected int noSeqSysCla;
    // Required only in the schema. The field stays null until set, and a null value is left out
    // when marshalling.
    @XmlElement(name = "cod_diagn_mdcal", required = true)
    protected String codDiagnMdcal;

    /**
     * Gets the value of the noSeqSysCla property.
     * 
     */
    public int getNoSeqSysCla() {
        return noSeqSysCla;
    }

    /**
     * Sets the value of the noSeqSysCla property.
     * 
     */
    public void setNoSeqSysCla(int value) {
        this.noSeqSysCla = value;
    }

    /**
     * Gets the value of the codDiagnMdcal property.
     * 
     * @return possible object is {@link String }
     */
    public String getCodDiagnMdcal() {
        return codDiagnMdcal;
    }

    /**
     * Sets the value of the codDiagnMdcal property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setCodDiagnMdcal(String value) {
        this.codDiagnMdcal = value;
    }

}
