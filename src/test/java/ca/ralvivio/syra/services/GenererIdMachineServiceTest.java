/*
 * Runs generer against the endpoint SyraTestHost picks for the PARTE address, logging messages
 * under the temp directory's DSQTEST folder. The helper asserts that a result exists, using the
 * joined faults as the failure message, then the test prints the new id and password.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.SyraTestHost;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.util.JoinList;

import org.junit.Assert;
import org.junit.Test;

public class GenererIdMachineServiceTest {
	private GenererIdMachineService service;
	

	@Test	
	public void testGenerer() throws Exception {
		// Turns on JSSE debug output so TLS handshakes and traffic are printed during the call.
		System.setProperty("javax.net.debug", "all");
		final String noInterv = "00000";
		final String userId = "USER_ID";
		final String userPswd = "USER_PASSWORD";

		service = new GenererIdMachineService(
				PrefixFileLogHandler.create(System.getProperty("java.io.tmpdir") + "/DSQTEST", "GenererIdMachine", true), 
				SyraTestHost.endpoint(GenererIdMachineService.ENDPOINT_ADDRESS_PROPERTY_PARTE));
		
		
        GenererIdMachineResult result = generer(userId, userPswd, noInterv);
		System.out.println("new id machine:" + result.getMachineId() + ", new password:" +result.getMachinePswd() );

	}
	
	private GenererIdMachineResult generer(final String userId, final String uPswd, final String noInterv) {
		GenererIdMachineCriteria criteria = new GenererIdMachineCriteria(userId, uPswd, noInterv);
		final Transaction<GenererIdMachineCriteria, GenererIdMachineResult>
		call = service.generer(criteria);
		final String faults = new JoinList("\n", call.getFaults()).toString();
		if (call.getFaults().size() > 0) {
			System.out.println(faults);
		}
		// A null result fails here with every fault listed, before the caller prints the result.
		Assert.assertNotNull(faults, call.getResult());
		return call.getResult();
	}
}
