/*
 * Talks to the RAMQ B2B web services for GMF patient inscriptions and copies each accepted change
 * into the local patient records. An instance is bound to a Gmf that supplies the machine
 * credentials, falling back to the controller's identity when the Gmf has none, and to a
 * web-client uid that receives JSON progress messages. The import path, getInscription to
 * obtenirInscriptionMethod to importPatients, pulls each professional's inscriptions and creates,
 * updates or de-inscribes local patients. It files every touched record as added, modified,
 * removed or unchanged. The modification methods first copy form data from PatientData onto the
 * stored Patient through the private set helpers, then build one request, turn the returned faults
 * into warnings, errors or questions, and save the patient only on a success result. Questions
 * come back in the status data and the call is repeated with the answers, where any "N" answer
 * cancels the request.
 */
package ca.ralvivio.syra;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.dossier.gmf.ChangerMotPasseMachine2;
import ca.ralvivio.dossier.gmf.GmfPlugin;
import ca.ralvivio.dossier.gmf.Inscription2;
import ca.ralvivio.dossier.gmf.ModifierInscription2;
import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.dossier.hibernate.Gmf;
import ca.ralvivio.dossier.hibernate.Patient;
import ca.ralvivio.dossier.hibernate.Person;
import ca.ralvivio.dossier.hibernate.Professionnal;
import ca.ralvivio.dossier.hibernate.XDisabilityCode;
import ca.ralvivio.dossier.hibernate.base.BasePatientDAO;
import ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ramq.b2b2.B2BServiceConfiguration;
import ca.ralvivio.ramq.b2b2.B2bFautes;
import ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin.ChangeMachineIdPasswordCriteria;
import ca.ralvivio.ramq.b2b2.ChangMotpsIdMachin.ChangeMachineIdPasswordService;
import ca.ralvivio.ramq.b2b2.Domains;
import ca.ralvivio.ramq.b2b2.MessageTraitement;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.Clien2;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.InscriptionCriteria;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.InscriptionService;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.LieuSuiv2;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.Repre2;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.Resid2;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.SituSant2;
import ca.ralvivio.ramq.b2b2.ServModifInscr.AjouterLieuSuiviCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.CarSanteCode;
import ca.ralvivio.ramq.b2b2.ServModifInscr.CesserInscriptionCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierCarSanteCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierDateInscriptionCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierInscriptionService;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierRepresentantCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierResidentCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.ModifierResult;
import ca.ralvivio.ramq.b2b2.ServModifInscr.PatientIdentificationCriteria;
import ca.ralvivio.ramq.b2b2.ServModifInscr.StatusReasonCode;
import ca.ralvivio.ramq.b2b2.ServObtnInscrDisp.GetInscriptionCriteria;
import ca.ralvivio.ramq.b2b2.ServObtnInscrDisp.GetInscriptionService;
import ca.ralvivio.ramq.b2b2.ServObtnInscrDisp.Inscription;
import ca.ralvivio.ramq.b2b2.ServObtnInscrDisp.InscriptionSituSant;
import ca.ralvivio.ramq.b2b2.ServObtnInscrDisp.InscriptionType;
import ca.ralvivio.ramq.b2b2.ServObtnInscrDisp.PatientIdentification;
import ca.ralvivio.ramq.b2b2.Transaction;
import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.models.B2bModPatientsInscr;
import ca.ralvivio.syra.models.B2bPatientData;
import ca.ralvivio.syra.models.B2bSituSant;
import ca.ralvivio.syra.models.CProfessionnalPrefData;
import ca.ralvivio.syra.models.CQuest;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.PatientData;
import ca.ralvivio.util1.date.LocalDate;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.cxf.interceptor.LoggingInInterceptor;
import org.apache.cxf.interceptor.LoggingOutInterceptor;

/**
 * Méthodes B2B RAMQ des inscriptions: obtention, transmission et modification des inscriptions GMF.
 */
public class InscriptionB2bMethods {
	/**
	 * Maps integer end-of-inscription reason ids to display labels; id 0 (S_O) is the placeholder
	 * "-" entry and the fallback for ids that match no constant.
	 */
	public enum CODE_RAISON_FIN {
		S_O(new Integer(0), "-"),
		CR1(new Integer(1), "D\u00e9m\u00e9nagement de la personne assur\u00e9e"),
		CR2(new Integer(2), "A la demande du professionnel"),
		CR3(new Integer(3), "D\u00e9part volontaire de la personne assur\u00e9e");

		private final Integer id;
		private final String texte;

		private CODE_RAISON_FIN(Integer ident, String label) {
			this.id = ident;
			this.texte = label;
		}

		public String getTexte() {
			return texte;
		}

		public Integer getId() {
			return this.id;
		}

		/**
		 * Linear scan over the four constants. An unmatched or null id returns S_O rather than
		 * null, because v.id.equals(null) is false for every constant, so callers get a constant
		 * in every case. Example: fromId(2) gives CR2 and fromId(7) gives S_O.
		 */
		public static CODE_RAISON_FIN fromId(Integer i) {
			for (CODE_RAISON_FIN v : values()) {
				if (v.id.equals(i)) {
					return v;
				}
			}
			return CODE_RAISON_FIN.S_O;
		}
	}

	/**
	 * Pending action for one health-characteristic slot, planned by setListVulnList and read by
	 * sendModVuln. S_O means nothing to send; the labels of the other three come from the
	 * localized message bundle through the outer class constants.
	 */
	enum TODO {
		S_O(new Integer(0), "-"),
		ADD(new Integer(1), InscriptionB2bMethods.AJOUTER_VULN),
		MOD(new Integer(2), InscriptionB2bMethods.MODIFIER_VULN),
		DEL(new Integer(3), InscriptionB2bMethods.SUPPRIMER_VULN);

		private final Integer id;
		private final String label;

		private TODO(Integer ident, String label) {
			this.id = ident;
			this.label = label;
		}

		public String getToDo() {
			return this.label;
		}

		public Integer getId() {
			return this.id;
		}
	}

	protected static final String AUCUN = ca.ralvivio.dossier.person.ui.Messages.getString("AUCUN"); //$NON-NLS-1$
	protected static final String NON_SUCCES_MODIF = ca.ralvivio.dossier.person.ui.Messages.getString("PatientControl.NON_SUCCES_MODIF");
	protected static final String SUCCES_MODIF = ca.ralvivio.dossier.person.ui.Messages.getString("PatientControl.SUCCES_MODIF");
	protected final static String AJOUTER_VULN = ca.ralvivio.dossier.person.ui.Messages.getString("BasePatientControl.AJOUTER");
	protected final static String MODIFIER_VULN = ca.ralvivio.dossier.person.ui.Messages.getString("BasePatientControl.MODIFIER");
	protected final static String SUPPRIMER_VULN = ca.ralvivio.dossier.person.ui.Messages.getString("BasePatientControl.SUPPRIMER");

	/**
	 * Messages from the GMF preferences bundle, used only by updatePasswordB2b to build its final
	 * OK or ERROR summary.
	 */
	private final static String SUCCES = Messages.getString("GmfPreferencesEditor.SUCCES");
	private final static String LA_MISE_A_JOUR_DU_MOT_DE_PASSE_A_REUSSI = Messages.getString("GmfPreferencesEditor.LA_MISE_A_JOUR_DU_MOT_DE_PASSE_A_REUSSI");
	final static String ECHEC = Messages.getString("GmfPreferencesEditor.ECHEC");
	private final static String IMPOSSIBLE_DE_CONTACTER_LE_SERVICE_WEB_DE_LA_RAMQ = Messages.getString("GmfPreferencesEditor.IMPOSSIBLE_DE_CONTACTER_LE_SERVICE_WEB_DE_LA_RAMQ");
	private final static String REESSAYER_PLUS_TARD = Messages.getString("GmfPreferencesEditor.REESSAYER_PLUS_TARD");

	/**
	 * Stored patient loaded by the second constructor. It is null for instances built for the
	 * import or password calls, so every method that reads it needs that constructor.
	 */
	private final Patient currentPatient;
	/**
	 * Form-side values (resident, representant, dates, follow-up location, health characteristics)
	 * that the set helpers copy onto currentPatient before a request is built.
	 */
	private final PatientData currentPatientData;
	/**
	 * Snapshot of the patient's three health-characteristic slots keyed 1 to 3, taken by
	 * setListVulnList before the slots are reset; its objects are the same ones later changed and
	 * placed in mapModVuln.
	 */
	private final Map<Integer, ListVulnerabilites> currentMapVuln = new HashMap<Integer, ListVulnerabilites>();
	/**
	 * Source of the machine id, machine password, user id, GMF number and site number sent with
	 * every request.
	 */
	private final Gmf gmf;
	/**
	 * Web-client id to which HtmlBrowserTools sends the JSON progress messages.
	 */
	final String uid;
	/**
	 * Planned slot operations. Keys 1 to 3 hold the value to keep, add or delete for that slot,
	 * and a negative key -i holds the old value that must be removed before the add at key i.
	 */
	private final Map<Integer, ListVulnerabilites> mapModVuln = new HashMap<Integer, ListVulnerabilites>();
	/**
	 * Read by the constructors for fallback machine credentials.
	 */
	protected final SyraController syraController;

	/**
	 * constructeur pour obtention des inscriptions - PAS de patient et pas besoin de patient
	 * @param gmf
	 * @param uid
	 * @param sc
	 */
	public InscriptionB2bMethods(Gmf gmf, String uid, SyraController sc) {
		super();
		// Stored first because the fallback branch below reads the machine identity from the
		// controller.
		this.syraController = sc;
		if (gmf == null) {
			throw new NullPointerException("gmf cannot be null");
		}
		// A Gmf without a machine id is not used as is. A new Gmf keeps only the site number and
		// takes the user id, machine id and machine password from the controller's identity, with
		// the controller's machine id serving as both user id and machine id.
		if (StringUtils.isEmpty(gmf.getIdMachineGMF())) {
			Gmf cGmf = new Gmf();
			cGmf.setNoEtablGMF(gmf.getNoEtablGMF());
			cGmf.setIdUserGMF(syraController.getIdentSyra().syra_idMach);
			cGmf.setIdMachineGMF(syraController.getIdentSyra().syra_idMach);
			cGmf.setPasswordMachineGMF(syraController.getIdentSyra().syra_idMachPswd);
			this.gmf = cGmf;
		} else {
			this.gmf = gmf;
		}
		// No patient is bound, so only getInscription, updatePasswordB2b and the helpers that
		// never read currentPatient can run on this instance.
		this.currentPatient = null;
		this.currentPatientData = null;
		this.uid = uid;
	}

	/**
	 * constructeur pour tous les autres buts que l'obtention
	 * @param patientData
	 * @param gmf
	 */
	public InscriptionB2bMethods(PatientData patientData, Gmf gmf, String uid, SyraController sc) {
		super();
		this.syraController = sc;
		// Both the form data and its id are required, since the id is the key used to load the
		// stored Patient; a missing stored record also raises NullPointerException.
		if (patientData == null || patientData.getId() == null) {
			throw new NullPointerException("patientData and its id cannot be null");
		}
		this.currentPatient = BasePatientDAO.getInstance().get(patientData.getId());
		if (this.currentPatient == null) {
			throw new NullPointerException("currentPatient for id " + patientData.getId() + " cannot be null");
		}

		if (gmf == null) {
			throw new NullPointerException("gmf cannot be null");
		}
		// Same machine-credential fallback as the first constructor, applied after the patient has
		// been loaded.
		if (StringUtils.isEmpty(gmf.getIdMachineGMF())) {
			Gmf cGmf = new Gmf();
			cGmf.setNoEtablGMF(gmf.getNoEtablGMF());
			cGmf.setIdUserGMF(syraController.getIdentSyra().syra_idMach);
			cGmf.setIdMachineGMF(syraController.getIdentSyra().syra_idMach);
			cGmf.setPasswordMachineGMF(syraController.getIdentSyra().syra_idMachPswd);
			this.gmf = cGmf;
		} else {
			this.gmf = gmf;
		}
		this.currentPatientData = patientData;
		this.uid = uid;
	}

	/**
	 * partie action and its support
	 */
	private void setResident() {
		// Reconciles the stored resident with the form's choice. A stored resident with no form id
		// is cleared, no stored resident with a form id loads that professional, and differing ids
		// load the form's one. Equal ids, or neither side set, leave the patient as is.
		final Professionnal resident = this.currentPatient.getResident();
		if (resident != null || (this.currentPatientData.resident != null && this.currentPatientData.resident.getId() != null)) {
			if (resident != null && (this.currentPatientData.resident == null || this.currentPatientData.resident.getId() == null)) {
				this.currentPatient.setResident(null);
			} else if (resident == null && this.currentPatientData.resident != null && this.currentPatientData.resident.getId() != null) {
				this.currentPatient.setResident(BaseProfessionnalDAO.getInstance().get(this.currentPatientData.resident.getId()));
			} else if (resident != null && resident.getId() != null && this.currentPatientData.resident.getId() != null && !resident.getId().equals(this.currentPatientData.resident.getId())) {
				this.currentPatient.setResident(BaseProfessionnalDAO.getInstance().get(this.currentPatientData.resident.getId()));
			}
		}
	}

	private void setRepresentant() {
		// Same three-way reconciliation as setResident for the representant patient. The
		// representant type is copied only when the representant itself is replaced, so a form
		// that changes only the type leaves the stored type unchanged.
		final Patient representant = this.currentPatient.getPatientRepresentant();
		if (representant != null || (this.currentPatientData.representant != null && this.currentPatientData.representant.getId() != null)) {
			if (representant != null && (this.currentPatientData.representant == null || this.currentPatientData.representant.getId() == null)) {
				this.currentPatient.setPatientRepresentant(null);
			} else if (representant == null && this.currentPatientData.representant != null && this.currentPatientData.representant.getId() != null) {
				this.currentPatient.setPatientRepresentant(BasePatientDAO.getInstance().get(this.currentPatientData.representant.getId()));
				this.currentPatient.setPatientRepresentantType(this.currentPatientData.representantType);
			} else if (representant != null && representant.getId() != null && this.currentPatientData.representant.getId() != null && !representant.getId().equals(this.currentPatientData.representant.getId())) {
				this.currentPatient.setPatientRepresentant(BasePatientDAO.getInstance().get(this.currentPatientData.representant.getId()));
				this.currentPatient.setPatientRepresentantType(this.currentPatientData.representantType);
			}
		}
	}

