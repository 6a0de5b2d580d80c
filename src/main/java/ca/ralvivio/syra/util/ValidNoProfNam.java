package ca.ralvivio.syra.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks the Quebec health-insurance number (NAM): 4 letters, then the birth date as YYMMDD,
 * then 2 digits. A woman's month has 50 added (April is 54): TREM50010112 is a man born on
 * 1950-01-01, TREM55510112 a woman born on 1955-01-01.
 */
public class ValidNoProfNam {

	private static final Pattern NAM = Pattern.compile("[A-Z]{4}(\\d{2})(\\d{2})(\\d{2})\\d{2}");
	private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

	private ValidNoProfNam() {
	}

	/**
	 * Spaces are ignored and letters may be lower case. The two-digit year is taken in the
	 * current century unless that puts the birth date in the future, then in the previous one.
	 * When fillPatient is true and the NAM is valid, out's patient list text gets the NAM (upper
	 * case, no spaces), the gender ("M" or "F") and the birth date.
	 */
	public static boolean validNam(String nam, ValidObject out, boolean fillPatient) {
		if (nam == null) {
			out.message = "NAM absent";
			return false;
		}
		String n = nam.replaceAll("\\s", "").toUpperCase();
		Matcher m = NAM.matcher(n);
		if (!m.matches()) {
			out.message = "Le NAM doit avoir 4 lettres suivies de 8 chiffres: " + nam;
			return false;
		}
		int yy = Integer.parseInt(m.group(1));
		int month = Integer.parseInt(m.group(2));
		int day = Integer.parseInt(m.group(3));
		String gender = "M";
		if (month > 50) {
			month -= 50;
			gender = "F";
		}
		Calendar today = Calendar.getInstance();
		int century = today.get(Calendar.YEAR) / 100 * 100;
		Calendar birthDate = date(century + yy, month, day);
		if (birthDate != null && birthDate.after(today)) {
			birthDate = date(century - 100 + yy, month, day);
		}
		if (birthDate == null) {
			out.message = "Date de naissance invalide dans le NAM: " + nam;
			return false;
		}
		if (fillPatient) {
			out.getPatientListText().setHealthInsuranceNumber(n);
			out.getPatientListText().setGender(gender);
			out.getPatientListText().setBirthDate(birthDate);
		}
		return true;
	}

	/**
	 * True for an existing date written "yyyy-MM-dd", e.g. "2016-02-29"; false for null,
	 * "2015-02-29" or "2016-2-9".
	 */
	public static boolean isDate(String s) {
		if (s == null || !DATE.matcher(s).matches()) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		try {
			format.parse(s);
			return true;
		}
		catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Null when the day does not exist in that month.
	 */
	private static Calendar date(int year, int month, int day) {
		if (month < 1 || month > 12) {
			return null;
		}
		Calendar cal = new GregorianCalendar(year, month - 1, 1);
		if (day < 1 || day > cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return null;
		}
		cal.set(Calendar.DAY_OF_MONTH, day);
		return cal;
	}
}
