/*
 * Builds a travel-expense invoice model from a FactFraisDepla210 binding. The constructor resolves
 * the professional, fills the departure and arrival places, and turns the departure and arrival
 * times into strings. It collects context elements into a sorted set and files each travel line
 * into a per-type map keyed by its line number. With withDetail, descriptions are looked up
 * through controller. Only the temporary maps and set are filled here; the lst* lists are not set.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.LigneForfaDepla;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;
import ca.qc.gouv.ramq.rfp.LigneTempsDepla;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeoDepla;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypLigneDepla;
import ca.qc.gouv.ramq.rfp.TypProf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.datatype.XMLGregorianCalendar;

public class CDemPaimtFactFraisDepl extends CDemPaimtFact {
	public CLieu lieuDep;
	public CLieu lieuArr;

	public String dhDepDeplaDT;
	public String dhArrDeplaDT;
	/**
	 * Each temporary map stays null until a line of its type is read, so readers must check for
	 * null.
	 */
	public Map<Integer, CLigneFraisTranp> mapTempFraisTranp=null;
	public Map<Integer, CLigneTempsDepla> mapTempTempsDepla=null;
	public Map<Integer, CLigneFraisSej> mapTempFraisSej=null;
	public Map<Integer, CLigneForfaDepla> mapTempForfaDepla=null;
	/**
	 * As a TreeSet, it needs CodeDesc to be comparable and keeps only one of any entries that
	 * compare equal.
	 */
	public Set<CodeDesc> lstTempElmCx=null;

	public List<CodeDesc> lstElmCx;
	public List<CLigneFraisTranp> lstLigneFraisTranp;
	public List<CLigneFraisSej> lstLigneFraisSej;
	public List<CLigneTempsDepla> lstLigneTempsDepla;
	public List<CLigneForfaDepla> lstLigneForfaDepla;

	public CDemPaimtFactFraisDepl() {
	}
	
	/**
	 * A null fraisDepla leaves every field at its default. A non-null one must carry prof and
	 * lieuDepla, which are read without checks.
	 */
	public CDemPaimtFactFraisDepl(CDemContainer cDemContainer, FactFraisDepla210 fraisDepla,  boolean withDetail) {
		// Stays null when getProf finds no professional, and is then passed as-is to the
		// description lookups and line constructors.
		Integer idProfAnchor=null;
		if(fraisDepla!=null){
			TypProf prof=fraisDepla.getProf();
			this.typIdProf=prof.getTypIdProf();
			String idProf=prof.getIdProf();
			this.prof=getProf(idProf);
			if(this.prof!=null)
				idProfAnchor=this.prof.getId();
			FactFraisDepla210.LieuDepla.LieuDeparDepla lieuDeparDepla=fraisDepla.getLieuDepla().getLieuDeparDepla();
			this.lieuDep=new CLieu();
			// Without a departure place, the defaults give type "C" with an empty establishment
			// and an empty local.
			lieuDep.typLocEtab="C"; // default
			lieuDep.etab=new CEtab();
			lieuDep.local=new CLocal();
			lieuDep.local.typLieuGeo="0"; // default for Local
			
			// If lieuDeplaGeo --> local
			// If lieuDeplaPhys --> Etab
			if(lieuDeparDepla!=null){
				TypIdLieuGeoDepla lieuDepDeplaGeo=lieuDeparDepla.getLieuDeplaGeo();
				// A geographic place sets type "N". If a physical place is also present, it is
				// read afterwards and resets the type to "C", while the local set here is kept.
				if(lieuDepDeplaGeo!=null){
					lieuDep.typLocEtab="N";
					lieuDep.local=new CLocal(lieuDepDeplaGeo.getIdLieuGeo(), "0", lieuDepDeplaGeo.getTypIdLieuGeo(), null);
					if(withDetail){
						// Only id type "3" has its local value looked up, and only when detail is
						// requested.
						if("3".equals(lieuDepDeplaGeo.getTypIdLieuGeo())){
							this.lieuDep.local.valCodLocal=getLocal( lieuDepDeplaGeo.getIdLieuGeo());
						}
					}
				}
				TypIdLieuPhys lieuDepDeplaPhys=lieuDeparDepla.getLieuDeplaPhys();
				if(lieuDepDeplaPhys!=null){
					lieuDep.typLocEtab="C";
					String id=lieuDepDeplaPhys.getIdLieuPhys();
					CEtab etab=new CEtab(id, "0");
					if(withDetail){
						etab.setValEtab(getEtab(id));
					}
					// Runs whether or not the detail lookup filled the establishment.
					etab.nullifyUselessValues();
					this.lieuDep.etab=etab;
				}
			}
			FactFraisDepla210.LieuDepla.LieuArrivDepla lieuArrDepla=fraisDepla.getLieuDepla().getLieuArrivDepla();
			// Mirrors the departure logic, with the same defaults and the same rule that a
			// physical place overrides the type.
			lieuArr=new CLieu();
			lieuArr.typLocEtab="C";
			lieuArr.etab=new CEtab();
			lieuArr.local=new CLocal();
			lieuArr.local.typLieuGeo="0";
			if(lieuArrDepla!=null){
				TypIdLieuGeoDepla lieuArrDeplaGeo=lieuArrDepla.getLieuDeplaGeo();
				if(lieuArrDeplaGeo!=null){
					lieuArr.typLocEtab="N";
					lieuArr.local=new CLocal(lieuArrDeplaGeo.getIdLieuGeo(), "0", lieuArrDeplaGeo.getTypIdLieuGeo(), null);
					if(withDetail){
						if("3".equals(lieuArrDeplaGeo.getTypIdLieuGeo())){
							this.lieuArr.local.valCodLocal=getLocal( lieuArrDeplaGeo.getIdLieuGeo());
						}
					}
				}
				TypIdLieuPhys lieuArrDeplaPhys=lieuArrDepla.getLieuDeplaPhys();
				if(lieuArrDeplaPhys!=null){
					lieuArr.typLocEtab="C";
					String id=lieuArrDeplaPhys.getIdLieuPhys();
					CEtab etab=new CEtab(id, "0");
					if(withDetail){
						etab.setValEtab(getEtab(id));
					}
					etab.nullifyUselessValues();
					lieuArr.etab=etab;
				}
			}
			

			XMLGregorianCalendar dhDepDepla=fraisDepla.getLieuDepla().getDhDeparDepla();
			if(dhDepDepla!=null){
				this.dhDepDeplaDT=ConvertJavaToFromArray.getDateTimeString(dhDepDepla);
			}
			XMLGregorianCalendar dhArrDepla=fraisDepla.getLieuDepla().getDhArrivDepla();
			if(dhArrDepla!=null){
				this.dhArrDeplaDT=ConvertJavaToFromArray.getDateTimeString(dhArrDepla);
			}
			
			FactFraisDepla210.ListeElmContx listeElmContx=fraisDepla.getListeElmContx();
			if(listeElmContx!=null && listeElmContx.getElmContx()!=null && !listeElmContx.getElmContx().isEmpty()){
				lstTempElmCx=new TreeSet<CodeDesc>();
				for(FactFraisDepla210.ListeElmContx.ElmContx ec : listeElmContx.getElmContx()){
					CodeDesc cx=new CodeDesc(String.valueOf(ec.getCodElmContx()), "");
					lstTempElmCx.add(cx);
					if(withDetail){
						// The lookup date is the first 10 characters of the departure string, or
						// null when there is no departure time. An empty result keeps the blank
						// description set above.
						String elmContxDesc=controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), dhDepDeplaDT!=null ? dhDepDeplaDT.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
						if(StringUtils.isNotEmpty(elmContxDesc))
							cx.d=elmContxDesc;
					}
				}
			}



			this.noFactExt=fraisDepla.getNoFactExt();
			// Gathers the line numbers of all four line types so the container's next free line
			// number can be recomputed.
			List<Integer> lstNoLignes=new ArrayList<Integer>();
			// Any entry that is not one of the four handled line types is skipped.
			if(fraisDepla.getListeLigneFraisForfa()!=null && !fraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().isEmpty()){
				for(TypLigneDepla depla : fraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej()){
					if(depla instanceof LigneFraisTranp){
						if(mapTempFraisTranp==null)
							mapTempFraisTranp=new HashMap<Integer, CLigneFraisTranp>();
						LigneFraisTranp l=(LigneFraisTranp) depla;
						CLigneFraisTranp cl=new CLigneFraisTranp(controller, l, withDetail, idProfAnchor);
						// A repeated line number within one type replaces the earlier line in that
						// map, while lstNoLignes keeps both numbers.
						Integer noL=new Integer(cl.noLigne);
						lstNoLignes.add(noL);
						mapTempFraisTranp.put(noL, cl);
					}else if(depla instanceof LigneFraisSej){
						if(mapTempFraisSej==null)
							mapTempFraisSej=new HashMap<Integer, CLigneFraisSej>();
						LigneFraisSej l=(LigneFraisSej) depla;
						CLigneFraisSej cl=new CLigneFraisSej(controller, l, withDetail, idProfAnchor);
						Integer noL=new Integer(cl.noLigne);
						lstNoLignes.add(noL);
						mapTempFraisSej.put(noL, cl);
					}else if(depla instanceof LigneForfaDepla){
						if(mapTempForfaDepla==null)
							mapTempForfaDepla=new HashMap<Integer, CLigneForfaDepla>();
						LigneForfaDepla l=(LigneForfaDepla) depla;
						CLigneForfaDepla cl=new CLigneForfaDepla(controller, l, withDetail, idProfAnchor);
						Integer noL=new Integer(cl.noLigne);
						lstNoLignes.add(noL);
						mapTempForfaDepla.put(noL, cl);
					}else if(depla instanceof LigneTempsDepla){
						if(mapTempTempsDepla==null)
							mapTempTempsDepla=new HashMap<Integer, CLigneTempsDepla>();
						LigneTempsDepla l=(LigneTempsDepla) depla;
						CLigneTempsDepla cl=new CLigneTempsDepla(controller, l, withDetail, idProfAnchor);
						Integer noL=new Integer(cl.noLigne);
						lstNoLignes.add(noL);
						mapTempTempsDepla.put(noL, cl);
					}
				}
			}
			if(cDemContainer!=null){
				// The container's current next number joins the list, so getNextNoLigne sees it
				// alongside the numbers read here; its result replaces servNextNoLigne.
				lstNoLignes.add(new Integer(cDemContainer.getCurrentDemPaimt().servNextNoLigne));
				cDemContainer.getCurrentDemPaimt().servNextNoLigne=CDemPaimt.getNextNoLigne(lstNoLignes);
			}
		}
	}
}
