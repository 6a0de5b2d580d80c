// Stands in for the host program's ca.ralvivio.ofys.status.Status (one outcome: severity, message, data).
package ca.ralvivio.ofys.status;

public class Status implements IStatus {

	protected Severity severity;
	protected String message;
	protected Object data;
	/** Not sent as JSON with the rest. */
	protected transient Throwable exception;

	public Status(Severity severity) {
		this(severity, null, null);
	}

	public Status(Severity severity, String message) {
		this(severity, message, null);
	}

	public Status(Severity severity, String message, Throwable exception) {
		this.severity = severity;
		this.message = message;
		this.exception = exception;
	}

	@Override
	public Severity getSeverity() {
		return severity;
	}

	public void setSeverity(Severity severity) {
		this.severity = severity;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Throwable getException() {
		return exception;
	}

	@Override
	public boolean isOK() {
		return severity == Severity.OK;
	}

	@Override
	public String toString() {
		return severity + (message == null ? "" : ": " + message);
	}
}
