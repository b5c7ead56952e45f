/*
 * Gregorian date value that, when constructed, derives an epoch-millisecond timestamp and the day
 * of week through a Calendar.
 */
package app.lunardate.dialog;

import java.util.Calendar;
import java.util.Locale;

public class SolarDate extends DateBase {
    public int dayOfWeek;

    public SolarDate(int year, int month, int day, int hour, int minute, int second, int millis) {
        super(year, month, day, hour, minute, second, millis);

        // 计算时间戳
        Calendar c = Calendar.getInstance(Locale.CHINA);
        // Month is 1-based here, so it is lowered by one for Calendar; milliseconds are set
        // separately, since otherwise the current instant's milliseconds would remain.
        c.set(year, month - 1, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, millis);
        this.timeStamp = c.getTimeInMillis();

        // Calendar numbering runs from 1 for Sunday to 7 for Saturday.
        this.dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public String toString() {
        return "SolarDate{" +
                "dayOfWeek=" + dayOfWeek +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", minute=" + minute +
                ", second=" + second +
                ", millis=" + millis +
                ", timestamp=" + timeStamp +
                '}';
    }
}
