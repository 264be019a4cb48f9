/*
 * Runs the left-eye stage of a device-driven sight test. A background thread wakes every 150 ms
 * and posts to the main-thread handler, which parses the latest device text held in
 * TwoFragment.msg. Signed M counts in that text step the test line through move and change
 * moveType. A changed Sure/SL/SR segment with Sure equal to 1 stores moveType as LEFT_DIOPTER1 to
 * LEFT_DIOPTER6 and advances curAngle through six line angles, each announced with an "@@+LCD="
 * order on EventBus. After the sixth value the screen either waits for SR=1 and opens
 * EyeDistanceActivity, or plays a closing sound and waits for a sensor reading above 5 before
 * opening TestResultActivity; the flags isOver, isEnd and isJump gate these exits.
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
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.belvoro.lookapp.bean.SendOrderBean;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.popupwindow.SensorLowDialog;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.SensorUtil;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.SoundUtils;
import com.belvoro.lookapp.utils.UtilBox;
import com.belvoro.lookapp.view.LeftLineView;
import com.belvoro.lookapp.view.ScrollImageView;
import com.belvoro.lookapp.view.ScrollLinearView;
import com.belvoro.lookapp.view.TestLineRightView;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class EyeSightTestActivity_L extends Activity {

    private Context mContext;
    /**
     * Screen diagonal in inches, rounded to one decimal. It is static, so once getScreenInch
     * succeeds, later instances reuse the value and skip the measurement.
     */
    public static double mInch = 0;//尺寸
    /**
     * Real screen size in pixels, navigation bar included, set by getDisplayInfomation.
     */
    public static int X, Y;
    /**
     * Holds the "initSize" intent extra negated; it is 0 when the extra is absent.
     */
    public static int initSize;
    @BindView(R.id.eyeDistanceIv)
    ScrollImageView eyeDistanceIv;
    @BindView(R.id.eys_test_line)
    LeftLineView lineView;
    @BindView(R.id.rl_eys_test_line)
    FrameLayout rlEysTestLine;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.scrollLinear)
    ScrollLinearView scrollLinear;
    @BindView(R.id.tv_eye_test_green_left)
    TextView tvEyeTestGreenLeft;
    @BindView(R.id.tv_eye_test_green_right)
    TextView tvEyeTestGreenRight;
    @BindView(R.id.tv_eye_test_red_left)
    TextView tvEyeTestRedLeft;
    @BindView(R.id.tv_eye_test_red_right)
    TextView tvEyeTestRedRight;
    @BindView(R.id.tv_eye_test_rotate_finish)
    TextView tvEyeTestRotateFinish;
    @BindView(R.id.tv_eye_test_rotate_left)
    TextView tvEyeTestRotateLeft;
    @BindView(R.id.tv_eye_test_rotate_right)
    TextView tvEyeTestRotateRight;
    /**
     * Signed step count of the test line for the current stage. move lowers it for positive M and
     * raises it for negative M, and a confirm stores it as that stage's diopter value.
     */
    private int moveType = 0;
    /**
     * Steps taken in each direction since the last confirm: moveType2 counts down and moveType3
     * counts up. A confirm is ignored while both are 0, so confirming without moving records
     * nothing.
     */
    private int moveType2 = 0, moveType3 = 0;

    /**
     * Line rotation in degrees; setAngle1 replaces the starting -180 with a value from 360 down to
     * 210.
     */
    private float angle = -180;
    /**
     * The polling thread loops while this is true; onDestroy clears it.
     */
    private boolean isRun = true;

    /**
     * LCD value from the first parsed message. It stays empty until then, which is how praseRoot
     * recognises its first call.
     */
    private String A_data = "";
    private SoundPool soundChange;
    /**
     * Current stage, 1 to 6. Each confirmed value advances it, and it stays at 6 once the sixth
     * value is taken.
     */
    private int curAngle = 1;
    /**
     * Becomes true when the sixth value is confirmed. From then on, each change of the confirm
     * segment re-saves LEFT_DIOPTER6 and checks for the exit.
     */
    private boolean isHasSex = false;
    /**
     * Last seen text running from the Sure value through the SR value, so a confirm is acted on
     * only when that segment changes.
     */
    private String preSure = "";
    private float P;
    /**
     * moveType at the stage-1 confirm; stages 2 to 6 each start at firstCount + 20.
     */
    private int firstCount;
    private int mLoadId1;
    /**
     * Stream of the last finish_one or reverse_eye playback, stopped before leaving for the next
     * screen.
     */
    private int mStreamId1;
    /**
     * Pool created for the closing sound, kept here so onDestroy can release it.
     */
    private SoundPool mFinishSound;
    private SoundUtils mSoundUtils;
    private SensorLowDialog mSensorLowDialog;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mSoundUtils = new SoundUtils(mContext);
        getScreenInch();//获取手机尺寸
        getDisplayInfomation();//获取手机分辨率

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置APP界面屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        // 允许窗口超出屏幕边界
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.eyesight_test_l);

        View decorView = getWindow().getDecorView();

        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;


        decorView.setSystemUiVisibility(uiOptions);
        initSize = -getIntent().getIntExtra("initSize", 0);
        initSound();
        initChangeASound();
        initChangeEyeSound();
        // Binding has to follow setContentView, and every use of the bound views in this method
        // comes after this line.
        ButterKnife.bind(this);

        // Tells the device the first stage (LCD=1) as soon as the screen is set up; the polling
        // thread sends it again after 300 ms.
        EventBus.getDefault().post(new SendOrderBean("@@+LCD=" + curAngle + "\r\n"));

        //判断是否有底部虚拟按键
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        if (UtilBox.checkDeviceHasNavigationBar(this)) {
            width = width + UtilBox.getDaoHangHeight(mContext);
        }

        //眼动提示
        eyeDistanceIv.getLayoutParams().height = (int) mmToPx(42);
        eyeDistanceIv.getLayoutParams().width = 900;

        lineView.rotateRight(angle, TestLineRightView.getInitSize(mInch, X, Y), false, false);
        Glide.with(mContext)
                .load(R.drawable.easy_iv)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(eyeDistanceIv);

        ((LinearLayout.LayoutParams) eyeDistanceIv.getLayoutParams()).leftMargin = -550;

        int eyeNavigationBarHeight = tvEyeTestRedRight.getLayoutParams().width;
        int virtualBarHeigh = UtilBox.getVirtualBarHeigh(this);
        lineView.invalidate(((tvEyeTestRedRight.getLayoutParams().width) - virtualBarHeigh));

        //传感器数值变化回调
        sensorUtil = new SensorUtil(this, new SensorUtil.SensorChangeNumCallback() {
            @Override
            public void onSensorChangeNum(float num) {
                // sensorUtil is set to null before leaving for EyeDistanceActivity, so readings
                // that arrive after that are ignored.
                if (sensorUtil != null) {
                    sensorNum = num;
                    // Opens the result screen only when the final stage of the whole test has
                    // ended (isOver and isEnd both true) and a reading exceeds 5. isJump makes
                    // this happen once.
                    if (sensorNum > 5 && isOver && !isJump && isEnd) {
                        isJump = true;
                        startActivity(new Intent(mContext, TestResultActivity.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
                        finish();
                    }
                }
            }
        });

        // This class's getInitSize returns 0, so this call repeats the rotation with a zero size
        // argument.
        lineView.rotateRight(angle, getInitSize(EyeSightTestActivity.mInch, X, Y), false, false);
        // Polling thread: after 300 ms it resends LCD=1, then posts message 0 every 150 ms so
        // praseRoot runs on the main thread. It stops within one sleep after isRun turns false.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    EventBus.getDefault().post(new SendOrderBean("@@+LCD=" + 1 + "\r\n"));
                    Thread.sleep(150);
                    while (isRun) {
                        Thread.sleep(150);
                        handler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // 255 / 255 gives a screenBrightness of 1.0, which is full brightness for this window
        // only.
        setWindowBrightness(255);
        enterTime = System.currentTimeMillis();
        // These samples join the shared pool from initSound, which allows only one stream at a
        // time.
        mMLoad3 = soundChange.load(mContext, R.raw.alignment, 1);
        mMLoad4 = soundChange.load(mContext, R.raw.insert_phone, 1);
        mMLoad5 = soundChange.load(mContext, R.raw.error, 1);
        // The listener plays mMLoad3 only once that sample itself has finished loading.
        soundChange.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //播放音频，第二个参数为左声道音量；第三个参数为右声道音量；第四个参数为优先级；第五个参数为循环次数，0不循环，-1循环；第六个参数为速率，速率最低0.5最高为2，1代表正常速度
                if (sampleId == mMLoad3 && status == 0) {
                    soundChange.play(mMLoad3, 1, 1, 0, 0, 1);
                }
            }
        });
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps 0..255 onto the 0.0..1.0 range of screenBrightness; for example, 128 gives about
        // 0.502.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private float mmToPx(float mm) {
        // 0.03937008 is inches per millimetre, so px = mm / 25.4 * xdpi. For 42 mm at 400 dpi that
        // is 1.654 in * 400, about 661 px.
        float px = (float) ((0.03937008f * mm) * mContext.getResources().getDisplayMetrics().xdpi);
        return px;
    }

    private int mLoadId2;
    private SensorUtil sensorUtil;
    private float sensorNum;
    private int mMLoad3;
    private int mMLoad5;
    private int mMLoad4;
    private int mLoadId3;
    private boolean isOver = false;
    private boolean isEnd = false;
    private boolean isJump = false;
    private long enterTime;

    /**
     * Creates the shared pool (one stream at a time) and loads the step tick. initChangeASound and
     * initChangeEyeSound load into this same pool, so they must run after this method.
     */
    private void initSound() {
        /*
         *第一：最多同时播放的音频数量，这里为1。
         *第二：音频流的类型，一般为STREAM_MUSIC（音乐）
         *第三：采样质量参数。
         */
        soundChange = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        mLoadId3 = soundChange.load(this, R.raw.move10_19, 1);


    }

    private void initChangeASound() {
        mLoadId1 = soundChange.load(this, R.raw.finish_one, 1);
    }

    private void initChangeEyeSound() {
        mLoadId2 = soundChange.load(this, R.raw.reverse_eye, 1);
    }


    /**
     * Plays the stage-confirmed sound and keeps its stream id so it can be stopped before leaving.
     */
    private void changePlay() {
        mStreamId1 = soundChange.play(mLoadId1, 1, 1, 0, 0, 1);
    }

    /**
     * One tick per line step, called from inside move's loop.
     */
    private void play() {
        soundChange.play(mLoadId3, 1, 1, 0, 0, 1);//播放音频流
    }

    private void reverseEye() {
        mStreamId1 = soundChange.play(mLoadId2, 1, 1, 0, 0, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs only when leaving for the result screen. It releases the pool and drops pending
        // parse messages, so nothing plays or parses after the jump.
        if (isJump) {
            Log.e("声音销毁", "onDestroy: 左眼屈光度111");
            if (soundChange != null) {
                soundChange.release();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.e("声音销毁", "onDestroy: 左眼屈光度");
        // 停止轮询线程
        isRun = false;
        if (soundChange != null) {
            soundChange.release();
        }
        mSoundUtils.onRelease();
        if (mFinishSound != null) {
            mFinishSound.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * getRealSize overwrites the getSize result, so X and Y hold the full physical resolution,
     * navigation bar included.
     */
    private void getDisplayInfomation() {
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        getWindowManager().getDefaultDisplay().getRealSize(p);
        X = p.x;
        Y = p.y;
    }


    /**
     * Computes the diagonal as sqrt((w/xdpi)^2 + (h/ydpi)^2) from the real pixel size. For
     * 1080x1920 at 400 dpi that is sqrt(2.7^2 + 4.8^2) = sqrt(30.33) = 5.507, stored as 5.5. If
     * any exception occurs, mInch stays 0 and the next call measures again.
     */
    public double getScreenInch() {
        if (mInch != 0.0d) {
            return mInch;
        }

        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            double x = 0, y = 0;
            int realWidth = 0, realHeight = 0;
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            } else if (android.os.Build.VERSION.SDK_INT < 17
                    && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } else {
                realWidth = dm.widthPixels;
                realHeight = dm.heightPixels;
            }
            x = (realWidth / dm.xdpi) * (realWidth / dm.xdpi);
            y = (realHeight / dm.ydpi) * (realHeight / dm.ydpi);
            double temp = Math.sqrt(x + y);
            mInch = formatDouble(temp, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInch;
    }

    /**
     * 保留scale 位小数
     */
    private static double formatDouble(double d, int scale) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value; 5.507
        // at scale 1 becomes 5.5.
        BigDecimal bd = new BigDecimal(d);
        BigDecimal bd1 = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd1.doubleValue();
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and may touch views. A parse error is printed and that message is dropped; the next poll
     * tries again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                praseRoot(TwoFragment.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns 0 for every input.
     */
    public static int getInitSize(double mInch, double X, double Y) {

        return 0;
    }

    /**
     * 解析返回的数据
     *
     * @param msg 数据
     */
    private void praseRoot(String msg) {
        // Fields are read at fixed widths after their tags: four characters after P1=, one after
        // SL=, SR=, Sure= and LCD=. M runs from after M= to one character before SL=, so
        // "M=-3,SL=" yields -3. A missing tag makes indexOf return -1, and the substring or number
        // parse throws, which the handler catches.
        if (!TextUtils.isEmpty(msg)) {
            float P_l = Float.valueOf(msg.substring(msg.indexOf("P1=") + 3, msg.indexOf("P1=") + 7));
            String S_l = msg.substring(msg.indexOf("SL=") + 3, msg.indexOf("SL=") + 4);
            String S_r = msg.substring(msg.indexOf("SR=") + 3, msg.indexOf("SR=") + 4);
            String sure = msg.substring(msg.indexOf("Sure=") + 5, msg.indexOf("Sure=") + 6);
            int M = Integer.valueOf(msg.substring(msg.indexOf("M=") + 2, msg.indexOf("SL=") - 1));
            String A = msg.substring(msg.indexOf("LCD=") + 4, msg.indexOf("LCD=") + 5);
            // Covers the text from the Sure value through the SR value. SR= must come after Sure=,
            // otherwise this substring throws.
            String no = msg.substring(msg.indexOf("Sure=") + 5, msg.indexOf("SR=") + 4);

            // First message only: stores the LCD value and shifts the line and scroll views left
            // by the saved LEFT_DISTANCE in mm. It then sets the starting angle from that LCD
            // value.
            if (TextUtils.isEmpty(A_data)) {
                A_data = A;
                //只有第一次移动到左瞳距
                lineView.moveX(-(int) mmToPx(Float.valueOf(SharedPreferenceUtil.getStringData("LEFT_DISTANCE"))));
                scrollLinear.moveX(-(int) mmToPx(Float.valueOf(SharedPreferenceUtil.getStringData("LEFT_DISTANCE"))));
                P = P_l;
                setAngle1(A);
            }

            /**设备移动控制背景屏幕的移动*/
            if (!isOver) {
                // Positive M calls move(true, ...) and lowers moveType, negative M raises it, and
                // 0 does nothing. All movement stops once isOver is set.
                if (M > 0) {
                    move(true, Math.abs(M));
                } else if (M < 0) {
                    move(false, Math.abs(M));
                }
            }
            /**确认点*/
            if (!preSure.equals(no)) {//只响应一次
                preSure = no;
                /**确认点*/
                if (!isOver) {
                    if ("1".equals(sure)) {
                        //这一步是为了过滤没动就确定而影响矫正的
                        if (moveType2 != 0 || moveType3 != 0) {
                            //确认光度
                            if (curAngle < 6) {
                                // At stage 1 the raw moveType becomes the base for every later
                                // stage.
                                if (curAngle == 1) {
                                    firstCount = moveType;
                                }
                                changePlay();
                                Log.e("点击次数数据", "praseRoot: " + moveType);
                                SharedPreferenceUtil.SaveData("LEFT_DIOPTER" + curAngle, moveType);
                                // The next stage starts 20 above the stage-1 value; for example,
                                // stage 1 confirmed at -6 makes stages 2 to 6 start at 14.
                                moveType = firstCount + 20;
                                curAngle++;
                                moveType2 = 0;
                                moveType3 = 0;
                                setAngle1(curAngle + "");
                                EventBus.getDefault().post(new SendOrderBean("@@+LCD=" + curAngle + "\r\n"));
                            } else {
                                //6个值测完
                                if (!PublicTestData.isTestDistanceRightFinish) {
                                    reverseEye();
                                }
                                isHasSex = true;
                                lineView.setVisibility(View.GONE);
                            }
                        }
                    }

                    if (!isOver) {
                        // Runs in the same call that confirms the sixth value and again on each
                        // later change of the confirm segment. Stage 6's value is saved only here,
                        // because the branch above saves stages 1 to 5.
                        if (isHasSex) {
                            PublicTestData.isTestSightLeftFinish = true;
                            SharedPreferenceUtil.SaveData("LEFT_DIOPTER" + curAngle, moveType);

                            if (!PublicTestData.isTestDistanceRightFinish) {
                                // SR=1 is checked only when the confirm segment changes, because
                                // this code sits inside the preSure check.
                                if ("1".equals(S_r)) {
                                    if (soundChange != null) {
                                        soundChange.stop(mStreamId1);
                                    }
                                    sensorUtil = null;
                                    startActivity(new Intent(mContext, EyeDistanceActivity.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
                                    isOver = true;
                                    isEnd = false;
                                    finish();
                                }

                            } else {
                                //点击结束，并且播放结束音频
                                Toast.makeText(mContext, "测试完成,请从设备中取出手机查看测试结果", Toast.LENGTH_SHORT).show();
                                // With isOver and isEnd both set, the sensor callback opens
                                // TestResultActivity once a reading exceeds 5.
                                isOver = true;
                                isEnd = true;

                                if (soundChange != null) {
                                    soundChange.stop(mStreamId1);
                                }
                                // A separate pool plays the closing sound. Playback starts in the
                                // load listener because SoundPool does not play a sample before it
                                // has loaded.
                                SoundPool sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
                                mFinishSound = sound;
                                int mLoad2 = sound.load(mContext, R.raw.finish_test, 1);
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
    }

    private void setAngle1(String angle) {
        // Maps stages "1" to "6" onto 360 down to 210 degrees in 30-degree steps; any other text
        // leaves 0.
        this.angle = 0;
        if (angle.equals("1")) {
            this.angle = 360f;
        } else if (angle.equals("2")) {
            this.angle = 330f;
        } else if (angle.equals("3")) {
            this.angle = 300f;
        } else if (angle.equals("4")) {
            this.angle = 270f;
        } else if (angle.equals("5")) {
            this.angle = 240f;
        } else if (angle.equals("6")) {
            this.angle = 210f;
        }

        lineView.rotateRight(this.angle, TestLineRightView.getInitSize(mInch, X, Y), curAngle > 1, curAngle == 2);
    }

    /**
     * 显示对应的数值
     */
    private void move(boolean isLeft, int num) {
        // The limit is checked only once, before the loop, so moveType can pass it within one
        // call. Starting at -80 with num 5 it ends at -85, and only the next call plays the error
        // sound.
        if (isLeft) {
            if (moveType < -80) {
                soundChange.play(mMLoad5, 1, 1, 0, 0, 1);
                return;
            }
            for (int i = 0; i < num; i++) {
                //考虑移动滑轮的频率
                play();
                // Java's % keeps the sign, so odd negative values give -1 and take the else branch
                // just like odd positive ones. The two view calls therefore alternate on each
                // step.
                if (moveType % 2 == 0) {
                    lineView.redLeft();
                } else {
                    lineView.greenRight();
                }
                moveType--;
                moveType2--;
            }
        } else {
            if (moveType > 80) {
                soundChange.play(mMLoad5, 1, 1, 0, 0, 1);
                return;
            }
            for (int i = 0; i < num; i++) {
                //考虑移动滑轮的频率
                play();
                if (moveType % 2 == 0) {
                    lineView.redRight();
                } else {
                    lineView.greenLeft();
                }
                moveType++;
                moveType3++;
            }
        }
        Log.e("点击次数数据", "praseRoot: " + moveType);
    }
}
