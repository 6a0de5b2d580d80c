/*
 * Mutable pair of a type string and an arbitrary data object, set through the constructor or the
 * setters.
 */
package ca.ralvivio.syra.models;

public class CTypeObject {
	public CTypeObject(String type, Object obj) {
		this.t = type;
		this.data = obj;
	}
	
	private String t;
	private Object data;
	
	
	public final String getType() {
		return t;
	}
	public final void setType(String t) {
		this.t = t;
	}
	public final Object getData() {
		return data;
	}
	public final void setData(Object data) {
		this.data = data;
	}
}
