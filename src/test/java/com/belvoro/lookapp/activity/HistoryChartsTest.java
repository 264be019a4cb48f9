/*
 * Uploads refraction records for the logged-in user to the test server and checks how the history
 * screens plot them. Chart2Activity uses two MPAndroidChart line charts with a button that
 * switches between them. ChartActivity uses a hellocharts view that keeps only the latest seven
 * records in its viewport.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.StaticLibs;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;

import lecho.lib.hellocharts.view.LineChartView;

public class HistoryChartsTest extends AppTestCase {

    @Test
    public void theOlderHomeShowsTheAccountsHeadsetHistory() throws Exception {
        registerOnServer("13900000001", "abc123");
        MainActivity home = next(login("13900000001", "abc123"), MainActivity.class);
        OnServer server = new OnServer("13900000001", "abc123");
        String me = StaticLibs.getInstance(home).getUserId();
        // Each call adds one record with six comma-separated values for each of the two series.
        server.refraction(me, "-1,-1.5,-2,-2,-1.5,-1", "-0.5,-0.5,-0.5,-0.5,-0.5,-0.5");
        server.refraction(me, "-1,-1,-1,-1,-1,-1", "-0.75,-0.75,-0.75,-0.75,-0.75,-0.75");

        click(home, R.id.rl_main_test_report);
        Chart2Activity charts = next(home, Chart2Activity.class);
        final LineChart refraction = charts.findViewById(R.id.lineChart);
        LineChart acuity = charts.findViewById(R.id.lineChart2);
        waitFor("history", () -> refraction.getData() != null);
        // The second record's -0.75 values are plotted as 0.75. The signed value is kept as the
        // entry's data.
        assertEquals(0.75f, refraction.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 1e-6);
        assertEquals(-0.75f, (Float) refraction.getData().getDataSetByIndex(0).getEntryForIndex(1).getData(), 1e-6);
        assertEquals(0.8f, acuity.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 1e-6);
        // This button hides the refraction chart and shows the acuity chart.
        click(charts, R.id.historyBtn2);
        assertEquals(View.GONE, refraction.getVisibility());
        assertEquals(View.VISIBLE, acuity.getVisibility());

        ChartActivity older = start(ChartActivity.class);
        final LineChartView older1 = older.findViewById(R.id.lineChart);
        waitFor("history", () -> older1.getLineChartData().getLines().get(0).getValues().size() == 2);
        assertEquals(-0.75f, older1.getLineChartData().getLines().get(0).getValues().get(1).getY(), 1e-6);
    }

    @Test
    public void theOldestChartsKeepTheirLastSevenRecordsInViewWhenThereAreMany() throws Exception {
        registerOnServer("13900000001", "abc123");
        MainActivity home = next(login("13900000001", "abc123"), MainActivity.class);
        OnServer server = new OnServer("13900000001", "abc123");
        String me = StaticLibs.getInstance(home).getUserId();
        // With 18 records at x indices 0 to 17, only seven values are shown. The viewport runs
        // from 18 - 7 = 11 to 17.
        for (int i = 0; i < 18; i++) {
            server.refraction(me, "-1,-1,-1,-1,-1,-1", "-0.5,-0.5,-0.5,-0.5,-0.5,-0.5");
        }
        ChartActivity older = start(ChartActivity.class);
        final LineChartView older1 = older.findViewById(R.id.lineChart);
        waitFor("history", () -> older1.getLineChartData().getLines().get(0).getValues().size() == 7);
        assertEquals(11f, older1.getCurrentViewport().left, 0);
        assertEquals(17f, older1.getCurrentViewport().right, 0);
    }
}
