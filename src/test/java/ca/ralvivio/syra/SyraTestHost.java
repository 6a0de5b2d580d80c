package ca.ralvivio.syra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.ws.handler.Handler;

import org.osgi.framework.BundleContext;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.services.GenererIdMachineCriteria;
import ca.ralvivio.syra.services.GenererIdMachineResult;
import ca.ralvivio.syra.services.GenererIdMachineService;
import ca.ralvivio.syra.util.RamqUrl;
import ca.ralvivio.syra.util.ValidRamq;
import standin.host.Launcher;
import standin.insurer.InsurerStandIn;

/**
 * Starts, once per test run, what the README's start command starts: the insurer stand-in on a free port, the host
 * (data layer, Hazelcast, web server) and the plug-in, with the settings pointing at this machine.
 */
public final class SyraTestHost {

	public static String insurerUrl;
	private static SyraController controller;
	private static boolean validationFiles;

	public static synchronized SyraController start() throws Exception {
		if (controller == null) {
			File medo = Files.createTempDirectory("medo").toFile();
			System.setProperty("syra.medo.path", medo.getPath());
			// BaseX databases of this run (contexts made from now on), apart from those of programs running here
			System.setProperty("org.basex.DBPATH", new File(medo, "basex").getPath());
			int port = freePort();
			InsurerStandIn.start(port);
			insurerUrl = "http://127.0.0.1:" + port;
			System.setProperty("syra.ramq.url", insurerUrl);
			Files.writeString(new File(medo, "syravalid.info").toPath(), insurerUrl + "/valid/");
			Files.writeString(new File(medo, "urlsyra.info").toPath(), insurerUrl + "/valid/");
			new File(medo, "application").mkdirs();
			Files.writeString(new File(medo, "application/medoffice.version").toPath(), SyraPlugin.version);
			System.setProperty("syra.http.port", String.valueOf(freePort()));
			BundleContext context = Launcher.startHost();
			new SyraPlugin().start(context);
			controller = SyraPlugin.syraController;
		}
		return controller;
	}

	/**
	 * Calls an action as the web host does, on the controller the plug-in has registered now: "/syra/" + action, with
	 * the parameters given as key, value, ...
	 */
	public static ActionResult call(String action, String... keyValues) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		start();
		return SyraPlugin.syraController.getAction("/syra/" + action, params);
	}

	/**
	 * A /post action as the page sends it: jsonData = {"u": uid, "t": type, "o": payload}, the payload a number, a text
	 * as it is, or any other object as its JSON text.
	 */
	public static Object post(String action, String uid, String type, Object payload) throws Exception {
		JsonObject json = new JsonObject();
		json.addProperty("u", uid);
		json.addProperty("t", type);
		if (payload instanceof Number) {
			json.addProperty("o", (Number) payload);
		} else {
			json.addProperty("o", payload instanceof String ? (String) payload : new Gson().toJson(payload));
		}
		return data(call(action, "jsonData", json.toString()));
	}

	/** A page or resource as the browser gets it from the web server. */
	public static String get(String path) throws Exception {
		start();
		try (InputStream in = new URL("http://127.0.0.1:" + HtmlBrowserTools.getJettyPort() + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * What the plug-in pushed to the page of uid since the last read, as the page reads it (a JSON array); the first
	 * read connects the page.
	 */
	public static String messages(String uid) throws Exception {
		return get(HtmlBrowserTools.MESSAGES_PATH + "?u=" + uid);
	}

	/** The "data" of a JSON answer. */
	public static Object data(ActionResult result) {
		return result.getResponse().get("data");
	}

	/** The stand-in's address of a service the code names by its insurer address (RamqUrl, once the host is started). */
	public static String endpoint(String insurerAddress) throws Exception {
		start();
		return RamqUrl.of(insurerAddress);
	}

	/** A new machine id, generated and confirmed by the stand-in through GenererIdMachineService: {id, password}. */
	public static String[] machineId() throws Exception {
		GenererIdMachineResult result = new GenererIdMachineService(new ArrayList<Handler>(),
				endpoint(GenererIdMachineService.ENDPOINT_ADDRESS_PROPERTY_PARTE))
				.generer(new GenererIdMachineCriteria("syra-test", "syra-test", "00000")).getResult();
		return new String[] { result.getMachineId(), result.getMachinePswd() };
	}

	/**
	 * The stand-in's validation files in this run's BaseX database (ramq_valid), fetched once with a new machine id:
	 * what codes, places and the bills are checked against.
	 */
	public static synchronized void validationFiles() throws Exception {
		if (!validationFiles) {
			try {
				ValidRamq.getInstance();
			} catch (IOException e) {
				// the first open in this run's empty BaseX folder fails and keeps the instance, which the update fills
			}
			String[] machine = machineId();
			Status status = ValidRamq.getInstance().updateFichierAideSaisie(machine[0], machine[1], "00000");
			if (!status.isOK()) {
				throw new IllegalStateException(status.getMessage());
			}
			validationFiles = true;
		}
	}

	private static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
