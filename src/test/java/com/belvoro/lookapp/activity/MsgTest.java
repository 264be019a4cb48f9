/*
 * Covers link requests between two accounts through the message screen. A @Before step registers
 * accounts A and B, gives B one member and A two, and leaves A logged in. request() sends a
 * request from one of A's members to B over the current session, and messages() opens the message
 * screen from a fresh home and waits for a tab's rows. The tests switch accounts with loginAs and
 * check each side's message rows, detail panels and the server's link status. They cover agreeing
 * through the relate screen, cancelling, refusing, and a lost session.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.fragment.FragmentGetMsg;
import com.belvoro.lookapp.fragment.FragmentSendMsg;
import com.belvoro.lookapp.utils.StaticLibs;

import lookserver.LookServer;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

public class MsgTest extends MemberTestCase {
    private static final String A = "13900000001";
    private static final String B = "13900000002";

    /** Account A has members 张小明 and 王小刚, account B has 李小红. */
    @Before
    public void twoAccounts() throws Exception {
        registerOnServer(A, "abc123");
        registerOnServer(B, "abc123");
        loginAs(B);
        addMember("李小红", "女", "2013-03-02");
        loginAs(A);
        addMember("张小明", "男", "2012-05-01");
        addMember("王小刚", "男", "2010-01-01");
    }

    private static void loginAs(String phone) throws Exception {
        login(phone, "abc123");
        // Login completes asynchronously; waiting until StaticLibs stores this phone makes later
        // posts go out under the right account.
        waitFor("the login", () -> phone.equals(StaticLibs.getInstance(RuntimeEnvironment.getApplication()).getPhone()));
    }

    /** A link request from A's member (by list index) to B, sent as the details screen sends it. */
    private static void request(int member) throws Exception {
        // Posts directly with the app's session, so the sender is whichever account is logged in;
        // the member ID is taken from that account's own list.
        post("sendRelate", "memberID", members().getJSONObject(member).getString("memberID"), "phone", B);
    }

    /** The message screen as the home screen opens it, once the tab's rows have come. */
    private static MsgActivity messages(final Class<? extends Fragment> tab, final int rows) throws Exception {
        // A new home each time makes the message screen fetch the current messages of whoever is
        // logged in now.
        MainActivity home = start(MainActivity.class);
        click(home, R.id.iv_right);
        final MsgActivity msg = next(home, MsgActivity.class);
        // Waits on laid-out children of the tab's list, so the rows can be read as soon as this
        // returns.
        waitFor("the messages", () -> list(msg, tab).getChildCount() == rows);
        return msg;
    }

    private static RecyclerView list(MsgActivity msg, Class<? extends Fragment> tab) {
        // Each tab fragment's root view is the RecyclerView itself; a tab that is not attached
        // fails the test.
        for (Fragment f : msg.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (RecyclerView) f.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static String row(MsgActivity msg, Class<? extends Fragment> tab, int id) {
        // Reads only the first row of the tab.
        return ((TextView) list(msg, tab).getChildAt(0).findViewById(id)).getText().toString();
    }

    private static String status(int member) throws Exception {
        return members().getJSONObject(member).getString("glStatus");
    }

    @Test
    public void aReceivedRequestIsReadThenAgreedAndBothSidesSeeTheLink() throws Exception {
        request(0);
        loginAs(B);
        MsgActivity msg = messages(FragmentGetMsg.class, 1);
        assertEquals("您有一个关联请求待处理 请求账号" + A, row(msg, FragmentGetMsg.class, R.id.tv_msg_item_msg) + " "
                + row(msg, FragmentGetMsg.class, R.id.tv_msg_item_account));
        // The dot on the row is visible while the request is still unread.
        assertEquals(View.VISIBLE, list(msg, FragmentGetMsg.class).getChildAt(0).findViewById(R.id.iv_msg_item_dian).getVisibility());
        list(msg, FragmentGetMsg.class).getChildAt(0).performClick();
        final GetMsgDetailsActivity details = next(msg, GetMsgDetailsActivity.class);
        waitFor("the details", () -> details.findViewById(R.id.ll_msg_details_state).getVisibility() == View.VISIBLE);
        assertEquals("申请账号：" + A + " 张小明", text(details, R.id.tv_msg_details_account) + " " + text(details, R.id.tv_msg_details_name));
        // Opening the details marks the notice read on the server, so CHECK_STATUS becomes "1".
        assertEquals("1", post("getNotice").getJSONArray("noticesReceived").getJSONObject(0).getString("CHECK_STATUS"));

        click(details, R.id.tv_msg_details_agree);
        // Peeking keeps the started intent in the queue for next() below, while holding it to
        // deliver the relate screen's result back later.
        Intent ask = shadowOf(details).peekNextStartedActivityForResult().intent;
        final RelateMemberActivity relate = next(details, RelateMemberActivity.class);
        final RecyclerView members = relate.findViewById(R.id.rv_relate_member);
        waitFor("B's members", () -> members.getChildCount() == 1);
        click(relate, R.id.tv_relate_member_finish);
        // Finishing with no member selected is refused before anything is sent.
        assertEquals("请选择关联人员", toast());
        members.getChildAt(0).performClick();
        click(relate, R.id.tv_relate_member_finish);
        ShadowDialog.getLatestDialog().findViewById(R.id.deny_ok).performClick();
        waitFor("the link", relate::isFinishing);
        assertEquals("关联成功", toast());
        ShadowActivity result = shadowOf(relate);
        // The finished relate screen's result is not routed back on its own; receiveResult hands
        // its code and intent to the details screen, which then shows the agreed panel.
        shadowOf(details).receiveResult(ask, result.getResultCode(), result.getResultIntent());
        waitFor("the agreed panel", () -> details.findViewById(R.id.ll_msg_details_agree).getVisibility() == View.VISIBLE);
        assertEquals("处理结果：已同意 李小红", text(details, R.id.tv_msg_details_agree_account) + " "
                + text(details, R.id.tv_msg_details_agree_name));
        // Seen from B, member 0 is now linked (status "1") and carries A's phone.
        assertEquals("1 " + A, status(0) + " " + members().getJSONObject(0).getString("glPhone"));

        loginAs(A);
        msg = messages(FragmentSendMsg.class, 1);
        assertEquals("对方同意了您的关联请求", row(msg, FragmentSendMsg.class, R.id.tv_msg_item_msg));
        list(msg, FragmentSendMsg.class).getChildAt(0).performClick();
        final SendMsgDetailsActivity sent = next(msg, SendMsgDetailsActivity.class);
        waitFor("the agreed panel", () -> sent.findViewById(R.id.ll_send_msg_details_agree).getVisibility() == View.VISIBLE);
        assertEquals("李小红", text(sent, R.id.tv_send_msg_details_agree_name));
        // Seen from A, the requesting member is linked too and carries B's phone.
        assertEquals("1 " + B, status(0) + " " + members().getJSONObject(0).getString("glPhone"));
    }

    @Test
    public void aSentRequestIsCancelledAndAnotherRefused() throws Exception {
        // Two requests, one from each of A's members; the first row of the sent tab is the later
        // one, for member 1.
        request(0);
        request(1);
        MsgActivity msg = messages(FragmentSendMsg.class, 2);
        assertEquals("您的关联申请正在请求中…", row(msg, FragmentSendMsg.class, R.id.tv_msg_item_msg));
        list(msg, FragmentSendMsg.class).getChildAt(0).performClick();
        final SendMsgDetailsActivity sent = next(msg, SendMsgDetailsActivity.class);
        waitFor("the pending panel", () -> sent.findViewById(R.id.ll_msg_details_state).getVisibility() == View.VISIBLE);
        assertEquals("王小刚", text(sent, R.id.tv_send_msg_details_name));
        click(sent, R.id.tv_send_msg_details_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor("the cancel", sent::isFinishing);
        assertEquals("已取消申请", toast());
        // Only member 1's request was cancelled: member 0 is still pending ("2") and member 1 is
        // back to "0".
        assertEquals("2 0", status(0) + " " + status(1));

        loginAs(B);
        msg = messages(FragmentGetMsg.class, 1);
        // After the cancel, only member 0's request reaches B.
        assertEquals("张小明", post("getNotice").getJSONArray("noticesReceived").getJSONObject(0).getString("MEMBER_NAME"));
        list(msg, FragmentGetMsg.class).getChildAt(0).performClick();
        final GetMsgDetailsActivity details = next(msg, GetMsgDetailsActivity.class);
        waitFor("the details", () -> details.findViewById(R.id.ll_msg_details_state).getVisibility() == View.VISIBLE);
        click(details, R.id.tv_msg_details_refuse);
        ShadowDialog.getLatestDialog().findViewById(R.id.deny_ok).performClick();
        waitFor("the refused panel", () -> details.findViewById(R.id.ll_msg_details_refuse).getVisibility() == View.VISIBLE);
        // After the refusal, the details screen swaps the pending panel for the refused panel.
        assertEquals(View.GONE, details.findViewById(R.id.ll_msg_details_state).getVisibility());

        loginAs(A);
        msg = messages(FragmentSendMsg.class, 1);
        assertEquals("对方拒绝了您的关联请求 请求账号" + B, row(msg, FragmentSendMsg.class, R.id.tv_msg_item_msg) + " "
                + row(msg, FragmentSendMsg.class, R.id.tv_msg_item_account));
        JSONArray own = members();
        // The refusal returns member 0 to "0", so neither of A's members is linked or pending.
        assertEquals("0 0", own.getJSONObject(0).getString("glStatus") + " " + own.getJSONObject(1).getString("glStatus"));
    }

    @Test
    public void aLostSessionLeavesTheMessagesForTheLoginPage() throws Exception {
        MainActivity home = start(MainActivity.class);
        // The reset comes after the home screen is up but before the message screen loads, so that
        // screen's first fetch is refused and it finishes.
        LookServer.reset();
        click(home, R.id.iv_right);
        final MsgActivity msg = next(home, MsgActivity.class);
        waitFor("the refusal", msg::isFinishing);
        assertEquals(msg.getString(R.string.account_out), toast());
        next(next(msg, MainActivity.class), LoginActivity.class);
    }
}
