/*
 * Describes a fault detail in the TelleTia namespace with four elements, Message, PileAppel,
 * InnerException and Type, written in that order. Each is marked required and nillable, so a null
 * field is still written as an empty element flagged xsi:nil rather than left out. InnerException
 * nests an ArrayOfInnerExceptionRamq, whose getter creates its list on first use.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExceptionRamqIntrn", namespace = "http://TelleTia/1", propOrder = { "message",
		"pileAppel", "innerException", "type" })
public class ExceptionRamqIntrn {

	@XmlElement(name = "Message", required = true, nillable = true)
	protected String message;
	@XmlElement(name = "PileAppel", required = true, nillable = true)
	protected String pileAppel;
	@XmlElement(name = "InnerException", required = true, nillable = true)
	protected ArrayOfInnerExceptionRamq innerException;
	@XmlElement(name = "Type", required = true, nillable = true)
	protected String type;

	public String getMessage() {
		return message;
	}

	public void setMessage(String value) {
		this.message = value;
	}

	public String getPileAppel() {
		return pileAppel;
	}

	public void setPileAppel(String value) {
		this.pileAppel = value;
	}

	public ArrayOfInnerExceptionRamq getInnerException() {
		return innerException;
	}

	public void setInnerException(ArrayOfInnerExceptionRamq value) {
		this.innerException = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		this.type = value;
	}

}
