/* Stand-in for the calendar list library (not served): a day's background mark. */
package app.lib.core.common.util.calendar.model;

public class DayBackground {
}
