/*
 * Holds a code, its short and long descriptions, and a sequence s read from ns.
 */
package ca.ralvivio.syra.models;

public class CodeDescDx {
	public int s = 0;
	public String c;
	public String da;
	public String dl;
	
	public CodeDescDx(String code, String shortDescription, String longDescription, String ns) {
		// A null ns gives 12; a non-numeric ns throws NumberFormatException.
		int noSeq = ns == null ? 12 : Integer.parseInt(ns);
		
		this.s = noSeq * 1;
		
		this.c = code;
		this.da = shortDescription;
		this.dl = longDescription;
	}
}
