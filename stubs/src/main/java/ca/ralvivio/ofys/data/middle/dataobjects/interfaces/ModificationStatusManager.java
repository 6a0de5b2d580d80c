// Stands in for the host program's ModificationStatusManager (only its nested ModificationStatus type is used).
package ca.ralvivio.ofys.data.middle.dataobjects.interfaces;

public class ModificationStatusManager {

	/** Where an edited object stands against the stored one. */
	public enum ModificationStatus {
	}
}
