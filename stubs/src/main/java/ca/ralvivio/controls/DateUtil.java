// Stands in for the host program's ca.ralvivio.controls.DateUtil (dates to and from text, in the local time zone).
package ca.ralvivio.controls;

import java.text.SimpleDateFormat;
import java.time.DateTimeException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {

	private static final Pattern DATE = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})");

	/**
	 * Local midnight of the "yyyy-MM-dd" date that text starts with; null when text is null, empty
	 * or holds no valid date.
	 */
	public static Calendar ctod(String text) {
		if (text == null) {
			return null;
		}
		Matcher m = DATE.matcher(text.trim());
		if (!m.find()) {
			return null;
		}
		try {
			java.time.LocalDate d = java.time.LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
			return new GregorianCalendar(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
		} catch (DateTimeException e) {
			return null;
		}
	}

	/**
	 * "yyyy-MM-dd" of the day the calendar shows; null gives null.
	 */
	public static String dtoc(Calendar cal) {
		if (cal == null) {
			return null;
		}
		return String.format("%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * "yyyy-MM-dd" of the local day of that instant.
	 */
	public static String dtoc(long millis) {
		return dtoc(getDateFromLong(millis));
	}

	/**
	 * "yyyyMMdd", which sorts as the dates do; null gives "".
	 */
	public static String dtos(Calendar cal) {
		if (cal == null) {
			return "";
		}
		return String.format("%04d%02d%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Date and time of that instant: "yyyy-MM-dd HH:mm:ss" with separators, "yyyyMMddHHmmss" without; the year has
	 * two digits unless withCentury.
	 */
	public static String ttoc(long millis, boolean withCentury, boolean withSeparators) {
		String year = withCentury ? "yyyy" : "yy";
		String pattern = withSeparators ? year + "-MM-dd HH:mm:ss" : year + "MMddHHmmss";
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/**
	 * A local calendar at that instant.
	 */
	public static Calendar getDateFromLong(long millis) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(millis);
		return cal;
	}

	/**
	 * That instant in the SimpleDateFormat pattern, in the local time zone; null gives null.
	 */
	public static String format(Long millis, String pattern) {
		if (millis == null) {
			return null;
		}
		return new SimpleDateFormat(pattern).format(new Date(millis.longValue()));
	}
}
