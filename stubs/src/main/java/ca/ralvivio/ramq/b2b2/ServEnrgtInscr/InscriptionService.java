// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServEnrgtInscr): the registration service.
package ca.ralvivio.ramq.b2b2.ServEnrgtInscr;

import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.B2bHttp;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierResult;
import ca.ralvivio.ramq.b2b2.Transaction;

public class InscriptionService {
	private final B2BServiceConfiguration configuration;

	public InscriptionService(B2BServiceConfiguration configuration) {
		this.configuration = configuration;
	}

	public static String getEndpoint(boolean debug) {
		return B2bHttp.endpoint(debug, "ServEnrgtInscr");
	}

	public Transaction<InscriptionCriteria, ModifierResult> enregistrer(InscriptionCriteria criteria) {
		return B2bHttp.post(configuration, configuration.endpointAddress, criteria, ModifierResult.class);
	}
}
