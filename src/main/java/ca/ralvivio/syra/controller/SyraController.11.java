package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.DemListCriteria;
import ca.ralvivio.dossier.gmf.GmfPlugin;
import ca.ralvivio.dossier.hibernate.Gmf;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.InscriptionB2bMethods;
import ca.ralvivio.syra.models.B2bGetInscr;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.IdentSyra;
import ca.ralvivio.syra.models.PatientData;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.GsonAdapters;
import ca.ralvivio.util1.StringUtils;
import ca.ralvivio.util1.file.FileUtil;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each B2B registration action parses the JSON payload, resolves the Gmf for the follow-up
 * location, and reports problems as Status entries instead of throwing. The same class also
 * searches and reads client registration files.
 */
public class SyraController extends SyraPrefAndXmlDataController
{
	final private IdentSyra identSyra;
	/**
	 * Directory of client registration files. It must be set before the search or read methods
	 * run, and it must end with a path separator.
	 */
	public static String fmedxHomeInscrClient;

	public IdentSyra getIdentSyra()
	{
		return this.identSyra;
	}

	private Object ajouterLieuSuivi(final CUidObject cUidObject, final CDemContainer cDemContainer)
	{
		MultiStatus status = new MultiStatus();
		try
		{
			// The payload must be a JSON string; any other type is reported as a WARNING without
			// parsing.
			if (cUidObject.getObject() instanceof String)
			{
				final Object[] objs = new Object[2];
				final Status st = getPatientDataAndGmfFromUidObject(cUidObject, objs);
				// A non-OK status already says why no Gmf is available, so it is returned alone
				// and no B2B call is made.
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
					// The B2B result replaces status, which is still empty at this point, so
					// nothing collected earlier is lost.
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
			// The cause's message is appended directly after the exception's own message, with no
			// separator.
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans ajouterLieuSuivi: ").append(e.getMessage()).append(e.getCause() == null ? "" : e.getCause().getMessage()).toString()));
		}
		return status;
	}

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
			status.add(new Status(IStatus.Severity.ERROR, new StringBuilder("Erreur dans supprimerResident: ")
					.append(InscriptionB2bMethods.getStringFromException(e)).toString()));
		}
		return status;
	}

	/**
	 * Unlike the other actions, the establishment number comes from the payload itself, not from
	 * the patient's follow-up location.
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
				// Both an establishment number and at least one professional are required;
				// otherwise a WARNING is returned and no lookup is made. Parse failures, including
				// a null result from an empty payload, end in the catch as an ERROR.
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

	private Object searchFichInscrClient(final Map<String, String> params, final CDemContainer cDemContainer)
	{
		final String k = params.get("k") == null ? null : params.get("k").toLowerCase();
		// Terms are split on space, comma, slash and hyphen. Adjacent separators or an empty k
		// yield empty terms, and contains("") is true, so an empty term never excludes a file.
		final String[] searchString = k != null ? k.trim().split("[ ,/-]") : null;
		final File dir = new File(fmedxHomeInscrClient);
		String[] files = new String[] {};
		// With no "k" parameter or no directory, the empty array is returned rather than null.
		if (dir.exists() && dir.isDirectory() && (searchString != null))
		{
			final FilenameFilter fnf = new FilenameFilter()
			{
				@Override
				public boolean accept(final File dir, final String name)
				{
					final String lowercaseName = name.toLowerCase();
					// The name must carry "ic", five digits, a hyphen and up to twelve digits
					// before the extension. Every search term must then appear in the lowercase
					// name.
					final Matcher matcher = Pattern.compile("(ic)([0-9]{5})(-)([0-9]{0,12})(.json)").matcher(lowercaseName);
					boolean foundIt = matcher.find();
					if (foundIt)
					{
						// a "." search term accepts every client file
						for (final String part : searchString)
						{
							// A "." term accepts the file only if every term before it matched,
							// because a failing earlier term breaks out of the loop first.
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
		if (files.length > 0)
		{
			final List<String> fileDates = new ArrayList<String>(files.length);
			for (int i = 0; i < files.length; i++)
			{
				// Keeps the text between the two-letter prefix and the first dot. For example,
				// "ic12345-678.json" gives "12345-678", which is the form getFichierInscrClient
				// expects in its "c" parameter.
				fileDates.add(files[i].substring(2, files[i].indexOf('.')));
			}
			// Plain lexicographic order on the stripped names, so "12345-10" sorts before
			// "12345-9".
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
						// Pattern.quote makes the code match literally, so "12345-678" only
						// matches names containing "ic12345-678" followed by the extension. find()
						// is unanchored, so that text may sit anywhere in the name.
						final Matcher matcher = Pattern.compile(new StringBuilder("(ic").append(Pattern.quote(code)).append(")(.json)").toString()).matcher(lowercaseName);
						final boolean foundIt = matcher.find();
						return foundIt;
					}
				};
				files = dir.list(fnf);
			}
			// The file is read only when exactly one name matches. With zero or several matches, a
			// blank code, or a missing directory, the caller's res is returned unchanged.
			if (files.length == 1)
			{
				Status s;
				try
				{
					// fmedxHomeInscrClient is joined to the file name with no separator added, so
					// it must end with a path separator. The same value is used as the directory
					// itself at 367 and 426.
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
	 * Fills objs[0] with the parsed PatientData, possibly null, and objs[1] with the Gmf only when
	 * the returned status is OK. objs needs at least two slots. A missing lieuSuiv, an
	 * unrecognised typLocEtab, an empty code, or an unknown establishment each give a WARNING.
	 */
	private Status getPatientDataAndGmfFromUidObject(final CUidObject cUidObject, final Object[] objs)
	{
		Status status = null;
		// The adapters let empty JSON strings fill int and Integer fields and convert LocalDate
		// values.
		final Gson gson = new GsonBuilder().disableHtmlEscaping()
				.registerTypeAdapter(LocalDate.class, new GsonAdapters.LocalDateTypeAdapter())
				.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
		        .registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
		        .create();
		// Gson returns null for an empty payload; that case falls through to the "Absence du lieu"
		// warning.
		final PatientData pt = gson.fromJson((String) cUidObject.getObject(), PatientData.class);
		objs[0] = pt;
		if ((pt != null) && (pt.b2bPatientData != null) && (pt.b2bPatientData.lieuSuiv != null))
		{
			String noEtabl = null;
			// Type "C" takes the establishment number from etab.noSelectedEtab and type "N" takes
			// the local code. Any other type leaves noEtabl null.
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

	public void sendDemListe(final CDemContainer cDemContainer, final String uid, final DemListCriteria criteria)
	{
		final List<CDemForListe> demListe = getDemListe(criteria);
		// The map is cleared first so it holds exactly the list being sent. Entries are keyed by
		// tag, so with a duplicate tag the last entry wins.
		cDemContainer.getMapCDemForListe().clear();
		// A virtual bill is built only when the query found nothing, autoAddMissingBill is
		// explicitly TRUE (null counts as false), and noRfp is set. The null check also guards the
		// unboxing at 535.
		if (demListe.isEmpty() && Boolean.TRUE.equals(criteria.autoAddMissingBill) && (criteria.noRfp != null))
		{
			// On a rien trouvé, on va créer un virtuel
			final CDemForListe demForListe = new CDemForListe(null, CDemContainer.getTagInteger(), cDemContainer.getCurrentUser().id, null, null);
			demForListe.setNoRfp(criteria.noRfp);
			final CProfessionnal currentProf = cDemContainer.getCurrentProf();
			// Without a current professional, the virtual entry carries no professional ids.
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
			// The RAMQ bill number is built from noRfp, so the virtual entry refers to the
			// requested bill.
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
			demForListe.getDemForListeAndSave(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV, demPaimtRecevArr, null, null);
			// The list returned by getDemListe must be mutable, since the virtual entry is
			// appended to it.
			demListe.add(demForListe);
		}
		for (final CDemForListe cdl : demListe)
		{
			cDemContainer.getMapCDemForListe().put(cdl.getTag(), cdl);
		}
		CDemForListe[] demLst = new CDemForListe[demListe.size()];
		demLst = demListe.toArray(demLst);
		// The array is sent wrapped with the type name "currDemListeType" as a single JSON message
		// to the web client identified by uid.
		final CTypeObject typeObj = new CTypeObject("currDemListeType", demLst);
		final Gson gson = new GsonBuilder().create();
		final String message = gson.toJson(typeObj);
		HtmlBrowserTools.sendMessageToWebClient(uid, message);
	}

	private List<CDemForListe> getDemListe(final DemListCriteria criteria)
	{
		return getAccessor().getDemListe(criteria);
	}
}
