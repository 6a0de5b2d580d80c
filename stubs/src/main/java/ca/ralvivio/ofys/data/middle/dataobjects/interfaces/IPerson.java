// Stands in for the host program's interface of a person.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

public interface IPerson {

	void setFirstName(String firstName);

	void setLastName(String lastName);

	void setCitizenship(ICitizenship citizenship);
}
