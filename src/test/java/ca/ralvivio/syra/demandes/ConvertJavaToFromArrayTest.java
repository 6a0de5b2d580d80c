/*
 * Builds payment, modification and cancellation requests and their received replies through the
 * shared ObjectFactory, then sends each through the matching ConvertJavaToFromArray converter.
 * Each converter is called in the same order: toArrayString, then fromArrayString into a newly
 * created empty object, then toArrayString again on the result. Three protected builders assemble
 * whole payment requests with travel-cost, Spec and Omni invoices, and other tests reuse them:
 * factDemModifRecev borrows the Omni invoice and factureModif borrows the travel invoice. Two
 * static fields, the object factory and a DatatypeFactory, are shared by every test and builder.
 * The last two tests check that removed or empty parts read back identically, and that a reply
 * stored twice in a CDemForListe leaves the newer one as the last one read.
 */
package ca.ralvivio.syra.demandes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ca.ralvivio.syra.fich_valid.BaseTest;
import ca.ralvivio.syra.query.ElementContext;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.IdFactRamq;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.LigneForfaDepla;
import ca.qc.gouv.ramq.rfp.LigneFraisSej;
import ca.qc.gouv.ramq.rfp.LigneFraisTranp;
import ca.qc.gouv.ramq.rfp.LigneTempsDepla;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypAdr;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypDemPaimt;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypDiagnMdcal110;
import ca.qc.gouv.ramq.rfp.TypElmMesur;
import ca.qc.gouv.ramq.rfp.TypFraisSej;
import ca.qc.gouv.ramq.rfp.TypIdLieuGeoDepla;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypInfoMdcalPers110;
import ca.qc.gouv.ramq.rfp.TypLieuPhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;
import ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt;
import ca.qc.gouv.ramq.rfp.TypPersRepdn;
import ca.qc.gouv.ramq.rfp.TypProf;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.basex.query.QueryException;
import org.junit.Test;

/**
 * Round-trip tests for ConvertJavaToFromArray. Each test builds a request, converts it to an array
 * string, parses that string into a fresh object and converts it again. Both strings are printed,
 * and comparing them shows whether every field survived. Nothing is asserted there, so such a test
 * fails only if a conversion throws; the last two tests assert what they read back.
 */
public class ConvertJavaToFromArrayTest extends BaseTest {

	/**
	 * Static, so every test and builder draws its objects from this one factory, including the
	 * empty target objects that fromArrayString parses into.
	 */
	protected static ObjectFactory of = new ObjectFactory();

	/**
	 * Turns date strings and GregorianCalendar values into XMLGregorianCalendar for the builders.
	 * It is filled once when the class loads. Each builder later declares a local DatatypeFactory
	 * with the same name, so calls written after that local declaration use the local instance and
	 * calls written before it use this field.
	 */
	protected static DatatypeFactory dataFactory;
	static {
		// If no DatatypeFactory implementation can be created, the exception is only printed and
		// the field stays null. Class loading still succeeds, but the first builder line that
		// reaches dataFactory before its local declaration then throws NullPointerException.
		try {
			dataFactory = DatatypeFactory.newInstance();
		} catch (DatatypeConfigurationException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Cancellation reply with one invoice status entry that carries two explanatory messages, plus
	 * one message attached to the reply as a whole. The converter therefore has to keep messages
	 * at the invoice level and at the reply level apart, and the printed strings show whether both
	 * sets come back.
	 */
	@Test
	public void factDemAnnuRecev() throws Exception {

		DemAnnuRecev dem = of.createDemAnnuRecev();
		dem.setNoDemExt("DemAnnuRecev123");
		dem.setStaRecev(1);
		DemAnnuRecev.ListeFactRecev listeFactRecev = of.createDemAnnuRecevListeFactRecev();
		DemAnnuRecev.ListeFactRecev.FactRecev factRecev = of.createDemAnnuRecevListeFactRecevFactRecev();
		factRecev.setCodEtaTraitFact(1);
		IdFactRamqRecev idFactRamqRecev = of.createIdFactRamqRecev();
		idFactRamqRecev.setNoFactRamq(new BigInteger("12345"));
		idFactRamqRecev.setJetonComm(new BigInteger("123456667"));
		factRecev.setIdFactRamqRecev(idFactRamqRecev);
		// The invoice status is added to its list, and the list is set on dem, before its message
		// list is filled. The same objects stay referenced, so the messages attached at the end of
		// this block are still part of dem when it is converted.
		listeFactRecev.getFactRecev().add(factRecev);
		dem.setListeFactRecev(listeFactRecev);
		DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = of.createDemAnnuRecevListeFactRecevFactRecevListeMsgExplRecev();
		TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
		msgExpl.setCodMsgExplRecev(new BigInteger("999990"));
		// Both message texts end with a space. Comparing the two printed strings shows whether
		// trailing blanks survive the trip through the array string.
		msgExpl.setTxtMsgExplRecev("Voici un message d'erreur ");
		listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
		TypMsgExplRecev msgExpl2 = of.createTypMsgExplRecev();
		msgExpl2.setCodMsgExplRecev(new BigInteger("999991"));
		msgExpl2.setTxtMsgExplRecev("Voici un 2e message d'erreur ");
		listeMsgExplRecev.getMsgExplRecev().add(msgExpl2);
		factRecev.setListeMsgExplRecev(listeMsgExplRecev);

		// The reply-level list is the nested TypDemRecev type, not the invoice-level list type
		// used above, even though both lists hold TypMsgExplRecev items.
		TypDemRecev.ListeMsgExplRecev listeMsgExplRecev2 = of.createTypDemRecevListeMsgExplRecev();
		TypMsgExplRecev expl = of.createTypMsgExplRecev();
		expl.setCodMsgExplRecev(new BigInteger("23"));
		expl.setTxtMsgExplRecev("Un message explicatif pour l'ensemble de la demande d'annulation.");
		listeMsgExplRecev2.getMsgExplRecev().add(expl);
		dem.setListeMsgExplRecev(listeMsgExplRecev2);

		// The array string is built from the fully assembled reply. Every setter call above must
		// therefore come before this line for its value to appear in the output.
		String toArray = ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(dem);

		System.out.println(toArray);
		// The string is parsed into a new empty reply from the factory, not into dem. The second
		// string therefore reflects only what the array string carried.
		DemAnnuRecev pmt2 = ConvertJavaToFromArray.ConvertDemAnnuRecev.fromArrayString(toArray, of.createDemAnnuRecev());
		String toArray2 = ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(pmt2);
		System.out.println(toArray2);

	}

	/**
	 * Modification reply: a single invoice status, not a list as in the cancellation reply, with
	 * two messages. It also has a reply-level message and the current version of the invoice,
	 * whose content is the Omni invoice borrowed from getDemPaimtOmni.
	 */
	@Test
	public void factDemModifRecev() throws Exception {

		DemModifRecev dem = of.createDemModifRecev();
		dem.setNoDemExt("DemModifRecev123");
		dem.setStaRecev(1);
		DemModifRecev.FactRecev factRecev = of.createDemModifRecevFactRecev();
		IdFactRamqRecev idFactRamqRecev = of.createIdFactRamqRecev();
		idFactRamqRecev.setNoFactRamq(new BigInteger("12345"));
		idFactRamqRecev.setJetonComm(new BigInteger("123456667"));
		factRecev.setIdFactRamqRecev(idFactRamqRecev);
		dem.setFactRecev(factRecev);
		DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = of.createDemModifRecevFactRecevListeMsgExplRecev();
		TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
		msgExpl.setCodMsgExplRecev(new BigInteger("999990"));
		msgExpl.setTxtMsgExplRecev("Voici un message d'erreur ");
		listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
		TypMsgExplRecev msgExpl2 = of.createTypMsgExplRecev();
		msgExpl2.setCodMsgExplRecev(new BigInteger("999991"));
		msgExpl2.setTxtMsgExplRecev("Voici un 2e message d'erreur ");
		listeMsgExplRecev.getMsgExplRecev().add(msgExpl2);
		factRecev.setListeMsgExplRecev(listeMsgExplRecev);

		TypDemRecev.ListeMsgExplRecev listeMsgExplRecev2 = of.createTypDemRecevListeMsgExplRecev();
		TypMsgExplRecev expl = of.createTypMsgExplRecev();
		expl.setCodMsgExplRecev(new BigInteger("23"));
		expl.setTxtMsgExplRecev("Un message explicatif pour l'ensemble de la demande d'annulation.");
		listeMsgExplRecev2.getMsgExplRecev().add(expl);
		dem.setListeMsgExplRecev(listeMsgExplRecev2);

		// The current version gets its own identifier, 87878787 and 9999991111, distinct from the
		// 12345 and 123456667 under FactRecev. A round trip that mixed up the two identifiers
		// would therefore show in the printed strings.
		DemModifRecev.FactVersiCourn factVersiCourn = of.createDemModifRecevFactVersiCourn();
		IdFactRamqRecev factRamqRecev = of.createIdFactRamqRecev();
		factRamqRecev.setNoFactRamq(new BigInteger("87878787"));
		factRamqRecev.setJetonComm(new BigInteger("9999991111"));
		factVersiCourn.setIdFactRamqRecev(factRamqRecev);
		// getDemPaimtOmni builds a whole payment request. Only the wrapped invoice element from
		// its ListeFact is kept, and it is attached as is.
		factVersiCourn.setFactBase(getDemPaimtOmni().getListeFact().getFactBase());
		// FactVersiCourn is set on the reply only after passing through its own factory wrapper
		// method.
		dem.setFactVersiCourn(of.createDemModifRecevFactVersiCourn(factVersiCourn));

		String toArray = ConvertJavaToFromArray.ConvertDemModifRecev.toArrayString(dem);

		System.out.println(toArray);
		// Unlike the cancellation-reply converter, this fromArrayString takes a third argument,
		// which is passed as null here.
		DemModifRecev pmt2 = ConvertJavaToFromArray.ConvertDemModifRecev.fromArrayString(toArray, of.createDemModifRecev(), null);
		String toArray2 = ConvertJavaToFromArray.ConvertDemModifRecev.toArrayString(pmt2);
		System.out.println(toArray2);

	}

	/**
	 * Round trip for the travel-cost payment request. The same int, 0, is given to all three
	 * conversion calls, so writing and reading receive matching values.
	 */
	@Test
	public void factureDepl() throws Exception {

		DemPaimt pmt = getDemPaimtDeplac();
		String toArray = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt, 0);

		System.out.println(toArray);
		DemPaimt pmt2 = ConvertJavaToFromArray.ConvertDemPaimt.fromArrayString(toArray, of.createDemPaimt(), 0);
		String toArray2 = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt2, 0);
		System.out.println(toArray2);

	}

