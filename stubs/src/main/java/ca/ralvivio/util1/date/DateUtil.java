// Stands in for the host program's ca.ralvivio.util1.date.DateUtil.
package ca.ralvivio.util1.date;

import java.time.DateTimeException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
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
	 * A calendar at that instant, in UTC, the zone of LocalDate.toTimeInMillisUTC(): it shows the
	 * same day as the LocalDate it came from.
	 */
	public static Calendar getCalendarFromLong(long millis) {
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		cal.setTimeInMillis(millis);
		return cal;
	}

	/**
	 * The present moment, local time zone.
	 */
	public static Calendar newCalendar() {
		return Calendar.getInstance();
	}
}
