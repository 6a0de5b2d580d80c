// Stands in for the host program's MyDialogSettings: named settings kept in an XML file under the medo path.
package ca.ralvivio.ofys.ui.library.file;

import ca.ralvivio.dossier.lib.LibPlugin;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Settings of one name, read from and saved to {@code <MEDO_PATH>/settings/<addedPath>/<fileName>}
 * as {@code <rootTag><item key="..." value="..."/></rootTag>}. Values are kept as text and read back
 * with the getter of the wanted type.
 */
public class MyDialogSettings {

	/** The path part (the connection label) the file is kept under. */
	public final String addedPath;

	private final File file;
	private final String rootTag;
	private final Map<String, String> items = new LinkedHashMap<String, String>();

	public MyDialogSettings(String fileName, String addedPath, String rootTag) {
		this.addedPath = addedPath;
		this.rootTag = rootTag;
		this.file = new File(new File(LibPlugin.MEDO_PATH, "settings/" + addedPath), fileName);
		load();
	}

	public synchronized String get(String key) {
		return items.get(key);
	}

	/** The value as an Integer, null when missing or not a number. */
	public Integer getInt(String key) {
		String v = get(key);
		try {
			return v == null ? null : Integer.valueOf(v.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** The value as a Boolean ("true" in any case is TRUE), null when missing. */
	public Boolean getBoolean(String key) {
		String v = get(key);
		return v == null ? null : Boolean.valueOf(v.trim());
	}

	public Boolean getBoolean(String key, Boolean defaultValue) {
		Boolean b = getBoolean(key);
		return b == null ? defaultValue : b;
	}

	/** A null value removes the key. */
	public synchronized void put(String key, String value) {
		if (value == null) {
			items.remove(key);
		} else {
			items.put(key, value);
		}
	}

	public void put(String key, Integer value) {
		put(key, value == null ? null : value.toString());
	}

	public void put(String key, Boolean value) {
		put(key, value == null ? null : value.toString());
	}

	public synchronized void removeItem(String key) {
		items.remove(key);
	}

	/** Writes all the values to the file; a failure is logged and the values stay in memory. */
	public synchronized void save() {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement(rootTag);
			doc.appendChild(root);
			for (Map.Entry<String, String> e : items.entrySet()) {
				Element item = doc.createElement("item");
				item.setAttribute("key", e.getKey());
				item.setAttribute("value", e.getValue());
				root.appendChild(item);
			}
			file.getParentFile().mkdirs();
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(file));
		} catch (Exception e) {
			LibPlugin.log("Cannot save the settings " + file, e);
		}
	}

	private synchronized void load() {
		if (!file.isFile()) {
			return;
		}
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			NodeList list = doc.getDocumentElement().getElementsByTagName("item");
			for (int i = 0; i < list.getLength(); i++) {
				Element item = (Element) list.item(i);
				items.put(item.getAttribute("key"), item.getAttribute("value"));
			}
		} catch (Exception e) {
			LibPlugin.log("Cannot read the settings " + file, e);
		}
	}

	/** A String setting and its default value. */
	public static class ValStringDefaut {
		public final String k;
		public final String v;

		public ValStringDefaut(String k, String v) {
			this.k = k;
			this.v = v;
		}
	}

	/** An Integer setting and its default value. */
	public static class ValIntDefaut {
		public final String k;
		public final Integer v;

		public ValIntDefaut(String k, Integer v) {
			this.k = k;
			this.v = v;
		}
	}

	/** A Boolean setting and its default value. */
	public static class ValBolDefaut {
		public final String k;
		public final Boolean v;

		public ValBolDefaut(String k, Boolean v) {
			this.k = k;
			this.v = v;
		}
	}
}
