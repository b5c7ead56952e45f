package app.download;

import android.content.Context;

/**
 * A string key-value store for download state.
 */
public interface Storage {
  void put(String key, String value);

  /**
   * Returns defValue when nothing is stored under key.
   */
  String get(String key, String defValue);

  /** Creates a store for a context. */
  interface Factory {
    Storage create(Context context);
  }
}
