// Stands in for the host program's interface of a data object that the user edits.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

import java.io.Serializable;

import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.util1.date.LocalDate;

public interface IMinimalEditableDataObject extends Serializable {

	IMinimalEditableDataObject clone();

	void initialize();

	void setModificationStatus(ModificationStatusManager.ModificationStatus newStatus);

	ModificationStatusManager.ModificationStatus getModificationStatus();

	/** True when it holds changes not yet saved. */
	boolean isDirty();

	IStatus valid();

	IStatus validQuestion();

	/** The key that tells objects apart before they have an id. */
	Integer getTag();

	/** Gives the object a new tag. */
	void setTag();

	void setTag(Integer tag);

	/** True when both carry the same tag. */
	boolean equalsByTag(IMinimalEditableDataObject other);

	LocalDate getCreatedLocalDate();

	String getCreatedDateTimeString();

	String getModifiedDateTimeString();
}
