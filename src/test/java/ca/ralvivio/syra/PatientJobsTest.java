/*
 * Tests patient search by name, health insurance number or record number, searches of the billing
 * archive, health-number validation with its respondents, and patient creation, edit and
 * registration data. patient posts a patient as the edit page does and returns its id, while act
 * writes archive lines directly through the DAO. RUN and TAG make each run's health numbers and
 * names unlikely to meet those of earlier runs on the same database. patient derives the birth
 * date from digits of the health number, so searches by number can check it.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;


import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.base.BasePatientDAO;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseArchive_dpacteDAO;
import ca.ralvivio.ofys.status.IStatus.Severity;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.IdDesc;

/** Patients found by name, health insurance number or record number, and patients created and edited. */
public class PatientJobsTest {

	/** Three letters and two digits of this run: its health insurance numbers and names are its own. */
	private static final String RUN = letters(), TAG = String.format("%02d", (int) (Math.random() * 100));
	/**
	 * Built like the patients' last names but with one letter fewer; an archive-mode search for it
	 * must return nothing.
	 */
	private static final String NAME = "Hpat" + RUN.toLowerCase() + TAG;

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.start();
	}

	@Test
	public void patientsAreFoundByNameHealthNumberOrRecordNumber() throws Exception {
		// Both numbers start with RUN and A, so both lowercase last names match the uppercase key,
		// returned in creation order.
		int jeanne = patient("hp10", "Jeanne", "F", RUN + "A855515" + TAG, null);
		int marc = patient("hp10", "Marc", "M", RUN + "A800515" + TAG, null);
		CPatient[] byName = (CPatient[]) data(call("patient/search", "u", "hp10", "k", "Hpat" + RUN + "A" + TAG, "m", "1"));
		assertArrayEquals(new Integer[] { jeanne, marc }, Arrays.stream(byName).map(CPatient::getId).toArray());
		// The lowercase number still finds exactly one patient, whose birth date 1985-05-15 comes
		// from the number's digits.
		CPatient[] byNam = (CPatient[]) data(call("patient/search", "u", "hp10", "k", (RUN + "A855515" + TAG).toLowerCase()));
		assertEquals("1985-05-15", byNam[0].bds);
		assertEquals(1, byNam.length);
		CPatient[] byRecord = (CPatient[]) data(call("patient/search", "u", "hp10", "k", byName[1].getPatientRecordNumber()));
		assertEquals((Integer) marc, byRecord[0].getId());
		// A key of only Hpat, shared by every test patient, must return an empty array.
		assertEquals(0, ((Object[]) data(call("patient/search", "u", "hp10", "k", "Hpat"))).length);
	}

	@Test
	public void healthNumbersBilledBeforeAreFoundInTheBillingArchive() throws Exception {
		String marcNam = RUN + "B800515" + TAG, billedNam = RUN + "B900101" + TAG;
		int marc = patient("hp10b", "Marc", "M", marcNam, null);
		// marcNam gets one archive act and has a patient; billedNam gets two acts and no patient.
		act(marcNam, "2025-03-01", null);
		act(billedNam, "2025-03-01", null);
		act(billedNam, "2025-04-01", null);
		// Mode 2 returns archive entries of [number, acts], here two acts for billedNam; mode 3
		// for marcNam gives the patient first, then its single act.
		Object[] archive = (Object[]) data(call("patient/search", "u", "hp10b", "k", billedNam, "m", "2"));
		assertEquals(billedNam, ((Object[]) archive[0])[0]);
		assertEquals(2, ((Object[]) ((Object[]) archive[0])[1]).length);
		assertEquals(0, ((Object[]) data(call("patient/search", "u", "hp10b", "k", NAME, "m", "2"))).length);
		Object[] both = (Object[]) data(call("patient/search", "u", "hp10b", "k", marcNam, "m", "3"));
		Object[] marcRows = (Object[]) ((Object[]) both[0])[1];
		assertEquals((Integer) marc, ((CPatient) marcRows[0]).getId());
		assertEquals(2, marcRows.length);
		// Without a mode, a number known only to the archive yields a patient built from it, with
		// last name Via archive.
		CPatient[] viaArchive = (CPatient[]) data(call("patient/search", "u", "hp10b", "k", billedNam));
		assertEquals(billedNam, viaArchive[0].getHealthInsuranceNumber());
		assertEquals("Via archive", viaArchive[0].getLastName());
	}

	@Test
	public void aHealthNumberGivesANewCurrentPatientAndItsRespondingPersons() throws Exception {
		String nam = RUN + "C855515" + TAG;
		// The first validation returns a new patient read from the number; calling again with that
		// number returns 1, and a number one character short returns 0.
		CPatient fromNam = (CPatient) data(call("validNam/get", "u", "hp10c", "c", nam));
		assertEquals("1985-05-15", fromNam.bds);
		assertEquals("F", fromNam.getGender());
		assertEquals(1, data(call("validNam/get", "u", "hp10c", "c", nam)));
		assertEquals(0, data(call("validNam/get", "u", "hp10c", "c", RUN + "C85551")));
		// Three acts carry respondents, the first repeated by the third; the result lists the two
		// distinct respondents, the repeat only once.
		act(nam, "2025-03-01", new String[] { "1", "2", "HPAR60010111" });
		act(nam, "2025-04-01", new String[] { "2", "Hpatparent", "Luc", "1985-05-15", "F" });
		act(nam, "2025-05-01", new String[] { "1", "2", "HPAR60010111" });
		Object[][] respondents = (Object[][]) data(call("repondant/get", "u", "hp10c"));
		assertArrayEquals(new Object[][] { { "1", "2", "HPAR60010111" }, { "2", "Hpatparent", "Luc", "1985-05-15", "F" } }, respondents);
	}

	@Test
	public void aPatientIsCreatedEditedAndGivenItsRegistrationData() throws Exception {
		// The cities are inserted only when absent, so reruns keep one of each; the lowercase
		// search must find both in this order.
		DossierHibernatePlugin.inTransaction(s -> s.createNativeQuery("insert into city (name) select n from (values ('Hpatville-Nord'), "
				+ "('Hpatville-Sud')) v (n) where not exists (select 1 from city where name = n)").executeUpdate());
		IdDesc[] cities = (IdDesc[]) data(call("city/search", "u", "hp11", "k", "hpatville"));
		assertEquals(Arrays.asList("Hpatville-Nord", "Hpatville-Sud"), Arrays.stream(cities).map(c -> c.d).collect(Collectors.toList()));
		assertEquals("Montréal", ((IdDesc[]) data(call("city/search", "u", "hp11", "k", "MONTR")))[0].d);
		int representative = patient("hp11r", "Rita", "F", RUN + "D605515" + TAG, null);
		int id = patient("hp11", "Luc", "M", RUN + "D900120" + TAG, "Hpatville-Sud");
		assertEquals("Hpatville-Sud", BasePatientDAO.getInstance().get(id).getPerson().getCity().getName());
		// Posting the same number again updates the same patient and returns its id; with no city
		// given, the saved city becomes null.
		assertEquals(id, patient("hp11", "Lucien", "M", RUN + "D900120" + TAG, null));
		Patient edited = BasePatientDAO.getInstance().get(id);
		assertEquals("Lucien", edited.getPerson().getFirstName());
		assertNull(edited.getPerson().getCity());

		// The registration data names the representative by id and a follow-up place of type C at
		// establishment 10001, stored on the patient as C~10001.
		Map<String, Object> lieu = Map.of("typLocEtab", "C", "etab", Map.of("noSelectedEtab", "10001"));
		Map<String, Object> patientData = Map.of("representantType", 1, "representant", Map.of("id", representative),
				"b2bPatientData", Map.of("status", 2, "category", 1, "ddi", "2024-01-10", "lieuSuiv", lieu));
		assertEquals(Severity.OK, ((MultiStatus) post("save_patient_data/post", "hp11", patientData)).getSeverity());
		Patient saved = BasePatientDAO.getInstance().get(id);
		assertEquals((Integer) representative, saved.getPatientRepresentant().getId());
		assertEquals((Integer) 2, saved.getIsInscritGMF());
		assertEquals("C~10001", saved.getLieuSuivi());
		// The same data posted for a uid that saved no patient is refused with ERROR.
		assertEquals(Severity.ERROR, ((MultiStatus) post("save_patient_data/post", "hp11none", patientData)).getSeverity());
	}

	/** A patient named after its health insurance number, saved as the page saves the current patient (with a city name when given): its id. */
	private static int patient(String uid, String firstName, String gender, String nam, String city) throws Exception {
		// A HashMap copy is needed because Map.of is immutable and adr may be added. The birth
		// date takes 19 plus characters 4-5 as the year, characters 6-7 modulo 50 as the month and
		// 8-9 as the day; for example ABCA855515xx gives 1985-05-15, since 55 % 50 is 5.
		Map<String, Object> p = new HashMap<String, Object>(Map.of("ln", "Hpat" + nam.substring(0, 4).toLowerCase() + TAG, "fn", firstName, "gender", gender, "hin", nam,
				"bds", "19" + nam.substring(4, 6) + "-" + String.format("%02d", Integer.parseInt(nam.substring(6, 8)) % 50) + "-" + nam.substring(8, 10)));
		if (city != null) {
			p.put("adr", Map.of("a1", "3 rue B", "cp", "G1A 1A1", "cy", Map.of("n", city)));
		}
		// editpatient/post returns the patient id, cast here to Integer.
		return (Integer) post("editpatient/post", uid, p);
	}

	/** One act of the billing archive, as a sent bill leaves it (with its responding person when given). */
	private static void act(String nam, String day, String[] respondent) {
		String[] d = day.split("-");
		// GregorianCalendar months start at 0, so the parsed month is reduced by one; 2025-03-01
		// becomes month index 2.
		Calendar date = new GregorianCalendar(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
		// Each line bills code 8857 at 10 and stores the number together with its hash from
		// CPatient.getStringToHashCode, plus the respondent when given.
		BaseArchive_dpacteDAO.getInstance().addLine(1, date, 8857, null, null, null, null, null, null, "189001", nam, null, null, null, null,
				BigDecimal.TEN, CPatient.getStringToHashCode(nam), respondent);
	}

	private static Object post(String action, String uid, Object payload) throws Exception {
		// Every post here sends its payload under the key x.
		return SyraTestHost.post(action, uid, "x", payload);
	}

	private static String letters() {
		// (int) (Math.random() * 26) runs from 0 to 25, so each of the three characters is a
		// capital A to Z.
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 3; i++) {
			s.append((char) ('A' + (int) (Math.random() * 26)));
		}
		return s.toString();
	}
}
