/*
 * Serves the client screens through a lazily created single instance, passing calls to Hibernate
 * DAOs and plugins and turning their rows into the client model classes. Search methods turn a
 * free-text key into matches on patients, professionals, groups and cities. The archive methods
 * read archived billing rows into CArchivedBill arrays; some add each patient's inscription and
 * vulnerability label. archiveDp writes the accepted lines of a received request back into that
 * archive, while validForPlafond counts earlier archive rows against a billing ceiling.
 * Professional preferences are cached per id in mapPrefData, filled by getPrefData and written
 * back by savePref. mapUser only has entries after getActiveUsers has run.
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
 * This class is the main class for the SYRA client.
 * 
 * It contains the main methods for the client applications.
 */
public class SyraAccessorClient {
	private static final Logger logger = Logger.getLogger(SyraAccessorClient.class.getName());

	/**
	 * Single shared instance created on the first getInstance call; the public caches below
	 * (mapUser, mapPrefData, mapProf) live on it, so every caller sees the same cached state.
	 */
	private static SyraAccessorClient accessor;

	/**
	 * When true, getDemListe returns TestData.getDemListe() before any criteria branch or DAO call
	 * is reached.
	 */
	private boolean useTestData = false;
	/**
	 * Sequence key given to FmedxBaseDAO.getNewId by getNextNoDemExt, so every external request
	 * number comes from this one named counter.
	 */
	private static final String NO_DEM_EXT = "SYRA_NO_DEM_EXT";
	/**
	 * Three prefix patterns of growing length: three capital letters; then a fourth character that
	 * may be a capital letter, '|' or '*' (inside brackets '|' is a literal); then a digit. For
	 * example "ABC*1" matches the third pattern and "AB1" matches none.
	 */
	public static Pattern[] patNAM3to5 = { Pattern.compile("[A-Z][A-Z][A-Z]"), Pattern.compile("[A-Z][A-Z][A-Z][A-Z|*]"),
			Pattern.compile("[A-Z][A-Z][A-Z][A-Z|*][0-9]") };

	/**
	 * Lazy creation with no other setup, so the first caller builds the instance and later callers
	 * reuse it along with its filled maps.
	 */
	public static SyraAccessorClient getInstance() {
		if (accessor == null) {
			accessor = new SyraAccessorClient();
		}
		return accessor;
	}

	/**
	 * Runs the patient text search with only searchKey set and turns each row into a CPatient. It
	 * copies identity, birth date, gender and address, plus the treating professional number,
	 * disability codes, GMF flag and category. The returned array has exactly one entry per DAO
	 * row, in DAO order.
	 */
	public CPatient[] findPatients(String searchKey) {
		CPatient[] patients = new CPatient[0];

		List<AppointmentLists.PatientListText> lst = new ArrayList<AppointmentLists.PatientListText>();

		// Only searchKey carries a real criterion; every other argument is an empty string, null
		// or zero.
		lst.addAll(BasePatientDAO.getInstance().findPatientTextBy(false, searchKey, "", "", null, "", null, "", "", 0, null,
				null, null, 0, 0, null, null));

		patients = new CPatient[lst.size()];
		int i = 0;
		for (AppointmentLists.PatientListText pt : lst) {
			CPatient p = new CPatient();
			p.setHealthInsuranceNumber(pt.getHealthInsuranceNumber());
			p.setPatientRecordNumber(pt.getPatientRecordNumber());
			p.setFirstName(pt.getPt_firstName());
			p.setLastName(pt.getPt_lastName());
			if (pt.getBirthDate() != null)
				p.bds = LocalDate.fromCalendar(pt.getBirthDate()).formatHyphen();
			p.setGender(pt.getGender());
			p.setId(pt.getIdPatient());
			// The tag mirrors the patient id so client code can match a tagged CPatient back to
			// its record.
			p.setTag(p.getId());

			CPatient.CAdresse adr = new CPatient.CAdresse();
			// An address object is attached only when at least one of street, city name or postal
			// code is non-empty; otherwise getAdresse stays unset instead of holding an empty
			// shell.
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
			if (hasAdr)
				p.setAdresse(adr);
			if (pt.getIdProfTx() != null) {
				IProfessionnal prof = PersonUiPlugin.getDefault().getIProfessionnalFromIdProf(pt.getIdProfTx());
				// The professional code is trimmed, and for types below 3 it is cut to its first
				// six characters. For example a type-1 code "1234567 " becomes "1234567" and then
				// "123456", while a type-3 code keeps all seven characters.
				String nop = prof.getCode().trim();
				if (prof.getType() < 3 && nop.length() > 6)
					nop = nop.substring(0, 6);
				p.setTxProfN(nop);
			}
			p.setAllDisabilityCodes(pt.getPatient().getAllDisabilityCodes());
			p.setIsInscritGMF(pt.getIsInscritGMF());
			// A patient without a category gets 0; otherwise the numeric value of the category
			// enum is stored.
			p.setCategory(pt.getPatient().getCategory() == null ?
					new Integer(0) : 
					new Integer(pt.getPatient().getCategory().getValue()));
			System.out.println(p.toString());
			patients[i++] = p;
		}
		return patients;
	}

	/**
	 * Runs the same search and per-row conversion as findPatients, but collects the results in a
	 * list multimap keyed by health insurance number. Patients that share a number are all kept
	 * under that one key, in DAO order.
	 */
	public Multimap<String, CPatient> findMapPatients(String searchKey) {
		Multimap<String, CPatient> multimap = ArrayListMultimap.create();

		List<AppointmentLists.PatientListText> lst = new ArrayList<AppointmentLists.PatientListText>();

		lst.addAll(BasePatientDAO.getInstance().findPatientTextBy(false, searchKey, "", "", null, "", null, "", "", 0, null,
				null, null, 0, 0, null, null));

		int i = 0;
		for (AppointmentLists.PatientListText pt : lst) {
			CPatient p = new CPatient();
			p.setHealthInsuranceNumber(pt.getHealthInsuranceNumber());
			p.setPatientRecordNumber(pt.getPatientRecordNumber());
			p.setFirstName(pt.getPt_firstName());
			p.setLastName(pt.getPt_lastName());
			if (pt.getBirthDate() != null)
				p.bds = LocalDate.fromCalendar(pt.getBirthDate()).formatHyphen();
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
			if (hasAdr)
				p.setAdresse(adr);
			if (pt.getIdProfTx() != null) {
				IProfessionnal prof = PersonUiPlugin.getDefault().getIProfessionnalFromIdProf(pt.getIdProfTx());
				String nop = prof.getCode().trim();
				if (prof.getType() < 3 && nop.length() > 6)
					nop = nop.substring(0, 6);
				p.setTxProfN(nop);
			}
			p.setAllDisabilityCodes(pt.getPatient().getAllDisabilityCodes());
			p.setIsInscritGMF(pt.getIsInscritGMF());
			System.out.println(p.toString());
			multimap.put(p.getHealthInsuranceNumber(), p);
		}
		return multimap;
	}

	/**
	 * Hands back the DAO multimap unchanged; each key maps to the archived acts grouped under it
	 * by findFacturation.
	 */
	public Multimap<String, Archive_dpacte> findMapNamFromHistoricFact(String searchKey) {
		Multimap<String, Archive_dpacte> map = BaseArchive_dpacteDAO.getInstance().findFacturation(searchKey);
		
		return map;
	}

	/**
	 * Flattens the same multimap into an Object array with one entry per key. Each entry is itself
	 * { key, Object[] of that key's Archive_dpacte }. For example a map with "K" holding acts a1
	 * and a2 yields [ {"K", [a1, a2]} ]. Entries follow the key set's iteration order.
	 */
	public Object[] findNamFromHistoricFact(String searchKey) {
		Multimap<String, Archive_dpacte> map = BaseArchive_dpacteDAO.getInstance().findFacturation(searchKey);
		
		Set<String> keys = map.keySet();
		Object[] patients = new Object[keys.size()];
		
		int i = 0;
		for (String key : keys) {
			int j = 0;
			Collection<Archive_dpacte> coll = map.get(key);
			
			Object[] arcs = new Object[coll.size()];
			for (Archive_dpacte arc : coll) {
				arcs[j] = arc;
				j++;
			}
			
			patients[i] = new Object[] { key, arcs };
			i++;
		}
		
		return patients;
	}

	public IProfessionnal getBillingProfFromId(Integer id) {
		return PersonUiPlugin.getDefault().getIProfessionnalFromIdProf(id);
	}

