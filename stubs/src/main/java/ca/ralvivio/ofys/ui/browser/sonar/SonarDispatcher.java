// Stands in for the host program's dispatcher: keeps the controllers that plug-ins register under their paths.
package ca.ralvivio.ofys.ui.browser.sonar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.framework.BundleContext;

public class SonarDispatcher {

	private static final SonarDispatcher instance = new SonarDispatcher();
	private static final Map<String, Controller> controllers = new ConcurrentHashMap<String, Controller>();

	public static SonarDispatcher getInstance() {
		return instance;
	}

	/** Registers each controller under its path spec ("/syra/*"); a path already taken is refused. */
	public void addControllers(Map<String, Controller> toAdd, BundleContext context, String contextPath) {
		for (Map.Entry<String, Controller> e : toAdd.entrySet()) {
			if (controllers.putIfAbsent(e.getKey(), e.getValue()) != null) {
				throw new IllegalArgumentException("path already registered: " + e.getKey());
			}
		}
	}

	public static Controller getController(String pathSpec) {
		return controllers.get(pathSpec);
	}

	/** The controller whose path spec covers the request path ("/syra/x" -> "/syra/*"). */
	public static Controller findController(String path) {
		for (Map.Entry<String, Controller> e : controllers.entrySet()) {
			String spec = e.getKey();
			if (spec.endsWith("/*") && path.startsWith(spec.substring(0, spec.length() - 1))) {
				return e.getValue();
			}
		}
		return null;
	}

	/** A restarted web server comes up with no controller: plug-ins register theirs again. */
	public static void removeAll() {
		controllers.clear();
	}
}
