// Stands in for the host program's EditableDataObjectList (a list of edited data objects).
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

import java.util.ArrayList;
import java.util.Collection;

public class EditableDataObjectList<T extends IMinimalEditableDataObject> extends ArrayList<T> implements IEditableDataObjectList<T> {

	private static final long serialVersionUID = 1L;

	public EditableDataObjectList(Collection<? extends T> items) {
		super(items);
	}

	/**
	 * A new list with nothing in it.
	 */
	public static <T extends IMinimalEditableDataObject> EditableDataObjectList<T> emptyList() {
		return new EditableDataObjectList<T>(new ArrayList<T>());
	}
}
