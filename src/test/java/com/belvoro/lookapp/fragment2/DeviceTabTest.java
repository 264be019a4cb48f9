/*
 * Drives the device tab of MainActivity against the simulated headset from HeadsetTestCase. It
 * checks the headset connection, the commands written to the headset, and the member choice that
 * leads to the eye distance screen. It also covers the Bluetooth-off path, from the enable request
 * to the disconnect on a second tap. Each check of headset.last() directly follows the step
 * expected to write that command.
 */
package com.belvoro.lookapp.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.lookapp.HeadsetTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity.EyeDistanceActivity;
import com.belvoro.lookapp.activity.LeadActivity;
import com.belvoro.lookapp.activity2.MainActivity;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.bean.Mlist;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DeviceTabTest extends HeadsetTestCase {

    @Test
    public void theDeviceTabConnectsTheHeadsetAndGoesOnToTheTestItsSwitchesSelect() throws Exception {
        loggedInWithMember("小明");
        LeadActivity lead = start(LeadActivity.class);
        // Two seconds on the main looper let the launcher's delayed start of MainActivity run
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity home = next(lead, MainActivity.class);
        connectOnDeviceTab(home);
        assertEquals("@@+UTset=50", headset.last());
        assertEquals(View.VISIBLE, home.findViewById(R.id.two_next_btn).getVisibility());
        click(home, R.id.two_next_btn);
        assertEquals("@@+LCD=1", headset.last());
        ChoiceMemberActivity choose = next(home, ChoiceMemberActivity.class);
        RecyclerView members = choose.findViewById(R.id.rv_choiceMember);
        waitFor("the members", () -> members.getAdapter().getItemCount() == 1);
        // A confirm before a row is picked is refused, and after a pick it is still refused until
        // a frame has arrived from the headset.
        click(choose, R.id.tv_choiceMember_confirm);
        assertTrue(ShadowToast.showedToast("请选择成员"));
        clickRow(members, 0, R.id.item_llayout_choiceMember);
        click(choose, R.id.tv_choiceMember_confirm);
        assertTrue(ShadowToast.showedToast("蓝牙数据为空"));

        String frame = frame("20.5", 0, 0, 0, 1, 1, 0, 0);
        headset.send(frame);
        // The incoming frame is kept in TwoFragment's static msg, and only then does the same
        // confirm start EyeDistanceActivity with the chosen member.
        assertEquals(frame, TwoFragment.msg);
        click(choose, R.id.tv_choiceMember_confirm);
        Intent test = shadowOf(choose).getNextStartedActivity();
        assertEquals(EyeDistanceActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("小明", ((Mlist) test.getSerializableExtra("memberInfo")).getMemberName());
    }

    @Test
    public void withBluetoothOffTheTabAsksToEnableItAndATapOnTheConnectedHeadsetDisconnects() throws Exception {
        loggedInWithMember("小明");
        // With the adapter off, MainActivity asks to enable Bluetooth at start; the adapter is
        // then switched on and the headset advertises before RESULT_OK returns, so the scan can
        // find it.
        shadowOf(adapter).setEnabled(false);
        MainActivity home = start(MainActivity.class);
        Intent enable = shadowOf(home).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(adapter).setEnabled(true);
        headset.advertise();
        shadowOf(home).receiveResult(enable, Activity.RESULT_OK, null);
        click(home, R.id.main_tab_two);
        RecyclerView list = home.findViewById(R.id.two_bluetooth_list_rv);
        // The first tap on the row connects; after the headset accepts, idling lets the callbacks
        // run and the next button appears.
        clickRow(list, 0, R.id.item_bluetooth_tv);
        headset.accept();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.two_next_btn).getVisibility());
        // A second tap on the connected row disconnects and hides the next button again.
        clickRow(list, 0, R.id.item_bluetooth_tv);
        assertTrue(ShadowToast.showedToast("已断开连接"));
        assertEquals(View.GONE, home.findViewById(R.id.two_next_btn).getVisibility());
    }
}
