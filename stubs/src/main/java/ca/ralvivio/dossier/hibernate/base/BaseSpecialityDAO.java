// Stands in for the host's DAO of professional specialities (ca.ralvivio.dossier.hibernate.base.BaseSpecialityDAO).
package ca.ralvivio.dossier.hibernate.base;

import java.util.List;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Speciality;

public class BaseSpecialityDAO {

	private static BaseSpecialityDAO instance;

	public static synchronized BaseSpecialityDAO getInstance() {
		if (instance == null) {
			instance = new BaseSpecialityDAO();
		}
		return instance;
	}

	public List<Speciality> findAll() {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Speciality sp order by sp.code", Speciality.class).list());
	}

	public Speciality findByCode(String code) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Speciality sp where sp.code = :code order by sp.id", Speciality.class)
				.setParameter("code", code).setMaxResults(1).uniqueResult());
	}
}
