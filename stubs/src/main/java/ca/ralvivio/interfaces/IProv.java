// Stands in for the host program's ca.ralvivio.interfaces.IProv (a province).
package ca.ralvivio.interfaces;

public interface IProv {

	String getName();
}
