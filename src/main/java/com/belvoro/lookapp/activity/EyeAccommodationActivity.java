/*
 * Runs a full-screen right-eye accommodation test. A background thread ticks every 50 ms into a
 * main-thread handler, which parses the latest text in UsbManagerActivity.msg and then clears it.
 * The first matching packet records its A token, rotates the line view from it, and steps the
 * lines by a count stored under that token. Later packets recompute the P1 distance. When a
 * packet's A token differs from the first, a result computed from P1 is saved, ResultActivity2
 * opens, and the activity finishes. isRun is shared by the thread, the parser and onDestroy, and
 * stops both polling and repeated finishing.
 */
package com.belvoro.lookapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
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
import com.belvoro.lookapp.view.AccomodationRightLineView;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class EyeAccommodationActivity extends Activity {

  float random = 25;
  private String TestType;
  /**
   * P1 converted to whole pixels, recomputed on every matching packet.
   */
  private int distance;

  private int preDistance;
  /**
   * This is the polling loop's condition. It is cleared when the result screen opens or in
   * onDestroy, and it stops a second startActivity.
   */
  private boolean isRun = true;

  /**
   * Step counter that move() raises or lowers. Its parity picks the red or green line. In Java -1
   * % 2 is -1, so negative odd counts still take the green branch.
   */
  private int moveType = 0;
  private float angle = 0;
  private String datas = "";
  /**
   * The first three-character token starting at "A", for example "A=3". It stays empty until the
   * first packet, and every later token is compared with it.
   */
  private String A_data = "";

  private String[] results;

  private Context mContext;

  private boolean isInit = true;

  private boolean isEyeDistanceOver = false;

  private SoundPool sound;

  /**
   * Real screen size in pixels, filled in by getDisplayInfomation and read by setAngle for the
   * line view's initial size.
   */
  public static int X, Y;

  private String[] angles = { "9", "8", "7", "6", "5", "4", "3", "2", "1", "0", "F", "E", "D", "C",
      "B", "A" };

  @BindView(R.id.moveTv)
  TextView moveTv;

  @BindView(R.id.lineView)
  AccomodationRightLineView mLineView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These calls run before any packet can arrive, because setAngle needs mInch, X and Y.
    getScreenInch();
    getDisplayInfomation();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    mContext = this;
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
    getWindow().setAttributes(params);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    setContentView(R.layout.activity_accommodation);
    View decorView = getWindow().getDecorView();
    int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_FULLSCREEN;
    decorView.setSystemUiVisibility(uiOptions);
    TestType = getIntent().getStringExtra("TestType");
    // Binding comes after setContentView and before the thread starts, so mLineView is already set
    // when the first packet reaches setAngle.
    ButterKnife.bind(this);
    // Polls the USB data every 50 ms until the test is done
    new Thread() {
      @Override public void run() {
        while (isRun) {
          try {
            Thread.sleep(50);
            // The thread only posts an empty message. All parsing and view work runs on the
            // handler's thread.
            handler.sendEmptyMessage(0);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    }.start();

    initSound();
    Toast.makeText(mContext, "开始测量右眼调节力", Toast.LENGTH_SHORT).show();
  }

  /**
   * This field is initialized while the activity is constructed on the main thread, so it exists
   * before the thread uses it, and its messages run there.
   */
  Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      try {
        praseRoot(UsbManagerActivity.msg);
        // The message is cleared only when praseRoot returns normally. If praseRoot throws, the
        // same text is parsed again on the next tick.
        UsbManagerActivity.msg = "";
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
  *
  * 获取屏幕尺寸（英寸）
  *
  */
  public static double mInch = 0;

  /**
   * The result is cached in the static mInch. A failure leaves it at 0, so the next call retries.
   * Example: 1080x1920 px at 400 dpi gives sqrt(2.7² + 4.8²) = 5.507, stored as 5.5.
   */
  public double getScreenInch() {
    if (mInch != 0.0) {
      return mInch;
    }

    try {
      int realWidth = 0, realHeight = 0;
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      if (Build.VERSION.SDK_INT >= 17) {
        Point size = new Point();
        display.getRealSize(size);
        realWidth = size.x;
        realHeight = size.y;
      } else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {
        Method mGetRawH = Display.class.getMethod("getRawHeight");
        Method mGetRawW = Display.class.getMethod("getRawWidth");
        realWidth = (Integer) mGetRawW.invoke(display);
        realHeight = (Integer) mGetRawH.invoke(display);
      } else {
        realWidth = metrics.widthPixels;
        realHeight = metrics.heightPixels;
      }
      // 计算（长度：英寸）
      double x = Math.sqrt((realWidth / metrics.xdpi) * (realWidth / metrics.xdpi)
          + (realHeight / metrics.ydpi) * (realHeight / metrics.ydpi));
      mInch = formatDouble(x, 1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return mInch;
  }

  /**
   * new BigDecimal(d) keeps the exact binary value, so 5.55 (stored as 5.5499…) rounds half-up to
   * 5.5.
   */
  private static double formatDouble(double d, int newScale) {
    BigDecimal bd = new BigDecimal(d);
    return bd.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  private void getDisplayInfomation() {
    Point out = new Point();
    getWindowManager().getDefaultDisplay().getSize(out);
    // getRealSize includes system bar areas, which matches the full-screen layout.
    getWindowManager().getDefaultDisplay().getRealSize(out);
    X = out.x;
    Y = out.y;
  }

  private void initSound() {
    sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
    sound.load(this, R.raw.move10_19, 1);
  }

  private void play() {
    // Arguments are sample ID 1, full left and right volume, priority 0, no loop, normal rate. The
    // ID returned by load is not kept.
    sound.play(1, 1, 1, 0, 0, 1);
  }

  /**
   * Example: "...@@+Data...P1=12.5,P2=..." gives P2Data "P1=12.5" and results[1] "12.5". If "P2="
   * or "P1=" is missing, substring throws and the handler catches it.
   */
  private void praseRoot(String root) {
    if (TestType != null && TestType.equals("TEST_TYPE_ACCMODATION")) {
      if (root.contains("@@+Data") && root.contains("P1")) {
        String P2Data = root.substring(root.indexOf("P1="), root.indexOf("P2=") - 1);
        // Takes the first uppercase A anywhere in root plus the two characters after it.
        String A = root.substring(root.indexOf("A"), root.indexOf("A") + 3);
        if (TextUtils.isEmpty(A_data)) {
          Toast.makeText(mContext,
              SharedPreferenceUtil.getIntData("RightAngle1") + "----",
              Toast.LENGTH_SHORT).show();
          A_data = A;
          setAngle(A_data.split("=")[1]);
        }

        results = P2Data.split("=");

        // Example: P1 = 0 gives getDistance ≈ 4.53 mm. At 480 dpi that is 4.53 / 25.4 × 480 ≈
        // 85.7, rounded to 86 px.
        distance = (int) Math.round(mmToPx((float) getDistance((Double.valueOf(results[1])))));

        if (isInit) {
          // Only the first packet steps the lines, by the integer stored under the A value, for
          // example key "3".
          move(false, SharedPreferenceUtil.getIntData(A_data.split("=")[1]));
          isInit = false;
        } else {
          if (distance > preDistance) {
          }
        }
        preDistance = distance;
        // The test ends on the first packet whose A token differs from the recorded one.
        if (!A_data.equals(A))
          if (isRun) {
            SharedPreferenceUtil.SaveData("RightAccommodation",
                getResult(Float.parseFloat(results[1])));

            startActivity(new Intent(mContext, ResultActivity2.class).putExtra("TestType",
                "TEST_TYPE_ACCMODATION"));
            // isRun is cleared before finish so the polling loop stops and later ticks cannot
            // start ResultActivity2 again.
            isRun = false;
            finish();
          }
      }
    }
  }

  /**
   * Converts millimetres to inches (÷25.4), then to pixels using the screen density.
   */
  private double mmToPx(double mm) {
    return mm / 25.4f * mContext.getResources().getDisplayMetrics().densityDpi;
  }

  /**
   * Plays one sound per step. Example: moveType 0 and type 3 with b false gives redRight,
   * greenLeft, redRight, and moveType ends at 3.
   */
  private void move(boolean b, int type) {

    if (b) {
      for (int i = 0; i < type; i++) {
        play();
        if (moveType % 2 == 0) {
          mLineView.redLeft();
        } else {
          mLineView.greenRight();
        }
        moveType--;
      }
    } else {
      for (int i = 0; i < type; i++) {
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
   * Example: random 0 gives -12331.2 / -2720 ≈ 4.53. If the denominator is exactly zero, the
   * double division returns infinity instead of throwing.
   */
  private double getDistance(double random) {
    double result = -4056 - 405.6 * (20.0 + random) - 4.94 * Math.pow((20.0 + random), 2)
        + 0.26 * Math.pow((20.0 + random), 3) - 0.00167 * Math.pow((20.0 + random), 4);

    double result2 = -1560 - 78 * (20.0 + random) + Math.pow((20.0 + random), 2);

    return result / result2;
  }

  /**
   * Example: random 0 gives (15000 - 15003) / (-3000) = 0.001.
   */
  private double getResult(float random) {

    double result = 6000 + 300 * (30 + random) - 16.67 * Math.pow((30 + random), 2);

    double result2 = -1560 - 78 * (30 + random) + Math.pow((30 + random), 2);

    return result / result2;
  }

  /**
   * Each step from "0" through F, E … 1 subtracts another 22.5°, for example "F" is -22.5 and "1"
   * is -337.5. Any other string leaves the angle at 0.
   */
  private void setAngle(String a) {
    angle = 0;
    if (a.equals("4")) {
      angle = angle - 270;
    } else if (a.equals("3")) {
      angle = angle - 292.5f;
    } else if (a.equals("2")) {
      angle = angle - 315;
    } else if (a.equals("1")) {
      angle = angle - 337.5f;
    } else if (a.equals("0")) {
      angle = 0;
    } else if (a.equals("F")) {
      angle = angle - 22.5f;
    } else if (a.equals("E")) {
      angle = angle - 45;
    } else if (a.equals("D")) {
      angle = angle - 67.5f;
    } else if (a.equals("C")) {
      angle = angle - 90;
    } else if (a.equals("B")) {
      angle = angle - 112.5f;
    } else if (a.equals("A")) {
      angle = angle - 135;
    } else if (a.equals("9")) {
      angle = angle - 157.5f;
    } else if (a.equals("8")) {
      angle = angle - 180;
    } else if (a.equals("7")) {
      angle = angle - 202.5f;
    } else if (a.equals("6")) {
      angle = angle - 225;
    } else if (a.equals("5")) {
      angle = angle - 247.5f;
    }
    mLineView.rotateRight(angle, AccomodationRightLineView.getInitSize(mInch, X, Y));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    isRun = false;
    // Clearing isRun ends the thread's loop, and removing queued messages stops any pending tick
    // from parsing after destroy.
    handler.removeCallbacksAndMessages(null);
    if (sound != null) {
      sound.release();
    }
  }
}
