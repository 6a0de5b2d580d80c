/*
 * Converts RAMQ billing request objects (cancellation, modification and received-payment requests)
 * to and from flat delimited strings, and rebuilds them from those strings. Each nested converter
 * writes a record whose first two fields are the request type code and the converter's version,
 * followed by the request's own fields. Each nested object is joined with the separator for its
 * nesting depth, taken from N, and split back with the matching entry of SN. Shared helpers such
 * as split, isN, parseInt and JoinList live in the enclosing class. The static factory field must
 * be assigned before any fromArrayString call, since every parser creates its objects through it.
 */
package ca.ralvivio.syra.util;
import ca.qc.gouv.ramq.rfp.DemAnnu;
import ca.qc.gouv.ramq.rfp.DemModif;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.DemPaimtRecev;
import ca.qc.gouv.ramq.rfp.IdFactRamq;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDem;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypLigneFactRecev;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;
import java.math.BigInteger;
import java.util.List;

public class ConvertJavaToFromArray {
	public static class ConvertDemAnnu {
		public static final int version = 1;

		/**
		 * Fills the caller's DemAnnu from a level-0 record. It skips parts 0 and 1 (type code and
		 * version) and reads from part 2 onward, in the same order that toArrayString writes.
		 */
		public static DemAnnu fromArrayString(String demString, DemAnnu dem)
		{
			String[] parts = split(demString, SN[0]);
			dem.setNoDemExt(parts[2]);
			dem.setLogclFact(ConvertJavaToFromArray.fromArrayString(parts[3], 1, of.createTypLogclFact()));
			dem.setExpedDifrnDemdr(ConvertJavaToFromArray.fromArrayString(parts[4], 1, of.createTypDemExpedDifrnDemdr()));
			dem.setDemdr(ConvertJavaToFromArray.fromArrayString(parts[5], 1, new TypDem.Demdr()));
			// Gets null when no invoice identifier in the list carries a value, so an empty list
			// is stored as absent rather than as an empty element.
			dem.setListeFactAAnnu(ListeFactAAnnuFromArrayString(parts[6], 1));
			
			return dem;
		}
		
		/**
		 * Produces the layout that fromArrayString expects: type code, version, request number,
		 * three level-1 sub-objects, then the invoice list, all joined at level 0.
		 */
		public static String toArrayString(DemAnnu dem)
		{
			JoinList root = new JoinList(N[0]);
			
			root.add(String.valueOf(ArrDemType.DEM_ANNU.getVal()));
			root.add(String.valueOf(version));
			root.add(dem.getNoDemExt());
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getLogclFact()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getExpedDifrnDemdr()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getDemdr()));
			root.add(toArrayString(1, dem.getListeFactAAnnu()));
			
