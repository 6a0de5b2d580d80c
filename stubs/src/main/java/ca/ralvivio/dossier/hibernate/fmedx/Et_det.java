// Stands in for the host's statement-of-account detail line entity (ca.ralvivio.dossier.hibernate.fmedx.Et_det).
package ca.ralvivio.dossier.hibernate.fmedx;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "et_det")
public class Et_det {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/** The insurer's bill number. */
	@Column(name = "no_rfp")
	private Long noRfp;

	@Column(name = "no_ligne")
	private Integer noLigne;

	/** Order of the line within its statement. */
	@Column(name = "no_seq")
	private Integer noSeq;

	/** Kind of line (21: reference to another bill). */
	@Column(name = "dt_type")
	private Integer dtType;

	/** Statement date and time, yyyyMMdd... */
	@Column(name = "dt_mddte")
	private String dt_mddte;

	@Column(name = "dt_datrec")
	private String dt_datrec;

	@Temporal(TemporalType.DATE)
	@Column(name = "dt_dtetat")
	private Calendar dt_dtetat;

	@Column(name = "dt_acte")
	private String dt_acte;

	@Column(name = "dt_mont")
	private String dt_mont;

	@Column(name = "mnt_ant")
	private String mntAnt;

	@Column(name = "mnt_nv")
	private String mntNv;

	@Type(type = "ca.ralvivio.dossier.hibernate.SqlArrayType$Strings")
	@Column(name = "code_expl", columnDefinition = "text[]")
	private String[] codeExpl;

	public Long getNoRfp() {
		return noRfp;
	}

	public Integer getNoLigne() {
		return noLigne;
	}

	public Integer getNoSeq() {
		return noSeq;
	}

	public String getDt_mddte() {
		return dt_mddte;
	}

	public Calendar getDt_dtetat() {
		return dt_dtetat;
	}

	public String getDt_acte() {
		return dt_acte;
	}

	public String getDt_mont() {
		return dt_mont;
	}

	public String getMntAnt() {
		return mntAnt;
	}

	public String getMntNv() {
		return mntNv;
	}

	public String[] getCodeExpl() {
		return codeExpl;
	}
}
