/*
 * Holds one date as either solar (Gregorian) or lunar fields and converts between the two using
 * the per-year LunarTables data. The factory methods range-check their arguments, fill a field
 * array indexed by Calendar constants and tag the calendar type. toSolar and toLunar then either
 * copy those fields straight out or run the conversion. Each conversion branch calls the other
 * method only where that method just copies fields, so the two never recurse into each other.
 * Years are limited to 1900 through 2100.
 */
package app.lunardate.dialog;

import java.util.Calendar;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

/**
 * 阴历日历类
 */
public class LunarCalendar {
    // 下标21: 是否闰月, 下标22: 闰月月份
    public int[] fields = new int[25];
    // 1: 阳历, 2: 阴历
    public int calendarType;

    /**
     * Month is 1-based here, unlike Calendar.MONTH; the leap flag and leap month go to slots 21
     * and 22, which checkRange does not restrict.
     */
    public static LunarCalendar ofLunar(int year, int month, int day, int hour, int minute, int second, int millis, boolean leap, int leapMonth) {
        checkFields(year, month, day, hour, minute, second, millis);

        LunarCalendar lc = new LunarCalendar();
        lc.setField(YEAR, year);
        lc.setField(MONTH, month);
        lc.setField(DAY_OF_MONTH, day);
        lc.setField(HOUR_OF_DAY, hour);
        lc.setField(MINUTE, minute);
        lc.setField(SECOND, second);
        lc.setField(MILLISECOND, millis);

        lc.setField(21, leap ? 1 : 0);
        lc.setField(22, leapMonth);
        lc.calendarType = 2;
        return lc;
    }

    /**
     * Time fields are zeroed so both conversions see midnight.
     */
    public static LunarCalendar ofSolar(int year, int month, int day) {
        checkFields(year, month, day, 0, 0, 0, 0);

        LunarCalendar lc = new LunarCalendar();
        lc.setField(YEAR, year);
        lc.setField(MONTH, month);
        lc.setField(DAY_OF_MONTH, day);
        // 其它字段初始化为0
        lc.setField(HOUR_OF_DAY, 0);
        lc.setField(MINUTE, 0);
        lc.setField(SECOND, 0);
        lc.setField(MILLISECOND, 0);
        lc.calendarType = 1;
        return lc;
    }

