// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): the answer to a registration or a change.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

public class ModifierResult {
	public boolean success;
}
