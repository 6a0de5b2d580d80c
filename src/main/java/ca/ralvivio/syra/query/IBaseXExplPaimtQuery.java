/*
 * Runs XQuery queries against a BaseX Context and turns the resulting XML into profile and
 * invoice-payment objects through XStream. Subclasses supply the query text and the
 * criteria-specific methods. getNode asks for the ALL_NODE query, runs it, and executes each
 * returned item again as its own query to get node text. getXstream builds one XStream per
 * instance on first use, limited to types under ca.ralvivio.syra and loaded with standard
 * converters plus two date converters using the yyyy-MM-dd pattern. FactProfConverter reads a
 * profile element and hands each invoice element to FactExplPmtConverter, which fills the invoice
 * and its lines.
 */
package ca.ralvivio.syra.query;

import ca.ralvivio.syra.models.CFactExplPmt;
import ca.ralvivio.syra.models.CProfExplPmt;
import ca.ralvivio.syra.util.ValidRamq;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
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
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.basex.core.Context;
import org.basex.core.cmd.XQuery;
import org.basex.query.QueryException;
import org.basex.query.QueryProcessor;
import org.basex.query.iter.Iter;
import org.basex.query.value.item.Item;

/**
 * Base for query classes: subclasses implement query building and object extraction, while this
 * class holds the shared context, the XStream setup and node retrieval.
 */
public abstract class IBaseXExplPaimtQuery {

	/**
	 * Enum pour les différents type de données à renvoyer
	 *
	 */
	public enum DataType {
		/**
		 * Base document représentant des informations génériques dans notre cas, ici
		 * seul le numéro du profil en fait partie, a parté de ce document final on
		 * pourra créer les autres types de données. implémenté la méthode:
		 * {@link #geProfExplPmtFromNode(String, XStream)} pour voir comment les
		 * créer.
		 */
		BASE_DATA,

		/**
		 * Renvois l'ensemble des noeuds sous forme: {@code List<String>}
		 */
		ALL_NODE,

		/**
		 * Liste de tous les factures paimentes et explications associées, cette listes
		 * n'a donc pas de profils associes, la seul information restante sur la
		 * provenance est le code de groupe {@link CProfExplPmt#grp}
		 */
		FACT_PAIMT
	}

	/**
	 * Classe de conversion de la date en format : yyyy-MM-dd
	 *
	 */
	protected static class MyDateConverter extends AbstractSingleValueConverter {
		/**
		 * Instance-level formatter used by every toString and fromString call on this converter;
		 * it keeps only year, month and day.
		 */
		private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		@SuppressWarnings("rawtypes")
		public boolean canConvert(final Class type) {
			// Matches java.util.Date exactly, so subclasses such as java.sql.Timestamp fall to the
			// other registered converters.
			return type.equals(Date.class);
		}

		/**
		 * Any value that is not a Date, including null, becomes an empty string.
		 */
		public String toString(final Object v) {
			if (v instanceof Date) {
				return this.format.format(v);
			} else {
				return "";
			}
		}

