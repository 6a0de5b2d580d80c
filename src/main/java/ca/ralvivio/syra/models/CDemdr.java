/*
 * Holds a requester's identifier and its identifier type, either passed directly or copied from a
 * generated TypDem.Demdr, with serialVersionUID fixed at 1.
 */
package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.TypDem;

import java.io.Serializable;

public class CDemdr implements Serializable {
	private static final long serialVersionUID = 1;
	public String typIdIntvn;
	public String idIntvn;
	
	public CDemdr() {
	}
	
	public CDemdr(String typIdIntvn, String idIntvn) {
		this.typIdIntvn = typIdIntvn;
		this.idIntvn = idIntvn;
	}
	
	public CDemdr(TypDem.Demdr dem, boolean withDetail) {
		this.idIntvn = dem.getIdIntvn();
		this.typIdIntvn = dem.getTypIdIntvn();
	}

}
