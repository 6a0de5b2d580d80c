/*
 * Gives clients a JAX-WS Service named ServEchgLotFichDPEntrant, from which they get a proxy for
 * its one port. When the class loads, a static block turns a fixed local file path into
 * WSDL_LOCATION, once. Each constructor hands Service either that URL or the caller's own, along
 * with SERVICE or a service QName the caller chooses, and optional features. The port getters then
 * call getPort with the EndPointFichDestinataireEntrant QName, which binds the proxy to that
 * endpoint of the parsed description.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichDPEntrant;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServEchgLotFichDPEntrant", wsdlLocation = "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichDPEntrant.wsdl", targetNamespace = "http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1")
public class ServEchgLotFichDPEntrant
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "ServEchgLotFichDPEntrant");
    public final static QName EndPointFichDestinataireEntrant = new QName("http://www.ramq.gouv.qc.ca/OOA2_ServTranfMsgFich_svc/1", "EndPointFichDestinataireEntrant");

    static {
        // Stays null if the URL cannot be built, and WSDL_LOCATION then takes that null.
        URL url = null;
        try {
            url = new URL("file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichDPEntrant.wsdl");
        } catch (MalformedURLException e) {
            // The failure is logged at INFO instead of being thrown, so class loading still
            // completes.
            Logger.getLogger(ServEchgLotFichDPEntrant.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichDPEntrant.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ServEchgLotFichDPEntrant(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServEchgLotFichDPEntrant(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the machine-specific path in WSDL_LOCATION. On any other host, a constructor that
     * takes a wsdlLocation lets the caller point at a copy that can be reached.
     */
    public ServEchgLotFichDPEntrant() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ServEchgLotFichDPEntrant(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ServEchgLotFichDPEntrant(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ServEchgLotFichDPEntrant(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IDestinataireEntrant
     */
    @WebEndpoint(name = "EndPointFichDestinataireEntrant")
    public IDestinataireEntrant getEndPointFichDestinataireEntrant() {
        // Looks up the port by the EndPointFichDestinataireEntrant QName, so that name has to
        // match a port of the service in the loaded description.
        return super.getPort(EndPointFichDestinataireEntrant, IDestinataireEntrant.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IDestinataireEntrant
     */
    @WebEndpoint(name = "EndPointFichDestinataireEntrant")
    public IDestinataireEntrant getEndPointFichDestinataireEntrant(WebServiceFeature... features) {
        return super.getPort(EndPointFichDestinataireEntrant, IDestinataireEntrant.class, features);
    }

}
