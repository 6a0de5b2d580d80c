/*
 * Holds one code and a start-date string, built either empty with code "00" or from a SituSant2
 * record, and offers numeric views of both plus an ordering.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.controls.DateUtil;
import ca.ralvivio.ramq.b2b2.ServEnrgtInscr.SituSant2;
import ca.ralvivio.util1.date.LocalDate;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang3.ObjectUtils;

public class B2bSituSant implements Serializable, Comparable<B2bSituSant> {

	public String c = "00";
	public String dd;

	public B2bSituSant() {
	}

	public B2bSituSant(SituSant2 situ) {
		c = addZero(situ.codCarSant);
		dd = situ.datDebSituSant.formatHyphen();
	}

	/**
	 * Throws NumberFormatException when c is not a plain integer; "07" gives 7.
	 */
	public int getCodeI() {
		return Integer.parseInt(c);
	}

	/**
	 * Yields 0 when DateUtil.ctod returns null for dd; otherwise it returns the dayFrom1970 value
	 * of the converted date.
	 */
	public int getDateI() {
		int r = 0;
		Calendar cal = DateUtil.ctod(dd);
		if (cal != null) {
			LocalDate ld = LocalDate.fromCalendar(cal);
			r = ld.dayFrom1970;
		}
		return r;
	}

	public String getCode() {
		return c;
	}

	public void setCode(String code) {
		this.c = code;
	}

	public String getDateDeb() {
		return dd;
	}

	public void setDateDeb(String date) {
		this.dd = date;
	}

	@Override
	public String toString() {
		return String.format("B2bSituSant [code=%s, dateDeb=%s]", c, dd);
	}

	/**
	 * Pads values below 10 to two characters: 7 gives "07", while 12 stays "12".
	 */
	protected String addZero(int c) {
		String r;

		if (c < 10)
			r = "0" + String.valueOf(c);
		else
			r = String.valueOf(c);
		return r;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		B2bSituSant o = (B2bSituSant) obj;

		int c1 = ObjectUtils.compare(o.c, this.c);
		int c2 = ObjectUtils.compare(o.dd, this.dd);
		if (c1 == 0 && c2 == 0)
			return true;
		return false;
	}

	/**
	 * Compares o against this, so sorting puts higher codes first, then later date strings among
	 * equal codes; "05" sorts before "02".
	 */
	@Override
	public int compareTo(B2bSituSant o) {

		int cmp;

		if (this == o) {
			return 0;
		}
		cmp = ObjectUtils.compare(o.c, this.c);
		if (cmp == 0)
			cmp = ObjectUtils.compare(o.dd, this.dd);
		return cmp;
	}
}
