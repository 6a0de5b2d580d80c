/*
 * Client service class that reads the service description from a WSDL URL and hands out typed
 * IServObtnFichValidB2B proxies for three named ports. A static initializer fixes the default
 * WSDL_LOCATION once, when the class loads. Constructors without a URL use that default; the
 * others take the caller's URL, and optionally a service name and WebServiceFeatures. Each port
 * has a pair of getters that call Service.getPort with that port's QName, and one getter of each
 * pair also passes features along. The address and binding behind each port come from the WSDL
 * content, not from this class.
 */
package ca.qc.gouv.ramq.ramq_rfp_npb4_obtnfichvalidb2b_svc._1;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The name and namespace must match the service element in the WSDL. The wsdlLocation value
 * repeats the default built in the static block.
 */
@WebServiceClient(name = "ServObtnFichValidB2B", 
                  wsdlLocation = "file:/Users/devuser/git/workspace/client.module/src/main/resources/wsdl/ServObtnFichValidB2B.wsdl",
                  targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1") 
public class ServObtnFichValidB2B extends Service {

    /**
     * Stays null when the URL cannot be built. Constructors that rely on it then pass a null WSDL
     * location to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Service name used by the constructors that take no serviceName argument. It must match a
     * service element in the WSDL that is read.
     */
    public final static QName SERVICE = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "ServObtnFichValidB2B");
    /**
     * Port names. getPort looks up each one among the port elements of the service.
     */
    public final static QName EndPointServObtnFichValidMtom = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "EndPointServObtnFichValidMtom");
    public final static QName BasicHttpBindingIServObtnFichValidB2B = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "BasicHttpBinding_IServObtnFichValidB2B");
    public final static QName EndPointServObtnFichValidText = new QName("http://www.ramq.gouv.qc.ca/RAMQ.RFP.NPB4_ObtnFichValidB2B_svc/1", "EndPointServObtnFichValidText");
    static {
        URL url = null;
        try {
            url = new URL("file:/Users/devuser/git/workspace/client.module/src/main/resources/wsdl/ServObtnFichValidB2B.wsdl");
        } catch (MalformedURLException e) {
            // The error is only logged at INFO level and not rethrown. Class loading therefore
            // still succeeds, with WSDL_LOCATION left null.
            Logger.getLogger(ServObtnFichValidB2B.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/Users/devuser/git/workspace/client.module/src/main/resources/wsdl/ServObtnFichValidB2B.wsdl");
        }
        // The final field is assigned after the try block, so it is set exactly once whether or
        // not the URL was built.
        WSDL_LOCATION = url;
    }

    public ServObtnFichValidB2B(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServObtnFichValidB2B(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Reads the WSDL at the default location while constructing, and uses the default service
     * name.
     */
    public ServObtnFichValidB2B() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    /**
     * Same defaults as the no-argument constructor. The features apply to this Service instance.
     */
    public ServObtnFichValidB2B(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Lets callers point at another copy of the WSDL while keeping the default service name.
     */
    public ServObtnFichValidB2B(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    /**
     * Lets callers choose the WSDL location, the service name and the features.
     */
    public ServObtnFichValidB2B(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns IServObtnFichValidB2B
     */
    @WebEndpoint(name = "EndPointServObtnFichValidMtom")
    public IServObtnFichValidB2B getEndPointServObtnFichValidMtom() {
        // Returns a dynamic proxy. Calling obtnFichValid on it sends the request to the address
        // this port has in the WSDL.
        return super.getPort(EndPointServObtnFichValidMtom, IServObtnFichValidB2B.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServObtnFichValidB2B
     */
    @WebEndpoint(name = "EndPointServObtnFichValidMtom")
    public IServObtnFichValidB2B getEndPointServObtnFichValidMtom(WebServiceFeature ... features) {
        // The features given here configure only this proxy. Any supported feature left out keeps
        // its default.
        return super.getPort(EndPointServObtnFichValidMtom, IServObtnFichValidB2B.class, features);
    }


    /**
     *
     * @return
     *     returns IServObtnFichValidB2B
     */
    @WebEndpoint(name = "BasicHttpBinding_IServObtnFichValidB2B")
    public IServObtnFichValidB2B getBasicHttpBindingIServObtnFichValidB2B() {
        // Same lookup as the other getters, for the BasicHttpBinding port.
        return super.getPort(BasicHttpBindingIServObtnFichValidB2B, IServObtnFichValidB2B.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServObtnFichValidB2B
     */
    @WebEndpoint(name = "BasicHttpBinding_IServObtnFichValidB2B")
    public IServObtnFichValidB2B getBasicHttpBindingIServObtnFichValidB2B(WebServiceFeature ... features) {
        return super.getPort(BasicHttpBindingIServObtnFichValidB2B, IServObtnFichValidB2B.class, features);
    }


    /**
     *
     * @return
     *     returns IServObtnFichValidB2B
     */
    @WebEndpoint(name = "EndPointServObtnFichValidText")
    public IServObtnFichValidB2B getEndPointServObtnFichValidText() {
        // Same lookup as the other getters, for the text port.
        return super.getPort(EndPointServObtnFichValidText, IServObtnFichValidB2B.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IServObtnFichValidB2B
     */
    @WebEndpoint(name = "EndPointServObtnFichValidText")
    public IServObtnFichValidB2B getEndPointServObtnFichValidText(WebServiceFeature ... features) {
        return super.getPort(EndPointServObtnFichValidText, IServObtnFichValidB2B.class, features);
    }

}
