/*
 * Shows a results screen with the left and right pupil distances read from shared preferences and
 * a list of twelve diopter rows, six per eye, built from stored click counts. onCreate first
 * measures the screen's diagonal in inches, cached in the static mInch, and its real pixel size,
 * because each diopter value depends on how many millimetres one pixel covers. Views are bound
 * before the list is filled. initDiopter also joins each eye's angles and diopters into
 * comma-separated strings kept in fields.
 */
package com.belvoro.lookapp.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.ResultDiopterAdapter1;
import com.belvoro.lookapp.bean.DiopterRightBean;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BlueToothResultActivity extends BaseActivity {

    @BindView(R.id.leftDistanceTv)
    TextView mLeftDistanceTv;
    @BindView(R.id.rightDistanceTv)
    TextView mRightDistanceTv;
    @BindView(R.id.diopterListRv)
    RecyclerView mDiopterListRv;
    @BindView(R.id.leftEyeTestTv)
    TextView mLeftEyeTestTv;
    @BindView(R.id.rightEyeTestTv)
    TextView mRightEyeTestTv;
    private Context mContext;
    /**
     * Rows for the adapter: indexes 0–5 are the left eye at angles 0 to 150, and indexes 6–11 are
     * the right eye in the same order. initDiopter fills it after the adapter is created, and
     * onCreate then calls notifyDataSetChanged.
     */
    private List<DiopterRightBean> list = new ArrayList<>();
    /**
     * Per-eye joins built in initDiopter, with a comma after each item; the angle strings end up
     * as "0.0,30.0,60.0,90.0,120.0,150.0," because floats print with one decimal.
     */
    private String angleR = "";
    private String angleL = "";
    private String diopterL = "";
    private String diopterR = "";

    private ResultDiopterAdapter1 mAdapter1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_result);

        mContext = this;
        // Must run before initDiopter: getDiopter uses getPixelSise, which reads mInch from here
        // and mWidth/mHeight from getScreenMetrics. With mInch still 0, every diopter would come
        // out as 7.7237.
        getScreenInch();
        getScreenMetrics();
        getPixelSise();
        // Binding must come before the first use of mDiopterListRv and the TextViews, which are
        // null until then.
        ButterKnife.bind(this);
        mDiopterListRv.setNestedScrollingEnabled(false);
        mDiopterListRv.setFocusable(false);

        mAdapter1 = new ResultDiopterAdapter1(this, list);
        mDiopterListRv.setAdapter(mAdapter1);
        initDiopter();

        PublicTestData.setFalse();

        mLeftDistanceTv.setText("左眼瞳距：" + SharedPreferenceUtil.getStringData("LEFT_DISTANCE"));
        mRightDistanceTv.setText("右眼瞳距：" + SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"));

        mAdapter1.notifyDataSetChanged();
    }

    /**
     * Builds the twelve rows in order, left eye then right, and then the four joined strings. Each
     * row stores its angle, the raw stored click count and the diopter derived from that count.
     */
    private void initDiopter() {
        for (int i = 1; i < 7; i++) {
            DiopterRightBean diopterRightBean = new DiopterRightBean();
            // Keys run from LEFT_DIOPTER1 to LEFT_DIOPTER6; the right-eye loop below uses
            // RIGHT_DIOPTER1 to RIGHT_DIOPTER6.
            String count = SharedPreferenceUtil.getStringData("LEFT_DIOPTER" + i);
            diopterRightBean.setAngle("" + setAngle2("" + i));
            Log.e("上传结果数据", "initDiopter: " + setAngle2("" + i));
            diopterRightBean.setClickCount("" + count);

            diopterRightBean.setDiopter("" + getDiopter(setAngle2("" + i), count));
            list.add(diopterRightBean);
        }

        for (int i = 1; i < 7; i++) {
            DiopterRightBean diopterRightBean = new DiopterRightBean();
            String count = SharedPreferenceUtil.getStringData("RIGHT_DIOPTER" + i);
            diopterRightBean.setAngle("" + setAngle1("" + i));
            Log.e("上传结果数据", "initDiopter: " + setAngle1("" + i));
            diopterRightBean.setClickCount("" + count);
            diopterRightBean.setDiopter("" + getDiopter(setAngle1("" + i), count));
            list.add(diopterRightBean);
        }
        // 前6项为左眼，后6项为右眼
        for (int i = 0; i < list.size(); i++) {
            if (i < 6) {
                angleL = angleL + list.get(i).getAngle() + ",";
                diopterL = diopterL + list.get(i).getDiopter() + ",";
            } else {
                angleR = angleR + list.get(i).getAngle() + ",";
                diopterR = diopterR + list.get(i).getDiopter() + ",";
            }
        }

    }

    /**
     * 右眼
     */
    private float setAngle1(String o) {
        // Maps the row index "1" to "6" onto angles 0, 30, 60, 90, 120 and 150 in steps of 30. Any
        // other string yields 0, the same as "1".
        float a1 = 0;
        if (o.equals("1")) {
            a1 = 0;
        } else if (o.equals("2")) {
            a1 = 30;
        } else if (o.equals("3")) {
            a1 = 60;
        } else if (o.equals("4")) {
            a1 = 90;
        } else if (o.equals("5")) {
            a1 = 120;
        } else if (o.equals("6")) {
            a1 = 150;
        }
        return a1;
    }


    /**
     * 左眼
     */
    private float setAngle2(String o) {
        // Same mapping as setAngle1, used for the left-eye rows; for example "4" gives 90.
        float a1 = 0;
        if (o.equals("1")) {
            a1 = 0;
        } else if (o.equals("2")) {
            a1 = 30;
        } else if (o.equals("3")) {
            a1 = 60;
        } else if (o.equals("4")) {
            a1 = 90;
        } else if (o.equals("5")) {
            a1 = 120;
        } else if (o.equals("6")) {
            a1 = 150;
        }

        return a1;
    }


    /**
     * 右眼  左眼
     *
     * @param angle      角度
     * @param clickCount 次数
     */
    private double getDiopter(float angle, String clickCount) {
        // Integer.valueOf throws NumberFormatException for text that is not a decimal integer,
        // which would make onCreate fail.
        int count = Integer.valueOf(clickCount);
        // A constant offset plus three times the length in millimetres of count pixels. With
        // 0.0577 mm per pixel and a count of 10: 7.7237 + 3.0 × 0.0577 × 10 ≈ 9.4547.
        double dioptre = 7.7237 + 3.0 * getPixelSise() * count;
        return dioptre;
    }

    /**
     * Static, so it is shared by every instance. Once a non-zero value is computed, the early
     * return below reuses it for the rest of the process.
     */
    public static double mInch = 0;

    /**
     * 计算屏幕英寸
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
            // Prefers the full physical resolution. It uses getRealSize on API 17+, the
            // getRawWidth/getRawHeight methods found through reflection on API 14–16, and the
            // app-visible metrics otherwise.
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
            // Diagonal in inches from width/xdpi and height/ydpi, rounded to one decimal. For
            // example, 1080×1920 at 440 dpi gives about 2.455 and 4.364 inches, a diagonal of
            // about 5.007, stored as 5.0.
            mInch = formatDouble(
                    Math.sqrt((realWidth / metrics.xdpi) * (realWidth / metrics.xdpi)
                            + (realHeight / metrics.ydpi) * (realHeight / metrics.ydpi)),
                    1);

        } catch (Exception e) {
            // On failure, such as a reflection error, mInch keeps its old value; on a first run
            // that is 0, so later pixel sizes are 0.
            e.printStackTrace();

        }
        return mInch;

    }

    private static double formatDouble(double d, int i) {
        // new BigDecimal(double) takes the exact binary value, so halfway cases can round down:
        // 5.05 is held as slightly less than 5.05 and becomes 5.0.
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(i, BigDecimal.ROUND_HALF_UP);
        double p = bd.doubleValue();
        return p;
    }

    private int mWidth, mHeight;

    private void getScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics counts the whole display, matching the real size used for mInch on API
        // 17+.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    /**
     * @return 返回1个pixel代表的毫米数
     */
    private double getPixelSise() {
        // Millimetres per pixel along the diagonal: diagonal inches × 25.4 divided by the diagonal
        // in pixels. For a 5.0-inch 1080×1920 screen, 127 / 2202.9 ≈ 0.0577.
        double px = mInch * 25.4 / Math.sqrt(Math.pow(mWidth, 2) + Math.pow(mHeight, 2));
        return px;
    }
}
