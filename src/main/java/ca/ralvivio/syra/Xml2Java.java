/*
 * Reads reference XML files into JAXB-generated classes and prints their contents, builds a sample
 * payment request and round-trips it through JSON and back to schema-validated XML, and loads the
 * same XML files into a BaseX database with text and full-text indexes for querying. All of it is
 * a set of static entry points that share no instance state. The static list of
 * schema/XML/root-class pairings, filled once at class load, drives both the per-file parse in
 * main12 and the database load in main2. mainDB opens the database named "ramq_valid", so main2
 * has to have created it first.
 */
package ca.ralvivio.syra;

import ca.ralvivio.syra.converter.JaxbElementFactory;
import ca.ralvivio.syra.converter.XmlGregCalConverter;
import ca.ralvivio.syra.enumitems.EtatRecevabilite;
import ca.ralvivio.syra.util.XmlFromJavaObject;
import ca.ralvivio.syra.xsd.valid.CodDiagnMdcal;
import ca.ralvivio.syra.xsd.valid.CodLocal;
import ca.ralvivio.syra.xsd.valid.InfoEtab;
import ca.ralvivio.syra.xsd.valid.omni.CodFact;
import ca.ralvivio.syra.xsd.valid.omni.ElmContx;
import ca.ralvivio.syra.xsd.valid.omni.MsgExpl;
import ca.ralvivio.syra.xsd.valid.omni.SectActiv;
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

import com.cedarsoftware.util.io.JsonReader;
import com.cedarsoftware.util.io.JsonWriter;

import java.io.File;
import java.io.Serializable;
import java.io.StringWriter;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.basex.core.BaseXException;
import org.basex.core.Context;
import org.basex.core.cmd.Add;
import org.basex.core.cmd.Close;
import org.basex.core.cmd.CreateDB;
import org.basex.core.cmd.CreateIndex;
import org.basex.core.cmd.DropDB;
import org.basex.core.cmd.DropIndex;
import org.basex.core.cmd.InfoDB;
import org.basex.core.cmd.Open;
import org.basex.core.cmd.OptimizeAll;
import org.basex.core.cmd.XQuery;
import org.basex.core.parse.Commands;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderFactory;

public class Xml2Java {
	
	public static List<DataFile> valids = new ArrayList<>();
	/**
	 * Pairings of schema path, XML path and expected root class, filled by the static block below
	 * and read in insertion order by main12 and main2. One XML path can appear under several
	 * classes, so anything that treats entries as files has to remove duplicates, as main2 does.
	 */
	public static List<DataFile> filesValid = new ArrayList<>();

	/**
	 * Directory prefix that main0 joins to a schema file name by plain concatenation, so it has to
	 * end with a path separator.
	 */
	public static String pathXsdValid = "/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/xsd/valid/";
	
	/**
	 * Also joined to file names by plain concatenation in the static block, so the trailing
	 * separator is required here and in pathXml.
	 */
	public static String pathXsd = "/Users/devuser/SparkleShare/doc devuser/SYRA/Fichiers_aide_saisieV0_6_0/saisie_XSD/";
	public static String pathXml = "/Users/devuser/SparkleShare/doc devuser/SYRA/Fichiers_aide_saisieV0_6_0/saisie_XML/";
	/**
	 * Passed as the STOPWORDS option in main2, so it affects the full-text index built there.
	 */
	public static String stopWords = "/Users/devuser/SparkleShare/doc devuser/SYRA/stop_words.fr";
	
	/**
	 * Printed as a visual break before each document's header fields in main0 and main12.
	 */
	final static String line = "\n----------------------------------------\n";
	/**
	 * A classpath-relative resource name, not a file path; getXmlFromJavaObject resolves it
	 * through the context class loader.
	 */
	private static final String RFP_Demandes = "xsd/valid/XML_RFP_Demandes.xsd";
	
	static {
		// Runs once when the class loads, before any entry point, so filesValid is already
		// complete when main12 or main2 iterates it. The omni and spec variants share simple class
		// names, which is why the spec ones are written fully qualified.
		filesValid.add(new DataFile(pathXsd+"codeDiagnostic.xsd", pathXml+"codeDiagnostic.xml", CodDiagnMdcal.class));
		filesValid.add(new DataFile(pathXsd+"omni.xsd", pathXml+"omni.xml", CodFact.class));
		filesValid.add(new DataFile(pathXsd+"spec.xsd", pathXml+"spec.xml", 
				ca.ralvivio.syra.xsd.valid.spec.CodFact.class));
		filesValid.add(new DataFile(pathXsd+"codeLocalite.xsd", pathXml+"codeLocalite.xml", CodLocal.class));
		// The same omni files are paired a second time with a different root class, so main12
		// parses them once per pairing.
		filesValid.add(new DataFile(pathXsd+"omni.xsd", pathXml+"omni.xml", ElmContx.class));
		filesValid.add(new DataFile(pathXsd+"spec.xsd", pathXml+"spec.xml", 
				ca.ralvivio.syra.xsd.valid.spec.ElmContx.class));
		// The root class here is a deeply nested generated class, so the holiday file is bound to
		// that inner element type rather than to InfoEtab itself.
		filesValid.add(new DataFile(pathXsd+"jourFerie.xsd", pathXml+"jourFerie.xml", 
				InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie.class));
		filesValid.add(new DataFile(pathXsd+"omni.xsd", pathXml+"omni.xml", MsgExpl.class));
		filesValid.add(new DataFile(pathXsd+"spec.xsd", pathXml+"spec.xml", 
				ca.ralvivio.syra.xsd.valid.spec.MsgExpl.class));
		filesValid.add(new DataFile(pathXsd+"secteurActivite.xsd", pathXml+"secteurActivite.xml", 
				SectActiv.class));
		filesValid.add(new DataFile(pathXsd+"secteurActivite.xsd", pathXml+"secteurActivite.xml", 
				ca.ralvivio.syra.xsd.valid.spec.SectActiv.class));
		
	}
	