	private void setLieuSuivi() {
		// Encodes the form's follow-up location in the "~" separated form kept on the patient:
		// type N gives "N~typIdLieuGeo~codLocal" and type C gives "C~noSelectedEtab", for example
		// "C~12345". Any other type, or a missing code, leaves null, which clears the stored
		// location. importPatients builds the same shapes from RAMQ data.
		String lieuSuiv = null;
		if (this.currentPatientData.b2bPatientData.getLieuSuiv() != null) {
			final B2bPatientData data = this.currentPatientData.b2bPatientData;
			if ("N".equals(this.currentPatientData.b2bPatientData.getLieuSuiv().typLocEtab)) {
				if (data.getLieuSuiv().local != null && data.getLieuSuiv().local.valCodLocal != null && StringUtils.isNotEmpty(data.getLieuSuiv().local.valCodLocal.getCodLocal())) {
					lieuSuiv = String.valueOf(data.getLieuSuiv().typLocEtab) + "~" + data.getLieuSuiv().local.typIdLieuGeo + "~" + data.getLieuSuiv().local.valCodLocal.getCodLocal();
				}
			} else if ("C".equals(data.getLieuSuiv().typLocEtab)) {
				if (data.getLieuSuiv().etab != null && StringUtils.isNotEmpty(data.getLieuSuiv().etab.noSelectedEtab)) {
					lieuSuiv = String.valueOf(data.getLieuSuiv().typLocEtab) + "~" + data.getLieuSuiv().etab.noSelectedEtab;
				}
			}
		}
		this.currentPatient.setLieuSuivi(lieuSuiv);
	}

