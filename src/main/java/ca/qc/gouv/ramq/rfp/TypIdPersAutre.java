package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Type d'identifiant de la personne autre.
 * 
 * <p>Java class for typ_id_pers_autre complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_id_pers_autre", propOrder = {
    "typIdPersAutre",
    "idPersAutre"
})
@XmlSeeAlso({
    // The four PersAutreAvecIdt nested classes are registered here so that a context built from
    // this type can bind them.
    FactServMdcalOmni200 .ListePersObjetFact.PersAutreAvecIdt.class,
    FactServMdcalOmni210 .ListePersObjetFact.PersAutreAvecIdt.class,
    FactServMdcalSpec210 .ListePersObjetFact.PersAutreAvecIdt.class,
    FactServMdcalSpec200 .ListePersObjetFact.PersAutreAvecIdt.class
})
public class TypIdPersAutre {

    // Unlike idPersAutre, this is not marked required, yet as an int it is always written. A
    // missing typ_id_pers_autre reads back as 0.
    @XmlElement(name = "typ_id_pers_autre")
    protected int typIdPersAutre;
    @XmlElement(name = "id_pers_autre", required = true)
    protected String idPersAutre;

    /**
     * Gets the value of the typIdPersAutre property.
     * 
     */
    public int getTypIdPersAutre() {
        return typIdPersAutre;
    }

    /**
     * Sets the value of the typIdPersAutre property.
     * 
     */
    public void setTypIdPersAutre(int value) {
        this.typIdPersAutre = value;
    }

    /**
     * Gets the value of the idPersAutre property.
     * 
     * @return possible object is {@link String }
     */
    public String getIdPersAutre() {
        return idPersAutre;
    }

    /**
     * Sets the value of the idPersAutre property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setIdPersAutre(String value) {
        this.idPersAutre = value;
    }

}
