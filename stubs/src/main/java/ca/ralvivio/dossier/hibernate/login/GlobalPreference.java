// Stands in for the host's installation-wide preferences entity (ca.ralvivio.dossier.hibernate.login.GlobalPreference).
package ca.ralvivio.dossier.hibernate.login;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "global_preference")
public class GlobalPreference {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/** The insurer's agency (client) code of the installation. */
	@Column(name = "client_code")
	private String clientCode;

	@Column(name = "is_client_lidi")
	private Boolean isClientLidi;

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public Boolean getIsClientLidi() {
		return isClientLidi;
	}
}
