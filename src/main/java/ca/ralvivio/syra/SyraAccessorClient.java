/*
 * Serves as one shared gateway between the billing screens' model objects and the Hibernate DAOs.
 * It searches patients, professionals, groups and cities, turns DAO rows into model objects, and
 * saves patients, professionals and preferences back. Billing history is read from the
 * Archive_dpacte store and enriched with GMF registration and vulnerability status, while
 * archiveDp writes the accepted lines of a payment or modification request into that store and
 * deletes the lines of cancelled bills. Professional preferences are cached per professional id:
 * getPrefData fills the cache, callers edit the CProfessionnalPrefData in place, and savePref
 * writes back only the dirty preference types. validForPlafond checks a billing code against its
 * ceiling by counting matching archived codes over a window of months.
 */
package ca.ralvivio.syra;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.dossier.DemListCriteria;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.City;
import ca.ralvivio.dossier.hibernate.DemForListe;
import ca.ralvivio.dossier.hibernate.DiagnosticCIM9;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.Person;
import ca.ralvivio.dossier.hibernate.PrefProf;
import ca.ralvivio.dossier.hibernate.PrefProfType;
import ca.ralvivio.dossier.hibernate.Professionnal;
import ca.ralvivio.dossier.hibernate.Speciality;
import ca.ralvivio.dossier.hibernate.StatusInscr;
import ca.ralvivio.dossier.hibernate.XDisabilityCode;
import ca.ralvivio.dossier.hibernate.XInscriptionCategory;
import ca.ralvivio.dossier.hibernate.base.BaseCitizenshipDAO;
import ca.ralvivio.dossier.hibernate.base.BaseCityDAO;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.dossier.hibernate.base.BasePatientDAO;
import ca.ralvivio.dossier.hibernate.base.BasePrefProfDAO;
import ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO;
import ca.ralvivio.dossier.hibernate.base.BaseSpecialityDAO;
import ca.ralvivio.dossier.hibernate.dao.AppointmentLists;
import ca.ralvivio.dossier.hibernate.fmedx.Archive_dpacte;
import ca.ralvivio.dossier.hibernate.fmedx.Groupe;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseArchive_dpacteDAO;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseGroupeDAO;
import ca.ralvivio.dossier.hibernate.fmedx.dao.FmedxBaseDAO;
import ca.ralvivio.dossier.hibernate.login.User;
import ca.ralvivio.dossier.hibernate.login.base.BaseUserDAO;
import ca.ralvivio.dossier.hibernate.valid.base.BaseCod_plafDAO;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.dossier.person.ui.PersonUiPlugin;
import ca.ralvivio.dossier.person.ui.search.ProfessionnalSearchView;
import ca.ralvivio.ofys.data.dataaccess.callback.Callback;
import ca.ralvivio.ofys.data.dataaccess.callback.JobCallback;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPatient;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPerson;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.ISpeciality;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.util.StringUtils;
import ca.ralvivio.syra.models.B2bPatientData;
import ca.ralvivio.syra.models.B2bSituSant;
import ca.ralvivio.syra.models.CArchivedBill;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemModif;
import ca.ralvivio.syra.models.CDemModifRecev;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CDemPaimtFactFraisDepl;
import ca.ralvivio.syra.models.CDemPaimtFactServMdcal;
import ca.ralvivio.syra.models.CDemPaimtRecev;
import ca.ralvivio.syra.models.CLigneForfaDepla;
import ca.ralvivio.syra.models.CLigneFraisSej;
import ca.ralvivio.syra.models.CLigneFraisTranp;
import ca.ralvivio.syra.models.CLigneTempsDepla;
import ca.ralvivio.syra.models.CLigneTypServMdcal;
import ca.ralvivio.syra.models.CModaPaimt;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CProfessionnalPrefData;
import ca.ralvivio.syra.models.CSummaryBill;
import ca.ralvivio.syra.models.CTypDiagnMdcal;
import ca.ralvivio.syra.models.CTypLigneFactRecev;
import ca.ralvivio.syra.models.CUser;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.models.IDem;
import ca.ralvivio.syra.models.PatientData;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.TestData;
import ca.ralvivio.util1.date.LocalDate;
import ca.ralvivio.web.meddata.ProfessionnalSearchService;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.IdFactRamq;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.TypDem;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.validator.GenericValidator;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.type.IntegerType;
import org.hibernate.type.StringType;

/**
 * Obtained through getInstance; the user, preference and professional maps below live on that one
 * instance, so every caller sees the same cached data.
 */
public class SyraAccessorClient {

	private static final Logger logger = Logger.getLogger(SyraAccessorClient.class.getName());

	/**
	 * Created on the first getInstance call and returned unchanged by every later call.
	 */
	private static SyraAccessorClient accessor;
	/**
	 * When true, getDemListe returns TestData rows instead of querying the database; it starts out
	 * false.
	 */
	private boolean useTestData = false;

	public static SyraAccessorClient getInstance() {
		if (accessor == null) {
			accessor = new SyraAccessorClient();
		}
		return accessor;
	}

	/**
	 * Recherche de patient sur AED
	 */
	public CPatient[] findPatients(String k) {
		CPatient[] patients = new CPatient[] {};
		List<AppointmentLists.PatientListText> lst = new ArrayList<>();
		// Only the second argument carries the search key; every other search criterion is passed
		// as empty, null or zero.
		lst.addAll(BasePatientDAO.getInstance().findPatientTextBy(false, k, "", "", null, "", null, "", "", 0, null, null, null, 0, 0, null, null));
		// Sized to the result list, so a search with no match yields a zero-length array.
		patients = new CPatient[lst.size()];
		int i = 0;
		for (AppointmentLists.PatientListText pt : lst) {
			CPatient p = new CPatient();
			p.setHealthInsuranceNumber(pt.getHealthInsuranceNumber());
			p.setPatientRecordNumber(pt.getPatientRecordNumber());
			p.setFirstName(pt.getPt_firstName());
			p.setLastName(pt.getPt_lastName());
			if (pt.getBirthDate() != null) {
				// The birth date is kept as a hyphen-formatted string in bds; patients without one
				// leave bds unset.
				p.bds = LocalDate.fromCalendar(pt.getBirthDate()).formatHyphen();
			}
			p.setGender(pt.getGender());
			p.setId(pt.getIdPatient());
			// The tag mirrors the patient id.
			p.setTag(p.getId());
			CPatient.CAdresse adr = new CPatient.CAdresse();
			// The address is attached only when at least one of street, city or postal code is
			// non-empty; otherwise no address is set on the patient.
			boolean hasAdr = false;
			if (StringUtils.isNotEmpty(pt.getStreet())) {
				adr.setStreet(pt.getStreet());
				hasAdr = true;
			}
			if (StringUtils.isNotEmpty(pt.getCityName())) {
				CPatient.CCity city = new CPatient.CCity();
				city.setName(pt.getCityName());
				adr.setCity(city);
				hasAdr = true;
			}
			if (StringUtils.isNotEmpty(pt.getPostalCode())) {
				adr.setPostalCode(pt.getPostalCode());
				hasAdr = true;
			}
			if (hasAdr) {
				p.setAdresse(adr);
			}
			if (pt.getIdProfTx() != null) {
				// Resolves the treating professional and stores its trimmed code; for types below
				// 3 a code longer than six characters is cut to its first six, e.g. '1234567'
				// becomes '123456'.
				IProfessionnal prof = PersonUiPlugin.getDefault().getIProfessionnalFromIdProf(pt.getIdProfTx());
				String nop = prof.getCode().trim();
				if (prof.getType().intValue() < 3 && nop.length() > 6) {
					nop = nop.substring(0, 6);
				}
				p.setTxProfN(nop);
			}
			p.setAllDisabilityCodes(pt.getPatient().getAllDisabilityCodes());
			p.setIsInscritGMF(pt.getIsInscritGMF());
			// A missing inscription category is stored as 0, otherwise its numeric value.
			p.setCategory(pt.getPatient().getCategory() == null ? new Integer(0) : new Integer(pt.getPatient().getCategory().getValue()));

			System.out.println(p.toString());
			patients[i++] = p;
		}
		return patients;
	}

	/**
	 * Recherche de patient sur AED, regroupés par NAM
	 */
	public Multimap<String, CPatient> findMapPatients(String k) {
		Multimap<String, CPatient> multimap = null;
		// Keys are health insurance numbers; ArrayListMultimap keeps every patient sharing one
		// number, in search order, duplicates included.
		multimap = ArrayListMultimap.create();
		List<AppointmentLists.PatientListText> lst = new ArrayList<>();
		lst.addAll(BasePatientDAO.getInstance().findPatientTextBy(false, k, "", "", null, "", null, "", "", 0, null, null, null, 0, 0, null, null));
		for (AppointmentLists.PatientListText pt : lst) {
			CPatient p = new CPatient();
			p.setHealthInsuranceNumber(pt.getHealthInsuranceNumber());
			p.setPatientRecordNumber(pt.getPatientRecordNumber());
			p.setFirstName(pt.getPt_firstName());
			p.setLastName(pt.getPt_lastName());
			if (pt.getBirthDate() != null) {
				p.bds = LocalDate.fromCalendar(pt.getBirthDate()).formatHyphen();
			}
			p.setGender(pt.getGender());
			p.setId(pt.getIdPatient());
			p.setTag(p.getId());
			CPatient.CAdresse adr = new CPatient.CAdresse();
			boolean hasAdr = false;
			if (StringUtils.isNotEmpty(pt.getStreet())) {
				adr.setStreet(pt.getStreet());
				hasAdr = true;
			}
			if (StringUtils.isNotEmpty(pt.getCityName())) {
				CPatient.CCity city = new CPatient.CCity();
				city.setName(pt.getCityName());
				adr.setCity(city);
				hasAdr = true;
			}
			if (StringUtils.isNotEmpty(pt.getPostalCode())) {
				adr.setPostalCode(pt.getPostalCode());
				hasAdr = true;
			}
			if (hasAdr) {
				p.setAdresse(adr);
			}
			if (pt.getIdProfTx() != null) {
				IProfessionnal prof = PersonUiPlugin.getDefault().getIProfessionnalFromIdProf(pt.getIdProfTx());
				String nop = prof.getCode().trim();
				if (prof.getType().intValue() < 3 && nop.length() > 6) {
					nop = nop.substring(0, 6);
				}
				p.setTxProfN(nop);
			}
			// Unlike findPatients, the inscription category is not copied in this variant.
			p.setAllDisabilityCodes(pt.getPatient().getAllDisabilityCodes());
			p.setIsInscritGMF(pt.getIsInscritGMF());
			System.out.println(p.toString());
			multimap.put(p.getHealthInsuranceNumber(), p);
		}
		return multimap;
	}

