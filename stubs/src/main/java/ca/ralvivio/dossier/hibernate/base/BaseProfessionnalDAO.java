// Stands in for the host's DAO of professionals (ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO), with their preferences.
package ca.ralvivio.dossier.hibernate.base;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.query.Query;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Person;
import ca.ralvivio.dossier.hibernate.PrefProf;
import ca.ralvivio.dossier.hibernate.PrefProfType;
import ca.ralvivio.dossier.hibernate.Professionnal;

public class BaseProfessionnalDAO {

	private static BaseProfessionnalDAO instance;

	/** Preferences already read, by professional id. */
	private final Map<Integer, Map<PrefProfType, PrefProf>> mapPrefProf = new ConcurrentHashMap<Integer, Map<PrefProfType, PrefProf>>();

	public static synchronized BaseProfessionnalDAO getInstance() {
		if (instance == null) {
			instance = new BaseProfessionnalDAO();
		}
		return instance;
	}

	/** The professional of that id, or null. */
	public Professionnal get(Integer id) {
		return id == null ? null : DossierHibernatePlugin.read(s -> s.get(Professionnal.class, id));
	}

	/** The professional of that number, also when the plug-in names it by its first six digits only. */
	public Professionnal findByCode(String code) {
		if (code == null) {
			return null;
		}
		return DossierHibernatePlugin.read(s -> s.createQuery(
				"from Professionnal p where p.code = :code or p.code like :six order by length(p.code), p.id", Professionnal.class)
				.setParameter("code", code.trim()).setParameter("six", code.trim().replace("%", "") + "_").setMaxResults(1).uniqueResult());
	}

	/** The treating professional whose number starts with noProf (numbers are also written with six digits only). */
	public Professionnal getProfTxFromNoProf(String noProf) {
		if (noProf == null || noProf.trim().isEmpty()) {
			return null;
		}
		return DossierHibernatePlugin.read(s -> s.createQuery(
				"from Professionnal p where p.code like :no and p.isTreatingProfessionnal <> 0 order by p.id", Professionnal.class)
				.setParameter("no", noProf.trim().replace("%", "") + "%").setMaxResults(1).uniqueResult());
	}

	/** The treating professionals by id, sorted by name. */
	public Map<Integer, Professionnal> findAllTreatingProfessionnals() {
		List<Professionnal> list = DossierHibernatePlugin.read(s -> s.createQuery(
				"select p from Professionnal p left join p.person pe where p.isTreatingProfessionnal <> 0 order by pe.lastName, pe.firstName, p.id",
				Professionnal.class).list());
		Map<Integer, Professionnal> map = new LinkedHashMap<Integer, Professionnal>();
		for (Professionnal p : list) {
			map.put(p.getId(), p);
		}
		return map;
	}

	/**
	 * The professionals whose number or last name, first name or "last name, first name" starts with text (any case),
	 * sorted by name; onlyTreating keeps the treating ones, type (0: any) those of that type, exactCode those whose
	 * number is text.
	 */
	public List<Professionnal> findFromViewInfo(String text, boolean onlyTreating, int type, boolean exactCode) {
		StringBuilder hql = new StringBuilder("select p from Professionnal p left join p.person pe where ");
		hql.append(exactCode ? "p.code = :exact" : "(p.code like :text or upper(pe.lastName) like :text or upper(pe.firstName) like :text"
				+ " or upper(concat(pe.lastName, ', ', pe.firstName)) like :text)");
		if (onlyTreating) {
			hql.append(" and p.isTreatingProfessionnal <> 0");
		}
		if (type != 0) {
			hql.append(" and p.type = :type");
		}
		hql.append(" order by pe.lastName, pe.firstName, p.id");
		return DossierHibernatePlugin.read(s -> {
			Query<Professionnal> q = s.createQuery(hql.toString(), Professionnal.class);
			if (exactCode) {
				q.setParameter("exact", text.trim());
			} else {
				q.setParameter("text", text.trim().toUpperCase().replace("%", "") + "%");
			}
			if (type != 0) {
				q.setParameter("type", type);
			}
			return q.list();
		});
	}

	/** Adds a professional known only by number and names (not treating, no speciality). */
	public Professionnal addSimpleProfessionnal(String code, String lastName, String firstName) {
		Person person = new Person();
		person.setLastName(lastName);
		person.setFirstName(firstName);
		person.save();
		Professionnal professionnal = new Professionnal();
		professionnal.setPerson(person);
		professionnal.setCode(code);
		professionnal.setType(0);
		professionnal.setIsTreatingProfessionnal(0);
		professionnal.setGestionAppointment(0);
		professionnal.setOnCallLocation(0);
		professionnal.setEncounterHeader("");
		professionnal.save();
		return professionnal;
	}

	/** The professional's preferences by kind, read once and then kept until removeMapPrefProf. */
	public Map<PrefProfType, PrefProf> getPrefProf(Integer idProf) {
		if (idProf == null) {
			return null;
		}
		return mapPrefProf.computeIfAbsent(idProf, id -> {
			List<PrefProf> list = DossierHibernatePlugin.read(s -> s.createQuery("from PrefProf p where p.idProf = :id order by p.id", PrefProf.class)
					.setParameter("id", id).list());
			Map<PrefProfType, PrefProf> map = new ConcurrentHashMap<PrefProfType, PrefProf>();
			for (PrefProf p : list) {
				if (p.getTypePref() != null) {
					map.put(p.getTypePref(), p);
				}
			}
			return map;
		});
	}

	/** Forgets the preferences read for this professional. */
	public void removeMapPrefProf(Integer idProf) {
		if (idProf != null) {
			mapPrefProf.remove(idProf);
		}
	}
}
