package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * type professionnel inconnu du repertoire des professionnels de la sante
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_prof_non_connu", propOrder = {
        "codTerriProfRefre",
        "nomProf",
        "preProf",
        "typPrfsnProf"
})
public class TypProfNonConnu {

    // Both int codes are always emitted and default to 0. Nothing here restricts their range.
    @XmlElement(name = "cod_terri_prof_refre")
    protected int codTerriProfRefre;
    // required affects schema generation only. A null name is dropped from the output rather than
    // rejected.
    @XmlElement(name = "nom_prof", required = true)
    protected String nomProf;
    // Same rule as nomProf: a null value is omitted unless a schema is validating.
    @XmlElement(name = "pre_prof", required = true)
    protected String preProf;
    // Element order follows propOrder, so this code comes last in the output.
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
