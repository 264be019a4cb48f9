/*
 * Runs the right-eye part of a line-alignment sight test on a full-screen, full-brightness window.
 * A background thread ticks every 250 ms, and the main-thread handler parses the latest device
 * frame held in TwoFragment.msg. R1/R2 signals in that frame step the red and green lines of a
 * LineView1, and the net step count is kept in moveType. Each new confirm signal saves moveType
 * under a per-angle preference key and turns to the next of eight angles, posting LCD and motor
 * commands through EventBus; after the last angle it opens ETestActivity. Keys and on-screen
 * buttons drive the same line moves, and sendData posts readings to the server until the eighth
 * reply hands the collected list to EyeSightTestActivity_L.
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
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.DiopterRightBean;
import com.belvoro.lookapp.bean.EyeTestBean;
import com.belvoro.lookapp.bean.SendOrderBean;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.UtilBox;
import com.belvoro.lookapp.view.LineView;
import com.belvoro.lookapp.view.LineView1;
import com.belvoro.lookapp.view.TestLineRightView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EyeSightTestActivity1 extends Activity {
    /**
     * Real screen size in pixels, filled by getDisplayInfomation and sent as the resolution in
     * sendData; static, so the most recent call from any instance wins.
     */
    public static int X, Y;
    @BindView(R.id.tv_eye_test_red_left)
    TextView tvEyeTestRedLeft;
    @BindView(R.id.tv_eye_test_red_right)
    TextView tvEyeTestRedRight;
    @BindView(R.id.tv_eye_test_green_left)
    TextView tvEyeTestGreenLeft;
    @BindView(R.id.tv_eye_test_green_right)
    TextView tvEyeTestGreenRight;
    @BindView(R.id.tv_eye_test_rotate_left)
    TextView tvEyeTestRotateLeft;
    @BindView(R.id.tv_eye_test_rotate_right)
    TextView tvEyeTestRotateRight;
    @BindView(R.id.tv_eye_test_rotate_finish)
    TextView tvEyeTestRotateFinish;
    @BindView(R.id.eys_test_line)
    LineView1 lineView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.eyeDistanceIv)
    ImageView eyeDistanceIv;
    private boolean isMoveRed = false;
    /**
     * Gets one entry per server reply in sendData (diopter, folded angle, moveType) and is passed
     * whole to the next activity after the eighth reply.
     */
    private List<DiopterRightBean> rightDiopterList = new ArrayList<>();
    /**
     * Rotation in degrees for the line view; set by setAngle1 or setAngle and lowered by 22.5
     * after each non-final reply.
     */
    private float angle;
    private float curAngle;

    /**
     * Net step count: each right step adds one and each left step subtracts one. Its parity picks
     * whether the red or the green line moves next, and it is reset to 0 at each new angle.
     */
    private int moveType = 0;
    private double diopter = 3;
    /**
     * Sent as num; starts at 1, grows after each non-final reply, and a reply arriving while it is
     * 8 ends the sequence.
     */
    private int testNum = 1;
    /**
     * Empty on the first request, then replaced by the value each reply returns, so later requests
     * echo it back.
     */
    private String bh = "";
    private int clickCount1;
    private Context mContext;
    private long enterTime;
    private String diopter_Log = "";
    /**
     * Volatile so the polling thread sees the false written by onDestroy or by the final reply and
     * leaves its loop.
     */
    private volatile boolean isRun = true;
    /**
     * Cached diagonal in inches; 0.0 means not yet computed, so getScreenInch keeps retrying until
     * a measurement succeeds.
     */
    public static double mInch = 0.0;
    private boolean isChangeOver = true;

    /**
     * Button-driven index cycling from 8 down to 1, fed to setAngle1.
     */
    private int angle1 = 8;

    private String datas = "";
    /**
     * Empty until the first parsed frame; that emptiness is what triggers praseRoot1's one-time
     * positioning.
     */
    private String A_data = "";

    private boolean isInit=true;



    private boolean isEyeDistanceOver=false;
    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views. Any exception from a short or malformed frame is swallowed, and the next tick simply
     * tries again.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
                if (!isRun) {
                    return;
                }
                try {
                    praseRoot1(TwoFragment.msg);
                } catch (Exception e) {

                }
        }
    };



    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mInch and X, Y before layout; setAngle1 later passes them to
        // TestLineRightView.getInitSize.
        getScreenInch();
        getDisplayInfomation();
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.eyesight_test1);
        ButterKnife.bind(this);
        // The same motor command praseRoot1 posts once the last angle is confirmed.
        EventBus.getDefault().post(new SendOrderBean("@@+RMotor0=0\r\n"));


        // 隐藏虚拟按键
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Default 0 when the extra is absent; forwarded unchanged to EyeSightTestActivity_L.
        initSize = getIntent().getIntExtra("initSize", 0);
        TestType = getIntent().getStringExtra("TestType");
        eyeDistanceIv.setImageResource(R.mipmap.bg_caoyuan);
        // Sized to 50 mm per side: at xdpi 440, 50 × 0.03937 × 440 ≈ 866 px.
        eyeDistanceIv.getLayoutParams().height = (int) mmToPx(50);
        eyeDistanceIv.getLayoutParams().width = (int) mmToPx(50);
        int textViewWidth=tvEyeTestRedRight.getLayoutParams().width;
        int px = UtilBox.getDaoHangHeight(this);
        // Hands LineView1 the button width less UtilBox.getDaoHangHeight(this).
        lineView.invalidate(tvEyeTestRedRight.getLayoutParams().width-px);
        // Starts the 1 s window during which praseRoot1 ignores confirm signals.
        enterTime = System.currentTimeMillis();
        // The thread only posts message 0 every 250 ms; all parsing happens in handler on the main
        // thread. An interrupt is printed and the loop keeps running until isRun is false.
        new Thread() {
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(250);
                        handler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        initSound();
        initChangeASound();

        //全亮度
        setWindowBrightness(255);
    }


    /**
     * 设置当前Activity 亮度
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Maps 0–255 onto the 0.0–1.0 window brightness, so 255 gives 1.0 for this window only.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    private float mmToPx(float mm) {
        // 0.03937008 is inches per millimetre, so millimetres × that × horizontal dpi gives
        // pixels; for example, 15 mm at xdpi 320 ≈ 189 px.
        float px = 0.03937008f * mm * mContext.getResources().getDisplayMetrics().xdpi;
        return px;
    }

    private SoundPool sound;
    private SoundPool soundChange;

    private void initSound() {
        // One stream at a time on the music stream; the last argument is the source quality.
        sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        sound.load(this, R.raw.move10_19, 1);
    }

    private void initChangeASound() {
        soundChange = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        // Keeps the sample id returned by load so changePlay can play the confirm sound.
        mLoadId1 = soundChange.load(this, R.raw.sure, 1);
    }

    //播放点击声音
    private int mLoadId1;

    private void changePlay() {
        soundChange.play(mLoadId1, 1f, 1f, 0, 0, 1f);
    }

    private int mLoadId;

    @Override
    protected void onDestroy() {
        // Stops the ticker first, then cancels requests tagged with this activity (onError skips
        // its toast for cancelled calls), releases both pools and drops queued ticks.
        isRun = false;
        OkHttpUtils.getInstance().cancelTag(this);
        sound.release();
        soundChange.release();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private String[] results;

    private void play() {
        // Plays sample id 1 of the pool built in initSound at full volume, once.
        sound.play(1, 1f, 1f, 0, 0, 1f);
    }

    private float preDistance;
    private String angleName;



    @OnClick({R.id.tv_eye_test_red_right, R.id.tv_eye_test_red_left, R.id.tv_eye_test_green_right, R.id.tv_eye_test_green_left, R.id.tv_eye_test_rotate_left, R.id.tv_eye_test_rotate_right, R.id.tv_eye_test_rotate_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_eye_test_red_right:
                lineView.redRight();
                break;
            case R.id.tv_eye_test_red_left:
                 lineView.redLeft();
                break;
            case R.id.tv_eye_test_green_right:
                lineView.greenRight();
                break;
            case R.id.tv_eye_test_green_left:
                lineView.greenLeft();
                break;
            case R.id.tv_eye_test_rotate_right:
                // Cycles angle1 through 8, 7, …, 1 and then back to 8; setAngle1 maps 8 to 112.5°
                // and 1 to 90°.
                if (angle1 > 1) {
                    angle1--;
                    setAngle1("" + angle1);
                } else {
                    angle1 = 8;
                    setAngle1("" + angle1);
                }
                Toast.makeText(mContext, "角度"+angle1, Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_eye_test_rotate_left:
                // Shifts the line by 15 mm worth of pixels.
                lineView.moveX((int)mmToPx(15));
                break;
            case R.id.tv_eye_test_rotate_finish:
                    // Leaves for ETestActivity without saving any moveType.
                    Intent intent = new Intent(this, ETestActivity.class);
                     startActivity(intent);
                     finish();

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The parity of moveType decides which line moves. From 0, a right press moves red right
        // and makes it 1, and the next right press moves green left and makes it 2. A left press
        // from 0 moves red left to -1; Java's % gives -1 for that, so the next left press takes
        // the green branch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (moveType % 2 == 0) {
                    moveType--;
                    lineView.redLeft();
                } else {
                    moveType--;
                    lineView.greenRight();
                }

                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (moveType % 2 == 0) {
                    moveType++;
                    lineView.redRight();

                } else {
                    moveType++;
                    lineView.greenLeft();

                }
                break;
            // Enter and both game buttons all submit the current reading.
            case KeyEvent.KEYCODE_ENTER:
                // 确定
                sendData();

                break;

            case KeyEvent.KEYCODE_BUTTON_1:
                sendData();
                break;

            case KeyEvent.KEYCODE_BUTTON_2:
                sendData();

                break;

        }
        // Returns false for every key, so each event is reported as not handled.
        return false;
    }

    private boolean isOver;

    private void sendData() {
        // clickCount1 is refreshed only when angle is exactly 0; at other angles it keeps the last
        // value captured at 0.
        if (angle==0){
           clickCount1=moveType;
        }
        Map<String, String> map = new HashMap<>();
        map.put("testMode", "1");
        map.put("bh", bh);
        map.put("screenSize", "" + getScreenInch());
        map.put("resolutionX", "" + X);
        map.put("resolutionY", "" + Y);
        // 角度的联系
        if (angle <= -180) {
            if (angle <= -360) {
                if (angle <= -540) {
                    map.put("angle", "" + (angle + 540));
                    curAngle = angle + 540;
                } else {
                    map.put("angle", "" + (angle + 360));
                    curAngle = angle + 360;
                }
            } else {
                map.put("angle", "" + (angle + 180));
                curAngle = angle + 180;
            }
        } else {
            map.put("angle", "" + angle);
            curAngle = angle;
        }

        map.put("clickCount", "" + moveType);
        map.put("diopter", "" + diopter);
        map.put("testType", "1");
        map.put("num", "" + testNum);
        map.put("clickCount1", "" + clickCount1);
        // Tagged with this activity so onDestroy can cancel it.
        OkHttpUtils.post().url(MyUrl.eyeTest).params(map).tag(this).build().execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    Toast.makeText(EyeSightTestActivity1.this, "333333333" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {

                // Final reply: polling stops, the last reading is stored, and the whole list moves
                // on to the left-eye screen.
                if (testNum == 8) {
                    isRun = false;
                    Gson gson = new Gson();
                    EyeTestBean testBean = gson.fromJson(response, EyeTestBean.class);
                    diopter = testBean.getData().getDiopter();
                    DiopterRightBean bean = new DiopterRightBean();
                    bean.setDiopter("" + diopter);
                    bean.setAngle("" + curAngle);


                    // 保存A的对应的moveType
                    SharedPreferenceUtil.SaveData(A_data.substring(A_data.indexOf("=") + 1), moveType);

                    bean.setClickCount("" + moveType);
                    rightDiopterList.add(bean);
                    changePlay();


                    startActivity(new Intent(EyeSightTestActivity1.this, EyeSightTestActivity_L.class)
                            .putExtra("result", response)
                            .putExtra("initSize", initSize)
                            .putExtra("bh", bh)
                            .putExtra("RightData", (Serializable) rightDiopterList)
                            .putExtra("TestType", "TEST_TYPE_DIOPTER"));
                    finish();
                } else {
                    Gson gson = new Gson();
                    EyeTestBean testBean = gson.fromJson(response, EyeTestBean.class);
                    // The reply's bh is stored so the next request carries it.
                    bh = testBean.getData().getBh();
                    diopter = testBean.getData().getDiopter();
                    DiopterRightBean bean = new DiopterRightBean();
                    bean.setDiopter("" + diopter);
                    bean.setAngle("" + curAngle);
                    bean.setClickCount("" + moveType);
                    rightDiopterList.add(bean);
                    InitSize = testBean.getData().getInitSize();
                    changePlay();


                    SharedPreferenceUtil.SaveData(A_data.substring(A_data.indexOf("=") + 1), moveType);



                    // Moves to the next angle: 22.5° lower, moveType cleared, and the line redrawn
                    // with the size the server returned.
                    testNum++;
                    angle -= 22.5;
                    moveType = 0;

                    // Re-arms praseRoot so the next angle-code change may submit again.
                    isChangeOver = true;
                    lineView.rotateRight(angle, testBean.getData().getInitSize());

                    // Appends ",diopter" on each non-final reply.
                    diopter_Log = diopter_Log + "," + diopter;


                }


            }
        });
    }

    private void getDisplayInfomation() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // This call overwrites point after getSize, so X and Y end up as the full display size,
        // system bars included.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        X = point.x;
        Y = point.y;

    }

    public double getScreenInch() {
        if (mInch != 0.0d) {
            return mInch;
        }

        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            float x, y;
            int mWidthPixels;
            int mHeightPixels;
            // API 17 and later read the real size directly; API 14–16 reach getRawWidth and
            // getRawHeight by reflection; older versions fall back to DisplayMetrics.
            if (Build.VERSION.SDK_INT >= 17) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                mWidthPixels = realSize.x;
                mHeightPixels = realSize.y;
            } else if (Build.VERSION.SDK_INT < 17
                    && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                mWidthPixels = (Integer) mGetRawW.invoke(display);
                mHeightPixels = (Integer) mGetRawH.invoke(display);
            } else {
                mWidthPixels = dm.widthPixels;
                mHeightPixels = dm.heightPixels;
            }
            // Diagonal from inches per side: 1080×1920 at 440 dpi gives 2.45² + 4.36² ≈ 25.07,
            // sqrt ≈ 5.007, rounded to 5.0.
            x = mWidthPixels / dm.xdpi * (mWidthPixels / dm.xdpi);
            y = mHeightPixels / dm.ydpi * (mHeightPixels / dm.ydpi);
            mInch = formatDouble(Math.sqrt(x + y), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mInch;
    }

    private static double formatDouble(double d, int x) {
        // BigDecimal(double) holds the exact binary value, which is then rounded half-up to x
        // decimal places.
        BigDecimal bigDecimal = new BigDecimal(d);
        d = bigDecimal.setScale(x, BigDecimal.ROUND_HALF_UP).doubleValue();// 表示四舍五入,
        return d;
    }


    private void praseRoot1(String datas) {

        // Empty frames and frames under 53 characters are ignored. Each field is the single
        // character after its tag, except P1, which takes three.
        if (TextUtils.isEmpty(datas) || datas.length() < 53) {
            return;
        } else {
            // If a tag is absent, indexOf gives -1 and the slice starts at index 2; exceptions
            // from bad slices end in the handler's catch.
            String R1 = datas.substring(datas.indexOf("R1=") + 3, datas.indexOf("R1=") + 4);
            String R2 = datas.substring(datas.indexOf("R2=") + 3, datas.indexOf("R2=") + 4);
            String S1 = datas.substring(datas.indexOf("S1=") + 3, datas.indexOf("S1=") + 4);
            String S2 = datas.substring(datas.indexOf("S2=") + 3, datas.indexOf("S2=") + 4);

            // Everything from S1= to the end. Comparing it with preS makes a confirm count once
            // per change, not on every 250 ms tick while it stays set.
            String S = datas.substring(datas.indexOf("S1="), datas.length());

            // P1 is read as a distance in millimetres and used for the initial line shift.
            float P1 = Float.valueOf(datas.substring((datas.indexOf("P1=") + 3), datas.indexOf("P1=") + 6));

            String A = datas.substring(datas.indexOf("LCD=") + 4, datas.indexOf("LCD=") + 5);

            // Runs only for the first frame: stores its LCD digit, shifts the line by P1 mm and
            // sets the matching rotation.
            if (TextUtils.isEmpty(A_data)) {
                A_data = A;
                lineView.moveX((int)mmToPx(P1));
                setAngle1(A_data);
            }

            if (!isOver) {
                // "4" on either side steps outward (moveType down) and "3" steps inward. One step
                // is taken per tick while the signal stays.
                if ("4".equals(R1) || "4".equals(R2)) {
                    move(true, 1);
                } else if ("3".equals(R1) || "3".equals(R2)) {
                    move(false, 1);
                }
            }

            // 确认
            if (!S.equals(preS)) {

                if (!isOver) {
                    // Confirms are ignored during the first second after onCreate.
                    if (System.currentTimeMillis() - enterTime >= 1000) {
                        if ("1".equals(S1) || "1".equals(S2)) {
                            changePlay();
                            // Indices run 8 down to 1. moveType is saved under RIGHT_DIOPTER plus
                            // the index (RIGHT_DIOPTER8 first), then the next index is shown and
                            // sent to the LCD. The confirm at index 1 saves the eighth value and
                            // leaves the screen.
                            if (curAngle1 > 1) {
                                SharedPreferenceUtil.SaveData("RIGHT_DIOPTER"+curAngle1, moveType);
                                curAngle1--;
                                moveType=0;
                                setAngle1("" + curAngle1);
                                //转LCD
                                EventBus.getDefault().post(new SendOrderBean("@@+LCD=" + curAngle1 + "\r\n"));

                            } else {
                                if (!isOver) {

                                    // 保存当前的moveType
                                    SharedPreferenceUtil.SaveData("RIGHT_DIOPTER"+curAngle1, moveType);
                                    EventBus.getDefault().post(new SendOrderBean("@@+RMotor0=0\r\n"));
                                    startActivity(new Intent(mContext,ETestActivity.class));
                                    // Set before finish so ticks still arriving before destruction
                                    // do nothing.
                                    isOver=true;
                                    finish();
                                }
                            }
                        }

                    }
                }
                // Updated whether or not the change was acted on, so a change ignored within the
                // first second or without S1/S2 = 1 is not replayed later.
                preS = S;
            }
        }
    }




    private String preS = "";

    private int curAngle1 = 8;

    /**
     * Codes 4, 3, 2, 1 give 22.5° to 90° and 8, 7, 6 give 112.5° to 157.5°, in 22.5° steps. "5"
     * gives 360, and any other code leaves angle at 0.
     */
    private void setAngle1(String A) {

        angle = 0;
        if (A.equals("5")) {
            angle = 360;
        } else if (A.equals("4")) {
            angle = 22.5f;
        } else if (A.equals("3")) {
            angle = 45f;
        } else if (A.equals("2")) {
            angle = 67.5f;
        } else if (A.equals("1")) {
            angle = 90f;
        } else if (A.equals("8")) {
            angle = 112.5f;
        } else if (A.equals("7")) {
            angle = 135f;
        } else if (A.equals("6")) {
            angle = 157.5f;
        }

        lineView.rotateRight(angle, TestLineRightView.getInitSize(mInch, X, Y));

    }

    /**
     * Reads tokens like After=n or Front=n: the seven characters from the tag are split on '=',
     * and the part after it is the step count. After moves outward; Front moves inward unless the
     * count is 0. Parse errors show a toast.
     */
    private void praseRoot(String data) {
        try {
            if (data.contains("After")) {
                results = data.substring(data.indexOf("After"), data.indexOf("After") + 7).split("=");

                move(true, Integer.parseInt(results[1]));
            } else if (data.contains("Front")) {
                results = data.substring(data.indexOf("Front"), data.indexOf("Front") + 7).split("=");

                if (!results[1].equals("0")) {

                    move(false, Integer.parseInt(results[1]));

                }
            }

        } catch (Exception e) {
            Toast.makeText(this, "00000000", Toast.LENGTH_SHORT).show();
        }

        // 角度
        if (data.contains("@@+Data")) {
            // 判断到了哪个角度

            if (data.contains("P1")) {


                // The three characters from the first 'A' form the angle code. The first code seen
                // sets the rotation; a later change submits once while isChangeOver is true, and
                // sendData's reply re-arms it.
                String A = data.substring(data.indexOf("A"), data.indexOf("A") + 3);

                if (A_data.equals("")) {
                    A_data = A;
                    setAngle(A.split("=")[1]);
                }

                if (!A_data.equals(A)) {
                    A_data = A;
                    if (isChangeOver) {
                        angleName = A.split("=")[1];
                        sendData();
                        isChangeOver = false;
                    }
                }
            }
        }
    }

    /**
     * Takes count steps and plays the move sound on each. isOut follows the left-key rule and the
     * other case the right-key rule, with the same parity choice of red or green.
     */
    private void move(boolean isOut, int count) {
        if (isOut) {
            for (int i = 0; i < count; i++) {
                play();
                if (moveType % 2 == 0) {
                    lineView.redLeft();
                } else {
                    lineView.greenRight();
                }
                moveType--;
            }

        } else {
            for (int i = 0; i < count; i++) {
                play();
                if (moveType % 2 == 0) {
                    lineView.redRight();

                } else {
                    lineView.greenLeft();

                }
                moveType++;
            }


        }
    }

    /**
     * Each code maps to a non-positive multiple of 22.5°: "0" gives 0, "f" gives -22.5, and the
     * rest run down to "4" at -270. sendData later folds these values above -180. The line size
     * here comes from LineView.getInitSize.
     */
    private void setAngle(String A) {
        angle = 0;
        if (A.equals("4")) {
            angle -= 270;
        } else if (A.equals("3")) {
            angle -= 292.5;
        } else if (A.equals("2")) {
            angle -= 315;
        } else if (A.equals("1")) {
            angle -= 337.5;
        } else if (A.equals("0")) {
            angle = 0;
        } else if (A.equals("f")) {
            angle -= 22.5;
        } else if (A.equals("E")) {
            angle -= 45;
        } else if (A.equals("D")) {
            angle -= 67.5;
        } else if (A.equals("C")) {
            angle -= 90;
        } else if (A.equals("B")) {
            angle -= 112.5;
        } else if (A.equals("A")) {
            angle -= 135;
        } else if (A.equals("9")) {
            angle -= 157.5;
        } else if (A.equals("8")) {
            angle -= 180;
        } else if (A.equals("7")) {
            angle -= 202.5;
        } else if (A.equals("6")) {
            angle -= 225;
        } else if (A.equals("5")) {
            angle -= 247.5;
        }
        lineView.rotateRight(angle, LineView.getInitSize(mInch, X, Y));
    }

    /**
     * Updated from each non-final reply's initSize.
     */
    private int InitSize;
    private String TestType;
    /**
     * Static, so the value from the latest intent is shared by every instance.
     */
    public static int initSize;
}
