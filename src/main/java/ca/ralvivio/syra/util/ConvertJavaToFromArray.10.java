/*
 * Converts DemAnnuRecev and DemModifRecev objects to flat strings and back. Each nesting level of
 * the object tree is joined with its own separator from N and split with the matching entry of SN.
 * Writers build each level with a JoinList and nest the result as one field of the level above.
 * Readers split with the same level's separator, take pieces by position and fill JAXB objects
 * made through the shared static ObjectFactory of, so of must be assigned before any read. Every
 * record begins with a request type code and a format version, which the readers skip. Small
 * helpers also build professional and place types from string fields.
 */
package ca.ralvivio.syra.util;

import ca.qc.gouv.ramq.rfp.DemAnnuRecev;
import ca.qc.gouv.ramq.rfp.DemModifRecev;
import ca.qc.gouv.ramq.rfp.DemPaimt;
import ca.qc.gouv.ramq.rfp.FactFraisDepla210;
import ca.qc.gouv.ramq.rfp.IdFactRamqRecev;
import ca.qc.gouv.ramq.rfp.ObjectFactory;
import ca.qc.gouv.ramq.rfp.TypDemRecev;
import ca.qc.gouv.ramq.rfp.TypFact;
import ca.qc.gouv.ramq.rfp.TypIdLieuPhys;
import ca.qc.gouv.ramq.rfp.TypLogclFact;
import ca.qc.gouv.ramq.rfp.TypMsgExplRecev;
import ca.qc.gouv.ramq.rfp.TypProf;
import ca.qc.gouv.ramq.rfp.TypProfNonConnu;
import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBElement;

public class ConvertJavaToFromArray {
	//Variables
	//Separators by nesting level: 0--~, 1--|, 2--^, 3--¦, 4--ł, 5--ı, 6--ī, 7--ĭ, 8--į, 9--Į
	public static final String[] N = new String[]{ "~","|","^","¦","ł","ı","ī","ĭ","į","Į" };
	/**
	 * Writers join with N[k] and readers split with SN[k]; the two arrays must hold the same
	 * strings in the same order, or a written string no longer splits back into its fields.
	 */
	public static final String[] SN = new String[]{ "~","|","^","¦","ł","ı","ī","ĭ","į","Į" };
	
	/**
	 * Shared by every reader and get* helper to create the JAXB objects, so it must be set before
	 * any of them runs, or the first create call throws NullPointerException.
	 */
	public static ObjectFactory of;
	
