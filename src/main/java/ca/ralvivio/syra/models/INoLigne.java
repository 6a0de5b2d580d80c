/*
 * Contract for objects that report a line number as an int.
 */
package ca.ralvivio.syra.models;

public interface INoLigne {
	public int getNoLigne();
}
