// Stands in for the host's professional preferences entity (ca.ralvivio.dossier.hibernate.PrefProf): one kind of favourites of a professional.
package ca.ralvivio.dossier.hibernate;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "pref_prof")
public class PrefProf {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "id_prof")
	private Integer idProf;

	@Convert(converter = PrefProfType.Converter.class)
	@Column(name = "type_pref")
	private PrefProfType typePref;

	@Column(name = "pref_name")
	private String prefName;

	/** Entries "key~value~value...". */
	@Type(type = "ca.ralvivio.dossier.hibernate.SqlArrayType$Strings")
	@Column(name = "prefs", columnDefinition = "text[]")
	private String[] prefs;

	public PrefProf() {
	}

	public PrefProf(Integer id) {
		this.id = id;
	}

	/** Makes this a new row: the next save inserts it. */
	public void setNew() {
		id = null;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIdProf() {
		return idProf;
	}

	public void setIdProf(Integer idProf) {
		this.idProf = idProf;
	}

	public PrefProfType getTypePref() {
		return typePref;
	}

	public void setTypePref(PrefProfType typePref) {
		this.typePref = typePref;
	}

	public void setPrefName(String prefName) {
		this.prefName = prefName;
	}

	public String[] getPrefs() {
		return prefs;
	}

	public void setPrefs(String[] prefs) {
		this.prefs = prefs;
	}
}
