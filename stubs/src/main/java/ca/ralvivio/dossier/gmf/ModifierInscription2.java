// Stands in for the host's GMF module wrapper (ca.ralvivio.dossier.gmf) around the registration-change service of ca.ralvivio.ramq.b2b2.
package ca.ralvivio.dossier.gmf;

import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierInscriptionService;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierResult;
import ca.ralvivio.ramq.b2b2.Transaction;

public class ModifierInscription2 {
	/** The change to make; each is one operation of the service. */
	public enum ModifTask {
		cesserInscription, supprimerInscription, modifierDate, modifierRepres, supprimerRepres, modifierResident, supprimerResident, ajouterLieuSuivi, corrigerLieuSuivi, supprimerLieuSuivi, modifierCarSante
	}

	private final B2BServiceConfiguration configuration;
	private final String idUser;

	public ModifierInscription2(B2BServiceConfiguration configuration, String idUser) {
		this.configuration = configuration;
		this.idUser = idUser;
	}

	/** Makes the change; the user id defaults to the GMF's. */
	public Transaction<ModifierCriteria, ModifierResult> modifInscription(ModifTask task, ModifierCriteria criteria) {
		if (criteria.userId == null) {
			criteria.userId = idUser;
		}
		return new ModifierInscriptionService(configuration).modifier(task.name(), criteria);
	}
}
