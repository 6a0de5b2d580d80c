// Stands in for the host program's ca.ralvivio.util1.date.LocalDate (a calendar day without time or zone).
package ca.ralvivio.util1.date;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class LocalDate implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final long MILLIS_PER_DAY = 86400000L;

	/** The year, the month (1 to 12) and the day of the month (1 to 31). */
	public final int year, month, day;
	/** Days since 1970-01-01. */
	public final int dayFrom1970;

	private LocalDate(java.time.LocalDate d) {
		year = d.getYear();
		month = d.getMonthValue();
		day = d.getDayOfMonth();
		dayFrom1970 = (int) d.toEpochDay();
	}

	private java.time.LocalDate toJavaDate() {
		return java.time.LocalDate.ofEpochDay(dayFrom1970);
	}

	public static LocalDate today() {
		return new LocalDate(java.time.LocalDate.now());
	}

	/**
	 * The day the calendar shows in its own time zone; null gives null.
	 */
	public static LocalDate fromCalendar(Calendar cal) {
		if (cal == null) {
			return null;
		}
		return new LocalDate(java.time.LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)));
	}

	public static LocalDate fromDayFrom1970(int dayFrom1970) {
		return new LocalDate(java.time.LocalDate.ofEpochDay(dayFrom1970));
	}

	/**
	 * The day of that instant in the local time zone; null gives null.
	 */
	public static LocalDate fromTimeInMillisLOCAL(Long millis) {
		if (millis == null) {
			return null;
		}
		return new LocalDate(Instant.ofEpochMilli(millis.longValue()).atZone(ZoneId.systemDefault()).toLocalDate());
	}

	/**
	 * Midnight UTC of this day, in milliseconds since 1970.
	 */
	public long toTimeInMillisUTC() {
		return dayFrom1970 * MILLIS_PER_DAY;
	}

	/**
	 * Local midnight of this day.
	 */
	public Calendar toCalendar() {
		return new GregorianCalendar(year, month - 1, day);
	}

	public LocalDate plusYear(int years) {
		return new LocalDate(toJavaDate().plusYears(years));
	}

	/**
	 * The same day and month in another year; February 29 becomes February 28 in a common year.
	 */
	public LocalDate withYear(int year) {
		return new LocalDate(toJavaDate().withYear(year));
	}

	public boolean before(LocalDate other) {
		return dayFrom1970 < other.dayFrom1970;
	}

	/**
	 * "yyyy-MM-dd".
	 */
	public String formatHyphen() {
		return String.format("%04d-%02d-%02d", year, month, day);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LocalDate && ((LocalDate) o).dayFrom1970 == dayFrom1970;
	}

	@Override
	public int hashCode() {
		return dayFrom1970;
	}

	@Override
	public String toString() {
		return formatHyphen();
	}
}
