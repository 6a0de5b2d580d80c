/*
 * Declares a criteria contract that supplies a names string and an array of code strings.
 */
package ca.ralvivio.syra.query;

public interface IQueryCriteria {
	public String getNames();
	public String[] getCodes();
}
