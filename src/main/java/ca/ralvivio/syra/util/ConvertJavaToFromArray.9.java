/*
 * Flattens request and place objects into delimited strings and rebuilds them, and builds place
 * objects for the OMNI or SPEC agreement from plain string fields. Writers add fields in a fixed
 * order to a JoinList whose separator is N[level]; the matching readers split on the separator at
 * the same index. Nested values go one level deeper, so a list of items uses N[level] between
 * items and N[level + 1] inside each item. Every builder and reader that creates objects goes
 * through the shared static factory `of`, which must be assigned before any of them is called.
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

/**
 * des utilitaires pour convertir les donnees java en string separe par des caracteres (une array)
 *
 */
public class ConvertJavaToFromArray {

    /**
     * les separateurs de string
     *
     */
    public static final String[] N = {"~","|","^","¦","ł","ı","ī","ĭ","į","Į"};
    /**
     * Holds the same ten separators as N, in the same order, and readers split with SN[level]
     * while writers join with N[level]. The two arrays must stay aligned index for index, or a
     * written string will no longer split back into its fields. Ten entries allow levels 0 to 9,
     * so code that also uses level + 1 needs a level of 8 or less.
     */
    public static final String[] SN = {"~","|","^","¦","ł","ı","ī","ĭ","į","Į"};

    /**
     * table statique des String a raccourcir
     *
     */
    public static final Map<String,String> mapStringAbbr = new HashMap<String,String>();

    /**
     * Declared without an initializer, so it is null until some caller assigns it. Every create
     * call in this class dereferences it and throws NullPointerException until then.
     */
    public static ObjectFactory of;

    /**
     *
     * @param codPreciLieux peu etre vide ou avec une vrai valeurs
     * @param codPreciSectActiv peu etre vide ou avec une vrai valeurs
     * @return un objet OMNI ou SPEC selon l'entente, null si aucune valeur n'est fournie
     *
     */
    public static TypIdLieuPhys getTypIdLieuRefrePhys(Entente entente, String idLieuPhys, String typIdLieuPhys
            , String codPreciLieux, String codPreciSectActiv, String noSectActiv) {
        // Every string argument must be non-null, since each one has length() called on it. A null
        // or unknown entente matches neither branch and falls through to return null.
        if (Entente.OMNI.equals(entente)) {
            TypLieuRefrePhysOmni l = of.createTypLieuRefrePhysOmni();
            boolean has1val = false;
            if (idLieuPhys.length() > 0) {
                l.setIdLieuPhys(idLieuPhys);
                has1val = true;
            }
            if (typIdLieuPhys.length() > 0) {
                l.setTypIdLieuPhys(typIdLieuPhys);
                has1val = true;
            }
            // Keeps only a single-character code other than "0" after trimming; for example "A" is
            // kept, while "0" and "AB" are dropped.
            if (codPreciLieux.length() > 0 && !"0".equals(codPreciLieux.trim()) && codPreciLieux.length() == 1) {
                l.setCodPreciLieu(of.createTypLieuRefrePhysOmniCodPreciLieu(codPreciLieux));
                has1val = true;
            }
            // A value that trims to "0", such as " 0", counts as absent; any other non-empty value
            // is converted through getInt.
            if (codPreciSectActiv.length() > 0 && !"0".equals(codPreciSectActiv.trim())) {
                l.setCodPreciSectActiv(of.createTypLieuRefrePhysOmniCodPreciSectActiv(getInt(codPreciSectActiv)));
                has1val = true;
            }
            if (noSectActiv.length() > 0) {
                l.setNoSectActiv(of.createTypLieuRefrePhysOmniNoSectActiv(getInt(noSectActiv)));
                has1val = true;
            }
            // Only returns the object when at least one field was set, so callers can tell "no
            // data" (null) from an empty object.
            if (has1val) {
                return l;
            }
        } else if (Entente.SPEC.equals(entente)) {
            TypLieuRefrePhysSpec l = of.createTypLieuRefrePhysSpec();
            boolean has1val = false;
            if (idLieuPhys.length() > 0) {
                l.setIdLieuPhys(idLieuPhys);
                has1val = true;
            }
            if (typIdLieuPhys.length() > 0) {
                l.setTypIdLieuPhys(typIdLieuPhys);
                has1val = true;
            }
            if (codPreciLieux.length() > 0 && !"0".equals(codPreciLieux.trim()) && codPreciLieux.length() == 1) {
                l.setCodPreciLieu(of.createTypLieuRefrePhysOmniCodPreciLieu(codPreciLieux));
                has1val = true;
            }
            if (codPreciSectActiv.length() > 0 && !"0".equals(codPreciSectActiv.trim())) {
                l.setCodPreciSectActiv(of.createTypLieuRefrePhysOmniCodPreciSectActiv(getInt(codPreciSectActiv)));
                has1val = true;
            }
            if (noSectActiv.length() > 0) {
                l.setNoSectActiv(of.createTypLieuRefrePhysOmniNoSectActiv(getInt(noSectActiv)));
                has1val = true;
            }
            if (has1val) {
                return l;
            }
        }
        return null;
    }

