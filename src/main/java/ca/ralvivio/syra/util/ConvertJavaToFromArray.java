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
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.IdFactRamq;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.LigneForfaDepla;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;
import ca.qc.gouv.ramq.rfp.LigneTempsDepla;
import ca.qc.gouv.ramq.rfp.TypAdr;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypDiagnMdcal110;
import ca.qc.gouv.ramq.rfp.TypElmMesur;
import ca.qc.gouv.ramq.rfp.TypFraisSej;
import ca.qc.gouv.ramq.rfp.TypIdLieu;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeo;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeoDepla;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypIdPersAutre;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypInfoPers;
import ca.qc.gouv.ramq.rfp.TypLieuGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuPhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefreGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreSpec;
import ca.qc.gouv.ramq.rfp.TypLigneDepla;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;
import ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt;
import ca.qc.gouv.ramq.rfp.TypPersRepdn;
import ca.qc.gouv.ramq.rfp.TypProf;
import ca.qc.gouv.ramq.rfp.TypProfNonConnu;
import ca.ralvivio.ofys.util.StringUtils;
import ca.ralvivio.syra.converter.XmlGregCalConverter;
import ca.ralvivio.syra.models.CTypeObject;
import com.cedarsoftware.util.io.JsonWriter.JsonClassWriterBase;
import com.cedarsoftware.util.io.JsonWriter;
import com.google.common.base.Splitter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.core.runtime.Platform;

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
	public static final String I_SMALL_OGONEK = "&#303;" ;
	public static final String I_OGONEK = "&#302;" ;
	public static final Map<String, String> mapString = new HashMap<String, String>() ;
	public static final Map<String, String> mapStringAbbr = new HashMap<String, String>() ;
	public static ObjectFactory of ;
	public static DateFormat dateFormatDT ; 
	public static DateFormat dateFormatD ; 
	
	static {
		mapString.put("CIE", "Example Software Co.") ;
		mapStringAbbr.put("Example Software Co.", "CIE") ;
		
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
			dem.setListeFact(fromArrayString(parts[6], level, of.createDemPaimtListeFact(), dem.getLogclFact())) ;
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
				list.add(toArrayString(level, (TypFact) dem.getListeFact().getFactBase().getValue())); 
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

		/**
		 * Output is positional. Every optional part that is absent still writes "" (or a fixed
		 * count of ""), so later fields never shift. Any change to field order or count changes
		 * the format for every fact of that type.
		 */
		protected static String toArrayString(int iLevel, final TypFact fact) {
			// Each nested JoinList takes the next separator level, so inner separators never equal
			// the outer one. Example: iLevel 2 gives 2, 3, 4, 5 and 6 for the five levels.
			int iLevelSeps = iLevel;
			final JoinList arr = new JoinList(N[iLevelSeps]);
			int iLevelOneItems = ++iLevelSeps;
			int iLevelOneItemFields = ++iLevelSeps;
			int iLevelSubItems = ++iLevelSeps;
			int iLevelSubItemFields = ++iLevelSeps;
	
			// The first two top fields are common to every fact type: the external number, then
			// the professional id and id type as one item group.
			arr.add(isN(fact.getNoFactExt()));
			final JoinList arrF2 = new JoinList(N[iLevelOneItems]);
			arrF2.add(isN(fact.getProf().getIdProf()));
			arrF2.add(String.valueOf(fact.getProf().getTypIdProf()));
			arr.add(arrF2.toString());
			// The third field is the fact type code. Everything after it depends on the type.
			if(fact instanceof FactFraisDepla210) {
				final FactFraisDepla210 factFraisDepla = (FactFraisDepla210) fact;
				arr.add(String .valueOf(ArrFactType.FACT_FRAIS_DEPLA.getVal()));
				
				FactFraisDepla210.LieuDepla.LieuDeparDepla lieuDeparDepla = factFraisDepla.getLieuDepla().getLieuDeparDepla();
				// Fixed order: departure geo, departure physical, arrival geo, arrival physical.
				// Each call appends its own fields to arr.
				ConvertJavaToFromArray.toArray(arr, lieuDeparDepla.getLieuDeplaGeo());
				ConvertJavaToFromArray.toArray(arr, lieuDeparDepla.getLieuDeplaPhys());
				
				FactFraisDepla210.LieuDepla.LieuArrivDepla lieuArrDepla = factFraisDepla.getLieuDepla().getLieuArrivDepla();
				ConvertJavaToFromArray.toArray(arr, lieuArrDepla.getLieuDeplaGeo());
				ConvertJavaToFromArray.toArray(arr, lieuArrDepla.getLieuDeplaPhys());
				
				XMLGregorianCalendar xcalDep = factFraisDepla.getLieuDepla().getDhDeparDepla();
				// Departure datetime is written before arrival datetime.
				ConvertJavaToFromArray.toStringDT(arr, xcalDep);
				XMLGregorianCalendar xcalArr = factFraisDepla.getLieuDepla().getDhArrivDepla();
				ConvertJavaToFromArray.toStringDT(arr, xcalArr);
				
				// Context codes of 0 are dropped. A missing or empty list writes a single "".
				if((factFraisDepla.getListeElmContx() != null) && (factFraisDepla.getListeElmContx().getElmContx().size() > 0)) {
					final JoinList arrE = new JoinList(N[iLevelOneItems]);
					final List<FactFraisDepla210.ListeElmContx.ElmContx> elmContx = factFraisDepla.getListeElmContx().getElmContx();
					for(final FactFraisDepla210.ListeElmContx.ElmContx elmContx2 : elmContx) 
						if(elmContx2.getCodElmContx() != 0)
							arrE.add(String.valueOf(elmContx2.getCodElmContx()));
					arr.add(arrE.toString());
				}
				else arr.add("");
	
				if((factFraisDepla.getListeLigneFraisForfa() != null) && (factFraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej() != null)
				&& (factFraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().size() > 0)) {
					final List<TypLigneDepla> ligneFraisSej = factFraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej();
					final JoinList arrLigFTEF = new JoinList(N[iLevelOneItems]);
					// Each line starts with its kind code and the shared fields from
					// addNoLigneDatServIdElmTypIdElmToTypLigneDepla. The kind-specific fields
					// follow, so field count differs per kind.
					for(final TypLigneDepla typLigneDepla : ligneFraisSej) {
						final JoinList arrLigFTEF2 = new JoinList(N[iLevelOneItemFields]);
						if(typLigneDepla instanceof LigneFraisSej) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_FRAIS_SEJ.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneFraisSej ligneFraisSej2 = (LigneFraisSej) typLigneDepla;
							// Stay line: stay type, amount, then its context codes with 0 dropped.
							arrLigFTEF2.add(ligneFraisSej2.getListeFraisSej().getFraisSej().getTypFraisSej());
							arrLigFTEF2.add(isN(ligneFraisSej2.getListeFraisSej().getFraisSej().getMntFrais()));
							if((ligneFraisSej2.getListeElmContx() != null) && (ligneFraisSej2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneFraisSej.ListeElmContx.ElmContx> elmContx2 = ligneFraisSej2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneFraisSej.ListeElmContx.ElmContx elmContx3 : elmContx2) 
									if(elmContx3.getCodElmContx() != 0)
										arrE.add(isN(elmContx3.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else if (typLigneDepla instanceof LigneFraisTranp) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_FRAIS_TRANSPORT.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneFraisTranp ligneFraisTranp2 = (LigneFraisTranp) typLigneDepla;
							// Transport line: mode, outbound km, the fee list (each fee holds type
							// and amount at the sub-item field level), then context codes.
							arrLigFTEF2.add(isN(ligneFraisTranp2.getCodMoyenTranpUtil()));
							arrLigFTEF2.add(isN(ligneFraisTranp2.getNbrKmAller()));
							if((ligneFraisTranp2.getListeFraisTranp() != null) && (ligneFraisTranp2.getListeFraisTranp().getFraisTranp().size() > 0)) {
								final List<LigneFraisTranp.ListeFraisTranp.FraisTranp> fraisTranp = ligneFraisTranp2.getListeFraisTranp().getFraisTranp();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp2 : fraisTranp) {
									final JoinList arrE2 = new JoinList(N[iLevelSubItemFields]);
									arrE2.add(fraisTranp2.getTypFraisTranp());
									arrE2.add(isN(fraisTranp2.getMntFrais()));
									arrE.add(arrE2.toString());
								}
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
							if((ligneFraisTranp2.getListeElmContx() != null) && (ligneFraisTranp2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneFraisTranp.ListeElmContx.ElmContx> elmContx3 = ligneFraisTranp2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneFraisTranp.ListeElmContx.ElmContx elmContx4 : elmContx3) 
									if(elmContx4.getCodElmContx() != 0)
										arrE.add(isN(elmContx4.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else if(typLigneDepla instanceof LigneForfaDepla) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_FORFA_DEPLA.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneForfaDepla ligneForfaDepla2 = (LigneForfaDepla) typLigneDepla;
							if((ligneForfaDepla2.getListeElmContx() != null) && (ligneForfaDepla2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneForfaDepla.ListeElmContx.ElmContx> elmContx2 = ligneForfaDepla2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneForfaDepla.ListeElmContx.ElmContx elmContx3 : elmContx2) 
									if(elmContx3.getCodElmContx() != 0)
										arrE.add(isN(elmContx3.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else if(typLigneDepla instanceof LigneTempsDepla) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_TEMPS_DEPLA.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneTempsDepla ligneTempsDepla2 = (LigneTempsDepla) typLigneDepla;
							// Time line: mode, the four km and hour values in getter order, then
							// context codes.
							arrLigFTEF2.add(isN(ligneTempsDepla2.getCodMoyenTranpUtil()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrKmAller().getValue()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrKmRetou().getValue()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrHreAtten().getValue()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrHreDepla().getValue()));
							if((ligneTempsDepla2.getListeElmContx() != null) && (ligneTempsDepla2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneTempsDepla.ListeElmContx.ElmContx> elmContx4 = ligneTempsDepla2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneTempsDepla.ListeElmContx.ElmContx elmContx5 : elmContx4) 
									if(elmContx5.getCodElmContx() != 0)
										arrE.add(isN(elmContx5.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else
							arrLigFTEF2.add("");
						arrLigFTEF.add(arrLigFTEF2.toString());
					}
					arr.add(arrLigFTEF.toString());
				}
				else arr.add("");
			}
			else if(fact instanceof FactServMdcalSpec210) {
				FactServMdcalSpec210 factServMdcal = (FactServMdcalSpec210) fact;
				arr.add(String .valueOf(ArrFactType.FACT_SERV_MD_CAL_SPEC.getVal()));
				
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuGeo());
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuPhys());
				
				// Specialist branch order after the type code: geo place, physical place,
				// indicator, date pair, context list, lines, persons, authorization number.
				if(factServMdcal.getIndFactAssocDr() != null)
					arr.add(isN(factServMdcal.getIndFactAssocDr().getValue()));
				else
					arr.add("");
				
				// Always exactly two date slots in one item group, with "" for each one that is
				// absent.
				final JoinList arrDates = new JoinList(N[iLevelOneItems]);
				if(factServMdcal.getDhdInterAutreMd() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdInterAutreMd().getValue());
				else
					arrDates.add("");
				if(factServMdcal.getDhdPerTravProf() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdPerTravProf().getValue());
				else
					arrDates.add("");
				arr.add(arrDates.toString());
				
				// Each fact-level context item holds its code and its linked-fact code. Unlike the
				// travel branch, codes of 0 are kept here.
				List<FactServMdcalSpec210.ListeElmContx.ElmContx> elmContx = (factServMdcal.getListeElmContx() == null ? null : factServMdcal.getListeElmContx().getElmContx());
				if((elmContx != null) && (elmContx.size() > 0)) {
					final JoinList arr1 = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalSpec210.ListeElmContx.ElmContx elmContx2 : elmContx) {
						final JoinList arr2 = new JoinList(N[iLevelOneItemFields]);
						arr2.add(isN(elmContx2.getCodElmContx()));
						if(elmContx2.getCodFactLieElmContx() != null)
							arr2.add(isN((BigInteger) elmContx2.getCodFactLieElmContx().getValue()));
						else
							arr2.add("");
						arr1.add(arr2.toString());
					}
					arr.add(arr1.toString());
				}
				else
					arr.add("");
				List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec> ligneFactServMdcalSpec = (factServMdcal.getListeLigneFactServMdcalSpec() == null ? null : factServMdcal.getListeLigneFactServMdcalSpec().getLigneFactServMdcalSpec());
				if((ligneFactServMdcalSpec != null) && (ligneFactServMdcalSpec.size() > 0)) { 
					final JoinList arrLig = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec lig : ligneFactServMdcalSpec) {
						final JoinList arr0Lig = new JoinList(N[iLevelOneItemFields]);
						arr0Lig.add(isN(lig.getNoLigneFact()));
						ConvertJavaToFromArray.toStringD(arr0Lig, lig.getDatServElmFact());
						// The end datetime is written only when a start exists. Either way the
						// line gets exactly two slots here.
						if((lig.getDhdElmFact() != null) && (lig.getDhdElmFact().getValue() != null)) {
							ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhdElmFact().getValue());
							if((lig.getDhfElmFact() != null) && (lig.getDhfElmFact().getValue() != null))
								ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhfElmFact().getValue());
							else
								arr0Lig.add("");
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
						}
						arr0Lig.add(lig.getCodRole());
						arr0Lig.add(isN(lig.getCodRefreSituSpeci()));
						
						// The location reference type comes first, then the list of referenced
						// places.
						arr0Lig.add(isN(lig.getLieuEnRefre() == null ? null : new Integer(lig.getLieuEnRefre().getTypRefreLieu())));
						List<Object> lieuRefreGeo = (lig.getLieuEnRefre() != null && lig.getLieuEnRefre().getListeLieuRefre() != null ? lig.getLieuEnRefre().getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo() : null);
						if((lieuRefreGeo != null) && (lieuRefreGeo.size() > 0)) {
							final JoinList arrLieu = new JoinList(N[iLevelSubItems]);
							for(final Object object : lieuRefreGeo) {
								final JoinList arrLieuRow = new JoinList(N[iLevelSubItemFields]);
								// Each place row is tagged "C" for physical or "N" for geo, and
								// the tag is followed by that place's fields. Any other object
								// type gives an empty row.
								if(object instanceof TypLieuRefrePhysSpec) {
									arrLieuRow.add("C");
									TypLieuRefrePhysSpec tilp = (TypLieuRefrePhysSpec) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilp);
								}
								else if(object instanceof TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo) {
									arrLieuRow.add("N");
									TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo tilg = (TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilg);
								}
								arrLieu.add(arrLieuRow.toString());
							}
							arr0Lig.add(arrLieu.toString());
						}
						else
							arr0Lig.add("");
						
						arr0Lig.add(isN(lig.getIdElmFact()));
						// A null id type is written as "1".
						arr0Lig.add(lig.getTypIdElmFact() == null ? "1" : lig.getTypIdElmFact());
						
						List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx> elmContx2 = (lig.getListeElmContx() == null ? null : lig.getListeElmContx().getElmContx());
						if((elmContx2 != null) && (elmContx2.size() > 0)) {
							final JoinList arrC = new JoinList(N[iLevelSubItems]);
							for(final FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmContx3 : elmContx2) {
								// Line-level context codes are written as-is, with 0 kept.
								arrC.add(isN(elmContx3.getCodElmContx()));
							}
							arr0Lig.add(arrC.toString());
						}
						else arr0Lig.add("");
						
						List<TypElmMesur> typElmMesur = (lig.getListeElmMesur() == null ? null : lig.getListeElmMesur().getElmMesur());
						if((typElmMesur != null) && (typElmMesur.size() > 0)) {
							final JoinList arrT = new JoinList(N[iLevelSubItems]);
							for(final TypElmMesur typElmMesur2 : typElmMesur) {
								final JoinList arrT2 = new JoinList(N[iLevelSubItemFields]);
								arrT2.add(isN(typElmMesur2.getCodElmMesur()));
								arrT2.add(isN(typElmMesur2.getValMes()));
								arrT.add(arrT2.toString());
							}
							arr0Lig.add(arrT.toString());
						}
						else arr0Lig.add("");
						
						if(lig.getMntPrcuPatnt() != null)
							arr0Lig.add(isN((BigDecimal) lig.getMntPrcuPatnt().getValue()));
						else 
							arr0Lig.add("");
						
						// A referral always takes three slots: type, known-professional group,
						// unknown-professional group.
						if(lig.getRefreAutreProf() != null) {
							arr0Lig.add(isN(lig.getRefreAutreProf().getTypRefreAutreProf()));
							final FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = lig.getRefreAutreProf().getInfoProfRefre();
							if(infoProfRefre != null) {
								// The known-professional group is written only when its id is
								// non-empty. Its last element is the consultation request
								// datetime, or "" when absent.
								if((infoProfRefre.getProfRefreConnu() != null) && StringUtils.isNotEmpty(infoProfRefre.getProfRefreConnu().getIdProf())) {
									final JoinList arrIP = new JoinList(N[iLevelSubItems]);
									arrIP.add(infoProfRefre.getProfRefreConnu().getIdProf());
									arrIP.add(isN(infoProfRefre.getProfRefreConnu().getTypIdProf()));
									if(lig.getRefreAutreProf().getDhDemCnsul() != null) {
										ConvertJavaToFromArray.toStringDT(arrIP, (XMLGregorianCalendar) lig.getRefreAutreProf().getDhDemCnsul().getValue());
									}
									else
										arrIP.add("");
									arr0Lig.add(arrIP.toString());
								}
								else
									arr0Lig.add("");
								// The unknown-professional group also ends with the consultation
								// request datetime.
								if(infoProfRefre.getProfRefreNonConnu() != null) {
									final JoinList arrI = new JoinList(N[iLevelSubItems]);
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getCodTerriProfRefre()));
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getTypPrfsnProf()));
									arrI.add(infoProfRefre.getProfRefreNonConnu().getPreProf());
									arrI.add(infoProfRefre.getProfRefreNonConnu().getNomProf());
									if(lig.getRefreAutreProf().getDhDemCnsul() != null) {
										ConvertJavaToFromArray.toStringDT(arrI, (XMLGregorianCalendar) lig.getRefreAutreProf().getDhDemCnsul().getValue());
									}
									else
										arrI.add("");
									arr0Lig.add(arrI.toString());
								}
								else
									arr0Lig.add("");
							}
							else {
								arr0Lig.add("");
								arr0Lig.add("");
							}
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
							arr0Lig.add("");
						}
						
						// Specialist lines end with this extra code field. Omni lines have no such
						// field, so Specialist lines carry one more field.
						if(lig.getCodOmim() != null)
							arr0Lig.add(((BigInteger) lig.getCodOmim().getValue()).toString());
						else
							arr0Lig.add("");
						
						arrLig.add(arr0Lig.toString());
					}
					arr.add(arrLig.toString());
				}
				else arr.add("");

				// "" is written when the person list holder is missing or the list is empty.
				if(factServMdcal.getListePersObjetFact() != null) {
					final JoinList arrPers = new JoinList(N[iLevelOneItems]);
					List<Object> pts = factServMdcal.getListePersObjetFact().getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt();
					if(pts.size() > 0) {
						for(final Object opt : pts) {
							// Each person is nine fields in fixed order: kind, identity, address,
							// representative, situation type, diagnoses, events, date list, BMI
							// value. Lists a variant does not fill stay empty but still take their
							// slot.
							final JoinList arrPers2 = new JoinList(N[iLevelOneItemFields]);
							String ptIdType = "";
							final JoinList arrIData = new JoinList(N[iLevelSubItems]);
							final JoinList arrIAData = new JoinList(N[iLevelSubItems]);
							final JoinList arrRepdn = new JoinList(N[iLevelSubItems]);
							String typSituConsi = "";
							final JoinList arrDx = new JoinList(N[iLevelSubItems]);
							final JoinList arrEvPers = new JoinList(N[iLevelSubItems]);
							final JoinList arrDatesES = new JoinList(N[iLevelSubItems]);
							String imc = "";
							if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt) opt;
								ptIdType = isN(ArrPersType.AVEC_ID.getVal());
								arrIData.add(pers.getIdPers());
								arrIData.add(isN(pers.getTypIdPers()));
								typSituConsi = isN(pers.getTypSituConsi());
								// The BMI value is filled only in the Specialist patient variants.
								// Every other variant leaves it "".
								if( pers.getValImcPatnt() != null)
									imc = isN((BigDecimal) pers.getValImcPatnt().getValue());
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								// Fills the three diagnosis-related lists at the sub-item level,
								// with fields at the sub-item field level.
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt) opt;
								ptIdType = isN(ArrPersType.SANS_ID.getVal());
								typSituConsi = isN(pers.getTypSituConsi());
								// Patient without id: last name, first name, birth date, sex,
								// birth order, then the number from getNas. Each is "" when
								// absent.
								arrIData.add(pers.getInfoPersPatnt().getNomPers());
								if(pers.getInfoPersPatnt().getPrePers() != null)
									arrIData.add((String) pers.getInfoPersPatnt().getPrePers().getValue());
								else
									arrIData.add("");
								ConvertJavaToFromArray.toStringD(arrIData, pers.getInfoPersPatnt().getDatNaissPers());
								arrIData.add(isN(pers.getInfoPersPatnt().getCodSexePers()));
								if(pers.getInfoPersPatnt().getNoOrdreNaissPers() != null)
									arrIData.add(isN((Integer)pers.getInfoPersPatnt().getNoOrdreNaissPers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getInfoPersPatnt().getNas() == null ? null : (BigInteger) pers.getInfoPersPatnt().getNas().getValue()));
								if(pers.getValImcPatnt() != null)
									imc = isN((BigDecimal) pers.getValImcPatnt().getValue());
								// The address is four slots when present: line 1, line 2, line 3,
								// postal code. When absent, the address list stays empty.
								if((pers.getAdrPersPatnt() != null) && (pers.getAdrPersPatnt().getValue() != null)) {
									final TypAdr typAdr = (TypAdr) pers.getAdrPersPatnt().getValue();
									if(StringUtils.isNotEmpty(typAdr.getAdrLigne1()))
										arrIAData.add(typAdr.getAdrLigne1());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne2() != null)
										arrIAData.add((String) typAdr.getAdrLigne2().getValue());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne3() != null)
										arrIAData.add((String) typAdr.getAdrLigne3().getValue());
									else
										arrIAData.add("");
									if(StringUtils.isNotEmpty(typAdr.getCodPostl()))
										arrIAData.add(typAdr.getCodPostl());
									else
										arrIAData.add("");
								}
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pers.getPersRepdn();
								if(persRepdn != null) {
									// The representative list starts with its kind code. If both
									// forms are set, the one with an id wins.
									if(persRepdn.getRepdnAvecIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_AVEC_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnAvecIdt().getIdPers());
										arrRepdn.add(isN(persRepdn.getRepdnAvecIdt().getTypIdPers()));
									}
									else if(persRepdn.getRepdnSansIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_SANS_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnSansIdt().getNomPers());
										arrRepdn.add(persRepdn.getRepdnSansIdt().getPrePers());
										if(persRepdn.getRepdnSansIdt().getDatNaissPers() != null)
											ConvertJavaToFromArray.toStringD(arrRepdn, (XMLGregorianCalendar) persRepdn.getRepdnSansIdt().getDatNaissPers().getValue());
										else
											arrRepdn.add("");
										if(persRepdn.getRepdnSansIdt().getCodSexePers() != null)
											arrRepdn.add(isN((Integer) persRepdn.getRepdnSansIdt().getCodSexePers().getValue()));
										else
											arrRepdn.add("");
									}
								}
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_AVEC_ID.getVal());
								// Other person with id: type, id type, id.
								arrIData.add(isN(pers.getTypPersAutre()));
								arrIData.add(isN(pers.getTypIdPersAutre()));
								arrIData.add(pers.getIdPersAutre());
							}
							else if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_SANS_ID.getVal());
								// Other person without id: last name, first name, birth date, sex,
								// then the type last. This is the reverse of the with-id variant,
								// where the type comes first.
								arrIData.add(pers.getNomPers());
								arrIData.add(pers.getPrePers());
								if((pers.getDatNaissPers() != null))
									ConvertJavaToFromArray.toStringD(arrIData, (XMLGregorianCalendar) pers.getDatNaissPers().getValue());
								else
									arrIData.add("");
								if((pers.getCodSexePers() != null))
									arrIData.add(isN((Integer) pers.getCodSexePers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getTypPersAutre()));
							}
							// The kind stays "" for a person object of an unrecognised type.
							arrPers2.add(ptIdType);
							arrPers2.add(arrIData.toString());
							arrPers2.add(arrIAData.toString());
							arrPers2.add(arrRepdn.toString());
							arrPers2.add(typSituConsi);
							arrPers2.add(arrDx.toString());
							arrPers2.add(arrEvPers.toString());
							arrPers2.add(arrDatesES.toString());
							arrPers2.add(imc);
							arrPers.add(arrPers2.toString());
						}
						arr.add(arrPers.toString());
					}
					else arr.add("");
				}
				else arr.add("");
				
				// The authorization number is the last top field.
				if(factServMdcal.getNoAutor() != null)
					arr.add((String) factServMdcal.getNoAutor().getValue());
				else
					arr.add("");
			}
			else if(fact instanceof FactServMdcalOmni210) {
				// Same layout as the Specialist branch, except that lines have no consultation
				// datetime and no trailing code field, and the BMI slot is never filled.
				FactServMdcalOmni210 factServMdcal = (FactServMdcalOmni210) fact;
				arr.add(String .valueOf(ArrFactType.FACT_SERV_MD_CAL_OMNI.getVal()));
				
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuGeo());
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuPhys());
				
				if(factServMdcal.getIndFactAssocDr() != null)
					arr.add(isN(factServMdcal.getIndFactAssocDr().getValue()));
				else
					arr.add("");
				
				final JoinList arrDates = new JoinList(N[iLevelOneItems]);
				if(factServMdcal.getDhdInterAutreMd() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdInterAutreMd().getValue());
				else
					arrDates.add("");
				if(factServMdcal.getDhdPerTravProf() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdPerTravProf().getValue());
				else
					arrDates.add("");
				arr.add(arrDates.toString());

				List<FactServMdcalOmni210.ListeElmContx.ElmContx> elmContx = (factServMdcal.getListeElmContx() == null ? null : factServMdcal.getListeElmContx().getElmContx());
				if((elmContx != null) && (elmContx.size() > 0)) {
					final JoinList arr1 = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalOmni210.ListeElmContx.ElmContx elmContx2 : elmContx) {
						final JoinList arr2 = new JoinList(N[iLevelOneItemFields]);
						arr2.add(isN(elmContx2.getCodElmContx()));
						if(elmContx2.getCodFactLieElmContx() != null)
							arr2.add(isN((BigInteger) elmContx2.getCodFactLieElmContx().getValue()));
						else
							arr2.add("");
						arr1.add(arr2.toString());
					}
					arr.add(arr1.toString());
				}
				else
					arr.add("");
				List<FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni> ligneFactServMdcalOmni = (factServMdcal.getListeLigneFactServMdcalOmni() == null ? null : factServMdcal.getListeLigneFactServMdcalOmni().getLigneFactServMdcalOmni());
				if((ligneFactServMdcalOmni != null) && (ligneFactServMdcalOmni.size() > 0)) { 
					final JoinList arrLig = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni lig : ligneFactServMdcalOmni) {
						final JoinList arr0Lig = new JoinList(N[iLevelOneItemFields]);
						arr0Lig.add(isN(lig.getNoLigneFact()));
						ConvertJavaToFromArray.toStringD(arr0Lig, lig.getDatServElmFact());
						if((lig.getDhdElmFact() != null) && (lig.getDhdElmFact().getValue() != null)) {
							ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhdElmFact().getValue());
							if((lig.getDhfElmFact() != null) && (lig.getDhfElmFact().getValue() != null))
								ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhfElmFact().getValue());
							else
								arr0Lig.add("");
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
						}
						arr0Lig.add(lig.getCodRole());
						arr0Lig.add(isN(lig.getCodRefreSituSpeci()));
						
						
						// The location reference type comes first, then the place rows tagged "C"
						// or "N" as in the Specialist branch.
						arr0Lig.add(isN(lig.getLieuEnRefre() == null ? null : new Integer(lig.getLieuEnRefre().getTypRefreLieu())));
						List<TypIdLieu> lieuRefre = (lig.getLieuEnRefre() != null && lig.getLieuEnRefre().getListeLieuRefre() != null ? lig.getLieuEnRefre().getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo() : null);
						if((lieuRefre != null) && (lieuRefre.size() > 0)) {
							final JoinList arrLieu = new JoinList(N[iLevelSubItems]);
							for(final Object object : lieuRefre) {
								final JoinList arrLieuRow = new JoinList(N[iLevelSubItemFields]);
								if(object instanceof TypLieuRefrePhysOmni) {
									arrLieuRow.add("C");
									TypLieuRefrePhysOmni tilp = (TypLieuRefrePhysOmni) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilp);
								}
								else if(object instanceof TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo) {
									arrLieuRow.add("N");
									TypLieuRefreGeoOmni tilg = (TypLieuRefreGeoOmni) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilg);
								}
								arrLieu.add(arrLieuRow.toString());
							}
							arr0Lig.add(arrLieu.toString());
						}
						else
							arr0Lig.add("");
						
						arr0Lig.add(isN(lig.getIdElmFact()));
						arr0Lig.add(lig.getTypIdElmFact() == null ? "1" : lig.getTypIdElmFact());
						
						List<FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx> elmContx2 = (lig.getListeElmContx() == null ? null : lig.getListeElmContx().getElmContx());
						if((elmContx2 != null) && (elmContx2.size() > 0)) {
							final JoinList arrC = new JoinList(N[iLevelSubItems]);
							for(final FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx elmContx3 : elmContx2) {
								arrC.add(isN(elmContx3.getCodElmContx()));
							}
							arr0Lig.add(arrC.toString());
						}
						else arr0Lig.add("");
						
						List<TypElmMesur> typElmMesur = (lig.getListeElmMesur() == null ? null : lig.getListeElmMesur().getElmMesur());
						if((typElmMesur != null) && (typElmMesur.size() > 0)) {
							final JoinList arrT = new JoinList(N[iLevelSubItems]);
							for(final TypElmMesur typElmMesur2 : typElmMesur) {
								final JoinList arrT2 = new JoinList(N[iLevelSubItemFields]);
								arrT2.add(isN(typElmMesur2.getCodElmMesur()));
								arrT2.add(isN(typElmMesur2.getValMes()));
								arrT.add(arrT2.toString());
							}
							arr0Lig.add(arrT.toString());
						}
						else arr0Lig.add("");
						
						if(lig.getMntPrcuPatnt() != null)
							arr0Lig.add(isN((BigDecimal) lig.getMntPrcuPatnt().getValue()));
						else 
							arr0Lig.add("");
						
						if(lig.getRefreAutreProf() != null) {
							arr0Lig.add(isN(lig.getRefreAutreProf().getTypRefreAutreProf()));
							final FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = lig.getRefreAutreProf().getInfoProfRefre();
							if(infoProfRefre != null) {
								// The known-professional group here holds only the id and id type.
								if((infoProfRefre.getProfRefreConnu() != null) && StringUtils.isNotEmpty(infoProfRefre.getProfRefreConnu().getIdProf())) {
									final JoinList arrIP = new JoinList(N[iLevelSubItems]);
									arrIP.add(infoProfRefre.getProfRefreConnu().getIdProf());
									arrIP.add(isN(infoProfRefre.getProfRefreConnu().getTypIdProf()));
									arr0Lig.add(arrIP.toString());
								}
								else
									arr0Lig.add("");
								// The unknown-professional group here ends after the last name,
								// with no datetime.
								if(infoProfRefre.getProfRefreNonConnu() != null) {
									final JoinList arrI = new JoinList(N[iLevelSubItems]);
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getCodTerriProfRefre()));
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getTypPrfsnProf()));
									arrI.add(infoProfRefre.getProfRefreNonConnu().getPreProf());
									arrI.add(infoProfRefre.getProfRefreNonConnu().getNomProf());
									arr0Lig.add(arrI.toString());
								}
								else
									arr0Lig.add("");
							}
							else {
								arr0Lig.add("");
								arr0Lig.add("");
							}
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
							arr0Lig.add("");
						}
						arrLig.add(arr0Lig.toString());
					}
					arr.add(arrLig.toString());
				}
				else arr.add("");

				if(factServMdcal.getListePersObjetFact() != null) {
					final JoinList arrPers = new JoinList(N[iLevelOneItems]);
					List<Object> pts = factServMdcal.getListePersObjetFact().getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt();
					if(pts.size() > 0) {
						for(final Object opt : pts) {
							// Same nine person fields as the Specialist branch. The BMI value is
							// never set in this branch, so it is always "".
							final JoinList arrPers2 = new JoinList(N[iLevelOneItemFields]);
							String ptIdType = "";
							final JoinList arrIData = new JoinList(N[iLevelSubItems]);
							final JoinList arrIAData = new JoinList(N[iLevelSubItems]);
							final JoinList arrRepdn = new JoinList(N[iLevelSubItems]);
							String typSituConsi = "";
							final JoinList arrDx = new JoinList(N[iLevelSubItems]);
							final JoinList arrEvPers = new JoinList(N[iLevelSubItems]);
							final JoinList arrDatesES = new JoinList(N[iLevelSubItems]);
							String imc = "";
							if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt) opt;
								ptIdType = isN(ArrPersType.AVEC_ID.getVal());
								arrIData.add(pers.getIdPers());
								arrIData.add(isN(pers.getTypIdPers()));
								typSituConsi = isN(pers.getTypSituConsi());
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers infoMdcalPers = pers.getInfoMdcalPers();
								// This patient variant passes its own nested medical info type
								// instead of TypInfoMdcalPers110.
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt) opt;
								ptIdType = isN(ArrPersType.SANS_ID.getVal());
								typSituConsi = isN(pers.getTypSituConsi());
								arrIData.add(pers.getInfoPersPatnt().getNomPers());
								if(pers.getInfoPersPatnt().getPrePers() != null)
									arrIData.add((String) pers.getInfoPersPatnt().getPrePers().getValue());
								else
									arrIData.add("");
								ConvertJavaToFromArray.toStringD(arrIData, pers.getInfoPersPatnt().getDatNaissPers());
								arrIData.add(isN(pers.getInfoPersPatnt().getCodSexePers()));
								if(pers.getInfoPersPatnt().getNoOrdreNaissPers() != null)
									arrIData.add(isN((Integer)pers.getInfoPersPatnt().getNoOrdreNaissPers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getInfoPersPatnt().getNas() == null ? null : (BigInteger) pers.getInfoPersPatnt().getNas().getValue()));
								if((pers.getAdrPersPatnt() != null) && (pers.getAdrPersPatnt().getValue() != null)) {
									final TypAdr typAdr = (TypAdr) pers.getAdrPersPatnt().getValue();
									if(StringUtils.isNotEmpty(typAdr.getAdrLigne1()))
										arrIAData.add(typAdr.getAdrLigne1());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne2() != null)
										arrIAData.add((String) typAdr.getAdrLigne2().getValue());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne3() != null)
										arrIAData.add((String) typAdr.getAdrLigne3().getValue());
									else
										arrIAData.add("");
									if(StringUtils.isNotEmpty(typAdr.getCodPostl()))
										arrIAData.add(typAdr.getCodPostl());
									else
										arrIAData.add("");
								}
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pers.getPersRepdn();
								if(persRepdn != null) {
									if(persRepdn.getRepdnAvecIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_AVEC_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnAvecIdt().getIdPers());
										arrRepdn.add(isN(persRepdn.getRepdnAvecIdt().getTypIdPers()));
									}
									else if(persRepdn.getRepdnSansIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_SANS_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnSansIdt().getNomPers());
										arrRepdn.add(persRepdn.getRepdnSansIdt().getPrePers());
										if(persRepdn.getRepdnSansIdt().getDatNaissPers() != null)
											ConvertJavaToFromArray.toStringD(arrRepdn, (XMLGregorianCalendar) persRepdn.getRepdnSansIdt().getDatNaissPers().getValue());
										else
											arrRepdn.add("");
										if(persRepdn.getRepdnSansIdt().getCodSexePers() != null)
											arrRepdn.add(isN((Integer) persRepdn.getRepdnSansIdt().getCodSexePers().getValue()));
										else
											arrRepdn.add("");
									}
								}
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_AVEC_ID.getVal());
								arrIData.add(isN(pers.getTypPersAutre()));
								arrIData.add(isN(pers.getTypIdPersAutre()));
								arrIData.add(pers.getIdPersAutre());
							}
							else if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_SANS_ID.getVal());
								arrIData.add(pers.getNomPers());
								arrIData.add(pers.getPrePers());
								if((pers.getDatNaissPers() != null))
									ConvertJavaToFromArray.toStringD(arrIData, (XMLGregorianCalendar) pers.getDatNaissPers().getValue());
								else
									arrIData.add("");
								if((pers.getCodSexePers() != null))
									arrIData.add(isN((Integer) pers.getCodSexePers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getTypPersAutre()));
							}
							arrPers2.add(ptIdType);
							arrPers2.add(arrIData.toString());
							arrPers2.add(arrIAData.toString());
							arrPers2.add(arrRepdn.toString());
							arrPers2.add(typSituConsi);
							arrPers2.add(arrDx.toString());
							arrPers2.add(arrEvPers.toString());
							arrPers2.add(arrDatesES.toString());
							arrPers2.add(imc);
							arrPers.add(arrPers2.toString());
						}
						arr.add(arrPers.toString());
					}
					else arr.add("");
				}
				else arr.add("");
				
				if(factServMdcal.getNoAutor() != null)
					arr.add((String) factServMdcal.getNoAutor().getValue());
				else
					arr.add("");
			}
			else {
				// Any other fact type produces just the three common fields.
				arr.add(String .valueOf(ArrFactType.TYP_FACT.getVal()));
			}
			return arr.toString();
		}

		// Rebuilds one fact of a payment request from its array-string form, split on SN[level]
		protected static DemPaimt.ListeFact fromArrayString(String arr, int level, DemPaimt.ListeFact lf, TypLogclFact log)
		{
			// Fact layout on SN[level]: [0] external fact number, [1] professional, [2] fact type
			// code, then fields that depend on the type. The spec and omni branches read up to
			// f[17], so they need at least 18 fields.
			String [] f = split( arr,SN[level]);
			// Each deeper level uses the next separator. For level 0 the fact is split on SN[0],
			// and then l3=1, l4=2, l5=3, l6=4. The deepest index used here is l6 = level+4, so
			// level must be at most 5 to stay inside SN.
			level  = level + 1;
			int l3 = level++;
			int l4 = level++;
			int l5 = level++;
			int l6 = level++;
			int l7 = level++;
			int l8 = level++;
			// The fact type code picks the concrete fact. Every branch sets lf's fact base, which
			// is then completed with the common fields after the if/else chain.
			if (parseInt(f[2]) == ArrFactType.FACT_FRAIS_DEPLA.getVal()) 
			{
				FactFraisDepla210 fraisDepla = of.createFactFraisDepla210();
				// The wrapper holds the same instance that is filled in below, so later setters on
				// fraisDepla still reach lf.
				lf.setFactBase(of.createFactFraisDepla210(fraisDepla));
				FactFraisDepla210.LieuDepla lieuDepla = of.createFactFraisDepla210LieuDepla();
				FactFraisDepla210.LieuDepla.LieuDeparDepla deplaLieuDeplaDep = of.createFactFraisDepla210LieuDeplaLieuDeparDepla();
				TypIdLieuGeoDepla typIdLieuGeoDep = getTypIdLieuGeoDepla(f[3], f[4]);
				deplaLieuDeplaDep.setLieuDeplaGeo(typIdLieuGeoDep);
				// The departure place uses its own nested physical-place type, while the arrival
				// place below uses the shared TypIdLieuPhys.
				FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep  = getTypIdLieuPhysDepla(f[5], f[6]);
				deplaLieuDeplaDep.setLieuDeplaPhys(typIdLieuPhysDep);
				lieuDepla.setLieuDeparDepla(deplaLieuDeplaDep);
				FactFraisDepla210.LieuDepla.LieuArrivDepla deplaLieuDeplaArr = of.createFactFraisDepla210LieuDeplaLieuArrivDepla();
				TypIdLieuGeoDepla typIdLieuGeoArr = getTypIdLieuGeoDepla(f[7], f[8]);
				deplaLieuDeplaArr.setLieuDeplaGeo(typIdLieuGeoArr);
				TypIdLieuPhys typIdLieuPhysArr  = getTypIdLieuPhys(f[9], f[10]);
				deplaLieuDeplaArr.setLieuDeplaPhys(typIdLieuPhysArr);
				lieuDepla.setLieuArrivDepla(deplaLieuDeplaArr);
				// Departure and arrival date-times go through getDT4XMLformat before parsing. The
				// line service dates further down are parsed as given.
				XMLGregorianCalendar calDepart = dataFactory.newXMLGregorianCalendar(getDT4XMLformat(f[11]));
				XMLGregorianCalendar calArriv = dataFactory.newXMLGregorianCalendar(getDT4XMLformat(f[12]));
				lieuDepla.setDhDeparDepla(calDepart);
				lieuDepla.setDhArrivDepla(calArriv);
				fraisDepla.setLieuDepla(lieuDepla);
				String[] elmContxs = split(f[13], SN[l3]);
				// Codes that are not greater than zero are dropped. The list is attached only if
				// at least one code is kept, so an empty context list is never set.
				if ( elmContxs.length > 0 )
				{
					FactFraisDepla210.ListeElmContx lstElmContx = of.createFactFraisDepla210ListeElmContx();
					for (String elmxx : elmContxs) {
						int iElm = parseInt(elmxx);
						if (iElm > 0)
						{
							FactFraisDepla210.ListeElmContx.ElmContx deplaListeElmContxElmContx = of.createFactFraisDepla210ListeElmContxElmContx();
							deplaListeElmContxElmContx.setCodElmContx(iElm);
							lstElmContx.getElmContx().add(deplaListeElmContxElmContx);
						}
					}
					if (lstElmContx.getElmContx().size() > 0)
						fraisDepla.setListeElmContx(lstElmContx);
				}

				String[] lstLigneFraisF = split(f[14],SN[l3]);
				if ( lstLigneFraisF.length > 0 )
				{
					FactFraisDepla210.ListeLigneFraisForfa ligneFraisF = of.createFactFraisDepla210ListeLigneFraisForfa();
					for (String lff : lstLigneFraisF) {
						// Line layout on SN[l4]: [0] line type, [1] line number, [2] service date,
						// [3] element id, [4] id type. Fields from [5] on depend on the line type.
						String[] lffs = split(lff, SN[l4]);
						TypLigneDepla typLigneDepla = null;
						if (parseInt(lffs[0]) == ArrFraisType.LIGNE_FRAIS_SEJ.getVal()) {
							LigneFraisSej ligneFraisSej = of.createLigneFraisSej();
							LigneFraisSej.ListeFraisSej listeFraisSej = of.createLigneFraisSejListeFraisSej();
							TypFraisSej typFraisSej = of.createTypFraisSej();
							typFraisSej.setTypFraisSej(lffs[5]);
							typFraisSej.setMntFrais(getBigDecimal(lffs[6]));
							listeFraisSej.setFraisSej(typFraisSej);
							ligneFraisSej.setListeFraisSej(listeFraisSej);
							String[] lstElmC = split(lffs[7], SN[l5]);
							// The first-element check stops a split that yields one empty string
							// from producing an empty context list.
							if ((lstElmC.length > 0) && (!lstElmC[0].isEmpty())) {
								LigneFraisSej.ListeElmContx lstElmContx = of.createLigneFraisSejListeElmContx();
								for (String elm : lstElmC) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneFraisSej.ListeElmContx.ElmContx elmContx = of.createLigneFraisSejListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneFraisSej.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneFraisSej;
						} else if (parseInt(lffs[0]) == ArrFraisType.LIGNE_FRAIS_TRANSPORT.getVal()) {
							LigneFraisTranp ligneFraisTranp = of.createLigneFraisTranp();
							ligneFraisTranp.setCodMoyenTranpUtil(parseInt(lffs[5]));
							// The outbound distance is optional. When it is present it must be an
							// integer, or Integer.valueOf throws NumberFormatException.
							if (lffs[6].length() > 0)
								ligneFraisTranp.setNbrKmAller(of.createLigneFraisTranpNbrKmAller(Integer.valueOf(lffs[6])));
							String fraisTranps[] = ConvertJavaToFromArray.split(lffs[7], SN[l5]);
							LigneFraisTranp.ListeFraisTranp lstFraisTranp = of.createLigneFraisTranpListeFraisTranp();
							for (String ftps : fraisTranps) {
								String[] ftpss = ConvertJavaToFromArray.split(ftps, SN[l6]);
								LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp = of.createLigneFraisTranpListeFraisTranpFraisTranp();
								// A transport cost entry is kept only when its type is non-empty.
								// The amount is optional and is read only when a second sub-field
								// exists.
								if (ftpss[0].length() > 0 )
									fraisTranp.setTypFraisTranp(ftpss[0]);
								if (ftpss.length > 1)
									fraisTranp.setMntFrais(getBigDecimal(ftpss[1]));
								if (fraisTranp.getTypFraisTranp() != null)
									lstFraisTranp.getFraisTranp().add(fraisTranp);
							}
							// The transport cost list is attached even when no entry was kept.
							ligneFraisTranp.setListeFraisTranp(lstFraisTranp);
							String[] lstElmC = split(lffs[8], SN[l5]);
							if ((lstElmC.length > 0) && (!lstElmC[0].isEmpty()))
							{
								LigneFraisTranp.ListeElmContx lstElmContx = of.createLigneFraisTranpListeElmContx();
								for (String elm : lstElmC) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneFraisTranp.ListeElmContx.ElmContx elmContx = of.createLigneFraisTranpListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneFraisTranp.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneFraisTranp;
						} else if (parseInt(lffs[0]) == ArrFraisType.LIGNE_FORFA_DEPLA.getVal()) {
							LigneForfaDepla ligneForfaDepla = of.createLigneForfaDepla();
							if (!lffs[5].isEmpty())
							{
								String[] lstListeElmContx = split(lffs[5], SN[l5]);
								LigneForfaDepla.ListeElmContx lstElmContx = of.createLigneForfaDeplaListeElmContx();
								for (String elm : lstListeElmContx) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneForfaDepla.ListeElmContx.ElmContx elmContx = of.createLigneForfaDeplaListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneForfaDepla.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneForfaDepla;
						} else if (parseInt(lffs[0]) == ArrFraisType.LIGNE_TEMPS_DEPLA.getVal()) {
							LigneTempsDepla ligneTempsDepla = of.createLigneTempsDepla();
							ligneTempsDepla.setCodMoyenTranpUtil(parseInt(lffs[5]));
							ligneTempsDepla.setNbrKmAller(of.createLigneTempsDeplaNbrKmAller(getInt(lffs[6])));
							ligneTempsDepla.setNbrKmRetou(of.createLigneTempsDeplaNbrKmRetou(getInt(lffs[7])));
							ligneTempsDepla.setNbrHreAtten(of.createLigneTempsDeplaNbrHreAtten(getBigDecimal(lffs[8])));
							ligneTempsDepla.setNbrHreDepla(of.createLigneTempsDeplaNbrHreDepla(getBigDecimal(lffs[9])));
							String[] lstListeElmContx = split(lffs[10], SN[l5]);
							if ((lstListeElmContx.length > 0) && (!lstListeElmContx[0].isEmpty()))
							{
								LigneTempsDepla.ListeElmContx lstElmContx = of.createLigneTempsDeplaListeElmContx();
								for (String elm : lstListeElmContx) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneTempsDepla.ListeElmContx.ElmContx elmContx = of.createLigneTempsDeplaListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneTempsDepla.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneTempsDepla;
						}
						// A line type code matching none of the four kinds leaves typLigneDepla
						// null, and that line is skipped without error.
						if (typLigneDepla != null)
						{
							typLigneDepla.setNoLigneFact(parseInt(lffs[1]));
							// The service date is parsed without getDT4XMLformat, so it must
							// already be a valid XML date, or newXMLGregorianCalendar throws
							// IllegalArgumentException.
							typLigneDepla.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lffs[2]));
							typLigneDepla.setIdElmFact(getBigInt(lffs[3]));
							typLigneDepla.setTypIdElmFact(lffs[4]);
							ligneFraisF.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(typLigneDepla);
						}
					}
					// The flat-rate line list is attached even if every line was skipped.
					fraisDepla.setListeLigneFraisForfa(ligneFraisF);
				}
			}
			else if (parseInt(f[2]) == ArrFactType.FACT_SERV_MD_CAL_SPEC.getVal()) 
			{
				FactServMdcalSpec210 servMdcalSpec = of.createFactServMdcalSpec210();
				lf.setFactBase(of.createFactServMdcalSpec210(servMdcalSpec));
				FactServMdcalSpec210.LieuConsi lieuConsi = of.createFactServMdcalSpec210LieuConsi();
				// Casting to the spec type depends on getTypIdLieuGeo returning a TypLieuGeoSpec
				// for Entente.SPEC. Any other result throws ClassCastException.
				TypIdLieuGeo typIdLieuGeoDep = getTypIdLieuGeo(Entente.SPEC, f[3], f[4], f[5], f[6]);
				lieuConsi.setLieuGeo((TypLieuGeoSpec) typIdLieuGeoDep);
				TypIdLieuPhys typIdLieuPhysDep  = getTypIdLieuPhys(Entente.SPEC, f[7], f[8], f[9], f[10], f[11]);
				lieuConsi.setLieuPhys((TypLieuPhysSpec) typIdLieuPhysDep);
				servMdcalSpec.setLieuConsi(lieuConsi);
				if (!f[12].isEmpty())
				{
					Boolean indFactAssocDr = getBooleanInteger(f[12]);
					servMdcalSpec.setIndFactAssocDr(of.createFactServMdcalSpec210IndFactAssocDr(indFactAssocDr));
				}

				// f[13] holds two date-times joined by SN[l3]. Each is optional, but the split
				// must still yield at least two elements, or dhdParts[1] goes out of bounds.
				String[] dhdParts = split(f[13], SN[l3]);
				if (dhdParts[0].length() > 0) {
					servMdcalSpec.setDhdInterAutreMd(of.createFactServMdcalSpec210DhdInterAutreMd(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[0]))));
				}
				if (dhdParts[1].length() > 0) {
					servMdcalSpec.setDhdPerTravProf(of.createFactServMdcalSpec210DhdPerTravProf(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[1]))));
				}
				FactServMdcalSpec210.ListeElmContx lstElmContx = of.createFactServMdcalSpec210ListeElmContx();
				// Each context entry is code^linked-fact on SN[l4]. The linked fact number is
				// optional, and when present it must be all digits for new BigInteger.
				String[] elmfs = split(f[14], ConvertJavaToFromArray.SN[l3]);
				for (String elm : elmfs) {
					if (!elm.isEmpty())
					{
						String [] el = split( elm, ConvertJavaToFromArray.SN[l4]);
						FactServMdcalSpec210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalSpec210ListeElmContxElmContx();
						listeElmContxElmContx.setCodElmContx(parseInt(el[0]));
						if (!el[1].isEmpty()) 
							listeElmContxElmContx.setCodFactLieElmContx(of.createFactServMdcalSpec210ListeElmContxElmContxCodFactLieElmContx(new BigInteger(el[1])));
						lstElmContx.getElmContx().add(listeElmContxElmContx);
					}
				}
				servMdcalSpec.setListeElmContx(lstElmContx);
				FactServMdcalSpec210.ListeLigneFactServMdcalSpec ligneLst = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();

				String[] lignes = split(f[15], ConvertJavaToFromArray.SN[l3]);
				for (String ligne : lignes) {
					if (!ligne.isEmpty())
					{
						// Spec line layout on SN[l4]: [0] number, [1] service date, [2]/[3]
						// start/end date-time, [4] role, [5] special situation, [6] reference
						// place type, [7] reference places, [8] element id, [9] id type, [10]
						// contexts, [11] measures, [12] patient amount, [13] referral type, [14]
						// known professional, [15] unknown professional, [16] optional code.
						String lig[] = split(ligne,SN[l4]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec ligneFact = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
						ligneFact.setNoLigneFact(parseInt(lig[0]));
						ligneFact.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lig[1]));
						// The end date-time is read only when a start date-time is present, so an
						// end without a start is ignored.
						if (lig[2].length() > 0) {
							ligneFact.setDhdElmFact( of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[2]))));
							if (lig[3].length() > 0) {
								ligneFact.setDhfElmFact( of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[3]))));
							}
						}
						ligneFact.setCodRole(lig[4]);
						if (getInt(lig[5]) != null) 
							ligneFact.setCodRefreSituSpeci(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodRefreSituSpeci(getInt(lig[5])));
						TypLieuRefreSpec lieuRefSpec = of.createTypLieuRefreSpec();
						Integer typeRefreLieu = getInt(lig[6]);
						if (typeRefreLieu != null) 
							lieuRefSpec.setTypRefreLieu(typeRefreLieu);
						String[] lieuRefs =  split(lig[7],SN[l5]);
						TypLieuRefreSpec.ListeLieuRefre listLieuRefre = of.createTypLieuRefreSpecListeLieuRefre();
						for (String lieuRefI : lieuRefs) {
							if (!lieuRefI.isEmpty()) {
								Object lieu = null;
								// In the isVer102 form each reference is a tag plus two values,
								// and the break keeps only the first recognized reference.
								// Otherwise every recognized reference is kept: "C" takes five
								// values and "N" takes four.
								if (isVer102(log)) {
									// C first char - type phys 2nd value
									// N first char - type geo unknwn 2nd value
									String[] lx = split(lieuRefI, SN[l6]);
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuPhys(lx[1], lx[2]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypLieuRefreGeoSpec(lx[1], lx[2]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
										break;
									}
								} else {
									// C phys - 2-6 values
									// N geo - 2 - 4 values
									String[] lx = split(lieuRefI, SN[l6]);
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuRefrePhys(Entente.SPEC, lx[1], lx[2], lx[3], lx[4], lx[5]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypIdLieuRefreGeo(Entente.SPEC, lx[1], lx[2], lx[3], lx[4]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
									}
								}
							}
						}
						// The reference place type from lig[6] is attached only together with at
						// least one place, so a type without places is dropped.
						if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0)
						{
							lieuRefSpec.setListeLieuRefre(listLieuRefre);
							ligneFact.setLieuEnRefre(lieuRefSpec);
						}
						// The element id is mandatory. new BigInteger throws NumberFormatException
						// on an empty or non-numeric value.
						ligneFact.setIdElmFact(new BigInteger(lig[8]));
						ligneFact.setTypIdElmFact(lig[9]);
						String[] elmls = split(lig[10], ConvertJavaToFromArray.SN[l5]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx listLigneElmContx = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx();
						for (String el : elmls) {
							if (!el.isEmpty())
							{
								FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmContxElmContx = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
								elmContxElmContx.setCodElmContx(parseInt(el));
								listLigneElmContx.getElmContx().add(elmContxElmContx);
							}
						}
						if (listLigneElmContx.getElmContx().size() > 0)
							ligneFact.setListeElmContx(listLigneElmContx);
						String[] elmesures = split(lig[11], SN[l5]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur listLigneElMesureContx = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur();
						for (String els : elmesures) {
							if (!els.isEmpty()) {
								String[] el = split(els,SN[l6]);
								TypElmMesur typElmMesure = of.createTypElmMesur();
								typElmMesure.setCodElmMesur(parseInt(el[0]));
								typElmMesure.setValMes(getBigDecimal(el[1]));
								listLigneElMesureContx.getElmMesur().add(typElmMesure);
							}
						}
						// Unlike the contexts, the measure list is attached even when empty.
						ligneFact.setListeElmMesur(listLigneElMesureContx);
						if (isDec(lig[12])) {
							ligneFact.setMntPrcuPatnt(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecMntPrcuPatnt(getBigDecimal(lig[12])));
						}
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProf();
						if (isInt(lig[13])) {
							refreAutreProf.setTypRefreAutreProf(parseInt(lig[13]));
						}
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = null;
						String[] profRefre = split(lig[14], SN[l5]);
						// A known professional needs a non-empty first field. The consultation
						// date is taken only when it is exactly 16 characters long, and other
						// lengths are ignored.
						if ((profRefre.length >= 2) && (StringUtils.isNotEmpty(profRefre[0])))
						{
							infoProfRefre = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre();
							infoProfRefre.setProfRefreConnu(getTypProf(profRefre[0], profRefre[1]));
							refreAutreProf.setInfoProfRefre(infoProfRefre);
							if ((profRefre.length >= 3) && (profRefre[2].length() == 16))
								refreAutreProf.setDhDemCnsul(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(profRefre[2]))));
							ligneFact.setRefreAutreProf(refreAutreProf);
						}
						// infoProfRefre still being null means no known professional was found.
						// Only then is the unknown-professional field tried, so a known
						// professional always wins.
						if (infoProfRefre == null)
						{
							String[] efreNonConnu = split(lig[15], SN[l5]);
							// An unknown professional needs at least four fields, with [2] and [3]
							// non-empty. The names in [0] and [1] may be empty.
							if ((efreNonConnu.length >= 4) && (StringUtils.isNotEmpty(efreNonConnu[2])) && (StringUtils.isNotEmpty(efreNonConnu[3])))
							{
									// 0= nom ; 1= prenom ; 2= codifixe ;  3 = codregionconsul ; 4 = dhdemconsul 
								infoProfRefre = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre();
								infoProfRefre.setProfRefreNonConnu(getTypProfNonConnu(efreNonConnu[0], efreNonConnu[1], efreNonConnu[2], efreNonConnu[3]));
								refreAutreProf.setInfoProfRefre(infoProfRefre);
								if ((efreNonConnu.length >= 5) && (efreNonConnu[4].length() == 16))
									refreAutreProf.setDhDemCnsul(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(efreNonConnu[4]))));
								ligneFact.setRefreAutreProf(refreAutreProf);
							}
						}
						// The seventeenth field is optional, so lines written with only 16 fields
						// still parse.
						if ((lig.length >= 17) && (StringUtils.isNotEmpty(lig[16])))
						{
							ligneFact.setCodOmim(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim(new BigInteger(lig[16])));
						}

						ligneLst.getLigneFactServMdcalSpec().add(ligneFact);						
					}
				}
				// The line list is attached only when it has at least one line.
				if (!ligneLst.getLigneFactServMdcalSpec().isEmpty())
					servMdcalSpec.setListeLigneFactServMdcalSpec(ligneLst);
				String [] persObjectFacts = split(f[16],SN[l3]);
				FactServMdcalSpec210.ListePersObjetFact listePersObjetFact = of.createFactServMdcalSpec210ListePersObjetFact();
			 	for (String persObjectFact : persObjectFacts) {
					if (!persObjectFact.isEmpty()) {
						String[] pofs = split(persObjectFact,SN[l4]);
						Object pof = null;
						String imc = null;
						// A person entry has eight fields plus an optional ninth. imc is passed
						// only when there are exactly nine fields and is null otherwise.
						if (pofs.length == 9)
							imc = pofs[8];
						// Fields [1]-[3] and [5]-[7] are already split on SN[l5] here, and
						// getPersPatn receives l5 as its level.
						pof = getPersPatn(l5, Entente.SPEC, parseInt(pofs[0]),
								split(pofs[1],SN[l5]), split(pofs[2],SN[l5]),
								split(pofs[3],SN[l5]),pofs[4],
								split(pofs[5],SN[l5]), split(pofs[6],SN[l5]),
								split(pofs[7],SN[l5]), imc);
						// Entries for which getPersPatn returns null are left out of the list.
						if (pof != null) {
							listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(pof);
						}
					}
							
				}
				servMdcalSpec.setListePersObjetFact(listePersObjetFact );
				// The authorization number is set only when non-empty, so an empty field leaves
				// the element absent.
				if (!f[17].isEmpty())
					servMdcalSpec.setNoAutor(of.createFactServMdcalSpec210NoAutor(f[17]));
				
			}
			else if (parseInt(f[2]) == ArrFactType.FACT_SERV_MD_CAL_OMNI.getVal()) 
			{
				FactServMdcalOmni210 servMdcalOmni = of.createFactServMdcalOmni210();
				lf.setFactBase(of.createFactServMdcalOmni210(servMdcalOmni));
				FactServMdcalOmni210.LieuConsi lieuConsi = of.createFactServMdcalOmni210LieuConsi();
				// Casting to the omni type depends on getTypIdLieuGeo and getTypIdLieuPhys
				// returning omni subtypes for Entente.OMNI.
				TypIdLieuGeo typIdLieuGeoDep = getTypIdLieuGeo(Entente.OMNI, f[3], f[4], f[5], f[6]);
				lieuConsi.setLieuGeo((TypLieuGeoOmni) typIdLieuGeoDep);
				TypIdLieuPhys typIdLieuPhysDep  = getTypIdLieuPhys(Entente.OMNI, f[7], f[8], f[9], f[10], f[11]);
				lieuConsi.setLieuPhys((TypLieuPhysOmni) typIdLieuPhysDep);
				servMdcalOmni.setLieuConsi(lieuConsi);
				if (!f[12].isEmpty())
				{
					Boolean indFactAssocDr = getBooleanInteger(f[12]);
					servMdcalOmni.setIndFactAssocDr(of.createFactServMdcalOmni210IndFactAssocDr(indFactAssocDr));
				}
				String[] dhdParts = split(f[13],SN[l3]);
				if (dhdParts[0].length() > 0) {
					servMdcalOmni.setDhdInterAutreMd( of.createFactServMdcalOmni210DhdInterAutreMd(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[0]))));
				}
				if (dhdParts[1].length() > 0) {
					servMdcalOmni.setDhdPerTravProf( of.createFactServMdcalOmni210DhdPerTravProf(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[1]))));
				}

				FactServMdcalOmni210.ListeElmContx lstElmContx = of.createFactServMdcalOmni210ListeElmContx();
				String[] elmfs = split(f[14],SN[l3]);
				for (String elm : elmfs) {
					if (!elm.isEmpty())
					{
						String [] el = split( elm, SN[l4]);
						FactServMdcalOmni210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalOmni210ListeElmContxElmContx();
						listeElmContxElmContx.setCodElmContx(parseInt(el[0]));
						if (!el[1].isEmpty()) 
							listeElmContxElmContx.setCodFactLieElmContx(of.createFactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx(new BigInteger(el[1])));
						lstElmContx.getElmContx().add(listeElmContxElmContx);
					}
				}
				servMdcalOmni.setListeElmContx(lstElmContx);
				
				FactServMdcalOmni210.ListeLigneFactServMdcalOmni ligneLst = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmni();
				
				String[] lignes = split(f[15],SN[l3]);
				for (String ligne : lignes) {
					if (!ligne.isEmpty())
					{
						String lig[] = split(ligne, ConvertJavaToFromArray.SN[l4]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni ligneFact = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmni();
						ligneFact.setNoLigneFact(parseInt(lig[0]));
						ligneFact.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lig[1]));
						if (lig[2].length() > 0) {
							ligneFact.setDhdElmFact( of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[2]))));
							if (lig[3].length() > 0) {
								ligneFact.setDhfElmFact( of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[3]))));
							}
						}
						ligneFact.setCodRole(lig[4]);
						ligneFact.setCodRefreSituSpeci(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci(getInt(lig[5])));
						TypLieuRefreOmni lieuRefOmni = of.createTypLieuRefreOmni();
						Integer typeRefreLieu = getInt(lig[6]);
						if (typeRefreLieu != null) 
							lieuRefOmni.setTypRefreLieu(typeRefreLieu);
						String[] lieuRefs =  split(lig[7],SN[l5]);
						TypLieuRefreOmni.ListeLieuRefre listLieuRefre = of.createTypLieuRefreOmniListeLieuRefre();
						for (String lieuRefI : lieuRefs) {
							if (!lieuRefI.isEmpty()) {
								String[] lx = split(lieuRefI, SN[l6]);
								TypIdLieu lieu = null;
								// This is the same reference-place rule as the spec branch, except
								// that results are typed TypIdLieu.
								if (isVer102(log)) {
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuPhys(lx[1], lx[2]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypLieuRefreGeoOmni(lx[1], lx[2]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
										break;
									}
								} else {
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuRefrePhys(Entente.OMNI, lx[1], lx[2], lx[3], lx[4], lx[5]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypIdLieuRefreGeo(Entente.OMNI, lx[1], lx[2], lx[3], lx[4]);
									}
									if (lieu != null)
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
								}
							}
						}

						if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0)
						{
							lieuRefOmni.setListeLieuRefre(listLieuRefre);
							ligneFact.setLieuEnRefre(lieuRefOmni);
						}
						ligneFact.setIdElmFact(new BigInteger(lig[8]));
						ligneFact.setTypIdElmFact(lig[9]);
						String elmls[] = split(lig[10], ConvertJavaToFromArray.SN[l5]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx listLigneElmContx = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContx();
						for (String el : elmls) {
							if (!el.isEmpty())
							{
								FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx elmContxElmContx = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx();
								elmContxElmContx.setCodElmContx(parseInt(el));
								listLigneElmContx.getElmContx().add(elmContxElmContx);
							}
						}
						if (listLigneElmContx.getElmContx().size() > 0)
							ligneFact.setListeElmContx(listLigneElmContx);
						String[] elmesures = split(lig[11], SN[l5]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur listLigneElMesureContx = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmMesur();
						for (String els : elmesures) {
							if (!els.isEmpty()) {
								String[] el = split(els,SN[l6]);
								TypElmMesur typElmMesure = of.createTypElmMesur();
								typElmMesure.setCodElmMesur(parseInt(el[0]));
								typElmMesure.setValMes(getBigDecimal(el[1]));
								listLigneElMesureContx.getElmMesur().add(typElmMesure);
							}
						}
						ligneFact.setListeElmMesur(listLigneElMesureContx);

						if (isDec(lig[12]))
						{
							ligneFact.setMntPrcuPatnt(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt(getBigDecimal(lig[12])));
						}
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf refreAutreProf = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProf();
						if (isInt(lig[13]))
						{
							refreAutreProf.setTypRefreAutreProf(parseInt(lig[13]));
						}
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = null;
						String profRefre[] = split( lig[14], SN[l5]); 
						// The omni form requires exactly two fields for a known professional and
						// exactly four for an unknown one, with no consultation date. Extra fields
						// cause the referral to be skipped.
						if ((profRefre.length == 2) && (StringUtils.isNotEmpty(profRefre[0])))
						{
							infoProfRefre = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre();
							infoProfRefre.setProfRefreConnu(getTypProf(profRefre[0], profRefre[1]));
							refreAutreProf.setInfoProfRefre(infoProfRefre);
							ligneFact.setRefreAutreProf(refreAutreProf);
						}
						if (infoProfRefre == null)
						{
							String efreNonConnu[] = split(lig[15], SN[l5]);
							if ((efreNonConnu.length == 4) && (StringUtils.isNotEmpty(efreNonConnu[2])) && (StringUtils.isNotEmpty(efreNonConnu[3])))
							{
									// 0= nom ; 1= prenom ; 2= codifixe ;  3 = codregionconsul
								infoProfRefre = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre();
								infoProfRefre.setProfRefreNonConnu(getTypProfNonConnu(efreNonConnu[0], efreNonConnu[1], efreNonConnu[2], efreNonConnu[3]));
								refreAutreProf.setInfoProfRefre(infoProfRefre);
								ligneFact.setRefreAutreProf(refreAutreProf);
							}
						}

						ligneLst.getLigneFactServMdcalOmni().add(ligneFact);
					}
				}
				if (!ligneLst.getLigneFactServMdcalOmni().isEmpty())
					servMdcalOmni.setListeLigneFactServMdcalOmni(ligneLst);
				String [] persObjectFacts = split(f[16],SN[l3]);
				FactServMdcalOmni210.ListePersObjetFact listePersObjetFact = of.createFactServMdcalOmni210ListePersObjetFact();
				for (String persObjectFact : persObjectFacts) {
					if (!persObjectFact.isEmpty()) {
						String[] pofs = split(persObjectFact,SN[l4]);
						Object pof = null;
						String imc = null;
						if (pofs.length == 9)
							imc = pofs[8];
						pof = getPersPatn(l5, Entente.OMNI, parseInt(pofs[0]),
								split(pofs[1],SN[l5]), split(pofs[2],SN[l5]),
								split(pofs[3],SN[l5]),pofs[4],
								split(pofs[5],SN[l5]), split(pofs[6],SN[l5]),
								split(pofs[7],SN[l5]), imc);
						if (pof != null) {
							listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(pof);
						}
					}

				}
				servMdcalOmni.setListePersObjetFact(listePersObjetFact );
				if (!f[17].isEmpty())
					servMdcalOmni.setNoAutor(of.createFactServMdcalOmni210NoAutor(f[17]));

			}
			else
			{
				// An unrecognized fact type yields a bare TypFact that carries only the common
				// fields set below.
				TypFact tf = of.createTypFact();
				lf.setFactBase(of.createFactBase(tf));
			}
			// This cast requires every branch above to store a TypFact or one of its subtypes as
			// the fact base.
			TypFact factBase = (TypFact) lf.getFactBase().getValue();
			factBase.setNoFactExt(f[0]);
			// f[1] holds two professional parts joined by SN[l3]. The split must yield at least
			// two elements.
			String[] p = split(f[1], SN[l3]);
			TypProf prof = getTypProf(p[0], p[1]);
			factBase.setProf(prof);
			return lf;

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

	/*
	 * Converts RAMQ billing request objects (cancellation, modification and received-payment requests)
	 * to and from flat delimited strings, and rebuilds them from those strings. Each nested converter
	 * writes a record whose first two fields are the request type code and the converter's version,
	 * followed by the request's own fields. Each nested object is joined with the separator for its
	 * nesting depth, taken from N, and split back with the matching entry of SN. Shared helpers such
	 * as split, isN, parseInt and JoinList live in the enclosing class. The static factory field must
	 * be assigned before any fromArrayString call, since every parser creates its objects through it.
	 */
	public static class ConvertDemAnnu {
		public static final int version = 1;

		/**
		 * Fills the caller's DemAnnu from a level-0 record. It skips parts 0 and 1 (type code and
		 * version) and reads from part 2 onward, in the same order that toArrayString writes.
		 */
		public static DemAnnu fromArrayString(String demString, DemAnnu dem)
		{
			String[] parts = split(demString, SN[0]);
			dem.setNoDemExt(parts[2]);
			dem.setLogclFact(ConvertJavaToFromArray.fromArrayString(parts[3], 1, of.createTypLogclFact()));
			dem.setExpedDifrnDemdr(ConvertJavaToFromArray.fromArrayString(parts[4], 1, of.createTypDemExpedDifrnDemdr()));
			dem.setDemdr(ConvertJavaToFromArray.fromArrayString(parts[5], 1, new TypDem.Demdr()));
			// Gets null when no invoice identifier in the list carries a value, so an empty list
			// is stored as absent rather than as an empty element.
			dem.setListeFactAAnnu(ListeFactAAnnuFromArrayString(parts[6], 1));
			
			return dem;
		}
		
		/**
		 * Produces the layout that fromArrayString expects: type code, version, request number,
		 * three level-1 sub-objects, then the invoice list, all joined at level 0.
		 */
		public static String toArrayString(DemAnnu dem)
		{
			JoinList root = new JoinList(N[0]);
			
			root.add(String.valueOf(ArrDemType.DEM_ANNU.getVal()));
			root.add(String.valueOf(version));
			root.add(dem.getNoDemExt());
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getLogclFact()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getExpedDifrnDemdr()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getDemdr()));
			root.add(toArrayString(1, dem.getListeFactAAnnu()));
			
			return root.toString();
		}
	
		
		/**
		 * Each IdFactRamq becomes a two-field item at level+1, and the items are joined at level.
		 * The token is written as an empty string when absent so that the invoice number and the
		 * token always keep positions 0 and 1.
		 */
		private static String toArrayString(int level, DemAnnu.ListeFactAAnnu d)
		{
			JoinList list = new JoinList(N[level]);
			List<IdFactRamq> factRamq = d.getIdFactRamq();
			for (IdFactRamq idFactRamq : factRamq)
			{
				JoinList item = new JoinList(N[level+1]);
				item.add(idFactRamq.getNoFactRamq().toString());
				if (idFactRamq.getJetonComm() == null)
				{
					item.add("");
				}
				else
				{
					item.add(idFactRamq.getJetonComm().toString());
				}

				list.add(item.toString());
			}			
			return list.toString();
		}
	
	
		/**
		 * Item "123" followed by an empty token yields NoFactRamq 123 with no token. An item whose
		 * two fields are both empty is dropped. If every item is dropped, null is returned instead
		 * of the empty result.
		 */
		private static DemAnnu.ListeFactAAnnu ListeFactAAnnuFromArrayString(String arr, int level)
		{
			DemAnnu.ListeFactAAnnu result = of.createDemAnnuListeFactAAnnu();
			String[] parts = split(arr, SN[level]);
			
			boolean added = false;
			for (String item : parts)
			{
				IdFactRamq idFactRamq = of.createIdFactRamq();
				String[] fields = split(item, SN[level+1]);
				boolean hasValue = false;
				if (fields[0].length() > 0)
				{
					// Non-numeric text makes the BigInteger constructor throw
					// NumberFormatException, and that error reaches the caller.
					idFactRamq.setNoFactRamq(new BigInteger(fields[0]));
					hasValue = true;	
				}
				if (fields.length > 1 && fields[1].length() > 0)
				{
					idFactRamq.setJetonComm(new BigInteger(fields[1]));
					hasValue = true;	
				}
				
				if (hasValue)
				{
					result.getIdFactRamq().add(idFactRamq);
					added = true;
				}
				
			}
			
			return added ? result : null;			
		}		
	}

	public static class ConvertDemModif {
		public static final int version = 1;

		/**
		 * Part 7 holds the invoice to modify. It is parsed only when non-empty, which matches the
		 * empty string that toArrayString writes for a null FactAModif.
		 */
		public static DemModif fromArrayString(String demString, DemModif dem)
		{
			String[] parts = split(demString, SN[0]);
			dem.setNoDemExt(parts[2]);
			dem.setLogclFact(ConvertJavaToFromArray.fromArrayString(parts[3], 1, of.createTypLogclFact()));
			dem.setExpedDifrnDemdr(ConvertJavaToFromArray.fromArrayString(parts[4], 1, of.createTypDemExpedDifrnDemdr()));
			dem.setDemdr(ConvertJavaToFromArray.fromArrayString(parts[5], 1, of.createTypDemDemdr()));
			dem.setIdFactRamq(fromArrayString(parts[6], of.createIdFactRamq()));
			if (parts[7].length() > 0)
			{
				// The software info that was already parsed is passed in so that ConvertDemPaimt
				// can use it while parsing the invoice.
				dem.setFactAModif(fromArrayString(parts[7], 1, of.createDemModifFactAModif(), dem.getLogclFact()));
			}

			return dem;
		}
		
		public static String toArrayString(DemModif dem)
		{
			JoinList root = new JoinList(N[0]);
			
			root.add(String.valueOf(ArrDemType.DEM_ANNU.getVal()));
			root.add(String.valueOf(version));
			root.add(dem.getNoDemExt());
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getLogclFact()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getExpedDifrnDemdr()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getDemdr()));
			root.add(toArrayString(dem.getIdFactRamq()));
			root.add(toArrayString(dem.getFactAModif()));
			
			return root.toString();			
		}
	
		/**
		 * Writes only the invoice base through ConvertDemPaimt at level 1. A null FactAModif
		 * becomes an empty field.
		 */
		private static String toArrayString(DemModif.FactAModif factAModif)
		{
			if (factAModif != null)
			{
				DemPaimt.ListeFact listeFact = of.createDemPaimtListeFact();
				listeFact.setFactBase(factAModif.getFactBase());
				return ConvertDemPaimt.toArrayString(1, (TypFact)factAModif.getFactBase().getValue());
			}
			return "";
		}

		/**
		 * Parses through ConvertDemPaimt into a temporary ListeFact and copies only its FactBase.
		 * If the parse yields no base, factAModif is returned unchanged.
		 */
		private static DemModif.FactAModif fromArrayString(String arr, int level, DemModif.FactAModif factAModif, TypLogclFact log)
		{
			DemPaimt.ListeFact lstFact = ConvertDemPaimt.fromArrayString(arr, level, of.createDemPaimtListeFact(), log);
			
			if (lstFact.getFactBase() != null)
			{
				factAModif.setFactBase(lstFact.getFactBase());
			}
			return factAModif;
		}
		
		/**
		 * Joins at level 1 with a fixed two-field layout: invoice number, then the token or an
		 * empty string.
		 */
		private static String toArrayString(IdFactRamq idFactRamq)
		{
			JoinList list = new JoinList(N[1]);
			list.add(ConvertJavaToFromArray.isN(idFactRamq.getNoFactRamq()));
			if (idFactRamq.getJetonComm() != null )
				list.add(ConvertJavaToFromArray.isN(idFactRamq.getJetonComm()));
			else
				list.add("");

			return list.toString();
		}

		/**
		 * Reverses the level-1 layout. It returns null when both fields are empty, so the request
		 * ends up with no identifier instead of an empty one.
		 */
		protected static IdFactRamq fromArrayString(String arr, IdFactRamq idFactRamq)
		{
			String[] parts = split(arr, SN[1]);
			
			boolean added = false;
			if (parts[0].length() > 0)
			{
				idFactRamq.setNoFactRamq(new BigInteger(parts[0]));
				added = true;
			}				
			if (parts[1].length() > 0)
			{
				idFactRamq.setJetonComm(new BigInteger(parts[1]));
				added = true;
			}				
			
			return added ? idFactRamq : null;			
		}
	
	}

	public static class ConvertDemPaimtRecev {
		public static final int version = 1;

		/**
		 * Part 3 is the reception status, part 4 the received-invoice list at level 1, and part 5
		 * the explanatory messages for the whole request.
		 */
		public static DemPaimtRecev fromArrayString(String demString, DemPaimtRecev dem)
		{
			String[] parts = split(demString, SN[0]);
			dem.setNoDemExt(parts[2]);
			dem.setStaRecev(parseInt(parts[3]));
			dem.setListeFactRecev(fromArrayString(parts[4], 1, of.createDemPaimtRecevListeFactRecev()));	
			dem.setListeMsgExplRecev(ConvertJavaToFromArray.fromArrayString(parts[5], 1, of.createTypDemRecevListeMsgExplRecev()));

			return dem;
		}
		
		public static String toArrayString(DemPaimtRecev dem)
		{
			JoinList root = new JoinList(N[0]);
			
			root.add(String.valueOf(ArrDemType.DEM_ANNU_RECEV.getVal()));
			root.add(String.valueOf(version));
			root.add(dem.getNoDemExt());
			root.add(isN(dem.getStaRecev()));
			root.add(toArrayString(dem.getListeFactRecev()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getListeMsgExplRecev()));
			
			return root.toString();
		}

		/**
		 * Each received invoice becomes a five-field item at level 2: status, external number,
		 * RAMQ identifier, invoice lines and messages. The three nested fields use level 3 and are
		 * written empty when absent, so the positions stay fixed.
		 */
		private static String toArrayString(DemPaimtRecev.ListeFactRecev d)
		{
			if (d == null)
				return "";
			JoinList list = new JoinList(N[1]);
			List<DemPaimtRecev.ListeFactRecev.FactRecev> factRecevList = d.getFactRecev();

			for (DemPaimtRecev.ListeFactRecev.FactRecev factRecev : factRecevList)
			{
				JoinList item = new JoinList(N[2]);
				item.add(isN(factRecev.getStaRecev()));
				item.add(factRecev.getNoFactExt());
				if (factRecev.getIdFactRamqRecev() != null)
				{
					item.add(ConvertJavaToFromArray.toArrayString(new JoinList(N[3]), factRecev.getIdFactRamqRecev()));
				}
				else
				{
					item.add("");										
				}
				if (factRecev.getListeLigneFactRecev() != null)
				{
					item.add(ConvertJavaToFromArray.toArrayString(3, factRecev.getListeLigneFactRecev().getLigneFactRecev()));
				}
				else
				{
					item.add("");										
				}
				item.add(toArrayString(factRecev.getListeMsgExplRecev()));
				list.add(item.toString());
			}
			return list.toString();
		}

		/**
		 * Joins each line as status and line number at level+1. A null list gives an empty string,
		 * and an empty list gives the empty join of list.
		 */
		private static String toArrayString(int level, DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev)
		{
			if (listeLigneFactRecev != null)
			{
				JoinList list = new JoinList(N[level]);
				List<TypLigneFactRecev> factRecevs = listeLigneFactRecev.getLigneFactRecev();
				if (!factRecevs.isEmpty())
				{
					for (TypLigneFactRecev factRecev : factRecevs)
					{
						JoinList item = new JoinList(N[level + 1]);
						item.add(isN(factRecev.getStaRecev()));
						item.add(factRecev.getNoLigneFact());
						
						list.add(item.toString());
					}
				}
				return list.toString();
			}
			return "";
		}

		/**
		 * Only parts[0] is checked for emptiness, so an empty input string returns null. For the
		 * three nested fields, the reader uses level+2, which is 3 when called with level 1. This
		 * matches the writer's hard-coded level 3, so changing either side alone breaks the round
		 * trip.
		 */
		private static DemPaimtRecev.ListeFactRecev fromArrayString(String arr, int level, DemPaimtRecev.ListeFactRecev lf)
		{	
			String[] parts = split(arr, SN[level]);
			boolean added = false;
			
			if (parts.length > 0 && parts[0].length() > 0)
			{
				for (String item : parts)
				{
					String[] fields = split(item, SN[level+1]);
					DemPaimtRecev.ListeFactRecev.FactRecev factRecev = of.createDemPaimtRecevListeFactRecevFactRecev();
					factRecev.setStaRecev(parseInt(fields[0]));
					factRecev.setNoFactExt(fields[1]);
					// The identifier field is split at level+2 before conversion, mirroring the
					// N[3] JoinList used when writing it.
					factRecev.setIdFactRamqRecev(ConvertJavaToFromArray.fromArrayString(split(fields[2], SN[level+2]), of.createIdFactRamqRecev()));				
					DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = of.createDemPaimtRecevListeFactRecevFactRecevListeLigneFactRecev();
					// The lines are added directly into the new list's live collection. The list
					// is attached even when no lines were parsed.
					ConvertJavaToFromArray.fromArrayString(fields[3], level + 2, listeLigneFactRecev.getLigneFactRecev());	
					factRecev.setListeLigneFactRecev(listeLigneFactRecev);

					DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = fromArrayString(fields[4], level + 2, of.createDemPaimtRecevListeFactRecevFactRecevListeMsgExplRecev());
					factRecev.setListeMsgExplRecev(listeMsgExplRecev);
					
					lf.getFactRecev().add(factRecev);
					added = true;
				}
			}
			
			return added ? lf : null;
		}

		/**
		 * Each message is a code and text pair at level+1. The code must be numeric, because an
		 * empty or non-numeric code makes BigInteger throw.
		 */
		private static DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev fromArrayString(String arr, int level, DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
		{	
			String[] parts = split(arr, SN[level]);
			boolean added = false;
			
			if (parts.length > 0 && parts[0].length() > 0)
			{
				for (String item : parts)
				{				
					String[] fields = split(item, SN[level+1]);
					
					TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
					msgExpl.setCodMsgExplRecev(new BigInteger(fields[0]));
					msgExpl.setTxtMsgExplRecev(fields[1]);
					
					listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
					added = true;
				}
			}
			
			return added ? listeMsgExplRecev : null;
		}
		
		/**
		 * The level is fixed at 3 because these messages are always nested inside a level-2
		 * received-invoice item.
		 */
		private static String toArrayString(DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
		{
			if (listeMsgExplRecev != null)
			{
				int level = 3;
				JoinList list = new JoinList(N[level]);
				List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
				
				if (!msgExplRecev.isEmpty())
				{
					for (TypMsgExplRecev explRecev : msgExplRecev)
					{
						JoinList item = new JoinList(N[level + 1]);
						item.add(isN(explRecev.getCodMsgExplRecev()));
						item.add(explRecev.getTxtMsgExplRecev());
						
						list.add(item.toString());
					}
				}
				return list.toString();
			}
			return "";
		}

		/**
		 * Same parsing as the level-taking overload, with levels fixed at 3 and 4.
		 */
		private static DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev fromArrayString(String arr, DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
		{	
			String[] parts = split(arr, SN[3]);
			boolean added = false;
			
			if (parts.length > 0 && parts[0].length() > 0)
			{
				for (String item : parts)
				{				
					String[] fields = split(item, SN[4]);
					
					TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
					msgExpl.setCodMsgExplRecev(new BigInteger(fields[0]));
					msgExpl.setTxtMsgExplRecev(fields[1]);
					
					listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
					added = true;
				}
			}
			
			return added ? listeMsgExplRecev : null;
		}
		
	}

/**
 * Request kinds, each with the numeric code written as field 0 of a record and a lowercase label.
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
		
		private ArrDemType(int val, String nameField) {
			this.val = val;
			this.nameField = nameField;
		}
		
		public int getVal()
		{
			return val;
		}
		
		public String getNameField()
		{
			return nameField;
		}
	}

	/*
	 * Converts DemAnnuRecev and DemModifRecev objects to flat strings and back. Each nesting level of
	 * the object tree is joined with its own separator from N and split with the matching entry of SN.
	 * Writers build each level with a JoinList and nest the result as one field of the level above.
	 * Readers split with the same level's separator, take pieces by position and fill JAXB objects
	 * made through the shared static ObjectFactory of, so of must be assigned before any read. Every
	 * record begins with a request type code and a format version, which the readers skip. Small
	 * helpers also build professional and place types from string fields.
	 */
    public static class ConvertDemAnnuRecev
    {
        /**
         * Written as the second field of the record; fromArrayString does not read or check it.
         */
        public static final int version = 1;
        /**
         * Writes invoices separated by N[1], each as three N[2]-joined fields: the processing
         * state code, the id pair joined with N[3], and the message list (N[3] between messages,
         * N[4] inside one).
         */
        private static String toArrayString(DemAnnuRecev.ListeFactRecev d)
        {
        	if (d == null)
        		return "";
        	JoinList factList = new JoinList(N[1]);
        	List<DemAnnuRecev.ListeFactRecev.FactRecev> factRamq = d.getFactRecev();
        	for (DemAnnuRecev.ListeFactRecev.FactRecev fact : factRamq) {
        		JoinList factParts = new JoinList(N[2]);
        		factParts.add( isN( fact.getCodEtaTraitFact()) );
        			// A new JoinList per invoice keeps one invoice's id parts from leaking into
        			// the next.
        			JoinList listIdFact = new JoinList(N[3]);
        		factParts.add( ConvertJavaToFromArray.toArrayString(listIdFact, fact.getIdFactRamqRecev()) ); //IdFactRamqRecev
        		factParts.add( toArrayString(fact.getListeMsgExplRecev()) );
        		factList.add( factParts.toString() );
        	}
        	return factList.toString();
        }
        /**
         * Mirrors the writer above, but only the state field is required: a record with one or two
         * fields is still added, without id or messages. For example "5^123¦9^7łtext" gives state
         * 5, NoFactRamq 123, JetonComm 9 and one message with code 7 and text "text".
         */
        private static DemAnnuRecev.ListeFactRecev fromArrayString(String arr, DemAnnuRecev.ListeFactRecev lf)
        {
        	String [] factEntries = split(arr, SN[1]);
        	boolean added = false;
        	// An empty first entry means no invoices were written; the method then returns null so
        	// the request's list is set to null rather than to an empty list.
        	if ( factEntries.length>0 && factEntries[0].length()>0)
        	{
        		for(String entry: factEntries)
        		{
        			String [] factFields = split(entry, SN[2]);
        			DemAnnuRecev.ListeFactRecev.FactRecev factRecev = of.createDemAnnuRecevListeFactRecevFactRecev();
        			factRecev.setCodEtaTraitFact( parseInt(factFields[0]) );
        			if ( factFields.length>1)
        			{
        				factRecev.setIdFactRamqRecev( ConvertJavaToFromArray.fromArrayString( split(factFields[1], SN[3]), 
        						of.createIdFactRamqRecev()) ); //IdFactRamqRecev
        				if ( factFields.length>2)
        				{
        					factRecev.setListeMsgExplRecev( fromArrayString(factFields[2],
        							of.createDemAnnuRecevListeFactRecevFactRecevListeMsgExplRecev() ));
        				}
        			}
        			lf.getFactRecev().add(factRecev);
            		added = true;
        		}
        	}
        	return ( added )? lf : null;
        }

        /**
         * Every message needs both a code and a text field. The code goes through new BigInteger,
         * so a non-numeric code throws NumberFormatException.
         */
        private static DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev fromArrayString
	        (String a3, DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
        {
        	String [] msgEntries = split(a3, SN[3]);
        	boolean added = false;
        	if ( msgEntries.length>0 && msgEntries[0].length()>0)
        	{
        		for(String entry: msgEntries)
        		{
        			String [] msgFields = split(entry, SN[4]);
        			TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
        			msgExpl.setCodMsgExplRecev( new BigInteger(msgFields[0]));
        			msgExpl.setTxtMsgExplRecev( msgFields[1] );
        			listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
            		added = true;
        		}
        	}
        	return ( added )? listeMsgExplRecev : null;
        }
        
        /**
         * A null list is written as an empty field; an empty list gives whatever an empty JoinList
         * renders.
         */
        private static String toArrayString(DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
        {
        	if (listeMsgExplRecev != null)
        	{
        		JoinList msgList = new JoinList(N[3]);
        		List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
        		if (!msgExplRecev.isEmpty())
        		{
        			for (TypMsgExplRecev explRecev : msgExplRecev) {
        				JoinList msgPart = new JoinList(N[4]);
        				msgPart.add( isN( explRecev.getCodMsgExplRecev()) );
        				msgPart.add(explRecev.getTxtMsgExplRecev());
        				msgList.add( msgPart.toString() );
        			}
        		}
        		return msgList.toString();
        	}
        	return "";
        }
        /**
         * Field order is type code 6, version, NoDemExt, StaRecev, invoice list, then request
         * messages at level 1. fromArrayString reads them back by these positions.
         */
        public static String toArrayString(DemAnnuRecev dem)
        {
			JoinList parts = new JoinList(N[0]);
			parts.add( String.valueOf(ArrDemType.DEM_ANNU_RECEV.getVal()) );
			parts.add( String.valueOf(version) );
			parts.add( dem.getNoDemExt() );
			parts.add( isN( dem.getStaRecev() ) );
			parts.add(toArrayString(dem.getListeFactRecev()));
			parts.add(ConvertJavaToFromArray.toArrayString(1,dem.getListeMsgExplRecev() ));
			return parts.toString();
        }
        /**
         * Reads s[2] to s[5] by position and ignores the type code and version, so a string of
         * another request type would still be read field by field.
         */
        public static DemAnnuRecev fromArrayString(String demString, DemAnnuRecev dem)
        {
        	String [] s = split(demString, SN[0]);
        	
        	dem.setNoDemExt( s[2] );
        	dem.setStaRecev( parseInt(s[3]) );
        	dem.setListeFactRecev(fromArrayString(s[4], of.createDemAnnuRecevListeFactRecev()));
        	dem.setListeMsgExplRecev( ConvertJavaToFromArray.fromArrayString(s[5], 1,			
    				of.createTypDemRecevListeMsgExplRecev()	));
        		
        	return dem;
        	
        }
	}
    
    
    public static class ConvertDemModifRecev
    {
        public static final int version = 1;

        /**
         * Writes a null or empty line list as an empty field, so the positions of the later fields
         * do not shift.
         */
        private static String toArrayString(int level, DemModifRecev.FactRecev.ListeLigneFactRecev ligneFactRecev) {
        	if ( ligneFactRecev == null || ligneFactRecev.getLigneFactRecev().isEmpty() ) { 
        		return "";
        	} else {
        		return ConvertJavaToFromArray.toArrayString(level, ligneFactRecev.getLigneFactRecev());
        	}
    	}//toArrayString ListeLigneFactRecev 

		/**
		 * Same format as the message reader of ConvertDemAnnuRecev, but the separators come from
		 * level and level+1. It returns null when a3 holds no message.
		 */
		private static DemModifRecev.FactRecev.ListeMsgExplRecev fromArrayString(String a3, int level,
				DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev) {
        	String [] msgEntries = split(a3, SN[level]);
        	boolean added = false;
        	if ( msgEntries.length>0 && msgEntries[0].length()>0)
        	{
        		for(String entry: msgEntries)
        		{
        			String [] msgFields = split(entry, SN[level+1]);
        			TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
        			msgExpl.setCodMsgExplRecev( new BigInteger(msgFields[0]));
        			msgExpl.setTxtMsgExplRecev( msgFields[1] );
        			listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
            		added = true;
        		}
        	}
        	return ( added )? listeMsgExplRecev : null;
		}//fromArrayString ListeMsgExplRecev

		/**
		 * At level 1, a[0] is the state, a[1] the id pair, a[2] the lines and a[3] the messages,
		 * all nested at level 2. It expects all four fields written by toArrayString(int,
		 * FactRecev) and returns null when arr is empty.
		 */
		private static DemModifRecev.FactRecev fromArrayString(String arr, int level, DemModifRecev.FactRecev lf) {
			boolean added = false;
			
			String[] a = split(arr,SN[level]);
        	if ( a.length>0 && a[0].length()>0)
        	{
        		lf.setStaRecev( parseInt( a[0] ));
        		// Splits with N rather than SN; both arrays hold the same strings, so the result
        		// is the same.
        		lf.setIdFactRamqRecev( ConvertJavaToFromArray.fromArrayString( split(a[1],N[level+1]), of.createIdFactRamqRecev() ));
        		DemModifRecev.FactRecev.ListeLigneFactRecev ligneFactRecev = of.createDemModifRecevFactRecevListeLigneFactRecev();
        		// Lines are appended straight into the live list from getLigneFactRecev. The
        		// wrapper is then always set, even when a[2] was empty and the list stays empty.
        		ConvertJavaToFromArray.fromArrayString( a[2], level+1, ligneFactRecev.getLigneFactRecev() );
        		lf.setListeLigneFactRecev( ligneFactRecev );
        		lf.setListeMsgExplRecev( fromArrayString( a[3], level+1, 
        				of.createDemModifRecevFactRecevListeMsgExplRecev() ));
        		added = true;
        	}
        	return ( added )? lf : null;
		}//fromArrayString FactRecev
        
		/**
		 * Level 0 separates the seven record fields, level 1 the parts of FactRecev, the messages
		 * and the current version, and level 2 whatever nests inside those. An empty s[6] means no
		 * current version was written, so FactVersiCourn is left unset.
		 */
		public static DemModifRecev fromArrayString(String demString, DemModifRecev dem, TypLogclFact log)
        {
        	int level=0;
        	String [] s = split(demString, SN[level]);
        	int levelTwo = level + 1;
        	int levelThree = level + 2;
        	
        	dem.setNoDemExt( s[2] );
        	dem.setStaRecev( parseInt(s[3]) );
        	dem.setFactRecev( fromArrayString(s[4], levelTwo,
        			of.createDemModifRecevFactRecev()));
        	dem.setListeMsgExplRecev( ConvertJavaToFromArray.fromArrayString(s[5], levelTwo,			
    				of.createTypDemRecevListeMsgExplRecev()));
        	if ( s[6].length()>0 )
        	{
        		// versiFields[0] is the id pair split at level 2. versiFields[1] is the base
        		// invoice, handed to ConvertDemPaimt at the same level along with log.
        		String[] versiFields = split(s[6], SN[levelTwo]);
            	DemModifRecev.FactVersiCourn factVersiCourn = of.createDemModifRecevFactVersiCourn();
            	factVersiCourn.setIdFactRamqRecev( ConvertJavaToFromArray.fromArrayString(
            			split(versiFields[0], SN[levelThree]), 
            			of.createIdFactRamqRecev() )); //IdFactRamqRecev
            	factVersiCourn.setFactBase( 
            			fromArrayString(versiFields[1],  levelThree, 
            					of.createDemPaimtListeFact(), log));
            	dem.setFactVersiCourn(
            			of.createDemModifRecevFactVersiCourn( factVersiCourn ));
        	}
        	return dem;
        }//fromArrayString DemModifRecev     
        
        /**
         * Parses into a new DemPaimt.ListeFact only to take back its base invoice element. It
         * returns null when the parse sets none.
         */
        private static JAXBElement<? extends TypFact> fromArrayString(String arr, int level, DemPaimt.ListeFact listFact, TypLogclFact log)
        {
        	DemPaimt.ListeFact lstFact = ConvertDemPaimt.fromArrayString(arr, level, listFact, log);
        	if ( lstFact.getFactBase()!=null ) {
        		return lstFact.getFactBase();
        	}
        	return null;
        }
        
        /**
         * Always writes seven N[0] fields and puts an empty field for each missing part, so
         * fromArrayString finds s[4], s[5] and s[6] at fixed positions.
         */
        public static String toArrayString(DemModifRecev dem)
        {
			int level=0;
			JoinList parts = new JoinList(N[level]);
			int levelTwo = level+1;
			int levelThree = level+2;

			parts.add( String.valueOf(ArrDemType.DEM_ANNU_RECEV.getVal()) );
			parts.add( String.valueOf(version) );
			parts.add( dem.getNoDemExt() );
			
			parts.add( isN( dem.getStaRecev() ));
			if ( dem.getFactRecev() != null ) {
				parts.add(toArrayString(levelTwo, dem.getFactRecev() ));
			} else {
				parts.add( "");
			}
			if ( dem.getListeMsgExplRecev() != null ) {
				parts.add(ConvertJavaToFromArray.toArrayString(levelTwo,dem.getListeMsgExplRecev() ));
			} else {
				parts.add( "");
			}
			
			if ( dem.getFactVersiCourn() != null ) {
        		// The JAXB wrapper's value is cast back to FactVersiCourn. When that value is
        		// null, versiParts stays empty and the field is written as "".
        		DemModifRecev.FactVersiCourn factVersiCourn = (DemModifRecev.FactVersiCourn) dem.getFactVersiCourn().getValue();
				JoinList versiParts = new JoinList(N[levelTwo]);
				if ( factVersiCourn != null ) {
					versiParts.add( ConvertJavaToFromArray.toArrayString( new JoinList(N[levelThree]),
							factVersiCourn.getIdFactRamqRecev()) );
					
					if ( factVersiCourn.getFactBase() != null ) {
						// The base invoice is written with level 2 separators so that it nests
						// inside the N[1]-joined version parts without clashing with them.
						versiParts.add( ConvertDemPaimt.toArrayString(levelThree, (TypFact) factVersiCourn.getFactBase().getValue() ));
						
					} else {
						versiParts.add( "");
					}
				}
				parts.add( versiParts.toString() );
			} else {
				parts.add( "");
			}
        	return parts.toString();
			
        }//toArrayString		
        
		/**
		 * Writes four fields in the order fromArrayString(String, int, FactRecev) reads them:
		 * state, id pair at level+1, lines at level+1, messages at level+1.
		 */
		private static String toArrayString(int level, DemModifRecev.FactRecev factRecev) {
			JoinList parts = new JoinList(N[level]);
			
			parts.add( isN( factRecev.getStaRecev() ));
			parts.add( ConvertJavaToFromArray.toArrayString( new JoinList(N[level+1]), factRecev.getIdFactRamqRecev() ));
			parts.add(toArrayString(level+1, factRecev.getListeLigneFactRecev()));
        	parts.add(toArrayString(level+1, factRecev.getListeMsgExplRecev() ));
			return parts.toString();
		}//toArrayString FactRecev
		
    	/**
    	 * Same output as the top-level message writer: N[level] between messages, N[level+1]
    	 * between code and text, and "" for a null list.
    	 */
    	private static String toArrayString(int level, DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
    	{
    		if (listeMsgExplRecev != null)
    		{
    			JoinList msgList = new JoinList(N[level]);
    			List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
    			if (!msgExplRecev.isEmpty())
    			{
    				for (TypMsgExplRecev explRecev : msgExplRecev) {
    					JoinList msgPart = new JoinList(N[level+1]);
    					msgPart.add( isN( explRecev.getCodMsgExplRecev()) );
    					msgPart.add(explRecev.getTxtMsgExplRecev());
    					msgList.add( msgPart.toString() );
    				}
    			}
    			return msgList.toString();
    		}
    		return "";
    	}//toArrayString ListeMsgExplRecev
    }
    
	/**
	 * The caller chooses the separator through a4. Exactly two fields are always appended, with an
	 * empty field for a null part, so the reader gets a two-part split. idFactRecev itself must
	 * not be null.
	 */
	public static String toArrayString(JoinList a4, IdFactRamqRecev idFactRecev) {
		if (idFactRecev.getNoFactRamq()!=null)
		{
			a4.add( isN( idFactRecev.getNoFactRamq()) );
		} else {
			a4.add( "");
		}
		if (idFactRecev.getJetonComm()!=null)
		{
			a4.add( isN( idFactRecev.getJetonComm()) );
		} else {
			a4.add( "");
		}
		return a4.toString();
	}
	
	/**
	 * Acts only when s3 has exactly two parts and parses each non-empty part as a BigInteger. For
	 * example ["123", ""] sets NoFactRamq to 123 and returns the object, while ["", ""] or a wrong
	 * part count returns null.
	 */
	public static IdFactRamqRecev fromArrayString(String[] s3, IdFactRamqRecev idFactRecev)
    {
		 boolean h = false;
		 	if (s3.length==2) {
			 	if (s3[0].length()>0) {
			 		idFactRecev.setNoFactRamq( new BigInteger(s3[0]) );
			 		h = true;
			 	}
			 	if (s3[1].length()>0) {
			 		idFactRecev.setJetonComm( new BigInteger(s3[1]) );
			 		h = true;
			 	}
		 	}
				return (h)?idFactRecev: null;
    }//fromArrayString IdFactRamqRecev
	
	/**
	 * Messages are separated by N[level] and code and text by N[level+1]. With level 1, two
	 * messages are joined by "|" and each uses "^" inside.
	 */
	public static String toArrayString(int level, TypDemRecev.ListeMsgExplRecev listeMsgExplRecev) {
		if (listeMsgExplRecev != null)
    	{
    		JoinList msgList = new JoinList(N[level]);
    		List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
    		if (!msgExplRecev.isEmpty())
    		{
    			for (TypMsgExplRecev explRecev : msgExplRecev) {
    				JoinList msgPart = new JoinList(N[level+1]);
    				msgPart.add( isN( explRecev.getCodMsgExplRecev()) );
    				msgPart.add(explRecev.getTxtMsgExplRecev());
    				msgList.add( msgPart.toString() );
    			}
    		}
    		return msgList.toString();
    	}
    	return "";
	}//toArrayString TypDemRecev.ListeMsgExplRecev

	/**
	 * Unlike the nested message readers, this one returns the passed list even when nothing was
	 * parsed. The request's message list is then set to an empty list, never to null.
	 */
	public static TypDemRecev.ListeMsgExplRecev fromArrayString
        (String arr, int level, 
        		TypDemRecev.ListeMsgExplRecev listeMsgExplRecev)
        {
    		String [] msgEntries = split(arr,SN[level]);
    		if ( msgEntries.length>0 && msgEntries[0].length()>0)
        	{
        		for(String entry: msgEntries)
        		{
        			String [] msgFields = split(entry,SN[level+1]);
        			TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
        			msgExpl.setCodMsgExplRecev( new BigInteger(msgFields[0]));
        			msgExpl.setTxtMsgExplRecev( msgFields[1] );
        			listeMsgExplRecev.getMsgExplRecev().add( msgExpl );
        		}
        	}
        	return listeMsgExplRecev;
	}//fromArrayString TypDemRecev.ListeMsgExplRecev

	/**
	 * The id is kept as text; only the type goes through parseInt.
	 */
	public static TypProf getTypProf(String id, String typ) {
		TypProf prof = of.createTypProf();
		prof.setIdProf( id );
		prof.setTypIdProf( parseInt(typ) );
		return prof;
	}
	
	/**
	 * The id argument is parsed as an int and stored as the territory code; pre and nom are stored
	 * as given.
	 */
	public static TypProfNonConnu getTypProfNonConnu(String id, String typ, String pre, String nom) {
		TypProfNonConnu prof = of.createTypProfNonConnu();
		prof.setCodTerriProfRefre( parseInt(id ));
		prof.setTypPrfsnProf( parseInt(typ) );
		prof.setPreProf( pre );
		prof.setNomProf( nom );
		return prof;
	}
	/**
	 * Returns null when both id and typ are empty, so no empty element is set on the parent.
	 * Neither argument may be null, since length() is called on both.
	 */
	public static TypIdLieuPhys getTypIdLieuPhys(String id, String typ) {
		TypIdLieuPhys typIdLieuPhys = of.createTypIdLieuPhys();
		boolean has1val = false;
		if( id.length() > 0 ) {
			typIdLieuPhys.setIdLieuPhys( id );
			has1val = true;
		}
		if( typ.length() > 0 ) {
			typIdLieuPhys.setTypIdLieuPhys( typ );
			has1val = true;
		}
		if (has1val) {
			return typIdLieuPhys;
		}
		return null;
	}
	
	
	/**
	 * Same rules as getTypIdLieuPhys, for the departure place type of FactFraisDepla210.
	 */
	public static FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys getTypIdLieuPhysDepla(String id, String typ) {
		FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep = of.createFactFraisDepla210LieuDeplaLieuDeparDeplaLieuDeplaPhys();
		boolean has1val = false;
		if( id.length() > 0 ) {
			typIdLieuPhysDep.setIdLieuPhys( id );
			has1val = true;
		}
		if( typ.length() > 0 ) {
			typIdLieuPhysDep.setTypIdLieuPhys( typ );
			has1val = true;
		}
		if (has1val) {
			return typIdLieuPhysDep;
		}
		return null;
	}

	/*
	 * Converts between the RFP request objects built by the ObjectFactory in `of` and flat strings
	 * whose fields are joined by the separator for a given nesting level. Builder methods take one
	 * string per field and return a populated object, or null when every field is empty. The
	 * toArrayString and fromArrayString pairs write and read the same field order, so changing one
	 * side means changing its partner. Values inside a level-n record are split with N[n], and a
	 * nested list inside it uses N[n + 1].
	 */
	/**
	 * Selects which concrete subclass the builders create: OMNI gives the Omni variants and SPEC
	 * the Spec variants; getVal returns 1 or 2 respectively.
	 */
	public enum Entente {
		OMNI(1),
		SPEC(2);
		private final int val;
		Entente(int values) {
	    	val = values;
	    }
	    public int getVal(){
	    	return val;
	    }
	}

	


	// Returns null when no field has a value
	public static TypIdLieuPhys getTypIdLieuPhys(Entente entente, String id, String typ, String codPre, String codSect,
			String noSect) {
		// Stays null if entente is null, and the method then returns null without reading any
		// argument.
		TypIdLieuPhys typIdLieuPhys = null;
		if (Entente.OMNI.equals(entente)) {
			typIdLieuPhys = of.createTypLieuPhysOmni();
		} else if (Entente.SPEC.equals(entente)) {
			typIdLieuPhys = of.createTypLieuPhysSpec();
		}
		if (typIdLieuPhys != null) {
			boolean has1val = false;
			// Every string argument must be non-null, because length() is called on each one; an
			// empty string means the field is absent.
			if (id.length() > 0) {
				typIdLieuPhys.setIdLieuPhys(id);
				has1val = true;
			}
			if (typ.length() > 0) {
				typIdLieuPhys.setTypIdLieuPhys(typ);
				has1val = true;
			}
			if (codPre.length() > 0) {
				if (Entente.OMNI.equals(entente)) {
					((TypLieuPhysOmni) typIdLieuPhys).setCodPreciLieu(of.createTypLieuPhysOmniCodPreciLieu(codPre));
				} else if (Entente.SPEC.equals(entente)) {
					((TypLieuPhysSpec) typIdLieuPhys).setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu(codPre));
				}
				has1val = true;
			}
			// A section code of "0" counts as absent, so OMNI with arguments ("", "", "", "0", "")
			// sets nothing and returns null.
			if (codSect.length() > 0 && !"0".equals(codSect)) {
				if (Entente.OMNI.equals(entente)) {
					((TypLieuPhysOmni) typIdLieuPhys)
							.setCodPreciSectActiv(of.createTypLieuPhysOmniCodPreciSectActiv(getInt(codSect)));
				} else if (Entente.SPEC.equals(entente)) {
					((TypLieuPhysSpec) typIdLieuPhys)
							.setCodPreciSectActiv(of.createTypLieuPhysSpecCodPreciSectActiv(getInt(codSect)));
				}
				has1val = true;
			}
			if (noSect.length() > 0) {
				if (Entente.OMNI.equals(entente)) {
					((TypLieuPhysOmni) typIdLieuPhys)
							.setNoSectActiv(of.createTypLieuPhysOmniNoSectActiv(getInt(noSect)));
				} else if (Entente.SPEC.equals(entente)) {
					((TypLieuPhysSpec) typIdLieuPhys)
							.setNoSectActiv(of.createTypLieuPhysSpecNoSectActiv(getInt(noSect)));
				}
				has1val = true;
			}
			// Returning null instead of an empty object lets callers treat "no data" and "no
			// place" the same way.
			if (has1val) {
				return typIdLieuPhys;
			}
		}
		return null;
	}

	/**
	 * Unlike getTypIdLieuPhys, codPre is kept only when it is exactly one character and does not
	 * trim to "0", and codSect is compared after trimming. For example, codPre "A" is set, while
	 * "12" and "0" are dropped.
	 */
	public static TypIdLieuPhys getTypIdLieuRefrePhys(Entente entente, String id, String typ, String codPre,
			String codSect, String noSect) {
		if (Entente.OMNI.equals(entente)) {
			TypLieuRefrePhysOmni l = of.createTypLieuRefrePhysOmni();
			boolean has1val = false;
			if (id.length() > 0) {
				l.setIdLieuPhys(id);
				has1val = true;
			}
			if (typ.length() > 0) {
				l.setTypIdLieuPhys(typ);
				has1val = true;
			}
			if (codPre.length() > 0 && !"0".equals(codPre.trim()) && codPre.length() == 1) {
				l.setCodPreciLieu(of.createTypLieuRefrePhysOmniCodPreciLieu(codPre));
				has1val = true;
			}
			if (codSect.length() > 0 && !"0".equals(codSect.trim())) {
				l.setCodPreciSectActiv(of.createTypLieuRefrePhysOmniCodPreciSectActiv(getInt(codSect)));
				has1val = true;
			}
			if (noSect.length() > 0) {
				l.setNoSectActiv(of.createTypLieuRefrePhysOmniNoSectActiv(getInt(noSect)));
				has1val = true;
			}
			if (has1val) {
				return l;
			}
		} else if (Entente.SPEC.equals(entente)) {
			TypLieuRefrePhysSpec l = of.createTypLieuRefrePhysSpec();
			boolean has1val = false;
			if (id.length() > 0) {
				l.setIdLieuPhys(id);
				has1val = true;
			}
			if (typ.length() > 0) {
				l.setTypIdLieuPhys(typ);
				has1val = true;
			}
			if (codPre.length() > 0 && !"0".equals(codPre.trim()) && codPre.length() == 1) {
				l.setCodPreciLieu(of.createTypLieuRefrePhysOmniCodPreciLieu(codPre));
				has1val = true;
			}
			if (codSect.length() > 0 && !"0".equals(codSect.trim())) {
				l.setCodPreciSectActiv(of.createTypLieuRefrePhysOmniCodPreciSectActiv(getInt(codSect)));
				has1val = true;
			}
			if (noSect.length() > 0) {
				l.setNoSectActiv(of.createTypLieuRefrePhysOmniNoSectActiv(getInt(noSect)));
				has1val = true;
			}
			if (has1val) {
				return l;
			}
		}
		return null;
	}

	/**
	 * Builds the entente-independent geographic identifier; it returns null when both id and typ
	 * are empty.
	 */
	public static TypIdLieuGeo getTypIdLieuGeo(String id, String typ) {
		TypIdLieuGeo typIdLieuGeo = of.createTypIdLieuGeo();
		boolean has1val = false;
		if (id.length() > 0) {
			typIdLieuGeo.setIdLieuGeo(id);
			has1val = true;
		}
		if (typ.length() > 0) {
			typIdLieuGeo.setTypIdLieuGeo(typ);
			has1val = true;
		}
		if (has1val) {
			return typIdLieuGeo;
		}
		return null;
	}

	/**
	 * Behaves like getTypIdLieuGeo(String, String) but returns the TypIdLieuGeoDepla type, which
	 * toArray(JoinList, TypIdLieu) recognises by instanceof.
	 */
	public static TypIdLieuGeoDepla getTypIdLieuGeoDepla(String id, String typ) {
		TypIdLieuGeoDepla typIdLieuGeo = of.createTypIdLieuGeoDepla();
		boolean has1val = false;
		if (id.length() > 0) {
			typIdLieuGeo.setIdLieuGeo(id);
			has1val = true;
		}
		if (typ.length() > 0) {
			typIdLieuGeo.setTypIdLieuGeo(typ);
			has1val = true;
		}
		if (has1val) {
			return typIdLieuGeo;
		}
		return null;
	}

	/**
	 * Builds a referring geographic place. typLieu "0" and any codPre that is not a single
	 * character other than "0" are treated as absent, so ("", "", "0", "") returns null for either
	 * entente.
	 */
	public static TypIdLieuGeo getTypIdLieuRefreGeo(Entente entente, String id, String typ, String typLieu,
			String codPre) {
		boolean has1val = false;
		if (Entente.OMNI.equals(entente)) {
			TypLieuRefreGeoOmni l = of.createTypLieuRefreOmniListeLieuRefreLieuRefreGeo();
			if (id.length() > 0) {
				l.setIdLieuGeo(id);
				has1val = true;
			}
			if (typ.length() > 0) {
				l.setTypIdLieuGeo(typ);
				has1val = true;
			}
			// typLieu is compared to "0" without trimming here, unlike codSect in
			// getTypIdLieuRefrePhys.
			if (typLieu.length() > 0 && !"0".equals(typLieu)) {
				l.setTypLieuGeo(typLieu);
				has1val = true;
			}
			if (codPre.length() > 0 && !"0".equals(codPre) && codPre.length() == 1) {
				l.setCodPreciLieu(of.createTypLieuGeoOmniCodPreciLieu(codPre));
				has1val = true;
			}
			if (has1val) {
				return l;
			}
		} else if (Entente.SPEC.equals(entente)) {
			TypLieuRefreGeoSpec l = of.createTypLieuRefreSpecListeLieuRefreLieuRefreGeo();
			if (id.length() > 0) {
				l.setIdLieuGeo(id);
				has1val = true;
			}
			if (typ.length() > 0) {
				l.setTypIdLieuGeo(typ);
				has1val = true;
			}
			if (typLieu.length() > 0 && !"0".equals(typLieu)) {
				l.setTypLieuGeo(typLieu);
				has1val = true;
			}
			if (codPre.length() > 0 && !"0".equals(codPre) && codPre.length() == 1) {
				l.setCodPreciLieu(of.createTypLieuGeoOmniCodPreciLieu(codPre));
				has1val = true;
			}
			if (has1val) {
				return l;
			}
		}
		return null;
	}

	/**
	 * Unlike getTypIdLieuRefreGeo, any non-empty typLieu or codPre is stored, including "0" and
	 * codes longer than one character.
	 */
	public static TypIdLieuGeo getTypIdLieuGeo(Entente entente, String id, String typ, String typLieu, String codPre) {
		TypIdLieuGeo typIdLieuGeo = null;
		if (Entente.OMNI.equals(entente)) {
			typIdLieuGeo = of.createTypLieuGeoOmni();
		} else if (Entente.SPEC.equals(entente)) {
			typIdLieuGeo = of.createTypLieuGeoSpec();
		}
		if (typIdLieuGeo != null) {
			boolean has1val = false;
			if (id.length() > 0) {
				typIdLieuGeo.setIdLieuGeo(id);
				has1val = true;
			}
			if (typ.length() > 0) {
				typIdLieuGeo.setTypIdLieuGeo(typ);
				has1val = true;
			}
			if (typLieu.length() > 0) {
				if (Entente.OMNI.equals(entente)) {
					((TypLieuGeoOmni) typIdLieuGeo).setTypLieuGeo(typLieu);
				} else if (Entente.SPEC.equals(entente)) {
					((TypLieuGeoSpec) typIdLieuGeo).setTypLieuGeo(typLieu);
				}
				has1val = true;
			}
			if (codPre.length() > 0) {
				if (Entente.OMNI.equals(entente)) {
					((TypLieuGeoOmni) typIdLieuGeo).setCodPreciLieu(of.createTypLieuGeoOmniCodPreciLieu(codPre));
				} else if (Entente.SPEC.equals(entente)) {
					((TypLieuGeoSpec) typIdLieuGeo).setCodPreciLieu(of.createTypLieuGeoSpecCodPreciLieu(codPre));
				}
				has1val = true;
			}
			if (has1val) {
				return typIdLieuGeo;
			}
		}
		return null;
	}

	/**
	 * Always returns a new object and sets both fields as given, with no empty-value check, so
	 * empty strings are kept rather than turned into null.
	 */
	public static TypLieuRefreGeoOmni getTypLieuRefreGeoOmni(String id, String typ) {
		TypLieuRefreGeoOmni lieu = of.createTypLieuRefreGeoOmni();
		lieu.setIdLieuGeo(id);
		lieu.setTypIdLieuGeo(typ);
		return lieu;
	}

	public static TypLieuRefreGeoSpec getTypLieuRefreGeoSpec(String id, String typ) {
		TypLieuRefreGeoSpec lieu = of.createTypLieuRefreGeoSpec();
		lieu.setIdLieuGeo(id);
		lieu.setTypIdLieuGeo(typ);
		return lieu;
	}

	/**
	 * Writes the two Demdr fields in the order id, type. A null Demdr still gives two empty
	 * fields, so the reader below finds the same field count either way.
	 */
	protected static String toArrayString(int level, TypDem.Demdr d) {
		JoinList arr = new JoinList(N[level]);
		if (d == null) {
			arr.add("");
			arr.add("");
		} else {
			arr.add(isN(d.getIdIntvn()));
			arr.add(isN(d.getTypIdIntvn()));
		}
		return arr.toString();
	}

	/**
	 * Fills the Demdr passed in and returns it only if at least one field was non-empty; otherwise
	 * it returns null and the caller's object is left unchanged.
	 */
	protected static TypDem.Demdr fromArrayString(String arr, int level, TypDem.Demdr demdr) {
		String s[] = split(arr, SN[level]);
		boolean added = false;
		if (s[0].length() > 0) {
			demdr.setIdIntvn(s[0]);
			added = true;
		}
		if (s[1].length() > 0) {
			demdr.setTypIdIntvn(s[1]);
			added = true;
		}
		// Callers should use the return value, not the argument, to tell whether a Demdr was
		// present.
		return (added ? demdr : null);
	}

	/**
	 * Like the Demdr version, a null argument still gives two empty fields.
	 */
	protected static String toArrayString(int level, TypDem.ExpedDifrnDemdr d) {
		JoinList arr = new JoinList(N[level]);
		if (d == null) {
			arr.add("");
			arr.add("");
		} else {
			arr.add(isN(d.getIdIntvn()));
			arr.add(isN(d.getTypIdIntvn()));
		}
		return arr.toString();
	}

	protected static TypDem.ExpedDifrnDemdr fromArrayString(String arr, int level, TypDem.ExpedDifrnDemdr exp) {
		String s[] = split(arr, SN[level]);
		boolean added = false;
		// Reads fields only when the split yields exactly two parts; any other count returns null.
		if (s.length == 2) {
			if (s[0].length() > 0) {
				exp.setIdIntvn(s[0]);
				added = true;
			}
			if (s[1].length() > 0) {
				exp.setTypIdIntvn(s[1]);
				added = true;
			}
		}
		return (added?exp:null);
	}

	/**
	 * Each message becomes one entry separated by N[level], and its code and text are separated by
	 * N[level + 1]. A null list gives the empty string.
	 */
	protected static String toArrayString(int level, TypLigneFactRecev.ListeMsgExplRecev listeMsgExplRecev) {
		if (listeMsgExplRecev != null) {
			JoinList entries = new JoinList(N[level]);
			List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
			if (!msgExplRecev.isEmpty()) {
				for (TypMsgExplRecev explRecev : msgExplRecev) {
					JoinList fields = new JoinList(N[level + 1]);
					fields.add(isN(explRecev.getCodMsgExplRecev()));
					fields.add(explRecev.getTxtMsgExplRecev());
					entries.add(fields.toString());
				}
			}
			return entries.toString();
		}
		return "";
	}

	/**
	 * Messages are appended to the list passed in. A null list, or input whose first entry is
	 * empty, returns null without parsing anything.
	 */
	protected static TypLigneFactRecev.ListeMsgExplRecev fromArrayString(String arr, int level,
			TypLigneFactRecev.ListeMsgExplRecev listeMsgExplRecev) {
		boolean added = false;
		if (listeMsgExplRecev != null) {
			String[] entries = split(arr, N[level]);
			if (entries.length > 0 && entries[0].length() > 0) {
				for (String entry : entries) {
					String[] fields = split(entry, N[level + 1]);
					TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
					// A code that is not an integer makes BigInteger throw NumberFormatException,
					// and messages read before it stay in the list.
					msgExpl.setCodMsgExplRecev(new BigInteger(fields[0]));
					msgExpl.setTxtMsgExplRecev(fields[1]);
					listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
					added = true;
				}
			}
		}
		// The list is returned only if at least one message was added, so an empty input string
		// gives null even when a non-null list was passed.
		return (added ? listeMsgExplRecev : null);
	}

	/**
	 * Field order is developer number, developer name, software name, software version, XML
	 * version. There is no reader for this format in this class.
	 */
	protected static String toArrayString(int level, TypLogclFact l) {
		JoinList arr = new JoinList(N[level]);
		arr.add(String.valueOf(l.getNoDevprLogcl()));
		// Names are written through mapStringAbbr, so a name missing from the map reaches isN as
		// null.
		arr.add(isN(mapStringAbbr.get(l.getNomDevprLogcl())));
		arr.add(isN(mapStringAbbr.get(l.getNomLogclFact())));
		arr.add(isN(l.getNoVersiLogclFact()));
		arr.add(isN(l.getNoVersiXmlDem()));
		return arr.toString();
	}

	/**
	 * Appends two columns for a physical place or a travel geographic place. A null lieu appends
	 * two empty columns, and a non-null lieu of any other subtype appends nothing.
	 */
	protected static void toArray(JoinList arr, TypIdLieu lieu) {
		if (lieu != null) {
			if (lieu instanceof TypIdLieuPhys) {
				TypIdLieuPhys lieuPhysique = (TypIdLieuPhys) lieu;
				arr.add(isN(lieuPhysique.getIdLieuPhys()));
				arr.add(isN(lieuPhysique.getTypIdLieuPhys()));
			} else if (lieu instanceof TypIdLieuGeoDepla) {
				TypIdLieuGeoDepla lieuGeoDepla = (TypIdLieuGeoDepla) lieu;
				arr.add(isN(lieuGeoDepla.getIdLieuGeo()));
				arr.add(isN(lieuGeoDepla.getTypIdLieuGeo()));
			}
		} else {
			arr.add("");
			arr.add("");
		}
	}

	/**
	 * The five columns are id, id type, precision code, sector code and sector number. A null
	 * place still adds five empty columns so later columns keep their positions.
	 */
	protected static void toArray(JoinList arr, TypLieuRefrePhysOmni lieuPhysique) {
		if (lieuPhysique != null) {
			arr.add(isN(lieuPhysique.getIdLieuPhys()));
			arr.add(isN(lieuPhysique.getTypIdLieuPhys()));
			arr.add(isS(lieuPhysique.getCodPreciLieu()));
			arr.add(isN(lieuPhysique.getCodPreciSectActiv()));
			arr.add(isN(lieuPhysique.getNoSectActiv()));
		} else {
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
		}
	}

	protected static void toArray(JoinList arr, TypLieuRefrePhysSpec lieuPhysique) {
		if (lieuPhysique != null) {
			arr.add(isN(lieuPhysique.getIdLieuPhys()));
			arr.add(isN(lieuPhysique.getTypIdLieuPhys()));
			arr.add(isS(lieuPhysique.getCodPreciLieu()));
			arr.add(isN(lieuPhysique.getCodPreciSectActiv()));
			arr.add(isN(lieuPhysique.getNoSectActiv()));
		} else {
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
		}
	}

	/**
	 * Appends only id and id type, even when the object is an Omni or Spec subclass with more
	 * fields.
	 */
	protected static void toArray(JoinList arr, TypIdLieuGeo lieuGeo) {
		if (lieuGeo != null) {
			arr.add(isN(lieuGeo.getIdLieuGeo()));
			arr.add(isN(lieuGeo.getTypIdLieuGeo()));
		} else {
			arr.add("");
			arr.add("");
		}
	}

	/**
	 * The four columns are id, id type, place type and precision code. The last two use isS
	 * because they are strings, while the first two use isN.
	 */
	protected static void toArray(JoinList arr, TypLieuRefreGeoOmni lieuGeo) {
		if (lieuGeo != null) {
			arr.add(isN(lieuGeo.getIdLieuGeo()));
			arr.add(isN(lieuGeo.getTypIdLieuGeo()));
			arr.add(isS(lieuGeo.getTypLieuGeo()));
			arr.add(isS(lieuGeo.getCodPreciLieu()));
		} else {
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
		}
	}

	protected static void toArray(JoinList arr, TypLieuRefreGeoSpec lieuGeo) {
		if (lieuGeo != null) {
			arr.add(isN(lieuGeo.getIdLieuGeo()));
			arr.add(isN(lieuGeo.getTypIdLieuGeo()));
			arr.add(isS(lieuGeo.getTypLieuGeo()));
			arr.add(isS(lieuGeo.getCodPreciLieu()));
		} else {
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
		}
	}

	/**
	 * Uses the same five-column layout as the referring physical place writers, so the two formats
	 * line up column for column.
	 */
	protected static void toArray(JoinList arr, TypLieuPhysOmni lieuPhysique) {
		if (lieuPhysique != null) {
			arr.add(isN(lieuPhysique.getIdLieuPhys()));
			arr.add(isN(lieuPhysique.getTypIdLieuPhys()));
			arr.add(isS(lieuPhysique.getCodPreciLieu()));
			arr.add(isN(lieuPhysique.getCodPreciSectActiv()));
			arr.add(isN(lieuPhysique.getNoSectActiv()));
		} else {
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
			arr.add("");
		}
	}

	/*
	 * Converts between flat, separator-delimited string records and the JAXB billing objects imported
	 * here, in both directions. The toArray overloads flatten location objects into a JoinList with a
	 * fixed field count per type. fromArrayString and getPersPatn work the other way, splitting
	 * strings or string arrays and filling objects built through the shared ObjectFactory. Nested
	 * fields are told apart by depth: a record at one level is split with SN[level], and its sub-items
	 * with SN[level+1]. The static fields of and dataFactory must be assigned before getPersPatn runs,
	 * and fromArrayString reads names through mapString.
	 */
    /**
     * Kind of representative for a patient without identifier: getVal() is compared with the
     * integer in persRep[0], 1 meaning a representative with an identifier and 2 one without.
     */
    public enum PersRepdn_enum
    {
        REPDN_AVEC_IDT(1), REPDN_SANS_IDT(2);

        private final int val;

        private PersRepdn_enum(int val)
        {
            this.val = val;
        }

        public int getVal()
        {
            return val;
        }

        public Integer getValInt()
        {
            return val;
        }
    }


    /**
     * Person kinds matched against the typePerson argument of getPersPatn; each value decides how
     * the positions of persIdData are read.
     */
    public enum ArrPersType
    {
        AVEC_ID(1), SANS_ID(2), AUTRE_AVEC_ID(3), AUTRE_SANS_ID(4);

        private final int val;

        private ArrPersType(int val)
        {
            this.val = val;
        }

        public int getVal()
        {
            return val;
        }

        public Integer getValInt()
        {
            return val;
        }
    }

    /**
     * Appends exactly four fields for a geographic location, writing empty strings when it is null
     * so that later fields keep their positions in the joined record.
     */
    protected static void toArray(final JoinList arr, final TypLieuGeoOmni lieuGeo)
    {
        if (lieuGeo != null)
        {
            arr.add(isN(lieuGeo.getIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypLieuGeo()));
            arr.add(isS(lieuGeo.getCodPreciLieu()));
        }
        else
        {
            arr.add("");
            arr.add("");
            arr.add("");
            arr.add("");
        }
    }

    /**
     * Same positional rule with five fields for a physical location; the order of the adds is the
     * record layout, and any reader of the record depends on it.
     */
    protected static void toArray(final JoinList arr, final TypLieuPhysSpec lieuPhysique)
    {
        if (lieuPhysique != null)
        {
            arr.add(isN(lieuPhysique.getIdLieuPhys()));
            arr.add(isN(lieuPhysique.getTypIdLieuPhys()));
            arr.add(isS(lieuPhysique.getCodPreciLieu()));
            arr.add(isN(lieuPhysique.getCodPreciSectActiv()));
            arr.add(isN(lieuPhysique.getNoSectActiv()));
        }
        else
        {
            arr.add("");
            arr.add("");
            arr.add("");
            arr.add("");
            arr.add("");
        }
    }

    /**
     * Spec variant of the four-field geographic layout, with the same field order as the Omni
     * overload.
     */
    protected static void toArray(final JoinList arr, final TypLieuGeoSpec lieuGeo)
    {
        if (lieuGeo != null)
        {
            arr.add(isN(lieuGeo.getIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypLieuGeo()));
            arr.add(isS(lieuGeo.getCodPreciLieu()));
        }
        else
        {
            arr.add("");
            arr.add("");
            arr.add("");
            arr.add("");
        }
    }

    /**
     * Fills the given log object in place and returns it. The string is split with SN[level] and
     * must produce at least five parts, otherwise indexing throws. Parts 1 and 2 are keys into
     * mapString, not names themselves, while parts 3 and 4 are stored verbatim.
     */
    protected static TypLogclFact fromArrayString(String arr, int level, TypLogclFact log)
    {
        String[] s = split(arr, SN[level]);
        log.setNoDevprLogcl(ConvertJavaToFromArray.parseInt(s[0]));
        log.setNomDevprLogcl(mapString.get(s[1]));
        log.setNomLogclFact(mapString.get(s[2]));
        log.setNoVersiLogclFact(s[3]);
        log.setNoVersiXmlDem(s[4]);

        return log;
    }

    /**
     * Builds one person object of the billing list from parallel string arrays and returns it as
     * Object, so the caller must check its runtime class. Medical info is assembled first and then
     * attached according to typePerson and entente. lstDx must not be null, since it is iterated
     * unconditionally.
     */
    public static Object getPersPatn(int level, Entente entente, int typePerson,
                                     String[] persIdData, String[] adrss,
                                     String[] persRep,
                                     String typSituConsi, String[] lstDx, String[] evenePers, String[] datesES, String imc)
    {
        TypInfoMdcalPers110 typInfoMedCal = of.createTypInfoMdcalPers110();
        TypInfoMdcalPers110.ListeDiagnMdcal lstDxMdcal = of.createTypInfoMdcalPers110ListeDiagnMdcal();

        for (String dxs : lstDx)
        {
            // Each diagnosis is split one level deeper: "3", separator, "A12" gives sequence 3 and
            // code A12. Entries that do not split into exactly two parts are dropped silently.
            String[] dx = split(dxs, SN[level+1]);

            if (dx.length == 2)
            {
                TypDiagnMdcal110 dxMd = of.createTypDiagnMdcal110();

                // A sequence number of 0 defaults to 12
                int parseInt = ConvertJavaToFromArray.parseInt(dx[0]);
                dxMd.setNoSeqSysCla(parseInt == 0? 12: parseInt);
                dxMd.setCodDiagnMdcal(dx[1]);
                lstDxMdcal.getDiagnMdcal().add(dxMd);
            }
        }

        // The list is attached only when at least one diagnosis survived, so an empty or fully
        // malformed lstDx leaves the element absent rather than empty.
        if (lstDxMdcal.getDiagnMdcal().size() > 0)
            typInfoMedCal.setListeDiagnMdcal(lstDxMdcal);

        // The event needs both its type and its date; an array of any other length drops it.
        if (evenePers != null && evenePers.length == 2)
        {
            TypInfoMdcalPers110.EvenePersObjetFact typEvenePersFact = of.createTypInfoMdcalPers110EvenePersObjetFact();
            typEvenePersFact.setTypEvenePers(evenePers[0]);
            typEvenePersFact.setDatEvenePers(dataFactory.newXMLGregorianCalendar(evenePers[1]));
            typInfoMedCal.setEvenePersObjetFact(typEvenePersFact);
        }

        // A stay period requires a non-empty entry date; the exit date is added only when a
        // second, non-empty element exists.
        if (datesES != null && datesES.length > 0 && !datesES[0].isEmpty())
        {
            TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = of.createTypInfoMdcalPers110PerSejPersLieu();

            perSejPersLieu.setDatEntrePersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatEntrePersLieu(dataFactory.newXMLGregorianCalendar(datesES[0])));
            if (datesES.length == 2 && !datesES[1].isEmpty())
                perSejPersLieu.setDatSortiPersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatSortiPersLieu(dataFactory.newXMLGregorianCalendar(datesES[1])));

            typInfoMedCal.setPerSejPersLieu(perSejPersLieu);
        }

        Object personPatient = null;
        if (typePerson == ArrPersType.AVEC_ID.getVal())
        {
            // Omni requires its own InfoMdcalPers type, so the three parts of the shared medical
            // info are copied over one by one; Spec below accepts the shared object directly. Here
            // persIdData[0] is the identifier and persIdData[1] its type.
            if (Entente.OMNI.equals(entente))
            {
                FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers infoMdCalPers = of.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdtInfoMdcalPers();
                FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt patnAvecId = of.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdt();

                patnAvecId.setIdPers(persIdData[0]);
                patnAvecId.setTypIdPers(getInt(persIdData[1]));
                patnAvecId.setTypSituConsi(parseInt(typSituConsi));

                infoMdCalPers.setEvenePersObjetFact(typInfoMedCal.getEvenePersObjetFact());
                infoMdCalPers.setListeDiagnMdcal(typInfoMedCal.getListeDiagnMdcal());
                infoMdCalPers.setPerSejPersLieu(typInfoMedCal.getPerSejPersLieu());

                patnAvecId.setInfoMdcalPers(infoMdCalPers);
                personPatient = patnAvecId;
            }
            else if (Entente.SPEC.equals(entente))
            {
                FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt patnAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdt();
                patnAvecId.setIdPers(persIdData[0]);
                patnAvecId.setTypIdPers(getInt(persIdData[1]));
                patnAvecId.setTypSituConsi(parseInt(typSituConsi));
                patnAvecId.setInfoMdcalPers(typInfoMedCal);
                // The optional imc value is emitted only for the Spec agreement, wrapped as a
                // BigDecimal element.
                if (StringUtils.isNotEmpty(imc))
                    patnAvecId.setValImcPatnt(of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdtValImcPatnt(getBigDecimal(imc)));

                personPatient = patnAvecId;
            }
        }
        else if (typePerson == ArrPersType.SANS_ID.getVal())
        {
            // Declared with the common supertype so that name, address and medical info can be set
            // once for both agreements; the later casts hold because it was created by the factory
            // of the same entente.
            TypPersPatntSansIdt typPersPatntSansIdt = null;

            if (Entente.OMNI.equals(entente))
            {
                typPersPatntSansIdt = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdt();
            }
            else if (Entente.SPEC.equals(entente))
            {
                FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt persPatntSansIdt =
                        of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdt();

                if (StringUtils.isNotEmpty(imc))
                    persPatntSansIdt.setValImcPatnt(of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtValImcPatnt(getBigDecimal(imc)));

                typPersPatntSansIdt = persPatntSansIdt;
            }

            // persIdData here holds six positions: last name, first name, birth date, sex code,
            // birth order and the value passed to setNas. All six must exist even when empty, or
            // indexing throws.
            if (typPersPatntSansIdt != null)
            {
                TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = of.createTypPersPatntSansIdtInfoPersPatnt();
                infoPersPatnt.setNomPers(persIdData[0]);

                if (!persIdData[1].isEmpty())
                    infoPersPatnt.setPrePers(of.createTypInfoPersPatntPrePers(persIdData[1]));

                if (StringUtils.isNotEmpty(persIdData[2]))
                    infoPersPatnt.setDatNaissPers(dataFactory.newXMLGregorianCalendar(persIdData[2]));

                // When the sex code does not yield an Integer, 1 is written, so the field is
                // always set.
                Integer codeSexeInt = getInt(persIdData[3]);
                if (codeSexeInt == null)
                    codeSexeInt = new Integer(1);
                infoPersPatnt.setCodSexePers(codeSexeInt);

                String noOrderNaiss = persIdData[4];
                if (!noOrderNaiss.isEmpty())
                    infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(getInt(noOrderNaiss)));

                // Unlike the other optional fields, this element is always wrapped, whatever
                // persIdData[5] holds.
                infoPersPatnt.setNas(of.createTypPersPatntSansIdtInfoPersPatntNas(getBigInt(persIdData[5])));

                typPersPatntSansIdt.setInfoPersPatnt(infoPersPatnt);

                if (adrss != null && adrss.length == 4)
                {
                    TypAdr typAdr = of.createTypAdr();
                    boolean isEmpty = true;

                    if (!adrss[0].isEmpty())
                    {
                        isEmpty = false;

                        typAdr.setAdrLigne1(adrss[0]);
                    }

                    if (!isEmpty)
                    {
                        if (!adrss[1].isEmpty())
                            typAdr.setAdrLigne2(of.createTypAdrAdrLigne2(adrss[1]));

                        if (!adrss[2].isEmpty())
                            typAdr.setAdrLigne3(of.createTypAdrAdrLigne3(adrss[2]));

                        if (!adrss[3].isEmpty())
                            typAdr.setCodPostl(adrss[3]);

                        typPersPatntSansIdt.setAdrPersPatnt(of.createTypPersPatntSansIdtAdrPersPatnt(typAdr));
                    }
                }

                // persRep[0] chooses the representative kind. With an identifier, [1] is the
                // identifier and [2] its type. Without one, [1] and [2] are the last and first
                // names, both required, and [3] birth date and [4] sex code are optional. Any
                // other kind, or a missing required value, adds no representative.
                if (persRep != null)
                {
                    if ((PersRepdn_enum.REPDN_AVEC_IDT.getVal() == parseInt(persRep[0])) &&
                        StringUtils.isNotEmpty(persRep[1]))
                    {
                        TypPersRepdn typPersRepdn = of.createTypPersRepdn();

                        typPersRepdn.setIdPers(persRep[1]);
                        typPersRepdn.setTypIdPers(getInt(persRep[2]));

                        // The PersRepdn wrapper types differ per agreement, so the same
                        // representative is wrapped by the matching factory and the patient is
                        // cast back to its concrete class.
                        if (Entente.OMNI.equals(entente))
                        {
                            FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdn();
                            persRepdn.setRepdnAvecIdt(typPersRepdn);
                            ((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setPersRepdn(persRepdn);
                        }
                        else if (Entente.SPEC.equals(entente))
                        {
                            FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn();
                            persRepdn.setRepdnAvecIdt(typPersRepdn);
                            ((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setPersRepdn(persRepdn);
                        }
                    }
                    else if ((PersRepdn_enum.REPDN_SANS_IDT.getVal() == parseInt(persRep[0])) &&
                             StringUtils.isNotEmpty(persRep[1]) && StringUtils.isNotEmpty(persRep[2]))
                    {
                        TypInfoPers persRepdnRepdnSansIdt = null;

                        if (Entente.OMNI.equals(entente))
                        {
                            persRepdnRepdnSansIdt = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt();
                        }
                        else if (Entente.SPEC.equals(entente))
                        {
                            persRepdnRepdnSansIdt = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt();
                        }

                        if (persRepdnRepdnSansIdt != null)
                        {
                            persRepdnRepdnSansIdt.setNomPers(persRep[1]);
                            persRepdnRepdnSansIdt.setPrePers(persRep[2]);

                            if (!persRep[3].isEmpty())
                            {
                                JAXBElement<XMLGregorianCalendar> datNaissPers = of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(persRep[3]));
                                persRepdnRepdnSansIdt.setDatNaissPers(datNaissPers);
                            }

                            if (!persRep[4].isEmpty())
                            {
                                JAXBElement<Integer> codSexePers = of.createTypInfoPersCodSexePers(getInt(persRep[4]));
                                persRepdnRepdnSansIdt.setCodSexePers(codSexePers);
                            }

                            // The downcast of persRepdnRepdnSansIdt holds because it was created
                            // above by the factory of the same entente.
                            if (Entente.OMNI.equals(entente))
                            {
                                FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdn();
                                persRepdn.setRepdnSansIdt((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt)persRepdnRepdnSansIdt);
                                ((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setPersRepdn(persRepdn);
                            }
                            else if (Entente.SPEC.equals(entente))
                            {
                                FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn();
                                persRepdn.setRepdnSansIdt((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt)persRepdnRepdnSansIdt);
                                ((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt) typPersPatntSansIdt).setPersRepdn(persRepdn);
                            }
                        }
                    }
                }

                // The situation code and the medical info are set last, and only when an agreement
                // matched.
                typPersPatntSansIdt.setTypSituConsi(parseInt(typSituConsi));

                if (Entente.OMNI.equals(entente))
                    ((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setInfoMdcalPers(typInfoMedCal);
                else if (Entente.SPEC.equals(entente))
                    ((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setInfoMdcalPers(typInfoMedCal);
            }

            personPatient = typPersPatntSansIdt;
        }
        else if (typePerson == ArrPersType.AUTRE_AVEC_ID.getVal())
        {
            // Other persons with an identifier carry no medical info: persIdData[0] is the
            // other-person type, [1] the identifier type and [2] the identifier.
            TypIdPersAutre autreAvecId = null;

            if (Entente.OMNI.equals(entente))
                autreAvecId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdt();
            else if (Entente.SPEC.equals(entente))
                autreAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdt();

            if (autreAvecId != null)
            {
                if (Entente.OMNI.equals(entente))
                    ((FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt) autreAvecId).setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdtTypPersAutre(getInt(persIdData[0])));
                else if (Entente.SPEC.equals(entente))
                    ((FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt) autreAvecId).setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdtTypPersAutre(getInt(persIdData[0])));

                autreAvecId.setTypIdPersAutre(getInt(persIdData[1]));
                autreAvecId.setIdPersAutre(persIdData[2]);
            }

            personPatient = autreAvecId;
        }
        else if (typePerson == ArrPersType.AUTRE_SANS_ID.getVal())
        {
            // Other persons without an identifier read persIdData as last name, first name,
            // optional birth date, sex code and other-person type, in positions 0 to 4.
            TypInfoPers autreSansId = null;

            if (Entente.OMNI.equals(entente))
                autreSansId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdt();
            else if (Entente.SPEC.equals(entente))
               autreSansId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdt();

            if (autreSansId != null)
            {
                autreSansId.setNomPers(persIdData[0]);
                autreSansId.setPrePers(persIdData[1]);
                if (ca.ralvivio.util1.StringUtils.isNotEmpty(persIdData[2]))
                    autreSansId.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(persIdData[2])));
                autreSansId.setCodSexePers(of.createTypInfoPersCodSexePers(getInt(persIdData[3])));

                if (Entente.OMNI.equals(entente))
                    ((FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt)autreSansId).setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre(getInt(persIdData[4])));
                else if (Entente.SPEC.equals(entente))
                    ((FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt)autreSansId).setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdtTypPersAutre(getInt(persIdData[4])));
            }

            personPatient = autreSansId;
        }

        // Null when typePerson is outside 1 to 4 or entente matched neither agreement.
        return personPatient;
    }

	/*
	 * Turns billing objects and plain values into flat strings whose nesting is marked by a different
	 * separator at each level, and parses those strings back into objects; it also serializes a
	 * CTypeObject to JSON. The null-to-text helpers (isN, isS) and the text-to-value helpers
	 * (getBigDecimal, getInt, getBooleanInteger) are built to round-trip: null is written as "" and ""
	 * is read back as null. The static of, dateFormatD and dateFormatDT fields must be assigned before
	 * the date or parsing methods run, because those methods dereference them with no null check.
	 */
	/**
	 * Returns false only for exactly ""; null and any other text, numeric or not, give true.
	 */
	public static boolean isDec(String s) {
		if ("".equals(s)) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Integer.parseInt also throws NumberFormatException for null, so null gives false here rather
	 * than an exception.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return false;
		}

		return true;
	}
	
	/**
	 * Any unparsable input, null included, gives 0, so "0" and "abc" return the same value.
	 */
	public static int parseInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	public static String isN(String s) {
		if (s == null) {
			return "";
		} else {
			return s;
		}
	}

	public static String isN(int s) {
		return String.valueOf(s);
	}

	public static String isN(Integer s) {
		if (s == null) {
			return "";
		} else {
			return s.toString();
		}
	}

	public static String isN(BigInteger s) {
		if (s == null) {
			return "";
		} else {
			return s.toString();
		}
	}

	public static String isN(BigDecimal s) {
		if (s == null) {
			return "";
		} else {
			return s.toString();
		}
	}

	/**
	 * Written as "1" or "0" so getBooleanInteger can read it back; null is written as "0" and so
	 * reads back as false.
	 */
	public static String isN(Boolean s) {
		if (s == null) {
			return "0";
		} else {
			return s ? "1" : "0";
		}
	}


	/**
	 * Unlike the other isN/isS helpers, this one trims, so "  x " becomes "x".
	 */
	public static String isS(String s) {
		if (s == null) {
			return "";
		} else {
			return s.trim();
		}
	}

	public static String isS(JAXBElement<String> s) {
		if (s == null) {
			return "";
		} else {
			return s.getValue();
		}
	}

	public static String isN(JAXBElement<Integer> s) {
		if (s == null) {
			return "";
		} else {
			return isN(s.getValue());
		}
	}	

	/**
	 * Inverse of isN(BigDecimal): only "" maps back to null; any other non-numeric text makes the
	 * constructor throw NumberFormatException.
	 */
	public static BigDecimal getBigDecimal(String s) {
		if ("".equals(s)) {
			return null;
		} else {
			return new BigDecimal(s);
		}
	}

	public static BigInteger getBigInt(String s) {
		if ("".equals(s)) {
			return null;
		} else {
			return new BigInteger(s);
		}
	}

	public static Integer getInt(String s) {
		if ("".equals(s)) {
			return null;
		} else {
			return new Integer(s);
		}
	}

	/**
	 * True only for "1"; "0", "", null and any other text give false.
	 */
	public static Boolean getBooleanInteger(String string) {
		return "1".equals(string);
	}
	
	public static void toStringDT(JoinList arr, XMLGregorianCalendar xcal) {
		final String dtS = getDateTimeString(xcal);
		arr.add(dtS);
	}
	
	/**
	 * Copies year through minute from the XML calendar into a default-zone Calendar. The month is
	 * reduced by 1 because Calendar months start at 0, so XML month 3 becomes index 2. Seconds and
	 * milliseconds are never set and keep the values from getInstance(), and the XML time zone is
	 * ignored. Formatting depends on dateFormatDT having been assigned.
	 */
	public static String getDateTimeString(XMLGregorianCalendar xcal) {
		if (xcal == null) {
			return "";
		}
		final Calendar calInst = Calendar.getInstance();
		calInst.set(xcal.getYear(), xcal.getMonth() - 1, xcal.getDay(), xcal.getHour(), xcal.getMinute());
		final Date date = calInst.getTime();
		final String dtS = dateFormatDT.format(date);
		return dtS;
	}

	

	public static void toStringD(JoinList arr, XMLGregorianCalendar xcal) {
		final String dateS = getDateString(xcal);
		arr.add(dateS);
	}
	

	/**
	 * Only year, month and day are set, so the hour and minute stay at the moment of the call; the
	 * output depends on dateFormatD leaving them out. Null gives "", which keeps the position of
	 * the field in the list.
	 */
	public static String getDateString(XMLGregorianCalendar xcal) {
		if (xcal == null) {
			return "";
		}
		final Calendar calInst = Calendar.getInstance();
		calInst.set(xcal.getYear(), xcal.getMonth() - 1, xcal.getDay());
		final Date date = calInst.getTime();
		final String dateS = dateFormatD.format(date);
		return dateS;
	}


	
	/**
	 * Appends four fields in a fixed order (line number, service date, element id, element id
	 * type); readers depend on this position order.
	 */
	protected static void addNoLigneDatServIdElmTypIdElmToTypLigneDepla(JoinList arr, TypLigneDepla l) {
		arr.add(isN(l.getNoLigneFact()));
		toStringD(arr, l.getDatServElmFact());
		arr.add(isN(l.getIdElmFact()));
		arr.add(l.getTypIdElmFact());
	}
	
	/**
	 * Fills three separate lists. Each diagnosis becomes one entry of dxList, its sequence number
	 * and code joined with N[level]. The event type and date go into evenPersList only when an
	 * event is present. When a stay is present, entry and exit dates are both always appended,
	 * with a null JAXBElement turned into "", so the exit date stays in the second position.
	 */
	protected static void toStringTypDiagnMdcal(final int level, final JoinList dxList, final JoinList evenPersList, final JoinList datesEsList, TypInfoMdcalPers110 infoMdcalPers) {
		if (infoMdcalPers.getListeDiagnMdcal()!=null) {
			final List<TypDiagnMdcal110> diagnMdcal = infoMdcalPers.getListeDiagnMdcal().getDiagnMdcal();
			for (TypDiagnMdcal110 mdcal: diagnMdcal) {
				final JoinList dxs = new JoinList(N[level]);
				dxs.add(isN(mdcal.getNoSeqSysCla()));
				dxs.add(mdcal.getCodDiagnMdcal());
				dxList.add(dxs.toString());
			}
		}
		TypInfoMdcalPers110.EvenePersObjetFact evenePersObjetFact = infoMdcalPers.getEvenePersObjetFact();
		if (evenePersObjetFact!=null) {
			evenPersList.add(evenePersObjetFact.getTypEvenePers());
			toStringD(evenPersList, evenePersObjetFact.getDatEvenePers());
		}
		TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = infoMdcalPers.getPerSejPersLieu();
		if (perSejPersLieu!=null) {
			toStringD(datesEsList, perSejPersLieu.getDatEntrePersLieu()==null?null:perSejPersLieu.getDatEntrePersLieu().getValue());
			toStringD(datesEsList, perSejPersLieu.getDatSortiPersLieu()==null?null:perSejPersLieu.getDatSortiPersLieu().getValue());
		}

	}


	
	/**
	 * Turns a "date HH:mm" value into the XML dateTime form: the space becomes 'T' and ":00"
	 * seconds are appended, so "…14:30" ends as "…T14:30:00". Only the first-level space handling
	 * is done; the input must already have this shape.
	 */
	public static String getDT4XMLformat(String lig) {
		final String dt = lig.replace(' ', 'T') + ":00";
		return dt;
	}




	/**
	 * Guava's Splitter keeps empty pieces, so "a||b" gives three elements and "" gives one empty
	 * element, never an empty array. Callers rely on this to keep field positions.
	 */
	final protected static String[] split(String s, String n) {
		final List<String> l = Splitter.on(n).splitToList(s);
		String[] ss = new String[l.size()];
		l.toArray(ss);
		return ss;
	}
	
	
	/**
	 * Splits rows with SN[level] and fields with SN[level+1], so the input must have been written
	 * by toArrayString at the same level. An empty input gives one empty part, which the parts[0]
	 * check skips, leaving the list unchanged. Each row must have at least five fields or indexing
	 * throws. Field 4 holds the nested message list and is parsed two levels deeper. Rows are
	 * appended to the list passed in, which is also the return value.
	 */
	protected static List<TypLigneFactRecev> fromArrayString(String arr, final int level, List<TypLigneFactRecev>ligneFactRecev) {
		final String[] parts = split(arr, SN[level]);
		if (parts.length>0 && parts[0].length()>0) {
			for (final String part: parts) {
				final String[] fields = split(part, SN[level+1]);
				final TypLigneFactRecev typLigneFactRecev = of.createTypLigneFactRecev();
				typLigneFactRecev.setNoLigneFact(fields[0]);
				typLigneFactRecev.setStaRecev(getBigInt(fields[1]));
				typLigneFactRecev.setMntPrel(getBigDecimal(fields[2]));
				typLigneFactRecev.setFormuExpl(fields[3]);
				typLigneFactRecev.setListeMsgExplRecev(fromArrayString(fields[4], level+2, of.createTypLigneFactRecevListeMsgExplRecev()));
				ligneFactRecev.add(typLigneFactRecev);
			}
			return ligneFactRecev;
		}
		return ligneFactRecev;
	}

	
	/**
	 * Mirror of fromArrayString: rows joined with N[level], fields with N[level+1], and the nested
	 * message list written at level+2, so its rows and fields use separators that cannot clash
	 * with this row's. Null fields become "" so each row always has five positions.
	 */
	protected static String toArrayString(final int level, List<TypLigneFactRecev>ligneFactRecev) {
		final JoinList list = new JoinList(N[level]);
		for (TypLigneFactRecev factRecev: ligneFactRecev) {
			final JoinList row = new JoinList(N[level+1]);
			row.add(isN(factRecev.getNoLigneFact()));
			row.add(isN(factRecev.getStaRecev()));
			row.add(isN(factRecev.getMntPrel()));
			row.add(isN(factRecev.getFormuExpl()));
			row.add(isN(toArrayString(level+2, factRecev.getListeMsgExplRecev())));
			list.add(row.toString());
		}
		return list.toString();
	}

	
	// Escapes the separator characters as numeric character references.
	protected String replaceSeparators(String s) {
		s=StringUtils.replace(s, N[0], "&#126;");
		s=StringUtils.replace(s, N[1], "&#124;");
		s=StringUtils.replace(s, N[2], "&#094;");
		s=StringUtils.replace(s, N[3], "&#166;");
		s=StringUtils.replace(s, N[4], "&#322;");
		s=StringUtils.replace(s, N[5], "&#305;");
		s=StringUtils.replace(s, N[6], "&#299;");
		s=StringUtils.replace(s, N[7], "&#301;");
		s=StringUtils.replace(s, N[8], "&#303;");
		s=StringUtils.replace(s, N[9], "&#302;");
		return s;
	}
	
	/**
	 * Undoes replaceSeparators by turning each numeric reference back into the separator at the
	 * same index of N.
	 */
	protected String resetSeparators(String s) {
		s=StringUtils.replace(s, "&#126;", N[0]);
		s=StringUtils.replace(s, "&#124;", N[1]);
		s=StringUtils.replace(s, "&#094;", N[2]);
		s=StringUtils.replace(s, "&#166;", N[3]);
		s=StringUtils.replace(s, "&#322;", N[4]);
		s=StringUtils.replace(s, "&#305;", N[5]);
		s=StringUtils.replace(s, "&#299;", N[6]);
		s=StringUtils.replace(s, "&#301;", N[7]);
		s=StringUtils.replace(s, "&#303;", N[8]);
		s=StringUtils.replace(s, "&#302;", N[9]);
		return s;
	}
	
	/**
	 * Serializes through json-io using the shared options from getMappingArgs. When the Eclipse
	 * platform runs in debug mode, the JSON is also printed to standard output.
	 */
	public static String typeObjectToJson(CTypeObject demPaimt) {
		final Map<String, Object> args = getMappingArgs();
		
		final String json = JsonWriter.objectToJson(demPaimt, args);
		if (Platform.inDebugMode()) {
			System.out.println(json);
		}
		return json;
	}
	
	/**
	 * Built on the first call and afterwards returned as the same map instance, so any change a
	 * caller makes to it affects every later serialization.
	 */
	public static Map<String, Object> getMappingArgs() {
		if (args != null) {
			return args;
		}
		args = new HashMap<String, Object>();
		// Sets the pattern json-io uses to write java.util.Date values; XMLGregorianCalendar
		// values go through the custom writer registered below instead.
		args.put(JsonWriter.DATE_FORMAT, "yyyy-MM-dd'T'HH:mm:ss");
		args.put(JsonWriter.SHORT_META_KEYS, true);


		final Map<Class<?>, JsonClassWriterBase> mapWriters = new HashMap<Class<?>, JsonClassWriterBase>();
		// Keyed by class, so any subclass of XMLGregorianCalendar found at runtime uses this
		// serializer.
		mapWriters.put(XMLGregorianCalendar.class, new XmlGregCalConverter.Serializer());
		
		args.put(JsonWriter.CUSTOM_WRITER_MAP, mapWriters);
		
		// Class names mapped to short aliases that json-io writes in place of full type names in
		// the type metadata. Nested classes must be keyed by their binary names with '$', as
		// Class.getName returns them, or they are not matched.
		final Map<String, String> mapTypes= new HashMap<String, String>();

		mapTypes.put("ca.ralvivio.syra.xsd.valid.InfoEtab$ValEtab$ListeNoEtab$NoEtab", "etblstNo");
		mapTypes.put("ca.ralvivio.syra.models.CValEtab", "valEtab");
		mapTypes.put("ca.ralvivio.syra.xsd.valid.InfoEtab$ValEtab$CalenJourFerie$ListeJourFerie$JrFerie", "etbValJrlJf");

		mapTypes.put("ca.ralvivio.syra.models.CTypeObject", "to");

		mapTypes.put("ca.qc.gouv.ramq.rfp.DemAnnu", "da");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemAnnuRecev", "dar");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemModif", "dm");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemModifRecu", "dmr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemPaimt", "dp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemPaimtRecev", "dpr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactFraisDepla210", "ffd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalOmni210", "fsmo");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210", "fsms");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FichDem", "fd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FichRecev", "fr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.IdFactRamq", "ifr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.IdFactRamqRecev", "ifrr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneForfaDepla", "lfd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneFraisSej", "lfs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneFraisTranp", "lft");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneTempsDepla", "ltd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypAdr", "ta");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDem", "td");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDemPaimt", "tdp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDemRecev", "tdr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDiagnMdcal", "tdm");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypElmContx", "tec");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypElmMesur", "tem");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypEvenePersObjetFact", "tepof");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypFact", "tf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypFactRecev", "tfr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypFraisSej", "tfs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdFactRamq", "tifr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdLieu", "til");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdLieuGeo", "tilg");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdLieuPhys", "tilp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdPersAutre", "tipa");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoMdcalPers", "timp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoPers", "tip");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoPersPatnt", "tipp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoRembPers", "tirp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIntervenant", "ti");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreGeoOmni", "tlrgo");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreGeoSpec", "tlrgs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreOmni", "tlro");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreSpec", "tlrs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigne", "tl");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigneDepla", "tld");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigneFactRecev", "tlfr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigneServMdcal", "tlsm");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypListeFact", "tlf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLogclFact", "tlcf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypMsgExplRecev", "tmer");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypPers", "tp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt", "tppsi");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypPersRepdn", "tpr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypProf", "tpf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypProfNonConnu", "tpnc");

		mapTypes.put("java.util.ArrayList", "al");
		mapTypes.put("org.apache.xerces.jaxp.datatype.XMLGregorianCalendarImpl", "xmlGr");
		
		mapTypes.put("java.math.BigInteger", "bint");
		mapTypes.put("java.math.Integer", "int");
		
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210$ListeLigneFactServMdcalSpec$LigneFactServMdcalSpec", "fmsli");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210$ListeLigneFactServMdcalSpec$LigneFactServMdcalSpec$ListeElmContx$ElmContx", "fmslflec");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210$ListeElmContx$ElmContx", "fmsleelc");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalOmni210$ListeLigneFactServMdcalOmni$LigneFactServMdcalOmni", "fmoli");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalOmni210$ListeLigneFactServMdcalOmni$LigneFactServMdcalOmni$ListeElmContx$ElmContx", "fmolflec");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalOmni210$ListeElmContx$ElmContx", "fmoleelc");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210$ListePersObjetFact$PersAutreSansIdt", "fmslppasi");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalOmni210$ListePersObjetFact$PersAutreSansIdt", "fmolppasi");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210$ListePersObjetFact$PersPatntSansIdt", "fmslpppsi");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalOmni210$ListePersObjetFact$PersPatntSansIdt", "fmolpppsi");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactFraisDepla210$ListeElmContx$ElmContx", "fdlelc");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneFraisTranp$ListeFraisTranp$FraisTranp", "fdlfft");
		



		// A class missing from this map is still written, under its full class name.
		args.put(JsonWriter.TYPE_NAME_MAP, mapTypes);
		
		return args;
	}

}
