// Stands in for the host program's VersionPlugin: the installed version shown in the help.
package ca.ralvivio.dossier.version;

import ca.ralvivio.dossier.lib.LibPlugin;

import java.io.File;

public class VersionPlugin {

	/** The installed version (MEDO_PATH/application/medoffice.version), null when it is not there. */
	public static String getBuildVersionForHelp() {
		File file = new File(LibPlugin.MEDO_PATH + "/application/medoffice.version");
		String version = file.isFile() ? LibPlugin.fileToStr(file.getPath()) : null;
		return version == null ? null : version.trim();
	}
}
