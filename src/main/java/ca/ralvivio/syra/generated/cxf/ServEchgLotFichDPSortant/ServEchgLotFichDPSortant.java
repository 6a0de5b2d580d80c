/*
 * Gives clients a JAX-WS Service named ServEchgLotFichDPSortant, from which they get an
 * IServEchgLotFichDPSortant proxy. When the class loads, a static block turns a fixed local file
 * path into WSDL_LOCATION, once. Each constructor hands Service either that URL or the caller's
 * own, along with SERVICE or a service QName the caller chooses, and optional features. The port
 * getters call getPort with the EndPointFichDestinataireSortantOO QName, and the returned proxy
 * carries correllerDemander and demanderLot calls to that endpoint.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPSortant;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServEchgLotFichDPSortant", wsdlLocation = "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichDPSortant.wsdl", targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
public class ServEchgLotFichDPSortant
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", "ServEchgLotFichDPSortant");
    public final static QName EndPointFichDestinataireSortantOO = new QName("http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", "EndPointFichDestinataireSortantOO");

    static {
        // Left null if the URL cannot be built, and WSDL_LOCATION then takes that null.
        URL url = null;
        try {
            url = new URL("file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichDPSortant.wsdl");
        } catch (MalformedURLException e) {
            // Logged at INFO instead of being thrown, so loading the class does not fail here.
            Logger.getLogger(ServEchgLotFichDPSortant.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichDPSortant.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ServEchgLotFichDPSortant(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServEchgLotFichDPSortant(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServEchgLotFichDPSortant() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * Combines the default description location and service name with features the caller
     * supplies, such as addressing or MTOM for the byte content of DemanderLot.
     */
    public ServEchgLotFichDPSortant(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ServEchgLotFichDPSortant(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ServEchgLotFichDPSortant(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IServEchgLotFichDPSortant
     */
    @WebEndpoint(name = "EndPointFichDestinataireSortantOO")
    public IServEchgLotFichDPSortant getEndPointFichDestinataireSortantOO() {
        // Returns a proxy that implements IServEchgLotFichDPSortant, bound to the
        // EndPointFichDestinataireSortantOO port of this service.
        return super.getPort(EndPointFichDestinataireSortantOO, IServEchgLotFichDPSortant.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServEchgLotFichDPSortant
     */
    @WebEndpoint(name = "EndPointFichDestinataireSortantOO")
    public IServEchgLotFichDPSortant getEndPointFichDestinataireSortantOO(WebServiceFeature... features) {
        return super.getPort(EndPointFichDestinataireSortantOO, IServEchgLotFichDPSortant.class, features);
    }

}
