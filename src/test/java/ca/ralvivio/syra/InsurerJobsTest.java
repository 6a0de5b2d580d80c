/*
 * Covers the plug-in's exchanges with the insurer server and the validation-file server: rule
 * files fetched again at start, help files updated, a machine id issued and its password renewed,
 * bills sent in batch or in real time, payment statements read and saved, and favourite models.
 * The class start calls BillPage.start; the bill tests open a page with open(uid, omni), build
 * patients and bills through BillPage helpers, then read pushed messages with await and database
 * values with value. The private start-up check checkFichierSyraValidVersion is reached by
 * reflection, sometimes after checkValidVersionAt points syravalid.info at another address. Tests
 * that change shared settings or static fields put them back in finally blocks.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.BillPage.await;
import static ca.ralvivio.syra.BillPage.omni;
import static ca.ralvivio.syra.BillPage.open;
import static ca.ralvivio.syra.SyraTestHost.post;
import static ca.ralvivio.syra.BillPage.sendBill;
import static ca.ralvivio.syra.BillPage.value;
import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static ca.ralvivio.syra.SyraTestHost.messages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonObject;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.syra.controller.SyraPrefAndXmlDataController;
import ca.ralvivio.syra.models.CExplPaimt;
import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CProfExplPmt;
import ca.ralvivio.syra.models.CProfessionnalPrefData;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.models.FichierAideData;
import ca.ralvivio.syra.models.PrefCodeDesc;
import ca.ralvivio.syra.query.Versions;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantService;

/**
 * What the plug-in exchanges with the insurer stand-in and its validation-file server,
 * through the bill page of the bill tests (its machine id, professional and patients).
 */
