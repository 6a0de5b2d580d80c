/*
 * Serializable holder for a machine id and password, plus an acknowledgement number, a list of
 * file names and a zip file name that are filled in through setters after construction.
 */
package ca.ralvivio.syra.services;

import java.io.Serializable;
import java.util.List;

public class EchgLotFichDPEntrantResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String machineId;

	private String machinePswd;

	private String noAccuRecept;

	private List<String> files;

	private String nomFichierZip;

	/**
	 * Only the machine id and password are set here; the acknowledgement number, file list and zip
	 * name stay null until their setters run.
	 */
	public EchgLotFichDPEntrantResult(String mId, String mPswd) {
		this.machineId = mId;
		this.machinePswd = mPswd;
	}

	public final String getMachineId() {
		return machineId;
	}

	public final void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public final String getMachinePswd() {
		return machinePswd;
	}

	public final void setMachinePswd(String machinePswd) {
		this.machinePswd = machinePswd;
	}
	
	public void setNoAccuRecept(String noAccuRecept) {
		this.noAccuRecept = noAccuRecept;		
	}	
	
	public String getNoAccuRecept() {
		return this.noAccuRecept;		
	}	
	
	/**
	 * Returns the stored list itself, so changes the caller makes to it are seen by this object.
	 */
	public final List<String> getFiles() {
		return this.files;
	}
	
	public void setFiles(List<String> f) {
		this.files = f;		
	}	
	
	public final String getNomFichierZip() {
		return this.nomFichierZip;
	}
	
	public final void setNomFichierZip(String f) {
		this.nomFichierZip = f;		
	}	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("EchgLotFichDPEntrantCriteria [machineId=");
		sb.append(this.machineId);
		sb.append(", machinePswd=");
		// Only the id and the masked password are printed; the other fields are left out of the
		// text form.
		sb.append(this.machinePswd == null ? "null" : "****");
		sb.append("]");
		return sb.toString();
	}

}