	/**
	 * Filters all treating professionals by a search string plus optional agreement type (entente)
	 * and specialty code. A blank search returns every professional with no filtering. A leading
	 * '.' returns all, or only those passing the filters when a filter is set. An all-digit search
	 * matches on part of the code. Any other text matches on name tokens. A professional with no
	 * specialty always passes the specialty filter.
	 */
	public List<IProfessionnal> getBillingProfessionnals(String searchString, Integer entente, String spec) {
		List<IProfessionnal> profs = new ArrayList<IProfessionnal>();
		Collection<Professionnal> allProf = BaseProfessionnalDAO.getInstance().findAllTreatingProfessionnals().values();
		String code = null;
		String[] name = null;

		if (StringUtils.isNotBlank(searchString)) {
			boolean wantsAll = searchString.charAt(0) == '.';
			if (wantsAll) {
				// With no filter the whole collection is copied into a new list; nothing is
				// checked per professional.
				if (entente == null && spec == null)
					return new ArrayList<IProfessionnal>(allProf);
				else {
					for (IProfessionnal ip : allProf) {
						if (entente != null && !entente.equals(ip.getTypeProfessionnal()))
							continue;
						// The specialty filter applies only when the professional has a specialty;
						// one whose speciality is null is kept.
						if (spec != null && ip.getSpeciality() != null && !spec.equals(ip.getSpeciality().getCode()))
							continue;

						profs.add(ip);
					}
				}
			} else {
				// isDigits is true only for a non-empty string made of digits alone, so "123"
				// becomes a code search and "12a" a name search.
				if (NumberUtils.isDigits(searchString))
					code = searchString;
				else
					name = StringUtils.removeAccent(searchString.toLowerCase()).split("[ ,]");

				for (IProfessionnal ip : allProf) {
					if (entente != null && !entente.equals(ip.getTypeProfessionnal()))
						continue;
					if (spec != null && ip.getSpeciality() != null && !spec.equals(ip.getSpeciality().getCode()))
						continue;

					if (code != null) {
						if (ip.getCode().contains(code))
							profs.add(ip);
					} else {
						// Nothing is matched when the first token is blank. For example a search
						// starting with a space gives a first token of "", so the list stays
						// empty.
						if (name != null && name.length > 0 && StringUtils.isNotBlank(name[0])) {
							int c = 0;
							for (String n : name) {
								if (StringUtils.removeAccent(ip.getLastName().toLowerCase()).contains(n)
										|| StringUtils.removeAccent(ip.getFirstName().toLowerCase()).contains(n))
									c++;
							}
							// A professional is kept only when every token occurs in the
							// accent-free lowercase first or last name. An empty token from a
							// doubled separator always counts as found, because contains("") is
							// true.
							if (c == name.length) {
								profs.add(ip);
							}
						}
					}
				}
			}
		} else {
			return new ArrayList<IProfessionnal>(allProf);
		}
		return profs;
	}

	/**
	 * Applies the same search scheme as getBillingProfessionnals to every group, with no agreement
	 * or specialty filter. Digits match part of the group number and other text is matched token
	 * by token against the description. A blank or '.'-prefixed search returns the list from
	 * findAll itself.
	 */
	public List<Groupe> getGroups(String searchString) {
		List<Groupe> groups = new ArrayList<Groupe>();
		List<Groupe> allGroup = BaseGroupeDAO.getInstance().findAll();
		String code = null;
		String[] name = null;

		if (StringUtils.isNotBlank(searchString)) {
			boolean wantsAll = searchString.charAt(0) == '.';
			if (wantsAll) {
				return allGroup;
			} else {
				if (NumberUtils.isDigits(searchString))
					code = searchString;
				else
					name = StringUtils.removeAccent(searchString.toLowerCase()).split("[ ,]");

				for (Groupe ip : allGroup) {
					if (code != null) {
						if (ip.getNumero().contains(code))
							groups.add(ip);
					} else {
						// As with professionals, a blank first token makes the name search match
						// no group at all.
						if (name != null && name.length > 0 && StringUtils.isNotBlank(name[0])) {
							int c = 0;
							for (String n : name) {
								if (StringUtils.removeAccent(ip.getDescrip().toLowerCase()).contains(n)
										|| StringUtils.removeAccent(ip.getDescrip().toLowerCase()).contains(n))
									c++;
							}
							if (c == name.length) {
								groups.add(ip);
							}
						}
					}
				}
			}
		} else {
			return allGroup;
		}
		return groups;
	}

	/**
	 * A blank search returns an empty list without querying; otherwise the DAO's name lookup
	 * decides what matches.
	 */
	public List<City> getCities(String searchString) {
		List<City> cities = new ArrayList<City>();
		
		if (StringUtils.isNotBlank(searchString)) {
			cities = BaseCityDAO.getInstance().findAllByName(searchString);
		}

		return cities;
	}

	/**
	 * Looks professionals up either through the web search service or through the local view. The
	 * web path returns nothing when there is no internet connection or the service returns null.
	 * Any exception is logged and the professionals gathered so far are returned.
	 */
	public List<IProfessionnal> findProfessionnals(String searchString, boolean fromWeb) {
		List<IProfessionnal> profs = new ArrayList<IProfessionnal>();
		if (fromWeb) {
			if (!LibPlugin.checkInternetConnection()) {
				return profs;
			}

			ProfessionnalSearchService professionnalSearch = new ProfessionnalSearchService();
			Professionnal professionnal = null;
			Person person = null;
			int i = 0;
			try {
				List<String> lst = new ArrayList<String>();
				List<String> searchProfessionnal = professionnalSearch.searchProfessionnal(
						DossierHibernatePlugin.getGlobalPreference().getClientCode(), searchString,
						ProfessionnalSearchView.Province.QC.getId());
				if (searchProfessionnal != null) {
					lst.addAll(searchProfessionnal);
				} else
					return profs;

				for (i = 0; i < lst.size(); i++) {
					// Each service line is a ';'-separated record. The extra "; " stops split from
					// dropping trailing empty fields. For example "123;A;B;;" alone splits to
					// three parts, but "123;A;B;;; " splits to six, so index 4 exists.
					String[] keywords = (lst.get(i) + "; ").split(";");
					// Lines whose first field starts with "!ERR" are error entries from the
					// service and are skipped.
					if (keywords[0].startsWith("!ERR"))
						continue;
					// A first field of "0000000" never looks in the local table; it always leads
					// to the new-object branch below.
					if (keywords[0].equals("0000000"))
						professionnal = null;
					else
						professionnal = BaseProfessionnalDAO.getInstance().findByCode(keywords[0]);
					if (professionnal == null) {
						// A professional not found locally is built in memory with default flags,
						// citizenship id 2 and specialty "00". It is returned to the caller but
						// not saved here.
						professionnal = new Professionnal();
						person = new Person();
						person.setCitizenship(BaseCitizenshipDAO.getInstance().get(new Integer(2)));
						professionnal.setPerson(person);
						professionnal.setCode(keywords[0]);
						professionnal.setIsTreatingProfessionnal(new Integer(0));
						professionnal.setGestionAppointment(new Integer(0));
						professionnal.setType(new Integer(0));
						professionnal.setOnCallLocation(new Integer(0));
						professionnal.setEncounterHeader("");
						person.setLastName(keywords[1]);
						person.setFirstName(keywords[2]);
						professionnal.setSpeciality(BaseSpecialityDAO.getInstance().findByCode("00"));
						person.setNote(keywords[4]);
					}
					profs.add(professionnal);
				}
			} catch (Exception e) {
				LibPlugin.log("Erreur", e);
			}
		} else {
			try {
				// Local search through the professional view; on failure the error is logged at
				// SEVERE and the list stays empty.
				List<Professionnal> list = BaseProfessionnalDAO.getInstance().findFromViewInfo(searchString, false, 0,
						false);
				for (Professionnal pp : list) {
					profs.add(pp);
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, "getProfessionnals with " + searchString, e);
			}
		}
		return profs;
	}

	/**
	 * The code of each entry is its index in PROFESSIONNAL_TYPE_TEXT as a string. For example the
	 * first label gets code "0".
	 */
	public CodeDesc[] getProfessionnalTypes() {
		CodeDesc[] types = new CodeDesc[Professionnal.PROFESSIONNAL_TYPE_TEXT.length];
		for (int j = 0; j < Professionnal.PROFESSIONNAL_TYPE_TEXT.length; j++) {
			String t = Professionnal.PROFESSIONNAL_TYPE_TEXT[j];
			types[j] = new CodeDesc(String.valueOf(j), t);
		}
		return types;
	}

	/**
	 * The code is the list position, not the specialty code, which is folded into the description
	 * instead. For example a second specialty with code "01" becomes CodeDesc("1", "01: " + its
	 * description).
	 */
	public CodeDesc[] getAllSpeciality() {
		List<Speciality> lst = BaseSpecialityDAO.getInstance().findAll();
		CodeDesc[] types = new CodeDesc[lst.size()];

		for (int j = 0; j < lst.size(); j++) {
			Speciality spec = lst.get(j);
			types[j] = new CodeDesc(String.valueOf(j), spec.getCode() + ": " + spec.getDescription());
		}
		return types;
	}

	/**
	 * Asks the DAO for the next value of the NO_DEM_EXT counter, passing 40 as its second
	 * argument.
	 */
	public String getNextNoDemExt() {
		return FmedxBaseDAO.getInstance().getNewId(NO_DEM_EXT, 40);
	}

	/**
	 * Filled only by getActiveUsers; until that runs, getUser returns null for every id. Entries
	 * are added but not removed here.
	 */
	public Map<Integer, CUser> mapUser = new HashMap<Integer, CUser>();

	public CUser getUser(Integer id) {
		return mapUser.get(id);
	}

	/**
	 * Builds a CUser for each active user and records each one in mapUser under its id, replacing
	 * earlier entries with the same id.
	 */
	public List<CUser> getActiveUsers() {
		List<User> users = BaseUserDAO.getInstance().getActiveUsers();
		List<CUser> lst = new ArrayList<CUser>();
		for (User user : users) {
			CUser u = new CUser(user.getId(), user.getName());
			lst.add(u);
			mapUser.put(u.id, u);
		}
		return lst;
	}

