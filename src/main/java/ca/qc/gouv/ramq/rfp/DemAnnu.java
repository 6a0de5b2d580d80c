package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes them without calling these accessors. Any
 * logic added to a getter or setter is skipped during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listeFactAAnnu"
})
@XmlRootElement(name = "dem_annu")
public class DemAnnu
    extends TypDem
{

    // Marked required, but a null value is not rejected on assignment or output. The missing
    // liste_fact_a_annu is only reported if a schema is set for validation.
    @XmlElement(name = "liste_fact_a_annu", required = true)
    protected DemAnnu.ListeFactAAnnu listeFactAAnnu;

    /**
     * Obtient la valeur de la propriété listeFactAAnnu.
     * 
     * @return
     *     possible object is
     *     {@link DemAnnu.ListeFactAAnnu }
     *     
     */
    public DemAnnu.ListeFactAAnnu getListeFactAAnnu() {
        return listeFactAAnnu;
    }

    /**
     * Définit la valeur de la propriété listeFactAAnnu.
     * 
     * @param value
     *     allowed object is
     *     {@link DemAnnu.ListeFactAAnnu }
     *     
     */
    public void setListeFactAAnnu(DemAnnu.ListeFactAAnnu value) {
        this.listeFactAAnnu = value;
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
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}id_fact_ramq" maxOccurs="unbounded"/>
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
        "idFactRamq"
    })
    public static class ListeFactAAnnu {

        @XmlElement(name = "id_fact_ramq", required = true)
        protected List<IdFactRamq> idFactRamq;

        /**
         * Gets the value of the idFactRamq property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the idFactRamq property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getIdFactRamq().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link IdFactRamq }
         * 
         * 
         */
        public List<IdFactRamq> getIdFactRamq() {
            // The schema asks for at least one id_fact_ramq. An empty list is accepted here and
            // writes liste_fact_a_annu with no children.
            if (idFactRamq == null) {
                idFactRamq = new ArrayList<IdFactRamq>();
            }
            return this.idFactRamq;
        }

    }

}
