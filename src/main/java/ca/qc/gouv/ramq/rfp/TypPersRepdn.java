package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * type identifiant d'une personne physique
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_pers_repdn", propOrder = {
        "typIdPers",
        "idPers"
})
public class TypPersRepdn {

    // As a primitive, typ_id_pers cannot be absent: it is written as 0 if never set.
    @XmlElement(name = "typ_id_pers")
    protected int typIdPers;
    // required only marks the element in a generated schema. Unless a schema is set on the
    // marshaller, a null id is silently left out.
    @XmlElement(name = "id_pers", required = true)
    protected String idPers;

    /**
     * Gets the value of the typIdPers property.
     */
    public int getTypIdPers() {
        return typIdPers;
    }

    /**
     * Sets the value of the typIdPers property.
     */
    public void setTypIdPers(int value) {
        this.typIdPers = value;
    }

    /**
     * Gets the value of the idPers property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIdPers() {
        return idPers;
    }

    /**
     * Sets the value of the idPers property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIdPers(String value) {
        this.idPers = value;
    }

}
