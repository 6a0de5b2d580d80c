// Stands in for the host's GMF module wrapper (ca.ralvivio.dossier.gmf) around the registration service of ca.ralvivio.ramq.b2b2.
package ca.ralvivio.dossier.gmf;

import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.InscriptionCriteria;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.InscriptionService;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierResult;
import ca.ralvivio.ramq.b2b2.Transaction;

public class Inscription2 {
	private final B2BServiceConfiguration configuration;
	private final String idUser;

	public Inscription2(B2BServiceConfiguration configuration, String idUser) {
		this.configuration = configuration;
		this.idUser = idUser;
	}

	/** Registers (or pre-registers) the person; the user id defaults to the GMF's. */
	public Transaction<InscriptionCriteria, ModifierResult> transmettreInscription(InscriptionCriteria criteria) {
		if (criteria.userId == null) {
			criteria.userId = idUser;
		}
		return new InscriptionService(configuration).enregistrer(criteria);
	}
}
