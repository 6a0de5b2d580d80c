// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2): the errors, notices and questions of one answer.
package ca.ralvivio.ramq.b2b2;

import java.util.ArrayList;
import java.util.List;

public class B2bFautes {
	/** Set when the call itself failed (service unreachable, unreadable answer). */
	private String message;
	private List<MessageTraitement> erreur = new ArrayList<MessageTraitement>();
	private List<MessageTraitement> info = new ArrayList<MessageTraitement>();
	private List<MessageTraitement> question = new ArrayList<MessageTraitement>();

	public B2bFautes() {
	}

	public B2bFautes(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public List<MessageTraitement> getErreur() {
		return erreur == null ? new ArrayList<MessageTraitement>() : erreur;
	}

	public List<MessageTraitement> getInfo() {
		return info == null ? new ArrayList<MessageTraitement>() : info;
	}

	public List<MessageTraitement> getQuestion() {
		return question == null ? new ArrayList<MessageTraitement>() : question;
	}
}
