// Stands in for the host program's ca.ralvivio.ofys.status.IStatus (outcome of an operation).
package ca.ralvivio.ofys.status;

public interface IStatus {

	/**
	 * From the mildest to the worst; NEED_MORE_INFO asks the user for more before going on.
	 */
	enum Severity {
		OK, INFO, WARNING, NEED_MORE_INFO, ERROR
	}

	Severity getSeverity();

	String getMessage();

	Object getData();

	boolean isOK();
}
