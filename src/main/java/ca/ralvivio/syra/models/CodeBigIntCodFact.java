/*
 * Describes a code keyed by a BigInteger, with its description, measured elements, Boolean
 * requirement flags, roles and linked added codes. getCode exposes the number as a string for
 * ICode, and compareTo sorts on it numerically.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.xsd.valid.IElmMesur;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Map;

@SuppressWarnings("serial")
public class CodeBigIntCodFact implements Serializable, ICode, Comparable<CodeBigIntCodFact> {

	public CodeBigIntCodFact(BigInteger code, String desc,
			Map<Integer, IElmMesur> mapElmMesur, Boolean csst, Boolean autor,
			Boolean needRefMd, Boolean needRefInf, Boolean needRefSagF,
			Boolean needRefPharm, Boolean needRefInt, Boolean needRefAudio,
			Boolean needLieuRef, Boolean needDDM, Boolean needDPA,
			AddedCode[] addedCodes, Integer[] roles) {
		// Arrays and the map are stored as given, so later changes made by the caller show
		// through.
		this.c = code;
		this.d = desc;
		this.mapElmMesur = mapElmMesur;
		this.csst = csst;
		// The autor argument is stored in noAutor.
		this.noAutor = autor;
		this.needRefMd = needRefMd;
		this.needRefInf = needRefInf;
		this.needRefSagF = needRefSagF;
		this.needRefPharm = needRefPharm;
		this.needRefInt = needRefInt;
		this.needRefAudio = needRefAudio;
		this.needLieuRef = needLieuRef;
		this.needDDM = needDDM;
		this.needDPA = needDPA;
		this.addedCodes = addedCodes;
		this.roles = roles;
	}

	public CodeBigIntCodFact() {
		super();
	}

	public BigInteger c;
	public String d;
	public Map<Integer, IElmMesur> mapElmMesur;
	public Boolean csst;
	public Boolean noAutor;
	public Boolean needRefMd;
	public Boolean needRefInf;
	public Boolean needRefAudio;
	public Boolean needRefSagF;
	public Boolean needRefPharm;
	public Boolean needRefInt;
	public Boolean needLieuRef;
	public Boolean needDDM;
	public Boolean needDPA;
	public Integer[] roles;
	/**
	 * Each added code pairs a role and a code with an auto flag; its fields are package-private.
	 */
	public static class AddedCode implements Serializable {

		public AddedCode(Integer role, BigInteger code, Boolean auto) {
			this.r = role;
			this.c = code;
			this.auto = auto;
		}
		Integer r;
		BigInteger c;
		Boolean auto;
	}
	public AddedCode[] addedCodes;

	@Override
	public String getCode() {
		// A null code gives null rather than the string "null".
		return c == null ? null : c.toString();
	}

	@Override
	public int compareTo(CodeBigIntCodFact o) {
		// Numeric order, so 99 sorts before 100, unlike string order on getCode.
		return this.c.compareTo(o.c);
	}
}
