/*
 * Checks that ValidNoProfNam.validNam accepts or rejects a health insurance number and that, on
 * success, it fills the ValidObject's patient data. It asserts the gender, the birth date and the
 * number with its spaces removed, and it also checks isDate on leap days. birthDate formats the
 * stored calendar in the default time zone.
 */
package ca.ralvivio.syra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class ValidNoProfNamTest {

	private static String birthDate(ValidObject o) {
		return new SimpleDateFormat("yyyy-MM-dd").format(o.getPatientListText().getBirthDate().getTime());
	}

	@Test
	public void manNam() {
		ValidObject o = new ValidObject("");
		// Spaces are accepted in the input and removed in the stored number. Digits 50, 03 and 15
		// become the birth date 1950-03-15, and the gender is M.
		assertTrue(ValidNoProfNam.validNam("TREM 5003 1512", o, true));
		assertEquals("M", o.getPatientListText().getGender());
		assertEquals("1950-03-15", birthDate(o));
		assertEquals("TREM50031512", o.getPatientListText().getHealthInsuranceNumber());
	}

	@Test
	public void womanMonthPlus50() {
		ValidObject o = new ValidObject("");
		// Month digits 52 give February with gender F (52 - 50 = 2), so the birth date is
		// 1984-02-29.
		assertTrue(ValidNoProfNam.validNam("GAGN84522912", o, true));
		assertEquals("F", o.getPatientListText().getGender());
		assertEquals("1984-02-29", birthDate(o));
	}

	@Test
	public void malformed() {
		// These are rejected: a digit where the fourth letter should be, month digits 13, and 85
		// 52 29, which would be February 29, 1985.
		assertFalse(ValidNoProfNam.validNam("TRE150031512", new ValidObject(""), true));
		assertFalse(ValidNoProfNam.validNam("TREM50131512", new ValidObject(""), true));
		assertFalse(ValidNoProfNam.validNam("GAGN85522912", new ValidObject(""), true));
		assertTrue(ValidNoProfNam.isDate("2016-02-29"));
		// 2015 is not a leap year, so February 29 does not exist that year.
		assertFalse(ValidNoProfNam.isDate("2015-02-29"));
	}
}
