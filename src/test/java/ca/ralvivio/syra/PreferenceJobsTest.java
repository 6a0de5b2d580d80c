/*
 * Checks each professional's favourites and other preferences through the pref actions, all under
 * user hf1. Every test first adds fresh professionals, so no test sees another's letters. A
 * favourite is a code given a letter: PrefCodeDesc holds the code in c and the letter in p, and a
 * space means no letter. Saved preferences are then read back through BasePrefProfDAO as
 * letter~code or key~value strings. This checks stored state as well as what the lists show.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import ca.ralvivio.dossier.hibernate.PrefProfType;
import ca.ralvivio.dossier.hibernate.base.BasePrefProfDAO;
import ca.ralvivio.syra.models.PrefCodeDesc;

/** Each professional's favourites lists and other preferences, saved and copied. */
public class PreferenceJobsTest {

	/**
	 * The favourites lists the first test walks through; each must offer at least two codes.
	 */
	private static final String[] LISTS = { "diag", "fact", "local", "elmcontx", "etabl", "sect" };
	/**
	 * Per-class counter for professional(). It keeps numbers made within the same second distinct.
	 */
	private static int added;

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.validationFiles();
	}

	/** A new treating professional of that entente (1 omni, 2 specialist), added as the page adds one: its id. */
	private static int professional(int type) throws Exception {
		// The number is the type, the last four digits of the epoch seconds, then the counter in
		// two digits. For example, type 1 at seconds ending 4321 with counter 7 gives "1432107".
		// Past 99 the counter takes three digits and the number grows longer.
		String code = String.format("%d%04d%02d", type, System.currentTimeMillis() / 1000 % 10000, added++);
		// The quotes are escaped because this JSON is itself the string value of "o" inside the
		// outer jsonData JSON.
		String prof = "{\\\"noProf\\\":\\\"" + code + "\\\",\\\"type\\\":" + type
				+ ",\\\"isProfTx\\\":1,\\\"lastName\\\":\\\"Hpref" + code + "\\\",\\\"firstName\\\":\\\"T\\\"}";
		// The outer JSON carries the user, t and the professional. The first element of the
		// returned array is the new id.
		Object[] id = (Object[]) data(call("addProfessionals/post", "jsonData", "{\"u\":\"hf1\",\"t\":\"p\",\"o\":\"" + prof + "\"}"));
		return (Integer) id[0];
	}

	private static PrefCodeDesc[] list(String x, int id) throws Exception {
		return (PrefCodeDesc[]) data(call("pref/" + x, "u", "hf1", "id", String.valueOf(id)));
	}

	/**
	 * pp is the letter the code had ("" for none) and np is the new letter.
	 */
	private static void mod(String x, int id, String previous, String letter, String code) throws Exception {
		call("pref/" + x + "/mod", "u", "hf1", "id", String.valueOf(id), "pp", previous, "np", letter, "c", code);
	}

	private static Character letter(PrefCodeDesc[] list, String code) {
		// Optional.get throws NoSuchElementException when the code is not in the list.
		return Arrays.stream(list).filter(p -> p.c.equals(code)).findFirst().get().p;
	}

	@Test
	public void eachFavouritesListShowsTheLettersGivenToItsCodes() throws Exception {
		int id = professional(1);
		for (String x : LISTS) {
			PrefCodeDesc[] all = list(x, id);
			assertTrue(x, all.length >= 2);
			mod(x, id, "", "A", all[0].c);
			mod(x, id, "", "B", all[1].c);
			// Moving a code from B to C names its current letter as the previous one.
			mod(x, id, "B", "C", all[1].c);
			PrefCodeDesc[] after = list(x, id);
			assertEquals(x, (Character) 'A', letter(after, all[0].c));
			assertEquals(x, (Character) 'C', letter(after, all[1].c));
			// Every code not lettered above keeps a blank letter; for example, six codes with two
			// lettered leave four blanks.
			assertEquals(x, all.length - 2, Arrays.stream(after).filter(p -> p.p == ' ').count());
		}
		// An id that is not a number gives an empty array.
		assertArrayEquals(new Object[0], (Object[]) data(call("pref/diag", "u", "hf1", "id", "one")));
	}

	@Test
	public void theBillingCodesOfAProfessionalAddedLaterAreThoseOfItsEntente() throws Exception {
		int omni = professional(1);
		int spec = professional(2);
		PrefCodeDesc[] specCodes = list("fact", spec);
		assertTrue(specCodes.length > 0);
		// The lists are compared in their string forms, so the two ententes must differ in some
		// code or letter.
		assertNotEquals(Arrays.toString(list("fact", omni)), Arrays.toString(specCodes));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void otherPreferencesAreKeptPerProfessional() throws Exception {
		int first = professional(1);
		int second = professional(2);
		call("pref/autre/mod", "u", "hf1", "id", String.valueOf(first), "k", "gmf", "v", "1");
		call("pref/autre/mod", "u", "hf1", "id", String.valueOf(second), "k", "gmf", "v", "0");
		assertEquals("1", ((Map<String, String>) data(call("pref/autre", "u", "hf1", "id", String.valueOf(first)))).get("gmf"));
		// Without an id, every professional's "autre" map comes back, keyed as id~name~type~six
		// digits.
		Map<String, Map<String, String>> all = (Map<String, Map<String, String>>) data(call("pref/autre", "u", "hf1"));
		for (Map.Entry<String, Map<String, String>> e : all.entrySet()) {
			if (e.getKey().startsWith(second + "~")) {
				assertTrue(e.getKey(), e.getKey().matches(second + "~Hpref\\d+ T~2~\\d{6}"));
				assertEquals("0", e.getValue().get("gmf"));
			}
		}
		assertTrue(all.keySet().stream().anyMatch(k -> k.startsWith(first + "~")));
	}

	@Test
	public void savedFavouritesComeBackFromTheDatabase() throws Exception {
		int id = professional(1);
		String code = list("diag", id)[0].c;
		mod("diag", id, "", "S", code);
		call("pref/autre/mod", "u", "hf1", "id", String.valueOf(id), "k", "gmf", "v", "1");
		// The first save reports 1 and a repeat with no change in between reports 0.
		assertEquals(1, data(call("pref/save_all", "u", "hf1", "id", String.valueOf(id))));
		assertEquals(0, data(call("pref/save_all", "u", "hf1", "id", String.valueOf(id))));
		// Favourites are stored as letter~code strings.
		assertArrayEquals(new String[] { "S~" + code },
				BasePrefProfDAO.getInstance().findByProfIdTypeId(PrefProfType.DX, id).getPrefs());
		assertArrayEquals(new String[] { "gmf~1" },
				BasePrefProfDAO.getInstance().findByProfIdTypeId(PrefProfType.AUTRES, id).getPrefs());
		// Dropping this professional's held preference data makes the list below come from the
		// database rows checked above.
		SyraAccessorClient.getInstance().removeMapPrefData(id);
		assertEquals((Character) 'S', letter(list("diag", id), code));
	}

	@Test
	public void favouritesAreCopiedToAnotherProfessionalMergedOrReplaced() throws Exception {
		int from = professional(1);
		int to = professional(1);
		PrefCodeDesc[] all = list("local", from);
		mod("local", from, "", "A", all[0].c);
		mod("local", to, "", "Z", all[1].c);
		mod("local", to, "", "Y", all[0].c);
		// With r=0 the lists are merged. The source's A overrides the target's Y on the shared
		// code, and the target's Z on the other code stays.
		call("pref/copy", "u", "hf1", "id", String.valueOf(from), "idto", String.valueOf(to), "t", "3", "r", "0");
		PrefCodeDesc[] merged = list("local", to);
		assertEquals((Character) 'A', letter(merged, all[0].c));
		assertEquals((Character) 'Z', letter(merged, all[1].c));
		// With r=1 the target list is replaced, so the code lettered only on the target goes
		// blank. Only the source's favourite is stored.
		call("pref/copy", "u", "hf1", "id", String.valueOf(from), "idto", String.valueOf(to), "t", "3", "r", "1");
		PrefCodeDesc[] replaced = list("local", to);
		assertEquals((Character) 'A', letter(replaced, all[0].c));
		assertEquals((Character) ' ', letter(replaced, all[1].c));
		assertArrayEquals(new String[] { "A~" + all[0].c },
				BasePrefProfDAO.getInstance().findByProfIdTypeId(PrefProfType.LOCAL, to).getPrefs());
	}
}
