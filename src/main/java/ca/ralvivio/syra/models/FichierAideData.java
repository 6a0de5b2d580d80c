/*
 * Holds a name, an Integer code and two strings, no and date, all set by the constructor.
 */
package ca.ralvivio.syra.models;

public class FichierAideData {
	public String nom;
	public Integer code;
	public String no;
	public String date;
	
	public FichierAideData(String nom, Integer code, String no, String date) {
		this.nom = nom;
		this.code = code;
		this.no = no;
		this.date = date;
	}
}
