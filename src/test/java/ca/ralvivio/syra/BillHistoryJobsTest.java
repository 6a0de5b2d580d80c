/*
 * Drives the bill page through the BillPage helpers against the live plug-in and database, and
 * checks three things. A sent bill must show up in the patient's billing history, and the last
 * admission must give back its entry date. A specialist's ceiling must refuse a repeated act and
 * name the replacement code. The ceiling-rule string must be read per speciality and code group.
 * Each test opens the page under its own uid, and await keeps unread messages per uid, so one test
 * never picks up another's pushed messages.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.BillPage.await;
import static ca.ralvivio.syra.BillPage.newBill;
import static ca.ralvivio.syra.BillPage.omni;
import static ca.ralvivio.syra.BillPage.open;
import static ca.ralvivio.syra.SyraTestHost.post;
import static ca.ralvivio.syra.BillPage.save;
import static ca.ralvivio.syra.BillPage.sendBill;
import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.syra.controller.SyraPrefAndXmlDataController;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.ReglePlafonnement;

/** A patient's billing history, last admission and ceilings, and the ceiling rules a bill is checked against. */
public class BillHistoryJobsTest {

	/**
	 * Yesterday, used as the service date; the ceiling test places its earlier act twenty days
	 * before it.
	 */
	private static final LocalDate DAY = LocalDate.now().minusDays(1);

	@BeforeClass
	public static void start() throws Exception {
		// The work is done on the first call only, guarded by BillPage's started flag, so each
		// test class may call it.
		BillPage.start();
	}

	@Test
	public void historyAndLastAdmissionOfAPatient() throws Exception {
		// Opens the page as the run's professional at establishment 10001, the value every call
		// below passes as e.
		open("hb20", omni);
		// The admission entry date, nine days back, goes into the patient JSON as datEntree so
		// that last_date_entree can return it; it is earlier than DAY.
		String entry = LocalDate.now().minusDays(9).toString();
		String patient = BillPage.patient("hb20", BillPage.nam('H'), ",\"datEntree\":\"" + entry + "\"");
		// sendBill turns auto-send on, saves and sends a one-line bill, waits for its sent row,
		// then turns auto-send off again.
		sendBill("hb20", patient, 8857, DAY);

		// The post itself replies 1; the history arrives later as a pushed histFacturationType
		// message, which is why it is awaited.
		assertEquals(1, post("historic_bill/post", "hb20", "x", null));
		String history = await("hb20", "histFacturationType", null).toString();
		// The history must hold the sent line, with its service date as ds and its code as cod;
		// the message text is the failure message, so a mismatch shows what arrived.
		assertTrue(history, history.contains("\"ds\":\"" + DAY + "\"") && history.contains("\"cod\":\"8857\""));
		assertStatus(IStatus.Severity.OK, entry, call("last_date_entree/get", "u", "hb20", "e", "10001"));
		// An establishment that is not 10001 gives ERROR with an empty message, not the entry
		// date.
		assertStatus(IStatus.Severity.ERROR, "", call("last_date_entree/get", "u", "hb20", "e", "99999"));
		// Without a code parameter, the ceiling check answers ERROR with an empty message.
		assertStatus(IStatus.Severity.ERROR, "", call("valid_plafon/get", "u", "hb20", "e", "10001"));
		// With code 8857 and the extra g parameter, the check answers WARNING with the message
		// Code non permis.
		assertStatus(IStatus.Severity.WARNING, "Code non permis", call("valid_plafon/get", "u", "hb20", "c", "8857", "e", "10001", "g", "1"));
	}

