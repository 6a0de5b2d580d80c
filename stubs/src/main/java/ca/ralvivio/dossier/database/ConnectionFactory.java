// Stands in for the host program's ConnectionFactory: which database connection the host uses.
package ca.ralvivio.dossier.database;

public class ConnectionFactory {

	/** The label of the open connection: the database name in syra.db.url. */
	public static String connectionLabel = System.getProperty("syra.db.url", "jdbc:postgresql://127.0.0.1:5432/syra")
			.replaceAll("\\?.*$", "").replaceAll("^.*/", "");

	/** The patient records are in PostgreSQL, not H2. */
	public static boolean isPatientRecordDialectH2() {
		return false;
	}
}
