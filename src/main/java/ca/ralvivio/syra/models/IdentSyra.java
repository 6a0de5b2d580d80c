/*
 * Serializable holder of seven string fields: syra_noAgence plus syra_userId and syra_idMach, each
 * paired with a password and a password date.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;

public class IdentSyra implements Serializable {
	private static final long serialVersionUID = 1L;

	public String syra_noAgence;
	public String syra_userId;
	public String syra_userIdPswd;
	public String syra_userIdPswdDate;
	public String syra_idMach;
	public String syra_idMachPswd;
	public String syra_idMachPswdDate;

}
