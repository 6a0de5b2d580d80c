package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * type professionnel inconnu du repertoire des professionnels de la sante
 * For Denta 100 version only
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_prof_non_connu_denta_100", propOrder = {
        "codTerriProfRefre",
        "nomProf",
        "preProf",
        "typPrfsnProf"
})
public class TypProfNonConnuDenta100 {

    // This matches TypProfNonConnu field for field. Only the XML type name differs, which keeps
    // the three types from colliding.
    @XmlElement(name = "cod_terri_prof_refre")
    protected int codTerriProfRefre;
    // required only marks the schema. A null value is omitted when no schema is set on the
    // marshaller.
    @XmlElement(name = "nom_prof", required = true)
    protected String nomProf;
    // The same rule applies here: null means the element is missing from the output.
    @XmlElement(name = "pre_prof", required = true)
    protected String preProf;
    // Primitive, so it always appears and defaults to 0. It is written last per propOrder.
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