	/**
	 * Returns a fresh CUser for the current user, or null when nobody is signed in; the result is
	 * not put in mapUser.
	 */
	public CUser getActiveUser() {
		User user = DossierHibernatePlugin.getCurrentUser();
		if (user != null)
			return new CUser(user.getId(), user.getName());
		return null;
	}

	/**
	 * Gets the dem liste.
	 *
	 * @param criteria the search criteria
	 * @return the dem liste
	 */
	@SuppressWarnings("unchecked")
	public List<CDemForListe> getDemListe(DemListCriteria criteria) {
		// Each branch below appends to this list through getCDemForListeFromDemForListe, so its
		// order is the DAO's row order.
		List<CDemForListe> lstDem = new ArrayList<CDemForListe>();
		if (useTestData) {
			List<CDemForListe> demListe = TestData.getDemListe();
			return demListe;
		}

		// Boolean.TRUE.equals treats a null flag as false. In the two archive branches each row is
		// an Object[]: the request at index 0, a comma-joined code string at index 1 and, for the
		// establishment variant, an optional establishment at index 2.
		if (Boolean.TRUE.equals(criteria.getCodesFromArch)) {
			List<Object[]> archivesByCriteria = BaseDemForListeDAO.getInstance().findWithCodesFromArchivesByCriteria(criteria);
			if (archivesByCriteria != null) {
				for (Object[] dl : archivesByCriteria) {
					String[] codes = null;
					// A null code string becomes an empty array, so archive rows never pass null
					// codes. For example "1,2" becomes ["1", "2"]. The plain criteria branch
					// passes null instead.
					if (dl[1] != null)
						codes = ((String) dl[1]).split(",");
					else
						codes = new String[0];
					this.getCDemForListeFromDemForListe(lstDem, (DemForListe) dl[0], codes, null);
				}
				return lstDem;
			}
		} else if (Boolean.TRUE.equals(criteria.getEtabFromArch)) {
			List<Object[]> archivesByCriteria = BaseDemForListeDAO.getInstance().findWithEtabFromArchivesByCriteria(criteria);
			if (archivesByCriteria != null) {
				for (Object[] dl : archivesByCriteria) {
					String[] codes = null;
					String etab = null;
					if (dl[1] != null)
						codes = ((String) dl[1]).split(",");
					else
						codes = new String[0];
					// The length check allows rows that stop after the codes column; etab then
					// stays null.
					if (dl.length > 2 && dl[2] != null)
						etab = (String) dl[2];
					
					this.getCDemForListeFromDemForListe(lstDem, (DemForListe) dl[0], codes, etab);
				}
				return lstDem;
			}
		} else {
			// A null DAO result in any branch falls through to the empty list at the end.
			List<DemForListe> demLst = BaseDemForListeDAO.getInstance().findByCriteria(criteria);
			if (demLst != null) {
				for (DemForListe dl : demLst) {
					this.getCDemForListeFromDemForListe(lstDem, dl, null, null);
				}
				return lstDem;
			}
		}

		return lstDem;
	}
	/**
	 * Converts one DemForListe and appends it to lstDem rather than returning it, so the callers
	 * above can build one list across many rows. The list date is the later of the created and
	 * modified timestamps. For example created 1000 and modified 2000 give maxDt 2000, so the date
	 * comes from the modification time. When both are null maxDt stays 0 and no date is set.
	 */
	public void getCDemForListeFromDemForListe(List<CDemForListe> lstDem, DemForListe dl, String[] codes, String etab) {

		String created = null;
		String modified = null;
		long maxDt = 0;
		if (dl.getCreatedDateTime() != null) {
			maxDt = dl.getCreatedDateTime();
			created = DateUtil.format(dl.getCreatedDateTime(), "yyyy-MM-dd HH:mm:ss");
		}
		if (dl.getModifiedDateTime() != null) {
			long modifDt = dl.getModifiedDateTime();
			if (modifDt > maxDt)
				maxDt = modifDt;
			modified = DateUtil.format(dl.getModifiedDateTime(), "yyyy-MM-dd HH:mm:ss");
		}
		// The created and modified strings keep the full time; only the list date further down is
		// cut to the day.
		CDemForListe cdl = new CDemForListe(dl.getId(), CDemContainer.getTagInteger(), dl.getIdUser(), created,
				modified);

		if (maxDt != 0) {
			cdl.setDate(DateUtil.format(new Long(maxDt), "yyyy-MM-dd"));
		}

		// dl.getProfessionnal() is dereferenced without a check, so every row passed in must carry
		// a professional.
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
		// The paid amount is set only when the DAO has one; otherwise the CDemForListe keeps its
		// own default.
		if (dl.getMntPmt() != null)
			cdl.setMntPaye(new Double(dl.getMntPmt().doubleValue()));
		cdl.setStatPmt(dl.statPmtInt);

		// Patient labels are joined with "; ". With no patients the column shows the single
		// character U+00F8.
		if (dl.getPatientStrings() != null && dl.getPatientStrings().length > 0) {
			cdl.setPatient(new JoinList("; ", Arrays.asList(dl.getPatientStrings())).toString());
		} else
			cdl.setPatient("\u00f8");

		cdl.setReady(dl.getReady());
		cdl.setStaRecev(dl.getStaRecev());
		cdl.setDem(dl.getDemPaimt(), dl.getDemModif(), dl.getDemAnnu());
		cdl.setRec(dl.getDemPaimtRecev(), dl.getDemModifRecev(), dl.getDemAnnuRecev());
		cdl.setDemType(dl.getDemType());
		cdl.setCodesFromArch(codes);
		cdl.setEtab(etab);
		
		lstDem.add(cdl);
	}

	/**
	 * Gets the last diagnostic.
	 *
	 * @param nam the nam
	 * @return the last diagnostic
	 */
	public String getLastDiagnostic(String nam) {
		return BasePatientDAO.getInstance().getLastDiagnostic(nam);
	}

	/**
	 * A nam that is not exactly 12 characters long returns 0 without a query; a null nam throws on
	 * length().
	 */
	public int isMedecinFamille(Professionnal medecin, String nam) {
		if (nam.length() != 12)
			return 0;
		return BasePatientDAO.getInstance().isMedecinFamille(medecin, nam, null);
	}

	/**
	 * Gets the last date accident.
	 *
	 * @param nam the nam
	 * @return the last date accident
	 */
	public Calendar getLastDateAccident(String nam) {
		return BasePatientDAO.getInstance().getLastDateAccident(nam);
	}

	/**
	 * Gets the last date admission.
	 *
	 * @param nam the nam
	 * @return the last date admission
	 */
	public Calendar getLastDateAdmission(String nam) {
		return BasePatientDAO.getInstance().getLastDateAdmission(nam);
	}

	/**
	 * Gets the historic facturation.
	 *
	 * @param nam the nam
	 * @param dossier the dossier
	 * @return the historic facturation
	 */
	public CArchivedBill[] getHistoricFacturation(String nam, String dossier) {
		// Returns an empty array when both nam and dossier are blank or null, so no unbounded
		// archive query runs. Otherwise each DAO row is an Object[] whose index 0 is the archived
		// act. Diagnostic codes are joined with ", ", a null act code becomes "", and the five
		// trailing bill fields are left null.
		CArchivedBill[] historic = new CArchivedBill[0];
		if (GenericValidator.isBlankOrNull(nam) && GenericValidator.isBlankOrNull(dossier))
			return historic;
		List<Object[]> lstFacturation = BaseArchive_dpacteDAO.getInstance().findFacturation(nam, dossier);
		historic = new CArchivedBill[lstFacturation.size()];

		for (int i = 0; i < lstFacturation.size(); i++) {
			Object[] oFact = lstFacturation.get(i);
			Archive_dpacte fact = (Archive_dpacte) oFact[0];
			String dx = null;
			if (fact.getAr_codedx() != null)
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(),
					fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(),
					fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
					fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(), null,
					null, null, null, null);
			historic[i] = bill;
		}

