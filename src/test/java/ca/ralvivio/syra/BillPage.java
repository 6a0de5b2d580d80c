package ca.ralvivio.syra;

import static ca.ralvivio.syra.SyraTestHost.call;
import static ca.ralvivio.syra.SyraTestHost.data;
import static ca.ralvivio.syra.SyraTestHost.messages;
import static ca.ralvivio.syra.SyraTestHost.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ca.ralvivio.dossier.hibernate.DossierHibernatePlugin;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CProfessionnal;

/**
 * The bill page as the bill tests drive it: its calls, the messages it reads, and the
 * professionals and patients of this run (numbers of this run, so that archives of earlier runs do not count).
 */
final class BillPage {

	static final String RUN = String.format("%04d", Math.floorMod(System.nanoTime(), 10000L));
	private static final Map<String, List<JsonObject>> unread = new HashMap<String, List<JsonObject>>();
	private static boolean started;

	/** Professional (omni) of this run, with a 7-digit number: {id, number, type, speciality}. */
	static String[] omni;

	private BillPage() {
	}

	/** The host, the validation files, a machine id (as the page gets it) and this run's professional. */
	static synchronized void start() throws Exception {
		if (!started) {
			SyraTestHost.validationFiles();
			call("setglobaldefaut/get", "u", "hb0", "k", "syra_noAgence", "v", "12345");
			messages("hb0");
			post("generidmach/post", "hb0", "x", "{\"syra_userId\":\"hbill\",\"syra_userIdPswd\":\"hbill-pw\",\"syra_noAgence\":\"12345\"}");
			assertEquals("OK", await("hb0", "generIdMachType", null).getAsJsonObject("data").get("severity").getAsString());
			omni = professional("19" + RUN + "8", 1, "00");
			started = true;
		}
	}

	/** A treating professional added as the page adds one: {id, number as the plug-in lists it, type, speciality}. */
	static String[] professional(String no, int type, String spec) throws Exception {
		Object[] id = (Object[]) post("addProfessionals/post", "hb0", "p", "{\"noProf\":\"" + no + "\",\"type\":" + type
				+ ",\"codSpec\":\"" + spec + "\",\"isProfTx\":1,\"lastName\":\"Hbill\",\"firstName\":\"" + no + "\"}");
		CProfessionnal listed = Arrays.stream((CProfessionnal[]) data(call("professionals/search", "u", "hb0", "k", no)))
				.filter(p -> p.getId().equals(id[0])).findFirst().get();
		return new String[] { String.valueOf(id[0]), listed.getNoProf(), String.valueOf(type), spec };
	}

	/** A patient saved as the page saves one (editpatient/post), by health insurance number: the page's JSON of it. */
	static String patient(String uid, String nam, String more) throws Exception {
		String json = "{\"ln\":\"Hbill\",\"fn\":\"" + nam + "\",\"gender\":\"F\",\"bds\":\"1970-03-15\",\"hin\":\"" + nam
				+ "\",\"typIdPerson\":1,\"typePerson\":1,\"typSituConsi\":1" + more;
		Object id = post("editpatient/post", uid, "p", json + "}");
		return json + ",\"id\":" + id + ",\"lstCTypDiagnMdcal\":[{\"noSeq\":12,\"code\":\"4019\"}]}";
	}

	/** A health insurance number of this run, one per letter. */
	static String nam(char letter) {
		return "HB" + letter + "A70" + RUN + "12";
	}

	/** Opens the page for uid with this professional at establishment 10001, as the page does on its first request. */
	static void open(String uid, String[] prof) throws Exception {
		start();
		messages(uid);
		call("users", "u", uid);
		call("senddefaultsws", "u", uid);
		post("currentvalue/post", uid, "currentProf",
				"{\"id\":" + prof[0] + ",\"noProf\":\"" + prof[1] + "\",\"type\":" + prof[2] + ",\"codSpec\":\"" + prof[3] + "\"}");
		post("currentvalue/post", uid, "currentLieu", "{\"typLocEtab\":\"C\",\"etab\":{\"noSelectedEtab\":\"10001\",\"codPreciLieu\":\"0\"}}");
		messages(uid);
	}

	/** Starts a new bill for this patient and puts a code and a date on its first line: its external number. */
	static String newBill(String uid, String patient, int code, LocalDate date) throws Exception {
		String no = ((CDemPaimt) data(call("demPaimt/getNew", "u", uid))).cNoDemExt;
		post("currentvalue/post", uid, "currentPatient", patient);
		post("ligneServMdcal/post", uid, "x", 1);
		post("ligneServMdcalCode/post", uid, "x", "{\"c\":" + code + "}");
		post("ligneServMdcalDate/post", uid, "x", date.toString());
		return no;
	}

	/** Saves the current bill as the page posts it, with this patient and the lines kept by the plug-in: the reply. */
	static Object save(String uid, String no, String patient, String more) throws Exception {
		return post("save_bill/post", uid, "currentDemPaimt",
				"{\"cNoDemExt\":\"" + no + "\",\"type\":1,\"serv\":{\"lstPatients\":[" + patient + "]}" + more + "}");
	}

	/** A bill of one line, saved and sent by auto-send: its list row once sent, with "id" (the database row). */
	static JsonObject sendBill(String uid, String patient, int code, LocalDate date) throws Exception {
		call("setdefaut/get", "u", uid, "k", "autoSend", "v", "true");
		save(uid, newBill(uid, patient, code, date), patient, "");
		int id = await(uid, "saveBillType", null).getAsJsonObject("data").getAsJsonArray("data").get(1).getAsInt();
		JsonObject sent = await(uid, "sendDemListePrgType", "\"prg\":2").getAsJsonObject("data");
		call("setdefaut/get", "u", uid, "k", "autoSend", "v", "false");
		sent.addProperty("id", id);
		return sent;
	}

	/** The first message of that type (holding text when not null) pushed to uid, waiting up to 30 s. */
	static JsonObject await(String uid, String type, String text) throws Exception {
		List<JsonObject> list = unread.computeIfAbsent(uid, k -> new ArrayList<JsonObject>());
		for (int i = 0; i < 150; i++) {
			for (JsonElement e : JsonParser.parseString(messages(uid)).getAsJsonArray()) {
				list.add(e.getAsJsonObject());
			}
			for (Iterator<JsonObject> it = list.iterator(); it.hasNext();) {
				JsonObject m = it.next();
				if (type.equals(m.get("t").getAsString()) && (text == null || m.toString().contains(text))) {
					it.remove();
					return m;
				}
			}
			Thread.sleep(200);
		}
		fail("no " + type + " for " + uid + " in " + list);
		return null;
	}

	/** The one value that sql selects from the database (its parameter :a given). */
	static Object value(String sql, Object a) {
		return DossierHibernatePlugin.read(s -> s.createSQLQuery(sql).setParameter("a", a).uniqueResult());
	}
}
