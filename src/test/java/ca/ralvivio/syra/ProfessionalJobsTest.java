/*
 * Adds two professionals of this run, one of type 1 and one of type 2 with a speciality, all as
 * user hp12. It then checks that the list, search, lookup and referrer search actions find them by
 * name, number and type. The search helper appends the user to the given parameters. Results are
 * compared by professional id.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static ca.ralvivio.syra.SyraTestHost.post;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.Gson;

import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CodeDesc;

/** The professionals, listed, searched, looked up and added. */
public class ProfessionalJobsTest {

	private static final Gson GSON = new Gson();
	/** Five digits of this run: its professionals' numbers and names are its own. */
	private static final String RUN = String.format("%05d", (int) (Math.random() * 100000));

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.start();
	}

	@Test
	public void professionalsAreAddedThenListedSearchedAndLookedUp() throws Exception {
		int omni = add("18" + RUN, 1, "Hpat" + RUN + "omni", "Paule", null);
		int spec = add("28" + RUN, 2, "Hpat" + RUN + "spec", "René", "006");
		// Adding the same number again with other names returns the existing id instead of making
		// a second professional.
		assertEquals(omni, add("18" + RUN, 1, "Autre", "Nom", null));
		assertTrue(ids((CProfessionnal[]) data(call("professionals", "u", "hp12"))).containsAll(Arrays.asList(omni, spec)));

		assertEquals(Set.of(omni, spec), new HashSet<Integer>(ids(search("professionals/search", "k", "hpat" + RUN))));
		// "rene" matches "René" and the case differs from "Hpat", yet only the specialist is
		// found, so the search applies both terms.
		assertEquals(Arrays.asList(spec), ids(search("professionals/search", "k", "rene, HPAT" + RUN)));
		assertEquals(Arrays.asList(omni), ids(search("professionals/search", "k", "18" + RUN)));
		// "." with e=2 restricts the search to type 2.
		CProfessionnal[] specialists = search("professionals/search", "k", ".", "e", "2");
		assertTrue(ids(specialists).contains(spec) && !ids(specialists).contains(omni));
		CProfessionnal found = (CProfessionnal) data(call("professionals/get", "u", "hp12", "c", "18" + RUN));
		assertEquals((Integer) omni, found.getId());
		// The number comes back as "18" plus the first four run digits. For example, RUN "04213"
		// gives "180421", so the last digit posted is not kept.
		assertEquals("18" + RUN.substring(0, 4), found.getNoProf());
		// A lookup by name (k) rather than by number (c) gives an empty array.
		assertArrayEquals(new Object[0], (Object[]) data(call("professionals/get", "u", "hp12", "k", "hpat" + RUN)));

		CProfessionnal specialist = search("referant/search", "k", "Hpat" + RUN + "sp")[0];
		assertEquals("006", specialist.getCodSpec());
		assertEquals("Chirurgie générale", specialist.getSpecDesc());
		// A two-letter prefix matches no referrer.
		assertEquals(0, search("referant/search", "k", "Hp").length);
		assertTrue(Arrays.stream((CodeDesc[]) data(call("professionalspeciality", "u", "hp12"))).anyMatch(c -> c.d.equals("006: Chirurgie générale")));
		// The third entry of the type list is the specialist type.
		assertEquals("Médecin spécialiste", ((CodeDesc[]) data(call("professionaltypes", "u", "hp12")))[2].d);
	}

	/** A professional added as the page adds one: its id. */
	private static int add(String number, int type, String lastName, String firstName, String speciality) throws Exception {
		// Map.of rejects null values, so a missing speciality is sent as "".
		String prof = GSON.toJson(Map.of("noProf", number, "type", type, "isProfTx", 1, "lastName", lastName, "firstName", firstName,
				"codSpec", speciality == null ? "" : speciality));
		return (Integer) ((Object[]) post("addProfessionals/post", "hp12", "x", prof))[0];
	}

	private static CProfessionnal[] search(String action, String... params) throws Exception {
		// copyOf adds two null slots, which the user key and id then fill.
		String[] all = Arrays.copyOf(params, params.length + 2);
		all[params.length] = "u";
		all[params.length + 1] = "hp12";
		return (CProfessionnal[]) data(call(action, all));
	}

	private static List<Integer> ids(CProfessionnal[] profs) {
		return Arrays.stream(profs).map(CProfessionnal::getId).collect(Collectors.toList());
	}
}
