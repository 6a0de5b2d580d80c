/*
 * Flattens a billing claim (TypFact and its subclasses FactFraisDepla210, FactServMdcalSpec210 and
 * FactServMdcalOmni210) into one delimited string. Each level of nesting uses the next separator
 * from N. toArrayString builds a positional record: external claim number, professional, a numeric
 * type code from ArrFactType, then a tail whose layout depends on the subclass. That tail holds
 * places, dates, context codes, lines and persons. Absent optional parts are written as empty
 * fields so that every later field keeps its position. The enums supply the numeric codes that tag
 * the record, each travel-fee line, each person and each representative, so a reader can tell
 * which layout follows.
 */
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

import java.math.BigInteger;
import java.util.List;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Holds the separator table, the serialiser and the numeric tag enums; everything is reached
 * statically, so no instance is created.
 */
public class ConvertJavaToFromArray {

	/**
	 * Separateurs, un par niveau d'imbrication des tableaux.
	 */
	public final static String N[] = { "~", "|", "^", "¦", "ł", "ı", "ī", "ĭ", "į", "Į" };

	/**
	 * Groups the serialisation of a payment request. toArrayString is protected static, so it is
	 * callable from this package or from subclasses without an instance.
	 */
	public static class ConvertDemPaimt {

		/**
		 * Builds the record for one claim at nesting level depth and returns it as text. The
		 * deepest list uses N[depth + 4], so with the ten separators in N the caller must pass a
		 * depth of at most 5, or indexing N throws ArrayIndexOutOfBoundsException. A null fact or
		 * a null getProf() throws NullPointerException before anything is returned.
		 */
		protected static String toArrayString( int depth, TypFact fact ) {
			JoinList arr = new JoinList( N[depth] );

			// Niveaux de separateurs pour les listes imbriquees
			depth++;
			final int depth3 = depth++;

			final int depth4 = depth++;

			final int depth5 = depth++;

			final int depth6 = depth++;

			depth++;

			arr.add( isN( fact.getNoFactExt() ) );   // [0] - s | NoFactExt

			// Prof
			JoinList arrProf = new JoinList( N[depth3] );

			// The professional is nested as its own depth3 list, so its id and id type take a
			// single slot [1] of the outer record instead of two.
			arrProf.add( isN( fact.getProf().getIdProf() ) );   // [1.0] - s | Id Prof
			arrProf.add( String.valueOf( fact.getProf().getTypIdProf() ) );   // [1.1] - s | Typ Id Prof

			arr.add( arrProf.toString() );   // [1] - s | Prof

			// The subclass test picks the layout. The type code written first in each branch lands
			// at slot [2] and lets a reader choose the same layout when splitting.
			if ( fact instanceof FactFraisDepla210 ) {
				final FactFraisDepla210 ffd = ( FactFraisDepla210 ) fact;
				arr.add( String.valueOf( ArrFactType.FACT_FRAIS_DEPLA.getVal() ) );   // [2.0] - i | ArrFactType
				// Departure place, then arrival place, each as its geographic part and then its
				// physical part. toArray is handed arr itself and appends directly to the outer
				// record, so this call order fixes where those fields sit.
				FactFraisDepla210.LieuDepla.LieuDeparDepla lieuDeparDepla = ffd.getLieuDepla().getLieuDeparDepla();
				toArray( arr, lieuDeparDepla.getLieuDeplaGeo() );
				toArray( arr, lieuDeparDepla.getLieuDeplaPhys() );
				FactFraisDepla210.LieuDepla.LieuArrivDepla lieuArrDepla = ffd.getLieuDepla().getLieuArrivDepla();
				toArray( arr, lieuArrDepla.getLieuDeplaGeo() );
				toArray( arr, lieuArrDepla.getLieuDeplaPhys() );
				// The departure and arrival timestamps follow the four place calls. toStringDT is
				// also given arr and appends the formatted value there.
				XMLGregorianCalendar xcalDep = ffd.getLieuDepla().getDhDeparDepla();
				toStringDT( arr, xcalDep );   // DateTime dhDeparDepla
				XMLGregorianCalendar xcalArr = ffd.getLieuDepla().getDhArrivDepla();
				toStringDT( arr, xcalArr );   // DateTime dhArrivDepla
				// Claim-level context codes share one slot whose items use the depth3 separator.
				// Codes equal to 0 are skipped, so a list holding only zeros still gives this
				// slot, built from a list with no items.
				if ( ffd.getListeElmContx() != null && ffd.getListeElmContx().getElmContx().size() > 0 ) {
					JoinList lines = new JoinList( N[depth3] );
					List<FactFraisDepla210.ListeElmContx.ElmContx> elmContx = ffd.getListeElmContx().getElmContx();
					for ( FactFraisDepla210.ListeElmContx.ElmContx elmContx2 : elmContx ) {
						if ( elmContx2.getCodElmContx() != 0 ) {
							lines.add( String.valueOf( elmContx2.getCodElmContx() ) );   // codElmContx
						}
					}
					arr.add( lines.toString() );
				}
				else {
					// The slot is kept even without context codes, so the fee-line list after it
					// stays at the same position.
					arr.add( "" );
				}
				// ListeLigneFraisForfaDepla - List<TypLigneDepla> (abstract)
				if ( ffd.getListeLigneFraisForfa() != null &&
						ffd.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej() != null &&
						ffd.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().size() > 0
						) {
					// Each fee line becomes one depth4 entry inside a depth3 list. The entry
					// starts with its ArrFraisType code; the fields after it depend on the line's
					// subclass, so the code tells a reader how many fields to expect.
					List<TypLigneDepla> ligneFraisSej = ffd.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej();
					JoinList lines = new JoinList( N[depth3] );
					for ( TypLigneDepla typLigneDepla : ligneFraisSej ) {
						JoinList entry = new JoinList( N[depth4] );
						// <LigneFraisSej>
						if ( typLigneDepla instanceof LigneFraisSej ) {
							entry.add( isN( ArrFraisType.LIGNE_FRAIS_SEJ.getVal() ) );   // i | ArrFraisType
							// All four line kinds call
							// addNoLigneDatServIdElmTypIdElmToTypLigneDepla right after the type
							// code, so the shared line fields always sit in the same places before
							// the kind-specific ones.
							addNoLigneDatServIdElmTypIdElmToTypLigneDepla( entry, typLigneDepla );
							final LigneFraisSej l = ( LigneFraisSej ) typLigneDepla;
							// The stay-fee type is added as returned, without passing through isN,
							// unlike the amount that follows it.
							entry.add( l.getListeFraisSej().getFraisSej().getTypFraisSej() );   // s | TypFraisSej
							entry.add( isN( l.getListeFraisSej().getFraisSej().getMntFrais() ) );   // MntFrais
							// The line's own context codes skip zeros, as the claim-level list
							// does, and use the depth5 separator because they sit inside a depth4
							// entry.
							if ( l.getListeElmContx() != null && l.getListeElmContx().getElmContx().size() > 0 ) {
								final List<LigneFraisSej.ListeElmContx.ElmContx> elmContx2 = l.getListeElmContx().getElmContx();
								JoinList items = new JoinList( N[depth5] );
								for ( Object elmContx3 : elmContx2 ) {
									if ( ( ( LigneFraisSej.ListeElmContx.ElmContx ) elmContx3 ).getCodElmContx() != 0 ) {
										items.add( isN( ( ( LigneFraisSej.ListeElmContx.ElmContx ) elmContx3 ).getCodElmContx() ) );   // codElmContx
									}
								}
								entry.add( items.toString() );
							}
							else {
								entry.add( "" );
							}
						}   // </LigneFraisSej>
						// <LigneFraisTranp>
						else if ( typLigneDepla instanceof LigneFraisTranp ) {
							entry.add( isN( ArrFraisType.LIGNE_FRAIS_TRANSPORT.getVal() ) );   // i | ArrFraisType
							addNoLigneDatServIdElmTypIdElmToTypLigneDepla( entry, typLigneDepla );
							final LigneFraisTranp l = ( LigneFraisTranp ) typLigneDepla;
							entry.add( isN( l.getCodMoyenTranpUtil() ) );   // CodMoyenTranpUtil
							entry.add( isN( l.getNbrKmAller() ) );   // NbrKmAller

							// Each transport fee is a depth6 pair of fee type and amount. The
							// pairs are joined at depth5 into a single slot, followed by the
							// line's context-code slot.
							if ( l.getListeFraisTranp() != null && l.getListeFraisTranp().getFraisTranp().size() > 0 ) {
								final List<LigneFraisTranp.ListeFraisTranp.FraisTranp> fraisTranp = l.getListeFraisTranp().getFraisTranp();
								JoinList items = new JoinList( N[depth5] );
								for ( Object fraisTranp2 : fraisTranp ) {
									JoinList subEntry = new JoinList( N[depth6] );
									subEntry.add( ( ( LigneFraisTranp.ListeFraisTranp.FraisTranp ) fraisTranp2 ).getTypFraisTranp() );
									subEntry.add( isN( ( ( LigneFraisTranp.ListeFraisTranp.FraisTranp ) fraisTranp2 ).getMntFrais() ) );
									items.add( subEntry.toString() );
								}
								entry.add( items.toString() );   // fraisTranp
							}
							else {
								entry.add( "" );
							}
							if ( l.getListeElmContx() != null && l.getListeElmContx().getElmContx().size() > 0 ) {
								final List<LigneFraisTranp.ListeElmContx.ElmContx> elmContx3 = l.getListeElmContx().getElmContx();
								JoinList items = new JoinList( N[depth5] );
								for ( Object elmContx4 : elmContx3 ) {
									if ( ( ( LigneFraisTranp.ListeElmContx.ElmContx ) elmContx4 ).getCodElmContx() != 0 ) {
										items.add( isN( ( ( LigneFraisTranp.ListeElmContx.ElmContx ) elmContx4 ).getCodElmContx() ) );   // codElmContx
									}
								}
								entry.add( items.toString() );
							}
							else {
								entry.add( "" );
							}
						}   // </LigneFraisTranp>
						// <LigneForfaDepla>
						else if ( typLigneDepla instanceof LigneForfaDepla ) {
							entry.add( isN( ArrFraisType.LIGNE_FORFA_DEPLA.getVal() ) );   // i | ArrFraisType
							addNoLigneDatServIdElmTypIdElmToTypLigneDepla( entry, typLigneDepla );
							final LigneForfaDepla l = ( LigneForfaDepla ) typLigneDepla;
							if ( l.getListeElmContx() != null && l.getListeElmContx().getElmContx().size() > 0 ) {
								final List<LigneForfaDepla.ListeElmContx.ElmContx> elmContx2 = l.getListeElmContx().getElmContx();
								JoinList items = new JoinList( N[depth5] );
								for ( Object elmContx3 : elmContx2 ) {
									if ( ( ( LigneForfaDepla.ListeElmContx.ElmContx ) elmContx3 ).getCodElmContx() != 0 ) {
										items.add( isN( ( ( LigneForfaDepla.ListeElmContx.ElmContx ) elmContx3 ).getCodElmContx() ) );   // codElmContx
									}
								}
								entry.add( items.toString() );
							}
							else {
								entry.add( "" );
							}
						}   // </LigneForfaDepla>
						// <LigneTempsDepla>
						else if ( typLigneDepla instanceof LigneTempsDepla ) {
							entry.add( isN( ArrFraisType.LIGNE_TEMPS_DEPLA.getVal() ) );   // i | ArrFraisType
							addNoLigneDatServIdElmTypIdElmToTypLigneDepla( entry, typLigneDepla );
							final LigneTempsDepla l = ( LigneTempsDepla ) typLigneDepla;
							// Travel-time lines write five numeric fields in fixed order:
							// transport mode, kilometres out, kilometres back, waiting hours and
							// travel hours. Then comes the context-code slot.
							entry.add( isN( l.getCodMoyenTranpUtil() ) );   // CodMoyenTranpUtil
							entry.add( isN( l.getNbrKmAller().getValue() ) );   // NbrKmAller
							entry.add( isN( l.getNbrKmRetou().getValue() ) );   // NbrKmRetou
							entry.add( isN( l.getNbrHreAtten().getValue() ) );   // NbrHreAtten
							entry.add( isN( l.getNbrHreDepla().getValue() ) );   // NbrHreDepla
							if ( l.getListeElmContx() != null && l.getListeElmContx().getElmContx().size() > 0 ) {
								final List<LigneTempsDepla.ListeElmContx.ElmContx> elmContx4 = l.getListeElmContx().getElmContx();
								JoinList items = new JoinList( N[depth5] );
								for ( Object elmContx5 : elmContx4 ) {
									if ( ( ( LigneTempsDepla.ListeElmContx.ElmContx ) elmContx5 ).getCodElmContx() != 0 ) {
										items.add( isN( ( ( LigneTempsDepla.ListeElmContx.ElmContx ) elmContx5 ).getCodElmContx() ) );   // codElmContx
									}
								}
								entry.add( items.toString() );
							}
							else {
								entry.add( "" );
							}
						}   // </LigneTempsDepla>
						else {
							// Any other TypLigneDepla subclass gives an entry made of one empty
							// field and no type code.
							entry.add( "" );
						}
						lines.add( entry.toString() );
					}
					arr.add( lines.toString() );
				}
				else {
					// With no fee lines, one empty slot keeps the record length the same as when
					// lines exist.
					arr.add( "" );
				}
			}
			// <FactServMdcalSpec210>
			else if ( fact instanceof FactServMdcalSpec210 ) {
				final FactServMdcalSpec210 sm = ( FactServMdcalSpec210 ) fact;
				// Specialist claims carry type code 2, then the consultation place as geographic
				// and physical fields written straight into arr.
				arr.add( String.valueOf( ArrFactType.FACT_SERV_MD_CAL_SPEC.getVal() ) );   // [2.0] - i | ArrFactType
				toArray( arr, sm.getLieuConsi().getLieuGeo() );
				toArray( arr, sm.getLieuConsi().getLieuPhys() );
				// Optional values come wrapped. The wrapper is tested for null and an empty field
				// is written in its place; every optional scalar below follows this pattern.
				if ( sm.getIndFactAssocDr() != null ) {
					arr.add( isN( sm.getIndFactAssocDr().getValue() ) );
				}
				else {
					arr.add( "" );
				}
				// Both dates share one depth3 slot. A missing date still adds an empty item, so
				// the second date is always the second item.
				JoinList dates = new JoinList( N[depth3] );
				if ( sm.getDhdInterAutreMd() != null ) {
					toStringDT( dates, sm.getDhdInterAutreMd().getValue() );
				}
				else {
					dates.add( "" );
				}
				if ( sm.getDhdPerTravProf() != null ) {
					toStringDT( dates, sm.getDhdPerTravProf().getValue() );
				}
				else {
					dates.add( "" );
				}
				arr.add( dates.toString() );   // Dates
				// Liste des elements de contexte : code, code de facture lie
				final List<FactServMdcalSpec210.ListeElmContx.ElmContx> elmContx = ( sm.getListeElmContx() == null ? null : sm.getListeElmContx().getElmContx() );
				if ( elmContx != null && elmContx.size() > 0 ) {
					JoinList lines = new JoinList( N[depth3] );
					for ( FactServMdcalSpec210.ListeElmContx.ElmContx elmContx2 : elmContx ) {
						JoinList entry = new JoinList( N[depth4] );
						entry.add( isN( elmContx2.getCodElmContx() ) );   // CodElmContx
						if ( elmContx2.getCodFactLieElmContx() != null ) {
							entry.add( isN( ( BigInteger ) elmContx2.getCodFactLieElmContx().getValue() ) );
						}
						else {
							entry.add( "" );
						}
						lines.add( entry.toString() );
					}
					arr.add( lines.toString() );
				}
				else {
					arr.add( "" );
				}
				// <ListeLigneFactServMdcalSpec>
				final List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec> ligneFactServMdcalSpec = ( sm.getListeLigneFactServMdcalSpec() == null ? null : sm.getListeLigneFactServMdcalSpec().getLigneFactServMdcalSpec() );
				if ( ligneFactServMdcalSpec != null && ligneFactServMdcalSpec.size() > 0 ) {
					JoinList lines = new JoinList( N[depth3] );
					// Each service line is a depth4 entry with a fixed sequence of fields. Every
					// optional part writes a placeholder, so the field at a given index always has
					// the same meaning.
					for ( FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec lig : ligneFactServMdcalSpec ) {
						JoinList entry = new JoinList( N[depth4] );
						entry.add( isN( lig.getNoLigneFact() ) );
						toStringD( entry, lig.getDatServElmFact() );
						// Start and end times come as a pair of slots. Without a start time both
						// slots are empty, even if an end time exists; with a start time and no
						// end time, only the second slot is empty.
						if ( lig.getDhdElmFact() != null && lig.getDhdElmFact().getValue() != null ) {
							toStringDT( entry, lig.getDhdElmFact().getValue() );
							if ( lig.getDhfElmFact() != null && lig.getDhfElmFact().getValue() != null ) {
								toStringDT( entry, lig.getDhfElmFact().getValue() );
							}
							else {
								entry.add( "" );
							}
						}
						else {
							entry.add( "" );
							entry.add( "" );
						}
						entry.add( lig.getCodRole() );
						entry.add( isN( lig.getCodRefreSituSpeci() ) );
						// The referral place type, or null when the line has no referral place, is
						// passed to isN.
						entry.add( isN( lig.getLieuEnRefre() == null ? null : new Integer( lig.getLieuEnRefre().getTypRefreLieu() ) ) );
						// <LieuRefre>
						final List<Object> lieuRefreGeo = ( lig.getLieuEnRefre() == null || lig.getLieuEnRefre().getListeLieuRefre() == null ? null : lig.getLieuEnRefre().getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo() );
						if ( lieuRefreGeo != null && lieuRefreGeo.size() > 0 ) {
							JoinList items = new JoinList( N[depth5] );
							for ( Object object : lieuRefreGeo ) {
								JoinList subEntry = new JoinList( N[depth6] );
								if ( object instanceof TypLieuRefrePhysSpec ) {
									subEntry.add( "C" );
									final TypLieuRefrePhysSpec tilp = ( TypLieuRefrePhysSpec ) object;
									toArray( subEntry, tilp );
								}
								else if ( object instanceof TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo ) {
									subEntry.add( "N" );
									final TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo tilg = ( TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo ) object;
									toArray( subEntry, tilg );
								}
								items.add( subEntry.toString() );
							}
							entry.add( items.toString() );
						}
						else {
							entry.add( "" );
						}
						// </LieuRefre>
						entry.add( isN( lig.getIdElmFact() ) );
						// A missing element id type is written as "1", so this field is never
						// null.
						entry.add( lig.getTypIdElmFact() == null ? "1" : lig.getTypIdElmFact() );
						// Line-level context codes are written without skipping zeros, unlike the
						// travel-fee lists.
						final List<FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx> cEC = ( lig.getListeElmContx() == null ? null : lig.getListeElmContx().getElmContx() );
						if ( cEC != null && cEC.size() > 0 ) {
							JoinList items = new JoinList( N[depth5] );
							for ( Object elmContx3 : cEC ) {
								items.add( isN( ( ( FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx ) elmContx3 ).getCodElmContx() ) );
							}
							entry.add( items.toString() );
						}
						else {
							entry.add( "" );
						}
						// Measures become depth6 pairs of measure code and measured value, joined
						// at depth5.
						final List<TypElmMesur> elmMesur = ( lig.getListeElmMesur() == null ? null : lig.getListeElmMesur().getElmMesur() );
						if ( elmMesur != null && elmMesur.size() > 0 ) {
							JoinList items = new JoinList( N[depth5] );
							for ( TypElmMesur typElmMesur : elmMesur ) {
								JoinList subEntry = new JoinList( N[depth6] );
								subEntry.add( isN( typElmMesur.getCodElmMesur() ) );
								subEntry.add( isN( typElmMesur.getValMes() ) );
								items.add( subEntry.toString() );
							}
							entry.add( items.toString() );
						}
						else {
							entry.add( "" );
						}
						if ( lig.getMntPrcuPatnt() != null ) {
							entry.add( isN( lig.getMntPrcuPatnt().getValue() ) );
						}
						else {
							entry.add( "" );
						}
						// A referral to another professional always takes three slots: referral
						// type, known-professional list and unknown-professional list. With no
						// referral all three are empty; with a referral but no details, the two
						// lists are empty.
						if ( lig.getRefreAutreProf() != null ) {
							entry.add( isN( lig.getRefreAutreProf().getTypRefreAutreProf() ) );
							final FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = lig.getRefreAutreProf().getInfoProfRefre();
							if ( infoProfRefre != null ) {
								// The known professional is written only when its id is not empty;
								// otherwise its slot is empty. Its list ends with the consultation
								// request time, or an empty item when there is none.
								if ( infoProfRefre.getProfRefreConnu() != null && StringUtils.isNotEmpty( infoProfRefre.getProfRefreConnu().getIdProf() ) ) {
									JoinList items = new JoinList( N[depth5] );
									items.add( infoProfRefre.getProfRefreConnu().getIdProf() );
									items.add( isN( infoProfRefre.getProfRefreConnu().getTypIdProf() ) );
									if ( lig.getRefreAutreProf().getDhDemCnsul() != null ) {
										toStringDT( items, ( XMLGregorianCalendar ) lig.getRefreAutreProf().getDhDemCnsul().getValue() );
									}
									else {
										items.add( "" );
									}
									entry.add( items.toString() );   // ProfRefreConnu
								}
								else {
									entry.add( "" );
								}
								// The unknown professional writes territory code, profession type,
								// first name and last name, then the same request time as the
								// known-professional list.
								if ( infoProfRefre.getProfRefreNonConnu() != null ) {
									JoinList items = new JoinList( N[depth5] );
									items.add( isN( infoProfRefre.getProfRefreNonConnu().getCodTerriProfRefre() ) );
									items.add( isN( infoProfRefre.getProfRefreNonConnu().getTypPrfsnProf() ) );
									items.add( infoProfRefre.getProfRefreNonConnu().getPreProf() );
									items.add( infoProfRefre.getProfRefreNonConnu().getNomProf() );
									if ( lig.getRefreAutreProf().getDhDemCnsul() != null ) {
										toStringDT( items, ( XMLGregorianCalendar ) lig.getRefreAutreProf().getDhDemCnsul().getValue() );
									}
									else {
										items.add( "" );
									}
									entry.add( items.toString() );   // ProfRefreNonConnu
								}
								else {
									entry.add( "" );
								}
							}
							else {
								entry.add( "" );
								entry.add( "" );
							}
						}
						else {
							entry.add( "" );
							entry.add( "" );
							entry.add( "" );
						}
						// CodOmim is the last field of a specialist line; the FactServMdcalOmni210
						// line layout has no such slot.
						if ( lig.getCodOmim() != null ) {
							entry.add( ( ( BigInteger ) lig.getCodOmim().getValue() ).toString() );
						}
						else {
							entry.add( "" );
						}
						lines.add( entry.toString() );
					}
					arr.add( lines.toString() );
				}
				else {
					arr.add( "" );
				}
				// </ListeLigneFactServMdcalSpec>
				// Liste des personnes objet de la facture
				if ( sm.getListePersObjetFact() != null ) {
					JoinList lines = new JoinList( N[depth3] );
					final List<Object> pts = sm.getListePersObjetFact().getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt();
					if ( pts.size() > 0 ) {
						for ( Object opt : pts ) {
							JoinList entry = new JoinList( N[depth4] );
							// Every person entry holds nine fields, each starting empty. A person
							// kind that lacks some of them still writes all nine, and an object of
							// no known kind writes nine empty fields.
							String ptIdType = "";
							JoinList a5persIdData = new JoinList( N[depth5] );
							JoinList a5Addr = new JoinList( N[depth5] );
							JoinList a5PersRep = new JoinList( N[depth5] );
							String typSituConsi = "";
							JoinList a5Dx = new JoinList( N[depth5] );
							JoinList a5EvenPers = new JoinList( N[depth5] );
							JoinList a5DatesES = new JoinList( N[depth5] );
							String imc = "";
							if ( opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt ) {
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt pers = ( ( FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt ) opt );
								// Patient with id: id and id type, consultation situation,
								// optional IMC value and medical info. The address and
								// representative lists stay without items.
								ptIdType = isN( ArrPersType.AVEC_ID.getVal() );
								a5persIdData.add( pers.getIdPers() );
								a5persIdData.add( isN( pers.getTypIdPers() ) );
								typSituConsi = isN( pers.getTypSituConsi() );
								if ( pers.getValImcPatnt() != null ) {
									imc = isN( pers.getValImcPatnt().getValue() );
								}
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								// The three depth5 lists are handed to toStringTypDiagnMdcal with
								// depth6 as the level for their inner items; the entry later
								// writes whatever they then hold.
								toStringTypDiagnMdcal( depth6, a5Dx, a5EvenPers, a5DatesES, infoMdcalPers );
							}
							else if ( opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt ) {
								// Patient without id: identity data is last name, first name,
								// birth date, sex, birth order and NAS, in that order. Empty items
								// stand in for absent optional values.
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt pers = ( FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt ) opt;
								ptIdType = isN( ArrPersType.SANS_ID.getVal() );
								typSituConsi = isN( pers.getTypSituConsi() );
								// nomPers
								a5persIdData.add( pers.getInfoPersPatnt().getNomPers() );

								// prePers
								if ( pers.getInfoPersPatnt().getPrePers() != null ) {
									a5persIdData.add( pers.getInfoPersPatnt().getPrePers().getValue() );
								}
								else {
									a5persIdData.add( "" );
								}
								// datNaissPers
								toStringD( a5persIdData, pers.getInfoPersPatnt().getDatNaissPers() );
								// codSexePers
								a5persIdData.add( isN( pers.getInfoPersPatnt().getCodSexePers() ) );
								// noOrdreNaissPers
								if ( pers.getInfoPersPatnt().getNoOrdreNaissPers() != null ) {
									a5persIdData.add( isN( pers.getInfoPersPatnt().getNoOrdreNaissPers().getValue() ) );
								}
								else {
									a5persIdData.add( "" );
								}
								// NAS
								a5persIdData.add( isN( pers.getInfoPersPatnt().getNas() == null ? null : pers.getInfoPersPatnt().getNas().getValue() ) );
								// IMC
								if ( pers.getValImcPatnt() != null ) {
									imc = isN( pers.getValImcPatnt().getValue() );
								}
								// Adresse
								if ( pers.getAdrPersPatnt() != null && pers.getAdrPersPatnt().getValue() != null ) {
									final TypAdr typAdr = pers.getAdrPersPatnt().getValue();
									if ( StringUtils.isNotEmpty( typAdr.getAdrLigne1() ) ) {
										a5Addr.add( typAdr.getAdrLigne1() );
									}
									else {
										a5Addr.add( "" );
									}
									if ( typAdr.getAdrLigne2() != null ) {
										a5Addr.add( typAdr.getAdrLigne2().getValue() );
									}
									else {
										a5Addr.add( "" );
									}
									if ( typAdr.getAdrLigne3() != null ) {
										a5Addr.add( typAdr.getAdrLigne3().getValue() );
									}
									else {
										a5Addr.add( "" );
									}
									if ( StringUtils.isNotEmpty( typAdr.getCodPostl() ) ) {
										a5Addr.add( typAdr.getCodPostl() );
									}
									else {
										a5Addr.add( "" );
									}
								}
								// PersRepdn
								final FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pers.getPersRepdn();
								// The representative list starts with its PersRepdn_enum code. A
								// representative with id is chosen when both kinds are present;
								// with neither, the list stays without items.
								if ( persRepdn != null ) {
									if ( persRepdn.getRepdnAvecIdt() != null ) {
										a5PersRep.add( isN( PersRepdn_enum.REPDN_AVEC_IDT.getVal() ) );
										a5PersRep.add( persRepdn.getRepdnAvecIdt().getIdPers() );
										a5PersRep.add( isN( persRepdn.getRepdnAvecIdt().getTypIdPers() ) );
									}
									else if ( persRepdn.getRepdnSansIdt() != null ) {
										a5PersRep.add( isN( PersRepdn_enum.REPDN_SANS_IDT.getVal() ) );
										a5PersRep.add( persRepdn.getRepdnSansIdt().getNomPers() );
										a5PersRep.add( persRepdn.getRepdnSansIdt().getPrePers() );
										if ( persRepdn.getRepdnSansIdt().getDatNaissPers() != null ) {
											toStringD( a5PersRep, persRepdn.getRepdnSansIdt().getDatNaissPers().getValue() );
										}
										else {
											a5PersRep.add( "" );
										}
										if ( persRepdn.getRepdnSansIdt().getCodSexePers() != null ) {
											a5PersRep.add( isN( persRepdn.getRepdnSansIdt().getCodSexePers().getValue() ) );
										}
										else {
											a5PersRep.add( "" );
										}
									}
								}
								// InfoMdcalPers
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								toStringTypDiagnMdcal( depth6, a5Dx, a5EvenPers, a5DatesES, infoMdcalPers );
							}
							else if ( opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt ) {
								// Other person with id: other-person type, id type, then the id.
								// Only the identity data is filled; the rest of the entry stays
								// empty.
								final FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt pers = ( FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt ) opt;
								ptIdType = isN( ArrPersType.AUTRE_AVEC_ID.getVal() );
								a5persIdData.add( isN( pers.getTypPersAutre() ) );
								a5persIdData.add( isN( pers.getTypIdPersAutre() ) );
								a5persIdData.add( pers.getIdPersAutre() );

							}
							else if ( opt instanceof FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt ) {
								// Other person without id: last name, first name, birth date, sex,
								// then the other-person type.
								final FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt pers = ( FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt ) opt;
								ptIdType = isN( ArrPersType.AUTRE_SANS_ID.getVal() );
								a5persIdData.add( pers.getNomPers() );
								a5persIdData.add( pers.getPrePers() );
								if ( pers.getDatNaissPers() != null ) {
									toStringD( a5persIdData, ( XMLGregorianCalendar ) pers.getDatNaissPers().getValue() );
								}
								else {
									a5persIdData.add( "" );
								}
								if ( pers.getCodSexePers() != null ) {
									a5persIdData.add( isN( pers.getCodSexePers().getValue() ) );
								}
								else {
									a5persIdData.add( "" );
								}
								a5persIdData.add( isN( pers.getTypPersAutre() ) );
							}
							// The nine fields are appended in the same order for every person
							// kind. Changing this order shifts every later field for the reader.
							entry.add( ptIdType );
							entry.add( a5persIdData.toString() );
							entry.add( a5Addr.toString() );
							entry.add( a5PersRep.toString() );
							entry.add( typSituConsi );
							entry.add( a5Dx.toString() );
							entry.add( a5EvenPers.toString() );
							entry.add( a5DatesES.toString() );
							entry.add( imc );
							lines.add( entry.toString() );
						}
						arr.add( lines.toString() );
					}
					else {
						arr.add( "" );
					}
				}
				else {
					arr.add( "" );
				}
				// NoAutor
				if ( sm.getNoAutor() != null ) {
					// The authorisation number closes the specialist record, or an empty field
					// when it is absent.
					arr.add( sm.getNoAutor().getValue() );
				}
				else {
					arr.add( "" );
				}
			}   // </FactServMdcalSpec210>
			// <FactServMdcalOmni210>
			else if ( fact instanceof FactServMdcalOmni210 ) {
				final FactServMdcalOmni210 sm = ( FactServMdcalOmni210 ) fact;
				// FactServMdcalOmni210 follows the specialist layout with type code 3, apart from
				// the differences noted in this branch.
				arr.add( String.valueOf( ArrFactType.FACT_SERV_MD_CAL_OMNI.getVal() ) );   // [2.0] - i | ArrFactType
				toArray( arr, sm.getLieuConsi().getLieuGeo() );
				toArray( arr, sm.getLieuConsi().getLieuPhys() );
				if ( sm.getIndFactAssocDr() != null ) {
					arr.add( isN( sm.getIndFactAssocDr().getValue() ) );
				}
				else {
					arr.add( "" );
				}
				JoinList dates = new JoinList( N[depth3] );
				if ( sm.getDhdInterAutreMd() != null ) {
					toStringDT( dates, sm.getDhdInterAutreMd().getValue() );
				}
				else {
					dates.add( "" );
				}
				if ( sm.getDhdPerTravProf() != null ) {
					toStringDT( dates, sm.getDhdPerTravProf().getValue() );
				}
				else {
					dates.add( "" );
				}
				arr.add( dates.toString() );   // Dates
				// Liste des elements de contexte : code, code de facture lie
				final List<FactServMdcalOmni210.ListeElmContx.ElmContx> elmContx = ( sm.getListeElmContx() == null ? null : sm.getListeElmContx().getElmContx() );
				if ( elmContx != null && elmContx.size() > 0 ) {
					JoinList lines = new JoinList( N[depth3] );
					for ( FactServMdcalOmni210.ListeElmContx.ElmContx elmContx2 : elmContx ) {
						JoinList entry = new JoinList( N[depth4] );
						entry.add( isN( elmContx2.getCodElmContx() ) );   // CodElmContx
						if ( elmContx2.getCodFactLieElmContx() != null ) {
							entry.add( isN( ( BigInteger ) elmContx2.getCodFactLieElmContx().getValue() ) );
						}
						else {
							entry.add( "" );
						}
						lines.add( entry.toString() );
					}
					arr.add( lines.toString() );
				}
				else {
					arr.add( "" );
				}
				// <ListeLigneFactServMdcalOmni>
				final List<FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni> ligneFactServMdcalOmni = ( sm.getListeLigneFactServMdcalOmni() == null ? null : sm.getListeLigneFactServMdcalOmni().getLigneFactServMdcalOmni() );
				if ( ligneFactServMdcalOmni != null && ligneFactServMdcalOmni.size() > 0 ) {
					JoinList lines = new JoinList( N[depth3] );
					for ( FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni lig : ligneFactServMdcalOmni ) {
						JoinList entry = new JoinList( N[depth4] );
						entry.add( isN( lig.getNoLigneFact() ) );
						toStringD( entry, lig.getDatServElmFact() );
						if ( lig.getDhdElmFact() != null && lig.getDhdElmFact().getValue() != null ) {
							toStringDT( entry, lig.getDhdElmFact().getValue() );
							if ( lig.getDhfElmFact() != null && lig.getDhfElmFact().getValue() != null ) {
								toStringDT( entry, lig.getDhfElmFact().getValue() );
							}
							else {
								entry.add( "" );
							}
						}
						else {
							entry.add( "" );
							entry.add( "" );
						}
						entry.add( lig.getCodRole() );
						entry.add( isN( lig.getCodRefreSituSpeci() ) );
						entry.add( isN( lig.getLieuEnRefre() == null ? null : new Integer( lig.getLieuEnRefre().getTypRefreLieu() ) ) );
						// <LieuRefre>
						final List<TypIdLieu> lieuRefre = ( lig.getLieuEnRefre() == null || lig.getLieuEnRefre().getListeLieuRefre() == null ? null : lig.getLieuEnRefre().getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo() );
						if ( lieuRefre != null && lieuRefre.size() > 0 ) {
							JoinList items = new JoinList( N[depth5] );
							for ( Object object : lieuRefre ) {
								JoinList subEntry = new JoinList( N[depth6] );
								if ( object instanceof TypLieuRefrePhysOmni ) {
									subEntry.add( "C" );
									final TypLieuRefrePhysOmni tilp = ( TypLieuRefrePhysOmni ) object;
									toArray( subEntry, tilp );
								}
								else if ( object instanceof TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo ) {
									subEntry.add( "N" );
									// The element passed the LieuRefreGeo check and is then cast
									// to TypLieuRefreGeoOmni before being written.
									final TypLieuRefreGeoOmni tilg = ( TypLieuRefreGeoOmni ) object;
									toArray( subEntry, tilg );
								}
								items.add( subEntry.toString() );
							}
							entry.add( items.toString() );
						}
						else {
							entry.add( "" );
						}
						// </LieuRefre>
						entry.add( isN( lig.getIdElmFact() ) );
						entry.add( lig.getTypIdElmFact() == null ? "1" : lig.getTypIdElmFact() );
						final List<FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx> cEC = ( lig.getListeElmContx() == null ? null : lig.getListeElmContx().getElmContx() );
						if ( cEC != null && cEC.size() > 0 ) {
							JoinList items = new JoinList( N[depth5] );
							for ( Object elmContx3 : cEC ) {
								items.add( isN( ( ( FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx ) elmContx3 ).getCodElmContx() ) );
							}
							entry.add( items.toString() );
						}
						else {
							entry.add( "" );
						}
						final List<TypElmMesur> elmMesur = ( lig.getListeElmMesur() == null ? null : lig.getListeElmMesur().getElmMesur() );
						if ( elmMesur != null && elmMesur.size() > 0 ) {
							JoinList items = new JoinList( N[depth5] );
							for ( TypElmMesur typElmMesur : elmMesur ) {
								JoinList subEntry = new JoinList( N[depth6] );
								subEntry.add( isN( typElmMesur.getCodElmMesur() ) );
								subEntry.add( isN( typElmMesur.getValMes() ) );
								items.add( subEntry.toString() );
							}
							entry.add( items.toString() );
						}
						else {
							entry.add( "" );
						}
						if ( lig.getMntPrcuPatnt() != null ) {
							entry.add( isN( lig.getMntPrcuPatnt().getValue() ) );
						}
						else {
							entry.add( "" );
						}
						if ( lig.getRefreAutreProf() != null ) {
							entry.add( isN( lig.getRefreAutreProf().getTypRefreAutreProf() ) );
							final FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = lig.getRefreAutreProf().getInfoProfRefre();
							if ( infoProfRefre != null ) {
								// Unlike the specialist branch, the known-professional list here
								// holds only id and id type, with no consultation request time.
								if ( infoProfRefre.getProfRefreConnu() != null && StringUtils.isNotEmpty( infoProfRefre.getProfRefreConnu().getIdProf() ) ) {
									JoinList items = new JoinList( N[depth5] );
									items.add( infoProfRefre.getProfRefreConnu().getIdProf() );
									items.add( isN( infoProfRefre.getProfRefreConnu().getTypIdProf() ) );
									entry.add( items.toString() );   // ProfRefreConnu
								}
								else {
									entry.add( "" );
								}
								if ( infoProfRefre.getProfRefreNonConnu() != null ) {
									// The unknown professional has four items here, again without
									// the request time.
									JoinList items = new JoinList( N[depth5] );
									items.add( isN( infoProfRefre.getProfRefreNonConnu().getCodTerriProfRefre() ) );
									items.add( isN( infoProfRefre.getProfRefreNonConnu().getTypPrfsnProf() ) );
									items.add( infoProfRefre.getProfRefreNonConnu().getPreProf() );
									items.add( infoProfRefre.getProfRefreNonConnu().getNomProf() );
									entry.add( items.toString() );   // ProfRefreNonConnu
								}
								else {
									entry.add( "" );
								}
							}
							else {
								entry.add( "" );
								entry.add( "" );
							}
						}
						else {
							entry.add( "" );
							entry.add( "" );
							entry.add( "" );
						}
						// This line ends after the referral slots; there is no CodOmim field in
						// this layout.
						lines.add( entry.toString() );
					}
					arr.add( lines.toString() );
				}
				else {
					arr.add( "" );
				}
				// </ListeLigneFactServMdcalOmni>
				// Liste des personnes objet de la facture
				if ( sm.getListePersObjetFact() != null ) {
					JoinList lines = new JoinList( N[depth3] );
					final List<Object> pts = sm.getListePersObjetFact().getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt();
					if ( pts.size() > 0 ) {
						for ( Object opt : pts ) {
							JoinList entry = new JoinList( N[depth4] );
							String ptIdType = "";
							JoinList a5persIdData = new JoinList( N[depth5] );
							JoinList a5Addr = new JoinList( N[depth5] );
							JoinList a5PersRep = new JoinList( N[depth5] );
							String typSituConsi = "";
							JoinList a5Dx = new JoinList( N[depth5] );
							JoinList a5EvenPers = new JoinList( N[depth5] );
							JoinList a5DatesES = new JoinList( N[depth5] );
							String imc = "";
							// Patient with id: no IMC is read in this branch, so the ninth field
							// stays empty.
							if ( opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt ) {
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt pers = ( ( FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt ) opt );
								ptIdType = isN( ArrPersType.AVEC_ID.getVal() );
								a5persIdData.add( pers.getIdPers() );
								a5persIdData.add( isN( pers.getTypIdPers() ) );
								typSituConsi = isN( pers.getTypSituConsi() );
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers infoMdcalPers = pers.getInfoMdcalPers();
								toStringTypDiagnMdcal( depth6, a5Dx, a5EvenPers, a5DatesES, infoMdcalPers );
							}
							else if ( opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt ) {
								// Patient without id: the same identity and address layout as the
								// specialist branch, but no IMC is read.
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt pers = ( FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt ) opt;
								ptIdType = isN( ArrPersType.SANS_ID.getVal() );
								typSituConsi = isN( pers.getTypSituConsi() );
								// nomPers
								a5persIdData.add( pers.getInfoPersPatnt().getNomPers() );

								// prePers
								if ( pers.getInfoPersPatnt().getPrePers() != null ) {
									a5persIdData.add( pers.getInfoPersPatnt().getPrePers().getValue() );
								}
								else {
									a5persIdData.add( "" );
								}
								// datNaissPers
								toStringD( a5persIdData, pers.getInfoPersPatnt().getDatNaissPers() );
								// codSexePers
								a5persIdData.add( isN( pers.getInfoPersPatnt().getCodSexePers() ) );
								// noOrdreNaissPers
								if ( pers.getInfoPersPatnt().getNoOrdreNaissPers() != null ) {
									a5persIdData.add( isN( pers.getInfoPersPatnt().getNoOrdreNaissPers().getValue() ) );
								}
								else {
									a5persIdData.add( "" );
								}
								// NAS
								a5persIdData.add( isN( pers.getInfoPersPatnt().getNas() == null ? null : pers.getInfoPersPatnt().getNas().getValue() ) );
								// Adresse
								if ( pers.getAdrPersPatnt() != null && pers.getAdrPersPatnt().getValue() != null ) {
									final TypAdr typAdr = pers.getAdrPersPatnt().getValue();
									if ( StringUtils.isNotEmpty( typAdr.getAdrLigne1() ) ) {
										a5Addr.add( typAdr.getAdrLigne1() );
									}
									else {
										a5Addr.add( "" );
									}
									if ( typAdr.getAdrLigne2() != null ) {
										a5Addr.add( typAdr.getAdrLigne2().getValue() );
									}
									else {
										a5Addr.add( "" );
									}
									if ( typAdr.getAdrLigne3() != null ) {
										a5Addr.add( typAdr.getAdrLigne3().getValue() );
									}
									else {
										a5Addr.add( "" );
									}
									if ( StringUtils.isNotEmpty( typAdr.getCodPostl() ) ) {
										a5Addr.add( typAdr.getCodPostl() );
									}
									else {
										a5Addr.add( "" );
									}
								}
								// PersRepdn
								final FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persRepdn = pers.getPersRepdn();
								if ( persRepdn != null ) {
									if ( persRepdn.getRepdnAvecIdt() != null ) {
										a5PersRep.add( isN( PersRepdn_enum.REPDN_AVEC_IDT.getVal() ) );
										a5PersRep.add( persRepdn.getRepdnAvecIdt().getIdPers() );
										a5PersRep.add( isN( persRepdn.getRepdnAvecIdt().getTypIdPers() ) );
									}
									else if ( persRepdn.getRepdnSansIdt() != null ) {
										a5PersRep.add( isN( PersRepdn_enum.REPDN_SANS_IDT.getVal() ) );
										a5PersRep.add( persRepdn.getRepdnSansIdt().getNomPers() );
										a5PersRep.add( persRepdn.getRepdnSansIdt().getPrePers() );
										if ( persRepdn.getRepdnSansIdt().getDatNaissPers() != null ) {
											toStringD( a5PersRep, persRepdn.getRepdnSansIdt().getDatNaissPers().getValue() );
										}
										else {
											a5PersRep.add( "" );
										}
										if ( persRepdn.getRepdnSansIdt().getCodSexePers() != null ) {
											a5PersRep.add( isN( persRepdn.getRepdnSansIdt().getCodSexePers().getValue() ) );
										}
										else {
											a5PersRep.add( "" );
										}
									}
								}
								// InfoMdcalPers
								final TypInfoMdcalPers110 infoMdcalPers = pers.getInfoMdcalPers();
								toStringTypDiagnMdcal( depth6, a5Dx, a5EvenPers, a5DatesES, infoMdcalPers );
							}
							else if ( opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt ) {
								final FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt pers = ( FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt ) opt;
								ptIdType = isN( ArrPersType.AUTRE_AVEC_ID.getVal() );
								a5persIdData.add( isN( pers.getTypPersAutre() ) );
								a5persIdData.add( isN( pers.getTypIdPersAutre() ) );
								a5persIdData.add( pers.getIdPersAutre() );
							}
							else if ( opt instanceof FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt ) {
								final FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt pers = ( FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt ) opt;
								ptIdType = isN( ArrPersType.AUTRE_SANS_ID.getVal() );
								a5persIdData.add( pers.getNomPers() );
								a5persIdData.add( pers.getPrePers() );
								if ( pers.getDatNaissPers() != null ) {
									toStringD( a5persIdData, ( XMLGregorianCalendar ) pers.getDatNaissPers().getValue() );
								}
								else {
									a5persIdData.add( "" );
								}
								if ( pers.getCodSexePers() != null ) {
									a5persIdData.add( isN( pers.getCodSexePers().getValue() ) );
								}
								else {
									a5persIdData.add( "" );
								}
								a5persIdData.add( isN( pers.getTypPersAutre() ) );
							}
							entry.add( ptIdType );
							entry.add( a5persIdData.toString() );
							entry.add( a5Addr.toString() );
							entry.add( a5PersRep.toString() );
							entry.add( typSituConsi );
							entry.add( a5Dx.toString() );
							entry.add( a5EvenPers.toString() );
							entry.add( a5DatesES.toString() );
							entry.add( imc );
							lines.add( entry.toString() );
						}
						arr.add( lines.toString() );
					}
					else {
						arr.add( "" );
					}
				}
				else {
					arr.add( "" );
				}
				// NoAutor
				if ( sm.getNoAutor() != null ) {
					arr.add( sm.getNoAutor().getValue() );
				}
				else {
					arr.add( "" );
				}
			}   // </FactServMdcalOmni210>
			else {
				// Any other TypFact subclass writes only code 1 after the professional, which
				// gives a record of three slots.
				arr.add( String.valueOf( ArrFactType.TYP_FACT.getVal() ) );
			}
			// The outer list uses N[depth] as passed in, since arr was built before depth was
			// incremented.
			return arr.toString();
		}

	}


