// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): setting or correcting the follow-up place of a registration.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

import ca.ralvivio.util1.date.LocalDate;

public class AjouterLieuSuiviCriteria extends ModifierCriteria {
	/** Establishment number of the place. */
	public Integer code;
	public LocalDate startDate;
}
