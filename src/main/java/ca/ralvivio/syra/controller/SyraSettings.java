/*
 * Holds the editor's per-user preferences on top of MyDialogSettings, keyed by the string
 * constants below. setDefaultValues copies the three default tables into the store through the
 * inherited typed put overloads. The typed getters and setters then read and write single keys.
 * Each setter, and set, calls save right after put, so a change is saved at once. The two date
 * getters can also write: an empty stored date is replaced by today's date and saved before it is
 * returned.
 */
package ca.ralvivio.syra.controller;

import ca.ralvivio.ofys.ui.library.file.MyDialogSettings;
import ca.ralvivio.ofys.util.date.LocalDate;

import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;

public class SyraSettings extends MyDialogSettings {
	protected final static Logger logger = Logger.getLogger(SyraSettings.class.getName());
	
	public final static String TYP_LOC_ETAB = "typ_loc_etab";
	public final static String LOCAL = "local";
	public final static String ETABLISSEMENT = "etab";
	public final static String SECTEUR = "sect";
	public final static String COD_PRECI_LIEU = "codPreciLieu";
	public final static String COD_PRECI_SECT_ACTIV = "codPreciSectActiv";
	public final static String TYP_LIEU_GEO = "typLieuGeo";
	public final static String TYP_ID_LIEU_GEO = "typIdLieuGeo";
	public final static String DATE_DEFAULT = "dateDefault";
	public final static String ALLOW_OFYS_BILLING = "allowOfysBilling";
	public final static String BILL_LIST_DATE = "billListDate";
	public final static String BILL_USER = "billsUser";
	public final static String PROF = "prof";
	public final static String GROUP = "group";
	public final static String RECHERCHE_PATIENTS = "recherchePatients";
	public final static String DEFAUT_SANS_NAM = "defautSansNam";
	public final static String DEFAUT_ID_PERS_AUTRE = "defautIdPersAutre";
	public final static String AUTO_SEND = "autoSend";
	public final static String LAST_COD_ROLE = "lastCodRole";
	public final static String DEM_PAIMT_TYPE = "demPaimtType";
	/**
	 * PROF_MODA_PAIMT ends with an underscore and is the only key here that appears in none of the
	 * default tables, so setDefaultValues never seeds it.
	 */
	public final static String PROF_MODA_PAIMT = "profModaPaimt_";
	public final static String AUTO_CONTEXTE = "autoContexte";
	public final static String CODE_PLUS_LIBRE = "codePlusLibre";
	public final static String COPY_DATE_SERV_NEW_LINE_SERV = "copyDateServNewLineServ";
	public final static String COPY_DATE_SERV_PLUS_NEW_LINE_SERV = "copyDateServPlusNewLineServ";
	public final static String COPY_ROLE_NEW_LINE_SERV = "copyRoleNewLineServ";
	public final static String COPY_CODE_NEW_LINE_SERV = "copyCodeNewLineServ";
	public final static String COPY_DHRE_NEW_LINE_SERV = "copyDHreNewLineServ";
	public final static String COPY_ELCX_NEW_LINE_SERV = "copyElCxNewLineServ";
	public final static String COPY_MDREF_NEW_LINE_SERV = "copyMdRefNewLineServ";
	public final static String COPY_MDREF_NEW_FACT = "copyMdRefNewFact";
	public final static String FORCE_UPDATE_MNT_PAYE = "force_update_mnt_paye";
	public final static String TYPE_SOMMAIRE = "type_sommaire";
	public final static String SOMMAIRE_AND_MODIFIED = "sommaire_and_modified";

	/**
	 * The table a key sits in decides which put overload receives its default: COD_PRECI_LIEU is
	 * seeded here as the text "0", while COD_PRECI_SECT_ACTIV gets Integer 0 in INT_VALUES. Both
	 * date defaults are computed once, when this class is initialised, so a process still running
	 * the next day seeds the day it started on.
	 */
	public static final ValStringDefaut STRING_VALUES[] = new ValStringDefaut[] {
		new ValStringDefaut(TYP_LOC_ETAB, "C"),
		new ValStringDefaut(GROUP, "00000"),		
		new ValStringDefaut(LOCAL, null),
		new ValStringDefaut(ETABLISSEMENT, null),
		new ValStringDefaut(SECTEUR, null),
		new ValStringDefaut(DATE_DEFAULT, LocalDate.today().formatHyphen()),
		new ValStringDefaut(BILL_LIST_DATE, LocalDate.today().formatHyphen()),
		new ValStringDefaut(TYP_LIEU_GEO, "C"),
		new ValStringDefaut(TYP_ID_LIEU_GEO, "3"),
		new ValStringDefaut(COD_PRECI_LIEU, "0"),
	};
	
