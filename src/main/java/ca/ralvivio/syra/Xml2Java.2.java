/*
 * Reads, prints and stores XML reference files and request objects of the rfp package through
 * several separate entry points. The static block fills filesValid with schema, XML file and
 * root-class triples before any entry point runs. main12 unmarshals each triple with schema
 * validation and prints its contents. main2 loads the same XML files into a BaseX database, which
 * mainDB then opens and queries through process. main01 builds a payment request in memory, sends
 * it through json-io and back, and marshals it to XML against a classpath schema; main0 and main1
 * are single-shot runs over one reply file and one scratch database.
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
import com.cedarsoftware.util.io.JsonReader.JsonClassReaderBase;
import com.cedarsoftware.util.io.JsonWriter;
import com.cedarsoftware.util.io.JsonWriter.JsonClassWriterBase;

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

/**
 * Holds only static state and static methods, and no code creates an instance. The entry points
 * share filesValid and the path fields and nothing else, so each can be launched alone, except
 * mainDB, which opens the database that main2 builds.
 */
public class Xml2Java {
	public static List<DataFile> valids = new ArrayList<>();
	/**
	 * Filled once by the static block and read in insertion order by main2 and main12. Several
	 * entries name the same XML file and differ only in the class, so main12 reads such a file
	 * once per entry while main2 adds it once.
	 */
	public static List<DataFile> filesValid = new ArrayList<>();
	/**
	 * Directory of validation schemas. main0 appends a file name to it by plain concatenation, so
	 * the value must end with a separator.
	 */
	public static String pathXsdValid = "/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/xsd/valid/";
	/**
	 * Prefixes for the schema and XML names in the static block. They are joined by plain
	 * concatenation, so each must end with a separator; main1 also loads the whole XML directory
	 * as its database input.
	 */
	public static String pathXsd = "/Users/devuser/SparkleShare/doc devuser/SYRA/Fichiers_aide_saisieV0_6_0/saisie_XSD/";
	public static String pathXml = "/Users/devuser/SparkleShare/doc devuser/SYRA/Fichiers_aide_saisieV0_6_0/saisie_XML/";
	/**
	 * Stop-word file handed to BaseX in main2. Words it lists are left out of the full-text index
	 * built there.
	 */
	public static String stopWords = "/Users/devuser/SparkleShare/doc devuser/SYRA/stop_words.fr";
	/**
	 * Printed before most listings so that consecutive files stand apart in the console output.
	 */
	static final String line = "\n----------------------------------------\n";
	/**
	 * Resolved through the context class loader, so the path is relative to the classpath root,
	 * not to the working directory.
	 */
	private static final String RFP_Demandes = "xsd/valid/XML_RFP_Demandes.xsd";
	/**
	 * Only checks that a SAX XMLReader can be created from the platform default. The reader is
	 * discarded, and a SAXException is printed rather than rethrown.
	 */
	public static void main(String[] s){
        try{
			XMLReaderFactory.createXMLReader();
        } catch (SAXException e) {
			e.printStackTrace();
        }

	}
	static {
        filesValid.add(new DataFile(pathXsd+"codeDiagnostic.xsd", pathXml+"codeDiagnostic.xml", CodDiagnMdcal.class));
        filesValid.add(new DataFile(pathXsd+"omni.xsd", pathXml+"omni.xml", CodFact.class));
        filesValid.add(new DataFile(pathXsd+"spec.xsd", pathXml+"spec.xml", ca.ralvivio.syra.xsd.valid.spec.CodFact.class));
        filesValid.add(new DataFile(pathXsd+"codeLocalite.xsd", pathXml+"codeLocalite.xml", CodLocal.class));
        filesValid.add(new DataFile(pathXsd+"omni.xsd", pathXml+"omni.xml", ElmContx.class));
        filesValid.add(new DataFile(pathXsd+"spec.xsd", pathXml+"spec.xml", ca.ralvivio.syra.xsd.valid.spec.ElmContx.class));
        filesValid.add(new DataFile(pathXsd+"jourFerie.xsd", pathXml+"jourFerie.xml", InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie.class));
        filesValid.add(new DataFile(pathXsd+"omni.xsd", pathXml+"omni.xml", MsgExpl.class));
        filesValid.add(new DataFile(pathXsd+"spec.xsd", pathXml+"spec.xml", ca.ralvivio.syra.xsd.valid.spec.MsgExpl.class));
        filesValid.add(new DataFile(pathXsd+"secteurActivite.xsd", pathXml+"secteurActivite.xml", SectActiv.class));
        filesValid.add(new DataFile(pathXsd+"secteurActivite.xsd", pathXml+"secteurActivite.xml", ca.ralvivio.syra.xsd.valid.spec.SectActiv.class));
    }


