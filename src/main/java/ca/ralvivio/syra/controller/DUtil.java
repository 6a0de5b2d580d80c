/*
 * Reads typed values from a string parameter map, using a default when the key is absent. When a
 * conversion fails it prints the stack trace and returns null.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.hibernate.Professionnal;
import ca.ralvivio.dossier.person.ui.PersonUiPlugin;

import java.util.Map;

public class DUtil {

	public static Boolean bool(final Map<String, String> params, final String key,
			final Boolean defaultValue) {
		try {
			final Object value = ob(params, key, defaultValue);
			// Boolean.valueOf gives true only for "true" in any letter case, so values such as
			// "yes" or "1" read as false.
			if (value instanceof String) {
				return Boolean.valueOf((String) value);
			}
			return (Boolean) value;
		}
		catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String str(final Map<String, String> params, final String key) {
		return str(params, key, null);
	}

	public static String str(final Map<String, String> params, final String key, final String defaultValue) {
		try {
			return (String) ob(params, key, defaultValue);
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public static Integer number(final Map<String, String> params, final String key) {
		return number(params, key, true);
	}

	/**
	 * A missing key, or a value Integer.valueOf cannot parse such as "12a", is caught and yields
	 * null.
	 */
	public static Integer number(final Map<String, String> params, final String key, final boolean nullable) {
		try {
			return Integer.valueOf((String) ob(params, key, nullable));
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Object ob(final Map<String, String> params, final String key, final Object defaultValue) {
		// Because this tests containsKey rather than null, a key mapped to null returns null and
		// not the default.
		if (params.containsKey(key)) {
			return params.get(key);
		}
		return defaultValue;
	}

	/**
	 * @return les informations du docteur par defaut
	 */
	public static Professionnal getDefaultProfessional() {
		final Professionnal prof = PersonUiPlugin.getDefault().getCurrentProfessionnal();
		return prof;
	}

}
