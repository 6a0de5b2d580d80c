// Stands in for the host program's ca.ralvivio.util1.JoinList (joins items with a separator).
package ca.ralvivio.util1;

public class JoinList<T> {

	private final String separator;
	private final Iterable<T> items;

	public JoinList(String separator, Iterable<T> items) {
		this.separator = separator;
		this.items = items;
	}

	/**
	 * The items' texts joined by the separator: ("," , [a, b, c]) gives "a,b,c".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (items != null) {
			for (T item : items) {
				if (sb.length() > 0) {
					sb.append(separator);
				}
				sb.append(item);
			}
		}
		return sb.toString();
	}
}
