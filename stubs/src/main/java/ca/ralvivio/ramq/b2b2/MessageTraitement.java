// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2): one message of the insurer's answer.
package ca.ralvivio.ramq.b2b2;

public class MessageTraitement {
	private int seq;
	private String frenchMessage;
	private String englishMessage;

	public int getSeq() {
		return seq;
	}

	public String getFrenchMessage() {
		return frenchMessage;
	}

	public String getEnglishMessage() {
		return englishMessage;
	}
}
