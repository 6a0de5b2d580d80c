/*
 * Drives the enrolment web service calls for one GMF site and keeps local patient records in step
 * with them. A patient-scoped instance copies edits from a PatientData onto the Patient loaded by
 * its id through the private set* helpers, builds a criteria object from that patient, sends it,
 * and turns the returned faults into a MultiStatus: info texts become warnings, error texts become
 * errors, and questions go back in the status data so the caller can answer them and call the same
 * method again with the answers. The patient-scoped operations write the local patient through
 * BasePatientDAO only after the service reports success. getInscription runs the other way: it
 * pulls each professional's enrolment list and creates, updates or un-enrolls local patients
 * through obtenirInscriptionMethod and importPatients. Progress and results reach the web client
 * identified by uid as Gson-serialized CTypeObject messages.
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
 * Instance state falls in two parts. The first is the gmf credentials, read by every service call,
 * plus uid for pushed messages. The second is the patient state (currentPatient,
 * currentPatientData and the two vulnerability maps), which exists only when the PatientData
 * constructor was used. setListVulnList fills the maps and nothing clears them, so their contents
 * carry over when the same instance runs several patient operations.
 */
public class InscriptionB2bMethods {
	
	/**
	 * Labels read once, when the class is initialized, from the person UI message bundle rather
	 * than from this package's Messages.
	 */
	protected static final String AUCUN = ca.ralvivio.dossier.person.ui.Messages.getString("AUCUN");
	protected static final String NON_SUCCES_MODIF = ca.ralvivio.dossier.person.ui.Messages.getString("PatientControl.NON_SUCCES_MODIF");
	protected static final String SUCCES_MODIF = ca.ralvivio.dossier.person.ui.Messages.getString("PatientControl.SUCCES_MODIF");
	protected static final String AJOUTER_VULN = ca.ralvivio.dossier.person.ui.Messages.getString("BasePatientControl.AJOUTER");
	protected static final String MODIFIER_VULN = ca.ralvivio.dossier.person.ui.Messages.getString("BasePatientControl.MODIFIER");
	protected static final String SUPPRIMER_VULN = ca.ralvivio.dossier.person.ui.Messages.getString("BasePatientControl.SUPPRIMER");
	
	/**
	 * Labels from this package's Messages bundle. updatePasswordB2b joins SUCCES and the success
	 * text with a colon, and appends REESSAYER_PLUS_TARD directly after the contact-failure text
	 * with no separator.
	 */
	private static final String SUCCES = Messages.getString("GmfPreferencesEditor.SUCCES"); //$NON-NLS-1$
	private static final String LA_MISE_A_JOUR_DU_MOT_DE_PASSE_A_REUSSI = Messages.getString("GmfPreferencesEditor.LA_MISE_A_JOUR_DU_MOT_DE_PASSE_A_REUSSI"); //$NON-NLS-1$
	final static String ECHEC = Messages.getString("GmfPreferencesEditor.ECHEC"); //$NON-NLS-1$
	private static final String IMPOSSIBLE_DE_CONTACTER_LE_SERVICE_WEB_DE_LA_RAMQ = Messages.getString("GmfPreferencesEditor.IMPOSSIBLE_DE_CONTACTER_LE_SERVICE_WEB_DE_LA_RAMQ"); //$NON-NLS-1$
	private static final String REESSAYER_PLUS_TARD = Messages.getString("GmfPreferencesEditor.REESSAYER_PLUS_TARD"); //$NON-NLS-1$

	/**
	 * The persisted patient, loaded by id in the PatientData constructor and null in the gmf-only
	 * one. The patient-scoped methods dereference it without checks, so they need an instance
	 * built with a PatientData.
	 */
	private final Patient currentPatient;
	/**
	 * The caller's edited values. The set* helpers read resident, representant, representantType
	 * and b2bPatientData from it and copy them onto currentPatient.
	 */
	private final PatientData currentPatientData;
	/**
	 * Snapshot of the patient's three disability slots, keyed 1 to 3, taken by setListVulnList
	 * before it clears them. The same method mutates these entries in place, so after it runs a
	 * slot marked ADD holds the new code, not the old one.
	 */
	private final Map<Integer, ListVulnerabilites> currentMapVuln = new HashMap<Integer, ListVulnerabilites>(); //pour comparer avec les vulnérabilités du serveur B2B
	/**
	 * Site number and machine credentials for every call. This is either the caller's object or,
	 * when the caller's has no machine id, a copy built from the controller identity.
	 */
	private final Gmf gmf;
	/**
	 * Key of the web client that receives the messages pushed by updatePasswordB2b, getInscription
	 * and obtenirInscriptionMethod.
	 */
	final String uid;
	private final Map<Integer, ListVulnerabilites> mapModVuln = new HashMap<Integer, ListVulnerabilites>(); //pour envoi au B2B
	/**
	 * Source of the fallback machine identity read by the constructors.
	 */
	protected final SyraController syraController;

	/**
	 * Builds an instance without a patient, for updatePasswordB2b and getInscription. A null gmf
	 * throws NullPointerException. A gmf with an empty machine id is replaced by a new Gmf that
	 * holds only the caller's site number plus the controller's machine id (used as both user id
	 * and machine id) and password. On that copy the GMF number and the tag therefore come from
	 * new Gmf(), not from the caller's object.
	 */
	public InscriptionB2bMethods(Gmf gmf, String uid, SyraController sc) {
		super();
		// Assigned first because the fallback branch below reads the controller identity through
		// this field.
		this.syraController = sc;
		if (gmf == null) {
			throw new NullPointerException("gmf cannot be null");
		} else if (StringUtils.isEmpty(gmf.getIdMachineGMF())) {
			// When this branch runs, updatePasswordB2b later updates and saves this copy through
			// GmfPlugin, not the caller's object.
			Gmf cGmf = new Gmf();
			cGmf.setNoEtablGMF(gmf.getNoEtablGMF());
			cGmf.setIdUserGMF(syraController.getIdentSyra().syra_idMach);
			cGmf.setIdMachineGMF(syraController.getIdentSyra().syra_idMach);
			cGmf.setPasswordMachineGMF(syraController.getIdentSyra().syra_idMachPswd);
			this.gmf = cGmf;
		} else {
			this.gmf = gmf;
		}
		// Both patient fields stay null here, so any patient-scoped method called on this instance
		// stops at its first use of currentPatient.
		this.currentPatient = null;
		this.currentPatientData = null;
		this.uid = uid;
	}

	/**
	 * Builds a patient-scoped instance. The checks run in this order: cp or its id null, then no
	 * patient found for that id, then gmf null. Each throws NullPointerException with its own
	 * message, and the same empty-machine-id fallback as the other constructor follows.
	 */
	public InscriptionB2bMethods(PatientData cp, Gmf gmf, String uid, SyraController sc) {
		super();
		this.syraController = sc;
		if (cp == null || cp.getId() == null) {
			throw new NullPointerException("patientData and its id cannot be null");
		} else {
			// The patient is reloaded from the DAO, not built from cp. The edits in cp reach it
			// later, and only through the set* helpers that each operation calls.
			this.currentPatient = BasePatientDAO.getInstance().get(cp.getId());
			if (currentPatient == null) {
				throw new NullPointerException("currentPatient for id " + cp.getId() + " cannot be null");
			}
			if (gmf == null) {
				throw new NullPointerException("gmf cannot be null");
			} else if (StringUtils.isEmpty(gmf.getIdMachineGMF())) {
				Gmf cGmf = new Gmf();
				cGmf.setNoEtablGMF(gmf.getNoEtablGMF());
				cGmf.setIdUserGMF(syraController.getIdentSyra().syra_idMach);
				cGmf.setIdMachineGMF(syraController.getIdentSyra().syra_idMach);
				cGmf.setPasswordMachineGMF(syraController.getIdentSyra().syra_idMachPswd);
				this.gmf = cGmf;
			} else {
				this.gmf = gmf;
			}
			this.currentPatientData = cp;
			this.uid = uid;
		}
	}

	/**
	 * Aligns currentPatient's resident with the id chosen in currentPatientData, treating a null
	 * resident or a null id as no resident. Only the four transitions below change anything. The
	 * same id on both sides, or a stored resident whose own id is null, leaves the patient as it
	 * is. A new resident is loaded by id through BaseProfessionnalDAO.
	 */
	private void setResident() {
		Professionnal resident = currentPatient.getResident();
		
		if (resident == null && (currentPatientData.resident == null || currentPatientData.resident.getId() == null)) {
			return; //aucun changement
		}
		
		// A resident is stored but none is chosen, so the stored one is cleared.
		if (resident != null && (currentPatientData.resident == null || currentPatientData.resident.getId() == null)) {
			currentPatient.setResident(null);
			return;
		}
		
		// None is stored and one is chosen, so the professional loaded by that id is attached.
		if (resident == null && currentPatientData.resident != null && currentPatientData.resident.getId() != null) {
			currentPatient.setResident(BaseProfessionnalDAO.getInstance().get(currentPatientData.resident.getId()));
			return;
		}
		
		// Both are present with different ids, so the stored one is replaced. Example: stored id 7
		// with chosen id 9 loads professional 9, while chosen id 7 falls through unchanged.
		if (resident != null && resident.getId() != null && currentPatientData.resident.getId() != null
				&& !resident.getId().equals(currentPatientData.resident.getId())) {
			currentPatient.setResident(BaseProfessionnalDAO.getInstance().get(currentPatientData.resident.getId()));
			return;
		}
		
	}

	/**
	 * Same reconciliation as setResident, applied to the representative and loaded through
	 * BasePatientDAO. The type is copied from currentPatientData only when the representative
	 * itself is attached or replaced. A type edited while keeping the same representative is
	 * therefore not written here, and clearing the representative leaves the stored type in place.
	 */
	private void setRepresentant() {
		Patient representant = currentPatient.getPatientRepresentant();
		
		// Neither side has a representative, so nothing changes.
		if (representant == null && (currentPatientData.representant == null || currentPatientData.representant.getId() == null)) {
			return; //aucun changement
		}
		
		// The representative was removed in the edit: the reference is cleared, but
		// setPatientRepresentantType is not called.
		if (representant != null && (currentPatientData.representant == null || currentPatientData.representant.getId() == null)) {
			currentPatient.setPatientRepresentant(null);
			return;
		}
		
		// A representative was newly chosen: the patient is loaded by id and the edited type is
		// taken with it.
		if (representant == null && currentPatientData.representant != null && currentPatientData.representant.getId() != null) {
			currentPatient.setPatientRepresentant(BasePatientDAO.getInstance().get(currentPatientData.representant.getId()));
			currentPatient.setPatientRepresentantType(currentPatientData.representantType);
			return;
		}
		
		// The ids differ, so both the representative and its type are replaced.
		if (representant != null && representant.getId() != null && currentPatientData.representant.getId() != null
				&& !representant.getId().equals(currentPatientData.representant.getId())) {
			currentPatient.setPatientRepresentant(BasePatientDAO.getInstance().get(currentPatientData.representant.getId()));
			currentPatient.setPatientRepresentantType(currentPatientData.representantType);
			return;
		}
		
	}

	/**
	 * Rebuilds the stored follow-up place string from b2bPatientData and always writes it, so a
	 * missing place, an unknown typLocEtab or an incomplete entry clears the stored value. Two
	 * shapes are produced with '~' separators: type N gives the type, typIdLieuGeo and codLocal,
	 * and type C gives the type and noSelectedEtab. Example: type C with noSelectedEtab 12345
	 * gives C~12345. importPatients writes the same shapes and compares their last segment.
	 */
	private void setLieuSuivi() {
		String lieuSuiv = null;
		
		if (currentPatientData.b2bPatientData.getLieuSuiv() != null) {
			final B2bPatientData data = currentPatientData.b2bPatientData;
			if ("N".equals(currentPatientData.b2bPatientData.getLieuSuiv().typLocEtab)) {
				// Type N needs a local entry with a non-empty code; otherwise lieuSuiv stays null.
				if (data.getLieuSuiv().local != null && data.getLieuSuiv().local.valCodLocal != null
						&& StringUtils.isNotEmpty(data.getLieuSuiv().local.valCodLocal.getCodLocal())) {
					lieuSuiv = data.getLieuSuiv().typLocEtab + "~" + data.getLieuSuiv().local.typIdLieuGeo + "~" + data.getLieuSuiv().local.valCodLocal.getCodLocal();
				}
			} else if ("C".equals(data.getLieuSuiv().typLocEtab)) {
				// Type C needs a non-empty selected establishment number; otherwise lieuSuiv stays
				// null.
				if (data.getLieuSuiv().etab != null && StringUtils.isNotEmpty(data.getLieuSuiv().etab.noSelectedEtab)) {
					lieuSuiv = data.getLieuSuiv().typLocEtab + "~" + data.getLieuSuiv().etab.noSelectedEtab;
				}
			}
			
		}
		
		currentPatient.setLieuSuivi(lieuSuiv);
	}

