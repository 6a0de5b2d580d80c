/*
 * Holds a code with its description and a numeric cim, which is zero when built without one.
 * Equality, ordering and hashing all rest on the code alone, so two instances with different
 * descriptions or cim values are equal and sort together.
 */
package ca.ralvivio.syra.models;

import ca.ralvivio.ofys.util.MiscUtil;

import java.util.Objects;

import org.apache.commons.lang3.builder.RecursiveToStringStyle;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class CodeDesc implements ICode, Comparable<CodeDesc> {
	public int cim;
	public String c;
	public String d;
	
	public CodeDesc(int cim, String code, String description) { 
		this.cim = cim;
		this.c = code;
		this.d = description;
	}
	
	public CodeDesc(String code, String description) {
		this.cim = 0;
		this.c = code;
		this.d = description;
	}
	
	public CodeDesc() {
	}

	public final int getCim() {
		return cim;
	}

	public final void setCim(int cim) {
		this.cim = cim;
	}

	@Override
	public String getCode() {
		return c;
	}

	@Override
	public String toString() {
		// Dumps every field by reflection, recursing into field objects.
		return new ReflectionToStringBuilder(this, new RecursiveToStringStyle()).toString();
	}

	@Override
	public int compareTo(CodeDesc o) {
		return this.c.compareTo(o.c);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Needs an exact class match, so a subclass instance never equals a plain CodeDesc, even
		// with the same code.
		if (this.getClass() != obj.getClass()) return false;
		final CodeDesc other = (CodeDesc) obj;
		if (!MiscUtil.areObjectsEquals(other.c, this.c)) return false;

		return true;
	}

	// Consistent with equals, which only compares the code
	@Override
	public int hashCode() {
		return Objects.hashCode(c);
	}
}
