/*
 * Shows a dialog at the bottom of the screen with three wheels (year, month, day) that switch
 * between Gregorian lists and lunar lists, and passes the chosen date to
 * AddEventActivity.onDateSelected. show resets the static state, builds the wheels through
 * initPickers, then wires the wheel listeners and the two mode buttons. Every change flows through
 * the shared static fields, and loadLunarMonths, updateLunarDays and updateDays rebuild the month
 * and day lists from them. Lunar lists stop at today's lunar date (the limit fields) and Gregorian
 * lists stop at today's date. onConfirm reads the same fields, converts a lunar choice to
 * Gregorian through LunarCalendar, and dismisses the layer.
 */
package app.lunardate.dialog;

import android.animation.Animator;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldator.remembrance.ui.AddEventActivity;
import com.raldator.remembrance.ui.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.itheima.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 农历日期选择
 */
public class LunarDatePickerDialog {

    /**
     * Wheel contents and every selection value live in static fields, so only one picker can be
     * open at a time, and show re-seeds them on each call.
     */
    public static List<String> yearList;
    /**
     * Month wheel entries: "1月" to "12月" in Gregorian mode, or lunar names from loadLunarMonths.
     * In the lunar list a leap entry sits right after its month, so the list position and the
     * month number can differ by one.
     */
    public static List<String> monthList;
    /**
     * Day wheel entries: "1日" onward from updateDays, or 初一 to 三十 style names from
     * updateLunarDays.
     */
    public static List<String> dayList;

    /**
     * Today's Gregorian date, read in show; Gregorian year, month and day lists never go past it.
     */
    public static int currentYear, currentMonth, currentDay; //当前日期
    /**
     * Today's date converted to the lunar calendar in show; the lunar year, month and day lists
     * stop at it.
     */
    public static int limitYear, limitMonth, limitDay;       //限制日期
    /**
     * In Gregorian mode this is the plain year, and in lunar mode the lunar year. Both year lists
     * start at 1900, so it equals the wheel position + 1900.
     */
    public static int selectedYear;
    /**
     * Set to the month wheel position + 1. In a lunar year with a leap entry it therefore runs one
     * above the month number from the leap entry on, and the conversions subtract that back.
     */
    public static int selectedMonth;
    public static int selectedDay;
    /**
     * Kept apart from selectedDay so that a shorter day list can clamp it, and so that updateDays
     * and updateLunarDays can restore the wheel position from it.
     */
    public static int selectedDayIndex;                     //日期选择索引
    /**
     * Month wheel position. loadLunarMonths clamps it to the new list and reuses it, so a lunar
     * year change keeps the same position wherever that position still exists.
     */
    public static int selectedMonthIndex;                   //月份选择索引
    /**
     * The three texts are the wheel entries exactly as shown; in Gregorian mode onConfirm joins
     * them directly into the result.
     */
    public static String selectedYearText;                  //选择的年份
    public static String selectedMonthText;                //选择的月份
    public static String selectedDayText;                  //选择的日期
    /**
     * True while the wheels hold the lunar lists and the lunar button is highlighted; onConfirm
     * then converts the choice to Gregorian. False means the Gregorian lists are shown.
     */
    public static boolean isSolar;                         //阳历/阴历

    /**
     * Reassigned from the layer's views in each bind, so the static helpers always drive the
     * wheels of the dialog that was bound last.
     */
    public static WheelPicker yearPicker;
    public static WheelPicker monthPicker;
    public static WheelPicker dayPicker;

    /**
     * These format today's date in the default time zone, and each result is parsed to an int,
     * e.g. a month text of "05" becomes 5.
     */
    public static SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
    public static SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
    /**
     * Written only by loadLunarMonths: true when the current lunar month list has a leap entry.
     * updateLunarDays, onConfirm and the Gregorian button read it to map list positions to month
     * numbers.
     */
    public static boolean isLeapMonth = false;


