/*
 * Shows a list of members fetched from the server and lets the user open one member's test
 * results. getData is the single request path: the first load, pull-to-refresh and the search box
 * all call it. A name is sent only when it is non-empty. On success, the shared listMlist is
 * replaced in place and the adapter is notified. A Handler created on the first pull-to-refresh
 * lets the request callbacks stop the refresh animation, so the callbacks check it for null.
 * Tapping a row starts TestResultActivity with that member's ID and page index 1.
 */
package com.belvoro.lookapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.lookapp.R;
import com.belvoro.lookapp.adapter.TestReportAdapter;
import com.belvoro.lookapp.adapter.base.MultiItemTypeAdapter;
import com.belvoro.lookapp.bean.Mlist;
import com.belvoro.lookapp.bean.RootBean;
import com.belvoro.lookapp.utils.MyUrl;
import com.belvoro.lookapp.utils.StaticLibs;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TestReportActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_choose_member)
    RecyclerView rvChooseMember;
    @BindView(R.id.trl_test_report_member)
    TwinklingRefreshLayout trlTestReportMember;
    @BindView(R.id.relate_member_title)
    LinearLayout relateMemberTitle;
    @BindView(R.id.et_test_report_search)
    EditText etTestReportSearch;

    /**
     * Backs the adapter: the same instance is passed to TestReportAdapter, so getData changes it
     * in place and then calls notifyDataSetChanged instead of handing over a new list.
     */
    private List<Mlist> listMlist = new ArrayList<>();
    private TestReportAdapter adapter;
    /**
     * Stays null until the first pull-to-refresh, so responses to the initial load never touch it.
     * Once set, it stays set, and every later getData callback, including one from a search, sends
     * message 0 through it.
     */
    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_report);
        ButterKnife.bind(this);
        tvTitle.setText("测试报告");
        final SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        trlTestReportMember.setHeaderView(sinaRefreshView);
        final LoadingView loadingView = new LoadingView(this);
        trlTestReportMember.setBottomView(loadingView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChooseMember.setLayoutManager(linearLayoutManager);
        // Only pull-down refresh is used; getData has no paging parameter, so load-more and the
        // bottom overscroll are both turned off.
        trlTestReportMember.setEnableLoadmore(false);
        trlTestReportMember.setOverScrollBottomShow(false);
        rvChooseMember.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TestReportAdapter(this, R.layout.chose_member_item, listMlist);
        rvChooseMember.setAdapter(adapter);
        trlTestReportMember.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing the search box keeps the text in line with the unfiltered getData("")
                // request below.
                etTestReportSearch.setText("");
                // A new Handler is created on each refresh and captures this refreshLayout. It is
                // built on the UI thread, so handleMessage runs there, and message 0 from
                // getData's callbacks ends the refresh.
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 0) {
                            refreshLayout.finishRefreshing();
                        }
                    }
                };
                if (isNetAviliable()) {
                    getData("");
                } else {
                    // With no network no callback will ever arrive, so the refresh must be
                    // finished here or the header keeps spinning.
                    showToast(getString(R.string.check_net));
                    refreshLayout.finishRefreshing();
                }
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(TestReportActivity.this, TestResultActivity.class);
                // 1 is the ViewPager index TestResultActivity opens on, so it shows its second
                // page, "全部结果", rather than the default index 0.
                intent.putExtra("num", 1);
                // position indexes listMlist directly, which is valid because the adapter renders
                // that same list.
                String memberId = listMlist.get(position).getMemberID();
                intent.putExtra("memberID", memberId);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Initial unfiltered load; the handler is still null here, so no refresh is ended.
        if (isNetAviliable()) {
            getData("");
        } else {
            showToast(getString(R.string.check_net));
        }

        etTestReportSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (true); every other action returns
                // false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query shows a toast and sends no request; the full list comes back
                    // through pull-to-refresh, which clears the box.
                    if (!TextUtils.isEmpty(etTestReportSearch.getText().toString())) {
                        getData(etTestReportSearch.getText().toString());
                    } else {
                        showToast("请输入成员姓名");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * An empty or null name leaves memberName out of the form entirely, so the server receives no
     * filter at all rather than an empty one.
     */
    private void getData(String name) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            map.put("memberName", name);
        }
        OkHttpUtils.post().
                url(MyUrl.selectMemberInTest)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        showToast(e.getMessage());
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog and refresh animation are stopped before parsing, so they end
                        // even if the response is not valid RootBean JSON.
                        dismissDialog();
                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }
                        Gson gson = new Gson();
                        RootBean rootBean = gson.fromJson(response, RootBean.class);
                        // resultCode is compared as text: "0" means success, and "-1" means the
                        // session has ended, so the stored token is marked invalid and the user is
                        // sent back through goMainActivity.
                        if (String.valueOf(0).equals(rootBean.getResultCode())) {
                            // Clear-then-addAll replaces the rows instead of appending, so
                            // repeated searches never stack results; a null mlist leaves the list
                            // empty.
                            listMlist.clear();
                            if (rootBean.getData().getMlist() != null) {
                                listMlist.addAll(rootBean.getData().getMlist());
                            }
                            adapter.notifyDataSetChanged();
                        } else if (String.valueOf(-1).equals(rootBean.getResultCode())) {
                            showToast(getString(R.string.account_out));
                            StaticLibs.getInstance(TestReportActivity.this).setTokenValid(false);
                            goMainActivity();
                        } else {
                            // For any other code the server's message is shown and the current
                            // rows are kept.
                            showToast(rootBean.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
