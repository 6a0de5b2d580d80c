/*
 * Carries the machine id, its current password and the intervenant number as one serializable
 * value that the renew service reads for both of its calls; the text form masks the password.
 */
package ca.ralvivio.syra.services;

import java.io.Serializable;

public class ActiverIdMachineCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String machineId;
	
	private String password;
	
	private String noIntervenant;
	
	public ActiverIdMachineCriteria(String machineId, String password, String noInterv) {
		this.machineId = machineId;
		this.password = password;
		this.noIntervenant = noInterv;
	}
	
	public String getMachineId() {
		return machineId;
	}
	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public final String getNoIntervenant() {
		return noIntervenant;
	}

	public final void setNoIntervenant(String noIntervenant) {
		this.noIntervenant = noIntervenant;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("ChangeMachineIdPasswordCriteria [machineId=");
		sb.append(this.machineId);
		sb.append(", password=");
		// Any non-null password, even an empty one, prints as four asterisks, so the text form
		// shows only whether a password is set.
		sb.append(this.password == null ? "null" : "****");
		sb.append(", noInterv=");
		sb.append(this.noIntervenant);
		sb.append("]");
		return sb.toString();
	}
}
