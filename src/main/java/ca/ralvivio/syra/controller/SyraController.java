/*
 * Routes requests from the local browser interface to billing, patient, preference and
 * registration handlers, and returns their replies as JSON, either as the HTTP result or as typed
 * messages pushed to one client session. Each browser session has a uid that maps to a
 * CDemContainer, which holds that session's current patient, professional, location, service line
 * and request list. Most handlers read or change that shared state, so a session must select its
 * current objects before it posts edits to them. Saved requests are written through DAO
 * singletons, and a scheduled runner, chosen by the global setting "envoi_tps_reel", sends them in
 * the background either in batches or one by one as they are queued. Payment explanations are
 * assembled into HTML text and code lists from account-statement rows, and registration actions
 * first resolve the establishment credentials for the patient's follow-up location before calling
 * the registration helper.
 */
package ca.ralvivio.syra.controller;

import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.ralvivio.dossier.DemListCriteria;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.gmf.GmfPlugin;
import ca.ralvivio.dossier.hibernate.City;
import ca.ralvivio.dossier.hibernate.Gmf;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.PrefProf;
import ca.ralvivio.dossier.hibernate.PrefProfType;
import ca.ralvivio.dossier.hibernate.Professionnal;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.dossier.hibernate.base.BaseGmfDAO;
import ca.ralvivio.dossier.hibernate.base.BasePatientDAO;
import ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO;
import ca.ralvivio.dossier.hibernate.fmedx.Archive_dpacte;
import ca.ralvivio.dossier.hibernate.fmedx.Et_det;
import ca.ralvivio.dossier.hibernate.fmedx.Groupe;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseEt_detDAO;
import ca.ralvivio.dossier.hibernate.fmedx.dao.FmedxBaseDAO;
import ca.ralvivio.dossier.hibernate.login.GlobalPreference;
import ca.ralvivio.dossier.hibernate.login.base.BaseGlobalPreferenceDAO;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.dossier.version.VersionPlugin;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPatient;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.Activator;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.ui.browser.SyraSocket;
import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.oscmd.Vnc;
import ca.ralvivio.ramq.b2b2.ServModifInscr.StatusReasonCode;
import ca.ralvivio.syra.InscriptionB2bMethods;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.SyraPlugin;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.models.B2bGetInscr;
import ca.ralvivio.syra.models.B2bPatientData;
import ca.ralvivio.syra.models.B2bSituSant;
import ca.ralvivio.syra.models.CArchivedBill;
import ca.ralvivio.syra.models.CDemAnnu;
import ca.ralvivio.syra.models.CDemAnnuRecev;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemModif;
import ca.ralvivio.syra.models.CDemModifRecev;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CDemPaimtRecev;
import ca.ralvivio.syra.models.CDemdr;
import ca.ralvivio.syra.models.CEtab;
import ca.ralvivio.syra.models.CExplPaimt;
import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CGmf;
import ca.ralvivio.syra.models.CLieu;
import ca.ralvivio.syra.models.CLigneTypServMdcal;
import ca.ralvivio.syra.models.CLocal;
import ca.ralvivio.syra.models.CModaPaimt;
import ca.ralvivio.syra.models.CObjectUtils;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfExplPmt;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CProfessionnalPrefData;
import ca.ralvivio.syra.models.CSummaryBill;
import ca.ralvivio.syra.models.CTypDiagnMdcal;
import ca.ralvivio.syra.models.CTypLigneFactRecev;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.CUser;
import ca.ralvivio.syra.models.CodeBigIntCodFact;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.models.FichierAideData;
import ca.ralvivio.syra.models.IdDesc;
import ca.ralvivio.syra.models.IdentSyra;
import ca.ralvivio.syra.models.PatientData;
import ca.ralvivio.syra.query.FactExplPaimt;
import ca.ralvivio.syra.query.IBaseXExplPaimtQuery;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.MsgExpl;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.query.Versions;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantCriteria;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantResult;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantService;
import ca.ralvivio.syra.services.Transaction;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.DownloadValideur;
import ca.ralvivio.syra.util.GsonAdapters;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.RamqUrl;
import ca.ralvivio.syra.util.ValidNoProfNam;
import ca.ralvivio.syra.util.ValidObject;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.syra.xsd.valid.InfoEtab;
import ca.ralvivio.util1.StringUtils;
import ca.ralvivio.util1.file.FileUtil;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.thoughtworks.xstream.XStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.commons.lang.time.DateUtils;
import org.basex.query.QueryException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.program.Program;

/**
 * La classe SyraController recoit les commandes provenant de
 * l'interface utilisateur et envoie les reponses a l'interface
 * utilisateur.
 * <p>
 * Builds the payment explanation (HTML text, code lists, amount-difference flags) from account
 * statement rows, and merges modification or cancellation requests into the payment shown.
 * <p>
 * Each B2B registration action parses the JSON payload, resolves the Gmf for the follow-up
 * location, and reports problems as Status entries instead of throwing. The same class also
 * searches and reads client registration files.
 */
public class SyraController extends SyraPrefAndXmlDataController {

	private static final Logger logger = Logger.getLogger(SyraController.class.getName());

	/**
	 * Single worker thread for the machine-id calls. Two requests posted from the interface run
	 * one after the other, and the request thread that posted them returns at once instead of
	 * waiting on the remote call.
	 */
	ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * Holds the one periodic sender task. setRunnableSendDempPaimt shuts this pool down and
	 * replaces it whenever the sending mode switches, because a shut-down executor rejects new
	 * tasks.
	 */
	protected ScheduledExecutorService fScheduler = Executors.newScheduledThreadPool(1);

	/**
	 * Batch sender, scheduled every second when real-time sending is off. A successful machine-id
	 * generation pushes the new credentials into it, and each session's "autoSend" setting adds or
	 * removes that session's uid on it.
	 */
	protected RunnableSendDemPaimt runnableSendDemPaimt;
	/**
	 * Real-time sender, scheduled every 500 ms when "envoi_tps_reel" is true. Saved, readied or
	 * cancelled requests are queued on it only while it is not stopped.
	 */
	protected RunnableSendDemPaimtTpsReel runnableSendDemPaimtTpsReel;
	/**
	 * Consumer that is told which session uid is active on every routed request. Its billExecutor
	 * is shut down in dispose.
	 */
	protected OfysBillingConsumer ofysBillingConsumer;

	/**
	 * Identity whose machine password is replaced when a machine-id renewal succeeds. It is
	 * exposed through getIdentSyra.
	 */
	private final IdentSyra identSyra;

	/**
	 * Handle of the task currently scheduled on fScheduler. It is cancelled before the senders are
	 * switched and again on dispose.
	 */
	public ScheduledFuture<?> shedulerFuture;


	/**
	 * The three workers get a back reference to this controller, but none of them is scheduled
	 * here. setRunnableSendDempPaimt must run, as sendAllDefaultsToUi does at its end, before any
	 * background sending starts.
	 */
	public SyraController() {
		identSyra = new IdentSyra();
		runnableSendDemPaimt = new RunnableSendDemPaimt(this);
		runnableSendDemPaimtTpsReel = new RunnableSendDemPaimtTpsReel(this);
		ofysBillingConsumer = new OfysBillingConsumer(this);
	}


