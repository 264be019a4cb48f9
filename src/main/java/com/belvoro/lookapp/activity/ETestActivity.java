/*
 * Runs an eye test: an E is drawn at a given level, and the user reports which way it points.
 * Answers come either from taps on four arrow views or from remote-control text that a 50 ms
 * background loop sends to a main-thread Handler. Each answer is added to resultMap as correct or
 * not. changeView then rotates the E and asks getEndResult whether to show another E on the same
 * row, reduce the level (with the E's pixel multiple recomputed from the screen's physical pixel
 * size), or stop with a score. The first score is kept for the left eye and the level is reset to
 * 10 for the right eye; the second score triggers an upload and a jump to the result screen.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.BaseActivity;
import com.belvoro.lookapp.activity2.TestResultActivity;
import com.belvoro.lookapp.bean.BaseBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.UtilBox;
import com.belvoro.lookapp.view.EView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：测字母E
 */
public class ETestActivity extends BaseActivity {

    @BindView(R.id.topTv)
    ImageView mTopTv;
    @BindView(R.id.bottomTv)
    ImageView mBottomTv;
    @BindView(R.id.leftTv)
    ImageView mLeftTv;
    @BindView(R.id.rightTv)
    ImageView mRightTv;
    @BindView(R.id.invisibleTv)
    TextView mInvisibleTv;
    @BindView(R.id.e_test_e)
    EView eTestE;

    /**
     * Answers for the current row, in order: the key is the answer's index and the value is
     * whether the chosen direction matched the E's angle. Every put uses resultMap.size() as the
     * key, so the keys stay 0..n-1 and size() is both the answer count and the next key.
     */
    private LinkedHashMap<Integer, Boolean> resultMap = new LinkedHashMap<>();
    /**
     * False while the first eye is tested. It is set when the first score arrives, so the next
     * score is taken as the second eye's and starts the upload.
     */
    private boolean isLeft;
    private Mlist mMemberInfo;
    private String leftResult = "";
    private String rightResult = "";
    /**
     * Set to resultMap.size() just before each put, so it holds the newest answer's index. The
     * "next" branch raises it only to show a 1-based trial number in the toast.
     */
    private int curCount = 0;//当前次数

    private SoundPool soundChange;
    private int mLoadId1;
    private SoundPool errorSound;

    private int mHeight;

    private int mWidth;

    /**
     * Created on the main thread, so each empty message from the polling thread reads
     * TwoFragment.msg there. Any exception thrown while parsing is caught and dropped, so a bad
     * text costs only that tick. Once isOver is set, no more answers come from the remote.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if(!isOver){
                    praseRoot1(TwoFragment.msg);
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * Turns one remote-control text into at most one answer. Only one character after each of
     * "R1=", "R2=" and "M1=" is read, and four after "P1=". The codes map to the same angles the
     * arrow buttons use: 1 is top (270), 2 bottom (90), 3 right (360) and 4 left (180). Unlike the
     * buttons, each remote answer also plays the correct or error sound.
     */
    private void praseRoot1(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        // Texts under 53 characters are skipped without touching preMsg, as are null or empty
        // ones.
        if (msg.length() < 53)
            return;
        String R1 = msg.substring(msg.indexOf("R1=") + 3, msg.indexOf("R1=") + 4);
        String R2 = msg.substring(msg.indexOf("R2=") + 3, msg.indexOf("R2=") + 4);
        String S1 = msg.substring(msg.indexOf("S1=") + 3, msg.indexOf("S1=") + 4);
        String S2 = msg.substring(msg.indexOf("S2=") + 3, msg.indexOf("S2=") + 4);
        // R runs from "R1=" through the character after "R2=", and it is the only part compared
        // with the previous message.
        String R = msg.substring(msg.indexOf("R1="), msg.indexOf("R2=") + 4);
        // M1 and P1 go through valueOf, so a non-numeric character there throws before preMsg is
        // updated. The handler swallows the exception, and the same text is parsed again on the
        // next tick.
        int M1 = Integer.valueOf((msg.substring(msg.indexOf("M1=") + 3, msg.indexOf("M1=") + 4)));
        float P1 = Float.valueOf((msg.substring(msg.indexOf("P1=") + 3, msg.indexOf("P1=") + 7))).floatValue();
        // The loop re-reads the same text every 50 ms. Comparing R with the last one makes a
        // repeated reading count once, so a new answer is taken only when R1 or R2 changes.
        if (R.equals(preMsg)) {
            return;
        }
        preMsg = R;
        // Codes are tested from 4 down to 1 across both R1 and R2, so the higher code wins when
        // they differ: R1=1 with R2=4 is read as left (180). Any other character, such as 0,
        // records nothing.
        if ("4".equals(R1) || "4".equals(R2)) {
            curCount = resultMap.size();
            if (eTestE.getAngle() == 180) {
                changePlay();
            } else {
                errorPlay();
            }
            // The answer is recorded whether right or wrong; changeView then rotates the E and
            // judges the row.
            resultMap.put(curCount, eTestE.getAngle() == 180);
            changeView();
            return;
        } else if ("3".equals(R1) || "3".equals(R2)) {
            curCount = resultMap.size();
            if (eTestE.getAngle() == 360) {
                changePlay();
            } else {
                errorPlay();
            }
            resultMap.put(curCount, eTestE.getAngle() == 360);
            changeView();
            return;
        } else if ("2".equals(R1) || "2".equals(R2)) {
            curCount = resultMap.size();
            if (eTestE.getAngle() == 90) {
                changePlay();
            } else {
                errorPlay();
            }
            resultMap.put(curCount, eTestE.getAngle() == 90);
            changeView();
            return;
        } else if ("1".equals(R1) || "1".equals(R2)) {
            curCount = resultMap.size();
            if (eTestE.getAngle() == 270) {
                changePlay();
            } else {
                errorPlay();
            }
            resultMap.put(curCount, eTestE.getAngle() == 270);
            changeView();
            return;
        } else {
            return;
        }
    }

