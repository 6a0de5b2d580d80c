/*
 * Holds the response to an invoice modification request. The superclass constructor takes the
 * common response data, then the received invoice and the current invoice version are each copied
 * only when the binding supplies them. CFactRecev gathers the reception status, invoice
 * identifier, explanation messages and invoice lines. CFactVeriCourn reuses CDemPaimt.setTypFact
 * to load the current version's invoice content. toString prints the whole object graph
 * reflectively.
 */
package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class CDemModifRecev extends CDemRecev {

	public CFactRecev factRecev;
	public CFactVeriCourn factVersiCourn;
	
	/**
	 * Leaves factRecev and factVersiCourn null.
	 */
	public CDemModifRecev(){
	}
	public CDemModifRecev(DemModifRecev demModifRec) {
		super(demModifRec);
		if(demModifRec.getFactRecev()!=null){
			factRecev=new CFactRecev(demModifRec.getFactRecev());
		}
		if(demModifRec.getFactVersiCourn()!=null){
			// The current version arrives wrapped in an element holder, so its value is unwrapped
			// and cast.
			DemModifRecev.FactVersiCourn factCourn=(DemModifRecev.FactVersiCourn) demModifRec.getFactVersiCourn().getValue();
			factVersiCourn=new CFactVeriCourn(factCourn);
		}
	}
	public static class CFactVeriCourn extends IDem{
		public IdFactRamqRecev idFactRamqRecev;

		public CFactVeriCourn() {
		}
		public CFactVeriCourn(DemModifRecev.FactVersiCourn factCourn) {
			this.idFactRamqRecev=factCourn.getIdFactRamqRecev();
			if(factCourn.getFactBase()!=null){
				TypFact typFact=(TypFact) factCourn.getFactBase().getValue();
				// Called with no container, withDetail true and forPrint false.
				CDemPaimt.setTypFact(null, true, false, typFact, this);
			}
		}
	}

	public static class CFactRecev implements Serializable{
		public int staRecev;
		public CIdFactRamqRecev idFactRamqRecev;
	
		/**
		 * Messages and lines are appended in binding order; a missing outer or inner list leaves
		 * the matching list empty rather than null.
		 */
		public CFactRecev(DemModifRecev.FactRecev fr) {
			this.idFactRamqRecev=new CIdFactRamqRecev(fr.getIdFactRamqRecev());
			
			this.staRecev=fr.getStaRecev();
			ca.qc.gouv.ramq.rfp.DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev=fr.getListeMsgExplRecev();
			if(listeMsgExplRecev!=null && listeMsgExplRecev.getMsgExplRecev()!=null){
				for(TypMsgExplRecev me : fr.getListeMsgExplRecev().getMsgExplRecev()){
					CTypMsgExplRecev cMe=new CTypMsgExplRecev(me);
					this.listeMsgExplRecev.add(cMe);
				}
			}

			ca.qc.gouv.ramq.rfp.DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev=fr.getListeLigneFactRecev();
			if(listeLigneFactRecev!=null && listeLigneFactRecev.getLigneFactRecev()!=null){
				for(TypLigneFactRecev lfr : fr.getListeLigneFactRecev().getLigneFactRecev()){
					CTypLigneFactRecev cLfr=new CTypLigneFactRecev(lfr);
					this.listeLigneFactRecev.add(cLfr);
				}
			}
		}

		/**
		 * These initializers run before the constructor body, so the add calls above always find
		 * non-null lists.
		 */
		public List<CTypMsgExplRecev> listeMsgExplRecev=new ArrayList<CTypMsgExplRecev>();
		public List<CTypLigneFactRecev> listeLigneFactRecev=new ArrayList<CTypLigneFactRecev>();
	}
	@Override
	public String toString(){
		// RecursiveToStringStyle descends into nested model objects instead of printing their
		// identity strings.
		return new ReflectionToStringBuilder(this,new RecursiveToStringStyle()).toString();
	}
}
