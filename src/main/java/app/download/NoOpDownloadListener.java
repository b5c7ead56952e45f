/*
 * Implements both the progress and the download callbacks with empty bodies, so it can stand in
 * wherever either listener is required; onResult always returns false.
 */
package app.download;

import android.net.Uri;

/** A no-op download listener. */
public class NoOpDownloadListener implements ProgressListener, DownloadListener {
  @Override public void onProgress(String url, long totalSize, long progress, long currentSpeedBytes) { }

  @ProgressListener.Callback @Override public void onStart(String key, String path, String title, String localPath, long totalSize, DownloadTask listener) { }
  @ProgressListener.Callback @Override public boolean onResult(Throwable e, Uri downloadId, String key, DownloadTask listener) { return false; }
}
