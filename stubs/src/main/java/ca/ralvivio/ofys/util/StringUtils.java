// Stands in for the host program's ca.ralvivio.ofys.util.StringUtils (string helpers).
package ca.ralvivio.ofys.util;

import java.text.Normalizer;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/**
	 * True when s holds at least one character that is not white space.
	 */
	public static boolean isNotBlank(String s) {
		return s != null && s.trim().length() > 0;
	}

	/** The same as the host's ca.ralvivio.util1.StringUtils.padLeft. */
	public static String padLeft(String s, int length, char c) {
		return ca.ralvivio.util1.StringUtils.padLeft(s, length, c);
	}

	/**
	 * Drops the accents: "Éléonore Côté" gives "Eleonore Cote".
	 */
	public static String removeAccent(String s) {
		if (s == null) {
			return null;
		}
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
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
