/*
 * Runs an on-screen E-chart acuity test. It scores each answer against the current orientation of
 * a LeftEView and ends with a computed acuity value. Answers come either from four direction
 * buttons or from a text message in TwoFragment's static msg field, which a background thread
 * polls every 50 ms through the handler. Each answer goes into resultMap, and changeView asks
 * getEndResult whether to ask again on the same line, step to a smaller line or finish. The E size
 * is derived from the physical pixel size, so onCreate must measure screen inches and real pixel
 * dimensions before getPixelCount2 runs, and getEyeResult reuses the pixel size that call caches.
 */
package com.belvoro.lookapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.view.LeftEView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ETestActivity_L extends AppCompatActivity {
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.tv_e_test_rotate)
    TextView tvETestRotate;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.e_test_e)
    LeftEView eTestE;
    @BindView(R.id.moveBtn)
    TextView moveBtn;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.leftTv)
    TextView mLeftTv;
    @BindView(R.id.rightTv)
    TextView mRightTv;
    @BindView(R.id.bottomTv)
    TextView mBottomTv;
    private Context mContext;
    @BindView(R.id.tv_change)
    TextView tvChange;
    private SoundPool soundChange;
    private int mLoadId1;
    /**
     * These are static, so every instance shares them. X and Y get the real screen size in
     * onCreate, and n is the multiple restored in changeView when a test ends.
     */
    public static int n, X, Y;
    /**
     * Diagonal size in inches, cached across instances; getScreenInch returns it unchanged once it
     * is non-zero.
     */
    public static double mInch = 0;
    /**
     * Millimetres per pixel, written by getPixelSise and read back by getEyeResult, which
     * therefore depends on getPixelSise having run first.
     */
    private double mPxcelSize;
    private int mWidth;
    private int mHeight;
    /**
     * Answers for the current chart line in arrival order, keyed 0, 1, 2 and so on by the map size
     * at insert time; true means the answer matched the E's angle. It is cleared whenever the line
     * changes or the test ends.
     */
    private LinkedHashMap<Integer, Boolean> resultMap = new LinkedHashMap<>();
    private int curCount = 0;
    /**
     * Set once a final result is produced; the handler and praseRoot1 both check it, so messages
     * polled after finish() cannot score.
     */
    private boolean isOver;
    private SoundPool errorSound;
    private int mLoadId;

    /**
     * Runs on the main thread for each empty message from the polling thread, so parsing and view
     * updates happen on the UI thread. Any exception from parsing is swallowed, which drops that
     * tick; the next tick, 50 ms later, tries again with whatever TwoFragment.msg then holds.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            try {
                if (!isOver) {
                    praseRoot1(TwoFragment.msg);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Reads one-character fields after the R1=, R2=, S1=, S2= and M1= tags of a message of at
     * least 53 characters. A direction is scored only when the R1-to-R2 span differs from the
     * previous one, so a message repeated across polls counts once.
     */
    private void praseRoot1(String msg) {
        if (!TextUtils.isEmpty(msg) && msg.length() >= 53 && !isOver) {
            String R1 = msg.substring(msg.indexOf("R1=") + 3, msg.indexOf("R1=") + 4);
            String R2 = msg.substring(msg.indexOf("R2=") + 3, msg.indexOf("R2=") + 4);
            String S1 = msg.substring(msg.indexOf("S1=") + 3, msg.indexOf("S1=") + 4);
            String S2 = msg.substring(msg.indexOf("S2=") + 3, msg.indexOf("S2=") + 4);
            String M1 = msg.substring(msg.indexOf("M1=") + 3, msg.indexOf("M1=") + 4);
            // Integer.valueOf throws for a non-digit M1 character, and the handler's catch then
            // skips the whole message.
            double M3 = Integer.valueOf(M1);
            // Span from the R1= tag through the single character after R2=; only this part is
            // compared with preMsg, so changes elsewhere in the message do not count as a new
            // answer.
            String R = msg.substring(msg.indexOf("R1="), msg.indexOf("R2=") + 4);
            double xP = Float.valueOf(msg.substring(msg.indexOf("P1=") + 3, msg.indexOf("P1=") + 7));
            // preMsg is empty only before the first change is recorded, so the E is shifted once,
            // by the stored LEFT_DISTANCE in millimetres less 5.5, converted with mmToPx. If this
            // throws, preMsg stays empty and the shift is retried on the next tick.
            if (TextUtils.isEmpty(preMsg)) {
                eTestE.moveX((int) mmToPx(Double.valueOf(SharedPreferenceUtil.getStringData("LEFT_DISTANCE")) - 5.5));
            }
            if (!R.equals(preMsg)) {
                preMsg = R;
                // Codes are tested in the order 3, 4, 1, 2 and the first match wins, so R1=1 with
                // R2=3 scores as 3. Code 1 expects 90 degrees, 2 expects 270, 3 expects 180 and 4
                // expects 360, matching the bottom, top, left and right buttons in onViewClicked.
                if ("3".equals(R1) || "3".equals(R2)) {
                    curCount = resultMap.size();
                    // The sound is chosen before the answer is stored, and changeView runs only
                    // after storing because it rotates the E and may end the line.
                    if (eTestE.getAngle() == 180)
                        changePlay();
                    else errorPlay();
                    resultMap.put(curCount, eTestE.getAngle() == 180);
                    changeView();
                } else if ("4".equals(R1) || "4".equals(R2)) {
                    curCount = resultMap.size();
                    if (eTestE.getAngle() == 360)
                        changePlay();
                    else errorPlay();
                    resultMap.put(curCount, eTestE.getAngle() == 360);
                    changeView();
                } else if ("1".equals(R1) || "1".equals(R2)) {
                    curCount = resultMap.size();
                    if (eTestE.getAngle() == 90)
                        changePlay();
                    else errorPlay();
                    resultMap.put(curCount, eTestE.getAngle() == 90);
                    changeView();
                } else if ("2".equals(R1) || "2".equals(R2)) {
                    curCount = resultMap.size();
                    if (eTestE.getAngle() == 270)
                        changePlay();
                    else errorPlay();
                    resultMap.put(curCount, eTestE.getAngle() == 270);
                    changeView();
                }
                // An S1 or S2 value of 1 plays the confirm sound and shows a prompt, but only
                // after the first second on screen and only when this message also changed the R
                // span.
                if (!isOver && System.currentTimeMillis() - enterTime >= 1000 && ("1".equals(S1) || "1".equals(S2))) {
                    changePlay();
                    Toast.makeText(mContext, "开始测量E字方向", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private String preMsg;
    private boolean isRun = true;
    private long enterTime;

    @Override
    protected void onDestroy() {
        // Clearing the queue and dropping isRun lets the polling thread leave its loop after its
        // current sleep; both SoundPools created in onCreate are released here.
        handler.removeCallbacksAndMessages(null);
        isRun = false;
        soundChange.release();
        errorSound.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        getScreenInch();
        getDisplayInfomation();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= 0x400;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.draw_e_left);
        ButterKnife.bind(this);

        // Hides the navigation and status bars after the content view exists, so the test covers
        // the whole display.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        // Order matters here. getScreenInch and getScreenMetrics must fill mInch, mWidth and
        // mHeight, and ButterKnife must bind eTestE, before getPixelCount2 computes the first E
        // size.
        getScreenMetrics();
        initChangeASound();
        initErrorSound();
        getPixelCount2();
        // 64 of 255 sets this window to about 25% brightness, a fixed level independent of the
        // system setting.
        setWindowBrightness(64);
        // Polling thread: it posts one empty message every 50 ms, about 20 per second, until isRun
        // goes false, and the handler does the actual work.
        new Thread() {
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
        // Start time for the one-second delay applied to S1/S2 prompts in praseRoot1.
        enterTime = System.currentTimeMillis();
    }

    /**
     * Sizes the E for the current level. The factor 10^(level/10) grows tenfold over ten levels
     * and is multiplied by 12500 * 2.90888 * 0.0001 / 5 = 0.72722, then divided by millimetres per
     * pixel. Example: at level 0 with 0.0577 mm pixels, 0.72722 / 0.0577 = 12.6, truncated to 12;
     * at level 10 it becomes 126.
     */
    private void getPixelCount2() {
        double levelExponent = eTestE.getCurLevel() / 10.0;
        double levelFactor = Math.pow(10, levelExponent);
        int scaleExponent = 1;
        double scale = 1.0 / Math.pow(10, scaleExponent + 3);
        double x0 = 12500;
        double Sda = levelFactor * x0 * 2.90888 * scale / 5 / getPixelSise();
        eTestE.setMultiple((int) Sda);
    }

    /**
     * Single-stream pool; load returns the sample id kept in mLoadId1, which changePlay uses.
     */
    private void initChangeASound() {
        soundChange = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        mLoadId1 = soundChange.load(this, R.raw.sure, 1);
    }

    private void changePlay() {
        // Full volume on both channels, priority 0, no loop, normal rate.
        soundChange.play(mLoadId1, 1, 1, 0, 0, 1);
    }

    private void initErrorSound() {
        errorSound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        mLoadId = errorSound.load(this, R.raw.error, 1);
    }

    private void errorPlay() {
        errorSound.play(mLoadId, 1, 1, 0, 0, 1);
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * getRealMetrics includes system bar areas, so mWidth and mHeight are the full panel pixels
     * used for the diagonal in getPixelSise.
     */
    private void getScreenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    /**
     * Millimetres per pixel: inches * 25.4 over the pixel diagonal. Example: 5.0 inches at 1080 x
     * 1920 gives 127 / 2202.9 = 0.0577 mm. The value is also stored in mPxcelSize for
     * getEyeResult.
     */
    private double getPixelSise() {
        mPxcelSize = (mInch * 25.4) / Math.sqrt(Math.pow(mWidth, 2) + Math.pow(mHeight, 2));
        Log.e("像素点大小", "getPixelSise: " + mPxcelSize);
        return mPxcelSize;
    }

    /**
     * Sets n to the pixel count spanning 2.56 mm and applies it as the E multiple. Example: 2.56 /
     * 0.0577 = 44.4, truncated to 44.
     */
    private void getPixelCount() {
        n = (int) (2.56 / getPixelSise());
        Log.e("像素点个数", "getPixelCount: " + n);
        eTestE.setMultiple(n);
    }

    private double mmToPx(double mm) {
        // xdpi is the panel's reported horizontal dpi, not the bucketed density. Example: 10 mm at
        // 480 dpi is 10 / 25.4 * 480 = 189 px.
        float xdpi = mContext.getResources().getDisplayMetrics().xdpi;
        double px = mm / 25.4f * xdpi;
        return px;
    }

    /**
     * For the size buttons the level changes first, because getPixelCount2 reads the new level
     * before setSize applies it.
     */
    @OnClick({R.id.topTv, R.id.rightTv, R.id.bottomTv, R.id.leftTv, R.id.tv_e_test_rotate, R.id.tv_small, R.id.tv_big, R.id.tv_finish, R.id.moveBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_small:
                eTestE.reduceLevel();
                getPixelCount2();
                eTestE.setSize();
                break;
            case R.id.tv_e_test_rotate:
                eTestE.rotate();
                break;
            case R.id.tv_big:
                eTestE.addLevel();
                getPixelCount2();
                eTestE.setSize();
                break;
            // Shifts the E by 80, in the same pixel units praseRoot1 passes to moveX after mmToPx.
            case R.id.moveBtn:
                eTestE.moveX(80);
                break;
            // Opens the result screen with the current user's id, leaving this activity running
            // underneath.
            case R.id.tv_finish:
                Intent intent = new Intent(this, TestResultActivity.class);
                intent.putExtra("memberID", StaticLibs.getInstance(this).getUserId());
                startActivity(intent);
                break;
            // Direction buttons store whether the E's current angle is the one the button stands
            // for: top 270, right 360, bottom 90, left 180. Unlike praseRoot1, they play no sound.
            case R.id.topTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 270 ? true : false);
                changeView();
                break;
            case R.id.rightTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 360 ? true : false);
                changeView();
                break;
            case R.id.bottomTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 90 ? true : false);
                changeView();
                break;
            case R.id.leftTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 180 ? true : false);
                changeView();
                break;
        }
    }

    /**
     * Rotates the E for the next trial after every answer, then judges the line once at least
     * three answers exist. Because it never asks with fewer, getEndResult's two-answer branch is
     * not reached from here.
     */
    private void changeView() {
        eTestE.rotate();
        if (resultMap.size() >= 3) {
            String result = getEndResult();
            if (result.equals("next")) {
                // Only the toast uses this increment; the next stored answer resets curCount from
                // the map size.
                curCount++;
                Toast.makeText(mContext, "第" + (curCount + 1) + "次" + "---" + eTestE.getMultiple(), Toast.LENGTH_SHORT).show();
            } else if (result.equals("down")) {
                // Moving down a line starts a fresh tally and calls small() on the view for the
                // next E.
                resultMap.clear();
                eTestE.small();
                curCount = resultMap.size();
                Toast.makeText(mContext, "下一行" + "第" + (curCount + 1) + "次" + "---" + eTestE.getMultiple(), Toast.LENGTH_SHORT).show();
            } else {
                resultMap.clear();
                eTestE.setMultiple(n);
                SharedPreferenceUtil.SaveData("LEFT_TEST", result);
                Toast.makeText(mContext, "返回结果" + "---" + result, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(mContext, BlueToothResult2Activity.class));
                isOver = true;
                finish();
            }
        }
    }

    /**
     * Decides whether the current line still passes, from the answer count and the error count.
     * With two answers at level 3 or above, both wrong fails. With three, level 3 or above passes
     * only with exactly one error, while lower levels fail only when all three are wrong. With
     * four or five answers, exactly three errors fails, and any other count passes.
     */
    private boolean getResult() {
        // This local count shadows the curCount field and leaves it unchanged.
        int curCount = resultMap.size();
        boolean success = true;
        if (curCount == 2) {
            if (eTestE.getCurLevel() >= 3) {
                int errorCount = getErrorCount();
                if (errorCount == 2) {
                    success = false;
                }
            }
        } else if (curCount == 3) {
            if (eTestE.getCurLevel() >= 3) {
                if (getErrorCount() == 1) {
                } else {
                    success = false;
                }
            } else {
                if (getErrorCount() == 3) {
                    success = false;
                }
            }
        } else if (curCount == 4) {
            if (getErrorCount() == 3) {
                success = false;
            }
        } else if (curCount == 5) {
            if (getErrorCount() == 3) {
                success = false;
            }
        }
        return success;
    }

    /**
     * Counts false entries, meaning wrong answers, in resultMap; an empty map gives 0.
     */
    private int getErrorCount() {
        int count = 0;
        Iterator iter = resultMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            boolean value = (boolean) entry.getValue();
            if (!value) {
                count++;
            }
        }
        return count;
    }

    /**
     * Maps the current tally to an action: "next" asks again on the same line and "down" moves to
     * a smaller line. Otherwise it returns a final score: "0" when the line failed at level 10, or
     * the acuity from getEyeResult for the E multiple plus one. Example: three answers at level 1
     * with one wrong pass getResult but contain an error, giving "next"; a correct fourth answer
     * then leaves one error in four, giving "down".
     */
    public String getEndResult() {
        String result = "";
        int curCount = resultMap.size();
        if (curCount == 2) {
            if (eTestE.getCurLevel() >= 3) {
                if (getResult()) {
                    if (getErrorCount() == 0) {
                        result = "down";
                    } else {
                        result = "next";
                    }
                } else {
                    if (eTestE.getCurLevel() == 10) {
                        result = "0";
                    } else {
                        result = "" + getEyeResult(eTestE.getMultiple() + 1);
                    }
                }
            } else {
                result = "next";
            }
        } else if (curCount == 3) {
            // With three answers at level 3 or above, a pass means exactly one error and returns
            // "down". Below level 3, no errors returns "down", and one or two errors return
            // "next".
            if (getResult()) {
                if (eTestE.getCurLevel() >= 3) {
                    if (getErrorCount() == 1) {
                        result = "down";
                    } else {
                        if (eTestE.getCurLevel() == 10) {
                            result = "0";
                        } else {
                            result = "" + getEyeResult(eTestE.getMultiple() + 1);
                        }
                    }
                } else {
                    if (getErrorCount() == 0) {
                        result = "down";
                    } else {
                        result = "next";
                    }
                }
            } else {
                if (eTestE.getCurLevel() == 10) {
                    result = "0";
                } else {
                    result = "" + getEyeResult(eTestE.getMultiple() + 1);
                }
            }
        } else if (curCount == 4) {
            // Four answers: one error moves down and two asks again; other passing counts leave
            // the result empty.
            if (getResult()) {
                if (getErrorCount() == 1) {
                    result = "down";
                } else if (getErrorCount() == 2) {
                    result = "next";
                }
            } else {
                if (eTestE.getCurLevel() == 10) {
                    result = "0";
                } else {
                    result = "" + getEyeResult(eTestE.getMultiple() + 1);
                }
            }
        } else if (curCount == 5) {
            if (getResult()) {
                result = "down";
            } else {
                if (eTestE.getCurLevel() == 10) {
                    result = "0";
                } else {
                    result = "" + getEyeResult(eTestE.getMultiple() + 1);
                }
            }
        }
        return result;
    }

    /**
     * Physical diagonal in inches from the real pixel size and the panel's x and y dpi, rounded to
     * one decimal and cached in the static mInch. Example: 1080 x 1920 at 440 dpi gives
     * sqrt(2.4545^2 + 4.3636^2) = 5.007, stored as 5.0. If anything throws, mInch stays 0 and the
     * next call measures again.
     */
    public double getScreenInch() {
        if (mInch != 0.0) {
            return mInch;
        }
        try {
            Display realDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics aDisplayMetrics = new DisplayMetrics();
            realDisplay.getMetrics(aDisplayMetrics);
            int mW;//显示器的宽
            int mH;//显示器的高
            // API 17 and up read the real size including system bars. API 14 to 16 call
            // getRawWidth and getRawHeight by reflection, and older versions fall back to the
            // app-area metrics.
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                realDisplay.getRealSize(size);
                mW = size.x;
                mH = size.y;
            } else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {
                Method getRawHeight = Display.class.getMethod("getRawHeight");
                Method getRawWidth = Display.class.getMethod("getRawWidth");
                mW = (Integer) getRawWidth.invoke(realDisplay);
                mH = (Integer) getRawHeight.invoke(realDisplay);
            } else {
                mW = aDisplayMetrics.widthPixels;
                mH = aDisplayMetrics.heightPixels;
            }
            float x = mW / aDisplayMetrics.xdpi * (mW / aDisplayMetrics.xdpi);
            float y = mH / aDisplayMetrics.ydpi * (mH / aDisplayMetrics.ydpi);
            mInch = formatDouble(Math.sqrt(x + y), 1);// 屏幕尺寸
            Log.e("屏幕尺寸", "getScreenInch: " + mInch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInch;
    }

    private static double formatDouble(double d, int newScale) {
        BigDecimal bd = new BigDecimal(d);
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. Because new BigDecimal(double) keeps the
        // exact binary value, a double stored just below a .x5 boundary rounds down.
        BigDecimal bd1 = bd.setScale(newScale, 4);
        return bd1.doubleValue();
    }

    /**
     * getRealSize overwrites the point that getSize filled, so X and Y end up as the full real
     * display size.
     */
    private void getDisplayInfomation() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        getWindowManager().getDefaultDisplay().getRealSize(point);
        X = point.x;
        Y = point.y;
    }

    /**
     * Acuity for an E multiple n: the E width n * mPxcelSize in millimetres is divided by
     * 0.0727220509, multiplied by 0.284091 and inverted. Example: n = 13 with 0.0577 mm pixels
     * gives 0.750 mm, ratio 10.31, denominator 2.930 and result 0.341. The parameter shadows the
     * static n, and mPxcelSize must already be set by getPixelSise.
     */
    private double getEyeResult(int n) {
        double pixelWidth = n * mPxcelSize;
        double ratio = pixelWidth / 0.07272205092592593;
        double denominator = 0.284091 * ratio;
        double result = 1 / denominator;
        Log.e("视力值", "getEyeResult: " + result);
        return result;
    }
}
