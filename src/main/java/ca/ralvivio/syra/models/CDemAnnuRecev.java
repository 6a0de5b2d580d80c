/*
 * Copies a received DemAnnuRecev into serializable model objects: the constructor hands the whole
 * object to CDemRecev, then wraps each received invoice entry in a CFactRecev, which in turn wraps
 * each of that entry's explanation messages in a CTypMsgExplRecev.
 */
package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class CDemAnnuRecev extends CDemRecev {
	public CDemAnnuRecev() {		
	}
	
	public CDemAnnuRecev(DemAnnuRecev demAnnuRec) {
		super(demAnnuRec);
		
		// Either the list holder or its inner list may be null; listeFactRecev then stays empty
		// instead of failing.
		if(demAnnuRec.getListeFactRecev() != null && demAnnuRec.getListeFactRecev().getFactRecev() != null) {
			for(DemAnnuRecev.ListeFactRecev.FactRecev fr: demAnnuRec.getListeFactRecev().getFactRecev()) {
				CFactRecev cFr = new CFactRecev(fr);
				
				listeFactRecev.add(cFr);				
			}
		}		
	}
	
	public List<CFactRecev> listeFactRecev = new ArrayList<CFactRecev>();
	
	public static class CFactRecev implements Serializable
	{
		public CFactRecev(DemAnnuRecev.ListeFactRecev.FactRecev fr) {
			idFactRamqRecev = fr.getIdFactRamqRecev();
			// staRecev is filled from getCodEtaTraitFact().
			staRecev = fr.getCodEtaTraitFact();
			// The same null guard as above, so a missing message list leaves listeMsgExplRecev
			// empty.
			if(fr.getListeMsgExplRecev() != null && fr.getListeMsgExplRecev().getMsgExplRecev() != null){
				for(TypMsgExplRecev me: fr.getListeMsgExplRecev().getMsgExplRecev()){
					CTypMsgExplRecev cMe = new CTypMsgExplRecev(me);
					
					listeMsgExplRecev.add(cMe);
				}			
			}
		}
		
		public IdFactRamqRecev idFactRamqRecev;
		public int staRecev;
		
		public List<CTypMsgExplRecev> listeMsgExplRecev = new ArrayList<CTypMsgExplRecev>();
	}
	
	@Override public String toString() {
		// RecursiveToStringStyle makes the reflective dump descend into the nested CFactRecev and
		// message objects field by field.
		return new ReflectionToStringBuilder(this, new RecursiveToStringStyle()).toString();
	}
}
