// Stands in for the host's person UI plug-in (ca.ralvivio.dossier.person.ui.PersonUiPlugin): the current professional and professionals by id.
package ca.ralvivio.dossier.person.ui;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Professionnal;
import ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;

public class PersonUiPlugin {

	private static PersonUiPlugin plugin;

	public static synchronized PersonUiPlugin getDefault() {
		if (plugin == null) {
			plugin = new PersonUiPlugin();
		}
		return plugin;
	}

	/** The professional the signed-in user works as, or null. */
	public Professionnal getCurrentProfessionnal() {
		return DossierHibernatePlugin.getCurrentUser().getProfessionnal();
	}

	public IProfessionnal getIProfessionnalFromIdProf(Integer idProf) {
		return BaseProfessionnalDAO.getInstance().get(idProf);
	}
}
