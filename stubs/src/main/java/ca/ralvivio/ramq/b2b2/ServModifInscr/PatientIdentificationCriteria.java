// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): the insured person whose registration is changed.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

import ca.ralvivio.util1.date.LocalDate;

public class PatientIdentificationCriteria {
	public String nam;
	public LocalDate birthdate;
	public String firstname;
	public String lastname;
	public String sex;
	public String treatingProfessionnalCode;
	public String gmfNo;
}
