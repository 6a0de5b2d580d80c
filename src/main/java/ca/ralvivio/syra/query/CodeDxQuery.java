/*
 * Looks up medical diagnosis codes in the database context held by ValidRamq, using XQuery
 * full-text searches built from a QueryCriteria. getQueryString turns the criteria and a DataType
 * into a path expression, and every lookup method runs that expression and then runs each result
 * item's string form as a second query to get its text. Most results are stored in the DIAGNOSTIC
 * region of the shared CacheService, under a key made from the criteria's hash string plus a
 * suffix, so repeated calls skip the database. getJavaObjects chains getDataByCriteria with
 * DataType.NODE into getJavaObjectFromNode, which maps each XML node onto a ValCodDiagnMdcal
 * through XStream aliases.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.CacheService;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.CodDiagnMdcal;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.eclipse.core.runtime.Platform;

public class CodeDxQuery  extends IBaseXQuery {
	
	@Override
	public String getDescription(QueryCriteria criteria) {
	    String desc = "";
	    try {
	      // When the criteria already point at a node, the short description is read straight from
	      // it and neither the cache nor getQueryString is used.
	      if (criteria.node != null) {
	        desc = new XQuery(criteria.node + "/des_abr_diagn_mdcal/text()").execute(ValidRamq.getInstance().getContext()).toString();
	      } else {
	        // The "DT" suffix plus the ordinal keeps this entry apart from getDescriptionLong's
	        // entry for the same criteria, and from getDataByCriteria, which uses "DBCDT".
	        String forHash = criteria.getStringForHashcode() + "DT" + DataType.DESCRIPTION.ordinal();
	        Object fromCache = CacheService.getServiceInstance().getValue(CacheService.DIAGNOSTIC, forHash, true );
	        if (null != fromCache) {
	          try {
	            return (String) fromCache;
	          } catch (Exception e) {
	            e.printStackTrace();
	          }
	        }
	        Context contexte = ValidRamq.getInstance().getContext();
	        String query = getQueryString(criteria, DataType.DESCRIPTION);
	        try (QueryProcessor proc = new QueryProcessor(query, contexte)){
	          Iter iter = proc.iter (); 

	          Item item;
	          // Only the first match is used. If there is none, desc stays "" and that empty
	          // string is cached, so later calls return "" without querying.
	          while ((item = iter.next ()) != null) {
	            String node = item.toString();
	            desc = new XQuery(node).execute(contexte).toString();
	            break;
	          }
	          CacheService.getServiceInstance().put(CacheService.DIAGNOSTIC,  forHash, desc);
	        } catch (QueryException e) {
	          // A query error is logged and "" is returned; nothing is cached in that case.
	          logger.log(Level.SEVERE, "getDescription - Query=" + query + "\n + criteria=" + criteria, e);
	        }
	      }
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return desc;
	  }

	@Override
	public String getDescriptionLong(QueryCriteria criteria) {
	    String desc = "";
	    try {
	      // Same as getDescription, but it reads the long description element.
	      if (criteria.node != null) {
	        desc = new XQuery(criteria.node + "/des_long_diagn_mdcal/text()").execute(ValidRamq.getInstance().getContext()).toString();
	      } else {
	        String forHash = criteria.getStringForHashcode() + "DT" + DataType.DESCRIPTION_LONG.ordinal();
	        Object fromCache = CacheService.getServiceInstance().getValue(CacheService.DIAGNOSTIC, forHash, true );
	        if (null != fromCache) {
	          try {
	            return (String) fromCache;
	          } catch (Exception e) {
	            e.printStackTrace();
	          }
	        }
	        Context contexte = ValidRamq.getInstance().getContext();
	        String query = getQueryString(criteria, DataType.DESCRIPTION_LONG);
	        try (QueryProcessor proc = new QueryProcessor(query, contexte);) {
	          Iter iter = proc.iter (); 

	          Item item;
	          while ((item = iter.next ()) != null) {
	            String node = item.toString();
	            desc = new XQuery(node).execute(contexte).toString();
	            break;
	          }
	          CacheService.getServiceInstance().put(CacheService.DIAGNOSTIC,  forHash, desc);
	        } catch (QueryException e) {
	          logger.log(Level.SEVERE, "getDescription - Query=" + query + "\n + criteria=" + criteria, e);
	        }
	      }
	    } catch (IOException e) {
	      e.printStackTrace();
	    }
	    return desc;
	  }

	@Override
	public List<String> getDataByCriteria(QueryCriteria criteria, DataType dtype) throws QueryException, IOException {
		List<String> lstNode = new ArrayList<>();
		// Example: for DataType.DESCRIPTION with ordinal n this key ends in "DBCDT" + n, while
		// getDescription uses "DT" + n, so a cached List never collides with a cached String.
		String forHash = criteria.getStringForHashcode() + "DBCDT" + dtype.ordinal();
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.DIAGNOSTIC, forHash, true );
		if (null != fromCache) {
			try {
				return (List<String>) fromCache;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String query = getQueryString(criteria, dtype);
		Context contexte = ValidRamq.getInstance().getContext();
		try (QueryProcessor proc = new QueryProcessor(query, contexte);) {
			Iter iter = proc.iter (); 

			Item item;
			// Every match is kept in query order, and the whole list is cached even when it is
			// empty.
			while ((item = iter.next ()) != null) {
				String node = item.toString();

				node = new XQuery(node).execute(contexte).toString();
				lstNode.add(node);
			}
			CacheService.getServiceInstance().put(CacheService.DIAGNOSTIC,  forHash, lstNode);
		}
		return lstNode;
	}

	@Override
	public List<String[]> getCodeDescription(QueryCriteria criteria) throws QueryException, IOException {
		List<String[]> lstNode = new ArrayList<>();
		// Shares the "DT" key scheme with the description methods, but the ordinal of
		// CODE_DESCR_SHORT_LONG keeps the keys distinct.
		String forHash = criteria.getStringForHashcode() + "DT" + DataType.CODE_DESCR_SHORT_LONG.ordinal();
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.DIAGNOSTIC, forHash, true );
		if (null != fromCache) {
			try {
				return (List<String[]>) fromCache;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String query = getQueryString(criteria, DataType.CODE_DESCR_SHORT_LONG);
		Platform.inDebugMode();
		Context contexte = ValidRamq.getInstance().getContext();
		try (QueryProcessor proc = new QueryProcessor(query, contexte);) {
			Iter iter = proc.iter (); 

			Item item;
			while ((item = iter.next ()) != null) {
				String node = item.toString();

				node = new XQuery(node).execute(contexte).toString();
				// Result format: noSeq:code:shortDescription:longDescription (descriptions percent-encoded)
				String[] val = node.split(":", -1);
				String noSeq = val[0];
				String code = val[1];
				// Example: "12:A01:Short%20text:Long%3Atext" yields {"A01", "Short text",
				// "Long:text", "12"}. The code comes first and the sequence number last, unlike
				// the query order.
				String desc = URLDecoder.decode(val[2], "UTF-8");
				String descLong = URLDecoder.decode(val[3], "UTF-8");
				lstNode.add(new String[]{code, desc, descLong, noSeq});
			}
			CacheService.getServiceInstance().put(CacheService.DIAGNOSTIC,  forHash, lstNode);
		}
		return lstNode;
	}

	@Override
	public Set<String> getAllOnlyCode(QueryCriteria criteria) throws QueryException, IOException {
		// Unlike the other lookups, this one is not cached, and the HashSet drops duplicate codes
		// and loses query order.
		Set<String> lstNode = new HashSet<>();
		String query = getQueryString(criteria, DataType.CODE);
		Platform.inDebugMode();
		Context contexte = ValidRamq.getInstance().getContext();
		try (QueryProcessor proc = new QueryProcessor(query, contexte);) {
			Iter iter = proc.iter (); 

			Item item;
			while ((item = iter.next ()) != null) {
				String node = item.toString();

				node = new XQuery(node).execute(contexte).toString();
				lstNode.add(node);

			}
		}
		return lstNode;
	}

	

	@Override
	protected String getQueryString(QueryCriteria criteria, DataType dtype) {
		String nn = "";
		String type = "";
		 // The suffix picks what each match yields: one child's text, a joined string, or, for
		 // NODE and any type not listed, the val_cod_diagn_mdcal element itself.
		 if (DataType.CODE.equals(dtype)) { 
			 type = "/cod_diagn_mdcal/text()";
		 } else if (DataType.DESCRIPTION.equals(dtype)) {
			 type = "/des_abr_diagn_mdcal/text()";
		 } else if (DataType.SYS_CLA.equals(dtype)) {
			 type = "/no_seq_sys_cla/text()";
		 } else if (DataType.DESCRIPTION_LONG.equals(dtype)) {
			 type = "/des_long_diagn_mdcal/text()";
		 } else if (DataType.CODE_DESCR.equals(dtype)) {
			 type = "/fn:string-join((no_seq_sys_cla/text(),cod_diagn_mdcal/text(),des_long_diagn_mdcal/text()),':')";
		 } else if (DataType.CODE_DESCR_SHORT_LONG.equals(dtype)) {
			 type = "/fn:string-join((fn:string(no_seq_sys_cla),fn:string(cod_diagn_mdcal),fn:encode-for-uri(des_abr_diagn_mdcal),fn:encode-for-uri(des_long_diagn_mdcal)),':')";
		 }  else if (DataType.NODE.equals(dtype)) { 	
			 type = "";
		 }
		if (criteria.codes != null && criteria.codes.size() > 0) {

			// Example: codes ["A01","B02"] join to "A01','B02" and are then wrapped to
			// "'A01','B02'". The full-text predicate then matches an entry whose code contains any
			// of those terms.
			if (Boolean.TRUE.equals(criteria.getExactCode())) {
				nn = new JoinList("','", criteria.codes).toString();
				nn = "'" + nn + "'";
				return "/cod_diagn_mdcal/val_cod_diagn_mdcal[cod_diagn_mdcal contains text {" + nn +"} any]" + type;
			} else {
				String critere = "/cod_diagn_mdcal/val_cod_diagn_mdcal[__QUERY__]";
				String critCode = "";
				// With names present, the long description must contain all name terms, with
				// wildcards allowed, and the code must match one of the listed codes, with no
				// wildcards on the codes.
				if (criteria.names != null) {
					nn = getNamesWithWildcards(criteria.names);
					critCode += "des_long_diagn_mdcal contains text {" + nn +"} all using wildcards and ";
					nn = new JoinList("','", criteria.codes).toString();
					nn = "'" + nn + "'";
					critCode += "cod_diagn_mdcal contains text {" + nn +"} any";
					return critere.replace("__QUERY__", critCode) + type;
				} else {
					// Without names, the codes are joined by joinListForWildcards and matched with
					// wildcards, so partial codes can select several entries.
					nn = "" + joinListForWildcards(criteria.codes);
					critCode += "cod_diagn_mdcal contains text {" + nn +"} any using wildcards" ;
					return critere.replace("__QUERY__", critCode) + type;
				}
			}
		}

		// Reached only when codes is null or empty. Names alone filter on the long description.
		if (criteria.names != null) {
			nn = getNamesWithWildcards(criteria.names);
			return "/cod_diagn_mdcal/val_cod_diagn_mdcal[des_long_diagn_mdcal contains text {" + nn +"} all using wildcards]" + type;
		}
		// With neither codes nor names, every diagnosis entry is returned.
		return "/cod_diagn_mdcal/val_cod_diagn_mdcal" + type; 
	}


	@Override
	public CodDiagnMdcal.ValCodDiagnMdcal[] getJavaObjects(QueryCriteria criteria) {
		CodDiagnMdcal.ValCodDiagnMdcal jos[] = new CodDiagnMdcal.ValCodDiagnMdcal[0];
		// The "JO" suffix separates the array entry from the string and list entries kept for the
		// same criteria.
		String forHash = criteria.getStringForHashcode() + "JO";
		// Unlike the text lookups, this call passes false as the third argument, and a hit is read
		// as a byte array and passed through deserialize.
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.DIAGNOSTIC, forHash, false );
		if (null != fromCache) {
			try {
				CodDiagnMdcal.ValCodDiagnMdcal[] returnObj = (CodDiagnMdcal.ValCodDiagnMdcal[]) deserialize((byte[]) fromCache, true);
				return returnObj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		
		try {
			List<String> lst = getDataByCriteria( criteria, DataType.NODE);
			// One XStream instance is shared by every node in the loop, so getJavaObjectFromNode
			// does not build a new one for each node.
			XStream xs = getXstream();
			jos = new CodDiagnMdcal.ValCodDiagnMdcal[lst.size()];
			int i = 0;
			for ( String node : lst) {
				// A node that fails to convert comes back as null and leaves a null slot in the
				// array.
				CodDiagnMdcal.ValCodDiagnMdcal act = getJavaObjectFromNode(null, node, xs);
				jos[i++] = act;
			}
			CacheService.getServiceInstance().put(CacheService.DIAGNOSTIC,  forHash, jos);
		}  catch (Exception e) {
			logger.log(Level.SEVERE, "getJavaObjects " + criteria, e);
		}
		return jos;
	}

	@Override
	public CodDiagnMdcal.ValCodDiagnMdcal getJavaObjectFromNode(CProfessionnal.Entente entente, String node, XStream xs) {

		CodDiagnMdcal.ValCodDiagnMdcal jo = null;
		// The raw node string is the cache key, so identical XML from different criteria shares
		// one cached object.
		String forHash = node;
		Object fromCache = CacheService.getServiceInstance().getValue(CacheService.DIAGNOSTIC, forHash, false );
		if (null != fromCache) {
			try {
				CodDiagnMdcal.ValCodDiagnMdcal returnObj = (CodDiagnMdcal.ValCodDiagnMdcal) deserialize((byte[]) fromCache, true);
				return returnObj;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// A null converter is allowed; one is created here for a single-node call.
			if (xs == null) {
				xs = getXstream();
			}
			// Each alias maps an element name in the XML onto a class or field of
			// ValCodDiagnMdcal. Registering them on every call means a caller-supplied XStream
			// never needs to be configured first.
			xs.alias("val_cod_diagn_mdcal", CodDiagnMdcal.ValCodDiagnMdcal.class);
			xs.alias("cod_diagn_mdcal", String.class); 
			xs.aliasField("cod_diagn_mdcal", CodDiagnMdcal.ValCodDiagnMdcal.class, "codDiagnMdcal");
			xs.alias("no_seq_sys_cla", Integer.class);
			xs.aliasField("no_seq_sys_cla", CodDiagnMdcal.ValCodDiagnMdcal.class, "noSeqSysCla");
			xs.alias("des_long_diagn_mdcal", String.class);
			xs.aliasField("des_long_diagn_mdcal", CodDiagnMdcal.ValCodDiagnMdcal.class, "desLongDiagnMdcal");
			xs.alias("des_abr_diagn_mdcal", String.class); 
			xs.aliasField("des_abr_diagn_mdcal", CodDiagnMdcal.ValCodDiagnMdcal.class, "desAbrDiagnMdcal");
			xs.alias("dd_effec_diagn_mdcal", Date.class); 
			xs.aliasField("dd_effec_diagn_mdcal", CodDiagnMdcal.ValCodDiagnMdcal.class, "ddEffecDiagnMdcal");
			xs.alias("df_effec_diagn_mdcal", Date.class); 
			xs.aliasField("df_effec_diagn_mdcal", CodDiagnMdcal.ValCodDiagnMdcal.class, "dfEffecDiagnMdcal");
			// Parse or conversion failures are caught below and logged, so null is returned and
			// nothing is cached for that node.
			jo = (CodDiagnMdcal.ValCodDiagnMdcal) xs.fromXML( node );
			CacheService.getServiceInstance().put(CacheService.DIAGNOSTIC,  forHash, jo);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "getJavaObjectFromNode " + node, e);
		}
		return jo;

	}

}
