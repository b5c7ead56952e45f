/*
 * Pulls the year, month or day characters out of a date string marked with 年, 月 and 日 by walking
 * it one character at a time.
 */
package app.lunardate.dialog;

public class DateParser {

    /**
     * type 0 keeps characters before 年 (all non-marker characters if 年 is absent), 1 those after 年
     * up to 月, 2 those after 月 up to 日; other types return an empty string.
     */
    public static String extractDatePart(String monthDaySelect, int type) {
        String result = "";
        String[] splits = monthDaySelect.split("");
        boolean year = true;
        boolean month = true;
        boolean day = true;
        for (String str : splits) {
            if (str.equals("年")) {
                year = false;
            } else if(str.equals("月")) {
                month = false;
            } else if (str.equals("日")) {
                day = false;
            } else if (type == 0 && year) {
                result += str;
            } else if (type == 1 && month && !year){
                result += str;
            } else if (type == 2 && day && !month) {
                result += str;
            }
        }
        return result;
    }
}
