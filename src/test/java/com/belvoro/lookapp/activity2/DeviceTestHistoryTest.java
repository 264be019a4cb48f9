/*
 * Covers the device test history screen and its share card. tests stores a refraction and an
 * acuity result for a member, in the form the test screens send them. The first test follows the
 * home and index screens to the list, checks both rows and shares the day-one card. The second
 * test seeds the sign-in record so that today is the 21st day, and checks that sharing then opens
 * the reward card.
 */
package com.belvoro.lookapp.activity2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.IndexActivity;
import com.belvoro.lookapp.bean.Mlist;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

public class DeviceTestHistoryTest extends RecordsTestCase {

    /** A headset refraction and an E-chart acuity test, stored as the test screens store them. */
    private static void tests(String member) throws Exception {
        // The same six meridians are sent for each eye.
        String angles = "0.0,30.0,60.0,90.0,120.0,150.0";
        post("eyeTest", "memberID", member, "memberName", "小明", "testMode", "1", "type", "1", "angleR", angles,
                "angleL", angles, "diopterR", "-1.0,-1.2,-1.4,-1.5,-1.3,-1.1", "diopterL", "-0.5,-0.6,-0.7,-0.8,-0.7,-0.6",
                "xaxisR", "31.5", "xaxisL", "32.0", "scR", "-1", "scL", "-1");
        // This is posted second, so as the newest record it is row 0 in the list.
        post("api/eyeTest_ceshili", "memberID", member, "type", "1", "scR", "0.8", "scL", "1.0");
    }

    /** Taps share and waits for the card. */
    private static PopupWindow card(DeviceTestHistoryActivity history) throws Exception {
        click(history, R.id.btn_share);
        // The card appears asynchronously. Waiting for any popup at all is enough, since none is
        // showing before this.
        waitFor("card", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return popup();
    }

    @Test
    public void storedTestsAreListedAndTheShareCardGoesToUmeng() throws Exception {
        account("13900000601");
        tests(addMember("小明", "男"));
        final MainActivity home = home();
        // The home screen shows the member's name once the member list has loaded. Starting before
        // that could leave no member chosen.
        waitFor("member", () -> text(home, R.id.tv_index_more).equals("小明"));
        click(home, R.id.tv_one_index);
        IndexActivity index = next(home, IndexActivity.class);
        click(index, R.id.test_result_history_ll);
        DeviceTestHistoryActivity history = next(index, DeviceTestHistoryActivity.class);
        final RecyclerView list = history.findViewById(R.id.test_history_list_rv);
        waitFor("rows", () -> rows(list) == 2);
        // newest first: the acuity test, then the refraction (S, C, and the distance of both eyes)
        assertEquals("1.00", rowText(list, 0, R.id.item_test_history_left_label1));
        assertEquals("0.80", rowText(list, 0, R.id.item_test_history_right_label1));
        assertEquals("-1.01", rowText(list, 1, R.id.item_test_history_right_label3));
        assertEquals("-0.27", rowText(list, 1, R.id.item_test_history_left_label4));
        // The distance 63.5 is xaxisR 31.5 plus xaxisL 32.0.
        assertEquals("63.5", rowText(list, 1, R.id.item_test_history_distance_label));

        // SHARED is a static list and can already hold entries, so the count is taken before
        // sharing and compared afterwards.
        int shared = ShareAction.SHARED.size();
        PopupWindow card = card(history);
        View view = card.getContentView();
        // With no sign-in record stored, the card counts today as day 1, padded to three digits:
        // "001".
        assertEquals("001", textIn(view, R.id.share_day));
        assertEquals("我家宝宝用[视力棒]保护眼睛第1天", textIn(view, R.id.dialog_share_day));
        clickIn(card, R.id.btn_share);
        assertEquals(shared + 1, ShareAction.SHARED.size());
        assertTrue(ShareAction.SHARED.get(shared).image.length() > 0);
        assertEquals("分享成功", toast());
        assertFalse(card.isShowing());
        // On day 1 no other popup opens, so the latest popup is still the dismissed card.
        assertTrue(popup() == card);
    }

    @Test
    public void onARewardDayTheRewardCardShows() throws Exception {
        // signed in on twenty days, the last yesterday: today is the 21st
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        RuntimeEnvironment.getApplication().getSharedPreferences("LOOK", Context.MODE_PRIVATE).edit()
                .putString("signIn", yesterday.getTimeInMillis() + ",20").commit();
        account("13900000602");
        Mlist member = new Mlist();
        member.setMemberID(addMember("小明", "男"));
        DeviceTestHistoryActivity history = start(DeviceTestHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceTestHistoryActivity.class).putExtra("memberInfo", member));
        PopupWindow card = card(history);
        assertEquals("021", textIn(card.getContentView(), R.id.share_day));
        clickIn(card, R.id.btn_share);
        PopupWindow reward = popup();
        // On day 21, sharing opens a second, different popup for the reward.
        assertTrue(reward != card && reward.isShowing());
        assertEquals("视力棒检测打卡累计21天，完成第一阶段，累计获得奖励金", textIn(reward.getContentView(), R.id.tv_content1));
        // The reward amount shown, 21.0, matches the 21 days.
        assertEquals("21.0", textIn(reward.getContentView(), R.id.tv_money));
        clickIn(reward, R.id.ll_share_btn);
        assertEquals("保存成功", toast());
    }
}
