/*
 * Collects CFactExplPmt lines under a number and a group string. addLine appends them in call
 * order, and toString prints a header, then each line's own text on a separate row.
 */
package ca.ralvivio.syra.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CProfExplPmt implements Serializable {
	public String no;
	public String grp;
	public List<CFactExplPmt> f = new ArrayList<>(); 

	public CProfExplPmt() {
	}
	
	public CProfExplPmt(String noProf, String group) {
		this.no = noProf;
		this.grp = group;
	}
	
	public void addLine(CFactExplPmt line) {
		f.add(line);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("noProf:" + no + " G:" + grp + "\n");
		for (CFactExplPmt l: f) {
			sb.append(l.toString() + "\n");
		}
		return sb.toString();
	}
}
