// Stands in for the host's Hibernate plug-in (ca.ralvivio.dossier.hibernate.DossierHibernatePlugin): opens the host database and knows the signed-in user.
package ca.ralvivio.dossier.hibernate;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Statement;
import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;

import ca.ralvivio.dossier.hibernate.fmedx.Archive_dpacte;
import ca.ralvivio.dossier.hibernate.fmedx.ConfigValue;
import ca.ralvivio.dossier.hibernate.fmedx.Et_det;
import ca.ralvivio.dossier.hibernate.fmedx.Groupe;
import ca.ralvivio.dossier.hibernate.login.GlobalPreference;
import ca.ralvivio.dossier.hibernate.login.User;
import ca.ralvivio.dossier.hibernate.login.base.BaseGlobalPreferenceDAO;
import ca.ralvivio.dossier.hibernate.login.base.BaseUserDAO;

public class DossierHibernatePlugin {

	/** The plug-in's own tables, applied each time the data layer opens. */
	public static final String SCHEMA_RESOURCE = "syra_schema.sql";

	/** The host's reference rows (specialities of the validation files, cities of their localities), added when missing. */
	public static final String REFERENCE_RESOURCE = "standin/host_reference.sql";

	private static SessionFactory sessionFactory;

	private static User currentUser;

	/**
	 * Opens the host data layer: builds the session factory (tables by hbm2ddl update) and applies the plug-in's
	 * schema file. Settings: syra.db.url, syra.db.user, syra.db.password.
	 */
	public static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			Configuration cfg = new Configuration();
			cfg.setProperty(AvailableSettings.DRIVER, "org.postgresql.Driver");
			cfg.setProperty(AvailableSettings.URL, System.getProperty("syra.db.url", "jdbc:postgresql://127.0.0.1:5432/syra"));
			cfg.setProperty(AvailableSettings.USER, System.getProperty("syra.db.user", "syra"));
			cfg.setProperty(AvailableSettings.PASS, System.getProperty("syra.db.password", "syra"));
			cfg.setProperty(AvailableSettings.DIALECT, "org.hibernate.dialect.PostgreSQL10Dialect");
			cfg.setProperty(AvailableSettings.HBM2DDL_AUTO, "update");
			cfg.setProperty(AvailableSettings.POOL_SIZE, "10");
			// the plug-in runs its own SQL updates on sessions without a transaction: each one commits by itself
			cfg.setProperty(AvailableSettings.AUTOCOMMIT, "true");
			cfg.setProperty(AvailableSettings.ALLOW_UPDATE_OUTSIDE_TRANSACTION, "true");
			for (Class<?> c : new Class<?>[] { Citizenship.class, City.class, Speciality.class, Person.class, Professionnal.class, Patient.class,
					DemForListe.class, Gmf.class, PrefProf.class, DiagnosticCIM9.class, Archive_dpacte.class, Et_det.class, Groupe.class,
					ConfigValue.class, User.class, GlobalPreference.class }) {
				cfg.addAnnotatedClass(c);
			}
			SessionFactory sf = cfg.buildSessionFactory();
			applySchema(sf, SCHEMA_RESOURCE);
			applySchema(sf, REFERENCE_RESOURCE);
			sessionFactory = sf;
		}
		return sessionFactory;
	}

	private static void applySchema(SessionFactory sf, String resource) {
		String sql;
		try (InputStream in = DossierHibernatePlugin.class.getClassLoader().getResourceAsStream(resource)) {
			if (in == null) {
				throw new IllegalStateException(resource + " is not on the classpath");
			}
			sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + resource, e);
		}
		try (Session session = sf.openSession()) {
			session.doWork(connection -> {
				try (Statement st = connection.createStatement()) {
					for (String statement : sql.replaceAll("(?m)--.*$", "").split(";")) {
						if (!statement.isBlank()) {
							st.execute(statement);
						}
					}
				}
			});
		}
	}

	public static Session openSession() {
		return getSessionFactory().openSession();
	}

	/** Runs work in its own session and transaction, committed when it returns, rolled back when it throws. */
	public static <R> R inTransaction(Function<Session, R> work) {
		try (Session session = openSession()) {
			Transaction tx = session.beginTransaction();
			try {
				R result = work.apply(session);
				tx.commit();
				return result;
			} catch (RuntimeException e) {
				if (tx.isActive()) {
					tx.rollback();
				}
				throw e;
			}
		}
	}

	/** Runs a read in its own session. */
	public static <R> R read(Function<Session, R> work) {
		try (Session session = openSession()) {
			return work.apply(session);
		}
	}

	/**
	 * The signed-in user: the active user named by the setting syra.user [syra], added to the users when the
	 * database has none by that name.
	 */
	public static synchronized User getCurrentUser() {
		if (currentUser == null) {
			String name = System.getProperty("syra.user", "syra");
			User user = BaseUserDAO.getInstance().findActiveByName(name);
			if (user == null) {
				user = new User(name);
				BaseUserDAO.getInstance().save(user);
			}
			currentUser = user;
		}
		return currentUser;
	}

	public static GlobalPreference getGlobalPreference() {
		return BaseGlobalPreferenceDAO.getInstance().getGlobalPreference();
	}

	/** Whether this installation is a Lidi client (the global preference says so). */
	public static boolean getIsClientLidi() {
		return Boolean.TRUE.equals(getGlobalPreference().getIsClientLidi());
	}
}
