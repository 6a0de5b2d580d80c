/*
 * Maps a msg_expl XML document to Java objects through JAXB: four leading values, then a repeated
 * val_msg_expl element, with each occurrence unmarshalled into a nested ValMsgExpl. Field access
 * is set, so JAXB reads and writes the fields directly and never calls the accessors. The
 * propOrder list fixes the order in which the elements are written when marshalling.
 */
package ca.ralvivio.syra.xsd.valid.omni;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The empty type name makes this an anonymous schema type that belongs to the msg_expl root
 * element, so it cannot be referenced elsewhere by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codFichExtAideSais",
    "noVersiFich",
    "datExtr",
    "noEnten",
    "valMsgExpl"
})
@XmlRootElement(name = "msg_expl")
public class MsgExpl {

    @XmlElement(name = "cod_fich_ext_aide_sais", required = true)
    protected BigInteger codFichExtAideSais;
    @XmlElement(name = "no_versi_fich", required = true)
    protected BigInteger noVersiFich;
    @XmlElement(name = "dat_extr", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datExtr;
    // As a primitive byte, noEnten reads as 0 when the element is absent, so a missing value and
    // an explicit 0 look the same to callers; it can only hold -128 to 127.
    @XmlElement(name = "no_enten")
    protected byte noEnten;
    @XmlElement(name = "val_msg_expl", required = true)
    protected List<ValMsgExpl> valMsgExpl;

    
    public BigInteger getCodFichExtAideSais() {
        return codFichExtAideSais;
    }

    
    public void setCodFichExtAideSais(BigInteger value) {
        this.codFichExtAideSais = value;
    }

    
    public BigInteger getNoVersiFich() {
        return noVersiFich;
    }

    
    public void setNoVersiFich(BigInteger value) {
        this.noVersiFich = value;
    }

    
    public XMLGregorianCalendar getDatExtr() {
        return datExtr;
    }

    
    public void setDatExtr(XMLGregorianCalendar value) {
        this.datExtr = value;
    }

    
    public byte getNoEnten() {
        return noEnten;
    }

    
    public void setNoEnten(byte value) {
        this.noEnten = value;
    }

    
    // The list is created on the first call, so the result is never null, and the getter hands
    // back the field itself rather than a copy: getValMsgExpl().add(entry) changes what gets
    // marshalled, and there is no setter. An empty list writes no val_msg_expl element at all,
    // even though the element is marked required.
    public List<ValMsgExpl> getValMsgExpl() {
        if (valMsgExpl == null) {
            valMsgExpl = new ArrayList<ValMsgExpl>();
        }
        return this.valMsgExpl;
    }


    // Holds one val_msg_expl entry; it implements Serializable, so entries can be serialized on
    // their own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "codMsgExpl",
        "txtMsgExpl",
        "catgMsgExpl",
        "typFact",
        "ddTxtMsgExpl",
        "dfTxtMsgExpl"
    })
    public static class ValMsgExpl implements Serializable {

        // codMsgExpl and catgMsgExpl are primitives and read as 0 when their elements are absent.
        @XmlElement(name = "cod_msg_expl")
        protected short codMsgExpl;
        @XmlElement(name = "txt_msg_expl", required = true)
        protected String txtMsgExpl;
        @XmlElement(name = "catg_msg_expl")
        protected byte catgMsgExpl;
        // typFact is a Byte wrapper, so it stays null when typ_fact is missing, unlike the
        // primitive fields next to it.
        @XmlElement(name = "typ_fact")
        protected Byte typFact;
        // Both dates are written as xs:date; only dd_txt_msg_expl is required, so getDfTxtMsgExpl
        // may return null.
        @XmlElement(name = "dd_txt_msg_expl", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar ddTxtMsgExpl;
        @XmlElement(name = "df_txt_msg_expl")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dfTxtMsgExpl;

        
        public short getCodMsgExpl() {
            return codMsgExpl;
        }

        
        public void setCodMsgExpl(short value) {
            this.codMsgExpl = value;
        }

        
        public String getTxtMsgExpl() {
            return txtMsgExpl;
        }

        
        public void setTxtMsgExpl(String value) {
            this.txtMsgExpl = value;
        }

        
        public byte getCatgMsgExpl() {
            return catgMsgExpl;
        }

        
        public void setCatgMsgExpl(byte value) {
            this.catgMsgExpl = value;
        }

        
        // Unboxing the result, as in byte b = getTypFact(), throws NullPointerException when
        // typ_fact was absent.
        public Byte getTypFact() {
            return typFact;
        }

        
        public void setTypFact(Byte value) {
            this.typFact = value;
        }

        
        public XMLGregorianCalendar getDdTxtMsgExpl() {
            return ddTxtMsgExpl;
        }

        
        public void setDdTxtMsgExpl(XMLGregorianCalendar value) {
            this.ddTxtMsgExpl = value;
        }

        
        public XMLGregorianCalendar getDfTxtMsgExpl() {
            return dfTxtMsgExpl;
        }

        
        public void setDfTxtMsgExpl(XMLGregorianCalendar value) {
            this.dfTxtMsgExpl = value;
        }

    }

}
