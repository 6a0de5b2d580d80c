/*
 * JAX-WS Service subclass that builds client proxies for the BasicHttpBinding_IServActivIdMachn
 * port. A static block resolves the default WSDL URL once, when the class loads. The constructors
 * without a URL use that default, while the others take the caller's WSDL location and optionally
 * a service QName and WebServiceFeatures. Callers construct the service, then call
 * getBasicHttpBindingIServActivIdMachn to obtain an IServActivIdMachn proxy.
 */
package ca.ralvivio.syra.generated.cxf.ServActivIdMachn;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServActivIdMachn", 
                  wsdlLocation = "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServActivIdMachn.wsdl",
                  targetNamespace = "http://OPY1_ServActivIdMachn_svc/1") 
public class ServActivIdMachn extends Service {

    public final static URL WSDL_LOCATION;

    /**
     * Service QName that the default constructors pass to Service, which uses it to find the
     * service in the WSDL.
     */
    public final static QName SERVICE = new QName("http://OPY1_ServActivIdMachn_svc/1", "ServActivIdMachn");
    /**
     * Port QName given to getPort to select this endpoint.
     */
    public final static QName BasicHttpBindingIServActivIdMachn = new QName("http://OPY1_ServActivIdMachn_svc/1", "BasicHttpBinding_IServActivIdMachn");
    static {
        URL url = null;
        try {
            // A malformed URL is only logged at INFO, leaving WSDL_LOCATION null for the no-URL
            // constructors.
            url = new URL("file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServActivIdMachn.wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(ServActivIdMachn.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/Users/devuser/git/medoffice/ca.ralvivio.syra/src/main/resources/wsdl/ServActivIdMachn.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ServActivIdMachn(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServActivIdMachn(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServActivIdMachn() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public ServActivIdMachn(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public ServActivIdMachn(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ServActivIdMachn(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }




    /**
     *
     * @return
     *     returns IServActivIdMachn
     */
    @WebEndpoint(name = "BasicHttpBinding_IServActivIdMachn")
    public IServActivIdMachn getBasicHttpBindingIServActivIdMachn() {
        // Asks Service for a proxy implementing IServActivIdMachn on the port named by
        // BasicHttpBindingIServActivIdMachn.
        return super.getPort(BasicHttpBindingIServActivIdMachn, IServActivIdMachn.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServActivIdMachn
     */
    @WebEndpoint(name = "BasicHttpBinding_IServActivIdMachn")
    public IServActivIdMachn getBasicHttpBindingIServActivIdMachn(WebServiceFeature... features) {
        // The given features configure only the proxy returned here.
        return super.getPort(BasicHttpBindingIServActivIdMachn, IServActivIdMachn.class, features);
    }

}
