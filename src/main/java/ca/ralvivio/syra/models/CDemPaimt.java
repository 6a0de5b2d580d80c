/*
 * Builds and converts one payment request: the constructors fill it either from the current
 * editing session or from a received request object, and convert2Dem turns the edited state back
 * into a request object ready to send. The request holds either a medical-service invoice (serv)
 * or a travel-expense invoice (depl), selected through the inherited type field. The constructors
 * and setTypFact also push the current group, patient, professional and place into the
 * CDemContainer, which the editing screens read back. For medical services, convert2Dem also
 * checks ceiling rules against archived acts and throws ValidReglePlafException when earlier
 * billed services exceed a rule. dateSince supplies the window start for those checks, and the
 * comparators fix the order in which invoice lines are numbered and sent.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseArchive_dpacteDAO;
import ca.ralvivio.dossier.hibernate.fmedx.dao.Archive_dpacteDAO;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.SyraPlugin;
import ca.ralvivio.syra.controller.SyraPrefAndXmlDataController;
import ca.ralvivio.syra.controller.ValidReglePlafException;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.LigneForfaDepla;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;
import ca.qc.gouv.ramq.rfp.LigneTempsDepla;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypAdr;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypDemPaimt;
import ca.qc.gouv.ramq.rfp.TypDiagnMdcal110;
import ca.qc.gouv.ramq.rfp.TypElmMesur;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypFraisSej;
import ca.qc.gouv.ramq.rfp.TypIdLieu;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeoDepla;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypLieuGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuPhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefreSpec;
import ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt;
import ca.qc.gouv.ramq.rfp.TypPersRepdn;
import ca.qc.gouv.ramq.rfp.TypProf;
import ca.qc.gouv.ramq.rfp.TypProfNonConnu;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.math.NumberUtils;

/**
 * Holds the editable state of one payment request. The inherited fields type, serv, depl and
 * patient carry the invoice content, and the public fields here carry the request-level data that
 * convert2Dem reads.
 */
public class CDemPaimt extends IDem {
	/**
	 * Value of the inherited type field for a medical-service invoice. setTypFact sets it when the
	 * received invoice is an Omni or Spec service invoice, and the new-request constructor falls
	 * back to it when the setting is absent.
	 */
	public final static Integer TYPE_SERV = new Integer(1);
	/**
	 * Value of the inherited type field for a travel-expense invoice. setTypFact sets it when the
	 * received invoice is a FactFraisDepla210.
	 */
	public final static Integer TYPE_DEPL = new Integer(2);

	/**
	 * External request number. It is copied into both the request and its invoice as noDemExt and
	 * noFactExt, so the two always carry the same number.
	 */
	public String cNoDemExt;
	public CDemdr cDemdr;
	public CModaPaimt cModaPaimt;
	public CDemForListe demForListe;
	public CDemPaimtRecev recev;
	public CDemModif demModif;
	public CDemModif lastAcceptedDemModif;
	public CDemAnnu demAnnu;
	public CFactExplPmt explPmt;
	/**
	 * Maps a billing code to a flag that gates the ceiling-rule check in convert2Dem. A code that
	 * is absent or mapped to 1 is checked; a code mapped to any other value is skipped.
	 */
	public Map<BigInteger, Integer> validRP = new HashMap<>();

	/**
	 * Leaves every field null except validRP. Callers must fill the request themselves before
	 * calling convert2Dem.
	 */
	public CDemPaimt() {
	}

