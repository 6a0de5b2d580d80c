/*
 * Base of the travel lines: from any TypLigneDepla it copies the line number, the billing element
 * id and type, and the service date as a string. The context-element sets are left for subclasses
 * to fill.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.qc.gouv.ramq.rfp.TypLigneDepla;

import java.math.BigInteger;
import java.util.Set;

public class CLigneTypDepla implements INoLigne {
	/**
	 * Marked transient so Java serialization skips the controller.
	 */
	protected transient SyraController controller;

	public int noLigne;
	public BigInteger idElmFact;
	public String dateServ;
	public String typIdElmFact;
	public Set<CodeDesc> lstTempElmCx;
	public Set<CodeDesc> lstElmCx;

	public CLigneTypDepla(SyraController controller, TypLigneDepla l) {
		this.controller = controller;
		this.noLigne = l.getNoLigneFact();
		this.idElmFact = l.getIdElmFact();
		this.dateServ = ConvertJavaToFromArray.getDateString(l.getDatServElmFact());
		this.typIdElmFact = l.getTypIdElmFact();
	}

	@Override
	public int getNoLigne() {
		return noLigne;
	}
}
