/*
 * Drives GMF registration end to end through the server's b2b actions. Two GMFs on new
 * establishment numbers and two professionals are saved once before the tests. Each test makes a
 * patient through the patient form and reads its registration data with b2bData/get. It posts that
 * data back changed and checks the stored Patient through BasePatientDAO. Results come back as
 * Status or MultiStatus and are judged by severity and message text. Only the two GMFs are deleted
 * after the class; patients and professionals stay.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static ca.ralvivio.syra.SyraTestHost.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.Gson;

import ca.ralvivio.dossier.gmf.GmfPlugin;
import ca.ralvivio.dossier.gmf.Inscription2;
import ca.ralvivio.dossier.hibernate.Gmf;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.XDisabilityCode;
import ca.ralvivio.dossier.hibernate.base.BasePatientDAO;
import ca.ralvivio.ofys.status.IStatus.Severity;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.Domains;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.Clien2;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.InscriptionCriteria;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.InscriptionService;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.LieuSuiv2;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.SituSant2;
import ca.ralvivio.syra.models.B2bSituSant;
import ca.ralvivio.syra.models.CGmf;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CQuest;
import ca.ralvivio.syra.models.PatientData;
import ca.ralvivio.util1.date.LocalDate;

/** GMF registration identifiers and patients' GMF registrations with the insurer. */
public class RegistrationJobsTest {

