// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServObtnInscrDisp): a vulnerability code of a registration and its start date.
package ca.ralvivio.ramq.b2b2.ServObtnInscrDisp;

import ca.ralvivio.util1.date.LocalDate;

public class InscriptionSituSant {
	public String code;
	public LocalDate startDate;
}