    /**
     * Sets each non-empty argument and returns null when both are empty; both arguments must be
     * non-null.
     */
    public static TypIdLieuGeo getTypIdLieuGeo(String idLieuGeo, String typIdLieuGeo) {
        TypIdLieuGeo typIdLieuGeoDepla = of.createTypIdLieuGeo();
        boolean has1val = false;
        if (idLieuGeo.length() > 0) {
            typIdLieuGeoDepla.setIdLieuGeo(idLieuGeo);
            has1val = true;
        }
        if (typIdLieuGeo.length() > 0) {
            typIdLieuGeoDepla.setTypIdLieuGeo(typIdLieuGeo);
            has1val = true;
        }
        if (has1val) {
            return typIdLieuGeoDepla;
        }
        return null;
    }

    /**
     * Same rule as getTypIdLieuGeo with two arguments, but builds the TypIdLieuGeoDepla type,
     * which toArray(JoinList, TypIdLieu) writes as two fields.
     */
    public static TypIdLieuGeoDepla getTypIdLieuGeoDepla(String idLieuGeo, String typIdLieuGeo) {
        TypIdLieuGeoDepla typIdLieuGeoDepla = of.createTypIdLieuGeoDepla();
        boolean has1val = false;
        if (idLieuGeo.length() > 0) {
            typIdLieuGeoDepla.setIdLieuGeo(idLieuGeo);
            has1val = true;
        }
        if (typIdLieuGeo.length() > 0) {
            typIdLieuGeoDepla.setTypIdLieuGeo(typIdLieuGeo);
            has1val = true;
        }
        if (has1val) {
            return typIdLieuGeoDepla;
        }
        return null;
    }

