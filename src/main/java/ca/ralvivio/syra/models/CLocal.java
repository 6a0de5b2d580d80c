/*
 * Models a local with its code held inside a generated CodLocal.ValCodLocal, plus a place code and
 * geographic type fields, all compared by value.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.ofys.util.MiscUtil;
import ca.ralvivio.syra.xsd.valid.CodLocal;

import java.io.Serializable;

public class CLocal implements Serializable {
	/**
	 * Created at declaration, so the four-argument constructor can call setCodLocal without a null
	 * check.
	 */
	public CodLocal.ValCodLocal valCodLocal = new CodLocal.ValCodLocal();
	public String codPreciLieu;
	public String typIdLieuGeo;
	public String typLieuGeo;
	
	public CLocal(){
	}
	
	
	public CLocal(String codeLocal, String codPres, String typIdLieuGeo, String typLieuGeo) {
		this.valCodLocal.setCodLocal(codeLocal);
		this.codPreciLieu = codPres;
		this.typIdLieuGeo = typIdLieuGeo;
		this.typLieuGeo = typLieuGeo;
	}

	
	  /**
	   * Compares the three strings and the local code read from valCodLocal; the ValCodLocal
	   * objects themselves are not compared.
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
	        CLocal other = (CLocal) obj;
	        if (! MiscUtil.areObjectsEquals(other.codPreciLieu,codPreciLieu)) return false;  
	        if (! MiscUtil.areObjectsEquals(other.typIdLieuGeo,typIdLieuGeo)) return false;  
	        if (! MiscUtil.areObjectsEquals(other.typLieuGeo,typLieuGeo)) return false;  
	        if (! MiscUtil.areObjectsEquals(other.valCodLocal.getCodLocal(),valCodLocal.getCodLocal())) return false; 
	        return true;
	    }

	  /**
	   * Combines the same four values as equals, so equal locals hash alike. With all four null,
	   * the result is 17 * 31^4 = 15699857.
	   */
	  @Override
	    public int hashCode() {
	        int result = 17;
	        result = 31 * result + (codPreciLieu == null ? 0 : codPreciLieu.hashCode());
	        result = 31 * result + (typIdLieuGeo == null ? 0 : typIdLieuGeo.hashCode());
	        result = 31 * result + (typLieuGeo == null ? 0 : typLieuGeo.hashCode());
	        Object codLocal = valCodLocal == null ? null : valCodLocal.getCodLocal();
	        result = 31 * result + (codLocal == null ? 0 : codLocal.hashCode());
	        return result;
	    }

}
