package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Informations sur le lieu géographique d'établissement avec précision du code du lieu 
 * sans le numéro d'entité géographique.
 * 
 * <p>Classe Java pour typ_lieu_geo_omni complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_lieu_geo_omni"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_lieu_geo"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="typ_lieu_geo" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}cod_preci_lieu"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_lieu_geo_omni", propOrder = { "typLieuGeo", "codPreciLieu" })
public class TypLieuGeoOmni
    extends TypIdLieuGeo
{

    // The class extends TypIdLieuGeo. JAXB writes the inherited properties first, then
    // typ_lieu_geo and cod_preci_lieu. propOrder lists only this class's own fields. A null
    // typ_lieu_geo is omitted, despite required=true.
    @XmlElement(name = "typ_lieu_geo", required = true)
    protected String typLieuGeo;
    // The schema lists cod_preci_lieu without minOccurs, but a null field still writes nothing. A
    // wrapper with nil set writes xsi:nil="true". The wrapper's QName must be cod_preci_lieu in
    // urn:ramq-gouv-qc-ca:RFP, because that name is what gets written.
    @XmlElementRef(name = "cod_preci_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<String> codPreciLieu;

    /**
     * Obtient la valeur de la propriété typLieuGeo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTypLieuGeo() {
        return typLieuGeo;
    }

    /**
     * Définit la valeur de la propriété typLieuGeo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTypLieuGeo(String value) {
        this.typLieuGeo = value;
    }

    /**
     * Obtient la valeur de la propriété codPreciLieu.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getCodPreciLieu() {
        // Null means the element was absent. Check the wrapper before calling getValue().
        return codPreciLieu;
    }

    /**
     * Définit la valeur de la propriété codPreciLieu.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setCodPreciLieu(JAXBElement<String> value) {
        this.codPreciLieu = value;
    }

}
