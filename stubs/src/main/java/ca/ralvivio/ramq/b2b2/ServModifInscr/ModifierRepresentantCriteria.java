// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): setting the representative of a registered person.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

public class ModifierRepresentantCriteria extends ModifierCriteria {
	public String namRepre;
	public String firstNameRepre;
	public String lastNameRepre;
	public Integer titreTitulRepre;
}
