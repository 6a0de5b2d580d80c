/*
 * Pairs an establishment and a local under one location type. Equality is delegated to
 * CEtab.equals and CLocal.equals, and toString is built recursively by reflection.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.ofys.util.MiscUtil;

import java.io.Serializable;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Location of a request: an establishment and/or a local.
 */
public class CLieu implements Serializable {
	public String typLocEtab;
	public CEtab etab;
	public CLocal local;

	public CLieu() {
	}

	/**
	 * Passes the same codPres to both parts and leaves the establishment number and the local code
	 * null.
	 */
	public CLieu(String typLocEtab, String codPres, Integer codPresSectActiv, String typIdLieuGeo, String typLieuGeo) {
		this.typLocEtab = typLocEtab;
		this.etab = new CEtab(null, codPres, codPresSectActiv);
		this.local = new CLocal(null, codPres, typIdLieuGeo, typLieuGeo);
	}

	/**
	 * With false, etab and local stay null. With true, each gets its no-argument constructor,
	 * which for CEtab also creates valEtab and valSect.
	 */
	public CLieu(boolean createObjects) {
		if (createObjects) {
			this.etab = new CEtab();
			this.local = new CLocal();
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CLieu other = (CLieu) obj;
		if (!MiscUtil.areObjectsEquals(other.typLocEtab, typLocEtab))
			return false;
		if (!MiscUtil.areObjectsEquals(other.etab, etab))
			return false;
		if (!MiscUtil.areObjectsEquals(other.local, local))
			return false;

		return true;
	}

	@Override
	public String toString() {
		return new ReflectionToStringBuilder(this, new RecursiveToStringStyle()).toString();
	}

	
}
