/*
 * Shows a paged list of vision behaviour records, either for the member passed in the "memberInfo"
 * extra or, when that extra is absent, for the logged-in user, and opens a screen for adding a
 * record. The header shows the member's name, age and a badge that depends on sex, or only the
 * user's nickname. Pull-to-refresh sets page to 1 and load-more increments it, and both then call
 * initData. initData posts that page to the server and replaces or extends the list that backs the
 * adapter. A BehaviorEvent on the default EventBus also reloads from page 1.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter2.BehaviorAdapter;
import com.belvoro.lookapp.bean.BehaviorListBean;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.event.BehaviorEvent;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BehaviorActivity extends BaseActivity {

    @BindView(R.id.behavior_name_tv)
    TextView mBehaviorNameTv;
    @BindView(R.id.behavior_sex_tv)
    TextView mBehaviorSexTv;
    @BindView(R.id.behavior_list_rv)
    RecyclerView mBehaviorListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private BehaviorAdapter mAdapter;
    /**
     * Shared by reference with mAdapter and changed in place by initData, which then notifies the
     * adapter, so it must not be reassigned.
     */
    private List<BehaviorListBean.DataBean> list = new ArrayList<>();
    /**
     * 1-based page being shown or requested; load-more raises it before the request and failures
     * lower it again by one.
     */
    private int page = 1;
    private StaticLibs mInstance;
    /**
     * Member from the launching intent; null means the logged-in user, which changes both the
     * header text and the memberID sent to the server.
     */
    private Mlist mMemberInfo;

    @Override
    public int setBaseView() {
        return R.layout.activity_behavior;
    }

    @Override
    public String setTitleText() {
        return "视力行为健康记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so the bus stops delivering events once the
        // activity is gone.
        EventBus.getDefault().register(this);
        setMoreText("添加记录");
        initViews();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(BehaviorEvent behaviorEvent) {
        // Delivered on the main thread; resetting to page 1 makes the reply replace the list
        // instead of appending to it.
        page = 1;
        initData();
    }
    private void initViews() {
        mInstance = StaticLibs.getInstance(mContext);
        mMemberInfo = (Mlist) getIntent().getSerializableExtra("memberInfo");
        if (mMemberInfo != null) {
            String sex = mMemberInfo.getSex();
            // A sex of exactly "女" gets the red background and iicon_nv1, and any other value,
            // null included, gets the blue background and icon_nan1, so nan is always non-null
            // when its bounds are set below.
            Drawable nan = null;
            // 判断性别并设置图标
            if ("女".equals(sex)) {
                nan = mContext.getResources().getDrawable(R.mipmap.iicon_nv1);
                mBehaviorSexTv.setBackgroundResource(R.drawable.bg_red_corner_4);
            } else {
                mBehaviorSexTv.setBackgroundResource(R.drawable.bg_blue_corner_4);
                nan = mContext.getResources().getDrawable(R.mipmap.icon_nan1);
            }
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first; without this the icon is drawn with empty bounds.
            nan.setBounds(0, 0, nan.getMinimumWidth(), nan.getMinimumHeight());
            mBehaviorSexTv.setCompoundDrawables(nan, null, null, null);
            mBehaviorNameTv.setText(mMemberInfo.getMemberName());
            // The sex view shows the age as its text, so sex appears only through the icon and
            // background.
            mBehaviorSexTv.setText(mMemberInfo.getAge());
        }else {
            mBehaviorNameTv.setText(mInstance.getNick());
        }
        mAdapter = new BehaviorAdapter(mContext, list);
        mBehaviorListRv.setNestedScrollingEnabled(false);
        mBehaviorListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBehaviorListRv.setAdapter(mAdapter);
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
                // Raised before the request; onError and non-zero result codes undo it, so a
                // failed load-more does not skip a page.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The page size is fixed at 15 rows.
        params.put("memberID", mMemberInfo == null ? mInstance.getUserId() : mMemberInfo.getMemberID());
        params.put("page", page + "");
        params.put("rows", "15");
        // Records which page this request is for. Example: load-more sets page to 2, then a
        // pull-to-refresh sets it back to 1 before that reply arrives; the reply carries
        // requestPage 2, differs from page, and is dropped instead of being appended.
        final int requestPage = page;
        OkHttpUtils.post()
                .url(MyUrl.BEHAVIOR_LIST)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        // Rolls back only a load-more, so page never falls below 1.
                        if (page > 1) {
                            page--;
                        }
                        // unbind sets mRefresh to null, and a reply can still arrive after that.
                        if (mRefresh != null){
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        // Both indicators are stopped whichever gesture started the request,
                        // including for replies later dropped as stale.
                        if (mRefresh != null){
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                        Log.e("视力行为健康记录", "onResponse: " + response);
                        BehaviorListBean bean = JSON.parseObject(response, BehaviorListBean.class);
                        if (bean.getResultCode() == 0) {
                            if (requestPage != page) {
                                return;
                            }
                            // Page 1 replaces the contents; later pages append.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData());
                            mAdapter.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void moretextListener() {
        super.moretextListener();
        // Passes on the same memberInfo extra, which may be absent, so the add screen targets the
        // same member.
        startActivity(new Intent(mContext,AddBehaviorActivity.class).putExtra("memberInfo",getIntent().getSerializableExtra("memberInfo")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