	/**
	 * Starts a new request with a fresh external number taken from SyraAccessorClient. With
	 * copyCurrent it reuses the current request's payer, modality and invoices; otherwise it
	 * builds empty service and travel invoices from the container's current professional, place
	 * and group.
	 */
	public CDemPaimt(CDemContainer cDemContainer, boolean copyCurrent, boolean withPtDxDate) {
		cNoDemExt = SyraAccessorClient.getInstance().getNextNoDemExt();

		// The copied request shares the same cDemdr, cModaPaimt, serv and depl objects as the
		// current request. Later edits to either request therefore show up in both.
		if (copyCurrent) {
			CDemPaimt currDemPaimt = cDemContainer.getCurrentDemPaimt();
			this.cModaPaimt = currDemPaimt.cModaPaimt;
			this.cDemdr = currDemPaimt.cDemdr;
			this.depl = currDemPaimt.depl;
			this.serv = currDemPaimt.serv;
			// When patient and diagnosis data are not carried over, the shared service invoice
			// drops its temporary patients and gets one new blank patient. Because serv is shared,
			// this also clears them on the source request.
			if (this.serv != null && !withPtDxDate) {
				this.serv.mapTempPatients.clear();
				this.setCurrPatientvide(cDemContainer);
			}
			this.type = currDemPaimt.type;
		} else {
			// The requester is built with identifier type "1" and the current professional's
			// number, or null when no professional is selected.
			this.cDemdr = new CDemdr("1",
					cDemContainer.getCurrentProf() == null ? null : cDemContainer.getCurrentProf().getNoProf());

			// Reads the invoice type from the connection's settings and falls back to TYPE_SERV
			// when the setting is absent.
			type = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getInt("demPaimtType");
			if (type == null)
				type = TYPE_SERV;

			// Faire le service medical de base
			serv = new CDemPaimtFactServMdcal();
			serv.prof = cDemContainer.getCurrentProf();
			serv.lieu = cDemContainer.getCurrentLieu(serv.prof);

			Integer noGrAdmin = null;
			CodeDesc currGroup = null;
			// The administrative group comes first from the professional's own group number.
			// Integer.valueOf throws NumberFormatException if the trimmed number is not numeric. A
			// group of 0 leaves noGrAdmin at 0 and currGroup null, which then skips the fallback
			// below.
			if (serv.prof != null && StringUtils.isNotEmpty(serv.prof.getNoGroup())) {
				noGrAdmin = Integer.valueOf(serv.prof.getNoGroup().trim());
				if (noGrAdmin > 0) {
					currGroup = CObjectUtils.getGroupe(serv.prof.getNoGroup().trim());
				}
			}
			// Fallback used only when the professional has no group number: the container's
			// current group is used, and a non-numeric code is printed and ignored, leaving
			// noGrAdmin null.
			if (noGrAdmin == null) {
				currGroup = cDemContainer.getCurrentGroupe();
				if (currGroup!=null) {
					try {
						noGrAdmin = Integer.valueOf(currGroup.c);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			
			this.setCurrPatientvide(cDemContainer);

			serv.groupe = currGroup;

			// depl fraisDepl
			depl = new CDemPaimtFactFraisDepl();
			// The travel invoice shares the professional and group with the service invoice. Both
			// of its places start as new "C" places, which convert2Dem treats as establishment
			// places.
			depl.prof = cDemContainer.getCurrentProf();
			depl.groupe = currGroup;
			depl.lieuDep = new CLieu(true);
			depl.lieuDep.typLocEtab = "C";
			depl.lieuArr = new CLieu(true);
			depl.lieuArr.typLocEtab = "C";

			// Payment modality 2 is used with an administrative account when a non-zero group
			// number exists, otherwise modality 1. For example, group "00042" gives modality 2
			// with number 42, while a missing or zero group gives modality 1.
			cModaPaimt = new CModaPaimt(noGrAdmin != null && !noGrAdmin.equals(new Integer(0)) ? new Integer(2) : new Integer(1), noGrAdmin, currGroup);
		}
	}

	/**
	 * Creates a blank patient with a temporary tag and registers it as the container's
	 * currentPatient. serv must not be null because the patient is also stored in
	 * serv.mapTempPatients under that tag.
	 */
	private void setCurrPatientvide(CDemContainer cDemContainer) {
		patient = new CPatient();
		patient.setTag(CPatient.getTempId());
		// Person type 1, consent situation type 1 and identifier type 1 are the defaults a new
		// blank patient starts with.
		patient.setTypePerson(1);
		patient.setTypSituConsi(1);
		patient.setTypIdPerson(new Integer(1));

		// Every blank patient starts with one empty diagnosis, with classification sequence 12 and
		// an empty code, so the diagnosis list is never empty.
		TypDiagnMdcal110 mdcal = new TypDiagnMdcal110();
		mdcal.setNoSeqSysCla(12);
		mdcal.setCodDiagnMdcal("");
		patient.addCTypDiagnMdcal(new CTypDiagnMdcal("", "", mdcal));

		serv.mapTempPatients.put(patient.getTag(), patient);
		cDemContainer.setCurrentValue("currentPatient", patient);
	}

	/**
	 * Rebuilds the editable state from a received request. withDetail is passed on to the
	 * sub-objects and controls the group lookup. forPrint keeps the container's current values
	 * untouched, so printing does not change what is being edited.
	 */
	public CDemPaimt(DemPaimt dem, CDemContainer cDemContainer, boolean withDetail, boolean forPrint) {
		cNoDemExt = dem.getNoDemExt();
		this.cDemdr = new CDemdr(dem.getDemdr(), withDetail);
		cModaPaimt = new CModaPaimt(dem.getModaPaimt(), withDetail);
		// The account number is padded to five digits before the group lookup; for example, 42
		// becomes "00042". The group is looked up only with withDetail, so otherwise cModaPaimt
		// gets a null group.
		String noCpteAdmin = cModaPaimt.no == null ? null : StringUtils.padLeft(cModaPaimt.no.toString(), 5, '0');
		CodeDesc groupe = null;
		if (noCpteAdmin != null && withDetail)
			groupe = CObjectUtils.getGroupe(noCpteAdmin);
		cModaPaimt.setGroupe(groupe);

		if (cDemContainer != null && !forPrint) {
			cDemContainer.setCurrentValue("currentGroupe", groupe);
			cDemContainer.setCurrentValue("currentDemPaimt", this);
		}
		// A request without an invoice list or base invoice leaves type, serv and depl unset.
		if (dem.getListeFact() != null && dem.getListeFact().getFactBase() != null) {
			TypFact typFact = (TypFact) dem.getListeFact().getFactBase().getValue();
			setTypFact(cDemContainer, withDetail, forPrint, typFact, this);
		}
	}

	/**
	 * Sets type and the matching invoice on target according to the runtime class of typFact. Any
	 * other invoice class leaves target unchanged. It is static so it can fill any IDem, not only
	 * a CDemPaimt.
	 */
	public static void setTypFact(CDemContainer cDemContainer, boolean withDetail, boolean forPrint, TypFact typFact, IDem target) {
		if (typFact instanceof FactFraisDepla210) {
			target.type = TYPE_DEPL;
			target.depl = new CDemPaimtFactFraisDepl(cDemContainer, (FactFraisDepla210) typFact, withDetail);
			if (cDemContainer != null && !forPrint) {
				// For travel invoices the current patient is cleared, since that invoice type
				// carries no patient.
				cDemContainer.setCurrentValue("currentPatient", null);
				cDemContainer.setCurrentValue("currentProf", target.depl.prof);
			}
		} else if (typFact instanceof FactServMdcalOmni210) {
			target.type = TYPE_SERV;
			target.serv = new CDemPaimtFactServMdcalOmni((FactServMdcalOmni210) typFact, cDemContainer, withDetail);
			// When the service invoice has patients, the current patient becomes the first one the
			// map's key iterator returns; otherwise target.patient keeps its earlier value.
			if (target.serv.mapTempPatients.size() > 0)
				target.patient = target.serv.mapTempPatients.get(target.serv.mapTempPatients.keySet().iterator().next());
			if (cDemContainer != null && !forPrint) {
				cDemContainer.setCurrentValue("currentPatient", target.patient);
				cDemContainer.setCurrentValue("currentProf", target.serv.prof);
				cDemContainer.setCurrentValue("currentLieu", target.serv.lieu);
			}
		} else if (typFact instanceof FactServMdcalSpec210) {
			target.type = TYPE_SERV;
			target.serv = new CDemPaimtFactServMdcalSpec((FactServMdcalSpec210) typFact, cDemContainer, withDetail);
			if (target.serv.mapTempPatients.size() > 0)
				target.patient = target.serv.mapTempPatients.get(target.serv.mapTempPatients.keySet().iterator().next());
			if (cDemContainer != null && !forPrint) {
				cDemContainer.setCurrentValue("currentPatient", target.patient);
				cDemContainer.setCurrentValue("currentProf", target.serv.prof);
				cDemContainer.setCurrentValue("currentLieu", target.serv.lieu);
			}
		}
	}

	/**
	 * Cette methode sert a recuperer un objet RFP, alimenter a partir de la saisie
	 * de l'usager
	 * 
	 * @return DemPaimt objet RFP
	 * @throws Exception
	 */
	public DemPaimt convert2Dem(CDemContainer cDemContainer) throws Exception {
		// The object factory and XML date factory are shared static instances taken from
		// ConvertJavaToFromArray.
		ObjectFactory of = ConvertJavaToFromArray.of;
		DatatypeFactory dataFactory = ConvertJavaToFromArray.dataFactory;

		// ready decides how strict the conversion is. Most data errors throw only when the request
		// is marked ready, so a draft can still be converted with incomplete data. A missing
		// service place, travel place or travel date throws in every case.
		boolean ready = cDemContainer.getCurrentCDemForListe().getReady();

		DemPaimt pmt = of.createDemPaimt();

		pmt.setNoDemExt(cNoDemExt);
		pmt.setLogclFact(ConvertJavaToFromArray.getLoglFact());

		TypDem.Demdr demdr = of.createTypDemDemdr();
		demdr.setIdIntvn(cDemdr.idIntvn);
		demdr.setTypIdIntvn(cDemdr.typIdIntvn);
		pmt.setDemdr(demdr);

		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		// The sender is always set, with identifier type "3" and the agency number read from
		// global settings for the current connection.
		expDemdr.setIdIntvn(SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel + "/").get("syra_noAgence"));
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);

		// modePaiement
		TypDemPaimt.ModaPaimt modPmt = of.createTypDemPaimtModaPaimt();

		// Modality 1 carries no account. Modality 2 is sent only when cModaPaimt has a non-zero
		// number, which then goes into noCpteAdmin.
		if (cModaPaimt == null || cModaPaimt.no == null || cModaPaimt.no.equals(new Integer(0))) {
			modPmt.setTypModaPaimt(1);
		} else {
			modPmt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(cModaPaimt.no));
			modPmt.setTypModaPaimt(2);
		}
		pmt.setModaPaimt(modPmt);

		// Service
		if (serv != null) {
			// When the service place's sector number is "35", isSalleUrgence is set, and the
			// ceiling-rule lookup for each line below is skipped.
			boolean isSalleUrgence = false;
			if (serv.lieu != null && serv.lieu.etab != null && serv.lieu.etab.valSect != null && "35".equals(serv.lieu.etab.valSect.noSectActiv)) {
				isSalleUrgence = true;
			}
			// Without a professional or professional type, no invoice is attached to the request,
			// and it is returned with only requester, sender and modality.
			if (serv.prof != null && serv.prof.getType() != null) {

				// Hash of the patient used to find archived acts. It stays -1 unless a patient
				// with or without identifier is processed, and while it is -1 no ceiling rule is
				// collected. With several patients it keeps the last such patient's hash.
				int rpPtHash = -1;
				// Collects, for each service line to check, the ceiling rules that apply to its
				// code. It is a TreeMap without a comparator, so LigneFact keys are ordered by
				// their natural ordering, and two keys that compare equal share one entry.
				Map<ReglePlafonnementReponse.LigneFact, List<ReglePlafonnement>> rpMapCodePlaf = new TreeMap<>();
				// uniquement si OMNI ou SPEC
				TypProf p = new TypProf();
				p.setIdProf(serv.prof.getNoProf());
				p.setTypIdProf(1);

				// Both patient lists are built up front; only the one matching the professional
				// type (1 or 2) is attached to the invoice below.
				FactServMdcalOmni210.ListePersObjetFact listePersObjetFactOmni = of.createFactServMdcalOmni210ListePersObjetFact();
				FactServMdcalSpec210.ListePersObjetFact listePersObjetFactSpec = of.createFactServMdcalSpec210ListePersObjetFact();

				// Each patient becomes one person element. Its medical info (diagnoses, event and
				// stay period) is built first, then wrapped according to the patient's person
				// type.
				if (serv.lstPatients != null) {
					for (CPatient pt : serv.lstPatients) {
						List<CodeDesc> lstDx = pt.lstDx;

						FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers typInfoMedCal = of
								.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdtInfoMdcalPers();

						// Diagnoses are added only when the list is non-empty. lstDx must not be
						// null, because size() is called on it directly.
						if (lstDx.size() > 0)
							addDxToTypeInfoMdcalPers(of, typInfoMedCal, lstDx);
						int typEve = ConvertJavaToFromArray.parseInt(pt.typEvenePers);
						if (typEve != 0) {
							TypInfoMdcalPers110.EvenePersObjetFact typEvenePersFact = of.createTypInfoMdcalPers110EvenePersObjetFact();
							typEvenePersFact.setTypEvenePers(pt.typEvenePers);

							// In ready mode an event needs a date of at least 10 characters;
							// otherwise the string is parsed as an XML date as it is.
							if (ready && (pt.datEvenePers == null || pt.datEvenePers.length() < 10))
								throw new Exception("Date de l'\u00e9v\u00e9nement non valide.");
							typEvenePersFact.setDatEvenePers(dataFactory.newXMLGregorianCalendar(pt.datEvenePers));
							typInfoMedCal.setEvenePersObjetFact(typEvenePersFact);
						}
						// The stay is sent only with an entry date of at least 10 characters. The
						// exit date is optional and is checked the same way.
						if (StringUtils.isNotEmpty(pt.datEntree) && pt.datEntree.length() >= 10) {
							TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = of.createTypInfoMdcalPers110PerSejPersLieu();
							perSejPersLieu.setDatEntrePersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatEntrePersLieu(dataFactory.newXMLGregorianCalendar(pt.datEntree)));
							if (StringUtils.isNotEmpty(pt.datSortie) && pt.datSortie.length() >= 10) {
								perSejPersLieu.setDatSortiPersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatSortiPersLieu(dataFactory.newXMLGregorianCalendar(pt.datSortie)));
							}
							typInfoMedCal.setPerSejPersLieu(perSejPersLieu);
						}

						// Professional type 1 builds the Omni person elements. Type 2, in the next
						// branch, builds the Spec ones, and any other type builds no person.
						if (serv.prof.getType().intValue() == 1) {
							int typePerson = pt.getTypePerson();

							Object personPatient = null;
							String typSituConsi = String.valueOf(pt.getTypSituConsi());

							// Construction des objets patients selon le typePerson
							if (typePerson == ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal()) {
								// uniquement si OMNI ou SPEC
								rpPtHash = CPatient.getStringToHashCode(pt.getStringForHash(1));

								FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt patnAvecId = of.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdt();
								patnAvecId.setIdPers(pt.getHealthInsuranceNumber());
								patnAvecId.setTypIdPers(pt.getTypIdPerson());
								patnAvecId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
								patnAvecId.setInfoMdcalPers(typInfoMedCal);
								personPatient = patnAvecId;
								listePersObjetFactOmni.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							} else if (typePerson == ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal()) {
								// uniquement si OMNI ou SPEC
								rpPtHash = CPatient.getStringToHashCode(pt.getStringForHash(1));

								FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt patnSansId = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdt();
								TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = of.createTypPersPatntSansIdtInfoPersPatnt();
								infoPersPatnt.setNomPers(pt.getLastName());
								if (StringUtils.isNotEmpty(pt.getFirstName())) {
									infoPersPatnt.setPrePers(of.createTypInfoPersPatntPrePers(pt.getFirstName()));
								}
								if (StringUtils.isNotEmpty(pt.bds) && pt.bds.length() >= 10) {
									infoPersPatnt.setDatNaissPers(dataFactory.newXMLGregorianCalendar(pt.bds));
								}
								// getIntegerGenderFromGender never returns null, so the sex code
								// is always set, using 3 when the gender is neither "M" nor "F".
								Integer iGender = getIntegerGenderFromGender(pt.getGender());
								if (iGender != null)
									infoPersPatnt.setCodSexePers(iGender);
								if (pt.getNaissanceOrder() != null) {
									infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(pt.getNaissanceOrder()));
								}
								// CNAS
								if (pt.getNas() != null && pt.getNas().matches("[0-9]{9}")) {
									infoPersPatnt.setNas(of.createTypPersPatntSansIdtInfoPersPatntNas(new BigInteger(pt.getNas())));
									if (pt.getNaissanceOrder() != null) {
										infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(pt.getNaissanceOrder()));
									}
								}
								patnSansId.setInfoPersPatnt(infoPersPatnt);

								// Each address part is set only when present. A patient without an
								// address explicitly gets a null address element.
								if (pt.getAdresse() != null) {
									TypAdr typAdr = of.createTypAdr();
									if (StringUtils.isNotEmpty(pt.getAdresse().getStreet())) {
										typAdr.setAdrLigne1(pt.getAdresse().getStreet());
									}
									if (pt.getAdresse().getCity() != null && StringUtils.isNotEmpty(pt.getAdresse().getCity().getName())) {
										typAdr.setAdrLigne2(of.createTypAdrAdrLigne2(pt.getAdresse().getCity().getName()));
									}
									if (pt.getAdresse().getProvince() != null && StringUtils.isNotEmpty(pt.getAdresse().getProvince().getName())) {
										typAdr.setAdrLigne3(of.createTypAdrAdrLigne3(pt.getAdresse().getProvince().getName()));
									}
									if (StringUtils.isNotEmpty(pt.getAdresse().getPostalCode())) {
										typAdr.setCodPostl(pt.getAdresse().getPostalCode());
									}
									patnSansId.setAdrPersPatnt(of.createTypPersPatntSansIdtAdrPersPatnt(typAdr));
								} else {
									patnSansId.setAdrPersPatnt(null);
								}

								// A responding person with an identifier is sent as RepdnAvecIdt.
								// Without one, both last and first name are required for
								// RepdnSansIdt; if neither case holds, no responding person is
								// attached.
								if (pt.getPersRepdn() != null) {
									// CAutrePerson
									CPatient persRepdn = pt.getPersRepdn();
									FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn patntSansIdtPersRepdn = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdn();
									if (StringUtils.isNotEmpty(persRepdn.getIdPersAutre())) {
										TypPersRepdn repdnAvecIdt = of.createTypPersRepdn();
										repdnAvecIdt.setTypIdPers(persRepdn.getTypIdPersAutre());
										repdnAvecIdt.setIdPers(persRepdn.getIdPersAutre());
										patntSansIdtPersRepdn.setRepdnAvecIdt(repdnAvecIdt);
										patnSansId.setPersRepdn(patntSansIdtPersRepdn);
									} else if (StringUtils.isNotEmpty(persRepdn.getLastName()) && StringUtils.isNotEmpty(persRepdn.getFirstName())) {
										FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt repdnSansIdt = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt();
										repdnSansIdt.setNomPers(persRepdn.getLastName());
										repdnSansIdt.setPrePers(persRepdn.getFirstName());
										if (StringUtils.isNotEmpty(persRepdn.bds)) {
											repdnSansIdt.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(persRepdn.bds)));
										}
										Integer iGender2 = getIntegerGenderFromGender(persRepdn.getGender());
										if (iGender2 != null) {
											repdnSansIdt.setCodSexePers(of.createTypInfoPersCodSexePers(iGender2));
										}
										patntSansIdtPersRepdn.setRepdnSansIdt(repdnSansIdt);
										patnSansId.setPersRepdn(patntSansIdtPersRepdn);
									}
								}

								patnSansId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
								patnSansId.setInfoMdcalPers(typInfoMedCal);
								personPatient = patnSansId;
								listePersObjetFactOmni.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							} else if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal()) {
								FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt autreAvecId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdt();
								autreAvecId.setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdtTypPersAutre(pt.getTypPersAutre()));
								if (pt.getTypIdPersAutre() != null)
									autreAvecId.setTypIdPersAutre(pt.getTypIdPersAutre());
								autreAvecId.setIdPersAutre(pt.getIdPersAutre());

								personPatient = autreAvecId;
								listePersObjetFactOmni.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							} else if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal()) {
								FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt autreSansId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdt();
								autreSansId.setNomPers(pt.getLastName());
								autreSansId.setPrePers(pt.getFirstName());
								if (pt.getLdbirthDate() != null) {
									autreSansId.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(pt.getLdbirthDate().formatHyphen())));
								}
								Integer iGender = getIntegerGenderFromGender(pt.getGender());
								if (iGender != null) {
									autreSansId.setCodSexePers(of.createTypInfoPersCodSexePers(iGender));
								}
								autreSansId.setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre(ConvertJavaToFromArray.getInt("1")));
								personPatient = autreSansId;
								listePersObjetFactOmni.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							}

						} else if (serv.prof.getType().intValue() == 2) {
							int typePerson = pt.getTypePerson();

							Object personPatient = null;
							String typSituConsi = String.valueOf(pt.getTypSituConsi());

							// Construction des objets patients selon le typePerson
							if (typePerson == ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal()) {
								// uniquement si OMNI ou SPEC
								// reglePlafonnement
								rpPtHash = CPatient.getStringToHashCode(pt.getStringForHash(1));

								FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt patnAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdt();
								patnAvecId.setIdPers(pt.getHealthInsuranceNumber());
								patnAvecId.setTypIdPers(pt.getTypIdPerson());
								patnAvecId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
								patnAvecId.setInfoMdcalPers(typInfoMedCal);
								if (pt.getImc() != null) {
									patnAvecId.setValImcPatnt(of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdtValImcPatnt(pt.getImc()));
								}
								personPatient = patnAvecId;
								listePersObjetFactSpec.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							} else if (typePerson == ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal()) {
								// uniquement si OMNI ou SPEC
								rpPtHash = CPatient.getStringToHashCode(pt.getStringForHash(1));

								FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt patnSansId = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdt();
								TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = of.createTypPersPatntSansIdtInfoPersPatnt();
								infoPersPatnt.setNomPers(pt.getLastName());
								if (StringUtils.isNotEmpty(pt.getFirstName())) {
									infoPersPatnt.setPrePers(of.createTypInfoPersPatntPrePers(pt.getFirstName()));
								}
								if (StringUtils.isNotEmpty(pt.bds) && pt.bds.length() >= 10) {
									infoPersPatnt.setDatNaissPers(dataFactory.newXMLGregorianCalendar(pt.bds));
								}
								Integer iGender = getIntegerGenderFromGender(pt.getGender());
								if (iGender != null)
									infoPersPatnt.setCodSexePers(iGender);
								if (pt.getNaissanceOrder() != null) {
									infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(pt.getNaissanceOrder()));
								}
								// CNAS
								if (pt.getNas() != null && pt.getNas().matches("[0-9]{9}")) {
									infoPersPatnt.setNas(of.createTypPersPatntSansIdtInfoPersPatntNas(new BigInteger(pt.getNas())));
									if (pt.getNaissanceOrder() != null) {
										infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(pt.getNaissanceOrder()));
									}
								}

								patnSansId.setInfoPersPatnt(infoPersPatnt);

								if (pt.getImc() != null) {
									patnSansId.setValImcPatnt(of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtValImcPatnt(pt.getImc()));
								}
								if (pt.getAdresse() != null) {
									TypAdr typAdr = of.createTypAdr();
									if (StringUtils.isNotEmpty(pt.getAdresse().getStreet())) {
										typAdr.setAdrLigne1(pt.getAdresse().getStreet());
									}
									if (pt.getAdresse().getCity() != null && StringUtils.isNotEmpty(pt.getAdresse().getCity().getName())) {
										typAdr.setAdrLigne2(of.createTypAdrAdrLigne2(pt.getAdresse().getCity().getName()));
									}
									if (pt.getAdresse().getProvince() != null && StringUtils.isNotEmpty(pt.getAdresse().getProvince().getName())) {
										typAdr.setAdrLigne3(of.createTypAdrAdrLigne3(pt.getAdresse().getProvince().getName()));
									}
									if (StringUtils.isNotEmpty(pt.getAdresse().getPostalCode())) {
										typAdr.setCodPostl(pt.getAdresse().getPostalCode());
									}
									patnSansId.setAdrPersPatnt(of.createTypPersPatntSansIdtAdrPersPatnt(typAdr));
								} else {
									patnSansId.setAdrPersPatnt(null);
								}

								if (pt.getPersRepdn() != null) {
									// CAutrePerson
									CPatient persRepdn = pt.getPersRepdn();
									FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn patntSansIdtPersRepdn = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn();
									if (StringUtils.isNotEmpty(persRepdn.getIdPersAutre())) {
										TypPersRepdn repdnAvecIdt = of.createTypPersRepdn();
										repdnAvecIdt.setTypIdPers(persRepdn.getTypIdPersAutre());
										repdnAvecIdt.setIdPers(persRepdn.getIdPersAutre());
										patntSansIdtPersRepdn.setRepdnAvecIdt(repdnAvecIdt);
										patnSansId.setPersRepdn(patntSansIdtPersRepdn);
									} else if (StringUtils.isNotEmpty(persRepdn.getLastName()) && StringUtils.isNotEmpty(persRepdn.getFirstName())) {
										FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt repdnSansIdt = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdnRepdnSansIdt();
										repdnSansIdt.setNomPers(persRepdn.getLastName());
										repdnSansIdt.setPrePers(persRepdn.getFirstName());
										if (StringUtils.isNotEmpty(persRepdn.bds)) {
											repdnSansIdt.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(persRepdn.bds)));
										}
										Integer iGender2 = getIntegerGenderFromGender(persRepdn.getGender());
										if (iGender2 != null) {
											repdnSansIdt.setCodSexePers(of.createTypInfoPersCodSexePers(iGender2));
										}
										patntSansIdtPersRepdn.setRepdnSansIdt(repdnSansIdt);
										patnSansId.setPersRepdn(patntSansIdtPersRepdn);
									}
								}

								patnSansId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
								patnSansId.setInfoMdcalPers(typInfoMedCal);
								personPatient = patnSansId;
								listePersObjetFactSpec.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							} else if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal()) {
								FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt autreAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdt();
								autreAvecId.setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdtTypPersAutre(pt.getTypPersAutre()));
								autreAvecId.setTypIdPersAutre(pt.getTypIdPersAutre());
								autreAvecId.setIdPersAutre(pt.getIdPersAutre());

								personPatient = autreAvecId;
								listePersObjetFactSpec.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							} else if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal()) {
								FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt autreSansId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdt();
								autreSansId.setNomPers(pt.getLastName());
								autreSansId.setPrePers(pt.getFirstName());
								if (pt.getLdbirthDate() != null) {
									autreSansId.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(pt.getLdbirthDate().formatHyphen())));
								}
								Integer iGender = getIntegerGenderFromGender(pt.getGender());
								if (iGender != null) {
									autreSansId.setCodSexePers(of.createTypInfoPersCodSexePers(iGender));
								}
								autreSansId.setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdtTypPersAutre(ConvertJavaToFromArray.getInt("1")));
								personPatient = autreSansId;
								listePersObjetFactSpec.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);
							}
						}
					} // end for patient
				} // patient is not null

				// noLigneServ numbers lines for requests not yet sent. nbCodeFact counts the lines
				// that carry a billing code, for the check after both branches.
				int noLigneServ = 1;
				int nbCodeFact = 0;

				if (serv.prof.getType().intValue() == 1) {

					FactServMdcalOmni210 fact = of.createFactServMdcalOmni210();
					fact.setListePersObjetFact(listePersObjetFactOmni);
					fact.setNoFactExt(cNoDemExt);
					fact.setProf(p);
					FactServMdcalOmni210.ListeLigneFactServMdcalOmni listeLignes = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmni();
					if (serv.lstLigneFact != null && serv.lstLigneFact.size() > 0) {
						// faire la liste des service medical.
						Collections.sort(serv.lstLigneFact, compNoLigne);
						for (CLigneTypServMdcal ligneServMdcal : serv.lstLigneFact) {
							// Lines without a billing code are skipped entirely: they get no
							// number and are not counted.
							if (ligneServMdcal.codFact != null && ligneServMdcal.codFact.c != null) {
								FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni line = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmni();
								int i = demForListe.getNoRfp() == null ? noLigneServ++ : ligneServMdcal.noLigne;
								line.setNoLigneFact(i);
								XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendar(ligneServMdcal.dateServ);
								line.setDatServElmFact(cal);

								if (ligneServMdcal.codFact != null && ligneServMdcal.codFact.c != null) {
									line.setIdElmFact(ligneServMdcal.codFact.c);
									nbCodeFact++;
								}
								line.setCodRole(String.valueOf(ligneServMdcal.codRole));
								line.setTypIdElmFact("1");

								// Collects the positive context codes of the line, which are both
								// sent on the line and matched against ceiling rules later.
								Set<Integer> rpSetElmCtx = new HashSet<>();
								if (ligneServMdcal.lstElmCx != null && !ligneServMdcal.lstElmCx.isEmpty()) {
									FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx lstEmlC = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContx();

									for (CodeDesc elmCx : ligneServMdcal.lstElmCx) {
										int cx = ConvertJavaToFromArray.parseInt(elmCx.c);
										if (cx > 0) {
											rpSetElmCtx.add(cx);
											FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx elmC = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx();
											elmC.setCodElmContx(cx);
											lstEmlC.getElmContx().add(elmC);
										}
									}
									line.setListeElmContx(lstEmlC);
								}
								// A line's code is checked against ceiling rules only outside the
								// "35" sector, when validRP allows it, and when a patient hash
								// exists. Rules are looked up under keys "spec~code" for each
								// specialty returned for the professional.
								if(!isSalleUrgence && (!validRP.containsKey(line.getIdElmFact()) || validRP.get(line.getIdElmFact())==1)) {
									//uniquement si OMNI ou SPEC
									if (rpPtHash != -1) {
										BigInteger rpCode = line.getIdElmFact();
										Set<String> setSpec = SyraPrefAndXmlDataController.getSetSpec(serv.prof.getCodSpec());
										if (setSpec != null) {
											for (String spec : setSpec) {
												List<ReglePlafonnement> listReglePlafonnement = SyraPrefAndXmlDataController.getListReglePlafonnement(spec + "~" + rpCode.toString());
												if (listReglePlafonnement != null) {
													// The LigneFact key holds the service date, code and
													// context set. With several specialties, a later
													// matching rule list replaces an earlier one under
													// an equal key.
													ReglePlafonnementReponse.LigneFact lf = new ReglePlafonnementReponse.LigneFact(cal.toGregorianCalendar(), rpCode, rpSetElmCtx);
													rpMapCodePlaf.put(lf, listReglePlafonnement);
												}
											}
										}
									}
								}
								
								// Every measure on the line is sent as a code and value pair, in
								// list order.
								if (ligneServMdcal.lstMesur != null && !ligneServMdcal.lstMesur.isEmpty()) {
									FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur lstElmMesur = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmMesur();

									CLigneTypServMdcal.Mesur mesur = null;
									TypElmMesur typelmMesur = null;
									Iterator<CLigneTypServMdcal.Mesur> iMesur = ligneServMdcal.lstMesur.iterator();
									while (iMesur.hasNext()) {
										mesur = iMesur.next();

										typelmMesur = of.createTypElmMesur();
										typelmMesur.setCodElmMesur(mesur.code);
										typelmMesur.setValMes(mesur.val);

										lstElmMesur.getElmMesur().add(typelmMesur);
									}

									line.setListeElmMesur(lstElmMesur);
								}

								// Start and end date-times are sent only when they are exactly 16
								// characters long, and are reformatted for XML first; other
								// lengths are ignored here.
								if (ligneServMdcal.dhdElmFact != null && ligneServMdcal.dhdElmFact.length() == 16) {
									XMLGregorianCalendar dh = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(ligneServMdcal.dhdElmFact));
									line.setDhdElmFact(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact(dh));
								}
								if (ligneServMdcal.dhfElmFact != null && ligneServMdcal.dhfElmFact.length() == 16) {
									XMLGregorianCalendar df = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(ligneServMdcal.dhfElmFact));
									line.setDhfElmFact(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact(df));
								}

								if (ligneServMdcal.mntPrcuPatnt != null) {
									line.setMntPrcuPatnt(
											of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecMntPrcuPatnt(ligneServMdcal.mntPrcuPatnt));
								}
								if (ligneServMdcal.codRefreSituSpeci != null) {
									line.setCodRefreSituSpeci(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodRefreSituSpeci(
											ligneServMdcal.codRefreSituSpeci));
								}

								// Referral places of type "N" use the geographic form and need a
								// local code; type "C" uses the physical form and needs a selected
								// establishment. Any other place is skipped.
								TypLieuRefreOmni lieuRefOmni = of.createTypLieuRefreOmni();
								lieuRefOmni.setTypRefreLieu(ligneServMdcal.typRefreLieu);
								TypLieuRefreOmni.ListeLieuRefre listLieuRefre = of.createTypLieuRefreOmniListeLieuRefre();
								if (ligneServMdcal.lstLieuEnRef != null && !ligneServMdcal.lstLieuEnRef.isEmpty()) {
									for (CLieu ler : ligneServMdcal.lstLieuEnRef) {
										Object lieu = null;
										if ("N".equals(ler.typLocEtab)) {
											if (ler.local != null && ler.local.valCodLocal != null && ler.local.valCodLocal.getCodLocal() != null) {
												lieu = ConvertJavaToFromArray.getTypIdLieuRefreGeo(ConvertJavaToFromArray.Entente.OMNI, ler.local.valCodLocal.getCodLocal(), ler.local.typIdLieuGeo,
														ler.local.typLieuGeo == null ? "" : ler.local.typLieuGeo, ler.local.codPreciLieu == null ? "" : ler.local.codPreciLieu);
											}
										} else if ("C".equals(ler.typLocEtab) && ler.etab != null && ler.etab.noSelectedEtab != null) {
											lieu = ConvertJavaToFromArray.getTypIdLieuRefrePhys(ConvertJavaToFromArray.Entente.OMNI, ler.etab.noSelectedEtab, "1", ler.etab.codPreciLieu == null ? "" : ler.etab.codPreciLieu,
													ler.etab.codPreciSectActiv == null ? "" : ler.etab.codPreciSectActiv.toString(),
													ler.etab.valSect != null && ler.etab.valSect.getNoSectActiv() != null ? ler.etab.valSect.getNoSectActiv() : "");
										}
										if (lieu != null) {
											listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add((TypIdLieu) lieu);
										}
									}
								}
								// The referral element is attached only when at least one place
								// was built, so the referral type alone is never sent.
								if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0) {
									lieuRefOmni.setListeLieuRefre(listLieuRefre);
									line.setLieuEnRefre(lieuRefOmni);
								}

								// A referring professional with a known identifier takes
								// precedence. Otherwise a name triggers the unknown-professional
								// form, and with neither, no referral to another professional is
								// attached.
								FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf refreAutreProf = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProf();
								refreAutreProf.setTypRefreAutreProf(ligneServMdcal.typRefreAutreProf);
								FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre();
								if (StringUtils.isNotEmpty(ligneServMdcal.idProfRefConnu)) {
									TypProf prof = of.createTypProf();
									prof.setIdProf(ligneServMdcal.idProfRefConnu);
									prof.setTypIdProf(ligneServMdcal.typIdProfRefreConnu);
									infoProfRefre.setProfRefreConnu(prof);
									refreAutreProf.setInfoProfRefre(infoProfRefre);
									line.setRefreAutreProf(refreAutreProf);
								} else if (StringUtils.isNotEmpty(ligneServMdcal.nomProfRefre)) {
									TypProfNonConnu prof = of.createTypProfNonConnu();
									prof.setCodTerriProfRefre(ligneServMdcal.codTerriProfRefre);
									prof.setTypPrfsnProf(ligneServMdcal.typPrfsnProfRefre);
									prof.setPreProf(ligneServMdcal.preProfRefre);
									prof.setNomProf(ligneServMdcal.nomProfRefre);
									infoProfRefre.setProfRefreNonConnu(prof);
									refreAutreProf.setInfoProfRefre(infoProfRefre);
									line.setRefreAutreProf(refreAutreProf);
								}

								listeLignes.getLigneFactServMdcalOmni().add(line);
							}
							fact.setListeLigneFactServMdcalOmni(listeLignes);
						}
					} else {
						if (ready) {
							throw new Exception("Une facture doit avoir au moins une ligne de service.");
						}
					}
					/* Partie des contextes */
					FactServMdcalOmni210.ListeElmContx lstElmContx = of.createFactServMdcalOmni210ListeElmContx();
					if (serv.lstElmCx != null) {
						for (CtxFact cxFact : serv.lstElmCx) {
							FactServMdcalOmni210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalOmni210ListeElmContxElmContx();
							int code = ConvertJavaToFromArray.parseInt(cxFact.codeCtx.c);
							if (code != 0) {
								listeElmContxElmContx.setCodElmContx(code);
								if (cxFact.codeLie != null) {
									listeElmContxElmContx.setCodFactLieElmContx(of.createFactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx(cxFact.codeLie));
								}
								lstElmContx.getElmContx().add(listeElmContxElmContx);
							}
						}
					}
					if (lstElmContx.getElmContx().size() > 0)
						fact.setListeElmContx(lstElmContx);

					// The associated-doctor indicator is sent only when it is true, never as
					// false.
					if (serv.indFactAssDr != null && serv.indFactAssDr) {
						fact.setIndFactAssocDr(of.createFactServMdcalOmni210IndFactAssocDr(serv.indFactAssDr));
					}
					// A non-empty start date-time that is not 16 characters long fails only in
					// ready mode; in draft mode it is left out.
					if (StringUtils.isNotEmpty(serv.dhdInterAutreMd)) {
						if (serv.dhdInterAutreMd.length() == 16) {
							XMLGregorianCalendar dh = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(serv.dhdInterAutreMd));
							fact.setDhdInterAutreMd(of.createFactServMdcalOmni210DhdInterAutreMd(dh));
						} else {
							if (ready) {
								throw new Exception("Erreur Date-Heure D\u00e9but autre Med: " + serv.dhdInterAutreMd);
							}
						}
					}
					if (StringUtils.isNotEmpty(serv.dhdPerTravProf)) {
						if (serv.dhdPerTravProf.length() == 16) {
							XMLGregorianCalendar dh = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(serv.dhdPerTravProf));
							fact.setDhdPerTravProf(of.createFactServMdcalOmni210DhdPerTravProf(dh));
						} else {
							if (ready) {
								throw new Exception("Erreur Date-Heure Per Trav Prof: " + serv.dhdPerTravProf);
							}
						}
					}
					if (StringUtils.isNotEmpty(serv.noAutor)) {
						fact.setNoAutor(of.createFactServMdcalOmni210NoAutor(serv.noAutor));
					}
					// Lieu de dispensation du service
					FactServMdcalOmni210.LieuConsi lieu = of.createFactServMdcalOmni210LieuConsi();
					if ("C".equals(serv.lieu.typLocEtab) && serv.lieu.etab != null) {
						TypLieuPhysOmni lp = of.createTypLieuPhysOmni();
						// The precision code is sent only when it is one character long and not
						// "0".
						if (StringUtils.isNotEmpty(serv.lieu.etab.codPreciLieu) && !"0".equals(serv.lieu.etab.codPreciLieu) && serv.lieu.etab.codPreciLieu.length() == 1) {
							lp.setCodPreciLieu(of.createTypLieuPhysOmniCodPreciLieu(serv.lieu.etab.codPreciLieu));
						}
						if (StringUtils.isNotEmpty(serv.lieu.etab.getNoSelectedEtab())) {
							lp.setIdLieuPhys(serv.lieu.etab.getNoSelectedEtab());
							lp.setTypIdLieuPhys("1");
							if (serv.lieu.etab.codPreciSectActiv != null && !"0".equals(serv.lieu.etab.codPreciSectActiv)) {
								lp.setCodPreciSectActiv(of.createTypLieuPhysOmniCodPreciSectActiv(serv.lieu.etab.codPreciSectActiv));
							}
							if (serv.lieu.etab.valSect != null && StringUtils.isNotEmpty(serv.lieu.etab.valSect.getNoSectActiv())) {
								lp.setNoSectActiv(of.createTypLieuPhysOmniNoSectActiv(Integer.valueOf(serv.lieu.etab.valSect.getNoSectActiv())));
							}
							lieu.setLieuPhys(lp);
						}
					} else if ("N".equals(serv.lieu.typLocEtab) && serv.lieu.local != null) {
						TypLieuGeoOmni lg = of.createTypLieuGeoOmni();
						if (StringUtils.isNotEmpty(serv.lieu.local.codPreciLieu) && !"0".equals(serv.lieu.local.codPreciLieu) && serv.lieu.local.codPreciLieu.length() == 1) {
							lg.setCodPreciLieu(of.createTypLieuPhysOmniCodPreciLieu(serv.lieu.local.codPreciLieu));
						}
						lg.setTypIdLieuGeo(serv.lieu.local.typIdLieuGeo);
						if (serv.lieu.local.typLieuGeo != null) {
							lg.setTypLieuGeo(serv.lieu.local.typLieuGeo);
						}
						if (StringUtils.isNotEmpty(serv.lieu.local.valCodLocal.getCodLocal())) {
							lg.setIdLieuGeo(serv.lieu.local.valCodLocal.getCodLocal());
							lieu.setLieuGeo(lg);
						}
					}
					if (lieu.getLieuGeo() == null && lieu.getLieuPhys() == null) {
						throw new Exception("Absence du lieu de dispensation du service.");
					}
					fact.setLieuConsi(lieu);
					DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
					lFact.setFactBase(of.createFactServMdcalOmni210(fact));
					pmt.setListeFact(lFact);
				} else if (serv.prof.getType().intValue() == 2) {
					// uniquement si SPEC
					FactServMdcalSpec210 fact = of.createFactServMdcalSpec210();
					fact.setListePersObjetFact(listePersObjetFactSpec);
					fact.setNoFactExt(cNoDemExt);
					fact.setProf(p);
					FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLignes = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();

					if (serv.lstLigneFact != null) {
						// faire la liste des service medical.
						Collections.sort(serv.lstLigneFact, compNoLigneAbsAsc);
						for (CLigneTypServMdcal ligneServMdcal : serv.lstLigneFact) {
							if (ligneServMdcal.codFact != null && ligneServMdcal.codFact.c != null) {
								FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
								int i = demForListe.getNoRfp() == null ? noLigneServ++ : ligneServMdcal.noLigne;
								line.setNoLigneFact(i);
								XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendar(ligneServMdcal.dateServ);
								line.setDatServElmFact(cal);

								if (ligneServMdcal.codFact != null && ligneServMdcal.codFact.c != null) {
									line.setIdElmFact(ligneServMdcal.codFact.c);
									nbCodeFact++;
								}
								line.setCodRole(String.valueOf(ligneServMdcal.codRole));
								line.setTypIdElmFact("1");

								Set<Integer> rpSetElmCtx = new HashSet<>();
								if (ligneServMdcal.lstElmCx != null && !ligneServMdcal.lstElmCx.isEmpty()) {
									FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx lstEmlC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx();

									for (CodeDesc elmCx : ligneServMdcal.lstElmCx) {
										int cx = ConvertJavaToFromArray.parseInt(elmCx.c);
										if (cx > 0) {
											rpSetElmCtx.add(cx);
											FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
											elmC.setCodElmContx(cx);
											lstEmlC.getElmContx().add(elmC);
										}
									}
									line.setListeElmContx(lstEmlC);
								}
								if(!isSalleUrgence && (!validRP.containsKey(line.getIdElmFact()) || validRP.get(line.getIdElmFact())==1)) {
									//uniquement si OMNI ou SPEC
									if (rpPtHash != -1) {
										BigInteger rpCode = line.getIdElmFact();
										Set<String> setSpec = SyraPrefAndXmlDataController.getSetSpec(serv.prof.getCodSpec());
										if (setSpec != null) {
											for (String spec : setSpec) {
												List<ReglePlafonnement> listReglePlafonnement = SyraPrefAndXmlDataController.getListReglePlafonnement(spec + "~" + rpCode.toString());
												if (listReglePlafonnement != null) {
													ReglePlafonnementReponse.LigneFact lf = new ReglePlafonnementReponse.LigneFact(cal.toGregorianCalendar(), rpCode, rpSetElmCtx);
													rpMapCodePlaf.put(lf, listReglePlafonnement);
												}
											}
										}
									}
								}
								
								if (ligneServMdcal.lstMesur != null && !ligneServMdcal.lstMesur.isEmpty()) {
									FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur lstElmMesur = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur();

									CLigneTypServMdcal.Mesur mesur = null;
									TypElmMesur typelmMesur = null;
									Iterator<CLigneTypServMdcal.Mesur> iMesur = ligneServMdcal.lstMesur.iterator();
									while (iMesur.hasNext()) {
										mesur = iMesur.next();

										typelmMesur = of.createTypElmMesur();
										typelmMesur.setCodElmMesur(mesur.code);
										typelmMesur.setValMes(mesur.val);

										lstElmMesur.getElmMesur().add(typelmMesur);
									}

									line.setListeElmMesur(lstElmMesur);
								}

								if (ligneServMdcal.dhdElmFact != null && ligneServMdcal.dhdElmFact.length() == 16) {
									XMLGregorianCalendar dh = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(ligneServMdcal.dhdElmFact));
									line.setDhdElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(dh));
								}
								if (ligneServMdcal.dhfElmFact != null && ligneServMdcal.dhfElmFact.length() == 16) {
									XMLGregorianCalendar df = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(ligneServMdcal.dhfElmFact));
									line.setDhfElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(df));
								}

								if (ligneServMdcal.mntPrcuPatnt != null) {
									line.setMntPrcuPatnt(
											of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecMntPrcuPatnt(ligneServMdcal.mntPrcuPatnt));
								}
								if (ligneServMdcal.codRefreSituSpeci != null) {
									line.setCodRefreSituSpeci(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodRefreSituSpeci(
											ligneServMdcal.codRefreSituSpeci));
								}
								if (ligneServMdcal.codOmim != null) {
									line.setCodOmim(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim(ligneServMdcal.codOmim));
								}

								TypLieuRefreSpec lieuRefSpec = of.createTypLieuRefreSpec();
								lieuRefSpec.setTypRefreLieu(ligneServMdcal.typRefreLieu);
								TypLieuRefreSpec.ListeLieuRefre listLieuRefre = of.createTypLieuRefreSpecListeLieuRefre();
								if (ligneServMdcal.lstLieuEnRef != null && !ligneServMdcal.lstLieuEnRef.isEmpty()) {
									for (CLieu ler : ligneServMdcal.lstLieuEnRef) {
										Object lieu = null;
										if ("N".equals(ler.typLocEtab)) {
											if (ler.local != null && ler.local.valCodLocal != null && ler.local.valCodLocal.getCodLocal() != null) {
												lieu = ConvertJavaToFromArray.getTypIdLieuRefreGeo(ConvertJavaToFromArray.Entente.SPEC, ler.local.valCodLocal.getCodLocal(), ler.local.typIdLieuGeo,
														ler.local.typLieuGeo == null ? "" : ler.local.typLieuGeo, ler.local.codPreciLieu == null ? "" : ler.local.codPreciLieu);
											}
										} else if ("C".equals(ler.typLocEtab) && ler.etab != null && ler.etab.noSelectedEtab != null) {
											lieu = ConvertJavaToFromArray.getTypIdLieuRefrePhys(ConvertJavaToFromArray.Entente.SPEC, ler.etab.noSelectedEtab, "1",
													ler.etab.codPreciLieu == null ? "" : ler.etab.codPreciLieu,
													ler.etab.codPreciSectActiv == null ? "" : ler.etab.codPreciSectActiv.toString(),
													ler.etab.valSect != null && ler.etab.valSect.getNoSectActiv() != null ? ler.etab.valSect.getNoSectActiv() : "");
										}
										if (lieu != null) {
											listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
										}
									}
								}
								if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0) {
									lieuRefSpec.setListeLieuRefre(listLieuRefre);
									line.setLieuEnRefre(lieuRefSpec);
								}
								FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProf();
								refreAutreProf.setTypRefreAutreProf(ligneServMdcal.typRefreAutreProf);
								FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre();
								if (StringUtils.isNotEmpty(ligneServMdcal.idProfRefConnu)) {
									TypProf prof = of.createTypProf();
									prof.setIdProf(ligneServMdcal.idProfRefConnu);
									prof.setTypIdProf(ligneServMdcal.typIdProfRefreConnu);
									infoProfRefre.setProfRefreConnu(prof);
									refreAutreProf.setInfoProfRefre(infoProfRefre);
									line.setRefreAutreProf(refreAutreProf);
								} else if (StringUtils.isNotEmpty(ligneServMdcal.nomProfRefre)) {
									TypProfNonConnu prof = of.createTypProfNonConnu();
									prof.setCodTerriProfRefre(ligneServMdcal.codTerriProfRefre);
									prof.setTypPrfsnProf(ligneServMdcal.typPrfsnProfRefre);
									prof.setPreProf(ligneServMdcal.preProfRefre);
									prof.setNomProf(ligneServMdcal.nomProfRefre);
									infoProfRefre.setProfRefreNonConnu(prof);
									refreAutreProf.setInfoProfRefre(infoProfRefre);
									line.setRefreAutreProf(refreAutreProf);
								}

								// The consultation-request date is set on refreAutreProf, which
								// reaches the line only when one of the referral branches above
								// attached it.
								if (StringUtils.isNotEmpty(ligneServMdcal.dhDemConsult)) {
									XMLGregorianCalendar df = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(ligneServMdcal.dhDemConsult));
									refreAutreProf.setDhDemCnsul(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(df));
								}
								listeLignes.getLigneFactServMdcalSpec().add(line);
							}
							fact.setListeLigneFactServMdcalSpec(listeLignes);
						}
					}
					/* Partie des contextes */
					FactServMdcalSpec210.ListeElmContx lstElmContx = of.createFactServMdcalSpec210ListeElmContx();
					if (serv.lstElmCx != null) {
						for (CtxFact cxFact : serv.lstElmCx) {
							FactServMdcalSpec210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalSpec210ListeElmContxElmContx();
							int code = ConvertJavaToFromArray.parseInt(cxFact.codeCtx.c);
							if (code != 0) {
								listeElmContxElmContx.setCodElmContx(code);
								if (cxFact.codeLie != null) {
									listeElmContxElmContx.setCodFactLieElmContx(of.createFactServMdcalSpec210ListeElmContxElmContxCodFactLieElmContx(cxFact.codeLie));
								}
								lstElmContx.getElmContx().add(listeElmContxElmContx);
							}
						}
					}
					if (lstElmContx.getElmContx().size() > 0)
						fact.setListeElmContx(lstElmContx);

					if (serv.indFactAssDr != null && serv.indFactAssDr) {
						fact.setIndFactAssocDr(of.createFactServMdcalSpec210IndFactAssocDr(serv.indFactAssDr));
					}
					if (StringUtils.isNotEmpty(serv.dhdInterAutreMd)) {
						if (serv.dhdInterAutreMd.length() == 16) {
							XMLGregorianCalendar dh = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(serv.dhdInterAutreMd));
							fact.setDhdInterAutreMd(of.createFactServMdcalSpec210DhdInterAutreMd(dh));
						} else {
							if (ready) {
								throw new Exception("Erreur Date-Heure D\u00e9but autre Med: " + serv.dhdInterAutreMd);
							}
						}
					}
					if (StringUtils.isNotEmpty(serv.dhdPerTravProf)) {
						if (serv.dhdPerTravProf.length() == 16) {
							XMLGregorianCalendar dh = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(serv.dhdPerTravProf));
							fact.setDhdPerTravProf(of.createFactServMdcalSpec210DhdPerTravProf(dh));
						} else {
							if (ready) {
								throw new Exception("Erreur Date-Heure Per Trav Prof: " + serv.dhdPerTravProf);
							}
						}
					}
					if (serv.noAutor != null) {
						fact.setNoAutor(of.createFactServMdcalSpec210NoAutor(serv.noAutor));
					}
					// Lieu de dispensation du service
					FactServMdcalSpec210.LieuConsi lieu = of.createFactServMdcalSpec210LieuConsi();
					if ("C".equals(serv.lieu.typLocEtab) && serv.lieu.etab != null) {
						TypLieuPhysSpec lp = of.createTypLieuPhysSpec();
						if (StringUtils.isNotEmpty(serv.lieu.etab.codPreciLieu) && !"0".equals(serv.lieu.etab.codPreciLieu) && serv.lieu.etab.codPreciLieu.length() == 1) {
							lp.setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu(serv.lieu.etab.codPreciLieu));
						}
						if (StringUtils.isNotEmpty(serv.lieu.etab.getNoSelectedEtab())) {
							lp.setIdLieuPhys(serv.lieu.etab.getNoSelectedEtab());
							lp.setTypIdLieuPhys("1");
							if (serv.lieu.etab.codPreciSectActiv != null && !"0".equals(serv.lieu.etab.codPreciSectActiv)) {
								lp.setCodPreciSectActiv(of.createTypLieuPhysSpecCodPreciSectActiv(serv.lieu.etab.codPreciSectActiv));
							}
							if (serv.lieu.etab.valSect != null && StringUtils.isNotEmpty(serv.lieu.etab.valSect.getNoSectActiv())) {
								lp.setNoSectActiv(of.createTypLieuPhysSpecNoSectActiv(Integer.valueOf(serv.lieu.etab.valSect.getNoSectActiv())));
							}
							lieu.setLieuPhys(lp);
						}
					} else if ("N".equals(serv.lieu.typLocEtab) && serv.lieu.local != null) {
						TypLieuGeoSpec lg = of.createTypLieuGeoSpec();
						if (StringUtils.isNotEmpty(serv.lieu.local.codPreciLieu) && !"0".equals(serv.lieu.local.codPreciLieu) && serv.lieu.local.codPreciLieu.length() == 1) {
							lg.setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu(serv.lieu.local.codPreciLieu));
						}
						lg.setTypIdLieuGeo(serv.lieu.local.typIdLieuGeo);
						if (serv.lieu.local.typLieuGeo != null) {
							lg.setTypLieuGeo(serv.lieu.local.typLieuGeo);
						}
						if (StringUtils.isNotEmpty(serv.lieu.local.valCodLocal.getCodLocal())) {
							lg.setIdLieuGeo(serv.lieu.local.valCodLocal.getCodLocal());
							lieu.setLieuGeo(lg);
						}
					}
					if (lieu.getLieuGeo() == null && lieu.getLieuPhys() == null) {
						throw new Exception("Absence du lieu de dispensation du service.");
					}
					fact.setLieuConsi(lieu);
					DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
					lFact.setFactBase(of.createFactServMdcalSpec210(fact));
					pmt.setListeFact(lFact);
				}

				// In ready mode at least one line with a billing code is required, whatever the
				// professional type.
				if (nbCodeFact==0 && ready) {
					throw new Exception("Une facture doit avoir au moins une ligne de service.");
				}

				// Ceiling check: builds an archive query covering every collected line, counts
				// archived acts per billing code, then throws ValidReglePlafException when some
				// rule is exceeded.
				if (!rpMapCodePlaf.isEmpty()) {
					//uniquement si OMNI ou SPEC
					Set<ReglePlafonnementReponse.LigneFact> setLF = rpMapCodePlaf.keySet();
					List<String> archiveWhere = new ArrayList<>();
					for (ReglePlafonnementReponse.LigneFact lf : setLF) {
						List<ReglePlafonnement> lstRP = rpMapCodePlaf.get(lf);
						Set<Integer> groupeDeCode = new HashSet<>();
						// The clone keeps lf.d untouched. dateSince only ever moves the date
						// earlier, so after the loop it is the earliest window start among the
						// line's rules; for example, rules of 1 and 3 months give the 3-month
						// start.
						Calendar dateSince = (Calendar) lf.d.clone();
						for (ReglePlafonnement rp : lstRP) {
							//calculer la bonne date
							dateSince(dateSince, rp);
							groupeDeCode.addAll(rp.getGroupeDeCode());
						}
						// One condition per line: an archived code belongs to the union of its
						// rules' code groups, the establishment code does not match the excluded
						// pattern, and the archive date is on or after the window start. The
						// conditions are joined with OR below.
						archiveWhere.add(new StringBuilder()
								.append("(a.ar_code in (")
								.append(new JoinList(",", groupeDeCode).toString())
								.append(") and ar_cdetabl!~'([04])([0-9]{3})(7)' and a.ar_date>=to_date('")
								.append(DateUtil.dtoc(dateSince)).append("','yyyy-MM-dd'))")
								.toString());
					}

					HashMap<Integer, List<ReglePlafonnementReponse>> mapRPR = new HashMap<>();
					
					// The archive lookup is limited to the patient hash, the professional and the
					// request's RFP number.
					List<Archive_dpacteDAO.ArchDpActeDateCode> lstArchive = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(rpPtHash, serv.prof.getNoProf(), demForListe.getNoRfp(), new JoinList(" OR ", archiveWhere).toString());
					
					Map<Integer, Integer> mapCodeCnt = new HashMap<>();
					// compte, par code facture, les actes archives appartenant a son groupe de codes
					for (Archive_dpacteDAO.ArchDpActeDateCode ar : lstArchive) {
						Integer codeFact = null;
						for (ReglePlafonnementReponse.LigneFact lf: setLF) {
							List<ReglePlafonnement> lstRP = rpMapCodePlaf.get(lf);
							for (ReglePlafonnement rp : lstRP) {
								if (rp.getGroupeDeCode().contains(ar.getAr_code())) {
									codeFact = new Integer(lf.c.intValue());
									break;
								}
							}
							if (codeFact != null) {
								break;
							}
						}
						if (codeFact != null) {
							Integer cntCode = mapCodeCnt.get(codeFact);
							if (cntCode == null) {
								cntCode = new Integer(1);
								mapCodeCnt.put(codeFact, cntCode);
							} else {
								mapCodeCnt.put(codeFact, new Integer(cntCode.intValue() + 1));
							}
						}
					}
					// Caches shared across all responses, so each replacement code and each
					// context description is looked up once per conversion.
					Map<Integer, CodeBigIntCodFact> mapCR = new HashMap<>();//code rechange
					Map<Integer, CodeDesc> mapEC = new HashMap<>();//context
					for (ReglePlafonnementReponse.LigneFact lf: setLF) {
						List<ReglePlafonnement> lstRP = rpMapCodePlaf.get(lf);
						Integer bigCode = new Integer(lf.c.intValue());
						for (ReglePlafonnement rp : lstRP) {
							//on verifie l'archive en fonction de la date
							Calendar arDate = null;
							List<ReglePlafonnementReponse.LigneFact> lfps = new ArrayList<>();
							int nbCode = 0;
							// arDate ends up as the date of the last matching archived row in list
							// order, set to noon; lfps lists every matching row for the message.
							for (Archive_dpacteDAO.ArchDpActeDateCode ar : lstArchive) {
								if (rp.groupeDeCode.contains(ar.getAr_code())) {
									nbCode = mapCodeCnt.containsKey(bigCode) ? mapCodeCnt.get(bigCode).intValue() : 0;
									arDate = Calendar.getInstance();
									arDate.set(ar.getAr_date().get(Calendar.YEAR), ar.getAr_date().get(Calendar.MONTH), ar.getAr_date().get(Calendar.DAY_OF_MONTH), 12, 0, 0);
									arDate.set(Calendar.MILLISECOND, 0);
									lfps.add(new ReglePlafonnementReponse.LigneFact(arDate, BigInteger.valueOf(ar.getAr_code().intValue()), null));
								}
							}
							// A rule is checked only when some archived act matched it and the
							// count for the line's code reaches the rule's maxPermis; for example,
							// a maximum of 2 with 2 archived acts triggers.
							if (arDate != null && nbCode >= rp.maxPermis) {
								boolean hasEC = false;
								Calendar dateSince = Calendar.getInstance();
								dateSince.setTime(lf.d.getTime());
								dateSince(dateSince, rp);
								// For a rule with contexts, hasEC tells whether the line carries
								// at least one of them. The window start is recomputed from this
								// rule alone, and the response holds a clone of the rule.
								if ( ! rp.elmCtx.isEmpty()) {
									if (!lf.ec.isEmpty()) {
										forEc:
										for (Integer ecp : lf.ec) {
											for (Integer eca : rp.elmCtx) {
												if (eca.equals(ecp)) {
													hasEC = true;
													break forEc;
												}
											}
										}
									}
									ReglePlafonnementReponse rpr = new ReglePlafonnementReponse();
									rpr.lf = lf;
									rpr.lfps = lfps;
									rpr.rp = rp.clone();
									// When the line has a matching context and the archived act
									// precedes the window, any response already recorded for this
									// code is removed and the remaining rules of this line are not
									// checked.
									if (hasEC) {
										// si archive plus petit que la date de l'encours
										if (arDate.before(dateSince)) {
											mapRPR.remove(bigCode);
											break;
										}
									} else {
										// When the line has none of the rule's contexts, a
										// response is recorded only if the archived act precedes
										// the window start.
										if (arDate.before(dateSince)) {
											List<ReglePlafonnementReponse> lstRpr = mapRPR.get(bigCode);
											if (lstRpr == null) {
												lstRpr = new ArrayList<>();
												mapRPR.put(bigCode, lstRpr);
											}
											lstRpr.add(rpr);
										}
									}
								} else {
									// For a rule without contexts, an archived act before the
									// window removes this code's responses and stops checking this
									// line; otherwise the rule itself, not a clone, is recorded.
									if (arDate.before(dateSince)) {
										mapRPR.remove(bigCode);
										break;
									} else {
										ReglePlafonnementReponse rpr = new ReglePlafonnementReponse();
										rpr.lf = lf;
										rpr.lfps = lfps;
										rpr.rp = rp;
										List<ReglePlafonnementReponse> lstRpr = mapRPR.get(bigCode);
										if (lstRpr == null) {
											lstRpr = new ArrayList<>();
											mapRPR.put(bigCode, lstRpr);
										}
										lstRpr.add(rpr);
									}
								}
							}
						}
					}
					// Any remaining response aborts the conversion. First each response is
					// enriched with its description, replacement billing code and context
					// descriptions for display.
					if (!mapRPR.isEmpty()) {
						Set<Integer> keySet = mapRPR.keySet();
						Set<String> setLfToString = new HashSet<>();
						QueryCriteria.EtablType etablType = QueryCriteria.EtablType.CABINET;
						// The place type passed to the code lookup is CABINET unless the current
						// place is a "C" establishment whose type is "ETAB".
						CLieu lieu = cDemContainer.getCurrentLieu(null);
						if ("C".equals(lieu.typLocEtab) && lieu.etab != null && lieu.etab.getValEtab() != null && "ETAB".equals(lieu.etab.getValEtab().getTypEtab())) {
							etablType = QueryCriteria.EtablType.ETABLISSEMENT;
						}
						for (Integer bi : keySet) {
							List<ReglePlafonnementReponse> listRPR = mapRPR.get(bi);
							for (ReglePlafonnementReponse rpr : listRPR) {
								String date = DateUtil.dtoc(rpr.lf.d);
								setLfToString.add(new JoinList(", ", rpr.lfps).toString());
								rpr.rp.setDescription(rpr.rp.toString());
								// A replacement code is fetched once, with role 1 and the service
								// date, from the Omni or Spec lookup according to the professional
								// type, then cached in mapCR. A rule without a replacement code
								// gets a null object.
								CodeBigIntCodFact codeFact = mapCR.get(rpr.rp.codeRechange);
								if (codeFact == null && rpr.rp.codeRechange != null) {
									Integer iRole = new Integer(1);
									BigInteger bCodeRC = BigInteger.valueOf(rpr.rp.codeRechange.longValue());
									if (ConvertJavaToFromArray.Entente.OMNI.getVal() == serv.prof.getType().intValue()) {
										codeFact = CLigneTypServMdcal.getCodFactOmni(cDemContainer, SyraPlugin.syraController, serv.prof.getId(), true, bCodeRC, null, date, iRole, etablType);
									} else {
										codeFact = CLigneTypServMdcal.getCodFactSpec(cDemContainer, SyraPlugin.syraController, serv.prof.getId(), true, bCodeRC, null, date, iRole, etablType);
									}
									mapCR.put(rpr.rp.codeRechange, codeFact);
								}
								rpr.rp.setCrObj(codeFact);
								// Context descriptions are fetched at service-line level and
								// shared in mapEC, which every response's rule ends up
								// referencing.
								for (Integer ec : rpr.rp.elmCtx) {
									CodeDesc ecCD = mapEC.get(ec);
									if (ecCD == null) {
										String codeEC = String.valueOf(ec);
										ecCD = new CodeDesc(codeEC, SyraPlugin.syraController.getElmContxDesc(serv.prof.getId(), codeEC, date, QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL));
										mapEC.put(ec, ecCD);
									}
								}
								rpr.rp.mapEC = mapEC;
							}
						}
						String lfToStr = new JoinList("; ", setLfToString).toString();
						// The plural suffix is dropped only when there is at most one joined entry
						// with no comma inside; for example, a single archived act gives "Service
						// antérieur facturé".
						String s = (setLfToString.size() <= 1 && !lfToStr.contains(","))? "": "s";
						// The exception carries mapRPR so the caller can show, per billing code,
						// the rules exceeded and the earlier services involved.
						throw new ValidReglePlafException(new StringBuilder().append("Service").append(s)
								.append(" ant\u00e9rieur").append(s).append(" factur\u00e9").append(s).append(": ")
								.append(lfToStr).toString(), mapRPR);
					}
				}

			} // end if(serv.prof !=null)
		} else if (depl != null && depl.prof != null) {
			TypProf p = new TypProf();
			p.setIdProf(depl.prof.getNoProf());
			p.setTypIdProf(1);
			int noLigneServ = 1;
			FactFraisDepla210 fact = of.createFactFraisDepla210();
			fact.setNoFactExt(cNoDemExt);
			fact.setProf(p);

			// set Lieu Depla
			FactFraisDepla210.LieuDepla lieuDepla = of.createFactFraisDepla210LieuDepla();

			FactFraisDepla210.LieuDepla.LieuDeparDepla deplaLieuDeplaDep = null;
			// For a "C" departure the physical place omits the activity sector, per the inline
			// note. An "N" departure needs a local code; anything else throws, in either mode.
			if ("C".equals(depl.lieuDep.typLocEtab) && depl.lieuDep.etab != null) {
				FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep = ConvertJavaToFromArray.getTypIdLieuPhysDepla(depl.lieuDep.etab.getNoSelectedEtab(), // en deplacement ne pas considerer le section
																												// activite
						"1");
				deplaLieuDeplaDep = of.createFactFraisDepla210LieuDeplaLieuDeparDepla();
				deplaLieuDeplaDep.setLieuDeplaPhys(typIdLieuPhysDep);
			} else if ("N".equals(depl.lieuDep.typLocEtab) && depl.lieuDep.local != null && depl.lieuDep.local.valCodLocal != null) {
				TypIdLieuGeoDepla typIdLieuGeoDepla = ConvertJavaToFromArray.getTypIdLieuGeoDepla(depl.lieuDep.local.valCodLocal.getCodLocal(), depl.lieuDep.local.typIdLieuGeo);
				deplaLieuDeplaDep = of.createFactFraisDepla210LieuDeplaLieuDeparDepla();
				deplaLieuDeplaDep.setLieuDeplaGeo(typIdLieuGeoDepla);
			}
			if (deplaLieuDeplaDep == null) {
				throw new Exception("Absence du lieu de d\u00e9part.");
			}
			lieuDepla.setLieuDeparDepla(deplaLieuDeplaDep);
			FactFraisDepla210.LieuDepla.LieuArrivDepla deplaLieuDeplaArr = null;
			// The arrival place follows the same rules as the departure place, using the general
			// physical-place type.
			if ("C".equals(depl.lieuArr.typLocEtab) && depl.lieuArr.etab != null) {
				TypIdLieuPhys typIdLieuPhysArr = ConvertJavaToFromArray.getTypIdLieuPhys(depl.lieuArr.etab.getNoSelectedEtab(), // en deplacement ne pas considerer le section activite
						"1");
				deplaLieuDeplaArr = of.createFactFraisDepla210LieuDeplaLieuArrivDepla();
				deplaLieuDeplaArr.setLieuDeplaPhys(typIdLieuPhysArr);
			} else if ("N".equals(depl.lieuArr.typLocEtab) && depl.lieuArr.local != null && depl.lieuArr.local.valCodLocal != null) {
				TypIdLieuGeoDepla typIdLieuGeoDepla = ConvertJavaToFromArray.getTypIdLieuGeoDepla(depl.lieuArr.local.valCodLocal.getCodLocal(), depl.lieuArr.local.typIdLieuGeo);
				deplaLieuDeplaArr = of.createFactFraisDepla210LieuDeplaLieuArrivDepla();
				deplaLieuDeplaArr.setLieuDeplaGeo(typIdLieuGeoDepla);
			}
			if (deplaLieuDeplaArr == null) {
				throw new Exception("Absence du lieu d'arriv\u00e9e.");
			}
			lieuDepla.setLieuArrivDepla(deplaLieuDeplaArr);
			// Departure and arrival date-times are required in both modes and are reformatted
			// before XML parsing.
			if (depl.dhDepDeplaDT == null) {
				throw new Exception("Absence de la date de d\u00e9part.");
			}
			if (depl.dhArrDeplaDT == null) {
				throw new Exception("Absence de la date d'arriv\u00e9e.");
			}

			XMLGregorianCalendar calDepart = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(depl.dhDepDeplaDT));
			XMLGregorianCalendar calArriv = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat(depl.dhArrDeplaDT));

			lieuDepla.setDhDeparDepla(calDepart);
			lieuDepla.setDhArrivDepla(calArriv);
			fact.setLieuDepla(lieuDepla);

			// setListeElmContx
			FactFraisDepla210.ListeElmContx lstElmContx = of.createFactFraisDepla210ListeElmContx();
			if (depl.lstElmCx != null) {
				for (CodeDesc cxFact : depl.lstElmCx) {
					FactFraisDepla210.ListeElmContx.ElmContx elmContx = of.createFactFraisDepla210ListeElmContxElmContx();
					int code = ConvertJavaToFromArray.parseInt(cxFact.c);
					if (code != 0) {
						elmContx.setCodElmContx(code);
						lstElmContx.getElmContx().add(elmContx);
					}
				}
			}
			if (lstElmContx.getElmContx().size() > 0)
				fact.setListeElmContx(lstElmContx);

			// listeLigneFraisForfa
			FactFraisDepla210.ListeLigneFraisForfa ligneFraisF = of.createFactFraisDepla210ListeLigneFraisForfa();

			if (depl.lstLigneFraisTranp != null && depl.lstLigneFraisTranp.size() > 0) {
				Collections.sort(depl.lstLigneFraisTranp, compNoLigneAbsAsc);
				for (CLigneFraisTranp l : depl.lstLigneFraisTranp) {
					LigneFraisTranp ll = of.createLigneFraisTranp();
					ll.setCodMoyenTranpUtil(l.codMoyen);
					ll.setNbrKmAller(of.createLigneFraisTranpNbrKmAller(l.km));

					LigneFraisTranp.ListeFraisTranp lstFraisTranp = of.createLigneFraisTranpListeFraisTranp();
					// The transport expense list is attached only when the line has expenses.
					if (l.lstFrais != null && l.lstFrais.size() > 0) {
						for (CLigneFraisTranp.Frais tranp : l.lstFrais) {
							LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp = of.createLigneFraisTranpListeFraisTranpFraisTranp();
							fraisTranp.setTypFraisTranp(tranp.type);
							fraisTranp.setMntFrais(tranp.mnt);
							lstFraisTranp.getFraisTranp().add(fraisTranp);
						}
						ll.setListeFraisTranp(lstFraisTranp);
					}
					int i = demForListe.getNoRfp() == null ? noLigneServ++ : l.noLigne;
					ll.setNoLigneFact(i);
					ll.setDatServElmFact(dataFactory.newXMLGregorianCalendar(l.dateServ));

					ll.setIdElmFact(l.idElmFact);
					ll.setTypIdElmFact("1");
					// Unlike invoice-level contexts, line contexts are sent as parsed, including a
					// code of 0.
					if (l.lstElmCx != null && l.lstElmCx.size() > 0) {
						LigneFraisTranp.ListeElmContx lstElmC = of.createLigneFraisTranpListeElmContx();
						for (CodeDesc elm : l.lstElmCx) {
							LigneFraisTranp.ListeElmContx.ElmContx elmContx = of.createLigneFraisTranpListeElmContxElmContx();
							elmContx.setCodElmContx(ConvertJavaToFromArray.parseInt(elm.c));
							lstElmC.getElmContx().add(elmContx);
						}
						ll.setListeElmContx(lstElmC);
					}
					ligneFraisF.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ll);
				}
			}
			if (depl.lstLigneTempsDepla != null && depl.lstLigneTempsDepla.size() > 0) {
				Collections.sort(depl.lstLigneTempsDepla, compNoLigneAbsAsc);
				for (CLigneTempsDepla l : depl.lstLigneTempsDepla) {
					LigneTempsDepla ll = of.createLigneTempsDepla();
					ll.setCodMoyenTranpUtil(l.codMoyen);
					ll.setNbrKmAller(of.createLigneTempsDeplaNbrKmAller(l.kmAller));
					ll.setNbrKmRetou(of.createLigneTempsDeplaNbrKmRetou(l.kmRetou));
					ll.setNbrHreAtten(of.createLigneTempsDeplaNbrHreAtten(l.hreAtten));
					ll.setNbrHreDepla(of.createLigneTempsDeplaNbrHreDepla(l.hreDepla));
					int i = demForListe.getNoRfp() == null ? noLigneServ++ : l.noLigne;
					ll.setNoLigneFact(i);
					ll.setDatServElmFact(dataFactory.newXMLGregorianCalendar(l.dateServ));

					ll.setIdElmFact(l.idElmFact);
					ll.setTypIdElmFact("1");
					if (l.lstElmCx != null && l.lstElmCx.size() > 0) {
						LigneTempsDepla.ListeElmContx lstElmC = of.createLigneTempsDeplaListeElmContx();
						for (CodeDesc elm : l.lstElmCx) {
							LigneTempsDepla.ListeElmContx.ElmContx elmContx = of.createLigneTempsDeplaListeElmContxElmContx();
							elmContx.setCodElmContx(ConvertJavaToFromArray.parseInt(elm.c));
							lstElmC.getElmContx().add(elmContx);
						}
						ll.setListeElmContx(lstElmC);
					}
					ligneFraisF.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ll);
				}
			}
			if (depl.lstLigneFraisSej != null && depl.lstLigneFraisSej.size() > 0) {
				Collections.sort(depl.lstLigneFraisSej, compNoLigneAbsAsc);
				for (CLigneFraisSej l : depl.lstLigneFraisSej) {
					LigneFraisSej ll = of.createLigneFraisSej();

					LigneFraisSej.ListeFraisSej listeFraisSej = of.createLigneFraisSejListeFraisSej();
					TypFraisSej typFraisSej = of.createTypFraisSej();
					// A stay line carries exactly one expense; l.frais must not be null.
					typFraisSej.setTypFraisSej(l.frais.type);
					typFraisSej.setMntFrais(l.frais.mnt);
					listeFraisSej.setFraisSej(typFraisSej);

					ll.setListeFraisSej(listeFraisSej);
					int i = demForListe.getNoRfp() == null ? noLigneServ++ : l.noLigne;
					ll.setNoLigneFact(i);
					ll.setDatServElmFact(dataFactory.newXMLGregorianCalendar(l.dateServ));

					ll.setIdElmFact(l.idElmFact);
					ll.setTypIdElmFact("1");
					if (l.lstElmCx != null && l.lstElmCx.size() > 0) {
						LigneFraisSej.ListeElmContx lstElmC = of.createLigneFraisSejListeElmContx();
						for (CodeDesc elm : l.lstElmCx) {
							LigneFraisSej.ListeElmContx.ElmContx elmContx = of.createLigneFraisSejListeElmContxElmContx();
							elmContx.setCodElmContx(ConvertJavaToFromArray.parseInt(elm.c));
							lstElmC.getElmContx().add(elmContx);
						}
						ll.setListeElmContx(lstElmC);
					}
					ligneFraisF.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ll);
				}
			}
			if (depl.lstLigneForfaDepla != null && depl.lstLigneForfaDepla.size() > 0) {
				Collections.sort(depl.lstLigneForfaDepla, compNoLigneAbsAsc);
				for (CLigneForfaDepla l : depl.lstLigneForfaDepla) {
					LigneForfaDepla ll = of.createLigneForfaDepla();
					int i = demForListe.getNoRfp() == null ? noLigneServ++ : l.noLigne;
					ll.setNoLigneFact(i);
					ll.setDatServElmFact(dataFactory.newXMLGregorianCalendar(l.dateServ));

					ll.setIdElmFact(l.idElmFact);
					ll.setTypIdElmFact("1");
					if (l.lstElmCx != null && l.lstElmCx.size() > 0) {
						LigneForfaDepla.ListeElmContx lstElmC = of.createLigneForfaDeplaListeElmContx();
						for (CodeDesc elm : l.lstElmCx) {
							LigneForfaDepla.ListeElmContx.ElmContx elmContx = of.createLigneForfaDeplaListeElmContxElmContx();
							elmContx.setCodElmContx(ConvertJavaToFromArray.parseInt(elm.c));
							lstElmC.getElmContx().add(elmContx);
						}
						ll.setListeElmContx(lstElmC);
					}
					ligneFraisF.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ll);
				}
			}
			fact.setListeLigneFraisForfa(ligneFraisF);
			DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
			// The travel invoice is wrapped through the generic base-invoice factory method, not a
			// type-specific one.
			lFact.setFactBase(of.createFactBase(fact));
			pmt.setListeFact(lFact);
		}
		return pmt;
	}
	/**
	 * Moves dateSince back to the start of the rule's window when that start is earlier. Time
	 * fields are reset first; then the duration is subtracted according to the unit. For example,
	 * MOIS with duree 3 goes back three months, AN with duree 2 goes back 24 months, and VIE with
	 * duree 5 goes back five years.
	 */
	public void dateSince(Calendar dateSince, ReglePlafonnement rp) {
		dateSince.set(Calendar.HOUR, 0);
		dateSince.set(Calendar.MINUTE, 0);
		dateSince.set(Calendar.SECOND, 0);
		dateSince.set(Calendar.MILLISECOND, 0);
		Calendar dateTemp = Calendar.getInstance();
		dateTemp.setTime(dateSince.getTime());
		int duree = rp.getDuree();
		switch (rp.getUnit()) {
		case JOUR:
			dateTemp.add(Calendar.DAY_OF_YEAR, (-duree));
			break;
		case MOIS:
			dateTemp.add(Calendar.MONTH, (-duree));
			break;
		case AN:
			dateTemp.add(Calendar.MONTH, (-12 * duree));
			break;
		// CIVIL ignores the duration and moves to January 1 of the same year.
		case CIVIL:
			dateTemp.set(Calendar.MONTH, 0);
			dateTemp.set(Calendar.DATE, 1);
			
			break;
		case VIE:
			dateTemp.add(Calendar.YEAR, (-duree));
			break;
		default:
			break;
		}
		// dateSince is changed only when the computed start is earlier. A unit not handled above
		// leaves it as is, apart from the time reset.
		if (dateTemp.before(dateSince)) {
			dateSince.setTime(dateTemp.getTime());
		}
	}

	/**
	 * Maps gender text to a sex code: exactly "F" gives 2, exactly "M" gives 1, and null or any
	 * other value, such as "m" or "X", gives 3.
	 */
	private Integer getIntegerGenderFromGender(String g) {
		Integer iGender = 3;// 1: M, 2: F, 3 sinon
		if (g != null && g.matches("[MF]")) {
			iGender = g.equals("F") ? 2 : 1;
		}
		return iGender;
	}

	/**
	 * Copies each diagnosis into the medical info in list order, using the classification sequence
	 * cim and code c. The list is replaced even when dx is empty.
	 */
	private void addDxToTypeInfoMdcalPers(ObjectFactory of,
			FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers typInfoMedCal, List<CodeDesc> dx) {
		TypInfoMdcalPers110.ListeDiagnMdcal lstDxMdcal = of.createTypInfoMdcalPers110ListeDiagnMdcal();
		for (CodeDesc c : dx) {
			TypDiagnMdcal110 dxMd = of.createTypDiagnMdcal110();
			dxMd.setNoSeqSysCla(c.cim);
			dxMd.setCodDiagnMdcal(c.c);
			lstDxMdcal.getDiagnMdcal().add(dxMd);
		}
		typInfoMedCal.setListeDiagnMdcal(lstDxMdcal);
	}
	
	/**
	 * Returns the largest number in lstNo, not the next free one; for example, [1, 4, 2] gives 4.
	 * An empty list makes NumberUtils.max throw IllegalArgumentException, and a null element
	 * throws NullPointerException.
	 */
	public static int getNextNoLigne(List<Integer> lstNo) {
		int n[] = new int[lstNo.size()];
		int k = 0;
		for(Integer i:lstNo) {
			n[k++]=i.intValue();
		}
		return NumberUtils.max(n);		
	}
	/**
	 * Orders lines by the absolute value of their number, so 2 comes before -3, and -3 and 3
	 * compare equal. Collections.sort is stable, so equal lines keep their prior order.
	 */
	public static Comparator<INoLigne> compNoLigneAbsAsc = new Comparator<INoLigne>() {

		@Override
		public int compare(INoLigne o1, INoLigne o2) {
			int i1 = Math.abs(o1.getNoLigne());
			int i2 = Math.abs(o2.getNoLigne());
			if (i1 == i2) {
				return 0;
			} else if (i1 < i2) {
				return -1;
			} else {
				return 1;
			}
		}
	};
	/**
	 * Marked transient, so Java serialization skips it, and it comes back as 0 after
	 * deserialization.
	 */
	public transient int servNextNoLigne = 0;
	
	/**
	 * Orders lines by their signed number, so negative numbers sort before every positive one; for
	 * example, -5, 1, 2.
	 */
	public static Comparator<INoLigne> compNoLigne = new Comparator<INoLigne>() {

		@Override
		public int compare(INoLigne o1, INoLigne o2) {
			return (o1.getNoLigne() > o2.getNoLigne())?1:(o1.getNoLigne()<o2.getNoLigne())?-1:0;
		}
	};

	/**
	 * Orders codes in descending order by reversing the arguments of compareTo.
	 */
	public static Comparator<ICode> compCode = new Comparator<ICode>() {

		@Override
		public int compare(ICode o1, ICode o2) {
			return o2.getCode().compareTo(o1.getCode());
		}
	};
}
