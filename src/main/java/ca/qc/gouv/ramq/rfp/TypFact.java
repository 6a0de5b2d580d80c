package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Facture.
 * 
 * <p>Java class for typ_fact complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_fact", propOrder = {
    "noFactExt",
    "prof"
})
@XmlSeeAlso({
    // The six invoice classes are registered here so that a context built from TypFact can bind
    // each of them as a subtype.
    FactServMdcalOmni200 .class,
    FactServMdcalOmni210 .class,
    FactFraisDepla210 .class,
    FactFraisDepla200 .class,
    FactServMdcalSpec210 .class,
    FactServMdcalSpec200 .class
})
public class TypFact {

    @XmlElement(name = "no_fact_ext", required = true)
    protected String noFactExt;
    // No name is given, so the element is named after the field, prof. Renaming the field renames
    // the XML element, and the propOrder entry must change with it.
    @XmlElement(required = true)
    protected TypProf prof;

    /**
     * Gets the value of the noFactExt property.
     * 
     * @return possible object is {@link String }
     */
    public String getNoFactExt() {
        return noFactExt;
    }

    /**
     * Sets the value of the noFactExt property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setNoFactExt(String value) {
        this.noFactExt = value;
    }

    /**
     * Gets the value of the prof property.
     * 
     * @return possible object is {@link TypProf }
     */
    public TypProf getProf() {
        return prof;
    }

    /**
     * Sets the value of the prof property.
     * 
     * @param value allowed object is {@link TypProf }
     */
    public void setProf(TypProf value) {
        this.prof = value;
    }

}
