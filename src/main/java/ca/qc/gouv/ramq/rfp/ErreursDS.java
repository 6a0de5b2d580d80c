package ca.qc.gouv.ramq.rfp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "erreursDT"
})
@XmlRootElement(name = "Erreurs_DS", namespace = "http://tempuri.org/Erreurs_DS.xsd")
public class ErreursDS {

    // There is no required flag, so a document with no Erreurs_DT rows is valid. In that case the
    // getter returns an empty list.
    @XmlElement(name = "Erreurs_DT", namespace = "http://tempuri.org/Erreurs_DS.xsd")
    protected List<ErreursDS.ErreursDT> erreursDT;

    /**
     * Gets the value of the erreursDT property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the erreursDT property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErreursDT().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ErreursDS.ErreursDT }
     * 
     * 
     */
    public List<ErreursDS.ErreursDT> getErreursDT() {
        // Never null, even after reading an Erreurs_DS with no rows. An empty list marshals to the
        // bare root element.
        if (erreursDT == null) {
            erreursDT = new ArrayList<ErreursDS.ErreursDT>();
        }
        return this.erreursDT;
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
     *         &lt;element ref="{http://tempuri.org/Erreurs_DS.xsd}Erreur" minOccurs="0"/>
     *         &lt;element ref="{http://tempuri.org/Erreurs_DS.xsd}CodeErreur" minOccurs="0"/>
     *         &lt;element ref="{http://tempuri.org/Erreurs_DS.xsd}NomFichier" minOccurs="0"/>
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
        "erreur",
        "codeErreur",
        "nomFichier"
    })
    public static class ErreursDT {

        // All three strings are optional, so any of them may be null after reading. CodeErreur is
        // kept as text rather than a number, so leading zeros and letters are preserved.
        @XmlElement(name = "Erreur", namespace = "http://tempuri.org/Erreurs_DS.xsd")
        protected String erreur;
        @XmlElement(name = "CodeErreur", namespace = "http://tempuri.org/Erreurs_DS.xsd")
        protected String codeErreur;
        @XmlElement(name = "NomFichier", namespace = "http://tempuri.org/Erreurs_DS.xsd")
        protected String nomFichier;

        /**
         * Obtient la valeur de la propriété erreur.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getErreur() {
            return erreur;
        }

        /**
         * Définit la valeur de la propriété erreur.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setErreur(String value) {
            this.erreur = value;
        }

        /**
         * Obtient la valeur de la propriété codeErreur.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodeErreur() {
            return codeErreur;
        }

        /**
         * Définit la valeur de la propriété codeErreur.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodeErreur(String value) {
            this.codeErreur = value;
        }

        /**
         * Obtient la valeur de la propriété nomFichier.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getNomFichier() {
            return nomFichier;
        }

        /**
         * Définit la valeur de la propriété nomFichier.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setNomFichier(String value) {
            this.nomFichier = value;
        }

    }

}
