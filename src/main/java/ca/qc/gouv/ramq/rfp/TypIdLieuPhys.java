package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifiant du lieu physique.
 * 
 * <p>Java class for typ_id_lieu_phys complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_id_lieu_phys", propOrder = {
    "typIdLieuPhys",
    "idLieuPhys"
})
@XmlSeeAlso({
    // These are the classes a context built from TypIdLieuPhys must also know so that each can be
    // bound through it. Dropping one leaves it unknown unless it is named elsewhere.
    FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys.class,
    FactFraisDepla200.LieuDepla.LieuDeparDepla.LieuDeplaPhys.class,
    TypLieuPhysSpec.class,
    TypLieuPhysOmni.class,
    TypLieuRefrePhysOmni.class,
    TypLieuRefrePhysSpec.class
})
public class TypIdLieuPhys
    extends TypIdLieu
{

    // Both strings are required only in the schema. A null one is left out when marshalling.
    @XmlElement(name = "typ_id_lieu_phys", required = true)
    protected String typIdLieuPhys;
    @XmlElement(name = "id_lieu_phys", required = true)
    protected String idLieuPhys;

    /**
     * Gets the value of the typIdLieuPhys property.
     * 
     * @return possible object is {@link String }
     */
    public String getTypIdLieuPhys() {
        return typIdLieuPhys;
    }

    /**
     * Sets the value of the typIdLieuPhys property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setTypIdLieuPhys(String value) {
        this.typIdLieuPhys = value;
    }

    /**
     * Gets the value of the idLieuPhys property.
     * 
     * @return possible object is {@link String }
     */
    public String getIdLieuPhys() {
        return idLieuPhys;
    }

    /**
     * Sets the value of the idLieuPhys property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setIdLieuPhys(String value) {
        this.idLieuPhys = value;
    }

}
