/*
 * Checks the dashboard charts on MainActivity against data posted to the server through
 * HomeTestCase. It covers the hour bar, refraction and vision charts in the day, week, month, year
 * and age views. It also switches members through the person popup and checks the no-data state.
 * Data sets are told apart only by their colour, so most reads go through sets and the y helper.
 * Expected band values are computed with FormulaUtils from the member's age in whole days.
 */
package com.belvoro.lookapp.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.MainActivity;
import com.belvoro.lookapp.utils.FormulaUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.util.List;

/** The dashboard (OneFragment): a member's charts per period, another member, and no data. */
public class DashboardTest extends HomeTestCase {

    /**
     * Reads the first entry's y from the index-th set drawn in the given colour; sets keep the
     * chart's drawing order, so indexes 0 and 1 of one colour are two separate lines.
     */
    private static float y(Activity screen, int chart, int color, int index) {
        return sets(screen, chart, color).get(index).getEntryForIndex(0).getY();
    }

    /** Clicks a period and waits until the three charts hold that many slots. */
    private static void period(final MainActivity home, int tab, final int slots) throws Exception {
        // All three charts must reach the new slot count before returning, so a later assertion
        // never reads the previous period's data.
        click(home, tab);
        waitFor(slots + " slots", () -> entries(home, R.id.barChart_index) == slots
                && entries(home, R.id.chart_one_refraction) == slots && entries(home, R.id.chart_one_vision) == slots);
    }

    @Test
    public void theChartsOfAMemberWithResultsForEachPeriod() throws Exception {
        account("王芳");
        String id = member("小明", "男", "2012-5-1");
        // The reply's dxqgdL and dxqgdR are the per-eye values the charts plot for this headset
        // test.
        JsonObject fit = headset(id, "-1.0,-1.1,-1.3,-1.5,-1.3,-1.1", "-0.5,-0.6,-0.7,-0.8,-0.7,-0.6");
        // A vision result of 0.8 right and 0.6 left, read back later from the vision chart's right
        // and left sets.
        post("api/eyeTest_ceshili", "memberID", id, "type", "1", "scR", "0.8", "scL", "0.6");
        // Two dated hospital records that the age view places by the member's age on their dates.
        record(id, "2019-6-1", "-0.25", "-0.5");
        record(id, "2021-6-1", "-0.75", "-1.0");
        float left = fit.get("dxqgdL").getAsFloat();
        float right = fit.get("dxqgdR").getAsFloat();
        // The hour indexes the day view's 24 slots, counted from 0.
        int hour = LocalTime.now().getHour();
        // Age in whole days from the birthday, the input FormulaUtils takes for the normal band.
        int age = ageDays(2012, 5, 1);
        MainActivity home = home();
        waitFor("the day's charts", () -> entries(home, R.id.barChart_index) == 24
                && entries(home, R.id.chart_one_refraction) == 24 && entries(home, R.id.chart_one_vision) == 24);
        assertEquals("小明", text(home, R.id.tv_index_more));
        // the risk of the hour: the mean refraction below the lower edge of the normal band
        Entry bar = chart(home, R.id.barChart_index).getData().getDataSetByIndex(0).getEntryForIndex(hour);
        // The bar is the mean of both eyes minus the band's lower edge, e.g. left -1.2 and right
        // -0.7 give -0.95 minus DiopterMin(age).
        assertEquals((left + right) / 2 - FormulaUtils.DiopterMin(age), bar.getY(), 0.006);
        // Reference set 0 is the upper edge and set 1 the lower edge of the band at this age.
        assertEquals(FormulaUtils.DiopterMax(age), y(home, R.id.chart_one_refraction, R.color.chartReference, 0), 1e-4);
        assertEquals(FormulaUtils.DiopterMin(age), y(home, R.id.chart_one_refraction, R.color.chartReference, 1), 1e-4);
        Entry l = sets(home, R.id.chart_one_refraction, R.color.chartLeft).get(0).getEntryForIndex(0);
        assertEquals(hour, l.getX(), 0);
        assertEquals(left, l.getY(), 1e-4);
        assertEquals(right, y(home, R.id.chart_one_refraction, R.color.chartRight, 0), 1e-4);
        // Set 1 in the vision colour is VisionMin at this age.
        assertEquals(FormulaUtils.VisionMin(age), y(home, R.id.chart_one_vision, R.color.chartVision, 1), 1e-4);
        assertEquals(0.6f, y(home, R.id.chart_one_vision, R.color.chartLeft, 0), 1e-4);
        assertEquals(0.8f, y(home, R.id.chart_one_vision, R.color.chartRight, 0), 1e-4);

        // week and month: the band grows one day older per slot
        period(home, R.id.tv_index_week, 7);
        // Slot 6, the week's last day, is checked against the band at age + 6 days, since each
        // slot adds one day of age.
        assertEquals(FormulaUtils.DiopterMax(age + 6),
                sets(home, R.id.chart_one_refraction, R.color.chartReference).get(0).getEntryForIndex(6).getY(), 1e-4);
        period(home, R.id.tv_index_month, LocalDate.now().lengthOfMonth());
        period(home, R.id.tv_index_year, 12);
        // In the year view slot x is the month number minus 1, so this month's result sits at x =
        // 5 in June.
        assertEquals(LocalDate.now().getMonthValue() - 1,
                sets(home, R.id.chart_one_refraction, R.color.chartLeft).get(0).getEntryForIndex(0).getX(), 0);

        // ages 3-18: every result by age, the mean of the latest ten and the boy's trend fan through it
        period(home, R.id.tv_one_age, 16);
        // The server's mean of the latest ten results: X10 is an age in days and Y10 a refraction.
        JsonObject ten = post("api/quguangdu_y10", "mid", id).getAsJsonObject("data");
        int x10 = ten.get("X10").getAsInt();
        double y10 = ten.get("Y10").getAsDouble();
        // Three trend-coloured sets form the fan, and the third is the one checked against Y_B
        // below.
        waitFor("the trend fan", () -> sets(home, R.id.chart_one_refraction, R.color.chartTrend).size() == 3);
        // Transparent sets hold dots; the second one's only entry is the mean-of-ten point, with x
        // in years after age 3, hence X10 / 365 - 3.
        List<IDataSet<?>> dots = sets(home, R.id.chart_one_refraction, R.color.transparent);
        assertEquals(3, dots.get(0).getEntryCount());
        assertEquals(x10 / 365.0 - 3, dots.get(1).getEntryForIndex(0).getX(), 1e-4);
        assertEquals(y10, dots.get(1).getEntryForIndex(0).getY(), 1e-4);
        IDataSet<?> middle = sets(home, R.id.chart_one_refraction, R.color.chartTrend).get(2);
        Entry last = middle.getEntryForIndex(middle.getEntryCount() - 1);
        // Chart x is years past 3, so 365 * (3 + x) turns it back into days for Y_B, e.g. x = 10
        // gives 4745 days.
        assertEquals(FormulaUtils.Y_B(365 * (3 + last.getX()), x10, y10), last.getY(), 1e-3);
        // The vision chart's first left entry sits at the member's whole years of age minus 3.
        assertEquals(Period.between(LocalDate.of(2012, 5, 1), LocalDate.now()).getYears() - 3,
                sets(home, R.id.chart_one_vision, R.color.chartLeft).get(0).getEntryForIndex(0).getX(), 0);
    }

