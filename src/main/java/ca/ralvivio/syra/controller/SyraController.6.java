package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.DemListCriteria;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.dossier.hibernate.fmedx.dao.FmedxBaseDAO;
import ca.ralvivio.dossier.hibernate.login.GlobalPreference;
import ca.ralvivio.dossier.hibernate.login.base.BaseGlobalPreferenceDAO;
import ca.ralvivio.dossier.lib.LibPlugin;
import ca.ralvivio.ofys.SyraGlobalSettings;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.MultiStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CExplPaimt;
import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CProfExplPmt;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.CUser;
import ca.ralvivio.syra.query.FactExplPaimt;
import ca.ralvivio.syra.query.IBaseXExplPaimtQuery;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.services.EchgLotFichExplnSortantService;
import ca.ralvivio.syra.util.GsonAdapters;
import ca.ralvivio.util1.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.basex.query.QueryException;

/**
 * La classe SyraController recoit les commandes provenant de
 * l'interface utilisateur et envoie les reponses a l'interface
 * utilisateur.
 */
public class SyraController extends SyraPrefAndXmlDataController {
	
	protected RunnableSendDemPaimt runnableSendDemPaimt;
	
	/**
	 * Reads the payment statement file and returns a MultiStatus. On success its data is
	 * {CExplPaimt, CProfExplPmt[]}; a missing file or a failed query gives an ERROR status with no
	 * data.
	 */
	private Object loadXmlFileAndReturnData(CDemContainer cDemContainer, String xmlFile, boolean forceUpdateMntPaye) {
		
		String completeFile = EchgLotFichExplnSortantService.fmedxHomeExplXml + xmlFile;
		MultiStatus status = new MultiStatus(IStatus.Severity.OK);
		if (new File(completeFile).exists() == false)
		{
			status = new MultiStatus(IStatus.Severity.ERROR, "Fichier " + completeFile + " absent",  new Exception());
		}
		else
		{
			String[] xmlFiles = {completeFile};
			FactExplPaimt dx = new FactExplPaimt(cDemContainer.uid, xmlFiles);
			QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.EXPL_PAIMT, null);
	        try {
	        	List<String> l = dx.getDataByCriteria(criteria, IBaseXExplPaimtQuery.DataType.BASE_DATA);
	        	CExplPaimt explPaimt = new CExplPaimt();
	        	// Only the first BASE_DATA entry is used. It must hold at least four
	        	// colon-separated fields, in the order coupure date, statement date, period start,
	        	// period end.
	        	for(String s : l) {
	        		String[] b = s.split(":");
	        		explPaimt.datCoupPer = b[0];
	        		explPaimt.datEtatCpt = b[1];
	        		explPaimt.ddPerFact = b[2];
	        		explPaimt.dfPerFact = b[3];
	        		break;
	        	}
	        	criteria = new QueryCriteria(QueryCriteria.ModelType.EXPL_PAIMT, null);
	        	List<String> allN = dx.getDataByCriteria(criteria, IBaseXExplPaimtQuery.DataType.ALL_NODE);
	        	XStream xs = dx.getXstream();
	        	Object[] allNodes = new Object[allN.size()];
	        	int iAllNodes = 0;
	        	
	        	
	        	// Update le montant en attente de paiement dans la BD
	        	Map<Long, CFactExplPmt> nodes = cDemContainer.getMapCurrentExplPaimtAllNodes();
	        	// Cleared so the container map holds only this file's invoices. If an invoice
	        	// number repeats, the later fact replaces the earlier one in the map, but noRfps
	        	// keeps both entries.
	        	nodes.clear();
	        	List<Long> noRfps = new ArrayList<Long>();
	        	for(String s : allN) {
	        		CProfExplPmt act = dx.geProfExplPmtFromNode(s, xs);
	        		allNodes[iAllNodes++] = act;
	        		for(CFactExplPmt fact : act.f) {
	        			noRfps.add(fact.noRq);
	        			nodes.put(fact.noRq, fact);
	        		}
	        	}
	        	// Amounts are written to the database only when the statement date exists and
	        	// parses to a date.
	        	if (explPaimt.datEtatCpt != null)
	        	{
	        		Calendar cal = DateUtil.ctod(explPaimt.datEtatCpt);
	        		LocalDate iDatEtaCpt = LocalDate.fromCalendar(cal);
	        		if (iDatEtaCpt != null)
	        		{
		        		List<Long> idsToUpdate = new ArrayList<>();
		        		// When forced, every invoice in the file is updated. Otherwise the DAO
		        		// chooses which of them need updating for this statement date.
		        		if (forceUpdateMntPaye)
		        		{
		        			idsToUpdate.addAll(noRfps);
		        		}
		        		else
		        		{
							idsToUpdate = BaseDemForListeDAO.getInstance().getNoRqsToUpdate(noRfps, iDatEtaCpt);
		        		}
	        			if (idsToUpdate != null && !idsToUpdate.isEmpty())
	        			{
	        				for(Long noRq : idsToUpdate)
	        				{
	        					CFactExplPmt pmt = nodes.get(noRq);
	        					LocalDate datePmt = pmt.getDatePmt();
	        					// Invoices without a payment date are left unchanged.
	        					if (datePmt != null)
	        					{
	    							BaseDemForListeDAO.getInstance().updateFactureFromExplPaimt(noRq, iDatEtaCpt, datePmt, pmt.getTotal());
	        					}
	        				}
	            		
	        			}
	        		}
	        	}
	        	((Status) (Object) status).setData(new Object[]{explPaimt, allNodes});
	        } catch (QueryException e) {
	        	status = new MultiStatus(IStatus.Severity.ERROR, e.getMessage(), e);
	        } catch (IOException e) {
	        	status = new MultiStatus(IStatus.Severity.ERROR, e.getMessage(), e);
	        }
		}
        return status;
	}

	private Object searchCodeFacturation(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Object response = new Object[0];
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		response = getCodesDescFacturation(idAnchorProf, k, cDemContainer);	
		return response;
	}
	
	private Object getDiagnostic(Map<String, String> params, CDemContainer cDemContainer) {
		String k= params.get("c");
		return getDiagnostic(k);		
	}
	
	private Object searchDiagnostic(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Object response = new Object[0];
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		if (idAnchorProf != null) {
			response = searchDiagnostic(idAnchorProf, k);
		}	
		return response;
	}

	private Object getActiveMedofficeUser() {
		Object res = getActiveUser();
		return res;
	}

	private void postDemListe(CUidObject cUidObject, CDemContainer cDemContainer) {
		if (cUidObject != null)
		{
			// Adapters are registered for both primitive and boxed types because Gson looks up
			// adapters by exact type. Empty strings in numeric fields go to these adapters instead
			// of Gson's own number parsing.
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(int.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(Integer.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(Double.class, new GsonAdapters.EmptyStringToNumberTypeAdapter())
					.registerTypeAdapter(BigDecimal.class, new GsonAdapters.EmptyStringToBigDecimalTypeAdapter())
					.create();
			DemListCriteria criteria = gson.fromJson((String)cUidObject.getObject(), DemListCriteria.class);
			
			criteria.getLocalDateRange(null, null);
			if (criteria.dateRange == null)
			{
				// Without a date range, the bill user switches to criteria.user when it differs
				// from the current user. An unknown user leaves the current one unchanged.
				if (cDemContainer.getCurrentUser() == null || criteria.user == null || criteria.user.equals(cDemContainer.getCurrentUser().id) == false)
				{
					CUser cUser = SyraAccessorClient.getInstance().getUser(criteria.user);
					if (cUser != null)
					{
						cDemContainer.setCurrentValue("currentBillUser", cUser);
					}
				}
			}
			sendDemListe(cDemContainer, cUidObject.getUid(), criteria);
		}
	}

	private Object getUsersAndDefaults(String uid, CDemContainer cDemContainer) {
		CUser[] users = getUsers();
		Object res = users;
		return res;
	}
	private void sendAllDefaultsToUi(String uid, CDemContainer cDemContainer) {
		String dateDef = cDemContainer.getDateDefaut().formatHyphen();

		// The professional map is loaded only once, while it is empty.
		if (SyraAccessorClient.getInstance().mapProf.isEmpty())
		{
			CProfessionnal[] profs = getBillingProfessionals(null);
			for(CProfessionnal cp : profs)
			{
				getAccessor().mapProf.put(cp.getId(), cp);
			}
		}
		cDemContainer.getCurrentProf();
		cDemContainer.getCurrentGroupe();
		cDemContainer.getCurrentBillUser();
		cDemContainer.getCurrentLieu(null);
		String dateBills = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getDateLstBill();
		if (dateBills == null){
			dateBills = LocalDate.today().formatHyphen();	
		}
		Hashtable<String, Object> obj = new Hashtable<>();
		for(SyraSettings.ValBolDefaut v : SyraSettings.BOOL_VALUES) {
			Boolean b = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getBoolean(v.k);
			// A missing boolean setting takes its default, and a null default counts as FALSE, so
			// every boolean key is always sent.
			b = b == null? (Boolean.TRUE.equals(v.v) ? Boolean.TRUE : Boolean.FALSE) :b;
			obj.put(v.k, b);
			
			// Billing is activated for this uid each time defaults are sent with allowOfysBilling
			// set.
			if ("allowOfysBilling".equals(v.k) && Boolean.TRUE.equals(b))
			{
				activateAllowOfysBilling(uid);	
			}
		}
		for(SyraSettings.ValIntDefaut v : SyraSettings.INT_VALUES) {
			Integer b = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getInt(v.k);
			// An int setting with no value and no default is left out of the map.
			b = (b == null? v.v:b);
			if (b != null) { obj.put(v.k, b); }
		}
		for(SyraSettings.ValStringDefaut v : SyraSettings.STRING_VALUES) {
			String b = cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).get(v.k);
			b = (b == null? v.v:b);
			if (b != null) { obj.put(v.k, b); }
		}		
		
		// For example, "yyyy-MM-dd" becomes "yyyy-MM-ddT12:00:00". Noon keeps the same calendar
		// day under any time-zone shift of up to twelve hours.
		obj.put("dateDefault", dateDef+"T12:00:00");
		obj.put("billListDate", dateBills+"T12:00:00");
		CTypeObject to = new CTypeObject("currDefaultType",obj);
		String message = new GsonBuilder().create().toJson(to);
		HtmlBrowserTools.sendMessageToWebClient(uid, message);
		

		Hashtable<String, Object> objG = new Hashtable<>();
		SyraGlobalSettings globalSettings = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel);
		for(SyraGlobalSettings.ValBolDefaut v : SyraGlobalSettings.BOOL_VALUES) {
			Boolean b = globalSettings.getBoolean(v.k);
			b = b == null? (Boolean.TRUE.equals(v.v) ? Boolean.TRUE : Boolean.FALSE) :b;
			objG.put(v.k, b);
		}
		for(SyraGlobalSettings.ValIntDefaut v : SyraGlobalSettings.INT_VALUES) {
			Integer b = globalSettings.getInt(v.k);
			b = (b == null? v.v:b);
			if (b != null) { objG.put(v.k, b); }
		}
		if (StringUtils.isEmpty((String) objG.get("syra_noAgence")))
		{
			String tipid = FmedxBaseDAO.getInstance().getConfigValue("tipiid").getVar_value().trim();
			String tipmp = FmedxBaseDAO.getInstance().getConfigValue("tipimp").getVar_value().trim();
			GlobalPreference gp = BaseGlobalPreferenceDAO.getInstance().getGlobalPreference();
			String noAgence = "";
			if (gp != null)
			{
				// The global preference's client code takes precedence over the value derived from
				// tipiid.
				noAgence = gp.getClientCode();
			}
			else
			{
				if (StringUtils.isNotEmpty(tipid) && StringUtils.isNotEmpty(tipmp))
				{
					// Drops the first three characters, for example "ABC123" gives "123". This
					// needs tipid to have at least three characters.
					noAgence = tipid.substring(3);
				}
			}
			// These are stored before the string loop below so that the string loop reads them
			// back and sends them.
			globalSettings.set("syra_noAgence", noAgence);
			globalSettings.set("syra_userId", tipid);
			globalSettings.set("syra_userIdPswd", tipmp);
		}
		for(SyraGlobalSettings.ValStringDefaut v : SyraGlobalSettings.STRING_VALUES) {
			String b = globalSettings.get(v.k);
			if(b != null) {
				objG.put(v.k, b);
			}
		}
		// Sent as 1 or 0 rather than a boolean.
		objG.put("INFODATA", new Integer(LibPlugin.isInfodata ? 1 : 0));
		to = new CTypeObject("currGlobalDefaultType",objG);
		message = new GsonBuilder().create().toJson(to);
		HtmlBrowserTools.sendMessageToWebClient(uid, message);
		
		// Auto-send is switched on or off per uid each time defaults are sent.
		if (Boolean.TRUE.equals(cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).getAutoSend())) {
			runnableSendDemPaimt.addScheduler(uid);
		}
		else {
			runnableSendDemPaimt.removeScheduler(uid);
		}
		setRunnableSendDempPaimt();
	}

	private Object searchReferant(Map<String, String> params) {
		Object res = findProfessionals(params.get("k"));
		return res;
	}
	private Object searchSecteur(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		Object res = findSecteur(idAnchorProf, k);
		return res;
	}

	private Object searchEtabl(Map<String, String> params, CDemContainer cDemContainer) {
		String k = params.get("k");
		Integer idAnchorProf = cDemContainer.getCurrentProf().getId();
		Object res = findEtablissement(idAnchorProf, k);
		return res;
	}
}
