/*
 * Checks the code lookups (diagnostics, billing codes, contexts, localities, establishments,
 * sectors and groups) through SyraTestHost.call, each made under a professional that the helper
 * current adds and then makes current. The class start brings up the host, loads the validation
 * files and inserts two groups only where their numbers are absent, so reruns against the same
 * database keep one row of each. RUN is appended to every professional number, so each run adds
 * professionals that earlier runs did not. search appends the uid pair to the given parameters,
 * and the two codes overloads reduce results to their code strings for array comparison.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static ca.ralvivio.syra.SyraTestHost.post;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.Gson;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.syra.models.CEtab;
import ca.ralvivio.syra.models.CodeBigIntCodFact;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.models.CodeDescDx;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.syra.xsd.valid.InfoEtab;

/** The insurer's codes (from its validation files) and the billing groups, looked up for the current professional. */
public class CodeLookupJobsTest {

	private static final Gson GSON = new Gson();
	/**
	 * Math.random() is below 1, so the int runs from 0 to 99999 and %05d pads it to five digits;
	 * for example 42 becomes 00042, and the two-digit prefixes used below make seven-character
	 * professional numbers.
	 */
	private static final String RUN = String.format("%05d", (int) (Math.random() * 100000));

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.start();
		SyraTestHost.validationFiles();
		// The not exists guard makes the insert repeatable: a second class start on the same
		// database adds no duplicate group rows.
		DossierHibernatePlugin.inTransaction(s -> s.createNativeQuery("insert into groupe (numero, descrip) select n, d from (values ('91881', "
				+ "'Hpatgroupe Clinique Nord'), ('91882', 'Hpatgroupe Urgence Sud')) v (n, d) where not exists (select 1 from groupe where numero = n)")
				.executeUpdate());
	}

	@Test
	public void codesAreFoundByCodeOrWordsForTheCurrentProfessionalsAgreement() throws Exception {
		current("hp13", "13" + RUN, 1);
		assertEquals("4019", ((CodeDescDx[]) data(call("diagnostic/search", "u", "hp13", "k", "40")))[0].c);
		// The same code must come back when the key has a leading space.
		assertEquals("4019", ((CodeDescDx[]) data(call("diagnostic/search", "u", "hp13", "k", " 40")))[0].c);
		assertArrayEquals(new String[] { "8857" }, codes(search("codefacturation/search", "hp13", "k", " 8857")));
		// The expected array is ordered, so the word search must return its two matches in this
		// order.
		assertArrayEquals(new String[] { "2500", "2501" }, codes((CodeDescDx[]) data(call("diagnostic/search", "u", "hp13", "k", "diab"))));
		assertEquals("Hypertension essentielle", ((CodeDescDx[]) data(call("diagnostic/get", "u", "hp13", "c", "4019")))[0].da);
		// A search with no match returns an empty array rather than null, which the cast and
		// length check rely on.
		assertEquals(0, ((Object[]) data(call("diagnostic/search", "u", "hp13", "k", "zzzz"))).length);
		assertArrayEquals(new String[] { "56", "8857", "8858" }, codes(search("codefacturation/search", "hp13", "k", "visite")));
		assertArrayEquals(new String[] { "210" }, codes(search("contx/search", "hp13", "n", "L", "k", "urgence")));
		assertArrayEquals(new String[] { "66023" }, codes(search("local/search", "hp13", "k", "mont")));
		assertArrayEquals(new String[] { "80003" }, codes(search("etabl/search", "hp13", "k", "CLSC")));
		assertArrayEquals(new String[] { "2" }, codes(search("secteur/search", "hp13", "k", "Urg")));
		assertEquals("Urgence", ((CEtab.CValNoSectActiv) data(call("secteur/get", "u", "hp13", "c", "2"))).getDesSectActiv());
		// The lowercase key finds both groups inserted in start; two words that are not adjacent
		// in the description narrow the result to the one group holding both.
		assertArrayEquals(new String[] { "91881", "91882" }, codes(search("group/search", "hp13", "k", "hpatgroupe")));
		assertArrayEquals(new String[] { "91882" }, codes(search("group/search", "hp13", "k", "Hpatgroupe sud")));

		// A professional of the second type gets a different billing code for the same word.
		current("hp13s", "23" + RUN, 2);
		assertArrayEquals(new String[] { "9150" }, codes(search("codefacturation/search", "hp13s", "k", "visite")));
		assertArrayEquals(new String[] { "1001", "1075" }, codes(search("contx/search", "hp13s", "n", "L", "k", ".")));
		// These calls repeat the page's steps before a bill: user list, a new payment request, a
		// place of type C and establishment 10001; after them the same search also finds 9165, so
		// this lookup depends on state those calls set.
		call("users", "u", "hp13s");
		call("demPaimt/getNew", "u", "hp13s");
		call("lieu_typLocEtab/post", "jsonData", "{\"u\":\"hp13s\",\"t\":\"x\",\"o\":\"C\"}");
		call("etabl/get", "u", "hp13s", "c", "10001", "d", "1");
		assertArrayEquals(new String[] { "9150", "9165" }, codes(search("codefacturation/search", "hp13s", "k", "visite")));
	}

	@Test
	public void aCodeLookedUpOnAServiceLineBecomesItsCode() throws Exception {
		current("hp13l", "14" + RUN, 1);
		call("users", "u", "hp13l");
		call("demPaimt/getNew", "u", "hp13l");
		// A numeric code comes back as a CodeBigIntCodFact holding a BigInteger, while the
		// non-numeric code abc below yields an empty array.
		CodeBigIntCodFact code = (CodeBigIntCodFact) data(call("codefacturation/get", "u", "hp13l", "c", "8857"));
		assertEquals(BigInteger.valueOf(8857), code.c);
		assertEquals("Service rendu à l'urgence", ((CodeDesc) data(call("contx/get", "u", "hp13l", "c", "210", "n", "L"))).d);
		assertEquals(0, ((Object[]) data(call("codefacturation/get", "u", "hp13l", "c", "abc"))).length);
	}

	@Test
	public void localitiesAndEstablishmentsAreReadWhole() throws Exception {
		current("hp13e", "15" + RUN, 1);
		assertEquals("Montréal", ((CodLocal.ValCodLocal) data(call("local/get", "u", "hp13e", "c", "66023"))).getNomLocal());
		assertEquals("CLSC du Vieux-Port", ((CEtab) data(call("etabl/get", "u", "hp13e", "c", "80003"))).getValEtab().getNomEtab());
		// An unknown establishment number gives an empty array, not null.
		assertArrayEquals(new Object[0], (Object[]) data(call("etabl/get", "u", "hp13e", "c", "99999")));
	}

	/** A new professional of that agreement (1 omni, 2 specialist in internal medicine), added, then made current, as the page does. */
	static Object current(String uid, String number, int type) throws Exception {
		// Map.of rejects null values, so codSpec is an empty string rather than null for type 1.
		String prof = GSON.toJson(Map.of("noProf", number, "type", type, "isProfTx", 1, "lastName", "Hpat" + number, "firstName", "T",
				"codSpec", type == 2 ? "007" : ""));
		// The add action returns an array whose first element is the new professional's id, which
		// the current-value post then needs.
		Object id = ((Object[]) post("addProfessionals/post", uid, "x", prof))[0];
		String current = GSON.toJson(Map.of("id", id, "noProf", number, "type", type));
		post("currentvalue/post", uid, "currentProf", current);
		return id;
	}

	@Test
	public void oneLetterFindsTheFavouriteCodesOfEitherAgreement() throws Exception {
		// Each pair holds an agreement type and the code registered as that professional's
		// favourite under letter A.
		for (String[] t : new String[][] { { "1", "8857" }, { "2", "9150" } }) {
			String uid = "hp13a" + t[0];
			Object id = current(uid, t[0] + "7" + RUN, Integer.parseInt(t[0]));
			// The code is saved as a favourite with np A, so the one-letter search below must
			// return exactly this code.
			call("pref/fact/mod", "u", uid, "id", String.valueOf(id), "pp", "", "np", "A", "c", t[1]);
			call("users", "u", uid);
			call("demPaimt/getNew", "u", uid);
			assertArrayEquals(new String[] { t[1] }, codes(search("codefacturation/search", uid, "k", "A")));
		}
	}

	private static CodeDesc[] search(String action, String uid, String... params) throws Exception {
		// The copy is two slots longer and the last two take the u key and the uid; for example
		// ("k", "visite") becomes ("k", "visite", "u", "hp13").
		String[] all = Arrays.copyOf(params, params.length + 2);
		all[params.length] = "u";
		all[params.length + 1] = uid;
		return (CodeDesc[]) data(call(action, all));
	}

	private static String[] codes(CodeDesc[] found) {
		return Arrays.stream(found).map(c -> c.c).toArray(String[]::new);
	}

	/**
	 * A separate overload is needed because CodeDescDx[] results do not pass through the
	 * CodeDesc[] version.
	 */
	private static String[] codes(CodeDescDx[] found) {
		return Arrays.stream(found).map(c -> c.c).toArray(String[]::new);
	}
}
