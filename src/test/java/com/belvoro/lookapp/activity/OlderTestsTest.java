/*
 * Runs the older eye-test screens in Robolectric. Some tests attach a headset as a USB device and
 * feed it lines through the shadow connection, while others preload what earlier screens save in
 * shared preferences. The accommodation test walks the left and right screens through two frames
 * each and checks the computed results. Other tests cover the eight-meridian test, the PD
 * alignment and its polling, the older result page, the left-eye E test with its upload, its
 * detail and history views, and the server's refusal of an upload with no account. usbSends() is
 * the only way frames reach the screens, through the static UsbManagerActivity.msg.
 */
package com.belvoro.lookapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.lookapp.AppTestCase;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.DiopterLeftBean;
import com.belvoro.lookapp.bean.DiopterRightBean;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.usb.UsbManagerActivity;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.StaticLibs;
import com.github.mikephil.charting.charts.LineChart;
import com.belvoro.lookapp.view.LeftEView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class OlderTestsTest extends AppTestCase {

    /** What the headset's distance and meridian screens leave for the result screens: counts per meridian, half PDs. */
    private static void headsetTestDone() {
        // Six click counts per eye, saved under LEFT_DIOPTER1 to 6 and RIGHT_DIOPTER1 to 6.
        int[] left = {10, 14, 18, 20, 16, 12};
        int[] right = {8, 8, 8, 8, 8, 8};
        for (int i = 1; i <= 6; i++) {
            SharedPreferenceUtil.SaveData("LEFT_DIOPTER" + i, left[i - 1]);
            SharedPreferenceUtil.SaveData("RIGHT_DIOPTER" + i, right[i - 1]);
        }
        // Together the two half PDs make 30.5 + 31.0 = 61.5, the PD the result screens show.
        SharedPreferenceUtil.SaveData("LEFT_DISTANCE", "30.5");
        SharedPreferenceUtil.SaveData("RIGHT_DISTANCE", "31.0");
    }

    /** Taps the arrow that does not match the E's direction. */
    private static void wrongAnswer(ETestActivity_L test) {
        LeftEView e = test.findViewById(R.id.e_test_e);
        // With the E at 270 it taps the bottom arrow, otherwise the top one, so each tap counts as
        // wrong; three such taps end the test below.
        click(test, e.getAngle() == 270 ? R.id.bottomTv : R.id.topTv);
    }

    /** A headset on the USB link: one interface with a bulk-in endpoint, as the host hands it in when it is attached. */
    private static UsbDevice headsetOnUsb() {
        // Address 0x81 has the USB direction bit set, making this endpoint 1 an IN endpoint with
        // 64-byte packets, from which the link reads.
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface serial = new UsbInterface(0, 0, "serial", 255, 0, 0);
        serial.setEndpoints(new Parcelable[]{in});
        UsbConfiguration config = new UsbConfiguration(1, "config", 0, 50);
        config.setInterfaces(new Parcelable[]{serial});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0, 0, 0, "belvoro", "headset", "1.0",
                new UsbConfiguration[]{config}, "1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // Adding it with permission granted lets the link activity open the device when the attach
        // intent arrives.
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /**
     * The headset sends a line; the link reads it in 64-byte transfers, so it is padded with empty lines.
     * Returns once the link holds it for the test screens.
     */
    private static void usbSends(final UsbManagerActivity link, String line) throws Exception {
        StringBuilder b = new StringBuilder(line).append('\n');
        // Pads to a multiple of 64: the 26-character frame plus its newline is 27 bytes, so 37
        // more newlines make 64.
        while (b.length() % 64 != 0) {
            b.append('\n');
        }
        final byte[] bytes = b.toString().getBytes(StandardCharsets.US_ASCII);
        // The link's private connection is the shadowed one the bytes must be written into.
        UsbDeviceConnection connection = ReflectionHelpers.getField(link, "connection");
        // Writing throws IllegalStateException until the link has a read waiting, so it is retried
        // until it is accepted.
        waitFor("the link reading", () -> {
            try {
                shadowOf(connection).writeIncomingData(bytes);
                return true;
            } catch (IllegalStateException notYet) {
                return false;
            }
        });
        // The link's reader thread sets the static msg; this polls it for up to five seconds and
        // then asserts that the line arrived.
        long end = System.currentTimeMillis() + 5000;
        while (!line.equals(UsbManagerActivity.msg) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(line, UsbManagerActivity.msg);
    }

    @Test
    public void theAccommodationTestOverUsb() throws Exception {
        UsbDevice device = headsetOnUsb();
        UsbManagerActivity link = start(UsbManagerActivity.class, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        TestActivity menu = next(link, TestActivity.class);
        click(menu, R.id.eyeTest1Tv);
        assertEquals("TEST_TYPE_EYE_DISTANCE", shadowOf(menu).getNextStartedActivity().getStringExtra("TestType"));
        click(menu, R.id.eyeTest2Tv);
        assertEquals(EyeSightTestActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        click(menu, R.id.eyeTest3Tv);
        final EyeAccommodationActivity_L left = next(menu, EyeAccommodationActivity_L.class);
        usbSends(link, "@@+Data P1=10.0 P2=0.0 A=C");
        // The screen clears msg once it has taken a frame, so waiting for empty keeps the next
        // frame from overwriting this one.
        waitFor("first frame", () -> UsbManagerActivity.msg.isEmpty());
        usbSends(link, "@@+Data P1=12.0 P2=0.0 A=B");
        waitFor("left eye done", () -> shadowOf(left).peekNextStartedActivity() != null);
        final EyeAccommodationActivity right = next(left, EyeAccommodationActivity.class);
        // the left screen's poll may tick once more after it is done; let it pass before the right eye's frames
        Thread.sleep(120);
        idle();
        usbSends(link, "@@+Data P1=10.0 P2=0.0 A=4");
        waitFor("first frame", () -> UsbManagerActivity.msg.isEmpty());
        usbSends(link, "@@+Data P1=8.0 P2=0.0 A=3");
        waitFor("right eye done", () -> shadowOf(right).peekNextStartedActivity() != null);
        ResultActivity2 result = next(right, ResultActivity2.class);
        assertEquals("左眼调节力结果:3.52", text(result, R.id.leftEyeAccommodation));
        assertEquals("右眼调节力结果:2.17", text(result, R.id.rightEyeAccommodation));
    }

    private static void key(Activity screen, int code) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    @Test
    public void theEightMeridianTestUploadsEachMeridian() throws Exception {
        final EyeSightTestActivity1 test = start(EyeSightTestActivity1.class);
        // The screen reads this static frame instead of USB data.
        TwoFragment.msg = "@@+Data:P1=30.5 M=0 SL=0 SR=0 Sure=0 LCD=8 R1=0 R2=0 S1=0 S2=0 M1=0";
        for (int i = 1; i <= 8; i++) {
            // Meridian i gets 10 + i presses, so the eighth gets 18, the value later read back
            // under key "8".
            for (int k = 0; k < 10 + i; k++) {
                key(test, KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            key(test, KeyEvent.KEYCODE_BUTTON_1);
            final int next = i + 1;
            // After the eighth meridian the screen starts the next activity instead of advancing
            // testNum to 9.
            waitFor("meridian " + i, () -> next == 9 ? shadowOf(test).peekNextStartedActivity() != null
                    : next == (int) ReflectionHelpers.getField(test, "testNum"));
        }
        Intent left = shadowOf(test).getNextStartedActivity();
        assertEquals(EyeSightTestActivity_L.class.getName(), left.getComponent().getClassName());
        assertTrue(left.getStringExtra("result").contains("\"testResult\":{\"sR\""));
        assertEquals(8, ((ArrayList<?>) left.getSerializableExtra("RightData")).size());
        assertEquals("18", SharedPreferenceUtil.getStringData("8"));
    }

    @Test
    public void thePdTestMovesTheHalvesAndSavesThePd() throws Exception {
        UsbManagerActivity link = start(UsbManagerActivity.class, new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, headsetOnUsb()));
        ActivityController<TestPDActivity> screen = Robolectric.buildActivity(TestPDActivity.class).setup();
        final TestPDActivity test = screen.get();
        final View half = test.findViewById(R.id.testPD_left);
        usbSends(link, "@@+After 3");
        // "@@+After 3" moves the left half by three pixels to the left.
        waitFor("moved apart", () -> half.getTranslationX() < 0);
        // Waiting past a second lets any repeated poll show; the translation stays at -3, so each
        // command moves it once.
        Thread.sleep(1100);
        idle();
        assertEquals("one move a command", -3f, half.getTranslationX(), 0f);
        final String frame = "@@+Data P1=10.0 P2=0.0 A=C P3=11.0 P4=0.0";
        usbSends(link, frame);
        // The frame is 41 characters, and the toast shows its first 35.
        waitFor("data shown", () -> frame.substring(0, 35).equals(toast()));
        int x = (int) half.getTranslationX();
        // Every headset move is three pixels, so the offset stays a multiple of 3.
        assertEquals(0, x % 3);
        key(test, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(test, KeyEvent.KEYCODE_BUTTON_1);
        Intent next = shadowOf(test).getNextStartedActivity();
        assertEquals(EyeSightTestActivity.class.getName(), next.getComponent().getClassName());
        // The right key adds 1 to the offset, and that value is passed on as initSize.
        assertEquals(x + 1, next.getIntExtra("initSize", 0));
        assertTrue(Double.parseDouble(StaticLibs.getInstance(test).getpd()) > 0);
        // After the screen is destroyed a command is planted directly in msg; an unchanged offset
        // shows the polling has stopped.
        screen.pause().stop().destroy();
        UsbManagerActivity.msg = "@@+After 3";
        Thread.sleep(1100);
        idle();
        assertEquals("no polling once closed", x + 1, half.getTranslationX(), 0f);
    }

    @Test
    public void theOlderResultPageListsEachMeridian() throws Exception {
        SharedPreferenceUtil.SaveData("LEFT_DISTANCE", "30.5");
        SharedPreferenceUtil.SaveData("RIGHT_DISTANCE", "31.0");
        ArrayList<DiopterRightBean> right = new ArrayList<>();
        ArrayList<DiopterLeftBean> left = new ArrayList<>();
        // Angles run 0, -22.5 … -157.5 and the right click counts run 10 to 17, so row 7 shows
        // "17".
        for (int i = 0; i < 8; i++) {
            DiopterRightBean r = new DiopterRightBean();
            r.setAngle("" + (-22.5 * i));
            r.setDiopter("5.1");
            r.setClickCount("" + (10 + i));
            right.add(r);
            DiopterLeftBean l = new DiopterLeftBean();
            l.setAngle(r.getAngle());
            l.setDiopter("4.9");
            l.setClickCount("8");
            left.add(l);
        }
        ResultActivity result = start(ResultActivity.class, new Intent()
                .putExtra("result", "{\"data\":{\"diopter\":5.1,\"testResult\":{\"sR\":-1.25,\"cR\":-0.5,\"xR\":90}}}")
                .putExtra("result1", "{\"data\":{\"diopter\":4.9,\"testResult\":{\"sR\":-2.0,\"cR\":-1.0,\"xR\":180}}}")
                .putExtra("RightData", right).putExtra("LeftData", left));
        // SE is sR + cR / 2: -1.25 + (-0.5 / 2) = -1.5 from "result" on the left, and -2.0 + (-1.0
        // / 2) = -2.5 from "result1" on the right.
        assertEquals("-1.5", text(result, R.id.result_tv_L_SE));
        assertEquals("-2.5", text(result, R.id.result_tv_R_SE));
        assertEquals("61.5", text(result, R.id.result_tv_L_PD));
        click(result, R.id.toDiopterTv);
        LookDiopterActivity meridians = next(result, LookDiopterActivity.class);
        RecyclerView rows = meridians.findViewById(R.id.rv1);
        // Rows are read by laid-out children, so the list is laid out first.
        TestReportTest.layOut(rows);
        assertEquals(8, rows.getAdapter().getItemCount());
        assertEquals("17", ((TextView) rows.getChildAt(7).findViewById(R.id.clickCountTv)).getText().toString());
    }

    @Test
    public void theLeftEyeETestUploadsTheHeadsetResult() throws Exception {
        registerOnServer("13900000001", "abc123");
        login("13900000001", "abc123");
        headsetTestDone();
        ETestActivity_L test = start(ETestActivity_L.class);
        click(test, R.id.tv_small);
        wrongAnswer(test);
        wrongAnswer(test);
        wrongAnswer(test);
        // Three wrong answers end the left test, which saves its acuity under LEFT_TEST and shows
        // it in a toast.
        String acuity = SharedPreferenceUtil.getStringData("LEFT_TEST");
        assertEquals("返回结果---" + acuity, toast());
        final BlueToothResult2Activity result = next(test, BlueToothResult2Activity.class);
        waitFor("upload", () -> "上传成功".equals(toast()));
        assertEquals("11.58", text(result, R.id.result_tv1_r));
        assertEquals("61.5", text(result, R.id.result_tv5_r));
        assertEquals(BlueToothResult2Activity.formatDouble(acuity), text(result, R.id.result_tv9_l));

        click(result, R.id.toDetailInfoBtn);
        BlueToothResultActivity detail = next(result, BlueToothResultActivity.class);
        RecyclerView rows = detail.findViewById(R.id.diopterListRv);
        TestReportTest.layOut(rows);
        // Twelve rows hold the six saved counts for each eye; row 6, the seventh, is a right-eye
        // row.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals("右眼", ((TextView) rows.getChildAt(6).findViewById(R.id.eyeType)).getText().toString());
        assertEquals("左眼瞳距：30.5", text(detail, R.id.leftDistanceTv));

        click(result, R.id.toHistortyInfoBtn);
        Chart2Activity history = next(result, Chart2Activity.class);
        final LineChart chart = history.findViewById(R.id.lineChart);
        waitFor("history", () -> chart.getData() != null);
        // The history chart's second data set holds the single result just uploaded.
        assertEquals(1, chart.getData().getDataSetByIndex(1).getEntryCount());

        // its finish button shows the account's own results
        ETestActivity_L again = start(ETestActivity_L.class);
        // A fresh left-eye screen's finish button opens the account's results, which show the
        // uploaded right-eye value.
        click(again, R.id.tv_finish);
        final TestResultActivity results = next(again, TestResultActivity.class);
        waitFor("results", () -> text(results, R.id.tv_current_result_s_right).equals("11.58"));
    }

    @Test
    public void theServerRefusesAnUploadWithoutAnAccount() throws Exception {
        headsetTestDone();
        // With no one logged in, the upload that starts with the result screen is refused by the
        // server.
        start(BlueToothResult2Activity.class);
        waitFor("refusal", () -> "成员不存在".equals(toast()));
    }
}
