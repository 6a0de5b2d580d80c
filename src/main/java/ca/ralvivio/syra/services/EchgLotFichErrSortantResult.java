package ca.ralvivio.syra.services;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder for the outcome of one error-file exchange: the zip name, acknowledgement number,
 * extracted files and folder, and the correlation flag. Unset fields stay null, or false for the
 * flag.
 */
public class EchgLotFichErrSortantResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nomFichierZip;
	private String folder;
	private String noAccuRecept;
	private List<String> files;
	private boolean confirmedCorrellerDemander;

	public final String getNomFichierZip() {
		return this.nomFichierZip;
	}

	public final void setNomFichierZip(String fichier) {
		this.nomFichierZip = fichier;
	}

	public final String getFolder() {
		return this.folder;
	}

	public final void setFolder(String folder) {
		this.folder = folder;
	}

	public void setNoAccuRecept(String noAccuRecept) {
		this.noAccuRecept = noAccuRecept;
	}

	public String getNoAccuRecept() {
		return noAccuRecept;
	}

	public final List<String> getFiles() {
		return files;
	}

	public void setFiles(List<String> files) {
		this.files = files;
	}

	public void setConfirmedCorrellerDemander(boolean confirmed) {
		this.confirmedCorrellerDemander = confirmed;
	}

	public boolean isConfirmedCorrellerDemander() {
		return this.confirmedCorrellerDemander;
	}
}
