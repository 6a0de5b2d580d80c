/*
 * Models a selected establishment with its place code, activity-sector code and two lookup
 * results: the generated InfoEtab.ValEtab and a nested CValNoSectActiv. Each constructor decides
 * which of those nested objects exist, so callers must expect valEtab or valSect to be null
 * depending on how the instance was built. nullifyUselessValues trims valEtab, and equals compares
 * the plain codes plus the sector contents through sameValSect.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.ofys.util.MiscUtil;
import ca.ralvivio.syra.xsd.valid.InfoEtab;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CEtab implements Serializable {
	public InfoEtab.ValEtab valEtab;
	public String noSelectedEtab;
	public String codPreciLieu;

	public Integer codPreciSectActiv;
	public CValNoSectActiv valSect;

	/**
	 * Leaves valEtab, valSect and codPreciSectActiv null.
	 */
	public CEtab(String noSelectedEtab, String codPres) {
		this.noSelectedEtab = noSelectedEtab;
		this.codPreciLieu = codPres;
	}
	public CEtab(String noSelectedEtab, String codPres, Integer cpsa) {
		this.noSelectedEtab = noSelectedEtab;
		this.codPreciLieu = codPres;
		this.codPreciSectActiv = cpsa;
	}
	/**
	 * Stores the given ValEtab by reference and starts an empty sector, leaving codPreciSectActiv
	 * null.
	 */
	public CEtab(String noSelectedEtab, String codPres, ca.ralvivio.syra.xsd.valid.InfoEtab.ValEtab etab) {
		this.noSelectedEtab = noSelectedEtab;
		this.codPreciLieu = codPres;
		this.valEtab = etab;
		this.valSect = new CValNoSectActiv();
	}

	/**
	 * Only this constructor creates both nested objects, so setters on valEtab and valSect can be
	 * called without a null check.
	 */
	public CEtab() {
		this.valEtab = new InfoEtab.ValEtab();
		this.valSect = new CValNoSectActiv();
	}

	/**
	 * Clears the five fields set through setAdresse, setCodPos, setMunicipalite, setNomRss and
	 * setCodRss; a null valEtab is left alone.
	 */
	public void nullifyUselessValues() {
		if (this.valEtab != null) {
			this.valEtab.setAdresse(null);
			this.valEtab.setCodPos(null);
			this.valEtab.setMunicipalite(null);
			this.valEtab.setNomRss(null);
			this.valEtab.setCodRss(null);
		}
	}
	
	public final ca.ralvivio.syra.xsd.valid.InfoEtab.ValEtab getValEtab() {
		return valEtab;
	}
	public final void setValEtab(ca.ralvivio.syra.xsd.valid.InfoEtab.ValEtab valEtab) {
		this.valEtab = valEtab;
	}
	public final String getNoSelectedEtab() {
		return noSelectedEtab;
	}
	public final void setNoSelectedEtab(String noSelectedEtab) {
		this.noSelectedEtab = noSelectedEtab;
	}
	public CValNoSectActiv getValSect() {
		return valSect;
	}
	public void setValSect(CValNoSectActiv valSect) {
		this.valSect = valSect;
	}
	
	public final Integer getCodPreciSectActiv() {
		return codPreciSectActiv;
	}
	
	public final void setCodPreciSectActiv(Integer codPreciSectActiv) {
		this.codPreciSectActiv = codPreciSectActiv;
	}
	
	
	/**
	 * Equality rests on codPreciLieu, noSelectedEtab, codPreciSectActiv and the sector contents;
	 * valEtab takes no part in it.
	 */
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
		CEtab other = (CEtab) obj;
		
		if (!MiscUtil.areObjectsEquals(other.codPreciLieu, codPreciLieu)) return false;
		if (!MiscUtil.areObjectsEquals(other.noSelectedEtab, noSelectedEtab)) return false;
		if (!MiscUtil.areObjectsEquals(other.codPreciSectActiv, codPreciSectActiv)) return false;

		if (!sameValSect(other.valSect, valSect)) return false;

		return true;
	}

	/**
	 * The same object or two nulls count as equal, and one null against a non-null does not.
	 * Otherwise all four fields are compared, the category list element by element in order.
	 */
	private static boolean sameValSect(CValNoSectActiv a, CValNoSectActiv b) {
		if (a == b) return true;
		if (a == null || b == null) return false;
		return MiscUtil.areObjectsEquals(a.noSectActiv, b.noSectActiv)
				&& MiscUtil.areObjectsEquals(a.desSectActiv, b.desSectActiv)
				&& MiscUtil.areObjectsEquals(a.entente, b.entente)
				&& MiscUtil.areObjectsEquals(a.listeCatgEtab, b.listeCatgEtab);
	}


	
	
	/**
	 * Sector lookup result whose fields are package-private, so sameValSect reads them directly.
	 */
	public static class CValNoSectActiv implements Serializable {
		String noSectActiv;
		String desSectActiv;
		CProfessionnal.Entente entente;
		List<String> listeCatgEtab = new ArrayList<String>();
		
		public CValNoSectActiv() {
		}
		
		public CValNoSectActiv(String noSectActiv, String desSectActiv, CProfessionnal.Entente entente) {
			this.noSectActiv = noSectActiv;
			this.desSectActiv = desSectActiv;
			this.entente = entente;
		}

		public final String getNoSectActiv() {
			return noSectActiv;
		}

		public final String getDesSectActiv() {
			return desSectActiv;
		}

		public final CProfessionnal.Entente getEntente() {
			return entente;
		}

		
		
		/**
		 * Returns the live list, so changes the caller makes show up in this sector and in its
		 * equality.
		 */
		public final List<String> getListeCatgEtab() {
			return listeCatgEtab;
		}
		public final void setListeCatgEtab(List<String> listeCatgEtab) {
			this.listeCatgEtab = listeCatgEtab;
		}
		
		/**
		 * Appends to whatever list is current, including one installed by setListeCatgEtab.
		 */
		public final void addCatgEtab(String codCatgEtab) {
			this.listeCatgEtab.add(codCatgEtab);
		}
		
		
		public final void setNoSectActiv(String noSectActiv) {
			this.noSectActiv = noSectActiv;
		}
		public final void setDesSectActiv(String desSectActiv) {
			this.desSectActiv = desSectActiv;
		}
		public final void setEntente(CProfessionnal.Entente entente) {
			this.entente = entente;
		}
	}


}
