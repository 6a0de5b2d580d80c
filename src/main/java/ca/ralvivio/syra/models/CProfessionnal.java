package ca.ralvivio.syra.models;

import ca.ralvivio.dossier.hibernate.Messages;
import ca.ralvivio.ofys.util.EnumWithValue;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Structure qui contient les donnees professionnelles necessaires au traitement
 * de la demande.
 */
public class CProfessionnal implements Serializable {

	/**
	 * Types d'entente.
	 */
	public static enum Entente implements EnumWithValue {

		NON_DEF(0, "Professionnal.NONDEFINI"), //$NON-NLS-1$
		OMNI(1, "Professionnal.MD_OMNIPRATICIEN"), //$NON-NLS-1$
		SPEC(2, "Professionnal.MD_SPECIALISTE"); //$NON-NLS-1$

		public int value;

		private String name;

		private Entente(int value, String name) {
			this.value = value;
			// The label is looked up once, when the enum class is loaded.
			this.name = Messages.getString(name);
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return getName();
		}

		/**
		 * Renvoie l'Entente associee a un valeur.
		 * 
		 * @param value
		 *            Valeur a traiter.
		 * 
		 * @return Entente associee a un valeur, NON_DEF si aucune.
		 */
		public static Entente valueOf(int value) {
			// Overloads Enum.valueOf(String). An unknown number returns NON_DEF instead of
			// throwing.
			for (Entente entente : values()) {
				if (entente.value == value) {
					return entente;
				}
			}
			return NON_DEF;
		}

		/**
		 * A null input gives null, not NON_DEF. This is an instance method, so it needs an
		 * existing constant to call it.
		 */
		public Entente fromValue(Integer i) {
			return i == null ? null : valueOf(i);
		}

	}

	/**
	 * Types de rémunération.
	 */
	public static enum ModeRemun implements EnumWithValue {

		SO(0, "ProfessionnalFacturation.SO"), //$NON-NLS-1$
		MIXTE(1, "ProfessionnalFacturation.MIXTE"); //$NON-NLS-1$

		public int value;

		public String name;

		private ModeRemun(int value, String name) {
			this.value = value;
			this.name = Messages.getString(name);
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return getName();
		}

		/**
		 * Renvoie le mode de remuneration associe a un valeur.
		 * 
		 * @param value
		 *            Valeur a traiter.
		 * 
		 * @return ModeRemun associe a un valeur, SO si aucun.
		 */
		public static ModeRemun valueOf(int value) {
			// An unknown number returns SO instead of throwing.
			for (ModeRemun modeRemun : values()) {
				if (modeRemun.value == value) {
					return modeRemun;
				}
			}
			return SO;
		}

		public ModeRemun fromValue(Integer i) {
			return i == null ? null : valueOf(i);
		}

	}

	private Integer id;

	private String noProf;

	private Integer type;

	private String firstName;

	private String lastName;

	private String codSpec;

	private String specDesc;

	private Integer modeRemun;

	private String noAgence;

	private String noGroup;

	private String particularSituation;

	private String specTx;

	private Integer isProfTx;

	/**
	 * Preferences du professionnel, non serialisees.
	 */
	private transient CProfessionnalPrefData prefData;

