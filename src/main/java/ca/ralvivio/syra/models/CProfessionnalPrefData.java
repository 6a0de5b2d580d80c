/*
 * Holds one professional's preferences: a free key/value map and six groups of coded preferences.
 * Each group is a letter-to-codes SetMultimap paired with a code-to-first-letter Map. Every
 * add/remove pair goes through addToPref and removeFromPref, so both structures of a group change
 * together. The transient id and dirty fields have only plain accessors, with no logic tying them
 * to the maps. A static helper maps one patient-count category to the label of the other.
 */
package ca.ralvivio.syra.models;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Preferences d'un professionnel.
 * 
 * Quelques remarques sur les Map et SetMultimap (cf. Guava) utilisees ici.
 * <list type="bullet">
 * <item>SetMultimap prefXXXX : un ensemble de codes par lettre (Character).
 * </item>
 * <item>Map prefCodeXXXX : on conserve la premiere lettre associee a un code.
 * </item>
 * <item>Les SetMultimap sont des LinkedHashMultimap afin de conserver l'ordre
 * d'insertion.</item>
 * </list>
 */
public class CProfessionnalPrefData {
	/**
	 * Si l'identifiant est negatif, il ne correspond a aucun professionnel
	 * enregistre en base.
	 */
	private final Integer idProf;
	/**
	 * Transient per-category identifiers; nothing in this class reads or writes them except their
	 * own accessors.
	 */
	private transient Integer idDx;
	private transient Integer idCode;
	private transient Integer idCx;
	private transient Integer idLocal;
	private transient Integer idEtab;
	private transient Integer idSect;
	private transient Integer idAutre;

	public Integer getIdDx() {
		return idDx;
	}

	public void setIdDx(Integer idDx) {
		this.idDx = idDx;
	}

	public Integer getIdCode() {
		return idCode;
	}

	public void setIdCode(Integer idCode) {
		this.idCode = idCode;
	}

	public Integer getIdCx() {
		return idCx;
	}

	public void setIdCx(Integer idCx) {
		this.idCx = idCx;
	}

