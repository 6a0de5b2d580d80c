package ca.ralvivio.syra.controller;

import ca.ralvivio.dossier.database.ConnectionFactory;
import ca.ralvivio.dossier.hibernate.fmedx.Archive_dpacte;
import ca.ralvivio.ofys.data.middle.dataobjects.interfaces.IPatient;
import ca.ralvivio.ofys.status.IStatus;
import ca.ralvivio.ofys.status.Status;
import ca.ralvivio.ofys.ui.browser.HtmlBrowserTools;
import ca.ralvivio.syra.SyraAccessorClient;
import ca.ralvivio.syra.models.CDemContainer;
import ca.ralvivio.syra.models.CDemForListe;
import ca.ralvivio.syra.models.CDemPaimt;
import ca.ralvivio.syra.models.CDemPaimtRecev;
import ca.ralvivio.syra.models.CEtab;
import ca.ralvivio.syra.models.CLieu;
import ca.ralvivio.syra.models.CLigneTypServMdcal;
import ca.ralvivio.syra.models.CLocal;
import ca.ralvivio.syra.models.CPatient;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.models.CSummaryBill;
import ca.ralvivio.syra.models.CTypeObject;
import ca.ralvivio.syra.models.CUidObject;
import ca.ralvivio.syra.models.CodeBigIntCodFact;
import ca.ralvivio.util1.StringUtils;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class SyraController extends SyraPrefAndXmlDataController {

	private void postRemoveLigneServMdcalFromLst(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer noLigneKey = null;
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			// Gson parses JSON numbers into Double and JSON objects into an AbstractMap subclass.
			// A map payload counts as no value, and nothing is removed.
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof Double)) {
				Double noLigne = (Double) cUidObject.getObject();
				if (noLigne != null) {
					// intValue truncates toward zero, so 3.0 becomes key 3.
					noLigneKey = new Integer(noLigne.intValue());
				}
			}
			if (noLigneKey != null) {
				CLigneTypServMdcal servMdcal = cDemContainer.getCurrentDemPaimt().serv.mapTempLigneFact.remove(noLigneKey);
				// Logs a null result when no line with that number was held.
				System.out.println("Tried to remove " + noLigneKey + ", r\u00e9p. = " + (servMdcal == null ? null : ((servMdcal.dateServ + ", ") + (servMdcal.codFact == null ? "codFact is null" : servMdcal.codFact.c))));
			}
		}
		
	}
	
	private void postLigneServMdcalCode(CUidObject cUidObject, CDemContainer cDemContainer) {
		CodeBigIntCodFact codFact = null;
		// Nothing changes unless a current line exists and the payload is a CodeBigIntCodFact.
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof CodeBigIntCodFact)) {
				codFact = (CodeBigIntCodFact) cUidObject.getObject();
			}
			if (codFact != null) {
				cDemContainer.getCurrentCLigneServMdcal().codFact = codFact;
			}
		}
		
	}
	
	private void postLigneServMdcalRole(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer codRole = null;
		// The role is kept only for a numeric payload, truncated, so 2.0 gives 2. Null or other
		// types leave codRole unchanged.
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof Double)) {
				Double tempDouble = (Double) cUidObject.getObject();
				if (tempDouble != null) {
					codRole = new Integer(tempDouble.intValue());
				}
			}
			if (codRole != null) {
				cDemContainer.getCurrentCLigneServMdcal().codRole = codRole;
			}
		}
	}
	
	private void postLigneServMdcalDate(CUidObject cUidObject, CDemContainer cDemContainer) {
		String date = null;
		if (cUidObject != null && cDemContainer.getCurrentCLigneServMdcal() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				date = (String) cUidObject.getObject();
			}
			// A null or empty date leaves dateServ unchanged.
			if (StringUtils.isNotEmpty(date)) {
				cDemContainer.getCurrentCLigneServMdcal().dateServ = date;
			}
		}
	}
	
	private void postLigneServMdcal(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer noLigneKey = null;
		CLigneTypServMdcal ligneFromJson = null;
		if (cUidObject != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap)) {
				if (cUidObject.getObject() instanceof Double) {
					Double noLigne = (Double) cUidObject.getObject();
					if (noLigne != null) {
						noLigneKey = new Integer(noLigne.intValue());
					}
				} else {
					// Any non-number, non-map payload is cast to String and parsed as a JSON line.
					// Other types, such as Boolean, throw ClassCastException.
					Gson gson = new GsonBuilder().disableHtmlEscaping().create();
					ligneFromJson = gson.fromJson((String) cUidObject.getObject(), CLigneTypServMdcal.class);
				}
			}
			// A number selects an existing line by its number. An unknown number sends a warning
			// to the web client and leaves the current line unchanged.
			if (noLigneKey != null) {
				CLigneTypServMdcal currentLigne = cDemContainer.getCurrentDemPaimt().serv.mapTempLigneFact.get(noLigneKey);
				if (currentLigne == null) {
					Status status2 = new Status(IStatus.Severity.WARNING, "");
					CTypeObject to = new CTypeObject("mustSetCurrentCLigneServMdcalType", status2);
					String message = new GsonBuilder().create().toJson(to);
					HtmlBrowserTools.sendMessageToWebClient(cDemContainer.uid, message);
				} else {
					cDemContainer.setCurrentValue("currentCLigneServMdcal", currentLigne);
				}
			} else if (ligneFromJson != null) {
				cDemContainer.setCurrentValue("currentCLigneServMdcal", ligneFromJson);
				// A parsed line becomes current and is stored under its own noLigne. This replaces
				// any line already held under that number.
				cDemContainer.getCurrentDemPaimt().serv.mapTempLigneFact.put(new Integer(ligneFromJson.noLigne), ligneFromJson);
			}
		}
	}
	
	private Comparator<CDemPaimt> compCDemPaimt = new Comparator<CDemPaimt>() {
		
		
		@Override
		public int compare(CDemPaimt o1, CDemPaimt o2) {
			// cNoDemExt must parse as an int, or compare throws NumberFormatException. Ordering is
			// numeric, so "9" sorts before "10".
			Integer n1 = Integer.valueOf(o1.cNoDemExt);
			Integer n2 = Integer.valueOf(o2.cNoDemExt);
			return n1.compareTo(n2);
		}
	};
	
	
	private Comparator<CSummaryBill> compCSummaryBill = new Comparator<CSummaryBill>() {
		
		
		@Override
		public int compare(CSummaryBill o1, CSummaryBill o2) {
			return o1.ds.compareTo(o2.ds);
		}
	};
	
	
	private Object getAllDemPaimtToPrint(CDemContainer cDemContainer) {
		Collection<CDemForListe> lstDem = cDemContainer.getMapCDemForListe().values();
		CDemForListe cDemForListe;
		TreeMap<String, TreeSet<CDemPaimt>> mapDem = new TreeMap<String, TreeSet<CDemPaimt>>();
		for (Iterator<CDemForListe> iterator = lstDem.iterator(); iterator.hasNext();) {
			cDemForListe = iterator.next();
			// The cached demPaimt is cleared before the last payment is rebuilt.
			cDemForListe.demPaimt = null;
			DemPaimt dp = cDemForListe.getLastDemPaimt();
			if (dp != null) {
				CDemPaimt cDemPaimt = new CDemPaimt(dp, cDemContainer, false, true);
				setDemModifAnnuToDemPaimt(cDemContainer, cDemPaimt, cDemForListe, true);
				DemPaimtRecev paimtRecev;
				paimtRecev = cDemForListe.getDemPaimtRecev(cDemForListe.iLastDemPaimt);
				// walk back to the latest earlier index that has a received payment
				for (int iLast = cDemForListe.iLastDemPaimt; paimtRecev == null && iLast > 0; iLast--) {
					paimtRecev = cDemForListe.getDemPaimtRecev(iLast - 1);
				}
				if (paimtRecev != null) {
					cDemPaimt.recev = new CDemPaimtRecev(paimtRecev);
				}
				setDemModifAnnuToDemPaimt(cDemContainer, cDemPaimt, cDemForListe, true);
				
				// Payments are grouped by the requester's idIntvn, with groups ordered by that
				// string.
				TreeSet<CDemPaimt> set = mapDem.get(dp.getDemdr().getIdIntvn());
				if (set == null) {
					// The TreeSet treats equal cNoDemExt values as duplicates. Within one idIntvn
					// group only the first payment with a given number is kept.
					set = new TreeSet<CDemPaimt>(compCDemPaimt);
					mapDem.put(dp.getDemdr().getIdIntvn(), set);
				}
				set.add(cDemPaimt);
			}
		}
		return (mapDem);
	}
	
	private Object getAllSummaryDemPaimtToPrint(CDemContainer cDemContainer) {
		Collection<CDemForListe> lstDem = cDemContainer.getMapCDemForListe().values();
		CDemForListe cDemForListe;
		List<Long> lstNoRfp = new ArrayList<Long>(lstDem.size());
		TreeMap<String, TreeMap<String, TreeSet<CSummaryBill>>> mapDem = new TreeMap<String, TreeMap<String, TreeSet<CSummaryBill>>>();
		
		for (Iterator<CDemForListe> iterator = lstDem.iterator(); iterator.hasNext();) {
			cDemForListe = iterator.next();
			// Entries without an RFP number are skipped rather than sent as null.
			if (cDemForListe.getNoRfp() != null) {
				lstNoRfp.add(cDemForListe.getNoRfp());
			}
		}
		CSummaryBill[] bills = SyraAccessorClient.getInstance().getSummarayFromArchiveFacturation(lstNoRfp);
		CSummaryBill[] billsLocal = bills;
		for (int i = 0, length = bills.length; i < length; i++) {
			CSummaryBill csb = billsLocal[i];
			TreeMap<String, TreeSet<CSummaryBill>> mapProf = mapDem.get(csb.np);
			if (mapProf == null) {
				mapProf = new TreeMap<String, TreeSet<CSummaryBill>>();
				mapDem.put(csb.np, mapProf);
			}
			// The second-level key is np and lieu concatenated, so np "1234" with lieu "56" gives
			// "123456".
			TreeSet<CSummaryBill> set = mapProf.get(csb.np + csb.lieu);
			if (set == null) {
				// Bills with equal ds compare as duplicates, and only the first one is kept in
				// each set.
				set = new TreeSet<CSummaryBill>(compCSummaryBill);
				mapProf.put(csb.np + csb.lieu, set);
			}
			set.add(csb);
		}
		return (mapDem);
	}
	
	private void postEtabl(CUidObject cUidObject, CDemContainer cDemContainer) {
		CEtab cEtab = null;
		if (cUidObject != null) {
			// get current LIEU
			CLieu lieu = cDemContainer.getCurrentLieu(null);
			// A map payload such as {} resets the establishment to an empty CEtab. A string is
			// parsed as JSON.
			if (cUidObject.getObject() instanceof AbstractMap) {
				lieu.etab = new CEtab();
			} else {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cEtab = gson.fromJson((String) cUidObject.getObject(), CEtab.class);
				lieu.etab = cEtab;
			}
			// set back the lieu as currentLieu
			cDemContainer.setCurrentValue("currentLieu", lieu);
		}
	}
	
	private void postLocal(CUidObject cUidObject, CDemContainer cDemContainer) {
		CLocal cLocal = null;
		if (cUidObject != null) {
			// get current LIEU
			CLieu lieu = cDemContainer.getCurrentLieu(null);
			// A map payload resets the local to an empty CLocal. A string is parsed as JSON.
			if (cUidObject.getObject() instanceof AbstractMap) {
				lieu.local = new CLocal();
			} else {
				Gson gson = new GsonBuilder().disableHtmlEscaping().create();
				cLocal = gson.fromJson((String) cUidObject.getObject(), CLocal.class);
				lieu.local = cLocal;
			}
			// set back the lieu as currentLieu
			cDemContainer.setCurrentValue("currentLieu", lieu);
		}
	}
	
	private void postLieuCodPreciLieu(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			// Any value longer than one character after trimming becomes "0", so "AB" gives "0".
			// "A" and "" are kept as they are.
			if (value != null && value.trim().length() > 1) {
				value = "0";
			}
			// Only typLocEtab "C" (etab) or "N" (local) receives the value, on both the payment's
			// lieu and the current lieu. The setting is stored or removed in every case.
			if ("C".equals(cDemContainer.getCurrentDemPaimt().serv.lieu.typLocEtab)) {
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.codPreciLieu = value;
				cDemContainer.getCurrentLieu(null).etab.codPreciLieu = value;
			} else if ("N".equals(cDemContainer.getCurrentDemPaimt().serv.lieu.typLocEtab)) {
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.codPreciLieu = value;
				cDemContainer.getCurrentLieu(null).local.codPreciLieu = value;
			}
			if (value != null) {
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).put("codPreciLieu", value);
			} else {
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).removeItem("codPreciLieu");
			}
		}
	}
	
	private void postLieuCodPreciSectActiv(CUidObject cUidObject, CDemContainer cDemContainer) {
		Integer value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof Double)) {
				// Numeric payloads are truncated to Integer.
				value = Integer.valueOf(((Double) cUidObject.getObject()).intValue());
			}
			if (value != null) {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab == null) {
					// Only the payment's etab is created when missing. The current lieu's etab is
					// used as is.
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab = new CEtab();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.codPreciSectActiv = value;
				cDemContainer.getCurrentLieu(null).etab.codPreciSectActiv = value;
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).put("codPreciSectActiv", value);
			} else {
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab != null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab.codPreciSectActiv = null;
				}
				cDemContainer.getCurrentLieu(null).etab.codPreciSectActiv = null;
				cDemContainer.getSyraSettings(ConnectionFactory.connectionLabel).removeItem("codPreciSectActiv");
			}
		}
		
	}
	
	private void postLieuSectC(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			CProfessionnal currentProf = cDemContainer.getCurrentProf();
			CLieu currentLieu = cDemContainer.getCurrentLieu(currentProf);
			if (value != null) {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab = new CEtab();
				}
				// With no professional or no type, the agreement falls back to NON_DEF.
				CProfessionnal.Entente ent = CProfessionnal.Entente.NON_DEF;
				if (currentProf != null && currentProf.getType() != null) {
					ent = CProfessionnal.Entente.valueOf(currentProf.getType().intValue());
				}
				String dateDef = cDemContainer.getSyraSettings().getDateDef();
				CEtab.CValNoSectActiv secteur = getValNoSecteur(value, ent, dateDef);
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.valSect = secteur;
				currentLieu.etab.valSect = secteur;
				// The setting is stored as the value, a dash and the agreement value.
				cDemContainer.getSyraSettings().setSect(value + "-" + ent.value);
				
			} else {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab != null && currentLieu.etab.valSect != null) {
					currentLieu.etab.valSect = null;
				}
			}
			
			
		}
	}
	
	private void postLieuNoSelectedEtab(CUidObject cUidObject, CDemContainer cDemContainer) {
		
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			// A null value leaves the establishment and the setting unchanged.
			if (value != null) {
				// check etab
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.etab == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.etab = new CEtab();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.etab.noSelectedEtab = value;
				cDemContainer.getCurrentLieu(null).etab.noSelectedEtab = value;
				cDemContainer.getSyraSettings().setEtab(value);
				
			}
		}
		
		
	}
	
	private void postLieuCodLocal(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// check local
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local = new CLocal();
				}
				// Only the payment's local and the setting are updated here. The current lieu is
				// not updated.
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.valCodLocal.setCodLocal(value);
				cDemContainer.getSyraSettings().setLocal(value);
				
			}
		}
		
	}
	
	private void postLieuTypLieuGeo(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// check local
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local = new CLocal();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.typLieuGeo = value;
				cDemContainer.getCurrentLieu(null).local.typLieuGeo = value;
				cDemContainer.getSyraSettings().put("typLieuGeo", value);
				// Unlike most setters here, typLieuGeo is saved immediately.
				cDemContainer.getSyraSettings().save();
				
			} else {
				// A null value clears nothing when the payment has no local.
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local != null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local.typLieuGeo = null;
					cDemContainer.getCurrentLieu(null).local.typLieuGeo = null;
					cDemContainer.getSyraSettings().removeItem("typLieuGeo");
					cDemContainer.getSyraSettings().save();
				}
			}
		}
		
	}
	
	private void postLieuTypIdLieuGeo(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// check local
				if (cDemContainer.getCurrentDemPaimt().serv.lieu.local == null) {
					cDemContainer.getCurrentDemPaimt().serv.lieu.local = new CLocal();
				}
				cDemContainer.getCurrentDemPaimt().serv.lieu.local.typIdLieuGeo = value;
				cDemContainer.getCurrentLieu(null).local.typIdLieuGeo = value;
				cDemContainer.getSyraSettings().put("typIdLieuGeo", value);
				// Saved immediately, like typLieuGeo.
				cDemContainer.getSyraSettings().save();
				
			}
		}
		
	}
	
	private void postLieuTypLocEtab(CUidObject cUidObject, CDemContainer cDemContainer) {
		String value = null;
		if (cUidObject != null && cDemContainer.getCurrentDemPaimt() != null) {
			if (!(cUidObject.getObject() instanceof AbstractMap) && (cUidObject.getObject() instanceof String)) {
				value = (String) cUidObject.getObject();
			}
			if (value != null) {
				// "C" and "N" decide where postLieuCodPreciLieu writes codPreciLieu.
				cDemContainer.getCurrentDemPaimt().serv.lieu.typLocEtab = value;
				cDemContainer.getCurrentLieu(null).typLocEtab = value;
				cDemContainer.getSyraSettings().setTypLocEtab(value);
				
			}
		}
	}
	
	// mode "1": patients only, "2": NAM from billing history, "3": both grouped by NAM,
	// otherwise patients with a fallback on billing history
	private Object searchPatient(Map<String, String> params) {
		Object res = new Object[0];
		String key = params.get("k");
		String mode = params.get("m");
		
		if (StringUtils.isEmpty(key)) {
			return res;
		}
		key = key.trim().toUpperCase();
		int len = key.length();
		// Keys shorter than 5 characters return an empty array. Longer keys are tested on their
		// first 5 characters only, so "ABCD1234" is matched as "ABCD1".
		if (len < 5) {
			return new Object[0];
			
		}
		if (len > 5) {
			len = 5;
		}
		int idx = len == 3 ? 0 : len == 4 ? 1 : 2;
		boolean isNam = SyraAccessorClient.patNAM3to5[idx].matcher(key.substring(0, len)).matches();
		
		if ("1".equals(mode)) {
			if (len < 5 && isNam) {
				return res;
			}
			res = findSimplePatient(key);
			
		} else if ("2".equals(mode)) {
			if (!isNam) {
				return res;
			}
			res = findNamFromHistoricFact(key);
			
		} else if ("3".equals(mode)) {
			if (!isNam) {
				return res;
			}
			// Mode 3 merges patients and billing-history entries under the same NAM key. For each
			// key, patients come before archive entries. Keys are sorted as strings, and each
			// result row is {key, Object[] entries}.
			Multimap<String, Object> multimap = ArrayListMultimap.create();
			Multimap<String, CPatient> mapPatients = getAccessor().findMapPatients(key);
			Multimap<String, Archive_dpacte> mapHisto = getAccessor().findMapNamFromHistoricFact(key);
			Set<String> keysIdx = mapPatients.keySet();
			for (String kk : keysIdx) {
				multimap.putAll(kk, mapPatients.get(kk));
				if (mapHisto.containsKey(kk)) {
					// The Guava get() returns a live view, so addAll appends directly into the
					// multimap.
					multimap.get(kk).addAll(mapHisto.get(kk));
					// Keys already merged are removed so that the next loop adds only NAMs found
					// solely in history.
					mapHisto.removeAll(kk);
				}
			}
			Set<String> keysHisto = mapHisto.keySet();
			for (String kk : keysHisto) {
				multimap.putAll(kk, mapHisto.get(kk));
			}
			
			Set<String> keysObj = multimap.keySet();
			List<String> lstKeyObj = new ArrayList<String>(keysObj);
			Collections.sort(lstKeyObj);
			Object[] patients = new Object[lstKeyObj.size()];
			int i = 0;
			for (String kk : lstKeyObj) {
				int j = 0;
				Collection<Object> coll = multimap.get(kk);
				Object[] arcs = new Object[coll.size()];
				for (Object arc : coll) {
					arcs[j] = arc;
					j++;
				}
				patients[i] = new Object[] { kk, arcs };
				i++;
			}
			res = patients;
			
		} else {
			if (len < 5 && isNam) {
				return res;
			}
			res = findSimplePatient(key);
			// The cast throws ClassCastException unless findSimplePatient returned an IPatient
			// array.
			if (((IPatient[]) res).length == 0 && isNam) {
				Object[] historicFacts = findNamFromHistoricFact(key);
				CPatient[] patientsFromArchive = new CPatient[historicFacts.length];
				int i = 0;
				// Each history row is an Object[] whose first element is the NAM. The other
				// patient fields get fixed placeholder values.
				for (Object entry : historicFacts) {
					Object[] row = (Object[]) entry;
					CPatient patient = new CPatient();
					patient.setHealthInsuranceNumber((String) row[0]);
					patient.setLastName("Via archive");
					patient.setFirstName("Pas de nom");
					patient.setGender("I");
					patient.setPatientRecordNumber("");
					// add to array
					patientsFromArchive[i++] = patient;
				}
				res = patientsFromArchive;
				
			}
			
		}
		
		return res;
	}
	
}
