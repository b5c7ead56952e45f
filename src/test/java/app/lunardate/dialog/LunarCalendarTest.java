/*
 * Checks the lunar calendar conversion both ways on known dates, including a year with a leap
 * month, and checks the lookup tables the date picker relies on.
 */
package app.lunardate.dialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LunarCalendarTest {

    @Test
    public void lunarNewYear2024IsFebruaryTenth() {
        LunarDate lunar = LunarCalendar.ofSolar(2024, 2, 10).toLunar();
        assertEquals(2024, lunar.year);
        assertEquals(1, lunar.month);
        assertEquals(1, lunar.day);
        assertFalse(lunar.leapMonthOfCurrent);

        // The trailing false and 0 ask for the regular month, not a leap one.
        SolarDate solar = LunarCalendar.ofLunar(2024, 1, 1, 0, 0, 0, 0, false, 0).toSolar();
        assertEquals(2024, solar.year);
        assertEquals(2, solar.month);
        assertEquals(10, solar.day);
    }

    @Test
    public void leapSecondMonthOf2023BothWays() {
        // In 2023 the leap second month begins on 22 March, so that day converts to month 2, day
        // 1, with the leap flag set and leapMonth reporting 2.
        LunarDate lunar = LunarCalendar.ofSolar(2023, 3, 22).toLunar();
        assertEquals(2, lunar.month);
        assertEquals(1, lunar.day);
        assertTrue(lunar.leapMonthOfCurrent);
        assertEquals(2, lunar.leapMonth);

        LunarDate after = LunarCalendar.ofSolar(2023, 4, 20).toLunar();
        assertEquals(3, after.month);
        assertEquals(1, after.day);
        assertFalse(after.leapMonthOfCurrent);

        // With true and 2 the same month and day resolve to the leap month (2023-03-22), while the
        // regular second month starts on 2023-02-20.
        SolarDate solar = LunarCalendar.ofLunar(2023, 2, 1, 0, 0, 0, 0, true, 2).toSolar();
        assertEquals(3, solar.month);
        assertEquals(22, solar.day);
        SolarDate regular = LunarCalendar.ofLunar(2023, 2, 1, 0, 0, 0, 0, false, 0).toSolar();
        assertEquals(2, regular.month);
        assertEquals(20, regular.day);
    }

    @Test
    public void tablesGiveMonthLengthsAndCyclicNames() {
        // getGanZhi is given the year minus 4: 2024 passes 2020 and gets 甲辰, and 2023 gets 癸卯.
        assertEquals("甲辰", DateCalcUtil.getGanZhi(2024 - 4));
        assertEquals("癸卯", DateCalcUtil.getGanZhi(2023 - 4));
        assertEquals(2, DateCalcUtil.getLeapMonth(2023));
        assertEquals(0, DateCalcUtil.getLeapMonth(2024));
        // The leap second month of 2023 has 29 days; getLeapMonth gives 0 for a year without a
        // leap month, as 2024 shows.
        assertEquals(29, DateCalcUtil.getLeapMonthDays(2023));
        // Index 0, 1 and 2 take the year, month and day numbers out of a date written with 年, 月
        // and 日.
        assertEquals("2024", DateParser.extractDatePart("2024年2月10日", 0));
        assertEquals("2", DateParser.extractDatePart("2024年2月10日", 1));
        assertEquals("10", DateParser.extractDatePart("2024年2月10日", 2));
    }
}
