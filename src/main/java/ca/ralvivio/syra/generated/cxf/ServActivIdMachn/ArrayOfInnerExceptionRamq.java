package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This type lives in the TelleTia namespace, not the service namespace, so its
 * elements are qualified differently.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInnerExceptionRamq", namespace = "http://TelleTia/1", propOrder = { "innerExceptionRamq" })
public class ArrayOfInnerExceptionRamq {

	@XmlElement(name = "InnerExceptionRamq", nillable = true)
	protected List<InnerExceptionRamq> innerExceptionRamq;

	// The list is created lazily and never returned as null. Callers add to the returned list
	// directly; entries may be null because elements are nillable.
	public List<InnerExceptionRamq> getInnerExceptionRamq() {
		if (innerExceptionRamq == null) {
			innerExceptionRamq = new ArrayList<InnerExceptionRamq>();
		}
		return this.innerExceptionRamq;
	}

}
