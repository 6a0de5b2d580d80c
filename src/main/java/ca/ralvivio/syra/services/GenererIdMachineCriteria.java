/*
 * Holds the inputs for a machine-id request: userId, userPswd and noIntervenant, each replaceable
 * through its setter, in a serializable form. The service sends userId and userPswd both as HTTP
 * credentials and as request fields.
 */
package ca.ralvivio.syra.services;

import java.io.Serializable;

public class GenererIdMachineCriteria implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;
	private String userPswd;

    private String noIntervenant;

	public GenererIdMachineCriteria(final String uId, final String uPswd, final String noInterv) {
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
        // The password is replaced by a fixed mask, while userId and noIntervenant are printed as
        // they are.
        return "GenererIdMachineCriteria [userId=" + userId + ", userPswd=****, noInterv=" + this.noIntervenant + "]";
    }

}
