/*
 * Turns one delimited text record into a DemPaimt.ListeFact invoice entry for a payment request.
 * The third field of the record chooses what gets built: a travel-expense invoice, a specialist
 * medical-services invoice, an omnipractitioner medical-services invoice, or a plain TypFact. Each
 * deeper nesting level is cut with the next separator from SN. The caller passes in a starting
 * level, and the method takes its list, item, field and sub-field separators from the levels that
 * follow. Helpers build each value, and everything is created through the shared static
 * ObjectFactory and DatatypeFactory. Last of all, the external invoice number and the professional
 * are set on whichever invoice was built.
 */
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
	/**
	 * Integer codes carried in field 2 of the record; only the last three are tested directly, so
	 * TYP_FACT and any other value fall through to the plain TypFact branch.
	 */
	public enum ArrFactType {
		TYP_FACT(1), FACT_SERV_MD_CAL_SPEC(2), FACT_SERV_MD_CAL_OMNI(3), FACT_FRAIS_DEPLA(4);
		
		private final int val;
		
		ArrFactType(int e) {
			val = e;
		}
		
		public int getVal() {
			return val;
		}
	};
	
	/**
	 * Integer codes carried in the first part of each travel fee line; they choose which
	 * TypLigneDepla subtype is built, and a line with any other code is dropped.
	 */
	public enum ArrFraisType {
		LIGNE_FRAIS_TRANSPORT(1), LIGNE_TEMPS_DEPLA(2), LIGNE_FRAIS_SEJ(3), LIGNE_FORFA_DEPLA(4);
		
		private final int val;
		
		ArrFraisType(int e) {
			val = e;
		}
		
		public int getVal() {
			return val;
		}
	};
	
	/**
	 * Tells the shared place and patient helpers whether to build the specialist (SPEC) or
	 * omnipractitioner (OMNI) variant; the result is later cast to the matching Spec or Omni type.
	 */
	public enum Entente {
		OMNI(1), SPEC(2);
		
		private final int val;
		
		Entente(int e) {
			val = e;
		}
		
		public int getVal() {
			return val;
		}
	};

	/**
	 * Separators, one per nesting level.
	 */
	public static final String SN[] = { "~", "|", "^", "\u00a6", "\u0142", "\u0131", "\u012b", "\u012d", "\u012f", "\u012e"};
	
	/**
	 * Shared static factory for every generated object; fromArrayString dereferences it without a
	 * check, so it must be assigned before the first call or a NullPointerException follows.
	 */
	public static ObjectFactory of;

	/**
	 * Shared static calendar factory used for every date; like the ObjectFactory field, it must be
	 * assigned before fromArrayString runs.
	 */
	public static DatatypeFactory dataFactory;

	/**
	 * Holds the record-to-ListeFact parser; it keeps no state of its own and depends only on the
	 * outer static factories and helpers.
	 */
	public static class ConvertDemPaimt {
		
		/**
		 * Fills lf in place and returns the same instance. arr is the whole record, level is the
		 * SN index of its top-level separator, and log is consulted only to pick the
		 * referral-place layout. Example: level 0 splits arr by SN[0], sets listSep=1, itemSep=2,
		 * fieldSep=3, subSep=4, and moves past those levels. Because subSep is level+4 and SN has
		 * ten entries, level may be at most 5. Malformed numbers or short arrays raise runtime
		 * exceptions rather than being skipped.
		 */
		protected static DemPaimt.ListeFact fromArrayString(String arr, int level, DemPaimt.ListeFact lf,
				TypLogclFact log) {
			// The post-increment splits the record with SN[level] and then moves the counter on,
			// so the four separators below take the following levels in order.
			String[] f = split(arr, SN[level++]);
			final int listSep = level++;
			final int itemSep = level++;
			final int fieldSep = level++;
			final int subSep = level++;
			@SuppressWarnings("unused")
			final int three = level++;
			// Index of the type code inside each travel fee line; the other indices of that line
			// are written as literals.
			final int oneSubItem = 0;
			// Travel invoice: f[3]..f[12] hold the two places and two date-times, f[13] the
			// context codes and f[14] the fee lines, so f needs at least 15 parts.
			if (parseInt(f[2]) == ArrFactType.FACT_FRAIS_DEPLA.getVal()) {
				FactFraisDepla210 fraisDepla = of.createFactFraisDepla210();
				lf.setFactBase(of.createFactFraisDepla210(fraisDepla));
				// Lieu de départ et d'arrivée du déplacement.
				FactFraisDepla210.LieuDepla lieuDepla = of.createFactFraisDepla210LieuDepla();
				// Lieu de départ du déplacement
				FactFraisDepla210.LieuDepla.LieuDeparDepla deplaLieuDeplaDep = of
						.createFactFraisDepla210LieuDeplaLieuDeparDepla();
				// Code postal de la ville de départ du déplacement.
				TypIdLieuGeoDepla typIdLieuGeoDep = getTypIdLieuGeoDepla(f[3], f[4]);
				// Departure geography comes from f[3] and f[4]; departure physical place from f[5]
				// and f[6] through the travel-specific helper.
				deplaLieuDeplaDep.setLieuDeplaGeo(typIdLieuGeoDep);
				// Identification du lieu physique de départ du déplacement.
				FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep = getTypIdLieuPhysDepla(f[5], f[6]);
				deplaLieuDeplaDep.setLieuDeplaPhys(typIdLieuPhysDep);
				lieuDepla.setLieuDeparDepla(deplaLieuDeplaDep);
				// Lieu d'arrivée du déplacement
				FactFraisDepla210.LieuDepla.LieuArrivDepla deplaLieuDeplaArr = of
						.createFactFraisDepla210LieuDeplaLieuArrivDepla();
				TypIdLieuGeoDepla typIdLieuGeoArr = getTypIdLieuGeoDepla(f[7], f[8]);
				deplaLieuDeplaArr.setLieuDeplaGeo(typIdLieuGeoArr);
				// Identification du lieu physique d'arrivée du déplacement.
				TypIdLieuPhys typIdLieuPhysArr = getTypIdLieuPhys(f[9], f[10]);
				deplaLieuDeplaArr.setLieuDeplaPhys(typIdLieuPhysArr);
				lieuDepla.setLieuArrivDepla(deplaLieuDeplaArr);
				// Both date-times go through getDT4XMLformat before XML parsing; DatatypeFactory
				// throws IllegalArgumentException if the result is not a valid XML lexical date.
				XMLGregorianCalendar calDepart = dataFactory.newXMLGregorianCalendar(getDT4XMLformat(f[11]));
				XMLGregorianCalendar calArriv = dataFactory.newXMLGregorianCalendar(getDT4XMLformat(f[12]));
				lieuDepla.setDhDeparDepla(calDepart);
				lieuDepla.setDhArrivDepla(calArriv);
				fraisDepla.setLieuDepla(lieuDepla);

				// Les éléments de contexte qui s'appliquent au déplacement.
				String[] elmContxs = split(f[13], SN[listSep]);
				// Only positive codes are kept, and the list is attached only when at least one
				// survives. A zero or negative code therefore acts as a filler that adds nothing.
				if (elmContxs.length > 0) {
					FactFraisDepla210.ListeElmContx lstElmContx = of.createFactFraisDepla210ListeElmContx();
					for (String elmxx : elmContxs) {
						int iElm = parseInt(elmxx);
						if (iElm > 0) {
							FactFraisDepla210.ListeElmContx.ElmContx deplaListeElmContxElmContx = of
									.createFactFraisDepla210ListeElmContxElmContx();
							deplaListeElmContxElmContx.setCodElmContx(iElm);
							lstElmContx.getElmContx().add(deplaListeElmContxElmContx);
						}
					}
					if (lstElmContx.getElmContx().size() > 0) {
						fraisDepla.setListeElmContx(lstElmContx);
					}
				}

				// Lignes de facture identifiant les frais de transport ou les frais de service
				String[] lstLigneFraisF = split(f[14], SN[listSep]);
				// The fee-line list is attached whenever the split yields any part, even if every
				// line is later dropped for an unknown type code.
				if (lstLigneFraisF.length > 0) {
					FactFraisDepla210.ListeLigneFraisForfa ligneFraisF = of.createFactFraisDepla210ListeLigneFraisForfa();

					for (String lff : lstLigneFraisF) {
						// Fee line layout: [0] type code, [1] line number, [2] service date, [3]
						// element id, [4] id type. The fields from [5] on depend on the type.
						String[] lffs = split(lff, SN[itemSep]);
						TypLigneDepla typLigneDepla = null;

						// Stay fee: [5] fee type, [6] amount, [7] context codes separated by the
						// field separator.
						if (parseInt(lffs[oneSubItem]) == ArrFraisType.LIGNE_FRAIS_SEJ.getVal()) {
							
							LigneFraisSej ligneFraisSej = of.createLigneFraisSej();

							LigneFraisSej.ListeFraisSej listeFraisSej = of.createLigneFraisSejListeFraisSej();
							TypFraisSej typFraisSej = of.createTypFraisSej();

							typFraisSej.setTypFraisSej(lffs[5]);
							typFraisSej.setMntFrais(getBigDecimal(lffs[6]));
							listeFraisSej.setFraisSej(typFraisSej);
							ligneFraisSej.setListeFraisSej(listeFraisSej);

							String[] lstElmC = split(lffs[7], SN[fieldSep]);

							// The first-part check skips a blank code field, so no empty context
							// list is built for it.
							if (lstElmC.length > 0 && ! lstElmC[0].isEmpty()) {
								LigneFraisSej.ListeElmContx lstElmContx = of.createLigneFraisSejListeElmContx();

								for (String elm : lstElmC) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneFraisSej.ListeElmContx.ElmContx elmContx = of.createLigneFraisSejListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}

								if (lstElmContx.getElmContx().size() > 0) {
									ligneFraisSej.setListeElmContx(lstElmContx);
								}

							}

							typLigneDepla = ligneFraisSej;

						} else if (parseInt(lffs[oneSubItem]) == ArrFraisType.LIGNE_FRAIS_TRANSPORT.getVal()) {

							LigneFraisTranp ligneFraisTranp = of.createLigneFraisTranp();

							ligneFraisTranp.setCodMoyenTranpUtil(parseInt(lffs[5]));
							// An empty km field leaves the element unset. Any other text goes to
							// Integer.valueOf, which throws NumberFormatException if it is not an
							// integer.
							if (lffs[6].length() > 0) {
								ligneFraisTranp.setNbrKmAller(of.createLigneFraisTranpNbrKmAller(Integer.valueOf(lffs[6])));
							}

							String[] fraisTranps = split(lffs[7], SN[fieldSep]);

							LigneFraisTranp.ListeFraisTranp lstFraisTranp = of.createLigneFraisTranpListeFraisTranp();
							for (String ftps : fraisTranps) {
								// Each fee entry is type then amount, split by the sub-field
								// separator. The amount is read only when a second part exists,
								// and the entry is kept only when a type was set.
								String[] ftpss = split(ftps, SN[subSep]);
								LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp = of
										.createLigneFraisTranpListeFraisTranpFraisTranp();
								if (ftpss[0].length() > 0) {
									fraisTranp.setTypFraisTranp(ftpss[0]);
								}
								if (ftpss.length > 1) {
									fraisTranp.setMntFrais(getBigDecimal(ftpss[1]));
								}
								if (fraisTranp.getTypFraisTranp() != null) {
									lstFraisTranp.getFraisTranp().add(fraisTranp);
								}
							}
							// The transport fee list is attached even when no entry survived the
							// type filter.
							ligneFraisTranp.setListeFraisTranp(lstFraisTranp);

							String[] lstElmC = split(lffs[8], SN[fieldSep]);

							if (lstElmC.length > 0 && ! lstElmC[0].isEmpty()) {
								LigneFraisTranp.ListeElmContx lstElmContx = of.createLigneFraisTranpListeElmContx();

								for (String elm : lstElmC) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneFraisTranp.ListeElmContx.ElmContx elmContx = of.createLigneFraisTranpListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}

								if (lstElmContx.getElmContx().size() > 0) {
									ligneFraisTranp.setListeElmContx(lstElmContx);
								}
							}

							typLigneDepla = ligneFraisTranp;

						}
						else if (parseInt(lffs[oneSubItem]) == ArrFraisType.LIGNE_FORFA_DEPLA.getVal()) {

							LigneForfaDepla ligneForfaDepla = of.createLigneForfaDepla();

							if (! lffs[5].isEmpty()) {
								String[] lstListeElmContx = split(lffs[5], SN[fieldSep]);
								LigneForfaDepla.ListeElmContx lstElmContx = of.createLigneForfaDeplaListeElmContx();

								for (String elm : lstListeElmContx) {
									int iElm = parseInt(elm);
									if (iElm > 0) {
										LigneForfaDepla.ListeElmContx.ElmContx elmContx = of.createLigneForfaDeplaListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}

								if (lstElmContx.getElmContx().size() > 0) {
									ligneForfaDepla.setListeElmContx(lstElmContx);
								}

							}

							typLigneDepla = ligneForfaDepla;

						}
						else if (parseInt(lffs[oneSubItem]) == ArrFraisType.LIGNE_TEMPS_DEPLA.getVal()) {

							LigneTempsDepla ligneTempsDepla = of.createLigneTempsDepla();

							ligneTempsDepla.setCodMoyenTranpUtil(parseInt(lffs[5]));
							ligneTempsDepla.setNbrKmAller(of.createLigneTempsDeplaNbrKmAller(getInt(lffs[6])));
							ligneTempsDepla.setNbrKmRetou(of.createLigneTempsDeplaNbrKmRetou(getInt(lffs[7])));
							ligneTempsDepla.setNbrHreAtten(of.createLigneTempsDeplaNbrHreAtten(getBigDecimal(lffs[8])));
							ligneTempsDepla.setNbrHreDepla(of.createLigneTempsDeplaNbrHreDepla(getBigDecimal(lffs[9])));

							String[] lstListeElmContx = split(lffs[10], SN[fieldSep]);

							if (lstListeElmContx.length > 0 && ! lstListeElmContx[0].isEmpty()) {

								LigneTempsDepla.ListeElmContx lstElmContx = of.createLigneTempsDeplaListeElmContx();

								for (String elm : lstListeElmContx) {
									int iElm = parseInt(elm);
									if (iElm > 0) {

										LigneTempsDepla.ListeElmContx.ElmContx elmContx = of.createLigneTempsDeplaListeElmContxElmContx();
										elmContx.setCodElmContx(iElm);
										lstElmContx.getElmContx().add(elmContx);
									}
								}

								if (lstElmContx.getElmContx().size() > 0) {
									ligneTempsDepla.setListeElmContx(lstElmContx);
								}
							}

							typLigneDepla = ligneTempsDepla;
						}

						// The shared fields are filled only for a recognised type code, so an
						// unknown code silently drops the line. The service date in [2] is parsed
						// as-is, without getDT4XMLformat, so it must already be in XML date form.
						if (typLigneDepla != null) {
							typLigneDepla.setNoLigneFact(parseInt(lffs[1]));
							typLigneDepla.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lffs[2]));
							typLigneDepla.setIdElmFact(getBigInt(lffs[3]));
							typLigneDepla.setTypIdElmFact(lffs[4]);
							ligneFraisF.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(typLigneDepla);
						}
					}
					fraisDepla.setListeLigneFraisForfa(ligneFraisF);
				}
			} else if (parseInt(f[2]) == ArrFactType.FACT_SERV_MD_CAL_SPEC.getVal()) {

				FactServMdcalSpec210 servMdcalSpec = of.createFactServMdcalSpec210();
				lf.setFactBase(of.createFactServMdcalSpec210(servMdcalSpec));
				FactServMdcalSpec210.LieuConsi lieuConsi = of.createFactServMdcalSpec210LieuConsi();

				TypIdLieuGeo typIdLieuGeoDep = getTypIdLieuGeo(Entente.SPEC, f[3], f[4], f[5], f[6]);
				// The cast relies on getTypIdLieuGeo returning a TypLieuGeoSpec when given
				// Entente.SPEC; any other subtype raises ClassCastException. The same holds for
				// the physical place cast below.
				lieuConsi.setLieuGeo((TypLieuGeoSpec) typIdLieuGeoDep);
				// Identification du lieu physique de consultation.
				TypIdLieuPhys typIdLieuPhysDep = getTypIdLieuPhys(Entente.SPEC, f[7], f[8], f[9], f[10], f[11]);
				lieuConsi.setLieuPhys((TypLieuPhysSpec) typIdLieuPhysDep);
				servMdcalSpec.setLieuConsi(lieuConsi);
				// An empty flag leaves the indicator unset instead of passing an empty string to
				// getBooleanInteger.
				if (! f[12].isEmpty()) {
					Boolean indFactAssocDr = getBooleanInteger(f[12]);
					servMdcalSpec.setIndFactAssocDr(of.createFactServMdcalSpec210IndFactAssocDr(indFactAssocDr));
				}

				/*
				 * Un événement qui signifie qu'il y a eu une interaction au cours de la période couverte par la facture
				 * avec un autre autre médecin dans l'intention de générer des factures.
				 */
				String[] dates = split(f[13], SN[listSep]);


				// f[13] must split into at least two parts or indexing throws. An empty part
				// leaves that date-time unset, so a value such as "" plus a time sets only the
				// second one.
				if (dates[0].length() > 0) {
					servMdcalSpec.setDhdInterAutreMd(
							of.createFactServMdcalSpec210DhdInterAutreMd(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dates[0]))));
				}
				if (dates[1].length() > 0) {
					servMdcalSpec.setDhdPerTravProf(
							of.createFactServMdcalSpec210DhdPerTravProf(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dates[1]))));
				}

				// Each context item is code then optional linked invoice number, split by the item
				// separator. el[1] is read unconditionally, so every item needs both parts; a
				// non-empty el[1] must be all digits or BigInteger throws. Unlike the travel
				// branch, this list is set even when empty.
				FactServMdcalSpec210.ListeElmContx lstElmContx = of.createFactServMdcalSpec210ListeElmContx();
				String[] elmfs = split(f[14], SN[listSep]);
				for (String elm : elmfs) {
					if (! elm.isEmpty()) {
						String[] el = split(elm, SN[itemSep]);
						FactServMdcalSpec210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalSpec210ListeElmContxElmContx();
						listeElmContxElmContx.setCodElmContx(parseInt(el[0]));
						if (! el[1].isEmpty()) {
							listeElmContxElmContx.setCodFactLieElmContx(
									of.createFactServMdcalSpec210ListeElmContxElmContxCodFactLieElmContx(
											new BigInteger(el[1])));
						}
						lstElmContx.getElmContx().add(listeElmContxElmContx);
					}
				}
				servMdcalSpec.setListeElmContx(lstElmContx);


				FactServMdcalSpec210.ListeLigneFactServMdcalSpec ligneLst = of
						.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();
				String[] lignes = split(f[15], SN[listSep]);
				for (String ligne : lignes) {
					if (! ligne.isEmpty()) {
						// Line layout: [0] number, [1] XML service date, [2]/[3] start/end
						// date-times, [4] role, [5] special situation, [6] referral place type,
						// [7] referral places, [8] id, [9] id type, [10] context codes, [11]
						// measures, [12] patient amount, [13] referral type, [14] known
						// professional, [15] unknown professional, [16] optional code.
						String[] lig = split(ligne, SN[itemSep]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec ligneFact = of
								.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
						ligneFact.setNoLigneFact(parseInt(lig[0]));
						ligneFact.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lig[1]));
						if (lig[2].length() > 0) {
							ligneFact.setDhdElmFact(
									of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(
											dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[2]))));
							// The end date-time is read only when a start exists, so an end
							// without a start is ignored.
							if (lig[3].length() > 0) {
								ligneFact.setDhfElmFact(
										of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(
												dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[3]))));
							}
						}
						ligneFact.setCodRole(lig[4]);
						// The situation element is created only when getInt yields a non-null
						// value; getInt is simply called a second time for the value.
						if (getInt(lig[5]) != null) {
							ligneFact.setCodRefreSituSpeci(
									of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodRefreSituSpeci(
											getInt(lig[5])));
						}
						TypLieuRefreSpec lieuRefSpec = of.createTypLieuRefreSpec();
						Integer typeRefreLieu = getInt(lig[6]);
						if (typeRefreLieu != null) {
							lieuRefSpec.setTypRefreLieu(typeRefreLieu);
						}
						String[] lieuRefs = split(lig[7], SN[fieldSep]);
						TypLieuRefreSpec.ListeLieuRefre listLieuRefre = of.createTypLieuRefreSpecListeLieuRefre();
						for (String lieuRefI : lieuRefs) {
							if (! lieuRefI.isEmpty()) {
								Object lieu = null;

								// For the version that isVer102(log) picks out, each place has two
								// sub-fields and only the first valid place is kept. Otherwise a
								// physical place takes five sub-fields and a geographic one four,
								// and all are kept. A prefix other than "C" (physical) or "N"
								// (geographic) is skipped.
								if (isVer102(log)) {
									String[] lx = split(lieuRefI, SN[subSep]);
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuPhys(lx[1], lx[2]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypLieuRefreGeoSpec(lx[1], lx[2]);
									}
									
									if (lieu != null ) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
										break; // Only the first place is kept for this version
									}
								}
								else {
									String[] lx = split(lieuRefI, SN[subSep]);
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
						// The referral block is attached only when at least one place was kept, so
						// a place type given in lig[6] without places is dropped.
						if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0) {
							lieuRefSpec.setListeLieuRefre(listLieuRefre);
							ligneFact.setLieuEnRefre(lieuRefSpec);
						}
						
						// lig[8] is required; an empty or non-numeric id makes BigInteger throw
						// NumberFormatException.
						ligneFact.setIdElmFact(new BigInteger(lig[8]));
						ligneFact.setTypIdElmFact(lig[9]);

						String[] elmls = split(lig[10], SN[fieldSep]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx listLigneElmContx = of
								.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx();
						for (String el : elmls) {
							if (! el.isEmpty()) {
								FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmContxElmContx = of
										.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
								elmContxElmContx.setCodElmContx(parseInt(el));
								listLigneElmContx.getElmContx().add(elmContxElmContx);
							}
						}
						if (listLigneElmContx.getElmContx().size() > 0) {
							ligneFact.setListeElmContx(listLigneElmContx);
						}
						String[] elmesures = split(lig[11], SN[fieldSep]);
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur listLigneElMesureContx = of
								.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur();
						for (String els : elmesures) {
							if (! els.isEmpty()) {
								// Each measure is code then value, split by the sub-field
								// separator. Both parts are required, and the measure list is set
								// even when empty.
								String[] el = split(els, SN[subSep]);
								TypElmMesur typElmMesure = of.createTypElmMesur();
								typElmMesure.setCodElmMesur(parseInt(el[0]));
								typElmMesure.setValMes(getBigDecimal(el[1]));
								listLigneElMesureContx.getElmMesur().add(typElmMesure);
							}
						}
						ligneFact.setListeElmMesur(listLigneElMesureContx);

						// The patient amount is set only when isDec accepts lig[12], so blank or
						// malformed text is skipped rather than thrown.
						if (isDec(lig[12])) {
							ligneFact.setMntPrcuPatnt(of
									.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecMntPrcuPatnt(
											getBigDecimal(lig[12])));
						}
						// Auto Réfèrant
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf = of
								.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProf();
						// The referral type is stored on refreAutreProf, but that object reaches
						// the line only when a known or unknown professional is also present; a
						// type alone has no effect.
						if (isInt(lig[13])) {
							refreAutreProf.setTypRefreAutreProf(parseInt(lig[13]));
						}
						// Structure contenant l'identification officielle du professionnel.
						FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = null;
						
						String[] profRefre = split(lig[14], SN[fieldSep]);
						// A known professional needs at least two parts with a non-empty first. An
						// optional third part is used as the consultation-request date-time only
						// when it is exactly 16 characters; other lengths are ignored.
						if (profRefre.length >= 2 && StringUtils.isNotEmpty(profRefre[0])) {
							infoProfRefre = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre();
							infoProfRefre.setProfRefreConnu(getTypProf(profRefre[0], profRefre[1]));
							refreAutreProf.setInfoProfRefre(infoProfRefre);
							if (profRefre.length >= 3 && profRefre[2].length() == 16) {
								refreAutreProf.setDhDemCnsul(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(
										dataFactory.newXMLGregorianCalendar(getDT4XMLformat(profRefre[2]))));
							}
							ligneFact.setRefreAutreProf(refreAutreProf);
						}

						// Auto Réfèrant NON connu

						if (infoProfRefre == null) {
							String[] efreNonConnu = split(lig[15], SN[fieldSep]);
							
							// It needs at least four parts with parts 2 and 3 non-empty; a fifth
							// part of exactly 16 characters supplies the consultation-request
							// date-time.
							if (efreNonConnu.length >= 4 && StringUtils.isNotEmpty(efreNonConnu[2]) && StringUtils.isNotEmpty(efreNonConnu[3])) {
								// Structure contenant l'identification officielle du professionnel.
								// Professionnel dont le numéro n'est pas reconnu ou pas déjà vu.
								infoProfRefre = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfInfoProfRefre();
								infoProfRefre.setProfRefreNonConnu(getTypProfNonConnu(
										efreNonConnu[0], efreNonConnu[1], efreNonConnu[2], efreNonConnu[3]));
								refreAutreProf.setInfoProfRefre(infoProfRefre);
								if (efreNonConnu.length >= 5 && efreNonConnu[4].length() == 16) {
									refreAutreProf.setDhDemCnsul(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecRefreAutreProfDhDemCnsul(
											dataFactory.newXMLGregorianCalendar(getDT4XMLformat(efreNonConnu[4]))));
								}
								ligneFact.setRefreAutreProf(refreAutreProf);
							}
						}
						// The length check lets lines with only sixteen parts omit this trailing
						// code.
						if (lig.length >= 17 && StringUtils.isNotEmpty(lig[16])) {
							ligneFact.setCodOmim(of
									.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecCodOmim(new BigInteger(lig[16])));
						}
						ligneLst.getLigneFactServMdcalSpec().add(ligneFact);
					}
				}
				// The line list is attached only when at least one line was parsed.
				if (!ligneLst.getLigneFactServMdcalSpec().isEmpty())
					servMdcalSpec.setListeLigneFactServMdcalSpec(ligneLst);
				String[] persObjectFacts = split(f[16], SN[listSep]);
				FactServMdcalSpec210.ListePersObjetFact listePersObjetFact = of
						.createFactServMdcalSpec210ListePersObjetFact();
				for (String persObjectFact : persObjectFacts) {
					if (! persObjectFact.isEmpty()) {
						// Person layout: [0] integer kind, [1]..[3] and [5]..[7] split by the
						// field separator, [4] passed unsplit. A ninth part supplies the value
						// passed as imc, which stays null when there are eight parts. Null results
						// from getPersPatn are skipped.
						String[] pofs = split(persObjectFact, SN[itemSep]);
						Object pof = null;
						String imc = null;
						if (pofs.length == 9) { // si IMC alors 9, sinon 8
							imc = pofs[8];
						}
						pof = getPersPatn(fieldSep, Entente.SPEC, parseInt(pofs[0]), split(pofs[1], SN[fieldSep]),
								split(pofs[2], SN[fieldSep]), split(pofs[3], SN[fieldSep]), pofs[4],
								split(pofs[5], SN[fieldSep]), split(pofs[6], SN[fieldSep]),
								split(pofs[7], SN[fieldSep]),
								imc);
						if (pof != null)
							listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(pof);
					}
				}
				servMdcalSpec.setListePersObjetFact(listePersObjetFact);

				// An empty f[17] leaves the authorisation number unset.
				if (! f[17].isEmpty()) {
					servMdcalSpec.setNoAutor(of.createFactServMdcalSpec210NoAutor(f[17]));
				}

			} else if (parseInt(f[2]) == ArrFactType.FACT_SERV_MD_CAL_OMNI.getVal()) {

				FactServMdcalOmni210 servMdcalOmni = of.createFactServMdcalOmni210();

				lf.setFactBase(of.createFactServMdcalOmni210(servMdcalOmni));
				FactServMdcalOmni210.LieuConsi lieuConsi = of.createFactServMdcalOmni210LieuConsi();
				TypIdLieuGeo typIdLieuGeoDep = getTypIdLieuGeo(Entente.OMNI, f[3], f[4], f[5], f[6]);
				lieuConsi.setLieuGeo((TypLieuGeoOmni) typIdLieuGeoDep);
				// Identification du lieu physique de consultation.
				TypIdLieuPhys typIdLieuPhysDep = getTypIdLieuPhys(Entente.OMNI, f[7], f[8], f[9], f[10], f[11]);
				lieuConsi.setLieuPhys((TypLieuPhysOmni) typIdLieuPhysDep);
				servMdcalOmni.setLieuConsi(lieuConsi);
				if (! f[12].isEmpty()) {
					Boolean indFactAssocDr = getBooleanInteger(f[12]);
					servMdcalOmni.setIndFactAssocDr(of.createFactServMdcalOmni210IndFactAssocDr(indFactAssocDr));
				}

				/*
				 * Un événement qui signifie qu'il y a eu une interaction au cours de la période couverte par la facture
				 * avec un autre autre médecin dans l'intention de générer des factures.
				 */
				String[] dates = split(f[13], SN[listSep]);
				if (dates[0].length() > 0) {
					servMdcalOmni.setDhdInterAutreMd(
							of.createFactServMdcalOmni210DhdInterAutreMd(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dates[0]))));
				}
				if (dates[1].length() > 0) {
					servMdcalOmni.setDhdPerTravProf(
							of.createFactServMdcalOmni210DhdPerTravProf(dataFactory.newXMLGregorianCalendar(getDT4XMLformat(dates[1]))));
				}

				FactServMdcalOmni210.ListeElmContx lstElmContx = of.createFactServMdcalOmni210ListeElmContx();
				String[] elmfs = split(f[14], SN[listSep]);
				for (String elm : elmfs) {
					if (! elm.isEmpty()) {
						String[] el = split(elm, SN[itemSep]);
						FactServMdcalOmni210.ListeElmContx.ElmContx listeElmContxElmContx = of.createFactServMdcalOmni210ListeElmContxElmContx();
						listeElmContxElmContx.setCodElmContx(parseInt(el[0]));
						if (! el[1].isEmpty()) {
							listeElmContxElmContx.setCodFactLieElmContx(
									of.createFactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx(
											new BigInteger(el[1])));
						}
						lstElmContx.getElmContx().add(listeElmContxElmContx);
					}
				}

				servMdcalOmni.setListeElmContx(lstElmContx);

				FactServMdcalOmni210.ListeLigneFactServMdcalOmni ligneLst = of
						.createFactServMdcalOmni210ListeLigneFactServMdcalOmni();
				String[] lignes = split(f[15], SN[listSep]);
				for (String ligne : lignes) {
					if (! ligne.isEmpty()) {
						String[] lig = split(ligne, SN[itemSep]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni ligneFact = of
								.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmni();
						ligneFact.setNoLigneFact(parseInt(lig[0]));
						ligneFact.setDatServElmFact(dataFactory.newXMLGregorianCalendar(lig[1]));

						if (lig[2].length() > 0) {
							ligneFact.setDhdElmFact(
									of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact(
											dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[2]))));
							if (lig[3].length() > 0) {
								ligneFact.setDhfElmFact(
										of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact(
												dataFactory.newXMLGregorianCalendar(getDT4XMLformat(lig[3]))));
							}
						}
						ligneFact.setCodRole(lig[4]);
						// Unlike the specialist branch, the situation element is always created,
						// wrapping whatever getInt returns for lig[5].
						ligneFact.setCodRefreSituSpeci(of
								.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniCodRefreSituSpeci(
										getInt(lig[5])));
						TypLieuRefreOmni lieuRefOmni = of.createTypLieuRefreOmni();
						Integer typeRefreLieu = getInt(lig[6]);
						if (typeRefreLieu != null) {
							lieuRefOmni.setTypRefreLieu(typeRefreLieu);
						}
						String[] lieuRefs = split(lig[7], SN[fieldSep]);
						TypLieuRefreOmni.ListeLieuRefre listLieuRefre = of.createTypLieuRefreOmniListeLieuRefre();
						for (String lieuRefI : lieuRefs) {
							if (! lieuRefI.isEmpty()) {
								// The place is split before the version check and typed as
								// TypIdLieu, so every helper here must return a TypIdLieu; the
								// specialist branch uses Object instead.
								String[] lx = split(lieuRefI, SN[subSep]);
								TypIdLieu lieu = null;

								if (isVer102(log)) {
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuPhys(lx[1], lx[2]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypLieuRefreGeoOmni(lx[1], lx[2]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
										break; // Only the first place is kept for this version
									}
								}
								else {
									if ("C".equals(lx[0])) {
										lieu = getTypIdLieuRefrePhys(Entente.OMNI, lx[1],  lx[2], lx[3], lx[4], lx[5]);
									} else if ("N".equals(lx[0])) {
										lieu = getTypIdLieuRefreGeo(Entente.OMNI, lx[1], lx[2], lx[3], lx[4]);
									}
									if (lieu != null) {
										listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().add(lieu);
									}
								}
							}
						}
						if (listLieuRefre.getLieuRefrePhysOrLieuRefreGeo().size() > 0) {
							lieuRefOmni.setListeLieuRefre(listLieuRefre);
							ligneFact.setLieuEnRefre(lieuRefOmni);
						}

						ligneFact.setIdElmFact(new BigInteger(lig[8]));
						ligneFact.setTypIdElmFact(lig[9]);
						String[] elmls = split(lig[10], SN[fieldSep]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx listLigneElmContx = of
								.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContx();
						for (String el : elmls) {
							if (! el.isEmpty()) {
								FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx elmContxElmContx = of
										.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx();
								elmContxElmContx.setCodElmContx(parseInt(el));
								listLigneElmContx.getElmContx().add(elmContxElmContx);
							}
						}
						if (listLigneElmContx.getElmContx().size() > 0) {
							ligneFact.setListeElmContx(listLigneElmContx);
						}
						String[] elmesures = split(lig[11], SN[fieldSep]);
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur listLigneElMesureContx = of
								.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmMesur();
						for (String els : elmesures) {
							if (! els.isEmpty()) {
								String[] el = split(els, SN[subSep]);
								TypElmMesur typElmMesure = of.createTypElmMesur();
								typElmMesure.setCodElmMesur(parseInt(el[0]));
								typElmMesure.setValMes(getBigDecimal(el[1]));
								listLigneElMesureContx.getElmMesur().add(typElmMesure);
							}
						}
						ligneFact.setListeElmMesur(listLigneElMesureContx);
						if (isDec(lig[12])) {
							ligneFact.setMntPrcuPatnt(of
									.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniMntPrcuPatnt(
											getBigDecimal(lig[12])));
						}
						// Auto Réfèrant
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf refreAutreProf = of
								.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProf();
						if (isInt(lig[13])) {
							refreAutreProf.setTypRefreAutreProf(parseInt(lig[13]));
						}
						// Structure contenant l'identification officielle du professionnel.
						FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = null;
						String[] profRefre = split(lig[14], SN[fieldSep]);
						// Here the known professional needs exactly two parts, and there is no
						// consultation-request date-time. A third part therefore causes it to be
						// ignored.
						if (profRefre.length == 2 && StringUtils.isNotEmpty(profRefre[0])) {
							infoProfRefre = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre();
							infoProfRefre.setProfRefreConnu(getTypProf(profRefre[0], profRefre[1]));
							refreAutreProf.setInfoProfRefre(infoProfRefre);
							ligneFact.setRefreAutreProf(refreAutreProf);
						}

						// Auto Réfèrant NON connu

						if (infoProfRefre == null) {
							String[] efreNonConnu = split(lig[15], SN[fieldSep]);
							// Exactly four parts are required for an unknown professional, so a
							// fifth part rejects the whole entry instead of being read as a
							// date-time.
							if (efreNonConnu.length == 4 && StringUtils.isNotEmpty(efreNonConnu[2]) && StringUtils.isNotEmpty(efreNonConnu[3])) {
								// Structure contenant l'identification officielle du professionnel.
								// Professionnel dont le numéro n'est pas reconnu ou pas déjà vu.
								infoProfRefre = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniRefreAutreProfInfoProfRefre();
								infoProfRefre.setProfRefreNonConnu(getTypProfNonConnu(
										efreNonConnu[0], efreNonConnu[1], efreNonConnu[2], efreNonConnu[3]));

								refreAutreProf.setInfoProfRefre(infoProfRefre);
								ligneFact.setRefreAutreProf(refreAutreProf);
							}
						}
						ligneLst.getLigneFactServMdcalOmni().add(ligneFact);
					}
				}
				if (!ligneLst.getLigneFactServMdcalOmni().isEmpty())
					servMdcalOmni.setListeLigneFactServMdcalOmni(ligneLst);
				String[] persObjectFacts = split(f[16], SN[listSep]);
				FactServMdcalOmni210.ListePersObjetFact listePersObjetFact = of
						.createFactServMdcalOmni210ListePersObjetFact();
				for (String persObjectFact : persObjectFacts) {
					if (! persObjectFact.isEmpty()) {
						String[] pofs = split(persObjectFact, SN[itemSep]);
						Object pof = null;
						String imc = null;
						if (pofs.length == 9) { // si IMC alors 9, sinon 8
							imc = pofs[8];
						}
						pof = getPersPatn(fieldSep, Entente.OMNI, parseInt(pofs[0]), split(pofs[1], SN[fieldSep]),
								split(pofs[2], SN[fieldSep]), split(pofs[3], SN[fieldSep]), pofs[4],
								split(pofs[5], SN[fieldSep]), split(pofs[6], SN[fieldSep]),
								split(pofs[7], SN[fieldSep]),
								imc);
						if (pof != null)
							listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(pof);
					}
				}
				servMdcalOmni.setListePersObjetFact(listePersObjetFact);
				if (! f[17].isEmpty()) {
					servMdcalOmni.setNoAutor(of.createFactServMdcalOmni210NoAutor(f[17]));
				}

			} else {
				TypFact tf = of.createTypFact();
				lf.setFactBase(of.createFactBase(tf));
			}

			// Every branch has put a factBase on lf, and the common fields are set through
			// TypFact. The cast therefore holds only because each built invoice is a TypFact.
			TypFact factBase = (TypFact) lf.getFactBase().getValue();
			factBase.setNoFactExt(f[0]);

			// f[1] must split into at least two parts by the list separator; they are passed in
			// order to getTypProf, the same helper used for known referring professionals.
			String[] profParts = split(f[1], SN[listSep]);
			TypProf prof = getTypProf(profParts[0], profParts[1]);

			factBase.setProf(prof);

			return lf;
		} // DemPaimt.ListeFact fromArrayString(...)
		
	} // end class ConvertDemPaimt
}
