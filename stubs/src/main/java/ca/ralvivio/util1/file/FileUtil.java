// Stands in for the host program's ca.ralvivio.util1.file.FileUtil.
package ca.ralvivio.util1.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class FileUtil {

	/**
	 * The whole file as text, in the platform charset (the one FileUtils.writeStringToFile(File, String) writes).
	 */
	public static String readFileAsString(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset());
	}
}
