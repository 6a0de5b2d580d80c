/*
 * Turns billing objects and plain values into flat strings whose nesting is marked by a different
 * separator at each level, and parses those strings back into objects; it also serializes a
 * CTypeObject to JSON. The null-to-text helpers (isN, isS) and the text-to-value helpers
 * (getBigDecimal, getInt, getBooleanInteger) are built to round-trip: null is written as "" and ""
 * is read back as null. The static of, dateFormatD and dateFormatDT fields must be assigned before
 * the date or parsing methods run, because those methods dereference them with no null check.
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

// Converts values to and from delimited array strings and JSON.
public class ConvertJavaToFromArray {

	/**
	 * Separator for each nesting depth: the writers join at depth k with N[k], and every level
	 * uses the next free entries. A level must therefore leave room for level+1, and for a nested
	 * list at level+2 plus its own fields, inside these ten entries.
	 */
	public final static String[] N = { "~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" };
	/**
	 * Same characters as N, used on the reading side by fromArrayString, so a string written at a
	 * given level splits correctly at that level.
	 */
	public final static String[] SN = { "~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" };
	
	
	public static ObjectFactory of;
	
	public static DateFormat dateFormatDT;
	public static DateFormat dateFormatD;
	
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
	
	// json-io writer options, built once and cached.
	private static Map<String, Object> args = null;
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
		
		args.put(JsonWriter.CUSTOM_WRITERS, mapWriters);
		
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
