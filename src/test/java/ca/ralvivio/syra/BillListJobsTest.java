/*
 * Checks the bill list and its reports against bills made in this run. Saved bills must show in
 * the list with their tags, reopen with their line and patient, and be deleted and restored
 * through is_deleted. Edits to a list row must reach dem_for_liste. A sent bill must show in the
 * printed list, the summary, the two service reports and the billing report. One patient, created
 * once in start under hb18, is shared by both tests, which use separate uids.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.BillPage.await;
import static ca.ralvivio.syra.BillPage.newBill;
import static ca.ralvivio.syra.BillPage.omni;
import static ca.ralvivio.syra.BillPage.open;
import static ca.ralvivio.syra.SyraTestHost.post;
import static ca.ralvivio.syra.BillPage.save;
import static ca.ralvivio.syra.BillPage.sendBill;
import static ca.ralvivio.syra.BillPage.value;
import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ca.ralvivio.syra.models.CArchivedBill;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CSummaryBill;

/** The bill list (open, delete, restore, row values) and its prints and billing reports. */
public class BillListJobsTest {

	/**
	 * Service date two days back.
	 */
	private static final LocalDate DAY = LocalDate.now().minusDays(2);
	/**
	 * The patient JSON from start, reused by both tests.
	 */
	private static String patient;

	@BeforeClass
	public static void start() throws Exception {
		BillPage.start();
		open("hb18", omni);
		patient = BillPage.patient("hb18", BillPage.nam('L'), "");
	}

