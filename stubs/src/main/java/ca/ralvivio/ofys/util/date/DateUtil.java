// Stands in for the host program's ca.ralvivio.ofys.util.date.DateUtil (dates to and from text, in the local time zone).
package ca.ralvivio.ofys.util.date;

import java.util.Calendar;

/** The same conversions as the host's ca.ralvivio.controls.DateUtil. */
public class DateUtil {

	public static Calendar ctod(String text) {
		return ca.ralvivio.controls.DateUtil.ctod(text);
	}

	public static String dtoc(Calendar cal) {
		return ca.ralvivio.controls.DateUtil.dtoc(cal);
	}

	public static String dtoc(long millis) {
		return ca.ralvivio.controls.DateUtil.dtoc(millis);
	}

	/**
	 * The present local date and time, "yyyy-MM-dd HH:mm:ss".
	 */
	public static String nowDT_ToString() {
		return format(Long.valueOf(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss");
	}

	public static String format(Long millis, String pattern) {
		return ca.ralvivio.controls.DateUtil.format(millis, pattern);
	}
}