    /**
     * Builds the OMNI or SPEC reference geographic place and returns it as a TypIdLieuGeo. Unlike
     * the physical version, the "0" tests here compare the raw value without trimming.
     */
    public static TypIdLieuGeo getTypIdLieuRefreGeo(Entente entente, String idLieuGeo, String typIdLieuGeo, String typLieuGeo, String codPreciLieu) {
        boolean has1val = false;
        if (Entente.OMNI.equals(entente)) {
            TypLieuRefreGeoOmni l = of.createTypLieuRefreOmniListeLieuRefreLieuRefreGeo();
            if (idLieuGeo.length() > 0) {
                l.setIdLieuGeo(idLieuGeo);
                has1val = true;
            }
            if (typIdLieuGeo.length() > 0) {
                l.setTypIdLieuGeo(typIdLieuGeo);
                has1val = true;
            }
            // "0" for the place type counts as absent, so a place with only that value and no
            // other field returns null.
            if (typLieuGeo.length() > 0 && !"0".equals(typLieuGeo)) {
                l.setTypLieuGeo(typLieuGeo);
                has1val = true;
            }
            // The code is kept only if it is exactly one character and not "0"; for example "B" is
            // kept and "BC" is dropped.
            if (codPreciLieu.length() > 0 && !"0".equals(codPreciLieu) && codPreciLieu.length() == 1) {
                l.setCodPreciLieu(of.createTypLieuGeoOmniCodPreciLieu(codPreciLieu));
                has1val = true;
            }
            if (has1val) {
                return l;
            }
        } else if (Entente.SPEC.equals(entente)) {
            TypLieuRefreGeoSpec l = of.createTypLieuRefreSpecListeLieuRefreLieuRefreGeo();
            if (idLieuGeo.length() > 0) {
                l.setIdLieuGeo(idLieuGeo);
                has1val = true;
            }
            if (typIdLieuGeo.length() > 0) {
                l.setTypIdLieuGeo(typIdLieuGeo);
                has1val = true;
            }
            if (typLieuGeo.length() > 0 && !"0".equals(typLieuGeo)) {
                l.setTypLieuGeo(typLieuGeo);
                has1val = true;
            }
            if (codPreciLieu.length() > 0 && !"0".equals(codPreciLieu) && codPreciLieu.length() == 1) {
                l.setCodPreciLieu(of.createTypLieuGeoOmniCodPreciLieu(codPreciLieu));
                has1val = true;
            }
            if (has1val) {
                return l;
            }
        }
        return null;
    }

    /**
     *
     * @return un objet OMNI ou SPEC selon l'entente, null si aucune valeur n'est fournie
     *
     */
    public static TypIdLieuGeo getTypIdLieuGeo(Entente entente, String idLieuGeo, String typIdLieuGeo, String typLieuGeo, String codPreciLieu) {
        // Chooses the concrete OMNI or SPEC subtype first, then fills the shared fields through
        // the TypIdLieuGeo type. Unlike getTypIdLieuRefreGeo, no "0" or length filtering is
        // applied here, so "0" is stored as given.
        TypIdLieuGeo typIdLieuGeoSub = null;
        if (Entente.OMNI.equals(entente)) {
            typIdLieuGeoSub = of.createTypLieuGeoOmni();
        } else if (Entente.SPEC.equals(entente)) {
            typIdLieuGeoSub = of.createTypLieuGeoSpec();
        }
        if (typIdLieuGeoSub != null) {
            boolean has1val = false;
            if (idLieuGeo.length() > 0) {
                typIdLieuGeoSub.setIdLieuGeo(idLieuGeo);
                has1val = true;
            }
            if (typIdLieuGeo.length() > 0) {
                typIdLieuGeoSub.setTypIdLieuGeo(typIdLieuGeo);
                has1val = true;
            }
            // The place type and code setters exist only on the subtypes, so the object is cast
            // back according to the same entente test that chose it.
            if (typLieuGeo.length() > 0) {
                if (Entente.OMNI.equals(entente)) {
                    ((TypLieuGeoOmni) typIdLieuGeoSub).setTypLieuGeo(typLieuGeo);
                } else if (Entente.SPEC.equals(entente)) {
                    ((TypLieuGeoSpec) typIdLieuGeoSub).setTypLieuGeo(typLieuGeo);
                }
                has1val = true;
            }
            if (codPreciLieu.length() > 0) {
                if (Entente.OMNI.equals(entente)) {
                    ((TypLieuGeoOmni) typIdLieuGeoSub).setCodPreciLieu(of.createTypLieuGeoOmniCodPreciLieu(codPreciLieu));
                } else if (Entente.SPEC.equals(entente)) {
                    ((TypLieuGeoSpec) typIdLieuGeoSub).setCodPreciLieu(of.createTypLieuGeoSpecCodPreciLieu(codPreciLieu));
                }
                has1val = true;
            }
            if (has1val) {
                return typIdLieuGeoSub;
            }
        }
        return null;
    }