		return historic;
	}

	/**
	 * Gets the historic facturation for the given patient hash codes.
	 *
	 * @param hashCode the patient hash codes
	 * @return the historic facturation
	 */
	public CArchivedBill[] getLastDateEntreeFromHistoricFacturation(int[] hashCode) {
		// Despite its name, this converts every act returned by findArchiveFacturation(hashCode)
		// into a bill, the same way getHistoricFacturation(int[]) does, and leaves the inscription
		// fields null.
		CArchivedBill[] historic = new CArchivedBill[0];
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(hashCode);
		historic = new CArchivedBill[lstFacturation.size()];

		for (int i = 0; i < lstFacturation.size(); i++) {
			Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null)
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(),
					fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(),
					fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
					fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(), null,
					null, null, null, null);
			historic[i] = bill;
		}

		return historic;
	}

	/**
	 * Gets the last date entree.
	 *
	 * @param hashCode the patient hash codes
	 * @param noEtab the etablissement number
	 * @return the last date entree
	 */
	public String getLastDateEntree(int[] hashCode, String noEtab) {
		return BaseArchive_dpacteDAO.getInstance().findLastDateEntree(hashCode, noEtab);
	}

	/**
	 * Gets the historic facturation.
	 *
	 * @param hashCode the patient hash codes
	 * @return the historic facturation
	 */
	public CArchivedBill[] getHistoricFacturation(int[] hashCode) {
		// Converts every archived act for the given patient hash codes; missing event and entry
		// dates stay null instead of being formatted.
		CArchivedBill[] historic = new CArchivedBill[0];
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(hashCode);
		historic = new CArchivedBill[lstFacturation.size()];

		for (int i = 0; i < lstFacturation.size(); i++) {
			Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null)
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(),
					fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(),
					fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
					fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(), null,
					null, null, null, null);
			historic[i] = bill;
		}

		return historic;
	}

	/**
	 * Gets the plaf facturation.
	 *
	 * @param hashCode the patient hash codes
	 * @param setCodePlaf the plafond codes
	 * @return the plaf facturation
	 */
	public CArchivedBill[] getPlafFacturation(int[] hashCode, Set<String> setCodePlaf) {
		CArchivedBill[] historic = new CArchivedBill[0];
		// The window starts exactly one year before today; the DAO receives it together with the
		// ceiling codes to restrict the acts returned.
		LocalDate fromDate = LocalDate.today().plusYear(-1);
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(hashCode, fromDate, setCodePlaf);
		historic = new CArchivedBill[lstFacturation.size()];

		for (int i = 0; i < lstFacturation.size(); i++) {
			Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null)
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(),
					fact.getAr_code() == null ? "" : fact.getAr_code().toString(), dx, fact.getAr_cdetabl(),
					fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
					fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(), null,
					null, null, null, null);
			historic[i] = bill;
		}

		return historic;
	}

	/**
	 * Gets the archive facturation.
	 *
	 * @param deb the debut
	 * @param fin the fin
	 * @return the archive facturation
	 */
	public CArchivedBill[] getArchiveFacturationFromFactCreationDate(String deb, String fin, boolean andModified) {
		// Collects every non-empty nam from the acts so their inscription statuses can be fetched
		// in one lookup inside setInscrVulnToArchive.
		List<Archive_dpacte> lstFacturation =
				BaseArchive_dpacteDAO.getInstance().findArchiveFacturationFromFactCreationDate(deb, fin, andModified);
		List<String> nams = new ArrayList<String>();
		for (Iterator<Archive_dpacte> iterator = lstFacturation.iterator(); iterator.hasNext();) {
			Archive_dpacte arc = iterator.next();
			if (StringUtils.isNotEmpty(arc.getAr_nam()))
				nams.add(arc.getAr_nam());
		}
		CArchivedBill[] historic = setInscrVulnToArchive(lstFacturation, nams);
		return historic;
	}

	/**
	 * Gets the archive facturation.
	 *
	 * @param deb the debut
	 * @param fin the fin
	 * @return the archive facturation
	 */
	public CArchivedBill[] getArchiveFacturation(String deb, String fin) {
		// Same flow as getArchiveFacturationFromFactCreationDate, but the acts are selected by the
		// DAO's deb/fin range.
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(deb, fin);
		List<String> nams = new ArrayList<String>();
		for (Iterator<Archive_dpacte> iterator = lstFacturation.iterator(); iterator.hasNext();) {
			Archive_dpacte arc = iterator.next();
			if (StringUtils.isNotEmpty(arc.getAr_nam()))
				nams.add(arc.getAr_nam());
		}
		CArchivedBill[] historic = setInscrVulnToArchive(lstFacturation, nams);
		return historic;
	}

	/**
	 * Gets the summaray from archive facturation.
	 *
	 * @param lstNoRfp the lst no rfp
	 * @return the summary bills
	 */
	public CSummaryBill[] getSummarayFromArchiveFacturation(List<Long> lstNoRfp) {
		// Each DAO row is a positional Object[]. Index 0 is the professional number, 1 and 6 are
		// text columns, 2 is a Date, 3 an optional numeric suffix, 4 a BigInteger count and 5 a
		// BigDecimal amount. A count or amount of another type becomes null.
		List<Object[]> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturation(lstNoRfp);
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

		CSummaryBill[] sbs = new CSummaryBill[lstFacturation.size()];
		int i = 0;
		for (Object[] o : lstFacturation) {
			// The number is trimmed and gets "-" plus the suffix only when the suffix parses to a
			// value above zero. For example "123456 " with "2" gives "123456-2", and with "0"
			// stays "123456". A non-numeric suffix throws NumberFormatException.
			String nomd = ((String) o[0]).trim();
			if (o[3] != null && o[3] instanceof String && ((String) o[3]).trim().length() > 0
					&& Integer.valueOf(((String) o[3]).trim()) > 0)
				nomd += "-" + ((String) o[3]).toString();
			Integer nb_serv = null;
			if (o[4] != null && o[4] instanceof BigInteger)
				nb_serv = ((BigInteger) o[4]).intValue();
			Double mt_prl = null;
			if (o[5] != null && o[5] instanceof BigDecimal)
				mt_prl = ((BigDecimal) o[5]).doubleValue();
			CSummaryBill sb = new CSummaryBill(nomd, (String) o[6], (String) o[1],  sdf1.format(((Date) o[2])), nb_serv, mt_prl);
			sbs[i++] = sb;
		}

		return sbs;
	}

	/**
	 * Gets the archive facturation group by nam.
	 *
	 * @param deb the debut
	 * @param fin the fin
	 * @return the archive facturation
	 */
	public CArchivedBill[] getArchiveFacturationGroupByNam(String deb, String fin) {
		// Same flow as getArchiveFacturation, but the DAO returns the acts grouped by nam.
		List<Archive_dpacte> lstFacturation = BaseArchive_dpacteDAO.getInstance().findArchiveFacturationGroupByNam(deb, fin);
		List<String> nams = new ArrayList<String>();
		for (Iterator<Archive_dpacte> iterator = lstFacturation.iterator(); iterator.hasNext();) {
			Archive_dpacte arc = iterator.next();
			if (StringUtils.isNotEmpty(arc.getAr_nam()))
				nams.add(arc.getAr_nam());
		}
		CArchivedBill[] historic = setInscrVulnToArchive(lstFacturation, nams);
		return historic;
	}

	/**
	 * Builds the archived bills with the inscription and vulnerability status of each patient.
	 *
	 * @param lstFacturation the archived acts
	 * @param nams the health insurance numbers of the acts
	 * @return the archived bills
	 */
	private CArchivedBill[] setInscrVulnToArchive(List<Archive_dpacte> lstFacturation, List<String> nams) {
		// Builds full bills, including each patient's inscription flag, vulnerability and label.
		// The statuses are looked up by nam; acts with no status, or with insc other than 1, keep
		// inscr 0, vuln 0 and the NI label.
		CArchivedBill[] historic;
		Map<String, StatusInscr> inscrByNam = BasePatientDAO.getInstance().findStatusInscrByHealthInsuranceNumber(nams);
		historic = new CArchivedBill[lstFacturation.size()];

		for (int i = 0; i < lstFacturation.size(); i++) {
			Archive_dpacte fact = lstFacturation.get(i);
			String dx = null;
			if (fact.getAr_codedx() != null)
				dx = new JoinList(", ", fact.getAr_codedx()).toString();
			StatusInscr si = inscrByNam.get(fact.getAr_nam());
			Integer inscr = new Integer(0);
			Integer vuln = new Integer(0);
			String inscrVuln = CArchivedBill.IV.NI.text;
			if (si != null && si.insc == 1) {
				vuln = si.vuln;
				// The six-character comparison runs only when both the status professional number
				// and the act's professional number are longer than five characters. Otherwise
				// inscr stays 0 while the label still says inscribed.
				if (si.noPr != null && si.noPr.length() > 5 && fact.getAr_md() != null && fact.getAr_md().length() > 5) {
					// A match means the act's professional is the one the patient is inscribed
					// with. For example noPr "1234567" and act professional "123456" share
					// "123456", giving inscr 1 and an MD_INSCR label; no match gives inscr 2.
					if (fact.getAr_md().startsWith(si.noPr.substring(0, 6))) {
						inscr = new Integer(1);
						inscrVuln = vuln == 0 ? CArchivedBill.IV.MD_INSCR_NON_VULN.text : CArchivedBill.IV.MD_INSCR_VULN.text; 
					} else {
						inscr = new Integer(2);
						inscrVuln = vuln == 0 ? CArchivedBill.IV.INSCR_NON_VULN.text : CArchivedBill.IV.INSCR_VULN.text;						
					}
				} else {
					inscrVuln = vuln == 0 ? CArchivedBill.IV.INSCR_NON_VULN.text : CArchivedBill.IV.INSCR_VULN.text;
				}
			}
			CArchivedBill bill = new CArchivedBill(DateUtil.dtoc(fact.getAr_date()), fact.getAr_md(),
					fact.getCodes() == null ? (fact.getAr_code() == null ? "" : fact.getAr_code().toString()) : fact.getCodes(), dx,
					fact.getAr_cdetabl(), fact.getNoRfp(), fact.getDateEve() == null ? null : DateUtil.dtoc(fact.getDateEve()),
					fact.getDateEntree() == null ? null : DateUtil.dtoc(fact.getDateEntree()), fact.getTypEve(),
					inscr, vuln, inscrVuln, fact.getAr_nam(), fact.getAr_hon());
			historic[i] = bill;
		}
		return historic;
	}

	/**
	 * Gets the repondant.
	 *
	 * @param pt the patient
	 * @return the repondant
	 */
	public Object[][] getRepondant(CPatient pt) {
		// load persRepdn
		Integer hashCode = new Integer(CPatient.getStringToHashCode(pt.getStringForHash(1)));
		Object[][] result = BaseArchive_dpacteDAO.getInstance().getRepondant(hashCode);
		return result;
	}

	/**
	 * Static initializer: this DAO query runs once, when the class is first initialized.
	 */
	private static List<String> strCode = BaseCod_plafDAO.getInstance().findCodPlafByNoEntenAndPlafdiff('1', 'A');

	/**
	 * Preference data cached per professional id. getPrefData fills it on demand,
	 * removeMapPrefData removes one id, and savePref(null) walks all its keys.
	 */
	public Map<Integer, CProfessionnalPrefData> mapPrefData = new HashMap<Integer, CProfessionnalPrefData>();
	/**
	 * Read by getCProfessionnals, and its keys seed mapPrefData the first time getPrefData finds
	 * the cache empty.
	 */
	public Map<Integer, CProfessionnal> mapProf = new HashMap<>();

	/**
	 * The first call on an empty cache loads the preferences of every id in mapProf, then loads
	 * the requested id if it is still missing. For example mapProf holding 1 and 2 with a request
	 * for 3 loads 1, 2 and 3. Later calls load only ids not yet cached.
	 */
	public CProfessionnalPrefData getPrefData(Integer idAnchorProf) {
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

	/**
	 * Builds the client preference data for one professional, one preference type at a time. A
	 * type with nothing stored gets a new empty PrefProf, so its id setter is still called, with
	 * that object's id. The result replaces any cached entry for the id.
	 */
	private void addPrefDataForThisId(Integer id) {
		Map<PrefProfType, PrefProf> prefProf = BaseProfessionnalDAO.getInstance().getPrefProf(id);
		if (prefProf == null)
			prefProf = new HashMap<>();
		CProfessionnalPrefData pd = new CProfessionnalPrefData(id);
		for (PrefProfType ppt : PrefProfType.values()) {
			PrefProf prof = prefProf.get(ppt);
			if (prefProf.containsKey(ppt))
				prof = prefProf.get(ppt);
			else {
				prof = new PrefProf();
				prof.setIdProf(id);
				prof.setTypePref(ppt);
				prefProf.put(ppt, prof);
			}

			// Each type is routed to a pair of method names on CProfessionnalPrefData that
			// addProfPrefToData calls through reflection; a type outside these seven is skipped.
			if (PrefProfType.DX.equals(ppt)) {//Add Dx fav to data
				addProfPrefToData(pd, prof, "addPrefDiag", "setIdDx");
			} else if (PrefProfType.CODES.equals(ppt)) {//Add Codes fav to data
				addProfPrefToData(pd, prof, "addPrefFact", "setIdCode");
			} else if (PrefProfType.CX.equals(ppt)) {//Add Contx fav to data
				addProfPrefToData(pd, prof, "addPrefElmContx", "setIdCx");
			} else if (PrefProfType.LOCAL.equals(ppt)) {//Add Local fav to data
				addProfPrefToData(pd, prof, "addPrefLocal", "setIdLocal");
			} else if (PrefProfType.ETAB.equals(ppt)) { //Add Etab fav to data
				addProfPrefToData(pd, prof, "addPrefEtabl", "setIdEtab");
			} else if (PrefProfType.SECT.equals(ppt)) { //Add Sect fav to data
				addProfPrefToData(pd, prof, "addPrefSectActiv", "setIdSect");
			} else if (PrefProfType.AUTRES.equals(ppt)) {//Add Autres fav to data
				addProfPrefToData(pd, prof, "setPrefAutreValue", "setIdAutre");
			}
		}
		mapPrefData.put(id, pd);
	}

	/**
	 * Adds the prof pref to data.
	 *
	 * @param pd the CProfessionnalPrefData
	 * @param prof the PrefProf
	 * @param methodName the name of the method adding a favorite
	 * @param setIdMethodName the name of the method setting the PrefProf id
	 */
	public void addProfPrefToData(CProfessionnalPrefData pd, PrefProf prof, String methodName, String setIdMethodName) {
		// Each stored string has the form "L~v1~v2": the first segment is the key and each later
		// segment is one favourite. For example "D~250~401" calls the adder twice, once with ('D',
		// "250") and once with ('D', "401"). setPrefAutreValue receives the whole first segment as
		// a String; every other adder gets its first character as a Character. The id setter runs
		// last, with prof.getId(). A reflection failure is printed and swallowed, and the id
		// setter is skipped if a failure happens before it.
		Class[] parameterTypes = new Class[2];
		if ("setPrefAutreValue".equals(methodName))
			parameterTypes[0] = String.class;
		else
			parameterTypes[0] = Character.class;
		parameterTypes[1] = String.class;

		Class[] idParTypes = new Class[1];
		idParTypes[0] = Integer.class;
		try {
			Method addMethod = CProfessionnalPrefData.class.getMethod(methodName, parameterTypes);
			Object[] parameters = new Object[2];
			String[] prefs = prof.getPrefs();
			if (prefs != null) {
				for (String favs : prefs) {
					String[] fav = favs.split("~");
					String letter = fav[0];
					for (int favIndex = 1; favIndex < fav.length; favIndex++) {
						String f = fav[favIndex];
						if ("setPrefAutreValue".equals(methodName))
							parameters[0] = letter;
						else
							parameters[0] = letter.charAt(0);
						parameters[1] = f;
						addMethod.invoke(pd, parameters);
					}
				}
			}
			//Set IdPrefProf
			Method addMethodId = CProfessionnalPrefData.class.getMethod(setIdMethodName, idParTypes);
			Object[] paramId = new Object[1];
			paramId[0] = prof.getId();
			addMethodId.invoke(pd, paramId);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	public void findXDate_async(JobCallback callback, LocalDate start, LocalDate end, ArrayList<Integer> arrayList) {

	}

	public void getCompleteData_sync(Callback callback, LocalDate startDate, LocalDate endDate, List<Integer> asList) {

	}

	public IPatient savePatient(CPatient pat) {
		// When only the text birth date is present it is cut to its first 10 characters, dropping
		// any time part, before parsing. A shorter string throws StringIndexOutOfBoundsException.
		if (pat.bds != null && pat.getBirthDate() == null) {
			pat.bds = pat.bds.substring(0, 10);
			pat.setBirthDate(DateUtil.ctod(pat.bds));
		}
		Patient pt = BasePatientDAO.getInstance().fromOtherPatientData(pat);
		boolean modified = false;
		// The person is saved only when its birth date is missing or its DateUtil.dtoc text
		// differs from bds; an equal date causes no write.
		if (pat.bds != null) {
			if (pt.getPerson().getBirthDate() == null) {
				pat.setBirthDate(DateUtil.ctod(pat.bds));
				pt.getPerson().setBirthDate(pat.getBirthDate());
				modified = true;
			} else {
				String bds = DateUtil.dtoc(pt.getPerson().getBirthDate());
				if (!bds.equals(pat.bds)) {
					pat.setBirthDate(DateUtil.ctod(pat.bds));
					pt.getPerson().setBirthDate(pat.getBirthDate());
					modified = true;
				}
			}
			if (modified)
				pt.getPerson().save();
		}
		return pt;
	}

	/**
	 * Loads the patient by cPt's id and applies the representative, resident and optional B2B
	 * inscription data before saving. Any exception becomes an ERROR entry in the status. The
	 * caller receives a new MultiStatus holding only the outcome's severity and message.
	 */
	public MultiStatus savePatientData(PatientData patData, CPatient cPt) {
		MultiStatus status = new MultiStatus();
		try {
			Patient patient = BasePatientDAO.getInstance().get(cPt.getId());
			// A null birth order is set to 1 before saving.
			if (patient.getNaissanceOrder() == null) {
				patient.setNaissanceOrder(new Integer(1));
			}
			// A representative without an id counts as absent: the link is cleared and its type
			// reset to 0.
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

				// The follow-up place is stored as one '~'-separated string: "N~" + geographic id
				// type + "~" + local code, or "C~" + establishment number. For example an
				// establishment "12345" gives "C~12345". Anything incomplete stores "".
				String lieuSuiv = "";
				if (data.getLieuSuiv() != null) {
					if ("N".equals(data.getLieuSuiv().typLocEtab)) {
						if (data.getLieuSuiv().local != null && data.getLieuSuiv().local.valCodLocal != null
								&& StringUtils.isNotEmpty(data.getLieuSuiv().local.valCodLocal.getCodLocal()))
							lieuSuiv = data.getLieuSuiv().typLocEtab + "~" + data.getLieuSuiv().local.typIdLieuGeo + "~"
									+ data.getLieuSuiv().local.valCodLocal.getCodLocal();
					} else if ("C".equals(data.getLieuSuiv().typLocEtab) && data.getLieuSuiv().etab != null
							&& StringUtils.isNotEmpty(data.getLieuSuiv().etab.noSelectedEtab))
						lieuSuiv = data.getLieuSuiv().typLocEtab + "~" + data.getLieuSuiv().etab.noSelectedEtab;
				}
				patient.setLieuSuivi(lieuSuiv);
				patient.setFollowUpLocationDateCalendar(DateUtil.ctod(data.getFollUpLocatationDate()));
				List<B2bSituSant> situSant = data.getSituSant();
				// The three disability codes and dates are copied only when exactly three health
				// situations are supplied; any other count leaves the stored ones as they are.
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
			// The save result replaces the MultiStatus created above, so later checks look at what
			// patient.save() reported.
			status = patient.save();
		} catch (Exception e) {
			status.add(new Status(IStatus.Severity.ERROR, "Erreur lors de la sauvegarde du patient " + e.getMessage()));
		}

		MultiStatus status2;
		if (status.isOK())
			status2 = new MultiStatus(IStatus.Severity.OK);
		else
			status2 = new MultiStatus(status.getSeverity(), status.getMessage(), null);
		return status2;

	}

	/**
	 * Returns 0 when nothing was dirty, 1 when every dirty type was saved, and 2 when some stayed
	 * dirty. With a null id every cached professional is saved, and the first non-zero result is
	 * kept. For example per-professional results 0, 1 and 2 give 1.
	 */
	public Integer savePref(Integer idAnchorProf) {
		int rep = 0;
		if (idAnchorProf == null) {
			int i = 0;
			for (Integer id : mapPrefData.keySet()) {
				i = savePrefProfFromPrefData(getPrefData(id));
				if (rep != 2 && rep != 1) {
					rep = i;
				}
			}
		} else {
			rep = savePrefProfFromPrefData(getPrefData(idAnchorProf));
		}
		return new Integer(rep);
	}

	/**
	 * Saves each preference type whose dirty flag is set and stores the returned still-dirty flag
	 * back on it. For example 3 dirty types of which 2 were cleaned give 2; a null pd or no dirty
	 * type gives 0.
	 */
	private int savePrefProfFromPrefData(CProfessionnalPrefData pd) {
		int dirties = 0;
		int cleaned = 0;
		if (pd != null) {
			for (PrefProfType ppt : PrefProfType.values()) {
				if (PrefProfType.DX.equals(ppt)) {
					if (pd.isDirtyDx()) {
						dirties++;
						pd.setDirtyDx(savePrefProf(pd, ppt, pd.prefDiag, "getIdDx", "setIdDx"));
						if (!pd.isDirtyDx())
							cleaned++;
					}
				} else if (PrefProfType.CODES.equals(ppt)) {
					if (pd.isDirtyCode()) {
						dirties++;
						pd.setDirtyCode(savePrefProf(pd, ppt, pd.prefFact, "getIdCode", "setIdCode"));
						if (!pd.isDirtyCode())
							cleaned++;
					}
				} else if (PrefProfType.CX.equals(ppt)) {
					if (pd.isDirtyCx()) {
						dirties++;
						pd.setDirtyCx(savePrefProf(pd, ppt, pd.prefElmContx, "getIdCx", "setIdCx"));
						if (!pd.isDirtyCx())
							cleaned++;
					}
				} else if (PrefProfType.LOCAL.equals(ppt)) {
					if (pd.isDirtyLocal()) {
						dirties++;
						pd.setDirtyLocal(savePrefProf(pd, ppt, pd.prefLocal, "getIdLocal", "setIdLocal"));
						if (!pd.isDirtyLocal())
							cleaned++;
					}
				} else if (PrefProfType.ETAB.equals(ppt)) {
					if (pd.isDirtyEtab()) {
						dirties++;
						pd.setDirtyEtab(savePrefProf(pd, ppt, pd.prefEtabl, "getIdEtab", "setIdEtab"));
						if (!pd.isDirtyEtab())
							cleaned++;
					}
				} else if (PrefProfType.SECT.equals(ppt)) {
					if (pd.isDirtySect()) {
						dirties++;
						pd.setDirtySect(savePrefProf(pd, ppt, pd.prefSectActiv, "getIdSect", "setIdSect"));
						if (!pd.isDirtySect())
							cleaned++;
					}
				} else if (PrefProfType.AUTRES.equals(ppt)) {
					if (pd.isDirtyAutre()) {
						dirties++;
						pd.setDirtyAutre(savePrefProfAutre(pd, ppt, pd.prefAutre, "getIdAutre", "setIdAutre"));
						if (!pd.isDirtyAutre())
							cleaned++;
					}
				}
			}
		}
		return dirties > 0 ? dirties == cleaned ? 1:2 : 0;
	}

	/*
	 * Save a PrefProf
	 */
	private boolean savePrefProf(CProfessionnalPrefData pd, PrefProfType t, SetMultimap<Character, String> pref,
			String getIdMethod, String setIdMethod) {
		boolean stillDirty = true;
		// Distinct keys are serialized in the same "key~v1~v2" form that addProfPrefToData reads.
		// For example 'D' with {"250", "401"} gives "D~250~401", with values in the set's
		// iteration order.
		Set<Character> keys = pref.keys().elementSet();
		String[] prefs = new String[keys.size()];
		Integer id = null;
		int i = 0;
		for (Character ch : keys) {
			Set<String> values = pref.get(ch);
			try {
				Class[] idParTypes = new Class[0];
				// The id is read through the named getter once per key; with no keys it stays
				// null.
				Method getMethodId = CProfessionnalPrefData.class.getMethod(getIdMethod, idParTypes);
				Object[] paramId = new Object[0];
				id = (Integer) getMethodId.invoke(pd, paramId);
			} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				e.printStackTrace();
			}
			prefs[i++] = ch.toString() + "~" + new JoinList("~", values).toString();
		}
		PrefProf prefProf = new PrefProf(id);
		prefProf.setIdProf(pd.getIdProf());
		prefProf.setPrefs(prefs);
		prefProf.setTypePref(t);
		prefProf.setPrefName(t.name());
		// The stored row is looked up by type and professional. When one exists only its prefs are
		// replaced and updated; otherwise the new object is marked new and saved.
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
			idParTypes[0] = Integer.class;
			Method setId = CProfessionnalPrefData.class.getMethod(setIdMethod, idParTypes);
			Object[] paramId = new Object[1];
			// The id written back is the one on prefProf, the object built from the getter's id.
			// Returns false only when this reflective setter call succeeds; DAO exceptions are not
			// caught here.
			paramId[0] = prefProf.getId();
			setId.invoke(pd, paramId);
			stillDirty = false;
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {
			e.printStackTrace();
		}
		return stillDirty;
	}

	/*
	 * Save a PrefProf
	 */
	private boolean savePrefProfAutre(CProfessionnalPrefData pd, PrefProfType t,
			Map<String, String> pref, String getIdMethod, String setIdMethod) {
		// Same flow for the free-form preferences, one "key~value" string per map entry. Whether
		// the row is inserted or updated is left to saveOrUpdate rather than a prior lookup.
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
			} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				e.printStackTrace();
			}
			prefs[i++] = ch.toString() + "~" + values;
		}
		PrefProf prefProf = new PrefProf(id);
		prefProf.setIdProf(pd.getIdProf());
		prefProf.setPrefs(prefs);
		prefProf.setTypePref(t);
		prefProf.setPrefName(t.name());
		BasePrefProfDAO.getInstance().saveOrUpdate(prefProf);

		try {
			Class[] idParTypes = new Class[1];
			idParTypes[0] = Integer.class;
			Method setId = CProfessionnalPrefData.class.getMethod(setIdMethod, idParTypes);
			Object[] paramId = new Object[1];
			paramId[0] = prefProf.getId();
			setId.invoke(pd, paramId);
			stillDirty = false;
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {
			e.printStackTrace();
		}

		return stillDirty;
	}

	/**
	 * Returns only what mapProf already holds; an uncached id gives null with no DAO lookup.
	 */
	public CProfessionnal getCProfessionnals(Integer idAnchorProf) {
		if (mapProf.containsKey(idAnchorProf)) {
			return mapProf.get(idAnchorProf);
		}
		return null;
	}

	/**
	 * Restore and delete only flip the request's deleted flag (0 or 1), so a deleted bill can be
	 * restored later.
	 */
	public void restoreBill(Integer b) {
		BaseDemForListeDAO.getInstance().setDeleted(b, new Integer(0));
	}

	public void deleteBill(Integer b) {
		BaseDemForListeDAO.getInstance().setDeleted(b, new Integer(1));
	}

	/**
	 * An existing professional with the same code is returned unchanged, and none of the passed
	 * fields are applied to it. A new one gets default flags, specialty "00" when none is given,
	 * and citizenship id 2. Its person is saved before the professional itself.
	 */
	public IProfessionnal saveProfessionnal(CProfessionnal prof) {
		Professionnal findByCode = BaseProfessionnalDAO.getInstance().findByCode(prof.getNoProf());
		if (findByCode == null) {
			IProfessionnal p = new Professionnal();
			p.setCode(prof.getNoProf());
			p.setIsTreatingProfessionnal(prof.getIsProfTx());
			p.setGestionAppointment(new Integer(0));
			p.setType(prof.getType());
			p.setOnCallLocation(new Integer(0));
			p.setEncounterHeader("");
			String spec = prof.getCodSpec();
			if (StringUtils.isEmpty(spec))
				spec = "00";
			ISpeciality speciality = BaseSpecialityDAO.getInstance().findByCode(spec);
			p.setSpeciality(speciality);
			IPerson person = new Person();
			person.setCitizenship(BaseCitizenshipDAO.getInstance().get(new Integer(2)));
			person.setLastName(prof.getLastName());
			person.setFirstName(prof.getFirstName());
			p.setPerson(person);
			((Person) p.getPerson()).save();
			p.save();
			return p;
		}
		return findByCode;
	}

	/**
	 * @param dp,
	 *            dfl
	 */
	public void deleteArchiveDp(DemPaimt dp, CDemForListe dfl) {
		// Takes the reception of the last cancellation (at index iLastDemAnnu). Every non-null
		// invoice number it lists has its archive rows deleted; with none, no delete runs.
		DemAnnuRecev recev = dfl.getDemAnnuRecev(dfl.iLastDemAnnu);
		List<Long> lstNoFactRamq = new ArrayList<Long>();
		if (recev != null) {
			if (recev.getListeFactRecev() != null) {
				List<DemAnnuRecev.ListeFactRecev.FactRecev> factRecev = recev.getListeFactRecev().getFactRecev();
				for (DemAnnuRecev.ListeFactRecev.FactRecev fr : factRecev) {
					IdFactRamqRecev idfr = fr.getIdFactRamqRecev();
					if (idfr != null && idfr.getNoFactRamq() != null) {
						lstNoFactRamq.add(new Long(idfr.getNoFactRamq().longValue()));
					}
				}
			}
		}
		if (!lstNoFactRamq.isEmpty())
			BaseArchive_dpacteDAO.getInstance().deletePrev(lstNoFactRamq);
	}

	/**
	 * @param td the demande
	 * @param dfl the demande in the list
	 * @param lastDemPaimt the last payment demande
	 * @return the total archived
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
			//use the same noCpteAdmin as original demPaimt
			CModaPaimt cModaPaimt = new CModaPaimt(lastDemPaimt.getModaPaimt(), false);
			// A modification keeps the modality number of lastDemPaimt, left-padded to 5 digits.
			// For example 42 becomes "00042"; a null number gives null.
			noCpteAdmin = cModaPaimt.no == null ? null : StringUtils.padLeft(cModaPaimt.no.toString(), 5, '0');
			idem = new CDemModif(dp, null, false, true);
		} else if (td instanceof DemAnnu) {
			DemAnnu da = (DemAnnu) td;
			List<Long> lstNoFactRamq = new ArrayList<Long>();
			if (da.getListeFactAAnnu() != null) {
				if (da.getListeFactAAnnu().getIdFactRamq() != null) {
					for (IdFactRamq idf : da.getListeFactAAnnu().getIdFactRamq()) {
						Long noFactRamq = (idf.getNoFactRamq() == null) ? null : new Long(idf.getNoFactRamq().longValue());
						if (noFactRamq != null)
							lstNoFactRamq.add(noFactRamq);
					}
				}
			}
			if (!lstNoFactRamq.isEmpty())
				BaseArchive_dpacteDAO.getInstance().deletePrev(lstNoFactRamq);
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
			if (idem.serv != null && idem.serv.prof != null) {
				serv = idem.serv;
				noProf = serv.prof.getNoProf();
				// For a payment, group is the padded modality number, or "" when there is no
				// modality or its number is null or 0.
				if (group == null && idem instanceof CDemPaimt) {
					CDemPaimt cDemPaimt = (CDemPaimt) idem;
					group = (cDemPaimt.cModaPaimt == null || cDemPaimt.cModaPaimt.no == null
							|| cDemPaimt.cModaPaimt.no == 0) ?
							"" :
							StringUtils.padLeft(String.valueOf(cDemPaimt.cModaPaimt.no), 5, '0');
				}
				// The establishment column holds the establishment number for type "C" or the
				// local code for type "N"; other types leave it null.
				if (serv.lieu.typLocEtab.equals("C"))
					etabl = serv.lieu.etab.noSelectedEtab;
				else if (serv.lieu.typLocEtab.equals("N"))
					etabl = serv.lieu.local.valCodLocal.getCodLocal();
			} else if (idem.depl != null && idem.depl.prof != null) {
				depl = idem.depl;
				noProf = depl.prof.getNoProf();
				if (group == null && idem instanceof CDemPaimt) {
					CDemPaimt cDemPaimt = (CDemPaimt) idem;
					group = (cDemPaimt.cModaPaimt == null || cDemPaimt.cModaPaimt.no == null
							|| cDemPaimt.cModaPaimt.no == 0) ?
							"" :
							StringUtils.padLeft(String.valueOf(cDemPaimt.cModaPaimt.no), 5, '0');
				}
				// Travel requests take the establishment from the arrival location rather than a
				// service location.
				if (depl.lieuArr.typLocEtab.equals("C"))
					etabl = depl.lieuArr.etab.noSelectedEtab;
				else if (depl.lieuArr.typLocEtab.equals("N"))
					etabl = depl.lieuArr.local.valCodLocal.getCodLocal();
			}
			idDp = dfl.getId();
			Map<String, CTypLigneFactRecev> mapLineRec = new HashMap<String, CTypLigneFactRecev>();
			List<Long> lstNoFactRamq = new ArrayList<Long>();
			if (idem instanceof CDemPaimt) {
				CDemPaimt cDemPaimt = (CDemPaimt) idem;
				DemPaimtRecev paimtRecev = dfl.getDemPaimtRecev(dfl.iLastDemPaimt);
				if (paimtRecev != null) {
					cDemPaimt.recev = new CDemPaimtRecev(paimtRecev);
					for (CDemPaimtRecev.CFactRecev fr : cDemPaimt.recev.listeFactRecev) {
						// Only the lowest status bit marks an accepted invoice. For example
						// staRecev 3 is kept and 2 is skipped.
						if ((fr.staRecev & 1) == 1) {
							// noFactRamq is overwritten for each accepted invoice, so every line
							// written below receives the number of the last one.
							noFactRamq = (fr.idFactRamqRecev == null) ? null : new Long(fr.idFactRamqRecev.noFactRamq.longValue());
							if (noFactRamq != null)
								lstNoFactRamq.add(noFactRamq);
							for (CTypLigneFactRecev l : fr.listeLigneFactRecev) {
								// Accepted lines are keyed by their line number text; the lookups
								// below use String.valueOf(line.noLigne), so both must produce the
								// same text.
								if (l.staRecev != null && l.staRecev == 1)
									mapLineRec.put(l.noLigneFact, l);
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
						if ((fr.staRecev & 1) == 1) {
							noFactRamq = (fr.idFactRamqRecev == null) ? null : new Long(fr.idFactRamqRecev.noFactRamq.longValue());
							if (noFactRamq != null)
								lstNoFactRamq.add(noFactRamq);
							for (CTypLigneFactRecev l : fr.listeLigneFactRecev) {
								if (l.staRecev != null && l.staRecev == 1)
									mapLineRec.put(l.noLigneFact, l);
							}
						}
					}
				}
			}
			// Earlier archive rows of these invoices are removed before addLine runs, so lines are
			// replaced rather than duplicated.
			if (!lstNoFactRamq.isEmpty())
				BaseArchive_dpacteDAO.getInstance().deletePrev(lstNoFactRamq);

			if (serv != null && serv.mapTempPatients != null) {
				int size = serv.mapTempPatients.values().size();
				// With no patients a single placeholder patient is put into serv's own map, so
				// every line is still archived once. The placeholder stays in that map after the
				// call.
				if (size == 0) {
					// no patient: archive under a placeholder patient
					size = 1;
					CPatient ptXXX = new CPatient();
					ptXXX.setHealthInsuranceNumber("XXXX01010112");
					serv.mapTempPatients.put(new Integer(0), ptXXX);
				}
				// Each line's amount is shared equally among the patients. For example 100 over 3
				// patients gives shares of 33.333… at 34 significant digits (DECIMAL128), and the
				// three shares add to 99.999… in total.
				BigDecimal nbPt = new BigDecimal(size);
				for (CPatient pt : serv.mapTempPatients.values()) {
					Integer typEve = null;
					Calendar datEve = null;
					Calendar datEntree = null;
					String stringToHash = pt.getStringForHash(1);
					int hashCode = CPatient.getStringToHashCode(stringToHash);
					String[] persRepdn = null;
					// A responsible person is stored as {"1", id type, id} for type 1 or {"2",
					// last name, first name, birth date, gender} for type 2; any other type stores
					// nothing.
					if (pt.getPersRepdn() != null) {
						CPatient rep = pt.getPersRepdn();
						if (rep.getTypPersAutre() != null) {
							if (rep.getTypPersAutre() == 1) {
								persRepdn = new String[] { "1", "" + rep.getTypIdPersAutre(), rep.getIdPersAutre() };
							} else if (rep.getTypPersAutre() == 2) {
								persRepdn = new String[] { "2", rep.getLastName(), rep.getFirstName(), rep.bds,
										rep.getGender() };
							}
						}
					}
					// dx is rebuilt for each patient and reset to null when a patient has no
					// diagnosis, so codes never carry over from the previous patient.
					if (pt.getLstCTypDiagnMdcal() != null && pt.getLstCTypDiagnMdcal().size() != 0) {
						dx = new String[pt.getLstCTypDiagnMdcal().size()];
						int iDx = 0;
						for (CTypDiagnMdcal d : pt.getLstCTypDiagnMdcal()) {
							dx[iDx++] = d.code;
						}
					} else
						dx = null;
					// The event date is kept only when the event type converts to a non-zero
					// value.
					if (pt.typEvenePers != null) {
						typEve = ConvertJavaToFromArray.getInt(pt.typEvenePers);
						if (typEve != null && typEve != 0) {
							if (pt.datEvenePers != null)
								datEve = DateUtil.ctod(pt.datEvenePers);
						}
					}
					if (pt.datEntree != null) {
						datEntree = DateUtil.ctod(pt.datEntree);
					}

					if (serv.mapTempLigneFact != null) {
						for (CLigneTypServMdcal line : serv.mapTempLigneFact.values()) {
							// Only lines listed as accepted in the reception and carrying a
							// billing code are written. A line with no received amount is still
							// written, with a null amount, and adds nothing to the total.
							CTypLigneFactRecev ligneFactRecev = mapLineRec.get(String.valueOf(line.noLigne));
							if (ligneFactRecev != null) {
								if (line.codFact != null) {
									BigDecimal mntPrel = null;
									if (ligneFactRecev.mntPrel != null) {
										// amount shared between the patients of the line
										mntPrel = ligneFactRecev.mntPrel.divide(nbPt, MathContext.DECIMAL128);
										total = total.add(mntPrel);
									}
									date = DateUtil.ctod(line.dateServ);
									code = line.codFact.c != null ? new Integer(line.codFact.c.intValue()) : new Integer(0);
									contx = null;
									if (line.lstElmCx != null) {
										for (CodeDesc ctx : line.lstElmCx) {
											// Context element codes are joined with commas. For
											// example codes "A" and "B" give "A,B".
											contx = contx == null ? ctx.c : contx + "," + ctx.c;
										}
									}
									hreDebut = line.dhdElmFact;
									
									BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut,
											idDp, noFactRamq, group, etabl, noProf, stringToHash, typEve, datEve,
											datEntree, dx, mntPrel, hashCode, persRepdn);
								}
							}
						}
					}
				}
				return total;
			} else if (depl != null) {
				// travel fees are archived under a placeholder patient
				CPatient pt = new CPatient();
				pt.setHealthInsuranceNumber("TTTT01010110");
				Integer typEve = null;
				Calendar datEve = null;
				Calendar datEntree = null;
				String stringToHash = pt.getStringForHash(1);
				int hashCode = CPatient.getStringToHashCode(stringToHash);

				if (depl.mapTempForfaDepla != null) {
					for (CLigneForfaDepla line : depl.mapTempForfaDepla.values()) {
						CTypLigneFactRecev ligneFactRecev = mapLineRec.get(String.valueOf(line.noLigne));
						if (ligneFactRecev != null) {
							BigDecimal mntPrel = ligneFactRecev.mntPrel;
							if (mntPrel != null) {
								code = line.idElmFact == null ? null : new Integer(line.idElmFact.intValue());
								// Flat-rate lines take date, context, start time and dx as they
								// stand here, since this loop assigns only the code.
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut,
										idDp, noFactRamq, group, etabl, noProf, stringToHash, typEve, datEve,
										datEntree, dx, mntPrel, hashCode, null);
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
								date = DateUtil.ctod(line.dateServ);
								code = line.idElmFact == null ? null : new Integer(line.idElmFact.intValue());
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut,
										idDp, noFactRamq, group, etabl, noProf, stringToHash, typEve, datEve,
										datEntree, dx, mntPrel, hashCode, null);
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
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut,
										idDp, noFactRamq, group, etabl, noProf, stringToHash, typEve, datEve,
										datEntree, dx, mntPrel, hashCode, null);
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
								BaseArchive_dpacteDAO.getInstance().addLine(line.noLigne, date, code, contx, hreDebut,
										idDp, noFactRamq, group, etabl, noProf, stringToHash, typEve, datEve,
										datEntree, dx, mntPrel, hashCode, null);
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
	 * Checks whether the code is still allowed under its billing ceiling.
	 */
	public Status validForPlafond(int hash, CProfessionnal medecin, String noEtab, Calendar ddn,
			DiagnosticCIM9 diagnostic, Long noRfp, Calendar dateDp, Integer leCode, String lesCtx) {
		Status status = null;
		if (dateDp != null && medecin != null && leCode != null) {
			// The act date is cloned so nothing done below can change the Calendar the caller
			// passed in.
			dateDp = (Calendar) dateDp.clone();
			Session session = null;
			String plafDiff = null;
			Integer mois = null;
			Integer mois003 = null;
			Integer codeRech = null;
			Integer plafAct = null;
			Integer plafNb = null;
			Integer plafInt = null;
			String codes = null;
			try {
				session = FmedxBaseDAO.getInstance().getSession();
				String strAgg = "string_agg(cast(c.cod_acte as varchar),',')";
				// The code aggregate uses string_agg by default, or GROUP_CONCAT when the record
				// database uses the H2 dialect.
				if (ConnectionFactory.isPatientRecordDialectH2())
					strAgg = "GROUP_CONCAT(cast(c.cod_acte as varchar))";
				// A non-numeric specialty code throws here, inside the try; the error is logged
				// and the method goes on to return OK.
				int noSpec = Integer.parseInt(medecin.getCodSpec());
				String sqlSpec = "cod_spec=" + noSpec;
				// Specialty 39 also matches ceiling rows of specialty 0.
				if (noSpec == 39) {
					sqlSpec = "cod_spec in (0," + noSpec + ")";
				}
				Integer entente = medecin.getType();
				// The subquery gathers every code that shares a ceiling group (plafdiff) with
				// leCode for the same agreement and specialty; the count below runs over all of
				// them.
				SQLQuery query = session
						.createSQLQuery("select s.plafdiff, s.mois, s.mois003, s.coderech, s.plaf_act, s.plaf_nb, s.plaf_int, "
								+ "(select " + strAgg + " from syra_cod_plaf c "
								+ "where c.plafdiff in (select d.plafdiff from syra_cod_plaf d where d.no_enten="
								+ entente + " and d." + sqlSpec + " and d.cod_acte=" + leCode + ") " + "and c.no_enten="
								+ entente + " and c." + sqlSpec + ") "
								+  " as codes from syra_cod_plaf s where s.no_enten=" + entente + " and s."
								+ sqlSpec + " and s.cod_acte=" + leCode);
				
				query.addScalar("plafdiff", StringType.INSTANCE).addScalar("mois", IntegerType.INSTANCE)
						.addScalar("mois003", IntegerType.INSTANCE).addScalar("coderech", IntegerType.INSTANCE)
						.addScalar("plaf_act", IntegerType.INSTANCE).addScalar("plaf_nb", IntegerType.INSTANCE)
						.addScalar("plaf_int", IntegerType.INSTANCE).addScalar("codes", StringType.INSTANCE);
				System.out.println("Query=" + query.getQueryString());
				List<Object[]> list = query.list();
				// Only a single matching row is used; zero or several rows leave the values null,
				// and the result is OK.
				if (list.size() == 1) {
					Object[] oo = list.get(0);
					plafDiff = (String) oo[0];
					mois = (Integer) oo[1];
					mois003 = (Integer) oo[2];
					codeRech = (Integer) oo[3];
					plafAct = (Integer) oo[4];
					plafNb = (Integer) oo[5];
					plafInt = (Integer) oo[6];
					codes = (String) oo[7];
				}

			} catch (Exception e) {
				LibPlugin.log("SQL Erreur", e);
			} finally {
				// The session opened above is always closed here, whether the query worked or not.
				if (session != null && session.isOpen())
					session.close();
			}
			if (plafDiff != null && mois != null && plafNb != null && codes != null) {
				int nbMois = mois;
				int nbCodePermit = plafNb;
				boolean isOlderThan21mois = true;
				// For code 8877 with a known birth date, a patient born more than 21 months before
				// the act date gets a 12-month window with a limit of one. For example a birth
				// date 30 months earlier switches to that rule.
				if (leCode.equals(new Integer(8877)) && ddn != null) {
					Calendar newDate = (Calendar) dateDp.clone();
					newDate.add(Calendar.MONTH, -21);
					isOlderThan21mois = newDate.after(ddn);
					if (isOlderThan21mois) {
						nbMois = 12;
						nbCodePermit = 1;
					}
				}
				String[] arrCodes = codes.split(",");
				List<String> lstCodesPlaf = Arrays.asList(arrCodes);
				int nbCodePlaf = BaseArchive_dpacteDAO.getInstance().getNbCodesInLastXMonth(lstCodesPlaf, dateDp, nbMois,
						hash, medecin.getNoProf(), noRfp);
				// Reaching the limit counts as exceeding it. For example with plaf_nb 2, two
				// earlier billings already block the code.
				if (nbCodePlaf >= nbCodePermit) {
					if (codeRech != null && codeRech > 0) {
						status = new Status(IStatus.Severity.INFO, "");
						status.setData(codeRech);
					} else {
						status = new Status(IStatus.Severity.WARNING,
								"Code non permis - fact. " + nbCodePlaf + " dans les derniers " + nbMois + " mois");
					}
				} else {
					status = new Status(IStatus.Severity.OK, "");
				}
			} else {
				status = new Status(IStatus.Severity.OK, "");
			}
		} else {
			status = new Status(IStatus.Severity.WARNING, "Code non permis");
		}
		return status;
	}

	/**
	 * Drops the professional from both this cache and the DAO's, so the next getPrefData call
	 * reloads it from storage.
	 */
	public void removeMapPrefData(Integer idProf) {
		mapPrefData.remove(idProf);
		BaseProfessionnalDAO.getInstance().removeMapPrefProf(idProf);
	}

}