	/**
	 * Cree un Professionnel a partir d'informations minimales normalisees.
	 * 
	 * @param idp
	 *            Integer : identifiant en base du medecin
	 * @param noProf
	 *            String : numero RAMQ du medecin (tronque a 6 car. si le type
	 *            est inferieur a 3)
	 * @param c2
	 *            String : code specialite
	 * @param c5
	 *            String : description de la specialite
	 * @param noEntente
	 *            Integer : type de medecin (1 = omnipraticien, 2 =
	 *            specialiste)
	 * @param mr
	 *            Integer : type de facturation (0 = SO, 1 = mixte)
	 * @param noAg
	 *            String : numero agence
	 * @param noGr
	 *            String : numero groupe
	 * @param partSit
	 *            String : situation particuliere
	 * @param s5c
	 *            String
	 * @param firstName
	 *            String
	 * @param lastName
	 *            String
	 * @param isProfTx
	 *            Integer
	 */
	public CProfessionnal(Integer idp, String noProf, String c2, String c5,
			Integer noEntente, Integer mr, String noAg, String noGr,
			String partSit, String s5c, String firstName, String lastName,
			Integer isProfTx) {
		super();
		this.id = idp;
		this.codSpec = c2;

		this.specDesc = c5;

		this.type = noEntente;

		// A number longer than 6 characters is cut to its first 6 only when the type is known and
		// below 3. For example, "1234567" with type 1 becomes "123456". With a null type or type 3
		// and up it is kept whole.
		if (noProf != null && noProf.length() > 6 && type != null
				&& type < 3) {
			noProf = noProf.substring(0, 6);
		}

		this.noProf = noProf;

		// A missing billing mode defaults to 0 (SO).
		this.modeRemun = mr == null ? 0 : mr;

		try {
			// A null, non-numeric or zero agency (for example "000") becomes null. Any other value
			// keeps its original text, so "0042" stays "0042".
			this.noAgence = noAg == null || Integer.parseInt(noAg) == 0 ? null
					: noAg;
		} catch (NumberFormatException e) {
			this.noAgence = null;
		}

		this.noGroup = noGr;

		this.particularSituation = partSit;

		this.specTx = s5c;
		this.firstName = firstName;
		this.lastName = lastName;
		this.isProfTx = isProfTx;

		// The preferences carry the same id as the professional. The field is transient, so it is
		// null after deserialization.
		this.prefData = new CProfessionnalPrefData(idp);
	}

	/**
	 * Cree un Professionnal a partir d'un identifiant et d'une entente
	 * seulement.
	 * 
	 * @param idp
	 *            Integer
	 * @param ent
	 *            Integer
	 */
	public CProfessionnal(Integer idp, Integer ent) {
		// The other fields stay null except the billing mode (0) and the preferences, which are
		// still created.
		this(idp, null, null, null, ent, null, null, null, null, null, null,
				null, null);
	}

	public final Integer getId() {
		return id;
	}

	public final void setId(Integer valeur) {
		this.id = valeur;
	}

	public String getNoProf() {
		return noProf;
	}

	public Integer getType() {
		return type;
	}

	public Integer getIsProfTx() {
		return isProfTx;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public final String getCodSpec() {
		return codSpec;
	}

	public final String getSpecDesc() {
		return specDesc;
	}

	public final Integer getModeRemun() {
		return modeRemun;
	}

	public final String getNoAgence() {
		return noAgence;
	}

	public final String getNoGroup() {
		return noGroup;
	}

	public final String getParticularSituation() {
		return particularSituation;
	}

	public final String getSpecTx() {
		return specTx;
	}

	public final CProfessionnalPrefData getPrefData() {
		return prefData;
	}

	public final void setPrefData(CProfessionnalPrefData valeur) {
		this.prefData = valeur;
	}

	/**
	 * Permet d'obtenir un Id professionnal temporaire (negatif) pour les
	 * professionnels inconnus.
	 * 
	 * @return un Integer toujours decremente
	 */
	public static Integer getTempId() {
		// Shared by all instances: the first call returns -1, then -2, -3 and so on until the JVM
		// restarts. Past Integer.MIN_VALUE the counter wraps to positive values.
		return new Integer(atomicInteger.getAndDecrement());
	}

	private transient static final AtomicInteger atomicInteger = new AtomicInteger(
			-1);

	/**
	 * Leaves every field null, including the billing mode and the preferences.
	 */
	public CProfessionnal() {
	}

	@Override
	public String toString() {
		// The recursive style also prints the preferences object.
		return new ReflectionToStringBuilder(this,
				new RecursiveToStringStyle()).toString();
	}
}
