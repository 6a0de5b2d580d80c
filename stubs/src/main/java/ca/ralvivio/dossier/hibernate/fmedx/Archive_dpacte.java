// Stands in for the host's billing archive entity (ca.ralvivio.dossier.hibernate.fmedx.Archive_dpacte): one billed act.
package ca.ralvivio.dossier.hibernate.fmedx;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "archive_dpacte", indexes = { @Index(columnList = "ar_hash"), @Index(columnList = "no_rfp"), @Index(columnList = "ar_nam") })
public class Archive_dpacte {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "no_ligne")
	private Integer noLigne;

	/** Service date. */
	@Temporal(TemporalType.DATE)
	@Column(name = "ar_date")
	private Calendar ar_date;

	/** Billing code. */
	@Column(name = "ar_code")
	private Integer ar_code;

	/** Context elements, comma-separated. */
	@Column(name = "ar_contx")
	private String ar_contx;

	@Column(name = "ar_hre_debut")
	private String ar_hre_debut;

	/** The claim (dem_for_liste) the act was billed with. */
	@Column(name = "id_dp")
	private Integer idDp;

	/** The insurer's bill number. */
	@Column(name = "no_rfp")
	private Long noRfp;

	/** Billing group number. */
	@Column(name = "ar_group")
	private String ar_group;

	/** Establishment number or locality code. */
	@Column(name = "ar_cdetabl")
	private String ar_cdetabl;

	/** Professional number. */
	@Column(name = "ar_md")
	private String ar_md;

	/** The patient's health insurance number (or, without one, the text the patient hash is made of). */
	@Column(name = "ar_nam")
	private String ar_nam;

	@Column(name = "ar_hash")
	private Integer ar_hash;

	@Column(name = "typ_eve")
	private Integer typEve;

	@Temporal(TemporalType.DATE)
	@Column(name = "date_eve")
	private Calendar dateEve;

	@Temporal(TemporalType.DATE)
	@Column(name = "date_entree")
	private Calendar dateEntree;

	@Type(type = "ca.ralvivio.dossier.hibernate.SqlArrayType$Strings")
	@Column(name = "ar_codedx", columnDefinition = "text[]")
	private String[] ar_codedx;

	/** Amount paid for the act. */
	@Column(name = "ar_hon", columnDefinition = "numeric(12,2)")
	private Double ar_hon;

	/** The responding person: {"1", id type, id} or {"2", name, first name, birth date, gender}. */
	@Type(type = "ca.ralvivio.dossier.hibernate.SqlArrayType$Strings")
	@Column(name = "pers_repdn", columnDefinition = "text[]")
	private String[] persRepdn;

	/** The codes of the acts grouped into this row, comma-separated, when a finder groups them. */
	@Transient
	private String codes;

	public Archive_dpacte() {
	}

	public Archive_dpacte(Integer noLigne, Calendar ar_date, Integer ar_code, String ar_contx, String ar_hre_debut, Integer idDp, Long noRfp, String ar_group,
			String ar_cdetabl, String ar_md, String ar_nam, Integer typEve, Calendar dateEve, Calendar dateEntree, String[] ar_codedx, Double ar_hon,
			Integer ar_hash, String[] persRepdn) {
		this.noLigne = noLigne;
		this.ar_date = ar_date;
		this.ar_code = ar_code;
		this.ar_contx = ar_contx;
		this.ar_hre_debut = ar_hre_debut;
		this.idDp = idDp;
		this.noRfp = noRfp;
		this.ar_group = ar_group;
		this.ar_cdetabl = ar_cdetabl;
		this.ar_md = ar_md;
		this.ar_nam = ar_nam;
		this.typEve = typEve;
		this.dateEve = dateEve;
		this.dateEntree = dateEntree;
		this.ar_codedx = ar_codedx;
		this.ar_hon = ar_hon;
		this.ar_hash = ar_hash;
		this.persRepdn = persRepdn;
	}

	public Calendar getAr_date() {
		return ar_date;
	}

	public Integer getAr_code() {
		return ar_code;
	}

	public Long getNoRfp() {
		return noRfp;
	}

	public String getAr_cdetabl() {
		return ar_cdetabl;
	}

	public String getAr_md() {
		return ar_md;
	}

	public String getAr_nam() {
		return ar_nam;
	}

	public Integer getTypEve() {
		return typEve;
	}

	public Calendar getDateEve() {
		return dateEve;
	}

	public Calendar getDateEntree() {
		return dateEntree;
	}

	public String[] getAr_codedx() {
		return ar_codedx;
	}

	public Double getAr_hon() {
		return ar_hon;
	}

	public String getCodes() {
		return codes;
	}

	public void setCodes(String codes) {
		this.codes = codes;
	}
}
