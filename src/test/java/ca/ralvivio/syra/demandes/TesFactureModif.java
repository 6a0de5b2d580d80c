/*
 * Builds a modification request for an electronic billing exchange, sends it through
 * GereEchgElctrB2BService, and prints what comes back. envoiFacture fills the request, creates the
 * service, and hands the request to generer. generer sends it and asserts that a result exists. If
 * the call reports faults, generer prints them and returns null. Otherwise it tries to read a
 * receivability answer as DemModifRecev and prints its status, messages and line amounts.
 * primeService runs an element-context query and prints one dot per returned row.
 */
package ca.ralvivio.syra.demandes;

import ca.ralvivio.syra.SyraTestHost;
import ca.ralvivio.syra.enumitems.EtatRecevabilite;
import ca.ralvivio.syra.fich_valid.BaseTest;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.query.ElementContext;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.services.GereEchgElctrB2BCriteria;
import ca.ralvivio.syra.services.GereEchgElctrB2BResult;
import ca.ralvivio.syra.services.GereEchgElctrB2BService;
import ca.ralvivio.syra.services.RequestFault;
import ca.ralvivio.syra.services.Transaction;
import ca.ralvivio.syra.util.JoinList;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypDemPaimt;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;
import ca.qc.gouv.ramq.rfp.TypProf;

import telletia._1.ArrayOfMsgTrait;
import telletia._1.MsgTrait;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.io.IOUtils;
import org.basex.query.QueryException;
import org.junit.Assert;
import org.junit.Test;
import org.xml.sax.SAXException;

/**
 * Subclass of BaseTest that overrides primeService, alongside the single JUnit test envoiFacture.
 */
public class TesFactureModif extends BaseTest {
	/**
	 * Assigned only inside envoiFacture, and read by generer, so generer must not be called before
	 * that assignment.
	 */
	private GereEchgElctrB2BService service;
	
	@Test
	public void envoiFacture() throws Exception {
		String userId = "USER_ID_PLACEHOLDER";
		String userPswd = "PASSWORD_PLACEHOLDER";
		// a machine id the insurer stand-in issued
		String[] machine = SyraTestHost.machineId();
		// The first element of machineId() becomes the user id and the second the password,
		// replacing the initial values.
		userId = machine[0];
		userPswd = machine[1];
		
		ObjectFactory of = new ca.qc.gouv.ramq.rfp.ObjectFactory();
		DemModif pmt = of.createDemModif();

		// External request number carried on the modification request.
		pmt.setNoDemExt("12345");
		
		TypLogclFact loglFact = of.createTypLogclFact();
		// Billing software identification is attached to the request object, pmt.
		loglFact.setNoDevprLogcl(16147);
		loglFact.setNomDevprLogcl("Fournisseur Exemple");
		loglFact.setNomLogclFact("Ofys");
		loglFact.setNoVersiLogclFact("6.3.0");
		loglFact.setNoVersiXmlDem("2.1.0"); // format de la facture
		pmt.setLogclFact(loglFact);
		
		
		TypDem.Demdr demdr = of.createTypDemDemdr();
		demdr.setIdIntvn("98989");
		// The requester and the differing sender below use the same intervener id but different id
		// type codes, "1" here and "3" for the sender.
		demdr.setTypIdIntvn("1");
		pmt.setDemdr(demdr);
		
		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		expDemdr.setIdIntvn("98989");
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);
		
