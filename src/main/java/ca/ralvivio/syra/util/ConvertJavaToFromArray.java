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

/**
 * Converts demand and payment objects to and from delimited array strings.
 */
public class ConvertJavaToFromArray {

	/**
	 * A null software record counts as matching every version, so isVer102, isVer200 and isVer210
	 * all return true for null.
	 */
	public static final boolean isVer102(TypLogclFact log) { return (log == null) ? true :  (log.getNoVersiXmlDem().equals(NO_VERSI_XML102));}
	public static final boolean isVer200(TypLogclFact log) { return (log == null) ? true :  (log.getNoVersiXmlDem().equals(NO_VERSI_XML200));}
	public static final boolean isVer210(TypLogclFact log) { return (log == null) ? true :  (log.getNoVersiXmlDem().equals(NO_VERSI_XML210));}
	
	public static final String NO_VERSI_XML102 = "1.0.2" ;
	public static final String NO_VERSI_XML200 = "2.0.0" ;
	public static final String NO_VERSI_XML210 = "2.1.0" ;
	
	// separators, one per nesting level
	public static final String[] N = new String[]{ "~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" } ;
	/**
	 * Readers split with SN and writers join with N. The two tables must hold the same entries in
	 * the same order, or a string written at one level will not split at that level.
	 */
	public static final String[] SN = new String[]{"~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" } ;
	public static final String TILDE = "&#126;" ;
	public static final String VERT_BAR = "&#124;" ;
	public static final String ACC_CIRC = "&#094;" ;
	public static final String BROKEN_BAR = "&#166;" ;
	public static final String L_STROKE = "&#322;" ;
	public static final String I_DOTLESS = "&#305;" ;
	public static final String I_MACRON = "&#299;" ;
	public static final String I_SMALL_BREVE = "&#301;" ;
	public static final String I_SMALL_OGONEK = "&#302;" ;
	public static final String I_OGONEK = "&#302;" ;
	public static final Map<String, String> mapString = new HashMap<String, String>() ;
	public static final Map<String, String> mapStringAbbr = new HashMap<String, String>() ;
	public static ObjectFactory of ;
	public static DateFormat dateFormatDT ; 
	public static DateFormat dateFormatD ; 
	
	static {
		mapString.put("CIE", "Sample Software Ltd.") ;
		mapStringAbbr.put("Sample Software Ltd.", "CIE") ;
		
		mapString.put("MO", "MED-Office") ;
		mapStringAbbr.put("MED-Office", "MO") ;
		
		mapString.put("OF", "Ofys") ;
		mapStringAbbr.put("Ofys", "OF") ;
		of = new ObjectFactory() ;
		dateFormatDT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dateFormatD = new SimpleDateFormat("yyyy-MM-dd");
		
	}
	
	public static DatatypeFactory dataFactory ;
	static {
		// If creation fails, dataFactory stays null and only a stack trace is printed.
		try { dataFactory = DatatypeFactory.newInstance(); } 
		catch (DatatypeConfigurationException e) {
			e.printStackTrace();
		}
	} 
	
	public static TypLogclFact getLoglFact() {
		TypLogclFact loglFact = of.createTypLogclFact() ;
		// developer number registered with the billing service
		loglFact.setNoDevprLogcl(0) ;
		loglFact.setNomDevprLogcl(mapString.get("CIE")) ;
		loglFact.setNomLogclFact(mapString.get(mapStringAbbr.get(SyraPlugin.nomLogiciel))) ;
		loglFact.setNoVersiLogclFact(SyraPlugin.version) ;
		loglFact.setNoVersiXmlDem(SyraPlugin.noVersiXmlDem) ;
		return loglFact ;
	}

	private static Map<String, Object> args = null ;
	
	
	
	public static class ConvertDemPaimt {
		public static final int version = 1 ;
		
		public static DemPaimt fromArrayString(String demString, DemPaimt dem) {
			return fromArrayString(demString, dem, 0) ;
		}
		
		public static DemPaimt fromArrayString(String demString, DemPaimt dem, int level) {
			// The separator at the current level splits this record, and nested fields use the
			// next level. Parts 0 and 1 (type and version) are written but not read back, so
			// fields start at index 2.
			String[] parts = split(demString, SN[level++]) ;

			dem.setNoDemExt(parts[2]) ;
			dem.setLogclFact(ConvertJavaToFromArray.fromArrayString(parts[3], level, of.createTypLogclFact()) );
			dem.setExpedDifrnDemdr(ConvertJavaToFromArray.fromArrayString(parts[4], level, of.createTypDemExpedDifrnDemdr() )) ;
			dem.setDemdr(ConvertJavaToFromArray.fromArrayString(parts[5], level, new TypDem.Demdr())) ;
			// Invoice parsing receives the software record set above, so the software record must
			// be read before the invoice list.
			dem.setListeFact(ConvertJavaToFromArray.fromArrayString(parts[6], level, of.createDemPaimtListeFact(), dem.getLogclFact())) ;
			dem.setModaPaimt(fromArrayString(parts[7], level, of.createTypDemPaimtModaPaimt())) ;
			return dem ;
		}
		
		public static String toArrayString(DemPaimt dem) {
			return toArrayString(dem, 0) ;
		}
		
		public static String toArrayString(DemPaimt dem, int level) {
			// Field order here must match the indices the reader uses: type, version, external
			// number, software, sender, requester, invoice, payment mode.
			JoinList list = new JoinList(N[level++]) ;
			list.add(String.valueOf(ArrDemType.DEM_PAIMT.getVal())) ;
			list.add(String.valueOf(version)) ;
			list.add(dem.getNoDemExt()) ;
			list.add(ConvertJavaToFromArray.toArrayString(level, dem.getLogclFact())) ;
			list.add(ConvertJavaToFromArray.toArrayString(level, dem.getExpedDifrnDemdr())) ;
			list.add(ConvertJavaToFromArray.toArrayString(level, dem.getDemdr())) ;
			// Only the first invoice is written. Without one, the field is left empty.
			if (dem.getListeFact().getFactBase() != null) 
				list.add(ConvertJavaToFromArray.toArrayString(level, (TypFact) dem.getListeFact().getFactBase().getValue())); 
			else
				list.add("") ;
			list.add(toArrayString(level, dem.getModaPaimt())) ;
			return list.toString() ;
		}
		private static String toArrayString(int level, TypDemPaimt.ModaPaimt moda) {
			JoinList arr = new JoinList(N[level++]) ;
			// A null payment mode, or one with no account, is written as an empty field, which the
			// reader treats as unset.
			arr.add( (moda == null || moda.getNoCpteAdmin() == null) ? "": isN((Integer)moda.getNoCpteAdmin().getValue())) ;
			arr.add( (moda == null) ? "" : isN(String.valueOf(moda.getTypModaPaimt()))) ;
			return arr.toString() ;
		}
		
			
		protected static TypDemPaimt.ModaPaimt fromArrayString(String arr, int level, TypDemPaimt.ModaPaimt modaPaimt) {
			String[] parts = split(arr, SN[level++]) ;
			boolean added = false ;
			if (parts[0].length() > 0) {
				modaPaimt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(Integer.valueOf(parts[0])));
				added = true ;
			}
			if (parts[1].length() > 0   ) { modaPaimt.setTypModaPaimt(parseInt(parts[1])); added = true ; }
			// If both fields are empty, null is returned, so an all-empty payment mode reads back
			// as absent.
			return (added) ? modaPaimt : null ;
		}
	}

}
