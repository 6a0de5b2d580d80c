// Stands in for the host program's interface of a list of edited data objects.
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

import java.util.List;

public interface IEditableDataObjectList<T extends IMinimalEditableDataObject> extends List<T> {
}