	@Test
	public void aSpecialistsCeilingRefusesTheSecondActAndNamesItsReplacement() throws Exception {
		// Speciality 006 is inserted only when absent, so reruns against the same database add no
		// second row; the professional below refers to it.
		DossierHibernatePlugin.inTransaction(s -> s.createSQLQuery(
				"insert into speciality (code, description) select :a, 'Chirurgie' where not exists (select 1 from speciality where code = :a)")
				.setParameter("a", "006").executeUpdate());
		// A second professional of this run, with type 2 and speciality 006; its number starts
		// with 29 and carries the run suffix.
		open("hb20s", BillPage.professional("29" + BillPage.RUN, 2, "006"));
		String patient = BillPage.patient("hb20s", BillPage.nam('S'), "");
		// The first 9160 act, sent twenty days before DAY, pays 81.35 and is the earlier act the
		// ceiling counts.
		assertEquals(81.35, sendBill("hb20s", patient, 9160, DAY.minusDays(20)).get("hon").getAsDouble(), 0.001);

		// Saving a second 9160 on DAY replies 1; the refusal comes as a validReglePlafBillType
		// message.
		assertEquals(1, save("hb20s", newBill("hb20s", patient, 9160, DAY), patient, ""));
		String refused = await("hb20s", "validReglePlafBillType", null).toString();
		// The refusal must name 9150 as codeRechange and cite the date of the earlier act.
		assertTrue(refused, refused.contains("\"codeRechange\":9150") && refused.contains(DAY.minusDays(20).toString()));
		// Asked directly, the check for 9160 answers INFO and carries the replacement 9150 as its
		// data, while 9150 itself passes with OK.
		Status plafond = (Status) data(call("valid_plafon/get", "u", "hb20s", "c", "9160", "e", "10001"));
		assertEquals(IStatus.Severity.INFO, plafond.getSeverity());
		assertEquals(9150, plafond.getData());
		assertStatus(IStatus.Severity.OK, "", call("valid_plafon/get", "u", "hb20s", "c", "9150", "e", "10001"));

		// plaf_bill must leave the ceiling bill on the current patient, where mmPlafBill, keyed by
		// code, lists a 9160 act first.
		assertEquals(1, post("plaf_bill/post", "hb20s", "x", null));
		assertEquals("9160", currentPatient("hb20s").mmPlafBill.get("9160").get(0).cod);
	}

	@Test
	public void ceilingRulesAreReadForEachSpecialityAndCodeGroup() {
		// The assertions below fix how this string is read: 992.1 is reached from 992, two rules
		// apply to 992.1 with 9302, and 991 with 9303 has a rule without replacement.
		SyraPrefAndXmlDataController.putCodNewCodPlaf("991|992.1:30j-2-1075|1076;1a-1:9301|9302-9300;9303");
		assertEquals(Set.of("992.1"), SyraPrefAndXmlDataController.getSetSpec("992"));
		// Lookup keys join the speciality and the code with a tilde.
		List<ReglePlafonnement> rules = SyraPrefAndXmlDataController.getListReglePlafonnement("992.1~9302");
		assertEquals(2, rules.size());
		ReglePlafonnement days = rules.get(0);
		// First rule: duration 30, 2 permitted, replacement 9300, context elements 1075 and 1076,
		// code group 9301 and 9302.
		assertEquals(Arrays.asList(30, 2, 9300), Arrays.asList(days.getDuree(), days.getMaxPermis(), days.getCodeRechange()));
		assertEquals(Set.of(1075, 1076), days.getElmCtx());
		assertEquals(Set.of(9301, 9302), days.getGroupeDeCode());
		// Second rule: duration 1 and 1 permitted.
		assertEquals(Arrays.asList(1, 1), Arrays.asList(rules.get(1).getDuree(), rules.get(1).getMaxPermis()));
		// For speciality 991 and code 9303, the first rule has no replacement code, so
		// getCodeRechange is null.
		assertNull(SyraPrefAndXmlDataController.getListReglePlafonnement("991~9303").get(0).getCodeRechange());
	}

	/**
	 * Unwraps the result's data as a Status and checks severity and exact message; an expected
	 * empty string needs an empty message, since null would fail.
	 */
	private static void assertStatus(IStatus.Severity severity, String message, ActionResult result) {
		Status status = (Status) data(result);
		assertEquals(severity, status.getSeverity());
		assertEquals(message, status.getMessage());
	}

	@SuppressWarnings("unchecked")
	private static CPatient currentPatient(String uid) throws Exception {
		Field containers = SyraPrefAndXmlDataController.class.getDeclaredField("mapDemContainer");
		containers.setAccessible(true);
		return ((Map<String, CDemContainer>) containers.get(SyraPlugin.syraController)).get(uid).getCurrentPatient();
	}
}
