package ca.ralvivio.syra.controller;
import ca.ralvivio.dossier.hibernate.PrefProf;
import ca.ralvivio.dossier.hibernate.PrefProfType;
import ca.ralvivio.dossier.hibernate.Professionnal;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CEtab;
import ca.ralvivio.syra.models.CLieu;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CProfessionnalPrefData;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.CodeBigIntCodFact;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.models.FichierAideData;
import ca.ralvivio.syra.models.IdentSyra;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.query.Versions;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantCriteria;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantResult;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantService;
import ca.ralvivio.syra.services.Transaction;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.DownloadValideur;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.syra.xsd.valid.InfoEtab;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.TypDem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.core.runtime.Platform;

public class SyraController extends SyraPrefAndXmlDataController {

	/**
	 * One worker thread runs the machine-id tasks, so a renewal and a generation never overlap and
	 * run in the order they were posted, off the calling thread.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();
	protected RunnableSendDemPaimt runnableSendDemPaimt;

	/**
	 * Does nothing unless "v" is present. The database and the annulment request are only updated
	 * when the current list entry already has an id.
	 */
	private void setCurrentDemForListeVal_ii(Map<String, String> params, CDemContainer cDemContainer ) {
		String v = params.get("v");
		if (v != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			demForListe.setIdIntvn(v);

			if (demForListe.getId() != null) {
				Professionnal prof = BaseProfessionnalDAO.getInstance().getProfTxFromNoProf(v);
				Integer idProf = null;
				if (prof != null) idProf = prof.getId();
				
				// Both columns are written together; id_prof is null when no professional matches
				// the number in "v".
				BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), new String[]{"id_intvn", "id_prof"}, new Object[]{v, idProf});

				DemAnnu demAnnu = demForListe.getLastDemAnnu();
				if (demAnnu != null) {
					TypDem.Demdr demdr = new TypDem.Demdr();
					demdr.setIdIntvn(v);
					// The new requester carries the value from "v" with identifier type "1", and
					// it replaces any requester already on the last annulment request.
					demdr.setTypIdIntvn("1");
					demAnnu.setDemdr(demdr);
					
					demForListe.demAnnu = demAnnu;
					String arrayStringDp = "";
					// The request is serialized again and stored back through addOrSetDemAnnu, so
					// the saved list matches the changed object.
					arrayStringDp = ConvertJavaToFromArray.ConvertDemAnnu.toArrayString(demAnnu);
						
					List<String> list = demForListe.addOrSetDemAnnu(arrayStringDp);

					demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_ANNU,
						list, null, null);
				}
			}
		}
	}

	private Object getContx(Map<String, String> params , CDemContainer cDemContainer) {
		// "c" must be present. Level "L" takes its date from the current service line; every other
		// level uses "d".
		String code = params.get("c").trim();
		String repn = null;
		String n = params.get("n");
		QueryCriteria.CodNiveau codNiveau = QueryCriteria.CodNiveau.from(n);
		String date;
		if ("L".equals(n)) {
			date = cDemContainer.getCurrentCLigneServMdcal().dateServ;
		} else {
			date = params.get("d");
		}
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		
		repn = getElmContxDesc(idAnchorProf, code, date, codNiveau);
		Object res = new CodeDesc(code, repn);
		return res;
	}

