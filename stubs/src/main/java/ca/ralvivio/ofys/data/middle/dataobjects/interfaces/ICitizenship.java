// Stands in for the host program's interface of a citizenship.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

public interface ICitizenship {
}
