/*
 * Wraps a medical diagnosis code with its sequence number and its abbreviated and long
 * descriptions, built from a TypDiagnMdcal110. Identity, hashing and ordering depend only on noSeq
 * and code, never on the descriptions.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.util.ModelUtil;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.TypDiagnMdcal110;

/**
 * La classe 'CTypDiagnMdcal' correspond au type de diagnostic medical complet
 * renvoye par le service RAMQ d'une requete "consultation des code categorises"
 * 
 * 
 * 
 *         <xs:complexType name="TypDiagnMdcal_110"> <xs:sequence> <xs:element
 *         ref="cat:cod_diagn_mdcal"/> <xs:element ref="cat:desc_abreg"/>
 *         <xs:element ref="cat:desc_long"/> </xs:sequence> </xs:complexType>
 *         <xs:element name="cod_diagn_mdcal" type="xs:string">
 * 
 */

public class CTypDiagnMdcal implements Comparable<CTypDiagnMdcal> {

	private String da;
	private String dl;

	public int noSeq = 0;
	public String code;

	public CTypDiagnMdcal() {
	}

	public CTypDiagnMdcal(String descA, String descL, TypDiagnMdcal110 typDiagnMdcal) {
		// Descriptions for which StringUtils.isEmpty is true are stored as null.
		this.da = StringUtils.isEmpty(descA) ? null : descA;
		this.dl = StringUtils.isEmpty(descL) ? null : descL;
		// With a null source, noSeq stays 0 and code stays null.
		if (typDiagnMdcal != null) {
			noSeq = typDiagnMdcal.getNoSeqSysCla();
			code = typDiagnMdcal.getCodDiagnMdcal();
		}
	}

	public final String getDescAbreg() {
		return da;
	}

	public final void setDescAbreg(String desc) {
		this.da = desc;
	}

	public final String getDescLong() {
		return dl;
	}

	public final void setDescLong(String desc) {
		this.dl = desc;
	}

	@Override
	public int hashCode() {
		// Hashes the noSeq-code string, so objects that equals matches hash alike; for example,
		// noSeq 3 and code "A1" hash "3-A1".
		return ModelUtil.hashCodeFor(noSeq + "-" + code);
	}

	@Override
	public boolean equals(Object aThat) {
		if (this == aThat)
			return true;
		if (!(aThat instanceof CTypDiagnMdcal))
			return false;
		CTypDiagnMdcal that = (CTypDiagnMdcal) aThat;
		if (this.noSeq == that.noSeq && (this.code == null ? that.code == null : this.code.equals(that.code)))
			return true;

		return false;
	}

	@Override
	public int compareTo(CTypDiagnMdcal o) {
		// Orders by noSeq first, then by code; for example, (1, "Z") sorts before (2, "A").
		return noSeq == o.noSeq ? code.compareTo(o.code)
				: noSeq < o.noSeq ? -1 : 1;
	}
}
