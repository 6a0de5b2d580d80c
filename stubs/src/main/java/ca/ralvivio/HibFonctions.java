// Stands in for the host program's ca.ralvivio.HibFonctions (only its nested EqualsUtil is used).
package ca.ralvivio;

public class HibFonctions {

	public static class EqualsUtil {

		/**
		 * Null-safe equals: two nulls are equal, a null and a non-null are not.
		 */
		public static boolean areEqual(Object a, Object b) {
			return a == null ? b == null : a.equals(b);
		}
	}
}
