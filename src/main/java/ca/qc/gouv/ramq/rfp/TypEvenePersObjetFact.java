package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Information sur l'événement relié à la personne.
 * 
 * <p>Java class for typ_evene_pers_objet_fact complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_evene_pers_objet_fact", propOrder = {
    "typEvenePers",
    "datEvenePers"
})
public class TypEvenePersObjetFact {

    // Both fields are required only in the schema. Either stays null until set, and a null one is
    // omitted when marshalling.
    @XmlElement(name = "typ_evene_pers", required = true)
    protected String typEvenePers;
    @XmlElement(name = "dat_evene_pers", required = true)
    protected XMLGregorianCalendar datEvenePers;

    /**
     * Gets the value of the typEvenePers property.
     * 
     * @return possible object is {@link String }
     */
    public String getTypEvenePers() {
        return typEvenePers;
    }

    /**
     * Sets the value of the typEvenePers property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setTypEvenePers(String value) {
        this.typEvenePers = value;
    }

    /**
     * Gets the value of the datEvenePers property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDatEvenePers() {
        // This returns the stored calendar, not a copy. XMLGregorianCalendar is mutable, so
        // changing the returned object changes this one.
        return datEvenePers;
    }

    /**
     * Sets the value of the datEvenePers property.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setDatEvenePers(XMLGregorianCalendar value) {
        this.datEvenePers = value;
    }

}
