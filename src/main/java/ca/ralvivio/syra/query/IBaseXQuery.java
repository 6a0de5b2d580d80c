/*
 * Base class for XQuery lookups run through BaseX, where subclasses build the query text for a
 * criteria object and a DataType, and this class runs it and turns the results into strings,
 * XStream-mapped Java objects or deserialized objects. getNode takes the subclass's query string,
 * evaluates it against either an injected Context or the ValidRamq singleton's context, and runs
 * each result item again as an XQuery command. getXstream builds an XStream with
 * namespace-qualified names mapped to TypDatAttr and a fixed converter set in which dates travel
 * as yyyy-MM-dd text. The static deserialize helpers rebuild Java-serialized objects from raw or
 * LZMA-wrapped byte arrays and return null on any failure.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.syra.models.CProfessionnal;
import ca.ralvivio.syra.util.JoinList;
import ca.ralvivio.syra.util.ValidRamq;
import ca.ralvivio.syra.xsd.valid.omni.TypDatAttr;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;
import com.thoughtworks.xstream.converters.basic.BigDecimalConverter;
import com.thoughtworks.xstream.converters.basic.BigIntegerConverter;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;
import com.thoughtworks.xstream.converters.basic.ByteConverter;
import com.thoughtworks.xstream.converters.basic.CharConverter;
import com.thoughtworks.xstream.converters.basic.DoubleConverter;
import com.thoughtworks.xstream.converters.basic.FloatConverter;
import com.thoughtworks.xstream.converters.basic.IntConverter;
import com.thoughtworks.xstream.converters.basic.LongConverter;
import com.thoughtworks.xstream.converters.basic.NullConverter;
import com.thoughtworks.xstream.converters.basic.ShortConverter;
import com.thoughtworks.xstream.converters.basic.StringBufferConverter;
import com.thoughtworks.xstream.converters.basic.StringConverter;
import com.thoughtworks.xstream.converters.basic.URIConverter;
import com.thoughtworks.xstream.converters.basic.URLConverter;
import com.thoughtworks.xstream.converters.collections.ArrayConverter;
import com.thoughtworks.xstream.converters.collections.BitSetConverter;
import com.thoughtworks.xstream.converters.collections.CharArrayConverter;
import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.converters.collections.MapConverter;
import com.thoughtworks.xstream.converters.collections.PropertiesConverter;
import com.thoughtworks.xstream.converters.collections.SingletonCollectionConverter;
import com.thoughtworks.xstream.converters.collections.SingletonMapConverter;
import com.thoughtworks.xstream.converters.collections.TreeMapConverter;
import com.thoughtworks.xstream.converters.collections.TreeSetConverter;
import com.thoughtworks.xstream.converters.extended.EncodedByteArrayConverter;
import com.thoughtworks.xstream.converters.extended.FileConverter;
import com.thoughtworks.xstream.converters.extended.GregorianCalendarConverter;
import com.thoughtworks.xstream.converters.extended.LocaleConverter;
import com.thoughtworks.xstream.converters.extended.SqlDateConverter;
import com.thoughtworks.xstream.converters.extended.SqlTimeConverter;
import com.thoughtworks.xstream.converters.extended.SqlTimestampConverter;
import com.thoughtworks.xstream.io.xml.QNameMap;
import com.thoughtworks.xstream.io.xml.StaxDriver;
import com.thoughtworks.xstream.mapper.Mapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

import org.basex.core.Context;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;
import org.tukaani.xz.LZMASerialiser;

public abstract class IBaseXQuery
{
	protected static final Logger	logger	= Logger.getLogger(IBaseXQuery.class.getName());

	/**
	 * Result shape requested from getQueryString and getDataByCriteria; getNode always asks for
	 * NODE.
	 */
	public static enum				DataType
	{
		NODE, CODE, DESCRIPTION, DESCRIPTION_LONG, CODE_DESCR, CODE_DESCR_SHORT_LONG, SYS_CLA
	}

	/**
	 * Static, so every constructor call replaces the one shared instance; it stays null if no
	 * instance was ever created or creation failed.
	 */
	protected static DatatypeFactory	dataFactory;

	/**
	 * Null means queries fall back to the ValidRamq singleton's context in getNode.
	 */
	protected Context	context	= null;

	public IBaseXQuery()
	{
		try
		{
			dataFactory = DatatypeFactory.newInstance();
		}
		catch (DatatypeConfigurationException e)
		{
			// Construction still succeeds after this failure, leaving dataFactory unchanged.
			logger.log(Level.SEVERE, "could not instanciate DatatypeFactory ", e);
		}
	}

	public void setContext(Context c)
	{
		context = c;
	}

	public abstract String getDescription(QueryCriteria queryCriteria);

	public abstract String getDescriptionLong(QueryCriteria queryCriteria);

	public abstract Object[] getJavaObjects(QueryCriteria queryCriteria);

	public abstract Object getJavaObjectFromNode(CProfessionnal.Entente entente, String node, XStream xstream);

	public abstract List<String> getDataByCriteria(QueryCriteria queryCriteria, IBaseXQuery.DataType type)
			throws QueryException, IOException;

	public abstract List<String[]> getCodeDescription(QueryCriteria queryCriteria) throws QueryException, IOException;

	/**
	 * Returns null unless a subclass overrides it, so callers must handle null rather than an
	 * empty set.
	 */
	public Set<String> getAllOnlyCode(QueryCriteria queryCriteria) throws QueryException, IOException
	{
		return null;
	}

	/**
	 * Subclasses build the full XQuery text here; getNode runs the text built for NODE.
	 */
	protected abstract String getQueryString(QueryCriteria queryCriteria, DataType type);

	/**
	 * Splits on space, comma and apostrophe, so "O'Neil, Jo" gives "O", "Neil", "" and "Jo", and
	 * only "Neil" survives the length filter in the array overload.
	 */
	protected String getNamesWithWildcards(String nom)
	{
		final String n[] = nom.split("[ ,']");
		return getNamesWithWildcards(n);
	}

	public List<String> getNode(QueryCriteria queryCriteria) throws QueryException, IOException
	{
		final List<String> lstNode = new ArrayList<>();
		final String query = getQueryString(queryCriteria, IBaseXQuery.DataType.NODE);
		// An injected context takes precedence; the singleton is read on every call, not cached.
		final Context queryContext = (context == null)
				? ValidRamq.getInstance().getContext()
				: context;
		// Try-with-resources closes the processor even when iteration or a nested command throws.
		try (QueryProcessor proc = new QueryProcessor(query, queryContext))
		{
			final Iter iter = proc.iter();
			Item item = null;
			while ((item = iter.next()) != null)
			{
				// Each item's string form is itself run as a second XQuery command against the
				// same context, and that command's output, not the item, is what gets collected;
				// no results give an empty list.
				final org.basex.core.cmd.XQuery xq = new org.basex.core.cmd.XQuery(item.toString());
				final String node = xq.execute(queryContext).toString();
				lstNode.add(node);
			}
		}
		return lstNode;
	}

	/**
	 * Tokens of two characters or fewer, including empty tokens from adjacent separators, are
	 * dropped before joining.
	 */
	protected String getNamesWithWildcards(String[] nom)
	{
		final List<String> list = new ArrayList<>();
		for (final String elem : nom)
		{
			if (elem.length() > 2)
			{
				list.add(elem);
			}
		}
		final String names = joinListForWildcards(list);
		return names;
	}

	protected String joinListForWildcards(Collection<String> list)
	{
		// The JoinList output is wrapped in a leading quote and a trailing .*' so the last name
		// also gets the wildcard suffix.
		final String names = "'" + new JoinList(".*','", list).toString() + ".*'";
		return names;
	}

	public XStream getXstream()
	{
		final QNameMap qnameMap = new QNameMap();
		final QName qnameCsst = new QName("urn:ramq-gouv-qc-ca:RFP", "med_admn_csst");
		final QName qnameEtablSlm = new QName("urn:ramq-gouv-qc-ca:RFP", "med_admn_csst");
		final QName qnameCabSlm = new QName("urn:ramq-gouv-qc-ca:RFP", "en_cab_seulm");
		final QName qnamenAutor = new QName("urn:ramq-gouv-qc-ca:RFP", "no_autor");

		// Elements with these qualified names are read as TypDatAttr regardless of the field type
		// they land in.
		qnameMap.registerMapping(qnameCsst, TypDatAttr.class);
		qnameMap.registerMapping(qnameEtablSlm, TypDatAttr.class);
		qnameMap.registerMapping(qnameCabSlm, TypDatAttr.class);
		qnameMap.registerMapping(qnamenAutor, TypDatAttr.class);

		final XStream xs = new XStream(new StaxDriver(qnameMap));
		// Only types in ca.ralvivio.syra and its subpackages are permitted by XStream's type
		// permissions here.
		xs.allowTypesByWildcard(new String[] { "ca.ralvivio.syra.**" });
		// Registering converters after creation lets the custom date converters join the standard
		// set.
		setConverters(xs);

		return xs;
	}

	protected void setConverters(XStream xstream)
	{

		// standard converters, with custom converters for Date and XMLGregorianCalendar
		final Mapper mapper = xstream.getMapper();

		// Very high priority makes null values be handled before any type-specific converter is
		// tried.
		xstream.registerConverter(new NullConverter(), XStream.PRIORITY_VERY_HIGH);
		xstream.registerConverter(new IntConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new FloatConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new DoubleConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new LongConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new ShortConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter((Converter) new CharConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new BooleanConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new ByteConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new StringConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new StringBufferConverter(), XStream.PRIORITY_NORMAL);
		// Registered at normal priority alongside SqlDateConverter; canConvert's exact class match
		// keeps java.sql.Date with the SQL converter.
		xstream.registerConverter(new MyDateConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new MyXMLGregorianCalendarConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new BitSetConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new URIConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new URLConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new BigIntegerConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new BigDecimalConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new ArrayConverter(mapper), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new CharArrayConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new CollectionConverter(mapper), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new MapConverter(mapper), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new TreeMapConverter(mapper), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new TreeSetConverter(mapper), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new SingletonCollectionConverter(mapper), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new SingletonMapConverter(mapper), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new PropertiesConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter((Converter) new EncodedByteArrayConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new FileConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new SqlTimestampConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new SqlTimeConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new SqlDateConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new LocaleConverter(), XStream.PRIORITY_NORMAL);
		xstream.registerConverter(new GregorianCalendarConverter(), XStream.PRIORITY_NORMAL);

	}

	/**
	 * Writes and reads java.util.Date as a plain yyyy-MM-dd string, so time of day is lost on
	 * output and parsed values are midnight in the JVM default zone.
	 */
	protected static class MyDateConverter extends AbstractSingleValueConverter
	{
		private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		@Override
		public boolean canConvert(@SuppressWarnings("rawtypes") Class type)
		{
			// Exact equality, so Date subclasses are not handled here.
			return type.equals(Date.class);
		}

		@Override
		@SuppressWarnings("deprecation")
		public String toString(Object obj)
		{
			if (obj instanceof Date)
			{
				return format.format(((Date) obj));
			}
			else
			{
				// Non-Date input yields an empty string rather than an exception.
				return "";
			}
		}

		@Override
		public Date fromString(String str)
		{
			Date retDate = null;
			try
			{
				retDate = format.parse(str);
			}
			catch (final ParseException e)
			{
				// A parse failure is only printed, and the converter returns null for the field.
				e.printStackTrace();
			}
			return retDate;
		}
	}

	/**
	 * Same yyyy-MM-dd text form as MyDateConverter, but for XMLGregorianCalendar values.
	 */
	protected static class MyXMLGregorianCalendarConverter extends AbstractSingleValueConverter
	{
		private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		@Override
		public boolean canConvert(@SuppressWarnings("rawtypes") Class type)
		{
			return type.equals(XMLGregorianCalendar.class);
		}

		@Override
		@SuppressWarnings("deprecation")
		public String toString(Object obj)
		{
			if (obj instanceof XMLGregorianCalendar)
			{
				// Going through epoch milliseconds lets SimpleDateFormat render the calendar in
				// the JVM default zone, which can shift the day from the calendar's own zone.
				final java.sql.Timestamp ts = new java.sql.Timestamp(
						((XMLGregorianCalendar) obj).toGregorianCalendar().getTimeInMillis());
				return format.format(ts);
			}
			return "";
		}

		@Override
		public XMLGregorianCalendar fromString(String str)
		{
			XMLGregorianCalendar retXmlCal = null;
			try
			{
				// The parsed date is midnight local time, which the resulting calendar keeps along
				// with the default zone offset.
				final java.util.Date utilDate = format.parse(str);
				final GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(utilDate);
				// A new factory is created on each call instead of using the shared dataFactory.
				final DatatypeFactory dataType = DatatypeFactory.newInstance();
				retXmlCal = dataType.newXMLGregorianCalendar(cal);
			}
			catch (final ParseException | DatatypeConfigurationException e)
			{
				// Either failure is logged and null is returned.
				logger.log(Level.SEVERE, "XMLGregorianCalendar fromString " + str, e);
			}
			return retXmlCal;
		}
	}

	/**
	 * Returns null for null input and for any failure while reading, so callers cannot tell a
	 * missing value from a corrupt one.
	 */
	public static Object deserialize(byte[] barray, boolean lzma)
	{
		Object ret = null;

		if (barray == null)
		{
			return null;
		}
		InputStream cis = null;
		InputStream innerIs = null;
		if (lzma)
		{
			// Only the first stream is read; the second is kept solely so it can be closed in the
			// finally block.
			final InputStream[] arr = LZMASerialiser.lzmaToInputStream(barray);
			cis = arr[0];
			innerIs = arr[1];
		}
		else
		{
			cis = new ByteArrayInputStream(barray);
		}
		try
		{
			ret = deserializePlain(cis);
		}
		catch (final Exception ex)
		{
			// deserializePlain catches its own exceptions, so this mainly guards unexpected
			// runtime failures.
			ret = null;
		}
		finally
		{
			try
			{
				// Both streams are closed independently so a failure closing one does not skip the
				// other.
				if (cis != null)
				{
					cis.close();
				}
			}
			catch (final IOException e)
			{
				e.printStackTrace();
			}
			try
			{
				if (innerIs != null)
				{
					innerIs.close();
				}
			}
			catch (final IOException e)
			{
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Reads exactly one object with Java serialization; a null stream or any read or
	 * class-resolution error yields null after printing the stack trace.
	 */
	private static Object deserializePlain(InputStream is)
	{
		ObjectInputStream ois = null;
		Object ret = null;
		if (is != null)
		{
			try
			{
				ois = new ObjectInputStream(is);
				ret = ois.readObject();
			}
			catch (final Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{
				try
				{
					// The object stream is closed before the underlying stream, each in its own
					// try so one failure does not skip the other.
					if (ois != null)
					{
						ois.close();
					}
				}
				catch (final IOException e)
				{
					e.printStackTrace();
				}
				try
				{
					if (is != null)
					{
						is.close();
					}
				}
				catch (final IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return ret;
	}
}