	/**
	 * Unmarshals one fixed example reply and prints its status, messages and invoice lines. The
	 * JAXB context is built from DemPaimt, and the result is cast directly to DemModifRecev. A
	 * ClassCastException from that cast is not one of the caught exceptions, so it leaves the
	 * method.
	 */
	public static void main0(String[] s)  {

		try {
				File xsdfile = new File(pathXsdValid+"XML_RFP_Recevabilite.xsd");
				File xmlfile = new File("/Users/devuser/SparkleShare/doc devuser/SYRA/AnnexeGuide_ExemplesDemandes/RDM1.xml");
				JAXBContext context = JAXBContext.newInstance(DemPaimt.class);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				Schema schema = sf.newSchema(xsdfile);
	            Object xmlObject = DemModifRecev.class.cast(unmarshaller.unmarshal(xmlfile));

	            System.out.println(xmlObject.getClass().getName()+":"+ xmlObject.toString());
	            // Every branch prints one type and then returns, so at most one branch runs per
	            // call.
	            if (xmlObject instanceof DemModifRecev){
	            	DemModifRecev o = (DemModifRecev)xmlObject;
	            	System.out.println(o.getStaRecev());
	            	// Optional wrapper elements come back null when they are absent from the XML.
	            	// That is why each wrapper is null-checked before its inner list is read.
	            	TypDemRecev.ListeMsgExplRecev lstMsg = o.getListeMsgExplRecev();
	            	if (lstMsg != null){
		            	List<TypMsgExplRecev> msgExplRecev = lstMsg.getMsgExplRecev();
		            	for (TypMsgExplRecev msg:msgExplRecev)
		            		System.out.println(msg.getCodMsgExplRecev().toString()+":"+msg.getTxtMsgExplRecev());
	            	}
	            	// The status is compared with == against the value returned by the enum's
	            	// getSta. A recevable reply prints its invoice lines and its invoice-level
	            	// messages; a non-recevable one prints nothing further.
	            	if (o.getStaRecev()==EtatRecevabilite.RECEVABLE.getSta()){
	            		System.out.println("Recevable!");
	            		DemModifRecev.FactRecev factRecev= o.getFactRecev();
	            		factRecev.getIdFactRamqRecev();
	            		DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
	            		if (listeLigneFactRecev != null){
	    	            	List<TypLigneFactRecev> msgExplRecev = listeLigneFactRecev.getLigneFactRecev();
	    	            	// Each invoice line prints as number:explanation, followed by an arrow
	    	            	// and the amount on the next output line.
	    	            	for (TypLigneFactRecev msg:msgExplRecev)
	    	            		System.out.println(msg.getNoLigneFact().toString()+":"+msg.getFormuExpl() + "\n->" + msg.getMntPrel().toString());
	            		}
	            		DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = factRecev.getListeMsgExplRecev();
	            		if (listeMsgExplRecev != null) {
	    	            	List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
	    	            	for (TypMsgExplRecev msg:msgExplRecev)
	    	            		System.out.println(msg.getCodMsgExplRecev().toString() + ":" + msg.getTxtMsgExplRecev());
	            		}
	            	}
	            	else if (o.getStaRecev()==EtatRecevabilite.NONRECEVABLE.getSta()){
	            	}
	            	return;
	            }
	            else if (xmlObject instanceof CodDiagnMdcal){
				CodDiagnMdcal codDiagnMdcal  = (CodDiagnMdcal)xmlObject;
				System.out.println("CodeFichAideSais:"+codDiagnMdcal.getCodFichExtAideSais());
				System.out.println("Version:"+codDiagnMdcal.getNoVersiFich());
				System.out.println("Date:"+codDiagnMdcal.getDatExtr());
				System.out.println("Liste Dx:"+codDiagnMdcal.getValCodDiagnMdcal().size());
                List<CodDiagnMdcal.ValCodDiagnMdcal> lst = codDiagnMdcal.getValCodDiagnMdcal();
                for (CodDiagnMdcal.ValCodDiagnMdcal vcd : lst){
	                System.out.println(vcd.getCodDiagnMdcal() +", " + vcd.getDesLongDiagnMdcal());
                }
                return;
			}

			else if (xmlObject instanceof CodFact){
				CodFact codFact = (CodFact)xmlObject;

				System.out.println(line);



	            System.out.println(codFact.getCodFichExtAideSais());
	            System.out.println(codFact.getNoVersiFich());
	            System.out.println(codFact.getNoEnten());
	            System.out.println(codFact.getDatExtr());
                List<CodFact.ValCodFact> lst = codFact.getValCodFact();
                for (CodFact.ValCodFact vcf : lst){
	                System.out.println(vcf.getCodFact() +", " + vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", " + vcf.getDesCodFact() + ", " + vcf.getTypCodFact());
	                CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
	                if (attr != null){
	                	for (Serializable ser : attr.getContent()){
	                	}
	                }
                }
                return;
			}
			else if (xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact){
				ca.ralvivio.syra.xsd.valid.spec.CodFact codFact = (ca.ralvivio.syra.xsd.valid.spec.CodFact)xmlObject;

				System.out.println(line);



	            System.out.println(codFact.getCodFichExtAideSais());
	            System.out.println(codFact.getNoVersiFich());
	            System.out.println(codFact.getNoEnten());
	            System.out.println(codFact.getDatExtr());
                List<ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact> lst = codFact.getValCodFact();
                for (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact vcf : lst){
	                System.out.println(vcf.getCodFact() +", " + vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", " + vcf.getDesCodFact() + ", " + vcf.getTypCodFact());
	                ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
	                if (attr != null){
	                	for (Serializable ser : attr.getContent()){
	                	}
	                }
                }
                return;
			}
			else if (xmlObject instanceof CodLocal){
				CodLocal codLocal = (CodLocal)xmlObject;
	            System.out.println(codLocal.getCodFichExtAideSais());
	            System.out.println(codLocal.getNoVersiFich());
	            System.out.println(codLocal.getDatExtr());
	            List<CodLocal.ValCodLocal> lst = codLocal.getValCodLocal();
                for (CodLocal.ValCodLocal vcl : lst){
	                System.out.println(vcl.getCodLocal() +", " + vcl.getNomLocal() + "," + vcl.getDdEffecCodLocal() + ", " + vcl.getDfEffecCodLocal() );
	                CodLocal.ValCodLocal.ListeMunic listeMunic = vcl.getListeMunic();
	                if (listeMunic != null){
	                	List<CodLocal.ValCodLocal.ListeMunic.Munic> l = listeMunic.getMunic();
	                	for (CodLocal.ValCodLocal.ListeMunic.Munic m : l)
	                		System.out.println("--- "+ m.getCodMunic() + ", " + m.getNoRegn() + ", " + m.getNomRegn() + ", " + m.getNomMunic());
	                }
                }
                return;
			}
			else if (xmlObject instanceof ElmContx){
				ElmContx elmContx = (ElmContx)xmlObject;

				System.out.println(line);
	            System.out.println(elmContx.getCodFichExtAideSais());
	            System.out.println(elmContx.getNoVersiFich());
	            System.out.println(elmContx.getNoEnten());
	            System.out.println(elmContx.getDatExtr());
                List<ElmContx.ValElmContx> lst = elmContx.getValElmContx();
                for (ElmContx.ValElmContx vcf : lst){
	                System.out.println(vcf.getCodElmContx() +", " + vcf.getCodNiv() + ", " + vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx()+ ", " + vcf.getDfEffecElmContx());
	                ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
	                if (attr != null){
	                	for (ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser : attr.getUtilElmContx()){
	                		if (ser.getCodFactLieElmContx() != null)
	                			System.out.println("    --- " + ser.getCodFactLieElmContx());
	                	}
	                }
                }
                return;
			}
			else if (xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.ElmContx){
				ca.ralvivio.syra.xsd.valid.spec.ElmContx elmContx = (ca.ralvivio.syra.xsd.valid.spec.ElmContx)xmlObject;
	            System.out.println(elmContx.getCodFichExtAideSais());
	            System.out.println(elmContx.getNoVersiFich());
	            System.out.println(elmContx.getNoEnten());
	            System.out.println(elmContx.getDatExtr());
                List<ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx> lst = elmContx.getValElmContx();
                for (ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx vcf : lst){
	                System.out.println(vcf.getCodElmContx() +", " + vcf.getCodNiv() + ", " + vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx()+ ", " + vcf.getDfEffecElmContx());
	                ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
	                if (attr != null){
	                	for (ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser : attr.getUtilElmContx()){
	                		System.out.println("    --- " + ser.getCodFactLieElmContx());
	                	}
	                }
                }
                return;
			}
			else if (xmlObject instanceof InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie){
				InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie jrFerie = (InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie)xmlObject;

				System.out.println(line);
	            System.out.println(jrFerie.getDtJrFerie());
	            System.out.println(jrFerie.getTypJrFerie());
			}
			else if (xmlObject instanceof MsgExpl){
				MsgExpl msgExpl = (MsgExpl)xmlObject;

				System.out.println(line);
	            System.out.println(msgExpl.getCodFichExtAideSais());
	            System.out.println(msgExpl.getNoVersiFich());
	            System.out.println(msgExpl.getNoEnten());
	            System.out.println(msgExpl.getDatExtr());
                List<MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
                for (MsgExpl.ValMsgExpl vcf : lst){
	                System.out.println(vcf.getCodMsgExpl() +", " + vcf.getTxtMsgExpl() + ", " + vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl());
                }
                return;
			}
			else if (xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.MsgExpl){
				ca.ralvivio.syra.xsd.valid.spec.MsgExpl msgExpl = (ca.ralvivio.syra.xsd.valid.spec.MsgExpl)xmlObject;

				System.out.println(line);
	            System.out.println(msgExpl.getCodFichExtAideSais());
	            System.out.println(msgExpl.getNoVersiFich());
	            System.out.println(msgExpl.getNoEnten());
	            System.out.println(msgExpl.getDatExtr());
                List<ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
                for (ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl vcf : lst){
	                System.out.println(vcf.getCodMsgExpl() +", " + vcf.getTxtMsgExpl() + ", " + vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl());
                }
                return;
			}
			else if (xmlObject instanceof SectActiv){
				SectActiv sectActiv = (SectActiv)xmlObject;
				System.out.println(line);
	            System.out.println(sectActiv.getCodFichExtAideSais());
	            System.out.println(sectActiv.getNoVersiFich());
	            System.out.println(sectActiv.getDatExtr());
	            List<SectActiv.ValNoSectActiv> lst = sectActiv.getValNoSectActiv();
                for (SectActiv.ValNoSectActiv vcl : lst){
	                System.out.println(vcl.getNoSectActiv() +", " + vcl.getDesSectActiv());
                }
                return;
			}
		} catch (JAXBException | SAXException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Builds a payment request with one invoice line through the generated ObjectFactory, then
	 * sends it through four steps. The object is written to JSON, that JSON is read back into
	 * objects, the objects are marshalled to schema-checked XML, and finally the objects are
	 * written to JSON again so the two JSON outputs can be compared.
	 */
	public static void main01(String[] s) throws DatatypeConfigurationException{
		ObjectFactory of = new ObjectFactory();
		DemPaimt pmt = of.createDemPaimt();
		pmt.setNoDemExt("12345");
		TypLogclFact loglFact = of.createTypLogclFact();

		loglFact.setNoDevprLogcl(16147);
		loglFact.setNomDevprLogcl("Example Software Ltd.");
		loglFact.setNomLogclFact("Ofys");
		loglFact.setNoVersiLogclFact("4.3.1");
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
		// Elements such as the admin account number, the sector number and the start and end times
		// are set as JAXBElement wrappers built by factory methods, not as bare values. The
		// wrapper carries the element name used when marshalling.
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
		FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec line = of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();
		line.setNoLigneFact(1);
		DatatypeFactory dataFactory = javax.xml.datatype.DatatypeFactory.newInstance();
		// FIELD_UNDEFINED for the timezone gives a date with no offset. In this factory method,
		// month 1 means January.
		XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendarDate(2016, 1, 12, DatatypeConstants.FIELD_UNDEFINED);
		line.setDatServElmFact(cal);
		line.setIdElmFact(BigInteger.valueOf(56));
		line.setCodRole("1");
		line.setTypIdElmFact("1");
		// GregorianCalendar months are zero-based, so 0 here is the same January as the 1 passed
		// to the date above. The start is at hour 12 and the end, built next, at hour 14, so the
		// two times are two hours apart.
		GregorianCalendar calendar = new GregorianCalendar(2016, 0, 10, 12, 0);
		XMLGregorianCalendar cal2 = dataFactory.newXMLGregorianCalendar(calendar);
		line.setDhdElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(cal2));
		GregorianCalendar calendar3 = new GregorianCalendar(2016, 0, 10, 14, 0);
		XMLGregorianCalendar cal3 = dataFactory.newXMLGregorianCalendar(calendar3);
		line.setDhfElmFact(of.createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(cal3));
		// The line is added through the list returned by the getter, and that same list object is
		// what gets serialized.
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
		// The invoice goes into the list as a JAXBElement from the factory, so the element name it
		// marshals under is the one fixed by that factory method.
		lFact.setFactBase(of.createFactServMdcalSpec210(fact));

		pmt.setListeFact(lFact);

	    // Options for the JSON writer. SHORT_META_KEYS shortens json-io's type and id meta fields
	    // in the output.
	    Map<String, Object> args = new HashMap<String, Object>();
	    // This format applies to java.util.Date values. XMLGregorianCalendar values are written by
	    // the custom writer registered next instead.
	    args.put(JsonWriter.DATE_FORMAT, "yyyy-MM-dd'T'HH:mm:ss");
	    args.put(JsonWriter.SHORT_META_KEYS, true);
	    Map<Class<?>, JsonClassWriterBase> mapWriters = new HashMap<>();

	    // Custom writers are looked up by class, so every XMLGregorianCalendar field in the
	    // request goes through XmlGregCalConverter.Serializer.
	    mapWriters.put(XMLGregorianCalendar.class, new XmlGregCalConverter.Serializer());
	    args.put(JsonWriter.CUSTOM_WRITERS, mapWriters);

		// Aliases that replace full class names in the type meta fields. For example, a DemPaimt
		// root is tagged dp instead of its qualified name, while classes missing from the map keep
		// their full names. The reader below receives the same map so the aliases resolve back to
		// the classes.
		Map<String, String> mapTypes = new HashMap<>();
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
		mapTypes.put("java.util.ArrayList", "al");
		// Keyed by the runtime class of the calendars that the DatatypeFactory produced. The alias
		// only takes effect while that implementation is the one in use.
		mapTypes.put("org.apache.xerces.jaxp.datatype.XMLGregorianCalendarImpl", "xmlGr");
		// Nested classes are keyed by their binary name with $ separators, the form Class.getName
		// returns, so the line object is tagged li.
		mapTypes.put("ca.qc.gouv.ramq.rfp.FactServMdcalSpec210$ListeLigneFactServMdcalSpec$LigneFactServMdcalSpec", "li");

		args.put(JsonWriter.TYPE_NAME_MAP, mapTypes);


		// The request becomes a JSON string using the date format, the custom calendar writer and
		// the aliases set above.
		String jj = JsonWriter.objectToJson(pmt, args);
		System.out.println(jj);
		Map<String, Object> args1 = new HashMap<String, Object>();
	    Map<Class<?>, JsonClassReaderBase> mapReaders = new HashMap<>();

	    mapReaders.put(XMLGregorianCalendar.class, new XmlGregCalConverter.Deserializer());
	    args1.put(JsonReader.CUSTOM_READERS, mapReaders);
	    // The alias map is passed to the reader under the writer's key constant, so the dp tag
	    // written above is meant to resolve back to DemPaimt.
	    args1.put(JsonWriter.TYPE_NAME_MAP, mapTypes);
		// JAXBElement has no no-argument constructor, so json-io is given a factory to build it.
		// The registration is made statically on JsonReader and stays in effect for every later
		// read in the same JVM.
		JsonReader.assignInstantiator( JAXBElement.class, new JaxbElementFactory());

		// The cast to DemPaimt on the next line relies on the root's type tag resolving back to
		// that class.
		Object data = JsonReader.jsonToJava(jj, args1);
		// Marshalling here checks the rebuilt object against the request schema, so a field lost
		// in the JSON trip shows up as a printed validation error.
		getXmlFromJavaObject((DemPaimt)data);

		// Written with the same writer options as the first output, so any difference between the
		// two printed strings comes from the read step.
		String jj2 = JsonWriter.objectToJson(data, args);
		System.out.println(jj2);



	}
	/**
	 * Delegates to XmlFromJavaObject and prints the string it returns. Unlike the method below,
	 * any exception is passed on to the caller.
	 */
	public static void getXmlFromJavaObject2(DemPaimt pmt) throws Exception{
		System.out.println(XmlFromJavaObject.getXmlFromJavaObject(pmt, true));
	}
	/**
	 * Marshals the request to XML with schema validation and prints it. All failures, including a
	 * missing or unparsable schema, are printed and swallowed, and nothing is returned.
	 */
	public static void getXmlFromJavaObject(DemPaimt pmt){
		StringWriter sw = new StringWriter();
        try {

	        // getResource returns null when the schema is not on the classpath.
	        URL xsdValid = Thread.currentThread().getContextClassLoader().getResource(RFP_Demandes);
        	 JAXBContext jaxbContext1 = JAXBContext.newInstance(DemPaimt.class);
			 Marshaller jaxbMarshaller1 = jaxbContext1.createMarshaller();
			 SchemaFactory sf1 = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
	         Schema schema1 = sf1.newSchema(xsdValid);
				// With a schema set, marshal validates while writing and throws on content the
				// schema rejects. The stack trace is printed, and the partial output is not.
				jaxbMarshaller1.setSchema(schema1);

			 jaxbMarshaller1.marshal(pmt, sw);
			 System.out.println(sw.toString());
	     } catch (Exception e) {
	           e.printStackTrace();
	     }
	}

	/**
	 * Opens the database built by main2, prints its information, runs one timed full-text query
	 * and closes it. Open fails with a BaseXException if main2 has not created the database yet.
	 */
	public static void mainDB(String[] args) throws BaseXException{
		// create context
		final Context context = new Context();
		new Open("ramq_valid").execute(context);
		    // print database information
		    System.out.print(new InfoDB().execute(context));
    		// The elapsed time covers the whole process call, including the follow-up queries it
    		// runs for every hit.
    		long t0=System.currentTimeMillis();
    		try {
				// Selects billing-code entries whose description contains both words of the first
				// set (all) and at least one word of the second set (any), restricted to one
				// no_enten value. The entry must also be in effect on the given day: its start
				// date is on or before that day, and its end date is absent or after it. Dates are
				// compared as ISO strings, which sort in date order.
				process("/cod_fact[no_enten=2]/val_cod_fact["
						+ "des_cod_fact contains text {'polype', 'gastro'} all" +
						" and des_cod_fact contains text {'coloscopie','endoscopie'} any"+
						" and dd_effec_cod_fact<='2016-02-01' and (not(df_effec_cod_fact) or df_effec_cod_fact > '2016-01-31')" +
					"]", context);
			} catch (QueryException e) {
				e.printStackTrace();
			}
    		long t1=System.currentTimeMillis();
    		System.out.println("time: " + (t1-t0)+"ms");
		    // close database
		    new Close().execute(context);
	}
	/**
	 * Runs the query and, for each hit, prints its code and description. The local timers other
	 * than t1 and t1_1 do not feed into any output; the printed time runs from before the
	 * processor is built to the end of the loop.
	 */
	static void process(final String query, final Context context)
			throws QueryException, BaseXException {

		long t0=System.currentTimeMillis();
		long t1=System.currentTimeMillis();
	    t0=System.currentTimeMillis();
		// Try-with-resources closes the QueryProcessor, and with it the iterator, even when a
		// follow-up query throws.
		try(QueryProcessor proc = new QueryProcessor(query, context)) {
		    // iterate through all items
			Iter iter = proc.iter();

		    // The iterator returns null after the last item, which ends the loop. Each item is
		    // taken lazily, so the query keeps running while hits are being printed.
		    for(Item item; (item = iter.next()) != null;) {
		    	long t1_2=System.currentTimeMillis();
		    	// The item's string form is run as a query of its own, and the serialized result
		    	// becomes the base of the two path queries below.
		    	String node = new XQuery(item.toString()).execute(context).toString();
		    	long t2=System.currentTimeMillis();
		    	// Each path is appended to that serialized text and run as a separate query. Two
		    	// extra queries per hit dominate the loop time.
		    	String code = new XQuery(node + "/cod_fact/text()").execute(context).toString();
		    	String desc = new XQuery(node + "/des_cod_fact/text()").execute(context).toString();
		 	System.out.println(code+":"+desc);
		    }
	    	long t1_1=System.currentTimeMillis();
	    	System.out.println("t1_1-t1= " + (t1_1-t1)+"ms");
	}
	}
	/**
	 * Same lookup as process, but also prints each raw item and the serialized node, plus timing
	 * figures. t1 is taken once after the processor is built, so the middle figure grows with each
	 * item: for the third item it includes the time spent on the first two.
	 */
	static void process2(final String query, final Context context)
			throws QueryException, BaseXException {

		long t0=System.currentTimeMillis();
		try(QueryProcessor proc = new QueryProcessor(query, context)) {
	    	long t1=System.currentTimeMillis();
	    	System.out.println("t1-t0: " + (t1-t0) + "ms");

		    // iterate through all items
			Iter iter = proc.iter();
	    	long t1_1=System.currentTimeMillis();
	    	// Time spent obtaining the iterator, separate from the cost of building the processor
	    	// printed just above.
	    	System.out.println("t1_1-t1= " + (t1_1-t1)+"ms");
		    for(Item item; (item = iter.next()) != null;) {
		    	System.out.println(item);
		    	long t2=System.currentTimeMillis();
		    	String node = new XQuery(item.toString()).execute(context).toString();
		    	long t3=System.currentTimeMillis();
		    	String code = new XQuery(node + "/cod_fact/text()").execute(context).toString();
		    	String desc = new XQuery(node + "/des_cod_fact/text()").execute(context).toString();
		    	System.out.println(node+"\n"+code+":"+desc);
		    	System.out.println( (t1-t0)+", " + (t2-t1)+ ", "+ (t3-t2));
	    	}
	}
	}
	/**
	 * Builds the database that mainDB opens: sets the parser and full-text options, adds each
	 * distinct XML file, builds the text and full-text indexes, optimizes, prints the database
	 * information and closes it.
	 */
	public static void main2(String[] args) throws BaseXException{
		// create context
		final Context context = new Context();
		// These options must be set before CreateDB, because they are applied when documents are
		// parsed and indexed. Changing them later does not affect data that is already stored.
		context.options.assign("STEMMING", "true");
		context.options.assign("LANGUAGE", "fr");
		// French stemming and the stop-word file shape the full-text index that the contains text
		// queries in mainDB search.
		context.options.assign("STOPWORDS", stopWords);
		context.options.assign("INTPARSE", "true");
		context.options.assign("XINCLUDE", "true");
		// Stripping namespaces lets the queries in mainDB use unprefixed element names such as
		// cod_fact.
		context.options.assign("STRIPNS", "true");
		// Chopping drops whitespace-only text nodes, so element text holds only content.
		context.options.assign("CHOP", "true");
		context.options.assign("QUERYINFO", "true");
		new CreateDB("ramq_valid").execute(context);
        List<String> added = new ArrayList<>();
        for (DataFile dataFile : filesValid){
    		// An empty target path stores each file at the database root under its own name. Only
    		// the XML path is used; the schema in the entry is ignored. A file listed in several
    		// entries is added once.
    		if (!added.contains(dataFile.xml)) {
    			added.add(dataFile.xml);
    			new Add("", dataFile.xml).execute(context);
    		}
	    }
        	// The text index serves value comparisons, and the full-text index serves the contains
        	// text predicates. Both are built after all files are added so they cover every
        	// document.
        	new CreateIndex(Commands.CmdIndex.TEXT).execute(context);
        	new CreateIndex(Commands.CmdIndex.FULLTEXT).execute(context);
		// Run last so that the indexes and statistics reflect the final content.
		new OptimizeAll().execute(context);
	    // print database information
	    System.out.print(new InfoDB().execute(context));
		    // close database
		    new Close().execute(context);
		}

	/**
	 * Walks through the basic database lifecycle on a scratch database: create it from the XML
	 * directory, close, reopen, build a full-text index, print information, drop the indexes, drop
	 * the database, list the remaining databases, then close the context.
	 */
	public static void main1(final String[] args) throws BaseXException {

	    // create new context
	    final Context context = new Context();

	    System.out.println("=== RunCommands ===");

	    // create a new database
	    System.out.println("\n* Create a database.");
	    // Given a directory as input, CreateDB loads every XML file found there into the new
	    // database.
	    new CreateDB("DBExample", pathXml).execute(context);

	    // close and reopen the database
	    System.out.println("\n* Close and reopen database.");
	    // Closing and reopening shows that the database persists on disk between sessions.
	    new Close().execute(context);
	    new Open("DBExample").execute(context);

	    // create a full-text index
	    System.out.println("\n* Create a full-text index.");
	    new CreateIndex("fulltext").execute(context);

	    // print database information
	    System.out.println("\n* Show database information:");
	    System.out.print(new InfoDB().execute(context));

	    // drop the text, attribute and full-text index
	    System.out.println("\n* Drop indexes.");
	    // Each drop names one index type; dropping one that was never built is attempted like the
	    // others.
	    new DropIndex("text").execute(context);
	    new DropIndex("attribute").execute(context);
	    new DropIndex("fulltext").execute(context);

	    // drop the opened database
	    System.out.println("\n* Drop the database.");
	    // Deletes the database from disk, so the listing below no longer shows it.
	    new DropDB("DBExample").execute(context);

	    // print all available databases
	    System.out.println("\n* Show existing databases:");
	    System.out.print(new org.basex.core.cmd.List().execute(context));

	    // close database context
	    context.close();
	}

	/**
	 * Reads every filesValid entry with schema validation and prints a listing chosen by the
	 * unmarshalled object's type. Each branch ends with continue, so only one listing prints per
	 * entry.
	 */
	public static void main12(final String[] arg){

		// The try is inside the loop, so a JAXB, SAX or cast failure is printed and later entries
		// are still read.
        for (DataFile dataFile : filesValid){
		try {
				// The field name xds is used as it stands; it holds the schema path.
				File xsdfile = new File(dataFile.xds);
				File xmlfile = new File(dataFile.xml);
				// A new JAXB context is built for each entry from that entry's class alone. A root
				// element that this class does not describe fails inside unmarshal or in the cast
				// below, and the entry is skipped.
				JAXBContext context = JAXBContext.newInstance(dataFile.clazz);
				Unmarshaller unmarshaller = context.createUnmarshaller();
				SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				Schema schema = sf.newSchema(xsdfile);
	            // With the schema set, a file that breaks its schema throws during unmarshal
	            // instead of producing a partly filled object.
	            unmarshaller.setSchema(schema);
				// The cast throws ClassCastException when the file's root does not map to the
				// entry's class. That exception is caught below.
				Object xmlObject = dataFile.clazz.cast(unmarshaller.unmarshal(xmlfile));
	            // Printed before the type dispatch, so even a type without a branch below still
	            // shows its class name.
	            System.out.println(xmlObject.getClass().getName()+":"+ xmlObject.toString());
	            if (xmlObject instanceof CodDiagnMdcal){
	            	CodDiagnMdcal  codDiagnMdcal  = (CodDiagnMdcal)xmlObject;
	            	System.out.println("CodeFichAideSais:"+codDiagnMdcal.getCodFichExtAideSais());
	            	System.out.println("Version:"+codDiagnMdcal.getNoVersiFich());
	            	System.out.println("Date:"+codDiagnMdcal.getDatExtr());
	            	System.out.println("Liste Dx:"+codDiagnMdcal.getValCodDiagnMdcal().size());
	                List<CodDiagnMdcal.ValCodDiagnMdcal> lst = codDiagnMdcal.getValCodDiagnMdcal();
	                for (CodDiagnMdcal.ValCodDiagnMdcal vcd : lst){
		                System.out.println(vcd.getCodDiagnMdcal() +", " + vcd.getDesLongDiagnMdcal());
	                }
	                continue;
	            }
	            else if (xmlObject instanceof CodFact){
	            	CodFact codFact = (CodFact)xmlObject;

	            	System.out.println(line);



		            System.out.println(codFact.getCodFichExtAideSais());
		            System.out.println(codFact.getNoVersiFich());
		            System.out.println(codFact.getNoEnten());
		            System.out.println(codFact.getDatExtr());
	                List<CodFact.ValCodFact> lst = codFact.getValCodFact();
	                for (CodFact.ValCodFact vcf : lst){
		                System.out.println(vcf.getCodFact() +", " + vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", " + vcf.getDesCodFact() + ", " + vcf.getTypCodFact());
		                CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
		                if (attr != null){
		                	for (Serializable ser : attr.getContent()){
		                	}
		                }
	                }
	                continue;
	            }
	            else if (xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact){
	            	ca.ralvivio.syra.xsd.valid.spec.CodFact codFact = (ca.ralvivio.syra.xsd.valid.spec.CodFact)xmlObject;

	            	System.out.println(line);



		            System.out.println(codFact.getCodFichExtAideSais());
		            System.out.println(codFact.getNoVersiFich());
		            System.out.println(codFact.getNoEnten());
		            System.out.println(codFact.getDatExtr());
	                List<ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact> lst = codFact.getValCodFact();
	                for (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact vcf : lst){
		                System.out.println(vcf.getCodFact() +", " + vcf.getDdEffecCodFact() + "," + vcf.getDfEffecCodFact() + ", " + vcf.getDesCodFact() + ", " + vcf.getTypCodFact());
		                ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri attr = vcf.getListeAttri();
		                if (attr != null){
		                	for (Serializable ser : attr.getContent()){
		                	}
		                }
	                }
	                continue;
	            }
	            else if (xmlObject instanceof CodLocal){
					CodLocal codLocal = (CodLocal)xmlObject;
		            System.out.println(codLocal.getCodFichExtAideSais());
		            System.out.println(codLocal.getNoVersiFich());
		            System.out.println(codLocal.getDatExtr());
		            List<CodLocal.ValCodLocal> lst = codLocal.getValCodLocal();
	                for (CodLocal.ValCodLocal vcl : lst){
		                System.out.println(vcl.getCodLocal() +", " + vcl.getNomLocal() + "," + vcl.getDdEffecCodLocal() + ", " + vcl.getDfEffecCodLocal() );
		                CodLocal.ValCodLocal.ListeMunic listeMunic = vcl.getListeMunic();
		                if (listeMunic != null){
		                	List<CodLocal.ValCodLocal.ListeMunic.Munic> l = listeMunic.getMunic();
		                	for (CodLocal.ValCodLocal.ListeMunic.Munic m : l)
		                		System.out.println("--- "+ m.getCodMunic() + ", " + m.getNoRegn() + ", " + m.getNomRegn() + ", " + m.getNomMunic());
		                }
	                }
	                continue;
	            }
	            else if (xmlObject instanceof ElmContx){
	            	ElmContx elmContx = (ElmContx)xmlObject;

	            	System.out.println(line);
		            System.out.println(elmContx.getCodFichExtAideSais());
		            System.out.println(elmContx.getNoVersiFich());
		            System.out.println(elmContx.getNoEnten());
		            System.out.println(elmContx.getDatExtr());
	                List<ElmContx.ValElmContx> lst = elmContx.getValElmContx();
	                for (ElmContx.ValElmContx vcf : lst){
		                System.out.println(vcf.getCodElmContx() +", " + vcf.getCodNiv() + ", " + vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx()+ ", " + vcf.getDfEffecElmContx());
		                ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
		                if (attr != null){
		                	for (ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser : attr.getUtilElmContx()){
		                		if (ser.getCodFactLieElmContx() != null)
		                			System.out.println("    --- " + ser.getCodFactLieElmContx());
		                	}
		                }
	                }
	                continue;
	            }
	            else if (xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.ElmContx){
	            	ca.ralvivio.syra.xsd.valid.spec.ElmContx elmContx = (ca.ralvivio.syra.xsd.valid.spec.ElmContx)xmlObject;
		            System.out.println(elmContx.getCodFichExtAideSais());
		            System.out.println(elmContx.getNoVersiFich());
		            System.out.println(elmContx.getNoEnten());
		            System.out.println(elmContx.getDatExtr());
	                List<ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx> lst = elmContx.getValElmContx();
	                for (ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx vcf : lst){
		                System.out.println(vcf.getCodElmContx() +", " + vcf.getCodNiv() + ", " + vcf.getTxtElmContx() + "," + vcf.getDdEffecElmContx()+ ", " + vcf.getDfEffecElmContx());
		                ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx attr = vcf.getListeUtilElmContx();
		                if (attr != null){
		                	for (ca.ralvivio.syra.xsd.valid.spec.ElmContx.ValElmContx.ListeUtilElmContx.UtilElmContx ser : attr.getUtilElmContx()){
		                		System.out.println("    --- " + ser.getCodFactLieElmContx());
		                	}
		                }
	                }
	                continue;
	            }
	            else if (xmlObject instanceof InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie){
					InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie jrFerie = (InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie)xmlObject;

	            	System.out.println(line);
		            System.out.println(jrFerie.getDtJrFerie());
		            System.out.println(jrFerie.getTypJrFerie());
	            }
	            else if (xmlObject instanceof MsgExpl){
	            	MsgExpl msgExpl = (MsgExpl)xmlObject;

	            	System.out.println(line);
		            System.out.println(msgExpl.getCodFichExtAideSais());
		            System.out.println(msgExpl.getNoVersiFich());
		            System.out.println(msgExpl.getNoEnten());
		            System.out.println(msgExpl.getDatExtr());
	                List<MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
	                for (MsgExpl.ValMsgExpl vcf : lst){
		                System.out.println(vcf.getCodMsgExpl() +", " + vcf.getTxtMsgExpl() + ", " + vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl());
	                }
	                continue;
	            }
	            else if (xmlObject instanceof ca.ralvivio.syra.xsd.valid.spec.MsgExpl){
	            	ca.ralvivio.syra.xsd.valid.spec.MsgExpl msgExpl = (ca.ralvivio.syra.xsd.valid.spec.MsgExpl)xmlObject;

	            	System.out.println(line);
		            System.out.println(msgExpl.getCodFichExtAideSais());
		            System.out.println(msgExpl.getNoVersiFich());
		            System.out.println(msgExpl.getNoEnten());
		            System.out.println(msgExpl.getDatExtr());
	                List<ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl> lst = msgExpl.getValMsgExpl();
	                for (ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl vcf : lst){
		                System.out.println(vcf.getCodMsgExpl() +", " + vcf.getTxtMsgExpl() + ", " + vcf.getDdTxtMsgExpl() + ", " + vcf.getDfTxtMsgExpl());
	                }
	                continue;
	            }
	            else if (xmlObject instanceof SectActiv){
					SectActiv sectActiv = (SectActiv)xmlObject;
	            	System.out.println(line);
		            System.out.println(sectActiv.getCodFichExtAideSais());
		            System.out.println(sectActiv.getNoVersiFich());
		            System.out.println(sectActiv.getDatExtr());
		            List<SectActiv.ValNoSectActiv> lst = sectActiv.getValNoSectActiv();
	                for (SectActiv.ValNoSectActiv vcl : lst){
		                System.out.println(vcl.getNoSectActiv() +", " + vcl.getDesSectActiv());
	                }
	                continue;
	            }
		} catch (JAXBException | SAXException | ClassCastException e) {
			e.printStackTrace();
		}
        }
	}
}
