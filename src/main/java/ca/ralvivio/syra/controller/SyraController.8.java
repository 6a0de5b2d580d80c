package ca.ralvivio.syra.controller;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.models.CArchivedBill;
import ca.ralvivio.syra.models.CDemAnnu;
import ca.ralvivio.syra.models.CDemAnnuRecev;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CDemPaimtRecev;
import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CObjectUtils;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CTypLigneFactRecev;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.GsonAdapters;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SyraController
		extends SyraPrefAndXmlDataController {
	private static final Logger logger = Logger.getLogger(SyraController.class.getName());

	protected RunnableSendDemPaimtTpsReel runnableSendDemPaimtTpsReel;

	/**
	 * This joins the message, the cause's message and the first two stack frames with <br> for
	 * HTML display, for example "boom. Cause: io<br>at A.b(A.java:5)". A null message yields a
	 * leading "null".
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
	 * Copies the current professional's number into the list entry and pushes [tag, idIntvn] to
	 * the web client. getCurrentProf must not return null.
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

	private Object postAnnuBill(CUidObject cUidObject, CDemContainer cDemContainer) {
		// An empty array is returned both on success and when the payload is not a String. Integer
		// 1 is returned only when conversion fails.
		Object response = new Object[]{};
		if (cUidObject != null && cUidObject.getObject() instanceof String) {
			// HTML escaping is off so characters such as < and & reach the model unchanged. The
			// number adapters let empty strings be read into int and Integer fields.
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
				// On conversion failure dem stays null, so nothing is stored and the client only
				// gets a saveBillType error.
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
				// Keys and values are paired by index and mirror the setters above. ready true is
				// stored as 1 and dem_type as 3.
				String[] keys = { "progress_comm", "dem_type", "sta_recev", "ready" };
				Integer[] vals = { Integer.valueOf(0), Integer.valueOf(3), Integer.valueOf(0), Integer.valueOf(1) };
				BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), keys, vals, "");
				// Real-time sending needs envoi_tps_reel to be exactly TRUE, so a null setting
				// counts as off. It also needs the runnable not to be stopped; the runnable must
				// be set whenever the setting is on.
				if (Boolean.TRUE.equals(CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).getBoolean("envoi_tps_reel"))
						&& !runnableSendDemPaimtTpsReel.isStop()) {
					runnableSendDemPaimtTpsReel.addDemPaimt(new RunnableSendDemPaimtTpsReel.DemPaimtTpsReel(cDemContainer.uid, cDemContainer, demForListe, null));
				}
			}
		}
		return response;
	}

	private void postRestoreBill(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer b = null;
		if (cUidObject != null) {
			// The payload must be a Double or the cast throws. intValue drops any fraction, so
			// 12.0 becomes tag 12.
			Double idtag = ((Double) cUidObject.getObject());
			if (idtag != null) {
				b = Integer.valueOf(idtag.intValue());
			}
			if (b != null) {
				// An unknown tag, or an entry without an id, changes nothing. The OK status is
				// still sent.
				if (cDemContainer.getMapCDemForListe().containsKey(b)) {
					CDemForListe demForListe = cDemContainer.getMapCDemForListe().get(b);
					if (demForListe.getId() != null) {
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

	private void postDeleteBill(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer b = null;
		if (cUidObject != null) {
			Double idtag = ((Double) cUidObject.getObject());
			if (idtag != null) {
				b = Integer.valueOf(idtag.intValue());
			}
			if (b != null) {
				// An unknown tag, or an entry without an id, changes nothing. The OK status is
				// still sent; isDeleted 1 mirrors the deleteBill call.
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

	private Object getLastDateEntree(String uid,
			CDemContainer cDemContainer,
			String noEtab) {
		Object res;
		String last = null;
		CPatient pt = cDemContainer.getCurrentPatient();
		if (StringUtils.isNotEmpty(pt.getHealthInsuranceNumber())) {
			// With a health insurance number, the lookup uses the hash of getStringForHash(1).
			// Under age 6, the hash of getStringForHash(0) is sent as well.
			int hashCodeHin = CPatient.getStringToHashCode(pt.getStringForHash(1));
			int[] hh;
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
				// Under age 6 the second hash is added only when its source string is not empty.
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
		// The client always receives a histFacturationType message, which is an empty array when
		// no patient or no hash string is available.
		CTypeObject toHxFact = new CTypeObject("histFacturationType", histFacturation);
		Gson gson1Hx = new GsonBuilder().create();
		String msgHxFact = gson1Hx.toJson(toHxFact);
		HtmlBrowserTools.sendMessageToWebClient(uid, msgHxFact);
		res = Integer.valueOf(1);
		return res;
	}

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
			// Bills are keyed by cod, so a later bill with the same cod replaces an earlier one in
			// mmPlafBill.
			for (CArchivedBill cArchivedBill : histFacturation) {
				pt.mmPlafBill.put(cArchivedBill.cod, cArchivedBill);
			}
		}
		res = Integer.valueOf(1);
		return res;
	}

	private void postBill(
			CUidObject cUidObject,
			CDemContainer cDemContainer) {
		Integer b = null;
		if (cUidObject != null) {
			// With a null payload b stays null and is still passed to getCDemForListe.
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
					// When the last payment request has no receipt, this walks back to earlier
					// indexes and keeps the first receipt found. For example, with iLastDemPaimt =
					// 3 and nothing at 3, it tries 2, then 1, then 0.
					for (int iLast =  cDFL.iLastDemPaimt; paimtRecev == null && iLast > 0; iLast--) {
						paimtRecev = cDFL.getDemPaimtRecev(iLast - 1);
					}
					if (paimtRecev != null) {
						cDemPaimt.recev = new CDemPaimtRecev(paimtRecev);
					}

					BigDecimal mntPrel = null;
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
							// An explanation with no lines is dropped, so the client receives null
							// rather than an empty explanation.
							if (cDemPaimt.explPmt != null) {
								if (cDemPaimt.explPmt.mapLine.isEmpty()) {
									cDemPaimt.explPmt = null;
								}
							}
						}
					}
					// changer le prof si activeProf a changé
					try {
						CProfessionnal activeProf = null;
						if (cDemPaimt.serv != null && cDemPaimt.serv.prof != null) {
							activeProf = cDemPaimt.serv.prof;
						} else if (cDemPaimt.depl != null && cDemPaimt.depl.prof != null) {
							activeProf = cDemPaimt.depl.prof;
						}
						// The list entry changes only when the service or travel carries a
						// professional whose number differs from idIntvn. The new value comes from
						// the container's current professional. A failure here is logged and the
						// request is still sent.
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
					// Without a payment request, a view is built from the last receipt alone,
					// adding the last cancellation and its receipt when present. Nothing is sent
					// if there is no receipt.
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

}