	/**
	 * Retourne une Map de Archive_dpacte (Facturation existante) à partir du NAM
	 */
	public Multimap<String, Archive_dpacte> findMapNamFromHistoricFact(final String k) {
		Multimap<String, Archive_dpacte> map = BaseArchive_dpacteDAO.getInstance().findFacturation(k);
		return map;
	}

	/**
	 * Retourne un tableau de paires { NAM, Archive_dpacte[] } (Facturation existante) à partir du NAM
	 */
	public Object[] findNamFromHistoricFact(final String k) {
		// Flattens the multimap into one entry per distinct NAM, each a two-element Object[] {nam,
		// Object[] archives}; e.g. two archives under one NAM give {nam, [a1, a2]}.
		Multimap<String, Archive_dpacte> map = BaseArchive_dpacteDAO.getInstance().findFacturation(k);
		Set<String> keys = map.keySet();
		Object[] patients = new Object[keys.size()];
		int i = 0;
		for (String kk : keys) {
			int j = 0;
			Collection<Archive_dpacte> coll = map.get(kk);
			Object[] arcs = new Object[coll.size()];
			for (Archive_dpacte arc : coll) {
				arcs[j] = arc;
				j++;
			}
			patients[i] = new Object[] { kk, arcs };
			i++;
		}
		return patients;
	}

	/**
	 * Va chercher un professionnel avec son id
	 * 
	 * @param id Le Integer correspondant à l'id recherché
	 */
	public IProfessionnal getBillingProfFromId(Integer id) {
		return (IProfessionnal) PersonUiPlugin.getDefault().getIProfessionnalFromIdProf(id);
	}

	/**
	 * Va chercher les professionnels en fonction d'une description
	 * 
	 * @param searchString Une partie du text recherché soit le numéro du professionnel ou une partie de son nom
	 * @param entente Le type d'entente recherché
	 * @param spec Une specialité recherchée
	 */
	public List<IProfessionnal> getBillingProfessionnals(String searchString, Integer entente, String spec) {
		List<IProfessionnal> profs = new ArrayList<IProfessionnal>();
		// Every treating professional is loaded once and all filtering below is done in memory.
		Collection<Professionnal> allProf = BaseProfessionnalDAO.getInstance().findAllTreatingProfessionnals().values();
		String code = null;
		String[] name = null;
		if (StringUtils.isNotBlank(searchString)) {
			// A leading '.' means list all: with neither an agreement nor a specialty filter the
			// whole set is returned, otherwise only professionals passing both filters.
			final boolean wantsAll = searchString.charAt(0) == '.';
			if (wantsAll) {
				if (entente == null && spec == null) {
					return new ArrayList<IProfessionnal>(allProf);
				}
				for (IProfessionnal ip : allProf) {
					// The specialty filter lets professionals with no speciality through.
					if ((entente == null || entente.equals(ip.getTypeProfessionnal())) && 
							(spec == null || ip.getSpeciality() == null || spec.equals(ip.getSpeciality().getCode()))) {
						profs.add(ip);
					}
				}
				return profs;
			} else {
				// All-digit input is matched as a substring of the professional code; any other
				// text is lower-cased, stripped of accents and split on spaces and commas into
				// name tokens.
				if (NumberUtils.isDigits(searchString)) {
					code = searchString;
				} else {
					name = StringUtils.removeAccent(searchString.toLowerCase()).split("[ ,]");
				}
				for (IProfessionnal ip : allProf) {
					if ((entente == null || entente.equals(ip.getTypeProfessionnal())) 
							&&
							(spec == null || ip.getSpeciality() == null || spec.equals(ip.getSpeciality().getCode()))) {
						if (code != null) {
							if (ip.getCode().contains(code)) {
								profs.add(ip);
							}
						} else if (name != null && name.length > 0 && StringUtils.isNotBlank(name[0])) {
							// A professional is kept only when every token occurs in its last or
							// first name; e.g. 'jean trem' keeps someone with first name Jean and
							// last name Tremblay. Empty tokens from doubled separators match any
							// name, while input whose first token is blank (such as ' jean')
							// matches no one.
							int c = 0;
							for (String n : name) {
								if (StringUtils.removeAccent(ip.getLastName().toLowerCase()).contains(n) || StringUtils.removeAccent(ip.getFirstName().toLowerCase()).contains(n)) {
									c++;
								}
							}
							if (c == name.length) {
								profs.add(ip);
							}
						}
					}
				}

				return profs;
			}
		}
		// Null or blank input returns every treating professional with no filter applied.
		return new ArrayList<IProfessionnal>(allProf);
	}

	/**
	 * Va chercher les groupe en fonction d'une description
	 * 
	 * @param searchString Une partie du text recherché soit le numéro du groupe ou une partie de sa description
	 */
	public List<Groupe> getGroups(String searchString) {
		List<Groupe> groups = new ArrayList<Groupe>();
		List<Groupe> allGroup = BaseGroupeDAO.getInstance().findAll();
		String code = null;
		String[] name = null;
		if (StringUtils.isNotBlank(searchString)) {
			// Same rules as getBillingProfessionnals without agreement or specialty filters: '.'
			// returns every group, digits match the group number as a substring, other text must
			// have all tokens in the description.
			final boolean wantsAll = searchString.charAt(0) == '.';
			if (wantsAll) {
				return allGroup;
			} else {
				if (NumberUtils.isDigits(searchString)) {
					code = searchString;
				} else {
					name = StringUtils.removeAccent(searchString.toLowerCase()).split("[ ,]");
				}
				for (Groupe ip : allGroup) {
					if (code != null) {
						if (ip.getNumero().contains(code)) {
							groups.add(ip);
						}
					} else if (name != null && name.length > 0 && StringUtils.isNotBlank(name[0])) {
						int c = 0;
						for (String n : name) {
							if (StringUtils.removeAccent(ip.getDescrip().toLowerCase()).contains(n) || StringUtils.removeAccent(ip.getDescrip().toLowerCase()).contains(n)) {
								c++;
							}
						}
						if (c == name.length) {
							groups.add(ip);
						}
					}
				}

				return groups;
			}
		}
		// Null or blank input also returns the full list.
		return allGroup;
	}

	/**
	 * Va chercher les villes en fonction d'une description
	 * 
	 * @param searchString Une partie du text recherché soit la ville ou une partie de ce texte
	 */
	public List<City> getCities(String searchString) {
		// Null or blank input returns an empty list without querying.
		List<City> cities = new ArrayList<City>();
		if (StringUtils.isNotBlank(searchString)) {
			cities = BaseCityDAO.getInstance().findAllByName(searchString);
		}
		return cities;
	}

	/**
	 * Va chercher les professionnels en fonction d'une description. Les professionnels peuvent être pris localement (Aed) ou sur internet
	 * 
	 * @param s Une partie du text recherché soit le professionnel ou une partie de ce texte
	 * @param fromWeb Recherche sur le web
	 */
	public List<IProfessionnal> findProfessionnals(String s, boolean fromWeb) {
		List<IProfessionnal> profs = new ArrayList<IProfessionnal>();
		if (fromWeb) {
			// The web search runs only when an internet connection is detected; without one an
			// empty list is returned.
			boolean isConnected = LibPlugin.checkInternetConnection();
			if (isConnected) {
				ProfessionnalSearchService professionnalSearch = new ProfessionnalSearchService();
				Professionnal professionnal = null;
				ca.ralvivio.dossier.hibernate.Person person = null;
				int i = 0;
				try {
					List<String> lst = new ArrayList<String>();
					// Each result is a ';'-separated record whose fields 0, 1, 2 and 4 are read as
					// code, last name, first name and note.
					List<String> searchProfessionnal = professionnalSearch.searchProfessionnal(DossierHibernatePlugin.getGlobalPreference().getClientCode(), s, ProfessionnalSearchView.Province.QC.getId());
					if (searchProfessionnal != null) {
						lst.addAll(searchProfessionnal);
						for (i = 0; i < lst.size(); i++)
						{
							// Appending '; ' keeps a non-empty last element, so String.split does
							// not drop trailing empty fields; e.g. '123;Doe;;' yields '123',
							// 'Doe', '', '', ' '.
							String[] keywords = (lst.get(i) + "; ").split(";");
							// Records whose code starts with '!ERR' are skipped.
							if (!keywords[0].startsWith("!ERR"))
							{
								// A code of seven zeros is not looked up locally and always
								// produces a new object.
								if (!keywords[0].equals("0000000")) {
									professionnal = BaseProfessionnalDAO.getInstance().findByCode(keywords[0]);
								} else {
									professionnal = null;
								}
								// Codes unknown locally become new Professionnal and Person
								// objects with zero flags, citizenship id 2, speciality '00' and
								// the web fields; they are added to the result without being saved
								// here.
								if (professionnal == null) {
									professionnal = new Professionnal();
									person = new Person();
									ca.ralvivio.dossier.hibernate.Citizenship finByCode = BaseCitizenshipDAO.getInstance().get(new Integer("2"));
									person.setCitizenship(finByCode);
									professionnal.setPerson(person);
									professionnal.setCode(keywords[0]);
									professionnal.setIsTreatingProfessionnal(new Integer("0"));
									professionnal.setGestionAppointment(new Integer("0"));
									professionnal.setType(new Integer("0"));
									professionnal.setOnCallLocation(new Integer("0"));
									professionnal.setEncounterHeader("");
									person.setLastName(keywords[1]);
									person.setFirstName(keywords[2]);
									ca.ralvivio.dossier.hibernate.Speciality finByCode1 = BaseSpecialityDAO.getInstance().findByCode("00");
									professionnal.setSpeciality(finByCode1);
									person.setNote(keywords[4]);
								}
								profs.add(professionnal);
							}
						}
						// Reached only when the service returned a list; a null result falls
						// through to the final return.
						return profs;
					}
				} catch (Exception e) {
					// Failures are logged and the professionals collected before the failure are
					// returned.
					LibPlugin.log("Erreur", e);
				}
			}
		} else {
			try {
				// Local search in the professional view with fixed extra options; on error it is
				// logged and the list built so far is returned.
				List<Professionnal> list = BaseProfessionnalDAO.getInstance().findFromViewInfo(s, false, 0, false);
				for (Professionnal pp : list) {
					profs.add(pp);
				}
				return profs;
			} catch (Exception e) {
				logger.log(Level.SEVERE, "getProfessionnals with " + s, e);
			}
		}
		return profs;
	}

