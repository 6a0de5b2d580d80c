/*
 * Holds the request body of the ConfirmerActivationIdMachine operation in IServActivIdMachn. Its
 * five optional elements, their namespace, their order and their accessors match ActiverIDMachine;
 * only the root element name differs. Messages of the two operations are therefore told apart by
 * that root name. Because the interface declares a distinct parameter type for each operation, one
 * class cannot be passed in place of the other.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access the fields themselves are the binding. The accessors can change without
 * affecting the XML, but any field rename must also be made in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codeErreur", "strNoIntervenant", "strIDMachine", "strAncienMotDePasse",
		"strMotDePasseMachine" })
@XmlRootElement(name = "ConfirmerActivationIdMachine")
public class ConfirmerActivationIdMachine {

	// A null value leaves _CodeErreur out of the request; a JAXBElement marked nil writes it as an
	// empty xsi:nil element instead.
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
