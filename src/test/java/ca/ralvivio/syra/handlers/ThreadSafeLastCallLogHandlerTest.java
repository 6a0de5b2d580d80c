/*
 * Checks that ThreadSafeLastCallLogHandler keeps, for each thread, the text of the last outbound
 * and inbound SOAP message it handled. The helper context builds a JDK dynamic proxy in place of a
 * real message context. Its getMessage returns a message whose body holds one element in prefix m,
 * and its get of MESSAGE_OUTBOUND_PROPERTY returns the direction. Every other call returns null.
 */
package ca.ralvivio.syra.handlers;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.Test;

public class ThreadSafeLastCallLogHandlerTest {

	/** A message context that gives a SOAP message whose body holds one element named body. */
	static SOAPMessageContext context(String body, boolean outbound) throws Exception {
		SOAPMessage message = MessageFactory.newInstance().createMessage();
		message.getSOAPBody().addChildElement(body, "m", "urn:test");
		return (SOAPMessageContext) Proxy.newProxyInstance(SOAPMessageContext.class.getClassLoader(), new Class<?>[] { SOAPMessageContext.class },
				(proxy, method, args) -> {
					// Dispatch is by method name only, so any get with another key falls through
					// to null.
					if (method.getName().equals("getMessage"))
						return message;
					if (method.getName().equals("get") && MessageContext.MESSAGE_OUTBOUND_PROPERTY.equals(args[0]))
						return Boolean.valueOf(outbound);
					return null;
				});
	}

	@Test
	public void keepsLastRequestAndResponsePerThread() throws Exception {
		final ThreadSafeLastCallLogHandler handler = new ThreadSafeLastCallLogHandler();
		handler.handleMessage(context("DemanderLot", true));
		handler.handleMessage(context("DemanderLotResponse", false));
		assertTrue(handler.getRequest().contains("m:DemanderLot"));
		assertTrue(handler.getResponse().contains("m:DemanderLotResponse"));

		// An array is used because the lambda can only capture effectively final locals. join()
		// makes the other thread's writes visible before the asserts.
		final String[] other = new String[2];
		Thread t = new Thread(() -> {
			other[0] = handler.getRequest();
			other[1] = handler.getResponse();
		});
		t.start();
		t.join();
		// The other thread has handled nothing, so it sees neither message.
		assertNull(other[0]);
		assertNull(other[1]);

		handler.handleMessage(context("CorrellerDemander", true));
		assertTrue(handler.getRequest().contains("m:CorrellerDemander"));
		// A new outbound message on the same thread also drops the earlier response.
		assertNull(handler.getResponse());
	}
}
