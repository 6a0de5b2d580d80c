/*
 * Bundles one LigneFact lf, a list lfps of them and a ReglePlafonnement rp. toString joins lf and
 * rp with an HTML line break, so both must be non-null. LigneFact sorts by date, then by count,
 * then by the text of its context elements, and its equals and hashCode agree on the same three
 * fields.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.util.JoinList;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReglePlafonnementReponse implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This class represent a line in the invoices fo a patient
	 * and serve for transfer and comparison
	 */
	public static class LigneFact implements Serializable, Comparable<ReglePlafonnementReponse.LigneFact>{
		private static final long serialVersionUID = 1L;
		public LigneFact(Calendar date, BigInteger count, Set<Integer> contextElements) {
			this.d = date;
			this.c = count;
			this.ec = contextElements;
		}
		/**
		 * Starts at -1; the constructor does not set it, and equals, compareTo and hashCode never
		 * read it.
		 */
		int l = -1;
		Calendar d;
		BigInteger c;
		/**
		 * The constructor replaces this default with the argument set itself.
		 */
		Set<Integer> ec = new HashSet<Integer>();
		
		@Override
		public int compareTo(LigneFact o) {
			// When date and count tie, the comma-joined text of each context set decides.
			int r = this.d.compareTo(o.d);
			if (r == 0) {
				r = this.c.compareTo(o.c);
				if (r == 0) 
					r = new JoinList(",", this.ec).toString().compareTo(new JoinList(",", o.ec).toString()); 
			}
			
			return r;
		}
		@Override
		public boolean equals(final Object o) {
			if (o == null) return false;
			if (!(o instanceof LigneFact)) return false;
			final LigneFact that = (LigneFact)o;  
			// Calendar.compareTo compares instants only, so calendars with different settings at
			// the same moment still match.
			if (this.d.compareTo(that.d) != 0) return false;
			if (!this.c.equals(that.c)) return false;
			if (!this.ec.equals(that.ec)) return false;
			return true;
		}
		@Override
		public int hashCode() {
			// Hashes the text "dayFrom1970;count", then adds the context set's hash.
			return new StringBuilder().append(LocalDate.fromCalendar(this.d).dayFrom1970).append(";").append(this.c.toString()).toString().hashCode()
	  					+ this.ec.hashCode();
		}
		@Override
		public String toString() {
			// The %d flag accepts the BigInteger count, producing "<b>3</b> le <b>…</b>", with the
			// date formatted by DateUtil.dtoc.
			return String.format("<b>%d</b> le <b>%s</b>", this.c, DateUtil.dtoc(this.d));
		}
	}
	LigneFact lf;
	List<LigneFact> lfps;
	ReglePlafonnement rp;
	
	
	@Override
	public String toString() {
		return String.format("LigneFact=%s<br>RègleDePlaf=%s", lf.toString(), rp.toString());
	}
}
