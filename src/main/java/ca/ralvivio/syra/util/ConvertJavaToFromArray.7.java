/*
 * Turns billing request objects into flat strings and back. Each nesting level gets its own
 * separator, taken from the array by level. The writer methods add the fields in a fixed order and
 * put an empty string where a value is absent, so the reader methods can find every field by its
 * position. Every reader and factory method creates objects through the static factory, so that
 * factory must be assigned before any of them runs.
 */
package ca.ralvivio.syra.util;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypLieuPhysOmni;
import ca.qc.gouv.ramq.rfp.TypLieuPhysSpec;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;
import ca.qc.gouv.ramq.rfp.TypProf;
import ca.qc.gouv.ramq.rfp.TypProfNonConnu;
import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBElement;

public class ConvertJavaToFromArray {
	
	// Field separators, one per nesting level
	public static final String[]
			    N = {"~", "|", "^", "\u00a6", "\u0142", "\u0131", "\u012b", "\u012d", "\u012f", "\u012e"},
			    SN = {"~", "|", "^", "\u00a6", "\u0142", "\u0131", "\u012b", "\u012d", "\u012f", "\u012e"}; 
	/**
	 * Stays null until assigned, and any method that calls it throws NullPointerException until
	 * then.
	 */
	public static ObjectFactory of;
	
	/**
	 * Handles the top-level request. The record's fields, by position, are: request type code,
	 * format version, external request number, status, received invoice, message list and current
	 * invoice version.
	 */
	public static class ConvertDemModifRecev {
		/**
		 * Written at position 1 of the record; the reader does not check it.
		 */
		public static final int version = 1;
		public static String toArrayString(DemModifRecev dem) {
			int level = 0;
			JoinList demParts = new JoinList(N[level]);
			int childLevel = level+1, grandChildLevel = level+2;
			demParts.add(String.valueOf(ArrDemType.DEM_ANNU_RECEV.getVal()));
			demParts.add(String.valueOf(version));
			demParts.add(dem.getNoDemExt());
			demParts.add(isN(dem.getStaRecev()));
			// Absent sub-objects are written as empty strings so the fields after them keep their
			// positions.
			if(dem.getFactRecev()!=null) {
				demParts.add(toArrayString(childLevel, dem.getFactRecev()));
			}
			else demParts.add("");
			if(dem.getListeMsgExplRecev()!=null) {
				demParts.add(ConvertJavaToFromArray.toArrayString(childLevel, dem.getListeMsgExplRecev()));
			}
			else demParts.add("");
			if(dem.getFactVersiCourn()!=null) {
				DemModifRecev.FactVersiCourn factVersiCourn = dem.getFactVersiCourn().getValue();
				JoinList factParts = new JoinList(N[childLevel]);
				// When the wrapper exists but its value is null, factParts stays empty, and that
				// empty join is still written at position 6.
				if(factVersiCourn!=null) {
					// The id pair sits inside a child-level field, so it uses the grandchild
					// separator: "^" at level 2, one below the "|" of level 1.
					factParts.add(ConvertJavaToFromArray.toArrayString(new JoinList(N[grandChildLevel]), factVersiCourn.getIdFactRamqRecev()));
					if(factVersiCourn.getFactBase()!=null) {
						factParts.add(ConvertDemPaimt.toArrayString(grandChildLevel, factVersiCourn.getFactBase().getValue()));
					}
					else factParts.add("");
				}
				demParts.add(factParts.toString());
			}
			else demParts.add("");
			return demParts.toString();
		}

		/**
		 * Fills the object passed in rather than making a new one. Positions 0 and 1 (type code
		 * and version) are skipped. The string must split into at least seven parts, or indexing
		 * parts[6] throws.
		 */
		public static DemModifRecev fromArrayString(String demString, DemModifRecev dem, TypLogclFact log) {
			int level = 0;
			String[] parts = split(demString, SN[level]);
			int childLevel = level+1, grandChildLevel = level+2, greatGrandChildLevel = level+3;
			dem.setNoDemExt(parts[2]);
			dem.setStaRecev(parseInt(parts[3]));
			// This helper returns null when the status field is empty, so in that case the
			// received invoice is set to null.
			dem.setFactRecev(fromArrayString(parts[4], childLevel, of.createDemModifRecevFactRecev()));
			dem.setListeMsgExplRecev(ConvertJavaToFromArray.fromArrayString(parts[5], childLevel, of.createTypDemRecevListeMsgExplRecev()));
			// When position 6 is empty, the current-version field of dem is left as it was.
			if(parts[6].length()>0) {
				String[] factParts = split(parts[6], SN[childLevel]);
				DemModifRecev.FactVersiCourn factVersiCourn = of.createDemModifRecevFactVersiCourn();
				factVersiCourn.setIdFactRamqRecev(ConvertJavaToFromArray.fromArrayString(split(factParts[0], SN[grandChildLevel]), of.createIdFactRamqRecev()));
				factVersiCourn.setFactBase(fromArrayString(factParts[1], grandChildLevel, of.createDemPaimtListeFact(), log));
				dem.setFactVersiCourn(of.createDemModifRecevFactVersiCourn(factVersiCourn));
			}
			return dem;
		}

