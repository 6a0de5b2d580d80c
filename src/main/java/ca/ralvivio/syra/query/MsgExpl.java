/*
 * Reads explanation-message records (a code and its text) from the BaseX XML database for one
 * entente and date, and caches results in the CacheService EXPLICATION region. getQueryString
 * builds the XQuery path, filtered by entente, an optional list of codes and a validity date
 * window. getDataByCriteria and getCodeDescription run that query and collect the string results.
 * getJavaObjects asks for NODE results and turns each into an object through
 * getJavaObjectFromNode. Each method first builds a cache key from criteria.getStringForHashcode()
 * plus a suffix, returns a cache hit if there is one, and otherwise queries and stores the result.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.CacheService;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;

public class MsgExpl extends IBaseXQuery {

	@Override
	public String getDescription(QueryCriteria criteria) {
		String description="";
		try{
			
			// The "DT" suffix keeps this entry apart from the "DTA" key of getCodeDescription and
			// the "DBCDT" key of getDataByCriteria for the same criteria, since those store lists
			// rather than a String.
			String forHash = criteria.getStringForHashcode()+"DT"+ IBaseXQuery.DataType.CODE_DESCR.ordinal();
			Object objeto = CacheService.getServiceInstance().getValue(CacheService.EXPLICATION, forHash, true);
			
			if(objeto!=null){
				try {
					// If the cached value is not a String, the cast fails, the stack trace is
					// printed, and the code falls through to query again and overwrite the entry.
					description = (String)objeto;
					return description;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			Context contexte = ValidRamq.getInstance().getContext();
	        // criteria.node is used as an XPath prefix, and code and text come from two separate
	        // queries; for example, code "A1" and text "Refused" give "A1:Refused".
	        String code = new XQuery(criteria.node+"/cod_msg_expl/text()").execute(contexte).toString();
	        String desc =  new XQuery(criteria.node+"/txt_msg_expl/text()").execute(contexte).toString();
	        description = code + ":" + desc;
	        
			CacheService.getServiceInstance().put(CacheService.EXPLICATION, forHash, description);
	        
	        return description;
		}catch(IOException e){
			e.printStackTrace();
		}
		// Reached only after an IOException, which returns "" and caches nothing.
		return description;
	}

	@Override
	public String getDescriptionLong(QueryCriteria criteria) {
		return getDescription(criteria);
	}
	
	@Override
	public List<String> getDataByCriteria(QueryCriteria criteria,IBaseXQuery.DataType dataType) throws QueryException, IOException {
		
		ArrayList<String> lstNode = new ArrayList<String>();
		
		// The dataType ordinal in the key keeps the CODE, DESCRIPTION and NODE lists for the same
		// criteria in separate entries.
		String forHash = criteria.getStringForHashcode()+"DBCDT"+ dataType.ordinal();
		Object objeto = CacheService.getServiceInstance().getValue(CacheService.EXPLICATION, forHash, true);
		
		if(objeto!=null){
			try {
				return (List<String>)objeto;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		final String query = getQueryString(criteria, dataType);
        final Context contexte = ValidRamq.getInstance().getContext();
        try (final QueryProcessor proc = new QueryProcessor(query, contexte)) {
            Iter iter = proc.iter();
            Item item;
            while ((item = iter.next()) != null) {
                // The string form of each item from the main query is run as its own XQuery in the
                // same context, and that output is what gets collected.
                String node = new XQuery(item.toString()).execute(contexte).toString();
                lstNode.add(node);
                
            }
            
    		// An empty list is cached as well, so a lookup with no match does not run the query
    		// again.
    		CacheService.getServiceInstance().put(CacheService.EXPLICATION, forHash, lstNode);
        }
        
        return lstNode;
	}
	
	@Override
	public List<String[]> getCodeDescription(QueryCriteria criteria) throws QueryException, IOException {
		
		ArrayList<String[]> lstNode = new ArrayList<>();
		
		String forHash = criteria.getStringForHashcode()+"DTA"+ IBaseXQuery.DataType.CODE_DESCR.ordinal();
		Object objeto = CacheService.getServiceInstance().getValue(CacheService.EXPLICATION, forHash, true);
		
		if(objeto!=null){
			try {
				return (List<String[]>)objeto;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// CODE_DESCR is forced here, so each result is the code and text joined by ':'.
		final String query = getQueryString(criteria, IBaseXQuery.DataType.CODE_DESCR);
        Context contexte = ValidRamq.getInstance().getContext();
        try (final QueryProcessor proc = new QueryProcessor(query, contexte)) {
            Iter iter = proc.iter();
            Item item;
            while ((item = iter.next()) != null) {
                String node = new XQuery(item.toString()).execute(contexte).toString();
                // each result is "code:description"
                int i = node.indexOf(':');
                // The split is at the first colon, so any colon in the text stays in the
                // description: "A1:x:y" gives "A1" and "x:y".
                String code = node.substring(0,i);
                String desc = node.substring(i + 1, node.length());
                lstNode.add(new String[]{code,desc});
            }
            
    		CacheService.getServiceInstance().put(CacheService.EXPLICATION, forHash, lstNode);
        }
        
        return lstNode;
	}
	
	
	
	
	@Override
	protected String getQueryString(QueryCriteria criteria,IBaseXQuery.DataType dataType) {
		// Stays "" for NODE, so the path ends at the val_msg_expl element itself.
		String type = "";
		
		if(IBaseXQuery.DataType.CODE.equals(dataType)){
			type= "/cod_msg_expl/text()";
		} else if(IBaseXQuery.DataType.DESCRIPTION.equals(dataType)){
			type= "/txt_msg_expl/text()";
		}else if(IBaseXQuery.DataType.CODE_DESCR.equals(dataType)){
			type= "/fn:string-join((cod_msg_expl/text(),txt_msg_expl/text()),':')";
		}else if(IBaseXQuery.DataType.NODE.equals(dataType)){
			type= "";
		}
		
		if(criteria.codes.size()>0){
			// Codes [A1, B2] become 'A1','B2', and "contains text {...} any" matches a record
			// whose code holds any one of them.
			String nn = "'"+new JoinList("','",criteria.codes).toString()+"'";
			// The record must start on or before criteria.date and have no end date or one after
			// it, so the end date is exclusive. Dates are inserted as quoted text, so
			// criteria.date must have the same form as the stored values.
			return "/msg_expl[no_enten="+criteria.getEntente()+"]/"
					+ "val_msg_expl[cod_msg_expl contains text {"+nn+"} any and dd_txt_msg_expl<='"+criteria.date+"' and (not(df_txt_msg_expl) or df_txt_msg_expl > '"+criteria.date+"')]" + type;			
		}else{
			return "/msg_expl[no_enten="+criteria.getEntente()+"]/"
					+ "val_msg_expl[dd_txt_msg_expl<='"+criteria.date+"' and (not(df_txt_msg_expl) or df_txt_msg_expl > '"+criteria.date+"')]" + type;
		}	
	}
	
	
	@Override
	public Object[] getJavaObjects(QueryCriteria criteria) {
		Object[] jos = new Object[0];
		// With a null criteria or entente, an empty array is returned and nothing is cached.
		if(criteria!=null && criteria.getEntente()!=null){
			String forHash = criteria.getStringForHashcode()+"JO";
			Object objeto = CacheService.getServiceInstance().getValue(CacheService.EXPLICATION, forHash, false);
			if(objeto!=null){
				try {
					jos = (Object[])deserialize((byte[])objeto,true);
					return jos;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
	    	// Outside the try block, so an entente name that is not an Entente constant throws
	    	// IllegalArgumentException to the caller.
	    	CProfessionnal.Entente entente = CProfessionnal.Entente.valueOf(criteria.entente);
			try {
				List<String> dataByCriteria = getDataByCriteria(criteria,IBaseXQuery.DataType.NODE);
		    	XStream xs = getXstream();
		    	// A node that fails to convert leaves null in its slot, because
		    	// getJavaObjectFromNode returns null on error.
		    	jos = new Object[dataByCriteria.size()];
		    	int i = 0;
				for (String node : dataByCriteria) {
					 Object act = getJavaObjectFromNode(entente, node, xs);
					 jos[i++] = act;
				}
		    	
				CacheService.getServiceInstance().put(CacheService.EXPLICATION, forHash, jos);
			} catch (Exception e) {
				// An array that is only partly filled is returned but not cached.
				logger.log(Level.SEVERE, "getJavaObjects "+criteria, e);
			}
		}
		return jos;
	}
	@Override
	public Object getJavaObjectFromNode(CProfessionnal.Entente entente, String node, XStream xs) {
		Object jo = null;
		
		// The entente and the node XML together form the key.
		String forHash = entente + ":" + node;
		Object objeto = CacheService.getServiceInstance().getValue(CacheService.EXPLICATION, forHash, false);
		if(objeto!=null){
			try {
				jo = deserialize((byte[])objeto,true);
				return jo;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		
		try {
	    	// getJavaObjects passes one XStream for all its nodes, and the aliases below are
	    	// registered again on every call.
	    	if(xs==null){
	    		xs = getXstream();
	    	}
			
	    	xs.alias("cod_msg_expl", String.class);
	    	xs.alias("txt_msg_expl", String.class);
	    	xs.alias("catg_msg_expl", Integer.class);
	    	xs.alias("typ_fact", Integer.class);
	    	xs.alias("dd_txt_msg_expl", Date.class);
	    	xs.alias("df_txt_msg_expl", Date.class);

	    	
	    	// The target is the ValMsgExpl class for the entente's schema, and each XML element
	    	// name is mapped to its camel-case field.
	    	Class clazz = null;
	    	if(CProfessionnal.Entente.OMNI.equals(entente)){
	    		clazz = ca.ralvivio.syra.xsd.valid.omni.MsgExpl.ValMsgExpl.class;
	    	}else if(CProfessionnal.Entente.SPEC.equals(entente)){
	    		clazz = ca.ralvivio.syra.xsd.valid.spec.MsgExpl.ValMsgExpl.class;
			}		
			xs.alias("val_msg_expl", clazz);
			xs.alias("val_msg_expl", clazz);
			xs.aliasField("cod_msg_expl", clazz, "codMsgExpl");
			xs.aliasField("txt_msg_expl", clazz, "txtMsgExpl");
			xs.aliasField("catg_msg_expl", clazz, "catgMsgExpl"); 
			xs.aliasField("typ_fact", clazz, "typFact"); 
			xs.aliasField("dd_txt_msg_expl", clazz, "ddTxtMsgExpl"); 
			xs.aliasField("df_txt_msg_expl", clazz, "dfTxtMsgExpl");
			
			jo = xs.fromXML(node);
			// Cached under the entente-plus-XML key, so the same node met through different
			// criteria is converted only once.
			CacheService.getServiceInstance().put(CacheService.EXPLICATION, forHash, jo);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "getJavaObjectFromNode "+node, e);
		}
		return jo;
	}
	
}
