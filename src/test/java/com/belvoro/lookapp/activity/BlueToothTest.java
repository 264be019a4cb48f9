/*
 * Drives the older home screen's eye-test entry through BlueToothActivity against the simulated
 * headset: Bluetooth is enabled on request, a discovered device is listed and connected, and the
 * test checks what the app writes, how it handles frames, and what happens with a device that
 * lacks the serial service. Each test starts from loggedInWithMember, so the account, its profile
 * and one member already exist on the server. The steps must run in order: the device must be
 * found before its row can be tapped, and accept() needs the GATT connection the tap asks for.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvoro.lookapp.HeadsetTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.StaticLibs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BlueToothTest extends HeadsetTestCase {

    @Test
    public void theOlderScreenConnectsTheHeadsetAndItsFramesReachTheTestScreens() throws Exception {
        MainActivity home = start(MainActivity.class, loggedInWithMember("小明"));
        // Bluetooth is off first so that the screen has to ask for it; the request appears as a
        // started activity, not as a dialog.
        shadowOf(adapter).setEnabled(false);
        click(home, R.id.rl_main_eye_test);
        BlueToothActivity screen = next(home, BlueToothActivity.class);
        Intent enable = shadowOf(screen).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(adapter).setEnabled(true);
        // The adapter is switched on before RESULT_OK arrives, so the screen can go straight on to
        // discovery, which the next line checks.
        shadowOf(screen).receiveResult(enable, Activity.RESULT_OK, null);
        assertTrue(adapter.isDiscovering());
        // Discovery reports the device to the screen as an ACTION_FOUND broadcast carrying it;
        // idle lets the receiver add the row.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, headset.device));
        idle();
        clickRow(screen.findViewById(R.id.blueToothRv), 0, R.id.item_bluetooth_tv);
        headset.accept();
        idle();
        // Once the link is up, this setting order is the only thing the app has written.
        assertEquals("@@+UTset=50", headset.last());
        headset.send(frame("20.5", 0, 0, 0, 1, 1, 0, 0));
        click(screen, R.id.base_activity_moretext);
        assertEquals("@@+LCD=1", headset.last());
        EyeDistanceActivity distance = next(screen, EyeDistanceActivity.class);
        // the account holder is tested: the result screen uploads under that id
        assertEquals(StaticLibs.getInstance(screen).getUserId(),
                ((com.belvoro.lookapp.bean.Mlist) distance.getIntent().getSerializableExtra("memberInfo")).getMemberID());
        // written now holds UTset and then the LCD order from the next button; the distance screen
        // sends its own order from another thread, so the test waits for the third write before
        // reading it.
        waitFor("the distance screen's LCD order", () -> headset.written.size() == 3);
        assertEquals("@@+LCD=1", headset.last());
        // Sure=1 confirms the distance and sends the screen on to the sight test; the saved
        // RIGHT_DISTANCE of 31.5 is not the frame's P1 of 20.5, so the app derives it from that
        // reading.
        poll(distance, frame("20.5", 0, 0, 1, 1, 1, 0, 0));
        assertEquals(EyeSightTestActivity.class.getName(), shadowOf(distance).getNextStartedActivity().getComponent().getClassName());
        assertEquals("31.5", SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"));
    }

    @Test
    public void aSearchWhileTheHeadsetConnectsEmptiesTheListAndTheLinkStillComesUp() throws Exception {
        MainActivity home = start(MainActivity.class, loggedInWithMember("小明"));
        click(home, R.id.rl_main_eye_test);
        BlueToothActivity screen = next(home, BlueToothActivity.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, headset.device));
        idle();
        clickRow(screen.findViewById(R.id.blueToothRv), 0, R.id.item_bluetooth_tv);
        // Search is tapped while the connection is still pending; accept comes after it to show
        // that the list empties but the link still comes up and the setting order is still
        // written.
        click(screen, R.id.searchBlueToothTv);
        headset.accept();
        idle();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.blueToothRv)).getAdapter().getItemCount());
        assertEquals("@@+UTset=50", headset.last());
    }

    @Test
    public void aDeviceWithoutTheSerialServiceIsReported() throws Exception {
        MainActivity home = start(MainActivity.class, loggedInWithMember("小明"));
        click(home, R.id.rl_main_eye_test);
        BlueToothActivity screen = next(home, BlueToothActivity.class);
        // Same advertised name as the headset but built with a service other than FFE0, so
        // discovery finds no serial characteristic on it.
        Headset other = new Headset("20:91:48:A0:B1:C3", "0000180a-0000-1000-8000-00805f9b34fb");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other.device));
        idle();
        clickRow(screen.findViewById(R.id.blueToothRv), 0, R.id.item_bluetooth_tv);
        other.accept();
        idle();
        assertEquals("未找到相对应的服务", toast());
        // No write reaches this device, not even the setting order.
        assertTrue(other.written.isEmpty());
    }
}