    /**
     * defaultDate must be non-null: either "" for today, or a date whose parts 0, 1 and 2 from
     * DateParser.extractDatePart parse as year, month and day. isYangLi true opens the wheels in
     * lunar mode. onConfirm casts baseActivity to AddEventActivity, so it must be one.
     */
    public static void show(BFYBaseActivity baseActivity, String defaultDate, boolean isYangLi) {
        // The indexes are reset first because they are static, and would otherwise carry a
        // previous dialog's positions into initPickers and the day-list clamps.
        selectedDayIndex = 0;
        selectedMonthIndex = 0;
        selectedYear = 1900;
        selectedMonth = 1;
        selectedDay = 1;
        isSolar = isYangLi;
        // All three selected parts start at today, or at defaultDate, so the wheels are built
        // for that date before the lookups below.
        selectedYear = currentYear = Integer.valueOf(sdfYear.format(new Date()));          // 当前年份
        selectedMonth = currentMonth = Integer.valueOf(sdfMonth.format(new Date()));       // 当前月份
        selectedDay = currentDay = Integer.valueOf(sdfDay.format(new Date()));          // 当前日期
        // A non-empty defaultDate replaces only the selection; the current fields stay at today,
        // since they bound the Gregorian lists.
        if (!defaultDate.equals("")) {
            selectedYear = Integer.valueOf(DateParser.extractDatePart(defaultDate, 0));
            selectedMonth = Integer.valueOf(DateParser.extractDatePart(defaultDate, 1));
            selectedDay = Integer.valueOf(DateParser.extractDatePart(defaultDate, 2));
        }

        // The limits come from today, not from defaultDate. For example, if today converts to
        // lunar year Y, month 3, day 12, the lunar year list ends at Y, that year lists three
        // regular months, and the third month lists 12 days.
        LunarCalendar calendar = LunarCalendar.ofSolar(currentYear, currentMonth, currentDay);
        limitYear = calendar.toLunar().year;         // 限制年份
        limitMonth = calendar.toLunar().month;        // 限制月份
        if (calendar.toLunar().leapMonthOfCurrent) {
            calendar.toLunar();                             // 当前月份是闰月
        }
        limitDay = calendar.toLunar().day;


        Log.e("datepicker", "setData: " + limitDay);

        // The layer uses the dialog layout and a tinted backdrop, sits at the bottom, closes on a
        // touch outside, and slides in and out from the bottom. bindData wires the views once the
        // content view exists.
        AnyLayer.with(baseActivity)
                .contentView(R.layout.dialog_remembrance_select_time)
                .backgroundColorInt(ContextCompat.getColor(baseActivity, R.color.color_000000_50))
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        // tv_gregorian is held as solar_calendar and tv_lunar as lunar_calendar.
                        // Whichever one gets the choose background and the ffffff text colour
                        // marks the active mode.
                        TextView solar_calendar = anyLayer.getView(R.id.tv_gregorian);
                        TextView lunar_calendar = anyLayer.getView(R.id.tv_lunar);
                        TextView tv_save = anyLayer.getView(R.id.tv_save);
                        LinearLayout llt_wheelView = anyLayer.getView(R.id.llt_wheelView);//滚轮展示布局

                        // The static picker fields are replaced with this layer's wheels before
                        // any helper runs, because initPickers and the list updaters call setData
                        // on them.
                        yearPicker = anyLayer.getView(R.id.whellpicker_time);
                        monthPicker = anyLayer.getView(R.id.whellpicker_two);
                        dayPicker = anyLayer.getView(R.id.whellpicker_threed);
                        yearPicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        monthPicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        dayPicker.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                        // The Gregorian wheels are always built first from selectedYear,
                        // selectedMonth and selectedDay. In the isYangLi branch they serve only to
                        // resolve the start date before initPickers(true) swaps in the lunar
                        // lists.
                        initPickers(false);
                        // isYangLi true highlights the lunar button and ends in lunar mode; false
                        // highlights the Gregorian button and keeps the Gregorian wheels.
                        if (isYangLi) {
                            lunar_calendar.setBackground(baseActivity.getResources().getDrawable(R.drawable.bg_remembrance_gregorian_choose));
                            lunar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_ffffff_100));
                            solar_calendar.setBackground(null);
                            solar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_472C49_100));
                            // updateDays compares selectedYearText and selectedMonthText, which
                            // initPickers(false) has just set.
                            updateDays();
                            if (defaultDate.equals("")) {
                                // Positions map straight back to values because the Gregorian
                                // lists start at 1900年, 1月 and 1日. For example, "1950年" found at
                                // position 50 gives selectedYear 1950.
                                if (yearList != null && yearList.size() != 0) {
                                    for (int i = 0; i < yearList.size(); i++) {
                                        if (yearList.get(i).equals(currentYear + "年")) {
                                            selectedYearText = yearList.get(i);
                                            selectedYear = i + 1900;
                                            yearPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }

                                if (monthList != null && monthList.size() != 0) {
                                    for (int i = 0; i < monthList.size(); i++) {
                                        if (monthList.get(i).equals(currentMonth + "月")) {
                                            selectedMonthText = monthList.get(i);
                                            selectedMonth = i + 1;
                                            monthPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                if (dayList != null && dayList.size() != 0) {
                                    for (int i = 0; i < dayList.size(); i++) {
                                        if (dayList.get(i).equals(currentDay + "日")) {
                                            selectedDayText = dayList.get(i);
                                            selectedDay = i + 1;
                                            selectedDayIndex = i;
                                            dayPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // The default date's parts are matched by exact text against
                                // entries without leading zeros. If nothing matches, the position
                                // that initPickers chose stays.
                                if (yearList != null && yearList.size() != 0) {
                                    for (int i = 0; i < yearList.size(); i++) {
                                        if (yearList.get(i).equals(DateParser.extractDatePart(defaultDate, 0) + "年")) {
                                            selectedYearText = yearList.get(i);
                                            selectedYear = i + 1900;
                                            yearPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                if (monthList != null && monthList.size() != 0) {
                                    for (int i = 0; i < monthList.size(); i++) {
                                        if (monthList.get(i).equals(DateParser.extractDatePart(defaultDate, 1) + "月")) {
                                            selectedMonthText = monthList.get(i);
                                            selectedMonth = i + 1;
                                            monthPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                if (dayList != null && dayList.size() != 0) {
                                    for (int i = 0; i < dayList.size(); i++) {
                                        if (dayList.get(i).equals(DateParser.extractDatePart(defaultDate, 2) + "日")) {
                                            selectedDayText = dayList.get(i);
                                            selectedDay = i + 1;
                                            selectedDayIndex = i;
                                            dayPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                            }

                            // initPickers(true) then converts the resolved Gregorian selection to
                            // its lunar date and rebuilds all three wheels with it.
                            isSolar = true;
                            llt_wheelView.setVisibility(View.VISIBLE);

                            lunar_calendar.setBackground(baseActivity.getResources().getDrawable(R.drawable.bg_remembrance_gregorian_choose));
                            lunar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_ffffff_100));
                            solar_calendar.setBackground(null);
                            solar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_472C49_100));
                            initPickers(true);

                        } else {
                            // Gregorian start: the date is resolved exactly as in the lunar
                            // branch, but the Gregorian wheels are kept.
                            solar_calendar.setBackground(baseActivity.getResources().getDrawable(R.drawable.bg_remembrance_gregorian_choose));
                            solar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_ffffff_100));
                            lunar_calendar.setBackground(null);
                            lunar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_472C49_100));
                            updateDays();
                            if (defaultDate.equals("")) {
                                if (yearList != null && yearList.size() != 0) {
                                    for (int i = 0; i < yearList.size(); i++) {
                                        if (yearList.get(i).equals(currentYear + "年")) {
                                            selectedYearText = yearList.get(i);
                                            selectedYear = i + 1900;
                                            yearPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }

                                if (monthList != null && monthList.size() != 0) {
                                    for (int i = 0; i < monthList.size(); i++) {
                                        if (monthList.get(i).equals(currentMonth + "月")) {
                                            selectedMonthText = monthList.get(i);
                                            selectedMonth = i + 1;
                                            monthPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                if (dayList != null && dayList.size() != 0) {
                                    for (int i = 0; i < dayList.size(); i++) {
                                        if (dayList.get(i).equals(currentDay + "日")) {
                                            selectedDayText = dayList.get(i);
                                            selectedDay = i + 1;
                                            selectedDayIndex = i;
                                            dayPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                if (yearList != null && yearList.size() != 0) {
                                    for (int i = 0; i < yearList.size(); i++) {
                                        if (yearList.get(i).equals(DateParser.extractDatePart(defaultDate, 0) + "年")) {
                                            selectedYearText = yearList.get(i);
                                            selectedYear = i + 1900;
                                            yearPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                if (monthList != null && monthList.size() != 0) {
                                    for (int i = 0; i < monthList.size(); i++) {
                                        if (monthList.get(i).equals(DateParser.extractDatePart(defaultDate, 1) + "月")) {
                                            selectedMonthText = monthList.get(i);
                                            selectedMonth = i + 1;
                                            monthPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                if (dayList != null && dayList.size() != 0) {
                                    for (int i = 0; i < dayList.size(); i++) {
                                        if (dayList.get(i).equals(DateParser.extractDatePart(defaultDate, 2) + "日")) {
                                            selectedDayText = dayList.get(i);
                                            selectedDay = i + 1;
                                            selectedDayIndex = i;
                                            dayPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                        // A year change rebuilds the month list for that year and then the day
                        // list, keeping the month and day positions where the new lists allow.
                        yearPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // Both year lists begin at 1900, so the position gives the
                                // Gregorian or lunar year number directly.
                                selectedYear = (position + 1900);
                                selectedYearText = yearList.get(position + 1900 - 1900);
                                if (isSolar) {

                                    String mYearText = selectedYearText;
                                    // loadLunarMonths also refreshes isLeapMonth, which
                                    // updateLunarDays reads next. Calling them in the other order
                                    // would size the days using the previous year's leap layout.
                                    loadLunarMonths(selectedYear);
                                    // The month position may have been clamped to a shorter list.
                                    selectedMonth = selectedMonthIndex + 1;
                                    // updateLunarDays may clamp selectedDayIndex but does not move
                                    // the wheel, so the position is set here.
                                    updateLunarDays();
                                    dayPicker.setSelectedItemPosition(selectedDayIndex);
                                } else {

                                    // Only the current year is cut at currentMonth, so moving into
                                    // that year can shorten the list below the previous month
                                    // position.
                                    monthList = new ArrayList<>();
                                    //如果是当前年份
                                    if (selectedYearText.equals(currentYear + "年")) {
                                        for (int i = 1; i < currentMonth + 1; i++) {
                                            monthList.add(i + "月");
                                        }
                                    } else {
                                        for (int i = 1; i < 12 + 1; i++) {
                                            monthList.add(i + "月");
                                        }
                                    }
                                    monthPicker.setData(monthList);
                                    // When the list is shortened, the first month is chosen, and
                                    // the loop below finds it; otherwise it finds the earlier one.
                                    if (monthList.size() != 12) {
                                        selectedMonthText = monthList.get(0);
                                        selectedMonth = 1;
                                        monthPicker.setSelectedItemPosition(0);
                                    }
                                    for (int i = 0; i < monthList.size(); i++) {
                                        if (monthList.get(i).equals(selectedMonthText)) {
                                            monthPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                    // updateDays rebuilds the days for the new year, so February
                                    // gets 29 entries in a Gregorian leap year.
                                    updateDays();
                                }
                            }
                        });
                        // A month change only rebuilds the day list; the year wheel is untouched.
                        monthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                // selectedMonthIndex is kept in step here because loadLunarMonths
                                // reuses it on the next year change.
                                selectedMonth = (position + 1);
                                selectedMonthText = monthList.get(position + 1 - 1);//更新选择的月份
                                selectedMonthIndex = position;
                                if (isSolar) {
                                    //更新对应月份的天数
                                    updateLunarDays();
                                    dayPicker.setSelectedItemPosition(selectedDayIndex);
                                } else {
                                    updateDays();
                                }
                            }
                        });
                        // A day change only records the choice; nothing else reads it until the
                        // next list rebuild or onConfirm.
                        dayPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(WheelPicker picker, Object data, int position) {
                                selectedDay = (position + 1);
                                selectedDayText = dayList.get(position + 1 - 1);
                                selectedDayIndex = position;
                            }
                        });

                        // Switches from lunar to Gregorian: the lunar choice is converted with
                        // LunarCalendar.ofLunar, and the Gregorian wheels are rebuilt at the
                        // result. A tap while already in Gregorian mode returns at once.
                        solar_calendar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (DateCalcUtil.isFastClick()) return;
                                if (!isSolar) return;
                                isSolar = false;
                                llt_wheelView.setVisibility(View.VISIBLE);

                                solar_calendar.setBackground(baseActivity.getResources().getDrawable(R.drawable.bg_remembrance_gregorian_choose));
                                solar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_ffffff_100));
                                lunar_calendar.setBackground(null);
                                lunar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_472C49_100));

                                // Example for a year whose leap month is 4. Position 4 ("闰四月")
                                // gives selectedMonth 5, which is lowered to 4 and converted as
                                // leap month 4. Position 5 ("五月") gives 6, which is lowered to 5
                                // and converted as a regular month.
                                LunarCalendar mCalendar;
                                // From the leap entry on, selectedMonth is one greater than the
                                // month number, as in onConfirm.
                                if (isLeapMonth && selectedMonth > DateCalcUtil.getLeapMonth(selectedYear)) {
                                    selectedMonth = selectedMonth - 1;
                                }
                                //获取当前阴历月份对应的阳历
                                if (selectedMonthText.contains("闰")) {
                                    mCalendar = LunarCalendar.ofLunar(selectedYear, selectedMonth, selectedDay, 0, 0, 0, 0, true, selectedMonth);
                                } else {
                                    mCalendar = LunarCalendar.ofLunar(selectedYear, selectedMonth, selectedDay, 0, 0, 0, 0, false, 0);
                                }
                                Log.e("datepicker11111", "onClick: " + selectedYear + "/" + selectedMonth + "/" + selectedDay);

                                // The selection now holds Gregorian values, which
                                // initPickers(false) and updateDays read next.
                                selectedMonth = mCalendar.toSolar().month;
                                selectedYear = mCalendar.toSolar().year;
                                selectedDay = mCalendar.toSolar().day;


                                // initPickers(false) leaves the day wheel alone, so updateDays
                                // must follow to fill it. The loops below then set the texts and
                                // indexes from the converted date, since selectedYear,
                                // selectedMonth and selectedDay were already set above.
                                initPickers(false);
                                updateDays();
                                //更新年份位置
                                if (yearList != null && yearList.size() != 0) {
                                    for (int i = 0; i < yearList.size(); i++) {
                                        if (yearList.get(i).equals(mCalendar.toSolar().year + "年")) {
                                            selectedYearText = yearList.get(i);
                                            yearPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                //更新月份
                                if (monthList != null && monthList.size() != 0) {
                                    for (int i = 0; i < monthList.size(); i++) {
                                        if (monthList.get(i).equals(mCalendar.toSolar().month + "月")) {
                                            selectedMonthText = monthList.get(i);
                                            selectedMonthIndex = i;
                                            monthPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                //更新天数位置
                                if (dayList != null && dayList.size() != 0) {
                                    for (int i = 0; i < dayList.size(); i++) {
                                        if (dayList.get(i).equals(mCalendar.toSolar().day + "日")) {
                                            selectedDayText = dayList.get(i);
                                            selectedDayIndex = i;
                                            dayPicker.setSelectedItemPosition(i);
                                            break;
                                        }
                                    }
                                }
                                Log.e("datepicker11", "onClick: " + selectedYear + "/" + selectedMonth + "/" + selectedDay);
                                Log.e("datepicker12", "onClick: " + selectedYearText + "/" + selectedMonthText + "/" + selectedDayText);
                            }
                        });
                        lunar_calendar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (DateCalcUtil.isFastClick()) return;
                                if (isSolar) {
                                    return;
                                }
                                isSolar = true;
                                llt_wheelView.setVisibility(View.VISIBLE);

                                lunar_calendar.setBackground(baseActivity.getResources().getDrawable(R.drawable.bg_remembrance_gregorian_choose));
                                lunar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_ffffff_100));
                                solar_calendar.setBackground(null);
                                solar_calendar.setTextColor(baseActivity.getResources().getColor(R.color.color_472C49_100));


                                LunarCalendar.ofSolar(selectedYear, selectedMonth, selectedDay);
                                // initPickers(true) reads selectedYear, selectedMonth and
                                // selectedDay as a Gregorian date, converts it with
                                // LunarCalendar.ofSolar, and rebuilds all three wheels with lunar
                                // lists.
                                initPickers(true);


                                Log.e("datepicker11", "onClick: " + selectedYear + "/" + selectedMonth + "/" + selectedDay);
                                Log.e("datepicker12", "onClick: " + selectedYearText + "/" + selectedMonthText + "/" + selectedDayText);
                            }
                        });
                    }
                })
                .onClickToDismiss(R.id.csl_outside)
                .onClick(R.id.csl_bottom, (anyLayer, view) -> {
                    //点击底部区域不做处理
                })
                .onClick(R.id.tv_save, (anyLayer, view) -> {
                    // onConfirm delivers the selection and also dismisses the layer.
                    onConfirm(baseActivity, anyLayer, view);
                })
                .show();
    }

    /**
     * Rebuilds the lunar day list for selectedYear and the month at list position selectedMonth -
     * 1, capped at limitDay in the limit month, and clamps selectedDayIndex to it. It reads
     * isLeapMonth and monthList, so loadLunarMonths must already have run for this year. It does
     * not move the day wheel; callers set the position afterwards.
     */
    public static void updateLunarDays() {
        dayList = new ArrayList<>();

        Log.e("datepicker", "dataInit1:MONTH: " + selectedMonth);
        Log.e("datepicker", "dataInit1:defaultMonth: " + selectedMonthIndex);
        Log.e("datepicker", "dataInit1:monthM: " + selectedMonthText);
        Log.e("datepicker", "isLead:isLead:" + isLeapMonth);

        Log.e("datepicker", "getLunarDay: " + monthList.toString());

        boolean isLead = isLeapMonth;
        int monthDays;
        int dayCount;

        // With a leap entry, list position and month number part ways. For leap month 4, positions
        // 0 to 3 are months 1 to 4, and position 4 is the leap month, sized by getLeapMonthDays.
        // Position 5 is month 5, because passedLeap makes the index i itself the month number.
        if (isLead) {
            //是否已经遍历过闰月
            boolean passedLeap = false;
            monthDays = 0;
            for (int i = 0; i < monthList.size(); i++) {
                if (monthList.get(i).contains("闰")) {
                    passedLeap = true;
                }
                // The leap check runs before the regular match, so the leap entry gets leap-month
                // days and not the days of the month it follows.
                if (i == selectedMonth - 1 && monthList.get(i).contains("闰")) {//当前选中的是闰月
                    monthDays = DateCalcUtil.getLeapMonthDays(selectedYear);
                    break;
                }
                Log.e("datepicker", "getLunarDay: " + (passedLeap ? i - 1 : i));
                if (i == selectedMonth - 1) {
                    monthDays = DateCalcUtil.getMonthDays(selectedYear, passedLeap ? i : i + 1);
                    break;
                }

                //当遍历到今年最后一个月的时候
                if (i - 1 == 11) {
                    // Reached only at i == 12, the last entry of a 13-entry list, and only when
                    // the loop has not already stopped on an earlier match.
                    monthDays = DateCalcUtil.getMonthDays(selectedYear, selectedMonth);
                }
            }

            //如果是当前年当前月，天数要小于限制天数
            if (selectedYear == limitYear) {
                // The comparison uses the month number, the list position adjusted for the leap
                // entry, so the cap applies only in the limit month.
                if ((passedLeap ? selectedMonth - 1 : selectedMonth) == limitMonth) {
                    if (monthDays >= limitDay) {
                        monthDays = limitDay;
                    }
                }
            }

            dayCount = monthDays;

        } else {
            monthDays = DateCalcUtil.getMonthDays(selectedYear, selectedMonth);
            //如果是当前年当前月，天数要小于限制天数
            if (selectedYear == limitYear && selectedMonth == limitMonth) {
                // This takes the smaller of limitDay and the month length, e.g. limitDay 12 in a
                // 30-day limit month gives 12 days, while a 29-day month never grows past 29.
                dayCount = limitDay;
                if (monthDays < dayCount) {
                    dayCount = monthDays;
                }
            } else {
                dayCount = monthDays;
            }
        }

        //设置 初一，初二，...
        for (int i = 0; i < dayCount; i++) {
            // Names come from toChineseNumeral's zero-based table. i from 0 to 9 gives 初一 to 初十,
            // 10 to 18 gives 十一 to 十九, 19 gives 廿十, 20 to 28 gives 廿一 to 廿九, and 29 gives 三十. For
            // example, i = 15 gives "十" + toChineseNumeral(5) = "十六", day 16.
            if (i < 10) {
                dayList.add("初" + toChineseNumeral(i));
            } else if (i < 19) {
                dayList.add("十" + toChineseNumeral(i - 10));
            } else if (i == 19) {
                dayList.add("廿十");
            } else if (i == 29) {
                dayList.add("三十");
            } else {
                dayList.add("廿" + toChineseNumeral(i - 20));
            }
        }
        Log.e("datepicker", "setData: " + (dayCount - 1));

        // A shorter month pulls the day back to its last day, e.g. index 29 in a 29-day month
        // becomes 28, which is day 29.
        if (selectedDayIndex > dayCount - 1) {
            selectedDayIndex = dayCount - 1;//更新选中天数
            selectedDayText = dayList.get(selectedDayIndex);//更新选中天数
            selectedDay = selectedDayIndex + 1;
        }

        // Only the data is replaced here; the wheel position is left to the caller.
        dayPicker.setData(dayList);
    }

    /**
     * Hands the selection to the activity as one 年/月/日 string plus the mode flag, then dismisses
     * the layer. baseActivity must be an AddEventActivity, or the cast throws ClassCastException.
     */
    public static void onConfirm(BFYBaseActivity baseActivity, AnyLayer anyLayer, View view) {
        // Gregorian mode: the three wheel texts already carry the 年, 月 and 日 suffixes, so they are
        // joined as they are.
        if (!isSolar) {
            ((AddEventActivity) baseActivity).onDateSelected(selectedYearText + selectedMonthText + selectedDayText, isSolar);


        } else {
            // passedLeap ends true when the scan meets the leap entry at or before the selected
            // text. For example, with leap month 4 and 五月 selected, 闰四月 at position 4 comes before
            // 五月 at position 5.
            boolean isLead = isLeapMonth;
            //选中月份之前（含）是否有闰月
            boolean passedLeap = false;
            if (isLead) {

                for (int i = 0; i < monthList.size(); i++) {
                    if (monthList.get(i).contains("闰")) {
                        passedLeap = true;
                    }
                    String text = monthList.get(i);
                    if (text.equals(selectedMonthText)) {
                        break;
                    }
                }
            }
            LunarCalendar mCalendar;
            //获取当前阴历月份对应的阳历
            if (selectedMonthText.contains("闰")) {
                // The leap entry follows its month, so its selectedMonth is one greater too.
                mCalendar = LunarCalendar.ofLunar(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0, 0, true, selectedMonth - 1);
            } else {
                // For a regular month after the leap entry, position + 1 is one above the month
                // number, so 五月 at position 5 gives 6, which is lowered to 5. This writes the
                // static selectedMonth itself.
                if (passedLeap) {
                    selectedMonth = selectedMonth - 1;
                }
                mCalendar = LunarCalendar.ofLunar(selectedYear, selectedMonth, selectedDay, 0, 0, 0, 0, false, 0);
            }
            ((AddEventActivity) baseActivity).onDateSelected(mCalendar.toSolar().year + "年" + mCalendar.toSolar().month + "月" + mCalendar.toSolar().day + "日", isSolar);
        }
        // Dismissed in both modes, after the result has been delivered.
        anyLayer.dismiss();
    }

    /**
     * isYangLi false builds Gregorian year and month lists from selectedYear and selectedMonth and
     * returns without filling the day wheel, so callers follow it with updateDays. isYangLi true
     * treats the selection as a Gregorian date, converts it to lunar, and rebuilds all three
     * wheels, leaving the selection fields in their lunar form.
     */
    public static void initPickers(boolean isYangLi) {
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
        if (!isYangLi) {
            //设置年份范围
            for (int i = 1900; i <= currentYear; i++) {
                yearList.add(i + "年");
            }
            // The list runs from 1900 to today's year inclusive, so position i is year 1900 + i.
            yearPicker.setData(yearList);
            // Position 0 is the fallback when selectedYear is not in the list, e.g. a year after
            // currentYear.
            yearPicker.setSelectedItemPosition(0);
            selectedYearText = yearList.get(0);
            for (int i = 0; i < yearList.size(); i++) {
                if (yearList.get(i).equals(selectedYear + "年")) {
                    selectedYearText = yearList.get(i);
                    yearPicker.setSelectedItemPosition(i);//更新选中年份
                    break;
                }
            }


            //更新月份
            //如果是当前年份
            if (selectedYearText.equals(currentYear + "年")) {
                // In today's year the months stop at currentMonth.
                for (int i = 1; i < currentMonth + 1; i++) {
                    monthList.add(i + "月");
                }
            } else {
                for (int i = 1; i < 12 + 1; i++) {
                    monthList.add(i + "月");
                }
            }

            monthPicker.setData(monthList);
            // Same fallback: position 0 when selectedMonth is not listed, e.g. month 9 in today's
            // year when currentMonth is 5.
            monthPicker.setSelectedItemPosition(0);
            selectedMonthText = monthList.get(0);
            for (int i = 0; i < monthList.size(); i++) {
                if (monthList.get(i).equals(selectedMonth + "月")) {
                    selectedMonthText = monthList.get(i);
                    monthPicker.setSelectedItemPosition(i);//更新选中月份
                    return;
                }
            }

            return;
        }

        LunarCalendar mCalendar;
        //阳历默认的日期需要转成阴历
        mCalendar = LunarCalendar.ofSolar(selectedYear, selectedMonth, selectedDay);

        //设置年份范围
        for (int i = 1900; i <= limitYear; i++) {
            // Lunar years are named by DateCalcUtil.getGanZhi(i - 4) from 1900 to limitYear, so
            // position i is still lunar year 1900 + i.
            yearList.add(DateCalcUtil.getGanZhi(i - 4) + "年");
        }
        yearPicker.setData(yearList);
        if (yearList != null && yearList.size() != 0) {
            for (int i = 0; i < yearList.size(); i++) {
                if (i + 1900 == mCalendar.toLunar().year) {
                    yearPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }



        //更新选中年份
        selectedYear = mCalendar.toLunar().year;


        //更新月份
        loadLunarMonths(mCalendar.toLunar().year);
        // By this point selectedYear is the lunar year and the month list is rebuilt. The loop
        // finds the regular entry for the lunar month (month 5 matches "五月" through
        // toChineseNumeral(4)). For a date inside a leap month it takes the next entry, the leap
        // one that loadLunarMonths placed right after. With no match, the clamped index from
        // loadLunarMonths stays.
        if (monthList != null && monthList.size() != 0) {
            for (int i = 0; i < monthList.size(); i++) {
                Log.e("datepicker", "dataInit: " + monthList.get(i) + mCalendar.toLunar().leapMonthOfCurrent);
                if (monthList.get(i).equals(toChineseNumeral(mCalendar.toLunar().month - 1) + "月")) {
                    if (mCalendar.toLunar().leapMonthOfCurrent) {


                        selectedMonthText = monthList.get(i + 1);
                        selectedMonthIndex = i + 1;
                        monthPicker.setSelectedItemPosition(i + 1);
                        break;
                    }
                    selectedMonthText = monthList.get(i);
                    selectedMonthIndex = i;
                    monthPicker.setSelectedItemPosition(i);
                    break;
                }
            }
        }

        //更新选择的月份
        // The list position + 1, as the month wheel's listener sets it.
        selectedMonth = selectedMonthIndex + 1;
        // The lunar day number of the converted date.
        selectedDay = mCalendar.toLunar().day;


        //更新天数
        // The day index still holds the Gregorian day's until it is set here.
        selectedDayIndex = selectedDay - 1;
        // selectedDayIndex was set just before this call so that updateLunarDays can clamp it to
        // the month length or to limitDay.
        updateLunarDays();
        if (dayList != null && dayList.size() != 0) {
            selectedDayIndex = selectedDay - 1;
            selectedDayText = dayList.get(selectedDayIndex);
            dayPicker.setSelectedItemPosition(mCalendar.toLunar().day - 1);
        }
    }

    /**
     * Rebuilds the Gregorian day list for selectedYear and selectedMonth and moves the day wheel
     * itself. selectedYearText and selectedMonthText must be set, since they decide the cut at
     * today.
     */
    public static void updateDays() {
        dayList = new ArrayList<>();

        int year = selectedYear;
        int month = selectedMonth;
        // This local limitDay hides the static lunar limitDay; here it holds the month length.
        int limitDay = 0;
        // 当年不是闰年，二月份的天数
        int februaryDay = 28;
        // 判断闰年
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            // Gregorian leap year: divisible by 4 but not by 100, or divisible by 400. So 1900
            // keeps 28 days in February and 2000 gets 29.
            februaryDay = 29;
        }
        // 判断大小月及月份天数
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                limitDay = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                limitDay = 30;
                break;
            case 2:
                limitDay = februaryDay;
        }

        //设置当前年月的最大日期
        if (selectedYearText.equals(currentYear + "年") && selectedMonthText.equals(currentMonth + "月")) {
            // The texts, not the numbers, are compared, so the cut applies only when both wheels
            // show today's year and month; the list then ends at currentDay.
            for (int i = 1; i < currentDay + 1; i++) {
                dayList.add(i + "日");
            }
        } else {
            for (int i = 1; i < limitDay + 1; i++) {
                dayList.add(i + "日");
            }
        }

        dayPicker.setData(dayList);

        // A day beyond the new list moves to its last day, e.g. index 30 (31日) in a non-leap
        // February becomes 27, which is day 28. Otherwise the wheel returns to the same day
        // number.
        if (selectedDayIndex >= dayList.size()) {
            selectedDayIndex = dayList.size() - 1;
            selectedDayText = dayList.get(selectedDayIndex);
            selectedDay = selectedDayIndex + 1;
            dayPicker.setSelectedItemPosition(selectedDayIndex);
        } else {
            if (dayList != null && dayList.size() != 0) {
                for (int i = 0; i < dayList.size(); i++) {
                    if (dayList.get(i).equals(selectedDay + "日")) {
                        selectedDayText = dayList.get(i);
                        selectedDayIndex = i;
                        dayPicker.setSelectedItemPosition(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the lunar month list for a year: 12 entries, plus a "闰" entry straight after its
     * month when DateCalcUtil.getLeapMonth is not 0. In the limit year it stops at limitMonth regular
     * months. It keeps the month position, clamped, and records the leap state in isLeapMonth.
     */
    public static boolean loadLunarMonths(int selectedYear) {

        // The parameter selectedYear hides the static field, so the static selection is not
        // changed here.
        boolean isLead = false;
        monthList = new ArrayList<>();

        // m is the leap month number from DateCalcUtil, 0 when there is none. The leap entry goes
        // after regular month i where i + 1 == m.
        int m = DateCalcUtil.getLeapMonth(selectedYear);
        //需要判断是否最大月份，阴历最大月份受闰月影响
        if (selectedYear == limitYear) {
            //加入到最大月份就结束
            for (int i = 0; i < limitMonth; i++) {
                // In limitYear only limitMonth regular months are listed, e.g. limitMonth 3 with
                // leap month 2 gives 一月, 二月, 闰二月, 三月.
                monthList.add(toChineseNumeral(i) + "月");
                if (m != 0) {
                    //判断对应年份有没有闰月
                    if (i + 1 == m) {
                        //在闰月的后面加上一个闰月
                        monthList.add("闰" + toChineseNumeral(i) + "月");
                        isLead = true;
                    }
                }
            }

        } else {
            // Other years list all 12 months, or 13 entries with a leap month; e.g. leap month 4
            // puts 闰四月 at position 4 and 五月 at position 5.
            for (int i = 0; i < 12; i++) {
                monthList.add(toChineseNumeral(i) + "月");
                if (m != 0) {
                    //判断对应年份有没有闰月
                    if (i + 1 == m) {
                        //在闰月的后面加上一个闰月
                        monthList.add("闰" + toChineseNumeral(i) + "月");
                        isLead = true;
                    }
                }
            }

        }

        Log.e("datepicker", "getLunarMonth: " + monthList.size());
        // Clamp example: position 12 in a 13-entry year becomes 11 in a 12-entry year.
        if (selectedMonthIndex > monthList.size() - 1) {
            selectedMonthIndex = monthList.size() - 1;
        }

        selectedMonthText = monthList.get(selectedMonthIndex);
        monthPicker.setData(monthList);
        monthPicker.setSelectedItemPosition(selectedMonthIndex);

        // isLeapMonth is written after the wheel is updated; updateLunarDays reads it next.
        isLeapMonth = isLead;
        return isLead;
    }


    /**
     * Zero-based: 0 gives 一, 1 gives 二, and so on up to 11, which gives 十二; callers pass a month
     * or day number minus 1. Any value outside 1 to 11, including 0, falls to the default 一.
     */
    public static String toChineseNumeral(int number) {
        String result = "一";
        switch (number) {
            case 1:
                result = "二";
                break;
            case 2:
                result = "三";
                break;
            case 3:
                result = "四";
                break;
            case 4:
                result = "五";
                break;
            case 5:
                result = "六";
                break;
            case 6:
                result = "七";
                break;
            case 7:
                result = "八";
                break;
            case 8:
                result = "九";
                break;
            case 9:
                result = "十";
                break;
            case 10:
                result = "十一";
                break;
            case 11:
                result = "十二";
                break;
        }
        return result;
    }


}
