package ca.ralvivio.syra.util;

import ca.ralvivio.dossier.hibernate.dao.AppointmentLists;

/**
 * Carries what a validation learned: ValidNoProfNam.validNam puts the gender, birth date and
 * number it reads from a NAM into the patient list text, and the reason into message when the NAM
 * is refused.
 */
public class ValidObject {

	String message;
	private final AppointmentLists.PatientListText patientListText = new AppointmentLists.PatientListText();

	public ValidObject(String message) {
		this.message = message;
	}

	public AppointmentLists.PatientListText getPatientListText() {
		return this.patientListText;
	}
}
