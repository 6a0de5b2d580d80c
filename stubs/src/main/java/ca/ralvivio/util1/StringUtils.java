// Stands in for the host program's ca.ralvivio.util1.StringUtils (string helpers).
package ca.ralvivio.util1;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/**
	 * Pads s on the left with c up to length; a longer s is returned unchanged, null stays null.
	 */
	public static String padLeft(String s, int length, char c) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(length);
		for (int i = s.length(); i < length; i++) {
			sb.append(c);
		}
		return sb.append(s).toString();
	}

	public static String leftPad(String s, int length, char c) {
		return padLeft(s, length, c);
	}

	/**
	 * Replaces every occurrence of search in text; a null or empty search leaves text unchanged.
	 */
	public static String replace(String text, String search, String replacement) {
		if (text == null || isEmpty(search) || replacement == null) {
			return text;
		}
		return text.replace(search, replacement);
	}
}
