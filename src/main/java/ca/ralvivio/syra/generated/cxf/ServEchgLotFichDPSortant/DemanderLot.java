/*
 * Carries the request body for the DemanderLot operation: an XML text string, a header and file
 * content as bytes, each in a JAXBElement. JAXB writes them in the propOrder sequence
 * strXmlSortie, objEnteteRamq, bytContFich. IServEchgLotFichDPSortant.demanderLot sends the whole
 * object as one bare body part.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "strXmlSortie", "objEnteteRamq", "bytContFich" })
@XmlRootElement(name = "DemanderLot")
public class DemanderLot {

    @XmlElementRef(name = "_strXmlSortie", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<String> strXmlSortie;
    @XmlElementRef(name = "_objEnteteRamq", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<EnteteRAMQ> objEnteteRamq;
    // JAXB's default mapping writes a byte[] value as base64 text, so a 3-byte array becomes 4
    // characters.
    @XmlElementRef(name = "_bytContFich", namespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> bytContFich;

    public JAXBElement<String> getStrXmlSortie() {
        return strXmlSortie;
    }

    public void setStrXmlSortie(JAXBElement<String> value) {
        this.strXmlSortie = ((JAXBElement<String> ) value);
    }

    public JAXBElement<EnteteRAMQ> getObjEnteteRamq() {
        return objEnteteRamq;
    }

    public void setObjEnteteRamq(JAXBElement<EnteteRAMQ> value) {
        this.objEnteteRamq = ((JAXBElement<EnteteRAMQ> ) value);
    }

    public JAXBElement<byte[]> getBytContFich() {
        return bytContFich;
    }

    // Keeps the given wrapper reference as it is, so later changes to the wrapper or its array
    // show up when the object is marshalled.
    public void setBytContFich(JAXBElement<byte[]> value) {
        this.bytContFich = ((JAXBElement<byte[]> ) value);
    }

}
