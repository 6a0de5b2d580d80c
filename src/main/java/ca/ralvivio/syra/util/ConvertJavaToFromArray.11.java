/*
 * Converts between delimited text and the JAXB billing objects made by an ObjectFactory. Text is
 * cut into fields with a separator that SN picks by nesting level, and numeric fields are read
 * leniently, so bad digits become 0 instead of an exception. getPersPatn first builds the medical
 * information for a person. It then picks one of four person shapes by typePerson and one of two
 * agreement variants by entente, and attaches the medical block where that shape takes one. The
 * isN and isS helpers turn nullable values into text with empty or "0" defaults, and the static
 * factories of and dataFactory must be assigned before the builders run.
 */
package ca.ralvivio.syra.util;

import ca.ralvivio.ofys.util.StringUtils;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypAdr;
import ca.qc.gouv.ramq.rfp.TypDiagnMdcal110;
import ca.qc.gouv.ramq.rfp.TypIdPersAutre;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypInfoPers;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt;
import ca.qc.gouv.ramq.rfp.TypPersRepdn;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * All members are static, so the class holds no per-instance state; the lookup map and both
 * factories are shared by every caller.
 */
public class ConvertJavaToFromArray {
    /**
     * Separators indexed by nesting level: ten entries, indices 0 to 9. A record at level n is cut
     * with SN[n] and its sub-records with SN[n + 1], so getPersPatn needs level of at most 8.
     */
    public static final String[] SN = {"~", "|", "^", "\u00a6", "\u0142", "\u0131", "\u012b", "\u012d", "\u012f",
            "\u012e"};

    /**
     * Lookup for the developer and software names in fromArrayString; a key with no entry gives
     * null, which is then set as the name.
     */
    public static final Map<String, String> mapString = new HashMap<>();

    /**
     * Null until assigned elsewhere; every object built in getPersPatn comes from it, so calling
     * before assignment throws NullPointerException.
     */
    public static ObjectFactory of;
    /**
     * Parses the date strings into XMLGregorianCalendar; newXMLGregorianCalendar throws
     * IllegalArgumentException on text that is not a valid lexical date.
     */
    public static DatatypeFactory dataFactory;

    /**
     * Fills the given log object in place and returns that same object, so calls can be chained.
     */
    protected static TypLogclFact fromArrayString(String arr, int level, TypLogclFact log) {
        // The fields that split returns for SN[level] must number at least five, or the index
        // reads below throw ArrayIndexOutOfBoundsException.
        String[] s = split(arr, SN[level]);
        // parseInt turns unparsable or empty text into 0 instead of failing.
        log.setNoDevprLogcl(parseInt(s[0]));
        // Fields 1 and 2 are keys into mapString, not the names themselves.
        log.setNomDevprLogcl(mapString.get(s[1]));
        log.setNomLogclFact(mapString.get(s[2]));
        log.setNoVersiLogclFact(s[3]);
        log.setNoVersiXmlDem(s[4]);

        return log;
    }

