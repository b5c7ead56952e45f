package app.download;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Progress of a running download.
 */
public interface ProgressListener {
  /**
   * Called for the download at url with its total size, the amount done so far and the current
   * speed.
   */
  void onProgress(String url, long totalSize, long progress, long currentSpeedBytes);

  /** Marks a download callback. */
  @Documented
  @Target(ElementType.METHOD)
  @interface Callback {
  }
}
