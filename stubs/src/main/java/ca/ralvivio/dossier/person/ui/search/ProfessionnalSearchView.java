// Stands in for the host's professional search view (ca.ralvivio.dossier.person.ui.search.ProfessionnalSearchView): its provinces.
package ca.ralvivio.dossier.person.ui.search;

public class ProfessionnalSearchView {

	/** Provinces as the professional directory numbers them. */
	public enum Province {
		QC(11);

		private final int id;

		Province(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}
}
