/*
 * Checks the life of a bill through the page's calls. A bill built line by line, with one line
 * removed, must be saved with its external number and only its kept line, and a copy must get a
 * new number and a new row. A bill with no service line must be refused. A sent bill must be
 * modified, with new fees, and another sent bill must be cancelled. Replies come either straight
 * from a call or as messages pushed to each test's uid and picked up with await. Database columns
 * are read back with value.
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
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonObject;

import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CLigneTypServMdcal;

/** A bill composed line by line, saved, modified once sent, and cancelled. */
public class BillJobsTest {

	/**
	 * Service date three days back.
	 */
	private static final LocalDate DAY = LocalDate.now().minusDays(3);

	@BeforeClass
	public static void start() throws Exception {
		BillPage.start();
	}

	@Test
	public void billsComposedLineByLineReachTheDatabaseWithTheirNumber() throws Exception {
		open("hb15", omni);
		String patient = BillPage.patient("hb15", BillPage.nam('A'), "");
		// newBill returns the external number and leaves the bill current, with 8857 on its first
		// line.
		String no = newBill("hb15", patient, 8857, DAY);
		// getNew adds a line with code 56 and returns it. The line is removed at once, so the
		// saved claim must not hold ¦56¦.
		CLigneTypServMdcal added = (CLigneTypServMdcal) data(call("ligneServMdcal/getNew", "u", "hb15", "a", "1", "r", "2", "c", "56"));
		assertEquals(56, added.codFact.c.intValue());
		post("removeLigneServMdcalFromLst/post", "hb15", "x", added.noLigne);
		post("ligneServMdcalRole/post", "hb15", "x", 1);
		post("ligneServMdcal/post", "hb15", "x", 99);
		assertTrue(await("hb15", "mustSetCurrentCLigneServMdcalType", null).toString().contains("WARNING"));

		// A save that succeeds replies an empty array, while a refused one replies 1. The new
		// row's id is the second entry of the data array in the OK saveBillType message.
		assertArrayEquals(new Object[0], (Object[]) save("hb15", no, patient, ""));
		int id = await("hb15", "saveBillType", "\"OK\"").getAsJsonObject("data").getAsJsonArray("data").get(1).getAsInt();
		// The row's no_ext must be the external number newBill returned.
		assertEquals(Integer.valueOf(no), value("select no_ext from dem_for_liste where id = :a", id));
		// The stored claim is ¦-separated text holding the service date, the code 8857 and the
		// patient's number; ¦56¦ would match only a field that is exactly 56.
		String claim = (String) value("select dem_paimt[1] from dem_for_liste where id = :a", id);
		assertTrue(claim, claim.contains("¦" + DAY + "¦") && claim.contains("8857") && claim.contains(BillPage.nam('A')));
		assertFalse(claim, claim.contains("¦56¦"));

		// The copy of the current bill must get a new external number, and saving it must make a
		// second row that still carries 8857.
		CDemPaimt copy = (CDemPaimt) data(call("demPaimt/getCopy", "u", "hb15", "t", "1"));
		assertNotEquals(no, copy.cNoDemExt);
		save("hb15", copy.cNoDemExt, patient, "");
		int copyId = await("hb15", "saveBillType", "\"OK\"").getAsJsonObject("data").getAsJsonArray("data").get(1).getAsInt();
		assertNotEquals(id, copyId);
		assertTrue(((String) value("select dem_paimt[1] from dem_for_liste where id = :a", copyId)).contains("8857"));
	}

	@Test
	public void aNewLineGivenACodeGetsItsBillingCode() throws Exception {
		open("hb15c", omni);
		newBill("hb15c", BillPage.patient("hb15c", BillPage.nam('D'), ""), 8857, DAY);
		// Given only a code, without the a and r parameters used above, the new line still gets 56
		// as its billing code.
		CLigneTypServMdcal line = (CLigneTypServMdcal) data(call("ligneServMdcal/getNew", "u", "hb15c", "c", "56"));
		assertEquals(56, line.codFact.c.intValue());
	}

	@Test
	public void onlyTheSecondMondayOfOctoberIsThanksgiving() {
		// 8 October 2018 is the second Monday of October and counts; 15 October, the third Monday,
		// does not. The arguments are day, month, year.
		assertTrue(CLigneTypServMdcal.isFinSemOuFerie(null, ca.ralvivio.ofys.util.date.LocalDate.from(8, 10, 2018)));
		assertFalse(CLigneTypServMdcal.isFinSemOuFerie(null, ca.ralvivio.ofys.util.date.LocalDate.from(15, 10, 2018)));
	}

