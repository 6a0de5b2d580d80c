package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * type professionnel inconnu du repertoire des professionnels de la sante
 * For Denta version only
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_prof_non_connu_denta", propOrder = {
        "codTerriProfRefre",
        "nomProf",
        "preProf",
        "typPrfsnProf"
})
public class TypProfNonConnuDenta {

    // The structure is the same as TypProfNonConnu, but the distinct XML type name lets both sit
    // in one JAXBContext without a name clash.
    @XmlElement(name = "cod_terri_prof_refre")
    protected int codTerriProfRefre;
    // required is not enforced on marshal without a schema. A null name vanishes from the output.
    @XmlElement(name = "nom_prof", required = true)
    protected String nomProf;
    // A null first name is likewise left out instead of failing.
    @XmlElement(name = "pre_prof", required = true)
    protected String preProf;
    // As a primitive, this is always written, as 0 if never set.
    @XmlElement(name = "typ_prfsn_prof")
    protected int typPrfsnProf;

    /**
     * Gets the value of the codTerriProfRefre property.
     */
    public int getCodTerriProfRefre() {
        return codTerriProfRefre;
    }

    /**
     * Sets the value of the codTerriProfRefre property.
     */
    public void setCodTerriProfRefre(int value) {
        this.codTerriProfRefre = value;
    }

    /**
     * Gets the value of the nomProf property.
     */
    public String getNomProf() {
        return nomProf;
    }

    /**
     * Sets the value of the nomProf property.
     */
    public void setNomProf(String value) {
        this.nomProf = value;
    }

    /**
     * Gets the value of the preProf property.
     */
    public String getPreProf() {
        return preProf;
    }

    /**
     * Sets the value of the preProf property.
     */
    public void setPreProf(String value) {
        this.preProf = value;
    }

    /**
     * Gets the value of the typPrfsnProf property.
     */
    public int getTypPrfsnProf() {
        return typPrfsnProf;
    }

    /**
     * Sets the value of the typPrfsnProf property.
     */
    public void setTypPrfsnProf(int value) {
        this.typPrfsnProf = value;
    }

}
