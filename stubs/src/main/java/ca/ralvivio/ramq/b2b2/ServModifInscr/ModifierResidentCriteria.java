// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): setting the resident who follows a registered person.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

public class ModifierResidentCriteria extends ModifierCriteria {
	public String residentProfessionnalCode;
}
