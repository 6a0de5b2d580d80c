// Stands in for the host program's ca.ralvivio.ofys.util.MiscUtil.
package ca.ralvivio.ofys.util;

public class MiscUtil {

	/**
	 * Null-safe equals: two nulls are equal, a null and a non-null are not.
	 */
	public static boolean areObjectsEquals(Object o1, Object o2) {
		return o1 == null ? o2 == null : o1.equals(o2);
	}
}
