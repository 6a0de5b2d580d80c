package ca.ralvivio.syra.services;

import java.io.Serializable;

/**
 * Machine id and password returned by the generation call. The service builds it only after the
 * confirmation call also reports no faults.
 */
public class GenererIdMachineResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String machineId;

	public GenererIdMachineResult(final String mId, final String mPswd) {
		this.machineId = mId;
		this.machinePswd = mPswd;
	}

	/**
	 * @return the machineId
	 */
	public final String getMachineId() {
		return machineId;
	}

	/**
	 * @param machineId the machineId to set
	 */
	public final void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	/**
	 * @return the machinePswd
	 */
	public final String getMachinePswd() {
		return machinePswd;
	}

	/**
	 * @param machinePswd the machinePswd to set
	 */
	public final void setMachinePswd(String machinePswd) {
		this.machinePswd = machinePswd;
	}

	private String machinePswd;

	@Override
	public String toString() {
		return "GenererIdMachineResult [machineId=" + machineId + ", machinePswd=****]";
	}

}