		/**
		 * Parses a one-invoice list and returns only its base invoice element. It returns null
		 * when the parsed list has none.
		 */
		private static JAXBElement<? extends TypFact> fromArrayString(String arr, int level, DemPaimt.ListeFact listFact, TypLogclFact log) {
			DemPaimt.ListeFact lstFact = ConvertDemPaimt.fromArrayString(arr, level, listFact, log);
			if(lstFact.getFactBase()!=null) {
				return lstFact.getFactBase();
			}
			else return null;
		}

		/**
		 * Writes four fields in order: status, the id pair, the invoice lines and the messages.
		 * The reader below reads them back by index 0 to 3.
		 */
		private static String toArrayString(int level, DemModifRecev.FactRecev factRecev) {
			JoinList factParts = new JoinList(N[level]);
			factParts.add(isN(factRecev.getStaRecev()));
			factParts.add(ConvertJavaToFromArray.toArrayString(new JoinList(N[level+1]), factRecev.getIdFactRamqRecev()));
			factParts.add(toArrayString(level+1, factRecev.getListeLigneFactRecev()));
			factParts.add(toArrayString(level+1, factRecev.getListeMsgExplRecev()));
			return factParts.toString();
		}
		
		/**
		 * Presence depends only on the status field. If field 0 is empty, the whole invoice counts
		 * as absent and nothing is set on lf. If it is present, fields 1 to 3 must also exist.
		 */
		private static DemModifRecev.FactRecev fromArrayString(String arr, int level, DemModifRecev.FactRecev lf) {
			boolean added = false;
			String[] factParts = split(arr, SN[level]);
			if(factParts.length>0 && factParts[0].length()>0) {
				lf.setStaRecev(parseInt(factParts[0]));
				lf.setIdFactRamqRecev(ConvertJavaToFromArray.fromArrayString(split(factParts[1], N[level+1]), of.createIdFactRamqRecev()));
				DemModifRecev.FactRecev.ListeLigneFactRecev ligneFactRecev = of.createDemModifRecevFactRecevListeLigneFactRecev();
				// The parsed lines are added to the list returned by getLigneFactRecev(), so they
				// land inside ligneFactRecev before it is attached to lf.
				ConvertJavaToFromArray.fromArrayString(factParts[2], level+1, ligneFactRecev.getLigneFactRecev());
				lf.setListeLigneFactRecev(ligneFactRecev);
				lf.setListeMsgExplRecev(fromArrayString(factParts[3], level+1, of.createDemModifRecevFactRecevListeMsgExplRecev()));
				added = true;
			}
			return added?lf:null;
		}

		/**
		 * A null or empty line list gives an empty field, which the reader treats as no lines.
		 */
		private static String toArrayString(int level, DemModifRecev.FactRecev.ListeLigneFactRecev ligneFactRecev) {
			if(ligneFactRecev!=null && !ligneFactRecev.getLigneFactRecev().isEmpty()) {
				return ConvertJavaToFromArray.toArrayString(level, ligneFactRecev.getLigneFactRecev());
			}
			else return "";
		}

