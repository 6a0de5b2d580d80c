/*
 * Builds one medical-service billing line in two ways. The first is from the current professional
 * and payment request in a CDemContainer when a code is entered. The second is from a parsed Omni
 * or Spec line when a stored request is loaded. When a code id is present, both ways resolve it
 * through getCodFactOmni or getCodFactSpec, which ask the controller for the code's detail and add
 * flags from class-wide code sets. The need* setters and putAddCode fill those sets from
 * configuration strings. The sets start empty, so every flag stays false until they are filled.
 * Entry also adds context codes from preferences, weekend and holiday rules, and plateau rules
 * that can remove other temporary lines and notify the web client.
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
 * getNoLigne satisfies INoLigne by returning the noLigne field, which the plateau logic uses to
 * find lines to remove from the payment request's temporary map.
 */
public class CLigneTypServMdcal extends CObjectUtils implements INoLigne{

	/**
	 * One measure attached to a line. The code, name and unit are fixed at construction, and only
	 * val can change. Lists of Mesur are sorted with compareTo, so their order is by code
	 * ascending.
	 */
	public static class Mesur implements Comparable<Mesur>{
		public final Integer code;
		public final String nom;
		public final String unit;
		/**
		 * Holds the value read from the stored line, or zero when the code defines a measure that
		 * the stored line does not carry.
		 */
		public BigDecimal val;
		
		public Mesur(Integer code, String n, String u, BigDecimal val) {
			this.code = code;
			this.nom = n;
			this.unit = u;
			this.val = val;				
		}
		
		@Override
		public int compareTo(Mesur o) {
			// The ordering relies on code being non-null, because Integer.compareTo dereferences
			// both operands.
			return code.compareTo(o.code);
		}

	} 

	/**
	 * Marked transient, so Java serialization skips it, and so does Gson, which by default leaves
	 * out transient fields when this object becomes JSON.
	 */
	protected transient SyraController controller;
	/**
	 * In the entry constructor this comes from the payment request's shared counter. In the
	 * stored-line constructor it is copied from the parsed line.
	 */
	public int noLigne;
	public String dateServ;
	public String typIdElmFact;
	public CodeBigIntCodFact codFact;
	public Integer codRefreSituSpeci;
	public Integer codRole;
	public String dhdElmFact;
	public String dhfElmFact;
	/**
	 * The lstTemp* lists are the ones both constructors fill. Contexts, measures and referral
	 * places are gathered here.
	 */
	public List<Mesur> lstTempMesur;
	public List<CodeDesc> lstTempElmCx;
	public List<CodeDesc> lstElmCx;
	public List<Mesur> lstMesur;
	public BigDecimal mntPrcuPatnt;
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
	public int typRefreLieu;
	public List<CLieu> lstTempLieuEnRef;
	public List<CLieu> lstLieuEnRef;

	public CLigneTypServMdcal() {
		
	}

	/**
	 * Plateau codes for entente value 1. A temporary line whose code is in this list counts as a
	 * plateau line in the entry constructor.
	 */
	private static transient List<BigInteger> lstPlateauOmni = Arrays.asList((new BigInteger[] {	
			BigInteger.valueOf(1098)
			}));
	/**
	 * Plateau codes for entente value 2. This list has three codes, where value 1 has only one.
	 */
	private static transient List<BigInteger> lstPlateauSpec = Arrays.asList((new BigInteger[] {	
			BigInteger.valueOf(1097)
			, BigInteger.valueOf(1098)
			, BigInteger.valueOf(1099)
			}));

	/**
	 * Keyed by entente.value. Only keys 1 and 2 are put in, so the lookup in the entry constructor
	 * finds a list only for those two values.
	 */
	private static transient Map<Integer, List<BigInteger>> mapPlateaux;
	
	static {
		mapPlateaux = new HashMap<Integer, List<BigInteger>>();
		mapPlateaux.put(new Integer(1), lstPlateauOmni);
		mapPlateaux.put(new Integer(2), lstPlateauSpec);
	}
	
	
	/**
	 * These sets are filled by the need* setters and read by getCodFactOmni and getCodFactSpec,
	 * and only when detail is fetched. A code id in a set turns on the matching flag of the
	 * resulting CodeBigIntCodFact.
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
	 * Maps a billing code id to the codes to add with it. putAddCode fills this map, and the two
	 * lookups attach the entry when detail is fetched.
	 */
	static Map<BigInteger, CodeBigIntCodFact.AddedCode[]> mapAddedCodes;