	/**
	 * getVal gives the numeric code written as the first field of a record string.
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
  
        ArrDemType(int val, String nameField) {
            this.val = val;
            this.nameField = nameField;
        }
        public int getVal() { return val; }
        public String getNameField() { return nameField; }
    };
	  
    public static class ConvertDemAnnuRecev
    {
        /**
         * Written as the second field of the record; fromArrayString does not read or check it.
         */
        public static final int version = 1;
        /**
         * Writes invoices separated by N[1], each as three N[2]-joined fields: the processing
         * state code, the id pair joined with N[3], and the message list (N[3] between messages,
         * N[4] inside one).
         */
        private static String toArrayString(DemAnnuRecev.ListeFactRecev d)
        {
        	JoinList factList = new JoinList(N[1]);
        	List<DemAnnuRecev.ListeFactRecev.FactRecev> factRamq = d.getFactRecev();
        	for (DemAnnuRecev.ListeFactRecev.FactRecev fact : factRamq) {
        		JoinList factParts = new JoinList(N[2]);
        		factParts.add( isN( fact.getCodEtaTraitFact()) );
        			// A new JoinList per invoice keeps one invoice's id parts from leaking into
        			// the next.
        			JoinList listIdFact = new JoinList(N[3]);
        		factParts.add( ConvertJavaToFromArray.toArrayString(listIdFact, fact.getIdFactRamqRecev()) ); //IdFactRamqRecev
        		factParts.add( toArrayString(fact.getListeMsgExplRecev()) );
        		factList.add( factParts.toString() );
        	}
        	return factList.toString();
        }
        /**
         * Mirrors the writer above, but only the state field is required: a record with one or two
         * fields is still added, without id or messages. For example "5^123¦9^7łtext" gives state
         * 5, NoFactRamq 123, JetonComm 9 and one message with code 7 and text "text".
         */
        private static DemAnnuRecev.ListeFactRecev fromArrayString(String arr, DemAnnuRecev.ListeFactRecev lf)
        {
        	String [] factEntries = split(arr, SN[1]);
        	boolean added = false;
        	// An empty first entry means no invoices were written; the method then returns null so
        	// the request's list is set to null rather than to an empty list.
        	if ( factEntries.length>0 && factEntries[0].length()>0)
        	{
        		for(String entry: factEntries)
        		{
        			String [] factFields = split(entry, SN[2]);
        			DemAnnuRecev.ListeFactRecev.FactRecev factRecev = of.createDemAnnuRecevListeFactRecevFactRecev();
        			factRecev.setCodEtaTraitFact( parseInt(factFields[0]) );
        			if ( factFields.length>1)
        			{
        				factRecev.setIdFactRamqRecev( ConvertJavaToFromArray.fromArrayString( split(factFields[1], SN[3]), 
        						of.createIdFactRamqRecev()) ); //IdFactRamqRecev
        				if ( factFields.length>2)
        				{
        					factRecev.setListeMsgExplRecev( fromArrayString(factFields[2],
        							of.createDemAnnuRecevListeFactRecevFactRecevListeMsgExplRecev() ));
        				}
        			}
        			lf.getFactRecev().add(factRecev);
            		added = true;
        		}
        	}
        	return ( added )? lf : null;
        }

