/*
 * Copies a patient's identity fields from either a Patient or a container's current CPatient. The
 * birth date becomes epoch millis plus a formatted string, and the treating professional is mapped
 * through CObjectUtils. Neither constructor fills representant, representantType, resident or
 * b2bPatientData; they are filled later through setters or, for resident, by direct field access.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;

import java.io.Serializable;

/**
 * This class serves as an exchange object when we get data from C-Soft 
 * and launch Syra or B2b that need data patient.
 */
public class PatientData implements Serializable {
	public Integer id;
	public String firstName;
	public String lastName;
	public String gender;
	/**
	 * Milliseconds since the epoch from Calendar.getTimeInMillis; null when the source has no
	 * birth date.
	 */
	public Long birthDate;
	/**
	 * Birth date as text, either from DateUtil.dtoc or copied straight from CPatient.bds.
	 */
	public String bds;
	public String nam;
	public Integer languageCode;
	/**
	 * Set only when the source has a treating professional, and assigned directly because there is
	 * no setter.
	 */
	public CProfessionnal prof;
	
	/**
	 * Has no setter and no constructor fills it, so only direct assignment sets it.
	 */
	public CProfessionnal resident;
	public String patientRecordNumber;
	public Integer representantType;
	public CPatient representant;
	public B2bPatientData b2bPatientData;
	
	/**
	 * Leaves every field null.
	 */
	public PatientData() {
	}
	
	/**
	 * This creates a new object patientData for transport from csoft to other applications
	 * like Syra or B2b.
	 * 
	 * @param patient, hibernate patient of csoft
	 */
	public PatientData(Patient patient) {
		this.setFirstName(patient.getFirstName());
		this.setId(patient.getId());
		this.setLastName(patient.getLastName());
		this.setGender(patient.getGender());
		
		// With no birth date, both birthDate and bds stay null.
		if (patient.getBirthDate() != null) {
			this.setBirthDate(patient.getBirthDate().getTimeInMillis());
			this.setBds(DateUtil.dtoc(patient.getBirthDate()));
		}
		
		this.setNam(patient.getHealthInsuranceNumber());
		this.setLanguageCode(patient.getLanguageCode());
				
		// Converted with CObjectUtils only when present; otherwise prof stays null.
		IProfessionnal p = patient.getTreatingProfessionnal();
		if (p != null)
			prof = CObjectUtils.getCProfFromIProf(p);
		
		this.setPatientRecordNumber(patient.getPatientRecordNumber());
	}
	
	public PatientData(CDemContainer cDemContainer) {
		// Reads the container's current patient; if that is null, the first getter call throws
		// NullPointerException.
		CPatient patient = cDemContainer.getCurrentPatient();
		this.setId(patient.getId());
		this.setFirstName(patient.getFirstName());
		this.setLastName(patient.getLastName());
		this.setGender(patient.getGender());
		// A bds already set on the CPatient is used as is, and birthDate then stays null. For
		// example, when bds is set, getBirthDate is never read. Only when bds is null are both
		// fields derived from getBirthDate.
		if (patient.bds != null)
			this.setBds(patient.bds);
		else {
			if (patient.getBirthDate() != null) {
				this.setBirthDate(patient.getBirthDate().getTimeInMillis());
				this.setBds(DateUtil.dtoc(patient.getBirthDate()));
			}
		}
		this.setNam(patient.getHealthInsuranceNumber());
		this.setLanguageCode(patient.getLanguageCode());
		
		IProfessionnal p = patient.getTreatingProfessionnal();
		if (p != null)
			prof = CObjectUtils.getCProfFromIProf(p);
		
		this.setPatientRecordNumber(patient.getPatientRecordNumber());
	}

	public final Integer getId() {
		return id;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public Long getBirthDate() {
		return birthDate;
	}
	
	public void setBirthDate(Long birthDate) {
		this.birthDate = birthDate;
	}

	public String getBds() {
		return bds;
	}

	public void setBds(String bds) {
		this.bds = bds;
	}

	public String getNam() {
		return nam;
	}

	public void setNam(String nam) {
		this.nam = nam;
	}

	public Integer getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(Integer language) {
		this.languageCode = language;
	}

	public String getPatientRecordNumber() {
		return patientRecordNumber;
	}

	public void setPatientRecordNumber(String patientRecordNumber) {
		this.patientRecordNumber = patientRecordNumber;
	}

	public Integer getRepresentantType() {
		return representantType;
	}

	public void setRepresentantType(Integer patientRepresentantType) {
		this.representantType = patientRepresentantType;
	}

	public CPatient getRepresentant() {
		return representant;
	}

	public void setRepresentant(CPatient patientRepresentant) {
		this.representant = patientRepresentant;
	}

	public B2bPatientData getB2bPatientData() {
		return b2bPatientData;
	}

	public void setB2bPatientData(B2bPatientData b2bPatientData) {
		this.b2bPatientData = b2bPatientData;
	}

	/**
	 * Leaves out id and bds, prints prof under the label treatingProfessionnalCode and resident
	 * under residentCode.
	 */
	@Override	public String toString() {
		return String.format("PatientData [firstName=%s, lastName=%s, gender=%s, birthDate=%s, nam=%s, languageCode=%s, treatingProfessionnalCode=%s, patientRecordNumber=%s, patientRepresentantType=%s, patientRepresentant=%s, residentCode=%s, b2bPatientData=%s]", firstName, lastName, gender, birthDate, nam, languageCode, prof, patientRecordNumber, representantType, representant, resident, b2bPatientData);
	}
}
