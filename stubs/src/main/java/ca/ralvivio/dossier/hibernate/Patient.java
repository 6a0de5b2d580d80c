// Stands in for the host's patient entity (ca.ralvivio.dossier.hibernate.Patient): record, treating professional, GMF registration and vulnerability.
package ca.ralvivio.dossier.hibernate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ca.ralvivio.dossier.lib.dsq.IAdresseDsq;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ICitizenship;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IContactInformation;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPatient;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.util1.date.LocalDate;

@Entity
@Table(name = "patient")
public class Patient implements IPatient, Cloneable {

	private static final long serialVersionUID = 1L;

	/** Titles of a patient's representative, as the insurer numbers them. */
	public enum RepresentantType {
		PERE(1), MERE(2), TUTEUR(3), CURATEUR(4), MANDATAIRE(5);

		private final int value;

		RepresentantType(int value) {
			this.value = value;
		}

		/** The insurer's title of the representative type kept on a patient; null when it is none of them. */
		public static Integer getValue(Integer type) {
			if (type != null) {
				for (RepresentantType t : values()) {
					if (t.value == type.intValue()) {
						return t.value;
					}
				}
			}
			return null;
		}
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "person_id")
	private Person person;

	@Column(name = "health_insurance_number")
	private String healthInsuranceNumber;

	@Column(name = "patient_record_number", unique = true)
	private String patientRecordNumber;

