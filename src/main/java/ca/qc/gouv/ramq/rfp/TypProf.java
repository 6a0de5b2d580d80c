package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * type identifiant d'un professionnel de la sante
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_prof", propOrder = {
        "typIdProf",
        "idProf"
})
public class TypProf {

    // Primitive int, so typ_id_prof is always emitted, as 0 by default.
    @XmlElement(name = "typ_id_prof")
    protected int typIdProf;
    // required is not checked when marshalling without a schema, so a null id_prof is simply
    // omitted.
    @XmlElement(name = "id_prof", required = true)
    protected String idProf;

    /**
     * Gets the value of the typIdProf property.
     */
    public int getTypIdProf() {
        return typIdProf;
    }

    /**
     * Sets the value of the typIdProf property.
     */
    public void setTypIdProf(int value) {
        this.typIdProf = value;
    }

    /**
     * Gets the value of the idProf property.
     */
    public String getIdProf() {
        return idProf;
    }

    /**
     * Sets the value of the idProf property.
     */
    public void setIdProf(String value) {
        this.idProf = value;
    }

}
