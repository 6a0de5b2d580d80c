/*
 * A JAAS callback handler whose handle method returns without reading or filling any of the
 * callbacks it receives; setSystem stores a system name on the instance.
 */
package ca.ralvivio.syra.util;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

public class ClientPasswordCallback implements CallbackHandler {

	private String system;

	public ClientPasswordCallback() {
		super();
	}

	@Override
	public void handle(final Callback[] callbacks) throws IOException,
			UnsupportedCallbackException {
	}

	public void setSystem(final String pVal) {
		system = pVal;
	}

}
