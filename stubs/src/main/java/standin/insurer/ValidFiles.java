// Stands in for the insurer's validation files and fee table: the stand-in's own validation XML files
// (classpath standin/valid/), zipped for the validation-file service, their dates, and the codes, roles, messages
// and fees the claim service checks against.
package standin.insurer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class ValidFiles {
	static final String[] NAMES = { "codeDiagnostic_V2_20240102.xml", "codeFacturation_Omnipraticien_V2_20240102.xml",
			"codeFacturation_Specialiste_V2_20240102.xml", "codeLocalite_V2_20240102.xml",
			"elementContexte_Omnipraticien_V2_20240102.xml", "elementContexte_Specialiste_V2_20240102.xml",
			"infoEtablissement_V2_20240102.xml", "messageExplicatif_Omnipraticien_V2_20240102.xml",
			"messageExplicatif_Specialiste_V2_20240102.xml", "secteurActivite_Omnipraticien_V2_20240102.xml",
			"secteurActivite_Specialiste_V2_20240102.xml" };

	private final Map<String, byte[]> files = new LinkedHashMap<>();
	private final Map<String, Element> roots = new LinkedHashMap<>();
	private final Properties fees = new Properties();
	private String lastExtraction = "";

	ValidFiles() throws Exception {
		ClassLoader cl = ValidFiles.class.getClassLoader();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		for (String name : NAMES) {
			byte[] bytes;
			try (InputStream in = cl.getResourceAsStream("standin/valid/" + name)) {
				bytes = in.readAllBytes();
			}
			files.put(name, bytes);
			Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
			Element root = doc.getDocumentElement();
			roots.put(name, root);
			String extraction = text(root, "dat_extr");
			if (extraction.compareTo(lastExtraction) > 0) {
				lastExtraction = extraction;
			}
		}
		try (InputStream in = cl.getResourceAsStream("standin/tarifs.properties")) {
			fees.load(in);
		}
	}

	/** All the files in one zip. */
	byte[] zip() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			for (Map.Entry<String, byte[]> e : files.entrySet()) {
				zip.putNextEntry(new ZipEntry(e.getKey()));
				zip.write(e.getValue());
				zip.closeEntry();
			}
		}
		return out.toByteArray();
	}

	String zipName() {
		return "FichiersValidation_V2_" + lastExtraction.replace("-", "") + ".zip";
	}

	/** The latest extraction date of the files. */
	XMLGregorianCalendar version() throws Exception {
		return DatatypeFactory.newInstance().newXMLGregorianCalendar(lastExtraction + "T00:00:00");
	}

	/** fichieraides.txt: "&lt;root&gt;[_&lt;agreement&gt;]=&lt;extraction date&gt;" for each file. */
	String helpFileDates() {
		StringBuilder sb = new StringBuilder();
		for (Element root : roots.values()) {
			String agreement = text(root, "no_enten");
			sb.append(root.getTagName()).append(agreement.isEmpty() ? "" : "_" + agreement).append('=')
					.append(text(root, "dat_extr")).append('\n');
		}
		return sb.toString();
	}

	/**
	 * Checks a billing code on a service date (yyyy-MM-dd) for an agreement (1 general practitioners, 2
	 * specialists), and the role when given. Returns the explanatory message code of the fault, or null.
	 */
	Integer checkCode(int agreement, String code, String role, String date) {
		Element found = null;
		for (Element value : values("cod_fact", agreement, "val_cod_fact")) {
			if (code.equals(text(value, "cod_fact")) && inEffect(value, "dd_effec_cod_fact", "df_effec_cod_fact", date)) {
				found = value;
			}
		}
		if (found == null) {
			return 101;
		}
		if (role != null) {
			boolean hasRoles = false;
			boolean allowed = false;
			for (Element r : elements(found, agreement == 2 ? "role_spec" : "role")) {
				hasRoles = true;
				allowed |= role.equals(text(r, "cod_role")) && inEffect(r, "dd_effec_role", "df_effec_role", date);
			}
			if (hasRoles && !allowed) {
				return 103;
			}
		}
		return null;
	}

	/** Text of an explanatory message of the agreement. */
	String message(int agreement, int code) {
		for (Element value : values("msg_expl", agreement, "val_msg_expl")) {
			if (String.valueOf(code).equals(text(value, "cod_msg_expl"))) {
				return text(value, "txt_msg_expl");
			}
		}
		return "Message " + code;
	}

	/** Fee of a billing code, or null when the table has none. */
	BigDecimal fee(int agreement, String code) {
		String fee = fees.getProperty(agreement + "." + code);
		return fee == null ? null : new BigDecimal(fee);
	}

	private List<Element> values(String rootName, int agreement, String valueName) {
		List<Element> list = new ArrayList<>();
		for (Element root : roots.values()) {
			if (root.getTagName().equals(rootName) && String.valueOf(agreement).equals(text(root, "no_enten"))) {
				list.addAll(elements(root, valueName));
			}
		}
		return list;
	}

	private static List<Element> elements(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		NodeList nodes = parent.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	private static boolean inEffect(Element e, String start, String end, String date) {
		String dd = text(e, start);
		String df = text(e, end);
		return dd.compareTo(date) <= 0 && (df.isEmpty() || df.compareTo(date) > 0);
	}

	/** Text of the first child element with that name, "" when there is none. */
	private static String text(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(name)) {
				return n.getTextContent().trim();
			}
		}
		return "";
	}
}
