/*
 * Serializable copy of a received invoice line: line number, status, amount, explanation formula
 * and explanation messages. The copying constructor converts each source message into a
 * CDemRecev.CTypMsgExplRecev. equals and hashCode cover the same five fields.
 */
package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CTypLigneFactRecev implements Serializable {
	public CTypLigneFactRecev() {
	}

	/**
	 * ligneFact must be non-null, since its getters are called directly.
	 */
	public CTypLigneFactRecev(TypLigneFactRecev ligneFact) {
		super();
		this.noLigneFact = ligneFact.getNoLigneFact();
		this.staRecev = ligneFact.getStaRecev();
		this.mntPrel = ligneFact.getMntPrel();
		this.formuExpl = ligneFact.getFormuExpl();
		// A missing list or a missing message collection leaves listeMsgExplRecev empty rather
		// than null.
		if (ligneFact.getListeMsgExplRecev() != null && ligneFact.getListeMsgExplRecev().getMsgExplRecev() != null)
			for (TypMsgExplRecev msgExpl : ligneFact.getListeMsgExplRecev().getMsgExplRecev()) {
				CDemRecev.CTypMsgExplRecev cMsgExpl = new CDemRecev.CTypMsgExplRecev(msgExpl);
				this.listeMsgExplRecev.add(cMsgExpl);
			}
	}

	public String noLigneFact = null;
	public BigInteger staRecev = null;
	public BigDecimal mntPrel = null;
	public String formuExpl = null;
	/** liste d'explication de la facture */
	public List<CDemRecev.CTypMsgExplRecev> listeMsgExplRecev = new ArrayList<>();

	@Override
	public int hashCode() {
		return Objects.hashCode(noLigneFact, staRecev, mntPrel, formuExpl,
				listeMsgExplRecev);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires an exact class match, so a subclass instance never equals this one even when
		// its fields match.
		if (obj.getClass() == this.getClass()) {

			CTypLigneFactRecev other = (CTypLigneFactRecev) obj;
			// List equality compares the messages pairwise and in order, using each element's
			// equals.
			if (Objects.equal(noLigneFact, other.noLigneFact) &&
					Objects.equal(mntPrel, other.mntPrel) &&
					Objects.equal(formuExpl, other.formuExpl) &&
					Objects.equal(staRecev, other.staRecev) &&
					Objects.equal(listeMsgExplRecev, other.listeMsgExplRecev))
				return true;
			return false;
		} else {
			return false;
		}
	}
}
