// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin): the service that gives a machine id a new password.
package ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin;

import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.B2bHttp;
import ca.ralvivio.ramq.b2b2.Transaction;

public class ChangeMachineIdPasswordService {
	private final B2BServiceConfiguration configuration;

	public ChangeMachineIdPasswordService(B2BServiceConfiguration configuration) {
		this.configuration = configuration;
	}

	public static String getEndpoint(boolean debug) {
		return B2bHttp.endpoint(debug, "ChangMotpsIdMachin");
	}

	/** The result is the new password; the current one goes as the basic auth password. */
	public Transaction<ChangeMachineIdPasswordCriteria, String> changer(ChangeMachineIdPasswordCriteria criteria) {
		return B2bHttp.post(configuration, configuration.endpointAddress, criteria, String.class);
	}
}
