/*
 * Turns a JAXB-bound object into an XML string, validating it during marshalling against an XSD
 * schema loaded from the classpath.
 */
package ca.ralvivio.syra.util;

import ca.qc.gouv.ramq.rfp.TypDem;

import java.io.StringWriter;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

public class XmlFromJavaObject {
	
	private static final String XML_RFP_Demandes = "xsd/valid/XML_RFP_Demandes.xsd";
	private static final String XML_RFP_Depla = "xsd/valid/XML_RFP_Depla.xsd";
	
	private static final String XML_RFP_Omni = "xsd/valid/XML_RFP_Omni.xsd";
	private static final String XML_RFP_Recevabilite = "xsd/valid/XML_RFP_Recevabilite.xsd";
	private static final String XML_RFP_Spec = "xsd/valid/XML_RFP_Spec.xsd";
	private static final String XML_RFP_TypesCommuns = "xsd/valid/XML_RFP_TypesCommuns.xsd";
	
	/**
	 * Uses the Demandes schema for request objects.
	 */
	public static String getXmlFromJavaObject(TypDem pmt, boolean makeReadable)throws  Exception {
		String xsd = XML_RFP_Demandes; 
		return java2Xml(pmt, makeReadable, xsd);
	}

	public static Object getJavaObjectFromXml(String xml) { 
		return null;
	}
	public static String java2Xml(Object pmt, boolean makeReadable, String xsd) throws Exception {
		StringWriter sw = new StringWriter(); 
		try {
			// The schema path is resolved through the thread's context class loader, so the xsd
			// folder must be on that loader's classpath.
			URL xsdValid = Thread.currentThread().getContextClassLoader().getResource(xsd);
			// The context is built for the object's runtime class on every call.
			JAXBContext jaxbContext = JAXBContext.newInstance(pmt.getClass());
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
	        SchemaFactory sf1 = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
	        Schema schema = sf1.newSchema(xsdValid);
	        // With a schema set, an object that breaks the schema makes marshal throw instead of
	        // producing XML.
	        jaxbMarshaller.setSchema(schema);
			// Indented output only when asked; otherwise the XML comes out without added
			// formatting.
			if (makeReadable)
				jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
			jaxbMarshaller.marshal(pmt, sw);
		}catch (Exception e) {
			throw e;
		}
		return sw.toString();
	}
}
