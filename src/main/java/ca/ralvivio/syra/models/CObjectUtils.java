/*
 * Static helpers that build syra model objects from the shared SyraController and the Hibernate
 * DAOs. The establishment and locality lookups keep only the first element of the controller's
 * array, and return null otherwise. getProf loads a professional by code and hands it to
 * getCProfFromIProf, which fills in defaults wherever speciality or billing data is absent. Group
 * and sector numbers go through StringUtils.padLeft before lookup.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.dossier.hibernate.base.BaseProfessionnalDAO;
import ca.ralvivio.dossier.hibernate.fmedx.Groupe;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseGroupeDAO;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.ui.browser.sonar.SonarDispatcher;
import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.syra.xsd.valid.InfoEtab;
import ca.ralvivio.util1.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CObjectUtils {
	protected static transient DateFormat dateFormatDT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	protected static transient DateFormat dateFormatD = new SimpleDateFormat("yyyy-MM-dd");
	protected static transient SyraController controller = (SyraController)SonarDispatcher.getController("/syra/*");

	public static InfoEtab.ValEtab getEtab(String idLieuPhysArr) {
		InfoEtab.ValEtab valEtab= null;
		Object[] res = controller.getEtablissement(idLieuPhysArr);
		// instanceof is false for a null result, so a null, empty or differently typed array all
		// yield null.
		if(res instanceof InfoEtab.ValEtab[] && res.length>0) {
			InfoEtab.ValEtab[] local = (InfoEtab.ValEtab[])res;
			valEtab = local[0];
		}
		return valEtab;
	}

	public static CodLocal.ValCodLocal getLocal(String idLieuGeoArr) {
		CodLocal.ValCodLocal nameGeoArr=null;
		Object[] res = controller.getLocalite(idLieuGeoArr);
		if(res instanceof CodLocal.ValCodLocal[] && res.length>0) {
			CodLocal.ValCodLocal[] local = (CodLocal.ValCodLocal[])res;
			nameGeoArr = local[0];
		}
		return nameGeoArr;
	}

	public static CProfessionnal getProf(String idProf) {
		return getCProfFromIProf(BaseProfessionnalDAO.getInstance().findByCode(idProf));
	}

	public static CProfessionnal getCProfFromIProf(IProfessionnal p) {
		// A null professional, or one whose code is the seven-zero string, gives null instead of a
		// model.
		if(p!=null && !"0000000".equals(p.getCode())){
			// Used when the professional has no speciality.
			String codSpec="00", specDesc="S/O";
			if(p.getSpeciality()!=null) {
				codSpec=p.getSpeciality().getCode();
				specDesc=p.getSpeciality().getDescription();
			}
			String noAgence="", noGroup="", specTx="", particularSitu="";
			Integer modeRemu=new Integer(0);
			if(p.getProfessionnalFacturation()!=null) {
				// The group number stays empty unless alwaysUseGroup is set and nonzero, a group
				// id exists and the group loads.
				boolean alwaysUseGroup=false;
				if(p.getProfessionnalFacturation().getAlwaysUseGroup()!=null) {
					alwaysUseGroup=(p.getProfessionnalFacturation().getAlwaysUseGroup().intValue()!=0);
					if(alwaysUseGroup){
						if (p.getProfessionnalFacturation().getNoGroup() != null) {
							Groupe groupe = BaseGroupeDAO.getInstance().load(p.getProfessionnalFacturation().getNoGroup());
							if(groupe!=null) noGroup = groupe.getNumero();
						}
					}
				}
				// Replace the defaults with the billing record's values exactly as returned.
				modeRemu=p.getProfessionnalFacturation().getRemunerationType();
				noAgence=p.getProfessionnalFacturation().getNoAgenceRamq();
				specTx=p.getProfessionnalFacturation().getSpecialTreatment();
				particularSitu=p.getProfessionnalFacturation().getParticularSituation();
			}
			CProfessionnal pr=new CProfessionnal(p.getId(),p.getCode(),codSpec,specDesc,p.getType(),
					modeRemu,noAgence,noGroup,particularSitu,specTx,p.getFirstName(),p.getLastName(),p.getIsTreatingProfessionnal());
			return pr;
		}else
			return null;
	}

	public static CodeDesc getGroupe(String noCpteAdmin) {
		CodeDesc cd=null;
		if(noCpteAdmin!=null) {
			// For example, "42" is passed through padLeft with width 5 and filler '0' before the
			// numero lookup.
			Groupe grp = BaseGroupeDAO.getInstance().findByNumero(StringUtils.padLeft(noCpteAdmin.toString(),5,'0'));
			if(grp!=null) {
				cd=new CodeDesc(grp.getNumero(), grp.getDescrip());
			}
		}
		return cd;
	}

	public static CEtab.CValNoSectActiv getSecteur(String noSect, int ent, String d ) {
		return controller.getValNoSecteur( StringUtils.padLeft(noSect.toString(), 2, '0'),
				CProfessionnal.Entente.valueOf(ent), d );
	}
}
