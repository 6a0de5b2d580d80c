// Stands in for the host's DAO of claims (ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO).
package ca.ralvivio.dossier.hibernate.base;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.Types;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;

import ca.ralvivio.dossier.DemListCriteria;
import ca.ralvivio.dossier.hibernate.DemForListe;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.ofys.util.date.LocalDate;

public class BaseDemForListeDAO {

	private static BaseDemForListeDAO instance;

	public static synchronized BaseDemForListeDAO getInstance() {
		if (instance == null) {
			instance = new BaseDemForListeDAO();
		}
		return instance;
	}

	/** The claims meeting the criteria, the latest first. */
	public List<DemForListe> findByCriteria(DemListCriteria criteria) {
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder hql = new StringBuilder("from DemForListe d where 1 = 1");
		if (criteria.user != null) {
			hql.append(" and d.idUser = :user");
			params.put("user", criteria.user);
		}
		if (criteria.prof != null) {
			hql.append(" and d.professionnal.id = :prof");
			params.put("prof", criteria.prof);
		}
		if (criteria.staRecev != null) {
			hql.append(" and d.staRecev = :staRecev");
			params.put("staRecev", criteria.staRecev);
		}
		if (criteria.demType != null) {
			hql.append(" and d.demType = :demType");
			params.put("demType", criteria.demType);
		}
		if (criteria.isDeleted != null) {
			hql.append(" and d.isDeleted = :isDeleted");
			params.put("isDeleted", criteria.isDeleted);
		}
		if (criteria.noRfp != null) {
			hql.append(" and d.noRfp = :noRfp");
			params.put("noRfp", criteria.noRfp);
		}
		if (criteria.idIntvn != null) {
			hql.append(" and d.idIntvn = :idIntvn");
			params.put("idIntvn", criteria.idIntvn);
		}
		if (criteria.ready != null) {
			hql.append(" and d.ready = :ready");
			params.put("ready", criteria.ready.booleanValue() ? 1 : 0);
		}
		if (Boolean.TRUE.equals(criteria.excludeAnnulFact)) {
			hql.append(" and (d.demType is null or d.demType not in (3, 6))");
		}
		LocalDate[] range = criteria.getLocalDateRange(null, null);
		if (range != null) {
			String created = dateCondition("d.createdDateTime", range, params);
			if (Boolean.TRUE.equals(criteria.andModified)) {
				hql.append(" and (").append(created).append(" or ").append(dateCondition("d.modifiedDateTime", range, params)).append(")");
			} else {
				hql.append(" and ").append(created);
			}
		}
		hql.append(" order by d.createdDateTime desc, d.id desc");
		return DossierHibernatePlugin.read(s -> {
			Query<DemForListe> q = s.createQuery(hql.toString(), DemForListe.class);
			params.forEach(q::setParameter);
			return q.list();
		});
	}

