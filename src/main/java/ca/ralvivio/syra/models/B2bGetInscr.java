/*
 * Serializable holder of two string identifiers, noGmf and noEtab, and a profs list that starts
 * empty; setProfs stores the given list itself and getProfs returns that same list.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;
import java.util.ArrayList;

public class B2bGetInscr implements Serializable	{
	public String noGmf;
	public String noEtab;
	public ArrayList<String> profs = new ArrayList<>();

	public String getNoGmf() {
		return noGmf;
	}

	public void setNoGmf(String noGmf) {
		this.noGmf = noGmf;
	}

	public final String getNoEtab() {
		return noEtab;
	}

	public final void setNoEtab(String noEtab) {
		this.noEtab = noEtab;
	}

	public final ArrayList<String> getProfs() {
		return profs;
	}

	public final void setProfs(ArrayList<String> profs) {
		this.profs = profs;
	}

}
