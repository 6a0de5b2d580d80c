// Stands in for the host's claim-list search criteria (ca.ralvivio.dossier.DemListCriteria), also read from the page's JSON.
package ca.ralvivio.dossier;

import ca.ralvivio.ofys.util.date.LocalDate;

public class DemListCriteria {

	/** Claims created (or, with andModified, modified) from dateFrom to dateTo, yyyy-MM-dd, both included. */
	public String dateFrom;
	public String dateTo;
	/** Id of the claims' user. */
	public Integer user;
	/** Id of the claims' professional. */
	public Integer prof;
	public Integer staRecev;
	public Integer demType;
	public Integer isDeleted;
	/** The insurer's bill number. */
	public Long noRfp;
	/** Number of the claims' professional (intervenant). */
	public String idIntvn;
	public Boolean ready;

	public Boolean andModified;
	/** Leaves out the cancelled claims. */
	public Boolean excludeAnnulFact;
	/** Also gives the codes of the claims' archived acts. */
	public Boolean getCodesFromArch;
	/** Also gives the codes and the establishment of the claims' archived acts. */
	public Boolean getEtabFromArch;
	/** With noRfp and nothing found, the caller adds a claim for that bill. */
	public Boolean autoAddMissingBill;

	/** {from, to} of dateFrom and dateTo, either null when open; null when there is no date at all. */
	public LocalDate[] dateRange;

	public DemListCriteria(String dateFrom, String dateTo, Integer user, Integer prof, Integer staRecev, Integer demType, Integer isDeleted, Long noRfp,
			String idIntvn, Boolean ready) {
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.user = user;
		this.prof = prof;
		this.staRecev = staRecev;
		this.demType = demType;
		this.isDeleted = isDeleted;
		this.noRfp = noRfp;
		this.idIntvn = idIntvn;
		this.ready = ready;
	}

	/** Works out dateRange from dateFrom and dateTo, a missing one taken from defaultFrom or defaultTo, and returns it. */
	public LocalDate[] getLocalDateRange(LocalDate defaultFrom, LocalDate defaultTo) {
		LocalDate from = parse(dateFrom);
		LocalDate to = parse(dateTo);
		if (from == null) {
			from = defaultFrom;
		}
		if (to == null) {
			to = defaultTo;
		}
		dateRange = from == null && to == null ? null : new LocalDate[] { from, to };
		return dateRange;
	}

	private static LocalDate parse(String day) {
		if (day == null || !day.trim().matches("\\d{4}-\\d{2}-\\d{2}.*")) {
			return null;
		}
		String d = day.trim();
		return LocalDate.from(Integer.parseInt(d.substring(8, 10)), Integer.parseInt(d.substring(5, 7)), Integer.parseInt(d.substring(0, 4)));
	}
}
