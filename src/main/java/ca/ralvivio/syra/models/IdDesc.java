/*
 * Pairs an Integer id i with a description d, both public fields.
 */
package ca.ralvivio.syra.models;

public class IdDesc {
    public Integer i;
    public String d;

    public IdDesc(Integer id, String description) {
	this.i = id;
	this.d = description;
    }
}
