package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element dem_annu_recev. The content of TypDemRecev is written before liste_fact_recev,
 * because JAXB places superclass content first. Fields are bound directly, so accessor code never
 * runs during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listeFactRecev"
})
@XmlRootElement(name = "dem_annu_recev")
public class DemAnnuRecev
    extends TypDemRecev
{

    // Required by the schema but not checked on assignment. A null here leaves liste_fact_recev
    // out of the output, and a validating reader rejects that.
    @XmlElement(name = "liste_fact_recev", required = true)
    protected DemAnnuRecev.ListeFactRecev listeFactRecev;

    /**
     * Obtient la valeur de la propriété listeFactRecev.
     * 
     * @return
     *     possible object is
     *     {@link DemAnnuRecev.ListeFactRecev }
     *     
     */
    public DemAnnuRecev.ListeFactRecev getListeFactRecev() {
        return listeFactRecev;
    }

    /**
     * Définit la valeur de la propriété listeFactRecev.
     * 
     * @param value
     *     allowed object is
     *     {@link DemAnnuRecev.ListeFactRecev }
     *     
     */
    public void setListeFactRecev(DemAnnuRecev.ListeFactRecev value) {
        this.listeFactRecev = value;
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
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}fact_recev" maxOccurs="unbounded" minOccurs="0"/>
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
        "factRecev"
    })
    public static class ListeFactRecev {

        // There is no required flag because fact_recev may occur zero times. A reply whose list
        // holds no invoices is still valid.
        @XmlElement(name = "fact_recev")
        protected List<DemAnnuRecev.ListeFactRecev.FactRecev> factRecev;

        /**
         * Gets the value of the factRecev property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the factRecev property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getFactRecev().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DemAnnuRecev.ListeFactRecev.FactRecev }
         * 
         * 
         */
        public List<DemAnnuRecev.ListeFactRecev.FactRecev> getFactRecev() {
            // This never returns null, even on an object read from a document with no fact_recev.
            // The first call installs an empty list, which marshals to no elements, so reading the
            // list alone does not change the output.
            if (factRecev == null) {
                factRecev = new ArrayList<DemAnnuRecev.ListeFactRecev.FactRecev>();
            }
            return this.factRecev;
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
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}id_fact_ramq_recev"/>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}cod_eta_trait_fact"/>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_msg_expl_recev" minOccurs="0"/>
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
            "idFactRamqRecev",
            "codEtaTraitFact",
            "listeMsgExplRecev"
        })
        public static class FactRecev {

            // The propOrder above must match the schema sequence: id, then state code, then
            // messages. Reordering it writes elements in an order the schema rejects.
            @XmlElement(name = "id_fact_ramq_recev", required = true)
            protected IdFactRamqRecev idFactRamqRecev;
            // This is a primitive int, so an absent cod_eta_trait_fact reads as 0 and cannot be
            // told apart from an explicit 0. It is also always written and can never be omitted.
            @XmlElement(name = "cod_eta_trait_fact")
            protected int codEtaTraitFact;
            // Optional element. A null here means no message list was present, which differs from
            // a list element that is present but empty.
            @XmlElement(name = "liste_msg_expl_recev")
            protected DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev;

            /**
             * Obtient la valeur de la propriété idFactRamqRecev.
             * 
             * @return
             *     possible object is
             *     {@link IdFactRamqRecev }
             *     
             */
            public IdFactRamqRecev getIdFactRamqRecev() {
                return idFactRamqRecev;
            }

            /**
             * Définit la valeur de la propriété idFactRamqRecev.
             * 
             * @param value
             *     allowed object is
             *     {@link IdFactRamqRecev }
             *     
             */
            public void setIdFactRamqRecev(IdFactRamqRecev value) {
                this.idFactRamqRecev = value;
            }

            /**
             * Obtient la valeur de la propriété codEtaTraitFact.
             * 
             */
            public int getCodEtaTraitFact() {
                return codEtaTraitFact;
            }

            /**
             * Définit la valeur de la propriété codEtaTraitFact.
             * 
             */
            public void setCodEtaTraitFact(int value) {
                this.codEtaTraitFact = value;
            }

            /**
             * Obtient la valeur de la propriété listeMsgExplRecev.
             * 
             * @return
             *     possible object is
             *     {@link DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev }
             *     
             */
            public DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev getListeMsgExplRecev() {
                return listeMsgExplRecev;
            }

            /**
             * Définit la valeur de la propriété listeMsgExplRecev.
             * 
             * @param value
             *     allowed object is
             *     {@link DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev }
             *     
             */
            public void setListeMsgExplRecev(DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev value) {
                this.listeMsgExplRecev = value;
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
             *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}msg_expl_recev" maxOccurs="unbounded" minOccurs="0"/>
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
                "msgExplRecev"
            })
            public static class ListeMsgExplRecev {

                @XmlElement(name = "msg_expl_recev")
                protected List<TypMsgExplRecev> msgExplRecev;

                /**
                 * Gets the value of the msgExplRecev property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the msgExplRecev property.
                 * 
                 * <p>
                 * For example, to add a new item, do as follows:
                 * <pre>
                 *    getMsgExplRecev().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link TypMsgExplRecev }
                 * 
                 * 
                 */
                public List<TypMsgExplRecev> getMsgExplRecev() {
                    // Never null. An empty list writes liste_msg_expl_recev with no msg_expl_recev
                    // children, which the schema allows because the messages have minOccurs 0. To
                    // omit the wrapper altogether, leave listeMsgExplRecev null instead.
                    if (msgExplRecev == null) {
                        msgExplRecev = new ArrayList<TypMsgExplRecev>();
                    }
                    return this.msgExplRecev;
                }

            }

        }

    }

}
