// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): the reason a registration ends.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

public enum StatusReasonCode {
	CR1(1), CR2(2), CR3(3), CR99(99);

	private final int code;

	StatusReasonCode(int code) {
		this.code = code;
	}

	/** Null for no code or an unknown one. */
	public static StatusReasonCode fromCode(Integer code) {
		if (code != null) {
			for (StatusReasonCode r : values()) {
				if (r.code == code.intValue()) {
					return r;
				}
			}
		}
		return null;
	}
}
