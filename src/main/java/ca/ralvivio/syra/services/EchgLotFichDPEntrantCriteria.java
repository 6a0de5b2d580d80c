/*
 * Serializable holder for a user id, a user password and an intervenant number, with a text form
 * that hides the password.
 */
package ca.ralvivio.syra.services;

import java.io.Serializable;

public class EchgLotFichDPEntrantCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;

	private String userPswd;
	
	private String noIntervenant;

	/**
	 * Parameters are stored as given; null values are accepted and print as "null" in toString.
	 */
	public EchgLotFichDPEntrantCriteria(String uId, String uPswd, String noInterv) {
		this.userId = uId;
		this.userPswd = uPswd;
		this.noIntervenant = noInterv;
	}

	public final String getUserId() {
		return userId;
	}

	public final void setUserId(String userId) {
		this.userId = userId;
	}

	public final String getUserPswd() {
		return userPswd;
	}

	public final void setUserPswd(String userPswd) {
		this.userPswd = userPswd;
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
		sb.append("GenererIdMachineCriteria [userId=");
		sb.append(this.userId);
		sb.append(", userPswd=");
		// A non-null password, empty or not, prints as four asterisks, so the text form reveals
		// only whether one is set.
		sb.append(this.userPswd == null ? "null" : "****");
		sb.append(", noInterv=");
		sb.append(this.noIntervenant);
		sb.append("]");
		return sb.toString();
	}
}
