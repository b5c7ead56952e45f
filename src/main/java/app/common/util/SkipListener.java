/*
 * Single-method callback to which SplashAdHelper forwards the splash ad's skip event.
 */
package app.common.util;

public interface SkipListener {
    void skipNextPager();
}
