/*
 * Looks up local codes stored as cod_local/val_cod_local entries in the XML database reached
 * through ValidRamq's context, and returns them as text, as code/description pairs or as
 * CodLocal.ValCodLocal objects. getQueryString builds one path expression from the criteria and
 * the wanted data type. getDataByCriteria and getCodeDescription run that expression, while
 * getJavaObjects takes whole-node results and maps each one through getJavaObjectFromNode using
 * XStream aliases. Every public lookup first checks the LOCAL region of CacheService under a key
 * made from the criteria hash string plus a suffix, and stores its fresh result there.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.CacheService;
import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.CodLocal;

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

public class CodeLocalite extends IBaseXQuery {

	@Override
	public String getDescription(final QueryCriteria criteria) {
		// The suffix keeps this entry apart from getDataByCriteria's "DBCDT" keys and from
		// getJavaObjects' "JO" key for the same criteria.
		final String forHash = criteria.getStringForHashcode()+"DT"+IBaseXQuery.DataType.DESCRIPTION.ordinal();
		final Object fromCache = CacheService.getServiceInstance().getValue(CacheService.LOCAL,forHash,true);
		if(fromCache!=null) {
			try {
				// A cached value of another type fails the cast, the error is printed, and the
				// lookup falls through to a fresh query.
				return (String)fromCache;
			}
			catch(final Exception ex) {
				ex.printStackTrace();
			}
		}
		String desc = "";
		try {
			// Reads the nom_local text under the criteria's node path; on IOException the empty
			// string is returned and nothing is cached.
			desc = new XQuery(criteria.node+"/nom_local/text()").execute(ValidRamq.getInstance().getContext()).toString();
			CacheService.getServiceInstance().put(CacheService.LOCAL,forHash,desc);
		} catch (final IOException  e) {
			e.printStackTrace();
		}
		return desc;
	}

	@Override
	public String getDescriptionLong(final QueryCriteria criteria) {
		return this.getDescription(criteria);
	}

	@Override
	public List<String> getDataByCriteria(final QueryCriteria criteria, final IBaseXQuery.DataType dataType) throws QueryException, IOException {
		final String forHash = criteria.getStringForHashcode()+"DBCDT"+dataType.ordinal();
		final Object fromCache = CacheService.getServiceInstance().getValue(CacheService.LOCAL,forHash,true);
		if(fromCache!=null) {
			try {
				return (List<String>)fromCache;
			}
			catch(final Exception ex) {
				ex.printStackTrace();
			}
		}
		final List<String> lstNode  = new ArrayList<>();
		final String query = this.getQueryString(criteria,dataType);
		final Context contexte = ValidRamq.getInstance().getContext();
		try(QueryProcessor proc = new QueryProcessor(query,contexte)) {
			final Iter iter = proc.iter();
			Item item;
			// The string form of each result item is itself run as a query against the same
			// context, and the list holds that serialized output in result order.
			while((item = iter.next()) != null) {
				final String node = new XQuery(item.toString()).execute(contexte).toString();
				lstNode.add(node);
			}
		    // The list is cached even when it is empty.
		    CacheService.getServiceInstance().put(CacheService.LOCAL,forHash,lstNode);
		}
		return lstNode;
	}

	@Override
	public List<String[]> getCodeDescription(final QueryCriteria criteria) throws QueryException, IOException {
		final List<String[]> lstNode  = new ArrayList<>();
		final String forHash = criteria.getStringForHashcode()+"DT"+IBaseXQuery.DataType.CODE_DESCR.ordinal();
		final Object fromCache = CacheService.getServiceInstance().getValue(CacheService.LOCAL,forHash,true);
		if(fromCache!=null) {
			try {
				return (List<String[]>)fromCache;
			}
			catch(final Exception ex) {
				ex.printStackTrace();
			}
		}
		final String query = this.getQueryString(criteria,IBaseXQuery.DataType.CODE_DESCR);
		final Context contexte = ValidRamq.getInstance().getContext();
		try(QueryProcessor proc = new QueryProcessor(query,contexte)) {
			final Iter iter = proc.iter();
			Item item;
			while((item = iter.next()) != null) {
				final String node = new XQuery(item.toString()).execute(contexte).toString();
				// The CODE_DESCR query joins cod_local and nom_local with ':', so the split is at
				// the first colon: "A1:Centre:Nord" gives code "A1" and description "Centre:Nord".
				// Each result needs a colon; without one, indexOf gives -1 and substring(0,-1)
				// throws.
				final int i = node.indexOf(':');
				final String code = node.substring(0,i);
				final String desc = node.substring(i+1,node.length());
				lstNode.add(new String[] {code,desc});
			}
		    CacheService.getServiceInstance().put(CacheService.LOCAL,forHash,lstNode);
		}
		return lstNode;
	}

	@Override
	protected String getQueryString(final QueryCriteria criteria,final IBaseXQuery.DataType dataType) {
		String nn = "";
		String type = "";
		// The suffix picks what each matched val_cod_local yields: CODE and DESCRIPTION give one
		// text child, CODE_DESCR gives a "code:name" string, and NODE or any other type adds
		// nothing, leaving the whole element.
		if(IBaseXQuery.DataType.CODE.equals(dataType)) type = "/cod_local/text()";
		else if(IBaseXQuery.DataType.DESCRIPTION.equals(dataType)) type = "/nom_local/text()";
		else if(IBaseXQuery.DataType.CODE_DESCR.equals(dataType)) type = "/fn:string-join((cod_local/text(),nom_local/text()),':')";
		else if(IBaseXQuery.DataType.NODE.equals(dataType)) type = "";

		final String date = toStringLiteralContent(criteria.date);
		// Keeps entries in effect on the date: those started on or before it and not yet ended,
		// where a missing df_effec_cod_local means open-ended. The comparison is on strings, so
		// dates must share one fixed-width format to order correctly.
		final String dateFilter = date==null ? "" : " and dd_effec_cod_local<='"+date+"' and "
				  +"(not(df_effec_cod_local) or df_effec_cod_local > '"+date+"')";
		// Criteria are tried in the order names, codes, date alone, then none, so names win even
		// when codes are also given.
		if(criteria.names!=null) {
			// Every word of the full-text term must match (all) in at least one of nom_local,
			// no_regn or nom_munic, with wildcards enabled.
			nn = getNamesWithWildcards(criteria.names);
			return "/cod_local/val_cod_local"
				  +"[(nom_local contains text {"+nn+"} all using wildcards or "
				  +"no_regn contains text {"+nn+"} all using wildcards or "
				  +"nom_munic contains text {"+nn+"} all using wildcards)"
				  +dateFilter+"]"
				  +type;
		}
		else if(criteria.codes.size()>0) {
			final List<String> codes = new ArrayList<>();
			for(final String code: criteria.codes) codes.add(toStringLiteralContent(code));
			// With codes A1 and B2 and no date, a CODE query becomes
			// /cod_local/val_cod_local[cod_local contains text {'A1','B2'} any]/cod_local/text(),
			// which matches either code.
			final String names = "'"+new JoinList<String>("','",codes).toString()+"'";
			return "/cod_local/val_cod_local[cod_local contains text {"+names+"} any"
				  +dateFilter+"]"
				  +type;
		}
		else if(criteria.date!=null && criteria.date.trim().length()==10) {
			return "/cod_local/val_cod_local"
				  +"[dd_effec_cod_local<='"+date+"' and "
				  +"(not(df_effec_cod_local) or df_effec_cod_local > '"+date+"')]"
				  +type;
		}
		return "/cod_local/val_cod_local"+type;
	}

	/**
	 * Prepares text for a single-quoted XQuery literal: "O'Neil & fils" becomes "O''Neil &amp;
	 * fils". Null stays null.
	 */
	private static String toStringLiteralContent(final String value) {
		if(value==null) return null;
		return value.replace("&","&amp;").replace("'","''");
	}

	@Override
	public CodLocal.ValCodLocal[] getJavaObjects(final QueryCriteria criteria) {
		CodLocal.ValCodLocal[] jos = new CodLocal.ValCodLocal[0];
		// Unlike the other lookups, this cache entry is read back as bytes and deserialized.
		final String forHash = criteria.getStringForHashcode()+"JO";
		final Object fromCache = CacheService.getServiceInstance().getValue(CacheService.LOCAL,forHash,false);
		if(fromCache!=null) {
			try {
				return (CodLocal.ValCodLocal[])deserialize((byte[])fromCache,true);
			}
			catch(final Exception ex) {
				ex.printStackTrace();
			}
		}
		try {
			// NODE data gives whole val_cod_local elements, which XStream needs as input; one
			// XStream is shared across the loop.
			final List<String> dataByCriteria = this.getDataByCriteria(criteria,IBaseXQuery.DataType.NODE);
			final XStream xs = getXstream();
			jos = new CodLocal.ValCodLocal[dataByCriteria.size()];
			int i = 0;
			for(final String node: dataByCriteria) {
				final CodLocal.ValCodLocal act = this.getJavaObjectFromNode(null,node,xs);
				// The array keeps node order; a node that fails to map leaves a null slot, since
				// getJavaObjectFromNode logs and returns null instead of throwing.
				jos[i++] = act;
			}
		    CacheService.getServiceInstance().put(CacheService.LOCAL,forHash,jos);
			return jos;
		}
		catch( final Exception ex ) {
			// Failures are logged, not thrown; the caller gets the empty array, or the partly
			// filled one if the failure came after it was allocated.
			logger.log(Level.SEVERE, "getJavaObjects "+criteria,ex);
		}
		return jos;
	}


	@Override
	public CodLocal.ValCodLocal getJavaObjectFromNode(final CProfessionnal.Entente entente,String node,XStream xs) {
		CodLocal.ValCodLocal jo = null;
		// The raw node XML, taken before the replace below, is the cache key, so identical nodes
		// share one mapped object.
		final String forHash = node;
		final Object fromCache = CacheService.getServiceInstance().getValue(CacheService.LOCAL,forHash,false);
		if(fromCache!=null) {
			try {
				return (CodLocal.ValCodLocal)deserialize((byte[])fromCache,true);
			}
			catch(final Exception ex) {
				ex.printStackTrace();
			}
		}
		try {
			if(xs==null) xs = getXstream();
			// the empty cod_local_nouv element is dropped before mapping
			node = node.replace("<cod_local_nouv/>","");
			// Aliases tie each XML element name to its class or field; they are set on each call,
			// so a passed-in XStream and a new one are configured the same way.
			xs.alias("val_cod_local",CodLocal.ValCodLocal.class);
			xs.alias("cod_local",String.class);
			xs.aliasField("cod_local",CodLocal.ValCodLocal.class,"codLocal");
			xs.alias("nom_local",String.class);
			xs.aliasField("nom_local",CodLocal.ValCodLocal.class,"nomLocal");
			xs.alias("dd_effec_cod_local",Date.class);
			xs.aliasField("dd_effec_cod_local",CodLocal.ValCodLocal.class,"ddEffecCodLocal");
			xs.alias("df_effec_cod_local",Date.class);
			xs.aliasField("df_effec_cod_local",CodLocal.ValCodLocal.class,"dfEffecCodLocal");

			xs.aliasField("liste_munic",CodLocal.ValCodLocal.class,"listeMunic");
			// Repeated munic elements inside liste_munic fill ListeMunic's munic collection
			// directly, with no wrapper element.
			xs.addImplicitCollection(CodLocal.ValCodLocal.ListeMunic.class,"munic","munic",CodLocal.ValCodLocal.ListeMunic.Munic.class);
			xs.alias("cod_munic",String.class);
			xs.aliasField("cod_munic",CodLocal.ValCodLocal.ListeMunic.Munic.class,"codMunic");
			xs.alias("nom_munic",String.class);
			xs.aliasField("nom_munic",CodLocal.ValCodLocal.ListeMunic.Munic.class,"nomMunic");
			xs.alias("no_regn",String.class);
			xs.aliasField("no_regn",CodLocal.ValCodLocal.ListeMunic.Munic.class,"noRegn");
			xs.alias("nom_regn",String.class);
			xs.aliasField("nom_regn",CodLocal.ValCodLocal.ListeMunic.Munic.class,"nomRegn");
			// On any parsing or mapping failure the error is logged and null is returned, with
			// nothing cached.
			jo = (CodLocal.ValCodLocal)xs.fromXML(node);
			CacheService.getServiceInstance().put(CacheService.LOCAL,forHash,jo);
		}
		catch( final Exception ex ) {
			logger.log(Level.SEVERE, "getJavaObjectFromNode "+node,ex);
		}
		return jo;
	}

}
