// Stands in for the host program's interface of a professional's speciality.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

public interface ISpeciality {

	String getCode();

	String getDescription();
}
