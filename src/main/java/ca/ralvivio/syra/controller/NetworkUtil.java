package ca.ralvivio.syra.controller;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NetworkUtil {

	private static final Logger logger = Logger.getLogger(NetworkUtil.class.getName());

	private NetworkUtil() {
	}

	/**
	 * The IPv4 address other machines of the network reach this one by: the first address of an
	 * interface that is up and is not the loopback. Falls back to "127.0.0.1" when there is none.
	 */
	public static String getCurrentEnvironmentNetworkIp() {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback() || ni.isVirtual()) {
					continue;
				}
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (address.getAddress().length == 4 && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
						return address.getHostAddress();
					}
				}
			}
		}
		catch (SocketException e) {
			logger.log(Level.WARNING, "getCurrentEnvironmentNetworkIp", e);
		}
		return "127.0.0.1";
	}
}
