/*
 * Runs a headset test on both eyes and follows the server's fitted result through three screens.
 * The result screen shows its verdict, axes and pupil distance, the device test history shows a
 * row, and the refraction chart plots the values. Values on the result screen are checked against
 * the history row rounded to quarter diopters. The chart must contain each eye's label7 value.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.lookapp.HeadsetTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.IndexActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestResultTest extends HeadsetTestCase {

    /** A value of the server's as the result screen shows it: to the nearest quarter diopter. */
    private static String quarter(double v) {
        // Rounds to the nearest multiple of 0.25 and prints two decimals: 1.12 / 0.25 = 4.48,
        // which rounds to 4 and gives "1.00". Math.round rounds halves upward, so -1.375 gives
        // -5.5, then -5, then "-1.25".
        return String.format(Locale.US, "%.2f", Math.round(v / 0.25) * 0.25);
    }

    private static double shown(View row, int id) {
        // Parses a label's text as a number. A label that isn't numeric throws and fails the test.
        return Double.parseDouble(((TextView) row.findViewById(id)).getText().toString());
    }

    @Test
    public void theServersFitIsShownWithItsVerdictAndThenInTheChartsAndTheDeviceHistory() throws Exception {
        // a sphere and cylinder each eye: the clicks follow cos 2θ, axis 0° left, 90° right
        Activity end = testBothEyes(new int[]{-8, -10, -14, -16, -14, -10}, new int[]{-9, -8, -6, -5, -6, -8});
        light(120);
        TestResultActivity result = next(end, TestResultActivity.class);
        // The upload ends asynchronously, so the test polls for its toast.
        waitFor("the upload", () -> "上传成功".equals(toast()));
        assertEquals("非常棒！测试过程一切正常，结果可信度较高，请继续保持！", text(result, R.id.tv_test_result_tv));
        assertEquals("0", text(result, R.id.test_result_left_label5));
        assertEquals("90", text(result, R.id.test_result_right_label5));
        assertEquals("63.5", text(result, R.id.test_result_distance_label));

        click(result, R.id.test_result_history_ll);
        DeviceTestHistoryActivity history = next(result, DeviceTestHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.test_history_list_rv);
        waitFor("the history", () -> rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        double sL = shown(row, R.id.item_test_history_left_label3), cL = shown(row, R.id.item_test_history_left_label4);
        double sR = shown(row, R.id.item_test_history_right_label3), cR = shown(row, R.id.item_test_history_right_label4);
        double eL = shown(row, R.id.item_test_history_left_label7), eR = shown(row, R.id.item_test_history_right_label7);
        // each meridian's power is 4.9002 D plus its clicks times one step: S = 4.9 + C left, 4.9 + 1.25 C right
        assertEquals(4.90, sL - cL, 0.011);
        assertEquals(4.90, sR - 1.25 * cR, 0.011);
        // The left cylinder must be clearly nonzero, so a fit that dropped the cylinder fails
        // here.
        assertTrue(cL < -1);
        // Each result-screen value must equal the history row's value passed through quarter().
        assertEquals(quarter(sL), text(result, R.id.test_result_left_label3));
        assertEquals(quarter(cL), text(result, R.id.test_result_left_label4));
        assertEquals(quarter(eL), text(result, R.id.test_result_left_label7));
        assertEquals(quarter(sR), text(result, R.id.test_result_right_label3));
        assertEquals(quarter(cR), text(result, R.id.test_result_right_label4));
        assertEquals(quarter(eR), text(result, R.id.test_result_right_label7));

        click(result, R.id.base_activity_more);
        IndexActivity charts = next(result, IndexActivity.class);
        LineChart refraction = charts.findViewById(R.id.chart_one_refraction);
        waitFor("the refraction chart", () -> refraction.getData() != null);
        List<Float> points = new ArrayList<>();
        for (ILineDataSet set : refraction.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                points.add(set.getEntryForIndex(i).getY());
            }
        }
        // Chart entries are floats, so the doubles are narrowed before the exact lookup.
        assertTrue(points.contains((float) eL));
        assertTrue(points.contains((float) eR));
    }
}
