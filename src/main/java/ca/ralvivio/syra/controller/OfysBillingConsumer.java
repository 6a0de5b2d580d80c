/*
 * Every two seconds, on one background thread, checks a shared "billadd" queue of patients given
 * as JSON text and places the head patient into the active uid's current bill in its web client.
 * Nothing is consumed until activeUid is set from outside; that uid chooses both the container and
 * the client. After each pass over a container, the queue length is stored in queueSize and
 * reported to the client.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.CacheService;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CTypeObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hazelcast.core.IQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class OfysBillingConsumer {

	protected final ScheduledExecutorService billExecutor;

	protected final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	protected final SyraController controller;

	protected int queueSize = 0;

	protected String activeUid = null;

	protected String prevUid = null;

	public OfysBillingConsumer(final SyraController c) {

		this.controller = c;
		this.billExecutor = Executors.newScheduledThreadPool(1);
		final Runnable run = new Runnable() {
			@Override
			public void run() {

				final IQueue<Object> queue = CacheService.getInstance().getQueue("billadd");
				// The head is only peeked here. It leaves the queue only after the client accepts
				// it, so a failed send retries the same patient on the next tick.
				final Object peek = queue.peek();
				if (peek != null && OfysBillingConsumer.this.activeUid != null) {
					final CDemContainer cDemContainer = OfysBillingConsumer.this.controller.mapDemContainer
							.get(OfysBillingConsumer.this.activeUid);
					if (cDemContainer != null) {
						final CDemPaimt demPaimt = cDemContainer.getCurrentDemPaimt();
						// A patient is taken only when the current request is a service bill that
						// has a professional number and a location type filled in.
						if (demPaimt != null && CDemPaimt.TYPE_SERV.equals(demPaimt.type)
								&& demPaimt.serv != null
								&& demPaimt.serv.prof != null
								&& StringUtils.isNotEmpty(demPaimt.serv.prof.getNoProf())
								&& demPaimt.serv.lieu != null
								&& StringUtils.isNotEmpty(demPaimt.serv.lieu.typLocEtab)) {

							// By operator precedence this reads as: no patient, or a patient with
							// neither an insurance number nor a last name, so a patient who is
							// already filled in is not overwritten.
							if (cDemContainer.getCurrentPatient() == null
									|| cDemContainer.getCurrentPatient().getHealthInsuranceNumber() == null
									&& cDemContainer.getCurrentPatient().getLastName() == null) {
								final String val = (String) peek;
								final CPatient pt = OfysBillingConsumer.this.gson.fromJson(val, CPatient.class);
								System.out.println("poll=" + pt);
								if (StringUtils.isNotEmpty(pt.getHealthInsuranceNumber())) {
									pt.setTypIdPerson(Integer.valueOf(1));
									pt.setTypePerson(1);
									pt.setTypSituConsi(1);
								}
								else {
									// With no insurance number, age picks the situation code: age
									// 0 gives 2 and age 5 gives 3.
									pt.setTypIdPerson(null);
									pt.setTypePerson(2);
									final int age = pt.getAge();
									pt.setTypSituConsi(age < 1 ? 2 : 3);
								}
								pt.setTag(CPatient.getTempId());
								final CTypeObject toDemPaimt = new CTypeObject("setCurrentPatient", pt);
								final String msgDemPaimtType = new GsonBuilder().create().toJson(toDemPaimt);
								final boolean messageToWebClient = HtmlBrowserTools
										.sendMessageToWebClient(OfysBillingConsumer.this.activeUid, msgDemPaimtType);
								if (messageToWebClient) {
									cDemContainer.setCurrentValue("currentPatient", pt);
									System.out.println("Succès du send - je retire l'élément de la liste");
									queue.poll();
								}
								System.out.println("After sendMessageToWebClient:" + pt);
							}
						}
						// This runs whenever the container exists, even when no patient was taken,
						// so the client's count stays current while items wait.
						OfysBillingConsumer.this.prevUid = OfysBillingConsumer.this.activeUid;
						OfysBillingConsumer.this.queueSize = queue.size();
						final CTypeObject toDemPaimt = new CTypeObject("billQueueSize",
								Integer.valueOf(OfysBillingConsumer.this.queueSize));
						final String msgDemPaimtType = new GsonBuilder().create().toJson(toDemPaimt);
						HtmlBrowserTools.sendMessageToWebClient(OfysBillingConsumer.this.activeUid, msgDemPaimtType);
					}
				}
				else if (OfysBillingConsumer.this.queueSize > 0 && queue.size() == 0) {
					OfysBillingConsumer.this.queueSize = 0;
					final CTypeObject toDemPaimt = new CTypeObject("billQueueSize",
							Integer.valueOf(OfysBillingConsumer.this.queueSize));
					final String msgDemPaimtType = new GsonBuilder().create().toJson(toDemPaimt);
					HtmlBrowserTools.sendMessageToWebClient(OfysBillingConsumer.this.activeUid, msgDemPaimtType);

				}
			}
		};
		this.billExecutor.scheduleAtFixedRate(run, 10, 2, TimeUnit.SECONDS);
	}

	public final int getQueueSize() {
		return this.queueSize;
	}

	public final void setQueueSize(final int queueSize) {
		this.queueSize = queueSize;
	}

	public final String getActiveUid() {
		return this.activeUid;
	}

	public final void setActiveUid(final String activeUid) {
		this.activeUid = activeUid;
	}

}
