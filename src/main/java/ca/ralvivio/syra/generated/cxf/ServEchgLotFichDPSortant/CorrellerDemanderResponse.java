/*
 * Holds the CorrellerDemander reply after unmarshalling: the returned _strXmlSorti text and the
 * _objEnteteRamq header, each in a JAXBElement. Unlike the request, it has no strXmlEntre field.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "strXmlSorti", "objEnteteRamq" })
@XmlRootElement(name = "CorrellerDemanderResponse")
public class CorrellerDemanderResponse {

    @XmlElementRef(name = "_strXmlSorti", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSorti;
    @XmlElementRef(name = "_objEnteteRamq", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEnteteRamq;

    // Returns null when the reply had no _strXmlSorti element, so the wrapper needs a null check
    // before getValue() is called.
    public JAXBElement<String> getStrXmlSorti() {
        return strXmlSorti;
    }

    public void setStrXmlSorti(JAXBElement<String> value) {
        this.strXmlSorti = ((JAXBElement<String> ) value);
    }

    // The same null rule applies to the header.
    public JAXBElement<EnteteRAMQ> getObjEnteteRamq() {
        return objEnteteRamq;
    }

    public void setObjEnteteRamq(JAXBElement<EnteteRAMQ> value) {
        this.objEnteteRamq = ((JAXBElement<EnteteRAMQ> ) value);
    }

}