    /**
     * Returns an Object whose class depends on typePerson and entente. The result is null when
     * typePerson matches none of the four ArrPersType values, or when entente is neither OMNI nor
     * SPEC. Each branch reads persIdData at fixed positions, so the array must be long enough for
     * that branch.
     */
    public static Object getPersPatn(int level,
                                     Entente entente,
                                     int typePerson,
                                     String[] persIdData,
                                     String[] adrss,
                                     String[] persRep,
                                     String typSituConsi,
                                     String[] lstDx,
                                     String[] evenePers,
                                     String[] datesES,
                                     String imc) {
        // The medical block is built before the person type is known; only the AVEC_ID and SANS_ID
        // branches attach it.
        TypInfoMdcalPers110 typInfoMedCal = of.createTypInfoMdcalPers110();
        TypInfoMdcalPers110.ListeDiagnMdcal lstDxMdcal = of.createTypInfoMdcalPers110ListeDiagnMdcal();
        // lstDx must not be null, since the enhanced for loop dereferences it.
        for (String dxs : lstDx) {
            // Each diagnosis is one sub-record cut with the next level's separator, e.g. "7" +
            // SN[level + 1] + code gives dx = {"7", code}.
            String[] dx = split(dxs, SN[level + 1]);
            // Entries that do not split into exactly two fields are silently dropped.
            if (dx.length == 2) {
                TypDiagnMdcal110 dxMd = of.createTypDiagnMdcal110();
                int parseInt = parseInt(dx[0]);
                // a missing or unparsable classification sequence falls back to 12
                dxMd.setNoSeqSysCla(parseInt == 0 ? 12 : parseInt);
                dxMd.setCodDiagnMdcal(dx[1]);
                lstDxMdcal.getDiagnMdcal().add(dxMd);
            }
        }

        // The list is attached only when non-empty, so an input with no valid diagnoses leaves
        // ListeDiagnMdcal unset.
        if (lstDxMdcal.getDiagnMdcal().size() > 0) {
            typInfoMedCal.setListeDiagnMdcal(lstDxMdcal);
        }

        // Expected as {event type, event date}; any other length skips the event entirely.
        if (evenePers != null && evenePers.length == 2) {
            TypInfoMdcalPers110.EvenePersObjetFact typEvenePersFact =
                of.createTypInfoMdcalPers110EvenePersObjetFact();
            typEvenePersFact.setTypEvenePers(evenePers[0]);
            typEvenePersFact.setDatEvenePers(dataFactory.newXMLGregorianCalendar(evenePers[1]));
            typInfoMedCal.setEvenePersObjetFact(typEvenePersFact);
        }

        //Sejour dates entres et sortie
        if (datesES != null && datesES.length > 0 && !datesES[0].isEmpty()) {
            TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = of.createTypInfoMdcalPers110PerSejPersLieu();
            perSejPersLieu.setDatEntrePersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatEntrePersLieu(dataFactory.newXMLGregorianCalendar(
                datesES[0])));
            if (datesES.length == 2 && !datesES[1].isEmpty()) {
                perSejPersLieu.setDatSortiPersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatSortiPersLieu(dataFactory.newXMLGregorianCalendar(
                    datesES[1])));
            }
            typInfoMedCal.setPerSejPersLieu(perSejPersLieu);
        }
        Object personPatient = null;
        // Dispatch on the person shape; each branch leaves its result in personPatient.
        if (typePerson == ArrPersType.AVEC_ID.getVal()) {
            if (Entente.OMNI.equals(entente)) {
                // OMNI uses its own nested InfoMdcalPers class, so the three parts of
                // typInfoMedCal are copied over one by one instead of passing the object itself.
                FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers infoMdCalPers =
                    of.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdtInfoMdcalPers();

                FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt patnAvecId =
                    of.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdt();
                // persIdData here is {identifier, identifier type}.
                patnAvecId.setIdPers(persIdData[0]);
                patnAvecId.setTypIdPers(ConvertJavaToFromArray.getInt(persIdData[1]));
                // An unparsable situation code is stored as 0.
                patnAvecId.setTypSituConsi(parseInt(typSituConsi));
                infoMdCalPers.setEvenePersObjetFact(typInfoMedCal.getEvenePersObjetFact());
                infoMdCalPers.setListeDiagnMdcal(typInfoMedCal.getListeDiagnMdcal());
                infoMdCalPers.setPerSejPersLieu(typInfoMedCal.getPerSejPersLieu());

                patnAvecId.setInfoMdcalPers(infoMdCalPers);
                personPatient = patnAvecId;
            } else if (Entente.SPEC.equals(entente)) {
                FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt patnAvecId =
                    of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdt();
                patnAvecId.setIdPers(persIdData[0]);
                patnAvecId.setTypIdPers(ConvertJavaToFromArray.getInt(persIdData[1]));
                patnAvecId.setTypSituConsi(parseInt(typSituConsi));

                // SPEC accepts the shared TypInfoMdcalPers110 object directly.
                patnAvecId.setInfoMdcalPers(typInfoMedCal);

                // The body-mass value exists only for SPEC patients and is set only when imc has
                // text.
                if (StringUtils.isNotEmpty(imc)) {
                    patnAvecId.setValImcPatnt(of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdtValImcPatnt(ConvertJavaToFromArray.getBigDecimal(
                        imc)));
                }

                personPatient = patnAvecId;
            }
        } else if (typePerson == ArrPersType.SANS_ID.getVal()) {
            // Stays null for an unknown entente, which skips all the filling below and returns
            // null.
            TypPersPatntSansIdt typPersPatntSansIdt = null;
            if (Entente.OMNI.equals(entente)) {
                typPersPatntSansIdt = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdt();
            } else if (Entente.SPEC.equals(entente)) {
                typPersPatntSansIdt = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdt();
                if (StringUtils.isNotEmpty(imc)) {
                    ((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setValImcPatnt(of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtValImcPatnt(ConvertJavaToFromArray.getBigDecimal(
                        imc)));
                }
            }

            if (typPersPatntSansIdt != null) {
                TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = of.createTypPersPatntSansIdtInfoPersPatnt();
                // persIdData here is {last name, first name, birth date, sex code, birth order,
                // social insurance number}; all six positions are read.
                infoPersPatnt.setNomPers(persIdData[0]);
                if (!persIdData[1].isEmpty()) {
                        infoPersPatnt.setPrePers(of.createTypInfoPersPatntPrePers(persIdData[1]));
                }
                if (StringUtils.isNotEmpty(persIdData[2])) {
                        infoPersPatnt.setDatNaissPers(dataFactory.newXMLGregorianCalendar(persIdData[2]));
                }

                // A sex code that getInt cannot give falls back to 1.
                Integer codeSexeInt = ConvertJavaToFromArray.getInt(persIdData[3]);
                if (codeSexeInt == null) {
                codeSexeInt =  new Integer(1);
            }
                infoPersPatnt.setCodSexePers(codeSexeInt);
                    String noOrderNaiss = persIdData[4];
                    if (!noOrderNaiss.isEmpty()) {
                        infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(ConvertJavaToFromArray.getInt(
                            noOrderNaiss)));
                    }
                infoPersPatnt.setNas(of.createTypPersPatntSansIdtInfoPersPatntNas(ConvertJavaToFromArray.getBigInt(persIdData[5])));

                typPersPatntSansIdt.setInfoPersPatnt(infoPersPatnt);

                // Expected as exactly four address lines; any other length leaves the address
                // unset.
                if (adrss != null && adrss.length == 4) {
                    TypAdr typAdr = of.createTypAdr();
                    boolean isEmpty = true;
                    if (!adrss[0].isEmpty()) {
                            isEmpty = false;
                        typAdr.setAdrLigne1(adrss[0]);
                    }
                    if (!isEmpty) {
                        if (!adrss[1].isEmpty()) {
                            typAdr.setAdrLigne2(of.createTypAdrAdrLigne2(adrss[1]));
                        }
                        if (!adrss[2].isEmpty()) {
                            typAdr.setAdrLigne3(of.createTypAdrAdrLigne3(adrss[2]));
                        }
                        if (!adrss[3].isEmpty()) {
                            typAdr.setCodPostl(adrss[3]);
                        }
                        typPersPatntSansIdt.setAdrPersPatnt(of.createTypPersPatntSansIdtAdrPersPatnt(typAdr));
                    }
                }

                // persRep[0] holds the representative kind, matched against PersRepdn_enum; an
                // unparsable kind becomes 0.
                if (persRep != null) {
                    if (PersRepdn_enum.REPDN_AVEC_IDT.getVal() == parseInt(persRep[0]) && StringUtils.isNotEmpty(
                        persRep[1])) {
                        // With an identifier, persRep is {kind, identifier, identifier type}.
                        TypPersRepdn typPersRepdn = of.createTypPersRepdn();
                        typPersRepdn.setIdPers(persRep[1]);
                        typPersRepdn.setTypIdPers(ConvertJavaToFromArray.getInt(persRep[2]));
                        if (Entente.OMNI.equals(entente)) {
                            FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn =
                                of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdn();
                            persRepdn.setRepdnAvecIdt(typPersRepdn);
                            ((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setPersRepdn(
                                persRepdn);
                        } else if (Entente.SPEC.equals(entente)) {
                            FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn =
                                of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn();
                            persRepdn.setRepdnAvecIdt(typPersRepdn);
                            ((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setPersRepdn(
                                persRepdn);
                        }

                    } else if (PersRepdn_enum.REPDN_SANS_IDT.getVal() == parseInt(persRep[0]) && StringUtils.isNotEmpty(
                        persRep[1]) && StringUtils.isNotEmpty(persRep[2])) {
                        // Without an identifier, persRep is {kind, last name, first name, birth
                        // date, sex code}; both names are required before anything is built.
                        TypInfoPers persRepdnRepdnSansIdt = null;
                        if (Entente.OMNI.equals(entente)) {
                            persRepdnRepdnSansIdt =
                                    of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt();
                        } else if (Entente.SPEC.equals(entente)) {
                            persRepdnRepdnSansIdt =
                                    of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt();
                        }

                        if (persRepdnRepdnSansIdt != null) {
                            persRepdnRepdnSansIdt.setNomPers(persRep[1]);
                            persRepdnRepdnSansIdt.setPrePers(persRep[2]);
                                           if (!persRep[3].isEmpty()) {
                                JAXBElement<XMLGregorianCalendar> datNaissPers = of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(
                                    persRep[3]));
                                persRepdnRepdnSansIdt.setDatNaissPers(datNaissPers);
                            }
                                           if (!persRep[4].isEmpty()) {
                                JAXBElement<Integer> codSexePers = of.createTypInfoPersCodSexePers(ConvertJavaToFromArray.getInt(
                                    persRep[4]));
                                persRepdnRepdnSansIdt.setCodSexePers(codSexePers);
                            }
                            if (Entente.OMNI.equals(entente)) {
                                FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn =
                                    of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdn();
                                // The cast relies on persRepdnRepdnSansIdt having been created by
                                // the OMNI factory method chosen above for the same entente.
                                persRepdn.setRepdnSansIdt((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt)persRepdnRepdnSansIdt);
                                ((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setPersRepdn(
                                    persRepdn);
                            } else if (Entente.SPEC.equals(entente)) {
                                FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn =
                                    of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn();
                                persRepdn.setRepdnSansIdt((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt)persRepdnRepdnSansIdt);
                                ((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setPersRepdn(
                                    persRepdn);
                            }
                        }
                    }
                }

                // Set after the representative so every successful SANS_ID result carries the
                // situation code and the medical block.
                typPersPatntSansIdt.setTypSituConsi(parseInt(typSituConsi));
                if (Entente.OMNI.equals(entente)) {
                    ((FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setInfoMdcalPers(
                        typInfoMedCal);
                } else if (Entente.SPEC.equals(entente)) {
                    ((FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt)typPersPatntSansIdt).setInfoMdcalPers(
                        typInfoMedCal);
                }
            }
            personPatient = typPersPatntSansIdt;
        } else if (typePerson == ArrPersType.AUTRE_AVEC_ID.getVal()) {
            // persIdData here is {other-person type, identifier type, identifier}.
            TypIdPersAutre autreAvecId = null;
            if (Entente.OMNI.equals(entente)) {
                autreAvecId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdt();
            } else if (Entente.SPEC.equals(entente)) {
                autreAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdt();
            }
            if (autreAvecId != null) {
                if (Entente.OMNI.equals(entente)) {
                    ((FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt)autreAvecId).setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdtTypPersAutre(
                        ConvertJavaToFromArray.getInt(persIdData[0])));
                } else if (Entente.SPEC.equals(entente)) {
                    ((FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt)autreAvecId).setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdtTypPersAutre(
                        ConvertJavaToFromArray.getInt(persIdData[0])));
                }
                autreAvecId.setTypIdPersAutre(ConvertJavaToFromArray.getInt(persIdData[1]));
                autreAvecId.setIdPersAutre(persIdData[2]);
            }
            personPatient = autreAvecId;
        } else if (typePerson == ArrPersType.AUTRE_SANS_ID.getVal()) {
            // persIdData here is {last name, first name, birth date, sex code, other-person type};
            // the birth date is optional, the rest are always set.
            TypInfoPers autreSansId = null;
            if (Entente.OMNI.equals(entente)) {
                autreSansId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdt();
            } else if (Entente.SPEC.equals(entente)) {
                autreSansId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdt();
            }
            if (autreSansId != null) {
                autreSansId.setNomPers(persIdData[0]);
                autreSansId.setPrePers(persIdData[1]);
                    if (ca.ralvivio.util1.StringUtils.isNotEmpty(persIdData[2])) {
                            autreSansId.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(
                                persIdData[2])));
                        }
                autreSansId.setCodSexePers(of.createTypInfoPersCodSexePers(ConvertJavaToFromArray.getInt(persIdData[3])));

                if (Entente.OMNI.equals(entente)) {
                    ((FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt)autreSansId).setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre(
                        ConvertJavaToFromArray.getInt(persIdData[4])));
                } else if (Entente.SPEC.equals(entente)) {
                    ((FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt)autreSansId).setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdtTypPersAutre(
                        ConvertJavaToFromArray.getInt(persIdData[4])));
                }

            }
            personPatient = autreSansId;
        }
        return personPatient;
    }

    /**
     * Returns false only for the exact empty string; null, spaces or non-numeric text all return
     * true.
     */
    public static boolean isDec(String s) {
        if ("".equals(s)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, blanks, a sign alone or values
     * beyond int range, so each of those returns false.
     */
    public static boolean isInt(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            return false;
        }
        return true;
    }

    /**
     * Lenient read: "42" gives 42, while " 42", "4.2", null and "2147483648" (one past
     * Integer.MAX_VALUE) all give 0. A caller therefore cannot tell a real 0 from bad input.
     */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * The isN overloads render values for output; null becomes the empty string so a missing value
     * leaves an empty field.
     */
    public static String isN(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    public static String isN(int s) {
        return String.valueOf(s);
    }

    public static String isN(Integer s) {
        if (s == null) {
            return "";
        }
        return s.toString();
    }

    public static String isN(BigInteger s) {
        if (s == null) {
            return "";
        }
        return s.toString();
    }

    public static String isN(BigDecimal s) {
        if (s == null) {
            return "";
        }
        return s.toString();
    }

    /**
     * Booleans are written as "1" or "0", and null counts as false.
     */
    public static String isN(Boolean s) {
        if (s == null) {
            return "0";
        }
        return (s.booleanValue() ? "1" : "0");
    }

    /**
     * Unlike isN(String), the text is trimmed, e.g. " AB " gives "AB".
     */
    public static String isS(String s) {
        if (s == null) {
            return "";
        }
        return s.trim();
    }

    /**
     * Returns the element's value as is, without trimming, and an element holding null gives null.
     */
    public static String isS(JAXBElement<String> s) {
        if (s == null) {
            return "";
        }
        return s.getValue();
    }
}
