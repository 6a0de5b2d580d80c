package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.dossier.hibernate.fmedx.dao.FmedxBaseDAO;
import ca.ralvivio.dossier.hibernate.login.GlobalPreference;
import ca.ralvivio.dossier.hibernate.login.base.BaseGlobalPreferenceDAO;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.ui.browser.SyraSocket;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.PatientData;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.GsonAdapters;
import ca.ralvivio.syra.util.ValidNoProfNam;
import ca.ralvivio.syra.util.ValidObject;
import ca.ralvivio.util1.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.AbstractMap;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang.time.DateUtils;

public class SyraController extends SyraPrefAndXmlDataController{
	private static final Logger logger = Logger.getLogger(SyraController.class.getName());

	protected RunnableSendDemPaimt runnableSendDemPaimt;

	/***
	 * retrieve the NAM from the params
	 * verify if current patient matches it (with bds and gender set)
	 * otherwise create a new one
	 * store the new value in the cDemContainer
	 *
	 * @param params
	 * @param cDemContainer
	 * @return
	 */
	private Object getValidNam(Map<String, String> params, CDemContainer cDemContainer) {
		Object res;
		// The NAM arrives under key "c". The result is an Integer 0 when validation fails, an
		// Integer 1 when the current patient already matches, or the newly created CPatient
		// otherwise.
		String k = (String) params.get("c");

		ValidObject oValid = new ValidObject("");

		boolean ok = ValidNoProfNam.validNam(k, oValid, true);
		if (ok) {

			CPatient currContPt = cDemContainer.getCurrentPatient();
			// The current patient is reused only if it carries this exact NAM and already has both
			// bds and gender. Otherwise it is replaced, even when the NAM matches.
			if ( currContPt!=null &&
					k.equals(currContPt.getHealthInsuranceNumber()) &&
					!StringUtils.isEmpty(currContPt.bds) &&
					!StringUtils.isEmpty(currContPt.getGender()) ) {
				res = new Integer(1);
			}
			else {
				// The patient is built from the list text that validNam wrote into oValid. That
				// text is only meaningful after a successful validation.
				currContPt = new CPatient(oValid.getPatientListText());
				cDemContainer.setCurrentValue("currentPatient", currContPt);
				res = currContPt;
			}
		}
		else res = new Integer(0);
		return res;
	}

	private void postCurrentValue(CUidObject cUidObject, CDemContainer cDemContainer) {
		if ( cUidObject!=null ) {
			if ( cUidObject.getObject() instanceof String ) {
				Gson gson = new GsonBuilder()
						.disableHtmlEscaping().registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Long.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(BigDecimal.class, new GsonAdapters.EmptyStringToBigDecimalTypeAdapter())
						.create();
				// The target class is looked up from CDemContainer.mapTypes by the type key. A
				// String payload is parsed as JSON into that class; any other payload is stored as
				// it is.
				Object oo = gson.fromJson((String) cUidObject.getObject(), CDemContainer.mapTypes.get(cUidObject.getType()));
				cDemContainer.setCurrentValue(cUidObject.getType(), oo);
			}
			else
				cDemContainer.setCurrentValue(cUidObject.getType(), cUidObject.getObject());
		}
	}

	/**
	 * ajoute un professionnel
	 * @param cUidObject
	 * @param res
	 * @return
	 */
	private Object addProfessionnals(CUidObject cUidObject, Object res) {
		CProfessionnal cProf = null;
		if ( cUidObject!=null ) {
			// Map payloads are skipped. Only a String payload is parsed, so res comes back
			// unchanged unless saveProf returns an id.
			if ( !(cUidObject.getObject() instanceof AbstractMap) ) {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cProf = gson.fromJson((String) cUidObject.getObject(), CProfessionnal.class);
			}
			if ( cProf!=null ) {
				Integer id = saveProf(cProf);
				if (id != null) {
					// The new id is wrapped in a one-element array, e.g. 42 becomes {42}.
					res = new Object[] {id};
				}
			}
		}
		return res;
	}

