// Stands in for the host's base DAO of the billing module (ca.ralvivio.dossier.hibernate.fmedx.dao.FmedxBaseDAO): sessions, id counters, configuration values.
package ca.ralvivio.dossier.hibernate.fmedx.dao;

import org.hibernate.LockMode;
import org.hibernate.Session;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.fmedx.ConfigValue;

public class FmedxBaseDAO {

	private static FmedxBaseDAO instance;

	public static synchronized FmedxBaseDAO getInstance() {
		if (instance == null) {
			instance = new FmedxBaseDAO();
		}
		return instance;
	}

	/** Opens the host data layer (see DossierHibernatePlugin.getSessionFactory). */
	public void open() {
		DossierHibernatePlugin.getSessionFactory();
	}

	/** A new session on the host database; the caller closes it. */
	public Session getSession() {
		return DossierHibernatePlugin.openSession();
	}

	public void closeSession(Session session) {
		if (session != null && session.isOpen()) {
			session.close();
		}
	}

	/**
	 * The next value of the counter named name (kept as a configuration value), as text of at most maxLength
	 * characters: the counter starts again at 1 past that.
	 */
	public String getNewId(String name, int maxLength) {
		return DossierHibernatePlugin.inTransaction(s -> {
			ConfigValue counter = s.get(ConfigValue.class, name, LockMode.PESSIMISTIC_WRITE);
			long next = 1;
			if (counter == null) {
				counter = new ConfigValue(name, null);
			} else if (counter.getVar_value() != null && !counter.getVar_value().trim().isEmpty()) {
				next = Long.parseLong(counter.getVar_value().trim()) + 1;
			}
			if (String.valueOf(next).length() > maxLength) {
				next = 1;
			}
			counter.setVar_value(String.valueOf(next));
			s.saveOrUpdate(counter);
			return String.valueOf(next);
		});
	}

	/** The configuration value named name; one holding an empty text when it was never set. */
	public ConfigValue getConfigValue(String name) {
		ConfigValue value = DossierHibernatePlugin.read(s -> s.get(ConfigValue.class, name));
		return value == null ? new ConfigValue(name, "") : value;
	}

	public void setConfigValue(String name, String value) {
		DossierHibernatePlugin.inTransaction(s -> {
			ConfigValue cv = s.get(ConfigValue.class, name);
			if (cv == null) {
				s.save(new ConfigValue(name, value));
			} else {
				cv.setVar_value(value);
			}
			return null;
		});
	}
}