	public Integer getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Integer idLocal) {
		this.idLocal = idLocal;
	}

	public Integer getIdEtab() {
		return idEtab;
	}

	public void setIdEtab(Integer idEtab) {
		this.idEtab = idEtab;
	}

	public Integer getIdSect() {
		return idSect;
	}

	public void setIdSect(Integer idSect) {
		this.idSect = idSect;
	}

	public Integer getIdAutre() {
		return idAutre;
	}

	public void setIdAutre(Integer idAutre) {
		this.idAutre = idAutre;
	}

	/**
	 * Transient flags, all false at construction; they change only through their setters, so
	 * adding or removing preferences never marks anything dirty.
	 */
	private transient boolean dirtyDx = false;
	private transient boolean dirtyCode = false;
	private transient boolean dirtyCx = false;
	private transient boolean dirtyLocal = false;
	private transient boolean dirtyEtab = false;
	private transient boolean dirtySect = false;
	private transient boolean dirtyAutre = false;

	public boolean isDirtyDx() {
		return dirtyDx;
	}

	public void setDirtyDx(boolean dirtyDx) {
		this.dirtyDx = dirtyDx;
	}

	public boolean isDirtyCode() {
		return dirtyCode;
	}

	public void setDirtyCode(boolean dirtyCode) {
		this.dirtyCode = dirtyCode;
	}

	public boolean isDirtyCx() {
		return dirtyCx;
	}

	public void setDirtyCx(boolean dirtyCx) {
		this.dirtyCx = dirtyCx;
	}

	public boolean isDirtyLocal() {
		return dirtyLocal;
	}

	public void setDirtyLocal(boolean dirtyLocal) {
		this.dirtyLocal = dirtyLocal;
	}

	public boolean isDirtyEtab() {
		return dirtyEtab;
	}

	public void setDirtyEtab(boolean dirtyEtab) {
		this.dirtyEtab = dirtyEtab;
	}

	public boolean isDirtySect() {
		return dirtySect;
	}

	public void setDirtySect(boolean dirtySect) {
		this.dirtySect = dirtySect;
	}

	public boolean isDirtyAutre() {
		return dirtyAutre;
	}

	public void setDirtyAutre(boolean dirtyAutre) {
		this.dirtyAutre = dirtyAutre;
	}

	/**
	 * The id is final and cannot change after construction; CProfessionnal passes its own id here.
	 */
	public CProfessionnalPrefData(Integer id) {
		this.idProf = id;
	}

	public final Integer getIdProf() {
		return idProf;
	}

	// Autre preferences =========

	public void setPrefAutreValue(String keyAutre, String value) {
		// HashMap rules apply: a second value for the same key replaces the first, and null keys
		// and values are accepted.
		this.prefAutre.put(keyAutre, value);
	}

	public String getPrefAutre(String keyAutre) {
		return prefAutre.get(keyAutre);
	}

	/**
	 * Returns the live map, not a copy, so a caller's changes show up in this object.
	 */
	public Map<String, String> getPrefAutreAll() {
		return this.prefAutre;
	}

	public Map<String, String> prefAutre = new HashMap<String, String>();

	// Preferences de diagnostic =================

	public void addPrefDiag(Character lettre, String code) {
		// Example: addPrefDiag('A', "123") then addPrefDiag('B', "123") leaves prefDiag as
		// A=[123], B=[123] and prefCodeDiag as 123=A.
		addToPref(prefDiag, prefCodeDiag, lettre, code);
	}

	public void removePrefDiag(Character lettre, String code) {
		// Continuing that example, removePrefDiag('B', "123") leaves prefCodeDiag at 123=A, while
		// removePrefDiag('A', "123") drops the 123 entry even though B still lists the code.
		removeFromPref(prefDiag, prefCodeDiag, lettre, code);
	}

	public SetMultimap<Character, String> prefDiag = LinkedHashMultimap.create();
	public Map<String, Character> prefCodeDiag = new HashMap<String, Character>();

	// Preferences de facturation =================

	public void addPrefFact(Character lettre, String code) {
		addToPref(prefFact, prefCodeFact, lettre, code);
	}

	public void removePrefFact(Character lettre, String code) {
		removeFromPref(prefFact, prefCodeFact, lettre, code);
	}

	public SetMultimap<Character, String> prefFact = LinkedHashMultimap.create();
	public Map<String, Character> prefCodeFact = new HashMap<String, Character>();

	// Preferences de lieux de prestations =================

	public void addPrefLocal(Character lettre, String code) {
		addToPref(prefLocal, prefCodeLocal, lettre, code);
	}

	public void removePrefLocal(Character lettre, String code) {
		removeFromPref(prefLocal, prefCodeLocal, lettre, code);
	}

	public SetMultimap<Character, String> prefLocal = LinkedHashMultimap.create();
	public Map<String, Character> prefCodeLocal = new HashMap<String, Character>();

	// Preferences de lieux d'etablissement =================

	public void addPrefEtabl(Character lettre, String code) {
		addToPref(prefEtabl, prefCodeEtabl, lettre, code);
	}

	public void removePrefEtabl(Character lettre, String code) {
		removeFromPref(prefEtabl, prefCodeEtabl, lettre, code);
	}

	public SetMultimap<Character, String> prefEtabl = LinkedHashMultimap.create();
	public Map<String, Character> prefCodeEtabl = new HashMap<String, Character>();

	// Preferences d'elements de contexte =================

	public void addPrefElmContx(Character lettre, String code) {
		addToPref(prefElmContx, prefCodeElmContx, lettre, code);
	}

	public void removePrefElmContx(Character lettre, String code) {
		removeFromPref(prefElmContx, prefCodeElmContx, lettre, code);
	}

	public SetMultimap<Character, String> prefElmContx = LinkedHashMultimap.create();
	public Map<String, Character> prefCodeElmContx = new HashMap<String, Character>();

	// Preferences de secteur d'activite =================

	public void addPrefSectActiv(Character lettre, String code) {
		addToPref(prefSectActiv, prefCodeSectActiv, lettre, code);
	}

	public void removePrefSectActiv(Character lettre, String code) {
		removeFromPref(prefSectActiv, prefCodeSectActiv, lettre, code);
	}

	public SetMultimap<Character, String> prefSectActiv = LinkedHashMultimap.create();
	public Map<String, Character> prefCodeSectActiv = new HashMap<String, Character>();

	// Manipulation

	protected void addToPref(SetMultimap<Character, String> pref,
			Map<String, Character> prefCode, Character c, String code) {
		// A repeated letter/code pair is ignored by the SetMultimap, and LinkedHashMultimap keeps
		// insertion order for each letter.
		pref.put(c, code);

		// Only the first letter recorded for a code is kept; later letters never overwrite it.
		if (!prefCode.containsKey(code)) {

			prefCode.put(code, c);
		}
		return;
	}

	protected void removeFromPref(SetMultimap<Character, String> pref,
			Map<String, Character> prefCode, Character c, String code) {
		// Removes only this letter's pairing; the code stays listed under any other letter.
		pref.remove(c, code);

		// Matches are collected first and removed afterwards, so prefCode is not changed while its
		// entry set is being iterated. code must be non-null whenever prefCode has entries,
		// because code.equals is called on it.
		Set<String> removalSet = new HashSet<String>();
		Set<Map.Entry<String, Character>> entrySet = prefCode.entrySet();
		for (Map.Entry<String, Character> e : entrySet) {
			// The reverse entry is removed only when it points at this same letter; an entry
			// recorded for another letter survives.
			if (code.equals(e.getKey()) && c.equals(e.getValue())) {
				removalSet.add(code);
			}
		}
		for (String s : removalSet) {
			prefCode.remove(s);
		}

		return;
	}

	/**
	 * Keys are patient-count category values; the capacity of 3 matches the three entries added in
	 * the static block.
	 */
	protected static final Map<String, String> mapInscrits = new HashMap<String, String>(
			3);

	static {
		mapInscrits.put("1", "");

		mapInscrits.put("2", "moins de 500 patients");

		mapInscrits.put("3", "500 patients ou plus");
	}

	/**
	 * Returns the label of the opposite category: "2" gives the "3" label ("500 patients ou plus")
	 * and "3" gives the "2" label. "1", any other value, or null gives null.
	 */
	public static String getExcludeFitlterMapInscritValue(String elmContx) {
		String ret = null;
		if ("2".equals(elmContx)) {

			ret = mapInscrits.get("3");
		} else if ("3".equals(elmContx)) {

			ret = mapInscrits.get("2");
		}
		return ret;

	}

}
