// Stands in for the host program's browser plug-in activator: restarts the web server.
package ca.ralvivio.ofys.ui.browser;

import ca.ralvivio.ofys.ui.browser.sonar.SonarDispatcher;

public class Activator {

	private static final Activator plugin = new Activator();

	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * The server comes back on the same port without the plug-ins' controllers, which register again. It is
	 * restarted once the request that asked for it has been answered.
	 */
	public void restartJetty() {
		SonarDispatcher.removeAll();
		new Thread(() -> {
			HtmlBrowserTools.stop(1);
			HtmlBrowserTools.start();
		}, "restart-web-server").start();
	}
}
