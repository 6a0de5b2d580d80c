/*
 * Maps the XML complex type typ_elm_contx to a Java object holding one integer code, read and
 * written by JAXB through the field itself rather than through the accessors. The @XmlSeeAlso list
 * makes a JAXB context built for this class also bind the listed nested ElmContx classes.
 */
package ca.qc.gouv.ramq.rfp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Élément de contexte.
 * 
 * <p>Java class for typ_elm_contx complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_elm_contx", propOrder = {
    "codElmContx"
})
@XmlSeeAlso({
    // Removing a class from this list means a JAXB context built only from TypElmContx no longer
    // knows that class.
    FactServMdcalOmni200.ListeElmContx.ElmContx.class,
    FactServMdcalOmni200.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx.class,
    FactServMdcalOmni210.ListeElmContx.ElmContx.class,
    FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx.class,
    LigneForfaDepla.ListeElmContx.ElmContx.class,
    LigneFraisTranp.ListeElmContx.ElmContx.class,
    LigneTempsDepla.ListeElmContx.ElmContx.class,
    FactFraisDepla210.ListeElmContx.ElmContx.class,
    FactFraisDepla200.ListeElmContx.ElmContx.class,
    FactServMdcalSpec210.ListeElmContx.ElmContx.class,
    FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx.class,
    FactServMdcalSpec200.ListeElmContx.ElmContx.class,
    FactServMdcalSpec200.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx.class,
    LigneFraisSej.ListeElmContx.ElmContx.class
})
public class TypElmContx {

    // Being a primitive int, a missing cod_elm_contx element leaves this at 0, indistinguishable
    // from an explicit 0.
    @XmlElement(name = "cod_elm_contx")
    protected int codElmContx;

    /**
     * Gets the value of the codElmContx property.
     * 
     */
    public int getCodElmContx() {
        return codElmContx;
    }

    /**
     * Sets the value of the codElmContx property.
     * 
     */
    public void setCodElmContx(int value) {
        // Accepts any int; no range check is made here.
        this.codElmContx = value;
    }

}
