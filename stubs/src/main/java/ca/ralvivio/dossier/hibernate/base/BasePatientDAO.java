// Stands in for the host's DAO of patients (ca.ralvivio.dossier.hibernate.base.BasePatientDAO).
package ca.ralvivio.dossier.hibernate.base;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.query.Query;

import ca.ralvivio.dossier.hibernate.City;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.Person;
import ca.ralvivio.dossier.hibernate.Professionnal;
import ca.ralvivio.dossier.hibernate.StatusInscr;
import ca.ralvivio.dossier.hibernate.XDisabilityCode;
import ca.ralvivio.dossier.hibernate.dao.AppointmentLists;
import ca.ralvivio.interfaces.IAdresse;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.syra.models.CPatient;

public class BasePatientDAO {

	private static BasePatientDAO instance;

	public static synchronized BasePatientDAO getInstance() {
		if (instance == null) {
			instance = new BasePatientDAO();
		}
		return instance;
	}

	/** The patient of that id, or null. */
	public Patient get(Integer id) {
		return id == null ? null : DossierHibernatePlugin.read(s -> s.get(Patient.class, id));
	}

	public Patient findByHealthInsuranceNumber(String nam) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Patient p where p.healthInsuranceNumber = :nam order by p.id", Patient.class)
				.setParameter("nam", nam).setMaxResults(1).uniqueResult());
	}

	public Patient findPatientByRecordNumber(String patientRecordNumber) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Patient p where p.patientRecordNumber = :no order by p.id", Patient.class)
				.setParameter("no", patientRecordNumber).setMaxResults(1).uniqueResult());
	}

	/** The patients without a health insurance number with these names (any case), gender and birth date. */
	public List<Patient> findNewBorn(String firstName, String lastName, String gender, Calendar birthDate) {
		return DossierHibernatePlugin.read(s -> s.createQuery("select p from Patient p join p.person pe where "
				+ "(p.healthInsuranceNumber is null or p.healthInsuranceNumber = '') and upper(pe.firstName) = upper(:fn) "
				+ "and upper(pe.lastName) = upper(:ln) and pe.gender = :g and pe.birthDate = :bd order by p.id", Patient.class)
				.setParameter("fn", firstName).setParameter("ln", lastName).setParameter("g", gender).setParameter("bd", birthDate).list());
	}

	public List<Patient> getListPatientByIds(List<Integer> ids) {
		if (ids.isEmpty()) {
			return new ArrayList<Patient>();
		}
		return DossierHibernatePlugin.read(s -> s.createQuery("from Patient p where p.id in (:ids) order by p.id", Patient.class)
				.setParameterList("ids", ids).list());
	}

	/** Ids, ascending, of the patients of this treating professional registered or pre-registered with the GMF. */
	public List<Integer> getPatientInscrit(Integer idProf) {
		return new ArrayList<Integer>(DossierHibernatePlugin.read(s -> s.createQuery(
				"select p.id from Patient p where p.treatingProfessionnal.id = :prof and p.isInscritGMF in (1, 2) order by p.id", Integer.class)
				.setParameter("prof", idProf).list()));
	}

	/** Registration status of the patients with these health insurance numbers, by number. */
	public Map<String, StatusInscr> findStatusInscrByHealthInsuranceNumber(List<String> nams) {
		Map<String, StatusInscr> map = new HashMap<String, StatusInscr>();
		if (nams.isEmpty()) {
			return map;
		}
		List<Patient> patients = DossierHibernatePlugin.read(s -> s.createQuery(
				"from Patient p where p.healthInsuranceNumber in (:nams) order by p.id", Patient.class).setParameterList("nams", nams).list());
		for (Patient p : patients) {
			boolean vuln = false;
			for (XDisabilityCode c : new XDisabilityCode[] { p.getDisabilityCode1(), p.getDisabilityCode2(), p.getDisabilityCode3() }) {
				vuln |= c != null && c.getCodeInt() != 0;
			}
			Integer insc = p.getIsInscritGMF() != null && p.getIsInscritGMF().intValue() == 2 ? 1 : 0;
			String noPr = p.getTreatingProfessionnal() == null ? null : p.getTreatingProfessionnal().getCode();
			map.putIfAbsent(p.getHealthInsuranceNumber(), new StatusInscr(insc, noPr, vuln ? 1 : 0));
		}
		return map;
	}

	/** The latest date of an event (accident) written on the patient's billed acts, or null. */
	public Calendar getLastDateAccident(String nam) {
		return DossierHibernatePlugin.read(s -> s.createQuery(
				"select max(a.dateEve) from Archive_dpacte a where a.ar_nam = :nam and a.typEve is not null and a.typEve <> 0", Calendar.class)
				.setParameter("nam", nam).uniqueResult());
	}

	/** The latest date of admission (entry) written on the patient's billed acts, or null. */
	public Calendar getLastDateAdmission(String nam) {
		return DossierHibernatePlugin.read(s -> s.createQuery("select max(a.dateEntree) from Archive_dpacte a where a.ar_nam = :nam", Calendar.class)
				.setParameter("nam", nam).uniqueResult());
	}

	/** The first diagnostic of the patient's latest billed act that has one, or null. */
	public String getLastDiagnostic(String nam) {
		List<String[]> dx = DossierHibernatePlugin.read(s -> s.createQuery(
				"select a.ar_codedx from Archive_dpacte a where a.ar_nam = :nam and a.ar_codedx is not null order by a.ar_date desc, a.id desc", String[].class)
				.setParameter("nam", nam).setMaxResults(1).list());
		return dx.isEmpty() || dx.get(0).length == 0 ? null : dx.get(0)[0];
	}

	/** A record number not in use: T and a number. */
	public String getUniqueNextNoDossierTemporary() {
		Number max = DossierHibernatePlugin.read(s -> (Number) s.createNativeQuery(
				"select max(cast(substr(patient_record_number, 2) as bigint)) from patient where patient_record_number ~ '^T[0-9]{1,18}$'").uniqueResult());
		return "T" + (max == null ? 1 : max.longValue() + 1);
	}

	/**
	 * 1 when the professional is the treating (family) professional of the patient with that health insurance number,
	 * registered with the GMF (on date when given: registered by then and not ended), else 0.
	 */
	public int isMedecinFamille(Professionnal medecin, String nam, Calendar date) {
		Patient p = findByHealthInsuranceNumber(nam);
		if (p == null || p.getTreatingProfessionnal() == null || medecin == null || !p.getTreatingProfessionnal().getId().equals(medecin.getId())
				|| p.getIsInscritGMF() == null || p.getIsInscritGMF().intValue() != 2) {
			return 0;
		}
		if (date != null && ((p.getDateInscription() != null && p.getDateInscription().longValue() > date.getTimeInMillis())
				|| (p.getDateFinInscription() != null && p.getDateFinInscription().longValue() <= date.getTimeInMillis()))) {
			return 0;
		}
		return 1;
	}

	/**
	 * The patients whose health insurance number, last name, first name or "last name, first name" starts with text
	 * (any case), or whose record number is text, and that meet the other criteria given (blank, null or 0: any).
	 * firstResult and maxResults (0: all) page the list, sorted by name.
	 */
	public List<AppointmentLists.PatientListText> findPatientTextBy(boolean onlyInscritGMF, String text, String lastName, String firstName, Calendar birthDate,
			String healthInsuranceNumber, Integer idTreatingProfessionnal, String patientRecordNumber, String postalCode, int naissanceOrder, String gender,
			String cityName, String street, int firstResult, int maxResults, Calendar birthDateFrom, Calendar birthDateTo) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder hql = new StringBuilder("select p from Patient p left join p.person pe left join pe.city c where 1 = 1");
		if (onlyInscritGMF) {
			hql.append(" and p.isInscritGMF = 2");
		}
		if (notBlank(text)) {
			hql.append(" and (upper(p.healthInsuranceNumber) like :text or upper(pe.lastName) like :text or upper(pe.firstName) like :text"
					+ " or upper(concat(pe.lastName, ', ', pe.firstName)) like :text or p.patientRecordNumber = :exact)");
			params.put("text", text.trim().toUpperCase().replace("%", "") + "%");
			params.put("exact", text.trim());
		}
		like(hql, params, "pe.lastName", "lastName", lastName);
		like(hql, params, "pe.firstName", "firstName", firstName);
		like(hql, params, "p.healthInsuranceNumber", "nam", healthInsuranceNumber);
		like(hql, params, "pe.postalCode", "postalCode", postalCode);
		like(hql, params, "c.name", "cityName", cityName);
		like(hql, params, "pe.street", "street", street);
		if (birthDate != null) {
			hql.append(" and pe.birthDate = :birthDate");
			params.put("birthDate", birthDate);
		}
		if (birthDateFrom != null) {
			hql.append(" and pe.birthDate >= :birthDateFrom");
			params.put("birthDateFrom", birthDateFrom);
		}
		if (birthDateTo != null) {
			hql.append(" and pe.birthDate <= :birthDateTo");
			params.put("birthDateTo", birthDateTo);
		}
		if (idTreatingProfessionnal != null) {
			hql.append(" and p.treatingProfessionnal.id = :prof");
			params.put("prof", idTreatingProfessionnal);
		}
		if (notBlank(patientRecordNumber)) {
			hql.append(" and p.patientRecordNumber = :recordNumber");
			params.put("recordNumber", patientRecordNumber.trim());
		}
		if (naissanceOrder != 0) {
			hql.append(" and p.naissanceOrder = :naissanceOrder");
			params.put("naissanceOrder", naissanceOrder);
		}
		if (notBlank(gender)) {
			hql.append(" and pe.gender = :gender");
			params.put("gender", gender.trim());
		}
		hql.append(" order by pe.lastName, pe.firstName, p.id");
		List<Patient> patients = DossierHibernatePlugin.read(s -> {
			Query<Patient> q = s.createQuery(hql.toString(), Patient.class);
			params.forEach(q::setParameter);
			q.setFirstResult(firstResult);
			if (maxResults > 0) {
				q.setMaxResults(maxResults);
			}
			return q.list();
		});
		List<AppointmentLists.PatientListText> rows = new ArrayList<AppointmentLists.PatientListText>();
		for (Patient p : patients) {
			rows.add(new AppointmentLists.PatientListText(p));
		}
		return rows;
	}

	/** Stores the patient's changes. */
	public void update(Patient patient) {
		DossierHibernatePlugin.inTransaction(s -> {
			s.update(patient);
			return null;
		});
	}

	/** These patients are no longer registered with the GMF. */
	public void setPatientNonInscrit(List<Integer> ids) {
		if (ids.isEmpty()) {
			return;
		}
		DossierHibernatePlugin.inTransaction(s -> s.createQuery("update Patient p set p.isInscritGMF = 0 where p.id in (:ids)").setParameterList("ids", ids)
				.executeUpdate());
	}

	/** The registrations of this treating professional's registered patients were checked with the insurer at date. */
	public void setPatientLastVerificationDate(Integer idProf, long date) {
		DossierHibernatePlugin.inTransaction(s -> s.createQuery(
				"update Patient p set p.lastVerificationDate = :date where p.treatingProfessionnal.id = :prof and p.isInscritGMF in (1, 2)")
				.setParameter("date", date).setParameter("prof", idProf).executeUpdate());
	}

	/**
	 * Adds a patient known only by what refers to it (e.g. a representative): its health insurance number, record
	 * number (blank: the next free one), gender, treating professional and names.
	 */
	public Patient addSimplePatient(String nam, String patientRecordNumber, String gender, IProfessionnal treatingProfessionnal, String lastName,
			String firstName, boolean isCompleteData) {
		Person person = new Person();
		person.setLastName(lastName);
		person.setFirstName(firstName);
		person.setGender(gender);
		Patient patient = new Patient();
		patient.setPerson(person);
		patient.setHealthInsuranceNumber(nam);
		patient.setPatientRecordNumber(notBlank(patientRecordNumber) ? patientRecordNumber : Patient.getFormatedNextPatientRecordNumber());
		patient.setTreatingProfessionnal(treatingProfessionnal);
		patient.setIsInscritGMF(0);
		patient.setCompleteData(isCompleteData);
		patient.save();
		return patient;
	}

	/**
	 * The host patient made from the plug-in's patient data: the stored one of the same id (else of the same health
	 * insurance number), or a new one, given the data's names, gender, birth date, language, numbers, treating
	 * professional and address, and stored.
	 */
	public Patient fromOtherPatientData(CPatient other) {
		Patient patient = get(other.getId());
		if (patient == null && notBlank(other.getHealthInsuranceNumber())) {
			patient = findByHealthInsuranceNumber(other.getHealthInsuranceNumber());
		}
		if (patient == null) {
			patient = new Patient();
			patient.setPerson(new Person());
			patient.setIsInscritGMF(0);
		}
		Person person = patient.getPerson();
		person.setFirstName(other.getFirstName());
		person.setLastName(other.getLastName());
		person.setGender(other.getGender());
		if (other.getBirthDate() != null) {
			person.setBirthDate(other.getBirthDate());
		}
		if (other.getLanguageCode() != null) {
			person.setLanguageCode(other.getLanguageCode());
		}
		IAdresse adresse = other.getAdresse();
		if (adresse != null) {
			person.setStreet(adresse.getStreet());
			person.setPostalCode(adresse.getPostalCode());
			City city = null;
			if (adresse.getCity() != null && notBlank(adresse.getCity().getName())) {
				List<City> cities = BaseCityDAO.getInstance().findAllByName(adresse.getCity().getName().trim());
				for (City c : cities) {
					if (city == null && c.getName().equalsIgnoreCase(adresse.getCity().getName().trim())) {
						city = c;
					}
				}
			}
			person.setCity(city);
		}
		patient.setHealthInsuranceNumber(other.getHealthInsuranceNumber());
		if (notBlank(other.getPatientRecordNumber())) {
			patient.setPatientRecordNumber(other.getPatientRecordNumber());
		} else if (patient.getPatientRecordNumber() == null) {
			patient.setPatientRecordNumber(Patient.getFormatedNextPatientRecordNumber());
		}
		if (other.getNaissanceOrder() != null) {
			patient.setNaissanceOrder(other.getNaissanceOrder());
		}
		if (other.getTreatingProfessionnal() != null) {
			patient.setTreatingProfessionnal(other.getTreatingProfessionnal());
		}
		person.save();
		patient.save();
		return patient;
	}

	private static boolean notBlank(String s) {
		return s != null && !s.trim().isEmpty();
	}

	private static void like(StringBuilder hql, Map<String, Object> params, String path, String name, String value) {
		if (notBlank(value)) {
			hql.append(" and upper(").append(path).append(") like :").append(name);
			params.put(name, value.trim().toUpperCase().replace("%", "") + "%");
		}
	}
}
