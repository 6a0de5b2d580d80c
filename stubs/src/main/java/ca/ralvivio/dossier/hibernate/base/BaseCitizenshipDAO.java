// Stands in for the host's DAO of citizenships (ca.ralvivio.dossier.hibernate.base.BaseCitizenshipDAO).
package ca.ralvivio.dossier.hibernate.base;

import ca.ralvivio.dossier.hibernate.Citizenship;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;

public class BaseCitizenshipDAO {

	private static BaseCitizenshipDAO instance;

	public static synchronized BaseCitizenshipDAO getInstance() {
		if (instance == null) {
			instance = new BaseCitizenshipDAO();
		}
		return instance;
	}

	/** The citizenship of that id, or null. */
	public Citizenship get(Integer id) {
		return DossierHibernatePlugin.read(s -> s.get(Citizenship.class, id));
	}
}
