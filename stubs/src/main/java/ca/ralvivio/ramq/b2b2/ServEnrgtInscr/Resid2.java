// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServEnrgtInscr): the resident who follows the insured person.
package ca.ralvivio.ramq.b2b2.ServEnrgtInscr;

public class Resid2 {
	public String profCode;
}
