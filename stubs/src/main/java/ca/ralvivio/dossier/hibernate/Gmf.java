// Stands in for the host's GMF site entity (ca.ralvivio.dossier.hibernate.Gmf): a site's registration ids with the insurer.
package ca.ralvivio.dossier.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "gmf")
public class Gmf {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "id_machine_gmf")
	private String idMachineGMF;

	@Column(name = "id_user_gmf")
	private String idUserGMF;

	@Column(name = "no_etabl_gmf")
	private String noEtablGMF;

	@Column(name = "no_gmf")
	private String noGMF;

	@Column(name = "password_machine_gmf")
	private String passwordMachineGMF;

	/** When the machine password last changed, in milliseconds. */
	@Column(name = "date_modif_password_gmf")
	private Long dateModifPasswordGMF;

	/** The web page's key of this row; not stored. */
	@Transient
	public Integer tag;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getIdMachineGMF() {
		return idMachineGMF;
	}

	public void setIdMachineGMF(String idMachineGMF) {
		this.idMachineGMF = idMachineGMF;
	}

	public String getIdUserGMF() {
		return idUserGMF;
	}

	public void setIdUserGMF(String idUserGMF) {
		this.idUserGMF = idUserGMF;
	}

	public String getNoEtablGMF() {
		return noEtablGMF;
	}

	public void setNoEtablGMF(String noEtablGMF) {
		this.noEtablGMF = noEtablGMF;
	}

	public String getNoGMF() {
		return noGMF;
	}

	public void setNoGMF(String noGMF) {
		this.noGMF = noGMF;
	}

	public String getPasswordMachineGMF() {
		return passwordMachineGMF;
	}

	public void setPasswordMachineGMF(String passwordMachineGMF) {
		this.passwordMachineGMF = passwordMachineGMF;
	}

	public Long getDateModifPasswordGMF() {
		return dateModifPasswordGMF;
	}

	public void setDateModifPasswordGMF(Long dateModifPasswordGMF) {
		this.dateModifPasswordGMF = dateModifPasswordGMF;
	}

	public Integer getTag() {
		return tag;
	}
}
