// Stands in for the host program's interface of a health professional.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

public interface IProfessionnal {

	Integer getId();

	String getCode();

	void setCode(String code);

	String getFirstName();

	String getLastName();

	Integer getType();

	void setType(Integer type);

	/** The agreement (entente) the professional bills under. */
	Integer getTypeProfessionnal();

	Integer getIsTreatingProfessionnal();

	void setIsTreatingProfessionnal(Integer isTreatingProfessionnal);

	void setGestionAppointment(Integer gestionAppointment);

	void setOnCallLocation(Integer onCallLocation);

	void setEncounterHeader(String encounterHeader);

	IPerson getPerson();

	void setPerson(IPerson person);

	ISpeciality getSpeciality();

	void setSpeciality(ISpeciality speciality);

	IProfessionnalFacturation getProfessionnalFacturation();

	void save();
}
