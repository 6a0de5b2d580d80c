/*
 * Sends payment requests queued for real-time delivery, keyed by the request's tag, so a newer
 * request with the same tag replaces the older one. Each run walks the queue and sends every
 * eligible request with a 1.5 second pause between them, until a stop request or an error ends the
 * pass. Sent entries are removed at the end.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RunnableSendDemPaimtTpsReel extends RunnableSendDP {

	protected boolean isIntheLoop = false;

	protected List<String> schedulers = new CopyOnWriteArrayList<String>();

	final Map<Integer, DemPaimtTpsReel> map = new ConcurrentHashMap<Integer, DemPaimtTpsReel>();

	public RunnableSendDemPaimtTpsReel(final SyraController sc) {
		super(sc);
	}

	public void addDemPaimt(final DemPaimtTpsReel d) {
		this.map.put(d.dfl.getTag(), d);
	}

	public void removeDemPaimt(final DemPaimtTpsReel d) {
		this.map.remove(d.dfl.getTag());
	}

	public void removeDemPaimt(final List<DemPaimtTpsReel> d) {
		for (final DemPaimtTpsReel dd : d) {
			// The two-argument remove deletes only if the tag still maps to this same object, so a
			// request added under that tag during the pass is kept.
			this.map.remove(dd.dfl.getTag(), dd);
		}
	}

	@Override
	public void run() {
		if (this.isIntheLoop || this.isStop()) {
			return;
		}
		this.isIntheLoop = true;
		final List<DemPaimtTpsReel> lstToRemove = new ArrayList<DemPaimtTpsReel>();

		for (final Map.Entry<Integer, DemPaimtTpsReel> dd : this.map.entrySet()) {

			final DemPaimtTpsReel o = dd.getValue();

			try {
				// Requests that fail these checks are skipped but left in the map, so they are
				// checked again on the next run.
				if (o.dfl == null || o.dfl.getId() == null || !o.dfl.isNotDeleted() || !o.dfl.getReady()
						|| o.dfl.getProgressCommunication() != 0
						|| o.dfl.getStaRecev() == null
						|| o.dfl.getStaRecev().intValue() != 0
						|| o.dfl.getDemType().intValue() >= 4) {
					continue;
				}
				this.sendBill(o.uid, o.cDemContainer, o.dfl);
				// Added before the stop check so that a request already sent is removed even if
				// the pass ends right after.
				lstToRemove.add(o);
				if (!this.isStop()) {

					if (o.msgForSaveBillType != null) {
						HtmlBrowserTools.sendMessageToWebClient(o.uid, o.msgForSaveBillType);
					}

					try {
						Thread.sleep(1500);
					}
					catch (final Exception e) {
					}
					if (!this.isStop()) {
						continue;
					}
				}
			}
			catch (final Exception e) {
				// The saved client message is still sent on failure. The failed entry is not added
				// to the removal list, so it stays queued while auto-send is turned off for its
				// uid.
				if (o.msgForSaveBillType != null) {
					HtmlBrowserTools.sendMessageToWebClient(o.uid, o.msgForSaveBillType);
				}
				e.printStackTrace();
				this.deactivateAutoSend(o.uid, o.cDemContainer);
				String cause = e.getMessage();
				if (e.getCause() != null && e.getCause().getMessage() != null) {
					cause += "<br>" + "Cause: " + e.getCause().getMessage();
				}
				cause += "<br><p style='text-align: center'><strong>* * * L'envoi progressif a été désactivé. * * *</strong></p";
				final String errMsg = "Erreur lors de l'envoi pour uid [" + o.uid + "]. " + cause;
				this.sendErrMessage(o.uid, errMsg);
			}
			// reached only after an error or a stop request
			break;
		}

		this.removeDemPaimt(lstToRemove);

		this.isIntheLoop = false;
	}

	public static class DemPaimtTpsReel {

		final String uid;

		final CDemContainer cDemContainer;

		final CDemForListe dfl;

		final String msgForSaveBillType;

		public DemPaimtTpsReel(final String uid, final CDemContainer cDemContainer, final CDemForListe dfl,
				final String msg) {
			this.uid = uid;
			this.cDemContainer = cDemContainer;
			this.dfl = dfl;
			this.msgForSaveBillType = msg;
		}

	}

}