	private void setDateFL() {
		// A null fld clears the stored follow-up date. Otherwise the text must match one of the
		// three patterns, tried in order, and a parse failure becomes a RuntimeException with a
		// French message. The result is stored as epoch milliseconds.
		Date dateFLD = null;
		try {
			if (this.currentPatientData.b2bPatientData.fld != null) {
				dateFLD = DateUtils.parseDate(this.currentPatientData.b2bPatientData.fld, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
			}
		} catch (ParseException e) {
			throw new RuntimeException("La date de suivi n'a pu \u00eatre interpr\u00e9t\u00e9e.");
		}
		this.currentPatient.setFollowUpLocationDate(dateFLD == null ? null : new Long(dateFLD.getTime()));
	}

	private void setDateFI() {
		// Unlike setDateFL, an empty string also counts as absent through isNoneEmpty, so both
		// null and "" clear the end date.
		Date dateDFI = null;
		try {
			if (StringUtils.isNoneEmpty(this.currentPatientData.b2bPatientData.dfi)) {
				dateDFI = DateUtils.parseDate(this.currentPatientData.b2bPatientData.dfi, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
			}
		} catch (ParseException e) {
			throw new RuntimeException("La date de fin d'inscription n'a pu \u00eatre interpr\u00e9t\u00e9e.");
		}
		this.currentPatient.setDateFinInscription(dateDFI == null ? null : new Long(dateDFI.getTime()));
	}

	private void setDateDI() {
		// The start date has no absence check, so ddi must be present: parseDate rejects a null
		// string with IllegalArgumentException, which is not wrapped in the French parse-error
		// message.
		Date dateDI = null;
		try {
			dateDI = DateUtils.parseDate(this.currentPatientData.b2bPatientData.ddi, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
		} catch (ParseException e) {
			throw new RuntimeException("La date de d\u00e9but d'inscription n'a pu \u00eatre interpr\u00e9t\u00e9e.");
		}
		this.currentPatient.setDateInscription(dateDI == null ? null : new Long(dateDI.getTime()));
	}

	/**
	 * seulement pour action(maintenant)
	 */
	private void setListVulnList() {
		// Compares the form's health characteristics, one B2bSituSant per slot in order, with the
		// patient's three stored slots and records in mapModVuln what must be sent. The form list
		// is expected to hold at most three entries, because slot i looks up key i, which only
		// exists for 1 to 3.
		final List<B2bSituSant> situSant = this.currentPatientData.getB2bPatientData().getSituSant();
		XDisabilityCode disCode00 = XDisabilityCode.C00;

		// Snapshot taken before the reset below. Each slot keeps its integer code and its date as
		// a day count since 1970, and the callers treat a date of 0 as absent.
		ListVulnerabilites vuln1 = new ListVulnerabilites(this.currentPatient.getDisabilityCode1().getCodeInt(), this.currentPatient.getDisabilityLocalDate1());
		this.currentMapVuln.put(new Integer(1), vuln1);

		ListVulnerabilites vuln2 = new ListVulnerabilites(this.currentPatient.getDisabilityCode2().getCodeInt(), this.currentPatient.getDisabilityLocalDate2());
		this.currentMapVuln.put(new Integer(2), vuln2);

		ListVulnerabilites vuln3 = new ListVulnerabilites(this.currentPatient.getDisabilityCode3().getCodeInt(), this.currentPatient.getDisabilityLocalDate3());
		this.currentMapVuln.put(new Integer(3), vuln3);

		// All three slots are reset to C00 with no date. Only slots that stay unchanged are
		// written back in the loop; added or deleted ones stay reset until transmettreInscription
		// or sendModVuln gets a success.
		this.currentPatient.setDisabilityCode1(disCode00);
		this.currentPatient.setDisabilityCode2(disCode00);
		this.currentPatient.setDisabilityCode3(disCode00);
		this.currentPatient.setDisabilityDate(null);
		this.currentPatient.setDisabilityDate2(null);
		this.currentPatient.setDisabilityDate3(null);
		int i = 1;
		for (B2bSituSant sant : situSant) {
			ListVulnerabilites vuln = this.currentMapVuln.get(new Integer(i));
			// Decision table for slot i with form code F and stored code S. F 0 and S 0 means
			// keep, F 0 with S set means delete, and F set with S 0 means add. When both are set
			// but the code or date differs, the old value is deleted and the new one added;
			// anything else is kept. Example: stored 03 on day D1 and form 05 on day D2 give key
			// -i DEL(3, D1) and key i ADD(5, D2).
			boolean toAdd = sant.getCodeI() != 0 && vuln.getCode() == 0;
			boolean toDelAndToAdd = sant.getCodeI() != 0 && vuln.getCode() != 0 && (sant.getCodeI() != vuln.getCode() || sant.getDateI() != vuln.getDate());
			if (sant.getCodeI() == 0 && vuln.getCode() == 0) {
				// ignore 00 mais le mettre
				this.mapModVuln.put(new Integer(i), vuln);
				setDisabilityToCurrentPatient(i, sant);
			} else if (sant.getCodeI() == 0 && vuln.getCode() != 0) {
				// delete
				vuln.setToDo(TODO.DEL);
				this.mapModVuln.put(i, vuln);
			} else if (toAdd) {
				// add
				vuln.setCode(sant.getCodeI());
				vuln.setDate(sant.getDateI());
				vuln.setToDo(TODO.ADD);
				this.mapModVuln.put(i, vuln);
			} else if (toDelAndToAdd) {
				// toDel and toAdd
				ListVulnerabilites vulnToDel = new ListVulnerabilites(vuln.getCode(), vuln.getDate());
				vulnToDel.setToDo(TODO.DEL);
				this.mapModVuln.put(Integer.valueOf(-i), vulnToDel);
				vuln.setCode(sant.getCodeI());
				vuln.setDate(sant.getDateI());
				vuln.setToDo(TODO.ADD);
				this.mapModVuln.put(Integer.valueOf(i), vuln);
			} else {
				// rien
				this.mapModVuln.put(new Integer(i), vuln);
				setDisabilityToCurrentPatient(i, sant);
			}
			i++;
		}
	}

	private void setDisabilityToCurrentPatient(int i, B2bSituSant sant) {
		// Writes one slot (1 to 3) of the patient. A null sant clears it to C00 with no date;
		// otherwise the code comes from XDisabilityCode.fromCode and a day count of 0 clears the
		// date. Slot 1 takes the date as a Calendar while slots 2 and 3 take epoch milliseconds
		// from the same LocalDate, and any other slot number does nothing.
		XDisabilityCode disCode = null;
		XDisabilityCode disCode00 = null;
		if (sant == null) {
			disCode00 = XDisabilityCode.C00;
		}
		if (i == 1) {
			if (sant == null) {
				this.currentPatient.setDisabilityCode1(disCode00);
				this.currentPatient.setDisabilityDate(null);
			} else {
				disCode = XDisabilityCode.fromCode(sant.getCodeI());
				this.currentPatient.setDisabilityCode1(disCode);
				if (sant.getDateI() == 0) {
					this.currentPatient.setDisabilityDate(null);
				} else {
					this.currentPatient.setDisabilityDate(LocalDate.fromDayFrom1970(sant.getDateI()).toCalendar());
				}
			}
		} else if (i == 2) {
			if (sant == null) {
				this.currentPatient.setDisabilityCode2(disCode00);
				this.currentPatient.setDisabilityDate2(null);
			} else {
				disCode = XDisabilityCode.fromCode(sant.getCodeI());
				this.currentPatient.setDisabilityCode2(disCode);
				if (sant.getDateI() == 0) {
					this.currentPatient.setDisabilityDate2(null);
				} else {
					this.currentPatient.setDisabilityDate2(new Long(LocalDate.fromDayFrom1970(sant.getDateI()).toCalendar().getTimeInMillis()));
				}
			}
		} else if (i == 3) {
			if (sant == null) {
				this.currentPatient.setDisabilityCode3(disCode00);
				this.currentPatient.setDisabilityDate3(null);
			} else {
				disCode = XDisabilityCode.fromCode(sant.getCodeI());
				this.currentPatient.setDisabilityCode3(disCode);
				if (sant.getDateI() == 0) {
					this.currentPatient.setDisabilityDate3(null);
				} else {
					this.currentPatient.setDisabilityDate3(new Long(LocalDate.fromDayFrom1970(sant.getDateI()).toCalendar().getTimeInMillis()));
				}
			}
		}
	}

	/**
	 * Update the password for the machine account
	 *
	 * @return
	 *
	 * @throws Exception
	 */
	public MultiStatus updatePasswordB2b() throws Exception {
		// Renews the machine password and reports progress to the web client through
		// "idInscrUpdatedType" messages tagged with the Gmf tag: "prg" 1 at the start, 3 on the
		// failure paths and 2 on success. Without both a machine id and a password nothing is sent
		// and an empty status is returned.
		MultiStatus status = new MultiStatus();
		String message3;
		Object[] rec;
		String errMessage = null;
		if (this.gmf != null && StringUtils.isNotEmpty(this.gmf.getIdMachineGMF()) && StringUtils.isNotEmpty(this.gmf.getPasswordMachineGMF())) {
			// set le tag
			rec = new Object[] { this.gmf.getTag(), "prg", new Integer(1) };
			message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
			HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);
			// Each progress message is followed by a one-second pause before the next step.
			sleep();

			// A new configuration per call, carrying the current machine credentials and the
			// endpoint that LibPlugin.isDebug selects.
			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ChangeMachineIdPasswordService.getEndpoint(LibPlugin.isDebug);
			configuration.username = this.gmf.getIdMachineGMF();
			configuration.password = this.gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			// Call the side
			ChangerMotPasseMachine2 service = new ChangerMotPasseMachine2(configuration, this.gmf.getIdUserGMF());

			// Call the web service
			Transaction<ChangeMachineIdPasswordCriteria, String> result = service.renew(this.gmf.getIdMachineGMF(), this.gmf.getPasswordMachineGMF());

			// Info messages become warnings and error messages become errors. Any error stops here
			// after the failure progress tag, and the stored password is left untouched.
			List<B2bFautes> lstFautes = result.getFaults();
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);
			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, msg));
			}
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
			}
			if (!errMsg.isEmpty()) {
				// set le tag
				rec = new Object[] { this.gmf.getTag(), "prg", new Integer(3) };
				message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
				HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);
				return status;
			}
			// A non-empty result is taken as the new password. It is stamped with the current
			// time, stored on the Gmf and saved before the web client is told, so the messaging
			// that follows cannot undo the stored change.
			if (StringUtils.isNotEmpty(result.getResult())) {
				// Update the date of last update
				this.gmf.setDateModifPasswordGMF(Long.valueOf(System.currentTimeMillis()));
				// Update the gmf with the new password
				this.gmf.setPasswordMachineGMF(result.getResult());
				// Save the gmf
				GmfPlugin.getDefault().saveGmf(this.gmf);

				// set le tag
				rec = new Object[] { this.gmf.getTag(), "pswd", result.getResult() };
				message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
				HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);
				sleep();

				// set le tag
				rec = new Object[] { this.gmf.getTag(), "dateModPswd", LocalDate.today().formatHyphen() };
				message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
				HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);
				sleep();

				// set le tag
				rec = new Object[] { this.gmf.getTag(), "prg", new Integer(2) };
				message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
				HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);
				sleep();
				// The success status is a new MultiStatus, so warnings collected above are not
				// part of the returned result.
				status = new MultiStatus(IStatus.Severity.OK, new StringBuilder(String.valueOf(SUCCES)).append(": ").append(LA_MISE_A_JOUR_DU_MOT_DE_PASSE_A_REUSSI).toString(), null);
			} else {
				// set le tag
				rec = new Object[] { this.gmf.getTag(), "prg", new Integer(3) };
				message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
				HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);

				// An empty result with no error is reported as the service being unreachable.
				errMessage = new StringBuilder(String.valueOf(IMPOSSIBLE_DE_CONTACTER_LE_SERVICE_WEB_DE_LA_RAMQ)).append(REESSAYER_PLUS_TARD).toString();
				status = new MultiStatus(IStatus.Severity.ERROR, errMessage, null);
			}
		}
		return status;
	}

	private void sleep() {
		// Pauses one second; an interruption ends the pause early and is otherwise ignored.
		try {
			Thread.sleep(1000l);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * PARTIE OBTENTION INSCRIPTION
	 */
	public MultiStatus getInscription(List<String> noProfs) throws Exception {
		// Imports the inscriptions of each professional number in turn. It returns one status
		// holding warnings, per-list counts and an OK entry whose data is the merged, sorted list
		// of every touched record. The four lists are shared across all professionals, so the
		// counts are totals for the whole run.
		MultiStatus status = new MultiStatus();

		final List<B2bModPatientsInscr> lstNonMod = new ArrayList<B2bModPatientsInscr>();
		final List<B2bModPatientsInscr> lstAdd = new ArrayList<B2bModPatientsInscr>();
		final List<B2bModPatientsInscr> lstMod = new ArrayList<B2bModPatientsInscr>();
		final List<B2bModPatientsInscr> lstDel = new ArrayList<B2bModPatientsInscr>();

		for (String no : noProfs) {
			GetInscriptionCriteria criteria = new GetInscriptionCriteria();

			// Each entry must have at least six characters: the first is the professional class
			// and the next five the number. For example, "112345" gives class "1" and number
			// "12345".
			criteria.setProfClassNo(no.substring(0, 1));
			criteria.setProfNo(no.substring(1, 6));
			criteria.setGmfNo(StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null);
			criteria.setSiteNo(this.gmf.getNoEtablGMF());
			// Type G is requested when the Gmf has a GMF number, and type H otherwise.
			criteria.setType(criteria.getGmfNo() == null ? InscriptionType.H : InscriptionType.G);
			criteria.setUserId(this.gmf.getIdUserGMF());

			// A new configuration per professional, with the Gmf machine credentials and the
			// endpoint chosen by LibPlugin.isDebug.
			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = GetInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = this.gmf.getIdMachineGMF();
			configuration.password = this.gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			GetInscriptionService service = new GetInscriptionService(configuration);
			// Each professional starts with a progress message sent before its request.
			CTypeObject to3 = new CTypeObject("b2bObtenirInscrType", new StringBuilder("MD ").append(no).append("<br>").append("Obtention des donn\u00e9es de la RAMQ...").toString());
			String message3 = new GsonBuilder().create().toJson(to3);

			HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);
			Transaction<GetInscriptionCriteria, ArrayList<Inscription>> result = service.get(criteria);

			List<B2bFautes> lstFautes = result.getFaults();
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);

			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, new StringBuilder("MD ").append(no).append(": ").append(msg).toString()));
			}
			// The first error message ends the whole import and returns at once, without the final
			// message, the counts or the JSON file; professionals already processed keep their
			// local changes.
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
				return status;
			}
			// A null or empty result skips the professional. Any exception from the import is
			// reported as an error and also stops the run.
			if (result.getResult() != null && !result.getResult().isEmpty()) {
				try {
					obtenirInscriptionMethod(status, no, result.getResult(), lstNonMod, lstAdd, lstMod, lstDel);
				} catch (Exception e) {
					e.printStackTrace();
					status.add(new Status(IStatus.Severity.ERROR, "Erreur dans obtenirInscriptionMethod", e));
					return status;
				}
			}
		}
		// Final progress message, sent once every professional has been processed.
		CTypeObject to3 = new CTypeObject("b2bObtenirInscrFinType", new StringBuilder("MD ").append("Tous").append("<br><b>").append("Fin des importations.").toString());
		String message3 = new GsonBuilder().create().toJson(to3);
		HtmlBrowserTools.sendMessageToWebClient(this.uid, message3);

		// Summary counts are added before the lists are merged, so each count reflects one list.
		Status stDel = new Status(IStatus.Severity.INFO, new StringBuilder(DEL).append(": ").append(lstDel.size()).toString());
		status.add(stDel);
		Status stAdd = new Status(IStatus.Severity.INFO, new StringBuilder(ADD).append(": ").append(lstAdd.size()).toString());
		status.add(stAdd);
		Status stMod = new Status(IStatus.Severity.INFO, new StringBuilder(MOD).append(": ").append(lstMod.size()).toString());
		status.add(stMod);
		Status stNonMod = new Status(IStatus.Severity.INFO, new StringBuilder(IDEM).append(": ").append(lstNonMod.size()).toString());
		status.add(stNonMod);

		// lstDel is reused as the merged list of all records, in the order removed, added,
		// modified, unchanged before sorting.
		lstDel.addAll(lstAdd);
		lstDel.addAll(lstMod);
		lstDel.addAll(lstNonMod);

		// Orders by professional number, then by t, then by NAM when both records have one. When
		// neither has a NAM, it compares last name, first name, birth date and sex joined into one
		// string.
		Collections.sort(lstDel, new Comparator<B2bModPatientsInscr>() {
			@Override
			public int compare(B2bModPatientsInscr o1, B2bModPatientsInscr o2) {
				if (o1.np.equals(o2.np)) {
					if (o1.t.equals(o2.t)) {
						if (o1.nam != null && o2.nam != null) {
							return o1.nam.compareTo(o2.nam);
						} else if (o1.nam != null && o2.fn != null) {
							return o1.nam.substring(0, 4).compareTo(o2.fn);
						} else if (o2.nam != null && o1.fn != null) {
							return o1.fn.compareTo(o2.nam.substring(0, 4));
						} else {
							return new StringBuilder(String.valueOf(o1.ln)).append(o1.fn).append(o1.ddn).append(o1.sex).toString().compareTo(new StringBuilder(String.valueOf(o2.ln)).append(o2.fn).append(o2.ddn).append(o2.sex).toString());
						}
					} else {
						return o1.t.compareTo(o2.t);
					}
				} else {
					return o1.np.compareTo(o2.np);
				}
			}
		});

		Status stOk = new Status(IStatus.Severity.OK, new StringBuilder(String.valueOf(lstDel.size())).append(" clients totaux synchronis\u00e9s.").toString());
		stOk.setData(lstDel);
		status.add(stOk);

		// The whole status, including the merged list as data, is serialized to JSON. It is
		// written to a file named from "ic", the site number and the current timestamp from
		// DateUtil.ttoc, and the directory is created first if needed.
		String statusJson = new GsonBuilder().create().toJson(status);
		File dir = new File(SyraController.fmedxHomeInscrClient);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		FileUtils.writeStringToFile(new File(new StringBuilder(String.valueOf(SyraController.fmedxHomeInscrClient)).append("ic").append(this.gmf.getNoEtablGMF()).append("-").append(DateUtil.ttoc(System.currentTimeMillis(), false, false)).append(".json").toString()), statusJson);
		return status;
	}

	/**
	 * PARTIE TRANSMETTRE INSCRIPTION
	 *
	 * @param preInscrit
	 *            préinscription plutôt qu'inscription
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus transmettreInscription(boolean preInscrit, ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Sends a new inscription or preinscription built from the form data. The form is first
		// copied onto currentPatient and the request is then read back from the patient, so the
		// set calls must come before any criteria field that reads the patient.
		MultiStatus status = new MultiStatus();

		InscriptionCriteria criteria = new InscriptionCriteria();
		// Answers from a previous round of questions are attached by sequence number. A single "N"
		// answer cancels the request with an INFO status before the patient is touched.
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) {
				if ("N".equals(cq.rep)) {
					// réponse négative: annulation
					status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
					status.setSeverity(IStatus.Severity.INFO);
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		// These setters change the in-memory patient; this method writes it to the database only
		// on a success result.
		setDateDI();
		setDateFI();
		setDateFL();
		setLieuSuivi();
		setRepresentant();
		setResident();
		setListVulnList();

		criteria.userId = this.gmf.getIdUserGMF();
		criteria.codContxUtil = preInscrit ? Domains.CodContxUtil.Preinscription : Domains.CodContxUtil.Inscription;
		criteria.datPrisEfet = LocalDate.fromCalendar(this.currentPatient.getDateInscriptionCalendar());
		criteria.lieuSuivi = new ArrayList<LieuSuiv2>();
		LieuSuiv2 suiv = new LieuSuiv2();
		// -1 is sent as the location code when the stored follow-up location yields no
		// establishment number, and the start date stays null when there is no follow-up date.
		suiv.cod = (this.currentPatient.getNoEtabFromLieuSuivi() == null ? -1 : this.currentPatient.getNoEtabFromLieuSuivi().intValue());
		suiv.datDeb = (this.currentPatient.getFollowUpLocationDate() == null ? null : LocalDate.fromTimeInMillisLOCAL(this.currentPatient.getFollowUpLocationDate()));
		criteria.lieuSuivi.add(suiv);

		criteria.noGmf = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
		// Only the first six characters of the treating professional's code are sent.
		criteria.treatingProfessionnalNo = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

		criteria.client = new Clien2();
		criteria.client.nam = this.currentPatient.getHealthInsuranceNumber();
		criteria.client.birthdate = this.currentPatient.getLDBirthDate();
		criteria.client.firstName = this.currentPatient.getFirstName();
		criteria.client.lastName = this.currentPatient.getLastName();
		criteria.client.sex = this.currentPatient.getGender();
		// Language code 1 is sent as "A", and anything else, null included, as "F".
		criteria.client.codLangCorre = this.currentPatient.getLanguageCode() != null && this.currentPatient.getLanguageCode() == 1 ? "A" : "F";

		ArrayList<SituSant2> lstSituSant = new ArrayList<SituSant2>();
		ListVulnerabilites vuln1 = this.mapModVuln.get(new Integer(1));
		ListVulnerabilites vuln2 = this.mapModVuln.get(new Integer(2));
		ListVulnerabilites vuln3 = this.mapModVuln.get(new Integer(3));
		// Only slots with both a code and a date, and not marked DEL, are sent. Each sent slot is
		// also written back to the patient, which setListVulnList left reset.
		if (vuln1.code > 0 && vuln1.date > 0 && !TODO.DEL.equals(vuln1.toDo)) {
			SituSant2 ss2 = new SituSant2();
			ss2.codProfiSant = Domains.CodProfiSant.Clientele_vulnerable.value;
			ss2.codCarSant = vuln1.code;
			ss2.datDebSituSant = LocalDate.fromDayFrom1970(vuln1.date);
			lstSituSant.add(ss2);
			setDisabilityToCurrentPatient(1, new B2bSituSant(ss2));
		}
		if (vuln2.code > 0 && vuln2.date > 0 && !TODO.DEL.equals(vuln2.toDo)) {
			SituSant2 ss2 = new SituSant2();
			ss2.codProfiSant = Domains.CodProfiSant.Clientele_vulnerable.value;
			ss2.codCarSant = vuln2.code;
			ss2.datDebSituSant = LocalDate.fromDayFrom1970(vuln2.date);
			lstSituSant.add(ss2);
			setDisabilityToCurrentPatient(2, new B2bSituSant(ss2));
		}
		if (vuln3.code > 0 && vuln3.date > 0 && !TODO.DEL.equals(vuln3.toDo)) {
			SituSant2 ss2 = new SituSant2();
			ss2.codProfiSant = Domains.CodProfiSant.Clientele_vulnerable.value;
			ss2.codCarSant = vuln3.code;
			ss2.datDebSituSant = LocalDate.fromDayFrom1970(vuln3.date);
			lstSituSant.add(ss2);
			setDisabilityToCurrentPatient(3, new B2bSituSant(ss2));
		}
		// situSante stays unset when no slot qualifies.
		if (!lstSituSant.isEmpty()) {
			criteria.situSante = lstSituSant;
		}

		// The resident is sent by professional code only.
		if (this.currentPatient.getResident() != null) {
			criteria.resident = new Resid2();
			criteria.resident.profCode = this.currentPatient.getResident().getCode();
		}
		// A representant is sent only when both the patient and its type are set, and its title is
		// derived from the type.
		if (this.currentPatient.getPatientRepresentant() != null && this.currentPatient.getPatientRepresentantType() != null) {
			criteria.representant = new Repre2();
			// le NAM du représentant n'est pas transmis en mode débogage
			if (StringUtils.isNotEmpty(this.currentPatient.getPatientRepresentant().getHealthInsuranceNumber()) && !LibPlugin.isDebug) {
				criteria.representant.nam = this.currentPatient.getPatientRepresentant().getHealthInsuranceNumber();
			}
			criteria.representant.firstName = this.currentPatient.getPatientRepresentant().getFirstName();
			criteria.representant.lastName = this.currentPatient.getPatientRepresentant().getLastName();
			criteria.representant.title = Patient.RepresentantType.getValue(this.currentPatient.getPatientRepresentantType());
		}

		B2BServiceConfiguration configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = InscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = this.gmf.getIdMachineGMF();
		configuration.password = this.gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		// Call the side
		Inscription2 service = new Inscription2(configuration, this.gmf.getIdUserGMF());

		Transaction<InscriptionCriteria, ModifierResult> result = service.transmettreInscription(criteria);

		List<B2bFautes> lstFautes = result.getFaults();
		// Questions are extracted first, but errors take precedence: with any error, the questions
		// are not returned.
		ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
		List<String> errMsg = getErrorFromFautes(lstFautes);
		List<String> infoMsg = getInfoFromFautes(lstFautes);

		for (String msg : infoMsg) {
			status.add(new Status(IStatus.Severity.WARNING, msg));
		}
		for (String msg : errMsg) {
			status.add(new Status(IStatus.Severity.ERROR, msg));
		}
		if (!errMsg.isEmpty()) {
			return status;
		}
		// Questions are returned as the status data under a WARNING "Questions" entry. The answers
		// come back through arrayOfQuest on the next call, where each is attached by its sequence
		// number.
		if (lstQuest.size() > 0) {
			Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
			status.setData(lstQuest);
			status.add(qStatus);
			return status;
		}
		if (result.getResult() != null && result.getResult().success) {
			// Status 1 marks a preinscription and 2 an inscription; importPatients treats 2 as
			// inscribed.
			this.currentPatient.setIsInscritGMF(new Integer(preInscrit ? 1 : 2));
			BasePatientDAO.getInstance().update(this.currentPatient);

			List<String> s = new ArrayList<String>();
			s.add("<p><strong>- - - Succ\u00e8s de l'inscription - - -</strong></p>");
			s.add(new StringBuilder("<p>Patient: <b>").append(this.currentPatient.getName()).append("</b></p>").toString());
			s.add(new StringBuilder("<p>M\u00e9decin: <b>").append(this.currentPatient.getTreatingProfessionnal().getName()).append("</b></p>").toString());
			s.add(new StringBuilder("<p>Car Sant\u00e9: <b>").append(this.currentPatient.getAllDisabilityCodes()).append("</b></p>").toString());
			StringBuffer sb = new StringBuffer();
			for (String ss : s) {
				sb.append(ss);
			}
			status.add(new Status(IStatus.Severity.OK, sb.toString()));
			return status;
		} else {
			// A missing or unsuccessful result without errors is reported as an unknown response
			// code, and the patient is not saved.
			status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
		}
		return status;
	}

	/**
	 * PARTIE CESSER INSCRIPTION
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @param raison
	 *            CR1 | CR2 | CR3 | CR99 (CR99 si null)
	 * @param date
	 *            date de fin; aujourd'hui si null
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus cesserInscription(ArrayList<CQuest> arrayOfQuest, StatusReasonCode raison, Calendar date) throws Exception {
		// Ends the inscription with a reason and an end date, which default to CR99 and the
		// current moment when null. Only the identification of the patient and treating
		// professional is sent; no form data is copied onto the patient.
		MultiStatus status = new MultiStatus();
		if (raison == null) {
			raison = StatusReasonCode.CR99;
		}
		if (date == null) {
			date = Calendar.getInstance();
		}

		B2BServiceConfiguration configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = this.gmf.getIdMachineGMF();
		configuration.password = this.gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		// Call the side
		ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

		// The service is created before the answers are checked, but a cancelling "N" still
		// returns before any call is made.
		CesserInscriptionCriteria criteria = new CesserInscriptionCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) {
				if ("N".equals(cq.rep)) {
					// réponse négative: annulation
					status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = this.gmf.getIdUserGMF();

		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
		criteria.patient.firstname = this.currentPatient.getFirstName();
		criteria.patient.lastname = this.currentPatient.getLastName();
		criteria.patient.sex = this.currentPatient.getGender();
		criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

		criteria.codRaisSta = raison;
		// datFinInscr is the day of the given Calendar, and it is also the date the success
		// message shows.
		criteria.datFinInscr = LocalDate.fromCalendar(date);

		Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.cesserInscription, criteria);

		List<B2bFautes> lstFautes = result.getFaults();
		ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
		List<String> errMsg = getErrorFromFautes(lstFautes);
		List<String> infoMsg = getInfoFromFautes(lstFautes);
		for (String msg : infoMsg) {
			status.add(new Status(IStatus.Severity.WARNING, msg));
		}
		for (String msg : errMsg) {
			status.add(new Status(IStatus.Severity.ERROR, msg));
		}
		if (!errMsg.isEmpty()) {
			return status;
		}
		if (lstQuest.size() > 0) {
			Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
			status.setData(lstQuest);
			status.add(qStatus);
			return status;
		}
		if (result.getResult() != null && result.getResult().success) {
			// On success the patient is marked not inscribed, its start date cleared and its end
			// date set from the same Calendar.
			this.currentPatient.setIsInscritGMF(new Integer(0));
			this.currentPatient.setDateInscription(null);
			this.currentPatient.setDateFinInscriptionCalendar(date);
			BasePatientDAO.getInstance().update(this.currentPatient);

			String msgSucces = new StringBuilder("Succ\u00e8s de l'arr\u00eat de l'inscription en date du ").append(criteria.datFinInscr.formatHyphen()).append(".").toString();
			status.add(new Status(IStatus.Severity.OK, msgSucces));
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
		}
		return status;
	}

	/**
	 * PARTIE SUPRIMER INSCRIPTION
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus supprimerInscription(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Deletes the inscription outright. Unlike cesserInscription, no reason or date is sent,
		// and on success both the start and end dates are cleared along with the inscribed status.
		MultiStatus status = new MultiStatus();

		B2BServiceConfiguration configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = this.gmf.getIdMachineGMF();
		configuration.password = this.gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		// Call the side
		ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

		ModifierCriteria criteria = new ModifierCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) {
				if ("N".equals(cq.rep)) {
					// réponse négative: annulation
					status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = this.gmf.getIdUserGMF();

		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
		criteria.patient.firstname = this.currentPatient.getFirstName();
		criteria.patient.lastname = this.currentPatient.getLastName();
		criteria.patient.sex = this.currentPatient.getGender();
		criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

		Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.supprimerInscription, criteria);

		List<B2bFautes> lstFautes = result.getFaults();
		ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
		List<String> errMsg = getErrorFromFautes(lstFautes);
		List<String> infoMsg = getInfoFromFautes(lstFautes);
		for (String msg : infoMsg) {
			status.add(new Status(IStatus.Severity.WARNING, msg));
		}
		for (String msg : errMsg) {
			status.add(new Status(IStatus.Severity.ERROR, msg));
		}
		if (!errMsg.isEmpty()) {
			return status;
		}
		if (lstQuest.size() > 0) {
			Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
			status.setData(lstQuest);
			status.add(qStatus);
			return status;
		}
		if (result.getResult() != null && result.getResult().success) {
			this.currentPatient.setIsInscritGMF(new Integer(0));
			this.currentPatient.setDateInscription(null);
			this.currentPatient.setDateFinInscriptionCalendar(null);
			BasePatientDAO.getInstance().update(this.currentPatient);

			String msgSucces = "Succ\u00e8s de la suppression de l'inscription.";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
		}
		return status;
	}

	/**
	 * PARTIE CHANGER DATE
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus changeDate(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Changes the inscription start date to the form's ddi. setDateDI writes the new date onto
		// the patient first, so the request and the later save both use it. A null calendar on the
		// patient gives a warning and no service call.
		MultiStatus status = new MultiStatus();

		setDateDI();
		Calendar newDateInscr = this.currentPatient.getDateInscriptionCalendar();
		if (newDateInscr != null) {
			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = this.gmf.getIdMachineGMF();
			configuration.password = this.gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			// Call the side
			ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

			ModifierDateInscriptionCriteria criteria = new ModifierDateInscriptionCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) {
					if ("N".equals(cq.rep)) {
						// réponse négative: annulation
						status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.datPriseEfetInscr = LocalDate.fromCalendar(newDateInscr);
			criteria.userId = this.gmf.getIdUserGMF();
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
			criteria.patient.firstname = this.currentPatient.getFirstName();
			criteria.patient.lastname = this.currentPatient.getLastName();
			criteria.patient.sex = this.currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

			Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.modifierDate, criteria);

			List<B2bFautes> lstFautes = result.getFaults();
			ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);
			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, msg));
			}
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
			}
			if (!errMsg.isEmpty()) {
				return status;
			}
			if (lstQuest.size() > 0) {
				Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
				status.setData(lstQuest);
				status.add(qStatus);
				return status;
			}
			if (result.getResult() != null && result.getResult().success) {
				// The save persists the start date already written by setDateDI.
				BasePatientDAO.getInstance().update(this.currentPatient);

				String msgSucces = "Succ\u00e8s du changement de la date de d\u00e9but de l'inscription.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
			}
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "La nouvelle date est absente!"));
		}
		return status;
	}

	/**
	 * PARTIE MODIFIER REPRES
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus modifierRepres(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Replaces the representant on the RAMQ side with the one chosen on the form.
		// setRepresentant updates the patient first; when no representant remains, a warning is
		// returned and nothing is sent.
		MultiStatus status = new MultiStatus();

		setRepresentant();
		if (this.currentPatient.getPatientRepresentant() != null) {
			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = this.gmf.getIdMachineGMF();
			configuration.password = this.gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			// Call the side
			ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

			ModifierRepresentantCriteria criteria = new ModifierRepresentantCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) {
					if ("N".equals(cq.rep)) {
						// réponse négative: annulation
						status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = this.gmf.getIdUserGMF();
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
			criteria.patient.firstname = this.currentPatient.getFirstName();
			criteria.patient.lastname = this.currentPatient.getLastName();
			criteria.patient.sex = this.currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

			// le NAM du représentant n'est pas transmis en mode débogage
			if (StringUtils.isNotEmpty(this.currentPatient.getPatientRepresentant().getHealthInsuranceNumber()) && !LibPlugin.isDebug) {
				criteria.namRepre = this.currentPatient.getPatientRepresentant().getHealthInsuranceNumber();
			}
			criteria.firstNameRepre = this.currentPatient.getPatientRepresentant().getPerson().getFirstName();
			criteria.lastNameRepre = this.currentPatient.getPatientRepresentant().getPerson().getLastName();
			criteria.titreTitulRepre = Patient.RepresentantType.getValue(this.currentPatient.getPatientRepresentantType());

			Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.modifierRepres, criteria);

			List<B2bFautes> lstFautes = result.getFaults();
			ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);
			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, msg));
			}
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
			}
			if (!errMsg.isEmpty()) {
				return status;
			}
			if (lstQuest.size() > 0) {
				Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
				status.setData(lstQuest);
				status.add(qStatus);
				return status;
			}
			if (result.getResult() != null && result.getResult().success) {
				// Persists the representant and type set by setRepresentant.
				BasePatientDAO.getInstance().update(this.currentPatient);

				String msgSucces = "Succ\u00e8s de la modification du repr\u00e9sentant.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
			}
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Le repr\u00e9sentant est absent!"));
		}
		return status;
	}

	/**
	 * PARTIE SUPRIMER REPRES
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus supprimerRepres(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Removes the representant without reading form data. On success the stored representant
		// is cleared and its type set to 0.
		MultiStatus status = new MultiStatus();

		B2BServiceConfiguration configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = this.gmf.getIdMachineGMF();
		configuration.password = this.gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		// Call the side
		ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

		ModifierCriteria criteria = new ModifierCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) {
				if ("N".equals(cq.rep)) {
					// réponse négative: annulation
					status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
					status.setSeverity(IStatus.Severity.INFO);
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = this.gmf.getIdUserGMF();
		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
		criteria.patient.firstname = this.currentPatient.getFirstName();
		criteria.patient.lastname = this.currentPatient.getLastName();
		criteria.patient.sex = this.currentPatient.getGender();
		criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
		criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

		Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.supprimerRepres, criteria);

		List<B2bFautes> lstFautes = result.getFaults();
		ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
		List<String> errMsg = getErrorFromFautes(lstFautes);
		List<String> infoMsg = getInfoFromFautes(lstFautes);
		for (String msg : infoMsg) {
			status.add(new Status(IStatus.Severity.WARNING, msg));
		}
		for (String msg : errMsg) {
			status.add(new Status(IStatus.Severity.ERROR, msg));
		}
		if (!errMsg.isEmpty()) {
			return status;
		}
		if (lstQuest.size() > 0) {
			Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
			status.setData(lstQuest);
			status.add(qStatus);
			return status;
		}
		if (result.getResult() != null && result.getResult().success) {
			this.currentPatient.setPatientRepresentant(null);
			this.currentPatient.setPatientRepresentantType(new Integer(0));
			BasePatientDAO.getInstance().update(this.currentPatient);

			String msgSucces = "Succ\u00e8s de la suppression du repr\u00e9sentant.";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
		}
		return status;
	}

	/**
	 * PARTIE MODIFIER RESIDENT
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus modifierResident(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Sends the resident chosen on the form, by professional code, after setResident has
		// applied it to the patient. With no resident left, a warning is returned and nothing is
		// sent.
		MultiStatus status = new MultiStatus();

		setResident();
		if (this.currentPatient.getResident() != null) {
			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = this.gmf.getIdMachineGMF();
			configuration.password = this.gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			// Call the side
			ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

			ModifierResidentCriteria criteria = new ModifierResidentCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) {
					if ("N".equals(cq.rep)) {
						// réponse négative: annulation
						status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = this.gmf.getIdUserGMF();
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
			criteria.patient.firstname = this.currentPatient.getFirstName();
			criteria.patient.lastname = this.currentPatient.getLastName();
			criteria.patient.sex = this.currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);
			criteria.residentProfessionnalCode = this.currentPatient.getResident().getCode();

			Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.modifierResident, criteria);

			List<B2bFautes> lstFautes = result.getFaults();
			ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);
			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, msg));
			}
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
			}
			if (!errMsg.isEmpty()) {
				return status;
			}
			if (lstQuest.size() > 0) {
				Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
				status.setData(lstQuest);
				status.add(qStatus);
				return status;
			}
			if (result.getResult() != null && result.getResult().success) {
				BasePatientDAO.getInstance().update(this.currentPatient);

				String msgSucces = "Succ\u00e8s de la modification du r\u00e9sident.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
			}
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Le r\u00e9sident est absent!"));
		}
		return status;
	}

	/**
	 * PARTIE SUPRIMER RESIDENT
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus supprimerResident(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Removes the resident; on success the stored resident is cleared, with no form data
		// involved.
		MultiStatus status = new MultiStatus();

		B2BServiceConfiguration configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = this.gmf.getIdMachineGMF();
		configuration.password = this.gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		// Call the side
		ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

		ModifierCriteria criteria = new ModifierCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) {
				if ("N".equals(cq.rep)) {
					// réponse négative: annulation
					status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
					status.setSeverity(IStatus.Severity.INFO);
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = this.gmf.getIdUserGMF();
		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
		criteria.patient.firstname = this.currentPatient.getFirstName();
		criteria.patient.lastname = this.currentPatient.getLastName();
		criteria.patient.sex = this.currentPatient.getGender();
		criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
		criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

		Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.supprimerResident, criteria);

		List<B2bFautes> lstFautes = result.getFaults();
		ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
		List<String> errMsg = getErrorFromFautes(lstFautes);
		List<String> infoMsg = getInfoFromFautes(lstFautes);
		for (String msg : infoMsg) {
			status.add(new Status(IStatus.Severity.WARNING, msg));
		}
		for (String msg : errMsg) {
			status.add(new Status(IStatus.Severity.ERROR, msg));
		}
		if (!errMsg.isEmpty()) {
			return status;
		}
		if (lstQuest.size() > 0) {
			Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
			status.setData(lstQuest);
			status.add(qStatus);
			return status;
		}
		if (result.getResult() != null && result.getResult().success) {
			this.currentPatient.setResident(null);
			BasePatientDAO.getInstance().update(this.currentPatient);

			String msgSucces = "Succ\u00e8s de la suppression du r\u00e9sident.";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
		}
		return status;
	}

	/**
	 * PARTIE AJOUTER LIEU SUIVI
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus ajouterLieuSuivi(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Adds a follow-up location. setDateFL and setLieuSuivi copy the form onto the patient,
		// and the establishment number is then read back from the stored location. A missing
		// number gives a warning with no service call, and the start date defaults to today when
		// the form has no follow-up date.
		MultiStatus status = new MultiStatus();

		setDateFL();
		setLieuSuivi();
		Integer lieuSuivi = this.currentPatient.getNoEtabFromLieuSuivi();
		if (lieuSuivi != null) {
			LocalDate fld = this.currentPatient.getFollowUpLocationDate() == null ? LocalDate.today() : LocalDate.fromTimeInMillisLOCAL(this.currentPatient.getFollowUpLocationDate());

			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = this.gmf.getIdMachineGMF();
			configuration.password = this.gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			// Call the side
			ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

			AjouterLieuSuiviCriteria criteria = new AjouterLieuSuiviCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) {
					if ("N".equals(cq.rep)) {
						// réponse négative: annulation
						status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = this.gmf.getIdUserGMF();
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
			criteria.patient.firstname = this.currentPatient.getFirstName();
			criteria.patient.lastname = this.currentPatient.getLastName();
			criteria.patient.sex = this.currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);
			criteria.code = lieuSuivi;
			criteria.startDate = fld;

			Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.ajouterLieuSuivi, criteria);

			List<B2bFautes> lstFautes = result.getFaults();
			ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);
			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, msg));
			}
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
			}
			if (!errMsg.isEmpty()) {
				return status;
			}
			if (lstQuest.size() > 0) {
				Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
				status.setData(lstQuest);
				status.add(qStatus);
				return status;
			}
			if (result.getResult() != null && result.getResult().success) {
				BasePatientDAO.getInstance().update(this.currentPatient);

				String msgSucces = "Succ\u00e8s du changement du lieu de suivi.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
			}
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Le lieu de suivi est absent!"));
		}
		return status;
	}

	/**
	 * PARTIE CORRIGER LIEU SUIVI
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus corrigerLieuSuivi(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Builds the same request as ajouterLieuSuivi and differs only in the task passed to the
		// service, corrigerLieuSuivi instead of ajouterLieuSuivi.
		MultiStatus status = new MultiStatus();

		setDateFL();
		setLieuSuivi();
		Integer lieuSuivi = this.currentPatient.getNoEtabFromLieuSuivi();
		if (lieuSuivi != null) {
			LocalDate fld = this.currentPatient.getFollowUpLocationDate() == null ? LocalDate.today() : LocalDate.fromTimeInMillisLOCAL(this.currentPatient.getFollowUpLocationDate());

			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = this.gmf.getIdMachineGMF();
			configuration.password = this.gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			// Call the side
			ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

			AjouterLieuSuiviCriteria criteria = new AjouterLieuSuiviCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) {
					if ("N".equals(cq.rep)) {
						// réponse négative: annulation
						status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = this.gmf.getIdUserGMF();
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
			criteria.patient.firstname = this.currentPatient.getFirstName();
			criteria.patient.lastname = this.currentPatient.getLastName();
			criteria.patient.sex = this.currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);
			criteria.code = lieuSuivi;
			criteria.startDate = fld;

			Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.corrigerLieuSuivi, criteria);

			List<B2bFautes> lstFautes = result.getFaults();
			ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);
			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, msg));
			}
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
			}
			if (!errMsg.isEmpty()) {
				return status;
			}
			if (lstQuest.size() > 0) {
				Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
				status.setData(lstQuest);
				status.add(qStatus);
				return status;
			}
			if (result.getResult() != null && result.getResult().success) {
				BasePatientDAO.getInstance().update(this.currentPatient);

				String msgSucces = "Succ\u00e8s du changement du lieu de suivi.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
			} else {
				status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
			}
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Le lieu de suivi est absent!"));
		}
		return status;
	}

	/**
	 * PARTIE SUPRIMER LIEU SUIVI
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus supprimerLieuSuivi(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Removes the follow-up location; on success both the stored location and its date are
		// cleared.
		MultiStatus status = new MultiStatus();

		B2BServiceConfiguration configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = this.gmf.getIdMachineGMF();
		configuration.password = this.gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		// Call the side
		ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

		ModifierCriteria criteria = new ModifierCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) {
				if ("N".equals(cq.rep)) {
					// réponse négative: annulation
					status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
					status.setSeverity(IStatus.Severity.INFO);
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = this.gmf.getIdUserGMF();
		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
		criteria.patient.firstname = this.currentPatient.getFirstName();
		criteria.patient.lastname = this.currentPatient.getLastName();
		criteria.patient.sex = this.currentPatient.getGender();
		criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
		criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

		Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.supprimerLieuSuivi, criteria);

		List<B2bFautes> lstFautes = result.getFaults();
		ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
		List<String> errMsg = getErrorFromFautes(lstFautes);
		List<String> infoMsg = getInfoFromFautes(lstFautes);
		for (String msg : infoMsg) {
			status.add(new Status(IStatus.Severity.WARNING, msg));
		}
		for (String msg : errMsg) {
			status.add(new Status(IStatus.Severity.ERROR, msg));
		}
		if (!errMsg.isEmpty()) {
			return status;
		}
		if (lstQuest.size() > 0) {
			Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
			status.setData(lstQuest);
			status.add(qStatus);
			return status;
		}
		if (result.getResult() != null && result.getResult().success) {
			this.currentPatient.setLieuSuivi(null);
			this.currentPatient.setFollowUpLocationDate(null);
			BasePatientDAO.getInstance().update(this.currentPatient);

			String msgSucces = "Succ\u00e8s de la suppression du lieu de suivi.";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
		} else {
			status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
		}
		return status;
	}

	/**
	 * PARTIE MODIFIER VULNERABILITE: retrait, modification ou ajout des caractéristiques de santé
	 *
	 * @param arrayOfQuest
	 *            si erreur questions
	 * @return le status
	 * @throws Exception
	 */
	public MultiStatus sendModVuln(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Sends one health-characteristic change per planned slot. setListVulnList fills
		// mapModVuln, and each positive key is handled once. A paired negative key means the
		// slot's old value must be removed before the new one is added. Each request gets its own
		// service call and, on success, its own patient save and OK status.
		MultiStatus status = new MultiStatus();

		setListVulnList();
		// HashMap iteration order is not defined, so slots may be sent in any order; slots are
		// independent apart from each slot's own remove-then-add pair.
		for (Map.Entry<Integer, ListVulnerabilites> vulns : this.mapModVuln.entrySet()) {
			Integer key = vulns.getKey();
			// Negative keys are reached only through their positive partner below.
			if (key < 0) {
				continue;
			}
			ListVulnerabilites vuln = vulns.getValue();

			// une clé négative porte le retrait à faire avant l'ajout
			ListVulnerabilites vulnToDel = this.mapModVuln.get(-key);
			if (vulnToDel != null) {
				ModifierCarSanteCriteria criteria = new ModifierCarSanteCriteria();
				// The same answers are attached to every request made in this call.
				if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
					for (CQuest cq : arrayOfQuest) {
						if ("N".equals(cq.rep)) {
							// réponse négative: annulation
							status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
							status.setSeverity(IStatus.Severity.INFO);
							return status;
						}
						criteria.addQuest(cq.seq, cq.rep);
					}
				}
				LocalDate ld = LocalDate.fromDayFrom1970(vulnToDel.date);
				criteria.code = CarSanteCode.from(new Integer(vulnToDel.code));
				criteria.startdate = ld;

				String todoMsg = "";
				// The paired entry is marked DEL by setListVulnList; any other mark would leave
				// action null and skip the call.
				if (TODO.DEL.equals(vulnToDel.toDo)) {
					criteria.action = ModifierCarSanteCriteria.Action.REMOVE;
					todoMsg = "la suppression";
				}

				if (criteria.action != null) {
					criteria.userId = this.gmf.getIdUserGMF();
					criteria.patient = new PatientIdentificationCriteria();
					criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
					criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
					criteria.patient.firstname = this.currentPatient.getFirstName();
					criteria.patient.lastname = this.currentPatient.getLastName();
					criteria.patient.sex = this.currentPatient.getGender();
					criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
					criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

					B2BServiceConfiguration configuration = new B2BServiceConfiguration();
					configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
					configuration.username = this.gmf.getIdMachineGMF();
					configuration.password = this.gmf.getPasswordMachineGMF();

					setLogToSystemOut(configuration);

					// Call the side
					ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

					Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.modifierCarSante, criteria);

					List<B2bFautes> lstFautes = result.getFaults();
					ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
					List<String> errMsg = getErrorFromFautes(lstFautes);
					List<String> infoMsg = getInfoFromFautes(lstFautes);
					for (String msg : infoMsg) {
						status.add(new Status(IStatus.Severity.WARNING, msg));
					}
					for (String msg : errMsg) {
						status.add(new Status(IStatus.Severity.ERROR, msg));
					}

					// Questions on the removal skip this slot entirely, its add included. Errors
					// leave vulnToDel set, which also blocks the add.
					if (lstQuest.size() > 0) {
						Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
						status.setData(lstQuest);
						status.add(qStatus);
						continue;
					} else if (errMsg.isEmpty()) {
						if (result.getResult() != null && result.getResult().success) {
							// The slot is cleared locally as soon as the removal succeeds, so an
							// add that fails afterwards leaves the slot empty rather than holding
							// the old value.
							this.setDisabilityToCurrentPatient(key, null);
							BasePatientDAO.getInstance().update(this.currentPatient);

							String msgSucces = new StringBuilder("Succ\u00e8s de ").append(todoMsg).append(" de la caract\u00e9ristique de sant\u00e9 '").append(addZero(vulnToDel.code)).append("' en date du ").append(LocalDate.fromDayFrom1970(vulnToDel.date).formatHyphen()).append(".").toString();
							Status statusOk = new Status(IStatus.Severity.OK, msgSucces);
							status.add(statusOk);
							// retrait fait: l'ajout peut suivre
							vulnToDel = null;
						} else {
							status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
						}
					}
				}
			}
			// Runs for slots without a pending removal and for those whose removal just succeeded.
			// Example: key 2 with DEL(3, D1) at -2 and ADD(5, D2) at 2 sends a REMOVE of 03 on D1,
			// then an ADD of 05 on D2.
			if (vulnToDel == null) {
				{
					ModifierCarSanteCriteria criteria = new ModifierCarSanteCriteria();
					if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
						for (CQuest cq : arrayOfQuest) {
							if ("N".equals(cq.rep)) {
								// réponse négative: annulation
								status.add(new Status(IStatus.Severity.INFO, "La r\u00e9ponse n\u00e9gative annulle cette requ\u00eate.", null));
								status.setSeverity(IStatus.Severity.INFO);
								return status;
							}
							criteria.addQuest(cq.seq, cq.rep);
						}
					}
					LocalDate ld = LocalDate.fromDayFrom1970(vuln.date);
					criteria.code = CarSanteCode.from(new Integer(vuln.code));
					criteria.startdate = ld;

					String todoMsg = "";
					// A slot marked S_O leaves action null, so unchanged slots send nothing;
					// setListVulnList has already written them back to the patient.
					if (TODO.DEL.equals(vuln.toDo)) {
						criteria.action = ModifierCarSanteCriteria.Action.REMOVE;
						todoMsg = "la suppression";
					} else if (TODO.MOD.equals(vuln.toDo)) {
						criteria.action = ModifierCarSanteCriteria.Action.MODIFY;
						todoMsg = "la modification";
					} else if (TODO.ADD.equals(vuln.toDo)) {
						criteria.action = ModifierCarSanteCriteria.Action.ADD;
						todoMsg = "l'ajout";
					}

					if (criteria.action != null) {
						criteria.userId = this.gmf.getIdUserGMF();
						criteria.patient = new PatientIdentificationCriteria();
						criteria.patient.nam = this.currentPatient.getHealthInsuranceNumber();
						criteria.patient.birthdate = this.currentPatient.getLDBirthDate();
						criteria.patient.firstname = this.currentPatient.getFirstName();
						criteria.patient.lastname = this.currentPatient.getLastName();
						criteria.patient.sex = this.currentPatient.getGender();
						criteria.patient.gmfNo = StringUtils.isNotEmpty(this.gmf.getNoGMF()) ? this.gmf.getNoGMF().trim() : null;
						criteria.patient.treatingProfessionnalCode = (this.currentPatient.getTreatingProfessionnal().getCode()).substring(0, 6);

						B2BServiceConfiguration configuration = new B2BServiceConfiguration();
						configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
						configuration.username = this.gmf.getIdMachineGMF();
						configuration.password = this.gmf.getPasswordMachineGMF();

						setLogToSystemOut(configuration);

						// Call the side
						ModifierInscription2 service = new ModifierInscription2(configuration, this.gmf.getIdUserGMF());

						Transaction<ModifierCriteria, ModifierResult> result = service.modifInscription(ModifierInscription2.ModifTask.modifierCarSante, criteria);

						List<B2bFautes> lstFautes = result.getFaults();
						ArrayList<CQuest> lstQuest = setQuestionsInArray(lstFautes);
						List<String> errMsg = getErrorFromFautes(lstFautes);
						List<String> infoMsg = getInfoFromFautes(lstFautes);
						for (String msg : infoMsg) {
							status.add(new Status(IStatus.Severity.WARNING, msg));
						}
						for (String msg : errMsg) {
							status.add(new Status(IStatus.Severity.ERROR, msg));
						}

						if (lstQuest.size() > 0) {
							Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
							status.setData(lstQuest);
							status.add(qStatus);
							continue;
						} else if (errMsg.isEmpty()) {
							if (result.getResult() != null && result.getResult().success) {
								// sant carries the result as a two-digit code and yyyy-MM-dd text,
								// the same shape the import uses; a removal reports code "00" with
								// no date.
								B2bSituSant sant = new B2bSituSant();
								sant.c = addZero(vuln.code);
								sant.dd = LocalDate.fromDayFrom1970(vuln.date).formatHyphen();
								if (ModifierCarSanteCriteria.Action.REMOVE.equals(criteria.action)) {
									this.setDisabilityToCurrentPatient(key, null);
									sant.c = "00";
									sant.dd = null;
								} else if (ModifierCarSanteCriteria.Action.MODIFY.equals(criteria.action)) {
									this.setDisabilityToCurrentPatient(key, sant);
								} else if (ModifierCarSanteCriteria.Action.ADD.equals(criteria.action)) {
									this.setDisabilityToCurrentPatient(key, sant);
								}
								BasePatientDAO.getInstance().update(this.currentPatient);

								String msgSucces = new StringBuilder("Succ\u00e8s de ").append(todoMsg).append(" de la caract\u00e9ristique de sant\u00e9 '").append(addZero(vuln.code)).append("' en date du ").append(LocalDate.fromDayFrom1970(vuln.date).formatHyphen()).append(".").toString();
								Status statusOk = new Status(IStatus.Severity.OK, msgSucces);
								// The status data holds the zero-based slot index and the new
								// value, for example {1, sant} for key 2.
								statusOk.setData(new Object[] { Integer.valueOf(key - 1), sant });
								status.add(statusOk);
							} else {
								status.add(new Status(IStatus.Severity.WARNING, "Code de r\u00e9ponse inconnu."));
							}
						}
					}
				}
			}
		}
		return status;
	}

	/**
	 * In debug mode only, adds Apache CXF logging interceptors that pretty-print every incoming
	 * and outgoing message to standard output; otherwise the configuration is left as it is.
	 */
	private void setLogToSystemOut(B2BServiceConfiguration configuration) {
		if (LibPlugin.isDebug) {
			// messages entrants
			LoggingInInterceptor loggingInInterceptor = new LoggingInInterceptor();
			loggingInInterceptor.setPrettyLogging(true);
			loggingInInterceptor.setPrintWriter(new PrintWriter(System.out));

			configuration.inInterceptors.add(loggingInInterceptor);

			// messages sortants
			LoggingOutInterceptor loggingOutInterceptor = new LoggingOutInterceptor();
			loggingOutInterceptor.setPrettyLogging(true);
			loggingOutInterceptor.setPrintWriter(new PrintWriter(System.out));

			configuration.outInterceptors.add(loggingOutInterceptor);
		}
	}

	private List<String> getErrorFromFautes(List<B2bFautes> lstFautes) {
		// For each fault, collects its top-level message when non-empty, then the French text of
		// each error entry; the English text is read but not kept. With no faults the list is
		// empty.
		List<String> errMessage = new ArrayList<String>();
		for (B2bFautes fautes : lstFautes) {
			if (StringUtils.isNotEmpty(fautes.getMessage())) {
				errMessage.add(fautes.getMessage());
			}
			List<MessageTraitement> lstErr = fautes.getErreur();
			if (lstErr.size() > 0) {
				for (MessageTraitement mte : lstErr) {
					String frMsg = mte.getFrenchMessage();
					mte.getEnglishMessage();
					errMessage.add(frMsg);
				}
			}
		}
		return errMessage;
	}

	private List<String> getInfoFromFautes(List<B2bFautes> lstFautes) {
		// Works like getErrorFromFautes for the info entries, which every caller reports as
		// warnings; top-level fault messages are not included here.
		List<String> errMessage = new ArrayList<String>();
		for (B2bFautes fautes : lstFautes) {
			List<MessageTraitement> lstInfo = fautes.getInfo();
			if (lstInfo.size() > 0) {
				for (MessageTraitement mte : lstInfo) {
					String frMsg = mte.getFrenchMessage();
					mte.getEnglishMessage();
					errMessage.add(frMsg);
				}
			}
		}
		return errMessage;
	}

	private ArrayList<CQuest> setQuestionsInArray(List<B2bFautes> lstFautes) {
		// Turns each question entry of each fault into a CQuest holding its sequence number and
		// French text, with no answer yet. A null or empty fault list gives an empty list, and the
		// sequence number is what callers later pass to addQuest with the user's answer.
		ArrayList<CQuest> arrQst = new ArrayList<CQuest>();
		if (lstFautes == null || lstFautes.size() <= 0) {
			return arrQst;
		}
		for (B2bFautes fautes : lstFautes) {
			List<MessageTraitement> lstQst = fautes.getQuestion();
			if (lstQst.size() > 0) {
				for (MessageTraitement mtq : lstQst) {
					CQuest quest = new CQuest();
					quest.seq = mtq.getSeq();
					String frMsg = mtq.getFrenchMessage();
					mtq.getEnglishMessage();
					quest.msg = frMsg;
					arrQst.add(quest);
				}
			}
		}
		return arrQst;
	}

	public void doSavePatient() {
		// Saves the bound patient unless DossierHibernatePlugin reports the client as Lidi, in
		// which case nothing is written.
		final boolean isClientLidi = DossierHibernatePlugin.getIsClientLidi();
		if (!isClientLidi) {
			this.currentPatient.save();
		}
	}

	/**
	 * methode totale obtention des inscriptions
	 */
	protected void obtenirInscriptionMethod(MultiStatus status, String noProf, List<Inscription> inscriptions, List<B2bModPatientsInscr> lstNonMod, List<B2bModPatientsInscr> lstAdd, List<B2bModPatientsInscr> lstMod, List<B2bModPatientsInscr> lstDel) {
		// Imports one professional's RAMQ inscriptions and does nothing unless exactly one billing
		// professional matches noProf. Every inscription goes through importPatients, and the ids
		// it returns are removed from the list of locally inscribed patients. Patients left over
		// on the active site are then marked not inscribed and listed as removed.
		try {
			List<IProfessionnal> professionnals;
			IProfessionnal pp;
			String noSiteActif;
			int z = 0;
			int tot = 0;
			professionnals = SyraAccessorClient.getInstance().getBillingProfessionnals(noProf, null, null);
			if (professionnals != null && professionnals.size() == 1) {
				pp = professionnals.get(0);
				noSiteActif = gmf.getNoEtablGMF();
				CProfessionnalPrefData prefData = SyraAccessorClient.getInstance().getPrefData(pp.getId());
				String profSites = prefData.prefAutre.get("gmf");
				System.out.println(profSites);
				// liste de tous les patients inscrits GMF du professionnel
				List<Integer> listIdPatientsInscrit = BasePatientDAO.getInstance().getPatientInscrit(pp.getId());
				List<String[]> listPatientModVuln = new ArrayList<String[]>();
				// tot counts only open inscriptions (no end date) and is the denominator of the
				// progress messages. z counts every inscription processed, so z can exceed tot.
				for (Inscription inscr : inscriptions) {
					if (inscr.endDate == null) {
						tot++;
					}
				}
				for (Inscription inscr : inscriptions) {
					Integer id = importPatients(status, inscr, pp, listPatientModVuln, lstNonMod, lstAdd, lstMod, lstDel);
					// un patient retourné est retiré de la liste des inscrits
					if (id != null && listIdPatientsInscrit != null && listIdPatientsInscrit.size() > 0) {
						// binarySearch requires listIdPatientsInscrit sorted ascending; an id that
						// is not found stays in the list and is handled as a leftover below.
						int item = Collections.binarySearch(listIdPatientsInscrit, id);
						if (item > -1) {
							listIdPatientsInscrit.remove(item);
						}
					}
					z++;
					// A progress message every 20 inscriptions, plus a final one after the loop.
					if (z % 20 == 0) {
						CTypeObject to3 = new CTypeObject("b2bObtenirInscrType", new StringBuilder("MD ").append(noProf).append("<br>").append("<b>").append("Importation ").append(String.valueOf(z)).append("</b>").append(" / ").append(String.valueOf(tot)).toString());
						String message3 = new GsonBuilder().create().toJson(to3);
						HtmlBrowserTools.sendMessageToWebClient(uid, message3);
					}
				}
				CTypeObject to3 = new CTypeObject("b2bObtenirInscrType", new StringBuilder("MD ").append(noProf).append("<br>").append("<b>").append("Importation ").append(String.valueOf(z)).append("</b>").append(" / ").append(String.valueOf(tot)).toString());
				String message3 = new GsonBuilder().create().toJson(to3);
				HtmlBrowserTools.sendMessageToWebClient(uid, message3);

				// Leftovers are locally inscribed patients for which importPatients returned no
				// id.
				if (listIdPatientsInscrit != null && listIdPatientsInscrit.size() > 0) {
					List<Integer> lstPtToRemoveSameSite = new ArrayList<Integer>();
					List<Patient> listPatientByIds = BasePatientDAO.getInstance().getListPatientByIds(listIdPatientsInscrit);
					if (listPatientByIds != null) {
						for (Patient pt : listPatientByIds) {
							// même site (ou aucun lieu de suivi): retirer le statut GMF
							if (pt.getLieuSuivi() == null || pt.getLieuSuivi().endsWith(noSiteActif)) {
								// endsWith compares the site number with the end of the stored
								// location, so "C~12345" matches site 12345.
								lstPtToRemoveSameSite.add(pt.getId());
								B2bModPatientsInscr i = new B2bModPatientsInscr(noProf, pt.getHealthInsuranceNumber(), pt.getLastName(), pt.getFirstName(), pt.getBirthDate() == null ? null : DateUtil.dtoc(pt.getBirthDate()), pt.getGender());
								i.addA(4);
								lstDel.add(i);
							}
						}
					}
					if (lstPtToRemoveSameSite.size() > 0) {
						// All same-site leftovers are de-inscribed in one DAO call after the loop.
						BasePatientDAO.getInstance().setPatientNonInscrit(lstPtToRemoveSameSite);
					}
				}
				// date de la dernière vérification
				long lastVerDate = Calendar.getInstance().getTimeInMillis();
				// Stamps the time of this verification for the professional, even when no patient
				// changed.
				BasePatientDAO.getInstance().setPatientLastVerificationDate(pp.getId(), lastVerDate);
			}
		} catch (Exception e) {
			// Any failure is logged and rethrown unchecked; getInscription catches it and stops
			// the run.
			LibPlugin.log("Erreur", e);
			throw new RuntimeException(e);
		}
	}

	Map<String, Professionnal> mapProf = new HashMap<String, Professionnal>();
	/**
	 * Labels of the four summary counts added by getInscription.
	 */
	final static String IDEM = "Non modifi\u00e9s";
	final static String ADD = "Ajout\u00e9s";
	final static String DEL = "Retir\u00e9s";
	final static String MOD = "Modifi\u00e9s";

	protected Integer importPatients(MultiStatus status, Inscription inscr, IProfessionnal professionnal, List<String[]> listPatientModVuln, List<B2bModPatientsInscr> lstNonMod, List<B2bModPatientsInscr> lstAdd, List<B2bModPatientsInscr> lstMod, List<B2bModPatientsInscr> lstDel) {
		// Reconciles one RAMQ inscription with the local patient and files a B2bModPatientsInscr
		// record into at most one of the four lists. It returns the patient id when the caller
		// should drop the patient from its leftover list and null otherwise, new patients
		// included. Errors are reported as warnings and do not stop the import.
		Integer idPatient = null;
		try {
			String noProf = professionnal.getCode().trim();

			String lieu = inscr.followUpLocation;
			// RAMQ locations starting with "6" become "N~3~" plus the code and the others "C~"
			// plus the code, matching what setLieuSuivi stores. For example, "61234" gives
			// "N~3~61234" and "12345" gives "C~12345".
			String newLieu = "";
			if (StringUtils.isNotEmpty(lieu)) {
				if (lieu.startsWith("6")) {
					newLieu = new StringBuilder("N~3~").append(lieu).toString();
				} else {
					newLieu = new StringBuilder("C~").append(lieu).toString();
				}
			}

			PatientIdentification pers_assu = inscr.patient;

			Calendar dbStartDateInscr = inscr.startDate == null ? null : DateUtil.getDateFromLong(inscr.startDate.longValue());
			Calendar dbFULocDateInscr = inscr.followUpLocationDate == null ? null : DateUtil.getDateFromLong(inscr.followUpLocationDate.longValue());

			// The representant counts only when it has a last name and a type.
			PatientIdentification repres = inscr.patientRepresentant != null && inscr.patientRepresentant.lastname != null && inscr.patientRepresentantType != null ? inscr.patientRepresentant : null;
			String residNo = inscr.residentCode == null ? null : inscr.residentCode;

			// There are always three slots. RAMQ entries fill them in order with two-digit codes
			// and hyphenated dates, and missing ones keep the defaults of B2bSituSant. The list is
			// then sorted, so the comparison with the patient's slots below does not depend on the
			// order received.
			List<B2bSituSant> situSant = new ArrayList<B2bSituSant>();
			B2bSituSant ss1 = new B2bSituSant();
			B2bSituSant ss2 = new B2bSituSant();
			B2bSituSant ss3 = new B2bSituSant();
			List<InscriptionSituSant> ss = inscr.situSant;
			if (ss != null && ss.size() > 0) {
				ss1.c = addZero(ss.get(0).code, 2);
				ss1.dd = ss.get(0).startDate.formatHyphen();
				if (ss.size() > 1) {
					ss2.c = addZero(ss.get(1).code, 2);
					ss2.dd = ss.get(1).startDate.formatHyphen();
					if (ss.size() > 2) {
						ss3.c = addZero(ss.get(2).code, 2);
						ss3.dd = ss.get(2).startDate.formatHyphen();
					}
				}
			}
			situSant.add(ss1);
			situSant.add(ss2);
			situSant.add(ss3);
			Collections.sort(situSant);

			Patient patient = null;

			Calendar ddn = null;
			if (pers_assu.birthdate != null) {
				ddn = DateUtil.getDateFromLong(pers_assu.birthdate);
			}
			// Patients are matched by NAM; without one, by first name, last name, sex and birth
			// date.
			if (pers_assu.nam != null) {
				patient = BasePatientDAO.getInstance().findByHealthInsuranceNumber(pers_assu.nam);
			} else {
				// nouveau-né sans NAM
				List<Patient> lstPatient = BasePatientDAO.getInstance().findNewBorn(pers_assu.firstname, pers_assu.lastname, pers_assu.sex, ddn);
				if (lstPatient != null) {
					if (lstPatient.size() == 1) {
						patient = lstPatient.get(0);
					} else if (lstPatient.size() > 1) {
						try {
							String ptData = new StringBuilder("Importation B2B - Plus d'un patient trouv\u00e9 (").append(lstPatient.size()).append(") - donn\u00e9es non synchronis\u00e9es pour ").append(lstPatient.get(0).getName()).append(", ").append(DateUtil.dtoc(lstPatient.get(0).getPerson().getBirthDate())).toString();
							LibPlugin.log(ptData, null);
							status.add(new Status(IStatus.Severity.WARNING, ptData));
						} catch (Exception e) {
							LibPlugin.log("Importation B2B - Plus d'un patient trouv\u00e9", e);
						}
					}
				}
			}
			XDisabilityCode disCode00 = XDisabilityCode.C00;
			if (patient == null) {
				// inscription terminée: ignorée
				if (inscr.endDate != null) {
					return null;
				}
				// Creates the person and the patient from the RAMQ data, with an empty NAM when
				// none was given, the next record number and this professional as treating
				// professional.
				if (inscr.endDate == null) {
					B2bModPatientsInscr i = new B2bModPatientsInscr(noProf, inscr.patient.nam, inscr.patient.lastname, inscr.patient.firstname, inscr.patient.birthdate == null ? null : DateUtil.dtoc(inscr.patient.birthdate.longValue()), inscr.patient.sex);
					i.addA(2);

					String note = "Ajout B2B RAMQ. ";
					patient = new Patient();
					patient.setHealthInsuranceNumber(pers_assu.nam != null ? pers_assu.nam : "");
					patient.setPatientRecordNumber(Patient.getFormatedNextPatientRecordNumber());
					patient.setTreatingProfessionnal(professionnal);

					patient.setPerson(new Person());
					patient.getPerson().setFirstName(pers_assu.firstname);
					patient.getPerson().setLastName(pers_assu.lastname);
					patient.getPerson().setBirthDate(ddn);
					patient.getPerson().setGender(pers_assu.sex);
					patient.getPerson().setLanguageCode(inscr.languageCode);
					patient.getPerson().setNote(note);
					// The person is saved before the patient that references it.
					patient.getPerson().save();

					patient.setIsInscritGMF(inscr.status);
					// Slots are filled from the sorted list; code "00" stores C00 with no date.
					B2bSituSant sant = situSant.get(0);
					if ("00".equals(sant.c)) {
						patient.setDisabilityCode1(disCode00);
						patient.setDisabilityDate(null);
					} else {
						patient.setDisabilityCode1(XDisabilityCode.fromCode(sant.c));
						patient.setDisabilityDate(sant.dd != null ? DateUtil.ctod(sant.dd) : null);
					}
					sant = situSant.get(1);
					if ("00".equals(sant.c)) {
						patient.setDisabilityCode2(disCode00);
						patient.setDisabilityDate2Calendar(null);
					} else {
						patient.setDisabilityCode2(XDisabilityCode.fromCode(sant.c));
						patient.setDisabilityDate2Calendar(sant.dd != null ? DateUtil.ctod(sant.dd) : null);
					}
					sant = situSant.get(2);
					if ("00".equals(sant.c)) {
						patient.setDisabilityCode3(disCode00);
						patient.setDisabilityDate3Calendar(null);
					} else {
						patient.setDisabilityCode3(XDisabilityCode.fromCode(sant.c));
						patient.setDisabilityDate3Calendar(sant.dd != null ? DateUtil.ctod(sant.dd) : null);
					}
					patient.setFollowUpLocationDateCalendar(dbFULocDateInscr);
					if (StringUtils.isNotEmpty(newLieu)) {
						patient.setLieuSuivi(newLieu);
					}
					patient.setDateInscriptionCalendar(dbStartDateInscr);

					if (repres != null) {
						String repre_nam = repres.nam;
						if (repre_nam != null) {
							// The representant is found by NAM or created as a simple patient;
							// without a NAM, it is skipped.
							Patient patientRepr = BasePatientDAO.getInstance().findByHealthInsuranceNumber(repre_nam);
							if (patientRepr == null) {
								String newNom = repres.lastname;
								String newPre = repres.firstname;
								boolean isCompleteData = true;
								patientRepr = BasePatientDAO.getInstance().addSimplePatient(repre_nam, "", "", professionnal, newNom, newPre, isCompleteData);
							}
							if (patientRepr != null) {
								patient.setPatientRepresentant(patientRepr);
								patient.setPatientRepresentantType(inscr.patientRepresentantType);
							}
						}
					}
					if (residNo != null) {
						Professionnal residProf = BaseProfessionnalDAO.getInstance().findByCode(residNo);
						// An unknown resident code gets a placeholder professional with fixed
						// names.
						if (residProf == null) {
							String newNom = "Resident";
							String newPre = "AjoutB2b";
							residProf = BaseProfessionnalDAO.getInstance().addSimpleProfessionnal(residNo, newNom, newPre);
						}
						if (residProf != null) {
							patient.setResident(residProf);
						}
					}
					patient.save();
					System.out.println(patient.getId() + ": " + patient.getHealthInsuranceNumber());
					lstAdd.add(i);
				}
				// idPatient is still null here, so the caller has nothing to remove for a new
				// patient.
				return idPatient;
			}

			// patient existant
			if (inscr.endDate != null) {
				// A closed inscription of an existing patient changes nothing locally. Its id is
				// returned only when the patient has no treating professional or has this one.
				if (patient.getTreatingProfessionnal() != null && !professionnal.getId().equals(patient.getTreatingProfessionnal().getId())) {
					return null;
				} else {
					// retourné pour le retirer de la liste des patients inscrits
					return patient.getId();
				}
			}

			B2bModPatientsInscr i = new B2bModPatientsInscr(noProf, inscr.patient.nam, inscr.patient.lastname, inscr.patient.firstname, inscr.patient.birthdate == null ? null : DateUtil.dtoc(inscr.patient.birthdate.longValue()), inscr.patient.sex);
			idPatient = patient.getId();
			boolean changed = false;
			boolean changedCarSant = false;
			boolean personChanged = false;
			boolean inscrChanged = false;
			boolean inscrChangedAddProf = false;
			// sameLieu is fixed before any change. It is true when the stored location ends with
			// the RAMQ code, and with no RAMQ code any non-null stored location matches, because
			// the code defaults to the empty string. A null stored location makes it false.
			boolean ptNullLieu = patient.getLieuSuivi() == null;
			boolean sameLieu = !ptNullLieu && patient.getLieuSuivi().endsWith(StringUtils.defaultString(lieu));

			// Names match when the stored name, trimmed and lower-cased, starts with the RAMQ
			// name, so a stored "Jean-Paul" is kept when RAMQ sends "Jean"; the sex must be equal.
			if (!patient.getPerson().getFirstName().trim().toLowerCase().startsWith(pers_assu.firstname.trim().toLowerCase())) {
				i.addModif(128, StringUtils.isEmpty(patient.getPerson().getFirstName()) ? "\u00f8" : patient.getPerson().getFirstName().trim(), pers_assu.firstname);
				patient.getPerson().setFirstName(pers_assu.firstname);
				personChanged = true;
			}
			if (!patient.getPerson().getLastName().trim().toLowerCase().startsWith(pers_assu.lastname.trim().toLowerCase())) {
				i.addModif(128, StringUtils.isEmpty(patient.getPerson().getLastName()) ? "\u00f8" : patient.getPerson().getLastName().trim(), pers_assu.lastname);
				patient.getPerson().setLastName(pers_assu.lastname);
				personChanged = true;
			}
			if (!patient.getPerson().getGender().equals(pers_assu.sex)) {
				i.addModif(128, new StringBuilder("sexe de ").append(StringUtils.isEmpty(patient.getPerson().getGender()) ? "\u00f8" : patient.getPerson().getGender()).toString(), pers_assu.sex);
				patient.getPerson().setGender(pers_assu.sex);
				personChanged = true;
			}
			// The person is saved as soon as an identity field changed, even if the status check
			// below then drops the record.
			if (personChanged) {
				patient.getPerson().save();
				System.out.println(new StringBuilder("MODIFIED person: ").append(patient.getName()).toString());
			}

			// Status 2 from RAMQ marks the patient inscribed and files it as added if it was not
			// already inscribed. Any other status de-inscribes the patient only when it is
			// inscribed locally, has this professional or none as treating professional, and is at
			// the same location. Otherwise the record is dropped with null.
			if (inscr.status == 2) {
				if (patient.getIsInscritGMF() != 2) {
					patient.setIsInscritGMF(new Integer(2));
					i.addA(2);
					lstAdd.add(i);
					inscrChanged = true;
				}
			} else {
				if (patient.getIsInscritGMF() == 2 && (patient.getTreatingProfessionnal() == null || (patient.getTreatingProfessionnal() != null && professionnal.getId().equals(patient.getTreatingProfessionnal().getId()))) && sameLieu) {
					// le patient n'est plus inscrit
					patient.setIsInscritGMF(new Integer(0));
					i.addA(4);
					lstDel.add(i);
					inscrChanged = true;
				} else {
					return null;
				}
			}
			// Details are synchronized only for an inscribed, non-deleted patient at the same
			// location.
			if (!i.isDeleting() && patient.getIsInscritGMF() == 2 && sameLieu) {
				// A change of treating professional also counts as an add when the record is not
				// already an add or a delete.
				if (patient.getTreatingProfessionnal() == null || professionnal.getId().intValue() != patient.getTreatingProfessionnal().getId().intValue()) {
					patient.setTreatingProfessionnal(professionnal);
					if (!i.isAdding() && !i.isDeleting()) {
						i.addA(2);
						lstAdd.add(i);
					}
					inscrChangedAddProf = true;
				}
				// The end reason is kept in step with RAMQ, with 0 standing for none, and a null
				// stored reason always ends as 0.
				if (inscr.endReason == null && (patient.getCodeRaisonStatut() == null || patient.getCodeRaisonStatut() != 0)) {
					patient.setCodeRaisonStatut(new Integer(0));
					changed = true;
				}
				if (inscr.endReason != null && (patient.getCodeRaisonStatut() == null || patient.getCodeRaisonStatut().intValue() != inscr.endReason.intValue())) {
					patient.setCodeRaisonStatut(inscr.endReason);
					changed = true;
				}
				if (patient.getCodeRaisonStatut() == null) {
					patient.setCodeRaisonStatut(new Integer(0));
				}
				// Follow-up and start dates are compared through their DateUtil.dtos text, and an
				// empty text is shown as ø in the change record.
				String actualFUDate = DateUtil.dtos(patient.getFollowUpLocationDateCalendar());
				String newFUDate = DateUtil.dtos(dbFULocDateInscr);
				if (!actualFUDate.equals(newFUDate)) {
					i.addModif(256, actualFUDate.length() == 0 ? "\u00f8" : actualFUDate, newFUDate);
					patient.setFollowUpLocationDateCalendar(dbFULocDateInscr);
					changed = true;
				}
				if (StringUtils.isNotEmpty(patient.getLieuSuivi())) {
					// Only the last "~" segment of the stored location is compared with the RAMQ
					// code; for example, "N~3~61234" gives "61234".
					String[] actualLieu = patient.getLieuSuivi().split("~");
					String actLieu = actualLieu[actualLieu.length - 1];
					if (!actLieu.equals(lieu)) {
						i.addModif(512, actLieu, lieu);
						patient.setLieuSuivi(newLieu);
						changed = true;
					}
				} else {
					if (StringUtils.isNotEmpty(lieu)) {
						i.addModif(512, "\u00f8", lieu);
						patient.setLieuSuivi(newLieu);
						changed = true;
					}
				}
				String actualStartDate = DateUtil.dtos(patient.getDateInscriptionCalendar());
				String newStartDate = DateUtil.dtos(dbStartDateInscr);
				if (!actualStartDate.equals(newStartDate)) {
					i.addModif(16, actualStartDate.length() == 0 ? "\u00f8" : actualStartDate, newStartDate);
					patient.setDateInscriptionCalendar(dbStartDateInscr);
					changed = true;
				}

				if (repres != null) {
					String repre_nam = repres.nam;
					if (repre_nam != null) {
						Patient patientRepr = BasePatientDAO.getInstance().findByHealthInsuranceNumber(repre_nam);
						if (patientRepr == null) {
							String newNom = repres.lastname;
							String newPre = repres.firstname;
							boolean isCompleteData = true;
							patientRepr = BasePatientDAO.getInstance().addSimplePatient(repre_nam, "", "", professionnal, newNom, newPre, isCompleteData);
						}
						// When the representant can be neither found nor created, the stored one
						// is removed.
						if (patientRepr == null) {
							if (patient.getPatientRepresentant() != null) {
								i.addModif(32, patient.getPatientRepresentant().getName(), "\u00f8");
								patient.setPatientRepresentant(null);
								patient.setPatientRepresentantType(new Integer(0));
								changed = true;
							}
						} else {
							if (patient.getPatientRepresentant() == null) {
								patient.setPatientRepresentant(patientRepr);
								i.addModif(32, "\u00f8", patient.getPatientRepresentant().getName());
								patient.setPatientRepresentantType(inscr.patientRepresentantType);
								changed = true;
							} else if (patientRepr.getId().intValue() != patient.getPatientRepresentant().getId().intValue()) {
								i.addModif(32, patient.getPatientRepresentant().getName(), patientRepr.getName());
								patient.setPatientRepresentant(patientRepr);
								patient.setPatientRepresentantType(inscr.patientRepresentantType);
								changed = true;
							}
						}
					}
				}
				// The resident uses the same find-or-create step, and a resident absent from RAMQ
				// removes the stored one.
				if (residNo != null) {
					Professionnal residProf = BaseProfessionnalDAO.getInstance().findByCode(residNo);
					if (residProf == null) {
						String newNom = "Resident";
						String newPre = "Ajout";
						residProf = BaseProfessionnalDAO.getInstance().addSimpleProfessionnal(residNo, newNom, newPre);
					}
					if (residProf != null) {
						if (patient.getResident() == null) {
							i.addModif(64, "\u00f8", residProf.getName());
							patient.setResident(residProf);
							changed = true;
						} else if (patient.getResident().getId() == null || residProf.getId().intValue() != patient.getResident().getId().intValue()) {
							i.addModif(64, patient.getResident().getCodeAndName(), residProf.getName());
							patient.setResident(residProf);
							changed = true;
						}
					}
				} else {
					if (patient.getResident() != null) {
						try {
							i.addModif(64, patient.getResident().getCodeAndName(), "\u00f8");
						} catch (Exception e) {
							// If getCodeAndName fails, the code alone is recorded when present.
							if (patient.getResident().getCode() != null) {
								i.addModif(64, patient.getResident().getCode(), "\u00f8");
							}
						}
						patient.setResident(null);
						changed = true;
					}
				}
				// comparaison des caractéristiques de santé
				List<B2bSituSant> actualSant = new ArrayList<B2bSituSant>();
				B2bSituSant ass1 = new B2bSituSant();
				B2bSituSant ass2 = new B2bSituSant();
				B2bSituSant ass3 = new B2bSituSant();
				// The stored slots are rebuilt in the same shape as the RAMQ ones, "00" with no
				// date for an empty slot, and sorted the same way so that equal sets compare
				// equal.
				if (patient.getDisabilityCode1() != null && !"00".equals(patient.getDisabilityCode1().getCode2chifres())) {
					ass1.c = patient.getDisabilityCode1().getCode2chifres();
					ass1.dd = patient.getDisabilityDate() == null ? null : LocalDate.fromCalendar(patient.getDisabilityDate()).formatHyphen();
				} else {
					ass1.c = "00";
				}
				if (patient.getDisabilityCode2() != null && !"00".equals(patient.getDisabilityCode2().getCode2chifres())) {
					ass2.c = patient.getDisabilityCode2().getCode2chifres();
					ass2.dd = patient.getDisabilityDate2Calendar() == null ? null : LocalDate.fromCalendar(patient.getDisabilityDate2Calendar()).formatHyphen();
				} else {
					ass2.c = "00";
				}
				if (patient.getDisabilityCode3() != null && !"00".equals(patient.getDisabilityCode3().getCode2chifres())) {
					ass3.c = patient.getDisabilityCode3().getCode2chifres();
					ass3.dd = patient.getDisabilityDate3Calendar() == null ? null : LocalDate.fromCalendar(patient.getDisabilityDate3Calendar()).formatHyphen();
				} else {
					ass3.c = "00";
				}
				actualSant.add(ass1);
				actualSant.add(ass2);
				actualSant.add(ass3);
				Collections.sort(actualSant);
				// Any slot difference replaces all three slots with the RAMQ values and records
				// before and after summaries.
				for (int ii = 0; ii < situSant.size(); ii++) {
					if (!situSant.get(ii).equals(actualSant.get(ii))) {
						changedCarSant = true;
						break;
					}
				}
				if (changedCarSant) {
					String actualVulnCode = new StringBuilder(String.valueOf(patient.getAllDisabilityCodes())).append(" : ").append(patient.getAllDisabilityDates()).toString();
					patient.setDisabilityCode1(XDisabilityCode.fromCode(situSant.get(0).c));
					patient.setDisabilityDate(DateUtil.ctod(situSant.get(0).dd));
					patient.setDisabilityCode2(XDisabilityCode.fromCode(situSant.get(1).c));
					patient.setDisabilityDate2Calendar(DateUtil.ctod(situSant.get(1).dd));
					patient.setDisabilityCode3(XDisabilityCode.fromCode(situSant.get(2).c));
					patient.setDisabilityDate3Calendar(DateUtil.ctod(situSant.get(2).dd));
					i.addModif(8, actualVulnCode, new StringBuilder(String.valueOf(patient.getAllDisabilityCodes())).append(" : ").append(patient.getAllDisabilityDates()).toString());
				}
			}
			// Any change saves the patient, and the record goes to lstMod only when it is not
			// already in lstAdd or lstDel.
			if (changed || changedCarSant || personChanged || inscrChangedAddProf || inscrChanged) {
				i.setTxModif();
				// ni ajouté ni supprimé: modifié
				if (!i.isAdding() && !i.isDeleting()) {
					lstMod.add(i);
				}
				try {
					patient.save();
				} catch (Exception e) {
					status.add(new Status(IStatus.Severity.WARNING, new StringBuilder("Erreur save patient. ").append(getStringFromException(e)).toString()));
					LibPlugin.log("Erreur save patient", e);
					// no de dossier en doublon: attribuer un no temporaire
					String oldNodossier = patient.getPatientRecordNumber();
					// The fallback runs only when another patient already holds the record number.
					// A temporary number is assigned, the old one is noted on the person, and the
					// save is tried once more.
					if (BasePatientDAO.getInstance().findPatientByRecordNumber(oldNodossier) != null) {
						patient.setPatientRecordNumber(BasePatientDAO.getInstance().getUniqueNextNoDossierTemporary());
						patient.getPerson().setNote(new StringBuilder(String.valueOf(patient.getPerson().getNote())).append("\n").append("Ancien no duplique lors importation GMF B2B: ").append(oldNodossier).toString());
						try {
							patient.getPerson().save();
							patient.save();
						} catch (Exception e2) {
							status.add(new Status(IStatus.Severity.WARNING, "2e erreur save patient - on abandonne."));
							LibPlugin.log("2e Erreur save patient - j'abandonne.", e2);
						}
					}
				}
			} else {
				// With no change, the record is filed as unchanged.
				i.addA(1);
				lstNonMod.add(i);
			}
		} catch (Exception e) {
			// Any failure becomes a warning. The id is returned if it was already set, so the
			// caller still drops the patient from its leftovers.
			status.add(new Status(IStatus.Severity.WARNING, new StringBuilder("Erreur importPatient. ").append(getStringFromException(e)).toString()));
			LibPlugin.log("Erreur", e);
		}
		return idPatient;
	}

	public String validNoProf(String psNoProf) {
		// Computes a check digit from a professional number. It returns "" when the trimmed text
		// is shorter than six characters, is not an integer (overflow included) or equals zero.
		String sNoProf = psNoProf.trim();
		try {
			if ((sNoProf.length() < 6) || (Integer.valueOf(sNoProf).intValue() == 0)) {
				return "";
			}
		} catch (NumberFormatException nfex) {
			return "";
		}

		int[] pNo = new int[6];
		int x = 0;
		// Digits at positions 5 down to 1 go into pNo[0..4] in reverse order; the first character
		// and anything after position 5 are not used. Positions 0, 2 and 4 are then doubled with
		// their digits summed, and a constant 1 is added.
		for (int i = 5; i > 0; i--) {
			pNo[x] = Integer.parseInt(String.valueOf(sNoProf.charAt(i)));
			x++;
		}
		pNo[0] = noMdadd(pNo[0]);
		pNo[2] = noMdadd(pNo[2]);
		pNo[4] = noMdadd(pNo[4]);
		pNo[5] = 1;
		int iTotal = pNo[0] + pNo[1] + pNo[2] + pNo[3] + pNo[4] + pNo[5];
		// The total is at most 46, so sPt always ends up as two characters whose second one is the
		// units digit; the result is 10 minus that digit, with 10 turned into 0. Example: "123456"
		// gives digits 6,5,4,3,2, which become 3,5,8,3,4; adding 1 gives 24, so the result is "6".
		String sPt = new StringBuffer(3).append("0").append((new Integer(iTotal)).toString()).toString();
		sPt = (sPt.length() == 2) ? sPt : sPt.substring(1);
		int pValver = 10 - (Integer.valueOf(sPt.substring(1, 2))).intValue();
		pValver = (pValver == 10) ? 0 : pValver;
		Integer pValr = new Integer(pValver);
		return pValr.toString();
	}

	private static int noMdadd(int pNombre) {
		// multiplication par 2 puis addition des chiffres du résultat
		// si pNombre = 2: 4
		// si pNombre = 6: 12 -> 1+2 = 3
		// si pNombre = 8: 16 -> 1+6 = 7
		int z = pNombre * 2;
		// Inputs are single digits, so z is at most 18 and has at most two digits.
		if (z > 9) {
			String p = String.valueOf(z);
			int x = Integer.parseInt(p.substring(0, 1));
			int y = Integer.parseInt(p.substring(1, 2));
			return x + y;
		} else {
			return z;
		}
	}

	protected void setModifiedDisability(XDisabilityCode d, int p) {
		// Sets the code of slot p (1 to 3) and stamps the current moment as its date only when the
		// slot has none, so an existing date is kept; other values of p do nothing.
		switch (p) {
		case 1:
			this.currentPatient.setDisabilityCode1(d);
			if (this.currentPatient.getDisabilityDate() == null) {
				this.currentPatient.setDisabilityDate(Calendar.getInstance());
			}
			break;
		case 2:
			this.currentPatient.setDisabilityCode2(d);
			if (this.currentPatient.getDisabilityDate2Calendar() == null) {
				this.currentPatient.setDisabilityDate2Calendar(Calendar.getInstance());
			}
			break;
		case 3:
			this.currentPatient.setDisabilityCode3(d);
			if (this.currentPatient.getDisabilityDate3Calendar() == null) {
				this.currentPatient.setDisabilityDate3Calendar(Calendar.getInstance());
			}
			break;
		default:
			break;
		}
	}

	protected void setModifiedDisabilityDate(Calendar c, int p) {
		// Sets only the date of slot p, leaving its code as it is; values of p other than 1 to 3
		// do nothing.
		switch (p) {
		case 1:
			this.currentPatient.setDisabilityDate(c);
			break;
		case 2:
			this.currentPatient.setDisabilityDate2Calendar(c);
			break;
		case 3:
			this.currentPatient.setDisabilityDate3Calendar(c);
			break;
		default:
			break;
		}
	}

	/**
	 * One health-characteristic slot as used by setListVulnList and sendModVuln. code is the
	 * integer code and date the day count since 1970, with 0 treated as none by the callers.
	 * prevCode and prevDate keep the values given to the constructor.
	 */
	protected class ListVulnerabilites {
		int code;
		int date;
		int prevCode;
		int prevDate;
		/**
		 * Defaults to S_O, which sendModVuln treats as nothing to send.
		 */
		TODO toDo = TODO.S_O;

		ListVulnerabilites(int c, int d) {
			this.code = c;
			this.date = d;
			this.prevCode = c;
			this.prevDate = d;
		}

		public final int getCode() {
			return this.code;
		}

		public final void setCode(int code) {
			this.code = code;
		}

		public final int getDate() {
			return this.date;
		}

		public final void setDate(int date) {
			this.date = date;
		}

		public final void setToDo(TODO todo) {
			this.toDo = todo;
		}

		public final TODO getToDo() {
			return this.toDo;
		}
	}

	protected String addZero(String s, int l) {
		// Left-pads the trimmed text with zeros to length l, drawing from a run of eleven zeros,
		// so l must not exceed 11. Null gives l zeros, and longer text is returned trimmed but not
		// cut. Example: (" 5", 2) gives "05".
		String c;
		if (s == null) {
			c = "00000000000".substring(0, l);
		} else {
			String ss = s.trim();
			int ll = ss.length();
			if (ll < l) {
				c = new StringBuilder("00000000000".substring(0, l - ll)).append(ss).toString();
			} else {
				c = ss;
			}
		}
		return c;
	}

	protected String addZero(int s) {
		// Pads a single digit to two characters: 7 gives "07", and 12 stays "12".
		String c;
		if (s < 10) {
			c = new StringBuilder("0").append(String.valueOf(s)).toString();
		} else {
			c = String.valueOf(s);
		}
		return c;
	}

	public static String getStringFromException(Exception e) {
		// Returns the full stack trace as text for warning messages; a failure while closing the
		// writers is ignored.
		StringWriter errors = new StringWriter();
		PrintWriter writer = new PrintWriter(errors);
		e.printStackTrace(writer);
		final String s = errors.toString();
		try {
			writer.close();
			errors.close();
		} catch (IOException e1) {
		}
		return s;
	}
}
