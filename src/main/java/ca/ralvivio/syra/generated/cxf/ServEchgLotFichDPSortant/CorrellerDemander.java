/*
 * Carries the request body for the CorrellerDemander operation of IServEchgLotFichDPSortant: two
 * XML text strings and a header, each wrapped in a JAXBElement. JAXB writes them in the propOrder
 * sequence strXmlEntre, strXmlSorti, objEnteteRamq. The whole object is sent as the single bare
 * body part. The reply comes back as CorrellerDemanderResponse, which has no strXmlEntre.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "strXmlEntre", "strXmlSorti", "objEnteteRamq" })
@XmlRootElement(name = "CorrellerDemander")
public class CorrellerDemander {

    @XmlElementRef(name = "_strXmlEntre", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlEntre;
    @XmlElementRef(name = "_strXmlSorti", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSorti;
    // The wrapper element _objEnteteRamq lives in this package's namespace. EnteteRAMQ, however,
    // declares its own child elements in the namespace used by the ServEchgLotFichDPEntrant
    // classes.
    @XmlElementRef(name = "_objEnteteRamq", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEnteteRamq;

    public JAXBElement<String> getStrXmlEntre() {
        return strXmlEntre;
    }

    public void setStrXmlEntre(JAXBElement<String> value) {
        this.strXmlEntre = ((JAXBElement<String> ) value);
    }

    public JAXBElement<String> getStrXmlSorti() {
        return strXmlSorti;
    }

    public void setStrXmlSorti(JAXBElement<String> value) {
        this.strXmlSorti = ((JAXBElement<String> ) value);
    }

    public JAXBElement<EnteteRAMQ> getObjEnteteRamq() {
        return objEnteteRamq;
    }

    public void setObjEnteteRamq(JAXBElement<EnteteRAMQ> value) {
        this.objEnteteRamq = ((JAXBElement<EnteteRAMQ> ) value);
    }

}
