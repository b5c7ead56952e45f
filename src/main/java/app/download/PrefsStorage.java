package app.download;

import android.content.Context;
import android.content.SharedPreferences;

/** A simple key-value store backed by preferences. */
public class PrefsStorage implements Storage {
  /** Context to use for creating SharedPrefs. */
  public Context context;

  @Override public void put(String key, String value) {
    // Reads the store name from DownloadConfig on every call, so a change in that name moves later
    // reads and writes to a different store.
    SharedPreferences prefs = context.getSharedPreferences(DownloadConfig.getInstance().getPrefsName(), Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();

    editor.putString(key, value);
    // apply() writes asynchronously; a get right after still sees the new value in memory.
    editor.apply();
  }

  @Override public String get(String key, String defValue) {
    SharedPreferences prefs = context.getSharedPreferences(DownloadConfig.getInstance().getPrefsName(), Context.MODE_PRIVATE);
    return prefs.getString(key, defValue);
  }

  public PrefsStorage(Context context) {
    this.context = context;
  }

  /** Creates a PrefsStorage for the given context. */
  public static class StorageFactory implements Storage.Factory {
    @Override public Storage create(Context context) {
      return new PrefsStorage(context);
    }
  }
}
