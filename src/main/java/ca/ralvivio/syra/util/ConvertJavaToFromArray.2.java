/*
 * Converts a payment request (DemPaimt) to a flat delimited string and back. Each nested object is
 * joined with the separator for its depth, taken from N when joining and SN when splitting.
 * toArrayString writes a type code and a format version ahead of the data. fromArrayString reads
 * the data fields by position and hands each nested piece to a converter one level deeper. The
 * enums supply the numeric codes, the two name maps resolve software names for getLoglFact, and
 * one shared ObjectFactory builds every element.
 */
package ca.ralvivio.syra.util;

import ca.ralvivio.syra.SyraPlugin;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypDemPaimt;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

public class ConvertJavaToFromArray {
	
	/**
	 * These are the request XML versions that isVer102, isVer200 and isVer210 compare against
	 * getNoVersiXmlDem.
	 */
	public final static String NO_VERSI_XML102 = "1.0.2";
	public final static String NO_VERSI_XML200 = "2.0.0";
	public final static String NO_VERSI_XML210 = "2.1.0";
	
	public enum PersRepdn_enum {
		REPDN_AVEC_IDT(1),
		REPDN_SANS_IDT(2);
		
		private final int val;
		
		PersRepdn_enum(int val)  {
			this.val = val;
		}
		
		public int getVal() {
			return val;
		}
		
		public Integer getValInt() {
			return val;
		}
	};
	/**
	 * A null log counts as a match, so all three checks return true when there is no software
	 * block. Otherwise the version string must match exactly.
	 */
	public static final boolean isVer102(TypLogclFact log) {
		return log == null? true : log.getNoVersiXmlDem().equals(NO_VERSI_XML102);
	}	
	public static final boolean isVer200(TypLogclFact log) {
		return log == null? true : log.getNoVersiXmlDem().equals(NO_VERSI_XML200);
	}
	public static final boolean isVer210(TypLogclFact log) {
		return log == null? true : log.getNoVersiXmlDem().equals(NO_VERSI_XML210);
	}
	
	/**
	 * getVal is the numeric code written as the first field of a serialized request. For example,
	 * DEM_PAIMT writes "1".
	 */
	public enum ArrDemType {
		DEM_PAIMT(1, "dem_paimt"),
		DEM_MODIF(2, "dem_modif"),
		DEM_ANNU(3, "dem_annu"),
		DEM_PAIMT_RECEV(4, "dem_paimt_recev"),
		DEM_MODIF_RECEV(5, "dem_modif_recev"),
		DEM_ANNU_RECEV(6, "dem_annu_recev");

		private final int val;
		private final String nameField;
		ArrDemType(int val, String nameField) {
			this.val =val;
			this.nameField = nameField;
		}
		public int getVal() {
			return val;
		}
		public String getNameField() {
			return nameField;
		}
	}
	
	public enum ArrPersType {
		AVEC_ID(1),
		SANS_ID(2),
		AUTRE_AVEC_ID(3),
		AUTRE_SANS_ID(4);
		
		private final int val;
		ArrPersType(int val) {
			this.val =val;
		}
		public int getVal() {
			return val;
		}
		public Integer getValInt() {
			return val;
		}
	}
	
	public enum Entente {
		OMNI(1),
		SPEC(2);
		
		private final int val;
		Entente(int val) {
			this.val =val;
		}
		public int getVal() {
			return val;
		}
	}
	
	public enum ArrFactType {
		TYP_FACT(1),
		FACT_SERV_MD_CAL_SPEC(2),
		FACT_SERV_MD_CAL_OMNI(3),
		FACT_FRAIS_DEPLA(4);
		
		private final int val;
		ArrFactType(int val) {
			this.val = val;
		}
		public int getVal() {
			return val;
		}
	}
	
	public enum ArrFraisType {
		LIGNE_FRAIS_TRANSPORT(1),
		LIGNE_TEMPS_DEPLA(2),
		LIGNE_FRAIS_SEJ(3),
		LIGNE_FORFA_DEPLA(4);

		private final int val;
		ArrFraisType(int val) {
			this.val = val;
		}
		public int getVal() {
			return val;
		}
	}
	
	
	/**
	 * The index is the nesting depth: top-level fields are separated by "~", an object nested
	 * inside them by "|", and so on. Joining and splitting must use the same index for a string to
	 * round-trip. There are ten entries, so nesting must stay within levels 0 to 9.
	 */
	public final static String[] N = {"~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į"};	// separator used when joining, one per nesting level
	public final static String[] SN = {"~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į"};	// separator used when splitting, one per nesting level
	
	
	
	public final static String TILDE = "&#126;";
	public final static String VERT_BAR = "&#124;";
	public final static String ACC_CIRC = "&#094;";
	public final static String BROKEN_BAR = "&#166;";
	public final static String L_STROKE = "&#322;";
	public final static String I_DOTLESS = "&#305;";
	public final static String I_MACRON = "&#299;";
	public final static String I_SMALL_BREVE = "&#301;";
	public final static String I_SMALL_OGONEK = "&#303;";
	public final static String I_OGONEK = "&#302;";
	
	
	
	/**
	 * The two maps mirror each other: one gives the full name for an abbreviation, the other the
	 * abbreviation for a full name. Add entries in pairs so both lookups stay consistent.
	 */
	public static final Map<String, String> mapString = new HashMap<String, String>();
	public static final Map<String, String> mapStringAbbr = new HashMap<String, String>();
	static {
		mapString.put("CIE", "Example Software Co.");
		mapStringAbbr.put("Example Software Co.", "CIE");
		mapString.put("MO", "MED-Office");
		mapStringAbbr.put("MED-Office", "MO");
		mapString.put("OF", "Ofys");
		mapStringAbbr.put("Ofys", "OF");
	}
	
