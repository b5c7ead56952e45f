package common.love.app.core.util;

import android.app.DatePickerDialog;

import com.vr9.cv62.tvl.LoveEventAddActivity;

import java.util.Calendar;

/**
 * Date choice for a love event, in the screen's "yyyy·M·d" form.
 */
public class TimeDialogUtil {

    /**
     * Opens on the shown date, or on today when it is not a date; the choice goes to setDate.
     */
    public static void showTimeDialog(LoveEventAddActivity activity, String current) {
        Calendar calendar = Calendar.getInstance();
        String[] parts = current.split("·");
        // The text's months are 1-based and Calendar's are 0-based, hence the -1. Calendar is
        // lenient, so 2024·2·30 opens on 1 March.
        if (parts.length == 3) {
            try {
                calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                // A part that is not a number falls back to today; text that does not split into
                // three parts keeps today as well.
                calendar = Calendar.getInstance();
            }
        }
        new DatePickerDialog(activity,
                (view, year, month, dayOfMonth) -> activity.setDate(year + "·" + (month + 1) + "·" + dayOfMonth),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }
}
