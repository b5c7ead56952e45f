/* Stand-in for the calendar library's day model (not served): one cell of a month or week. */
package app.calendar.model;

public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentMonth;
    private final boolean highlighted;

    public CalendarDay(int year, int month, int day, boolean currentMonth, boolean highlighted) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
        this.highlighted = highlighted;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** True for a day of the month shown, false for the leading and trailing days of its neighbours. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** True for today. */
    public boolean isHighlighted() {
        return highlighted;
    }

    /** The scheme mark of the day; this stand-in marks none. */
    public String getStatus() {
        return null;
    }

    public boolean isSameDay(CalendarDay other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }
}
