// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): adding, changing or removing a vulnerability code.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

import ca.ralvivio.util1.date.LocalDate;

public class ModifierCarSanteCriteria extends ModifierCriteria {
	public enum Action {
		ADD, MODIFY, REMOVE
	}

	public Action action;
	public CarSanteCode code;
	public LocalDate startdate;
}
