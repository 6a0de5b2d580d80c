package org.tempuri.erreurs_ds;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://tempuri.org/Erreurs_DS.xsd}Erreurs_DT" maxOccurs="unbounded" minOccurs="0"/>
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
    "erreursDT"
})
@XmlRootElement(name = "Erreurs_DS")
public class ErreursDS {

    // No namespace is given, so Erreurs_DT takes the package namespace, which package-info makes
    // qualified. The element is not nillable, unlike the MsgTrait lists.
    @XmlElement(name = "Erreurs_DT")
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
        // Never returns null. A document with no Erreurs_DT elements yields an empty list. Since
        // there is no setter, changes made to this returned list are what gets written.
        if (erreursDT == null) {
            erreursDT = new ArrayList<ErreursDS.ErreursDT>();
        }
        return this.erreursDT;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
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

        // These three elements are optional and not nillable. A null field is simply omitted when
        // written, and an absent element reads back as null.
        @XmlElement(name = "Erreur")
        protected String erreur;
        @XmlElement(name = "CodeErreur")
        protected String codeErreur;
        @XmlElement(name = "NomFichier")
        protected String nomFichier;

        /**
         * Gets the value of the erreur property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getErreur() {
            // Null when the Erreur element was absent from the input.
            return erreur;
        }

        /**
         * Sets the value of the erreur property.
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
         * Gets the value of the codeErreur property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getCodeErreur() {
            // Held as a string, so no numeric check or conversion is applied to the code.
            return codeErreur;
        }

        /**
         * Sets the value of the codeErreur property.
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
         * Gets the value of the nomFichier property.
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
         * Sets the value of the nomFichier property.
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