	/**
	 * sauve les données d'un patient
	 *
	 * @param cUidObject
	 * @param cDemContainer
	 * @param res
	 * @return
	 */
	private Object savePatientData(CUidObject cUidObject, CDemContainer cDemContainer, Object res) {
		PatientData patData = null;
		// The incoming res is always discarded. The caller gets Integer 0 unless a PatientData was
		// parsed, in which case it gets the MultiStatus from the save.
		res = new Integer(0);
		if ( cUidObject!=null ) {
			if ( !(cUidObject.getObject() instanceof AbstractMap) ) {
				Gson gson = new GsonBuilder().disableHtmlEscaping()
						.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
						.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Long.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(BigDecimal.class, new GsonAdapters.EmptyStringToBigDecimalTypeAdapter())
						.create();

				patData = gson.fromJson((String) cUidObject.getObject(), PatientData.class);
			}
			if ( patData!=null ) {
				// The data is saved against the container's current patient, not against a patient
				// carried in the payload.
				MultiStatus status = getAccessor().savePatientData(patData,  cDemContainer.getCurrentPatient());
				res = status;
			}
		}
		return res;
	}

	/**
	 * edite et retourne un patient
	 * @param cUidObject
	 * @param cDemContainer
	 * @param res
	 * @return
	 */
	private Object postEditPatient(CUidObject cUidObject, CDemContainer cDemContainer, Object res) {
		CPatient cPat = null;
		if ( cUidObject!=null ) {
			if ( !(cUidObject.getObject() instanceof AbstractMap) ) {
				Gson gson = new GsonBuilder().disableHtmlEscaping()
						.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
						.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Long.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(BigDecimal.class, new GsonAdapters.EmptyStringToBigDecimalTypeAdapter())
						.create();

				cPat = gson.fromJson((String) cUidObject.getObject(), CPatient.class);
			}
			if ( cPat!=null ) {
				// The patient is saved before it becomes the current value, so the id returned
				// below is the one set by the save.
				savePatient(cPat);
				cDemContainer.setCurrentValue("currentPatient", cPat);
				res = cPat.getId();
			}
		}
		return res;
	}

	/**
	 * cherche et retourne le répondant du patient courant
	 * @param cDemContainer
	 * @param uid
	 * @return
	 */
	private Object getRepondant(CDemContainer cDemContainer, String uid) {

		Object[][] rep = new Object[0][];
		// A patient without an address gets an empty array, and the accessor is not called.
		if (cDemContainer.getCurrentPatient().getAdresse() != null) {
			rep = SyraAccessorClient.getInstance().getRepondant(cDemContainer.getCurrentPatient());
		}
		return rep;
	}

	/**
	 * retourne le professionel de facturation s'il est unique
	 * @param params
	 * @param res
	 * @return
	 */
	private Object getProfessionals(Map<String, String> params, Object res) {
		CProfessionnal[] billingProfessionals = getBillingProfessionals(params);
		// A single billing professional is returned directly. With none, several or null, res is
		// returned unchanged.
		if ( billingProfessionals!=null && billingProfessionals.length==1 )
			res = billingProfessionals[0];
		return res;
	}

	private Object searchLocal(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		Object res = findLocalite(idAnchorProf, k);
		return res;
	}

	private void prefCopy(Map<String, String> params) {
		String i = params.get("id");
		String idTo = params.get("idto");
		String type = params.get("t");
		String replace = params.get("r");

		// Any value that is missing or not a number leaves its variable null, and the copy is then
		// skipped without error.
		Integer idAnchorProf = null, toIdAnchorProf=null;
		QueryCriteria.ModelType modelType = null;
		try {
			idAnchorProf = Integer.valueOf(i);
		}
		catch (Exception e) {
		}

		try {
			toIdAnchorProf = Integer.valueOf(idTo);
		}
		catch (Exception e) {
		}

		try {
			Integer iType = Integer.valueOf(type);
			modelType = QueryCriteria.ModelType.from(iType);
		}
		catch (Exception e) {
		}

		// Replace defaults to true when "r" is missing or not a number. Only a numeric value other
		// than 1 turns it off.
		Boolean bRep = true;
		try {
			Integer iRep = Integer.valueOf(replace);
			bRep = (iRep==1);
		}
		catch (Exception e) {
		}

		if (idAnchorProf != null && toIdAnchorProf!=null && modelType!=null) {
			// The order is copy, then persist the target's preferences, then drop the accessor's
			// preference map for the target, so that map is not kept over the newly saved values.
			this.copyPrefFromTo(idAnchorProf, toIdAnchorProf, modelType, bRep);
			saveAllPrefProf(toIdAnchorProf);
			getAccessor().removeMapPrefData(toIdAnchorProf);
		}
	}