    /**
     *
     * @param idLieuGeo l'id
     * @param typIdLieuGeo le type
     * @return une version OMNI
     *
     */
    public static TypLieuRefreGeoOmni getTypLieuRefreGeoOmni(String idLieuGeo, String typIdLieuGeo) {
        // Sets both fields unconditionally, even when they are empty, and never returns null; the
        // SPEC variant below follows the same rule.
        TypLieuRefreGeoOmni lieu = of.createTypLieuRefreGeoOmni();
        lieu.setIdLieuGeo(idLieuGeo);
        lieu.setTypIdLieuGeo(typIdLieuGeo);
        return lieu;
    }

    /**
     *
     * @param idLieuGeo l'id
     * @param typIdLieuGeo le type
     * @return une version SPEC
     *
     */
    public static TypLieuRefreGeoSpec getTypLieuRefreGeoSpec(String idLieuGeo, String typIdLieuGeo) {
        TypLieuRefreGeoSpec lieu = of.createTypLieuRefreGeoSpec();
        lieu.setIdLieuGeo(idLieuGeo);
        lieu.setTypIdLieuGeo(typIdLieuGeo);
        return lieu;
    }

    protected static String toArrayString(int level, TypDem.Demdr d) {
        // Always writes exactly two fields, the intervener id and then its type, so the reader can
        // index them by position.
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

    protected static TypDem.Demdr fromArrayString(String arr, int level, TypDem.Demdr demdr) {
        // Both positions are read without checking the count, so the input must split into at
        // least two parts.
        String[] s = split(arr, SN[level]);
        boolean added = false;
        if (s[0].length() > 0) {
            demdr.setIdIntvn(s[0]);
            added = true;
        }
        if (s[1].length() > 0) {
            demdr.setTypIdIntvn(s[1]);
            added = true;
        }
        // Returns null when both fields are empty, even though the passed object itself is not
        // null.
        return added ? demdr : null;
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
        String[] s = split(arr, SN[level]);
        boolean added = false;
        // Only input that splits into exactly two parts is used; any other count leaves the object
        // untouched and returns null.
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
        return added ? exp : null;
    }

    /**
     * Each message becomes one item joined by N[level], and each item joins its code and text with
     * N[level + 1]. For example, at level 2 items are separated by "^" and fields by "¦". A
     * non-null list with no messages gives an empty join, while a null list gives "".
     */
    protected static String toArrayString(int level, TypLigneFactRecev.ListeMsgExplRecev listeMsgExplRecev) {
        if (listeMsgExplRecev != null) {
            JoinList msgArr = new JoinList(N[level]);
            List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
            if (!msgExplRecev.isEmpty()) {
                for (TypMsgExplRecev explRecev : msgExplRecev) {
                    JoinList msgItem = new JoinList(N[level + 1]);
                    msgItem.add(isN(explRecev.getCodMsgExplRecev()));
                    msgItem.add(explRecev.getTxtMsgExplRecev());
                    msgArr.add(msgItem.toString());
                }
            }
            return msgArr.toString();
        }
        // A null list is written as the empty string rather than as empty fields.
        return "";
    }

    protected static TypLigneFactRecev.ListeMsgExplRecev fromArrayString(String arr, int level,
            TypLigneFactRecev.ListeMsgExplRecev listeMsgExplRecev) {
        boolean added = false;
        if (listeMsgExplRecev != null) {
            // Splits items on N[level] and fields on N[level + 1], mirroring the writer above.
            String[] parts = split(arr, N[level]);
            // An empty first part marks an empty list, so nothing is added and the method returns
            // null.
            if (parts.length > 0 && parts[0].length() > 0) {
                for (String part : parts) {
                    String[] fields = split(part, N[level + 1]);
                    TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
                    // The code must be a decimal integer, since new BigInteger throws
                    // NumberFormatException otherwise. Each part is expected to carry at least a
                    // code and a text field.
                    msgExpl.setCodMsgExplRecev(new BigInteger(fields[0]));
                    msgExpl.setTxtMsgExplRecev(fields[1]);
                    // Appends to the passed list instead of replacing its content, so messages
                    // already in it are kept ahead of the parsed ones.
                    listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
                    added = true;
                }
            }
        }
        // Returns null when the list is null or no message was parsed, so a caller cannot tell
        // these two cases apart by the result.
        return added ? listeMsgExplRecev : null;
    }

    protected static String toArrayString(int level, TypLogclFact l) {
        // The argument must be non-null, since its getters are called directly. It writes five
        // fields in a fixed order: developer number, developer name, software name, software
        // version and XML version.
        JoinList arr = new JoinList(N[level]);
        arr.add(String.valueOf(l.getNoDevprLogcl()));
        // The developer and software names are written as their entries in mapStringAbbr, so a
        // name with no entry gives whatever isN produces for null.
        arr.add(isN(mapStringAbbr.get(l.getNomDevprLogcl())));
        arr.add(isN(mapStringAbbr.get(l.getNomLogclFact())));
        arr.add(isN(l.getNoVersiLogclFact()));
        arr.add(isN(l.getNoVersiXmlDem()));
        return arr.toString();
    }

    protected static void toArray(JoinList arr, TypIdLieu lieu) {
        // A null place still writes two empty fields, so the fields that follow keep their
        // positions.
        if (lieu != null) {
            if (lieu instanceof TypIdLieuPhys) {
                TypIdLieuPhys lieuPhysique = (TypIdLieuPhys) lieu;
                arr.add(isN(lieuPhysique.getIdLieuPhys()));
                arr.add(isN(lieuPhysique.getTypIdLieuPhys()));
            } else if (lieu instanceof TypIdLieuGeoDepla) {
                TypIdLieuGeoDepla lieuPhysique = (TypIdLieuGeoDepla) lieu;
                arr.add(isN(lieuPhysique.getIdLieuGeo()));
                arr.add(isN(lieuPhysique.getTypIdLieuGeo()));
            }
        } else {
            arr.add("");
            arr.add("");
        }
    }

    /**
     * A null place writes the same number of empty fields as a filled one (five), so later columns
     * stay aligned.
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
     * Overloads are chosen from the compile-time type, so a subtype held in a TypIdLieuGeo
     * variable uses this two-field form. It does not use the four-field OMNI or SPEC forms.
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
     * Writes four fields: id, id type, place type and precision code. A null place writes four
     * empty fields.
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

    /**
     * Same four-field layout as the reference version, but the place type goes through isN here
     * rather than isS.
     */
    protected static void toArray(JoinList arr, TypLieuGeoOmni lieuGeo) {
        if (lieuGeo != null) {
            arr.add(isN(lieuGeo.getIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypLieuGeo()));
            arr.add(isS(lieuGeo.getCodPreciLieu()));
        } else {
            arr.add("");
            arr.add("");
            arr.add("");
            arr.add("");
        }
    }

    /**
     * Same five-field layout and null handling as the OMNI physical place above.
     */
    protected static void toArray(JoinList arr, TypLieuPhysSpec lieuPhysique) {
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
     * Mirrors the OMNI geographic writer: four fields, or four empty fields when the place is
     * null.
     */
    protected static void toArray(JoinList arr, TypLieuGeoSpec lieuGeo) {
        if (lieuGeo != null) {
            arr.add(isN(lieuGeo.getIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypIdLieuGeo()));
            arr.add(isN(lieuGeo.getTypLieuGeo()));
            arr.add(isS(lieuGeo.getCodPreciLieu()));
        } else {
            arr.add("");
            arr.add("");
            arr.add("");
            arr.add("");
        }
    }

}