	/**
	 * Builds a payment request whose single invoice is a FactFraisDepla210. It holds a requester
	 * and a different sender, a payment method, a professional, departure and arrival places with
	 * date-times, two context codes, and four billing lines, each of a different line type, mixed
	 * in one list. factureDepl uses it, factureModif uses it as the invoice to modify, and
	 * partsLeftEmptyAreWrittenAndReadBack edits its result before converting it. Each call builds
	 * a new request.
	 */
	protected DemPaimt getDemPaimtDeplac() throws DatatypeConfigurationException {
		DemPaimt pmt = of.createDemPaimt();
		pmt.setNoDemExt("factDepl453");
		TypLogclFact loglFact = of.createTypLogclFact();
		loglFact.setNoDevprLogcl(16147);
		loglFact.setNomDevprLogcl("Atelier Exemple Ltee");
		loglFact.setNomLogclFact("Ofys");
		loglFact.setNoVersiLogclFact("6.3.0");
		loglFact.setNoVersiXmlDem("2.1.0");
		pmt.setLogclFact(loglFact);
		// The requester and the different sender share the identifier text 98989 but have
		// different identifier types, 1 and 3. Only the type field tells them apart in the array
		// string.
		TypDem.Demdr demdr = of.createTypDemDemdr();
		demdr.setIdIntvn("98989");
		demdr.setTypIdIntvn("1");
		pmt.setDemdr(demdr);
		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		expDemdr.setIdIntvn("98989");
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);
		TypDemPaimt.ModaPaimt modPmt = of.createTypDemPaimtModaPaimt();
		// NoCpteAdmin is passed through a factory wrapper method, while TypModaPaimt is set
		// directly as an int.
		modPmt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(new Integer(63123)));
		modPmt.setTypModaPaimt(1);
		pmt.setModaPaimt(modPmt);

		FactFraisDepla210 fraisDepla = of.createFactFraisDepla210();
		fraisDepla.setNoFactExt("1234");
		TypProf p = new TypProf();
		p.setIdProf("186263");
		p.setTypIdProf(1);
		fraisDepla.setProf(p);

		FactFraisDepla210.LieuDepla lieuDepla = of.createFactFraisDepla210LieuDepla();
		FactFraisDepla210.LieuDepla.LieuDeparDepla deplaLieuDeplaDep = of.createFactFraisDepla210LieuDeplaLieuDeparDepla();
		// getTypIdLieuGeoDepla builds the geographic place from an identifier type and an
		// identifier given as text.
		TypIdLieuGeoDepla typIdLieuGeoDep = ConvertJavaToFromArray.getTypIdLieuGeoDepla("1", "36343");
		deplaLieuDeplaDep.setLieuDeplaGeo(typIdLieuGeoDep);
		// The departure side gets its physical place from getTypIdLieuPhysDepla, which returns the
		// nested LieuDeparDepla.LieuDeplaPhys type. The arrival side below uses getTypIdLieuPhys
		// and the shared TypIdLieuPhys type instead, because the two sides of LieuDepla are typed
		// differently and each needs its own helper.
		FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep = ConvertJavaToFromArray.getTypIdLieuPhysDepla("2", "34254");
		deplaLieuDeplaDep.setLieuDeplaPhys(typIdLieuPhysDep);
		lieuDepla.setLieuDeparDepla(deplaLieuDeplaDep);

		FactFraisDepla210.LieuDepla.LieuArrivDepla deplaLieuDeplaArr = of.createFactFraisDepla210LieuDeplaLieuArrivDepla();
		// The arrival values, 11/36344 and 22/34355, differ from the departure values, 1/36343 and
		// 2/34254. A swap of departure and arrival in the array string would therefore show in the
		// printed comparison.
		TypIdLieuGeoDepla typIdLieuGeoArr = ConvertJavaToFromArray.getTypIdLieuGeoDepla("11", "36344");
		deplaLieuDeplaArr.setLieuDeplaGeo(typIdLieuGeoArr);
		TypIdLieuPhys typIdLieuPhysArr = ConvertJavaToFromArray.getTypIdLieuPhys("22", "34355");
		deplaLieuDeplaArr.setLieuDeplaPhys(typIdLieuPhysArr);
		lieuDepla.setLieuArrivDepla(deplaLieuDeplaArr);

		// getDT4XMLformat rewrites the space-separated date and time so that
		// newXMLGregorianCalendar(String) can parse it. That method accepts only the XML Schema
		// lexical form and throws IllegalArgumentException on anything else. These two calls come
		// before the local declaration below, so they use the static dataFactory.
		XMLGregorianCalendar calDepart = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat("2016-04-24 15:00"));
		XMLGregorianCalendar calArriv = dataFactory.newXMLGregorianCalendar(ConvertJavaToFromArray.getDT4XMLformat("2016-04-24 21:15"));
		lieuDepla.setDhDeparDepla(calDepart);
		lieuDepla.setDhArrivDepla(calArriv);
		fraisDepla.setLieuDepla(lieuDepla);

		// Two invoice-level context codes, 4 and 12, are added in that order. Neither has any
		// other field set.
		FactFraisDepla210.ListeElmContx lstEmlContx = of.createFactFraisDepla210ListeElmContx();
		FactFraisDepla210.ListeElmContx.ElmContx elmContx = of.createFactFraisDepla210ListeElmContxElmContx();
		elmContx.setCodElmContx(4);
		lstEmlContx.getElmContx().add(elmContx);
		FactFraisDepla210.ListeElmContx.ElmContx elmContx2 = of.createFactFraisDepla210ListeElmContxElmContx();
		elmContx2.setCodElmContx(12);
		lstEmlContx.getElmContx().add(elmContx2);
		fraisDepla.setListeElmContx(lstEmlContx);

		// From here to the end of the method, this local factory shadows the static field. The
		// departure and arrival times above were made with the static one.
		DatatypeFactory dataFactory = DatatypeFactory.newInstance();

		// The forfait list is set on the invoice while it is still empty. Because the same list
		// object stays attached, the four lines added below become part of the invoice, and the
		// later setListeLigneFraisForfa(line) sets that same object again.
		FactFraisDepla210.ListeLigneFraisForfa line = of.createFactFraisDepla210ListeLigneFraisForfa();
		fraisDepla.setListeLigneFraisForfa(line);

		LigneFraisTranp ligneFraisTranp = of.createLigneFraisTranp();
		ligneFraisTranp.setNoLigneFact(1);
		ligneFraisTranp.setCodMoyenTranpUtil(2);
		// The string is parsed as an xsd:date, so the result has year, month and day only, with no
		// time and no timezone.
		ligneFraisTranp.setDatServElmFact(dataFactory.newXMLGregorianCalendar("2016-04-22"));
		ligneFraisTranp.setIdElmFact(BigInteger.valueOf(12123L));
		LigneFraisTranp.ListeElmContx lstEmlContxFT = of.createLigneFraisTranpListeElmContx();
		LigneFraisTranp.ListeElmContx.ElmContx elmContxFT = of.createLigneFraisTranpListeElmContxElmContx();
		elmContxFT.setCodElmContx(23);
		lstEmlContxFT.getElmContx().add(elmContxFT);
		ligneFraisTranp.setListeElmContx(lstEmlContxFT);
		LigneFraisTranp.ListeFraisTranp lstFraisTranp = of.createLigneFraisTranpListeFraisTranp();
		LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp = of.createLigneFraisTranpListeFraisTranpFraisTranp();
		fraisTranp.setTypFraisTranp("A");
		// Two transport costs, of types A and B, with amounts 923.34 and 98.34. A BigDecimal built
		// from a string keeps the exact decimal digits and the scale of two, with no binary
		// rounding.
		fraisTranp.setMntFrais(new BigDecimal("923.34"));
		lstFraisTranp.getFraisTranp().add(fraisTranp);
		LigneFraisTranp.ListeFraisTranp.FraisTranp fraisTranp2 = of.createLigneFraisTranpListeFraisTranpFraisTranp();
		fraisTranp2.setTypFraisTranp("B");
		fraisTranp2.setMntFrais(new BigDecimal("98.34"));
		lstFraisTranp.getFraisTranp().add(fraisTranp2);
		ligneFraisTranp.setListeFraisTranp(lstFraisTranp);
		// NbrKmAller, 120, is set through its factory wrapper. partsLeftEmptyAreWrittenAndReadBack
		// later sets it back to null on this first line to check that an absent value survives the
		// round trip.
		ligneFraisTranp.setNbrKmAller(of.createLigneFraisTranpNbrKmAller(new Integer(120)));
		ligneFraisTranp.setTypIdElmFact("L");
		// The list accepts any of the line types in one mixed list. The add calls run in the order
		// transport, stay, time, forfait, which matches line numbers 1 to 4, and this is the order
		// the converter sees.
		line.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ligneFraisTranp);

		LigneFraisSej ligneFraisSej2 = of.createLigneFraisSej();
		ligneFraisSej2.setNoLigneFact(2);
		// newXMLGregorianCalendarDate takes a 1-based month, so (2016, 1, 12, FIELD_UNDEFINED) is
		// 12 January 2016 with no timezone.
		ligneFraisSej2.setDatServElmFact(dataFactory.newXMLGregorianCalendarDate(2016, 1, 12, DatatypeConstants.FIELD_UNDEFINED));
		ligneFraisSej2.setIdElmFact(BigInteger.valueOf(56));
		ligneFraisSej2.setTypIdElmFact("1");
		LigneFraisSej.ListeFraisSej listeFraisSej = of.createLigneFraisSejListeFraisSej();
		TypFraisSej typFraisSej = of.createTypFraisSej();
		typFraisSej.setTypFraisSej("3");
		typFraisSej.setMntFrais(new BigDecimal("238.66"));
		// ListeFraisSej holds a single TypFraisSej, set with setFraisSej, whereas the transport
		// line's cost list is filled through add.
		listeFraisSej.setFraisSej(typFraisSej);
		ligneFraisSej2.setListeFraisSej(listeFraisSej);
		line.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ligneFraisSej2);

		LigneTempsDepla ligneTempsDepla = of.createLigneTempsDepla();
		ligneTempsDepla.setNoLigneFact(3);
		ligneTempsDepla.setDatServElmFact(dataFactory.newXMLGregorianCalendar("2016-04-22"));
		ligneTempsDepla.setCodMoyenTranpUtil(1);
		ligneTempsDepla.setTypIdElmFact("9");
		ligneTempsDepla.setIdElmFact(new BigInteger("12324"));
		// Hours are BigDecimal values, 1.5 waiting and 4.5 travelling, and distances are Integer
		// values. Each goes through its own factory wrapper. The outbound and return distances are
		// both 356.
		ligneTempsDepla.setNbrHreAtten(of.createLigneTempsDeplaNbrHreAtten(new BigDecimal("1.5")));
		ligneTempsDepla.setNbrHreDepla(of.createLigneTempsDeplaNbrHreDepla(new BigDecimal("4.5")));
		ligneTempsDepla.setNbrKmAller(of.createLigneTempsDeplaNbrKmAller(new Integer(356)));
		ligneTempsDepla.setNbrKmRetou(of.createLigneTempsDeplaNbrKmRetou(new Integer(356)));

		line.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ligneTempsDepla);

		// The forfait line carries only the fields common to all lines: line number 4, service
		// date, element identifier and identifier type.
		LigneForfaDepla ligneForfaDepla = of.createLigneForfaDepla();
		ligneForfaDepla.setNoLigneFact(4);
		ligneForfaDepla.setDatServElmFact(dataFactory.newXMLGregorianCalendar("2016-04-02"));
		ligneForfaDepla.setIdElmFact(new BigInteger("3435466"));
		ligneForfaDepla.setTypIdElmFact("8");
		line.getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().add(ligneForfaDepla);

		fraisDepla.setListeLigneFraisForfa(line);

		// The travel invoice is wrapped with createFactBase. The Spec and Omni builders instead
		// wrap their invoices with the factory method named after the invoice class.
		DemPaimt.ListeFact lstFact = of.createDemPaimtListeFact();
		lstFact.setFactBase(of.createFactBase(fraisDepla));
		pmt.setListeFact(lstFact);
		return pmt;
	}

	/**
	 * Round trip for the Spec payment request, following the same three-call pattern as
	 * factureDepl with the int 0.
	 */
	@Test
	public void factureSpec() throws Exception {

		DemPaimt pmt = getDemPaimtSpec();
		String toArray = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt, 0);

		System.out.println(toArray);
		DemPaimt pmt2 = ConvertJavaToFromArray.ConvertDemPaimt.fromArrayString(toArray, of.createDemPaimt(), 0);
		String toArray2 = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt2, 0);
		System.out.println(toArray2);

	}

	/**
	 * Builds a payment request with one FactServMdcalSpec210 invoice. It holds a professional;
	 * medical information with one diagnosis, an event date and a stay start; two persons in the
	 * person list; two invoice-level context codes; two service lines; and a consultation place.
	 * The one medical-information object is given to each patient object built, so the patients
	 * share it rather than hold separate copies.
	 */
	protected DemPaimt getDemPaimtSpec() throws DatatypeConfigurationException {
		DemPaimt pmt = of.createDemPaimt();
		pmt.setNoDemExt("FactSpec123");
		TypLogclFact loglFact = of.createTypLogclFact();
		loglFact.setNoDevprLogcl(16147);
		loglFact.setNomDevprLogcl("Atelier Exemple Ltee");
		loglFact.setNomLogclFact("Ofys");
		loglFact.setNoVersiLogclFact("6.3.0");
		loglFact.setNoVersiXmlDem("2.1.0");
		pmt.setLogclFact(loglFact);
		TypDem.Demdr demdr = of.createTypDemDemdr();
		demdr.setIdIntvn("98989");
		demdr.setTypIdIntvn("1");
		pmt.setDemdr(demdr);
		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		expDemdr.setIdIntvn("98989");
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);
		TypDemPaimt.ModaPaimt modPmt = of.createTypDemPaimtModaPaimt();
		modPmt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(new Integer(63123)));
		modPmt.setTypModaPaimt(1);
		pmt.setModaPaimt(modPmt);

		FactServMdcalSpec210 fact = of.createFactServMdcalSpec210();
		fact.setNoFactExt("1234");
		TypProf p = new TypProf();
		p.setIdProf("186263");
		p.setTypIdProf(1);
		fact.setProf(p);

		TypInfoMdcalPers110 typInfoMedCal = of.createTypInfoMdcalPers110();
		TypInfoMdcalPers110.ListeDiagnMdcal lstDxMdcal = of.createTypInfoMdcalPers110ListeDiagnMdcal();
		TypDiagnMdcal110 dxMd = of.createTypDiagnMdcal110();
		dxMd.setNoSeqSysCla(12);
		dxMd.setCodDiagnMdcal("V700");
		lstDxMdcal.getDiagnMdcal().add(dxMd);
		typInfoMedCal.setListeDiagnMdcal(lstDxMdcal);

		TypInfoMdcalPers110.EvenePersObjetFact typEvenePersFact = of.createTypInfoMdcalPers110EvenePersObjetFact();
		typEvenePersFact.setTypEvenePers("1");
		typEvenePersFact.setDatEvenePers(dataFactory.newXMLGregorianCalendar("2016-04-23"));
		typInfoMedCal.setEvenePersObjetFact(typEvenePersFact);

		// The stay is given as an array of entry and exit dates. The exit date is set only when a
		// second element exists and is not empty. Here it is "", so only the entry date 2016-04-18
		// is set. The array literal is never null, so the outer check always passes.
		String[] datesES = new String[] { "2016-04-18", "" };
		if (datesES != null && datesES.length > 0) {
			TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = of.createTypInfoMdcalPers110PerSejPersLieu();
			perSejPersLieu.setDatEntrePersLieu(of.createTypInfoMdcalPers110PerSejPersLieuDatEntrePersLieu(dataFactory.newXMLGregorianCalendar(datesES[0])));
			if (datesES.length == 2 && datesES[1].length() > 0) {
				perSejPersLieu.setDatSortiPersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatSortiPersLieu(dataFactory.newXMLGregorianCalendar(datesES[1])));
			}
			typInfoMedCal.setPerSejPersLieu(perSejPersLieu);
		}

		FactServMdcalSpec210.ListePersObjetFact listePersObjetFact = of.createFactServMdcalSpec210ListePersObjetFact();

		// typePerson is reassigned to each ArrPersType value just before its check, so all four
		// blocks run. personPatient is replaced in each block, but it is added to the list only
		// after the SANS_ID block and after the AUTRE_SANS_ID block. Traced through, the list ends
		// up holding the patient without identifier, followed by the other person without
		// identifier. The AVEC_ID and AUTRE_AVEC_ID objects are built but not added.
		int typePerson = -1;
		typePerson = ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal();
		Object personPatient = null;
		String typSituConsi = "9";
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt patnAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdt();
			patnAvecId.setIdPers("EXEJ62051401");
			patnAvecId.setTypIdPers(new Integer(1));
			// parseInt("9") gives the situation code 9. The patient without identifier receives
			// the same code below.
			patnAvecId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
			patnAvecId.setInfoMdcalPers(typInfoMedCal);
			personPatient = patnAvecId;
		}

		typePerson = ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt patnSansId = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdt();
			TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = of.createTypPersPatntSansIdtInfoPersPatnt();
			infoPersPatnt.setNomPers("EXEMPLE");
			infoPersPatnt.setPrePers(of.createTypInfoPersPatntPrePers("JEAN"));
			// The birth date 1965-03-12 is parsed as an xsd:date, with no time or timezone.
			infoPersPatnt.setDatNaissPers(dataFactory.newXMLGregorianCalendar("1965-03-12"));
			infoPersPatnt.setCodSexePers(1 );
			String noOrderNaiss = "1";
			// The birth-order number is set only when its text is non-empty. Integer.valueOf("1")
			// gives 1, and an empty string would leave the field unset instead of throwing.
			if (!noOrderNaiss.isEmpty()) {
				infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(java.lang.Integer.valueOf(noOrderNaiss)));
			}
			// nas
			infoPersPatnt.setNas(of.createTypPersPatntSansIdtInfoPersPatntNas(new BigInteger("123123123")));
			patnSansId.setInfoPersPatnt(infoPersPatnt);

			TypAdr typAdr = of.createTypAdr();
			typAdr.setAdrLigne1("1234 RUE PRINCIPALE");
			typAdr.setAdrLigne2(of.createTypAdrAdrLigne2("APP 12"));
			typAdr.setAdrLigne3(of.createTypAdrAdrLigne3("ST-VIS-A-VIS"));
			typAdr.setCodPostl("H0H0H0");
			patnSansId.setAdrPersPatnt(of.createTypPersPatntSansIdtAdrPersPatnt(typAdr));

			// persRep holds the representative's identifier and identifier type as text. The block
			// runs only when the array has exactly two elements, and getInt turns "2" into 2. An
			// empty type string would give null.
			String[] persRep = new String[] { "EXEM8753021211", "2" };
			if (persRep != null && persRep.length == 2) {
				FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persPatntSansIdtPersRepdn = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn();
				TypPersRepdn typPersRepdn = of.createTypPersRepdn();
				typPersRepdn.setIdPers(persRep[0]);
				typPersRepdn.setTypIdPers(getInt(persRep[1]));

				persPatntSansIdtPersRepdn.setRepdnAvecIdt(typPersRepdn);
				patnSansId.setPersRepdn(persPatntSansIdtPersRepdn);

			}

			patnSansId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
			patnSansId.setInfoMdcalPers(typInfoMedCal);
			personPatient = patnSansId;
		}

		// First add: personPatient at this point is the patient without identifier built just
		// above.
		listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);

		typePerson = ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt autreAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdt();
			autreAvecId.setIdPersAutre("987987987");
			// getInt("123") gives 123 for the identifier type, and the other-person type is
			// getInt("2"), that is 2, wrapped by its factory method.
			autreAvecId.setTypIdPersAutre(getInt("123"));
			autreAvecId.setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdtTypPersAutre(getInt("2")));
			personPatient = autreAvecId;
		}
		typePerson = ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt autreSansId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdt();
			autreSansId.setNomPers("AUTRE PERSONNE");
			autreSansId.setPrePers("PRE-AUTRE-PERS");
			// ddnAutre is empty, so StringUtils.isNotEmpty returns false and no birth date is set.
			// A non-empty date string would be parsed with newXMLGregorianCalendar and added.
			String ddnAutre = "";
			if (StringUtils.isNotEmpty(ddnAutre)) {
				autreSansId.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(ddnAutre)));
			}
			autreSansId.setCodSexePers(of.createTypInfoPersCodSexePers(getInt("2")));
			autreSansId.setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdtTypPersAutre(getInt("1")));
			personPatient = autreSansId;
		}

		// Second add: personPatient now holds the other person without identifier, so the list has
		// two entries.
		listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);

		fact.setListePersObjetFact(listePersObjetFact);

		FactServMdcalSpec210.ListeElmContx lstEmlContx = of.createFactServMdcalSpec210ListeElmContx();
		FactServMdcalSpec210.ListeElmContx.ElmContx elmContx = of.createFactServMdcalSpec210ListeElmContxElmContx();
		elmContx.setCodElmContx(4);
		// Only the first invoice-level context code, 4, carries a linked invoice code, 11934. The
		// second, 12, has none, so the round trip covers both the present and the absent case.
		elmContx.setCodFactLieElmContx(of.createFactServMdcalSpec210ListeElmContxElmContxCodFactLieElmContx(new BigInteger("11934")));
		lstEmlContx.getElmContx().add(elmContx);
		FactServMdcalSpec210.ListeElmContx.ElmContx elmContx2 = of.createFactServMdcalSpec210ListeElmContxElmContx();
		elmContx2.setCodElmContx(12);
		lstEmlContx.getElmContx().add(elmContx2);
		fact.setListeElmContx(lstEmlContx);
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLignes = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();

		// Shadows the static dataFactory for the service lines below, as in getDemPaimtDeplac.
		DatatypeFactory dataFactory = DatatypeFactory.newInstance();

		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
		line.setNoLigneFact(1);
		// Service date 8 January 2016, since the month is 1-based in newXMLGregorianCalendarDate,
		// with an undefined timezone.
		XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 8, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(2023));
		line.setCodRole("1");
		line.setTypIdElmFact("1");

		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx lstEmlC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx();
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
		elmC.setCodElmContx(40);
		lstEmlC.getElmContx().add(elmC);
		// elmC is pointed at a new object only after the first item has been added. The list
		// therefore holds two distinct items, 40 and 90, not the same object twice.
		elmC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
		elmC.setCodElmContx(90);
		lstEmlC.getElmContx().add(elmC);
		line.setListeElmContx(lstEmlC);

		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur lstElmMesur = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur();
		TypElmMesur typelmMesur = of.createTypElmMesur();
		typelmMesur.setCodElmMesur(1);
		// One measure item, with code 1 and value 99, built from a string as a BigDecimal with
		// scale zero.
		typelmMesur.setValMes(new BigDecimal("99"));
		lstElmMesur.getElmMesur().add(typelmMesur);
		line.setListeElmMesur(lstElmMesur);
		listeLignes.getLigneFactServMdcalSpec().add(line);

		// line is reused for the second service line only after the first has been added to
		// listeLignes, so both lines stay distinct.
		line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
		line.setNoLigneFact(2);
		cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 12, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(56));
		line.setCodRole("1");
		line.setTypIdElmFact("1");
		// GregorianCalendar months are 0-based, so (2016, 0, 10, 12, 0) is 10 January 2016 at
		// 12:00, and the end value below is 14:00 on the same day. Unlike the date-only values
		// above, the XMLGregorianCalendar made from a GregorianCalendar carries a time,
		// milliseconds and the JVM default timezone offset, so the printed output depends on the
		// machine's zone.
		GregorianCalendar calendar = new GregorianCalendar(2016, 0, 10, 12, 0);
		XMLGregorianCalendar cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhdElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(cal2));
		calendar = new GregorianCalendar(2016, 0, 10, 14, 0);
		cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhfElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(cal2));

		listeLignes.getLigneFactServMdcalSpec().add(line);

		fact.setListeLigneFactServMdcalSpec(listeLignes);

		// The consultation place has a place-precision code L, a physical place identifier and
		// type, and activity sector 2, with the optional values set through factory wrappers.
		FactServMdcalSpec210.LieuConsi lieu = of.createFactServMdcalSpec210LieuConsi();
		TypLieuPhysSpec lp = of.createTypLieuPhysSpec();
		lp.setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu("L"));
		lp.setIdLieuPhys("1");
		lp.setTypIdLieuPhys("1");
		lp.setNoSectActiv(of.createTypLieuPhysSpecNoSectActiv(new Integer(2)));
		lieu.setLieuPhys(lp);
		fact.setLieuConsi(lieu);

		// ListeFact is built here with its constructor instead of the factory, and the invoice is
		// wrapped by createFactServMdcalSpec210(fact).
		DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
		lFact.setFactBase(of.createFactServMdcalSpec210(fact));
		pmt.setListeFact(lFact);
		return pmt;
	}

	/**
	 * Modification request holding header fields, the invoice identifier being modified, and the
	 * invoice to modify. It has no payment method. The Spec invoice below is assembled exactly as
	 * in getDemPaimtSpec, but it is replaced before conversion.
	 */
	@Test
	public void factureModif() throws Exception {

		DemModif pmt = of.createDemModif();
		pmt.setNoDemExt("FactModif12045");
		TypLogclFact loglFact = of.createTypLogclFact();
		loglFact.setNoDevprLogcl(16147);
		loglFact.setNomDevprLogcl("Atelier Exemple Ltee");
		loglFact.setNomLogclFact("Ofys");
		loglFact.setNoVersiLogclFact("6.3.0");
		loglFact.setNoVersiXmlDem("2.1.0");
		pmt.setLogclFact(loglFact);
		TypDem.Demdr demdr = of.createTypDemDemdr();
		demdr.setIdIntvn("98989");
		demdr.setTypIdIntvn("1");
		pmt.setDemdr(demdr);
		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		expDemdr.setIdIntvn("98989");
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);
		IdFactRamq idFactRamq = of.createIdFactRamq();
		// Both the invoice number and the token are larger than an int can hold. The printed
		// strings show whether the converter keeps every digit.
		idFactRamq.setNoFactRamq(new BigInteger("122343243554531"));
		idFactRamq.setJetonComm(new BigInteger("8504385638475012"));
		pmt.setIdFactRamq(idFactRamq);

		DemModif.FactAModif factAModif = of.createDemModifFactAModif();
		FactServMdcalSpec210 fact = of.createFactServMdcalSpec210();
		fact.setNoFactExt("1234");
		TypProf p = new TypProf();
		p.setIdProf("186263");
		p.setTypIdProf(1);
		fact.setProf(p);

		TypInfoMdcalPers110 typInfoMedCal = of.createTypInfoMdcalPers110();
		TypInfoMdcalPers110.ListeDiagnMdcal lstDxMdcal = of.createTypInfoMdcalPers110ListeDiagnMdcal();
		TypDiagnMdcal110 dxMd = of.createTypDiagnMdcal110();
		dxMd.setNoSeqSysCla(12);
		dxMd.setCodDiagnMdcal("V700");
		lstDxMdcal.getDiagnMdcal().add(dxMd);
		typInfoMedCal.setListeDiagnMdcal(lstDxMdcal);

		TypInfoMdcalPers110.EvenePersObjetFact typEvenePersFact = of.createTypInfoMdcalPers110EvenePersObjetFact();
		typEvenePersFact.setTypEvenePers("1");
		typEvenePersFact.setDatEvenePers(dataFactory.newXMLGregorianCalendar("2016-04-23"));
		typInfoMedCal.setEvenePersObjetFact(typEvenePersFact);

		// As in getDemPaimtSpec, the second date is "", so only the entry date is set.
		String[] datesES = new String[] { "2016-04-18", "" };
		if (datesES != null && datesES.length > 0) {
			TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = of.createTypInfoMdcalPers110PerSejPersLieu();
			perSejPersLieu.setDatEntrePersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatEntrePersLieu(dataFactory.newXMLGregorianCalendar(datesES[0])));
			if (datesES.length == 2 && datesES[1].length() > 0) {
				perSejPersLieu.setDatSortiPersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatSortiPersLieu(dataFactory.newXMLGregorianCalendar(datesES[1])));
			}
			typInfoMedCal.setPerSejPersLieu(perSejPersLieu);
		}

		FactServMdcalSpec210.ListePersObjetFact listePersObjetFact = of.createFactServMdcalSpec210ListePersObjetFact();

		// The same four-block sequence as in getDemPaimtSpec runs here. The list ends up with the
		// patient without identifier, then the other person without identifier.
		int typePerson = -1;
		typePerson = ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal();
		Object personPatient = null;
		String typSituConsi = "9";
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersPatntAvecIdt patnAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersPatntAvecIdt();
			patnAvecId.setIdPers("EXEJ62051401");
			patnAvecId.setTypIdPers(new Integer(1));
			patnAvecId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
			patnAvecId.setInfoMdcalPers(typInfoMedCal);
			personPatient = patnAvecId;
		}

		typePerson = ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt patnSansId = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdt();
			TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = of.createTypPersPatntSansIdtInfoPersPatnt();
			infoPersPatnt.setNomPers("EXEMPLE");
			infoPersPatnt.setPrePers(of.createTypInfoPersPatntPrePers("JEAN"));
			infoPersPatnt.setDatNaissPers(dataFactory.newXMLGregorianCalendar("1965-03-12"));
			infoPersPatnt.setCodSexePers(1 );
			String noOrderNaiss = "1";
			if (!noOrderNaiss.isEmpty()) {
				infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(java.lang.Integer.valueOf(noOrderNaiss)));
			}
			// nas
			infoPersPatnt.setNas(of.createTypPersPatntSansIdtInfoPersPatntNas(new BigInteger("123123123")));
			patnSansId.setInfoPersPatnt(infoPersPatnt);

			TypAdr typAdr = of.createTypAdr();
			typAdr.setAdrLigne1("1234 RUE PRINCIPALE");
			typAdr.setAdrLigne2(of.createTypAdrAdrLigne2("APP 12"));
			typAdr.setAdrLigne3(of.createTypAdrAdrLigne3("ST-VIS-A-VIS"));
			typAdr.setCodPostl("H0H0H0");
			patnSansId.setAdrPersPatnt(of.createTypPersPatntSansIdtAdrPersPatnt(typAdr));

			String[] persRep = new String[] { "EXEM8753021211", "2" };
			if (persRep != null && persRep.length == 2) {
				FactServMdcalSpec210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persPatntSansIdtPersRepdn = of.createFactServMdcalSpec210ListePersObjetFactPersPatntSansIdtPersRepdn();
				TypPersRepdn typPersRepdn = of.createTypPersRepdn();
				typPersRepdn.setIdPers(persRep[0]);
				typPersRepdn.setTypIdPers(getInt(persRep[1]));

				persPatntSansIdtPersRepdn.setRepdnAvecIdt(typPersRepdn);
				patnSansId.setPersRepdn(persPatntSansIdtPersRepdn);

			}

			patnSansId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
			patnSansId.setInfoMdcalPers(typInfoMedCal);
			personPatient = patnSansId;
		}

		listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);

		typePerson = ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersAutreAvecIdt autreAvecId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdt();
			autreAvecId.setIdPersAutre("987987987");
			autreAvecId.setTypIdPersAutre(getInt("123"));
			autreAvecId.setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreAvecIdtTypPersAutre(getInt("2")));
			personPatient = autreAvecId;
		}
		typePerson = ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal()) {
			FactServMdcalSpec210.ListePersObjetFact.PersAutreSansIdt autreSansId = of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdt();
			autreSansId.setNomPers("AUTRE PERSONNE");
			autreSansId.setPrePers("PRE-AUTRE-PERS");
			String ddnAutre = "";
			if (StringUtils.isNotEmpty(ddnAutre)) {
				autreSansId.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(ddnAutre)));
			}
			autreSansId.setCodSexePers(of.createTypInfoPersCodSexePers(getInt("2")));
			autreSansId.setTypPersAutre(of.createFactServMdcalSpec210ListePersObjetFactPersAutreSansIdtTypPersAutre(getInt("1")));
			personPatient = autreSansId;
		}

		listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);

		fact.setListePersObjetFact(listePersObjetFact);

		FactServMdcalSpec210.ListeElmContx lstEmlContx = of.createFactServMdcalSpec210ListeElmContx();
		FactServMdcalSpec210.ListeElmContx.ElmContx elmContx = of.createFactServMdcalSpec210ListeElmContxElmContx();
		elmContx.setCodElmContx(4);
		elmContx.setCodFactLieElmContx(of.createFactServMdcalSpec210ListeElmContxElmContxCodFactLieElmContx(new BigInteger("11934")));
		lstEmlContx.getElmContx().add(elmContx);
		FactServMdcalSpec210.ListeElmContx.ElmContx elmContx2 = of.createFactServMdcalSpec210ListeElmContxElmContx();
		elmContx2.setCodElmContx(12);
		lstEmlContx.getElmContx().add(elmContx2);
		fact.setListeElmContx(lstEmlContx);
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLignes = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();

		// Shadows the static dataFactory from here on.
		DatatypeFactory dataFactory = DatatypeFactory.newInstance();

		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
		line.setNoLigneFact(1);
		XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 8, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(2023));
		line.setCodRole("1");
		line.setTypIdElmFact("1");

		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx lstEmlC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContx();
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx elmC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
		elmC.setCodElmContx(40);
		lstEmlC.getElmContx().add(elmC);
		elmC = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmContxElmContx();
		elmC.setCodElmContx(90);
		lstEmlC.getElmContx().add(elmC);
		line.setListeElmContx(lstEmlC);

		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur lstElmMesur = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecListeElmMesur();
		TypElmMesur typelmMesur = of.createTypElmMesur();
		typelmMesur.setCodElmMesur(1);
		typelmMesur.setValMes(new BigDecimal("99"));
		lstElmMesur.getElmMesur().add(typelmMesur);
		line.setListeElmMesur(lstElmMesur);
		listeLignes.getLigneFactServMdcalSpec().add(line);

		line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
		line.setNoLigneFact(2);
		cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 12, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(56));
		line.setCodRole("1");
		line.setTypIdElmFact("1");
		GregorianCalendar calendar = new GregorianCalendar(2016, 0, 10, 12, 0);
		XMLGregorianCalendar cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhdElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(cal2));
		calendar = new GregorianCalendar(2016, 0, 10, 14, 0);
		cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhfElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(cal2));

		listeLignes.getLigneFactServMdcalSpec().add(line);

		fact.setListeLigneFactServMdcalSpec(listeLignes);

		FactServMdcalSpec210.LieuConsi lieu = of.createFactServMdcalSpec210LieuConsi();
		TypLieuPhysSpec lp = of.createTypLieuPhysSpec();
		lp.setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu("L"));
		lp.setIdLieuPhys("1");
		lp.setTypIdLieuPhys("1");
		lp.setNoSectActiv(of.createTypLieuPhysSpecNoSectActiv(new Integer(2)));
		lieu.setLieuPhys(lp);
		fact.setLieuConsi(lieu);

		// FactBase is set twice. The next call replaces this Spec invoice with the travel invoice
		// unwrapped from a new getDemPaimtDeplac result and wrapped again with
		// createFactFraisDepla210. Only the travel invoice therefore reaches the converter.
		factAModif.setFactBase(of.createFactServMdcalSpec210(fact));

		// faire FactFraisDepla210
		factAModif.setFactBase(of.createFactFraisDepla210((FactFraisDepla210) getDemPaimtDeplac().getListeFact().getFactBase().getValue()));
		// The modification part is attached after its final FactBase is in place. Because the same
		// object is referenced, the order would not change the result.
		pmt.setFactAModif(factAModif);

		// ConvertDemModif takes no extra argument in either direction, unlike ConvertDemPaimt.
		String toArray = ConvertJavaToFromArray.ConvertDemModif.toArrayString(pmt);

		System.out.println(toArray);
		DemModif pmt2 = ConvertJavaToFromArray.ConvertDemModif.fromArrayString(toArray, of.createDemModif());
		String toArray2 = ConvertJavaToFromArray.ConvertDemModif.toArrayString(pmt2);
		System.out.println(toArray2);

	}

	/**
	 * Round trip for the Omni payment request, following the same pattern as factureDepl and
	 * factureSpec.
	 */
	@Test
	public void factureOmni() throws Exception {

		DemPaimt pmt = getDemPaimtOmni();
		String toArray = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt, 0);

		System.out.println(toArray);
		DemPaimt pmt2 = ConvertJavaToFromArray.ConvertDemPaimt.fromArrayString(toArray, of.createDemPaimt(), 0);
		String toArray2 = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt2, 0);
		System.out.println(toArray2);

	}

	/**
	 * Builds the Omni payment request that factDemModifRecev also uses for its invoice. It follows
	 * getDemPaimtSpec with Omni types, with these differences: the requester and sender have
	 * different identifiers, 186263 and 16247; the medical information uses the Omni-specific
	 * InfoMdcalPers type with two diagnoses; and the stay has both dates.
	 */
	protected DemPaimt getDemPaimtOmni() throws DatatypeConfigurationException {
		DemPaimt pmt = of.createDemPaimt();
		pmt.setNoDemExt("FactOmni123");
		TypLogclFact loglFact = of.createTypLogclFact();
		loglFact.setNoDevprLogcl(16147);
		loglFact.setNomDevprLogcl("Atelier Exemple Ltee");
		loglFact.setNomLogclFact("Ofys");
		loglFact.setNoVersiLogclFact("6.3.0");
		loglFact.setNoVersiXmlDem("2.1.0");
		pmt.setLogclFact(loglFact);
		TypDem.Demdr demdr = of.createTypDemDemdr();
		demdr.setIdIntvn("186263");
		demdr.setTypIdIntvn("1");
		pmt.setDemdr(demdr);
		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		expDemdr.setIdIntvn("16247");
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);
		TypDemPaimt.ModaPaimt modPmt = of.createTypDemPaimtModaPaimt();
		modPmt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(new Integer(63774)));
		modPmt.setTypModaPaimt(1);
		pmt.setModaPaimt(modPmt);

		FactServMdcalOmni210 fact = of.createFactServMdcalOmni210();
		fact.setNoFactExt("5656");
		TypProf p = new TypProf();
		p.setIdProf("186263");
		p.setTypIdProf(1);
		fact.setProf(p);

		// This InfoMdcalPers type is nested in the Omni patient type, yet it takes the
		// TypInfoMdcalPers110 diagnosis list, event and stay parts built below.
		FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt.InfoMdcalPers typInfoMedCal = of.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdtInfoMdcalPers();
		TypInfoMdcalPers110.ListeDiagnMdcal lstDxMdcal = of.createTypInfoMdcalPers110ListeDiagnMdcal();
		TypDiagnMdcal110 dxMd = of.createTypDiagnMdcal110();
		dxMd.setNoSeqSysCla(12);
		dxMd.setCodDiagnMdcal("V700");
		lstDxMdcal.getDiagnMdcal().add(dxMd);
		// The second diagnosis uses the same sequence number, 12, as the first, so the two items
		// differ only in their code.
		TypDiagnMdcal110 dxMd2 = of.createTypDiagnMdcal110();
		dxMd2.setNoSeqSysCla(12);
		dxMd2.setCodDiagnMdcal("4.119");
		lstDxMdcal.getDiagnMdcal().add(dxMd2);

		typInfoMedCal.setListeDiagnMdcal(lstDxMdcal);

		TypInfoMdcalPers110.EvenePersObjetFact typEvenePersFact = of.createTypInfoMdcalPers110EvenePersObjetFact();
		typEvenePersFact.setTypEvenePers("1");
		typEvenePersFact.setDatEvenePers(dataFactory.newXMLGregorianCalendar("2016-04-01"));
		typInfoMedCal.setEvenePersObjetFact(typEvenePersFact);

		// Both dates are present and the second is non-empty, so entry 2016-04-10 and exit
		// 2016-04-18 are both set.
		String[] datesES = new String[] { "2016-04-10", "2016-04-18" };
		if (datesES != null && datesES.length > 0) {
			TypInfoMdcalPers110.PerSejPersLieu perSejPersLieu = of.createTypInfoMdcalPers110PerSejPersLieu();
			perSejPersLieu.setDatEntrePersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatEntrePersLieu(dataFactory.newXMLGregorianCalendar(datesES[0])));
			if (datesES.length == 2 && datesES[1].length() > 0) {
				perSejPersLieu.setDatSortiPersLieu(of.createTypInfoMdcalPersPerSejPersLieuDatSortiPersLieu(dataFactory.newXMLGregorianCalendar(datesES[1])));
			}
			typInfoMedCal.setPerSejPersLieu(perSejPersLieu);
		}

		FactServMdcalOmni210.ListePersObjetFact listePersObjetFact = of.createFactServMdcalOmni210ListePersObjetFact();

		// The same four-block sequence runs here. The two list entries are the patient without
		// identifier and the other person without identifier.
		int typePerson = -1;
		typePerson = ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal();
		Object personPatient = null;
		String typSituConsi = "9";
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AVEC_ID.getVal()) {
			FactServMdcalOmni210.ListePersObjetFact.PersPatntAvecIdt patnAvecId = of.createFactServMdcalOmni210ListePersObjetFactPersPatntAvecIdt();
			patnAvecId.setIdPers("EXEJ62051401");
			patnAvecId.setTypIdPers(1);
			patnAvecId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
			patnAvecId.setInfoMdcalPers(typInfoMedCal);
			personPatient = patnAvecId;
		}

		typePerson = ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.SANS_ID.getVal()) {
			FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt patnSansId = of.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdt();
			TypPersPatntSansIdt.InfoPersPatnt infoPersPatnt = of.createTypPersPatntSansIdtInfoPersPatnt();
			infoPersPatnt.setNomPers("EXEMPLE");
			infoPersPatnt.setPrePers(of.createTypInfoPersPatntPrePers("JEAN"));
			infoPersPatnt.setDatNaissPers(dataFactory.newXMLGregorianCalendar("1965-03-12"));
			infoPersPatnt.setCodSexePers(1 );
			String noOrderNaiss = "1";
			if (!noOrderNaiss.isEmpty()) {
				infoPersPatnt.setNoOrdreNaissPers(of.createTypPersPatntSansIdtInfoPersPatntNoOrdreNaissPers(java.lang.Integer.valueOf(noOrderNaiss)));
			}
			// nas
			infoPersPatnt.setNas(of.createTypPersPatntSansIdtInfoPersPatntNas(new BigInteger("123123123")));
			patnSansId.setInfoPersPatnt(infoPersPatnt);

			TypAdr typAdr = of.createTypAdr();
			typAdr.setAdrLigne1("1234 RUE PRINCIPALE");
			typAdr.setAdrLigne2(of.createTypAdrAdrLigne2("APP 12"));
			typAdr.setAdrLigne3(of.createTypAdrAdrLigne3("ST-VIS-A-VIS"));
			typAdr.setCodPostl("H0H0H0");
			patnSansId.setAdrPersPatnt(of.createTypPersPatntSansIdtAdrPersPatnt(typAdr));

			String[] persRep = new String[] { "EXEM8753021211", "2" };
			if (persRep != null && persRep.length == 2) {
				FactServMdcalOmni210.ListePersObjetFact.PersPatntSansIdt.PersRepdn persPatntSansIdtPersRepdn = of
						.createFactServMdcalOmni210ListePersObjetFactPersPatntSansIdtPersRepdn();
				TypPersRepdn typPersRepdn = of.createTypPersRepdn();
				typPersRepdn.setIdPers(persRep[0]);
				typPersRepdn.setTypIdPers(getInt(persRep[1]));

				persPatntSansIdtPersRepdn.setRepdnAvecIdt(typPersRepdn);
				patnSansId.setPersRepdn(persPatntSansIdtPersRepdn);

			}

			patnSansId.setTypSituConsi(ConvertJavaToFromArray.parseInt(typSituConsi));
			patnSansId.setInfoMdcalPers(typInfoMedCal);
			personPatient = patnSansId;
		}

		listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);

		typePerson = ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_AVEC_ID.getVal()) {
			FactServMdcalOmni210.ListePersObjetFact.PersAutreAvecIdt autreAvecId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdt();
			autreAvecId.setIdPersAutre("987987987");
			autreAvecId.setTypIdPersAutre(getInt("123"));
			autreAvecId.setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreAvecIdtTypPersAutre(getInt("2")));
			personPatient = autreAvecId;
		}
		typePerson = ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal();
		if (typePerson == ConvertJavaToFromArray.ArrPersType.AUTRE_SANS_ID.getVal()) {
			FactServMdcalOmni210.ListePersObjetFact.PersAutreSansIdt autreSansId = of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdt();
			autreSansId.setNomPers("AUTRE PERSONNE");
			autreSansId.setPrePers("PRE-AUTRE-PERS");
			String ddnAutre = "";
			if (StringUtils.isNotEmpty(ddnAutre)) {
				autreSansId.setDatNaissPers(of.createTypInfoPersDatNaissPers(dataFactory.newXMLGregorianCalendar(ddnAutre)));
			}
			autreSansId.setCodSexePers(of.createTypInfoPersCodSexePers(getInt("2")));
			autreSansId.setTypPersAutre(of.createFactServMdcalOmni210ListePersObjetFactPersAutreSansIdtTypPersAutre(getInt("1")));
			personPatient = autreSansId;
		}

		listePersObjetFact.getPersPatntAvecIdtOrPersPatntSansIdtOrPersAutreAvecIdt().add(personPatient);

		fact.setListePersObjetFact(listePersObjetFact);

		FactServMdcalOmni210.ListeElmContx lstEmlContx = of.createFactServMdcalOmni210ListeElmContx();
		FactServMdcalOmni210.ListeElmContx.ElmContx elmContx = of.createFactServMdcalOmni210ListeElmContxElmContx();
		elmContx.setCodElmContx(4);
		elmContx.setCodFactLieElmContx(of.createFactServMdcalOmni210ListeElmContxElmContxCodFactLieElmContx(new BigInteger("11934")));
		lstEmlContx.getElmContx().add(elmContx);
		FactServMdcalOmni210.ListeElmContx.ElmContx elmContx2 = of.createFactServMdcalOmni210ListeElmContxElmContx();
		elmContx2.setCodElmContx(12);
		lstEmlContx.getElmContx().add(elmContx2);
		fact.setListeElmContx(lstEmlContx);
		FactServMdcalOmni210.ListeLigneFactServMdcalOmni listeLignes = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmni();

		// Shadows the static dataFactory from here on.
		DatatypeFactory dataFactory = DatatypeFactory.newInstance();

		FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni line = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmni();
		line.setNoLigneFact(1);
		XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 8, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(2023));
		line.setCodRole("1");
		line.setTypIdElmFact("1");

		FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx lstEmlC = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContx();
		FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx elmC = of
				.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx();
		elmC.setCodElmContx(40);
		lstEmlC.getElmContx().add(elmC);
		elmC = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmContxElmContx();
		elmC.setCodElmContx(90);
		lstEmlC.getElmContx().add(elmC);
		line.setListeElmContx(lstEmlC);

		FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur lstElmMesur = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniListeElmMesur();
		TypElmMesur typelmMesur = of.createTypElmMesur();
		typelmMesur.setCodElmMesur(1);
		typelmMesur.setValMes(new BigDecimal("99"));
		lstElmMesur.getElmMesur().add(typelmMesur);
		line.setListeElmMesur(lstElmMesur);
		listeLignes.getLigneFactServMdcalOmni().add(line);

		line = of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmni();
		line.setNoLigneFact(2);
		cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 12, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(56));
		line.setCodRole("1");
		line.setTypIdElmFact("1");
		// Month 0 is January: the start is 10 January 2016 at 12:00 and the end is 14:00, both
		// with the default timezone offset.
		GregorianCalendar calendar = new GregorianCalendar(2016, 0, 10, 12, 0);
		XMLGregorianCalendar cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhdElmFact(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhdElmFact(cal2));
		calendar = new GregorianCalendar(2016, 0, 10, 14, 0);
		cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhfElmFact(of.createFactServMdcalOmni210ListeLigneFactServMdcalOmniLigneFactServMdcalOmniDhfElmFact(cal2));

		listeLignes.getLigneFactServMdcalOmni().add(line);

		fact.setListeLigneFactServMdcalOmni(listeLignes);

		FactServMdcalOmni210.LieuConsi lieu = of.createFactServMdcalOmni210LieuConsi();
		TypLieuPhysOmni lp = of.createTypLieuPhysOmni();
		lp.setCodPreciLieu(of.createTypLieuPhysOmniCodPreciLieu("L"));
		lp.setIdLieuPhys("1");
		lp.setTypIdLieuPhys("1");
		lp.setNoSectActiv(of.createTypLieuPhysOmniNoSectActiv(new Integer(2)));
		lieu.setLieuPhys(lp);
		fact.setLieuConsi(lieu);

		// The Omni invoice is wrapped with createFactServMdcalOmni210. factDemModifRecev later
		// reads it back from this ListeFact through getFactBase.
		DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
		lFact.setFactBase(of.createFactServMdcalOmni210(fact));
		pmt.setListeFact(lFact);
		return pmt;
	}

	/**
	 * Turns text into an Integer for the setters and factory wrappers. "" gives null so that an
	 * optional field can be left empty, and "123" gives 123. Non-numeric text, and null as well,
	 * makes the Integer constructor throw NumberFormatException.
	 */
	protected static Integer getInt(String s) {
		if ("".equals(s))
			return null;
		return new Integer(s);
	}

	/**
	 * Overrides primeService from BaseTest. It queries the ElementContext model with fixed
	 * criteria and prints each CODE_DESCR row, then a separator line. QueryException and
	 * IOException are printed and not rethrown, so a failing query does not end the method with an
	 * exception.
	 */
	@Override
	public void primeService() {
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX, new Integer(
				1), new Integer(1), new String[] { "190" } , null, null,"2016-03-01",
				 null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		try {
			// getDataByCriteria returns the rows as strings, and they are printed in the order the
			// list holds them.
			List<String> dataByCriteria = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
			for (String s : dataByCriteria) {
				System.out.println(s);
			}
			System.out.println("-----------------------------------------");
		} catch (QueryException | IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removes optional parts and checks two things: that their absence survives the round trip and
	 * that the written string is stable. The first transport line loses its outbound distance and
	 * the request loses its different sender. Reading back must then leave ExpedDifrnDemdr null,
	 * and writing again must give exactly the same string.
	 */
	@Test
	public void partsLeftEmptyAreWrittenAndReadBack() throws Exception {
		DemPaimt pmt = getDemPaimtDeplac();
		// The invoice is unwrapped with getValue and cast. getDemPaimtDeplac always builds a
		// FactFraisDepla210 whose first list entry is the transport line, so both casts hold.
		FactFraisDepla210 fact = (FactFraisDepla210) pmt.getListeFact().getFactBase().getValue();
		((LigneFraisTranp) fact.getListeLigneFraisForfa().getLigneFraisTranpOrLigneTempsDeplaOrLigneFraisSej().get(0)).setNbrKmAller(null);
		pmt.setExpedDifrnDemdr(null);
		String toArray = ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt, 0);
		DemPaimt pmt2 = ConvertJavaToFromArray.ConvertDemPaimt.fromArrayString(toArray, of.createDemPaimt(), 0);
		assertNull(pmt2.getExpedDifrnDemdr());
		// The whole strings are compared, so any field that is dropped, added or changed on
		// reading makes this assertion fail.
		assertEquals(toArray, ConvertJavaToFromArray.ConvertDemPaimt.toArrayString(pmt2, 0));

		// Cancellation request with a software header from getLoglFact and an empty list of
		// invoices to cancel. Only the external request number, "Annu1", is checked after the
		// round trip.
		DemAnnu annu = of.createDemAnnu();
		annu.setNoDemExt("Annu1");
		annu.setLogclFact(ConvertJavaToFromArray.getLoglFact());
		annu.setListeFactAAnnu(of.createDemAnnuListeFactAAnnu());
		DemAnnu annu2 = ConvertJavaToFromArray.ConvertDemAnnu.fromArrayString(ConvertJavaToFromArray.ConvertDemAnnu.toArrayString(annu), of.createDemAnnu());
		assertEquals("Annu1", annu2.getNoDemExt());

		// Payment reply with only its number and an empty invoice list. Writing, reading and
		// writing again must give the identical string, so the empty list must not change how the
		// reply is written.
		DemPaimtRecev paimtRecev = of.createDemPaimtRecev();
		paimtRecev.setNoDemExt("Recev1");
		paimtRecev.setListeFactRecev(of.createDemPaimtRecevListeFactRecev());
		toArray = ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(paimtRecev);
		assertEquals(toArray, ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(
				ConvertJavaToFromArray.ConvertDemPaimtRecev.fromArrayString(toArray, of.createDemPaimtRecev())));

		// The same check applied to a cancellation reply with an empty invoice-status list.
		DemAnnuRecev annuRecev = of.createDemAnnuRecev();
		annuRecev.setNoDemExt("Recev2");
		annuRecev.setListeFactRecev(of.createDemAnnuRecevListeFactRecev());
		toArray = ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(annuRecev);
		assertEquals(toArray, ConvertJavaToFromArray.ConvertDemAnnuRecev.toArrayString(
				ConvertJavaToFromArray.ConvertDemAnnuRecev.fromArrayString(toArray, of.createDemAnnuRecev())));
	}

	/**
	 * Stores two payment replies for the same request number, "1", in one CDemForListe: the first
	 * with reception status 2, the second with status 1. After each store, getLastDemPaimtRecev
	 * must report that reply's status, so the second reply takes the place of the first as the
	 * last one read.
	 */
	@Test
	public void aPaymentReplyOverwrittenInPlaceIsTheLastReplyRead() throws Exception {
		CDemForListe dfl = new CDemForListe(1);
		DemPaimtRecev first = of.createDemPaimtRecev();
		first.setNoDemExt("1");
		first.setStaRecev(2);
		DemPaimtRecev second = of.createDemPaimtRecev();
		second.setNoDemExt("1");
		second.setStaRecev(1);
		// The request side is stored first, as the text "x", before any reply is added.
		dfl.addOrSetDemPaimt("x");
		// Replies are stored as array strings from ConvertDemPaimtRecev, and getLastDemPaimtRecev
		// hands back an object whose getStaRecev reads the stored status.
		dfl.addOrSetDemPaimtRecev(ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(first));
		assertEquals(2, dfl.getLastDemPaimtRecev().getStaRecev());
		dfl.addOrSetDemPaimtRecev(ConvertJavaToFromArray.ConvertDemPaimtRecev.toArrayString(second));
		assertEquals(1, dfl.getLastDemPaimtRecev().getStaRecev());
	}
}