public static String fmedxHomeInscrClient = "inscr_client/";
static {
	try {
		fmedxHomeInscrClient = LibPlugin.getFMEDX_HOME()+"inscr_client/";
	} catch (Exception e) {
		fmedxHomeInscrClient = "inscr_client/";
		e.printStackTrace();
	}
}
	/**
	 * Maps a favourite-model file key to the temporary professional id built for it, so later
	 * requests for the same key reuse that id.
	 */
	Map<String, Integer> mapFavModel = new HashMap<String, Integer>();

	private Object getFavModel(Map<String, String> params ,CDemContainer cDemContainer, Object res) {
		String file = params.get("c").trim();

		CProfessionnal cProfessionnal = null;
		CProfessionnalPrefData pd = null;
		CProfessionnalPrefData pdForId = null;
		// The first character of "c" must be a digit that PrefProfType.from accepts; an empty key
		// throws here, and an unknown type returns null.
		PrefProfType ppt = PrefProfType.from(new Integer(file.substring(0, 1)));

		if (ppt != null) {
			if (mapFavModel.containsKey(file)) {
				Integer idp = mapFavModel.get(file); 
				pdForId = new CProfessionnalPrefData(idp);
			} else {
				DownloadValideur downloadValideur = DownloadValideur.getInstance();
				String favModel = downloadValideur.getFavModel(file);
				// Values of three characters or fewer are ignored. The first and last characters
				// are dropped and the rest is split on commas; a 7-character value keeps
				// characters 1 to 5.
				if (favModel != null && favModel.length() > 3) {
					Integer idp = CProfessionnal.getTempId();
					favModel = favModel.substring(1, favModel.length() -1);
					String[] prefs = favModel.split(",");
					PrefProf prof = new PrefProf();
					prof.setTypePref(ppt);
					prof.setPrefName(ppt.name()); 
					prof.setPrefs(prefs);
					
					pd = new CProfessionnalPrefData(idp);
					pdForId = new CProfessionnalPrefData(idp);
					
					// The type chooses the adder and id setter names handed to the accessor; any
					// other type leaves pd without preferences.
					if (PrefProfType.DX.equals(ppt)) {
						accessor.addProfPrefToData(pd, prof, "addPrefDiag", "setIdDx");
					} else if (PrefProfType.CODES.equals(ppt)) {
						accessor.addProfPrefToData(pd, prof, "addPrefFact", "setIdCode");
					} else if (PrefProfType.CX.equals(ppt)) {
						accessor.addProfPrefToData(pd, prof, "addPrefElmContx", "setIdCx");
					} else if (PrefProfType.LOCAL.equals(ppt)) {
						accessor.addProfPrefToData(pd, prof, "addPrefLocal", "setIdLocal");
					} else if (PrefProfType.ETAB.equals(ppt)) {
						accessor.addProfPrefToData(pd, prof, "addPrefEtabl", "setIdEtab");
					} else if (PrefProfType.SECT.equals(ppt)) {
						accessor.addProfPrefToData(pd, prof, "addPrefSectActiv", "setIdSect");
					} 

					// The agreement is SPEC unless the key contains "_omni".
					Integer ent = new Integer(CProfessionnal.Entente.SPEC.getValue());
					if (file.contains("_omni")) {
						ent = new Integer(CProfessionnal.Entente.OMNI.getValue());
					}
					cProfessionnal = new CProfessionnal(idp, ent);
					cProfessionnal.setPrefData(pd);
					// Registers the temporary professional and its preferences under the temporary
					// id, so lookups by that id see this model.
					getAccessor().mapProf.put(cProfessionnal.getId(), cProfessionnal);
					getAccessor().mapPrefData.put(cProfessionnal.getId(), pd);
					mapFavModel.put(file, idp);
				}
			}
		}
		// Returns a preference object holding only the id, or null when the type is unknown or no
		// usable model was found.
		res = pdForId;
		return res;
	}

	private Object getCodeFacturation(Map<String, String> params , CDemContainer cDemContainer, Object res) {
		String code = params.get("c").trim();
		Object[]	oo =  getCodeFacturation(code, cDemContainer);
		// Only the first code is kept; it also becomes the billing code of the current service
		// line. Otherwise an empty array is returned.
		if (oo != null && oo.length >0 && oo[0] != null && oo instanceof CodeBigIntCodFact[]) {
			CodeBigIntCodFact[] codes = (CodeBigIntCodFact[])oo;
			cDemContainer.getCurrentCLigneServMdcal().codFact = codes[0];
			res = codes[0];
		} else {
			res = new CodeBigIntCodFact[0];
		}
		return res;
	}

	private Object getSecteur(Map<String, String> params , CDemContainer cDemContainer, String uid, Object res) {
		String code = params.get("c");
		boolean ajoutDate = "1".equals(params.get("d"));
		// NON_DEF is used when there is no current professional or it has no type.
		CProfessionnal.Entente ent = CProfessionnal.Entente.NON_DEF;
		CProfessionnal currentProf = cDemContainer.getCurrentProf();
		if (currentProf != null && currentProf.getType() != null ) {
			ent = CProfessionnal.Entente.valueOf(currentProf.getType());
		}
		String dateDef = cDemContainer.getSyraSettings().getDateDef();
		return  getValNoSecteur(code, ent, dateDef); 
	}

	private Object getEtabl(Map<String, String> params , CDemContainer cDemContainer, String uid, Object res) {
		String code = params.get("c");
		boolean def = "1".equals(params.get("d"));
		Object[] oo = getEtablissement(code);
		// res comes back unchanged unless the lookup returns establishments and uid is set.
		if (oo != null && oo instanceof  InfoEtab.ValEtab[] && uid != null) {
			InfoEtab.ValEtab[] etabs = (InfoEtab.ValEtab[])oo;
			CProfessionnal currentProf = cDemContainer.getCurrentProf();
			CLieu currentLieu = cDemContainer.getCurrentLieu(currentProf);
			CEtab cEtab = currentLieu.etab;
			// A new establishment is built only for exactly one match; with several matches the
			// current place's establishment is returned. With "d" = "1" the new one becomes
			// current.
			if (etabs.length ==1) {
				cEtab = new CEtab(code, "0", etabs[0]);
				cEtab.setCodPreciSectActiv(0);
				if (def) {
					currentLieu.etab = cEtab;
					if (Platform.inDebugMode()) System.out.println("current LIEU-etab = " + currentLieu);
				}
			}
			res = cEtab;
		}
		return res;
	}

	private Object getLocal(Map<String, String> params , CDemContainer cDemContainer, String uid, Object res) {
		String code = params.get("c");
		boolean def = "1".equals(params.get("d"));
		Object[] oo = getLocalite(code);
		if (oo != null && oo instanceof  CodLocal.ValCodLocal[]  && uid != null) {
			CProfessionnal currentProf = cDemContainer.getCurrentProf();
			CLieu currentLieu = cDemContainer.getCurrentLieu(currentProf);
			CodLocal.ValCodLocal[] locals = (CodLocal.ValCodLocal[])oo;
			CodLocal.ValCodLocal vLocal = currentLieu.local.valCodLocal;
			// With several localities the first is taken; an empty result leaves res unchanged.
			// With "d" = "1" the place precision is reset to "0".
			if (locals.length > 0) {
				vLocal = (CodLocal.ValCodLocal)locals[0];
				if (def) {
					currentLieu.local.valCodLocal = vLocal;
					currentLieu.local.codPreciLieu = "0";
					if (Platform.inDebugMode()) System.out.println("current LIEU-local = " + currentLieu);
				}
				res = vLocal;
			}
		}
		return res;
	}

	private Object getFichiersVersions() {
		long t0 = System.currentTimeMillis();
		Versions version = new Versions();
		List<FichierAideData> lstVersion = version.getFichierVersion();
		FichierAideData[] fichierVersion = new FichierAideData[lstVersion.size()];
		for (int i=0; i< lstVersion.size(); i++) {
			fichierVersion[i] = lstVersion.get(i);
		}
		long t1 = System.currentTimeMillis();
		System.out.println("t1-t0 pour getFichiersVersions: " + (t1-t0) + " msec") ;
		Object res = fichierVersion;
		return res;
	}
	
	public Object newAvailVersionFichiersVersions() {
		boolean needsUpdate = checkNewValid();
		Object res;
		if (needsUpdate)
			res = new Integer(1);
		else res = new Integer(0);
		return res;
	}

	/**
	 * The JSON string becomes an IdentSyra. Any exception turns into an ERROR status, so a message
	 * is always broadcast. On success only the stored password changes.
	 */
	private void postActivIdMach(final CUidObject cUidObject) {
		if (cUidObject == null) return;
		if (cUidObject.getObject() instanceof String) {
			Gson gson = new GsonBuilder().disableHtmlEscaping().create();
			final IdentSyra identB2b = gson.fromJson((String)cUidObject.getObject(), IdentSyra.class);
			executor.execute(new Runnable() {
				public void run() {
					Status status = new Status(IStatus.Severity.OK, "");
					try {
						status = ValidRamq.getInstance().renewIdMach(identB2b.syra_idMach, identB2b.syra_idMachPswd, identB2b.syra_noAgence);

					} catch (Exception e) {
						String cause = getExceptionMessage(e);
						status = new Status(IStatus.Severity.ERROR, "Erreur lors du renouvellement du mot de passe pour ["+ identB2b.syra_idMach +"]. " + cause);
					}
					CTypeObject typeObject = new CTypeObject("renewIdMachPswdType", status);
					String message = new GsonBuilder().create().toJson(typeObject);
					if (status.isOK()) {
						IdentSyra data = (IdentSyra) status.getData();
						getIdentSyra().syra_idMachPswd = data.syra_idMachPswd;
					}
					// Every container receives the result except the one keyed "undefined".
					for (String kUid: mapDemContainer.keySet()) {
						
						if (!kUid.equals("undefined")) {
							HtmlBrowserTools.sendMessageToWebClient(kUid, message);
						}
					}
				}
			});
		}
	}

	private void postGenericIdMach(final CUidObject cUidObject) {
		if (cUidObject == null) return;
		if (cUidObject.getObject() instanceof String) {
			Gson gson = new GsonBuilder().disableHtmlEscaping().create();
			final IdentSyra identB2b = gson.fromJson((String)cUidObject.getObject(), IdentSyra.class);
			executor.execute(new Runnable() {
				public void run() {
					Status status = new Status(IStatus.Severity.OK, "");
					try {
						status = ValidRamq.getInstance().generIdMach(identB2b.syra_userId, identB2b.syra_userIdPswd, identB2b.syra_noAgence);
					} catch (Exception e) {
						String cause = getExceptionMessage(e);
						status = new Status(IStatus.Severity.ERROR, "Erreur lors de la génération d'un id machine pour ["+ identB2b.syra_noAgence +"]. " + cause);
					}
					CTypeObject typeObject = new CTypeObject("generIdMachType", status);
					String message = new GsonBuilder().create().toJson(typeObject);
					if (status.isOK()) {
						IdentSyra data = (IdentSyra) status.getData();
						// runnableSendDemPaimt must be set before this task runs; on success it
						// receives the new machine id and password.
						runnableSendDemPaimt.setIdMach(data.syra_idMach);
						runnableSendDemPaimt.setIdMachPswd(data.syra_idMachPswd);
					}
					for (String kUid: mapDemContainer.keySet()) {
						
						if (!kUid.equals("undefined")) {
							HtmlBrowserTools.sendMessageToWebClient(kUid, message);
						}
					}
				}
			});
		}
	}

	private Object searchContx(Map<String, String> params, CDemContainer cDemContainer) {
		String n = params.get("n");
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();

		QueryCriteria.CodNiveau codNiveau = QueryCriteria.CodNiveau.from(n);

		Object res = 	getElmContx(idAnchorProf, codNiveau, k, cDemContainer);

		return res;
	}

