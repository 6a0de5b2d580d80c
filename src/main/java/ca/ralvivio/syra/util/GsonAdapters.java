package ca.ralvivio.syra.util;

import ca.ralvivio.ofys.util.date.LocalDate;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Gson adapters for the web page's JSON, where an empty field arrives as "".
 */
public class GsonAdapters {

	private GsonAdapters() {
	}

	/**
	 * For int, Integer, Long, double and Double: "" (or blanks) reads as no value, so the field
	 * keeps its default; any other text or number reads as the registered type.
	 */
	public static class EmptyStringToNumberTypeAdapter implements JsonDeserializer<Number> {
		@Override
		public Number deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			String s = json.getAsString().trim();
			if (s.isEmpty()) {
				return null;
			}
			try {
				if (typeOfT == int.class || typeOfT == Integer.class) {
					return Integer.valueOf(new BigDecimal(s).intValueExact());
				}
				if (typeOfT == long.class || typeOfT == Long.class) {
					return Long.valueOf(new BigDecimal(s).longValueExact());
				}
				return Double.valueOf(s);
			}
			catch (NumberFormatException | ArithmeticException e) {
				throw new JsonParseException("Nombre invalide: " + s, e);
			}
		}
	}

	/**
	 * "" (or blanks) reads as null.
	 */
	public static class EmptyStringToBigDecimalTypeAdapter implements JsonDeserializer<BigDecimal> {
		@Override
		public BigDecimal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			String s = json.getAsString().trim();
			if (s.isEmpty()) {
				return null;
			}
			try {
				return new BigDecimal(s);
			}
			catch (NumberFormatException e) {
				throw new JsonParseException("Montant invalide: " + s, e);
			}
		}
	}

	/**
	 * A date is written and read as "yyyy-MM-dd"; a longer text such as "2016-05-02T12:00:00"
	 * keeps its first 10 characters, and "" reads as null.
	 */
	public static class LocalDateTypeAdapter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
		@Override
		public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
			return new JsonPrimitive(src.formatHyphen());
		}

		@Override
		public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			String s = json.getAsString().trim();
			if (s.isEmpty()) {
				return null;
			}
			if (s.length() > 10) {
				s = s.substring(0, 10);
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setLenient(false);
			try {
				Calendar cal = Calendar.getInstance();
				cal.setTime(format.parse(s));
				return LocalDate.fromCalendar(cal);
			}
			catch (ParseException e) {
				throw new JsonParseException("Date invalide: " + s, e);
			}
		}
	}
}
