// Stands in for the host program's interface of a patient.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import ca.ralvivio.dossier.lib.dsq.IAdresseDsq;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.util1.date.LocalDate;

public interface IPatient extends Serializable {

	IPatient clone();

	void initialize();

	MultiStatus save();

	void delete();

	Integer getId();

	/** The ids of every record of this patient. */
	List<Integer> getAllIds();

	String getName();

	void setLastName(String lastName);

	void setFirstName(String firstName);

	String getMidInitial();

	void setMidInitial(String midInitial);

	String getSearchLastName();

	void setSearchLastName(String searchLastName);

	String getSearchFirstName();

	void setSearchFirstName(String searchFirstName);

	String getLastNameDsq();

	void setLastNameDsq(String lastNameDsq);

	String getFirstNameDsq();

	void setFirstNameDsq(String firstNameDsq);

	String getAliasSk();

	void setAliasSk(String aliasSk);

	void setGender(String gender);

	void setRace(Integer race);

	Integer getLanguageCode();

	void setLanguageCode(Integer languageCode);

	Integer getMaritalStatus();

	void setMaritalStatus(Integer maritalStatus);

	Calendar getBirthDate();

	void setBirthDate(Calendar birthDate);

	LocalDate getLDBirthDate();

	Boolean getIsUser();

	void setIsUser(Boolean isUser);

	ICitizenship getCitizenship();

	void setCitizenship(ICitizenship citizenship);

	String getPswdForProtectedDoc();

	void setPswdForProtectedDoc(String pswdForProtectedDoc);

	Integer getScanned();

	void setScanned(Integer scanned);

	String getNiu();

	void setNiu(String niu);

	IAdresseDsq getAddressDsq();

	IProfessionnal getTreatingProfessionnal();

	Integer getIdContact1();

	Integer getTypeContact1();

	IContactInformation getFirstContactInformation();

	Integer getIdContact2();

	Integer getTypeContact2();

	IContactInformation getSecondContactInformation();
}
