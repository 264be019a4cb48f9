/*
 * Lists the user's tickets page by page, ten per request, in a RecyclerView inside a
 * pull-to-refresh layout that also loads more at the bottom. Pull-down resets page to 1 and
 * load-more increments it, and both then call initData, which posts the user ID and page to
 * MyUrl.MY_TICKET. A successful reply for the current page replaces the list on page 1 or appends
 * to it otherwise, then updates the ticket count label and refreshes the adapter. A failed or
 * rejected load-more steps page back. The back button finishes the screen and the more text opens
 * TicketTipActivity.
 */
package com.belvoro.lookapp.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.MyticketAdapter;
import com.belvoro.lookapp.bean.MyTicketBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.belvoro.lookapp.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyTicketActivity extends BaseActivity {


    @BindView(R.id.base_activity_back)
    ImageView mBaseActivityBack;
    @BindView(R.id.base_activity_title_text)
    TextView mBaseActivityTitleText;
    @BindView(R.id.base_activity_moretext)
    TextView mBaseActivityMoretext;
    @BindView(R.id.base_activity_title)
    RelativeLayout mBaseActivityTitle;

    @BindView(R.id.ticket_num_tv)
    TextView mTicketNumTv;

    @BindView(R.id.ticket_list_rv)
    RecyclerView mTicketListRv;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;

    private MyticketAdapter mAdapter;
    /**
     * 1-based page of the latest request; the refresh and load-more handlers set it before each
     * call to initData.
     */
    private int page = 1;
    /**
     * Shared with MyticketAdapter, so it is changed in place and never replaced.
     */
    private List<MyTicketBean.DataBean.DataBeanList> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        initViews();

        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userID", StaticLibs.getInstance(mContext).getUserId());
        params.put("page", page + "");
        params.put("rows", "10");

        // Records which page this request is for, so the reply can be compared with page when it
        // arrives.
        final int requestPage = page;
        OkHttpUtils.post()
                .url(MyUrl.MY_TICKET)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                        // A failed load-more gives its page back, so the next attempt asks for it again.
                        if (page > 1) {
                            page--;
                        }
                        // mRefresh is nulled when the bindings are cleared, so the spinners are
                        // stopped only while it is still set.
                        if (mRefresh != null) {
                            // Both the footer and the header spinner are stopped, since either a
                            // refresh or a load-more may have started this request.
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

                        Log.e("我的猫票", "onResponse: " + response);
                        // A resultCode of 0 is the only case treated as success.
                        MyTicketBean bean = JSON.parseObject(response, MyTicketBean.class);
                        if (bean.getResultCode() == 0) {
                            // A reply for a page other than the current one is dropped. For
                            // example, if a pull-down reset page to 1 while a page-3 request was
                            // in flight, the page-3 result is not appended to the fresh list.
                            if (requestPage != page) {
                                return;
                            }
                            // Page 1 replaces the list; later pages append to it.
                            if (page == 1) {
                                list.clear();
                            }

                            String maopiaoshu = bean.getData().getMaopiaoshu();
                            // An empty or missing count is shown as "0".
                            mTicketNumTv.setText(TextUtils.isEmpty(maopiaoshu) ? "0" : maopiaoshu);

                            list.addAll(bean.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initViews() {
        mTicketListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyticketAdapter(mContext, list);
        mTicketListRv.setAdapter(mAdapter);

        // The header view is drawn during pull-down and the footer view during load-more.
        mRefresh.setHeaderView(new SinaRefreshView(mContext));
        mRefresh.setBottomView(new BallPulseView(mContext));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The old items stay visible until the page-1 reply succeeds, because the list is
                // cleared only at that point.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Page is advanced before the request so initData sends the next page number; for
                // example, 2 becomes 3, and a failure sets it back to 2.
                page++;
                initData();
            }
        });
    }


    /**
     * Both title-bar views share this handler, which tells them apart by view ID.
     */
    @OnClick({R.id.base_activity_back, R.id.base_activity_moretext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_activity_back:
                finish();
                break;
            case R.id.base_activity_moretext:
                startActivity(new Intent(mContext, TicketTipActivity.class));
                break;
        }
    }
}
