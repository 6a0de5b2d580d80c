/*
 * Converts a received DemPaimtRecev into a CDemPaimtRecev. The superclass constructor reads the
 * shared fields first, then each received fact is wrapped in a CFactRecev. Each CFactRecev in turn
 * wraps its explanation messages and line entries. equals and hashCode compare field contents
 * rather than identity.
 */
package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class CDemPaimtRecev extends CDemRecev {
    /**
     * Non-null after either constructor; stays empty when the source has no fact list.
     */
    public List<CFactRecev>         listeFactRecev       = new ArrayList<>();

    public CDemPaimtRecev() {}

    public CDemPaimtRecev(DemPaimtRecev demPaimtRec) {
        super(demPaimtRec);
        if (demPaimtRec.getListeFactRecev() != null && demPaimtRec.getListeFactRecev().getFactRecev() != null) {
            for (DemPaimtRecev.ListeFactRecev.FactRecev factRecev : demPaimtRec.getListeFactRecev().getFactRecev()) {
                CFactRecev cFr = new CFactRecev(factRecev);
                listeFactRecev.add(cFr);
            }
        }
    }

    public static class CFactRecev implements Serializable{
        /**
         * A literal "null" string for noFactExt is turned into a real null. Missing message or
         * line lists leave the matching lists empty, not null.
         */
        public CFactRecev(DemPaimtRecev.ListeFactRecev.FactRecev factRecev) {
            this.noFactExt = factRecev.getNoFactExt();
            if ("null".equals(this.noFactExt))
                this.noFactExt = null;
            if (factRecev.getIdFactRamqRecev() != null)
                this.idFactRamqRecev = new CIdFactRamqRecev(factRecev.getIdFactRamqRecev());
            this.staRecev = factRecev.getStaRecev();
            if (factRecev.getListeMsgExplRecev() != null && factRecev.getListeMsgExplRecev().getMsgExplRecev() != null) {
                for (TypMsgExplRecev msgExpl : factRecev.getListeMsgExplRecev().getMsgExplRecev()) {
                    CTypMsgExplRecev cMe = new CTypMsgExplRecev(msgExpl);
                    this.listeMsgExplRecev.add(cMe);
                }
            }
            if (factRecev.getListeLigneFactRecev() != null && factRecev.getListeLigneFactRecev().getLigneFactRecev() != null) {
                for (TypLigneFactRecev ligneFactRecev : factRecev.getListeLigneFactRecev().getLigneFactRecev()) {
                    CTypLigneFactRecev cLfr = new CTypLigneFactRecev(ligneFactRecev);
                    this.listeLigneFactRecev.add(cLfr);
                }
            }
        }

        /**
         * Stores the given lists as passed, without copying, so later changes by the caller show
         * here. Null lists are kept as null.
         */
        public CFactRecev(String noFactExt, CIdFactRamqRecev idFactRamqRecev, int staRecev, List<CTypMsgExplRecev> listeMsgExplRecev,
                List<CTypLigneFactRecev> listeLigneFactRecev) {
            this.noFactExt = noFactExt;
            this.idFactRamqRecev = idFactRamqRecev;
            this.staRecev = staRecev;
            this.listeMsgExplRecev = listeMsgExplRecev;
            this.listeLigneFactRecev = listeLigneFactRecev;
        }

        public CFactRecev() {}

        public String                    noFactExt            = null;        // Num de facturation
        public CIdFactRamqRecev          idFactRamqRecev;
        public int                       staRecev;
        public List<CTypMsgExplRecev>    listeMsgExplRecev    = new ArrayList<>();
        public List<CTypLigneFactRecev>  listeLigneFactRecev  = new ArrayList<>();

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares.
            return Objects.hashCode(this.noFactExt, this.idFactRamqRecev, this.staRecev, this.listeMsgExplRecev,
                    this.listeLigneFactRecev);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // An exact class match is required, so a subclass instance is never equal. Lists
            // compare element by element, in order.
            if (obj.getClass() == getClass()) {
                CFactRecev other = (CFactRecev) obj;
                if (Objects.equal(this.noFactExt, other.noFactExt) && Objects.equal(this.idFactRamqRecev, other.idFactRamqRecev)
                        && this.staRecev == other.staRecev && Objects.equal(this.listeLigneFactRecev, other.listeLigneFactRecev)
                        && Objects.equal(this.listeMsgExplRecev, other.listeMsgExplRecev))
                    return true;
                return false;
            }
            return false;
        }

    }

    /**
     * Uses only listeFactRecev. Since equals also requires that list to be equal, equal objects
     * still get equal hash codes.
     */
    public int hashCode() {
        return Objects.hashCode(this.listeFactRecev);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Besides the fact list, compares noDemExt, staRecev and listeMsgExplRecev, which are not
        // declared in this class.
        if (obj.getClass() == getClass()) {
            CDemPaimtRecev other = (CDemPaimtRecev) obj;
            if (Objects.equal(this.listeFactRecev, other.listeFactRecev) && Objects.equal(this.noDemExt, other.noDemExt)
                    && this.staRecev == other.staRecev && Objects.equal(this.listeFactRecev, other.listeFactRecev)
                    && Objects.equal(this.listeMsgExplRecev, other.listeMsgExplRecev))
                return true;
            return false;
        } else
            return false;
    }

    public String toString() {
        // Builds the text by reflection, descending recursively into nested objects, so inherited
        // fields appear as well.
        return new ReflectionToStringBuilder(this, new RecursiveToStringStyle()).toString();
    }

}
