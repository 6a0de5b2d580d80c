// Stands in for the host program's SyraGlobalSettings: the billing settings shared by all users of one connection.
package ca.ralvivio.ofys;

import ca.ralvivio.ofys.ui.library.file.MyDialogSettings;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One settings file (.syraGlobal.xml) per connection label, kept across starts. Every set saves.
 */
public class SyraGlobalSettings extends MyDialogSettings {

	public static final ValBolDefaut BOOL_VALUES[] = new ValBolDefaut[] {
		new ValBolDefaut("show_news", Boolean.FALSE),
		new ValBolDefaut("envoi_tps_reel", Boolean.FALSE)
	};

	/** share_dme: 1 when the bills are shared with OFYS. */
	public static final ValIntDefaut INT_VALUES[] = new ValIntDefaut[] {
		new ValIntDefaut("share_dme", null)
	};

	public static final ValStringDefaut STRING_VALUES[] = new ValStringDefaut[] {
		new ValStringDefaut("syra_noAgence", null),
		new ValStringDefaut("syra_userId", null),
		new ValStringDefaut("syra_userIdPswd", null),
		new ValStringDefaut("syra_idMach", null),
		new ValStringDefaut("syra_idMachPswd", null),
		new ValStringDefaut("syra_idMachPswdDate", null),
		new ValStringDefaut("share_port", null)
	};

	private static final String FILE_NAME = ".syraGlobal.xml";

	/** One instance per settings file, so "label" and "label/" share their values. */
	private static final Map<File, SyraGlobalSettings> INSTANCES = new ConcurrentHashMap<File, SyraGlobalSettings>();

	private SyraGlobalSettings(String connLabel) {
		super(FILE_NAME, connLabel, "body");
	}

	public static SyraGlobalSettings getInstance(String connLabel) {
		File key = new File(connLabel == null ? "" : connLabel).getAbsoluteFile();
		return INSTANCES.computeIfAbsent(key, k -> new SyraGlobalSettings(connLabel));
	}

	public void set(String key, String value) {
		put(key, value);
		save();
	}

	public void set(String key, Boolean value) {
		put(key, value);
		save();
	}
}
