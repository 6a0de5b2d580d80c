/*
 * Writes a small statement XML file and opens it with OpenXmlDb.getInstance under a user key and a
 * file list. It then queries the file through the instance's BaseX context. It checks three
 * things: an equal list gives back the same instance, one fact_paimt can be selected by its
 * no_fact_ramq and read again through its own item reference, and a list naming a missing file
 * gives null.
 */
package ca.ralvivio.syra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpenXmlDbTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void queriesStatement() throws Exception {
		File xml = tmp.newFile("expl.xml");
		FileUtils.writeStringToFile(xml, "<expl_calculs><dat_etat_cpt>2016-05-20</dat_etat_cpt><no_trnsm>42</no_trnsm><liste_profs><prof><no_prof>1234</no_prof>"
				+ "<liste_fact_paimt><fact_paimt><no_fact_ramq>101</no_fact_ramq><mnt_paimt>45.60</mnt_paimt></fact_paimt>"
				+ "<fact_paimt><no_fact_ramq>102</no_fact_ramq><mnt_paimt>18.00</mnt_paimt></fact_paimt></liste_fact_paimt></prof></liste_profs></expl_calculs>",
				StandardCharsets.UTF_8);
		List<String> files = Collections.singletonList(xml.getPath());
		OpenXmlDb db = OpenXmlDb.getInstance("u-test", files);
		// A new list with the same paths still returns the same instance, so the lookup compares
		// list contents.
		assertSame(db, OpenXmlDb.getInstance("u-test", new ArrayList<String>(files)));

		// as FactExplPaimt does: each item found is read again through its own reference
		List<String> nodes = new ArrayList<String>();
		try (QueryProcessor proc = new QueryProcessor("/expl_calculs/liste_profs/prof/liste_fact_paimt/fact_paimt[no_fact_ramq/text()=102]", db.getContext())) {
			Iter iter = proc.iter();
			for (Item item; (item = iter.next()) != null;) {
				// Each found item's text form is used as the start of a second query, which reads
				// mnt_paimt from that same node.
				nodes.add(new XQuery(item.toString() + "/mnt_paimt/text()").execute(db.getContext()));
			}
		}
		// Only the entry with no_fact_ramq 102 matches, so 18.00 is read and 45.60 of entry 101 is
		// not.
		assertEquals(Collections.singletonList("18.00"), nodes);

		// The same user key with a list naming an absent file gives null rather than the instance
		// opened above.
		assertNull(OpenXmlDb.getInstance("u-test", Collections.singletonList(new File(tmp.getRoot(), "absent.xml").getPath())));
	}
}
