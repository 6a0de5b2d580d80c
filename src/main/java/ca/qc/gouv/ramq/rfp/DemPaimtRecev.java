package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element dem_paimt_recev. The content of TypDemRecev comes before liste_fact_recev. Fields
 * are bound directly, so JAXB bypasses any logic in the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listeFactRecev"
})
@XmlRootElement(name = "dem_paimt_recev")
public class DemPaimtRecev
    extends TypDemRecev
{

    // Required. A null value is written as a missing element with no error, unless a schema is
    // attached to the marshaller.
    @XmlElement(name = "liste_fact_recev", required = true)
    protected DemPaimtRecev.ListeFactRecev listeFactRecev;

    /**
     * Obtient la valeur de la propriété listeFactRecev.
     * 
     * @return
     *     possible object is
     *     {@link DemPaimtRecev.ListeFactRecev }
     *     
     */
    public DemPaimtRecev.ListeFactRecev getListeFactRecev() {
        return listeFactRecev;
    }

    /**
     * Définit la valeur de la propriété listeFactRecev.
     * 
     * @param value
     *     allowed object is
     *     {@link DemPaimtRecev.ListeFactRecev }
     *     
     */
    public void setListeFactRecev(DemPaimtRecev.ListeFactRecev value) {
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

        // fact_recev may occur zero times, so a reply with an empty list is valid.
        @XmlElement(name = "fact_recev")
        protected List<DemPaimtRecev.ListeFactRecev.FactRecev> factRecev;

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
         * {@link DemPaimtRecev.ListeFactRecev.FactRecev }
         * 
         * 
         */
        public List<DemPaimtRecev.ListeFactRecev.FactRecev> getFactRecev() {
            // The list is created on the first call, so callers get a non-null list even after
            // reading a document with no fact_recev. An untouched empty list writes nothing extra.
            if (factRecev == null) {
                factRecev = new ArrayList<DemPaimtRecev.ListeFactRecev.FactRecev>();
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
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}no_fact_ext"/>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}id_fact_ramq_recev" minOccurs="0"/>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}sta_recev"/>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_msg_expl_recev" minOccurs="0"/>
         *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_ligne_fact_recev"/>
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
            "noFactExt",
            "idFactRamqRecev",
            "staRecev",
            "listeMsgExplRecev",
            "listeLigneFactRecev"
        })
        public static class FactRecev {

            // noFactExt is required in every entry. The id that follows may be null here, unlike
            // in DemAnnuRecev, so code reading this reply cannot rely on it.
            @XmlElement(name = "no_fact_ext", required = true)
            protected String noFactExt;
            // Optional. A null value means no id_fact_ramq_recev element was present.
            @XmlElement(name = "id_fact_ramq_recev")
            protected IdFactRamqRecev idFactRamqRecev;
            // Primitive int: a missing sta_recev reads as 0, which cannot be told apart from a 0
            // that was sent. It is always written on output.
            @XmlElement(name = "sta_recev")
            protected int staRecev;
            // Optional list wrapper. A null omits it, while an empty wrapper writes it with no
            // messages.
            @XmlElement(name = "liste_msg_expl_recev")
            protected DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev;
            // Required even when there are no lines, because ligne_fact_recev has minOccurs 0
            // inside it. An empty wrapper is valid; a null one is not.
            @XmlElement(name = "liste_ligne_fact_recev", required = true)
            protected DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev;

            /**
             * Obtient la valeur de la propriété noFactExt.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getNoFactExt() {
                return noFactExt;
            }

            /**
             * Définit la valeur de la propriété noFactExt.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setNoFactExt(String value) {
                this.noFactExt = value;
            }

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
             * Obtient la valeur de la propriété staRecev.
             * 
             */
            public int getStaRecev() {
                return staRecev;
            }

            /**
             * Définit la valeur de la propriété staRecev.
             * 
             */
            public void setStaRecev(int value) {
                this.staRecev = value;
            }

            /**
             * Obtient la valeur de la propriété listeMsgExplRecev.
             * 
             * @return
             *     possible object is
             *     {@link DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev }
             *     
             */
            public DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev getListeMsgExplRecev() {
                return listeMsgExplRecev;
            }

            /**
             * Définit la valeur de la propriété listeMsgExplRecev.
             * 
             * @param value
             *     allowed object is
             *     {@link DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev }
             *     
             */
            public void setListeMsgExplRecev(DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev value) {
                this.listeMsgExplRecev = value;
            }

            /**
             * Obtient la valeur de la propriété listeLigneFactRecev.
             * 
             * @return
             *     possible object is
             *     {@link DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev }
             *     
             */
            public DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev getListeLigneFactRecev() {
                return listeLigneFactRecev;
            }

            /**
             * Définit la valeur de la propriété listeLigneFactRecev.
             * 
             * @param value
             *     allowed object is
             *     {@link DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev }
             *     
             */
            public void setListeLigneFactRecev(DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev value) {
                this.listeLigneFactRecev = value;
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
             *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}ligne_fact_recev" maxOccurs="unbounded" minOccurs="0"/>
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
                "ligneFactRecev"
            })
            public static class ListeLigneFactRecev {

                @XmlElement(name = "ligne_fact_recev")
                protected List<TypLigneFactRecev> ligneFactRecev;

                /**
                 * Gets the value of the ligneFactRecev property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the ligneFactRecev property.
                 * 
                 * <p>
                 * For example, to add a new item, do as follows:
                 * <pre>
                 *    getLigneFactRecev().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link TypLigneFactRecev }
                 * 
                 * 
                 */
                public List<TypLigneFactRecev> getLigneFactRecev() {
                    // Never null. Items added to the returned list are written in insertion order,
                    // and an empty list yields the wrapper with no children.
                    if (ligneFactRecev == null) {
                        ligneFactRecev = new ArrayList<TypLigneFactRecev>();
                    }
                    return this.ligneFactRecev;
                }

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
                    // Never null, and items are written in list order. An empty list is valid
                    // because each message has minOccurs 0.
                    if (msgExplRecev == null) {
                        msgExplRecev = new ArrayList<TypMsgExplRecev>();
                    }
                    return this.msgExplRecev;
                }

            }

        }

    }

}
