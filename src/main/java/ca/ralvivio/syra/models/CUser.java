/*
 * Public pair of a user id and a name.
 */
package ca.ralvivio.syra.models;

public class CUser {
	public Integer id;
	public String name;
	
	public CUser(Integer id, String name) {
		this.id = id;
		this.name = name;
	}
	
}
