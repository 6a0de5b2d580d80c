/*
 * Client entry point for the service: it binds a service name and a WSDL location to the JAX-WS
 * runtime, then hands out proxies implementing IServGenerIdMachn for the single BasicHttpBinding
 * port. The default WSDL location is resolved once, in a static block, and used by the
 * constructors that take no URL. The usual sequence is to construct the service, get a port, then
 * call genererIDMachine or confirmerGenerationIDMachine on that proxy.
 */
package ca.ralvivio.syra.generated.cxf.ServGenerIdMachn;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServGenerIdMachn", 
                  wsdlLocation = "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServGenerIdMachn.wsdl",
                  targetNamespace = "http://OPY1_ServGenerIdMachn_svc/1") 
public class ServGenerIdMachn extends Service {

    /**
     * Null when the built-in location string fails to parse as a URL.
     */
    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://OPY1_ServGenerIdMachn_svc/1", "ServGenerIdMachn");
    /**
     * Port QName passed to getPort; it must match a port declared in the WSDL for a proxy to be
     * created.
     */
    public final static QName BasicHttpBindingIServGenerIdMachn = new QName("http://OPY1_ServGenerIdMachn_svc/1", "BasicHttpBinding_IServGenerIdMachn");
    static {
        URL url = null;
        try {
            url = new URL("file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServGenerIdMachn.wsdl");
        } catch (MalformedURLException e) {
            // A parse failure is only logged at INFO level; class loading continues and
            // WSDL_LOCATION ends up null.
            Logger.getLogger(ServGenerIdMachn.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServGenerIdMachn.wsdl");
        }
        // Assigned once, outside the try, so the final field is definitely assigned on both paths.
        WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to point at a WSDL other than the built-in location while keeping the
     * default service QName.
     */
    public ServGenerIdMachn(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServGenerIdMachn(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Passes WSDL_LOCATION as is, including when the static block left it null.
     */
    public ServGenerIdMachn() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    /**
     * Features given here configure the service as a whole, unlike those passed to the port
     * getter.
     */
    public ServGenerIdMachn(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ServGenerIdMachn(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ServGenerIdMachn(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns IServGenerIdMachn
     */
    @WebEndpoint(name = "BasicHttpBinding_IServGenerIdMachn")
    public IServGenerIdMachn getBasicHttpBindingIServGenerIdMachn() {
        // Each call asks the runtime for a proxy; nothing is cached here, so callers wanting reuse
        // must keep the returned reference.
        return super.getPort(BasicHttpBindingIServGenerIdMachn, IServGenerIdMachn.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServGenerIdMachn
     */
    @WebEndpoint(name = "BasicHttpBinding_IServGenerIdMachn")
    public IServGenerIdMachn getBasicHttpBindingIServGenerIdMachn(WebServiceFeature... features) {
        // Features passed here configure only the returned proxy.
        return super.getPort(BasicHttpBindingIServGenerIdMachn, IServGenerIdMachn.class, features);
    }

}
