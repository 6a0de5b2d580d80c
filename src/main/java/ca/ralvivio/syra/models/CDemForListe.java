/*
 * Models one list entry: identifiers, patient, amounts and status flags, plus six string
 * histories, three of requests (DemPaimt, DemModif, DemAnnu) and one of received responses for
 * each. Strings enter through setDem/setRec or the addOrSet methods and are decoded on demand by
 * ConvertJavaToFromArray, with the newest decoded entry of each history cached with the index it
 * came from. getDemForListeAndSave turns the entry into a DemForListe row, inserting a full record
 * when no id exists yet and otherwise updating one named field.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.HibFonctions;
import ca.ralvivio.dossier.hibernate.DemForListe;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.ofys.util.EnumWithValue;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.ModelUtil;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CDemForListe implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Historique des demandes et des reponses, chacune conservee sous forme de chaine;
	 * la derniere entree decodee de chaque liste est gardee en cache.
	 */
	public transient DemPaimt demPaimt = null;
	/**
	 * Index of the string demPaimt was decoded from, -1 when nothing was loaded; getLastDemPaimt
	 * re-decodes once the list size passes this index plus one.
	 */
	public transient int iLastDemPaimt = -1;
	/**
	 * Being transient, these lists are not serialized, and after Java deserialization they are
	 * null because field initializers do not run then; the getLast and indexed readers test for
	 * null first.
	 */
	private transient List<String> demPaimtArr = new ArrayList<String>();
	public transient DemModif demModif = null;
	public transient int iLastDemModif = -1;
	private transient List<String> demModifArr = new ArrayList<String>();
	public transient DemAnnu demAnnu = null;
	public transient int iLastDemAnnu = -1;
	private transient List<String> demAnnuArr = new ArrayList<String>();
	
	/**
	 * For payment and modification, the addOrSet methods keep response i in step with request i.
	 */
	public transient DemPaimtRecev demPaimtRecev = null;
	public transient int iLastDemPaimtRecev = -1;
	private transient List<String> demPaimtRecevArr = new ArrayList<String>();
	public transient DemModifRecev demModifRecev = null;
	public transient int iLastDemModifRecev = -1;
	private transient List<String> demModifRecevArr = new ArrayList<String>();
	public transient DemAnnuRecev demAnnuRecev = null;
	public transient int iLastDemAnnuRecev = -1;
	private transient List<String> demAnnuRecevArr = new ArrayList<String>();
	
	
	/**
	 * The six kinds are numbered 1 to 6; new Integer makes distinct objects, so compare these with
	 * equals, not ==.
	 */
	public static final Integer DEM_PAIMT = new Integer(1);
	public static final Integer DEM_MODIF = new Integer(2);
	public static final Integer DEM_ANNU = new Integer(3);
	public static final Integer DEM_PAIM_RECEV = new Integer(4);
	public static final Integer DEM_MDIF_RECEV = new Integer(5);
	public static final Integer DEM_ANNU_RECEV = new Integer(6);
	
	
    private Integer iu;
    private Integer id;
    /**
     * Final and set only by the constructors; it is the sole field read by equals and hashCode.
     */
    private final Integer tag;
    private String ii;
    private Integer dt;
    private String cdt;	
	boolean mm;
	private String mdt;
	private String d;
	private Integer[] idpas;
	private Integer idp;
	private String pt;
	private String[] pts;
	private BigDecimal hon;
	/**
	 * Starts at 0 rather than null, so getStaRecev returns 0 until set.
	 */
	private Integer sr = new Integer(0);
	private String em;
	private String np;
	/**
	 * 1 while a personal note is set and 0 otherwise, kept in step by setNotePers.
	 */
	int no = 0;
	private int prg = 0;
	/**
	 * A new entry starts ready.
	 */
	private boolean ready = true;

	/**
	 * Maps progress codes 0 to 3; prg holds the raw int, and from() turns it back into a constant.
	 */
	public enum ProgressComm implements EnumWithValue{
		NO_INFO(0),
		IN_PROGRESS(1),
		DONE_SUCCESS(2),
		DONE_ERROR(3);
		
		ProgressComm(int v){this.val = v;}
		
		private final int val;

		public int getValue() {return this.val;}

		public Integer getValInteger() {return new Integer(this.val);}
		
		/**
		 * Linear search over the four constants; a null argument or an unmatched code such as 7
		 * returns null, not an exception.
		 */
		public static ProgressComm from(Integer id) {
			if(id != null) {
				for(ProgressComm v : values()) {
					if(v.val == id.intValue())
						return v;
				}			
			}
			
			return null;
		}
		
		@Override public ProgressComm fromValue(Integer i) {
			return from(i);
		}
		
  };

	private int sp;
	private Double mp;
	private Long noRfp;
	private Integer noExt;
	private String[] cd;
	private String et;
	private Integer dl;
	
	
	/**
	 * A null createdDT is replaced by the current date-time string from DateUtil; modifiedDT is
	 * kept as given, null included.
	 */
	public CDemForListe(Integer id, Integer tag, Integer idUser, String createdDT, String modifiedDT) {
		this.id = id;
		this.tag = tag;
		this.iu = idUser;
		if(createdDT == null)
			createdDT = DateUtil.nowDT_ToString();
		this.cdt = createdDT;
		this.mdt = modifiedDT;
	}
	
	/**
	 * Only the tag is set, so id stays null and getDemForListeAndSave takes its insert path.
	 */
	public CDemForListe(Integer tag) {
		this.tag = tag;
	}
	

	/**
	 * @return true non efface
	 */
	public final boolean isNotDeleted(){
		// A missing flag counts as not deleted. Any value other than 0 or 1, e.g. 2, makes both
		// this and isDeleted return false.
		if(this.dl == null || this.dl == 0)
			return true;
		else return false;
	}
	
	public final boolean isDeleted(){
		if(this.dl != null && this.dl == 1)
			return true;
		else return false;
	}

	public final Integer getIdUser() {
		return iu;
	}

	public final void setIdUser(Integer idUser) {
		this.iu = idUser;
	}

	public final Integer getId() {
		return id;
	}


	public final void setId(Integer id) {
		this.id = id;
	}
	

	public Integer getTag() {
		return tag;
	}

	public final String getIdIntvn() {
		return ii;
	}

	public final void setIdIntvn(String idIntvn) {
		this.ii = idIntvn;
	}


	public Integer getIdProf() {
		return idp;
	}

	public void setIdProf(Integer idProf) {
		this.idp = idProf;
	}


	public final String getCreatedDateTime() {
		return cdt;
	}


	public final void setCreatedDateTime(String createdDateTime) {
		this.cdt = createdDateTime;
	}


	public final boolean getManualMode() {
		return mm;
	}


	public final void setManualMode(boolean manualMode) {
		this.mm = manualMode;
	}


	public final boolean getReady() {
		return ready;
	}


	public final void setReady(boolean ready) {
		this.ready = ready;
	}


	public final String getModifiedDateTime() {
		return mdt;
	}


	public final void setModifiedDateTime(String modifiedDateTime) {
		this.mdt = modifiedDateTime;
	}


	public String getDate() {
		return d;
	}


	public void setDate(String date) {
		this.d = date;
	}


	public final String getPatient() {
		return pt;
	}


	public final void setPatient(String patient) {
		this.pt = patient;
	}


	public final BigDecimal getMntPrel() {
		return hon;
	}


	public final void setMntPrel(BigDecimal mntPrel) {
		this.hon = mntPrel;
	}


	public final Integer getStaRecev() {
		return sr;
	}


	public final void setStaRecev(Integer staRecev) {
		this.sr = staRecev;
	}
	
	public Integer getDemType() {
		return dt;
	}

	public void setDemType(Integer demType) {
		this.dt = demType;
	}
	

	public int getProgressCommunication() {
		return prg;
	}


	public void setProgressCommunication(int progressComm) {
		this.prg = progressComm;
	}


	public final String getErrMessage() {
		return em;
	}


	public final void setErrMessage(String errMessage) {
		// em is set only here and starts null, so an empty message is stored as null and
		// getErrMessage never returns an empty string.
		if(StringUtils.isEmpty(errMessage))
			this.em = null;
		else this.em = errMessage;
	}


	public final String getNotePers() {
		return np;
	}


	public final void setNotePers(String notePers) {
		// An empty or null note clears both the note and the no flag; any other text sets no to 1.
		if(StringUtils.isEmpty(notePers)) {
			this.np = null;
			no = 0;
		}
		else {
			this.np = notePers;
			no = 1;
		}
	}

	public DemPaimt getLastDemPaimt () {
		// Decodes the newest string only when entries arrived since the last decode or nothing is
		// cached. Example: 3 strings with iLastDemPaimt at 1 decodes index 2 and sets the index to
		// 2; a repeat call with no new string returns the cached object. An empty or null list
		// returns whatever is cached, possibly null.
		if(demPaimtArr != null && demPaimtArr.size() > 0 && (demPaimtArr.size() > (iLastDemPaimt + 1) || demPaimt == null)) {
			demPaimt = ConvertJavaToFromArray.ConvertDemPaimt.fromArrayString(demPaimtArr.get(demPaimtArr.size() - 1), ConvertJavaToFromArray.of.createDemPaimt(), 0);
			iLastDemPaimt = demPaimtArr.size() - 1;
		}
		return demPaimt;
	}
	public DemModif getLastDemModif (){
		// Same caching rule as getLastDemPaimt, applied to the DemModif history.
		if(demModifArr != null && demModifArr.size() > 0 && (demModifArr.size() > (iLastDemModif + 1) || demModif == null)) {
			demModif = ConvertJavaToFromArray.ConvertDemModif.fromArrayString(demModifArr.get(demModifArr.size() - 1), ConvertJavaToFromArray.of.createDemModif());
			iLastDemModif = demModifArr.size() - 1;
		}
		return demModif;
	}
	/**
	 * Decodes entry i afresh on each call and leaves demModif and iLastDemModif untouched; an i at
	 * or past the end gives null.
	 */
	public DemModif getDemModif (int i) {
		DemModif dm = null;
		if(demModifArr != null && demModifArr.size() > i){
			dm = ConvertJavaToFromArray.ConvertDemModif.fromArrayString(demModifArr.get(i), ConvertJavaToFromArray.of.createDemModif());
		}
		return dm;
	}
	public DemAnnu getLastDemAnnu (){
		if(demAnnuArr != null && demAnnuArr.size() > 0 && (demAnnuArr.size() > (iLastDemAnnu + 1) || demAnnu == null)) {
			demAnnu = ConvertJavaToFromArray.ConvertDemAnnu.fromArrayString(demAnnuArr.get(demAnnuArr.size() - 1), ConvertJavaToFromArray.of.createDemAnnu());
			iLastDemAnnu = demAnnuArr.size() - 1;
		}
		return demAnnu;
	}
	
	// les reponses pour un dossier
	public DemPaimtRecev getLastDemPaimtRecev() {
		// Same caching rule as getLastDemPaimt, applied to the payment responses.
		if(demPaimtRecevArr != null && demPaimtRecevArr.size() > 0 && (demPaimtRecevArr.size() > (iLastDemPaimtRecev + 1) || demPaimtRecev == null)) {
			demPaimtRecev = ConvertJavaToFromArray.ConvertDemPaimtRecev.fromArrayString(demPaimtRecevArr.get(demPaimtRecevArr.size() - 1), ConvertJavaToFromArray.of.createDemPaimtRecev());
			iLastDemPaimtRecev = demPaimtRecevArr.size() - 1;
		}		
		return demPaimtRecev;
	}

	/**
	 * Uncached read of response i; null when i is at or past the end.
	 */
	public DemPaimtRecev getDemPaimtRecev(int i) {
		DemPaimtRecev dpr = null;
		if(demPaimtRecevArr != null && demPaimtRecevArr.size() > i){
			dpr = ConvertJavaToFromArray.ConvertDemPaimtRecev.fromArrayString(demPaimtRecevArr.get(i), ConvertJavaToFromArray.of.createDemPaimtRecev());
		}
		return dpr;
	}	
	
	public DemModifRecev getLastDemModifRecev (){
		// Same caching rule as getLastDemPaimt, applied to the DemModifRecev history.
		if(demModifRecevArr != null && demModifRecevArr.size() > 0 && (demModifRecevArr.size() > (iLastDemModifRecev + 1) || demModifRecev == null)) {
			demModifRecev = ConvertJavaToFromArray.ConvertDemModifRecev.fromArrayString(demModifRecevArr.get(demModifRecevArr.size() - 1), ConvertJavaToFromArray.of.createDemModifRecev(), null);
			iLastDemModifRecev = demModifRecevArr.size() - 1;
		}		
		return demModifRecev;
	}
	public DemModifRecev getDemModifRecev (int i){
		DemModifRecev dmr = null;
		if(demModifRecevArr != null && demModifRecevArr.size() > i){
			dmr = ConvertJavaToFromArray.ConvertDemModifRecev.fromArrayString(demModifRecevArr.get(i), ConvertJavaToFromArray.of.createDemModifRecev(), null);
		}			
		return dmr;
	}
	
	public DemAnnuRecev getLastDemAnnuRecev (){
		// Same caching rule as getLastDemPaimt, applied to the DemAnnuRecev history.
		if(demAnnuRecevArr != null && demAnnuRecevArr.size() > 0 && (demAnnuRecevArr.size() > (iLastDemAnnuRecev + 1) || demAnnuRecev == null)) {
			demAnnuRecev = ConvertJavaToFromArray.ConvertDemAnnuRecev.fromArrayString(demAnnuRecevArr.get(demAnnuRecevArr.size() - 1), ConvertJavaToFromArray.of.createDemAnnuRecev());
			iLastDemAnnuRecev = demAnnuRecevArr.size() - 1;
		}					
		return demAnnuRecev;
	}
	public DemAnnuRecev getDemAnnuRecev (int i){
		DemAnnuRecev dar = null;
		if(demAnnuRecevArr != null && demAnnuRecevArr.size() > i){
			dar = ConvertJavaToFromArray.ConvertDemAnnuRecev.fromArrayString(demAnnuRecevArr.get(i), ConvertJavaToFromArray.of.createDemAnnuRecev());
			// This changes iLastDemAnnuRecev and clears the cached demAnnuRecev.
			iLastDemAnnuRecev = demAnnuRecevArr.size() - 1;
			demAnnuRecev = null;
		}					
		return dar;
	}		
	
	@Override
  public int hashCode() {
		// Two entries with the same tag hash and compare equal whatever their ids or histories;
		// since tag is final, the hash stays fixed while the object is held in a hash-based
		// collection.
		return ModelUtil.hashCodeFor(getTag());
  }
	
	@Override
  public boolean equals(Object aThat) {
    if ( this == aThat ) return true;
    if ( !(aThat instanceof CDemForListe) ) return false;
    CDemForListe that = (CDemForListe)aThat;
    return HibFonctions.EqualsUtil.areEqual(this.getTag(), that.getTag());
  }	

	/**
	 * Appends every given string and advances the matching index once per string, so loading into
	 * an empty list leaves the index at size - 1. The caches are still null then, so the first
	 * getLast call decodes. A second call appends; it does not replace.
	 */
	public void setDem(String[] demPaimtStrings, String[] demModifStrings, String[] demAnnuStrings) {
		if(demPaimtStrings != null) {
			for (String s : demPaimtStrings) {
				demPaimtArr.add(s);
				iLastDemPaimt++;
			}
		}		
		if(demModifStrings != null) {
			for (String s : demModifStrings) {
				demModifArr.add(s);
				iLastDemModif++;
			}
		}
		if(demAnnuStrings != null) {
			for (String s : demAnnuStrings) {
				demAnnuArr.add(s);
				iLastDemAnnu++;
			}			
		}		
	}
	
	/**
	 * Same loading rule as setDem, for the three response histories.
	 */
	public void setRec(String[] demPaimtRecevStrings, String[] demModifRecevStrings, String[] demAnnuRecevStrings) {
		if(demPaimtRecevStrings != null) {
			for (String s : demPaimtRecevStrings) {
				demPaimtRecevArr.add(s);
				iLastDemPaimtRecev++;
			}
		}
		if(demModifRecevStrings != null) {
			for (String s : demModifRecevStrings) {
				demModifRecevArr.add(s);
				iLastDemModifRecev++;
			}
		}
		if(demAnnuRecevStrings != null) {
			for (String s : demAnnuRecevStrings) {
				demAnnuRecevArr.add(s);
				iLastDemAnnuRecev++;
			}
		}
	}


	public void setIdPatients(Integer[] idPatients) {
		this.idpas = idPatients;
	}

	public Integer[] getIdPatients() {
		return idpas;
	}


	public String[] getPatientStrings() {
		return pts;
	}


	public void setPatientStrings(String[] patientStrings) {
		this.pts = patientStrings;
	}


	public void setNoExt(Integer noExt) {
		this.noExt = noExt;		
	}

	public void setIsDeleted(Integer isDeleted) {
		this.dl = isDeleted;		
	}
	
	public void setNoRfp(Long noRfp) {
		this.noRfp = noRfp;		
	}


	public int getStatPmt() {
		return sp;
	}


	public void setStatPmt(int statPmt) {
		this.sp = statPmt;
	}


	public Double getMntPay() {
		return mp;
	}


	public void setMntPaye(Double mntPay) {
		this.mp = mntPay;
	}


	public Long getNoRfp() {
		return noRfp;
	}
	public Integer getNoExt() {
		return noExt;
	}

	public Integer getIsDeleted() {
		return dl;
	}


	public String[] getCodesFromArch() {
		return cd;
	}


	public void setCodesFromArch(String[] codesFromArch) {
		this.cd = codesFromArch;
	}


	public final String getEtab() {
		return et;
	}


	public final void setEtab(String etab) {
		this.et = etab;
	}


	
	/**
	 * Appends a new request only when each earlier one has a response (responses >= requests);
	 * otherwise the last, unanswered request is overwritten. Example: 2 requests and 1 response
	 * replaces request 2; 2 and 2 appends a third. Returns the live internal list.
	 */
	public List<String> addOrSetDemPaimt(String arrayStringDp) {	
		int size = demPaimtArr.size();
		int sizeRec = demPaimtRecevArr.size();
		if(sizeRec >= size){
			demPaimtArr.add(arrayStringDp);
		}
		else demPaimtArr.set(demPaimtArr.size() - 1, arrayStringDp);
		
		return demPaimtArr;
	}

	/**
	 * A response is appended while responses are fewer than requests; otherwise it overwrites the
	 * slot of the last request and clears demPaimtRecev so the next getLastDemPaimtRecev decodes
	 * it. Example: 2 requests and 1 response appends at index 1; 2 and 2 replaces index 1. The
	 * else branch expects at least one request.
	 */
	public List<String> addOrSetDemPaimtRecev(String arrayStringDp) {	
		int size = demPaimtArr.size();
		int sizeRec = demPaimtRecevArr.size();
		if(sizeRec < size){
			demPaimtRecevArr.add(arrayStringDp);
		}
		else {
			demPaimtRecevArr.set(demPaimtArr.size() - 1, arrayStringDp);
			demPaimtRecev = null;
		}
		
		return demPaimtRecevArr;
	}

	/**
	 * Same append-or-overwrite rule as addOrSetDemPaimt, for the DemAnnu history.
	 */
	public List<String> addOrSetDemAnnu(String arrayStringDp) {	
		int size = demAnnuArr.size();
		int sizeRec = demAnnuRecevArr.size();
		if(sizeRec >= size){
			demAnnuArr.add(arrayStringDp);
		}
		else demAnnuArr.set(demAnnuArr.size() - 1, arrayStringDp);
		
		return demAnnuArr;
	}
	public List<String> addOrSetDemAnnuRecev(String arrayStringDp) {	
		// Always appends, with no check against demAnnuArr; getLastDemAnnuRecev still sees the new
		// entry because the list size grew.
		demAnnuRecevArr.add(arrayStringDp);
		
		return demAnnuRecevArr;
	}


	/**
	 * Same append-or-overwrite rule as addOrSetDemPaimt, for the DemModif history.
	 */
	public List<String> addOrSetDemModif(String arrayStringDp) {
		int size = demModifArr.size();
		int sizeRec = demModifRecevArr.size();
		if(sizeRec >= size){
			demModifArr.add(arrayStringDp);
		}
		else demModifArr.set(demModifArr.size() - 1, arrayStringDp);
		return demModifArr;
	}
	
	/**
	 * Same rule as addOrSetDemModif with roles swapped: append while responses are fewer than
	 * requests, else overwrite the slot of the last request.
	 */
	public List<String> addOrSetDemModifRecev(String arrayStringDp) {
		int size = demModifArr.size();
		int sizeRec = demModifRecevArr.size();
		if(sizeRec < size){
			demModifRecevArr.add(arrayStringDp);
		}
		else demModifRecevArr.set(demModifArr.size() - 1, arrayStringDp);
		return demModifRecevArr;
	}

	/**
	 * The path depends on whether id is set. Without an id, a full row is built and saved. With an
	 * id, only the column named by whatToSave is updated to newVal, and a null whatToSave saves
	 * nothing. The returned DemForListe holds only what the chosen path filled in.
	 */
	public DemForListe getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType whatToSave, List<String> newVal, Integer[] ptInt, String[] ptString)
	{
		DemForListe dfl = new DemForListe();
		if(getId() == null) {
			// Stored as epoch milliseconds, unlike the string cdt kept on this object.
			dfl.setCreatedDateTime(new Long(Calendar.getInstance().getTimeInMillis()));
			// With no new value, the six in-memory histories are stored unchanged and whatToSave
			// is not read here.
			if(newVal == null || newVal.isEmpty()) {
				dfl.setDemPaimt(demPaimtArr.toArray(new String[0]));
				dfl.setDemPaimtRecev(demPaimtRecevArr.toArray(new String[0]));					
				dfl.setDemModif(demModifArr.toArray(new String[0]));
				dfl.setDemModifRecev(demModifRecevArr.toArray(new String[0]));
				dfl.setDemAnnu(demAnnuArr.toArray(new String[0]));
				dfl.setDemAnnuRecev(demAnnuRecevArr.toArray(new String[0]));
			}
			else {
				dfl.setDemPaimt(demPaimtArr.toArray(new String[0]));
				dfl.setDemPaimtRecev(demPaimtRecevArr.toArray(new String[0]));					
				dfl.setDemModif(demModifArr.toArray(new String[0]));
				dfl.setDemModifRecev(demModifRecevArr.toArray(new String[0]));
				dfl.setDemAnnu(demAnnuArr.toArray(new String[0]));
				dfl.setDemAnnuRecev(demAnnuRecevArr.toArray(new String[0]));

				// newVal overrides only the history chosen by whatToSave, matched on its numeric
				// value; an unlisted kind leaves all six as taken from memory.
				if(whatToSave.getVal() == ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal()) {
					dfl.setDemPaimt(newVal.toArray(new String[0]));
				}
				else if(whatToSave.getVal() == ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV.getVal()) {
					dfl.setDemPaimtRecev(newVal.toArray(new String[0]));
				}
				else if(whatToSave.getVal() == ConvertJavaToFromArray.ArrDemType.DEM_ANNU.getVal()) {
					dfl.setDemAnnu(newVal.toArray(new String[0]));
				}
				else if(whatToSave.getVal() == ConvertJavaToFromArray.ArrDemType.DEM_ANNU_RECEV.getVal()) {
					dfl.setDemAnnuRecev(newVal.toArray(new String[0]));
				}
				else if(whatToSave.getVal() == ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal()) {
					dfl.setDemModif(newVal.toArray(new String[0]));
				}
				else if(whatToSave.getVal() == ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV.getVal()) {
					dfl.setDemModifRecev(newVal.toArray(new String[0]));
				}
					
		
			}
					
			dfl.setIdIntvn(getIdIntvn());
			dfl.setIdUser(getIdUser());
			dfl.setManualMode(getManualMode());
			dfl.setReady(this.ready);
			dfl.setProgressComm(getProgressCommunication());
			dfl.setStaRecev(getStaRecev());
			dfl.setErrMessage(getErrMessage());
			dfl.setNotePers(getNotePers());
			
			// The idp field is turned into a professional object through SyraAccessorClient before
			// it is stored.
			dfl.setProfessionnal(SyraAccessorClient.getInstance().getBillingProfFromId(getIdProf()));
			dfl.setDemType(getDemType());
			
			// The patient arrays come from the parameters, not from the idpas and pts fields.
			dfl.setIdPatients(ptInt);
			dfl.setNoExt(getNoExt());
			dfl.setNoRfp(getNoRfp());
			dfl.setIsDeleted(getIsDeleted());
			dfl.setPatientStrings(ptString);
			
			BaseDemForListeDAO.getInstance().save(dfl);
			
			// Copying the generated id back sends later calls down the update path instead of
			// inserting another row.
			this.id = dfl.getId();
		}
		else{
			if(whatToSave != null){
				dfl.setIdUser(getIdUser());
				dfl.setId(getId());
				
				// Patient arrays go to the update only when both are given; if either is null,
				// both are passed as null.
				if(ptInt != null && ptString != null)
					BaseDemForListeDAO.getInstance().update(dfl, whatToSave.getNameField(), newVal, ptInt, ptString);
				else BaseDemForListeDAO.getInstance().update(dfl, whatToSave.getNameField(), newVal, null, null);
			}
		}
		
		return dfl;
	}
}
