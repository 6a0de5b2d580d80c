// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServEnrgtInscr): one health situation (vulnerability code) and its start date.
package ca.ralvivio.ramq.b2b2.ServEnrgtInscr;

import ca.ralvivio.util1.date.LocalDate;

public class SituSant2 {
	public int codCarSant;
	public String codProfiSant;
	public LocalDate datDebSituSant;
}
