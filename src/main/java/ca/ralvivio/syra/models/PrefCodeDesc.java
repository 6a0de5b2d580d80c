/*
 * Holds a prefix, code and description. toString renders prefix 'A', code "12", description "x" as
 * "<A> = 12:x", and a null prefix as "<>".
 */
package ca.ralvivio.syra.models;

public class PrefCodeDesc {
    public Character p;
    public String c;
    public String d;

    public PrefCodeDesc(Character prefix, String code, String description) {
	this.p = prefix;
	this.c = code;
	this.d = description;
    }

    @Override
    public String toString() {
	return (p == null ? "<>" : "<" + p + ">") + " = " + c + ":" + d;
    }
}
