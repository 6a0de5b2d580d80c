/*
 * Serializable holder of one patient's inscription data, reachable both as public fields and
 * through getter/setter pairs whose names differ from some fields: ddi, dfi and fld are read and
 * written through the date accessors.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class B2bPatientData implements Serializable {
	public String ddi;
	public String dfi;
	public Integer status;
	public Integer endReason;
	public CLieu lieuSuiv;
	public String fld;
	public String noGmf;
	/**
	 * Starts empty with room for three entries; getSituSant returns this live list, so changes
	 * made through it change the object.
	 */
	public ArrayList<B2bSituSant> situSant = new ArrayList<>(3);
	public Integer category;
	/**
	 * Has no accessor and no initial list, so it stays null until assigned directly.
	 */
	public ArrayList<CQuest> questions;

	public CLieu getLieuSuiv() {
		return lieuSuiv;
	}

	public void setLieuSuiv(CLieu lieuSuiv) {
		this.lieuSuiv = lieuSuiv;
	}

	public String getNoGmf() {
		return noGmf;
	}

	public void setNoGmf(String noGmf) {
		this.noGmf = noGmf;
	}

	public String getDateDebutInscr() {
		return ddi;
	}

	public void setDateDebutInscr(String date) {
		this.ddi = date;
	}

	public String getDateFinInscr() {
		return dfi;
	}

	public void setDateFinInscr(String date) {
		this.dfi = date;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getEndReason() {
		return endReason;
	}

	public void setEndReason(Integer endReason) {
		this.endReason = endReason;
	}

	public String getFollUpLocatationDate() {
		return fld;
	}

	public void setFollUpLocatationDate(String fld) {
		this.fld = fld;
	}

	public List<B2bSituSant> getSituSant() {
		return situSant;
	}

	public void setSituSant(ArrayList<B2bSituSant> situSant) {
		this.situSant = situSant;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

}
