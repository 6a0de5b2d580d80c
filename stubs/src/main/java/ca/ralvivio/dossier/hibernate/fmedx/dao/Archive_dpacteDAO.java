// Stands in for the host's billing archive DAO (ca.ralvivio.dossier.hibernate.fmedx.dao.Archive_dpacteDAO): its row of code and date.
package ca.ralvivio.dossier.hibernate.fmedx.dao;

import java.util.Calendar;

public class Archive_dpacteDAO {

	/** The billing code and service date of one archived act. */
	public static class ArchDpActeDateCode {

		private final Integer ar_code;
		private final Calendar ar_date;

		public ArchDpActeDateCode(Integer ar_code, Calendar ar_date) {
			this.ar_code = ar_code;
			this.ar_date = ar_date;
		}

		public Integer getAr_code() {
			return ar_code;
		}

		public Calendar getAr_date() {
			return ar_date;
		}
	}
}
