// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServObtnInscrDisp): the service that lists the registrations of a professional.
package ca.ralvivio.ramq.b2b2.ServObtnInscrDisp;

import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.B2bHttp;
import ca.ralvivio.ramq.b2b2.Transaction;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetInscriptionService {
	private final B2BServiceConfiguration configuration;

	public GetInscriptionService(B2BServiceConfiguration configuration) {
		this.configuration = configuration;
	}

	public static String getEndpoint(boolean debug) {
		return B2bHttp.endpoint(debug, "ServObtnInscrDisp");
	}

	public Transaction<GetInscriptionCriteria, ArrayList<Inscription>> get(GetInscriptionCriteria criteria) {
		return B2bHttp.post(configuration, configuration.endpointAddress, criteria, new TypeToken<ArrayList<Inscription>>() {
		}.getType());
	}
}