	@Test
	public void aBillWithoutAServiceLineIsRefused() throws Exception {
		open("hb15e", omni);
		String patient = BillPage.patient("hb15e", BillPage.nam('B'), "");
		// getNew gives a bill with no line. Saving it replies 1, and the ERROR must ask for at
		// least one service line.
		String no = ((CDemPaimt) data(call("demPaimt/getNew", "u", "hb15e"))).cNoDemExt;
		assertEquals(1, save("hb15e", no, patient, ""));
		assertTrue(await("hb15e", "saveBillType", "ERROR").toString().contains("au moins une ligne de service"));
	}

	@Test
	public void aSentBillIsModifiedThenAnotherIsCancelled() throws Exception {
		open("hb16", omni);
		String patient = BillPage.patient("hb16", BillPage.nam('C'), "");
		JsonObject sent = sendBill("hb16", patient, 8858, DAY);
		// 8858 sent alone pays 42.10.
		assertEquals(42.10, sent.get("hon").getAsDouble(), 0.001);
		// The reopened bill's receipt gives noFactExt and idFactRamqRecev, which the modification
		// below sends as demModif.
		JsonObject recev = reopen("hb16", sent);
		post("ligneServMdcal/post", "hb16", "x", 1);
		post("ligneServMdcalCode/post", "hb16", "x", "{\"c\":8857}");
		// Auto-send is on before the save, so the modified bill is sent and arrives with dt 5.
		call("setdefaut/get", "u", "hb16", "k", "autoSend", "v", "true");
		save("hb16", recev.get("noFactExt").getAsString(), patient,
				",\"demModif\":{\"cNoDemExt\":\"" + recev.get("noFactExt").getAsString() + "\",\"idFact\":" + recev.get("idFactRamqRecev") + "}");
		await("hb16", "saveBillType", "\"OK\"");
		JsonObject modified = await("hb16", "sendDemListePrgType", "\"dt\":5").getAsJsonObject("data");
		// After the switch to 8857, the modified bill pays 19.85.
		assertEquals(19.85, modified.get("hon").getAsDouble(), 0.001);

		JsonObject other = sendBill("hb16", patient, 8857, DAY);
		JsonObject fact = reopen("hb16", other);
		// The cancellation names the requester by type 1 and the run professional's number.
		String annu = "{\"cNoDemExt\":\"" + fact.get("noFactExt").getAsString() + "\",\"cDemdr\":{\"typIdIntvn\":\"1\",\"idIntvn\":\"" + omni[1] + "\"}";
		// Without idFact, the cancellation replies 1 and pushes an ERROR with Erreur de
		// validation.
		assertEquals(1, post("annu_bill/post", "hb16", "x", annu + "}"));
		assertTrue(await("hb16", "saveBillType", "ERROR").toString().contains("Erreur de validation"));
		call("setdefaut/get", "u", "hb16", "k", "autoSend", "v", "true");
		// With idFact added, the retry replies an empty array.
		assertArrayEquals(new Object[0], (Object[]) post("annu_bill/post", "hb16", "x", annu + ",\"idFact\":" + fact.get("idFactRamqRecev") + "}"));
		JsonObject cancelled = await("hb16", "sendDemListePrgType", "\"dt\":6").getAsJsonObject("data");
		// Auto-send is turned off before the assertions, so it ends off even when one of them
		// fails.
		call("setdefaut/get", "u", "hb16", "k", "autoSend", "v", "false");
		// The cancelled bill is reported with sr 1, and its row's dem_type becomes 6.
		assertEquals(1, cancelled.get("sr").getAsInt());
		assertEquals(6, value("select dem_type from dem_for_liste where id = :a", other.get("id").getAsInt()));
	}

	/** Opens a sent bill from the list as the page does: the insurer's receipt of its bill. */
	private static JsonObject reopen(String uid, JsonObject sent) throws Exception {
		// The tag picks the list row. The bill comes back as a pushed currDemPaimtType message,
		// whose recev part holds the receipts; the first one is returned.
		post("bill/post", uid, "x", sent.get("tag").getAsInt());
		return await(uid, "currDemPaimtType", null).getAsJsonObject("data").getAsJsonObject("recev").getAsJsonArray("listeFactRecev").get(0)
				.getAsJsonObject();
	}
}