	/**
	 * BILL_USER and PROF are seeded with null; the other seven keys get fixed Integer defaults.
	 */
	public static final ValIntDefaut INT_VALUES[] = new ValIntDefaut[] {
		new ValIntDefaut(BILL_USER, null),
		new ValIntDefaut(PROF, null),
		new ValIntDefaut(RECHERCHE_PATIENTS, new Integer(1)),
		new ValIntDefaut(DEFAUT_SANS_NAM, new Integer(2)),
		new ValIntDefaut(DEFAUT_ID_PERS_AUTRE, new Integer(7)),
		new ValIntDefaut(LAST_COD_ROLE, new Integer(1)),
		new ValIntDefaut(DEM_PAIMT_TYPE, new Integer(1)),
		new ValIntDefaut(COD_PRECI_SECT_ACTIV, new Integer(0)),
		new ValIntDefaut(TYPE_SOMMAIRE, new Integer(1))
	};
	
	/**
	 * The "see_" flags and the last two entries are keyed by string literals rather than
	 * constants, so code that reads or changes them, for instance through set(k, v) or the
	 * inherited getBoolean, must repeat the exact literal.
	 */
	public final static ValBolDefaut BOOL_VALUES[] = new ValBolDefaut[] {
		new ValBolDefaut("see_dateEntree", Boolean.FALSE),
		new ValBolDefaut("see_detailsPatient", Boolean.FALSE),
		new ValBolDefaut("see_showIMC", Boolean.FALSE),
		new ValBolDefaut("see_doNotShowDx", Boolean.FALSE),
		new ValBolDefaut("see_lastDx", Boolean.TRUE),
		new ValBolDefaut("see_doNotShowEve", Boolean.FALSE),
		new ValBolDefaut("see_doNotShowES", Boolean.FALSE),
		new ValBolDefaut("see_histTjrs", Boolean.FALSE),
		new ValBolDefaut("see_histFilter", Boolean.FALSE),
		new ValBolDefaut("see_tabStopDate", Boolean.TRUE),
		new ValBolDefaut("see_tabStopRole", Boolean.TRUE),
		new ValBolDefaut("see_lstMesur", Boolean.FALSE),
		new ValBolDefaut("see_lstFactContx", Boolean.FALSE),
		new ValBolDefaut("see_lieuRef", Boolean.FALSE),
		new ValBolDefaut("see_dhdElmFact", Boolean.FALSE),
		new ValBolDefaut("see_mntPrcuPatnt", Boolean.FALSE),
		new ValBolDefaut("see_codOmim", Boolean.FALSE),
		new ValBolDefaut("see_indFactAssDr", Boolean.FALSE),
		new ValBolDefaut("see_refreAutreProf", Boolean.FALSE),
		new ValBolDefaut("see_dhdInterAutreMd", Boolean.FALSE),
		new ValBolDefaut("see_dhPerTrav", Boolean.FALSE),
		new ValBolDefaut("see_codPreciSectActiv", Boolean.FALSE),
		new ValBolDefaut("see_noAutor", Boolean.FALSE),
		new ValBolDefaut("see_localGere", Boolean.FALSE),
		new ValBolDefaut(AUTO_SEND, Boolean.FALSE),
		new ValBolDefaut(AUTO_CONTEXTE, Boolean.FALSE),
		new ValBolDefaut(CODE_PLUS_LIBRE, Boolean.FALSE),
		new ValBolDefaut(COPY_DATE_SERV_NEW_LINE_SERV, Boolean.TRUE),
		new ValBolDefaut(COPY_DATE_SERV_PLUS_NEW_LINE_SERV, Boolean.FALSE),
		new ValBolDefaut(COPY_DHRE_NEW_LINE_SERV, Boolean.TRUE),
		new ValBolDefaut(COPY_ROLE_NEW_LINE_SERV, Boolean.TRUE),
		new ValBolDefaut(COPY_CODE_NEW_LINE_SERV, Boolean.FALSE),
		new ValBolDefaut(COPY_ELCX_NEW_LINE_SERV, Boolean.FALSE),
		new ValBolDefaut(COPY_MDREF_NEW_LINE_SERV, Boolean.FALSE),
		new ValBolDefaut(COPY_MDREF_NEW_FACT, Boolean.FALSE),
		new ValBolDefaut(FORCE_UPDATE_MNT_PAYE, Boolean.TRUE),
		new ValBolDefaut(SOMMAIRE_AND_MODIFIED, Boolean.FALSE),
		new ValBolDefaut(ALLOW_OFYS_BILLING, Boolean.FALSE),
		new ValBolDefaut("is_soir_nuit", Boolean.FALSE),
		new ValBolDefaut("autoInsertCtx1810", Boolean.TRUE)
	};

	/**
	 * The file name passed up is built from uid, so uid "42" gives ".syraEditor_42.xml"; locality
	 * and the "body" argument go to the base class unchanged.
	 */
	public SyraSettings(String uid, String locality) {
		super(".syraEditor_" + uid + ".xml", locality, "body");
	}
	
