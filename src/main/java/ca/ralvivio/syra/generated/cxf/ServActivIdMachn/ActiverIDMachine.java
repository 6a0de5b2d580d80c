/*
 * Holds the request body of the ActiverIDMachine operation declared in IServActivIdMachn, five
 * optional string elements that JAXB reads and writes straight through the fields. Each field is a
 * JAXBElement rather than a plain String, so a null field leaves its element out of the XML, while
 * a JAXBElement whose nil flag is set writes the element as xsi:nil. The getters and setters only
 * pass these wrappers through, with no checks. The same five elements, in the same order, make up
 * ConfirmerActivationIdMachine.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names Java fields, not XML element names, and fixes the order the elements are written
 * in. Renaming a field without updating this list makes JAXB reject the class when its context is
 * built. The empty type name makes the type anonymous inside the ActiverIDMachine root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codeErreur", "strNoIntervenant", "strIDMachine", "strAncienMotDePasse",
		"strMotDePasseMachine" })
@XmlRootElement(name = "ActiverIDMachine")
public class ActiverIDMachine {

	// Every XML name here starts with an underscore that the matching field name leaves out.
	@XmlElementRef(name = "_CodeErreur", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> codeErreur;
	@XmlElementRef(name = "_strNoIntervenant", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> strNoIntervenant;
	@XmlElementRef(name = "_strIDMachine", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> strIDMachine;
	@XmlElementRef(name = "_strAncienMotDePasse", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> strAncienMotDePasse;
	@XmlElementRef(name = "_strMotDePasseMachine", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> strMotDePasseMachine;

	public JAXBElement<String> getCodeErreur() {
		return codeErreur;
	}

	public void setCodeErreur(JAXBElement<String> value) {
		this.codeErreur = value;
	}

	public JAXBElement<String> getStrNoIntervenant() {
		return strNoIntervenant;
	}

	public void setStrNoIntervenant(JAXBElement<String> value) {
		this.strNoIntervenant = value;
	}

	public JAXBElement<String> getStrIDMachine() {
		return strIDMachine;
	}

	public void setStrIDMachine(JAXBElement<String> value) {
		this.strIDMachine = value;
	}

	public JAXBElement<String> getStrAncienMotDePasse() {
		return strAncienMotDePasse;
	}

	public void setStrAncienMotDePasse(JAXBElement<String> value) {
		this.strAncienMotDePasse = value;
	}

	public JAXBElement<String> getStrMotDePasseMachine() {
		return strMotDePasseMachine;
	}

	public void setStrMotDePasseMachine(JAXBElement<String> value) {
		this.strMotDePasseMachine = value;
	}

}
