/*
 * Declares the SOAP contract for the two operations a client can call, CorrellerDemander and
 * DemanderLot. Each takes one request wrapper and returns one response wrapper. BARE parameter
 * style makes the wrapper object the whole message body, so its element name and namespace must
 * match the WSDL exactly. The service class hands out a proxy of this interface from getPort. The
 * JAX-WS runtime then marshals each argument through JAXB and sends the SOAPAction named in the
 * Action annotations.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichECSortant;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

/**
 * The name and targetNamespace give the port type's qualified name, which the runtime matches
 * against the WSDL when a proxy is built.
 */
@WebService(targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", name = "IServEchgLotFichECSortant")
@XmlSeeAlso({
    // Makes the JAXB context built for this interface include ObjectFactory as well as the request
    // and response classes.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServEchgLotFichECSortant {


    /**
     * 
     * @param parameters
     * @return
     *     returns ca.ralvivio.syra.generated.cxf.ServEchgLotFichECSortant.CorrellerDemanderResponse
     */
    @WebMethod(operationName = "CorrellerDemander", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichECSortant/CorrellerDemander")
    @WebResult(name = "CorrellerDemanderResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichECSortant/CorrellerDemander", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichECSortant/CorrellerDemanderResponse")
    public CorrellerDemanderResponse correllerDemander(
        @WebParam(partName = "parameters", name = "CorrellerDemander", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        CorrellerDemander parameters);

    /**
     * 
     * @param parameters
     * @return
     *     returns ca.ralvivio.syra.generated.cxf.ServEchgLotFichECSortant.DemanderLotResponse
     */
    @WebMethod(operationName = "DemanderLot", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichECSortant/DemanderLot")
    @WebResult(name = "DemanderLotResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichECSortant/DemanderLot", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichECSortant/DemanderLotResponse")
    public DemanderLotResponse demanderLot(
        @WebParam(partName = "parameters", name = "DemanderLot", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        DemanderLot parameters);

}
