/*
 * Covers the member report screens. It puts a member and their results on the server through
 * OnServer, opens the member list, and follows a member to the charts, the date filter, sharing
 * and the list of records. Other tests cover search by name and the return home when there is no
 * session. layOut and pickDate are helpers for driving views directly under Robolectric.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;

import com.umeng.socialize.ShareAction;

import org.junit.Test;

import java.util.Arrays;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import lecho.lib.hellocharts.view.LineChartView;

public class TestReportTest extends AppTestCase {

    /**
     * Measures the view at exactly 480×800 and lays it out. A RecyclerView needs a layout pass
     * before getChildAt returns rows that can be clicked.
     */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    /**
     * Taps the date field, sets the dialog it opens, confirms with the positive button and idles
     * the main looper so the chosen date reaches the popup. The month is zero-based, as in
     * Calendar: (2018, 0, 1) is 1 January 2018.
     */
    private static void pickDate(View pop, int field, int year, int month, int day) {
        pop.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aMembersResultsChartsAndRecords() throws Exception {
        registerOnServer("13900000001", "abc123");
        login("13900000001", "abc123");
        OnServer server = new OnServer("13900000001", "abc123");
        String id = server.addMember("小明", "2010-05-01");
        // The acuity result gives the acuity chart its 0.8 value, which is the right eye's scR.
        server.call("api/eyeTest_ceshili", "memberID", id, "type", "1", "scL", "0.6", "scR", "0.8");
        server.refraction(id, "-1,-1.5,-2,-2,-1.5,-1", "-0.5,-0.5,-0.5,-0.5,-0.5,-0.5");

        TestReportActivity members = start(TestReportActivity.class);
        final RecyclerView rows = members.findViewById(R.id.rv_choose_member);
        waitFor("members", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        rows.getChildAt(0).performClick();
        final TestResultActivity results = next(members, TestResultActivity.class);
        // The conclusion text fills in only once the results have loaded, so this wait guards the
        // assertions that follow.
        waitFor("results", () -> text(results, R.id.tv_current_result_record_details_result).startsWith("本次结论"));
        assertEquals("-0.92", text(results, R.id.tv_current_result_s_right));
        final LineChartView acuity = results.findViewById(R.id.lcv_luoyan);
        LineChartView diopter = results.findViewById(R.id.lcv_quguang);
        assertEquals(0.8f, acuity.getLineChartData().getLines().get(1).getValues().get(0).getY(), 1e-6);
        assertEquals(-0.5f, diopter.getLineChartData().getLines().get(0).getValues().get(0).getY(), 1e-6);

        // a date range with no tests in it
        click(results, R.id.tv_test_result_select);
        View pop = results.popupWindow.getContentView();
        // Confirming before a start date is picked gives a toast and no search.
        pop.findViewById(R.id.tv_pop_sure).performClick();
        assertEquals("请选择开始时间", toast());
        pickDate(pop, R.id.tv_pop_start_time, 2018, 0, 1);
        // (2017, 11, 31) is 31 December 2017, which falls before the start of 1 January 2018. That
        // triggers the "start after end" toast.
        pickDate(pop, R.id.tv_pop_end_time, 2017, 11, 31);
        pop.findViewById(R.id.tv_pop_sure).performClick();
        assertEquals("开始时间不能大于结束时间", toast());
        pickDate(pop, R.id.tv_pop_end_time, 2018, 11, 31);
        pop.findViewById(R.id.tv_pop_sure).performClick();
        assertEquals("2018-12-31", ((TextView) pop.findViewById(R.id.tv_pop_end_time)).getText().toString());
        // Both results were stored today, so the 2018 range finds none and the acuity line is left
        // with no points.
        waitFor("no results", () -> acuity.getLineChartData().getLines().get(0).getValues().isEmpty());

        click(results, R.id.tv_test_result_share);
        PermissionsRequest ask = shadowOf(results).getLastRequestedPermission();
        // Grants both requested permissions by calling the callback directly, with one GRANTED per
        // permission. This lets sharing go ahead.
        results.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor("shared", () -> "onResult".equals(toast()));
        assertEquals("hello", ShareAction.SHARED.get(ShareAction.SHARED.size() - 1).text);

        click(results, R.id.tv_title_right);
        TestResultDetailsActivity records = next(results, TestResultDetailsActivity.class);
        final RecyclerView list = records.findViewById(R.id.rv_test_result_details);
        // Two records: the acuity result and the refraction.
        waitFor("records", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        assertEquals("完整测试", ((TextView) list.getChildAt(0).findViewById(R.id.tv_result_item_name)).getText().toString());
        list.getChildAt(0).performClick();
        RecordDetailsActivity record = next(records, RecordDetailsActivity.class);
        assertEquals("-0.92", text(record, R.id.tv_s_right));
        assertEquals("本次结论：右眼轻度近视，左眼轻度近视", text(record, R.id.tv_record_details_result));
    }

    @Test
    public void searchingNeedsANameAndFindsTheMember() throws Exception {
        registerOnServer("13900000001", "abc123");
        login("13900000001", "abc123");
        OnServer server = new OnServer("13900000001", "abc123");
        server.addMember("小明", "2010-05-01");
        server.addMember("大华", "2012-01-01");
        TestReportActivity members = start(TestReportActivity.class);
        final RecyclerView rows = members.findViewById(R.id.rv_choose_member);
        waitFor("members", () -> rows.getAdapter().getItemCount() == 2);
        EditText search = members.findViewById(R.id.et_test_report_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入成员姓名", toast());
        search.setText("华");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> rows.getAdapter().getItemCount() == 1);
        layOut(rows);
        assertEquals("大华", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_choose_member_item_name)).getText().toString());
    }

    @Test
    public void aLostSessionSendsTheUserToTheHome() throws Exception {
        // No one is logged in, so each screen's request fails on the session. The screen shows
        // account_out, finishes and starts MainActivity.
        for (Class<? extends BaseActivity> screen : Arrays.asList(TestReportActivity.class, TestResultActivity.class, TestResultDetailsActivity.class)) {
            final BaseActivity shown = start(screen, new Intent().putExtra("memberID", "1"));
            waitFor(screen.getSimpleName(), () -> shown.isFinishing());
            assertEquals(shown.getString(R.string.account_out), toast());
            assertEquals(MainActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
