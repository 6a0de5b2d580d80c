/*
 * Binds the named schema type typ_dat_attr, a pair of xs:date values; ObjectFactory wraps it under
 * four different element names, and the element name is what tells those uses apart.
 */
package ca.ralvivio.syra.xsd.valid.omni;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typ_dat_attr", propOrder = {
    "ddEffecAttri",
    "dfEffecAttri"
})
public class TypDatAttr implements Serializable {

    @XmlElement(name = "dd_effec_attri", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar ddEffecAttri;
    // df_effec_attri is not required, so getDfEffecAttri returns null when it was absent, and code
    // comparing the two dates must handle that case.
    @XmlElement(name = "df_effec_attri")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dfEffecAttri;

    
    public XMLGregorianCalendar getDdEffecAttri() {
        return ddEffecAttri;
    }

    
    public void setDdEffecAttri(XMLGregorianCalendar value) {
        this.ddEffecAttri = value;
    }

    
    public XMLGregorianCalendar getDfEffecAttri() {
        return dfEffecAttri;
    }

    
    public void setDfEffecAttri(XMLGregorianCalendar value) {
        this.dfEffecAttri = value;
    }

}