		/**
		 * A null list gives "", while a list with no messages gives the join of nothing. Each
		 * message is written as code then text one level deeper.
		 */
		private static String toArrayString(int level, DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev) {
			if(listeMsgExplRecev!=null) {
				JoinList msgParts = new JoinList(N[level]);
				List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
				if(!msgExplRecev.isEmpty()) {
					for(TypMsgExplRecev explRecev:msgExplRecev) {
						JoinList msgPart = new JoinList(N[level+1]);
						msgPart.add(isN(explRecev.getCodMsgExplRecev()));
						msgPart.add(explRecev.getTxtMsgExplRecev());
						msgParts.add(msgPart.toString());
					}
				}
				return msgParts.toString();
			}
			else return "";
		}
		/**
		 * Each item must hold a numeric code, or the BigInteger constructor throws
		 * NumberFormatException, and it must also hold a text part. The method returns null when
		 * the first item is empty, so an empty field clears the list.
		 */
		private static DemModifRecev.FactRecev.ListeMsgExplRecev fromArrayString(String a3, int level, DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev) {
			String[] msgParts = split(a3, SN[level]);
			boolean added = false;
			if(msgParts.length>0 && msgParts[0].length()>0) for(String item:msgParts) {
				String[] msgPart = split(item, SN[level+1]);
				TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
				msgExpl.setCodMsgExplRecev(new BigInteger(msgPart[0]));
				msgExpl.setTxtMsgExplRecev(msgPart[1]);
				listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
				added = true;
			}
			return added?listeMsgExplRecev:null;
		}
	}

	/**
	 * Makes a professional id. The type string must parse as an integer.
	 */
	public static TypProf getTypProf(String id, String typ) {
		TypProf prof = of.createTypProf();
		prof.setIdProf(id);
		prof.setTypIdProf(parseInt(typ));
		return prof;
	}
	
	/**
	 * Appends the invoice number and then the communication token to a list the caller supplies,
	 * so the caller's separator decides the level. A null value becomes an empty slot, which keeps
	 * both positions fixed.
	 */
	public static String toArrayString(JoinList idParts, IdFactRamqRecev idFactRecev) {
		if(idFactRecev.getNoFactRamq()!=null)
			idParts.add(isN(idFactRecev.getNoFactRamq()));
		else
			idParts.add("");
		if(idFactRecev.getJetonComm()!=null)
			idParts.add(isN(idFactRecev.getJetonComm()));
		else
			idParts.add("");
		return idParts.toString();
	}

	/**
	 * Accepts only exactly two fields, and any other count returns null. Empty slots are skipped,
	 * and the object is returned only when at least one number was set.
	 */
	public static IdFactRamqRecev fromArrayString(String[] s3, IdFactRamqRecev idFactRecev) {
		boolean hasData = false;
		if(s3.length==2) {
			if(s3[0].length()>0) {
				idFactRecev.setNoFactRamq(new BigInteger(s3[0]));
				hasData = true;
			}
			if(s3[1].length()>0) {
				idFactRecev.setJetonComm(new BigInteger(s3[1]));
				hasData = true;
			}
		}
		return (hasData)?idFactRecev:null;
	}

	/**
	 * Same layout as the nested message writer. With level 1, messages are separated by "|" and
	 * each message's code and text by "^".
	 */
	public static String toArrayString(int level, TypDemRecev.ListeMsgExplRecev listeMsgExplRecev) {
		if(listeMsgExplRecev!=null) {
			JoinList msgParts = new JoinList(N[level]);
			List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
			if(!msgExplRecev.isEmpty()) for(TypMsgExplRecev explRecev:msgExplRecev) {
				JoinList msgPart = new JoinList(N[level+1]);
				msgPart.add(isN(explRecev.getCodMsgExplRecev()));
				msgPart.add(explRecev.getTxtMsgExplRecev());
				msgParts.add(msgPart.toString());
			}
			return msgParts.toString();
		}
		else return "";
	}
	/**
	 * Unlike the nested reader, this returns the list even when the field is empty. The caller
	 * therefore always gets a non-null list, possibly with no entries.
	 */
	public static TypDemRecev.ListeMsgExplRecev fromArrayString(String arr, int level, TypDemRecev.ListeMsgExplRecev listeMsgExplRecev) {
		String[] msgParts = split(arr, SN[level]);
		if(msgParts.length>0 && msgParts[0].length()>0) {
			for(String item:msgParts) {
				String[] msgPart = split(item, SN[level+1]);
				TypMsgExplRecev expl = of.createTypMsgExplRecev();
				expl.setCodMsgExplRecev(new BigInteger(msgPart[0]));
				expl.setTxtMsgExplRecev(msgPart[1]);
				listeMsgExplRecev.getMsgExplRecev().add(expl);
			}
		}
		return listeMsgExplRecev;
	}

