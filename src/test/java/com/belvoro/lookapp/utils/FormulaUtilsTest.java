/*
 * Checks the diopter and vision reference bands over childhood and the trend curves through a
 * measured point.
 */
package com.belvoro.lookapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reference bands and the trend fan that the home charts are drawn from. */
@RunWith(RobolectricTestRunner.class)
public class FormulaUtilsTest {

    @Test
    public void bandsAreOneWideAndMeetTheAdultValuesAtEighteen() {
        // Steps from 1095 to 6570 days (3 to 18 years at 365 days each), checking sixteen yearly
        // points.
        for (int days = 1095; days <= 6570; days += 365) {
            assertEquals(1.0, FormulaUtils.DiopterMax(days) - FormulaUtils.DiopterMin(days), 1e-9);
            assertEquals(0.2, FormulaUtils.VisionMax(days) - FormulaUtils.VisionMin(days), 1e-9);
        }
        // One day past 6570 the bounds move by less than 0.001, so the bands join the adult values
        // without a jump.
        assertEquals(FormulaUtils.DiopterMin(6571), FormulaUtils.DiopterMin(6570), 1e-3);
        assertEquals(FormulaUtils.DiopterMax(6571), FormulaUtils.DiopterMax(6570), 1e-3);
        assertEquals(2.61631, FormulaUtils.DiopterMin(0), 1e-9);
    }

    @Test
    public void trendCurvesPassThroughTheMeanAndMeetTheUpperCurveWhereTheTrendSays() {
        double x0 = 3000, y0 = -0.6;
        assertEquals(y0, FormulaUtils.Y_Left_B(x0, x0, y0), 1e-9);
        assertEquals(y0, FormulaUtils.Y_Right_G(x0, x0, y0), 1e-9);
        // Each Trend method gives the x where the curve through (x0, y0) meets its upper curve,
        // which the paired assertion confirms within 0.0001.
        double left = FormulaUtils.TrendLeftB(x0, y0);
        assertEquals(FormulaUtils.Y_Up_B(left), FormulaUtils.Y_Left_B(left, x0, y0), 1e-4);
        double middle = FormulaUtils.TrendMiddleG(x0, y0);
        assertEquals(FormulaUtils.Y_Up_G(middle), FormulaUtils.Y_G(middle, x0, y0), 1e-4);
        double right = FormulaUtils.TrendRightB(x0, y0);
        assertEquals(FormulaUtils.Y_Up_B(right), FormulaUtils.Y_Right_B(right, x0, y0), 1e-4);
    }
}
