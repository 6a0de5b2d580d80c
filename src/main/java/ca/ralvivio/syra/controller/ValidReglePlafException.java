/*
 * Checked exception that carries, besides its message, a map from Integer keys to lists of
 * ReglePlafonnementReponse. getMapRPR returns the same map reference that was passed in, or null.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.syra.models.ReglePlafonnementReponse;

import java.util.HashMap;
import java.util.List;

public class ValidReglePlafException extends Exception {
	private static final long serialVersionUID = 1L;
	private HashMap<Integer, List<ReglePlafonnementReponse>> mapRPR = null;
	
	public ValidReglePlafException(String msg, HashMap<Integer, List<ReglePlafonnementReponse>> mapRPR) {
		super(msg);
		this.mapRPR = mapRPR;
	}

	public final HashMap<Integer, List<ReglePlafonnementReponse>> getMapRPR() {
		return this.mapRPR;
	}
}
