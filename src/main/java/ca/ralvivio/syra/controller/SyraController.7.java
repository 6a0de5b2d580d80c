package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CDemdr;
import ca.ralvivio.syra.models.CLieu;
import ca.ralvivio.syra.models.CLigneTypServMdcal;
import ca.ralvivio.syra.models.CModaPaimt;
import ca.ralvivio.syra.models.CObjectUtils;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CTypDiagnMdcal;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.GsonAdapters;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.TypFact;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.core.runtime.Platform;

public class SyraController extends SyraPrefAndXmlDataController {

	protected RunnableSendDemPaimtTpsReel runnableSendDemPaimtTpsReel;

	/**
	 * Sauvegarde la facture reçue de l'UI (JSON), la convertit en demande de paiement ou de modification,
	 * l'enregistre et informe le client web. Retourne 1 en cas d'erreur de conversion.
	 */
	private Object saveBill(CUidObject cUidObject, final CDemContainer cDemContainer) {

		// An empty array is returned when there is no uid object, when the payload is not a JSON
		// string, and on success. Integer 1 is returned only when converting the payment request
		// fails.
		Object response = new Object[] {};

		if (cUidObject == null)
			return response;

		final String oUid = cUidObject.getUid();
		final CDemForListe demForListe = cDemContainer.getCurrentCDemForListe();

		if (cUidObject.getObject() instanceof String) {

			// The adapters turn empty strings from the form into numbers and parse LocalDate
			// fields. Disabling HTML escaping keeps characters such as <, > and & unchanged in the
			// parsed strings.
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
			// The concrete class comes from CDemContainer.mapTypes keyed by the object's type, and
			// the cast means every mapped class must be CDemPaimt or a subclass of it.
			CDemPaimt dpFromUi = (CDemPaimt) gson.fromJson((String) cUidObject.getObject(),
					CDemContainer.mapTypes.get(cUidObject.getType()));
			dpFromUi.demForListe = demForListe;

			CDemPaimt dpFromBackEnd = cDemContainer.getCurrentDemPaimt();

			// These stay null on the travel (depl) path and are passed as null to
			// getDemForListeAndSave.
			Integer[] ptInt = null;
			String[] ptString = null;
			// A service (serv) takes precedence over travel (depl). If both are null, neither
			// branch runs and no professional is assigned.
			if (dpFromUi.serv != null) {
				//Sans liste de patients venant de l'UI, on reprend celle du back-end
				if (dpFromUi.serv.lstPatients == null)
					dpFromUi.serv.lstPatients = new ArrayList<CPatient>(dpFromBackEnd.serv.mapTempPatients.values());
				// A patient with no health insurance number, no other identifier and no last name
				// is treated as a blank row. Rows are collected first and removed afterwards so
				// the list is not modified while it is being iterated.
				List<CPatient> lstPt = new ArrayList<>();
				for (CPatient pt : dpFromUi.serv.lstPatients) {
					if (StringUtils.isEmpty(pt.getHealthInsuranceNumber())
							&& StringUtils.isEmpty(pt.getIdPersAutre())
							&& StringUtils.isEmpty(pt.getLastName())) {
						lstPt.add(pt);
					}
				}
				dpFromUi.serv.lstPatients.removeAll(lstPt);

				// ptInt and ptString are parallel arrays in the order of the filtered patient
				// list. A patient without an id gets -1.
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
								// A sequence number of 0 is replaced by 12: noSeq 0 gives 12,
								// noSeq 3 stays 3.
								pt.lstDx.add(new CodeDesc(dx.noSeq == 0 ? 12 : dx.noSeq, dx.code, null));
							}
						}
					}
					ip++;
				}

				demForListe.setIdPatients(ptInt);
				demForListe.setPatientStrings(ptString);

				//Sans lignes venant de l'UI, on reprend celles du back-end et on reconstruit lstElmCx (code seulement),
				//lstLieuEnRef et lstMesur à partir des listes temporaires
				if (dpFromUi.serv.lstLigneFact == null) {
					dpFromUi.serv.lstLigneFact = new ArrayList<CLigneTypServMdcal>(dpFromBackEnd.serv.mapTempLigneFact.values());
					for (CLigneTypServMdcal lf : dpFromUi.serv.lstLigneFact) {

						// Only the code is kept; the description is set to null.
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
								// A "C" place needs an establishment with a selected number, and a
								// missing activity-sector precision defaults to 0. An "N" place
								// needs a local with a geographic id type, and its sector is
								// always 0. Entries missing these are skipped.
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
					// The current professional is replaced only when none is set or its number
					// differs from the assigned intervener.
					if (cDemContainer.getCurrentProf() == null || !cDemContainer.getCurrentProf().getNoProf().equals(dpFromUi.cDemdr.idIntvn)) {
						cDemContainer.setCurrentValue("currentProf", dpFromUi.serv.prof);
					}
				} else {
					dpFromUi.serv.prof = cDemContainer.getCurrentProf();
				}

				// The place always comes from the container, whatever the UI sent.
				dpFromUi.serv.lieu = cDemContainer.getCurrentLieu(null);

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

			// This runs after saveProfInDemForList, so the requester reflects the intervener
			// stored in the request list at that point.
			dpFromUi.cDemdr = new CDemdr("1", demForListe.getIdIntvn());

			if (dpFromUi.demModif != null) {
				// The modification request gets the same service, travel, requester, external
				// number and type as the payment request, so both convert from the same data.
				dpFromUi.demModif.serv = dpFromUi.serv;
				dpFromUi.demModif.depl = dpFromUi.depl;
				dpFromUi.demModif.cDemdr = dpFromUi.cDemdr;
				dpFromUi.demModif.cNoDemExt = dpFromUi.cNoDemExt;
				dpFromUi.demModif.type = dpFromUi.type;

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
						String arrayStringDp = ConvertJavaToFromArray.ConvertDemModif.toArrayString(demModif);
						final List<String> list = demForListe.addOrSetDemModif(arrayStringDp);
						// One timestamp is used twice: as milliseconds in the database and as
						// formatted text for the list and the client.
						Long mdt = new Long(System.currentTimeMillis());
						String mdtString = DateUtil.format(mdt, "yyyy-MM-dd HH:mm:ss");
						demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_MODIF, list, ptInt, ptString);
						demForListe.setProgressCommunication(CDemForListe.ProgressComm.NO_INFO.getValue());
						demForListe.setDemType(new Integer(ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal()));
						demForListe.setStaRecev(new Integer(0));
						demForListe.setModifiedDateTime(mdtString);
						demForListe.setErrMessage(null);

						// keys and vals are matched by position, so their order must stay aligned.
						String[] keys = { "progress_comm", "dem_type", "sta_recev", "modified_date_time" };
						Number[] vals = { CDemForListe.ProgressComm.NO_INFO.getValInteger(),
								new Integer(ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal()), new Integer(0), mdt };

						BaseDemForListeDAO.getInstance().saveValue(demForListe.getId(), keys, vals, "");

						// Only the tag and the changed fields are sent, so the client receives a
						// partial update of the list row.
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

						// A null setting counts as false. When real-time sending is enabled and
						// the runnable is not stopped, the success message is handed to the
						// runnable instead of being sent here.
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
					// The list returned by addOrSetDemPaimt is what gets saved, together with the
					// patient ids and identities collected above.
					demForListe.demPaimt = demPaimt;
					String arrayStringDp = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(demPaimt);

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

					// Unlike the modification path, a payment request is queued for real-time
					// sending only when the list row is ready.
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
}