    /**
     * Each field must lie in its fixed range; day is held only to 1..31, whatever the month's
     * length.
     */
    public static void checkFields(int year, int month, int day, int hour, int minute, int second, int millis) {
        if (year < 1900 || year > 2100) {
            throw new IllegalArgumentException("the argument 'year' must between 1900 and 2100");
        }
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("the argument 'month' must between 1 and 12");
        }
        if (day < 1 || day > 31) {
            throw new IllegalArgumentException("the argument 'day' must between 1 and 31");
        }
        if (hour < 0 || hour > 23) {
            throw new IllegalArgumentException("the argument 'hour' must between 0 and 23");
        }
        if (minute < 0 || minute > 59) {
            throw new IllegalArgumentException("the argument 'minute' must between 0 and 59");
        }
        if (second < 0 || second > 59) {
            throw new IllegalArgumentException("the argument 'second' must between 0 and 59");
        }
        if (millis < 0 || millis > 999) {
            throw new IllegalArgumentException("the argument 'millis' must between 0 and 999");
        }
    }

    /**
     * The range check runs before the write, so a bad value throws IllegalArgumentException and
     * leaves the array unchanged; an index of 25 or more throws from the array itself.
     */
    public void setField(int fieldType, int fieldValue) {
        checkRange(fieldType, fieldValue);
        fields[fieldType] = fieldValue;
    }

    /**
     * Only the seven Calendar field indexes used here have rules; any other index, including 21
     * and 22, passes unchecked.
     */
    public final void checkRange(int fieldType, int fieldValue) {
        if (fieldType == YEAR && (fieldValue < 1900 || fieldValue > 2100)) {
            throw new IllegalArgumentException("the argument 'year' must between 1900 and 2100");
        }
        if (fieldType == MONTH && (fieldValue < 1 || fieldValue > 12)) {
            throw new IllegalArgumentException("the argument 'month' must between 1 and 12");
        }
        if (fieldType == DAY_OF_MONTH && (fieldValue < 1 || fieldValue > 31)) {
            throw new IllegalArgumentException("the argument 'day' must between 1 and 31");
        }
        if (fieldType == HOUR_OF_DAY && (fieldValue < 0 || fieldValue > 23)) {
            throw new IllegalArgumentException("the argument 'hour' must between 0 and 23");
        }
        if (fieldType == MINUTE && (fieldValue < 0 || fieldValue > 59)) {
            throw new IllegalArgumentException("the argument 'minute' must between 0 and 59");
        }
        if (fieldType == SECOND && (fieldValue < 0 || fieldValue > 59)) {
            throw new IllegalArgumentException("the argument 'second' must between 0 and 59");
        }
        if (fieldType == MILLISECOND && (fieldValue < 0 || fieldValue > 999)) {
            throw new IllegalArgumentException("the argument 'millis' must between 0 and 999");
        }
    }

    /**
     * A solar calendar returns its fields as they are. A lunar one counts the days from the start
     * of its lunar year, adds them to that year's solar start date expressed as a day number, and
     * turns the number back into year, month and day.
     */
    public SolarDate toSolar() {
        if (calendarType == 1) {
            return new SolarDate(fields[YEAR], fields[MONTH], fields[DAY_OF_MONTH],
                    fields[HOUR_OF_DAY], fields[MINUTE], fields[SECOND], fields[MILLISECOND]);
        } else {
            LunarDate ld = toLunar();
            if (ld == null) {
                throw new IllegalArgumentException("the param 'lunarDate' must not be null");
            }
            long allDays = 0;
            // 年
            int yearIndex = ld.year - 1887;

            // 闰月
            int leapMonth = DateCalcUtil.extractBits(LunarTables.LEAP_INFO[yearIndex], 4, 13);
            int offset = 0;
            // loopEnd is how many month entries come before the date's month. In the leap month it
            // covers the regular months up to and including leapMonth; past a leap month it is
            // month, which counts the leap entry; otherwise it is month - 1. Example: month 5 with
            // leap month 4 gives 5.
            int loopEnd = leapMonth;
            if (!ld.leapMonthOfCurrent) {
                if (ld.month > leapMonth && leapMonth != 0) {
                    loopEnd = ld.month;
                } else {
                    loopEnd = ld.month - 1;
                }
            }

            // 累加前面各月的天数
            for (int i = 0; i < loopEnd; i++) {
                // Table rows are ld.year - 1887, and month entry i sits at bit 12 - i, so the
                // first month reads bit 12; a set bit means 30 days, otherwise 29.
                offset = DateCalcUtil.extractBits(LunarTables.LEAP_INFO[yearIndex], 1, 12 - i);
                allDays += offset == 1 ? 30 : 29;
            }
            // Adding the day makes the count one-based, which is why 1 is taken off when the start
            // day number is added.
            allDays += ld.day;

            // 该阴历年起始的阳历日期
            int solarInfo = LunarTables.SOLAR_INFO[yearIndex];
            // The start date is packed as year in bits 9-20, month in bits 5-8 and day in bits
            // 0-4.
            int startSolarYear = DateCalcUtil.extractBits(solarInfo, 12, 9);
            int startSolarMonth = DateCalcUtil.extractBits(solarInfo, 4, 5);
            int startSolarDay = DateCalcUtil.extractBits(solarInfo, 5, 0);

            // 日期转为天数
            int m = (startSolarMonth + 9) % 12;
            // Months are counted from March, so January gives m = 10 and y = year - 1; leap days
            // then fall at the end of the counted year, where y/4 - y/100 + y/400 counts them.
            int y = startSolarYear - m / 10;
            // (m * 306 + 5) / 10 is the number of days before March-based month m; e.g. m = 1
            // (April) gives 31 and m = 2 gives 61.
            long startSolarDays = y * 365 + y / 4 - y / 100 + y / 400 + (m * 306 + 5) / 10 + (startSolarDay - 1);
            long offsetSolarDays = startSolarDays + allDays - 1;

            // 转回年
            long year = (10000 * offsetSolarDays + 14780) / 3652425;
            long ddd = offsetSolarDays - (year * 365 + year / 4 - year / 100 + year / 400);
            // Year is first estimated from the day number; a negative remainder means the estimate
            // overshot, so it steps back one year and recomputes.
            if (ddd < 0) {
                year--;
                ddd = offsetSolarDays - (year * 365 + year / 4 - year / 100 + year / 400);
            }

            // mi is the March-based month of the remainder, the inverse of the (m * 306 + 5) / 10
            // step; e.g. ddd = 31 gives mi = 1, that is April.
            long mi = (100 * ddd + 52) / 3060;
            // 月
            long month = (mi + 2) % 12 + 1;
            // 修正年
            year = year + (mi + 2) / 12;
            // 日
            long day = ddd - (mi * 306 + 5) / 10 + 1;

            // mi values of 10 and 11 become January and February of the next year through (mi + 2)
            // / 12; the time of day is copied from the lunar date.
            return new SolarDate((int) year, (int) month, (int) day, ld.hour, ld.minute, ld.second, ld.millis);
        }
    }

    /**
     * A solar calendar counts the days from a fixed base instant, then subtracts lunar year
     * lengths and month lengths until the count runs out; the remainder plus one is the day. A
     * lunar calendar just copies its fields.
     */
    public LunarDate toLunar() {
        if (calendarType == 1) {
            SolarDate sd = toSolar();
            // 定基日偏移量
            int offset = (int) ((sd.timeStamp - -2206425943000L) / (24 * 60 * 60 * 1000));
            // offset is whole days from the base instant to the solar timestamp, truncated by
            // integer division.
            int daysOfYear = 0;
            // 起始年
            int startYear = 1900;
            // Each pass takes one lunar year: 29 days for each of 12 months, one more for each set
            // bit from 0x8000 down to 0x10, plus any leap month's days. startYear advances after
            // each subtraction, and the loop stops once offset reaches 0 or below.
            for (; startYear < 2100 && offset > 0; startYear++) {
                daysOfYear = 29 * 12;
                for (int k = 0x8000; k > 0x8; k >>= 1) {
                    if ((LunarTables.YEAR_INFO[startYear - 1900] & k) != 0) {
                        daysOfYear++;
                    }
                }
                daysOfYear += DateCalcUtil.getLeapMonthDays(startYear);
                offset -= daysOfYear;
            }
            // 上面的循环多减了一年
            if (offset < 0) {
                // A negative offset overshot the last year, so its days are restored and startYear
                // steps back to it; an offset of exactly 0 keeps the advanced year and means day
                // 1.
                offset += daysOfYear;
                startYear--;
            }

            int leapMonth = DateCalcUtil.getLeapMonth(startYear);
            int tempMonth = 1;
            int monthDays = 0;
            // 是否为闰月
            boolean isLeapMonth = false;
            // Months are subtracted the same way; on reaching leapMonth + 1 the counter steps back
            // once so the leap month's length is taken before the regular month that follows.
            for (; tempMonth < 13 && offset > 0; tempMonth++) {
                // 闰月
                if (leapMonth > 0 && tempMonth == (leapMonth + 1) && !isLeapMonth) {
                    --tempMonth;
                    monthDays = DateCalcUtil.getLeapMonthDays(startYear);
                    isLeapMonth = true;
                } else {
                    monthDays = DateCalcUtil.getMonthDays(startYear, tempMonth);
                }
                offset -= monthDays;
                // 解除闰月
                if (isLeapMonth && tempMonth == (leapMonth + 1)) {
                    // The flag stays set through the regular month after the leap month and clears
                    // only after that month is subtracted, so the leap branch runs just once.
                    isLeapMonth = false;
                }
            }
            // Landing exactly on 0 at leapMonth + 1 toggles the flag: it clears when set, or else
            // steps back into the leap month.
            if (offset == 0 && leapMonth > 0 && tempMonth == leapMonth + 1) {
                if (isLeapMonth) {
                    isLeapMonth = false;
                } else {
                    isLeapMonth = true;
                    --tempMonth;
                }
            }

            // 天数补正
            if (offset < 0) {
                // A negative offset overshot the last month, so its days are restored and the
                // month counter returns to it.
                offset += monthDays;
                --tempMonth;
            }

            // offset is now the days elapsed in the month, so an offset of 0 is day 1.
            int day = offset + 1;
            // Time of day is taken from the timestamp through a default Calendar rather than from
            // the stored fields.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(sd.timeStamp);
            return new LunarDate(startYear, tempMonth, day,
                    c.get(HOUR_OF_DAY), c.get(MINUTE), c.get(SECOND), c.get(MILLISECOND),
                    isLeapMonth, leapMonth);
        } else {
            return new LunarDate(fields[YEAR], fields[MONTH], fields[DAY_OF_MONTH],
                    fields[HOUR_OF_DAY], fields[MINUTE], fields[SECOND], fields[MILLISECOND],
                    fields[21] == 1, fields[22]);
        }
    }
}
