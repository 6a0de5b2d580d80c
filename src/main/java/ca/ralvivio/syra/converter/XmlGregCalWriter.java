/*
 * Writes the calendar as a bare JSON string with no "v" field, so its output is not the shape
 * XmlGregCalConverter.Deserializer reads.
 */
package ca.ralvivio.syra.converter;

import com.cedarsoftware.util.io.JsonWriter;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

//ecriture json-io d'une date XMLGregorianCalendar en chaine au format XML
public class XmlGregCalWriter implements JsonWriter.JsonClassWriterEx {
	@Override
	public void write(Object o, boolean showType, Writer output, Map<String, Object> args) throws IOException {
		XMLGregorianCalendar t = (XMLGregorianCalendar) o;
		JsonElement je = new JsonPrimitive(t.toXMLFormat());
		// JsonPrimitive.toString supplies the surrounding quotes and any escaping.
		output.write(je.toString());
	}
}
