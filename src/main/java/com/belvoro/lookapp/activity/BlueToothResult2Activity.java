/*
 * Builds a result screen from stored measurements: it measures the display, turns twelve stored
 * click counts (six per side, at angles 0 to 150 in 30-degree steps) into diopter values, posts
 * them with the stored test values and distances, and fills the result TextViews from the reply.
 * The screen measurements must come first, because getDiopter reads the physical pixel size that
 * getScreenInch and getScreenMetrics supply through mInch, mWidth and mHeight. initDiopter writes
 * the comma-joined angle and diopter strings that uploadData then sends, so it must run before the
 * upload. A progress dialog stays up until the request succeeds or fails, and two buttons open
 * other screens.
 */
package com.belvoro.lookapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.bean.DiopterRightBean;
import com.belvoro.lookapp.bean.UploadResultBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BlueToothResult2Activity extends BaseActivity {
    @BindView(R.id.result_tv1_r)
    TextView mResultTv1R;
    @BindView(R.id.result_tv1_l)
    TextView mResultTv1L;
    @BindView(R.id.result_tv2_r)
    TextView mResultTv2R;
    @BindView(R.id.result_tv2_l)
    TextView mResultTv2L;
    @BindView(R.id.result_tv3_r)
    TextView mResultTv3R;
    @BindView(R.id.result_tv3_l)
    TextView mResultTv3L;
    @BindView(R.id.result_tv4_r)
    TextView mResultTv4R;
    @BindView(R.id.result_tv4_l)
    TextView mResultTv4L;
    @BindView(R.id.result_tv5_r)
    TextView mResultTv5R;

    @BindView(R.id.result_tv6_r)
    TextView mResultTv6R;
    @BindView(R.id.result_tv6_l)
    TextView mResultTv6L;
    @BindView(R.id.result_tv7_r)
    TextView mResultTv7R;
    @BindView(R.id.result_tv7_l)
    TextView mResultTv7L;
    @BindView(R.id.result_tv8_r)
    TextView mResultTv8R;
    @BindView(R.id.result_tv8_l)
    TextView mResultTv8L;
    @BindView(R.id.result_tv9_r)
    TextView mResultTv9R;
    @BindView(R.id.result_tv9_l)
    TextView mResultTv9L;
    @BindView(R.id.result_tv10_r)
    TextView mResultTv10R;
    @BindView(R.id.result_tv10_l)
    TextView mResultTv10L;
    @BindView(R.id.toDetailInfoBtn)
    TextView toDetailInfoBtn;
    @BindView(R.id.toHistortyInfoBtn)
    TextView toHistortyInfoBtn;
    @BindView(R.id.result_tv11_r)
    TextView mResultTv11R;
    @BindView(R.id.result_tv11_l)
    TextView mResultTv11L;
    @BindView(R.id.result_tv12_r)
    TextView mResultTv12R;
    @BindView(R.id.result_tv12_l)
    TextView mResultTv12L;
    @BindView(R.id.result_tv13_r)
    TextView mResultTv13R;
    @BindView(R.id.result_tv13_l)
    TextView mResultTv13L;

    private Context mContext;
    /**
     * Holds 12 beans: indexes 0–5 are built from LEFT_DIOPTER1..6 and indexes 6–11 from
     * RIGHT_DIOPTER1..6; initDiopter relies on this order to split them into left and right
     * strings.
     */
    private List<DiopterRightBean> list = new ArrayList<>();
    /**
     * Comma-joined lists built by initDiopter, each ending in a trailing comma that uploadData
     * strips; e.g. angleL becomes "0.0,30.0,60.0,90.0,120.0,150.0," because float angles print
     * with one decimal.
     */
    private String angleR = "";
    private String angleL = "";
    private String diopterL = "";
    private String diopterR = "";
    /**
     * Full display size in pixels from getScreenMetrics; getPixelSise needs both set before it
     * gives a usable value.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Screen diagonal in inches, static so it is measured once and shared by every instance; 0
     * means not yet measured or the measurement failed.
     */
    public static double mInch = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_result2);
        mContext = this;
        ButterKnife.bind(this);
        // Order matters: mInch and mWidth/mHeight must be set before initDiopter, whose getDiopter
        // calls use getPixelSise; the separate getPixelSise call here only logs the value.
        getScreenInch();
        getScreenMetrics();
        getPixelSise();
        initDiopter();
        // Dismissed in whichever upload callback runs.
        UtilBox.showDialog(mContext, "请稍后");
        uploadData();
        toDetailInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, BlueToothResultActivity.class));
            }
        });
        toHistortyInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, Chart2Activity.class));
            }
        });


    }

    /**
     * For each index 1..6 per side, reads the stored click count, maps the index to its angle and
     * computes the diopter from the count. Each stored count must parse as an integer, or
     * getDiopter throws NumberFormatException. A second call would append another 12 beans and
     * extend the strings, so it runs once per activity.
     */
    private void initDiopter() {
        for (int i = 1; i < 7; i++) {
            DiopterRightBean bean = new DiopterRightBean();
            String count = SharedPreferenceUtil.getStringData("LEFT_DIOPTER" + i);
            bean.setAngle("" + setAngle2("" + i));
            Log.e("上传结果数据", "initDiopter: " + setAngle2("" + i));
            bean.setClickCount("" + count);
            bean.setDiopter("" + getDiopter(setAngle2("" + i), count));
            list.add(bean);
        }

        for (int i = 1; i < 7; i++) {
            DiopterRightBean bean = new DiopterRightBean();
            String count = SharedPreferenceUtil.getStringData("RIGHT_DIOPTER" + i);
            bean.setAngle("" + setAngle1("" + i));
            Log.e("上传结果数据", "initDiopter: " + setAngle1("" + i));
            bean.setClickCount("" + count);
            bean.setDiopter("" + getDiopter(setAngle1("" + i), count));
            list.add(bean);
        }


        // The first six entries feed the left strings, the rest the right ones.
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
     * Maps "1".."6" to 0, 30, 60, 90, 120 and 150 degrees; any other string gives 0.
     */
    private float setAngle1(String index) {
        float angle = 0;
        if (index.equals("1")) {//0度
            angle = 0;
        } else if (index.equals("2")) {//30
            angle = 30;
        } else if (index.equals("3")) {//60
            angle = 60;
        } else if (index.equals("4")) {//90
            angle = 90;
        } else if (index.equals("5")) {//120
            angle = 120;
        } else if (index.equals("6")) {//150
            angle = 150;
        }
        return angle;
    }

    /**
     * Same mapping as setAngle1; initDiopter uses it for the left-side beans.
     */
    private float setAngle2(String index) {
        float angle = 0;
        if (index.equals("1")) {//0度
            angle = 0;
        } else if (index.equals("2")) {//30
            angle = 30;
        } else if (index.equals("3")) {//60
            angle = 60;
        } else if (index.equals("4")) {//90
            angle = 90;
        } else if (index.equals("5")) {//120
            angle = 120;
        } else if (index.equals("6")) {//150
            angle = 150;
        }
        return angle;
    }

    /**
     * 上传数据
     */
    private void uploadData() {
        // The substring calls drop the trailing comma that initDiopter leaves, so the strings must
        // already be built; on an empty string substring(0, -1) would throw.
        String scl = SharedPreferenceUtil.getStringData("LEFT_TEST");
        String scr = SharedPreferenceUtil.getStringData("RIGHT_TEST");
        HashMap<String, String> params = new HashMap<>();
        params.put("memberID", StaticLibs.getInstance(this).getUserId());//用户ID
        params.put("memberName", StaticLibs.getInstance(mContext).getNick());//用户名称
        params.put("testMode", "1");//测试模式
        params.put("angleR", angleR.substring(0, angleR.length() - 1));//6个角度 0 30  60  90 120  150        1   2  3      4    5    6
        params.put("diopterR", diopterR.substring(0, diopterR.length() - 1));//6个屈光
        params.put("xaxisR", SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"));
        // A missing test value is sent as "0", while the distance values are sent exactly as
        // stored.
        if (TextUtils.isEmpty(scr)) {
            scr = "0";
        }
        params.put("scR", scr);
        params.put("angleL", angleL.substring(0, angleL.length() - 1));// 6个角度
        params.put("diopterL", diopterL.substring(0, diopterL.length() - 1));//6个屈光
        params.put("xaxisL", SharedPreferenceUtil.getStringData("LEFT_DISTANCE"));
        if (TextUtils.isEmpty(scl)) {
            scl = "0";
        }
        params.put("scL", scl);
        Log.e("测试入参", "uploadData: " + params.toString());
        OkHttpUtils.post()
                .url(MyUrl.UPLOAD_RESULT_DATA)
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        Log.e("上传结果数据sa", "onResponse: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        Log.e("上传结果数据sa", "onResponse: " + response);
                        Gson gson = new Gson();
                        // Code 0 counts as success and fills the views; any other code shows the
                        // server's msg and leaves them unchanged.
                        UploadResultBean bean = gson.fromJson(response, UploadResultBean.class);
                        if (bean.getCode() == 0) {
                            Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                            setData(bean.getData());
                        } else {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Rounds each value to two places half-up, then prints it via double, so trailing zeros drop:
     * 1.5 shows as "1.5" and 2.456 as "2.46".
     */
    private void setData(UploadResultBean.DataBean data) {
        mResultTv1R.setText("" + new BigDecimal(data.getTestResult().getSR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv1L.setText("" + new BigDecimal(data.getTestResult().getSL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv2R.setText("" + new BigDecimal(data.getTestResult().getCR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv2L.setText("" + new BigDecimal(data.getTestResult().getCL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv4R.setText("" + new BigDecimal(data.getDxqgdR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv4L.setText("" + new BigDecimal(data.getDxqgdL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv3R.setText("" + new BigDecimal(data.getTestResult().getXR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv3L.setText("" + new BigDecimal(data.getTestResult().getXL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // Both stored distances must be numeric, since Float.valueOf throws otherwise; mResultTv5R
        // shows their sum, e.g. 30.0 and 32.5 give "62.5".
        float distance_r = Float.valueOf(SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"));
        float distance_l = Float.valueOf(SharedPreferenceUtil.getStringData("LEFT_DISTANCE"));
        mResultTv9R.setText(formatDouble(SharedPreferenceUtil.getStringData("RIGHT_TEST")));
        mResultTv9L.setText(formatDouble(SharedPreferenceUtil.getStringData("LEFT_TEST")));
        mResultTv5R.setText("" + (distance_r + distance_l));

        // This second set comes from getTestResult_RSD with the same rounding.
        mResultTv11R.setText("" + new BigDecimal(data.getTestResult_RSD().getSR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv11L.setText("" + new BigDecimal(data.getTestResult_RSD().getSL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv12R.setText("" + new BigDecimal(data.getTestResult_RSD().getCR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv12L.setText("" + new BigDecimal(data.getTestResult_RSD().getCL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv13R.setText("" + new BigDecimal(data.getTestResult_RSD().getXR()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        mResultTv13L.setText("" + new BigDecimal(data.getTestResult_RSD().getXL()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * Formats with two decimals and at least one integer digit, e.g. "3.456" gives "3.46" and ".5"
     * gives "0.50"; null or empty gives "0.00", and non-numeric input throws
     * NumberFormatException.
     */
    public static String formatDouble(String aaa) {
        DecimalFormat ddf1 = new DecimalFormat("######0.00");
        String a = "0.00";
        if (TextUtils.isEmpty(aaa)) {
            return a;
        } else {
            a = ddf1.format(Double.valueOf(aaa));
            return a + "";
        }
    }


    /**
     * Diopter = 7.7237 + 3 × pixel size in mm × click count; e.g. a 0.0634 mm pixel and 10 clicks
     * give 7.7237 + 1.902 = 9.6257.
     */
    private double getDiopter(float angle, String clickCount) {
        int clickCount1 = Integer.valueOf(clickCount);
        double diopter = 7.7237 + 3 * getPixelSise() * clickCount1;
        return diopter;
    }

    /**
     * Measures only on the first call. Width and height come from the real display size on API
     * 17+, from getRawWidth/getRawHeight by reflection on API 14–16, and from DisplayMetrics
     * otherwise. Any exception leaves mInch at 0, so the next call tries again.
     */
    public double getScreenInch() {
        if (mInch != 0) {
            return mInch;
        } else {
            try {
                // 屏幕宽度（像素）
                int width;
                // 屏幕高度（像素）
                int height;
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Point point = new Point();
                    display.getRealSize(point);
                    width = point.x;
                    height = point.y;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    width = (Integer) mGetRawW.invoke(display);
                    height = (Integer) mGetRawH.invoke(display);
                } else {
                    width = displayMetrics.widthPixels;
                    height = displayMetrics.heightPixels;
                }
                // 屏幕尺寸
                double screenInch = Math.sqrt((width / displayMetrics.xdpi) * (width / displayMetrics.xdpi)
                        + (height / displayMetrics.ydpi) * (height / displayMetrics.ydpi));
                // Each axis in inches is pixels / dpi: 1080 px at 400 xdpi is 2.7 in and 1920 px
                // at 400 ydpi is 4.8 in, giving sqrt(7.29 + 23.04) ≈ 5.507, stored as 5.5.
                mInch = formatDouble(screenInch, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mInch;
        }
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so half-up rounding acts on that value
     * rather than on the decimal literal.
     */
    private static double formatDouble(double d, int newScale) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Uses the real metrics, which include system decoration areas, so the pixel count matches the
     * whole physical diagonal.
     */
    private void getScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    /**
     * Pixel size in mm is diagonal mm over diagonal pixels: 5.5 in × 25.4 = 139.7 mm over
     * sqrt(1080² + 1920²) ≈ 2202.9 px gives about 0.0634 mm. It reads mInch, mWidth and mHeight as
     * they stand.
     */
    private double getPixelSise() {
        // 像素点大小（毫米）= 屏幕对角线长度 / 对角线像素数
        double mPxcelSize = (mInch * 25.4) / (Math.sqrt(Math.pow(mWidth, 2) + Math.pow(mHeight, 2)));
        Log.e("像素点大小", "getPixelSise: " + mPxcelSize);
        return mPxcelSize;
    }
}
