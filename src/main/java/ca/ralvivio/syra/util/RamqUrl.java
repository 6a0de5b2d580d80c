package ca.ralvivio.syra.util;

/**
 * The insurer's service addresses: the system property syra.ramq.url, when set, takes the place of the production
 * and test hosts.
 */
public final class RamqUrl {

	private static final String PROD = "https://www4.prod.ramq.gouv.qc.ca";
	private static final String PARTE = "https://www4.parte.ramq.gouv.qc.ca";

	private RamqUrl() {
	}

	/**
	 * The address on the host of syra.ramq.url when that property is set, else the address unchanged. Example: with
	 * syra.ramq.url=http://127.0.0.1:8090, "https://www4.prod.ramq.gouv.qc.ca/TIP/x.svc" gives
	 * "http://127.0.0.1:8090/TIP/x.svc".
	 */
	public static String of(String address) {
		String host = System.getProperty("syra.ramq.url");
		if (address == null || host == null || host.trim().isEmpty()) {
			return address;
		}
		host = host.trim();
		while (host.endsWith("/")) {
			host = host.substring(0, host.length() - 1);
		}
		for (String ramq : new String[] { PROD, PARTE }) {
			if (address.startsWith(ramq)) {
				return host + address.substring(ramq.length());
			}
		}
		return address;
	}
}
