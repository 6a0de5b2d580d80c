// Stands in for the host's billing group entity (ca.ralvivio.dossier.hibernate.fmedx.Groupe).
package ca.ralvivio.dossier.hibernate.fmedx;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "groupe")
public class Groupe {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/** The insurer's group number, five digits. */
	@Column(name = "numero", length = 5)
	private String numero;

	@Column(name = "descrip")
	private String descrip;

	public String getNumero() {
		return numero;
	}

	public String getDescrip() {
		return descrip;
	}
}
