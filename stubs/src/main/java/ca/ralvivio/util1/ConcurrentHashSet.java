// Stands in for the host program's ca.ralvivio.util1.ConcurrentHashSet (a set over a ConcurrentHashMap).
package ca.ralvivio.util1;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentHashSet<E> extends AbstractSet<E> {

	private final ConcurrentHashMap<E, Boolean> map;

	public ConcurrentHashSet(int initialCapacity, int concurrencyLevel) {
		map = new ConcurrentHashMap<E, Boolean>(initialCapacity, 0.75f, concurrencyLevel);
	}

	@Override
	public boolean add(E e) {
		return map.putIfAbsent(e, Boolean.TRUE) == null;
	}

	@Override
	public boolean remove(Object o) {
		return map.remove(o) != null;
	}

	@Override
	public boolean contains(Object o) {
		return map.containsKey(o);
	}

	@Override
	public void clear() {
		map.clear();
	}

	@Override
	public Iterator<E> iterator() {
		return map.keySet().iterator();
	}

	@Override
	public int size() {
		return map.size();
	}
}
