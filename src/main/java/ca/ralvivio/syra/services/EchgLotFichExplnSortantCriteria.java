/*
 * Carries the user id, password and noIntervenant for one request as a serializable value; the
 * three-argument constructor fills all of them and each setter can replace one later.
 */
package ca.ralvivio.syra.services;

import java.io.Serializable;

/**
 * Holds the credentials and noIntervenant for one service call. toString prints every field,
 * with userPswd masked.
 */
public class EchgLotFichExplnSortantCriteria implements Serializable {

	/**
	 * Fixed at 1, so serialized forms stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String userId;
	private String userPswd;
	private String noIntervenant;
	
	/**
	 * No argument is checked, so any field may be null.
	 */
	public EchgLotFichExplnSortantCriteria(String uId, String uPswd, String noInterv)
	{
		this.userId = uId;
		this.userPswd = uPswd;
		this.noIntervenant = noInterv;
	}
	
	public final String getUserId() {
		return this.userId;
	}
	
	public final void setUserId(String userId) {
		this.userId = userId;
	}
	
	public final String getUserPswd() {
		return this.userPswd;
	}
	
	public final void setUserPswd(String userPswd) {
		this.userPswd = userPswd;
	}
	
	public final String getNoIntervenant() {
		return this.noIntervenant;
	}
	
	public final void setNoIntervenant(String noInterv) {
		this.noIntervenant = noInterv;
	}
	
	@Override
	public String toString() {
		return "GenererIdMachineCriteria [userId=" + this.userId + ", userPswd=****, noInterv=" + this.noIntervenant + "]";
	}
}
