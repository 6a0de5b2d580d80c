// Stands in for the insurer's records: the users and machine ids it knows, the claims it took, the refusals it
// gave and the batches of statements it handed out; kept in memory and, with a data folder, in insurer-state.json.
package standin.insurer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers synchronize on the instance around a read-change-save sequence; {@link #save()} writes the whole state.
 */
class InsurerState {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** A machine id: its password, the one given by a renewal not yet confirmed, whether its creation was confirmed. */
	static class Machine {
		String userId;
		String noIntervenant;
		String password;
		String newPassword;
		boolean confirmed;
	}

	/** A claim line taken: amount is what is owed now, paid what acknowledged statements already gave. */
	static class Line {
		int no;
		String date;
		String code;
		String formula;
		BigDecimal amount;
		BigDecimal paid = BigDecimal.ZERO;
	}

	/** A claim taken, under the insurer's number and communication token. */
	static class Fact {
		long no;
		long jeton;
		String machine;
		String prof;
		String account;
		boolean cancelled;
		List<Line> lines = new ArrayList<>();
	}

	/** A reply that refused a claim, for the next batch of errors. */
	static class Refusal {
		String machine;
		String xml;
		boolean sent;
	}

	/** A batch handed out: kind EX (statements) or ER (errors); for EX, the amounts per fact and line. */
	static class Batch {
		String machine;
		String kind;
		boolean acknowledged;
		Map<Long, Map<Integer, BigDecimal>> amounts = new LinkedHashMap<>();
		List<Integer> refusals = new ArrayList<>();
	}

	Map<String, String> users = new LinkedHashMap<>();
	Map<String, Machine> machines = new LinkedHashMap<>();
	List<Fact> facts = new ArrayList<>();
	List<Refusal> refusals = new ArrayList<>();
	Map<Long, Batch> batches = new LinkedHashMap<>();
	long nextMachine = 1;
	long nextFact = 100000001L;
	long nextJeton = 500001L;
	long nextBatch = 1;

	private transient File file;

	/** folder null: memory only. */
	static InsurerState load(File folder) throws IOException {
		File f = folder == null ? null : new File(folder, "insurer-state.json");
		InsurerState state = new InsurerState();
		if (f != null && f.isFile()) {
			state = GSON.fromJson(Files.readString(f.toPath(), StandardCharsets.UTF_8), InsurerState.class);
		} else {
			// a new record: its claim numbers follow the clock, so no number of an earlier run is handed out again
			state.nextFact = 100000000L + System.currentTimeMillis() / 100 % 900000000L;
		}
		state.file = f;
		return state;
	}

	synchronized void save() {
		if (file == null) {
			return;
		}
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), GSON.toJson(this), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + file, e);
		}
	}

	static String newPassword() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	/** True when user is a confirmed machine id and password its current password. */
	synchronized boolean machineOk(String user, String password) {
		Machine m = user == null ? null : machines.get(user);
		return m != null && m.confirmed && m.password.equals(password);
	}

	/** The machine's claim with that number and token, or null. */
	synchronized Fact find(String machine, long no, long jeton) {
		for (Fact f : facts) {
			if (f.no == no && f.jeton == jeton && f.machine.equals(machine)) {
				return f;
			}
		}
		return null;
	}
}
