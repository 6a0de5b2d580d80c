// Stands in for the host's DAO of cities (ca.ralvivio.dossier.hibernate.base.BaseCityDAO).
package ca.ralvivio.dossier.hibernate.base;

import java.util.List;

import ca.ralvivio.dossier.hibernate.City;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;

public class BaseCityDAO {

	private static BaseCityDAO instance;

	public static synchronized BaseCityDAO getInstance() {
		if (instance == null) {
			instance = new BaseCityDAO();
		}
		return instance;
	}

	/** The cities whose name starts with name (any case), by name. */
	public List<City> findAllByName(String name) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from City c where upper(c.name) like :name order by c.name, c.id", City.class)
				.setParameter("name", name.trim().toUpperCase().replace("%", "") + "%").list());
	}
}
