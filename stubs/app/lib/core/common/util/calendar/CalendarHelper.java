/* Stand-in for the calendar list library (not served): the helper type DayPickerView holds. */
package app.lib.core.common.util.calendar;

public class CalendarHelper {
}