	public CodeDesc[] getProfessionnalTypes() {
		// Codes are array positions as strings: entry 0 has code '0' and the first type text.
		CodeDesc[] types = new CodeDesc[Professionnal.PROFESSIONNAL_TYPE_TEXT.length];
		for (int j = 0; j < Professionnal.PROFESSIONNAL_TYPE_TEXT.length; j++) {
			String t = Professionnal.PROFESSIONNAL_TYPE_TEXT[j];
			types[j] = new CodeDesc(String.valueOf(j), t);
		}
		return types;
	}

	public CodeDesc[] getAllSpeciality() {
		List<Speciality> lst = BaseSpecialityDAO.getInstance().findAll();
		// Codes are list positions, not speciality codes, e.g. the fourth speciality gets code
		// '3'; the description reads 'code: description'.
		CodeDesc[] types = new CodeDesc[lst.size()];
		for (int j = 0; j < lst.size(); j++) {
			Speciality spec = lst.get(j);
			types[j] = new CodeDesc(String.valueOf(j), new StringBuilder(String.valueOf(spec.getCode())).
					append(": ").
					append(spec.getDescription()).
					toString());
		}
		return types;
	}

	/**
	 * Sequence key passed to FmedxBaseDAO.getNewId to draw the next external request number.
	 */
	private static final String NO_DEM_EXT = "SYRA_NO_DEM_EXT";

	public String getNextNoDemExt() {
		return FmedxBaseDAO.getInstance().getNewId(NO_DEM_EXT, 40);
	}


	/**
	 * Filled by getActiveUsers; getUser returns null for any id not loaded that way.
	 */
	public Map<Integer, CUser> mapUser = new HashMap<Integer, CUser>();

	public CUser getUser(Integer i) {
		return mapUser.get(i);
	}

	public List<CUser> getActiveUsers() {
		// Each call adds or replaces entries in mapUser; entries of users no longer active are not
		// removed.
		List<User> users = BaseUserDAO.getInstance().getActiveUsers();
		List<CUser> lst = new ArrayList<CUser>();
		for (User user : users) {
			CUser u = new CUser(user.getId(), user.getName());
			lst.add(u);
			mapUser.put(u.id, u);
		}
		return lst;
	}

	public CUser getActiveUser() {
		// Built fresh from DossierHibernatePlugin.getCurrentUser(); null when that returns null.
		User user = DossierHibernatePlugin.getCurrentUser();
		if (user != null) {
			return new CUser(user.getId(), user.getName());
		}
		return null;
	}

	public List<CDemForListe> getDemListe(DemListCriteria criteria) {
		List<CDemForListe> lstDem = new ArrayList<CDemForListe>();
		if (useTestData) {
			List<CDemForListe> demListe = TestData.getDemListe();
			return demListe;
		}

		// Three query modes chosen by criteria flags: getCodesFromArch adds a comma-separated code
		// list per row, getEtabFromArch adds codes plus an establishment, otherwise plain rows; a
		// null query result falls through to the empty list.
		if (Boolean.TRUE.equals(criteria.getCodesFromArch)) {
			List<Object[]> archivesByCriteria = BaseDemForListeDAO.getInstance().findWithCodesFromArchivesByCriteria(criteria);
			if (archivesByCriteria != null) {
				for (Object[] dl : archivesByCriteria) {
					String[] codes = null;
					// Column 1 holds codes joined by commas, e.g. 'A,B' becomes two entries; null
					// gives an empty array.
					if (dl[1] != null) {
						codes = ((String) dl[1]).split(",");
					} else {
						codes = new String[0];
					}
					getCDemForListeFromDemForListe(lstDem, (DemForListe) dl[0], codes, null);
				}
				return lstDem;
			}
		} else if (Boolean.TRUE.equals(criteria.getEtabFromArch)) {
			List<Object[]> archivesByCriteria = BaseDemForListeDAO.getInstance().findWithEtabFromArchivesByCriteria(criteria);
			if (archivesByCriteria != null) {
				for (Object[] dl : archivesByCriteria) {
					String[] codes = null;
					String etab = null;
					if (dl[1] != null) {
						codes = ((String) dl[1]).split(",");
					} else {
						codes = new String[0];
					}
					// Column 2 is optional; the establishment stays null when it is absent.
					if (dl.length > 2 && dl[2] != null) {
						etab = (String) dl[2];
					}
					getCDemForListeFromDemForListe(lstDem, (DemForListe) dl[0], codes, etab);
				}
				return lstDem;
			}
		} else {
			List<DemForListe> demLst = BaseDemForListeDAO.getInstance().findByCriteria(criteria);
			if (demLst != null) {
				for (DemForListe dl : demLst) {
					getCDemForListeFromDemForListe(lstDem, dl, null, null);
				}
				return lstDem;
			}
		}
		return lstDem;
	}

	/**
	 * Converts one DemForListe row into a CDemForListe and appends it to lstDem; codes and etab
	 * come from the archive queries and may be null.
	 */
	public void getCDemForListeFromDemForListe(List<CDemForListe> lstDem, DemForListe dl, String[] codes, String etab) {
		String created = null;
		String modified = null;
		// maxDt tracks the later of the created and modified timestamps; e.g. created 1000 and
		// modified 2000 gives 2000, which becomes the entry's date.
		long maxDt = 0;
		if (dl.getCreatedDateTime() != null) {
			maxDt = (long) dl.getCreatedDateTime();
			created = DateUtil.format(dl.getCreatedDateTime(), "yyyy-MM-dd HH:mm:ss");
		}
		if (dl.getModifiedDateTime() != null) {
			final long modifDt = (long) dl.getModifiedDateTime();
			if (modifDt > maxDt) {
				maxDt = modifDt;
			}
			modified = DateUtil.format(dl.getModifiedDateTime(), "yyyy-MM-dd HH:mm:ss");
		}

		CDemForListe cdl = new CDemForListe(dl.getId(), CDemContainer.getTagInteger(), dl.getIdUser(), created, modified);
		// Rows with neither timestamp get no date.
		if (maxDt != 0l) {
			cdl.setDate(DateUtil.format(new Long(maxDt), "yyyy-MM-dd"));
		}
		cdl.setIdProf(dl.getProfessionnal().getId());
		cdl.setIdPatients(dl.getIdPatients());
		cdl.setPatientStrings(dl.getPatientStrings());
		cdl.setMntPrel(dl.getHonTotaux());
		cdl.setIdIntvn(dl.getIdIntvn());
		cdl.setIdUser(dl.getIdUser());
		cdl.setManualMode(dl.getManualMode());
		cdl.setProgressCommunication(dl.getProgressComm());
		cdl.setErrMessage(dl.getErrMessage());
		cdl.setNotePers(dl.getNotePers());
		cdl.setNoExt(dl.getNoExt());
		cdl.setNoRfp(dl.getNoRfp());
		cdl.setIsDeleted(dl.getIsDeleted());
		if (dl.getMntPmt() != null) {
			cdl.setMntPaye(new Double(dl.getMntPmt().doubleValue()));
		}
		cdl.setStatPmt(dl.statPmtInt);
		// Patient strings are joined with '; '; with none, the column shows the ø sign.
		if (dl.getPatientStrings() != null && dl.getPatientStrings().length > 0) {
			cdl.setPatient(new JoinList("; ", Arrays.asList(dl.getPatientStrings())).toString());
		} else {
			cdl.setPatient("\u00f8");
		}

		cdl.setReady(dl.getReady());
		cdl.setStaRecev(dl.getStaRecev());
		// The payment, modification and cancellation requests are passed together, and their
		// receipts likewise on the next line.
		cdl.setDem(dl.getDemPaimt(), dl.getDemModif(), dl.getDemAnnu());
		cdl.setRec(dl.getDemPaimtRecev(), dl.getDemModifRecev(), dl.getDemAnnuRecev());
		cdl.setDemType(dl.getDemType());
		cdl.setCodesFromArch(codes);
		cdl.setEtab(etab);
		lstDem.add(cdl);
	}

	public String getLastDiagnostic(String nam) {
		return BasePatientDAO.getInstance().getLastDiagnostic(nam);
	}

	/**
	 * Verifie si le profetionnal passé en parametre est le MF du patient passé lui aussi en parametre
	 */
	public int isMedecinFamille(Professionnal medecin, final String nam) {
		// Only 12-character health insurance numbers are checked; any other length returns 0
		// without a query.
		if (nam.length() != 12) {
			return 0;
		}
		return BasePatientDAO.getInstance().isMedecinFamille(medecin, nam, null);
	}

	public Calendar getLastDateAccident(String nam) {
		return BasePatientDAO.getInstance().getLastDateAccident(nam);
	}

	public Calendar getLastDateAdmission(String nam) {
		return BasePatientDAO.getInstance().getLastDateAdmission(nam);
	}

