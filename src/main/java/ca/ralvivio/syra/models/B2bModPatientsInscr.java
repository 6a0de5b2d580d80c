/*
 * Records how one patient's inscription differs between two states. The constants are bit flags
 * OR-ed into a, and addA derives the one-character marker t from them. addModif also queues a
 * labelled old -> new text, and setTxModif joins the queue into txMod, the only copy of that text
 * kept when the object is serialized, since the queue is transient.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.util1.JoinList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class B2bModPatientsInscr implements Serializable
{
	/**
	 * Each constant is a distinct single bit, so several kinds can be combined in a; mapDesc holds
	 * a label only for each flag on its own.
	 */
	public final static int OK = 0x01;
	public final static int ADD	= 0x02;
	public final static int DEL	= 0x04;
	public final static int MOD_CAR_SAN	= 0x08;
	public final static int MOD_DAT_INS	= 0x10;
	public final static int MOD_REPRE = 0x20;
	public final static int MOD_RES	= 0x40;
	public final static int MOD_PT_DATA	= 0x80;
	public final static int MOD_FU_DATE	= 0x100;
	public final static int MOD_FU_LOC	= 0x200;
	private final static Map<Integer,String> mapDesc = new HashMap<>();
	static {
		mapDesc.put (B2bModPatientsInscr.OK, "Non modifié");
		mapDesc.put (B2bModPatientsInscr.ADD, "Ajout");
		mapDesc.put (B2bModPatientsInscr.DEL, "Suppression");

		mapDesc.put (B2bModPatientsInscr.MOD_CAR_SAN, "Car. santé");
		mapDesc.put (B2bModPatientsInscr.MOD_DAT_INS, "Date d'inscr");
		mapDesc.put (B2bModPatientsInscr.MOD_REPRE, "Représentant");
		mapDesc.put (B2bModPatientsInscr.MOD_RES, "Résident");
		mapDesc.put (B2bModPatientsInscr.MOD_PT_DATA, "Données");
		mapDesc.put (B2bModPatientsInscr.MOD_FU_DATE, "Date suivi");
		mapDesc.put (B2bModPatientsInscr.MOD_FU_LOC, "Lieu suivi");
	}

	public String np;
	public String nam;
	public String ln;
	public String fn;
	public String ddn;
	public String sex;
	public String t = "";
	private int a = 0;
	protected String txMod;
	private transient List<String> lstTxtMod = new ArrayList<>();

	public B2bModPatientsInscr (String noProf, String cas, String nom, String prenom, String ddn, String sex)	{
		this.np = noProf;
		this.nam = cas;
		this.ln = nom;
		this.fn = prenom;
		this.ddn = ddn;
		this.sex = sex;
	}

	/**
	 * The label is looked up by the exact type value, e.g. addModif(MOD_RES, "N", "O") queues
	 * "Résident: N -> O".
	 */
	public void addModif(int type, String txOld, String txNew)	{
		addA (type);
		lstTxtMod.add(mapDesc.get(new Integer(type)) + ": " + txOld + " -> " + txNew);
	}

	/**
	 * Once ADD is set, later flags are ignored. The marker follows the precedence OK, ADD, DEL,
	 * then "M" for any other flag: MOD_RES then MOD_DAT_INS gives a = 0x50 and t = "M", while ADD
	 * then DEL leaves a = 0x02 and t = "+".
	 */
	public void addA (int type)
	{
		if ((a & ADD) == ADD)
			return;

		a |= type;

		if ((a & OK) == OK)
			t = "\u00F8";
		else if ((a & ADD) == ADD)
			t = "+";
		else if ((a & DEL) == DEL)
			t = "-";
		else if (a == 0x00)
			t = "";
		else
			t = "M";
	}

	public final boolean isAdding() {
		if ((a & ADD) == ADD)
			return true;
		return false;
	}

	public final boolean isDeleting() {
		if ((a & DEL) == DEL)
			return true;
		return false;
	}

	public final int getA() {
		return a;
	}

	/**
	 * Call this after the last addModif, or txMod lacks the later changes.
	 */
	public void setTxModif() {
		txMod = new JoinList(", ", lstTxtMod).toString();
	}

}
