/*
 * Checks JoinList's three constructors and how toString joins its elements with the separator.
 */
package ca.ralvivio.syra.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class JoinListTest {

	@Test
	public void joinsWithSeparator() {
		assertEquals("a','b','c", new JoinList<String>("','", Arrays.asList("a", "b", "c")).toString());
		assertEquals("x, y", new JoinList<String>(", ", "x", "y").toString());
		JoinList<String> list = new JoinList<String>("~");
		// With no elements, the result is an empty string rather than a lone separator.
		assertEquals("", list.toString());
		list.add("1");
		list.add(null);
		list.add("");
		// A null element is written as "null" and an empty one as nothing, which leaves a trailing
		// separator.
		assertEquals("1~null~", list.toString());
	}
}
