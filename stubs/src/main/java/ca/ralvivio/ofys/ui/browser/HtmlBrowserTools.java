// Stands in for the host program's embedded web server: hands /syra/<action> to the registered controller, serves
// the plug-in's resources from the classpath and keeps the messages pushed to each page.
package ca.ralvivio.ofys.ui.browser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.osgi.framework.BundleContext;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.ofys.ui.browser.sonar.Controller;
import ca.ralvivio.ofys.ui.browser.sonar.SonarDispatcher;

public class HtmlBrowserTools {

	/**
	 * Where a page reads the messages pushed to it: GET /host/messages?u=uid gives a JSON array. A page is connected
	 * from its first request with its uid.
	 */
	public static final String MESSAGES_PATH = "/host/messages";

	private static final ClasspathHandler classpathHandler = new ClasspathHandler();
	private static final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeSpecialFloatingPointValues().create();
	private static HttpServer server;

	public static class ClasspathHandler {
		private final Set<String> prefixes = ConcurrentHashMap.newKeySet();

		/** Serves the paths under pathSpec ("/syra/Resources/*") from the plug-in's classpath, less the context path. */
		public void addClassLoader(String pathSpec, BundleContext context) {
			prefixes.add(pathSpec.substring(0, pathSpec.length() - 1));
		}

		InputStream open(String path) {
			for (String prefix : prefixes) {
				if (path.startsWith(prefix) && !path.contains("..")) {
					return HtmlBrowserTools.class.getResourceAsStream(path.substring(path.indexOf('/', 1)));
				}
			}
			return null;
		}
	}

	public static ClasspathHandler getClasspathHandler() {
		return classpathHandler;
	}

	public static int getJettyPort() {
		return Integer.getInteger("syra.http.port", 8089);
	}

	public static synchronized void start() {
		try {
			server = HttpServer.create(new InetSocketAddress(getJettyPort()), 0);
		} catch (IOException e) {
			throw new IllegalStateException("web server on port " + getJettyPort(), e);
		}
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", HtmlBrowserTools::handle);
		server.start();
	}

	public static synchronized void stop(int delaySeconds) {
		if (server != null) {
			server.stop(delaySeconds);
			server = null;
		}
	}

	/** Pushes a message to the page of uid, or to every page when uid is null; false when no page got it. */
	public static boolean sendMessageToWebClient(String uid, String json) {
		if (uid == null) {
			SyraSocket.getInstances().values().forEach(s -> s.send(json));
			return !SyraSocket.getInstances().isEmpty();
		}
		SyraSocket socket = SyraSocket.getInstances().get(uid);
		if (socket == null) {
			return false;
		}
		socket.send(json);
		return true;
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> params = params(ex);
			if (params.get("u") != null) {
				SyraSocket socket = SyraSocket.connect(params.get("u"));
				if (path.equals(MESSAGES_PATH)) {
					reply(ex, 200, "application/json", ("[" + String.join(",", socket.take()) + "]").getBytes(StandardCharsets.UTF_8));
					return;
				}
			}
			InputStream resource = classpathHandler.open(path);
			if (resource != null) {
				try (InputStream in = resource) {
					reply(ex, 200, contentType(path), in.readAllBytes());
				}
				return;
			}
			Controller controller = SonarDispatcher.findController(path);
			if (controller == null) {
				reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			ActionResult result = controller.getAction(path, params);
			if (result == null || result.isJson()) {
				String body = gson.toJson(result == null ? null : result.getResponse());
				reply(ex, 200, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
				return;
			}
			try (InputStream in = controller.getClass().getResourceAsStream(result.getPath())) {
				if (in == null) {
					reply(ex, 404, "text/plain", ("no view " + result.getPath()).getBytes(StandardCharsets.UTF_8));
				} else {
					reply(ex, 200, contentType(result.getPath()), in.readAllBytes());
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parse(ex.getRequestURI().getRawQuery(), params);
		if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
			parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		}
		return params;
	}

	private static void parse(String query, Map<String, String> params) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
			params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	private static String contentType(String path) {
		if (path.endsWith(".html")) return "text/html; charset=UTF-8";
		if (path.endsWith(".js")) return "application/javascript";
		if (path.endsWith(".css")) return "text/css";
		return "application/octet-stream";
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
