/*
 * Holds a professional number and name, a place, a service date, a service count and an amount,
 * and sorts by number, place and date.
 */
package ca.ralvivio.syra.models;

public class CSummaryBill implements Comparable<CSummaryBill> {
	public CSummaryBill(String noProf, String nomProf, String lieu, String dateServ,
			Integer nbServ, Double montPrel) {
		this.np = noProf;
		this.nomp = nomProf;
		this.lieu = lieu;
		this.ds = dateServ;
		this.nb = nbServ;
		this.mprl = montPrel;
	}
	public String np;
	public String nomp;
	public String lieu;
	public String ds;
	public Integer nb;
	public Double mprl;
	
	@Override
	public int compareTo(CSummaryBill o) {
		// Keys are plain string concatenations.
		String key = np+lieu+ds;
		String key2 = o.np+o.lieu+o.ds;
		return key.compareTo(key2);
	}
}
