// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServEnrgtInscr): the insured person to register.
package ca.ralvivio.ramq.b2b2.ServEnrgtInscr;

import ca.ralvivio.util1.date.LocalDate;

public class Clien2 {
	public String nam;
	public String firstName;
	public String lastName;
	public LocalDate birthdate;
	public String sex;
	/** Language of correspondence: "F" or "A". */
	public String codLangCorre;
}
