// Stands in for the host's registration category type (ca.ralvivio.dossier.hibernate.XInscriptionCategory).
package ca.ralvivio.dossier.hibernate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.AttributeConverter;

public final class XInscriptionCategory {

	private static final Map<Integer, XInscriptionCategory> CATEGORIES = new ConcurrentHashMap<Integer, XInscriptionCategory>();

	private final int value;

	private XInscriptionCategory(int value) {
		this.value = value;
	}

	/** The category of that value; null gives null. */
	public static XInscriptionCategory from(Integer value) {
		return value == null ? null : CATEGORIES.computeIfAbsent(value, XInscriptionCategory::new);
	}

	public int getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof XInscriptionCategory && ((XInscriptionCategory) o).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	/** Kept in the database as its value. */
	@javax.persistence.Converter
	public static class Converter implements AttributeConverter<XInscriptionCategory, Integer> {
		@Override
		public Integer convertToDatabaseColumn(XInscriptionCategory attribute) {
			return attribute == null ? null : attribute.getValue();
		}

		@Override
		public XInscriptionCategory convertToEntityAttribute(Integer dbData) {
			return from(dbData);
		}
	}
}
