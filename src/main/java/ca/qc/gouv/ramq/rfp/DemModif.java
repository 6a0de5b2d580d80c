package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder writes id_fact_ramq before fact_a_modif, after any content of TypDem. Both are
 * required, yet JAXB still writes a document with either one null unless a schema is set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "idFactRamq",
    "factAModif"
})
@XmlRootElement(name = "dem_modif")
public class DemModif
    extends TypDem
{

    // This identifies the invoice to change; the replacement content goes in factAModif. A null
    // here omits id_fact_ramq with no error raised.
    @XmlElement(name = "id_fact_ramq", required = true)
    protected IdFactRamq idFactRamq;
    @XmlElement(name = "fact_a_modif", required = true)
    protected DemModif.FactAModif factAModif;

    /**
     * Obtient la valeur de la propriété idFactRamq.
     * 
     * @return
     *     possible object is
     *     {@link IdFactRamq }
     *     
     */
    public IdFactRamq getIdFactRamq() {
        return idFactRamq;
    }

    /**
     * Définit la valeur de la propriété idFactRamq.
     * 
     * @param value
     *     allowed object is
     *     {@link IdFactRamq }
     *     
     */
    public void setIdFactRamq(IdFactRamq value) {
        this.idFactRamq = value;
    }

    /**
     * Obtient la valeur de la propriété factAModif.
     * 
     * @return
     *     possible object is
     *     {@link DemModif.FactAModif }
     *     
     */
    public DemModif.FactAModif getFactAModif() {
        return factAModif;
    }

    /**
     * Définit la valeur de la propriété factAModif.
     * 
     * @param value
     *     allowed object is
     *     {@link DemModif.FactAModif }
     *     
     */
    public void setFactAModif(DemModif.FactAModif value) {
        this.factAModif = value;
    }


    /**
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}fact_base"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "factBase"
    })
    public static class FactAModif {

        // This is held as a JAXBElement, so the element name written is the one the wrapper
        // carries, not one fixed by this field. A wrapper built with another QName changes the
        // output element. A null here omits the required fact_base.
        @XmlElementRef(name = "fact_base", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<? extends TypFact> factBase;

        /**
         * Obtient la valeur de la propriété factBase.
         * 
         * @return
         *     possible object is
         *     {@link JAXBElement }{@code <}{@link TypFact }{@code >}
         *     
         */
        public JAXBElement<? extends TypFact> getFactBase() {
            return factBase;
        }

        /**
         * Définit la valeur de la propriété factBase.
         * 
         * @param value
         *     allowed object is
         *     {@link JAXBElement }{@code <}{@link TypFact }{@code >}
         *     
         */
        public void setFactBase(JAXBElement<? extends TypFact> value) {
            this.factBase = value;
        }

    }

}
