package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;

import java.io.Serializable;
import java.math.BigInteger;

import com.google.common.base.Objects;

/**
 * The insurer's number for an accepted invoice and the communication token that goes with it.
 */
public class CIdFactRamqRecev implements Serializable {

	private static final long serialVersionUID = 1L;
	public BigInteger noFactRamq;
	public BigInteger jetonComm;

	public CIdFactRamqRecev() {}

	/**
	 * A null id leaves both fields null.
	 */
	public CIdFactRamqRecev(IdFactRamqRecev id) {
		if (id != null) {
			this.noFactRamq = id.getNoFactRamq();
			this.jetonComm = id.getJetonComm();
		}
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(noFactRamq, jetonComm);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj == null || obj.getClass() != this.getClass())
			return false;
		CIdFactRamqRecev other = (CIdFactRamqRecev) obj;
		return Objects.equal(noFactRamq, other.noFactRamq) && Objects.equal(jetonComm, other.jetonComm);
	}
}
