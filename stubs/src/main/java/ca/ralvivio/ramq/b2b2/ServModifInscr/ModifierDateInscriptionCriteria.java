// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): changing the start date of a registration.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

import ca.ralvivio.util1.date.LocalDate;

public class ModifierDateInscriptionCriteria extends ModifierCriteria {
	public LocalDate datPriseEfetInscr;
}
