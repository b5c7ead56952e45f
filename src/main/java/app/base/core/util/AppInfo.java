/*
 * Reads identity values of the running app from its package through App's instance; only the
 * channel is fixed in code.
 */
package app.base.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.vr9.cv62.tvl.application.App;

/**
 * Key, name, channel and version code of the installed app, as the SDKs are set up with them.
 */
public class AppInfo {
    public static final String CHANNEL = "official";

    public static String getAppKey() {
        return App.getInstance().getPackageName();
    }

    public static String getAppName() {
        Context context = App.getInstance();
        // The label is resolved through the package manager, so a localized app name follows the
        // device language.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getChannel() {
        return CHANNEL;
    }

    /**
     * Looks up this app's own package, so the not-found branch yields 0 rather than an exception.
     */
    public static int getVersionCode() {
        Context context = App.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