		TypDemPaimt.ModaPaimt modPmt = of.createTypDemPaimtModaPaimt();
		// The admin account number is wrapped in a JAXBElement by the ObjectFactory, as that
		// element's setter requires.
		modPmt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(new Integer(63123) ));
		modPmt.setTypModaPaimt(1);

		FactServMdcalSpec210 fact = of.createFactServMdcalSpec210();
		fact.setNoFactExt("1234"); // numero de facture 
		
		// TypProf is built with its own constructor instead of the factory, and is given an id
		// with id type 1.
		TypProf p = new TypProf();
		p.setIdProf("186263");
		p.setTypIdProf(1);
		fact.setProf(p);
		
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLignes = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();
		
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
		// This is the invoice's only line, numbered 1, and it is the one added to listeLignes
		// below.
		line.setNoLigneFact(1);
		DatatypeFactory dataFactory = DatatypeFactory.newInstance();
		
		// Date-only value for 2016-01-12; FIELD_UNDEFINED leaves out the timezone, so no offset is
		// written.
		XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 12, DatatypeConstants.FIELD_UNDEFINED); 
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(56));
		line.setCodRole("1");
		line.setTypIdElmFact("1");
		
		
		// GregorianCalendar months are zero-based, so month 0 is January: this is 2016-01-10 at
		// 12:00, converted with the default timezone.
		GregorianCalendar calendar = new GregorianCalendar(2016, 0, 10, 12, 0);
		XMLGregorianCalendar cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhdElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(cal2));
		
		// End time 14:00 on the same day, so the element spans two hours, from 12:00 to 14:00.
		GregorianCalendar calendar3 = new GregorianCalendar(2016, 0, 10, 14, 0);
		XMLGregorianCalendar cal3 = dataFactory.newXMLGregorianCalendar(calendar3);
		line.setDhfElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(cal3));
		
		// JAXB list properties have no setter; the line is added to the live list returned by the
		// getter.
		listeLignes.getLigneFactServMdcalSpec().add(line);
		fact.setListeLigneFactServMdcalSpec(listeLignes);
		
		FactServMdcalSpec210.LieuConsi lieu = of.createFactServMdcalSpec210LieuConsi();
		TypLieuPhysSpec lp = of.createTypLieuPhysSpec();
		// The location precision code and the activity sector number are optional elements, so
		// they are wrapped by factory methods like the account number above.
		lp.setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu("L"));
		lp.setIdLieuPhys("1");
		lp.setTypIdLieuPhys("1");
		lp.setNoSectActiv(of.createTypLieuPhysSpecNoSectActiv(new Integer(2)));
		lieu.setLieuPhys(lp);
		fact.setLieuConsi(lieu);

		DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
		// The invoice is stored in ListeFact as a JAXBElement produced by
		// createFactServMdcalSpec210.
		lFact.setFactBase(of.createFactServMdcalSpec210(fact));
		
		// The value 1 is passed to generer as dpno and goes into the criteria.
		long nodp = 1;
		// The log handler writes under the system temp directory in DSQTEST, using the test name
		// as prefix.
		service = new GereEchgElctrB2BService(PrefixFileLogHandler.create(System.getProperty("java.io.tmpdir") + "/DSQTEST", "envoiFacture", true),SyraTestHost.endpoint("https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc"));	
		GereEchgElctrB2BResult generer = generer(userId, userPswd, nodp, pmt);
		
		// generer returns null when the call reports faults, so only a fault-free answer is
		// printed.
		if (generer != null) {
		    System.out.println(generer.getDpNoInterne());
		    ArrayOfMsgTrait infoMsgTrait = generer.getDemSorti().getInfoMsgTrait();
		    List<MsgTrait> msgTrait = infoMsgTrait.getMsgTrait();
		    for (MsgTrait msgTrait2 : msgTrait) {
			System.out.println(msgTrait2.getCodAppli() + ":" + msgTrait2.getCodSever() + ":" + msgTrait2.getIdMsg() + ":" +
				msgTrait2.getTxtMsgFran() + ":" + msgTrait2.getTxtMsgAngl());
		    }

		    String xmlResult = generer.getDemSorti().getResulRecev();
		    System.out.println(xmlResult);

		}


		
	}

	
	/**
	 * Wraps the credentials, dpno and request in a criteria object, and sends them with the shared
	 * service.
	 */
	private GereEchgElctrB2BResult generer(String userId, String uPswd, long dpno, DemModif pmt) {

	    GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(userId, uPswd, dpno, pmt);
		Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service.envoyer(criteria);
		
		// This assertion runs before the faults are checked, so the test fails on a null result
		// even when faults explain why.
		Assert.assertNotNull(call.getResult());
		System.out.println("==========================================");
		
		// For each fault, the message of the throwable's cause is used when both exist, and
		// toString otherwise; the texts are joined with newlines.
		if (call.getFaults().size() > 0) {
		    List<String> ss = new ArrayList<>();
		    for (RequestFault f : call.getFaults()) {
			if (f.getThrowable() != null && f.getThrowable().getCause() != null) {
			    ss.add(f.getThrowable().getCause().getMessage());
			} else {
			    ss.add(f.toString());
			}
		    }
		    String faults = new JoinList("\n", ss).toString();
		    System.out.println(faults);
		    System.out.println("==========================================");
		    return null;
		} else {
		    try {
			String pathXsdValid = "xsd" + "/" + "XML_RFP_Recevabilite.xsd";
			// The schema is looked up on the context class loader's classpath under xsd/.
			URL xsdValid = Thread.currentThread().getContextClassLoader().getResource(pathXsdValid);
	        File f = new File("/Users/devuser/SparkleShare/doc devuser/SYRA/AnnexeGuide_ExemplesDemandes/RDM1.xml");
	        
			JAXBContext context = JAXBContext.newInstance(DemPaimt.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			

		    SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		    Schema schema = sf.newSchema(xsdValid);			    
		    
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		    XMLStreamReader reader = inputFactory.createXMLStreamReader(IOUtils.toInputStream(""));
		    // Passing the declared type binds the root to DemModifRecev whatever the element name
		    // is.
		    JAXBElement<DemModifRecev> result2 = unmarshaller.unmarshal(reader, DemModifRecev.class);
		    DemModifRecev modifRecev = result2.getValue();
			
		    Object xmlObject = DemModifRecev.class.cast(unmarshaller.unmarshal(reader));
			
			   System.out.println(xmlObject.getClass().getName() + ":" + xmlObject.toString());
				   
			// Prints the status and any top-level explanation messages; the detail branches below
			// depend on the status.
			if (xmlObject instanceof DemModifRecev) {
				DemModifRecev o = (DemModifRecev) xmlObject;
				// resultat du traitement
				System.out.println(o.getStaRecev()) ;
				TypDemRecev.ListeMsgExplRecev lstMsg = o.getListeMsgExplRecev();
				if (lstMsg != null) {
					List<TypMsgExplRecev> msgExplRecev = lstMsg.getMsgExplRecev();
					for (TypMsgExplRecev msg : msgExplRecev) {
						
						System.out.println(msg.getCodMsgExplRecev().toString() + ":" + msg.getTxtMsgExplRecev());
					}
				}
				// When the request is receivable, prints each invoice line number, its explanation
				// formula and amount, then the invoice-level messages.
				if (o.getStaRecev() == EtatRecevabilite.RECEVABLE.getSta()) {
					System.out.println("Recevable!");
					DemModifRecev.FactRecev factRecev = o.getFactRecev();
					factRecev.getIdFactRamqRecev();
					
					DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
					if (listeLigneFactRecev != null) {
						List<TypLigneFactRecev> msgExplRecev = listeLigneFactRecev.getLigneFactRecev();
						for (TypLigneFactRecev msg : msgExplRecev) {
							
							System.out.println(msg.getNoLigneFact().toString() + ":" + msg.getFormuExpl() + "\n" + "->" + msg.getMntPrel().toString());
						}
					}

					DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = factRecev.getListeMsgExplRecev();
					if (listeMsgExplRecev != null) {
						List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
						for (TypMsgExplRecev msg : msgExplRecev) {
							
							System.out.println(msg.getCodMsgExplRecev().toString() + ":" + msg.getTxtMsgExplRecev());
						}
					}
					
				} else if (o.getStaRecev() == EtatRecevabilite.NONRECEVABLE.getSta()) {
					// aucun traitement pour une demande non recevable
				}
				
			}

		    } catch (JAXBException | SAXException e) {
			// Parsing errors are only printed, and execution continues to return the call result.
			e.printStackTrace();
		    } catch (XMLStreamException e) {
		    
			e.printStackTrace();
		    }

		}
		// Reached after any fault-free call, whether or not the answer was parsed.
		return call.getResult();
	}
	
	@Override
	public void primeService() {
		// Query criteria: model ELM_CONTX, two integer arguments of 1, code "190" and date
		// "2016-03-01"; the remaining arguments are null or NONE/SO.
		IBaseXQuery dx = new ElementContext();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.ELM_CONTX, new Integer(1),
				new Integer(1), new String[] { "190" }, null, null, "2016-03-01", null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		try {
			List<String> dataByCriteria = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);
			
			// Row contents are not used; only their count shows, as dots followed by a space.
			for (String s : dataByCriteria) {
				System.out.print(".");
			}
			System.out.print(" ");
		} catch (QueryException | IOException e) {
			// Query and I/O errors are printed and not rethrown, so priming never fails the test.
			e.printStackTrace();
		}

	}
}
