// Stands in for the host program's ca.ralvivio.ofys.status.MultiStatus (an outcome made of several).
package ca.ralvivio.ofys.status;

import java.util.ArrayList;
import java.util.List;

public class MultiStatus extends Status {

	private final List<Status> children = new ArrayList<Status>();

	public MultiStatus() {
		this(Severity.OK, null, null);
	}

	public MultiStatus(Severity severity) {
		this(severity, null, null);
	}

	public MultiStatus(Severity severity, String message, Throwable exception) {
		super(severity, message, exception);
	}

	/**
	 * Keeps the child; the severity becomes the child's when that is worse.
	 */
	public void add(Status child) {
		children.add(child);
		if (child.getSeverity() != null && (severity == null || child.getSeverity().compareTo(severity) > 0)) {
			severity = child.getSeverity();
		}
	}

	/**
	 * The own message followed by the children's, one a line.
	 */
	@Override
	public String getMessage() {
		StringBuilder sb = new StringBuilder();
		if (message != null && message.length() > 0) {
			sb.append(message);
		}
		for (Status child : children) {
			String m = child.getMessage();
			if (m != null && m.length() > 0) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(m);
			}
		}
		return sb.length() == 0 ? message : sb.toString();
	}
}
