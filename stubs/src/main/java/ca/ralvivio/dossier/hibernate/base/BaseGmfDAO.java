// Stands in for the host's DAO of GMF sites (ca.ralvivio.dossier.hibernate.base.BaseGmfDAO).
package ca.ralvivio.dossier.hibernate.base;

import java.util.List;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Gmf;

public class BaseGmfDAO {

	private static BaseGmfDAO instance;

	public static synchronized BaseGmfDAO getInstance() {
		if (instance == null) {
			instance = new BaseGmfDAO();
		}
		return instance;
	}

	/** Stores the site: inserted (it gets its id) when it has none, else updated. */
	public void save(Gmf gmf) {
		DossierHibernatePlugin.inTransaction(s -> {
			s.saveOrUpdate(gmf);
			return null;
		});
	}

	public List<Gmf> findAll() {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Gmf g order by g.id", Gmf.class).list());
	}

	public void delete(Gmf gmf) {
		DossierHibernatePlugin.inTransaction(s -> s.createQuery("delete from Gmf g where g.id = :id").setParameter("id", gmf.getId()).executeUpdate());
	}
}
