package app.download;

import android.net.Uri;

import androidx.annotation.MainThread;

/**
 * Callbacks for the start and the result of a download.
 */
public interface DownloadListener {

  @MainThread
  void onStart(String key, String path, String title, String localPath, long totalSize, DownloadTask listener);

  @MainThread
  boolean onResult(Throwable e, Uri downloadId, String key, DownloadTask listener);
}