    //    遥控器的数据值
    private String preMsg;

    /**
     * Set once the second eye's score is sent for upload; after that the handler skips parsing.
     */
    private boolean isOver;
    //mmm转pix
    private double mmToPx(double mm) {
        //1英寸=2.54cm=25.4毫米
        double inch = mm / 25.4f;
        // Converts millimetres to inches, then multiplies by the screen density: 25.4 mm at
        // densityDpi 480 gives 480 px.
        return inch * mContext.getResources().getDisplayMetrics().densityDpi;
    }

    @Override
    protected void onDestroy() {
        // Ends the polling loop at its next check and drops ticks already queued, then releases
        // both sound pools. Each pool is nulled so it is not released twice.
        isRun = false;
        handler.removeCallbacksAndMessages(null);
        if (soundChange != null) {
            soundChange.release();
            soundChange = null;
        }
        if (errorSound != null) {
            errorSound.release();
            errorSound = null;
        }
        super.onDestroy();

    }

    /**
     * Read by the polling thread on every pass and cleared only in onDestroy.
     */
    private boolean isRun = true;

    private Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        // Fills the static mInch. If an earlier call already computed it, the cached value is
        // returned.
        getScreenInch();
        getDisplayInfomation();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setAttributes(lp);
        ButterKnife.bind(this);
        Window window = getWindow();
        View decorView = window.getDecorView();
        //获取屏幕的大小zoom
        getScreenMetrics();
        // Must come after getScreenInch and getScreenMetrics, because getPixelSise reads mInch,
        // mWidth and mHeight. It also needs eTestE, so it must follow ButterKnife.bind.
        getPixelCount2();
        initChangeASound();
        initErrorSound();
        // This extra must be present, since uploadTest reads its member ID.
        mMemberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");
        // 开启定时器,每隔50毫秒读取一次遥控器数据
        new Thread() {
            public void run() {
                try {
                    // Waits 200 ms before the first tick, then posts an empty message every 50 ms
                    // while isRun is true. An interrupt during a 50 ms sleep is logged and the
                    // loop goes on, but one during the first wait ends the thread.
                    Thread.sleep(200);
                    while (isRun) {
                        try {
                            Thread.sleep(50);
                            handler.sendEmptyMessage(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
        enterTime = System.currentTimeMillis();
    }

    private long enterTime;
    @Override
    public int setBaseView() {
        return R.layout.draw_e;
    }

    @Override
    public String setTitleText() {
        // Title for the first eye; changeView switches it with setTitle after the first score.
        return "测左眼视力";
    }

    private void initChangeASound() {
        // Each pool plays at most one stream at a time on the music stream. The sample id returned
        // by load is what play needs later.
        soundChange = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        mLoadId1 = soundChange.load(this, R.raw.sure, 1);
    }
    private int mLoadId;
    private void initErrorSound() {
        errorSound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        mLoadId = errorSound.load(this, R.raw.error, 1);
    }
    /**
     * 正确提示音
     */
    private void changePlay() {

        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        soundChange.play(mLoadId1, 1, 1, 0, 0, 1);
    }


    private void errorPlay() {
        errorSound.play(mLoadId, 1, 1, 0, 0, 1);
    }

    /**
     * 设置显示图片的亮度，系统的亮度最大值是255
     * @param screenBrightness
     */
    private void setWindowBrightness(int screenBrightness) {
        Window mWindow = getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Scales the 0–255 system range to the window's 0–1 value: 128 gives about 0.502.
        float f = screenBrightness / 255.0f;
        mParams.screenBrightness = f;
        mWindow.setAttributes(mParams);
    }
    /**
     * 获取屏幕的宽高
     */
    private void getScreenMetrics() {
        //获取手机屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics gives the full display size without subtracting system bars, the same
        // pixel count getScreenInch uses on API 17 and up.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }
    /**
     * 像素点大小
     */
    private double mPxcelSize;
    /**
     * Millimetres per pixel: the diagonal in mm (mInch times 25.4) over the diagonal in pixels.
     * For 5.5 inches at 1080x1920 that is 139.7 / 2202.9, about 0.0634 mm. The value is also kept
     * in mPxcelSize for getEyeResult.
     */
    private double getPixelSise() {
        double v = Math.pow((double) mWidth, 2.0d) + Math.pow((double) mHeight, 2.0d);
        mPxcelSize = mInch * 25.4d / Math.sqrt(v);
        Log.e("像素点大小", "getPixelSise: "+mPxcelSize );
        return mPxcelSize;
    }
    /**
     * 像素点个数
     */

    private void getPixelCount() {

        // Number of pixels needed to span 2.56 mm, truncated: at 0.0634 mm per pixel that is 40.
        // The count is passed to eTestE as its multiple.
        double actualy=2.56;
        ETestActivity_L.n = (int) (actualy / getPixelSise());
        Log.e("像素点个数", "getPixelCount: "+ETestActivity_L.n );
        eTestE.setMultiple(ETestActivity_L.n);
    }

    private void getPixelCount2() {
        double normy = Math.pow(10.0, eTestE.getCurLevel() / 10.0);
        double scale = 1.0 / Math.pow(10.0, 4.0);
        // Works out to about 0.72722 mm times 10^(level/10), expressed in pixels and truncated. At
        // 0.0634 mm per pixel, level 10 gives 114 and level 0 gives 11. Each unit lower in level
        // divides the result by 10^0.1, about 1.26.
        double N = 12500.0 * normy * 2.90888 * scale / 5.0 / getPixelSise();
        eTestE.setMultiple((int) N);
    }
    @OnClick({R.id.topTv, R.id.leftTv, R.id.bottomTv, R.id.rightTv, R.id.invisibleTv})
    public void onViewClicked(View view) {
        // Each arrow records whether its direction matches the E's current angle (top 270, left
        // 180, bottom 90, right 360). Taps play no sound.
        switch (view.getId()) {
            case R.id.topTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 270);
                changeView();
                break;
            case R.id.leftTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 180);
                changeView();
                break;
            case R.id.bottomTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 90);
                changeView();
                break;
            case R.id.rightTv:
                curCount = resultMap.size();
                resultMap.put(curCount, eTestE.getAngle() == 360);
                changeView();
                break;
            // "Can't see" pads the row with wrong answers up to the failure limit: two at level 3
            // and above, three below 3. For example, at level 5 with one wrong answer already, one
            // false is added. At or past the limit nothing is added, but changeView still runs and
            // rotates the E.
            case R.id.invisibleTv:
                if (eTestE.getCurLevel()>=3){
                    switch (getErrorCount()){
                        case 0:
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            break;
                        case 1:
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            break;
                        case 2:
                            break;
                        default:
                            break;

                    }
                }else{
                    switch (getErrorCount()){
                        case 0:
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            break;
                        case 1:
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            break;
                        case 2:
                            curCount = resultMap.size();
                            resultMap.put(curCount, false);
                            break;
                        case 3:
                            break;
                        default:
                            break;

                    }
                }
                changeView();
                break;
        }
    }

    /**
     * 根据移动次数显示不同控件
     */
    private void changeView() {
        // The E is rotated before judging, so the next answer is compared with the new angle even
        // when the row changes.
        eTestE.rotate();
        // A row needs at least two answers before any decision.
        if (resultMap.size() >= 2) {
            String result = getEndResult();
            // "next" keeps the row and its answers; only the toast counter moves on.
            if (result.equals("next")) {
                //显示下一组
                curCount++;
                Toast.makeText(mContext, "第" + (curCount + 1) + "次---" + eTestE.getMultiple(), Toast.LENGTH_SHORT).show();
            } else if (result.equals("down")) {
                //换行显示，当前行重新开始,且放大倍数减小
                resultMap.clear();
                // "down" starts the new row with an empty map and recomputes the multiple for the
                // new level before setSize is called.
                eTestE.reduceLevel();
                getPixelCount2();
                eTestE.setSize();
                curCount = resultMap.size();
                Toast.makeText(mContext, "下一行" + eTestE.getCurLevel() + "第" + (curCount + 1) + "次---" + eTestE.getMultiple(), Toast.LENGTH_SHORT).show();

                if (eTestE.getCurLevel() == -2) {
                }
            } else {
                //测试结束
                SharedPreferenceUtil.SaveData("RIGHT_TEST", result);
                if (isLeft == false) {
                    isLeft = true;
                    leftResult = result;
                    setTitle("测右眼视力");
                    resultMap.clear();
                    // The second eye restarts at level 10 with a cleared row, and the multiple is
                    // recomputed for that level.
                    eTestE.setCurLevel(10);
                    getPixelCount2();
                } else {
                    rightResult = result;
                    uploadTest();
                    // The request completes later through its callback, so isOver is set while the
                    // upload is still running, and the remote adds no answers meanwhile.
                    isOver = true;
                }
            }
        }
    }

    /**
     * Posts both scores for the member with type "1" and shows a dialog that either callback
     * dismisses. On resultCode 0 it posts "refreshMain" over EventBus, opens TestResultActivity
     * with the member and both scores, and finishes. Any other code only shows the server's
     * message.
     */
    private void uploadTest() {
        UtilBox.showDialog(mContext,"");
        HashMap<String, String> map = new HashMap<>();
        map.put("memberID", mMemberInfo.getMemberID());
        map.put("type", "1");
        map.put("scR", rightResult);
        map.put("scL", leftResult);
        OkHttpUtils
                .post()
                .url(MyUrl.eyeTest_ceshili)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        Log.e("上传测试结果数据", "onResponse: " + response);
                        BaseBean vo = JSON.parseObject(response, BaseBean.class);
                        Toast.makeText(mContext, vo.getMsg(), Toast.LENGTH_SHORT).show();
                        if (vo.getResultCode() == 0) {

                            EventBus.getDefault().post("refreshMain");
                            startActivity(new Intent(mContext, TestResultActivity.class).putExtra("from", 1).putExtra("memberInfo", mMemberInfo).putExtra("left", leftResult).putExtra("right", rightResult));
                            finish();
                        }
                    }
                });
    }

