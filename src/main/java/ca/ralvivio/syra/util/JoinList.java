package ca.ralvivio.syra.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Items joined with one separator. Each item is written with String.valueOf, so a null item
 * becomes the text "null"; an empty list gives "". Example: new JoinList("~", "a", "b") gives
 * "a~b".
 */
public class JoinList<T> {

	private final String separator;
	private final List<T> items = new ArrayList<T>();

	public JoinList(String separator) {
		this.separator = separator;
	}

	public JoinList(String separator, Iterable<? extends T> items) {
		this(separator);
		for (T item : items) {
			add(item);
		}
	}

	@SafeVarargs
	public JoinList(String separator, T... items) {
		this(separator);
		for (T item : items) {
			add(item);
		}
	}

	public void add(T item) {
		this.items.add(item);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < this.items.size(); i++) {
			if (i > 0) {
				sb.append(this.separator);
			}
			sb.append(String.valueOf(this.items.get(i)));
		}
		return sb.toString();
	}
}
