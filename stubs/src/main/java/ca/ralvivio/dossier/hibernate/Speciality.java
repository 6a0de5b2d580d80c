// Stands in for the host's professional speciality entity (ca.ralvivio.dossier.hibernate.Speciality).
package ca.ralvivio.dossier.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ISpeciality;

@Entity
@Table(name = "speciality")
public class Speciality implements ISpeciality {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/** The insurer's speciality code, two digits ("00": none). */
	@Column(name = "code")
	private String code;

	@Column(name = "description")
	private String description;

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
