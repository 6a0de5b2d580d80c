/*
 * Checks that the GsonAdapters number adapters read an empty JSON string as no value and read
 * numbers given either as text or as JSON numbers. Row's n starts at 7 so that an untouched
 * primitive field can be told apart from one that was set.
 */
package ca.ralvivio.syra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonAdaptersTest {

	static class Row {
		int n = 7;
		Integer i;
		Double d;
		BigDecimal mnt;
	}

	@Test
	public void emptyStringReadsAsNoValue() {
		// The same number adapter is registered for int, Integer and Double, while BigDecimal has
		// its own.
		Gson gson = new GsonBuilder().registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
				.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
				.registerTypeAdapter(Double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
				.registerTypeAdapter(BigDecimal.class, new GsonAdapters.EmptyStringToBigDecimalTypeAdapter()).create();
		Row empty = gson.fromJson("{\"n\":\"\",\"i\":\"\",\"d\":\"\",\"mnt\":\"\"}", Row.class);
		// Gson does not set a primitive field when its adapter gives null, so n keeps its initial
		// 7.
		assertEquals(7, empty.n);
		assertNull(empty.i);
		assertNull(empty.d);
		assertNull(empty.mnt);
		Row full = gson.fromJson("{\"n\":\"3\",\"i\":4,\"d\":\"2.5\",\"mnt\":\"45.60\"}", Row.class);
		assertEquals(3, full.n);
		assertEquals(Integer.valueOf(4), full.i);
		assertEquals(Double.valueOf(2.5), full.d);
		// BigDecimal.equals compares scale, so this passes only if the text "45.60" is read with
		// its two decimals kept.
		assertEquals(new BigDecimal("45.60"), full.mnt);
	}
}
