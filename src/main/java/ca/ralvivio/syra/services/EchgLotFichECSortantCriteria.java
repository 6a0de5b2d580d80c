package ca.ralvivio.syra.services;

import java.io.Serializable;

/**
 * Holds the credentials and noIntervenant for one service call.
 */
public class EchgLotFichECSortantCriteria implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String userId;
	private final String userPswd;
	private final String noIntervenant;

	public EchgLotFichECSortantCriteria(String uId, String uPswd, String noInterv)
	{
		this.userId = uId;
		this.userPswd = uPswd;
		this.noIntervenant = noInterv;
	}

	public final String getUserId() {
		return this.userId;
	}

	public final String getUserPswd() {
		return this.userPswd;
	}

	public final String getNoIntervenant() {
		return this.noIntervenant;
	}

	@Override
	public String toString() {
		return "EchgLotFichECSortantCriteria [userId=" + this.userId + ", noInterv=" + this.noIntervenant + "]";
	}
}
