/*
 * Converts billing records between JAXB objects and flat delimited strings, and serializes whole
 * objects to JSON. Encoding joins values through JoinList with a separator picked by nesting level
 * from N, and decoding splits with the same level's entry of SN, each nested list moving two
 * levels deeper so fields and items never share a separator. Dates leave as text through the
 * shared static DateFormat fields, and decoding builds objects through the static ObjectFactory,
 * so those statics must be assigned before the matching methods run. JSON output uses one option
 * map built on first use and reused afterwards.
 */
package ca.ralvivio.syra.util;

import ca.ralvivio.ofys.util.StringUtils;
import ca.ralvivio.syra.converter.XmlGregCalConverter;
import ca.ralvivio.syra.models.CTypeObject;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDiagnMdcal110;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypLigneDepla;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;

import com.cedarsoftware.util.io.JsonWriter;
import com.cedarsoftware.util.io.JsonWriter.JsonClassWriterBase;
import com.google.common.base.Splitter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.core.runtime.Platform;

public class ConvertJavaToFromArray {
	/**
	 * Separator per nesting level: index level separates items and level+1 separates the fields of
	 * one item; with ten entries the deepest usable index is 9.
	 */
	public static final String[] N = { "~", "|", "^", "\u00A6", "\u0142", "\u0131", "\u012B", "\u012D", "\u012F", "\u012E"};
	/**
	 * Read by the decoding side; it must keep the same characters in the same order as N, or
	 * strings written with N no longer split back.
	 */
	public static final String[] SN = { "~", "|", "^", "\u00A6", "\u0142", "\u0131", "\u012B", "\u012D", "\u012F", "\u012E"};
	
	/**
	 * Creates every decoded object; it is null until assigned elsewhere, so fromArrayString fails
	 * before then.
	 */
	public static ObjectFactory of;
	/**
	 * Used by getDateTimeString and, like dateFormatD below, must be set before any date is
	 * formatted.
	 */
	public static DateFormat dateFormatDT;
	public static DateFormat dateFormatD;

	/**
	 * A null element still yields "", so the field keeps its position; otherwise the wrapped
	 * Integer goes to the isN overload for its value.
	 */
	static public String isN(JAXBElement<Integer> s) {
		if(s == null)
			return "";
		return isN(s.getValue());
		
	}

	/**
	 * Only the empty string, the form written for a missing number, maps to null; other
	 * non-numeric text throws NumberFormatException. getBigInt and getInt follow the same rule.
	 */
	static public BigDecimal getBigDecimal(String s) {
		if("".equals(s))
			return null;
		return new BigDecimal(s);
	}
	
	static public BigInteger getBigInt(String s) {
		if("".equals(s))
			return null;
		return new BigInteger(s);
	}
	
	static public Integer getInt(String s) {
		if("".equals(s))
			return null;
		return new Integer(s);
	}
	
	/**
	 * True only for exactly "1"; "0", "true", null and anything else give false, never null.
	 */
	static public Boolean getBooleanInteger(String string) {
		return "1".equals(string);
	}
	
	/**
	 * Always appends exactly one entry, "" for a null calendar, so later fields keep their
	 * positions.
	 */
	public static void toStringDT(JoinList arr, XMLGregorianCalendar xcal) {
		String dtS = getDateTimeString(xcal);
		arr.add(dtS);
	}
	
	public static String getDateTimeString(XMLGregorianCalendar xcal) {
		if(xcal == null)
			return "";
		// getInstance starts from the current time and set overwrites year through minute; the
		// month is reduced by one because XMLGregorianCalendar counts months 1 to 12 while
		// Calendar starts at 0, so XML month 1 becomes JANUARY (0). Seconds and milliseconds keep
		// the current clock's values.
		Calendar calInst = Calendar.getInstance();
		calInst.set(xcal.getYear(), xcal.getMonth() - 1, xcal.getDay(), xcal.getHour(), xcal.getMinute());
		Date dd = calInst.getTime();
		String dtS = dateFormatDT.format(dd);
		return dtS;
	}
	
	public static void toStringD(JoinList arr, XMLGregorianCalendar xcal) {
		String dateS = getDateString(xcal);
		arr.add(dateS);
	}
	
	public static String getDateString(XMLGregorianCalendar xcal) {
		if(xcal == null)
			return "";
		Calendar calInst = Calendar.getInstance();
		// Only year, month and day are set; the time-of-day fields keep the current clock's values
		// and show only if dateFormatD prints them.
		calInst.set(xcal.getYear(), xcal.getMonth() - 1, xcal.getDay());
		Date dd = calInst.getTime();
		String dateS = dateFormatD.format(dd);
		return dateS;
	}

