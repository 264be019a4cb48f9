/*
 * Runs a full-screen black waiting screen that replays a prompt sound every three seconds.
 * Meanwhile a background thread posts a tick four times a second to a main-thread handler, which
 * parses the shared TwoFragment.msg string. When its SL flag reads 1 the screen opens
 * EyeDistanceActivity_L; when SR reads 1 it opens EyeDistanceActivity. Either way it passes on the
 * memberInfo extra. Before switching it stops the polling loop, cancels the timer, releases the
 * SoundPool and closes any sensor dialog. onDestroy stops the loop, timer and sound when the
 * screen is left any other way.
 */
package com.belvoro.lookapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.fragment2.TwoFragment;
import com.belvoro.lookapp.popupwindow.SensorLowDialog;
import com.belvoro.lookapp.utils.SensorUtil;

import java.util.Timer;
import java.util.TimerTask;

public class BlackBackgroundActivity extends Activity {

    @BindView(R.id.black_background_ll)
    LinearLayout mBlackBackgroundLl;

    private SoundPool sound;
    private int mLoad, mLoad2;
    private boolean isLoad;
    /**
     * Guards both the polling thread and praseRoot; once it is false, the thread leaves its loop
     * and later parse calls return at once.
     */
    private boolean isRun = true;
    private Timer timer;
    private OrientationEventListener mOrientationEventListener;
    private Context mContext;
    private Intent mediaplayerServer;
    private float sensorNum = 21;
    private boolean isLow;
    private SensorLowDialog mSensorLowDialog;
    private boolean isOver;

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there. Any
     * exception from a short or malformed message is swallowed, and the next tick simply tries
     * again.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                praseRoot(TwoFragment.msg);
            } catch (Exception e) {

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        // 让屏幕点亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);

        // 播放音乐
        sound = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
        mLoad = sound.load(mContext, R.raw.insert_phone, 1);
        mLoad2 = sound.load(mContext, R.raw.rotate, 1);

        //布局不受屏幕边界限制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_black_background);
        ButterKnife.bind(this);
        //隐藏导航栏和状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        mBlackBackgroundLl.post(new Runnable() {
            @Override
            public void run() {
                isLoad = true;
            }
        });

        // Plays the rotate clip as soon as it has loaded, because the timer's first tick at delay
        // 0 can fire before the sample is ready.
        sound.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (sampleId == mLoad2) {
                    sound.stop(mLoad);
                    sound.play(mLoad2, 1, 1, 0, 0, 1.0f);
                }
            }
        });

        timer = new Timer();
        // Fires at once and then every 3000 ms on the timer's own thread, replaying the rotate
        // clip until cancel is called.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                sound.stop(mLoad);
                sound.play(mLoad2, 1, 1, 0, 0, 1.0f);
            }
        }, 0, 3000);


        new SensorUtil(this, new SensorUtil.SensorChangeNumCallback() {
            @Override
            public void onSensorChangeNum(float sensorNum) {
            }
        });

        // Sleeps 250 ms between ticks, so praseRoot runs about four times a second until isRun is
        // cleared.
        new Thread() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(250);//线程暂停250毫秒
                        handler.sendEmptyMessage(0);//发送消息
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Reads fixed-width fields just after each key: four characters for P1 and one each for SL,
     * SR, Sure, M and LCD. For example, "P1=12.5 SL=0 SR=1" gives p1 12.5, sl "0" and sr "1",
     * which opens the right-side screen. Only sl and sr choose a branch. SL is checked first, so
     * if both are 1 the left-side screen wins.
     */
    private void praseRoot(String root) {
        // Also returns once a side has been chosen, so ticks already queued before the switch
        // cannot start a second activity.
        if (TextUtils.isEmpty(root) || !isRun) {
            return;
        }
        Float p1 = Float.valueOf(root.substring(root.indexOf("P1=") + 3, root.indexOf("P1=") + 7));
        String sl = root.substring(root.indexOf("SL=") + 3, root.indexOf("SL=") + 4);
        String sr = root.substring(root.indexOf("SR=") + 3, root.indexOf("SR=") + 4);
        String sure = root.substring(root.indexOf("Sure=") + 5, root.indexOf("Sure=") + 6);
        String m = root.substring(root.indexOf("M=") + 2, root.indexOf("M=") + 3);
        String lcd = root.substring(root.indexOf("LCD=") + 4, root.indexOf("LCD=") + 5);

        if ("1".equals(sl)) {
            isRun = false;
            timer.cancel();
            sound.pause(mLoad);
            sound.stop(mLoad);
            sound.pause(mLoad2);
            sound.stop(mLoad2);
            // The timer is cancelled before release, so it schedules no further plays on the freed
            // pool.
            sound.release();
            isOver = true;
            if (mSensorLowDialog != null && mSensorLowDialog.isShowing()) {
                mSensorLowDialog.dismiss();
                mSensorLowDialog = null;
            }
            // The memberInfo extra this screen received is handed on to the distance screen.
            startActivity(new Intent(mContext, EyeDistanceActivity_L.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
            finish();
        } else if ("1".equals(sr)) {
            isRun = false;
            timer.cancel();
            isOver = true;
            sound.pause(mLoad);
            sound.stop(mLoad);
            sound.pause(mLoad2);
            sound.stop(mLoad2);
            sound.release();
            if (mSensorLowDialog != null && mSensorLowDialog.isShowing()) {
                mSensorLowDialog.dismiss();
                mSensorLowDialog = null;
            }
            startActivity(new Intent(mContext, EyeDistanceActivity.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling, the timer and sound when the screen closes some other way, such as with
        // Back.
        isRun = false;
        timer.cancel();
        sound.pause(mLoad);
        sound.stop(mLoad);
        sound.release();
        // Drops any tick messages still queued so none are parsed after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
