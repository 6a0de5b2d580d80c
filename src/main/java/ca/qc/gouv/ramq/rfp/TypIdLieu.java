package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifiant du lieu.
 * 
 * <p>Java class for typ_id_lieu complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_id_lieu")
@XmlSeeAlso({
    // This class carries no elements itself; it only gives the three listed place identifier types
    // a common parent.
    TypIdLieuGeoDepla.class,
    TypIdLieuPhys.class,
    TypIdLieuGeo.class
})
public class TypIdLieu {


}
