package ca.ralvivio.syra.util;

import ca.ralvivio.ofys.util.StringUtils;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.LigneForfaDepla;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;
import ca.qc.gouv.ramq.rfp.LigneTempsDepla;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypElmMesur;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypFraisSej;
import ca.qc.gouv.ramq.rfp.TypIdLieu;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeo;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeoDepla;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypLieuGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuGeoSpec;
import ca.qc.gouv.ramq.rfp.TypLieuPhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefreSpec;
import ca.qc.gouv.ramq.rfp.TypLigneDepla;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypProf;
import java.math.BigInteger;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ConvertJavaToFromArray {

	// Separators, one per nesting level of the array-string form
	public static final String [] SN = new String [] {"~", "|", "^", "\u00a6", "\u0142", "\u0131", "\u012b", "\u012d", "\u012f", "\u012e",  };

	/**
	 * Both factories are static and must be assigned before any conversion runs. Every object
	 * built below comes from them, so a null here fails on first use.
	 */
	public static ObjectFactory of;
    public static DatatypeFactory dataFactory;

	public static class ConvertDemPaimt {

		// Rebuilds one fact of a payment request from its array-string form, split on SN[level]
		protected static DemPaimt.ListeFact fromArrayString(String arr, int level, DemPaimt.ListeFact lf, TypLogclFact log)
		{
			// Fact layout on SN[level]: [0] external fact number, [1] professional, [2] fact type
			// code, then fields that depend on the type. The spec and omni branches read up to
			// f[17], so they need at least 18 fields.
			String [] f = split( arr,SN[level]);
			// Each deeper level uses the next separator. For level 0 the fact is split on SN[0],
			// and then l3=1, l4=2, l5=3, l6=4. The deepest index used here is l6 = level+4, so
			// level must be at most 5 to stay inside SN.
			level  = level + 1;
			int l3 = level++;
			int l4 = level++;
			int l5 = level++;
			int l6 = level++;
			int l7 = level++;
			int l8 = level++;
			// The fact type code picks the concrete fact. Every branch sets lf's fact base, which
			// is then completed with the common fields after the if/else chain.
			if (parseInt(f[2]) == ArrFactType.FACT_FRAIS_DEPLA.getVal()) 
			{
				FactFraisDepla210 fraisDepla = of.createFactFraisDepla210();
				// The wrapper holds the same instance that is filled in below, so later setters on
				// fraisDepla still reach lf.
				lf.setFactBase(of.createFactFraisDepla210(fraisDepla));
				FactFraisDepla210.LieuDepla lieuDepla = of.createFactFraisDepla210LieuDepla();
				FactFraisDepla210.LieuDepla.LieuDeparDepla deplaLieuDeplaDep = of.createFactFraisDepla210LieuDeplaLieuDeparDepla();
				TypIdLieuGeoDepla typIdLieuGeoDep = getTypIdLieuGeoDepla(f[3], f[4]);
				deplaLieuDeplaDep.setLieuDeplaGeo(typIdLieuGeoDep);
				// The departure place uses its own nested physical-place type, while the arrival
				// place below uses the shared TypIdLieuPhys.
				FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep  = getTypIdLieuPhysDepla(f[5], f[6]);
				deplaLieuDeplaDep.setLieuDeplaPhys(typIdLieuPhysDep);
				lieuDepla.setLieuDeparDepla(deplaLieuDeplaDep);
				FactFraisDepla210.LieuDepla.LieuArrivDepla deplaLieuDeplaArr = of.createFactFraisDepla210LieuDeplaLieuArrivDepla();
				TypIdLieuGeoDepla typIdLieuGeoArr = getTypIdLieuGeoDepla(f[7], f[8]);
				deplaLieuDeplaArr.setLieuDeplaGeo(typIdLieuGeoArr);
				TypIdLieuPhys typIdLieuPhysArr  = getTypIdLieuPhys(f[9], f[10]);
				deplaLieuDeplaArr.setLieuDeplaPhys(typIdLieuPhysArr);
				lieuDepla.setLieuArrivDepla(deplaLieuDeplaArr);
				// Departure and arrival date-times go through getDT4XMLformat before parsing. The
				// line service dates further down are parsed as given.
				XMLGregorianCalendar calDepart = dataFactory.newXMLGregorianCalendar(getDT4XMLformat(f[11]));
				XMLGregorianCalendar calArriv = dataFactory.newXMLGregorianCalendar(getDT4XMLformat(f[12]));
				lieuDepla.setDhDeparDepla(calDepart);
				lieuDepla.setDhArrivDepla(calArriv);
				fraisDepla.setLieuDepla(lieuDepla);
				String[] elmContxs = split(f[13], SN[l3]);
				// Codes that are not greater than zero are dropped. The list is attached only if
				// at least one code is kept, so an empty context list is never set.
				if ( elmContxs.length > 0 )
				{
					FactFraisDepla210.ListeElmContx lstElmContx = of.createFactFraisDepla210ListeElmContx();
					for (String elmxx : elmContxs) {
						int iElm = parseInt(elmxx);
						if (iElm > 0)
						{
							FactFraisDepla210.ListeElmContx.ElmContx deplaListeElmContxElmContx = of.createFactFraisDepla210ListeElmContxElmContx();
							deplaListeElmContxElmContx.setCodElmContx(iElm);
							lstElmContx.getElmContx().add(deplaListeElmContxElmContx);
						}
					}
					if (lstElmContx.getElmContx().size() > 0)
						fraisDepla.setListeElmContx(lstElmContx);
				}

				String[] lstLigneFraisF = split(f[14],SN[l3]);
				if ( lstLigneFraisF.length > 0 )
				{
					FactFraisDepla210.ListeLigneFraisForfa ligneFraisF = of.createFactFraisDepla210ListeLigneFraisForfa();
					for (String lff : lstLigneFraisF) {
						// Line layout on SN[l4]: [0] line type, [1] line number, [2] service date,
						// [3] element id, [4] id type. Fields from [5] on depend on the line type.
						String[] lffs = split(lff, SN[l4]);
						TypLigneDepla typLigneDepla = null;
						if (parseInt(lffs[0]) == ArrFraisType.LIGNE_FRAIS_SEJ.getVal()) {
							LigneFraisSej ligneFraisSej = of.createLigneFraisSej();
							LigneFraisSej.ListeFraisSej listeFraisSej = of.createLigneFraisSejListeFraisSej();
							TypFraisSej typFraisSej = of.createTypFraisSej();
							typFraisSej.setTypFraisSej(lffs[5]);
							typFraisSej.setMntFrais(getBigDecimal(lffs[6]));
							listeFraisSej.setFraisSej(typFraisSej);
							ligneFraisSej.setListeFraisSej(listeFraisSej);
							String[] lstElmC = split(lffs[7], SN[l5]);
							// The first-element check stops a split that yields one empty string
							// from producing an empty context list.
							if ((lstElmC.length > 0) && (!lstElmC[0].isEmpty())) {
								LigneFraisSej.ListeElmContx lstElmContx = of.createLigneFraisSejListeElmContx();
								for (String elm : lstElmC) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneFraisSej.ListeElmContx.ElmContx elmContx = of.createLigneFraisSejListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneFraisSej.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneFraisSej;
						} else if (parseInt(lffs[0]) == ArrFraisType.LIGNE_FRAIS_TRANSPORT.getVal()) {
							LigneFraisTranp ligneFraisTranp = of.createLigneFraisTranp();
							ligneFraisTranp.setCodMoyenTranpUtil(parseInt(lffs[5]));
							// The outbound distance is optional. When it is present it must be an
							// integer, or Integer.valueOf throws NumberFormatException.
							if (lffs[6].length() > 0)
								ligneFraisTranp.setNbrKmAller(of.createLigneFraisTranpNbrKmAller(Integer.valueOf(lffs[6])));
							String fraisTranps[] = ConvertJavaToFromArray.split(lffs[7], SN[l5]);
							LigneFraisTranp.ListeFraisTranp lstFraisTranp = of.createLigneFraisTranpListeFraisTranp();
							for (String ftps : fraisTranps) {
								String[] ftpss = ConvertJavaToFromArray.split(ftps, SN[l6]);
								LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp = of.createLigneFraisTranpListeFraisTranpFraisTranp();
								// A transport cost entry is kept only when its type is non-empty.
								// The amount is optional and is read only when a second sub-field
								// exists.
								if (ftpss[0].length() > 0 )
									fraisTranp.setTypFraisTranp(ftpss[0]);
								if (ftpss.length > 1)
									fraisTranp.setMntFrais(getBigDecimal(ftpss[1]));
								if (fraisTranp.getTypFraisTranp() != null)
									lstFraisTranp.getFraisTranp().add(fraisTranp);
							}
							// The transport cost list is attached even when no entry was kept.
							ligneFraisTranp.setListeFraisTranp(lstFraisTranp);
							String[] lstElmC = split(lffs[8], SN[l5]);
							if ((lstElmC.length > 0) && (!lstElmC[0].isEmpty()))
							{
								LigneFraisTranp.ListeElmContx lstElmContx = of.createLigneFraisTranpListeElmContx();
								for (String elm : lstElmC) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneFraisTranp.ListeElmContx.ElmContx elmContx = of.createLigneFraisTranpListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneFraisTranp.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneFraisTranp;
						} else if (parseInt(lffs[0]) == ArrFraisType.LIGNE_FORFA_DEPLA.getVal()) {
							LigneForfaDepla ligneForfaDepla = of.createLigneForfaDepla();
							if (!lffs[5].isEmpty())
							{
								String[] lstListeElmContx = split(lffs[5], SN[l5]);
								LigneForfaDepla.ListeElmContx lstElmContx = of.createLigneForfaDeplaListeElmContx();
								for (String elm : lstListeElmContx) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneForfaDepla.ListeElmContx.ElmContx elmContx = of.createLigneForfaDeplaListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneForfaDepla.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneForfaDepla;
						} else if (parseInt(lffs[0]) == ArrFraisType.LIGNE_TEMPS_DEPLA.getVal()) {
							LigneTempsDepla ligneTempsDepla = of.createLigneTempsDepla();
							ligneTempsDepla.setCodMoyenTranpUtil(parseInt(lffs[5]));
							ligneTempsDepla.setNbrKmAller(of.createLigneTempsDeplaNbrKmAller(getInt(lffs[6])));
							ligneTempsDepla.setNbrKmRetou(of.createLigneTempsDeplaNbrKmRetou(getInt(lffs[7])));
							ligneTempsDepla.setNbrHreAtten(of.createLigneTempsDeplaNbrHreAtten(getBigDecimal(lffs[8])));
							ligneTempsDepla.setNbrHreDepla(of.createLigneTempsDeplaNbrHreDepla(getBigDecimal(lffs[9])));
							String[] lstListeElmContx = split(lffs[10], SN[l5]);
							if ((lstListeElmContx.length > 0) && (!lstListeElmContx[0].isEmpty()))
							{
								LigneTempsDepla.ListeElmContx lstElmContx = of.createLigneTempsDeplaListeElmContx();
								for (String elm : lstListeElmContx) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneTempsDepla.ListeElmContx.ElmContx elmContx = of.createLigneTempsDeplaListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}
								if (lstElmContx.getElmContx().size() > 0)
									ligneTempsDepla.setListeElmContx(lstElmContx);
							}
							typLigneDepla = ligneTempsDepla;
						}
						// A line type code matching none of the four kinds leaves typLigneDepla
						// null, and that line is skipped without error.
						if (typLigneDepla != null)
						{
							typLigneDepla.setNoLigneFact(parseInt(lffs[1]));
							// The service date is parsed without getDT4XMLformat, so it must
							// already be a valid XML date, or newXMLGregorianCalendar throws
							// IllegalArgumentException.
							typLigneDepla.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lffs[2]));
							typLigneDepla.setIdElmFact(getBigInt(lffs[3]));
							typLigneDepla.setTypIdElmFact(lffs[4]);
							ligneFraisF.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(typLigneDepla);
						}
					}
					// The flat-rate line list is attached even if every line was skipped.
					fraisDepla.setListeLigneFraisForfa(ligneFraisF);
				}
			}
			else if (parseInt(f[2]) == ArrFactType.FACT_SERV_MD_CAL_SPEC.getVal()) 
			{
				FactServMdcalSpec210 servMdcalSpec = of.createFactServMdcalSpec210();
				lf.setFactBase(of.createFactServMdcalSpec210(servMdcalSpec));
				FactServMdcalSpec210.LieuConsi lieuConsi = of.createFactServMdcalSpec210LieuConsi();
				// Casting to the spec type depends on getTypIdLieuGeo returning a TypLieuGeoSpec
				// for Entente.SPEC. Any other result throws ClassCastException.
				TypIdLieuGeo typIdLieuGeoDep = getTypIdLieuGeo(Entente.SPEC, f[3], f[4], f[5], f[6]);
				lieuConsi.setLieuGeo((TypLieuGeoSpec) typIdLieuGeoDep);
				TypIdLieuPhys typIdLieuPhysDep  = getTypIdLieuPhys(Entente.SPEC, f[7], f[8], f[9], f[10], f[11]);
				lieuConsi.setLieuPhys((TypLieuPhysSpec) typIdLieuPhysDep);
				servMdcalSpec.setLieuConsi(lieuConsi);
				if (!f[12].isEmpty())
				{
					Boolean indFactAssocDr = getBooleanInteger(f[12]);
					servMdcalSpec.setIndFactAssocDr(of.createFactServMdcalSpec210IndFactAssocDr(indFactAssocDr));
				}

				// f[13] holds two date-times joined by SN[l3]. Each is optional, but the split
				// must still yield at least two elements, or dhdParts[1] goes out of bounds.
				String[] dhdParts = split(f[13], SN[l3]);
				if (dhdParts[0].length() > 0) {
					servMdcalSpec.setDhdInterAutreMd(of.createFactServMdcalSpec210DhdInterAutreMd(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[0]))));
				}
				if (dhdParts[1].length() > 0) {
					servMdcalSpec.setDhdPerTravProf(of.createFactServMdcalSpec210DhdPerTravProf(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[1]))));
				}
				FactServMdcalSpec210.ListeElmContx lstElmContx = of.createFactServMdcalSpec210ListeElmContx();
				// Each context entry is code^linked-fact on SN[l4]. The linked fact number is
				// optional, and when present it must be all digits for new BigInteger.
				String[] elmfs = split(f[14], ConvertJavaToFromArray.SN[l3]);
				for (String elm : elmfs) {
					if (!elm.isEmpty())
					{
						String [] el = split( elm, ConvertJavaToFromArray.SN[l4]);
						FactServMdcalSpec210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalSpec210ListeElmContxElmContx();
						listeElmContxElmContx.setCodElmContx(parseInt(el[0]));
						if (!el[1].isEmpty()) 
							listeElmContxElmContx.setCodFactLieElmContx(of.createFactServMdcalSpec210ListeElmContxElmContxCodFactLieElmContx(new BigInteger(el[1])));
						lstElmContx.getElmContx().add(listeElmContxElmContx);
					}
				}
				servMdcalSpec.setListeElmContx(lstElmContx);
				FactServMdcalSpec210.ListeLigneFactServMdcalSpec ligneLst = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();

				String[] lignes = split(f[15], ConvertJavaToFromArray.SN[l3]);
				for (String ligne : lignes) {
					if (!ligne.isEmpty())
					{
						// Spec line layout on SN[l4]: [0] number, [1] service date, [2]/[3]
						// start/end date-time, [4] role, [5] special situation, [6] reference
						// place type, [7] reference places, [8] element id, [9] id type, [10]
						// contexts, [11] measures, [12] patient amount, [13] referral type, [14]
						// known professional, [15] unknown professional, [16] optional code.
						String lig[] = split(ligne,SN[l4]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec ligneFact = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
						ligneFact.setNoLigneFact(parseInt(lig[0]));
						ligneFact.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lig[1]));
						// The end date-time is read only when a start date-time is present, so an
						// end without a start is ignored.
						if (lig[2].length() > 0) {
							ligneFact.setDhdElmFact( of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[2]))));
							if (lig[3].length() > 0) {
								ligneFact.setDhfElmFact( of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[3]))));
							}
						}
						ligneFact.setCodRole(lig[4]);
						if (getInt(lig[5]) != null) 
							ligneFact.setCodRefreSituSpeci(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodRefreSituSpeci(getInt(lig[5])));
						TypLieuRefreSpec lieuRefSpec = of.createTypLieuRefreSpec();
						Integer typeRefreLieu = getInt(lig[6]);
						if (typeRefreLieu != null) 
							lieuRefSpec.setTypRefreLieu(typeRefreLieu);
						String[] lieuRefs =  split(lig[7],SN[l5]);
						TypLieuRefreSpec.ListeLieuRefre listLieuRefre = of.createTypLieuRefreSpecListeLieuRefre();
						for (String lieuRefI : lieuRefs) {
							if (!lieuRefI.isEmpty()) {
								Object lieu = null;
								// In the isVer102 form each reference is a tag plus two values,
								// and the break keeps only the first recognized reference.
								// Otherwise every recognized reference is kept: "C" takes five
								// values and "N" takes four.
								if (isVer102(log)) {
									// C first char - type phys 2nd value
									// N first char - type geo unknwn 2nd value
									String[] lx = split(lieuRefI, SN[l6]);
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuPhys(lx[1], lx[2]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypLieuRefreGeoSpec(lx[1], lx[2]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
										break;
									}
								} else {
									// C phys - 2-6 values
									// N geo - 2 - 4 values
									String[] lx = split(lieuRefI, SN[l6]);
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuRefrePhys(Entente.SPEC, lx[1], lx[2], lx[3], lx[4], lx[5]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypIdLieuRefreGeo(Entente.SPEC, lx[1], lx[2], lx[3], lx[4]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
									}
								}
							}
						}
						// The reference place type from lig[6] is attached only together with at
						// least one place, so a type without places is dropped.
						if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0)
						{
							lieuRefSpec.setListeLieuRefre(listLieuRefre);
							ligneFact.setLieuEnRefre(lieuRefSpec);
						}
						// The element id is mandatory. new BigInteger throws NumberFormatException
						// on an empty or non-numeric value.
						ligneFact.setIdElmFact(new BigInteger(lig[8]));
						ligneFact.setTypIdElmFact(lig[9]);
						String[] elmls = split(lig[10], ConvertJavaToFromArray.SN[l5]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx listLigneElmContx = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx();
						for (String el : elmls) {
							if (!el.isEmpty())
							{
								FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmContxElmContx = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
								elmContxElmContx.setCodElmContx(parseInt(el));
								listLigneElmContx.getElmContx().add(elmContxElmContx);
							}
						}
						if (listLigneElmContx.getElmContx().size() > 0)
							ligneFact.setListeElmContx(listLigneElmContx);
						String[] elmesures = split(lig[11], SN[l5]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur listLigneElMesureContx = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur();
						for (String els : elmesures) {
							if (!els.isEmpty()) {
								String[] el = split(els,SN[l6]);
								TypElmMesur typElmMesure = of.createTypElmMesur();
								typElmMesure.setCodElmMesur(parseInt(el[0]));
								typElmMesure.setValMes(getBigDecimal(el[1]));
								listLigneElMesureContx.getElmMesur().add(typElmMesure);
							}
						}
						// Unlike the contexts, the measure list is attached even when empty.
						ligneFact.setListeElmMesur(listLigneElMesureContx);
						if (isDec(lig[12])) {
							ligneFact.setMntPrcuPatnt(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecMntPrcuPatnt(getBigDecimal(lig[12])));
						}
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProf();
						if (isInt(lig[13])) {
							refreAutreProf.setTypRefreAutreProf(parseInt(lig[13]));
						}
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = null;
						String[] profRefre = split(lig[14], SN[l5]);
						// A known professional needs a non-empty first field. The consultation
						// date is taken only when it is exactly 16 characters long, and other
						// lengths are ignored.
						if ((profRefre.length >= 2) && (StringUtils.isNotEmpty(profRefre[0])))
						{
							infoProfRefre = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre();
							infoProfRefre.setProfRefreConnu(getTypProf(profRefre[0], profRefre[1]));
							refreAutreProf.setInfoProfRefre(infoProfRefre);
							if ((profRefre.length >= 3) && (profRefre[2].length() == 16))
								refreAutreProf.setDhDemCnsul(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(profRefre[2]))));
							ligneFact.setRefreAutreProf(refreAutreProf);
						}
						// infoProfRefre still being null means no known professional was found.
						// Only then is the unknown-professional field tried, so a known
						// professional always wins.
						if (infoProfRefre == null)
						{
							String[] efreNonConnu = split(lig[15], SN[l5]);
							// An unknown professional needs at least four fields, with [2] and [3]
							// non-empty. The names in [0] and [1] may be empty.
							if ((efreNonConnu.length >= 4) && (StringUtils.isNotEmpty(efreNonConnu[2])) && (StringUtils.isNotEmpty(efreNonConnu[3])))
							{
									// 0= nom ; 1= prenom ; 2= codifixe ;  3 = codregionconsul ; 4 = dhdemconsul 
								infoProfRefre = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre();
								infoProfRefre.setProfRefreNonConnu(getTypProfNonConnu(efreNonConnu[0], efreNonConnu[1], efreNonConnu[2], efreNonConnu[3]));
								refreAutreProf.setInfoProfRefre(infoProfRefre);
								if ((efreNonConnu.length >= 5) && (efreNonConnu[4].length() == 16))
									refreAutreProf.setDhDemCnsul(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(efreNonConnu[4]))));
								ligneFact.setRefreAutreProf(refreAutreProf);
							}
						}
						// The seventeenth field is optional, so lines written with only 16 fields
						// still parse.
						if ((lig.length >= 17) && (StringUtils.isNotEmpty(lig[16])))
						{
							ligneFact.setCodOmim(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim(new BigInteger(lig[16])));
						}

						ligneLst.getLigneFactServMdcalSpec().add(ligneFact);						
					}
				}
				// The line list is attached only when it has at least one line.
				if (!ligneLst.getLigneFactServMdcalSpec().isEmpty())
					servMdcalSpec.setListeLigneFactServMdcalSpec(ligneLst);
				String [] persObjectFacts = split(f[16],SN[l3]);
				FactServMdcalSpec210.ListePersObjetFact listePersObjetFact = of.createFactServMdcalSpec210ListePersObjetFact();
			 	for (String persObjectFact : persObjectFacts) {
					if (!persObjectFact.isEmpty()) {
						String[] pofs = split(persObjectFact,SN[l4]);
						Object pof = null;
						String imc = null;
						// A person entry has eight fields plus an optional ninth. imc is passed
						// only when there are exactly nine fields and is null otherwise.
						if (pofs.length == 9)
							imc = pofs[8];
						// Fields [1]-[3] and [5]-[7] are already split on SN[l5] here, and
						// getPersPatn receives l5 as its level.
						pof = getPersPatn(l5, Entente.SPEC, parseInt(pofs[0]),
								split(pofs[1],SN[l5]), split(pofs[2],SN[l5]),
								split(pofs[3],SN[l5]),pofs[4],
								split(pofs[5],SN[l5]), split(pofs[6],SN[l5]),
								split(pofs[7],SN[l5]), imc);
						// Entries for which getPersPatn returns null are left out of the list.
						if (pof != null) {
							listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(pof);
						}
					}
							
				}
				servMdcalSpec.setListePersObjetFact(listePersObjetFact );
				// The authorization number is set only when non-empty, so an empty field leaves
				// the element absent.
				if (!f[17].isEmpty())
					servMdcalSpec.setNoAutor(of.createFactServMdcalSpec210NoAutor(f[17]));
				
			}
			else if (parseInt(f[2]) == ArrFactType.FACT_SERV_MD_CAL_OMNI.getVal()) 
			{
				FactServMdcalOmni210 servMdcalOmni = of.createFactServMdcalOmni210();
				lf.setFactBase(of.createFactServMdcalOmni210(servMdcalOmni));
				FactServMdcalOmni210.LieuConsi lieuConsi = of.createFactServMdcalOmni210LieuConsi();
				// Casting to the omni type depends on getTypIdLieuGeo and getTypIdLieuPhys
				// returning omni subtypes for Entente.OMNI.
				TypIdLieuGeo typIdLieuGeoDep = getTypIdLieuGeo(Entente.OMNI, f[3], f[4], f[5], f[6]);
				lieuConsi.setLieuGeo((TypLieuGeoOmni) typIdLieuGeoDep);
				TypIdLieuPhys typIdLieuPhysDep  = getTypIdLieuPhys(Entente.OMNI, f[7], f[8], f[9], f[10], f[11]);
				lieuConsi.setLieuPhys((TypLieuPhysOmni) typIdLieuPhysDep);
				servMdcalOmni.setLieuConsi(lieuConsi);
				if (!f[12].isEmpty())
				{
					Boolean indFactAssocDr = getBooleanInteger(f[12]);
					servMdcalOmni.setIndFactAssocDr(of.createFactServMdcalOmni210IndFactAssocDr(indFactAssocDr));
				}
				String[] dhdParts = split(f[13],SN[l3]);
				if (dhdParts[0].length() > 0) {
					servMdcalOmni.setDhdInterAutreMd( of.createFactServMdcalOmni210DhdInterAutreMd(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[0]))));
				}
				if (dhdParts[1].length() > 0) {
					servMdcalOmni.setDhdPerTravProf( of.createFactServMdcalOmni210DhdPerTravProf(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dhdParts[1]))));
				}

				FactServMdcalOmni210.ListeElmContx lstElmContx = of.createFactServMdcalOmni210ListeElmContx();
				String[] elmfs = split(f[14],SN[l3]);
				for (String elm : elmfs) {
					if (!elm.isEmpty())
					{
						String [] el = split( elm, SN[l4]);
						FactServMdcalOmni210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalOmni210ListeElmContxElmContx();
						listeElmContxElmContx.setCodElmContx(parseInt(el[0]));
						if (!el[1].isEmpty()) 
							listeElmContxElmContx.setCodFactLieElmContx(of.createFactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx(new BigInteger(el[1])));
						lstElmContx.getElmContx().add(listeElmContxElmContx);
					}
				}
				servMdcalOmni.setListeElmContx(lstElmContx);
				
				FactServMdcalOmni210.ListeLigneFactServMdcalOmni ligneLst = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmni();
				
				String[] lignes = split(f[15],SN[l3]);
				for (String ligne : lignes) {
					if (!ligne.isEmpty())
					{
						String lig[] = split(ligne, ConvertJavaToFromArray.SN[l4]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni ligneFact = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmni();
						ligneFact.setNoLigneFact(parseInt(lig[0]));
						ligneFact.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lig[1]));
						if (lig[2].length() > 0) {
							ligneFact.setDhdElmFact( of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[2]))));
							if (lig[3].length() > 0) {
								ligneFact.setDhfElmFact( of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[3]))));
							}
						}
						ligneFact.setCodRole(lig[4]);
						ligneFact.setCodRefreSituSpeci(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci(getInt(lig[5])));
						TypLieuRefreOmni lieuRefOmni = of.createTypLieuRefreOmni();
						Integer typeRefreLieu = getInt(lig[6]);
						if (typeRefreLieu != null) 
							lieuRefOmni.setTypRefreLieu(typeRefreLieu);
						String[] lieuRefs =  split(lig[7],SN[l5]);
						TypLieuRefreOmni.ListeLieuRefre listLieuRefre = of.createTypLieuRefreOmniListeLieuRefre();
						for (String lieuRefI : lieuRefs) {
							if (!lieuRefI.isEmpty()) {
								String[] lx = split(lieuRefI, SN[l6]);
								TypIdLieu lieu = null;
								// This is the same reference-place rule as the spec branch, except
								// that results are typed TypIdLieu.
								if (isVer102(log)) {
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuPhys(lx[1], lx[2]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypLieuRefreGeoOmni(lx[1], lx[2]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
										break;
									}
								} else {
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuRefrePhys(Entente.OMNI, lx[1], lx[2], lx[3], lx[4], lx[5]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypIdLieuRefreGeo(Entente.OMNI, lx[1], lx[2], lx[3], lx[4]);
									}
									if (lieu != null)
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
								}
							}
						}

						if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0)
						{
							lieuRefOmni.setListeLieuRefre(listLieuRefre);
							ligneFact.setLieuEnRefre(lieuRefOmni);
						}
						ligneFact.setIdElmFact(new BigInteger(lig[8]));
						ligneFact.setTypIdElmFact(lig[9]);
						String elmls[] = split(lig[10], ConvertJavaToFromArray.SN[l5]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx listLigneElmContx = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContx();
						for (String el : elmls) {
							if (!el.isEmpty())
							{
								FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx elmContxElmContx = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx();
								elmContxElmContx.setCodElmContx(parseInt(el));
								listLigneElmContx.getElmContx().add(elmContxElmContx);
							}
						}
						if (listLigneElmContx.getElmContx().size() > 0)
							ligneFact.setListeElmContx(listLigneElmContx);
						String[] elmesures = split(lig[11], SN[l5]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur listLigneElMesureContx = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmMesur();
						for (String els : elmesures) {
							if (!els.isEmpty()) {
								String[] el = split(els,SN[l6]);
								TypElmMesur typElmMesure = of.createTypElmMesur();
								typElmMesure.setCodElmMesur(parseInt(el[0]));
								typElmMesure.setValMes(getBigDecimal(el[1]));
								listLigneElMesureContx.getElmMesur().add(typElmMesure);
							}
						}
						ligneFact.setListeElmMesur(listLigneElMesureContx);

						if (isDec(lig[12]))
						{
							ligneFact.setMntPrcuPatnt(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt(getBigDecimal(lig[12])));
						}
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf refreAutreProf = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProf();
						if (isInt(lig[13]))
						{
							refreAutreProf.setTypRefreAutreProf(parseInt(lig[13]));
						}
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = null;
						String profRefre[] = split( lig[14], SN[l5]); 
						// The omni form requires exactly two fields for a known professional and
						// exactly four for an unknown one, with no consultation date. Extra fields
						// cause the referral to be skipped.
						if ((profRefre.length == 2) && (StringUtils.isNotEmpty(profRefre[0])))
						{
							infoProfRefre = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre();
							infoProfRefre.setProfRefreConnu(getTypProf(profRefre[0], profRefre[1]));
							refreAutreProf.setInfoProfRefre(infoProfRefre);
							ligneFact.setRefreAutreProf(refreAutreProf);
						}
						if (infoProfRefre == null)
						{
							String efreNonConnu[] = split(lig[15], SN[l5]);
							if ((efreNonConnu.length == 4) && (StringUtils.isNotEmpty(efreNonConnu[2])) && (StringUtils.isNotEmpty(efreNonConnu[3])))
							{
									// 0= nom ; 1= prenom ; 2= codifixe ;  3 = codregionconsul
								infoProfRefre = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre();
								infoProfRefre.setProfRefreNonConnu(getTypProfNonConnu(efreNonConnu[0], efreNonConnu[1], efreNonConnu[2], efreNonConnu[3]));
								refreAutreProf.setInfoProfRefre(infoProfRefre);
								ligneFact.setRefreAutreProf(refreAutreProf);
							}
						}

						ligneLst.getLigneFactServMdcalOmni().add(ligneFact);
					}
				}
				if (!ligneLst.getLigneFactServMdcalOmni().isEmpty())
					servMdcalOmni.setListeLigneFactServMdcalOmni(ligneLst);
				String [] persObjectFacts = split(f[16],SN[l3]);
				FactServMdcalOmni210.ListePersObjetFact listePersObjetFact = of.createFactServMdcalOmni210ListePersObjetFact();
				for (String persObjectFact : persObjectFacts) {
					if (!persObjectFact.isEmpty()) {
						String[] pofs = split(persObjectFact,SN[l4]);
						Object pof = null;
						String imc = null;
						if (pofs.length == 9)
							imc = pofs[8];
						pof = getPersPatn(l5, Entente.OMNI, parseInt(pofs[0]),
								split(pofs[1],SN[l5]), split(pofs[2],SN[l5]),
								split(pofs[3],SN[l5]),pofs[4],
								split(pofs[5],SN[l5]), split(pofs[6],SN[l5]),
								split(pofs[7],SN[l5]), imc);
						if (pof != null) {
							listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(pof);
						}
					}

				}
				servMdcalOmni.setListePersObjetFact(listePersObjetFact );
				if (!f[17].isEmpty())
					servMdcalOmni.setNoAutor(of.createFactServMdcalOmni210NoAutor(f[17]));

			}
			else
			{
				// An unrecognized fact type yields a bare TypFact that carries only the common
				// fields set below.
				TypFact tf = of.createTypFact();
				lf.setFactBase(of.createFactBase(tf));
			}
			// This cast requires every branch above to store a TypFact or one of its subtypes as
			// the fact base.
			TypFact factBase = (TypFact) lf.getFactBase().getValue();
			factBase.setNoFactExt(f[0]);
			// f[1] holds two professional parts joined by SN[l3]. The split must yield at least
			// two elements.
			String[] p = split(f[1], SN[l3]);
			TypProf prof = getTypProf(p[0], p[1]);
			factBase.setProf(prof);
			return lf;

		}
	}

}
