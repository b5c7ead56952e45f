/*
 * Stand-in for the maker's SDK configuration (not served): keeps the app and what init gets; the
 * params the maker's server would send are read from PreferenceUtil, where none are stored unless
 * something stores them.
 */
package com.raldator.zh.bafenyilib.config;

import android.app.Application;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public class BFYConfig {
    private static Application app;
    private static String appVersionCode = "0";

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void init(String appKey, String appName, String appId, String appSecret, String channel,
                            String versionCode, String market, Application application) {
        app = application;
        appVersionCode = versionCode;
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    /** A param from the maker's server, or defValue when none is stored. */
    public static String getOtherParamsForKey(String key, String defValue) {
        return PreferenceUtil.getString(key, defValue);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    /** The newest version code the server announces; this app's own until a param says otherwise. */
    public static String getUpdateVersion() {
        return getOtherParamsForKey("update_version", appVersionCode);
    }

    public static String getLastUpdateTime() {
        return getOtherParamsForKey("lastUpdateTime", "0");
    }
}
