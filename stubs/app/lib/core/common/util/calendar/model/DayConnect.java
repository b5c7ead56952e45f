/* Stand-in for the calendar list library (not served): the clicked day and the today flag its months draw. */
package app.lib.core.common.util.calendar.model;

public class DayConnect {
    public static String clickBg = "";
    public static boolean today;

    public static void applyClickBg(String date) {
        clickBg = date;
    }

    public static void applyToday(boolean isToday) {
        today = isToday;
    }
}