	/**
	 * Sets the follow-up place date from b2bPatientData.fld. It accepts a date alone, or a date
	 * followed by T and minutes or seconds. A null fld clears the stored date. An empty or
	 * malformed one throws RuntimeException, which stops the calling operation before any service
	 * call.
	 */
	private void setDateFL() {
		Date dateFLD = null;
		try {
			if (currentPatientData.b2bPatientData.fld != null) {
				dateFLD = DateUtils.parseDate(currentPatientData.b2bPatientData.fld, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
			}
		} catch (ParseException e) {
			throw new RuntimeException("La date de suivi n'a pu être interprétée.");
		}
		// Stored as epoch milliseconds in a Long. DateUtils parses in the JVM's default time zone.
		currentPatient.setFollowUpLocationDate(dateFLD == null ? null : new Long(dateFLD.getTime()));
	}

	/**
	 * Same parsing, applied to the inscription end date from dfi. The guard is isNoneEmpty, so
	 * here an empty string clears the date instead of throwing.
	 */
	private void setDateFI() {
		Date dateDFI = null;
		try {
			if (StringUtils.isNoneEmpty(currentPatientData.b2bPatientData.dfi)) {
				dateDFI = DateUtils.parseDate(currentPatientData.b2bPatientData.dfi, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
			}
		} catch (ParseException e) {
			throw new RuntimeException("La date de fin d'inscription n'a pu être interprétée.");
		}
		currentPatient.setDateFinInscription(dateDFI == null ? null : new Long(dateDFI.getTime()));
	}

	/**
	 * Parses ddi into the inscription start date with the same three patterns. There is no null
	 * guard, and the catch below handles only ParseException. A parsed value always replaces the
	 * stored start date.
	 */
	private void setDateDI() {
		Date dateDI = null;
		try {
			dateDI = DateUtils.parseDate(currentPatientData.b2bPatientData.ddi, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
		} catch (ParseException e) {
			throw new RuntimeException("La date de début d'inscription n'a pu être interprétée.");
		}
		currentPatient.setDateInscription(dateDI == null ? null : new Long(dateDI.getTime()));
	}

	/**
	 * Compares the edited health characteristics in b2bPatientData with the three stored
	 * disability slots and records in mapModVuln what must be sent. Position matters: the n-th
	 * edited entry is compared with slot n. The stored slots are snapshotted and then cleared on
	 * the patient. Only slots that need no service call are written back right away; slots marked
	 * ADD or DEL stay at C00 until sendModVuln or transmettreInscription writes them after
	 * sending. The edited list must hold at most three entries, and getDisabilityCode1 to 3 must
	 * be non-null.
	 */
	private void setListVulnList() {
		List<B2bSituSant> situSant = currentPatientData.getB2bPatientData().getSituSant();
		XDisabilityCode noDisCode = XDisabilityCode.C00;
		
		//rempli mapVuln avec situation actuelle
		ListVulnerabilites vuln1 = new ListVulnerabilites(currentPatient.getDisabilityCode1().getCodeInt(), currentPatient.getDisabilityLocalDate1());
		// Keys are boxed 1 to 3, so the negative removal keys added below never collide with them.
		currentMapVuln.put(new Integer(1), vuln1);
		ListVulnerabilites vuln2 = new ListVulnerabilites(currentPatient.getDisabilityCode2().getCodeInt(), currentPatient.getDisabilityLocalDate2());
		currentMapVuln.put(new Integer(2), vuln2);
		ListVulnerabilites vuln3 = new ListVulnerabilites(currentPatient.getDisabilityCode3().getCodeInt(), currentPatient.getDisabilityLocalDate3());
		currentMapVuln.put(new Integer(3), vuln3);
		
		//on détruit les vulnérabilités de currentPatient
		//pour les reconstruire au fur et à mesure qu'on compare le serveur avec l'actuel
		currentPatient.setDisabilityCode1(noDisCode);
		// Clearing before the loop means any slot the loop does not rewrite ends at C00 with no
		// date on the in-memory patient.
		currentPatient.setDisabilityCode2(noDisCode);
		currentPatient.setDisabilityCode3(noDisCode);
		currentPatient.setDisabilityDate(null);
		currentPatient.setDisabilityDate2(null);
		currentPatient.setDisabilityDate3(null);
		
		int i = 1;
		for (final B2bSituSant sant : situSant) {
			final ListVulnerabilites vuln = currentMapVuln.get(new Integer(i));
			// toAdd means an edited code is present and the stored slot is empty. Example: edited
			// 5 against stored 0 gives an ADD with code 5 and the edited date.
			final boolean toAdd = (sant.getCodeI() != 0 && vuln.getCode() == 0);
			// toDelAndToAdd means both are present but the code or the date differs. Example:
			// stored 3 against edited 5 gives a DEL of 3 under key -i and an ADD of 5 under key i.
			// The same code with a new date follows the same path.
			final boolean toDelAndToAdd = (sant.getCodeI() != 0 && vuln.getCode() != 0 && (sant.getCodeI() != vuln.getCode() || sant.getDateI() != vuln.getDate()));
			// Both are empty: nothing is sent, and the empty edited entry is written back to the
			// slot.
			if (sant.getCodeI() == 0 && vuln.getCode() == 0) {
				mapModVuln.put(new Integer(i), vuln);
				setDisabilityToCurrentPatient(i, sant);
			} else if (sant.getCodeI() == 0 && vuln.getCode() != 0) {
				vuln.setToDo(TODO.DEL);
				mapModVuln.put(new Integer(i), vuln);
			} else if (toAdd) {
				vuln.setCode(sant.getCodeI());
				vuln.setDate(sant.getDateI());
				vuln.setToDo(TODO.ADD);
				mapModVuln.put(new Integer(i), vuln);
			} else if (toDelAndToAdd) {
				// The removal keeps the old code and date, copied before the shared entry is
				// overwritten with the new values.
				ListVulnerabilites vulnToDel = new ListVulnerabilites(vuln.code, vuln.date);
				vulnToDel.setToDo(TODO.DEL);
				mapModVuln.put(new Integer(-i), vulnToDel); //marqueur "-" pour différencier si à effacer.
				vuln.setCode(sant.getCodeI());
				vuln.setDate(sant.getDateI());
				vuln.setToDo(TODO.ADD);
				mapModVuln.put(new Integer(i), vuln);
			} else {
				mapModVuln.put(new Integer(i), vuln);
				setDisabilityToCurrentPatient(i, sant);
			}
			i++;
		}
	}

	/**
	 * Writes one disability slot on currentPatient from a B2bSituSant, or resets it when sant is
	 * null. Positions outside 1 to 3 change nothing. A non-null sant supplies the code through
	 * getCodeI and the date through getDateI. The date is converted with
	 * LocalDate.fromDayFrom1970, and 0 means no date. Slot 1 takes the date as a Calendar; slots 2
	 * and 3 take epoch milliseconds, matching their setters.
	 */
	private void setDisabilityToCurrentPatient(int i, final B2bSituSant sant) {
		XDisabilityCode disCode;
		XDisabilityCode disCode00 = null;
		// disCode00 is set only for the null case, the only branch that reads it.
		if (sant == null) {
			disCode00 = XDisabilityCode.C00;
		}
		if (i == 1) {
			if (sant == null) {
				currentPatient.setDisabilityCode1(disCode00);
				currentPatient.setDisabilityDate(null);
			} else {
				disCode = XDisabilityCode.fromCode(sant.getCodeI());
				currentPatient.setDisabilityCode1(disCode);
				if (sant.getDateI() == 0) {
					currentPatient.setDisabilityDate(null);
				} else {
					currentPatient.setDisabilityDate(LocalDate.fromDayFrom1970(sant.getDateI()).toCalendar());
				}
			}
		} else if (i == 2) {
			if (sant == null) {
				currentPatient.setDisabilityCode2(disCode00);
				currentPatient.setDisabilityDate2(null);
			} else {
				disCode = XDisabilityCode.fromCode(sant.getCodeI());
				currentPatient.setDisabilityCode2(disCode);
				if (sant.getDateI() == 0) {
					currentPatient.setDisabilityDate2(null);
				} else {
					currentPatient.setDisabilityDate2(new Long(LocalDate.fromDayFrom1970(sant.getDateI()).toCalendar().getTimeInMillis()));
				}
			}
		} else if (i == 3) {
			if (sant == null) {
				currentPatient.setDisabilityCode3(disCode00);
				currentPatient.setDisabilityDate3(null);
			} else {
				disCode = XDisabilityCode.fromCode(sant.getCodeI());
				currentPatient.setDisabilityCode3(disCode);
				if (sant.getDateI() == 0) {
					currentPatient.setDisabilityDate3(null);
				} else {
					currentPatient.setDisabilityDate3(new Long(LocalDate.fromDayFrom1970(sant.getDateI()).toCalendar().getTimeInMillis()));
				}
			}
		}
	}

	/**
	 * Renews the machine password with the service and stores the new one. The web client receives
	 * idInscrUpdatedType messages keyed by the gmf tag: a prg message with 1 on entry, then either
	 * prg with 3 on error, or pswd, dateModPswd and prg with 2 on success. One-second pauses
	 * follow most of these messages. Faults are added to the returned status. A result that is
	 * empty and carries no faults gives an ERROR status built from the contact-failure labels.
	 */
	public MultiStatus updatePasswordB2b() throws Exception {
		MultiStatus status = new MultiStatus();
		String errMessage = null;

		// Missing credentials return a status with no children, without any service call or
		// message.
		if (gmf == null || StringUtils.isEmpty(gmf.getIdMachineGMF()) || StringUtils.isEmpty(gmf.getPasswordMachineGMF()) ) {
			return status; //TODO trouver code erreur
		}
		// Each record is an array of tag, field name and value, wrapped with the type name and
		// serialized with Gson.
		Object[] rec = {gmf.getTag(), "prg", 1};
		String message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
		HtmlBrowserTools.sendMessageToWebClient(uid, message3);
		sleep();

		// Each call gets a fresh configuration. The endpoint switches on LibPlugin.isDebug, the
		// same flag that turns on message logging.
		B2BServiceConfiguration configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ChangeMachineIdPasswordService.getEndpoint(LibPlugin.isDebug); 
		configuration.username = gmf.getIdMachineGMF();
		configuration.password = gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		// The service takes the user id separately from the machine credentials held in the
		// configuration.
		ChangerMotPasseMachine2 service = new ChangerMotPasseMachine2(configuration, gmf.getIdUserGMF());
		Transaction<ChangeMachineIdPasswordCriteria, String> result;
		// renew is given the current id and password, and the new password comes back as the
		// result string.
		result = service.renew(gmf.getIdMachineGMF(), gmf.getPasswordMachineGMF());
		List<B2bFautes> lstFautes = result.getFaults();
		// Errors and info come from the same fault list. Info texts are added as warnings before
		// the errors.
		List<String> errMsg = getErrorFromFautes(lstFautes);
		List<String> infoMsg = getInfoFromFautes(lstFautes);
		for (String msg : infoMsg) {
			status.add(new Status(IStatus.Severity.WARNING, msg));
		}
		for (String msg : errMsg) {
			status.add(new Status(IStatus.Severity.ERROR, msg));
		}
		// Any error ends the method here with prg 3; a password in the result, if any, is not
		// used.
		if (!errMsg.isEmpty()) {
			rec = new Object[] {gmf.getTag(), "prg", 3};
			message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
			HtmlBrowserTools.sendMessageToWebClient(uid, message3);
			return status;
		}
		// A non-empty result is the new password. It is stamped with the current time and saved
		// through GmfPlugin before any notification is sent.
		if (StringUtils.isNotEmpty(result.getResult())) {
			//nouveau mot de passe
			gmf.setDateModifPasswordGMF(new Long(System.currentTimeMillis()));
			gmf.setPasswordMachineGMF(result.getResult());
			GmfPlugin.getDefault().saveGmf(gmf);
			// The pswd record carries the new password itself to the web client.
			rec = new Object[] {gmf.getTag(), "pswd", result.getResult()};
			message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
			HtmlBrowserTools.sendMessageToWebClient(uid, message3);
			sleep();
			//nouvelle date
			rec = new Object[] {gmf.getTag(), "dateModPswd", LocalDate.today().formatHyphen()};
			message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
			HtmlBrowserTools.sendMessageToWebClient(uid, message3);
			sleep();
			//progress OK
			rec = new Object[] {gmf.getTag(), "prg", 2}; //OK - progress 
			message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
			HtmlBrowserTools.sendMessageToWebClient(uid, message3);
			sleep();
			//sortie bien mise à jour
			status = new MultiStatus(IStatus.Severity.OK, SUCCES + ": " + LA_MISE_A_JOUR_DU_MOT_DE_PASSE_A_REUSSI, null);
			return status;
		}
		// Neither an error nor a password came back.
		rec = new Object[] {gmf.getTag(), "prg", 3}; //erreur
		message3 = new GsonBuilder().create().toJson(new CTypeObject("idInscrUpdatedType", rec));
		HtmlBrowserTools.sendMessageToWebClient(uid, message3);
		errMessage = IMPOSSIBLE_DE_CONTACTER_LE_SERVICE_WEB_DE_LA_RAMQ + REESSAYER_PLUS_TARD;
		status = new MultiStatus(IStatus.Severity.ERROR, errMessage, null);
		return status;
	}

	/**
	 * Blocks the calling thread for one second. An interrupt ends the pause early and is
	 * swallowed, which leaves the thread's interrupt flag cleared. A successful password renewal
	 * waits four seconds in total.
	 */
	private void sleep() {
		try {Thread.sleep(1000);} catch (InterruptedException e) {}
	}

	/**
	 * Downloads each professional's enrolment list and imports it. The four result lists are
	 * shared across professionals, so the counts are totals for the whole run. Professionals are
	 * handled in order, and each one's imports are saved as they go. An error partway through
	 * therefore leaves the earlier imports applied and returns at once, without the summary or the
	 * JSON file.
	 */
	public MultiStatus getInscription(List<String> noProfs) throws Exception {
		MultiStatus status = new MultiStatus();
		
		ArrayList<B2bModPatientsInscr> lstNonMod = new ArrayList<B2bModPatientsInscr>();
		ArrayList<B2bModPatientsInscr> lstAdd = new ArrayList<B2bModPatientsInscr>();
		ArrayList<B2bModPatientsInscr> lstMod = new ArrayList<B2bModPatientsInscr>();
		ArrayList<B2bModPatientsInscr> lstDel = new ArrayList<B2bModPatientsInscr>();
		
		// Each entry needs at least six characters: the first is the class and the next five are
		// the number. Example: 112345 sends class 1 and number 12345. A shorter entry throws
		// StringIndexOutOfBoundsException.
		for (String no : noProfs) { // par professionnel
			
			GetInscriptionCriteria criteria = new GetInscriptionCriteria();
			criteria.setProfClassNo(no.substring(0,1));
			criteria.setProfNo(no.substring(1,6));
			// A blank GMF number is sent as null, and that null selects inscription type H instead
			// of G below.
			criteria.setGmfNo(StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null);
			criteria.setSiteNo(gmf.getNoEtablGMF());
			criteria.setType(criteria.getGmfNo() == null ? InscriptionType.H : InscriptionType.G);
			criteria.setUserId(gmf.getIdUserGMF());
			
			// The configuration and the service are rebuilt for each professional.
			B2BServiceConfiguration configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = GetInscriptionService.getEndpoint(LibPlugin.isDebug); 
			configuration.username = gmf.getIdMachineGMF();
			configuration.password = gmf.getPasswordMachineGMF();
			
			setLogToSystemOut(configuration);
			
			GetInscriptionService service = new GetInscriptionService(configuration);
			
			// Progress text shown before the call, with an HTML line break.
			CTypeObject to3 = new CTypeObject("b2bObtenirInscrType", "MD "+no + "<br>Obtention des données de la RAMQ...");
			String message3 = new GsonBuilder().create().toJson(to3);
			HtmlBrowserTools.sendMessageToWebClient(uid, message3);
			
			// The call blocks until the service answers. Faults, if any, are read from the
			// returned transaction.
			Transaction<GetInscriptionCriteria, ArrayList<Inscription>> result = service.get(criteria);
			
			List<B2bFautes> lstFautes = result.getFaults();
			List<String> errMsg = getErrorFromFautes(lstFautes);
			List<String> infoMsg = getInfoFromFautes(lstFautes);
			// Info messages are prefixed with the professional number; error messages are not.
			for (String msg : infoMsg) {
				status.add(new Status(IStatus.Severity.WARNING, "MD " + no + ": " + msg));
			}
			// Because of the return inside this loop, only the first error message is added before
			// the method stops.
			for (String msg : errMsg) {
				status.add(new Status(IStatus.Severity.ERROR, msg));
				return status;
			}
			// A null or empty list imports nothing for this professional, and the removal pass in
			// obtenirInscriptionMethod does not run for it either.
			if (result.getResult() != null && !result.getResult().isEmpty()) {
				try {
					// obtenirInscriptionMethod wraps its own failures in RuntimeException. They
					// land here as an ERROR entry and end the run.
					obtenirInscriptionMethod(status, no, result.getResult(), lstNonMod, lstAdd, lstMod, lstDel);
				} catch (Exception e) {
					e.printStackTrace();
					status.add(new Status(IStatus.Severity.ERROR, "Erreur dans obtenirInscriptionMethod", e));
					return status;
				}
			}
		}
		
		// End-of-import message, sent under a type name different from the progress messages.
		CTypeObject to3 = new CTypeObject("b2bObtenirInscrFinType", "MD Tous<br><b>Fin des importations.");
		String message3 = new GsonBuilder().create().toJson(to3);
		HtmlBrowserTools.sendMessageToWebClient(uid, message3);
		
		// Counts are taken before the lists are merged, because lstDel becomes the merged list
		// below.
		Status stDel = new Status(IStatus.Severity.INFO, "Retirés: " + lstDel.size());
		status.add(stDel);
		Status stAdd = new Status(IStatus.Severity.INFO, "Ajoutés: " + lstAdd.size());
		status.add(stAdd);
		Status stMod = new Status(IStatus.Severity.INFO, "Modifiés: " + lstMod.size());
		status.add(stMod);
		Status stNonMod = new Status(IStatus.Severity.INFO, "Non modifiés: " + lstNonMod.size());
		status.add(stNonMod);
		
		// lstDel now holds every reported patient, in the order removed, added, modified,
		// unchanged, before sorting.
		lstDel.addAll(lstAdd);
		lstDel.addAll(lstMod);
		lstDel.addAll(lstNonMod);
		// Case-insensitive sort on nom. Collections.sort is stable, so equal names keep their
		// merge order.
		Collections.sort(lstDel, new Comparator<B2bModPatientsInscr>() {
			@Override
			public int compare(B2bModPatientsInscr o1, B2bModPatientsInscr o2) {
				return o1.nom.compareToIgnoreCase(o2.nom);
			}
		});
		
		// The merged list travels as the data of the OK status, for the caller to show.
		Status stOk = new Status(IStatus.Severity.OK, lstDel.size() + " clients totaux synchronisés.");
		stOk.setData(lstDel);
		status.add(stOk);


			//Toutes les modifications sont enregistrées dans le répertoire OFYS: inscrClient
		String statusJson = new GsonBuilder().create().toJson(status);
		// The directory and any missing parents are created when absent.
		File dir = new File(SyraController.fmedxHomeInscrClient);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The directory constant is joined to the name with no separator, so it must end with one.
		// The name is ic, the site number, a dash, the time text from DateUtil.ttoc, and .json.
		FileUtils.writeStringToFile(
				new File(SyraController.fmedxHomeInscrClient+"ic"+gmf.getNoEtablGMF()+"-"+DateUtil.ttoc(System.currentTimeMillis(), false, false)+".json") ,
				statusJson);
		
		return status;
	}
	
	/**
	 * Registers the current patient, or pre-registers it when preInscrit is true. Answers from an
	 * earlier question round come back in arrayOfQuest: any N cancels with an INFO status,
	 * otherwise every answer goes into the criteria. Edits are applied to the in-memory patient
	 * first, the criteria is built from that patient, and the DAO update runs only when the
	 * service returns success.
	 */
	public MultiStatus transmettreInscription(boolean preInscrit, ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();
		
		InscriptionCriteria criteria = new InscriptionCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) { //Y ou N
				// A negative answer returns before any helper or service call, so nothing changes.
				if ("N".equals(cq.rep)) {
					status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
					status.setSeverity(IStatus.Severity.INFO);
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		
		// saisie des données patients si nécessaire
		setDateDI();
		// The three date helpers throw RuntimeException on text they cannot parse, which stops the
		// call before anything is sent.
		setDateFI();
		setDateFL();
		setLieuSuivi();
		setRepresentant();
		setResident();
		// Must run before the reads of mapModVuln below. It also resets the patient's slots, and
		// the slots that are sent are written back into them.
		setListVulnList();
		
		criteria.userId = gmf.getIdUserGMF();
		// The context code selects pre-registration or registration. The same flag chooses the
		// local status stored on success.
		criteria.codContxUtil = preInscrit ? Domains.CodContxUtil.Preinscription : Domains.CodContxUtil.Inscription;
		// Needs the start date that setDateDI set; the Calendar is converted to a LocalDate.
		criteria.datPrisEfet = LocalDate.fromCalendar(currentPatient.getDateInscriptionCalendar());
		criteria.lieuSuivi = new ArrayList<LieuSuiv2>();
		LieuSuiv2 suiv = new LieuSuiv2();
		// One follow-up place is always sent. Its code is -1 when getNoEtabFromLieuSuivi returns
		// null.
		suiv.cod = currentPatient.getNoEtabFromLieuSuivi() == null ? -1 : currentPatient.getNoEtabFromLieuSuivi().intValue();
		// A missing follow-up date is sent as null. Stored milliseconds are read in local time.
		suiv.datDeb = currentPatient.getFollowUpLocationDate() == null ? null : LocalDate.fromTimeInMillisLOCAL(currentPatient.getFollowUpLocationDate());
		criteria.lieuSuivi.add(suiv);
		criteria.noGmf = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
		// Only the first six characters of the treating professional's code are sent, so that code
		// must have at least six.
		criteria.treatingProfessionnalNo = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
		criteria.client = new Clien2();
		criteria.client.nam = currentPatient.getHealthInsuranceNumber();
		criteria.client.birthdate = currentPatient.getLDBirthDate();
		criteria.client.firstName = currentPatient.getFirstName();
		criteria.client.lastName = currentPatient.getLastName();
		criteria.client.sex = currentPatient.getGender();
		// Language code 1 sends A. Any other value, null included, sends F.
		criteria.client.codLangCorre = (currentPatient.getLanguageCode() != null && currentPatient.getLanguageCode().intValue() == 1) ? "A" : "F";
		ArrayList<SituSant2> lstSituSant = new ArrayList<SituSant2>();
		// All three keys must be present, which holds only when setListVulnList saw three edited
		// entries. A missing key makes the field reads below throw NullPointerException.
		ListVulnerabilites vuln1 = mapModVuln.get(new Integer(1));
		ListVulnerabilites vuln2 = mapModVuln.get(new Integer(2));
		ListVulnerabilites vuln3 = mapModVuln.get(new Integer(3));
		// A slot is sent only when both code and date are above 0 and it is not marked for
		// removal. It is then written back so the
		// local slot matches what was sent.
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
		
		// situSante is assigned only when at least one slot qualified.
		if (!lstSituSant.isEmpty()) {
			criteria.situSante = lstSituSant;
		}
		// The resident is sent with its full code, unlike the treating professional, which is cut
		// to six characters.
		if (currentPatient.getResident() != null) {
			criteria.resident = new Resid2();
			criteria.resident.profCode = currentPatient.getResident().getCode();
		}
		// A representative is sent only together with a type. Its nam is left out in debug mode or
		// when empty.
		if (currentPatient.getPatientRepresentant() != null && currentPatient.getPatientRepresentantType() != null) {
			criteria.representant = new Repre2();
			if (StringUtils.isNotEmpty(currentPatient.getPatientRepresentant().getHealthInsuranceNumber()) && !LibPlugin.isDebug) {
				criteria.representant.nam = currentPatient.getPatientRepresentant().getHealthInsuranceNumber();
			}
			criteria.representant.firstName = currentPatient.getPatientRepresentant().getFirstName();
			criteria.representant.lastName = currentPatient.getPatientRepresentant().getLastName();
			// Patient.RepresentantType maps the stored integer type to the title value the service
			// expects.
			criteria.representant.title = Patient.RepresentantType.getValue(currentPatient.getPatientRepresentantType());
		}
		
		B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = InscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = gmf.getIdMachineGMF();
		configuration.password = gmf.getPasswordMachineGMF();
		
		setLogToSystemOut(configuration);

		Inscription2 service = new Inscription2(configuration, gmf.getIdUserGMF());
		Transaction<InscriptionCriteria, ModifierResult> result;
		// Faults, questions and the result are all read from the returned transaction.
		result = service.transmettreInscription(criteria);
		List<B2bFautes> lstFautes = result.getFaults();
		// Questions are extracted before errors but checked after them, so a response carrying
		// both returns only the errors.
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
		// Questions go into the status data with a Questions warning. The caller answers them and
		// calls again, and on that call the set* helpers run again.
		if (lstQuest.size() > 0) {
			Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
			status.setData(lstQuest);
			status.add(qStatus);
			return status;
		}
		if (result.getResult() != null && result.getResult().success) {
			// Stores 1 after pre-registration and 2 after registration; 2 is the value
			// importPatients compares against.
			currentPatient.setIsInscritGMF(new Integer(preInscrit ? 1 : 2));
			BasePatientDAO.getInstance().update(currentPatient);
			
			List<String> s = new ArrayList<String>();
			s.add("<p><strong>- - - Succès de l'inscription - - -</strong></p>");
			s.add("<p>Patient: <b>"+currentPatient.getName()+"</b></p>");
			s.add("<p>Médecin: <b>"+currentPatient.getTreatingProfessionnal().getName()+"</b></p>");
			s.add("<p>Car Santé: <b>"+currentPatient.getAllDisabilityCodes()+"</b></p>");
			// The success text is HTML built from the patient, the treating professional and the
			// disability codes, after the sent slots were written back.
			StringBuffer sb = new StringBuffer();
			for (String ss : s) {
				sb.append(ss);
			}
			status.add(new Status(IStatus.Severity.OK, sb.toString()));
			return status;
		}
		// Neither faults nor a success flag came back, so the response is reported as an unknown
		// code.
		status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
		return status;
	}

	/** 
	 * @param arrayOfQuest null si première tentative; sinon, réponse à question à la tentative précédente (Y ou N).
	 * @param motifStatus CR99 si null
	 * @param date date du jour si null
	 */
	public MultiStatus cesserInscription(ArrayList<CQuest> arrayOfQuest, StatusReasonCode motifStatus, Calendar date) throws Exception {
		// Ends the current patient's inscription. A null reason becomes CR99 and a null date
		// becomes now. Unlike registration, this works from the patient as stored and calls no
		// set* helper. On success the local status becomes 0, the start date is cleared and the
		// end date becomes the date sent.
		MultiStatus status = new MultiStatus();
		
		if (motifStatus == null) {
			motifStatus = StatusReasonCode.CR99;
		}
		if (date == null) {
			date = Calendar.getInstance();
		}

		// The configuration and the service are built before the answers are checked, so a
		// negative answer still creates them but sends nothing.
		B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = gmf.getIdMachineGMF();
		configuration.password = gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

		CesserInscriptionCriteria criteria = new CesserInscriptionCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) { //Y ou N
				if ("N".equals(cq.rep)) {
					status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = gmf.getIdUserGMF();
		// saisie des données patients si nécessaire
		criteria.patient = new PatientIdentificationCriteria();
		// The patient is identified by nam, birth date, names, sex and the six-character treating
		// professional code. The calls from changeDate onward also send the GMF number.
		criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = currentPatient.getLDBirthDate();
		criteria.patient.firstname = currentPatient.getFirstName();
		criteria.patient.lastname = currentPatient.getLastName();
		criteria.patient.sex = currentPatient.getGender();
		criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
		
		criteria.codRaisSta = motifStatus;
		// The success message formats this same LocalDate, so it shows the date that was actually
		// sent.
		criteria.datFinInscr = LocalDate.fromCalendar(date);

		Transaction<ModifierCriteria, ModifierResult> result;
		// The task argument tells modifInscription which operation this criteria is for.
		result = service.modifInscription(ModifierInscription2.ModifTask.cesserInscription, criteria);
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
			// The status becomes 0, the start date is cleared and the end date is kept.
			// supprimerInscription instead clears both dates.
			currentPatient.setIsInscritGMF(new Integer(0));
			currentPatient.setDateInscription(null);
			currentPatient.setDateFinInscriptionCalendar(date);
			BasePatientDAO.getInstance().update(currentPatient);
			
			String msgSucces = "Succès de l'arrêt de l'inscription en date du "+criteria.datFinInscr.formatHyphen()+".";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
			return status;
		}
		status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
		return status;
	}
	
	/** 
	 * @param arrayOfQuest null si première tentative; sinon, réponse à question à la tentative précédente (Y ou N).
	 */
	public MultiStatus supprimerInscription(ArrayList<CQuest> arrayOfQuest) throws Exception {
		// Deletes the current patient's inscription outright. The patient is identified as in
		// cesserInscription, but with a plain ModifierCriteria and no reason or date. On success
		// the local status becomes 0 and both inscription dates are cleared.
		MultiStatus status = new MultiStatus();

		B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = gmf.getIdMachineGMF();
		configuration.password = gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

		ModifierCriteria criteria = new ModifierCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) { //Y ou N
				if ("N".equals(cq.rep)) {
					status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = gmf.getIdUserGMF();
		// saisie des données patients si nécessaire
		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = currentPatient.getLDBirthDate();
		criteria.patient.firstname = currentPatient.getFirstName();
		criteria.patient.lastname = currentPatient.getLastName();
		criteria.patient.sex = currentPatient.getGender();
		criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
		
		Transaction<ModifierCriteria, ModifierResult> result;
		result = service.modifInscription(ModifierInscription2.ModifTask.supprimerInscription, criteria);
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
			currentPatient.setIsInscritGMF(new Integer(0));
			currentPatient.setDateInscription(null);
			currentPatient.setDateFinInscriptionCalendar(null);
			BasePatientDAO.getInstance().update(currentPatient);
			
			String msgSucces = "Succès de la suppression de l'inscription.";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
			return status;
		}
		status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
		return status;
	}
	
	/**
	 * Changes the inscription start date to the one edited in b2bPatientData.ddi. setDateDI writes
	 * it onto the patient first, so a parse failure throws before any call. An absent date gives a
	 * warning and no call, and the patient is saved only on success.
	 */
	public MultiStatus changeDate(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();

		setDateDI();

		// Read back from the patient so that the parsed value is what gets sent.
		Calendar newDateInscr = currentPatient.getDateInscriptionCalendar();
		if (newDateInscr != null) {

			B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = gmf.getIdMachineGMF();
			configuration.password = gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

			ModifierDateInscriptionCriteria criteria = new ModifierDateInscriptionCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) { //Y ou N
					if ("N".equals(cq.rep)) {
						status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.datPriseEfetInscr = LocalDate.fromCalendar(newDateInscr);
			criteria.userId = gmf.getIdUserGMF();
			// saisie des données patients si nécessaire
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = currentPatient.getLDBirthDate();
			criteria.patient.firstname = currentPatient.getFirstName();
			criteria.patient.lastname = currentPatient.getLastName();
			criteria.patient.sex = currentPatient.getGender();
			// A blank GMF number is sent as null.
			criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
			
			Transaction<ModifierCriteria, ModifierResult> result;
			result = service.modifInscription(ModifierInscription2.ModifTask.modifierDate, criteria);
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
				// setDateDI already set the new date on the patient; this update persists it.
				BasePatientDAO.getInstance().update(currentPatient);

				String msgSucces = "Succès du changement de la date de début de l'inscription.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
				return status;
			}
			status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
			return status;
		}

		status.add(new Status(IStatus.Severity.WARNING, "La nouvelle date est absente!"));
		return status;
	}
	
	/**
	 * Sends the representative chosen in currentPatientData. setRepresentant updates the patient
	 * first; if no representative remains afterwards, the method warns and sends nothing. The
	 * representative's names are read through its Person, and its nam is sent only outside debug
	 * mode and only when not empty.
	 */
	public MultiStatus modifierRepres(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();

		setRepresentant();

		if (currentPatient.getPatientRepresentant() != null) {

			B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = gmf.getIdMachineGMF();
			configuration.password = gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

			ModifierRepresentantCriteria criteria = new ModifierRepresentantCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) { //Y ou N
					if ("N".equals(cq.rep)) {
						status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = gmf.getIdUserGMF();
			// saisie des données patients si nécessaire
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = currentPatient.getLDBirthDate();
			criteria.patient.firstname = currentPatient.getFirstName();
			criteria.patient.lastname = currentPatient.getLastName();
			criteria.patient.sex = currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
			
			if (StringUtils.isNotEmpty(currentPatient.getPatientRepresentant().getHealthInsuranceNumber()) && !LibPlugin.isDebug) {
					criteria.namRepre = currentPatient.getPatientRepresentant().getHealthInsuranceNumber();
			}
			criteria.firstNameRepre = currentPatient.getPatientRepresentant().getPerson().getFirstName();
			criteria.lastNameRepre = currentPatient.getPatientRepresentant().getPerson().getLastName();
			// The stored type is converted to the service's title value.
			criteria.titreTitulRepre = Patient.RepresentantType.getValue(currentPatient.getPatientRepresentantType());
			
			Transaction<ModifierCriteria, ModifierResult> result;
			result = service.modifInscription(ModifierInscription2.ModifTask.modifierRepres, criteria);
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
				// Persists the representative that setRepresentant set.
				BasePatientDAO.getInstance().update(currentPatient);

				String msgSucces = "Succès de la modification du représentant.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
				return status;
			}
			status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
			return status;
		}

		status.add(new Status(IStatus.Severity.WARNING, "Le représentant est absent!"));
		return status;
	}

	/**
	 * Removes the representative at the service without first checking that one is stored. On
	 * success the local reference is cleared and the type is set to 0.
	 */
	public MultiStatus supprimerRepres(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();

			B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = gmf.getIdMachineGMF();
			configuration.password = gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

			ModifierCriteria criteria = new ModifierCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) { //Y ou N
					if ("N".equals(cq.rep)) {
						status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = gmf.getIdUserGMF();
			// saisie des données patients si nécessaire
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = currentPatient.getLDBirthDate();
			criteria.patient.firstname = currentPatient.getFirstName();
			criteria.patient.lastname = currentPatient.getLastName();
			criteria.patient.sex = currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
			
			Transaction<ModifierCriteria, ModifierResult> result;
			result = service.modifInscription(ModifierInscription2.ModifTask.supprimerRepres, criteria);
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
				currentPatient.setPatientRepresentant(null);
				currentPatient.setPatientRepresentantType(new Integer(0));
				BasePatientDAO.getInstance().update(currentPatient);

				String msgSucces = "Succès de la suppression du représentant.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
				return status;
			}
			status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
			return status;
	}
	
	/**
	 * Sends the resident chosen in currentPatientData after setResident applies it. If no resident
	 * remains afterwards, the method warns and sends nothing. The resident is sent with its full
	 * professional code.
	 */
	public MultiStatus modifierResident(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();

		setResident();

		if (currentPatient.getResident() != null) {

			B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = gmf.getIdMachineGMF();
			configuration.password = gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

			ModifierResidentCriteria criteria = new ModifierResidentCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) { //Y ou N
					if ("N".equals(cq.rep)) {
						status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = gmf.getIdUserGMF();
			// saisie des données patients si nécessaire
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = currentPatient.getLDBirthDate();
			criteria.patient.firstname = currentPatient.getFirstName();
			criteria.patient.lastname = currentPatient.getLastName();
			criteria.patient.sex = currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
			criteria.residentProfessionnalCode = currentPatient.getResident().getCode();

			Transaction<ModifierCriteria, ModifierResult> result;
			result = service.modifInscription(ModifierInscription2.ModifTask.modifierResident, criteria);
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
				BasePatientDAO.getInstance().update(currentPatient);

				String msgSucces = "Succès de la modification du résident.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
				return status;
			}
			status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
			return status;
		}

		status.add(new Status(IStatus.Severity.WARNING, "Le résident est absent!"));
		return status;
	}

	/**
	 * Removes the resident at the service, with no local check before the call, and clears it
	 * locally on success.
	 */
	public MultiStatus supprimerResident(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();

		B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = gmf.getIdMachineGMF();
		configuration.password = gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

		ModifierCriteria criteria = new ModifierCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) { //Y ou N
				if ("N".equals(cq.rep)) {
					status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
					status.setSeverity(IStatus.Severity.INFO);
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = gmf.getIdUserGMF();
		// saisie des données patients si nécessaire
		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = currentPatient.getLDBirthDate();
		criteria.patient.firstname = currentPatient.getFirstName();
		criteria.patient.lastname = currentPatient.getLastName();
		criteria.patient.sex = currentPatient.getGender();
		criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
		criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
		
		Transaction<ModifierCriteria, ModifierResult> result;
		result = service.modifInscription(ModifierInscription2.ModifTask.supprimerResident, criteria);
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
			currentPatient.setResident(null);
			BasePatientDAO.getInstance().update(currentPatient);

			String msgSucces = "Succès de la suppression du résident.";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
			return status;
		}
		status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
		return status;
	}
	/**
	 * Adds a follow-up place. The place string and its date are rebuilt from b2bPatientData first.
	 * If getNoEtabFromLieuSuivi then returns null, the method warns and sends nothing. A missing
	 * follow-up date is sent as today.
	 */
	public MultiStatus ajouterLieuSuivi(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();
		setDateFL();
		setLieuSuivi();
		final Integer lieuSuivi = currentPatient.getNoEtabFromLieuSuivi();
		if (lieuSuivi != null) {
			// Today is used only for sending; in that case the patient's stored follow-up date
			// stays null.
			final LocalDate fld = currentPatient.getFollowUpLocationDate() == null ? LocalDate.today() : LocalDate.fromTimeInMillisLOCAL(currentPatient.getFollowUpLocationDate());

			B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = gmf.getIdMachineGMF();
			configuration.password = gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

			AjouterLieuSuiviCriteria criteria = new AjouterLieuSuiviCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) { //Y ou N
					if ("N".equals(cq.rep)) {
						status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = gmf.getIdUserGMF();
			// saisie des données patients si nécessaire
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = currentPatient.getLDBirthDate();
			criteria.patient.firstname = currentPatient.getFirstName();
			criteria.patient.lastname = currentPatient.getLastName();
			criteria.patient.sex = currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
			// The establishment number and the start date are the only place fields sent.
			criteria.code = lieuSuivi;
			criteria.startDate = fld;

			Transaction<ModifierCriteria, ModifierResult> result;
			result = service.modifInscription(ModifierInscription2.ModifTask.ajouterLieuSuivi, criteria);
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
				BasePatientDAO.getInstance().update(currentPatient);

				String msgSucces = "Succès du changement du lieu de suivi.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
				return status;
			}
			status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
			return status;
		}

		status.add(new Status(IStatus.Severity.WARNING, "Le lieu de suivi est absent!"));
		return status;
	}
	/**
	 * Same steps and criteria type as ajouterLieuSuivi; only the task passed to modifInscription
	 * differs.
	 */
	public MultiStatus corrigerLieuSuivi(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();
		setDateFL();
		setLieuSuivi();
		final Integer lieuSuivi = currentPatient.getNoEtabFromLieuSuivi();
		if (lieuSuivi != null) {
			// Same fallback to today as in ajouterLieuSuivi when no follow-up date is stored.
			final LocalDate fld = currentPatient.getFollowUpLocationDate() == null ? LocalDate.today() : LocalDate.fromTimeInMillisLOCAL(currentPatient.getFollowUpLocationDate());

			B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
			configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
			configuration.username = gmf.getIdMachineGMF();
			configuration.password = gmf.getPasswordMachineGMF();

			setLogToSystemOut(configuration);

			ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

			AjouterLieuSuiviCriteria criteria = new AjouterLieuSuiviCriteria();
			if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
				for (CQuest cq : arrayOfQuest) { //Y ou N
					if ("N".equals(cq.rep)) {
						status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
						status.setSeverity(IStatus.Severity.INFO);
						return status;
					}
					criteria.addQuest(cq.seq, cq.rep);
				}
			}
			criteria.userId = gmf.getIdUserGMF();
			// saisie des données patients si nécessaire
			criteria.patient = new PatientIdentificationCriteria();
			criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
			criteria.patient.birthdate = currentPatient.getLDBirthDate();
			criteria.patient.firstname = currentPatient.getFirstName();
			criteria.patient.lastname = currentPatient.getLastName();
			criteria.patient.sex = currentPatient.getGender();
			criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
			criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
			criteria.code = lieuSuivi;
			criteria.startDate = fld;

			Transaction<ModifierCriteria, ModifierResult> result;
			result = service.modifInscription(ModifierInscription2.ModifTask.corrigerLieuSuivi, criteria);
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
				// On success, the place and date rebuilt at the top of the method are saved.
				BasePatientDAO.getInstance().update(currentPatient);

				String msgSucces = "Succès du changement du lieu de suivi.";
				status.add(new Status(IStatus.Severity.OK, msgSucces));
				return status;
			}
			status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
			return status;
		}

		status.add(new Status(IStatus.Severity.WARNING, "Le lieu de suivi est absent!"));
		return status;
	}
	/**
	 * Removes the follow-up place at the service with no local check before the call.
	 */
	public MultiStatus supprimerLieuSuivi(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();

		B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
		configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
		configuration.username = gmf.getIdMachineGMF();
		configuration.password = gmf.getPasswordMachineGMF();

		setLogToSystemOut(configuration);

		ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());

		ModifierCriteria criteria = new ModifierCriteria();
		if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
			for (CQuest cq : arrayOfQuest) { //Y ou N
				if ("N".equals(cq.rep)) {
					status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
					status.setSeverity(IStatus.Severity.INFO);
					return status;
				}
				criteria.addQuest(cq.seq, cq.rep);
			}
		}
		criteria.userId = gmf.getIdUserGMF();
		// saisie des données patients si nécessaire
		criteria.patient = new PatientIdentificationCriteria();
		criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
		criteria.patient.birthdate = currentPatient.getLDBirthDate();
		criteria.patient.firstname = currentPatient.getFirstName();
		criteria.patient.lastname = currentPatient.getLastName();
		criteria.patient.sex = currentPatient.getGender();
		criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
		criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);