	/**
	 * The territory code and profession type must both parse as integers.
	 */
	public static TypProfNonConnu getTypProfNonConnu(String id, String typ, String pre, String nom) {
		TypProfNonConnu prof = of.createTypProfNonConnu();
		prof.setCodTerriProfRefre(parseInt(id));
		prof.setTypPrfsnProf(parseInt(typ));
		prof.setPreProf(pre);
		prof.setNomProf(nom);
		return prof;
	}
	
	/**
	 * Returns null when both strings are empty. Neither argument may be null, because length() is
	 * called on each.
	 */
	public static FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys getTypIdLieuPhysDepla(String id, String typ) {
		FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep = of.createFactFraisDepla210LieuDeplaLieuDeparDeplaLieuDeplaPhys();
		boolean has1val = false;
		if(id.length()>0) {
			typIdLieuPhysDep.setIdLieuPhys(id);
			has1val = true;
		}
		if(typ.length()>0) {
			typIdLieuPhysDep.setTypIdLieuPhys(typ);
			has1val = true;
		}
		if(has1val)
			return typIdLieuPhysDep;
		return null;
	}
	
	/**
	 * Same rule as above: null only when both the id and the type are empty.
	 */
	public static TypIdLieuPhys getTypIdLieuPhys(String id, String typ) {
		TypIdLieuPhys typIdLieuPhys = of.createTypIdLieuPhys();
		boolean has1val = false;
		if(id.length()>0) {
			typIdLieuPhys.setIdLieuPhys(id);
			has1val = true;
		}
		if(typ.length()>0) {
			typIdLieuPhys.setTypIdLieuPhys(typ);
			has1val = true;
		}
		if(has1val)
			return typIdLieuPhys;
		return null;
	}
	
	/**
	 * Only OMNI and SPEC pick a subtype, and any other agreement returns null. A sector code of
	 * "0" counts as absent. For example, SPEC with every string empty and codSect "0" sets nothing
	 * and returns null.
	 */
	public static TypIdLieuPhys getTypIdLieuPhys(Entente entente, String id, String typ, String codPre, String codSect, String noSect) {
		TypIdLieuPhys typIdLieuPhys = null;
		if(Entente.OMNI.equals(entente)) {
			typIdLieuPhys = of.createTypLieuPhysOmni();
		}
		else if(Entente.SPEC.equals(entente)) {
			typIdLieuPhys = of.createTypLieuPhysSpec();
		}
		if(typIdLieuPhys!=null) {
			boolean has1val = false;
			if(id.length()>0) {
				typIdLieuPhys.setIdLieuPhys(id);
				has1val = true;
			}
			if(typ.length()>0) {
				typIdLieuPhys.setTypIdLieuPhys(typ);
				has1val = true;
			}
			if(codPre.length()>0) {
				if(Entente.OMNI.equals(entente)) {
					((TypLieuPhysOmni)typIdLieuPhys).setCodPreciLieu(of.createTypLieuPhysOmniCodPreciLieu(codPre));
				}
				else if(Entente.SPEC.equals(entente)) {
					((TypLieuPhysSpec)typIdLieuPhys).setCodPreciLieu(of.createTypLieuPhysSpecCodPreciLieu(codPre));
				}
				has1val = true;
			}
			if(codSect.length()>0 && !"0".equals(codSect)) {
				if(Entente.OMNI.equals(entente)) {
					((TypLieuPhysOmni)typIdLieuPhys).setCodPreciSectActiv(of.createTypLieuPhysOmniCodPreciSectActiv(getInt(codSect)));
				}
				else if(Entente.SPEC.equals(entente)) {
					((TypLieuPhysSpec)typIdLieuPhys).setCodPreciSectActiv(of.createTypLieuPhysSpecCodPreciSectActiv(getInt(codSect)));
				}
				has1val = true;
			}
			if(noSect.length()>0) {
				if(Entente.OMNI.equals(entente)) {
					((TypLieuPhysOmni)typIdLieuPhys).setNoSectActiv(of.createTypLieuPhysOmniNoSectActiv(getInt(noSect)));
				}
				else if(Entente.SPEC.equals(entente)) {
					((TypLieuPhysSpec)typIdLieuPhys).setNoSectActiv(of.createTypLieuPhysSpecNoSectActiv(getInt(noSect)));
				}
				has1val = true;
			}
			if(has1val)
				return typIdLieuPhys;
		}
		return null;
	}
}
