/*
 * Shows one saved test result passed in through the launching Intent. onCreate binds the views,
 * reads the serialized record and writes its two dates, two text fields, fourteen left/right
 * values and a distance value into the labels. Tapping the header's extra image opens
 * IndexActivity and passes on the member info extra. The file also holds a share path: the
 * share-data request formats the left and right values and builds a ShareDialog, share saves a
 * bitmap to external storage and hands it to the Umeng share API, and a successful share posts a
 * report back to the server.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.IndexActivity;
import com.belvoro.lookapp.bean.ShareBean;
import com.belvoro.lookapp.bean.TestHistoryBean;
import com.belvoro.lookapp.popupwindow.ShareDialog;
import com.belvoro.lookapp.utils.MyUrl;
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
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class TestResultDetailActivity extends BaseActivity {
    @BindView(R.id.item_test_history_time)
    TextView mItemTestHistoryTime;
    @BindView(R.id.item_test_history_hospital)
    TextView mItemTestHistoryHospital;
    @BindView(R.id.item_test_history_hospital_house)
    TextView mItemTestHistoryHospitalHouse;
    @BindView(R.id.item_test_history_create_time)
    TextView mItemTestHistoryCreateTime;
    @BindView(R.id.item_test_history_left_label1)
    TextView mItemTestHistoryLeftLabel1;
    @BindView(R.id.item_test_history_right_label1)
    TextView mItemTestHistoryRightLabel1;
    @BindView(R.id.item_test_history_left_label2)
    TextView mItemTestHistoryLeftLabel2;
    @BindView(R.id.item_test_history_right_label2)
    TextView mItemTestHistoryRightLabel2;
    @BindView(R.id.item_test_history_left_label3)
    TextView mItemTestHistoryLeftLabel3;
    @BindView(R.id.item_test_history_right_label3)
    TextView mItemTestHistoryRightLabel3;
    @BindView(R.id.item_test_history_left_label4)
    TextView mItemTestHistoryLeftLabel4;
    @BindView(R.id.item_test_history_right_label4)
    TextView mItemTestHistoryRightLabel4;
    @BindView(R.id.item_test_history_left_label5)
    TextView mItemTestHistoryLeftLabel5;
    @BindView(R.id.item_test_history_right_label5)
    TextView mItemTestHistoryRightLabel5;
    @BindView(R.id.item_test_history_left_label6)
    TextView mItemTestHistoryLeftLabel6;
    @BindView(R.id.item_test_history_right_label6)
    TextView mItemTestHistoryRightLabel6;
    @BindView(R.id.item_test_history_left_label7)
    TextView mItemTestHistoryLeftLabel7;
    @BindView(R.id.item_test_history_right_label7)
    TextView mItemTestHistoryRightLabel7;
    @BindView(R.id.item_test_history_distance_label)
    TextView mItemTestHistoryDistanceLabel;
    private StaticLibs mInstance;

    @Override
    public int setBaseView() {
        return R.layout.activity_test_result_detail;
    }

    @Override
    public String setTitleText() {
        return "测试详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding. Every view is required, so a
        // layout lacking any of these ids throws here, and no field may be touched before this
        // call.
        ButterKnife.bind(this);

        setMoreImg(R.mipmap.icon_jilu);

        mInstance = StaticLibs.getInstance(mContext);

        // The record arrives as a Serializable extra under "data". When that extra is missing, the
        // lookup gives null, the block below is skipped, and every label keeps the text the layout
        // gives it.
        TestHistoryBean.DataBean bean = (TestHistoryBean.DataBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            // Both timestamps are wrapped in Date, but with two different formats: dateformat2 for
            // this header and dateformat for the creation-time row below.
            mItemTestHistoryTime.setText(UtilBox.dateformat2.format(new Date(bean.getCreatetime())));
            mItemTestHistoryHospital.setText(bean.getYiyuan());
            mItemTestHistoryHospitalHouse.setText(bean.getKeshi());
            mItemTestHistoryCreateTime.setText(UtilBox.dateformat.format(new Date(bean.getDates())));
            // Rows 1 to 4, 6 and 7 format each eye's value with ddf, so these labels share one
            // numeric style.
            mItemTestHistoryLeftLabel1.setText(UtilBox.ddf.format(bean.getScL()));
            mItemTestHistoryRightLabel1.setText(UtilBox.ddf.format(bean.getScR()));
            mItemTestHistoryLeftLabel2.setText(UtilBox.ddf.format(bean.getCcL()));
            mItemTestHistoryRightLabel2.setText(UtilBox.ddf.format(bean.getCcR()));
            mItemTestHistoryLeftLabel3.setText(UtilBox.ddf.format(bean.getSL()));
            mItemTestHistoryRightLabel3.setText(UtilBox.ddf.format(bean.getsR()));
            mItemTestHistoryLeftLabel4.setText(UtilBox.ddf.format(bean.getCL()));
            mItemTestHistoryRightLabel4.setText(UtilBox.ddf.format(bean.getCR()));
            // Row 5 and the distance are turned into text by string concatenation rather than ddf,
            // so they appear exactly as the getter returns them.
            mItemTestHistoryLeftLabel5.setText(bean.getXL() + "");
            mItemTestHistoryRightLabel5.setText(bean.getXR() + "");
            mItemTestHistoryLeftLabel6.setText(UtilBox.ddf.format(bean.getAddL()));
            mItemTestHistoryRightLabel6.setText(UtilBox.ddf.format(bean.getAddR()));
            mItemTestHistoryLeftLabel7.setText(UtilBox.ddf.format(bean.getDiopterL()));
            mItemTestHistoryRightLabel7.setText(UtilBox.ddf.format(bean.getDiopterR()));
            mItemTestHistoryDistanceLabel.setText(bean.getTongju() + "");
        }
    }

    @Override
    public void moreImgListener() {
        super.moreImgListener();
        // Forwards the incoming memberInfo extra unchanged, so IndexActivity receives the same
        // member object this screen was opened with; if that extra is missing, null is passed on.
        startActivity(new Intent(mContext, IndexActivity.class)
                .putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
    }

    @Override
    public void moreImgListener2() {
        super.moreImgListener2();
    }

    /**
     * Posts the memberID extra to GET_SHARE_DATA. The result arrives in the OkHttpUtils callback,
     * and UtilBox.dismissDialog runs on both the success and the error path.
     */
    private void getShareData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberID", getIntent().getStringExtra("memberID"));

        OkHttpUtils
                .post()
                .url(MyUrl.GET_SHARE_DATA)
                .params(params)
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
                        Log.e("获取分享数据", "onResponse: " + response);
                        ShareBean bean = JSON.parseObject(response, ShareBean.class);
                        // Only resultCode 0 goes further; any other code does nothing visible once
                        // the dialog has been dismissed.
                        if (bean.getResultCode() == 0) {
                            String left = bean.getData().getLeft();
                            String right = bean.getData().getRight();
                            // An empty or null value becomes "0", because Double.parseDouble
                            // throws on both. For example, left "" and right "1.25" reach ddf as
                            // 0.0 and 1.25.
                            if (TextUtils.isEmpty(left)) {
                                left = "0";
                            }
                            if (TextUtils.isEmpty(right)) {
                                right = "0";
                            }
                            showShareDialog(UtilBox.ddf.format(Double.parseDouble(left)),
                                    UtilBox.ddf.format(Double.parseDouble(right)),
                                    bean.getData().getDays(),
                                    bean.getData().getDushu());
                        }
                    }
                });
    }

    /**
     * Reads the nickname from StaticLibs and builds a ShareDialog from day, left and right. The
     * instance is not stored, so any display happens inside the ShareDialog constructor.
     */
    private void showShareDialog(String left, String right, String day, double dushu) {
        String nick = StaticLibs.getInstance(mContext).getNick();
        new ShareDialog(this, day, left, right, nick);
    }

    /**
     * Receives the Umeng share outcome. Only onResult acts, reporting the share to the server;
     * start, error and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            sgareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Posts the current user id with type "1" to SHARE_SUCCESS. The response is only logged and a
     * failure is dropped, so the user sees nothing either way.
     */
    private void sgareSuccess() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", StaticLibs.getInstance(mContext).getUserId());
        params.put("type", "1");

        OkHttpUtils
                .post()
                .url(MyUrl.SHARE_SUCCESS)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("分享成功", "onResponse: " + response);
                    }
                });
    }

    private void share(SHARE_MEDIA share_media, Bitmap bitmap) {
        // Every call writes to the same file at the root of external storage, so each share
        // overwrites the previous image.
        File file = saveBitmapFile(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/look_share.jpg");
        // saveBitmapFile returns null on an IOException; in that case the share stops here with a
        // toast.
        if (file == null) {
            showToast("保存失败");
            return;
        }
        UMImage image = new UMImage(this, file);
        // Shares the saved image to the chosen platform; the outcome comes back through
        // umShareListener.
        new ShareAction(this)
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 保存方法
     */
    public File saveBitmapFile(Bitmap bitmap, String filepath) {
        // Encodes the bitmap as JPEG at quality 100. On IOException the trace is printed and null
        // is returned.
        File file = new File(filepath);
        // Starts as null so the finally block can tell whether the stream was opened; if
        // FileOutputStream throws, there is nothing to close.
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both exits, including the return of null from catch, so the stream is closed
            // either way. A failed close is only printed, and the file is still returned.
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
        // Passes activity results on to UMShareAPI, which the Umeng SDK needs in order to finish
        // shares that go through another app's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
