/*
 * Serves the view with a professional's code preferences, and with lookups and searches over the
 * XML reference data for diagnoses, billing codes, context elements, localities, establishments
 * and activity sectors. Preference reads and edits go through the SyraAccessorClient instance,
 * whose preference objects are changed in place and flagged dirty until saveAllPrefProf hands the
 * save to the accessor. Searches build a QueryCriteria from the professional's Entente, a date and
 * the typed text, then pass it to an IBaseXQuery implementation, most of them through
 * genericSearchData. Static maps filled by the put* methods hold sector, FsFer, ReglePlafonnement
 * and majoration data that the searches read, so they should be loaded before searching.
 */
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
import ca.ralvivio.syra.query.QueryCriteria.ModelType;
import ca.ralvivio.syra.query.SecteurActivite;
import ca.ralvivio.syra.util.Helper;
import ca.ralvivio.syra.xsd.valid.omni.SectActiv;
import ca.ralvivio.syra.xsd.valid.omni.SectActiv.ValNoSectActiv;
import ca.ralvivio.util1.date.LocalDate;

import com.google.common.collect.SetMultimap;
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

/**
 * @formatter:off
 * Représente le <b>Contrôleur de l'application SYRA</b> pour la manipulation des <b>préférences</b> ainsi que les données dans les <b>bases de donneés XML</b>.
 * Ce contrôleur <b>reçoit des requêtes de la vue</b> qui sont ensuite traitées en fonction du model de l'application &mdash; notamment la classe {@link SyraAccessorClient} &mdash; et retourné à la vue.
 * @formatter:on
 */
public class SyraPrefAndXmlDataController extends Controller {

  /** Le logger standard de la classe. */
  private static final Logger logger = Logger.getLogger(SyraPrefAndXmlDataController.class.getName());

  /**
   * Shared static formatter for dates written as a four-digit year, a two-digit month and a
   * two-digit day, joined by hyphens.
   */
  protected static DateFormat dateFormatD = new SimpleDateFormat("yyyy-MM-dd");

  // foreign reference(s) (et/ou action(s))
  /** The accessor. */
  protected final SyraAccessorClient accessor; // foreign reference

  /** The map dem container. */
  protected Map<String, CDemContainer> mapDemContainer = new HashMap<String, CDemContainer>(); // owned reference

  /**
   * Instantiates a new syra pref and xml data controller.
   */
  public SyraPrefAndXmlDataController() {
    super();
    // The accessor comes from SyraAccessorClient.getInstance(); its mapProf and its preference
    // data are what the methods below read and change.
    this.accessor = SyraAccessorClient.getInstance();
  }

  /**
   * Gets the accessor.
   * 
   * @return the accessor
   */
  protected SyraAccessorClient getAccessor() {
    return this.accessor;
  }

  /**
   * Gets the pref data.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the pref data
   */
  protected CProfessionnalPrefData getPrefData(final Integer idAnchorProf) {
    // The get*All, mod* and copy methods all work on the object returned here and read its fields
    // or call its methods without a null check, so they expect the accessor to return one for the
    // id.
    CProfessionnalPrefData pd = this.accessor.getPrefData(idAnchorProf);

    return pd;
  }

  /**
   * Gets the all c professionnal.
   * 
   * @return the all c professionnal
   */
  public Collection<CProfessionnal> getAllCProfessionnal() {
    // The professional map is filled lazily: the first call that finds it empty loads every
    // billing professional through fillMaps, and later calls return the values already stored.
    if (getAccessor().mapProf.isEmpty()) {
      this.fillMaps();
    }
    return getAccessor().mapProf.values();
  }

  /**
   * Gets the c professionnal.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the c professionnal
   */
  public CProfessionnal getCProfessionnal(final Integer idAnchorProf) {
    // A null id returns null at once, before the accessor is consulted.
    if (idAnchorProf == null) {
      return null;
    }

    // On a miss the whole professional list is reloaded and the lookup retried once; an id that is
    // still unknown yields null, and every such call repeats the full reload.
    CProfessionnal pd = this.accessor.getCProfessionnals(idAnchorProf);
    if (pd == null) {
      this.fillMaps();
      pd = this.accessor.getCProfessionnals(idAnchorProf);
    }
    return pd;
  }

  /**
   * Fill maps.
   */
  private void fillMaps() {
    // Passing null params loads every billing professional, with no search, Entente or specialty
    // filter. Entries are keyed by id, so a reload overwrites existing entries and never removes
    // professionals already in the map.
    CProfessionnal profs[] = this.getBillingProfessionals(null);

    for (CProfessionnal cp : profs) {
      getAccessor().mapProf.put(cp.getId(), cp);
    }
  }

  /**
   * Gets the billing professionals.
   * 
   * @param params the params
   * 
   * @return the billing professionals
   */
  protected CProfessionnal[] getBillingProfessionals(final Map<String, String> params) {
    // Reads the view's filter keys: k is the search text, with c used only when k is absent; e is
    // the Entente and is kept only when it is all digits; s is the specialty. For example {c:
    // "Tr", e: "2x"} searches "Tr" with no Entente filter, because "2x" is not all digits.
    String searchString = null;
    Integer ent = null;
    String spec = null;
    if (params != null) {
      searchString = params.get("k");

      if (searchString == null) {
        searchString = params.get("c");
      }

      String entente = params.get("e");
      if ((entente != null) && NumberUtils.isDigits(entente)) {
        ent = Integer.valueOf(entente);
      }

      spec = params.get("s");
    }
    List<IProfessionnal> profs = this.getAccessor().getBillingProfessionnals(searchString, ent, spec);

    List<CProfessionnal> viewProfs = new ArrayList<CProfessionnal>();
    for (IProfessionnal p : profs) {
      // Defaults used when the professional has no specialty or no billing data: specialty 00 with
      // description S/O, remuneration 0, agency 00000, and empty group, situation and treatment
      // strings.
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
          // Any non-zero flag means the group is always used. The group number is then loaded
          // through the DAO from the stored group id, and it stays empty when that id is missing
          // or the load returns null.
          alwaysUseGroup = p.getProfessionnalFacturation().getAlwaysUseGroup().intValue() != 0;
          if (alwaysUseGroup && (p.getProfessionnalFacturation().getNoGroup() != null)) {
            Groupe groupe = BaseGroupeDAO.getInstance().load(p.getProfessionnalFacturation().getNoGroup());
            if (groupe != null) {
              noGroup = groupe.getNumero();
            }
          }
        }

        if (p.getProfessionnalFacturation().getParticularSituation() != null) {
          particularSituation = p.getProfessionnalFacturation().getParticularSituation();
        }

        if (p.getProfessionnalFacturation().getSpecialTreatment() != null) {
          specialTx = p.getProfessionnalFacturation().getSpecialTreatment();
        }
      }

