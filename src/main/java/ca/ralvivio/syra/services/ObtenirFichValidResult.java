package ca.ralvivio.syra.services;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Describes a downloadable file set: version date, file name and folder. The file list is not set
 * by the constructor, so getFiles returns null until setFiles is called.
 */
public class ObtenirFichValidResult implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Calendar version;
	private String nomFichier ;
	private String folder;
	private List<String> files ;
	
	public ObtenirFichValidResult(Calendar v, String n, String f)
	{
		this.version = v;
		this.nomFichier = n;
		this.folder = f;
	}

	public final Calendar getVersion() {
		return this.version;
	}

	/**
	 * @param dateVersion the version to set
	 */
	public final void setVersion(Calendar dateVersion) {
		this.version = dateVersion;
	}

	/**
	 * @return the file name
	 */
	public final String getNomFichier() {
		return this.nomFichier;
	}

	/**
	 * @param fichier the file name to set
	 */
	public final void setNomFichier(String fichier) {
		this.nomFichier = fichier;
	}
	
	public final String getFolder() {
		return this.folder;
	}

	public final void setFolder(String folder) {
		this.folder = folder;
	}
	
	/**
	 * @return file list
	 */
	public final List<String> getFiles() {
		return this.files;
	}

	/**
	 * @param f the files to set
	 */
	public void setFiles(List<String> f) {
		this.files = f;
	}
	/*(non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Labels version as machineId and the file name as machinePswd; folder and files are left
		// out.
		return new StringBuilder("ObtenirFichValidResult [machineId=")
				.append(version).append(", machinePswd=")
				.append(nomFichier).append("]")
				.toString();
	}
}
