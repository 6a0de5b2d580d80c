/*
 * Builds a CDemPaimtFactServMdcalSpec from a FactServMdcalSpec210 by copying its data into state
 * inherited from CDemPaimtFactServMdcal. All the work happens in one constructor, in this order:
 * professional lookup, place, person list, date flags, lines, then context elements. When
 * withDetail is true, codes are resolved through lookup calls (getLocal, getSecteur, getEtab,
 * controller.getElmContxDesc). Otherwise only bare placeholders holding the code are stored. The
 * optional cDemContainer supplies fallback places and has its next free line number advanced.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.syra.xsd.valid.InfoEtab;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.TypAdr;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypLieuGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt;
import ca.qc.gouv.ramq.rfp.TypPersRepdn;
import ca.qc.gouv.ramq.rfp.TypProf;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

public class CDemPaimtFactServMdcalSpec extends CDemPaimtFactServMdcal {

    /**
     * cDemContainer may be null; then no place is taken from it and no line number is advanced.
     * fact and fact.getProf() are dereferenced unconditionally, so both must be non-null.
     */
    public CDemPaimtFactServMdcalSpec (FactServMdcalSpec210 fact, CDemContainer cDemContainer,
        boolean withDetail) {
        noFactExt = fact.getNoFactExt();
        noAutor = (fact.getNoAutor() == null) ? null : (String) fact.getNoAutor().getValue();
        TypProf prof = fact.getProf();
        typIdProf = prof.getTypIdProf();
        String idProf = prof.getIdProf();
        if (idProf != null) {
            int cLen = idProf.length();
            // Keeps at most the first six characters of the professional id: "12345678" becomes
            // "123456", while "1234" stays as is. A null id reaches getProf unchanged.
            idProf = (cLen >= 6) ? idProf.substring(0, 6) : idProf.substring(0, cLen);
        }
        Integer idProfAnchor = null;
        // When getProf finds nothing, idProfAnchor stays null and is passed as null to each line
        // and to the context description lookup below.
        this.prof = getProf(idProf);
        if (this.prof != null)
            idProfAnchor = this.prof.getId();

        FactServMdcalSpec210.LieuConsi lieuDisp = fact
                .getLieuConsi();
        // The whole place block runs only when the fact carries one; without it lieu is not
        // assigned here.
        if (lieuDisp != null) {
            TypLieuGeoSpec lieuGeo = lieuDisp.getLieuGeo();
            TypLieuPhysSpec lieuPhys = lieuDisp.getLieuPhys();
            lieu = new CLieu(true);
            if (lieuGeo == null) {
                // No geographic place in the invoice: reuse the current one of the container
                if (cDemContainer != null && cDemContainer.getCurrentLieu(this.prof) != null)
                    lieu.local = cDemContainer.getCurrentLieu(this.prof).local;
            } else {
                // A missing precision code defaults to "0".
                lieu.local = new CLocal(lieuGeo.getIdLieuGeo(), (lieuGeo.getCodPreciLieu() == null) ? "0" : (String) lieuGeo.getCodPreciLieu()
                        .getValue(), lieuGeo.getTypIdLieuGeo(), lieuGeo.getTypLieuGeo());
                // With detail, a geographic id of type "3" is resolved through getLocal. Any other
                // type, or any call without detail, gets a bare ValCodLocal holding only the id.
                if (withDetail) {
                    if ("3".equals(lieuGeo.getTypIdLieuGeo()))
                        lieu.local.valCodLocal = getLocal(lieuGeo.getIdLieuGeo());
                    else {
                        lieu.local.valCodLocal = new CodLocal.ValCodLocal();
                        lieu.local.valCodLocal.setCodLocal(lieuGeo.getIdLieuGeo());
                    }

                } else {
                    lieu.local.valCodLocal = new CodLocal.ValCodLocal();
                    lieu.local.valCodLocal.setCodLocal(lieuGeo.getIdLieuGeo());
                }

                // Set to "N" here, but the physical-place branch below runs afterwards and sets
                // "C". When both places are present, "C" wins.
                lieu.typLocEtab = "N";
            }
            if (lieuPhys == null) {
                // No physical place in the invoice: reuse the current one of the container
                if (cDemContainer != null && cDemContainer.getCurrentLieu(this.prof) != null)
                    lieu.etab = cDemContainer.getCurrentLieu(this.prof).etab;
            } else {
                String idLieuPhys = lieuPhys.getIdLieuPhys();
                Integer codPreciSectActiv = null;
                Integer noSect = null;
                CEtab.CValNoSectActiv valSect = null;
                // As for the geographic place, a missing precision code defaults to "0".
                CEtab cEtab = new CEtab(idLieuPhys, (lieuPhys.getCodPreciLieu() == null) ? "0" : (String) lieuPhys.getCodPreciLieu()
                        .getValue());
                // A missing sector precision becomes 0 rather than null.
                if (lieuPhys.getCodPreciSectActiv() != null) {
                    codPreciSectActiv = (Integer) lieuPhys.getCodPreciSectActiv().getValue();
                } else {
                    codPreciSectActiv = new Integer(0);
                }
                if (lieuPhys.getNoSectActiv() != null) {
                    noSect = (Integer) lieuPhys.getNoSectActiv().getValue();
                    // With detail, the sector number is looked up under the SPEC agreement.
                    // Without it, a placeholder with an empty description carries only the number.
                    if (withDetail) {
                        valSect = getSecteur(noSect.toString(), CProfessionnal.Entente.SPEC.getValue(), null);
                    } else {
                        valSect = new CEtab.CValNoSectActiv(String.valueOf(noSect), "", CProfessionnal.Entente.SPEC);
                    }
                    cEtab.valSect = valSect;
                } else
                    cEtab.valSect = new CEtab.CValNoSectActiv();
                // The establishment value is resolved only with detail. Without it, valEtab stays
                // unset until the empty fallback below fills it.
                if (withDetail) {
                    cEtab.setValEtab(getEtab(idLieuPhys));
                }
                cEtab.nullifyUselessValues();
                cEtab.setCodPreciSectActiv(codPreciSectActiv);
                lieu.typLocEtab = "C";
                lieu.etab = cEtab;
            }

            // Classes required but empty
            if (lieu.etab == null)
                lieu.etab = new CEtab();

            // These fallbacks ensure etab, etab.valEtab, local and local.valCodLocal are all
            // non-null after the block. Parts taken from the container are shared references, not
            // copies, so filling an empty valEtab or valCodLocal here also fills it on the
            // container's current place.
            if (lieu.etab.valEtab == null)
                lieu.etab.valEtab = new InfoEtab.ValEtab();
            if (lieu.local == null)
                lieu.local = new CLocal();

            if (lieu.local.valCodLocal == null)
                lieu.local.valCodLocal = new CodLocal.ValCodLocal();
        }

        FactServMdcalSpec210.ListePersObjetFact lpa = fact.getListePersObjetFact();
        // Persons are read only when the list is non-empty; otherwise mapTempPatients is left as
        // it was. Each recognised entry is stored keyed by its tag, so two entries with the same
        // tag keep only the later one. Objects of any other class are skipped.
        if (lpa != null && !lpa.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().isEmpty()) {
            mapTempPatients = new HashMap<Integer, CPatient>();
            for (Object obj : lpa.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt()) {

                if (obj instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt) {
                    FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt pt = (FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt) obj;
                    String idPers = pt.getIdPers();
                    CPatient[] patients = SyraAccessorClient.getInstance().findPatients(idPers);
                    // Only the first match is used. When none exists, a new CPatient gets the id
                    // and a fresh temporary tag. A found patient keeps its own tag and has the
                    // fields below overwritten in place.
                    CPatient cPt = (patients.length > 0) ? patients[0] : null;

                    if (cPt == null) {
                        cPt = new CPatient();
                        cPt.setHealthInsuranceNumber(idPers);
                        cPt.setTag(CPatient.getTempId());
                    }

                    cPt.setTypIdPerson(pt.getTypIdPers());
                    cPt.setTypSituConsi(pt.getTypSituConsi());
                    cPt.setTypePerson(ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal());

                    if (pt.getValImcPatnt() != null) {
                        cPt.setImc((BigDecimal) pt.getValImcPatnt().getValue());
                    }

                    TypInfoMdcalPers110 infoMdcalPers = pt.getInfoMdcalPers();

                    setInfoMdcalPers(withDetail, infoMdcalPers, cPt);

                    mapTempPatients.put(cPt.getTag(), cPt);
                } else if (obj instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt) {
                    FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt pt = (FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt) obj;
                    CPatient cPt = new CPatient();

                    cPt.setTag(CPatient.getTempId());

                    cPt.setTypePerson(ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal());

                    cPt.setTypSituConsi(pt.getTypSituConsi());
                    if (pt.getAdrPersPatnt() != null) {
                        TypAdr typAdr = (TypAdr) pt.getAdrPersPatnt().getValue();
                        CPatient.CAdresse adrs = new CPatient.CAdresse();
                        // Empty first address lines and postal codes are stored as null. A city is
                        // attached only when the second address line is present.
                        adrs.a1 = (StringUtils.isNotEmpty(typAdr.getAdrLigne1())) ? typAdr.getAdrLigne1() : null;
                        CPatient.CCity city = new CPatient.CCity();
                        if (typAdr.getAdrLigne2() != null) {
                            city.n = (String) typAdr.getAdrLigne2().getValue();
                            adrs.cy = city;
                        }
                        adrs.cp = (StringUtils.isNotEmpty(typAdr.getCodPostl())) ? typAdr.getCodPostl() : null;
                        cPt.setAdresse(adrs);
                    }

                    if (pt.getInfoPersPatnt() != null) {
                        TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = pt.getInfoPersPatnt();
                        cPt.setGender(getStringGenderFromCodSexe(infoPersPatnt.getCodSexePers()));
                        cPt.setLastName(infoPersPatnt.getNomPers());
                        if (infoPersPatnt.getPrePers() != null)
                            cPt.setFirstName((String) infoPersPatnt.getPrePers().getValue());
                        cPt.bds = (infoPersPatnt.getDatNaissPers() == null ? null : ConvertJavaToFromArray.getDateString(infoPersPatnt.getDatNaissPers()));
                        // A missing birth order defaults to 1.
                        cPt.no = (infoPersPatnt.getNoOrdreNaissPers() == null ? new Integer(1) : (Integer) infoPersPatnt.getNoOrdreNaissPers().getValue());
                    }

                    if (pt.getPersRepdn() != null) {
                        FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pt.getPersRepdn();
                        CPatient cPtRep = null;
                        // Only one representative form is read, and the form with an id takes
                        // precedence. The form without an id is built only when both last and
                        // first names are non-empty. Otherwise cPtRep stays null and the patient's
                        // representative is set to null.
                        if (persRepdn.getRepdnAvecIdt() != null) {
                            TypPersRepdn repdnAvecIdt = persRepdn.getRepdnAvecIdt();
                            cPtRep = new CPatient();
                            cPtRep.setTypPersAutre(ConvertJavaToFromArray.PersRepdn_enum.REPDN_AVEC_IDT.getValInt());
                            cPtRep.setTypIdPersAutre(new Integer(repdnAvecIdt.getTypIdPers()));
                            if (StringUtils.isNotEmpty(repdnAvecIdt.getIdPers()))
                                cPtRep.setIdPersAutre(repdnAvecIdt.getIdPers());

                        } else if (persRepdn.getRepdnSansIdt() != null) {
                            FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt repdnSansIdt = persRepdn.getRepdnSansIdt();
                            if (StringUtils.isNotEmpty(repdnSansIdt.getNomPers()) && StringUtils.isNotEmpty(repdnSansIdt.getPrePers())) {
                                cPtRep = new CPatient();
                                cPtRep.setTypPersAutre(ConvertJavaToFromArray.PersRepdn_enum.REPDN_SANS_IDT.getValInt());
                                cPtRep.setLastName(repdnSansIdt.getNomPers());
                                cPtRep.setFirstName(repdnSansIdt.getPrePers());
                                if (repdnSansIdt.getCodSexePers() != null)
                                    cPtRep.setGender(getStringGenderFromCodSexe((Integer) repdnSansIdt.getCodSexePers().getValue()));
                                if (repdnSansIdt.getDatNaissPers() != null) {
                                    XMLGregorianCalendar xDDN = (XMLGregorianCalendar) repdnSansIdt.getDatNaissPers().getValue();
                                    cPtRep.bds = ConvertJavaToFromArray.getDateString(xDDN);
                                }
                            }
                        }
                        cPt.setPersRepdn(cPtRep);
                    }

                    if (pt.getValImcPatnt() != null) {
                        cPt.setImc((BigDecimal) pt.getValImcPatnt().getValue());
                    }

                    TypInfoMdcalPers110 infoMdcalPers = pt.getInfoMdcalPers();

                    setInfoMdcalPers(withDetail, infoMdcalPers, cPt);

                    mapTempPatients.put(cPt.getTag(), cPt);

                } else if (obj instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt) {
                    FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt pt = (FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt) obj;
                    CPatient cPt = new CPatient();
                    cPt.setTypePerson(ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal());
                    cPt.setTag(CPatient.getTempId());

                    // Both the wrapper and its value are checked before the cast, so a present but
                    // empty value leaves typPersAutre unset.
                    if (pt.getTypPersAutre() != null && pt.getTypPersAutre().getValue() != null) {
                        cPt.setTypPersAutre((Integer) pt.getTypPersAutre().getValue());
                    }

                    cPt.setTypIdPersAutre(new Integer(pt.getTypIdPersAutre()));
                    if (StringUtils.isNotEmpty(pt.getIdPersAutre()))
                        cPt.setIdPersAutre(pt.getIdPersAutre());

                    mapTempPatients.put(cPt.getTag(), cPt);
                } else if (obj instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt) {
                    FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt pt = (FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt) obj;
                    CPatient cPt = new CPatient();
                    cPt.setTypePerson(ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal());
                    cPt.setTag(CPatient.getTempId());
                    if (pt.getTypPersAutre() != null)
                        cPt.setTypPersAutre((Integer) pt.getTypPersAutre().getValue());
                    if (StringUtils.isNotEmpty(pt.getNomPers())) {
                        cPt.setLastName(pt.getNomPers());
                    }
                    if (StringUtils.isNotEmpty(pt.getPrePers())) {
                        cPt.setFirstName(pt.getPrePers());
                    }
                    if (pt.getCodSexePers() != null)
                        cPt.setGender(getStringGenderFromCodSexe((Integer) pt.getCodSexePers().getValue()));
                    if (pt.getDatNaissPers() != null) {
                        XMLGregorianCalendar xDDN = (XMLGregorianCalendar) pt.getDatNaissPers().getValue();
                        cPt.bds = ConvertJavaToFromArray.getDateString(xDDN);
                    }
                    mapTempPatients.put(cPt.getTag(), cPt);
                }
            }
        }

        if (fact.getIndFactAssocDr() != null)
            indFactAssDr = (Boolean) fact.getIndFactAssocDr().getValue();
        if (fact.getDhdInterAutreMd() != null)
            dhdInterAutreMd = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) fact.getDhdInterAutreMd().getValue());
        if (fact.getDhdPerTravProf() != null)
            dhdPerTravProf = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) fact.getDhdPerTravProf().getValue());

        // Maps each line's billing code to that line's service date, so context elements tied to a
        // code can reuse it. When two lines share a code, the later line's date wins.
        Map<BigInteger, String> mapIdElmServDate = new HashMap<BigInteger, String>();
        String dateServ = null;
        FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLigneFactServMdcalSpec = fact.getListeLigneFactServMdcalSpec();
        // Always replaced by a new map, so it is empty when the fact has no lines.
        mapTempLigneFact = new HashMap<Integer, CLigneTypServMdcal>();
        List<Integer> lstNoLignes = new ArrayList<Integer>();

        if (listeLigneFactServMdcalSpec != null && !listeLigneFactServMdcalSpec.getLigneFactServMdcalSpec().isEmpty()) {
            for (FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec ligne : listeLigneFactServMdcalSpec.getLigneFactServMdcalSpec()) {
                CLigneTypServMdcal cLigne = new CLigneTypServMdcal(cDemContainer, controller, ligne, idProfAnchor, withDetail);
                if (cLigne.codFact != null)
                    mapIdElmServDate.put(cLigne.codFact.c, cLigne.dateServ);

                // dateServ ends up as the first non-null service date in line order. It is the
                // default date for context elements without a linked code.
                if (dateServ == null)
                    dateServ = cLigne.dateServ;

                Integer noL = new Integer(cLigne.noLigne);
                lstNoLignes.add(noL);
                // Lines are keyed by noLigne, so a repeated number keeps only the later line.
                mapTempLigneFact.put(noL, cLigne);
            }
        }
        if (cDemContainer != null) {
            // The container's current next line number joins this fact's line numbers before
            // CDemPaimt.getNextNoLigne computes the new value, so the counter is recomputed from
            // both sources.
            lstNoLignes.add(new Integer(cDemContainer.getCurrentDemPaimt().servNextNoLigne));
            cDemContainer.getCurrentDemPaimt().servNextNoLigne = CDemPaimt.getNextNoLigne(lstNoLignes);
        }
        FactServMdcalSpec210.ListeElmContx listeElmContx = fact.getListeElmContx();
        // Without context elements the constructor returns here, leaving lstTempElmCx untouched
        // and unsorted.
        if (listeElmContx == null || listeElmContx.getElmContx() == null || listeElmContx.getElmContx().isEmpty()) {
            return;
        }

        for (FactServMdcalSpec210.ListeElmContx.ElmContx elmContx : listeElmContx.getElmContx()) {
            CodeDesc codeDesc = new CodeDesc(String.valueOf(elmContx.getCodElmContx()), "");
            // The CodeDesc is added with an empty description and filled in afterwards. The update
            // shows in the list because the list holds the same object.
            lstTempElmCx
                    .add(new CtxFact(codeDesc, elmContx.getCodFactLieElmContx() == null ? null : (BigInteger) elmContx.getCodFactLieElmContx().getValue()));
            if (withDetail) {
                // A linked element takes the date of the line with that code, which is null when
                // no line had it; an unlinked element takes dateServ. Only the first ten
                // characters are passed on, so any non-null date must be at least that long.
                String dateService = elmContx.getCodFactLieElmContx() == null ? dateServ : mapIdElmServDate.get(elmContx.getCodFactLieElmContx().getValue());
                String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(elmContx.getCodElmContx()),
                        dateService != null ? dateService.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
                // A null or empty lookup result leaves the description empty.
                if (StringUtils.isNotEmpty(elmContxDesc))
                    codeDesc.d = elmContxDesc;
            }

        }
        // The final order comes from CDemPaimt.compCode, not from the input order.
        Collections.sort(lstTempElmCx, CDemPaimt.compCode);
    }

}