private Object searchFavModel(Map<String, String> params, CDemContainer cDemContainer) {
	// "." returns every model. Otherwise the key is split on comma, space, slash or hyphen, and
	// each piece must occur in the lowercased description: "abc-de" needs both "abc" and "de".
	// Empty pieces from repeated separators match everything.
	String k = params.get("k").toLowerCase();
	
	DownloadValideur downloadValideur = DownloadValideur.getInstance();		
	Properties favModel = downloadValideur.getFavModel();
	Set<Map.Entry<Object, Object>> entrySet = favModel.entrySet();
	List<CodeDesc> lstFavs = new ArrayList<CodeDesc>();

	if (".".equals(k)) {
		for (Map.Entry<Object, Object> entry: entrySet) {
			lstFavs.add(new CodeDesc((String)entry.getKey(), (String)entry.getValue()));
		}
	} else {
		String[] kk = k.split("[, /-]");
		for (Map.Entry<Object, Object> entry: entrySet) {
			String v = ((String)entry.getValue()).toLowerCase();
			boolean ok = true;
			for (String s: kk) {
				if (!v.contains(s)) {
					ok = false;
					break;
				}
			}
			if (ok) 
			lstFavs.add(new CodeDesc((String)entry.getKey(), (String)entry.getValue()));
		}
	}
	// Results are ordered by description, not by key.
	Collections.sort(lstFavs, new Comparator<CodeDesc>() {
		@Override
		public int compare(CodeDesc o1, CodeDesc o2) {
			return o1.d.compareTo(o2.d);
		}
	});
	CodeDesc[] favs = new CodeDesc[lstFavs.size()];
	if (favs.length > 0) lstFavs.toArray(favs);
	return favs;
}

