// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): what every change of a registration sends.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModifierCriteria {
	public PatientIdentificationCriteria patient;
	public String userId;
	/** Answers ("O" or "N") to the questions of an earlier answer, by question number. */
	public Map<Integer, String> reponses = new LinkedHashMap<Integer, String>();

	public void addQuest(int seq, String rep) {
		reponses.put(Integer.valueOf(seq), rep);
	}
}
