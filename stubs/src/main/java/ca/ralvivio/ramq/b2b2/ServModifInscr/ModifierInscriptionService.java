// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): the service that changes registrations.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.B2bHttp;
import ca.ralvivio.ramq.b2b2.Transaction;

public class ModifierInscriptionService {
	private final B2BServiceConfiguration configuration;

	public ModifierInscriptionService(B2BServiceConfiguration configuration) {
		this.configuration = configuration;
	}

	public static String getEndpoint(boolean debug) {
		return B2bHttp.endpoint(debug, "ServModifInscr");
	}

	/** Posts to the service address followed by "/" and the operation, e.g. ".../ServModifInscr/cesserInscription". */
	public Transaction<ModifierCriteria, ModifierResult> modifier(String operation, ModifierCriteria criteria) {
		return B2bHttp.post(configuration, configuration.endpointAddress + "/" + operation, criteria, ModifierResult.class);
	}
}
