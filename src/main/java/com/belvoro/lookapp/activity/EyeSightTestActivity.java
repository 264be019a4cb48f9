/*
 * Runs a full-screen test screen driven by text messages: every 150 ms a background thread makes
 * the main-thread handler parse TwoFragment.msg in praseRoot. Each message's M field steps the
 * test line through move, which updates the moveType counters. A changed Sure value of "1" saves
 * moveType under "RIGHT_DIOPTER" plus the angle index, advances through six angles and posts an
 * "@@+LCD=" command over EventBus. After the sixth angle, the activity either opens
 * EyeDistanceActivity_L when SL is "1", or marks the test ended so that a sensor reading above 5
 * opens TestResultActivity.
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
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.TestResultActivity;
import com.belvoro.lookapp.bean.DiopterRightBean;
import com.belvoro.lookapp.bean.SendOrderBean;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.popupwindow.SensorLowDialog;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.SensorUtil;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.SoundUtils;
import com.belvoro.lookapp.utils.UtilBox;
import com.belvoro.lookapp.view.LineView;
import com.belvoro.lookapp.view.ScrollImageView;
import com.belvoro.lookapp.view.ScrollLinearView;
import com.belvoro.lookapp.view.TestLineRightView;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EyeSightTestActivity extends Activity {

    @BindView(R.id.eys_test_line)
    LineView lineView; // 视力测试
    /**
     * Holds the P1 value of the first parsed message only.
     */
    private float P;
    /**
     * X and Y hold the full physical screen size in pixels, set by getDisplayInfomation and passed
     * with mInch to TestLineRightView.getInitSize.
     */
    public static int X = 0;
    public static int Y = 0;
    public static int initSize = 0;

    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.eyeDistanceIv)
    ScrollImageView eyeDistanceIv;

    @BindView(R.id.scrollLinear)
    ScrollLinearView scrollLinear;

    @BindView(R.id.rl)
    RelativeLayout rl;
    private Context mContext;

    private SoundPool soundChange;
    private SoundPool finishSound;
    private long enterTime;
    private SoundUtils mSoundUtils;
    private SensorLowDialog mSensorLowDialog;

    @BindView(R.id.tv_eye_test_red_left)
    TextView tvEyeTestRedLeft;
    @BindView(R.id.tv_eye_test_green_left)
    TextView tvEyeTestGreenLeft;
    @BindView(R.id.tv_eye_test_red_right)
    TextView tvEyeTestRedRight;
    @BindView(R.id.tv_eye_test_green_right)
    TextView tvEyeTestGreenRight;
    @BindView(R.id.tv_eye_test_rotate_finish)
    TextView tvEyeTestRotateFinish;
    @BindView(R.id.tv_eye_test_rotate_left)
    TextView tvEyeTestRotateLeft;
    @BindView(R.id.tv_eye_test_rotate_right)
    TextView tvEyeTestRotateRight;

    private float sensorNum;

    /**
     * Screen diagonal in inches, rounded to one decimal. Because it is static and 0 means "not yet
     * computed", getScreenInch works it out once per process.
     */
    public static double mInch = 0;

    /**
     * Degrees passed to lineView.rotateRight; it stays 0 until setAngle1 runs.
     */
    private float angle;

    private List<DiopterRightBean> rightDiopterList = new ArrayList<>();

    /**
     * Net step count of the line for the current angle: negative M decrements it, positive M
     * increments it, and move stops acting beyond ±80.
     */
    private int moveType = 0;
    /**
     * moveType2 only falls and moveType3 only rises, and both reset after each confirmed angle, so
     * either being non-zero means the line moved since the last confirmation.
     */
    private int moveType2 = 0;
    private int moveType3 = 0;
    /**
     * moveType confirmed at angle 1; each later angle restarts at this value plus 20.
     */
    private int firstCount;
    /**
     * Volatile because the polling thread reads it while onDestroy writes it on the main thread.
     */
    private volatile boolean isRun = true;
    private boolean isChangeOver = true;
    /**
     * Empty until the first message is handled, so its emptiness selects the one-time setup in
     * praseRoot.
     */
    private String A_data = "";

    /**
     * Created with the activity, so it runs on the main thread. Any exception thrown while
     * parsing, such as a substring out of range, is swallowed, and that poll is skipped.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                praseRoot(TwoFragment.msg);
            } catch (Exception e) {

            }
        }
    };
    /**
     * Keeps the result page from being started more than once by repeated sensor readings.
     */
    private boolean isJump;
    private boolean isOver;
    private boolean isEnd;// 确定当前所有测试全部结束（再次摇动后进入结果页）
    /**
     * Index 1 to 6 of the angle under test, also sent in each LCD command.
     */
    private int curAngle = 1;// 记录现在测试的角度
    /**
     * Previous sure2 text; a confirmation is only acted on when this changes.
     */
    private String preSure = "";// 记录上一个触发确定的Sure

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScreenInch();
        getDisplayInfomation();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        mSoundUtils = new SoundUtils(mContext);
        // 在setContentView之前需要执行的语句
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        this.getWindow().setAttributes(lp);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.eyesight_test);
        ButterKnife.bind(this);
        initSound();
        initChangeASound();
        initChangeEyeSound();

        // curAngle is still 1 here, so this asks for the first angle.
        EventBus.getDefault().post(new SendOrderBean("@@+LCD=" + curAngle + "\r\n"));

        final View decorView = getWindow().getDecorView();
        // angle is still 0 here; the first message replaces it through setAngle1.
        lineView.rotateRight(angle, TestLineRightView.getInitSize(mInch, X, Y), false, false);

        //隐藏底部栏
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width is widened by the navigation bar height when one exists, giving the full screen
        // width.
        int width = wm.getDefaultDisplay().getWidth();
        if (UtilBox.checkDeviceHasNavigationBar(this)) {
            width = width + UtilBox.getDaoHangHeight(this);
        }//获取虚拟按键高度
        int height = wm.getDefaultDisplay().getHeight();

        // The image is 42 mm tall and 900 px wide, shifted 100 px right of centre. For example, a
        // width of 1080 gives a left margin of 540 - 450 + 100 = 190.
        eyeDistanceIv.getLayoutParams().height = (int) mmToPx(42);
        eyeDistanceIv.getLayoutParams().width = 900;
        Glide.with(mContext)
                .load(R.drawable.easy_iv)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存
                .into(eyeDistanceIv);
        ((LinearLayout.LayoutParams) eyeDistanceIv.getLayoutParams()).leftMargin = width / 2 - (900 / 2) + 100;
        enterTime = System.currentTimeMillis();
        // The callback only acts once the test is over with isEnd set and no jump yet. A reading
        // above 5 then opens TestResultActivity once, forwarding the memberInfo extra. It also
        // ignores readings once sensorUtil is nulled.
        sensorUtil = new SensorUtil(this, new SensorUtil.SensorChangeNumCallback() {
            @Override
            public void onSensorChangeNum(float num) {
                if (sensorUtil != null) {
                    sensorNum = num;

                    if (sensorNum > 5 && isOver && !isJump) {
                        if (isEnd) {
                            isJump = true;
                            startActivity(new Intent(mContext, TestResultActivity.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
                            finish();
                        }
                    }
                }
            }
        });
        // Waits 350 ms, sends the LCD=1 command, then keeps asking the handler to parse the latest
        // message.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(350);
                    EventBus.getDefault().post(new SendOrderBean("@@+LCD=1\r\n"));
                    Thread.sleep(150);
                    // Polls while isRun is true; onDestroy clears isRun and removes pending
                    // messages.
                    while (isRun) {
                        Thread.sleep(150);
                        handler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }.start();
        // 255 maps to full brightness (1.0f).
        setWindowBrightness(255);
        // These loads need soundChange, which initSound has already created. Only the mMLoad3
        // sample is played automatically, once it has finished loading successfully (status 0).
        mMLoad3 = soundChange.load(mContext, R.raw.alignment, 1);//调准倒计时
        mMLoad4 = soundChange.load(mContext, R.raw.insert_phone, 1);//插入手机
        mMLoad5 = soundChange.load(mContext, R.raw.error, 1);
        soundChange.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (sampleId == mMLoad3 && status == 0) {
                    soundChange.play(mMLoad3, 1, 1, 0, 0, 1);
                }
            }
        });
    }

    private int mMLoad3;
    private int mMLoad4;
    private int mMLoad5;

    @Override
    protected void onPause() {
        super.onPause();
        // Sound and pending handler messages are only released here once the result page has been
        // started.
        if (isJump) {
            Log.e("声音销毁", "onDestroy: 右眼屈光度111");
            if (soundChange != null) {
                soundChange.release();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Scales the 0–255 input onto the window's 0.0–1.0 brightness range.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    // 像素和毫米单位转换
    private float mmToPx(float mm) {
        // Converts millimetres to inches and then to pixels using the horizontal dpi. For example,
        // 42 mm at 400 xdpi gives about 661 px.
        float inch = 0.03937008f; // 1毫米等于0.0393700787英寸
        float px = inch * mm * mContext.getResources().getDisplayMetrics().xdpi;
        return px;
    }

    private SensorUtil sensorUtil;

    private void initSound() {
        // With a limit of one stream, at most one sample plays at a time.
        soundChange = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        mLoadId3 = soundChange.load(this, R.raw.move10_19, 1);
    }

    private void initChangeASound() {
        mLoadId1 = soundChange.load(this, R.raw.finish_one, 1);
    }

    private void initChangeEyeSound() {
        mLoadId2 = soundChange.load(this, R.raw.reverse_eye, 1);
    }

    private int mLoadId1;
    private int mStreamId1;
    private int mLoadId2;
    private int mLoadId3;

    /**
     * The stream id is kept so praseRoot can stop this sound before leaving.
     */
    private void changePlay() {
        mStreamId1 = soundChange.play(mLoadId1,
                1,// 左声道音量
                1,// 右声道音量
                0,// 优先级
                0,// 0表示不重复
                1);// 播放速率，1的效果很正常
    }

    private void play() {
        soundChange.play(mLoadId3,
                1,// 左声道音量
                1,// 右声道音量
                0,// 优先级
                0,// 0表示不重复
                1);// 播放速率，1的效果很正常
    }

    private void reverseEye() {
        mStreamId1 = soundChange.play(mLoadId2,
                1,// 左声道音量
                1,// 右声道音量
                0,// 优先级
                0,// 0表示不重复
                1);// 播放速率，1的效果很正常
    }

    @Override
    protected void onDestroy() {
        // Ends the polling loop after its current sleep.
        isRun = false;
        Log.e("声音销毁", "onDestroy: 右眼屈光度");
        if (soundChange != null) {
            soundChange.release();
        }
        mSoundUtils.onRelease();
        if (finishSound != null) {
            finishSound.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 获取分辨率
     */
    private void getDisplayInfomation() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // getRealSize overwrites the getSize result, so X and Y include the system bars.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        X = point.x;
        Y = point.y;

    }

    /**
     * Uses the real pixel size where the platform offers it (API 17+ directly, 14–16 through
     * reflection) and computes sqrt((w/xdpi)² + (h/ydpi)²). For example, 1080×2340 at 400 dpi
     * gives sqrt(2.7² + 5.85²) ≈ 6.44, which rounds to 6.4. On any exception it returns mInch
     * unchanged.
     */
    public double getScreenInch() {
        if (mInch != 0.0d) {
            return mInch;
        }
        try {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);

            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            } else if (Build.VERSION.SDK_INT < 17
                    && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                screenWidth = (Integer) mGetRawW.invoke(display);
                screenHeight = (Integer) mGetRawH.invoke(display);
            } else {
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
            mInch = formatDouble(
                    Math.sqrt((screenWidth / dm.xdpi * (screenWidth / dm.xdpi))
                            + (screenHeight / dm.ydpi * (screenHeight / dm.ydpi))),
                    1);
            return mInch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInch;
    }

    /**
     * Rounds half-up to newScale decimals through BigDecimal, for example 6.443 to 6.4 with a
     * scale of 1.
     */
    private static double formatDouble(double d, int newScale) {
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Set once the sixth angle is confirmed; it switches praseRoot to saving the result and
     * choosing the next screen.
     */
    private boolean isHasSex = false;

    /**
     * Each field is read at a fixed offset after its key: four characters for P1, one for SL, SR,
     * Sure and LCD. M runs from after "M=" to two characters before "SL=", and sure2 spans from
     * the Sure value through the SR value.
     */
    private void praseRoot(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            float P1 = Float.valueOf(msg.substring(msg.indexOf("P1=") + 3, msg.indexOf("P1=") + 7));// 距离
            String SL = msg.substring(msg.indexOf("SL=") + 3, msg.indexOf("SL=") + 4);
            String SR = msg.substring(msg.indexOf("SR=") + 3, msg.indexOf("SR=") + 4);
            String sure = msg.substring(msg.indexOf("Sure=") + 5, msg.indexOf("Sure=") + 6);
            String sure2 = msg.substring(msg.indexOf("Sure=") + 5, msg.indexOf("SR=") + 4);

            int M = Integer.valueOf(msg.substring(msg.indexOf("M=") + 2, msg.indexOf("SL=") - 1));
            String LCD = msg.substring(msg.indexOf("LCD=") + 4, msg.indexOf("LCD=") + 5);
            // First message only: record LCD and P1, shift the line and the scroll view by the
            // stored RIGHT_DISTANCE millimetres, and set the angle.
            if (TextUtils.isEmpty(A_data)) {
                A_data = LCD;
                P = P1;
                lineView.moveX((int) mmToPx(Float.valueOf(SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"))));
                scrollLinear.moveX((int) mmToPx(Float.valueOf(SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"))));
                setAngle1(LCD);
            }
            // The sign of M picks the direction and its magnitude the number of steps; M of 0
            // moves nothing.
            if (!isOver) {
                if (M > 0) { // 反转
                    move(true, Math.abs(M));
                } else if (M < 0) {// 左移（正转）
                    move(false, Math.abs(M));

                }

            }
            // Acting only on a changed sure2 means a value that is held across polls is handled
            // once.
            if (!sure2.equals(preSure)) {//记录上一次的确定停留状态值,只有和之前状态不一样的时候才做判断
                preSure = sure2;//记录状态
                // 确定键被触发
                if (!isOver) {
                    // A "1" confirmation counts only if the line moved since the last one.
                    if ("1".equals(sure) && (moveType2 != 0 || moveType3 != 0)) {//判断加减次数状态是否调整到发生变化（免刷新触发多次）
                        // Worked example: confirming angle 1 at moveType 7 saves RIGHT_DIOPTER1 =
                        // 7, sets firstCount to 7, restarts moveType at 27 and moves on to angle
                        // 2.
                        if (curAngle < 6) {//第六张图以下，切换角度
                            if (curAngle == 1) {
                                firstCount = moveType;
                            }
                            Log.e("点击次数数据", "praseRoot: " + moveType);
                            SharedPreferenceUtil.SaveData("RIGHT_DIOPTER" + curAngle, moveType);
                            moveType = firstCount + 20;

                            moveType2 = 0;
                            moveType3 = 0;
                            changePlay();
                            curAngle = curAngle + 1;
                            // 更新显示角度
                            setAngle1("" + curAngle);
                            EventBus.getDefault().post(new SendOrderBean("@@+LCD=" + curAngle + "\r\n"));
                        } else {
                            // At angle 6 the value is not saved here; the block below stores it as
                            // RIGHT_DIOPTER6.
                            if (!PublicTestData.isTestDistanceLeftFinish) {
                                reverseEye();
                            }
                            isHasSex = true;
                            lineView.setVisibility(View.GONE);
                        }
                    }
                    // 保存右眼结果，并进入左眼测试或结束测试
                    if (!isOver && isHasSex) {
                        // This block runs on every later change of sure2, so while waiting for SL
                        // to be "1" it re-saves the same value.
                        PublicTestData.isTestSightRightFinish = true;
                        SharedPreferenceUtil.SaveData("RIGHT_DIOPTER" + curAngle, moveType);
                        if (!PublicTestData.isTestDistanceLeftFinish) {
                            if ("1".equals(SL)) {
                                if (soundChange != null) {
                                    soundChange.stop(mStreamId1);
                                }
                                // Nulling sensorUtil makes the sensor callback ignore further
                                // readings.
                                sensorUtil = null;
                                startActivity(new Intent(mContext, EyeDistanceActivity_L.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
                                isOver = true;
                                isEnd = false;
                                finish();
                            }
                        } else {
                            // The left-eye part is already done, so the test ends here; isEnd lets
                            // a sensor reading open the results.
                            Toast.makeText(mContext, "测试完成,请从设备中取出手机查看测试结果", Toast.LENGTH_SHORT).show();
                            isOver = true;
                            isEnd = true;
                            if (soundChange != null) {
                                soundChange.stop(mStreamId1);
                            }
                            // A separate pool is used, and it is kept in finishSound so that
                            // onDestroy releases it.
                            final SoundPool sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
                            finishSound = sound;
                            final int mLoad2 = sound.load(mContext, R.raw.finish_test, 1);
                            sound.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                @Override
                                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                    sound.play(mLoad2, 1, 1, 0, 0, 1);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    // 设置角度
    private void setAngle1(String angleIndex) {
        // Indices "1" to "6" map to 360 down to 210 degrees in 30-degree steps; any other text
        // gives 0.
        angle = 0;
        if (angleIndex.equals("1")) {
            angle = 360;
        } else if (angleIndex.equals("2")) {
            angle = 330;
        } else if (angleIndex.equals("3")) {
            angle = 300;
        } else if (angleIndex.equals("4")) {
            angle = 270;
        } else if (angleIndex.equals("5")) {
            angle = 240;
        } else if (angleIndex.equals("6")) {
            angle = 210;
        }
        // The third flag is true after the first angle and the fourth only at the second. When
        // called from the first message, curAngle is still 1 whatever LCD says.
        lineView.rotateRight(angle, TestLineRightView.getInitSize(mInch, X, Y), curAngle > 1, curAngle == 2);

    }

    /**
     * 移动测试线
     *
     * @param out 反转
     */
    private void move(boolean out, int count) {
        // A positive M arrives with out true and lowers moveType; a negative M lowers nothing and
        // raises it instead.
        if (out) {// 反转 (在原有基础上控制数字变小)
            // The limit is checked once before the loop, so a batch can overshoot. For example,
            // moveType 79 with a count of 5 ends at 84, and only the next call plays the error
            // sound.
            if (moveType < -80) {//（左移80次）
                soundChange.play(mMLoad5, 1, 1, 0, 0, 1);
                return;
            }
            // The parity of moveType alternates each step between the red and green calls.
            for (int i = 0; i < count; i++) {
                play();
                if (moveType % 2 == 0) {
                    lineView.redLeft();
                } else {
                    lineView.greenRight();
                }
                moveType--;
                moveType2 = moveType2 - 1;
            }
        } else {// 左移（顺转）在原有基础上控制数字变大
            if (moveType > 80) {//（右移80次）
                soundChange.play(mMLoad5, 1, 1, 0, 0, 1);
                return;
            }
            for (int i = 0; i < count; i++) {
                play();
                if (moveType % 2 == 0) {
                    lineView.redRight();
                } else {
                    lineView.greenLeft();
                }
                moveType++;
                moveType3 = moveType3 + 1;
            }

        }
        Log.e("点击次数数据", "praseRoot: " + moveType);

    }


}
