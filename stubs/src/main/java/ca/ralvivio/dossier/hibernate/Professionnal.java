// Stands in for the host's health professional entity (ca.ralvivio.dossier.hibernate.Professionnal).
package ca.ralvivio.dossier.hibernate;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPerson;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnalFacturation;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ISpeciality;

@Entity
@Table(name = "professionnal")
public class Professionnal implements IProfessionnal {

	/** Names of the types (agreements), by type value. */
	public static final String[] PROFESSIONNAL_TYPE_TEXT = { "Non défini", "Médecin omnipraticien", "Médecin spécialiste", "Autre professionnel" };

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	/** The professional's number with the insurer. */
	@Column(name = "code")
	private String code;

	/** Index into PROFESSIONNAL_TYPE_TEXT: the agreement the professional bills under. */
	@Column(name = "type")
	private Integer type;

	@Column(name = "is_treating_professionnal")
	private Integer isTreatingProfessionnal;

	@Column(name = "gestion_appointment")
	private Integer gestionAppointment;

	@Column(name = "on_call_location")
	private Integer onCallLocation;

	@Column(name = "encounter_header")
	private String encounterHeader;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "person_id")
	private Person person;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "speciality_id")
	private Speciality speciality;

	@Embedded
	private Facturation professionnalFacturation;

	/** The professional's billing data; null when none is set. */
	@Embeddable
	public static class Facturation implements IProfessionnalFacturation {

		@Column(name = "no_agence_ramq")
		private String noAgenceRamq;

		/** Id of the billing group (groupe). */
		@Column(name = "no_group")
		private Integer noGroup;

		@Column(name = "always_use_group")
		private Integer alwaysUseGroup;

		@Column(name = "remuneration_type")
		private Integer remunerationType;

		@Column(name = "particular_situation")
		private String particularSituation;

		@Column(name = "special_treatment")
		private String specialTreatment;

		@Override
		public String getNoAgenceRamq() {
			return noAgenceRamq;
		}

		@Override
		public Integer getNoGroup() {
			return noGroup;
		}

		@Override
		public Integer getAlwaysUseGroup() {
			return alwaysUseGroup;
		}

		@Override
		public Integer getRemunerationType() {
			return remunerationType;
		}

		@Override
		public String getParticularSituation() {
			return particularSituation;
		}

		@Override
		public String getSpecialTreatment() {
			return specialTreatment;
		}
	}

	/** Stores the professional (insert or update); its person is saved on its own. */
	@Override
	public void save() {
		DossierHibernatePlugin.inTransaction(s -> {
			s.saveOrUpdate(this);
			return null;
		});
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getFirstName() {
		return person == null ? null : person.getFirstName();
	}

	@Override
	public String getLastName() {
		return person == null ? null : person.getLastName();
	}

	/** "Last name, first name". */
	public String getName() {
		return new StringBuilder(String.valueOf(getLastName())).append(", ").append(getFirstName()).toString();
	}

	/** "code last name, first name". */
	public String getCodeAndName() {
		return new StringBuilder(String.valueOf(code)).append(" ").append(getName()).toString();
	}

	@Override
	public Integer getType() {
		return type;
	}

	@Override
	public void setType(Integer type) {
		this.type = type;
	}

	@Override
	public Integer getTypeProfessionnal() {
		return type;
	}

	@Override
	public Integer getIsTreatingProfessionnal() {
		return isTreatingProfessionnal;
	}

	@Override
	public void setIsTreatingProfessionnal(Integer isTreatingProfessionnal) {
		this.isTreatingProfessionnal = isTreatingProfessionnal;
	}

	@Override
	public void setGestionAppointment(Integer gestionAppointment) {
		this.gestionAppointment = gestionAppointment;
	}

	@Override
	public void setOnCallLocation(Integer onCallLocation) {
		this.onCallLocation = onCallLocation;
	}

	@Override
	public void setEncounterHeader(String encounterHeader) {
		this.encounterHeader = encounterHeader;
	}

	@Override
	public Person getPerson() {
		return person;
	}

	@Override
	public void setPerson(IPerson person) {
		this.person = (Person) person;
	}

	@Override
	public Speciality getSpeciality() {
		return speciality;
	}

	@Override
	public void setSpeciality(ISpeciality speciality) {
		this.speciality = (Speciality) speciality;
	}

	@Override
	public Facturation getProfessionnalFacturation() {
		return professionnalFacturation;
	}
}