	/**
	 * Puts strings first, then integers, then booleans. Unlike the setters, it never calls save
	 * itself.
	 */
	public void setDefaultValues() {
		for (ValStringDefaut v : STRING_VALUES) {
			put(v.k, v.v);
		}
		
		for (ValIntDefaut v : INT_VALUES) {
			put(v.k, v.v);
		}
		
		for (ValBolDefaut v : BOOL_VALUES) {
			put(v.k, v.v);
		}
	}
	
	public String getTypLocEtab() {
		return get(TYP_LOC_ETAB);
	}
	
	/**
	 * Like every setter here, this puts and then saves, so a run of setter calls triggers one save
	 * per call.
	 */
	public void setTypLocEtab(String i) {
		put(TYP_LOC_ETAB, i);
		save();
	}

	public String getLocal() {
		return get(LOCAL);
	}

	public void setLocal(String name) {
		put(LOCAL, name);
		save();
	}

	public String getEtab() {
		return get(ETABLISSEMENT);
	}

	public void setEtab(String name) {
		put(ETABLISSEMENT, name);
		save();
		
	}
	
	/**
	 * A null or empty stored date (StringUtils.isEmpty) is replaced by today's hyphen-formatted
	 * date and saved through setDateDef, so this getter can itself cause a save. Any non-empty
	 * value is returned as stored, with no check of its format.
	 */
	public String getDateDef() {
		String date = get(DATE_DEFAULT);
		
		if (StringUtils.isEmpty(date)) {
			date = LocalDate.today().formatHyphen();
			setDateDef(date);
		}
		return date;
	}
	
	public void setDateDef(String s) {
		put(DATE_DEFAULT, s);
		save();
	}
	
	/**
	 * Same fallback as getDateDef, applied to BILL_LIST_DATE and saved through setDateLstBill.
	 */
	public String getDateLstBill() {
		String date = get(BILL_LIST_DATE);
		
		if (StringUtils.isEmpty(date)) {
			date = LocalDate.today().formatHyphen();
			setDateLstBill(date);
		}
		return date;
	}
	
	public void setDateLstBill(String s) {
		put(BILL_LIST_DATE, s);
		save();
	}
	
	public String getSect() {
		return get(SECTEUR);
	}
	
	public void setSect(String s) {
		put(SECTEUR, s);
		save();
	}
	
	public Integer getIdProf() {
		return getInt(PROF);
	}
	
	public void setIdProf(Integer i) {
		put(PROF, i);
		save();
	}
	
	public Boolean getAutoSend() {
		return getBoolean(AUTO_SEND);
	}
	
	public void setAutoSend(Boolean i) {
		put(AUTO_SEND, i);
		save();
	}
	
	public Integer getBillUser() {
		return getInt(BILL_USER);
	}
	
	public void setBillUser(Integer i) {
		put(BILL_USER, i);
		save();
	}
	
	public Integer getRecherchePatients() {
		return getInt(RECHERCHE_PATIENTS);
	}
	
	public void setRecherchePatients(Integer i) {
		put(RECHERCHE_PATIENTS, i);
		save();
	}

	public Integer getDefautSansNam() {
		return getInt(DEFAUT_SANS_NAM);
	}
	public void setDefautSansNam(Integer i) {
		put(DEFAUT_SANS_NAM, i);
		save();
	}
	
	public Integer getDefautIdPersAutre() {
		return getInt(DEFAUT_ID_PERS_AUTRE);
	}
	public void setDefautIdPersAutre(Integer i) {
		put(DEFAUT_ID_PERS_AUTRE, i);
		save();
	}

	/**
	 * Dispatches on the runtime type of v to the matching typed put. A value of any other type, or
	 * null, is stored nowhere, yet save still runs.
	 */
	public void set(String k, Object v) {
		if (v instanceof Boolean) {
			put(k, (Boolean) v);
		}
		else if (v instanceof Integer) {
			put(k, (Integer) v);
		}
		else if (v instanceof String) {
			put(k, (String) v);
		}
		save();
	}
	
	/**
	 * Pairs a key k with its default v; setDefaultValues reads both fields directly.
	 */
	public static class ValBolDefaut {
		/**
		 * Unlike the Int and String holders, these fields are not final, so code in this package
		 * could change a BOOL_VALUES default after the class is loaded.
		 */
		String k;
		Boolean v;
		
		public ValBolDefaut(String k, Boolean b) {
			this.k = k;
			this.v = b;
		}
	}
	
	public static class ValIntDefaut {
		final String k;
		final Integer v;
		
		public ValIntDefaut(String k, Integer i) {
			this.k = k;
			this.v = i;
		}
	}
	
	public static class ValStringDefaut {
		final String k;
		final String v;

		public ValStringDefaut(String k, String i) {
			this.k = k;
			this.v = i;
		}
	}
	
}
