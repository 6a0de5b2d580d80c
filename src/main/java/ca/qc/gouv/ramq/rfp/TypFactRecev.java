package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Facture reçue.
 * 
 * <p>Java class for typ_fact_recev complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_fact_recev", propOrder = {
    "idFactRamqRecev"
})
@XmlSeeAlso({
    // Both nested classes are registered here so that a context built from this type can bind
    // them.
    DemModifRecev.FactRecev.class,
    DemModifRecev.FactVersiCourn.class
})
public class TypFactRecev {

    // Element order follows propOrder. Renaming this field needs the same change there, or
    // building the context fails.
    @XmlElement(name = "id_fact_ramq_recev", required = true)
    protected IdFactRamqRecev idFactRamqRecev;

    /**
     * Gets the value of the idFactRamqRecev property.
     * 
     * @return possible object is {@link IdFactRamqRecev }
     */
    public IdFactRamqRecev getIdFactRamqRecev() {
        return idFactRamqRecev;
    }

    /**
     * Sets the value of the idFactRamqRecev property.
     * 
     * @param value allowed object is {@link IdFactRamqRecev }
     */
    public void setIdFactRamqRecev(IdFactRamqRecev value) {
        this.idFactRamqRecev = value;
    }

}
