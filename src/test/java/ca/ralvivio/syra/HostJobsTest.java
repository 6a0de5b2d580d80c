/*
 * Exercises the plug-in as its host runs it: pages served by the embedded web server, the launch
 * actions, an action called without uid, the build version and a web-server restart, users and
 * defaults pushed as messages, and per-user and global settings. The class start only starts the
 * shared SyraTestHost, and each test uses its own uid so the messages read through messages(uid)
 * stay apart. messages is called once before an action to drain what was already queued, so the
 * later read holds only what that action pushed.
 */
package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static ca.ralvivio.syra.SyraTestHost.get;
import static ca.ralvivio.syra.SyraTestHost.messages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.login.base.BaseGlobalPreferenceDAO;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CUser;

/** The plug-in in its host, its pages, support actions, users and settings. */
public class HostJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		SyraTestHost.start();
	}

	@Test
	public void pagesOpenThroughTheWebServer() throws Exception {
		for (String page : new String[] {"index", "", "preferences?u=h1", "editpatient?u=h1", "editRepresentant?u=h1"}) {
			assertTrue(page, get("/syra/" + page).contains("<html>"));
		}
		assertTrue(get("/syra/Resources/views/syra.js").contains("jsonData"));
		String url = "http://127.0.0.1:" + HtmlBrowserTools.getJettyPort() + "/syra/index";
		// launch_local must return the local index address on the Jetty port together with that
		// port as a string.
		assertArrayEquals(new String[] {url, String.valueOf(HtmlBrowserTools.getJettyPort())},
				(String[]) data(call("launch_local", "k", "false")));
		// The address from launch is opened over the network to prove it serves the page too.
		String network = ((String[]) data(call("launch", "k", "false")))[0];
		try (java.io.InputStream in = new java.net.URL(network).openStream()) {
			assertTrue(network, new String(in.readAllBytes()).contains("<html>"));
		}
	}

	@Test
	public void anActionNeedsAUid() throws Exception {
		// Without a u parameter the backend answers with this error string instead of users.
		assertArrayEquals(new String[] {"Erreur = cDemContainer null au backend"}, (String[]) data(call("users")));
	}

	@Test
	public void aNewerInstalledVersionShowsTheNews() {
		assertEquals(Boolean.TRUE, SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel).getBoolean("show_news"));
	}

	@Test
	public void buildVersionAndRestartOfTheWebServer() throws Exception {
		assertEquals(SyraPlugin.version, data(call("buildversionforhelp/get", "u", "h7")));
		// The restart must install a new controller; it then continues on a thread named
		// restart-web-server, which is joined so the page fetch does not race the restart.
		SyraController before = SyraPlugin.syraController;
		call("jetty/restart", "u", "h7");
		assertNotSame(before, SyraPlugin.syraController);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("restart-web-server".equals(thread.getName())) {
				thread.join();
			}
		}
		String page = get("/syra/index");
		assertTrue(page.contains("<html>"));
	}

	@Test
	public void usersAndDefaultsReachThePage() throws Exception {
		CUser[] users = (CUser[]) data(call("users", "u", "h8"));
		CUser active = (CUser) data(call("activeuser", "u", "h8"));
		assertTrue(users.length > 0);
		// The active user has to be one of the listed users, matched by id.
		assertTrue(java.util.Arrays.stream(users).anyMatch(u -> u.id.equals(active.id)));
		messages("h8");
		call("senddefaultsws", "u", "h8");
		String pushed = messages("h8");
		assertTrue(pushed, pushed.contains("\"t\":\"currDefaultType\"") && pushed.contains("\"t\":\"currGlobalDefaultType\""));
	}

	@Test
	public void paymentModeOneClearsTheCurrentGroup() throws Exception {
		// Posting a current group makes new payment requests carry it; setting that per-user
		// default to 1 then leaves their group null.
		SyraTestHost.post("currentvalue/post", "h9g", "currentGroupe", "{\"c\":\"00777\",\"d\":\"G\"}");
		assertEquals("00777", ((CDemPaimt) data(call("demPaimt/getNew", "u", "h9g"))).serv.groupe.c);
		call("setdefaut/get", "u", "h9g", "k", "profModaPaimt_190443", "v", "1");
		assertNull(((CDemPaimt) data(call("demPaimt/getNew", "u", "h9g"))).serv.groupe);
	}

	@Test
	public void settingsAreKept() throws Exception {
		messages("h9");
		call("setdefaut/get", "u", "h9", "k", "autoSend", "v", "true");
		call("senddefaultsws", "u", "h9");
		assertTrue(messages("h9").contains("\"autoSend\":true"));

		SyraGlobalSettings global = SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel);
		// The old agency number is kept so the finally block restores it, or an empty string when
		// unset, leaving global settings as other tests expect.
		String agency = global.get("syra_noAgence");
		try {
			call("setglobaldefaut/get", "u", "h9", "k", "syra_noAgence", "v", " 1234567 ");
			assertEquals(" 1234567 ", global.get("syra_noAgence"));
			// The setting stores the value as given, spaces included, while the client code
			// derived from it keeps only 12345, the first five digits after the leading space.
			assertEquals("12345", BaseGlobalPreferenceDAO.getInstance().getGlobalPreference().getClientCode());
		} finally {
			call("setglobaldefaut/get", "u", "h9", "k", "syra_noAgence", "v", agency == null ? "" : agency);
		}
	}
}
