package ca.ralvivio.syra;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleContext;

import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.syra.controller.SyraController;
import standin.host.Launcher;
import standin.insurer.InsurerStandIn;

/**
 * Starts, once per test run, what the README's start command starts: the insurer stand-in on a free port, the host
 * (data layer, Hazelcast, web server) and the plug-in, with the settings pointing at this machine.
 */
public final class SyraTestHost {

	public static String insurerUrl;
	private static SyraController controller;

	public static synchronized SyraController start() throws Exception {
		if (controller == null) {
			File medo = Files.createTempDirectory("medo").toFile();
			System.setProperty("syra.medo.path", medo.getPath());
			int port = freePort();
			InsurerStandIn.start(port);
			insurerUrl = "http://127.0.0.1:" + port;
			System.setProperty("syra.ramq.url", insurerUrl);
			Files.writeString(new File(medo, "syravalid.info").toPath(), insurerUrl + "/valid/");
			Files.writeString(new File(medo, "urlsyra.info").toPath(), insurerUrl + "/valid/");
			System.setProperty("syra.http.port", String.valueOf(freePort()));
			BundleContext context = Launcher.startHost();
			new SyraPlugin().start(context);
			controller = SyraPlugin.syraController;
		}
		return controller;
	}

	/** Calls an action as the web host does: "/syra/" + action, with the parameters given as key, value, ... */
	public static ActionResult call(String action, String... keyValues) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return start().getAction("/syra/" + action, params);
	}

	/** The "data" of a JSON answer. */
	public static Object data(ActionResult result) {
		return result.getResponse().get("data");
	}

	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
