package com.belvoro.lookapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.lookapp.activity.EyeDistanceActivity;
import com.belvoro.lookapp.activity.EyeDistanceActivity_L;
import com.belvoro.lookapp.activity.EyeSightTestActivity;
import com.belvoro.lookapp.activity.EyeSightTestActivity_L;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * The eye tests with the headset. The headset is a device, played here through Robolectric's
 * Bluetooth shadows: a BLE serial module (service FFE0, characteristic FFE1) that notifies its
 * frames once the app has switched notifications on, and records what the app writes to it. The
 * phone's light sensor is Robolectric's too.
 */
public abstract class HeadsetTestCase extends AppTestCase {
    protected static final String PHONE = "13900000011";
    protected static final String PASSWORD = "abc123";

    protected BluetoothAdapter adapter;
    protected Headset headset;
    protected Sensor light;

    @Before
    public void bluetoothOnAndHeadsetNearby() {
        Context app = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        headset = new Headset("20:91:48:A0:B1:C2", "0000ffe0-0000-1000-8000-00805f9b34fb");
        light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(light);
    }

    /**
     * An account whose profile is complete, with one member, logged in through the login screen;
     * returns the Intent of the home that the login opens.
     */
    protected Intent loggedInWithMember(String member) throws Exception {
        registerOnServer(PHONE, PASSWORD);
        OkHttpClient client = client();
        post(client, "login", "phone", PHONE, "passWord", PASSWORD);
        post(client, "perfectData", "userName", "张三", "birthday", "1980-1-1", "identity", "1");
        post(client, "manageMember", "memberID", "", "memberName", member, "sex", "男", "birthday", "2010-3-5");
        return shadowOf(login(PHONE, PASSWORD)).getNextStartedActivity();
    }

    /** The list's row at position, once the list has laid its rows out. */
    protected static View row(RecyclerView list, int position) throws Exception {
        waitFor("row " + position, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view id in the list's row at position. */
    protected static void clickRow(RecyclerView list, int position, int id) throws Exception {
        row(list, position).findViewById(id).performClick();
        idle();
    }

    /**
     * A headset frame as the parsers read it: P1 four characters (mm), M (signed steps) right before
     * SL, Sure before SR, the remote's keys R1/R2; 53 characters or more.
     */
    protected static String frame(String p1, int m, int sl, int sure, int sr, int lcd, int r1, int r2) {
        return "@@+Data:P1=" + p1 + " M=" + m + " SL=" + sl + " Sure=" + sure + " SR=" + sr + " LCD=" + lcd
                + " R1=" + r1 + " R2=" + r2 + " S1=0 S2=0 M1=0";
    }

    /**
     * Sends the frame for exactly one poll of the screen (its handler reads TwoFragment.msg): waits
     * for the screen's thread to ask for the poll, runs that one poll, then the wheel stops (M=0) as
     * the next frames say.
     */
    protected void poll(Activity screen, String frame) throws Exception {
        Field field = screen.getClass().getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(screen);
        idle();
        long end = System.currentTimeMillis() + 5000;
        while (!handler.hasMessages(0)) {
            assertTrue("no poll", System.currentTimeMillis() < end);
            Thread.sleep(2);
        }
        headset.send(frame);
        handler.removeMessages(0);
        handler.dispatchMessage(handler.obtainMessage(0));
        headset.send(frame.replaceFirst(" M=-?\\d+ ", " M=0 "));
    }

    /** Draws the screen once its animations have run out, as the next frames would, before any next poll. */
    protected static void draw(Activity screen) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The phone's light sensor reads lux. */
    protected void light(float lux) {
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light).setValues(new float[]{lux}).setTimestamp(1).build());
        idle();
    }

    /** Connects through the device tab: the tab's search lists the headset, a tap on it connects. */
    protected void connectOnDeviceTab(com.belvoro.lookapp.activity2.MainActivity home) throws Exception {
        click(home, R.id.main_tab_two);
        headset.advertise();
        click(home, R.id.two_search_btn);
        RecyclerView list = home.findViewById(R.id.two_bluetooth_list_rv);
        clickRow(list, 0, R.id.item_bluetooth_tv);
        headset.accept();
        idle();
    }

