// Stands in for the host's DAO of user accounts (ca.ralvivio.dossier.hibernate.login.base.BaseUserDAO).
package ca.ralvivio.dossier.hibernate.login.base;

import java.util.List;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.login.User;

public class BaseUserDAO {

	private static BaseUserDAO instance;

	public static synchronized BaseUserDAO getInstance() {
		if (instance == null) {
			instance = new BaseUserDAO();
		}
		return instance;
	}

	public List<User> getActiveUsers() {
		return DossierHibernatePlugin.read(s -> s.createQuery("from User u where u.active = true order by u.name, u.id", User.class).list());
	}

	public User findActiveByName(String name) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from User u where u.active = true and u.name = :name order by u.id", User.class)
				.setParameter("name", name).setMaxResults(1).uniqueResult());
	}

	public void save(User user) {
		DossierHibernatePlugin.inTransaction(s -> {
			s.saveOrUpdate(user);
			return null;
		});
	}
}
