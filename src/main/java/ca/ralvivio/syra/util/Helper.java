package ca.ralvivio.syra.util;

import org.apache.commons.lang3.StringUtils;

public class Helper {

	private Helper() {
	}

	/**
	 * False for null, "" and whitespace only.
	 */
	public static boolean isNotBlank(String s) {
		return StringUtils.isNotBlank(s);
	}

	/**
	 * Pads s on the left with c up to length; a longer s is returned unchanged. Example:
	 * padLeft("5", 2, '0') gives "05".
	 */
	public static String padLeft(String s, int length, char c) {
		return StringUtils.leftPad(s, length, c);
	}
}
