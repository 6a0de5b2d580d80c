/*
 * Builds a flat-rate travel line from the generated LigneForfaDepla. Its context-element codes go
 * into lstTempElmCx, and when withDetail is set their descriptions are looked up through the
 * controller.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.LigneForfaDepla;

import java.util.TreeSet;

public class CLigneForfaDepla extends CLigneTypDepla {

	public CLigneForfaDepla(SyraController controller, LigneForfaDepla l, boolean withDetail, Integer idProfAnchor) {
		super(controller, l);

		if (l.getListeElmContx() != null && !l.getListeElmContx().getElmContx().isEmpty()) {
			this.lstTempElmCx = new TreeSet<CodeDesc>();
			for (LigneForfaDepla.ListeElmContx.ElmContx ec : l.getListeElmContx().getElmContx()) {
				CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), "");
				this.lstTempElmCx.add(cx);
				if (withDetail) {
					// The lookup uses the first ten characters of dateServ, so a present dateServ
					// must be at least that long. An empty description leaves the code's
					// description as the empty string.
					String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), dateServ != null ? dateServ.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
					if (StringUtils.isNotEmpty(elmContxDesc))
						cx.d = elmContxDesc;
				}
			}
		}
	}

}