	/**
	 * Appends four fields in a fixed order: line number, service date, element id and element id
	 * type, the last added as-is without isN; readers depend on this order.
	 */
	protected static void addNoLigneDatServIdElmTypIdElmToTypLigneDepla(JoinList arrF4, TypLigneDepla typLigneDepla) {
		arrF4.add(isN(typLigneDepla.getNoLigneFact()));
		toStringD(arrF4, typLigneDepla.getDatServElmFact());
		arrF4.add(isN(typLigneDepla.getIdElmFact()));
		arrF4.add(typLigneDepla.getTypIdElmFact());
	}

	/**
	 * Fills three caller-owned lists from one person's medical info: each diagnosis becomes one
	 * dxList entry made of its sequence number and code joined with N[level]; the event list gets
	 * type then date only when an event exists, and datesList gets entry and exit dates only when
	 * a stay exists.
	 */
	protected static void toStringTypDiagnMdcal(int level, JoinList dxList, JoinList evenPersList, JoinList datesList,
			TypInfoMdcalPers110 infoMdcalPers) {
		if(infoMdcalPers.getListeDiagnMdcal() != null) {
			List<TypDiagnMdcal110> diagnMdcal = infoMdcalPers.getListeDiagnMdcal().getDiagnMdcal();
			for (TypDiagnMdcal110 mdcal : diagnMdcal) {
				JoinList dxs = new JoinList(N[level]);
				dxs.add(isN(mdcal.getNoSeqSysCla()));
				dxs.add(mdcal.getCodDiagnMdcal());
				dxList.add(dxs.toString());
			}
		}
		TypInfoMdcalPers110.EvenePersObjetFact evenePersObjetFact = infoMdcalPers.getEvenePersObjetFact();
		if (evenePersObjetFact != null) {
			evenPersList.add(evenePersObjetFact.getTypEvenePers());
			toStringD(evenPersList, evenePersObjetFact.getDatEvenePers());
		}
		TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = infoMdcalPers.getPerSejPersLieu();
		if (perSejPersLieu != null) {
			// Each date may be absent; a missing element becomes null, so toStringD still appends
			// "" and the stay always adds exactly two entries.
			toStringD(datesList, perSejPersLieu.getDatEntrePersLieu() == null ? null : perSejPersLieu.getDatEntrePersLieu().getValue());
			toStringD(datesList, perSejPersLieu.getDatSortiPersLieu() == null ? null : perSejPersLieu.getDatSortiPersLieu().getValue());
		}
	}

	/**
	 * Replaces every space with T and appends seconds, so "... 14:30" becomes "...T14:30:00";
	 * input must be non-null and end at minutes, or a second ":00" is added.
	 */
	public static String getDT4XMLformat(String lig) {
		String sss = lig.replace(' ', 'T') + ":00";
		return sss;
	}

	protected static String[] split(String s, String n) {
		// Guava's Splitter keeps empty pieces, so "a~~b" split on "~" gives three elements and ""
		// gives one empty element, never a zero-length array.
		List<String> l = Splitter.on(n).splitToList(s);
		String[] ss = new String[l.size()];
		l.toArray(ss);
		return ss;
	}
	
	/**
	 * Inverse of toArrayString: splits at SN[level] into lines and each line at SN[level+1] into
	 * at least five fields, appending the built objects to the given list and returning that same
	 * list.
	 */
	protected static List<TypLigneFactRecev> fromArrayString(String arr, int level,
			List<TypLigneFactRecev> ligneFactRecevs) {
		String[] lignes = split(arr, SN[level]);
		// An empty string splits into one empty element, and this check treats it as no lines;
		// since only the first piece is tested, input that begins with the separator is skipped
		// entirely as well.
		if(lignes.length > 0 && lignes[0].length() > 0) {
			for (String item : lignes) {
				String[] parts = split(item, SN[level + 1]);
				TypLigneFactRecev typLigneFactRecev = of.createTypLigneFactRecev();
				typLigneFactRecev.setNoLigneFact(parts[0]);
				// Empty numeric fields become null, while the two text fields are stored as-is,
				// including "".
				typLigneFactRecev.setStaRecev(getBigInt(parts[1]));
				typLigneFactRecev.setMntPrel(getBigDecimal(parts[2]));
				typLigneFactRecev.setFormuExpl(parts[3]);
				// Nested messages are read at level+2 so their separators never clash with this
				// line's fields at level+1; each further nesting uses two more SN entries, and
				// going past the last one throws ArrayIndexOutOfBoundsException.
				typLigneFactRecev.setListeMsgExplRecev(fromArrayString(parts[4], level + 2, of.createTypLigneFactRecevListeMsgExplRecev()));
				ligneFactRecevs.add(typLigneFactRecev);
			}
		}
		return ligneFactRecevs;
	}
	
