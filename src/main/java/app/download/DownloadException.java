/*
 * Unchecked exception built from a message; the status argument is not kept.
 */
package app.download;

public class DownloadException extends RuntimeException {
  public DownloadException(int status, String m) {
    super(m);
  }
}
