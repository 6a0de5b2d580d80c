/*
 * Serializable form of a DemAnnu request. The constructor copies the external request number, the
 * demander and the last invoice id. convert2Dem builds a fresh DemAnnu back from those fields.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.IdFactRamq;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDem;

import java.io.Serializable;
import java.util.List;

public class CDemAnnu implements Serializable {
	public String cNoDemExt;
	public CDemdr cDemdr;
	public CDemAnnuRecev recev;

	public CIdFactRamqRecev idFact;

	public CDemAnnu(DemAnnu dem, CDemContainer container, boolean setNumDem,
			boolean setHostId) {
		cNoDemExt = dem.getNoDemExt();
		// The literal text "null" is treated as no number.
		if ("null".equals(cNoDemExt))
			cNoDemExt = null;
		cDemdr = new CDemdr(dem.getDemdr(), false);

		// Only the last IdFactRamq in the list is kept; with no list or an empty one, idFact stays
		// null.
		if (dem.getListeFactAAnnu() != null
				&& dem.getListeFactAAnnu().getIdFactRamq() != null) {
			List<IdFactRamq> lidFact = dem.getListeFactAAnnu().getIdFactRamq();

			int s = lidFact.size();
			if (s > 0) {
				IdFactRamq idRamq = lidFact.get(s - 1);
				idFact = new CIdFactRamqRecev();
				if (idRamq.getJetonComm() != null)
					idFact.jetonComm = idRamq.getJetonComm();
				idFact.noFactRamq = idRamq.getNoFactRamq();
			}
		}
	}

	public DemAnnu convert2Dem(CDemContainer container) {

		ObjectFactory of = ConvertJavaToFromArray.of;

		DemAnnu pmt = of.createDemAnnu();

		pmt.setNoDemExt(cNoDemExt);
		pmt.setLogclFact(ConvertJavaToFromArray.getLoglFact());

		TypDem.Demdr demdr = of.createTypDemDemdr();
		// The demander is sent empty when cDemdr is null.
		if (cDemdr != null) {
			demdr.setIdIntvn(cDemdr.idIntvn);
			demdr.setTypIdIntvn(cDemdr.typIdIntvn);
		}
		pmt.setDemdr(demdr);

		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		// The sender identifier is read from the syra_noAgence setting for the current connection
		// label, and sent with type "3".
		expDemdr.setIdIntvn(SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel).get("syra_noAgence"));
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);


		DemAnnu.ListeFactAAnnu listeFactAAnnu = of.createDemAnnuListeFactAAnnu();

		// Needs idFact to be set; the request carries exactly one invoice id, the one the
		// constructor kept.
		IdFactRamq idFactRamq = of.createIdFactRamq();
		idFactRamq.setNoFactRamq(idFact.noFactRamq);
		if (idFact.jetonComm != null)
			idFactRamq.setJetonComm(idFact.jetonComm);

		listeFactAAnnu.getIdFactRamq().add(idFactRamq);

		pmt.setListeFactAAnnu(listeFactAAnnu);

		return pmt;
	}
}
