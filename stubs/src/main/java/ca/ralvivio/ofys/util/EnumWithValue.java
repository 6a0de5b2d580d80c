// Stands in for the host program's ca.ralvivio.ofys.util.EnumWithValue (an enum stored as a number).
package ca.ralvivio.ofys.util;

public interface EnumWithValue {

	int getValue();

	/**
	 * The constant whose value is i.
	 */
	EnumWithValue fromValue(Integer i);
}