	public CArchivedBill[] getHistoricFacturation(String nam, String dossier) {
		CArchivedBill[] historic = new CArchivedBill[] {};
		// The archive is queried only when the NAM or the record number is non-blank; otherwise an
		// empty array is returned.
		if (!GenericValidator.isBlankOrNull(nam) || !GenericValidator.isBlankOrNull(dossier)) {
			List<Object[]> lstFacturation = BaseArchive_dpacteDAO.getInstance().findFacturation(nam, dossier);
			historic = new CArchivedBill[lstFacturation.size()];
			for (int i = 0; i < lstFacturation.size(); i++) {
				Object[] oFact = lstFacturation.get(i);
				Archive_dpacte fact = (Archive_dpacte) oFact[0];
				String dx = null;
				if (fact.getAr_codedx() != null) {
					dx = new JoinList(", ", fact.getAr_codedx()).toString();
				}
				// Diagnosis codes are joined with ', '; the last five arguments stay null because
				// registration, vulnerability, NAM and fee are filled only by
				// setInscrVulnToArchive.
				CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(), fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(), fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
						fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(), null, null, null, null, null);
				historic[i] = bill;
			}
			return historic;
		}
		return historic;
	}

	/**
	 * Converts the archive lines found for the given patient hash codes into CArchivedBill entries
	 * without registration data.
	 */
	public CArchivedBill[] getLastDateEntreeFromHistoricFacturation(int[] hashCode) {
		CArchivedBill[] historic = new CArchivedBill[] {};
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(hashCode);
		historic = new CArchivedBill[lstFacturation.size()];
		for (int i = 0; i < lstFacturation.size(); i++) {
			Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null) {
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			}
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(), fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(), fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
					fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(),
					null, null, null, null, null);
			historic[i] = bill;
		}
		return historic;

	}

	public String getLastDateEntree(int[] hashCode, String noEtab) {
		return BaseArchive_dpacteDAO.getInstance().findLastDateEntree(hashCode, noEtab);
	}

	/**
	 * Lists every archived line for the given patient hash codes, with no date limit and no
	 * registration data.
	 */
	public CArchivedBill[] getHistoricFacturation(int[] hashCode) {
		CArchivedBill[] historic = new CArchivedBill[] {};
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(hashCode);
		historic = new CArchivedBill[lstFacturation.size()];
		for (int i = 0; i < lstFacturation.size(); i++) {
			Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null) {
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			}
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(), fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(), fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()), fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(),
					null, null, null, null, null);
			historic[i] = bill;
		}
		return historic;
	}

	public CArchivedBill[] getPlafFacturation(int[] hashCode, Set<String> setCodePlaf) {
		CArchivedBill[] historic = new CArchivedBill[] {};
		// Only lines dated within the year before today and whose code belongs to setCodePlaf are
		// read.
		LocalDate fromDate = LocalDate.today().plusYear(-1);
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(hashCode, fromDate, setCodePlaf);
		historic = new CArchivedBill[lstFacturation.size()];
		for (int i = 0; i < lstFacturation.size(); i++) {
			Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null) {
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			}
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(), fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(), fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
					fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(),
					null, null, null, null, null);
			historic[i] = bill;
		}
		return historic;
	}

	public CArchivedBill[] getArchiveFacturationFromFactCreationDate(String deb, String fin, boolean andModified) {
		CArchivedBill[] historic;
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturationFromFactCreationDate(deb, fin, andModified);
		
		// NAMs of lines that have one are gathered so registration status can be fetched for all
		// of them in one call.
		List<String> nams = new ArrayList<String>();
		for(Iterator<Archive_dpacte> iterator = lstFacturation.iterator(); iterator.hasNext();) {
			Archive_dpacte arc = iterator.next();
			if(StringUtils.isNotEmpty(arc.getAr_nam())) {
				nams.add(arc.getAr_nam());
			}
		}
		historic = setInscrVulnToArchive(lstFacturation, nams);
		return historic;
	}
	
	public CArchivedBill[] getArchiveFacturation(String deb, String fin) {
		CArchivedBill[] historic;
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(deb, fin);
		
		// Same NAM gathering as getArchiveFacturationFromFactCreationDate, over lines selected by
		// date range.
		List<String> nams = new ArrayList<String>();
		for(Iterator<Archive_dpacte> iterator = lstFacturation.iterator(); iterator.hasNext();) {
			Archive_dpacte arc = iterator.next();
			if(StringUtils.isNotEmpty(arc.getAr_nam())) {
				nams.add(arc.getAr_nam());
			}
		}
		historic = setInscrVulnToArchive(lstFacturation, nams);
		return historic;
	}

	public CSummaryBill[] getSummarayFromArchiveFacturation(List<Long> lstNoRfp) {
		List<Object[]> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(lstNoRfp);
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		CSummaryBill[] sbs = new CSummaryBill[lstFacturation.size()];
		int i = 0;
		for(Object[] o : lstFacturation) {
			// Column 0 is the professional number, trimmed; a positive numeric column 3 is
			// appended after a dash, e.g. '123456' and '2' give '123456-2'.
			String nomd = ((String)o[0]).trim();
			if (o[3] != null && o[3] instanceof String && ((String)o[3]).trim().length() > 0 &&  Integer.valueOf(((String)o[3]).trim()).intValue() > 0) {
				nomd += "-" + ((String)o[3]).toString();
			}
			Integer nb_serv = null;
			// Counts arrive as BigInteger and amounts as BigDecimal from the native query; any
			// other type leaves the field null.
			if (o[4] != null && o[4] instanceof BigInteger) {
				nb_serv = ((BigInteger)o[4]).intValue();
			}
			Double mt_prl = null;
			if (o[5] != null && o[5] instanceof BigDecimal) {
				mt_prl = ((BigDecimal)o[5]).doubleValue();
			}
			// Column 2 must be a Date; it is formatted as yyyy-MM-dd.
			CSummaryBill sb = new CSummaryBill(nomd, (String)o[6], (String)o[1], sdf1.format((Date)o[2]), nb_serv, mt_prl);
			sbs[i++] = sb;
		}
		return sbs;
	}

	public CArchivedBill[] getArchiveFacturationGroupByNam(String deb, String fin) {
		// Archive lines grouped by NAM over the period, then enriched with registration status
		// like getArchiveFacturation.
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturationGroupByNam(deb, fin);
		List<String> nams = new ArrayList<String>();
		for(Iterator<Archive_dpacte> iterator = lstFacturation.iterator(); iterator.hasNext();) {
			Archive_dpacte arc = iterator.next();
			if(StringUtils.isNotEmpty(arc.getAr_nam())) {
				nams.add(arc.getAr_nam());
			}
		}
		CArchivedBill[] historic = setInscrVulnToArchive(lstFacturation, nams);
		return historic;
	}
	

	/**
	 * Fetches GMF registration status for all NAMs in one DAO call, then builds one CArchivedBill
	 * per line carrying inscr, vuln, a label, the NAM and the fee.
	 */
	private CArchivedBill[] setInscrVulnToArchive(List<Archive_dpacte> lstFacturation, List<String> nams) {
		CArchivedBill[] historic;
		
		Map<String,StatusInscr> inscrByNam = BasePatientDAO.getInstance().findStatusInscrByHealthInsuranceNumber(nams);
		historic = new CArchivedBill[lstFacturation.size()];
		for(int i=0; i<lstFacturation.size(); i++) {
			final Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null) {
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			} 
			StatusInscr si = inscrByNam.get(fact.getAr_nam());
			Integer inscr = new Integer(0);
			Integer vuln = new Integer(0);
			
			// Default for unregistered patients or those without status: label NI, inscr 0, vuln
			// 0.
			String inscrVuln = CArchivedBill.IV.NI.text;
			if (si!=null) {
				if (si.insc.intValue() == 1) { //est inscrit GMF
					vuln = si.vuln;
					// For a registered patient whose registering professional number or line
					// professional number has five or fewer characters, no match can be checked,
					// so only registered or registered-vulnerable is shown and inscr stays 0.
					if (si.noPr == null || si.noPr.length() <= 5 || fact.getAr_md() == null || fact.getAr_md().length() <= 5) {
						inscrVuln = vuln.intValue() == 0 ? CArchivedBill.IV.INSCR_NON_VULN.text : CArchivedBill.IV.INSCR_VULN.text;
					} else {
						// Compares the first six characters of the registering number with the
						// start of the line's professional number; e.g. noPr '1234567' and ar_md
						// '123456' give inscr 1, a different prefix gives inscr 2.
						if (fact.getAr_md().startsWith(si.noPr.substring(0, 6))) { //est inscrit chez le MF
							inscr = new Integer(1);
							inscrVuln = vuln.intValue() == 0 ? CArchivedBill.IV.MD_INSCR_NON_VULN.text : CArchivedBill.IV.MD_INSCR_VULN.text;
						} else {
							inscr = new Integer(2);
							inscrVuln = vuln.intValue() == 0 ? CArchivedBill.IV.INSCR_NON_VULN.text : CArchivedBill.IV.INSCR_VULN.text;
						}
					}
				}
			}
			// The code column prefers the aggregated codes string, then the single code, then ''.
			CArchivedBill bill = new CArchivedBill(
					DateUtil.dtoc(fact.getAr_date()), 
					fact.getAr_md(), 
					fact.getCodes() == null ? fact.getAr_code() == null ? "" : fact.getAr_code().toString() : fact.getCodes(),
							dx, 
							fact.getAr_cdetabl(), 
							fact.getNoRfp(), 
							fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
							fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), 
							fact.getTypEve(),
							inscr,
							vuln,
							inscrVuln,
							fact.getAr_nam(),
							fact.getAr_hon());
			historic[i] = bill;
		}
		return historic;
	}

	public Object[][] getRepondant(CPatient pt) {
		// The hash comes from the patient's hash string variant 1, the same key archiveDp stores
		// with each archived line.
		final Integer hashCode = new Integer(CPatient.getStringToHashCode(pt.getStringForHash(1)));
		Object[][] s = BaseArchive_dpacteDAO.getInstance().getRepondant(hashCode);
		return s;
	}

	/**
	 * Loaded once when the class initialises, so this DAO call runs on first use of the class.
	 */
	private static List<String> strCode = BaseCod_plafDAO.getInstance().findCodPlafByNoEntenAndPlafdiff('1', 'A');

	/**
	 * Preference cache keyed by professional id; filled by getPrefData and cleared per id by
	 * removeMapPrefData.
	 */
	public Map<Integer, CProfessionnalPrefData> mapPrefData = new HashMap<Integer, CProfessionnalPrefData>();

	/**
	 * Professional cache keyed by id; getPrefData preloads preferences for each of its keys and
	 * getCProfessionnals reads from it.
	 */
	public Map<Integer, CProfessionnal> mapProf = new HashMap<Integer, CProfessionnal>();


	/**
	 * get all the preferences for that professionnal, loading them if needed
	 */
	public CProfessionnalPrefData getPrefData(Integer idAnchorProf) {
		// On a call with an empty cache, preferences are loaded for every id in mapProf; the
		// requested id is then loaded if still missing, so an id with nothing stored still gets a
		// record built from blank preferences.
		if (mapPrefData.isEmpty()) {
			for (Integer id : mapProf.keySet()) {
				addPrefDataForThisId(id);
			}
		}
		if (!mapPrefData.keySet().contains(idAnchorProf)) {
			addPrefDataForThisId(idAnchorProf);
		}
		return mapPrefData.get(idAnchorProf);
	}

	private void addPrefDataForThisId(Integer id) {
		// A null DAO result is handled as no stored preferences.
		Map<PrefProfType, PrefProf> prefProf = BaseProfessionnalDAO.getInstance().getPrefProf(id);
		if (prefProf == null) {
			prefProf = new HashMap<PrefProfType, PrefProf>();
		}
		CProfessionnalPrefData pd = new CProfessionnalPrefData(id);
		// Every PrefProfType gets an entry: the stored PrefProf when present, otherwise a blank
		// one tagged with this professional and type and with no id set here.
		for (PrefProfType ppt : PrefProfType.values()) {
			PrefProf prof = prefProf.get(ppt);
			if (prefProf.containsKey(ppt)) {
				prof = prefProf.get(ppt);
			} else {
				prof = new PrefProf();
				prof.setIdProf(id);
				prof.setTypePref(ppt);
				prefProf.put(ppt, prof);
			}
			// Each type routes to its own add method and id setter on CProfessionnalPrefData,
			// named as strings and resolved by reflection in addProfPrefToData.
			if (PrefProfType.DX.equals(ppt)) {
				addProfPrefToData(pd, prof, "addPrefDiag", "setIdDx");
			} else if (PrefProfType.CODES.equals(ppt)) {
				addProfPrefToData(pd, prof, "addPrefFact", "setIdCode");
			} else if (PrefProfType.CX.equals(ppt)) {
				addProfPrefToData(pd, prof, "addPrefElmContx", "setIdCx");
			} else if (PrefProfType.LOCAL.equals(ppt)) {
				addProfPrefToData(pd, prof, "addPrefLocal", "setIdLocal");
			} else if (PrefProfType.ETAB.equals(ppt)) {
				addProfPrefToData(pd, prof, "addPrefEtabl", "setIdEtab");
			} else if (PrefProfType.SECT.equals(ppt)) {
				addProfPrefToData(pd, prof, "addPrefSectActiv", "setIdSect");
			} else if (PrefProfType.AUTRES.equals(ppt)) {
				addProfPrefToData(pd, prof, "setPrefAutreValue", "setIdAutre");
			}
		}
		mapPrefData.put(id, pd);
	}

	/**
	 * add the professionnal preferences to the pref data: each "letter~value~value..." entry
	 * is passed to methodName by reflection, then setIdMethodName receives the pref id.
	 * @param pd the pref data to fill
	 * @param prof the professionnal preferences
	 * @param methodName the method of the pref data that receives each value
	 * @param setIdMethodName the method of the pref data that receives the pref id
	 */
	public void addProfPrefToData(CProfessionnalPrefData pd, PrefProf prof, String methodName, String setIdMethodName) {
		// AUTRES preferences key on a String letter; every other type keys on a Character,
		// matching the add method's signature.
		Class[] parameterTypes = new Class[2];
		if ("setPrefAutreValue".equals(methodName)) parameterTypes[0] = (String.class);
		else parameterTypes[0] = (Character.class);
		parameterTypes[1] = (String.class);
		Class[] idParTypes = new Class[1];
		idParTypes[0] = (Integer.class);
		try {
			Method addMethod = CProfessionnalPrefData.class.getMethod(methodName, parameterTypes);
			Object[] parameters = new Object[2];
			final String[] prefs = prof.getPrefs();
			if (prefs != null) {
				for (String favs : prefs) {
					// An entry 'D~a~b' produces two calls, (D, a) and (D, b); an entry holding
					// only a letter adds nothing.
					String[] fav = favs.split("~");
					final String letter = fav[0];
					for (int i=1;i<fav.length;i++) {
						String f = fav[i];
						if ("setPrefAutreValue".equals(methodName)) {
							parameters[0] = letter;
						} else {
							parameters[0] = letter.charAt(0);
						}
						parameters[1] = f;
						addMethod.invoke(pd, parameters);
					}
				}
			}
			// The id setter runs even when the preference has no entries.
			Method addMethodId = CProfessionnalPrefData.class.getMethod(setIdMethodName, idParTypes);
			Object[] paramId = new Object[1];
			paramId[0] = prof.getId();
			addMethodId.invoke(pd, paramId);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			// Reflection failures are printed and swallowed; calls made before the failure stay
			// applied and the id may remain unset.
			e.printStackTrace();
		}
	}


	public void findXDate_async(final JobCallback callback, LocalDate start, LocalDate end, ArrayList<Integer> list_id_patients) {
	}

	public void getCompleteData_sync(Callback b, LocalDate start, LocalDate end, List<Integer> list_id_patients) {
	}

	public IPatient savePatient(CPatient pat) {
		// la date de naissance n'est pas convertie: on ne garde que la partie yyyy-MM-dd
		if (pat.bds != null && pat.getBirthDate() == null) {
			pat.bds = pat.bds.substring(0, 10);
			pat.setBirthDate(DateUtil.ctod(pat.bds));
		}
		// The DAO maps the CPatient onto a Patient entity, which is returned.
		Patient pt = BasePatientDAO.getInstance().fromOtherPatientData(pat);
		boolean modified = false;
		// The stored person's birth date is replaced and saved only when it is missing or its dtoc
		// text differs from bds; otherwise nothing is written here.
		if (pat.bds != null) {
			if (pt.getPerson().getBirthDate() == null) {
				pat.setBirthDate(DateUtil.ctod(pat.bds));
				pt.getPerson().setBirthDate(pat.getBirthDate());
				modified = true;
			} else {
				final String bds = DateUtil.dtoc(pt.getPerson().getBirthDate());
				if (!bds.equals(pat.bds)) {
					pat.setBirthDate(DateUtil.ctod(pat.bds));
					pt.getPerson().setBirthDate(pat.getBirthDate());
					modified = true;
				}
			}
			if (modified) {
				pt.getPerson().save();
			}
		}
		return pt;
	}

	public MultiStatus savePatientData(PatientData patData, CPatient cPt) {
		MultiStatus status = new MultiStatus();
		try {
			// Loads the patient by id, then copies representative, resident and B2B registration
			// data onto it before one save.
			Patient patient = BasePatientDAO.getInstance().get(cPt.getId());
			// Birth order defaults to 1 when unset.
			if (patient.getNaissanceOrder() == null) {
				patient.setNaissanceOrder(new Integer(1));
			}
			// Without a representative id the link is removed and its type reset to 0.
			if (patData.getRepresentant() != null && patData.getRepresentant().getId() != null) {
				patient.setPatientRepresentantType(patData.getRepresentantType());
				patient.setPatientRepresentant(BasePatientDAO.getInstance().get(patData.getRepresentant().getId()));
			} else {
				patient.setPatientRepresentant(null);
				patient.setPatientRepresentantType(new Integer(0));
			}
			if (patData.resident != null && patData.resident.getId() != null) {
				patient.setResident(BaseProfessionnalDAO.getInstance().get(patData.resident.getId()));
			} else {
				patient.setResident(null);
			}
			B2bPatientData data = patData.getB2bPatientData();
			if (data != null) {
				patient.setIsInscritGMF(data.getStatus());
				patient.setCategory(XInscriptionCategory.from(data.getCategory()));
				patient.setDateInscriptionCalendar(DateUtil.ctod(data.getDateDebutInscr()));
				patient.setDateFinInscriptionCalendar(DateUtil.ctod(data.getDateFinInscr()));		
				patient.setCodeRaisonStatut(data.getEndReason());
				// The follow-up place is encoded as 'N~typIdLieuGeo~codLocal' for a local place or
				// 'C~establishment number' for an establishment; missing parts leave ''.
				String lieuSuiv = "";
				if (data.getLieuSuiv() != null) {
					if ("N".equals(data.getLieuSuiv().typLocEtab)) {
						if (data.getLieuSuiv().local != null && data.getLieuSuiv().local.valCodLocal != null && StringUtils.isNotEmpty(data.getLieuSuiv().local.valCodLocal.getCodLocal())) {
							lieuSuiv = new StringBuilder(String.valueOf(data.getLieuSuiv().typLocEtab)).
							append("~").
							append(data.getLieuSuiv().local.typIdLieuGeo).
							append("~").
							append(data.getLieuSuiv().local.valCodLocal.getCodLocal()).toString();
						}
					} else if ("C".equals(data.getLieuSuiv().typLocEtab)) {
						if (data.getLieuSuiv().etab != null && StringUtils.isNotEmpty(data.getLieuSuiv().etab.noSelectedEtab)) {
							lieuSuiv = new StringBuilder(String.valueOf(data.getLieuSuiv().typLocEtab)).
							append("~").
							append(data.getLieuSuiv().etab.noSelectedEtab).toString();
						}
					}
				}
				patient.setLieuSuivi(lieuSuiv);
				patient.setFollowUpLocationDateCalendar(DateUtil.ctod(data.getFollUpLocatationDate()));
				final List<B2bSituSant> situSant = data.getSituSant();
				// Vulnerability codes and dates are copied only when exactly three health
				// situations are given, mapped in order to slots 1, 2 and 3.
				if (situSant != null && situSant.size() == 3) {
					B2bSituSant vul1 = situSant.get(0);
					B2bSituSant vul2 = situSant.get(1);
					B2bSituSant vul3 = situSant.get(2);
					patient.setDisabilityCode1(XDisabilityCode.fromCode(vul1.c));
					patient.setDisabilityDate(DateUtil.ctod(vul1.dd));
					patient.setDisabilityCode2(XDisabilityCode.fromCode(vul2.c));
					patient.setDisabilityDate2Calendar(DateUtil.ctod(vul2.dd));
					patient.setDisabilityCode3(XDisabilityCode.fromCode(vul3.c));
					patient.setDisabilityDate3Calendar(DateUtil.ctod(vul3.dd));
				}
			}
			status = patient.save();

		} catch (Exception e) {
			// Any exception becomes an ERROR status whose message includes the exception text.
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur lors de la sauvegarde du patient ").append(e.getMessage()).toString()));
		}
		MultiStatus status2;
		// A new MultiStatus is returned: OK on success, otherwise one carrying the severity and
		// message of the failed status.
		if (status.isOK()) {
			status2 = new MultiStatus(IStatus.Severity.OK);
		} else {
			status2 = new MultiStatus(status.getSeverity(), status.getMessage(), null);
		}
		return status2;
	}


	public Integer savePref(Integer idAnchorProf) {
		int rep = 0;
		// With null, every cached professional is saved; rep takes each result until one is 1 or 2
		// and then keeps that value, e.g. results 0, 2, 1 give 2 and results 0, 0 give 0.
		if (idAnchorProf == null) {
			int i = 0;
			for (Integer id : mapPrefData.keySet()) {
				i = savePrefProfFromPrefData(getPrefData(id));
				if (rep != 2 && rep != 1) {
					rep = i;
				}
			}
		} else {
			rep =  savePrefProfFromPrefData(getPrefData(idAnchorProf));
		}
		return new Integer(rep);
	}

	private int savePrefProfFromPrefData(CProfessionnalPrefData pd) {
		// Returns 0 when no preference type was dirty, 1 when every dirty type was saved and
		// cleaned, 2 when at least one stayed dirty; e.g. DX and CODES dirty with only DX cleaned
		// gives dirties 2, cleaned 1, result 2.
		int dirties = 0;
		int cleaned = 0;
		if (pd != null) {
			for (PrefProfType ppt : PrefProfType.values()) {
				if (PrefProfType.DX.equals(ppt)) {
					if (pd.isDirtyDx()) {
						dirties++;
						// The save result becomes the new dirty flag: false once the id was
						// written back.
						pd.setDirtyDx(savePrefProf(pd, ppt, pd.prefDiag, "getIdDx", "setIdDx"));
						if (!pd.isDirtyDx()) {
							cleaned++;
						}
					}

				} else if (PrefProfType.CODES.equals(ppt)) {
					if (pd.isDirtyCode()) {
						dirties++;
						pd.setDirtyCode(savePrefProf(pd, ppt, pd.prefFact, "getIdCode", "setIdCode"));
						if (!pd.isDirtyCode()) {
							cleaned++;
						}
					}

				} else if (PrefProfType.CX.equals(ppt)) {
					if (pd.isDirtyCx()) {
						dirties++;
						pd.setDirtyCx(savePrefProf(pd, ppt, pd.prefElmContx, "getIdCx", "setIdCx"));
						if (!pd.isDirtyCx()) {
							cleaned++;
						}
					}

				} else if (PrefProfType.LOCAL.equals(ppt)) {
					if (pd.isDirtyLocal()) {
						dirties++;
						pd.setDirtyLocal(savePrefProf(pd, ppt, pd.prefLocal, "getIdLocal", "setIdLocal"));
						if (!pd.isDirtyLocal()) {
							cleaned++;
						}
					}

				} else if (PrefProfType.ETAB.equals(ppt)) {
					if (pd.isDirtyEtab()) {
						dirties++;
						pd.setDirtyEtab(savePrefProf(pd, ppt, pd.prefEtabl, "getIdEtab", "setIdEtab"));
						if (!pd.isDirtyEtab()) {
							cleaned++;
						}
					}

				} else if (PrefProfType.SECT.equals(ppt)) {
					if (pd.isDirtySect()) {
						dirties++;
						pd.setDirtySect(savePrefProf(pd, ppt, pd.prefSectActiv, "getIdSect", "setIdSect"));
						if (!pd.isDirtySect()) {
							cleaned++;
						}
					}

				} else if (PrefProfType.AUTRES.equals(ppt)) {
					if (pd.isDirtyAutre()) {
						dirties++;
						pd.setDirtyAutre(savePrefProfAutre(pd, ppt, pd.prefAutre, "getIdAutre", "setIdAutre"));
						if (!pd.isDirtyAutre()) {
							cleaned++;
						}
					}
				}
			}
		}
		return dirties > 0 ? (dirties == cleaned ? 1 : 2) : 0;
	}

	/**
	 * save the professionnal preferencies for that type of data
	 * @param pref the set multi map where the data are stored
	 * @param t the type of the data
	 */
	private boolean savePrefProf(CProfessionnalPrefData pd, PrefProfType t, SetMultimap<Character, String> pref, String getIdMethod, String setIdMethod) {
		boolean stillDirty = true;
		// Each key becomes one string 'K~v1~v2', e.g. key 'D' with values a and b gives 'D~a~b',
		// the format addProfPrefToData splits on load.
		Set<Character> keys = pref.keys().elementSet();
		String[] prefs = new String[keys.size()];
		Integer id = null;
		int i = 0;
		for (Character ch : keys) {
			Set<String> values = pref.get(ch);
			try {
				Class[] idParTypes = new Class[0];
				// The stored id is read through the named getter; with no keys it stays null.
				Method getMethodId = CProfessionnalPrefData.class.getMethod(getIdMethod, idParTypes);
				Object[] paramId = new Object[0];
				id = (Integer) getMethodId.invoke(pd, paramId);
			} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				e.printStackTrace();
			}
			prefs[i++] = new StringBuilder(String.valueOf(ch.toString())).append("~").
					append(new JoinList("~", values).toString()).toString();
		}
		// save One Preference Type
		PrefProf prefProf = new PrefProf(id);
		prefProf.setIdProf(pd.getIdProf());
		prefProf.setPrefs(prefs);
		prefProf.setTypePref(t);
		prefProf.setPrefName(t.name());
		// An existing row for this type and professional gets the new strings and is updated;
		// otherwise the new PrefProf is marked new and saved.
		PrefProf actualPrefProf = BasePrefProfDAO.getInstance().findByProfIdTypeId(prefProf.getTypePref(), prefProf.getIdProf());
		if (actualPrefProf != null) {
			actualPrefProf.setPrefs(prefProf.getPrefs());
			BasePrefProfDAO.getInstance().update(actualPrefProf);
		} else {
			prefProf.setNew();
			BasePrefProfDAO.getInstance().save(prefProf);
		}
		try {
			Class[] idParTypes = new Class[1];
			idParTypes[0] = (Integer.class);
			// stillDirty turns false only after the id setter runs without a reflection error.
			Method setId = CProfessionnalPrefData.class.getMethod(setIdMethod, idParTypes);
			Object[] paramId = new Object[1];
			paramId[0] = prefProf.getId();
			setId.invoke(pd, paramId);
			stillDirty = false;
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return stillDirty;
	}

	/**
	 * Same as savePrefProf for the AUTRES map, where each key holds one value so entries read
	 * 'key~value'; it saves through saveOrUpdate instead of looking up an existing row.
	 */
	private boolean savePrefProfAutre(CProfessionnalPrefData pd, PrefProfType t, Map<String, String> pref, String getIdMethod, String setIdMethod) {
		boolean stillDirty = true;
		Set<String> keys = pref.keySet();
		String[] prefs = new String[keys.size()];
		Integer id = null;
		int i = 0;
		for (String ch : keys) {
			String values = pref.get(ch);
			try {
				Class[] idParTypes = new Class[0];
				Method getMethodId = CProfessionnalPrefData.class.getMethod(getIdMethod, idParTypes);
				Object[] paramId = new Object[0];
				id = (Integer) getMethodId.invoke(pd, paramId);
			} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				e.printStackTrace();
			}
			prefs[i++] = new StringBuilder(String.valueOf(ch.toString())).append("~").append(values).toString();
		}
		// save One Preference Type
		PrefProf prefProf = new PrefProf(id);
		prefProf.setIdProf(pd.getIdProf());
		prefProf.setPrefs(prefs);
		prefProf.setTypePref(t);
		prefProf.setPrefName(t.name());
		BasePrefProfDAO.getInstance().saveOrUpdate(prefProf);
		try {
			Class[] idParTypes = new Class[1];
			idParTypes[0] = (Integer.class);
			Method setId = CProfessionnalPrefData.class.getMethod(setIdMethod, idParTypes);
			Object[] paramId = new Object[1];
			paramId[0] = prefProf.getId();
			setId.invoke(pd, paramId);
			stillDirty = false;
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			e.printStackTrace();
		}
		return stillDirty;
	}


	public CProfessionnal getCProfessionnals(Integer idAnchorProf) {
		// Returns the cached professional or null; nothing is loaded here.
		if (mapProf.containsKey(idAnchorProf)) {
			return mapProf.get(idAnchorProf);
		}
		return null;
	}

	/**
	 * Restaure une facture non facturable
	 */
	public void restoreBill(Integer b) {
		BaseDemForListeDAO.getInstance().setDeleted(b, new Integer(0));		
	}
	
	/**
	 * Efface la facture non facturable de l'UI
	 */
	public void deleteBill(Integer b) {
		BaseDemForListeDAO.getInstance().setDeleted(b, new Integer(1));
	}
	
	public IProfessionnal saveProfessionnal(CProfessionnal prof) {
		// Looks up by professional number; an existing one is returned unchanged, otherwise a new
		// one is built with the given type and treating flag, speciality '00' when none is given,
		// and a person with citizenship id 2.
		Professionnal findByCode = BaseProfessionnalDAO.getInstance().findByCode(prof.getNoProf());
		if (findByCode == null) {
			IProfessionnal p = new Professionnal();
			p.setCode(prof.getNoProf());
			p.setIsTreatingProfessionnal(prof.getIsProfTx());
			p.setGestionAppointment(new Integer("0"));
			p.setType(prof.getType());
			p.setOnCallLocation(new Integer("0"));
			p.setEncounterHeader("");
			String spec = prof.getCodSpec();
			if (StringUtils.isEmpty(spec)) {
				spec = "00";
			}
			ISpeciality speciality = BaseSpecialityDAO.getInstance().findByCode(spec);
			p.setSpeciality(speciality);
			IPerson person = new Person();
			ca.ralvivio.dossier.hibernate.Citizenship finByCode = BaseCitizenshipDAO.getInstance().get(new Integer("2"));
			person.setCitizenship(finByCode);
			person.setLastName(prof.getLastName());
			person.setFirstName(prof.getFirstName());
			p.setPerson(person);
			((Person) p.getPerson()).save();
			// The person is saved before the professional that refers to it.
			p.save();
			return p;
		}
		return findByCode;
	}

	public void deleteArchiveDp(DemPaimt dp, CDemForListe dfl) {
		//supprime les archives des factures annulées (pour ce rfp)
		DemAnnuRecev recev = dfl.getDemAnnuRecev(dfl.iLastDemAnnu);
		// RAMQ bill numbers come from the receipt of the latest cancellation request (index
		// iLastDemAnnu); entries without an id or number are skipped.
		List<Long> lstNoFactRamq = new ArrayList<Long>();
		if (recev != null) {
			if (recev.getListeFactRecev() != null) {
				List<DemAnnuRecev.ListeFactRecev.FactRecev> factRecev = recev.getListeFactRecev().getFactRecev();
				for (DemAnnuRecev.ListeFactRecev.FactRecev fr : factRecev) {
					final IdFactRamqRecev idfr = fr.getIdFactRamqRecev();
					if (idfr != null) {
						if(idfr.getNoFactRamq() != null ) {
							lstNoFactRamq.add(new Long(idfr.getNoFactRamq().longValue()));
						}
					}
				}
			}
		}

		// Archive lines are deleted only when at least one number was found.
		if (!lstNoFactRamq.isEmpty()) {
			BaseArchive_dpacteDAO.getInstance().deletePrev(lstNoFactRamq);
		}
	}

	/**
	 * Writes the accepted lines of a payment or modification request into the archive and returns
	 * the sum of archived amounts; for a cancellation it only deletes archive lines of the
	 * cancelled bills and returns zero.
	 */
	public BigDecimal archiveDp(TypDem td, CDemForListe dfl, DemPaimt lastDemPaimt) {
		BigDecimal total = new BigDecimal(0);
		IDem idem = null;
		String noCpteAdmin = null;
		if (td instanceof DemPaimt) {
			DemPaimt dp = (DemPaimt) td;
			idem = new CDemPaimt(dp, null, false, true);
		} else if (td instanceof DemModif) {
			DemModif dp = (DemModif) td;
			// Modification requests take the account number from the last payment request's
			// payment mode, left-padded to five digits, e.g. 123 becomes '00123', so lastDemPaimt
			// must be non-null here.
			CModaPaimt cModaPaimt = new CModaPaimt(lastDemPaimt.getModaPaimt(), false);
			noCpteAdmin =  cModaPaimt.no==null ? null : StringUtils.padLeft(cModaPaimt.no.toString(), 5, '0');
			idem = new CDemModif(dp, null, false, true);
		} else if (td instanceof DemAnnu) {
			DemAnnu da = (DemAnnu) td;
			List<Long> lstNoFactRamq = new ArrayList<Long>();
			if (da.getListeFactAAnnu() != null) {
				if (da.getListeFactAAnnu().getIdFactRamq() != null) {
					for(IdFactRamq idf : da.getListeFactAAnnu().getIdFactRamq()) {
						Long noFactRamq = idf.getNoFactRamq() == null ? null : new Long(idf.getNoFactRamq().longValue());
						if (noFactRamq != null) {
							lstNoFactRamq.add(noFactRamq);
						}
					}
				}
			}
			if (!lstNoFactRamq.isEmpty()) {
				BaseArchive_dpacteDAO.getInstance().deletePrev(lstNoFactRamq);
			}
		}
		if (idem != null) {
			String[] dx = null;
			Calendar date = null;
			Integer code = null;
			String contx = null;
			String hreDebut = null;
			Integer idDp = null;
			Long noFactRamq = null;
			String etabl = null;
			String noProf = null;
			String group = noCpteAdmin;
			CDemPaimtFactServMdcal serv = null;
			CDemPaimtFactFraisDepl depl = null;
			// Professional and place come from the medical service part when present, else from
			// the travel part; with neither, noProf and etabl stay null.
			if (idem.serv != null && idem.serv.prof != null) {
				serv = idem.serv;
				noProf = serv.prof.getNoProf();
				// For payment requests the group is the padded mode number, or '' when it is
				// missing or 0.
				if (group == null && idem instanceof CDemPaimt) {
					CDemPaimt cDemPaimt = (CDemPaimt) idem;
					group = cDemPaimt.cModaPaimt!=null && cDemPaimt.cModaPaimt.no!=null && cDemPaimt.cModaPaimt.no.intValue()!=0 ? 
								StringUtils.padLeft(String.valueOf(cDemPaimt.cModaPaimt.no), 5, '0')
								:
								"";
				}
				// 'C' takes the selected establishment number, 'N' the local code.
				if (serv.lieu.typLocEtab.equals("C")) {
					etabl = serv.lieu.etab.noSelectedEtab;
				} else if (serv.lieu.typLocEtab.equals("N")) {
					etabl = serv.lieu.local.valCodLocal.getCodLocal();
				}
			} else if (idem.depl != null && idem.depl.prof != null) {
				depl = idem.depl;
				noProf = depl.prof.getNoProf();
				if (group == null && idem instanceof CDemPaimt) {
					CDemPaimt cDemPaimt = (CDemPaimt) idem;
					group = cDemPaimt.cModaPaimt!=null && cDemPaimt.cModaPaimt.no!=null && cDemPaimt.cModaPaimt.no.intValue()!=0 ? 
								StringUtils.padLeft(String.valueOf(cDemPaimt.cModaPaimt.no), 5, '0')
								:
								"";
				}
				if (depl.lieuArr.typLocEtab.equals("C")) {
					etabl = depl.lieuArr.etab.noSelectedEtab;
				} else if (depl.lieuArr.typLocEtab.equals("N")) {
					etabl = depl.lieuArr.local.valCodLocal.getCodLocal();
				}
			}
			idDp = dfl.getId();
			Map<String,CTypLigneFactRecev> mapLineRec = new HashMap<String, CTypLigneFactRecev>();
			List<Long> lstNoFactRamq = new ArrayList<Long>();
			// From the latest receipt, only bills whose staRecev has bit 1 set count, and within
			// them only lines with staRecev 1, keyed by line number as a string.
			if (idem instanceof CDemPaimt) {
				CDemPaimt cDemPaimt = (CDemPaimt) idem;
				DemPaimtRecev paimtRecev = dfl.getDemPaimtRecev(dfl.iLastDemPaimt);
				if (paimtRecev != null) {
					cDemPaimt.recev = new CDemPaimtRecev(paimtRecev);
					for(CDemPaimtRecev.CFactRecev fr : cDemPaimt.recev.listeFactRecev) {
						if ((fr.staRecev&1) == 1) {
							// noFactRamq ends as the number of the last accepted bill and is
							// stored on every archived line.
							noFactRamq = fr.idFactRamqRecev == null ? null : new Long(fr.idFactRamqRecev.noFactRamq.longValue());
							if (noFactRamq != null) {
								lstNoFactRamq.add(noFactRamq);
							}
							for(CTypLigneFactRecev l : fr.listeLigneFactRecev) {
								if (l.staRecev != null && l.staRecev.intValue() == 1) {
									mapLineRec.put(l.noLigneFact, l);
								}
							}
						}
					}
				}
			} else if (idem instanceof CDemModif) {
				CDemModif cDemModif = (CDemModif) idem;
				DemModifRecev paimtRecev = dfl.getDemModifRecev(dfl.iLastDemModif);
				if (paimtRecev != null) {
					cDemModif.recev = new CDemModifRecev(paimtRecev);
					if (cDemModif.recev.factRecev != null) {
						CDemModifRecev.CFactRecev fr = cDemModif.recev.factRecev;
						if ((fr.staRecev&1) == 1) {
							noFactRamq = fr.idFactRamqRecev == null ? null : new Long(fr.idFactRamqRecev.noFactRamq.longValue());
							if (noFactRamq != null) {
								lstNoFactRamq.add(noFactRamq);
							}
							for(CTypLigneFactRecev l : fr.listeLigneFactRecev) {
								if (l.staRecev != null && l.staRecev.intValue() == 1) {
									mapLineRec.put(l.noLigneFact, l);
								}
							}
						}
					}
				}
			}
			
			// Earlier archive lines of these bills are deleted first, so archiving the same
			// receipt again replaces rather than duplicates them.
			if (!lstNoFactRamq.isEmpty()) {
				BaseArchive_dpacteDAO.getInstance().deletePrev(lstNoFactRamq);
			}
			if (serv != null) {
				// Without a patient map no service line is archived and zero is returned.
				if (serv.mapTempPatients != null) {
					int size = serv.mapTempPatients.values().size();
					// With no patients, one patient with a fixed health insurance number is added
					// to the service's map so the lines are still archived once.
					if (size == 0) {
						size = 1;
						CPatient ptXXX = new CPatient();
						ptXXX.setHealthInsuranceNumber("XXXX01010112");
						serv.mapTempPatients.put(new Integer(0), ptXXX);
					}
					// Each line's amount is split evenly across patients: 90.00 for three patients
					// archives 30.00 per patient, and total adds the shares back to 90.00.
					BigDecimal nbPt = new BigDecimal(size);
					for (CPatient pt : serv.mapTempPatients.values()) {
						Integer typEve = null;
						Calendar datEve = null;
						Calendar datEntree = null;
						final String stringToHash = pt.getStringForHash(1);
						final int hashCode = CPatient.getStringToHashCode(stringToHash);
						String[] persRepdn = null;
						// The respondent is encoded as ['1', id type, id] for type 1 or ['2', last
						// name, first name, birth date, gender] for type 2; other types leave it
						// null.
						if (pt.getPersRepdn() != null) {
							CPatient rep = pt.getPersRepdn();
							if (rep.getTypPersAutre() != null) {
								if (rep.getTypPersAutre().intValue() == 1) {
									persRepdn = new String[] {"1", String.valueOf(rep.getTypIdPersAutre()),rep.getIdPersAutre()};
								} else if (rep.getTypPersAutre().intValue() == 2) {
									persRepdn = new String[] {"2", rep.getLastName(),rep.getFirstName(),rep.bds,rep.getGender()};
								}
							}
						}
						if (pt.getLstCTypDiagnMdcal() != null && pt.getLstCTypDiagnMdcal().size() != 0) {
							dx = new String[pt.getLstCTypDiagnMdcal().size()];
							int iDx = 0;
							for(CTypDiagnMdcal d : pt.getLstCTypDiagnMdcal()) {
								dx[iDx++] = d.code;
							}
						} else {
							dx = null;
						}
						// The event date is kept only for a non-zero event type.
						if (pt.typEvenePers != null) {
							typEve = ConvertJavaToFromArray.getInt(pt.typEvenePers);
							if (typEve != null && typEve.intValue() !=0) {
								if (pt.datEvenePers != null) {
									datEve = DateUtil.ctod(pt.datEvenePers);
								}
							}
						}
						if (pt.datEntree != null) {
							datEntree = DateUtil.ctod(pt.datEntree);
						}
						if (serv.mapTempLigneFact != null) {
							for (CLigneTypServMdcal line : serv.mapTempLigneFact.values()) {
								// Only lines present in the accepted receipt map and having a
								// billing code are archived.
								CTypLigneFactRecev ligneFactRecev = mapLineRec.get(String.valueOf(line.noLigne));
								if (ligneFactRecev != null && line.codFact != null) {
									BigDecimal mntPrel = null;
									if (ligneFactRecev.mntPrel != null) {
										mntPrel = ligneFactRecev.mntPrel.divide(nbPt, MathContext.DECIMAL128);
										total = total.add(mntPrel);
									}
									date = DateUtil.ctod(line.dateServ);
									// A billing code with no value is archived as 0.
									code = line.codFact.c != null ? new Integer(line.codFact.c.intValue()) : new Integer(0);
									contx = null;
									if (line.lstElmCx != null) {
										for(CodeDesc ctx : line.lstElmCx) {
											// Context codes are joined with ',', e.g. A and B give
											// 'A,B'.
											contx = contx == null ? ctx.c : contx + "," + ctx.c;
										}
									}
									hreDebut = line.dhdElmFact;
									BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut, idDp, noFactRamq, group, etabl, noProf, stringToHash, 
											typEve, datEve, datEntree
											, dx, mntPrel, hashCode, persRepdn);
								}
							}
						}
					}
					return total;
				}
			} else if (depl != null) {
				// Travel lines are archived under one fixed health insurance number, each accepted
				// line with its full amount rather than a share.
				CPatient pt = new CPatient();
				pt.setHealthInsuranceNumber("TTTT01010110");
				Integer typEve = null;
				Calendar datEve = null;
				Calendar datEntree = null;
				final String stringToHash = pt.getStringForHash(1);
				final int hashCode = CPatient.getStringToHashCode(stringToHash);
				if (depl.mapTempForfaDepla != null) {
					// CLigneForfaDepla lines set only the code; date, context, start hour and
					// diagnoses keep their current values, which are null on this path.
					for (CLigneForfaDepla line : depl.mapTempForfaDepla.values()) {
						CTypLigneFactRecev ligneFactRecev = mapLineRec.get(String.valueOf(line.noLigne));
						if (ligneFactRecev != null) {
							BigDecimal mntPrel = ligneFactRecev.mntPrel;
							if (mntPrel != null) {
								code = line.idElmFact == null ? null : new Integer(line.idElmFact.intValue());
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut, idDp, noFactRamq, group, etabl, noProf,stringToHash,
										typEve, datEve, datEntree
										, dx, mntPrel, hashCode, null);						
								total = total.add(mntPrel);
							}
						}
					}
				}
				if (depl.mapTempFraisSej != null) {
					for (CLigneFraisSej line : depl.mapTempFraisSej.values()) {
						CTypLigneFactRecev ligneFactRecev = mapLineRec.get(String.valueOf(line.noLigne));
						if (ligneFactRecev != null) {
							BigDecimal mntPrel = ligneFactRecev.mntPrel;
							if (mntPrel != null) {
								// The other travel maps also set the date from each line's service
								// date.
								date = DateUtil.ctod(line.dateServ);
								code = line.idElmFact == null ? null : new Integer(line.idElmFact.intValue());
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut, idDp, noFactRamq, group, etabl, noProf, stringToHash, 
										typEve, datEve, datEntree
										, dx, mntPrel, hashCode, null);
								total = total.add(mntPrel);
							}
						}
					}					
				}
				if (depl.mapTempFraisTranp != null) {
					for (CLigneFraisTranp line : depl.mapTempFraisTranp.values()) {
						CTypLigneFactRecev ligneFactRecev = mapLineRec.get(String.valueOf(line.noLigne));
						if (ligneFactRecev != null) {
							BigDecimal mntPrel = ligneFactRecev.mntPrel;
							if (mntPrel != null) {
								date = DateUtil.ctod(line.dateServ);
								code = line.idElmFact == null ? null : new Integer(line.idElmFact.intValue());
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut, idDp, noFactRamq, group, etabl, noProf, stringToHash, 
										typEve, datEve, datEntree
										, dx, mntPrel, hashCode, null);
								total = total.add(mntPrel);
							}
						}
					}
				}
				if (depl.mapTempTempsDepla != null) {
					for (CLigneTempsDepla line : depl.mapTempTempsDepla.values()) {
						CTypLigneFactRecev ligneFactRecev = mapLineRec.get(String.valueOf(line.noLigne));
						if (ligneFactRecev != null) {
							BigDecimal mntPrel = ligneFactRecev.mntPrel;
							if (mntPrel != null) {
								date = DateUtil.ctod(line.dateServ);
								code = line.idElmFact == null ? null : new Integer(line.idElmFact.intValue());
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut, idDp, noFactRamq, group, etabl, noProf, stringToHash,
										typEve, datEve, datEntree
										, dx, mntPrel, hashCode, null);
								total = total.add(mntPrel);
							}
						}
					}
					return total;
				}
			}
		}
		return total;
	}

	/**
	 * Checks whether leCode for the patient hash would exceed its ceiling: OK when under or when
	 * no single ceiling row exists, INFO carrying codeRech as data when the limit is reached and a
	 * replacement code is defined, WARNING with a count message otherwise, and WARNING 'Code non
	 * permis' when the date, professional or code is missing.
	 */
	public Status validForPlafond(int hash, CProfessionnal medecin, String noEtab, Calendar ddn, DiagnosticCIM9 diagnostic, Long noRfp, Calendar dateDp, Integer leCode, String lesCtx) {
		Status status = null;
		if (dateDp != null && medecin != null && leCode != null) {
			// Works on a clone, so changes made here or by the DAO do not reach the caller's
			// Calendar.
			dateDp = (Calendar) dateDp.clone();
			Session session = null;
			String plafDiff = null;
			Integer mois = null;
			Integer codeRech = null;
			Integer plafNb = null;
			String codes = null;
			try {
				session = FmedxBaseDAO.getInstance().getSession();
				// Code aggregation uses string_agg, or GROUP_CONCAT when the record database uses
				// the H2 dialect.
				String strAgg = "string_agg(cast(c.cod_acte as varchar),',')";
				if (ConnectionFactory.isPatientRecordDialectH2()) {
					strAgg = "GROUP_CONCAT(cast(c.cod_acte as varchar))";
				}
				// The speciality code must parse as an integer; speciality 39 also matches rows
				// stored with speciality 0.
				final int noSpec = Integer.parseInt(medecin.getCodSpec());
				String sqlSpec = new StringBuilder("cod_spec=").append(noSpec).toString();
				if (noSpec == 39) {
					sqlSpec = new StringBuilder("cod_spec in (0,").append(noSpec).append(")").toString();
				}
				final Integer entente = medecin.getType();
				// Selects the ceiling row for this agreement, speciality and code, plus a subquery
				// listing every code sharing its plafdiff group under the same agreement and
				// speciality, so all of them count toward the ceiling.
				final org.hibernate.SQLQuery query = session.createSQLQuery(
						new StringBuilder(
								"select s.plafdiff, s.mois, s.mois003, s.coderech, s.plaf_act, s.plaf_nb, s.plaf_int, ").
								append("(select ").
								append(strAgg).
								append(" from syra_cod_plaf c where c.plafdiff in (select d.plafdiff from syra_cod_plaf d where d.no_enten=").
								append(entente).
								append(" and d.").
								append(sqlSpec).
								append(" and d.cod_acte=").
								append(leCode).
								append(") ").
								append("and c.no_enten=").
								append(entente).
								append(" and c.").
								append(sqlSpec).
								append(")  as codes ").
								append("from syra_cod_plaf s where s.no_enten=").
								append(entente).
								append(" and s.").
								append(sqlSpec).
								append(" and s.cod_acte=").
								append(leCode).
								toString()
								);
				query.addScalar("plafdiff", StringType.INSTANCE).
				addScalar("mois", IntegerType.INSTANCE).
				addScalar("mois003", IntegerType.INSTANCE).
				addScalar("coderech", IntegerType.INSTANCE).
				addScalar("plaf_act", IntegerType.INSTANCE).
				addScalar("plaf_nb", IntegerType.INSTANCE).
				addScalar("plaf_int", IntegerType.INSTANCE).
				addScalar("codes", StringType.INSTANCE);
				
				System.out.println(new StringBuilder("Query=").append(query.getQueryString()).toString());
				List<Object[]> list = query.list();
				// Only a single matching row is used; zero or several rows leave the fields null
				// and the result OK.
				if (list.size() == 1) {
					Object[] oo = list.get(0);
					plafDiff = (String) oo[0];
					mois = (Integer) oo[1];
					final Integer mois003 = (Integer) oo[2];
					codeRech = (Integer) oo[3];
					final Integer plafAct = (Integer) oo[4];
					plafNb = (Integer) oo[5];
					final Integer plafInt = (Integer) oo[6];
					codes = (String) oo[7];
				}
			} catch (Exception e) {
				LibPlugin.log("SQL Erreur", e);
			} finally {
				// The session is closed here whether or not the query failed.
				if (session != null && session.isOpen()) {
					session.close();
				}
			}
			if (plafDiff != null && mois != null && plafNb != null && codes != null) {
				int nbMois = mois;
				int nbCodePermit = plafNb;
				boolean isOlderThan21mois = true;
				//règle d'affaire speciale qui permet d'imposer des plafonds variable par rapport à l'age du patient
				//pour le 8877, si le patient est agé de + de 21 mois, un seul code 8877 peut être facturé par 12 mois.
				if (leCode.equals(new Integer(8877)) && ddn != null) {
					// E.g. a patient born 24 months before dateDp gives a date 21 months back that
					// is 3 months after birth, so the limit becomes one code per 12 months.
					Calendar newDate = (Calendar) dateDp.clone();
					newDate.add(Calendar.MONTH, -21);
					isOlderThan21mois = newDate.after(ddn);
					if (isOlderThan21mois) {
						nbMois = 12;
						nbCodePermit = 1;
					}
				}
				// Counts how many of the grouped codes were archived for this patient hash and
				// professional within nbMois months before the date, passing noRfp to the DAO.
				String[] arrCodes = codes.split(",");
				List<String> lstCodesPlaf = Arrays.asList(arrCodes);
				final int nbCodePlaf = BaseArchive_dpacteDAO.getInstance().getNbCodesInLastXMonth(lstCodesPlaf, dateDp, nbMois, hash, medecin.getNoProf(), noRfp);
				// Reaching the permitted count blocks the code; e.g. plaf_nb 2 with two earlier
				// matches gives 2 >= 2.
				if (nbCodePlaf >= nbCodePermit) {
					if (codeRech != null && codeRech.intValue() > 0) {
						status = new Status(IStatus.Severity.INFO, "");
						status.setData(codeRech);
					} else {
						status = new Status(IStatus.Severity.WARNING, new StringBuilder("Code non permis - fact. ").append(nbCodePlaf).append(" dans les derniers ").
								append(nbMois).
								append(" mois").
								toString());
					}
				} else {
					status = new Status(IStatus.Severity.OK, "");
				}
			} else {
				status = new Status(IStatus.Severity.OK, "");
			}
		} else 	{
			status = new Status(IStatus.Severity.WARNING, "Code non permis");
		}
		return status;
	}

	/**
	 * Patterns for the first three to five characters: three capitals; three capitals then a
	 * capital, '|' or '*' (the '|' is literal inside brackets); the same four followed by a digit.
	 */
	public static Pattern[] patNAM3to5 = new Pattern[] { Pattern.compile("[A-Z][A-Z][A-Z]"),
														Pattern.compile("[A-Z][A-Z][A-Z][A-Z|*]"),
														Pattern.compile("[A-Z][A-Z][A-Z][A-Z|*][0-9]")
														};
	/**
	 * Drops the cached preferences here and in the DAO so the next getPrefData reloads them from
	 * storage.
	 */
	public void removeMapPrefData(Integer idProf) {
		mapPrefData.remove(idProf);
		BaseProfessionnalDAO.getInstance().removeMapPrefProf(idProf);
	}

}
