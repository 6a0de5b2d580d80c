// Stands in for the host's appointment lists DAO (ca.ralvivio.dossier.hibernate.dao.AppointmentLists): its patient list row.
package ca.ralvivio.dossier.hibernate.dao;

import java.util.Calendar;

import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.Person;

public class AppointmentLists {

	/** One patient of a list, with what the list shows of it. */
	public static class PatientListText {

		private Integer idPatient;
		private Patient patient;
		private String pt_firstName;
		private String pt_lastName;
		private Calendar birthDate;
		private String gender;
		private String healthInsuranceNumber;
		private String patientRecordNumber;
		private Integer isInscritGMF;
		private Integer naissanceOrder;
		private Integer idProfTx;
		private String street;
		private String cityName;
		private String postalCode;

		public PatientListText() {
		}

		/** The row of a stored patient. */
		public PatientListText(Patient patient) {
			this.patient = patient;
			idPatient = patient.getId();
			healthInsuranceNumber = patient.getHealthInsuranceNumber();
			patientRecordNumber = patient.getPatientRecordNumber();
			isInscritGMF = patient.getIsInscritGMF();
			naissanceOrder = patient.getNaissanceOrder();
			idProfTx = patient.getTreatingProfessionnal() == null ? null : patient.getTreatingProfessionnal().getId();
			Person person = patient.getPerson();
			if (person != null) {
				pt_firstName = person.getFirstName();
				pt_lastName = person.getLastName();
				birthDate = person.getBirthDate();
				gender = person.getGender();
				street = person.getStreet();
				cityName = person.getCity() == null ? null : person.getCity().getName();
				postalCode = person.getPostalCode();
			}
		}

		public Integer getIdPatient() {
			return idPatient;
		}

		public Patient getPatient() {
			return patient;
		}

		public String getPt_firstName() {
			return pt_firstName;
		}

		public String getPt_lastName() {
			return pt_lastName;
		}

		public Calendar getBirthDate() {
			return birthDate;
		}

		public void setBirthDate(Calendar birthDate) {
			this.birthDate = birthDate;
		}

		public String getGender() {
			return gender;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public String getHealthInsuranceNumber() {
			return healthInsuranceNumber;
		}

		public void setHealthInsuranceNumber(String healthInsuranceNumber) {
			this.healthInsuranceNumber = healthInsuranceNumber;
		}

		public String getPatientRecordNumber() {
			return patientRecordNumber;
		}

		public Integer getIsInscritGMF() {
			return isInscritGMF;
		}

		public Integer getNaissanceOrder() {
			return naissanceOrder;
		}

		public Integer getIdProfTx() {
			return idProfTx;
		}

		public String getStreet() {
			return street;
		}

		public String getCityName() {
			return cityName;
		}

		public String getPostalCode() {
			return postalCode;
		}
	}
}
