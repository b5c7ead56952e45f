package app.lunardate.dialog;

/**
 * The fields a Gregorian or lunar date shares; timeStamp is the instant in milliseconds where the
 * subclass works it out.
 */
public class DateBase {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millis;
    public long timeStamp;

    /**
     * The fields are stored as given, unchecked; timeStamp stays 0 until a subclass works it out.
     */
    public DateBase(int year, int month, int day, int hour, int minute, int second, int millis) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millis = millis;
    }
}
