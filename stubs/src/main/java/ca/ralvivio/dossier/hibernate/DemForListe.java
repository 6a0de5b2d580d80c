// Stands in for the host's claim entity (ca.ralvivio.dossier.hibernate.DemForListe): a bill with its payment, modification and cancellation requests and their receipts.
package ca.ralvivio.dossier.hibernate;

import java.math.BigDecimal;
import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;

@Entity
@Table(name = "dem_for_liste", indexes = { @Index(columnList = "no_rfp") })
public class DemForListe {

	private static final String TEXT_ARRAY = "ca.ralvivio.dossier.hibernate.SqlArrayType$Strings";

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "id_user")
	private Integer idUser;

	/** Number of the professional (intervenant) the bill is for. */
	@Column(name = "id_intvn")
	private String idIntvn;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_prof")
	private Professionnal professionnal;

	/** The insurer's bill number. */
	@Column(name = "no_rfp")
	private Long noRfp;

	/** The bill's own (external) request number. */
	@Column(name = "no_ext")
	private Integer noExt;

	/** Kind of the last request: 1 payment, 2 modification, 3 cancellation, 4 to 6 their receipts. */
	@Column(name = "dem_type")
	private Integer demType;

	@Column(name = "sta_recev")
	private Integer staRecev;

	@Column(name = "is_deleted")
	private Integer isDeleted;

	@Column(name = "progress_comm")
	private Integer progressComm;

	/** 1 when ready to send. */
	@Column(name = "ready")
	private Integer ready;

	/** 1 when sent by hand. */
	@Column(name = "manual_mode")
	private Integer manualMode;

	@Column(name = "note_pers", columnDefinition = "text")
	private String notePers;

	@Column(name = "err_message", columnDefinition = "text")
	private String errMessage;

	/** Milliseconds. */
	@Column(name = "created_date_time")
	private Long createdDateTime;

	/** Milliseconds. */
	@Column(name = "modified_date_time")
	private Long modifiedDateTime;

	/** Amount claimed. */
	@Column(name = "hon_totaux", precision = 12, scale = 2)
	private BigDecimal honTotaux;

	/** Amount paid, from the statements. */
	@Column(name = "mnt_pmt", precision = 12, scale = 2)
	private BigDecimal mntPmt;

	/** Payment status: 1 waiting for payment, 2 paid (a statement has its amount). */
	@Column(name = "stat_pmt")
	public int statPmtInt = 1;

	/** Payment date, from the statements. */
	@Temporal(TemporalType.DATE)
	@Column(name = "date_pmt")
	private Calendar datePmt;

	/** Date of the statement that last gave the payment. */
	@Temporal(TemporalType.DATE)
	@Column(name = "date_etat_cpt")
	private Calendar dateEtatCpt;

	@Type(type = "ca.ralvivio.dossier.hibernate.SqlArrayType$Integers")
	@Column(name = "id_patients", columnDefinition = "int4[]")
	private Integer[] idPatients;

	@Type(type = TEXT_ARRAY)
	@Column(name = "patient_strings", columnDefinition = "text[]")
	private String[] patientStrings;

	@Type(type = TEXT_ARRAY)
	@Column(name = "dem_paimt", columnDefinition = "text[]")
	private String[] demPaimt;

	@Type(type = TEXT_ARRAY)
	@Column(name = "dem_modif", columnDefinition = "text[]")
	private String[] demModif;

	@Type(type = TEXT_ARRAY)
	@Column(name = "dem_annu", columnDefinition = "text[]")
	private String[] demAnnu;

	@Type(type = TEXT_ARRAY)
	@Column(name = "dem_paimt_recev", columnDefinition = "text[]")
	private String[] demPaimtRecev;

	@Type(type = TEXT_ARRAY)
	@Column(name = "dem_modif_recev", columnDefinition = "text[]")
	private String[] demModifRecev;

	@Type(type = TEXT_ARRAY)
	@Column(name = "dem_annu_recev", columnDefinition = "text[]")
	private String[] demAnnuRecev;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdUser() {
		return idUser;
	}

	public void setIdUser(Integer idUser) {
		this.idUser = idUser;
	}

	public String getIdIntvn() {
		return idIntvn;
	}

	public void setIdIntvn(String idIntvn) {
		this.idIntvn = idIntvn;
	}

	public Professionnal getProfessionnal() {
		return professionnal;
	}

	public void setProfessionnal(IProfessionnal professionnal) {
		this.professionnal = (Professionnal) professionnal;
	}

	public Long getNoRfp() {
		return noRfp;
	}

	public void setNoRfp(Long noRfp) {
		this.noRfp = noRfp;
	}

	public Integer getNoExt() {
		return noExt;
	}

	public void setNoExt(Integer noExt) {
		this.noExt = noExt;
	}

	public Integer getDemType() {
		return demType;
	}

	public void setDemType(Integer demType) {
		this.demType = demType;
	}

	public Integer getStaRecev() {
		return staRecev;
	}

	public void setStaRecev(Integer staRecev) {
		this.staRecev = staRecev;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public int getProgressComm() {
		return progressComm == null ? 0 : progressComm.intValue();
	}

	public void setProgressComm(int progressComm) {
		this.progressComm = progressComm;
	}

	public boolean getReady() {
		return ready != null && ready.intValue() != 0;
	}

	public void setReady(boolean ready) {
		this.ready = ready ? 1 : 0;
	}

	public boolean getManualMode() {
		return manualMode != null && manualMode.intValue() != 0;
	}

	public void setManualMode(boolean manualMode) {
		this.manualMode = manualMode ? 1 : 0;
	}

	public String getNotePers() {
		return notePers;
	}

	public void setNotePers(String notePers) {
		this.notePers = notePers;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public Long getCreatedDateTime() {
		return createdDateTime;
	}

	public void setCreatedDateTime(Long createdDateTime) {
		this.createdDateTime = createdDateTime;
	}

	public Long getModifiedDateTime() {
		return modifiedDateTime;
	}

	public BigDecimal getHonTotaux() {
		return honTotaux;
	}

	public BigDecimal getMntPmt() {
		return mntPmt;
	}

	public Integer[] getIdPatients() {
		return idPatients;
	}

	public void setIdPatients(Integer[] idPatients) {
		this.idPatients = idPatients;
	}

	public String[] getPatientStrings() {
		return patientStrings;
	}

	public void setPatientStrings(String[] patientStrings) {
		this.patientStrings = patientStrings;
	}

	public String[] getDemPaimt() {
		return demPaimt;
	}

	public void setDemPaimt(String[] demPaimt) {
		this.demPaimt = demPaimt;
	}

	public String[] getDemModif() {
		return demModif;
	}

	public void setDemModif(String[] demModif) {
		this.demModif = demModif;
	}

	public String[] getDemAnnu() {
		return demAnnu;
	}

	public void setDemAnnu(String[] demAnnu) {
		this.demAnnu = demAnnu;
	}

	public String[] getDemPaimtRecev() {
		return demPaimtRecev;
	}

	public void setDemPaimtRecev(String[] demPaimtRecev) {
		this.demPaimtRecev = demPaimtRecev;
	}

	public String[] getDemModifRecev() {
		return demModifRecev;
	}

	public void setDemModifRecev(String[] demModifRecev) {
		this.demModifRecev = demModifRecev;
	}

	public String[] getDemAnnuRecev() {
		return demAnnuRecev;
	}

	public void setDemAnnuRecev(String[] demAnnuRecev) {
		this.demAnnuRecev = demAnnuRecev;
	}
}
