/*
 * Keeps one user's billing session state: a string-keyed map of current objects (professional,
 * group, place, users, payment request, dates, payment-explanation data) backed by SyraSettings,
 * which is stored per uid and connection label. Getters fill the map lazily from the settings or
 * from SyraAccessorClient and cache what they find. setCurrentValue updates the map first and then
 * pushes the value into the settings through the private typed setters. getNewCDemPaimt and
 * getCopyCDemPaimt create a payment request, make it current and register its list entry under a
 * fresh negative tag. Two static counters hand out these tags and temporary line numbers.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.controller.SyraSettings;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.OpenXmlDb;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.util1.StringUtils;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.core.runtime.Platform;

/**
 * One instance per uid; the referring-professional fields below are public and set by callers, and
 * getNewCLigneServMdcal copies them onto new service lines.
 */
public class CDemContainer {				// groups most common items together : prof, group, lieu, patient
	//ces nos sont unique dans ce va
	private static final transient AtomicInteger atomicTagInteger = new AtomicInteger(-1000000);
	public static Integer getTagInteger () {
		// getAndDecrement returns the value before decrementing, so the first call yields
		// -1000000, the next -1000001, and so on.
		return new Integer(atomicTagInteger.getAndDecrement());
	}
	//ces nos sont unique dans ce va sans recoupement avec la liste des demandes
	private static final transient AtomicInteger atomicInteger = new AtomicInteger(10000);
	private CDemForListe currentCDemForListe;
	public static Integer getTempNoLigne () {
		return new Integer(atomicInteger.getAndIncrement());
	}
	/**
	 * Keyed by the tag from getTagInteger when getNewCDemPaimt or getCopyCDemPaimt adds an entry;
	 * setMapCDemForListe can replace the whole map.
	 */
	private Map<Integer, CDemForListe> mapCDemForListe = new ConcurrentHashMap<Integer, CDemForListe>();
	/**
	 * Keys into mapCurrents; mapTypes records the class stored under each key.
	 */
	public static final String currentProf = "currentProf"
			, currentGroupe = "currentGroupe"
			, currentLieu = "currentLieu"
			, previousProf = "previousProf"
			, previousGroupe = "previousGroupe"
			, previousLieu = "previousLieu"
			, currentPatient = "currentPatient"
			, currentUser = "currentUser"
			, currentBillUser = "currentBillUser"
			, currentDemPaimt = "currentDemPaimt"
			, currentCTypDiagnMdcal = "currentCTypDiagnMdcal"
			, currentCLigneServMdcal = "currentCLigneServMdcal"
			, currentCLigneForfaDepla = "currentCLigneForfaDepla"
			, currentCLigneFraisSej = "currentCLigneFraisSej"
			, currentCLigneFraisTranp = "currentCLigneFraisTranp"
			, currentCLigneTempsDepla = "currentCLigneTempsDepla"
			, dateDefaut = "dateDefaut"
			, billListDate = "billListDate"
			, fichExplPaimtNew = "fichExplPaimtNew"
			, currentFicheExplPaimt = "currentFicheExplPaimt"
			, currentExplPaimtAllNodes = "currentExplPaimtAllNodes";
	/**
	 * A ConcurrentHashMap accepts no null values, so a cleared entry must be removed, never put as
	 * null; absence means "not set".
	 */
	private Map<String, Object> mapCurrents = new ConcurrentHashMap<String, Object>();
	/**
	 * Static and filled once in the initializer below; this class only writes it.
	 */
	public static Map<String, Class<?>> mapTypes = new HashMap<String, Class<?>>();
	private Map<Integer, CPatient> mapCurrentPatient = new ConcurrentHashMap<Integer, CPatient>();
	private SyraSettings syraSettings;
	private static SyraGlobalSettings syraGlobalSettings;
	public final String uid;
	static {
		mapTypes.put(currentProf, CProfessionnal.class);
		mapTypes.put(currentGroupe, CodeDesc.class);
		mapTypes.put(currentLieu, CLieu.class);
		mapTypes.put(previousProf, CProfessionnal.class);
		mapTypes.put(previousGroupe, CodeDesc.class);
		mapTypes.put(previousLieu, CLieu.class);
		mapTypes.put(currentPatient, CPatient.class);
		mapTypes.put(currentDemPaimt, CDemPaimt.class);
		mapTypes.put(currentCTypDiagnMdcal, CTypDiagnMdcal.class);
		mapTypes.put(currentCLigneServMdcal, CLigneTypServMdcal.class);
		mapTypes.put(currentCLigneForfaDepla, CLigneForfaDepla.class);
		mapTypes.put(currentCLigneFraisSej, CLigneFraisSej.class);
		mapTypes.put(currentCLigneFraisTranp, CLigneFraisTranp.class);
		mapTypes.put(currentCLigneTempsDepla, CLigneTempsDepla.class);
		mapTypes.put(dateDefaut, LocalDate.class);
		mapTypes.put(currentUser, CUser.class);
		mapTypes.put(currentBillUser, CUser.class);
		mapTypes.put(billListDate, LocalDate.class);
		mapTypes.put(fichExplPaimtNew, String[].class);
		mapTypes.put(currentFicheExplPaimt, String.class);
		mapTypes.put(currentExplPaimtAllNodes, ConcurrentHashMap.class);
		// Loaded once at class load for the connection label of that moment;
		// getSyraglobalsettings(String) swaps it for another label.
		syraGlobalSettings = SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel);
	}
	public OpenXmlDb openXmlDbInMemory = null;
	public int typProfRef;					// referring professional, copied to new service lines when copyMdRefNewFact is set
	public int typRefreAutreProf;
	public int typIdProfRefreConnu;
	public String idProfRefConnu;
	public int codTerriProfRefre;
	public int typPrfsnProfRefre;
	public String nomProfRefre;
	public String preProfRefre;
	public CDemContainer(String uid) {
		this.uid = uid;
		// The settings path is the connection label followed by "/".
		syraSettings = new SyraSettings(uid, ConnectionFactory.connectionLabel  + "/");
		// Pre-seeded so getMapCurrentExplPaimtAllNodes returns an empty map instead of null on a
		// new container.
		mapCurrents.put(currentExplPaimtAllNodes, new ConcurrentHashMap<Long, CFactExplPmt>());
	}
	public final CDemForListe getCurrentCDemForListe() {
		return currentCDemForListe;
	}
	public final void setCurrentCDemForListe(CDemForListe currentCDemForListe) {
		this.currentCDemForListe = currentCDemForListe;
	}
	/**
	 * The map is updated before the typed setter below runs, so those setters already see the new
	 * value in mapCurrents; a new lieu is put by setCurrentLieu, which compares it with the current
	 * one first. For dateDefaut and billListDate, v must not be null, because their setters format it.
	 */
	public final void setCurrentValue(String k, Object v) {
		// A null value removes the key; the typed setter below still runs with null.
		if (v == null) {
			if (mapCurrents.containsKey(k)) {
				mapCurrents.remove(k);
			}
		} else if (!k.equals(currentLieu)) {
			mapCurrents.put(k, v);
		}
		// Keys not matched here, such as currentPatient or currentCLigneServMdcal, are only stored
		// in the map and never reach the settings.
		if (k.equals(currentProf))
			setCurrentProf((CProfessionnal) v);
		else if (k.equals(currentGroupe))
			setCurrentGroupe((CodeDesc) v);
		else if (k.equals(currentLieu))
			setCurrentLieu((CLieu) v);
		else if (k.equals(currentBillUser))
			setCurrentBillUser((CUser) v);
		else if (k.equals(currentDemPaimt))
			setCurrentDemPaimt((CDemPaimt) v);
		else if (k.equals(billListDate))
			setBillListDate((LocalDate) v);
		else if (k.equals(dateDefaut))
			setDateDefaut((LocalDate) v);
	}
	public final CProfessionnal getCurrentProf() {
		// Lazy load from the saved professional id; a null result is not cached, so the next call
		// asks SyraAccessorClient again.
		if (!mapCurrents.containsKey(currentProf) && syraSettings.getIdProf() != null) {
			CProfessionnal prof = SyraAccessorClient.getInstance().getCProfessionnals(syraSettings.getIdProf());
			if (prof != null) {
				mapCurrents.put(CDemContainer.currentProf, prof);
			}
		}
		if (Platform.inDebugMode()) {
			System.out.println("**********");
			System.out.println ("getCurrentProf = "+mapCurrents.get(CDemContainer.currentProf));
			System.out.println("**********");
		}
		return mapCurrents.containsKey(CDemContainer.currentProf) ? ((CProfessionnal)mapCurrents.get(CDemContainer.currentProf)) : null;
	}
	private final void setCurrentProf(CProfessionnal currentProf){
		if (Platform.inDebugMode()) {
			System.out.println("**********");
			System.out.println ("currentProf = "+(currentProf == null ? null : currentProf.getNoProf()));
			System.out.println("**********");
		}
		// Only the id is persisted; the object itself was already put in mapCurrents by
		// setCurrentValue.
		syraSettings.setIdProf (currentProf == null ? null : currentProf.getId());
	}
	public final CUser getCurrentUser() {
		// The active user is fetched once, then served from the map until the key is removed.
		if (! mapCurrents.containsKey(currentUser)) {
			CUser user = SyraAccessorClient.getInstance().getActiveUser();
			mapCurrents.put(currentUser, user);
			return user;
		} else {
			return (CUser) mapCurrents.get(currentUser);
		}
	}
	public final CUser getCurrentBillUser() {
		//Note :billUser does not reset if activeUser changes
		if (! mapCurrents.containsKey(currentBillUser)) {
			// A saved bill-user id wins; if the lookup returns null nothing is cached and this
			// method returns null.
			if (syraSettings.getBillUser() != null) {
				CUser user  = SyraAccessorClient.getInstance().getUser(syraSettings.getBillUser());
				if (user != null) {
					mapCurrents.put(currentBillUser, user);
				}
			} else {
				// With no saved id, the current user becomes the bill user and its id is written
				// back so later sessions find it.
				CUser user = getCurrentUser();
				mapCurrents.put(currentBillUser, user);
				syraSettings.setBillUser(user.id);
			}
		}
		return (CUser) mapCurrents.get(currentBillUser);
	}
	private void setCurrentBillUser(CUser user) {
		if (user == null) {
			// Passing null resets the bill user to the active user; removing the cached
			// currentUser first makes getCurrentUser fetch the active user again instead of
			// returning a stale one.
			if (mapCurrents.containsKey(currentUser)) {
				mapCurrents.remove(currentUser);
			}
			user = getCurrentUser();
		}
		mapCurrents.put(currentBillUser, user);
		syraSettings.setBillUser(user == null ? null : user.id);
	}
	public final String[] getFichExplPaimtNew() {
		return mapCurrents.containsKey(fichExplPaimtNew) ? (String[]) mapCurrents.get (fichExplPaimtNew) : null;
	}
	public void setFichExplPaimtNew(String[] v) {
		mapCurrents.put(fichExplPaimtNew, v);
	}
	public final String getCurrentFicheExplPaimt() {
		return mapCurrents.containsKey(currentFicheExplPaimt) ? (String) mapCurrents.get (currentFicheExplPaimt) : null;
	}
	public void setCurrentFicheExplPaimt(String v) {
		mapCurrents.put(currentFicheExplPaimt, v);
	}
	public final CDemPaimt getCurrentDemPaimt() {
		return mapCurrents.containsKey(currentDemPaimt) ? (CDemPaimt) mapCurrents.get(currentDemPaimt) : null;
	}
	private final void setCurrentDemPaimt(CDemPaimt demPaimt) {
	}
	public CLigneTypServMdcal getCurrentCLigneServMdcal() {
		return mapCurrents.containsKey(currentCLigneServMdcal) ? (CLigneTypServMdcal) mapCurrents.get(currentCLigneServMdcal) : null;
	}
	public final CLigneForfaDepla getCurrentCLigneForfaDepla() {
		return mapCurrents.containsKey(currentCLigneForfaDepla) ? (CLigneForfaDepla) mapCurrents.get(currentCLigneForfaDepla) : null;
	}
	public final CLigneFraisSej getCurrentCLigneFraisSej() {
		return mapCurrents.containsKey(currentCLigneFraisSej) ? (CLigneFraisSej) mapCurrents.get(currentCLigneFraisSej) : null;
	}
	public final CLigneFraisTranp getCurrentCLigneFraisTranp() {
		return mapCurrents.containsKey(currentCLigneFraisTranp) ? (CLigneFraisTranp) mapCurrents.get(currentCLigneFraisTranp) : null;
	}
	public final CLigneTempsDepla getCurrentCLigneTempsDepla() {
		return mapCurrents.containsKey(currentCLigneTempsDepla) ? (CLigneTempsDepla) mapCurrents.get(currentCLigneTempsDepla) : null;
	}
	public final void setMapCDemForListe(Map<Integer, CDemForListe> mapCDemForListe) {
		// The map is kept by reference, so the caller and this container share it afterwards.
		this.mapCDemForListe = mapCDemForListe;
	}
	public final void setMapCurrentPatient(Map<Integer, CPatient> mapCurrentPatient) {
		this.mapCurrentPatient = mapCurrentPatient;
	}
	public final CLieu getCurrentLieu(CProfessionnal currProf) {
		// A null argument falls back to getCurrentProf, which may itself query the accessor.
		CProfessionnal prof = currProf == null ? getCurrentProf() : currProf;
		CProfessionnal.Entente entente = null;
		if (prof != null && prof.getType() != null) {
			entente = CProfessionnal.Entente.valueOf(prof.getType().intValue());
		}
		// Without a professional type there is no Entente, so no place is built and the cached
		// value (possibly null) is returned.
		if (entente == null || mapCurrents.containsKey(currentLieu)) {
			if (Platform.inDebugMode()) {
				System.out.println("**********");
				System.out.println ("getCcurrentLieu = "+mapCurrents.get(CDemContainer.currentLieu));
				System.out.println("**********");
			}
			return (CLieu) mapCurrents.get(CDemContainer.currentLieu);
		} else { // create currentLieu from syraSettings values
			CLieu lieu = new CLieu();
			lieu.typLocEtab = syraSettings.getTypLocEtab();
			String idLieuPhys = syraSettings.getEtab();
			String sect = syraSettings.getSect();
			// The sector is saved as number and Entente value joined by "-" (see setCurrentLieu),
			// so splitting it gives two parts; an empty setting gives none.
			String[] noSect = StringUtils.isEmpty(sect) ? new String[0] : syraSettings.getSect().split("-");
			String codPreciLieu = syraSettings.get("codPreciLieu");
			// Codes longer than one character are replaced by "0", the same rule setCurrentLieu
			// applies: "12" becomes "0", while "5" is kept.
			if (codPreciLieu != null && codPreciLieu.length() > 1) {
				codPreciLieu = "0";
			}
			// May be null; createEtabFromValues then uses 0.
			Integer codPreciSectActiv = syraSettings.getInt("codPreciSectActiv");
			String local = syraSettings.getLocal();
			String  typLieuGeo = syraSettings.get("typLieuGeo");
			String  typIdLieuGeo = syraSettings.get("typIdLieuGeo");
			createEtabFromValues(lieu, idLieuPhys, noSect, codPreciLieu, codPreciSectActiv, entente);
			createLocalFromValues(lieu, local, codPreciLieu, typLieuGeo, typIdLieuGeo);
			// Cached so later calls return this place without reading the settings again.
			mapCurrents.put(currentLieu, lieu);
			return lieu;
		}
	}
	private void createLocalFromValues(CLieu lieu, String local, String codPrecLieu, String typLieuGeo, String typIdLieuGeo) {
		CodLocal.ValCodLocal valLocal = null;
		// Only a type-id of "3" looks the code up through CObjectUtils; otherwise valCodLocal
		// keeps whatever the CLocal constructor set.
		if ("3".equals(typIdLieuGeo)) {
			valLocal = CObjectUtils.getLocal(local);
		}
		lieu.local = new CLocal(local, codPrecLieu, typIdLieuGeo, typLieuGeo);
		if (valLocal != null) {
			lieu.local.valCodLocal = valLocal;
		}
	}
	private void createEtabFromValues(CLieu lieu, String idLieuPhys, String[] noSect, String codPrecLieu, Integer codPreciSectActiv, CProfessionnal.Entente entente) {
		lieu.etab = new CEtab(idLieuPhys, codPrecLieu);
		if (codPreciSectActiv != null) {
			lieu.etab.codPreciSectActiv = codPreciSectActiv;
		} else {
			lieu.etab.codPreciSectActiv = new Integer(0);
		}
		// Exactly two parts are required, e.g. "X-2" splits into "X" and 2; one part or three fall
		// back to an empty CValNoSectActiv, and a non-numeric second part makes parseInt throw
		// NumberFormatException.
		if (noSect.length == 2) {
			lieu.etab.valSect = CObjectUtils.getSecteur(noSect[0], Integer.parseInt(noSect[1]), null);
		} else {
			lieu.etab.valSect = new CEtab.CValNoSectActiv();
		}
		lieu.etab.valEtab = CObjectUtils.getEtab(idLieuPhys);
	}
	private final void setCurrentLieu(CLieu lieu) {
		if (Platform.inDebugMode()) {
			if (lieu == null) {
				new Exception("lieu est null!!!!").printStackTrace();
			}
			System.out.println ("currentLieu = "+(lieu == null ? null : lieu.toString()));
		}
		CLieu current = mapCurrents.containsKey(currentLieu) ? ((CLieu)mapCurrents.get(currentLieu)) : null;
		// Null or an equal place is ignored, so setCurrentValue(currentLieu, null) leaves the
		// current place in place.
		if (lieu == null || lieu.equals(current)) {
			return;
		}
		if (current != null) {
			mapCurrents.put(previousLieu ,current);
		}
		mapCurrents.put(currentLieu ,lieu);
		String typLoc = null;
		String etab = null;
		CEtab.CValNoSectActiv sect = null;
		Integer codPreciSectActiv = null;
		String local = null;
		String  typLieuGeo = null;
		String  typIdLieuGeo = null;
		// "C" saves the establishment fields; any other value is saved as "N" with the local
		// fields.
		if ("C".equals(lieu.typLocEtab)) {
			typLoc = "C";
			if (lieu.etab != null) {
				etab = lieu.etab.getNoSelectedEtab();
				codPreciSectActiv = lieu.etab.getCodPreciSectActiv();
				syraSettings.put("etab", etab);
				sect = lieu.etab.getValSect();
				if (sect != null && sect.getEntente() != null) {
					syraSettings.put("sect", sect.getNoSectActiv()+"-"+sect.getEntente().getValue());
				}
				if (codPreciSectActiv != null) {
					syraSettings.put("codPreciSectActiv", codPreciSectActiv);
				}
				// The one-character rule also rewrites codPreciLieu on the passed object, not only
				// in the settings.
				if (lieu.etab.codPreciLieu != null && lieu.etab.codPreciLieu.length() > 1) {
					lieu.etab.codPreciLieu = "0";
				}
				syraSettings.put("codPreciLieu", lieu.etab.codPreciLieu);
			}
		} else {
			typLoc = "N";
			if (lieu.local != null) {
				// valCodLocal must be non-null whenever local is set, or this dereference throws.
				local = lieu.local.valCodLocal.getCodLocal();
				typLieuGeo = lieu.local.typLieuGeo;
				typIdLieuGeo = lieu.local.typIdLieuGeo;
				syraSettings.put("local", local);
				syraSettings.put("typLieuGeo", typLieuGeo);
				syraSettings.put("typIdLieuGeo", typIdLieuGeo);
				if (lieu.local.codPreciLieu != null && lieu.local.codPreciLieu.length() > 1) {
					lieu.local.codPreciLieu = "0";
				}
				syraSettings.put("codPreciLieu", lieu.local.codPreciLieu);
			}
		}
		syraSettings.put("typ_loc_etab", typLoc);
		// Every key above is put first, and save is called once at the end.
		syraSettings.save();
	}
	public final LocalDate getDateDefaut() {
		// Computed once, then served from the map until setCurrentValue removes or replaces it.
		if (!mapCurrents.containsKey(dateDefaut)) {
			LocalDate ld = null;
			if (syraSettings.getDateDef() != null) {
				ld = LocalDate.fromCalendar(DateUtil.ctod(syraSettings.getDateDef()));
			} if (ld == null) {
				ld = LocalDate.today();
			}
			mapCurrents.put(dateDefaut, ld);
		}
		return (LocalDate) mapCurrents.get(dateDefaut);
	}
	private final void setDateDefaut(LocalDate dateDefaut) {
		// Stored in the hyphen format that getDateDefaut reads back through DateUtil.ctod; a null
		// argument throws here.
		syraSettings.setDateDef(dateDefaut.formatHyphen());
	}
	public final LocalDate getBillListDate() {
		if (!mapCurrents.containsKey(billListDate)) {
			LocalDate bd;
				// Unlike getDateDefaut, a saved value is used without checking the parsed result
				// for null.
				if (syraSettings.getDateLstBill() != null) {
					bd = LocalDate.fromCalendar(DateUtil.ctod(syraSettings.getDateLstBill()));
				} else {
					bd = LocalDate.today();
				}
			mapCurrents.put(billListDate, bd);
		}
		return (LocalDate) mapCurrents.get(billListDate);
	}
	private final void setBillListDate(LocalDate dateDefaut) {
		syraSettings.setDateLstBill(dateDefaut.formatHyphen());
	}
	public CPatient getCurrentPatient() {
		return mapCurrents.containsKey(currentPatient) ? (CPatient) mapCurrents.get(currentPatient) : null;
	}
	public final CTypDiagnMdcal getCurrentCTypDiagnMdcal() {
		return mapCurrents.containsKey(currentCTypDiagnMdcal) ? (CTypDiagnMdcal) mapCurrents.get(currentCTypDiagnMdcal) : null;
	}
	public final Map<Integer, CDemForListe> getMapCDemForListe() {
		return mapCDemForListe;
	}
	public final Map<Integer, CPatient> getMapCurrentPatient() {
		return mapCurrentPatient;
	}
	public final Map<Long, CFactExplPmt> getMapCurrentExplPaimtAllNodes() {
		// Unchecked cast; the entry holds the map created in the constructor unless
		// setCurrentValue replaced or removed it.
		return (Map<Long, CFactExplPmt>)mapCurrents.get(currentExplPaimtAllNodes);
	}
	public final CodeDesc getCurrentGroupe() {
		return mapCurrents.containsKey(currentGroupe) ? (CodeDesc) mapCurrents.get(currentGroupe) : null;
	}
	/**
	 * Public, but it only saves the code field to "group"; getCurrentGroupe reads the map, which
	 * changes only when this runs through setCurrentValue.
	 */
	public final void setCurrentGroupe(CodeDesc cd) {
		if (Platform.inDebugMode()) {
			System.out.println("**********");
			System.out.println ("setCurrentGroupe = "+(cd == null ? null : cd.toString()));
			System.out.println("**********");
		}
		syraSettings.set("group",cd == null ? null : cd.c);
	}
	public final SyraSettings getSyraSettings() {
		return getSyraSettings(ConnectionFactory.connectionLabel);
	}
	public final SyraSettings getSyraSettings(String connLabel) {
		// Rebuilt whenever its addedPath differs from the label; cached values in mapCurrents are
		// kept.
		if (syraSettings == null || ! syraSettings.addedPath.equals(connLabel)) {
			syraSettings = new SyraSettings(uid,connLabel);
		}
		return syraSettings;
	}
	public final SyraGlobalSettings getSyraglobalsettings() {
		return getSyraglobalsettings(ConnectionFactory.connectionLabel);
	}
	public static SyraGlobalSettings getSyraglobalsettings(String connLabel) {
		// Static, so switching the label replaces the global settings for every container.
		if (syraGlobalSettings == null || ! syraGlobalSettings.addedPath.equals(connLabel)) {
			syraGlobalSettings = SyraGlobalSettings.getInstance(connLabel);
		}
		return syraGlobalSettings;
	}

	public CLigneTypServMdcal getNewCLigneServMdcal(Map<String, String> params) {
		boolean addedCode = false;
		Integer role = null;
		BigInteger code = null;
		if (params != null) {
			// "a" equal to "1" marks an added code, "r" is parsed as the role and "c" as the code;
			// a non-numeric "r" or "c" throws NumberFormatException.
			addedCode = "1".equals(params.get("a"));
			role = params.get("r") != null ? new Integer(params.get("r")) : null;
			code = params.get("c") != null ? new BigInteger(params.get("c")) : null;
		}
		CLigneTypServMdcal ligneServMdcal = new CLigneTypServMdcal (this, role, code, addedCode);
		// The referring professional is copied only when the setting is true and the data is
		// complete: type 1 needs idProfRefConnu, type 2 needs nomProfRefre.
		if (Boolean.TRUE.equals(getSyraSettings().getBoolean("copyMdRefNewFact")) && (
				(typProfRef == 1 && StringUtils.isNotEmpty(idProfRefConnu)) || (typProfRef == 2 && StringUtils.isNotEmpty(nomProfRefre)))) {
			ligneServMdcal.typProfRef = typProfRef;
			ligneServMdcal.typRefreAutreProf = typRefreAutreProf;
			ligneServMdcal.typIdProfRefreConnu = typIdProfRefreConnu;
			ligneServMdcal.idProfRefConnu = idProfRefConnu;
			ligneServMdcal.codTerriProfRefre = codTerriProfRefre;
			ligneServMdcal.typPrfsnProfRefre = typPrfsnProfRefre;
			ligneServMdcal.nomProfRefre = nomProfRefre;
			ligneServMdcal.preProfRefre = preProfRefre;
		}
		// An added-code line does not replace the current service line.
		if (!addedCode) {
			mapCurrents.put(currentCLigneServMdcal, ligneServMdcal);
		}
		// Needs a current payment request with a non-null serv; the line is registered under its
		// noLigne.
		getCurrentDemPaimt().serv.mapTempLigneFact.put(new Integer (ligneServMdcal.noLigne), ligneServMdcal);
		return ligneServMdcal;
	}
	public Object getNewCDemPaimt() {
		CDemPaimt demPaimt = new CDemPaimt(this, false, false);
		demPaimt.recev = new CDemPaimtRecev();
		demPaimt.recev.staRecev = 0;
		Integer tag = getTagInteger();
		// Made current before the service line is created at the end, because
		// getNewCLigneServMdcal reads getCurrentDemPaimt.
		mapCurrents.put(currentDemPaimt, demPaimt);
		// Keyed by a negative tag from getTagInteger, owned by the bill user from
		// getCurrentBillUser; the same tag is the key in mapCDemForListe.
		CDemForListe dfl = new CDemForListe (null, tag,
				getCurrentBillUser().id,
				null, null);
		dfl.setDemType(new Integer(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal()));
		dfl.setIdProf(getCurrentProf() == null ? null : getCurrentProf().getId());
		dfl.setIdIntvn(getCurrentProf() == null ? null : getCurrentProf().getNoProf());
		dfl.setNoExt(new Integer(demPaimt.cNoDemExt));
		dfl.setIsDeleted(new Integer(0));
		dfl.setStatPmt(1);
		demPaimt.demForListe = dfl;
		mapCDemForListe.put(tag, dfl);
		setCurrentCDemForListe (dfl);
		// A first service line is added with default values only when the request has a service
		// part.
		if (demPaimt.serv != null) {
			getNewCLigneServMdcal(null);
		}
		return demPaimt;
	}
	public Object getCopyCDemPaimt(Map<String, String> params) {
		// params must not be null; "t" equal to "1" asks CDemPaimt to also copy patient, diagnosis
		// and dates.
		boolean copyPtDxDates = "1".equals(params.get("t"));
		CDemPaimt demPaimt = new CDemPaimt(this, true, copyPtDxDates);
		demPaimt.recev = new CDemPaimtRecev();
		demPaimt.recev.staRecev = 0;
		// Read before the next step replaces the current request, so the copy keeps numbering
		// lines after the source's last one; a current request must exist.
		demPaimt.servNextNoLigne = getCurrentDemPaimt().servNextNoLigne;
		Integer tag = getTagInteger();
		mapCurrents.put(currentDemPaimt, demPaimt);
		CDemForListe dfl = new CDemForListe (null, tag,
				getCurrentBillUser().id,
				null, null);
		dfl.setDemType(new Integer(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT.getVal()));
		dfl.setIdProf(getCurrentProf() == null ? null : getCurrentProf().getId());
		dfl.setIdIntvn(getCurrentProf() == null ? null : getCurrentProf().getNoProf());
		dfl.setNoExt(new Integer(demPaimt.cNoDemExt));
		dfl.setStatPmt(1);
		dfl.setIsDeleted(new Integer(0));
		demPaimt.demForListe = dfl;
		mapCDemForListe.put(tag, dfl);
		// No service line is created here, unlike getNewCDemPaimt.
		setCurrentCDemForListe (dfl);
		return demPaimt;
	}
	public CDemForListe getCDemForListe(Integer key) {
		// Also makes the entry current; an unknown key sets the current entry to null.
		currentCDemForListe = getMapCDemForListe().get(key);
		return currentCDemForListe;
	}
}
