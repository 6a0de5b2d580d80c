package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Neither property is marked required, so a null in either one simply omits that element. When
 * both are set, fact_recev comes before fact_versi_courn, after the TypDemRecev content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "factRecev",
    "factVersiCourn"
})
@XmlRootElement(name = "dem_modif_recev")
public class DemModifRecev
    extends TypDemRecev
{

    @XmlElement(name = "fact_recev")
    protected DemModifRecev.FactRecev factRecev;
    // Wrapped in a JAXBElement, so the element name and its nil flag travel with the value. A null
    // field omits fact_versi_courn entirely. A wrapper marked nil writes the element as nil
    // instead.
    @XmlElementRef(name = "fact_versi_courn", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<DemModifRecev.FactVersiCourn> factVersiCourn;

    /**
     * Obtient la valeur de la propriété factRecev.
     * 
     * @return
     *     possible object is
     *     {@link DemModifRecev.FactRecev }
     *     
     */
    public DemModifRecev.FactRecev getFactRecev() {
        return factRecev;
    }

    /**
     * Définit la valeur de la propriété factRecev.
     * 
     * @param value
     *     allowed object is
     *     {@link DemModifRecev.FactRecev }
     *     
     */
    public void setFactRecev(DemModifRecev.FactRecev value) {
        this.factRecev = value;
    }

    /**
     * Obtient la valeur de la propriété factVersiCourn.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link DemModifRecev.FactVersiCourn }{@code >}
     *     
     */
    public JAXBElement<DemModifRecev.FactVersiCourn> getFactVersiCourn() {
        return factVersiCourn;
    }

    /**
     * Définit la valeur de la propriété factVersiCourn.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link DemModifRecev.FactVersiCourn }{@code >}
     *     
     */
    public void setFactVersiCourn(JAXBElement<DemModifRecev.FactVersiCourn> value) {
        this.factVersiCourn = value;
    }


    /**
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_fact_recev">
     *       &lt;sequence>
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}sta_recev"/>
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_msg_expl_recev" minOccurs="0"/>
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}liste_ligne_fact_recev"/>
     *       &lt;/sequence>
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "staRecev",
        "listeMsgExplRecev",
        "listeLigneFactRecev"
    })
    public static class FactRecev
        extends TypFactRecev
    {

        // FactRecev extends TypFactRecev, so the base type's elements come first, then sta_recev,
        // messages and lines in that order. staRecev is a primitive int: an absent element reads
        // as 0, and 0 is always written.
        @XmlElement(name = "sta_recev")
        protected int staRecev;
        // Optional. A null here omits liste_msg_expl_recev, which differs on the wire from a
        // present but empty message list.
        @XmlElement(name = "liste_msg_expl_recev")
        protected DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev;
        // Required even when there are no lines. The schema allows this wrapper with no
        // ligne_fact_recev children, so set an empty wrapper rather than leaving it null.
        @XmlElement(name = "liste_ligne_fact_recev", required = true)
        protected DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev;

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
         *     {@link DemModifRecev.FactRecev.ListeMsgExplRecev }
         *     
         */
        public DemModifRecev.FactRecev.ListeMsgExplRecev getListeMsgExplRecev() {
            return listeMsgExplRecev;
        }

        /**
         * Définit la valeur de la propriété listeMsgExplRecev.
         * 
         * @param value
         *     allowed object is
         *     {@link DemModifRecev.FactRecev.ListeMsgExplRecev }
         *     
         */
        public void setListeMsgExplRecev(DemModifRecev.FactRecev.ListeMsgExplRecev value) {
            this.listeMsgExplRecev = value;
        }

        /**
         * Obtient la valeur de la propriété listeLigneFactRecev.
         * 
         * @return
         *     possible object is
         *     {@link DemModifRecev.FactRecev.ListeLigneFactRecev }
         *     
         */
        public DemModifRecev.FactRecev.ListeLigneFactRecev getListeLigneFactRecev() {
            return listeLigneFactRecev;
        }

        /**
         * Définit la valeur de la propriété listeLigneFactRecev.
         * 
         * @param value
         *     allowed object is
         *     {@link DemModifRecev.FactRecev.ListeLigneFactRecev }
         *     
         */
        public void setListeLigneFactRecev(DemModifRecev.FactRecev.ListeLigneFactRecev value) {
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
                // Lazy creation keeps the result non-null for callers. Items are written in list
                // order, and an empty list still produces the required wrapper as long as
                // listeLigneFactRecev itself is set.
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
                // Never null. An empty list writes an empty liste_msg_expl_recev because messages
                // are optional inside it. To leave the wrapper out, keep listeMsgExplRecev null.
                if (msgExplRecev == null) {
                    msgExplRecev = new ArrayList<TypMsgExplRecev>();
                }
                return this.msgExplRecev;
            }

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
     *     &lt;extension base="{urn:ramq-gouv-qc-ca:RFP}typ_fact_recev">
     *       &lt;sequence>
     *         &lt;element ref="{urn:ramq-gouv-qc-ca:RFP}fact_base"/>
     *       &lt;/sequence>
     *     &lt;/extension>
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
    public static class FactVersiCourn
        extends TypFactRecev
    {

        // Follows the same rule as in FactRecev: the base type's content comes first, then
        // fact_base under the name held by the JAXBElement. A null here omits an element the
        // schema requires.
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
