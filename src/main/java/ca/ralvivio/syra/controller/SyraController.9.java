package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.hibernate.base.BaseDemForListeDAO;
import ca.ralvivio.dossier.hibernate.fmedx.Et_det;
import ca.ralvivio.dossier.hibernate.fmedx.base.BaseEt_detDAO;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.ofys.util.date.DateUtil;
import ca.ralvivio.syra.models.CDemAnnu;
import ca.ralvivio.syra.models.CDemAnnuRecev;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemModif;
import ca.ralvivio.syra.models.CDemModifRecev;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CDemPaimtRecev;
import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CTypLigneFactRecev;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.query.IBaseXQuery;
import ca.ralvivio.syra.query.MsgExpl;
import ca.ralvivio.syra.query.QueryCriteria;
import ca.ralvivio.syra.util.ConvertJavaToFromArray;
import ca.ralvivio.syra.util.DownloadValideur;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.basex.query.QueryException;

/**
 * Builds the payment explanation (HTML text, code lists, amount-difference flags) from account
 * statement rows, and merges modification or cancellation requests into the payment shown.
 */
public class SyraController extends SyraPrefAndXmlDataController {

  	private void createTextFromDetEta(final CDemPaimt cDemPaimt, final CDemPaimtRecev.CFactRecev factRecev, final CProfessionnal prof, final Long noRfp, final Integer[] setLine) {
  		
  		// The most-recent-statement ordering puts the latest statement first, so row 0 gives the
  		// date of the newest statement.
  		final List<Et_det> lstEtDetAll = BaseEt_detDAO.getInstance().findFiltered( new String[]{"noRfp"},
																	  			   new Object[]{noRfp},
																	  			   BaseEt_detDAO.getInstance().getMostRecentEtatCptOrder() );
  		// Si l'on à des résultats, on traite ceux-ci.
  		if(lstEtDetAll != null && lstEtDetAll.size() > 0) {
			// Variable utilisé pour établir le plus récent état de compte
	 	  	final String dateEc = lstEtDetAll.get(0).getDt_mddte().substring(0, 8);
	 	  	// Each getDt_mddte value must have at least 8 characters. Only that prefix is
	 	  	// compared, so rows whose prefix matches the first row's go to the latest list,
	 	  	// whatever the rest holds.
	 	  	final List<Et_det> lstEtDetDateLast = new ArrayList<Et_det>();
	 	  	final List<Et_det> lstEtDetDateOthers = new ArrayList<Et_det>();

	 	  	// Alimentation de la liste du plus récent et de l'anciennes
  			for(final Et_det etdt : lstEtDetAll){
				if(dateEc.equals(etdt.getDt_mddte().substring(0, 8)))
					lstEtDetDateLast.add(etdt);
				else 
					lstEtDetDateOthers.add(etdt);
			}
  			
  			// Données des anciens états de compte, regroupées par date
  			if(lstEtDetDateOthers.size() > 0)
  				for(final Et_det etdt : lstEtDetDateOthers) {
  					final String dtEta = etdt.getDt_mddte().substring(0, 8);
  		  			// Older rows are grouped under their 8-character date in mapECLine. The
  		  			// per-date map is created on first use. Two rows with the same date and line
  		  			// number leave only the last one.
  		  			final HashMap<Integer, CFactExplPmt.CLigneFactPmt> mapLine = (cDemPaimt.explPmt.mapECLine.containsKey(dtEta) ? cDemPaimt.explPmt.mapECLine.get(dtEta) : new HashMap<Integer, CFactExplPmt.CLigneFactPmt>());
  		  			if (!cDemPaimt.explPmt.mapECLine.containsKey(dtEta))
  		  				cDemPaimt.explPmt.mapECLine.put(dtEta, mapLine);
  		  			// A row without a line number is stored as line 0.
  		  			final Integer noLigne = (etdt.getNoLigne() == null ? new Integer(0) : etdt.getNoLigne());
  		  	  	  	final CFactExplPmt.CLigneFactPmt ligneFactPmtOther = new CFactExplPmt.CLigneFactPmt();
  		  	  	  	ligneFactPmtOther.no = noLigne;
  					getExplPmtAndMntDiff(null, prof, ligneFactPmtOther, etdt);
  		  			//Ajout du message d'explication et des codes associé
  		  	  		mapLine.put(noLigne, ligneFactPmtOther); 
  		  		}

  			// Une seule ligne sans numéro dans le plus récent état de compte
  			if (lstEtDetDateLast.size() == 1 && (lstEtDetDateLast.get(0).getNoLigne() == null || lstEtDetDateLast.get(0).getNoLigne().intValue() == 0)) {
  	  	 	  	// A lone unnumbered row in the latest statement covers the whole claim. It is
  	  	 	  	// stored under key 100 and setLine is not used.
  	  	 	  	final CFactExplPmt.CLigneFactPmt ligneFactPmt = new CFactExplPmt.CLigneFactPmt();
  	  			ligneFactPmt.no = new Integer(0);
  	  			getExplPmtAndMntDiff(null, prof, ligneFactPmt, lstEtDetDateLast.get(0));
  				// Keys in mapLine are the line number plus 100. For example, line 0 becomes key
  				// 100 and line 3 becomes key 103.
  				cDemPaimt.explPmt.mapLine.put(new Integer(ligneFactPmt.no + 100), ligneFactPmt);
  				return;
  			}

  	  	  	if(lstEtDetDateLast.size() > 0) {
  				// setLine must not be null here. An empty array adds nothing to mapLine.
  				for(final Integer ii : setLine) {
  					final CFactExplPmt.CLigneFactPmt ligneFactPmt = new CFactExplPmt.CLigneFactPmt();
  			  	  	// Entries may arrive with or without the 100 offset. Both 103 and 3 give line
  			  	  	// 3 and key 103.
  			  	  	ligneFactPmt.no = (ii > 99 ? new Integer(ii - 100) : ii);
  					// The callee resets no to 0 when it meets an unnumbered row, so such a line is
  					// stored under key 100.
  					getExplPmtAndMntDiff(factRecev, prof, ligneFactPmt, lstEtDetDateLast);
  			  		//Ajout du message d'explication et des codes associé
  			  		cDemPaimt.explPmt.mapLine.put(new Integer(ligneFactPmt.no + 100), ligneFactPmt); 
  				}
  				return;
  			}
  			return;
  		}
  	}	

