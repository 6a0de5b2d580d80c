/*
 * Checks that the first handler made by PrefixFileLogHandler.create writes each outbound SOAP
 * message to a request file and each inbound one to a response file. The files are written in the
 * given folder and named with the given prefix. It builds the message contexts with
 * ThreadSafeLastCallLogHandlerTest.context, and it expects the request and response of one
 * exchange to share a file-name stem.
 */
package ca.ralvivio.syra.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrefixFileLogHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Test
	public void writesRequestAndResponseFiles() throws Exception {
		File dir = new File(tmp.getRoot(), "logb2b");
		// The folder does not exist yet; only the first handler in the returned list is exercised.
		List<Handler> handlers = PrefixFileLogHandler.create(dir.getPath(), "GenererIdMachine", true);
		SOAPHandler<SOAPMessageContext> handler = (SOAPHandler<SOAPMessageContext>) handlers.get(0);
		handler.handleMessage(ThreadSafeLastCallLogHandlerTest.context("Generer", true));
		handler.handleMessage(ThreadSafeLastCallLogHandlerTest.context("GenererResponse", false));

		String[] names = dir.list();
		// The two names share a stem, and "_request" sorts before "_response" because 'q' comes
		// before 's', so names[0] is the request.
		Arrays.sort(names);
		assertEquals(2, names.length);
		assertTrue(names[0].startsWith("GenererIdMachine_") && names[0].endsWith("_request.xml"));
		// The response name must equal the request name with only its suffix swapped, which ties
		// the pair to one exchange.
		assertEquals(names[0].replace("_request.xml", "_response.xml"), names[1]);
		assertTrue(FileUtils.readFileToString(new File(dir, names[0]), StandardCharsets.UTF_8).contains("m:Generer"));
		assertTrue(FileUtils.readFileToString(new File(dir, names[1]), StandardCharsets.UTF_8).contains("m:GenererResponse"));
	}
}
