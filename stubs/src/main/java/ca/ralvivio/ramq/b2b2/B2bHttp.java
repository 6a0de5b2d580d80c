// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2): the address of each service and the
// HTTP call (criteria as JSON, machine id and password as basic auth) that every service makes.
package ca.ralvivio.ramq.b2b2;

import ca.ralvivio.util1.date.LocalDate;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class B2bHttp {
	static final String PROD = "https://www4.prod.ramq.gouv.qc.ca";
	static final String PARTE = "https://www4.parte.ramq.gouv.qc.ca";

	/** Dates travel as "yyyy-MM-dd". */
	static final Gson GSON = new GsonBuilder().registerTypeAdapter(LocalDate.class, new TypeAdapter<LocalDate>() {
		@Override
		public void write(JsonWriter out, LocalDate value) throws IOException {
			if (value == null) {
				out.nullValue();
			} else {
				out.value(value.formatHyphen());
			}
		}

		@Override
		public LocalDate read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			return LocalDate.fromDayFrom1970((int) java.time.LocalDate.parse(in.nextString()).toEpochDay());
		}
	}).create();

	private B2bHttp() {
	}

	/**
	 * The test platform in debug, production otherwise; system property syra.ramq.url, when set,
	 * replaces either host.
	 */
	public static String endpoint(boolean debug, String service) {
		String host = System.getProperty("syra.ramq.url");
		if (host == null || host.trim().isEmpty()) {
			host = debug ? PARTE : PROD;
		}
		host = host.trim();
		while (host.endsWith("/")) {
			host = host.substring(0, host.length() - 1);
		}
		return host + "/b2b2/" + service;
	}

	/**
	 * Posts the criteria to the address and reads back the faults and the result. A call that
	 * cannot be made or read gives one fault carrying the reason as its message.
	 */
	public static <C, R> Transaction<C, R> post(B2BServiceConfiguration configuration, String address, C criteria, Type resultType) {
		Transaction<C, R> transaction;
		boolean log = !configuration.inInterceptors.isEmpty() || !configuration.outInterceptors.isEmpty();
		String request = GSON.toJson(criteria);
		if (log) {
			System.out.println("B2B POST " + address + "\n" + request);
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(60000);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			String user = configuration.username == null ? "" : configuration.username;
			String password = configuration.password == null ? "" : configuration.password;
			connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
			try (OutputStream out = connection.getOutputStream()) {
				out.write(request.getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			String response = in == null ? "" : read(in);
			if (log) {
				System.out.println("B2B HTTP " + code + "\n" + response);
			}
			if (code != HttpURLConnection.HTTP_OK) {
				transaction = failed("Le service " + address + " a r\u00e9pondu HTTP " + code + ".");
			} else {
				transaction = GSON.fromJson(response, TypeToken.getParameterized(Transaction.class, Object.class, resultType).getType());
				if (transaction == null) {
					transaction = failed("Le service " + address + " n'a rien r\u00e9pondu.");
				}
			}
		} catch (IOException | JsonParseException e) {
			transaction = failed("Impossible de contacter le service " + address + ": " + e);
		}
		transaction.criteria = criteria;
		return transaction;
	}

	private static <C, R> Transaction<C, R> failed(String message) {
		Transaction<C, R> transaction = new Transaction<C, R>();
		transaction.getFaults().add(new B2bFautes(message));
		return transaction;
	}

	private static String read(InputStream in) throws IOException {
		try (InputStream input = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			input.transferTo(bytes);
			return bytes.toString(StandardCharsets.UTF_8);
		}
	}
}
