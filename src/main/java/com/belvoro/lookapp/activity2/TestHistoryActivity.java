/*
 * Shows a paged history of hospital check records for either a family member passed in the launch
 * intent or, when none is passed, the logged-in user, and lets the user add a record or open one.
 * Pull-to-refresh, load-more and a TestHistoryEvent all funnel into initData, which posts the
 * shared page counter and appends or replaces entries in the list the adapter displays. Each
 * request remembers its own page number so late or failed replies cannot corrupt the counter or
 * the list. A share button path fetches summary figures from the server and opens a ShareDialog
 * with them.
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
import android.widget.LinearLayout;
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
import com.belvoro.lookapp.adapter2.TestHistoryAdapter;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.ShareBean;
import com.belvoro.lookapp.bean.TestHistoryBean;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestHistoryActivity extends BaseActivity {

    /**
     * Member whose records are shown; null means the logged-in user's own records are requested.
     */
    private Mlist mMemberInfo;
    /**
     * Same list instance the adapter renders, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TestHistoryBean.DataBean> list = new ArrayList<>();
    private TestHistoryAdapter mAdapter;
    /**
     * One-based page of the next or current request, shared by refresh, load-more and the event
     * handler; initData reads it when building the request.
     */
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_test_history;
    }

    @Override
    public String setTitleText() {
        return "医院检查历史记录";
    }

    @BindView(R.id.test_history_name_tv)
    TextView mTestHistoryNameTv;
    @BindView(R.id.test_history_sex_tv)
    TextView mTestHistorySexTv;
    @BindView(R.id.test_history_list_rv)
    RecyclerView mTestHistoryListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.test_history_name_ll)
    LinearLayout testHistoryNameLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound view is touched, including the share button hidden
        // on the next line.
        ButterKnife.bind(this);
        btnShare.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so refresh events are only received while
        // this activity exists.
        EventBus.getDefault().register(this);
        setMoreText("添加检查记录");
        // initViews runs first because initData reads mInstance and mMemberInfo to choose the
        // memberID.
        initViews();
        initData();
    }

    /**
     * Delivered on the main thread, so resetting page and starting a reload is done on the same
     * thread as the refresh-layout callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(TestHistoryEvent event) {
        page = 1;
        initData();
    }

    private StaticLibs mInstance;

    private void initViews() {
        // Kept as a field because the request builders fall back to its user ID whenever no member
        // was passed.
        mInstance = StaticLibs.getInstance(mContext);
        mMemberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");
        if (mMemberInfo != null) {
            String sex = mMemberInfo.getSex();
            Drawable drawable;

            // Only the exact literal compared here selects the red background and its icon; any
            // other value, including null, takes the blue branch.
            if ("女".equals(sex)) {
                drawable = mContext.getResources().getDrawable(R.mipmap.iicon_nv1);
                mTestHistorySexTv.setBackgroundResource(R.drawable.bg_red_corner_4);
            } else {
                mTestHistorySexTv.setBackgroundResource(R.drawable.bg_blue_corner_4);
                drawable = mContext.getResources().getDrawable(R.mipmap.icon_nan1);
            }
            // setCompoundDrawables draws nothing unless bounds are set, so the intrinsic minimum
            // size is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            mTestHistorySexTv.setCompoundDrawables(drawable, null, null, null);//画在左边
            mTestHistoryNameTv.setText(mMemberInfo.getMemberName());
            // The sex label's text is the member's age; the sex itself is conveyed only by
            // background and icon.
            mTestHistorySexTv.setText(mMemberInfo.getAge());
        } else {
            mTestHistoryNameTv.setText(mInstance.getNick());
        }

        mAdapter = new TestHistoryAdapter(mContext, list);
        // Disabling nested scrolling lets the TwinklingRefreshLayout handle the drag and load-more
        // gestures.
        mTestHistoryListRv.setNestedScrollingEnabled(false);
        mTestHistoryListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mTestHistoryListRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes list directly, which is valid because the adapter holds the
                // same list; memberID follows the same member-or-user rule as the requests.
                startActivity(new Intent(mContext, TestResultDetailActivity.class)
                        .putExtra("data", (Serializable) list.get(position))
                        .putExtra("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID())
                        .putExtra("memberInfo", mMemberInfo));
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
                // Incremented before the request; if the request fails, its callback steps the
                // counter back so the next load-more asks for the same page again.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        params.put("page", page + "");
        // Eight rows per page are requested; a load-more simply appends whatever the server
        // returns for the next page.
        params.put("rows", "8");
        // Captures the page this request is for, since the shared field can change before the
        // reply arrives; for example, a refresh sent while a page-3 load-more is pending sets page
        // to 1, and the page-3 reply is then ignored.
        final int requestPage = page;
        OkHttpUtils.post().url(MyUrl.GET_TEST_HISTORY)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        dismissDialog();
                        // Rolls back only if this request is still the current one and was a
                        // load-more; e.g. page 3 failing leaves page at 2, while a failed page-1
                        // refresh keeps page at 1.
                        if (requestPage == page && page > 1) {
                            page--;
                        }
                        // Both indicators are finished because the same callback serves refresh
                        // and load-more, and the view may already be gone when the reply arrives.
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        Log.e("获取测试记录", "onResponse: " + response);
                        TestHistoryBean bean = JSON.parseObject(response, TestHistoryBean.class);
                        if (bean.getResultCode() == 0) {
                            // The page is the one the request was sent with; a reply for a page
                            // that is no longer current is dropped.
                            if (requestPage != page) {
                                return;
                            }
                            // A page-1 reply replaces the list, so a refresh never duplicates
                            // entries; later pages are appended.
                            if (requestPage == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Same rollback rule as a transport error, applied when the server
                            // answers with a non-zero result code.
                            if (requestPage == page && page > 1) {
                                page--;
                            }
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public void moretextListener() {
        super.moretextListener();
        // Passes the launch intent's memberInfo extra on unchanged, so the add screen gets null
        // when the user is viewing their own records.
        startActivity(new Intent(mContext, AddTestResultActivity.class)
                .putExtra("memberInfo", getIntent().getSerializableExtra("memberInfo")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus no longer delivers events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked() {
        getShareData();
    }

    private void getShareData() {
        HashMap<String, String> params = new HashMap<>();
        // Same member-or-user ID rule as the history request.
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        OkHttpUtils.post().url(MyUrl.GET_SHARE_DATA)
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
                            // Empty or null figures default to "0" so that Double.valueOf below
                            // receives a parseable number instead of throwing.
                            if (TextUtils.isEmpty(left)) {
                                left = "0";
                            }

                            if (TextUtils.isEmpty(right)) {
                                right = "0";
                            }

                            // Each figure is parsed to a double and formatted back to text with
                            // the shared UtilBox.ddf formatter before being shown in the dialog.
                            showShareDialog(UtilBox.ddf.format(Double.valueOf(left)),
                                    UtilBox.ddf.format(Double.valueOf(right)),
                                    bean.getData().getDays(), bean.getData().getDushu());
                        }
                    }
                });
    }

    private void showShareDialog(String left, String right, String day, double dushu) {
        String nick = StaticLibs.getInstance(mContext).getNick();
        // The dialog is constructed with the days figure, both formatted figures and the stored
        // nickname.
        new ShareDialog(this, day, left, right, nick);
    }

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

    private void sgareSuccess() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", StaticLibs.getInstance(mContext).getUserId());
        params.put("type", "1");
        OkHttpUtils.post().url(MyUrl.SHARE_SUCCESS)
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

    private void share(SHARE_MEDIA platform, Bitmap bitmap) {
        File file = saveBitmapFile(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/look_share.jpg");
        if (file == null) {
            showToast("保存失败");
            return;
        }
        UMImage image = new UMImage(this, file);
        new ShareAction(this).setPlatform(platform)//传入平台
                .withMedia(image)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100. If writing fails, the exception is printed and
     * null is returned.
     */
    public File saveBitmapFile(Bitmap bitmap, String filepath) {
        File file = new File(filepath);//将要保存图片的路径
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally whether the write succeeded or failed; a close
            // failure is only printed and the file is still returned.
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
        // Forwards the result to UMShareAPI so the Umeng share SDK can finish any platform share
        // or login it started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