	private static final Gson GSON = new Gson();
	/** Makes this run's health insurance numbers, machine ids and establishments its own. */
	private static final String RUN = String.format("%08d", Math.floorMod(System.nanoTime(), 100000000L));
	/** Treating professional of the registrations; the imports' own differs in its first six digits (what the insurer lists by). */
	private static final String PROF = "1938271", IMPORT_PROF = "1948271";
	/**
	 * Shared by all tests: made in start() and deleted in removeGmfs().
	 */
	private static Gmf gmfA, gmfB;

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.start();
		gmfA = newGmf("A");
		gmfB = newGmf("B");
		// Both professionals are posted as treating (isProfTx 1) before any patient names them on
		// the patient form.
		post("addProfessionals/post", "hr0", newProf(PROF, "Hregtraitant", 1));
		post("addProfessionals/post", "hr0", newProf(IMPORT_PROF, "Hregimport", 1));
	}

	@AfterClass
	public static void removeGmfs() {
		GmfPlugin.getDefault().deleteGmf(gmfA);
		GmfPlugin.getDefault().deleteGmf(gmfB);
	}

	@Test
	public void gmfIdentifiersAreAddedListedAndDeleted() throws Exception {
		// gmfs/getNew returns a Status whose data is a new CGmf. Its id is what listed() and the
		// deletion use.
		CGmf g = (CGmf) ((Status) data(call("gmfs/getNew", "u", "hr32"))).getData();
		g.idUser = "HRU" + RUN;
		g.idMach = "HRM" + RUN + "N";
		g.noEtabl = "12345";
		g.pswd = "pw";
		assertEquals(Severity.OK, ((Status) post("gmfs/post", "hr32", g)).getSeverity());
		assertTrue(listed(g.id).contains("HRM" + RUN + "N"));
		post("gmfs_del/post", "hr32", g);
		assertEquals("", listed(g.id));
	}

	@Test
	public void machinePasswordIsRenewedAndTheOldOneThenRefused() throws Exception {
		CGmf g = (CGmf) ((Status) data(call("gmfs/getNew", "u", "hr32p"))).getData();
		g.idUser = "HRU" + RUN;
		g.idMach = "HRM" + RUN + "P";
		g.noEtabl = "12346";
		g.pswd = "first";
		post("gmfs/post", "hr32p", g);
		// Messages pushed by the save are read and discarded here, before the renewal.
		messages("hr32p");
		MultiStatus renewed = (MultiStatus) post("b2b_updatePassword/post", "hr32p", g);
		assertEquals(Severity.OK, renewed.getSeverity());
		String pushed = messages("hr32p");
		// The renewal pushes a pswd field and the entry [id,"prg",2].
		assertTrue(pushed, pushed.contains("\"pswd\"") && pushed.contains("[" + g.id + ",\"prg\",2]"));
		assertFalse(listed(g.id).contains("first"));
		// g still holds the old password, so this second renewal is refused, mentions "invalide"
		// and pushes [id,"prg",3].
		MultiStatus refused = (MultiStatus) post("b2b_updatePassword/post", "hr32p", g);
		assertEquals(Severity.ERROR, refused.getSeverity());
		assertTrue(refused.getMessage().contains("invalide"));
		assertTrue(messages("hr32p").contains("[" + g.id + ",\"prg\",3]"));
		post("gmfs_del/post", "hr32p", g);
	}

	@Test
	public void registrationDataKeepsTheStoredPlaceElseTakesTheCurrentOne() throws Exception {
		String nam = newPatient("hr33", "D", PROF, gmfA.getNoEtablGMF());
		PatientData none = b2bData("hr33");
		assertEquals(gmfA.getNoEtablGMF(), none.b2bPatientData.lieuSuiv.etab.noSelectedEtab);
		// Reading the data saved the current place into the patient as "C~" plus the
		// establishment.
		assertEquals("C~" + gmfA.getNoEtablGMF(), patient(nam).getLieuSuivi());
		Patient p = patient(nam);
		// A stored place without a type prefix reads back as a locality (N) with that code, and
		// the stored value is left as it was.
		p.setLieuSuivi("61234");
		BasePatientDAO.getInstance().update(p);
		PatientData bare = b2bData("hr33");
		assertEquals("N", bare.b2bPatientData.lieuSuiv.typLocEtab);
		assertEquals("61234", bare.b2bPatientData.lieuSuiv.local.valCodLocal.getCodLocal());
		assertEquals("61234", patient(nam).getLieuSuivi());
	}

	@Test
	public void registerRedateDeleteAndEndARegistration() throws Exception {
		String nam = newPatient("hr34", "E", PROF, gmfA.getNoEtablGMF());
		assertEquals(Severity.OK, post("b2b_transmettreInscription/post", "hr34", b2bData("hr34")).getSeverity());
		// 2 is the registered value of isInscritGMF; a second registration is refused as already
		// registered.
		assertEquals(Integer.valueOf(2), patient(nam).getIsInscritGMF());
		MultiStatus again = post("b2b_transmettreInscription/post", "hr34", b2bData("hr34"));
		assertEquals(Severity.ERROR, again.getSeverity());
		assertTrue(again.getMessage(), again.getMessage().contains("d\u00e9j\u00e0 inscrite"));

		PatientData pd = b2bData("hr34");
		pd.b2bPatientData.ddi = "2026-01-15";
		assertEquals(Severity.OK, post("b2b_changeDate/post", "hr34", pd).getSeverity());
		assertEquals("2026-01-15", LocalDate.fromCalendar(patient(nam).getDateInscriptionCalendar()).formatHyphen());

		// Deleting sets the flag to 0 and leaves no end date. Ending with a reason sets an end
		// date instead, and a second end finds no active registration.
		assertEquals(Severity.OK, post("b2b_supprimerInscription/post", "hr34", b2bData("hr34")).getSeverity());
		assertEquals(Integer.valueOf(0), patient(nam).getIsInscritGMF());
		assertNull(patient(nam).getDateFinInscription());

		post("b2b_transmettreInscription/post", "hr34", b2bData("hr34"));
		pd = b2bData("hr34");
		pd.b2bPatientData.endReason = 3;
		assertEquals(Severity.OK, post("b2b_cesserInscription/post", "hr34", pd).getSeverity());
		assertEquals(Integer.valueOf(0), patient(nam).getIsInscritGMF());
		assertNotNull(patient(nam).getDateFinInscription());
		MultiStatus ended = post("b2b_cesserInscription/post", "hr34", pd);
		assertEquals(Severity.ERROR, ended.getSeverity());
		assertTrue(ended.getMessage(), ended.getMessage().contains("Aucune inscription active"));
	}

	@Test
	public void aTransferToAnotherGmfAsksFirstAndANoCancels() throws Exception {
		String nam = newPatient("hr34q", "F", PROF, gmfA.getNoEtablGMF());
		post("b2b_transmettreInscription/post", "hr34q", b2bData("hr34q"));
		PatientData pd = b2bData("hr34q");
		pd.b2bPatientData.lieuSuiv.etab.noSelectedEtab = gmfB.getNoEtablGMF();
		// The patient is registered in A, so asking for B comes back as a WARNING carrying one
		// question.
		MultiStatus asked = post("b2b_transmettreInscription/post", "hr34q", pd);
		assertEquals(Severity.WARNING, asked.getSeverity());
		@SuppressWarnings("unchecked")
		List<CQuest> questions = (List<CQuest>) asked.getData();
		assertEquals(1, questions.size());

		// This is a shallow copy, so setting rep on the same CQuest objects below changes what pd
		// sends. "N" gives INFO without a move and "O" moves the patient to B.
		pd.b2bPatientData.questions = new ArrayList<CQuest>(questions);
		questions.get(0).rep = "N";
		assertEquals(Severity.INFO, post("b2b_transmettreInscription/post", "hr34q", pd).getSeverity());
		questions.get(0).rep = "O";
		MultiStatus moved = post("b2b_transmettreInscription/post", "hr34q", pd);
		assertTrue(moved.getMessage(), moved.getMessage().contains("Succ\u00e8s de l'inscription"));
		assertEquals("C~" + gmfB.getNoEtablGMF(), patient(nam).getLieuSuivi());
		pd.b2bPatientData.lieuSuiv.etab.noSelectedEtab = gmfA.getNoEtablGMF();
		MultiStatus inA = post("b2b_supprimerInscription/post", "hr34q", pd);
		// After the move, removing the registration in A finds no active one.
		assertTrue(inA.getMessage(), inA.getMessage().contains("Aucune inscription active"));
	}

	@Test
	public void representativeAndResidentAreSetAndRemoved() throws Exception {
		String nam = newPatient("hr35", "G", PROF, gmfA.getNoEtablGMF());
		post("b2b_transmettreInscription/post", "hr35", b2bData("hr35"));
		// The representative is another patient, made under a different user so this user's
		// current patient stays unchanged. The resident is a non-treating professional (isProfTx
		// 0).
		Integer repId = (Integer) post("editpatient/post", "hr35r", patientForm("H", PROF));
		Integer residentId = (Integer) ((Object[]) post("addProfessionals/post", "hr35", newProf("5938271", "Hregresident", 0)))[0];

		PatientData pd = b2bData("hr35");
		pd.representant = new CPatient();
		pd.representant.setId(repId);
		pd.representantType = 2;
		assertEquals(Severity.OK, post("b2b_modifRepres/post", "hr35", pd).getSeverity());
		pd.resident = new CProfessionnal();
		pd.resident.setId(residentId);
		assertEquals(Severity.OK, post("b2b_modifResident/post", "hr35", pd).getSeverity());
		assertEquals(repId, patient(nam).getPatientRepresentant().getId());
		assertEquals(residentId, patient(nam).getResident().getId());

		assertEquals(Severity.OK, post("b2b_supprimerRepres/post", "hr35", b2bData("hr35")).getSeverity());
		assertEquals(Severity.OK, post("b2b_supprimerResident/post", "hr35", b2bData("hr35")).getSeverity());
		assertNull(patient(nam).getPatientRepresentant());
		assertNull(patient(nam).getResident());
	}

	@Test
	public void followUpPlaceIsAddedCorrectedAndRemovedOnlyForAKnownEstablishment() throws Exception {
		String nam = newPatient("hr36", "J", PROF, gmfA.getNoEtablGMF());
		post("b2b_transmettreInscription/post", "hr36", b2bData("hr36"));
		PatientData pd = b2bData("hr36");
		pd.b2bPatientData.fld = "2026-02-01";
		// Adding and then correcting the follow-up place keeps the corrected date. Removing it
		// clears both the place and the date.
		assertEquals(Severity.OK, post("b2b_ajouterLieuSuivi/post", "hr36", pd).getSeverity());
		pd.b2bPatientData.fld = "2026-02-03";
		assertEquals(Severity.OK, post("b2b_modifierLieuSuivi/post", "hr36", pd).getSeverity());
		assertEquals("2026-02-03", LocalDate.fromTimeInMillisLOCAL(patient(nam).getFollowUpLocationDate()).formatHyphen());
		assertEquals(Severity.OK, post("b2b_supprimerLieuSuivi/post", "hr36", pd).getSeverity());
		assertNull(patient(nam).getLieuSuivi());
		assertNull(patient(nam).getFollowUpLocationDate());

		pd.b2bPatientData.lieuSuiv.etab.noSelectedEtab = "00001";
		// An establishment with no GMF gives a WARNING naming the number in angle brackets.
		MultiStatus unknown = post("b2b_ajouterLieuSuivi/post", "hr36", pd);
		assertEquals(Severity.WARNING, unknown.getSeverity());
		assertTrue(unknown.getMessage(), unknown.getMessage().contains("<00001>"));
	}

	@Test
	public void vulnerabilityCodesAreAddedReplacedRemovedAndADuplicateRefused() throws Exception {
		String nam = newPatient("hr37", "K", PROF, gmfA.getNoEtablGMF());
		post("b2b_transmettreInscription/post", "hr37", b2bData("hr37"));
		PatientData pd = b2bData("hr37");
		// The slots are given as code/date pairs, with "00" and no date for an empty slot. This
		// call puts 07 in the second slot.
		pd.b2bPatientData.situSant = situSant("05", "2026-03-01", "07", "2026-03-02", "00", null);
		assertEquals(Severity.OK, post("b2b_sendModVuln/post", "hr37", pd).getSeverity());
		assertEquals("07", patient(nam).getDisabilityCode2().getCode2chifres());

		// Resending with only the first slot set stores 06 there and sets the second slot to "00".
		pd.b2bPatientData.situSant = situSant("06", "2026-03-03", "00", null, "00", null);
		MultiStatus changed = post("b2b_sendModVuln/post", "hr37", pd);
		assertEquals(changed.getMessage(), Severity.OK, changed.getSeverity());
		Patient p = patient(nam);
		assertEquals("06", p.getDisabilityCode1().getCode2chifres());
		assertEquals("00", p.getDisabilityCode2().getCode2chifres());

		// Repeating 06 in the third slot is refused as already registered, and that slot stays
		// "00".
		pd.b2bPatientData.situSant = situSant("06", "2026-03-03", "00", null, "06", "2026-03-04");
		MultiStatus twice = post("b2b_sendModVuln/post", "hr37", pd);
		assertEquals(Severity.ERROR, twice.getSeverity());
		assertTrue(twice.getMessage(), twice.getMessage().contains("d\u00e9j\u00e0 inscrite"));
		assertEquals("00", patient(nam).getDisabilityCode3().getCode2chifres());
	}

	@Test
	public void importAddsThePatientsTheInsurerListsAndDropsTheOthersThenFilesAreBrowsed() throws Exception {
		String namNew = "HRTM" + RUN;
		// The insurer lists the new NAM for GMF A. The local patient is marked registered there
		// but was never sent, so the import counts one added and one removed.
		registerElsewhere(namNew);
		String namLocal = newPatient("hr38", "N", IMPORT_PROF, gmfA.getNoEtablGMF());
		Patient local = patient(namLocal);
		local.setIsInscritGMF(2);
		local.setLieuSuivi("C~" + gmfA.getNoEtablGMF());
		BasePatientDAO.getInstance().update(local);

		Map<String, Object> getInscr = getInscr(gmfA.getNoEtablGMF());
		MultiStatus imported = (MultiStatus) post("b2b_getInscr/post", "hr38", getInscr);
		assertTrue(imported.getMessage(), imported.getMessage().contains("Ajout\u00e9s: 1") && imported.getMessage().contains("Retir\u00e9s: 1"));
		Patient added = patient(namNew);
		assertEquals(Integer.valueOf(2), added.getIsInscritGMF());
		assertEquals("C~" + gmfA.getNoEtablGMF(), added.getLieuSuivi());
		// The imported code "04" comes from codCarSant 4 in registerElsewhere.
		assertEquals("04", added.getDisabilityCode1().getCode2chifres());
		assertEquals(Integer.valueOf(0), patient(namLocal).getIsInscritGMF());

		// The import leaves one file listed for the establishment, and its text holds the added
		// NAM.
		String[] files = (String[]) data(call("b2b_inscrClient/search", "u", "hr38", "k", gmfA.getNoEtablGMF()));
		assertEquals(1, files.length);
		Status file = (Status) data(call("b2b_inscrClient/get", "u", "hr38", "c", files[0]));
		assertTrue(((String) file.getData()).contains(namNew));

		// The same request for an establishment with no GMF gives a WARNING.
		getInscr.put("noEtab", "00001");
		assertEquals(Severity.WARNING, ((Status) post("b2b_getInscr/post", "hr38", getInscr)).getSeverity());
	}

	@Test
	public void aVulnerabilityClearedOnThePageIsNotSentWithTheRegistration() throws Exception {
		String nam = newPatient("hr34v", "V", PROF, gmfA.getNoEtablGMF());
		Patient p = patient(nam);
		// The patient is stored with code 5, but the page sends every slot as "00". After
		// registering, the first slot is stored as "00".
		p.setDisabilityCode1(XDisabilityCode.fromCode(5));
		p.setDisabilityDate(ca.ralvivio.controls.DateUtil.ctod("2026-03-01"));
		BasePatientDAO.getInstance().update(p);
		PatientData pd = b2bData("hr34v");
		pd.b2bPatientData.situSant = situSant("00", null, "00", null, "00", null);
		assertEquals(Severity.OK, post("b2b_transmettreInscription/post", "hr34v", pd).getSeverity());
		assertEquals("00", patient(nam).getDisabilityCode1().getCode2chifres());
	}

	@Test
	public void aRegistrationWithoutFollowUpPlaceIsImportedForAPatientWithOne() throws Exception {
		String nam = newPatient("hr38f", "P", IMPORT_PROF, gmfB.getNoEtablGMF());
		post("b2b_transmettreInscription/post", "hr38f", b2bData("hr38f"));
		// The follow-up place is removed with the insurer but set again locally. The import
		// reports one patient modified and no importPatient error.
		post("b2b_supprimerLieuSuivi/post", "hr38f", b2bData("hr38f"));
		Patient p = patient(nam);
		p.setLieuSuivi("C~" + gmfB.getNoEtablGMF());
		BasePatientDAO.getInstance().update(p);
		MultiStatus imported = (MultiStatus) post("b2b_getInscr/post", "hr38f", getInscr(gmfB.getNoEtablGMF()));
		assertFalse(imported.getMessage(), imported.getMessage().contains("Erreur importPatient"));
		assertTrue(imported.getMessage(), imported.getMessage().contains("Modifi\u00e9s: 1"));
	}

	/** The import request the page posts for this establishment and the imports' professional. */
	private static Map<String, Object> getInscr(String noEtab) {
		Map<String, Object> getInscr = new HashMap<String, Object>();
		getInscr.put("noEtab", noEtab);
		// Only the imports' professional is listed, so only its registrations are imported.
		getInscr.put("profs", Arrays.asList(IMPORT_PROF));
		return getInscr;
	}

	/** The GMF of a new establishment of this run, saved as the GMF settings page does. */
	private static Gmf newGmf(String letter) {
		Gmf gmf = new Gmf();
		String etab;
		do {
			// 70000 plus 0 to 29999 gives 70000 to 99999. The number is drawn again while a GMF
			// already uses it.
			etab = String.valueOf(70000 + (int) (Math.random() * 30000));
		} while (GmfPlugin.getDefault().getGmf(true, etab) != null);
		gmf.setNoEtablGMF(etab);
		gmf.setNoGMF("HG" + letter + RUN);
		gmf.setIdUserGMF("HRU" + RUN);
		gmf.setIdMachineGMF("HRM" + RUN + letter);
		gmf.setPasswordMachineGMF("pw" + letter);
		GmfPlugin.getDefault().saveGmf(gmf);
		return gmf;
	}

	private static Map<String, Object> newProf(String noProf, String lastName, int treating) {
		Map<String, Object> prof = new HashMap<String, Object>();
		prof.put("noProf", noProf);
		// Every professional made here has type 1; only the treating flag varies.
		prof.put("type", 1);
		prof.put("firstName", "Test");
		prof.put("lastName", lastName);
		prof.put("isProfTx", treating);
		return prof;
	}

	private static Map<String, Object> patientForm(String letter, String noProf) {
		Map<String, Object> form = new HashMap<String, Object>();
		form.put("ln", "Hregtest");
		form.put("fn", "Pat" + letter);
		form.put("gender", "F");
		// This is the NAM newPatient returns. Each test uses its own letter, so its patient is
		// distinct within the run.
		form.put("hin", "HRT" + letter + RUN);
		form.put("bds", "1971-03-04");
		form.put("txProfN", noProf);
		return form;
	}

	/** A patient of noProf made by the patient form, current on uid, with the follow-up place etab; its NAM. */
	private static String newPatient(String uid, String letter, String noProf, String etab) throws Exception {
		post("editpatient/post", uid, patientForm(letter, noProf));
		Map<String, Object> etabl = new HashMap<String, Object>();
		etabl.put("noSelectedEtab", etab);
		Map<String, Object> lieu = new HashMap<String, Object>();
		lieu.put("typLocEtab", "C");
		lieu.put("etab", etabl);
		// The current place is set after the form post, as establishment type C on etab, so
		// b2bData/get reads that place.
		SyraTestHost.post("currentvalue/post", uid, "currentLieu", lieu);
		return "HRT" + letter + RUN;
	}

	/** Registered in GMF A with the imports' professional by another program: the registration library called directly. */
	private static void registerElsewhere(String nam) {
		InscriptionCriteria c = new InscriptionCriteria();
		c.client = new Clien2();
		c.client.nam = nam;
		c.client.firstName = "Patm";
		c.client.lastName = "Hregtest";
		c.client.sex = "M";
		c.client.birthdate = LocalDate.fromCalendar(ca.ralvivio.controls.DateUtil.ctod("1980-02-02"));
		c.codContxUtil = Domains.CodContxUtil.Inscription;
		c.datPrisEfet = LocalDate.today();
		c.noGmf = gmfA.getNoGMF();
		// The insurer gets the first six digits of the number.
		c.treatingProfessionnalNo = IMPORT_PROF.substring(0, 6);
		LieuSuiv2 lieu = new LieuSuiv2();
		// The establishment number is sent as an integer.
		lieu.cod = Integer.parseInt(gmfA.getNoEtablGMF());
		lieu.datDeb = LocalDate.today();
		c.lieuSuivi = Arrays.asList(lieu);
		SituSant2 vuln = new SituSant2();
		vuln.codCarSant = 4;
		vuln.datDebSituSant = LocalDate.today();
		c.situSante = Arrays.asList(vuln);
		B2BServiceConfiguration conf = new B2BServiceConfiguration();
		conf.endpointAddress = InscriptionService.getEndpoint(false);
		// The call authenticates with GMF A's machine credentials.
		conf.username = gmfA.getIdMachineGMF();
		conf.password = gmfA.getPasswordMachineGMF();
		// The registration must succeed, or the import test has nothing to add.
		assertTrue(new Inscription2(conf, gmfA.getIdUserGMF()).transmettreInscription(c).getResult().success);
	}

	private static ArrayList<B2bSituSant> situSant(String... codesAndDates) {
		ArrayList<B2bSituSant> list = new ArrayList<B2bSituSant>();
		// The arguments are read as code/date pairs; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < codesAndDates.length; i += 2) {
			B2bSituSant s = new B2bSituSant();
			s.c = codesAndDates[i];
			s.dd = codesAndDates[i + 1];
			list.add(s);
		}
		return list;
	}

	private static PatientData b2bData(String uid) throws Exception {
		return (PatientData) data(call("b2bData/get", "u", uid));
	}

	private static Patient patient(String nam) {
		return BasePatientDAO.getInstance().findByHealthInsuranceNumber(nam);
	}

	/** The GMF of that id as gmfs/get lists it (JSON), or "". */
	private static String listed(Integer id) throws Exception {
		@SuppressWarnings("unchecked")
		List<CGmf> gmfs = (List<CGmf>) ((Status) data(call("gmfs/get", "u", "hr32"))).getData();
		// Only the first GMF with that id is turned into JSON; "" means none.
		return gmfs.stream().filter(g -> g.id.equals(id)).map(GSON::toJson).findFirst().orElse("");
	}

	/**
	 * Calls with a PatientData argument pick this overload at compile time and get a MultiStatus.
	 * Any other payload uses the Object overload below.
	 */
	private static MultiStatus post(String action, String uid, PatientData pd) throws Exception {
		return (MultiStatus) SyraTestHost.post(action, uid, "x", pd);
	}

	private static Object post(String action, String uid, Object payload) throws Exception {
		return SyraTestHost.post(action, uid, "x", payload);
	}
}
