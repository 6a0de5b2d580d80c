/*
 * Converts between flat, separator-delimited string records and the JAXB billing objects imported
 * here, in both directions. The toArray overloads flatten location objects into a JoinList with a
 * fixed field count per type. fromArrayString and getPersPatn work the other way, splitting
 * strings or string arrays and filling objects built through the shared ObjectFactory. Nested
 * fields are told apart by depth: a record at one level is split with SN[level], and its sub-items
 * with SN[level+1]. The static fields of and dataFactory must be assigned before getPersPatn runs,
 * and fromArrayString reads names through mapString.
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
import ca.qc.gouv.ramq.rfp.TypLieuGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt;
import ca.qc.gouv.ramq.rfp.TypPersRepdn;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ConvertJavaToFromArray
{
    /**
     * Separators indexed by nesting level; getPersPatn reads SN[level+1], so level there can be at
     * most 8 of the 10 entries before the index overflows.
     */
    public static final String[] SN = { "~", "|", "^", "\u00a6", "\u0142", "\u0131", "\u012B", "\u012D", "\u012F", "\u012E" };

    /**
     * Creates every object built here; it is never assigned in this class, so it must be set
     * before getPersPatn or each call throws a NullPointerException.
     */
    public static ObjectFactory of;

    /**
     * Parses lexical date strings into XMLGregorianCalendar values for event, stay and birth
     * dates; it has the same precondition as of.
     */
    public static DatatypeFactory dataFactory;

    /**
     * Lookup table for the developer and software names in fromArrayString; a key absent from it
     * yields null for that field, and the map is shared by all callers.
     */
    public static final Map<String, String> mapString = new HashMap<>();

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
     * Billing agreement that selects which generated class family, Omni210 or Spec210, getPersPatn
     * instantiates; a null value makes every equals test there fail, and the result is null.
     */
    public enum Entente
    {
        OMNI(1), SPEC(2);

        private final int val;

        private Entente(int val)
        {
            this.val = val;
        }

        public int getVal()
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
}
