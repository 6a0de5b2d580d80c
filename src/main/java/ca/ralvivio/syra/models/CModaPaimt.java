/*
 * Holds a payment method: its type, an optional administrative account number, and a group set
 * later through setGroupe.
 */
package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.TypDemPaimt;

public class CModaPaimt {
	public Integer type;
	public Integer no;
	public CodeDesc groupe;
	
	public CModaPaimt(Integer type, Integer no, CodeDesc groupe) {
		this.type = type;
		this.no = no;
		this.groupe = groupe;
	}

	public CModaPaimt(TypDemPaimt.ModaPaimt m, boolean withDetail) {
		super();
		// A null source gives type 1. Otherwise no is set only when the account wrapper and its
		// value are both present.
		if (m != null) {
			this.type = new Integer(m.getTypModaPaimt());
			if (m.getNoCpteAdmin() != null && m.getNoCpteAdmin().getValue() != null)
				this.no = (Integer) m.getNoCpteAdmin().getValue();
		}
		else {
			this.type = new Integer(1);
		}
	}

	public final void setGroupe(CodeDesc groupe) {
		this.groupe = groupe;
	}
}
