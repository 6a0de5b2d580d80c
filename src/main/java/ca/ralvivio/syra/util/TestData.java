package ca.ralvivio.syra.util;

import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A fixed list of claims that stands for the database when SyraAccessorClient.useTestData is
 * on: one payment request sent and accepted, one modification waiting to be sent and one
 * annulment refused.
 */
public class TestData {

	private TestData() {
	}

	public static List<CDemForListe> getDemListe() {
		List<CDemForListe> lst = new ArrayList<CDemForListe>();
		lst.add(dem(1, CDemForListe.DEM_PAIMT, "2016-05-02", "TREM50010112 Tremblay, Jean", "45.60", 1, Long.valueOf(101234567L)));
		lst.add(dem(2, CDemForListe.DEM_MODIF, "2016-05-03", "GAGN55510112 Gagnon, Marie", "32.15", 0, Long.valueOf(101234568L)));
		lst.add(dem(3, CDemForListe.DEM_ANNU, "2016-05-04", "ROYM62122512 Roy, Michel", "18.00", 2, Long.valueOf(101234569L)));
		return lst;
	}

	private static CDemForListe dem(int id, Integer demType, String date, String patient, String honoraires, int staRecev, Long noRfp) {
		CDemForListe dem = new CDemForListe(Integer.valueOf(id), CDemContainer.getTagInteger(), Integer.valueOf(1), date + " 09:00:00", date + " 10:30:00");
		dem.setDate(date);
		dem.setDemType(demType);
		dem.setPatient(patient);
		dem.setMntPrel(new BigDecimal(honoraires));
		dem.setStaRecev(Integer.valueOf(staRecev));
		dem.setNoRfp(noRfp);
		dem.setIdIntvn("1" + String.format("%05d", id));
		return dem;
	}
}
