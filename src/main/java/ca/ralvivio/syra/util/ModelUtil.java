package ca.ralvivio.syra.util;

public class ModelUtil {

	private ModelUtil() {
	}

	/**
	 * The key's own hash code, or 0 for a null key, so that objects keyed the same hash the same.
	 */
	public static int hashCodeFor(Object key) {
		return key == null ? 0 : key.hashCode();
	}
}
