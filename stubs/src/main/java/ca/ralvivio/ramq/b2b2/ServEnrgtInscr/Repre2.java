// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServEnrgtInscr): the representative of the insured person.
package ca.ralvivio.ramq.b2b2.ServEnrgtInscr;

public class Repre2 {
	public String nam;
	public String firstName;
	public String lastName;
	/** Kind of representative. */
	public Integer title;
}
