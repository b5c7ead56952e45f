/*
 * Lunar date value: adds to the shared date fields whether this date lies in its year's leap month
 * and which month of that year is the leap one.
 */
package app.lunardate.dialog;

/**
 * 阴历日期类
 */
public class LunarDate extends DateBase {
    /**
     * When true, LunarCalendar.toSolar counts months only up to and including leapMonth, placing
     * the date inside the repeated month.
     */
    public boolean leapMonthOfCurrent;
    // 闰月月份
    public int leapMonth;

    public LunarDate(int year, int month, int day, int hour, int minute, int second, int millisecond, boolean isLeapMonth, int leapMonth) {
        super(year, month, day, hour, minute, second, millisecond);
        this.leapMonthOfCurrent = isLeapMonth;
        this.leapMonth = leapMonth;
    }

    @Override
    public String toString() {
        return "LunarDate{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", millis=" + millis +
                ", timestamp=" + timeStamp +
                ", leapMonthOfCurrent=" + leapMonthOfCurrent +
                ", leapMonth=" + leapMonth +
                '}';
    }
}
