// Stands in for the host's ICD-9 diagnostic entity (ca.ralvivio.dossier.hibernate.DiagnosticCIM9).
package ca.ralvivio.dossier.hibernate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "diagnostic_cim9")
public class DiagnosticCIM9 {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "code")
	private String code;

	@Column(name = "description")
	private String description;
}
