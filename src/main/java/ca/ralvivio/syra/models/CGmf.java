/*
 * Plain serializable holder of public account fields, including user, machine and password
 * strings, with serialVersionUID fixed at 1.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;

public class CGmf implements Serializable{
	private static final long serialVersionUID = 1L;
	public Integer id;
	public Integer tag;
	public Integer prg;
	public String idUser;
	public String idMach;
	public String pswd;
	public String noGmf;
	public String noEtabl;
	public String dateModPswd;
	public String msg;
}
