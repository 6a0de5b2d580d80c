// Stands in for the host program's ca.ralvivio.interfaces.ICity.
package ca.ralvivio.interfaces;

public interface ICity {

	String getName();
}
