package ca.ralvivio.syra.controller;
import ca.ralvivio.dossier.gmf.GmfPlugin;
import ca.ralvivio.dossier.hibernate.Gmf;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.base.BaseGmfDAO;
import ca.ralvivio.dossier.hibernate.base.BasePatientDAO;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.ramq.b2b2.ServModifInscr.StatusReasonCode;
import ca.ralvivio.syra.InscriptionB2bMethods;
import ca.ralvivio.syra.models.B2bPatientData;
import ca.ralvivio.syra.models.B2bSituSant;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CEtab;
import ca.ralvivio.syra.models.CGmf;
import ca.ralvivio.syra.models.CLieu;
import ca.ralvivio.syra.models.CLocal;
import ca.ralvivio.syra.models.CObjectUtils;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.PatientData;
import ca.ralvivio.syra.util.GsonAdapters;
import ca.ralvivio.util1.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SyraController extends SyraPrefAndXmlDataController {

	/**
	 * Parses the JSON in the uid object into a Gmf and deletes it. A non-string object returns the
	 * OK status without deleting anything.
	 */
	private Object deleteEtabIdInscrData(CUidObject cUidObject,
			CDemContainer cDemContainer) {
		Object result;
		Status status = new Status(IStatus.Severity.OK, "load Etabl id inscription...");

		try {			
			if (cUidObject.getObject() instanceof String) {
				// The number adapters let empty strings in the JSON fill int and Integer fields,
				// and HTML characters are kept unescaped.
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
				// An empty password change date, or one DateUtil.ctod cannot parse, leaves the
				// date unset on the Gmf.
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
	 * Builds a Gmf from the JSON the same way as save and delete, and returns whatever
	 * InscriptionB2bMethods.updatePasswordB2b returns. A non-string object returns the OK status.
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
	 * Parses the JSON into a Gmf and saves it through GmfPlugin. A non-string object returns the
	 * OK status without saving.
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
	 * Reloads every Gmf and returns them as CGmf in the OK status data. The tag carries the id,
	 * and an unset password change date becomes an empty string.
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
	 * Saves an empty Gmf and reads its id only after the save, so the returned CGmf holds the new
	 * record's id as both id and tag.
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

	private Object getB2bData(CDemContainer cDemContainer, String uid) {
		PatientData ptData;
		// Returns Integer 1 instead of PatientData when there is no current patient or it has no
		// id, so callers must check the result type.
		if (cDemContainer.getCurrentPatient() == null || cDemContainer.getCurrentPatient().getId() == null) {
			return Integer.valueOf(1);
		}

		CPatient currPatient = cDemContainer.getCurrentPatient();

		Patient patient = BasePatientDAO.getInstance().get(currPatient.getId());
		
		ptData = new PatientData(cDemContainer);
		if (patient.getResident() != null && patient.getResident().getId() != null) {
			ptData.resident = CObjectUtils.getCProfFromIProf(patient.getResident());
		}
		
		// This date fills missing inscription and follow-up dates: the container's default date,
		// else today, in hyphen format. The end-of-inscription date gets no default and stays
		// null.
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
			// Only the first "~" segment picks the form. "C" needs exactly two segments with a
			// non-empty establishment code, and "N" needs exactly three with a non-empty local
			// code. Anything else leaves lieu null, so the fallback below is used.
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
				Integer codEtab = null;
				try {
					codEtab = Integer.getInteger(lieuSuiv);
				} catch(Exception ex) {
				}
				if (codEtab != null) {
					// Bare numeric codes from 60000 to 69999 are treated as a local of type "3"
					// under "N", and any other number as an establishment under "C". For example,
					// 60500 becomes a local and 59999 an establishment.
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

		// When no usable lieuSuivi is stored, the current professional's lieu is used and written
		// back to the patient as "C~<etab>" or "N~3~<local>", so the next call can parse it. A
		// lieu of any other shape stores an empty string. This makes a read of B2B data update the
		// database.
		if (lieu == null) {
			lieu = cDemContainer.getCurrentLieu(cDemContainer.getCurrentProf());
			String ll = "";
			// lieu.typLocEtab is read directly, so getCurrentLieu is expected to return a lieu
			// here.
			if ("C".equals(lieu.typLocEtab)) {
				ll = "C~" + lieu.etab.noSelectedEtab;
			} else if ("N".equals(lieu.typLocEtab) && lieu.local != null && lieu.local.typIdLieuGeo.equals("3") && lieu.local.valCodLocal != null) {
				ll = "N~3~" + lieu.local.valCodLocal.getCodLocal();
			}
			patient.setLieuSuivi(ll);
			BasePatientDAO.getInstance().update(patient);
		}
		ptData.b2bPatientData.setLieuSuiv(lieu);
		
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
		
		// A missing end reason, inscription status or category is sent as 0.
		ptData.b2bPatientData.endReason = (patient.getCodeRaisonStatut() == null ? Integer.valueOf(0) : patient.getCodeRaisonStatut());
		ptData.b2bPatientData.status = (patient.getIsInscritGMF() == null ? Integer.valueOf(0) : patient.getIsInscritGMF());
		ptData.b2bPatientData.category = (patient.getCategory() == null ? Integer.valueOf(0) : Integer.valueOf(patient.getCategory().getValue()));

		
		// Each of the three disability slots always adds one entry, so situSant ends with exactly
		// three entries in slot order. A missing code or "00000" becomes "00" with no date.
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
		
		
		// The built data is also kept on the container's current patient, besides being returned.
		currPatient.setPtData(ptData);
		
		return ptData;
	}

	/**
	 * Sends the inscription for the patient and Gmf decoded from the JSON. On success the returned
	 * MultiStatus is the one from InscriptionB2bMethods. Otherwise a warning or error is added to
	 * a new MultiStatus.
	 */
	private Object transmettreInscription(CUidObject cUidObject, CDemContainer cDemContainer) {
		MultiStatus status = new MultiStatus();
		try {
			if (cUidObject.getObject() instanceof String) {
				Object[] objs = new Object[2];
				// objs is filled by the call: index 0 holds the PatientData and index 1 the Gmf. A
				// non-OK status is wrapped and returned before either is read.
				Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				if (!IStatus.Severity.OK.equals(st.getSeverity())) {
					status.add(st);
					
					return status;
				}
				
				// A missing Gmf means the lieu has no matching inscription identifier, which is
				// reported as a warning rather than an error.
				if (objs[1] != null && objs[1] instanceof Gmf) {
					PatientData ptd = (PatientData) objs[0];
					Gmf gmf = (Gmf) objs[1];
					InscriptionB2bMethods inscr = new InscriptionB2bMethods(ptd, gmf, cUidObject.getUid(), this);
					status = inscr.transmettreInscription(false, ptd.b2bPatientData.questions);
				} else {
					status.add(new Status(IStatus.Severity.WARNING, "Le lieu n'est pas présent dans la liste des identifiants d'inscription."));
				}
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "L'objet n'est pas une chaîne de caractère..."));
			}
		} catch(Exception e) {
			// The cause's message, when present, is appended directly after the exception's own
			// message.
			status.add(new Status(IStatus.Severity.ERROR, "Erreur dans transmettreInscription: " + e.getMessage() + (e.getCause() == null ? "" : e.getCause().getMessage())));
		}
		return status;
	}

	/**
	 * Same flow as transmettreInscription, ending the inscription instead of sending it.
	 */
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
					// The end reason code from the patient data is mapped through
					// StatusReasonCode, and the current time is passed as the end date.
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
	 * Same flow as transmettreInscription, deleting the inscription with the patient data's
	 * questions.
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
	 * Same flow as transmettreInscription, sending a date change with the patient data's
	 * questions.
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
	 * Same flow as transmettreInscription, sending the vulnerability change with the patient
	 * data's questions.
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

}
