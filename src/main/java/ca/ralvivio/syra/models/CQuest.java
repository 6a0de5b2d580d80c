/*
 * Serializable holder for a message, its sequence number and a reply.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;

public class CQuest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String msg;
	public int seq;
	public String rep;
}
