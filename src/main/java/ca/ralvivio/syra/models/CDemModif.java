/*
 * Maps a request to modify an existing invoice between the generated DemModif binding and a flat
 * model. The constructor copies in the external request number, the requester, the optional base
 * invoice and the invoice identifier. convert2Dem builds a fresh DemModif from the external
 * number, requester and identifier, and adds a fixed sender.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.IdFactRamq;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypFact;

public class CDemModif extends IDem {
	
	public String cNoDemExt;
	public CDemdr cDemdr;
	public CDemModifRecev recev;
	public CIdFactRamqRecev idFact;
	

	/**
	 * The base invoice content is loaded onto this object by CDemPaimt.setTypFact only when
	 * factAModif and its factBase are both present. The invoice identifier is read
	 * unconditionally, and its token is copied only when present.
	 */
	public CDemModif(DemModif dem, CDemContainer cDemContainer,
			boolean withDetail, boolean forPrint) {
		cNoDemExt=dem.getNoDemExt();
		cDemdr=new CDemdr(dem.getDemdr(), false);
		DemModif.FactAModif factAModif=dem.getFactAModif();
		if(factAModif!=null && factAModif.getFactBase()!=null){
			TypFact fact=(TypFact) factAModif.getFactBase().getValue();
			CDemPaimt.setTypFact(cDemContainer, withDetail, forPrint, fact, this);
		}
		idFact=new CIdFactRamqRecev();
		IdFactRamq idFactRamq=dem.getIdFactRamq();
		if(idFactRamq.getJetonComm()!=null){
			idFact.jetonComm=idFactRamq.getJetonComm();
		}
		idFact.noFactRamq=idFactRamq.getNoFactRamq();
	}


	/**
	 * Only the external number, requester, sender and invoice identifier are written to the
	 * result; fields loaded by setTypFact in the constructor are not carried over.
	 */
	public DemModif convert2Dem(CDemContainer cDemContainer) {
		ObjectFactory of=ConvertJavaToFromArray.of;
		DemModif pmt = of.createDemModif();
		pmt.setNoDemExt(cNoDemExt);
		pmt.setLogclFact(ConvertJavaToFromArray.getLoglFact());
		TypDem.Demdr demdr=of.createTypDemDemdr();
		demdr.setIdIntvn(cDemdr.idIntvn);
		demdr.setTypIdIntvn(cDemdr.typIdIntvn);
		pmt.setDemdr(demdr);

		// Sender is the agency configured for the current connection
		TypDem.ExpedDifrnDemdr expDemdr=of.createTypDemExpedDifrnDemdr();
		// The agency number is read from settings keyed by the connection label plus a trailing
		// slash, and the sender type is fixed to "3".
		expDemdr.setIdIntvn(SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel+"/").get("syra_noAgence"));
		expDemdr.setTypIdIntvn("3");

		pmt.setExpedDifrnDemdr(expDemdr);

		IdFactRamq idFactRamq=of.createIdFactRamq();
		idFactRamq.setNoFactRamq(idFact.noFactRamq);
		// The token is optional in both directions, so it is set only when one was captured.
		if(idFact.jetonComm!=null)
			idFactRamq.setJetonComm(idFact.jetonComm);
		pmt.setIdFactRamq(idFactRamq);

		return pmt;
	}

}
