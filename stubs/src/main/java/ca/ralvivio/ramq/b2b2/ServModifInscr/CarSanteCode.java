// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2.ServModifInscr): a vulnerability (health characteristic) code.
package ca.ralvivio.ramq.b2b2.ServModifInscr;

public class CarSanteCode {
	private final int code;

	private CarSanteCode(int code) {
		this.code = code;
	}

	/** Null for no code. */
	public static CarSanteCode from(Integer code) {
		return code == null ? null : new CarSanteCode(code.intValue());
	}

	@Override
	public String toString() {
		return String.valueOf(code);
	}
}
