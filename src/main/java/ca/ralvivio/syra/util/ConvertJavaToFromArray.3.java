package ca.ralvivio.syra.util;

import ca.ralvivio.ofys.util.StringUtils;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.LigneForfaDepla;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;
import ca.qc.gouv.ramq.rfp.LigneTempsDepla;
import ca.qc.gouv.ramq.rfp.TypAdr;
import ca.qc.gouv.ramq.rfp.TypElmMesur;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypIdLieu;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypLieuRefreGeoOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefreOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreSpec;
import ca.qc.gouv.ramq.rfp.TypLigneDepla;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Turns billing objects into one delimited string in which each nesting depth has its own
 * separator from N, so a field's meaning comes only from its position.
 */
public class ConvertJavaToFromArray {
	//                                        1   2   3    4    5    6    7    8    9   10
	public static final String[] N = new String[] { "~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" }; // 0..n levels: may add here
	
	/**
	 * Builds the string form of a payment request fact.
	 */
	public static class ConvertDemPaimt {
		/**
		 * Output is positional. Every optional part that is absent still writes "" (or a fixed
		 * count of ""), so later fields never shift. Any change to field order or count changes
		 * the format for every fact of that type.
		 */
		protected static String toArrayString(int iLevel, final TypFact fact) {
			// Each nested JoinList takes the next separator level, so inner separators never equal
			// the outer one. Example: iLevel 2 gives 2, 3, 4, 5 and 6 for the five levels.
			int iLevelSeps = iLevel;
			final JoinList arr = new JoinList(N[iLevelSeps]);
			int iLevelOneItems = ++iLevelSeps;
			int iLevelOneItemFields = ++iLevelSeps;
			int iLevelSubItems = ++iLevelSeps;
			int iLevelSubItemFields = ++iLevelSeps;
	
			// The first two top fields are common to every fact type: the external number, then
			// the professional id and id type as one item group.
			arr.add(isN(fact.getNoFactExt()));
			final JoinList arrF2 = new JoinList(N[iLevelOneItems]);
			arrF2.add(isN(fact.getProf().getIdProf()));
			arrF2.add(String.valueOf(fact.getProf().getTypIdProf()));
			arr.add(arrF2.toString());
			// The third field is the fact type code. Everything after it depends on the type.
			if(fact instanceof FactFraisDepla210) {
				final FactFraisDepla210 factFraisDepla = (FactFraisDepla210) fact;
				arr.add(String .valueOf(ArrFactType.FACT_FRAIS_DEPLA.getVal()));
				
				FactFraisDepla210.LieuDepla.LieuDeparDepla lieuDeparDepla = factFraisDepla.getLieuDepla().getLieuDeparDepla();
				// Fixed order: departure geo, departure physical, arrival geo, arrival physical.
				// Each call appends its own fields to arr.
				ConvertJavaToFromArray.toArray(arr, lieuDeparDepla.getLieuDeplaGeo());
				ConvertJavaToFromArray.toArray(arr, lieuDeparDepla.getLieuDeplaPhys());
				
				FactFraisDepla210.LieuDepla.LieuArrivDepla lieuArrDepla = factFraisDepla.getLieuDepla().getLieuArrivDepla();
				ConvertJavaToFromArray.toArray(arr, lieuArrDepla.getLieuDeplaGeo());
				ConvertJavaToFromArray.toArray(arr, lieuArrDepla.getLieuDeplaPhys());
				
				XMLGregorianCalendar xcalDep = factFraisDepla.getLieuDepla().getDhDeparDepla();
				// Departure datetime is written before arrival datetime.
				ConvertJavaToFromArray.toStringDT(arr, xcalDep);
				XMLGregorianCalendar xcalArr = factFraisDepla.getLieuDepla().getDhArrivDepla();
				ConvertJavaToFromArray.toStringDT(arr, xcalArr);
				
				// Context codes of 0 are dropped. A missing or empty list writes a single "".
				if((factFraisDepla.getListeElmContx() != null) && (factFraisDepla.getListeElmContx().getElmContx().size() > 0)) {
					final JoinList arrE = new JoinList(N[iLevelOneItems]);
					final List<FactFraisDepla210.ListeElmContx.ElmContx> elmContx = factFraisDepla.getListeElmContx().getElmContx();
					for(final FactFraisDepla210.ListeElmContx.ElmContx elmContx2 : elmContx) 
						if(elmContx2.getCodElmContx() != 0)
							arrE.add(String.valueOf(elmContx2.getCodElmContx()));
					arr.add(arrE.toString());
				}
				else arr.add("");
	
				if((factFraisDepla.getListeLigneFraisForfa() != null) && (factFraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej() != null)
				&& (factFraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().size() > 0)) {
					final List<TypLigneDepla> ligneFraisSej = factFraisDepla.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej();
					final JoinList arrLigFTEF = new JoinList(N[iLevelOneItems]);
					// Each line starts with its kind code and the shared fields from
					// addNoLigneDatServIdElmTypIdElmToTypLigneDepla. The kind-specific fields
					// follow, so field count differs per kind.
					for(final TypLigneDepla typLigneDepla : ligneFraisSej) {
						final JoinList arrLigFTEF2 = new JoinList(N[iLevelOneItemFields]);
						if(typLigneDepla instanceof LigneFraisSej) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_FRAIS_SEJ.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneFraisSej ligneFraisSej2 = (LigneFraisSej) typLigneDepla;
							// Stay line: stay type, amount, then its context codes with 0 dropped.
							arrLigFTEF2.add(ligneFraisSej2.getListeFraisSej().getFraisSej().getTypFraisSej());
							arrLigFTEF2.add(isN(ligneFraisSej2.getListeFraisSej().getFraisSej().getMntFrais()));
							if((ligneFraisSej2.getListeElmContx() != null) && (ligneFraisSej2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneFraisSej.ListeElmContx.ElmContx> elmContx2 = ligneFraisSej2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneFraisSej.ListeElmContx.ElmContx elmContx3 : elmContx2) 
									if(elmContx3.getCodElmContx() != 0)
										arrE.add(isN(elmContx3.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else if (typLigneDepla instanceof LigneFraisTranp) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_FRAIS_TRANSPORT.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneFraisTranp ligneFraisTranp2 = (LigneFraisTranp) typLigneDepla;
							// Transport line: mode, outbound km, the fee list (each fee holds type
							// and amount at the sub-item field level), then context codes.
							arrLigFTEF2.add(isN(ligneFraisTranp2.getCodMoyenTranpUtil()));
							arrLigFTEF2.add(isN((Integer) ligneFraisTranp2.getNbrKmAller().getValue()));
							if((ligneFraisTranp2.getListeFraisTranp() != null) && (ligneFraisTranp2.getListeFraisTranp().getFraisTranp().size() > 0)) {
								final List<LigneFraisTranp.ListeFraisTranp.FraisTranp> fraisTranp = ligneFraisTranp2.getListeFraisTranp().getFraisTranp();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp2 : fraisTranp) {
									final JoinList arrE2 = new JoinList(N[iLevelSubItemFields]);
									arrE2.add(fraisTranp2.getTypFraisTranp());
									arrE2.add(isN(fraisTranp2.getMntFrais()));
									arrE.add(arrE2.toString());
								}
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
							if((ligneFraisTranp2.getListeElmContx() != null) && (ligneFraisTranp2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneFraisTranp.ListeElmContx.ElmContx> elmContx3 = ligneFraisTranp2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneFraisTranp.ListeElmContx.ElmContx elmContx4 : elmContx3) 
									if(elmContx4.getCodElmContx() != 0)
										arrE.add(isN(elmContx4.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else if(typLigneDepla instanceof LigneForfaDepla) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_FORFA_DEPLA.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneForfaDepla ligneForfaDepla2 = (LigneForfaDepla) typLigneDepla;
							if((ligneForfaDepla2.getListeElmContx() != null) && (ligneForfaDepla2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneForfaDepla.ListeElmContx.ElmContx> elmContx2 = ligneForfaDepla2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneForfaDepla.ListeElmContx.ElmContx elmContx3 : elmContx2) 
									if(elmContx3.getCodElmContx() != 0)
										arrE.add(isN(elmContx3.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else if(typLigneDepla instanceof LigneTempsDepla) {
							arrLigFTEF2.add(isN(ArrFraisType.LIGNE_TEMPS_DEPLA.getVal()));
							ConvertJavaToFromArray.addNoLigneDatServIdElmTypIdElmToTypLigneDepla(arrLigFTEF2, typLigneDepla);
							final LigneTempsDepla ligneTempsDepla2 = (LigneTempsDepla) typLigneDepla;
							// Time line: mode, the four km and hour values in getter order, then
							// context codes.
							arrLigFTEF2.add(isN(ligneTempsDepla2.getCodMoyenTranpUtil()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrKmAller().getValue()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrKmRetou().getValue()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrHreAtten().getValue()));
							arrLigFTEF2.add(isN(ligneTempsDepla2.getNbrHreDepla().getValue()));
							if((ligneTempsDepla2.getListeElmContx() != null) && (ligneTempsDepla2.getListeElmContx().getElmContx().size() > 0)) {
								final List<LigneTempsDepla.ListeElmContx.ElmContx> elmContx4 = ligneTempsDepla2.getListeElmContx().getElmContx();
								final JoinList arrE = new JoinList(N[iLevelSubItems]);
								for(final LigneTempsDepla.ListeElmContx.ElmContx elmContx5 : elmContx4) 
									if(elmContx5.getCodElmContx() != 0)
										arrE.add(isN(elmContx5.getCodElmContx()));
								arrLigFTEF2.add(arrE.toString());
							}
							else arrLigFTEF2.add("");
						}
						else
							arrLigFTEF2.add("");
						arrLigFTEF.add(arrLigFTEF2.toString());
					}
					arr.add(arrLigFTEF.toString());
				}
				else arr.add("");
			}
			else if(fact instanceof FactServMdcalSpec210) {
				FactServMdcalSpec210 factServMdcal = (FactServMdcalSpec210) fact;
				arr.add(String .valueOf(ArrFactType.FACT_SERV_MD_CAL_SPEC.getVal()));
				
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuGeo());
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuPhys());
				
				// Specialist branch order after the type code: geo place, physical place,
				// indicator, date pair, context list, lines, persons, authorization number.
				if(factServMdcal.getIndFactAssocDr() != null)
					arr.add(isN(factServMdcal.getIndFactAssocDr().getValue()));
				else
					arr.add("");
				
				// Always exactly two date slots in one item group, with "" for each one that is
				// absent.
				final JoinList arrDates = new JoinList(N[iLevelOneItems]);
				if(factServMdcal.getDhdInterAutreMd() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdInterAutreMd().getValue());
				else
					arrDates.add("");
				if(factServMdcal.getDhdPerTravProf() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdPerTravProf().getValue());
				else
					arrDates.add("");
				arr.add(arrDates.toString());
				
				// Each fact-level context item holds its code and its linked-fact code. Unlike the
				// travel branch, codes of 0 are kept here.
				List<FactServMdcalSpec210.ListeElmContx.ElmContx> elmContx = (factServMdcal.getListeElmContx() == null ? null : factServMdcal.getListeElmContx().getElmContx());
				if((elmContx != null) && (elmContx.size() > 0)) {
					final JoinList arr1 = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalSpec210.ListeElmContx.ElmContx elmContx2 : elmContx) {
						final JoinList arr2 = new JoinList(N[iLevelOneItemFields]);
						arr2.add(isN(elmContx2.getCodElmContx()));
						if(elmContx2.getCodFactLieElmContx() != null)
							arr2.add(isN((BigInteger) elmContx2.getCodFactLieElmContx().getValue()));
						else
							arr2.add("");
						arr1.add(arr2.toString());
					}
					arr.add(arr1.toString());
				}
				else
					arr.add("");
				List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec> ligneFactServMdcalSpec = (factServMdcal.getListeLigneFactServMdcalSpec() == null ? null : factServMdcal.getListeLigneFactServMdcalSpec().getLigneFactServMdcalSpec());
				if((ligneFactServMdcalSpec != null) && (ligneFactServMdcalSpec.size() > 0)) { 
					final JoinList arrLig = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec lig : ligneFactServMdcalSpec) {
						final JoinList arr0Lig = new JoinList(N[iLevelOneItemFields]);
						arr0Lig.add(isN(lig.getNoLigneFact()));
						ConvertJavaToFromArray.toStringD(arr0Lig, lig.getDatServElmFact());
						// The end datetime is written only when a start exists. Either way the
						// line gets exactly two slots here.
						if((lig.getDhdElmFact() != null) && (lig.getDhdElmFact().getValue() != null)) {
							ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhdElmFact().getValue());
							if((lig.getDhfElmFact() != null) && (lig.getDhfElmFact().getValue() != null))
								ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhfElmFact().getValue());
							else
								arr0Lig.add("");
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
						}
						arr0Lig.add(lig.getCodRole());
						arr0Lig.add(isN(lig.getCodRefreSituSpeci()));
						
						// The location reference type comes first, then the list of referenced
						// places.
						arr0Lig.add(isN(lig.getLieuEnRefre() == null ? null : new Integer(lig.getLieuEnRefre().getTypRefreLieu())));
						List<Object> lieuRefreGeo = (lig.getLieuEnRefre() != null && lig.getLieuEnRefre().getListeLieuRefre() != null ? lig.getLieuEnRefre().getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo() : null);
						if((lieuRefreGeo != null) && (lieuRefreGeo.size() > 0)) {
							final JoinList arrLieu = new JoinList(N[iLevelSubItems]);
							for(final Object object : lieuRefreGeo) {
								final JoinList arrLieuRow = new JoinList(N[iLevelSubItemFields]);
								// Each place row is tagged "C" for physical or "N" for geo, and
								// the tag is followed by that place's fields. Any other object
								// type gives an empty row.
								if(object instanceof TypLieuRefrePhysSpec) {
									arrLieuRow.add("C");
									TypLieuRefrePhysSpec tilp = (TypLieuRefrePhysSpec) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilp);
								}
								else if(object instanceof TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo) {
									arrLieuRow.add("N");
									TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo tilg = (TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilg);
								}
								arrLieu.add(arrLieuRow.toString());
							}
							arr0Lig.add(arrLieu.toString());
						}
						else
							arr0Lig.add("");
						
						arr0Lig.add(isN(lig.getIdElmFact()));
						// A null id type is written as "1".
						arr0Lig.add(lig.getTypIdElmFact() == null ? "1" : lig.getTypIdElmFact());
						
						List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx> elmContx2 = (lig.getListeElmContx() == null ? null : lig.getListeElmContx().getElmContx());
						if((elmContx2 != null) && (elmContx2.size() > 0)) {
							final JoinList arrC = new JoinList(N[iLevelSubItems]);
							for(final FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmContx3 : elmContx2) {
								// Line-level context codes are written as-is, with 0 kept.
								arrC.add(isN(elmContx3.getCodElmContx()));
							}
							arr0Lig.add(arrC.toString());
						}
						else arr0Lig.add("");
						
						List<TypElmMesur> typElmMesur = (lig.getListeElmMesur() == null ? null : lig.getListeElmMesur().getElmMesur());
						if((typElmMesur != null) && (typElmMesur.size() > 0)) {
							final JoinList arrT = new JoinList(N[iLevelSubItems]);
							for(final TypElmMesur typElmMesur2 : typElmMesur) {
								final JoinList arrT2 = new JoinList(N[iLevelSubItemFields]);
								arrT2.add(isN(typElmMesur2.getCodElmMesur()));
								arrT2.add(isN(typElmMesur2.getValMes()));
								arrT.add(arrT2.toString());
							}
							arr0Lig.add(arrT.toString());
						}
						else arr0Lig.add("");
						
						if(lig.getMntPrcuPatnt() != null)
							arr0Lig.add(isN((BigDecimal) lig.getMntPrcuPatnt().getValue()));
						else 
							arr0Lig.add("");
						
						// A referral always takes three slots: type, known-professional group,
						// unknown-professional group.
						if(lig.getRefreAutreProf() != null) {
							arr0Lig.add(isN(lig.getRefreAutreProf().getTypRefreAutreProf()));
							final FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = lig.getRefreAutreProf().getInfoProfRefre();
							if(infoProfRefre != null) {
								// The known-professional group is written only when its id is
								// non-empty. Its last element is the consultation request
								// datetime, or "" when absent.
								if((infoProfRefre.getProfRefreConnu() != null) && StringUtils.isNotEmpty(infoProfRefre.getProfRefreConnu().getIdProf())) {
									final JoinList arrIP = new JoinList(N[iLevelSubItems]);
									arrIP.add(infoProfRefre.getProfRefreConnu().getIdProf());
									arrIP.add(isN(infoProfRefre.getProfRefreConnu().getTypIdProf()));
									if(lig.getRefreAutreProf().getDhDemCnsul() != null) {
										ConvertJavaToFromArray.toStringDT(arrIP, (XMLGregorianCalendar) lig.getRefreAutreProf().getDhDemCnsul().getValue());
									}
									else
										arrIP.add("");
									arr0Lig.add(arrIP.toString());
								}
								else
									arr0Lig.add("");
								// The unknown-professional group also ends with the consultation
								// request datetime.
								if(infoProfRefre.getProfRefreNonConnu() != null) {
									final JoinList arrI = new JoinList(N[iLevelSubItems]);
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getCodTerriProfRefre()));
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getTypPrfsnProf()));
									arrI.add(infoProfRefre.getProfRefreNonConnu().getPreProf());
									arrI.add(infoProfRefre.getProfRefreNonConnu().getNomProf());
									if(lig.getRefreAutreProf().getDhDemCnsul() != null) {
										ConvertJavaToFromArray.toStringDT(arrI, (XMLGregorianCalendar) lig.getRefreAutreProf().getDhDemCnsul().getValue());
									}
									else
										arrI.add("");
									arr0Lig.add(arrI.toString());
								}
								else
									arr0Lig.add("");
							}
							else {
								arr0Lig.add("");
								arr0Lig.add("");
							}
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
							arr0Lig.add("");
						}
						
						// Specialist lines end with this extra code field. Omni lines have no such
						// field, so Specialist lines carry one more field.
						if(lig.getCodOmim() != null)
							arr0Lig.add(((BigInteger) lig.getCodOmim().getValue()).toString());
						else
							arr0Lig.add("");
						
						arrLig.add(arr0Lig.toString());
					}
					arr.add(arrLig.toString());
				}
				else arr.add("");

