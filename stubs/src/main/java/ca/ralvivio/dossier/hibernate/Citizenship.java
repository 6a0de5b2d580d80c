// Stands in for the host's citizenship entity (ca.ralvivio.dossier.hibernate.Citizenship).
package ca.ralvivio.dossier.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ICitizenship;

@Entity
@Table(name = "citizenship")
public class Citizenship implements ICitizenship {

	@Id
	private Integer id;

	@Column(name = "name")
	private String name;
}
