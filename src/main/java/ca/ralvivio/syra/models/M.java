/*
 * Chainable wrapper around a mutable map with string keys. get returns the live map, so a caller's
 * edits change this M. add merges in another map, and its values replace any held under the same
 * keys. putListItem appends to a named list and creates the list on first use.
 */
package ca.ralvivio.syra.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class M {

	private Map<String, Object> data = new HashMap<String, Object>();

	public Map<String, Object> get() {
		return this.data;
	}

	public M put(final String key, final Object value) {
		this.data.put(key, value);
		return this;
	}

	public void add(final M m) {
    add(m.get());
	}

	public void add(final Map<String, Object> map) {
		for (String key: map.keySet()) {
			this.data.put(key, map.get(key));
		}
	}

	public M putList(final String listName, final ArrayList<Map<String, Object>> list) {
		this.data.put(listName, list);
		return this;
	}

	public M putListItem(final String listName, final Map<String, Object> item) {
		try {
			if (this.data.containsKey(listName)) {
				// If the key holds a value that is not a list, the cast fails, the exception is
				// printed, and the item is dropped with the map unchanged.
				final ArrayList<Map<String, Object>> val = (ArrayList<Map<String, Object>>)this.data.get(listName);
				val.add(item);
			} else {
				final ArrayList<Map<String, Object>> val = new ArrayList<Map<String, Object>>();
				val.add(item);
				this.data.put(listName, val);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return this;
	}
}
