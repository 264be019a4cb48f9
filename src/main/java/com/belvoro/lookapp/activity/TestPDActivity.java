/*
 * Runs a full-screen pupillary distance test in which two half-width images are shifted toward or
 * away from each other, and the final spacing is turned into millimetres. The images move in
 * response to USB messages or to the arrow keys. A background thread ticks once a second, and the
 * main-thread handler parses the shared UsbManagerActivity.msg string and moves the images by the
 * counts it finds. On a confirm key the distance from getPD is saved through StaticLibs,
 * EyeSightTestActivity is started with the left offset, and this activity finishes.
 */
package com.belvoro.lookapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.usb.UsbManagerActivity;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;

import java.lang.reflect.Method;
import java.math.BigDecimal;

public class TestPDActivity extends Activity {
    @BindView(R.id.testPD_left)
    ImageView testPDLeft;
    @BindView(R.id.testPD_right)
    ImageView testPDRight;
    /**
     * x and x1 are the offsets of the left and right images; every change moves them by equal and
     * opposite amounts, so x1 stays equal to -x. resolutionX and resolutionY hold the real screen
     * size in pixels for getPD.
     */
    private int resolutionX, resolutionY, x, x1;
    /**
     * The last data string shown in a toast; it starts empty, so the first qualifying data string
     * is shown.
     */
    private String datas="";
    /**
     * Written on the main thread in onDestroy and read by the ticking thread, so volatile makes
     * the loop see the change.
     */
    private volatile boolean isRun = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.testpd);
        ButterKnife.bind(this);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        // getRealSize overwrites the getSize result, so point holds the full display size.
        getWindowManager().getDefaultDisplay().getRealSize(point);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) testPDLeft.getLayoutParams();
        // Each image gets exactly half the real width, for example 960 px each on a 1920 px wide
        // screen.
        params.width = point.x / 2;
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) testPDRight.getLayoutParams();
        params1.width = point.x / 2;
        testPDLeft.setLayoutParams(params);
        testPDRight.setLayoutParams(params1);
        resolutionX = point.x;
        resolutionY = point.y;
        // Both offsets start at zero, which is the position getPD measures from.
        x = 0;
        x1 = 0;

        // 每秒通知一次主线程读取USB消息
        new Thread(){
            @Override
            public void run() {
                while (isRun){
                    try {
                        // Ticks once a second until onDestroy clears isRun. The handler then reads
                        // UsbManagerActivity.msg on the main thread and clears it, so each message
                        // is parsed once; a tick that lands after onDestroy is dropped.
                        Thread.sleep(1000);
                        handler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }.start();
    }
    // 定义Handler
    Handler handler = new Handler(){
        // The handler was created while the activity was constructed on the main thread, so this
        // runs there and may touch views.
        @Override
        public void handleMessage(Message msg) {
            //在此处进行UI操作
            if (!isRun) {
                return;
            }
            // The shared message is cleared after parsing so the next tick does not apply the same
            // moves again; an empty message matches no marker and moves nothing.
            praseRoot(UsbManagerActivity.msg);
            UsbManagerActivity.msg = "";
        }

    };
    /**
     * Holds the tokens of the last After or Front marker parsed.
     */
    private String[] results;

    /**
     * Takes the 10 characters starting at a marker and reads the second token as a pixel count.
     * For example, "@@+After 5" splits on the space into ["@@+After", "5"] and calls move(true,
     * 5), and "@@+Front:3" splits on the colon and calls move(false, 3). After is checked first,
     * so a message carrying both markers applies only the After move.
     */
    private void praseRoot(String root) {
        if (root.contains("I'mOK")) {
            // Strips the status marker before the other markers are searched.
            root = root.replace("@@+I'mOK!", "");
        }
        if (root.contains("After")) {
            results = root.substring(root.indexOf("@@+After"), root.indexOf("@@+After") + 10).split(" ");
            move(true, Integer.parseInt(results[1]));
        } else if (root.contains("Front")) {
            results = root.substring(root.indexOf("@@+Front"), root.indexOf("@@+Front") + 10).split(":");
            move(false, Integer.parseInt(results[1]));
        }
        if (root.contains("@@+Data")) {
            // A data block is the 35 characters starting at its marker.
            String data=root.substring(root.indexOf("@@+Data"), root.indexOf("@@+Data") + 35);
            // A data toast is shown only when it differs from the last one shown.
            if (data.contains("P1")&&!datas.equals(data)){
                datas=data;
                Toast.makeText(this,data,Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * With out=true, x falls and x1 rises by count, and otherwise the reverse; from x=0,
     * move(true, 5) gives x=-5 and x1=5, and both offsets are passed to UtilBox.setLayoutX.
     */
    private void move(boolean out, int count) {
        if (out) {
            x = x - count;
            x1 = x1 + count;
            UtilBox.setLayoutX(testPDLeft, x);
            UtilBox.setLayoutX(testPDRight, x1);
        } else {
            x = x + count;
            x1 = x1 - count;
            UtilBox.setLayoutX(testPDLeft, x);
            UtilBox.setLayoutX(testPDRight, x1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            // Keys 188, 189 and 66 (Enter) each save the measured distance, pass the left offset
            // as initSize to EyeSightTestActivity and close this test.
            case 188:
                //保存数据
                StaticLibs.getInstance(this).savepd(getPD());
                //跳转界面
                startActivity(new Intent(this, EyeSightTestActivity.class).putExtra("initSize", x));
                finish();
                break;
            // The left arrow key shifts by one pixel, the same as an After message with count 1.
            case 21:
                x--;
                x1++;
                UtilBox.setLayoutX(testPDLeft, x);
                UtilBox.setLayoutX(testPDRight, x1);
                break;
            // The right arrow key shifts by one pixel, the same as a Front message with count 1.
            case 22:
                x++;
                x1--;
                UtilBox.setLayoutX(testPDLeft, x);
                UtilBox.setLayoutX(testPDRight, x1);
                break;
            case 189:
                //保存数据
                StaticLibs.getInstance(this).savepd(getPD());
                //跳转界面
                startActivity(new Intent(this, EyeSightTestActivity.class).putExtra("initSize", x));
                finish();
                break;
            case 66:
                //保存数据
                StaticLibs.getInstance(this).savepd(getPD());
                //跳转界面
                startActivity(new Intent(this, EyeSightTestActivity.class).putExtra("initSize", x));
                finish();
                break;
        }
        // Every key is reported as not consumed, including those handled above.
        return false;
    }

    private double getPD() {
        double pd = 0;
        // Worked example on a 1920x1080 screen measured as 5.5 inches with x=-10: pxCount is
        // 960+20=980. Then 5.5*25.4 mm over the 2202.9 px diagonal is about 0.0634 mm per pixel,
        // giving 62.148, which is truncated to 62.14.
        int pxCount = resolutionX / 2 - x * 2;
        pd = getScreenInch() * 25.4 / Math.sqrt(Math.pow(resolutionX, 2) + Math.pow(resolutionY, 2)) * pxCount;
        // ROUND_DOWN truncates toward zero instead of rounding.
        return new BigDecimal(pd).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking thread after its current sleep and makes the handler drop any tick
        // still queued.
        isRun = false;
    }

    private static double formatDouble(double d, int newScale) {
        BigDecimal bd = new BigDecimal(d);
        BigDecimal bdRound = bd.setScale(newScale, BigDecimal.ROUND_HALF_UP);//保留newScale位小数
        return bdRound.doubleValue();
    }

    /**
     * 获取屏幕尺寸，单位为inch
     * @return 屏幕尺寸，单位为inch
     */
    public double getScreenInch() {
        double mInch = 0;
        if (mInch != 0.0d) {
            return mInch;
        }
        try {
            int realWidth = 0, realHeight = 0;

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            // Picks the real pixel size by API level: getRealSize from API 17, getRawWidth and
            // getRawHeight by reflection on 14 to 16, and the metrics size below that.
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            } else if (Build.VERSION.SDK_INT < 17
                    && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } else {
                realWidth = metrics.widthPixels;
                realHeight = metrics.heightPixels;
            }
            // Width and height are each divided by their own dpi to get inches, and the diagonal
            // is rounded half-up to one decimal. For example, 1080x1920 at 400 dpi gives 2.7 and
            // 4.8, and sqrt(30.33)=5.507 rounds to 5.5.
            mInch = formatDouble(Math.sqrt((realWidth / metrics.xdpi)
                            * (realWidth / metrics.xdpi)
                            + (realHeight / metrics.ydpi)
                            * (realHeight / metrics.ydpi)),
                    1);
        } catch (Exception e) {
            // Any failure, such as a missing reflected method, leaves 0 to be returned, and getPD
            // then also returns 0.
            e.printStackTrace();
        }
        return mInch;
    }


}
