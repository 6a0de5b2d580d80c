// Stands in for the host's GMF plug-in (ca.ralvivio.dossier.gmf.GmfPlugin): the GMF sites and their registration ids.
package ca.ralvivio.dossier.gmf;

import java.util.ArrayList;
import java.util.List;

import ca.ralvivio.dossier.hibernate.Gmf;
import ca.ralvivio.dossier.hibernate.base.BaseGmfDAO;

public class GmfPlugin {

	private static GmfPlugin plugin;

	/** The sites as last read. */
	private List<Gmf> gmfs;

	public static synchronized GmfPlugin getDefault() {
		if (plugin == null) {
			plugin = new GmfPlugin();
		}
		return plugin;
	}

	/** Reads the sites again and returns them. */
	public synchronized List<Gmf> reloadGmf() {
		gmfs = BaseGmfDAO.getInstance().findAll();
		return new ArrayList<Gmf>(gmfs);
	}

	/** The site of establishment noEtabl, or null; reload reads the sites again first. */
	public synchronized Gmf getGmf(boolean reload, String noEtabl) {
		if (reload || gmfs == null) {
			reloadGmf();
		}
		for (Gmf g : gmfs) {
			if (noEtabl != null && noEtabl.trim().equals(g.getNoEtablGMF() == null ? null : g.getNoEtablGMF().trim())) {
				return g;
			}
		}
		return null;
	}

	public synchronized void saveGmf(Gmf gmf) {
		BaseGmfDAO.getInstance().save(gmf);
		reloadGmf();
	}

	public synchronized void deleteGmf(Gmf gmf) {
		BaseGmfDAO.getInstance().delete(gmf);
		reloadGmf();
	}
}
