// Stands in for the insurer's patient-registration services (GMF registrations, machine-id passwords): the store the
// insurer stand-in mounts at /b2b2/, answering the calls of the ca.ralvivio.ramq.b2b2 stand-in.
package standin.insurer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;
import java.util.Map;

/**
 * Registrations kept per machine id (one per GMF), with the machine id's password:
 * {"<machine id>": {"password": "...", "registrations": [<registration>, ...]}}, in memory and, when
 * a folder is given, in its file b2b2-registrations.json. A registration is kept in the shape the
 * listing answers (dates of patient.birthdate, startDate, endDate, followUpLocationDate in
 * milliseconds at local midnight; situSant[].startDate as "yyyy-MM-dd") plus gmfNo and prof.
 * <p>
 * Each call is POST /b2b2/&lt;operation&gt; with basic auth (machine id, password) and the criteria
 * as JSON; the answer is {"faults": [{"erreur": [], "info": [], "question": []}], "result": ...},
 * each message being {"seq", "frenchMessage", "englishMessage"}. The result is left out when there
 * is an error or a question.
 */
public class RegistrationStore implements HttpHandler {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

	private final File file;
	private final JsonObject machines;
	private final SecureRandom random = new SecureRandom();

	/** folder: where the registrations are kept between runs; null keeps them in memory only. */
	public RegistrationStore(File folder) throws IOException {
		this.file = folder == null ? null : new File(folder, "b2b2-registrations.json");
		if (file != null && file.isFile()) {
			machines = JsonParser.parseString(Files.readString(file.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
		} else {
			machines = new JsonObject();
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		int i = path.indexOf("/b2b2/");
		String operation = i < 0 ? "" : path.substring(i + "/b2b2/".length());
		String user = null;
		String password = null;
		String auth = exchange.getRequestHeaders().getFirst("Authorization");
		if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
			String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
			int colon = pair.indexOf(':');
			user = colon < 0 ? pair : pair.substring(0, colon);
			password = colon < 0 ? "" : pair.substring(colon + 1);
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] answer = handle(operation, user, password, body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}

	/**
	 * operation: ChangMotpsIdMachin, ServObtnInscrDisp, ServEnrgtInscr or ServModifInscr/&lt;task&gt;.
	 * Returns the JSON answer.
	 */
	public synchronized String handle(String operation, String user, String password, String jsonBody) {
		Answer a = new Answer();
		try {
			JsonObject c = jsonBody == null || jsonBody.isBlank() ? new JsonObject() : JsonParser.parseString(jsonBody).getAsJsonObject();
			JsonObject machine = signIn(user, password, a);
			if (machine != null) {
				if ("ChangMotpsIdMachin".equals(operation)) {
					String newPassword = newPassword();
					machine.addProperty("password", newPassword);
					a.result = new JsonPrimitive(newPassword);
				} else if ("ServObtnInscrDisp".equals(operation)) {
					list(machine, c, a);
				} else if ("ServEnrgtInscr".equals(operation)) {
					register(machine, c, a);
				} else if (operation.startsWith("ServModifInscr/")) {
					modify(machine, operation.substring("ServModifInscr/".length()), c, a);
				} else {
					a.error("Op\u00e9ration inconnue: " + operation, "Unknown operation: " + operation);
				}
			}
			if (a.result != null) {
				save();
			}
		} catch (RuntimeException | IOException e) {
			a.result = null;
			a.error("Donn\u00e9es refus\u00e9es: " + e.getMessage(), "Data refused: " + e.getMessage());
		}
		return a.toJson();
	}

	/** A machine id seen for the first time keeps the password it comes with. */
	private JsonObject signIn(String user, String password, Answer a) {
		if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
			a.error("L'identifiant machine ou son mot de passe est absent.", "The machine id or its password is missing.");
			return null;
		}
		JsonObject machine = machines.getAsJsonObject(user);
		if (machine == null) {
			machine = new JsonObject();
			machine.addProperty("password", password);
			machine.add("registrations", new JsonArray());
			machines.add(user, machine);
		} else if (!password.equals(machine.get("password").getAsString())) {
			a.error("Le mot de passe de l'identifiant machine " + user + " est invalide.", "Invalid password for machine id " + user + ".");
			return null;
		}
		return machine;
	}

	private void list(JsonObject machine, JsonObject c, Answer a) {
		String prof = str(c, "profClassNo") + str(c, "profNo");
		String gmfNo = str(c, "gmfNo");
		boolean inGmf = "G".equals(str(c, "type"));
		if (str(c, "profNo").isEmpty() || (inGmf && gmfNo.isEmpty())) {
			a.error("Le num\u00e9ro du professionnel ou du GMF est absent.", "The professional or GMF number is missing.");
			return;
		}
		JsonArray found = new JsonArray();
		for (JsonElement e : machine.getAsJsonArray("registrations")) {
			JsonObject r = e.getAsJsonObject();
			if (prof.equals(str(r, "prof")) && (inGmf ? gmfNo.equals(str(r, "gmfNo")) : str(r, "gmfNo").isEmpty())) {
				found.add(r);
			}
		}
		a.result = found;
	}

	private void register(JsonObject machine, JsonObject c, Answer a) {
		JsonObject client = c.has("client") && c.get("client").isJsonObject() ? c.getAsJsonObject("client") : new JsonObject();
		String nam = str(client, "nam");
		if (nam.isEmpty() ? str(client, "lastName").isEmpty() || str(client, "firstName").isEmpty() || str(client, "birthdate").isEmpty() || str(client, "sex").isEmpty() : !nam.matches("[A-Z]{4}[0-9]{8}")) {
			a.error("Personne assur\u00e9e inconnue: NAM invalide ou identit\u00e9 incompl\u00e8te.", "Unknown insured person: invalid health insurance number or incomplete identity.");
		}
		if (str(c, "treatingProfessionnalNo").isEmpty() || str(c, "datPrisEfet").isEmpty()) {
			a.error("Le num\u00e9ro du professionnel traitant ou la date de prise d'effet est absent.", "The treating professional or the effective date is missing.");
		}
		JsonObject lieu = c.has("lieuSuivi") && c.getAsJsonArray("lieuSuivi").size() > 0 ? c.getAsJsonArray("lieuSuivi").get(0).getAsJsonObject() : new JsonObject();
		if (num(lieu, "cod") <= 0) {
			a.error("Le code du lieu de suivi est absent.", "The follow-up place code is missing.");
		}
		JsonArray situSant = new JsonArray();
		if (c.has("situSante")) {
			for (JsonElement e : c.getAsJsonArray("situSante")) {
				JsonObject s = e.getAsJsonObject();
				if (num(s, "codCarSant") <= 0 || str(s, "datDebSituSant").isEmpty()) {
					a.error("Le code ou la date d'une caract\u00e9ristique de sant\u00e9 est absent.", "A health characteristic code or date is missing.");
				}
				situSant.add(situ(num(s, "codCarSant"), str(s, "datDebSituSant")));
			}
		}
		if (a.failed()) {
			return;
		}
		JsonObject patient = new JsonObject();
		patient.addProperty("nam", nam.isEmpty() ? null : nam);
		patient.addProperty("firstname", str(client, "firstName"));
		patient.addProperty("lastname", str(client, "lastName"));
		patient.addProperty("sex", str(client, "sex"));
		patient.addProperty("birthdate", millis(str(client, "birthdate")));
		int status = "Preinscription".equals(str(c, "codContxUtil")) ? 1 : 2;
		String prof = str(c, "treatingProfessionnalNo");

		for (Map.Entry<String, JsonElement> m : machines.entrySet()) {
			JsonArray registrations = m.getValue().getAsJsonObject().getAsJsonArray("registrations");
			JsonObject current = find(registrations, patient, null);
			if (current == null) {
				continue;
			}
			if (m.getValue() == machine && prof.equals(str(current, "prof"))) {
				if (num(current, "status") == status) {
					a.error("La personne assur\u00e9e est d\u00e9j\u00e0 inscrite aupr\u00e8s de ce professionnel.", "The insured person is already registered with this professional.");
					return;
				}
				registrations.remove(current);
			} else if (a.ask(c, 1, "La personne assur\u00e9e est inscrite aupr\u00e8s d'un autre professionnel. Transf\u00e9rer l'inscription?", "The insured person is registered with another professional. Transfer the registration?")) {
				current.addProperty("endDate", millis(str(c, "datPrisEfet")));
				current.addProperty("endReason", 3);
				current.addProperty("status", 0);
			} else {
				return;
			}
		}
		JsonObject r = new JsonObject();
		r.addProperty("gmfNo", str(c, "noGmf").isEmpty() ? null : str(c, "noGmf"));
		r.addProperty("prof", prof);
		r.add("patient", patient);
		r.addProperty("startDate", millis(str(c, "datPrisEfet")));
		r.addProperty("status", status);
		r.addProperty("followUpLocation", String.valueOf(num(lieu, "cod")));
		r.addProperty("followUpLocationDate", millis(str(lieu, "datDeb")));
		r.addProperty("languageCode", "A".equals(str(client, "codLangCorre")) ? 1 : 0);
		if (c.has("representant")) {
			JsonObject p = c.getAsJsonObject("representant");
			setRepresentant(r, str(p, "nam"), str(p, "firstName"), str(p, "lastName"), p.get("title"));
		}
		if (c.has("resident")) {
			r.addProperty("residentCode", str(c.getAsJsonObject("resident"), "profCode"));
		}
		r.add("situSant", situSant);
		machine.getAsJsonArray("registrations").add(r);
		a.success();
	}

	private void modify(JsonObject machine, String task, JsonObject c, Answer a) {
		JsonObject p = c.has("patient") ? c.getAsJsonObject("patient") : new JsonObject();
		JsonObject patient = new JsonObject();
		patient.addProperty("nam", str(p, "nam"));
		patient.addProperty("firstname", str(p, "firstname"));
		patient.addProperty("lastname", str(p, "lastname"));
		patient.addProperty("sex", str(p, "sex"));
		patient.addProperty("birthdate", millis(str(p, "birthdate")));
		JsonArray registrations = machine.getAsJsonArray("registrations");
		JsonObject r = find(registrations, patient, str(p, "gmfNo"));
		if (r == null) {
			a.error("Aucune inscription active de cette personne assur\u00e9e dans ce GMF.", "No active registration of this insured person in this GMF.");
			return;
		}
		switch (task) {
		case "cesserInscription":
			String reason = str(c, "codRaisSta").replaceAll("[^0-9]", "");
			if (reason.isEmpty() || str(c, "datFinInscr").isEmpty()) {
				a.error("La raison ou la date de fin est absente.", "The end reason or date is missing.");
				return;
			}
			r.addProperty("endDate", millis(str(c, "datFinInscr")));
			r.addProperty("endReason", Integer.valueOf(reason));
			r.addProperty("status", 0);
			break;
		case "supprimerInscription":
			registrations.remove(r);
			break;
		case "modifierDate":
			if (str(c, "datPriseEfetInscr").isEmpty()) {
				a.error("La date de prise d'effet est absente.", "The effective date is missing.");
				return;
			}
			r.addProperty("startDate", millis(str(c, "datPriseEfetInscr")));
			break;
		case "modifierRepres":
			if (str(c, "lastNameRepre").isEmpty() || str(c, "firstNameRepre").isEmpty()) {
				a.error("Le nom du repr\u00e9sentant est absent.", "The representative's name is missing.");
				return;
			}
			setRepresentant(r, str(c, "namRepre"), str(c, "firstNameRepre"), str(c, "lastNameRepre"), c.get("titreTitulRepre"));
			break;
		case "supprimerRepres":
			r.remove("patientRepresentant");
			r.remove("patientRepresentantType");
			break;
		case "modifierResident":
			if (str(c, "residentProfessionnalCode").isEmpty()) {
				a.error("Le num\u00e9ro du r\u00e9sident est absent.", "The resident's number is missing.");
				return;
			}
			r.addProperty("residentCode", str(c, "residentProfessionnalCode"));
			break;
		case "supprimerResident":
			r.remove("residentCode");
			break;
		case "ajouterLieuSuivi":
		case "corrigerLieuSuivi":
			if (num(c, "code") <= 0) {
				a.error("Le code du lieu de suivi est absent.", "The follow-up place code is missing.");
				return;
			}
			r.addProperty("followUpLocation", String.valueOf(num(c, "code")));
			r.addProperty("followUpLocationDate", millis(str(c, "startDate")));
			break;
		case "supprimerLieuSuivi":
			r.remove("followUpLocation");
			r.remove("followUpLocationDate");
			break;
		case "modifierCarSante":
			if (!changeSituSant(r.getAsJsonArray("situSant"), c, a)) {
				return;
			}
			break;
		default:
			a.error("Op\u00e9ration inconnue: " + task, "Unknown operation: " + task);
			return;
		}
		a.success();
	}

	/** ADD, MODIFY (the start date) or REMOVE one vulnerability code. */
	private boolean changeSituSant(JsonArray situSant, JsonObject c, Answer a) {
		int code = c.has("code") && c.get("code").isJsonObject() ? num(c.getAsJsonObject("code"), "code") : 0;
		String action = str(c, "action");
		String date = str(c, "startdate");
		if (code <= 0 || (!"REMOVE".equals(action) && date.isEmpty())) {
			a.error("Le code ou la date de la caract\u00e9ristique de sant\u00e9 est absent.", "The health characteristic code or date is missing.");
			return false;
		}
		JsonObject present = null;
		for (JsonElement e : situSant) {
			if (Integer.parseInt(str(e.getAsJsonObject(), "code")) == code) {
				present = e.getAsJsonObject();
			}
		}
		if ("ADD".equals(action) ? present != null : present == null) {
			a.error("La caract\u00e9ristique de sant\u00e9 " + code + (present != null ? " est d\u00e9j\u00e0 inscrite." : " est absente de l'inscription."), "Health characteristic " + code + (present != null ? " is already registered." : " is not registered."));
			return false;
		}
		if ("ADD".equals(action)) {
			situSant.add(situ(code, date));
		} else if ("MODIFY".equals(action)) {
			present.addProperty("startDate", date);
		} else {
			situSant.remove(present);
		}
		return true;
	}

	/** The active registration of the person, within gmfNo when given. */
	private static JsonObject find(JsonArray registrations, JsonObject patient, String gmfNo) {
		for (JsonElement e : registrations) {
			JsonObject r = e.getAsJsonObject();
			JsonObject p = r.getAsJsonObject("patient");
			boolean same = str(patient, "nam").isEmpty() ? str(p, "nam").isEmpty() && str(p, "firstname").equalsIgnoreCase(str(patient, "firstname")) && str(p, "lastname").equalsIgnoreCase(str(patient, "lastname")) && str(p, "sex").equals(str(patient, "sex")) && str(p, "birthdate").equals(str(patient, "birthdate")) : str(patient, "nam").equals(str(p, "nam"));
			if (same && !r.has("endDate") && (gmfNo == null || gmfNo.isEmpty() || gmfNo.equals(str(r, "gmfNo")))) {
				return r;
			}
		}
		return null;
	}

	private static void setRepresentant(JsonObject r, String nam, String firstname, String lastname, JsonElement type) {
		JsonObject p = new JsonObject();
		p.addProperty("nam", nam.isEmpty() ? null : nam);
		p.addProperty("firstname", firstname);
		p.addProperty("lastname", lastname);
		r.add("patientRepresentant", p);
		r.add("patientRepresentantType", type);
	}

	private static JsonObject situ(int code, String date) {
		JsonObject s = new JsonObject();
		s.addProperty("code", String.format("%02d", code));
		s.addProperty("startDate", date);
		return s;
	}

	private String newPassword() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	private void save() throws IOException {
		if (file != null) {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), GSON.toJson(machines), StandardCharsets.UTF_8);
		}
	}

