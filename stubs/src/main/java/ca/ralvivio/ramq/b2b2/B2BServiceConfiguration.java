// Stands in for the host's registration client library (ca.ralvivio.ramq.b2b2): the settings of one call.
package ca.ralvivio.ramq.b2b2;

import java.util.ArrayList;
import java.util.List;

import org.apache.cxf.interceptor.Interceptor;
import org.apache.cxf.message.Message;

public class B2BServiceConfiguration {
	/** Address of the service, from its getEndpoint(debug). */
	public String endpointAddress;
	/** Machine id of the GMF (HTTP basic auth user). */
	public String username;
	/** Password of the machine id. */
	public String password;
	/** When either list holds an interceptor, the exchange is printed to standard output. */
	public List<Interceptor<? extends Message>> inInterceptors = new ArrayList<Interceptor<? extends Message>>();
	public List<Interceptor<? extends Message>> outInterceptors = new ArrayList<Interceptor<? extends Message>>();
}
