package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element dem_paimt. The content of TypDemPaimt is written first, then liste_fact.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listeFact"
})
@XmlRootElement(name = "dem_paimt")
public class DemPaimt
    extends TypDemPaimt
{

    // Required. If this is null, JAXB writes the document without it, and only schema validation
    // reports the gap.
    @XmlElement(name = "liste_fact", required = true)
    protected DemPaimt.ListeFact listeFact;

    /**
     * Obtient la valeur de la propriété listeFact.
     * 
     * @return
     *     possible object is
     *     {@link DemPaimt.ListeFact }
     *     
     */
    public DemPaimt.ListeFact getListeFact() {
        return listeFact;
    }

    /**
     * Définit la valeur de la propriété listeFact.
     * 
     * @param value
     *     allowed object is
     *     {@link DemPaimt.ListeFact }
     *     
     */
    public void setListeFact(DemPaimt.ListeFact value) {
        this.listeFact = value;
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
    public static class ListeFact {

        // Despite the list name, this holds a single fact_base because the schema sequence sets no
        // maxOccurs, so a second invoice cannot be added here. The element name written is the one
        // held by the JAXBElement.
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
