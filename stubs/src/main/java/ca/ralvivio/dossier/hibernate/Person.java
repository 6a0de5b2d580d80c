// Stands in for the host's person entity (ca.ralvivio.dossier.hibernate.Person): identity and address of a patient or professional.
package ca.ralvivio.dossier.hibernate;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ICitizenship;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPerson;

@Entity
@Table(name = "person")
public class Person implements IPerson {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	@Column(name = "first_name")
	private String firstName;

	@Column(name = "last_name")
	private String lastName;

	/** "M" or "F". */
	@Column(name = "gender")
	private String gender;

	@Column(name = "note", columnDefinition = "text")
	private String note;

	@Temporal(TemporalType.DATE)
	@Column(name = "birth_date")
	private Calendar birthDate;

	/** 1: English, otherwise French. */
	@Column(name = "language_code")
	private Integer languageCode;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "citizenship_id")
	private Citizenship citizenship;

	@Column(name = "street")
	private String street;

	@Column(name = "postal_code")
	private String postalCode;

	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "city_id")
	private City city;

	/** Stores the person (insert or update). */
	public void save() {
		DossierHibernatePlugin.inTransaction(s -> {
			s.saveOrUpdate(this);
			return null;
		});
	}

	public Integer getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	@Override
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	@Override
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public Calendar getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Calendar birthDate) {
		this.birthDate = birthDate;
	}

	public Integer getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(Integer languageCode) {
		this.languageCode = languageCode;
	}

	public Citizenship getCitizenship() {
		return citizenship;
	}

	@Override
	public void setCitizenship(ICitizenship citizenship) {
		this.citizenship = (Citizenship) citizenship;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public City getCity() {
		return city;
	}

	public void setCity(City city) {
		this.city = city;
	}
}
