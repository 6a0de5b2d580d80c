/*
 * Holds the response body of confirmerActivationIdMachine, which carries only the optional
 * _CodeErreur element. A null field means the reply had no such element. Unlike
 * ActiverIDMachineResponse, no _strMotDePasseMachine element comes back.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "codeErreur" })
@XmlRootElement(name = "ConfirmerActivationIdMachineResponse")
public class ConfirmerActivationIdMachineResponse {

	@XmlElementRef(name = "_CodeErreur", namespace = "http://OPY1_ServActivIdMachn_svc/1", type = JAXBElement.class, required = false)
	protected JAXBElement<String> codeErreur;

	public JAXBElement<String> getCodeErreur() {
		return codeErreur;
	}

	public void setCodeErreur(JAXBElement<String> value) {
		this.codeErreur = value;
	}

}
