// Stands in for the host program's ca.ralvivio.interfaces.IPays (a country).
package ca.ralvivio.interfaces;

public interface IPays {
}
