/*
 * Builds a payment request holding one specialist medical-services invoice, sends it through the
 * B2B exchange service and prints the reply's internal number and processing messages.
 * envoiFacture fills the request object graph through the generated ObjectFactory, creates the
 * service with a file log handler and an endpoint, then hands off to generer. generer wraps the
 * credentials and request in a criteria object, calls envoyer and returns null when any fault was
 * recorded; otherwise it reads a receivability reply with JAXB and prints its status, line amounts
 * and messages. primeService, overridden from BaseTest, runs one element-context query and prints
 * a dot per row.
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

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.io.IOUtils;
import org.basex.query.QueryException;
import org.junit.Assert;
import org.junit.Test;
import org.xml.sax.SAXException;

@SuppressWarnings("javadoc")
public class TestFacture extends BaseTest {

    /**
     * Assigned in envoiFacture just before generer is called; generer reads it, so that order must
     * be kept.
     */
    private GereEchgElctrB2BService service;

    @Test
    public void envoiFacture() throws Exception {

        String userId = "USER_ID";

        String userPswd = "PASSWORD";
        // a machine id the insurer stand-in issued
        String[] machine = SyraTestHost.machineId();
        // machineId yields a two-element array, user id at index 0 and password at index 1; they
        // replace the placeholder values set above.
        userId = machine[0];
        userPswd = machine[1];

        ObjectFactory of = new ObjectFactory();
        // DemPaimt is the root of the request: each section below is built separately and then
        // attached to it with its setter.
        DemPaimt pmt = of.createDemPaimt();

        pmt.setNoDemExt("12345"); // numéro de demande externe

        // LOGICIEL DE FACTURATION
        TypLogclFact loglFact = of.createTypLogclFact();
        // Identifies the billing software and the XML request version declared to the receiver.
        loglFact.setNoDevprLogcl(16147);
        loglFact.setNomDevprLogcl("Example Software Co.");
        loglFact.setNomLogclFact("Ofys"); 
        loglFact.setNoVersiLogclFact("6.3.0");
        loglFact.setNoVersiXmlDem("2.1.0");
        pmt.setLogclFact(loglFact);

        // DEMANDEUR
        TypDem.Demdr demdr = of.createTypDemDemdr();
        demdr.setIdIntvn("186263"); //numéro du professionnel
        demdr.setTypIdIntvn("1"); //1=professionnel
        pmt.setDemdr(demdr);

        // Sender block, distinct from the requester; the type code set below picks one of the
        // identifier formats listed under it.
        TypDem.ExpedDifrnDemdr expDemdr = of.createTypDemExpedDifrnDemdr();
        expDemdr.setIdIntvn("98989"); //numéro de l'établissement
        // 1 NAS
        // 2 1 lettre
        // 3 9 chiffres
        // 4 9 chiffres 1 lettre 3 chiffres

        expDemdr.setTypIdIntvn("3"); 
        pmt.setExpedDifrnDemdr(expDemdr);

        // MODE DE PAIEMENT
        TypDemPaimt.ModaPaimt modPmt = of.createTypDemPaimtModaPaimt();
        // The factory wraps the account number in an element object, which is the type this setter
        // takes.
        modPmt.setNoCpteAdmin(of.createTypDemPaimtModaPaimtNoCpteAdmin(new Integer(63123)));
        modPmt.setTypModaPaimt(1); // 1 = paiement par dépôt direct
        pmt.setModaPaimt(modPmt);

        // FACTURE
        FactServMdcalSpec210 fact = of.createFactServMdcalSpec210();
        fact.setNoFactExt("1234"); // numéro de facture externe

        //FACTURE-PROFESSIONNEL
        TypProf p = new TypProf();
        p.setIdProf("186263"); //numéro du  professionnel
        p.setTypIdProf(1); //1=professionnel
        fact.setProf(p);

        // ============================
        // FACTURE-LIGNE DE SERVICE(S)
        // ============================
        FactServMdcalSpec210.ListeLigneFactServMdcalSpec listeLignes = of
                .createFactServMdcalSpec210ListeLigneFactServMdcalSpec();

        // ligne
        FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec line = of
                .createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpec();

        line.setNoLigneFact(1); // numéro de ligne de service
        DatatypeFactory dataFactory = DatatypeFactory.newInstance();
        // XMLGregorianCalendar months are one-based, unlike GregorianCalendar below;
        // FIELD_UNDEFINED leaves the time zone out, so only a plain date is serialized.
        XMLGregorianCalendar cal = dataFactory.newXMLGregorianCalendarDate(2016,1,12,DatatypeConstants.FIELD_UNDEFINED);
        line.setDatServElmFact(cal);

        line.setIdElmFact(BigInteger.valueOf(56));
        line.setCodRole("1"); //1=consultant principal
        line.setTypIdElmFact("1"); //1=assurance maladie 
        // début et fin du service
        GregorianCalendar calendar = new GregorianCalendar(2016,0,10,12,0);
        // The converted value keeps the calendar's time zone offset, so the serialized start time
        // carries the default zone of the JVM running the test.
        XMLGregorianCalendar cal2 = dataFactory.newXMLGregorianCalendar(calendar);
        line.setDhdElmFact( of
                .createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhdElmFact(cal2));

        // End time is hour 14 on the same day, so the service lasts two hours, 14 - 12.
        GregorianCalendar calendar3 = new GregorianCalendar(2016,0,10,14,0);
        XMLGregorianCalendar cal3 = dataFactory.newXMLGregorianCalendar(calendar3);
        line.setDhfElmFact(of
                .createFactServMdcalSpec210ListeLigneFactServMdcalSpecLigneFactServMdcalSpecDhfElmFact(cal3));
        // getLigneFactServMdcalSpec returns the list held by the object, so adding to it attaches
        // the line directly.
        listeLignes.getLigneFactServMdcalSpec().add(line);
        fact.setListeLigneFactServMdcalSpec(listeLignes);

        //LIEU-CONSULTATION
        FactServMdcalSpec210.LieuConsi lieu = of.createFactServMdcalSpec210LieuConsi();
        TypLieuPhysSpec lp = of.createTypLieuPhysSpec();
        lp.setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu("L"));
        lp.setIdLieuPhys("1");
        lp.setTypIdLieuPhys("1"); //1 = professionel
        lp.setNoSectActiv(
                of.createTypLieuPhysSpecNoSectActiv(new Integer(2)));
        lieu.setLieuPhys(lp);   
        fact.setLieuConsi(lieu);

        // le info dans facture
        DemPaimt.ListeFact lFact = new DemPaimt.ListeFact();
        // The invoice is wrapped as an element so the generic factBase slot can carry this
        // concrete invoice type.
        lFact.setFactBase(of.createFactServMdcalSpec210(fact));
        pmt.setListeFact(lFact);
        // Passed to generer as dpno and carried in the criteria.
        long nodp = 1;
        // Logs go to a "DSQTEST" location under the system temp directory with the prefix
        // "envoiFacture".
        service = new GereEchgElctrB2BService(PrefixFileLogHandler.create(
                System.getProperty("java.io.tmpdir") + "/DSQTEST", "envoiFacture",
                true), SyraTestHost.endpoint("https://www4.parte.ramq.gouv.qc.ca/RFP/RFP_ServSysRemuAct/NM/NMA_RecvrDem/NMA5_GereEchgElctrB2B_svc/ServGereEchgElctrB2B.svc"));
        GereEchgElctrB2BResult result = generer(userId, userPswd, nodp, pmt);
        // A null result means generer found faults and already printed them.
        if ( result != null  ) {
            System.out.println(result.getDpNoInterne());
            ArrayOfMsgTrait infoMsgTrait = result.getDemSorti().getInfoMsgTrait();
            List<MsgTrait> msgTrait = infoMsgTrait.getMsgTrait();
            for (MsgTrait msgTrait2 : msgTrait) {
                // Each processing message prints as application code, severity, message id, French
                // text and English text, separated by colons.
                System.out.println(msgTrait2.getCodAppli() + ":" + msgTrait2.getCodSever() + ":" + msgTrait2.getIdMsg()
                        + ":" + msgTrait2.getTxtMsgFran() + ":" + msgTrait2.getTxtMsgAngl());  
            }
            String xmlResult = result.getDemSorti().getResulRecev();
            System.out.println(xmlResult);
        }
    }

    private GereEchgElctrB2BResult generer(String userId, String uPswd,
            long dpno, DemPaimt pmt) {
        GereEchgElctrB2BCriteria criteria = new GereEchgElctrB2BCriteria(
                userId, uPswd, dpno, pmt);

        Transaction<GereEchgElctrB2BCriteria, GereEchgElctrB2BResult> call = service
                .envoyer(criteria);
        // This assertion runs before the fault check, so a call that returned no result fails the
        // test even when faults would explain why.
        Assert.assertNotNull(call.getResult());

        System.out.println("==========================================");
        // For each fault the message of the throwable's cause is preferred; a fault with no
        // throwable or no cause falls back to its toString. The messages are then joined with
        // newlines.
        if (call.getFaults().size() > 0) {
            List<String> ss = new ArrayList<>();
            for (RequestFault f : call.getFaults()) {
                if (f.getThrowable() != null
                        && f.getThrowable().getCause() != null) {
                    ss.add(f.getThrowable().getCause().getMessage());
                } else {
                    ss.add(f.toString());
                }
            }
            String faults = new JoinList("\n", ss).toString();

            System.out.println(faults);
            System.out.println("==========================================");

            // Returning null tells envoiFacture to skip printing the reply.
            return null;
        }

        try {
            //get XSD from resource
            String pathXsdValid = "xsd/valid/XML_RFP_Recevabilite.xsd";
            // The schema is looked up on the context class loader's classpath; getResource returns
            // null when the resource is not found.
            URL xsdValid = Thread.currentThread().getContextClassLoader().getResource(pathXsdValid);

            File xmlValid = new File("/Users/jdoe/SparkleShare/doc jdoe/SYRA/AnnexeGuide_ExemplesDemandes/RDM1.xml");

            JAXBContext context = JAXBContext.newInstance(DemPaimt.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();

            String JAXP_SCHEMA_LANGUAGE = "http://www.w3.org/2001/XMLSchema";

            SchemaFactory fact = SchemaFactory
                    .newInstance(JAXP_SCHEMA_LANGUAGE);
            fact.newSchema(xsdValid);

            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            XMLStreamReader reader;
        
            reader = inputFactory.createXMLStreamReader(IOUtils.toInputStream(""));
        
            // unmarshal with a target class returns an element wrapper; getValue extracts the
            // bound DemModifRecev.
            DemModifRecev demRecev = unmarshaller.unmarshal(reader, DemModifRecev.class).getValue();
            Object xmlObject = DemModifRecev.class.cast(unmarshaller.unmarshal(reader));
            System.out.println(xmlObject.getClass().getName() + ":" + xmlObject.toString());
            // Only a DemModifRecev reply is walked further; its receivability status is printed
            // first, then any request-level explanation messages.
            if ( xmlObject instanceof DemModifRecev ) {
                DemModifRecev o = (DemModifRecev) xmlObject;
                System.out.println(o.getStaRecev());
    
                TypDemRecev.ListeMsgExplRecev lstMsg = o.getListeMsgExplRecev();
                if ( lstMsg != null) {
                    List<TypMsgExplRecev> msgExplRecev = lstMsg.getMsgExplRecev();
                    for (TypMsgExplRecev msg : msgExplRecev) {
                        System.out.println(msg.getCodMsgExplRecev().toString() + ":" + msg.getTxtMsgExplRecev());
                    }
                }
                // RECEVABLE
                if (o.getStaRecev() == EtatRecevabilite.RECEVABLE.getSta() ) {
                    System.out.println("Recevable!");
                    DemModifRecev.FactRecev factRecev = o.getFactRecev();
                    factRecev.getIdFactRamqRecev();
                    DemModifRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = factRecev.getListeLigneFactRecev();
                    // The nested lists are optional in the reply, so each is checked for null
                    // before iterating.
                    if (listeLigneFactRecev != null) {
                        List<TypLigneFactRecev> msgExplRecev = listeLigneFactRecev.getLigneFactRecev();
                        for (TypLigneFactRecev msg : msgExplRecev) {
                            // Each accepted line prints as line number and explanation formula,
                            // then its amount on the next line after an arrow.
                            System.out.println(
                                    msg.getNoLigneFact().toString() + ":" + msg.getFormuExpl() + "\n->" + msg.getMntPrel().toString());
                        }
                    }
                    
                    DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = factRecev.getListeMsgExplRecev();
                    if (listeMsgExplRecev != null) {
                        List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
                        for (TypMsgExplRecev msg : msgExplRecev) {
                            System.out.println(msg.getCodMsgExplRecev().toString() + ":" + msg.getTxtMsgExplRecev());
                        }
                    }
                } else {
                    if (o.getStaRecev() == EtatRecevabilite.NONRECEVABLE.getSta()) {
                    }
                }
            }

        } catch (JAXBException | SAXException e) {
            e.printStackTrace();
        } catch (XMLStreamException e) {
            e.printStackTrace();
        }

        // Reached only when no faults were recorded, so envoiFacture receives the result of the
        // call.
        return call.getResult();
    }

    @Override
    public void primeService() {
        IBaseXQuery dx = new ElementContext();
        QueryCriteria criteria = new QueryCriteria(
                QueryCriteria.ModelType.ELM_CONTX, new Integer(1),
                new Integer(1), new String[] { "190" }, null, null,
                "2016-03-01", null, QueryCriteria.CodNiveau.NONE,
                QueryCriteria.EtablType.SO);
        try {
            List<String> dataByCriteria = dx.getDataByCriteria(criteria,
                    IBaseXQuery.DataType.CODE_DESCR);
            for (String s : dataByCriteria) {
                System.out.print(".");
            }
            System.out.print(" ");
        } catch (QueryException | IOException e) {
            e.printStackTrace();
        }
    }
}