  	/**
  	 * Handles one statement row. An unnumbered row sets line 0. A numbered row only counts when
  	 * its number equals ligneFactPmt.no.
  	 */
  	private void getExplPmtAndMntDiff(final CDemPaimtRecev.CFactRecev factRecev, final CProfessionnal prof, final CFactExplPmt.CLigneFactPmt ligneFactPmt, final Et_det etDet) {
  		final StringBuilder sbDatEta = new StringBuilder();
  		final StringBuilder sbCodes = new StringBuilder();
  		// valueOf throws IllegalArgumentException when prof.getType() matches no Entente constant.
  		final CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(prof.getType());
		final String[] codeExpls = etDet.getCodeExpl();
		
  		final String dateEta = DateUtil.dtoc(etDet.getDt_dtetat());
  		final String titreEC =  new StringBuilder("<h4 style='text-align: center;'>Etat de compte du : ").append(dateEta).append("</h4>").toString();

  		// Récupération des codes et messages d'explication
  		if(etDet.getNoLigne() == null || etDet.getNoLigne() == 0) {
  			ligneFactPmt.no = new Integer(0);
  			// A null amount becomes 0. A non-numeric string makes the BigDecimal constructor throw
  			// NumberFormatException.
  			ligneFactPmt.mnt = (etDet.getDt_mont() == null ? new BigDecimal(0) : new BigDecimal(etDet.getDt_mont().trim()));
  		
  		  	if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
  		  		setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls, dateEta);
  		} else 
  			if(etDet.getNoLigne().intValue() == ligneFactPmt.no.intValue()) {
  		
  				// When a new amount is present, the row is an adjustment. Its amount goes to ajs,
  				// and the line is flagged when the new and previous amounts differ.
  				if(StringUtils.isNotEmpty(etDet.getMntNv())) {
  					ligneFactPmt.ajs = new BigDecimal(etDet.getDt_mont().trim());
  					ligneFactPmt.hasMntDiff = new Boolean(!etDet.getMntNv().equals(etDet.getMntAnt()));
  				} else
  					ligneFactPmt.mnt = new BigDecimal(etDet.getDt_mont().trim());
  				
  				if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
  					setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls,  dateEta);