      // Builds the view model from the values gathered above, plus identity fields copied straight
      // from the professional.
      CProfessionnal pr = new CProfessionnal(p.getId(), p.getCode(), codSpec, specDesc, p.getType(), modeRemu, noAgence, noGroup, particularSituation, specialTx, p.getFirstName(), p.getLastName(),
          p.getIsTreatingProfessionnal());
      viewProfs.add(pr);
    }

    // An empty result comes back as a zero-length array, never null, so callers can iterate
    // without a check.
    if (viewProfs.size() > 0) {
      return viewProfs.toArray(new CProfessionnal[viewProfs.size()]);
    } else {
      return new CProfessionnal[] {};
    }
  }

  /** Une lettre suivie d'un chiffre, ou deux chiffres. */
  public static Pattern LettreChiffreOu2chiffres = Pattern.compile("[a-zA-Z][0-9]|[0-9][0-9]");

  /** The Chiffres. */
  public static Pattern Chiffres = Pattern.compile("[0-9]*");

  /**
   * Gets the diagnostic all.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the diagnostic all
   */
  protected PrefCodeDesc[] getDiagnosticAll(final Integer idAnchorProf) {
    // Lists every diagnostic code with the professional's preference letter, or a space when none
    // is set. A query failure happens before the array is resized, so the error is logged and the
    // empty array from this line is returned.
    PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[] {};
    try {
      CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);

      IBaseXQuery dx = new CodeDxQuery();
      ArrayList<String[]> lstNode = new ArrayList<String[]>();

      // Only the model type is set, so the query returns the whole diagnostic table; each row
      // holds the code at index 0 and its description at index 1.
      QueryCriteria criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, null, null, null);
      lstNode.addAll(dx.getCodeDescription(criteria));
      prefCodeDesc = new PrefCodeDesc[lstNode.size()];
      for (int i = 0; i < lstNode.size(); i++) {
        Character pref = ' ';

        // Letters come from the code-to-letter map: with prefCodeDiag {"4019": 'H'}, the row for
        // 4019 becomes a PrefCodeDesc of 'H', 4019 and its description.
        if (pd.prefCodeDiag.containsKey(lstNode.get(i)[0])) {
          pref = pd.prefCodeDiag.get(lstNode.get(i)[0]);
        }
        PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
        prefCodeDesc[i] = cd;
      }

      return prefCodeDesc;
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, "getDiagnosticAll", e);
    }
    return prefCodeDesc;
  }

  /**
   * Mod pref diagnostic.
   * 
   * @param idAnchorProf the id anchor prof
   * @param prev_pref the prev_pref
   * @param new_pref the new_pref
   * @param code the code
   */
  protected void modPrefDiagnostic(final Integer idAnchorProf, final String prev_pref, final String new_pref, final String code) {
    // Moves one code between preference letters, removing the previous letter's entry before
    // adding the new one and using only the first character of each string. Previous "A" with new
    // "B" moves the code from A to B; a blank previous with new "C" only adds it; previous "A"
    // with a blank new only removes it.
    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);

    if ((prev_pref != null) && !prev_pref.trim().isEmpty()) {
      pd.removePrefDiag(prev_pref.charAt(0), code);
    }

    if ((new_pref != null) && !new_pref.trim().isEmpty()) {
      pd.addPrefDiag(new_pref.charAt(0), code);
    }
    // The dirty flag is raised on every call, even when both letters are blank, so the diagnostic
    // preferences are always marked for the next save.
    pd.setDirtyDx(true);
  }

  /**
   * Gets the facturation all.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the facturation all
   */
  protected PrefCodeDesc[] getFacturationAll(final Integer idAnchorProf) {
    // Billing codes depend on the Entente: a known professional's type is turned into an Entente,
    // NON_DEF is used otherwise, and only codes valid on today's date are listed. A failed query
    // is logged and yields an empty array.
    PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[] {};

    try {
      CProfessionnalPrefData pd = getPrefData(idAnchorProf);
      CProfessionnal cp = getCProfessionnal(idAnchorProf);

      IBaseXQuery dx = new CodeFacturation();
      ArrayList<String[]> lstNode = new ArrayList<String[]>();

      Entente entente = CProfessionnal.Entente.NON_DEF;
      if (cp != null && cp.getType() != null) {
        entente = CProfessionnal.Entente.valueOf(cp.getType().intValue());
      }

      // Criteria: billing model, Entente value and today's date, with no code level and
      // establishment type SO; role, code list and description stay unset.
      QueryCriteria criteria = new QueryCriteria(ModelType.COD_FACT, Integer.valueOf(entente.getValue()), null, null, null, null, LocalDate.today().formatHyphen(), null, CodNiveau.NONE, QueryCriteria.EtablType.SO);

      lstNode.addAll(dx.getCodeDescription(criteria));
      prefCodeDesc = new PrefCodeDesc[lstNode.size()];
      for (int i = 0; i < lstNode.size(); i++) {
        Character pref = ' ';

        // Same lettering as for diagnostics, read from the billing code-to-letter map.
        if (pd.prefCodeFact.containsKey(lstNode.get(i)[0])) {
          pref = pd.prefCodeFact.get(lstNode.get(i)[0]);
        }
        PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
        prefCodeDesc[i] = cd;
      }

      return prefCodeDesc;
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, "getDiagnosticAll", e);

    }

    return prefCodeDesc;
  }

  /**
   * Mod pref facturation.
   * 
   * @param idAnchorProf the id anchor prof
   * @param prev_pref the prev_pref
   * @param new_pref the new_pref
   * @param code the code
   */
  protected void modPrefFacturation(final Integer idAnchorProf, final String prev_pref, final String new_pref, final String code) {
    // Same remove-then-add move as modPrefDiagnostic, applied to billing code preferences; the
    // billing dirty flag is raised on every call.
    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    if ((prev_pref != null) && !prev_pref.trim().isEmpty()) {
      pd.removePrefFact(prev_pref.charAt(0), code);
    }
    if ((new_pref != null) && !new_pref.trim().isEmpty()) {
      pd.addPrefFact(new_pref.charAt(0), code);
    }
    pd.setDirtyCode(true);
  }

  /**
   * Gets the localite all.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the localite all
   */
  protected PrefCodeDesc[] getLocaliteAll(final Integer idAnchorProf) {
    // Lists every locality with its preference letter, or a space when none is set; a failed query
    // is logged and yields an empty array.
    PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[] {};
    try {
      CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
      IBaseXQuery dx = new CodeLocalite();

      ArrayList<String[]> lstNode = new ArrayList<String[]>();

      QueryCriteria criteria = new QueryCriteria(ModelType.COD_LOCAL, null, null, null);
      lstNode.addAll(dx.getCodeDescription(criteria));
      prefCodeDesc = new PrefCodeDesc[lstNode.size()];
      for (int i = 0; i < lstNode.size(); i++) {
        Character pref = ' ';

        if (pd.prefCodeLocal.containsKey(lstNode.get(i)[0])) {
          pref = pd.prefCodeLocal.get(lstNode.get(i)[0]);
        }
        PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
        prefCodeDesc[i] = cd;
      }
      return prefCodeDesc;
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, "getlocaliteAll", e);
    }
    return prefCodeDesc;
  }

  /**
   * Mod pref localite.
   * 
   * @param idAnchorProf the id anchor prof
   * @param prev_pref the prev_pref
   * @param new_pref the new_pref
   * @param code the code
   */
  protected void modPrefLocalite(final Integer idAnchorProf, final String prev_pref, final String new_pref, final String code) {
    // Same remove-then-add move applied to locality preferences, with the locality dirty flag
    // raised on every call.
    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    if ((prev_pref != null) && !prev_pref.trim().isEmpty()) {
      pd.removePrefLocal(prev_pref.charAt(0), code);
    }
    if ((new_pref != null) && !new_pref.trim().isEmpty()) {
      pd.addPrefLocal(new_pref.charAt(0), code);
    }
    pd.setDirtyLocal(true);
  }

  /**
   * Gets the elm contx all.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the elm contx all
   */
  protected PrefCodeDesc[] getElmContxAll(final Integer idAnchorProf) {
    // Context elements are listed for the professional's Entente, NON_DEF when the professional or
    // its type is unknown, and restricted to today's date like the billing codes.
    PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[] {};
    try {
      CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
      CProfessionnal cp = getCProfessionnal(idAnchorProf);

      IBaseXQuery dx = new ElementContext();
      ArrayList<String[]> lstNode = new ArrayList<String[]>();

      Entente entente = CProfessionnal.Entente.NON_DEF;
      if ((cp != null) && (cp.getType() != null)) {
        entente = CProfessionnal.Entente.valueOf(cp.getType().intValue());
      }

      QueryCriteria criteria = new QueryCriteria(ModelType.ELM_CONTX, Integer.valueOf(entente.getValue()), null, null, null, null, LocalDate.today().formatHyphen(), null, CodNiveau.NONE, QueryCriteria.EtablType.SO);

      lstNode.addAll(dx.getCodeDescription(criteria));
      prefCodeDesc = new PrefCodeDesc[lstNode.size()];
      for (int i = 0; i < lstNode.size(); i++) {
        Character pref = ' ';

        if (pd.prefCodeElmContx.containsKey(lstNode.get(i)[0])) {
          pref = pd.prefCodeElmContx.get(lstNode.get(i)[0]);
        }
        PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
        prefCodeDesc[i] = cd;
      }

      return prefCodeDesc;
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, "getElmContxAll", e);
    }
    return prefCodeDesc;
  }

  /**
   * Mod pref elm contx.
   * 
   * @param idAnchorProf the id anchor prof
   * @param prev_pref the prev_pref
   * @param new_pref the new_pref
   * @param code the code
   */
  protected void modPrefElmContx(final Integer idAnchorProf, final String prev_pref, final String new_pref, final String code) {
    // Same remove-then-add move applied to context element preferences, with their dirty flag
    // raised on every call.
    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    if ((prev_pref != null) && !prev_pref.trim().isEmpty()) {
      pd.removePrefElmContx(prev_pref.charAt(0), code);
    }
    if ((new_pref != null) && !new_pref.trim().isEmpty()) {
      pd.addPrefElmContx(new_pref.charAt(0), code);
    }
    pd.setDirtyCx(true);
  }

  /**
   * Gets the localite.
   * 
   * @param code the code
   * 
   * @return the localite
   */
  public Object[] getLocalite(final String code) {
    // Returns the one locality object that matches the code; zero or several matches both give an
    // empty array, so callers only need to test for a length of 1.
    Object[] ojbect = new Object[] {};

    IBaseXQuery ix = new CodeLocalite();
    QueryCriteria criteria = new QueryCriteria(ModelType.COD_LOCAL, null, null, new String[] { code }, null, null, null, null, CodNiveau.NONE, QueryCriteria.EtablType.SO);
    Object[] javaObjects = ix.getJavaObjects(criteria);
    if (javaObjects.length == 1) {
      return javaObjects;
    }
    return ojbect;
  }

  /**
   * Gets the etablissement.
   * 
   * @param code the code
   * 
   * @return the etablissement
   */
  public Object[] getEtablissement(final String code) {
    // Establishment lookup by exact code, with the same rule: only a unique match is returned,
    // otherwise an empty array.
    Object[] ojbect = new Object[] {};

    IBaseXQuery ix = new InfoEtablissement();
    QueryCriteria criteria = new QueryCriteria(ModelType.INFO_ETAB, null, null, new String[] { code }, null, null, null, null, CodNiveau.NONE, QueryCriteria.EtablType.SO);
    Object[] javaObjects = ix.getJavaObjects(criteria);
    if (javaObjects.length == 1) {
      return javaObjects;
    }
    return ojbect;
  }

  /**
   * Gets the val no secteur.
   * 
   * @param v the v
   * @param e the e
   * @param date the date
   * 
   * @return the val no secteur
   */
  public CEtab.CValNoSectActiv getValNoSecteur(final String v, final Entente e, final String date) {
    // A null code gives null. When exactly one sector matches, its number, description and
    // category list are copied into a CValNoSectActiv from either of the two generated SectActiv
    // types. When no single sector matches, the result holds the given code with an empty
    // description; a single match of any other type leaves it null.
    if (v == null) {
      return null;
    }
    CEtab.CValNoSectActiv ns = null;
    Object[] secteurs = getSecteur(v, e, date);
    if ((secteurs != null) && (secteurs.length == 1)) {
      Object oSect = secteurs[0];
      if (oSect instanceof ValNoSectActiv) {
        SectActiv.ValNoSectActiv sectActiv = (ValNoSectActiv) oSect;
        ns = new CEtab.CValNoSectActiv(sectActiv.getNoSectActiv(), sectActiv.getDesSectActiv(), e);
        List<ValNoSectActiv.ListeCatgEtab> listeListCatgEtab = sectActiv.getListeCatgEtab();

        // Each category entry is cast to String as it is added, so the list is expected to hold
        // strings whatever its declared element type.
        for (Object catgEtab : listeListCatgEtab) {
          ns.addCatgEtab((String) catgEtab);
        }
        return ns;
      } else if (oSect instanceof ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv) {
        ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv sectActiv = (ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv) oSect;
        ns = new CEtab.CValNoSectActiv(sectActiv.getNoSectActiv(), sectActiv.getDesSectActiv(), e);
        List<ca.ralvivio.syra.xsd.valid.spec.SectActiv.ValNoSectActiv.ListeCatgEtab> listeListCatgEtab = sectActiv.getListeCatgEtab();

        for (Object catgEtab : listeListCatgEtab) {
          ns.addCatgEtab((String) catgEtab);
        }
        return ns;
      }
    } else {
      ns = new CEtab.CValNoSectActiv(v, "", e);
    }
    return ns;

  }

  /**
   * Gets the secteur.
   * 
   * @param code the code
   * @param ent the ent
   * @param date the date
   * 
   * @return the secteur
   */
  public Object[] getSecteur(final String code, final Entente ent, final String date) {
    // Looks up the activity sector by exact code for the given Entente and date. The Entente must
    // be non-null, since its value is read directly, and only a unique match is returned.
    Object[] ojbect = new Object[] {};

    IBaseXQuery ix = new SecteurActivite();
    QueryCriteria criteria = new QueryCriteria(ModelType.INFO_ETAB, new Integer(ent.getValue()), null, new String[] { code }, null, null, date, null, CodNiveau.NONE, QueryCriteria.EtablType.SO);
    Object[] javaObjects = ix.getJavaObjects(criteria);
    if (javaObjects.length == 1) {
      return javaObjects;
    }
    return ojbect;
  }

  /**
   * Gets the etablissement all.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the etablissement all
   */
  protected PrefCodeDesc[] getEtablissementAll(final Integer idAnchorProf) {
    // Lists every establishment with its preference letter, or a space when none is set; no
    // Entente or date is applied, and a failed query gives an empty array.
    PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[] {};
    try {
      CProfessionnalPrefData pd = (this.getPrefData(idAnchorProf));

      IBaseXQuery dx = new InfoEtablissement();

      ArrayList<String[]> lstNode = new ArrayList<String[]>();

      QueryCriteria criteria = new QueryCriteria(ModelType.INFO_ETAB, null, null, null);
      lstNode.addAll(dx.getCodeDescription(criteria));
      prefCodeDesc = new PrefCodeDesc[lstNode.size()];
      for (int i = 0; i < lstNode.size(); i++) {
        Character pref = ' ';

        if (pd.prefCodeEtabl.containsKey(lstNode.get(i)[0])) {
          pref = pd.prefCodeEtabl.get(lstNode.get(i)[0]);
        }
        PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
        prefCodeDesc[i] = cd;
      }

      return prefCodeDesc;
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, "getEtablissementAll", e);
    }
    return prefCodeDesc;
  }

  /**
   * Mod pref etablissement.
   * 
   * @param idAnchorProf the id anchor prof
   * @param prev_pref the prev_pref
   * @param new_pref the new_pref
   * @param code the code
   */
  protected void modPrefEtablissement(final Integer idAnchorProf, final String prev_pref, final String new_pref, final String code) {
    // Same remove-then-add move applied to establishment preferences, with their dirty flag raised
    // on every call.
    CProfessionnalPrefData pd = (this.getPrefData(idAnchorProf));
    if ((prev_pref != null) && !prev_pref.trim().isEmpty()) {
      pd.removePrefEtabl(prev_pref.charAt(0), code);
    }
    if ((new_pref != null) && !new_pref.trim().isEmpty()) {
      pd.addPrefEtabl(new_pref.charAt(0), code);
    }
    pd.setDirtyEtab(true);
  }

  /**
   * Gets the secteur activite all.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the secteur activite all
   */
  protected PrefCodeDesc[] getSecteurActiviteAll(final Integer idAnchorProf) {
    // The professional's raw type is used as the Entente filter, with NON_DEF's value when the
    // professional is unknown. Unlike the billing and context lists, no date is set on these
    // criteria.
    PrefCodeDesc[] prefCodeDesc = new PrefCodeDesc[] {};
    try {
      CProfessionnalPrefData pd = (this.getPrefData(idAnchorProf));
      CProfessionnal prof = this.getCProfessionnal(idAnchorProf);

      Integer ent = new Integer(CProfessionnal.Entente.NON_DEF.getValue());
      if (prof != null) {
        ent = prof.getType();
      }

      IBaseXQuery dx = new SecteurActivite();
      ArrayList<String[]> lstNode = new ArrayList<String[]>();

      QueryCriteria criteria = new QueryCriteria(ModelType.SECT_ACTIV, null, null, null);
      criteria.setEntente(ent);
      lstNode.addAll(dx.getCodeDescription(criteria));
      prefCodeDesc = new PrefCodeDesc[lstNode.size()];
      for (int i = 0; i < lstNode.size(); i++) {
        Character pref = ' ';

        if (pd.prefCodeSectActiv.containsKey(lstNode.get(i)[0])) {
          pref = pd.prefCodeSectActiv.get(lstNode.get(i)[0]);
        }
        PrefCodeDesc cd = new PrefCodeDesc(pref, lstNode.get(i)[0], lstNode.get(i)[1]);
        prefCodeDesc[i] = cd;
      }

      return prefCodeDesc;
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, "getSecteurActiviteAll", e);
    }
    return prefCodeDesc;
  }

  /**
   * Mod pref secteur activite.
   * 
   * @param idAnchorProf the id anchor prof
   * @param prev_pref the prev_pref
   * @param new_pref the new_pref
   * @param code the code
   */
  protected void modPrefSecteurActivite(final Integer idAnchorProf, final String prev_pref, final String new_pref, final String code) {
    // Same remove-then-add move applied to activity sector preferences, with their dirty flag
    // raised on every call.
    CProfessionnalPrefData pd = (this.getPrefData(idAnchorProf));
    if ((prev_pref != null) && !prev_pref.trim().isEmpty()) {
      pd.removePrefSectActiv(prev_pref.charAt(0), code);
    }
    if ((new_pref != null) && !new_pref.trim().isEmpty()) {
      pd.addPrefSectActiv(new_pref.charAt(0), code);
    }
    pd.setDirtySect(true);
  }

  /**
   * Gets the autre all.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the autre all
   */
  protected Map<String, String> getAutreAll(final Integer idAnchorProf) {
    // Returns the free-form key/value preferences as the preference object provides them.
    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    Map<String, String> prefAutreAll = pd.getPrefAutreAll();

    return prefAutreAll;
  }

  /**
   * Gets the autre all prof.
   * 
   * @return the autre all prof
   */
  protected Map<String, Map<String, String>> getAutreAllProf() {
    // Collects the free-form preferences of every billing professional under a composite key
    // id~last first~type~noProf. For id 12, last name X, first name Y, type 1 and number N, the
    // key is "12~X Y~1~N".
    Map<String, Map<String, String>> maps = new HashMap<String, Map<String, String>>();
    CProfessionnal professionnals[] = this.getBillingProfessionals(null);
    for (CProfessionnal cp : professionnals) {
      CProfessionnalPrefData pd = this.getPrefData(cp.getId());
      Map<String, String> prefAutreAll = pd.getPrefAutreAll();

      maps.put(cp.getId() + "~" + cp.getLastName() + " " + cp.getFirstName() + "~" + cp.getType() + "~" + cp.getNoProf(), prefAutreAll);
    }
    return maps;
  }

  /**
   * Mod pref autre.
   * 
   * @param idAnchorProf the id anchor prof
   * @param key the key
   * @param val the val
   */
  protected void modPrefAutre(final Integer idAnchorProf, final String key, final String val) {
    // Sets or overwrites one free-form preference and marks only that group dirty.
    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    pd.setPrefAutreValue(key, val);
    pd.setDirtyAutre(true);
  }

  /**
   * Copy pref from to.
   * 
   * @param idAnchorProf the id anchor prof
   * @param toIdAnchorProf the to id anchor prof
   * @param modelType the model type
   * @param replace the replace
   */
  protected void copyPrefFromTo(final Integer idAnchorProf, final Integer toIdAnchorProf, final ModelType modelType, final boolean replace) {
    // Copies one category of letter preferences to another professional, chosen by the model
    // type's numeric value: 0 diagnostics, 1 billing codes, 2 context elements, 3 localities, 4
    // establishments, 5 activity sectors. Only the target's dirty flag for that category is set;
    // any other value copies and marks nothing.
    CProfessionnalPrefData pdFrom = this.getPrefData(idAnchorProf);
    CProfessionnalPrefData pdTo = this.getPrefData(toIdAnchorProf);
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
        // on ne fait rien
        break;
    }
  }

  /**
   * Copy pref from to.
   * 
   * @param prefFrom the pref from
   * @param prefCodeFrom the pref code from
   * @param prefTo the pref to
   * @param prefCodeTo the pref code to
   * @param replace the replace
   */
  private void copyPrefFromTo(final SetMultimap<Character, String> prefFrom, final Map<String, Character> prefCodeFrom, final SetMultimap<Character, String> prefTo, final Map<String, Character> prefCodeTo,
      final boolean replace) {

    // Each category is kept twice, as a letter-to-codes multimap and a code-to-letter map, and
    // both are updated together. With replace, the target becomes an exact copy of the source.
    // Without replace they are merged: a code whose letter differs in the source is first removed
    // from its old letter in the target multimap, so it never sits under two letters. Example:
    // target A→123 and source B→123 end with only B→123.
    if (replace) {
      prefCodeTo.clear();
    } else {
      for (Map.Entry<String, Character> e : prefCodeFrom.entrySet()) {
        Character old = prefCodeTo.get(e.getKey());
        if ((old != null) && !old.equals(e.getValue())) {
          prefTo.remove(old, e.getKey());
        }
      }
    }
    // Source letters win for every code both sides hold, while target codes absent from the source
    // keep their letters.
    prefCodeTo.putAll(prefCodeFrom);
    if (replace) {
      prefTo.clear();
    }
    // putAll on a SetMultimap ignores pairs that are already present, so copying the same
    // preferences again adds no duplicates.
    prefTo.putAll(prefFrom);
  }

  /**
   * Gets the all code dx.
   * 
   * @return the all code dx
   */
  public Set<String> getAllCodeDx() {
    // Returns every diagnostic code without descriptions; a query failure is logged and yields
    // null rather than an empty set.
    IBaseXQuery dx = new CodeDxQuery();
    QueryCriteria criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, null, null, null);
    try {
      return dx.getAllOnlyCode(criteria);
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, "getAllCodeDx", e);
      return null;
    }
  }

  /**
   * Search diagnostic.
   * 
   * @param idAnchorProf the id anchor prof
   * @param searchString the search string
   * 
   * @return the code desc dx[]
   */
  public CodeDescDx[] searchDiagnostic(final Integer idAnchorProf, final String searchString) {
    // Rows are gathered in lstNode and converted at the end even after a logged query failure, so
    // rows found before the failure are still returned.
    CodeDescDx[] listdx = new CodeDescDx[] {};
    ArrayList<String[]> lstNode = new ArrayList<String[]>();
    CProfessionnal cp = getCProfessionnal(idAnchorProf);

    try {
      CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
      IBaseXQuery dx = new CodeDxQuery();

      if (StringUtils.isNotBlank(searchString)) {
        boolean doNotUsePref = true;
        // A leading space, or the lack of a preference object, turns the preference lookup off.
        // The check is made on the raw string before trimming, so " H" searches text while "H"
        // lists the codes the professional filed under H.
        if (searchString.charAt(0) != ' ' && pd != null) {
          doNotUsePref = false;
        }
        String ss = searchString.trim();
        List<String> lst = new ArrayList<String>();

        // A single character with preferences on takes the letter branch below; all other input is
        // split on spaces, commas and apostrophes.
        if (doNotUsePref || ss.length() != 1) {

          String[] sss = ss.split("[ ,']");
          QueryCriteria criteria = null;
          if (sss.length == 1) {
            // A single token is tried as an abbreviation first, and the key match is
            // case-sensitive: "HTA" expands to its listed codes, searched as exact codes, while
            // "hta" does not match and falls through.
            if (mapAbbr.containsKey(sss[0])) {
              List<String> list = mapAbbr.get(sss[0]);
              String array[] = list.toArray(new String[list.size()]);
              criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, array, null, null);
              criteria.setExactCode(Boolean.TRUE);
              lstNode.addAll(dx.getCodeDescription(criteria));
            }
            // Lettre + chiffre ou deux chiffres : recherche par code
            else if (sss[0].length() > 1 && LettreChiffreOu2chiffres.matcher(sss[0].substring(0, 2)).matches()) {
              // Reached when the first two characters are a letter and a digit, or two digits,
              // such as "V2" or "25"; the token goes in as a code, without the exact-code flag set
              // on the abbreviation path.
              criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, new String[] { sss[0] }, null, null);
              lstNode.addAll(dx.getCodeDescription(criteria));
            } else if (sss[0].length() > 3) {
              // Otherwise only a token longer than three characters searches descriptions, so
              // "dos" runs no query and returns an empty result.
              criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, null, sss[0], null);
              lstNode.addAll(dx.getCodeDescription(criteria));
            }
          } else {
            // Several tokens: those longer than two characters are joined into a description, and
            // a lone "*" adds the majoration codes of the professional's specialty. When a token
            // has more than one character and the input begins with a letter-digit or two-digit
            // pair, all tokens are searched as exact codes and the loop stops.
            int totalLength = 0;
            String newSearchString = "";
            String codeDx[] = null;
            for (String m : sss) {
              if ((m.length() > 1 && LettreChiffreOu2chiffres.matcher(searchString.substring(0, 2)).matches())) {
                criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, sss, null, null);
                criteria.setExactCode(Boolean.TRUE);
                break;
              } else if (m.length() > 2) {
                newSearchString = newSearchString + m + " ";
                totalLength = totalLength + m.length();
              } else if ("*".equals(m) && cp != null && cp.getCodSpec() != null && mapMajorationDx.containsKey(cp.getCodSpec())) {
                codeDx = mapMajorationDx.get(cp.getCodSpec()).toArray(new String[0]);
              }
            }
            if (criteria != null) {
              lstNode.addAll(dx.getCodeDescription(criteria));
            } else if (totalLength > 4 || ((totalLength > 2) && (codeDx != null))) {
              criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, codeDx, newSearchString, null);
              lstNode.addAll(dx.getCodeDescription(criteria));
            }
          }
        } else if (StringUtils.isAlpha(ss)) {
          // Letter branch: the codes filed under the upper-cased letter are searched in sorted
          // order; a letter with no codes runs no query, and a non-letter such as "5" finds
          // nothing.
          Set<String> activeSet = pd.prefDiag.get(ss.toUpperCase().charAt(0));

          if (activeSet != null && !activeSet.isEmpty()) {
            Set<String> set = new TreeSet<String>(activeSet);
            if (!set.isEmpty()) {
              lst.addAll(set);
            }
          }
          if (!lst.isEmpty()) {
            QueryCriteria criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, lst.toArray(new String[lst.size()]), null, null);
            lstNode.addAll(dx.getCodeDescription(criteria));
          }
        }
      }
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, new StringBuilder("getDiagnostic with <").append(searchString).append("> for idAnchorProf ").append(idAnchorProf).toString(), e);
    }
    // Each row has four columns, code first. The da and dl fields get a "* " prefix when the code
    // is in the majoration set of the professional's specialty.
    listdx = new CodeDescDx[lstNode.size()];
    for (int i = 0; i < lstNode.size(); i++) {
      CodeDescDx cd = new CodeDescDx(lstNode.get(i)[0], lstNode.get(i)[1], lstNode.get(i)[2], lstNode.get(i)[3]);
      listdx[i] = cd;

      if ((cp != null) && (cp.getCodSpec() != null) && mapMajorationDx.containsKey(cp.getCodSpec()) && mapMajorationDx.get(cp.getCodSpec()).contains(cd.c)) {

        cd.da = "* " + cd.da;
        cd.dl = "* " + cd.dl;
      }
    }

    return listdx;
  }

  /**
   * Find secteur.
   * 
   * @param idAnchorProf the id anchor prof
   * @param searchString the search string
   * 
   * @return the code desc[]
   */
  protected CodeDesc[] findSecteur(final Integer idAnchorProf, final String searchString) {
    // Searches activity sectors through genericSearchData with the sector letter preferences and
    // no service context; lstCode stays empty, so only the typed text drives the search.
    CodeDesc[] codeDesc = new CodeDesc[] {};
    ArrayList<String> lstCode = new ArrayList<String>();

    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    SetMultimap<Character, String> prefFact = pd == null ? null : pd.prefSectActiv;

    QueryCriteria.ModelType codFact = ModelType.SECT_ACTIV;
    IBaseXQuery dx = new SecteurActivite();

    ArrayList<String[]> lstNode = this.genericSearchData(idAnchorProf, searchString, lstCode, pd, prefFact, codFact, dx, null, null, null, null, null);
    codeDesc = new CodeDesc[lstNode.size()];
    for (int i = 0; i < lstNode.size(); i++) {
      CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
      codeDesc[i] = cd;
    }

    return codeDesc;
  }

  /**
   * Find etablissement.
   * 
   * @param idAnchorProf the id anchor prof
   * @param searchString the search string
   * 
   * @return the code desc[]
   */
  protected CodeDesc[] findEtablissement(final Integer idAnchorProf, String searchString) {
    CodeDesc[] codeDesc = new CodeDesc[] {};
    ArrayList<String> lstCode = new ArrayList<String>();

    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    SetMultimap<Character, String> prefEtab = pd == null ? null : pd.prefEtabl;

    QueryCriteria.ModelType codFact = ModelType.INFO_ETAB;
    IBaseXQuery dx = new InfoEtablissement();

    // Input of several tokens that starts with four digits is read as a list of codes, keeping
    // each token longer than four characters, so "12345 67890" gives ["12345", "67890"]. The text
    // is then replaced by one space, which genericSearchData trims to empty, so it searches by
    // those codes instead of the text.
    String[] sss = searchString.split("[ ,']");
    if (sss.length > 1) {
      for (String m : sss) {
        if (m.length() > 4 && Chiffres.matcher(searchString.substring(0, 4)).matches()) {
          lstCode.add(m);
        }
      }
      if (lstCode.size() > 0) {
        searchString = " ";
      }
    }

    ArrayList<String[]> lstNode = this.genericSearchData(idAnchorProf, searchString, lstCode, pd, prefEtab, codFact, dx, null, null, null, null, null);
    codeDesc = new CodeDesc[lstNode.size()];
    for (int i = 0; i < lstNode.size(); i++) {
      CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
      codeDesc[i] = cd;
    }

    return codeDesc;
  }

  /**
   * Find localite.
   * 
   * @param idAnchorProf the id anchor prof
   * @param searchString the search string
   * 
   * @return the code desc[]
   */
  protected CodeDesc[] findLocalite(final Integer idAnchorProf, String searchString) {
    CodeDesc[] codeDesc = new CodeDesc[] {};
    ArrayList<String> lstCode = new ArrayList<String>();

    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    SetMultimap<Character, String> prefFact = pd == null ? null : pd.prefLocal;

    QueryCriteria.ModelType codFact = ModelType.COD_LOCAL;
    IBaseXQuery dx = new CodeLocalite();

    // Same code-list detection as findEtablissement, applied to localities.
    String[] sss = searchString.split("[ ,']");
    if (sss.length > 1) {
      for (String m : sss) {
        if (m.length() > 4 && Chiffres.matcher(searchString.substring(0, 4)).matches()) {
          lstCode.add(m);
        }
      }
      if (lstCode.size() > 0) {
        searchString = " ";
      }
    }

    ArrayList<String[]> lstNode = this.genericSearchData(idAnchorProf, searchString, lstCode, pd, prefFact, codFact, dx, null, null, null, null, null);
    codeDesc = new CodeDesc[lstNode.size()];
    for (int i = 0; i < lstNode.size(); i++) {
      CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
      codeDesc[i] = cd;
    }

    return codeDesc;
  }

  /**
   * Gets the codes desc facturation.
   * 
   * @param idAnchorProf the id anchor prof
   * @param searchString the search string
   * @param demContainer the dem container
   * 
   * @return the codes desc facturation
   */
  // this is model CodeFacturation
  public CodeDesc[] getCodesDescFacturation(final Integer idAnchorProf, final String searchString, final CDemContainer demContainer) {
    // demContainer and its current place are required. The place decides the establishment type
    // and the sector; the current service line, when present, adds the date, role, patient ages
    // and the codePlusLibre setting to the search.
    CodeDesc[] codeDesc = new CodeDesc[] {};
    ArrayList<String> lstCode = new ArrayList<String>();

    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    SetMultimap<Character, String> prefFact = pd == null ? null : pd.prefFact;

    QueryCriteria.ModelType codFact = ModelType.COD_FACT;
    IBaseXQuery baseXquery = new CodeFacturation();
    QueryCriteria.EtablType etablType = QueryCriteria.EtablType.CABINET;
    Integer noSect = null;
    CLieu lieu = demContainer.getCurrentLieu(null);
    // Only a place of type C with establishment data can switch the type to ETABLISSEMENT or
    // supply a sector. Otherwise the search runs as CABINET with no sector, and on the
    // preference-letter path genericSearchData then drops every code that has an only-in-sector
    // list.
    if ("C".equals(lieu.typLocEtab) && (lieu.etab != null) && (lieu.etab.getValEtab() != null)) {
      if ("ETAB".equals(lieu.etab.getValEtab().getTypEtab())) {
        etablType = QueryCriteria.EtablType.ETABLISSEMENT;
      }
      if ((lieu.etab.valSect != null) && StringUtils.isNotEmpty(lieu.etab.valSect.getNoSectActiv())) {
        try {
          noSect = Integer.valueOf(lieu.etab.valSect.getNoSectActiv());

        } catch (java.lang.NumberFormatException nfe) {
          // Rien!
        }
      }
    }
    Object[] elmFact = null;
    Object[] elmFactRole1 = null;
    CLigneTypServMdcal ligneService = demContainer.getCurrentCLigneServMdcal();
    if (ligneService != null) {
      LocalDate time = null;
      try {
        // Service dates are accepted with hyphens or slashes. On a parse failure the date is
        // printed, time stays null, and the Ages below are built with that null time.
        Date parseDate = DateUtils.parseDate(ligneService.dateServ, new String[] { "yyyy-MM-dd", "yyyy/MM/dd" });
        time = LocalDate.fromTimeInMillisLOCAL(Long.valueOf(parseDate.getTime()));
      } catch (ParseException e) {
        System.out.println("Date: " + ligneService.dateServ);
        e.printStackTrace();
      }

      Ages ages = null;

      CPatient patient = demContainer.getCurrentPatient();
      if (patient != null) {
        // A missing parsed birth date is derived from the patient's bds string and stored back on
        // the patient, so later calls reuse it.
        if ((patient.bds != null) && (patient.getLDBirthDate() == null)) {
          patient.setLdbirthDate(LocalDate.fromCalendar(DateUtil.ctod(patient.bds)));
        }
        if (patient.getLDBirthDate() != null) {
          ages = new Ages(patient.getLDBirthDate(), time);
        }
      }

      // Layout read by genericSearchData: date string, role, BigInteger code (none here), Ages,
      // then the codePlusLibre flag.
      elmFact = new Object[] { ligneService.dateServ, ligneService.codRole, null, ages, demContainer.getSyraSettings().getBoolean("codePlusLibre", Boolean.FALSE) };
      // For role 2 a second context with role 1 is prepared, and it is searched only when the
      // role-2 search finds nothing. A role-2 line whose code exists only for role 1 therefore
      // finds it on the second pass.
      if (ligneService.codRole.intValue() == 2) {
        elmFactRole1 = new Object[] { ligneService.dateServ, Integer.valueOf(1), null, ages, demContainer.getSyraSettings().getBoolean("codePlusLibre", Boolean.FALSE) };
      }
    }

    ArrayList<String[]> lstNode = this.genericSearchData(idAnchorProf, searchString, lstCode, pd, prefFact, codFact, baseXquery, lieu, etablType, noSect, CodNiveau.LIGNE_SERV_MDCAL, elmFact);
    if ((lstNode.size() == 0) && (elmFactRole1 != null)) {
      lstNode = this.genericSearchData(idAnchorProf, searchString, lstCode, pd, prefFact, codFact, baseXquery, lieu, etablType, noSect, CodNiveau.LIGNE_SERV_MDCAL, elmFactRole1);
    }
    codeDesc = new CodeDesc[lstNode.size()];
    for (int i = 0; i < lstNode.size(); i++) {
      CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
      codeDesc[i] = cd;
    }

    return codeDesc;
  }

  /** The map code only in sect. */
  private static Map<Integer, List<Integer>> mapCodeOnlyInSect = new HashMap<Integer, List<Integer>>();

  /** The map code not in sect. */
  private static Map<Integer, List<Integer>> mapCodeNotInSect = new HashMap<Integer, List<Integer>>();

  /** The map cod fs fer. */
  private static Map<Integer, List<Integer>> mapCodFsFer = new HashMap<Integer, List<Integer>>();

  /** The map cod not fs fer. */
  private static Map<Integer, List<Integer>> mapCodNotFsFer = new HashMap<Integer, List<Integer>>();

  /**
   * Gets the big int arr.
   * 
   * @param s the s
   * 
   * @return the big int arr
   */
  public static BigInteger[] getBigIntArr(final String s) {
    // Parses a comma-separated list, trimming the spaces around each item: "1, 2,3" gives [1, 2,
    // 3]. A non-numeric item throws NumberFormatException.
    String[] b = s.split(",");
    BigInteger[] a = new BigInteger[b.length];
    int i = 0;
    for (String t : b) {
      if (StringUtils.isNotEmpty(t.trim())) {
        a[i++] = new BigInteger(t.trim());
      }
    }
    return a;
  }

  /**
   * Gets the int arr.
   * 
   * @param s the s
   * 
   * @return the int arr
   */
  public static Integer[] getIntArr(final String s) {
    // Same parsing as getBigIntArr, producing Integer values; "4,10" gives [4, 10].
    String[] b = s.split(",");
    Integer[] a = new Integer[b.length];
    int i = 0;
    for (String t : b) {
      if (StringUtils.isNotEmpty(t.trim())) {
        a[i++] = new Integer(t.trim());
      }
    }
    return a;
  }

  /**
   * Int set from string.
   * 
   * @param val the val
   * 
   * @return the sets the
   */
  public static Set<Integer> intSetFromString(final String val) {
    // Duplicates collapse in the set, so "5,5,7" gives {5, 7}.
    Integer[] intArr = getIntArr(val);
    Set<Integer> s = new HashSet<Integer>();
    for (Integer i : intArr) {
      s.add(i);
    }
    return s;
  }

  /**
   * Big int set from string.
   * 
   * @param val the val
   * 
   * @return the sets the
   */
  public static Set<BigInteger> bigIntSetFromString(final String val) {
    BigInteger[] intArr = getBigIntArr(val);
    Set<BigInteger> s = new HashSet<BigInteger>();
    for (BigInteger i : intArr) {
      s.add(i);
    }
    return s;
  }

  /**
   * Big int list from string.
   * 
   * @param val the val
   * 
   * @return the list
   */
  public static List<BigInteger> bigIntListFromString(final String val) {
    // Arrays.asList returns a fixed-size list backed by the array, so adding to it or removing
    // from it throws UnsupportedOperationException.
    return Arrays.asList(getBigIntArr(val));
  }

  /**
   * Int list from string.
   * 
   * @param val the val
   * 
   * @return the list
   */
  private static List<Integer> intListFromString(final String val) {
    // Same fixed-size list as bigIntListFromString, here holding Integer values for the sector and
    // FsFer maps.
    return Arrays.asList(getIntArr(val));
  }

  /**
   * Put cod only in sect.
   * 
   * @param s the s
   */
  public static void putCodOnlyInSect(final String s) {
    // Loads codes allowed only in listed sectors from "code:sect,sect~code:sect"; "100:1,2~200:3"
    // stores 100→[1, 2] and 200→[3]. A later entry for the same code replaces the earlier list,
    // and an entry without a part after the colon throws. The map is static, so every controller's
    // search sees it.
    if (StringUtils.isNotEmpty(s)) {
      String[] codSect = s.split("~");
      for (String c : codSect) {
        String[] cd = c.split(":");
        mapCodeOnlyInSect.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
      }
    }
  }

  /**
   * Put cod not in sect.
   * 
   * @param s the s
   */
  public static void putCodNotInSect(final String s) {
    // Same format as putCodOnlyInSect, for codes excluded from the listed sectors;
    // genericSearchData drops such a code when the current sector is in its list.
    if (StringUtils.isNotEmpty(s)) {
      String[] codSect = s.split("~");
      for (String c : codSect) {
        String[] cd = c.split(":");
        mapCodeNotInSect.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
      }
    }
  }

  /**
   * Put cod fs fer.
   * 
   * @param val the val
   */
  public static void putCodFsFer(final String val) {
    // Same format, but each key is an Entente value whose list holds the codes that
    // genericSearchData keeps only when isFinSemOuFerie is true for the place and date.
    if (StringUtils.isNotEmpty(val)) {
      String[] code = val.split("~");
      for (String c : code) {
        String[] cd = c.split(":");
        mapCodFsFer.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
      }
    }
  }

  /**
   * Put cod not fs fer.
   * 
   * @param val the val
   */
  public static void putCodNotFsFer(final String val) {
    // Same format as putCodFsFer, keyed by Entente value, for codes that are dropped when
    // isFinSemOuFerie is true.
    if (StringUtils.isNotEmpty(val)) {
      String[] code = val.split("~");
      for (String c : code) {
        String[] cd = c.split(":");
        mapCodNotFsFer.put(Integer.valueOf(cd[0]), intListFromString(cd[1]));
      }
    }
  }

  /** The set spec. */
  private static Map<String, Set<String>> setSpec = new TreeMap<String, Set<String>>();
  /** The map spec cod regle plafs. */
  private static Map<String, List<ReglePlafonnement>> mapSpecCodReglePlafs = new TreeMap<String, List<ReglePlafonnement>>();

  /**
   * Put cod new cod plaf.
   * 
   * @param val the val
   */
  public static void putCodNewCodPlaf(final String val) {
    // Parses entries "specs:rules:codeGroups" separated by "~". Specs are separated by "|"; rules
    // by ";", each written as duration and unit, then a dash and the maximum, then an optional
    // dash and context elements joined by "|"; code groups by ";", each written as codes joined by
    // "|" with an optional dash and codeRech.
    if (StringUtils.isNotEmpty(val)) {
      String[] codePlaf = val.split("~");
      for (String c : codePlaf) {
        String[] plafSpec = c.split(":");
        String[] specs = plafSpec[0].split("[|]");
        for (String spec : specs) {
          // A spec containing a dot is grouped under the part before the first dot or slash, so
          // "01.2" is indexed under "01" in setSpec, while a plain "01" forms its own group.
          String rSpec = (spec.indexOf('.') == -1) ? spec : spec.split("[/.]")[0];
          Set<String> setSpecs = setSpec.get(rSpec);
          if (setSpecs == null) {
            setSpecs = new HashSet<String>();
            setSpec.put(rSpec, setSpecs);
          }
          setSpecs.add(spec);
          String[] regles = plafSpec[1].split(";");
          for (String rgl : regles) {
            String[] regle = rgl.split("-");
            // The last character is the unit and the rest is the duration: "3M-2-5|6" gives
            // duration 3, unit 'M' as passed to UnitDuree.getFromDuree, a maximum of 2, and
            // context elements 5 and 6.
            String duree = regle[0].substring(0, regle[0].length() - 1);
            String unit = regle[0].substring(regle[0].length() - 1, regle[0].length());
            int nbPermis = Integer.parseInt(regle[1]);
            ReglePlafonnement reglePlaf = new ReglePlafonnement();
            reglePlaf.setDuree(Integer.parseInt(duree));
            reglePlaf.setUnit(UnitDuree.getFromDuree(unit.charAt(0)));
            reglePlaf.setMaxPermis(nbPermis);
            if ((regle.length > 2) && (regle[2].trim().length() > 0)) {
              String[] ctx = regle[2].split("[|]");
              for (String eCtx : ctx) {
                reglePlaf.addElmCtx(Integer.valueOf(eCtx));
              }
            }
            // Every rule is paired with every code group. Each pair gets its own clone carrying
            // the group's codes and optional codeRech, filed under spec~code for each code of the
            // group: group "100|101-200" files one clone under "01.2~100" and "01.2~101", with
            // codeRech 200.
            String[] codesEtRech = plafSpec[2].split(";");
            for (String cer : codesEtRech) {
              ReglePlafonnement rp = reglePlaf.clone();
              String codesCodeRech[] = cer.split("-");
              String[] codes = codesCodeRech[0].split("[|]");
              Integer codeRech = (codesCodeRech.length > 1) ? Integer.valueOf(codesCodeRech[1]) : null;
              rp.setCodeRechange(codeRech);
              rp.addCodesToGroupeDeCode(codes);
              for (String cc : codes) {
                String k = spec + "~" + cc;
                List<ReglePlafonnement> lstRP = mapSpecCodReglePlafs.get(k);
                if (lstRP == null) {
                  lstRP = new ArrayList<ReglePlafonnement>();
                  mapSpecCodReglePlafs.put(k, lstRP);
                }
                // Lists are appended to, so loading the same text twice doubles the rules under
                // each key.
                lstRP.add(rp);
              }
            }
          }
        }
      }
      System.out.println("mapSpecCodReglePlafs=" + mapSpecCodReglePlafs.toString());
    }
  }

  /**
   * Gets the sets the spec.
   * 
   * @param s the s
   * 
   * @return the sets the spec
   */
  public static Set<String> getSetSpec(final String s) {
    // Returns the full specs grouped under a base spec, or null when putCodNewCodPlaf stored none
    // for it.
    return setSpec.get(s);
  }

  /**
   * Gets the list regle plafonnement.
   * 
   * @param k the k
   * 
   * @return the list regle plafonnement
   */
  public static List<ReglePlafonnement> getListReglePlafonnement(final String k) {
    // The key is the full spec and a code joined by "~", such as "01.2~100"; null means no rule
    // was loaded for it.
    return mapSpecCodReglePlafs.get(k);
  }

  /** The map majoration dx. */
  private static Map<String, Set<String>> mapMajorationDx = new HashMap<String, Set<String>>();

  /**
   * Put majoration dx.
   * 
   * @param s the s
   * @param lstAllCodeDx the lst all code dx
   */
  public static void putMajorationDx(final String s, final Set<String> lstAllCodeDx) {
    // Input format is "spec:dx,dx,...~spec:...". Each dx is either a single code or a range
    // "a.b-c.d". A later entry for the same spec replaces the earlier set. lstAllCodeDx is null
    // while the diagnostic codes cannot be read, as before the validation files' first import:
    // nothing is loaded then.
    if (StringUtils.isNotEmpty(s) && lstAllCodeDx != null) {
      // Range example "414.0-416.9": integer parts 414 to 416 with one-digit decimals, so the
      // loops build 4140 to 4149, 4150 to 4159 and 4160 to 4169, and keep only those in
      // lstAllCodeDx. A single code such as "250.0" is stored as "2500", dot removed, without
      // checking it against the reference set.
      String majDx[] = s.split("~");
      for (String c : majDx) {
        String[] cd = c.split(":");
        String dxs[] = cd[1].split(",");
        Set<String> lstDx = new HashSet<String>();

        int totalPotCode = 0, totalReelCode = 0;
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
            String code;

            for (int iDx1i1 = iDx1i; iDx1i1 <= iDx2i; iDx1i1++) {
              // The last integer part stops at the end decimal; the others run to 9 when both
              // bound decimals are at most 9, and to 99 otherwise. Decimals are padded to the
              // bound's width, so with a width of 2 the decimal 7 is written 07.
              int maxDec = (iDx1i1 == iDx2i) ? iDx2d : ((iDx2d <= 9) && (iDx1d <= 9)) ? 9 : 99;
              int lenDec = (iDx1i1 == iDx2i) ? lenDxD2 : lenDxD1;
              String iDx1is = Helper.padLeft(String.valueOf(iDx1i1), lenDxI1, '0');

              for (int iDx1d1 = (iDx1i1 == iDx1i) ? iDx1d : 0; iDx1d1 <= maxDec;) {
                code = iDx1is + Helper.padLeft(String.valueOf(iDx1d1++), lenDec, '0');
                totalPotCode++;
                if (lstAllCodeDx.contains(code)) {
                  totalReelCode++;
                  lstDx.add(code);
                }
                if (lenDec == 2) {
                  totalPotCode++;
                  code = iDx1is + Helper.padLeft(String.valueOf(iDx1d1), 1, '0');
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

        // Prints the specialty, the number of codes kept over the number tried, and then the kept
        // codes.
        System.out.print(cd[0] + "(" + String.valueOf(totalReelCode) + "/" + String.valueOf(totalPotCode) + "):");
        for (String string : lstDx) {
          System.out.print(string + ",");
        }
        System.out.println("");
        mapMajorationDx.put(cd[0], lstDx);
      }
    }
  }

  /**
   * Generic search data.
   * 
   * @param idAnchorProf the id anchor prof
   * @param searchString the search string
   * @param lstCode the lst code
   * @param prefData the pref data
   * @param prefFact the pref fact
   * @param codFact the cod fact
   * @param dx the dx
   * @param lieu the lieu
   * @param etablType the etabl type
   * @param secteur the secteur
   * @param codeNiveau the code niveau
   * @param elmFact the elm fact
   * 
   * @return the array list
   */
  protected ArrayList<String[]> genericSearchData(final Integer idAnchorProf, final String searchString, final ArrayList<String> lstCode, final CProfessionnalPrefData prefData,
      final SetMultimap<Character, String> prefFact, final QueryCriteria.ModelType codFact, final IBaseXQuery dx, final CLieu lieu, QueryCriteria.EtablType etablType, final Integer secteur,
      final QueryCriteria.CodNiveau codeNiveau, final Object[] elmFact) {
    // Returns raw rows with the code at index 0 and the description at index 1, never null. A
    // query failure is logged and the rows gathered so far are returned.
    ArrayList<String[]> lstNode = new ArrayList<String[]>();
    try {
      // Nothing is queried when there is neither text nor a code list. Past this test prefData
      // must be non-null, since its inscrit preference is read to build the description exclude
      // filter.
      if (StringUtils.isNotEmpty(searchString) || (lstCode != null && !lstCode.isEmpty())) {
        String filterDesc = CProfessionnalPrefData.getExcludeFitlterMapInscritValue(prefData.getPrefAutre("inscrit"));

        CProfessionnal cp = getCProfessionnal(idAnchorProf);
        Entente entente = CProfessionnal.Entente.NON_DEF;
        String codeSpec = null;
        if (cp != null && cp.getType() != null) {
          entente = CProfessionnal.Entente.valueOf(cp.getType().intValue());
          // The specialty code goes into the criteria only for professionals of type 2; for any
          // other type codeSpec stays null.
          if (cp.getType().intValue() == 2) {
            codeSpec = cp.getCodSpec();
          }
        }

        String date = null;
        Integer role = null;
        Integer code = null;
        Ages ages = null;
        Boolean codPlusLibre = Boolean.FALSE;

        // At the service-line level up to five elmFact entries are read, with [3] Ages and [4]
        // codePlusLibre optional. At levels other than FACTURE_SERV_MDCAL and NONE only the date
        // [0] and code [2] are read, and at those two levels the array is ignored.
        if (CodNiveau.LIGNE_SERV_MDCAL.equals(codeNiveau)) {
          if (elmFact != null) {
            date = (String) elmFact[0];
            role = (Integer) elmFact[1];
            if (elmFact[2] != null) {
              // intValue keeps only the low 32 bits of a BigInteger, so a code outside int range
              // would not survive this conversion.
              code = new Integer(((BigInteger) elmFact[2]).intValue());
            }

            if (elmFact.length > 3) {
              ages = (Ages) elmFact[3];
              if ((elmFact.length > 4) && (elmFact[4] != null) && (elmFact[4] instanceof Boolean)) {
                codPlusLibre = (Boolean) elmFact[4];
              }
            }
          }
        } else if (!CodNiveau.FACTURE_SERV_MDCAL.equals(codeNiveau) && !CodNiveau.NONE.equals(codeNiveau)) {
          if (elmFact != null) {
            date = (String) elmFact[0];
            code = (elmFact[2] == null) ? null : new Integer(((BigInteger) elmFact[2]).intValue());
          }
        }

        if (etablType == null) {
          etablType = QueryCriteria.EtablType.SO;
        }

        // Without a date from the context, the search uses today's date, formatted with hyphens.
        if (date == null) {
          date = LocalDate.today().formatHyphen();
        }

        char firstChar = ((searchString.length() > 0) ? searchString.charAt(0) : ' ');
        Integer iEntente = entente.getValue();
        // A leading dot runs the query with no code list and no text, returning every entry that
        // meets the Entente, role, date, level and establishment filters.
        if (firstChar == '.') {
          QueryCriteria criteria = new QueryCriteria(codFact, iEntente, role, null, null, filterDesc, date, code, codeNiveau, etablType);
          criteria.setCodeSpec(codeSpec);
          criteria.setAges(ages);
          criteria.setCodePlusLibre(codPlusLibre);
          lstNode.addAll(dx.getCodeDescription(criteria));
        } else {
          // As in searchDiagnostic, a leading space disables the letter preferences; the test uses
          // the untrimmed first character.
          boolean doNotUsePref = true;
          if (firstChar != ' ' && prefFact != null) {
            doNotUsePref = false;
          }
          String ss = searchString.trim();
          List<String> lst = new ArrayList<String>();
          // A lone character only ever searches preferences: a letter with preferences enabled
          // lists its codes, while a digit, a symbol or " h" runs no query.
          if (ss.length() == 1) {
            if (!doNotUsePref && StringUtils.isAlpha(ss)) {
              if (prefFact != null) {
                Set<String> activeSet = prefFact.get(ss.toUpperCase().charAt(0));
                if (activeSet != null && !activeSet.isEmpty()) {
                  Set<String> set = new TreeSet<String>(activeSet);

                  Set<String> setToRemove = new HashSet<String>();
                  // With a known sector, a code is dropped when its only-in list lacks the sector
                  // or its not-in list holds it; with no sector, any code having an only-in list
                  // is dropped. Only-in 100→[1, 2] drops 100 for sector 3 or for no sector, and
                  // keeps it for sector 1. Preference codes are parsed with Integer.valueOf, so
                  // they must be integers.
                  if (secteur != null) {
                    for (String s : set) {
                      Integer sc = Integer.valueOf(s);
                      if (mapCodeOnlyInSect.containsKey(sc) && !mapCodeOnlyInSect.get(sc).contains(secteur)) {
                        setToRemove.add(sc.toString());
                      }
                      if (mapCodeNotInSect.containsKey(sc)) {
                        if (mapCodeNotInSect.get(sc).contains(secteur)) {
                          setToRemove.add(sc.toString());
                        }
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
                  // The FsFer test runs only when some preference code is in either FsFer list for
                  // this Entente, so the date is parsed and isFinSemOuFerie called only when it
                  // can change the result.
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
                      // The date may also carry a time. If it cannot be parsed, isFsFer stays null
                      // and no code is dropped on this ground.
                      ld = DateUtils.parseDate(date, new String[] { "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd'T'HH:mm:ss" });
                    } catch (ParseException e) {
                      e.printStackTrace();
                    }
                    if (ld != null) {
                      ca.ralvivio.ofys.util.date.LocalDate lDate = ca.ralvivio.ofys.util.date.LocalDate.fromTimeInMillisLOCAL(Long.valueOf(ld.getTime()));
                      isFsFer = CLigneTypServMdcal.isFinSemOuFerie(lieu, lDate);
                    }
                    if (isFsFer != null) {
                      // Codes in mapCodFsFer are dropped when isFinSemOuFerie is false, and codes
                      // in mapCodNotFsFer when it is true.
                      for (String s : set) {
                        Integer sc = Integer.valueOf(s);

                        if (mapCodFsFer.get(iEntente).contains(sc)) {
                          if (!isFsFer) {
                            setToRemove.add(sc.toString());
                          }
                        }
                        if (mapCodNotFsFer.get(iEntente).contains(sc)) {
                          if (isFsFer) {
                            setToRemove.add(sc.toString());
                          }
                        }
                      }
                    }
                  }

                  // Removal waits until every check is done so the set is not changed while being
                  // iterated; the codes left keep the TreeSet's sorted order.
                  set.removeAll(setToRemove);
                  lst.addAll(set);
                }
              }
              if (!lst.isEmpty()) {
                QueryCriteria criteria = new QueryCriteria(codFact, iEntente, role, lst.toArray(new String[lst.size()]), null, filterDesc, date, code, codeNiveau, etablType);
                criteria.setCodeSpec(codeSpec);
                criteria.setAges(ages);
                criteria.setCodePlusLibre(codPlusLibre);
                lstNode.addAll(dx.getCodeDescription(criteria));
              }
            }
          } else {
            // An empty trimmed text with a code list, as built by findEtablissement and
            // findLocalite, searches by those codes.
            if ((ss.length() == 0) && (lstCode != null) && !lstCode.isEmpty()) {
              String codeArr[] = new String[lstCode.size()];
              lstCode.toArray(codeArr);
              QueryCriteria criteria = new QueryCriteria(codFact, iEntente, role, codeArr, null, filterDesc, date, code, codeNiveau, etablType);
              criteria.setCodeSpec(codeSpec);
              criteria.setAges(ages);
              criteria.setCodePlusLibre(codPlusLibre);
              lstNode.addAll(dx.getCodeDescription(criteria));
            } else {
              String[] sss = ss.split("[ ,']");
              QueryCriteria criteria = null;
              if (sss.length == 1) {
                // The digits-only code search happens only when the trimmed input is digits.
                if ((sss[0].length() > 1) && Chiffres.matcher(sss[0]).matches()) {
                  criteria = new QueryCriteria(codFact, iEntente, role, new String[] { sss[0] }, null, filterDesc, date, code, codeNiveau, etablType);
                  criteria.setCodeSpec(codeSpec);
                  criteria.setAges(ages);
                  criteria.setCodePlusLibre(codPlusLibre);
                } else if (sss[0].length() > 3 || ((dx instanceof SecteurActivite) && (sss[0].length() > 2))) {
                  criteria = new QueryCriteria(codFact, iEntente, role, null, sss[0], filterDesc, date, code, codeNiveau, etablType);
                  criteria.setCodeSpec(codeSpec);
                  criteria.setAges(ages);
                  criteria.setCodePlusLibre(codPlusLibre);
                }
                if (criteria != null) {
                  lstNode.addAll(dx.getCodeDescription(criteria));
                }
              } else {
                // Several tokens: those longer than two characters are joined with trailing spaces
                // and searched as description only when their lengths sum above four. "de la main"
                // keeps only "main", totals 4 and runs no query.
                int totalLength = 0;
                String newSearchString = "";
                for (String m : sss) {
                  if (m.length() > 2) {
                    newSearchString = newSearchString + m + " ";
                    totalLength = totalLength + m.length();
                  }
                }
                if (totalLength > 4) {
                  criteria = new QueryCriteria(codFact, iEntente, role, null, newSearchString, filterDesc, date, code, codeNiveau, etablType);
                  criteria.setCodeSpec(codeSpec);
                  criteria.setAges(ages);
                  criteria.setCodePlusLibre(codPlusLibre);
                  lstNode.addAll(dx.getCodeDescription(criteria));
                }
              }
            }
          }
        }
      }
    } catch (QueryException | IOException e) {
      logger.log(Level.SEVERE, new StringBuilder("getCodeFacturation with <").append(searchString).append("> for idAnchorProf ").append(idAnchorProf).toString(), e);
    }
    return lstNode;
  }

  /**
   * Gets the code facturation.
   * 
   * @param code the code
   * @param demContainer the dem container
   * 
   * @return the code facturation
   */
  public Object[] getCodeFacturation(final String code, final CDemContainer demContainer) {
    // A code that does not parse as an integer leaves bCode null, and the request is then logged
    // as an error and answered with an empty array.
    BigInteger bCode = null;
    try {
      bCode = new BigInteger(code);
    } catch (Exception e) {
      // rien
    }
    Object[] codeDesc = new Object[] {};
    if ((demContainer.getCurrentCLigneServMdcal() != null) && (bCode != null)) {
      String date = demContainer.getCurrentCLigneServMdcal().dateServ;
      Integer iRole = demContainer.getCurrentCLigneServMdcal().codRole;

      // Without a current professional, the empty array is returned without any log entry.
      CProfessionnal prof = demContainer.getCurrentProf();
      if (prof == null) {
        return codeDesc;
      }

      // Definition d'entente possible
      Entente entente = CProfessionnal.Entente.NON_DEF;
      if (prof.getType() != null) {
        entente = CProfessionnal.Entente.valueOf(prof.getType().intValue());
      }

      // Definition de etabltype possible
      QueryCriteria.EtablType etablType = QueryCriteria.EtablType.CABINET;
      CLieu lieu = demContainer.getCurrentLieu(prof);
      if ("C".equals(lieu.typLocEtab) && (lieu.etab != null) && (lieu.etab.getValEtab() != null) && "ETAB".equals(lieu.etab.getValEtab().getTypEtab())) {
        etablType = QueryCriteria.EtablType.ETABLISSEMENT;
      }

      // The OMNI Entente uses the omni lookup and every other Entente the spec lookup; either
      // result is wrapped in a one-element CodeBigIntCodFact array.
      if (Entente.OMNI.equals(entente)) {
        return new CodeBigIntCodFact[] { CLigneTypServMdcal.getCodFactOmni(demContainer, this, prof.getId(), true, bCode, null, date, iRole, etablType) };
      } else {
        return new CodeBigIntCodFact[] { CLigneTypServMdcal.getCodFactSpec(demContainer, this, prof.getId(), true, bCode, null, date, iRole, etablType) };
      }
    } else {
      logger.log(Level.SEVERE, "getCodeFacturation", new Exception("demContainer.getCurrentCLigneServMdcal()=" + demContainer.getCurrentCLigneServMdcal() + ", bCode (bigInt)=" + bCode + ", code=" + code));

    }
    return codeDesc;
  }

  /**
   * Gets the elm contx.
   * 
   * @param idAnchorProf the id anchor prof
   * @param codeNiveau the code niveau
   * @param searchString the search string
   * @param demContainer the dem container
   * 
   * @return the elm contx
   */
  protected CodeDesc[] getElmContx(final Integer idAnchorProf, final CodNiveau codeNiveau, final String searchString, final CDemContainer demContainer) {
    // Searches context elements through genericSearchData. At the service-line level the current
    // line supplies its date, role and billing code as the filter context; the place only decides
    // the establishment type.
    CodeDesc[] codeDesc = new CodeDesc[] {};
    ArrayList<String> lstCode = new ArrayList<String>();

    CProfessionnalPrefData pd = this.getPrefData(idAnchorProf);
    SetMultimap<Character, String> prefFact = pd == null ? null : pd.prefElmContx;

    QueryCriteria.ModelType codFact = ModelType.ELM_CONTX;
    IBaseXQuery dx = new ElementContext();
    QueryCriteria.EtablType etablType = QueryCriteria.EtablType.CABINET;
    CLieu lieu = demContainer.getCurrentLieu(null);
    if ("C".equals(lieu.typLocEtab) && (lieu.etab != null) && (lieu.etab.getValEtab() != null) && "ETAB".equals(lieu.etab.getValEtab().getTypEtab())) {
      etablType = QueryCriteria.EtablType.ETABLISSEMENT;
    }
    Object[] elmFact = null;
    if (CodNiveau.LIGNE_SERV_MDCAL.equals(codeNiveau)) {
      CLigneTypServMdcal ligneService = demContainer.getCurrentCLigneServMdcal();
      if (ligneService != null) {
        // Three-entry layout: genericSearchData reads the code at index 2 as a BigInteger and,
        // with no index 3, leaves ages and codePlusLibre at their defaults.
        elmFact = new Object[] { ligneService.dateServ, ligneService.codRole, ligneService.codFact.c };
      }
    }

    ArrayList<String[]> lstNode = this.genericSearchData(idAnchorProf, searchString, lstCode, pd, prefFact, codFact, dx, null, etablType, null, codeNiveau, elmFact);
    codeDesc = new CodeDesc[lstNode.size()];
    for (int i = 0; i < lstNode.size(); i++) {
      CodeDesc cd = new CodeDesc(lstNode.get(i)[0], lstNode.get(i)[1]);
      codeDesc[i] = cd;
    }

    return codeDesc;
  }

  /**
   * Gets the elm contx.
   * 
   * @param idAnchorProf the id anchor prof
   * @param code the code
   * @param date the date
   * @param codNiveau the cod niveau
   * 
   * @return the elm contx
   */
  public Object[] getElmContx(final Integer idAnchorProf, final String code, final String date, final CodNiveau codNiveau) {
    // Exact lookup of one context element for the professional's Entente, date and level; zero or
    // several matches return an empty array.
    Object[] codeDesc = new Object[] {};
    CProfessionnal cp = getCProfessionnal(idAnchorProf);

    IBaseXQuery ix = new ElementContext();
    Entente entente = CProfessionnal.Entente.NON_DEF;
    if (cp != null && cp.getType() != null) {
      entente = CProfessionnal.Entente.valueOf(cp.getType().intValue());
    }

    QueryCriteria criteria = new QueryCriteria(ModelType.ELM_CONTX, Integer.valueOf(entente.getValue()), null, new String[] { code }, null, null, date, null, codNiveau, QueryCriteria.EtablType.SO);
    Object[] javaObjects = ix.getJavaObjects(criteria);
    if (javaObjects.length == 1) {
      return javaObjects;
    }
    return codeDesc;
  }

  /**
   * Gets the elm contx desc.
   * 
   * @param idAnchorProf the id anchor prof
   * @param code the code
   * @param date the date
   * @param codNiveau the cod niveau
   * 
   * @return the elm contx desc
   */
  public String getElmContxDesc(final Integer idAnchorProf, final String code, final String date, final CodNiveau codNiveau) {
    // Returns the query's long description for the code under the professional's Entente, the
    // given date and level.
    CProfessionnal cp = getCProfessionnal(idAnchorProf);
    IBaseXQuery ix = new ElementContext();
    Entente entente = CProfessionnal.Entente.NON_DEF;
    if ((cp != null) && (cp.getType() != null)) {
      entente = CProfessionnal.Entente.valueOf(cp.getType().intValue());
    }
    QueryCriteria criteria = new QueryCriteria(ModelType.ELM_CONTX, Integer.valueOf(entente.getValue()), null, new String[] { code }, null, null, date, null, codNiveau, QueryCriteria.EtablType.SO);
    return ix.getDescriptionLong(criteria);
  }

  /**
   * Gets the code facturation.
   * 
   * @param cDemContainer the dem container
   * @param idAnchorProf the id anchor prof
   * @param code the code
   * @param date the date
   * @param iRole the role
   * @param etablType the etabl type
   * 
   * @return the code facturation
   */
  public Object getCodeFacturation(final CDemContainer cDemContainer, final Integer idAnchorProf, final String code, final String date, final Integer iRole, QueryCriteria.EtablType etablType) {
    // Fetches the first matching billing-code node and converts it to a Java object; the result is
    // null when no node matches or the query fails, and a failure is only printed.
    CProfessionnal cp = getCProfessionnal(idAnchorProf);

    IBaseXQuery ix = new CodeFacturation();
    Entente entente = CProfessionnal.Entente.NON_DEF;
    Object act = null;

    String codSpec = null;
    if (cp != null && cp.getType() != null) {
      entente = CProfessionnal.Entente.valueOf(cp.getType().intValue());
      if (cp.getType().intValue() == 2) {
        codSpec = cp.getCodSpec();
      }
    }

    if (etablType == null) {
      etablType = QueryCriteria.EtablType.SO;
    }

    QueryCriteria criteria = new QueryCriteria(ModelType.COD_FACT, Integer.valueOf(entente.getValue()), iRole, new String[] { code }, null, null, date, null, CodNiveau.NONE, etablType);
    criteria.setCodeSpec(codSpec);
    if (cDemContainer != null) {
      criteria.setCodePlusLibre(cDemContainer.getSyraSettings().getBoolean("codePlusLibre", Boolean.FALSE));
    }
    try {
      // Nodes come back as XML strings, and conversion uses the query's own XStream instance
      // together with the Entente.
      List<String> l = ix.getDataByCriteria(criteria, DataType.NODE);
      XStream xs = ix.getXstream();
      // Seul le premier noeud est converti
      Iterator<String> iterator = l.iterator();
      if (iterator.hasNext()) {
        String s = iterator.next();
        act = ix.getJavaObjectFromNode(entente, s, xs);

      }
    } catch (QueryException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return act;
  }

  /**
   * Gets the code facturation desc.
   * 
   * @param idAnchorProf the id anchor prof
   * @param code the code
   * @param date the date
   * 
   * @return the code facturation desc
   */
  public String getCodeFacturationDesc(final Integer idAnchorProf, final String code, final String date) {
    // Same criteria as the billing lookup, with no role, establishment type SO and no specialty,
    // returning only the long description.
    CProfessionnal cp = getCProfessionnal(idAnchorProf);
    IBaseXQuery ix = new CodeFacturation();
    Entente entente = CProfessionnal.Entente.NON_DEF;
    if ((cp != null) && (cp.getType() != null)) {
      entente = CProfessionnal.Entente.valueOf(cp.getType().intValue());
    }
    QueryCriteria criteria = new QueryCriteria(ModelType.COD_FACT, Integer.valueOf(entente.getValue()), null, new String[] { code }, null, null, date, null, CodNiveau.NONE, QueryCriteria.EtablType.SO);
    return ix.getDescriptionLong(criteria);
  }

  /**
   * Gets the diagnostic desc.
   * 
   * @param code the code
   * 
   * @return the diagnostic desc
   */
  public String getDiagnosticDesc(final String code) {
    // Long description of one diagnostic code, independent of any professional.
    IBaseXQuery ix = new CodeDxQuery();
    QueryCriteria criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, null, null, new String[] { code }, null, null, null, null, CodNiveau.NONE, QueryCriteria.EtablType.SO);
    return ix.getDescriptionLong(criteria);
  }

  /**
   * Gets the diagnostic.
   * 
   * @param code the code
   * 
   * @return the diagnostic
   */
  public Object[] getDiagnostic(final String code) {
    // Exact-code diagnostic lookup that returns its rows as CodeDescDx; a query failure is printed
    // and an empty array returned.
    ArrayList<String[]> lstNode = new ArrayList<String[]>();
    CodeDescDx[] listdx = new CodeDescDx[] {};
    IBaseXQuery ix = new CodeDxQuery();
    QueryCriteria criteria = new QueryCriteria(ModelType.COD_DIAGN_MDCAL, null, null, new String[] { code }, null, null, null, null, CodNiveau.NONE, QueryCriteria.EtablType.SO);
    criteria.setExactCode(Boolean.TRUE);
    try {

      lstNode.addAll(ix.getCodeDescription(criteria));
      listdx = new CodeDescDx[lstNode.size()];
      for (int i = 0; i < lstNode.size(); i++) {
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

  /**
   * Save all pref prof.
   * 
   * @param idAnchorProf the id anchor prof
   * 
   * @return the object
   */
  protected Object saveAllPrefProf(final Integer idAnchorProf) {
    // Saving is delegated to the accessor, and its Integer reply is passed back to the caller as
    // an Object.
    Integer rep = this.getAccessor().savePref(idAnchorProf);
    return rep;
  }

  /** Abréviations courantes et leurs codes de diagnostic. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  private static final ConcurrentHashMap<String, List<String>> mapAbbr = new ConcurrentHashMap();

  static {
    // MultiValueMap collects every value put under one key into a list, so "DL" ends up with six
    // codes and "HTAP" with two, rather than the last put replacing the earlier ones.
    @SuppressWarnings({ "unchecked", "rawtypes" })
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

    // Each key and its list go into mapAbbr, which searchDiagnostic reads. The keys are upper case
    // and are looked up case-sensitively.
    Set<Map.Entry<String, List<String>>> set = map.entrySet();
    for (Map.Entry<String, List<String>> e : set) {
      mapAbbr.put(e.getKey(), e.getValue());
    }
  }
}
