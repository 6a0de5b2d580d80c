// Stands in for the host's kinds of professional preferences (ca.ralvivio.dossier.hibernate.PrefProfType).
package ca.ralvivio.dossier.hibernate;

import javax.persistence.AttributeConverter;

public enum PrefProfType {
	DX(1), CODES(2), CX(3), LOCAL(4), ETAB(5), SECT(6), AUTRES(7);

	private final int value;

	PrefProfType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** The kind of that value; null when there is none. */
	public static PrefProfType from(Integer value) {
		if (value != null) {
			for (PrefProfType t : values()) {
				if (t.value == value.intValue()) {
					return t;
				}
			}
		}
		return null;
	}

	/** Kept in the database as its value. */
	@javax.persistence.Converter
	public static class Converter implements AttributeConverter<PrefProfType, Integer> {
		@Override
		public Integer convertToDatabaseColumn(PrefProfType attribute) {
			return attribute == null ? null : attribute.getValue();
		}

		@Override
		public PrefProfType convertToEntityAttribute(Integer dbData) {
			return from(dbData);
		}
	}
}