	/** The claims meeting the criteria, in rows {claim, codes of its archived acts comma-separated or null}. */
	public List<Object[]> findWithCodesFromArchivesByCriteria(DemListCriteria criteria) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object[] r : withArchives(criteria)) {
			rows.add(new Object[] { r[0], r[1] });
		}
		return rows;
	}

	/**
	 * The claims meeting the criteria, in rows {claim, codes of its archived acts comma-separated or null, their
	 * establishment or null}.
	 */
	public List<Object[]> findWithEtabFromArchivesByCriteria(DemListCriteria criteria) {
		return withArchives(criteria);
	}

	@SuppressWarnings("unchecked")
	private List<Object[]> withArchives(DemListCriteria criteria) {
		List<DemForListe> claims = findByCriteria(criteria);
		Map<Integer, Object[]> archives = new HashMap<Integer, Object[]>();
		List<Integer> ids = new ArrayList<Integer>();
		for (DemForListe d : claims) {
			ids.add(d.getId());
		}
		if (!ids.isEmpty()) {
			List<Object[]> found = DossierHibernatePlugin.read(s -> s.createNativeQuery(
					"select a.id_dp, string_agg(cast(a.ar_code as varchar), ',' order by a.ar_date, a.id), min(a.ar_cdetabl) from archive_dpacte a "
							+ "where a.id_dp in (:ids) group by a.id_dp").setParameterList("ids", ids).list());
			for (Object[] f : found) {
				archives.put(((Number) f[0]).intValue(), f);
			}
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		for (DemForListe d : claims) {
			Object[] a = archives.get(d.getId());
			rows.add(new Object[] { d, a == null ? null : a[1], a == null ? null : a[2] });
		}
		return rows;
	}

	/** Inserts the claim; it gets its id. */
	public void save(DemForListe dfl) {
		DossierHibernatePlugin.inTransaction(s -> s.save(dfl));
	}

	public void setDeleted(Integer id, Integer deleted) {
		saveValue(id, new String[] { "is_deleted" }, new Object[] { deleted });
	}

	/**
	 * Replaces the request list in column (one of dem_paimt ... dem_annu_recev) of the claim dfl.getId(), with its
	 * user; with ptInt and ptString also its patients.
	 */
	public void update(DemForListe dfl, String column, List<String> newVal, Integer[] ptInt, String[] ptString) {
		List<String> columns = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		columns.add(column);
		values.add(newVal == null ? null : new TextArray(newVal.toArray(new String[0])));
		columns.add("id_user");
		values.add(dfl.getIdUser());
		if (ptInt != null && ptString != null) {
			columns.add("id_patients");
			values.add(ptInt);
			columns.add("patient_strings");
			values.add(new TextArray(ptString));
		}
		saveValue(dfl.getId(), columns.toArray(new String[0]), values.toArray());
	}

	/** Sets the columns of the claim id to the values, paired by position; a null column name ends the list. */
	public void saveValue(Integer id, String[] columns, Object[] values) {
		List<String> cols = new ArrayList<String>();
		List<Object> vals = new ArrayList<Object>();
		for (int i = 0; i < columns.length && columns[i] != null; i++) {
			cols.add(columns[i]);
			vals.add(values[i]);
		}
		updateRow(id, cols, vals);
	}

	/** As saveValue, and the claim's error message becomes errMessage. */
	public void saveValue(Integer id, String[] columns, Object[] values, String errMessage) {
		List<String> cols = new ArrayList<String>();
		List<Object> vals = new ArrayList<Object>();
		for (int i = 0; i < columns.length && columns[i] != null; i++) {
			cols.add(columns[i]);
			vals.add(values[i]);
		}
		cols.add("err_message");
		vals.add(errMessage);
		updateRow(id, cols, vals);
	}

	public void saveIntegerValue(Integer id, String column, Integer value) {
		saveValue(id, new String[] { column }, new Object[] { value });
	}

	/** Of these bills (insurer's numbers), those whose payment no statement as recent as datEtaCpt gave yet. */
	public List<Long> getNoRqsToUpdate(List<Long> noRfps, LocalDate datEtaCpt) {
		if (noRfps.isEmpty()) {
			return new ArrayList<Long>();
		}
		return DossierHibernatePlugin.read(s -> s.createQuery(
				"select distinct d.noRfp from DemForListe d where d.noRfp in (:nos) and (d.dateEtatCpt is null or d.dateEtatCpt < :dat)", Long.class)
				.setParameterList("nos", noRfps).setParameter("dat", toCalendar(datEtaCpt)).list());
	}

	/** Gives the bill noRq its payment from the statement of datEtaCpt: amount, date, status paid. */
	public void updateFactureFromExplPaimt(Long noRq, LocalDate datEtaCpt, LocalDate datePmt, BigDecimal total) {
		DossierHibernatePlugin.inTransaction(s -> s.createQuery(
				"update DemForListe d set d.mntPmt = :total, d.datePmt = :datePmt, d.dateEtatCpt = :datEtaCpt, d.statPmtInt = 2 where d.noRfp = :noRq")
				.setParameter("total", total).setParameter("datePmt", toCalendar(datePmt)).setParameter("datEtaCpt", toCalendar(datEtaCpt))
				.setParameter("noRq", noRq).executeUpdate());
	}

	/** A text[] value for updateRow. */
	private static class TextArray {
		final String[] values;

		TextArray(String[] values) {
			this.values = values;
		}
	}

	private void updateRow(Integer id, List<String> columns, List<Object> values) {
		if (id == null || columns.isEmpty()) {
			return;
		}
		StringBuilder sql = new StringBuilder("update dem_for_liste set ");
		for (int i = 0; i < columns.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(columns.get(i)).append(" = ?");
		}
		sql.append(" where id = ?");
		DossierHibernatePlugin.inTransaction((Session s) -> {
			s.doWork(connection -> {
				try (PreparedStatement st = connection.prepareStatement(sql.toString())) {
					int i = 1;
					for (Object v : values) {
						if (v == null) {
							st.setNull(i++, Types.NULL);
						} else if (v instanceof TextArray) {
							st.setArray(i++, connection.createArrayOf("text", ((TextArray) v).values));
						} else if (v instanceof Integer[]) {
							st.setArray(i++, connection.createArrayOf("int4", (Integer[]) v));
						} else {
							st.setObject(i++, v);
						}
					}
					st.setInt(i, id);
					st.executeUpdate();
				}
			});
			return null;
		});
	}

	/** column within the days of range, both included (either end open when null). */
	private static String dateCondition(String column, LocalDate[] range, Map<String, Object> params) {
		String p = column.replace("d.", "");
		StringBuilder c = new StringBuilder("(1 = 1");
		if (range[0] != null) {
			c.append(" and ").append(column).append(" >= :").append(p).append("From");
			params.put(p + "From", startOfDay(range[0], 0));
		}
		if (range[1] != null) {
			c.append(" and ").append(column).append(" < :").append(p).append("To");
			params.put(p + "To", startOfDay(range[1], 1));
		}
		return c.append(")").toString();
	}

	private static long startOfDay(LocalDate day, int plusDays) {
		return java.time.LocalDate.ofEpochDay(day.dayFrom1970 + plusDays).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	private static Calendar toCalendar(LocalDate day) {
		return new GregorianCalendar(day.year, day.month - 1, day.day);
	}
}
