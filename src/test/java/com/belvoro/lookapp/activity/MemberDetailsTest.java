/*
 * Drives the member-details screen against the test server. details() registers and logs in the
 * first account, adds one member on the server, opens the member list and taps that member's row.
 * requestLink() fills and confirms the link dialog. One test follows the details screen to the
 * chart and record screens and then sends a link request that the server marks as pending. The
 * other feeds the dialog four bad phones and checks that the server-side link status stays
 * unchanged. Both depend on the login done in details(), because addMember and members post with
 * the app's own session.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.IndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MemberDetailsTest extends MemberTestCase {

    /** Logs in as the first account, which has one member, and opens that member from the list. */
    static MemberDetailsActivity details() throws Exception {
        // Registering and then logging in through the UI leaves the app's HTTP client holding the
        // session that addMember posts with, so addMember must come after login.
        registerOnServer("13900000001", "abc123");
        MainActivity home = next(login("13900000001", "abc123"), MainActivity.class);
        addMember("张小明", "男", "2012-05-01");
        click(home, R.id.rl_main_member);
        final MemberListActivity list = next(home, MemberListActivity.class);
        final RecyclerView rv = list.findViewById(R.id.rv_member_list_search);
        // The list fills asynchronously; waiting for exactly one laid-out row makes sure the
        // member added above is shown before child 0 is tapped.
        waitFor("the members", () -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.ll_top).performClick();
        return next(list, MemberDetailsActivity.class);
    }

    /** Types a phone in the link dialog and confirms. */
    static void requestLink(MemberDetailsActivity details, String phone) {
        click(details, R.id.ll_member_details_connect_account);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_connect_tel_dialog_tel)).setText(phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_connect_tel_dialog_ok).performClick();
        // Running the pending main-looper work lets the screen check the phone, and show its toast
        // or start the request, before the caller asserts.
        idle();
    }

    @Test
    public void theDetailsLeadToChartsAndRecordsAndSendALinkRequest() throws Exception {
        // The target account must exist for the request to be accepted; it is registered before
        // details() logs in as the first account.
        registerOnServer("13900000002", "abc123");
        MemberDetailsActivity details = details();
        assertEquals("成员详情 张小明 其他 北京市 北京市 东城区", text(details, R.id.tv_title) + " "
                + text(details, R.id.tv_member_details_name) + " " + text(details, R.id.tv_member_details_job) + " "
                + text(details, R.id.tv_member_details_location));

        click(details, R.id.rv_member_details_result);
        assertEquals("张小明", text(next(details, IndexActivity.class), R.id.tv_index_more));
        click(details, R.id.rl_member_details_record);
        assertEquals("测试记录", text(next(details, TestResultDetailsActivity.class), R.id.tv_title));

        requestLink(details, "13900000002");
        waitFor("the request", () -> "关联请求已发送".equals(toast()));
        assertEquals("正在申请关联", text(details, R.id.tv_member_details_connect));
        // The server keeps the pending request as glStatus "2" on the member, matching the label
        // shown on the screen.
        assertEquals("2", members().getJSONObject(0).getString("glStatus"));
    }

    @Test
    public void aWrongPhoneIsRefusedByTheScreenOrTheServer() throws Exception {
        MemberDetailsActivity details = details();
        // An empty phone, a too-short one and one with a bad prefix are refused on the screen, so
        // their toasts are there at once and the dialog stays open; it is cancelled before each
        // retry so the next click opens a fresh one.
        requestLink(details, "");
        assertEquals("请输入要关联的手机号", toast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_connect_tel_dialog_cancel).performClick();
        requestLink(details, "1390000");
        assertEquals("手机号位数不正确", toast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_connect_tel_dialog_cancel).performClick();
        requestLink(details, "12900000002");
        assertEquals("请输入正确的手机号", toast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_connect_tel_dialog_cancel).performClick();
        // Only this well-formed but unregistered number reaches the server, so its refusal needs a
        // wait.
        requestLink(details, "13900000009");
        waitFor("the refusal", () -> "该手机号未注册".equals(toast()));
        assertEquals("", text(details, R.id.tv_member_details_connect));
        // The refused request leaves the member's status at "0" and the connect label empty.
        assertEquals("0", members().getJSONObject(0).getString("glStatus"));
    }
}
