/*
 * Drives the plug-in the way another module of the host would, through the shared Hazelcast queue
 * "billadd" and map "ofys", and checks what reaches the page of a test uid. messages() returns
 * only what was pushed since the previous read. Each test therefore reads once first, which
 * connects the page and drops older pushes, and then polls with waitFor. Both tests share the one
 * host that start() brings up for the class, so each clears or restores the shared state it
 * changes.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.hazelcast.core.IMap;
import com.hazelcast.core.IQueue;

import ca.ralvivio.CacheService;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.ofys.SyraGlobalSettings;

/** Sharing with the host's other modules through Hazelcast (map "ofys", queue "billadd"). */
public class SharingJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.start();
	}

	/** What the page of uid was sent, read until it holds text or the time is up. */
	private static String waitFor(String uid, String text, long millis) throws Exception {
		StringBuilder got = new StringBuilder();
		// Polls every 250 ms until the text appears or the deadline passes. Reads are appended
		// because each one returns only new pushes, so the text may span several reads. Even a
		// read that finds the text has cost at least 250 ms.
		long end = System.currentTimeMillis() + millis;
		while (!got.toString().contains(text) && System.currentTimeMillis() < end) {
			Thread.sleep(250);
			got.append(messages(uid));
		}
		return got.toString();
	}

	private static void post(String action, String uid, String type, String object) throws Exception {
		// The object is spliced in as raw JSON, so callers pass it already quoted. The
		// triple-escaped strings below make "o" a JSON string that holds the object's own JSON
		// text.
		call(action, "jsonData", "{\"u\":\"" + uid + "\",\"t\":\"" + type + "\",\"o\":" + object + "}");
	}

	@Test
	public void aPatientPushedByAnotherModuleFillsTheOpenServiceBill() throws Exception {
		IQueue<Object> billadd = CacheService.getInstance().getQueue("billadd");
		// Leftovers are cleared so that the sizes asserted below, 1 and then 0, count only this
		// test's patient.
		billadd.clear();
		messages("hs1");
		// No bill is open: the patient waits in the queue, and the page is told how many wait.
		call("patient/search", "u", "hs1", "k", "Hsharing");
		billadd.offer("{\"ln\":\"Hsharing\",\"fn\":\"Ann\",\"hin\":\"HSHA80050112\",\"bds\":\"1980-05-01\"}");
		assertTrue(waitFor("hs1", "{\"t\":\"billQueueSize\",\"data\":1}", 30000).contains("billQueueSize\",\"data\":1"));
		// With no bill open, the entry is not taken from the queue.
		assertEquals(1, billadd.size());

		post("currentvalue/post", "hs1", "currentProf", "\"{\\\"id\\\":-7,\\\"noProf\\\":\\\"187099\\\",\\\"type\\\":1}\"");
		post("currentvalue/post", "hs1", "currentLieu", "\"{\\\"typLocEtab\\\":\\\"C\\\"}\"");
		// Once a professional and a place are set, opening a new bill takes the waiting patient.
		// The page then gets it as setCurrentPatient and sees the queue size drop to 0.
		call("demPaimt/getNew", "u", "hs1");
		String pushed = waitFor("hs1", "{\"t\":\"billQueueSize\",\"data\":0}", 30000);
		assertTrue(pushed, pushed.contains("\"t\":\"setCurrentPatient\"") && pushed.contains("\"ln\":\"Hsharing\"")
				&& pushed.contains("\"typSituConsi\":1"));
		assertEquals(0, billadd.size());
	}

	@Test
	public void theOfysMapConnectsThePageUntilSharingIsDeactivated() throws Exception {
		IMap<Object, Object> ofys = CacheService.getInstance().getMap("ofys");
		SyraGlobalSettings global = SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel);
		// The setting is kept so that finally can put it back; a null is written back as an empty
		// string.
		String shareDme = global.get("share_dme");
		messages("hs2");
		call("patient/search", "u", "hs2", "k", "Hsharing");
		try {
			ofys.put("uid", "hs2");
			ofys.put("url", "http://127.0.0.1:1/dme");
			ofys.put("password", "pw");
			ofys.put("codeClient", "C1");
			// The four keys put so far bring no shareDmeType within a second; the test expects it
			// only once identifiant is also present.
			assertFalse(waitFor("hs2", "shareDmeType", 1000).contains("shareDmeType"));
			ofys.put("identifiant", "dr.hs2");
			assertTrue(waitFor("hs2", "shareDmeType", 10000).contains("{\"t\":\"shareDmeType\",\"data\":\"1\"}"));

			call("setglobaldefaut/get", "u", "hs2", "k", "share_dme", "v", "1");
			post("share_dme_deactivate/post", "hs2", "x", "\"\"");
			// Deactivation has removed uid from the shared map.
			assertFalse(ofys.containsKey("uid"));
			call("patient/search", "u", "hs2", "k", "Hsharing");
			// The removal of "uid" may still reach the page before the listener is gone.
			Thread.sleep(1000);
			// Drops whatever was pushed during deactivation, so that the check below sees only
			// later pushes.
			messages("hs2");
			ofys.put("uid", "hs2");
			ofys.put("codeClient", "C2");
			// With sharing deactivated, putting uid and a new codeClient again sends nothing to
			// the page.
			assertFalse(waitFor("hs2", "shareDmeType", 1500).contains("shareDmeType"));
		} finally {
			ofys.clear();
			call("setglobaldefaut/get", "u", "hs2", "k", "share_dme", "v", shareDme == null ? "" : shareDme);
		}
	}
}