		/**
		 * Text that cannot be parsed prints a stack trace and yields null; a parsed value is
		 * midnight of that day in the default time zone.
		 */
		public Date fromString(final String v) {
			try {
				return this.format.parse(v);
			} catch (final ParseException e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * Classe de conversion de la date en format xml gregorian calendar
	 *
	 */
	protected static class MyXMLGregorianCalendarConverter extends AbstractSingleValueConverter {
		private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		@SuppressWarnings("rawtypes")
		public boolean canConvert(final Class type) {
			return type.equals(XMLGregorianCalendar.class);
		}

		public String toString(final Object v) {
			if (v instanceof XMLGregorianCalendar) {
				// The calendar is reduced to epoch milliseconds and formatted in the default time
				// zone, so time of day and any offset carried by the value do not appear in the
				// output.
				return this.format.format(new Timestamp(((XMLGregorianCalendar) v).toGregorianCalendar().getTimeInMillis()));
			} else {
				return "";
			}
		}

		/**
		 * Rebuilds an XMLGregorianCalendar at midnight of the parsed day in the default time zone;
		 * parse or factory failures are logged at SEVERE and yield null.
		 */
		public XMLGregorianCalendar fromString(final String v) {
			try {
				final java.util.Date utilDate = this.format.parse(v);

				final GregorianCalendar cal = new GregorianCalendar();
				cal.setTime(utilDate);

				// A fresh factory is created on each call rather than using the static
				// dataFactory.
				final DatatypeFactory dataType = DatatypeFactory.newInstance();
				final XMLGregorianCalendar retXmlCal = dataType.newXMLGregorianCalendar(cal);
				return retXmlCal;
			} catch (final ParseException | DatatypeConfigurationException e) {
				IBaseXExplPaimtQuery.logger.log(Level.SEVERE, "XMLGregorianCalendar fromString " + v, e);
				return null;
			}
		}
	}

	/**
	 * Shared logger used by the constructor and by the calendar converter.
	 */
	protected static final Logger logger = Logger.getLogger(IBaseXExplPaimtQuery.class.getName());

	/**
	 * Static and reassigned by every constructor call, so all instances share the last factory
	 * created; it stays null if creation has never succeeded.
	 */
	protected static DatatypeFactory dataFactory;

	/**
	 * Null means getNode falls back to the context held by the ValidRamq singleton.
	 */
	protected Context context = null;

	/**
	 * Created lazily by getXstream and reused on later calls.
	 */
	private XStream xs = null;

	/**
	 * A DatatypeConfigurationException is logged rather than thrown, so construction always
	 * completes.
	 */
	public IBaseXExplPaimtQuery() {
		try {
			dataFactory = DatatypeFactory.newInstance();
		} catch (final DatatypeConfigurationException e) {
			IBaseXExplPaimtQuery.logger.log(Level.SEVERE, "could not instanciate DatatypeFactory ", e);
		}
	}

	/**
	 * Permet d'utiliser un autre context que celui par defaut
	 *
	 * @param c le context
	 */
	public void setContext(final Context c) {
		// Passing null restores the default context lookup in getNode.
		this.context = c;
	}

	/**
	 * Implemented by subclasses to run the query for the given criteria and DataType and return
	 * each result as a string; BaseX QueryException and IOException propagate to the caller.
	 */
	public abstract List<String> getDataByCriteria(QueryCriteria qc, DataType dataType) throws QueryException, IOException;

	public abstract Object[] getJavaObjects(QueryCriteria qc);

	public abstract Object getFactExplPmtFromNode(String node, XStream xs);

	public abstract Object geProfExplPmtFromNode(String node, XStream xs);

	/**
	 * Builds the XQuery text for the criteria and DataType; getNode runs the ALL_NODE text and
	 * then executes each returned item as a further query, so that query must yield query strings
	 * rather than nodes.
	 */
	protected abstract String getQueryString(QueryCriteria qc, DataType dataType);

	/**
	 * Returns one string per item of the ALL_NODE query, in iteration order; an empty result gives
	 * an empty list.
	 */
	public List<String> getNode(final QueryCriteria critJ) throws QueryException, IOException {
		final List<String> lstNode = new ArrayList<>();
		final String query = getQueryString(critJ, DataType.ALL_NODE);
		// Uses the context from setContext when set, otherwise the one held by the ValidRamq
		// singleton.
		final Context contexte = this.context == null ? ValidRamq.getInstance().getContext() : this.context;

		// try-with-resources closes the QueryProcessor even when iteration or a nested query
		// throws.
		try (final QueryProcessor proc = new QueryProcessor(query, contexte)) {
			Item item;
			final Iter iter = proc.iter();
			// Iter.next returns null once the items are exhausted, which ends the loop.
			while ((item = iter.next()) != null) {
				// Each item's string form is executed as a separate XQuery command on the same
				// context, and that command's string output is what gets stored.
				final String node = new XQuery(item.toString()).execute(contexte).toString();
				lstNode.add(node);
			}
		}
		return lstNode;
	}

	/**
	 * Builds a CProfExplPmt by walking the child elements of the current element; as a non-static
	 * inner class, each instance needs an enclosing query object.
	 */
	public class FactProfConverter implements Converter {
		public boolean canConvert(@SuppressWarnings("rawtypes") final Class type) {
			return type.equals(CProfExplPmt.class);
		}

		/**
		 * Each child is entered with moveDown and left with the moveUp at the end of the loop
		 * body, so unrecognised elements are skipped unread and the reader ends back on the
		 * profile element.
		 */
		public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
			final CProfExplPmt prof = new CProfExplPmt();

			while (reader.hasMoreChildren()) {
				reader.moveDown();

				// no_prof and no_cpte_admin text is read through the registered String converter
				// into prof.no and prof.grp.
				if ("no_prof".equals(reader.getNodeName())) {
					prof.no = (String) context.convertAnother(prof, String.class);
				} else if ("no_cpte_admin".equals(reader.getNodeName())) {
					prof.grp = (String) context.convertAnother(prof, String.class);
				} else if ("liste_fact_paimt".equals(reader.getNodeName())) {
					// Each child of liste_fact_paimt is one invoice wrapper; the reader descends
					// into it and FactExplPmtConverter reads that wrapper's children.
					while (reader.hasMoreChildren()) {
						final FactExplPmtConverter factExplPmtConverter = new FactExplPmtConverter();
						reader.moveDown();
						// One unmarshal call consumes all children of the wrapper, so this loop
						// normally runs once per wrapper; a wrapper with no children adds no
						// invoice.
						while (reader.hasMoreChildren()) {
							final CFactExplPmt fep = (CFactExplPmt) factExplPmtConverter.unmarshal(reader, context);
							prof.addLine(fep);
						}
						reader.moveUp();
					}
				}
				// Pairs with the moveDown at the top of the loop for every branch; without it the
				// next hasMoreChildren would inspect the wrong level.
				reader.moveUp();
			}

			return prof;
		}

		public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		}
	}

