// Stands in for the host program's ca.ralvivio.util1.date.DateUtil.
package ca.ralvivio.util1.date;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtil {

	/** The same as the host's ca.ralvivio.controls.DateUtil.ctod. */
	public static Calendar ctod(String text) {
		return ca.ralvivio.controls.DateUtil.ctod(text);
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
