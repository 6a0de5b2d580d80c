/*
 * Checks how a user's new bill picks up its place of service. Each test posts place fields or
 * whole place objects under a user id. It then opens a new bill through demPaimt/getNew and
 * inspects the CLieu that bill carries. The host is started and the validation files are loaded
 * once, before any test. The local post helper adds /post to the action and sends the value under
 * the key x.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.Gson;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.syra.controller.SyraSettings;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CLieu;

/** The place of service (establishment or locality) of the current bill. */
public class PlaceOfServiceJobsTest {

	private static final Gson GSON = new Gson();
	/**
	 * Five zero-padded digits from Math.random, from 00000 to 99999, so numbers built from it vary
	 * between runs; for example 0.04213 gives 4213, written "04213".
	 */
	private static final String RUN = String.format("%05d", (int) (Math.random() * 100000));

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.start();
		SyraTestHost.validationFiles();
	}

	@Test
	public void theBillIsPlacedInAnEstablishmentThenInALocality() throws Exception {
		// A number is given only here, so a new current professional and its bill exist before any
		// place field is posted. The later calls pass null and reopen a bill for that same user.
		newBill("hp14", "16" + RUN);
		post("lieu_typLocEtab", "hp14", "C");
		// The establishment is looked up through etabl/get before its number is posted as the
		// selection.
		call("etabl/get", "u", "hp14", "c", "10001", "d", "1");
		post("lieu_noSelectedEtab", "hp14", "10001");
		post("lieu_sect_c", "hp14", "2");
		post("lieu_codPreciSectActiv", "hp14", 3);
		post("lieu_codPreciLieu", "hp14", "1");
		CLieu lieu = newBill("hp14", null);
		assertEquals("C", lieu.typLocEtab);
		assertEquals("Hôtel-Dieu de la Rive-Sud", lieu.etab.getValEtab().getNomEtab());
		assertEquals("10001", lieu.etab.noSelectedEtab);
		assertEquals("Urgence", lieu.etab.valSect.getDesSectActiv());
		assertEquals((Integer) 3, lieu.etab.codPreciSectActiv);
		assertEquals("1", lieu.etab.codPreciLieu);
		// The round trip checks that the place survives Java serialization and still compares
		// equal by content.
		assertEquals(lieu, SerializationUtils.roundtrip(lieu));

		post("lieu_typLocEtab", "hp14", "N");
		post("lieu_typIdLieuGeo", "hp14", "3");
		post("lieu_typLieuGeo", "hp14", "2");
		call("local/get", "u", "hp14", "c", "23027", "d", "1");
		// The posted "AB" reads back as "0" below, so the server does not keep this value as given
		// for a locality.
		post("lieu_codPreciLieu", "hp14", "AB");
		lieu = newBill("hp14", null);
		assertEquals("N", lieu.typLocEtab);
		assertEquals("Québec", lieu.local.valCodLocal.getNomLocal());
		assertEquals("2", lieu.local.typLieuGeo);
		assertEquals("0", lieu.local.codPreciLieu);

		// Here the locality is sent as a whole JSON object. The empty etabl map that follows
		// leaves noSelectedEtab null.
		post("local", "hp14", GSON.toJson(Map.of("typIdLieuGeo", "3", "typLieuGeo", "1", "valCodLocal", Map.of("codLocal", "66023"))));
		post("etabl", "hp14", Map.of());
		lieu = newBill("hp14", null);
		assertEquals("66023", lieu.local.valCodLocal.getCodLocal());
		assertEquals("1", lieu.local.typLieuGeo);
		assertNull(lieu.etab.noSelectedEtab);
	}

	@Test
	public void theChosenPlaceIsKeptForTheNextSession() throws Exception {
		// substring(1) drops the first run digit, so the number is "18" followed by four digits.
		CodeLookupJobsTest.current("hp14k", "18" + RUN.substring(1), 1);
		SyraTestHost.post("currentvalue/post", "hp14k", "currentLieu", GSON.toJson(Map.of("typLocEtab", "N", "local",
				Map.of("valCodLocal", Map.of("codLocal", "66023"), "typLieuGeo", "C", "typIdLieuGeo", "3", "codPreciLieu", "0"))));
		// The settings are rebuilt from the user id and the connection label, which shows that the
		// posted currentLieu was stored rather than only held for the session.
		SyraSettings kept = new SyraSettings("hp14k", ConnectionFactory.connectionLabel + "/");
		assertEquals("N", kept.getTypLocEtab());
		assertEquals("66023", kept.getLocal());
	}

	@Test
	public void aPlaceGivenWithoutABillIsIgnored() throws Exception {
		// Nothing has opened a bill for this user yet. The typLocEtab assertion below shows this
		// post is dropped rather than applied to the bill opened next.
		post("lieu_typLocEtab", "hp14none", "N");
		CLieu lieu = newBill("hp14none", "17" + RUN);
		assertNull(lieu.typLocEtab);
		// Looking up locality 99999 for this user gives an empty array.
		assertEquals(0, ((Object[]) data(call("local/get", "u", "hp14none", "c", "99999", "d", "1"))).length);
	}

	/** A new bill, as the page opens one (for a new current professional when a number is given): its place. */
	private static CLieu newBill(String uid, String number) throws Exception {
		if (number != null) {
			CodeLookupJobsTest.current(uid, number, 1);
			call("users", "u", uid);
		}
		// The place is nested in the service part (serv) of the new CDemPaimt.
		return ((CDemPaimt) data(call("demPaimt/getNew", "u", uid))).serv.lieu;
	}

	private static void post(String action, String uid, Object value) throws Exception {
		SyraTestHost.post(action + "/post", uid, "x", value);
	}
}
