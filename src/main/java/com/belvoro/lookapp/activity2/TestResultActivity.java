/*
 * Shows the outcome of a test in one of two modes picked by the integer extra "from". With 1 it
 * only formats the "left" and "right" extras into the first label pair. Otherwise it first
 * measures the screen (diagonal inches, then real pixel size), because getDiopter needs the
 * millimetre size of one pixel. It then turns twelve stored click counts into angle and diopter
 * strings and posts them with the member's data. When the upload succeeds it fills the labels,
 * shows a verdict and sets isCanShare. The share icon fetches share data and opens ShareDialog
 * only when that flag is set.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.IndexActivity;
import com.belvoro.lookapp.bean.DiopterRightBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.ShareBean;
import com.belvoro.lookapp.bean.UploadResultBean;
import com.belvoro.lookapp.popupwindow.ShareDialog;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.PublicTestData;
import com.belvoro.lookapp.utils.SharedPreferenceUtil;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TestResultActivity extends BaseActivity {

    @BindView(R.id.test_result_history_ll)
    LinearLayout mTestResultHistoryLl;
    @BindView(R.id.test_result_right_label1)
    TextView mTestResultRightLabel1;
    @BindView(R.id.test_result_left_label1)
    TextView mTestResultLeftLabel1;
    @BindView(R.id.test_result_right_label2)
    TextView mTestResultRightLabel2;
    @BindView(R.id.test_result_left_label2)
    TextView mTestResultLeftLabel2;
    @BindView(R.id.test_result_right_label3)
    TextView mTestResultRightLabel3;
    @BindView(R.id.test_result_left_label3)
    TextView mTestResultLeftLabel3;
    @BindView(R.id.test_result_right_label4)
    TextView mTestResultRightLabel4;
    @BindView(R.id.test_result_left_label4)
    TextView mTestResultLeftLabel4;
    @BindView(R.id.test_result_right_label5)
    TextView mTestResultRightLabel5;
    @BindView(R.id.test_result_left_label5)
    TextView mTestResultLeftLabel5;
    @BindView(R.id.test_result_distance_label)
    TextView mTestResultDistanceLabel;
    @BindView(R.id.test_result_right_label6)
    TextView mTestResultRightLabel6;
    @BindView(R.id.test_result_left_label6)
    TextView mTestResultLeftLabel6;
    @BindView(R.id.test_result_right_label7)
    TextView mTestResultRightLabel7;
    @BindView(R.id.test_result_left_label7)
    TextView mTestResultLeftLabel7;
    /**
     * Read from the "memberInfo" extra; uploadData and getShareData call its getters, so the extra
     * must be present whenever either runs.
     */
    private Mlist mMemberInfo;
    private int mHeight;
    private int mWidth;
    /**
     * Static cache of the screen diagonal in inches, kept for the life of the process; 0 means not
     * measured yet, or that measuring failed.
     */
    public static double mInch = 0;
    /**
     * These four strings are filled by initDiopter as comma-joined lists with a trailing comma,
     * which uploadData strips before sending.
     */
    private String angleR = "";
    private String angleL = "";
    private String diopterL = "";
    private String diopterR = "";
    /**
     * After initDiopter it holds 12 entries: indices 0-5 come from LEFT_DIOPTER1..6 and 6-11 from
     * RIGHT_DIOPTER1..6.
     */
    private List<DiopterRightBean> list = new ArrayList<>();
    @BindView(R.id.tv_test_result_tv)
    TextView tvTestResultTv;
    @BindView(R.id.ll_test_result)
    LinearLayout llTestResult;
    @BindView(R.id.iv_test_result)
    ImageView ivTestResult;
    @BindView(R.id.ll_test_result_qugaung)
    LinearLayout llTestResultQugaung;
    @BindView(R.id.ll_test_result_data)
    LinearLayout llTestResultData;
    @BindView(R.id.ll_test_result_test)
    LinearLayout llTestResultTest;
    /**
     * Holds the "from" extra: 1 means results passed in directly, and any other value, including a
     * missing extra (0), means the upload path.
     */
    private int mType;

    @Override
    public int setBaseView() {
        return R.layout.activity_test_result;
    }

    @Override
    public String setTitleText() {
        return "测试结果";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        setMoreImg(R.mipmap.icon_jilu);
        setMoreImg2(R.mipmap.icon_fenxiang);
        //获取用户信息
        mMemberInfo = (Mlist) this.getIntent().getSerializableExtra("memberInfo");

        //type 1为精细调节测试  0为准备测试进入TestResultactivtity
        mType = getIntent().getIntExtra("from", 0);

        //精细测试 只有调节范围
        if (mType == 1) {
            // Mode 1 skips the screen measuring and the upload, so isCanShare stays false and
            // setData never runs.
            llTestResultQugaung.setVisibility(View.GONE);
            llTestResultTest.setVisibility(View.VISIBLE);

            String left = getIntent().getStringExtra("left");
            String right = getIntent().getStringExtra("right");


            // An empty or null extra becomes "0" so Double.valueOf cannot fail on it; any other
            // non-numeric text would still throw.
            if (TextUtils.isEmpty(left))
                left = "0";
            if (TextUtils.isEmpty(right))
                right = "0";

            mTestResultRightLabel1.setText(UtilBox.ddf.format(Double.valueOf(right)));
            mTestResultLeftLabel1.setText(UtilBox.ddf.format(Double.valueOf(left)));


            llTestResult.setVisibility(View.GONE);
        } else {
            llTestResult.setVisibility(View.VISIBLE);
            llTestResultQugaung.setVisibility(View.VISIBLE);
            llTestResultTest.setVisibility(View.GONE);
            // Order matters: getScreenInch fills mInch and getScreenMetrics fills mWidth and
            // mHeight, and getPixelSise reads all three for every diopter value.
            getScreenInch();
            getScreenMetrics();
            // The result is discarded; this call only logs the pixel size, and getDiopter computes
            // it again for each entry.
            getPixelSise();

            // Must run before uploadData, whose substring calls assume these strings end in a
            // comma and would throw on an empty string.
            initDiopter();
            //把data数据一同上传服务器
            uploadData();

            // Runs as soon as the upload has been queued, before its response arrives.
            PublicTestData.setFalse();
        }


    }

    @Override
    public void moreImgListener() {
        super.moreImgListener();
        // Passes the intent's "memberInfo" extra on unchanged rather than the parsed mMemberInfo
        // field.
        startActivity(new Intent(mContext, IndexActivity.class).putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
    }

    @Override
    public void moreImgListener2() {
        super.moreImgListener2();

        // The share dialog opens only later, from the response callback, and only when isCanShare
        // is true.
        getShareData();
    }

    @OnClick(R.id.ll_test_result)
    public void onViewClicked() {
        // This container is hidden in mode 1, so the history screen opens from here only on the
        // upload path.
        startActivity(new Intent(mContext, DeviceTestHistoryActivity.class).putExtra("memberInfo", mMemberInfo));
    }


    /**
     * Set only by a successful upload response: true when both tValue1 and tValue2 are at most
     * 0.50, false otherwise.
     */
    boolean isCanShare = false;

    /**
     * For n = 1..6 it reads the click count stored under LEFT_DIOPTERn, pairs it with angle
     * (n-1)*30 and converts it with getDiopter. Every stored count must be an integer string, or
     * Integer.valueOf throws. Example: angles render as "0.0", "30.0", … "150.0", because the
     * float goes through string concatenation.
     */
    private void initDiopter() {


        for (int i = 1; i < 7; i++) {
            DiopterRightBean diopterRightBean = new DiopterRightBean();
            String left = "LEFT_DIOPTER" + i;
            String count = SharedPreferenceUtil.getStringData(left);
            diopterRightBean.setAngle("" + setAngle2("" + i));
            Log.e("上传结果数据", "initDiopter: " + count);
            diopterRightBean.setClickCount("" + count);
            diopterRightBean.setDiopter("" + getDiopter(count));
            list.add(diopterRightBean);

        }

        // The same steps for the right eye's keys; these entries land at list indices 6 to 11.
        for (int i = 1; i < 7; i++) {
            DiopterRightBean diopterRightBean = new DiopterRightBean();
            String right = "RIGHT_DIOPTER" + i;
            String count = SharedPreferenceUtil.getStringData(right);
            diopterRightBean.setAngle("" + setAngle1("" + i));
            Log.e("上传结果数据", "initDiopter: " + count);
            diopterRightBean.setClickCount("" + count);
            diopterRightBean.setDiopter("" + getDiopter(count));
            list.add(diopterRightBean);
        }

        // Split by position, so the left and right loops above must keep exactly six iterations
        // each.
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


    //分享成功
    private void sgareSuccess() {
        // Reports a completed share for the current user with type "1"; network errors are ignored
        // and the response is only logged.
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", StaticLibs.getInstance(mContext).getUserId());
        params.put("type", "1");

        OkHttpUtils.post().url(MyUrl.SHARE_SUCCESS).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("分享成功", "onResponse: " + response);

            }
        });
    }


    /**
     * Maps "1".."6" to 0, 30, 60, 90, 120, 150 degrees; any other string gives 0. Example: "4"
     * returns 90.
     */
    private float setAngle1(String a) {
        float angle = 0;
        if (a.equals("1")) {
            angle = (float) (0);
        } else if (a.equals("2")) {
            angle = 30;
        } else if (a.equals("3")) {
            angle = 60;
        } else if (a.equals("4")) {
            angle = 90;
        } else if (a.equals("5")) {
            angle = 120;
        } else if (a.equals("6")) {
            angle = 150;
        }


        return angle;
    }

    /**
     * Same mapping as setAngle1, used for the left-eye entries.
     */
    private float setAngle2(String a) {
        float angle = 0;
        if (a.equals("1")) {
            angle = (float) (0.0);
        } else if (a.equals("2")) {
            angle = 30;
        } else if (a.equals("3")) {
            angle = 60;
        } else if (a.equals("4")) {
            angle = 90;
        } else if (a.equals("5")) {
            angle = 120;
        } else if (a.equals("6")) {
            angle = 150;
        }
        return angle;

    }

    /**
     * Sends the member's id and name, fixed mode and type fields, the angle and diopter lists for
     * each eye, and the stored RIGHT_DISTANCE and LEFT_DISTANCE values. scR and scL are sent as
     * "-1".
     */
    private void uploadData() {

        String r = SharedPreferenceUtil.getStringData("LEFT_TEST");
        String l = SharedPreferenceUtil.getStringData("RIGHT_TEST");

        HashMap<String, String> params = new HashMap<>();
        params.put("memberID", mMemberInfo.getMemberID());
        params.put("memberName", mMemberInfo.getMemberName());
        params.put("testMode", "1");
        params.put("type", "1");
        // Drops the trailing comma, e.g. "0.0,30.0,…,150.0," becomes "0.0,30.0,…,150.0".
        params.put("angleR", angleR.substring(0, angleR.length() - 1));
        params.put("diopterR", diopterR.substring(0, diopterR.length() - 1));
        params.put("xaxisR", SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"));
        params.put("angleL", angleL.substring(0, angleL.length() - 1));
        params.put("diopterL", diopterL.substring(0, diopterL.length() - 1));
        params.put("xaxisL", SharedPreferenceUtil.getStringData("LEFT_DISTANCE"));
        params.put("scR", "-1");
        params.put("scL", "-1");
        Log.e("测试入参", "uploadData: " + params.toString());
        // The callbacks update views and isCanShare later on the callback thread; onCreate returns
        // before they run.
        OkHttpUtils.post().url(MyUrl.UPLOAD_RESULT_DATA).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
                Log.e("上传结果数据sa", "onResponse: " + e.toString());
            }

            @Override
            public void onResponse(final String response, int id) {
                Log.e("上传结果数据sa", "onResponse: " + response);
                final UploadResultBean bean = new Gson().fromJson(response, UploadResultBean.class);
                // Code 0 tells other screens to refresh through an EventBus "refreshMain" string
                // event and then fills the labels. Any other code only shows the server message.
                if (bean.getCode() == 0) {
                    EventBus.getDefault().post("refreshMain");
                    Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();

                    setData(bean.getData());

                    UploadResultBean.DataBean.TestResultBean result = bean.getData().getTestResult();

                    String tValue1 = result.gettValue1();
                    String tValue2 = result.gettValue2();
                    if (TextUtils.isEmpty(tValue1)) {
                        tValue1 = "0";
                    }
                    if (TextUtils.isEmpty(tValue2)) {
                        tValue2 = "0";
                    }
                    // Either value above 0.50 selects the problem icon and a retest message, and
                    // disables sharing. Example: tValue1 "0.62" and tValue2 "0.10" take this
                    // branch, while "0.50" and "0.50" take the normal one. Empty values count as
                    // 0.
                    if (Double.valueOf(tValue1) > 0.50 || Double.valueOf(tValue2) > 0.50) {
                        ivTestResult.setImageResource(R.mipmap.youwenti);
                        llTestResultData.setVisibility(View.VISIBLE);
                        tvTestResultTv.setText("啊哦！测试过程有问题！您可能没有看到视标或者没有对齐视标，也可能您在测试过程中眼睛的调节不稳定，导致测试的结果可信度不高，让我们再来一遍吧!");
                        isCanShare = false;
                    } else {
                        llTestResultData.setVisibility(View.VISIBLE);
                        ivTestResult.setImageResource(R.mipmap.zhengchang);
                        tvTestResultTv.setText("非常棒！测试过程一切正常，结果可信度较高，请继续保持！");
                        isCanShare = true;
                    }
                } else {
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Asks the server for the member's share figures. On success it formats left and right (empty
     * becomes "0") and passes them with the day value to showShareDialog. A non-zero resultCode
     * shows nothing.
     */
    private void getShareData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("memberID", mMemberInfo.getMemberID());

        OkHttpUtils.post().url(MyUrl.GET_SHARE_DATA).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
                // The progress dialog is dismissed on both error and response, so every path
                // closes it.
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(final String response, int id) {
                UtilBox.dismissDialog();
                Log.e("获取分享数据", "onResponse: " + response);

                ShareBean bean = JSON.parseObject(response, ShareBean.class);
                if (bean.getResultCode() == 0) {

                    String left = bean.getData().getLeft();
                    String right = bean.getData().getRight();

                    if (TextUtils.isEmpty(left))
                        left = "0";
                    if (TextUtils.isEmpty(right))
                        right = "0";

                    // Without a passing upload in this session, including every mode-1 visit, the
                    // user gets a toast asking to measure with the device first.
                    if (isCanShare)
                        showShareDialog(UtilBox.ddf.format(Double.valueOf(left)), UtilBox.ddf.format(Double.valueOf(right)), bean.getData().getDays());
                    else
                        Toast.makeText(mContext, "请用设备监测屈光负荷，然后分享", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Rounds the six server values to the nearest 0.25 before showing them, shows XR and XL as
     * whole numbers, and reads the adjustment values and distances from SharedPreferences.
     */
    private void setData(UploadResultBean.DataBean data) {
        // Divide by 0.25, round, multiply back. Example: 1.37/0.25 = 5.48 → 5 → 1.25; -0.63/0.25 =
        // -2.52 → -3 → -0.75.
        double SR = Math.round(data.getTestResult().getSR() / 0.25) * 0.25;
        double SL = Math.round(data.getTestResult().getSL() / 0.25) * 0.25;
        double CR = Math.round(data.getTestResult().getCR() / 0.25) * 0.25;
        double CL = Math.round(data.getTestResult().getCL() / 0.25) * 0.25;
        double CR1 = Math.round(data.getDxqgdR() / 0.25) * 0.25;
        double CL1 = Math.round(data.getDxqgdL() / 0.25) * 0.25;

        // Quarter steps already fit in two decimals; setScale(2, HALF_UP) only trims binary noise
        // before ddf formats the value.
        mTestResultRightLabel3.setText(UtilBox.ddf.format(new java.math.BigDecimal(SR).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue()));
        mTestResultLeftLabel3.setText(UtilBox.ddf.format(new java.math.BigDecimal(SL).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue()));
        mTestResultRightLabel4.setText(UtilBox.ddf.format(new java.math.BigDecimal(CR).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue()));
        mTestResultLeftLabel4.setText(UtilBox.ddf.format(new java.math.BigDecimal(CL).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue()));
        mTestResultRightLabel7.setText(UtilBox.ddf.format(new java.math.BigDecimal(CR1).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue()));
        mTestResultLeftLabel7.setText(UtilBox.ddf.format(new java.math.BigDecimal(CL1).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue()));

        mTestResultRightLabel5.setText((Math.round(data.getTestResult().getXR())) + "");
        mTestResultLeftLabel5.setText((Math.round(data.getTestResult().getXL())) + "");

        // Both distance values must be numeric strings or Float.valueOf throws; their sum is shown
        // as the single distance label.
        float distance_r = Float.valueOf(SharedPreferenceUtil.getStringData("RIGHT_DISTANCE"));
        float distance_l = Float.valueOf(SharedPreferenceUtil.getStringData("LEFT_DISTANCE"));

        //调节幅度
        mTestResultRightLabel1.setText(formatDouble(SharedPreferenceUtil.getStringData("RIGHT_TEST")));
        mTestResultLeftLabel1.setText(formatDouble(SharedPreferenceUtil.getStringData("LEFT_TEST")));
        //瞳距
        mTestResultDistanceLabel.setText(UtilBox.ddf1.format(Double.valueOf(distance_r + distance_l)));
    }

    /**
     * Formats with two fixed decimals and at least one integer digit. Example: "3.456" → "3.46",
     * "0.5" → "0.50"; null or "" → "0.00". Other non-numeric text throws.
     */
    public static String formatDouble(String dValue) {
        DecimalFormat ddf = new DecimalFormat("######0.00");
        if (TextUtils.isEmpty(dValue)) {
            return "0.00";
        } else
            return "" + ddf.format(Double.valueOf(dValue));
    }


    /**
     * Linear in the click count: 4.9002 plus 10/3 × pixel size in mm × clicks. Example: pixel size
     * 0.06 and 5 clicks give 4.9002 + 1.0 = 5.9002. When mInch is 0 every count yields 4.9002.
     */
    private double getDiopter(String clickCount) {
        int i = Integer.valueOf(clickCount);
        double v = 4.9002 + (10.0 / 3) * getPixelSise() * i;
        return v;
    }

    /**
     * 获得屏幕尺寸
     */
    public double getScreenInch() {
        // Only the first successful measurement does the work; later calls and later instances
        // reuse the static value.
        if (mInch != 0.0d) {
            return mInch;
        }

        try {
            int realWidth = 0, realHeight = 0;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // API 17+ reads the real size, which includes system bars. API 14-16 calls the raw
            // size getters by reflection. Older versions fall back to the metrics size, which
            // excludes those bars.
            if (Build.VERSION.SDK_INT >= 17)
            {
                Point size = new Point();
                display.getRealSize(size);
                realWidth = size.x;
                realHeight = size.y;
            }
            else if (Build.VERSION.SDK_INT < 17 && Build.VERSION.SDK_INT >= 14) {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(display);
                realHeight = (Integer) mGetRawH.invoke(display);
            } else {
                realWidth = metrics.widthPixels;
                realHeight = metrics.heightPixels;
            }
            // Diagonal in inches from each side's pixels over its dpi, rounded to one decimal.
            // Example: 1080×1920 at 367 dpi gives √(2.943² + 5.232²) ≈ 6.0025 → 6.0.
            mInch = formatDouble(Math.sqrt((realWidth / metrics.xdpi) * (realWidth / metrics.xdpi)
                            + (realHeight / metrics.ydpi) * (realHeight / metrics.ydpi)),
                    1);
        } catch (Exception e) {
            // Any failure leaves mInch unchanged, so a first failure returns 0 and makes every
            // diopter 4.9002.
            e.printStackTrace();
        }

        return mInch;
    }

    /**
     * BigDecimal starts from the double's exact binary value, then rounds half-up to len decimals.
     */
    private static double formatDouble(double d, int len) {
        BigDecimal bg = new BigDecimal(d);
        return bg.setScale(len, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /*
     * 获得屏幕尺寸，px，分辨率
     */
    private void getScreenMetrics() {
        // getRealMetrics requires API 17 and reports the full display including system bars,
        // matching the size getScreenInch uses on those versions.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    /*
    // 获取一个像素的尺寸
    */
    private double getPixelSise() {
        // Millimetres per pixel along the diagonal: inches × 25.4 over the diagonal in pixels.
        // Example: 6.0 inches at 1080×1920 gives 152.4 / 2202.9 ≈ 0.0692 mm.
        double i = mInch * 25.4 / (Math.sqrt(Math.pow(mWidth, 2) + Math.pow(mHeight, 2)));
        Log.e("像素点大小", "getPixelSise: " + i);
        return i;
    }

    /**
     * ShareDialog receives day first, then left, right and the nickname, while this method takes
     * left and right first.
     */
    private void showShareDialog(String left, String right, String day) {

        String nick = StaticLibs.getInstance(mContext).getNick();
        ShareDialog shareDialog = new ShareDialog(this, day, left, right, nick);
    }

    /**
     * Only onResult and onError react: a success reports to the server and shows a toast, and a
     * failure shows the error message; start and cancel do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            sgareSuccess();
            Toast.makeText(TestResultActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(TestResultActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    private void share(SHARE_MEDIA share_media, Bitmap bitmap) {

        // Always writes the same file in the external storage root, so each share overwrites the
        // previous image.
        File file = saveBitmapFile(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "look_share" + ".jpg");
        if (file == null) {
            showToast("保存失败");
            return;
        }
        // Reached only when saveBitmapFile returned a file; the share callback then goes to
        // umShareListener.
        UMImage image = new UMImage(this, file);

        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Saves as JPEG at quality 100. On IOException the stack trace is printed and null is
     * returned.
     */
    public File saveBitmapFile(Bitmap bitmap, String filepath) {
        File file = new File(filepath);    //将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Close runs on both paths; a failed close is only printed and does not change the
            // return value.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results to the share SDK so it can finish platform flows it started and invoke
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
