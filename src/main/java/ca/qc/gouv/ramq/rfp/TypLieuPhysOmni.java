package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Informations sur le lieu physique d'établissement avec le code de secteur d'activité et de précision du code de lieu.
 * 
 * <p>Classe Java pour typ_lieu_phys_omni complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="typ_lieu_phys_omni"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_id_lieu_phys"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}no_sect_activ"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}cod_preci_sect_activ"/&gt;
 *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}cod_preci_lieu"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_lieu_phys_omni", propOrder = { "noSectActiv", "codPreciSectActiv", "codPreciLieu" })
public class TypLieuPhysOmni
    extends TypIdLieuPhys
{

    // The class extends TypIdLieuPhys. Inherited properties are written first, then no_sect_activ,
    // cod_preci_sect_activ and cod_preci_lieu in propOrder order. Each of the three is a
    // JAXBElement: a null field omits the element, and a nil wrapper writes xsi:nil="true". The
    // schema lists none of them with minOccurs.
    @XmlElementRef(name = "no_sect_activ", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<Integer> noSectActiv;
    // The value is an Integer, so text such as 07 reads back as 7 and is written out as 7. Leading
    // zeros are not kept, unlike cod_preci_lieu, which is a String.
    @XmlElementRef(name = "cod_preci_sect_activ", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<Integer> codPreciSectActiv;
    // The wrapper's QName must be cod_preci_lieu in urn:ramq-gouv-qc-ca:RFP, because that name is
    // what gets written.
    @XmlElementRef(name = "cod_preci_lieu", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<String> codPreciLieu;

    /**
     * Obtient la valeur de la propriété noSectActiv.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public JAXBElement<Integer> getNoSectActiv() {
        // The wrapped Integer is null for a nil element. Unboxing getValue() into an int would
        // then throw NullPointerException.
        return noSectActiv;
    }

    /**
     * Définit la valeur de la propriété noSectActiv.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public void setNoSectActiv(JAXBElement<Integer> value) {
        this.noSectActiv = value;
    }

    /**
     * Obtient la valeur de la propriété codPreciSectActiv.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public JAXBElement<Integer> getCodPreciSectActiv() {
        return codPreciSectActiv;
    }

    /**
     * Définit la valeur de la propriété codPreciSectActiv.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link Integer }{@code >}
     *     
     */
    public void setCodPreciSectActiv(JAXBElement<Integer> value) {
        this.codPreciSectActiv = value;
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
