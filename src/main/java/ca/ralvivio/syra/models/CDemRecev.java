/*
 * Copies a received request status from the generated TypDemRecev into a serializable model,
 * turning each explanation message into a nested CTypMsgExplRecev. The copying constructor walks
 * the source message list once. Both classes override hashCode and equals, so whole instances,
 * message lists included, compare by value.
 */
package ca.ralvivio.syra.models;

import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CDemRecev implements Serializable {
	public String noDemExt;
	public int staRecev;
	public List<CTypMsgExplRecev> listeMsgExplRecev = new ArrayList<CDemRecev.CTypMsgExplRecev>();

	// copy
	public CDemRecev(TypDemRecev demRec) {
		// The literal text "null" from the source becomes a real null, so equals and hashCode
		// treat it as an absent number.
		this.noDemExt = demRec.getNoDemExt();
		if ("null".equals(noDemExt))
			noDemExt = null;
		this.staRecev = demRec.getStaRecev();

		// With no message container or no message list, the constructor returns early and
		// listeMsgExplRecev stays the empty list created at its declaration.
		if (demRec.getListeMsgExplRecev() == null || demRec.getListeMsgExplRecev().getMsgExplRecev() == null)
			return;
		for (TypMsgExplRecev me : demRec.getListeMsgExplRecev().getMsgExplRecev()) {
			CTypMsgExplRecev cMe = new CTypMsgExplRecev(me);
			this.listeMsgExplRecev.add(cMe);
		}
	}

	public CDemRecev() {}

	public static class CTypMsgExplRecev implements Serializable {
		public BigInteger codMsgExplRecev;
		public String txtMsgExplRecev;

		public CTypMsgExplRecev() {}
		public CTypMsgExplRecev(TypMsgExplRecev me) {
			this.codMsgExplRecev = me.getCodMsgExplRecev();
			this.txtMsgExplRecev = me.getTxtMsgExplRecev();
		}
		@Override
		public int hashCode() {
			return Objects.hashCode(codMsgExplRecev, txtMsgExplRecev);
		}
		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (obj == null)
				return false;
			if (obj.getClass() == this.getClass()) {
				CDemRecev.CTypMsgExplRecev other = (CDemRecev.CTypMsgExplRecev) obj;
				if (!Objects.equal(codMsgExplRecev, other.codMsgExplRecev) || !Objects.equal(txtMsgExplRecev, other.txtMsgExplRecev))
					return false;
				return true;
			}
			return false;
		}
	}


	@Override
	public int hashCode() {
		return Objects.hashCode(noDemExt, staRecev, listeMsgExplRecev);
	}
	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (obj == null)
			return false;
		if (obj.getClass() == this.getClass()) {
			CDemRecev other = (CDemRecev) obj;
			// The list comparison goes element by element through CTypMsgExplRecev.equals, so the
			// same messages in another order make two instances unequal.
			if (!Objects.equal(noDemExt, other.noDemExt) || staRecev != other.staRecev || !Objects.equal(listeMsgExplRecev, other.listeMsgExplRecev))
				return false;
			return true;
		}
		return false;
	}

}