	/**
	 * <p>
	 * <h2>ArrFactType</h2>
	 * Enum avec Instances en ordre comme elle sont dans les tableaux.
	 * </p>
	 */
	public enum ArrFactType {
		/**
		 * The explicit numbers, not the ordinals, are written into slot [2] of the record.
		 * Reordering the constants leaves the output unchanged, but renumbering them changes what
		 * a reader receives.
		 */
		TYP_FACT( 1 ),
		FACT_SERV_MD_CAL_SPEC( 2 ),
		FACT_SERV_MD_CAL_OMNI( 3 ),
		FACT_FRAIS_DEPLA( 4 );

		private final int val;

		ArrFactType( int e ) {
			this.val = e;
		}

		public int getVal() {
			return val;
		}
	}

	/**
	 * <p>
	 * <h2>ArrFraisType</h2>
	 * Enum avec Instances en ordre comme elle sont dans les tableaux.
	 * </p>
	 */
	public enum ArrFraisType {
		/**
		 * Written as the first field of each travel-fee line entry. toArrayString tests stay fees
		 * first, but the written codes follow these numbers, not that test order.
		 */
		LIGNE_FRAIS_TRANSPORT( 1 ),
		LIGNE_TEMPS_DEPLA( 2 ),
		LIGNE_FRAIS_SEJ( 3 ),
		LIGNE_FORFA_DEPLA( 4 );

