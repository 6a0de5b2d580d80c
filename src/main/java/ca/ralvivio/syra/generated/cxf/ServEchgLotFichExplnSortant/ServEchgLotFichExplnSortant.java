/*
 * Gives client code a JAX-WS Service from which to get proxies implementing
 * IServEchgLotFichExplnSortant. The static initializer turns a built-in file URL into
 * WSDL_LOCATION. The constructors that take no URL fall back to it, and the others use the
 * caller's WSDL and, optionally, a different service name or extra features. Each port getter then
 * asks the base Service for a proxy bound to the single endpoint QName.
 */
package ca.ralvivio.syra.generated.cxf.ServEchgLotFichExplnSortant;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServEchgLotFichExplnSortant",
        wsdlLocation = "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichExplnSortant.wsdl",
        targetNamespace = "http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1")
public class ServEchgLotFichExplnSortant
    extends Service
{

    /**
     * The no-argument and features-only constructors read this, so it must be set before any
     * instance is built; the static block does that.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", "ServEchgLotFichExplnSortant");
    /**
     * Port name that both getters pass to getPort; it must match a port in the WSDL that is
     * loaded.
     */
    public final static QName EndPointFichDestinataireExplnSortantOO = new QName("http://www.ramq.gouv.qc.ca/OPX2_ServEchgLotFichDP_svc/1", "EndPointFichDestinataireExplnSortantOO");
    static {
        // Starting at null lets the final static field be assigned exactly once on both the
        // success path and the exception path.
        URL url = null;
        try {
            url = new URL("file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichExplnSortant.wsdl");
        } catch (MalformedURLException e) {
            // A malformed URL only logs at INFO and does not throw. WSDL_LOCATION then stays null,
            // and the no-argument and features-only constructors pass that null to Service.
            Logger.getLogger(ServEchgLotFichExplnSortant.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServEchgLotFichExplnSortant.wsdl");
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL with the fixed SERVICE name, for when the built-in file path is not
     * reachable at runtime.
     */
    public ServEchgLotFichExplnSortant(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServEchgLotFichExplnSortant(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Depends on WSDL_LOCATION, so it works only where the built-in file URL can be read.
     */
    public ServEchgLotFichExplnSortant() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ServEchgLotFichExplnSortant(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ServEchgLotFichExplnSortant(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ServEchgLotFichExplnSortant(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IServEchgLotFichExplnSortant
     */
    @WebEndpoint(name = "EndPointFichDestinataireExplnSortantOO")
    public IServEchgLotFichExplnSortant getEndPointFichDestinataireExplnSortantOO() {
        // Each call returns a proxy from the base Service, and the proxy's requests go through the
        // two interface operations.
        return super.getPort(EndPointFichDestinataireExplnSortantOO, IServEchgLotFichExplnSortant.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServEchgLotFichExplnSortant
     */
    @WebEndpoint(name = "EndPointFichDestinataireExplnSortantOO")
    public IServEchgLotFichExplnSortant getEndPointFichDestinataireExplnSortantOO(WebServiceFeature... features) {
        return super.getPort(EndPointFichDestinataireExplnSortantOO, IServEchgLotFichExplnSortant.class, features);
    }

}