	/** "yyyy-MM-dd" to milliseconds at local midnight; null for none. */
	private static Long millis(String date) {
		return date.isEmpty() ? null : Long.valueOf(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
	}

	private static String str(JsonObject o, String name) {
		JsonElement e = o.get(name);
		return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
	}

	private static int num(JsonObject o, String name) {
		JsonElement e = o.get(name);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	/** The messages and result of one answer. */
	private static final class Answer {
		final JsonArray erreur = new JsonArray();
		final JsonArray info = new JsonArray();
		final JsonArray question = new JsonArray();
		JsonElement result;

		void error(String french, String english) {
			erreur.add(message(erreur.size() + 1, french, english));
		}

		boolean failed() {
			return erreur.size() > 0;
		}

		/** True when the criteria answer question seq with "O"; otherwise the question is asked. */
		boolean ask(JsonObject c, int seq, String french, String english) {
			JsonObject answers = c.has("reponses") ? c.getAsJsonObject("reponses") : new JsonObject();
			if ("O".equalsIgnoreCase(str(answers, String.valueOf(seq)))) {
				info.add(message(seq, french + " Oui.", english + " Yes."));
				return true;
			}
			question.add(message(seq, french, english));
			return false;
		}

		void success() {
			JsonObject ok = new JsonObject();
			ok.addProperty("success", true);
			result = ok;
		}

		private static JsonObject message(int seq, String french, String english) {
			JsonObject m = new JsonObject();
			m.addProperty("seq", seq);
			m.addProperty("frenchMessage", french);
			m.addProperty("englishMessage", english);
			return m;
		}

		String toJson() {
			JsonObject answer = new JsonObject();
			JsonArray faults = new JsonArray();
			if (erreur.size() + info.size() + question.size() > 0) {
				JsonObject fault = new JsonObject();
				fault.add("erreur", erreur);
				fault.add("info", info);
				fault.add("question", question);
				faults.add(fault);
			}
			answer.add("faults", faults);
			if (!failed() && question.size() == 0) {
				answer.add("result", result);
			}
			return GSON.toJson(answer);
		}
	}
}
