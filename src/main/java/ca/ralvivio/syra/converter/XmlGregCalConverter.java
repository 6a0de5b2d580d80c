/*
 * Paired json-io hooks for XMLGregorianCalendar. Serializer emits a single field "v" holding the
 * XML lexical text as a Gson-escaped JSON string, and Deserializer reads that same field back
 * through DatatypeFactory.
 */
package ca.ralvivio.syra.converter;

import com.cedarsoftware.util.io.JsonObject;
import com.cedarsoftware.util.io.JsonReader;
import com.cedarsoftware.util.io.JsonWriter;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Writer;
import java.util.Deque;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class XmlGregCalConverter {
	//ecriture et lecture json-io des dates XMLGregorianCalendar sous la cle "v"
		static public class Serializer implements JsonWriter.JsonClassWriterEx {

			@Override
			public void write(Object o, boolean showType, Writer output, Map<String, Object> args) throws IOException {
				XMLGregorianCalendar t = (XMLGregorianCalendar) o;
				JsonElement je = new JsonPrimitive(t.toXMLFormat());
				// Only the key and value are written; the surrounding object is left to the
				// json-io writer.
				output.write("\"v\":" + je.toString());

			}
		}
		
		static public class Deserializer implements JsonReader.JsonClassReaderEx {
			@Override
			public Object read(Object o, Deque<JsonObject<String, Object>> deque, Map<String, Object> args) {
				JsonObject jo = (JsonObject) o;
				String d = jo.get("v").toString();
				try {
					// A factory or parse failure prints the stack trace and yields null. A missing
					// "v" key throws NullPointerException before the try is reached.
					return DatatypeFactory.newInstance().newXMLGregorianCalendar(d);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return null;
			}
		}
		
		
}
