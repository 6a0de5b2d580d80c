// Stands in for the host program's LZMASerialiser: Java serialisation compressed with LZMA (org.tukaani:xz).
package org.tukaani.xz;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LZMASerialiser {

	/** The object, Java-serialised then LZMA-compressed (.lzma with an end marker). */
	public static byte[] objectToLzma(Serializable object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(
				new LZMAOutputStream(bytes, new LZMA2Options(LZMA2Options.PRESET_MIN), -1))) {
			out.writeObject(object);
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
			return new InputStream[] { new LZMAInputStream(inner), inner };
		} catch (IOException e) {
			return new InputStream[] { null, inner };
		}
	}
}