    /**
     * Decides from the answer count and error count whether the row may continue (true) or the
     * score is settled (false). At level 3 and above, 2 answers stop only when both are wrong, and
     * 3 answers continue only with exactly one error. Below level 3, 2 answers always continue and
     * 3 stop only when all are wrong. With 4 or 5 answers it stops on exactly three errors.
     */
    private boolean getResult() {
        boolean result = false;
        int isEnd = resultMap.size();
        if (isEnd == 2) {
            if (eTestE.getCurLevel()>=3){
                 if (getErrorCount() != 2) {
                result = true;
            } else {
                result = false;
            }
            }else{
                result = true;
            }
        } else if (isEnd == 3) {
            //上一中有显示正确，则给出测试结果
            if (eTestE.getCurLevel()>=3){
                if (getErrorCount() == 1) {
                    result = true;
                } else {
                    result = false;
                }
            }else{
                if (getErrorCount() != 3) {
                    result = true;
                } else {
                    result = false;
                }
            }

        } else if (isEnd == 4) {
            if (getErrorCount() != 3) {
                result = true;
            } else {
                result = false;
            }
        } else if (isEnd == 5) {
            if (getErrorCount() != 3) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Counts the false entries in the row; their order doesn't matter.
     */
    private int getErrorCount() {
        Set<Map.Entry<Integer, Boolean>> entries = resultMap.entrySet();
        int count = 0;
        for (Iterator<Map.Entry<Integer, Boolean>> iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry<Integer, Boolean> next = iterator.next();
            if (!next.getValue()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns "next", "down" or a score. With 2 answers at level 3 and above: 0 errors gives
     * "down", 1 gives "next", 2 gives a score; below level 3 it is always "next". With 3 answers
     * at level 3 and above: exactly 1 error gives "down", anything else a score. Below level 3: 0
     * errors gives "down", 1–2 "next", 3 a score. With 4 answers: 1 error gives "down", 2 "next",
     * 3 a score. With 5 answers: 3 errors give a score, anything else "down".
     */
    public String getEndResult() {
        String result = "";
        int isEnd = resultMap.size();
        // For example, at level 5 a right then a wrong answer gives "next". A third, wrong answer
        // makes 2 errors, getResult returns false, and the level 5 score is returned.
        if (isEnd == 2) {
            if (eTestE.getCurLevel()>=3) {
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
                        // The score is 10^(-level/10) as text, except at level 10, which gives
                        // "0". Level 5 gives about 0.316, level 3 about 0.501, and level 0 gives
                        // 1.0.
                        result = "" + (1 / Math.pow(10, eTestE.getCurLevel() * 0.1));

                    }

                }
            }else{
                result = "next";
            }
        } else if (isEnd == 3) {
            if (getResult()) {
                if (eTestE.getCurLevel()>=3) {
                    //上一中有显示正确，则给出测试结果
                    if (getErrorCount()==1){
                        result = "down";
                    }else {
                        if (eTestE.getCurLevel() == 10) {
                            result = "0";
                        } else {
                            result = "" + (1 / Math.pow(10, eTestE.getCurLevel() * 0.1));

                        }
                    }
                } else {
                    if (getErrorCount() == 0){
                        result = "down";
                    }else{
                        result = "next";
                    }

                }
            } else {
                if (eTestE.getCurLevel() == 10) {
                    result = "0";
                } else {
                    result = "" + (1 / Math.pow(10, eTestE.getCurLevel() * 0.1));

                }

            }
        } else if (isEnd == 4) {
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
                    result = "" + (1 / Math.pow(10, eTestE.getCurLevel() * 0.1));

                }

            }
        } else if (isEnd == 5) {
            if (getResult()) {
                result = "down";
            } else {
                if (eTestE.getCurLevel() == 10) {
                    result = "0";
                } else {
                    result = "" + (1 / Math.pow(10, eTestE.getCurLevel() * 0.1));

                }

            }
        }
        return result;
    }

    /**
     * Screen diagonal in inches, shared statically and read by getPixelSise. Once it is nonzero it
     * is never recomputed.
     */
    public static double mInch = 0;
    public static int X;
    public static int Y;
    /**
     * 获取屏幕尺吋。
     *
     * @return 成功返回屏幕尺吋，失败返回0。
     */
    public double getScreenInch()
    {
        if(mInch != 0d)
        {
            return mInch;
        }
        try
        {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int x, y;
            // The pixel size comes from getRealSize on API 17 and up, from
            // getRawWidth/getRawHeight called by reflection on 14–16, and from the metrics below
            // that. The dpi always comes from the metrics.
            if(Build.VERSION.SDK_INT >= 17)
            {
                Point size = new Point();
                display.getRealSize(size);
                x = size.x;
                y = size.y;
            } else if(Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14)
            {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                x = (Integer) mGetRawW.invoke(display);
                y = (Integer) mGetRawH.invoke(display);
            } else
            {
                x = dm.widthPixels;
                y = dm.heightPixels;
            }
            // Each side in inches is its pixel count over that axis's dpi, and the diagonal is
            // rounded to one decimal. At 1080x1920 and 401 dpi the sides are 2.693 and 4.788
            // inches, the diagonal about 5.49, stored as 5.5.
            mInch = formatDouble(Math.sqrt(x / dm.xdpi * (x / dm.xdpi) + y / dm.ydpi * (y / dm.ydpi)), 1);
            Log.e("屏幕尺寸", "getScreenInch: " + mInch);
            return mInch;
        } catch(Exception e)
        {
            // On any exception mInch is left unchanged, so it is still 0 if this was the first
            // call.
            e.printStackTrace();
        }
        return mInch;
    }

    private static double formatDouble(double d, int newScale)
    {
        // new BigDecimal(double) keeps the double's exact binary value, so HALF_UP rounds that
        // value: 5.45, stored slightly above 5.45, becomes 5.5.
        BigDecimal bigDecimal = new BigDecimal(d);
        return bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获取屏幕分辨率。
     */
    private void getDisplayInfomation()
    {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // getRealSize overwrites what getSize wrote, so X and Y end up as the full display size in
        // pixels.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        X = point.x;
        Y = point.y;

    }
    private double getEyeResult(int pxMultiple) {
        // Uses mPxcelSize from the last getPixelSise call. For example, 114 px at 0.0634 mm is
        // 7.2276 mm; divided by 0.07272205 that is about 99.39, times 0.284091 about 28.24, giving
        // about 0.0354.
        double v=1/((pxMultiple * mPxcelSize / 0.07272205092592593) * 0.284091);
        Log.e("实力结果", "getEyeResult: "+v );
        return v;
    }


}