private Object fichExplNew(Map<String, String> params, CDemContainer cDemContainer) {
	boolean forceUpdateMntPaye = "1".equals(params.get("f"));
	String[] files = new String[0];
	Status status = new Status(IStatus.Severity.OK);
	SyraGlobalSettings globalSettings = cDemContainer.getSyraglobalsettings();
	String endpoint = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichExplnSortant.svc";
	// Debug mode sends the request to the alternate endpoint.
	if (Platform.inDebugMode()) 
		endpoint = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichExplnSortant.svc";
	EchgLotFichExplnSortantCriteria criteria = new EchgLotFichExplnSortantCriteria(globalSettings.get("syra_idMach") , globalSettings.get("syra_idMachPswd") , globalSettings.get("syra_noAgence"));
	EchgLotFichExplnSortantService sortantService = new EchgLotFichExplnSortantService(PrefixFileLogHandler.create(LibPlugin.MEDOFFICE_HOME+"/logs", "EchgLotFichExplnSortant", true), endpoint);
	Transaction <EchgLotFichExplnSortantCriteria, EchgLotFichExplnSortantResult> call = 
		sortantService.demander(criteria);
	String faults = new JoinList("\n", call.getFaults()).toString();
	// Any fault gives an ERROR status whose text is the faults joined by newlines, with no data
	// attached.
	if (call.getFaults().size() > 0) {
		status = new Status(IStatus.Severity.ERROR, faults);
	} else {
		EchgLotFichExplnSortantResult result = call.getResult();
		List<String> resultFiles = result.getFiles();
		Object[] datas = new Object[4];
		if (resultFiles != null && resultFiles.size() > 0) {
			List<String> fileDates = new ArrayList<String>(resultFiles.size());
			for (int i=0; i< resultFiles.size(); i++) 
				fileDates.add(resultFiles.get(i).substring(2, resultFiles.get(i).indexOf('.')));
			Collections.sort(fileDates,	new Comparator<String>() {
				public int compare(String o1, String o2) {
					return o1.compareTo(o2);
				}
			});
			files = new String[fileDates.size()];
			files=  fileDates.toArray(files);
		}
		// datas holds the two loaded values, the first sorted name and the full sorted list; if
		// loading fails all four stay null.
		if (files.length > 0) {
			String xmlFile = files[0];
			status = (Status) loadXmlFileAndReturnData(cDemContainer, resultFiles.get(0), forceUpdateMntPaye);
			if (status.isOK() && status.getData() instanceof Object[]) {
				Object[]  oo = (Object[]) status.getData();
				datas[0] = oo[0];
				datas[1] = oo[1];
				datas[2] = xmlFile;
				datas[3] = files;
				
			}
		}
		// Replaces whatever data the load status carried.
		status.setData(datas);
	}
	return status;
}

	private Object searchFichExplDejaObtenu(Map<String, String> params, CDemContainer cDemContainer) {

		String k = params.get("k").toLowerCase();

		File dir = new File(EchgLotFichExplnSortantService.fmedxHomeExplXml);
		String[] files = new String[0];
		// A missing directory yields an empty array.
		if (dir != null && dir.exists() && dir.isDirectory()) {
			FilenameFilter fnf = new FilenameFilter() {
				public boolean accept(File dir, String name) {
					// "." accepts every file in the directory. Otherwise the name must start with
					// "ex" plus the lowercased key and end with "xml".
					if (".".equals(k)) return true;
					String lowercaseName = name.toLowerCase();
					if (lowercaseName.startsWith("ex"+k) && lowercaseName.endsWith("xml"))
						return true;
					return false;
				}
			};

			files = dir.list(fnf);
		}
		if (files.length > 0) {
			List<String> fileDates = new ArrayList<String>(files.length);
			for (int i=0; i< files.length; i++) 
				fileDates.add(files[i].substring(2, files[i].indexOf('.')));
			Collections.sort(fileDates,	new Comparator<String>() {
				public int compare(String o1, String o2) {
					return o1.compareTo(o2);
				}
			});
			files = new String[fileDates.size()];
			files=  fileDates.toArray(files);
			return files;
		}
		return files;
	}

	private Object getFichExplDejaObtenu(Map<String, String> params , CDemContainer cDemContainer, Object res) {
		String file = params.get("c").trim();

		boolean forceUpdateMntPaye = "1".equals(params.get("f"));

		File dir = new File(EchgLotFichExplnSortantService.fmedxHomeExplXml);

		String[] files = new String[0];
		if (dir != null && dir.exists() && dir.isDirectory()) {
			// Matches "ex" plus the key, up to six digits, then the extension, anywhere in the
			// lowercased name.
			final String f = "(ex"+file+")([0-9]{0,6})(.xml)";

			FilenameFilter fnf = new FilenameFilter() {
				public boolean accept(File dir, String name) {
					String lowercaseName = name.toLowerCase();
					Matcher matcher = Pattern.compile(f).matcher(lowercaseName);
					boolean foundIt = matcher.find();
					return foundIt;
				}
			};

			files = dir.list(fnf);
		}
		// The file is loaded only when exactly one name matches; zero or several leave res
		// unchanged.
		if (files.length == 1) {
			String xmlFile = files[0];
			res = loadXmlFileAndReturnData(cDemContainer, xmlFile, forceUpdateMntPaye);
		}

		return res;
	}

}
