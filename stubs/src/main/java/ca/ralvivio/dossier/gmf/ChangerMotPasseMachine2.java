// Stands in for the host's GMF module wrapper (ca.ralvivio.dossier.gmf) around the machine-password service of ca.ralvivio.ramq.b2b2.
package ca.ralvivio.dossier.gmf;

import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin.ChangeMachineIdPasswordCriteria;
import ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin.ChangeMachineIdPasswordService;
import ca.ralvivio.ramq.b2b2.Transaction;

public class ChangerMotPasseMachine2 {
	private final B2BServiceConfiguration configuration;
	private final String idUser;

	public ChangerMotPasseMachine2(B2BServiceConfiguration configuration, String idUser) {
		this.configuration = configuration;
		this.idUser = idUser;
	}

	/** Asks for a new password for the machine id, signing in with the current one; the result is the new password. */
	public Transaction<ChangeMachineIdPasswordCriteria, String> renew(String idMachine, String password) {
		configuration.username = idMachine;
		configuration.password = password;
		ChangeMachineIdPasswordCriteria criteria = new ChangeMachineIdPasswordCriteria();
		criteria.machineId = idMachine;
		criteria.userId = idUser;
		return new ChangeMachineIdPasswordService(configuration).changer(criteria);
	}
}
