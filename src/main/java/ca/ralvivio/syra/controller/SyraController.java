package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.City;
import ca.ralvivio.dossier.hibernate.fmedx.Groupe;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPatient;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CObjectUtils;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CUser;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.models.IdDesc;
import ca.ralvivio.syra.models.IdentSyra;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class SyraController extends SyraPrefAndXmlDataController {

	private static final Logger logger = Logger.getLogger(SyraController.class.getName());

	ExecutorService executor = Executors.newSingleThreadExecutor();

	protected ScheduledExecutorService fScheduler = Executors.newScheduledThreadPool(1);

	protected RunnableSendDemPaimt runnableSendDemPaimt;
	protected RunnableSendDemPaimtTpsReel runnableSendDemPaimtTpsReel;
	protected OfysBillingConsumer ofysBillingConsumer;

	private final IdentSyra identSyra;

	public ScheduledFuture<?> shedulerFuture;

	public static String fmedxHomeInscrClient;


	public SyraController() {
		identSyra = new IdentSyra();
		runnableSendDemPaimt = new RunnableSendDemPaimt(this);
		runnableSendDemPaimtTpsReel = new RunnableSendDemPaimtTpsReel(this);
		ofysBillingConsumer = new OfysBillingConsumer(this);
	}


	/**
	 * Stop flags are set first so running passes can end on their own; the billing executor and
	 * the scheduler then get up to 2 s each, and only after that is the future cancelled with
	 * interrupt.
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
	 * Only one sender runs at a time, since both share fScheduler and shedulerFuture; nothing
	 * changes if the sender for the chosen mode is already running.
	 */
	public void setRunnableSendDempPaimt() {
		SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
		// A missing or null setting counts as false and selects the one-second sender.
		boolean envoiTpsReel = Boolean.TRUE.equals(globalSettings.getBoolean("envoi_tps_reel"));
		if (envoiTpsReel) {
			if (runnableSendDemPaimtTpsReel.isStop()) {
				if (!runnableSendDemPaimt.isStop()) {
					runnableSendDemPaimt.setStop(true);
					// The cancel does not interrupt, and the loop polls every 500 ms until the
					// running pass ends, so the old sender is never mid-run when the new one
					// starts.
					if (shedulerFuture != null) {
						shedulerFuture.cancel(false);
						while (!shedulerFuture.isDone()) {
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
							}
						}
					}
				}
				// A shut-down executor accepts no new tasks, so a fresh single-thread scheduler is
				// needed for each switch.
				fScheduler.shutdown();
				fScheduler = Executors.newScheduledThreadPool(1);
				runnableSendDemPaimtTpsReel.setStop(false);
				// The first run comes after 1000 ms, then each run follows 500 ms after the
				// previous one ends.
				shedulerFuture = fScheduler.scheduleWithFixedDelay(runnableSendDemPaimtTpsReel, 1000, 500, TimeUnit.MILLISECONDS);
			}
		} else {
			if (runnableSendDemPaimt.isStop()) {
				if (!runnableSendDemPaimtTpsReel.isStop()) {
					runnableSendDemPaimtTpsReel.setStop(true);
					if (shedulerFuture != null) {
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
				// Runs start after 1 s, with 1 s between the end of one run and the start of the
				// next.
				shedulerFuture = fScheduler.scheduleWithFixedDelay(runnableSendDemPaimt, 1, 1, TimeUnit.SECONDS);
			}
		}
	}


	public ActionResult index() {
		ActionResult res = new ActionResult("index.html", "/index.html");
		return res;
	}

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
	 * The id from the accessor is copied back so the caller's object refers to the saved record.
	 */
	public void savePatient(CPatient pat) {
		IPatient p = getAccessor().savePatient(pat);
		pat.setId(p.getId());
	}

	/**
	 * Returns null when the accessor saves nothing.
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
	 * Searches need more than two non-blank characters. An empty first result triggers a second
	 * search with the flag set; if that throws, the empty list stands. Unconvertible entries are
	 * skipped and the result is never null.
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

	public IdDesc[]  searchCity(String searchString) {
		// Both a null search string and a null city list give an empty array.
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

}
