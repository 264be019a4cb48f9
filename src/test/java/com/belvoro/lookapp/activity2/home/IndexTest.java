/*
 * Drives the member index screen in Robolectric against the server: the day shown on opening, then
 * the day, week and month views after a past day is picked through ChoiceDateActivity. Each test
 * first builds its data with HomeTestCase's server helpers and only then reaches the index from
 * MainActivity, so the screens load what was just posted. The pick helper acts as the user would.
 * It opens the picker from the title, steps the calendar back month by month, taps the day cell
 * and confirms. It then feeds the picker's result back to the index as an activity result. Chart
 * and label checks poll because the replies arrive asynchronously.
 */
package com.belvoro.lookapp.activity2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.DeviceTestHistoryActivity;
import com.belvoro.lookapp.activity2.MainActivity;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.fragment2.HomeTestCase;
import com.belvoro.lookapp.view.DatePicker;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

/** A member's index: charts, status and advice, a picked day per period, the device test history. */
public class IndexTest extends HomeTestCase {

    /** Picks a day in ChoiceDateActivity, as the user taps it, and hands the result to the index. */
    private static void pick(IndexActivity index, LocalDate day) {
        // Tapping the title starts the picker; its intent is taken from the shadow so the same
        // request can be answered in the last step.
        click(index, R.id.tv_index_title);
        Intent request = shadowOf(index).getNextStartedActivity();
        ChoiceDateActivity choice = start(ChoiceDateActivity.class, request);
        DatePicker picker = choice.findViewById(R.id.datePicker);
        // Each pass taps the first child of the header row and steps the compared month back by
        // one until the month numbers match, e.g. today in March and a day in February needs one
        // tap; only the month number is compared, so the day must lie within the last twelve
        // months.
        for (LocalDate shown = LocalDate.now(); shown.getMonthValue() != day.getMonthValue(); shown = shown.minusMonths(1)) {
            ((ViewGroup) picker.getChildAt(0)).getChildAt(0).performClick();
        }
        // Children from index 2 on are read as week rows, and every cell whose text equals the day
        // number is clicked; equality rather than containment keeps the 5th from also matching 15
        // or 25.
        for (int i = 2; i < picker.getChildCount(); i++) {
            ViewGroup week = (ViewGroup) picker.getChildAt(i);
            for (int j = 0; j < week.getChildCount(); j++) {
                if (((TextView) week.getChildAt(j)).getText().toString().equals("" + day.getDayOfMonth())) {
                    week.getChildAt(j).performClick();
                }
            }
        }
        click(choice, R.id.tv_choiceDate_confirm);
        // A confirm with a day picked must end the picker with RESULT_OK, and its result intent is
        // then delivered to the index under the original request, as Android would on return.
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        shadowOf(index).receiveResult(request, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
    }

    @Test
    public void chartsStatusAndAdviceForTodayAndAPickedDayPerPeriod() throws Exception {
        // The member gets one headset refraction now and one hospital record on the 5th of last
        // month, so today and the picked day have different results to show.
        account("王芳");
        String id = member("小明", "男", "2012-5-1");
        headset(id, "-1.0,-1.1,-1.3,-1.5,-1.3,-1.1", "-0.5,-0.6,-0.7,-0.8,-0.7,-0.6");
        LocalDate day = LocalDate.now().minusMonths(1).withDayOfMonth(5);
        record(id, day.toString(), "-3.0", "-3.5");
        MainActivity home = home();
        // The home label shows the current member's name once the member list has loaded; the
        // index is opened only after that so it has a member.
        waitFor("the member", () -> "小明".equals(text(home, R.id.tv_index_more)));
        click(home, R.id.tv_one_index);
        IndexActivity index = next(home, IndexActivity.class);
        // With nothing picked the title is today in the MM月dd日 pattern, and the day view has 24
        // bar slots, one per hour.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日")), text(index, R.id.tv_index_title));
        waitFor("today's status", () -> "状态 : 视力正常".equals(text(index, R.id.tv_index_state)));
        assertTrue(text(index, R.id.tv_index_proposal).startsWith("保护视力健康提示"));
        assertEquals(24, entries(index, R.id.barChart_index));
        // the refraction curve comes in its own reply
        waitFor("today's refraction", () -> entries(index, R.id.chart_one_refraction) == 24);

        // the day picker: no day refused, cancel gives nothing back
        click(index, R.id.tv_index_title);
        ChoiceDateActivity choice = next(index, ChoiceDateActivity.class);
        click(choice, R.id.tv_choiceDate_confirm);
        assertEquals("请选择日期", toast());
        assertFalse(choice.isFinishing());
        // The title bar's more-text control acts as cancel here, and a null result intent means
        // nothing reaches the index, so it keeps today.
        click(choice, R.id.base_activity_moretext);
        assertTrue(choice.isFinishing());
        assertNull(shadowOf(choice).getResultIntent());

        pick(index, day);
        assertEquals(day.format(DateTimeFormatter.ofPattern("MM月dd日")), text(index, R.id.tv_index_title));
        // The picked day's record of -3.0 and -3.5 brings a different status and advice than
        // today's headset result, and its first bar lies below -2.5.
        waitFor("that day's status", () -> "状态 : 近视风险极高".equals(text(index, R.id.tv_index_state)));
        assertTrue(text(index, R.id.tv_index_proposal).startsWith("近视风险极高"));
        assertTrue(chart(index, R.id.barChart_index).getData().getDataSetByIndex(0).getEntryForIndex(0).getY() < -2.5);

        // Switching to the month view reloads the charts for the current month, with one slot per
        // day.
        click(index, R.id.tv_index_month);
        // this month's replies first, so that they can't land after the picked month's
        int days = LocalDate.now().lengthOfMonth();
        waitFor("this month", () -> entries(index, R.id.chart_one_refraction) == days && entries(index, R.id.barChart_index) == days);
        pick(index, day);
        // In the month view the same pick retitles with year and month, and both charts are sized
        // to the picked month's length.
        assertEquals(day.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(index, R.id.tv_index_title));
        waitFor("that month", () -> entries(index, R.id.chart_one_refraction) == day.lengthOfMonth()
                && entries(index, R.id.barChart_index) == day.lengthOfMonth()
                && !sets(index, R.id.chart_one_refraction, R.color.chartLeftLu).isEmpty());
        // Slot x counts from 0 for the 1st, so the record on the 5th sits at x = 4.
        assertEquals(day.getDayOfMonth() - 1,
                sets(index, R.id.chart_one_refraction, R.color.chartLeftLu).get(0).getEntryForIndex(0).getX(), 0);

        click(index, R.id.test_result_history_ll);
        DeviceTestHistoryActivity history = next(index, DeviceTestHistoryActivity.class);
        // The history screen receives the member as a serialized Mlist under memberInfo, and its
        // id must be the one the server returned.
        assertEquals(id, ((Mlist) history.getIntent().getSerializableExtra("memberInfo")).getMemberID());
    }

    @Test
    public void aPickedSundayShowsTheWeekThatEndsOnIt() throws Exception {
        account("王芳");
        String id = member("小明", "男", "2012-5-1");
        // The first Sunday on or after the 1st of last month; a 1st that is already a Sunday is
        // kept, otherwise the adjuster moves forward up to six days.
        LocalDate sunday = LocalDate.now().minusMonths(1).withDayOfMonth(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        record(id, sunday.toString(), "-3.0", "-3.5");
        MainActivity home = home();
        waitFor("the member", () -> "小明".equals(text(home, R.id.tv_index_more)));
        click(home, R.id.tv_one_index);
        IndexActivity index = next(home, IndexActivity.class);
        click(index, R.id.tv_index_week);
        // Waiting for this week's seven slots first keeps those replies from landing after the
        // picked week's.
        waitFor("this week", () -> entries(index, R.id.chart_one_refraction) == 7 && entries(index, R.id.barChart_index) == 7);
        pick(index, sunday);
        DateTimeFormatter title = DateTimeFormatter.ofPattern("MM月dd日");
        // A picked Sunday in the week view titles the seven days that end on it, e.g. a Sunday on
        // the 7th gives the 1st through the 7th.
        assertEquals(sunday.minusDays(6).format(title) + "-" + sunday.format(title), text(index, R.id.tv_index_title));
        waitFor("that week's status", () -> "状态 : 近视风险极高".equals(text(index, R.id.tv_index_state)));
    }
}
