// Stands in for the host's DAO of statement-of-account detail lines (ca.ralvivio.dossier.hibernate.fmedx.base.BaseEt_detDAO).
package ca.ralvivio.dossier.hibernate.fmedx.base;

import java.util.List;

import org.hibernate.query.Query;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.fmedx.Et_det;

public class BaseEt_detDAO {

	private static BaseEt_detDAO instance;

	public static synchronized BaseEt_detDAO getInstance() {
		if (instance == null) {
			instance = new BaseEt_detDAO();
		}
		return instance;
	}

	/** Order putting the most recent statement first, its lines in sequence. */
	public String getMostRecentEtatCptOrder() {
		return "e.dt_mddte desc, e.noSeq asc";
	}

	/** The lines whose properties (names of Et_det fields) equal the values, paired by position. */
	public List<Et_det> findFiltered(String[] properties, Object[] values) {
		return findFiltered(properties, values, "e.id");
	}

	public List<Et_det> findFiltered(String[] properties, Object[] values, String order) {
		StringBuilder hql = new StringBuilder("from Et_det e where 1 = 1");
		for (int i = 0; i < properties.length; i++) {
			hql.append(" and e.").append(properties[i]).append(values[i] == null ? " is null" : " = :p" + i);
		}
		hql.append(" order by ").append(order);
		return DossierHibernatePlugin.read(s -> {
			Query<Et_det> query = s.createQuery(hql.toString(), Et_det.class);
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null) {
					query.setParameter("p" + i, values[i]);
				}
			}
			return query.list();
		});
	}
}
