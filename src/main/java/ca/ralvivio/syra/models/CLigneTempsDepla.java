/*
 * Builds a travel-time line from the generated LigneTempsDepla. It takes the transport mode code,
 * the context-element codes in lstTempElmCx with optional descriptions, and the outbound and
 * return kilometres and the waiting and travel hours.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.LigneTempsDepla;

import java.math.BigDecimal;
import java.util.TreeSet;

public class CLigneTempsDepla extends CLigneTypDepla {
	public Integer codMoyen;
	
	public Integer kmAller;
	public Integer kmRetou; 
	
	public BigDecimal hreAtten; 
	public BigDecimal hreDepla; 
	
	public CLigneTempsDepla(SyraController controller, LigneTempsDepla l, boolean withDetail, Integer idProfAnchor) {
		super(controller, l);
		this.codMoyen = new Integer(l.getCodMoyenTranpUtil());
		
		// Same context-element handling as the other travel lines: codes start with empty
		// descriptions, which are filled from the controller only when withDetail is set and the
		// lookup returns text.
		if (l.getListeElmContx() != null && ! l.getListeElmContx().getElmContx().isEmpty()) {
			this.lstTempElmCx = new TreeSet<CodeDesc>();
			for (LigneTempsDepla.ListeElmContx.ElmContx ec : l.getListeElmContx().getElmContx()) {
				CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), "");
				this.lstTempElmCx.add(cx);
				if (withDetail) {
					String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), dateServ != null ? dateServ.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
					if (StringUtils.isNotEmpty(elmContxDesc))
						cx.d = elmContxDesc;
				}
			}
		}

		// Each optional value is copied only when its wrapper is present; otherwise the field
		// stays null. Kilometres are cast to Integer and hours to BigDecimal.
		if (l.getNbrKmAller() != null) {
			this.kmAller = (Integer) l.getNbrKmAller().getValue();
		}
		if (l.getNbrKmRetou() != null) {
			this.kmRetou = (Integer) l.getNbrKmRetou().getValue();
		}
		if (l.getNbrHreAtten() != null) {
			this.hreAtten = (BigDecimal) l.getNbrHreAtten().getValue();
		}
		if (l.getNbrHreDepla() != null) {
			this.hreDepla = (BigDecimal) l.getNbrHreDepla().getValue();
		}
	}
}
