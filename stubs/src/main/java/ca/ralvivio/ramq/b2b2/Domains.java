// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2): code domains of the registration services.
package ca.ralvivio.ramq.b2b2;

public class Domains {
	/** Context of a registration: a full registration or a pre-registration. */
	public enum CodContxUtil {
		Inscription, Preinscription
	}

	/** Profile of a health situation. */
	public enum CodProfiSant {
		Clientele_vulnerable("VULN");

		public final String value;

		CodProfiSant(String value) {
			this.value = value;
		}
	}
}
