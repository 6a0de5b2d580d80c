/*
 * Builds a JAXBElement for json-io from the parsed map. Under "jsonObj", "name" gives the QName
 * parts, "declaredType" gives a class name, and "value" gives the content, which is stored as its
 * toString text whatever the declared type.
 */
package ca.ralvivio.syra.converter;

import com.cedarsoftware.util.io.JsonReader;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class JaxbElementFactory implements JsonReader.ClassFactoryEx {


	@SuppressWarnings("unchecked")
	public Object newInstance(Class c, Map m) {
		JAXBElement jaxFact = null;
		
		try {
			Map m1 = ((Map)m.get("jsonObj"));
			Map m2 = ((Map)m1.get("name"));
			
			String uri = (String)m2.get("namespaceURI");
			String lp = (String)m2.get("localPart");
			String declaredType = (String)m1.get("declaredType");
			// An unknown class name prints a stack trace and makes the method return null. A
			// missing key instead throws NullPointerException to the caller.
			Class<?> clazz = Class.forName(declaredType);
			String val = m1.get("value").toString();
			QName qname = new QName(uri, lp);
			
			Map<String, Object> optArgs = new HashMap<>();
			optArgs.put(JsonReader.USE_MAPS, false);
			jaxFact = new JAXBElement(qname, clazz, val);
			
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return jaxFact;
	}
	
}