	@Test
	public void theListOpensDeletesRestoresAndMarksBills() throws Exception {
		// Maps each saved row id to the code of its only line, to compare after reopening.
		Map<Integer, Integer> tags = new HashMap<Integer, Integer>();
		for (int code : new int[] { 8857, 8858 }) {
			save("hb18", newBill("hb18", patient, code, DAY), patient, "");
			tags.put(await("hb18", "saveBillType", "\"OK\"").getAsJsonObject("data").getAsJsonArray("data").get(1).getAsInt(), code);
		}
		// Asking for the list pushes currDemListeType. Its rows pair each database id with the tag
		// that later calls use to address a bill.
		post("demliste/post", "hb18", "x", "{\"dateFrom\":\"" + LocalDate.now() + "\",\"idIntvn\":\"" + omni[1] + "\"}");
		Map<Integer, Integer> tagOfId = new HashMap<Integer, Integer>();
		for (JsonElement row : await("hb18", "currDemListeType", null).getAsJsonArray("data")) {
			tagOfId.put(row.getAsJsonObject().get("id").getAsInt(), row.getAsJsonObject().get("tag").getAsInt());
		}
		// Both new rows must be in the list, whatever else the list holds.
		assertTrue(tagOfId.keySet().containsAll(tags.keySet()));

		for (Map.Entry<Integer, Integer> bill : tags.entrySet()) {
			post("bill/post", "hb18", "x", tagOfId.get(bill.getKey()));
			JsonObject serv = await("hb18", "currDemPaimtType", null).getAsJsonObject("data").getAsJsonObject("serv");
			JsonObject line = serv.getAsJsonObject("mapTempLigneFact").getAsJsonObject("1");
			assertEquals(bill.getValue().intValue(), line.getAsJsonObject("codFact").get("c").getAsInt());
			assertEquals(DAY.toString(), line.get("dateServ").getAsString());
			assertTrue(serv.getAsJsonObject("mapTempPatients").toString().contains(BillPage.nam('L')));
		}

		// Whichever row the HashMap gives first is deleted and then restored. The deleteBillType
		// message must mention its tag.
		int id = tags.keySet().iterator().next();
		post("delete_bill/post", "hb18", "x", tagOfId.get(id));
		assertTrue(await("hb18", "deleteBillType", "\"OK\"").toString().contains(String.valueOf(tagOfId.get(id))));
		// Deleting sets is_deleted to 1 and keeps the row, so restoring can set it back to 0.
		assertEquals(1, value("select is_deleted from dem_for_liste where id = :a", id));
		post("restore_bill/post", "hb18", "x", tagOfId.get(id));
		await("hb18", "restoreBillType", "\"OK\"");
		assertEquals(0, value("select is_deleted from dem_for_liste where id = :a", id));

		post("bill/post", "hb18", "x", tagOfId.get(id));
		// Each call sets one value on the current row. mm is sent twice, 1 then oui, and
		// manual_mode reads 1 afterwards.
		for (String[] kv : new String[][] { { "np", "à revoir" }, { "mm", "1" }, { "mm", "oui" }, { "ready", "0" }, { "ii", "100000" } }) {
			call("setCurrentDemForListeVal/" + kv[0], "u", "hb18", "v", kv[1]);
		}
		assertEquals("à revoir", value("select note_pers from dem_for_liste where id = :a", id));
		assertEquals(1, value("select manual_mode from dem_for_liste where id = :a", id));
		assertEquals(0, value("select ready from dem_for_liste where id = :a", id));
		assertEquals("100000", value("select id_intvn from dem_for_liste where id = :a", id));
		// A number that matches no professional leaves id_prof null. Setting the run's
		// professional number fills id_prof with its id.
		assertNull(value("select id_prof from dem_for_liste where id = :a", id));
		call("setCurrentDemForListeVal/ii", "u", "hb18", "v", omni[1]);
		assertEquals(Integer.valueOf(omni[0]), value("select id_prof from dem_for_liste where id = :a", id));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void printsAndReportsShowTheSentBills() throws Exception {
		open("hb21", omni);
		// hb21 sends its own 8858 bill for the shared patient.
		JsonObject sent = sendBill("hb21", patient, 8858, DAY);
		post("demliste/post", "hb21", "x", "{\"dateFrom\":\"" + LocalDate.now() + "\",\"idIntvn\":\"" + omni[1] + "\"}");
		await("hb21", "currDemListeType", null);

		// The print is grouped by professional number. A bill whose first receipt number equals
		// the sent row's noRfp must be in it.
		TreeMap<String, TreeSet<CDemPaimt>> print = (TreeMap<String, TreeSet<CDemPaimt>>) data(call("demListeToPrint/get", "u", "hb21"));
		assertTrue(print.get(omni[1]).stream().anyMatch(b -> b.recev != null && !b.recev.listeFactRecev.isEmpty()
				&& sent.get("noRfp").getAsLong() == b.recev.listeFactRecev.get(0).idFactRamqRecev.noFactRamq.longValue()));
		TreeMap<String, TreeMap<String, TreeSet<CSummaryBill>>> summary = (TreeMap<String, TreeMap<String, TreeSet<CSummaryBill>>>) data(
				call("demListeSummaryToPrint/get", "u", "hb21"));
		// The summary is keyed by professional number, then by that number joined with
		// establishment 10001. An entry for DAY must total at least 42.10.
		assertTrue(summary.get(omni[1]).get(omni[1] + "10001").stream().anyMatch(s -> s.ds.equals(DAY.toString()) && s.mprl.doubleValue() >= 42.10));

		String d = DAY.toString(), f = LocalDate.now().toString();
		// Both service reports, from DAY to today, must list an act for the patient whose code
		// includes 8858.
		for (String report : new String[] { "somm_serv/get", "somm_serv_nam/get" }) {
			CArchivedBill[] acts = (CArchivedBill[]) data(call(report, "u", "hb21", "d", d, "f", f));
			assertTrue(report, Arrays.stream(acts).anyMatch(a -> BillPage.nam('L').equals(a.nam) && a.cod.contains("8858")));
		}
		// somm_fact runs over today only, with e set to 1. It must include the sent bill by its
		// noRfp, with fees of exactly 42.10.
		CArchivedBill[] created = (CArchivedBill[]) data(call("somm_fact/get", "u", "hb21", "d", f, "f", f, "e", "1"));
		assertTrue(Arrays.stream(created).anyMatch(a -> sent.get("noRfp").getAsLong() == a.id.longValue() && a.hon.doubleValue() == 42.10));
	}
}
