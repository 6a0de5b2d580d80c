// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): ending a registration.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

import ca.ralvivio.util1.date.LocalDate;

public class CesserInscriptionCriteria extends ModifierCriteria {
	public StatusReasonCode codRaisSta;
	public LocalDate datFinInscr;
}
