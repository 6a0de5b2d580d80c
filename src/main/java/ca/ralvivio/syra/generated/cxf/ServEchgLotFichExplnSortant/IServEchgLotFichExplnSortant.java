/*
 * Declares the SOAP client contract for two request/response operations, CorrellerDemander and
 * DemanderLot, each taking one request wrapper and returning one response wrapper of the matching
 * name. A proxy for this interface comes from the service class's port getter. The annotations tie
 * each Java method to a SOAP action and to request and response element names, so those names must
 * match the @XmlRootElement names of the wrapper classes or JAXB will not bind the message body.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

/**
 * The target namespace here is the one the wrapper classes and package-info use, so request and
 * response elements resolve to the same qualified names.
 */
@WebService(targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", name = "IServEchgLotFichExplnSortant")
@XmlSeeAlso({
    // Adding ObjectFactory to the JAXB context lets it bind the JAXBElement-wrapped fields of the
    // wrapper classes as well as the classes this interface names directly.
    ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IServEchgLotFichExplnSortant {


    /**
     * 
     * @param parameters
     * @return
     *     returns CorrellerDemanderResponse
     */
    @WebMethod(operationName = "CorrellerDemander", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichExplnSortant/CorrellerDemander")
    @WebResult(name = "CorrellerDemanderResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichExplnSortant/CorrellerDemander", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichExplnSortant/CorrellerDemanderResponse")
    public CorrellerDemanderResponse correllerDemander(
        @WebParam(partName = "parameters", name = "CorrellerDemander", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        CorrellerDemander parameters);

    /**
     * 
     * @param parameters
     * @return
     *     returns DemanderLotResponse
     */
    @WebMethod(operationName = "DemanderLot", action = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichExplnSortant/DemanderLot")
    @WebResult(name = "DemanderLotResponse", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", partName = "parameters")
    @Action(input = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichExplnSortant/DemanderLot", output = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1/IServEchgLotFichExplnSortant/DemanderLotResponse")
    public DemanderLotResponse demanderLot(
        @WebParam(partName = "parameters", name = "DemanderLot", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
        DemanderLot parameters);

}
