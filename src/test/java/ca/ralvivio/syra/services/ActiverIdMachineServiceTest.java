/*
 * Runs one password renewal against a test host with a file log handler and prints the new
 * password, failing if no password came back.
 */
package ca.ralvivio.syra.services;

import ca.ralvivio.syra.SyraTestHost;
import ca.ralvivio.syra.handlers.PrefixFileLogHandler;
import ca.ralvivio.syra.util.JoinList;

import org.junit.Assert;
import org.junit.Test;

public class ActiverIdMachineServiceTest {

	 private ActiverIdMachineService service;

	@Test
	public void testRenew() throws Exception {
		String noInterv="00000";
		String machineId = "AGR00000";
		String password = "PASSWORD_PLACEHOLDER_1";
		machineId = "AGR00000C";
		password = "PASSWORD_PLACEHOLDER_2";
		machineId = "AGR00000B";
		password = "PASSWORD_PLACEHOLDER_3";
		// a machine id the insurer stand-in issued
		String[] machine = SyraTestHost.machineId();
		machineId = machine[0];
		password = machine[1];
		// Raw messages are also logged to files under DSQTEST in the system temp directory with
		// the b2b-renew prefix, and the endpoint comes from SyraTestHost given the PARTE address.
		service = new ActiverIdMachineService(
				PrefixFileLogHandler.create(System.getProperty("java.io.tmpdir") + "/DSQTEST", "b2b-renew", true),
				SyraTestHost.endpoint(ActiverIdMachineService.ENDPOINT_ADDRESS_PROPERTY_PARTE)
				);

		password = this.renew(machineId, password, noInterv);
		System.out.println("new password " + password);
	}

	private String renew(String machineId, String password, String noInterv) {
		ActiverIdMachineCriteria criteria = new ActiverIdMachineCriteria(machineId, password, noInterv);
		Transaction<ActiverIdMachineCriteria, String> call = this.service.renew(criteria);
		String faults = new JoinList("\n", call.getFaults()).toString();
		if (call.getFaults().size() > 0)
			System.out.println(faults);
		// The joined faults serve as the assertion message, so a failed renewal shows why its
		// result is null.
		Assert.assertNotNull(faults, call.getResult());
		return call.getResult();
	}
}
