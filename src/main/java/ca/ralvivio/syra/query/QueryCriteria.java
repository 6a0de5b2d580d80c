/*
 * Holds the parameters of a search query: a model type, a set of codes, free-text names, entente,
 * role, date, a level code, an establishment type and patient ages. Three constructors fill
 * different subsets of these fields, and the rest are set through accessors. The widest
 * constructor defaults the date to today and narrows the level code. toString and
 * getStringForHashcode both walk the declared fields by reflection and convert each one through
 * getStringValue, so adding a field changes both outputs.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.ofys.util.EnumWithValue;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.util1.JoinList;
import ca.ralvivio.util1.date.LocalDate;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class QueryCriteria implements IQueryCriteria,
		IQueryCriteriaDate {
	public static enum EtablType {
		SO, CABINET, ETABLISSEMENT
	}

	public static enum CodNiveau {
		NONE(""), LIGNE_SERV_MDCAL("L"), FACTURE_SERV_MDCAL("F"), DEPL_FORF(
				"O"), DEPL_FR_SEJ("S"), DEPL_FR_TRSP("T"), DEPL_TPS_DEPL("D");

		private final String codNiv;

		private CodNiveau(String code) {
			codNiv = code;
		}

		public String getCode() {
			return codNiv;
		}

		/**
		 * Returns NONE for null or any unmatched code, so callers never get null. For example "F"
		 * gives FACTURE_SERV_MDCAL, while "X" gives NONE.
		 */
		public static CodNiveau from(String value) {
			if (value != null) {
				for (final CodNiveau e : values()) {
					if (e.codNiv.equals(value)) {
						return e;
					}
				}
			}
			return NONE;
		}
	}

	public static enum ModelType implements EnumWithValue {
		COD_DIAGN_MDCAL(0), COD_FACT(1), ELM_CONTX(2), COD_LOCAL(3), INFO_ETAB(
				4), SECT_ACTIV(5), MSG_EXPL(6), EXPL_PAIMT(7);

		public final int value;

		private ModelType(int v) {
			value = v;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Unlike CodNiveau.from, this returns null when the input is null or matches no constant.
		 * The comparison unboxes the Integer.
		 */
		public static ModelType from(Integer value) {
			if (null != value) {
				for (final ModelType e : values()) {
					if (e.value == value) {
						return e;
					}
				}
			}
			return null;
		}

		@Override
		public ModelType fromValue(Integer i) {
			return from(i);
		}
	};

	/**
	 * Set only by the constructors. getStringValue renders it by its numeric value rather than its
	 * name.
	 */
	final ModelType modelType;

	/**
	 * Storage for schematized mode.
	 */
	Set<String> codes = new HashSet<String>();
	Integer role;
	Integer codeFact;

	CodNiveau codNiv;
	String node;

	/**
	 * Storage for free text mode
	 */
	String names;
	String filterDescr;
	Integer entente;
	String codeSpec;
	String date;
	EtablType etablType;
	private Boolean exactCode;
	private Boolean codePlusLibre;

	public final Integer getAgeYears() {
		return ageYears;
	}

	public final void setAgeYears(Integer ageYears) {
		this.ageYears = ageYears;
	}

	public final Integer getAgeMonths() {
		return ageMonths;
	}

	public final void setAgeMonths(Integer ageMonths) {
		this.ageMonths = ageMonths;
	}

	public final Integer getAgeJours() {
		return ageJours;
	}

	public final void setAgeJours(Integer ageJours) {
		this.ageJours = ageJours;
	}

	/**
	 * These are declared after their accessors, and getDeclaredFields returns fields in no
	 * particular order, so the order of the reflective string outputs is not fixed by this layout.
	 */
	Integer ageYears;
	Integer ageMonths;
	Integer ageJours;

	/**
	 * Used for requests coming from RFP
	 */
	public Long noRfp;

	public QueryCriteria(ModelType mt, final String theNode) {
		modelType = mt;
		node = theNode;

	}

	public QueryCriteria(ModelType mt, String[] codes, String names,
			EtablType etablType) {
		modelType = mt;
		// A null or empty array leaves the code set empty.
		if (null != codes && codes.length > 0) {
			this.codes.addAll(Arrays.asList(codes));
		}
		this.names = names;
		this.etablType = etablType;
	}

	public QueryCriteria(ModelType mt, Integer entente, Integer role,
			String[] codes, String names, String filterDesc, String date,
			Integer codeFact, CodNiveau codNiv, EtablType etablType) {
		modelType = mt;
		this.entente = entente;
		this.role = role;
		if (codes != null) {
			this.codes.addAll(Arrays.asList(codes));
		}
		this.names = names;
		this.filterDescr = filterDesc;
		this.codeFact = codeFact;
		// Only this constructor supplies a default date, today's date in hyphenated form. The
		// other constructors leave the date null.
		this.date = date == null ? LocalDate.today().formatHyphen() : date;
		CodNiveau newCodNiv = codNiv;
		// Only FACTURE_SERV_MDCAL and NONE are kept as given. Any other value, including null,
		// becomes LIGNE_SERV_MDCAL; for example DEPL_FORF is stored as LIGNE_SERV_MDCAL. setCodNiv
		// bypasses this rule.
		if (CodNiveau.FACTURE_SERV_MDCAL.equals(codNiv)
				|| CodNiveau.NONE.equals(codNiv)) {

		} else {
			newCodNiv = CodNiveau.LIGNE_SERV_MDCAL;
		}
		this.codNiv = newCodNiv;
		this.etablType = etablType;
	}

	/**
	 * Returns the live set, so a caller's changes alter these criteria directly.
	 */
	public final Set<String> getFromAutoCodes() {
		return codes;
	}

	/**
	 * Stores the caller's set itself, so later add and remove calls also change that caller's set.
	 */
	public final void setFromAutoCodes(Set<String> fromAutoCodes) {
		this.codes = fromAutoCodes;
	}

	public final void addCodeToFromAutoCodes(String c) {
		this.codes.add(c);
	}

	public final void removeCodeToFromAutoCodes(String c) {
		this.codes.remove(c);
	}

	@Override
	public String[] getCodes() {
		// The array is sized to the set and then filled by toArray, so an empty set yields a
		// zero-length array. The order of the elements follows HashSet iteration.
		String[] s = new String[codes.size()];
		if (s.length > 0) {
			s = codes.toArray(s);
		}
		return s;
	}

	@Override
	public String getNames() {
		return names;
	}

	public String getFilterDescr() {
		return filterDescr;
	}

	public void setFilterDescr(String filterDescr) {
		this.filterDescr = filterDescr;
	}

	@Override
	public Integer getEntente() {
		return entente;
	}

	public final String getCodeSpec() {
		return codeSpec;
	}

	public final void setCodeSpec(String codeSpec) {
		this.codeSpec = codeSpec;
	}

	@Override
	public String getDate() {
		return date;
	}

	public final Integer getRole() {
		return role;
	}

	public final void setRole(Integer role) {
		this.role = role;
	}

	public final Integer getCodeFact() {
		return codeFact;
	}

	public final void setCodeFact(Integer codeFact) {
		this.codeFact = codeFact;
	}

	public final CodNiveau getCodNiv() {
		return codNiv;
	}

	public final void setCodNiv(CodNiveau codNiv) {
		this.codNiv = codNiv;
	}

	/**
	 * Adds to the existing codes rather than replacing them, and duplicates collapse because codes
	 * is a set. The array must not be null.
	 */
	public final void setCodes(String[] codes) {
		this.codes.addAll(Arrays.asList(codes));
	}

	public final String getNode() {
		return node;
	}

	public final void setNode(String n) {
		this.node = n;
	}

	public final void setNames(String names) {
		this.names = names;
	}

	public final void setEntente(Integer entente) {
		this.entente = entente;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final EtablType getEtablType() {
		return etablType;
	}

	public final void setEtablType(EtablType etablType) {
		this.etablType = etablType;
	}

	/**
	 * A null argument leaves all three age fields unchanged.
	 */
	public final void setAges(CPatient.Ages a) {
		if (a != null) {
			ageJours = new Integer(a.getJours());
			ageMonths = new Integer(a.getMois());
			ageYears = new Integer(a.getAns());
		}
	}

	public Boolean getExactCode() {
		return exactCode;
	}

	public void setExactCode(Boolean exactCode) {
		this.exactCode = exactCode;
	}

	public Boolean getCodePlusLibre() {
		return codePlusLibre;
	}

	public void setCodePlusLibre(Boolean codePlusLibre) {
		this.codePlusLibre = codePlusLibre;
	}

	@Override
	public final String toString() {
		final StringBuffer sb = new StringBuffer();
		// Covers every field declared in this class, private ones included, made readable by
		// setAccessible. Each field becomes one "name: value" line.
		final Field[] fields = getClass().getDeclaredFields();
		for (final Field field : fields) {
			try {
				field.setAccessible(true);
				final String key = field.getName();
				final String value = getStringValue(field);
				sb.append(key).append(": ").append(value).append("\n");
			} catch (final IllegalArgumentException e) {
				e.printStackTrace();
			} catch (final SecurityException e) {
				e.printStackTrace();
			} catch (final IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

	public final String getStringForHashcode() {
		final StringBuffer sb = new StringBuffer();
		final Field[] fields = getClass().getDeclaredFields();
		for (final Field field : fields) {
			try {
				field.setAccessible(true);
				final String key = field.getName();
				final String value = getStringValue(field);
				// Only the first letter of each name is kept, so codes and codeFact both start
				// with 'c'. Because a null field renders as an empty string, a null field and an
				// empty string produce the same text.
				sb.append(key.charAt(0)).append(value).append(";");
			} catch (final IllegalArgumentException e) {
				e.printStackTrace();
			} catch (final SecurityException e) {
				e.printStackTrace();
			} catch (final IllegalAccessException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

	/**
	 * Renders a field's value as text. Null gives an empty string, and a String is returned as is.
	 * Integer, Boolean and Long go through valueOf, and ModelType uses its value. EtablType and
	 * CodNiveau use their ordinal, so CABINET gives "1" and FACTURE_SERV_MDCAL gives "2". A Set is
	 * joined with commas, and any other type, or a ClassCastException, gives an empty string.
	 */
	private String getStringValue(Field field) throws IllegalAccessException {
		String value = "";
		try {
			final Object v = field.get(this);
			if (null == v) {
				value = "";
			} else if (v instanceof String) {
				value = (String) field.get(this);
			} else if (v instanceof Integer || v instanceof Boolean
					|| v instanceof Long) {
				value = String.valueOf(field.get(this));
			} else if (v instanceof QueryCriteria.ModelType) {
				value = String
						.valueOf(((QueryCriteria.ModelType) field.get(this)).value);
			} else if (v instanceof QueryCriteria.EtablType) {
				value = String
						.valueOf(((QueryCriteria.EtablType) field.get(this))
								.ordinal());
			} else if (v instanceof QueryCriteria.CodNiveau) {
				value = String
						.valueOf(((QueryCriteria.CodNiveau) field.get(this))
								.ordinal());

			} else if (v instanceof Set) {
				@SuppressWarnings("unchecked")
				final Set<String> set = (Set<String>) field.get(this);
				// The elements are joined in HashSet iteration order, so two equal sets can render
				// in a different order.
				value = new JoinList(",", set).toString();
			}
		} catch (final java.lang.ClassCastException e) {
			value = "";
		}
		return value;
	}

}
