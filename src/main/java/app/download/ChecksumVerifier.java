package app.download;

import java.io.File;

/**
 * Compares a checksum string with the expected one, ignoring case.
 */
public class ChecksumVerifier implements Verifier {
  /**
   * The first three arguments are unused apart from null-checking expected; a null expected only
   * matches a tag of "".
   */
  @Override public int verifyChecksum(String localPath, File downloadedFile, String expected, String tag) {
    String received = expected == null ? "" : expected;
    // 1: checksum matches, 3: mismatch
    if (received.trim().equalsIgnoreCase(tag)) {
      return 1;
    } else {
      return 3;
    }
  }

  /** A factory that creates a ChecksumVerifier. */
  public static class ChecksumVerifierFactory implements Verifier.Factory {
    @Override public Verifier create() {
      return new ChecksumVerifier();
    }
  }
}
