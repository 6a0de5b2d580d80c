/*
 * Adds medical-service fields to the common invoice fields: authorization number, place, an
 * assistant flag, period dates, and collections of context elements, lines and patients.
 * Integer-keyed temporary maps sit beside lists that start null. setInfoMdcalPers copies a
 * patient's event, diagnoses and stay dates from a TypInfoMdcalPers110 into a CPatient.
 * getStringGenderFromCodSexe maps a numeric sex code to a letter.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.qc.gouv.ramq.rfp.TypDiagnMdcal110;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

public class CDemPaimtFactServMdcal extends CDemPaimtFact{
	
	
	public String noAutor;
	
	public CLieu lieu;
	public Boolean indFactAssDr;
	
	public String dhdInterAutreMd;
	public String dhdPerTravProf;

	/**
	 * The temporary collections start empty, unlike the lst* lists, which start null.
	 */
	public List<CtxFact> lstTempElmCx=new ArrayList<CtxFact>();
	public Map<Integer, CLigneTypServMdcal> mapTempLigneFact=new HashMap<Integer, CLigneTypServMdcal>();
	public Map<Integer, CPatient> mapTempPatients=new HashMap<Integer, CPatient>();
	
	public List<CtxFact> lstElmCx;
	public List<CLigneTypServMdcal> lstLigneFact;
	public List<CPatient> lstPatients;
	
	/**
	 * A null tt leaves cPt untouched. A missing event sets type "0" and an empty date.
	 */
	protected void setInfoMdcalPers(boolean withDetail, TypInfoMdcalPers110 tt, CPatient cPt) {
		if(tt!=null){
			TypInfoMdcalPers110.EvenePersObjetFact evObjFact=tt.getEvenePersObjetFact();
			if(evObjFact!=null){
				cPt.typEvenePers=evObjFact.getTypEvenePers();
				cPt.datEvenePers=ConvertJavaToFromArray.getDateString(evObjFact.getDatEvenePers());
			}else{
				cPt.typEvenePers="0";
				cPt.datEvenePers="";
			}
			
			TypInfoMdcalPers110.ListeDiagnMdcal listeDiagnMdcal=tt.getListeDiagnMdcal();
			if(listeDiagnMdcal!=null && !listeDiagnMdcal.getDiagnMdcal().isEmpty()){
				for(TypDiagnMdcal110 dx : listeDiagnMdcal.getDiagnMdcal()){
					String dxDesc=null;
					// Without detail, dxDesc stays null, and the same value is passed for both
					// description arguments.
					if(withDetail)
						dxDesc=controller.getDiagnosticDesc(String.valueOf(dx.getCodDiagnMdcal()));
					CTypDiagnMdcal cDx=new CTypDiagnMdcal(dxDesc, dxDesc, dx);
					cPt.addCTypDiagnMdcal(cDx);
				}
			}
			if(tt.getPerSejPersLieu()!=null){
				TypInfoMdcalPers110.PerSejPersLieu sejPersLieu=tt.getPerSejPersLieu();
				// The exit date is read only when an entry date exists. A stay block without an
				// entry date leaves both dates unchanged, whereas a missing stay block clears both
				// to empty.
				if(sejPersLieu.getDatEntrePersLieu()!=null && sejPersLieu.getDatEntrePersLieu().getValue()!=null){
					cPt.datEntree=ConvertJavaToFromArray.getDateString((XMLGregorianCalendar)sejPersLieu.getDatEntrePersLieu().getValue());
					if(sejPersLieu.getDatSortiPersLieu()!=null && sejPersLieu.getDatSortiPersLieu().getValue()!=null){
						cPt.datSortie=ConvertJavaToFromArray.getDateString((XMLGregorianCalendar)sejPersLieu.getDatSortiPersLieu().getValue());
					}else{
						cPt.datSortie="";
					}
				}
			}else{
				cPt.datEntree="";
				cPt.datSortie="";
			}
		}
	}
	
	protected String getStringGenderFromCodSexe(Integer iSexe){
		if(iSexe==null)
			return null;
		// For example, 1 gives "M", 2 gives "F", and any other value such as 0 or 3 gives "I".
		return iSexe.intValue()==1 ? "M" : iSexe.intValue()==2 ? "F" : "I"; 		
	}


}
