/*
 * Shows a paged list of device test history, type "1" with 8 rows per page, for the member in the
 * "memberInfo" extra or else the logged-in user. Pull-to-refresh and TestHistoryEvent reload page
 * 1, load-more appends the next page, and a request whose page has moved on is dropped. The share
 * button fetches left and right values and a day count from the server and opens a ShareDialog.
 * share writes a bitmap to a JPEG file and sends it through UMeng's ShareAction, whose listener
 * reports a completed share to the server through sgareSuccess. onActivityResult forwards results
 * to UMShareAPI.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter2.DeviceTestHistoryAdapter;
import com.belvoro.lookapp.bean.DeviceTestHistoryBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.ShareBean;
import com.belvoro.lookapp.bean.event.TestHistoryEvent;
import com.belvoro.lookapp.popupwindow.ShareDialog;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.OnItemClickListener;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备测试记录
 */
public class DeviceTestHistoryActivity extends BaseActivity {

    @BindView(R.id.test_history_name_tv)
    TextView mTestHistoryNameTv;
    @BindView(R.id.test_history_sex_tv)
    TextView mTestHistorySexTv;
    @BindView(R.id.test_history_list_rv)
    RecyclerView mTestHistoryListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private DeviceTestHistoryAdapter mAdapter;
    /**
     * Shared by reference with mAdapter and changed in place; page 1 replaces its contents and
     * later pages append.
     */
    private List<DeviceTestHistoryBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * 1-based page; raised before load-more and lowered by one on failure, never below 1.
     */
    private int page = 1;
    private StaticLibs mInstance;
    private Mlist mMemberInfo;

    @Override
    public int setBaseView() {
        return R.layout.activity_test_history;
    }

    @Override
    public String setTitleText() {
        return "测试历史记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        initData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(TestHistoryEvent event) {
        // Main-thread event handler; resetting page makes the reply replace the list.
        page = 1;
        initData();
    }

    private void initViews() {
        mInstance = StaticLibs.getInstance(mContext);

        mMemberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");
        if (mMemberInfo != null) {
            String sex = mMemberInfo.getSex();
            // A sex of exactly "女" picks iicon_nv1 with the red background, and any other value,
            // null included, picks icon_nan1 with blue, so nan is never null below.
            Drawable nan = null;
            // 判断性别并设置图标
            if ("女".equals(sex)) {
                nan = mContext.getResources().getDrawable(R.mipmap.iicon_nv1);
                mTestHistorySexTv.setBackgroundResource(R.drawable.bg_red_corner_4);
            } else {
                mTestHistorySexTv.setBackgroundResource(R.drawable.bg_blue_corner_4);
                nan = mContext.getResources().getDrawable(R.mipmap.icon_nan1);
            }
            // setCompoundDrawables needs explicit bounds; the drawable's minimum size is used.
            nan.setBounds(0, 0, nan.getMinimumWidth(), nan.getMinimumHeight());
            mTestHistorySexTv.setCompoundDrawables(nan, null, null, null);
            mTestHistoryNameTv.setText(mMemberInfo.getMemberName());
            // The sex view shows the age as text; sex appears only through icon and background.
            mTestHistorySexTv.setText(mMemberInfo.getAge());
        }else {
            mTestHistoryNameTv.setText(mInstance.getNick());
        }
        mAdapter = new DeviceTestHistoryAdapter(mContext, list);
        mTestHistoryListRv.setNestedScrollingEnabled(false);
        mTestHistoryListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mTestHistoryListRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });

        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));

        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request; the callbacks undo it on failure.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        // The progress dialog shown here is dismissed in both callbacks.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        params.put("page", page + "");
        params.put("type", "1");
        params.put("rows", "8");
        // Example: page moves from 2 back to 1 through a refresh while the page-2 request is in
        // flight; its reply has requestPage 2 and is ignored instead of being appended.
        final int requestPage = page;
        OkHttpUtils.post()
                .url(MyUrl.eyeTest_lishijilu)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        dismissDialog();
                        if (page > 1) {
                            page--;
                        }
                        // unbind sets mRefresh to null, and the reply may arrive after that.
                        if (mRefresh != null){
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        if (mRefresh != null){
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        Log.e("获取测试记录", "onResponse: " + response);
                        DeviceTestHistoryBean bean = JSON.parseObject(response, DeviceTestHistoryBean.class);
                        // The indicators are already stopped above, so a stale or failed reply
                        // still ends the refresh animation.
                        if (bean.getResultCode() == 0) {
                            if (requestPage != page) {
                                return;
                            }
                            if (page == 1) {
                                list.clear();
                            }
                            // Rows are read from the list nested inside data.
                            list.addAll(bean.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Failure undoes a load-more increment and shows the server's msg
                            // text.
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    @OnClick(R.id.btn_share)
    public void onViewClicked() {
        // The click only starts the request; the dialog opens once the reply arrives.
        getShareData();
    }

    private void getShareData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Uses the same member-or-user choice as the history list.
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        OkHttpUtils.post()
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
                        if (bean.getResultCode() == 0) {
                            String left = bean.getData().getLeft();
                            String right = bean.getData().getRight();
                            // Empty values become "0" so Double.valueOf can parse them. Example:
                            // left "" becomes "0", then 0.0, then the text UtilBox.ddf produces; a
                            // non-empty, non-numeric value throws NumberFormatException.
                            if (TextUtils.isEmpty(left)) {
                                left = "0";
                            }
                            if (TextUtils.isEmpty(right)) {
                                right = "0";
                            }
                            // Nothing is shown when resultCode is non-zero.
                            showShareDialog(UtilBox.ddf.format(Double.valueOf(left)), UtilBox.ddf.format(Double.valueOf(right)), bean.getData().getDays(), bean.getData().getDushu());
                        }
                    }
                });
    }

    private void showShareDialog(String left, String right, String day, double dushu) {
        String nick = StaticLibs.getInstance(mContext).getNick();
        // The constructor takes the day count first, then left, right and the logged-in user's
        // nickname, even when the history belongs to another member.
        new ShareDialog(DeviceTestHistoryActivity.this, day, left, right, nick);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to filepath, replacing any existing file. On
     * IOException the trace is printed and null is returned.
     */
    public File saveBitmapFile(Bitmap bitmap, String filepath) {
        File file = new File(filepath);
        BufferedOutputStream bos = null;
        try {
            // If opening the file throws, bos stays null, so the finally block skips close.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // finally runs on both the success and the null-returning path, so an opened stream is
            // always closed.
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

    /**
     * Reports a completed share for the logged-in user, type "1"; the reply is only logged and
     * errors are ignored.
     */
    private void sgareSuccess() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userID", StaticLibs.getInstance(mContext).getUserId());
        params.put("type", "1");
        OkHttpUtils.post()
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

    /**
     * Of the four callbacks, only onResult does anything: it triggers the success report.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            sgareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    private void share(SHARE_MEDIA platform, Bitmap bitmap) {
        // The file is at a fixed path under the external storage root and is overwritten on each
        // share; a null from saveBitmapFile stops with a toast before sharing starts.
        File file = saveBitmapFile(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/look_share.jpg");
        if (file == null) {
            showToast("保存失败");
            return;
        }
        UMImage image = new UMImage(this, file);
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng's share SDK receives the activity result so it can finish share flows that return
        // through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void moretextListener() {
        super.moretextListener();

    }
}
