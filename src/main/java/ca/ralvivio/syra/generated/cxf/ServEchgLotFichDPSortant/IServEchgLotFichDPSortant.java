/*
 * Declares the JAX-WS service endpoint interface that the port getters of ServEchgLotFichDPSortant
 * return as a proxy. Its two operations, correllerDemander and demanderLot, each send one request
 * object as the whole SOAP body and return the unmarshalled response object. The annotations fix
 * the SOAP action and the WS-Addressing input and output actions of each call. The JAXB context
 * for these calls includes ObjectFactory.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

/**
 * This target namespace is the same one used by this package's request and response elements.
 */
@WebService(targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", name = "IServEchgLotFichDPSortant")
@XmlSeeAlso({
    // ObjectFactory is added to the JAXB context so that the element declarations behind the
    // @XmlElementRef fields of the request and response classes can be resolved.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServEchgLotFichDPSortant {


    /**
     * 
     * @param parameters
     * @return
     *     returns ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant.CorrellerDemanderResponse
     */
    @WebMethod(operationName = "CorrellerDemander", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichDPSortant/CorrellerDemander")
    @WebResult(name = "CorrellerDemanderResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichDPSortant/CorrellerDemander", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichDPSortant/CorrellerDemanderResponse")
    public CorrellerDemanderResponse correllerDemander(
        @WebParam(partName = "parameters", name = "CorrellerDemander", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        CorrellerDemander parameters);

    /**
     * 
     * @param parameters
     * @return
     *     returns ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant.DemanderLotResponse
     */
    @WebMethod(operationName = "DemanderLot", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichDPSortant/DemanderLot")
    @WebResult(name = "DemanderLotResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichDPSortant/DemanderLot", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichDPSortant/DemanderLotResponse")
    public DemanderLotResponse demanderLot(
        @WebParam(partName = "parameters", name = "DemanderLot", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        DemanderLot parameters);

}
