// Stands in for the host's DAO of billing groups (ca.ralvivio.dossier.hibernate.fmedx.base.BaseGroupeDAO).
package ca.ralvivio.dossier.hibernate.fmedx.base;

import java.util.List;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.fmedx.Groupe;

public class BaseGroupeDAO {

	private static BaseGroupeDAO instance;

	public static synchronized BaseGroupeDAO getInstance() {
		if (instance == null) {
			instance = new BaseGroupeDAO();
		}
		return instance;
	}

	public List<Groupe> findAll() {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Groupe g order by g.numero", Groupe.class).list());
	}

	public Groupe findByNumero(String numero) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Groupe g where g.numero = :numero order by g.id", Groupe.class)
				.setParameter("numero", numero).setMaxResults(1).uniqueResult());
	}

	/** The group of that id, or null. */
	public Groupe load(Integer id) {
		return DossierHibernatePlugin.read(s -> s.get(Groupe.class, id));
	}
}
