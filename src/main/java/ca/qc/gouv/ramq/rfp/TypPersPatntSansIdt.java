package ca.qc.gouv.ramq.rfp;

import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * type informations d'une personne patient sans identifiant
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_pers_patnt_sans_idt", propOrder = {
        "typSituConsi",
        "infoPersPatnt",
        "adrPersPatnt"
})
@XmlSeeAlso({
        // Listing these subclasses binds them into any JAXBContext built from this type. Without
        // an entry, that subclass cannot be marshalled or unmarshalled through this base type.
        FactServMdcalOmni200.ListePersObjetFact.PersPatntSansIdt.class,
        FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.class,
        FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.class,
        FactServMdcalSpec200.ListePersObjetFact.PersPatntSansIdt.class
})
public class TypPersPatntSansIdt {

    // A primitive int is always written. If it was never set, it goes out as 0 rather than being
    // left out.
    @XmlElement(name = "typ_situ_consi")
    protected int typSituConsi;
    // A null value leaves info_pers_patnt out of the output.
    @XmlElement(name = "info_pers_patnt")
    protected InfoPersPatnt infoPersPatnt;
    // The JAXBElement wrapper keeps "absent" (null field) apart from an element that is present
    // but nil. The name and namespace must match a declared element, or building the context
    // fails.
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


        // Properties inherited from TypInfoPersPatnt are written first, then these two in
        // propOrder order.
        @XmlElementRef(name = "no_ordre_naiss_pers", namespace = "urn:ramq-gouv-qc-ca:RFP", type = JAXBElement.class)
        protected JAXBElement<Integer> noOrdreNaissPers;
        // BigInteger puts no size limit on the value; a null field drops the nas element entirely.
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
