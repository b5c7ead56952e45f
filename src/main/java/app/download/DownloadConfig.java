package app.download;

/**
 * Settings shared by the download helpers.
 */
public class DownloadConfig {
  /**
   * One shared instance, so changing prefsName on it changes the file for every later reader.
   */
  private static final DownloadConfig INSTANCE = new DownloadConfig();

  /** Name of the preferences file that PrefsStorage keeps its values in. */
  public String prefsName = "download_storage";

  public static DownloadConfig getInstance() {
    return INSTANCE;
  }

  public String getPrefsName() {
    return prefsName;
  }
}
