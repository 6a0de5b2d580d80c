/*
 * Builds a transport-expense line from the generated LigneFraisTranp. It takes the transport mode
 * code, puts the context-element codes in lstTempElmCx, turns each transport expense into a Frais
 * in lstTempFrais, and reads the outbound kilometres.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class CLigneFraisTranp extends CLigneTypDepla {
	public Integer codMoyen;
	public Integer km;
	public List<Frais> lstTempFrais;
	public List<Frais> lstFrais;
	
	public CLigneFraisTranp(SyraController controller, LigneFraisTranp l, boolean withDetail, Integer idProfAnchor) {
		super(controller, l);
		// Boxes the primitive mode code, so codMoyen is never null after construction.
		this.codMoyen = new Integer(l.getCodMoyenTranpUtil());

		if (l.getListeElmContx() != null && !l.getListeElmContx().getElmContx().isEmpty()) {
			this.lstTempElmCx = new TreeSet<CodeDesc>();
			for (LigneFraisTranp.ListeElmContx.ElmContx ec : l.getListeElmContx().getElmContx()) {
				CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), "");
				this.lstTempElmCx.add(cx);
				if (withDetail) {
					String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), dateServ != null ? dateServ.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
					if (StringUtils.isNotEmpty(elmContxDesc))
						cx.d = elmContxDesc;
				}
			}
		}

		// lstTempFrais stays null when there is no expense list or the list is empty; otherwise it
		// holds one Frais per expense, in source order.
		if (l.getListeFraisTranp() != null && l.getListeFraisTranp().getFraisTranp().size() > 0) {
			this.lstTempFrais = new ArrayList<Frais>();
			for (LigneFraisTranp.ListeFraisTranp.FraisTranp ft : l.getListeFraisTranp().getFraisTranp()) {
				this.lstTempFrais.add(new Frais(ft.getTypFraisTranp(), ft.getMntFrais()));
			}
		}

		// km stays null when the outbound-distance wrapper is missing; otherwise the wrapper's
		// value is cast to Integer.
		if (l.getNbrKmAller() != null) {
			this.km = (Integer) l.getNbrKmAller().getValue();
		}
	}

	public class Frais {
		public String type;
		public BigDecimal mnt;

		public Frais(String type, BigDecimal mnt) {
			this.type = type;
			this.mnt = mnt;
		}

	}

}