	/**
	 * Fills the software block with developer number 0 and the developer name stored under "CIE".
	 * The software name maps SyraPlugin.nomLogiciel to its abbreviation and back, so it resolves
	 * only when nomLogiciel is one of the full names. Otherwise both HashMap lookups yield null.
	 */
	public static TypLogclFact getLoglFact() {
		TypLogclFact loglFact = of.createTypLogclFact();
		loglFact.setNoDevprLogcl(0);
		loglFact.setNomDevprLogcl(mapString.get("CIE"));
		loglFact.setNomLogclFact(mapString.get(mapStringAbbr.get(SyraPlugin.nomLogiciel)));
		loglFact.setNoVersiLogclFact(SyraPlugin.version);
		loglFact.setNoVersiXmlDem(SyraPlugin.noVersiXmlDem);
		return loglFact;
	}
	
	public static ObjectFactory of = new ObjectFactory();

	public static DateFormat dateFormatDT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public static DateFormat dateFormatD = new SimpleDateFormat("yyyy-MM-dd");
	public static DatatypeFactory dataFactory;
	static {
		try {
			dataFactory = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	private static Map<String, Object> args = null;
	
	
	
	public static class ConvertDemPaimt {
		public final static int version = 1;
		public static DemPaimt fromArrayString(String demString, DemPaimt dem) {
			return fromArrayString(demString, dem, 0);
		}
		/**
		 * The post-increment splits this level on SN[level] and passes level+1 to the nested
		 * converters. s[0] (type code) and s[1] (version) are skipped. The invoice list is parsed
		 * after setLogclFact because it receives dem.getLogclFact().
		 */
		public static  DemPaimt fromArrayString(String demString, DemPaimt dem, int level) {
			String[] s = split(demString, SN[level++]);
			dem.setNoDemExt(s[2]);
			dem.setLogclFact(ConvertJavaToFromArray.fromArrayString(s[3], level, of.createTypLogclFact()));
			dem.setExpedDifrnDemdr(ConvertJavaToFromArray.fromArrayString(s[4], level, of.createTypDemExpedDifrnDemdr()));
			dem.setDemdr(ConvertJavaToFromArray.fromArrayString(s[5], level, new TypDem.Demdr()));
			dem.setListeFact(fromArrayString(s[6], level, of.createDemPaimtListeFact(), dem.getLogclFact()));		
			dem.setModaPaimt(fromArrayString(s[7], level, of.createTypDemPaimtModaPaimt()));
			return dem;
		}
		public static String toArrayString(DemPaimt dem) {
			return toArrayString(dem, 0);
		}
		/**
		 * The trailing [1] to [8] markers are 1-based. They correspond to s[0] to s[7] in
		 * fromArrayString, so adding or reordering a field here requires the same change there.
		 */
		public static String toArrayString(DemPaimt dem, int level) {
			JoinList list = new JoinList(N[level++]);
			list.add(String.valueOf(ArrDemType.DEM_PAIMT.getVal()));		//[1]
			list.add(String.valueOf(version));	//[2]
			list.add(dem.getNoDemExt());				//[3]
			list.add(ConvertJavaToFromArray.toArrayString(level, dem.getLogclFact()));//[4]
			list.add(ConvertJavaToFromArray.toArrayString(level, dem.getExpedDifrnDemdr()));//[5]
			list.add(ConvertJavaToFromArray.toArrayString(level, dem.getDemdr()));	//[6]
			
			// Writing an empty string when there is no base invoice keeps the payment mode in
			// position [8].
			if(dem.getListeFact().getFactBase()!= null)
				list.add(toArrayString(level, (TypFact)dem.getListeFact().getFactBase().getValue()));	//[7]
			else
				list.add("");
			
			list.add(toArrayString(level, dem.getModaPaimt()));			//[8]
			return list.toString();
		}
		
		/**
		 * A null payment mode, or a missing account number, still writes empty fields, so the slot
		 * count stays fixed at two.
		 */
		private static String toArrayString(int level, TypDemPaimt.ModaPaimt modaPaimt) {
			JoinList arr = new JoinList(N[level++]);
			arr.add(modaPaimt != null && modaPaimt.getNoCpteAdmin() != null ? isN((Integer) modaPaimt.getNoCpteAdmin().getValue()) : "");// [1] 
			arr.add(modaPaimt == null ? "" : isN(String.valueOf(modaPaimt.getTypModaPaimt()))); // [2]
			return  arr.toString();
		}
		/**
		 * Returns null when both fields are empty, so a null payment mode written by toArrayString
		 * reads back as null. With fields "" and "3", only the payment type 3 is set.
		 */
		protected static TypDemPaimt.ModaPaimt fromArrayString(String arr, int level, TypDemPaimt.ModaPaimt mp) {
			String[] s = split(arr, SN[level++]);
			boolean added = false;
			if(s[0].length() > 0) {
				mp.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(Integer.valueOf(s[0])));
				added = true;
			}
			if(s[1].length() > 0) {
				mp.setTypModaPaimt(parseInt(s[1]));
				added = true;
			}
			return added ? mp: null;
		}
		
		
	}
	

}
