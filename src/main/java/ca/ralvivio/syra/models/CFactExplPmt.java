/*
 * Groups the payment-explanation lines of one billing request in mapLine, keyed by line number,
 * and derives a total and a payment date from them. Lines enter through addLine. getTotal,
 * getDatePmt and toString each iterate mapLine.values(), and CLigneFactPmt is a plain holder for
 * one line's fields.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.ofys.util.date.LocalDate;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class CFactExplPmt implements Serializable {
	public Long noRq= null;
	public HashMap<Integer,CLigneFactPmt> mapLine= new HashMap();
	public HashMap<String,HashMap<Integer,CLigneFactPmt>> mapECLine = new HashMap<String, HashMap<Integer,CLigneFactPmt>>();  
	
	public CFactExplPmt(){
		
	}
	
	public CFactExplPmt(Long nfr){
		noRq = nfr;
	}
	
	/**
	 * Keyed by l.no, so a line whose number is already present replaces the earlier one.
	 */
	public void addLine(CLigneFactPmt l){
		mapLine.put(l.no, l);
	}
	
	/**
	 * Sums mnt over every line, starting from zero: lines of 10.00 and 5.50 give 15.50, and an
	 * empty map gives 0.
	 */
	public BigDecimal getTotal(){
		BigDecimal total = BigDecimal.ZERO;
		CLigneFactPmt l;
		Collection<CLigneFactPmt> values = mapLine.values();
		for(Iterator iterator = values.iterator(); iterator.hasNext();) {
			l = (CLigneFactPmt) iterator.next();
			total = total.add(l.mnt);
		}
		return total;
	}
			
	/**
	 * Parses dp of the first line the map's iteration yields and stops there; with no lines it
	 * returns null.
	 */
	public LocalDate getDatePmt(){
		LocalDate iDate= null;
		CLigneFactPmt l;
		Collection<CLigneFactPmt> values = mapLine.values();
		for(Iterator iterator = values.iterator(); iterator.hasNext();) {
			l = (CLigneFactPmt) iterator.next();
			Calendar cal = DateUtil.ctod(l.dp);			
			iDate= LocalDate.fromCalendar(cal);	
			break; 
		}		
		return iDate;
	}
	
	public static class CLigneFactPmt  implements Serializable{
		public Integer no = null;
		public String ds= null;
		public String dp= null;
		public BigDecimal mnt= null;
		public BigDecimal ajs= null;
		public String expl = null;
		public String codes = null;
		public String codeExpl = null;
		public Boolean hasMntDiff = null;
	}
	
	/**
	 * Prints noRq, then for each line its number, ds, dp, mnt and expl, each on its own line
	 * prefixed with ->, followed by a blank line.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append( new StringBuilder("noFactRamq:").append(this.noRq.toString()).append("\n").toString());
		CLigneFactPmt l;
		Collection<CLigneFactPmt> values = mapLine.values();
		for(Iterator iterator = values.iterator(); iterator.hasNext();) {
			l = (CLigneFactPmt) iterator.next();
			sb.append(new StringBuilder("->").append(l.no.toString()).append("\n").toString());
			sb.append( new StringBuilder("->").append(l.ds).append("\n").toString());
			sb.append( new StringBuilder("->").append(l.dp).append("\n").toString());
			sb.append(new StringBuilder("->").append(l.mnt.toString()).append("\n").toString());
			sb.append( new StringBuilder("->").append(l.expl).append("\n").toString());
			sb.append("\n");
		}		
		return sb.toString();
	}
}
