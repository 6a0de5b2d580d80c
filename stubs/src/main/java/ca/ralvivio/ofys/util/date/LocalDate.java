// Stands in for the host program's ca.ralvivio.ofys.util.date.LocalDate (a calendar day without time or zone).
package ca.ralvivio.ofys.util.date;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Calendar;

public class LocalDate implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The year, the month (1 to 12) and the day of the month (1 to 31). */
	public final int year, month, day;
	/** Days since 1970-01-01. */
	public final int dayFrom1970;
	/** 1 for Sunday to 7 for Saturday, as Calendar.DAY_OF_WEEK. */
	public final int dayOfWeek;

	private LocalDate(java.time.LocalDate d) {
		year = d.getYear();
		month = d.getMonthValue();
		day = d.getDayOfMonth();
		dayFrom1970 = (int) d.toEpochDay();
		dayOfWeek = d.getDayOfWeek().getValue() % 7 + 1;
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

	/**
	 * The month is 1 to 12.
	 */
	public static LocalDate from(int day, int month, int year) {
		return new LocalDate(java.time.LocalDate.of(year, month, day));
	}

	/**
	 * The day of that instant in UTC.
	 */
	public static LocalDate fromTimeInMillis(long millis) {
		return new LocalDate(java.time.LocalDate.ofEpochDay(Math.floorDiv(millis, 86400000L)));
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
	 * The same day months later (earlier when negative); the 31st becomes the month's last day.
	 */
	public LocalDate plusMonth(int months) {
		return new LocalDate(toJavaDate().plusMonths(months));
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
