/*
 * Holds the response body that activerIDMachine returns: an optional _CodeErreur element followed
 * by an optional _strMotDePasseMachine element, in the order set by propOrder. Both are
 * JAXBElement wrappers, so after unmarshalling a null field means the reply had no such element.
 * The accessors pass the wrappers through unchanged.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codeErreur", "strMotDePasseMachine" })
@XmlRootElement(name = "ActiverIDMachineResponse")
public class ActiverIDMachineResponse {

	@XmlElementRef(name = "_CodeErreur", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> codeErreur;
	@XmlElementRef(name = "_strMotDePasseMachine", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> strMotDePasseMachine;

	public JAXBElement<String> getCodeErreur() {
		return codeErreur;
	}

	public void setCodeErreur(JAXBElement<String> value) {
		this.codeErreur = value;
	}

	public JAXBElement<String> getStrMotDePasseMachine() {
		return strMotDePasseMachine;
	}

	public void setStrMotDePasseMachine(JAXBElement<String> value) {
		this.strMotDePasseMachine = value;
	}

}
