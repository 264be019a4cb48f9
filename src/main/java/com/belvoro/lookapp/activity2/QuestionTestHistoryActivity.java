/*
 * Shows the user's eye-health questionnaire history in a list with pull-to-refresh and no
 * load-more. The history comes from MyUrl.QUESTION_HISTORY in pages of up to fifteen rows. A
 * pull-down and any QuestionEvent posted on the EventBus both reset page to 1 and reload, and a
 * successful reply replaces the list. The title bar's more text opens ChoiceMemberActivity with
 * "from" set to "question". Registration with the EventBus in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.activity2.home.ChoiceMemberActivity;
import com.belvoro.lookapp.adapter2.QuestionHistoryAdapter1;
import com.belvoro.lookapp.bean.QuestionHistoryBean;
import com.belvoro.lookapp.bean.event.QuestionEvent;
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

public class QuestionTestHistoryActivity extends BaseActivity {


    @BindView(R.id.questionHistoryListRv)
    RecyclerView mQuestionHistoryListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    /**
     * Adapter that renders list; it is told to redraw after each successful load.
     */
    private QuestionHistoryAdapter1 mAdapter1;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    private List<QuestionHistoryBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Load-more is disabled and the code only ever sets this back to 1, so each request asks for
     * the first page.
     */
    private int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_question_test_history;
    }

    @Override
    public String setTitleText() {
        return "用眼健康评分历史记录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Must stay balanced by the unregister in onDestroy, or the bus keeps delivering events to
        // this activity after it has finished.
        EventBus.getDefault().register(this);

        setMoreText("开始答题");

        initViews();

        initData();
    }

    /**
     * Delivered on the main thread because it changes the list and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(QuestionEvent questionEvent) {
        page = 1;
        initData();
    }

    private void initViews() {
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        // Only the header refresh is enabled, so the whole displayed history comes from page 1.
        mRefresh.setEnableLoadmore(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }
        });

        mAdapter1 = new QuestionHistoryAdapter1(mContext, list);
        mQuestionHistoryListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mQuestionHistoryListRv.setAdapter(mAdapter1);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", StaticLibs.getInstance(mContext).getUserId());
        params.put("page", page + "");
        params.put("rows", "15");

        OkHttpUtils.post()
                .url(MyUrl.QUESTION_HISTORY)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        // mRefresh is nulled when the bindings are cleared, so the spinners are
                        // stopped only while it is still set.
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.dismissDialog();
                        if (mRefresh != null) {
                            mRefresh.finishLoadmore();
                            mRefresh.finishRefreshing();
                        }

                        Log.e("调查问卷历史记录", "onResponse: " + response);

                        QuestionHistoryBean bean = JSON.parseObject(response, QuestionHistoryBean.class);
                        // With a non-zero result code the current list is left as it is and no
                        // message is shown.
                        if (bean.getResultCode() == 0) {
                            // Page is always 1 here, so each successful reply replaces the whole
                            // list.
                            if (page == 1) {
                                list.clear();
                            }

                            list.addAll(bean.getData().getList());
                            mAdapter1.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void moretextListener() {
        super.moretextListener();

        startActivity(new Intent(mContext, ChoiceMemberActivity.class)
                .putExtra("from", "question"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops QuestionEvent deliveries from triggering reloads on a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
