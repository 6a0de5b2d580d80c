// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServObtnInscrDisp): one registration as the insurer keeps it.
package ca.ralvivio.ramq.b2b2.ServObtnInscrDisp;

import java.util.List;

/** Dates are milliseconds at local midnight. */
public class Inscription {
	public PatientIdentification patient;
	public Long startDate;
	public Long endDate;
	public Integer endReason;
	/** 1 pre-registered, 2 registered, 0 ended. */
	public Integer status;
	public String followUpLocation;
	public Long followUpLocationDate;
	public Integer languageCode;
	public PatientIdentification patientRepresentant;
	public Integer patientRepresentantType;
	public String residentCode;
	public List<InscriptionSituSant> situSant;
}
