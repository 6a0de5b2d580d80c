// Stands in for the host's DAO of the billing archive (ca.ralvivio.dossier.hibernate.fmedx.base.BaseArchive_dpacteDAO).
package ca.ralvivio.dossier.hibernate.fmedx.base;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.query.NativeQuery;
import org.hibernate.query.Query;
import org.hibernate.type.CalendarDateType;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.fmedx.Archive_dpacte;
import ca.ralvivio.dossier.hibernate.fmedx.dao.Archive_dpacteDAO;
import ca.ralvivio.util1.date.LocalDate;

public class BaseArchive_dpacteDAO {

	private static BaseArchive_dpacteDAO instance;

	public static synchronized BaseArchive_dpacteDAO getInstance() {
		if (instance == null) {
			instance = new BaseArchive_dpacteDAO();
		}
		return instance;
	}

	/** Archives one billed act; stringToHash is kept as the patient's health insurance number. */
	public void addLine(int noLigne, Calendar date, Integer code, String contx, String hreDebut, Integer idDp, Long noFactRamq, String group, String etabl,
			String noProf, String stringToHash, Integer typEve, Calendar datEve, Calendar datEntree, String[] dx, BigDecimal mnt, int hash,
			String[] persRepdn) {
		Archive_dpacte a = new Archive_dpacte(noLigne, date, code, contx, hreDebut, idDp, noFactRamq, group, etabl, noProf, stringToHash, typEve, datEve,
				datEntree, dx, mnt == null ? null : mnt.doubleValue(), hash, persRepdn);
		DossierHibernatePlugin.inTransaction(s -> s.save(a));
	}

	/** Deletes the archived acts of these bills (insurer's bill numbers). */
	public void deletePrev(List<Long> noFactRamq) {
		if (noFactRamq.isEmpty()) {
			return;
		}
		DossierHibernatePlugin.inTransaction(s -> s.createQuery("delete from Archive_dpacte a where a.noRfp in (:nos)").setParameterList("nos", noFactRamq)
				.executeUpdate());
	}

	/** The acts of the patients with these hashes, the latest first. */
	public List<Archive_dpacte> findArchiveFacturation(int[] hashCodes) {
		return DossierHibernatePlugin.read(s -> s.createQuery("from Archive_dpacte a where a.ar_hash in (:hashes) order by a.ar_date desc, a.id", Archive_dpacte.class)
				.setParameterList("hashes", toList(hashCodes)).list());
	}

	/**
	 * The acts of the patients with these hashes since fromDate whose code has a ceiling (public.syra_cod_plaf), the
	 * latest first; the ceiling codes are added to codes.
	 */
	public List<Archive_dpacte> findArchiveFacturation(int[] hashCodes, LocalDate fromDate, Set<String> codes) {
		List<Integer> codeList = DossierHibernatePlugin.read(s -> s.createNativeQuery("select distinct cod_acte from public.syra_cod_plaf")
				.addScalar("cod_acte", IntegerType.INSTANCE).list());
		for (Integer c : codeList) {
			codes.add(c.toString());
		}
		if (codeList.isEmpty()) {
			return new ArrayList<Archive_dpacte>();
		}
		return DossierHibernatePlugin.read(s -> s.createQuery(
				"from Archive_dpacte a where a.ar_hash in (:hashes) and a.ar_date >= :from and a.ar_code in (:codes) order by a.ar_date desc, a.id",
				Archive_dpacte.class).setParameterList("hashes", toList(hashCodes)).setParameter("from", fromDate.toCalendar())
				.setParameterList("codes", codeList).list());
	}

	/** The acts served from deb to fin (yyyy-MM-dd, both included), by date. */
	public List<Archive_dpacte> findArchiveFacturation(String deb, String fin) {
		return DossierHibernatePlugin.read(s -> s.createQuery(
				"from Archive_dpacte a where a.ar_date >= :deb and a.ar_date <= :fin order by a.ar_date, a.ar_md, a.ar_nam, a.id", Archive_dpacte.class)
				.setParameter("deb", toCalendar(deb)).setParameter("fin", toCalendar(fin)).list());
	}

