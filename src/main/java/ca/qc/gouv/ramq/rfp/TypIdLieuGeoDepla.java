package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifiant du lieu géographique.
 * 
 * <p>Java class for typ_id_lieu_geo_depla complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_id_lieu_geo_depla", propOrder = {
    "typIdLieuGeo",
    "idLieuGeo"
})
public class TypIdLieuGeoDepla
    extends TypIdLieu
{

    // This class repeats the fields of TypIdLieuGeo instead of extending it; the two share only
    // TypIdLieu. Code written for one does not accept the other, and a change to one class's
    // fields is not carried to the other.
    @XmlElement(name = "typ_id_lieu_geo", required = true)
    protected String typIdLieuGeo;
    // A null value omits the element despite required.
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
