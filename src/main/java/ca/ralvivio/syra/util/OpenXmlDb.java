package ca.ralvivio.syra.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.basex.core.BaseXException;
import org.basex.core.Context;
import org.basex.core.cmd.Add;
import org.basex.core.cmd.Close;
import org.basex.core.cmd.CreateDB;
import org.basex.core.cmd.DropDB;

/**
 * One BaseX database per uid, "expl_<uid>", over the payment-statement XML files (root
 * expl_calculs). The database stays open in its own context, so queries such as
 * "/expl_calculs/liste_profs/prof" run on it directly. It is kept on disk, in BaseX's database
 * folder, because the queries read each node found again through its db:open-pre reference, which
 * a main-memory database does not give. Asking again for the same uid with the same files gives
 * the same database; other files replace it.
 */
public class OpenXmlDb {

	private static final Logger logger = Logger.getLogger(OpenXmlDb.class.getName());
	private static final Map<String, OpenXmlDb> instances = new HashMap<String, OpenXmlDb>();

	private final Context context;
	private final String name;
	private final List<String> xmlFiles;

	private OpenXmlDb(String uid, List<String> xmlFiles) throws BaseXException {
		this.xmlFiles = new ArrayList<String>(xmlFiles);
		this.context = new Context();
		this.context.options.assign("INTPARSE", "true");
		this.context.options.assign("STRIPNS", "true");
		this.context.options.assign("CHOP", "true");
		this.context.options.assign("QUERYINFO", "false");
		// A database name takes letters, digits, '-' and '_' only.
		this.name = "expl_" + uid.replaceAll("[^\\w-]", "_");
		new CreateDB(this.name).execute(this.context);
		try {
			for (String xmlFile : this.xmlFiles) {
				new Add("", xmlFile).execute(this.context);
			}
		}
		catch (BaseXException e) {
			close();
			throw e;
		}
	}

	/**
	 * Null when the database cannot be built, e.g. a file is missing or is not XML; the failure
	 * is logged.
	 */
	public static synchronized OpenXmlDb getInstance(String uid, List<String> xmlFiles) {
		OpenXmlDb db = instances.get(uid);
		if (db != null && db.xmlFiles.equals(xmlFiles)) {
			return db;
		}
		if (db != null) {
			instances.remove(uid);
			db.close();
		}
		try {
			db = new OpenXmlDb(uid, xmlFiles);
			instances.put(uid, db);
			return db;
		}
		catch (BaseXException e) {
			logger.log(Level.SEVERE, "OpenXmlDb " + uid + " " + xmlFiles, e);
			return null;
		}
	}

	public Context getContext() {
		return this.context;
	}

	/**
	 * Closes and drops the database.
	 */
	private void close() {
		try {
			new Close().execute(this.context);
			new DropDB(this.name).execute(this.context);
		}
		catch (BaseXException e) {
			logger.log(Level.WARNING, "OpenXmlDb close", e);
		}
		this.context.close();
	}
}
