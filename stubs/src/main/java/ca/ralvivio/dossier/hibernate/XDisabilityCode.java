// Stands in for the host's health-characteristic (vulnerability) code type (ca.ralvivio.dossier.hibernate.XDisabilityCode): a two-digit code, 00 for none.
package ca.ralvivio.dossier.hibernate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.AttributeConverter;

public final class XDisabilityCode {

	private static final Map<Integer, XDisabilityCode> CODES = new ConcurrentHashMap<Integer, XDisabilityCode>();

	public static final XDisabilityCode C00 = fromCode(0);

	private final int code;

	private XDisabilityCode(int code) {
		this.code = code;
	}

	public static XDisabilityCode fromCode(int code) {
		return CODES.computeIfAbsent(code, XDisabilityCode::new);
	}

	/** "05" or "5"; a blank text is 00. */
	public static XDisabilityCode fromCode(String code) {
		return fromCode(code == null || code.trim().isEmpty() ? 0 : Integer.parseInt(code.trim()));
	}

	public int getCodeInt() {
		return code;
	}

	public String getCode() {
		return String.valueOf(code);
	}

	public String getCode2chifres() {
		return String.format("%02d", code);
	}

	@Override
	public String toString() {
		return getCode2chifres();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof XDisabilityCode && ((XDisabilityCode) o).code == code;
	}

	@Override
	public int hashCode() {
		return code;
	}

	/** Kept in the database as its two digits. */
	@javax.persistence.Converter
	public static class Converter implements AttributeConverter<XDisabilityCode, String> {
		@Override
		public String convertToDatabaseColumn(XDisabilityCode attribute) {
			return attribute == null ? null : attribute.getCode2chifres();
		}

		/** A code never set reads as 00 (none). */
		@Override
		public XDisabilityCode convertToEntityAttribute(String dbData) {
			return fromCode(dbData);
		}
	}
}
