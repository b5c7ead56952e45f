/*
 * Shows the splash ad through the ad library using remotely configured parameters, and forwards
 * its skip event to a SkipListener.
 */
package app.common.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;

import app.common.toast.EventReporter;

public class SplashAdHelper {
    public static void showSplashAd(Activity activity, ViewGroup container, boolean hasGoMain, final SkipListener listener) {
        // Skips the request entirely for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        EventReporter.showMessage(activity, "004-1.30600.0-new4");
        // Passes the ad server plus the adJson and splashAd parameters, which default to an empty
        // string and "one" when unset; a shown event only sends a marker message, and click and
        // error events are ignored.
        BFYAdMethod.showSplashAd(activity, container, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), hasGoMain, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
            @Override
            public void OnShow(boolean isShow) {
                EventReporter.showMessage(activity, "005-1.30600.0-new5");
            }

            @Override
            public void OnClick() {

            }

            @Override
            public void OnError(boolean isError, String msg, int type) {

            }

            @Override
            public void skipNextPager() {
                // The listener must be non-null when the ad skips, because it is called without a
                // check.
                listener.skipNextPager();
            }
        });
    }
}
