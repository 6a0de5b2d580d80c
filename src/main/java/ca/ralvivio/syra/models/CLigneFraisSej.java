/*
 * Builds a stay-expense line from the generated LigneFraisSej. Context-element codes go into
 * lstTempElmCx as in the other travel lines, and the single stay expense, when present, becomes a
 * Frais with its type and amount.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.TypFraisSej;

import java.math.BigDecimal;
import java.util.TreeSet;

public class CLigneFraisSej extends CLigneTypDepla {
	public Frais frais;

	public CLigneFraisSej(SyraController controller, LigneFraisSej l, boolean withDetail, Integer idProfAnchor) {
		super(controller, l);
		// An absent or empty list leaves lstTempElmCx at its default null. Codes are kept in a
		// TreeSet, ordered by CodeDesc's natural ordering.
		if (l.getListeElmContx() != null && !l.getListeElmContx().getElmContx().isEmpty()) {
			this.lstTempElmCx = new TreeSet<CodeDesc>();
			for (LigneFraisSej.ListeElmContx.ElmContx ec : l.getListeElmContx().getElmContx()) {
				CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), "");
				this.lstTempElmCx.add(cx);
				if (withDetail) {
					String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), dateServ != null ? dateServ.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
					if (StringUtils.isNotEmpty(elmContxDesc))
						cx.d = elmContxDesc;
				}
			}
		}

		if (l.getListeFraisSej() != null && l.getListeFraisSej().getFraisSej() != null) {
			TypFraisSej fraisSej = l.getListeFraisSej().getFraisSej();
			this.frais = new Frais(fraisSej.getTypFraisSej(), fraisSej.getMntFrais());
		}
	}

	/**
	 * Inner, non-static class, so each Frais holds a reference to its enclosing line.
	 */
	public class Frais {
		public String type;
		public BigDecimal mnt;

		public Frais(String type, BigDecimal mnt) {
			this.type = type;
			this.mnt = mnt;
		}
	}

}
