/*
 * Models one billing line of a medical service in a payment request, and builds it in one of two
 * ways. A user adding a line in the current session gets it built from session settings and
 * preferences. A saved invoice line for the Omni or Spec agreement gets it rebuilt from its
 * XML-bound object. Both ways resolve the billing code through getCodFactOmni or getCodFactSpec,
 * which ask the controller for the code's detail and combine it with static code sets. The need*
 * setters and putAddCode must fill those static sets beforehand. The first constructor also
 * inserts automatic contexts and reconciles plateau codes against the session's other lines, which
 * can delete lines and notify the web client.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.util.date.LocalDate;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.SyraPlugin;
import ca.ralvivio.syra.controller.SyraController;
import ca.ralvivio.syra.controller.SyraPrefAndXmlDataController;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.xsd.valid.IElmMesur;
import ca.ralvivio.syra.xsd.valid.InfoEtab;
import ca.ralvivio.syra.xsd.valid.omni.CodFact;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.FactServMdcalOmni210;
import ca.qc.gouv.ramq.rfp.FactServMdcalSpec210;
import ca.qc.gouv.ramq.rfp.TypElmMesur;
import ca.qc.gouv.ramq.rfp.TypLieuRefreOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuRefrePhysSpec;
import ca.qc.gouv.ramq.rfp.TypLieuRefreSpec;
import ca.qc.gouv.ramq.rfp.TypProf;
import ca.qc.gouv.ramq.rfp.TypProfNonConnu;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Each instance is identified by noLigne, which getNoLigne exposes through INoLigne so the plateau
 * check can remove other lines of the session by number.
 */
public class CLigneTypServMdcal extends CObjectUtils implements INoLigne {

    /**
     * Only the XML-loading constructor sets this. Being transient, it is left out of Java
     * serialization.
     */
    protected transient SyraController controller;

    /**
     * Number of the line within its payment request. New lines take the next value of the
     * request's servNextNoLigne counter, and loaded lines take the number stored in the XML.
     */
    public int noLigne;
    /**
     * Service date as a string. The code lookups strip '/' and '-' from it to compare with
     * yyyyMMdd strings, and the context lookups of a loaded line use its first 10 characters.
     */
    public String dateServ;
    public String typIdElmFact;
    /**
     * Resolved billing code with its detail. It is a bare object when no code, professional or
     * agreement is known. It stays null on a loaded line without a code, and on a new line whose
     * plateau check assigns nothing.
     */
    public CodeBigIntCodFact codFact;
    public Integer codRefreSituSpeci;
    /**
     * Defaults to 1, or 2 for a professional whose specialty is "03" when no role is passed. A
     * loaded line parses the XML role and keeps 1 if parsing fails.
     */
    public Integer codRole;
    public String dhdElmFact;
    public String dhfElmFact;
    /**
     * Measures of the code, sorted, one per measure valid on the service date. It is built only
     * when a loaded line carries measures.
     */
    public List<Mesur> lstTempMesur;
    /**
     * Context codes of the line. A new line and a loaded Omni line always hold at least one entry,
     * using a blank CodeDesc as a placeholder when nothing else was found.
     */
    public List<CodeDesc> lstTempElmCx;
    public List<CodeDesc> lstElmCx;
    public List<Mesur> lstMesur;
    public BigDecimal mntPrcuPatnt;

    /**
     * Referral fields default to 1 in both constructors. setProfRefreConnu sets typProfRef to 1
     * and setProfRefreNonconnu sets it to 2, each copying the matching identity fields.
     */
    public int typRefreAutreProf;
    public int typProfRef;
    public int typIdProfRefreConnu;
    public String idProfRefConnu;
    public int codTerriProfRefre;
    public int typPrfsnProfRefre;
    public String nomProfRefre;
    public String preProfRefre;
    public String dhDemConsult;
    public BigInteger codOmim;

    /**
     * Place-referral type. A new line gets 5 for any known agreement other than Omni, and 12 for
     * Omni or when no agreement is known. A loaded line gets 12 or 5 by branch unless the XML
     * supplies its own value.
     */
    public int typRefreLieu;
    /**
     * Reference places of the line. Both constructors add a default "C" place when the line yields
     * none.
     */
    public List<CLieu> lstTempLieuEnRef;
    public List<CLieu> lstLieuEnRef;

    public CLigneTypServMdcal() {
        super();
    }

    /**
     * Codes treated as plateau codes: one code in the list keyed 1 and three in the list keyed 2.
     * The first constructor looks them up through mapPlateaux by the agreement's value.
     */
    private static transient List<BigInteger> lstPlateauOmni = Arrays.asList(BigInteger.valueOf(1098));
    private static transient List<BigInteger> lstPlateauSpec = Arrays.asList(BigInteger.valueOf(1097), BigInteger.valueOf(1098), BigInteger.valueOf(1099));
    private static transient Map<Integer, List<BigInteger>> mapPlateaux = new HashMap<Integer, List<BigInteger>>();
    static {
        mapPlateaux.put(new Integer(1), lstPlateauOmni);
        mapPlateaux.put(new Integer(2), lstPlateauSpec);
    }

    /**
     * These sets decide the need* flags of a resolved code. Each starts empty and is replaced
     * whole by its static setter, so every flag a set feeds stays false until that setter has run.
     */
    static Set<BigInteger> lstMdRefSpec;
    static Set<BigInteger> lstRefInfSpec;
    static Set<BigInteger> lstRefSagFSpec;
    static Set<BigInteger> lstRefPharmSpec;
    static Set<BigInteger> lstRefIntSpec;
    static Set<BigInteger> lstRefAudioSpec;
    static Set<BigInteger> lstMdRefOmni;
    static Set<BigInteger> lstRefInfOmni;
    static Set<BigInteger> lstRefSagFOmni;
    static Set<BigInteger> lstRefPharmOmni;
    static Set<BigInteger> lstRefIntOmni;
    static Set<BigInteger> lstLieuRef;
    static Set<BigInteger> lstNeedDDM;
    static Set<BigInteger> lstNeedDPA;
    /**
     * Added codes per billing code, filled by putAddCode. A code with no entry gets null added
     * codes.
     */
    static Map<BigInteger, CodeBigIntCodFact.AddedCode[]> mapAddedCodes;


    static {
        lstMdRefSpec = new HashSet<BigInteger>(0);
        lstRefInfSpec = new HashSet<BigInteger>(0);
        lstRefSagFSpec = new HashSet<BigInteger>(0);
        lstRefPharmSpec = new HashSet<BigInteger>(0);
        lstRefIntSpec = new HashSet<BigInteger>(0);
        lstRefAudioSpec = new HashSet<BigInteger>(0);
        lstMdRefOmni = new HashSet<BigInteger>(0);
        lstRefInfOmni = new HashSet<BigInteger>(0);
        lstRefSagFOmni = new HashSet<BigInteger>(0);
        lstRefPharmOmni = new HashSet<BigInteger>(0);
        lstRefIntOmni = new HashSet<BigInteger>(0);
        lstLieuRef = new HashSet<BigInteger>(0);
        lstNeedDDM = new HashSet<BigInteger>(0);
        lstNeedDPA = new HashSet<BigInteger>(0);
        mapAddedCodes = new HashMap<BigInteger, CodeBigIntCodFact.AddedCode[]>();
    }