	/** "C~establishment", "N~type~locality" or a bare code. */
	@Column(name = "lieu_suivi")
	private String lieuSuivi;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "treating_professionnal_id")
	private Professionnal treatingProfessionnal;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "resident_id")
	private Professionnal resident;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "patient_representant_id")
	private Patient patientRepresentant;

	@Column(name = "patient_representant_type")
	private Integer patientRepresentantType;

	@Column(name = "code_raison_statut")
	private Integer codeRaisonStatut;

	/** 0 not registered, 1 pre-registered, 2 registered with the GMF. */
	@Column(name = "is_inscrit_gmf")
	private Integer isInscritGMF;

	@Column(name = "naissance_order")
	private Integer naissanceOrder;

	@Convert(converter = XInscriptionCategory.Converter.class)
	@Column(name = "category")
	private XInscriptionCategory category;

	@Convert(converter = XDisabilityCode.Converter.class)
	@Column(name = "disability_code1", length = 2)
	private XDisabilityCode disabilityCode1;

	@Convert(converter = XDisabilityCode.Converter.class)
	@Column(name = "disability_code2", length = 2)
	private XDisabilityCode disabilityCode2;

	@Convert(converter = XDisabilityCode.Converter.class)
	@Column(name = "disability_code3", length = 2)
	private XDisabilityCode disabilityCode3;

	@Temporal(TemporalType.DATE)
	@Column(name = "disability_date")
	private Calendar disabilityDate;

	/** Milliseconds. */
	@Column(name = "disability_date2")
	private Long disabilityDate2;

	/** Milliseconds. */
	@Column(name = "disability_date3")
	private Long disabilityDate3;

	/** Milliseconds. */
	@Column(name = "date_inscription")
	private Long dateInscription;

	/** Milliseconds. */
	@Column(name = "date_fin_inscription")
	private Long dateFinInscription;

	/** Milliseconds. */
	@Column(name = "follow_up_location_date")
	private Long followUpLocationDate;

	/** When the registrations were last checked with the insurer, milliseconds. */
	@Column(name = "last_verification_date")
	private Long lastVerificationDate;

	/** False when the patient was added with only the data needed to refer to it. */
	@Column(name = "complete_data")
	private Boolean completeData;

	@Column(name = "mid_initial")
	private String midInitial;

	@Column(name = "search_last_name")
	private String searchLastName;

	@Column(name = "search_first_name")
	private String searchFirstName;

	@Column(name = "last_name_dsq")
	private String lastNameDsq;

	@Column(name = "first_name_dsq")
	private String firstNameDsq;

	@Column(name = "alias_sk")
	private String aliasSk;

	@Column(name = "race")
	private Integer race;

	@Column(name = "marital_status")
	private Integer maritalStatus;

	@Column(name = "is_user")
	private Boolean isUser;

	@Column(name = "pswd_for_protected_doc")
	private String pswdForProtectedDoc;

	@Column(name = "scanned")
	private Integer scanned;

	@Column(name = "niu")
	private String niu;

	/** The next free record number: the greatest numeric one plus one, on six digits. */
	public static String getFormatedNextPatientRecordNumber() {
		Number max = DossierHibernatePlugin.read(s -> (Number) s.createNativeQuery(
				"select max(cast(patient_record_number as bigint)) from patient where patient_record_number ~ '^[0-9]{1,18}$'").uniqueResult());
		return String.format("%06d", max == null ? 1 : max.longValue() + 1);
	}

	/** Stores the patient (insert or update), and first its person when that is new. */
	@Override
	public MultiStatus save() {
		MultiStatus status = new MultiStatus();
		if (person == null) {
			status.add(new Status(IStatus.Severity.ERROR, "Patient sans personne"));
			return status;
		}
		DossierHibernatePlugin.inTransaction(s -> {
			if (person.getId() == null) {
				s.save(person);
			}
			s.saveOrUpdate(this);
			return null;
		});
		return status;
	}

	@Override
	public void delete() {
		DossierHibernatePlugin.inTransaction(s -> {
			s.delete(s.merge(this));
			return null;
		});
	}

	@Override
	public Patient clone() {
		try {
			return (Patient) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Everything is loaded with the patient. */
	@Override
	public void initialize() {
	}

	@Override
	public Integer getId() {
		return id;
	}

	/** The ids of the patients with the same health insurance number (this one alone without a number). */
	@Override
	public List<Integer> getAllIds() {
		if (healthInsuranceNumber == null || healthInsuranceNumber.trim().isEmpty()) {
			List<Integer> ids = new ArrayList<Integer>();
			ids.add(id);
			return ids;
		}
		return DossierHibernatePlugin.read(s -> s.createQuery("select p.id from Patient p where p.healthInsuranceNumber = :nam order by p.id", Integer.class)
				.setParameter("nam", healthInsuranceNumber).list());
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	private Person person() {
		if (person == null) {
			person = new Person();
		}
		return person;
	}

	public String getFirstName() {
		return person == null ? null : person.getFirstName();
	}

	@Override
	public void setFirstName(String firstName) {
		person().setFirstName(firstName);
	}

	public String getLastName() {
		return person == null ? null : person.getLastName();
	}

	@Override
	public void setLastName(String lastName) {
		person().setLastName(lastName);
	}

	/** "Last name, first name". */
	@Override
	public String getName() {
		return new StringBuilder(String.valueOf(getLastName())).append(", ").append(getFirstName()).toString();
	}

	public String getGender() {
		return person == null ? null : person.getGender();
	}

	@Override
	public void setGender(String gender) {
		person().setGender(gender);
	}

	@Override
	public Calendar getBirthDate() {
		return person == null ? null : person.getBirthDate();
	}

	@Override
	public void setBirthDate(Calendar birthDate) {
		person().setBirthDate(birthDate);
	}

	@Override
	public LocalDate getLDBirthDate() {
		return LocalDate.fromCalendar(getBirthDate());
	}

	@Override
	public Integer getLanguageCode() {
		return person == null ? null : person.getLanguageCode();
	}

	@Override
	public void setLanguageCode(Integer languageCode) {
		person().setLanguageCode(languageCode);
	}

	@Override
	public ICitizenship getCitizenship() {
		return person == null ? null : person.getCitizenship();
	}

	@Override
	public void setCitizenship(ICitizenship citizenship) {
		person().setCitizenship(citizenship);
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

	public void setPatientRecordNumber(String patientRecordNumber) {
		this.patientRecordNumber = patientRecordNumber;
	}

	public String getLieuSuivi() {
		return lieuSuivi;
	}

	public void setLieuSuivi(String lieuSuivi) {
		this.lieuSuivi = lieuSuivi;
	}

	/** The number that ends lieuSuivi (establishment or locality); null when there is none. */
	public Integer getNoEtabFromLieuSuivi() {
		if (lieuSuivi == null) {
			return null;
		}
		String[] parts = lieuSuivi.split("~");
		String last = parts.length == 0 ? "" : parts[parts.length - 1].trim();
		return last.matches("\\d{1,9}") ? Integer.valueOf(last) : null;
	}

	@Override
	public Professionnal getTreatingProfessionnal() {
		return treatingProfessionnal;
	}

	public void setTreatingProfessionnal(IProfessionnal treatingProfessionnal) {
		this.treatingProfessionnal = (Professionnal) treatingProfessionnal;
	}

	public Professionnal getResident() {
		return resident;
	}

	public void setResident(Professionnal resident) {
		this.resident = resident;
	}

	public Patient getPatientRepresentant() {
		return patientRepresentant;
	}

	public void setPatientRepresentant(Patient patientRepresentant) {
		this.patientRepresentant = patientRepresentant;
	}

	public Integer getPatientRepresentantType() {
		return patientRepresentantType;
	}

	public void setPatientRepresentantType(Integer patientRepresentantType) {
		this.patientRepresentantType = patientRepresentantType;
	}

	public Integer getCodeRaisonStatut() {
		return codeRaisonStatut;
	}

	public void setCodeRaisonStatut(Integer codeRaisonStatut) {
		this.codeRaisonStatut = codeRaisonStatut;
	}

	public Integer getIsInscritGMF() {
		return isInscritGMF;
	}

	public void setIsInscritGMF(Integer isInscritGMF) {
		this.isInscritGMF = isInscritGMF;
	}

	public Integer getNaissanceOrder() {
		return naissanceOrder;
	}

	public void setNaissanceOrder(Integer naissanceOrder) {
		this.naissanceOrder = naissanceOrder;
	}

	public XInscriptionCategory getCategory() {
		return category;
	}

	public void setCategory(XInscriptionCategory category) {
		this.category = category;
	}

	public XDisabilityCode getDisabilityCode1() {
		return disabilityCode1;
	}

	public void setDisabilityCode1(XDisabilityCode disabilityCode1) {
		this.disabilityCode1 = disabilityCode1;
	}

	public XDisabilityCode getDisabilityCode2() {
		return disabilityCode2;
	}

	public void setDisabilityCode2(XDisabilityCode disabilityCode2) {
		this.disabilityCode2 = disabilityCode2;
	}

	public XDisabilityCode getDisabilityCode3() {
		return disabilityCode3;
	}

	public void setDisabilityCode3(XDisabilityCode disabilityCode3) {
		this.disabilityCode3 = disabilityCode3;
	}

	public Calendar getDisabilityDate() {
		return disabilityDate;
	}

	public void setDisabilityDate(Calendar disabilityDate) {
		this.disabilityDate = disabilityDate;
	}

	public Long getDisabilityDate2() {
		return disabilityDate2;
	}

	public void setDisabilityDate2(Long disabilityDate2) {
		this.disabilityDate2 = disabilityDate2;
	}

	public Calendar getDisabilityDate2Calendar() {
		return toCalendar(disabilityDate2);
	}

	public void setDisabilityDate2Calendar(Calendar date) {
		disabilityDate2 = toMillis(date);
	}

	public Long getDisabilityDate3() {
		return disabilityDate3;
	}

	public void setDisabilityDate3(Long disabilityDate3) {
		this.disabilityDate3 = disabilityDate3;
	}

	public Calendar getDisabilityDate3Calendar() {
		return toCalendar(disabilityDate3);
	}

	public void setDisabilityDate3Calendar(Calendar date) {
		disabilityDate3 = toMillis(date);
	}

	/** Days since 1970 of the first vulnerability's date, 0 without one. */
	public int getDisabilityLocalDate1() {
		return disabilityDate == null ? 0 : LocalDate.fromCalendar(disabilityDate).dayFrom1970;
	}

	public int getDisabilityLocalDate2() {
		return disabilityDate2 == null ? 0 : LocalDate.fromTimeInMillisLOCAL(disabilityDate2).dayFrom1970;
	}

	public int getDisabilityLocalDate3() {
		return disabilityDate3 == null ? 0 : LocalDate.fromTimeInMillisLOCAL(disabilityDate3).dayFrom1970;
	}

	/** The vulnerability codes set (not 00), e.g. "01, 05". */
	public String getAllDisabilityCodes() {
		List<String> codes = new ArrayList<String>();
		for (XDisabilityCode c : new XDisabilityCode[] { disabilityCode1, disabilityCode2, disabilityCode3 }) {
			if (c != null && c.getCodeInt() != 0) {
				codes.add(c.getCode2chifres());
			}
		}
		return String.join(", ", codes);
	}

	/** The dates (yyyy-MM-dd) of the vulnerability codes set, in the same order. */
	public String getAllDisabilityDates() {
		XDisabilityCode[] codes = { disabilityCode1, disabilityCode2, disabilityCode3 };
		Calendar[] dates = { disabilityDate, getDisabilityDate2Calendar(), getDisabilityDate3Calendar() };
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < codes.length; i++) {
			if (codes[i] != null && codes[i].getCodeInt() != 0) {
				texts.add(dates[i] == null ? "" : LocalDate.fromCalendar(dates[i]).formatHyphen());
			}
		}
		return String.join(", ", texts);
	}

	public Long getDateInscription() {
		return dateInscription;
	}

	public void setDateInscription(Long dateInscription) {
		this.dateInscription = dateInscription;
	}

	public Calendar getDateInscriptionCalendar() {
		return toCalendar(dateInscription);
	}

	public void setDateInscriptionCalendar(Calendar date) {
		dateInscription = toMillis(date);
	}

	public Long getDateFinInscription() {
		return dateFinInscription;
	}

	public void setDateFinInscription(Long dateFinInscription) {
		this.dateFinInscription = dateFinInscription;
	}

	public Calendar getDateFinInscriptionCalendar() {
		return toCalendar(dateFinInscription);
	}

	public void setDateFinInscriptionCalendar(Calendar date) {
		dateFinInscription = toMillis(date);
	}

	public Long getFollowUpLocationDate() {
		return followUpLocationDate;
	}

	public void setFollowUpLocationDate(Long followUpLocationDate) {
		this.followUpLocationDate = followUpLocationDate;
	}

	public Calendar getFollowUpLocationDateCalendar() {
		return toCalendar(followUpLocationDate);
	}

	public void setFollowUpLocationDateCalendar(Calendar date) {
		followUpLocationDate = toMillis(date);
	}

	public void setCompleteData(Boolean completeData) {
		this.completeData = completeData;
	}

	@Override
	public String getMidInitial() {
		return midInitial;
	}

	@Override
	public void setMidInitial(String midInitial) {
		this.midInitial = midInitial;
	}

	@Override
	public String getSearchLastName() {
		return searchLastName;
	}

	@Override
	public void setSearchLastName(String searchLastName) {
		this.searchLastName = searchLastName;
	}

	@Override
	public String getSearchFirstName() {
		return searchFirstName;
	}

	@Override
	public void setSearchFirstName(String searchFirstName) {
		this.searchFirstName = searchFirstName;
	}

	@Override
	public String getLastNameDsq() {
		return lastNameDsq;
	}

	@Override
	public void setLastNameDsq(String lastNameDsq) {
		this.lastNameDsq = lastNameDsq;
	}

	@Override
	public String getFirstNameDsq() {
		return firstNameDsq;
	}

	@Override
	public void setFirstNameDsq(String firstNameDsq) {
		this.firstNameDsq = firstNameDsq;
	}

	@Override
	public String getAliasSk() {
		return aliasSk;
	}

	@Override
	public void setAliasSk(String aliasSk) {
		this.aliasSk = aliasSk;
	}

	@Override
	public void setRace(Integer race) {
		this.race = race;
	}

	@Override
	public Integer getMaritalStatus() {
		return maritalStatus;
	}

	@Override
	public void setMaritalStatus(Integer maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	@Override
	public Boolean getIsUser() {
		return isUser;
	}

	@Override
	public void setIsUser(Boolean isUser) {
		this.isUser = isUser;
	}

	@Override
	public String getPswdForProtectedDoc() {
		return pswdForProtectedDoc;
	}

	@Override
	public void setPswdForProtectedDoc(String pswdForProtectedDoc) {
		this.pswdForProtectedDoc = pswdForProtectedDoc;
	}

	@Override
	public Integer getScanned() {
		return scanned;
	}

	@Override
	public void setScanned(Integer scanned) {
		this.scanned = scanned;
	}

	@Override
	public String getNiu() {
		return niu;
	}

	@Override
	public void setNiu(String niu) {
		this.niu = niu;
	}

	/** This host keeps no address in the health record service's form. */
	@Override
	public IAdresseDsq getAddressDsq() {
		return null;
	}

	/** This host keeps no contacts for a patient. */
	@Override
	public Integer getIdContact1() {
		return null;
	}

	@Override
	public Integer getTypeContact1() {
		return null;
	}

	@Override
	public IContactInformation getFirstContactInformation() {
		return null;
	}

	@Override
	public Integer getIdContact2() {
		return null;
	}

	@Override
	public Integer getTypeContact2() {
		return null;
	}

	@Override
	public IContactInformation getSecondContactInformation() {
		return null;
	}

	private static Calendar toCalendar(Long millis) {
		if (millis == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis.longValue());
		return cal;
	}

	private static Long toMillis(Calendar cal) {
		return cal == null ? null : Long.valueOf(cal.getTimeInMillis());
	}
}