	/**
	 * Totals of the acts of these bills by professional, place, date and group: rows {professional number, place,
	 * date, group, number of acts, amount, professional's name}.
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> findArchiveFacturation(List<Long> noRfps) {
		if (noRfps.isEmpty()) {
			return new ArrayList<Object[]>();
		}
		return DossierHibernatePlugin.read(s -> s.createNativeQuery("select a.ar_md, a.ar_cdetabl, a.ar_date, a.ar_group, count(*), sum(a.ar_hon), "
				+ "(select pe.last_name || ', ' || pe.first_name from professionnal p join person pe on pe.id = p.person_id where p.code = a.ar_md order by p.id limit 1) "
				+ "from archive_dpacte a where a.no_rfp in (:nos) group by a.ar_md, a.ar_cdetabl, a.ar_date, a.ar_group "
				+ "order by a.ar_md, a.ar_date, a.ar_cdetabl, a.ar_group").setParameterList("nos", noRfps).list());
	}

	/**
	 * Code and date of the acts of this patient by this professional, other than those of bill noRfp, that meet the
	 * SQL condition where (on archive_dpacte a).
	 */
	@SuppressWarnings("unchecked")
	public List<Archive_dpacteDAO.ArchDpActeDateCode> findArchiveFacturation(int ptHash, String noProf, Long noRfp, String where) {
		StringBuilder sql = new StringBuilder("select a.ar_code, a.ar_date from archive_dpacte a where a.ar_hash = :hash and a.ar_md = :md");
		if (noRfp != null) {
			sql.append(" and (a.no_rfp is null or a.no_rfp <> :rfp)");
		}
		sql.append(" and (").append(where).append(") order by a.ar_date, a.id");
		List<Object[]> rows = DossierHibernatePlugin.read(s -> {
			NativeQuery<Object[]> q = s.createNativeQuery(sql.toString());
			q.addScalar("ar_code", IntegerType.INSTANCE).addScalar("ar_date", CalendarDateType.INSTANCE);
			q.setParameter("hash", ptHash).setParameter("md", noProf);
			if (noRfp != null) {
				q.setParameter("rfp", noRfp, LongType.INSTANCE);
			}
			return q.list();
		});
		List<Archive_dpacteDAO.ArchDpActeDateCode> list = new ArrayList<Archive_dpacteDAO.ArchDpActeDateCode>();
		for (Object[] row : rows) {
			list.add(new Archive_dpacteDAO.ArchDpActeDateCode((Integer) row[0], (Calendar) row[1]));
		}
		return list;
	}

	/**
	 * The acts of the claims created from deb to fin (yyyy-MM-dd, both included), and with andModified also of those
	 * modified then.
	 */
	public List<Archive_dpacte> findArchiveFacturationFromFactCreationDate(String deb, String fin, boolean andModified) {
		long from = toCalendar(deb).getTimeInMillis();
		Calendar end = toCalendar(fin);
		end.add(Calendar.DAY_OF_MONTH, 1);
		long to = end.getTimeInMillis();
		String hql = "select a from Archive_dpacte a, DemForListe d where a.idDp = d.id and ((d.createdDateTime >= :from and d.createdDateTime < :to)"
				+ (andModified ? " or (d.modifiedDateTime >= :from and d.modifiedDateTime < :to)" : "") + ") order by a.ar_date, a.ar_md, a.ar_nam, a.id";
		return DossierHibernatePlugin.read(s -> s.createQuery(hql, Archive_dpacte.class).setParameter("from", from).setParameter("to", to).list());
	}

	/**
	 * The acts served from deb to fin (yyyy-MM-dd, both included), one row for each patient (health insurance number):
	 * the patient's first act, with the codes of all the patient's acts.
	 */
	public List<Archive_dpacte> findArchiveFacturationGroupByNam(String deb, String fin) {
		List<Archive_dpacte> acts = DossierHibernatePlugin.read(s -> s.createQuery(
				"from Archive_dpacte a where a.ar_date >= :deb and a.ar_date <= :fin order by a.ar_nam, a.ar_date, a.id", Archive_dpacte.class)
				.setParameter("deb", toCalendar(deb)).setParameter("fin", toCalendar(fin)).list());
		Map<String, Archive_dpacte> byNam = new LinkedHashMap<String, Archive_dpacte>();
		for (Archive_dpacte a : acts) {
			Archive_dpacte first = byNam.get(a.getAr_nam());
			String code = a.getAr_code() == null ? "" : a.getAr_code().toString();
			if (first == null) {
				a.setCodes(code);
				byNam.put(a.getAr_nam(), a);
			} else {
				first.setCodes(first.getCodes() + "," + code);
			}
		}
		return new ArrayList<Archive_dpacte>(byNam.values());
	}

	/** The acts of the patients whose health insurance number starts with k, by number, the latest first. */
	public Multimap<String, Archive_dpacte> findFacturation(String k) {
		List<Archive_dpacte> acts = DossierHibernatePlugin.read(s -> s.createQuery(
				"from Archive_dpacte a where a.ar_nam like :k order by a.ar_nam, a.ar_date desc, a.id", Archive_dpacte.class)
				.setParameter("k", k.replace("%", "") + "%").list());
		Multimap<String, Archive_dpacte> map = ArrayListMultimap.create();
		for (Archive_dpacte a : acts) {
			map.put(a.getAr_nam(), a);
		}
		return map;
	}

