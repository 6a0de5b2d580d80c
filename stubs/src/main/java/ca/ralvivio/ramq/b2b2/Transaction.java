// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2): the criteria sent, the faults and the result of one call.
package ca.ralvivio.ramq.b2b2;

import java.util.ArrayList;
import java.util.List;

public class Transaction<C, R> {
	transient C criteria;
	private List<B2bFautes> faults = new ArrayList<B2bFautes>();
	private R result;

	public List<B2bFautes> getFaults() {
		if (faults == null) {
			faults = new ArrayList<B2bFautes>();
		}
		return faults;
	}

	public R getResult() {
		return result;
	}
}