				// "" is written when the person list holder is missing or the list is empty.
				if(factServMdcal.getListePersObjetFact() != null) {
					final JoinList arrPers = new JoinList(N[iLevelOneItems]);
					List<Object> pts = factServMdcal.getListePersObjetFact().getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt();
					if(pts.size() > 0) {
						for(final Object opt : pts) {
							// Each person is nine fields in fixed order: kind, identity, address,
							// representative, situation type, diagnoses, events, date list, BMI
							// value. Lists a variant does not fill stay empty but still take their
							// slot.
							final JoinList arrPers2 = new JoinList(N[iLevelOneItemFields]);
							String ptIdType = "";
							final JoinList arrIData = new JoinList(N[iLevelSubItems]);
							final JoinList arrIAData = new JoinList(N[iLevelSubItems]);
							final JoinList arrRepdn = new JoinList(N[iLevelSubItems]);
							String typSituConsi = "";
							final JoinList arrDx = new JoinList(N[iLevelSubItems]);
							final JoinList arrEvPers = new JoinList(N[iLevelSubItems]);
							final JoinList arrDatesES = new JoinList(N[iLevelSubItems]);
							String imc = "";
							if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt) opt;
								ptIdType = isN(ArrPersType.AVEC_ID.getVal());
								arrIData.add(pers.getIdPers());
								arrIData.add(isN(pers.getTypIdPers()));
								typSituConsi = isN(pers.getTypSituConsi());
								// The BMI value is filled only in the Specialist patient variants.
								// Every other variant leaves it "".
								if( pers.getValImcPatnt() != null)
									imc = isN((BigDecimal) pers.getValImcPatnt().getValue());
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								// Fills the three diagnosis-related lists at the sub-item level,
								// with fields at the sub-item field level.
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt) opt;
								ptIdType = isN(ArrPersType.SANS_ID.getVal());
								typSituConsi = isN(pers.getTypSituConsi());
								// Patient without id: last name, first name, birth date, sex,
								// birth order, then the number from getNas. Each is "" when
								// absent.
								arrIData.add(pers.getInfoPersPatnt().getNomPers());
								if(pers.getInfoPersPatnt().getPrePers() != null)
									arrIData.add((String) pers.getInfoPersPatnt().getPrePers().getValue());
								else
									arrIData.add("");
								ConvertJavaToFromArray.toStringD(arrIData, pers.getInfoPersPatnt().getDatNaissPers());
								arrIData.add(isN(pers.getInfoPersPatnt().getCodSexePers()));
								if(pers.getInfoPersPatnt().getNoOrdreNaissPers() != null)
									arrIData.add(isN((Integer)pers.getInfoPersPatnt().getNoOrdreNaissPers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getInfoPersPatnt().getNas() == null ? null : (BigInteger) pers.getInfoPersPatnt().getNas().getValue()));
								if(pers.getValImcPatnt() != null)
									imc = isN((BigDecimal) pers.getValImcPatnt().getValue());
								// The address is four slots when present: line 1, line 2, line 3,
								// postal code. When absent, the address list stays empty.
								if((pers.getAdrPersPatnt() != null) && (pers.getAdrPersPatnt().getValue() != null)) {
									final TypAdr typAdr = (TypAdr) pers.getAdrPersPatnt().getValue();
									if(StringUtils.isNotEmpty(typAdr.getAdrLigne1()))
										arrIAData.add(typAdr.getAdrLigne1());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne2() != null)
										arrIAData.add((String) typAdr.getAdrLigne2().getValue());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne3() != null)
										arrIAData.add((String) typAdr.getAdrLigne3().getValue());
									else
										arrIAData.add("");
									if(StringUtils.isNotEmpty(typAdr.getCodPostl()))
										arrIAData.add(typAdr.getCodPostl());
									else
										arrIAData.add("");
								}
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pers.getPersRepdn();
								if(persRepdn != null) {
									// The representative list starts with its kind code. If both
									// forms are set, the one with an id wins.
									if(persRepdn.getRepdnAvecIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_AVEC_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnAvecIdt().getIdPers());
										arrRepdn.add(isN(persRepdn.getRepdnAvecIdt().getTypIdPers()));
									}
									else if(persRepdn.getRepdnSansIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_SANS_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnSansIdt().getNomPers());
										arrRepdn.add(persRepdn.getRepdnSansIdt().getPrePers());
										if(persRepdn.getRepdnSansIdt().getDatNaissPers() != null)
											ConvertJavaToFromArray.toStringD(arrRepdn, (XMLGregorianCalendar) persRepdn.getRepdnSansIdt().getDatNaissPers().getValue());
										else
											arrRepdn.add("");
										if(persRepdn.getRepdnSansIdt().getCodSexePers() != null)
											arrRepdn.add(isN((Integer) persRepdn.getRepdnSansIdt().getCodSexePers().getValue()));
										else
											arrRepdn.add("");
									}
								}
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_AVEC_ID.getVal());
								// Other person with id: type, id type, id.
								arrIData.add(isN(pers.getTypPersAutre()));
								arrIData.add(isN(pers.getTypIdPersAutre()));
								arrIData.add(pers.getIdPersAutre());
							}
							else if(opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt) {
								final FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt pers = (FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_SANS_ID.getVal());
								// Other person without id: last name, first name, birth date, sex,
								// then the type last. This is the reverse of the with-id variant,
								// where the type comes first.
								arrIData.add(pers.getNomPers());
								arrIData.add(pers.getPrePers());
								if((pers.getDatNaissPers() != null))
									ConvertJavaToFromArray.toStringD(arrIData, (XMLGregorianCalendar) pers.getDatNaissPers().getValue());
								else
									arrIData.add("");
								if((pers.getCodSexePers() != null))
									arrIData.add(isN((Integer) pers.getCodSexePers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getTypPersAutre()));
							}
							// The kind stays "" for a person object of an unrecognised type.
							arrPers2.add(ptIdType);
							arrPers2.add(arrIData.toString());
							arrPers2.add(arrIAData.toString());
							arrPers2.add(arrRepdn.toString());
							arrPers2.add(typSituConsi);
							arrPers2.add(arrDx.toString());
							arrPers2.add(arrEvPers.toString());
							arrPers2.add(arrDatesES.toString());
							arrPers2.add(imc);
							arrPers.add(arrPers2.toString());
						}
						arr.add(arrPers.toString());
					}
					else arr.add("");
				}
				else arr.add("");
				
				// The authorization number is the last top field.
				if(factServMdcal.getNoAutor() != null)
					arr.add((String) factServMdcal.getNoAutor().getValue());
				else
					arr.add("");
			}
			else if(fact instanceof FactServMdcalOmni210) {
				// Same layout as the Specialist branch, except that lines have no consultation
				// datetime and no trailing code field, and the BMI slot is never filled.
				FactServMdcalOmni210 factServMdcal = (FactServMdcalOmni210) fact;
				arr.add(String .valueOf(ArrFactType.FACT_SERV_MD_CAL_OMNI.getVal()));
				
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuGeo());
				ConvertJavaToFromArray.toArray(arr, factServMdcal.getLieuConsi().getLieuPhys());
				
				if(factServMdcal.getIndFactAssocDr() != null)
					arr.add(isN(factServMdcal.getIndFactAssocDr().getValue()));
				else
					arr.add("");
				
				final JoinList arrDates = new JoinList(N[iLevelOneItems]);
				if(factServMdcal.getDhdInterAutreMd() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdInterAutreMd().getValue());
				else
					arrDates.add("");
				if(factServMdcal.getDhdPerTravProf() != null)
					ConvertJavaToFromArray.toStringDT(arrDates, (XMLGregorianCalendar)factServMdcal.getDhdPerTravProf().getValue());
				else
					arrDates.add("");
				arr.add(arrDates.toString());

				List<FactServMdcalOmni210.ListeElmContx.ElmContx> elmContx = (factServMdcal.getListeElmContx() == null ? null : factServMdcal.getListeElmContx().getElmContx());
				if((elmContx != null) && (elmContx.size() > 0)) {
					final JoinList arr1 = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalOmni210.ListeElmContx.ElmContx elmContx2 : elmContx) {
						final JoinList arr2 = new JoinList(N[iLevelOneItemFields]);
						arr2.add(isN(elmContx2.getCodElmContx()));
						if(elmContx2.getCodFactLieElmContx() != null)
							arr2.add(isN((BigInteger) elmContx2.getCodFactLieElmContx().getValue()));
						else
							arr2.add("");
						arr1.add(arr2.toString());
					}
					arr.add(arr1.toString());
				}
				else
					arr.add("");
				List<FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni> ligneFactServMdcalOmni = (factServMdcal.getListeLigneFactServMdcalOmni() == null ? null : factServMdcal.getListeLigneFactServMdcalOmni().getLigneFactServMdcalOmni());
				if((ligneFactServMdcalOmni != null) && (ligneFactServMdcalOmni.size() > 0)) { 
					final JoinList arrLig = new JoinList(N[iLevelOneItems]);
					for(final FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni lig : ligneFactServMdcalOmni) {
						final JoinList arr0Lig = new JoinList(N[iLevelOneItemFields]);
						arr0Lig.add(isN(lig.getNoLigneFact()));
						ConvertJavaToFromArray.toStringD(arr0Lig, lig.getDatServElmFact());
						if((lig.getDhdElmFact() != null) && (lig.getDhdElmFact().getValue() != null)) {
							ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhdElmFact().getValue());
							if((lig.getDhfElmFact() != null) && (lig.getDhfElmFact().getValue() != null))
								ConvertJavaToFromArray.toStringDT(arr0Lig, (XMLGregorianCalendar) lig.getDhfElmFact().getValue());
							else
								arr0Lig.add("");
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
						}
						arr0Lig.add(lig.getCodRole());
						arr0Lig.add(isN(lig.getCodRefreSituSpeci()));
						
						
						// The location reference type comes first, then the place rows tagged "C"
						// or "N" as in the Specialist branch.
						arr0Lig.add(isN(lig.getLieuEnRefre() == null ? null : new Integer(lig.getLieuEnRefre().getTypRefreLieu())));
						List<TypIdLieu> lieuRefre = (lig.getLieuEnRefre() != null && lig.getLieuEnRefre().getListeLieuRefre() != null ? lig.getLieuEnRefre().getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo() : null);
						if((lieuRefre != null) && (lieuRefre.size() > 0)) {
							final JoinList arrLieu = new JoinList(N[iLevelSubItems]);
							for(final Object object : lieuRefre) {
								final JoinList arrLieuRow = new JoinList(N[iLevelSubItemFields]);
								if(object instanceof TypLieuRefrePhysOmni) {
									arrLieuRow.add("C");
									TypLieuRefrePhysOmni tilp = (TypLieuRefrePhysOmni) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilp);
								}
								else if(object instanceof TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo) {
									arrLieuRow.add("N");
									TypLieuRefreGeoOmni tilg = (TypLieuRefreGeoOmni) object;
									ConvertJavaToFromArray.toArray(arrLieuRow, tilg);
								}
								arrLieu.add(arrLieuRow.toString());
							}
							arr0Lig.add(arrLieu.toString());
						}
						else
							arr0Lig.add("");
						
						arr0Lig.add(isN(lig.getIdElmFact()));
						arr0Lig.add(lig.getTypIdElmFact() == null ? "1" : lig.getTypIdElmFact());
						
						List<FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx> elmContx2 = (lig.getListeElmContx() == null ? null : lig.getListeElmContx().getElmContx());
						if((elmContx2 != null) && (elmContx2.size() > 0)) {
							final JoinList arrC = new JoinList(N[iLevelSubItems]);
							for(final FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx elmContx3 : elmContx2) {
								arrC.add(isN(elmContx3.getCodElmContx()));
							}
							arr0Lig.add(arrC.toString());
						}
						else arr0Lig.add("");
						
						List<TypElmMesur> typElmMesur = (lig.getListeElmMesur() == null ? null : lig.getListeElmMesur().getElmMesur());
						if((typElmMesur != null) && (typElmMesur.size() > 0)) {
							final JoinList arrT = new JoinList(N[iLevelSubItems]);
							for(final TypElmMesur typElmMesur2 : typElmMesur) {
								final JoinList arrT2 = new JoinList(N[iLevelSubItemFields]);
								arrT2.add(isN(typElmMesur2.getCodElmMesur()));
								arrT2.add(isN(typElmMesur2.getValMes()));
								arrT.add(arrT2.toString());
							}
							arr0Lig.add(arrT.toString());
						}
						else arr0Lig.add("");
						
						if(lig.getMntPrcuPatnt() != null)
							arr0Lig.add(isN((BigDecimal) lig.getMntPrcuPatnt().getValue()));
						else 
							arr0Lig.add("");
						
						if(lig.getRefreAutreProf() != null) {
							arr0Lig.add(isN(lig.getRefreAutreProf().getTypRefreAutreProf()));
							final FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = lig.getRefreAutreProf().getInfoProfRefre();
							if(infoProfRefre != null) {
								// The known-professional group here holds only the id and id type.
								if((infoProfRefre.getProfRefreConnu() != null) && StringUtils.isNotEmpty(infoProfRefre.getProfRefreConnu().getIdProf())) {
									final JoinList arrIP = new JoinList(N[iLevelSubItems]);
									arrIP.add(infoProfRefre.getProfRefreConnu().getIdProf());
									arrIP.add(isN(infoProfRefre.getProfRefreConnu().getTypIdProf()));
									arr0Lig.add(arrIP.toString());
								}
								else
									arr0Lig.add("");
								// The unknown-professional group here ends after the last name,
								// with no datetime.
								if(infoProfRefre.getProfRefreNonConnu() != null) {
									final JoinList arrI = new JoinList(N[iLevelSubItems]);
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getCodTerriProfRefre()));
									arrI.add(isN(infoProfRefre.getProfRefreNonConnu().getTypPrfsnProf()));
									arrI.add(infoProfRefre.getProfRefreNonConnu().getPreProf());
									arrI.add(infoProfRefre.getProfRefreNonConnu().getNomProf());
									arr0Lig.add(arrI.toString());
								}
								else
									arr0Lig.add("");
							}
							else {
								arr0Lig.add("");
								arr0Lig.add("");
							}
						}
						else {
							arr0Lig.add("");
							arr0Lig.add("");
							arr0Lig.add("");
						}
						arrLig.add(arr0Lig.toString());
					}
					arr.add(arrLig.toString());
				}
				else arr.add("");

				if(factServMdcal.getListePersObjetFact() != null) {
					final JoinList arrPers = new JoinList(N[iLevelOneItems]);
					List<Object> pts = factServMdcal.getListePersObjetFact().getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt();
					if(pts.size() > 0) {
						for(final Object opt : pts) {
							// Same nine person fields as the Specialist branch. The BMI value is
							// never set in this branch, so it is always "".
							final JoinList arrPers2 = new JoinList(N[iLevelOneItemFields]);
							String ptIdType = "";
							final JoinList arrIData = new JoinList(N[iLevelSubItems]);
							final JoinList arrIAData = new JoinList(N[iLevelSubItems]);
							final JoinList arrRepdn = new JoinList(N[iLevelSubItems]);
							String typSituConsi = "";
							final JoinList arrDx = new JoinList(N[iLevelSubItems]);
							final JoinList arrEvPers = new JoinList(N[iLevelSubItems]);
							final JoinList arrDatesES = new JoinList(N[iLevelSubItems]);
							String imc = "";
							if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt) opt;
								ptIdType = isN(ArrPersType.AVEC_ID.getVal());
								arrIData.add(pers.getIdPers());
								arrIData.add(isN(pers.getTypIdPers()));
								typSituConsi = isN(pers.getTypSituConsi());
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers infoMdcalPers = pers.getInfoMdcalPers();
								// This patient variant passes its own nested medical info type
								// instead of TypInfoMdcalPers110.
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt) opt;
								ptIdType = isN(ArrPersType.SANS_ID.getVal());
								typSituConsi = isN(pers.getTypSituConsi());
								arrIData.add(pers.getInfoPersPatnt().getNomPers());
								if(pers.getInfoPersPatnt().getPrePers() != null)
									arrIData.add((String) pers.getInfoPersPatnt().getPrePers().getValue());
								else
									arrIData.add("");
								ConvertJavaToFromArray.toStringD(arrIData, pers.getInfoPersPatnt().getDatNaissPers());
								arrIData.add(isN(pers.getInfoPersPatnt().getCodSexePers()));
								if(pers.getInfoPersPatnt().getNoOrdreNaissPers() != null)
									arrIData.add(isN((Integer)pers.getInfoPersPatnt().getNoOrdreNaissPers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getInfoPersPatnt().getNas() == null ? null : (BigInteger) pers.getInfoPersPatnt().getNas().getValue()));
								if((pers.getAdrPersPatnt() != null) && (pers.getAdrPersPatnt().getValue() != null)) {
									final TypAdr typAdr = (TypAdr) pers.getAdrPersPatnt().getValue();
									if(StringUtils.isNotEmpty(typAdr.getAdrLigne1()))
										arrIAData.add(typAdr.getAdrLigne1());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne2() != null)
										arrIAData.add((String) typAdr.getAdrLigne2().getValue());
									else
										arrIAData.add("");
									if(typAdr.getAdrLigne3() != null)
										arrIAData.add((String) typAdr.getAdrLigne3().getValue());
									else
										arrIAData.add("");
									if(StringUtils.isNotEmpty(typAdr.getCodPostl()))
										arrIAData.add(typAdr.getCodPostl());
									else
										arrIAData.add("");
								}
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pers.getPersRepdn();
								if(persRepdn != null) {
									if(persRepdn.getRepdnAvecIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_AVEC_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnAvecIdt().getIdPers());
										arrRepdn.add(isN(persRepdn.getRepdnAvecIdt().getTypIdPers()));
									}
									else if(persRepdn.getRepdnSansIdt() != null) {
										arrRepdn.add(isN(PersRepdn_enum.REPDN_SANS_IDT.getVal()));
										arrRepdn.add(persRepdn.getRepdnSansIdt().getNomPers());
										arrRepdn.add(persRepdn.getRepdnSansIdt().getPrePers());
										if(persRepdn.getRepdnSansIdt().getDatNaissPers() != null)
											ConvertJavaToFromArray.toStringD(arrRepdn, (XMLGregorianCalendar) persRepdn.getRepdnSansIdt().getDatNaissPers().getValue());
										else
											arrRepdn.add("");
										if(persRepdn.getRepdnSansIdt().getCodSexePers() != null)
											arrRepdn.add(isN((Integer) persRepdn.getRepdnSansIdt().getCodSexePers().getValue()));
										else
											arrRepdn.add("");
									}
								}
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								ConvertJavaToFromArray.toStringTypDiagnMdcal(iLevelSubItemFields, arrDx, arrEvPers, arrDatesES, infoMdcalPers);
							}
							else if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_AVEC_ID.getVal());
								arrIData.add(isN(pers.getTypPersAutre()));
								arrIData.add(isN(pers.getTypIdPersAutre()));
								arrIData.add(pers.getIdPersAutre());
							}
							else if(opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt) {
								final FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt pers = (FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt) opt;
								ptIdType = isN(ArrPersType.AUTRE_SANS_ID.getVal());
								arrIData.add(pers.getNomPers());
								arrIData.add(pers.getPrePers());
								if((pers.getDatNaissPers() != null))
									ConvertJavaToFromArray.toStringD(arrIData, (XMLGregorianCalendar) pers.getDatNaissPers().getValue());
								else
									arrIData.add("");
								if((pers.getCodSexePers() != null))
									arrIData.add(isN((Integer) pers.getCodSexePers().getValue()));
								else
									arrIData.add("");
								arrIData.add(isN(pers.getTypPersAutre()));
							}
							arrPers2.add(ptIdType);
							arrPers2.add(arrIData.toString());
							arrPers2.add(arrIAData.toString());
							arrPers2.add(arrRepdn.toString());
							arrPers2.add(typSituConsi);
							arrPers2.add(arrDx.toString());
							arrPers2.add(arrEvPers.toString());
							arrPers2.add(arrDatesES.toString());
							arrPers2.add(imc);
							arrPers.add(arrPers2.toString());
						}
						arr.add(arrPers.toString());
					}
					else arr.add("");
				}
				else arr.add("");
				
				if(factServMdcal.getNoAutor() != null)
					arr.add((String) factServMdcal.getNoAutor().getValue());
				else
					arr.add("");
			}
			else {
				// Any other fact type produces just the three common fields.
				arr.add(String .valueOf(ArrFactType.TYP_FACT.getVal()));
			}
			return arr.toString();
		}
	}
	
}
