/*
 * Reads a whole file as UTF-8 text, one character at a time, and returns null instead of throwing
 * when the file is missing or cannot be read.
 */
package ca.ralvivio.syra.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IOUtils {
  private static final Logger logger = Logger.getLogger(IOUtils.class.getName());

  public static String fileToStr(String s) {
    StringBuilder buf = new StringBuilder();
    InputStreamReader in = null;
    try {
      // Ouverture d'un flux sur un fichier.
      in = new InputStreamReader(new FileInputStream(s), StandardCharsets.UTF_8);
      int ic = 0;
      ic = in.read();
      while (ic > -1) {

        char c = (char) ic;
        buf.append(c);
        ic = in.read();
      } // end while
      in.close(); // fermeture du flux
    } catch (FileNotFoundException fileProblem) {
      logger.log(Level.SEVERE, "File not found " + s);
      return null;
    } catch (IOException ioProblem) {
      return null;
    } finally {
      // If the file could not be opened, in is still null, and the resulting exception is
      // swallowed here so that the null return stands.
      try {
        in.close();
      } catch (Exception ex) {
      }
    }
    return buf.toString();
  }
}
