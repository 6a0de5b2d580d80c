package ca.ralvivio.syra.controller;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.dossier.hibernate.fmedx.Groupe;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseGroupeDAO;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IProfessionnal;
import ca.ralvivio.ofys.ui.browser.sonar.Controller;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.enumitems.UnitDuree;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CEtab;
import ca.ralvivio.syra.models.CEtab.CValNoSectActiv;
import ca.ralvivio.syra.models.CLieu;
import ca.ralvivio.syra.models.CLigneTypServMdcal;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CPatient.Ages;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CProfessionnal.Entente;
import ca.ralvivio.syra.models.CProfessionnalPrefData;
import ca.ralvivio.syra.models.CodeBigIntCodFact;
import ca.ralvivio.syra.models.CodeDesc;
import ca.ralvivio.syra.models.CodeDescDx;
import ca.ralvivio.syra.models.PrefCodeDesc;
import ca.ralvivio.syra.models.ReglePlafonnement;
import ca.ralvivio.syra.query.CodeDxQuery;
import ca.ralvivio.syra.query.CodeFacturation;
import ca.ralvivio.syra.query.CodeLocalite;
import ca.ralvivio.syra.query.ElementContext;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.IBaseXQuery.DataType;
import ca.ralvivio.syra.query.InfoEtablissement;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.query.QueryCriteria.CodNiveau;
import ca.ralvivio.syra.query.QueryCriteria.EtablType;
import ca.ralvivio.syra.query.QueryCriteria.ModelType;
import ca.ralvivio.syra.query.SecteurActivite;
import ca.ralvivio.syra.util.Helper;
import ca.ralvivio.syra.xsd.valid.omni.SectActiv;
import ca.ralvivio.util1.date.LocalDate;

import com.google.common.collect.SetMultimap;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.apache.commons.collections.MultiMap;
import org.apache.commons.collections.map.MultiValueMap;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.lang3.StringUtils;
import org.basex.query.QueryException;

public class SyraPrefAndXmlDataController extends Controller {

	private static final Logger logger = Logger.getLogger(SyraPrefAndXmlDataController.class.getName());
	protected static DateFormat dateFormatD = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Obtained once from SyraAccessorClient.getInstance(); it holds the mapProf cache of
	 * professionals and supplies every professional's preference data, so all controllers using
	 * the same instance see the same edits.
	 */
	protected final SyraAccessorClient accessor;
	protected Map<String, CDemContainer> mapDemContainer = new HashMap<>();

	public SyraPrefAndXmlDataController() {
		accessor = SyraAccessorClient.getInstance();
	}
	
	protected SyraAccessorClient getAccessor() {
		return accessor;
	}
	
	/**
	 * Returns the accessor's preference object itself, and the modPref* and copy methods change it
	 * in place; the find* methods and searchDiagnostic treat a null result as "no preferences".
	 */
	protected CProfessionnalPrefData getPrefData(Integer idAnchorProf) {
		CProfessionnalPrefData pd = accessor.getPrefData(idAnchorProf);
		return pd;
	}

	/**
	 * Fills the cache lazily: an empty mapProf triggers one unfiltered load of all billing
	 * professionals, and the returned collection is the cache's own values view.
	 */
	public Collection<CProfessionnal> getAllCProfessionnal() {
		if (getAccessor().mapProf.isEmpty()) 
			fillMaps();
		return getAccessor().mapProf.values();
	}

	/**
	 * A cache miss reloads all professionals through fillMaps and looks again, so an id that is
	 * still unknown after the reload returns null, and every lookup of such an id repeats the full
	 * reload.
	 */
	public CProfessionnal getCProfessionnal(Integer idAnchorProf) {
		if (idAnchorProf == null)
			return null;

		CProfessionnal pd = accessor.getCProfessionnals(idAnchorProf);
		if (pd == null) {
			fillMaps();
			pd = accessor.getCProfessionnals(idAnchorProf);
		}
		return pd;
	}

	/**
	 * Entries are keyed by professional id: a reloaded professional replaces its old entry, while
	 * entries absent from the new load stay in the cache.
	 */
	private void fillMaps() {
		for (CProfessionnal cp : getBillingProfessionals((Map<String,String>)null)) {
			getAccessor().mapProf.put(cp.getId(), cp);
		}
	}

	/**
	 * Turns the accessor's professionals into view objects, filtering on the optional params: "k"
	 * (or "c" when "k" is missing) is the search string, "e" the agreement number and "s" the
	 * specialty. With params {"c":"abc","e":"x1"} the search string is "abc" and the agreement
	 * stays null because "x1" is not all digits.
	 */
	protected CProfessionnal[] getBillingProfessionals(Map<String, String> params) {
		String searchString = null;
		Integer ent = null;
		String spec = null;
		if (params != null) {
			searchString = params.get("k");
			if (searchString == null)
				searchString = params.get("c");
			String entente = params.get("e");
			// NumberUtils.isDigits rejects empty, signed and non-digit strings, so only a plain
			// digit string sets the agreement filter.
			if (entente != null && NumberUtils.isDigits(entente)) 
				ent = Integer.valueOf(entente);
			spec = params.get("s");
		}
		List<IProfessionnal> profs = getAccessor().getBillingProfessionnals(searchString, ent, spec);
		List<CProfessionnal> viewProfs = new ArrayList<CProfessionnal>();
		for (IProfessionnal p : profs) {
			// Defaults used when the professional has no specialty or billing record: specialty
			// "00" with description "S/O", remuneration 0, agency "00000" and empty group,
			// situation and treatment strings.
			String codSpec = "00";
			String specDesc = "S/O";
			Integer modeRemu = new Integer(0);
			String noAgence = "00000";
			boolean alwaysUseGroup = false;
			String noGroup = "";
			String particularSituation = "";
			String specialTx = "";
			if (p.getSpeciality() != null) {
				codSpec = p.getSpeciality().getCode();
				specDesc = p.getSpeciality().getDescription();
			}
			if (p.getProfessionnalFacturation() != null) {
				if (p.getProfessionnalFacturation().getRemunerationType() != null) {
					modeRemu = p.getProfessionnalFacturation().getRemunerationType();
				}
				if (p.getProfessionnalFacturation().getNoAgenceRamq() != null) {
					noAgence = p.getProfessionnalFacturation().getNoAgenceRamq();
				}
				if (p.getProfessionnalFacturation().getAlwaysUseGroup() != null) {
					// Any nonzero stored value counts as true.
					alwaysUseGroup = p.getProfessionnalFacturation().getAlwaysUseGroup().intValue() != 0;
					if (alwaysUseGroup && p.getProfessionnalFacturation().getNoGroup() != null) {
						// The group number is filled only when the always-use-group flag is set
						// and the group id loads from the DAO; otherwise noGroup stays empty.
						Groupe groupe = BaseGroupeDAO.getInstance().load(p.getProfessionnalFacturation().getNoGroup());
						if (groupe != null)
							noGroup = groupe.getNumero();
					}
				}
				if (p.getProfessionnalFacturation().getParticularSituation() != null) {
					particularSituation = p.getProfessionnalFacturation().getParticularSituation();
				}
				if (p.getProfessionnalFacturation().getSpecialTreatment() != null) {
					specialTx = p.getProfessionnalFacturation().getSpecialTreatment();
				}
			}
			
			CProfessionnal pr = new CProfessionnal(
					p.getId(), p.getCode(), 
					codSpec, specDesc, p.getType(), 
					modeRemu, noAgence, 
					noGroup, particularSituation, specialTx, 
					p.getFirstName(), p.getLastName(), p.getIsTreatingProfessionnal());
			viewProfs.add(pr);
		}
		// An empty result gives a zero-length array, never null.
		if (viewProfs.size() > 0)
			return viewProfs.toArray(new CProfessionnal[viewProfs.size()]);
		else
			return new CProfessionnal[0];
	}

	/**
	 * Matches exactly two characters, a letter then a digit or two digits; callers test only the
	 * first two characters of a search to decide it looks like a code, so "A09" and "42x" qualify
	 * but "AB" does not.
	 */
	public static Pattern LettreChiffreOu2chiffres = Pattern.compile("[a-zA-Z][0-9]|[0-9][0-9]");
	/**
	 * With matches() the whole input must be digits, and because of "*" the empty string also
	 * matches.
	 */
	public static Pattern Chiffres = Pattern.compile("[0-9]*");

	/**
	 * Lists every diagnostic code with its description, each tagged with the letter under which
	 * the professional filed it, or ' ' when not a preference. Each query row holds the code at
	 * [0] and the description at [1]. On a query failure the error is logged and the empty array
	 * is returned.
	 */
	protected PrefCodeDesc[] getDiagnosticAll(Integer idAnchorProf) {
		PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[0];
		try { 
			CProfessionnalPrefData pd = getPrefData(idAnchorProf);

			IBaseXQuery dx = new CodeDxQuery();

			ArrayList<String[]> lstNode = new ArrayList<String[]>();
			QueryCriteria criteria = new QueryCriteria(
					QueryCriteria.ModelType.COD_DIAGN_MDCAL, null, null, null);
			lstNode.addAll(dx.getCodeDescription(criteria)); 

			prefCodeDesc = new PrefCodeDesc[lstNode.size()];
			for (int i=0; i<lstNode.size(); i++) {
				Character pref = ' ';
				if (pd.prefCodeDiag.containsKey(lstNode.get(i)[0])) 
					pref = pd.prefCodeDiag.get(lstNode.get(i)[0]);
				PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
				prefCodeDesc[i] = cd;
			}
			return prefCodeDesc;
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, "getDiagnosticAll",e);
		}

