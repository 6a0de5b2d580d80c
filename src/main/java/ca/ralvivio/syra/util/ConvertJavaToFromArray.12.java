/*
 * Converts between the RFP request objects built by the ObjectFactory in `of` and flat strings
 * whose fields are joined by the separator for a given nesting level. Builder methods take one
 * string per field and return a populated object, or null when every field is empty. The
 * toArrayString and fromArrayString pairs write and read the same field order, so changing one
 * side means changing its partner. Values inside a level-n record are split with N[n], and a
 * nested list inside it uses N[n + 1].
 */
package ca.ralvivio.syra.util;

import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypIdLieu;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeo;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeoDepla;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypLieuGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuPhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefreGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysSpec;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConvertJavaToFromArray {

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

	// Separators, one per nesting level
	public static final String N[] =   { "~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" };
	/**
	 * Holds the same separators as N in the same order; the Demdr and ExpedDifrnDemdr readers
	 * split with SN[level], while other code uses N[level].
	 */
	public static final String SN[] =  { "~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" };
	
	/**
	 * Maps a full name to the value written in its place by toArrayString(int, TypLogclFact); get
	 * returns null for a name that has no entry.
	 */
	public static final Map<String, String> mapStringAbbr = new HashMap<String, String>();

	/**
	 * Must be assigned before any builder or reader is called, since every object here is created
	 * through it.
	 */
	public static ObjectFactory of;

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
	 * The argument must be non-null here, unlike the Demdr version, because its getters are called
	 * directly.
	 */
	protected static String toArrayString(int level, TypDem.ExpedDifrnDemdr d) {
		JoinList arr = new JoinList(N[level]);
		arr.add(isN(d.getIdIntvn()));
		arr.add(isN(d.getTypIdIntvn()));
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
}