public class InsurerJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		BillPage.start();
	}

	@Test
	public void ruleFilesBehindTheServerAreFetchedAgain() throws Exception {
		// Deleting the rule's version row and overwriting its stored value make the check treat
		// the file as never fetched, so it must download it again.
		DossierHibernatePlugin.inTransaction(s -> s.createSQLQuery("delete from public.syra_valid_version where atype = :a")
				.setParameter("a", "syra_sect_not_in").executeUpdate());
		DossierHibernatePlugin.inTransaction(s -> s.createSQLQuery("update public.syra_needs set avalue = '1:1' where atype = :a")
				.setParameter("a", "sect_not_in").executeUpdate());
		Method check = SyraPlugin.class.getDeclaredMethod("checkFichierSyraValidVersion");
		check.setAccessible(true);
		check.invoke(SyraPlugin.getDefault());
		// After the check the version row is back at 1 and the rule holds the server's content
		// instead of the value written above.
		assertEquals(1, value("select aversion from public.syra_valid_version where atype = :a", "syra_sect_not_in"));
		assertEquals("8857:3~9116:2", value("select avalue from public.syra_needs where atype = :a", "sect_not_in"));
		// Before the validation files' first import the diagnostic codes are null; the rules after this one still load.
		SyraPrefAndXmlDataController.putMajorationDx("007:401.9,250.0-250.1", null);
	}

	@Test
	public void aRuleFileThatCannotBeReadIsFetchedAgain() throws Exception {
		// A temporary folder holds a version list naming syra_add_code at version 9 and a rule
		// file with nothing but a comment line.
		File dir = Files.createTempDirectory("valid").toFile();
		Files.writeString(new File(dir, "syra_valid.txt").toPath(), "syra_add_code=9\n");
		Files.writeString(new File(dir, "syra_add_code.txt").toPath(), "# no rule this time\n");
		checkValidVersionAt(dir.toURI().toString());
		// No version row is recorded for the file that could not be read, so the next check at the
		// server address fetches it and records version 1.
		assertEquals(0, ((Number) value("select count(*) from public.syra_valid_version where atype = :a", "syra_add_code")).intValue());
		checkValidVersionAt(SyraTestHost.insurerUrl + "/valid/");
		assertEquals(1, value("select aversion from public.syra_valid_version where atype = :a", "syra_add_code"));
	}

	@Test
	public void aMalformedValidationAddressIsPassedOver() throws Exception {
		// An address without a scheme must not make the check throw; the test passes when invoke
		// returns.
		checkValidVersionAt("validation.example/valid/");
	}

	/** Runs the start's rule-file check with syravalid.info holding this address, then puts the file back. */
	private static void checkValidVersionAt(String address) throws Exception {
		Path info = new File(LibPlugin.MEDO_PATH, "syravalid.info").toPath();
		// The current address is read first so the finally block writes it back even when the
		// check throws.
		String before = Files.readString(info);
		Method check = SyraPlugin.class.getDeclaredMethod("checkFichierSyraValidVersion");
		check.setAccessible(true);
		try {
			Files.writeString(info, address);
			check.invoke(SyraPlugin.getDefault());
		} finally {
			Files.writeString(info, before);
		}
	}

	@Test
	public void helpFilesOlderThanTheServersAreReplaced() throws Exception {
		// Dating one local help file far in the past makes the server's version count as one
		// available update.
		Versions.propVersion.put("cod_fact_1", "2000-01-01");
		assertEquals(1, data(call("fichiersversions/newavailversion", "u", "hj4")));
		messages("hj4");
		// The update answers INFO at once and finishes later, reported by an
		// updateFichierAideDoneType message whose severity is OK.
		assertEquals(IStatus.Severity.INFO, ((Status) data(call("fichiersversions/update", "u", "hj4"))).getSeverity());
		assertEquals("OK", await("hj4", "updateFichierAideDoneType", null).getAsJsonObject("data").get("severity").getAsString());
		FichierAideData[] files = (FichierAideData[]) data(call("fichiersversions/get", "u", "hj4"));
		// After the update all 11 help files carry the server's date, none remain newer on the
		// server, and a second update answers OK.
		assertEquals(11, files.length);
		assertTrue(Arrays.stream(files).allMatch(f -> "2024-01-02".equals(f.date)));
		assertEquals(0, data(call("fichiersversions/newavailversion", "u", "hj4")));
		assertEquals(IStatus.Severity.OK, ((Status) data(call("fichiersversions/update", "u", "hj4"))).getSeverity());
	}

	@Test
	public void aMachineIdIsIssuedToItsUserThenRenewedWithItsPassword() throws Exception {
		// Draining this uid's messages first keeps await from matching a generIdMachType message
		// left by an earlier post.
		messages("hj5");
		post("generidmach/post", "hj5", "x", "{\"syra_userId\":\"hins\",\"syra_userIdPswd\":\"hins-pw\",\"syra_noAgence\":\"12345\"}");
		// The pushed message nests a second data object holding the new id and password; the id
		// must be stored both in global settings and in the controller's identity.
		JsonObject issued = await("hj5", "generIdMachType", null).getAsJsonObject("data");
		String id = issued.getAsJsonObject("data").get("syra_idMach").getAsString();
		String password = issued.getAsJsonObject("data").get("syra_idMachPswd").getAsString();
		assertEquals(id, settings().get("syra_idMach"));
		assertEquals(id, SyraPlugin.syraController.getIdentSyra().syra_idMach);

		// A wrong user password and a wrong machine password are both refused, and neither changes
		// the stored id or password.
		post("generidmach/post", "hj5", "x", "{\"syra_userId\":\"hins\",\"syra_userIdPswd\":\"other\",\"syra_noAgence\":\"12345\"}");
		assertTrue(await("hj5", "generIdMachType", "ERROR").toString().contains("mot de passe invalide"));
		post("actividmach/post", "hj5", "x", "{\"syra_idMach\":\"" + id + "\",\"syra_idMachPswd\":\"wrong\",\"syra_noAgence\":\"12345\"}");
		assertTrue(await("hj5", "renewIdMachPswdType", "ERROR").toString().contains("401"));
		assertEquals(id, settings().get("syra_idMach"));
		assertEquals(password, settings().get("syra_idMachPswd"));

		// With the right password the renewal yields a different password, which replaces the
		// stored one in settings and in the identity.
		post("actividmach/post", "hj5", "x", "{\"syra_idMach\":\"" + id + "\",\"syra_idMachPswd\":\"" + password + "\",\"syra_noAgence\":\"12345\"}");
		String renewed = await("hj5", "renewIdMachPswdType", "OK").getAsJsonObject("data").getAsJsonObject("data").get("syra_idMachPswd")
				.getAsString();
		assertNotEquals(password, renewed);
		assertEquals(renewed, settings().get("syra_idMachPswd"));
		assertEquals(renewed, SyraPlugin.syraController.getIdentSyra().syra_idMachPswd);
	}

	@Test
	public void aReadyBillIsSentAndItsReceiptKept() throws Exception {
		open("hj19", omni);
		// sendBill returns the sent bill's JSON: dt 4, sr 1, a fee of 19.85 for code 8857, and a
		// receipt number noRfp that must match the dem_for_liste row with the bill's id.
		JsonObject sent = sendBill("hj19", BillPage.patient("hj19", BillPage.nam('S'), ""), 8857, LocalDate.now());
		assertEquals(4, sent.get("dt").getAsInt());
		assertEquals(1, sent.get("sr").getAsInt());
		assertEquals(new BigDecimal("19.85"), sent.get("hon").getAsBigDecimal());
		assertEquals(sent.get("noRfp").getAsLong(),
				((Number) value("select no_rfp from dem_for_liste where id = :a", sent.get("id").getAsInt())).longValue());
	}

	@Test
	public void aRespondentWithoutIdIsArchivedWithItsOwnIdentity() throws Exception {
		open("hj19r", omni);
		// A patient with an empty health number and a responding person is saved first, to get the
		// id the bill needs.
		String json = "{\"ln\":\"Hbillsansid\",\"fn\":\"Nouveau\",\"gender\":\"F\",\"bds\":\"2025-01-15\",\"hin\":\"\",\"typIdPerson\":1,"
				+ "\"typePerson\":2,\"typSituConsi\":1,\"adr\":{\"a1\":\"3 rue B\",\"cp\":\"G1A 1A1\"},"
				+ "\"persRepdn\":{\"typPersAutre\":2,\"ln\":\"Hparent\",\"fn\":\"Rita\",\"bds\":\"1950-02-03\",\"gender\":\"M\"}";
		Object id = post("editpatient/post", "hj19r", "p", json + "}");
		// The id and a diagnostic list are added to the same JSON; after sending, the respondent
		// is read back with its own name, birth date and gender.
		String patient = json + ",\"id\":" + id + ",\"lstCTypDiagnMdcal\":[{\"noSeq\":12,\"code\":\"4019\"}]}";
		sendBill("hj19r", patient, 8857, LocalDate.now());
		Object[][] respondents = (Object[][]) data(call("repondant/get", "u", "hj19r"));
		assertArrayEquals(new Object[] { "2", "Hparent", "Rita", "1950-02-03", "M" }, respondents[0]);
	}

	@Test
	public void inRealTimeABillThenItsCancellationAreSent() throws Exception {
		open("hj20", omni);
		String patient = BillPage.patient("hj20", BillPage.nam('T'), "");
		// Real-time sending is a global setting, so the finally block turns it off for the other
		// tests.
		call("setglobaldefaut/get", "u", "hj20", "k", "envoi_tps_reel", "v", "true");
		try {
			BillPage.save("hj20", BillPage.newBill("hj20", patient, 8857, LocalDate.now()), patient, "");
			// Saving sends the bill at once, reported by a sendDemListePrgType message with prg 2;
			// its tag then opens the bill, whose first received bill gives the external number and
			// id that the cancellation needs.
			JsonObject sent = await("hj20", "sendDemListePrgType", "\"prg\":2").getAsJsonObject("data");
			assertEquals(1, sent.get("sr").getAsInt());
			post("bill/post", "hj20", "x", sent.get("tag").getAsInt());
			JsonObject fact = await("hj20", "currDemPaimtType", null).getAsJsonObject("data").getAsJsonObject("recev")
					.getAsJsonArray("listeFactRecev").get(0).getAsJsonObject();
			post("annu_bill/post", "hj20", "x", "{\"cNoDemExt\":\"" + fact.get("noFactExt").getAsString()
					+ "\",\"cDemdr\":{\"typIdIntvn\":\"1\",\"idIntvn\":\"" + omni[1] + "\"},\"idFact\":" + fact.get("idFactRamqRecev") + "}");
			// The cancellation is recognised by dt 6 in the next message of the same type, and
			// must also have sr 1.
			JsonObject cancelled = await("hj20", "sendDemListePrgType", "\"dt\":6").getAsJsonObject("data");
			assertEquals(1, cancelled.get("sr").getAsInt());
		} finally {
			call("setglobaldefaut/get", "u", "hj20", "k", "envoi_tps_reel", "v", "false");
		}
	}

	@Test
	public void aRefusedLoginTurnsAutoSendOff() throws Exception {
		open("hj21", omni);
		String patient = BillPage.patient("hj21", BillPage.nam('U'), "");
		// The shared identity's machine password is replaced with a wrong one so that sending
		// fails at login; the finally block restores it.
		String password = SyraPlugin.syraController.getIdentSyra().syra_idMachPswd;
		SyraPlugin.syraController.getIdentSyra().syra_idMachPswd = "wrong";
		try {
			call("setdefaut/get", "u", "hj21", "k", "autoSend", "v", "true");
			BillPage.save("hj21", BillPage.newBill("hj21", patient, 8857, LocalDate.now()), patient, "");
			// The saved bill's id is element 1 of the saveBillType data array; after the login
			// error and the auto-send-off message its progress_comm value reads 3.
			int id = await("hj21", "saveBillType", null).getAsJsonObject("data").getAsJsonArray("data").get(1).getAsInt();
			assertTrue(await("hj21", "sendErreurMessageType", null).toString().contains("identification"));
			await("hj21", "sendAutoSendOffType", null);
			assertEquals(3, value("select progress_comm from dem_for_liste where id = :a", id));
		} finally {
			SyraPlugin.syraController.getIdentSyra().syra_idMachPswd = password;
		}
	}

	@Test
	public void paymentStatementsComeBackAndPayTheBills() throws Exception {
		open("hj22", omni);
		JsonObject sent = sendBill("hj22", BillPage.patient("hj22", BillPage.nam('V'), ""), 8857, LocalDate.now());
		// The first statement read after the send must succeed; its data array holds the statement
		// at 0, the professionals' lines at 1 and a key at 2.
		Status status = (Status) data(call("fich_expl_new/get", "u", "hj22"));
		assertEquals(status.getMessage(), IStatus.Severity.OK, status.getSeverity());
		Object[] statement = (Object[]) status.getData();
		assertEquals(LocalDate.now().toString(), ((CExplPaimt) statement[0]).datEtatCpt);
		// Searches every professional's bills for the one whose noRq equals the sent receipt
		// number; its mapLine entry 1 and the bill's mnt_pmt must both be 19.85.
		CFactExplPmt paid = Arrays.stream((Object[]) statement[1]).flatMap(p -> ((CProfExplPmt) p).f.stream())
				.filter(f -> f.noRq == sent.get("noRfp").getAsLong()).findFirst().get();
		assertEquals(new BigDecimal("19.85"), paid.mapLine.get(1).mnt);
		assertEquals(new BigDecimal("19.85"), value("select mnt_pmt from dem_for_liste where id = :a", sent.get("id").getAsInt()));

		// The key lists the saved statement under a search for a dot, and reading it again by key
		// gives the same number of professionals.
		String key = (String) statement[2];
		assertTrue(Arrays.asList((String[]) data(call("fich_expl/search", "u", "hj22", "k", "."))).contains(key));
		Object[] again = (Object[]) ((Status) data(call("fich_expl/get", "u", "hj22", "c", key))).getData();
		assertEquals(((Object[]) statement[1]).length, ((Object[]) again[1]).length);

		// Once read the statement is not offered again: the next call is an ERROR whose message
		// contains Aucun état de compte.
		Status none = (Status) data(call("fich_expl_new/get", "u", "hj22"));
		assertEquals(IStatus.Severity.ERROR, none.getSeverity());
		assertTrue(none.getMessage().contains("Aucun état de compte"));
	}

	@Test
	public void aFavouriteModelFillsTheListOfItsKind() throws Exception {
		// Two words find a single model file; getting it gives preference data whose getIdProf
		// value then reads that model's billing favourites.
		CodeDesc[] found = (CodeDesc[]) data(call("fav_model/search", "u", "hj31", "k", "famil cabinet"));
		assertArrayEquals(new String[] {"2_omni_cabinet.txt"}, Arrays.stream(found).map(c -> c.c).toArray());
		int codes = ((CProfessionnalPrefData) data(call("fav_model/get", "u", "hj31", "c", found[0].c))).getIdProf();
		PrefCodeDesc[] fact = (PrefCodeDesc[]) data(call("pref/fact", "u", "hj31", "id", String.valueOf(codes)));
		assertTrue(Arrays.stream(fact).anyMatch(p -> "8857".equals(p.c) && p.p == 'A'));
		// A second model, named directly, must likewise give a diagnostic favourite 4019 under
		// letter A.
		int dx = ((CProfessionnalPrefData) data(call("fav_model/get", "u", "hj31", "c", "1_omni_diagnostics.txt"))).getIdProf();
		PrefCodeDesc[] diag = (PrefCodeDesc[]) data(call("pref/diag", "u", "hj31", "id", String.valueOf(dx)));
		assertTrue(Arrays.stream(diag).anyMatch(p -> "4019".equals(p.c) && p.p == 'A'));
	}

	@Test
	public void aStatementThatCouldNotBeSavedIsAskedAgain() throws Exception {
		open("hj23", omni);
		JsonObject sent = sendBill("hj23", BillPage.patient("hj23", BillPage.nam('W'), ""), 8857, LocalDate.now());
		// The static export folder is pointed inside a regular file so saving the statement fails;
		// the finally block restores it.
		String folder = EchgLotFichExplnSortantService.fmedxHomeExplXml;
		File notAFolder = File.createTempFile("expl", ".txt");
		EchgLotFichExplnSortantService.fmedxHomeExplXml = notAFolder.getPath() + "/expl_xml/";
		try {
			assertEquals(IStatus.Severity.ERROR, ((Status) data(call("fich_expl_new/get", "u", "hj23"))).getSeverity());
		} finally {
			EchgLotFichExplnSortantService.fmedxHomeExplXml = folder;
		}
		// The next call succeeds and records 19.85 on the bill, so the statement was still offered
		// after the failed save.
		Status status = (Status) data(call("fich_expl_new/get", "u", "hj23"));
		assertEquals(status.getMessage(), IStatus.Severity.OK, status.getSeverity());
		assertEquals(new BigDecimal("19.85"), value("select mnt_pmt from dem_for_liste where id = :a", sent.get("id").getAsInt()));
	}

	/**
	 * Global settings are read under the same connection label the plug-in uses.
	 */
	private static SyraGlobalSettings settings() {
		return SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel);
	}
}
