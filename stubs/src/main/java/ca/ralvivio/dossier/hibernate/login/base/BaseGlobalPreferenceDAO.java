// Stands in for the host's DAO of the installation-wide preferences (ca.ralvivio.dossier.hibernate.login.base.BaseGlobalPreferenceDAO).
package ca.ralvivio.dossier.hibernate.login.base;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.login.GlobalPreference;

public class BaseGlobalPreferenceDAO {

	private static BaseGlobalPreferenceDAO instance;

	public static synchronized BaseGlobalPreferenceDAO getInstance() {
		if (instance == null) {
			instance = new BaseGlobalPreferenceDAO();
		}
		return instance;
	}

	/** The installation's preferences (its first row); a new, not yet saved one when there is none. */
	public GlobalPreference getGlobalPreference() {
		GlobalPreference gp = DossierHibernatePlugin.read(s -> s.createQuery("from GlobalPreference g order by g.id", GlobalPreference.class)
				.setMaxResults(1).uniqueResult());
		return gp == null ? new GlobalPreference() : gp;
	}

	public void saveOrUpdate(GlobalPreference gp) {
		DossierHibernatePlugin.inTransaction(s -> {
			s.saveOrUpdate(gp);
			return null;
		});
	}
}
