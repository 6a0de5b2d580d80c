// Stands in for the host's registration status of a patient (ca.ralvivio.dossier.hibernate.StatusInscr).
package ca.ralvivio.dossier.hibernate;

public class StatusInscr {
	/** 1 when registered with a family physician's GMF, else 0. */
	public Integer insc;
	/** Number of the treating professional. */
	public String noPr;
	/** 1 when the patient has a vulnerability code, else 0. */
	public Integer vuln;

	public StatusInscr(Integer insc, String noPr, Integer vuln) {
		this.insc = insc;
		this.noPr = noPr;
		this.vuln = vuln;
	}
}
