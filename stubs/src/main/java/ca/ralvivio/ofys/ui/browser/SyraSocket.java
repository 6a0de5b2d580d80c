// Stands in for the host program's per-page socket: the messages pushed to one page (uid) wait here until the page reads them.
package ca.ralvivio.ofys.ui.browser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ca.ralvivio.dossier.lib.LibPlugin;

public class SyraSocket {

	private static final Map<String, SyraSocket> instances = new ConcurrentHashMap<String, SyraSocket>();

	private final String uid;
	private final List<String> messages = new ArrayList<String>();

	private SyraSocket(String uid) {
		this.uid = uid;
	}

	public static Map<String, SyraSocket> getInstances() {
		return instances;
	}

	/** The page of this uid connects (its first read of messages). */
	static SyraSocket connect(String uid) {
		return instances.computeIfAbsent(uid, SyraSocket::new);
	}

	synchronized void send(String message) {
		messages.add(message);
	}

	/** The messages sent since the last read, oldest first. */
	synchronized List<String> take() {
		List<String> out = new ArrayList<String>(messages);
		messages.clear();
		return out;
	}

	/** A file that other modules read to reach this session, kept in the session's folder. */
	public void addFileLinkToSession(String name, String content) {
		try {
			File file = sessionFile(name);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			LibPlugin.log("link file " + name, e);
		}
	}

	public void deleteFileLinkedToSession(String name) {
		sessionFile(name).delete();
	}

	private File sessionFile(String name) {
		return new File(LibPlugin.MEDO_PATH + "/sessions/" + uid, name);
	}
}