	static {
		// Starting every set empty lets contains() answer false before configuration runs, instead
		// of failing on a null set.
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
	 * Creates a new line for the current professional. The order is: take the next line number,
	 * then add contexts from preferences and the weekend or holiday rule, then set the role, then
	 * resolve the code (with plateau rules when addedCode is set), and finally fill default
	 * referral fields. role may be null, in which case it is derived from the professional's
	 * specialty.
	 */
	public CLigneTypServMdcal(CDemContainer demContainer, Integer role,
			BigInteger codeFact, boolean addedCode) {

		CProfessionnal prof = demContainer.getCurrentProf();

		// The pre-increment updates the counter on the payment request itself. For example, a
		// counter at 3 gives this line number 4 and leaves 4 as the counter, so the next line gets
		// 5.
		this.noLigne = ++demContainer.getCurrentDemPaimt().servNextNoLigne;
		// The default date in the connection's settings becomes the service date. Both context
		// lookups and code lookups below use it.
		this.dateServ = demContainer.getSyraSettings(ConnectionFactory.connectionLabel).getDateDef();
		lstTempElmCx = new ArrayList<CodeDesc>();
		CProfessionnal.Entente entente = null;
		if(prof != null) {
			// A professional with no type maps to NON_DEF. Otherwise the integer type chooses the
			// entente, which later decides the plateau list, the maximum plateau count and which
			// lookup runs.
			entente = prof.getType() == null ? CProfessionnal.Entente.NON_DEF : CProfessionnal.Entente.valueOf(prof.getType().intValue());
			CProfessionnalPrefData prefData = SyraAccessorClient.getInstance().getPrefData(prof.getId());
			// The autoCx preference holds the context codes to insert for given places. It is only
			// read when the autoContexte setting is true.
			String autoCx = prefData.getPrefAutre("autoCx");
			boolean hasCtx70 = false;
			// Boolean.TRUE.equals treats a missing setting as false. With no autoCx text, no
			// preference contexts are added.
			if(Boolean.TRUE.equals(demContainer.getSyraSettings().getBoolean("autoContexte")) && StringUtils.isNotEmpty(autoCx)) {
				CLieu currentLieu = demContainer.getCurrentLieu(prof);
				String activeLieu = null;
				String activeSect = null;
				// For an establishment ("C"), the active place is the selected establishment
				// number and the active sector is its activity sector. For a local place ("N"),
				// only the local code counts, and the sector stays null.
				if("C".equals(currentLieu.typLocEtab)) {
					if(currentLieu.etab != null && StringUtils.isNotEmpty(currentLieu.etab.noSelectedEtab)) {
						activeLieu = currentLieu.etab.noSelectedEtab;
						if(currentLieu.etab.valSect != null && StringUtils.isNotEmpty(currentLieu.etab.valSect.getNoSectActiv()))
							activeSect = currentLieu.etab.valSect.getNoSectActiv();
					}
				} else if("N".equals(currentLieu.typLocEtab)) {
					if(currentLieu.local != null && currentLieu.local.valCodLocal != null
							&& StringUtils.isNotEmpty(currentLieu.local.valCodLocal.getCodLocal())) {
						activeLieu = currentLieu.local.valCodLocal.getCodLocal();
					}
				}
				
				// Entries are split by ";", then ":" separates place from codes, "-" separates
				// establishment from sector, and spaces separate codes. For example,
				// "12345678-12:50 51" gives establishment 12345678, sector 12 and codes 50 and 51.
				String[] cxs = autoCx.split(";");
				//autoCx=12345678-12:50 51;12345678-01:50;12345678-22:20 21;12345678-03:30 31 32_est;00001111-01:50;00002222-01:70
				for(String cx : cxs) {
					String[] ctx = cx.split(":");
					String[] c = ctx[0].split("-");
					String codeEtab = c[0];
					// An entry with no "-" has a null sector and matches any active sector of that
					// establishment.
					String codeSect = c.length == 2 ? c[1] : null;
					// An entry without ":" is skipped. When no active place was found, activeLieu
					// is null, equals fails, and no entry matches.
					if(	ctx.length == 2 && codeEtab.equals(activeLieu) && 
						(codeSect == null || codeSect.equals(activeSect)) ) {
						String[] ctxs = ctx[1].split(" ");
						for(String code : ctxs) {
							// Each matched code gets its description at level "L" for the service
							// date, looked up for the current professional.
							QueryCriteria.CodNiveau codNiveau = QueryCriteria.CodNiveau.from("L");
							String date = dateServ;
							Integer idAnchorProf = prof.getId();
							String repn = SyraPlugin.syraController.getElmContxDesc(idAnchorProf, code, date, codNiveau);
							CodeDesc res = new CodeDesc(code, repn);
							lstTempElmCx.add(res);
							// Remembering a 70 from preferences keeps the weekend or holiday rule
							// below from adding a second 70.
							if("70".equals(code))
								hasCtx70 = true;
						}
					}
				}
			}
			
			//Test des contextes spéciaux (70)
			CLieu currentLieu = demContainer.getCurrentLieu(prof);
			//si entente de type 2
			//et dans le lieu actif fin de semaine ou jour férié
			//alors insérer contexte 70 en plus
			boolean mustAddCtx70 = false;
			// Applies only to the SPEC entente. The autoInsertCtx1810 setting defaults to true
			// when it is absent. If is_soir_nuit is true, 70 is added on any day. Otherwise the
			// check runs only when the active establishment has a holiday list, so without that
			// list no 70 is added even on a weekend.
			if(CProfessionnal.Entente.SPEC.equals(entente) && 
				Boolean.TRUE.equals(demContainer.getSyraSettings().getBoolean("autoInsertCtx1810", Boolean.TRUE))) {
				//is_soir_nuit à true : alors tout le temps 
				if(Boolean.TRUE.equals(demContainer.getSyraSettings().getBoolean("is_soir_nuit")))
					mustAddCtx70 = true;
				//sinon
				else {
					//vérifier dans le lieu actif
					if(demContainer.getDateDefaut() != null && currentLieu != null && currentLieu.etab != null &&
					   currentLieu.etab.getValEtab() != null &&
					   currentLieu.etab.getValEtab().getCalenJourFerie() != null &&
					   currentLieu.etab.getValEtab().getCalenJourFerie().getListeJourFerie() != null) {
						// Uses the container's default date, not dateServ, to decide on the
						// weekend or holiday rule.
						LocalDate d = demContainer.getDateDefaut();
						mustAddCtx70 = isFinSemOuFerie(currentLieu, d);
					}
				}
			}
			// Context 70 is appended after any autoCx contexts, unless autoCx already added a 70.
			if(mustAddCtx70 && !hasCtx70) {
				// Goes after any preference contexts, so a list from autoCx keeps its order with
				// 70 last.
				CodeDesc ctx = new CodeDesc("70", "Soins d'urgence");
				lstTempElmCx.add(ctx);
			}
		}
		
		// A null role defaults to 1, and to 2 when the professional's specialty is "03". A given
		// role is used as is.
		String spec = null;
		if(role == null) {
			codRole = new Integer(1);
			if(prof != null) {
				spec = prof.getCodSpec();
				if("03".equals(spec))
					codRole = new Integer(2);
			}
		} else {
			codRole = role;
		}
		
		// The code is resolved only when a code, a professional and an entente are all present.
		// Otherwise codFact becomes an empty CodeBigIntCodFact.
		if(codeFact != null && prof != null && entente != null) {
				CLieu currentLieu = demContainer.getCurrentLieu(prof);
				// CABINET is the default. ETABLISSEMENT is used only for a selected establishment
				// whose type is "ETAB". This type is passed to every lookup below.
				QueryCriteria.EtablType typEtab = QueryCriteria.EtablType.CABINET;
				if("C".equals(currentLieu.typLocEtab)) {
					if(currentLieu.etab != null && StringUtils.isNotEmpty(currentLieu.etab.noSelectedEtab))
						typEtab = "ETAB".equals(currentLieu.etab.valEtab.getTypEtab()) ? QueryCriteria.EtablType.ETABLISSEMENT : QueryCriteria.EtablType.CABINET;
				}
				
				List<BigInteger> listPlat = mapPlateaux.get(entente.value);

				Map<Integer, CLigneTypServMdcal> mapLineWithPlateau = new HashMap<Integer, CLigneTypServMdcal>();
				Map<Integer, CLigneTypServMdcal> mapLineNotWithPlateau = new HashMap<Integer, CLigneTypServMdcal>();
				HashMap<Integer, CLigneTypServMdcal> mapLineWithModifiedPlateau = new HashMap<Integer, CLigneTypServMdcal>();
				// Collects the numbers of temporary lines that the plateau rules decide to remove.
				ArrayList<Integer> lstLineToDel = new ArrayList<Integer>();

				CodeBigIntCodFact addedCodFact = null;
				CLigneTypServMdcal cc;
				// The OMNI entente allows one plateau line and any other entente allows two. This
				// limit chooses between the do-nothing branch and the 720 branch below.
				int nbMaxPlat = CProfessionnal.Entente.OMNI.equals(entente) ? 1 : 2;
				
				// The plateau rules run only for an added code on a payment request of type 1 that
				// has services, and only once more than one temporary line exists. Otherwise the
				// code is looked up below for the entente.
				if(addedCode && Integer.valueOf(1).equals(demContainer.getCurrentDemPaimt().type) && demContainer.getCurrentDemPaimt().serv != null
						&& demContainer.getCurrentDemPaimt().serv.mapTempLigneFact.size() > 1) {
						// Splits the temporary lines by whether their code is in this entente's
						// plateau list. A line with no codFact goes into neither map and does not
						// count in the size comparisons.
						for(Map.Entry<Integer, CLigneTypServMdcal> ccES : demContainer.getCurrentDemPaimt().serv.mapTempLigneFact.entrySet()) {
							Integer noLigne = ccES.getKey();
							cc = ccES.getValue();
							System.out.println("CLigneTypServMdcal = " + cc.dateServ + ", r\u00e9p. = " + (cc == null ? null : cc.dateServ + ", " + (cc.codFact == null ? "codFact is null" : cc.codFact.c)));
							if(cc.codFact != null) {
								if(listPlat.contains(cc.codFact.c)) {
									mapLineWithPlateau.put(noLigne, cc);
								} else {
									mapLineNotWithPlateau.put(noLigne, cc);
								}
							}
						}
						
						//Si la majorité des lignes déjà facturées ont un code plâtre
						//ou que le nombre maximum de codes plâtre de l'entente est déjà atteint
						//on ne fait rien
						if(mapLineWithPlateau.size() > mapLineNotWithPlateau.size() ||
								(mapLineWithPlateau.size() >= 1 && nbMaxPlat == 1)) {
							
						} else if(mapLineWithPlateau.size() == 0) {
							// Reached when no temporary line holds a plateau code. In the empty
							// branch above nothing is assigned, so this.codFact stays null there.
							// Here the code is assigned only when the lookup returns one with a
							// non-null id.
							if(CProfessionnal.Entente.OMNI.equals(entente))
								addedCodFact = getCodFactOmni(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
							else
								addedCodFact = getCodFactSpec(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
						
							if(addedCodFact != null && addedCodFact.c != null)
								this.codFact = addedCodFact;
						} 
						
						else if(mapLineWithPlateau.size() >= 1 && nbMaxPlat > 1) {
							// Context 720 marks several plateau codes in one session. This branch
							// needs a limit above 1, so the entente is not OMNI, and the Spec
							// lookup is used.
							CodeDesc addedCodeElCtx = new CodeDesc("720", "PDT multiple exe\u0301cute\u0301 lors d'une me\u0302me se\u0301ance");
							addedCodFact = getCodFactSpec(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
							if(addedCodFact != null && addedCodFact.c != null) {
								Set<Map.Entry<Integer, CLigneTypServMdcal>> esLineWithPlateau = mapLineWithPlateau.entrySet();
								List<CLigneTypServMdcal> lstCodPlat = new ArrayList<CLigneTypServMdcal>(esLineWithPlateau.size());
								for(Map.Entry<Integer, CLigneTypServMdcal> eLwp : esLineWithPlateau) {
									lstCodPlat.add(eLwp.getValue());
								}
								// With one existing plateau line, the new line always takes the
								// code, and 720 goes on whichever of the two has the lower or
								// equal code. For example, existing 1098 and added 1097 put 720 on
								// the new line, while added 1099 puts it on the existing line.
								if(lstCodPlat.size() == 1) {
									//Si addedCodFact <= deja facturé 
									//alors on ajoute addedCodFact
									if(addedCodFact.c.longValue() <= lstCodPlat.get(0).codFact.c.longValue()) {
										lstTempElmCx.add(addedCodeElCtx);
									}
									else if(addedCodFact.c.longValue() > lstCodPlat.get(0).codFact.c.longValue()) {
										if(lstCodPlat.get(0).lstTempElmCx == null)
											lstCodPlat.get(0).lstTempElmCx = new ArrayList<CodeDesc>();
										lstCodPlat.get(0).lstTempElmCx.add(addedCodeElCtx);
									}
									this.codFact = addedCodFact;
								}
								//Sinon ordonner les lignes PDT par code en ordre croissant
								else {
									// Sorts the plateau lines by code id ascending, so the last
									// element holds the highest code and the one before it the
									// second highest.
									Collections.sort(lstCodPlat, new Comparator<CLigneTypServMdcal>() {
										@Override
										public int compare(CLigneTypServMdcal o1, CLigneTypServMdcal o2) {
											return o1.codFact.c.compareTo(o2.codFact.c);
										}
									});
									//Si addedCodFact > (lstCodPlat.size() - 1) (le dernier)
									//alors on supprime tout les autres, puis on ajoute le nouveau
									if(addedCodFact.c.longValue() > lstCodPlat.get(lstCodPlat.size() - 1).codFact.c.longValue()) {
										//Ajout des autres dans lstLineToDel
										for(int i = 0; i < lstCodPlat.size() - 1; i++) {
											// Every sorted line except the highest is queued for
											// removal, and the highest receives 720. For example,
											// lines with 1097 and 1098 plus an added 1099 queue
											// the 1097 line and mark the 1098 line.
											lstLineToDel.add(new Integer(lstCodPlat.get(i).getNoLigne()));
										}
										if(lstCodPlat.get(lstCodPlat.size() - 1).lstTempElmCx == null)
											lstCodPlat.get(lstCodPlat.size() - 1).lstTempElmCx = new ArrayList<CodeDesc>();
										lstCodPlat.get(lstCodPlat.size() - 1).lstTempElmCx.add(addedCodeElCtx);
										
										//et on ajoute la ligne
										this.codFact = addedCodFact;
									}
									//Si addedCodFact == (lstCodPlat.size() - 1)
									else if(addedCodFact.c.longValue() == lstCodPlat.get(lstCodPlat.size() - 1).codFact.c.longValue()) {
										//Si addedCodFact > (lstCodPlat.size() - 2) (l'avant dernier)
										//alors on supprime tout les autres, puis on ajoute le nouveau
										if(addedCodFact.c.longValue() > lstCodPlat.get(lstCodPlat.size() - 2).codFact.c.longValue()) {
											//Ajout des autres dans lstLineToDel
											for(int i = 0; i < lstCodPlat.size() - 1; i++) {
												// Reached when the added code equals the highest
												// existing code. If it is also above the second
												// highest, all lines but the highest are queued and
												// the new line gets 720. If it equals the second
												// highest too, nothing is assigned and codFact stays
												// null.
												lstLineToDel.add(new Integer(lstCodPlat.get(i).getNoLigne()));
											}
											lstTempElmCx.add(addedCodeElCtx);
											
											//et on ajoute la ligne
											this.codFact = addedCodFact;
										}
									
									} 
									//Sinon, si addedCodFact est entre l'avant dernier et le dernier
									//alors on supprime tout les autres, puis on ajoute le nouveau
									else if(addedCodFact.c.longValue() > lstCodPlat.get(lstCodPlat.size() - 2).codFact.c.longValue()) {
										//Ajout des autres dans lstLineToDel
										for(int i = 0; i < lstCodPlat.size() - 1; i++) {
											lstLineToDel.add(new Integer(lstCodPlat.get(i).getNoLigne()));
										}
										lstTempElmCx.add(addedCodeElCtx);
										
										//et on ajoute la ligne
										this.codFact = addedCodFact;
									}
									
									// Lines are removed from the payment request's temporary map
									// first. Then a JSON message holding the same number list is
									// sent to the web client identified by the container's uid, so
									// both sides drop the same lines.
									if(!lstLineToDel.isEmpty()) {
										for(Integer iNoLine : lstLineToDel) {
											demContainer.getCurrentDemPaimt().serv.mapTempLigneFact.remove(iNoLine);
										}
										
										CTypeObject toCLigneTypServMdcal = new CTypeObject("removeLignesByNoServMdcalFromLst", lstLineToDel);
										String msgCLigneTypServMdcalType = new GsonBuilder().create().toJson(toCLigneTypServMdcal);
										HtmlBrowserTools.sendMessageToWebClient(demContainer.uid, msgCLigneTypServMdcalType);
									}
								}

								if(!mapLineWithModifiedPlateau.isEmpty()) {
									CTypeObject toDemPaimt = new CTypeObject("modifiyLignesServMdcalOfLst", mapLineWithModifiedPlateau);
									String msgDemPaimtType = new GsonBuilder().create().toJson(toDemPaimt);
									HtmlBrowserTools.sendMessageToWebClient(demContainer.uid, msgDemPaimtType);
								}
									
							}
						}
				}
				else if(CProfessionnal.Entente.OMNI.equals(entente)) {
					// When the plateau rules do not apply, the code is looked up directly for the
					// entente. The lookup may return null when no detail is found.
					this.codFact = getCodFactOmni(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
				} else {
					this.codFact = getCodFactSpec(null, SyraPlugin.syraController, prof.getId(), true, codeFact, null, dateServ, codRole, typEtab);
				}
		} 

		else this.codFact = new CodeBigIntCodFact();

		// A blank context entry guarantees the list has at least one element even when no context
		// was added.
		if(lstTempElmCx.isEmpty())
			lstTempElmCx.add(new CodeDesc("", null));

		lstTempLieuEnRef = new ArrayList<CLieu>();
		// Starts with one default establishment referral place. The stored-line constructor
		// instead builds this list from the parsed data.
		lstTempLieuEnRef.add(new CLieu("C", "0", new Integer(0), "3", "0"));
		// Uses 12 for OMNI or an unknown entente and 5 otherwise. These match the defaults set by
		// the stored-line constructor for Omni and Spec lines.
		this.typRefreLieu = entente == null || entente.equals(CProfessionnal.Entente.OMNI) ? 12 : 5;
		// The referral fields start at 1. setProfRefreConnu and setProfRefreNonconnu override them
		// only when a stored line has a referral.
		this.typRefreAutreProf = 1;
		this.typIdProfRefreConnu = 1;
		this.codTerriProfRefre = 1;
		this.typPrfsnProfRefre = 1;
		this.typProfRef  = 1;
	}


	/**
	 * dayOfWeek uses 1 for Sunday and 7 for Saturday. Fixed holidays count on any weekday. The
	 * first Monday of September is day 1 to 7 with dayOfWeek 2, and the second Monday of October
	 * is day 8 to 14.
	 */
	public static boolean isFinSemOuFerie(CLieu currentLieu, LocalDate d) {
		// The date checks run first and need no establishment. The establishment's holiday list is
		// consulted only when none of them match.
		boolean mustAddCtx70 = false;
		//Si fin de semaine (samedi = 7 ou dimanche = 1)
		if(d.dayOfWeek == 1 || d.dayOfWeek == 7) {
			mustAddCtx70 = true;
		} else if(d.month == 1 && d.day == 1) {//Jour de l'an
			mustAddCtx70 = true;
		} else if(d.month == 6 && d.day == 24) {//Fête Nationale
			mustAddCtx70 = true;
		} else if(d.month == 7 && d.day == 1) {//Fête du Canada
			mustAddCtx70 = true;
		} else if(d.month == 12 && d.day == 25) {//Noël
			mustAddCtx70 = true;
		} else if(d.month == 9 && d.dayOfWeek == 2 && d.day < 8) {//Fête du Travail
			mustAddCtx70 = true;
		} else if(d.month == 10 && d.dayOfWeek == 2 && d.day > 7 && d.day < 15) {//Fête d'Action de grâce
			mustAddCtx70 = true;
		} else if(currentLieu != null && currentLieu.etab != null &&
				currentLieu.etab.getValEtab() != null) {
			//Vérifier si jour férié du lieu actif
			List<Serializable> listJrFer = ((List<Serializable>)currentLieu.etab.getValEtab().getCalenJourFerie().getListeJourFerie().getContent());
			// This relies on the calendar and its holiday list being non-null, which the entry
			// constructor checks before calling. Each content item is cast to JrFerie.
			for(Object jrFerO : listJrFer) {
				InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie jrFer = (InfoEtab.ValEtab.CalenJourFerie.ListeJourFerie.JrFerie) jrFerO;
				XMLGregorianCalendar dtJrFerie = jrFer.getDtJrFerie();
				// This only prints and does not change the result.
				if(dtJrFerie.getDay() == 14) {
					System.out.println("day 14");
				}
				// LocalDate.from takes day, month, year in that order. Comparing dayFrom1970
				// values matches on the calendar day alone.
				LocalDate ldFer = LocalDate.from(dtJrFerie.getDay(), dtJrFerie.getMonth(), dtJrFerie.getYear());
				System.out.println("day = " + dtJrFerie.getDay() + ", month = " + dtJrFerie.getMonth() + ", year = " + dtJrFerie.getYear());
				// The first matching holiday ends the search.
				if(d.dayFrom1970 == ldFer.dayFrom1970){
					mustAddCtx70 = true;
					break;
				}
			}
		}
		return mustAddCtx70;
	}
	

	/**
	 * 
	 * @param cDemContainer
	 * @param controller
	 * @param o
	 * @param idProfAnchor 
	 * @param withDetail
	 */
	public CLigneTypServMdcal(CDemContainer cDemContainer, SyraController controller, Object o, Integer idProfAnchor, boolean withDetail) {
		// Rebuilds a line from a parsed Omni or Spec line. Any other object leaves only the
		// defaults set here. withDetail decides whether descriptions, establishments, sectors,
		// locals and referring names are looked up, and the measure definitions are always fetched
		// when the line has measures.
		this.controller = controller;
		lstTempLieuEnRef = new ArrayList<CLieu>();
		this.typRefreAutreProf = 1;
		this.typIdProfRefreConnu = 1;
		this.codTerriProfRefre = 1;
		this.typPrfsnProfRefre = 1;
		this.typProfRef  = 1;

		if(o instanceof FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) {
			FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni l = (FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni) o;
			this.noLigne = l.getNoLigneFact();
			this.dateServ = ConvertJavaToFromArray.getDateString(l.getDatServElmFact());
			// The default is set before the optional referral place, which overrides it.
			this.typRefreLieu = 12;
			Integer codR = new Integer(1);
			// A role that does not parse as an integer falls back to 1.
			try {
				codR = Integer.valueOf(l.getCodRole());
			} catch(NumberFormatException nfe) { }
			this.codRole = codR;

			FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmMesur listeElmMesur = l.getListeElmMesur();
			// When the line carries measures, detail is requested even if withDetail is false, so
			// the code's measure definitions are loaded for the measure list below.
			boolean hasElmMesur = listeElmMesur != null && !listeElmMesur.getElmMesur().isEmpty();
			// getCodFactOmni fills this set with the measure ids the code defines for the service
			// date. The measure step then uses each id up.
			Set<Integer> setIdElmMesur = new HashSet<Integer>();

			// Without a code id, codFact stays unset.
			if(l.getIdElmFact() != null) {
				// The establishment type SO is passed for a stored line, instead of the CABINET or
				// ETABLISSEMENT type used on entry.
				this.codFact = getCodFactOmni(cDemContainer, controller, idProfAnchor, withDetail || hasElmMesur, 
						l.getIdElmFact(), setIdElmMesur, this.dateServ, this.codRole, QueryCriteria.EtablType.SO);
			}
			
			this.typIdElmFact = l.getTypIdElmFact();
			// The optional elements arrive wrapped in JAXBElement, so a null wrapper means absent
			// and getValue() is read only when the wrapper exists.
			this.codRefreSituSpeci = l.getCodRefreSituSpeci() == null ? null : (Integer) l.getCodRefreSituSpeci().getValue();
			if(l.getDhdElmFact() != null)
				this.dhdElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhdElmFact().getValue());
			if(l.getDhfElmFact() != null)
				this.dhfElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhfElmFact().getValue());

			//-------------------(LIEU EN REF)
			TypLieuRefreOmni lieuEnRefre = l.getLieuEnRefre();
			if(lieuEnRefre != null) {
				this.typRefreLieu = lieuEnRefre.getTypRefreLieu();
				if(lieuEnRefre.getListeLieuRefre() != null && !lieuEnRefre.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo().isEmpty()) {
					
					// A physical referral place becomes an establishment place "C" with a CEtab. A
					// geographic one becomes a local place "N" with a CLocal. Entries of any other
					// type are ignored.
					for(Object ol : lieuEnRefre.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo()) {
						if(ol instanceof TypLieuRefrePhysOmni) {
							TypLieuRefrePhysOmni tp = (TypLieuRefrePhysOmni) ol;
							CLieu lieuER = new CLieu();
							lieuER.typLocEtab = "C";
							// A missing place precision is stored as "0". A missing sector
							// precision is stored as 0 just below.
							lieuER.etab = new CEtab(tp.getIdLieuPhys(), 
									tp.getCodPreciLieu() == null ? "0" : (String) tp.getCodPreciLieu().getValue());
							if(withDetail)
								lieuER.etab.valEtab = getEtab(tp.getIdLieuPhys());
							if(tp.getCodPreciSectActiv() != null)
								lieuER.etab.codPreciSectActiv = (Integer) tp.getCodPreciSectActiv().getValue();
							else lieuER.etab.codPreciSectActiv = new Integer(0);
							Integer noSect = null;
							CEtab.CValNoSectActiv valSect = null;
							if(tp.getNoSectActiv() != null) {
								noSect = (Integer) tp.getNoSectActiv().getValue();
								// With detail, the sector description comes from getSecteur for
								// the Omni entente and the service date. Without it, the sector
								// keeps only its number and an empty description.
								if(withDetail)
									valSect = this.getSecteur(noSect.toString(), CProfessionnal.Entente.OMNI.getValue(), dateServ);
								else valSect = new CEtab.CValNoSectActiv(String.valueOf(noSect), "", CProfessionnal.Entente.OMNI);
								lieuER.etab.valSect = valSect;
							} else lieuER.etab.valSect = new CEtab.CValNoSectActiv();
							lstTempLieuEnRef.add(lieuER);
						} else if(ol instanceof TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo) {
							TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo tl = (TypLieuRefreOmni.ListeLieuRefre.LieuRefreGeo) ol;
							CLieu lieuER = new CLieu();
							lieuER.typLocEtab = "N";
							lieuER.local = new CLocal(tl.getIdLieuGeo(), 
									tl.getCodPreciLieu() == null ? "0" : (String) tl.getCodPreciLieu().getValue(), tl.getTypIdLieuGeo(), tl.getTypLieuGeo());
							// Local detail is fetched only for geographic ids of type "3".
							if(withDetail && "3".equals(tl.getTypIdLieuGeo())) {
								lieuER.local.valCodLocal = getLocal(tl.getIdLieuGeo());
							}
							lstTempLieuEnRef.add(lieuER);
						}
					}
				}
			}
			// A default establishment place is added when none was parsed, so the list always has
			// one entry for Omni lines.
			if(lstTempLieuEnRef.isEmpty())
				lstTempLieuEnRef.add(new CLieu("C", "0", new Integer(0), null, null));
			//-------------------(LIEU EN REF)
			
			//-------------------(MÉMO)
			FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx listeElmContx = l.getListeElmContx();
			// Omni lines always get a fresh list, with a blank entry when the line has no
			// contexts.
			this.lstTempElmCx = new ArrayList<CodeDesc>();
			if(listeElmContx != null && !listeElmContx.getElmContx().isEmpty()) {
				for(FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.ListeElmContx.ElmContx ec : l.getListeElmContx().getElmContx()) {
					
					String desc = "";
					if(withDetail) {
						// The description lookup uses the first ten characters of dateServ and
						// level NONE. An empty answer keeps the description "".
						String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), 
								dateServ != null ? dateServ.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
						if(StringUtils.isNotEmpty(elmContxDesc))
							desc = elmContxDesc;
					}
					CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), desc);
					this.lstTempElmCx.add(cx);
				}
				// The contexts are put into CodeDesc's natural order rather than the order they
				// came in.
				Collections.sort(this.lstTempElmCx);
			} else {
				CodeDesc cx = new CodeDesc("", "");
				this.lstTempElmCx.add(cx);
			}
			
			//-------------------(MESUR)
			if(hasElmMesur) {
				
				// The first pass keeps the line's value for each measure the code defines on the
				// date and removes that id from the set. The second pass adds the remaining
				// defined ids with value 0. For example, a code defining 1, 2 and 3 and a line
				// with 2=5 and 9=1 give 1=0, 2=5, 3=0, and 9 is dropped.
				this.lstTempMesur = new ArrayList<Mesur>();
				for(TypElmMesur m : listeElmMesur.getElmMesur()) {
					Integer idElm = new Integer(m.getCodElmMesur());
					// A second occurrence of the same id on the line is skipped, because the first
					// occurrence removed it from the set.
					if(setIdElmMesur.contains(idElm)) {
						IElmMesur iElmMesur = this.codFact.mapElmMesur.get(idElm);
						this.lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), m.getValMes()));
						setIdElmMesur.remove(idElm);
					}
				}
				for(Integer idElm : setIdElmMesur) {
					IElmMesur iElmMesur = this.codFact.mapElmMesur.get(idElm);
					this.lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), new BigDecimal(0)));					
				}

				Collections.sort(this.lstTempMesur);
			}
			
			//--------------------(MONT COPYR)
			if(l.getMntPrcuPatnt() != null)
				this.mntPrcuPatnt = (BigDecimal) l.getMntPrcuPatnt().getValue();

			//--------------------(REFRE AUTRE PROF)
			FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf refreAutreProf = l.getRefreAutreProf();
			// A known referring professional is used only when it has a non-empty id. Otherwise
			// the unknown-professional data is used, and that setter does nothing when it is null.
			if(refreAutreProf != null) {
				this.typRefreAutreProf = refreAutreProf.getTypRefreAutreProf();
				FactServMdcalOmni210.ListeLigneFactServMdcalOmni.LigneFactServMdcalOmni.RefreAutreProf.InfoProfRefre infoProfRefre = refreAutreProf.getInfoProfRefre();
				TypProf profRefreConnu = infoProfRefre.getProfRefreConnu();
				if(profRefreConnu != null && StringUtils.isNotEmpty(profRefreConnu.getIdProf())) {
					setProfRefreConnu(controller, withDetail, profRefreConnu);
				} else {
					TypProfNonConnu profRefreNonConnu = infoProfRefre.getProfRefreNonConnu();
					setProfRefreNonconnu(profRefreNonConnu);
				}
			}
			
			
		} else if(o instanceof FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) {
			
			// Mirrors the Omni branch with Spec types. It also sets a default referral place type
			// of 5 and reads codOmim and the consultation request time. It handles empty contexts
			// differently.
			FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec l = (FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec) o;
			this.noLigne = l.getNoLigneFact();
			this.dateServ = ConvertJavaToFromArray.getDateString(l.getDatServElmFact());
			// The default is set before the optional referral place, which overrides it.
			this.typRefreLieu = 5;
			Integer codR = new Integer(1);
			try {
				codR = Integer.valueOf(l.getCodRole());
			} catch(NumberFormatException nfe) { }
			this.codRole = codR;

			boolean hasElmMesur = l.getListeElmMesur() != null && !l.getListeElmMesur().getElmMesur().isEmpty();
			Set<Integer> setIdElmMesur = new HashSet<Integer>();
			
			// Here too, a line with measures forces the detailed lookup, and the set receives the
			// measure ids valid on the service date.
			if(l.getIdElmFact() != null) {
				// Detail is also fetched when the line carries measures, so the measure list
				// built below can be filled.
				this.codFact = getCodFactSpec(cDemContainer, controller, idProfAnchor, withDetail || hasElmMesur, 
						l.getIdElmFact(), setIdElmMesur, this.dateServ, this.codRole, QueryCriteria.EtablType.SO);
			}

			

			this.typIdElmFact = l.getTypIdElmFact();
			this.codRefreSituSpeci = l.getCodRefreSituSpeci() == null ? null : (Integer) l.getCodRefreSituSpeci().getValue();
			if(l.getDhdElmFact() != null)
				this.dhdElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhdElmFact().getValue());
			if(l.getDhfElmFact() != null)
				this.dhfElmFact = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) l.getDhfElmFact().getValue());
			// codOmim is read only on the Spec branch.
			if(l.getCodOmim() != null)
				this.codOmim = (BigInteger) l.getCodOmim().getValue();
			
			//-------------------(LIEU REF)
			TypLieuRefreSpec lieuRefreSpec = l.getLieuEnRefre();
			if(lieuRefreSpec != null) {
				this.typRefreLieu = lieuRefreSpec.getTypRefreLieu();
				if(lieuRefreSpec.getListeLieuRefre() != null && !lieuRefreSpec.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo().isEmpty()) {
					for(Object ol : lieuRefreSpec.getListeLieuRefre().getLieuRefrePhysOrLieuRefreGeo()) {
						if(ol instanceof TypLieuRefrePhysSpec) {
							TypLieuRefrePhysSpec tp = (TypLieuRefrePhysSpec) ol;
							CLieu lieuER = new CLieu();
							lieuER.typLocEtab = "C";
							lieuER.etab = new CEtab(tp.getIdLieuPhys(), 
									tp.getCodPreciLieu() == null ? "0" : (String) tp.getCodPreciLieu().getValue());
							if(withDetail)
								lieuER.etab.valEtab = getEtab(tp.getIdLieuPhys());
							if(tp.getCodPreciSectActiv() != null)
								lieuER.etab.codPreciSectActiv = (Integer) tp.getCodPreciSectActiv().getValue();
							else lieuER.etab.codPreciSectActiv = new Integer(0);
							Integer noSect = null;
							CEtab.CValNoSectActiv valSect = null;
							if(tp.getNoSectActiv() != null) {
								noSect = (Integer) tp.getNoSectActiv().getValue();
								if(withDetail)
									valSect = this.getSecteur(noSect.toString(), CProfessionnal.Entente.SPEC.getValue(), dateServ);
								else valSect = new CEtab.CValNoSectActiv(String.valueOf(noSect), "", CProfessionnal.Entente.SPEC);
								lieuER.etab.valSect = valSect;
							} else lieuER.etab.valSect = new CEtab.CValNoSectActiv();
							lstTempLieuEnRef.add(lieuER);
						} else if(ol instanceof TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo) {
							TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo tl = (TypLieuRefreSpec.ListeLieuRefre.LieuRefreGeo) ol;
							CLieu lieuER = new CLieu();
							lieuER.typLocEtab = "N";
							lieuER.local = new CLocal(tl.getIdLieuGeo(), 
									tl.getCodPreciLieu() == null ? "0" : (String) tl.getCodPreciLieu().getValue(), tl.getTypIdLieuGeo(), tl.getTypLieuGeo());
							if(withDetail && "3".equals(tl.getTypIdLieuGeo())) {
								lieuER.local.valCodLocal = getLocal(tl.getIdLieuGeo());
							}
							lstTempLieuEnRef.add(lieuER);
						}
					}
				}
			}
			
			// A default establishment place is added when none was parsed.
			if(lstTempLieuEnRef.isEmpty())
				lstTempLieuEnRef.add(new CLieu("C", "0", new Integer(0), null, null));
			//------------------- --(MÉMO)
			FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx listeElmContx = l.getListeElmContx();
			// Unlike the Omni branch, no blank placeholder is added here, so lstTempElmCx stays
			// null when a Spec line has no contexts.
			if(listeElmContx != null && !listeElmContx.getElmContx().isEmpty()) {
				this.lstTempElmCx = new ArrayList<CodeDesc>();
				for(FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmContx.ElmContx ec : l.getListeElmContx().getElmContx()) {
					
					String desc = "";
					if(withDetail) {
						String elmContxDesc = controller.getElmContxDesc(idProfAnchor, String.valueOf(ec.getCodElmContx()), 
								dateServ != null ? dateServ.substring(0, 10) : null, QueryCriteria.CodNiveau.NONE);
						if(StringUtils.isNotEmpty(elmContxDesc))
							desc = elmContxDesc;
					}
					CodeDesc cx = new CodeDesc(String.valueOf(ec.getCodElmContx()), desc);
					this.lstTempElmCx.add(cx);
				}
				Collections.sort(this.lstTempElmCx);
			}
			//-------------------(MESUR)
			FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.ListeElmMesur listeElmMesur = l.getListeElmMesur();
			// Same two-pass merge as Omni: values from the line first, then the remaining defined
			// measures at 0, then a sort by code.
			if(listeElmMesur != null && !listeElmMesur.getElmMesur().isEmpty()) {
				this.lstTempMesur = new ArrayList<Mesur>();
				for(TypElmMesur m : listeElmMesur.getElmMesur()) {
					Integer idElm = new Integer(m.getCodElmMesur());
					if(setIdElmMesur.contains(idElm)) {
						IElmMesur iElmMesur = this.codFact.mapElmMesur.get(idElm);
						this.lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), m.getValMes()));
						setIdElmMesur.remove(idElm);
					}
				}
				for(Integer idElm : setIdElmMesur) {
					IElmMesur iElmMesur = this.codFact.mapElmMesur.get(idElm);
					this.lstTempMesur.add(new Mesur(idElm, iElmMesur.getNomElmMesur(), iElmMesur.getTypUnitMes(), new BigDecimal(0)));					
				}

				Collections.sort(this.lstTempMesur);
			}
			//--------------------(MONT COPYR)
			if(l.getMntPrcuPatnt() != null)
				this.mntPrcuPatnt = (BigDecimal) l.getMntPrcuPatnt().getValue();
			
			//--------------------(REFRE AUTRE PROF)
			FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf refreAutreProf = l.getRefreAutreProf();
			if(refreAutreProf != null) {
				this.typRefreAutreProf = refreAutreProf.getTypRefreAutreProf();
				FactServMdcalSpec210.ListeLigneFactServMdcalSpec.LigneFactServMdcalSpec.RefreAutreProf.InfoProfRefre infoProfRefre = refreAutreProf.getInfoProfRefre();
				TypProf profRefreConnu = infoProfRefre.getProfRefreConnu();
				if(profRefreConnu != null && StringUtils.isNotEmpty(profRefreConnu.getIdProf())) {
					setProfRefreConnu(controller, withDetail, profRefreConnu);
				} else {
					TypProfNonConnu profRefreNonConnu = infoProfRefre.getProfRefreNonConnu();
					setProfRefreNonconnu(profRefreNonConnu);
				}
				
				// Only Spec referrals carry a consultation request time, and it is converted to
				// the date-time string form.
				if(refreAutreProf.getDhDemCnsul() != null)
					this.dhDemConsult = ConvertJavaToFromArray.getDateTimeString((XMLGregorianCalendar) refreAutreProf.getDhDemCnsul().getValue());
			}
			
		}
		
	}

	/**
	 * Each need* setter replaces, rather than merges, one class-wide set with the ids parsed by
	 * bigIntSetFromString. Lines built before a call keep their flags, because the sets are read
	 * only at lookup time.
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
		lstRefPharmSpec = SyraPrefAndXmlDataController.bigIntSetFromString(val);
	}

	public static void needIntSpec(String val) {
		lstRefIntSpec = SyraPrefAndXmlDataController.bigIntSetFromString(val);
	}

	/**
	 * Only getCodFactSpec reads this set. Omni codes never get the audiology flag.
	 */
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
	 * This set is shared by both lookups, unlike the per-entente referral sets.
	 */
	public static void needLieuRef(String val) {
		lstLieuRef = SyraPrefAndXmlDataController.bigIntSetFromString(val);
	}

	/**
	 * The DDM set and the DPA set below are both shared by the Omni and Spec lookups.
	 */
	public static void needDDM(String val) {
		lstNeedDDM = SyraPrefAndXmlDataController.bigIntSetFromString(val);
	}

	public static void needDPA(String val) {
		lstNeedDPA = SyraPrefAndXmlDataController.bigIntSetFromString(val);
	}

	/**
	 * Entries are separated by "~". Each has the form code:additions, with additions separated by
	 * ";" and each addition written order-code-obligatory, where only "1" means obligatory. For
	 * example, "1234:1-5678-1;2-9012-0" maps 1234 to (1, 5678, true) and (2, 9012, false). A
	 * repeated key replaces the earlier one. The map is never cleared, so separate calls
	 * accumulate. A malformed piece throws.
	 */
	public static void putAddCode(String s) {
		if(StringUtils.isNotEmpty(s)) {
			String [] codSect = s.split("~");
			for(String c : codSect) {
				String [] cd = c.split(":");
				String sAddCodes [] = cd[1].split(";");
				
				CodeBigIntCodFact.AddedCode addCodes [] = new CodeBigIntCodFact.AddedCode[sAddCodes.length];
				for(int j = 0; j < sAddCodes.length; j++) {
					String add [] = sAddCodes[j].split("-");
					addCodes[j] = new CodeBigIntCodFact.AddedCode(new Integer(add[0]), new BigInteger(add[1]), new Boolean("1".equals(add[2])));
				}
				//Order, cod_fact, Obl 
				
				mapAddedCodes.put(new BigInteger(cd[0]), addCodes);
			}
		}
	}

	/**
	 * Without detail, the result holds only the id, with an empty description, null measures,
	 * false flags and no roles. With detail, the lookup returns null when the controller finds the
	 * code neither for the given role nor for role 1. Otherwise the result is filled from the
	 * code's attributes and the class-wide sets.
	 */
	public static CodeBigIntCodFact getCodFactOmni(CDemContainer cDemContainer, SyraPrefAndXmlDataController controller
			, Integer idProfAnchor, boolean withDetail, BigInteger idElmFact, Set<Integer> setIdElmMesur, String dateServ, Integer iRole, QueryCriteria.EtablType etablType) {
		CodeBigIntCodFact codFactTemp = null;
		String codeFactDesc = "";
		// Removes "/" and "-" so the service date compares as a digit string with the yyyymmdd
		// strings built from the measure dates.
		String dateServDTOS = dateServ.replaceAll("[/-]", "");

		ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact elmFact = null;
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
		
		if(withDetail) {
			//Si rien pour le rôle demandé, on réessaie avec le rôle 1
			Integer role1 = new Integer(1);
			elmFact = (ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, iRole, etablType);
			// The retry with role 1 runs only when the first role was different, so a failed
			// role-1 lookup is not repeated.
			if(elmFact == null && !role1.equals(iRole)) {
				elmFact = (ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, role1, etablType);
			}
			
			if(elmFact != null) {
				codeFactDesc = elmFact.getDesCodFact();

				CodFact.ValCodFact.ListeAttri listeAttri = elmFact.getListeAttri(); 
				// The measure map stays null when the code has no attributes. In that case the
				// stored-line constructor's measure step finds an empty id set.
				if(listeAttri != null && listeAttri.getContent().size() > 0) {
					elmMesur = new HashMap<Integer, IElmMesur>();
					for (Object content : listeAttri.getContent()) {
						if(content instanceof ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeElmMesur) {
							ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeElmMesur lContent = (ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeElmMesur)content;
							for(Object oContent : lContent.getContent()) {
								if(oContent instanceof IElmMesur) {
									IElmMesur mes = (IElmMesur) oContent;
									
									XMLGregorianCalendar dd = mes.getDdEffecElmMesur();
									XMLGregorianCalendar df = mes.getDfEffecElmMesur();
									// Only measures in effect on the service date are kept. Their
									// ids go into setIdElmMesur when the caller passed one.
									boolean dateValid = valueValidForDateServ(dateServDTOS, dd, df);
									if(dateValid) {
										Integer id = new Integer(mes.getCodElmMesur());
										if(setIdElmMesur != null)
											setIdElmMesur.add(id);
										elmMesur.put(id, mes);
									}
								}
							}
						} else if(content instanceof ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeRole) {
							ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeRole lContent = (ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeRole)content;
							for(Object oContent : lContent.getContent()) {
								if(oContent instanceof ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeRole.Role) {
									ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeRole.Role r = (ca.ralvivio.syra.xsd.valid.omni.CodFact.ValCodFact.ListeAttri.ListeRole.Role) oContent;
										lstRoles.add(new Integer(r.getCodRole().intValue()));
								}
							}
						} else if(content instanceof JAXBElement) {
							JAXBElement<?> iJaxb = (JAXBElement<?>) content;
							// The csst and no_autor flags turn on just from the presence of an
							// element with that local name. Its value is not read.
							if("med_admn_csst".equals(iJaxb.getName().getLocalPart())) {
								csst = Boolean.TRUE;
							} else if("no_autor".equals(iJaxb.getName().getLocalPart())) {
								noAutor = Boolean.TRUE;
							}
						}
					}
				}
				// Omni has no audiology set, so needRefAudio stays false for Omni codes.
				needRefMd = lstMdRefOmni.contains(idElmFact);		
				needRefInf =  lstRefInfOmni.contains(idElmFact); 
				needRefSagF = lstRefSagFOmni.contains(idElmFact);
				needRefPharm = lstRefPharmOmni.contains(idElmFact);		
				needRefInt =  lstRefIntOmni.contains(idElmFact);
				needLieuRef = lstLieuRef.contains(idElmFact);
				needDDM = lstNeedDDM.contains(idElmFact);
				needDPA = lstNeedDPA.contains(idElmFact);

				// The result is null when putAddCode never registered this id.
				addedCodes2 = mapAddedCodes.get(idElmFact);

				codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer [0]));

			}
		} else {
			codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer [0]));
		}
		return codFactTemp;
	}


	/**
	 * Builds yyyymmdd strings from the start and end dates and compares them with the service date
	 * as strings. The range is start inclusive, end exclusive, and a null bound is open. A service
	 * date equal to the end string is rejected. String order matches date order only when
	 * dateServDTOS has the same year-month-day digit layout.
	 */
	private static boolean valueValidForDateServ(String dateServDTOS, XMLGregorianCalendar dd, XMLGregorianCalendar df) {
		boolean valid = true;
		if(dd != null) {
			String dds = new StringBuilder()
					.append(dd.getYear())
					.append(dd.getMonth() < 10 ? "0" + dd.getMonth() : String.valueOf(dd.getMonth()))
					.append(dd.getDay() < 10 ? "0" + dd.getDay() : String.valueOf(dd.getDay())).toString();
			if(dateServDTOS.compareTo(dds) < 0) {
				valid = false;
			}
		}
		if(valid && df != null) {
			String dfs = new StringBuilder()
					.append(df.getYear())
					.append(df.getMonth() < 10 ? "0" + df.getMonth() : String.valueOf(df.getMonth()))
					.append(df.getDay() < 10 ? "0" + df.getDay() : String.valueOf(df.getDay())).toString();
			if(dateServDTOS.compareTo(dfs) >= 0) {
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * Same flow as getCodFactOmni with the Spec schema types: a role-1 retry, measures filtered by
	 * date, roles taken from ListeRoleSpec, flags from presence, and null when no detail is found.
	 * The audiology set is also consulted here.
	 */
	public static CodeBigIntCodFact getCodFactSpec(CDemContainer cDemContainer, SyraPrefAndXmlDataController controller
			, Integer idProfAnchor, boolean withDetail, BigInteger idElmFact, Set<Integer> setIdElmMesur, String dateServ, Integer iRole, QueryCriteria.EtablType etablType) {
		CodeBigIntCodFact codFactTemp = null;
		String codeFactDesc = "";
		String dateServDTOS = dateServ.replaceAll("[/-]", "");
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

		if(withDetail) {
			//Si rien pour le rôle demandé, on réessaie avec le rôle 1
			Integer role1 = new Integer(1);
			elmFact = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, iRole, etablType);
			if(elmFact == null && !role1.equals(iRole)) {
				elmFact = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact) controller.getCodeFacturation(cDemContainer, idProfAnchor, idElmFact.toString(), dateServ, role1, etablType);
			}
			if(elmFact != null) {
				codeFactDesc = elmFact.getDesCodFact();

				ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri listeAttri = elmFact.getListeAttri(); 
				if(listeAttri != null && listeAttri.getContent().size() > 0) {
					elmMesur = new HashMap<Integer, IElmMesur>();
					for (Object content : listeAttri.getContent()) {
						if(content instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur) {
							ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur lContent = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeElmMesur)content;
							for(Object oContent : lContent.getContent()) {
								if(oContent instanceof IElmMesur) {
									IElmMesur mes = (IElmMesur) oContent;
									
									XMLGregorianCalendar dd = mes.getDdEffecElmMesur();
									XMLGregorianCalendar df = mes.getDfEffecElmMesur();
									boolean dateValid = valueValidForDateServ(dateServDTOS, dd, df);
									if(dateValid) {
										Integer id = new Integer(mes.getCodElmMesur());
										if(setIdElmMesur != null)
											setIdElmMesur.add(id);
										elmMesur.put(id, mes);
									}
								}
							}
						} else if(content instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec) {
							ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec lContent = (ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec)content;
							for(Object oContent : lContent.getContent()) {
								if(oContent instanceof ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec) {
									lstRoles.add(new Integer( ((ca.ralvivio.syra.xsd.valid.spec.CodFact.ValCodFact.ListeAttri.ListeRoleSpec.RoleSpec) oContent).getCodRole().intValue()));
								}
							}
						} else if(content instanceof JAXBElement) {
							JAXBElement<?> iJaxb = (JAXBElement<?>) content;
							if("med_admn_csst".equals(iJaxb.getName().getLocalPart())) {
								csst = Boolean.TRUE;
							} else if("no_autor".equals(iJaxb.getName().getLocalPart())) {
								noAutor = Boolean.TRUE;
							}
						}
					}
				}
				needRefMd = lstMdRefSpec.contains(idElmFact);		
				needRefInf =  lstRefInfSpec.contains(idElmFact); 
				needRefSagF = lstRefSagFSpec.contains(idElmFact);
				needRefPharm = lstRefPharmSpec.contains(idElmFact);		
				needRefInt =  lstRefIntSpec.contains(idElmFact);
				needRefAudio = lstRefAudioSpec.contains(idElmFact);
				needLieuRef = lstLieuRef.contains(idElmFact);
				needDDM = lstNeedDDM.contains(idElmFact);
				needDPA = lstNeedDPA.contains(idElmFact);

				
				addedCodes2 = mapAddedCodes.get(idElmFact);

				codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer [0]));
			}

		} else {
			codFactTemp = new CodeBigIntCodFact(idElmFact, codeFactDesc, elmMesur, csst, noAutor, needRefMd, needRefInf, needRefSagF, needRefPharm, needRefInt, needRefAudio, needLieuRef, needDDM, needDPA, addedCodes2, lstRoles.toArray(new Integer [0]));
		}
		return codFactTemp;
	}
	

	/**
	 * Marks the referring professional as unknown (2) and copies profession, names and territory.
	 * A null argument leaves the defaults of 1.
	 */
	protected void setProfRefreNonconnu(TypProfNonConnu profRefreNonConnu) {
		if(profRefreNonConnu != null) {
			this.typProfRef = 2;
			this.typPrfsnProfRefre = profRefreNonConnu.getTypPrfsnProf();
			this.nomProfRefre = profRefreNonConnu.getNomProf();
			this.preProfRefre = profRefreNonConnu.getPreProf();
			this.codTerriProfRefre = profRefreNonConnu.getCodTerriProfRefre();
		}
	}


	/**
	 * Marks the referring professional as known (1) and stores its id type and id. With detail,
	 * names are filled only when the search returns exactly one professional, so several or no
	 * matches leave the names unset.
	 */
	protected void setProfRefreConnu(SyraController controller, boolean withDetail, TypProf profRefreConnu) {
		if(profRefreConnu != null) {
			this.typProfRef = 1;
			this.typIdProfRefreConnu = profRefreConnu.getTypIdProf();
			this.idProfRefConnu = profRefreConnu.getIdProf();
			if(withDetail) {
				CProfessionnal[] cProfessionnals = controller.findProfessionals(idProfRefConnu);
				if(cProfessionnals != null && cProfessionnals.length == 1) {
					this.nomProfRefre = cProfessionnals[0].getLastName(); 
					this.preProfRefre = cProfessionnals[0].getFirstName(); 
				}
			}
		}
	}

	@Override
	public int getNoLigne() {
		return noLigne;
	}
}