	/**
	 * Builds one CFactExplPmt from the children of the current element, reading no_fact_ramq and
	 * the elements under liste_ligne_fact_paimt.
	 */
	public class FactExplPmtConverter implements Converter {
		public boolean canConvert(@SuppressWarnings("rawtypes") final Class type) {
			return type.equals(CFactExplPmt.class);
		}

		/**
		 * FactProfConverter calls this directly with the reader on an invoice wrapper; it reads
		 * every child of that element and leaves the reader where it started.
		 */
		public Object unmarshal(final HierarchicalStreamReader reader, final UnmarshallingContext context) {
			final CFactExplPmt mt = new CFactExplPmt();

			while (reader.hasMoreChildren()) {
				reader.moveDown();
				if ("no_fact_ramq".equals(reader.getNodeName())) {
					final String sNoRf = (String) context.convertAnother(mt, String.class);
					// The text is read as a String and then parsed with Long.valueOf, so a
					// non-numeric value throws NumberFormatException out of unmarshal.
					mt.noRq = Long.valueOf(sNoRf);
				} else if ("liste_ligne_fact_paimt".equals(reader.getNodeName())) {
					// Each child of liste_ligne_fact_paimt becomes one CLigneFactPmt, filled from
					// its own child elements.
					while (reader.hasMoreChildren()) {
						final CFactExplPmt.CLigneFactPmt line = new CFactExplPmt.CLigneFactPmt();
						reader.moveDown();

						while (reader.hasMoreChildren()) {
							reader.moveDown();
							if ("no_ligne_fact".equals(reader.getNodeName())) {
								// Integer and BigDecimal values go through whatever converter the
								// XStream holds for that type, such as IntConverter and
								// BigDecimalConverter from setConverters.
								line.no = (Integer) context.convertAnother(line, Integer.class);
							} else if ("dat_serv".equals(reader.getNodeName())) {
								// dat_serv and dat_paimt are kept as the raw element text, not
								// parsed into dates.
								line.ds = (String) context.convertAnother(line, String.class);
							} else if ("dat_paimt".equals(reader.getNodeName())) {
								line.dp = (String) context.convertAnother(line, String.class);
							} else if ("formu_expl".equals(reader.getNodeName())) {
								line.expl = (String) context.convertAnother(line, String.class);
							} else if ("mnt_paimt".equals(reader.getNodeName())) {
								line.mnt = (BigDecimal) context.convertAnother(line, BigDecimal.class);
							}
							reader.moveUp();
						}
						// Each finished line is stored in mapLine keyed by line.no, the value read
						// from no_ligne_fact.
						mt.mapLine.put(line.no, line);
						reader.moveUp();
					}
				}
				reader.moveUp();

			}
			return mt;
		}

		public void marshal(final Object source, final HierarchicalStreamWriter writer, final MarshallingContext context) {
		}
	}

	/**
	 * Creates the XStream once per instance; later calls return the same object, including any
	 * converters callers have added to it since.
	 */
	public XStream getXstream() {
		if (this.xs == null) {
			this.xs = new XStream();
			// Adds permission for classes in ca.ralvivio.syra and all its subpackages, so XML
			// naming those classes can be deserialized.
			this.xs.allowTypesByWildcard(new String[] { "ca.ralvivio.syra.**" });
			setConverters(this.xs);
		}
		return this.xs;
	}

	/**
	 * Registers a fixed set of converters on the given instance; being protected and non-final, it
	 * can be overridden by subclasses.
	 */
	protected void setConverters(final com.thoughtworks.xstream.XStream xs) {
		final Mapper mapper = xs.getMapper();

		// NullConverter gets priority 10000, above PRIORITY_NORMAL, so it is consulted before
		// every other converter registered here.
		xs.registerConverter(new NullConverter(), 10000);
		xs.registerConverter(new IntConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new FloatConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new DoubleConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new LongConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new ShortConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter((Converter) new CharConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new BooleanConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new ByteConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new StringConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new StringBufferConverter(), XStream.PRIORITY_NORMAL);
		// The two custom date converters are registered at normal priority alongside the standard
		// ones and handle Date and XMLGregorianCalendar with the yyyy-MM-dd pattern.
		xs.registerConverter(new MyDateConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new MyXMLGregorianCalendarConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new BitSetConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new URIConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new URLConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new BigIntegerConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new BigDecimalConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new ArrayConverter(mapper), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new CharArrayConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new CollectionConverter(mapper), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new MapConverter(mapper), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new TreeMapConverter(mapper), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new TreeSetConverter(mapper), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new SingletonCollectionConverter(mapper), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new SingletonMapConverter(mapper), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new PropertiesConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter((Converter) new EncodedByteArrayConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new FileConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new SqlTimestampConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new SqlTimeConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new SqlDateConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new LocaleConverter(), XStream.PRIORITY_NORMAL);
		xs.registerConverter(new GregorianCalendarConverter(), XStream.PRIORITY_NORMAL);
	}

}
