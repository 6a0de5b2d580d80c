// Stands in for the host program: starts what the plug-in runs in (OSGi framework, data layer, Hazelcast, web
// server), starts the plug-in on the SWT thread, runs the event loop until the process is told to stop, then stops it.
package standin.host;

import java.nio.file.Files;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

import ca.ralvivio.CacheService;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.fmedx.dao.FmedxBaseDAO;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.syra.SyraPlugin;

public class Launcher {

	private static volatile boolean stopping;
	private static Framework framework;

	/** Starts the host's parts, in the order the host program does, and gives the framework's context. */
	public static BundleContext startHost() throws Exception {
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(
				Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("syra-osgi").toString(),
						Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.start();
		BundleContext context = framework.getBundleContext();
		new PlatformActivator().start(context);

		FmedxBaseDAO.getInstance().open();
		DossierHibernatePlugin.getCurrentUser(); // the host's user is logged in before its plug-ins start
		CacheService.start();
		HtmlBrowserTools.start();
		return context;
	}

	public static void stopHost() throws Exception {
		HtmlBrowserTools.stop(0);
		CacheService.stop();
		framework.stop();
	}

	public static void main(String[] args) throws Exception {
		BundleContext context = startHost();
		Display display = new Display();
		SyraPlugin plugin = new SyraPlugin();
		plugin.start(context);
		System.out.println("Syra: http://127.0.0.1:" + HtmlBrowserTools.getJettyPort() + "/syra/index");

		CountDownLatch stopped = new CountDownLatch(1);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			stopping = true;
			if (!display.isDisposed()) {
				display.wake();
			}
			try {
				// A dialog left open on the SWT thread keeps its own loop running: the process then ends without it.
				stopped.await(15, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}));
		while (!stopping) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		try {
			plugin.stop(context);
			display.dispose();
			stopHost();
		} finally {
			stopped.countDown();
		}
	}
}