        /**
         * Every message needs both a code and a text field. The code goes through new BigInteger,
         * so a non-numeric code throws NumberFormatException.
         */
        private static DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev fromArrayString
	        (String a3, DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
        {
        	String [] msgEntries = split(a3, SN[3]);
        	boolean added = false;
        	if ( msgEntries.length>0 && msgEntries[0].length()>0)
        	{
        		for(String entry: msgEntries)
        		{
        			String [] msgFields = split(entry, SN[4]);
        			TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
        			msgExpl.setCodMsgExplRecev( new BigInteger(msgFields[0]));
        			msgExpl.setTxtMsgExplRecev( msgFields[1] );
        			listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
            		added = true;
        		}
        	}
        	return ( added )? listeMsgExplRecev : null;
        }
        
        /**
         * A null list is written as an empty field; an empty list gives whatever an empty JoinList
         * renders.
         */
        private static String toArrayString(DemAnnuRecev.ListeFactRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
        {
        	if (listeMsgExplRecev != null)
        	{
        		JoinList msgList = new JoinList(N[3]);
        		List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
        		if (!msgExplRecev.isEmpty())
        		{
        			for (TypMsgExplRecev explRecev : msgExplRecev) {
        				JoinList msgPart = new JoinList(N[4]);
        				msgPart.add( isN( explRecev.getCodMsgExplRecev()) );
        				msgPart.add(explRecev.getTxtMsgExplRecev());
        				msgList.add( msgPart.toString() );
        			}
        		}
        		return msgList.toString();
        	}
        	return "";
        }
        /**
         * Field order is type code 6, version, NoDemExt, StaRecev, invoice list, then request
         * messages at level 1. fromArrayString reads them back by these positions.
         */
        public static String toArrayString(DemAnnuRecev dem)
        {
			JoinList parts = new JoinList(N[0]);
			parts.add( String.valueOf(ArrDemType.DEM_ANNU_RECEV.getVal()) );
			parts.add( String.valueOf(version) );
			parts.add( dem.getNoDemExt() );
			parts.add( isN( dem.getStaRecev() ) );
			parts.add(toArrayString(dem.getListeFactRecev()));
			parts.add(ConvertJavaToFromArray.toArrayString(1,dem.getListeMsgExplRecev() ));
			return parts.toString();
        }
        /**
         * Reads s[2] to s[5] by position and ignores the type code and version, so a string of
         * another request type would still be read field by field.
         */
        public static DemAnnuRecev fromArrayString(String demString, DemAnnuRecev dem)
        {
        	String [] s = split(demString, SN[0]);
        	
        	dem.setNoDemExt( s[2] );
        	dem.setStaRecev( parseInt(s[3]) );
        	dem.setListeFactRecev(fromArrayString(s[4], of.createDemAnnuRecevListeFactRecev()));
        	dem.setListeMsgExplRecev( ConvertJavaToFromArray.fromArrayString(s[5], 1,			
    				of.createTypDemRecevListeMsgExplRecev()	));
        		
        	return dem;
        	
        }
	}
    
    
    public static class ConvertDemModifRecev
    {
        public static final int version = 1;

        /**
         * Writes a null or empty line list as an empty field, so the positions of the later fields
         * do not shift.
         */
        private static String toArrayString(int level, DemModifRecev.FactRecev.ListeLigneFactRecev ligneFactRecev) {
        	if ( ligneFactRecev == null || ligneFactRecev.getLigneFactRecev().isEmpty() ) { 
        		return "";
        	} else {
        		return ConvertJavaToFromArray.toArrayString(level, ligneFactRecev.getLigneFactRecev());
        	}
    	}//toArrayString ListeLigneFactRecev 

		/**
		 * Same format as the message reader of ConvertDemAnnuRecev, but the separators come from
		 * level and level+1. It returns null when a3 holds no message.
		 */
		private static DemModifRecev.FactRecev.ListeMsgExplRecev fromArrayString(String a3, int level,
				DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev) {
        	String [] msgEntries = split(a3, SN[level]);
        	boolean added = false;
        	if ( msgEntries.length>0 && msgEntries[0].length()>0)
        	{
        		for(String entry: msgEntries)
        		{
        			String [] msgFields = split(entry, SN[level+1]);
        			TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
        			msgExpl.setCodMsgExplRecev( new BigInteger(msgFields[0]));
        			msgExpl.setTxtMsgExplRecev( msgFields[1] );
        			listeMsgExplRecev.getMsgExplRecev().add(msgExpl);
            		added = true;
        		}
        	}
        	return ( added )? listeMsgExplRecev : null;
		}//fromArrayString ListeMsgExplRecev

		/**
		 * At level 1, a[0] is the state, a[1] the id pair, a[2] the lines and a[3] the messages,
		 * all nested at level 2. It expects all four fields written by toArrayString(int,
		 * FactRecev) and returns null when arr is empty.
		 */
		private static DemModifRecev.FactRecev fromArrayString(String arr, int level, DemModifRecev.FactRecev lf) {
			boolean added = false;
			
			String[] a = split(arr,SN[level]);
        	if ( a.length>0 && a[0].length()>0)
        	{
        		lf.setStaRecev( parseInt( a[0] ));
        		// Splits with N rather than SN; both arrays hold the same strings, so the result
        		// is the same.
        		lf.setIdFactRamqRecev( ConvertJavaToFromArray.fromArrayString( split(a[1],N[level+1]), of.createIdFactRamqRecev() ));
        		DemModifRecev.FactRecev.ListeLigneFactRecev ligneFactRecev = of.createDemModifRecevFactRecevListeLigneFactRecev();
        		// Lines are appended straight into the live list from getLigneFactRecev. The
        		// wrapper is then always set, even when a[2] was empty and the list stays empty.
        		ConvertJavaToFromArray.fromArrayString( a[2], level+1, ligneFactRecev.getLigneFactRecev() );
        		lf.setListeLigneFactRecev( ligneFactRecev );
        		lf.setListeMsgExplRecev( fromArrayString( a[3], level+1, 
        				of.createDemModifRecevFactRecevListeMsgExplRecev() ));
        		added = true;
        	}
        	return ( added )? lf : null;
		}//fromArrayString FactRecev
        
		/**
		 * Level 0 separates the seven record fields, level 1 the parts of FactRecev, the messages
		 * and the current version, and level 2 whatever nests inside those. An empty s[6] means no
		 * current version was written, so FactVersiCourn is left unset.
		 */
		public static DemModifRecev fromArrayString(String demString, DemModifRecev dem, TypLogclFact log)
        {
        	int level=0;
        	String [] s = split(demString, SN[level]);
        	int levelTwo = level + 1;
        	int levelThree = level + 2;
        	
        	dem.setNoDemExt( s[2] );
        	dem.setStaRecev( parseInt(s[3]) );
        	dem.setFactRecev( fromArrayString(s[4], levelTwo,
        			of.createDemModifRecevFactRecev()));
        	dem.setListeMsgExplRecev( ConvertJavaToFromArray.fromArrayString(s[5], levelTwo,			
    				of.createTypDemRecevListeMsgExplRecev()));
        	if ( s[6].length()>0 )
        	{
        		// versiFields[0] is the id pair split at level 2. versiFields[1] is the base
        		// invoice, handed to ConvertDemPaimt at the same level along with log.
        		String[] versiFields = split(s[6], SN[levelTwo]);
            	DemModifRecev.FactVersiCourn factVersiCourn = of.createDemModifRecevFactVersiCourn();
            	factVersiCourn.setIdFactRamqRecev( ConvertJavaToFromArray.fromArrayString(
            			split(versiFields[0], SN[levelThree]), 
            			of.createIdFactRamqRecev() )); //IdFactRamqRecev
            	factVersiCourn.setFactBase( 
            			fromArrayString(versiFields[1],  levelThree, 
            					of.createDemPaimtListeFact(), log));
            	dem.setFactVersiCourn(
            			of.createDemModifRecevFactVersiCourn( factVersiCourn ));
        	}
        	return dem;
        }//fromArrayString DemModifRecev     
        
        /**
         * Parses into a new DemPaimt.ListeFact only to take back its base invoice element. It
         * returns null when the parse sets none.
         */
        private static JAXBElement<? extends TypFact> fromArrayString(String arr, int level, DemPaimt.ListeFact listFact, TypLogclFact log)
        {
        	DemPaimt.ListeFact lstFact = ConvertDemPaimt.fromArrayString(arr, level, listFact, log);
        	if ( lstFact.getFactBase()!=null ) {
        		return lstFact.getFactBase();
        	}
        	return null;
        }
        
        /**
         * Always writes seven N[0] fields and puts an empty field for each missing part, so
         * fromArrayString finds s[4], s[5] and s[6] at fixed positions.
         */
        public static String toArrayString(DemModifRecev dem)
        {
			int level=0;
			JoinList parts = new JoinList(N[level]);
			int levelTwo = level+1;
			int levelThree = level+2;

			parts.add( String.valueOf(ArrDemType.DEM_ANNU_RECEV.getVal()) );
			parts.add( String.valueOf(version) );
			parts.add( dem.getNoDemExt() );
			
			parts.add( isN( dem.getStaRecev() ));
			if ( dem.getFactRecev() != null ) {
				parts.add(toArrayString(levelTwo, dem.getFactRecev() ));
			} else {
				parts.add( "");
			}
			if ( dem.getListeMsgExplRecev() != null ) {
				parts.add(ConvertJavaToFromArray.toArrayString(levelTwo,dem.getListeMsgExplRecev() ));
			} else {
				parts.add( "");
			}
			
			if ( dem.getFactVersiCourn() != null ) {
        		// The JAXB wrapper's value is cast back to FactVersiCourn. When that value is
        		// null, versiParts stays empty and the field is written as "".
        		DemModifRecev.FactVersiCourn factVersiCourn = (DemModifRecev.FactVersiCourn) dem.getFactVersiCourn().getValue();
				JoinList versiParts = new JoinList(N[levelTwo]);
				if ( factVersiCourn != null ) {
					versiParts.add( ConvertJavaToFromArray.toArrayString( new JoinList(N[levelThree]),
							factVersiCourn.getIdFactRamqRecev()) );
					
					if ( factVersiCourn.getFactBase() != null ) {
						// The base invoice is written with level 2 separators so that it nests
						// inside the N[1]-joined version parts without clashing with them.
						versiParts.add( ConvertDemPaimt.toArrayString(levelThree, (TypFact) factVersiCourn.getFactBase().getValue() ));
						
					} else {
						versiParts.add( "");
					}
				}
				parts.add( versiParts.toString() );
			} else {
				parts.add( "");
			}
        	return parts.toString();
			
        }//toArrayString		
        
		/**
		 * Writes four fields in the order fromArrayString(String, int, FactRecev) reads them:
		 * state, id pair at level+1, lines at level+1, messages at level+1.
		 */
		private static String toArrayString(int level, DemModifRecev.FactRecev factRecev) {
			JoinList parts = new JoinList(N[level]);
			
			parts.add( isN( factRecev.getStaRecev() ));
			parts.add( ConvertJavaToFromArray.toArrayString( new JoinList(N[level+1]), factRecev.getIdFactRamqRecev() ));
			parts.add(toArrayString(level+1, factRecev.getListeLigneFactRecev()));
        	parts.add(toArrayString(level+1, factRecev.getListeMsgExplRecev() ));
			return parts.toString();
		}//toArrayString FactRecev
		
    	/**
    	 * Same output as the top-level message writer: N[level] between messages, N[level+1]
    	 * between code and text, and "" for a null list.
    	 */
    	private static String toArrayString(int level, DemModifRecev.FactRecev.ListeMsgExplRecev listeMsgExplRecev)
    	{
    		if (listeMsgExplRecev != null)
    		{
    			JoinList msgList = new JoinList(N[level]);
    			List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
    			if (!msgExplRecev.isEmpty())
    			{
    				for (TypMsgExplRecev explRecev : msgExplRecev) {
    					JoinList msgPart = new JoinList(N[level+1]);
    					msgPart.add( isN( explRecev.getCodMsgExplRecev()) );
    					msgPart.add(explRecev.getTxtMsgExplRecev());
    					msgList.add( msgPart.toString() );
    				}
    			}
    			return msgList.toString();
    		}
    		return "";
    	}//toArrayString ListeMsgExplRecev
    }
    
	/**
	 * The caller chooses the separator through a4. Exactly two fields are always appended, with an
	 * empty field for a null part, so the reader gets a two-part split. idFactRecev itself must
	 * not be null.
	 */
	public static String toArrayString(JoinList a4, IdFactRamqRecev idFactRecev) {
		if (idFactRecev.getNoFactRamq()!=null)
		{
			a4.add( isN( idFactRecev.getNoFactRamq()) );
		} else {
			a4.add( "");
		}
		if (idFactRecev.getJetonComm()!=null)
		{
			a4.add( isN( idFactRecev.getJetonComm()) );
		} else {
			a4.add( "");
		}
		return a4.toString();
	}
	
	/**
	 * Acts only when s3 has exactly two parts and parses each non-empty part as a BigInteger. For
	 * example ["123", ""] sets NoFactRamq to 123 and returns the object, while ["", ""] or a wrong
	 * part count returns null.
	 */
	public static IdFactRamqRecev fromArrayString(String[] s3, IdFactRamqRecev idFactRecev)
    {
		 boolean h = false;
		 	if (s3.length==2) {
			 	if (s3[0].length()>0) {
			 		idFactRecev.setNoFactRamq( new BigInteger(s3[0]) );
			 		h = true;
			 	}
			 	if (s3[1].length()>0) {
			 		idFactRecev.setJetonComm( new BigInteger(s3[1]) );
			 		h = true;
			 	}
		 	}
				return (h)?idFactRecev: null;
    }//fromArrayString IdFactRamqRecev
	
	/**
	 * Messages are separated by N[level] and code and text by N[level+1]. With level 1, two
	 * messages are joined by "|" and each uses "^" inside.
	 */
	public static String toArrayString(int level, TypDemRecev.ListeMsgExplRecev listeMsgExplRecev) {
		if (listeMsgExplRecev != null)
    	{
    		JoinList msgList = new JoinList(N[level]);
    		List<TypMsgExplRecev> msgExplRecev = listeMsgExplRecev.getMsgExplRecev();
    		if (!msgExplRecev.isEmpty())
    		{
    			for (TypMsgExplRecev explRecev : msgExplRecev) {
    				JoinList msgPart = new JoinList(N[level+1]);
    				msgPart.add( isN( explRecev.getCodMsgExplRecev()) );
    				msgPart.add(explRecev.getTxtMsgExplRecev());
    				msgList.add( msgPart.toString() );
    			}
    		}
    		return msgList.toString();
    	}
    	return "";
	}//toArrayString TypDemRecev.ListeMsgExplRecev

	/**
	 * Unlike the nested message readers, this one returns the passed list even when nothing was
	 * parsed. The request's message list is then set to an empty list, never to null.
	 */
	public static TypDemRecev.ListeMsgExplRecev fromArrayString
        (String arr, int level, 
        		TypDemRecev.ListeMsgExplRecev listeMsgExplRecev)
        {
    		String [] msgEntries = split(arr,SN[level]);
    		if ( msgEntries.length>0 && msgEntries[0].length()>0)
        	{
        		for(String entry: msgEntries)
        		{
        			String [] msgFields = split(entry,SN[level+1]);
        			TypMsgExplRecev msgExpl = of.createTypMsgExplRecev();
        			msgExpl.setCodMsgExplRecev( new BigInteger(msgFields[0]));
        			msgExpl.setTxtMsgExplRecev( msgFields[1] );
        			listeMsgExplRecev.getMsgExplRecev().add( msgExpl );
        		}
        	}
        	return listeMsgExplRecev;
	}//fromArrayString TypDemRecev.ListeMsgExplRecev

	/**
	 * The id is kept as text; only the type goes through parseInt.
	 */
	public static TypProf getTypProf(String id, String typ) {
		TypProf prof = of.createTypProf();
		prof.setIdProf( id );
		prof.setTypIdProf( parseInt(typ) );
		return prof;
	}
	
	/**
	 * The id argument is parsed as an int and stored as the territory code; pre and nom are stored
	 * as given.
	 */
	public static TypProfNonConnu getTypProfNonConnu(String id, String typ, String pre, String nom) {
		TypProfNonConnu prof = of.createTypProfNonConnu();
		prof.setCodTerriProfRefre( parseInt(id ));
		prof.setTypPrfsnProf( parseInt(typ) );
		prof.setPreProf( pre );
		prof.setNomProf( nom );
		return prof;
	}
	/**
	 * Returns null when both id and typ are empty, so no empty element is set on the parent.
	 * Neither argument may be null, since length() is called on both.
	 */
	public static TypIdLieuPhys getTypIdLieuPhys(String id, String typ) {
		TypIdLieuPhys typIdLieuPhys = of.createTypIdLieuPhys();
		boolean has1val = false;
		if( id.length() > 0 ) {
			typIdLieuPhys.setIdLieuPhys( id );
			has1val = true;
		}
		if( typ.length() > 0 ) {
			typIdLieuPhys.setTypIdLieuPhys( typ );
			has1val = true;
		}
		if (has1val) {
			return typIdLieuPhys;
		}
		return null;
	}
	
	
	/**
	 * Same rules as getTypIdLieuPhys, for the departure place type of FactFraisDepla210.
	 */
	public static FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys getTypIdLieuPhysDepla(String id, String typ) {
		FactFraisDepla210.LieuDepla.LieuDeparDepla.LieuDeplaPhys typIdLieuPhysDep = of.createFactFraisDepla210LieuDeplaLieuDeparDeplaLieuDeplaPhys();
		boolean has1val = false;
		if( id.length() > 0 ) {
			typIdLieuPhysDep.setIdLieuPhys( id );
			has1val = true;
		}
		if( typ.length() > 0 ) {
			typIdLieuPhysDep.setTypIdLieuPhys( typ );
			has1val = true;
		}
		if (has1val) {
			return typIdLieuPhysDep;
		}
		return null;
	}
	
}//ConvertJavaToFromArray
