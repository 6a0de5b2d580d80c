// Stands in for the host program's LZMASerialiser: Java serialisation compressed with LZMA (org.tukaani:xz).
package org.tukaani.xz;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * The org.tukaani:xz jar seals its package, so this class (same package, other jar) cannot load
 * its classes in the same class loader: they are loaded from that jar in a class loader of their own.
 */
public class LZMASerialiser {
	private static final String PROBE = "org/tukaani/xz/LZMAInputStream.class";
	private static ClassLoader xz;

	private static synchronized ClassLoader xz() throws IOException {
		if (xz == null) {
			String url = LZMASerialiser.class.getClassLoader().getResource(PROBE).toString();
			String base = url.startsWith("jar:") ? url.substring(4, url.indexOf("!/"))
					: url.substring(0, url.length() - PROBE.length());
			xz = new URLClassLoader(new URL[] { new URL(base) }, null);
		}
		return xz;
	}

	/** The object, Java-serialised then LZMA-compressed (.lzma with an end marker). */
	public static byte[] objectToLzma(Serializable object) throws IOException {
		// LZMAOutputStream cannot flush, which ObjectOutputStream does: serialise first.
		ByteArrayOutputStream serial = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(serial)) {
			out.writeObject(object);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			Class<?> options = xz().loadClass("org.tukaani.xz.LZMA2Options");
			Object minimum = options.getConstructor(int.class).newInstance(options.getField("PRESET_MIN").getInt(null));
			try (OutputStream lzma = (OutputStream) xz().loadClass("org.tukaani.xz.LZMAOutputStream")
					.getConstructor(OutputStream.class, options, long.class).newInstance(bytes, minimum, -1L)) {
				lzma.write(serial.toByteArray());
			}
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
		return bytes.toByteArray();
	}

	/**
	 * Streams to read back what objectToLzma wrote: [0] the uncompressed stream, [1] the stream of
	 * the compressed bytes under it; the caller closes both. [0] is null when the bytes are not LZMA.
	 */
	public static InputStream[] lzmaToInputStream(byte[] lzma) {
		InputStream inner = new ByteArrayInputStream(lzma);
		try {
			InputStream in = (InputStream) xz().loadClass("org.tukaani.xz.LZMAInputStream")
					.getConstructor(InputStream.class).newInstance(inner);
			return new InputStream[] { in, inner };
		} catch (ReflectiveOperationException | IOException e) {
			return new InputStream[] { null, inner };
		}
	}
}
