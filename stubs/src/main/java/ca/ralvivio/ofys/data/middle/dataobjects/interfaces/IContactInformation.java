// Stands in for the host program's interface of a person's contact information.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

public interface IContactInformation {
}
