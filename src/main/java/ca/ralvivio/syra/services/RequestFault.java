package ca.ralvivio.syra.services;

import java.io.Serializable;

/**
 * One fault met during a service call: a code (XML_MARSHALL_FAULT, REQUEST_PROCESSING_FAULT,
 * RESPONSE_PROCESSING_FAULT, ERREUR RAMQ), a message and, when there is one, the exception behind
 * it.
 */
public class RequestFault implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String code;
	private final String message;
	private final Throwable throwable;

	public RequestFault(String code, String message) {
		this(code, message, null);
	}

	public RequestFault(String code, String message, Throwable throwable) {
		this.code = code;
		this.message = message;
		this.throwable = throwable;
	}

	public String getMessage() {
		return this.message;
	}

	public Throwable getThrowable() {
		return this.throwable;
	}

	/**
	 * "code: message", followed by the exception when there is one, e.g.
	 * "REQUEST_PROCESSING_FAULT: Erreur unzip (java.lang.Exception: a.zip)".
	 */
	@Override
	public String toString() {
		return this.code + ": " + this.message + (this.throwable == null ? "" : " (" + this.throwable + ")");
	}
}
