package common.love.app.core.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.vr9.cv62.tvl.LoveEventAddActivity;
import com.vr9.cv62.tvl.R;

import java.util.Arrays;

import app.common.util.AppUtils;

/**
 * The app's small choice dialogs.
 */
public class DialogUtil {
    /**
     * These labels are both shown and passed on; their order is the order in the dialog.
     */
    public static final String[] WEATHERS = new String[]{"晴", "多云", "阴", "雨", "雪", "风"};

    /**
     * Asks to turn notifications on; yes opens the system notification settings.
     */
    public static void showNotifyPermissionDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notify_permission_title)
                .setMessage(R.string.notify_permission_message)
                .setPositiveButton(R.string.notify_permission_open, (dialog, which) -> AppUtils.openNotificationSettings(activity))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Weather choice for a love event; the current one is checked, a tap sets it on the screen.
     */
    public static void showWeatherDialog(LoveEventAddActivity activity, String current) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.weather_title)
                .setSingleChoiceItems(WEATHERS, Arrays.asList(WEATHERS).indexOf(current), (dialog, which) -> {
                    // Dismissing right away makes one tap the whole choice.
                    activity.setWeather(WEATHERS[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