	/**
	 * The acts of the patient with health insurance number nam or record number dossier, the latest first: rows
	 * {act, record number of the patient or null}.
	 */
	public List<Object[]> findFacturation(String nam, String dossier) {
		StringBuilder hql = new StringBuilder("select a, p.patientRecordNumber from Archive_dpacte a left join Patient p on p.healthInsuranceNumber = a.ar_nam where 1 = 0");
		boolean byNam = nam != null && !nam.trim().isEmpty();
		boolean byDossier = dossier != null && !dossier.trim().isEmpty();
		if (byNam) {
			hql.append(" or a.ar_nam = :nam");
		}
		if (byDossier) {
			hql.append(" or p.patientRecordNumber = :dossier");
		}
		hql.append(" order by a.ar_date desc, a.id");
		return DossierHibernatePlugin.read(s -> {
			Query<Object[]> q = s.createQuery(hql.toString(), Object[].class);
			if (byNam) {
				q.setParameter("nam", nam.trim());
			}
			if (byDossier) {
				q.setParameter("dossier", dossier.trim());
			}
			return q.list();
		});
	}

	/** The latest date of entry (yyyy-MM-dd) of the patients with these hashes at establishment noEtab, or null. */
	public String findLastDateEntree(int[] hashCodes, String noEtab) {
		Calendar last = DossierHibernatePlugin.read(s -> {
			Query<Calendar> q = s.createQuery("select max(a.dateEntree) from Archive_dpacte a where a.ar_hash in (:hashes)"
					+ (noEtab == null ? "" : " and a.ar_cdetabl = :etab"), Calendar.class);
			q.setParameterList("hashes", toList(hashCodes));
			if (noEtab != null) {
				q.setParameter("etab", noEtab);
			}
			return q.uniqueResult();
		});
		return last == null ? null : String.format("%1$tY-%1$tm-%1$td", last);
	}

	/**
	 * How many acts of the patient with this hash, with one of these codes, by professional noProf (any when null),
	 * were served in the nbMonth months up to date, apart from those of bill noRfp.
	 */
	public int getNbCodesInLastXMonth(List<String> codes, Calendar date, int nbMonth, int hash, String noProf, Long noRfp) {
		List<Integer> codeList = new ArrayList<Integer>();
		for (String c : codes) {
			if (c != null && c.trim().matches("\\d+")) {
				codeList.add(Integer.valueOf(c.trim()));
			}
		}
		if (codeList.isEmpty()) {
			return 0;
		}
		Calendar from = (Calendar) date.clone();
		from.add(Calendar.MONTH, -nbMonth);
		String hql = "select count(a) from Archive_dpacte a where a.ar_hash = :hash and a.ar_code in (:codes) and a.ar_date > :from and a.ar_date <= :date"
				+ (noProf == null ? "" : " and a.ar_md = :md") + (noRfp == null ? "" : " and (a.noRfp is null or a.noRfp <> :rfp)");
		Long n = DossierHibernatePlugin.read(s -> {
			Query<Long> q = s.createQuery(hql, Long.class);
			q.setParameter("hash", hash).setParameterList("codes", codeList).setParameter("from", from).setParameter("date", date);
			if (noProf != null) {
				q.setParameter("md", noProf);
			}
			if (noRfp != null) {
				q.setParameter("rfp", noRfp);
			}
			return q.uniqueResult();
		});
		return n == null ? 0 : n.intValue();
	}

	/** The responding persons written on the acts of the patient with this hash, each once, the latest first. */
	public Object[][] getRepondant(Integer hash) {
		List<String[]> all = DossierHibernatePlugin.read(s -> s.createQuery(
				"select a.persRepdn from Archive_dpacte a where a.ar_hash = :hash and a.persRepdn is not null order by a.ar_date desc, a.id desc", String[].class)
				.setParameter("hash", hash).list());
		List<String[]> distinct = new ArrayList<String[]>();
		for (String[] r : all) {
			boolean seen = false;
			for (String[] d : distinct) {
				seen |= Arrays.equals(d, r);
			}
			if (!seen) {
				distinct.add(r);
			}
		}
		return distinct.toArray(new Object[distinct.size()][]);
	}

	private static Collection<Integer> toList(int[] values) {
		List<Integer> list = new ArrayList<Integer>();
		for (int v : values) {
			list.add(v);
		}
		return list;
	}

	/** The day yyyy-MM-dd at local midnight. */
	private static Calendar toCalendar(String day) {
		java.time.LocalDate d = java.time.LocalDate.parse(day.trim().substring(0, 10));
		return new GregorianCalendar(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
	}
}
