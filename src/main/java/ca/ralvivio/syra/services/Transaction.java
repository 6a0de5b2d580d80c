package ca.ralvivio.syra.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One exchange with a remote service: what was asked (criteria), what came back (result), the
 * faults met on the way and the raw SOAP messages. A service fills a TransactionBuilder while it
 * works and returns the built Transaction; a call with faults still carries its result.
 */
public class Transaction<C, R> {

	private final String eventType;
	private final String eventId;
	private final String endpointAddress;
	private final C criteria;
	private final R result;
	private final List<RequestFault> faults;
	private final String rawRequest;
	private final String rawResponse;

	private Transaction(TransactionBuilder<C, R> builder) {
		this.eventType = builder.eventType;
		this.eventId = builder.eventId;
		this.endpointAddress = builder.endpointAddress;
		this.criteria = builder.criteria;
		this.result = builder.result;
		this.faults = Collections.unmodifiableList(new ArrayList<RequestFault>(builder.faults));
		this.rawRequest = builder.rawRequest;
		this.rawResponse = builder.rawResponse;
	}

	/**
	 * Empty when the exchange went through without fault.
	 */
	public List<RequestFault> getFaults() {
		return this.faults;
	}

	public R getResult() {
		return this.result;
	}

	public static class TransactionBuilder<C, R> {

		private String eventType;
		private String eventId;
		private String endpointAddress;
		private C criteria;
		private R result;
		private final List<RequestFault> faults = new ArrayList<RequestFault>();
		private String rawRequest;
		private String rawResponse;

		public void setEventType(String eventType) {
			this.eventType = eventType;
		}

		public void setEventId(String eventId) {
			this.eventId = eventId;
		}

		public void setEndpointAddress(String endpointAddress) {
			this.endpointAddress = endpointAddress;
		}

		public void setCriteria(C criteria) {
			this.criteria = criteria;
		}

		public R getResult() {
			return this.result;
		}

		public void setResult(R result) {
			this.result = result;
		}

		/**
		 * The builder's own list: callers add their faults to it directly.
		 */
		public List<RequestFault> getFaults() {
			return this.faults;
		}

		public String getRawRequest() {
			return this.rawRequest;
		}

		public void setRawRequest(String rawRequest) {
			this.rawRequest = rawRequest;
		}

		public String getRawResponse() {
			return this.rawResponse;
		}

		public void setRawResponse(String rawResponse) {
			this.rawResponse = rawResponse;
		}

		/**
		 * The transaction keeps a copy of the faults gathered so far.
		 */
		public Transaction<C, R> build() {
			return new Transaction<C, R>(this);
		}
	}
}
