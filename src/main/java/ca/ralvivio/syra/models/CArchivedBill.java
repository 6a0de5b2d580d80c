/*
 * Plain holder of one archived bill's values, all set by the constructor, with the IV enum pairing
 * each numeric inscription code with a short display label.
 */
package ca.ralvivio.syra.models;

public class CArchivedBill {

	public String ds;
	public String np;
	public String cod;
	public String dx;
	public String lieu;
	public Long id;
	public String dEve;
	public String dEnt;
	public Integer tEve;
	public String iv;
	public Integer insc;
	public Integer vuln;
	public String nam;
	public Double hon;

	/**
	 * Codes go in tens by inscription kind, and a final 1 marks the "vuln" variant.
	 */
	public enum IV {
		NI (10, "Non inscr"),
		INSCR_NON_VULN (20, "Inscr"),
		INSCR_VULN (21, "Inscr, vuln"),
		MD_INSCR_NON_VULN (30, "MD: inscr"),
		MD_INSCR_VULN (31, "MD: inscr, vuln");

		public int val;
		public String text;

		IV (int v, String text) {
			this.val = v;
			this.text = text;
		}
	}

	/**
	 * dateServ is stored in ds; every other argument goes to the field of the same name.
	 */
	public CArchivedBill(String dateServ, String np, String cod, String dx, String lieu, Long id, String dEve,
			String dEnt, Integer tEve, Integer insc, Integer vuln, String iv, String nam, Double hon) {
		this.ds = dateServ;
		this.np = np;
		this.cod = cod;
		this.dx = dx;
		this.lieu = lieu;
		this.id = id;
		this.dEve = dEve;
		this.dEnt = dEnt;
		this.tEve = tEve;
		this.insc = insc;
		this.vuln = vuln;
		this.iv = iv;
		this.nam = nam;
		this.hon = hon;
	}


}