		private final int val;

		ArrFraisType( int e ) {
			this.val = e;
		}

		public int getVal() {
			return val;
		}
	}

	/**
	 * <p>
	 * <h2>ArrPersType</h2>
	 * Enum avec Instances en ordre comme elle sont dans les tableaux.
	 * </p>
	 */
	public enum ArrPersType {
		/**
		 * Written as the first field of each person entry; the numbers match the four person kinds
		 * tested in toArrayString.
		 */
		AVEC_ID( 1 ),
		SANS_ID( 2 ),
		AUTRE_AVEC_ID( 3 ),
		AUTRE_SANS_ID( 4 );

		private final int val;

		ArrPersType( int e ) {
			this.val = e;
		}

		public int getVal() {
			return val;
		}

		/**
		 * Returns the same number as getVal, boxed as an Integer.
		 */
		public Integer getValInt() {
			return val;
		}
	}

	/**
	 * Leading code of a patient's representative list: 1 for a representative with id, 2 for one
	 * without.
	 */
	public enum PersRepdn_enum {
		REPDN_AVEC_IDT( 1 ),
		REPDN_SANS_IDT( 2 );

		private final int val;

		PersRepdn_enum( int e ) {
			this.val = e;
		}

		public int getVal() {
			return val;
		}

		public Integer getValInt() {
			return val;
		}
	}
}
