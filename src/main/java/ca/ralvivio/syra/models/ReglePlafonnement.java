/*
 * Describes a rule limiting how many times, maxPermis, a group of integer codes may occur within
 * duree units. It can add a replacement code and a set of context elements, one of which must
 * accompany the service. Setters and the add methods fill the rule; toString builds the French
 * sentence shown to users from the same fields.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.enumitems.UnitDuree;
import ca.ralvivio.syra.util.JoinList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReglePlafonnement implements Serializable {
	private static final long serialVersionUID = 1L;
	public final boolean isAnneeCivil() {
		// A null unit gives false, since the enum constant is the receiver of equals.
		return UnitDuree.CIVIL.equals(this.unit);
	}
	public final int getDuree() {
		return duree;
	}
	public final void setDuree(int duree) {
		this.duree = duree;
	}
	public final UnitDuree getUnit() {
		return unit;
	}
	public final void setUnit(UnitDuree unit) {
		this.unit = unit;
	}
	public final int getMaxPermis() {
		return maxPermis;
	}
	public final void setMaxPermis(int maxPermis) {
		this.maxPermis = maxPermis;
	}
	public final Set<Integer> getElmCtx() {
		return elmCtx;
	}
	/**
	 * Stores the given set itself, so later addElmCtx calls write into the caller's set; passing
	 * null makes addElmCtx throw.
	 */
	public final void setElmCtx(Set<Integer> elmCtx) {
		this.elmCtx = elmCtx;
	}
	
	public final Set<Integer> getGroupeDeCode() {
		return groupeDeCode;
	}
	public final void setGroupeDeCode(Set<Integer> groupeDeCode) {
		this.groupeDeCode = groupeDeCode;
	}
	public void addElmCtx(Integer i) {
		this.elmCtx.add(i);
	}
	public final Integer getCodeRechange() {
		return codeRechange;
	}
	public final void setCodeRechange(Integer codeRechange) {
		this.codeRechange = codeRechange;
	}
	int duree;
	UnitDuree unit;
	int maxPermis;
	Set<Integer> elmCtx = new HashSet<Integer>();
	Map<Integer, CodeDesc> mapEC = new HashMap<Integer, CodeDesc>();
	Set<Integer> groupeDeCode = new HashSet<Integer>();
	Integer codeRechange; 
	CodeBigIntCodFact crObj;
	
	String d = null;
	
	/**
	 * Each string must parse as an int, or NumberFormatException stops the loop and keeps the
	 * codes added so far. Duplicates collapse in the set.
	 */
	public void addCodesToGroupeDeCode(String[] codes) {
		for(String item : codes) {
			groupeDeCode.add(Integer.valueOf(item));
		}
	}
	
	@Override
	public ReglePlafonnement clone() {
		// The copy gets its own sets, so changing its elmCtx or groupeDeCode leaves this rule
		// untouched; in the copy mapEC starts empty while crObj and d stay null.
		ReglePlafonnement r = new ReglePlafonnement();
		
		r.duree = this.duree;
		r.unit = this.unit;
		r.maxPermis = this.maxPermis;
		r.elmCtx.addAll(elmCtx);
		r.codeRechange = this.codeRechange;
		r.groupeDeCode.addAll(this.groupeDeCode);
		
		return r;
	}
	
	@Override
	public String toString() {
		// Pluralises the sentence: with codes {1, 2} it reads "les codes 1, 2", and with one code
		// it reads "le code".
		final String s = getGroupeDeCode().size() > 1 ? "s" : ""; 
		StringBuilder sb = new StringBuilder();
		// getUnit must be non-null here, or getDescription throws. With duree 3 this gives "par 3
		// " followed by the unit description; for VIE only the description is used.
		String textPar = "par " + getDuree() + " " + getUnit().getDescription();
		if (UnitDuree.VIE.equals(getUnit())) {
			textPar = getUnit().getDescription();
		}
		sb.append("Une règle vise le" + s + " code" + s + " ")
			.append(new JoinList(", ", getGroupeDeCode()).toString())
			.append(": maximum ").append(getMaxPermis()).append(" ").append(textPar).append(". ");
		// The context-element sentence starts with "Un", or continues the replacement-code
		// sentence with ", ou un". With no context elements, a trailing "." closes the
		// replacement-code sentence, if there is one.
		String ouUn = "Un";
		if (getCodeRechange() != null) {
			sb.append("Le code de rechange est ").append(getCodeRechange());
			ouUn = ", ou un";
		} 
		
		// For example, codeRechange 5 and elmCtx {7} produce "Le code de rechange est 5, ou un des
		// éléments de contexte suivant doit être associé au service: 7.".
		if (!getElmCtx().isEmpty()) {
			sb.append(ouUn).append(" des éléments de contexte suivant doit être associé au service: ")
				.append(new JoinList(", ", getElmCtx()).toString()).append(".");
		} else if (getCodeRechange() != null) {
			sb.append(".");
		}
		
		return sb.toString();
	}
	/**
	 * This separate description is kept in d; toString never reads it.
	 */
	public void setDescription(String description) {
		this.d = description;
	}
	
	public String getDescription() {
		return this.d;
	}
	public final CodeBigIntCodFact getCrObj() {
		return crObj;
	}
	public final void setCrObj(CodeBigIntCodFact crObj) {
		this.crObj = crObj;
	}
}
