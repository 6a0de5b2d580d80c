// Stands in for the host's DAO of billing caps (ca.ralvivio.dossier.hibernate.valid.base.BaseCod_plafDAO), on the plug-in's table syra_cod_plaf.
package ca.ralvivio.dossier.hibernate.valid.base;

import java.util.List;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;

public class BaseCod_plafDAO {

	private static BaseCod_plafDAO instance;

	public static synchronized BaseCod_plafDAO getInstance() {
		if (instance == null) {
			instance = new BaseCod_plafDAO();
		}
		return instance;
	}

	/** The billing codes (as text, ascending) of the cap rows of agreement noEnten in cap group plafdiff. */
	@SuppressWarnings("unchecked")
	public List<String> findCodPlafByNoEntenAndPlafdiff(char noEnten, char plafdiff) {
		return DossierHibernatePlugin.read(s -> s.createNativeQuery("select distinct cast(c.cod_acte as varchar) as cod, c.cod_acte from public.syra_cod_plaf c "
				+ "where c.no_enten = :enten and c.plafdiff = :plafdiff and c.cod_acte is not null order by c.cod_acte")
				.setParameter("enten", Character.getNumericValue(noEnten)).setParameter("plafdiff", String.valueOf(plafdiff))
				.addScalar("cod", org.hibernate.type.StringType.INSTANCE).list());
	}
}
