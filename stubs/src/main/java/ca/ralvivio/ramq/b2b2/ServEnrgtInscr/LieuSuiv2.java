// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServEnrgtInscr): a follow-up place and its start date.
package ca.ralvivio.ramq.b2b2.ServEnrgtInscr;

import ca.ralvivio.util1.date.LocalDate;

public class LieuSuiv2 {
	/** Establishment number of the place. */
	public int cod;
	public LocalDate datDeb;
}
