/*
 * Maps a sect_activ XML document through JAXB: the same four leading values as msg_expl, then
 * repeated val_no_sect_activ entries. Each entry may carry repeated liste_catg_etab groups, and
 * each group holds catg_etab strings, so the data nests three list levels deep. Every level is
 * reached through a getter that creates its list lazily. Field access lets JAXB fill the fields
 * directly, and propOrder fixes the element order on output.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "codFichExtAideSais",
    "noVersiFich",
    "datExtr",
    "noEnten",
    "valNoSectActiv"
})
@XmlRootElement(name = "sect_activ")
public class SectActiv {

    @XmlElement(name = "cod_fich_ext_aide_sais", required = true)
    protected BigInteger codFichExtAideSais;
    @XmlElement(name = "no_versi_fich", required = true)
    protected BigInteger noVersiFich;
    @XmlElement(name = "dat_extr", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar datExtr;
    // As a primitive byte, an absent no_enten unmarshals as 0 and cannot be told apart from an
    // explicit 0.
    @XmlElement(name = "no_enten")
    protected byte noEnten;
    @XmlElement(name = "val_no_sect_activ", required = true)
    protected List<ValNoSectActiv> valNoSectActiv;

    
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

    
    // The first call creates an empty ArrayList, so callers never see null. The returned list is
    // the field itself, and the entries added to it are what marshalling writes. There is no
    // setter, so replacing the contents means clearing the list and refilling it.
    public List<ValNoSectActiv> getValNoSectActiv() {
        if (valNoSectActiv == null) {
            valNoSectActiv = new ArrayList<ValNoSectActiv>();
        }
        return this.valNoSectActiv;
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "noSectActiv",
        "desSectActiv",
        "ddEffecSectActiv",
        "dfEffecSectActiv",
        "listeCatgEtab"
    })
    public static class ValNoSectActiv implements Serializable {

        @XmlElement(name = "no_sect_activ", required = true)
        protected String noSectActiv;
        @XmlElement(name = "des_sect_activ", required = true)
        protected String desSectActiv;
        @XmlElement(name = "dd_effec_sect_activ", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar ddEffecSectActiv;
        // Only the dd date is required; getDfEffecSectActiv returns null when df_effec_sect_activ
        // is absent, and both are written as xs:date.
        @XmlElement(name = "df_effec_sect_activ")
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dfEffecSectActiv;
        // This element is not required, so a list that is empty or never touched simply writes no
        // liste_catg_etab element.
        @XmlElement(name = "liste_catg_etab")
        protected List<ListeCatgEtab> listeCatgEtab;

        
        public String getNoSectActiv() {
            return noSectActiv;
        }

        
        public void setNoSectActiv(String value) {
            this.noSectActiv = value;
        }

        
        public String getDesSectActiv() {
            return desSectActiv;
        }

        
        public void setDesSectActiv(String value) {
            this.desSectActiv = value;
        }

        
        public XMLGregorianCalendar getDdEffecSectActiv() {
            return ddEffecSectActiv;
        }

        
        public void setDdEffecSectActiv(XMLGregorianCalendar value) {
            this.ddEffecSectActiv = value;
        }

        
        public XMLGregorianCalendar getDfEffecSectActiv() {
            return dfEffecSectActiv;
        }

        
        public void setDfEffecSectActiv(XMLGregorianCalendar value) {
            this.dfEffecSectActiv = value;
        }

        
        // This list is created lazily like the outer one. For example,
        // entry.getListeCatgEtab().add(group) followed by group.getCatgEtab().add("A") yields one
        // liste_catg_etab element holding one catg_etab.
        public List<ListeCatgEtab> getListeCatgEtab() {
            if (listeCatgEtab == null) {
                listeCatgEtab = new ArrayList<ListeCatgEtab>();
            }
            return this.listeCatgEtab;
        }


        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "catgEtab"
        })
        public static class ListeCatgEtab implements Serializable {

            @XmlElement(name = "catg_etab", required = true)
            protected List<String> catgEtab;

            
            // The same live-list rule applies here: the result is never null and is not a copy,
            // and an empty list writes no catg_etab element even though it is marked required.
            public List<String> getCatgEtab() {
                if (catgEtab == null) {
                    catgEtab = new ArrayList<String>();
                }
                return this.catgEtab;
            }

        }

    }

}