			return root.toString();
		}
	
		
		/**
		 * Each IdFactRamq becomes a two-field item at level+1, and the items are joined at level.
		 * The token is written as an empty string when absent so that the invoice number and the
		 * token always keep positions 0 and 1.
		 */
		private static String toArrayString(int level, DemAnnu.ListeFactAAnnu d)
		{
			JoinList list = new JoinList(N[level]);
			List<IdFactRamq> factRamq = d.getIdFactRamq();
			for (IdFactRamq idFactRamq : factRamq)
			{
				JoinList item = new JoinList(N[level+1]);
				item.add(idFactRamq.getNoFactRamq().toString());
				if (idFactRamq.getJetonComm() == null)
				{
					item.add("");
				}
				else
				{
					item.add(idFactRamq.getJetonComm().toString());
				}

				list.add(item.toString());
			}			
			return list.toString();
		}
	
	
		/**
		 * Item "123" followed by an empty token yields NoFactRamq 123 with no token. An item whose
		 * two fields are both empty is dropped. If every item is dropped, null is returned instead
		 * of the empty result.
		 */
		private static DemAnnu.ListeFactAAnnu ListeFactAAnnuFromArrayString(String arr, int level)
		{
			DemAnnu.ListeFactAAnnu result = of.createDemAnnuListeFactAAnnu();
			String[] parts = split(arr, SN[level]);
			
			boolean added = false;
			for (String item : parts)
			{
				IdFactRamq idFactRamq = of.createIdFactRamq();
				String[] fields = split(item, SN[level+1]);
				boolean hasValue = false;
				if (fields[0].length() > 0)
				{
					// Non-numeric text makes the BigInteger constructor throw
					// NumberFormatException, and that error reaches the caller.
					idFactRamq.setNoFactRamq(new BigInteger(fields[0]));
					hasValue = true;	
				}
				if (fields[1].length() > 0)
				{
					idFactRamq.setJetonComm(new BigInteger(fields[1]));
					hasValue = true;	
				}
				
				if (hasValue)
				{
					result.getIdFactRamq().add(idFactRamq);
					added = true;
				}
				
			}
			
			return added ? result : null;			
		}		
	}

	public static class ConvertDemModif {
		public static final int version = 1;

		/**
		 * Part 7 holds the invoice to modify. It is parsed only when non-empty, which matches the
		 * empty string that toArrayString writes for a null FactAModif.
		 */
		public static DemModif fromArrayString(String demString, DemModif dem)
		{
			String[] parts = split(demString, SN[0]);
			dem.setNoDemExt(parts[2]);
			dem.setLogclFact(ConvertJavaToFromArray.fromArrayString(parts[3], 1, of.createTypLogclFact()));
			dem.setExpedDifrnDemdr(ConvertJavaToFromArray.fromArrayString(parts[4], 1, of.createTypDemExpedDifrnDemdr()));
			dem.setDemdr(ConvertJavaToFromArray.fromArrayString(parts[5], 1, of.createTypDemDemdr()));
			dem.setIdFactRamq(fromArrayString(parts[6], of.createIdFactRamq()));
			if (parts[7].length() > 0)
			{
				// The software info that was already parsed is passed in so that ConvertDemPaimt
				// can use it while parsing the invoice.
				dem.setFactAModif(fromArrayString(parts[7], 1, of.createDemModifFactAModif(), dem.getLogclFact()));
			}

			return dem;
		}
		
		public static String toArrayString(DemModif dem)
		{
			JoinList root = new JoinList(N[0]);
			
			root.add(String.valueOf(ArrDemType.DEM_ANNU.getVal()));
			root.add(String.valueOf(version));
			root.add(dem.getNoDemExt());
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getLogclFact()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getExpedDifrnDemdr()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getDemdr()));
			root.add(toArrayString(dem.getIdFactRamq()));
			root.add(toArrayString(dem.getFactAModif()));
			
			return root.toString();			
		}
	
		/**
		 * Writes only the invoice base through ConvertDemPaimt at level 1. A null FactAModif
		 * becomes an empty field.
		 */
		private static String toArrayString(DemModif.FactAModif factAModif)
		{
			if (factAModif != null)
			{
				DemPaimt.ListeFact listeFact = of.createDemPaimtListeFact();
				listeFact.setFactBase(factAModif.getFactBase());
				return ConvertDemPaimt.toArrayString(1, (TypFact)factAModif.getFactBase().getValue());
			}
			return "";
		}

		/**
		 * Parses through ConvertDemPaimt into a temporary ListeFact and copies only its FactBase.
		 * If the parse yields no base, factAModif is returned unchanged.
		 */
		private static DemModif.FactAModif fromArrayString(String arr, int level, DemModif.FactAModif factAModif, TypLogclFact log)
		{
			DemPaimt.ListeFact lstFact = ConvertDemPaimt.fromArrayString(arr, level, of.createDemPaimtListeFact(), log);
			
			if (lstFact.getFactBase() != null)
			{
				factAModif.setFactBase(lstFact.getFactBase());
			}
			return factAModif;
		}
		
		/**
		 * Joins at level 1 with a fixed two-field layout: invoice number, then the token or an
		 * empty string.
		 */
		private static String toArrayString(IdFactRamq idFactRamq)
		{
			JoinList list = new JoinList(N[1]);
			list.add(ConvertJavaToFromArray.isN(idFactRamq.getNoFactRamq()));
			if (idFactRamq.getJetonComm() != null )
				list.add(ConvertJavaToFromArray.isN(idFactRamq.getJetonComm()));
			else
				list.add("");

			return list.toString();
		}

		/**
		 * Reverses the level-1 layout. It returns null when both fields are empty, so the request
		 * ends up with no identifier instead of an empty one.
		 */
		protected static IdFactRamq fromArrayString(String arr, IdFactRamq idFactRamq)
		{
			String[] parts = split(arr, SN[1]);
			
			boolean added = false;
			if (parts[0].length() > 0)
			{
				idFactRamq.setNoFactRamq(new BigInteger(parts[0]));
				added = true;
			}				
			if (parts[1].length() > 0)
			{
				idFactRamq.setJetonComm(new BigInteger(parts[1]));
				added = true;
			}				
			
			return added ? idFactRamq : null;			
		}
	
	}

	public static class ConvertDemPaimtRecev {
		public static final int version = 1;

		/**
		 * Part 3 is the reception status, part 4 the received-invoice list at level 1, and part 5
		 * the explanatory messages for the whole request.
		 */
		public static DemPaimtRecev fromArrayString(String demString, DemPaimtRecev dem)
		{
			String[] parts = split(demString, SN[0]);
			dem.setNoDemExt(parts[2]);
			dem.setStaRecev(parseInt(parts[3]));
			dem.setListeFactRecev(fromArrayString(parts[4], 1, of.createDemPaimtRecevListeFactRecev()));	
			dem.setListeMsgExplRecev(ConvertJavaToFromArray.fromArrayString(parts[5], 1, of.createTypDemRecevListeMsgExplRecev()));

			return dem;
		}
		
		public static String toArrayString(DemPaimtRecev dem)
		{
			JoinList root = new JoinList(N[0]);
			
			root.add(String.valueOf(ArrDemType.DEM_ANNU_RECEV.getVal()));
			root.add(String.valueOf(version));
			root.add(dem.getNoDemExt());
			root.add(isN(dem.getStaRecev()));
			root.add(toArrayString(dem.getListeFactRecev()));
			root.add(ConvertJavaToFromArray.toArrayString(1, dem.getListeMsgExplRecev()));
			
			return root.toString();
		}

		/**
		 * Each received invoice becomes a five-field item at level 2: status, external number,
		 * RAMQ identifier, invoice lines and messages. The three nested fields use level 3 and are
		 * written empty when absent, so the positions stay fixed.
		 */
		private static String toArrayString(DemPaimtRecev.ListeFactRecev d)
		{
			JoinList list = new JoinList(N[1]);
			List<DemPaimtRecev.ListeFactRecev.FactRecev> factRecevList = d.getFactRecev();

			for (DemPaimtRecev.ListeFactRecev.FactRecev factRecev : factRecevList)
			{
				JoinList item = new JoinList(N[2]);
				item.add(isN(factRecev.getStaRecev()));
				item.add(factRecev.getNoFactExt());
				if (factRecev.getIdFactRamqRecev() != null)
				{
					item.add(ConvertJavaToFromArray.toArrayString(new JoinList(N[3]), factRecev.getIdFactRamqRecev()));
				}
				else
				{
					item.add("");										
				}
				if (factRecev.getListeLigneFactRecev() != null)
				{
					item.add(ConvertJavaToFromArray.toArrayString(3, factRecev.getListeLigneFactRecev().getLigneFactRecev()));
				}
				else
				{
					item.add("");										
				}
				item.add(toArrayString(factRecev.getListeMsgExplRecev()));
				list.add(item.toString());
			}
			return list.toString();
		}

		/**
		 * Joins each line as status and line number at level+1. A null list gives an empty string,
		 * and an empty list gives the empty join of list.
		 */
		private static String toArrayString(int level, DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev)
		{
			if (listeLigneFactRecev != null)
			{
				JoinList list = new JoinList(N[level]);
				List<TypLigneFactRecev> factRecevs = listeLigneFactRecev.getLigneFactRecev();
				if (!factRecevs.isEmpty())
				{
					for (TypLigneFactRecev factRecev : factRecevs)
					{
						JoinList item = new JoinList(N[level + 1]);
						item.add(isN(factRecev.getStaRecev()));
						item.add(factRecev.getNoLigneFact());
						
						list.add(item.toString());
					}
				}
				return list.toString();
			}
			return "";
		}

		/**
		 * Only parts[0] is checked for emptiness, so an empty input string returns null. For the
		 * three nested fields, the reader uses level+2, which is 3 when called with level 1. This
		 * matches the writer's hard-coded level 3, so changing either side alone breaks the round
		 * trip.
		 */
		private static DemPaimtRecev.ListeFactRecev fromArrayString(String arr, int level, DemPaimtRecev.ListeFactRecev lf)
		{	
			String[] parts = split(arr, SN[level]);
			boolean added = false;
			
			if (parts.length > 0 && parts[0].length() > 0)
			{
				for (String item : parts)
				{
					String[] fields = split(item, SN[level+1]);
					DemPaimtRecev.ListeFactRecev.FactRecev factRecev = of.createDemPaimtRecevListeFactRecevFactRecev();
					factRecev.setStaRecev(parseInt(fields[0]));
					factRecev.setNoFactExt(fields[1]);
					// The identifier field is split at level+2 before conversion, mirroring the
					// N[3] JoinList used when writing it.
					factRecev.setIdFactRamqRecev(ConvertJavaToFromArray.fromArrayString(split(fields[2], SN[level+2]), of.createIdFactRamqRecev()));				
					DemPaimtRecev.ListeFactRecev.FactRecev.ListeLigneFactRecev listeLigneFactRecev = of.createDemPaimtRecevListeFactRecevFactRecevListeLigneFactRecev();
					// The lines are added directly into the new list's live collection. The list
					// is attached even when no lines were parsed.
					ConvertJavaToFromArray.fromArrayString(fields[3], level + 2, listeLigneFactRecev.getLigneFactRecev());	
					factRecev.setListeLigneFactRecev(listeLigneFactRecev);

					DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev = fromArrayString(fields[4], level + 2, of.createDemPaimtRecevListeFactRecevFactRecevListeMsgExplRecev());
					factRecev.setListeMsgExplRecev(listeMsgExplRecev);
					
					lf.getFactRecev().add(factRecev);
					added = true;
				}
			}
			
			return added ? lf : null;
		}

		/**
		 * Each message is a code and text pair at level+1. The code must be numeric, because an
		 * empty or non-numeric code makes BigInteger throw.
		 */
		private static DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev fromArrayString(String arr, int level, DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
		{	
			String[] parts = split(arr, SN[level]);
			boolean added = false;
			
			if (parts.length > 0 && parts[0].length() > 0)
			{
				for (String item : parts)
				{				
					String[] fields = split(item, SN[level+1]);
					
					TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
					msgExpl.setCodMsgExplRecev(new BigInteger(fields[0]));
					msgExpl.setTxtMsgExplRecev(fields[1]);
					
					listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
					added = true;
				}
			}
			
			return added ? listeMsgExplRecev : null;
		}
		
		/**
		 * The level is fixed at 3 because these messages are always nested inside a level-2
		 * received-invoice item.
		 */
		private static String toArrayString(DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
		{
			if (listeMsgExplRecev != null)
			{
				int level = 3;
				JoinList list = new JoinList(N[level]);
				List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
				
				if (!msgExplRecev.isEmpty())
				{
					for (TypMsgExplRecev explRecev : msgExplRecev)
					{
						JoinList item = new JoinList(N[level + 1]);
						item.add(isN(explRecev.getCodMsgExplRecev()));
						item.add(explRecev.getTxtMsgExplRecev());
						
						list.add(item.toString());
					}
				}
				return list.toString();
			}
			return "";
		}

		/**
		 * Same parsing as the level-taking overload, with levels fixed at 3 and 4.
		 */
		private static DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev fromArrayString(String arr, DemPaimtRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
		{	
			String[] parts = split(arr, SN[3]);
			boolean added = false;
			
			if (parts.length > 0 && parts[0].length() > 0)
			{
				for (String item : parts)
				{				
					String[] fields = split(item, SN[4]);
					
					TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
					msgExpl.setCodMsgExplRecev(new BigInteger(fields[0]));
					msgExpl.setTxtMsgExplRecev(fields[1]);
					
					listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
					added = true;
				}
			}
			
			return added ? listeMsgExplRecev : null;
		}
		
	}

/**
 * Request kinds, each with the numeric code written as field 0 of a record and a lowercase label.
 */
public enum ArrDemType {
		
		DEM_PAIMT(1, "dem_paimt"),
		DEM_MODIF(2, "dem_modif"),
		DEM_ANNU(3, "dem_annu"),
		DEM_PAIMT_RECEV(4, "dem_paimt_recev"),
		DEM_MODIF_RECEV(5, "dem_modif_recev"),
		DEM_ANNU_RECEV(6, "dem_annu_recev");

		private final int val;
		private final String nameField;
		
		private ArrDemType(int val, String nameField) {
			this.val = val;
			this.nameField = nameField;
		}
		
		public int getVal()
		{
			return val;
		}
		
		public String getNameField()
		{
			return nameField;
		}
	}

	// Field separators, one per nesting level
	public static final String[] N = new String[]{"~","|","^","¦","ł","ı","ī","ĭ","į","Į"};
	/**
	 * Holds the same separators as N, one per nesting depth from 0 to 9. Writers join with
	 * N[level] and readers split with SN[level], so matching entries must stay equal for a string
	 * to parse back. Requesting a depth past index 9 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] SN = new String[]{"~","|","^","¦","ł","ı","ī","ĭ","į","Į"};
	public static ObjectFactory of;

}
