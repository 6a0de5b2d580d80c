/*
 * Builds JAX-WS client proxies for the batch file exchange service that a WSDL describes. A static
 * block resolves a default WSDL URL once, when the class loads. The constructors without a URL use
 * that default with the SERVICE name, while the others take a URL or service name from the caller.
 * A caller creates an instance, then calls getEndPointFichDestinataireECSortantOO to get an
 * IServEchgLotFichECSortant proxy bound to that port, optionally with WebServiceFeature settings.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichECSortant;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * These attributes record the same service name and default WSDL location that the constructors
 * below pass to Service.
 */
@WebServiceClient(name = "ServEchgLotFichECSortant", 
                  wsdlLocation = "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichECSortant.wsdl",
                  targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1") 
public class ServEchgLotFichECSortant extends Service {

    /**
     * Holds null if the default URL could not be parsed, and the default constructors then pass
     * that null to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Qualified name of the service element that Service looks up in the WSDL, and the default for
     * every constructor that takes no serviceName.
     */
    public final static QName SERVICE = new QName("http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", "ServEchgLotFichECSortant");
    /**
     * Port name given to getPort, which must name a port of this service in the WSDL.
     */
    public final static QName EndPointFichDestinataireECSortantOO = new QName("http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", "EndPointFichDestinataireECSortantOO");
    static {
        URL url = null;
        // A malformed URL is only logged at INFO, so class loading still succeeds and url stays
        // null.
        try {
            url = new URL("file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichECSortant.wsdl");
        } catch (MalformedURLException e) {
            java.util.logging.Logger.getLogger(ServEchgLotFichECSortant.class.getName())
                .log(java.util.logging.Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichECSortant.wsdl");
        }
        // The assignment sits after the try so that the final static field is set exactly once on
        // every path.
        WSDL_LOCATION = url;
    }

    public ServEchgLotFichECSortant(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Lets a caller point at a service element other than SERVICE within the given WSDL.
     */
    public ServEchgLotFichECSortant(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the default WSDL_LOCATION being readable when the instance is built.
     */
    public ServEchgLotFichECSortant() {
        super(WSDL_LOCATION, SERVICE);
    }
    

    /**
     *
     * @return
     *     returns IServEchgLotFichECSortant
     */
    @WebEndpoint(name = "EndPointFichDestinataireECSortantOO")
    public IServEchgLotFichECSortant getEndPointFichDestinataireECSortantOO() {
        // Asks Service for a proxy of the interface bound to the
        // EndPointFichDestinataireECSortantOO port.
        return super.getPort(EndPointFichDestinataireECSortantOO, IServEchgLotFichECSortant.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServEchgLotFichECSortant
     */
    @WebEndpoint(name = "EndPointFichDestinataireECSortantOO")
    public IServEchgLotFichECSortant getEndPointFichDestinataireECSortantOO(WebServiceFeature... features) {
        return super.getPort(EndPointFichDestinataireECSortantOO, IServEchgLotFichECSortant.class, features);
    }

    /**
     * Same defaults as the no-argument constructor, with features applied at the service level.
     */
    public ServEchgLotFichECSortant(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ServEchgLotFichECSortant(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ServEchgLotFichECSortant(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

}
