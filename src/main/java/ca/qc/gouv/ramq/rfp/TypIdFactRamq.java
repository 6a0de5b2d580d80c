package ca.qc.gouv.ramq.rfp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifiant de facture RAMQ.
 * 
 * <p>Java class for typ_id_fact_ramq complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_id_fact_ramq", propOrder = {
    "noFactRamq"
})
@XmlSeeAlso({
    // Both subclasses are registered here so that a context built from this type can bind them.
    IdFactRamq.class,
    IdFactRamqRecev.class
})
public class TypIdFactRamq {

    // BigInteger puts no upper bound on the number, unlike int or long. A null value leaves the
    // element out.
    @XmlElement(name = "no_fact_ramq", required = true)
    protected BigInteger noFactRamq;

    /**
     * Gets the value of the noFactRamq property.
     * 
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getNoFactRamq() {
        return noFactRamq;
    }

    /**
     * Sets the value of the noFactRamq property.
     * 
     * @param value allowed object is {@link BigInteger }
     */
    public void setNoFactRamq(BigInteger value) {
        this.noFactRamq = value;
    }

}
