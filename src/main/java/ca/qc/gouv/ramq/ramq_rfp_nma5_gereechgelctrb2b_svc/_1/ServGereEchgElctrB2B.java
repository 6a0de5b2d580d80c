/*
 * Client-side JAX-WS entry point that names the service and its WSDL and hands out
 * IServGereEchgElctrB2B proxies for the BasicHttpBinding port. A default WSDL URL is computed once
 * when the class loads. Constructors without a URL use that default, while the others take the
 * caller's location and, optionally, a service name and features. Callers construct the service
 * first, then ask it for a port.
 */
package ca.qc.gouv.ramq.ramq_rfp_nma5_gereechgelctrb2b_svc._1;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServGereEchgElctrB2B", wsdlLocation = "file:/Users/developer/git/workspace/app.module/src/main/resources/wsdl/ServGereEchgElctrB2B.wsdl", targetNamespace = "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1")
public class ServGereEchgElctrB2B extends Service {

    /**
     * Public and not final, so other code can reassign it before the no-URL constructors run. It
     * stays null if the fixed URL fails to parse.
     */
    public static URL WSDL_LOCATION;

    /**
     * Must match the service element in the WSDL. Constructors that take no QName use it.
     */
    public final static QName SERVICE = new QName(
            "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1",
            "ServGereEchgElctrB2B");
    /**
     * Port name that must match the WSDL port element. Both getters pass it to getPort.
     */
    public final static QName BasicHttpBindingIServGereEchgElctrB2B = new QName(
            "http://www.ramq.gouv.qc.ca/RAMQ.RFP.NMA5_GereEchgElctrB2B_svc/1",
            "BasicHttpBinding_IServGereEchgElctrB2B");

    static {
        URL url = null;
        try {
            // Only the URL syntax is checked here; the file itself is not opened.
            url = new URL(
                    "file:/Users/developer/git/workspace/app.module/src/main/resources/wsdl/ServGereEchgElctrB2B.wsdl");
        } catch (MalformedURLException e) {
            // The error is logged at INFO and not rethrown, so class loading still completes.
            Logger.getLogger(ServGereEchgElctrB2B.class.getName()).log(
                    Level.INFO,
                    "Can not initialize the default wsdl from {0}",
                    "file:/Users/developer/git/workspace/app.module/src/main/resources/wsdl/ServGereEchgElctrB2B.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public ServGereEchgElctrB2B(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public ServGereEchgElctrB2B(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServGereEchgElctrB2B() {
        super(WSDL_LOCATION, SERVICE);
    }

    public ServGereEchgElctrB2B(WebServiceFeature... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    /**
     * Keeps the default service name while taking a caller-chosen WSDL location.
     */
    public ServGereEchgElctrB2B(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public ServGereEchgElctrB2B(URL wsdlLocation, QName serviceName,
            WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return returns IServGereEchgElctrB2B
     */
    @WebEndpoint(name = "BasicHttpBinding_IServGereEchgElctrB2B")
    public IServGereEchgElctrB2B getBasicHttpBindingIServGereEchgElctrB2B() {
        // Asks the underlying Service for a proxy of the interface bound to the BasicHttpBinding
        // port.
        return super
                .getPort(
                        BasicHttpBindingIServGereEchgElctrB2B,
                        IServGereEchgElctrB2B.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
     *            on the proxy. Supported features not in the
     *            <code>features</code> parameter will have their default
     *            values.
     * @return returns IServGereEchgElctrB2B
     */
    @WebEndpoint(name = "BasicHttpBinding_IServGereEchgElctrB2B")
    public IServGereEchgElctrB2B getBasicHttpBindingIServGereEchgElctrB2B(
            WebServiceFeature... features) {
        return super
                .getPort(
                        BasicHttpBindingIServGereEchgElctrB2B,
                        IServGereEchgElctrB2B.class, features);
    }

}
