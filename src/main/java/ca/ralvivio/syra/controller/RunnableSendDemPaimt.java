/*
 * Sends ready payment requests automatically for each registered uid whose settings enable
 * auto-send, one at a time with a pause between them. isIntheLoop makes a call that arrives during
 * an unfinished pass return at once, and isStop is checked around each send.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RunnableSendDemPaimt extends RunnableSendDP {

	protected boolean isIntheLoop = false;

	/**
	 * Copy-on-write, so a pass iterates a snapshot; uids added or removed meanwhile take effect on
	 * the next pass.
	 */
	protected List<String> schedulers = new CopyOnWriteArrayList<String>();

	public RunnableSendDemPaimt(final SyraController sc) {
		super(sc);
	}

	public void addScheduler(final String forUid) {
		this.schedulers.add(forUid);
	}

	public void removeScheduler(final String forUid) {
		this.schedulers.remove(forUid);
	}

	/**
	 * Copies before sorting, which leaves the caller's collection untouched; keys {3, 10, 7} come
	 * back as 10, 7, 3.
	 */
	public static <T extends Comparable<? super T>> List<T> asReverseSortedList(final Collection<T> c) {
		final List<T> list = new ArrayList<T>(c);
		Collections.sort(list, Collections.reverseOrder());
		return list;
	}

	@Override
	public void run() {
		if (this.isIntheLoop || this.isStop()) {
			return;
		}
		this.isIntheLoop = true;
		for (final String uid : this.schedulers) {
			final CDemContainer cDemContainer = this.syraController.mapDemContainer
					.get(uid);
			try {
				if (Boolean.TRUE.equals(cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getAutoSend())) {
					if (this.isStop()) {
						break;
					}
					final Set<Integer> keySet = cDemContainer.getMapCDemForListe().keySet();
					final List<Integer> sorted = asReverseSortedList(keySet);

					for (final Integer key : sorted) {
						final CDemForListe dfl = cDemContainer.getMapCDemForListe().get(key);
						// Auto-send is read again for each request, so turning it off mid-pass
						// stops further sends. Only saved, undeleted, ready requests with progress
						// and reception status both 0 and a type below 4 go out.
						if (dfl != null
								&& Boolean.TRUE.equals(cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getAutoSend())
								&& dfl.getId() != null && dfl.isNotDeleted() && dfl.getReady()
								&& dfl.getProgressCommunication() == 0
								&& dfl.getStaRecev() != null && dfl.getStaRecev().intValue() == 0
								&& dfl.getDemType().intValue() < 4) {
							this.sendBill(uid, cDemContainer, dfl);
							if (this.isStop()) {
								break;
							}
							try {
								Thread.sleep(1500);
							}
							catch (final Exception e) {
							}
							if (this.isStop()) {
								break;
							}
						}
					}
				}
			}
			catch (final Exception e) {
				// Any failure, including a uid with no container, turns auto-send off for that uid
				// and sends the client an HTML error message; the loop then moves on to the next
				// uid.
				this.deactivateAutoSend(uid, cDemContainer);
				String cause = e.getMessage();
				if (e.getCause() != null && e.getCause().getMessage() != null) {
					cause += "<br>" + "Cause: " + e.getCause().getMessage();
				}
				cause += "<br><p style='text-align: center'><strong>* * * L'envoi progressif a été désactivé. * * *</strong></p";
				final String errMsg = "Erreur lors de l'envoi pour uid [" + uid + "]. " + cause;
				this.sendErrMessage(uid, errMsg);
			}
			if (this.isStop()) {
				break;
			}
		}
		this.isIntheLoop = false;
	}

}
