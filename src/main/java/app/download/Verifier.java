package app.download;

import java.io.File;

/**
 * Checks a downloaded file: 1 when it matches what was expected, 3 when it does not.
 */
public interface Verifier {
  /**
   * downloadedFile is checked against expected; the result is 1 or 3 as described above.
   */
  int verifyChecksum(String localPath, File downloadedFile, String expected, String tag);

  /** Creates verifiers. */
  interface Factory {
    Verifier create();
  }
}