    /**
     * From the device tab through both eyes' tests, left first, with the wheel turned to the given
     * clicks for the six meridians of each eye; returns the right eye's screen at the end.
     */
    protected Activity testBothEyes(int[] left, int[] right) throws Exception {
        loggedInWithMember("小明");
        com.belvoro.lookapp.activity2.MainActivity home = start(com.belvoro.lookapp.activity2.MainActivity.class);
        connectOnDeviceTab(home);
        headset.send(frame("20.5", 0, 1, 0, 0, 1, 0, 0));
        click(home, R.id.two_next_btn);
        ChoiceMemberActivity choose = next(home, ChoiceMemberActivity.class);
        clickRow(choose.findViewById(R.id.rv_choiceMember), 0, R.id.item_llayout_choiceMember);
        click(choose, R.id.tv_choiceMember_confirm);
        Activity distance = next(choose, EyeDistanceActivity_L.class);
        poll(distance, frame("20.5", 0, 1, 1, 0, 1, 0, 0));
        Activity sight = next(distance, EyeSightTestActivity_L.class);
        meridians(sight, left, 1, 0);
        poll(sight, frame("20.5", 0, 0, 0, 1, 6, 0, 0));
        distance = next(sight, EyeDistanceActivity.class);
        poll(distance, frame("21.0", 0, 0, 1, 1, 1, 0, 0));
        sight = next(distance, EyeSightTestActivity.class);
        meridians(sight, right, 0, 1);
        return sight;
    }

    /** For each meridian the wheel turns from where the line starts to the clicks, then Sure. */
    private void meridians(Activity sight, int[] clicks, int sl, int sr) throws Exception {
        int at = 0;
        for (int n = 0; n < 6; n++) {
            poll(sight, frame("20.5", at - clicks[n], sl, 0, sr, n + 1, 0, 0));
            poll(sight, frame("20.5", 0, sl, 1, sr, n + 1, 0, 0));
            at = clicks[0] + 20;
        }
    }

    /**
     * The headset (or, without the serial service, another device nearby): what it is sent is kept
     * in written, in order.
     */
    public class Headset {
        final UUID configId = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        public final BluetoothDevice device;
        public final List<String> written = new CopyOnWriteArrayList<>();
        final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"), BluetoothGattCharacteristic.PROPERTY_READ
                | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGatt gatt;
        BluetoothGattCallback app;
        volatile boolean notifying;

        public Headset(String address, String serviceId) {
            device = adapter.getRemoteDevice(address);
            shadowOf(device).setName("LOOK-EYE");
            characteristic.addDescriptor(new BluetoothGattDescriptor(configId, BluetoothGattDescriptor.PERMISSION_WRITE));
            characteristic.setValue(new byte[0]);
            final BluetoothGattService service = new BluetoothGattService(UUID.fromString(serviceId), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(characteristic);
            shadowOf(device).setGattConnectionInterceptor(g -> {
                gatt = g;
                app = shadowOf(g).getGattCallback();
                shadowOf(g).addDiscoverableService(service);
                shadowOf(g).allowCharacteristicNotification(characteristic);
                shadowOf(g).setGattCallback(new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        app.onConnectionStateChange(gatt, status, newState);
                    }

                    @Override
                    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                        app.onServicesDiscovered(gatt, status);
                    }

                    @Override
                    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
                        notifying = d.getUuid().equals(configId)
                                && Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        app.onDescriptorWrite(gatt, d, status);
                    }

                    @Override
                    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                        written.add(new String(c.getValue()));
                        app.onCharacteristicWrite(gatt, c, status);
                    }

                    @Override
                    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                        app.onCharacteristicRead(gatt, c, status);
                    }

                    @Override
                    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                        app.onMtuChanged(gatt, mtu, status);
                    }
                });
            });
        }

        /** Advertises, so that a scan finds it. */
        public void advertise() {
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
        }

        /** Accepts the connection the app asked for; its callbacks come on the Bluetooth thread. */
        public void accept() throws Exception {
            assertNotNull("the app did not connect", gatt);
            onBluetoothThread(() -> shadowOf(gatt).notifyConnection(device.getAddress()));
        }

        /** Notifies a frame in 20-byte packets, as the module does once notifications are on. */
        public void send(final String frame) throws Exception {
            assertTrue("notifications are off", notifying);
            onBluetoothThread(() -> {
                for (int i = 0; i < frame.length(); i += 20) {
                    characteristic.setValue(frame.substring(i, Math.min(frame.length(), i + 20)));
                    app.onCharacteristicChanged(gatt, characteristic);
                }
            });
        }

        /** What the app wrote last, without the line end. */
        public String last() {
            assertTrue("nothing written", !written.isEmpty());
            return written.get(written.size() - 1).trim();
        }

        private void onBluetoothThread(final Runnable r) throws Exception {
            final Throwable[] failed = new Throwable[1];
            Thread t = new Thread(() -> {
                try {
                    r.run();
                } catch (Throwable e) {
                    failed[0] = e;
                }
            }, "binder");
            t.start();
            t.join();
            if (failed[0] != null) {
                throw new AssertionError("on the Bluetooth thread", failed[0]);
            }
        }
    }
}
