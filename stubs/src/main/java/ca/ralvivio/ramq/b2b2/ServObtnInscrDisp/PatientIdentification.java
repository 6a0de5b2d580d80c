// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServObtnInscrDisp): an insured person as the insurer knows it.
package ca.ralvivio.ramq.b2b2.ServObtnInscrDisp;

public class PatientIdentification {
	public String nam;
	public String firstname;
	public String lastname;
	public String sex;
	/** Birth date, milliseconds at local midnight. */
	public Long birthdate;
}