    /**
     * Builds a new line for the current professional and payment request, and the order of steps
     * matters. The number and date come first. Automatic contexts are gathered next, so hasCtx70
     * can prevent a second context 70. The role is set before the code lookup that needs it. The
     * plateau check runs last because it can change or delete other lines of the session.
     */
    public CLigneTypServMdcal(CDemContainer demContainer, Integer role, BigInteger codeFact, boolean addedCode) {
        super();
        CProfessionnal prof =demContainer.getCurrentProf();
        // The pre-increment writes back to the request's counter, so each new line is numbered one
        // above the last number issued.
        this.noLigne = ++demContainer.getCurrentDemPaimt().servNextNoLigne;
        // The default date of the connection's settings becomes the service date used by every
        // lookup in this constructor.
        this.dateServ=demContainer.getSyraSettings(ConnectionFactory.connectionLabel).getDateDef();
        lstTempElmCx = new ArrayList<CodeDesc>();
        CProfessionnal.Entente entente= null;

        // Everything that needs the professional sits inside this test: agreement, preferences,
        // automatic contexts and context 70. Without a professional, entente stays null, which
        // later forces an empty code and place type 12.
        if (prof != null) {
             // A professional without a type gets NON_DEF. That value is neither OMNI nor null, so
             // it takes the non-Omni paths below.
             entente=(prof.getType() == null) ? CProfessionnal.Entente.NON_DEF : CProfessionnal.Entente.valueOf(prof.getType().intValue());
            CProfessionnalPrefData prefData = SyraAccessorClient.getInstance().getPrefData(prof.getId());
            // Preference listing automatic contexts per place, in the form etab[-sect]:code
            // code;... as the parsing below reads it.
            String autoCx = prefData.getPrefAutre("autoCx");
            boolean hasCtx70 = false;
            // Runs only when the session setting autoContexte is TRUE, with null counting as off,
            // and the preference is not empty.
            if (Boolean.TRUE.equals(demContainer.getSyraSettings().getBoolean("autoContexte")) && StringUtils.isNotEmpty(autoCx)) {
                CLieu currentLieu = demContainer.getCurrentLieu(prof);
                String activeLieu = null;
                String activeSect = null;
                // The active place is the selected establishment and its active sector for type
                // "C", or the local code for type "N". Any other type leaves both null, so no
                // entry can match.
                if ("C".equals(currentLieu.typLocEtab)) {
                    if (currentLieu.etab != null && StringUtils.isNotEmpty(currentLieu.etab.noSelectedEtab)) {
                        activeLieu = currentLieu.etab.noSelectedEtab;
                        if (currentLieu.etab.valSect != null && StringUtils.isNotEmpty(currentLieu.etab.valSect.getNoSectActiv())) {
                            activeSect = currentLieu.etab.valSect.getNoSectActiv();
                        }
                    }
                } else if ("N".equals(currentLieu.typLocEtab)) {
                    if (currentLieu.local != null && currentLieu.local.valCodLocal != null && StringUtils.isNotEmpty(currentLieu.local.valCodLocal.getCodLocal())) {
                        activeLieu = currentLieu.local.valCodLocal.getCodLocal();
                    }
                }
                // Each ';' entry is split at ':' into place and codes, and the place is split at
                // '-' into establishment and optional sector. With active establishment E1 and
                // sector S2, "E1-S2:10 20;E3:30" adds contexts 10 and 20. The E3 entry would match
                // E3 under any sector. Entries without exactly one ':' are ignored.
                String[] cxs = autoCx.split(";");
                for (String cx: cxs) {
                    String[] ctx = cx.split(":");
                    String[] c = ctx[0].split("-");
                    String codeEtab = c[0];
                    String codeSect = (c.length == 2) ? c[1] : null;
                    if (ctx.length == 2 && codeEtab.equals(activeLieu) && (codeSect == null || codeSect.equals(activeSect))) {
                        String[] ctxs = ctx[1].split(" ");
                        for (String code: ctxs) {
                            // Each configured code is added with the description found at level
                            // "L" for the service date, even when no description is returned.
                            QueryCriteria.CodNiveau codNiveau = QueryCriteria.CodNiveau.from("L");
                            String date = dateServ;
                            Integer idAnchorProf = prof.getId();
                            String repn = SyraPlugin.syraController.getElmContxDesc(idAnchorProf, code, date, codNiveau);
                            CodeDesc res = new CodeDesc(code, repn);
                            lstTempElmCx.add(res);
                            // Remembers a configured 70 so the automatic one below is not added
                            // twice.
                            if ("70".equals(code)) {
                                hasCtx70 = true;
                            }
                        }
                    }
                }
            }

            CLieu currentLieuDefaut = demContainer.getCurrentLieu(prof);
            // Context 70 is considered only for a type-2 professional with autoInsertCtx1810 on,
            // which defaults to TRUE when unset. An evening/night session forces it. Otherwise the
            // session's default date is tested against weekends, fixed holidays and the current
            // place's holiday calendar.
            boolean mustAddCtx70 = false;
            //s'il s'agit d'un spécialiste et que le paramètre autoInsertCtx1810 est vrai,
            // on vérifie s'il faut ajouter le contexte 70.
            //S'il s'agit d'un omnipraticien, il ne faut pas insérer le contexte 70
            if (prof.getType() != null && prof.getType().intValue() == 2 && Boolean.TRUE.equals(demContainer.getSyraSettings().getBoolean("autoInsertCtx1810", Boolean.TRUE))) {
                //si on est de soir ou de nuit, il faut insérer le contexte 70
                if (Boolean.TRUE.equals(demContainer.getSyraSettings().getBoolean("is_soir_nuit"))) {
                    mustAddCtx70 = true;
                } else {//si on n'est pas soir ou nuit, il faut vérifier si c'est une fin de semaine ou un férié
                    //on se sert de la date par défaut du dossier et du calendrier des jours fériés du lieu courant
                    if(demContainer.getDateDefaut() != null &&
                        currentLieuDefaut != null && currentLieuDefaut.etab != null && currentLieuDefaut.etab.getValEtab() != null &&
                        currentLieuDefaut.etab.getValEtab().getCalenJourFerie() != null && currentLieuDefaut.etab.getValEtab().getCalenJourFerie().getListeJourFerie() != null) {
                        LocalDate d = demContainer.getDateDefaut();
                        // The calendar and its list are checked above because isFinSemOuFerie
                        // reads the holiday list without testing either for null.
                        mustAddCtx70 = isFinSemOuFerie(currentLieuDefaut, d);
                    }
                }
            }
            // Unlike the configured contexts, whose descriptions are looked up, the automatic 70
            // carries a fixed description.
            if (mustAddCtx70 && !hasCtx70){
                CodeDesc ctx = new CodeDesc("70", "Soins d'urgence");
                lstTempElmCx.add(ctx);
            }
        }

        String spec = null;

        // With no role given, the default is 1, raised to 2 for a professional whose specialty
        // code is "03". A role that is passed is kept as is.
        if (role == null) {
            codRole = new Integer(1);
            if (prof != null) {
                spec = prof.getCodSpec();
                if ("03".equals(spec)) {
                    codRole = new Integer(2);
                }
            }
        } else {
            codRole = role;
        }

        // A missing code, professional or agreement yields an empty code object instead of a
        // lookup.
        if (codeFact == null || prof == null || entente == null) {
            codFact = new CodeBigIntCodFact();
        } else {
            CLieu currentLieu = demContainer.getCurrentLieu(prof);
            // The code is looked up for a CABINET unless the current place is a selected
            // establishment whose type is "ETAB".
            QueryCriteria.EtablType typEtab = QueryCriteria.EtablType.CABINET;
            if ("C".equals(currentLieu.typLocEtab)) {
                if (currentLieu.etab != null && StringUtils.isNotEmpty(currentLieu.etab.noSelectedEtab)) {
                    typEtab = ("ETAB".equals(currentLieu.etab.valEtab.getTypEtab())) ? QueryCriteria.EtablType.ETABLISSEMENT : QueryCriteria.EtablType.CABINET;
                }
            }

            // Plateau codes for this agreement. The maps below split the session's other lines by
            // whether their code is in this list.
            List<BigInteger> listPlat = mapPlateaux.get(entente.value);
            Map<Integer, CLigneTypServMdcal> mapLineWithPlateau = new HashMap<Integer, CLigneTypServMdcal>();
            Map<Integer, CLigneTypServMdcal> mapLineNotWithPlateau = new HashMap<Integer, CLigneTypServMdcal>();
            HashMap<Integer, CLigneTypServMdcal> mapLineWithModifiedPlateau = new HashMap<Integer, CLigneTypServMdcal>();
            // Line numbers of plateau lines to drop from the session. It is filled only when two
            // or more plateau lines exist.
            ArrayList<Integer> lstLineToDel = new ArrayList<Integer>();
            CodeBigIntCodFact addedCodFact = null;

            // An Omni session allows one plateau line and any other agreement allows two. This
            // only matters in the test that decides whether the added code is looked up.
            int nbMaxPlat = (CProfessionnal.Entente.OMNI.equals(entente)) ? 1 : 2;
            // The plateau rules apply only to an added code, on a payment request of type 1 that
            // already has services and more than one line. In every other case the code is looked
            // up by the else branch below.
            //Si la séance contient plus d'une ligne
            if (addedCode && Integer.valueOf(1).equals(demContainer.getCurrentDemPaimt().type) && demContainer.getCurrentDemPaimt().serv != null
                    && demContainer.getCurrentDemPaimt().serv.mapTempLigneFact.size() > 1) {
                    //On parcourt les lignes pour connaitre le nombre de ligne avec et sans plateau
                    for (Map.Entry<Integer, CLigneTypServMdcal> ccES: demContainer.getCurrentDemPaimt().serv.mapTempLigneFact.entrySet()) {
                        Integer noLigne = ccES.getKey();
                        CLigneTypServMdcal cc = ccES.getValue();
                        System.out.println("CLigneTypServMdcal = "+cc.dateServ +", rép. = "+((cc == null) ? null: cc.dateServ +", "+((cc.codFact == null) ? "codFact is null": cc.codFact.c)));
                        // Lines without a code go into neither map, so they do not count in the
                        // comparison that follows.
                        if (cc.codFact != null){//Si la ligne contient un code
                            if (listPlat.contains(cc.codFact.c)) { //on ajoute dans le map approprié si la liste du plateau contient le code de la ligne
                                mapLineWithPlateau.put(noLigne, cc);
                            } else {
                                mapLineNotWithPlateau.put(noLigne, cc);
                            }
                        }

                    }
                    //S'il n'y a pas plus de ligne avec qu'il y a de ligne sans plateau
                    if (! (mapLineWithPlateau.size() > mapLineNotWithPlateau.size() || (mapLineWithPlateau.size() >= 1 && nbMaxPlat == 1))) {
                        //Si aucune ligne n'a de plateau
                        if (mapLineWithPlateau.size() == 0) {
                            //On va chercher le code
                            if (CProfessionnal.Entente.OMNI.equals(entente)) {
                                // Reached when no other line has a plateau code and the plateau
                                // check goes ahead. The check goes ahead unless plateau lines
                                // outnumber the others, or an Omni session already has one. When
                                // it does not, no branch assigns codFact, which stays null. For
                                // example, an Omni session with one plateau line and two others,
                                // or a Spec session with two plateau lines and one other, skips
                                // it.
                                addedCodFact = getCodFactOmni(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
                            } else {
                                addedCodFact = getCodFactSpec(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
                            }
                            // A null result, or a code without c, leaves codFact unassigned.
                            if ((addedCodFact != null ) && (addedCodFact.c != null )) {
                                codFact = addedCodFact;
                            }
                        //S'il existe des lignes avec plateau et qu'on peut en avoir plusieurs
                        } else if (mapLineWithPlateau.size() >= 1 && nbMaxPlat > 1) {
                            //On ajoute le contexte 720 "PDT multiple exécuté lors d'une même séance " et on prend l'un des deux codes dont le montant et le plus élevé
                            CodeDesc addedCodeElCtx = new CodeDesc("720", "PDT multiple exe\u0301cute\u0301 lors d'une me\u0302me se\u0301ance");
                            //On va chercher le code
                            addedCodFact = getCodFactSpec(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
                            // At least one plateau line exists here and the agreement allows two.
                            // The added code is always resolved with getCodFactSpec, and lines are
                            // compared by the numeric value of their code c. Context 720 goes on
                            // whichever line the outcome pairs with another.
                            if ((addedCodFact != null ) && (addedCodFact.c != null )) {
                                Set<Map.Entry<Integer, CLigneTypServMdcal>> esLineWithPlateau = mapLineWithPlateau.entrySet();
                                List<CLigneTypServMdcal> lstCodPlat = new ArrayList<CLigneTypServMdcal>(esLineWithPlateau.size());
                                for (Map.Entry<Integer, CLigneTypServMdcal> eLwp: esLineWithPlateau) {
                                    lstCodPlat.add(eLwp.getValue()); //On ajoute les lignes à la liste
                                }
                                //S'il n'y a qu'une ligne avec un plateau
                                if (lstCodPlat.size() == 1) {
                                    //Si le montant de la ligne est plus élevé que celui de la ligne en cours, on ajoute le contexte à la ligne et le montant de ville au code de la ligne en cours
                                    if (addedCodFact.c.longValue() <= lstCodPlat.get(0).codFact.c.longValue()) {
                                        //On ajoute le code SPA-PDT multiple exécuté lors d'une même séance à la liste des contexte de la ligne suivante
                                        lstTempElmCx.add(addedCodeElCtx);
                                    //Si le montant de la ligne en cours est plus élevé que celui de la ligne précédente, on ajoute le code à la ligne en cours et le montant de ville à la ligne précédente
                                    } else if ((addedCodFact.c.longValue() > lstCodPlat.get(0).codFact.c.longValue())) {
                                        //On modifie la ligne
                                        if (lstCodPlat.get(0).lstTempElmCx == null) {
                                            // The other line may have no context list yet, so one
                                            // is created before 720 is added to it.
                                            lstCodPlat.get(0).lstTempElmCx = new ArrayList<CodeDesc>();
                                        }
                                        lstCodPlat.get(0).lstTempElmCx.add(addedCodeElCtx);
                                    }
                                    // With one plateau line, the new code is always kept and only
                                    // context 720 moves. It goes on this new line when its c is
                                    // not above the other line's, and on the other line when it
                                    // is. With an existing 1098, a new 1097 carries 720 itself,
                                    // while a new 1099 puts 720 on the 1098 line.
                                    codFact = addedCodFact;
                                } else { // S'il existe plus d'une ligne avec un plateau
                                    // The ascending sort by c puts the highest plateau line last
                                    // and the second highest just before it. At least two lines
                                    // exist here, so index size - 2 is valid.
                                    Collections.sort(lstCodPlat, new Comparator<CLigneTypServMdcal>() {
                                        @Override
                                        public int compare(CLigneTypServMdcal clt1, CLigneTypServMdcal clt2) {
                                            return clt1.codFact.c.compareTo(clt2.codFact.c);
                                       };
                                    });
                                    //Si la la ligne en cours est plus élevé que la dernière ligne, il faut effacer les autres lignes avec plateau
                                    if (addedCodFact.c.longValue() > lstCodPlat.get(lstCodPlat.size() - 1).codFact.c.longValue()) {
                                        //On ajouter le numero de ligne de chaque plateau de la liste sauf celui du dernier
                                        for (int i = 0; i < lstCodPlat.size() - 1; i++) {
                                            lstLineToDel.add(new Integer(lstCodPlat.get(i).getNoLigne()));
                                        }
                                        //On modifie ensuite la derniere ligne avec le contexte 720 et en ajoutant le code de la ligne en cours
                                        if (lstCodPlat.get(lstCodPlat.size() - 1).lstTempElmCx == null) {
                                            lstCodPlat.get(lstCodPlat.size() - 1).lstTempElmCx = new ArrayList<CodeDesc>();
                                        }
                                        lstCodPlat.get(lstCodPlat.size() - 1).lstTempElmCx.add(addedCodeElCtx);
                                        codFact = addedCodFact;
                                    //Si les deux codes sont égaux et sont les plus élevé, il faut ajouter le contexte à la plus récente
                                    } else if (addedCodFact.c.longValue() == lstCodPlat.get(lstCodPlat.size() - 1).codFact.c.longValue()) {
                                        // Sinon on applique la même réglé que si le code en cours avec celui de la ligne précédente
                                        if (addedCodFact.c.longValue() > lstCodPlat.get(lstCodPlat.size() - 2).codFact.c.longValue()) {
                                            //On ajouter le numero de ligne de chaque plateau de la liste sauf celui du dernier
                                            for (int i = 0; i < lstCodPlat.size() - 1; i++) {
                                                lstLineToDel.add(new Integer(lstCodPlat.get(i).getNoLigne()));
                                            }
                                            //On modifie le contexte de la dernière ligne
                                            lstTempElmCx.add(addedCodeElCtx);
                                            codFact = addedCodFact;
                                        }
                                    } else if (addedCodFact.c.longValue() > lstCodPlat.get(lstCodPlat.size() - 2).codFact.c.longValue()){
                                        // Sinon on applique la même réglé que si le code en cours avec celui de la ligne précédente
                                        //On ajouter le numero de ligne de chaque plateau de la liste sauf celui du dernier
                                        for (int i = 0; i < lstCodPlat.size() - 1; i++) {
                                            lstLineToDel.add(new Integer(lstCodPlat.get(i).getNoLigne()));
                                        }
                                        //On ajoute le contexte de la nouvelle ligne
                                        lstTempElmCx.add(addedCodeElCtx);
                                         codFact = addedCodFact;
                                    }
                                    //S'il y a des lignes à effacer, il faut les effacer
                                    if (! lstLineToDel.isEmpty()) {
                                        for (Integer iNoLine: lstLineToDel) {
                                            // Removal uses each line's noLigne as the map key, so
                                            // it relies on the session map being keyed by line
                                            // number.
                                            demContainer.getCurrentDemPaimt().serv.mapTempLigneFact.remove(iNoLine);
                                        }
                                        // Il faut effacer les lignes en mode distant
                                        CTypeObject toCLigneTypServMdcal = new CTypeObject("removeLignesByNoServMdcalFromLst", lstLineToDel);
                                        String msgCLigneTypServMdcalType = new GsonBuilder().create().toJson(toCLigneTypServMdcal);
                                        HtmlBrowserTools.sendMessageToWebClient(demContainer.uid, msgCLigneTypServMdcalType);
                                    }
                                }//end if
                                if (! mapLineWithModifiedPlateau.isEmpty()) {
                                    CTypeObject toDemPaimt = new CTypeObject("modifiyLignesServMdcalOfLst", mapLineWithModifiedPlateau);
                                    String msgDemPaimtType = new GsonBuilder().create().toJson(toDemPaimt);
                                    HtmlBrowserTools.sendMessageToWebClient(demContainer.uid, msgDemPaimtType);
                                }

                            }
                        }
                    }
               //S'il n'y a qu'une seule ligne on va chercher le code
                } else {
                    // Outside the plateau case the code is looked up directly for the agreement,
                    // and a null result is stored as is. That covers a non-added code, a request
                    // type other than 1, a request without services, or a session with at most one
                    // line.
                    if (CProfessionnal.Entente.OMNI.equals(entente)) {
                        codFact = getCodFactOmni(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
                    } else {
                        codFact = getCodFactSpec(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
                    }
                }
        }
        // A blank entry is added when no context was gathered, so the list always has at least one
        // element.
        if (lstTempElmCx.isEmpty()) {
            lstTempElmCx.add(new CodeDesc("", null));
        }

        lstTempLieuEnRef = new ArrayList<CLieu>();
        // Default reference place of type "C". Its last two fields differ from the default the
        // loading constructor uses.
        lstTempLieuEnRef.add(new CLieu("C", "0", new Integer(0), "3", "0"));
        typRefreLieu = (entente != null && ! entente.equals(CProfessionnal.Entente.OMNI)) ? 5 : 12;
        // Referral defaults, the same values the loading constructor sets.
        typRefreAutreProf = 1;
        typIdProfRefreConnu = 1;
        codTerriProfRefre = 1;
        typPrfsnProfRefre = 1;
        typProfRef = 1;
    }

    /**
     * Returns true for a weekend or a holiday, testing in order: weekend days, four fixed
     * month/day pairs, two Monday rules, and only then the place's holiday list. The place list is
     * read only when an establishment with a value is present, otherwise the result is false.
     */
    public static boolean isFinSemOuFerie(CLieu currentLieu2, LocalDate d) {
        boolean mustAddCtx70 = false;
        // Monday is 2, as the September and October tests assume, which makes 1 and 7 the weekend
        // days.
        if (d.dayOfWeek == 1 || d.dayOfWeek == 7 ) {
            mustAddCtx70 = true;
        } else
        // si c'est le jour de l'an
        if (d.month == 1 && d.day == 1) {
            mustAddCtx70 = true;
        } else
        // si c'est la fête de la st-jean
        if (d.month == 6 && d.day == 24) {
            mustAddCtx70 = true;
        } else
        // si c'est la fête du canada
        if (d.month == 7 && d.day == 1) {
            mustAddCtx70 = true;
        } else
        // si c'est la fête de noel
        if (d.month == 12 && d.day == 25) {
            mustAddCtx70 = true;
        } else
        // si c'est le premier lundi du mois de septembre (fête du travail)
        if (d.month == 9 && d.dayOfWeek == 2 && d.day < 8) {
            // A Monday on day 1 to 7 is the first Monday of its month, and one on day 8 to 14 is
            // the second. A Monday on day 7 of month 9 matches this rule, and a Monday on day 8 of
            // month 10 matches the next.
            mustAddCtx70 = true;
        } else
        // si c'est le deuxième lundi du mois d'octobre (action de grâce)
        if (d.month == 10 && d.dayOfWeek == 2 && d.day > 7 && d.day < 15) {
            mustAddCtx70 = true;
       }
        // Sinon, il faut rechercher le lieu courant du dossier et vérifier si la date de défaut correspond à une date de la liste de jours fériés de l'établissement
        else if (currentLieu2 != null && currentLieu2.etab != null && currentLieu2.etab.getValEtab() != null) {
            // The calendar and its list are read without null checks, so callers must make sure
            // both exist, as the first constructor does. Each entry is cast to JrFerie.
            List<Serializable> listJrFer = currentLieu2.etab.getValEtab().getCalenJourFerie().getListeJourFerie().getContent();
            for (Object jrFerO: listJrFer) {
                InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie jrFer = (InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie) jrFerO;

                XMLGregorianCalendar dtJrFerie = jrFer.getDtJrFerie();
                if (dtJrFerie.getDay() == 14) {
                    System.out.println("day 14");
                }

                LocalDate ldFer = LocalDate.from(dtJrFerie.getDay(), dtJrFerie.getMonth(), dtJrFerie.getYear());
                System.out.println("day = "+dtJrFerie.getDay()+", month = "+dtJrFerie.getMonth() +", year = "+dtJrFerie.getYear());
                // Dates are compared by their day count from 1970, so only day, month and year
                // matter. The first match ends the loop.
                if (d.dayFrom1970 == ldFer.dayFrom1970) {
                    mustAddCtx70 = true;
                    break;
                }
            }
        }
        return mustAddCtx70;
    }
    /**
     * Rebuilds a line from an XML-bound Omni or Spec invoice line. Any other object leaves only
     * the referral defaults and an empty place list. withDetail decides whether descriptions,
     * establishments, sectors, locals and referring professionals' names are fetched. Code detail
     * is still fetched whenever the line carries measures.
     */
    public CLigneTypServMdcal(CDemContainer cDemContainer, SyraController controller, Object o, Integer idProfAnchor, boolean withDetail) {
        super();
        this.controller = controller;
        lstTempLieuEnRef = new ArrayList<CLieu>();
        typRefreAutreProf = 1;
        typIdProfRefreConnu = 1;
        codTerriProfRefre = 1;
        typPrfsnProfRefre = 1;
        typProfRef = 1;
        if (o instanceof FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) {
            FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni l = (FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) o;

         noLigne = l.getNoLigneFact();
         dateServ = ConvertJavaToFromArray.getDateString(l.getDatServElmFact());

         // Omni place type, unless the XML supplies its own below.
         typRefreLieu = 12;

         Integer codR = new Integer(1);
         // A role that fails to parse keeps the default 1.
         try {
             codR = Integer.valueOf(l.getCodRole());
         } catch(NumberFormatException nfe) {
         }
         codRole = codR;

         FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur listeElmMesur = l.getListeElmMesur();
         // Measures force a detailed code lookup even without withDetail. The measure list below
         // needs the code's measure definitions and the set of ids valid on the service date.
         boolean hasElmMesur = listeElmMesur != null && ! listeElmMesur.getElmMesur().isEmpty();
         Set<Integer> setIdElmMesur = new HashSet<Integer>();
         if (l.getIdElmFact() != null) {
             // The lookup fills setIdElmMesur with each measure id valid on dateServ, and uses
             // establishment type SO.
             codFact = getCodFactOmni(cDemContainer, controller, idProfAnchor, withDetail || hasElmMesur, l.getIdElmFact(), setIdElmMesur, dateServ, codRole, QueryCriteria.EtablType.SO);
         }
         typIdElmFact = l.getTypIdElmFact();
         codRefreSituSpeci = (l.getCodRefreSituSpeci() == null) ? null : (Integer) l.getCodRefreSituSpeci().getValue();
         if (l.getDhdElmFact() != null) {
             dhdElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhdElmFact().getValue());
         }
         if (l.getDhfElmFact() != null) {
             dhfElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhfElmFact().getValue());
         }

         TypLieuRefreOmni lieuEnRefre = l.getLieuEnRefre();
         if (lieuEnRefre != null) {
             typRefreLieu = lieuEnRefre.getTypRefreLieu();
             if (lieuEnRefre.getListeLieuRefre() != null && ! lieuEnRefre.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo().isEmpty()) {
                 // Each referral place becomes a CLieu. A physical place is type "C", with its
                 // establishment, place precision (default "0"), sector precision (default 0) and
                 // sector. A geographic place is type "N", with its local, whose detail is fetched
                 // only when its id type is "3".
                 for (Object ol: lieuEnRefre.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo()) {
                     if (ol instanceof TypLieuRefrePhysOmni) {
                         TypLieuRefrePhysOmni tp = (TypLieuRefrePhysOmni) ol;
                         CLieu lieuER = new CLieu();
                         lieuER.typLocEtab = "C";
                         lieuER.etab = new CEtab(tp.getIdLieuPhys(), (tp.getCodPreciLieu() == null) ? "0" : (String) tp.getCodPreciLieu().getValue());
                         if (withDetail) {
                             lieuER.etab.valEtab = getEtab(tp.getIdLieuPhys());
                         }
                         if (tp.getCodPreciSectActiv() != null) {
                             lieuER.etab.codPreciSectActiv = (Integer)tp.getCodPreciSectActiv().getValue();
                         } else {
                             lieuER.etab.codPreciSectActiv = new Integer(0);
                         }
                         Integer noSect = null;
                         CEtab.CValNoSectActiv valSect =null;
                         if (tp.getNoSectActiv() != null) {
                             noSect = (Integer) tp.getNoSectActiv().getValue();
                             if (withDetail) {
                                 // Sector detail costs a controller lookup, so it is fetched only
                                 // with withDetail. Otherwise the sector keeps its number with an
                                 // empty description.
                                 valSect =  getSecteur(noSect.toString(), CProfessionnal.Entente.OMNI.getValue(), dateServ);
                             } else {
                                 valSect = new CEtab.CValNoSectActiv(String.valueOf(noSect), "", CProfessionnal.Entente.OMNI);
                             }
                             lieuER.etab.valSect = valSect;
                         } else {
                             lieuER.etab.valSect = new CEtab.CValNoSectActiv();
                         }
                         lstTempLieuEnRef.add(lieuER);
                     } else if (ol instanceof  TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo) {
                         TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo tl = (TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo)ol;
                         CLieu lieuER = new CLieu();
                         lieuER.typLocEtab = "N";
                         lieuER.local = new CLocal(tl.getIdLieuGeo(), (tl.getCodPreciLieu() == null) ? "0" : (String) tl.getCodPreciLieu().getValue(),
                                 tl.getTypIdLieuGeo(), tl.getTypLieuGeo());
                         if (withDetail && "3".equals(tl.getTypIdLieuGeo())) {
                             lieuER.local.valCodLocal = getLocal(tl.getIdLieuGeo());
                         }
                         lstTempLieuEnRef.add(lieuER);
                     }
                 }
             }
         }
         // A line with no readable place still gets a default "C" place, here with null in its
         // last two fields.
         if (lstTempLieuEnRef.isEmpty()) {
             CLieu lieuER = new CLieu("C", "0", new Integer(0), null, null);
             lstTempLieuEnRef.add(lieuER);
         }

         FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx listeElmContx = l.getListeElmContx();
         // Omni contexts always start from a new list. Descriptions are looked up at level NONE
         // with the date cut to 10 characters, and an empty result keeps "". The list is sorted,
         // and a line without contexts gets one blank entry instead.
         lstTempElmCx = new ArrayList<CodeDesc>();
         if (listeElmContx != null && ! listeElmContx.getElmContx().isEmpty()) {
             for (FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx ec: l.getListeElmContx().getElmContx()) {
                 String desc = "";
                 if (withDetail) {
                     String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), ((dateServ != null) ? dateServ.substring(0,10) : null), QueryCriteria.CodNiveau.NONE);
                     if (StringUtils.isNotEmpty(elmContxDesc)) {
                         desc = elmContxDesc;
                     }
                 }
                 CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), desc);
                 lstTempElmCx.add(cx);
             }
             Collections.sort(lstTempElmCx);
        } else {
            CodeDesc cx = new CodeDesc("", "");
            lstTempElmCx.add(cx);
        }
        // Measures are merged in two passes. First, each line measure whose id is valid for the
        // code is added with its stored value, and its id is removed so a repeat is skipped. Then
        // each valid id the line lacks is added with value 0. Valid ids 1, 2, 3 with line measures
        // 2 (value 5) and 4 give 2=5, 1=0, 3=0 before sorting, and 4 is dropped.
        if (hasElmMesur) {
            lstTempMesur = new ArrayList<Mesur>();
            for(TypElmMesur m: listeElmMesur.getElmMesur()) {
                Integer idElm = new Integer(m.getCodElmMesur());
                if (setIdElmMesur.contains(idElm)) {
                    IElmMesur iElmMesur = codFact.mapElmMesur.get(idElm);
                    lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), m.getValMes()));
                    setIdElmMesur.remove(idElm); // On ne met plus l'élément car il est déjà en place
                }
            }
            for (Integer idElm: setIdElmMesur) {
                IElmMesur iElmMesur = codFact.mapElmMesur.get(idElm);
                lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), new BigDecimal(0)));
            }
            Collections.sort(lstTempMesur);
        }
        if (l.getMntPrcuPatnt() != null) {
            this.mntPrcuPatnt  = (BigDecimal) l.getMntPrcuPatnt().getValue();
        }
        // A known referring professional is used when its id is not empty. Otherwise the
        // unknown-professional block is copied, and nothing changes if that block is absent.
        FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf refreAutreProf = l.getRefreAutreProf();
        if (refreAutreProf != null) {
            typRefreAutreProf = refreAutreProf.getTypRefreAutreProf();
            FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = refreAutreProf.getInfoProfRefre();
            TypProf profRefreConnu = infoProfRefre.getProfRefreConnu();
            if (profRefreConnu != null && StringUtils.isNotEmpty(profRefreConnu.getIdProf())) {
                setProfRefreConnu(controller, withDetail, profRefreConnu);
            } else {
                TypProfNonConnu profRefreNonConnu = infoProfRefre.getProfRefreNonConnu();
                setProfRefreNonconnu(profRefreNonConnu);
            }
        }
    } else if (o instanceof FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) {
        // Same steps as the Omni branch, with three differences: the default place type is 5, the
        // OMIM code and the consultation request time are also read, and the context list is
        // created only when the line has contexts, so it stays null otherwise.
        FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec l = (FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) o;
        noLigne = l.getNoLigneFact();
        dateServ = ConvertJavaToFromArray.getDateString(l.getDatServElmFact());
        typRefreLieu = 5;
        Integer codR = new Integer(1);
        try {
            codR = Integer.valueOf(l.getCodRole());
        } catch(NumberFormatException nfe) {
        }
        codRole = codR;

        Set<Integer> setIdElmMesur = new HashSet<Integer>();
        if (l.getIdElmFact() != null) {
            // For SPEC, detail is fetched when withDetail is set or when the line carries
            // measures, so the measure list built below can be filled.
            codFact = getCodFactSpec(cDemContainer, controller, idProfAnchor, withDetail || (l.getListeElmMesur() != null && ! l.getListeElmMesur().getElmMesur().isEmpty()), l.getIdElmFact(), setIdElmMesur, dateServ, codRole, QueryCriteria.EtablType.SO);
        }
        typIdElmFact = l.getTypIdElmFact();
        codRefreSituSpeci = (l.getCodRefreSituSpeci() == null) ? null : (Integer) l.getCodRefreSituSpeci().getValue();
        if (l.getDhdElmFact() != null) {
            dhdElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhdElmFact().getValue());
        }
        if (l.getDhfElmFact() != null) {
            dhfElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhfElmFact().getValue());
        }
        if (l.getCodOmim() != null) {
            codOmim = (BigInteger)l.getCodOmim().getValue();
        }

        TypLieuRefreSpec lieuRefreSpec = l.getLieuEnRefre();
        if (lieuRefreSpec != null) {
            typRefreLieu = lieuRefreSpec.getTypRefreLieu();
            if (lieuRefreSpec.getListeLieuRefre() != null && ! lieuRefreSpec.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo().isEmpty()) {
                for (Object ol: lieuRefreSpec.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo()) {
                    // Same mapping as for Omni places, with sector details fetched under the SPEC
                    // agreement.
                    if (ol instanceof TypLieuRefrePhysSpec) {
                        TypLieuRefrePhysSpec tp = (TypLieuRefrePhysSpec) ol;
                        CLieu lieuER = new CLieu();
                        lieuER.typLocEtab = "C";
                        lieuER.etab = new CEtab(tp.getIdLieuPhys(), (tp.getCodPreciLieu() == null) ? "0" : (String) tp.getCodPreciLieu().getValue());
                        if (withDetail) {
                            lieuER.etab.valEtab = getEtab(tp.getIdLieuPhys());
                        }
                        if (tp.getCodPreciSectActiv() != null) {
                            lieuER.etab.codPreciSectActiv = (Integer)tp.getCodPreciSectActiv().getValue();
                        } else {
                            lieuER.etab.codPreciSectActiv = new Integer(0);
                        }
                        Integer noSect = null;
                        CEtab.CValNoSectActiv valSect = null;
                        if (tp.getNoSectActiv() != null) {
                            noSect = (Integer) tp.getNoSectActiv().getValue();
                            if (withDetail) {
                                valSect =  getSecteur(noSect.toString(), CProfessionnal.Entente.SPEC.getValue(), dateServ);
                            } else {
                                valSect = new CEtab.CValNoSectActiv(String.valueOf(noSect), "", CProfessionnal.Entente.SPEC);
                            }
                            lieuER.etab.valSect = valSect;
                        } else {
                            lieuER.etab.valSect = new CEtab.CValNoSectActiv();
                        }
                        lstTempLieuEnRef.add(lieuER);
                    } else if (ol instanceof  TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo) {
                        TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo tl = (TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo)ol;
                        CLieu lieuER = new CLieu();
                        lieuER.typLocEtab = "N";
                        lieuER.local = new CLocal(tl.getIdLieuGeo(), (tl.getCodPreciLieu() == null) ? "0" : (String) tl.getCodPreciLieu().getValue(),
                                tl.getTypIdLieuGeo(), tl.getTypLieuGeo());
                        if (withDetail && "3".equals(tl.getTypIdLieuGeo())) {
                            lieuER.local.valCodLocal = getLocal(tl.getIdLieuGeo());
                        }
                        lstTempLieuEnRef.add(lieuER);
                    }
                }
            }
        }
        // Same default place as the Omni branch when nothing was read.
        if (lstTempLieuEnRef.isEmpty()) {
            CLieu lieuER = new CLieu("C", "0", new Integer(0), null, null);
            lstTempLieuEnRef.add(lieuER);
        }

        FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx listeElmContx = l.getListeElmContx();
        if (listeElmContx != null && ! listeElmContx.getElmContx().isEmpty()) {
            lstTempElmCx = new ArrayList<CodeDesc>();
            for (FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx ec: l.getListeElmContx().getElmContx()) {
                String desc = "";
                if (withDetail) {
                    String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), ((dateServ != null) ? dateServ.substring(0,10) : null), QueryCriteria.CodNiveau.NONE);
                    if (StringUtils.isNotEmpty(elmContxDesc)) {
                        desc = elmContxDesc;
                    }

                }
                CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), desc);
                lstTempElmCx.add(cx);
            }
            Collections.sort(lstTempElmCx);
        }
        FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur listeElmMesur = l.getListeElmMesur();
        // Same two-pass merge as the Omni branch. setIdElmMesur is filled because the lookup above
        // fetches detail whenever measures are present.
        if (listeElmMesur != null && ! listeElmMesur.getElmMesur().isEmpty()) {
            lstTempMesur = new ArrayList<Mesur>();
            for(TypElmMesur m: listeElmMesur.getElmMesur()) {
                Integer idElm = new Integer(m.getCodElmMesur());
                if (setIdElmMesur.contains(idElm)) {
                    IElmMesur iElmMesur = codFact.mapElmMesur.get(idElm);
                    lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), m.getValMes()));
                    setIdElmMesur.remove(idElm); // On ne met plus l'élément car il est déjà en place
                }
            }
            for (Integer idElm: setIdElmMesur) {
                IElmMesur iElmMesur = codFact.mapElmMesur.get(idElm);
                lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), new BigDecimal(0)));
            }
            Collections.sort(lstTempMesur);
        }
        if (l.getMntPrcuPatnt() != null) {
            this.mntPrcuPatnt  = (BigDecimal) l.getMntPrcuPatnt().getValue();
        }
        FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf = l.getRefreAutreProf();
        if (refreAutreProf != null) {
            typRefreAutreProf = refreAutreProf.getTypRefreAutreProf();
            FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = refreAutreProf.getInfoProfRefre();
            TypProf profRefreConnu = infoProfRefre.getProfRefreConnu();
            if (profRefreConnu != null && StringUtils.isNotEmpty(profRefreConnu.getIdProf())) {
                setProfRefreConnu(controller, withDetail, profRefreConnu);
            } else {
                TypProfNonConnu profRefreNonConnu = infoProfRefre.getProfRefreNonConnu();
                setProfRefreNonconnu(profRefreNonConnu);
            }
            // Only Spec referrals carry the consultation request time, stored as a date-time
            // string.
            if (refreAutreProf.getDhDemCnsul() != null) {
                dhDemConsult = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar)refreAutreProf.getDhDemCnsul().getValue());
            }
        }

    }
    }

    /**
     * Each need* setter replaces one code set with the set parsed from its string. The Omni and
     * Spec lookups only read these sets, so the setters must run before lines are resolved for the
     * flags to apply.
     */
    public static void needMdRefSpec(String val) {
        lstMdRefSpec = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needInfSpec(String val) {
        lstRefInfSpec = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }

    public static void needSagFSpec(String val) {
        lstRefSagFSpec = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }

    public static void needPharmSpec(String val) {
        lstRefPharmSpec =SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }

    public static void needIntSpec(String val) {
        lstRefIntSpec = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needAudioSpec(String val) {
        lstRefAudioSpec = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needMdRefOmni(String val) {
        lstMdRefOmni = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needInfOmni(String val) {
        lstRefInfOmni = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needSagFOmni(String val) {
        lstRefSagFOmni = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needPharmOmni(String val) {
        lstRefPharmOmni = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needIntOmni(String val) {
        lstRefIntOmni = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    /**
     * lstLieuRef, lstNeedDDM and lstNeedDPA serve both agreements, while lstRefAudioSpec is read
     * only by getCodFactSpec.
     */
    public static void needLieuRef(String val) {
        lstLieuRef = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needDDM(String val) {
        lstNeedDDM  = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    public static void needDPA(String val) {
        lstNeedDPA = SyraPrefAndXmlDataController.bigIntSetFromString(val);
    }
    /**
     * Parses entries separated by '~', each as code:items, with items separated by ';' and each
     * item as int-code-flag, where flag "1" means true. For example, "100:1-200-1;2-300-0" maps
     * code 100 to two added codes: (1, 200, true) and (2, 300, false). A null or empty string
     * changes nothing.
     */
    public static void putAddCode(String s) {
        if (StringUtils.isNotEmpty(s)) {
            String[] codSect = s.split("~");
            for (String c: codSect) {
                String[] cd = c.split(":");
                // An entry without ':' or an item with fewer than three '-' parts throws before
                // that entry is stored, leaving earlier entries in place. A repeated code replaces
                // its previous array.
                String[] sAddCodes = cd[1].split(";");
                CodeBigIntCodFact.AddedCode[] addCodes = new CodeBigIntCodFact.AddedCode[sAddCodes.length];
                for (int i = 0; i < sAddCodes.length; i++) {
                    String[] add = sAddCodes[i].split("-");
                    addCodes[i] = new CodeBigIntCodFact.AddedCode(new Integer(add[0]), new BigInteger(add[1]), new Boolean(("1".equals(add[2]))));
                }
                mapAddedCodes.put(new BigInteger(cd[0]), addCodes);
            }
        }
    }

    /**
     * Marks the referring professional as unknown (type 2) and copies profession, names and
     * territory. A null argument changes nothing.
     */
    protected void setProfRefreNonconnu(TypProfNonConnu profRefreNonConnu) {
        if (profRefreNonConnu != null) {
            typProfRef = 2;
            typPrfsnProfRefre = profRefreNonConnu.getTypPrfsnProf(); // TypPrfsnProf
            nomProfRefre = profRefreNonConnu.getNomProf();
            preProfRefre = profRefreNonConnu.getPreProf();
            codTerriProfRefre = profRefreNonConnu.getCodTerriProfRefre();
        }
    }

    /**
     * Marks the referring professional as known (type 1) and keeps its id type and id. With
     * withDetail, it also looks up the professional's names.
     */
    protected void setProfRefreConnu(SyraController controller, boolean withDetail, TypProf profRefreConnu) {
        if (profRefreConnu != null) {
            typProfRef = 1;
            typIdProfRefreConnu = profRefreConnu.getTypIdProf();
            idProfRefConnu = profRefreConnu.getIdProf();
            if (withDetail) {
                CProfessionnal[]cProfessionnals = controller.findProfessionals(idProfRefConnu );
                // Names are filled only when the lookup returns exactly one professional. No match
                // or several matches leave them unset.
                if (cProfessionnals != null && cProfessionnals.length == 1) {
                    nomProfRefre = cProfessionnals[0].getLastName();
                    preProfRefre = cProfessionnals[0].getFirstName();
                }
            }
        }
    }


    /**
     * Resolves a billing code for an Omni line. With detail, it asks the controller for the code
     * under the given role, then under role 1 if that failed with another role, and returns null
     * if both fail. Otherwise it merges the code's attributes with the static Omni sets into one
     * CodeBigIntCodFact.
     */
    public static CodeBigIntCodFact getCodFactOmni(CDemContainer cDemContainer, SyraPrefAndXmlDataController controller, Integer idProfAnchor, boolean withDetail, BigInteger idElmFact, Set<Integer> setIdElmMesur, String dateServ, Integer iRole, QueryCriteria.EtablType etablType) {
        CodeBigIntCodFact codFactTemp = null;
        String codeFactDesc = "";
        // Dropping '/' and '-' turns a yyyy-MM-dd or yyyy/MM/dd date into yyyyMMdd, the form
        // valueValidForDateServ compares.
        String dateServDTOS = dateServ.replaceAll("[\\/\\-]", "");
        CodFact.ValCodFact elmFact = null;
        Map<Integer, IElmMesur> elmMesur = null;
        Boolean csst = Boolean.FALSE;
        Boolean noAutor = Boolean.FALSE;
        List<Integer> lstRoles = new ArrayList<Integer>();
        Boolean needRefMd = Boolean.FALSE;
        Boolean needRefInf = Boolean.FALSE;
        Boolean needRefSagF = Boolean.FALSE;
        Boolean needRefPharm = Boolean.FALSE;
        Boolean needRefInt = Boolean.FALSE;
        Boolean needRefAudio = Boolean.FALSE;
        Boolean needLieuRef = Boolean.FALSE;
        Boolean needDDM = Boolean.FALSE;
        Boolean needDPA = Boolean.FALSE;
        CodeBigIntCodFact.AddedCode[] addedCodes2 = null;
        if (withDetail) {
           Integer role1 = new Integer(1);
           elmFact =  (CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, iRole, etablType);
           if (elmFact == null) {
               if (! role1.equals(iRole)) {
                   elmFact =  (CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, role1, etablType);
               }
           }
           if (elmFact != null) {
               codeFactDesc = elmFact.getDesCodFact();
               CodFact.ValCodFact.ListeAttri listeAttri = elmFact.getListeAttri();
               // elmMesur stays null when the code has no attributes, and becomes an empty map
               // when attributes exist but no measure is valid on the date.
               if (listeAttri != null && listeAttri.getContent().size() > 0) {
                   elmMesur = new HashMap<Integer, IElmMesur>();
                   for (Object content: listeAttri.getContent()) {
                       if (content instanceof CodFact.ValCodFact.ListeAttri.ListeElmMesur) {
                           CodFact.ValCodFact.ListeAttri.ListeElmMesur lContent = (CodFact.ValCodFact.ListeAttri.ListeElmMesur) content;
                           for (Object oContent: lContent.getContent()) {
                               if (oContent instanceof IElmMesur) {
                                   IElmMesur mes = (IElmMesur) oContent;
                                   XMLGregorianCalendar dd = mes.getDdEffecElmMesur();
                                   XMLGregorianCalendar df = mes.getDfEffecElmMesur();
                                   // Only measures in effect on the service date enter the map and
                                   // the caller's set. The set may be null when the caller does
                                   // not need the ids.
                                   boolean dateValid = valueValidForDateServ(dateServDTOS, dd, df);
                                   if (dateValid) {
                                       Integer id = new Integer(mes.getCodElmMesur());
                                       if (setIdElmMesur != null) {
                                           setIdElmMesur.add(id);
                                       }
                                       elmMesur.put(id, mes);
                                   }
                              }
                           }
                       } else if (content instanceof CodFact.ValCodFact.ListeAttri.ListeRole){
                           CodFact.ValCodFact.ListeAttri.ListeRole lContent = (CodFact.ValCodFact.ListeAttri.ListeRole) content;
                           for (Object oContent: lContent.getContent()) {
                               if (oContent instanceof CodFact.ValCodFact.ListeAttri.ListeRole.Role) {
                                   CodFact.ValCodFact.ListeAttri.ListeRole.Role r = (CodFact.ValCodFact.ListeAttri.ListeRole.Role) oContent;
                                   lstRoles.add(new Integer(r.getCodRole().intValue()));
                               }
                           }
                       } else if (content instanceof JAXBElement<?>) {
                           // Flag attributes are recognised by element name only: med_admn_csst
                           // sets csst and no_autor sets noAutor. Their values are not read.
                           JAXBElement<?> iJaxb = (JAXBElement<?>) content;
                           if ("med_admn_csst".equals(iJaxb.getName().getLocalPart())) {
                               csst = Boolean.TRUE;
                           } else  if ("no_autor".equals(iJaxb.getName().getLocalPart())) {
                               noAutor = Boolean.TRUE;
                           }
                       }
                   }
               }
               // Flags come from the code's membership in the Omni sets. There is no Omni audio
               // set, so needRefAudio stays false here.
               needRefMd = lstMdRefOmni.contains(idElmFact);
               needRefInf = lstRefInfOmni.contains(idElmFact);
               needRefSagF = lstRefSagFOmni.contains(idElmFact);
               needRefPharm = lstRefPharmOmni.contains(idElmFact);
               needRefInt = lstRefIntOmni.contains(idElmFact);

               needLieuRef = lstLieuRef.contains(idElmFact);
               needDDM = lstNeedDDM.contains(idElmFact);
               needDPA = lstNeedDPA.contains(idElmFact);
               addedCodes2 = mapAddedCodes.get(idElmFact);
               codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer[0]));
           }
        } else { // !withDetail
         // Without detail, the code carries an empty description, null measures, false flags, no
         // added codes and no roles.
         codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer[0]));
        }
        return codFactTemp;
    }


    /**
     * Accepts the date when start <= date < end, each bound optional, by comparing yyyyMMdd
     * strings. The start day counts as inside the range, and a measure whose end bound is the
     * service day itself is rejected. Zero-padding month and day keeps string order equal to date
     * order for four-digit years.
     */
    private static boolean valueValidForDateServ(String dateServDTOS, XMLGregorianCalendar dd, XMLGregorianCalendar df) {
        boolean valid = true;
        if (dd != null) {
            String dds = dd.getYear() + ((dd.getMonth() < 10) ? "0"+dd.getMonth() : ""+dd.getMonth()) + ((dd.getDay() < 10) ? "0"+dd.getDay() : ""+dd.getDay());
            if (dateServDTOS.compareTo(dds) < 0) { // Si ce n'est pas entre les deux dates
                valid = false;
            }
        }
        if (valid) {
            if (df != null) {
                String dfs = df.getYear() + ((df.getMonth() < 10) ? "0"+df.getMonth() : ""+df.getMonth()) + ((df.getDay() < 10) ? "0"+df.getDay() : ""+df.getDay());
                if (dateServDTOS.compareTo(dfs) >= 0) { // Si ce n'est pas entre les deux dates
                    valid = false;
                }
            }
        }
        return valid;
    }


    /**
     * Same resolution as getCodFactOmni, reading the Spec code schema, with roles from
     * ListeRoleSpec, and the Spec sets including the audio set.
     */
    public static CodeBigIntCodFact getCodFactSpec (CDemContainer cDemContainer, SyraPrefAndXmlDataController controller, Integer idProfAnchor, boolean withDetail, BigInteger idElmFact, Set<Integer> setIdElmMesur, String dateServ, Integer iRole, QueryCriteria.EtablType etablType) {
        CodeBigIntCodFact codFactTemp = null;
        String codeFactDesc = "";
        String dateServDTOS = dateServ.replaceAll("[\\/\\-]", "");
        ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact elmFact = null;
        Map<Integer, IElmMesur> elmMesur = null;
        Boolean csst = Boolean.FALSE;
        Boolean noAutor = Boolean.FALSE;
        List<Integer> lstRoles = new ArrayList<Integer>();
        Boolean needRefMd = Boolean.FALSE;
        Boolean needRefInf = Boolean.FALSE;
        Boolean needRefSagF = Boolean.FALSE;
        Boolean needRefPharm = Boolean.FALSE;
        Boolean needRefInt = Boolean.FALSE;
        Boolean needRefAudio = Boolean.FALSE;
        Boolean needLieuRef = Boolean.FALSE;
        Boolean needDDM = Boolean.FALSE;
        Boolean needDPA = Boolean.FALSE;
        CodeBigIntCodFact.AddedCode[] addedCodes2 = null;
        if (withDetail) {
            Integer role1 = new Integer(1);
           elmFact =  (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, iRole, etablType);
           if (elmFact == null) {
               if (! role1.equals(iRole)) {
                   elmFact =  (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, role1, etablType);
               }
           }
           if (elmFact != null) {
               codeFactDesc = elmFact.getDesCodFact();
               ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri listeAttri = elmFact.getListeAttri();
               if (listeAttri != null && listeAttri.getContent().size() > 0) {
                   elmMesur = new HashMap<Integer, IElmMesur>();
                   for (Object content: listeAttri.getContent()) {
                       if (content instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur) {
                           ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur lContent = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur) content;
                           for (Object oContent: lContent.getContent()) {
                               if (oContent instanceof IElmMesur) {
                                   IElmMesur mes = (IElmMesur) oContent;
                                   XMLGregorianCalendar dd = mes.getDdEffecElmMesur();
                                   XMLGregorianCalendar df = mes.getDfEffecElmMesur();
                                   boolean dateValid = valueValidForDateServ(dateServDTOS, dd, df);
                                   if (dateValid) {
                                       Integer id = new Integer(mes.getCodElmMesur());
                                       if (setIdElmMesur != null) {
                                           setIdElmMesur.add(id);
                                       }
                                       elmMesur.put(id, mes);
                                   }
                              }
                           }
                       } else if (content instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec){
                           ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec lContent = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec) content;
                           for (Object oContent: lContent.getContent()) {
                               if (oContent instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec) {
                                   ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec r = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec) oContent;
                                   lstRoles.add(new Integer(r.getCodRole().intValue()));
                               }
                           }
                       } else if (content instanceof JAXBElement<?>) {
                           JAXBElement<?> iJaxb = (JAXBElement<?>) content;
                           if ("med_admn_csst".equals(iJaxb.getName().getLocalPart())) {
                               csst = Boolean.TRUE;
                           } else  if ("no_autor".equals(iJaxb.getName().getLocalPart())) {
                               noAutor = Boolean.TRUE;
                           }
                       }
                   }
               }
               needRefMd = lstMdRefSpec.contains(idElmFact);
               needRefInf = lstRefInfSpec.contains(idElmFact);
               needRefSagF = lstRefSagFSpec.contains(idElmFact);
               needRefPharm = lstRefPharmSpec.contains(idElmFact);
               needRefInt = lstRefIntSpec.contains(idElmFact);
               needRefAudio = lstRefAudioSpec.contains(idElmFact);

               needLieuRef = lstLieuRef.contains(idElmFact);
               needDDM = lstNeedDDM.contains(idElmFact);
               needDPA = lstNeedDPA.contains(idElmFact);
               addedCodes2 = mapAddedCodes.get(idElmFact);
               codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer[0]));
           }
        } else { // !withDetail
         codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer[0]));
        }
        return codFactTemp;
    }

    /**
     * The plateau check in the first constructor calls this to collect the numbers of the lines to
     * remove.
     */
    @Override
    public int getNoLigne() {
        return noLigne;
    }
}
