/*
 * Mutable holder of a uid string, a type string and an arbitrary object; all three start out null.
 */
package ca.ralvivio.syra.models;

public class CUidObject {


	private String t;
	String u;
	Object o;

	public final String getUid() {
		return u;
	}
	public final void setUid(String uid) {
		this.u = uid;
	}
	public final Object getObject() {
		return o;
	}
	public final void setObject(Object object) {
		this.o = object;
	}
	public String getType() {
		return t;
	}
	public void setType(String type) {
		this.t = type;
	}
}
