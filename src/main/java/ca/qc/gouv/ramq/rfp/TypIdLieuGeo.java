package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifiant du lieu géographique.
 * 
 * <p>Java class for typ_id_lieu_geo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_id_lieu_geo", propOrder = {
    "typIdLieuGeo",
    "idLieuGeo"
})
@XmlSeeAlso({
    // The three listed place types are registered here so that a context built from this class can
    // bind them.
    TypLieuRefreGeoOmni.class,
    TypLieuGeoSpec.class,
    TypLieuGeoOmni.class
})
public class TypIdLieuGeo
    extends TypIdLieu
{

    // TypIdLieuGeoDepla has the same element names, but it does not extend this class, so an
    // instanceof TypIdLieuGeo check does not match it.
    @XmlElement(name = "typ_id_lieu_geo", required = true)
    protected String typIdLieuGeo;
    @XmlElement(name = "id_lieu_geo", required = true)
    protected String idLieuGeo;

    /**
     * Gets the value of the typIdLieuGeo property.
     * 
     * @return possible object is {@link String }
     */
    public String getTypIdLieuGeo() {
        return typIdLieuGeo;
    }

    /**
     * Sets the value of the typIdLieuGeo property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setTypIdLieuGeo(String value) {
        this.typIdLieuGeo = value;
    }

    /**
     * Gets the value of the idLieuGeo property.
     * 
     * @return possible object is {@link String }
     */
    public String getIdLieuGeo() {
        return idLieuGeo;
    }

    /**
     * Sets the value of the idLieuGeo property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setIdLieuGeo(String value) {
        this.idLieuGeo = value;
    }

}