	/**
	 * Immutable triple describing one parse job; the field xds holds the schema path and clazz the
	 * class the parsed root is expected to be.
	 */
	static class DataFile {
		final String xds;
		final String xml;
		final Class<?> clazz;
		
		/**
		 * Stores the three values as given, without checking that the files exist or that the
		 * class matches them; mismatches only surface when main12 parses the pairing.
		 */
		public DataFile(String xds, String xml, Class<?> clazz) {
			super();
			this.xds = xds;
			this.xml = xml;
			this.clazz = clazz;
		}
	}
	
	/**
	 * Unmarshals one fixed request file and prints it field by field through an instanceof chain;
	 * each handled branch returns once its printing is done. JAXB and SAX errors are caught and
	 * printed, so the method returns normally after a parse failure.
	 */
	public static void main0(String[] args) { 
		try { 

			File xsdfile = new File(pathXsdValid+"XML_RFP_Recevabilite.xsd");
			File xmlfile = new File("/Users/devuser/SparkleShare/doc devuser/SYRA/AnnexeGuide_ExemplesDemandes/RDM1.xml");
			
			// The JAXB context is created from DemPaimt, so the unmarshaller can only build types
			// that this context knows about.
			JAXBContext context = JAXBContext.newInstance(DemPaimt.class);
			
			Unmarshaller unmarshaller = context.createUnmarshaller();
			SchemaFactory sf = SchemaFactory.newInstance(
			          XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Schema schema = sf.newSchema(xsdfile); 
			
			// The unmarshalled root is cast to DemModifRecev; a root of any other type throws
			// ClassCastException here, before the chain below runs.
			Object xmlObject = DemModifRecev.class.cast(unmarshaller.unmarshal(xmlfile));
			System.out.println(xmlObject.getClass().getName() + ":"+xmlObject.toString());

			if(xmlObject instanceof DemModifRecev) {
				DemModifRecev o = (DemModifRecev) xmlObject;
				System.out.println(o.getStaRecev());
				// Messages attached to the whole request; the list wrapper is null when the
				// element is absent, hence the check before reading it.
				TypDemRecev.ListeMsgExplRecev lstMsg = o.getListeMsgExplRecev();
				if(lstMsg!=null) {
					List<TypMsgExplRecev> msgExplRecev = lstMsg.getMsgExplRecev();
					for(TypMsgExplRecev msg:msgExplRecev) {
						System.out.println(msg.getCodMsgExplRecev().toString()+":"+ msg.getTxtMsgExplRecev());
					}
				}
				// The status is compared with the code held by the RECEVABLE constant; on a match
				// the invoice lines and the invoice-level messages are printed.
				if(o.getStaRecev()==EtatRecevabilite.RECEVABLE.getSta()) {
					System.out.println("Recevable!");
					DemModifRecev.FactRecev factRecev = o.getFactRecev();
					factRecev.getIdFactRamqRecev();
					// Line list of the accepted invoice; as with the message lists, the wrapper
					// may be null.
					DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
					if(listeLigneFactRecev!=null) {
						List<TypLigneFactRecev> msgExplRecev = listeLigneFactRecev.getLigneFactRecev();
						for(TypLigneFactRecev msg:msgExplRecev) { 
							// Each line prints as "number:formula", then the amount on a new line
							// prefixed with an arrow.
							System.out.println(msg.getNoLigneFact().toString()+":"+ msg.getFormuExpl()+"\n->"+msg.getMntPrel().toString());
						}						
					}
					// A second message list belonging to the invoice, separate from the
					// request-level list read above.
					DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = factRecev.getListeMsgExplRecev();
					if(listeMsgExplRecev!=null) {
						List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
						for(TypMsgExplRecev msg:msgExplRecev) {
							System.out.println(msg.getCodMsgExplRecev().toString()+":"+ msg.getTxtMsgExplRecev()); 
						}
					}
				} else if(o.getStaRecev()==EtatRecevabilite.NONRECEVABLE.getSta()) {
					
				}
				// Ends main0 once the request has been printed; the branches below are not
				// consulted.
				return;
			} else if(xmlObject instanceof CodDiagnMdcal) {
				// Header fields of the diagnostic-code file are printed first, then the number of
				// codes, then one "code, long description" line per entry.
				CodDiagnMdcal codDiagnMdcal = (CodDiagnMdcal) xmlObject;
				System.out.println("CodeFichAideSais:"+codDiagnMdcal.getCodFichExtAideSais());
				System.out.println("Version:"+codDiagnMdcal.getNoVersiFich());
				System.out.println("Date:"+codDiagnMdcal.getDatExtr());
				System.out.println("Liste Dx:"+codDiagnMdcal.getValCodDiagnMdcal().size());
				List<CodDiagnMdcal.ValCodDiagnMdcal> lst = codDiagnMdcal.getValCodDiagnMdcal();
				for(CodDiagnMdcal.ValCodDiagnMdcal vcd:lst) {
					System.out.println(vcd.getCodDiagnMdcal() +", "+ vcd.getDesLongDiagnMdcal());					
				}
				return;
			} else if(xmlObject instanceof CodFact) {
				// Omni billing codes: header fields, then one line per code with its effective
				// start and end, description and type.
				CodFact codFact = (CodFact) xmlObject;
				System.out.println(line);
				System.out.println(codFact.getCodFichExtAideSais());
				System.out.println(codFact.getNoVersiFich());
				System.out.println(codFact.getNoEnten());
				System.out.println(codFact.getDatExtr());
				List<CodFact.ValCodFact> lst = codFact.getValCodFact();
				for(CodFact.ValCodFact vcf:lst) {
					System.out.println(vcf.getCodFact() +", "+ vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", "+vcf.getDesCodFact()+", "+vcf.getTypCodFact()); 
					CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
					if(attr!=null) { 
						for(Serializable ser:attr.getContent()) { 
						}
					}
				}
				return;
			} else if(xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact) {
				// Same output as the omni branch, for the spec variant of the billing-code class.
				ca.ralvivio.syra.xsd.valid.spec.CodFact codFact = (ca.ralvivio.syra.xsd.valid.spec.CodFact) xmlObject;
				System.out.println(line);
				System.out.println(codFact.getCodFichExtAideSais());
				System.out.println(codFact.getNoVersiFich());
				System.out.println(codFact.getNoEnten());
				System.out.println(codFact.getDatExtr());
				List<ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact> lst = codFact.getValCodFact();
				for(ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact vcf:lst) {
					System.out.println(vcf.getCodFact() +", "+ vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", "+vcf.getDesCodFact()+", "+vcf.getTypCodFact()); 
					ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
					if(attr!=null) { 
						for(Serializable ser:attr.getContent()) { 
						}
					}
				}
				return;
			} else if(xmlObject instanceof CodLocal) {
				// Each locality line is followed by its municipalities, indented with "---";
				// localities without a municipality list print no sub-lines.
				CodLocal codLocal = (CodLocal) xmlObject;
				System.out.println(codLocal.getCodFichExtAideSais());
				System.out.println(codLocal.getNoVersiFich());
				System.out.println(codLocal.getDatExtr());
				List<CodLocal.ValCodLocal> lst = codLocal.getValCodLocal();
				for(CodLocal.ValCodLocal vcl:lst) { 
					System.out.println(vcl.getCodLocal() +", "+ vcl.getNomLocal() + "," + vcl.getDdEffecCodLocal() + ", "+vcl.getDfEffecCodLocal()); 
					CodLocal.ValCodLocal.ListeMunic listeMunic = vcl.getListeMunic();
					if(listeMunic!=null) { 
						List<CodLocal.ValCodLocal.ListeMunic.Munic> l = listeMunic.getMunic();
						for(CodLocal.ValCodLocal.ListeMunic.Munic m:l) {
							System.out.println("--- "+m.getCodMunic() +", "+ m.getNoRegn() + ", "+ m.getNomRegn() + ", " + m.getNomMunic());
						}
					}
				}
				return;
			} else if(xmlObject instanceof ElmContx) {
				// Context elements print their code, level, text and validity, then any linked
				// billing code indented beneath.
				ElmContx elmContx = (ElmContx) xmlObject;
				System.out.println(line);
				System.out.println(elmContx.getCodFichExtAideSais());
				System.out.println(elmContx.getNoVersiFich());
				System.out.println(elmContx.getNoEnten());
				System.out.println(elmContx.getDatExtr());
				List<ElmContx.ValElmContx> lst = elmContx.getValElmContx();
				for(ElmContx.ValElmContx vcf:lst) { 
					System.out.println(vcf.getCodElmContx() +", "+ vcf.getCodNiv() +", "+vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx() + ", "+vcf.getDfEffecElmContx()); 
					ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
					if(attr!=null) { 
						for(ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser:attr.getUtilElmContx()) {
							// Entries without a linked billing code are skipped so that no empty
							// sub-line is printed.
							if(ser.getCodFactLieElmContx()!=null)
								System.out.println("    --- "+ser.getCodFactLieElmContx());
						}
					}
				}
				return;
			} else if(xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.ElmContx) {
				// Spec variant of the context elements; unlike the omni branch it prints every
				// linked code without a null check, so a missing code shows up as the word null.
				ca.ralvivio.syra.xsd.valid.spec.ElmContx elmContx = (ca.ralvivio.syra.xsd.valid.spec.ElmContx) xmlObject;
				System.out.println(elmContx.getCodFichExtAideSais());
				System.out.println(elmContx.getNoVersiFich());
				System.out.println(elmContx.getNoEnten());
				System.out.println(elmContx.getDatExtr());
				List<ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx> lst = elmContx.getValElmContx();
				for(ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx vcf:lst) { 
					System.out.println(vcf.getCodElmContx() +", "+ vcf.getCodNiv() +", "+vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx() + ", "+vcf.getDfEffecElmContx()); 
					ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
					if(attr!=null) { 
						for(ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser:attr.getUtilElmContx()) {
							System.out.println("    --- "+ser.getCodFactLieElmContx());
						}
					}
				}
				return;
			} else if(xmlObject instanceof InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie) {
				// Prints the holiday's date and type; this branch has no return, but nothing
				// follows the chain, so the method ends anyway.
				InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie jrFerie = (InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie) xmlObject;
				System.out.println(line);
				System.out.println(jrFerie.getDtJrFerie());
				System.out.println(jrFerie.getTypJrFerie());
			} else 	if(xmlObject instanceof MsgExpl) {
				// Explanatory messages print code, text and the start and end of the text's
				// validity.
				MsgExpl msgExpl = (MsgExpl) xmlObject;
				System.out.println(line);
				System.out.println(msgExpl.getCodFichExtAideSais());
				System.out.println(msgExpl.getNoVersiFich());
				System.out.println(msgExpl.getNoEnten());
				System.out.println(msgExpl.getDatExtr());
				List<MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
				for(MsgExpl.ValMsgExpl vcf:lst) { 
					System.out.println(vcf.getCodMsgExpl() +", "+ vcf.getTxtMsgExpl() +", "+vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl()); 
				}
				return;
			} else 	if(xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.MsgExpl) {
				// Same output for the spec variant of the message file.
				ca.ralvivio.syra.xsd.valid.spec.MsgExpl msgExpl = (ca.ralvivio.syra.xsd.valid.spec.MsgExpl) xmlObject;
				System.out.println(line);
				System.out.println(msgExpl.getCodFichExtAideSais());
				System.out.println(msgExpl.getNoVersiFich());
				System.out.println(msgExpl.getNoEnten());
				System.out.println(msgExpl.getDatExtr());
				List<ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
				for(ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl vcf:lst) { 
					System.out.println(vcf.getCodMsgExpl() +", "+ vcf.getTxtMsgExpl() +", "+vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl()); 
				}
				return;
			} else 	if(xmlObject instanceof SectActiv) {
				// Activity sectors print header fields, then one "number, description" line per
				// sector.
				SectActiv sectActiv = (SectActiv) xmlObject;
				System.out.println(line);
				System.out.println(sectActiv.getCodFichExtAideSais());
				System.out.println(sectActiv.getNoVersiFich());
				System.out.println(sectActiv.getDatExtr());
				List<SectActiv.ValNoSectActiv> lst = sectActiv.getValNoSectActiv();
				for(SectActiv.ValNoSectActiv vcl:lst) { 
					System.out.println(vcl.getNoSectActiv() +", "+ vcl.getDesSectActiv()); 
				}
				return;
			} 
			
		} catch (JAXBException | SAXException e) { 
			e.printStackTrace();
		}
	}

	/**
	 * The current entry point only asks SAX for an XMLReader and discards it, so a run just shows
	 * whether a SAX parser can be obtained; a failure is printed, not rethrown.
	 */
	public static void main(String[] args) {
		try {
			XMLReaderFactory.createXMLReader();
		} catch (SAXException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a sample payment request through the generated ObjectFactory and writes it to JSON
	 * with short type aliases. It then reads that JSON back into objects, marshals the result to
	 * schema-validated XML and writes JSON again so the two outputs can be compared. Declares
	 * DatatypeConfigurationException because DatatypeFactory.newInstance can throw it.
	 */
	public static void main01(String[] arg) throws DatatypeConfigurationException {
		ObjectFactory of = new ObjectFactory();
		DemPaimt pmt = of.createDemPaimt();
		pmt.setNoDemExt("12345");
		TypLogclFact loglFact = of.createTypLogclFact();
		loglFact.setNoDevprLogcl(16147);
		loglFact.setNomDevprLogcl("Example Software Co.");
		loglFact.setNomLogclFact("Ofys");
		loglFact.setNoVersiLogclFact("4.3.1");
		// Schema version carried by the request, written as a string.
		loglFact.setNoVersiXmlDem("210");
		pmt.setLogclFact(loglFact);
		TypDem.Demdr demdr = of.createTypDemDemdr();
		demdr.setIdIntvn("98989");
		demdr.setTypIdIntvn("1");
		pmt.setDemdr(demdr);
		TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
		expDemdr.setIdIntvn("xxxxx");
		expDemdr.setTypIdIntvn("3");
		pmt.setExpedDifrnDemdr(expDemdr);
		TypDemPaimt.ModaPaimt modPmt = of.createTypDemPaimtModaPaimt();
		// The account number is wrapped in a JAXBElement by the factory method, which is also why
		// a JAXBElement instantiator has to be registered before reading the JSON back.
		modPmt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(new Integer(63123)));
		modPmt.setTypModaPaimt(1);
		pmt.setModaPaimt(modPmt);
		FactServMdcalSpec210 fact = of.createFactServMdcalSpec210();
		fact.setNoFactExt("1234");
		TypProf p = new TypProf();
		p.setIdProf("186263");
		p.setTypIdProf(1);
		fact.setProf(p);
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLignes = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpec();
		// This local named line shadows the static separator field of the same name for the rest
		// of main01.
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
		line.setNoLigneFact(1);
		DatatypeFactory dataFactory = DatatypeFactory.newInstance();
		// This factory method takes a 1-based month, so 1 means January; with the time zone set to
		// FIELD_UNDEFINED the value is written as a date with no offset.
		XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendarDate(2016,  1,  12, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(56));
		line.setCodRole("1");
		line.setTypIdElmFact("1");
		// GregorianCalendar months are 0-based, so 0 here means the same January that 1 meant
		// above; mixing the two conventions shifts a date by one month.
		GregorianCalendar calendar = new GregorianCalendar (2016, 0, 10, 12, 0);
		// Converted from a full GregorianCalendar, this value carries the hour, minute and the
		// default time zone's offset, unlike the date-only value above.
		XMLGregorianCalendar cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		// Start time of the billed element, wrapped in a JAXBElement by the factory; the end time
		// below is set the same way.
		line.setDhdElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(cal2));
		GregorianCalendar calendar3 = new GregorianCalendar (2016, 0, 10, 14, 0);
		XMLGregorianCalendar cal3 = dataFactory.newXMLGregorianCalendar(calendar3);
		line.setDhfElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(cal3));		
		// The line is attached by adding it to the list returned by the getter, since the
		// generated list property is filled in place rather than through a setter.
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
		
		DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
		// The invoice is wrapped by its element-specific factory method before being stored as
		// factBase, so the element name of the concrete invoice type travels with it.
		lFact.setFactBase(of.createFactServMdcalSpec210(fact));
		pmt.setListeFact(lFact);		
				
		// Writer options shared by both JSON outputs, at 449 and at 460.
		Map<String, Object> args = new HashMap<>();
		args.put(JsonWriter.DATE_FORMAT, "yyyy-MM-dd'T'HH:mm:ss");
		// Shorter meta keys keep the type markers compact; together with the alias map below they
		// shrink the JSON.
		args.put(JsonWriter.SHORT_META_KEYS, Boolean.TRUE);
		Map<Class<?>, com.cedarsoftware.util.io.JsonWriter.JsonClassWriterBase> mapWriters = new HashMap<>();
		// XMLGregorianCalendar values are written by a custom writer instead of by json-io's
		// field-by-field reflection.
		mapWriters.put(XMLGregorianCalendar.class, new XmlGregCalConverter.Serializer());
		args.put(JsonWriter.CUSTOM_WRITER_MAP, mapWriters);
		// Replaces full class names in the type markers with short aliases. Keys must be runtime
		// class names as Class.getName returns them, which is why nested classes use '$' and the
		// calendar entry names its implementation class rather than the abstract type. The same
		// map is given to the reader, so every alias written can be resolved back.
		Map<String, String> mapTypes = new HashMap<String, String>();
		mapTypes.put("org.apache.xerces.jaxp.datatype.XMLGregorianCalendarImpl", "xmlGr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210$ListeLigneFactServMdcalSpec$LigneFactServMdcalSpec", "li");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemAnnu", "da");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemAnnuRecev", "dar");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemModif", "dm");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemModifRecu", "dmr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemPaimt", "dp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.DemPaimtRecev", "dpr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactFraisDepla", "ffd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalOmni", "fsmo");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec", "fsms");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FichDem", "fd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.FichRecev", "fr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.IdFactRamq", "ifr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.IdFactRamqRecev", "ifrr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneForfaDepla", "lfd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneFraisSej", "lfs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneFraisTranp", "lft");
		mapTypes.put("ca.qc.gouv.ramq.rfp.LigneTempsDepla", "ltd");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypAdr", "ta");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDem", "td");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDemPaimt", "tdp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDemRecev", "tdr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypDiagnMdcal", "tdm");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypElmContx", "tec");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypElmMesur", "tem");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypEvenePersObjetFact", "tepof");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypFact", "tf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypFactRecev", "tfr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypFraisSej", "tfs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdFactRamq", "tifr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdLieu", "til");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdLieuGeo", "tilg");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdLieuPhys", "tilp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIdPersAutre", "tipa");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoMdcalPers", "timp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoPers", "tip");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoPersPatnt", "tipp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypInfoRembPers", "tirp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypIntervenant", "ti");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreGeoOmni", "tlrgo");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreGeoSpec", "tlrgs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreOmni", "tlro");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLieuRefreSpec", "tlrs");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigne", "tl");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigneDepla", "tld");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigneFactRecev", "tlfr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLigneServMdcal", "tlsm");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypListeFact", "tlf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypLogclFact", "tlcf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypMsgExplRecev", "tmer");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypPers", "tp");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypPersPatntSansIdt", "tppsi");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypPersRepdn", "tpr");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypProf", "tpf");
		mapTypes.put("ca.qc.gouv.ramq.rfp.TypProfNonConnu", "tpnc");
		// Generated list properties are ArrayLists at runtime, so they get an alias too.
		mapTypes.put("java.util.ArrayList", "al");
		args.put(JsonWriter.TYPE_NAME_MAP, mapTypes);
		
		// First JSON form of the request, built from the objects created above.
		String jj = JsonWriter.objectToJson(pmt, args); 
		System.out.println(jj);
		
		Map<String, Object> args1 = new HashMap<>();
		// Reader side: the custom calendar reader mirrors the writer registered at 387.
		Map<Class<?>, JsonReader.JsonClassReaderBase> mapReaders = new HashMap<>();
		mapReaders.put(XMLGregorianCalendar.class, new XmlGregCalConverter.Deserializer());
		args1.put(JsonReader.CUSTOM_READER_MAP, mapReaders);
		args1.put(JsonReader.TYPE_NAME_MAP, mapTypes);
		// JAXBElement has no no-argument constructor, so the reader is given a factory for it; the
		// registration is static and applies to every later JsonReader call in the JVM.
		JsonReader.assignInstantiator(JAXBElement.class, new JaxbElementFactory());
		// The returned root is the DemPaimt written at 449, which the cast on the next line
		// depends on.
		Object data = JsonReader.jsonToJava(jj, args1);
		// Marshals the read-back object with schema validation; a validation failure is printed
		// inside that method and does not stop the second JSON output.
		getXmlFromJavaObject((DemPaimt) data);
		// Second JSON form, written with the same options, so it can be compared line by line with
		// the first.
		String jj2 = JsonWriter.objectToJson(data, args);
		System.out.println(jj2);
	}

	/**
	 * Delegates XML generation to the utility class and prints the returned string; any exception
	 * from that call propagates to the caller.
	 */
	public static void getXmlFromJavaObject2(DemPaimt pmt) throws Exception { 
		System.out.println(XmlFromJavaObject.getXmlFromJavaObject(pmt, true));
	}
	
	/**
	 * Marshals a payment request to XML against the request schema found on the classpath and
	 * prints the text. Every exception is caught and printed, so callers get no signal of failure.
	 */
	public static void getXmlFromJavaObject(DemPaimt pmt) { 
		final StringWriter sw = new StringWriter();

		JAXBContext jaxbContext1;

		try {

			// getResource returns null when the schema is not on the classpath, so the resource
			// has to be packaged under that relative path.
			URL xsdValid = Thread.currentThread().getContextClassLoader().getResource(RFP_Demandes);
			// A new context is created on every call; nothing is cached between calls.
			jaxbContext1 = JAXBContext.newInstance(DemPaimt.class);
			final Marshaller jaxbMarshaller1 = jaxbContext1.createMarshaller();

			SchemaFactory sf1 = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Schema schema1 = sf1.newSchema(xsdValid);
			// With a schema set, marshalling validates the object tree and raises an exception
			// when it does not conform, instead of writing XML that does not match the schema.
			jaxbMarshaller1.setSchema(schema1);
			jaxbMarshaller1.marshal(pmt, sw);
			System.out.println(sw.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Opens the database built by main2, prints its summary, runs one full-text query through
	 * process and prints the total elapsed time before closing.
	 */
	public static void mainDB(final String[] args) throws BaseXException {
		final Context context = new Context();
		new Open("ramq_valid").execute(context);
		System.out.print(new InfoDB().execute(context));
		long t0 = System.currentTimeMillis();
		try {
			// Selects billing-code entries of the file with no_enten equal to 2 whose description
			// contains both 'polype' and 'gastro' (all) and at least one of 'coloscopie' or
			// 'endoscopie' (any). Each entry must also have started by the given day and either
			// have no end date or end after the day before it. The dates are compared as text,
			// which gives day order because both sides use the fixed yyyy-MM-dd layout.
			process("/cod_fact[no_enten=2]/val_cod_fact[des_cod_fact contains text {'polype', 'gastro'} all and des_cod_fact contains text {'coloscopie','endoscopie'} any and dd_effec_cod_fact<='2016-02-01' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')]", context);
		} catch (QueryException e) {
			e.printStackTrace();
		}
		// The elapsed time covers query compilation, iteration and the per-result follow-up
		// queries inside process.
		long t1 = System.currentTimeMillis();
		System.out.println("time: "+(t1-t0) + "ms");

		// Closes the database opened above.
		new Close().execute(context);
	}

	/**
	 * Compiles the query, then re-evaluates the string form of each result as a new XQuery and
	 * uses that output as a path prefix to fetch the code and description text. This relies on the
	 * string form of each result being an expression that can be evaluated again and extended with
	 * a path step. Each hit therefore costs three more query evaluations.
	 */
	static void process(final String query, final Context context)
			throws QueryException, BaseXException {
		long t0 = System.currentTimeMillis();
		// Try-with-resources closes the query processor even when iteration throws.
		try(final QueryProcessor queryProcessor = new QueryProcessor(query, context)) {
			long t1 = System.currentTimeMillis();
			// Results are pulled one at a time from the iterator instead of being materialised all
			// at once.
			final Iter iter = queryProcessor.iter(); 

			for(Item item; (item = iter.next()) != null;) {  // Print all query results.
				long t2 = System.currentTimeMillis();
				String node = new XQuery(item.toString()).execute(context).toString();
				long t3 = System.currentTimeMillis();
				// The code and description are fetched by two separate queries built from the same
				// node expression.
				String code = new XQuery(node+"/cod_fact/text()").execute(context).toString();
				String desc = new XQuery(node+"/des_cod_fact/text()").execute(context).toString();
				System.out.println(code+":"+desc);
			}
			// Covers only the time from compilation to the end of the loop, not the compilation
			// itself.
			long t1_1 = System.currentTimeMillis();
			System.out.println("t1_1-t1= "+(t1_1 - t1) + "ms");
		}
	}
	/**
	 * Same lookup as process but more verbose: it prints compile and iterator-creation times, each
	 * raw result, the re-evaluated node text and per-result timings.
	 */
	static void process2(final String query, final Context context)
			throws QueryException, BaseXException {
		long t0 = System.currentTimeMillis();
		try(final QueryProcessor queryProcessor = new QueryProcessor(query, context)) {
			long t1 = System.currentTimeMillis();
			System.out.println("t1-t0: "+(t1-t0) + "ms");
			final Iter iter = queryProcessor.iter(); 
			long t1_1 = System.currentTimeMillis();
			System.out.println("t1_1-t1= "+(t1_1 - t1) + "ms");

			for(Item item; (item = iter.next()) != null;) {  // Print all query results.
				System.out.println(item);
				long t2 = System.currentTimeMillis();
				System.out.println("t2-t1 = "+(t2 - t1) + "ms");
				String node = new XQuery(item.toString()).execute(context).toString();
				long t3 = System.currentTimeMillis();
				String code = new XQuery(node+"/cod_fact/text()").execute(context).toString();
				String desc = new XQuery(node+"/des_cod_fact/text()").execute(context).toString();
				System.out.println(node+"\n"+code+":"+desc);
				// The three numbers are the compile time, the time from compilation to this
				// result, and the time taken by the node re-evaluation.
				System.out.println(t1-t0+", "+(t2-t1)+", "+(t3-t2));
			}
		}
	}

	
	/**
	 * Builds the "ramq_valid" database that mainDB opens: options first, then creation, one import
	 * per distinct XML file, then indexes and optimisation.
	 */
	public static void main2(String[] args) throws BaseXException {
		final Context context = new Context();
		// The options are assigned before CreateDB because they govern how documents are parsed
		// and how the full-text index is built; here that means French stemming and the stop-word
		// file.
		context.options.assign("STEMMING", "true");
		context.options.assign("LANGUAGE", "fr");
		context.options.assign("STOPWORDS", stopWords);
		context.options.assign("INTPARSE", "true");
		context.options.assign("XINCLUDE", "true");
		// Stripping namespaces lets the queries in mainDB address elements such as cod_fact
		// without prefixes.
		context.options.assign("STRIPNS", "true");
		context.options.assign("CHOP", "true");
		context.options.assign("QUERYINFO", "true");
		new CreateDB("ramq_valid").execute(context);
		// Removes duplicate XML paths: the 11 pairings name 6 distinct files (omni and spec appear
		// three times each, secteurActivite twice), so only 6 documents are added.
		List<String> added = new ArrayList<>();
		for(DataFile dataFile:filesValid)
			if(!added.contains(dataFile.xml)) {
				added.add(dataFile.xml);
				new Add("", dataFile.xml).execute(context);
			}
		// The indexes are created after every document has been added so they cover all of them;
		// the full-text index is the one the contains-text query in mainDB uses.
		new CreateIndex(Commands.CmdIndex.TEXT).execute(context);
		new CreateIndex(Commands.CmdIndex.FULLTEXT).execute(context);
		// Optimising after indexing leaves the database in a compacted state before the summary is
		// printed.
		new OptimizeAll().execute(context);
		System.out.print(new InfoDB().execute(context));
		new Close().execute(context);
		
	}
	/**
	 * Walks one database through its whole lifecycle: create from the XML directory, close and
	 * reopen, add a full-text index, print info, drop the indexes and the database, then list what
	 * remains. Each step needs the one before it; the index drops need the database still open.
	 */
	public static void main1(String[] args) throws BaseXException {
	    // Create a context 
	    final Context context = new Context();
	    // Run commands
	    System.out.println("=== RunCommands ===");
	    System.out.println("\n* Create a database.");
	    // Creating with a directory path imports the XML files found under it.
	    new CreateDB("DBExample", pathXml).execute(context);
	    System.out.println("\n* Close and reopen database.");
	    new Close().execute(context);
	    new Open("DBExample").execute(context);

	    System.out.println("\n* Create a full-text index.");
	    new CreateIndex("fulltext").execute(context);
	    System.out.println("\n* Show database information:");
	    System.out.print(new InfoDB().execute(context));

	    // Drop indexes and database 
	    System.out.println("\n* Drop indexes.");
	    new DropIndex("text").execute(context);
	    new DropIndex("attribute").execute(context);
	    new DropIndex("fulltext").execute(context);
	    System.out.println("\n* Drop the database.");
	    // Dropping the database removes it, so the listing below should no longer show it.
	    new DropDB("DBExample").execute(context);
	    System.out.println("\n* Show existing databases:");
	    System.out.print(new org.basex.core.cmd.List().execute(context));

	    // Close the context
	    context.close();
	  }

	/**
	 * Parses every pairing in filesValid against its own schema and root class and prints the
	 * content by type, in list order. Errors are caught per pairing, so one bad file does not stop
	 * the rest.
	 */
	public static void main12(String[] arg) {
		for(DataFile dataFile:filesValid) {
			
			try { 

			File xsdfile = new File(dataFile.xds);
			File xmlfile = new File(dataFile.xml);
			
			// Each pairing gets its own context, built from the class it names.
			JAXBContext context = JAXBContext.newInstance(dataFile.clazz);
			
			Unmarshaller unmarshaller = context.createUnmarshaller();
			SchemaFactory sf = SchemaFactory.newInstance(
			          XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Schema schema = sf.newSchema(xsdfile); 
			// With the schema set, unmarshalling validates the file, and an invalid document
			// raises a JAXBException that the catch at the end of the loop reports.
			unmarshaller.setSchema(schema);
			
			// The root of each file must be an instance of dataFile.clazz. Otherwise the cast
			// throws a ClassCastException, which the catch below reports before the next file.
			Object xmlObject = dataFile.clazz.cast(unmarshaller.unmarshal(xmlfile));
			// Prints the runtime class and toString of every parsed root before its detailed dump.
			System.out.println(xmlObject.getClass().getName() + ":"+xmlObject.toString());

			// The branches mirror main0 but end with continue, moving on to the next pairing; the
			// holiday and sector branches need none because nothing follows the chain in the loop
			// body.
			if(xmlObject instanceof CodDiagnMdcal) {
				CodDiagnMdcal codDiagnMdcal = (CodDiagnMdcal) xmlObject;
				System.out.println("CodeFichAideSais:"+codDiagnMdcal.getCodFichExtAideSais());
				System.out.println("Version:"+codDiagnMdcal.getNoVersiFich());
				System.out.println("Date:"+codDiagnMdcal.getDatExtr());
				System.out.println("Liste Dx:"+codDiagnMdcal.getValCodDiagnMdcal().size());
				List<CodDiagnMdcal.ValCodDiagnMdcal> lst = codDiagnMdcal.getValCodDiagnMdcal();
				for(CodDiagnMdcal.ValCodDiagnMdcal vcd:lst) {
					System.out.println(vcd.getCodDiagnMdcal() +", "+ vcd.getDesLongDiagnMdcal());					
				}
				continue;
			} else if(xmlObject instanceof CodFact) {
				CodFact codFact = (CodFact) xmlObject;
				System.out.println(line);
				System.out.println(codFact.getCodFichExtAideSais());
				System.out.println(codFact.getNoVersiFich());
				System.out.println(codFact.getNoEnten());
				System.out.println(codFact.getDatExtr());
				List<CodFact.ValCodFact> lst = codFact.getValCodFact();
				for(CodFact.ValCodFact vcf:lst) {
					System.out.println(vcf.getCodFact() +", "+ vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", "+vcf.getDesCodFact()+", "+vcf.getTypCodFact()); 
					CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
					if(attr!=null) { 
						for(Serializable ser:attr.getContent()) { 
						}
					}
				}
				continue;
			} else if(xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact) {
				ca.ralvivio.syra.xsd.valid.spec.CodFact codFact = (ca.ralvivio.syra.xsd.valid.spec.CodFact) xmlObject;
				System.out.println(line);
				System.out.println(codFact.getCodFichExtAideSais());
				System.out.println(codFact.getNoVersiFich());
				System.out.println(codFact.getNoEnten());
				System.out.println(codFact.getDatExtr());
				List<ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact> lst = codFact.getValCodFact();
				for(ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact vcf:lst) {
					System.out.println(vcf.getCodFact() +", "+ vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", "+vcf.getDesCodFact()+", "+vcf.getTypCodFact()); 
					ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
					if(attr!=null) { 
						for(Serializable ser:attr.getContent()) { 
						}
					}
				}
				continue;
			} else if(xmlObject instanceof CodLocal) {
				CodLocal codLocal = (CodLocal) xmlObject;
				System.out.println(codLocal.getCodFichExtAideSais());
				System.out.println(codLocal.getNoVersiFich());
				System.out.println(codLocal.getDatExtr());
				List<CodLocal.ValCodLocal> lst = codLocal.getValCodLocal();
				for(CodLocal.ValCodLocal vcl:lst) { 
					System.out.println(vcl.getCodLocal() +", "+ vcl.getNomLocal() + "," + vcl.getDdEffecCodLocal() + ", "+vcl.getDfEffecCodLocal()); 
					CodLocal.ValCodLocal.ListeMunic listeMunic = vcl.getListeMunic();
					if(listeMunic!=null) { 
						List<CodLocal.ValCodLocal.ListeMunic.Munic> l = listeMunic.getMunic();
						for(CodLocal.ValCodLocal.ListeMunic.Munic m:l) {
							System.out.println("--- "+m.getCodMunic() +", "+ m.getNoRegn() + ", "+ m.getNomRegn() + ", " + m.getNomMunic());
						}
					}
				}
				continue;
			} else if(xmlObject instanceof ElmContx) {
				ElmContx elmContx = (ElmContx) xmlObject;
				System.out.println(line);
				System.out.println(elmContx.getCodFichExtAideSais());
				System.out.println(elmContx.getNoVersiFich());
				System.out.println(elmContx.getNoEnten());
				System.out.println(elmContx.getDatExtr());
				List<ElmContx.ValElmContx> lst = elmContx.getValElmContx();
				for(ElmContx.ValElmContx vcf:lst) { 
					System.out.println(vcf.getCodElmContx() +", "+ vcf.getCodNiv() +", "+vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx() + ", "+vcf.getDfEffecElmContx()); 
					ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
					if(attr!=null) { 
						for(ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser:attr.getUtilElmContx()) {
							if(ser.getCodFactLieElmContx()!=null)
								System.out.println("    --- "+ser.getCodFactLieElmContx());
						}
					}
				}
				continue;
			} else if(xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.ElmContx) {
				ca.ralvivio.syra.xsd.valid.spec.ElmContx elmContx = (ca.ralvivio.syra.xsd.valid.spec.ElmContx) xmlObject;
				System.out.println(elmContx.getCodFichExtAideSais());
				System.out.println(elmContx.getNoVersiFich());
				System.out.println(elmContx.getNoEnten());
				System.out.println(elmContx.getDatExtr());
				List<ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx> lst = elmContx.getValElmContx();
				for(ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx vcf:lst) { 
					System.out.println(vcf.getCodElmContx() +", "+ vcf.getCodNiv() +", "+vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx() + ", "+vcf.getDfEffecElmContx()); 
					ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
					if(attr!=null) { 
						for(ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser:attr.getUtilElmContx()) {
							System.out.println("    --- "+ser.getCodFactLieElmContx());
						}
					}
				}
				continue;
			} else if(xmlObject instanceof InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie) {
				// Holiday roots print only their date and type, with no header fields.
				InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie jrFerie = (InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie) xmlObject;
				System.out.println(line);
				System.out.println(jrFerie.getDtJrFerie());
				System.out.println(jrFerie.getTypJrFerie());
			} else 	if(xmlObject instanceof MsgExpl) {
				MsgExpl msgExpl = (MsgExpl) xmlObject;
				System.out.println(line);
				System.out.println(msgExpl.getCodFichExtAideSais());
				System.out.println(msgExpl.getNoVersiFich());
				System.out.println(msgExpl.getNoEnten());
				System.out.println(msgExpl.getDatExtr());
				List<MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
				for(MsgExpl.ValMsgExpl vcf:lst) { 
					System.out.println(vcf.getCodMsgExpl() +", "+ vcf.getTxtMsgExpl() +", "+vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl()); 
				}
				continue;
			} else 	if(xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.MsgExpl) {
				ca.ralvivio.syra.xsd.valid.spec.MsgExpl msgExpl = (ca.ralvivio.syra.xsd.valid.spec.MsgExpl) xmlObject;
				System.out.println(line);
				System.out.println(msgExpl.getCodFichExtAideSais());
				System.out.println(msgExpl.getNoVersiFich());
				System.out.println(msgExpl.getNoEnten());
				System.out.println(msgExpl.getDatExtr());
				List<ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
				for(ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl vcf:lst) { 
					System.out.println(vcf.getCodMsgExpl() +", "+ vcf.getTxtMsgExpl() +", "+vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl()); 
				}
				continue;
			} else 	if(xmlObject instanceof SectActiv) {
				// Sector roots print their header fields and one "number, description" line per
				// sector.
				SectActiv sectActiv = (SectActiv) xmlObject;
				System.out.println(line);
				System.out.println(sectActiv.getCodFichExtAideSais());
				System.out.println(sectActiv.getNoVersiFich());
				System.out.println(sectActiv.getDatExtr());
				List<SectActiv.ValNoSectActiv> lst = sectActiv.getValNoSectActiv();
				for(SectActiv.ValNoSectActiv vcl:lst) { 
					System.out.println(vcl.getNoSectActiv() +", "+ vcl.getDesSectActiv()); 
				} 
			}
			
			} 
			catch (JAXBException | SAXException | ClassCastException e) { 
			// This catch is inside the loop, so a file that fails to parse, validate or match its
			// class is reported and the remaining pairings are still read.
			e.printStackTrace();
			}
		}

	}
}
