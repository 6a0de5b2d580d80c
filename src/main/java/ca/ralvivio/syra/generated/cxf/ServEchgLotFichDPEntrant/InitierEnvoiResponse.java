/*
 * Receives the InitierEnvoi reply when JAXB unmarshals it, and has the same shape as the request:
 * an XML text string and a header, each in a JAXBElement. Both values are read back through the
 * getters, which return null for an element missing from the reply.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "strXmlSortie", "objEntete" })
@XmlRootElement(name = "InitierEnvoiResponse")
public class InitierEnvoiResponse {

    // If the reply has no _strXmlSortie element, this stays null. If the element arrives marked
    // xsi:nil, the field holds a JAXBElement whose isNil() is true.
    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    @XmlElementRef(name = "_objEntete", namespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEntete;

    public JAXBElement<String> getStrXmlSortie() {
        return strXmlSortie;
    }

    public void setStrXmlSortie(JAXBElement<String> value) {
        this.strXmlSortie = ((JAXBElement<String> ) value);
    }

    public JAXBElement<EnteteRAMQ> getObjEntete() {
        return objEntete;
    }

    public void setObjEntete(JAXBElement<EnteteRAMQ> value) {
        this.objEntete = ((JAXBElement<EnteteRAMQ> ) value);
    }

}
