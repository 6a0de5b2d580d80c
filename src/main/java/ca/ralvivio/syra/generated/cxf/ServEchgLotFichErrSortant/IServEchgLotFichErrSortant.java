/*
 * Declares a SOAP service contract with two operations, CorrellerDemander and DemanderLot, from
 * which a JAX-WS runtime builds a client proxy or an endpoint. Parameters are bare, so each
 * request object (CorrellerDemander or DemanderLot) is the whole message body, and the matching
 * response object comes back the same way. Every field of these objects is an optional
 * JAXBElement: strings, a header object and, in the DemanderLot pair, file bytes.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

/**
 * Both operations put their request and response elements in this namespace. Each SOAP action
 * below is written out as a literal string, so changing this name attribute leaves those action
 * strings unchanged.
 */
@WebService(targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", name = "IServEchgLotFichErrSortant")
@XmlSeeAlso({
    // Adds the package's ObjectFactory to the JAXB context so that its element declarations are
    // known when the @XmlElementRef fields of the request and response classes are marshalled or
    // unmarshalled.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServEchgLotFichErrSortant {


    /**
     * 
     * @param parameters
     * @return
     *     returns ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.CorrellerDemanderResponse
     */
    @WebMethod(operationName = "CorrellerDemander", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichErrSortant/CorrellerDemander")
    @WebResult(name = "CorrellerDemanderResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichErrSortant/CorrellerDemander", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichErrSortant/CorrellerDemanderResponse")
    public CorrellerDemanderResponse correllerDemander(
        @WebParam(partName = "parameters", name = "CorrellerDemander", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        CorrellerDemander parameters);

    /**
     * 
     * @param parameters
     * @return
     *     returns ca.ralvivio.syra.generated.cxf.ServEchgLotFichErrSortant.DemanderLotResponse
     */
    @WebMethod(operationName = "DemanderLot", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichErrSortant/DemanderLot")
    @WebResult(name = "DemanderLotResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichErrSortant/DemanderLot", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichErrSortant/DemanderLotResponse")
    public DemanderLotResponse demanderLot(
        @WebParam(partName = "parameters", name = "DemanderLot", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        DemanderLot parameters);

}
