/*
 * Keeps six request histories as string arrays: payment, modification and cancellation, each both
 * sent and received. For each history it hands back the newest entry as a decoded object. Each
 * getLast method decodes only the array's last element through ConvertJavaToFromArray. It caches
 * the result in a transient field together with the index it came from, so repeated calls reuse
 * it, and a deserialized copy decodes again on first use.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IMinimalEditableDataObject;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ModificationStatusManager;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.util1.date.LocalDate;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;

public class CDemAllData implements IMinimalEditableDataObject {
	/**
	 * Transient cache of the decoded newest payment request; iLastDemPaimt is the array index it
	 * was decoded from, -1 before any decode.
	 */
	private transient DemPaimt demPaimt;
	private int iLastDemPaimt = -1;
	private String[] demPaimtArr;
	private transient DemModif demModif;
	private int iLastDemModif = -1;
	private String[] demModifArr;
	private transient DemAnnu demAnnu;
	private int iLastDemAnnu = -1;
	private String[] demAnnuArr;

	private transient DemPaimtRecev demPaimtRecev;
	private int iLastDemPaimtRecev = -1;
	private String[] demPaimtRecevArr;
	private transient DemModifRecev demModifRecev;
	private int iLastDemModifRecev = -1;
	private String[] demModifRecevArr;
	private transient DemAnnuRecev demAnnuRecev;
	private int iLastDemAnnuRecev = -1;
	private String[] demAnnuRecevArr;
	/**
	 * id is what CDemAllDataTable indexes by, and idUser is part of its (date, user) key.
	 */
	private Integer id;
	private Integer idUser;
	private String nam;
	private String fn;
	private String ln;
	private String ddn;
	private String sx;

	/**
	 * Decodes again when the array has more elements than the cached index covers, or when nothing
	 * is cached. With length 3 and index -1 it decodes element 2 and stores 2; a second call with
	 * length 3 returns the cache, and a grown array of 4 decodes element 3. A null or empty array
	 * returns the current cache, which may be null. A replacement array of the same length keeps
	 * the old cached object.
	 */
	public DemPaimt getLastDemPaimt() {
		if (demPaimtArr != null && demPaimtArr.length > 0) {
			if ((demPaimtArr.length > iLastDemPaimt + 1) || demPaimt == null) {
				demPaimt = ConvertJavaToFromArray.ConvertDemPaimt.fromArrayString(
						demPaimtArr[demPaimtArr.length - 1],
						ConvertJavaToFromArray.of.createDemPaimt(), 0);
				iLastDemPaimt = demPaimtArr.length - 1;
			}
		}
		return demPaimt;
	}

	/**
	 * Same caching rule as getLastDemPaimt, applied to demModifArr.
	 */
	public DemModif getLastDemModif() {
		if(demModifArr != null && demModifArr.length > 0) {
			if((demModifArr.length > iLastDemModif + 1) || demModif == null) {
				demModif = ConvertJavaToFromArray.ConvertDemModif.fromArrayString(demModifArr[demModifArr.length - 1], ConvertJavaToFromArray.of.createDemModif() );
				iLastDemModif = demModifArr.length - 1;
			}
		}
		return demModif;
	}

	/**
	 * Same caching rule as getLastDemPaimt, applied to demAnnuArr.
	 */
	public DemAnnu getLastDemAnnu() {
		if(demAnnuArr != null && demAnnuArr.length > 0) {
			if((demAnnuArr.length > iLastDemAnnu + 1) || demAnnu == null) {
				demAnnu = ConvertJavaToFromArray.ConvertDemAnnu.fromArrayString(demAnnuArr[demAnnuArr.length - 1], ConvertJavaToFromArray.of.createDemAnnu() );
				iLastDemAnnu = demAnnuArr.length - 1;
			}
		}
		return demAnnu;
	}

	/**
	 * Same caching rule as getLastDemPaimt, applied to demPaimtRecevArr.
	 */
	public DemPaimtRecev getLastDemPaimtRecev() {
		if(demPaimtRecevArr != null && demPaimtRecevArr.length > 0) {
			if((demPaimtRecevArr.length > iLastDemPaimtRecev + 1) || demPaimtRecev == null) {
				demPaimtRecev = ConvertJavaToFromArray.ConvertDemPaimtRecev.fromArrayString(demPaimtRecevArr[demPaimtRecevArr.length - 1], ConvertJavaToFromArray.of.createDemPaimtRecev() );
				iLastDemPaimtRecev = demPaimtRecevArr.length - 1;
			}
		}
		return demPaimtRecev;
	}

	/**
	 * Same caching rule as getLastDemPaimt, applied to demModifRecevArr.
	 */
	public DemModifRecev getLastDemModifRecev() {
		if(demModifRecevArr != null && demModifRecevArr.length > 0) {
			if((demModifRecevArr.length > iLastDemModifRecev + 1) || demModifRecev == null) {
				demModifRecev = ConvertJavaToFromArray.ConvertDemModifRecev.fromArrayString(demModifRecevArr[demModifRecevArr.length - 1], ConvertJavaToFromArray.of.createDemModifRecev(),null );
				iLastDemModifRecev = demModifRecevArr.length - 1;
			}
		}
		return demModifRecev;
	}

	/**
	 * Same caching rule as getLastDemPaimt, applied to demAnnuRecevArr.
	 */
	public DemAnnuRecev getLastDemAnnuRecev() {
		if(demAnnuRecevArr != null && demAnnuRecevArr.length > 0) {
			if((demAnnuRecevArr.length > iLastDemAnnuRecev + 1) || demAnnuRecev == null) {
				demAnnuRecev = ConvertJavaToFromArray.ConvertDemAnnuRecev.fromArrayString(demAnnuRecevArr[demAnnuRecevArr.length - 1], ConvertJavaToFromArray.of.createDemAnnuRecev() );
				iLastDemAnnuRecev = demAnnuRecevArr.length - 1;
			}
		}
		return demAnnuRecev;
	}


	private static final long serialVersionUID = 1L;
	@Override
	public CDemAllData clone() {
		return null;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public void initialize() {

	}

	@Override
	public void setModificationStatus(ModificationStatusManager.ModificationStatus newStatus) {

	}

	@Override
	public ModificationStatusManager.ModificationStatus getModificationStatus() {
		return null;
	}

	/**
	 * Returns false, so for a plain CDemAllData the dirty check in
	 * CDemAllDataTable.validNotCorrupted does not log.
	 */
	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public IStatus valid() {
		return null;
	}

	@Override
	public IStatus validQuestion() {
		return null;
	}

	@Override
	public Integer getTag() {
		return null;
	}

	@Override
	public void setTag() {

	}

	@Override
	public void setTag(Integer tag) {

	}

	@Override
	public boolean equalsByTag(IMinimalEditableDataObject other) {
		return false;
	}

	public Integer getIdUser() {
		return idUser;
	}

	public void setIdUser(Integer idUser) {
		this.idUser = idUser;
	}

	/**
	 * Returns null here, so CDemAllDataTable files a plain CDemAllData under the key (null,
	 * idUser).
	 */
	@Override
	public LocalDate getCreatedLocalDate() {
		return null;
	}

	@Override
	public String getCreatedDateTimeString() {
		return null;
	}

	@Override
	public String getModifiedDateTimeString() {
		return null;
	}

	public final String getNam() {
		return nam;
	}

	public final void setNam(String nam) {
		this.nam = nam;
	}

	public final String getFn() {
		return fn;
	}

	public final void setFn(String fn) {
		this.fn = fn;
	}

	public final String getLn() {
		return ln;
	}

	public final void setLn(String ln) {
		this.ln = ln;
	}

	public final String getDdn() {
		return ddn;
	}

	public final void setDdn(String ddn) {
		this.ddn = ddn;
	}

	public final String getSx() {
		return sx;
	}

	public final void setSx(String sx) {
		this.sx = sx;
	}

}
