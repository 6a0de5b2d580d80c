package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.DemListCriteria;
import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.version.VersionPlugin;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.Activator;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.ui.browser.sonar.ActionResult;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.oscmd.Vnc;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.SyraPlugin;
import ca.ralvivio.syra.models.CArchivedBill;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnalPrefData;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.util1.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import org.eclipse.swt.program.Program;

public class SyraController extends SyraPrefAndXmlDataController {	
	protected RunnableSendDemPaimtTpsReel runnableSendDemPaimtTpsReel;
	protected OfysBillingConsumer ofysBillingConsumer;
	
	public ActionResult getAction(String target,Map<String,String> params) {
		String actionName = target.substring("/syra".length()+1);
		String uid = params.get("u");
		CUidObject cUidObject=null;
		if(actionName.equals("launch_local")){
			String k = params.get("k");
			String url = new StringBuilder("http://127.0.0.1:").append(HtmlBrowserTools.getJettyPort()).append("/syra/index").toString();
			if("true".equals(k)){
				Program.launch(url);
			}
			String[] obj = new String[]{url,String.valueOf(HtmlBrowserTools.getJettyPort())};
			return APIUtils.toJson(obj);
		}
		if(actionName.equals("launch")){
			String k = params.get("k");
			String url = new StringBuilder("http://").append(NetworkUtil.getCurrentEnvironmentNetworkIp()).append(":").append(HtmlBrowserTools.getJettyPort()).append("/syra/index").toString();
			if("true".equals(k)){
				Program.launch(url);
			}
			String[] obj = new String[]{url,String.valueOf(HtmlBrowserTools.getJettyPort())};
			return APIUtils.toJson(obj);
		}
		if (uid==null 
				&& 
				actionName.endsWith("/post")){

			String jData=params.get("jsonData");
			if (jData!=null && !jData.startsWith("{}")) {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cUidObject = gson.fromJson(params.get("jsonData"),CUidObject.class);
			}
			if (cUidObject!=null) {
				uid= cUidObject.getUid();				
			}
		}
		
		CDemContainer cDemContainer = null;
		
		if(uid!=null){
			if(mapDemContainer.containsKey(uid)){
				cDemContainer = mapDemContainer.get(uid);				
			} else {
				cDemContainer = new CDemContainer(uid);
				mapDemContainer.put(uid, cDemContainer);
			}
			SyraPlugin.getDefault().activateSharing();
			ofysBillingConsumer.setActiveUid(uid);
		} else {
			ofysBillingConsumer.setActiveUid(null);			
		}
		Object res = new Object[]{};
		if(actionName.equals("index") || StringUtils.isEmpty(actionName)){
			res = index();
		} else {
			if (cDemContainer==null) {
				res = new String[]{"Erreur = cDemContainer null au backend"};
			}
			else if(actionName.equals("patient/search")){
				res = searchPatient(params);
			} else if(actionName.equals("validNam/get")){
				res = getValidNam(params,cDemContainer);
			} else if(actionName.equals("currentvalue/post")){

				postCurrentValue(cUidObject, cDemContainer);
			} else if(actionName.equals("professionals")){
				res = getBillingProfessionals(null);
			} else if(actionName.equals("addProfessionals/post")){
				res = addProfessionnals(cUidObject, res);
			} else if(actionName.equals("professionaltypes")){
				res = SyraAccessorClient.getInstance().getProfessionnalTypes();
			} else if(actionName.equals("professionalspeciality")){
				res = SyraAccessorClient.getInstance().getAllSpeciality();
			} else if(actionName.equals("preferences")){
				res = preferences();
			} else if(actionName.equals("editpatient")){
				res = editPatient();
			} else if(actionName.equals("editRepresentant")){
				res = editRepresentant();
			} else if(actionName.equals("save_patient_data/post")){
				res = savePatientData(cUidObject, cDemContainer, res);
			} else if(actionName.equals("repondant/get")){
				res = getRepondant(cDemContainer, uid);
			} else if(actionName.equals("editpatient/post")){
				res = postEditPatient(cUidObject, cDemContainer, res);
			} else if(actionName.equals("professionals/search")){
				res = getBillingProfessionals(params);
			} else if(actionName.equals("professionals/get")){
				res = getProfessionals(params, res);
			} else if(actionName.equals("referant/search")){
				res = searchReferant(params);
			} else if(actionName.equals("group/search")){
				res = searchGroup(params.get("k"));
			} else if(actionName.equals("city/search")){
				res = searchCity(params.get("k"));
			} else if(actionName.equals("lieu_typLocEtab/post")){
				postLieuTypLocEtab(cUidObject, cDemContainer);

			} else if(actionName.equals("lieu_typIdLieuGeo/post")){
				postLieuTypIdLieuGeo(cUidObject, cDemContainer);

			} else if(actionName.equals("lieu_typLieuGeo/post")){
				postLieuTypLieuGeo(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_codLocal/post")){
				postLieuCodLocal(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_noSelectedEtab/post")){
				postLieuNoSelectedEtab(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_sect_c/post")){
				postLieuSectC(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_codPreciSectActiv/post")){
				postLieuCodPreciSectActiv(cUidObject, cDemContainer);
			} else if(actionName.equals("lieu_codPreciLieu/post")){
				postLieuCodPreciLieu(cUidObject, cDemContainer);
			} else if(actionName.equals("local/post")){
				postLocal(cUidObject, cDemContainer);
			} else if(actionName.equals("etabl/post")){
				postEtabl(cUidObject, cDemContainer);
			} else if(actionName.equals("demListeToPrint/get")){
				res = getAllDemPaimtToPrint(cDemContainer);
			} else if(actionName.equals("demListeSummaryToPrint/get")){
				res = getAllSummaryDemPaimtToPrint(cDemContainer);
			} else if(actionName.equals("demPaimt/getNew")){
				res = cDemContainer.getNewCDemPaimt();
			} else if(actionName.equals("demPaimt/getCopy")){
				res = cDemContainer.getCopyCDemPaimt(params);
			} else if(actionName.equals("ligneServMdcal/getNew")){
				res = cDemContainer.getNewCLigneServMdcal(params);
			} else if(actionName.equals("ligneServMdcal/post")){

				postLigneServMdcal(cUidObject, cDemContainer);
			} else if(actionName.equals("ligneServMdcalDate/post")){

				postLigneServMdcalDate(cUidObject, cDemContainer);
			} else if(actionName.equals("ligneServMdcalRole/post")){

				postLigneServMdcalRole(cUidObject, cDemContainer);
			} else if(actionName.equals("ligneServMdcalCode/post")){

				postLigneServMdcalCode(cUidObject, cDemContainer);
			} else if(actionName.equals("removeLigneServMdcalFromLst/post")){

				postRemoveLigneServMdcalFromLst(cUidObject, cDemContainer);
			} else if(actionName.equals("historic_bill/post")){

				res = postHistoricBill(uid, cDemContainer);
			} else if(actionName.equals("plaf_bill/post")){

				res = postPlafBill(uid, cDemContainer);
			} else if(actionName.equals("bill/post")){

				postBill(cUidObject, cDemContainer);
			} else if(actionName.equals("restore_bill/post")){

				postRestoreBill(cUidObject, cDemContainer);
			} else if(actionName.equals("delete_bill/post")){

				postDeleteBill(cUidObject, cDemContainer);
			} else if(actionName.equals("annu_bill/post")){

				res = postAnnuBill(cUidObject, cDemContainer);
			} else if(actionName.equals("save_bill/post")){

				res = saveBill(cUidObject, cDemContainer);
			} else if(actionName.equals("referant/search")){
				res = searchReferant(params);
			} else if(actionName.equals("users")){
				res = getUsersAndDefaults(uid, cDemContainer);			
			} else if(actionName.equals("senddefaultsws")){
				sendAllDefaultsToUi(uid,cDemContainer);
			} else if(actionName.equals("demliste/post")){
				postDemListe(cUidObject, cDemContainer);
				
			} else if(actionName.equals("activeuser")){
				res = getActiveMedofficeUser();
			} else if(actionName.equals("diagnostic/search")){
				res = searchDiagnostic(params,cDemContainer);
			} else if(actionName.equals("diagnostic/get")){
				res = getDiagnostic(params,cDemContainer);
			} else if(actionName.equals("codefacturation/search")){
				res = searchCodeFacturation(params, cDemContainer);
			} else if(actionName.equals("contx/search")){
				res = searchContx(params, cDemContainer);
			} else if(actionName.equals("local/search")){
				res = searchLocal(params, cDemContainer);
			} else if(actionName.equals("etabl/search")){
				res = searchEtabl(params, cDemContainer);
			} else if(actionName.equals("secteur/search")){
				res = searchSecteur(params, cDemContainer);
			}  else if(actionName.equals("generidmach/post")){
				postGenericIdMach(cUidObject);
			}  else if(actionName.equals("actividmach/post")){
				postActivIdMach(cUidObject);
			} else if(actionName.equals("buildversionforhelp/get")){
				res = VersionPlugin.getBuildVersionForHelp();
			} else if(actionName.equals("fichiersversions/newavailversion")){
				res = newAvailVersionFichiersVersions();
			} else if(actionName.equals("fichiersversions/update")){
				res = updateFichiersVersions(cDemContainer, uid);
			} else if(actionName.equals("fichiersversions/get")){
				res = getFichiersVersions();
			} else if(actionName.equals("local/get")){
				res = getLocal(params, cDemContainer, uid, res);
			} else if(actionName.equals("etabl/get")){
				res = getEtabl(params, cDemContainer, uid, res);
			} else if(actionName.equals("secteur/get")){
				res = getSecteur(params, cDemContainer, uid, res);
			} else if(actionName.equals("codefacturation/get")){
				res = getCodeFacturation(params, cDemContainer, res);
			} else if(actionName.equals("contx/get")){
				res = getContx(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/mm")){
				setCurrentDemForListeVal_mm(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/ready")){
				setCurrentDemForListeVal_ready(params, cDemContainer);
				if (Boolean.TRUE.equals(CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).getBoolean("envoi_tps_reel"))
						&&
					!runnableSendDemPaimtTpsReel.isStop()
					) {
					runnableSendDemPaimtTpsReel.addDemPaimt(
							new RunnableSendDemPaimtTpsReel.DemPaimtTpsReel(cDemContainer.uid, cDemContainer, cDemContainer.getCurrentCDemForListe(), null)
							);
				}
			}			
			else if(actionName.equals("setCurrentDemForListeVal/prg")){
				setCurrentDemForListeVal_prg(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/dt")){
				setCurrentDemForListeVal_dt(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/sr")){
				setCurrentDemForListeVal_sr(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/np")){
				setCurrentDemForListeVal_np(params, cDemContainer);
			} else if(actionName.equals("setCurrentDemForListeVal/ii")){
				setCurrentDemForListeVal_ii(params, cDemContainer);
			} else if(actionName.equals("setdefaut/get")){
				getSetDefaut(params, cDemContainer, uid);
			}else if(actionName.equals("jetty/restart")){
				SyraPlugin.getDefault().stopSyraController();
				Activator.getDefault().restartJetty();
				SyraPlugin.getDefault().startSyraController();

			}else if(actionName.equals("setglobaldefaut/get")){
				getSetGlobalDefaut(params);
			} else if(actionName.equals("fav_model/search")){
				res = searchFavModel(params, cDemContainer);
			} else if(actionName.equals("fav_model/get")){
				res = getFavModel(params, cDemContainer, res);
			}  else if(actionName.equals("pref/save_all")){
				res = prefSaveAll(params);
			} else if(actionName.equals("pref/diag")){
				res = prefDiag(params, res);
			} else if(actionName.equals("pref/diag/mod")){
				prefDiagMod(params);
			} else if(actionName.equals("pref/fact")){
				res = prefFact(params, res);
			} else if(actionName.equals("pref/fact/mod")){
				prefFactMod(params);
			} else if(actionName.equals("pref/local")){
				res = prefLocal(params, res);
			} else if(actionName.equals("pref/local/mod")){
				prefLocalMod(params);
			} else if(actionName.equals("pref/elmcontx")){
				res = prefElmContx(params, res);
			} else if(actionName.equals("pref/elmcontx/mod")){
				prefElmContxMod(params);
			} else if(actionName.equals("pref/etabl")){
				res = prefEtabl(params, res);
			} else if(actionName.equals("pref/etabl/mod")){
				prefEtablMod(params);
			} else if(actionName.equals("pref/sect")){
				res = prefSect(params, res);
			} else if(actionName.equals("pref/sect/mod")){
				prefSectMod(params);
			} else if(actionName.equals("pref/autre")){
				res = prefAutre(params, res);
			} else if(actionName.equals("pref/autre/mod")){
				prefAutreMod(params);
			} else if(actionName.equals("pref/copy")){
				prefCopy(params);
			} else if(actionName.equals("somm_fact/get")){
				String debut=params.get("d");
				String fin=params.get("f");
				DemListCriteria criteria = new DemListCriteria(debut,fin,null,null,new Integer(1),null, null,null,null,null);
				criteria.getCodesFromArch=("1".equals(params.get("c")));
				criteria.excludeAnnulFact=Boolean.TRUE;
				criteria.getEtabFromArch=("1".equals(params.get("e")));
				criteria.andModified = ("1".equals(params.get("m")));
				if(!criteria.getEtabFromArch){
					List<CDemForListe> demListe=getDemListe(criteria);
					CDemForListe[] demLst=new CDemForListe[demListe.size()];
					demLst = demListe.toArray(demLst);
					res = demLst;
				}else{
					CArchivedBill[] facturation=SyraAccessorClient.getInstance().getArchiveFacturationFromFactCreationDate(debut,fin, criteria.andModified);
					res = facturation;
				}
			} else if(actionName.equals("somm_serv/get")){
				String debut=params.get("d");
				String fin=params.get("f");
				CArchivedBill[] facturation=SyraAccessorClient.getInstance().getArchiveFacturation(debut,fin);
				res = facturation;
			}else if(actionName.equals("somm_serv_nam/get")){
				String debut=params.get("d");
				String fin=params.get("f");
				CArchivedBill[] facturation=SyraAccessorClient.getInstance().getArchiveFacturationGroupByNam(debut,fin);
				res = facturation;
			}
			else if(actionName.equals("fich_expl/search")){
				res = searchFichExplDejaObtenu(params, cDemContainer);			
			}
			else if(actionName.equals("fich_expl_new/get")){
				res = fichExplNew(params, cDemContainer);			
			}
			else if(actionName.equals("fich_expl/get")){
				res = getFichExplDejaObtenu(params, cDemContainer, res);			
			} else if(actionName.equals("last_date_entree/get")){
				String noEtab = params.get("e");
				res = getLastDateEntree(uid, cDemContainer, noEtab);
			}
			else if(actionName.equals("valid_plafon/get")){
				res= getValidPlafon(params,cDemContainer);
			}
			else if (actionName.equals("b2bData/get"))
				res = getB2bData(cDemContainer, uid);
			else if (actionName.equals("gmfs/post"))
				res = saveEtabIdInscrData(cUidObject, cDemContainer);
			else if (actionName.equals("gmfs_del/post"))
				res = deleteEtabIdInscrData(cUidObject, cDemContainer);
			else if (actionName.equals("gmfs/get"))
				res = getEtabIdInscrData(cDemContainer, uid);
			else if (actionName.equals("gmfs/getNew"))
				res = getNewEtabIdInscr(cDemContainer, uid);
			else if (actionName.equals("b2b_updatePassword/post"))
				res = updatePasswordB2b(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_transmettreInscription/post"))
				res = transmettreInscription(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_cesserInscription/post"))
				res = cesserInscription(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerInscription/post"))
				res = supprimerInscription(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_changeDate/post"))
				res = changeDate(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_modifRepres/post"))
				res = modifRepres(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerRepres/post"))
				res = supprimerRepres(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_modifResident/post"))
				res = modifierResident(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerResident/post"))
				res = supprimerResident(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_ajouterLieuSuivi/post"))
				res = ajouterLieuSuivi(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_modifierLieuSuivi/post"))
				res = corrigerLieuSuivi(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_supprimerLieuSuivi/post"))
				res = supprimerLieuSuivi(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_sendModVuln/post"))
				res = sendModVuln(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_getInscr/post"))
				res = getB2bInscr(cUidObject, cDemContainer);
			else if (actionName.equals("b2b_inscrClient/search"))
				res = searchFichInscrClient(params, cDemContainer);
			else if (actionName.equals("b2b_inscrClient/get"))
				res = getFichierInscrClient(params, cDemContainer, res);
			else if(actionName.equals("aide_dist/post")){
				Vnc vnc = new Vnc();
				vnc.run(null);
				
			}
			else if(actionName.equals("share_dme_deactivate/post")){
				System.out.println("pour d\u00e9sactiver sharing");
				Integer type = CDemContainer.getSyraglobalsettings(ConnectionFactory.connectionLabel).getInt("share_dme");
				String aType = "_";
				if (type !=null) {
					if (type.intValue()==1) {
						aType="ofys";
					}
					SyraPlugin.getDefault().stopSharing(aType);
				}
			}
		}
		ActionResult ar = (res==null) ? null :APIUtils.toJson(res);
		return ar;
	}
	private Object getValidPlafon(Map<String, String> params, CDemContainer cDemContainer) {
		String code=params.get("c");
		String noEtab=params.get("e");
		Object res=null;
		boolean inGmf="1".equals(params.get("g"));
		if(StringUtils.isEmpty(code) || StringUtils.isEmpty(noEtab)){
			res=new Status(IStatus.Severity.ERROR,"");
		}
		else{
			boolean canDoIt=true;
			if(inGmf){
				canDoIt=false;
				CProfessionnalPrefData prefData=SyraAccessorClient.getInstance().getPrefData(cDemContainer.getCurrentProf().getId());
				String gmfNo=prefData.getPrefAutre("gmf");
				String[] gmfNos=null;
				if(StringUtils.isNotEmpty(gmfNo)){
					gmfNos=gmfNo.split("[, ]{1,2}");
					for(String ss:gmfNos){
						if(noEtab.equals(ss.trim())){
							canDoIt=true;
							break;
						}
					}
				}
				else{
					res=new Status(IStatus.Severity.WARNING,"Code non permis");
				}
			}
			if(canDoIt){
				String stringToHash=cDemContainer.getCurrentPatient().getStringForHash(1);
				int hashCode = CPatient.getStringToHashCode(stringToHash);
				
				
				String ddn = cDemContainer.getCurrentPatient().bds;
				Calendar calDdn=DateUtil.ctod(ddn);

				String dateServ = cDemContainer.getCurrentCLigneServMdcal().dateServ;
				Calendar calDateServ=DateUtil.ctod(dateServ);
				
				Long noRfp=cDemContainer.getCurrentCDemForListe().getNoRfp();
				System.out.println("GMF - Date du service: "+dateServ+", stringToHash="+stringToHash+", noEtab="+noEtab+", code="+code+", noRfp="+noRfp);
				
				res=SyraAccessorClient.getInstance().validForPlafond(hashCode,cDemContainer.getCurrentProf(),noEtab,calDdn,null,noRfp,calDateServ,Integer.valueOf(code),null);
				
			}
			else{
				res=new Status(IStatus.Severity.WARNING,"Code non permis");
			}
		}
		
		return res;
	}
}
