// Stands in for the host's user account entity (ca.ralvivio.dossier.hibernate.login.User).
package ca.ralvivio.dossier.hibernate.login;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ca.ralvivio.dossier.hibernate.Professionnal;

@Entity
@Table(name = "login_user")
public class User {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "name", nullable = false)
	private String name;

	@Column(name = "active", nullable = false)
	private boolean active = true;

	/** The professional this user works as, if any. */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "id_prof")
	private Professionnal professionnal;

	public User() {
	}

	public User(String name) {
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Professionnal getProfessionnal() {
		return professionnal;
	}
}