		return prefCodeDesc;
	}

	/**
	 * Moves a code between preference letters: the code is first removed from the letter in
	 * prev_pref, then added under the letter in new_pref, so passing the same letter twice leaves
	 * it in place. Only the first character of each string counts, and a null or blank value means
	 * "no letter". The dirty flag is raised even when nothing changed.
	 */
	protected void modPrefDiagnostic(Integer idAnchorProf, String prev_pref, String new_pref, String code) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		if (prev_pref != null && !prev_pref.trim().isEmpty()) 
			pd.removePrefDiag(prev_pref.charAt(0), code); 
		if (new_pref != null && !new_pref.trim().isEmpty()) 
			pd.addPrefDiag(new_pref.charAt(0), code); 
		pd.setDirtyDx(true);
	}

	/**
	 * Same tagging as getDiagnosticAll for billing codes, but the query is limited to the
	 * professional's agreement and to today's date; an unknown professional or one without a type
	 * uses NON_DEF.
	 */
	protected PrefCodeDesc[] getFacturationAll(Integer idAnchorProf) {
		PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[0];
		try { 
			CProfessionnalPrefData pd = getPrefData(idAnchorProf);
			CProfessionnal cp = getCProfessionnal(idAnchorProf);

			IBaseXQuery dx = new CodeFacturation();

			ArrayList<String[]> lstNode = new ArrayList<String[]>();
			Entente entente = CProfessionnal.Entente.NON_DEF;
			if (cp != null && cp.getType() != null)
				entente = CProfessionnal.Entente.valueOf(cp.getType());
			QueryCriteria criteria = new QueryCriteria(
					QueryCriteria.ModelType.COD_FACT, entente.getValue(), null, null,
					null, null, LocalDate.today().formatHyphen(), null, QueryCriteria.CodNiveau.NONE,
					QueryCriteria.EtablType.SO);
			lstNode.addAll(dx.getCodeDescription(criteria)); 

			prefCodeDesc = new PrefCodeDesc[lstNode.size()];
			for (int i=0; i<lstNode.size(); i++) {
				Character pref = ' ';
				if (pd.prefCodeFact.containsKey(lstNode.get(i)[0])) 
					pref = pd.prefCodeFact.get(lstNode.get(i)[0]);
				PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
				prefCodeDesc[i] = cd;
			}
			return prefCodeDesc;
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, "getDiagnosticAll",e);
		}
		return prefCodeDesc;
	}

	/**
	 * Same remove-then-add rule as modPrefDiagnostic, applied to billing-code preferences and
	 * their dirty flag.
	 */
	protected void modPrefFacturation(Integer idAnchorProf, String prev_pref, String new_pref, String code) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		if (prev_pref != null && !prev_pref.trim().isEmpty()) 
			pd.removePrefFact(prev_pref.charAt(0), code); 
		if (new_pref != null && !new_pref.trim().isEmpty()) 
			pd.addPrefFact(new_pref.charAt(0), code); 
		pd.setDirtyCode(true);
	}

	/**
	 * Same tagging as getDiagnosticAll for locality codes, with no agreement or date limit.
	 */
	protected PrefCodeDesc[] getLocaliteAll(Integer idAnchorProf) {
		PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[0];
		try { 
			CProfessionnalPrefData pd = getPrefData(idAnchorProf);

			IBaseXQuery dx = new CodeLocalite();

			ArrayList<String[]> lstNode = new ArrayList<String[]>();
			QueryCriteria criteria = new QueryCriteria(
					QueryCriteria.ModelType.COD_LOCAL, null, null, null);
			lstNode.addAll(dx.getCodeDescription(criteria)); 

			prefCodeDesc = new PrefCodeDesc[lstNode.size()];
			for (int i=0; i<lstNode.size(); i++) {
				Character pref = ' ';
				if (pd.prefCodeLocal.containsKey(lstNode.get(i)[0])) 
					pref = pd.prefCodeLocal.get(lstNode.get(i)[0]);
				PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
				prefCodeDesc[i] = cd;
			}
			return prefCodeDesc;
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, "getlocaliteAll",e);
		}
		return prefCodeDesc;
	}

	/**
	 * Same remove-then-add rule as modPrefDiagnostic, applied to locality preferences.
	 */
	protected void modPrefLocalite(Integer idAnchorProf, String prev_pref, String new_pref, String code) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		if (prev_pref != null && !prev_pref.trim().isEmpty()) 
			pd.removePrefLocal(prev_pref.charAt(0), code); 
		if (new_pref != null && !new_pref.trim().isEmpty()) 
			pd.addPrefLocal(new_pref.charAt(0), code); 
		pd.setDirtyLocal(true);
	}

	/**
	 * Same as getFacturationAll for context elements: agreement from the professional's type,
	 * effective today.
	 */
	protected PrefCodeDesc[] getElmContxAll(Integer idAnchorProf) {
		PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[0];
		try { 
			CProfessionnalPrefData pd = getPrefData(idAnchorProf);
			CProfessionnal cp = getCProfessionnal(idAnchorProf);

			IBaseXQuery dx = new ElementContext();

			ArrayList<String[]> lstNode = new ArrayList<String[]>();
			Entente entente = CProfessionnal.Entente.NON_DEF;
			if (cp != null && cp.getType() != null)
				entente = CProfessionnal.Entente.valueOf(cp.getType());
			QueryCriteria criteria = new QueryCriteria(
					QueryCriteria.ModelType.ELM_CONTX, entente.getValue(), null, null,
					null, null, LocalDate.today().formatHyphen(), null, QueryCriteria.CodNiveau.NONE,
					QueryCriteria.EtablType.SO);
			lstNode.addAll(dx.getCodeDescription(criteria)); 

			prefCodeDesc = new PrefCodeDesc[lstNode.size()];
			for (int i=0; i<lstNode.size(); i++) {
				Character pref = ' ';
				if (pd.prefCodeElmContx.containsKey(lstNode.get(i)[0])) 
					pref = pd.prefCodeElmContx.get(lstNode.get(i)[0]);
				PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
				prefCodeDesc[i] = cd;
			}
			return prefCodeDesc;
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, "getElmContxAll",e);
		}
		return prefCodeDesc;
	}

	/**
	 * Same remove-then-add rule as modPrefDiagnostic, applied to context-element preferences.
	 */
	protected void modPrefElmContx(Integer idAnchorProf, String prev_pref, String new_pref, String code) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		if (prev_pref != null && !prev_pref.trim().isEmpty()) 
			pd.removePrefElmContx(prev_pref.charAt(0), code); 
		if (new_pref != null && !new_pref.trim().isEmpty()) 
			pd.addPrefElmContx(new_pref.charAt(0), code); 
		pd.setDirtyCx(true);
	}

	/**
	 * Looks up one locality by code and returns the match only when exactly one object comes back;
	 * zero or several matches give an empty array.
	 */
	public Object[] getLocalite(String code) {
		Object[] ojbect = new Object[0];

		IBaseXQuery ix = new CodeLocalite();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.COD_LOCAL, null, null, 
				new String[] { code }, null, null, null, null, 
				QueryCriteria.CodNiveau.NONE,
				QueryCriteria.EtablType.SO);
		Object[] javaObjects = ix.getJavaObjects(criteria);
		if (javaObjects.length == 1) {
			return javaObjects;
		}
		return ojbect;
	}
	/**
	 * Same single-match rule as getLocalite, for an establishment code.
	 */
	public Object[] getEtablissement(String code) {
		Object[] ojbect = new Object[0];

		IBaseXQuery ix = new InfoEtablissement();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.INFO_ETAB, null, null, 
				new String[] { code }, null, null, 
				null, null, QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		Object[] javaObjects = ix.getJavaObjects(criteria);
		if (javaObjects.length == 1) {
			return javaObjects;
		}
		return ojbect;
	}

	/**
	 * Builds the sector value for code v: a single match from either of the two generated
	 * SectActiv types gives its number, description and establishment categories. When there is no
	 * single match a placeholder with v and an empty description is returned; a single match of
	 * any other type gives null, as does a null v.
	 */
	public CEtab.CValNoSectActiv getValNoSecteur(String v, CProfessionnal.Entente e, String date) {
		if (v == null)
			return null;

		CValNoSectActiv ns = null;
		Object[] secteurs = getSecteur(v, e, date);
		if (secteurs != null && secteurs.length == 1) {
			Object oSect = secteurs[0];
			if (oSect instanceof ca.ralvivio.syra.xsd.valid.omni.SectActiv.ValNoSectActiv) {
				SectActiv.ValNoSectActiv sectActiv = (ca.ralvivio.syra.xsd.valid.omni.SectActiv.ValNoSectActiv) oSect;
				ns = new CValNoSectActiv(
						sectActiv.getNoSectActiv(), 
						sectActiv.getDesSectActiv(), 
						e);
				List<ca.ralvivio.syra.xsd.valid.omni.SectActiv.ValNoSectActiv.ListeCatgEtab> listeListCatgEtab = sectActiv.getListeCatgEtab();
				for (Object catgEtab : listeListCatgEtab) 
					ns.addCatgEtab((String)catgEtab);
				return ns;
			} else if (oSect instanceof ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv) {
				ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv sectActiv = (ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv) oSect;
				ns = new CValNoSectActiv(
						sectActiv.getNoSectActiv(), 
						sectActiv.getDesSectActiv(), 
						e);
				List<ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv.ListeCatgEtab> listeListCatgEtab = sectActiv.getListeCatgEtab();
				for (Object catgEtab : listeListCatgEtab)
					ns.addCatgEtab((String)catgEtab);
				return ns;
			}
		} else {
			ns = new CValNoSectActiv(v, "", e);
		}
		return ns;
	}
	
	/**
	 * Queries activity sectors for one code at the given date under the agreement's value and
	 * returns the result only when exactly one object matches; the result is never null.
	 */
	public Object[] getSecteur(String code, Entente ent, String date) {
		Object[] ojbect = new Object[0];

		IBaseXQuery ix = new SecteurActivite();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.INFO_ETAB, new Integer(ent.getValue()), null, 
				new String[] { code }, null, null, date, null,
				QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		Object[] javaObjects = ix.getJavaObjects(criteria);
		if (javaObjects.length == 1) {
			return javaObjects;
		}
		return ojbect;
	}

	/**
	 * Same tagging as getDiagnosticAll for establishments, with no agreement or date limit.
	 */
	protected PrefCodeDesc[] getEtablissementAll(Integer idAnchorProf) {
		PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[0];
		try { 
			CProfessionnalPrefData pd = getPrefData(idAnchorProf);

			IBaseXQuery dx = new InfoEtablissement();

			ArrayList<String[]> lstNode = new ArrayList<String[]>();
			QueryCriteria criteria = new QueryCriteria(
					QueryCriteria.ModelType.INFO_ETAB, null, null, null);
			lstNode.addAll(dx.getCodeDescription(criteria)); 

			prefCodeDesc = new PrefCodeDesc[lstNode.size()];
			for (int i=0; i<lstNode.size(); i++) {
				Character pref = ' ';
				if (pd.prefCodeEtabl.containsKey(lstNode.get(i)[0])) 
					pref = pd.prefCodeEtabl.get(lstNode.get(i)[0]);
				PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
				prefCodeDesc[i] = cd;
			}
			return prefCodeDesc;
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, "getEtablissementAll",e);
		}
		return prefCodeDesc;
	}

	/**
	 * Same remove-then-add rule as modPrefDiagnostic, applied to establishment preferences.
	 */
	protected void modPrefEtablissement(Integer idAnchorProf, String prev_pref, String new_pref, String code) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		if (prev_pref != null && !prev_pref.trim().isEmpty()) 
			pd.removePrefEtabl(prev_pref.charAt(0), code); 
		if (new_pref != null && !new_pref.trim().isEmpty()) 
			pd.addPrefEtabl(new_pref.charAt(0), code); 
		pd.setDirtyEtab(true);
	}

	/**
	 * Same tagging for activity sectors; the sector list is filtered by the professional's raw
	 * type, which defaults to NON_DEF's value only when the professional is unknown, so a known
	 * professional with a null type sets a null agreement.
	 */
	protected PrefCodeDesc[] getSecteurActiviteAll(Integer idAnchorProf) {
		PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[0];
		try { 
			CProfessionnalPrefData pd = getPrefData(idAnchorProf);
			CProfessionnal prof = getCProfessionnal(idAnchorProf);
			
			Integer ent = new Integer(CProfessionnal.Entente.NON_DEF.getValue());
			if (prof != null) 
				ent = prof.getType();

			IBaseXQuery dx = new SecteurActivite();

			ArrayList<String[]> lstNode = new ArrayList<String[]>();
			QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.SECT_ACTIV, null, null, null);
			criteria.setEntente(ent);
			lstNode.addAll(dx.getCodeDescription(criteria)); 

			prefCodeDesc = new PrefCodeDesc[lstNode.size()];
			for (int i=0; i<lstNode.size(); i++) {
				Character pref = ' ';
				if (pd.prefCodeSectActiv.containsKey(lstNode.get(i)[0])) 
					pref = pd.prefCodeSectActiv.get(lstNode.get(i)[0]);
				PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
				prefCodeDesc[i] = cd;
			}
			return prefCodeDesc;
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, "getSecteurActiviteAll",e);
		}
		return prefCodeDesc;
	}

	/**
	 * Same remove-then-add rule as modPrefDiagnostic, applied to sector preferences.
	 */
	protected void modPrefSecteurActivite(Integer idAnchorProf, String prev_pref, String new_pref, String code) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		if (prev_pref != null && !prev_pref.trim().isEmpty()) 
			pd.removePrefSectActiv(prev_pref.charAt(0), code); 
		if (new_pref != null && !new_pref.trim().isEmpty()) 
			pd.addPrefSectActiv(new_pref.charAt(0), code); 
		pd.setDirtySect(true);
	}

	/**
	 * Returns the free-form settings map that the preference object itself returns, with no
	 * filtering.
	 */
	protected Map<String, String> getAutreAll(Integer idAnchorProf) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		Map<String, String> prefAutreAll = pd.getPrefAutreAll();
		return prefAutreAll;
	}
	
	/**
	 * Queries the billing professionals again rather than reading the cache and keys each one's
	 * free-form settings by "id~last first~type~noProf", for example "12~<last>
	 * <first>~1~<noProf>" for a professional with id 12 and type 1.
	 */
	protected Map<String, Map<String, String>> getAutreAllProf() {
		Map<String, Map<String, String>> maps = new HashMap<String, Map<String,String>>();
		for(CProfessionnal cp : getBillingProfessionals((Map<String,String>)null)) {
			CProfessionnalPrefData pd = getPrefData(cp.getId());
			Map<String, String> prefAutreAll = pd.getPrefAutreAll();
			maps.put(cp.getId()+"~"+cp.getLastName()+" "+cp.getFirstName()+"~"+cp.getType()+"~"+cp.getNoProf(), prefAutreAll);
		}
		return maps;
	}


	/**
	 * Stores one free-form setting and marks that category dirty; saving is left to
	 * saveAllPrefProf.
	 */
	protected void modPrefAutre(Integer idAnchorProf, String key, String val) {
		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		pd.setPrefAutreValue(key, val);
		pd.setDirtyAutre(true);
	}
	
	/**
	 * Copies one preference category from one professional to another, selected by
	 * modelType.value: 0 diagnostics, 1 billing codes, 2 context elements, 3 localities, 4
	 * establishments, 5 sectors. Only the destination's dirty flag is raised, and any other value
	 * copies nothing.
	 */
	protected void copyPrefFromTo(Integer idAnchorProf, Integer toIdAnchorProf, ModelType modelType,
			boolean replace) {
		CProfessionnalPrefData pdFrom = getPrefData(idAnchorProf);
		CProfessionnalPrefData pdTo = getPrefData(toIdAnchorProf);
		
		switch (modelType.value) {
		case 0:
			copyPrefFromTo(pdFrom.prefDiag, pdFrom.prefCodeDiag, pdTo.prefDiag, pdTo.prefCodeDiag, replace);
			pdTo.setDirtyDx(true);
			break;
		case 1:
			copyPrefFromTo(pdFrom.prefFact, pdFrom.prefCodeFact, pdTo.prefFact, pdTo.prefCodeFact, replace);
			pdTo.setDirtyCode(true);
			break;
		case 2:
			copyPrefFromTo(pdFrom.prefElmContx, pdFrom.prefCodeElmContx, pdTo.prefElmContx, pdTo.prefCodeElmContx, replace);
			pdTo.setDirtyCx(true);
			break;
		case 3:
			copyPrefFromTo(pdFrom.prefLocal, pdFrom.prefCodeLocal, pdTo.prefLocal, pdTo.prefCodeLocal, replace);
			pdTo.setDirtyLocal(true);
			break;
		case 4:
			copyPrefFromTo(pdFrom.prefEtabl, pdFrom.prefCodeEtabl, pdTo.prefEtabl, pdTo.prefCodeEtabl, replace);
			pdTo.setDirtyEtab(true);
			break;
		case 5:
			copyPrefFromTo(pdFrom.prefSectActiv, pdFrom.prefCodeSectActiv, pdTo.prefSectActiv, pdTo.prefCodeSectActiv, replace);
			pdTo.setDirtySect(true);
			break;

		default:
			break;
		}
		
	}

	/**
	 * Keeps the two views of a category in step: the letter-to-codes multimap and the
	 * code-to-letter map. With replace both destination views are cleared and receive the source.
	 * Otherwise codes missing from the source stay, and a code filed under another letter moves:
	 * destination 'A'→"123" merged with source 'B'→"123" leaves only 'B'→"123" in both views.
	 */
	private void copyPrefFromTo(SetMultimap<Character, String> prefFrom, Map<String, Character> prefCodeFrom, 
			SetMultimap<Character, String> prefTo, Map<String, Character> prefCodeTo, boolean replace) {
		
		if (replace)
			prefCodeTo.clear();
		else {
			// Runs before putAll overwrites prefCodeTo, because the old letter must still be
			// readable to remove the stale letter-to-code pair from the multimap.
			for (Map.Entry<String, Character> e : prefCodeFrom.entrySet()) {
				Character old = prefCodeTo.get(e.getKey());
				if (old != null && !old.equals(e.getValue()))
					prefTo.remove(old, e.getKey());
			}
		}
		prefCodeTo.putAll(prefCodeFrom);
		if (replace)
			prefTo.clear();
		prefTo.putAll(prefFrom);
	}

	/**
	 * Retourne TOUS les codes de diagnostic
	 */
	public Set<String> getAllCodeDx() {
		// Returns null instead of an empty set when the query fails; putMajorationDx treats that
		// null as "load nothing".
		IBaseXQuery dx = new CodeDxQuery();
		QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.COD_DIAGN_MDCAL, null, null, null);
		try {
			return dx.getAllOnlyCode(criteria);
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, "getAllCodeDx",e);
		}
		return null;
	}

	/**
	 * Retourne les diagnostics a partir d'une chaine de recherche. 
	 * Une seule lettre cherche dans les diagnostics preferes de l'utilisateur; 
	 * sinon la recherche se fait par abreviation, par code ou par description. 
	 * Les diagnostics de majoration de la specialite sont prefixes de '*'. 
	 * 
	 * @param searchString
	 */
	public CodeDescDx[] searchDiagnostic(Integer idAnchorProf, String searchString) {
		// Rows come back with four fields, passed in order to CodeDescDx. Blank input gives an
		// empty array; after a query failure the conversion below still runs on the rows gathered
		// so far.
		CodeDescDx[] listdx = new CodeDescDx[0];
		
		ArrayList<String[]> lstNode = new ArrayList<String[]>();
		CProfessionnal cp = getCProfessionnal(idAnchorProf);
		
		try {
			CProfessionnalPrefData pd = getPrefData(idAnchorProf);
			IBaseXQuery dx = new CodeDxQuery();

			if (StringUtils.isNotBlank(searchString)) {
				// A leading space turns off preference lookup, as does missing preference data;
				// the check uses the untrimmed string.
				boolean doNotUsePref = searchString.charAt(0) == ' ' || pd == null;
				String ss = searchString.trim();

				List<String> lst = new ArrayList<String>();
				// A single character with preferences usable returns the codes filed under that
				// letter, upper-cased and sorted by the TreeSet; a single digit finds nothing.
				if (!doNotUsePref && ss.length() == 1) {
					if (StringUtils.isAlpha(ss)) {
						Set<String> activeSet = pd.prefDiag.get(ss.toUpperCase().charAt(0));
						if (activeSet != null && !activeSet.isEmpty()) {
							Set<String> set = new TreeSet<String>(activeSet);
							if (!set.isEmpty())
								lst.addAll(set);
						}
						if (!lst.isEmpty()) {
							QueryCriteria criteria = new QueryCriteria(
									QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
									lst.toArray(new String[lst.size()]), null, null);
							lstNode.addAll(dx.getCodeDescription(criteria)); 
						}
					}
				} else {
					// Splits on space, comma and apostrophe, so separators next to each other
					// yield empty tokens.
					String[] sss = ss.split("[ ,']");
					QueryCriteria criteria = null;

					if (sss.length == 1) {
						// Abbreviation lookup is case-sensitive against the upper-case keys of
						// mapAbbr, and all codes listed for the abbreviation are fetched as exact
						// codes.
						if (mapAbbr.containsKey(sss[0])) {
							List<String> list = mapAbbr.get(sss[0]);
							String[] array = list.toArray(new String[list.size()]);
							criteria = new QueryCriteria(
									QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
									array, null, null);
							criteria.setExactCode(Boolean.TRUE);
							lstNode.addAll(dx.getCodeDescription(criteria));
						} else if (sss[0].length() > 1 && LettreChiffreOu2chiffres.matcher( sss[0].substring(0, 2)).matches())  {
							criteria = new QueryCriteria(
									QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
									new String[] { sss[0] }, null, null);
							lstNode.addAll(dx.getCodeDescription(criteria));
						} else if (sss[0].length() > 3) {
							criteria = new QueryCriteria(
									QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
									null, sss[0], null);
							lstNode.addAll(dx.getCodeDescription(criteria));
						}
					} else {
						// Several tokens: tokens over two characters make up the description text,
						// "*" asks for the specialty's surcharge diagnoses and other tokens are
						// dropped.
						int totalLength = 0;
						String newSearchString = "";
						String[] codeDx = null;
						for (String m : sss) {
							// The code-like test looks at the first two characters of the whole
							// search string, not of m, so once it holds the first token longer
							// than one character sends every token as an exact code; "A0 B1"
							// queries the codes "A0" and "B1".
							if (m.length() > 1 && LettreChiffreOu2chiffres.matcher( searchString.substring(0, 2)).matches()) {
								criteria = new QueryCriteria(
										QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
										sss, null, null);
								criteria.setExactCode(Boolean.TRUE);
								break;
							} else if (m.length() > 2) {
								newSearchString += m + " ";
								totalLength += m.length();
							} else if ("*".equals(m)) {
								// utiliser la majoration du specialiste 
								if (cp != null && cp.getCodSpec() != null && mapMajorationDx.containsKey(cp.getCodSpec())) {
									codeDx = mapMajorationDx.get(cp.getCodSpec()).toArray(new String[0]);
								}
							}
						}
						if (criteria != null) {
							lstNode.addAll(dx.getCodeDescription(criteria));
						} else if (totalLength > 4 || (totalLength > 2 && codeDx != null)) {
							criteria = new QueryCriteria(
									QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
									codeDx, newSearchString, null);
							lstNode.addAll(dx.getCodeDescription(criteria));
						}
					}
				}
			}
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, new StringBuilder().append("getDiagnostic with <").
					append(searchString).append("> for idAnchorProf ").append(idAnchorProf).toString(), e);
		}

		// Each code in the professional's specialty surcharge set gets "* " put before both its da
		// and dl fields, in results from every search branch.
		listdx = new CodeDescDx[lstNode.size()];
		for (int i=0; i<lstNode.size(); i++) {
			CodeDescDx cd = new CodeDescDx(lstNode.get(i)[0], lstNode.get(i)[1], lstNode.get(i)[2], lstNode.get(i)[3]);
			listdx[i] = cd;
			if (cp != null && cp.getCodSpec() != null && mapMajorationDx.containsKey(cp.getCodSpec())
					&& mapMajorationDx.get(cp.getCodSpec()).contains(cd.c)) {
				cd.da = "* "+cd.da;
				cd.dl = "* "+cd.dl;
			}
		}
		return listdx;
	}

	/**
	 * Retourne les secteurs d'activite a partir d'une chaine de recherche. 
	 * (les codes preferes, par le premier caractere de la recherche) 
	 * 
	 * @param searchString
	 */
	protected CodeDesc[] findSecteur(Integer idAnchorProf, String searchString) {
		// Sector search: no place, establishment type, sector, level or service line is passed,
		// and the code list stays empty, so only the search string decides the path in
		// genericSearchData.
		CodeDesc[] codeDesc = new CodeDesc[0];
		ArrayList<String> lstCode = new ArrayList<String>();

		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		SetMultimap<Character, String> prefFact = (pd == null)? null : pd.prefSectActiv;
		ModelType codFact = QueryCriteria.ModelType.SECT_ACTIV;
		IBaseXQuery dx = new SecteurActivite();

		ArrayList<String[]> lstNode = genericSearchData(
				idAnchorProf, searchString, lstCode, pd, prefFact, codFact,
				dx, null, null, null, null, null);

		codeDesc = new CodeDesc[lstNode.size()];
		for (int i=0; i<lstNode.size(); i++) {
			CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
			codeDesc[i] = cd;
		}

		return codeDesc;
	}

	protected CodeDesc[] findEtablissement(Integer idAnchorProf, String searchString) {
		CodeDesc[] codeDesc = new CodeDesc[0];
		ArrayList<String> lstCode = new ArrayList<String>();

		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		SetMultimap<Character, String> prefEtab = (pd == null)? null : pd.prefEtabl;
		ModelType codFact = QueryCriteria.ModelType.INFO_ETAB;
		IBaseXQuery dx = new InfoEtablissement();

		// Several tokens with the whole string starting with four digits turn every token over
		// four characters into an exact code; the string then becomes " " so genericSearchData
		// takes its code-list branch. "12345 67890" queries codes 12345 and 67890.
		String[] sss = searchString.split("[ ,']");
		if (sss.length > 1) {
			for (String m : sss) {
				if (m.length() > 4 && Chiffres.matcher( searchString.substring(0, 4)).matches())
					lstCode.add(m);
			}
			if (lstCode.size() > 0)
				searchString = " ";
		}
		ArrayList<String[]> lstNode = genericSearchData(
				idAnchorProf, searchString, lstCode, pd, prefEtab, codFact,
				dx, null, null, null, null, null);

		codeDesc = new CodeDesc[lstNode.size()];
		for (int i=0; i<lstNode.size(); i++) {
			CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
			codeDesc[i] = cd;
		}

		return codeDesc;
	}

	protected CodeDesc[] findLocalite(Integer idAnchorProf, String searchString) {
		CodeDesc[] codeDesc = new CodeDesc[0];
		ArrayList<String> lstCode = new ArrayList<String>();

		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		SetMultimap<Character, String> prefFact = (pd == null)? null : pd.prefLocal;
		ModelType codFact = QueryCriteria.ModelType.COD_LOCAL;
		IBaseXQuery dx = new CodeLocalite();

		// Same code-list shortcut as findEtablissement, for localities.
		String[] sss = searchString.split("[ ,']");
		if (sss.length > 1) {
			for (String m : sss) {
				if (m.length() > 4 && Chiffres.matcher( searchString.substring(0, 4)).matches())
					lstCode.add(m);
			}
			if (lstCode.size() > 0)
				searchString = " ";
		}
		ArrayList<String[]> lstNode = genericSearchData(
				idAnchorProf, searchString, lstCode, pd, prefFact, codFact,
				dx, null, null, null, null, null);

		codeDesc = new CodeDesc[lstNode.size()];
		for (int i=0; i<lstNode.size(); i++) {
			CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
			codeDesc[i] = cd;
		}

		return codeDesc;
	}

	/**
	 * Retourne les codes de facturation a partir d'une chaine de recherche. 
	 * (les codes preferes, par le premier caractere de la recherche) 
	 * 
	 * @param searchString
	 */
	public CodeDesc[] getCodesDescFacturation(Integer idAnchorProf, String searchString, CDemContainer demContainer ) {
		// Billing-code search in the context of the current claim: place, sector, service date,
		// role, patient ages and the "codePlusLibre" setting all narrow the results.
		CodeDesc[] codeDesc = new CodeDesc[0];
		ArrayList<String> lstCode = new ArrayList<String>();

		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		SetMultimap<Character, String> prefFact = (pd == null)? null : pd.prefFact;
		ModelType codFact = QueryCriteria.ModelType.COD_FACT;
		IBaseXQuery dx = new CodeFacturation();
		// The type starts as CABINET and becomes ETABLISSEMENT only for a place of type "C" whose
		// establishment has type "ETAB".
		EtablType etablType = QueryCriteria.EtablType.CABINET;

		Integer noSect = null;
		CLieu lieu = demContainer.getCurrentLieu(null);
		if ("C".equals(lieu.typLocEtab) && lieu.etab != null && lieu.etab.getValEtab() != null) {
			if ("ETAB".equals(lieu.etab.getValEtab().getTypEtab())) {
				etablType = QueryCriteria.EtablType.ETABLISSEMENT;
			}
			if (lieu.etab.valSect != null && StringUtils.isNotEmpty(lieu.etab.valSect.getNoSectActiv())) {
				try {
					noSect = Integer.valueOf(lieu.etab.valSect.getNoSectActiv());
				} catch (NumberFormatException e) {
				}
			}
		}

		Object[] elmFact = null, elmFactRole1 = null;
		CLigneTypServMdcal ligneService = demContainer.getCurrentCLigneServMdcal();
		if (ligneService != null) {
			LocalDate time = null;
			try {
				// The service date is accepted as "yyyy-MM-dd" or "yyyy/MM/dd"; when neither
				// parses, time stays null and the error is printed.
				Date parseDate = DateUtils.parseDate(ligneService.dateServ, new String[] { "yyyy-MM-dd", "yyyy/MM/dd" });
				time = LocalDate.fromTimeInMillisLOCAL(new Long(parseDate.getTime()));
			} catch (ParseException e) {
				System.out.println("Date: "+ligneService.dateServ);
				e.printStackTrace();
			}
			CPatient.Ages ages = null;
			CPatient patient = demContainer.getCurrentPatient();
			if (patient != null) {
				// The birth date is derived once from the bds string and stored on the patient, so
				// later calls reuse it.
				if (patient.bds != null && patient.getLDBirthDate() == null)
					patient.setLdbirthDate(LocalDate.fromCalendar(DateUtil.ctod(patient.bds)));
				if (patient.getLDBirthDate() != null)
					ages = new CPatient.Ages(patient.getLDBirthDate(), time);
			}

			// Positional layout read by genericSearchData: date, role, no billing code, ages, then
			// the "codePlusLibre" flag defaulting to false.
			elmFact = new Object[] { ligneService.dateServ, ligneService.codRole, 
					null, 
					ages, demContainer.getSyraSettings().getBoolean("codePlusLibre", Boolean.FALSE)};
			// For role 2 a second array with role 1 is kept as a fallback.
			if (ligneService.codRole.intValue() == 2)
				elmFactRole1 = new Object[] { ligneService.dateServ, new Integer(1), 
						null, ages, demContainer.getSyraSettings().getBoolean("codePlusLibre", Boolean.FALSE)};
		}

		ArrayList<String[]> lstNode = genericSearchData(
				idAnchorProf, searchString, lstCode, pd, prefFact, codFact,
				dx, lieu, etablType, noSect, QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, elmFact);
		// When the role-2 search returns no rows, the same search is run again as role 1.
		if (lstNode.size() == 0 && elmFactRole1 != null) {
			lstNode = genericSearchData(
					idAnchorProf, searchString, lstCode, pd, prefFact, codFact,
					dx, lieu, etablType, noSect, QueryCriteria.CodNiveau.LIGNE_SERV_MDCAL, elmFactRole1);
		}

		codeDesc = new CodeDesc[lstNode.size()];
		for (int i=0; i<lstNode.size(); i++) {
			CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
			codeDesc[i] = cd;
		}

		return codeDesc;
	}

	//code:secteurs (code permis seulement dans ces secteurs)
	private static Map<Integer, List<Integer>> mapCodeOnlyInSect = new HashMap<Integer, List<Integer>>();
	//code:secteurs (code exclu de ces secteurs)
	private static Map<Integer, List<Integer>> mapCodeNotInSect = new HashMap<Integer, List<Integer>>();
	//entente:codes permis seulement en fin de semaine ou ferie
	private static Map<Integer, List<Integer>> mapCodFsFer = new HashMap<Integer, List<Integer>>();
	//entente:codes exclus en fin de semaine ou ferie
	private static Map<Integer, List<Integer>> mapCodNotFsFer = new HashMap<Integer, List<Integer>>();

	/**
	 * Splits on commas and skips blank tokens, but the array keeps the token count, so skipped
	 * tokens leave nulls at the end: "1,,3" gives [1, 3, null]. A non-numeric token throws
	 * NumberFormatException.
	 */
	public static BigInteger[] getBigIntArr(String s) {
		String[] b = s.split(",");
		BigInteger[] a = new BigInteger[b.length];
		int i = 0;
		for (String t:b) {
			if (StringUtils.isNotEmpty(t.trim()))
				a[i++] = new BigInteger(t.trim());
		}
		return a;
	}
	/**
	 * Same parsing as getBigIntArr with Integer values; "4, ,5" gives [4, 5, null].
	 */
	public static Integer[] getIntArr(String s) {
		String[] b = s.split(",");
		Integer[] a = new Integer[b.length];
		int i = 0;
		for (String t:b) {
			if (StringUtils.isNotEmpty(t.trim()))
				a[i++] = new Integer(t.trim());
		}
		return a;
	}
	/**
	 * Collects the parsed values into a set, so duplicates collapse: "1,1,2" gives {1, 2}.
	 */
	public static Set<Integer> intSetFromString(String val) {
		Integer[] intArr = getIntArr(val);
		Set<Integer> s = new HashSet<Integer>();
		for (Integer item:intArr) 
			s.add(item);
		return s;
	}
	public static Set<BigInteger> bigIntSetFromString(String val) {
		BigInteger[] intArr = getBigIntArr(val);
		Set<BigInteger> s = new HashSet<BigInteger>();
		for (BigInteger item:intArr) 
			s.add(item);
		return s;
	}
	/**
	 * The list is a fixed-size view of the parsed array, trailing nulls included.
	 */
	public static List<BigInteger> bigIntListFromString(String val) {
		return Arrays.asList(getBigIntArr(val));
	}
	private static List<Integer> intListFromString(String val) {
		return Arrays.asList(getIntArr(val));
	}

	// format: code:secteur,secteur~code:...
	public static void putCodOnlyInSect(String s) {
		// Example "123:1,2~456:3" maps code 123 to sectors [1, 2] and 456 to [3]. A repeated code
		// replaces its earlier list, the map is never cleared, and an entry without ":" throws
		// ArrayIndexOutOfBoundsException.
		if (StringUtils.isNotEmpty(s)) {
			for (String c : s.split("~")) {
				String[] cd = c.split(":");
				mapCodeOnlyInSect.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
			}
		}
	}

	// format: code:secteur,secteur~code:...
	public static void putCodNotInSect(String s) {
		// Same parsing as putCodOnlyInSect; genericSearchData drops a listed code when the current
		// sector is in its list.
		if (StringUtils.isNotEmpty(s)) {
			for (String c : s.split("~")) {
				String[] cd = c.split(":");
				mapCodeNotInSect.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
			}
		}
	}

	// format: entente:code,code~entente:...
	public static void putCodFsFer(String val) {
		// Keyed by agreement value: "1:100,200" means codes 100 and 200 stay in preferred results
		// under agreement 1 only when the service date falls on a weekend or holiday.
		if (StringUtils.isNotEmpty(val)) {
			for (String c : val.split("~")) {
				String[] cd = c.split(":");
				mapCodFsFer.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
			}
		}
	}

	// format: entente:code,code~entente:...
	public static void putCodNotFsFer(String val) {
		// Keyed by agreement value like putCodFsFer; listed codes are dropped from preferred
		// results when the service date falls on a weekend or holiday.
		if (StringUtils.isNotEmpty(val)) {
			for (String c : val.split("~")) {
				String[] cd = c.split(":");
				mapCodNotFsFer.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
			}
		}
	}

	// format: spec|spec:dureeUnite-maxPermis[-ctx|ctx];...:code|code[-codeRechange];...~...
	private static Map<String, Set<String>> setSpec = new TreeMap<String, Set<String>>();
	// cle: spec~code
	private static Map<String, List<ReglePlafonnement>> mapSpecCodReglePlafs = new TreeMap<String, List<ReglePlafonnement>>();
	/**
	 * Each "~" entry holds specialties, rules and code groups separated by ":". For
	 * "A|B.1:30u-2:10|11-12", where u stands for a unit letter, the specialties A and B.1 each get
	 * a rule of duration 30, unit u and at most 2, with no context elements, for the group {10,
	 * 11} with replacement code 12, under keys "A~10", "A~11", "B.1~10" and "B.1~11".
	 */
	public static void putCodNewCodPlaf(String val) {
		if (StringUtils.isNotEmpty(val)) {
			for (String c:val.split("~")) {
				String[] plafSpec = c.split(":");

				String[] specs = plafSpec[0].split("[|]");
				for (String spec : specs) {
					// A specialty with a '.' is grouped under the text before its first '.' or
					// '/', so "B.1" is filed in setSpec under "B"; one without a '.' is its own
					// group.
					String rSpec = (spec.indexOf('.') == -1) ? spec : spec.split("[/.]")[0];
					Set<String> setSpecs = setSpec.get(rSpec);
					if (setSpecs == null) {
						setSpecs = new HashSet<String>();
						setSpec.put(rSpec, setSpecs);
					}
					setSpecs.add(spec);

					String[] regles = plafSpec[1].split(";");
					for (String rgl:regles) {
						String[] regle = rgl.split("-");
						// The last character of the first field is the unit letter and the rest is
						// the duration; "30u" gives 30 and u.
						String duree = regle[0].substring(0, regle[0].length()-1);
						String unit = regle[0].substring(regle[0].length()-1,regle[0].length());
						int nbPermis = Integer.parseInt(regle[1]);
						ReglePlafonnement reglePlaf = new ReglePlafonnement();
						reglePlaf.setDuree(Integer.parseInt(duree));
						reglePlaf.setUnit(UnitDuree.getFromDuree(unit.charAt(0)));
						reglePlaf.setMaxPermis(nbPermis);
						//avoir la liste des elem context
						String[] ctx;
						// The optional third field lists context-element ids separated by "|".
						if (regle.length > 2 && regle[2].trim().length() > 0 && (ctx = regle[2].split("[|]")).length > 0)
							for (String eCtx : ctx)
								reglePlaf.addElmCtx(Integer.valueOf(eCtx));

						//avoir la liste des codes  par groupe
						String[] codesEtRech = plafSpec[2].split(";");
						String[] codes;
						for (String cer : codesEtRech) {
							// Each code group gets its own clone of the rule, so replacement codes
							// and group codes stay separate between groups, while every code of
							// one group points to the same clone.
							ReglePlafonnement rp = reglePlaf.clone();

							String[] codesCodeRech = cer.split("-");
							codes =  codesCodeRech[0].split("[|]");
							Integer codeRech = null;
							if (codesCodeRech.length > 1) 
								codeRech = Integer.valueOf(codesCodeRech[1]);
							rp.setCodeRechange(codeRech);
							rp.addCodesToGroupeDeCode(codes);

							for (String cc : codes) {
								String k = spec+"~"+cc;
								List<ReglePlafonnement> lstRP = mapSpecCodReglePlafs.get(k);
								if (lstRP == null) {
									lstRP = new ArrayList<ReglePlafonnement>();
									mapSpecCodReglePlafs.put(k, lstRP);
								}
								lstRP.add(rp);
							}
						}
					}
				}
			}
			// Prints the whole rule map to standard output after loading.
			System.out.println("mapSpecCodReglePlafs="+mapSpecCodReglePlafs.toString());
		}
	}
	/**
	 * Returns null for a group name never loaded by putCodNewCodPlaf.
	 */
	public static Set<String> getSetSpec(String s) { return setSpec.get(s); }
	/**
	 * Key format is "spec~code", as built in putCodNewCodPlaf; null when no rule exists.
	 */
	public static List<ReglePlafonnement> getListReglePlafonnement(String k) { return mapSpecCodReglePlafs.get(k); }

	/**
	 * Specialty code to the diagnostic codes that carry its surcharge, stored without dots;
	 * searchDiagnostic uses it to filter "*" searches and to mark results.
	 */
	private static Map<String, Set<String>> mapMajorationDx = new HashMap<String, Set<String>>();
	// format: spec:dx,dx1.d-dx2.d,...~spec:...
	//check le code s'il existe dans la liste globale
	//ajouter dans le map code de specialite:
	public static void putMajorationDx(String s, Set<String> lstAllCodeDx) {
		// lstAllCodeDx is null while the diagnostic codes cannot be read, as before the validation
		// files' first import: nothing is loaded then.
		if (StringUtils.isNotEmpty(s) && lstAllCodeDx != null) {
			for (String c : s.split("~")) {
				String[] cd = c.split(":");
				// Each comma-separated item is either a single code, stored with its dot removed
				// and counted as real without checking lstAllCodeDx, or a range "a.b-c.d" expanded
				// below.
				String[] dxs = cd[1].split(",");
				Set<String> lstDx = new HashSet<String>();

				int totalPotCode = 0;
				int totalReelCode = 0;
				
				for (String dx : dxs) {
					if (dx.contains("-")) {
						String[] sp1 = dx.split("-");
						String[] sp1s = sp1[0].split("\\.");
						String[] sp2s = sp1[1].split("\\.");
						
						int lenDxI1 = sp1s[0].length();

						int lenDxD1 = sp1s[1].length();
						int lenDxD2 = sp2s[1].length();

						int iDx1i = Integer.parseInt(sp1s[0]);
						int iDx1d = Integer.parseInt(sp1s[1]);
						int iDx2i = Integer.parseInt(sp2s[0]);
						int iDx2d = Integer.parseInt(sp2s[1]);
						// Walks the integer part from a to c. The decimal starts at b on the first
						// integer and 0 after; it ends at d on the last integer, otherwise at 9
						// when both decimals are at most 9, or 99. "250.8-251.1" tries 2508, 2509,
						// 2510 and 2511, keeping only those in lstAllCodeDx.
						for (int iDx1iTemp = iDx1i; iDx1iTemp <= iDx2i; iDx1iTemp++) { // dx1.partieEntiere
							int maxDec;
							if (iDx1iTemp == iDx2i) {
								maxDec = iDx2d;
							} else {
								if (iDx2d <= 9 && iDx1d <= 9) { // decimal de 1 chiffre
									maxDec = 9;  // decimal de 1 chiffre
								} else {
									maxDec = 99;  // decimal de 2 chiffres
								}
							}
							// The decimal width comes from the range's end decimal on the last
							// integer and from its start decimal elsewhere; the integer part is
							// padded with '0' to the width of the start's integer part.
							int lenDec = iDx1iTemp == iDx2i ? lenDxD2 : lenDxD1;
							String iDx1is = Helper.padLeft(String.valueOf(iDx1iTemp), lenDxI1, '0');
							for (int iDx1dTemp = iDx1iTemp == iDx1i ? iDx1d : 0; iDx1dTemp <= maxDec;) { // dx1.decimal
								String code = iDx1is + Helper.padLeft(String.valueOf(iDx1dTemp++), lenDec, '0');
								totalPotCode++;
								if (lstAllCodeDx.contains(code)) {
									totalReelCode++;
									lstDx.add(code);
								}
								// With a two-digit decimal, the same value is also tried at width
								// 1, so decimal 5 tries both "x05" and "x5"; the potential count
								// goes up for each try.
								if (lenDec == 2) {
									totalPotCode++;
									code = iDx1is + Helper.padLeft(String.valueOf(iDx1dTemp - 1), 1, '0');
									if (lstAllCodeDx.contains(code)) {
										totalReelCode++;
										lstDx.add(code);
									}
								}
							}
						}
					} else {
						totalPotCode++;
						totalReelCode++;
						lstDx.add(dx.replace(".", ""));
					}
				}
				// Prints the specialty, the real and potential code counts and the kept codes to
				// standard output.
				System.out.print(cd[0]+"("+String.valueOf(totalReelCode)+"/"+String.valueOf(totalPotCode)+"):");
				for(String string : lstDx) {
					System.out.print(string+",");
				}
				System.out.println("");
				// A specialty loaded twice keeps only the latest set.
				mapMajorationDx.put(cd[0], lstDx);
			}
		}
	}


	protected ArrayList<String[]> genericSearchData(
			Integer idAnchorProf, String searchString, 
			ArrayList<String> lstCode, 
			CProfessionnalPrefData prefData, SetMultimap<Character, String> prefFact,
			ModelType codFact, IBaseXQuery dx, CLieu lieu, EtablType etablType, Integer secteur,
			CodNiveau codeNiveau, Object[] elmFact) {

		// Rows come back as string arrays with the code at [0] and the description at [1]. Query
		// failures are logged, and the rows gathered so far are returned.
		ArrayList<String[]> lstNode = new ArrayList<String[]>();
		try {
			// Nothing is queried unless there is a search string or an explicit code list.
			if (StringUtils.isNotEmpty(searchString) || (lstCode != null && !lstCode.isEmpty())) {
				// The description filter comes from the "inscrit" free-form setting, so prefData
				// must be non-null here.
				String filterDesc = CProfessionnalPrefData.getExcludeFitlterMapInscritValue(prefData.getPrefAutre("inscrit"));
				CProfessionnal cp = getCProfessionnal(idAnchorProf);
				Entente entente = CProfessionnal.Entente.NON_DEF;
				String codeSpec = null;
				if (cp != null && cp.getType() != null) {
					entente = CProfessionnal.Entente.valueOf(cp.getType());
					// The specialty code is sent only for professionals of type 2.
					if (cp.getType() == 2)
						codeSpec = cp.getCodSpec();
				}
				String date = null;
				Integer role = null;
				Integer code = null;
				CPatient.Ages ages = null;
				Boolean codPlusLibre = Boolean.FALSE;
				// At service-line level the array is read by position: [0] date, [1] role, [2]
				// billing code as BigInteger or null, [3] patient ages, [4] the codePlusLibre
				// flag; shorter arrays leave the rest at defaults. Other levels, except
				// FACTURE_SERV_MDCAL and NONE, read only the date and code, and those two read
				// nothing.
				if (CodNiveau.LIGNE_SERV_MDCAL.equals(codeNiveau)) {
					if (elmFact != null) {
						date = (String)elmFact[0];
						role = (Integer)elmFact[1];
						if (elmFact[2] != null) {
							code = new Integer(((BigInteger)elmFact[2]).intValue());
						}
						if (elmFact.length > 3) {
							ages = (Ages) elmFact[3];
							if (elmFact.length > 4 &&  elmFact[4] != null && elmFact[4] instanceof Boolean)
								codPlusLibre = (Boolean) elmFact[4];
						}
					}
				} else if (!CodNiveau.FACTURE_SERV_MDCAL.equals(codeNiveau) && !CodNiveau.NONE.equals(codeNiveau)) {
					if (elmFact != null) {
						date = (String)elmFact[0];
						code = (elmFact[2] == null) ? null : new Integer(((BigInteger)elmFact[2]).intValue());
					}
				}
				// Missing establishment type and date fall back to SO and today's date.
				if (etablType == null)
					etablType = QueryCriteria.EtablType.SO; 
				if (date == null)
					date = LocalDate.today().formatHyphen();
					
				char firstChar = (searchString.length() > 0)? searchString.charAt(0) : ' ';
				Integer iEntente = entente.getValue();
				// A leading '.' lists every entry allowed by the context, with no code or text
				// filter.
				if (firstChar == '.') {
					QueryCriteria criteria = new QueryCriteria(
							codFact, iEntente, role, null,
							null, filterDesc, date, code,
							codeNiveau, etablType);
					criteria.setCodeSpec(codeSpec);
					criteria.setAges(ages);
					criteria.setCodePlusLibre(codPlusLibre);
					lstNode.addAll(dx.getCodeDescription(criteria));
				} else {
					// A leading space turns off preferences, so " A" reaches the text branch with
					// one letter and finds nothing.
					boolean doNotUsePref = firstChar == ' ' || prefFact == null;
					String ss = searchString.trim();

					List<String> lst = new ArrayList<String>();
					// One letter returns the codes filed under that upper-cased letter, sorted,
					// after the sector and weekend filters; the codes must be numeric because they
					// are parsed as Integer.
					if (ss.length() == 1) {
						if (!doNotUsePref  && StringUtils.isAlpha(ss) && prefFact != null) {
							Set<String> activeSet = prefFact.get(ss.toUpperCase().charAt(0));
							if (activeSet != null && !activeSet.isEmpty()) {
								Set<String> set = new TreeSet<String>(activeSet);
								Set<String> setToRemove = new HashSet<String>();
								// With a known sector, codes allowed only in other sectors and
								// codes excluded from this sector are removed; with no sector,
								// every code limited to certain sectors is removed. Code 123
								// allowed only in sector 5 is dropped for sector 7 and for a null
								// sector.
								if (secteur != null) {
									for (String s : set) {
										Integer sc = Integer.valueOf(s);
										if (mapCodeOnlyInSect.containsKey(sc) && !mapCodeOnlyInSect.get(sc).contains(secteur)) {
											setToRemove.add(sc.toString());
										}
										if (mapCodeNotInSect.containsKey(sc) && mapCodeNotInSect.get(sc).contains(secteur)) {
											setToRemove.add(sc.toString());
										}
									}
								} else {
									for (String s : set) {
										Integer sc = Integer.valueOf(s);
										if (mapCodeOnlyInSect.containsKey(sc)) {
											setToRemove.add(sc.toString());
										}
									}
								}
								
								// The service date is only examined when some preferred code
								// appears in either weekend list for the agreement; both maps must
								// hold an entry for that agreement, since their get() results are
								// used directly.
								boolean mustCheckFsFer = false;
								for (String s : set) {
									Integer sc = Integer.valueOf(s);
									if (mapCodFsFer.get(iEntente).contains(sc) || mapCodNotFsFer.get(iEntente).contains(sc)) {
										mustCheckFsFer = true;
										break;
									}
								}
								if (mustCheckFsFer) {
									Boolean isFsFer = null;
									Date ld = null;
									try {
										// Accepts a plain date or a date-time with minutes or
										// seconds; an unparseable date, or a null answer from
										// isFinSemOuFerie, leaves isFsFer null and skips weekend
										// filtering.
										ld = DateUtils.parseDate(date, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
									} catch (ParseException e) {
										e.printStackTrace();
									}
									if (ld != null) {
										ca.ralvivio.ofys.util.date.LocalDate lDate = ca.ralvivio.ofys.util.date.LocalDate.fromTimeInMillisLOCAL(new Long(ld.getTime()));
										isFsFer = CLigneTypServMdcal.isFinSemOuFerie(lieu, lDate);
									}

									if (isFsFer != null) {
										for (String s : set) {
											Integer sc = Integer.valueOf(s);
											// Weekend-only codes are removed on weekdays and
											// weekend-excluded codes on weekends or holidays.
											if (mapCodFsFer.get(iEntente).contains(sc) && ! isFsFer) {
												setToRemove.add(sc.toString());
											}
											if (mapCodNotFsFer.get(iEntente).contains(sc) && isFsFer) {
												setToRemove.add(sc.toString());
											}
										}
									}
								}
								set.removeAll(setToRemove);
								lst.addAll(set);
							}
							if (!lst.isEmpty()) {
								QueryCriteria criteria = new QueryCriteria(
										codFact, iEntente, role, 
										lst.toArray(new String[lst.size()]), null, 
										filterDesc, date, code,
										codeNiveau, etablType);
								criteria.setCodeSpec(codeSpec);
								criteria.setAges(ages);
								criteria.setCodePlusLibre(codPlusLibre);
								lstNode.addAll(dx.getCodeDescription(criteria)); 
							}
						}
					} else if (ss.length() == 0 && (lstCode != null && !lstCode.isEmpty())) {
						String[] codeArr = new String[lstCode.size()];
						lstCode.toArray(codeArr);
						QueryCriteria criteria = new QueryCriteria(
								codFact, iEntente, role, codeArr, null,
								filterDesc, date, code,
								codeNiveau, etablType);
						criteria.setCodeSpec(codeSpec);
						criteria.setAges(ages);
						criteria.setCodePlusLibre(codPlusLibre);
						lstNode.addAll(dx.getCodeDescription(criteria)); 
					} else {
						String[] sss = ss.split("[ ,']");
						QueryCriteria criteria = null;

						if (sss.length == 1) {
								// A one-digit search finds nothing.
								if (sss[0].length() > 1 && Chiffres.matcher(sss[0]).matches()) {
									criteria = new QueryCriteria(
											codFact, iEntente, role, 
											new String[] { sss[0] }, null,
											filterDesc, date, code,
											codeNiveau, etablType);
									criteria.setCodeSpec(codeSpec);
									criteria.setAges(ages);
									criteria.setCodePlusLibre(codPlusLibre);
								} else if (sss[0].length() > 3 || (dx instanceof SecteurActivite && sss[0].length() > 2)) {
								
									criteria = new QueryCriteria(
											codFact, iEntente, role, 
											null, sss[0],
											filterDesc, date, code,
											codeNiveau, etablType);
									criteria.setCodeSpec(codeSpec);
									criteria.setAges(ages);
									criteria.setCodePlusLibre(codPlusLibre);
								}
						} else {
							// Tokens over two characters are joined with trailing spaces and
							// searched only when their letters total more than four: "abc def"
							// searches "abc def ", while "ab cde fg" finds nothing. This branch
							// returns at once.
							int totalLength = 0;
							String newSearchString = "";
							for (String m : sss) {
								if (m.length() > 2) {
									newSearchString += m + " ";
									totalLength += m.length();
								}
							}
							if (totalLength > 4) {
								criteria = new QueryCriteria(
										codFact, iEntente, role, 
										null, newSearchString,
										filterDesc, date, code,
										codeNiveau, etablType);
								criteria.setCodeSpec(codeSpec);
								criteria.setAges(ages);
								criteria.setCodePlusLibre(codPlusLibre);
								lstNode.addAll(dx.getCodeDescription(criteria));
							}
							return lstNode;
						}
						if (criteria != null)
							lstNode.addAll(dx.getCodeDescription(criteria));
					}
				}
			}
		} catch (QueryException | IOException e) {
			logger.log(Level.SEVERE, 
					new StringBuilder().append("getCodeFacturation with <").append(searchString).
					append("> for idAnchorProf ").append(idAnchorProf).toString(), e);
		}
		return lstNode;
	}

	/**
	 * Decodage d'un code de facturation par son code numerique du serveur de fonctions.  
	 * 
	 * @param code (code numerique du serveur de fonction)
	 */
	public Object[] getCodeFacturation(String code, CDemContainer demContainer) {
		// Any parse failure, including a null code, leaves bCode null.
		BigInteger bCode = null;
		try {
			bCode = new BigInteger(code);
		} catch (Exception e) {
		}
		Object[] codeDesc = new Object[0];
		// Without a current service line or a numeric code, the problem is logged with a new
		// Exception so a stack trace is recorded, and an empty array is returned.
		if (demContainer.getCurrentCLigneServMdcal() == null || bCode == null) {
			// check code == null pour se proteger d'exceptions
			logger.log(Level.SEVERE, "getCodeFacturation", 
					new Exception("demContainer.getCurrentCLigneServMdcal()="+demContainer.getCurrentCLigneServMdcal()+
					", bCode (bigInt)="+bCode+", code="+code));
			return codeDesc;
		}
		String date = demContainer.getCurrentCLigneServMdcal().dateServ;
		Integer iRole = demContainer.getCurrentCLigneServMdcal().codRole;
		// No current professional also gives an empty array.
		CProfessionnal prof = demContainer.getCurrentProf();
		if (prof == null) {
			return codeDesc;
		}
		CProfessionnal.Entente entente = CProfessionnal.Entente.NON_DEF;
		if (prof.getType() != null)
			entente = CProfessionnal.Entente.valueOf(prof.getType());
		EtablType etablType = QueryCriteria.EtablType.CABINET;
		// Unlike getCodesDescFacturation, the place is looked up for this professional.
		CLieu lieu = demContainer.getCurrentLieu(prof);
		if ("C".equals(lieu.typLocEtab) && lieu.etab != null
				&& lieu.etab.getValEtab() != null
				&& "ETAB".equals(lieu.etab.getValEtab().getTypEtab())) {
			etablType = QueryCriteria.EtablType.ETABLISSEMENT;
		}
		// OMNI professionals are decoded with getCodFactOmni and others with getCodFactSpec;
		// either way the one result is wrapped in an array, and this controller is passed along.
		if (Entente.OMNI.equals(entente)) {
			return new CodeBigIntCodFact[] {
					CLigneTypServMdcal.getCodFactOmni(demContainer, this, prof.getId(), true, bCode, null, date, iRole, etablType)};
		} else {
			return new CodeBigIntCodFact[] {
				CLigneTypServMdcal.getCodFactSpec(demContainer, this, prof.getId(), true, bCode, null, date, iRole, etablType)};
		}
	}

	/**
	 * Retourne les elements de contexte a partir d'une chaine de recherche. 
	 * (les codes preferes, par le premier caractere de la recherche) 
	 * 
	 * @param searchString
	 */
	protected CodeDesc[] getElmContx(Integer idAnchorProf, CodNiveau codNiveau, String searchString, CDemContainer demContainer) {
		// Context-element search; at service-line level the service date, role and billing code
		// narrow the results.
		CodeDesc[] codeDesc = new CodeDesc[0];
		ArrayList<String> lstCode = new ArrayList<String>();

		CProfessionnalPrefData pd = getPrefData(idAnchorProf);
		SetMultimap<Character, String> prefFact = (pd == null)? null : pd.prefElmContx;
		ModelType codFact = QueryCriteria.ModelType.ELM_CONTX;
		IBaseXQuery dx = new ElementContext();
		EtablType etablType = QueryCriteria.EtablType.CABINET;
		// Same CABINET or ETABLISSEMENT rule as in getCodesDescFacturation.
		CLieu lieu = demContainer.getCurrentLieu(null);
		if ("C".equals(lieu.typLocEtab) && lieu.etab != null
				&& lieu.etab.getValEtab() != null
				&& "ETAB".equals(lieu.etab.getValEtab().getTypEtab())) {
			etablType = QueryCriteria.EtablType.ETABLISSEMENT;
		}
		Object[] elmFact = null;
		if (CodNiveau.LIGNE_SERV_MDCAL.equals(codNiveau)) {
			CLigneTypServMdcal ligneService = demContainer.getCurrentCLigneServMdcal();
			if (ligneService != null) {
				// Only three elements are packed, so ages and codePlusLibre keep their defaults;
				// genericSearchData casts the third element to BigInteger.
				elmFact =new Object[] { ligneService.dateServ, ligneService.codRole, 
					ligneService.codFact.c };
			}
		}

		// No place or sector is passed, so if weekend lists apply, isFinSemOuFerie gets a null
		// place.
		ArrayList<String[]> lstNode = genericSearchData(
				idAnchorProf, searchString, lstCode, pd, prefFact, codFact,
				dx, null, etablType, null, codNiveau, elmFact);

		codeDesc = new CodeDesc[lstNode.size()];
		for (int i=0; i<lstNode.size(); i++) {
			CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
			codeDesc[i] = cd;
		}

		return codeDesc;
	}

	/**
	 * Decodage d'un element de contexte par son code numerique du serveur de fonctions.  
	 * 
	 * @param code (code numerique du serveur de fonction)
	 */
	public Object[] getElmContx(Integer idAnchorProf, String code, String date, CodNiveau codNiveau) {
		// Returns the decoded element only on exactly one match at the given date and level;
		// otherwise an empty array.
		Object[] codeDesc = new Object[0];
		CProfessionnal cp = getCProfessionnal(idAnchorProf);

		IBaseXQuery ix = new ElementContext();
		Entente entente = CProfessionnal.Entente.NON_DEF;
		if (cp != null && cp.getType() != null)
			entente = CProfessionnal.Entente.valueOf(cp.getType());
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, entente.getValue(), null, 
				new String[] { code }, null, null,  
				date, null, codNiveau, QueryCriteria.EtablType.SO);
		Object[] javaObjects = ix.getJavaObjects(criteria);
		if (javaObjects.length == 1) {
			return javaObjects;
		}
		return codeDesc;
	}

	/**
	 * Description d'un element de contexte par son code numerique du serveur de fonctions.  
	 * 
	 * @param code (code numerique du serveur de fonction)
	 */
	public String getElmContxDesc(Integer idAnchorProf, String code, String date, CodNiveau codNiveau) {
		// Builds the same criteria as getElmContx(Integer, String, String, CodNiveau) and returns
		// the query's long description instead of the object.
		CProfessionnal cp = getCProfessionnal(idAnchorProf);

		IBaseXQuery ix = new ElementContext();
		Entente entente = CProfessionnal.Entente.NON_DEF;
		if (cp != null && cp.getType() != null)
			entente = CProfessionnal.Entente.valueOf(cp.getType());
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.ELM_CONTX, entente.getValue(), null, 
				new String[] { code }, null, null,  
				date, null, codNiveau, QueryCriteria.EtablType.SO);
		return ix.getDescriptionLong(criteria);
	}

	/**
	 * Decodage d'un code de facturation par son code numerique du serveur de fonctions.  
	 * 
	 * @param code (code numerique du serveur de fonction)
	 */
	public Object getCodeFacturation(CDemContainer cDemContainer, Integer idAnchorProf, String code, String date, Integer iRole, EtablType etablType) {
		// Decodes one billing code for the professional's agreement, role, date and establishment
		// type; the specialty code is sent only for type 2.
		CProfessionnal cp = getCProfessionnal(idAnchorProf);

		Object act = null;
		IBaseXQuery ix = new CodeFacturation();
		Entente entente = CProfessionnal.Entente.NON_DEF;
		String codSpec = null;
		if (cp != null && cp.getType() != null) {
			entente = CProfessionnal.Entente.valueOf(cp.getType());
			if (cp.getType() == 2)
				codSpec = cp.getCodSpec();
		}
		if (etablType == null)
			etablType = QueryCriteria.EtablType.SO;

		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.COD_FACT, entente.getValue(), iRole, 
				new String[] { code }, null, null,
				date, null, 
				QueryCriteria.CodNiveau.NONE, etablType);
		criteria.setCodeSpec(codSpec);
		// The codePlusLibre setting is applied only when a claim container is given.
		if (cDemContainer != null) {
			criteria.setCodePlusLibre(cDemContainer.getSyraSettings().getBoolean("codePlusLibre", Boolean.FALSE));
		}
		try {
			List<String> l = ix.getDataByCriteria(criteria, DataType.NODE);
			XStream xs = ix.getXstream();
			// Only the first node returned is converted, with the professional's agreement; no
			// node or a query failure leaves the result null.
			for (Iterator iterator = l.iterator(); iterator.hasNext();) {
				String s = (String) iterator.next();
				act = ix.getJavaObjectFromNode(entente, s, xs);
				break;
			}
		} catch (QueryException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return act;
	}

	/**
	 * Description d'un code de facturation par son code numerique du serveur de fonctions.  
	 * 
	 * @param code (code numerique du serveur de fonction)
	 */
	public String getCodeFacturationDesc(Integer idAnchorProf, String code, String date) {
		// Long description of one billing code under the professional's agreement at the given
		// date.
		CProfessionnal cp = getCProfessionnal(idAnchorProf);

		IBaseXQuery ix = new CodeFacturation();
		Entente entente = CProfessionnal.Entente.NON_DEF;
		if (cp != null && cp.getType() != null)
			entente = CProfessionnal.Entente.valueOf(cp.getType());
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.COD_FACT, entente.getValue(), null, 
				new String[] { code }, null, null, 
				date, null, QueryCriteria.CodNiveau.NONE, 
				QueryCriteria.EtablType.SO);
		return ix.getDescriptionLong(criteria);
	}

	/**
	 * Description d'un diagnostic par son code.  
	 */
	public String getDiagnosticDesc(String code) {
		// Long description of one diagnostic code, with no professional context.
		IBaseXQuery ix = new CodeDxQuery();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
				null, null, new String[] { code }, null, null, null, null, 
				QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		return ix.getDescriptionLong(criteria);
	}

	/**
	 * Decodage d'un diagnostic par son code exact.  
	 */
	public Object[] getDiagnostic(String code) {
		// Exact-code decoding; unlike searchDiagnostic, the results are not marked with the
		// specialty surcharge star. A failure prints the error and returns an empty array.
		ArrayList<String[]> lstNode = new ArrayList<String[]>();
		CodeDescDx[] listdx = new CodeDescDx[0];

		IBaseXQuery ix = new CodeDxQuery();
		QueryCriteria criteria = new QueryCriteria(
				QueryCriteria.ModelType.COD_DIAGN_MDCAL, 
				null, null, new String[] { code },
				null, null, null, null, 
				QueryCriteria.CodNiveau.NONE, QueryCriteria.EtablType.SO);
		criteria.setExactCode(Boolean.TRUE);
		try {
			lstNode.addAll(ix.getCodeDescription(criteria)); 

			listdx = new CodeDescDx[lstNode.size()];
			for (int i=0; i<lstNode.size(); i++) {
				CodeDescDx cd = new CodeDescDx(lstNode.get(i)[0], lstNode.get(i)[1], lstNode.get(i)[2], lstNode.get(i)[3]);
				listdx[i] = cd;
			}
			return listdx;
		} catch (QueryException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return listdx;
	}

	protected Object saveAllPrefProf(Integer idAnchorProf) {
		// Returns whatever Integer the accessor's save gives back, passed through as an Object.
		Integer rep = getAccessor().savePref(idAnchorProf);
		return rep;
	}
	
	/**
	 * Gson exclusion strategy: it skips the class typeToSkip itself (exact class, not subclasses),
	 * the fields ddEffecCodFact and dfEffecCodFact, and any field declared with type typeToSkip.
	 */
	public class ExcludeClass implements ExclusionStrategy {
		private final Class<?> typeToSkip;

		public ExcludeClass(Class<?> typeToSkip) {
			this.typeToSkip = typeToSkip;
		}

		public boolean shouldSkipClass(Class<?> clas_s) {
			if (clas_s == typeToSkip)
				return true;
			return false;
		}

		public boolean shouldSkipField(FieldAttributes fieldAttributes) {
			// A field named "content" is kept whatever its declared type.
			if ("content".equals(fieldAttributes.getName())) {
				if (fieldAttributes.getName().contains("ListeAttri")) {
					return true;
				}
				return false;
			} else if ("ddEffecCodFact".equals(fieldAttributes.getName())
					|| "dfEffecCodFact".equals(fieldAttributes.getName())) {
				return true;
			} else {
				return typeToSkip.equals(fieldAttributes.getDeclaredClass());
			}
		}
	}

	/**
	 * Abbreviation to diagnostic codes, filled once in the static initializer and read by
	 * searchDiagnostic for single-token searches, where every code listed for a key is queried as
	 * an exact code.
	 */
	private final static ConcurrentHashMap<String, List<String>> mapAbbr;
	static {
		// MultiValueMap collects repeated puts under one key into a list, so "DL" ends with six
		// codes and "HTAP", "MII", "OMI" and "TC" with two each.
		MultiMap map = new MultiValueMap(); 
		map.put("AAA", "4414");
		map.put("AC", "4275");
		map.put("ACD", "2501");
		map.put("AI", "4139");
		map.put("ICT", "4359");
		map.put("AVC", "4379");
		map.put("BAV", "4261");
		map.put("BBG", "4262");
		map.put("BBD", "4264");
		map.put("BMR", "0404");
		map.put("BSA", "4266");
		map.put("CMD", "4259");
		map.put("CMV", "0785");
		map.put("CPC", "4169");
		map.put("DL", "6259");
		map.put("DL", "7194");
		map.put("DL", "7295");
		map.put("DL", "7865");
		map.put("DL", "7890");
		map.put("DL", "A005");
		map.put("DEG", "7807");
		map.put("DH", "5645");
		map.put("DB", "2500");
		map.put("DRS", "7865");
		map.put("DTA", "3310");
		map.put("ECA", "2930");
		map.put("EP", "4151");
		map.put("ES", "4276");
		map.put("FA", "4273");
		map.put("AS", "634");
		map.put("FV", "4274");
		map.put("GE", "5589");
		map.put("GEU", "6339");
		map.put("GMC", "2731");
		map.put("GNA", "5809");
		map.put("GNC", "5829");
		map.put("HBP", "6009");
		map.put("HD", "7222");

		map.put("HDH", "578");
		map.put("HDB", "5693");
		map.put("HI", "5509");
		map.put("HPM", "7891");
		map.put("HSD", "4321");
		map.put("HTA", "4019");
		map.put("HTAP", "4160");
		map.put("HTAP", "4169");
		map.put("HTP", "5723");
		map.put("HU", "5997");
		map.put("IA", "7464");
		map.put("IAMI", "4439");

		map.put("IC", "4289");
		map.put("IDM", "4129");
		map.put("IM", "7466");
		map.put("IVG", "7796");
		map.put("IRA", "5849");
		map.put("IRC", "5859");
		map.put("VMI", "454");
		map.put("IVRS", "465");
		map.put("LLA", "2040");
		map.put("LMA", "2050");
		map.put("LED", "7100");
		map.put("LLC", "2041");
		map.put("LMC", "2051");
		map.put("PTT", "4466");
		map.put("MC", "4140");

		map.put("MCAS", "4140");
		map.put("MII", "5552");
		map.put("MII", "5569");
		map.put("MM", "1729");
		map.put("MPOC", "4912");
		map.put("MTE", "4539");
		map.put("MVAS", "4402");
		map.put("NV", "7870");
		map.put("NTA", "5845");
		map.put("OAP", "5184");
		map.put("OMI", "7570");
		map.put("OMI", "9927");
		map.put("PAR", "7140");
		map.put("PMD", "2966");
		map.put("PR", "7140");
		map.put("RAA", "3909");
		map.put("RU", "7882");
		map.put("RCH", "5569");

		map.put("RGO", "5309");
		map.put("RGO", "5309");
		map.put("RVU", "5937");
		map.put("SAS", "7869");
		map.put("SCA", "4109");
		map.put("SEP", "3409");
		map.put("SIADH", "2531");
		map.put("SIDA", "0429");
		map.put("TB", "0119");
		map.put("TC", "8509");
		map.put("TC", "9070");
		map.put("TOC", "3003");
		map.put("TV", "4271");
		map.put("TVP", "4539");
		map.put("UD", "5329");
		map.put("UG", "531");
		map.put("VIH", "0432");

		// The collected list for each key becomes that key's value in the concurrent map.
		mapAbbr = new ConcurrentHashMap<String, List<String>>();
		Set<Entry<String, List<String>>> set = map.entrySet();
		for (Entry<String, List<String>> e : set) {
			mapAbbr.put(e.getKey(), e.getValue());
		}
	}
}
