package ca.ralvivio.syra.fich_valid;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs FactExplPaimtTest as a suite. A test class must be added to SuiteClasses to be included.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
	FactExplPaimtTest.class
})
public class ExplPaimtTests {
	// the class remains empty,
	// used only as a holder for the above annotations
}
