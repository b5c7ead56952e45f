/*
 * Stand-in for the maker's ad SDK: shows no ad. A splash request moves straight on, a full-screen
 * one reports its error.
 */
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    public static void initAd(Context context, String appKey, boolean debug, String adIdJson, boolean personalized) {
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean hasGoMain, String splashAd, SplashAdCallBack callBack) {
        callBack.skipNextPager();
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad", 0);
    }
}
