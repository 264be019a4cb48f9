/*
 * Runs the left-eye pupil-distance step with the same polling scheme as the right eye. A
 * background thread sends an empty message every 150 ms while isRun holds, and handler parses the
 * static TwoFragment.msg with praseRoot3 on the main thread. Each frame rotates a TestLineLeftView
 * when the LCD digit changes and shifts the scale and line by the change in P1 + 11 millimetres,
 * the scale the opposite way. On Sure=1 it saves the distance under LEFT_DISTANCE, starts
 * EyeSightTestActivity_L with the same memberInfo and finishes; onPause and onDestroy stop polling
 * and release sounds and queued messages.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.SendOrderBean;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.popupwindow.SensorLowDialog;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.SensorUtil;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.SoundUtils;
import com.belvoro.lookapp.view.ScrollImageView;
import com.belvoro.lookapp.view.ScrollLinearView;
import com.belvoro.lookapp.view.TestLineLeftView;
import com.belvoro.lookapp.view.TestLineRightView;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class EyeDistanceActivity_L extends Activity {
    //获取十字
    @BindView(R.id.moveTvLeft)
    TextView mMoveTv;
    //获取线条view
    @BindView(R.id.lineView)
    TestLineLeftView lineView;
    @BindView(R.id.eyeDistanceIv)
    ScrollImageView eyeDistanceIv;
    @BindView(R.id.scrollLinear)
    ScrollLinearView scrollLinear;

    /**
     * Static cache of the diagonal in inches, separate from the one in EyeDistanceActivity; 0
     * means not yet measured or failed, and getScreenInch then retries.
     */
    public static double mInch = 0;
    //屏幕宽高
    public static int X;
    /**
     * X and Y hold the real display size in pixels from getDisplayInfomation, which setAngle1
     * passes to getInitSize.
     */
    public static int Y;

    //左眼的位置
    private float preDistance;

    //声音
    private SoundUtils mSoundUtils;
    private Context mContext;

    /**
     * Created in initChangeASound, which must run before onCreate loads find_sign and insert_phone
     * into it.
     */
    private SoundPool soundChange;


    private SensorUtil sensorUtil;

    private SensorLowDialog mSensorLowDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run before the layout, so mInch, X and Y are ready when the first frame reaches
        // setAngle1.
        getScreenInch();
        getDisplayInfomation();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 获取上下文环境
        mContext = this;

        // 初始化声音控制工具类
        mSoundUtils = new SoundUtils(mContext);

        // 设置屏幕常亮
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setAttributes(params);

        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_eye_distance_left);
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        View decorView = this.getWindow().getDecorView();
        decorView.setSystemUiVisibility(uiFlags);
        // Resolved through EyeDistanceActivity_L_ViewBinding. The views must be bound before the
        // sizing below touches eyeDistanceIv.
        ButterKnife.bind(this);
        initChangeASound();

        // The LCD command is posted at once on the main thread, and again from the thread after
        // 300 ms.
        EventBus.getDefault().post(new SendOrderBean("@@+LCD=1\r\n"));
        isInit = true;
        sensorUtil = new SensorUtil(EyeDistanceActivity_L.this, new SensorUtil.SensorChangeNumCallback() {
            @Override
            public void onSensorChangeNum(float num) {

            }
        });
        // The whole loop sits inside one try, so an interrupt during any sleep ends polling.
        // Otherwise polling stops when isRun turns false, which the volatile field makes visible
        // to this thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    EventBus.getDefault().post(new SendOrderBean("@@+LCD=1\r\n"));
                    Thread.sleep(100);
                    while (isRun) {
                        Thread.sleep(150);
                        // handler belongs to the main thread, so praseRoot3 runs there and may
                        // update views.
                        handler.sendEmptyMessage(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            ;
        }.start();

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        // The image is sized to 42 mm by 900 px before the GIF loads. The fixed -550 px left
        // margin then places most of it left of the container's start.
        eyeDistanceIv.getLayoutParams().height = (int) mmToPx(42);
        eyeDistanceIv.getLayoutParams().width = 900;
        Glide.with(mContext).load(R.drawable.easy_iv).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(eyeDistanceIv);

        ((LinearLayout.LayoutParams) eyeDistanceIv.getLayoutParams()).leftMargin = -550;
        // 255 / 255.0f sets screenBrightness to 1.0 for this window.
        setWindowBrightness(255);
        //初始化声音
        mMLoad3 = soundChange.load(mContext, R.raw.find_sign, 1);
        mMLoad4 = soundChange.load(mContext, R.raw.insert_phone, 1);
        // Once find_sign finishes loading it plays once at full volume; the completion of other
        // samples is ignored.
        soundChange.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                if (sampleId == mMLoad3) {
                    mStreamId3 = soundChange.play(
                            mMLoad3,
                            1,// 左声道音量
                            1,// 右声道音量
                            0,// 优先级，0为最低
                            0,// 循环次数，0不循环，-1无限循环
                            1);// 回放速度，0.5-2.0之间。1为正常速度
                }
            }
        });
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private void initChangeASound() {
        // Allows one stream at a time on the music stream; the id of sure is kept for changePlay.
        soundChange = new SoundPool(1,//音频数量
                AudioManager.STREAM_MUSIC,//流的类型
                5);

        mLoadId1 = soundChange.load(
                this,//上下文
                R.raw.sure,//声音资源id
                1//优先级
        );
    }

    private int mLoadId1;
    private int mStreamId1;

    /**
     * Plays sure once; the stream id lets praseRoot3 stop it when measurement ends.
     */
    private void changePlay() {
        mStreamId1 = soundChange.play(
                mLoadId1,
                1,//左声道音量
                1,//右声道音量
                0,//优先级
                0,//循环次数 0 1 2 3 -1
                1//回放速度 0.5-2
        );
    }


    /**
     * 控制轮询折射仪数据的线程是否继续
     */
    private volatile boolean isRun = true;

    /*
     * 上次收到的LCD值
     */
    private String A_data = "";

    /**
     * 声音文件的加载id
     */
    private int mMLoad3;
    private int mMLoad4;
    private int mStreamId3;


    /**
     * Parses the frame TwoFragment.msg holds at that moment. A malformed frame's exception is
     * logged and that tick is skipped.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                praseRoot3(TwoFragment.msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        ;
    };

    private long preTime;

    private float sensorNum;

    /**
     * Set once a Sure=1 frame is accepted. Afterwards movement stops, later Sure values are
     * ignored and onPause frees resources.
     */
    private boolean isEyeDistanceOver = false;

    /**
     * 毫米转换为像素
     */
    private float mmToPx(float mm) {
        // Millimetres times inches per millimetre times horizontal dpi: 42 mm at 400 xdpi gives
        // about 661 px.
        float value = mm * 0.0393700787f * mContext.getResources().getDisplayMetrics().xdpi;
        return value;
    }

    /**
     * 获取屏幕物理尺寸
     */
    public double getScreenInch() {
        // Returns the static cache when set, so later instances skip the measurement.
        if (mInch != 0.0d) {
            return mInch;
        }
        try {
            int realWidth = 0, realHeight = 0;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            // Uses getRealSize on API 17 and later, getRawWidth and getRawHeight by reflection on
            // API 14–16, and the metrics size before that.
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
            // 宽高像素除以dpi得到英寸，再求对角线长度
            mInch = formatDouble(Math.sqrt((realWidth / metrics.xdpi) * (realWidth / metrics.xdpi) + (realHeight / metrics.ydpi) * (realHeight / metrics.ydpi)), 1);

        } catch (Exception e) {
            // On failure mInch keeps 0 and is returned as 0, so the next call tries again.
            e.printStackTrace();
        }
        return mInch;
    }

    /**
     * Half-up rounding to newScale places, so 5.507 becomes 5.5 at scale 1.
     */
    private static double formatDouble(double d, int newScale) {
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private void getDisplayInfomation() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // getRealSize overwrites the getSize result, so X and Y include system bars.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        X = point.x;
        Y = point.y;
    }


    /**
     * 接收折射仪的信息并解析判断方向
     */
    private void praseRoot3(String str) {

        // Nothing arrives before the first frame, so null or empty input returns early.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        //解析
        int indexP1 = str.indexOf("P1=");

        // Fixed four-character value after P1=, e.g. "62.5". A missing key makes indexOf return -1
        // and the slice land elsewhere; any resulting exception is caught in handler.
        float P1 = Float.valueOf(str.substring(indexP1 + 3, indexP1 + 7));
        //单位mm


        //左右
        int indexSL = str.indexOf("SL=");

        String SL = str.substring(indexSL + 3, indexSL + 4);


        //左右
        int indexSR = str.indexOf("SR=");

        String SR = str.substring(indexSR + 3, indexSR + 4);


        //结束测量命令
        int indexSure = str.indexOf("Sure=");

        String Sure = str.substring(indexSure + 5, indexSure + 6);
        //0或1,结束


        int indexM = str.indexOf("M=");

        String M = str.substring(indexM + 2, indexM + 3);


        //方向选项
        int indexA = str.indexOf("LCD=");

        String A = str.substring(indexA + 4, indexA + 5);

        // A_data starts empty, so the first digit always rotates the line; after that it rotates
        // only on a change.
        if (!A_data.equals(A)) {
            A_data = A;
            setAngle1(A);
        }
        //按距离变化移动刻度和线条，距离加11
        if (!isEyeDistanceOver) {
            // The scale moves by the negated pixel step while the line moves by the positive one.
            // P1 going from 62.5 to 63.0 is a 0.5 mm step, about 7 px at 400 xdpi: the scale moves
            // -7 and the line +7. The first frame moves by the full P1 + 11, since preDistance
            // starts at 0.
            scrollLinear.moveX(-(int) mmToPx(P1 + 11 - preDistance));
            lineView.moveX((int) mmToPx(P1 + 11 - preDistance));
            preDistance = P1 + 11;
        }
        if ("1".equals(Sure) && !isEyeDistanceOver) {
            // preTime starts at 0, so the first Sure=1 always passes the 200 ms gap.
            if (System.currentTimeMillis() - preTime > 200) {
                PublicTestData.isTestDistanceLeftFinish = true;
                preTime = System.currentTimeMillis();
                isEyeDistanceOver = true;
                isRun = false;
                sensorUtil = null;

                if (soundChange != null) {
                    soundChange.stop(mStreamId1);
                    soundChange.stop(mStreamId3);
                }
                // Stores text such as "73.5" under LEFT_DISTANCE, then forwards the incoming
                // memberInfo.
                SharedPreferenceUtil.SaveData("LEFT_DISTANCE", P1 + 11 + "");
                startActivity(new Intent(mContext, EyeSightTestActivity_L.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
                finish();
            }
        }

    }

    /**
     * 旋转角度
     */
    private float angle = -180;

    /**
     * Digits 1 to 6 give 360 down to 210 in 30-degree steps, and anything else gives 0, replacing
     * the initial -180. The size passed to rotateRight comes from TestLineRightView.getInitSize
     * with mInch, X and Y.
     */
    private void setAngle1(String deviceStr) {
        angle = 0;
        if (deviceStr.equals("1")) {
            angle = 360;
        } else if (deviceStr.equals("2")) {
            angle = 330;
        } else if (deviceStr.equals("3")) {
            angle = 300;
        } else if (deviceStr.equals("4")) {
            angle = 270;
        } else if (deviceStr.equals("5")) {
            angle = 240;
        } else if (deviceStr.equals("6")) {
            angle = 210;
        }

        lineView.rotateRight(angle, TestLineRightView.getInitSize(mInch, X, Y));
    }

    private boolean isInit = true;

    @Override
    protected void onPause() {
        super.onPause();
        // Only after a completed measurement are the pool released and queued messages dropped; a
        // pause mid-test keeps polling.
        if (isEyeDistanceOver) {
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
        // Clearing isRun ends the loop at its next check, within about 150 ms.
        isRun = false;
        if (soundChange != null) {
            soundChange.release();
        }
        mSoundUtils.onRelease();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