    @Test
    public void anotherMemberPickedInDialogPersonRedrawsTheCharts() throws Exception {
        account("王芳");
        String boy = member("小明", "男", "2012-5-1");
        String girl = member("小红", "女", "2014-1-1");
        record(boy, "2021-6-1", "-0.75", "-1.0");
        record(girl, LocalDate.now().toString(), "0.5", "0.25");
        MainActivity home = home();
        waitFor("the first member's charts", () -> entries(home, R.id.chart_one_refraction) == 24);
        click(home, R.id.tv_index_more);
        // Tapping the name opens a PopupWindow, and its list is read from the latest popup
        // Robolectric recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = popup.findViewById(R.id.pw_dialogPerson);
        waitFor("the members", () -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list by hand makes the RecyclerView create its row views,
        // so row 1 exists to be clicked.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(1).performClick();
        // The second member's record from today fills the left set, whose y is the 0.5 posted as
        // her left diopter.
        waitFor("her charts", () -> !sets(home, R.id.chart_one_refraction, R.color.chartLeftLu).isEmpty());
        assertEquals("小红", text(home, R.id.tv_index_more));
        assertEquals(0.5f, y(home, R.id.chart_one_refraction, R.color.chartLeftLu, 0), 1e-4);
        // The lower band edge now follows the second member's own birthday.
        assertEquals(FormulaUtils.DiopterMin(ageDays(2014, 1, 1)), y(home, R.id.chart_one_refraction, R.color.chartReference, 1), 1e-4);
        waitFor("her vision", () -> !sets(home, R.id.chart_one_vision, R.color.chartRightLu).isEmpty());
        // Her right vision reads 1.0, the scR that record posts for every hospital record.
        assertEquals(1.0f, y(home, R.id.chart_one_vision, R.color.chartRightLu, 0), 1e-4);
    }

    @Test
    public void noMemberOrNoResultsLeavesTheNoDataText() throws Exception {
        account("王芳");
        MainActivity home = home();
        // With no member the name label is hidden rather than left empty.
        waitFor("no member", () -> home.findViewById(R.id.tv_index_more).getVisibility() == View.GONE);
        // the first member, added as EditMemberActivity adds one, which then posts "refreshMain"
        member("小明", "男", "2012-5-1");
        EventBus.getDefault().post("refreshMain");
        waitFor("the member", () -> "小明".equals(text(home, R.id.tv_index_more)));
        // The fetch for a member who has no results ends in this toast.
        waitFor("the server's answer", () -> "没有该成员的数据".equals(toast()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_index_more).getVisibility());
        // All three charts keep null data and show the no-data text.
        for (int id : new int[]{R.id.barChart_index, R.id.chart_one_refraction, R.id.chart_one_vision}) {
            assertNull(chart(home, id).getData());
            assertEquals("暂无数据", chart(home, id).getNoDataText());
        }
    }
}