	/**
	 * Joins each line's five fields with N[level+1] and the lines with N[level], recursing at
	 * level+2 for the nested messages; this field order and the parts indices in fromArrayString
	 * must change together.
	 */
	protected static String toArrayString(int level, List<TypLigneFactRecev> ligneFactRecevs) {
		JoinList joined = new JoinList(N[level]);
		for (TypLigneFactRecev factRecev : ligneFactRecevs) {
			JoinList ligne = new JoinList(N[level + 1]);
			ligne.add(isN(factRecev.getNoLigneFact()));
			ligne.add(isN(factRecev.getStaRecev()));
			ligne.add(isN(factRecev.getMntPrel()));
			ligne.add(isN(factRecev.getFormuExpl()));
			ligne.add(isN(toArrayString(level + 2, factRecev.getListeMsgExplRecev())));
			joined.add(ligne.toString());
		};
		return joined.toString();
	}

	// Escapes the separator characters as numeric character references
	protected String replaceSeparators(String s) {
		// Each separator becomes its numeric character reference, so text placed in a joined field
		// cannot be split apart when read back.
		s  = StringUtils.replace(s, N[0], "&#126;"); 	// ~
		s  = StringUtils.replace(s, N[1], "&#124;"); 	// |
		s  = StringUtils.replace(s, N[2], "&#094;"); 	// ^
		s  = StringUtils.replace(s, N[3], "&#166;"); 	// ¦
		s  = StringUtils.replace(s, N[4], "&#322;"); 	// ł
		s  = StringUtils.replace(s, N[5], "&#305;"); 	// ı
		s  = StringUtils.replace(s, N[6], "&#299;"); 	// ī
		s  = StringUtils.replace(s, N[7], "&#301;"); 	// ĭ
		s  = StringUtils.replace(s, N[8], "&#303;"); 	// į
		s  = StringUtils.replace(s, N[9], "&#302;"); 	// Į
		return s;
	}

	protected String resetSeparators(String s) {
		// Reverses replaceSeparators one reference at a time, restoring the separator characters
		// in decoded field text.
		s  = StringUtils.replace(s, "&#126;", N[0]); 	// ~   &#126;
		s  = StringUtils.replace(s, "&#124;", N[1]); 	// |   &#124;
		s  = StringUtils.replace(s, "&#094;", N[2]); 	// ^   &#094;
		s  = StringUtils.replace(s, "&#166;", N[3]); 	// ¦   &#166;
		s  = StringUtils.replace(s, "&#322;", N[4]); 	// ł   &#322;
		s  = StringUtils.replace(s, "&#305;", N[5]); 	// ı   &#305;
		s  = StringUtils.replace(s, "&#299;", N[6]); 	// ī   &#299;
		s  = StringUtils.replace(s, "&#301;", N[7]); 	// ĭ   &#301;
		s  = StringUtils.replace(s, "&#303;", N[8]); 	// į   &#303;
		s  = StringUtils.replace(s, "&#302;", N[9]); 	// Į   &#302;
		return s;
	}

	public static String typeObjectToJson(CTypeObject demPaimt) {
		// Serializes with json-io using the shared options; when the Eclipse platform runs in
		// debug mode the JSON is also printed to standard output.
		Map<String, Object> args = getMappingArgs();
		String jj = JsonWriter.objectToJson(demPaimt, args);
		if(Platform.inDebugMode()) {
			System.out.println(jj);
		}
		return jj;
	}

	/**
	 * Built on the first call and then returned as the same instance, so a change a caller makes
	 * to it affects every later serialization.
	 */
	private static Map<String, Object> args;
	public static Map<String, Object> getMappingArgs() {
		if(args != null)
			return args;
		args = new HashMap<>();
		// Dates that json-io writes itself use this pattern, and short meta keys shrink the type
		// and id markers in the output.
		args.put("DATE_FORMAT", "yyyy-MM-dd'T'HH:mm:ss");
		args.put("SHORT_META_KEYS", true);
		
		Map<Class<?>, JsonClassWriterBase> mapWriters = new HashMap<>();
		((Map) mapWriters).put(XMLGregorianCalendar.class, new XmlGregCalConverter.Serializer());
		args.put("CUSTOM_WRITERS", mapWriters);
		
		// Runtime class names mapped to short aliases that JsonWriter writes instead of full type
		// names; nested classes use the $ form returned by Class.getName, and a key that does not
		// match exactly leaves that class written under its full name.
		Map<String, String> mapTypes = new HashMap<>();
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
		
		// Keyed by the concrete implementation class rather than the XMLGregorianCalendar
		// interface, because the map is matched against runtime class names.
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
		
		args.put("TYPE_NAME_MAP", mapTypes);
		
		return args;
	}
	
	
}