		Transaction<ModifierCriteria, ModifierResult> result;
		result = service.modifInscription(ModifierInscription2.ModifTask.supprimerLieuSuivi, criteria);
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
			// Clears the local place and its date, then saves the patient.
			currentPatient.setLieuSuivi(null);
			currentPatient.setFollowUpLocationDate(null);
			BasePatientDAO.getInstance().update(currentPatient);

			String msgSucces = "Succès de la suppression du lieu de suivi.";
			status.add(new Status(IStatus.Severity.OK, msgSucces));
			return status;
		}
		status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
		return status;
	}
	
	/**
	 * Envoie les modifications de caractéristiques de santé (3 au maximum) de mapModVuln au B2B.
	 * @param arrayOfQuest null si première tentative; sinon, réponse à question à la tentative précédente (Y ou N).
	 * @return Des status, avec dans 'data' des succès les modifications 
	 * (Object[] {Integer position de la car. santé, B2bSituSant car. santé B2B}).
	 */
	public MultiStatus sendModVuln(ArrayList<CQuest> arrayOfQuest) throws Exception {
		MultiStatus status = new MultiStatus();
		
		//remplir la map mapModVuln
		setListVulnList();
		
		// HashMap iteration order is unspecified, so slots can be sent in any order. Each removal
		// is paired with its slot through the key, not through the order.
		for (Map.Entry<Integer, ListVulnerabilites> vulns : mapModVuln.entrySet())	{
			Integer key = vulns.getKey();
			// Removal entries are handled together with their positive slot.
			if (key.intValue() < 0) {
				continue; // traité via vulnToDel
			}
			final ListVulnerabilites vuln = vulns.getValue();
			
			//envoyer le effacer du ancien (proba. non-correspondant) vulnToDel
			ListVulnerabilites vulnToDel = mapModVuln.get(new Integer(-key.intValue()));
			if (vulnToDel != null) {
				ModifierCarSanteCriteria criteria = new ModifierCarSanteCriteria();
				if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
					for (CQuest cq : arrayOfQuest) { //Y ou N
						if ("N".equals(cq.rep)) {
							status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
							status.setSeverity(IStatus.Severity.INFO);
							return status;
						}
						criteria.addQuest(cq.seq, cq.rep);
					}
				}
				LocalDate ld = LocalDate.fromDayFrom1970(vulnToDel.date);
				// The old code and date, not the new ones, identify the entry to remove.
				criteria.code = CarSanteCode.from(new Integer(vulnToDel.code));
				criteria.startdate = ld;
				String todoMsg = "";
				// setListVulnList stores only DEL entries under negative keys, so the action here
				// is REMOVE.
				if (TODO.DEL.equals(vulnToDel.toDo)) {
					criteria.action = ModifierCarSanteCriteria.Action.REMOVE;
					todoMsg = "la suppression";
				}
				
				if (criteria.action != null) {
					criteria.userId = gmf.getIdUserGMF();
					// saisie des données patients si nécessaire
					criteria.patient = new PatientIdentificationCriteria();
					criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
					criteria.patient.birthdate = currentPatient.getLDBirthDate();
					criteria.patient.firstname = currentPatient.getFirstName();
					criteria.patient.lastname = currentPatient.getLastName();
					criteria.patient.sex = currentPatient.getGender();
					criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
					criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
					
					B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
					configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
					configuration.username = gmf.getIdMachineGMF();
					configuration.password = gmf.getPasswordMachineGMF();
					
					setLogToSystemOut(configuration);
					
					ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());
					
					@SuppressWarnings("unchecked")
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
					// Questions, errors or a result without success leave vulnToDel set, which
					// skips this slot's add below; later slots still run.
					if (lstQuest.size() > 0) {
						Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
						status.setData(lstQuest);
						status.add(qStatus);
					}
					else if (errMsg.isEmpty()) {
						if (result.getResult() != null && result.getResult().success) {
							// key unboxes to the slot number. The slot is reset to C00 and saved
							// at once, before the add is tried.
							setDisabilityToCurrentPatient(key, null);
							BasePatientDAO.getInstance().update(currentPatient);
							
							String msgSucces = "Succès de " + todoMsg + " de la caractéristique de santé '"+addZero(vulnToDel.code)+"' en date du "+LocalDate.fromDayFrom1970(vulnToDel.date).formatHyphen() +".";
							Status statusOk = new Status(IStatus.Severity.OK, msgSucces);
							status.add(statusOk);
							// Clearing the local reference lets the next block send the add.
							vulnToDel = null; 
						}
						else {
							status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
						}
					}
				}
			}

			if (vulnToDel == null) { //double if car la réponse (vulnToDel == null) peut être changée dans le if précédent
				
				ModifierCarSanteCriteria criteria = new ModifierCarSanteCriteria();
				if (arrayOfQuest != null && !arrayOfQuest.isEmpty()) {
					for (CQuest cq : arrayOfQuest) { //Y ou N
						if ("N".equals(cq.rep)) {
							status.add(new Status(IStatus.Severity.INFO, "La réponse négative annulle cette requête.", null));
							status.setSeverity(IStatus.Severity.INFO);
							return status;
						}
						criteria.addQuest(cq.seq, cq.rep);
					}
				}
				// For ADD and unchanged entries these are the edited values; for DEL they are the
				// stored ones being removed.
				LocalDate ld = LocalDate.fromDayFrom1970(vuln.date);
				criteria.code = CarSanteCode.from(new Integer(vuln.code));
				criteria.startdate = ld;
				String todoMsg = "";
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
					criteria.userId = gmf.getIdUserGMF();
					// saisie des données patients si nécessaire
					criteria.patient = new PatientIdentificationCriteria();
					criteria.patient.nam = currentPatient.getHealthInsuranceNumber();
					criteria.patient.birthdate = currentPatient.getLDBirthDate();
					criteria.patient.firstname = currentPatient.getFirstName();
					criteria.patient.lastname = currentPatient.getLastName();
					criteria.patient.sex = currentPatient.getGender();
					criteria.patient.gmfNo = StringUtils.isNotEmpty(gmf.getNoGMF()) ? gmf.getNoGMF().trim() : null;
					criteria.patient.treatingProfessionnalCode = currentPatient.getTreatingProfessionnal().getCode().substring(0, 6);
					
					B2BServiceConfiguration  configuration = new B2BServiceConfiguration();
					configuration.endpointAddress = ModifierInscriptionService.getEndpoint(LibPlugin.isDebug);
					configuration.username = gmf.getIdMachineGMF();
					configuration.password = gmf.getPasswordMachineGMF();
					
					setLogToSystemOut(configuration);
					
					ModifierInscription2 service = new ModifierInscription2(configuration, gmf.getIdUserGMF());
					
					@SuppressWarnings("unchecked")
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
					// Each slot that raises questions replaces the status data, so after the loop
					// only the last such slot's questions remain; the loop moves on to the next
					// slot.
					if (lstQuest.size() > 0) {
						Status qStatus = new Status(IStatus.Severity.WARNING, "Questions");
						status.setData(lstQuest);
						status.add(qStatus);
						continue;
					}
					if (!errMsg.isEmpty()) {
						continue;
					}
					if (result.getResult() != null && result.getResult().success) {
						// sant2 carries the code padded to two digits and the hyphen date. For a
						// removal it is reset to code 00 with no date, so the caller receives the
						// emptied slot.
						B2bSituSant sant2 = new B2bSituSant();
						sant2.c = addZero(vuln.code);
						sant2.dd = LocalDate.fromDayFrom1970(vuln.date).formatHyphen();
						if (ModifierCarSanteCriteria.Action.REMOVE.equals(criteria.action)) {
							setDisabilityToCurrentPatient(key, null);
							sant2.c = "00";
							sant2.dd = null;
						}
						else if (ModifierCarSanteCriteria.Action.MODIFY.equals(criteria.action)) {
							setDisabilityToCurrentPatient(key, sant2);
						}
						else if (ModifierCarSanteCriteria.Action.ADD.equals(criteria.action)) {
							setDisabilityToCurrentPatient(key, sant2);
						}
						BasePatientDAO.getInstance().update(currentPatient);
						
						String msgSucces = "Succès de " + todoMsg + " de la caractéristique de santé '"+addZero(vuln.code)+"' en date du "+LocalDate.fromDayFrom1970(vuln.date).formatHyphen() +".";
						Status statusOk = new Status(IStatus.Severity.OK, msgSucces);
						// The data holds the zero-based position and the new slot; key 2 gives
						// position 1.
						statusOk.setData(new Object[]{new Integer(key.intValue()-1), sant2});
						status.add(statusOk);
						continue;
					}
					status.add(new Status(IStatus.Severity.WARNING, "Code de réponse inconnu."));
				}
			}
		}
		return status;
	}

	/**
	 * In debug mode only, adds CXF logging interceptors that pretty-print incoming and outgoing
	 * messages to standard output. Otherwise the configuration is left unchanged.
	 */
	private void setLogToSystemOut(B2BServiceConfiguration configuration) {
		if (LibPlugin.isDebug) {
			LoggingInInterceptor loggingInInterceptor = new LoggingInInterceptor();
			loggingInInterceptor.setPrettyLogging(true);
			loggingInInterceptor.setPrintWriter(new PrintWriter(System.out));
			configuration.inInterceptors.add(loggingInInterceptor);

			LoggingOutInterceptor loggingOutInterceptor = new LoggingOutInterceptor();
			loggingOutInterceptor.setPrettyLogging(true);
			loggingOutInterceptor.setPrintWriter(new PrintWriter(System.out));
			configuration.outInterceptors.add(loggingOutInterceptor);
		}
	}

	/**
	 * Collects error texts from the faults: first a fault's own message when not empty, then the
	 * French text of each of its error entries. The list must be non-null, and each fault must
	 * return a non-null error list.
	 */
	private List<String> getErrorFromFautes(List<B2bFautes> lstFautes) {
		List<String> errMessage = new ArrayList<String>();
		for (B2bFautes fautes : lstFautes) {
			if (StringUtils.isNotEmpty(fautes.getMessage())) {
				errMessage.add(fautes.getMessage());
			}
			List<MessageTraitement> lstErr = fautes.getErreur();
			if (lstErr.size() > 0) {
				for (MessageTraitement mte : lstErr) {
					String frMsg = mte.getFrenchMessage();
					String enMsg = mte.getEnglishMessage();
					//TODO à afficher: choisir message si français ou anglais (GMF en français : tout un autre problème).
					errMessage.add(frMsg);
				}
			}
		}
		return errMessage;
	}

	/**
	 * Collects the French text of every info entry in the faults; callers add these as warnings.
	 */
	private List<String> getInfoFromFautes(List<B2bFautes> lstFautes) {
		List<String> errMessage = new ArrayList<String>();
		for (B2bFautes fautes : lstFautes) {
			List<MessageTraitement> lstInfo = fautes.getInfo();
			if (lstInfo.size() > 0) {
				for (MessageTraitement mte : lstInfo) {
					String frMsg = mte.getFrenchMessage();
					String enMsg = mte.getEnglishMessage();
					//TODO à afficher: choisir message si français ou anglais (GMF en français : tout un autre problème).
					errMessage.add(frMsg);
				}
			}
		}
		return errMessage;
	}

	/**
	 * Turns the question entries in the faults into CQuest objects holding the sequence number and
	 * the French text. The caller answers by setting rep on each and passing them back; the
	 * operation then adds each (seq, rep) pair to its next criteria, and any N cancels. A null or
	 * empty list gives an empty result.
	 */
	private ArrayList<CQuest> setQuestionsInArray(List<B2bFautes> lstFautes) {
		final ArrayList<CQuest> arrQst = new ArrayList<CQuest>();
		if (lstFautes != null && lstFautes.size() > 0) {
			for (B2bFautes fautes : lstFautes) {
				final List<MessageTraitement> lstQst = fautes.getQuestion();
				if (lstQst.size() > 0) {
					for (MessageTraitement mtq : lstQst) {
						final CQuest quest = new CQuest();
						quest.seq = mtq.getSeq();
						String frMsg = mtq.getFrenchMessage();
						String enMsg = mtq.getEnglishMessage();
						//TODO
						//choisir message si français ou anglais (GMF en français : tout un autre problème).
						quest.msg = frMsg; 
						arrQst.add(quest);
					}
				}
			}
			return arrQst; 
		}
		return arrQst;
	}
	
	/**
	 * Saves currentPatient through its own save method unless
	 * DossierHibernatePlugin.getIsClientLidi returns true, in which case nothing is saved.
	 */
	public void doSavePatient() {
		final boolean isClientLidi = DossierHibernatePlugin.getIsClientLidi();
		if (!isClientLidi) {
			currentPatient.save();
		}
	}
	
	/** Met à jour les inscriptions B2B d'un professionnel.<br>
	 * Sauvegarde les modifications des clients.
	 * @param noProf
	 * @param inscriptions
	 */
	@SuppressWarnings("deprecation")
	protected void obtenirInscriptionMethod(MultiStatus status, String noProf, List<Inscription> inscriptions, List<B2bModPatientsInscr> lstNonMod, List<B2bModPatientsInscr> lstAdd, List<B2bModPatientsInscr> lstMod, List<B2bModPatientsInscr> lstDel) {
		// Applies one professional's downloaded inscriptions to local patients. The number must
		// match exactly one billing professional; otherwise the method returns with nothing
		// changed and no status entry. Each inscription goes through importPatients, and every id
		// it returns is taken off the list of patients stored as enrolled with this professional.
		// Patients still on that list at the end are un-enrolled when their place belongs to the
		// active site. Any exception is logged and rethrown wrapped in RuntimeException.
		try {
			int z = 0;
			int tot = 0;
			final List<IProfessionnal> professionnals = SyraAccessorClient.getInstance().getBillingProfessionnals(noProf, null, null);

			if (professionnals == null || professionnals.size() != 1) return;

			final IProfessionnal pp = professionnals.get(0);
			
			// Active gmf site
			String noSiteActif = gmf.getNoEtablGMF();
			
			final CProfessionnalPrefData prefData = SyraAccessorClient.getInstance().getPrefData(pp.getId());
			final String profSites = prefData.prefAutre.get("gmf");
			System.out.println(profSites);

			//ici, le delete, à la fin, se fait
			//1-Récupérer la liste des id patients inscrits du professionnel
			List<Integer> listIdPatientsInscrit = BasePatientDAO.getInstance().getPatientInscrit(pp.getId());

			List<String[]> listPatientModVuln = new ArrayList<String[]>();
			
			// Compter tot d'importations nécessaires:
			for (Inscription inscr : inscriptions) {
				// tot counts only active inscriptions, while z below counts all of them. Example:
				// 45 inscriptions with 40 active send progress at 20 and 40, then a final 45 / 40.
				if (inscr.endDate == null) {
					tot++;
				}
			}
			
			for (Inscription inscr : inscriptions) {
				final Integer id = importPatients(status, inscr, pp, listPatientModVuln, lstNonMod, lstAdd, lstMod, lstDel);
				if (id != null && listIdPatientsInscrit != null && listIdPatientsInscrit.size() > 0) {
					// binarySearch needs the ids in ascending order. A negative result means not
					// found and leaves the list unchanged; a hit removes the patient from the
					// removal candidates.
					int item = Collections.binarySearch(listIdPatientsInscrit, id);
					if (item > -1) {
						listIdPatientsInscrit.remove(item);
					}
				}
				z++;
				// Progress is sent every 20 inscriptions.
				if (z % 20 == 0) {
					CTypeObject to3 = new CTypeObject("b2bObtenirInscrType", "MD "+noProf + "<br><b>Importation " + String.valueOf(z) + "</b> / "+String.valueOf(tot));
					String message3 = new GsonBuilder().create().toJson(to3);
					HtmlBrowserTools.sendMessageToWebClient(uid, message3);
				}
			}
			// A final progress message is sent after the loop, even when the count is a multiple
			// of 20.
			CTypeObject to3 = new CTypeObject("b2bObtenirInscrType", "MD "+noProf + "<br><b>Importation " + String.valueOf(z) + "</b> / "+String.valueOf(tot));
			String message3 = new GsonBuilder().create().toJson(to3);
			HtmlBrowserTools.sendMessageToWebClient(uid, message3);
			
			//2-Comparer avec la nouvelle liste de B2B
			if (listIdPatientsInscrit != null && listIdPatientsInscrit.size() > 0) {
				List<Integer> lstPtToRemoveSameSite = new ArrayList<Integer>();
				// The candidates still on the list were not confirmed by the download.
				List<Patient> listPatientByIds = BasePatientDAO.getInstance().getListPatientByIds(listIdPatientsInscrit);
				if (listPatientByIds != null) {
					for (Patient pt : listPatientByIds) {
						//3-Patients restants de la première liste seront retirés, mais si le site correspond au site courant.
						if (pt.getLieuSuivi() == null || pt.getLieuSuivi().endsWith(noSiteActif)) {
							// Patients with no place, or whose stored place ends with the active
							// site number, are un-enrolled. Example: place C~12345 with site 12345
							// qualifies. Patients at another site are left as they are.
							lstPtToRemoveSameSite.add(pt.getId());
							final B2bModPatientsInscr i = new B2bModPatientsInscr(
									noProf, 
									pt.getHealthInsuranceNumber(), 
									pt.getLastName(), 
									pt.getFirstName(), 
									(pt.getBirthDate() == null ? null : DateUtil.dtoc(pt.getBirthDate())), 
									pt.getGender());
							i.addA(4);
							lstDel.add(i);
						}
					}
				}
				if (lstPtToRemoveSameSite.size() > 0) {
					// A single DAO call un-enrolls all qualifying ids.
					BasePatientDAO.getInstance().setPatientNonInscrit(lstPtToRemoveSameSite);
				}
			}
			// Reached only when no exception occurred; the time of this pass is recorded against
			// the professional's id.
			long lastVerDate = Calendar.getInstance().getTimeInMillis();
			BasePatientDAO.getInstance().setPatientLastVerificationDate(pp.getId(), lastVerDate);

		} catch (Exception e) {
			LibPlugin.log("Erreur", e);
			// Wrapping lets getInscription catch the failure as an ERROR and stop the run.
			throw new RuntimeException(e);
		}
	}
	
	Map<String, Professionnal> mapProf = new HashMap<String, Professionnal>();
	
	/**
	 * Labels for the four result categories.
	 */
	final static String IDEM = "Non modifiés";
	final static String ADD = "Ajoutés";
	final static String DEL = "Retirés";
	final static String MOD = "Modifiés";
	
	/**
	 * Applies one downloaded inscription to the local patient data and reports the outcome in one
	 * of the four lists. The return value keeps a patient off obtenirInscriptionMethod's removal
	 * pass. It is the local id when an existing patient was handled or kept. It is null for new
	 * patients, ignored inscriptions and patients the branches below decline. Exceptions are
	 * reported as warnings and do not stop the caller's loop.
	 */
	protected Integer importPatients(MultiStatus status, Inscription inscr, IProfessionnal professionnal, List<String[]> listPatientModVuln, List<B2bModPatientsInscr> lstNonMod, List<B2bModPatientsInscr> lstAdd, List<B2bModPatientsInscr> lstMod, List<B2bModPatientsInscr> lstDel) {
		Integer idPatient = null;
		try {
			// The trimmed professional code is the label on every report entry.
			String noProf = professionnal.getCode().trim();
			String lieu = inscr.followUpLocation;
			String newLieu = "";
			if (StringUtils.isNotEmpty(lieu)) {
				// A place starting with 6 is stored as N~3~ plus the place, and any other as C~
				// plus the place; these are the same shapes setLieuSuivi writes. Example: 612
				// gives N~3~612.
				if (lieu.startsWith("6")) {
					newLieu = "N~3~" + lieu;
				} else {
					newLieu = "C~" + lieu;
				}
			}
			PatientIdentification pers_assu = inscr.patient;
			// Start and follow-up dates arrive as epoch milliseconds and are turned into
			// Calendars.
			Calendar dbStartDateInscr = inscr.startDate == null ? null : DateUtil.getDateFromLong(inscr.startDate.longValue());
			Calendar dbFULocDateInscr = inscr.followUpLocationDate == null ? null : DateUtil.getDateFromLong(inscr.followUpLocationDate.longValue());
			// A representative is kept only when it has a last name and a type; otherwise it is
			// treated as absent.
			PatientIdentification repres = ((inscr.patientRepresentant != null && inscr.patientRepresentant.lastname != null && inscr.patientRepresentantType != null) ? inscr.patientRepresentant : null);
			String residNo = (inscr.residentCode == null ? null : inscr.residentCode);
			List<B2bSituSant> situSant = new ArrayList<B2bSituSant>();
			B2bSituSant ss1 = new B2bSituSant();
			B2bSituSant ss2 = new B2bSituSant();
			B2bSituSant ss3 = new B2bSituSant();
			// Up to three incoming characteristics fill ss1 to ss3 in order, each with its code
			// left-padded to two digits and a hyphen date. A fourth entry and beyond are ignored,
			// and slots with no entry keep the B2bSituSant defaults. Every present entry must have
			// a start date.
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
			// Sorting puts the incoming slots in B2bSituSant's natural order. The local slots
			// below are sorted the same way, so the two lists compare position by position.
			Collections.sort(situSant);
			Patient patient = null;
			Calendar ddn = null;
			if (pers_assu.birthdate != null) {
				ddn = DateUtil.getDateFromLong(pers_assu.birthdate);
			}
			// A known nam finds the patient by that number alone.
			if (pers_assu.nam != null) {
				patient = BasePatientDAO.getInstance().findByHealthInsuranceNumber(pers_assu.nam);
			}
			else {
				// NAM est null, regarder si même prénom, nom, sexe et date de
				// naissance existe déjà.
				
				List<Patient> lstPatient = BasePatientDAO.getInstance().findNewBorn(pers_assu.firstname, pers_assu.lastname, pers_assu.sex, ddn);
				if (lstPatient != null) {
					// With no nam, the match is on first name, last name, sex and birth date. A
					// single match is used. Several matches are reported as a warning and leave
					// patient null, so an active inscription then creates a new patient below.
					if (lstPatient.size() == 1) {
						patient = lstPatient.get(0);
					} else if (lstPatient.size() > 1) {
						try {
							String ptData = "Importation B2B - Plus d'un patient trouvé (" + lstPatient.size() + ") - données non synchronisées" + " pour " + lstPatient.get(0).getName() + ", " + DateUtil.dtoc(lstPatient.get(0).getPerson().getBirthDate());
							LibPlugin.log(ptData, null);
							status.add(new Status(IStatus.Severity.WARNING, ptData));
						} catch (Exception e) {
							LibPlugin.log("Importation B2B - Plus d'un patient trouvé", e);
						}
					}
				}
			}
			
			XDisabilityCode disCode00 = XDisabilityCode.C00;
			
			// NOUVEAU patient - n'a pas été trouvé dans fmedx
			if (patient == null) {
				// An ended inscription for an unknown patient is ignored.
				if (inscr.endDate != null) {
					return null;
				}
				// An active inscription for an unknown patient: a new patient is created and
				// reported as added.
				if (inscr.endDate == null) {
					final B2bModPatientsInscr i = new B2bModPatientsInscr(
							noProf, 
							inscr.patient.nam, 
							inscr.patient.lastname, 
							inscr.patient.firstname, 
							(inscr.patient.birthdate == null ? null : DateUtil.dtoc(inscr.patient.birthdate.longValue())), 
							inscr.patient.sex);
					i.addA(2);
					String note = "Ajout B2B RAMQ. ";
					patient = new Patient();
					// A missing nam is stored as an empty string, and the record number comes from
					// Patient's formatted sequence.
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
					// The Person is saved before the Patient that refers to it.
					patient.getPerson().save();
					// The inscription status is copied as is.
					patient.setIsInscritGMF(inscr.status);
					
					// Slots are taken in sorted order. Code 00 stores C00 with no date; any other
					// code stores its XDisabilityCode and the parsed date.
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
					// The follow-up date may be null; a place is set only when the inscription had
					// one.
					patient.setFollowUpLocationDateCalendar(dbFULocDateInscr);
					if (StringUtils.isNotEmpty(newLieu)) {
						patient.setLieuSuivi(newLieu);
					}
					patient.setDateInscriptionCalendar(dbStartDateInscr);
					
					// The representative is found by nam or created with addSimplePatient; a
					// representative without a nam is skipped.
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
							if (patientRepr != null) {
								patient.setPatientRepresentant(patientRepr);
								patient.setPatientRepresentantType(inscr.patientRepresentantType);
							}
						}
					}
					// The resident is found by code or created with placeholder names.
					if (residNo != null) {
						Professionnal residProf = BaseProfessionnalDAO.getInstance().findByCode(residNo);
						if (residProf == null) {
							String newNom = "Resident";
							String newPre = "AjoutB2b";
							residProf = BaseProfessionnalDAO.getInstance().addSimpleProfessionnal(residNo, newNom, newPre);
						}
						if (residProf != null) {
							patient.setResident(residProf);
						}
					}
					
					// Saved once all fields are set; the new id is printed to standard output.
					patient.save();
					System.out.println(patient.getId()+": "+ patient.getHealthInsuranceNumber());
					lstAdd.add(i);
				}
				// idPatient is still null here, so a newly created patient is not taken off the
				// removal list; a patient just created could not be on it.
				return idPatient;
			}
			
			// patient trouvé dans FMEDX
			if (inscr.endDate != null) {
				// An ended inscription for a known patient changes nothing. When another
				// professional treats the patient the result is null; otherwise the id comes back,
				// which keeps the patient off this professional's removal pass.
				if (patient.getTreatingProfessionnal() != null && !professionnal.getId().equals(patient.getTreatingProfessionnal().getId())) {
					// le professionnel ne traite pas ce patient
					return null;
				}
				return patient.getId();
			}
			
			final B2bModPatientsInscr i = new B2bModPatientsInscr(
					noProf, 
					inscr.patient.nam, 
					inscr.patient.lastname, 
					inscr.patient.firstname, 
					(inscr.patient.birthdate == null ? null : DateUtil.dtoc(inscr.patient.birthdate.longValue())), 
					inscr.patient.sex);
			// From here on the id is returned unless a branch below returns null, and it is also
			// returned after an exception.
			idPatient = patient.getId();
			// These five flags decide at the end whether the patient is saved and which list it
			// joins.
			boolean changed = false;
			boolean changedCarSant = false;
			boolean personChanged = false;
			boolean inscrChanged = false;
			boolean inscrChangedAddProf = false;
			final boolean ptNullLieu = patient.getLieuSuivi() == null;
			// A null incoming place becomes an empty string, and every string ends with the empty
			// string, so an inscription without a place counts as the same place whenever the
			// patient has one. Example: stored C~12345 matches incoming 12345, and also matches a
			// null place.
			final boolean sameLieu = !ptNullLieu && patient.getLieuSuivi().endsWith(StringUtils.defaultString(lieu));
			//Modification des attributes (nom, prénom, sexe)
			if (!patient.getPerson().getFirstName().trim().toLowerCase().startsWith(pers_assu.firstname.trim().toLowerCase())) {
				i.addModif(128, StringUtils.isEmpty(patient.getPerson().getFirstName()) ? "ø" : patient.getPerson().getFirstName().trim(), pers_assu.firstname);
				patient.getPerson().setFirstName(pers_assu.firstname);
				personChanged = true;
			}
			if (!patient.getPerson().getLastName().trim().toLowerCase().startsWith(pers_assu.lastname.trim().toLowerCase())) {
				i.addModif(128, StringUtils.isEmpty(patient.getPerson().getLastName()) ? "ø" : patient.getPerson().getLastName().trim(), pers_assu.lastname);
				patient.getPerson().setLastName(pers_assu.lastname);
				personChanged = true;
			}
			// Sex is compared exactly, so a difference in case counts as a change.
			if (!patient.getPerson().getGender().equals(pers_assu.sex)) {
				i.addModif(128, "sexe de "+(StringUtils.isEmpty(patient.getPerson().getGender()) ? "ø" : patient.getPerson().getGender()), pers_assu.sex);
				patient.getPerson().setGender(pers_assu.sex);
				personChanged = true;
			}
			// Person changes are saved at once, separately from the patient save at the end.
			if (personChanged) {
				patient.getPerson().save();
				System.out.println("MODIFIED person: " + patient.getName());
			}
			//Modification inscription - sinon, sortie
			if (inscr.status.intValue() == 2) {
				//si inscription 
				if (patient.getIsInscritGMF().intValue() != 2) {
					// Incoming status 2 with a different local status: the patient is set to 2,
					// the value transmettreInscription stores after a registration, and is
					// reported as added.
					patient.setIsInscritGMF(new Integer(2));
					i.addA(2);
					lstAdd.add(i);
					inscrChanged = true;
				}
			} else {
				// Any other incoming status un-enrolls only a patient stored as 2, treated by this
				// professional or by none, and at the same place. Example: a patient stored as 2
				// at another place returns null and is left unchanged.
				if (patient.getIsInscritGMF().intValue() != 2 || 
						(patient.getTreatingProfessionnal() != null && 
						!professionnal.getId().equals(patient.getTreatingProfessionnal().getId())) || 
						!sameLieu) {
					// patient non inscrit et ne pas créer
					return null;
				}
				// Un-enrolled and reported as removed. The detail sync below is skipped because
				// the local status is no longer 2.
				patient.setIsInscritGMF(new Integer(0));
				i.addA(4);
				lstDel.add(i);
				inscrChanged = true;
			}

			//Modifications inscription patients, seulement si le lieu de suivi correspond
			if (!i.isDeleting() && patient.getIsInscritGMF().intValue() == 2 && sameLieu) {
				//changer le professionnel traitant si différent
				if (patient.getTreatingProfessionnal() == null || professionnal.getId().intValue() != patient.getTreatingProfessionnal().getId().intValue()) {
					// The downloading professional becomes the treating one. This is reported as
					// an add unless i already reports an add or a removal.
					patient.setTreatingProfessionnal(professionnal);
					if (!(i.isAdding() || i.isDeleting())) {
						i.addA(2);
						lstAdd.add(i);
					}
					inscrChangedAddProf = true;
				}
				// With no end reason, the stored reason code is reset to 0; an incoming reason is
				// copied when it differs. Either case counts as a change.
				if (inscr.endReason == null  &&  (patient.getCodeRaisonStatut() == null || patient.getCodeRaisonStatut().intValue() != 0)) {
					patient.setCodeRaisonStatut(new Integer(0));
					changed = true;
				}
				if (inscr.endReason != null  &&  (patient.getCodeRaisonStatut() == null || patient.getCodeRaisonStatut().intValue() != inscr.endReason.intValue())) {
					patient.setCodeRaisonStatut(inscr.endReason);
					changed = true;
				}
				// Makes sure the reason code is non-null before saving, without counting as a
				// change.
				if (patient.getCodeRaisonStatut() == null) {
					patient.setCodeRaisonStatut(new Integer(0));
				}
				// Dates are compared as DateUtil.dtos strings; an empty string means no date and
				// is reported as ø.
				String actualFUDate = DateUtil.dtos(patient.getFollowUpLocationDateCalendar());
				String newFUDate = DateUtil.dtos(dbFULocDateInscr);
				if (!actualFUDate.equals(newFUDate)) {
					i.addModif(256, actualFUDate.length() == 0 ? "ø" : actualFUDate, newFUDate);
					patient.setFollowUpLocationDateCalendar(dbFULocDateInscr);
					changed = true;
				}
				// Places are compared on the last ~ segment of the stored string. Example: stored
				// N~3~612 against incoming 612 is unchanged. An incoming null place passes
				// sameLieu but differs here, so the stored place is replaced with the empty
				// newLieu.
				if (StringUtils.isNotEmpty(patient.getLieuSuivi())) {
					final String[] actualLieu = patient.getLieuSuivi().split("~");
					final String actLieu = actualLieu[actualLieu.length-1];
					if (!actLieu.equals(lieu)) {
						i.addModif(512, actLieu, lieu);
						patient.setLieuSuivi(newLieu);
						changed = true;
					}
				} else if (StringUtils.isNotEmpty(lieu)) {
					// No place is stored and an incoming one exists, so it is set.
					i.addModif(512, "ø", lieu);
					patient.setLieuSuivi(newLieu);
					changed = true;
				}
				// The start date is compared the same way as the follow-up date.
				String actualStartDate = DateUtil.dtos(patient.getDateInscriptionCalendar());
				String newStartDate = DateUtil.dtos(dbStartDateInscr);
				if (!actualStartDate.equals(newStartDate)) {
					i.addModif(16, actualStartDate.length() == 0 ? "ø" : actualStartDate, newStartDate);
					patient.setDateInscriptionCalendar(dbStartDateInscr);
					changed = true;
				}
				
				// The representative is found by nam or created. When its id differs from the
				// stored one, it replaces the stored one together with its type. An incoming
				// representative without a nam, or none at all, leaves the stored one in place.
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
						// Null only when addSimplePatient returned null; in that case any stored
						// representative is removed.
						if (patientRepr == null) {
							//on supprime s'il existe.
							if (patient.getPatientRepresentant() != null) {
								i.addModif(32, patient.getPatientRepresentant().getName(), "ø");
								patient.setPatientRepresentant(null);
								patient.setPatientRepresentantType(0);
								changed = true;
							}
						} else { //create or modify
							if (patient.getPatientRepresentant() == null) {
								patient.setPatientRepresentant(patientRepr);
								i.addModif(32, "ø", patient.getPatientRepresentant().getName());
								patient.setPatientRepresentantType(inscr.patientRepresentantType);
								changed = true;
							}
							else if (patientRepr.getId().intValue() != patient.getPatientRepresentant().getId().intValue()) {
								i.addModif(32, patient.getPatientRepresentant().getName(), patientRepr.getName());
								patient.setPatientRepresentant(patientRepr);
								patient.setPatientRepresentantType(inscr.patientRepresentantType);
								changed = true;
							}
						}
					}
				}
				// The resident is found or created by code. It is set when none is stored, when
				// the stored one has no id, or when the ids differ. An inscription without a
				// resident removes the stored one.
				if (residNo != null) {
					Professionnal residProf = BaseProfessionnalDAO.getInstance().findByCode(residNo);
					if (residProf == null) {
						String newNom = "Resident";
						String newPre = "Ajout";
						residProf = BaseProfessionnalDAO.getInstance().addSimpleProfessionnal(residNo, newNom, newPre);
					}
					if (residProf != null) {
						if (patient.getResident() == null) {
							i.addModif(64, "ø", residProf.getName());
							patient.setResident(residProf);
							changed = true;
						}
						else if (patient.getResident().getId() == null || residProf.getId().intValue() != patient.getResident().getId().intValue()) {
							i.addModif(64, patient.getResident().getCodeAndName(), residProf.getName());
							patient.setResident(residProf);
							changed = true;
						}
					}
				} else if (patient.getResident() != null) {
					// getCodeAndName may throw, in which case the bare code is reported instead.
					try {
						i.addModif(64, patient.getResident().getCodeAndName(), "ø");
					} catch (Exception e) {
						if (patient.getResident().getCode() != null) {
							i.addModif(64, patient.getResident().getCode(), "ø");
						}
					}
					patient.setResident(null);
					changed = true;
				}
				// The stored slots are rebuilt in the same shape as the incoming ones: a two-digit
				// code with a hyphen date, or code 00 with no date when the slot is empty or C00.
				List<B2bSituSant> actualSant = new ArrayList<B2bSituSant>();
				B2bSituSant ass1 = new B2bSituSant();
				B2bSituSant ass2 = new B2bSituSant();
				B2bSituSant ass3 = new B2bSituSant();
				
				if (patient.getDisabilityCode1() != null && !"00".equals(patient.getDisabilityCode1().getCode2chifres())) {
					ass1.c = patient.getDisabilityCode1().getCode2chifres();
					ass1.dd = (patient.getDisabilityDate() == null ? null : LocalDate.fromCalendar(patient.getDisabilityDate()).formatHyphen());
				}
				else ass1.c = "00";
				
				if (patient.getDisabilityCode2() != null && !"00".equals(patient.getDisabilityCode2().getCode2chifres())) {
					ass2.c = patient.getDisabilityCode2().getCode2chifres();
					ass2.dd = (patient.getDisabilityDate2Calendar() == null ? null : LocalDate.fromCalendar(patient.getDisabilityDate2Calendar()).formatHyphen());
				}
				else ass2.c = "00";
				
				if (patient.getDisabilityCode3() != null && !"00".equals(patient.getDisabilityCode3().getCode2chifres())) {
					ass3.c = patient.getDisabilityCode3().getCode2chifres();
					ass3.dd = (patient.getDisabilityDate3Calendar() == null ? null : LocalDate.fromCalendar(patient.getDisabilityDate3Calendar()).formatHyphen());
				}
				else ass3.c = "00";
				
				actualSant.add(ass1);
				actualSant.add(ass2);
				actualSant.add(ass3);
				Collections.sort(actualSant);
				//comparer les listes maintenant
				for (int ii = 0; ii < situSant.size(); ii++) {
					if (!situSant.get(ii).equals(actualSant.get(ii))) {
						changedCarSant = true;
						break;
					}
				}
				// All three slots are replaced from the sorted incoming list, and the codes and
				// dates before and after are recorded.
				if (changedCarSant) {
						String actualVulnCode = patient.getAllDisabilityCodes() + " : " + patient.getAllDisabilityDates();
						patient.setDisabilityCode1(XDisabilityCode.fromCode(situSant.get(0).c));
						patient.setDisabilityDate(DateUtil.ctod(situSant.get(0).dd));
						patient.setDisabilityCode2(XDisabilityCode.fromCode(situSant.get(1).c));
						patient.setDisabilityDate2Calendar(DateUtil.ctod(situSant.get(1).dd));
						patient.setDisabilityCode3(XDisabilityCode.fromCode(situSant.get(2).c));
						patient.setDisabilityDate3Calendar(DateUtil.ctod(situSant.get(2).dd));
						i.addModif(8, actualVulnCode, patient.getAllDisabilityCodes() + " : " + patient.getAllDisabilityDates());
				}
			}
			
			// Any change saves the patient. i joins the modified list only when it is not already
			// an add or a removal.
			if (changed || changedCarSant || personChanged || inscrChangedAddProf || inscrChanged) {
				//tous cas - sauvegarder le patient avec toutes ses nouvelles modifications
				i.setTxModif();
				if (!(i.isAdding() || i.isDeleting())) {
					lstMod.add(i);
				}
				// A failed save is reported as a warning. If another patient already holds this
				// record number, a temporary unique number is assigned, the old number is noted on
				// the person, and both are saved once more. A second failure is logged, and no
				// further attempt is made.
				try {
					patient.save();
				} catch (Exception e) {
					status.add(new Status(IStatus.Severity.WARNING, "Erreur save patient. "+InscriptionB2bMethods.getStringFromException(e)));
					LibPlugin.log("Erreur save patient", e);
					String oldNodossier = patient.getPatientRecordNumber();
					Patient patientNodoss = BasePatientDAO.getInstance().findPatientByRecordNumber(oldNodossier);
					if (patientNodoss != null) {
						patient.setPatientRecordNumber(BasePatientDAO.getInstance().getUniqueNextNoDossierTemporary());
						patient.getPerson().setNote(patient.getPerson().getNote() + "\n" + "Ancien no duplique lors importation GMF B2B: "+oldNodossier);
						try {
							patient.getPerson().save();
							patient.save();
						} catch (Exception e1) {
							//on essaie une dernière fois, mais là, si on a une 2e erreur, on abandonne...
							status.add(new Status(IStatus.Severity.WARNING, "2e erreur save patient - on abandonne."));
							LibPlugin.log("2e Erreur save patient - j'abandonne.", e1);
						}
					}
				}
			}
			else {
				// Nothing changed, so the patient is reported as unchanged.
				i.addA(1);
				lstNonMod.add(i);
			}		
		} catch (Exception e) {
			status.add(new Status(IStatus.Severity.WARNING, "Erreur importPatient. "+InscriptionB2bMethods.getStringFromException(e)));
			LibPlugin.log("Erreur", e);
		}
		return idPatient;
	}

	
	/**
	 * Computes the check digit of a professional number. The trimmed input must parse as a
	 * non-zero int and have at least six characters; otherwise an empty string comes back. Only
	 * characters 2 to 6 are used, read from the sixth back to the second. The 1st, 3rd and 5th
	 * values read are doubled with digit summing, and a constant 1 is added. The check digit is 10
	 * minus the last digit of the total, with 10 becoming 0. Example: 123456 reads 6,5,4,3,2,
	 * which becomes 3,5,8,3,4 plus 1, a total of 24, giving 6.
	 */
	public String validNoProf(String psNoProf) {
		String sNoProf = psNoProf.trim();
		/* vérifie que le No professionnel a au moins six (6) caractères et n'est pas nul */
		try {
			// Integer.valueOf also rejects inputs too long for an int; those end in the catch
			// below.
			if (sNoProf.length() < 6 || Integer.valueOf(sNoProf).intValue() == 0) {
				return "";
			}
		} catch (NumberFormatException e) {
			/* s'il n'est pas numérique il n'est pas valide */
			return "";
		}

		int pNo[] = new int[6];
		/* retourner les positions 2 à 6 du No professionnel */
		int x = 0;
		// pNo[0] gets the sixth character and pNo[4] the second.
		for (int i = 5; i > 0; i--) {
			pNo[x] = Integer.parseInt(String.valueOf(sNoProf.charAt(i)));
			x++;
		}
		/* A- doubler les 1re, 3e et 5e valeurs (somme des chiffres si > 9); la 6e vaut 1 */
		pNo[0] = noMdadd(pNo[0]);
		pNo[2] = noMdadd(pNo[2]);
		pNo[4] = noMdadd(pNo[4]);
		pNo[5] = 1;

		/*           Total */
		int iTotal = pNo[0] + pNo[1] + pNo[2] + pNo[3] + pNo[4] + pNo[5];
		/* B- Soustraire de 10 le dernier chiffre du total obtenu */
		String sPt = new StringBuffer(3).append("0").append(new Integer(iTotal).toString()).toString();
		// Keeps the last two characters, so the second one is the total's last digit. A total of
		// 24 gives 024 and then 24; a total of 7 gives 07, kept as is. The total is at most 46, so
		// it never reaches three digits.
		sPt = ((sPt.length() == 2) ? sPt : sPt.substring(1));
		int pValver;
		pValver = 10 - Integer.valueOf(sPt.substring(1, 2)).intValue();
		// Example: a total ending in 0 gives 10, which is stored as 0.
		pValver = (pValver == 10 ? 0 : pValver);
		/* C- si la valeur = 10 mettez 0 et la valeur = No de validation */
		final Integer pValr = new Integer(pValver);
		return pValr.toString();
	}
	
	/**
	 * Doubles a digit and, when the result has two digits, returns their sum. Example: 7 gives 14
	 * and then 5; 4 gives 8.
	 */
	private static int noMdadd(int noint) { 
		int z = 0;
		z = noint * 2;
		String p;
		int x, y;
		if (z > 9) {
			p = String.valueOf(z);
			x = Integer.parseInt(p.substring(0, 1));
			y = Integer.parseInt(p.substring(1, 2));
			return x + y;
		}
		return z;
	}
	
	/**
	 * Sets the disability code of slot 1, 2 or 3 and stamps today's date only when that slot has
	 * none, so an existing date is kept. Other positions do nothing.
	 */
	protected void setModifiedDisability(XDisabilityCode d, int p) {
		switch (p) {
		case 1:
			currentPatient.setDisabilityCode1(d);
			if (currentPatient.getDisabilityDate() == null) {
				currentPatient.setDisabilityDate(Calendar.getInstance());
			}
			break;
		case 2:
			currentPatient.setDisabilityCode2(d);
			if (currentPatient.getDisabilityDate2Calendar() == null) {
				currentPatient.setDisabilityDate2Calendar(Calendar.getInstance());
			}
			break;
		case 3:
			currentPatient.setDisabilityCode3(d);
			if (currentPatient.getDisabilityDate3Calendar() == null) {
				currentPatient.setDisabilityDate3Calendar(Calendar.getInstance());
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sets only the date of slot 1, 2 or 3, null included; other positions do nothing.
	 */
	protected void setModifiedDisabilityDate(Calendar c, int p) {
		switch (p) {
		case 1:
			currentPatient.setDisabilityDate(c);
			break;
		case 2:
			currentPatient.setDisabilityDate2Calendar(c);
			break;
		case 3:
			currentPatient.setDisabilityDate3Calendar(c);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Left-pads a trimmed string with zeros to length l. Null gives l zeros, and a string already
	 * at length l or longer is returned trimmed but otherwise unchanged. Example: 5 with l 2 gives
	 * 05. The padding comes from an eleven-character string, so l must not exceed 11.
	 */
	protected String addZero(String s, int l) {
		String c;
		if (s == null) {
			c = "00000000000".substring(0, l);
		} else {
			String ss = s.trim();
			int ll = ss.length();
			if (ll < l) {
				c = "00000000000".substring(0, (l-ll)) + ss;
			}
			else {
				c = ss;
			}
		}
		return c;
	}
	
	/**
	 * Gives a two-character form to 0 to 9 by adding one leading zero. Example: 7 gives 07, and 12
	 * stays 12.
	 */
	protected String addZero(int s) {
		String c;
		if (s < 10) {
			c = "0" + String.valueOf(s);
		}
		else {
			c = String.valueOf(s);
		}
		return c;
	}
	
	/**
	 * Returns the full printed stack trace as text for status messages. The text is taken before
	 * the writers are closed, and a failure to close them is ignored.
	 */
	public static String getStringFromException(Exception e) {
		StringWriter errors = new StringWriter();
		PrintWriter writer = new PrintWriter(errors);
		e.printStackTrace(writer);
		String s = errors.toString();
		try {
			writer.close();
			errors.close();
		} catch (IOException e1) {}
		return s;
	}
}
