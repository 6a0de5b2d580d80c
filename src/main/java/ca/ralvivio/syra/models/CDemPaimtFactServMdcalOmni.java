/*
 * Converts one Omni medical-service invoice object into the fields of the inherited
 * payment-request model, all within the constructor. It copies the invoice identifiers, resolves
 * the professional, and builds the consultation place from the geographic part, the physical part,
 * or both. It then turns each listed person into a CPatient stored in mapTempPatients under its
 * tag, and builds one CLigneTypServMdcal per line into mapTempLigneFact. It also collects the
 * context elements into lstTempElmCx. The withDetail flag chooses between lookups that fetch
 * descriptions and plain objects that hold only the raw codes. The service dates gathered from the
 * lines are reused afterwards to date the context-element description lookups.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.ValidNoProfNam;
import ca.ralvivio.syra.util.ValidObject;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.syra.xsd.valid.InfoEtab;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.TypAdr;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypLieuGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuPhysOmni;
import ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt;
import ca.qc.gouv.ramq.rfp.TypPersRepdn;
import ca.qc.gouv.ramq.rfp.TypProf;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Omni variant of CDemPaimtFactServMdcal whose whole state is filled in by its one constructor
 * from the invoice it receives.
 */
public class CDemPaimtFactServMdcalOmni extends CDemPaimtFactServMdcal
{
		
