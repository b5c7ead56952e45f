/*
 * Gathers static helpers: ad and premium checks, opening the system notification settings,
 * string-to-number and date formatting, a fixed ad-id JSON string, a remote parameter refresh and
 * an activity liveness test. The ad checks combine the configuration library's review and
 * ad-display states with locally stored preference flags. checkUpdate refreshes remote parameters
 * asynchronously and reports the outcome through ResultCallback. Beyond those preference keys, the
 * methods share no state.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import common.love.app.core.util.NotifyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    /**
     * 判断是否需要展示广告
     * */
    public static boolean shouldShowAd() {
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }

    /**
     * 判断是否无需展示广告（不展示广告或为付费用户）
     * */
    public static boolean isPremium() {
        // True when ads should not show at all, or when the stored isPro flag is set; the flag is
        // only read when ads would otherwise show.
        return !shouldShowAd() || PreferenceUtil.getBoolean("isPro", false);
    }

    /**
     * 跳转系统通知界面
     * */
    public static void openNotificationSettings(Activity context) {
        // Stored before any intent is tried, so the flag is set even if the settings screen then
        // fails to open.
        PreferenceUtil.put("banAd", true);
        Intent localIntent = new Intent();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String pakName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            // API 21 and up opens the app's notification settings, passing the package under both
            // the platform's extra keys and the app_package/app_uid keys.
            if (Build.VERSION.SDK_INT >= 21) {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", pakName);
                localIntent.putExtra("android.provider.extra.CHANNEL_ID", NotifyUtil.CHANNEL_ID);
                localIntent.putExtra("app_package", pakName);
                localIntent.putExtra("app_uid", uid);
                context.startActivityForResult(localIntent, 0);
                return;
            }
            // API 19 gets only the app details page; API 20 and anything below 19 fall through to
            // the general settings screen.
            if (Build.VERSION.SDK_INT == 19) {
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setData(Uri.parse("package:" + pakName));
                context.startActivityForResult(localIntent, 0);
                return;
            }
            context.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
        } catch (Exception e) {
            // Any launch failure, such as no activity handling the action, falls back to the
            // general settings screen.
            context.startActivityForResult(new Intent("android.settings.SETTINGS"),0);
        }
    }


    public static int parseIntSafe(String text) {
        // Keeps every character except the last, then parses what remains. Example: "42x" splits
        // to [4, 2, x], the loop stops before x, and the result is 42. A one-character or empty
        // input yields -1, and any non-digit left in the kept part throws NumberFormatException.
        String[] split = text.split("");
        String s = "";
        if (split.length > 1) {
            for (int i = 0; i < split.length - 1; i++) {
                // Skips the empty leading element that split("") returns on older Java runtimes.
                if (!split[i].equals("")) {
                    s = s + split[i];
                }
            }
        }
        if (!s.equals("")) {
            return Integer.parseInt(s);
        } else {
            return -1;
        }
    }

    public static String buildAdIdJson() {
        String id = "YOUR_TT_APP_ID";

        // The id is concatenated without escaping, so it must not contain quotes or backslashes.
        return "{\"gdt_id\":\"\",\"tt_id\":\"" + id + "\"}";
    }

    public static void checkUpdate(ResultCallback callback) {
        // Read before the refresh, so it reflects parameters already loaded, not those fetched by
        // the request below.
        boolean isAuditVersionEmpty = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean isSuccess, String serverTimeStamp) {
                // Uses the server's timestamp when it arrives; otherwise the fallback sends the
                // device clock in whole seconds, e.g. 12345678 ms becomes "12345".
                if (isSuccess) {
                    BFYRequest.getParams(serverTimeStamp, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            Log.e("asfafa0", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend", ""));
                            // The callback runs before isAudit is cleared; apart from the
                            // timestamp source, both branches behave the same.
                            callback.onResult(isSuccess);
                            if (isAuditVersionEmpty)
                                PreferenceUtil.put("isAudit", false);
                        }
                    });
                } else {
                    BFYRequest.getParams(String.valueOf(System.currentTimeMillis() / 1000), BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        @Override
                        public void onResult(boolean isSuccess) {
                            callback.onResult(isSuccess);
                            if (isAuditVersionEmpty)
                                PreferenceUtil.put("isAudit", false);
                        }
                    });
                }

            }
        });
    }

    public interface ResultCallback {
        void onResult(boolean isSuccess);
    }

    public static String formatDate(long dateTime) {
        Date date = new Date(dateTime);
        // Builds a new formatter on each call because SimpleDateFormat is not thread-safe; the
        // default time zone decides the day, so one instant can format to different days on
        // different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static boolean isActivityDead(Activity act) {
        if (act == null) {
            return true;
        }
        if (act.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17, so on earlier releases only null and finishing
        // activities count as dead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed();
    }
}