  				if(etDet.getNoSeq() != null)
  					setMsgFromRef( sbDatEta, etDet);
  			}  
  		// Once dp is set, no text or flag is built for the line.
  		if(ligneFactPmt.dp == null){
  			if(ligneFactPmt.ajs != null || ligneFactPmt.mnt != null) {
  	  			
  				// Descriptions de l'es codes et des messages de reférence.
  	  			ligneFactPmt.codeExpl = new StringBuilder(titreEC).append(sbDatEta.toString()).toString();
  	  			// Liste des codes
  	  			ligneFactPmt.codes = (sbCodes.length() == 0 ?  "" : 
  	  								  new StringBuilder(sbCodes.toString()).append(")").toString() );

  	  			// The flag is set only when the statement amount exceeds the received prelevied
  	  			// amount by more than 0.04. For example, 10.00 against 9.95 is flagged, while
  	  			// 10.00 against 9.97 is not. Amounts under 0.02 are never flagged. The loop stops
  	  			// at the first flagged match. noLigneFact must parse as an integer.
  	  			if(factRecev != null && factRecev.listeLigneFactRecev != null && !factRecev.listeLigneFactRecev.isEmpty()) {
  	  		
  	  				// Recherche de la ligne correspondant au montant
  	  		  		for(final CTypLigneFactRecev lfr : factRecev.listeLigneFactRecev)
  	  		  	  		if(Integer.parseInt(lfr.noLigneFact) == ligneFactPmt.no) {
  	  		  	  			if(ligneFactPmt.mnt != null) {
  	  		  	  	  			if (ligneFactPmt.mnt.doubleValue() >= 0.02 
  	  		  	  	  				&& ligneFactPmt.mnt.subtract(lfr.mntPrel).doubleValue() > 0.04){
  	  		  	  	  				ligneFactPmt.hasMntDiff = true;
  	  		  	  	  				break;
				  	  	  	}
  	  		  	  		}
  	  		  	  	}
  	  		  	} 
  			}
  		}
	}

	/**
	 * Same as the single-row version, but it gathers codes and references from every row of the
	 * latest statement into one line.
	 */
	private void getExplPmtAndMntDiff(final CDemPaimtRecev.CFactRecev factRecev, final CProfessionnal prof, final CFactExplPmt.CLigneFactPmt ligneFactPmt, final List<Et_det> lstEtDet) {
  		final StringBuilder sbDatEta = new StringBuilder();
  		final StringBuilder sbCodes = new StringBuilder();
  		String titreEC = "";
  		
	  	for(final Et_det etDet : lstEtDet){
	  		final CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(prof.getType());
	  			final String[] codeExpls = etDet.getCodeExpl();
	  			
		  		final String dateEta = DateUtil.dtoc(etDet.getDt_dtetat());
		  		// The title keeps the date of the last row in the list.
		  		titreEC =  new StringBuilder("<h4 style='text-align: center;'>Etat de compte du : ").append(dateEta).append("</h4>").toString();
		  		
		  		// Récupération des codes et messages d'explication
				if(etDet.getNoLigne() == null || etDet.getNoLigne() == 0) {
					// After an unnumbered row, no stays 0, so numbered rows that come later in the
					// list no longer match.
					ligneFactPmt.no = new Integer(0);
			  		// Unlike the single-row version, a null amount here throws.
			  		ligneFactPmt.mnt = new BigDecimal(etDet.getDt_mont().trim());
			  		if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
						setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls, dateEta);
		  		  			
		  		} else 
		  			if(etDet.getNoLigne().intValue() == ligneFactPmt.no.intValue()) {
		  		
		  				if(StringUtils.isNotEmpty(etDet.getMntNv())) {
		  					ligneFactPmt.ajs = new BigDecimal(etDet.getDt_mont().trim());
		  					ligneFactPmt.hasMntDiff = new Boolean(!etDet.getMntNv().equals(etDet.getMntAnt()));
		  				} else
		  					ligneFactPmt.mnt = new BigDecimal(etDet.getDt_mont().trim());
		  				
		  			  	if(etDet.getCodeExpl() != null && etDet.getCodeExpl().length > 0)
		  					setErrMsgFromCodExplDetEta(sbDatEta, sbCodes, entente, codeExpls,  dateEta);

						if(etDet.getNoSeq() != null)
		  					setMsgFromRef(sbDatEta, etDet);
		  			}
	  	}
	  	if(ligneFactPmt.dp == null){
	  		if(null != ligneFactPmt.ajs || null != ligneFactPmt.mnt) {
		  			
				// Descriptions de l'es codes et des messages de reférence.
		  		ligneFactPmt.codeExpl = new StringBuilder(titreEC).append(sbDatEta.toString()).toString();
		  		// Liste des codes
		  	    ligneFactPmt.codes = (sbCodes.length() == 0 ?  "" : 
		  	  							new StringBuilder(sbCodes.toString()).append(")").toString() );

		  	    if(factRecev != null && factRecev.listeLigneFactRecev != null && !factRecev.listeLigneFactRecev.isEmpty()) {
	  		  		
		  	    	// Recherche de la ligne correspondant au montant
		  	    	for(final CTypLigneFactRecev lfr : factRecev.listeLigneFactRecev)
		  	  			if(Integer.parseInt(lfr.noLigneFact) == ligneFactPmt.no) {
				  	  	  	if(ligneFactPmt.mnt != null) {
		  	  	  				if (ligneFactPmt.mnt.doubleValue() >= 0.02 
		  	  	  					&& ligneFactPmt.mnt.subtract(lfr.mntPrel).doubleValue() > 0.04){
		  	  	  					ligneFactPmt.hasMntDiff = true;
		  	  	  					break;
						  	  	}
		  	  	  			}
		  	  	  		}
		  	    }
	  		}
	  	}
	}
  	
  	protected void setMsgFromRef(final StringBuilder sbDatEta, final Et_det etDet) {
 	  	// getNoSeq must not be null. Callers check this first.
 	  	int refSeq = etDet.getNoSeq().intValue();
  		// Reference rows (type 21) on the same statement follow the row at noSeq+1, noSeq+2, and
  		// so on. The walk stops at the first sequence with no rows.
  		List<Et_det> refEtDet = BaseEt_detDAO.getInstance().findFiltered( new String[]{"dt_mddte", "dtType",  "noSeq", "dt_datrec"},
				  														  new Object[]{etDet.getDt_mddte(), 21, ++refSeq, "00000000"} );
		
  		// Parcours des références (type 21) qui suivent la séquence, jusqu'à la première absente
 	  	while(!refEtDet.isEmpty()) {
 	  		for(final Et_det etdet : refEtDet) {
 	  			sbDatEta.append(new StringBuilder("<span style='white-space: nowrap !important;display: inline-block !important;'><label>Réf. no RQ:</label>").append(etdet.getNoRfp()).toString());
 	  			if(etDet.getNoLigne() != null)
 	  				sbDatEta.append(new StringBuilder("<label>Ligne:</label>").append(etdet.getNoLigne()).toString());	  		  			
 	  			if(etDet.getDt_acte() != null)
 	  				sbDatEta.append(new StringBuilder("<label>Code fact.:</label>").append(etdet.getDt_acte()).toString());
 	  			sbDatEta.append("</span>");
 	  		}
 	  		refEtDet = BaseEt_detDAO.getInstance().findFiltered( new String[]{"dt_mddte", "dtType",  "noSeq", "dt_datrec"},
																 new Object[]{etDet.getDt_mddte(), 21, ++refSeq, "00000000"} );
 	  	}
  	}

  	protected void setErrMsgFromCodExplDetEta(final StringBuilder sbDatEta, final StringBuilder sbCodes, final CProfessionnal.Entente entente, final String[] codeExpls,final String dateEta) {
		final MsgExpl dx = new MsgExpl();
  		final QueryCriteria criteria = new QueryCriteria(QueryCriteria.ModelType.MSG_EXPL,
							  							 new Integer(entente.value),
							  							 null,
							  							 codeExpls,
							  							 null,
							  							 null,
							  							 dateEta,
							  							 null,
							  							 QueryCriteria.CodNiveau.NONE,
							  							 QueryCriteria.EtablType.SO);  
  		

  		// The table is closed after the try, so the HTML stays balanced even when the query fails
  		// and leaves it empty.
  		sbDatEta.append("<table class='table'><thead><tr><th>Code</th><th>Description</th></tr></thead><tbody>");
  		try {
			// Each entry is expected as "code:description". An entry without a colon fails at
			// codExpl[1]. Text after a second colon is dropped.
			final List<String> lstMessage = dx.getDataByCriteria(criteria, IBaseXQuery.DataType.CODE_DESCR);

			for(final String expl : lstMessage) {
				final String[] codExpl = expl.split(":");
				
				// The first code opens with "(" and the rest are separated by ", ". The caller
				// adds the closing ")", which gives "(A, B)".
				sbCodes.append(sbCodes.length() == 0 ? new StringBuilder("(").append(codExpl[0]).toString() : 
													   new StringBuilder(", ").append(codExpl[0]).toString());

				sbDatEta.append(new StringBuilder("<tr><td style='text-align: left;'>").append(codExpl[0]).append("</td>").toString());
  				// Descriptions under 100 characters are kept on one line.
  				sbDatEta.append(new StringBuilder("<td style='text-align: left;")
  												  .append((codExpl[1].length() < 100 ?
  														   "white-space: nowrap;display: inline-block;" : "" ))
  												  .append("'>")
  												  .append(codExpl[1])
  												  .append("</td></tr>").toString());
  				}
  		} catch (QueryException | IOException e) {
			// Query errors are only printed. The caller still gets an empty table and no codes.
			e.printStackTrace();
		} 
  		
  		sbDatEta.append("</tbody></table>");
  	}

  	private void setDemModifAnnuToDemPaimt(final CDemContainer cDemContainer, final CDemPaimt cDemPaimt, final CDemForListe cDFL, final boolean forPrint) {
  		if (ConvertJavaToFromArray.ArrDemType.DEM_MODIF.getVal() == cDFL.getDemType() || ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV.getVal() == cDFL.getDemType()) {
  			final DemModif demModif = cDFL.getLastDemModif();
  			cDemPaimt.demModif = new CDemModif(demModif, cDemContainer, true, forPrint);
  			
  			cDemPaimt.lastAcceptedDemModif = null;
  			
  			// Both indexes start at the last modification rank. One looks for the last accepted
  			// reception (staRecev 1), the other for the last reception of any status.
  			int iLastDemModRecAccepted = cDFL.iLastDemModif;
  			int iLastDemModRec = cDFL.iLastDemModif;
  			DemModifRecev lastModifRecevAccepted = cDFL.getDemModifRecev(iLastDemModRecAccepted); 
  			
  			DemModifRecev modifRecev = cDFL.getDemModifRecev(iLastDemModRec);
  			BigInteger lastJeton = null;
  			// Recherche de la dernière réception acceptée, en remontant les rangs
  			if (lastModifRecevAccepted != null && lastModifRecevAccepted.getStaRecev() != 1) {
  				lastModifRecevAccepted = null;
  				// Walks down to rank 0 and checks it too. It ends with null if no rank was
  				// accepted.
  				while (iLastDemModRecAccepted > 0) { 
  					iLastDemModRecAccepted--; 
  					lastModifRecevAccepted = cDFL.getDemModifRecev(iLastDemModRecAccepted);
  					if (lastModifRecevAccepted != null && lastModifRecevAccepted.getStaRecev() == 1) 
  						break;
  					lastModifRecevAccepted = null;
  				}
  			}
  			// The communication token of the last accepted reception later replaces the one on the
  			// displayed modification.
  			if (lastModifRecevAccepted != null && lastModifRecevAccepted.getFactRecev() != null && lastModifRecevAccepted.getFactRecev().getIdFactRamqRecev() != null)
  				lastJeton = lastModifRecevAccepted.getFactRecev().getIdFactRamqRecev().getJetonComm();
  			
  			// The index is decremented once before the test and once more inside it. With a last
  			// rank of 3 and no reception there, the reception at rank 1 is read.
  			if (--iLastDemModRec > 0 && modifRecev == null) {
  				iLastDemModRec--;
  				modifRecev = cDFL.getDemModifRecev(iLastDemModRec);	
  			}
  			// Services are copied from demModif here, before demModif.serv and depl are cleared at
  			// the end. The payment keeps its own reference.
  			if (modifRecev != null) {
  				if (cDFL.getStaRecev() == 0) {
  					cDemPaimt.demModif.recev = new CDemModifRecev(modifRecev);
  					cDemPaimt.serv = cDemPaimt.demModif.serv;
  				// Reçu Accepté  
  				} else if (cDFL.getStaRecev() == 1) { 
  					DemModif lastAcceptedDemModif = null;
  					if (lastModifRecevAccepted != null)
  						lastAcceptedDemModif = cDFL.getDemModif(iLastDemModRecAccepted);
  					// If no accepted modification exists, a DEM_MODIF_RECEV entry is turned back
  					// into DEM_PAIMT_RECEV. The change is saved and pushed to the web client so
  					// its list matches.
  					if (lastAcceptedDemModif != null) {
  						cDemPaimt.lastAcceptedDemModif = new CDemModif(lastAcceptedDemModif, cDemContainer, true, forPrint);
  						cDemPaimt.lastAcceptedDemModif.recev = new CDemModifRecev(lastModifRecevAccepted);
  					} else if (ConvertJavaToFromArray.ArrDemType.DEM_MODIF_RECEV.getVal() == cDFL.getDemType()){
  						cDFL.setDemType(ConvertJavaToFromArray.ArrDemType.DEM_PAIMT_RECEV.getVal());
  	  					final String fields[] = { "dem_type" };
  	  					final Integer vals[] = { cDFL.getDemType() };
  	  					BaseDemForListeDAO.getInstance().saveValue(cDFL.getId(), fields, vals, null);
  	  					// Send update demList
  	  					final CDemForListe dflToSend = new CDemForListe(cDFL.getTag() );
  	  					dflToSend.setDemType(cDFL.getDemType());  	  		
  	  					final CTypeObject to3 = new CTypeObject("sendDemListePrgType", dflToSend);
  	  					final String message3 = new GsonBuilder().create().toJson(to3);
  	  					HtmlBrowserTools.sendMessageToWebClient(cDemContainer.uid, message3);
  					}
  				} else if (cDFL.getStaRecev() == 2) {
  					cDemPaimt.demModif.recev = new CDemModifRecev(modifRecev);
  					cDemPaimt.serv = cDemPaimt.demModif.serv;
  				}
  				if (lastJeton != null)
  					cDemPaimt.demModif.idFact.jetonComm = lastJeton;
  			}
  			// An accepted modification replaces the payment's services, travel data and reception.
  			// Its reception is rebuilt as a single invoice entry.
  			if (cDemPaimt.lastAcceptedDemModif != null) {
  				cDemPaimt.serv = cDemPaimt.lastAcceptedDemModif.serv;
  				cDemPaimt.recev = new CDemPaimtRecev();
  				final CDemPaimtRecev.CFactRecev fr = new CDemPaimtRecev.CFactRecev();
  				fr.idFactRamqRecev = cDemPaimt.lastAcceptedDemModif.recev.factRecev.idFactRamqRecev;
  				fr.noFactExt  = cDemPaimt.lastAcceptedDemModif.recev.noDemExt;
  				fr.staRecev = cDemPaimt.lastAcceptedDemModif.recev.staRecev;
  				fr.listeMsgExplRecev = cDemPaimt.lastAcceptedDemModif.recev.factRecev.listeMsgExplRecev;
  				fr.listeLigneFactRecev = cDemPaimt.lastAcceptedDemModif.recev.factRecev.listeLigneFactRecev;
	  			cDemPaimt.recev.listeFactRecev.add(fr);
	  			cDemPaimt.recev.listeMsgExplRecev = cDemPaimt.lastAcceptedDemModif.recev.listeMsgExplRecev;
	  			cDemPaimt.recev.noDemExt = cDemPaimt.lastAcceptedDemModif.recev.noDemExt;
	  			cDemPaimt.recev.staRecev = cDemPaimt.lastAcceptedDemModif.recev.staRecev;
	  			cDemPaimt.depl = cDemPaimt.lastAcceptedDemModif.depl;
  			}
  			// Reset servDep
  			cDemPaimt.demModif.serv = null;
  			cDemPaimt.demModif.depl = null;
  		} else if (ConvertJavaToFromArray.ArrDemType.DEM_ANNU.getVal() == cDFL.getDemType() || ConvertJavaToFromArray.ArrDemType.DEM_ANNU_RECEV.getVal() == cDFL.getDemType()) {
  			final DemAnnu demAnnu = cDFL.getLastDemAnnu();
  			cDemPaimt.demAnnu = new CDemAnnu(demAnnu, cDemContainer, true, forPrint);
  			// The cancellation reception is read at the last cancellation rank. It is attached
  			// only when present.
  			final DemAnnuRecev AnnuRecev = cDFL.getDemAnnuRecev(cDFL.iLastDemAnnu);
  			if (AnnuRecev != null)
  				cDemPaimt.demAnnu.recev = new CDemAnnuRecev(AnnuRecev);
  		}
  	}	

  	public Status updateFichiersVersions(final CDemContainer cDemContainer, final String uid) {
  		return DownloadValideur.getInstance().doUpdate(uid);
  	}
  	
	protected boolean checkNewValid() {
		return DownloadValideur.getInstance().checkIfNewValid();
	}  	

}