	/**
	 * factServ and its getProf() must be non-null, since both are dereferenced without a check;
	 * cDemContainer may be null, in which case the container's line counter is left untouched.
	 */
	public CDemPaimtFactServMdcalOmni(FactServMdcalOmni210 factServ, CDemContainer cDemContainer, boolean withDetail )
	{
		
		this.noFactExt = factServ.getNoFactExt();
		// The authorization number is optional; its wrapped value is cast to String, and the field
		// is null when the element is absent.
		this.noAutor = factServ.getNoAutor() == null ? null : (String)factServ.getNoAutor().getValue();
		
		
		//--- prof 
		TypProf prof = factServ.getProf();
		
		this.typIdProf =  prof.getTypIdProf();
		String idProf = prof.getIdProf();	

		// Stays null when getProf finds no professional; every line and every context-description
		// lookup receives this possibly null id.
		Integer idProfAnchor = null;
		
		this.prof = this.getProf( idProf);
		if ( this.prof != null)
		{
			idProfAnchor = this.prof.getId();
		}

		//--- Lieu consi
		FactServMdcalOmni210.LieuConsi lieuDisp = factServ.getLieuConsi();
		
		CLieu lieuTemp = null;
		TypLieuGeoOmni typLieuGeo = null;
		TypLieuPhysOmni typLieuPhys = null;
		
		// The place is built only when LieuConsi is present; otherwise this constructor never
		// assigns this.lieu.
		if ( lieuDisp != null)
		{
			typLieuGeo = lieuDisp.getLieuGeo();
			typLieuPhys = lieuDisp.getLieuPhys();		

			// this.lieu and lieuTemp point to the same object, so every later change to lieuTemp
			// shows up in this.lieu.
			this.lieu = lieuTemp = new CLieu( true);
			CLocal lcal;
			if ( typLieuGeo != null)
			{
				// A missing precision code on the geographic place defaults to the string "0".
				lcal = lieuTemp.local = new CLocal( typLieuGeo.getIdLieuGeo(), typLieuGeo.getCodPreciLieu() == null ? "0": (String)typLieuGeo.getCodPreciLieu().getValue() , typLieuGeo.getTypIdLieuGeo(), typLieuGeo.getTypLieuGeo());				
				
				if ( withDetail)
				{
					// Only a geographic id type of "3" is resolved through getLocal, and only when
					// withDetail is true; every other case stores a ValCodLocal that carries just
					// the raw id.
					if ("3".equals( typLieuGeo.getTypIdLieuGeo()))
					{
						lcal.valCodLocal = this.getLocal( typLieuGeo.getIdLieuGeo());
					}
					else  //--- step value
					{
						lcal.valCodLocal = new CodLocal.ValCodLocal();
						lcal.valCodLocal.setCodLocal( typLieuGeo.getIdLieuGeo());
					}
				}
				else  //--- step value
				{
					lcal.valCodLocal = new CodLocal.ValCodLocal();
					lcal.valCodLocal.setCodLocal( typLieuGeo.getIdLieuGeo());
				}

				// "N" is kept only when there is no physical place, because the physical block
				// below runs later and overwrites it with "C".
				lieuTemp.typLocEtab = "N";
			}
			
			if ( typLieuPhys != null)
			{

				String idLieuPhys = typLieuPhys.getIdLieuPhys();
				
				Integer codPreciSectActiv = null;
				
				Integer noSect = null;
				CEtab.CValNoSectActiv valSect = null;
				
				
				// A missing precision code on the physical place also defaults to "0".
				CEtab cEtab = new CEtab(idLieuPhys, typLieuPhys.getCodPreciLieu() == null ? "0": (String)typLieuPhys.getCodPreciLieu().getValue());
				// The sector precision code defaults to 0 when the element is absent.
				if (typLieuPhys.getCodPreciSectActiv() != null)
				{
					codPreciSectActiv = (Integer) typLieuPhys.getCodPreciSectActiv().getValue();
				}
				else
				{
					codPreciSectActiv = new Integer(0);
				}

				// With a sector number, withDetail resolves it through getSecteur under the OMNI
				// agreement; otherwise a value with an empty description is built. Without a
				// sector number, an empty CValNoSectActiv is stored.
				if (typLieuPhys.getNoSectActiv() != null)
				{
					noSect = (Integer) typLieuPhys.getNoSectActiv().getValue();

					if ( withDetail)
					{				
						valSect = this.getSecteur( noSect.toString(),  CProfessionnal.Entente.OMNI.getValue(), null);
					}
					else 
					{						
						valSect = new CEtab.CValNoSectActiv( String.valueOf(noSect), "",  CProfessionnal.Entente.OMNI);
					}
					cEtab.valSect = valSect;
				}
				else
				{
					cEtab.valSect = new CEtab.CValNoSectActiv();
				}

				if ( withDetail)
				{
					// The establishment record is fetched only in detail mode; otherwise valEtab
					// stays empty until the placeholder step below fills it.
					cEtab.setValEtab( this.getEtab( idLieuPhys));
				}

				// The cleanup runs before the sector precision code is set, so that code is
				// applied after the cleanup.
				cEtab.nullifyUselessValues();			
				cEtab.setCodPreciSectActiv( codPreciSectActiv);


				lieuTemp.typLocEtab="C";
				lieuTemp.etab = cEtab;
				
			}  //--- typLieuPhys != null

			// Placeholders make etab, etab.valEtab, local and local.valCodLocal non-null whenever
			// a LieuConsi was given. For example, with only a geographic place, etab becomes a new
			// CEtab holding an empty ValEtab.
			if ( lieuTemp.etab == null)
			{
				lieuTemp.etab = new CEtab();
			}

			if ( lieuTemp.etab.valEtab == null)
			{
				lieuTemp.etab.valEtab = new InfoEtab.ValEtab();
			}
			if ( lieuTemp.local == null)
			{
				lieuTemp.local = new CLocal();
			}
			if ( lieuTemp.local.valCodLocal == null)
			{
				lieuTemp.local.valCodLocal = new CodLocal.ValCodLocal();
			}
		
		}  //--- lieuDisp != null 

		FactServMdcalOmni210.ListePersObjetFact lpa = factServ.getListePersObjetFact();
		// The list mixes four person kinds, told apart by instanceof; each recognized kind yields
		// one CPatient keyed by its tag in mapTempPatients, and an element of any other type is
		// skipped.
		if ( lpa != null && lpa.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().isEmpty() == false)
		{
			for (Object persObjet : lpa.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt() ) 
			{
				if ( persObjet instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt)
				{
					FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt pt  = ( FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt) persObjet;
					
					String idPers = pt.getIdPers();
					
					// A person with an id is first looked up by that id, and the first match is
					// used.
					CPatient[] patients = SyraAccessorClient.getInstance().findPatients(idPers);
					CPatient cPt = (  patients.length > 0) ? patients[0] : null;					

					// For an unknown id, a new patient is created with the id as health insurance
					// number. If validNam accepts the id, gender and birth date are taken from the
					// validation result. Only such new patients get a temporary tag; a found
					// patient keeps its existing tag as the map key.
					if ( cPt == null)
					{
						cPt = new CPatient();
						cPt.setHealthInsuranceNumber(idPers);

						final ValidObject oValid = new ValidObject( "");
						final boolean ok = ValidNoProfNam.validNam(idPers, oValid, true);
						if (ok)
						{
							cPt.setGender( oValid.getPatientListText().getGender());
							cPt.bds = DateUtil.dtoc( oValid.getPatientListText().getBirthDate());
						}
						cPt.setTag( CPatient.getTempId());						
					}

					// These values are also written onto a patient found by the lookup, replacing
					// whatever it held.
					cPt.setTypIdPerson( pt.getTypIdPers());
					cPt.setTypSituConsi( pt.getTypSituConsi());
					
					cPt.setTypePerson( ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal());
					
					TypInfoMdcalPers110 infoMdcalPers = pt.getInfoMdcalPers();
					
					// Only the two patient kinds get medical information; the two "other person"
					// kinds below never call setInfoMdcalPers.
					this.setInfoMdcalPers(withDetail, infoMdcalPers, cPt);
					
					this.mapTempPatients.put( cPt.getTag(), cPt);
				}
				else if ( persObjet instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)
				{
					FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt pt  = ( FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt)persObjet;

					CPatient cPt = new CPatient();
					cPt.setTag( CPatient.getTempId());
					
					cPt.setTypePerson( ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal());
					cPt.setTypSituConsi( pt.getTypSituConsi());
					
					
					if ( pt.getAdrPersPatnt() != null)
					{
						TypAdr typAdr =  (TypAdr) pt.getAdrPersPatnt().getValue();
						final CPatient.CAdresse adrs = new CPatient.CAdresse();
						adrs.a1 = StringUtils.isNotEmpty(typAdr.getAdrLigne1()) ? typAdr.getAdrLigne1() : null;

						CPatient.CCity city = new CPatient.CCity();
						if ( typAdr.getAdrLigne2() != null)
						{
							city.n = (String)typAdr.getAdrLigne2().getValue();
							adrs.cy =city;
						}

						adrs.cp = StringUtils.isNotEmpty(typAdr.getCodPostl() )? typAdr.getCodPostl() : null;
						cPt.setAdresse( adrs);
					}
					
					if ( pt.getInfoPersPatnt() != null)
					{
						TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt= pt.getInfoPersPatnt();
						cPt.setGender( getStringGenderFromCodSexe( infoPersPatnt.getCodSexePers()));
						cPt.setLastName( infoPersPatnt.getNomPers() );
						if ( infoPersPatnt.getPrePers() != null)
						{
							cPt.setFirstName( (String)infoPersPatnt.getPrePers().getValue() );
						}
						// A missing birth date leaves bds null, and a missing birth order defaults
						// to 1.
						cPt.bds = ( infoPersPatnt.getDatNaissPers() == null) ? null : ConvertJavaToFromArray.getDateString( infoPersPatnt.getDatNaissPers());
						cPt.no =  ( infoPersPatnt.getNoOrdreNaissPers() == null) ? new Integer( 1) :  (Integer)infoPersPatnt.getNoOrdreNaissPers().getValue();
					}
					
					
					// A representative with an id takes priority. One without an id is built only
					// when both last and first names are non-empty; otherwise cPtRep stays null
					// and null is stored.
					if ( pt.getPersRepdn() != null)
					{
						FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pt.getPersRepdn();
						
						CPatient cPtRep = null;
						
						if ( persRepdn.getRepdnAvecIdt() != null)
						{
							TypPersRepdn repdnAvecIdt = persRepdn.getRepdnAvecIdt();
							cPtRep = new CPatient();
							
							cPtRep.setTypPersAutre( ConvertJavaToFromArray.PersRepdn_enum.REPDN_AVEC_IDT.getValInt());
							cPtRep.setTypIdPersAutre( new Integer( repdnAvecIdt.getTypIdPers()));

							if ( StringUtils.isNotEmpty( repdnAvecIdt.getIdPers()))
							{
								cPtRep.setIdPersAutre( repdnAvecIdt.getIdPers());
							}
						}
						else if ( persRepdn.getRepdnSansIdt() != null)
						{
							FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn.RepdnSansIdt repdnSansIdt = persRepdn.getRepdnSansIdt();

							if ( StringUtils.isNotEmpty( repdnSansIdt.getNomPers()) && StringUtils.isNotEmpty( repdnSansIdt.getPrePers()))
							{
								cPtRep = new CPatient();
								cPtRep.setTypPersAutre( ConvertJavaToFromArray.PersRepdn_enum.REPDN_SANS_IDT.getValInt());
								cPtRep.setLastName( repdnSansIdt.getNomPers());
								cPtRep.setFirstName( repdnSansIdt.getPrePers());

								if ( repdnSansIdt.getCodSexePers() != null)
								{
									cPtRep.setGender(getStringGenderFromCodSexe( (Integer) repdnSansIdt.getCodSexePers().getValue()));
								}

								if ( repdnSansIdt.getDatNaissPers() != null)
								{
									XMLGregorianCalendar xDDN = (XMLGregorianCalendar) repdnSansIdt.getDatNaissPers().getValue();
									cPtRep.bds = ConvertJavaToFromArray.getDateString(xDDN);
								}								
							}
						}
						
						cPt.setPersRepdn( cPtRep);
					}
					
					TypInfoMdcalPers110 infoMdcalPers = pt.getInfoMdcalPers();
					
					this.setInfoMdcalPers(withDetail, infoMdcalPers, cPt);
					this.mapTempPatients.put( cPt.getTag(), cPt);					
				}
				else if ( persObjet instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt)
				{
					FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt pt  = ( FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt)persObjet;

					CPatient cPt = new CPatient();
					cPt.setTypePerson( ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal());
					cPt.setTag( CPatient.getTempId());
					
					// The other-person type is copied only when both the wrapper and its value are
					// non-null.
					if ( pt.getTypPersAutre() != null && pt.getTypPersAutre().getValue() != null)
					{
						cPt.setTypPersAutre( (Integer) pt.getTypPersAutre().getValue());
					}
					
					cPt.setTypIdPersAutre( new Integer( pt.getTypIdPersAutre()));
					
					if ( StringUtils.isNotEmpty( pt.getIdPersAutre()))
					{
						cPt.setIdPersAutre( pt.getIdPersAutre());
					}
					this.mapTempPatients.put( cPt.getTag(), cPt);					
				}
				else if ( persObjet instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt)
				{
					FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt pt  = ( FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt)persObjet;

					CPatient cPt = new CPatient();
					cPt.setTypePerson( ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal());
					cPt.setTag( CPatient.getTempId());
					
					if ( pt.getTypPersAutre() != null && pt.getTypPersAutre().getValue() != null)
					{
						cPt.setTypPersAutre( (Integer) pt.getTypPersAutre().getValue());
					}
					
					if ( StringUtils.isNotEmpty( pt.getNomPers()))
					{
						cPt.setLastName( pt.getNomPers());
					}
					
					if ( StringUtils.isNotEmpty( pt.getPrePers()))
					{
						cPt.setFirstName( pt.getPrePers());
					}					

					if  ( pt.getCodSexePers() != null)
					{
						cPt.setGender(getStringGenderFromCodSexe( (Integer) pt.getCodSexePers().getValue()));
					}
					
					if ( pt.getDatNaissPers() != null)
					{
						XMLGregorianCalendar xDDN = (XMLGregorianCalendar) pt.getDatNaissPers().getValue();
						cPt.bds = ConvertJavaToFromArray.getDateString(xDDN);								
					}					
					
					this.mapTempPatients.put( cPt.getTag(), cPt);					
				}
			}
		}
		
		// These optional fields are set only when present, and the date-times are stored as
		// strings.
		if ( factServ.getIndFactAssocDr() != null)
		{
			this.indFactAssDr = (Boolean) factServ.getIndFactAssocDr().getValue();
		}

		if ( factServ.getDhdInterAutreMd() != null)
		{
			this.dhdInterAutreMd = ConvertJavaToFromArray.getDateTimeString( (XMLGregorianCalendar)factServ.getDhdInterAutreMd().getValue());
		}
		
		if ( factServ.getDhdPerTravProf() != null)
		{
			this.dhdPerTravProf = ConvertJavaToFromArray.getDateTimeString( (XMLGregorianCalendar)factServ.getDhdPerTravProf().getValue());
		}
		
		
		// Maps each line's billing code to that line's service date, and a later line with the
		// same code overwrites the earlier one. dateServ keeps the first line's date as a
		// fallback.
		Map<BigInteger, String> mapIdElmServDate = new HashMap<BigInteger, String>();
		
		String dateServ = null;
		
		//--- ligne
		final FactServMdcalOmni210.ListeLigneFactServMdcalOmni listeLigneFactServMdcalOmni = factServ.getListeLigneFactServMdcalOmni();
		// The line map is recreated here, keyed by line number; a repeated line number replaces
		// the earlier line.
		this.mapTempLigneFact = new HashMap<>();
		
		List<Integer> lstNoLignes = new ArrayList<Integer>();
		
		if ( listeLigneFactServMdcalOmni != null && listeLigneFactServMdcalOmni.getLigneFactServMdcalOmni().isEmpty() == false )
		{
			Integer noL;
			for (final Iterator it = listeLigneFactServMdcalOmni.getLigneFactServMdcalOmni().iterator(); it.hasNext();) 
			{
				FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni ligne = (FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni)it.next();
				
				// Each line receives the professional id and the detail flag, so lines are
				// resolved the same way as the header.
				CLigneTypServMdcal ligneTyp = new CLigneTypServMdcal( cDemContainer, controller, ligne, idProfAnchor, withDetail);
				if ( ligneTyp.codFact != null)
				{
					mapIdElmServDate.put( ligneTyp.codFact.c, ligneTyp.dateServ);
				}
				if ( dateServ == null)
				{
					dateServ = ligneTyp.dateServ;
				}
				
				noL = new Integer( ligneTyp.noLigne);
				lstNoLignes.add( noL);
				
				this.mapTempLigneFact.put( noL, ligneTyp);
			}
		}		
		if ( cDemContainer != null && cDemContainer.getCurrentDemPaimt() != null)
		{
			lstNoLignes.add( new Integer( cDemContainer.getCurrentDemPaimt().servNextNoLigne));
			cDemContainer.getCurrentDemPaimt().servNextNoLigne = CDemPaimt.getNextNoLigne( lstNoLignes);
		}
		
		FactServMdcalOmni210.ListeElmContx listeElmContx =factServ.getListeElmContx();
		// With no context elements, one placeholder with an empty code, an empty description and
		// no linked billing code is added, so this branch always adds exactly one entry.
		if (listeElmContx == null || listeElmContx.getElmContx() == null || listeElmContx.getElmContx().isEmpty() == true)
		{
			CodeDesc codeDesc = new CodeDesc("","");
			this.lstTempElmCx.add( new CtxFact( codeDesc, null));			
		}
		else
		{
			for (Iterator it = listeElmContx.getElmContx().iterator(); it.hasNext();) 
			{
				FactServMdcalOmni210.ListeElmContx.ElmContx elmContx = (FactServMdcalOmni210.ListeElmContx.ElmContx) it.next();
				// The numeric element code is stored as a string, with an empty description until
				// a lookup fills it.
				CodeDesc codeDesc = new CodeDesc( String.valueOf(  elmContx.getCodElmContx()), "" );
				this.lstTempElmCx.add(  new CtxFact( codeDesc, elmContx.getCodFactLieElmContx() == null ? null : (BigInteger)elmContx.getCodFactLieElmContx().getValue()));
				if (withDetail)
				{
					// A linked element uses the service date of the line with that billing code,
					// and an unlinked element uses the first line's date. A linked code that
					// matches no line yields null, and the lookup then gets no date.
					String dateService = ( elmContx.getCodFactLieElmContx() == null) ? dateServ : mapIdElmServDate.get(  (BigInteger) elmContx.getCodFactLieElmContx().getValue());
					
					// Only the first ten characters of the service date are passed to the lookup.
					String elmContxDesc = controller.getElmContxDesc(idProfAnchor,  String.valueOf(  elmContx.getCodElmContx() ), dateService != null ? dateService.substring( 0, 10) :null, QueryCriteria.CodNiveau.NONE);
					if (StringUtils.isNotEmpty( elmContxDesc))
					{
						// The empty description is replaced only when the lookup returns a
						// non-empty text.
						codeDesc.d = elmContxDesc;
					}
				}					
			}
			
			// The list is sorted only in this branch, after all elements have been added.
			Collections.sort( this.lstTempElmCx, CDemPaimt.compCode);
		}
		
		

	}
	
}
