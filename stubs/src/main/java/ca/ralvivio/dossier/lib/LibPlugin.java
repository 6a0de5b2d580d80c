// Stands in for the host program's LibPlugin: the host's folders, flags, main window, log and small file/network helpers.
package ca.ralvivio.dossier.lib;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class LibPlugin {
	private static final Logger logger = Logger.getLogger(LibPlugin.class.getName());

	/** The host's install folder: system property syra.medo.path, by default ~/medoffice. */
	public static final String MEDO_PATH = System.getProperty("syra.medo.path",
			System.getProperty("user.home") + File.separator + "medoffice");

	/** The host's data folder, ending in "/" (file names are appended to it). */
	public static final String MEDOFFICE_HOME = MEDO_PATH + "/";

	/** The host runs against the insurer's test environment. */
	public static boolean isDebug = false;

	/** The host is the reseller's (Infodata) build. */
	public static boolean isInfodata = false;

	private static final LibPlugin plugin = new LibPlugin();

	private Shell shell;

	public static LibPlugin getDefault() {
		return plugin;
	}

	/** The billing data folder, ending in "/"; made when missing. */
	public static String getFMEDX_HOME() {
		File dir = new File(MEDO_PATH, "fmedx");
		dir.mkdirs();
		return dir.getPath() + "/";
	}

	/**
	 * The host's window on the calling SWT thread: the active shell, else the first one, else a
	 * hidden one made once. Null off the SWT thread or when there is no display.
	 */
	public Shell getShell() {
		Display display = Display.getCurrent();
		if (display == null) {
			return null;
		}
		Shell active = display.getActiveShell();
		if (active != null) {
			return active;
		}
		Shell[] shells = display.getShells();
		if (shells.length > 0) {
			return shells[0];
		}
		if (shell == null || shell.isDisposed()) {
			shell = new Shell(display);
		}
		return shell;
	}

	/** The whole file as text (UTF-8), or null when it cannot be read. */
	public static String fileToStr(String path) {
		try {
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			log("Cannot read " + path, e);
			return null;
		}
	}

	public static void log(String message, Exception e) {
		logger.log(e == null ? Level.INFO : Level.SEVERE, message, e);
	}

	/** True when a network interface other than the loopback is up. */
	public static boolean checkInternetConnection() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isUp() && !ni.isLoopback()) {
					return true;
				}
			}
		} catch (IOException e) {
			log("Cannot list the network interfaces", e);
		}
		return false;
	}
}