	private void prefAutreMod(Map<String, String> params) {
		String i = params.get("id");
		String key = params.get("k");
		String val = params.get("v");

		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			this.modPrefAutre(id, key, val);
		}
	}

	private Object prefAutre(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		if (i != null) {
			try {
				id = Integer.valueOf(i);
			} catch (Exception e) {
			}
		}
		// A missing or unparsable id returns the list for all professionals. The other pref
		// getters leave res unchanged in that case.
		if (id == null)
			res = this.getAutreAllProf();
		else
			res = this.getAutreAll(id);
		return res;
	}

	private void prefSectMod(Map<String, String> params) {
		String i = params.get("id");
		String previous_pref = params.get("pp");
		String new_pref = params.get("np");
		String code = params.get("c");

		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			this.modPrefSecteurActivite(id, previous_pref, new_pref, code);
		}
	}

	private Object prefSect(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		} catch (Exception e) {
		}
		if (id != null) {
			res = this.getSecteurActiviteAll(id);
		}
		return res;
	}

	private void prefEtablMod(Map<String, String> params) {
		String i = params.get("id");
		String previous_pref = params.get("pp");
		String new_pref = params.get("np");
		String code = params.get("c");

		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			this.modPrefEtablissement(id, previous_pref, new_pref, code);
		}
	}

	private Object prefEtabl(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			res = this.getEtablissementAll(id);
		}
		return res;
	}

	private void prefElmContxMod(Map<String, String> params) {
		String i = params.get("id");
		String previous_pref = params.get("pp");
		String new_pref = params.get("np");
		String code = params.get("c");

		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			this.modPrefElmContx(id, previous_pref, new_pref, code);
		}
	}

	private Object prefElmContx(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			res = this.getElmContxAll(id);
		}
		return res;
	}

	private void prefLocalMod(Map<String, String> params) {
		String i = params.get("id");
		String previous_pref = params.get("pp");
		String new_pref = params.get("np");
		String code = params.get("c");

		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			this.modPrefLocalite(id, previous_pref, new_pref, code);
		}
	}

	private Object prefLocal(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		}
		catch (Exception e) {
		}
		if (id != null) {
			res = this.getLocaliteAll(id);
		}
		return res;
	}

	private void prefFactMod(Map<String, String> params) {
		String i = params.get("id");
		String previous_pref = params.get("pp");
		String new_pref = params.get("np");
		String code = params.get("c");

		Integer id = null;
		try {
			id = Integer.valueOf(i);
		} catch (Exception e) {
		}
		if (id != null) {
			this.modPrefFacturation(id, previous_pref, new_pref, code);
		}
	}

	private Object prefFact(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		} catch (Exception e) {
		}
		if (id != null) {
			res = this.getFacturationAll(id);
		}
		return res;
	}

	private void prefDiagMod(Map<String, String> params) {
		String i = params.get("id");
		String previous_pref = params.get("pp");
		String new_pref = params.get("np");
		String code = params.get("c");

		Integer id = null;
		try {
			id = Integer.valueOf(i);
		} catch (Exception e) {
		}
		if (id != null) {
			this.modPrefDiagnostic(id, previous_pref, new_pref, code);
		}
	}

	private Object prefDiag(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		} catch (Exception e) {
		}
		if (id != null) {
			res = this.getDiagnosticAll(id);
		}
		return res;
	}

	private Object prefSaveAll(Map<String, String> params) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		} catch (Exception e) {
		}
		// The id is passed on even when it is null, because "id" was missing or not a number.
		Object res = this.saveAllPrefProf(id);
		return res;
	}

	private void getSetGlobalDefaut(Map<String, String> params) {
		String k = params.get("k");
		String v = params.get("v");

		// Every key is stored in the global settings first. The branches below only add side
		// effects for specific keys.
		CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).set(k, v);
		if ( "syra_noAgence".equals(k) ) {
			// The agency code is trimmed and cut to at most 5 characters before it becomes the
			// client code, e.g. " 1234567 " gives "12345".
			String ag = v.trim();
			if (ag.length() > 5)
				ag = ag.substring(0, 5);
			GlobalPreference gp = BaseGlobalPreferenceDAO.getInstance().getGlobalPreference();
			gp.setClientCode(ag);
			BaseGlobalPreferenceDAO.getInstance().saveOrUpdate(gp);
		}
		else if ( "syra_userId".equals(k) ) {
			FmedxBaseDAO.getInstance().setConfigValue("tipiid", v);
		}
		else if ( "syra_userIdPswd".equals(k) ) {
			FmedxBaseDAO.getInstance().setConfigValue("tipimp", v);
		}
		else if ( "envoi_tps_reel".equals(k) ) {
			// After the scheduler is set up, the stored value is broadcast to the web client as a
			// currGlobalDefaultValueType message.
			setRunnableSendDempPaimt();
			Hashtable<String, Object> objG = new Hashtable<String, Object>();
			objG.put("envoi_tps_reel", CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).get("envoi_tps_reel"));
			CTypeObject to = new CTypeObject("currGlobalDefaultValueType", objG);
			String message = new GsonBuilder().create().toJson(to);
			HtmlBrowserTools.sendMessageToWebClient(null, message);
		}
	}

	/**
	 * This method is synchronized so that concurrent setting changes, and scheduler add and remove
	 * calls for the same uid, run one at a time.
	 */
	private synchronized void getSetDefaut(Map<String, String> params, CDemContainer cDemContainer, String uid) {
		String k = params.get("k");
		String v = params.get("v");
		System.out.println("call of getSetDefault for <<" + k + ">> to set to <<" + v + ">>");

		try {
			if ("dateDefault".equals(k) || "billListDate".equals(k)) {
				// Three formats are accepted: date only, date with minutes, and date with seconds.
				// If none matches, a ParseException is thrown and is logged below, and nothing is
				// changed.
				Date ld = DateUtils.parseDate(v, new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss"});
				LocalDate localDate = LocalDate.fromTimeInMillisLOCAL(new Long(ld.getTime()));
				// Date keys are kept only in the container and never written to the settings. The
				// key "dateDefault" is stored under "dateDefaut".
				if ("dateDefault".equals(k))
					cDemContainer.setCurrentValue("dateDefaut", localDate);
				else if ("billListDate".equals(k))
					cDemContainer.setCurrentValue("billListDate", localDate);
			}
			else if ( "allowOfysBilling".equals(k) ) {
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).set(k, v);
				// Only the exact string "true" enables billing. Any other value removes the
				// session link file.
				if ( "true".equals(v) )
					activateAllowOfysBilling(uid);
				else
					((SyraSocket) SyraSocket.getInstances().get(uid)).deleteFileLinkedToSession(".allowOfysBilling");
			}
			else {
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).set(k, v);
				if ( "autoSend".equals(k) ) {
					// "autoSend" adds or removes the send scheduler for this uid. The setting
					// itself has already been stored above.
					if ( "true".equals(v) )
						runnableSendDemPaimt.addScheduler(uid);
					else
						runnableSendDemPaimt.removeScheduler(uid);
				}
				// A payment-mode value of "1" for any professional clears the current group.
				if (k.startsWith("profModaPaimt_") && "1".equals(v))	//aucun groupe!
					cDemContainer.setCurrentGroupe(null);
			}
		} catch (ParseException e) {
			logger.log(Level.WARNING, e.getMessage(), e);
		}
	}

	/**
	 * activate the billing from OFYS
	 * @param uid
	 */
	protected void activateAllowOfysBilling(String uid) {
		Hashtable<String, Object> objG = new Hashtable<String, Object>();
		// The web client is sent allowOfysBilling set to false, whatever value was just stored.
		objG.put("allowOfysBilling", Boolean.FALSE);
		CTypeObject to = new CTypeObject("currDefaultValueType", objG);
		String message = new GsonBuilder().create().toJson(to);
		HtmlBrowserTools.sendMessageToWebClient(null, message);
		SyraSocket socket = (SyraSocket) SyraSocket.getInstances().get(uid);
		if (socket != null) {
			// The link file holds three lines, uid, ip and port, with the port taken from the
			// global "share_port" setting. It is written only when a socket is registered for this
			// uid.
			StringBuilder sb = new StringBuilder();
			sb.append("uid=" + uid).append("\n");
			sb.append("ip=127.0.0.1").append("\n");
			sb.append("port=" + SyraGlobalSettings.getInstance(ConnectionFactory.connectionLabel).get("share_port")).append("\n");
			((SyraSocket) SyraSocket.getInstances().get(uid)).addFileLinkToSession(".allowOfysBilling", sb.toString());
		}
	}

	/**
	 * set the demtype for the current demforliste
	 *
	 * @param params the params of the request
	 * @param cDemContainer the delegate
	 */
	private void setCurrentDemForListeVal_dt(Map<String, String> params, CDemContainer cDemContainer) {
		String v = params.get("v");
		Integer vi = null;
		try {
			vi = Integer.valueOf(v);
		} catch (Exception e) {
		}

		if (vi != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			// Changing the type resets progress, reception status, readiness and error message.
			// The database gets the same reset, with ready written as 0.
			demForListe.setProgressCommunication(0);
			demForListe.setDemType(vi);
			demForListe.setStaRecev(0);
			demForListe.setReady(false);
			String errMsg = "";
			demForListe.setErrMessage(errMsg);

			BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), new String[] {"progress_comm", "dem_type", "sta_recev", "ready"}, new Integer[] {0, vi,  0, 0}, errMsg);
		}
	}

	/**
	 * set the progress avec le demtype
	 * @param params the params of the request
	 * @param cDemContainer the delegate
	 */
	private void setCurrentDemForListeVal_prg(Map<String, String> params, CDemContainer cDemContainer) {
		String v = params.get("v");
		Integer vi = null;
		try {
			vi = Integer.valueOf(v);
		} catch (Exception e) {
		}

		if (vi != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			demForListe.setProgressCommunication(vi);
			String errMsg = demForListe.getErrMessage();
			// A progress of 0 also clears the error message and the reception status. Any other
			// progress keeps the existing message.
			if (vi==0) {
				errMsg = "";
				demForListe.setStaRecev(0);
			}
			int newDemType = demForListe.getDemType();
			// Types above 3 are brought back down by 3, e.g. 5 becomes 2. Types 1 to 3 are left as
			// they are.
			if (newDemType > 3)
				newDemType -= 3;
			demForListe.setDemType(newDemType);
			BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), new String[] {"progress_comm", "dem_type", "sta_recev"}, new Integer[] {vi, newDemType, 0}, errMsg);
		}
	}

	/**
	 * Change l'état du CDemForListe
	 * @param params the params of the request
	 * @param cDemContainer the delegate
	 */
	private void setCurrentDemForListeVal_ready(Map<String, String> params, CDemContainer cDemContainer) {
		String v = params.get("v");
		Integer vi = null;
		try {
			vi = Integer.valueOf(v);
		} catch (Exception e) {
		}

		if (vi != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			// Only 1 means ready; any other number means not ready. The change is persisted only
			// once the entry has an id.
			boolean ready = (vi == 1);
			demForListe.setReady(ready);
			if (demForListe.getId() != null)
				BaseDemForListeDAO.getInstance().saveIntegerValue(demForListe.getId(), "ready", vi);
		}
	}

	/**
	 * set the manualMode
	 * @param params the params of the request
	 * @param cDemContainer the delegate
	 */
	private void setCurrentDemForListeVal_mm(Map<String, String> params, CDemContainer cDemContainer) {
		String v = params.get("v");
		Integer vi = null;
		try {
			vi = Integer.valueOf(v);
		} catch (Exception e) {
		}

		if (vi != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			// Only 1 turns manual mode on. An entry without an id is updated in memory only.
			boolean mm = (vi == 1);
			demForListe.setManualMode(mm);
			if (demForListe.getId() != null)
				BaseDemForListeDAO.getInstance().saveIntegerValue(demForListe.getId(), "manual_mode", vi);
		}
	}

	/**
	 * set le StaReceiv
	 *
	 * @param params the params of the request
	 * @param cDemContainer the delegate
	 */
	private void setCurrentDemForListeVal_sr(Map<String, String> params, CDemContainer cDemContainer) {
		String v = params.get("v");
		Integer vi = null;
		try {
			vi = Integer.valueOf(v);
		} catch (Exception e) {
		}

		if (vi != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			demForListe.setStaRecev(vi);
			// An entry without an id keeps the new status in memory only.
			if (demForListe.getId() != null)
				BaseDemForListeDAO.getInstance().saveIntegerValue(demForListe.getId(), "sta_recev", vi);
		}
	}

	/**
	 * set notePers
	 * @param params the params of the request
	 * @param cDemContainer the delegate
	 */
	private void setCurrentDemForListeVal_np(Map<String, String> params, CDemContainer cDemContainer) {
		String v = params.get("v");
		// An empty string is still saved, but a missing "v" leaves the note untouched.
		if (v != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			demForListe.setNotePers(v);
			if (demForListe.getId() != null)
				BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), new String[] {"note_pers"}, new String[] {v});
		}
	}


}
