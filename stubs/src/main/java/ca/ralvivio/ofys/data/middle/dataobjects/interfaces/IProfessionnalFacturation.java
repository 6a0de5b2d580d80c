// Stands in for the host program's interface of a professional's billing data.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

public interface IProfessionnalFacturation {

	String getNoAgenceRamq();

	/** Id of the billing group (Groupe). */
	Integer getNoGroup();

	/** Non-zero when the group is always used. */
	Integer getAlwaysUseGroup();

	Integer getRemunerationType();

	String getParticularSituation();

	String getSpecialTreatment();
}