	/**
	 * Shuts down in a fixed order. The stop flags are raised first so that a running pass can end
	 * on its own. The billing executor and the scheduler each get up to two seconds to drain, and
	 * only then is the scheduled future cancelled with interruption. An interrupted wait is
	 * printed, and the next part is still shut down.
	 */
	public void dispose() {
		if (runnableSendDemPaimt != null && !runnableSendDemPaimt.isStop()) {
			runnableSendDemPaimt.setStop(true);
		}
		if (runnableSendDemPaimtTpsReel != null && !runnableSendDemPaimtTpsReel.isStop()) {
			runnableSendDemPaimtTpsReel.setStop(true);
		}
		if (ofysBillingConsumer != null && ofysBillingConsumer.billExecutor != null) {
			if (!ofysBillingConsumer.billExecutor.isShutdown()) {
				ofysBillingConsumer.billExecutor.shutdown();
				try {
					ofysBillingConsumer.billExecutor.awaitTermination(2, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		if (fScheduler != null) {
			if (!fScheduler.isShutdown()) {
				fScheduler.shutdown();
				try {
					fScheduler.awaitTermination(2, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		if (shedulerFuture != null) {
			if (!shedulerFuture.isDone()) {
				shedulerFuture.cancel(true);
			}
		}
	}

	/**
	 * Makes one sender active according to the global "envoi_tps_reel" flag. With the flag true
	 * and the real-time runner stopped, the batch runner is stopped, its future cancelled and the
	 * pool replaced, and the real-time runner is scheduled. With the flag false, the mirror path
	 * schedules the batch runner instead. When the wanted runner is already running, nothing
	 * changes, so repeated calls after a settings change or on every defaults push do no extra
	 * work.
	 */
	public void setRunnableSendDempPaimt() {
		SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
		// A missing setting yields null, which Boolean.TRUE.equals turns into false, so batch mode
		// is the default.
		boolean envoiTpsReel = Boolean.TRUE.equals(globalSettings.getBoolean("envoi_tps_reel"));
		if (envoiTpsReel) {
			if (runnableSendDemPaimtTpsReel.isStop()) {
				if (!runnableSendDemPaimt.isStop()) {
					runnableSendDemPaimt.setStop(true);
					if (shedulerFuture != null) {
						// cancel(false) lets a pass already in progress finish. The loop then
						// polls every 500 ms until the future reports done, and an interrupt
						// during the sleep is swallowed so the wait goes on.
						shedulerFuture.cancel(false);
						while (!shedulerFuture.isDone()) {
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
							}
						}
					}
				}
				// The old pool is shut down and a new one created because the shut-down pool could
				// not take the new task. The stop flag is cleared before scheduling, so the first
				// run does not exit at once.
				fScheduler.shutdown();
				fScheduler = Executors.newScheduledThreadPool(1);
				runnableSendDemPaimtTpsReel.setStop(false);
				// First real-time run after 1000 ms, then 500 ms between the end of one run and
				// the start of the next. With a fixed delay, a slow pass pushes back the next one
				// instead of overlapping it.
				shedulerFuture = fScheduler.scheduleWithFixedDelay(runnableSendDemPaimtTpsReel, 1000, 500, TimeUnit.MILLISECONDS);
			}
		} else {
			if (runnableSendDemPaimt.isStop()) {
				if (!runnableSendDemPaimtTpsReel.isStop()) {
					runnableSendDemPaimtTpsReel.setStop(true);
					if (shedulerFuture != null) {
						// Same wait as in the real-time branch: the running real-time pass may
						// finish, then the future is polled every 500 ms until done.
						shedulerFuture.cancel(false);
						while (!shedulerFuture.isDone()) {
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
							}
						}
					}
				}

				fScheduler.shutdown();
				fScheduler = Executors.newScheduledThreadPool(1);
				runnableSendDemPaimt.setStop(false);
				// Batch mode: first run after one second, then one second between the end of a run
				// and the start of the next.
				shedulerFuture = fScheduler.scheduleWithFixedDelay(runnableSendDemPaimt, 1, 1, TimeUnit.SECONDS);
			}
		}
	}


	/**
	 * Serves both the "index" action and an empty action name, with no session needed.
	 */
	public ActionResult index() {
		ActionResult res = new ActionResult("index.html", "/index.html");
		return res;
	}

	/**
	 * Each page action returns the same relative path twice: as the resource name and, prefixed
	 * with "/", as the URL path.
	 */
	public ActionResult preferences() {
		String prefHtml = "Resources/views/fav.html";
		ActionResult res = new ActionResult(prefHtml, "/" + prefHtml);
		return res;
	}

	public ActionResult editPatient() {
		String prefHtml = "Resources/views/editpatient.html";
		ActionResult res = new ActionResult(prefHtml, "/" + prefHtml);
		return res;
	}
	public ActionResult editRepresentant() {
		String prefHtml = "Resources/views/editRepresentant.html";
		ActionResult res = new ActionResult(prefHtml, "/" + prefHtml);
		return res;
	}

	/**
	 * The accessor returns the stored patient. Copying its id back into pat lets callers such as
	 * postEditPatient answer with the id of a record that was just created.
	 */
	public void savePatient(CPatient pat) {
		IPatient p = getAccessor().savePatient(pat);
		pat.setId(p.getId());
	}

	/**
	 * Answers the stored id, or null when the accessor returned no professional.
	 */
	public Integer  saveProf(CProfessionnal prof) {
		IProfessionnal iProfessionnal = getAccessor().saveProfessionnal(prof);
		if (iProfessionnal != null) {
			return (iProfessionnal.getId());
		}
		return (null);
	}

	private CUser getActiveUser() {
		return getAccessor().getActiveUser();
	}

	/**
	 * Converts the accessor's active-user list to an array; an empty list gives an empty array.
	 */
	private CUser[] getUsers() {
		return getAccessor().getActiveUsers().toArray(new CUser[0]);
	}

	private IPatient[] findSimplePatient(String k) {
		return getAccessor().findPatients(k);
	}
	private Object[] findNamFromHistoricFact(String k) {
		return getAccessor().findNamFromHistoricFact(k);
	}

	/**
	 * Needs more than two non-blank characters; shorter or null input returns an empty array at
	 * once. The first search runs with flag false, and only when it finds nothing is it repeated
	 * with true. An exception in that retry is printed and leaves the empty first result.
	 * Conversions that give null are dropped, so the result is never null and may be shorter than
	 * the accessor's list.
	 */
	public CProfessionnal[] findProfessionals(String searchString) {
		if (searchString != null && searchString.trim().length() > 2) {
			List<IProfessionnal> profs = getAccessor().findProfessionnals(searchString,false);
			if (profs.size() == 0) {
				try {
					profs = getAccessor().findProfessionnals(searchString,true);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			List<CProfessionnal> viewProfs = new ArrayList<CProfessionnal>();
			for (IProfessionnal p : profs) {
				CProfessionnal pr = CObjectUtils.getCProfFromIProf(p);
				if (pr != null) viewProfs.add(pr);
			}
			if (viewProfs.size() > 0) return viewProfs.toArray(new CProfessionnal[viewProfs.size()]);
		}
		return new CProfessionnal[0];

	}
	/**
	 * Maps each Groupe to a CodeDesc of its number and description. A null key or no match answers
	 * an empty array.
	 */
	public  CodeDesc[] searchGroup(String searchString) {

		if (searchString != null) {
			List<Groupe> profs = getAccessor().getGroups(searchString);
			List<CodeDesc> viewProfs = new ArrayList<CodeDesc>();
			for (Groupe p : profs) {
				CodeDesc cd = new CodeDesc(p.getNumero(), p.getDescrip());
				viewProfs.add(cd);
			}
			if (viewProfs.size() > 0) return viewProfs.toArray(new CodeDesc[viewProfs.size()]);
		}
		return new CodeDesc[0];

	}

	/**
	 * Same shape as searchGroup, but it also accepts a null list from the accessor, which also
	 * gives an empty array.
	 */
	public IdDesc[]  searchCity(String searchString) {
		if (searchString != null) {
			List<City> cities = getAccessor().getCities(searchString);
			if (cities != null) {
				List<IdDesc> viewProfs = new ArrayList<IdDesc>();
				for (City p : cities) {
					IdDesc cd = new IdDesc(p.getId(), p.getName());
					viewProfs.add(cd);
				}
				if (viewProfs.size() > 0) return viewProfs.toArray(new IdDesc[viewProfs.size()]);
			}
		}
		return new IdDesc[0];
	}


	/**
	 * Central router. The action is the part of the target after "/syra/": for target
	 * "/syra/patient/search", "/syra".length()+1 is 6, which leaves "patient/search". Each branch
	 * stores its answer in res, which is serialized at the end. Branches that only change state
	 * leave the default empty array, so their HTTP reply is "[]" while real results travel as
	 * pushed messages.
	 */
	public ActionResult getAction(String target,Map<String,String> params) {
		String actionName = target.substring("/syra".length()+1);
		String uid = params.get("u");
		CUidObject cUidObject=null;
		// The launch actions answer before any session handling. They return the index URL and the
		// Jetty port, and with k="true" they also open the URL in the system browser. launch_local
		// uses the loopback address, while launch uses the machine's network address.
		if(actionName.equals("launch_local")){
			String k = params.get("k");
			String url = new StringBuilder("http://127.0.0.1:").append(HtmlBrowserTools.getJettyPort()).append("/syra/index").toString();
			if("true".equals(k)){
				Program.launch(url);
			}
			String[] obj = new String[]{url,String.valueOf(HtmlBrowserTools.getJettyPort())};
			return APIUtils.toJson(obj);
		}
		if(actionName.equals("launch")){
			String k = params.get("k");
			String url = new StringBuilder("http://").append(NetworkUtil.getCurrentEnvironmentNetworkIp()).append(":").append(HtmlBrowserTools.getJettyPort()).append("/syra/index").toString();
			if("true".equals(k)){
				Program.launch(url);
			}
			String[] obj = new String[]{url,String.valueOf(HtmlBrowserTools.getJettyPort())};
			return APIUtils.toJson(obj);
		}
		// For post actions without a "u" parameter, the session uid comes from the JSON body. A
		// body that starts with "{}" is skipped, which leaves cUidObject null. When "u" is
		// present, the body is not decoded, so post handlers receive a null cUidObject.
		if (uid==null 
				&& 
				actionName.endsWith("/post")){

			// The envelope is decoded here only to learn the uid and the typed payload. Handlers
			// decode the inner object themselves with their own adapters.
			String jData=params.get("jsonData");
			if (jData!=null && !jData.startsWith("{}")) {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cUidObject = gson.fromJson(params.get("jsonData"),CUidObject.class);
			}
			if (cUidObject!=null) {
				uid= cUidObject.getUid();				
			}
		}
		
		CDemContainer cDemContainer = null;
		
		// A container is created the first time a uid is seen and kept in mapDemContainer for
		// later requests; nothing here removes it. Every request with a uid also activates sharing
		// and marks the uid as active on the billing consumer.
		if(uid!=null){
			if(mapDemContainer.containsKey(uid)){
				cDemContainer = mapDemContainer.get(uid);				
			} else {
				cDemContainer = new CDemContainer(uid);
				mapDemContainer.put(uid, cDemContainer);
			}
			SyraPlugin.getDefault().activateSharing();
			// Requests without a uid clear the active uid instead, so the consumer only follows
			// the last session that identified itself.
			ofysBillingConsumer.setActiveUid(uid);
		} else {
			ofysBillingConsumer.setActiveUid(null);			
		}
		Object res = new Object[]{};
		// "index" and empty names work without a session. Every other action needs a container,
		// otherwise the reply is a one-element error string array.
		if(actionName.equals("index") || StringUtils.isEmpty(actionName)){
			res = index();
		} else {
			if (cDemContainer==null) {
				res = new String[]{"Erreur = cDemContainer null au backend"};
			}
			else if(actionName.equals("patient/search")){
				res = searchPatient(params);
			} else if(actionName.equals("validNam/get")){
				res = getValidNam(params,cDemContainer);
			} else if(actionName.equals("currentvalue/post")){

				postCurrentValue(cUidObject, cDemContainer);
			} else if(actionName.equals("professionals")){
				// "professionals" passes null parameters, while "professionals/search" and
				// "professionals/get" pass the request parameters.
				res = getBillingProfessionals(null);
			} else if(actionName.equals("addProfessionals/post")){
				res = addProfessionnals(cUidObject, res);
			} else if(actionName.equals("professionaltypes")){
				res = SyraAccessorClient.getInstance().getProfessionnalTypes();
			} else if(actionName.equals("professionalspeciality")){
				res = SyraAccessorClient.getInstance().getAllSpeciality();
			} else if(actionName.equals("preferences")){
				res = preferences();
			} else if(actionName.equals("editpatient")){
				res = editPatient();
			} else if(actionName.equals("editRepresentant")){
				res = editRepresentant();
			} else if(actionName.equals("save_patient_data/post")){
				res = savePatientData(cUidObject, cDemContainer, res);
			} else if(actionName.equals("repondant/get")){
				res = getRepondant(cDemContainer, uid);
			} else if(actionName.equals("editpatient/post")){
				res = postEditPatient(cUidObject, cDemContainer, res);
			} else if(actionName.equals("professionals/search")){
				res = getBillingProfessionals(params);
			} else if(actionName.equals("professionals/get")){
				res = getProfessionals(params, res);
			} else if(actionName.equals("referant/search")){
				res = searchReferant(params);
			} else if(actionName.equals("group/search")){
				res = searchGroup(params.get("k"));
			} else if(actionName.equals("city/search")){
				res = searchCity(params.get("k"));
			} else if(actionName.equals("lieu_typLocEtab/post")){
				postLieuTypLocEtab(cUidObject, cDemContainer);

			} else if(actionName.equals("lieu_typIdLieuGeo/post")){
				postLieuTypIdLieuGeo(cUidObject, cDemContainer);

			} else if(actionName.equals("lieu_typLieuGeo/post")){
				postLieuTypLieuGeo(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_codLocal/post")){
				postLieuCodLocal(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_noSelectedEtab/post")){
				postLieuNoSelectedEtab(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_sect_c/post")){
				postLieuSectC(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_codPreciSectActiv/post")){
				postLieuCodPreciSectActiv(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_codPreciLieu/post")){
				postLieuCodPreciLieu(cUidObject, cDemContainer);
			} else if(actionName.equals("local/post")){
				postLocal(cUidObject, cDemContainer);
			} else if(actionName.equals("etabl/post")){
				postEtabl(cUidObject, cDemContainer);
			} else if(actionName.equals("demListeToPrint/get")){
				res = getAllDemPaimtToPrint(cDemContainer);
			} else if(actionName.equals("demListeSummaryToPrint/get")){
				res = getAllSummaryDemPaimtToPrint(cDemContainer);
			} else if(actionName.equals("demPaimt/getNew")){
				// The container itself builds new, copied and new-line objects, so the router only
				// forwards them.
				res = cDemContainer.getNewCDemPaimt();
			} else if(actionName.equals("demPaimt/getCopy")){
				res = cDemContainer.getCopyCDemPaimt(params);
			} else if(actionName.equals("ligneServMdcal/getNew")){
				res = cDemContainer.getNewCLigneServMdcal(params);
			} else if(actionName.equals("ligneServMdcal/post")){

				postLigneServMdcal(cUidObject, cDemContainer);
			} else if(actionName.equals("ligneServMdcalDate/post")){

				postLigneServMdcalDate(cUidObject, cDemContainer);
			} else if(actionName.equals("ligneServMdcalRole/post")){

				postLigneServMdcalRole(cUidObject, cDemContainer);
			} else if(actionName.equals("ligneServMdcalCode/post")){

				postLigneServMdcalCode(cUidObject, cDemContainer);
			} else if(actionName.equals("removeLigneServMdcalFromLst/post")){

				postRemoveLigneServMdcalFromLst(cUidObject, cDemContainer);
			} else if(actionName.equals("historic_bill/post")){

				// The historic and ceiling actions answer 1 once their work is done. Historic
				// results travel separately as a pushed message.
				res = postHistoricBill(uid, cDemContainer);
			} else if(actionName.equals("plaf_bill/post")){

				res = postPlafBill(uid, cDemContainer);
			} else if(actionName.equals("bill/post")){

				postBill(cUidObject, cDemContainer);
			} else if(actionName.equals("restore_bill/post")){

				postRestoreBill(cUidObject, cDemContainer);
			} else if(actionName.equals("delete_bill/post")){

				postDeleteBill(cUidObject, cDemContainer);
			} else if(actionName.equals("annu_bill/post")){

				res = postAnnuBill(cUidObject, cDemContainer);
			} else if(actionName.equals("save_bill/post")){

				res = saveBill(cUidObject, cDemContainer);
			} else if(actionName.equals("referant/search")){
				res = searchReferant(params);
			} else if(actionName.equals("users")){
				res = getUsersAndDefaults(uid, cDemContainer);			
			} else if(actionName.equals("senddefaultsws")){
				sendAllDefaultsToUi(uid,cDemContainer);
			} else if(actionName.equals("demliste/post")){
				postDemListe(cUidObject, cDemContainer);
				
			} else if(actionName.equals("activeuser")){
				res = getActiveMedofficeUser();
			} else if(actionName.equals("diagnostic/search")){
				res = searchDiagnostic(params,cDemContainer);
			} else if(actionName.equals("diagnostic/get")){
				res = getDiagnostic(params,cDemContainer);
			} else if(actionName.equals("codefacturation/search")){
				res = searchCodeFacturation(params, cDemContainer);
			} else if(actionName.equals("contx/search")){
				res = searchContx(params, cDemContainer);
			} else if(actionName.equals("local/search")){
				res = searchLocal(params, cDemContainer);
			} else if(actionName.equals("etabl/search")){
				res = searchEtabl(params, cDemContainer);
			} else if(actionName.equals("secteur/search")){
				res = searchSecteur(params, cDemContainer);
			}  else if(actionName.equals("generidmach/post")){
				postGenericIdMach(cUidObject);
			}  else if(actionName.equals("actividmach/post")){
				postActivIdMach(cUidObject);
			} else if(actionName.equals("buildversionforhelp/get")){
				res = VersionPlugin.getBuildVersionForHelp();
			} else if(actionName.equals("fichiersversions/newavailversion")){
				res = newAvailVersionFichiersVersions();
			} else if(actionName.equals("fichiersversions/update")){
				res = updateFichiersVersions(cDemContainer, uid);
			} else if(actionName.equals("fichiersversions/get")){
				res = getFichiersVersions();
			} else if(actionName.equals("local/get")){
				res = getLocal(params, cDemContainer, uid, res);
			} else if(actionName.equals("etabl/get")){
				res = getEtabl(params, cDemContainer, uid, res);
			} else if(actionName.equals("secteur/get")){
				res = getSecteur(params, cDemContainer, uid, res);
			} else if(actionName.equals("codefacturation/get")){
				res = getCodeFacturation(params, cDemContainer, res);
			} else if(actionName.equals("contx/get")){
				res = getContx(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/mm")){
				setCurrentDemForListeVal_mm(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/ready")){
				setCurrentDemForListeVal_ready(params, cDemContainer);
				// After the ready flag is saved, the current entry is queued only when real-time
				// mode is on and its runner is not stopped. It is queued with a null status
				// message, unlike entries queued by saveBill.
				if (Boolean.TRUE.equals(CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).getBoolean("envoi_tps_reel"))
						&&
					!runnableSendDemPaimtTpsReel.isStop()
					) {
					runnableSendDemPaimtTpsReel.addDemPaimt(
							new RunnableSendDemPaimtTpsReel.DemPaimtTpsReel(cDemContainer.uid, cDemContainer, cDemContainer.getCurrentCDemForListe(), null)
							);
				}
			}			
			else if(actionName.equals("setCurrentDemForListeVal/prg")){
				setCurrentDemForListeVal_prg(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/dt")){
				setCurrentDemForListeVal_dt(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/sr")){
				setCurrentDemForListeVal_sr(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/np")){
				setCurrentDemForListeVal_np(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/ii")){
				setCurrentDemForListeVal_ii(params, cDemContainer);
			} else if(actionName.equals("setdefaut/get")){
				getSetDefaut(params, cDemContainer, uid);
			}else if(actionName.equals("jetty/restart")){
				SyraPlugin.getDefault().stopSyraController();
				Activator.getDefault().restartJetty();
				SyraPlugin.getDefault().startSyraController();

			}else if(actionName.equals("setglobaldefaut/get")){
				getSetGlobalDefaut(params);
			} else if(actionName.equals("fav_model/search")){
				res = searchFavModel(params, cDemContainer);
			} else if(actionName.equals("fav_model/get")){
				res = getFavModel(params, cDemContainer, res);
			}  else if(actionName.equals("pref/save_all")){
				res = prefSaveAll(params);
			} else if(actionName.equals("pref/diag")){
				res = prefDiag(params, res);
			} else if(actionName.equals("pref/diag/mod")){
				prefDiagMod(params);
			} else if(actionName.equals("pref/fact")){
				res = prefFact(params, res);
			} else if(actionName.equals("pref/fact/mod")){
				prefFactMod(params);
			} else if(actionName.equals("pref/local")){
				res = prefLocal(params, res);
			} else if(actionName.equals("pref/local/mod")){
				prefLocalMod(params);
			} else if(actionName.equals("pref/elmcontx")){
				res = prefElmContx(params, res);
			} else if(actionName.equals("pref/elmcontx/mod")){
				prefElmContxMod(params);
			} else if(actionName.equals("pref/etabl")){
				res = prefEtabl(params, res);
			} else if(actionName.equals("pref/etabl/mod")){
				prefEtablMod(params);
			} else if(actionName.equals("pref/sect")){
				res = prefSect(params, res);
			} else if(actionName.equals("pref/sect/mod")){
				prefSectMod(params);
			} else if(actionName.equals("pref/autre")){
				res = prefAutre(params, res);
			} else if(actionName.equals("pref/autre/mod")){
				prefAutreMod(params);
			} else if(actionName.equals("pref/copy")){
				prefCopy(params);
			} else if(actionName.equals("somm_fact/get")){
				// Bill summary by creation date. "d" and "f" bound the range, "c", "e" and "m" are
				// flags that count as true only when equal to "1", and cancelled bills are
				// excluded. With e="1", the bills come from the archive instead of the request
				// list, using the "m" flag as its modified filter.
				String debut=params.get("d");
				String fin=params.get("f");
				DemListCriteria criteria = new DemListCriteria(debut,fin,null,null,new Integer(1),null, null,null,null,null);
				criteria.getCodesFromArch=("1".equals(params.get("c")));
				criteria.excludeAnnulFact=Boolean.TRUE;
				criteria.getEtabFromArch=("1".equals(params.get("e")));
				criteria.andModified = ("1".equals(params.get("m")));
				if(!criteria.getEtabFromArch){
					List<CDemForListe> demListe=getDemListe(criteria);
					CDemForListe[] demLst=new CDemForListe[demListe.size()];
					demLst = demListe.toArray(demLst);
					res = demLst;
				}else{
					// The archive path ignores the "c" flag and answers archived bills rather than
					// list entries.
					CArchivedBill[] facturation=SyraAccessorClient.getInstance().getArchiveFacturationFromFactCreationDate(debut,fin, criteria.andModified);
					res = facturation;
				}
			} else if(actionName.equals("somm_serv/get")){
				String debut=params.get("d");
				String fin=params.get("f");
				// Service summaries come straight from the archive for the d–f range;
				// somm_serv_nam groups the same range by NAM instead.
				CArchivedBill[] facturation=SyraAccessorClient.getInstance().getArchiveFacturation(debut,fin);
				res = facturation;
			}else if(actionName.equals("somm_serv_nam/get")){
				String debut=params.get("d");
				String fin=params.get("f");
				CArchivedBill[] facturation=SyraAccessorClient.getInstance().getArchiveFacturationGroupByNam(debut,fin);
				res = facturation;
			}
			else if(actionName.equals("fich_expl/search")){
				res = searchFichExplDejaObtenu(params, cDemContainer);			
			}
			else if(actionName.equals("fich_expl_new/get")){
				res = fichExplNew(params, cDemContainer);			
			}
			else if(actionName.equals("fich_expl/get")){
				res = getFichExplDejaObtenu(params, cDemContainer, res);			
			} else if(actionName.equals("last_date_entree/get")){
				String noEtab = params.get("e");
				res = getLastDateEntree(uid, cDemContainer, noEtab);
			}
			else if(actionName.equals("valid_plafon/get")){
				res= getValidPlafon(params,cDemContainer);
			}
			else if (actionName.equals("b2bData/get"))
				res = getB2bData(cDemContainer, uid);
			else if (actionName.equals("gmfs/post"))
				res = saveEtabIdInscrData(cUidObject, cDemContainer);
			else if (actionName.equals("gmfs_del/post"))
				res = deleteEtabIdInscrData(cUidObject, cDemContainer);
			else if (actionName.equals("gmfs/get"))
				res = getEtabIdInscrData(cDemContainer, uid);
			else if (actionName.equals("gmfs/getNew"))
				res = getNewEtabIdInscr(cDemContainer, uid);
			else if (actionName.equals("b2b_updatePassword/post"))
				res = updatePasswordB2b(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_transmettreInscription/post"))
				res = transmettreInscription(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_cesserInscription/post"))
				res = cesserInscription(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerInscription/post"))
				res = supprimerInscription(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_changeDate/post"))
				res = changeDate(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_modifRepres/post"))
				res = modifRepres(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerRepres/post"))
				res = supprimerRepres(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_modifResident/post"))
				res = modifierResident(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerResident/post"))
				res = supprimerResident(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_ajouterLieuSuivi/post"))
				res = ajouterLieuSuivi(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_modifierLieuSuivi/post"))
				res = corrigerLieuSuivi(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerLieuSuivi/post"))
				res = supprimerLieuSuivi(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_sendModVuln/post"))
				res = sendModVuln(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_getInscr/post"))
				res = getB2bInscr(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_inscrClient/search"))
				res = searchFichInscrClient(params, cDemContainer);
			else if (actionName.equals("b2b_inscrClient/get"))
				res = getFichierInscrClient(params, cDemContainer, res);
			else if(actionName.equals("aide_dist/post")){
				Vnc vnc = new Vnc();
				vnc.run(null);
				
			}
			else if(actionName.equals("share_dme_deactivate/post")){
				System.out.println("pour d\u00e9sactiver sharing");
				// Sharing type 1 stops the mode named by the literal in the branch, any other
				// non-null type stops the "_" mode, and a missing type stops nothing.
				Integer type = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).getInt("share_dme");
				String aType = "_";
				if (type !=null) {
					if (type.intValue()==1) {
						aType="ofys";
					}
					SyraPlugin.getDefault().stopSharing(aType);
				}
			}
		}
		// A null result gives a null ActionResult instead of the JSON text "null".
		ActionResult ar = (res==null) ? null :APIUtils.toJson(res);
		return ar;
	}
	/**
	 * Checks a ceiling rule for code "c" at establishment "e". If either parameter is empty, the
	 * answer is an ERROR status with empty text. With g="1", the establishment must appear in the
	 * current professional's "gmf" preference, which is split on one or two commas or spaces:
	 * "11111, 22222" gives "11111" and "22222", so e="22222" passes. Otherwise, or when that
	 * preference is empty, the answer is the WARNING "Code non permis".
	 */
	private Object getValidPlafon(Map<String, String> params, CDemContainer cDemContainer) {
		String code=params.get("c");
		String noEtab=params.get("e");
		Object res=null;
		boolean inGmf="1".equals(params.get("g"));
		if(StringUtils.isEmpty(code) || StringUtils.isEmpty(noEtab)){
			res=new Status(IStatus.Severity.ERROR,"");
		}
		else{
			boolean canDoIt=true;
			if(inGmf){
				canDoIt=false;
				CProfessionnalPrefData prefData=SyraAccessorClient.getInstance().getPrefData(cDemContainer.getCurrentProf().getId());
				String gmfNo=prefData.getPrefAutre("gmf");
				String[] gmfNos=null;
				if(StringUtils.isNotEmpty(gmfNo)){
					gmfNos=gmfNo.split("[, ]{1,2}");
					for(String ss:gmfNos){
						if(noEtab.equals(ss.trim())){
							canDoIt=true;
							break;
						}
					}
				}
				else{
					res=new Status(IStatus.Severity.WARNING,"Code non permis");
				}
			}
			if(canDoIt){
				// The patient is identified by the hash of getStringForHash(1). The historic and
				// entry-date lookups use the same hash.
				String stringToHash=cDemContainer.getCurrentPatient().getStringForHash(1);
				int hashCode = CPatient.getStringToHashCode(stringToHash);
				
				
				String ddn = cDemContainer.getCurrentPatient().bds;
				Calendar calDdn=DateUtil.ctod(ddn);

				String dateServ = cDemContainer.getCurrentCLigneServMdcal().dateServ;
				Calendar calDateServ=DateUtil.ctod(dateServ);
				
				Long noRfp=cDemContainer.getCurrentCDemForListe().getNoRfp();
				System.out.println("GMF - Date du service: "+dateServ+", stringToHash="+stringToHash+", noEtab="+noEtab+", code="+code+", noRfp="+noRfp);
				
				// Integer.valueOf(code) throws NumberFormatException for a non-numeric code, and
				// that exception is not caught in this method.
				res=SyraAccessorClient.getInstance().validForPlafond(hashCode,cDemContainer.getCurrentProf(),noEtab,calDdn,null,noRfp,calDateServ,Integer.valueOf(code),null);
				
			}
			else{
				res=new Status(IStatus.Severity.WARNING,"Code non permis");
			}
		}
		
		return res;
	}


	/**
	 * Removes a line from the current payment's temporary line map. Gson decodes JSON numbers as
	 * Double, so the line number arrives as a Double and is truncated: 3.0 gives key 3. Nothing
	 * happens when there is no current line or when the payload is a map or a string. The removal
	 * result is only printed.
	 */
	private void postRemoveLigneServMdcalFromLst(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer noLigneKey = null;
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof Double)) {
				Double noLigne = (Double) cUidObject.getObject();
				if (noLigne != null) {
					noLigneKey = new Integer(noLigne.intValue());
				}
			}
			if (noLigneKey != null) {
				CLigneTypServMdcal servMdcal = cDemContainer.getCurrentDemPaimt().serv.mapTempLigneFact.remove(noLigneKey);
				System.out.println("Tried to remove " + noLigneKey + ", r\u00e9p. = " + (servMdcal == null ? null : ((servMdcal.dateServ + ", ") + (servMdcal.codFact == null ? "codFact is null" : servMdcal.codFact.c))));
			}
		}
		
	}
	
	private void postLigneServMdcalCode(CUidObject cUidObject, CDemContainer cDemContainer) {
		CodeBigIntCodFact codFact = null;
		// Nothing changes unless a current line exists and the payload is a CodeBigIntCodFact as a JSON string.
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				// The payload string is itself JSON, so this is a second decoding step after the
				// envelope. Gson's failure on malformed text is not caught here.
				codFact = new GsonBuilder().disableHtmlEscaping().create().fromJson((String) cUidObject.getObject(), CodeBigIntCodFact.class);
			}
			if (codFact != null) {
				cDemContainer.getCurrentCLigneServMdcal().codFact = codFact;
			}
		}
		
	}
	
	/**
	 * Sets the role code of the current line from a numeric payload, truncating the Double: 2.0
	 * gives 2. Any other payload type leaves the role unchanged.
	 */
	private void postLigneServMdcalRole(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer codRole = null;
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof Double)) {
				Double tempDouble = (Double) cUidObject.getObject();
				if (tempDouble != null) {
					codRole = new Integer(tempDouble.intValue());
				}
			}
			if (codRole != null) {
				cDemContainer.getCurrentCLigneServMdcal().codRole = codRole;
			}
		}
	}
	
	/**
	 * Empty or missing dates are ignored, so an empty field in the interface cannot blank the
	 * stored service date.
	 */
	private void postLigneServMdcalDate(CUidObject cUidObject, CDemContainer cDemContainer) {
		String date = null;
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				date = (String) cUidObject.getObject();
			}
			if (StringUtils.isNotEmpty(date)) {
				cDemContainer.getCurrentCLigneServMdcal().dateServ = date;
			}
		}
	}
	
	/**
	 * Two payload forms. A number selects an existing line of the current payment as the current
	 * line. A JSON string replaces the current line and stores it in the line map under its
	 * noLigne, overwriting any line with that number. An unknown number leaves the current line as
	 * is and pushes a warning of type "mustSetCurrentCLigneServMdcalType" to the session.
	 */
	private void postLigneServMdcal(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer noLigneKey = null;
		CLigneTypServMdcal ligneFromJson = null;
		if (cUidObject != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap)) {
				if (cUidObject.getObject() instanceof Double) {
					Double noLigne = (Double) cUidObject.getObject();
					if (noLigne != null) {
						noLigneKey = new Integer(noLigne.intValue());
					}
				} else {
					Gson gson = new GsonBuilder().disableHtmlEscaping().create();
					// Any payload that is neither a map nor a Double is cast to String here.
					ligneFromJson = gson.fromJson((String) cUidObject.getObject(), CLigneTypServMdcal.class);
				}
			}
			if (noLigneKey != null) {
				CLigneTypServMdcal currentLigne = cDemContainer.getCurrentDemPaimt().serv.mapTempLigneFact.get(noLigneKey);
				if (currentLigne == null) {
					Status status2 = new Status(IStatus.Severity.WARNING, "");
					CTypeObject to = new CTypeObject("mustSetCurrentCLigneServMdcalType", status2);
					String message = new GsonBuilder().create().toJson(to);
					HtmlBrowserTools.sendMessageToWebClient(cDemContainer.uid, message);
				} else {
					cDemContainer.setCurrentValue("currentCLigneServMdcal", currentLigne);
				}
			} else if (ligneFromJson != null) {
				cDemContainer.setCurrentValue("currentCLigneServMdcal", ligneFromJson);
				cDemContainer.getCurrentDemPaimt().serv.mapTempLigneFact.put(new Integer(ligneFromJson.noLigne), ligneFromJson);
			}
		}
	}
	
	/**
	 * Orders requests by the numeric value of cNoDemExt, so "9" sorts before "10", whereas string
	 * order would put "10" first. A non-numeric value throws NumberFormatException. In a TreeSet,
	 * two requests with equal numbers count as duplicates, so only the first one added is kept.
	 */
	private Comparator<CDemPaimt> compCDemPaimt = new Comparator<CDemPaimt>() {
		
		
		@Override
		public int compare(CDemPaimt o1, CDemPaimt o2) {
			Integer n1 = Integer.valueOf(o1.cNoDemExt);
			Integer n2 = Integer.valueOf(o2.cNoDemExt);
			return n1.compareTo(n2);
		}
	};
	
	
	/**
	 * Orders summaries by the natural string order of ds. As with compCDemPaimt, a TreeSet keeps
	 * only one of two summaries with equal ds.
	 */
	private Comparator<CSummaryBill> compCSummaryBill = new Comparator<CSummaryBill>() {
		
		
		@Override
		public int compare(CSummaryBill o1, CSummaryBill o2) {
			return o1.ds.compareTo(o2.ds);
		}
	};
	
	
	/**
	 * Rebuilds every list entry's last payment request for printing. Requests are grouped by the
	 * requester's idIntvn in a TreeMap, so the keys come out sorted, and each group is sorted by
	 * compCDemPaimt. Entries without a payment request are skipped.
	 */
	private Object getAllDemPaimtToPrint(CDemContainer cDemContainer) {
		Collection<CDemForListe> lstDem = cDemContainer.getMapCDemForListe().values();
		CDemForListe cDemForListe;
		TreeMap<String, TreeSet<CDemPaimt>> mapDem = new TreeMap<String, TreeSet<CDemPaimt>>();
		for (Iterator<CDemForListe> iterator = lstDem.iterator(); iterator.hasNext();) {
			cDemForListe = iterator.next();
			// The entry's cached request is cleared before getLastDemPaimt is read from it.
			cDemForListe.demPaimt = null;
			DemPaimt dp = cDemForListe.getLastDemPaimt();
			if (dp != null) {
				CDemPaimt cDemPaimt = new CDemPaimt(dp, cDemContainer, false, true);
				setDemModifAnnuToDemPaimt(cDemContainer, cDemPaimt, cDemForListe, true);
				DemPaimtRecev paimtRecev;
				// If the last index has no received payment, earlier indexes are tried. For
				// iLastDemPaimt 3 with a receipt only at index 1, the loop tries 2 and then 1 and
				// stops there. With no receipt at all, it ends after trying index 0.
				paimtRecev = cDemForListe.getDemPaimtRecev(cDemForListe.iLastDemPaimt);
				// walk back to the latest earlier index that has a received payment
				for (int iLast = cDemForListe.iLastDemPaimt; paimtRecev == null && iLast > 0; iLast--) {
					paimtRecev = cDemForListe.getDemPaimtRecev(iLast - 1);
				}
				if (paimtRecev != null) {
					cDemPaimt.recev = new CDemPaimtRecev(paimtRecev);
				}
				// Called a second time after recev is set. When an accepted modification exists,
				// this call replaces recev with one built from that modification's receipt.
				setDemModifAnnuToDemPaimt(cDemContainer, cDemPaimt, cDemForListe, true);
				
				TreeSet<CDemPaimt> set = mapDem.get(dp.getDemdr().getIdIntvn());
				if (set == null) {
					set = new TreeSet<CDemPaimt>(compCDemPaimt);
					mapDem.put(dp.getDemdr().getIdIntvn(), set);
				}
				set.add(cDemPaimt);
			}
		}
		return (mapDem);
	}
	
	/**
	 * Collects the noRfp of every list entry that has one, asks the archive for their summaries,
	 * and nests them in two sorted maps: first by the summary's np value, then by np concatenated
	 * with lieu. Each innermost set is ordered by compCSummaryBill. An empty list still makes the
	 * archive call, with an empty id list.
	 */
	private Object getAllSummaryDemPaimtToPrint(CDemContainer cDemContainer) {
		Collection<CDemForListe> lstDem = cDemContainer.getMapCDemForListe().values();
		CDemForListe cDemForListe;
		List<Long> lstNoRfp = new ArrayList<Long>(lstDem.size());
		TreeMap<String, TreeMap<String, TreeSet<CSummaryBill>>> mapDem = new TreeMap<String, TreeMap<String, TreeSet<CSummaryBill>>>();
		
		for (Iterator<CDemForListe> iterator = lstDem.iterator(); iterator.hasNext();) {
			cDemForListe = iterator.next();
			if (cDemForListe.getNoRfp() != null) {
				lstNoRfp.add(cDemForListe.getNoRfp());
			}
		}
		CSummaryBill[] bills = SyraAccessorClient.getInstance().getSummarayFromArchiveFacturation(lstNoRfp);
		CSummaryBill[] billsLocal = bills;
		for (int i = 0, length = bills.length; i < length; i++) {
			CSummaryBill csb = billsLocal[i];
			TreeMap<String, TreeSet<CSummaryBill>> mapProf = mapDem.get(csb.np);
			if (mapProf == null) {
				mapProf = new TreeMap<String, TreeSet<CSummaryBill>>();
				mapDem.put(csb.np, mapProf);
			}
			TreeSet<CSummaryBill> set = mapProf.get(csb.np + csb.lieu);
			if (set == null) {
				set = new TreeSet<CSummaryBill>(compCSummaryBill);
				mapProf.put(csb.np + csb.lieu, set);
			}
			set.add(csb);
		}
		return (mapDem);
	}
	
	/**
	 * A map payload, which is what a JSON object becomes when decoded without a target class,
	 * resets the current location's establishment to a blank CEtab. A string payload is decoded
	 * into the new CEtab.
	 */
	private void postEtabl(CUidObject cUidObject, CDemContainer cDemContainer) {
		CEtab cEtab = null;
		if (cUidObject != null) {
			// get current LIEU
			CLieu lieu = cDemContainer.getCurrentLieu(null);
			if (cUidObject.getObject() instanceof AbstractMap) {
				lieu.etab = new CEtab();
			} else {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cEtab = gson.fromJson((String) cUidObject.getObject(), CEtab.class);
				lieu.etab = cEtab;
			}
			// set back the lieu as currentLieu
			cDemContainer.setCurrentValue("currentLieu", lieu);
		}
	}
	
	/**
	 * Same as postEtabl, but for the local part of the current location: a map payload blanks it
	 * and a JSON string replaces it.
	 */
	private void postLocal(CUidObject cUidObject, CDemContainer cDemContainer) {
		CLocal cLocal = null;
		if (cUidObject != null) {
			// get current LIEU
			CLieu lieu = cDemContainer.getCurrentLieu(null);
			if (cUidObject.getObject() instanceof AbstractMap) {
				lieu.local = new CLocal();
			} else {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cLocal = gson.fromJson((String) cUidObject.getObject(), CLocal.class);
				lieu.local = cLocal;
			}
			// set back the lieu as currentLieu
			cDemContainer.setCurrentValue("currentLieu", lieu);
		}
	}
	
	/**
	 * Sets the location precision code on whichever part the payment's location uses: the
	 * establishment for type "C", the local for "N", and neither for any other type. Any value
	 * longer than one character after trimming is replaced by "0", so "12" becomes "0" while "3"
	 * is kept.
	 */
	private void postLieuCodPreciLieu(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null && value.trim().length() > 1) {
				value = "0";
			}
			if ("C".equals(cDemContainer.getCurrentDemPaimt().serv.lieu.typLocEtab)) {
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.codPreciLieu = value;
				cDemContainer.getCurrentLieu(null).etab.codPreciLieu = value;
			} else if ("N".equals(cDemContainer.getCurrentDemPaimt().serv.lieu.typLocEtab)) {
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.codPreciLieu = value;
				cDemContainer.getCurrentLieu(null).local.codPreciLieu = value;
			}
			if (value != null) {
				// The settings entry "codPreciLieu" follows the value, and a null value removes
				// the entry instead of storing null.
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).put("codPreciLieu", value);
			} else {
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).removeItem("codPreciLieu");
			}
		}
	}
	
	/**
	 * Numeric precision for the activity sector, truncated from the Double. A value creates the
	 * payment's establishment if it is missing, sets the precision on both the payment and the
	 * current location, and stores it under "codPreciSectActiv". A non-number clears both copies
	 * and removes the setting.
	 */
	private void postLieuCodPreciSectActiv(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof Double)) {
				value = Integer.valueOf(((Double) cUidObject.getObject()).intValue());
			}
			if (value != null) {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab = new CEtab();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.codPreciSectActiv = value;
				cDemContainer.getCurrentLieu(null).etab.codPreciSectActiv = value;
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).put("codPreciSectActiv", value);
			} else {
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab != null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab.codPreciSectActiv = null;
				}
				cDemContainer.getCurrentLieu(null).etab.codPreciSectActiv = null;
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).removeItem("codPreciSectActiv");
			}
		}
		
	}
	
	/**
	 * Recomputes the activity-sector value for sector code value, using the current professional's
	 * agreement type, or NON_DEF when there is no professional or no type, and the session's
	 * default date. The result is stored on both the payment's establishment and the current
	 * location. A null value only clears the current location's sector.
	 */
	private void postLieuSectC(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			CProfessionnal currentProf = cDemContainer.getCurrentProf();
			CLieu currentLieu = cDemContainer.getCurrentLieu(currentProf);
			if (value != null) {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab = new CEtab();
				}
				CProfessionnal.Entente ent = CProfessionnal.Entente.NON_DEF;
				if (currentProf != null && currentProf.getType() != null) {
					ent = CProfessionnal.Entente.valueOf(currentProf.getType().intValue());
				}
				String dateDef = cDemContainer.getSyraSettings().getDateDef();
				// The sector value depends on the agreement and the default date, so the same code
				// can give a different result for another professional or another day.
				CEtab.CValNoSectActiv secteur = getValNoSecteur(value, ent, dateDef);
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.valSect = secteur;
				currentLieu.etab.valSect = secteur;
				// The settings keep code and agreement value joined by a hyphen: code "5" with
				// agreement value 2 gives "5-2".
				cDemContainer.getSyraSettings().setSect(value + "-" + ent.value);
				
			} else {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab != null && currentLieu.etab.valSect != null) {
					currentLieu.etab.valSect = null;
				}
			}
			
			
		}
	}
	
	/**
	 * Stores the selected establishment number on the payment's establishment (created if absent),
	 * on the current location and in the settings. A null or non-string payload changes nothing.
	 */
	private void postLieuNoSelectedEtab(CUidObject cUidObject, CDemContainer cDemContainer) {
		
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab = new CEtab();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.noSelectedEtab = value;
				cDemContainer.getCurrentLieu(null).etab.noSelectedEtab = value;
				cDemContainer.getSyraSettings().setEtab(value);
				
			}
		}
		
		
	}
	
	/**
	 * Sets the local code only on the payment's location, creating the local if absent, and in the
	 * settings. The current location's local is not touched here.
	 */
	private void postLieuCodLocal(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// check local
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local = new CLocal();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.valCodLocal.setCodLocal(value);
				cDemContainer.getSyraSettings().setLocal(value);
				
			}
		}
		
	}
	
	/**
	 * Geographic location type on both copies plus the "typLieuGeo" setting, and the settings are
	 * saved right away. A null value clears them only when the payment already has a local.
	 */
	private void postLieuTypLieuGeo(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// check local
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local = new CLocal();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.typLieuGeo = value;
				cDemContainer.getCurrentLieu(null).local.typLieuGeo = value;
				cDemContainer.getSyraSettings().put("typLieuGeo", value);
				cDemContainer.getSyraSettings().save();
				
			} else {
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local != null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local.typLieuGeo = null;
					cDemContainer.getCurrentLieu(null).local.typLieuGeo = null;
					cDemContainer.getSyraSettings().removeItem("typLieuGeo");
					cDemContainer.getSyraSettings().save();
				}
			}
		}
		
	}
	
	/**
	 * Like postLieuTypLieuGeo, but for typIdLieuGeo, and a null value changes nothing.
	 */
	private void postLieuTypIdLieuGeo(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// check local
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local = new CLocal();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.typIdLieuGeo = value;
				cDemContainer.getCurrentLieu(null).local.typIdLieuGeo = value;
				cDemContainer.getSyraSettings().put("typIdLieuGeo", value);
				cDemContainer.getSyraSettings().save();
				
			}
		}
		
	}
	
	/**
	 * Sets the location kind, the "C" or "N" tested by the other location setters, on the payment,
	 * the current location and the settings. A null value is ignored.
	 */
	private void postLieuTypLocEtab(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				cDemContainer.getCurrentDemPaimt().serv.lieu.typLocEtab = value;
				cDemContainer.getCurrentLieu(null).typLocEtab = value;
				cDemContainer.getSyraSettings().setTypLocEtab(value);
				
			}
		}
	}
	
	// mode "1": patients only, "2": NAM from billing history, "3": both grouped by NAM,
	// otherwise patients with a fallback on billing history
	private Object searchPatient(Map<String, String> params) {
		// The default answer is an empty array. Keys that are empty, or shorter than five
		// characters after trimming and upper-casing, return without any search.
		Object res = new Object[0];
		String key = params.get("k");
		String mode = params.get("m");
		
		if (StringUtils.isEmpty(key)) {
			return res;
		}
		key = key.trim().toUpperCase();
		int len = key.length();
		if (len < 5) {
			return new Object[0];
			
		}
		if (len > 5) {
			len = 5;
		}
		// Shorter keys have already returned, so len is 5 here and idx is always 2. The third NAM
		// pattern is tested on the first five characters of the key.
		int idx = len == 3 ? 0 : len == 4 ? 1 : 2;
		boolean isNam = SyraAccessorClient.patNAM3to5[idx].matcher(key.substring(0, len)).matches();
		
		if ("1".equals(mode)) {
			if (len < 5 && isNam) {
				return res;
			}
			res = findSimplePatient(key);
			
		} else if ("2".equals(mode)) {
			if (!isNam) {
				return res;
			}
			res = findNamFromHistoricFact(key);
			
		} else if ("3".equals(mode)) {
			if (!isNam) {
				return res;
			}
			// Mode 3 merges both sources by NAM. For each key found among the patients, that key's
			// history rows are appended after the patients and removed from the history map. Keys
			// found only in the history are then added. Patients {A:[p1]} and history {A:[h1],
			// B:[h2]} give [[A,[p1,h1]], [B,[h2]]].
			Multimap<String, Object> multimap = ArrayListMultimap.create();
			Multimap<String, CPatient> mapPatients = getAccessor().findMapPatients(key);
			Multimap<String, Archive_dpacte> mapHisto = getAccessor().findMapNamFromHistoricFact(key);
			Set<String> keysIdx = mapPatients.keySet();
			for (String kk : keysIdx) {
				multimap.putAll(kk, mapPatients.get(kk));
				if (mapHisto.containsKey(kk)) {
					// The Multimap get returns a live view of the key's values, so addAll appends
					// to the list already stored under kk.
					multimap.get(kk).addAll(mapHisto.get(kk));
					mapHisto.removeAll(kk);
				}
			}
			Set<String> keysHisto = mapHisto.keySet();
			for (String kk : keysHisto) {
				multimap.putAll(kk, mapHisto.get(kk));
			}
			
			Set<String> keysObj = multimap.keySet();
			List<String> lstKeyObj = new ArrayList<String>(keysObj);
			// Keys are sorted in string order, so the pairs come out ordered by NAM regardless of
			// which source supplied them.
			Collections.sort(lstKeyObj);
			Object[] patients = new Object[lstKeyObj.size()];
			int i = 0;
			for (String kk : lstKeyObj) {
				int j = 0;
				Collection<Object> coll = multimap.get(kk);
				Object[] arcs = new Object[coll.size()];
				for (Object arc : coll) {
					arcs[j] = arc;
					j++;
				}
				patients[i] = new Object[] { kk, arcs };
				i++;
			}
			res = patients;
			
		} else {
			if (len < 5 && isNam) {
				return res;
			}
			res = findSimplePatient(key);
			// When no patient matches a NAM-like key, each history row becomes a placeholder
			// patient. Its NAM is the row's first column and its name fields hold fixed
			// placeholder text, so the interface can still pick the number.
			if (((IPatient[]) res).length == 0 && isNam) {
				Object[] historicFacts = findNamFromHistoricFact(key);
				CPatient[] patientsFromArchive = new CPatient[historicFacts.length];
				int i = 0;
				for (Object entry : historicFacts) {
					Object[] row = (Object[]) entry;
					CPatient patient = new CPatient();
					patient.setHealthInsuranceNumber((String) row[0]);
					patient.setLastName("Via archive");
					patient.setFirstName("Pas de nom");
					patient.setGender("I");
					patient.setPatientRecordNumber("");
					// add to array
					patientsFromArchive[i++] = patient;
				}
				res = patientsFromArchive;
				
			}
			
		}
		
		return res;
	}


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
		String k = (String) params.get("c");

		ValidObject oValid = new ValidObject("");

		// Answers 1 when the current patient already has this NAM with a birth date and a gender,
		// the new patient built from the validator's text otherwise, and 0 when the NAM is
		// invalid.
		boolean ok = ValidNoProfNam.validNam(k, oValid, true);
		if (ok) {

			CPatient currContPt = cDemContainer.getCurrentPatient();
			if ( currContPt!=null &&
					k.equals(currContPt.getHealthInsuranceNumber()) &&
					!StringUtils.isEmpty(currContPt.bds) &&
					!StringUtils.isEmpty(currContPt.getGender()) ) {
				res = new Integer(1);
			}
			else {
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
				// The payload's type name selects the target class from CDemContainer.mapTypes.
				// The adapters accept empty strings for the numeric and BigDecimal fields, so
				// blank interface fields do not fail the decode.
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
			if ( !(cUidObject.getObject() instanceof AbstractMap) ) {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cProf = gson.fromJson((String) cUidObject.getObject(), CProfessionnal.class);
			}
			if ( cProf!=null ) {
				// On success, the reply is a one-element array holding the new id. A map payload
				// or a save that returns no professional answers res unchanged, which is the
				// router's empty array.
				Integer id = saveProf(cProf);
				if (id != null) {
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
		// res is set to 0 first, so a missing or map payload answers 0. Otherwise the MultiStatus
		// from saving the data against the current patient is returned.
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
				// The patient is saved first so that its id exists, then made the current patient,
				// and the reply is that id.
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
		// The respondent lookup runs only when the current patient has an address; otherwise the
		// reply is an empty two-dimensional array. A null current patient throws here.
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
		// Any other count, zero or several, leaves res as passed in, so the interface only gets a
		// professional when the match is unique.
		if ( billingProfessionals!=null && billingProfessionals.length==1 )
			res = billingProfessionals[0];
		return res;
	}

	/**
	 * Searches localities for key "k" within the current professional's preferences. A current
	 * professional is required.
	 */
	private Object searchLocal(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		Object res = findLocalite(idAnchorProf, k);
		return res;
	}

	/**
	 * Copies one preference type from professional "id" to professional "idto". Each parameter is
	 * parsed leniently: an unparseable id or type leaves null and skips the copy. "r" means
	 * replace only when it parses to 1, and replace is the default when "r" is absent or not a
	 * number: "r=0" gives false, no "r" gives true.
	 */
	private void prefCopy(Map<String, String> params) {
		String i = params.get("id");
		String idTo = params.get("idto");
		String type = params.get("t");
		String replace = params.get("r");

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

		Boolean bRep = true;
		try {
			Integer iRep = Integer.valueOf(replace);
			bRep = (iRep==1);
		}
		catch (Exception e) {
		}

		if (idAnchorProf != null && toIdAnchorProf!=null && modelType!=null) {
			this.copyPrefFromTo(idAnchorProf, toIdAnchorProf, modelType, bRep);
			// After copying, the target's preferences are saved and its cached data is removed
			// from the accessor, so its next read goes back to the saved copy.
			saveAllPrefProf(toIdAnchorProf);
			getAccessor().removeMapPrefData(toIdAnchorProf);
		}
	}

	/**
	 * Changes the "other" preference key k to v for professional id. An unparseable id changes
	 * nothing.
	 */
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

	/**
	 * Without a parsable id, answers with the other preferences of all professionals instead of
	 * one.
	 */
	private Object prefAutre(Map<String, String> params, Object res) {
		String i = params.get("id");
		Integer id = null;
		if (i != null) {
			try {
				id = Integer.valueOf(i);
			} catch (Exception e) {
			}
		}
		if (id == null)
			res = this.getAutreAllProf();
		else
			res = this.getAutreAll(id);
		return res;
	}

	/**
	 * The *Mod handlers share one shape: they parse "id", then pass the previous value "pp", the
	 * new value "np" and the code "c" to the matching modPref method. An unparseable id is a
	 * silent no-op.
	 */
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

	/**
	 * The getters for one preference type (sector here, and in the same way establishment, context
	 * element, locality, billing code and diagnosis below) answer with all of that professional's
	 * preferences of the type, or with res unchanged when the id does not parse.
	 */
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

	/**
	 * Unlike the other preference handlers, an unparseable id is passed on to saveAllPrefProf as
	 * null.
	 */
	private Object prefSaveAll(Map<String, String> params) {
		String i = params.get("id");
		Integer id = null;
		try {
			id = Integer.valueOf(i);
		} catch (Exception e) {
		}
		Object res = this.saveAllPrefProf(id);
		return res;
	}

	/**
	 * Stores global key k with value v, then applies side effects for some keys. "syra_noAgence"
	 * is trimmed and cut to five characters before it becomes the client code: " 1234567" gives
	 * "12345". The user id and password are also mirrored into the config values "tipiid" and
	 * "tipimp".
	 */
	private void getSetGlobalDefaut(Map<String, String> params) {
		String k = params.get("k");
		String v = params.get("v");

		// The setting is written first, so setRunnableSendDempPaimt in the "envoi_tps_reel" branch
		// reads the new value back.
		CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).set(k, v);
		if ( "syra_noAgence".equals(k) ) {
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
			// Switching the flag starts the matching sender and pushes the new flag value with a
			// null uid, as a "currGlobalDefaultValueType" message.
			setRunnableSendDempPaimt();
			Hashtable<String, Object> objG = new Hashtable<String, Object>();
			objG.put("envoi_tps_reel", CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).get("envoi_tps_reel"));
			CTypeObject to = new CTypeObject("currGlobalDefaultValueType", objG);
			String message = new GsonBuilder().create().toJson(to);
			HtmlBrowserTools.sendMessageToWebClient(null, message);
		}
	}

	/**
	 * Session-level default setter, synchronized on the controller so that concurrent calls apply
	 * one at a time. Dates are kept as LocalDate values in the container, not as settings.
	 * "allowOfysBilling" also creates or deletes the session's link file. "autoSend" adds or
	 * removes this uid on the batch sender. A "profModaPaimt_" key set to "1" clears the current
	 * group.
	 */
	private synchronized void getSetDefaut(Map<String, String> params, CDemContainer cDemContainer, String uid) {
		String k = params.get("k");
		String v = params.get("v");
		System.out.println("call of getSetDefault for <<" + k + ">> to set to <<" + v + ">>");

		try {
			if ("dateDefault".equals(k) || "billListDate".equals(k)) {
				// DateUtils tries the three patterns in order. If none of them matches,
				// ParseException is raised; it is logged below and nothing is stored.
				Date ld = DateUtils.parseDate(v, new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss"});
				LocalDate localDate = LocalDate.fromTimeInMillisLOCAL(new Long(ld.getTime()));
				if ("dateDefault".equals(k))
					cDemContainer.setCurrentValue("dateDefaut", localDate);
				else if ("billListDate".equals(k))
					cDemContainer.setCurrentValue("billListDate", localDate);
			}
			else if ( "allowOfysBilling".equals(k) ) {
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).set(k, v);
				// Deleting the link uses the socket registered for this uid without a null check,
				// while activateAllowOfysBilling checks it first.
				if ( "true".equals(v) )
					activateAllowOfysBilling(uid);
				else
					((SyraSocket) SyraSocket.getInstances().get(uid)).deleteFileLinkedToSession(".allowOfysBilling");
			}
			else {
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).set(k, v);
				if ( "autoSend".equals(k) ) {
					if ( "true".equals(v) )
						runnableSendDemPaimt.addScheduler(uid);
					else
						runnableSendDemPaimt.removeScheduler(uid);
				}
				if (k.startsWith("profModaPaimt_") && "1".equals(v))	//aucun groupe!
					cDemContainer.setCurrentValue(CDemContainer.currentGroupe, null);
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
		objG.put("allowOfysBilling", Boolean.FALSE);
		CTypeObject to = new CTypeObject("currDefaultValueType", objG);
		String message = new GsonBuilder().create().toJson(to);
		HtmlBrowserTools.sendMessageToWebClient(null, message);
		SyraSocket socket = (SyraSocket) SyraSocket.getInstances().get(uid);
		if (socket != null) {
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
			demForListe.setProgressCommunication(0);
			demForListe.setDemType(vi);
			demForListe.setStaRecev(0);
			demForListe.setReady(false);
			String errMsg = "";
			demForListe.setErrMessage(errMsg);

			// Keys and values are positional: progress 0, type vi, receipt status 0 and ready 0,
			// with the empty error text passed separately.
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
			if (vi==0) {
				errMsg = "";
				demForListe.setStaRecev(0);
			}
			int newDemType = demForListe.getDemType();
			// A type above 3 is reduced by 3 (for example 5 becomes 2), and the reduced type is
			// both kept and saved.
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
			// Value 1 means ready and any other number means not ready. Entries without a database
			// id change only in memory; the same rule applies to the manual-mode and
			// receipt-status setters below.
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
		if (v != null) {
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			demForListe.setNotePers(v);
			if (demForListe.getId() != null)
				BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), new String[] {"note_pers"}, new String[] {v});
		}
	}


	/**
	 * Reassigns the list entry to professional number v. For a saved entry, the professional's id
	 * is looked up (null when unknown) and both values are written.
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
				
				BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), new String[]{"id_intvn", "id_prof"}, new Object[]{v, idProf});

				// If the entry has a cancellation request, its requester is rewritten to v with
				// type "1", re-encoded to the array form and saved, so the stored cancellation
				// follows the new professional.
				DemAnnu demAnnu = demForListe.getLastDemAnnu();
				if (demAnnu != null) {
					TypDem.Demdr demdr = new TypDem.Demdr();
					demdr.setIdIntvn(v);
					demdr.setTypIdIntvn("1");
					demAnnu.setDemdr(demdr);
					
					demForListe.demAnnu = demAnnu;
					String arrayStringDp = "";
					arrayStringDp = ConvertJavaToFromArray.ConvertDemAnnu.toArrayString(demAnnu);
						
					List<String> list = demForListe.addOrSetDemAnnu(arrayStringDp);

					demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_ANNU,
						list, null, null);
				}
			}
		}
	}

	/**
	 * Looks up the description of context element "c" at level "n". Level "L" takes its date from
	 * the current service line, and any other level takes the "d" parameter. The reply pairs the
	 * trimmed code with the description found. A missing "c" throws at trim.
	 */
	private Object getContx(Map<String, String> params , CDemContainer cDemContainer) {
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

/**
 * Folder of client registration JSON files. It falls back to a relative "inscr_client/" when the
 * home folder cannot be resolved, and the failure is printed.
 */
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
	 * Cache from model file name to the temporary professional id created for it, so each
	 * favourite model is built only once per controller.
	 */
	Map<String, Integer> mapFavModel = new HashMap<String, Integer>();

	/**
	 * Loads a favourite preference model as a temporary professional. The first character of "c"
	 * must be a digit naming the PrefProfType, otherwise new Integer throws. On first load, the
	 * model text must be longer than three characters; its first and last characters are dropped
	 * and the rest is split on commas, so "{a,b,c}" becomes "a,b,c" and then "a", "b" and "c".
	 */
	private Object getFavModel(Map<String, String> params ,CDemContainer cDemContainer, Object res) {
		String file = params.get("c").trim();

		CProfessionnal cProfessionnal = null;
		CProfessionnalPrefData pd = null;
		CProfessionnalPrefData pdForId = null;
		PrefProfType ppt = PrefProfType.from(new Integer(file.substring(0, 1)));

		if (ppt != null) {
			if (mapFavModel.containsKey(file)) {
				Integer idp = mapFavModel.get(file); 
				// A cache hit answers with a fresh pref-data object that carries only the cached
				// id; the full data stays in the accessor's maps.
				pdForId = new CProfessionnalPrefData(idp);
			} else {
				DownloadValideur downloadValideur = DownloadValideur.getInstance();
				String favModel = downloadValideur.getFavModel(file);
				if (favModel != null && favModel.length() > 3) {
					Integer idp = CProfessionnal.getTempId();
					// Only the first and last characters are removed, so spaces around commas stay
					// in each preference string.
					favModel = favModel.substring(1, favModel.length() -1);
					String[] prefs = favModel.split(",");
					PrefProf prof = new PrefProf();
					prof.setTypePref(ppt);
					prof.setPrefName(ppt.name()); 
					prof.setPrefs(prefs);
					
					pd = new CProfessionnalPrefData(idp);
					pdForId = new CProfessionnalPrefData(idp);
					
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

					Integer ent = new Integer(CProfessionnal.Entente.SPEC.getValue());
					if (file.contains("_omni")) {
						ent = new Integer(CProfessionnal.Entente.OMNI.getValue());
					}
					cProfessionnal = new CProfessionnal(idp, ent);
					cProfessionnal.setPrefData(pd);
					// The temporary professional and its data are registered in the accessor's
					// maps under the temporary id. The agreement is OMNI when the name contains
					// "_omni" and SPEC otherwise.
					getAccessor().mapProf.put(cProfessionnal.getId(), cProfessionnal);
					getAccessor().mapPrefData.put(cProfessionnal.getId(), pd);
					mapFavModel.put(file, idp);
				}
			}
		}
		// pdForId stays null when the type is unknown or the model text is missing or too short,
		// so the reply is null.
		res = pdForId;
		return res;
	}

	/**
	 * The first matching code becomes both the current line's billing code and the reply; no match
	 * answers an empty array. The instanceof check also guards the cast when the lookup returns
	 * another array type.
	 */
	private Object getCodeFacturation(Map<String, String> params , CDemContainer cDemContainer, Object res) {
		String code = params.get("c").trim();
		Object[]	oo =  getCodeFacturation(code, cDemContainer);
		if (oo != null && oo.length >0 && oo[0] != null && oo instanceof CodeBigIntCodFact[]) {
			CodeBigIntCodFact[] codes = (CodeBigIntCodFact[])oo;
			cDemContainer.getCurrentCLigneServMdcal().codFact = codes[0];
			res = codes[0];
		} else {
			res = new CodeBigIntCodFact[0];
		}
		return res;
	}

	/**
	 * Answers the sector value for code "c" under the current professional's agreement (NON_DEF
	 * when there is none) and the session's default date.
	 */
	private Object getSecteur(Map<String, String> params , CDemContainer cDemContainer, String uid, Object res) {
		String code = params.get("c");
		boolean ajoutDate = "1".equals(params.get("d"));
		CProfessionnal.Entente ent = CProfessionnal.Entente.NON_DEF;
		CProfessionnal currentProf = cDemContainer.getCurrentProf();
		if (currentProf != null && currentProf.getType() != null ) {
			ent = CProfessionnal.Entente.valueOf(currentProf.getType());
		}
		String dateDef = cDemContainer.getSyraSettings().getDateDef();
		return  getValNoSecteur(code, ent, dateDef); 
	}

	/**
	 * With exactly one establishment found for "c", builds a new CEtab with precision "0" and
	 * sector precision 0. When "d" is "1", that CEtab also becomes the current location's
	 * establishment.
	 */
	private Object getEtabl(Map<String, String> params , CDemContainer cDemContainer, String uid, Object res) {
		String code = params.get("c");
		boolean def = "1".equals(params.get("d"));
		Object[] oo = getEtablissement(code);
		// Several or no matches answer the current location's existing establishment. A request
		// without uid, or a lookup result of another type, leaves res unchanged.
		if (oo != null && oo instanceof  InfoEtab.ValEtab[] && uid != null) {
			InfoEtab.ValEtab[] etabs = (InfoEtab.ValEtab[])oo;
			CProfessionnal currentProf = cDemContainer.getCurrentProf();
			CLieu currentLieu = cDemContainer.getCurrentLieu(currentProf);
			CEtab cEtab = currentLieu.etab;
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

	/**
	 * The first locality found for "c" is the answer. With "d"="1", it also becomes the current
	 * location's local code, with precision "0". No match leaves res unchanged.
	 */
	private Object getLocal(Map<String, String> params , CDemContainer cDemContainer, String uid, Object res) {
		String code = params.get("c");
		boolean def = "1".equals(params.get("d"));
		Object[] oo = getLocalite(code);
		if (oo != null && oo instanceof  CodLocal.ValCodLocal[]  && uid != null) {
			CProfessionnal currentProf = cDemContainer.getCurrentProf();
			CLieu currentLieu = cDemContainer.getCurrentLieu(currentProf);
			CodLocal.ValCodLocal[] locals = (CodLocal.ValCodLocal[])oo;
			CodLocal.ValCodLocal vLocal = currentLieu.local.valCodLocal;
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

	/**
	 * Copies the version list into an array and prints how many milliseconds that took.
	 */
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
	
	/**
	 * Answers 1 when checkNewValid reports an update and 0 otherwise.
	 */
	public Object newAvailVersionFichiersVersions() {
		boolean needsUpdate = checkNewValid();
		Object res;
		if (needsUpdate)
			res = new Integer(1);
		else res = new Integer(0);
		return res;
	}

	/**
	 * Renews the machine password on executor. The result is pushed as a "renewIdMachPswdType"
	 * message to every known session except the uid "undefined", and the HTTP reply does not wait
	 * for it.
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
						// A failure of any kind becomes an ERROR status that names the machine id
						// and includes the cause text built by getExceptionMessage.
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
					// The session uids are read from the shared map at send time, so sessions
					// opened during the renewal are also notified.
					for (String kUid: mapDemContainer.keySet()) {
						
						if (!kUid.equals("undefined")) {
							HtmlBrowserTools.sendMessageToWebClient(kUid, message);
						}
					}
				}
			});
		}
	}

	/**
	 * Generates a machine id on executor from the user id, password and agency. On success, the
	 * new id and password are handed to the batch sender. The status is pushed as
	 * "generIdMachType" to every session except "undefined".
	 */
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

	/**
	 * Searches context elements at level "n" for key "k" within the current professional's
	 * preferences.
	 */
	private Object searchContx(Map<String, String> params, CDemContainer cDemContainer) {
		String n = params.get("n");
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();

		QueryCriteria.CodNiveau codNiveau = QueryCriteria.CodNiveau.from(n);

		Object res = 	getElmContx(idAnchorProf, codNiveau, k, cDemContainer);

		return res;
	}

/**
 * Searches favourite models by description. "." lists them all. Any other key is lowercased and
 * split on comma, space, slash or hyphen, and a model matches only if its lowercased description
 * contains every part. "chest, pain" splits into "chest", "" and "pain", and because the empty
 * part is contained in any text, it never excludes a model.
 */
private Object searchFavModel(Map<String, String> params, CDemContainer cDemContainer) {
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
	// Results are sorted by description. A missing "k" throws at toLowerCase before any search.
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

/**
 * Asks the remote service for new explanation files, using the machine id, password and agency
 * from the global settings; debug mode uses a different endpoint. Any fault gives an ERROR status
 * with the faults joined by newlines. Otherwise, file names are reduced to keys by dropping the
 * first two characters and the extension, so "ex123456.xml" gives "123456", and the keys are
 * sorted.
 */
private Object fichExplNew(Map<String, String> params, CDemContainer cDemContainer) {
	boolean forceUpdateMntPaye = "1".equals(params.get("f"));
	String[] files = new String[0];
	Status status = new Status(IStatus.Severity.OK);
	SyraGlobalSettings globalSettings = cDemContainer.getSyraglobalsettings();
	String endpoint = "https://www4.prod.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichExplnSortant.svc";
	if (Platform.inDebugMode()) 
		endpoint = "https://www4.parte.ramq.gouv.qc.ca/TIP/OP/OPX_GereEchgInfoPaimt/OPX2_ServEchgLotFichDP_svc/ServEchgLotFichExplnSortant.svc";
	EchgLotFichExplnSortantCriteria criteria = new EchgLotFichExplnSortantCriteria(globalSettings.get("syra_idMach") , globalSettings.get("syra_idMachPswd") , globalSettings.get("syra_noAgence"));
	EchgLotFichExplnSortantService sortantService = new EchgLotFichExplnSortantService(PrefixFileLogHandler.create(LibPlugin.MEDOFFICE_HOME+"/logs", "EchgLotFichExplnSortant", true), RamqUrl.of(endpoint));
	Transaction <EchgLotFichExplnSortantCriteria, EchgLotFichExplnSortantResult> call = 
		sortantService.demander(criteria);
	// The faults are joined before the check, so an empty list simply yields an empty text that is
	// not used.
	String faults = new JoinList("\n", call.getFaults()).toString();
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
		if (files.length > 0) {
			String xmlFile = files[0];
			// The file is loaded from the service's list in its original order, and its key is
			// taken from the sorted list.
			status = (Status) loadXmlFileAndReturnData(cDemContainer, resultFiles.get(0), forceUpdateMntPaye);
			if (status.isOK() && status.getData() instanceof Object[]) {
				Object[]  oo = (Object[]) status.getData();
				datas[0] = oo[0];
				datas[1] = oo[1];
				datas[2] = xmlFile;
				datas[3] = files;
				
			}
		}
		// The status data becomes the array of explanation header, statement nodes, first key and
		// all keys. It is attached even when loading failed, so the first two entries stay null in
		// that case.
		status.setData(datas);
	}
	return status;
}

	/**
	 * Lists explanation files already downloaded to the explanation folder. "." accepts every
	 * name; any other key accepts names that start with "ex" plus the key and end in "xml". Keys
	 * are derived and sorted as in fichExplNew. No folder or no match gives an empty array, and a
	 * missing "k" throws at toLowerCase.
	 */
	private Object searchFichExplDejaObtenu(Map<String, String> params, CDemContainer cDemContainer) {

		String k = params.get("k").toLowerCase();

		File dir = new File(EchgLotFichExplnSortantService.fmedxHomeExplXml);
		String[] files = new String[0];
		if (dir != null && dir.exists() && dir.isDirectory()) {
			FilenameFilter fnf = new FilenameFilter() {
				public boolean accept(File dir, String name) {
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

	/**
	 * Loads the single stored explanation file whose lowercased name contains "ex", the code, up
	 * to six digits and an xml ending. Zero or several matches leave res unchanged, so the code
	 * must identify one file.
	 */
	private Object getFichExplDejaObtenu(Map<String, String> params , CDemContainer cDemContainer, Object res) {
		String file = params.get("c").trim();

		boolean forceUpdateMntPaye = "1".equals(params.get("f"));

		File dir = new File(EchgLotFichExplnSortantService.fmedxHomeExplXml);

		String[] files = new String[0];
		if (dir != null && dir.exists() && dir.isDirectory()) {
			final String f = "(ex"+file+")([0-9]{0,6})(.xml)";

			FilenameFilter fnf = new FilenameFilter() {
				public boolean accept(File dir, String name) {
					String lowercaseName = name.toLowerCase();
					// The pattern is compiled again for every file name the folder listing offers.
					Matcher matcher = Pattern.compile(f).matcher(lowercaseName);
					boolean foundIt = matcher.find();
					return foundIt;
				}
			};

			files = dir.list(fnf);
		}
		if (files.length == 1) {
			String xmlFile = files[0];
			res = loadXmlFileAndReturnData(cDemContainer, xmlFile, forceUpdateMntPaye);
		}

		return res;
	}


	/**
	 * Reads one explanation file into a header and statement nodes, and updates awaiting payments
	 * in the database. A missing file gives an ERROR MultiStatus whose exception carries no
	 * message. The result data is the array {explPaimt, allNodes}.
	 */
	private Object loadXmlFileAndReturnData(CDemContainer cDemContainer, String xmlFile, boolean forceUpdateMntPaye) {
		
		String completeFile = EchgLotFichExplnSortantService.fmedxHomeExplXml + xmlFile;
		MultiStatus status = new MultiStatus(IStatus.Severity.OK);
		if (new File(completeFile).exists() == false)
		{
			status = new MultiStatus(IStatus.Severity.ERROR, "Fichier " + completeFile + " absent",  new Exception());
		}
		else
		{
			String[] xmlFiles = {completeFile};
			FactExplPaimt dx = new FactExplPaimt(cDemContainer.uid, xmlFiles);
			QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.EXPL_PAIMT, null);
	        try {
	        	List<String> l = dx.getDataByCriteria(criteria, IBaseXExplPaimtQuery.DataType.BASE_DATA);
	        	CExplPaimt explPaimt = new CExplPaimt();
	        	for(String s : l) {
	        		// Only the first base-data row is read. It is split on ':' into datCoupPer,
	        		// datEtatCpt, ddPerFact and dfPerFact in that order, so a row with fewer than
	        		// four parts throws.
	        		String[] b = s.split(":");
	        		explPaimt.datCoupPer = b[0];
	        		explPaimt.datEtatCpt = b[1];
	        		explPaimt.ddPerFact = b[2];
	        		explPaimt.dfPerFact = b[3];
	        		break;
	        	}
	        	criteria = new QueryCriteria(QueryCriteria.ModelType.EXPL_PAIMT, null);
	        	List<String> allN = dx.getDataByCriteria(criteria, IBaseXExplPaimtQuery.DataType.ALL_NODE);
	        	XStream xs = dx.getXstream();
	        	Object[] allNodes = new Object[allN.size()];
	        	int iAllNodes = 0;
	        	
	        	
	        	// Update le montant en attente de paiement dans la BD
	        	Map<Long, CFactExplPmt> nodes = cDemContainer.getMapCurrentExplPaimtAllNodes();
	        	// The session's node map is cleared before it is refilled, so postBill only
	        	// matches explanations from the most recently loaded file.
	        	nodes.clear();
	        	List<Long> noRfps = new ArrayList<Long>();
	        	// Each node becomes one professional entry, and each of its bills is indexed by
	        	// noRq; a later bill with the same noRq replaces the earlier one in the map but
	        	// stays in noRfps.
	        	for(String s : allN) {
	        		CProfExplPmt act = dx.geProfExplPmtFromNode(s, xs);
	        		allNodes[iAllNodes++] = act;
	        		for(CFactExplPmt fact : act.f) {
	        			noRfps.add(fact.noRq);
	        			nodes.put(fact.noRq, fact);
	        		}
	        	}
	        	// With a parsable statement date, force mode updates every bill number of the
	        	// file; otherwise the DAO chooses which ones to update for that date. Each chosen
	        	// bill with a payment date gets the statement date, payment date and total
	        	// written, and bills without a payment date are skipped.
	        	if (explPaimt.datEtatCpt != null)
	        	{
	        		Calendar cal = DateUtil.ctod(explPaimt.datEtatCpt);
	        		LocalDate iDatEtaCpt = LocalDate.fromCalendar(cal);
	        		if (iDatEtaCpt != null)
	        		{
		        		List<Long> idsToUpdate = new ArrayList<>();
		        		if (forceUpdateMntPaye)
		        		{
		        			idsToUpdate.addAll(noRfps);
		        		}
		        		else
		        		{
							idsToUpdate = BaseDemForListeDAO.getInstance().getNoRqsToUpdate(noRfps, iDatEtaCpt);
		        		}
	        			if (idsToUpdate != null && !idsToUpdate.isEmpty())
	        			{
	        				for(Long noRq : idsToUpdate)
	        				{
	        					CFactExplPmt pmt = nodes.get(noRq);
	        					LocalDate datePmt = pmt.getDatePmt();
	        					if (datePmt != null)
	        					{
	    							BaseDemForListeDAO.getInstance().updateFactureFromExplPaimt(noRq, iDatEtaCpt, datePmt, pmt.getTotal());
	        					}
	        				}
	            		
	        			}
	        		}
	        	}
	        	((Status) (Object) status).setData(new Object[]{explPaimt, allNodes});
	        } catch (QueryException e) {
	        	// Query and IO failures replace the status with an ERROR that carries the
	        	// exception; other exceptions propagate to the router.
	        	status = new MultiStatus(IStatus.Severity.ERROR, e.getMessage(), e);
	        } catch (IOException e) {
	        	status = new MultiStatus(IStatus.Severity.ERROR, e.getMessage(), e);
	        }
		}
        return status;
	}

	/**
	 * Searches billing codes for key "k" within the current professional's preferences; a current
	 * professional is required.
	 */
	private Object searchCodeFacturation(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Object response = new Object[0];
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		response = getCodesDescFacturation(idAnchorProf, k, cDemContainer);	
		return response;
	}
	
	private Object getDiagnostic(Map<String, String> params, CDemContainer cDemContainer) {
		String k= params.get("c");
		return getDiagnostic(k);		
	}
	
	/**
	 * A current professional without an id answers an empty array without searching.
	 */
	private Object searchDiagnostic(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Object response = new Object[0];
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		if (idAnchorProf != null) {
			response = searchDiagnostic(idAnchorProf, k);
		}	
		return response;
	}

	private Object getActiveMedofficeUser() {
		Object res = getActiveUser();
		return res;
	}

	/**
	 * Decodes the list criteria and computes its date range. When no range results and the
	 * criteria name a user other than the session's current user, that user becomes the current
	 * bill user. The list is then rebuilt and pushed.
	 */
	private void postDemListe(CUidObject cUidObject, CDemContainer cDemContainer) {
		if (cUidObject != null)
		{
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(Double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(BigDecimal.class, new GsonAdapters.EmptyStringToBigDecimalTypeAdapter())
					.create();
			DemListCriteria criteria = gson.fromJson((String)cUidObject.getObject(), DemListCriteria.class);
			
			criteria.getLocalDateRange(null, null);
			if (criteria.dateRange == null)
			{
				// A null criteria user or a missing current user also leads to the lookup; the
				// bill user changes only when the lookup finds someone.
				if (cDemContainer.getCurrentUser() == null || criteria.user == null || criteria.user.equals(cDemContainer.getCurrentUser().id) == false)
				{
					CUser cUser = SyraAccessorClient.getInstance().getUser(criteria.user);
					if (cUser != null)
					{
						cDemContainer.setCurrentValue("currentBillUser", cUser);
					}
				}
			}
			sendDemListe(cDemContainer, cUidObject.getUid(), criteria);
		}
	}

	/**
	 * Answers the active users as an array.
	 */
	private Object getUsersAndDefaults(String uid, CDemContainer cDemContainer) {
		CUser[] users = getUsers();
		Object res = users;
		return res;
	}
	/**
	 * Pushes all session and global defaults to the interface, then starts the right sender. The
	 * professional cache is filled first when it is empty. The container's current professional,
	 * group, bill user and location getters are called with their results discarded.
	 */
	private void sendAllDefaultsToUi(String uid, CDemContainer cDemContainer) {
		String dateDef = cDemContainer.getDateDefaut().formatHyphen();

		if (SyraAccessorClient.getInstance().mapProf.isEmpty())
		{
			CProfessionnal[] profs = getBillingProfessionals(null);
			for(CProfessionnal cp : profs)
			{
				getAccessor().mapProf.put(cp.getId(), cp);
			}
		}
		cDemContainer.getCurrentProf();
		cDemContainer.getCurrentGroupe();
		cDemContainer.getCurrentBillUser();
		cDemContainer.getCurrentLieu(null);
		String dateBills = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getDateLstBill();
		if (dateBills == null){
			dateBills = LocalDate.today().formatHyphen();	
		}
		Hashtable<String, Object> obj = new Hashtable<>();
		for(SyraSettings.ValBolDefaut v : SyraSettings.BOOL_VALUES) {
			// A boolean missing from the settings takes its declared default, and any default that
			// is not TRUE becomes FALSE. Missing integers and strings fall back to their default
			// and are left out only when that default is null too.
			Boolean b = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getBoolean(v.k);
			b = b == null? (Boolean.TRUE.equals(v.v) ? Boolean.TRUE : Boolean.FALSE) :b;
			obj.put(v.k, b);
			
			if ("allowOfysBilling".equals(v.k) && Boolean.TRUE.equals(b))
			{
				activateAllowOfysBilling(uid);	
			}
		}
		for(SyraSettings.ValIntDefaut v : SyraSettings.INT_VALUES) {
			Integer b = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getInt(v.k);
			b = (b == null? v.v:b);
			if (b != null) { obj.put(v.k, b); }
		}
		for(SyraSettings.ValStringDefaut v : SyraSettings.STRING_VALUES) {
			String b = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).get(v.k);
			b = (b == null? v.v:b);
			if (b != null) { obj.put(v.k, b); }
		}		
		
		// Both dates are sent with a fixed noon time appended to the hyphenated date, in the same
		// form getSetDefaut parses back.
		obj.put("dateDefault", dateDef+"T12:00:00");
		obj.put("billListDate", dateBills+"T12:00:00");
		CTypeObject to = new CTypeObject("currDefaultType",obj);
		String message = new GsonBuilder().create().toJson(to);
		HtmlBrowserTools.sendMessageToWebClient(uid, message);
		

		Hashtable<String, Object> objG = new Hashtable<>();
		SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
		for(SyraGlobalSettings.ValBolDefaut v : SyraGlobalSettings.BOOL_VALUES) {
			Boolean b = globalSettings.getBoolean(v.k);
			b = b == null? (Boolean.TRUE.equals(v.v) ? Boolean.TRUE : Boolean.FALSE) :b;
			objG.put(v.k, b);
		}
		for(SyraGlobalSettings.ValIntDefaut v : SyraGlobalSettings.INT_VALUES) {
			Integer b = globalSettings.getInt(v.k);
			b = (b == null? v.v:b);
			if (b != null) { objG.put(v.k, b); }
		}
		// When the agency is empty, credentials come from the config values "tipiid" and "tipimp".
		// The agency is the global preference's client code; if there is no global preference but
		// both values are set, it is the user id without its first three characters, so "ABC12345"
		// gives "12345". All three values are then stored as global settings.
		if (StringUtils.isEmpty((String) objG.get("syra_noAgence")))
		{
			String tipid = FmedxBaseDAO.getInstance().getConfigValue("tipiid").getVar_value().trim();
			String tipmp = FmedxBaseDAO.getInstance().getConfigValue("tipimp").getVar_value().trim();
			GlobalPreference gp = BaseGlobalPreferenceDAO.getInstance().getGlobalPreference();
			String noAgence = "";
			if (gp != null)
			{
				noAgence = gp.getClientCode();
			}
			else
			{
				if (StringUtils.isNotEmpty(tipid) && StringUtils.isNotEmpty(tipmp))
				{
					noAgence = tipid.substring(3);
				}
			}
			globalSettings.set("syra_noAgence", noAgence);
			globalSettings.set("syra_userId", tipid);
			globalSettings.set("syra_userIdPswd", tipmp);
		}
		for(SyraGlobalSettings.ValStringDefaut v : SyraGlobalSettings.STRING_VALUES) {
			String b = globalSettings.get(v.k);
			if(b != null) {
				objG.put(v.k, b);
			}
		}
		// The flag is sent as 1 or 0 rather than a boolean.
		objG.put("INFODATA", new Integer(LibPlugin.isInfodata ? 1 : 0));
		to = new CTypeObject("currGlobalDefaultType",objG);
		message = new GsonBuilder().create().toJson(to);
		HtmlBrowserTools.sendMessageToWebClient(uid, message);
		
		// The session's "autoSend" setting puts its uid on or off the batch sender.
		// setRunnableSendDempPaimt then makes sure the runner for the current mode is scheduled.
		if (Boolean.TRUE.equals(cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getAutoSend())) {
			runnableSendDemPaimt.addScheduler(uid);
		}
		else {
			runnableSendDemPaimt.removeScheduler(uid);
		}
		setRunnableSendDempPaimt();
	}

	/**
	 * Referrer search reuses findProfessionals, so it also needs more than two characters.
	 */
	private Object searchReferant(Map<String, String> params) {
		Object res = findProfessionals(params.get("k"));
		return res;
	}
	/**
	 * Searches activity sectors for key "k" within the current professional's preferences.
	 */
	private Object searchSecteur(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		Object res = findSecteur(idAnchorProf, k);
		return res;
	}

	/**
	 * Searches establishments for key "k" within the current professional's preferences.
	 */
	private Object searchEtabl(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		Object res = findEtablissement(idAnchorProf, k);
		return res;
	}


	/**
	 * Sauvegarde la facture reçue de l'UI (JSON), la convertit en demande de paiement ou de modification,
	 * l'enregistre et informe le client web. Retourne 1 en cas d'erreur de conversion.
	 */
	private Object saveBill(CUidObject cUidObject, final CDemContainer cDemContainer) {

		// The reply stays an empty array on success or when nothing was converted. 1 means a
		// conversion failed, and that failure is also pushed as a status message. Success notices
		// and list updates reach the session only as pushed messages.
		Object response = new Object[] {};

		if (cUidObject == null)
			return response;

		final String oUid = cUidObject.getUid();
		final CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();

		if (cUidObject.getObject() instanceof String) {

			Gson gson = new GsonBuilder().disableHtmlEscaping()
					.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
					.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(Double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(BigDecimal.class, new GsonAdapters.EmptyStringToBigDecimalTypeAdapter())
					.create();

			if (Platform.inDebugMode()) {
				System.out.println(cUidObject.getObject());
			}
			// The payload's type name selects the class, and the cast requires it to map to
			// CDemPaimt.
			CDemPaimt dpFromUi = (CDemPaimt) gson.fromJson((String) cUidObject.getObject(),
					CDemContainer.mapTypes.get(cUidObject.getType()));
			dpFromUi.demForListe = demForListe;

			CDemPaimt dpFromBackEnd = cDemContainer.getCurrentDemPaimt();

			Integer[] ptInt = null;
			String[] ptString = null;
			if (dpFromUi.serv != null) {
				//Sans liste de patients venant de l'UI, on reprend celle du back-end
				if (dpFromUi.serv.lstPatients == null)
					dpFromUi.serv.lstPatients = new ArrayList<CPatient>(dpFromBackEnd.serv.mapTempPatients.values());
				// Patients with no NAM, no other id and no last name are dropped before ids and
				// identity strings are collected in the same order. A patient without an id is
				// recorded as -1.
				List<CPatient> lstPt = new ArrayList<>();
				for (CPatient pt : dpFromUi.serv.lstPatients) {
					if (StringUtils.isEmpty(pt.getHealthInsuranceNumber())
							&& StringUtils.isEmpty(pt.getIdPersAutre())
							&& StringUtils.isEmpty(pt.getLastName())) {
						lstPt.add(pt);
					}
				}
				dpFromUi.serv.lstPatients.removeAll(lstPt);

				ptInt = new Integer[dpFromUi.serv.lstPatients.size()];
				ptString = new String[dpFromUi.serv.lstPatients.size()];

				int ip = 0;
				for (CPatient pt : dpFromUi.serv.lstPatients) {
					ptInt[ip] = (pt.getId() == null ? new Integer(-1) : pt.getId());
					ptString[ip] = CPatient.getIdent(pt);
					if (pt.lstDx == null) {
						//On construit lstDx, utilisé pour l'envoi, à partir de lstCTypDiagnMdcal
						pt.lstDx = new ArrayList<CodeDesc>();
						if (pt.lstCTypDiagnMdcal != null) {
							for (CTypDiagnMdcal dx : pt.lstCTypDiagnMdcal) {
								// A diagnosis sequence of 0 is stored as 12, and any other
								// sequence is kept.
								pt.lstDx.add(new CodeDesc(dx.noSeq == 0 ? 12 : dx.noSeq, dx.code, null));
							}
						}
					}
					ip++;
				}

				// The patient ids and identity strings are set on the list entry now and saved
				// with the request further down.
				demForListe.setIdPatients(ptInt);
				demForListe.setPatientStrings(ptString);

				//Sans lignes venant de l'UI, on reprend celles du back-end et on reconstruit lstElmCx (code seulement),
				//lstLieuEnRef et lstMesur à partir des listes temporaires
				if (dpFromUi.serv.lstLigneFact == null) {
					dpFromUi.serv.lstLigneFact = new ArrayList<CLigneTypServMdcal>(dpFromBackEnd.serv.mapTempLigneFact.values());
					for (CLigneTypServMdcal lf : dpFromUi.serv.lstLigneFact) {

						lf.lstElmCx = new ArrayList<CodeDesc>();
						if (lf.lstTempElmCx != null) {
							for (CodeDesc cd : lf.lstTempElmCx) {
								lf.lstElmCx.add(new CodeDesc(cd.c, null));
							}
						}

						lf.lstLieuEnRef = new ArrayList<CLieu>();
						if (lf.lstTempLieuEnRef != null) {
							for (CLieu cd : lf.lstTempLieuEnRef) {
								CLieu lieuEnRef = null;
								// A "C" reference without a selected establishment and an "N"
								// reference without typIdLieuGeo are skipped. A missing sector
								// precision becomes 0.
								if ("C".equals(cd.typLocEtab)) {
									if (cd.etab == null || cd.etab.noSelectedEtab == null) {
										continue;
									}
									Integer codPresSectAct = cd.etab.codPreciSectActiv == null ? new Integer(0)
											: cd.etab.codPreciSectActiv;
									lieuEnRef = new CLieu(cd.typLocEtab, cd.etab.codPreciLieu, codPresSectAct, null,
											null);
								} else if ("N".equals(cd.typLocEtab)) {
									if (cd.local == null || cd.local.typIdLieuGeo == null) {
										continue;
									}
									lieuEnRef = new CLieu(cd.typLocEtab, cd.local.codPreciLieu, new Integer(0),
											cd.local.typIdLieuGeo, cd.local.typLieuGeo);
								}
								lf.lstLieuEnRef.add(lieuEnRef);
							}
						}

						lf.lstMesur = new ArrayList<CLigneTypServMdcal.Mesur>();
						if (lf.lstTempMesur != null) {
							for (CLigneTypServMdcal.Mesur m : lf.lstTempMesur) {
								lf.lstMesur.add(new CLigneTypServMdcal.Mesur(m.code, m.nom, m.unit, m.val));
							}
						}
					}
				}

				//On reprend le professionnel référent de la première ligne qui en possède un
				//(type 1: connu avec identifiant, type 2: autre avec nom)
				for (CLigneTypServMdcal lf : dpFromUi.serv.lstLigneFact) {
					if ((lf.typProfRef == 1 && StringUtils.isNotEmpty(lf.idProfRefConnu))
							|| (lf.typProfRef == 2 && StringUtils.isNotEmpty(lf.nomProfRefre))) {
						cDemContainer.typProfRef = lf.typProfRef;
						cDemContainer.typRefreAutreProf = lf.typRefreAutreProf;
						cDemContainer.typIdProfRefreConnu = lf.typIdProfRefreConnu;
						cDemContainer.idProfRefConnu = lf.idProfRefConnu;
						cDemContainer.codTerriProfRefre = lf.codTerriProfRefre;
						cDemContainer.typPrfsnProfRefre = lf.typPrfsnProfRefre;
						cDemContainer.nomProfRefre = lf.nomProfRefre;
						cDemContainer.preProfRefre = lf.preProfRefre;
						break;
					}
				}

				//Sans éléments de contexte venant de l'UI, on reprend ceux du back-end
				if (dpFromUi.serv.lstElmCx == null)
					dpFromUi.serv.lstElmCx = dpFromBackEnd.serv.lstTempElmCx;

				//Si un intervenant est assigné, il devient le prof courant
				if (dpFromUi.cDemdr != null && StringUtils.isNotEmpty(dpFromUi.cDemdr.idIntvn)) {
					dpFromUi.serv.prof = CObjectUtils.getProf(dpFromUi.cDemdr.idIntvn);
					// setCurrentValue is skipped when the current professional already has this
					// number.
					if (cDemContainer.getCurrentProf() == null || !cDemContainer.getCurrentProf().getNoProf().equals(dpFromUi.cDemdr.idIntvn)) {
						cDemContainer.setCurrentValue("currentProf", dpFromUi.serv.prof);
					}
				} else {
					dpFromUi.serv.prof = cDemContainer.getCurrentProf();
				}

				// The service location always comes from the session's current location, not from
				// the payload.
				dpFromUi.serv.lieu = cDemContainer.getCurrentLieu(null);

				// A current bill user and a current professional are required here; if either is
				// missing, this line throws.
				demForListe.setIdUser(cDemContainer.getCurrentBillUser().id);
				demForListe.setIdProf(cDemContainer.getCurrentProf().getId());

				//Si le prof a changé, on le met à jour dans la liste des demandes
				if (demForListe.getIdIntvn() == null
						|| !demForListe.getIdIntvn().equals(dpFromUi.serv.prof.getNoProf())) {
					saveProfInDemForList(cDemContainer, oUid, demForListe);
				}

			} else if (dpFromUi.depl != null) {
				//Si un intervenant est assigné, il devient le prof courant
				if (dpFromUi.cDemdr != null && StringUtils.isNotEmpty(dpFromUi.cDemdr.idIntvn)) {
					dpFromUi.depl.prof = CObjectUtils.getProf(dpFromUi.cDemdr.idIntvn);
					if (cDemContainer.getCurrentProf() == null || !cDemContainer.getCurrentProf().getNoProf().equals(dpFromUi.cDemdr.idIntvn)) {
						cDemContainer.setCurrentValue("currentProf", dpFromUi.depl.prof);
					}
				} else {
					dpFromUi.depl.prof = cDemContainer.getCurrentProf();
				}
				demForListe.setIdUser(cDemContainer.getCurrentBillUser().id);
				demForListe.setIdProf(cDemContainer.getCurrentProf().getId());

				//Si le prof a changé, on le met à jour dans la liste des demandes
				if (demForListe.getIdIntvn() == null
						|| !demForListe.getIdIntvn().equals(dpFromUi.depl.prof.getNoProf())) {
					saveProfInDemForList(cDemContainer, oUid, demForListe);
				}
			}

			//Mode de paiement de type 2: on reconstruit le groupe à partir de son numéro,
			//sans numéro on passe au type 1
			if (dpFromUi.cModaPaimt != null
					&& dpFromUi.cModaPaimt.type != null && dpFromUi.cModaPaimt.type == 2) {
				//On ne recharge le groupe que s'il est absent ou que son numéro a changé
				if (dpFromUi.cModaPaimt.no != null && dpFromUi.cModaPaimt.no != 0) {
					// The group is reloaded only when none is current or when its trimmed code
					// differs numerically. The number is padded to five digits, so 42 looks up
					// "00042". A number of 0 or null falls back to type 1 with no group.
					if (!(cDemContainer.getCurrentGroupe() != null
							&& StringUtils.isNotEmpty(cDemContainer.getCurrentGroupe().c)
							&& Integer.parseInt(cDemContainer.getCurrentGroupe().c.trim()) == dpFromUi.cModaPaimt.no)) {
						cDemContainer.setCurrentGroupe(
								CObjectUtils.getGroupe(StringUtils.padLeft(String.valueOf(dpFromUi.cModaPaimt.no), 5, '0')));
					}
					dpFromUi.cModaPaimt = new CModaPaimt(new Integer(2), dpFromUi.cModaPaimt.no,
							cDemContainer.getCurrentGroupe());
				} else {
					dpFromUi.cModaPaimt = new CModaPaimt(new Integer(1), null, null);
				}
			}

			// The requester is rebuilt from the list entry's professional number with type "1",
			// overriding whatever the payload carried.
			dpFromUi.cDemdr = new CDemdr("1", demForListe.getIdIntvn());

			// Modification path. The modification takes the payment's service, travel, requester,
			// external number and type. The payment is converted first only to validate it, and a
			// failed conversion stops the save.
			if (dpFromUi.demModif != null) {
				dpFromUi.demModif.serv = dpFromUi.serv;
				dpFromUi.demModif.depl = dpFromUi.depl;
				dpFromUi.demModif.cDemdr = dpFromUi.cDemdr;
				dpFromUi.demModif.cNoDemExt = dpFromUi.cNoDemExt;
				dpFromUi.demModif.type = dpFromUi.type;

				DemPaimt demPaimt = null;
				try {
					demPaimt = dpFromUi.convert2Dem(cDemContainer);
				} catch (ValidReglePlafException e) {
					// A ceiling-rule failure asks the interface for more information, with the
					// rule map as data, instead of reporting an error.
					String cause = e.getMessage();
					Status s = new Status(IStatus.Severity.NEED_MORE_INFO, cause);
					s.setData(e.getMapRPR());
					CTypeObject statusObject = new CTypeObject("validReglePlafBillType", s);
					String msgStatus = new GsonBuilder().create().toJson(statusObject);
					HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
					response = new Integer(1);
				} catch (Exception e) {
					String cause = getExceptionMessage(e);
					Status s = new Status(IStatus.Severity.ERROR,
							"Erreur de validation de la sauvegarde: " + cause);
					CTypeObject statusObject = new CTypeObject("saveBillType", s);
					String msgStatus = new GsonBuilder().create().toJson(statusObject);
					HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
					response = new Integer(1);
				}
				if (demPaimt != null) {
					// The validated payment is wrapped with flags true and false; the wrapper is
					// not assigned to anything.
					new CDemPaimt(demPaimt, cDemContainer, true, false);

					//La demande de paiement valide, on en tire la demande de modification
					DemModif demModif = null;
					try {
						demModif = dpFromUi.demModif.convert2Dem(cDemContainer);
					} catch (Exception e) {
						String cause = getExceptionMessage(e);
						Status s = new Status(IStatus.Severity.ERROR,
								"Erreur de validation de la sauvegarde: " + cause);
						CTypeObject statusObject = new CTypeObject("saveBillType", s);
						String msgStatus = new GsonBuilder().create().toJson(statusObject);
						HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
						new Integer(1);
					}
					if (demModif != null) {
						//La facture à modifier reprend la facture de base de la demande de paiement
						if (demPaimt.getListeFact() != null && demPaimt.getListeFact().getFactBase() != null) {
							DemModif.FactAModif factAModif = ConvertJavaToFromArray.of.createDemModifFactAModif();
							TypFact typFact = (TypFact) demPaimt.getListeFact().getFactBase().getValue();
							factAModif.setFactBase(ConvertJavaToFromArray.of.createFactBase(typFact));
							demModif.setFactAModif(factAModif);
						}
						demForListe.demModif = demModif;
						// The modification is stored in array form and its entry is added or
						// replaced in the list entry's modification list before the whole entry is
						// saved.
						String arrayStringDp = ConvertJavaToFromArray.ConvertDemModif.toArrayString(demModif);
						final List<String> list = demForListe.addOrSetDemModif(arrayStringDp);
						// One timestamp is used for memory, the database row and the client
						// notice, so all three agree.
						Long mdt = new Long(System.currentTimeMillis());
						String mdtString = DateUtil.format(mdt, "yyyy-MM-dd HH:mm:ss");
						demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_MODIF, list, ptInt, ptString);
						demForListe.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
						demForListe.setDemType(new Integer(ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal()));
						demForListe.setStaRecev(new Integer(0));
						demForListe.setModifiedDateTime(mdtString);
						demForListe.setErrMessage(null);

						// Only progress, type, receipt status and modification time are written
						// here; the rest of the entry was saved just above.
						String[] keys = { "progress_comm", "dem_type", "sta_recev", "modified_date_time" };
						Number[] vals = { CDemForListe.ProgressComm.NO_INFO.getValInteger(),
								new Integer(ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal()), new Integer(0), mdt };

						BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), keys, vals, "");

						// The notice to the client is a fresh entry built from the same tag and
						// carrying only the changed fields.
						CDemForListe dflToSend = new CDemForListe(demForListe.getTag());
						dflToSend.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
						dflToSend.setDemType(new Integer(ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal()));
						dflToSend.setStaRecev(new Integer(0));
						dflToSend.setModifiedDateTime(mdtString);
						CTypeObject to3 = new CTypeObject("sendDemListePrgType", dflToSend);
						String message3 = new GsonBuilder().create().toJson(to3);
						HtmlBrowserTools.sendMessageToWebClient(oUid, message3);

						Status s = new Status(IStatus.Severity.OK, "Succès");
						s.setData(new Integer[] { demForListe.getTag(), demForListe.getId() });
						CTypeObject statusObject = new CTypeObject("saveBillType", s);
						String msgStatus = new GsonBuilder().create().toJson(statusObject);

						// In real-time mode, the success message travels with the queued entry
						// instead of being sent now.
						if (Boolean.TRUE.equals(CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel)
								.getBoolean("envoi_tps_reel"))
								&& !runnableSendDemPaimtTpsReel.isStop()) {
							runnableSendDemPaimtTpsReel.addDemPaimt(
									new RunnableSendDemPaimtTpsReel.DemPaimtTpsReel(cDemContainer.uid, cDemContainer, demForListe, msgStatus));
						} else {
							HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
						}
						//Sans demande de modification, on remet au moins le progrès de communication à NO_INFO
					} else if (demForListe.getProgressCommunication() != CDemForListe.ProgressComm.NO_INFO.getValue()) {
						Long mdt = new Long(System.currentTimeMillis());
						String mdtString = DateUtil.format(mdt, "yyyy-MM-dd HH:mm:ss");
						demForListe.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
						demForListe.setModifiedDateTime(mdtString);
						String[] keys = { "progress_comm", "modified_date_time" };
						Number[] vals = { CDemForListe.ProgressComm.NO_INFO.getValInteger(), mdt };

						BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), keys, vals, "");

						CDemForListe dflToSend = new CDemForListe(demForListe.getTag());
						dflToSend.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
						dflToSend.setModifiedDateTime(mdtString);
						CTypeObject to3 = new CTypeObject("sendDemListePrgType", dflToSend);
						String message3 = new GsonBuilder().create().toJson(to3);
						HtmlBrowserTools.sendMessageToWebClient(oUid, message3);

						Status s = new Status(IStatus.Severity.OK, "Succès");
						s.setData(new Integer[] { demForListe.getTag(), demForListe.getId() });
						CTypeObject statusObject = new CTypeObject("saveBillType", s);
						String msgStatus = new GsonBuilder().create().toJson(statusObject);

						if (Boolean.TRUE.equals(CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel)
								.getBoolean("envoi_tps_reel"))
								&& !runnableSendDemPaimtTpsReel.isStop()) {
							runnableSendDemPaimtTpsReel.addDemPaimt(
									new RunnableSendDemPaimtTpsReel.DemPaimtTpsReel(cDemContainer.uid, cDemContainer, demForListe, msgStatus));
						} else {
							HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
						}
					}
				}
			} else {
				DemPaimt demPaimt = null;
				try {
					demPaimt = dpFromUi.convert2Dem(cDemContainer);
				} catch (ValidReglePlafException e) {
					String cause = e.getMessage();
					Status s = new Status(IStatus.Severity.NEED_MORE_INFO, cause);
					s.setData(e.getMapRPR());
					CTypeObject statusObject = new CTypeObject("validReglePlafBillType", s);
					String msgStatus = new GsonBuilder().create().toJson(statusObject);
					HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
					response = new Integer(1);
				} catch (Exception e) {
					String cause = getExceptionMessage(e);
					Status s = new Status(IStatus.Severity.ERROR,
							"Erreur de validation de la sauvegarde: " + cause);
					CTypeObject statusObject = new CTypeObject("saveBillType", s);
					String msgStatus = new GsonBuilder().create().toJson(statusObject);
					HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
					response = new Integer(1);
				}
				if (demPaimt != null) {
					new CDemPaimt(demPaimt, cDemContainer, true, false);
					demForListe.demPaimt = demPaimt;
					String arrayStringDp = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(demPaimt);

					// The new request replaces or joins the list entry's payment list and is saved
					// together with the patient ids and strings collected above.
					List<String> list = demForListe.addOrSetDemPaimt(arrayStringDp);
					demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT, list, ptInt, ptString);

					//On remet le progrès de communication à NO_INFO
					if (demForListe.getProgressCommunication() != CDemForListe.ProgressComm.NO_INFO.getValue()) {
						Long mdt = new Long(System.currentTimeMillis());
						String mdtString = DateUtil.format(mdt, "yyyy-MM-dd HH:mm:ss");
						demForListe.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
						demForListe.setModifiedDateTime(mdtString);
						String[] keys = { "progress_comm", "modified_date_time" };
						Number[] vals = { CDemForListe.ProgressComm.NO_INFO.getValInteger(), mdt };

						BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), keys, vals, "");

						CDemForListe dflToSend = new CDemForListe(demForListe.getTag());
						dflToSend.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
						dflToSend.setModifiedDateTime(mdtString);
						CTypeObject to3 = new CTypeObject("sendDemListePrgType", dflToSend);
						String message3 = new GsonBuilder().create().toJson(to3);
						HtmlBrowserTools.sendMessageToWebClient(oUid, message3);
					}

					Status s = new Status(IStatus.Severity.OK, "Succès");
					s.setData(new Integer[] { demForListe.getTag(), demForListe.getId() });
					CTypeObject statusObject = new CTypeObject("saveBillType", s);
					String msgStatus = new GsonBuilder().create().toJson(statusObject);

					// A new payment request is queued only when its entry is ready; otherwise the
					// success message is sent right away.
					if (demForListe.getReady() &&
							Boolean.TRUE.equals(CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel)
									.getBoolean("envoi_tps_reel"))
							&& !runnableSendDemPaimtTpsReel.isStop()) {
						runnableSendDemPaimtTpsReel.addDemPaimt(
								new RunnableSendDemPaimtTpsReel.DemPaimtTpsReel(cDemContainer.uid, cDemContainer, demForListe, msgStatus));
					} else {
						HtmlBrowserTools.sendMessageToWebClient(oUid, msgStatus);
					}
				}
			}
		}
		return response;
	}


	/**
	 * Builds an HTML-ready error text: the message, then the cause's message after ". Cause: ",
	 * then up to two stack frames, each after "<br>". A null message makes the text start with
	 * "null".
	 */
	public String getExceptionMessage(Exception e) {
		String cause = e.getMessage();
		if (e.getCause() != null && e.getCause().getMessage() != null) {
			cause += ". Cause: " + e.getCause().getMessage();
		}
		StackTraceElement[] st = null;
		if ((st = e.getStackTrace()) != null && st.length > 0) {
			cause += "<br>" + st[0].toString();
			if (st.length > 1) {
				cause += "<br>" + st[1].toString();
			}
		}
		return cause;
	}

	/**
	 * Only the in-memory entry and the session's list view are updated in this method; nothing is
	 * written to the database.
	 */
	private void saveProfInDemForList(
			CDemContainer cDemContainer,
			String oUid,
			CDemForListe demForListe) {
		// met à jour l'intervenant de la demande avec le professionnel courant
		demForListe.setIdIntvn(cDemContainer.getCurrentProf().getNoProf());
		// sendDemListeIdIntvnType
		Object[] idPrg3 = new Object[] { demForListe.getTag(), demForListe.getIdIntvn() };
		CTypeObject to3 = new CTypeObject("sendDemListeIdIntvnType", idPrg3);
		Gson gson3 = new GsonBuilder().create();
		String message3 = gson3.toJson(to3);
		HtmlBrowserTools.sendMessageToWebClient(oUid, message3);
	}

	/**
	 * Converts the posted cancellation and stores it as the entry's latest cancellation. On
	 * success the entry becomes type 3 and ready, with progress and receipt status 0 and no error,
	 * in memory and in the row. It is queued for real-time sending when that runner is active. A
	 * conversion error is pushed as a "saveBillType" status and answered with 1.
	 */
	private Object postAnnuBill(CUidObject cUidObject, CDemContainer cDemContainer) {
		Object response = new Object[]{};
		if (cUidObject != null && cUidObject.getObject() instanceof String) {
			Gson gson = new GsonBuilder()
					.disableHtmlEscaping()
					.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
					.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.create();
			CDemAnnu oo = gson.fromJson(
					(String) cUidObject.getObject(),
					CDemAnnu.class);
			CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();
			DemAnnu dem = null;
			try {
				dem = oo.convert2Dem(cDemContainer);
			} catch (Exception e) {
				String cause = getExceptionMessage(e);
				Status s = new Status(IStatus.Severity.ERROR,
						"Erreur de validation de la sauvegarde: " + cause);
				CTypeObject statusObject = new CTypeObject("saveBillType", s);
				String msgStatus = new GsonBuilder().create().toJson(statusObject);
				HtmlBrowserTools.sendMessageToWebClient(cUidObject.getUid(), msgStatus);
				response = Integer.valueOf(1);
			}
			if (dem != null) {
				demForListe.demAnnu = dem;
				String arrayStringDp = ConvertJavaToFromArray.ConvertDemAnnu.toArrayString(dem);
				List<String> list = demForListe.addOrSetDemAnnu(arrayStringDp);
				demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_ANNU, list, null, null);
				demForListe.setProgressCommunication(0);
				demForListe.setDemType(Integer.valueOf(3));
				demForListe.setStaRecev(Integer.valueOf(0));
				demForListe.setReady(true);
				demForListe.setErrMessage(null);
				String[] keys = { "progress_comm", "dem_type", "sta_recev", "ready" };
				Integer[] vals = { Integer.valueOf(0), Integer.valueOf(3), Integer.valueOf(0), Integer.valueOf(1) };
				BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), keys, vals, "");
				if (Boolean.TRUE.equals(CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).getBoolean("envoi_tps_reel"))
						&& !runnableSendDemPaimtTpsReel.isStop()) {
					runnableSendDemPaimtTpsReel.addDemPaimt(new RunnableSendDemPaimtTpsReel.DemPaimtTpsReel(cDemContainer.uid, cDemContainer, demForListe, null));
				}
			}
		}
		return response;
	}

	/**
	 * The tag arrives as a Double and is truncated. Unknown tags and entries without an id change
	 * nothing, yet the confirmation status is still pushed to the session.
	 */
	private void postRestoreBill(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer b = null;
		if (cUidObject != null) {
			Double idtag = ((Double) cUidObject.getObject());
			if (idtag != null) {
				b = Integer.valueOf(idtag.intValue());
			}
			if (b != null) {
				if (cDemContainer.getMapCDemForListe().containsKey(b)) {
					CDemForListe demForListe = cDemContainer.getMapCDemForListe().get(b);
					if (demForListe.getId() != null) {
						// Restoring clears the deleted flag in memory (0) after the accessor
						// restores the row.
						SyraAccessorClient.getInstance().restoreBill(demForListe.getId());
						demForListe.setIsDeleted(Integer.valueOf(0));
					}
				}
				Status s = new Status(IStatus.Severity.OK,
						"Récupération de la facture " + b);
				CTypeObject statusObject = new CTypeObject("restoreBillType", s);
				String msgStatus = new GsonBuilder().create().toJson(statusObject);
				HtmlBrowserTools.sendMessageToWebClient(cUidObject.getUid(), msgStatus);
			}
		}
	}

	/**
	 * Mirror of postRestoreBill: the accessor deletes the row and the in-memory flag becomes 1.
	 */
	private void postDeleteBill(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer b = null;
		if (cUidObject != null) {
			Double idtag = ((Double) cUidObject.getObject());
			if (idtag != null) {
				b = Integer.valueOf(idtag.intValue());
			}
			if (b != null) {
				if (cDemContainer.getMapCDemForListe().containsKey(b)) {
					CDemForListe demForListe = cDemContainer.getMapCDemForListe().get(b);
					if (demForListe.getId() != null) {
						SyraAccessorClient.getInstance().deleteBill(demForListe.getId());
						demForListe.setIsDeleted(Integer.valueOf(1));
					}
				}
				Status s = new Status(IStatus.Severity.OK,
						"Effacement de la facture " + b);
				CTypeObject statusObject = new CTypeObject("deleteBillType", s);
				String msgStatus = new GsonBuilder().create().toJson(statusObject);
				HtmlBrowserTools.sendMessageToWebClient(cUidObject.getUid(), msgStatus);
			}
		}
	}

	/**
	 * Asks the archive for the last entry date at establishment noEtab. With a NAM, patients under
	 * 6 are also searched by the hash of getStringForHash(0). Without a NAM, only the hash of
	 * getStringForHash(1) is used. No date gives an ERROR status with empty text; a found date
	 * gives an OK status whose message is the date.
	 */
	private Object getLastDateEntree(String uid,
			CDemContainer cDemContainer,
			String noEtab) {
		Object res;
		String last = null;
		CPatient pt = cDemContainer.getCurrentPatient();
		if (StringUtils.isNotEmpty(pt.getHealthInsuranceNumber())) {
			int hashCodeHin = CPatient.getStringToHashCode(pt.getStringForHash(1));
			int[] hh;
			// The second hash matters only for young children, for whom a record may be kept under
			// the other identity string.
			if (pt.getAge() < 6) {
				int hashCode = CPatient.getStringToHashCode(pt.getStringForHash(0));
				hh = new int[] { hashCodeHin, hashCode };
			} else {
				hh = new int[] { hashCodeHin }; // seulement par le hashCode pour l'assuré
			}
			last = SyraAccessorClient.getInstance().getLastDateEntree(hh, noEtab);
		} else {
			int hashCode = CPatient.getStringToHashCode(pt.getStringForHash(1));
			last = SyraAccessorClient.getInstance().getLastDateEntree(new int[] { hashCode }, noEtab);
		}
		// retourne la dernière date d'entrée
		if (last == null) {
			res = new Status(IStatus.Severity.ERROR, "");
		} else {
			res = new Status(IStatus.Severity.OK, last);
		}
		return res;
	}

	/**
	 * Pushes the current patient's billing history as "histFacturationType". Hashes are chosen as
	 * in getLastDateEntree, except that the second hash for patients under 6 is added only when
	 * its source string is not empty. With no patient or nothing to hash, an empty array is
	 * pushed. The reply is 1 in every case.
	 */
	private Object postHistoricBill(
			String uid,
			CDemContainer cDemContainer) {
		Object res;
		CPatient pt = cDemContainer.getCurrentPatient();
		Object histFacturation[] = new CArchivedBill[] {};
		if (pt == null) {
			res = Integer.valueOf(0);
		} else {
			if (StringUtils.isNotEmpty(pt.getHealthInsuranceNumber())) {
				int hashCodeHin = CPatient.getStringToHashCode(pt.getStringForHash(1));
				int[] hh;
				if (pt.getAge() < 6) {
					String autreStr = pt.getStringForHash(0);
					if (StringUtils.isNotEmpty(autreStr)) {
						int hashCode = CPatient.getStringToHashCode(pt.getStringForHash(0));
						hh = new int[] { hashCodeHin, hashCode };
					} else {
						hh = new int[] { hashCodeHin };
					}
				} else {
					hh = new int[] { hashCodeHin }; // seulement par l'assuré
				}
				histFacturation = SyraAccessorClient.getInstance().getHistoricFacturation(hh);
			} else {
				String stringForHash = pt.getStringForHash(1);
				if (StringUtils.isEmpty(stringForHash)) {
					res = Integer.valueOf(0);
				} else {
					int hashCode = CPatient.getStringToHashCode(stringForHash);
					histFacturation = SyraAccessorClient.getInstance().getHistoricFacturation(new int[] { hashCode });
				}
			}
		}
		CTypeObject toHxFact = new CTypeObject("histFacturationType", histFacturation);
		Gson gson1Hx = new GsonBuilder().create();
		String msgHxFact = gson1Hx.toJson(toHxFact);
		HtmlBrowserTools.sendMessageToWebClient(uid, msgHxFact);
		res = Integer.valueOf(1);
		return res;
	}

	/**
	 * Loads the ceiling-related bills for the current patient, with the same hash choice as
	 * postHistoricBill. Each bill is stored in the patient's mmPlafBill under its code. The answer
	 * is 1 even when there is no patient.
	 */
	private Object postPlafBill(
			String uid,
			CDemContainer cDemContainer) {
		Object res;
		CPatient pt = cDemContainer.getCurrentPatient();
		CArchivedBill histFacturation[] = new CArchivedBill[] {};
		Set<String> setCodePlaf = new HashSet<>();
		if (pt == null) {
			res = Integer.valueOf(0);
		} else {
			if (StringUtils.isNotEmpty(pt.getHealthInsuranceNumber())) {
				int hashCodeHin = CPatient.getStringToHashCode(pt.getStringForHash(1));
				int[] hh;
				if (pt.getAge() < 6) {
					String autreStr = pt.getStringForHash(0);
					if (StringUtils.isNotEmpty(autreStr)) {
						int hashCode = CPatient.getStringToHashCode(pt.getStringForHash(0));
						hh = new int[] { hashCodeHin, hashCode };
					} else {
						hh = new int[] { hashCodeHin };
					}
				} else {
					hh = new int[] { hashCodeHin }; // seulement par l'assuré
				}
				histFacturation = SyraAccessorClient.getInstance().getPlafFacturation(hh, setCodePlaf);
			} else {
				String stringForHash = pt.getStringForHash(1);
				if (StringUtils.isEmpty(stringForHash)) {
					res = Integer.valueOf(0);
				} else {
					int hashCode = CPatient.getStringToHashCode(stringForHash);
					histFacturation = SyraAccessorClient.getInstance().getPlafFacturation(new int[] { hashCode }, setCodePlaf);
				}
			}
			for (CArchivedBill cArchivedBill : histFacturation) {
				// mmPlafBill keeps every bill under its code, so several bills with the same code
				// all stay available.
				pt.mmPlafBill.put(cArchivedBill.cod, cArchivedBill);
			}
		}
		res = Integer.valueOf(1);
		return res;
	}

	/**
	 * Loads the entry with the posted tag into a displayable payment and pushes it as
	 * "currDemPaimtType". Without a payment request, the last receipt and any cancellation with
	 * its receipt are pushed instead. With neither, nothing is sent.
	 */
	private void postBill(
			CUidObject cUidObject,
			CDemContainer cDemContainer) {
		Integer b = null;
		if (cUidObject != null) {
			Double idtag = ((Double) cUidObject.getObject());
			if (idtag != null) {
				b = Integer.valueOf(idtag.intValue());
			}
			CDemForListe cDFL = cDemContainer.getCDemForListe(b);
			if (cDFL != null) {
				cDFL.demPaimt = null;
				DemPaimt dem = cDFL.getLastDemPaimt();
				if (dem != null) {
					CDemPaimt cDemPaimt = new CDemPaimt(dem, cDemContainer, true, false);
					// CDemPaimtRecev
					DemPaimtRecev paimtRecev = cDFL.getDemPaimtRecev(cDFL.iLastDemPaimt);
					for (int iLast =  cDFL.iLastDemPaimt; paimtRecev == null && iLast > 0; iLast--) {
						paimtRecev = cDFL.getDemPaimtRecev(iLast - 1);
					}
					if (paimtRecev != null) {
						cDemPaimt.recev = new CDemPaimtRecev(paimtRecev);
					}

					BigDecimal mntPrel = null;
					// Only the first received bill is examined. Its lines' mntPrel amounts are
					// summed, so 10.00 and 5.50 give 15.50.
					if ((cDemPaimt.recev != null) && !cDemPaimt.recev.listeFactRecev.isEmpty()) {
						CDemPaimtRecev.CFactRecev factRecev = cDemPaimt.recev.listeFactRecev.get(0);
						CProfessionnal prof = CObjectUtils.getProf(cDemPaimt.cDemdr.idIntvn);
						if ((factRecev.idFactRamqRecev != null) && (factRecev.idFactRamqRecev.noFactRamq != null)) {
							if (factRecev.listeLigneFactRecev != null && !factRecev.listeLigneFactRecev.isEmpty()) {
								mntPrel = BigDecimal.valueOf(0);
								for (CTypLigneFactRecev ligneFactRecev : factRecev.listeLigneFactRecev) {
									mntPrel = mntPrel.add(ligneFactRecev.mntPrel);
								}
							}
							// Recherche ligne de facture
							Long noRfp = Long.valueOf(factRecev.idFactRamqRecev.noFactRamq.longValue());
							// An explanation already loaded for this noRfp is reused with its own
							// line numbers. Otherwise, a new explanation is built over the service
							// lines, or, for travel, over the union of the keys of all four travel
							// maps.
							if (cDemContainer.getMapCurrentExplPaimtAllNodes().containsKey((noRfp))) {
								cDemPaimt.explPmt = cDemContainer.getMapCurrentExplPaimtAllNodes().get(noRfp);
								if (cDemPaimt.explPmt != null && !cDemPaimt.explPmt.mapLine.isEmpty()) {
									Set<Integer> setLine = cDemPaimt.explPmt.mapLine.keySet();
									Integer[] newSet = setLine.toArray(new Integer[] {});
									createTextFromDetEta(cDemPaimt, factRecev, prof, noRfp, newSet);
								}
							} else {
								if (cDemPaimt.serv != null) {
									// for add paiementExpl.mapLine by detEta
									if (cDemPaimt.serv.mapTempLigneFact != null
											&& cDemPaimt.serv.mapTempLigneFact.size() > 0) {
										// A fresh explanation is created before
										// createTextFromDetEta runs, because that method writes
										// into explPmt without checking it.
										cDemPaimt.explPmt = new CFactExplPmt();
										// create DetailEtape
										Set<Integer> setLine = cDemPaimt.serv.mapTempLigneFact.keySet();
										Integer[] newSet = setLine.toArray(new Integer[] {});
										createTextFromDetEta(cDemPaimt, factRecev, prof, noRfp, newSet);
									}
								} else {
									if (cDemPaimt.depl != null) {
										Set<Integer> setLine = new HashSet<>();
										if (cDemPaimt.depl.mapTempForfaDepla != null
												&& cDemPaimt.depl.mapTempForfaDepla.size() > 0) {
											setLine.addAll(cDemPaimt.depl.mapTempForfaDepla.keySet());
										}
										if (cDemPaimt.depl.mapTempFraisSej != null
												&& cDemPaimt.depl.mapTempFraisSej.size() > 0) {
											setLine.addAll(cDemPaimt.depl.mapTempFraisSej.keySet());
										}
										if (cDemPaimt.depl.mapTempFraisTranp != null
												&& cDemPaimt.depl.mapTempFraisTranp.size() > 0) {
											setLine.addAll(cDemPaimt.depl.mapTempFraisTranp.keySet());
										}
										if (cDemPaimt.depl.mapTempTempsDepla != null
												&& cDemPaimt.depl.mapTempTempsDepla.size() > 0) {
											setLine.addAll(cDemPaimt.depl.mapTempTempsDepla.keySet());
										}
										if (setLine.size() > 0) {
											cDemPaimt.explPmt = new CFactExplPmt();
											Integer[] newSet = setLine.toArray(new Integer[] {});
											createTextFromDetEta(cDemPaimt, factRecev, prof, noRfp, newSet);
										}
									}
								}
							}
							// An explanation that ends up with no lines is dropped, so the
							// interface shows none.
							if (cDemPaimt.explPmt != null) {
								if (cDemPaimt.explPmt.mapLine.isEmpty()) {
									cDemPaimt.explPmt = null;
								}
							}
						}
					}
					// changer le prof si activeProf a changé
					try {
						// If the loaded request names a different professional than the entry, the
						// entry is reassigned. Any failure here is logged and does not stop the
						// push.
						CProfessionnal activeProf = null;
						if (cDemPaimt.serv != null && cDemPaimt.serv.prof != null) {
							activeProf = cDemPaimt.serv.prof;
						} else if (cDemPaimt.depl != null && cDemPaimt.depl.prof != null) {
							activeProf = cDemPaimt.depl.prof;
						}
						if (activeProf != null && !cDFL.getIdIntvn().equals(activeProf.getNoProf())) {
							saveProfInDemForList(cDemContainer, cUidObject.getUid(), cDFL);
						}
					} catch (Exception e) {
						String cause = getExceptionMessage(e);
						logger.log(Level.SEVERE, "Erreur lors de la correction de activeProf: " + cause, e);
					}
					setDemModifAnnuToDemPaimt(cDemContainer, cDemPaimt, cDFL, false);
					CTypeObject toDemPaimt = new CTypeObject("currDemPaimtType", cDemPaimt);
					Gson gson = new GsonBuilder().create();
					String msgDemPaimtType = gson.toJson(toDemPaimt);
					HtmlBrowserTools.sendMessageToWebClient(cUidObject.getUid(), msgDemPaimtType);
				} else {
					// Cancelled entries with no payment request still show their last receipt,
					// with the cancellation and its receipt when present.
					DemPaimtRecev demPaimtRecev = cDFL.getLastDemPaimtRecev();
					if (demPaimtRecev != null) {
						CDemPaimt cDemPaimt = new CDemPaimt();
						cDemPaimt.recev = new CDemPaimtRecev(demPaimtRecev);
						DemAnnu demAnnu = cDFL.getLastDemAnnu();
						if (demAnnu != null) {
							cDemPaimt.demAnnu = new CDemAnnu(demAnnu, cDemContainer, false, false);
							DemAnnuRecev demAnnuRecev = cDFL.getLastDemAnnuRecev();
							if (demAnnuRecev != null) {
								cDemPaimt.demAnnu.recev = new CDemAnnuRecev(demAnnuRecev);
							}
						}
						CTypeObject toDemPaimt = new CTypeObject("currDemPaimtType", cDemPaimt);
						Gson gson = new GsonBuilder().create();
						String msgDemPaimtType = gson.toJson(toDemPaimt);
						HtmlBrowserTools.sendMessageToWebClient(cUidObject.getUid(), msgDemPaimtType);
					}
				}
			}
		}
	}


  	/**
  	 * Builds explanation text for bill noRfp from account-statement rows, which the DAO returns
  	 * newest statement first. The first eight characters of the newest row's dt_mddte mark the
  	 * latest statement. Older rows go into mapECLine under their own eight-character date. explPmt
  	 * must already be set by the caller.
  	 */
  	private void createTextFromDetEta(final CDemPaimt cDemPaimt, final CDemPaimtRecev.CFactRecev factRecev, final CProfessionnal prof, final Long noRfp, final Integer[] setLine) {
  		
  		final List<Et_det> lstEtDetAll = BaseEt_detDAO.getInstance().findFiltered( new String[]{"noRfp"},
																	  			   new Object[]{noRfp},
																	  			   BaseEt_detDAO.getInstance().getMostRecentEtatCptOrder() );
  		// Si l'on à des résultats, on traite ceux-ci.
  		if(lstEtDetAll != null && lstEtDetAll.size() > 0) {
			// Variable utilisé pour établir le plus récent état de compte
	 	  	final String dateEc = lstEtDetAll.get(0).getDt_mddte().substring(0, 8);
	 	  	// The rows split into those of the latest statement and all others; an empty result
	 	  	// list skips everything.
	 	  	final List<Et_det> lstEtDetDateLast = new ArrayList<Et_det>();
	 	  	final List<Et_det> lstEtDetDateOthers = new ArrayList<Et_det>();

	 	  	// Alimentation de la liste du plus récent et de l'anciennes
  			for(final Et_det etdt : lstEtDetAll){
				if(dateEc.equals(etdt.getDt_mddte().substring(0, 8)))
					lstEtDetDateLast.add(etdt);
				else 
					lstEtDetDateOthers.add(etdt);
			}
  			
  			// Données des anciens états de compte, regroupées par date
  			if(lstEtDetDateOthers.size() > 0)
  				for(final Et_det etdt : lstEtDetDateOthers) {
  					final String dtEta = etdt.getDt_mddte().substring(0, 8);
  		  			// Rows of the same older date share one map, and a second row for the same
  		  			// line number replaces the first.
  		  			final HashMap<Integer, CFactExplPmt.CLigneFactPmt> mapLine = (cDemPaimt.explPmt.mapECLine.containsKey(dtEta) ? cDemPaimt.explPmt.mapECLine.get(dtEta) : new HashMap<Integer, CFactExplPmt.CLigneFactPmt>());
  		  			if (!cDemPaimt.explPmt.mapECLine.containsKey(dtEta))
  		  				cDemPaimt.explPmt.mapECLine.put(dtEta, mapLine);
  		  			final Integer noLigne = (etdt.getNoLigne() == null ? new Integer(0) : etdt.getNoLigne());
  		  	  	  	final CFactExplPmt.CLigneFactPmt ligneFactPmtOther = new CFactExplPmt.CLigneFactPmt();
  		  	  	  	ligneFactPmtOther.no = noLigne;
  					getExplPmtAndMntDiff(null, prof, ligneFactPmtOther, etdt);
  		  			//Ajout du message d'explication et des codes associé
  		  	  		mapLine.put(noLigne, ligneFactPmtOther); 
  		  		}

  			// Une seule ligne sans numéro dans le plus récent état de compte
  			if (lstEtDetDateLast.size() == 1 && (lstEtDetDateLast.get(0).getNoLigne() == null || lstEtDetDateLast.get(0).getNoLigne().intValue() == 0)) {
  	  	 	  	final CFactExplPmt.CLigneFactPmt ligneFactPmt = new CFactExplPmt.CLigneFactPmt();
  	  			ligneFactPmt.no = new Integer(0);
  	  			getExplPmtAndMntDiff(null, prof, ligneFactPmt, lstEtDetDateLast.get(0));
  				// A latest statement with a single unnumbered row describes the whole bill, so it
  				// is stored once under key 100 and the requested lines are ignored.
  				cDemPaimt.explPmt.mapLine.put(new Integer(ligneFactPmt.no + 100), ligneFactPmt);
  				return;
  			}

  	  	  	if(lstEtDetDateLast.size() > 0) {
  				for(final Integer ii : setLine) {
  					final CFactExplPmt.CLigneFactPmt ligneFactPmt = new CFactExplPmt.CLigneFactPmt();
  			  	  	// Keys above 99 are already offset: inputs 3 and 103 both give number 3,
  			  	  	// stored under key 103.
  			  	  	ligneFactPmt.no = (ii > 99 ? new Integer(ii - 100) : ii);
  					getExplPmtAndMntDiff(factRecev, prof, ligneFactPmt, lstEtDetDateLast);
  			  		//Ajout du message d'explication et des codes associé
  			  		cDemPaimt.explPmt.mapLine.put(new Integer(ligneFactPmt.no + 100), ligneFactPmt); 
  				}
  				return;
  			}
  			return;
  		}
  	}	

  	/**
  	 * Fills one line's amounts and explanation text from a single statement row. An unnumbered row
  	 * sets the line to 0 with the row amount, or 0 when the amount is missing. A row for another
  	 * line number adds nothing. Text is produced only when dp is null and an amount was set.
  	 */
  	private void getExplPmtAndMntDiff(final CDemPaimtRecev.CFactRecev factRecev, final CProfessionnal prof, final CFactExplPmt.CLigneFactPmt ligneFactPmt, final Et_det etDet) {
  		final StringBuilder sbDatEta = new StringBuilder();
  		final StringBuilder sbCodes = new StringBuilder();
  		final CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(prof.getType());
		final String[] codeExpls = etDet.getCodeExpl();
		
  		final String dateEta = DateUtil.dtoc(etDet.getDt_dtetat());
  		final String titreEC =  new StringBuilder("<h4 style='text-align: center;'>Etat de compte du : ").append(dateEta).append("</h4>").toString();

  		// Récupération des codes et messages d'explication
  		if(etDet.getNoLigne() == null || etDet.getNoLigne() == 0) {
  			ligneFactPmt.no = new Integer(0);
  			ligneFactPmt.mnt = (etDet.getDt_mont() == null ? new BigDecimal(0) : new BigDecimal(etDet.getDt_mont().trim()));
  		
  		  	if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
  		  		setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls, dateEta);
  		} else 
  			if(etDet.getNoLigne().intValue() == ligneFactPmt.no.intValue()) {
  		
  				if(StringUtils.isNotEmpty(etDet.getMntNv())) {
  					ligneFactPmt.ajs = new BigDecimal(etDet.getDt_mont().trim());
  					// A row with a new amount records the row amount as an adjustment and flags a
  					// difference when the new and old amount strings differ; otherwise the row
  					// amount becomes the line amount.
  					ligneFactPmt.hasMntDiff = new Boolean(!etDet.getMntNv().equals(etDet.getMntAnt()));
  				} else
  					ligneFactPmt.mnt = new BigDecimal(etDet.getDt_mont().trim());
  				
  				if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
  					setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls,  dateEta);

  				if(etDet.getNoSeq() != null)
  					setMsgFromRef( sbDatEta, etDet);
  			}  
  		if(ligneFactPmt.dp == null){
  			if(ligneFactPmt.ajs != null || ligneFactPmt.mnt != null) {
  	  			
  				// Descriptions de l'es codes et des messages de reférence.
  	  			ligneFactPmt.codeExpl = new StringBuilder(titreEC).append(sbDatEta.toString()).toString();
  	  			// Liste des codes
  	  			ligneFactPmt.codes = (sbCodes.length() == 0 ?  "" : 
  	  								  new StringBuilder(sbCodes.toString()).append(")").toString() );

  	  			if(factRecev != null && factRecev.listeLigneFactRecev != null && !factRecev.listeLigneFactRecev.isEmpty()) {
  	  		
  	  				// Recherche de la ligne correspondant au montant
  	  		  		for(final CTypLigneFactRecev lfr : factRecev.listeLigneFactRecev)
  	  		  	  		if(Integer.parseInt(lfr.noLigneFact) == ligneFactPmt.no) {
  	  		  	  			if(ligneFactPmt.mnt != null) {
  	  		  	  	  			// A paid amount of at least 0.02 that exceeds the matching
  	  		  	  	  			// received line's mntPrel by more than 0.04 marks a difference:
  	  		  	  	  			// 25.00 against 24.90 differs by 0.10 and is flagged, but against
  	  		  	  	  			// 24.97 it differs by 0.03 and is not.
  	  		  	  	  			if (ligneFactPmt.mnt.doubleValue() >= 0.02 
  	  		  	  	  				&& ligneFactPmt.mnt.subtract(lfr.mntPrel).doubleValue() > 0.04){
  	  		  	  	  				ligneFactPmt.hasMntDiff = true;
  	  		  	  	  				break;
				  	  	  	}
  	  		  	  		}
  	  		  	  	}
  	  		  	} 
  			}
  		}
	}

	/**
	 * List form of the method above. Every row of the latest statement is folded into the same
	 * line, so codes and text from several rows accumulate, and the title uses the last row's
	 * date. Unlike the single-row form, an unnumbered row without an amount throws.
	 */
	private void getExplPmtAndMntDiff(final CDemPaimtRecev.CFactRecev factRecev, final CProfessionnal prof, final CFactExplPmt.CLigneFactPmt ligneFactPmt, final List<Et_det> lstEtDet) {
  		final StringBuilder sbDatEta = new StringBuilder();
  		final StringBuilder sbCodes = new StringBuilder();
  		String titreEC = "";
  		
	  	for(final Et_det etDet : lstEtDet){
	  		// The agreement type is read from the professional for each row; prof must not be
	  		// null.
	  		final CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(prof.getType());
	  			final String[] codeExpls = etDet.getCodeExpl();
	  			
		  		final String dateEta = DateUtil.dtoc(etDet.getDt_dtetat());
		  		titreEC =  new StringBuilder("<h4 style='text-align: center;'>Etat de compte du : ").append(dateEta).append("</h4>").toString();
		  		
		  		// Récupération des codes et messages d'explication
				if(etDet.getNoLigne() == null || etDet.getNoLigne() == 0) {
					ligneFactPmt.no = new Integer(0);
			  		ligneFactPmt.mnt = new BigDecimal(etDet.getDt_mont().trim());
			  		if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
						setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls, dateEta);
		  		  			
		  		} else 
		  			if(etDet.getNoLigne().intValue() == ligneFactPmt.no.intValue()) {
		  		
		  				if(StringUtils.isNotEmpty(etDet.getMntNv())) {
		  					ligneFactPmt.ajs = new BigDecimal(etDet.getDt_mont().trim());
		  					ligneFactPmt.hasMntDiff = new Boolean(!etDet.getMntNv().equals(etDet.getMntAnt()));
		  				} else
		  					ligneFactPmt.mnt = new BigDecimal(etDet.getDt_mont().trim());
		  				
		  			  	if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
		  					setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls,  dateEta);

						if(etDet.getNoSeq() != null)
		  					setMsgFromRef(sbDatEta, etDet);
		  			}
	  	}
	  	if(ligneFactPmt.dp == null){
	  		if(null != ligneFactPmt.ajs || null != ligneFactPmt.mnt) {
		  			
				// Descriptions de l'es codes et des messages de reférence.
		  		ligneFactPmt.codeExpl = new StringBuilder(titreEC).append(sbDatEta.toString()).toString();
		  		// Liste des codes
		  	    ligneFactPmt.codes = (sbCodes.length() == 0 ?  "" : 
		  	  							new StringBuilder(sbCodes.toString()).append(")").toString() );

		  	    if(factRecev != null && factRecev.listeLigneFactRecev != null && !factRecev.listeLigneFactRecev.isEmpty()) {
	  		  		
		  	    	// Recherche de la ligne correspondant au montant
		  	    	for(final CTypLigneFactRecev lfr : factRecev.listeLigneFactRecev)
		  	  			if(Integer.parseInt(lfr.noLigneFact) == ligneFactPmt.no) {
				  	  	  	if(ligneFactPmt.mnt != null) {
		  	  	  				if (ligneFactPmt.mnt.doubleValue() >= 0.02 
		  	  	  					&& ligneFactPmt.mnt.subtract(lfr.mntPrel).doubleValue() > 0.04){
		  	  	  					ligneFactPmt.hasMntDiff = true;
		  	  	  					break;
						  	  	}
		  	  	  			}
		  	  	  		}
		  	    }
	  		}
	  	}
	}
  	
  	protected void setMsgFromRef(final StringBuilder sbDatEta, final Et_det etDet) {
 	  	int refSeq = etDet.getNoSeq().intValue();
  		// Looks up reference rows of type 21 that follow this row's sequence on the same dt_mddte
  		// and carry the fixed dt_datrec value. Sequence 7 looks up 8, then 9, and stops at the
  		// first number with no rows.
  		List<Et_det> refEtDet = BaseEt_detDAO.getInstance().findFiltered( new String[]{"dt_mddte", "dtType",  "noSeq", "dt_datrec"},
				  														  new Object[]{etDet.getDt_mddte(), 21, ++refSeq, "00000000"} );
		
  		// Parcours des références (type 21) qui suivent la séquence, jusqu'à la première absente
 	  	while(!refEtDet.isEmpty()) {
 	  		for(final Et_det etdet : refEtDet) {
 	  			sbDatEta.append(new StringBuilder("<span style='white-space: nowrap !important;display: inline-block !important;'><label>Réf. no RQ:</label>").append(etdet.getNoRfp()).toString());
 	  			if(etDet.getNoLigne() != null)
 	  				sbDatEta.append(new StringBuilder("<label>Ligne:</label>").append(etdet.getNoLigne()).toString());	  		  			
 	  			if(etDet.getDt_acte() != null)
 	  				sbDatEta.append(new StringBuilder("<label>Code fact.:</label>").append(etdet.getDt_acte()).toString());
 	  			sbDatEta.append("</span>");
 	  		}
 	  		// The pre-increment moves to the next sequence number before each new query.
 	  		refEtDet = BaseEt_detDAO.getInstance().findFiltered( new String[]{"dt_mddte", "dtType",  "noSeq", "dt_datrec"},
																 new Object[]{etDet.getDt_mddte(), 21, ++refSeq, "00000000"} );
 	  	}
  	}

  	protected void setErrMsgFromCodExplDetEta(final StringBuilder sbDatEta, final StringBuilder sbCodes, final CProfessionnal.Entente entente, final String[] codeExpls,final String dateEta) {
		final MsgExpl dx = new MsgExpl();
  		// Looks up explanation messages for the codes under the agreement type and the statement
  		// date.
  		final QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL,
							  							 new Integer(entente.value),
							  							 null,
							  							 codeExpls,
							  							 null,
							  							 null,
							  							 dateEta,
							  							 null,
							  							 QueryCriteria.CodNiveau.NONE,
							  							 QueryCriteria.EtablType.SO);  
  		

  		sbDatEta.append("<table class='table'><thead><tr><th>Code</th><th>Description</th></tr></thead><tbody>");
  		try {
			final List<String> lstMessage = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);

			for(final String expl : lstMessage) {
				// Each result is "code:description". Codes are gathered as "(A" and then ", B",
				// and callers close the list with ")", which gives "(A, B)".
				final String[] codExpl = expl.split(":");
				
				sbCodes.append(sbCodes.length() == 0 ? new StringBuilder("(").append(codExpl[0]).toString() : 
													   new StringBuilder(", ").append(codExpl[0]).toString());

				sbDatEta.append(new StringBuilder("<tr><td style='text-align: left;'>").append(codExpl[0]).append("</td>").toString());
  				// Descriptions under 100 characters are kept on one line. A query failure is
  				// printed and leaves the table empty but closed.
  				sbDatEta.append(new StringBuilder("<td style='text-align: left;")
  												  .append((codExpl[1].length() < 100 ?
  														   "white-space: nowrap;display: inline-block;" : "" ))
  												  .append("'>")
  												  .append(codExpl[1])
  												  .append("</td></tr>").toString());
  				}
  		} catch (QueryException | IOException e) {
			e.printStackTrace();
		} 
  		
  		sbDatEta.append("</tbody></table>");
  	}

  	/**
  	 * Merges the entry's latest modification or cancellation into the displayed payment. For
  	 * modification types, the latest accepted receipt (status 1) is found by walking back from the
  	 * last modification index: with a receipt of another status at 2 and an accepted one at 1,
  	 * index 1 is used. That receipt's token is copied into the modification.
  	 */
  	private void setDemModifAnnuToDemPaimt(final CDemContainer cDemContainer, final CDemPaimt cDemPaimt, final CDemForListe cDFL, final boolean forPrint) {
  		if (ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal() == cDFL.getDemType() || ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV.getVal() == cDFL.getDemType()) {
  			final DemModif demModif = cDFL.getLastDemModif();
  			cDemPaimt.demModif = new CDemModif(demModif, cDemContainer, true, forPrint);
  			
  			cDemPaimt.lastAcceptedDemModif = null;
  			
  			int iLastDemModRecAccepted = cDFL.iLastDemModif;
  			int iLastDemModRec = cDFL.iLastDemModif;
  			// The accepted receipt and the displayed receipt start at the same index but are
  			// searched separately.
  			DemModifRecev lastModifRecevAccepted = cDFL.getDemModifRecev(iLastDemModRecAccepted); 
  			
  			DemModifRecev modifRecev = cDFL.getDemModifRecev(iLastDemModRec);
  			BigInteger lastJeton = null;
  			// Recherche de la dernière réception acceptée, en remontant les rangs
  			if (lastModifRecevAccepted != null && lastModifRecevAccepted.getStaRecev() != 1) {
  				lastModifRecevAccepted = null;
  				while (iLastDemModRecAccepted > 0) { 
  					iLastDemModRecAccepted--; 
  					lastModifRecevAccepted = cDFL.getDemModifRecev(iLastDemModRecAccepted);
  					if (lastModifRecevAccepted != null && lastModifRecevAccepted.getStaRecev() == 1) 
  						break;
  					lastModifRecevAccepted = null;
  				}
  			}
  			if (lastModifRecevAccepted != null && lastModifRecevAccepted.getFactRecev() != null && lastModifRecevAccepted.getFactRecev().getIdFactRamqRecev() != null)
  				lastJeton = lastModifRecevAccepted.getFactRecev().getIdFactRamqRecev().getJetonComm();
  			
  			// The index is decremented first. Only if the last receipt was missing and the index
  			// is still positive does the code step back once more, so from index 3 it checks index
  			// 1.
  			if (--iLastDemModRec > 0 && modifRecev == null) {
  				iLastDemModRec--;
  				modifRecev = cDFL.getDemModifRecev(iLastDemModRec);	
  			}
  			// An entry with receipt status 0 or 2 shows the modification with its receipt and
  			// service. Status 1 shows the accepted modification as the payment. Without an
  			// accepted modification, a DEM_MODIF_RECEV entry is downgraded to DEM_PAIMT_RECEV,
  			// saved and pushed.
  			if (modifRecev != null) {
  				if (cDFL.getStaRecev() == 0) {
  					cDemPaimt.demModif.recev = new CDemModifRecev(modifRecev);
  					cDemPaimt.serv = cDemPaimt.demModif.serv;
  				// Reçu Accepté  
  				} else if (cDFL.getStaRecev() == 1) { 
  					DemModif lastAcceptedDemModif = null;
  					if (lastModifRecevAccepted != null)
  						lastAcceptedDemModif = cDFL.getDemModif(iLastDemModRecAccepted);
  					if (lastAcceptedDemModif != null) {
  						cDemPaimt.lastAcceptedDemModif = new CDemModif(lastAcceptedDemModif, cDemContainer, true, forPrint);
  						cDemPaimt.lastAcceptedDemModif.recev = new CDemModifRecev(lastModifRecevAccepted);
  					} else if (ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV.getVal() == cDFL.getDemType()){
  						cDFL.setDemType(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV.getVal());
  	  					final String fields[] = { "dem_type" };
  	  					final Integer vals[] = { cDFL.getDemType() };
  	  					BaseDemForListeDAO.getInstance().saveValue(cDFL.getId(), fields, vals, null);
  	  					// Send update demList
  	  					final CDemForListe dflToSend = new CDemForListe(cDFL.getTag() );
  	  					dflToSend.setDemType(cDFL.getDemType());  	  		
  	  					final CTypeObject to3 = new CTypeObject("sendDemListePrgType", dflToSend);
  	  					final String message3 = new GsonBuilder().create().toJson(to3);
  	  					HtmlBrowserTools.sendMessageToWebClient(cDemContainer.uid, message3);
  					}
  				} else if (cDFL.getStaRecev() == 2) {
  					cDemPaimt.demModif.recev = new CDemModifRecev(modifRecev);
  					cDemPaimt.serv = cDemPaimt.demModif.serv;
  				}
  				if (lastJeton != null)
  					cDemPaimt.demModif.idFact.jetonComm = lastJeton;
  			}
  			// An accepted modification replaces the shown payment's service, travel and receipt.
  			// The receipt is rebuilt from that modification's bill.
  			if (cDemPaimt.lastAcceptedDemModif != null) {
  				cDemPaimt.serv = cDemPaimt.lastAcceptedDemModif.serv;
  				cDemPaimt.recev = new CDemPaimtRecev();
  				final CDemPaimtRecev.CFactRecev fr = new CDemPaimtRecev.CFactRecev();
  				fr.idFactRamqRecev = cDemPaimt.lastAcceptedDemModif.recev.factRecev.idFactRamqRecev;
  				fr.noFactExt  = cDemPaimt.lastAcceptedDemModif.recev.noDemExt;
  				fr.staRecev = cDemPaimt.lastAcceptedDemModif.recev.staRecev;
  				fr.listeMsgExplRecev = cDemPaimt.lastAcceptedDemModif.recev.factRecev.listeMsgExplRecev;
  				fr.listeLigneFactRecev = cDemPaimt.lastAcceptedDemModif.recev.factRecev.listeLigneFactRecev;
	  			cDemPaimt.recev.listeFactRecev.add(fr);
	  			cDemPaimt.recev.listeMsgExplRecev = cDemPaimt.lastAcceptedDemModif.recev.listeMsgExplRecev;
	  			cDemPaimt.recev.noDemExt = cDemPaimt.lastAcceptedDemModif.recev.noDemExt;
	  			cDemPaimt.recev.staRecev = cDemPaimt.lastAcceptedDemModif.recev.staRecev;
	  			cDemPaimt.depl = cDemPaimt.lastAcceptedDemModif.depl;
  			}
  			// Reset servDep
  			cDemPaimt.demModif.serv = null;
  			cDemPaimt.demModif.depl = null;
  		} else if (ConvertJavaToFromArray.ArrDemType.DEM_ANNU.getVal() == cDFL.getDemType() || ConvertJavaToFromArray.ArrDemType.DEM_ANNU_RECEV.getVal() == cDFL.getDemType()) {
  			// For cancellation types, only the receipt at the last cancellation index is attached,
  			// without walking back.
  			final DemAnnu demAnnu = cDFL.getLastDemAnnu();
  			cDemPaimt.demAnnu = new CDemAnnu(demAnnu, cDemContainer, true, forPrint);
  			final DemAnnuRecev AnnuRecev = cDFL.getDemAnnuRecev(cDFL.iLastDemAnnu);
  			if (AnnuRecev != null)
  				cDemPaimt.demAnnu.recev = new CDemAnnuRecev(AnnuRecev);
  		}
  	}	

  	/**
  	 * Runs the download update for the session uid and answers its status.
  	 */
  	public Status updateFichiersVersions(final CDemContainer cDemContainer, final String uid) {
  		return DownloadValideur.getInstance().doUpdate(uid);
  	}
  	
	protected boolean checkNewValid() {
		return DownloadValideur.getInstance().checkIfNewValid();
	}  	


	/**
	 * Turns the posted CGmf into a Gmf and deletes it. A password date that parses is stored as
	 * epoch milliseconds. A non-string payload answers the OK status without deleting. Any
	 * exception becomes an ERROR status with the message text.
	 */
	private Object deleteEtabIdInscrData(CUidObject cUidObject,
			CDemContainer cDemContainer) {
		Object result;
		Status status = new Status(IStatus.Severity.OK, "load Etabl id inscription...");

		try {			
			if (cUidObject.getObject() instanceof String) {
				GsonBuilder gsonBuilder = new GsonBuilder()
						.disableHtmlEscaping()
						.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
						.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter());
				Gson gson = gsonBuilder.create();
				CGmf g = gson.fromJson((String) cUidObject.getObject(), CGmf.class);
				Gmf gmf = new Gmf();
				// Field-by-field copy from the interface model to the entity; the same copy
				// appears in updatePasswordB2b and saveEtabIdInscrData.
				gmf.setId(g.id);
				gmf.tag = g.tag;
				gmf.setIdUserGMF(g.idUser);
				gmf.setIdMachineGMF(g.idMach);
				gmf.setNoGMF(g.noGmf);
				gmf.setNoEtablGMF(g.noEtabl);
				gmf.setPasswordMachineGMF(g.pswd);
				if (StringUtils.isNotEmpty(g.dateModPswd)) {
					Calendar cal = DateUtil.ctod(g.dateModPswd);
					if (cal != null) {
						gmf.setDateModifPasswordGMF(Long.valueOf(cal
								.getTimeInMillis()));
					}
				}
				GmfPlugin.getDefault().deleteGmf(gmf);
			}
			result = status;
		} catch(Exception e) {
			String msg = getExceptionMessage(e);
			result = new Status(IStatus.Severity.ERROR, "Erreur dans loadGMF: " + msg);
		}
		
		return result;
	}

	/**
	 * Same conversion, then the registration helper updates the machine password for this
	 * establishment. A non-string payload answers OK and changes nothing.
	 */
	private Object updatePasswordB2b(CUidObject cUidObject,
			CDemContainer cDemContainer) {
		Object result;
		Status status = new Status(IStatus.Severity.OK, "updatePasswordB2b...");

		try {			
			if (cUidObject.getObject() instanceof String) {
				GsonBuilder gsonBuilder = new GsonBuilder()
						.disableHtmlEscaping()
						.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
						.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter());
				Gson gson = gsonBuilder.create();
				CGmf g = gson.fromJson((String) cUidObject.getObject(), CGmf.class);
				Gmf gmf = new Gmf();
				gmf.setId(g.id);
				gmf.tag = g.tag;
				gmf.setIdUserGMF(g.idUser);
				gmf.setIdMachineGMF(g.idMach);
				gmf.setNoGMF(g.noGmf);
				gmf.setNoEtablGMF(g.noEtabl);
				gmf.setPasswordMachineGMF(g.pswd);
				if (StringUtils.isNotEmpty(g.dateModPswd)) {
					Calendar cal = DateUtil.ctod(g.dateModPswd);
					if (cal != null) {
						gmf.setDateModifPasswordGMF(Long.valueOf(cal
								.getTimeInMillis()));
					}
				}
				InscriptionB2bMethods inscr = new InscriptionB2bMethods(gmf, cUidObject.getUid(), this);
				result = inscr.updatePasswordB2b();
			} else {
				result = status;
			}
		} catch(Exception e) {
			String msg = getExceptionMessage(e);
			result = new Status(IStatus.Severity.ERROR, "Erreur dans updatePasswordB2b: " + msg);
		}
		
		return result;
	}

	/**
	 * Same conversion as deleteEtabIdInscrData, then the entity is saved instead of deleted.
	 */
	private Object saveEtabIdInscrData(CUidObject cUidObject,
			CDemContainer cDemContainer) {
		Object result;
		Status status = new Status(IStatus.Severity.OK, "load Etabl id inscription...");

		try {			
			if (cUidObject.getObject() instanceof String) {
				GsonBuilder gsonBuilder = new GsonBuilder()
						.disableHtmlEscaping()
						.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
						.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
						.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter());
				Gson gson = gsonBuilder.create();
				CGmf g = gson.fromJson((String) cUidObject.getObject(), CGmf.class);
				Gmf gmf = new Gmf();
				gmf.setId(g.id);
				gmf.tag = g.tag;
				gmf.setIdUserGMF(g.idUser);
				gmf.setIdMachineGMF(g.idMach);
				gmf.setNoGMF(g.noGmf);
				gmf.setNoEtablGMF(g.noEtabl);
				gmf.setPasswordMachineGMF(g.pswd);
				if (StringUtils.isNotEmpty(g.dateModPswd)) {
					Calendar cal = DateUtil.ctod(g.dateModPswd);
					if (cal != null) {
						gmf.setDateModifPasswordGMF(Long.valueOf(cal
								.getTimeInMillis()));
					}
				}
				GmfPlugin.getDefault().saveGmf(gmf);
			}
			result = status;
		} catch(Exception e) {
			String msg = getExceptionMessage(e);
			result = new Status(IStatus.Severity.ERROR, "Erreur dans loadGMF: " + msg);
		}
		
		return result;
	}

	/**
	 * Reloads all establishment credentials and answers them in an OK status.
	 */
	private Object getEtabIdInscrData(CDemContainer cDemContainer, String uid) {
		Object result;
		Status status = new Status(IStatus.Severity.OK, "load Etabl id inscription...");

		try {
			List<Gmf> list = GmfPlugin.getDefault().reloadGmf();
			ArrayList<CGmf> lstGmf = new ArrayList<CGmf>(list.size());
			for(Gmf gmf : list) {
				CGmf g = new CGmf();
				g.id = gmf.getId();
				g.tag = gmf.getId();
				g.idUser = gmf.getIdUserGMF();
				g.idMach = gmf.getIdMachineGMF();
				g.noGmf = gmf.getNoGMF();
				g.noEtabl = gmf.getNoEtablGMF();
				g.pswd = gmf.getPasswordMachineGMF();
				// Each tag equals its id, and a missing password date becomes "".
				g.dateModPswd = (gmf.getDateModifPasswordGMF() == null ? "" : LocalDate.fromTimeInMillis(gmf.getDateModifPasswordGMF().longValue()).formatHyphen());
				
				lstGmf.add(g);
			}
			status.setData(lstGmf);
			result = status;
		} catch(Exception e) {
			String msg = getExceptionMessage(e);
			result = new Status(IStatus.Severity.ERROR, "Erreur dans loadGMF: " + msg);
		}
		
		return result;
	}

	/**
	 * Saves an empty Gmf only to obtain a new id, which is answered as the id and tag of a new
	 * CGmf.
	 */
	private Object getNewEtabIdInscr(CDemContainer cDemContainer, String uid) {
		Object result;
		Status status = new Status(IStatus.Severity.OK, "new Etabl id inscription...");
		
		try {
			Gmf gmf = new Gmf();
			
			BaseGmfDAO.getInstance().save(gmf);
			
			CGmf g = new CGmf();
			g.id = gmf.getId();
			g.tag = gmf.getId();
			status.setData(g);
			result = status;
		} catch(Exception e) {
			String msg = getExceptionMessage(e);
			result = new Status(IStatus.Severity.ERROR, "Erreur dans getNewEtabIdInscr: " + msg);
		}
		
		return result;
	}

	/**
	 * Builds the registration data for the current saved patient and attaches it to that patient.
	 * Without a current patient or patient id, the answer is 1. Missing registration and follow-up
	 * dates default to the session's default date, or today.
	 */
	private Object getB2bData(CDemContainer cDemContainer, String uid) {
		PatientData ptData;
		if (cDemContainer.getCurrentPatient() == null || cDemContainer.getCurrentPatient().getId() == null) {
			return Integer.valueOf(1);
		}

		CPatient currPatient = cDemContainer.getCurrentPatient();

		Patient patient = BasePatientDAO.getInstance().get(currPatient.getId());
		
		ptData = new PatientData(cDemContainer);
		if (patient.getResident() != null && patient.getResident().getId() != null) {
			ptData.resident = CObjectUtils.getCProfFromIProf(patient.getResident());
		}
		
		String dateDef = null;
		if (cDemContainer.getDateDefaut() != null) {
			dateDef = cDemContainer.getDateDefaut().formatHyphen();
		} else {
			dateDef = LocalDate.today().formatHyphen();
		}
		
		ptData.b2bPatientData = new B2bPatientData();
		ptData.b2bPatientData.ddi = (patient.getDateInscription() == null ? dateDef : DateUtil.dtoc(patient.getDateInscription().longValue()));
		ptData.b2bPatientData.dfi = (patient.getDateFinInscription() == null ? null : DateUtil.dtoc(patient.getDateFinInscriptionCalendar()));
		ptData.b2bPatientData.fld = (patient.getFollowUpLocationDate() == null ? dateDef : DateUtil.dtoc(patient.getFollowUpLocationDate().longValue()));
		
		// lieuSuivi is "C~<etab>", "N~<type>~<local>" or a bare code
		CLieu lieu = null;
		String lieuSuiv = patient.getLieuSuivi();
		if (StringUtils.isNotEmpty(lieuSuiv)) {
			String[] l = lieuSuiv.split("~");
			// A "C" value needs exactly two parts and an "N" value exactly three; any other shape
			// leaves lieu null, so the session's location is used below.
			if ("C".equals(l[0])) {
				if (l.length == 2 && StringUtils.isNotEmpty(l[1])) {
					lieu = new CLieu(true);
					lieu.typLocEtab = l[0];
					lieu.etab = new CEtab(l[1], "0");
					lieu.etab.codPreciSectActiv = Integer.valueOf(0);
					lieu.etab.valEtab = null;
					lieu.etab.valSect = null;
					lieu.local = null;
				}
			} else if ("N".equals(l[0])) {
				if (l.length == 3 && StringUtils.isNotEmpty(l[2])) {
					lieu = new CLieu(true);
					lieu.typLocEtab = l[0];
					lieu.local = new CLocal(l[2], null, l[1], null);
					lieu.etab = null;
				}
			} else {
				// A bare numeric code from 60000 up to 69999 becomes local code type "3", so
				// "61234" is a local. Any other number is looked up as an establishment. Text that
				// is not a number leaves no location.
				Integer codEtab = null;
				try {
					codEtab = Integer.valueOf(lieuSuiv);
				} catch(Exception ex) {
				}
				if (codEtab != null) {
					if (codEtab.intValue() >= 60000 && codEtab.intValue() < 70000) {
						lieu = new CLieu(true);
						lieu.local = new CLocal(lieuSuiv, null, "3", null);
						lieu.typLocEtab = "N";
						lieu.etab = null;
					} else {
						lieu = new CLieu(true);
						lieu.etab.codPreciSectActiv = Integer.valueOf(0);
						lieu.etab.valEtab = CObjectUtils.getEtab(lieuSuiv);
						lieu.typLocEtab = "C";
						lieu.etab.valSect = null;
						lieu.local = null;
					}
				}
			}
		}

		// Without a stored location, the session's current one is used and written back to the
		// patient as "C~<etab>", "N~3~<code>", or "" for other locations.
		if (lieu == null) {
			lieu = cDemContainer.getCurrentLieu(cDemContainer.getCurrentProf());
			String ll = "";
			if ("C".equals(lieu.typLocEtab)) {
				ll = "C~" + lieu.etab.noSelectedEtab;
			} else if ("N".equals(lieu.typLocEtab) && lieu.local != null && lieu.local.typIdLieuGeo.equals("3") && lieu.local.valCodLocal != null) {
				ll = "N~3~" + lieu.local.valCodLocal.getCodLocal();
			}
			patient.setLieuSuivi(ll);
			BasePatientDAO.getInstance().update(patient);
		}
		ptData.b2bPatientData.setLieuSuiv(lieu);
		
		// The representative is copied into a new CPatient with its birth date in hyphen form.
		if (patient.getPatientRepresentant() != null && patient.getPatientRepresentant().getId() != null) {
			Patient ptRep = patient.getPatientRepresentant();
			
			CPatient p = new CPatient();
			p.setHealthInsuranceNumber(ptRep.getHealthInsuranceNumber());
			p.setPatientRecordNumber(ptRep.getPatientRecordNumber());
			p.setFirstName(ptRep.getFirstName());
			p.setLastName(ptRep.getLastName());
			if (ptRep.getBirthDate() != null) {
				p.bds = LocalDate.fromCalendar(ptRep.getBirthDate()).formatHyphen();
			}
			p.setGender(ptRep.getGender());
			p.setId(ptRep.getId());
			
			ptData.representant = p;
			ptData.representantType = patient.getPatientRepresentantType();
		}
		
		// Missing reason, status and category become 0 in the registration data.
		ptData.b2bPatientData.endReason = (patient.getCodeRaisonStatut() == null ? Integer.valueOf(0) : patient.getCodeRaisonStatut());
		ptData.b2bPatientData.status = (patient.getIsInscritGMF() == null ? Integer.valueOf(0) : patient.getIsInscritGMF());
		ptData.b2bPatientData.category = (patient.getCategory() == null ? Integer.valueOf(0) : Integer.valueOf(patient.getCategory().getValue()));

		
		// Three health-situation entries are always added, one per disability slot. A slot with no
		// code, or with the constant code compared here, yields an entry with code "00".
		if (patient.getDisabilityCode1() != null && !"00000".equals(patient.getDisabilityCode1().getCode())) {
			B2bSituSant b2bSitu = new B2bSituSant();
			b2bSitu.c = patient.getDisabilityCode1().getCode2chifres();
			if (patient.getDisabilityDate() != null) {
				b2bSitu.dd = DateUtil.dtoc(patient.getDisabilityDate());
			}
			ptData.b2bPatientData.situSant.add(b2bSitu);
		} else {
			B2bSituSant b2bSitu = new B2bSituSant();
			b2bSitu.c = "00";
			ptData.b2bPatientData.situSant.add(b2bSitu);
		}
		
		if (patient.getDisabilityCode2() != null && !"00000".equals(patient.getDisabilityCode2().getCode())) {
			B2bSituSant b2bSitu = new B2bSituSant();
			b2bSitu.c = patient.getDisabilityCode2().getCode2chifres();
			if (patient.getDisabilityDate2() != null) {
				b2bSitu.dd = DateUtil.dtoc(patient.getDisabilityDate2().longValue());
			}
			ptData.b2bPatientData.situSant.add(b2bSitu);
		} else {
			B2bSituSant b2bSitu = new B2bSituSant();
			b2bSitu.c = "00";
			ptData.b2bPatientData.situSant.add(b2bSitu);
		}

		if (patient.getDisabilityCode3() != null && !"00000".equals(patient.getDisabilityCode3().getCode())) {
			B2bSituSant b2bSitu = new B2bSituSant();
			b2bSitu.c = patient.getDisabilityCode3().getCode2chifres();
			if (patient.getDisabilityDate3() != null) {
				b2bSitu.dd = DateUtil.dtoc(patient.getDisabilityDate3().longValue());
			}
			ptData.b2bPatientData.situSant.add(b2bSitu);
		}	else {
			B2bSituSant b2bSitu = new B2bSituSant();
			b2bSitu.c = "00";
			ptData.b2bPatientData.situSant.add(b2bSitu);
		}
		
		
		currPatient.setPtData(ptData);
		
		return ptData;
	}

	/**
	 * Sends the patient's registration. Like the other registration actions, it parses the payload
	 * into PatientData and resolves the Gmf of the follow-up location with
	 * getPatientDataAndGmfFromUidObject, stopping with that status if it is not OK. A non-string
	 * payload gives a WARNING entry, and an exception gives an ERROR entry built from its message
	 * and its cause's message.
	 */
	private Object transmettreInscription(CUidObject cUidObject, CDemContainer cDemContainer) {
		MultiStatus status = new MultiStatus();
		try {
			if (cUidObject.getObject() instanceof String) {
				Object[] objs = new Object[2];
				Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity())) {
					status.add(st);
					
					return status;
				}
				
				if (objs[1] != null && objs[1] instanceof Gmf) {
					PatientData ptd = (PatientData) objs[0];
					Gmf gmf = (Gmf) objs[1];
					// The helper gets the patient data, credentials, session uid and this
					// controller, then runs the transmission with the posted questions.
					InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.transmettreInscription(false, ptd.b2bPatientData.questions);
				} else {
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		} catch(Exception e) {
			status.add(new Status(IStatus.Severity.ERROR, "Erreur dans transmettreInscription: " + e.getMessage() + (e.getCause() == null ? "" : e.getCause().getMessage())));
		}
		return status;
	}

	private Object cesserInscription(CUidObject cUidObject, CDemContainer cDemContainer) {
		MultiStatus status = new MultiStatus();
		try {
			if (cUidObject.getObject() instanceof String) {
				Object[] objs = new Object[2];
				Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity())) {
					status.add(st);
					
					return status;
				}
				
				if (objs[1] != null && objs[1] instanceof Gmf) {
					PatientData ptd = (PatientData) objs[0];
					Gmf gmf = (Gmf) objs[1];
					InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					// Ends the registration with the reason code from endReason, dated at the
					// current time.
					status = inscr.cesserInscription(ptd.b2bPatientData.questions, StatusReasonCode.fromCode(ptd.b2bPatientData.endReason), Calendar.getInstance());
				} else {
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		} catch(Exception e) {
			status.add(new Status(IStatus.Severity.ERROR, "Erreur dans cesserInscription: " + e.getMessage() + (e.getCause() == null ? "" : e.getCause().getMessage())));
		}
		return status;
	}

	/**
	 * Same flow; the helper deletes the registration, using the posted questions.
	 */
	private Object supprimerInscription(CUidObject cUidObject, CDemContainer cDemContainer) {
		MultiStatus status = new MultiStatus();
		try {
			if (cUidObject.getObject() instanceof String) {
				Object[] objs = new Object[2];
				Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity())) {
					status.add(st);
					
					return status;
				}
				
				if (objs[1] != null && objs[1] instanceof Gmf) {
					PatientData ptd = (PatientData) objs[0];
					Gmf gmf = (Gmf) objs[1];
					InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.supprimerInscription(ptd.b2bPatientData.questions);
				} else {
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		} catch(Exception e) {
			status.add(new Status(IStatus.Severity.ERROR, "Erreur dans supprimerInscription: " + e.getMessage() + (e.getCause() == null ? "" : e.getCause().getMessage())));
		}
		return status;
	}

	/**
	 * Same flow; the helper changes the registration date.
	 */
	private Object changeDate(CUidObject cUidObject, CDemContainer cDemContainer) {
		MultiStatus status = new MultiStatus();
		try {
			if (cUidObject.getObject() instanceof String) {
				Object[] objs = new Object[2];
				Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity())) {
					status.add(st);
					
					return status;
				}
				
				if (objs[1] != null && objs[1] instanceof Gmf) {
					PatientData ptd = (PatientData) objs[0];
					Gmf gmf = (Gmf) objs[1];
					InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.changeDate(ptd.b2bPatientData.questions);
				} else {
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		} catch(Exception e) {
			status.add(new Status(IStatus.Severity.ERROR, "Erreur dans changeDate: " + e.getMessage() + (e.getCause() == null ? "" : e.getCause().getMessage())));
		}
		return status;
	}

	/**
	 * Same flow; the helper sends the change in vulnerability.
	 */
	private Object sendModVuln(CUidObject cUidObject, CDemContainer cDemContainer) {
		MultiStatus status = new MultiStatus();
		try {
			if (cUidObject.getObject() instanceof String) {
				Object[] objs = new Object[2];
				Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity())) {
					status.add(st);
					
					return status;
				}
				
				if (objs[1] != null && objs[1] instanceof Gmf) {
					PatientData ptd = (PatientData) objs[0];
					Gmf gmf = (Gmf) objs[1];
					InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.sendModVuln(ptd.b2bPatientData.questions);
				} else {
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		} catch(Exception e) {
			status.add(new Status(IStatus.Severity.ERROR, "Erreur dans sendModVuln: " + e.getMessage() + (e.getCause() == null ? "" : e.getCause().getMessage())));
		}
		return status;
	}


	public IdentSyra getIdentSyra()
	{
		return this.identSyra;
	}

	/**
	 * Same flow; the helper adds a follow-up location.
	 */
	private Object ajouterLieuSuivi(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				final Object[] objs = new Object[2];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity()))
				{
					status.add(st);
					return status;
				}
				if ((objs[1] != null) && (objs[1] instanceof Gmf))
				{
					final PatientData ptd = (PatientData) objs[0];
					final Gmf gmf = (Gmf) objs[1];
					final InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.ajouterLieuSuivi(ptd.b2bPatientData.questions);
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans ajouterLieuSuivi: ").append(e.getMessage()).append(e.getCause() == null ? "" : e.getCause().getMessage()).toString()));
		}
		return status;
	}

	/**
	 * Same flow; the helper changes the representative.
	 */
	private Object modifRepres(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				final Object[] objs = new Object[2];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity()))
				{
					status.add(st);
					return status;
				}
				if ((objs[1] != null) && (objs[1] instanceof Gmf))
				{
					final PatientData ptd = (PatientData) objs[0];
					final Gmf gmf = (Gmf) objs[1];
					final InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.modifierRepres(ptd.b2bPatientData.questions);
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans modifRepres: ").append(e.getMessage()).append(e.getCause() == null ? "" : e.getCause().getMessage()).toString()));
		}
		return status;
	}

	/**
	 * Same flow; the helper corrects the follow-up location.
	 */
	private Object corrigerLieuSuivi(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				final Object[] objs = new Object[2];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity()))
				{
					status.add(st);
					return status;
				}
				if ((objs[1] != null) && (objs[1] instanceof Gmf))
				{
					final PatientData ptd = (PatientData) objs[0];
					final Gmf gmf = (Gmf) objs[1];
					final InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.corrigerLieuSuivi(ptd.b2bPatientData.questions);
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans corrigerLieuSuivi: ").append(e.getMessage()).append(e.getCause() == null ? "" : e.getCause().getMessage()).toString()));
		}
		return status;
	}

	/**
	 * Same flow; the helper changes the resident.
	 */
	private Object modifierResident(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				final Object[] objs = new Object[2];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity()))
				{
					status.add(st);
					return status;
				}
				if ((objs[1] != null) && (objs[1] instanceof Gmf))
				{
					final PatientData ptd = (PatientData) objs[0];
					final Gmf gmf = (Gmf) objs[1];
					final InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.modifierResident(ptd.b2bPatientData.questions);
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans modifierResident: ").append(e.getMessage()).append(e.getCause() == null ? "" : e.getCause().getMessage()).toString()));
		}
		return status;
	}

	/**
	 * Same flow; the helper deletes the follow-up location.
	 */
	private Object supprimerLieuSuivi(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				final Object[] objs = new Object[2];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity()))
				{
					status.add(st);
					return status;
				}
				if ((objs[1] != null) && (objs[1] instanceof Gmf))
				{
					final PatientData ptd = (PatientData) objs[0];
					final Gmf gmf = (Gmf) objs[1];
					final InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.supprimerLieuSuivi(ptd.b2bPatientData.questions);
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans supprimerLieuSuivi: ").append(e.getMessage()).append(e.getCause() == null ? "" : e.getCause().getMessage()).toString()));
		}
		return status;
	}

	/**
	 * Same flow; the helper deletes the representative.
	 */
	private Object supprimerRepres(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				final Object[] objs = new Object[2];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity()))
				{
					status.add(st);
					return status;
				}
				if ((objs[1] != null) && (objs[1] instanceof Gmf))
				{
					final PatientData ptd = (PatientData) objs[0];
					final Gmf gmf = (Gmf) objs[1];
					final InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.supprimerRepres(ptd.b2bPatientData.questions);
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans supprimerRepres: ").append(e.getMessage()).append(e.getCause() == null ? "" : e.getCause().getMessage()).toString()));
		}
		return status;
	}

	private Object supprimerResident(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				// The helper fills only indexes 0 and 1 of this array.
				final Object[] objs = new Object[3];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity()))
				{
					status.add(st);
					return status;
				}
				if ((objs[1] != null) && (objs[1] instanceof Gmf))
				{
					final PatientData ptd = (PatientData) objs[0];
					final Gmf gmf = (Gmf) objs[1];
					final InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.supprimerResident(ptd.b2bPatientData.questions);
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			// Exception text here comes from InscriptionB2bMethods.getStringFromException instead
			// of the message and cause.
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans supprimerResident: ")
					.append(InscriptionB2bMethods.getStringFromException(e)).toString()));
		}
		return status;
	}

	/**
	 * Reads registrations for the listed professionals at establishment noEtab. Both must be
	 * present, and the establishment must have stored credentials; otherwise a WARNING entry says
	 * which is missing.
	 */
	private Object getB2bInscr(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			if (cUidObject.getObject() instanceof String)
			{
				final Gson gson = new GsonBuilder().disableHtmlEscaping()
						.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
						.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
				        .registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
				        .create();
				final B2bGetInscr getInscr = gson.fromJson((String) cUidObject.getObject(), B2bGetInscr.class);
				// noEtab is used directly to find credentials, without the location resolution of
				// the other registration actions.
				if (StringUtils.isNotEmpty(getInscr.noEtab) && !getInscr.getProfs().isEmpty())
				{
					final Gmf gmf = GmfPlugin.getDefault().getGmf(false, getInscr.noEtab);
					if (gmf != null)
					{
						final InscriptionB2bMethods inscr = new InscriptionB2bMethods(gmf, cUidObject.getUid(), this);
						status = inscr.getInscription(getInscr.getProfs());
					}
					else
					{
						status.add(new Status(IStatus.Severity.WARNING, new StringBuilder("Le numéro d'établissement <").append(getInscr.noEtab)
						.append("> n'est pas dans la liste des identifiants d'inscription.").toString()));
					}
				}
				else
				{
					status.add(new Status(IStatus.Severity.WARNING, "Absence du noEtab ou liste de prof. est vide."));
				}
			}
			else
			{
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		}
		catch (final Exception e)
		{
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans getB2bInscr: ").append(InscriptionB2bMethods.getStringFromException(e)).toString()));
		}
		return status;
	}

	/**
	 * Lists client registration files. A name qualifies when its lowercased form contains "ic",
	 * five digits, a hyphen, up to twelve digits and a json ending. Every search part from "k",
	 * split on space, comma, slash or hyphen, must appear in the name, and a "." part accepts the
	 * file at once. A missing "k" gives an empty array.
	 */
	private Object searchFichInscrClient(final Map<String, String> params, final CDemContainer cDemContainer)
	{
		final String k = params.get("k") == null ? null : params.get("k").toLowerCase();
		final String[] searchString = k != null ? k.trim().split("[ ,/-]") : null;
		final File dir = new File(fmedxHomeInscrClient);
		String[] files = new String[] {};
		if (dir.exists() && dir.isDirectory() && (searchString != null))
		{
			final FilenameFilter fnf = new FilenameFilter()
			{
				@Override
				public boolean accept(final File dir, final String name)
				{
					final String lowercaseName = name.toLowerCase();
					// The pattern is compiled again for each name offered by the listing.
					final Matcher matcher = Pattern.compile("(ic)([0-9]{5})(-)([0-9]{0,12})(.json)").matcher(lowercaseName);
					boolean foundIt = matcher.find();
					if (foundIt)
					{
						// a "." search term accepts every client file
						for (final String part : searchString)
						{
							if (".".equals(part))
							{
								return true;
							}
							if (!lowercaseName.contains(part))
							{
								foundIt = false;
								break;
							}
						}
					}
					return foundIt;
				}
			};
			files = dir.list(fnf);
		}
		// Keys drop the first two characters and the extension, so "ic12345-678.json" gives
		// "12345-678", and are then sorted.
		if (files.length > 0)
		{
			final List<String> fileDates = new ArrayList<String>(files.length);
			for (int i = 0; i < files.length; i++)
			{
				fileDates.add(files[i].substring(2, files[i].indexOf('.')));
			}
			Collections.sort(fileDates, new Comparator<String>()
			{
				@Override
				public int compare(final String o1, final String o2)
				{
					return o1.compareTo(o2);
				}
			});
			files = new String[fileDates.size()];
			files = fileDates.toArray(files);
		}
		return files;
	}

	/**
	 * Reads the client file named "ic" plus the code plus a json ending. The code is quoted, so
	 * its characters match literally. Only a single match is read; its content becomes the OK
	 * status data, and a read error gives an ERROR status. No code, or no single match, leaves res
	 * unchanged.
	 */
	private Object getFichierInscrClient(final Map<String, String> params, final CDemContainer cDemContainer, Object res)
	{
		final String code = params.get("c");
		if (StringUtils.isNotEmpty(code))
		{
			final File dir = new File(fmedxHomeInscrClient);
			String[] files = new String[] {};
			if (dir.exists() && dir.isDirectory())
			{
				final FilenameFilter fnf = new FilenameFilter()
				{
					@Override
					public boolean accept(final File dir, final String name)
					{
						final String lowercaseName = name.toLowerCase();
						final Matcher matcher = Pattern.compile(new StringBuilder("(ic").append(Pattern.quote(code)).append(")(.json)").toString()).matcher(lowercaseName);
						final boolean foundIt = matcher.find();
						return foundIt;
					}
				};
				files = dir.list(fnf);
			}
			if (files.length == 1)
			{
				Status s;
				try
				{
					final String fileAsString = FileUtil.readFileAsString(new File(new StringBuilder(fmedxHomeInscrClient).append(files[0]).toString()));
					s = new Status(IStatus.Severity.OK);
					s.setData(fileAsString);
				}
				catch (final IOException e)
				{
					s = new Status(IStatus.Severity.ERROR, InscriptionB2bMethods.getStringFromException(e));
				}
				res = s;
			}
		}
		return res;
	}

	/**
	 * Parses the payload into PatientData, which is put in objs[0] whatever happens, and resolves
	 * the registration credentials for its follow-up location. objs[1] receives the Gmf only with
	 * an OK status. A missing location, a missing code or an unknown establishment each give a
	 * WARNING naming the problem.
	 */
	private Status getPatientDataAndGmfFromUidObject(final CUidObject cUidObject, final Object[] objs)
	{
		Status status = null;
		final Gson gson = new GsonBuilder().disableHtmlEscaping()
				.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
				.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
		        .registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
		        .create();
		final PatientData pt = gson.fromJson((String) cUidObject.getObject(), PatientData.class);
		objs[0] = pt;
		if ((pt != null) && (pt.b2bPatientData != null) && (pt.b2bPatientData.lieuSuiv != null))
		{
			String noEtabl = null;
			// The lookup code is the selected establishment for "C" and the local code for "N";
			// other kinds give "Absence du code du lieu".
			if ("C".equals(pt.b2bPatientData.lieuSuiv.typLocEtab) && (pt.b2bPatientData.lieuSuiv.etab != null)
					&& StringUtils.isNotEmpty(pt.b2bPatientData.lieuSuiv.etab.noSelectedEtab))
			{
				noEtabl = pt.b2bPatientData.lieuSuiv.etab.noSelectedEtab;
			}
			else if ("N".equals(pt.b2bPatientData.lieuSuiv.typLocEtab) && (pt.b2bPatientData.lieuSuiv.local != null)
					&& (pt.b2bPatientData.lieuSuiv.local.valCodLocal != null)
					&& StringUtils.isNotEmpty(pt.b2bPatientData.lieuSuiv.local.valCodLocal.getCodLocal()))
			{
				noEtabl = pt.b2bPatientData.lieuSuiv.local.valCodLocal.getCodLocal();
			}
			if (noEtabl != null)
			{
				final Gmf gmf = GmfPlugin.getDefault().getGmf(false, noEtabl);
				if (gmf != null)
				{
					objs[1] = gmf;
					status = new Status(IStatus.Severity.OK);
				}
				else
				{
					status = new Status(IStatus.Severity.WARNING, new StringBuilder("Le numéro d'établissement <").append(noEtabl)
							.append("> n'est pas dans la liste des identifiants d'inscription.").toString());
				}
			}
			else
			{
				status = new Status(IStatus.Severity.WARNING, "Absence du code du lieu");
			}
		}
		else
		{
			status = new Status(IStatus.Severity.WARNING, "Absence du lieu");
		}
		return status;
	}

	/**
	 * Reloads the request list for the criteria, replaces the session's tag map with it, and
	 * pushes the array as "currDemListeType".
	 */
	public void sendDemListe(final CDemContainer cDemContainer, final String uid, final DemListCriteria criteria)
	{
		final List<CDemForListe> demListe = getDemListe(criteria);
		cDemContainer.getMapCDemForListe().clear();
		// When nothing matched, autoAddMissingBill is TRUE and a noRfp is given, a virtual entry
		// is created and saved: manual, ready, not deleted, with an accepted receipt for that bill
		// number and type DEM_PAIMT_RECEV.
		if (demListe.isEmpty() && Boolean.TRUE.equals(criteria.autoAddMissingBill) && (criteria.noRfp != null))
		{
			// On a rien trouvé, on va créer un virtuel
			final CDemForListe demForListe = new CDemForListe(null, CDemContainer.getTagInteger(), cDemContainer.getCurrentUser().id, null, null);
			demForListe.setNoRfp(criteria.noRfp);
			final CProfessionnal currentProf = cDemContainer.getCurrentProf();
			if (currentProf != null)
			{
				demForListe.setIdProf(cDemContainer.getCurrentProf().getId());
				demForListe.setIdIntvn(cDemContainer.getCurrentProf().getNoProf());
			}
			demForListe.setManualMode(true);
			demForListe.setReady(true);
			demForListe.setIsDeleted(new Integer(0));
			demForListe.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
			demForListe.setStaRecev(new Integer(1));
			demForListe.setErrMessage(null);
			demForListe.setDemType(new Integer(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV.getVal()));
			final IdFactRamqRecev idfr = new IdFactRamqRecev();
			idfr.setNoFactRamq(BigInteger.valueOf(criteria.noRfp));
			final DemPaimtRecev.ListeFactRecev.FactRecev fr = new DemPaimtRecev.ListeFactRecev.FactRecev();
			fr.setIdFactRamqRecev(idfr);
			fr.setStaRecev(1);
			final DemPaimtRecev.ListeFactRecev lstFr = new DemPaimtRecev.ListeFactRecev();
			lstFr.getFactRecev().add(fr);
			demForListe.demPaimtRecev = new DemPaimtRecev();
			demForListe.demPaimtRecev.setStaRecev(1);
			demForListe.demPaimtRecev.setListeFactRecev(lstFr);
			final String arrayStringDp = ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(demForListe.demPaimtRecev);
			final List<String> demPaimtRecevArr = new ArrayList<>();
			demPaimtRecevArr.add(arrayStringDp);
			// The receipt is saved in array form, so the virtual entry exists in the database and
			// not only in the pushed list.
			demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV, demPaimtRecevArr, null, null);
			demListe.add(demForListe);
		}
		for (final CDemForListe cdl : demListe)
		{
			// Entries are keyed by tag, and the tag is how later bill, restore and delete actions
			// find them.
			cDemContainer.getMapCDemForListe().put(cdl.getTag(), cdl);
		}
		CDemForListe[] demLst = new CDemForListe[demListe.size()];
		demLst = demListe.toArray(demLst);
		final CTypeObject typeObj = new CTypeObject("currDemListeType", demLst);
		final Gson gson = new GsonBuilder().create();
		final String message = gson.toJson(typeObj);
		HtmlBrowserTools.sendMessageToWebClient(uid, message);
	}

	/**
	 * Delegates the query to the accessor; sendDemListe and the summary action both read through
	 * it.
	 */
	private List<CDemForListe> getDemListe(final DemListCriteria criteria)
	{
		return getAccessor().getDemListe(criteria);
	}

}
