package ca.qc.gouv.ramq.rfp;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * type informations d'une personne patient sans identifiant
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_pers_patnt_sans_idt_denta", propOrder = {
        "typSituConsi",
        "infoPersPatnt",
        "adrPersPatnt"
})
public class TypPersPatntSansIdtDenta {

    // Because it is a primitive, typ_situ_consi is always written, as 0 when never set.
    @XmlElement(name = "typ_situ_consi")
    protected int typSituConsi;
    // This refers to the nested InfoPersPatnt below, not the one in TypPersPatntSansIdt, so the
    // two are not interchangeable.
    @XmlElement(name = "info_pers_patnt")
    protected InfoPersPatnt infoPersPatnt;
    // The wrapper lets a null field mean "no element" while a nil JAXBElement still writes one.
    // Name and namespace must match a declared element.
    @XmlElementRef(name = "adr_pers_patnt", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
    protected JAXBElement<TypAdr> adrPersPatnt;

    /**
     * Gets the value of the typSituConsi property.
     */
    public int getTypSituConsi() {
        return typSituConsi;
    }

    /**
     * Sets the value of the typSituConsi property.
     */
    public void setTypSituConsi(int value) {
        this.typSituConsi = value;
    }

    /**
     * Gets the value of the infoPersPatnt property.
     */
    public InfoPersPatnt getInfoPersPatnt() {
        return infoPersPatnt;
    }

    /**
     * Sets the value of the infoPersPatnt property.
     */
    public void setInfoPersPatnt(InfoPersPatnt value) {
        this.infoPersPatnt = value;
    }

    /**
     * Gets the value of the adrPersPatnt property.
     */
    public JAXBElement<TypAdr> getAdrPersPatnt() {
        return adrPersPatnt;
    }

    /**
     * Sets the value of the adrPersPatnt property.
     */
    public void setAdrPersPatnt(JAXBElement<TypAdr> value) {
        this.adrPersPatnt = value;
    }


    /**
     * informations sur les caracteristiques d'une personne physique patient
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "noOrdreNaissPers",
            "nas"
    })
    public static class InfoPersPatnt extends TypInfoPersPatnt {


        // Inherited TypInfoPersPatnt properties come before these in the XML, then propOrder
        // applies.
        @XmlElementRef(name = "no_ordre_naiss_pers", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<Integer> noOrdreNaissPers;
        // A null field omits nas; a nil wrapper writes it as nil.
        @XmlElementRef(name = "nas", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<BigInteger> nas;

        /**
         * Gets the value of the noOrdreNaissPers property.
         */
        public JAXBElement<Integer> getNoOrdreNaissPers() {
            return noOrdreNaissPers;
        }

        /**
         * Sets the value of the noOrdreNaissPers property.
         */
        public void setNoOrdreNaissPers(JAXBElement<Integer> value) {
            this.noOrdreNaissPers = value;
        }

        /**
         * Gets the value of the nas property.
         */
        public JAXBElement<BigInteger> getNas() {
            return nas;
        }

        /**
         * Sets the value of the nas property.
         */
        public void setNas(JAXBElement<BigInteger> value) {
            this.nas = value;
        }

    }

}
