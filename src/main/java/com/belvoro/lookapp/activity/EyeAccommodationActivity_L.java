/*
 * Runs the left-eye accommodation step. A background thread wakes every 50 ms and posts to a UI
 * handler, which parses the latest text message left by UsbManagerActivity. The first data packet
 * fixes the starting indicator, rotates the line view to match it and shifts the red and green
 * lines by a stored step count. A later packet with a different indicator saves the left-eye
 * result and hands over to EyeAccommodationActivity. Screen size and diagonal are measured once in
 * onCreate and kept in static fields for the view.
 */
package com.belvoro.lookapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.usb.UsbManagerActivity;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.view.AccomodationLineView;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class EyeAccommodationActivity_L extends Activity {


    @BindView(R.id.lineView)
    AccomodationLineView mLineView;
    @BindView(R.id.moveTv)
    TextView moveTv;

    float random = 25f;
    private Context mContext;
    private boolean isRun = true;
    private int moveType = 0;
    private int distance, preDistance;
    private String datas = "";

    public static int X;//屏幕宽度
    public static int Y;//屏幕高度
    private SoundPool sound;
    /**
     * Static cache: once it is non-zero, getScreenInch returns it without measuring again, even
     * for later instances.
     */
    public static double mInch = 0.0;//尺寸
    /**
     * Holds the first packet's indicator token, such as "A=5"; empty means no packet has been
     * taken yet, and a later packet with a different token ends the test.
     */
    private String A_data = "";//上一个指示角度值
    private boolean isInit = true;
    private boolean isEyeDistanceOver = false;
    private String[] results;
    private String TestType;
    private float angle = -180;//默认初始角度
    /**
     * Sixteen indicator keys in descending order; getCurAngle pairs each key with the one eight
     * places on, wrapping around.
     */
    private String[] angles = {"9", "8", "7", "6", "5", "4", "3", "2", "1", "0", "F", "E", "D", "C", "B", "A"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both measurements run first, so mInch, X and Y are set before any packet reaches
        // setAngle.
        getScreenInch();
        getDisplayInfomation();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = EyeAccommodationActivity_L.this;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= 0x00000400;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_accommodation_l);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        TestType = getIntent().getStringExtra("TestType");
        ButterKnife.bind(this);
        // Polling loop: every 50 ms it posts message 0 to the handler, until isRun goes false in
        // onDestroy or after the result is saved; the handler does the work on the main thread.
        new Thread() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(50);
                        handler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        initSound();
        Toast.makeText(mContext, "开始测量左眼调节力", Toast.LENGTH_SHORT).show();
    }

    /**
     * Built on the main thread, so handleMessage runs there and may touch views. Each tick parses
     * whatever UsbManagerActivity left in its static msg field, and a successful parse then
     * empties it so the packet is not parsed again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            try {
                praseRoot(UsbManagerActivity.msg);
                UsbManagerActivity.msg = "";

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Computes the physical diagonal in inches from the real pixel size divided by the x and y
     * dpi, rounded to one decimal. Example: 1080 x 1920 at 440 dpi gives 2.45 and 4.36 inches, a
     * diagonal of about 5.01, stored as 5.0. On API 14 to 16 the raw size is read by reflection,
     * and any exception leaves mInch at its previous value.
     */
    public double getScreenInch() {
        if (mInch != 0.0d) {
            return mInch;
        }

        try {
            int realWidth = 0, realHeight = 0;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            } else if (android.os.Build.VERSION.SDK_INT < 17
                    && android.os.Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } else {
                realWidth = metrics.widthPixels;
                realHeight = metrics.heightPixels;
            }
            mInch = formatDouble(Math.sqrt((realWidth / metrics.xdpi)
                    * (realWidth / metrics.xdpi) + (realHeight / metrics.ydpi)
                    * (realHeight / metrics.ydpi)), 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInch;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so half-up rounding acts on that value;
     * scale 1 keeps one decimal.
     */
    private static double formatDouble(double d, int scale) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(scale,
                BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The second call overwrites the first, so X and Y hold the real display size, including the
     * areas used by system bars.
     */
    private void getDisplayInfomation() {
        Point point = new Point();
        //得到屏幕尺寸
        getWindowManager().getDefaultDisplay().getSize(point);
        //又是得到屏幕的尺寸
        getWindowManager().getDefaultDisplay().getRealSize(point);
        X = point.x;
        Y = point.y;
    }

    private void initSound() {
        // At most one stream plays at a time; the sample is loaded asynchronously.
        sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        sound.load(this, R.raw.move10_19, 1);
    }

    private void play() {
        // Plays sample ID 1 at full left and right volume, with priority 0, no loop and normal
        // rate.
        sound.play(1, 1, 1, 0, 0, 1);
    }

    /**
     * Messages are handled only when the intent's TestType is "TEST_TYPE_ACCMODATION"; a missing
     * extra also returns at once.
     */
    private void praseRoot(String root) {
        if (TestType != null) {
            if (!TestType.equals("TEST_TYPE_ACCMODATION")) {
                return;
            }
        } else {
            return;
        }
        if (root.contains("@@+Data")) {
            if (root.contains("P1")) {
                // P2Data runs from "P1=" and stops before the one character that precedes "P2=".
                // For example, "P1=12,P2=30" yields "P1=12", whose value after "=" is 12. The
                // indicator token is the three characters from the first "A", such as "A=5".
                String P2Data = root.substring(root.indexOf("P1="), root.indexOf("P2=") - 1);
                String A = root.substring(root.indexOf("A"), root.indexOf("A") + 3);

                // First packet only: remember the token and rotate the line view to its angle.
                if (TextUtils.isEmpty(A_data)) {
                    A_data = A;
                    Toast.makeText(mContext, SharedPreferenceUtil.getIntData("LeftAngle1") + "----", Toast.LENGTH_SHORT).show();
                    setAngle(A_data.split("=")[1]);
                }

                results = P2Data.split("=");
                // The P1 value goes through getDistance and then mmToPx, and is rounded to whole
                // pixels.
                distance = (int) Math.round(mmToPx((float) getDistance(Double.valueOf(results[1]))));
                // On the first packet the lines take move(false, n) steps, where n is the count
                // saved under the key opposite the current indicator (see getCurAngle).
                if (isInit) {
                    move(false, SharedPreferenceUtil.getIntData(getCurAngle(A_data.split("=")[1])));
                    isInit = false;
                } else {
                    if (distance > preDistance) {

                    } else {

                    }
                }
                preDistance = distance;
                // A token different from the first one ends the left-eye step. isRun stops a
                // second launch from a tick that arrives before finish takes effect, and setting
                // it false also stops the polling thread.
                if (!A_data.equals(A)) {
                    if (isRun) {

                        // The result is computed from the P1 value of this final packet.
                        SharedPreferenceUtil.SaveData("LeftAccommodation", getResult(Float.parseFloat(results[1])));
                        // Forwards the caller's extras unchanged so the next activity can continue
                        // the test.
                        startActivity(new Intent(mContext, EyeAccommodationActivity.class)
                                .putExtra("result", getIntent().getStringExtra("result"))
                                .putExtra("result1", getIntent().getStringExtra("result1"))
                                .putExtra("initSize", getIntent().getStringExtra("initSize"))
                                .putExtra("bh", getIntent().getStringExtra("bh"))
                                .putExtra("RightData", getIntent().getSerializableExtra("RightData"))
                                .putExtra("LeftData", getIntent().getSerializableExtra("LeftData"))
                                .putExtra("TestType", "TEST_TYPE_ACCMODATION"));
                        isRun = false;
                        finish();
                    }
                }
            }
        }

    }

    /**
     * 将单位mm换算为px
     *
     * @param distance
     * @return
     */
    private double mmToPx(double distance) {

        // Dividing mm by 25.4 gives inches, and multiplying by densityDpi gives pixels; for
        // example, 25.4 mm at 480 dpi is 480 px.
        return ((distance) / 25.4f) * mContext.getResources().getDisplayMetrics().densityDpi;
    }

    //将读出的调节集数据换算为调节集数据的折现
    private double getResult(float value) {
        // Rational function of x = 30 + value; for example, value 10 gives x = 40 and (18000 -
        // 26672) / (-3080), about 2.82.
        return (6000 + 300 * (30 + value) - 16.67 * Math.pow(30 + value, 2)) / (-1560 - 78 * (30 + value) + Math.pow(30 + value, 2));
    }


    //按步数交替左右移动红线和绿线，每步播放提示音
    private void move(boolean distance, int totalTime) {
        // Each step plays the tone and moves one line, chosen by the parity of moveType. moveType
        // carries across calls, so a later call continues the alternation. Java's % keeps the
        // sign, so a negative odd moveType still takes the second branch. A count of zero or less
        // moves nothing.
        if (distance) {
            for (int i = 0; i < totalTime; i++) {
                play();
                if (moveType % 2 == 0) {
                    mLineView.redLeft();
                } else {
                    mLineView.greenRight();
                }
                moveType--;
            }

        } else {
            for (int i = 0; i < totalTime; i++) {
                play();
                if (moveType % 2 == 0) {
                    mLineView.redRight();
                } else {
                    mLineView.greenLeft();
                }
                moveType++;
            }
        }
    }

    /**
     * 获取当前角度
     */

    private String getCurAngle(String key) {
        // Returns the key eight places after key, wrapping at sixteen: "9" at index 0 gives "1",
        // and "A" at index 15 gives index 7, "2". A key that is not in the array leaves index 0
        // and returns "9".
        int index = 0;
        for (int i = 0; i < angles.length; i++) {
            if (key.equals(angles[i])) {
                if (angles.length <= i + 8) {
                    index = (i + 8) - angles.length;
                } else {
                    index = i + 8;
                }
            }
        }
        return angles[index];
    }

    /**
     * 根据数据 计算距离
     *
     * @param datas_D
     */
    private double getDistance(double datas_D) {
        // Quartic over quadratic in x = 20 + datas_D; for example, datas_D 0 gives -12331.2 /
        // -2720, about 4.53.
        return (-4056 - 405.6 * (20 + datas_D) - 4.94 * Math.pow(20 + datas_D, 2) + 0.26 * Math.pow(20 + datas_D, 3) - 0.00167 * Math.pow(20 + datas_D, 4)
        ) / (-1560 - 78 * (20 + datas_D) + Math.pow(20 + datas_D, 2));
    }

    private void setAngle(String angleStr) {
        // Keys step by 22.5 degrees: "0" is 0, "F" is -22.5, and so on down to "1" at -337.5; an
        // unrecognised key also leaves 0. The angle and a size derived from mInch, X and Y are
        // passed to the line view.
        angle = 0;

        if (angleStr.equals("4")) {
            angle += -270.0;
        } else if (angleStr.equals("3")) {
            angle += -292.5;
        } else if (angleStr.equals("2")) {
            angle += -315;
        } else if (angleStr.equals("1")) {
            angle += -337.5;
        } else if (angleStr.equals("0")) {
            angle += 0;
        } else if (angleStr.equals("F")) {
            angle += -22.5;
        } else if (angleStr.equals("E")) {
            angle += -45;
        } else if (angleStr.equals("D")) {
            angle += -67.5;
        } else if (angleStr.equals("C")) {
            angle += -90;
        } else if (angleStr.equals("B")) {
            angle += -112.5;
        } else if (angleStr.equals("A")) {
            angle += -135;
        } else if (angleStr.equals("9")) {
            angle += -157.5;
        } else if (angleStr.equals("8")) {
            angle += -180;
        } else if (angleStr.equals("7")) {
            angle += -202.5;
        } else if (angleStr.equals("6")) {
            angle += -225;
        } else if (angleStr.equals("5")) {
            angle += -247.5;
        }

        mLineView.rotateRight(angle, AccomodationLineView.getInitSize(mInch, X, Y));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling thread and drops queued ticks so handleMessage does not run after
        // destroy, then frees the sound pool.
        isRun = false;
        handler.removeCallbacksAndMessages(null);
        sound.release();
    }
}
