// Stands in for the host program's CacheService: an embedded Hazelcast member shared with the host's other modules, and the query cache over its maps.
package ca.ralvivio;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.tukaani.xz.LZMASerialiser;

import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

/**
 * start() runs one Hazelcast member on 127.0.0.1 that joins no cluster; getInstance() gives it (maps
 * such as "ofys", queues "bill", "billadd", "mdadd"), getServiceInstance() the query cache over the
 * maps named below. Both are null until start() and after stop().
 */
public class CacheService {
	private static final Logger logger = Logger.getLogger(CacheService.class.getName());

	public static final String CODE_FACTURATION = "code_facturation";
	public static final String DIAGNOSTIC = "diagnostic";
	public static final String ELEMENT_CONTEXT = "element_context";
	public static final String ETABLISSEMENT = "etablissement";
	public static final String EXPLICATION = "explication";
	public static final String LOCAL = "local";
	public static final String SECTEUR = "secteur";

	private static final String[] QUERY_MAPS = { CODE_FACTURATION, DIAGNOSTIC, ELEMENT_CONTEXT, ETABLISSEMENT,
			EXPLICATION, LOCAL, SECTEUR };

	private static HazelcastInstance hazelcast;
	private static CacheService service;

	private CacheService() {
	}

	public static synchronized void start() {
		if (hazelcast != null) {
			return;
		}
		Config config = new Config();
		config.setProperty("hazelcast.phone.home.enabled", "false");
		config.setProperty("hazelcast.local.localAddress", "127.0.0.1");
		config.setProperty("hazelcast.socket.bind.any", "false");
		// The host stops it after the plug-in (stop()), not on its own when the process is told to end.
		config.setProperty("hazelcast.shutdownhook.enabled", "false");
		NetworkConfig network = config.getNetworkConfig();
		network.getInterfaces().setEnabled(true).addInterface("127.0.0.1");
		JoinConfig join = network.getJoin();
		join.getMulticastConfig().setEnabled(false);
		join.getTcpIpConfig().setEnabled(false);
		hazelcast = Hazelcast.newHazelcastInstance(config);
		service = new CacheService();
	}

	public static synchronized void stop() {
		if (hazelcast != null) {
			service = null;
			hazelcast.shutdown();
			hazelcast = null;
		}
	}

	public static HazelcastInstance getInstance() {
		return hazelcast;
	}

	public static CacheService getServiceInstance() {
		return service;
	}

	/**
	 * The cached value of the key, null when there is none. Strings and lists are kept as they are,
	 * other objects serialised and LZMA-compressed: plain gives the object, else those bytes.
	 */
	public Object getValue(String map, String key, boolean plain) {
		Object value = hazelcast.getMap(map).get(key);
		if (value == null || !plain || !(value instanceof byte[])) {
			return value;
		}
		InputStream[] streams = LZMASerialiser.lzmaToInputStream((byte[]) value);
		try (InputStream inner = streams[1]; ObjectInputStream in = new ObjectInputStream(streams[0])) {
			return in.readObject();
		} catch (Exception e) {
			logger.log(Level.WARNING, "Cannot read the cached " + map + " " + key, e);
			return null;
		}
	}

	/** Keeps the value under the key; one that cannot be serialised is not cached. */
	public void put(String map, String key, Object value) {
		try {
			Object stored = (value instanceof String || value instanceof List) ? value
					: LZMASerialiser.objectToLzma((Serializable) value);
			hazelcast.getMap(map).put(key, stored);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Cannot cache the " + map + " " + key, e);
		}
	}

	/** Empties the query cache, e.g. after new validation files. */
	public void clearAllMap() {
		for (String map : QUERY_MAPS) {
			hazelcast.getMap(map).clear();
		}
	}
}
