package ca.ralvivio.syra.services;

import java.io.Serializable;

/**
 * Mutable request holding credentials and an intervenant number. Every field can be replaced after
 * construction, and no value is checked for null.
 */
public class ObtenirFichValidCriteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String userPswd;
	private String noIntervenant;

	public ObtenirFichValidCriteria(String uId, String uPswd, String noInterv) {
		this.userId = uId;
		this.userPswd = uPswd;
		this.noIntervenant = noInterv;
	}

	/**
	 * @return the userId
	 */
	public final String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public final void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the userPswd
	 */
	public final String getUserPswd() {
		return userPswd;
	}

	/**
	 * @param userPswd
	 *            the userPswd to set
	 */
	public final void setUserPswd(String userPswd) {
		this.userPswd = userPswd;
	}

	/**
	 * @return the no intervenant
	 */
	public final String getNoIntervenant() {
		return noIntervenant;
	}

	/**
	 * @param noIntervenant
	 *            the noIntervenant
	 */
	public final void setNoIntervenant(String noIntervenant) {
		this.noIntervenant = noIntervenant;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The user id and intervenant number are printed as held; the password is masked.
		return new StringBuilder("GenererIdMachineCriteria [userId=")
				.append(userId).append(", userPswd=****")
				.append(", noInterv=").append(noIntervenant).append("]")
				.toString();
	}
}
