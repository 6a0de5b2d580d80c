package ca.ralvivio.syra.fich_valid;

import ca.ralvivio.syra.SyraTestHost;
import ca.ralvivio.syra.util.ValidRamq;

import org.junit.Before;
import org.junit.BeforeClass;

public abstract class BaseTest 
{
	/**
	 * This is static, so every subclass shares it. Only the first test class run in this JVM gets
	 * primeService called.
	 */
	private static boolean alreadyRun = false;
	
	@SuppressWarnings("deprecation")
	@BeforeClass
	public static void init()
	{
		long t0 = System.currentTimeMillis();
		// Failures are only printed, so class setup always goes on.
		// The insurer stand-in (started with the test host) gives its validation files to a machine id it issued.
		String[] machine = null;
		try { machine = SyraTestHost.machineId(); } catch (Exception e) { e.printStackTrace(); }
		try { ValidRamq.getInstance().getContext(); } catch (Exception e) { e.printStackTrace(); }
		try { ValidRamq.getInstance().updateFichierAideSaisie(machine[0], machine[1], "00000"); } catch (Exception e) { e.printStackTrace(); }
		long t1 = System.currentTimeMillis();
		System.out.println("----------->  Open and prime service: " + (t1-t0) + "ms");
	}

	public abstract void primeService();
	
	@Before
	public void callPrimeService()
	{
		if (!alreadyRun)
			primeService();
		alreadyRun = true;
	}
}
