// Stands in for the host's DAO of professional preferences (ca.ralvivio.dossier.hibernate.base.BasePrefProfDAO).
package ca.ralvivio.dossier.hibernate.base;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.PrefProf;
import ca.ralvivio.dossier.hibernate.PrefProfType;

public class BasePrefProfDAO {

	private static BasePrefProfDAO instance;

	public static synchronized BasePrefProfDAO getInstance() {
		if (instance == null) {
			instance = new BasePrefProfDAO();
		}
		return instance;
	}

	/** The professional's preferences of that kind, or null. */
	public PrefProf findByProfIdTypeId(PrefProfType type, Integer idProf) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from PrefProf p where p.typePref = :type and p.idProf = :id order by p.id", PrefProf.class)
				.setParameter("type", type).setParameter("id", idProf).setMaxResults(1).uniqueResult());
	}

	/** Inserts them; they get their id. */
	public void save(PrefProf prefProf) {
		DossierHibernatePlugin.inTransaction(s -> s.save(prefProf));
	}

	public void update(PrefProf prefProf) {
		DossierHibernatePlugin.inTransaction(s -> {
			s.update(prefProf);
			return null;
		});
	}

	/** Inserts them when they have no id, else updates them. */
	public void saveOrUpdate(PrefProf prefProf) {
		DossierHibernatePlugin.inTransaction(s -> {
			s.saveOrUpdate(prefProf);
			return null;
		});
	}
}
