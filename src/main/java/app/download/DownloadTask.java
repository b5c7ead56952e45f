package app.download;

/**
 * A download that listeners are told about.
 */
public class DownloadTask {
}
